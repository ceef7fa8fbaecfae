/*
 * Adds a Flag lookup by integer auto-flag type to the inherited generic load.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.IGenericManager;
import obvatia.bl.garment.Flag;
import obvatia.exceptions.ServerArchipelException;

public interface IApplicationAccessMgr extends IGenericManager {

	Flag getAutoFlag(int autoFlagType) throws ServerArchipelException;
}
