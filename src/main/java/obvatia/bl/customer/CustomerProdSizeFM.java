/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.customer;

import java.io.Serializable;

public class CustomerProdSizeFM implements Serializable {
}
