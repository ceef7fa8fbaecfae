package obvatia.proxy;

import static obvatia.proxy.StandIn.servers;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.bl.applicationaccess.IConfigurationMgr;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;
import obvatia.callback.CallbackObject;
import obvatia.exceptions.ServerArchipelException;

import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.SessionLockedException;
import obvatia.bl.session.UserDisconnectedException;
import obvatia.exceptions.OutOfMemoryWarningException;

import java.io.IOException;
import java.io.InvalidClassException;
import java.rmi.ConnectException;
import java.rmi.NoSuchObjectException;
import java.rmi.UnmarshalException;
import java.time.Duration;
import java.util.Date;

import org.junit.jupiter.api.Test;

class ReconnectTest {

	@Test
	void aDroppedSessionIsRetriedOnceWithTheNewSessionAndTheBusinessUnitRestored() throws Exception {
		try (StandIn standIn = new StandIn()) {
			ProxyAppServer proxy = standIn.login();
			// Business unit 200 is set before the drop so that the test can see it restored on the
			// new session.
			proxy.setCurrentBusinessUnit(new BusinessUnit(200, new Plant(20, "P02")));
			String oldSession = proxy.getLocalSessionUUID();
			// This manager proxy is obtained before the drop and used after it, yet its invocation
			// carries the new session, so the session is read when each call is made rather than
			// when the proxy is created.
			IConfigurationMgr createdBefore = proxy.getConfigurationMgr(null);
			standIn.server.disconnect();
			// The count is taken after the drop, so the difference of two covers only the session
			// updates sent during the reconnect; the last of them carries language id 1.
			int syncs = standIn.server.getInvocationCount("IHelperMgr.updateUserSession");

			assertEquals("stand-in-google-api-key", createdBefore.getClientGoogleApiKey());
			assertEquals(syncs + 2, standIn.server.getInvocationCount("IHelperMgr.updateUserSession"));
			assertEquals(1, standIn.sentSession().getCurrentLanguage().getID());
			String newSession = proxy.getLocalSessionUUID();
			assertNotEquals(oldSession, newSession);
			assertEquals(newSession, standIn.server.getLastInvocation("IConfigurationMgr.getClientGoogleApiKey").getSessionUUID());
			assertTrue(standIn.server.holdsSession(newSession));
			// The business unit comes back as 200 and the settings follow its plant: MAXCLIENTS
			// reads 80, the value SettingsTest reads for plant P02, where the login plant gives
			// 250.
			assertEquals(200, proxy.getCurrentBusinessUnit().getID());
			assertEquals(80, proxy.getIntegerSettingValue("MAXCLIENTS"));

			CallbackObject callback = new CallbackObject();
			// A second drop, this time under a resumable call, sets the callback's
			// restarted-on-another-server flag; the replay carries the current session and still
			// throws because IPWBMgr is not served.
			standIn.server.disconnect();
			assertThrows(ServerArchipelException.class, () -> proxy.getPWBMgr(null).ragInBatchResidentialTestRun(callback, null));
			assertTrue(callback.isReStartedOnAnotherApplicationServer());
			assertEquals(proxy.getLocalSessionUUID(), standIn.server.getLastInvocation("IPWBMgr.ragInBatchResidentialTestRun").getSessionUUID());
		}
	}

	@Test
	void aCallToAStoppedServerMovesToTheNextServer() throws Exception {
		try (StandIn first = new StandIn(); StandIn next = new StandIn()) {
			ProxyAppServer proxy = new ProxyAppServer(servers(first.configuration(), next.configuration()));
			proxy.login("admin", "admin123", false, "WS-1", 0, false, false);
			// stop schedules the shutdown for now, so the first server rejects every call that
			// carries a session with AppServerStoppedException, and the proxy moves to the second
			// configuration.
			first.server.stop();

			assertEquals("P01", proxy.getPlantMgr(null).getPlantCodesList().get(0));
			// The port shows which server the proxy now talks to.
			assertEquals(next.port, proxy.getPortNumber());
			assertTrue(next.server.holdsSession(proxy.getLocalSessionUUID()));
		}
	}

