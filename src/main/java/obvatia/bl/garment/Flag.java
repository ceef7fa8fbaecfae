/*
 * Stored flag identified by its id only, as getAutoFlag returns it.
 */
package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class Flag extends PersistentObject {

	private static final long serialVersionUID = 1L;

	public Flag(long id) {
		super(id);
	}

	@Override
	public void fillDefaultValues() {
	}
}
