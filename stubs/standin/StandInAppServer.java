/*
 * Stand-in for the application server: not the real server. It binds a remote bridge in an RMI
 * registry on this machine, serves the manager methods that the client calls from a data file,
 * and answers every other interface and method, IPWBMgr among them, that it is not served.
 */
package standin;

import obvatia.bl.IHelperMgr;
import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.applicationaccess.IConfigurationMgr;
import obvatia.bl.applicationaccess.IRemoteFileManager;
import obvatia.bl.plant.IPlantMgr;
import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.IAppServer;
import obvatia.bl.session.IAppServerCache;
import obvatia.bl.session.IAuthenticationMgr;
import obvatia.bl.session.UserDisconnectedException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.newprintingengine.IAppServerInfoProvider;
import obvatia.proxy.IRemoteBridge;
import obvatia.proxy.ProxyAppServerCommon;
import obvatia.proxy.RemoteInvocation;
import obvatia.proxy.RemoteInvocationResult;
import obvatia.server.IAppServerMgr;
import obvatia.server.IDatabaseSettingsCache;
import obvatia.server.ISystemSettingsAndModulesMgr;
import obvatia.util.ABSCripto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start: host (default 127.0.0.1), port (default 1099), data file (default
 * stubs/appserver.properties; getFile serves the folder files beside it). Typed commands:
 * disconnect (drops every session), stop (shutdown scheduled now), quit.
 */
public class StandInAppServer implements IRemoteBridge {

	private static final List<Class<?>> SERVED = List.of(IAuthenticationMgr.class, IAppServerMgr.class, IAppServer.class, IHelperMgr.class, IApplicationAccessMgr.class,
			IAppServerCache.class, ISystemSettingsAndModulesMgr.class, IDatabaseSettingsCache.class, IConfigurationMgr.class, IPlantMgr.class, IAppServerInfoProvider.class,
			IRemoteFileManager.class);

	private final StandInManagers managers;
	private final Registry registry;
	private final Map<String, RemoteInvocation> lastInvocations = new ConcurrentHashMap<>();
	private final Map<String, Integer> invocationCounts = new ConcurrentHashMap<>();
	private volatile String lastCallbackIdentifier;

	/**
	 * Binds on host only: every RMI server socket of this JVM is opened on that address.
	 */
	public StandInAppServer(String host, int port, Properties data, File filesFolder) throws Exception {
		synchronized (RMISocketFactory.class) {
			if (RMISocketFactory.getSocketFactory() == null) {
				InetAddress address = InetAddress.getByName(host);
				RMISocketFactory.setSocketFactory(new RMISocketFactory() {
					@Override
					public Socket createSocket(String targetHost, int targetPort) throws IOException {
						return new Socket(targetHost, targetPort);
					}

					@Override
					public ServerSocket createServerSocket(int localPort) throws IOException {
						return new ServerSocket(localPort, 50, address);
					}
				});
			}
		}
		ABSCripto.initCipherForPWD();
		managers = new StandInManagers(data, filesFolder);
		registry = LocateRegistry.createRegistry(port);
		registry.rebind(ProxyAppServerCommon.REMOTE_BRIDGE_NAME, UnicastRemoteObject.exportObject(this, 0));
	}

	public static Properties loadData(File dataFile) throws IOException {
		Properties data = new Properties();
		try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
			data.load(in);
		}
		return data;
	}

	@Override
	public RemoteInvocationResult invoke(RemoteInvocation invocation) throws UserDisconnectedException, AppServerStoppedException {
		Method method = invocation.getLocalMethod();
		String call = invocation.getTargetInterface().getSimpleName() + "." + method.getName();
		String sessionUUID = invocation.getSessionUUID();
		lastInvocations.put(call, invocation);
		invocationCounts.merge(call, 1, Integer::sum);
		if (sessionUUID != null && !managers.isApplicationServerStarted()) {
			System.out.println(call + ": server stopped");
			throw new AppServerStoppedException("The application server is stopped");
		}
		if (sessionUUID != null && !managers.holdsSession(sessionUUID)) {
			System.out.println(call + ": no session " + sessionUUID);
			throw new UserDisconnectedException("No session " + sessionUUID);
		}
		System.out.println(call + (sessionUUID == null ? "" : " (session " + sessionUUID + ")") + " read-only dialogs "
				+ invocation.getDialogsAccessRightsDetails().getOpenedReadOnlyDialogs());
		try {
			if (SERVED.contains(invocation.getTargetInterface())) {
				Method served = StandInManagers.class.getMethod(method.getName(), method.getParameterTypes());
				return new RemoteInvocationResult(served.invoke(managers, invocation.getArguments()));
			}
		} catch (NoSuchMethodException e) {
			// answered below
		} catch (InvocationTargetException e) {
			return new RemoteInvocationResult(e.getCause());
		} catch (IllegalAccessException e) {
			return new RemoteInvocationResult(e);
		}
		return new RemoteInvocationResult(new ServerArchipelException(call + " is not served by the stand-in application server"));
	}

	@Override
	public String retrieveCallbackObjectIdentifierForResumableProcessingMethod(RemoteInvocation invocation) {
		lastCallbackIdentifier = UUID.randomUUID().toString();
		System.out.println("callback identifier " + lastCallbackIdentifier + " for " + invocation.getLocalMethod().getName());
		return lastCallbackIdentifier;
	}

	/**
	 * The last invocation of a call such as IAuthenticationMgr.login, or null.
	 */
	public RemoteInvocation getLastInvocation(String call) {
		return lastInvocations.get(call);
	}

	/**
	 * How many invocations of a call such as IHelperMgr.updateUserSession arrived.
	 */
	public int getInvocationCount(String call) {
		return invocationCounts.getOrDefault(call, 0);
	}

	public String getLastCallbackIdentifier() {
		return lastCallbackIdentifier;
	}

	/**
	 * The logout times recorded by updateSystemUserLogoutTimestamp, by system user id.
	 */
	public Map<Long, Date> getLogoutTimes() {
		return managers.getLogoutTimes();
	}

	public boolean holdsSession(String sessionUUID) {
		return managers.holdsSession(sessionUUID);
	}

	public void disconnect() {
		managers.dropAllSessions();
	}

	/**
	 * Once the time has come, the server counts as stopped.
	 */
	public void scheduleShutdown(Date time) {
		managers.scheduleShutdown(time);
	}

	public void stop() {
		scheduleShutdown(new Date());
	}

	public void close() throws IOException {
		UnicastRemoteObject.unexportObject(this, true);
		UnicastRemoteObject.unexportObject(registry, true);
	}

	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "127.0.0.1";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : Registry.REGISTRY_PORT;
		File dataFile = new File(args.length > 2 ? args[2] : "stubs/appserver.properties");
		System.setProperty("java.rmi.server.hostname", host);
		StandInAppServer server = new StandInAppServer(host, port, loadData(dataFile), new File(dataFile.getAbsoluteFile().getParentFile(), "files"));
		System.out.println("Stand-in application server on " + host + ":" + port + ". Commands: disconnect, stop, quit");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			switch (line.trim()) {
			case "disconnect":
				server.disconnect();
				System.out.println("Every session dropped");
				break;
			case "stop":
				server.stop();
				System.out.println("Stopped: shutdown scheduled now");
				break;
			case "quit":
				server.close();
				System.out.println("Quit");
				return;
			default:
				System.out.println("Commands: disconnect, stop, quit");
			}
		}
		// Without a terminal to read commands from, it serves until it is killed.
		Thread.sleep(Long.MAX_VALUE);
	}
}
