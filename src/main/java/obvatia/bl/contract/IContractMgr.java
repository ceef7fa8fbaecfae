/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.contract;

public interface IContractMgr {
}
