/*
 * A ServerArchipelException carrying only a message, so handlers for ServerArchipelException catch
 * it too.
 */
package obvatia.bl.session;

import obvatia.exceptions.ServerArchipelException;

public class UserDisconnectedException extends ServerArchipelException {

	private static final long serialVersionUID = 1L;

	public UserDisconnectedException(String message) {
		super(message);
	}
}
