package obvatia.bl.applicationaccess;

import java.io.Serializable;

/**
 * A plant's setting as stored: its value as text and the name of its type (boolean, int, long,
 * char, String or float).
 */
public class SystemSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String type;
	private final String value;
	private final boolean usedAsDefault;

	public SystemSetting(String name, String type, String value, boolean usedAsDefault) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.usedAsDefault = usedAsDefault;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public boolean isUsedAsDefault() {
		return usedAsDefault;
	}
}
