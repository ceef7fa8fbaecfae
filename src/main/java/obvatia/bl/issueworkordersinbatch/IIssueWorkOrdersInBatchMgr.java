/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.issueworkordersinbatch;

public interface IIssueWorkOrdersInBatchMgr {
}
