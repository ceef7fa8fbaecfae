/*
 * A single method builds the report-cluster map, and a failure is declared as
 * ServerArchipelException.
 */
package obvatia.newprintingengine;

import obvatia.bl.applicationaccess.ReportServerCluster;
import obvatia.exceptions.ServerArchipelException;

import java.util.Map;

public interface IAppServerInfoProvider {

	/**
	 * The report server clusters by id.
	 */
	Map<Long, ReportServerCluster> buildListOfReportServers() throws ServerArchipelException;
}
