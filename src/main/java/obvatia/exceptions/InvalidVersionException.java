/*
 * Checked exception with only the default constructor, so it carries no message.
 */
package obvatia.exceptions;

public class InvalidVersionException extends Exception {

	private static final long serialVersionUID = 1L;
}
