package obvatia.proxy;

import obvatia.util.ServerConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ProxyAppServerUtils {

	private ProxyAppServerUtils() {
	}

	/**
	 * A new list: the server at serverName:port first, the others in their configured order.
	 */
	public static List<ServerConfiguration> getSortedAvailableServers(List<ServerConfiguration> availableServers, String serverName, int port) {
		List<ServerConfiguration> sorted = new ArrayList<>();
		for (ServerConfiguration server : availableServers) {
			if (server.getNSServer().equals(serverName) && server.getNSPort() == port) {
				sorted.add(0, server);
			} else {
				sorted.add(server);
			}
		}
		return sorted;
	}
}
