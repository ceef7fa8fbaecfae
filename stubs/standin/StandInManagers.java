/*
 * Stand-in for the application server: not the real server. It answers the manager methods that
 * the client calls, from the data file beside it, so that the client's code can run.
 */
package standin;

import obvatia.bl.applicationaccess.ReportServerCluster;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.bl.applicationaccess.SystemSettingMin;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.customer.Language;
import obvatia.bl.garment.Flag;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;
import obvatia.bl.session.UserSession;
import obvatia.exceptions.InvalidSysUserException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ABSCripto;
import obvatia.util.ExceptionHandler;

import com.healthmarketscience.rmiio.RemoteInputStream;
import com.healthmarketscience.rmiio.SimpleRemoteInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The served methods of IAuthenticationMgr, IAppServerMgr, IAppServer, IHelperMgr,
 * IApplicationAccessMgr, IAppServerCache, ISystemSettingsAndModulesMgr, IDatabaseSettingsCache,
 * IConfigurationMgr, IPlantMgr, IAppServerInfoProvider and IRemoteFileManager, under the same
 * names and parameter types. Data keys: user.ID=name password plantId languageId; plant.ID=code
 * businessUnitId; setting.PLANTCODE.NAME=type|value[|default]; module.PLANTCODE.NAME=value;
 * status.TYPE.CODE=id; stay.TYPE.NUMBER=id; autoFlag.TYPE=flagId; and the single values read
 * below.
 */
public class StandInManagers {

	private final Properties data;
	private final File filesFolder;
	private final Map<String, UserSession> sessions = new ConcurrentHashMap<>();
	private final Map<String, Workstation> workstations = new ConcurrentHashMap<>();
	private final Map<Long, Date> logoutTimes = new ConcurrentHashMap<>();
	private final AtomicLong ids = new AtomicLong(1000);
	private volatile Date shutDownTime;

	public StandInManagers(Properties data, File filesFolder) {
		this.data = data;
		this.filesFolder = filesFolder;
	}

	boolean holdsSession(String sessionUUID) {
		return sessions.containsKey(sessionUUID);
	}

	void dropAllSessions() {
		sessions.clear();
	}

	void scheduleShutdown(Date time) {
		shutDownTime = time;
	}

	Map<Long, Date> getLogoutTimes() {
		return logoutTimes;
	}

	// IAuthenticationMgr: the client sends the plant id where the interface names a language id,
	// and whether the login type is the server's own where it names forceLogin (login) or
	// loginFromServer (loginTFAStep1).

	public UserSession login(String userName, String password, boolean onlySysAdmin, String stationNumber, String ipAddress, int portClient, boolean searchSettingsByComputerName,
			boolean isAutoLogin, boolean checkChangePassword, long loginPlantId, boolean isReconnect, boolean isLoginTypeABS) throws ServerArchipelException {
		return newSession(checkUser(userName, password, isLoginTypeABS), loginPlantId, workstation(stationNumber));
	}

	public UserSession login(String userName, String password, boolean onlySysAdmin, String stationNumber, String ipAddress, int portClient, boolean isMobile)
			throws ServerArchipelException {
		return newSession(checkUser(userName, password, true), -1, workstation(stationNumber));
	}

	public SysUserProfile loginTFAStep1(String userName, String password, boolean onlySysAdmin, String stationNumber, String ipAddress, int portClient,
			boolean searchSettingsByComputerName, boolean checkChangePassword, long loginPlantId, boolean isLoginTypeABS, boolean isReconnect) throws ServerArchipelException {
		SysUserProfile profile = checkUser(userName, password, isLoginTypeABS);
		profile.setLastLoginWorkStation(workstation(stationNumber));
		return profile;
	}

	public UserSession createUserSession(SysUserProfile sysUser, String ipAddress, int portClient) throws ServerArchipelException {
		return newSession(user(sysUser.getName()), -1, sysUser.getLastLoginWorkStation());
	}

	public UserSession createUserSession(String userName, Workstation lastLoginWorkStation, String ipAddress, int portClient) throws ServerArchipelException {
		return newSession(user(userName), -1, lastLoginWorkStation);
	}

	public void logout(String sessionUUID) {
		sessions.remove(sessionUUID);
	}

	public void updateSystemUserLogoutTimestamp(long sysUserID) {
		logoutTimes.put(sysUserID, new Date());
	}

	public void setStationName(long sessionID, String stationName) throws ServerArchipelException {
		for (UserSession session : sessions.values()) {
			if (session.getObjectID() == sessionID) {
				workstations.put(stationName, new Workstation(session.getWorkstationID()));
				return;
			}
		}
		throw new ServerArchipelException("No session " + sessionID);
	}

