/*
 * Returns plant codes as strings, and any failure is declared as ServerArchipelException.
 */
package obvatia.bl.plant;

import obvatia.exceptions.ServerArchipelException;

import java.util.List;

public interface IPlantMgr {

	List<String> getPlantCodesList() throws ServerArchipelException;
}
