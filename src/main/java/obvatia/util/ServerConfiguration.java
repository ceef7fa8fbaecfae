package obvatia.util;

/**
 * One configured application server: the host and port its bridge is looked up at.
 */
public class ServerConfiguration {

	private final String nsServer;
	private final int nsPort;

	public ServerConfiguration(String nsServer, int nsPort) {
		this.nsServer = nsServer;
		this.nsPort = nsPort;
	}

	public String getNSServer() {
		return nsServer;
	}

	public int getNSPort() {
		return nsPort;
	}

	@Override
	public String toString() {
		return nsServer + ":" + nsPort;
	}
}
