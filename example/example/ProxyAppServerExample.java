/*
 * Command-line walk-through of the ProxyAppServer client. It registers one server from the host
 * and port arguments, starts the client, logs in, and prints the user's context, typed settings,
 * modules, status and stay ids and other server data. It then downloads a file, writes a
 * health-check log and shuts the client down. The order matters: startClientApplication comes
 * before getInstance, login comes before any per-user query, and shutdown ends both the
 * refused-login path and the normal path.
 */
package example;

import obvatia.bl.ABSModules;
import obvatia.exceptions.InvalidSysUserException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.proxy.ProxyAppServer;
import obvatia.util.ServerConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Logs in to an application server through ProxyAppServer and prints what it reads there.
 * Arguments: host port user password.
 */
public class ProxyAppServerExample {

	/**
	 * Needs at least four arguments. Fewer throw ArrayIndexOutOfBoundsException, and a non-numeric
	 * port throws NumberFormatException before the client starts.
	 */
	public static void main(String[] args) throws Exception {
		ArrayList<ServerConfiguration> servers = new ArrayList<>();
		servers.add(new ServerConfiguration(args[0], Integer.parseInt(args[1])));
		ProxyAppServer.startClientApplication(servers);
		ProxyAppServer proxy = ProxyAppServer.getInstance();
		try {
			proxy.login(args[2], args[3], false, "WS-EXAMPLE", 0, false, false);
		} catch (InvalidSysUserException e) {
			System.out.println("Login refused: " + e.getMessage());
			// A refused login shuts the client down here too, because the return skips the
			// shutdown at the end.
			ProxyAppServer.shutdown();
			return;
		}
		System.out.println("User " + proxy.getUserName() + " (id " + proxy.getCurrentSysUserID() + "), workstation " + proxy.getWorkstationID() + ", business unit "
				+ proxy.getCurrentBusinessUnit().getID() + ", plant " + proxy.getCurrentPlant().getCode());
		System.out.println("Settings: PRINTLABELS " + proxy.getBooleanSettingValue("PRINTLABELS") + ", MAXCLIENTS " + proxy.getIntegerSettingValue("MAXCLIENTS")
				+ ", MAXWEIGHTGRAMS " + proxy.getLongSettingValue("MAXWEIGHTGRAMS") + ", CSVSEPARATOR " + proxy.getCharSettingValue("CSVSEPARATOR") + ", LABELPRINTER "
				+ proxy.getStringSettingValue("LABELPRINTER") + ", PRICEFACTOR " + proxy.getFloatSettingValue("PRICEFACTOR") + ", settlement active "
				+ proxy.isSettlementActive());
		System.out.println("Module USER_GROUP_DIALOG_ACCESS = '" + proxy.getModuleValue(ABSModules.USER_GROUP_DIALOG_ACCESS) + "', has LDAP: "
				+ proxy.hasModule(ABSModules.LDAP));
		System.out.println("Status WORKORDER/NEW: " + proxy.getStatusID("WORKORDER", "NEW", Locale.ENGLISH) + ", stay 1/10: " + proxy.getStayID(1, 10, Locale.ENGLISH));
		try {
			// The catch labels this failure as an unknown status, and the returned id is ignored.
			proxy.getStatusID("WORKORDER", "LOST", Locale.ENGLISH);
		} catch (ServerArchipelException e) {
			System.out.println("Unknown status: " + e.getMessage());
		}
		System.out.println("User 2 is " + proxy.getSysUserName(2));
		System.out.println("Company " + proxy.getCompanyShortName() + ", reference year " + proxy.getReferenceYear() + " week " + proxy.getReferenceWeek() + ", locale "
				+ proxy.getCustomerLocale() + ", Google API key " + proxy.getGoogleApiKey() + ", self-test status " + proxy.getServerSelfTestStatus()
				+ ", report server clusters " + proxy.buildListOfReportServers().keySet());

		File download = File.createTempFile("welcome", ".txt");
		download.deleteOnExit();
		proxy.getFile("welcome.txt", download.getPath());
		System.out.println("Downloaded welcome.txt: " + download.length() + " bytes");
		try {
			// Only ServerArchipelException is caught, so any other exception ends main.
			proxy.getPWBMgr(null).getNextClientNumber(1);
		} catch (ServerArchipelException e) {
			System.out.println("IPWBMgr answered: " + e.getMessage());
		}

		File healthCheck = File.createTempFile("healthcheck", ".log");
		// Deleting the new file keeps its length at zero until logApplicationServers writes it,
		// which is the condition the loop below polls.
		healthCheck.delete();
		healthCheck.deleteOnExit();
		ProxyAppServer.logApplicationServers(healthCheck.getPath(), servers, null);
		// The loop polls every 100 ms for at most 50 rounds, about 5 seconds. If the file still
		// does not exist after that, Files.readString throws NoSuchFileException and main ends.
		for (int i = 0; i < 50 && healthCheck.length() == 0; i++) {
			Thread.sleep(100);
		}
		System.out.print("Health check:\n" + Files.readString(healthCheck.toPath()));

		ProxyAppServer.shutdown();
		System.out.println("Logged out and shut down");
	}
}
