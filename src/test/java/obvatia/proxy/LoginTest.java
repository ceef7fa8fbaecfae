/*
 * Tests ProxyAppServer's login paths against a StandIn server: plain, web and two-factor login,
 * and session creation from a profile. It also checks when the password is sent encrypted, and how
 * logout and shutdown end the server-side session.
 */
package obvatia.proxy;

import static obvatia.proxy.StandIn.servers;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.bl.ABSModules;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.ldap.LDAPSettings;
import obvatia.exceptions.InvalidLicenseException;
import obvatia.exceptions.InvalidSysUserException;
import obvatia.ldap.LDAPInfo;
import obvatia.util.ABSCripto;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoginTest {

	private StandIn standIn;
	private ProxyAppServer proxy;

	@BeforeEach
	void connect() throws Exception {
		standIn = new StandIn();
		proxy = new ProxyAppServer(servers(standIn.configuration()));
	}

	@AfterEach
	void shutDown() throws Exception {
		// LDAP settings live in the LDAPInfo singleton and some tests change them, so they are
		// reset before the next test.
		LDAPInfo.getInstance().setLdapSettings(null);
		standIn.close();
	}

	/**
	 * The second argument of the last login call the server recorded, the password as it was sent.
	 */
	private Object sentPassword() {
		return standIn.server.getLastInvocation("IAuthenticationMgr.login").getArguments()[1];
	}

	@Test
	void loginLoadsSessionSettingsAndModules() throws Exception {
		proxy.login("admin", "admin123", false, "WS-1", 4000, false, false);
		assertTrue(standIn.server.holdsSession(proxy.getLocalSessionUUID()));
		assertEquals(1, proxy.getCurrentSysUserID());
		assertEquals("P01", proxy.getCurrentPlant().getCode());
		assertEquals(250, proxy.getIntegerSettingValue("MAXCLIENTS"));
		assertTrue(proxy.hasModule(ABSModules.LDAP));

		// After logout a second user logs in on the same proxy through the ten-argument overload.
		proxy.logout();
		proxy.login("anna", "anna456", false, "WS-2", 4000, false, false, false, 10, false);
		assertEquals(2, proxy.getCurrentSysUserID());
		assertEquals("P01", proxy.getCurrentPlant().getCode());
	}

	@Test
	void passwordIsEncryptedForLoginTypeOneOnlyAndAWrongOneIsRefused() throws Exception {
		proxy.login("admin", "admin123", false, "WS-1", 4000, false, false, false);
		// The test builds its own expected text; with a fixed key in ECB mode the same password
		// always encrypts to the same text, so it can match what login sent.
		ABSCripto.initCipherForPWD();
		assertEquals(ABSCripto.encryptPassword("admin123"), sentPassword());

		// LDAP settings built with 2 give a login type other than one, so the password must go
		// unencrypted.
		LDAPInfo.getInstance().setLdapSettings(new LDAPSettings(2));
		proxy.login("admin", "admin123", false, "WS-1", 4000, false, false);
		assertEquals("admin123", sentPassword());

		// The server refuses a wrong password with InvalidSysUserException.
		assertThrows(InvalidSysUserException.class, () -> proxy.login("admin", "wrong", false, "WS-1", 4000, false, false));
	}

	@Test
	void webLoginSendsThePasswordEncrypted() throws Exception {
		// Web login encrypts even under settings where desktop login sends the password plain.
		LDAPInfo.getInstance().setLdapSettings(new LDAPSettings(2));
		proxy.loginABSWeb("anna", "anna456", false, "WEB", 4000);
		assertEquals(ABSCripto.encryptPassword("anna456"), sentPassword());
		// At web login anna's current plant is P02, while her desktop login in the first test gave
		// P01.
		assertEquals("P02", proxy.getCurrentPlant().getCode());
		assertTrue(proxy.hasModule(ABSModules.USER_GROUP_DIALOG_ACCESS));
		assertTrue(standIn.server.holdsSession(proxy.getLocalSessionUUID()));
	}

	@Test
	void twoFactorLoginStopsAtTheLicenceAndSessionsComeFromAProfile() throws Exception {
		// Two-factor login fails at its first step with InvalidLicenseException for this server.
		assertThrows(InvalidLicenseException.class, () -> proxy.loginWithTFAStep1("admin", "admin123", false, "WS-1", 4000, false, false, -1, false));

		proxy.login("admin", "admin123", false, "WS-1", 4000, false, false);
		SysUserProfile profile = proxy.getSysUserProfile();
		String firstSession = proxy.getLocalSessionUUID();
		// createUserSession sends three arguments when its flag is false and four when it is true,
		// and the first call replaces the local session UUID.
		proxy.createUserSession(profile, 4000, false);
		assertEquals(3, createUserSessionArguments());
		assertNotEquals(firstSession, proxy.getLocalSessionUUID());
		proxy.createUserSession(profile, 4000, true);
		assertEquals(4, createUserSessionArguments());
		assertEquals(1, proxy.getCurrentSysUserID());
		assertEquals(profile.getLastLoginWorkStation().getID(), proxy.getWorkstationID());
		assertTrue(standIn.server.holdsSession(proxy.getLocalSessionUUID()));
	}

	private int createUserSessionArguments() {
		return standIn.server.getLastInvocation("IAuthenticationMgr.createUserSession").getArguments().length;
	}

	@Test
	void logoutAndShutdownEndTheSession() throws Exception {
		proxy.login("admin", "admin123", false, "WS-1", 4000, false, false);
		String session = proxy.getLocalSessionUUID();
		proxy.logoutAndUpdateUserTimestamp();
		assertFalse(standIn.server.holdsSession(session));
		assertNull(proxy.getLocalSessionUUID());
		assertTrue(standIn.server.getLogoutTimes().containsKey(1L));

		// Cleared so the next check proves that shutdown itself recorded the logout time.
		standIn.server.getLogoutTimes().clear();
		proxy.login("admin", "admin123", false, "WS-1", 4000, false, false);
		session = proxy.getLocalSessionUUID();
		// Static shutdown ends the session on the server, records the logout and drops the
		// instance, so getInstance then throws NullPointerException.
		ProxyAppServer.shutdownWhenSystemUserAction();
		assertFalse(standIn.server.holdsSession(session));
		assertTrue(standIn.server.getLogoutTimes().containsKey(1L));
		assertThrows(NullPointerException.class, ProxyAppServer::getInstance);

		// A new proxy can then be built, and getInstance returns it.
		new ProxyAppServer(servers(standIn.configuration())).login("anna", "anna456", false, "WS-2", 4000, false, false);
		assertEquals("anna", ProxyAppServer.getInstance().getUserName());
	}
}
