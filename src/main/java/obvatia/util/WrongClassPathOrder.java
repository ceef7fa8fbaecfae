/*
 * Checked exception with only the implicit no-argument constructor, so no message or cause.
 */
package obvatia.util;

public class WrongClassPathOrder extends Exception {

	private static final long serialVersionUID = 1L;
}
