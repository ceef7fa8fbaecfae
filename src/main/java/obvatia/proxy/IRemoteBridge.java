package obvatia.proxy;

import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.UserDisconnectedException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The one remote object of an application server. Every manager call reaches the server through
 * it. A dropped session or a stopped server is thrown from invoke itself; any other failure of
 * the manager comes back inside the result.
 */
public interface IRemoteBridge extends Remote {

	RemoteInvocationResult invoke(RemoteInvocation invocation) throws RemoteException, UserDisconnectedException, AppServerStoppedException;

	String retrieveCallbackObjectIdentifierForResumableProcessingMethod(RemoteInvocation invocation) throws RemoteException;
}
