/*
 * Declares the login and session contract for the server side. Callers fetch plant, business-unit
 * and workstation data before logging in, then authenticate through one of several entry points:
 * user name and password, a first two-factor step, a mobile device, a web-mobile token, or
 * Firebase. The result is either a UserSession directly or a SysUserProfile that createUserSession
 * can turn into one. Further members cover logout, connection counts, failed-login counters,
 * password changes, LDAP settings, user preferences and two-factor setup. Almost every member
 * reports failure through ServerArchipelException.
 */
package obvatia.bl.session;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.applicationaccess.webX.SystemUserPreference;
import obvatia.bl.customer.Language;
import obvatia.bl.ldap.LDAPSettings;
import obvatia.bl.plant.Plant;
import obvatia.dto.DTOCode;
import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.dto.FirebaseInfoDTO;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface IAuthenticationMgr {

	Plant getPlantInfoForLogin(long plantId) throws ServerArchipelException;

	long addWorkstationForLogin(Workstation workstation) throws ServerArchipelException;

	void updateWorkstationForLogin(Workstation workstation) throws ServerArchipelException;

	/**
	 * Overload with an explicit updateLastLogin flag; the one-argument form below leaves that
	 * choice to the implementation.
	 */
	Workstation getWsInfoForLogin(String numOfWS, boolean updateLastLogin) throws ServerArchipelException;

	Workstation getWsInfoForLogin(String numOfWS) throws ServerArchipelException;

	/**
	 * Returns a SysUserProfile rather than a UserSession; createUserSession(SysUserProfile,
	 * String, int) is the member here that builds a session from such a profile for a station and
	 * product schema.
	 */
	SysUserProfile loginTFAStep1(String userName, String password, boolean checkUserPass, String stationNumber,
	                          String stationName, int productSchemaID, boolean isMobile, boolean isWebRequest, long languageID, boolean loginFromServer,
	                          boolean forceLogin) throws ServerArchipelException;

	UserSession createUserSession(SysUserProfile sysUser, String stationNumber, int productSchemaID)
			throws ServerArchipelException;

	/**
	 * Second way to build a session, from a workstation number and its Workstation record instead
	 * of a user profile.
	 */
	UserSession createUserSession(String numOfWS, Workstation wsInfo, String stationName, int productSchemaID)
			throws ServerArchipelException;

	/**
	 * Full login overload carrying every flag and a long language ID; the overload below takes an
	 * int language ID and only the mobile flag, and both also declare RemoteException.
	 */
	UserSession login(String userName, String password, boolean checkUserPass, String stationNumber,
	                  String stationName, int productSchemaID, boolean isMobile, boolean isWebRequest, boolean extraFlag,
	                  long languageId, boolean loginFromServer, boolean forceLogin)
			throws RemoteException, ServerArchipelException;

	UserSession login(String userName, String password, boolean checkUserPass, String stationNumber,
	                  String stationName, int languageId, boolean isMobile) throws RemoteException, ServerArchipelException;


	/**
	 * Declared with plain Exception, as are loginMobileUser, both loginWebMobileUser variants,
	 * verifyIfUserExistsForWeightDeviation and loginFirebaseUser, so callers must catch the
	 * general type.
	 */
	boolean checkIfCanLoginToAppServer(String username, String password, String appServer) throws Exception;

	UserSession loginMobileUser(DTOMobileDeviceInfo mobileDeviceInfo) throws Exception;

	UserSession loginWebMobileUser(String userName, String password, String access_token) throws Exception;

	String getMessageAtLogin() throws ServerArchipelException;

	List<DTOBusinessUnit> getAllBusinessUnitsForLogin() throws ServerArchipelException;

	List<DTOCode> getAllWorkstationsForLogin() throws ServerArchipelException;

	SysUserProfile getUserCredentialsForDomainLoginOrSSO(String username) throws ServerArchipelException;

	List<LDAPSettings> getLDAPSettings(SelectionCriteria selectionCriteria) throws ServerArchipelException;

	boolean isLogoutWebMobileUser(UserSession user) throws ServerArchipelException;

	SysUserProfile checkUserPassCombination(String userName, String password) throws ServerArchipelException;

	/**
	 * One of five members with no checked exception, together with logout,
	 * getActiveConnectionsCount and the two validateConfirmationDigits methods.
	 */
	boolean isLDAPModule();

	SysUserProfile checkUserPassSecured(String userName, String encodedPassword, int type, boolean isMobile)
			throws ServerArchipelException;

	Workstation getWorkstationByNumber(String workstationNumber) throws ServerArchipelException;

	Workstation getExistingWorkstation(String stationName) throws ServerArchipelException;

	long verifyIfUserExistsForWeightDeviation(String username, String password, boolean cryptedPass) throws Exception;

	void logout(String sessionToRemove);

	long getActiveConnectionsCount();

	void setStationName(long sessionID, String newStationName) throws ServerArchipelException;

	Language getLanguageFromSystemUser(String userName) throws ServerArchipelException;

	String getSysUserFullName(String username) throws ServerArchipelException;

	void changeSystemUserPassword(String uname, String oldPassword, String newPassword, String confirmNewPassword)
			throws ServerArchipelException;

	Map<String, SystemUserPreference> getSystemUserPreferences(long sysUserID) throws ServerArchipelException;

	UserSession loginFirebaseUser(FirebaseInfoDTO firebaseInfo) throws Exception;

	/**
	 * Failed-login counts are read and raised by user name but reset by numeric id, so a caller
	 * resetting needs the user's id, not the name.
	 */
	int getIncorrectLoginsSincePwChange(String username) throws ServerArchipelException;

	void increaseFailedLogins(String userName) throws ServerArchipelException;

	void resetIncorrectLogins(long id) throws ServerArchipelException;

	void updateSystemUserLogoutTimestamp(long sessionUserID) throws ServerArchipelException;

	boolean existsBusinessUnitForUserGroup(long businessUnitId, long userGroupId) throws ServerArchipelException;

	UserSession loginWebMobileUser2(String userName, String password, String access_token) throws Exception;

	String getFirebaseJsonContent() throws ServerArchipelException;

	List<String> setUpTwoFactorAuth(long sysUserId, String phoneNumber) throws ServerArchipelException;

	/**
	 * Checks digits against a user profile, while the setup variant below checks them against a
	 * string instead, for use when no profile-bound secret is in play yet.
	 */
	boolean validateConfirmationDigits(SysUserProfile user, int digits);

	boolean validateConfirmationDigitsTFASetup(String randomString, int digits);

	SysUserProfile getSystemUserProfile(String userName) throws ServerArchipelException;
}
