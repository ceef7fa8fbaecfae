/*
 * Runs as a thread named HealthCheckLogger that writes a plain-text report to fileName. The report
 * has a dated header and one line per configured application server saying whether
 * ProxyAppServerCommon finds its remote bridge. When report-server testing is on and a report
 * server is given, it adds whether a TCP connection to that server succeeds within the timeout.
 * The constructor only records settings and all work happens in run, so nothing is written until
 * the thread is started, and the caller does not wait for the file.
 */
package obvatia.util;

import obvatia.bl.applicationaccess.ReportServer;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.proxy.ProxyAppServerCommon;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

/**
 * Writes, in its own thread, whether each configured application server's bridge is found and,
 * where asked, whether the report server accepts a connection.
 */
public class HealthCheckLogger extends Thread {

	/**
	 * Milliseconds each report-server connect may wait, so a silent host adds at most three
	 * seconds to the report.
	 */
	private static final int CONNECT_TIMEOUT_MS = 3000;

	private final String fileName;
	private final List<ServerConfiguration> availableServers;
	private final boolean useRmiRegistry;
	private final ReportServer reportServer;
	private final boolean testReportServers;
	private final boolean isReportServerHTTPS;

	public HealthCheckLogger(String fileName, List<ServerConfiguration> availableServers, boolean useRmiRegistry, ReportServer reportServer, boolean testReportServers,
			Workstation workstation, boolean isReportServerHTTPS, boolean checkDiagnosticsPort) {
		super("HealthCheckLogger");
		this.fileName = fileName;
		this.availableServers = availableServers;
		this.useRmiRegistry = useRmiRegistry;
		this.reportServer = reportServer;
		this.testReportServers = testReportServers;
		this.isReportServerHTTPS = isReportServerHTTPS;
	}

	@Override
	public void run() {
		// Opening fileName replaces any existing file; if it cannot be opened, the IOException is
		// only logged and the thread ends without showing a dialog.
		try (PrintWriter out = new PrintWriter(fileName)) {
			out.println("Health check " + new Date());
			for (ServerConfiguration server : availableServers) {
				String state;
				try {
					// The bridge returned is discarded: a server counts as found when the lookup,
					// through the RMI registry or JNDI as useRmiRegistry chooses, does not throw
					// NamingException.
					ProxyAppServerCommon.retrieveRemoteBridge(useRmiRegistry, server.getNSServer(), server.getNSPort());
					state = "found";
				} catch (NamingException e) {
					state = "not found (" + e.getMessage() + ")";
				}
				out.println("Application server " + server + ": " + state);
			}
			if (testReportServers && reportServer != null) {
				// The scheme only labels the line; accepts opens a plain TCP socket to the same
				// host and port whatever isReportServerHTTPS is.
				String address = (isReportServerHTTPS ? "https://" : "http://") + reportServer.getHost() + ":" + reportServer.getPort();
				out.println("Report server " + address + ": " + (accepts(reportServer) ? "reachable" : "not reachable"));
			}
		} catch (IOException e) {
			ExceptionHandler.handleWithLogOnly(e, "Cannot write the health check to " + fileName);
		}
	}

	/**
	 * True when a TCP connect succeeds within CONNECT_TIMEOUT_MS; any IOException, a refusal or
	 * timeout included, counts as not reachable, and the socket is closed either way.
	 */
	private static boolean accepts(ReportServer reportServer) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(reportServer.getHost(), reportServer.getPort()), CONNECT_TIMEOUT_MS);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
