package obvatia.bl.session;

import obvatia.bl.applicationaccess.SysUserProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * Data the server keeps in memory for every client.
 */
public interface IAppServerCache {

	Map<Long, SysUserProfile> getAllSysUsersInfo();

	/**
	 * Status ids by status type, then status code.
	 */
	ConcurrentMap<String, ConcurrentMap<String, Long>> getStatusesHT();

	/**
	 * Stay ids by stay type, then stay number.
	 */
	ConcurrentMap<Integer, ConcurrentMap<Integer, Long>> getStaysHT();
}
