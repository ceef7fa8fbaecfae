package obvatia.ldap;

import obvatia.bl.ldap.LDAPSettings;

/**
 * Holds the directory settings the client application chose; null until it sets them.
 */
public class LDAPInfo {

	private static final LDAPInfo INSTANCE = new LDAPInfo();

	private LDAPSettings ldapSettings;

	private LDAPInfo() {
	}

	public static LDAPInfo getInstance() {
		return INSTANCE;
	}

	public LDAPSettings getLdapSettings() {
		return ldapSettings;
	}

	public void setLdapSettings(LDAPSettings ldapSettings) {
		this.ldapSettings = ldapSettings;
	}
}
