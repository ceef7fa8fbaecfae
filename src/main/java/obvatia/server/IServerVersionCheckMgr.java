/*
 * Declares a public interface with no methods of its own.
 */
package obvatia.server;

public interface IServerVersionCheckMgr {
}
