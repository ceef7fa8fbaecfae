/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.mobile;

public interface IMobileApplicationAccessMgr {
}
