/*
 * A LicenseException subtype, so handlers catching LicenseException or ServerArchipelException
 * also receive it.
 */
package obvatia.exceptions;

public class InvalidLicenseException extends LicenseException {

	private static final long serialVersionUID = 1L;

	public InvalidLicenseException(String message) {
		super(message);
	}
}
