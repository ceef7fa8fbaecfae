/*
 * Client-side gateway to the application server: it connects to one server from a configured list,
 * logs the user in, and hands out typed proxies whose calls all pass through invoke. Every remote
 * call goes through a single remote bridge. A call that fails with a disconnect-type error
 * triggers one reconnect to the same or another server, a silent re-login with the stored
 * credentials, and one retry under the new session UUID. The same instance caches session data
 * locally: current-plant system settings, licence modules per plant, statuses, stays, user names
 * and menus. Connect, login and reconnect are serialised by two single-permit semaphores, so the
 * order in which they are taken matters.
 */
package obvatia.proxy;

import obvatia.bl.ABSModules;
import obvatia.bl.IHelperMgr;
import obvatia.bl.IMessageMgr;
import obvatia.bl.ISelectionCriteriaMgr;
import obvatia.bl.IVersionCheckEnabled;
import obvatia.bl.applicationaccess.DTODialogInfo;
import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.applicationaccess.IConfigurationMgr;
import obvatia.bl.applicationaccess.IEmailMgr;
import obvatia.bl.applicationaccess.IRemoteFileManager;
import obvatia.bl.applicationaccess.ISessionlessApplicationAccessMgr;
import obvatia.bl.applicationaccess.Menu;
import obvatia.bl.applicationaccess.ReportServer;
import obvatia.bl.applicationaccess.ReportServerCluster;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.bl.applicationaccess.SystemSettingMin;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.bag.ILaundryBagMgr;
import obvatia.bl.billing.IBillingMgr;
import obvatia.bl.billing.bm6.IBillingMethod6Mgr;
import obvatia.bl.cleanroom.ICleanroomMgr;
import obvatia.bl.contact.IContactMgr;
import obvatia.bl.contract.IContractMgr;
import obvatia.bl.customer.ICustomerMgr;
import obvatia.bl.customer.Language;
import obvatia.bl.customer.containerbilling.IContainerBillingMgr;
import obvatia.bl.customer.serviceevent.IServiceEventMgr;
import obvatia.bl.databasepackscaller.IDatabasePacksCallerMgr;
import obvatia.bl.delivery.IAutomaticRouteDocumentsGenerationMgr;
import obvatia.bl.delivery.IDeliveryMgr;
import obvatia.bl.delivery.IStockCountingMgr;
import obvatia.bl.enhancedcleanroom.IEnhancedCleanroomMgr;
import obvatia.bl.garment.Flag;
import obvatia.bl.garment.IGarmentMgr;
import obvatia.bl.garment.IStockRoomMgr;
import obvatia.bl.issueworkordersinbatch.IIssueWorkOrdersInBatchMgr;
import obvatia.bl.loadbalancer.IServerLoadBalancer;
import obvatia.bl.mobile.IMobileApplicationAccessMgr;
import obvatia.bl.ors.IOrsMgr;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.IPlantMgr;
import obvatia.bl.plant.Plant;
import obvatia.bl.price.band.IRevenuePriceBandMgr;
import obvatia.bl.product.IProductMgr;
import obvatia.bl.pwb.IPWBMgr;
import obvatia.bl.scan.IReturnToStockMgr;
import obvatia.bl.scan.IScanMgr;
import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.IAppServer;
import obvatia.bl.session.IAppServerCache;
import obvatia.bl.session.IAppServerSoundConfig;
import obvatia.bl.session.IAuthenticationMgr;
import obvatia.bl.session.SessionLockedException;
import obvatia.bl.session.UserDisconnectedException;
import obvatia.bl.session.UserSession;
import obvatia.bl.uhf.IUhfMgr;
import obvatia.bl.uhf.IUhfMonitorMgr;
import obvatia.bl.webportal.IWebPortalMgr;
import obvatia.bl.webservices.IWebservicesMgr;
import obvatia.callback.CallbackManagerLocal;
import obvatia.callback.CallbackObject;
import obvatia.callback.ICallbackManager;
import obvatia.diagnostics.IDiagnosticsManager;
import obvatia.exceptions.InvalidLicenseException;
import obvatia.exceptions.InvalidSysUserException;
import obvatia.exceptions.InvalidVersionException;
import obvatia.exceptions.LicenseException;
import obvatia.exceptions.OutOfMemoryWarningException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.ldap.LDAPInfo;
import obvatia.newprintingengine.IAppServerInfoProvider;
import obvatia.proxy.log.IRemoteBridgeProxyLogger;
import obvatia.server.IAppServerMgr;
import obvatia.server.IDatabaseSettingsCache;
import obvatia.server.IServerVersionCheckMgr;
import obvatia.server.ISystemSettingsAndModulesMgr;
import obvatia.util.ABSCripto;
import obvatia.util.ABSResourceBundle;
import obvatia.util.ABSSystemUtils;
import obvatia.util.EnvironmentException;
import obvatia.util.ExceptionHandler;
import obvatia.util.HealthCheckLogger;
import obvatia.util.ServerConfiguration;
import obvatia.util.SingletonException;
import obvatia.util.WrongClassPathOrder;

import com.healthmarketscience.rmiio.RemoteInputStream;
import com.healthmarketscience.rmiio.RemoteInputStreamClient;

import java.awt.Component;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.rmi.registry.Registry;
import java.text.MessageFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Semaphore;

import javax.naming.NamingException;
import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Process-wide singleton: a constructor succeeds only while no instance is registered, and
 * getInstance returns the one registered by the last successful constructor until shutdown clears
 * it.
 */
public class ProxyAppServer implements IRemoteBridgeClientInvoker {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final String EMPTY_STRING = "";
	/**
	 * Handed as the workstation argument by the short logApplicationServers overload; nothing
	 * shown here assigns it, so that overload passes whatever value it holds at that moment.
	 */
	private static Workstation workstation = null;
	/**
	 * When set, connectToAppServer accepts a server only after this application's version check
	 * passes and the environment comparison succeeds; when null, any started server is accepted
	 * directly.
	 */
	private static IVersionCheckEnabled clientApp;
	/**
	 * Loaded reflectively by retrieveLogger and passed to every proxy created here; it may stay
	 * null when neither logger class can be loaded, and shutdown closes it when present.
	 */
	private static IRemoteBridgeProxyLogger remoteBridgeProxyLogger;
	
	
	/**
	 * Shared read-only-dialog registry; each new proxy gets a fresh DialogsAccessRightsDetails
	 * built around the list this object returns, combined with the caller's dialog info.
	 */
	private static DialogsAccessRightsDetails dialogsAccessRightsDetails = new DialogsAccessRightsDetails(new ArrayList<>());

	/**
	 * Set only at the end of a constructor, after connectToAppServer returned normally, so a
	 * constructor that throws leaves it null and construction can be tried again.
	 */
	private static ProxyAppServer proxyAppServer = null;
	/**
	 * Passed into the access-rights details of proxies built by getProxy and
	 * getProxyWithoutSession, and required to be true for invoke to log client calls.
	 */
	private static boolean fromClient;
	/**
	 * Replaced on every server tried by connectToAppServer; invokeGracefully sends each invocation
	 * through whatever bridge is current.
	 */
	private IRemoteBridge remoteBridge;
	private String serverName = null;
	/**
	 * The standard RMI registry port until it is replaced by the configured server's port.
	 */
	private int portNumber = Registry.REGISTRY_PORT;
	/**
	 * Forwarded to ProxyAppServerCommon.retrieveRemoteBridge on each connection attempt to choose
	 * how the bridge is looked up.
	 */
	private boolean useRMIRegistry = false;
	/**
	 * Replaced by login, loginABSWeb, createUserSession and syncUserSession, and set to null by
	 * logout; many getters below dereference it without a null check, so they need a logged-in
	 * state.
	 */
	private UserSession session = new UserSession();
	/**
	 * Session UUID attached to session-bound proxies; invokeGracefully compares it with an
	 * invocation's old UUID to detect that a reconnect produced a new session.
	 */
	private String localSessionUUID = null;

	/**
	 * Kept from the last login so reConnect can log in again with the same values; the password is
	 * stored as entered and encrypted again on each login.
	 */
	private String userName, password, stationNumber;
	private int portClient;

	/**
	 * Lazily filled from the server cache by getSysUserName and kept until resetSysUsersCache sets
	 * it back to null.
	 */
	private Map<Long, SysUserProfile> sysUsersInfo = null;
	/**
	 * Taken from the session's user profile right after each successful login or session creation.
	 */
	private long currentSysUserID = 0L;

	/**
	 * Environment name of the first server accepted; a later connection to a server reporting a
	 * different name is rejected in connectToAppServer.
	 */
	private String usedEnvironment = null;
	private Component mainFrame = null;
	
	/**
	 * System settings of the current session's plant, keyed by setting name; reloaded after login,
	 * session creation and business-unit changes, and read by the settings getters.
	 */
	private Map<String, SystemSettingMin> systemSettingsHTForPlant;
	private boolean searchSettingsByComputerName = false;
	private ApplicationAccessHelperMgr applicationAccessHelperMgr;
	private String companyShortName = null;
	/**
	 * Licence module values keyed first by plant code, then by module enum name; replaced
	 * wholesale after each login.
	 */
	private Map<String, Map<String, String>> licenseModuleValuesPerPlant = new HashMap<String, Map<String, String>>();
	/**
	 * Menus keyed by user group id, then by plant id; only storeCachedDialogs adds entries.
	 */
	private Map<Long, Map<Long, List<Menu>>> cachedMenus = new HashMap<>();
	/**
	 * A value of zero or below means not loaded yet; the getters fetch from the server until a
	 * positive value has been cached.
	 */
	private int referenceYear = -1;
	private int referenceWeek = -1;
	private ArrayList<ServerConfiguration> availableServers;
	/**
	 * Single permit guarding connect, login and session creation; the semaphore is not reentrant,
	 * so code already holding it passes a flag to skip a second acquire, which would otherwise
	 * block forever.
	 */
	private Semaphore semConnectLogin = new Semaphore(1);
	/**
	 * Lets only one thread run a reconnect; reConnect takes it before semConnectLogin, always in
	 * that order.
	 */
	private Semaphore semReconnect = new Semaphore(1);
	/**
	 * Cleared at the start of every invokeGracefully and in getCallbackManager, set after a
	 * successful reconnect; threads queued on the semaphores see it set and skip a second
	 * reconnect.
	 */
	private boolean clientReconnected;
	private boolean touchScreen;
	private Locale customerLocale = null;
	/**
	 * Status ids by status type, then status code; loaded lazily from the server cache.
	 */
	private ConcurrentMap<String, ConcurrentMap<String, Long>> statusesHT;
	/**
	 * Stay ids by stay type, then stay number; loaded lazily from the server cache.
	 */
	private ConcurrentMap<Integer, ConcurrentMap<Integer, Long>> staysHT;
	/**
	 * Enables the info log line in invoke for client-originated calls.
	 */
	private boolean logClientCalls;
	/**
	 * Fetched from the configuration manager on first use and kept once non-null.
	 */
	private String googleApiKey;

