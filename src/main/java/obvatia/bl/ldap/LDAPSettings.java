package obvatia.bl.ldap;

import java.io.Serializable;

public class LDAPSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 1: users are checked against the server's own user list; any other value: against a
	 * directory.
	 */
	private final int loginType;

	public LDAPSettings(int loginType) {
		this.loginType = loginType;
	}

	public int getLoginType() {
		return loginType;
	}
}