	public Workstation getExistingWorkstation(String stationName) {
		return workstations.get(stationName);
	}

	private SysUserProfile checkUser(String userName, String password, boolean encrypted) throws ServerArchipelException {
		String[] user = userFields(userName);
		try {
			if (user != null && (encrypted ? ABSCripto.encryptPassword(user[2]) : user[2]).equals(password)) {
				return new SysUserProfile(Long.parseLong(user[0]), userName);
			}
		} catch (GeneralSecurityException e) {
			throw new ServerArchipelException("Cannot encrypt the password: " + e.getMessage());
		}
		throw new InvalidSysUserException("Unknown user or wrong password: " + userName);
	}

	private SysUserProfile user(String userName) throws ServerArchipelException {
		String[] user = userFields(userName);
		if (user == null) {
			throw new InvalidSysUserException("Unknown user: " + userName);
		}
		return new SysUserProfile(Long.parseLong(user[0]), userName);
	}

	/**
	 * id, name, password, plant id and language id of the user, or null.
	 */
	private String[] userFields(String userName) {
		for (Map.Entry<String, String> user : section("user.").entrySet()) {
			String[] fields = (user.getKey() + " " + user.getValue()).split(" ");
			if (fields[1].equals(userName)) {
				return fields;
			}
		}
		return null;
	}

	private UserSession newSession(SysUserProfile profile, long plantId, Workstation workstation) {
		UserSession session = new UserSession();
		profile.setLastLoginWorkStation(workstation);
		session.setSysUserProfile(profile);
		String[] user = userFields(profile.getName());
		session.setCurrentLanguage(new Language(Long.parseLong(user[4])));
		long plant = plantId > 0 ? plantId : Long.parseLong(user[3]);
		session.setBusinessUnit(new BusinessUnit(Long.parseLong(plantFields(plant)[1]), plant(plant)));
		session.setSessionUUID(UUID.randomUUID().toString());
		session.setObjectID(ids.incrementAndGet());
		if (workstation != null) {
			session.setWorkstationID(workstation.getID());
		}
		sessions.put(session.getSessionUUID(), session);
		return session;
	}

	private Workstation workstation(String stationNumber) {
		return workstations.computeIfAbsent(String.valueOf(stationNumber), name -> new Workstation(ids.incrementAndGet()));
	}

	// IAppServerMgr and IAppServer: a shutdown time that has come means stopped. The licence
	// always ran out yesterday.

	public boolean isApplicationServerStarted() {
		Date time = shutDownTime;
		return time == null || new Date().before(time);
	}

	public int getServerSelfTestStatus() {
		return Integer.parseInt(data.getProperty("selfTestStatus"));
	}