	public ProxyAppServer(ArrayList<ServerConfiguration> availableServers) throws SingletonException, AppServerNotFoundException {
		this(availableServers, false);
	}
	
	/**
	 * The list field is assigned before the empty check, so the field holds the rejected list when
	 * the exception is thrown. The first entry seeds serverName and portNumber, which
	 * getSortedAvailableServers uses to put that server first. If no server can be reached,
	 * connectToAppServer throws and the singleton stays unset. A cipher initialisation failure is
	 * only reported and does not stop construction.
	 */
	public ProxyAppServer(ArrayList<ServerConfiguration> availableServers, boolean useRMIRegistry) throws SingletonException, AppServerNotFoundException {
		if (proxyAppServer != null) {
			throw new SingletonException();
		}
		this.availableServers = availableServers;
		this.useRMIRegistry = useRMIRegistry;
		if (availableServers == null || availableServers.isEmpty()) {
			throw new AppServerNotFoundException("Server configuration does not exist!");
		}
		serverName = availableServers.get(0).getNSServer();
		portNumber = availableServers.get(0).getNSPort();
		remoteBridgeProxyLogger = retrieveLogger();
		connectToAppServer(false);

		proxyAppServer = this;

		try {
			ABSCripto.initCipherForPWD();
		} catch (Exception e) {
			ExceptionHandler.handle(e);
		}
	}

	/**
	 * Same sequence as the list-based constructor, but it builds a one-entry server list from the
	 * given host and port, so failover has nothing else to try.
	 */
	public ProxyAppServer(String serverName, int portNumber, boolean useRMIRegistry) throws SingletonException, AppServerNotFoundException {
		if (proxyAppServer != null) {
			throw new SingletonException();
		}
		this.serverName = serverName;
		this.portNumber = portNumber;
		this.useRMIRegistry = useRMIRegistry;
		remoteBridgeProxyLogger = retrieveLogger();
		ServerConfiguration serverConfiguration = new ServerConfiguration(serverName, portNumber);
		availableServers = new ArrayList<>();
		availableServers.add(serverConfiguration);
		connectToAppServer(false);

		proxyAppServer = this;

		try {
			ABSCripto.initCipherForPWD();
		} catch (Exception e) {
			ExceptionHandler.handle(e);
		}
	}

	public ProxyAppServer(String serverName, int portNumber) throws SingletonException, AppServerNotFoundException {
		this(serverName, portNumber, false);
	}

	/**
	 * Throws instead of returning null; startClientApplication relies on this exception to detect
	 * that no instance exists yet.
	 */
	public static ProxyAppServer getInstance() {
		if (proxyAppServer == null) {
			throw new NullPointerException("ProxyAppServer not created");
		}
		return proxyAppServer;
	}

	/**
	 * Static, so it must be set before the first constructor runs for the version check to apply
	 * to the initial connection.
	 */
	public static void setClientApp(IVersionCheckEnabled ca) {
		clientApp = ca;
	}

	public void setMainFrame(Component mainFrame) {
		this.mainFrame = mainFrame;
	}

	/**
	 * Sessionless database-settings call, usable before login.
	 */
	public boolean isScansExtraloggingEnabled() {
		return getDatabaseSettingsCache(null).isScansExtraloggingEnabled();
	}

	/**
	 * Shorthand with checkChangePassword false, no login plant (-1), not a reconnect, and taking
	 * semConnectLogin normally.
	 */
	public void login(String userName, String password, boolean onlySysAdmin, String stationNumber, int portClient, boolean searchSettingsByComputerName, boolean isAutoLogin) throws ServerArchipelException {
		login(userName, password, onlySysAdmin, stationNumber, portClient, searchSettingsByComputerName, isAutoLogin, false);
	}

	public void login(String userName, String password, boolean onlySysAdmin, String stationNumber, int portClient, boolean searchSettingsByComputerName, boolean isAutoLogin,
			boolean checkChangePassword) throws ServerArchipelException {
		// Passes -1 as the login plant id and marks the call as neither a reconnect nor coming
		// from reConnect.
		login(userName, password, onlySysAdmin, stationNumber, portClient, searchSettingsByComputerName, isAutoLogin, checkChangePassword, -1, false);
	}

	public void login(String userName, String password, boolean onlySysAdmin, String stationNumber, int portClient, boolean searchSettingsByComputerName, boolean isAutoLogin,
			boolean checkChangePassword, long loginPlantId, boolean isReconnect) throws ServerArchipelException {
		// fromReconnect is false here, so the full login acquires semConnectLogin itself.
		login(userName, password, onlySysAdmin, stationNumber, portClient, searchSettingsByComputerName, isAutoLogin, checkChangePassword, loginPlantId, isReconnect, false);
	}
	
	/**
	 * First step of a two-step login: it stores the credentials, authenticates, and returns the
	 * user profile without creating a session; createUserSession is the second step. The licence
	 * check compares calendar dates in the system zone, so a licence expiring on the current day
	 * still passes and fails only from the next day. Unexpected exceptions show a dialog and lead
	 * to a null result.
	 */
	public SysUserProfile loginWithTFAStep1(String userName, String password, boolean onlySysAdmin, String stationNumber, int portClient, boolean searchSettingsByComputerName, boolean checkChangePassword, long loginPlantId, boolean isReconnect) throws ServerArchipelException {
		try {
			this.searchSettingsByComputerName = searchSettingsByComputerName;
			this.userName = userName;
			this.password = password;
			this.stationNumber = stationNumber;
			// Only logged; an empty or "0" station number does not stop the login.
			if (stationNumber == null || stationNumber.isEmpty() || "0".equals(stationNumber)) {
				LOGGER.info("StationNumber is empty: {} !", stationNumber);
			}
			this.portClient = portClient;
			// With no LDAP settings the login type defaults to 1, the type for which the client
			// encrypts the password itself.
			int loginType = LDAPInfo.getInstance().getLdapSettings() != null ? LDAPInfo.getInstance().getLdapSettings().getLoginType() : 1;
			boolean isLoginTypeABS = loginType == 1;
			if (isLoginTypeABS) {
				// Reassigns the parameter only; the field set above keeps the password as entered
				// so later logins can encrypt it afresh.
				password = ABSCripto.encryptPassword(password);
			}
			SysUserProfile sysUserProfile = getAuthenticationMgr(null).loginTFAStep1(userName, password, onlySysAdmin, stationNumber, getIPAddress(), portClient, searchSettingsByComputerName, checkChangePassword, loginPlantId, isLoginTypeABS, isReconnect);
			
			ZoneId zone = ZoneId.systemDefault();
			// The expiry instant is reduced to a local date so the time of day plays no part in
			// the comparison.
			LocalDate expiry = getAppServerMgr(null).getLicenseExpireDate().toInstant().atZone(zone).toLocalDate();
			LocalDate today = Instant.now().atZone(zone).toLocalDate();					
			if (today.isAfter(expiry)) {
				throw new InvalidLicenseException("");
			} 
			return sysUserProfile;
		} catch (InvalidLicenseException ile) {
			throw ile;
		} catch (InvalidSysUserException ise) {
			throw ise;
		} catch (ServerArchipelException sae) {
			throw sae;
		} catch (Exception ex) {
			ExceptionHandler.handleWithDialog(ex, "Unexpected exception !");
		} 
		return null;
	}
	
	/**
	 * Second step after loginTFAStep1, run under semConnectLogin. With reloadSystemUserProfile the
	 * server rebuilds the session from the profile's name and last login workstation; otherwise it
	 * uses the given profile directly. The follow-up steps match the full login. An interrupt
	 * while waiting only restores the interrupt flag and leaves the previous session in place.
	 */
	public void createUserSession(SysUserProfile sysUserProfile, int portClient, boolean reloadSystemUserProfile) throws ServerArchipelException {
		boolean acquired = false;
		try {
			semConnectLogin.acquire();
			acquired = true;
			if (reloadSystemUserProfile) {
				session = getAuthenticationMgr(null).createUserSession(sysUserProfile.getName(), sysUserProfile.getLastLoginWorkStation(), getIPAddress(), portClient);
			} else {
				session = getAuthenticationMgr(null).createUserSession(sysUserProfile, getIPAddress(), portClient);
			}
			// Reads the user id from the new session, so the session must be assigned first.
			currentSysUserID = getSysUserProfile().getID();
			setSystemSettingList(); // initialize systemSettingList for the
									// first plant
			localSessionUUID = session.getSessionUUID();
			// Module values are reloaded per login because they differ per licence and plant.
			licenseModuleValuesPerPlant = getSystemSettingsAndModulesMgr().retrieveModuleLists();
		} catch (InvalidSysUserException ise) {
			throw ise;
		} catch (ServerArchipelException sae) {
			throw sae;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Exception ex) {
			ExceptionHandler.handleWithDialog(ex, "Unexpected exception !");
		} finally {
			if (acquired) {
				semConnectLogin.release();
			}
		}
	}

