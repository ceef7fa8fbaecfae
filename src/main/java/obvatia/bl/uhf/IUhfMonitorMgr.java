/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.uhf;

public interface IUhfMonitorMgr {
}
