package obvatia.util;

/**
 * The server's database environment is not the one the client is working with.
 */
public class EnvironmentException extends Exception {

	private static final long serialVersionUID = 1L;

	public EnvironmentException(String message) {
		super(message);
	}
}
