package obvatia.proxy;

import obvatia.bl.session.UserSession;
import obvatia.util.ServerConfiguration;

import standin.StandInAppServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * The stand-in application server of stubs/, started in this JVM on a free port, with its data
 * file changed by key=value entries.
 */
final class StandIn implements AutoCloseable {

	final StandInAppServer server;
	final int port;

	StandIn(String... changedData) throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Properties data = StandInAppServer.loadData(new File("stubs/appserver.properties"));
		for (String entry : changedData) {
			data.setProperty(entry.split("=", 2)[0], entry.split("=", 2)[1]);
		}
		server = new StandInAppServer("127.0.0.1", port, data, new File("stubs/files"));
	}

	ServerConfiguration configuration() {
		return new ServerConfiguration("127.0.0.1", port);
	}

	static ArrayList<ServerConfiguration> servers(ServerConfiguration... configurations) {
		return new ArrayList<>(List.of(configurations));
	}

	/**
	 * A ProxyAppServer connected to this server and logged in as admin on workstation WS-1.
	 */
	ProxyAppServer login() throws Exception {
		ProxyAppServer proxy = new ProxyAppServer(servers(configuration()));
		proxy.login("admin", "admin123", false, "WS-1", 4000, false, false);
		return proxy;
	}

	/**
	 * The session that the last IHelperMgr.updateUserSession invocation carried.
	 */
	UserSession sentSession() {
		return (UserSession) server.getLastInvocation("IHelperMgr.updateUserSession").getArguments()[0];
	}

	/**
	 * Shuts the client down while the server still answers, then the server.
	 */
	@Override
	public void close() throws IOException {
		ProxyAppServer.shutdown();
		server.close();
	}

	/**
	 * Base of the tests that start each test logged in to a stand-in of their own.
	 */
	abstract static class LoggedIn {

		StandIn standIn;
		ProxyAppServer proxy;

		@BeforeEach
		void login() throws Exception {
			standIn = new StandIn();
			proxy = standIn.login();
		}

		@AfterEach
		void shutDown() throws Exception {
			standIn.close();
		}
	}
}
