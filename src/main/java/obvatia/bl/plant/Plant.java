/*
 * Stored plant whose code is fixed at construction. Two plants with equal ids are equal even when
 * their codes differ.
 */
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

public class Plant extends PersistentObject {

	private static final long serialVersionUID = 1L;

	private final String code;

	public Plant(long id, String code) {
		super(id);
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	@Override
	public void fillDefaultValues() {
	}
}
