package obvatia.util;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reports exceptions: always to the error log, and in a dialog as well where the JVM has a
 * screen.
 */
public class ExceptionHandler {

	private static final Logger ERROR_LOG = LogManager.getLogger(ExceptionHandler.class);

	/**
	 * The system property that, set to true, puts the client in debug working mode.
	 */
	public static final String DEBUG_WORKING_MODE_PROPERTY = "debugWorkingMode";

	private ExceptionHandler() {
	}

	public static void handle(Exception e) {
		handleWithDialog(e, e.getMessage());
	}

	public static void handleWithDialog(Exception e, String message) {
		handleWithLogOnly(e, message);
		if (!GraphicsEnvironment.isHeadless()) {
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	public static void handleWithLogOnly(Exception e, String message) {
		ERROR_LOG.error(message, e);
	}

	public static Logger getErrorLog() {
		return ERROR_LOG;
	}

	public static boolean isDebugWorkingMode() {
		return Boolean.getBoolean(DEBUG_WORKING_MODE_PROPERTY);
	}
}
