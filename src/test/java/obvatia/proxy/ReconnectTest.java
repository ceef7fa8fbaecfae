package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.SessionLockedException;
import obvatia.bl.session.UserDisconnectedException;
import obvatia.exceptions.OutOfMemoryWarningException;

import java.io.IOException;
import java.io.InvalidClassException;
import java.rmi.ConnectException;
import java.rmi.NoSuchObjectException;
import java.rmi.UnmarshalException;

import org.junit.jupiter.api.Test;

class ReconnectTest {

	@Test
	void reconnectableFailures() {
		assertTrue(ProxyAppServer.reconnectable(new NoSuchObjectException("gone")));
		assertTrue(ProxyAppServer.reconnectable(new UserDisconnectedException("dropped")));
		assertTrue(ProxyAppServer.reconnectable(new AppServerStoppedException("stopped")));
		assertTrue(ProxyAppServer.reconnectable(new UnmarshalException("cut", new IOException("reset"))));

		assertFalse(ProxyAppServer.reconnectable(new UnmarshalException("bad class", new InvalidClassException("X"))));
		assertFalse(ProxyAppServer.reconnectable(new UnmarshalException("low memory", new OutOfMemoryWarningException())));
		assertFalse(ProxyAppServer.reconnectable(new UnmarshalException("no cause")));
		assertFalse(ProxyAppServer.reconnectable(new ConnectException("refused")));
		assertFalse(ProxyAppServer.reconnectable(new SessionLockedException("locked")));
	}
}
