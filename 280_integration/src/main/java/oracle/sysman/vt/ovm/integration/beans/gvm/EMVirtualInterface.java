/*
 * Describes one network adapter of a guest: its name, description, MAC, IP, network name, network
 * UUID and network type. Each is a string held in a private field with a plain setter and getter.
 */
package oracle.sysman.vt.ovm.integration.beans.gvm;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class EMVirtualInterface extends OVMBean {
	private static final long serialVersionUID = -1604520595135586240L;

	public EMVirtualInterface() {
		super();
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getMac() {
		return mac;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getIp() {
		return ip;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetworkUuid(String uuid) {
		this.networkUuid = uuid;
	}

	public String getNetworkUuid() {
		return networkUuid;
	}

	public void setNetworkType(String type) {
		this.networkType = type;
	}

	public String getNetworkType() {
		return networkType;
	}

	// instance fields
	private String	interfaceName = "";
	/**
	 * Every string field starts as an empty string, so a fresh instance's getters return "" rather
	 * than null. A setter given null stores null, so callers cannot count on non-null values after
	 * setting.
	 */
	private String	description = "";;
	private String	mac = "";;
	private String	ip = "";;
	private String	network = "";;
	private String	networkUuid = "";;
	private String  networkType = "";;
}
