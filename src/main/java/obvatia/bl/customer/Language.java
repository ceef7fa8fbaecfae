/*
 * Stored language identified by its id alone, and fillDefaultValues sets nothing.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Language extends PersistentObject {

	private static final long serialVersionUID = 1L;

	public Language(long id) {
		super(id);
	}

	@Override
	public void fillDefaultValues() {
	}
}
