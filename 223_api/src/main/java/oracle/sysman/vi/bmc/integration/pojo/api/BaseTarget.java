package oracle.sysman.vi.bmc.integration.pojo.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Common part of the cloud targets: scalar attributes are kept in a property store by key.
 */
public abstract class BaseTarget {

	private Map<String, String> properties = new HashMap<String, String>();

	public abstract String getTargetType();

	public String getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, String value) {
		properties.put(name, value);
	}
}
