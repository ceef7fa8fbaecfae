package obvatia.proxy.log;

import java.lang.reflect.Method;

/**
 * Told of every call that a manager proxy sends to the server.
 */
public interface IRemoteBridgeProxyLogger {

	void logRemoteCall(Class<?> targetInterface, Method method, long milliseconds);

	void close();
}
