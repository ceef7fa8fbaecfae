package obvatia.proxy;

/**
 * Sends a proxied call on to the server.
 */
public interface IRemoteBridgeClientInvoker {

	RemoteInvocationResult invoke(RemoteInvocation invocation) throws Exception;
}
