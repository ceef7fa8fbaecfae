/*
 * Thrown from IHelperMgr.updateUserSession, and a ServerArchipelException handler also catches it.
 */
package obvatia.bl.session;

import obvatia.exceptions.ServerArchipelException;

public class SessionLockedException extends ServerArchipelException {

	private static final long serialVersionUID = 1L;

	public SessionLockedException(String message) {
		super(message);
	}
}
