/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.callback;

public interface ICallbackManager {
}
