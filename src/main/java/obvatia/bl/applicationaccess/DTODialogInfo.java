/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.applicationaccess;

import java.io.Serializable;

public class DTODialogInfo implements Serializable {
}
