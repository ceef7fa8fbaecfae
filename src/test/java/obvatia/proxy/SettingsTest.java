package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.bl.ABSModules;
import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.bl.applicationaccess.SystemSettingMin;
import obvatia.bl.plant.Plant;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ExceptionHandler;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SettingsTest extends StandIn.LoggedIn {

	private static final Plant P02 = new Plant(20, "P02");

	@Test
	void statusAndStayIdsAndTheMessageForUnknownOnes() throws Exception {
		assertEquals(3001, proxy.getStatusID("WORKORDER", "NEW", Locale.ENGLISH));
		assertEquals(4101, proxy.getStayID(2, 10, Locale.ENGLISH));

		// An unknown status code or stay type gives a ServerArchipelException whose message names
		// the type and the code or number.
		assertEquals("Status type WORKORDER with code LOST is not defined.",
				assertThrows(ServerArchipelException.class, () -> proxy.getStatusID("WORKORDER", "LOST", Locale.ENGLISH)).getMessage());
		assertEquals("Stay type 9 with number 10 is not defined.", assertThrows(ServerArchipelException.class, () -> proxy.getStayID(9, 10, Locale.ENGLISH)).getMessage());
	}

	@Test
	void settingsOfEachTypeFromTheCacheAndTheServer() {
		assertTrue(proxy.getBooleanSettingValue("SETTLEMENTACTIVE"));
		assertTrue(proxy.isSettlementActive());
		assertEquals(250, proxy.getIntegerSettingValue("MAXCLIENTS"));
		assertEquals(5_000_000_000L, proxy.getLongSettingValue("MAXWEIGHTGRAMS"));
		assertEquals(';', proxy.getCharSettingValue("CSVSEPARATOR"));
		assertEquals("Zebra hall 1", proxy.getStringSettingValue("LABELPRINTER"));
		assertEquals(1.25f, proxy.getFloatSettingValue("PRICEFACTOR"));
		assertTrue(proxy.isSettingUsedAsDefault("MAXCLIENTS"));
		assertFalse(proxy.isSettingUsedAsDefaultNoMsg("PRICEFACTOR"));
		// An unknown setting name gives null from both the silent getter and the normal one.
		assertNull(proxy.getSettingValueNoMsg("UNKNOWN"));
		assertNull(proxy.getSettingValue("UNKNOWN"));

		// The client-cache update for the current plant replaces MAXCLIENTS, 250, with 300.
		proxy.updateOneSSForCurrentPlantInClientCache(new SystemSetting("MAXCLIENTS", "int", "300", false));
		assertEquals(300, proxy.getSettingValueNoMsg(proxy.getCurrentPlant(), "MAXCLIENTS"));
		// The tooltip-export override takes effect at once: PRICEFACTOR reads 2.5 instead of 1.25.
		proxy.toolTipsExportUpdateSysSetting("PRICEFACTOR", new SystemSettingMin(ExceptionHandler.getErrorLog(),
				new SystemSetting("PRICEFACTOR", "float", "2.5", true)));
		assertEquals(2.5f, proxy.getFloatSettingValue("PRICEFACTOR"));
		// After the reset MAXCLIENTS reads 250 again, so the earlier cache update is undone as
		// well; PRICEFACTOR reads 1.25 once setSystemSettingList has run.
		proxy.toolTipExportResetSysSettings();
		assertEquals(250, proxy.getIntegerSettingValue("MAXCLIENTS"));
		proxy.setSystemSettingList();
		assertEquals(1.25f, proxy.getFloatSettingValue("PRICEFACTOR"));
	}

	@Test
	void anotherPlantsSettingIsReadFromTheServer() {
		// For a plant other than the current one the value comes from the server, and the Plant
		// argument the server received carries code P02.
		assertEquals(80, proxy.getIntegerSettingValue(P02, "MAXCLIENTS"));
		assertEquals(P02.getCode(), ((Plant) standIn.server.getLastInvocation("ISystemSettingsAndModulesMgr.getSettingValue").getArguments()[0]).getCode());
		assertEquals("Brother office", proxy.getSettingValueNoMsg(P02, "LABELPRINTER"));
		assertTrue(proxy.isSettingUsedAsDefaultNoMsg(P02, "PRINTLABELS"));
		// The used-as-default check for P02 also goes to the server, since it leaves a recorded
		// invocation.
		assertNotNull(standIn.server.getLastInvocation("ISystemSettingsAndModulesMgr.isSettingUsedAsDefault"));
	}

	@Test
	void aTypedGetterOnAValueOfAnotherTypeGivesItsDefault() {
		// A typed getter asked for a value of another type gives that type's default (0, false or
		// a space), while the string getter converts the integer: 250 becomes "250".
		assertEquals(0, proxy.getIntegerSettingValue("SETTLEMENTACTIVE"));
		assertFalse(proxy.getBooleanSettingValue("MAXCLIENTS"));
		assertEquals(' ', proxy.getCharSettingValue("LABELPRINTER"));
		assertEquals("250", proxy.getStringSettingValue("MAXCLIENTS"));
	}

	@Test
	void licenceModulesPerPlant() throws Exception {
		// Module values are kept per plant: FULL for the login plant, READ for P02.
		assertEquals("FULL", proxy.getModuleValue(ABSModules.USER_GROUP_DIALOG_ACCESS));
		assertEquals("READ", proxy.getModuleValueForPlant("P02", ABSModules.USER_GROUP_DIALOG_ACCESS));
		// A check over several plants is true as soon as any one of them has the module: LDAP is
		// present for the login plant, but neither P02 nor P99 has it.
		assertTrue(proxy.hasModuleAtLeastOnePlant(ABSModules.LDAP));
		assertTrue(proxy.hasModuleAtLeastOnePlant(Set.of("P02"), ABSModules.USER_GROUP_DIALOG_ACCESS));
		assertFalse(proxy.hasModuleAtLeastOnePlant(List.of("P02", "P99"), ABSModules.LDAP));
	}

	@Test
	void aModuleWithAnEmptyValueIsPresentAndAMissingOneIsNot() {
		// An empty value still counts as present for the login plant; for P02, where LDAP is
		// missing, the value also reads as empty, but hasModuleForPlant gives false.
		assertEquals("", proxy.getModuleValue(ABSModules.LDAP));
		assertTrue(proxy.hasModule(ABSModules.LDAP));
		assertEquals("", proxy.getModuleValueForPlant("P02", ABSModules.LDAP));
		assertFalse(proxy.hasModuleForPlant("P02", ABSModules.LDAP));
	}

	@Test
	void serverAndDatabaseSettings() throws Exception {
		assertTrue(proxy.isScansExtraloggingEnabled());
		assertEquals("OBV", proxy.getCompanyShortName());
		assertEquals("OBV", proxy.getDatabaseCode());
		assertEquals(2026, proxy.getReferenceYear());
		assertEquals(51, proxy.getReferenceWeek());
		assertEquals(Locale.forLanguageTag("nl-BE"), proxy.getCustomerLocale());
		assertEquals("stand-in-google-api-key", proxy.getGoogleApiKey());
		assertEquals(0, proxy.getServerSelfTestStatus());
		// The report-server ids are those of the comma-separated reportServerClusters entry, 1 and
		// 2.
		assertEquals(Set.of(1L, 2L), proxy.buildListOfReportServers().keySet());
		assertEquals(501, proxy.getAutoFlag(1).getID());
		// A flag type with no autoFlag entry in the data gives null.
		assertNull(proxy.getAutoFlag(7));
	}
}
