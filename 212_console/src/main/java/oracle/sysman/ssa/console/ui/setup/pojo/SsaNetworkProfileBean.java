/*
 * Wraps a NetworkProfile for display, forwarding each getter to it and returning null, or 0 for
 * the address counts, when no profile is set. The profile comes from the constructor and can be
 * replaced through setNetworkProfile. The two Str getters join the gateway and DNS server arrays
 * into one comma-separated string.
 */
package oracle.sysman.ssa.console.ui.setup.pojo;

import java.util.Date;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.IPAddressRange;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emSDK.swlib.URN;

public class SsaNetworkProfileBean {

	private NetworkProfile networkProfile;

	public SsaNetworkProfileBean(NetworkProfile bean) {
		networkProfile = bean;
	}

	public URN getUrn() {
		if (networkProfile != null) {
			return networkProfile.getUrn();
		}
		return null;
	}

	public String getName() {
		if (networkProfile != null) {
			return networkProfile.getName();
		}
		return null;
	}

	public Date getLastModified() {
		if (networkProfile != null) {
			return networkProfile.getLastModified();
		}
		return null;
	}

	public String getDomainName() {
		if (networkProfile != null) {
			return networkProfile.getDomainName();
		}
		return null;
	}

	public String getSubnetMask() {
		if (networkProfile != null) {
			return networkProfile.getSubnetMask();
		}
		return null;
	}

	public String[] getGatewayAddresses() {
		String[] addresses = null;
		if (networkProfile != null) {
			addresses = networkProfile.getGatewayAddresses();
		}
		return addresses;
	}

	public String[] getDnsServerAddresses() {
		String[] dnsServAddress = null;
		if (networkProfile != null) {
			dnsServAddress = networkProfile.getDnsServerAddresses();
		}
		return dnsServAddress;
	}

	public IPAddressRange[] getIPAddressRanges() {
		IPAddressRange[] addresRange = null;
		if (networkProfile != null) {
			addresRange = networkProfile.getIPAddressRanges();
		}
		return addresRange;
	}

	/**
	 * Any BMPException comes from the profile; with no profile the count is 0 without a call.
	 */
	public long getTotalIPAddresses() throws BMPException {
		if (networkProfile != null) {
			return networkProfile.getTotalIPAddresses();
		}
		return 0;
	}

	public void setNetworkProfile(NetworkProfile networkProfile) {
		this.networkProfile = networkProfile;
	}

	public NetworkProfile getNetworkProfile() {
		return networkProfile;
	}

	public long getTotalAvailableIPAddresses() throws BMPException {
		if (networkProfile != null) {
			return networkProfile.getTotalAvailableIPAddresses();
		}
		return 0;
	}

	/**
	 * The delimiter is empty before the first element, so ["g1", "g2"] gives "g1,g2" with no
	 * leading comma; a null or empty array gives "", and a null element appears as "null" through
	 * string concatenation.
	 */
	public String getGatewayAddressesStr() {
		String gateStr = "";
		String delim = "";
		String[] gateWays = getGatewayAddresses();
		if (gateWays == null || gateWays.length == 0) {
			return gateStr;
		}
		for (String gateway : gateWays) {
			gateStr += delim + gateway;
			delim = ",";

		}
		return gateStr;
	}

	/**
	 * Joined the same way as the gateways: ["d1", "d2"] gives "d1,d2", and no profile or no
	 * servers gives "".
	 */
	public String getDnsServerAddressesStr() {
		String dnsStr = "";
		String delim = "";
		String[] dnsServers = getDnsServerAddresses();
		if (dnsServers == null || dnsServers.length == 0) {
			return dnsStr;
		}
		for (String dsnServer : dnsServers) {
			dnsStr += delim + dsnServer;
			delim = ",";

		}
		return dnsStr;
	}

}
