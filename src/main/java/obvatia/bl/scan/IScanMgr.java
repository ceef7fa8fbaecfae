/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.scan;

public interface IScanMgr {
}
