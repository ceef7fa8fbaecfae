/*
 * Conversion runs once, in the constructor, and the result is final, so getValue never parses
 * again. A null text yields null without a log entry, unlike a failed conversion.
 */
package obvatia.bl.applicationaccess;

import java.io.Serializable;

import org.apache.logging.log4j.Logger;

/**
 * A setting's value converted to its type: Boolean, Integer, Long, Character, String or Float.
 * A value that does not convert is written to the error log and left null.
 */
public class SystemSettingMin implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object value;
	private final boolean usedAsDefault;

	public SystemSettingMin(Logger errorLog, SystemSetting systemSetting) {
		usedAsDefault = systemSetting.isUsedAsDefault();
		Object converted = null;
		try {
			converted = convert(systemSetting.getType(), systemSetting.getValue());
		} catch (IllegalArgumentException e) {
			errorLog.error("System setting {} of type {} has the value '{}', which does not convert: {}", systemSetting.getName(), systemSetting.getType(),
					systemSetting.getValue(), e.getMessage());
		}
		value = converted;
	}

	/**
	 * Numeric types are trimmed before parsing, but boolean and char are not. For example, " 42"
	 * as int gives 42, while " true" is rejected and "x " fails the single-character check.
	 * NumberFormatException is an IllegalArgumentException, so "abc" as int reaches the
	 * constructor's catch. A null type name throws NullPointerException from the switch, which
	 * that catch does not handle.
	 */
	private static Object convert(String type, String text) {
		if (text == null) {
			return null;
		}
		switch (type) {
		case "boolean":
			if (!"true".equalsIgnoreCase(text) && !"false".equalsIgnoreCase(text)) {
				throw new IllegalArgumentException("not a boolean");
			}
			return Boolean.valueOf(text);
		case "int":
			return Integer.valueOf(text.trim());
		case "long":
			return Long.valueOf(text.trim());
		case "char":
			if (text.length() != 1) {
				throw new IllegalArgumentException("not a single character");
			}
			return text.charAt(0);
		case "String":
			return text;
		case "float":
			return Float.valueOf(text.trim());
		default:
			throw new IllegalArgumentException("unknown type");
		}
	}

	public Object getValue() {
		return value;
	}

	public boolean isUsedAsDefault() {
		return usedAsDefault;
	}
}
