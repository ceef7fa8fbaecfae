/*
 * Immutable serializable host and port pair, set once in the constructor with no validation of
 * either value.
 */
package obvatia.bl.applicationaccess;

import java.io.Serializable;

public class ReportServer implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String host;
	private final int port;

	public ReportServer(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
