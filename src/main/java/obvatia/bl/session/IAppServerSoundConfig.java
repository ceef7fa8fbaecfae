/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.session;

public interface IAppServerSoundConfig {
}
