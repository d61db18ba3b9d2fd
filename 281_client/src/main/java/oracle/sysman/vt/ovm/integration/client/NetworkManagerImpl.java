/*
 * Forwards network management operations to EMOVMIntegrationOMSUtil.invokeRemote under the service
 * key "network". These cover Ethernet networks, VLAN groups, vNICs addressed by MAC, the vNIC
 * address range, and network availability filtered by zone, server pool and vNIC. Each method
 * passes its own name, a parameter type array in declaration order and the argument array, then
 * casts the result to its return type. getNetworkByName is the only method that makes no call.
 * Nothing is cached between calls, so every read goes back through invokeRemote.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.NetworkManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.network.EMMacMgmtAttrs;
import oracle.sysman.vt.ovm.integration.beans.network.EMVlanGroup;
import oracle.sysman.vt.ovm.integration.beans.network.EMVnic;
import oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

public class NetworkManagerImpl implements NetworkManager {

	@Override
	public VirtualNetwork getNetworkByName(String name)
			throws EMOVMCommunicationServiceException {
		// Not supported by this client; always returns null.
		return null;
	}

	@Override
	public List<VirtualNetwork> getNetworks() throws EMOVMCommunicationServiceException {
		
		// The no-argument form sends empty Class and Object arrays. The overload below uses the
		// same operation name with {List.class}, so the array length is what tells the two apart.
		return  (List<VirtualNetwork>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getNetworks", new Class[]{}, new Object[]{}, List.class);
		
	}
	
	@Override
	public List<VirtualNetwork> getNetworks(List<String> networkUUID) throws EMOVMCommunicationServiceException {
		// A null networkUUID list is sent as null; nothing here substitutes an empty list.
		return  (List<VirtualNetwork>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getNetworks", new Class[]{List.class}, new Object[]{networkUUID}, List.class);
	}
	
	@Override
	public List<VirtualNetwork> getNetworkDetails(List<String> virtualNetworkUUIDs)
			throws EMOVMCommunicationServiceException {
		
		// The cast checks only List, so each element is assumed to be a VirtualNetwork, and a
		// mismatch shows up only when a caller reads that element.
		return  (List<VirtualNetwork>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getNetworkDetails", new Class[]{List.class}, new Object[]{virtualNetworkUUIDs}, List.class);
	}

	/*
	 * VLAN GROUP
	 * @see oracle.sysman.vt.ovm.integration.api.NetworkManager#getVlanGroupDetails(java.lang.String)
	 */
	@Override
	public EMVlanGroup getVlanGroupDetails(String vlanGroupName)
			throws EMOVMCommunicationServiceException {
		// VLAN groups are addressed by name here and in deleteVlanGroup, while plain networks are
		// addressed by id in deleteNetwork and updateNetwork.
		return (EMVlanGroup) EMOVMIntegrationOMSUtil.invokeRemote("network", "getVlanGroupDetails", new Class[]{String.class}, new Object[]{vlanGroupName}, EMVlanGroup.class);
	}

	/*
	 * VLAN GROUP
	 * @see oracle.sysman.vt.ovm.integration.api.NetworkManager#getVlanGroups()
	 */
	@Override
	public List<EMVlanGroup> getVlanGroups()
			throws EMOVMCommunicationServiceException {
		return (List<EMVlanGroup>)EMOVMIntegrationOMSUtil.invokeRemote("network", "getVlanGroups", new Class[]{}, new Object[]{}, List.class);
	}

	@Override
	public VirtualNetwork createEthernetNetwork(
			VirtualNetwork virtualNetwork)
			throws EMOVMCommunicationServiceException {
		
		return (VirtualNetwork) EMOVMIntegrationOMSUtil.invokeRemote("network", "createEthernetNetwork", new Class[]{VirtualNetwork.class}, new Object[]{virtualNetwork}, VirtualNetwork.class);
	}

	/*
	 * VLAN GROUP
	 * @see oracle.sysman.vt.ovm.integration.api.NetworkManager#createVlanGroup(oracle.sysman.vt.ovm.integration.beans.network.EMVlanGroup)
	 */
	@Override
	public EMVlanGroup createVlanGroup(EMVlanGroup eMVlanGroup)
			throws EMOVMCommunicationServiceException {
		return (EMVlanGroup) EMOVMIntegrationOMSUtil.invokeRemote("network", "createVlanGroup", new Class[]{EMVlanGroup.class}, new Object[]{eMVlanGroup}, EMVlanGroup.class);
	}


	@Override
	public OVMBean deleteNetwork(String networkID)
			throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("network", "deleteNetwork", new Class[]{String.class}, new Object[]{networkID}, OVMBean.class);
	}

	/*
	 * VLAN GROUP
	 * @see oracle.sysman.vt.ovm.integration.api.NetworkManager#deleteVlanGroup(java.lang.String)
	 */
	@Override
	public OVMBean deleteVlanGroup(String vlangroupName)
			throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("network", "deleteVlanGroup", new Class[]{String.class}, new Object[]{vlangroupName}, OVMBean.class);
	}

	@Override
	public OVMBean updateNetwork(VirtualNetwork virtualNetwork, String virtualNetworkId)
			throws EMOVMCommunicationServiceException {
		
		// The network's new values and its id are separate arguments, sent in the order
		// {VirtualNetwork, String}.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("network", "updateNetwork", new Class[]{VirtualNetwork.class, String.class}, new Object[]{virtualNetwork,virtualNetworkId}, OVMBean.class);
		
	}

	/*
	 * VLAN GROUP
	 * @see oracle.sysman.vt.ovm.integration.api.NetworkManager#updateVlanGroup(oracle.sysman.vt.ovm.integration.beans.network.EMVlanGroup)
	 */
	@Override
	public OVMBean updateVlanGroup(EMVlanGroup eMVlanGroup)
			throws EMOVMCommunicationServiceException {
		// Unlike updateNetwork, no separate id is sent; the EMVlanGroup argument alone identifies
		// the group.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("network", "updateVlanGroup", new Class[]{EMVlanGroup.class}, new Object[]{eMVlanGroup}, OVMBean.class);
	}

	/**
	 * MAC
	 */
	@Override
	public List<EMVnic> getAllVnics() throws EMOVMCommunicationServiceException {
		return (List<EMVnic>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getAllVnics", new Class[]{}, new Object[]{}, List.class);
	}

	/**
	 * MAC
	 */
	@Override
	public List<EMVnic> getAvailableVnics()
			throws EMOVMCommunicationServiceException {
		return (List<EMVnic>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getAvailableVnics", new Class[]{}, new Object[]{}, List.class);
	}

	/**
	 * MAC
	 */
	@Override
	public Boolean checkVnicUsedByAddress(String address)
			throws EMOVMCommunicationServiceException {
		// The Boolean result can be null if invokeRemote returns null, and auto-unboxing it into a
		// boolean would then throw NullPointerException.
		return (Boolean) EMOVMIntegrationOMSUtil.invokeRemote("network", "checkVnicUsedByAddress", new Class[]{String.class}, new Object[]{address}, Boolean.class);
	}

	/**
	 * MAC
	 */
	@Override
	public OVMBean createVnics(String oui, String deviceIdStart, String deviceIdEnd,
			Integer numberMacAddresses) throws EMOVMCommunicationServiceException {
		// numberMacAddresses is a boxed Integer forwarded as is, so a null count reaches the call
		// unchanged. The three Strings keep the order oui, start, end.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("network", "createVnics", new Class[]{String.class, String.class, String.class, Integer.class},
				new Object[]{oui, deviceIdStart, deviceIdEnd, numberMacAddresses}, OVMBean.class);
	}

	/**
	 * MAC
	 */
	@Override
	public OVMBean deleteVnic(String macAddress) throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("network", "deleteVnic", new Class[]{String.class}, new Object[]{macAddress}, OVMBean.class);
	}

	@Override
	public List<VirtualNetwork> getAvailableNetworks(String zoneUuid, String serverPoolUUID, String vnicUUID)
			throws EMOVMCommunicationServiceException {
		// The three filters are positional Strings, and a null in any of them is forwarded.
		// getAvailableNetworksSummary and getAvailableNetworksId send the same triple and differ
		// only in the operation name and the element type the caller expects.
		return (List<VirtualNetwork>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getAvailableNetworks",
				new Class[]{String.class, String.class, String.class}, new Object[]{zoneUuid, serverPoolUUID, vnicUUID}, List.class);
		
	}

	@Override
	public List<VirtualNetwork> getAvailableNetworksSummary(String zoneUuid,
			String serverPoolUUID, String vnicUUID)
			throws EMOVMCommunicationServiceException {
		return (List<VirtualNetwork>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getAvailableNetworksSummary",
				new Class[]{String.class, String.class, String.class}, new Object[]{zoneUuid, serverPoolUUID, vnicUUID}, List.class);
	}

	@Override
	public List<String> getAvailableNetworksId(String zoneUuid, String serverPoolUUID, String vnicUUID)
			throws EMOVMCommunicationServiceException {
		// The result is declared as List<String>, but the cast checks only List, so the ids are
		// not verified to be Strings here.
		return (List<String>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getAvailableNetworksId",
				new Class[]{String.class, String.class, String.class}, new Object[]{zoneUuid, serverPoolUUID, vnicUUID}, List.class);
	}

	@Override
	public List<VirtualNetwork> getNetworksForServers(List<EMServer> serverList) throws EMOVMCommunicationServiceException {
		// The type array says List.class whatever the runtime class of serverList, so an ArrayList
		// of EMServer is still described as List.
		return (List<VirtualNetwork>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getNetworksForServers",
				new Class[]{List.class}, new Object[]{serverList}, List.class);
	}

	@Override
	public Map<String, List<String>> getAvailableVlanSegment()
			throws EMOVMCommunicationServiceException {
		// This is an unchecked cast: only Map is verified, so both the String keys and the
		// List<String> values are assumed.
		return (Map<String, List<String>>) EMOVMIntegrationOMSUtil.invokeRemote("network", "getAvailableVlanSegment",
				new Class[]{}, new Object[]{}, Map.class);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.ovm.integration.api.NetworkManager#getVnicRange()
	 */
	@Override
	public EMMacMgmtAttrs getVnicRange() throws EMOVMCommunicationServiceException {
		// The current vNIC range is read as one EMMacMgmtAttrs object from a call that takes no
		// arguments.
		return (EMMacMgmtAttrs) EMOVMIntegrationOMSUtil.invokeRemote("network", "getVnicRange", new Class[]{}, new Object[]{}, EMMacMgmtAttrs.class);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.ovm.integration.api.NetworkManager#createVnicRange(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public OVMBean createVnicRange(String oui, String deviceIdStart, String deviceIdEnd) throws EMOVMCommunicationServiceException {
		// Only the range bounds are sent here, whereas createVnics also passes a count and uses a
		// different operation name.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("network", "createVnicRange", new Class[]{String.class, String.class, String.class}, new Object[]{oui, deviceIdStart, deviceIdEnd}, OVMBean.class);
	}

}
