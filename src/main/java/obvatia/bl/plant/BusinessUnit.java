/*
 * Stored business unit bound to one Plant at construction, which never changes afterwards.
 * Equality still compares ids only.
 */
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

public class BusinessUnit extends PersistentObject {

	private static final long serialVersionUID = 1L;

	private final Plant plant;

	public BusinessUnit(long id, Plant plant) {
		super(id);
		this.plant = plant;
	}

	public Plant getPlant() {
		return plant;
	}

	@Override
	public void fillDefaultValues() {
	}
}
