/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.price.band;

public interface IRevenuePriceBandMgr {
}
