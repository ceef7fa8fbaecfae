/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.garment;

import java.io.Serializable;

public class WearerInventory implements Serializable {
}
