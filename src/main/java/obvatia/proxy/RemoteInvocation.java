package obvatia.proxy;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * One call of a manager method, as it travels to the server: the proxied interface, the method
 * by name and parameter types, the arguments, the caller's session and its dialog access rights.
 */
public class RemoteInvocation implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Class<?> targetInterface;
	private final String methodName;
	private final Class<?>[] parameterTypes;
	private final Object[] arguments;
	private String sessionUUID;
	private final DialogsAccessRightsDetails dialogsAccessRightsDetails;

	public RemoteInvocation(Class<?> targetInterface, Method method, Object[] arguments, String sessionUUID, DialogsAccessRightsDetails dialogsAccessRightsDetails) {
		this.targetInterface = targetInterface;
		this.methodName = method.getName();
		this.parameterTypes = method.getParameterTypes();
		this.arguments = arguments == null ? new Object[0] : arguments;
		this.sessionUUID = sessionUUID;
		this.dialogsAccessRightsDetails = dialogsAccessRightsDetails;
	}

	public Class<?> getTargetInterface() {
		return targetInterface;
	}

	/**
	 * The method again, looked up on the interface by name and parameter types.
	 */
	public Method getLocalMethod() {
		try {
			return targetInterface.getMethod(methodName, parameterTypes);
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException(targetInterface.getName() + " has no method " + methodName, e);
		}
	}

	public Object[] getArguments() {
		return arguments;
	}

	public String getSessionUUID() {
		return sessionUUID;
	}

	public void setSessionUUID(String sessionUUID) {
		this.sessionUUID = sessionUUID;
	}

	public DialogsAccessRightsDetails getDialogsAccessRightsDetails() {
		return dialogsAccessRightsDetails;
	}
}
