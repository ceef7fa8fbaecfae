package obvatia.util;

import obvatia.callback.CallbackObject;
import obvatia.proxy.DialogsAccessRightsDetails;
import obvatia.proxy.IRemoteBridgeClientInvoker;
import obvatia.proxy.RemoteInvocation;
import obvatia.proxy.log.IRemoteBridgeProxyLogger;

import java.lang.reflect.Proxy;

public class ABSSystemUtils {

	private ABSSystemUtils() {
	}

	/**
	 * A proxy of the manager interface that sends each call as a RemoteInvocation through the
	 * invoker, and gives back the server's value or throws its exception. A non-null logger is
	 * told of each call.
	 */
	public static <T> T getProxy(Class<T> proxiedClass, IRemoteBridgeClientInvoker invoker, String sessionUUID, IRemoteBridgeProxyLogger logger,
			DialogsAccessRightsDetails dialogsAccessRightsDetails) {
		Object proxy = Proxy.newProxyInstance(proxiedClass.getClassLoader(), new Class<?>[] { proxiedClass }, (p, method, args) -> {
			long start = System.currentTimeMillis();
			try {
				return invoker.invoke(new RemoteInvocation(proxiedClass, method, args, sessionUUID, dialogsAccessRightsDetails)).recreate();
			} finally {
				if (logger != null) {
					logger.logRemoteCall(proxiedClass, method, System.currentTimeMillis() - start);
				}
			}
		});
		return proxiedClass.cast(proxy);
	}

	/**
	 * A call is resumable when its method takes a CallbackObject.
	 */
	public static boolean isResumableProcessingMethod(RemoteInvocation invocation) {
		for (Class<?> parameterType : invocation.getLocalMethod().getParameterTypes()) {
			if (CallbackObject.class.isAssignableFrom(parameterType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The call's CallbackObject argument, or null.
	 */
	public static CallbackObject retrieveCallbackObjectFromRemoteInvocation(RemoteInvocation invocation) {
		for (Object argument : invocation.getArguments()) {
			if (argument instanceof CallbackObject) {
				return (CallbackObject) argument;
			}
		}
		return null;
	}
}
