/*
 * Stored workstation carrying only its id, and fillDefaultValues sets nothing.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

public class Workstation extends PersistentObject {

	private static final long serialVersionUID = 1L;

	public Workstation(long id) {
		super(id);
	}

	@Override
	public void fillDefaultValues() {
	}
}
