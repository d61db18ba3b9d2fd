package oracle.sysman.vt.ovm.integration.api;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.network.EMBondPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.server.EMYumRepository;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageInitiator;

/**
 * 
 * Server Integration Manager interface
 * 
 */
public interface ServerManager extends IntegrationManager {
	/**
	 * Key this manager is registered and looked up under.
	 */
	public static final String MANAGER_ID = "server";

	/**
	 * Discover a list of servers
	 * @param inputServers List of EMServers
	 * @return List of discovered EMServers
	 */
	public List<EMServer> discover(List<EMServer> inputServers) throws EMOVMCommunicationServiceException;
	
	/**
	 * Take ownership of the specified server
	 * @param serverKey
	 * @return EMServer
	 * @throws EMOVMCommunicationServiceException
	 */
	public EMServer takeOwnership(String serverKey) throws EMOVMCommunicationServiceException;
	
	/**
	 * Releases ownership of the specified server
	 * @param serverKey
	 * @return OVMBean
	 * @throws EMOVMCommunicationServiceException
	 */
	public OVMBean releaseOwnership(String serverKey) throws EMOVMCommunicationServiceException;
	
	/**
	 * Refreshes a server
	 * @param serverKey
	 * @return OVMBean
	 * @throws EMOVMCommunicationServiceException
	 */
	public OVMBean refresh(String serverKey) throws EMOVMCommunicationServiceException;
	
    /**
     * Get a list of all servers the manager knows about
     * @return List<EMServer>
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMServer> getServers() throws EMOVMCommunicationServiceException;
    
    /**
     * Gets a list of unassigned servers
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMServer> getUnassignedServers() throws EMOVMCommunicationServiceException;
    
    /**
     * Gets a server based on hostname
     * @param serverKey
     * @return oracle.sysman.vt.ovm.integration.beans.server.EMServer
     * @throws EMOVMCommunicationServiceException
     */
    public EMServer getServerByHostname(String serverKey) throws EMOVMCommunicationServiceException;

    /**
     * Create Bond Port
     * @param hostname hostname of the server
     * @param emBondPort oracle.sysman.vt.ovm.integration.beans.network.EMBondPort
     */
    public OVMBean createBondPort(String hostname, EMBondPort emBondPort) throws EMOVMCommunicationServiceException;

    /**
     * Deletes existing Bond Port
     * @param hostname - hostname of the server name
     * @param bondPortName bond port name
     */
    public OVMBean deleteBondPort(String hostname, String bondPortName) throws EMOVMCommunicationServiceException;

	/**
     * Gets the available ports
     * @return java.util.List<EMPort>
	 */
    public List<EMPort> getAvaiablePorts(List<String> hostNames) throws EMOVMCommunicationServiceException;
    
    /**
     * Gets all ports
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMPort> getAllPorts(List<String> hostNames) throws EMOVMCommunicationServiceException;

    /**
     * Restarts the virtual server
     */
    public OVMBean restartVirtualServer(String hostName) throws EMOVMCommunicationServiceException;

    /**
     * Starts the virtual server
     */
    public OVMBean startVirtualServer(String hostName) throws EMOVMCommunicationServiceException;

    /**
     * Stops the virtual server
     */
    public OVMBean stopVirtualServer(String hostName) throws EMOVMCommunicationServiceException;
  
    /**   * Starts the virtual server in Maintenance Mode
     */
    public OVMBean startMaintenanceVirtualServer(String hostName) throws EMOVMCommunicationServiceException;

    /**
     * Stops the virtual server from Maintenance Mode
     */
    public OVMBean stopMaintenanceVirtualServer(String hostName) throws EMOVMCommunicationServiceException;

    /**
     * Updates a server
     * @param hostname hostname of the server to update
     * @return OVMBean
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean updateVirtualServer(String hostname) throws EMOVMCommunicationServiceException;

    /**
     * Deregisters a server with OVM
     */
    public OVMBean deregisterVirtualServer(String hostname) throws EMOVMCommunicationServiceException;
    
    /**
	 * Gets a server based on name
	 * @param serverName
	 * @return
	 */
    public EMServer getServerByName(String serverName) throws EMOVMCommunicationServiceException;
    
