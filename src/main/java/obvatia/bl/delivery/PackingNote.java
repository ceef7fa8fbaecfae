/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.delivery;

import java.io.Serializable;

public class PackingNote implements Serializable {
}
