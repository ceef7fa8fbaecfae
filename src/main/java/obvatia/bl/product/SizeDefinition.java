/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.product;

import java.io.Serializable;

public class SizeDefinition implements Serializable {
}
