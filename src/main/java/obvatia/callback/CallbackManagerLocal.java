package obvatia.callback;

/**
 * The client's side of the callbacks. It records that the client reconnected.
 */
public class CallbackManagerLocal {

	private static final CallbackManagerLocal INSTANCE = new CallbackManagerLocal();

	private volatile boolean reconnected;

	private CallbackManagerLocal() {
	}

	public static CallbackManagerLocal getInstance() {
		return INSTANCE;
	}

	public void setReconnected() {
		reconnected = true;
	}
}
