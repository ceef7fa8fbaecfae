package obvatia.callback;

import java.io.Serializable;

/**
 * Passed to a long server call so that the server can report back. A resumable one carries the
 * identifier the server gave it, and is told when it was restarted on another server.
 */
public class CallbackObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean resumableProcessingMethod;
	private String identifier;
	private boolean reStartedOnAnotherApplicationServer;

	public boolean isResumableProcessingMethod() {
		return resumableProcessingMethod;
	}

	public void setResumableProcessingMethod(boolean resumableProcessingMethod) {
		this.resumableProcessingMethod = resumableProcessingMethod;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public boolean isReStartedOnAnotherApplicationServer() {
		return reStartedOnAnotherApplicationServer;
	}

	public void setReStartedOnAnotherApplicationServer(boolean reStartedOnAnotherApplicationServer) {
		this.reStartedOnAnotherApplicationServer = reStartedOnAnotherApplicationServer;
	}
}
