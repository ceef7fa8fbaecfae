/*
 * Stored object identified only by its id, and fillDefaultValues has nothing to fill.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

public class ReportServerCluster extends PersistentObject {

	private static final long serialVersionUID = 1L;

	public ReportServerCluster(long id) {
		super(id);
	}

	@Override
	public void fillDefaultValues() {
	}
}
