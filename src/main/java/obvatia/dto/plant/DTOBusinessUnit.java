/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.dto.plant;

import java.io.Serializable;

public class DTOBusinessUnit implements Serializable {
}
