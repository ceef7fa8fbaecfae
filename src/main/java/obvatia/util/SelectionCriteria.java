/*
 * Declares a Serializable class with no fields or methods.
 */
package obvatia.util;

import java.io.Serializable;

public class SelectionCriteria implements Serializable {
}
