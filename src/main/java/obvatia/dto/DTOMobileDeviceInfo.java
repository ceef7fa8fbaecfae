/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.dto;

import java.io.Serializable;

public class DTOMobileDeviceInfo implements Serializable {
}
