/*
 * Tests how ProxyAppServer picks an application server and keeps one static instance. It connects
 * by server list or by host and port, and skips servers that are unreachable, stopped or about to
 * shut down. It fails with AppServerNotFoundException when none accepts, and during failover the
 * client application's version check refuses a server of another environment.
 */
package obvatia.proxy;

import static obvatia.proxy.StandIn.servers;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import obvatia.bl.IVersionCheckEnabled;
import obvatia.util.EnvironmentException;
import obvatia.util.ServerConfiguration;
import obvatia.util.SingletonException;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConnectTest {

	private final List<Exception> handled = new ArrayList<>();
	private int versionChecks;

	/**
	 * ProxyAppServer keeps its instance and client application statically, and constructing while
	 * an instance exists throws SingletonException, so each test clears both.
	 */
	@AfterEach
	void shutDown() {
		ProxyAppServer.shutdown();
		ProxyAppServer.setClientApp(null);
	}

	@Test
	void connectsThroughEachFormAndStaysSingle() throws Exception {
		try (StandIn standIn = new StandIn()) {
			ProxyAppServer.startClientApplication(servers(standIn.configuration()));
			ProxyAppServer proxy = ProxyAppServer.getInstance();
			// A second start with an instance in place leaves getInstance returning the same
			// object.
			ProxyAppServer.startClientApplication(servers(standIn.configuration()));
			assertSame(proxy, ProxyAppServer.getInstance());
			assertThrows(SingletonException.class, () -> new ProxyAppServer("127.0.0.1", standIn.port));
			ProxyAppServer.shutdown();

			// After shutdown the three-argument constructor can connect, and it reports the port
			// it was given.
			assertEquals(standIn.port, new ProxyAppServer("127.0.0.1", standIn.port, true).getPortNumber());
		}
	}

	@Test
	void passesOverUnreachableStoppedAndShuttingDownServers() throws Exception {
		try (StandIn stopped = new StandIn(); StandIn shuttingDown = new StandIn(); StandIn running = new StandIn()) {
			stopped.server.stop();
			// Shutdown is scheduled an hour ahead, so the server still runs but must be passed
			// over.
			shuttingDown.server.scheduleShutdown(new Date(System.currentTimeMillis() + 3_600_000));
			ServerConfiguration unreachable = new ServerConfiguration("127.0.0.1", 1);

			// The running server is last in the list, so the proxy must skip the three before it.
			ProxyAppServer proxy = new ProxyAppServer(servers(unreachable, stopped.configuration(), shuttingDown.configuration(), running.configuration()));
			assertEquals(running.port, proxy.getPortNumber());
		}
	}

	@Test
	void noServerAcceptedGivesAppServerNotFound() throws Exception {
		assertThrows(AppServerNotFoundException.class, () -> new ProxyAppServer(new ArrayList<>()));
		try (StandIn stopped = new StandIn()) {
			stopped.server.stop();
			assertThrows(AppServerNotFoundException.class, () -> new ProxyAppServer(servers(stopped.configuration())));
		}
		// A failed construction leaves no instance, and getInstance then throws
		// NullPointerException.
		assertThrows(NullPointerException.class, ProxyAppServer::getInstance);
	}

	@Test
	void versionCheckRefusesAServerOfAnotherEnvironment() throws Exception {
		ProxyAppServer.setClientApp(new IVersionCheckEnabled() {
			@Override
			public void fillAndCheckVersion() {
				versionChecks++;
			}

			@Override
			public void handleException(Exception e, boolean whileConnecting, boolean noServerAccepted) {
				handled.add(e);
			}
		});
		try (StandIn first = new StandIn(); StandIn otherEnvironment = new StandIn("environment=TEST")) {
			ProxyAppServer proxy = new ProxyAppServer(servers(first.configuration(), otherEnvironment.configuration()));
			proxy.login("admin", "admin123", false, "WS-1", 0, false, false);
			assertEquals(1, versionChecks);
			// Stopping the first server makes the next call fail over to the server of the other
			// environment.
			first.server.stop();

			// getClientGoogleApiKey does not declare AppServerNotFoundException, so the dynamic
			// proxy wraps it in UndeclaredThrowableException.
			UndeclaredThrowableException failed = assertThrows(UndeclaredThrowableException.class, () -> proxy.getConfigurationMgr(null).getClientGoogleApiKey());
			assertInstanceOf(AppServerNotFoundException.class, failed.getUndeclaredThrowable());
			// The failover ran the version check a second time, and the EnvironmentException
			// reached the client application's handleException.
			assertEquals(2, versionChecks);
			assertInstanceOf(EnvironmentException.class, handled.get(0));
		}
	}
}
