/*
 * Wraps a ResourceBundle loaded by base name and locale; getString passes the key straight to it,
 * so a missing key throws MissingResourceException.
 */
package obvatia.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A resource bundle of the client's messages.
 */
public class ABSResourceBundle {

	private final ResourceBundle bundle;

	private ABSResourceBundle(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	public static ABSResourceBundle getBundle(String baseName, Locale locale) {
		return new ABSResourceBundle(ResourceBundle.getBundle(baseName, locale));
	}

	public String getString(String key) {
		return bundle.getString(key);
	}
}
