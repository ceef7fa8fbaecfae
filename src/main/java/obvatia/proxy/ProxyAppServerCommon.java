package obvatia.proxy;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Finds an application server's remote bridge.
 */
public class ProxyAppServerCommon {

	/**
	 * The name the application server binds its bridge under.
	 */
	public static final String REMOTE_BRIDGE_NAME = "RemoteBridge";

	private ProxyAppServerCommon() {
	}

	/**
	 * With useRMIRegistry the bridge is looked up in the RMI registry at host:port, and a failure
	 * is given back as a NamingException; otherwise it is looked up through JNDI.
	 */
	public static IRemoteBridge retrieveRemoteBridge(boolean useRMIRegistry, String host, int port) throws NamingException {
		if (!useRMIRegistry) {
			return (IRemoteBridge) new InitialContext().lookup("rmi://" + host + ":" + port + "/" + REMOTE_BRIDGE_NAME);
		}
		try {
			return (IRemoteBridge) LocateRegistry.getRegistry(host, port).lookup(REMOTE_BRIDGE_NAME);
		} catch (RemoteException | NotBoundException e) {
			NamingException ne = new NamingException("Cannot find " + REMOTE_BRIDGE_NAME + " at " + host + ":" + port);
			ne.setRootCause(e);
			throw ne;
		}
	}
}
