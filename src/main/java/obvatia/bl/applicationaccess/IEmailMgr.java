/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.applicationaccess;

public interface IEmailMgr {
}
