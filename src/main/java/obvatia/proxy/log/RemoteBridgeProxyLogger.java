package obvatia.proxy.log;

import java.lang.reflect.Method;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Logs each proxied call with the time it took, until it is closed. ProxyAppServer loads it by
 * name; after a close, getInstance gives a new one.
 */
public class RemoteBridgeProxyLogger implements IRemoteBridgeProxyLogger {

	private static final Logger LOGGER = LogManager.getLogger();
	private static RemoteBridgeProxyLogger instance;

	private volatile boolean closed;

	private RemoteBridgeProxyLogger() {
	}

	public static synchronized RemoteBridgeProxyLogger getInstance() {
		if (instance == null || instance.closed) {
			instance = new RemoteBridgeProxyLogger();
		}
		return instance;
	}

	@Override
	public void logRemoteCall(Class<?> targetInterface, Method method, long milliseconds) {
		if (!closed) {
			LOGGER.debug("{}.{} took {} ms", targetInterface.getSimpleName(), method.getName(), milliseconds);
		}
	}

	@Override
	public void close() {
		closed = true;
	}
}
