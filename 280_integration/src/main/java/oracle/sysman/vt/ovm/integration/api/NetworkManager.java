package oracle.sysman.vt.ovm.integration.api;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.network.EMMacMgmtAttrs;
import oracle.sysman.vt.ovm.integration.beans.network.EMVlanGroup;
import oracle.sysman.vt.ovm.integration.beans.network.EMVnic;
import oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

/**
 * Network Integration Manager interface
 *
 */
public interface NetworkManager extends IntegrationManager {
	/**
	 * Key this manager is registered and looked up under; every manager interface declares its own
	 * MANAGER_ID, so changing it breaks lookups by the old key.
	 */
	public static final String MANAGER_ID = "network";

	/////////////////////////////////
	// Virtual Network Management
	/////////////////////////////////

	/**
	 * Gets the VirtualNetwork by name
	 * @param networkName Name of the network
	 * @returns VirtualNetwork based on name
	 */
	public VirtualNetwork getNetworkByName(String networkName) throws EMOVMCommunicationServiceException;

	/**
	 * Gets a List<VirtualNetwork> of VirtualNetwork objects
	 * @return A List<VirtualNetwork> of VirtualNetwork objects
	 */
	public List<VirtualNetwork> getNetworks() throws EMOVMCommunicationServiceException;

	/**
	 * List<VirtualNetwork> of Virtual Networks from a subset of provided network names
	 * @param networkNames List of names of networks (i.e. name)
	 * @returns List<VirtualNetwork> based on the input names
	 */	
	public List<VirtualNetwork> getNetworks(List<String> networkNames) throws EMOVMCommunicationServiceException;
	/**
	 * Gets a List of server VLAN Groups
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	public List<EMVlanGroup> getVlanGroups() throws EMOVMCommunicationServiceException;

	/**
	 * Creates an Ethernet Network
	 * @param vn VirtualNetwork object
	 * @return VirtualNetwork object
	 * @throws EMOVMCommunicationServiceException
	 */
	public VirtualNetwork createEthernetNetwork(VirtualNetwork vn) throws EMOVMCommunicationServiceException;
	
	/**
     * Creates a new VLAN group
     * @param vlanGroup - the new VLAN group
     * @return EMVlanGroup
     * @throws EMOVMCommunicationServiceException
     */
	public EMVlanGroup createVlanGroup(EMVlanGroup vlanGroup) throws EMOVMCommunicationServiceException;

	/**
     * Gets VLAN details
     * @param vlanName - the new VLAN name
     * @return EMVlanGroup
     * @throws EMOVMCommunicationServiceException 
     */
	public EMVlanGroup getVlanGroupDetails(String vlanName) throws EMOVMCommunicationServiceException;

	/**
	 * Asynchronously deletes an existing virtual network
	 * @param vmId
	 * @return OVMBean
	 * @throws EMOVMCommunicationServiceException
	 */
	public OVMBean deleteNetwork(String vmId) throws EMOVMCommunicationServiceException;
	
	/**
	 * Asynchronously deletes an existing VLAN group
	 * @param vlanGroupId
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	public OVMBean deleteVlanGroup(String vlanGroupId)  throws EMOVMCommunicationServiceException;

	/**
	 * Updates an existing virtual network
	 * @param vn VirtualNetwork object
	 * @param vnName Name of the Virtual Network 
	 * @return oracle.sysman.vt.ovm.integration.beans.OVMBean
	 */
	public OVMBean updateNetwork(VirtualNetwork vn, String vnName) throws EMOVMCommunicationServiceException;

	/**
	 * Updates VLAN group
	 * @param vlanGroup
	 * @return OVMBean
	 * @throws EMOVMCommunicationServiceException
	 */
	public OVMBean updateVlanGroup(EMVlanGroup vlanGroup) throws EMOVMCommunicationServiceException;

	////////////////////////
	// Virtual NIC Management
	////////////////////////

	/**
	 * Lists all Virtual NICs known to the server
	 * @return java.util.List<oracle.sysman.vt.ovm.integration.beans.network.EMVnic>
	 */
	public List<EMVnic> getAllVnics() throws EMOVMCommunicationServiceException;