	public Date getLicenseExpireDate() {
		return Date.from(LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public Date getServerShutDownTime() {
		return shutDownTime;
	}

	// IHelperMgr

	public UserSession updateUserSession(UserSession userSession) {
		UserSession kept = sessions.get(userSession.getSessionUUID());
		kept.setCurrentLanguage(userSession.getCurrentLanguage());
		kept.setCurrentLanguageForMenu(userSession.getCurrentLanguageForMenu());
		kept.setBusinessUnit(userSession.getBusinessUnit());
		return kept;
	}

	// IApplicationAccessMgr

	public Object genericLoad(long id, Class<?> objectClass) throws ServerArchipelException {
		if (objectClass == SysUserProfile.class) {
			return getAllSysUsersInfo().get(id);
		}
		throw new ServerArchipelException("genericLoad of " + objectClass.getSimpleName() + " is not served by the stand-in application server");
	}

	public Flag getAutoFlag(int autoFlagType) {
		String id = data.getProperty("autoFlag." + autoFlagType);
		return id == null ? null : new Flag(Long.parseLong(id));
	}

	// IAppServerCache

	public Map<Long, SysUserProfile> getAllSysUsersInfo() {
		Map<Long, SysUserProfile> users = new HashMap<>();
		for (Map.Entry<String, String> user : section("user.").entrySet()) {
			long id = Long.parseLong(user.getKey());
			users.put(id, new SysUserProfile(id, user.getValue().split(" ")[0]));
		}
		return users;
	}

	public ConcurrentMap<String, ConcurrentMap<String, Long>> getStatusesHT() {
		ConcurrentMap<String, ConcurrentMap<String, Long>> statuses = new ConcurrentHashMap<>();
		for (Map.Entry<String, String> status : section("status.").entrySet()) {
			String[] typeAndCode = status.getKey().split("\\.", 2);
			statuses.computeIfAbsent(typeAndCode[0], type -> new ConcurrentHashMap<>()).put(typeAndCode[1], Long.valueOf(status.getValue()));
		}
		return statuses;
	}

	public ConcurrentMap<Integer, ConcurrentMap<Integer, Long>> getStaysHT() {
		ConcurrentMap<Integer, ConcurrentMap<Integer, Long>> stays = new ConcurrentHashMap<>();
		for (Map.Entry<String, String> stay : section("stay.").entrySet()) {
			String[] typeAndNumber = stay.getKey().split("\\.", 2);
			stays.computeIfAbsent(Integer.valueOf(typeAndNumber[0]), type -> new ConcurrentHashMap<>()).put(Integer.valueOf(typeAndNumber[1]), Long.valueOf(stay.getValue()));
		}
		return stays;
	}

	// ISystemSettingsAndModulesMgr

	public Map<String, Map<String, String>> retrieveModuleLists() {
		Map<String, Map<String, String>> modules = new HashMap<>();
		for (String code : getPlantCodesList()) {
			modules.put(code, section("module." + code + "."));
		}
		return modules;
	}

	public Object getSettingValue(Plant plant, String settingName) {
		SystemSettingMin setting = getSystemSettingsList(plant).get(settingName);
		return setting == null ? null : setting.getValue();
	}

	public boolean isSettingUsedAsDefault(long plantId, String settingName) {
		SystemSettingMin setting = getSystemSettingsList(plant(plantId)).get(settingName);
		return setting != null && setting.isUsedAsDefault();
	}

	public Map<String, SystemSettingMin> getSystemSettingsList(Plant plant) {
		Map<String, SystemSettingMin> settings = new HashMap<>();
		for (Map.Entry<String, String> setting : section("setting." + plant.getCode() + ".").entrySet()) {
			String[] fields = setting.getValue().split("\\|", -1);
			boolean usedAsDefault = fields.length > 2 && "default".equals(fields[2]);
			settings.put(setting.getKey(), new SystemSettingMin(ExceptionHandler.getErrorLog(), new SystemSetting(setting.getKey(), fields[0], fields[1], usedAsDefault)));
		}
		return settings;
	}

	// IDatabaseSettingsCache, IConfigurationMgr, IPlantMgr, IAppServerInfoProvider

	public boolean isScansExtraloggingEnabled() {
		return Boolean.parseBoolean(data.getProperty("scansExtraLogging"));
	}

	public String getEnvironmentName() {
		return data.getProperty("environment");
	}

	public int getReferenceYear() {
		return Integer.parseInt(data.getProperty("referenceYear"));
	}

	public int getReferenceWeek() {
		return Integer.parseInt(data.getProperty("referenceWeek"));
	}

	public String getCompanyShortName() {
		return data.getProperty("companyShortName");
	}

	public Locale getCustomerLocale() {
		return Locale.forLanguageTag(data.getProperty("customerLocale"));
	}

	public String getClientGoogleApiKey() {
		return data.getProperty("googleApiKey");
	}

	public List<String> getPlantCodesList() {
		List<String> codes = new ArrayList<>();
		for (String plant : section("plant.").values()) {
			codes.add(plant.split(" ")[0]);
		}
		return codes;
	}

	public Map<Long, ReportServerCluster> buildListOfReportServers() {
		Map<Long, ReportServerCluster> clusters = new TreeMap<>();
		for (String id : data.getProperty("reportServerClusters").split(",")) {
			clusters.put(Long.valueOf(id.trim()), new ReportServerCluster(Long.parseLong(id.trim())));
		}
		return clusters;
	}

	// IRemoteFileManager

	public RemoteInputStream getFile(String fileName) throws IOException {
		return new SimpleRemoteInputStream(new FileInputStream(new File(filesFolder, fileName))).export();
	}

	private Plant plant(long plantId) {
		return new Plant(plantId, plantFields(plantId)[0]);
	}

	/**
	 * code and business unit id of the plant.
	 */
	private String[] plantFields(long plantId) {
		return data.getProperty("plant." + plantId).split(" ");
	}

	/**
	 * The data under a key prefix, by the rest of the key.
	 */
	private Map<String, String> section(String prefix) {
		Map<String, String> section = new TreeMap<>();
		for (String key : data.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				section.put(key.substring(prefix.length()), data.getProperty(key));
			}
		}
		return section;
	}
}
