/*
 * Describes one server network interface's addressing, MTU and bandwidth as package-visible fields
 * with getters and setters.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections.server;

public class ServerNic {

	/**
	 * Most string fields default to empty rather than null, so their getters return "" before any
	 * set; interfaceName alone starts null, so readers must allow for null there.
	 */
	String macAddress = "";
	String ipAddress = "";
	String interfaceName;
	double mtu;
	/**
	 * The explicit 0.0 matches Java's default; mtu likewise reads 0 until set.
	 */
	double bandwidthMbps = 0.0;
	String netmask = "";
	String addressType = "";
	
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	public String getMacAddress() {
		return macAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}
	public String getInterfaceName() {
		return interfaceName;
	}
	public void setMtu(double mtu) {
		this.mtu = mtu;
	}
	public double getMtu() {
		return mtu;
	}
	public void setBandwidthMbps(double bandwidthMbps) {
		this.bandwidthMbps = bandwidthMbps;
	}
	public double getBandwidthMbps() {
		return bandwidthMbps;
	}
	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}
	public String getNetmask() {
		return netmask;
	}
	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}
	public String getAddressType() {
		return addressType;
	}
}
