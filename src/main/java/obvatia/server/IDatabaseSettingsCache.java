/*
 * Read access to database settings; only the environment name, reference year and reference week
 * are declared to throw ServerArchipelException.
 */
package obvatia.server;

import obvatia.exceptions.ServerArchipelException;

import java.util.Locale;

/**
 * Settings of the database the server works on.
 */
public interface IDatabaseSettingsCache {

	boolean isScansExtraloggingEnabled();

	String getEnvironmentName() throws ServerArchipelException;

	int getReferenceYear() throws ServerArchipelException;

	int getReferenceWeek() throws ServerArchipelException;

	String getCompanyShortName();

	Locale getCustomerLocale();
}
