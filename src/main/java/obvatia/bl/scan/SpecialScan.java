/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.scan;

import java.io.Serializable;

public class SpecialScan implements Serializable {
}
