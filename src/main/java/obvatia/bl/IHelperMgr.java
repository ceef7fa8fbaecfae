package obvatia.bl;

import obvatia.bl.session.SessionLockedException;
import obvatia.bl.session.UserSession;

public interface IHelperMgr {

	/**
	 * The server keeps the session's languages and business unit and answers its own copy.
	 */
	UserSession updateUserSession(UserSession userSession) throws SessionLockedException;
}