	/**
	 * Full login. fromReconnect true means reConnect already holds semConnectLogin, and acquiring
	 * it again on the same thread would block forever. On success the session, user id,
	 * current-plant settings, session UUID and module lists are refreshed in that order. A
	 * RemoteException shows a dialog and ends the process.
	 */
	public void login(String userName, String password, boolean onlySysAdmin, String stationNumber, int portClient, boolean searchSettingsByComputerName, boolean isAutoLogin,
			boolean checkChangePassword, long loginPlantId, boolean isReconnect, boolean fromReconnect) throws ServerArchipelException {
		boolean acquired = false;
		try {
			if (!fromReconnect) {
				semConnectLogin.acquire();
				acquired = true;
			}
			this.searchSettingsByComputerName = searchSettingsByComputerName;
			this.userName = userName;
			this.password = password;
			this.stationNumber = stationNumber;
			if (stationNumber == null || stationNumber.isEmpty() || "0".equals(stationNumber)) {
				LOGGER.info("StationNumber is empty: {} !", stationNumber);
			}
			this.portClient = portClient;
			int loginType = LDAPInfo.getInstance().getLdapSettings() != null ? LDAPInfo.getInstance().getLdapSettings().getLoginType() : 1;
			boolean isLoginTypeABS = loginType == 1;
			if (isLoginTypeABS) {
				password = ABSCripto.encryptPassword(password);
			}
			// isReconnect is forwarded to the server; fromReconnect only controls the local
			// semaphore.
			session = getAuthenticationMgr(null).login(userName, password, onlySysAdmin, stationNumber, getIPAddress(), portClient, searchSettingsByComputerName, isAutoLogin, checkChangePassword, loginPlantId, isReconnect, isLoginTypeABS);
			currentSysUserID = getSysUserProfile().getID();
			setSystemSettingList(); // initialize systemSettingList for the
									// first plant
			localSessionUUID = session.getSessionUUID();
			// The settings and modules managers are sessionless proxies, so they work here even
			// before localSessionUUID was set above.
			licenseModuleValuesPerPlant = getSystemSettingsAndModulesMgr().retrieveModuleLists();

		} catch (RemoteException re) {
			ExceptionHandler.handleWithDialog(re, "Cannot find ABSSolute server !");
			System.exit(0);
		} catch (InvalidSysUserException ise) {
			throw ise;
		} catch (ServerArchipelException sae) {
			throw sae;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Exception ex) {
			ExceptionHandler.handleWithDialog(ex, "Unexpected exception !");
		} finally {
			if (acquired) {
				semConnectLogin.release();
			}
		}
	}

	/**
	 * Web login variant: serialised by the object monitor instead of semConnectLogin, it always
	 * encrypts the password regardless of the LDAP login type, and it does not load the system
	 * settings list.
	 */
	public synchronized void loginABSWeb(String userName, String password, boolean onlySysAdmin, String stationNumber, int portClient) throws Exception {
		this.userName = userName;
		this.password = password;
		searchSettingsByComputerName = false;
		this.stationNumber = stationNumber;
		this.portClient = portClient;
		session = getAuthenticationMgr(null).login(userName, ABSCripto.encryptPassword(password), onlySysAdmin, stationNumber, getIPAddress(), portClient, false);
		currentSysUserID = getSysUserProfile().getID();
		licenseModuleValuesPerPlant = getSystemSettingsAndModulesMgr().retrieveModuleLists();
		localSessionUUID = session.getSessionUUID();
	}

	/**
	 * Reconnect with a double check of clientReconnected: once outside the semaphores, to skip
	 * quickly, and again after taking them, so threads that queued behind a successful reconnect
	 * do nothing. Connect and login are called with flags that skip semConnectLogin because this
	 * method already holds it. Afterwards the previous business unit and language are pushed into
	 * the new server session and the callback manager is told about the reconnect.
	 */
	private void reConnect() throws ServerArchipelException, AppServerNotFoundException {
		if (!clientReconnected) {
			boolean reconnectAcquired = false;
			boolean connectLoginAcquired = false;
			try {
				semReconnect.acquire();
				reconnectAcquired = true;
				semConnectLogin.acquire();
				connectLoginAcquired = true;
				if (!clientReconnected) {
					BusinessUnit lastBU = null;
					if (session != null) {
						// Captured before connecting, because login replaces the session object.
						lastBU = session.getBusinessUnit();
					}
					connectToAppServer(true);
					login(userName, password, false, stationNumber, portClient, searchSettingsByComputerName, false, false, -1, true, true);
					// With no earlier business unit, the one chosen by the fresh login is kept.
					if (lastBU == null && session != null) {
						lastBU = session.getBusinessUnit();
					}
					// Also syncs the session with the server and reloads the settings for that
					// unit's plant.
					setCurrentBusinessUnit(lastBU);

					// regenerate the session object with the current language code
					if (session.getCurrentLanguage() != null) {
						setCurrentLanguage(session.getCurrentLanguage());
					}
					CallbackManagerLocal.getInstance().setReconnected();
					clientReconnected = true;// reconnect was done
				}
			} catch (AppServerNotFoundException ex) {
				// Without a main frame the exception is rethrown to the caller; with a UI the
				// process ends.
				ExceptionHandler.handleWithDialog(ex, ex.getMessage());
				if (mainFrame == null) {
					throw ex;
				}
				System.exit(0);
			} catch (LicenseException lex) {
				ExceptionHandler.handleWithLogOnly(lex, "");
				if (mainFrame == null) {
					throw lex;
				}
				// With a main frame a licence failure shows the disconnect dialog, then the
				// process ends.
				showDisconnectedDialog();
				System.exit(0);
			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
			} catch (Exception ex) {
				ExceptionHandler.handleWithLogOnly(ex, "");
				// When mainFrame is null this call throws NullPointerException, which leaves the
				// method before the exit.
				showDisconnectedDialog();
				System.exit(0);
			} finally {
				if (connectLoginAcquired) {
					semConnectLogin.release();
				}
				if (reconnectAcquired) {
					semReconnect.release();
				}
			}
		}
	}

	/**
	 * The objects that cache data must be set to null
	 */
	private void resetProxyObjectsToNull(boolean forReconnect) {
		// Stops the helper's threads before dropping it, so a rebuilt helper does not run next to
		// the old one.
		if (applicationAccessHelperMgr != null) {
			applicationAccessHelperMgr.stopRunningThreads();
			applicationAccessHelperMgr = null;
		}
		// On reconnect the session and its UUID stay in place until the new login replaces them,
		// so reConnect can still read the old business unit.
		if (!forReconnect) {
			session = null;
			localSessionUUID = null;
		}
	}

	public String getServerName() {
		return serverName;
	}

	public int getPortNumber() {
		return portNumber;
	}

	/**
	 * The server is told about the logout only when a session exists; local state is cleared in
	 * both cases.
	 */
	public void logout() {
		if (session != null) {
			getAuthenticationMgr(null).logout(session.getSessionUUID());
		}
		resetProxyObjectsToNull(false);
	}

	/**
	 * The timestamp update needs the session, so it must run before logout clears it.
	 */
	public void logoutAndUpdateUserTimestamp() {
		updateSystemUserLogoutTimestamp();
		logout();
	}

	/**
	 * Clears the singleton so a new instance can be constructed; the logger is closed even when no
	 * instance existed.
	 */
	public static void shutdown() {
		if (proxyAppServer != null) {
			proxyAppServer.logout();
			proxyAppServer = null;
		}
		if(remoteBridgeProxyLogger != null) {
			remoteBridgeProxyLogger.close();
		}
	}

	public static void shutdownWhenSystemUserAction() {
		if (proxyAppServer != null) {
			// Runs while the session still exists, before shutdown's logout clears it.
			proxyAppServer.updateSystemUserLogoutTimestamp();
		}
		shutdown();
	}

