/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.webservices;

public interface IWebservicesMgr {
}