	/**
	 * Return list of available VNICs
	 * @return java.util.List<oracle.sysman.vt.ovm.integration.beans.network.EMVnic>
	 */
	public List<EMVnic> getAvailableVnics() throws EMOVMCommunicationServiceException;

	/**
	 * Checks if there is a VNIC in use at the specified address
	 * @param vnicIdForUsedByAddress the MAC address of the vnic
	 * @return TRUE if in use, FALSE if not
	 */
	public Boolean checkVnicUsedByAddress(String vnicIdForUsedByAddress) throws EMOVMCommunicationServiceException;

	/**
	 * Creates a list of VNICs on the specified network
	 * @param vnicIdForCsv name of the vnic
	 * @param networkName name of network to put the vnic on
	 * @param numVnics number of Virtual NICs to create
	 * @return oracle.sysman.vt.ovm.integration.beans.OVMBean
	 */
	public OVMBean createVnics(String vnicIdForCsv, String serverIds, String networkName, Integer numVnics) throws EMOVMCommunicationServiceException;

	/**
	 * Deletes the VNIC with the specified mac address
	 * @param vnicIdForDeleteVnic mac address of the vnic
	 * @return oracle.sysman.vt.ovm.integration.beans.OVMBean
	 */
	public OVMBean deleteVnic(String vnicIdForDeleteVnic) throws EMOVMCommunicationServiceException;

	////////////////////////
	// MAC Management
	////////////////////////

	/**
	 * Returns the range that the Management Console is instructed to use to allocate Mac Addresses to VNICs
	 * @return oracle.sysman.vt.ovm.integration.beans.network.EMMacMgmtAttrs
	 */
	public EMMacMgmtAttrs getVnicRange() throws EMOVMCommunicationServiceException;
	
	/**
	 * Creates a new range
	 * @param rangeStartHex hex for range start
	 * @param rangeEndHex hex for range end
	 * @param networkName name of the network we are creating a range for
	 * @return Result of the operation message
	 */
	public OVMBean createVnicRange (String rangeStartHex, String rangeEndHex, String networkName)  throws EMOVMCommunicationServiceException;
	
	
	////////////////////////
	// Convenience methods
	////////////////////////
	
	/**
	 * List<VirtualNetwork> of Networks from the given list of names.
	 */
	public List<VirtualNetwork> getNetworkDetails(List<String> names) throws EMOVMCommunicationServiceException;
	/**
	 * Gets the list of networks available based on the provided server pool name, network type, server id
	 * @param serverPoolName
	 * @param networkIdTypeForGetAvailableNetworks network type of the network
	 * @param serverId
	 * @return java.util.List<oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork>
	 */
	public List<VirtualNetwork> getAvailableNetworks(String serverPoolName, String networkIdTypeForGetAvailableNetworks, String serverId) throws EMOVMCommunicationServiceException;
	/**
	 * Gets the list of networks available based on the provided server pool name, network type, server id as summary form
	 * @param serverPoolName
	 * @param networkIdTypeForGetAvailableNetworks network type of the network
	 * @param serverId
	 * @return java.util.List<oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork> (summary)
	 */
	public List<VirtualNetwork> getAvailableNetworksSummary(String serverPoolName, String networkIdTypeForGetAvailableNetworks, String serverId) throws EMOVMCommunicationServiceException;
	/**
	 * Gets the list of network IDs available based on the provided server pool name, network type, server id
	 * @param serverPoolName
	 * @param networkIdTypeForGetAvailableNetworks network type of the network
	 * @param serverId
	 * @return java.util.List<java.lang.String>
	 */
	public List<String> getAvailableNetworksId(String serverPoolName, String networkIdTypeForGetAvailableNetworks, String serverId) throws EMOVMCommunicationServiceException;
	/**
	 * Get <VirtualNetwork> of eligible/supported Networks for the given servers
	 */
	public List<VirtualNetwork> getNetworksForServers(List<EMServer> servers) throws EMOVMCommunicationServiceException;
	
	/**
	 * Gets the available VLAN Segments from OVM manager
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	public Map<String, List<String>> getAvailableVlanSegment() throws EMOVMCommunicationServiceException;
}