	private void updateSystemUserLogoutTimestamp() {
		// Without a session there is no user id to update, so nothing is sent.
		if (session != null) {
			try {
				getAuthenticationMgr(null).updateSystemUserLogoutTimestamp(session.getSysUserProfile().getID());
			} catch (ServerArchipelException e) {
				ExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * The station is stored locally even without a session, so the next login or reconnect uses
	 * it.
	 */
	public void setStationName(String stationNumber) throws ServerArchipelException {
		this.stationNumber = stationNumber;
		if (session == null) {
			return;
		}
		getAuthenticationMgr(null).setStationName(session.getObjectID(), stationNumber);
	}

	public SysUserProfile getSysUserProfile() {
		// Throws NullPointerException when no session exists, for example after logout.
		return session.getSysUserProfile();
	}
	
	/**
	 * Reloads the current user's profile from the server and replaces the copy held in the local
	 * session; server errors are reported and leave the old profile in place.
	 */
	public void refreshCachedSysUserProfile() {
		try {
			// get info from the server
			SysUserProfile obj = getApplicationAccessMgr(null).genericLoad(session.getSysUserProfile().getID(), SysUserProfile.class);
			// reset session cache
			session.setSysUserProfile(obj);
		} catch (ServerArchipelException e) {
			ExceptionHandler.handle(e);
		}
	}

	public long getCurrentSysUserID() {
		return currentSysUserID;
	}

	public void resetSysUsersCache() {
		sysUsersInfo = null;
	}

	/**
	 * This method retrieves the sysUser name for a specified sysUserID.
	 * 
	 * @param sysUserID
	 *            - a long number
	 * @return String
	 */
	public String getSysUserName(long sysUserID) {
		// Returns null for an id not present in the cache; the cache is loaded once and not
		// refreshed until resetSysUsersCache is called.
		String sysUserName = null;
		if (sysUsersInfo == null) {
			sysUsersInfo = getAppServerCache().getAllSysUsersInfo();
		}

		if (sysUsersInfo != null) {
			SysUserProfile sysUserInfo = sysUsersInfo.get(sysUserID);
			if (sysUserInfo != null) {
				sysUserName = sysUserInfo.getName();
			}
		}

		return sysUserName;
	}
	
	/**
	 * This method retrieves the status ID for a specified status type and status
	 * code.
	 * 
	 * @param statusType
	 * @param statusCode
	 * @param locale
	 * @return long
	 * @throws ServerArchipelException 
	 */
	public long getStatusID(String statusType, String statusCode, Locale locale) throws ServerArchipelException {
		// Returns -1 only when the server cache itself comes back null. Otherwise an unknown type,
		// an unknown code, or an id of zero or below raises an exception whose message comes from
		// the Client_Res bundle in the given locale. For example, a known type whose code maps to
		// 0 still throws.
		long statusID = -1;

		if (statusesHT == null) {
			createOrUpdateStatusesList();
		}

		if (statusesHT != null) {
			ConcurrentMap<String, Long> innerHT = statusesHT.get(statusType);
			Long id = innerHT == null ? null : innerHT.get(statusCode);
			if (id != null && id > 0) {
				statusID = id;
			} else {
				ABSResourceBundle resLocale = ABSResourceBundle.getBundle("Client_Res", locale);
				String exMessage = MessageFormat.format(resLocale.getString("msgStatusTypeNotDefined"), statusType, statusCode);
				throw new ServerArchipelException(exMessage);
			}
		}

		return statusID;
	}

	public void createOrUpdateStatusesList() {
		LOGGER.info("Statuses local cache is being filled...");
		// Replaces the whole map, so a refresh drops entries that are gone on the server.
		statusesHT = getAppServerCache().getStatusesHT();
		LOGGER.info("Statuses local cache load completed!");
	}
	
	/**
	 * This method retrieves the stay ID for a specified stay type and stay
	 * number.
	 * 
	 * @param stayType
	 * @param stayNr
	 * @param locale
	 * @return long
	 * @throws ServerArchipelException 
	 */
	public long getStayID(int stayType, int stayNr, Locale locale) throws ServerArchipelException {
		// Same lookup rules as getStatusID, with integer keys: -1 only when the server cache is
		// null, an exception for a missing entry or an id of zero or below.
		long stayID = -1;

		if (staysHT == null) {
			createOrUpdateStaysList();
		}

		if (staysHT != null) {
			ConcurrentMap<Integer, Long> innerHT = staysHT.get(stayType);
			Long id = innerHT == null ? null : innerHT.get(stayNr);
			if (id != null && id > 0) {
				stayID = id;
			} else {
				ABSResourceBundle resLocale = ABSResourceBundle.getBundle("Client_Res", locale);
				String exMessage = MessageFormat.format(resLocale.getString("msgStayTypeNotDefined"), stayType, stayNr);
				throw new ServerArchipelException(exMessage);
			}
		}

		return stayID;
	}

	public void createOrUpdateStaysList() {
		LOGGER.info("Stays local cache is being filled...");
		staysHT = getAppServerCache().getStaysHT();
		LOGGER.info("Stays local cache load completed!");
	}
	
	public void setCurrentLanguage(Language language) throws SessionLockedException {
		// The local session is changed first and then replaced by the copy the server returns from
		// syncUserSession.
		session.setCurrentLanguage(language);
		syncUserSession();
	}

	public void setCurrentBusinessUnit(BusinessUnit bu) throws SessionLockedException {
		// The session is synced before the settings reload, so the list that is loaded belongs to
		// the new unit's plant.
		session.setBusinessUnit(bu);
		syncUserSession();

		// after business unit change, modify the current systemSettingList
		setSystemSettingList();
	}

	public BusinessUnit getCurrentBusinessUnit() {
		return session.getBusinessUnit();
	}

	public Plant getCurrentPlant() {
		// Throws NullPointerException when the session has no business unit yet.
		return session.getBusinessUnit().getPlant();
	}

	public long getWorkstationID() {
		return session.getWorkstationID();
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Tries the configured servers in sorted order, current server first, until one is accepted.
	 * For each server it drops the helper manager, records host and port, and looks up the bridge;
	 * a server that reports it has not started is skipped. On a first connect a server is accepted
	 * only when it reports no shutdown time; on a reconnect that check is skipped. With no server
	 * accepted, the last version error is reported with its final flags and
	 * AppServerNotFoundException is thrown, and serverName and portNumber are left at the last
	 * server tried.
	 */
	private void connectToAppServer(boolean isReconnect) throws AppServerNotFoundException {
		boolean acquired = false;
		try {
			// reConnect passes isReconnect true while already holding this semaphore.
			if (!isReconnect) {
				semConnectLogin.acquire();
				acquired = true;
			}
			boolean clientConnected = false;
			ServerConfiguration serverConfiguration = null;
			if (isReconnect) {
				LOGGER.warn("Reconnecting... availableServers = {}", availableServers);
			}
			List<ServerConfiguration> sortedAvailableServers = getSortedAvailableServers(availableServers);
			if (isReconnect) {
				LOGGER.warn("Reconnecting... sortedAvailableServers = {}", sortedAvailableServers);
			}
			Iterator<ServerConfiguration> it = sortedAvailableServers.iterator();
			Exception exCheckVersion = null;
			while (!clientConnected && it.hasNext()) {
				serverConfiguration = it.next();
				try {
					resetProxyObjectsToNull(isReconnect);
					// Set before the lookup so later sorting and log messages refer to the server
					// being tried.
					serverName = serverConfiguration.getNSServer();
					portNumber = serverConfiguration.getNSPort();
					if(isReconnect) {
						LOGGER.warn("Reconnecting to server {}:{}...", serverName, portNumber);
					}
					remoteBridge = ProxyAppServerCommon.retrieveRemoteBridge(useRMIRegistry, serverName, portNumber);
					LOGGER.debug("Remote bridge : " + remoteBridge);
					LOGGER.debug("Server shut down time : " + getAppServer(null).getServerShutDownTime());

					// A reachable but unstarted server is passed over without being treated as an
					// error.
					if(!getAppServerMgr(null).isApplicationServerStarted()) {
						continue;
					}
					
					if (isReconnect || remoteBridge == null || getAppServer(null).getServerShutDownTime() == null) {
						if (clientApp != null) {
							try {
								clientApp.fillAndCheckVersion();
								String currentEnvironment = getDatabaseSettingsCache(null).getEnvironmentName();
								// If the first accepted server reported one environment name and a
								// failover server reports another, that server is rejected and the
								// loop moves on.
								if (usedEnvironment != null && !usedEnvironment.equals(currentEnvironment)) {
									EnvironmentException e = new EnvironmentException("Client tried to reconnect to another server with different environmnet database (Environment = " + currentEnvironment + ").\nIt is looking for Environment = " + usedEnvironment + ".");
									clientApp.handleException(e, true, false);
									clientConnected = false;
								} else {
									usedEnvironment = currentEnvironment;
									LOGGER.info("User connected to {}", serverConfiguration);
									clientConnected = true;
								}
							} catch (WrongClassPathOrder | InvalidVersionException e) {
								// Only the last version or class-path error is kept for the final
								// report after the loop.
								exCheckVersion = e;
								clientApp.handleException(e, true, false);
								clientConnected = false;
							} catch (ServerArchipelException e) {
								// Any other check failure is logged only; clientConnected stays
								// false, so the next server is tried.
								ExceptionHandler.handleWithLogOnly(e, "");
							}
						} else {
							LOGGER.info("User connected to {}", serverConfiguration);
							clientConnected = true;
						}
					}
				} catch (NamingException ne) {
					// A failed registry or naming lookup moves on to the next server.
					clientConnected = false;
					ExceptionHandler.handleWithLogOnly(ne, "Cannot find AppServer at " + serverName + ":" + portNumber);
				}
			}
			if ( !clientConnected ) {
				if (clientApp != null && exCheckVersion != null) {
					clientApp.handleException(exCheckVersion, false, true);
				}
				throw new AppServerNotFoundException("Cannot find any AppServer for connecting.");
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			if (acquired) {
				semConnectLogin.release();
			}
		}
	}

	/**
	 * True only for IAuthenticationMgr methods named login, logout or createUserSession; other
	 * authentication methods, such as the two-factor first step, can still trigger a reconnect.
	 */
	private boolean isLoginOrLogoutRemoteInvocation(RemoteInvocation invocation) {
		if (invocation == null || !IAuthenticationMgr.class.equals(invocation.getTargetInterface())) {
			return false;
		} else {
			String methodName = invocation.getLocalMethod().getName();
			return "login".equals(methodName) || "logout".equals(methodName) || "createUserSession".equals(methodName);
		}
	}

	/**
	 * Entry point for every proxy created here. For resumable processing methods it marks the
	 * callback object carried in the invocation and, when the bridge returns one, sets that
	 * object's identifier before the call is sent. The call itself then goes through
	 * invokeGracefully.
	 */
	@Override
	public RemoteInvocationResult invoke(RemoteInvocation invocation) throws Exception {
		if(logClientCalls && isFromClient()) {
			LOGGER.info("CLIENT invoked SERVER with method: {}", invocation.getLocalMethod());
		}
		if (ABSSystemUtils.isResumableProcessingMethod(invocation)) {
			CallbackObject callbackObject = ABSSystemUtils.retrieveCallbackObjectFromRemoteInvocation(invocation);
			String callbackObjectIdentifier = remoteBridge.retrieveCallbackObjectIdentifierForResumableProcessingMethod(invocation);
			if (callbackObject != null) {
				callbackObject.setResumableProcessingMethod(true);
				if (callbackObjectIdentifier != null) {
					LOGGER.debug("Setting identifier " + callbackObjectIdentifier + " for callback object before invocation");
					callbackObject.setIdentifier(callbackObjectIdentifier);
				}
			}
		}
		return invokeGracefully(invocation);
	}

	private RemoteInvocationResult invokeGracefully(RemoteInvocation invocation) throws Exception {
		// Saved before the call because a reconnect changes localSessionUUID and the retry must
		// know whether this call carried a session.
		String oldInvocationSessionUuid = invocation.getSessionUUID();
		// Clearing the flag lets a failure of this call start a fresh reconnect, even if an
		// earlier failure already led to one.
		clientReconnected = false;
		try {
			return remoteBridge.invoke(invocation);
		} catch (RemoteException | UserDisconnectedException | AppServerStoppedException ex) {
			LOGGER.error("Encountered error in method invokeGracefully(...) for invocation method " + invocation.getLocalMethod() + " from class " + invocation.getTargetInterface() + " Error is: " + ex);
			// Login, logout and createUserSession are excluded because reConnect itself calls
			// login while holding semReconnect, and createUserSession calls the server while
			// holding semConnectLogin. Reconnecting from inside either would try to take the same
			// non-reentrant semaphore on the same thread and block forever.
			if (reconnectable(ex) && !isLoginOrLogoutRemoteInvocation(invocation)) {
				try {
					try {
						reConnect();
					} catch (Exception re) {
						LOGGER.error("Reconnect failed!", re);
						throw re;
					}
					// The session UUID changes after a reconnect's new login; a changed UUID is
					// treated as having moved to another server. A sessionless invocation (old
					// UUID null) never counts as moved.
					boolean reconnectedToOtherServer = oldInvocationSessionUuid != null && !oldInvocationSessionUuid.equals(localSessionUUID);
					CallbackObject callbackObject = ABSSystemUtils.retrieveCallbackObjectFromRemoteInvocation(invocation);
					if (callbackObject != null) {
						callbackObject.setReStartedOnAnotherApplicationServer(reconnectedToOtherServer);
					}
					// Sessionless calls stay sessionless; session-bound calls are retried under
					// the new session's UUID.
					invocation.setSessionUUID(oldInvocationSessionUuid == null ? null : localSessionUUID);
					LOGGER.info("Client reconnected! ReconnectedToOtherServer: " + reconnectedToOtherServer + ", with session UUID: " + invocation.getSessionUUID());
					// One retry only; if it fails again, the exception reaches the caller through
					// the catch below.
					return remoteBridge.invoke(invocation);
				} catch (Exception re) {
					LOGGER.error("Remote call failed, second attempt", re);
					throw re;
				}
			} else {
				LOGGER.debug("Remote call failed, first attempt, reconnect impossible. Cause: " + ex.getMessage());
				LOGGER.error("", ex);
				throw ex;
			}
		}
	}

	/**
	 * Disconnect-type failures worth a reconnect: a missing remote object, a user disconnect, a
	 * stopped server, or an UnmarshalException caused by an IOException. An UnmarshalException
	 * caused by InvalidClassException or OutOfMemoryWarningException is excluded, so it returns
	 * false.
	 */
	public static boolean reconnectable(Throwable ex) {
		return ex instanceof NoSuchObjectException || ex instanceof UserDisconnectedException || ex instanceof AppServerStoppedException
				|| (ex instanceof UnmarshalException && ex.getCause() instanceof IOException && !(ex.getCause() instanceof InvalidClassException) && !(ex.getCause() instanceof OutOfMemoryWarningException));
	}

	/**
	 * Move the currently used server first in the list
	 * 
	 * @param availableServers
	 */
	private List<ServerConfiguration> getSortedAvailableServers(ArrayList<ServerConfiguration> availableServers) {
		// Relies on serverName and portNumber holding the server last used, which
		// connectToAppServer updates on every attempt.
		return ProxyAppServerUtils.getSortedAvailableServers(availableServers, serverName, portNumber);
	}

	public static final void logApplicationServers(String fileName, ArrayList<ServerConfiguration> availableServers, ReportServer reportServerFromConfigFile) {
		// Uses the static workstation field, no RMI registry, report-server tests on, no HTTPS and
		// no diagnostics-port check.
		logApplicationServers(fileName, availableServers, false, reportServerFromConfigFile, true, workstation, false, false);
	}

	public static void logApplicationServers(String fileName, ArrayList<ServerConfiguration> availableServers, boolean useRmiRegistry, ReportServer reportServerFromConfigFile, Workstation workstation, boolean isReportServerHTTPS, boolean checkDiagnosticsPort) {
		logApplicationServers(fileName, availableServers, useRmiRegistry, reportServerFromConfigFile, true, workstation, isReportServerHTTPS, checkDiagnosticsPort);
	}

	/**
	 * The health check runs on its own thread; if starting that thread fails with
	 * IllegalThreadStateException, the failure is only logged.
	 */
	public static final void logApplicationServers(String fileName, ArrayList<ServerConfiguration> availableServers, boolean useRmiRegistry, ReportServer reportServerFromConfigFile, boolean testReportServers, Workstation workstation, boolean isReportServerHTTPS, boolean checkDiagnosticsPort) {
		try {
			HealthCheckLogger healthCheckLogger = new HealthCheckLogger(fileName, availableServers, useRmiRegistry, reportServerFromConfigFile, testReportServers, workstation, isReportServerHTTPS, checkDiagnosticsPort);
			healthCheckLogger.start();
		} catch (IllegalThreadStateException e) {
			ExceptionHandler.handleWithLogOnly(e, "Cannot create Health Check Logger");
		}
	}

	public static void startClientApplication(ArrayList<ServerConfiguration> availableServers) throws SingletonException, AppServerNotFoundException {
		// getInstance throws when no instance exists, and only then is one built; an existing
		// instance is left untouched.
		try {
			if (getInstance() != null) {
				// do nothing
			}
		} catch (Exception e) {
			new ProxyAppServer(availableServers);
		}
	}

	private void showDisconnectedDialog() {
		// Without a UI frame there is nothing to attach the dialog to, so it throws instead.
		if (mainFrame == null) {
			throw new NullPointerException("Main Frame not created");
		} else {
			JOptionPane.showMessageDialog(mainFrame, "You have been disconnected by the server administrator or the server is no longer available.\nYour application will be shut down.", "ABSSolute",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Inserts or replaces a setting in the current-plant cache, loading the cache first when
	 * needed. When the cache cannot be loaded, for example with no business unit, the resulting
	 * exception is only logged.
	 */
	public void toolTipsExportUpdateSysSetting(String settingName, SystemSettingMin newValue) {
		try {
			if (systemSettingsHTForPlant == null) { // not yet initialized
				setSystemSettingList();
			}
			// add the updated setting in the hashtable
			if (systemSettingsHTForPlant.containsKey(settingName)) {
				systemSettingsHTForPlant.remove(settingName);
			}
			systemSettingsHTForPlant.put(settingName, newValue);
		} catch (Exception e) {
			LOGGER.error("", e);
		}
	}

	/**
	 * After this, the next settings read reloads the list and the next company name read fetches
	 * it again.
	 */
	public void toolTipExportResetSysSettings() {
		systemSettingsHTForPlant = null;
		companyShortName = null;
	}

	/**
	 * Reads from the current-plant cache, loading it on first use. A missing name or a null entry
	 * shows an error dialog and returns null.
	 */
	public Object getSettingValue(String settingName) {
		try {
			if (systemSettingsHTForPlant == null) { // not yet initialized
				setSystemSettingList();
			}
			if (systemSettingsHTForPlant != null && systemSettingsHTForPlant.containsKey(settingName)) {
				SystemSettingMin ssMin = systemSettingsHTForPlant.get(settingName);
				if (ssMin != null) {
					return ssMin.getValue();
				}
			}
			ExceptionHandler.handleWithDialog(new Exception(EMPTY_STRING), "Error getting system setting " + settingName);
		} catch (Exception e) {
			ExceptionHandler.handleWithDialog(e, "Error getting system Setting " + settingName);
		}
		return null;
	}

	/**
	 * Unlike the other cache updaters this one catches nothing, so a cache that cannot be loaded
	 * raises an exception to the caller.
	 */
	public void updateOneSSForCurrentPlantInClientCache(SystemSetting ss) {
		if (systemSettingsHTForPlant == null) {// not yet initialized
			setSystemSettingList();
		}
		// add the updated setting in the hashtable
		if (systemSettingsHTForPlant.containsKey(ss.getName())) {
			systemSettingsHTForPlant.remove(ss.getName());
		}
		systemSettingsHTForPlant.put(ss.getName(), new SystemSettingMin(ExceptionHandler.getErrorLog(), ss));
	}

	/**
	 * Same lookup as getSettingValue, but a missing setting returns null silently and exceptions
	 * are only logged.
	 */
	public Object getSettingValueNoMsg(String settingName) {
		try {
			if (systemSettingsHTForPlant == null) { // not yet initialized
				setSystemSettingList();
			}
			if (!systemSettingsHTForPlant.containsKey(settingName)) {
				return null;
			}
			SystemSettingMin ssMin = systemSettingsHTForPlant.get(settingName);
			if (ssMin == null) {
				return null;
			}
			return ssMin.getValue();
		} catch (Exception e) {
			ExceptionHandler.handleWithLogOnly(e, e.getMessage());
		}
		return null;
	}

	public boolean getBooleanSettingValue(String settingName) {
		// The single-argument typed getters all read the current session's plant and need a
		// session with a business unit.
		return getBooleanSettingValue(session.getBusinessUnit().getPlant(), settingName);
	}

	public int getIntegerSettingValue(String settingName) {
		return getIntegerSettingValue(session.getBusinessUnit().getPlant(), settingName);
	}

	public long getLongSettingValue(String settingName) {
		return getLongSettingValue(session.getBusinessUnit().getPlant(), settingName);
	}

	public char getCharSettingValue(String settingName) {
		return getCharSettingValue(session.getBusinessUnit().getPlant(), settingName);
	}

	public String getStringSettingValue(String settingName) {
		return getStringSettingValue(session.getBusinessUnit().getPlant(), settingName);
	}

	public float getFloatSettingValue(String settingName) {
		return getFloatSettingValue(session.getBusinessUnit().getPlant(), settingName);
	}

	/**
	 * A null value becomes false. A value of another type fails the cast, shows a dialog and
	 * returns false; for example, a setting stored as Integer 1 does not read as true.
	 */
	public boolean getBooleanSettingValue(Plant plant, String settingName) {
		try {
			Boolean value = (Boolean) getSettingValue(plant, settingName);
			return value == null ? false : value.booleanValue();
		} catch (Exception cce) {
			ExceptionHandler.handleWithDialog(cce, "Setting " + settingName + " is not boolean !");
			return false;
		}
	}

	/**
	 * A null value becomes 0; a non-Integer value, such as a Long, fails the cast, shows a dialog
	 * and returns 0.
	 */
	public int getIntegerSettingValue(Plant plant, String settingName) {
		try {
			Integer value = (Integer) getSettingValue(plant, settingName);
			return value == null ? 0 : value.intValue();
		} catch (Exception cce) {
			ExceptionHandler.handleWithDialog(cce, "Setting " + settingName + " is not integer !");
			return 0;
		}

	}

	/**
	 * A null value becomes 0L; only a stored Long passes the cast.
	 */
	public long getLongSettingValue(Plant plant, String settingName) {
		try {
			Long value = (Long) getSettingValue(plant, settingName);
			return value == null ? 0 : value.longValue();
		} catch (Exception cce) {
			ExceptionHandler.handleWithDialog(cce, "Setting " + settingName + " is not long type !");
			return 0;
		}
	}

	/**
	 * A null value or a failed cast gives a single space character.
	 */
	public char getCharSettingValue(Plant plant, String settingName) {
		try {
			Character value = (Character) getSettingValue(plant, settingName);
			return value == null ? ' ' : value.charValue();
		} catch (Exception cce) {
			ExceptionHandler.handleWithDialog(cce, "Setting " + settingName + " is not char !");
			return ' ';
		}
	}

	/**
	 * No cast here, so a value of any type is returned through String.valueOf, and null becomes
	 * the empty string.
	 */
	public String getStringSettingValue(Plant plant, String settingName) {
		Object obj = getSettingValue(plant, settingName);
		return obj == null ? "" : String.valueOf(obj);
	}

	/**
	 * A null value becomes 0; a Double or another non-Float type fails the cast and gives 0 after
	 * a dialog.
	 */
	public float getFloatSettingValue(Plant plant, String settingName) {
		try {
			Float value = (Float) getSettingValue(plant, settingName);
			return value == null ? 0 : value.floatValue();
		} catch (Exception cce) {
			ExceptionHandler.handleWithDialog(cce, "Setting " + settingName + " is not float !");
			return 0;
		}
	}

	public Object getSettingValue(Plant plant, String settingName) {
		// Only the current session's plant is served from the local cache; any other plant, or a
		// missing session or business unit, is asked from the server on every call. The plant must
		// be non-null whenever the session has a business unit, or equals throws.
		if (session == null || session.getBusinessUnit() == null || !plant.equals(session.getBusinessUnit().getPlant())) {
			try {
				return getSystemSettingsAndModulesMgr().getSettingValue(plant, settingName);
			} catch (ServerArchipelException e) {
				ExceptionHandler.handle(e);
			}
		} else {
			return getSettingValue(settingName);
		}
		return null;
	}

	public Object getSettingValueNoMsg(Plant plant, String settingName) {
		// Other plants go through the same server lookup as getSettingValue(Plant, String); only
		// the current plant uses the silent cache read.
		if (session == null || session.getBusinessUnit() == null || !plant.equals(session.getBusinessUnit().getPlant())) {
			return getSettingValue(plant, settingName);
		}
		return getSettingValueNoMsg(settingName);
	}

	public boolean isSettingUsedAsDefaultNoMsg(Plant plant, String settingName) {

		try {
			// Other plants are checked on the server by id; the current plant is checked in the
			// local cache without messages.
			if (session == null || session.getBusinessUnit() == null || !plant.equals(session.getBusinessUnit().getPlant())) {
				return getSystemSettingsAndModulesMgr().isSettingUsedAsDefault(plant.getID(), settingName);
			}
			return isSettingUsedAsDefaultNoMsg(settingName);
		} catch (ServerArchipelException sae) {
			ExceptionHandler.handle(sae);
		}
		return false;
	}

	/**
	 * Needs a non-null session. Without a business unit the previous list, or null, stays in
	 * place, and server errors are reported while keeping the old list.
	 */
	public void setSystemSettingList() {
		if (session.getBusinessUnit() != null) {
			try {
				systemSettingsHTForPlant = getSystemSettingsAndModulesMgr().getSystemSettingsList(session.getBusinessUnit().getPlant());
			} catch (ServerArchipelException sae) {
				ExceptionHandler.handle(sae);
			}
		}
	}

	public boolean isSettingUsedAsDefaultNoMsg(String settingName) {

		try {
			if (systemSettingsHTForPlant == null) { // not yet initialized
				setSystemSettingList();
			}
			if (!systemSettingsHTForPlant.containsKey(settingName)) {
				return false;
			}
			SystemSettingMin ssMin = systemSettingsHTForPlant.get(settingName);
			if (ssMin == null) {
				return false;
			}
			return ssMin.isUsedAsDefault();
		} catch (Exception e) {
			// error getting value in array
		}
		return false;
	}

	public boolean isSettingUsedAsDefault(String settingName) {

		try {
			if (systemSettingsHTForPlant == null) { // not yet initialized
				setSystemSettingList();
			}
			if (systemSettingsHTForPlant.containsKey(settingName)) {
				SystemSettingMin ssMin = systemSettingsHTForPlant.get(settingName);
				if (ssMin != null) {
					return ssMin.isUsedAsDefault();
				}
			}
			ExceptionHandler.handleWithDialog(new Exception(EMPTY_STRING), "Error getting system setting " + settingName);
		} catch (Exception e) {
			ExceptionHandler.handleWithDialog(e, "Error getting system Setting " + settingName);
		}
		return false;
	}

	/**
	 * Sessionless lookup; server errors are reported and give null.
	 */
	public Workstation getExistingWorkstation(String description) {
		try {
			return getAuthenticationMgr(null).getExistingWorkstation(description);
		} catch (ServerArchipelException sae) {
			ExceptionHandler.handle(sae);
		}
		return null;
	}

	/**
	 * Return the business logic version contained into the MANIFEST of the jar
	 * 
	 */
	public String getBLVersion() {
		// Returns null in debug working mode, when the obvatia.bl package is not loaded, or when
		// its manifest has no specification version.
		String blVersion = null;
		if (!ExceptionHandler.isDebugWorkingMode()) {
			Package[] packages = Package.getPackages();
			for (int i = 0; i < packages.length; i++) {
				if ("obvatia.bl".equals(packages[i].getName())) {
					blVersion = packages[i].getSpecificationVersion();
					break;
				}
			}
		}
		return blVersion;
	}

	public int getReferenceYear() throws ServerArchipelException {
		// A non-positive answer from the server is not treated as cached, so it is requested again
		// on the next call.
		if (referenceYear > 0) {
			return referenceYear;
		}
		referenceYear = getDatabaseSettingsCache(null).getReferenceYear();
		return referenceYear;
	}

	public int getReferenceWeek() throws ServerArchipelException {
		if (referenceWeek > 0) {
			return referenceWeek;
		}
		referenceWeek = getDatabaseSettingsCache(null).getReferenceWeek();
		return referenceWeek;
	}

	/**
	 * Built once around an application access proxy; dialogInfo matters only on that first
	 * creation. resetProxyObjectsToNull drops it on every connect, so the next call builds a new
	 * one. A failure while building ends the process.
	 */
	public ApplicationAccessHelperMgr getApplicationAccessHelperMgr(DTODialogInfo dialogInfo) {
		try {
			if (applicationAccessHelperMgr == null) {
				applicationAccessHelperMgr = new ApplicationAccessHelperMgr(getApplicationAccessMgr(dialogInfo));
			}
			return applicationAccessHelperMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
			System.exit(0);
		}
		return null;
	}

	/**
	 * Get the company short name from Databasesettings
	 * 
	 * @return company short name
	 */
	public String getDatabaseCode() {
		// Delegates to the cached company short name.
		return getCompanyShortName();
	}

	/**
	 * Get the application server port
	 */
	public int getApplicationServerPort() {
		// Same value as getPortNumber: the port of the server last tried or connected.
		return portNumber;
	}

	/**
	 * Get information if the settlement is active for current client
	 */
	public boolean isSettlementActive() {
		// Reads the boolean setting for the current session's plant.
		return getBooleanSettingValue("SETTLEMENTACTIVE");
	}

	/**
	 * Set the current language used for menus
	 * 
	 */
	public void setCurrentLanguageForMenu(Language language) throws SessionLockedException {
		// The local change is pushed to the server, and the session it returns replaces the local
		// copy.
		session.setCurrentLanguageForMenu(language);
		syncUserSession();
	}

	private String getIPAddress() {
		try {
			// Address of the local host, sent with logins and session creation; if it cannot be
			// resolved, the literal fallback below is sent.
			return InetAddress.getLocalHost().getHostAddress();
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
		}
		return "localhost";
	}

	public String getModuleValue(ABSModules module) {
		// Without a current plant the empty string is returned; with no session the exception is
		// logged and the empty string returned.
		try {
			if (getCurrentPlant() == null) {
				return EMPTY_STRING;
			}
			return getModuleValueForPlant(getCurrentPlant().getCode(), module);
		} catch (Exception ex) {
			ExceptionHandler.handleWithLogOnly(ex, "");
			return EMPTY_STRING;
		}
	}

	public String getModuleValueForPlant(String plantCode, ABSModules module) {
		try {
			// An empty string stands for every absence: no module map, no map for this plant code,
			// or no value for this module.
			if (licenseModuleValuesPerPlant == null) {
				return EMPTY_STRING;
			}
			Map<String, String> licenseModuleValues = licenseModuleValuesPerPlant.get(plantCode);
			if (licenseModuleValues == null) {
				return EMPTY_STRING;
			}
			String val = licenseModuleValues.get(module.name());
			if (val == null) {
				val = EMPTY_STRING;
			}
			return val;
		} catch (Exception ex) {
			ExceptionHandler.handleWithLogOnly(ex, "");
			return EMPTY_STRING;
		}
	}

	/**
	 * A module counts as present whenever any value is stored for it, even an empty string.
	 * Looking up an unknown plant code also adds an empty map for it.
	 */
	public boolean hasModuleForPlant(String plantCode, ABSModules module) {
		try {
			if (licenseModuleValuesPerPlant == null) {
				return false;
			}
			String moduleValue = retrieveModuleValueFromPlant(module, plantCode);
			if (moduleValue == null) {
				return false;
			}
			return true;
		} catch (Exception ex) {
			ExceptionHandler.handleWithLogOnly(ex, "");
			return false;
		}
	}

	public boolean hasModule(ABSModules module) {
		try {
			if (getCurrentPlant() == null) {
				return false;
			}
			return hasModuleForPlant(getCurrentPlant().getCode(), module);
		} catch (Exception ex) {
			ExceptionHandler.handleWithLogOnly(ex, "");
			return false;
		}
	}

	private String retrieveModuleValueFromPlant(ABSModules module, String plantCode) {
		// Adds an empty module map for plant codes not seen yet, so later lookups for that plant
		// skip this step.
		Map<String, String> licenseModuleValues = licenseModuleValuesPerPlant.get(plantCode);
		if (licenseModuleValues == null) {
			licenseModuleValues = new HashMap<String, String>();
			licenseModuleValuesPerPlant.put(plantCode, licenseModuleValues);
		}
		return licenseModuleValues.get(module.name());
	}

	public boolean hasModuleAtLeastOnePlant(Set<String> plantCodes, ABSModules moduleCode) {
		return hasModuleAtLeastOnePlant(new ArrayList<>(plantCodes), moduleCode);
	}
	
	/**
	 * Stops at the first plant that has the module; an empty list gives false.
	 */
	public boolean hasModuleAtLeastOnePlant(List<String> plantCodes, ABSModules moduleCode) {
		boolean foundIt = false;
		for (String code : plantCodes) {
			foundIt = hasModuleForPlant(code, moduleCode);
			if (foundIt) {
				break;
			}
		}
		return foundIt;
	}

	public boolean hasModuleAtLeastOnePlant(ABSModules moduleCode) throws ServerArchipelException {
		// Uses every plant code known to the server, not only the current plant.
		List<String> plantCodes = getPlantMgr(null).getPlantCodesList();
		return hasModuleAtLeastOnePlant(plantCodes, moduleCode);
	}

	public Flag getAutoFlag(int autoFlagType) {
		Flag obj = null;
		try {
			// Server errors are reported and give null.
			obj = getApplicationAccessMgr(null).getAutoFlag(autoFlagType);
		} catch (ServerArchipelException sae) {
			ExceptionHandler.handle(sae);
		}
		return obj;
	}

	/**
	 * Get the company short name from the database settings cache
	 */
	public String getCompanyShortName() {
		// An empty name counts as not loaded, so it is fetched again on each call until a
		// non-empty one arrives.
		if (companyShortName == null || companyShortName.isEmpty()) {
			companyShortName = getDatabaseSettingsCache(null).getCompanyShortName();
		}
		return companyShortName;
	}

	/**
	 * Build the list of report server clusters
	 * 
	 * @throws ServerArchipelException
	 */
	public Map<Long, ReportServerCluster> buildListOfReportServers() throws ServerArchipelException {
		// Sessionless proxy, so it works before login.
		return getReportServerClusterProvider(null).buildListOfReportServers();
	}

	public int getServerSelfTestStatus() {
		return getAppServerMgr(null).getServerSelfTestStatus();
	}

	/**
	 * 
	 * When this method is called, it gets the file from the Application Server
	 * using a RemoteInputStream.
	 */
	public void getFile(String remotefileName, String localFileName) throws Exception {
		/*
		 * Get the RemoteInputStream, from which we can retrieve the file
		 * contents.
		 */
		RemoteInputStream rim = null;
		// Streams the remote file into the local file in 4096-byte chunks. The nested finally
		// closes the output stream even if closing the input stream throws. The remote stream is
		// then closed separately, and its close errors are ignored. Only IOException is logged
		// here; other exceptions pass through unlogged.
		InputStream istream = null;
		OutputStream os = null;
		try {
			rim = getRemoteFileManager(null).getFile(remotefileName);
			istream = RemoteInputStreamClient.wrap(rim);
			os = new FileOutputStream(localFileName);

			byte[] bytes = new byte[4096];
			int count;
			while ((count = istream.read(bytes)) != -1) {
				os.write(bytes, 0, count);
			}
		} catch (IOException ioe) {
			LOGGER.error("", ioe);
			throw ioe;
		} finally {
			try {
				if (istream != null) {
					istream.close();
				}
			} finally {
				if (os != null) {
					os.close();
				}
			}
			try {
				if (rim != null) {
					rim.close(true);
				}
			} catch (IOException e) {

			}

		}

	}

	public String getStationNumber() {
		return stationNumber;
	}

	public int getPortClient() {
		return portClient;
	}

	public ArrayList<ServerConfiguration> getAvailableServers() {
		return availableServers;
	}

	private void syncUserSession() throws SessionLockedException {
		// The server returns the updated session, which replaces the local one;
		// SessionLockedException passes to the caller.
		session = getHelperMgr(null).updateUserSession(session);
	}

	private IRemoteBridgeProxyLogger retrieveLogger() {
		// Tries the first logger class and falls back to the second when it is absent. Either must
		// offer a static getInstance. Any reflective failure leaves the result null, and proxies
		// then receive a null logger.
		IRemoteBridgeProxyLogger logger = null;
		try {
			Class<?> c = null;
			try {
				c = Class.forName("obvatia.proxy.log.RemoteBridgeProxyLogger");
			} catch (ClassNotFoundException e1) {
				c = Class.forName("obvatia.statistics.MethodExecutorLogger");
			}
			Method method = c.getMethod("getInstance");
			logger = (IRemoteBridgeProxyLogger) method.invoke(null);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException | ClassNotFoundException e) {
			// do nothing
		}
		return logger;
	}
	
	public Locale getCustomerLocale() {
		// Fetched once from the sessionless settings cache; a null answer is requested again next
		// time.
		if (customerLocale != null) {
			return customerLocale;
		}
		customerLocale = getDatabaseSettingsCache(null).getCustomerLocale();
		return customerLocale;
	}

	public String getLocalSessionUUID() {
		return localSessionUUID;
	}

	public boolean isTouchScreen() {
		return touchScreen;
	}

	public void setTouchScreen(boolean touchScreen) {
		this.touchScreen = touchScreen;
	}
	
	public List<Menu> retrieveCachedDialogs(long userGroupId, long plantId) {
		// An unknown user group gives a new empty list, but a known group with no entry for the
		// plant gives null.
		if (cachedMenus.get(userGroupId) != null) {
			return cachedMenus.get(userGroupId).get(plantId);
		}
		return new ArrayList<>();
	}

	public void storeCachedDialogs(long userGroupId, long plantId, List<Menu> menus) {
		// Creates the per-group map on first store; a later store for the same group and plant
		// replaces the list.
		cachedMenus.computeIfAbsent(userGroupId, id -> new HashMap<>()).put(plantId, menus);
	}
	
	public String getGoogleApiKey() {
		// Kept only once non-null, so a null answer leads to another request next time.
		if (googleApiKey == null) {
			googleApiKey = getConfigurationMgr(null).getClientGoogleApiKey();
		}
		return googleApiKey;
	}

	/**
	 * Creates a proxy for the given invoker and session
	 * @param proxiedClass
	 * @param invoker
	 * @param sessionUUID
	 * @param dialogInfo
	 */
	public static <T> T createProxy(Class<T> proxiedClass, IRemoteBridgeClientInvoker invoker, String sessionUUID, DTODialogInfo dialogInfo) {
		// Static factory for other invokers: the caller supplies the invoker and session UUID, and
		// the access details are always built with the client flag false.
		return ABSSystemUtils.getProxy(proxiedClass, invoker, sessionUUID, remoteBridgeProxyLogger, new DialogsAccessRightsDetails(dialogsAccessRightsDetails.getOpenedReadOnlyDialogs(), dialogInfo, false));
	}
	
	private <T> T getProxy(Class<T> proxiedClass, DTODialogInfo dialogInfo) {
		// Session-bound proxy that goes through this object's invoke; it receives the session UUID
		// current when this method is called.
		return ABSSystemUtils.getProxy(proxiedClass, this, localSessionUUID, remoteBridgeProxyLogger, new DialogsAccessRightsDetails(dialogsAccessRightsDetails.getOpenedReadOnlyDialogs(), dialogInfo, fromClient));
	}
	
	private <T> T getProxyWithoutSession(Class<T> proxiedClass, DTODialogInfo dialogInfo) {
		// Null session UUID, for services needed before login such as authentication, settings and
		// server information.
		return ABSSystemUtils.getProxy(proxiedClass, this, null, remoteBridgeProxyLogger, new DialogsAccessRightsDetails(dialogsAccessRightsDetails.getOpenedReadOnlyDialogs(), dialogInfo, fromClient));
	}

	public IPlantMgr getPlantMgr(DTODialogInfo dialogInfo) {
		return getProxy(IPlantMgr.class, dialogInfo);
	}
	
	public ICustomerMgr getCustomerMgr(DTODialogInfo dialogInfo) {
		return getProxy(ICustomerMgr.class, dialogInfo);
	}

	public IMessageMgr getMessageMgr(DTODialogInfo dialogInfo) {
		return getProxy(IMessageMgr.class, dialogInfo);
	}
	
	public IMobileApplicationAccessMgr getMobileApplicationAccessMgr(DTODialogInfo dialogInfo) {
		return getProxy(IMobileApplicationAccessMgr.class, dialogInfo);
	}
	
	public IProductMgr getProductMgr(DTODialogInfo dialogInfo) {
		return getProxy(IProductMgr.class, dialogInfo);
	}

	public IDeliveryMgr getDeliveryMgr(DTODialogInfo dialogInfo) {
		return getProxy(IDeliveryMgr.class, dialogInfo);
	}
	
	public IHelperMgr getHelperMgr(DTODialogInfo dialogInfo) {
		return getProxy(IHelperMgr.class, dialogInfo);
	}
	
	public IWebservicesMgr getWebservicesMgr(DTODialogInfo dialogInfo) {
		return getProxy(IWebservicesMgr.class, dialogInfo);
	}
	
	public ISelectionCriteriaMgr getSelectionCriteriaMgr(DTODialogInfo dialogInfo) {
		return getProxy(ISelectionCriteriaMgr.class, dialogInfo);
	}

	public IConfigurationMgr getConfigurationMgr(DTODialogInfo dialogInfo) {
		return getProxy(IConfigurationMgr.class, dialogInfo);
	}
	
	public ConfigurationMgrHelper getConfigurationMgrHelper(DTODialogInfo dialogInfo) {
		return new ConfigurationMgrHelper(getConfigurationMgr(dialogInfo));
	}

	public IContractMgr getContractMgr(DTODialogInfo dialogInfo) {
		return getProxy(IContractMgr.class, dialogInfo);
	}
	
	public IStockCountingMgr getStockCountingMgr(DTODialogInfo dialogInfo) {
		return getProxy(IStockCountingMgr.class, dialogInfo);
	}
	
	public IGarmentMgr getGarmentMgr(DTODialogInfo dialogInfo) {
		return getProxy(IGarmentMgr.class, dialogInfo);
	}
	
	public IDatabasePacksCallerMgr getDatabasePacksCallerMgr(DTODialogInfo dialogInfo) {
		return getProxy(IDatabasePacksCallerMgr.class, dialogInfo);
	}
	
	public IBillingMgr getBillingMgr(DTODialogInfo dialogInfo) {
		return getProxy(IBillingMgr.class, dialogInfo);
	}
	
	public IGarmentDispenserMgr getGarmentDispenserMgr(DTODialogInfo dialogInfo) {
		return getProxy(IGarmentDispenserMgr.class, dialogInfo);
	}

	public IScanMgr getScanMgr(DTODialogInfo dialogInfo) {
		return getProxy(IScanMgr.class, dialogInfo);
	}
	
	public IApplicationAccessMgr getApplicationAccessMgr(DTODialogInfo dialogInfo) {
		return getProxy(IApplicationAccessMgr.class, dialogInfo);
	}
	
	public IWebPortalMgr getWebPortalMgr(DTODialogInfo dialogInfo) {
		return getProxy(IWebPortalMgr.class, dialogInfo);
	}
	
	public IPWBMgr getPWBMgr(DTODialogInfo dialogInfo) {
		return getProxy(IPWBMgr.class, dialogInfo);
	}
	
	public IUhfMgr getUhfMgrWihtoutSession(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IUhfMgr.class, dialogInfo);
	}
	
	public IUhfMonitorMgr getUhfMonitorMgr(DTODialogInfo dialogInfo) {
		return getProxy(IUhfMonitorMgr.class, dialogInfo);
	}
	
	public IStockRoomMgr getStockRoomMgr(DTODialogInfo dialogInfo) {
		return getProxy(IStockRoomMgr.class, dialogInfo);
	}
	
	public IReturnToStockMgr getReturnToStockMgr(DTODialogInfo dialogInfo) {
		return getProxy(IReturnToStockMgr.class, dialogInfo);
	}
	
	public IEmailMgr getEmailMgr(DTODialogInfo dialogInfo) {
		return getProxy(IEmailMgr.class, dialogInfo);
	}
	
	public ICallbackManager getCallbackManager(DTODialogInfo dialogInfo) {
		// Clearing the flag makes the next disconnect failure trigger a new reconnect.
		clientReconnected = false;
		return getProxy(ICallbackManager.class, dialogInfo);
	}

	public IOrsMgr getOrsMgr(DTODialogInfo dialogInfo) {
		return getProxy(IOrsMgr.class, dialogInfo);
	}

	public IAppServerInfoProvider getReportServerClusterProvider(DTODialogInfo dialogInfo) {
		// Sessionless, like the other server-infrastructure getters below.
		return getProxyWithoutSession(IAppServerInfoProvider.class, dialogInfo);
	}

	public IServerVersionCheckMgr getServerVersionCheckMgr(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IServerVersionCheckMgr.class, dialogInfo);
	}

	public IServerLoadBalancer getServerLoadBalancer(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IServerLoadBalancer.class, dialogInfo);
	}

	public IDatabaseSettingsCache getDatabaseSettingsCache(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IDatabaseSettingsCache.class, dialogInfo);
	}

	public ISystemSettingsAndModulesMgr getSystemSettingsAndModulesMgr() {
		return getProxyWithoutSession(ISystemSettingsAndModulesMgr.class, null);
	}

	public IAppServer getAppServer(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IAppServer.class, dialogInfo);
	}

	public IAppServerSoundConfig getAppServerSoundConfig(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IAppServerSoundConfig.class, dialogInfo);
	}

	public IAppServerCache getAppServerCache() {
		return getProxyWithoutSession(IAppServerCache.class, null);
	}

	public IAuthenticationMgr getAuthenticationMgr(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IAuthenticationMgr.class, dialogInfo);
	}

	public ISessionlessApplicationAccessMgr getSessionlessApplicationAccessMgr(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(ISessionlessApplicationAccessMgr.class, dialogInfo);
	}

	public IAppServerMgr getAppServerMgr(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IAppServerMgr.class, dialogInfo);
	}

