/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.product;

public interface IProductMgr {
}
