package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import obvatia.bl.customer.Language;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;

import org.junit.jupiter.api.Test;

class SessionTest extends StandIn.LoggedIn {

	@Test
	void sessionDetailsComeFromTheServer() throws Exception {
		assertEquals("admin", proxy.getSysUserProfile().getName());
		assertEquals("admin", proxy.getUserName());
		assertEquals("WS-1", proxy.getStationNumber());
		assertEquals(4000, proxy.getPortClient());
		assertEquals(standIn.port, proxy.getApplicationServerPort());
		assertEquals("127.0.0.1", proxy.getServerName());
		assertEquals(standIn.configuration().toString(), proxy.getAvailableServers().get(0).toString());

		proxy.setStationName("WS-RENAMED");
		assertEquals("WS-RENAMED", proxy.getStationNumber());
		assertEquals(proxy.getWorkstationID(), proxy.getExistingWorkstation("WS-RENAMED").getID());
		assertNull(proxy.getExistingWorkstation("WS-UNKNOWN"));

		proxy.refreshCachedSysUserProfile();
		assertEquals(proxy.getCurrentSysUserID(), proxy.getSysUserProfile().getID());
		assertEquals(proxy.getLocalSessionUUID(), standIn.server.getLastInvocation("IApplicationAccessMgr.genericLoad").getSessionUUID());
	}

	@Test
	void businessUnitAndLanguagesAreSyncedAndTheSettingsFollowThePlant() throws Exception {
		proxy.setCurrentLanguage(new Language(3));
		proxy.setCurrentLanguageForMenu(new Language(4));
		proxy.setCurrentBusinessUnit(new BusinessUnit(200, new Plant(20, "P02")));

		assertEquals(200, proxy.getCurrentBusinessUnit().getID());
		assertEquals("P02", proxy.getCurrentPlant().getCode());
		assertEquals(80, proxy.getIntegerSettingValue("MAXCLIENTS"));
		assertEquals("Brother office", proxy.getSettingValue("LABELPRINTER"));
	}

	@Test
	void userNamesAreCachedUntilReset() {
		assertEquals("anna", proxy.getSysUserName(2));
		assertNull(proxy.getSysUserName(99));
		RemoteInvocation load = standIn.server.getLastInvocation("IAppServerCache.getAllSysUsersInfo");
		assertEquals("admin", proxy.getSysUserName(1));
		assertSame(load, standIn.server.getLastInvocation("IAppServerCache.getAllSysUsersInfo"));

		proxy.resetSysUsersCache();
		assertEquals("admin", proxy.getSysUserName(1));
		assertNotSame(load, standIn.server.getLastInvocation("IAppServerCache.getAllSysUsersInfo"));
	}
}
