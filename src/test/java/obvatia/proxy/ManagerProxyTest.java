package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.bl.plant.IPlantMgr;
import obvatia.callback.CallbackObject;
import obvatia.exceptions.ServerArchipelException;

import java.io.StringWriter;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ManagerProxyTest extends StandIn.LoggedIn {

	@AfterEach
	void resetClientState() {
		ProxyAppServer.removeAllReadOnlyDialogs();
		ProxyAppServer.setFromClient(false);
	}

	@Test
	void managerCallsCarryTheSessionAndGiveBackTheServersAnswer() throws Exception {
		assertEquals(List.of("P01", "P02"), proxy.getPlantMgr(null).getPlantCodesList());
		assertEquals(proxy.getLocalSessionUUID(), standIn.server.getLastInvocation("IPlantMgr.getPlantCodesList").getSessionUUID());
		assertTrue(proxy.getAppServerMgr(null).isApplicationServerStarted());
		assertNull(standIn.server.getLastInvocation("IAppServerMgr.isApplicationServerStarted").getSessionUUID());

		// A proxy built through createProxy with these two null arguments reaches the same
		// manager, but its invocation carries no session id, unlike the one from getPlantMgr.
		assertEquals(List.of("P01", "P02"), ProxyAppServer.createProxy(IPlantMgr.class, proxy, null, null).getPlantCodesList());
		assertNull(standIn.server.getLastInvocation("IPlantMgr.getPlantCodesList").getSessionUUID());

		// Two requests give back the same proxy instance, so this manager's proxy is kept and
		// reused.
		assertSame(proxy.getApplicationAccessHelperMgr(null), proxy.getApplicationAccessHelperMgr(null));
		assertEquals("IPWBMgr.getNextClientNumber is not served by the stand-in application server",
				assertThrows(ServerArchipelException.class, () -> proxy.getPWBMgr(null).getNextClientNumber(1)).getMessage());
	}

	@Test
	void aCallbackObjectIsMarkedResumableWithTheServersIdentifier() {
		// The call still fails because IPWBMgr is not served, but the identifier is fetched before
		// the call is sent, so the callback keeps the resumable mark and the identifier.
		CallbackObject callback = new CallbackObject();
		assertThrows(ServerArchipelException.class, () -> proxy.getPWBMgr(null).ragInBatchResidentialTestRun(callback, null));
		assertTrue(callback.isResumableProcessingMethod());
		assertEquals(standIn.server.getLastCallbackIdentifier(), callback.getIdentifier());
		// No reconnect took place, so the restarted-elsewhere flag stays off; ReconnectTest covers
		// the case where it is set.
		assertFalse(callback.isReStartedOnAnotherApplicationServer());
	}

	@Test
	void readOnlyDialogsTravelWithEveryLaterCall() {
		// Each call sends the dialogs open at the moment it is made, so a removal after a call
		// does not change what that call already sent.
		ProxyAppServer.addReadOnlyDialog("CUSTOMERS");
		ProxyAppServer.addReadOnlyDialog("PRODUCTS");
		proxy.getGoogleApiKey();
		ProxyAppServer.removeReadOnlyDialog("PRODUCTS");
		assertEquals(List.of("CUSTOMERS"), ProxyAppServer.getDialogsAccessRightsDetails().getOpenedReadOnlyDialogs());
		// The key-lookup call went out while both dialogs were open, so its recorded invocation
		// still lists both, although the local list now holds only CUSTOMERS.
		assertEquals(List.of("CUSTOMERS", "PRODUCTS"), dialogsOf("IConfigurationMgr.getClientGoogleApiKey"));

		proxy.getCompanyShortName();
		assertEquals(List.of("CUSTOMERS"), dialogsOf("IDatabaseSettingsCache.getCompanyShortName"));
		// After removeAllReadOnlyDialogs, the next call sends an empty list rather than null,
		// since the assertion compares with List.of().
		ProxyAppServer.removeAllReadOnlyDialogs();
		proxy.getCustomerLocale();
		assertEquals(List.of(), dialogsOf("IDatabaseSettingsCache.getCustomerLocale"));
	}

	/**
	 * Reads the read-only dialogs of the latest recorded invocation for an Interface.method key;
	 * an earlier call with the same key is no longer visible.
	 */
	private List<String> dialogsOf(String call) {
		return standIn.server.getLastInvocation(call).getDialogsAccessRightsDetails().getOpenedReadOnlyDialogs();
	}

	@Test
	void clientFlagsAndLoggedClientCalls() {
		proxy.setTouchScreen(true);
		assertTrue(proxy.isTouchScreen());
		// Captures the log output of ProxyAppServer in memory, one message per line, through a
		// writer appender attached at INFO.
		StringWriter log = new StringWriter();
		WriterAppender appender = WriterAppender.newBuilder().setName("clientCalls").setTarget(log).setLayout(PatternLayout.newBuilder().withPattern("%m%n").build())
				.build();
		appender.start();
		Configurator.setLevel(ProxyAppServer.class.getName(), Level.INFO);
		LoggerContext context = LoggerContext.getContext(false);
		context.getConfiguration().getLoggerConfig(ProxyAppServer.class.getName()).addAppender(appender, Level.INFO, null);
		// updateLoggers makes the running loggers use the changed configuration; without it the
		// new appender would receive no events.
		context.updateLoggers();
		try {
			// Client-call logging is on, but the first call is not logged while the from-client
			// flag is false; only after setFromClient(true) does a call appear in the log, with
			// the method's full signature.
			proxy.setLogClientCalls(true);
			proxy.getServerSelfTestStatus();
			assertFalse(log.toString().contains("CLIENT invoked SERVER"));
			ProxyAppServer.setFromClient(true);
			assertTrue(ProxyAppServer.isFromClient());
			proxy.getServerSelfTestStatus();
			assertTrue(log.toString().contains("CLIENT invoked SERVER with method: public abstract int obvatia.server.IAppServerMgr.getServerSelfTestStatus()"));
		} finally {
			// Puts the logger back to ERROR and detaches the appender, so later tests do not write
			// into this writer.
			Configurator.setLevel(ProxyAppServer.class.getName(), Level.ERROR);
			context.getConfiguration().getLoggerConfig(ProxyAppServer.class.getName()).removeAppender("clientCalls");
		}
	}
}
