package obvatia.bl.session;

import java.util.Date;

public interface IAppServer {

	/**
	 * Null while no shutdown is scheduled.
	 */
	Date getServerShutDownTime();
}
