/*
 * Checked exception outside the ServerArchipelException tree, so handlers for that type miss it.
 */
package obvatia.proxy;

public class AppServerNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppServerNotFoundException(String message) {
		super(message);
	}
}
