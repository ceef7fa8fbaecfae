package obvatia.bl;

import obvatia.exceptions.InvalidVersionException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.WrongClassPathOrder;

/**
 * Implemented by the client application, which hands itself in with
 * ProxyAppServer.setClientApp, so that each server is checked before it is accepted.
 */
public interface IVersionCheckEnabled {

	void fillAndCheckVersion() throws WrongClassPathOrder, InvalidVersionException, ServerArchipelException;

	void handleException(Exception e, boolean whileConnecting, boolean noServerAccepted);
}
