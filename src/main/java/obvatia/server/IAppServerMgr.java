/*
 * Declares read-only queries on an application server: feature switches, whether it has started, a
 * numeric self-test status, report-server SSL permission and licence expiry date.
 */
package obvatia.server;

import java.util.Date;

public interface IAppServerMgr
{
	public boolean isSnmpAgentEnabled();

	public boolean isEnterpriseModeEnabled();
	
	public boolean isUserGroupDialogAccessModuleEnabled();
	
	public boolean isApplicationServerStarted();
	
	public int getServerSelfTestStatus();

	/**
	 * If report server allows SSL or not
	 */
	public boolean retrieveReportServerSSLConnection();
	
	public Date getLicenseExpireDate();
}
