/*
 * Loads a stored object of the caller's chosen class by its id.
 */
package obvatia.bl;

import obvatia.exceptions.ServerArchipelException;

public interface IGenericManager {

	<T extends PersistentObject> T genericLoad(long id, Class<T> objectClass) throws ServerArchipelException;
}
