/*
 * Stored system user whose name is fixed at construction. Its last-login workstation is mutable
 * and stays null until setLastLoginWorkStation is called. Equality comes from PersistentObject, so
 * two profiles compare by class and id only, never by name.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

/**
 * A system user, with the workstation of its last login.
 */
public class SysUserProfile extends PersistentObject {

	private static final long serialVersionUID = 1L;

	private final String name;
	private Workstation lastLoginWorkStation;

	public SysUserProfile(long id, String name) {
		super(id);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Workstation getLastLoginWorkStation() {
		return lastLoginWorkStation;
	}

	public void setLastLoginWorkStation(Workstation lastLoginWorkStation) {
		this.lastLoginWorkStation = lastLoginWorkStation;
	}

	@Override
	public void fillDefaultValues() {
	}
}
