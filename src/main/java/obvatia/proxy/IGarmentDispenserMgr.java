/*
 * Declares a public interface with an empty body and no methods.
 */
package obvatia.proxy;

public interface IGarmentDispenserMgr {
}