	@Test
	void aReconnectTriesTheCurrentServerFirst() throws Exception {
		try (StandIn first = new StandIn(); StandIn second = new StandIn()) {
			// The shutdown announced an hour ahead leaves the first server running. The assertions
			// show that the login lands on the second server, and that the reconnect after the
			// drop stays on that server instead of going back to the first one in the list.
			first.server.scheduleShutdown(new Date(System.currentTimeMillis() + 3_600_000));
			ProxyAppServer proxy = new ProxyAppServer(servers(first.configuration(), second.configuration()));
			proxy.login("admin", "admin123", false, "WS-1", 0, false, false);
			second.server.disconnect();

			assertEquals("P01", proxy.getPlantMgr(null).getPlantCodesList().get(0));
			assertEquals(second.port, proxy.getPortNumber());
			assertTrue(second.server.holdsSession(proxy.getLocalSessionUUID()));
		}
	}

	@Test
	void aSessionlessProxyStaysSessionlessAfterAReconnect() throws Exception {
		try (StandIn next = new StandIn()) {
			// This server is closed by the test through its server object, so it is left out of
			// the resources.
			StandIn first = new StandIn();
			ProxyAppServer proxy = new ProxyAppServer(servers(first.configuration(), next.configuration()));
			proxy.login("admin", "admin123", false, "WS-1", 0, false, false);
			// close unexports the bridge and the registry, so the first server no longer answers
			// at all.
			first.server.close();

			assertEquals(0, proxy.getServerSelfTestStatus());
			assertEquals(next.port, proxy.getPortNumber());
			// A call that carried no session before the reconnect is replayed on the next server
			// still without one.
			assertNull(next.server.getLastInvocation("IAppServerMgr.getServerSelfTestStatus").getSessionUUID());
		}
	}

	@Test
	void aSessionFromAProfileOnAServerThatIsGoneFailsInsteadOfWaitingOnTheLogin() throws Exception {
		try (StandIn next = new StandIn()) {
			StandIn first = new StandIn();
			ProxyAppServer proxy = new ProxyAppServer(servers(first.configuration(), next.configuration()));
			proxy.login("admin", "admin123", false, "WS-1", 0, false, false);
			SysUserProfile profile = proxy.getSysUserProfile();
			String session = proxy.getLocalSessionUUID();
			first.server.close();

			// The call runs on another thread and the test fails if it has not returned within ten
			// seconds; the local session id stays as it was, and the next call lands on the other
			// server.
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> proxy.createUserSession(profile, 0, false));
			assertEquals(session, proxy.getLocalSessionUUID());
			assertEquals(0, proxy.getServerSelfTestStatus());
			assertEquals(next.port, proxy.getPortNumber());
		}
	}

	@Test
	void reconnectableFailures() {
		// A lost remote object, a dropped or stopped session, and an unmarshal cut short by an I/O
		// error all count as reconnectable.
		assertTrue(ProxyAppServer.reconnectable(new NoSuchObjectException("gone")));
		assertTrue(ProxyAppServer.reconnectable(new UserDisconnectedException("dropped")));
		assertTrue(ProxyAppServer.reconnectable(new AppServerStoppedException("stopped")));
		assertTrue(ProxyAppServer.reconnectable(new UnmarshalException("cut", new IOException("reset"))));

		// InvalidClassException is itself an IOException, so an I/O cause is not enough on its
		// own. An unmarshal caused by a class mismatch, by a low-memory warning or with no cause
		// does not count, and neither does a refused connection or a locked session.
		assertFalse(ProxyAppServer.reconnectable(new UnmarshalException("bad class", new InvalidClassException("X"))));
		assertFalse(ProxyAppServer.reconnectable(new UnmarshalException("low memory", new OutOfMemoryWarningException())));
		assertFalse(ProxyAppServer.reconnectable(new UnmarshalException("no cause")));
		assertFalse(ProxyAppServer.reconnectable(new ConnectException("refused")));
		assertFalse(ProxyAppServer.reconnectable(new SessionLockedException("locked")));
	}
}
