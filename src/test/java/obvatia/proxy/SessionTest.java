package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.customer.Language;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;

import org.junit.jupiter.api.Test;

class SessionTest extends StandIn.LoggedIn {

	@Test
	void sessionDetailsComeFromTheServer() throws Exception {
		assertEquals("admin", proxy.getSysUserProfile().getName());

		proxy.setStationName("WS-RENAMED");
		assertEquals("WS-RENAMED", proxy.getStationNumber());
		assertEquals(proxy.getWorkstationID(), proxy.getExistingWorkstation("WS-RENAMED").getID());
		assertNull(proxy.getExistingWorkstation("WS-UNKNOWN"));

		SysUserProfile cached = proxy.getSysUserProfile();
		// The refresh replaces the cached profile with a new object loaded through genericLoad,
		// and that load carries the current session.
		proxy.refreshCachedSysUserProfile();
		assertNotSame(cached, proxy.getSysUserProfile());
		assertEquals(proxy.getCurrentSysUserID(), proxy.getSysUserProfile().getID());
		assertEquals(proxy.getLocalSessionUUID(), standIn.server.getLastInvocation("IApplicationAccessMgr.genericLoad").getSessionUUID());
	}

	@Test
	void businessUnitAndLanguagesAreSyncedAndTheSettingsFollowThePlant() throws Exception {
		proxy.setCurrentLanguage(new Language(3));
		assertEquals(3, standIn.sentSession().getCurrentLanguage().getID());
		proxy.setCurrentLanguageForMenu(new Language(4));
		assertEquals(4, standIn.sentSession().getCurrentLanguageForMenu().getID());
		// Each setter pushes the whole session, so the session sent after the business-unit change
		// still holds language 3 from the earlier call.
		proxy.setCurrentBusinessUnit(new BusinessUnit(200, new Plant(20, "P02")));
		assertEquals(200, standIn.sentSession().getBusinessUnit().getID());
		assertEquals(3, standIn.sentSession().getCurrentLanguage().getID());

		assertEquals(200, proxy.getCurrentBusinessUnit().getID());
		assertEquals("P02", proxy.getCurrentPlant().getCode());
		// With business unit 200 the current plant is P02, so the settings are those of P02: 80
		// clients instead of the login plant's 250.
		assertEquals(80, proxy.getIntegerSettingValue("MAXCLIENTS"));
		assertEquals("Brother office", proxy.getSettingValue("LABELPRINTER"));
	}

	@Test
	void userNamesAreCachedUntilReset() {
		assertEquals("anna", proxy.getSysUserName(2));
		assertNull(proxy.getSysUserName(99));
		// The load that the two lookups above made is remembered, so the test can tell whether a
		// later lookup loads again.
		RemoteInvocation load = standIn.server.getLastInvocation("IAppServerCache.getAllSysUsersInfo");
		assertEquals("admin", proxy.getSysUserName(1));
		// The lookup of id 1 is served from the cache: the last recorded load is still the same
		// invocation object.
		assertSame(load, standIn.server.getLastInvocation("IAppServerCache.getAllSysUsersInfo"));

		// After the reset, the next lookup loads all users again and records a new invocation.
		proxy.resetSysUsersCache();
		assertEquals("admin", proxy.getSysUserName(1));
		assertNotSame(load, standIn.server.getLastInvocation("IAppServerCache.getAllSysUsersInfo"));
	}
}