	public IDiagnosticsManager getDiagnosticsManager() {
		return getProxyWithoutSession(IDiagnosticsManager.class, null);
	}
	
	public IRemoteFileManager getRemoteFileManager(DTODialogInfo dialogInfo) {
		return getProxyWithoutSession(IRemoteFileManager.class, dialogInfo);
	}
	
	public IBillingMethod6Mgr getBillingMethod6Mgr(DTODialogInfo dialogInfo) {
		return getProxy(IBillingMethod6Mgr.class, dialogInfo);
	}
	
	public IContainerBillingMgr getContainerBillingMgr(DTODialogInfo dialogInfo) {
		return getProxy(IContainerBillingMgr.class, dialogInfo);
	}
	
	public IServiceEventMgr getServiceEventMgr(DTODialogInfo dialogInfo) {
		return getProxy(IServiceEventMgr.class, dialogInfo);
	}

	public IContactMgr getContactMgr(DTODialogInfo dialogInfo) {
		return getProxy(IContactMgr.class, dialogInfo);
	}
	
	public IAutomaticRouteDocumentsGenerationMgr getAutomaticRouteDocumentsGenerationMgr(DTODialogInfo dialogInfo) {
		return getProxy(IAutomaticRouteDocumentsGenerationMgr.class, dialogInfo);
	}
	
