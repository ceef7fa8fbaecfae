package obvatia.bl;

/**
 * Licensed modules, keyed by name() in the module lists of each plant.
 */
public enum ABSModules {
	LDAP,
	USER_GROUP_DIALOG_ACCESS
}
