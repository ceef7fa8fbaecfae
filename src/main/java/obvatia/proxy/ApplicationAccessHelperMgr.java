package obvatia.proxy;

import obvatia.bl.applicationaccess.IApplicationAccessMgr;

/**
 * Client-side helper over the application access manager it is given.
 */
public class ApplicationAccessHelperMgr {

	private final IApplicationAccessMgr applicationAccessMgr;

	public ApplicationAccessHelperMgr(IApplicationAccessMgr applicationAccessMgr) {
		this.applicationAccessMgr = applicationAccessMgr;
	}

	/**
	 * The helper starts no thread of its own, so there is none to stop.
	 */
	public void stopRunningThreads() {
	}
}
