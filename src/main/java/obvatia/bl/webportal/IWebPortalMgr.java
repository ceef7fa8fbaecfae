/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.webportal;

public interface IWebPortalMgr {
}
