package obvatia.server;

import obvatia.bl.applicationaccess.SystemSettingMin;
import obvatia.bl.plant.Plant;
import obvatia.exceptions.ServerArchipelException;

import java.util.Map;

public interface ISystemSettingsAndModulesMgr {

	/**
	 * Licence module values by plant code, then module name.
	 */
	Map<String, Map<String, String>> retrieveModuleLists() throws ServerArchipelException;

	Object getSettingValue(Plant plant, String settingName) throws ServerArchipelException;

	boolean isSettingUsedAsDefault(long plantId, String settingName) throws ServerArchipelException;

	/**
	 * The plant's settings by name.
	 */
	Map<String, SystemSettingMin> getSystemSettingsList(Plant plant) throws ServerArchipelException;
}
