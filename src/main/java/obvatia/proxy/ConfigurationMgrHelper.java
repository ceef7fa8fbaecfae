package obvatia.proxy;

import obvatia.bl.applicationaccess.IConfigurationMgr;

/**
 * Client-side helper over the configuration manager it is given.
 */
public class ConfigurationMgrHelper {

	private final IConfigurationMgr configurationMgr;

	public ConfigurationMgrHelper(IConfigurationMgr configurationMgr) {
		this.configurationMgr = configurationMgr;
	}
}
