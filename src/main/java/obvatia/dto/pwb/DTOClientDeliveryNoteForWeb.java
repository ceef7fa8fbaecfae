/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.dto.pwb;

import java.io.Serializable;

public class DTOClientDeliveryNoteForWeb implements Serializable {
}
