/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.bag;

public interface ILaundryBagMgr {
}
