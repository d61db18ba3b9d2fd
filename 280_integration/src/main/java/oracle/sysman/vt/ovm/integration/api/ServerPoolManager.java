package oracle.sysman.vt.ovm.integration.api;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;

/**
 * Server Pool Integration Manager interface
 *
 */
public interface ServerPoolManager extends IntegrationManager {
	/**
	 * Key this manager is registered and looked up under.
	 */
	public static final String MANAGER_ID = "serverpool";

	/**
	 * Pools are found by name; most calls in this interface name the pool rather than passing an
	 * id.
	 */
	public EMServerPool getServerPoolByName(String name) throws EMOVMCommunicationServiceException;
	
	/**
	 * Writes the pool's changed fields back to the server; updatePolicyControl covers the policy
	 * and repository settings.
	 */
	public OVMBean updateServerPool(EMServerPool serverPool) throws EMOVMCommunicationServiceException;
	
	/**
	 * Creates a server pool file system
	 * @param serverPool EMServerPool
	 * @param fileSystemUUID File System UUID
	 * @param fileSystemName Name of File System
	 * @return Created oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool object
	 * @throws EMOVMCommunicationServiceException
	 */
	public EMServerPool createServerPoolFileSystem(EMServerPool serverPool, String fileSystemUUID, String fileSystemName) throws EMOVMCommunicationServiceException;
	
	/**
	 * Creates a Serverpool 
	 * @param serverPool
	 * @return Created oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool object
	 * @throws EMOVMCommunicationServiceException
	 */
	public EMServerPool createServerPool(EMServerPool serverPool) throws EMOVMCommunicationServiceException;
	
	/**
	 * Gets a list of all known servers pools
	 * @return java.util.List<oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool>
	 */
	public List<EMServerPool> getAllServerPools() throws EMOVMCommunicationServiceException;
	

	/**
	 * Adds the server to the server pool
	 * @param serverName Name of the serverPool to which the server must be added
	 * @param hostList List of servers to add.
	 * @return java.util.List<oracle.sysman.vt.ovm.integration.beans.server.EMServer>
	 */
    public List<EMServer> addServerToPool(String serverName, List<EMServer> hostList) throws EMOVMCommunicationServiceException;
    
    /**
     * Remove the server from the given pool
     * @param serverPoolName name of the pool
     * @param hostList List of servers to be removed
     * @return oracle.sysman.vt.ovm.integration.beans.OVMBean
     */
    public OVMBean removeServersFromPool(String serverPoolName, List<EMServer> hostList) throws EMOVMCommunicationServiceException;
    
    /**
     * Removes all servers from the given pool
     * @param name name of the server pool
     * @return OVMBean
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean removeAllServersFromPool(String name) throws EMOVMCommunicationServiceException;
    
    /**
     * Deletes a server pool
     * @param name
     * @return OVMBean
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean deleteServerPool(String name) throws EMOVMCommunicationServiceException;
    
    /**
     * Set the EMname in OVM
     * @param name
     * @param emName
     * @return OVMBean
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean setEmNameAsset(String name, String emName) throws EMOVMCommunicationServiceException;
    
    /**
     * Update the ServerPool Policy + Repository UUID list in OVM with support for haSec
     * @param serverPool
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean updatePolicyControl(EMServerPool serverPool)throws EMOVMCommunicationServiceException;
    
    
}
