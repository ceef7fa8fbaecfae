package obvatia.exceptions;

import java.io.IOException;

/**
 * The other side ran short of memory while reading a message; reconnecting does not help.
 */
public class OutOfMemoryWarningException extends IOException {

	private static final long serialVersionUID = 1L;
}
