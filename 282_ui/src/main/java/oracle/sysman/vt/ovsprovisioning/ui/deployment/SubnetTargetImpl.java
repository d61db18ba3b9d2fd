/*
 * Holds a subnet target's subnet IP, mask, IP address and host name as plain mutable fields on top
 * of the inherited target base. Equality and hashing use only the subnet IP and mask, so two
 * instances with the same pair are equal whatever their IP address or host name.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget;

public class SubnetTargetImpl extends BMPTargetImpl implements SubnetTarget{

	protected String SubnetIP;
	protected String SubnetMask;
	protected String ipAddress;
	protected String hostName;

	public String getSubnetIP() {
		return SubnetIP;
	}

	public String getSubnetMask() {
		return SubnetMask;
	}

	public void setSubnetIP(String inSubnetIP) {
		this.SubnetIP = inSubnetIP;
	}

	public void setSubnetMask(String inSubnetMask) {
		this.SubnetMask = inSubnetMask;
	}

	public void setIPAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getIPAddress() {
		return ipAddress;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getHostName() {
		return hostName;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SubnetTargetImpl))
			return false;
		// The other object's subnet IP and mask must be non-null, or this throws
		// NullPointerException instead of returning false.
		return ((SubnetTargetImpl)obj).getSubnetIP().equals(getSubnetIP()) &&
				((SubnetTargetImpl)obj).getSubnetMask().equals(getSubnetMask());
	}
	
	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal objects get equal hashes. A null field
		// throws here too.
		return getSubnetIP().hashCode() + getSubnetMask().hashCode();
	}

		
}