	public IIssueWorkOrdersInBatchMgr getIssueWorkOrdersInBatchMgr(DTODialogInfo dialogInfo) {
		return getProxy(IIssueWorkOrdersInBatchMgr.class, dialogInfo);
	}
	
	public IEnhancedCleanroomMgr getEnhancedCleanroomMgr(DTODialogInfo dialogInfo) {
		return getProxy(IEnhancedCleanroomMgr.class, dialogInfo);
	}
	
	public IRevenuePriceBandMgr getRevenuePriceBandMgr(DTODialogInfo dialogInfo) {
		return getProxy(IRevenuePriceBandMgr.class, dialogInfo);
	}
	
	public ILaundryBagMgr getLaundryBagMgr(DTODialogInfo dialogInfo) {
		return getProxy(ILaundryBagMgr.class, dialogInfo);
	}
	
	public static DialogsAccessRightsDetails getDialogsAccessRightsDetails() {
		// Returns the shared instance itself, so changes made through it affect proxies created
		// later.
		return dialogsAccessRightsDetails;
	}
	
	public static void addReadOnlyDialog(String dialogCode) {
		// Duplicates are allowed; remove takes out one occurrence per call.
		dialogsAccessRightsDetails.getOpenedReadOnlyDialogs().add(dialogCode);
	}
	
	public static void removeReadOnlyDialog(String dialogCode) {
		dialogsAccessRightsDetails.getOpenedReadOnlyDialogs().remove(dialogCode);
	}
	
	public static void removeAllReadOnlyDialogs() {
		// Swaps in a fresh empty list rather than clearing the current one.
		dialogsAccessRightsDetails.setOpenedReadOnlyDialogs(new ArrayList<>());
	}

	public ICleanroomMgr getCleanroomMgr(DTODialogInfo dialogInfo) {
		return getProxy(ICleanroomMgr.class, dialogInfo);
	}

	/**
	 * Static flag shared by all instances; proxies take its value when created.
	 */
	public static boolean isFromClient() {
		return fromClient;
	}

	public static void setFromClient(boolean fromClient) {
		ProxyAppServer.fromClient = fromClient;
	}

	public void setLogClientCalls(boolean logClientCalls) {
		this.logClientCalls = logClientCalls;
	}
	
}
