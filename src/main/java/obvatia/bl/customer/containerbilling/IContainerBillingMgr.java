/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.customer.containerbilling;

public interface IContainerBillingMgr {
}
