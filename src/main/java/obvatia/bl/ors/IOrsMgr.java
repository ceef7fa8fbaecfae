/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.ors;

public interface IOrsMgr {
}
