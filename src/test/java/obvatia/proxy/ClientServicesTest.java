/*
 * Exercises the client services of a logged-in ProxyAppServer, the inherited proxy, against the
 * inherited standIn server. It covers downloading a file, writing health-check reports, caching
 * menus by user group and plant, and the business-logic version.
 */
package obvatia.proxy;

import static obvatia.proxy.StandIn.servers;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.bl.applicationaccess.Menu;
import obvatia.bl.applicationaccess.ReportServer;
import obvatia.util.ExceptionHandler;
import obvatia.util.ServerConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientServicesTest extends StandIn.LoggedIn {

	@TempDir
	Path folder;

	@Test
	void getFileCopiesTheServersFile() throws Exception {
		Path local = folder.resolve("welcome.txt");
		proxy.getFile("welcome.txt", local.toString());
		assertEquals(Files.readString(Path.of("stubs/files/welcome.txt")), Files.readString(local));
	}

	/**
	 * The health check is written by another thread, so this waits up to 100 × 50 ms, about five
	 * seconds, for the file to be non-empty (a missing file also has length 0), then reads
	 * whatever is there.
	 */
	private String healthCheck(String name) throws Exception {
		File file = folder.resolve(name).toFile();
		for (int i = 0; i < 100 && file.length() == 0; i++) {
			Thread.sleep(50);
		}
		return Files.readString(file.toPath());
	}

	@Test
	void healthCheckWritesEachServersState() throws Exception {
		// The report server points at the standIn's own port, which accepts connections, while
		// port 1 on the local host is expected to have no bridge.
		ReportServer reportServer = new ReportServer("127.0.0.1", standIn.port);
		ServerConfiguration unreachable = new ServerConfiguration("127.0.0.1", 1);
		ProxyAppServer.logApplicationServers(folder.resolve("a.log").toString(), servers(standIn.configuration(), unreachable), reportServer);
		String log = healthCheck("a.log");
		assertTrue(log.contains("Application server " + standIn.configuration() + ": found"));
		assertTrue(log.contains("Application server 127.0.0.1:1: not found"));
		assertTrue(log.contains("Report server http://127.0.0.1:" + standIn.port + ": reachable"));

		// Here the report server is at port 1, so its line must carry the https label and say not
		// reachable.
		ProxyAppServer.logApplicationServers(folder.resolve("b.log").toString(), servers(standIn.configuration()), true, new ReportServer("127.0.0.1", 1), null, true,
				false);
		log = healthCheck("b.log");
		assertTrue(log.contains("Application server " + standIn.configuration() + ": found"));
		assertTrue(log.contains("Report server https://127.0.0.1:1: not reachable"));

		// With these arguments no report server line may appear.
		ProxyAppServer.logApplicationServers(folder.resolve("c.log").toString(), servers(standIn.configuration()), false, reportServer, false, null, false, false);
		assertFalse(healthCheck("c.log").contains("Report server"));
	}

	@Test
	void menusAreCachedPerUserGroupAndPlant() {
		List<Menu> plantMenus = List.of(new Menu());
		List<Menu> otherPlantMenus = List.of(new Menu(), new Menu());
		proxy.storeCachedDialogs(5, 10, plantMenus);
		proxy.storeCachedDialogs(5, 20, otherPlantMenus);

		assertEquals(plantMenus, proxy.retrieveCachedDialogs(5, 10));
		assertEquals(otherPlantMenus, proxy.retrieveCachedDialogs(5, 20));
		// An unstored plant gives null, while another user group at a stored plant gives an empty
		// list; the two cases differ.
		assertNull(proxy.retrieveCachedDialogs(5, 30));
		assertEquals(List.of(), proxy.retrieveCachedDialogs(6, 10));
	}

	@Test
	void businessLogicVersionIsNullFromAClassesFolderAndInDebugMode() {
		assertNull(proxy.getBLVersion());
		// The property is cleared in finally so debug mode does not leak into other tests in the
		// same JVM.
		System.setProperty(ExceptionHandler.DEBUG_WORKING_MODE_PROPERTY, "true");
		try {
			assertNull(proxy.getBLVersion());
		} finally {
			System.clearProperty(ExceptionHandler.DEBUG_WORKING_MODE_PROPERTY);
		}
	}
}
