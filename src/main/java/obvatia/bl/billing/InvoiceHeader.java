/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.billing;

import java.io.Serializable;

public class InvoiceHeader implements Serializable {
}
