package obvatia.bl.applicationaccess;

import com.healthmarketscience.rmiio.RemoteInputStream;

import java.io.IOException;

/**
 * Streams files that lie on the application server.
 */
public interface IRemoteFileManager {

	RemoteInputStream getFile(String fileName) throws IOException;
}
