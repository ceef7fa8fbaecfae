/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.contact;

public interface IContactMgr {
}
