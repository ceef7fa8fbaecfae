/*
 * Serializable carrier whose dialog info and from-client flag are final. Only the read-only dialog
 * list can be replaced, through its setter.
 */
package obvatia.proxy;

import obvatia.bl.applicationaccess.DTODialogInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Travels with every call: the dialogs the user has open read-only, and the dialog the call is
 * made from.
 */
public class DialogsAccessRightsDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> openedReadOnlyDialogs;
	private final DTODialogInfo dialogInfo;
	private final boolean fromClient;

	/**
	 * Shorthand for no dialog info and fromClient set to false.
	 */
	public DialogsAccessRightsDetails(List<String> openedReadOnlyDialogs) {
		this(openedReadOnlyDialogs, null, false);
	}

	public DialogsAccessRightsDetails(List<String> openedReadOnlyDialogs, DTODialogInfo dialogInfo, boolean fromClient) {
		// Stores the caller's list by reference, so the caller's later changes to that list show
		// here.
		this.openedReadOnlyDialogs = openedReadOnlyDialogs;
		this.dialogInfo = dialogInfo;
		this.fromClient = fromClient;
	}

	public List<String> getOpenedReadOnlyDialogs() {
		return openedReadOnlyDialogs;
	}

	public void setOpenedReadOnlyDialogs(List<String> openedReadOnlyDialogs) {
		this.openedReadOnlyDialogs = openedReadOnlyDialogs;
	}
}
