package obvatia.exceptions;

/**
 * Error reported by the application server, or by the client about the server's data.
 */
public class ServerArchipelException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServerArchipelException(String message) {
		super(message);
	}
}
