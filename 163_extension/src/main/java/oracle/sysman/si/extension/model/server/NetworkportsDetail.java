/*
 * Describes one network port by its name, MAC address, description and operational status, all
 * plain strings fixed at construction.
 */
package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

public class NetworkportsDetail {
	private String name;
	private String macAddress;
	private String description;
	private String operationalStatus;
	
	public NetworkportsDetail(String name, String macAddress, String description, String operationalStatus) {
		super();
		this.name = name;
		this.macAddress = macAddress;
		this.description = description;
		this.operationalStatus = operationalStatus;
	}

	public String getName() {
		return name;
	}

	/**
	 * Delegates to ServerUtil.normalizeName, but skips that call and returns null when the name is
	 * null, so callers must handle a null result.
	 */
	public String getNormalizedName() {
		return name != null ? ServerUtil.normalizeName(name) : null;
	}
	

	public String getMacAddress() {
		return macAddress;
	}

	public String getDescription() {
		return description;
	}

	public String getOperationalStatus() {
		return operationalStatus;
	}

	
	
}
