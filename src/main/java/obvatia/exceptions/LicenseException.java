/*
 * A checked ServerArchipelException with a message, and the parent type of
 * InvalidLicenseException.
 */
package obvatia.exceptions;

public class LicenseException extends ServerArchipelException {

	private static final long serialVersionUID = 1L;

	public LicenseException(String message) {
		super(message);
	}
}
