package obvatia.exceptions;

/**
 * An unknown system user or a wrong password.
 */
public class InvalidSysUserException extends ServerArchipelException {

	private static final long serialVersionUID = 1L;

	public InvalidSysUserException(String message) {
		super(message);
	}
}
