/*
 * Holds the name and backend network, by name and by UUID, chosen for a new virtual NIC; both
 * network fields stay null until they are set.
 */
package oracle.sysman.ssa.console.ui.operation;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;

public class NewNic
{
	private String name = "";
	/**
	 * IP assignment stays DHCP, because no method in this class changes this field.
	 */
	private VirtualNicConfiguration.IpAssignmentType ipAddressType = VirtualNicConfiguration.IpAssignmentType.DHCP;
	private String backendNetwork = null;
	private String backendNetworkUUID = null;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
	
	public VirtualNicConfiguration.IpAssignmentType getIpAddressType()
	{
		return ipAddressType;
	}

	public void setBackendNetwork(String backendNetwork)
	{
		this.backendNetwork = backendNetwork;
	}

	public String getBackendNetwork()
	{
		return backendNetwork;
	}

	public void setBackendNetworkUUID(String backendNetworkUUID)
	{
		this.backendNetworkUUID = backendNetworkUUID;
	}

	public String getBackendNetworkUUID()
	{
		return backendNetworkUUID;
	}
}