    /**
     * Gets a list of servers without owners
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMServer> getUnownedServers() throws EMOVMCommunicationServiceException;
    
    /**
     * Gets a list of servers with owners
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMServer> getOwnedServers() throws EMOVMCommunicationServiceException;
    
    /**
     * Gets a server based on UUID
     * @param serverKey
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public EMServer getServerByUUID(String serverKey) throws EMOVMCommunicationServiceException;
 
    /**
     * Update the server with the new properties
     * @param serverId The server to update
     * @param properties The properties to update
     * @return OVMBean
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean updateVirtualServer(String serverId, Map<String, String> properties) throws EMOVMCommunicationServiceException;
    
    /**
	 * Gets server that can be used to perform VM migrate. *
	 * @param assetName	Toxic VM AssetName
	 * @return EMServer list
	 * @throws EMOVMCommunicationServiceException
	 */
	public List<EMServer> getServersForVMMigrate(String assetName) throws EMOVMCommunicationServiceException;

	/**
	 * Get servers that cannot be used for VMs migration due to
	 * the surrounding network fault (e.i. cannot be pinged).
	 *
	 * @param assetName     toxic VM for which the method looks for servers.
	 * @return oracle.sysman.vt.ovm.integration.beans.server.EMServer instances.
	 * @throws EMOVMCommunicationServiceException
	 */
	public List<EMServer> getUnFitServersForVMMigrate(String assetName) throws EMOVMCommunicationServiceException;
	
    /**
     * Get a list already local usage repositories
     * @return List<EMRepository>
     */
    public List<EMRepository> getLocalRepositories(String hostname) throws EMOVMCommunicationServiceException;	
    
    /**
     * Gets a list of Storage Initiators
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMStorageInitiator> getStorageInitiators() throws EMOVMCommunicationServiceException;

    /**
     * This method will bind a node to EM and thus allowing EM to direct the node. This is done through sending a specific hostname to cause the node to
     * reconfigure itself with a provided hostname.
     * @param nodeAgentUrl - URL of the node in question
     * @param nodeHostname - hostname of the node to change the hostname to bind the node to EM.
     */
    public OVMBean setEmNameAsset(String nodeAgentUrl, String nodeHostname) throws EMOVMCommunicationServiceException;   
    
    /**
     * Specifies the assets on OVM
     * @param serverId
     * @param assetName
     * @param assetValue
     * @return OVMBean
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean setAsset (String serverId, String assetName, String assetValue) throws EMOVMCommunicationServiceException;
    
    /**
     * Gets details on the specified asset
     * @param serverId
     * @param assetName
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public String getAsset(String serverId, String assetName) throws EMOVMCommunicationServiceException;
    
    /**
     * Checks if the server is in maintenance mode
     * @param serverId
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public Boolean isInMaintenanceMode(String serverId) throws EMOVMCommunicationServiceException;
    
    /**
     * Gets the Yum Repository
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public EMYumRepository getServerYumRepository() throws EMOVMCommunicationServiceException;
    
    /**
     * Gets the available signature selections
     * @return
     * @throws EMOVMCommunicationServiceException
     */    
    public List<String> getYumPackageSignatureTypeNames() throws EMOVMCommunicationServiceException;
    
    /**
     * Sets the YUM Repository
     * @param name
     * @param uuid
     * @param enabled
     * @param baseUrl
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean setServerYumRepository(String name, String uuid, Boolean enabled, String baseUrl) throws EMOVMCommunicationServiceException;
    
    /**
     * Gets the server YUM Repository list
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMYumRepository> getServerYumRepositoryList() throws EMOVMCommunicationServiceException;
    
    /**
     * Updates the Server YUM repository
     * @param serverIdList
     * @param yumRepositoryList
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean updateServerYumRepositories(List<String> serverIdList, List<EMYumRepository> yumRepositoryList) throws EMOVMCommunicationServiceException;
   
    /**
     * Gets the NTP Server list
     * @return
     * @throws EMOVMCommunicationServiceException
     */  
    public List<String> getNtpServers() throws EMOVMCommunicationServiceException;
    
    /**
     * Sets the NTP Server list
     * @param ntpServerList
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean setNtpServers(List<String> ntpServerList) throws EMOVMCommunicationServiceException;
    
    /**
     * Pushes the NTP configurations
     * @return
     * @throws EMOVMCommunicationServiceException
     */ 
    public OVMBean pushNtpConfigToAllServersWithinOVM() throws EMOVMCommunicationServiceException;
    

    /*
     * Get a list of the unassigned Servers based on the generic criteria
     */
    public List<EMServer> getUnassignedServersForPool(String serverPoolType, String networkTypeForGetAvailableServers, String arbitraryDataForGetAvailableServers) throws EMOVMCommunicationServiceException;

    /**
     * Check if role on server is enabled
     */
    public Boolean checkVMRoleEnabled(String serverId, String roleName) throws EMOVMCommunicationServiceException;
    
}
