/*
 * Serializable class that declares no fields, methods or serialVersionUID.
 */
package obvatia.dto.applicationaccess.abswebportal;

import java.io.Serializable;

public class WebLanguagesDTO implements Serializable {
}
