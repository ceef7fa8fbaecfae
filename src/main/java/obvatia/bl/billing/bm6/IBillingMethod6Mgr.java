/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.billing.bm6;

public interface IBillingMethod6Mgr {
}
