/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.applicationaccess.webX;

import java.io.Serializable;

public class SystemUserPreference implements Serializable {
}
