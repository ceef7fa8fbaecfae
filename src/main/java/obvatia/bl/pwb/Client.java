/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.bl.pwb;

import java.io.Serializable;

public class Client implements Serializable {
}
