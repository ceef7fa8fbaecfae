/*
 * Mutable bean with a plain getter and setter for each of its seven fields and no validation. Its
 * references therefore start as null and its ids start at zero until they are set. Because the
 * whole object is Serializable, the profile, business unit and languages it points to are
 * serialized along with it.
 */
package obvatia.bl.session;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.customer.Language;
import obvatia.bl.plant.BusinessUnit;

import java.io.Serializable;

/**
 * A logged-in user's session as the server holds it: the user, its business unit, languages,
 * workstation and the UUID that later calls carry.
 */
public class UserSession implements Serializable {

	private static final long serialVersionUID = 1L;

	private SysUserProfile sysUserProfile;
	private BusinessUnit businessUnit;
	private Language currentLanguage;
	/**
	 * A separate menu language, set independently, so it can differ from currentLanguage.
	 */
	private Language currentLanguageForMenu;
	private String sessionUUID;
	/**
	 * Kept apart from the user id inside sysUserProfile, and nothing here keeps the two in step.
	 */
	private long objectID;
	/**
	 * A bare id, independent of the profile's last-login Workstation object, and not synchronised
	 * with it.
	 */
	private long workstationID;

	public SysUserProfile getSysUserProfile() {
		return sysUserProfile;
	}

	public void setSysUserProfile(SysUserProfile sysUserProfile) {
		this.sysUserProfile = sysUserProfile;
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	public void setBusinessUnit(BusinessUnit businessUnit) {
		this.businessUnit = businessUnit;
	}

	public Language getCurrentLanguage() {
		return currentLanguage;
	}

	public void setCurrentLanguage(Language currentLanguage) {
		this.currentLanguage = currentLanguage;
	}

	public Language getCurrentLanguageForMenu() {
		return currentLanguageForMenu;
	}

	public void setCurrentLanguageForMenu(Language currentLanguageForMenu) {
		this.currentLanguageForMenu = currentLanguageForMenu;
	}

	public String getSessionUUID() {
		return sessionUUID;
	}

	public void setSessionUUID(String sessionUUID) {
		this.sessionUUID = sessionUUID;
	}

	public long getObjectID() {
		return objectID;
	}

	public void setObjectID(long objectID) {
		this.objectID = objectID;
	}

	public long getWorkstationID() {
		return workstationID;
	}

	public void setWorkstationID(long workstationID) {
		this.workstationID = workstationID;
	}
}
