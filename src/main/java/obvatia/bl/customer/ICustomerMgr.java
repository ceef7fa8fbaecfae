/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.customer;

public interface ICustomerMgr {
}
