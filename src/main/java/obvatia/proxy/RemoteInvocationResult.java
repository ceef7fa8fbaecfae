package obvatia.proxy;

import java.io.Serializable;

/**
 * What the server's manager gave back: its value, or the exception it threw.
 */
public class RemoteInvocationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object value;
	private final Throwable exception;

	public RemoteInvocationResult(Object value) {
		this.value = value;
		this.exception = null;
	}

	public RemoteInvocationResult(Throwable exception) {
		this.value = null;
		this.exception = exception;
	}

	/**
	 * Gives the value back, or throws the manager's exception.
	 */
	public Object recreate() throws Throwable {
		if (exception != null) {
			throw exception;
		}
		return value;
	}
}
