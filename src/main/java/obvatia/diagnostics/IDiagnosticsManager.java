/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.diagnostics;

public interface IDiagnosticsManager {
}
