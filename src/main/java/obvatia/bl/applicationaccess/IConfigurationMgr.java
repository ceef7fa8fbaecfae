/*
 * One getter for a client Google API key, with no checked exceptions.
 */
package obvatia.bl.applicationaccess;

public interface IConfigurationMgr {

	String getClientGoogleApiKey();
}
