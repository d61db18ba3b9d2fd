package oracle.sysman.vt.ovm.integration.api;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.repository.EMAssembly;
import oracle.sysman.vt.ovm.integration.beans.repository.EMIso;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.repository.EMTemplate;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualDisk;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualMachine;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

/**
 * Operations against the repositories of an OVM Manager. Every call goes to the manager and
 * reports failures as EMOVMCommunicationServiceException, so callers must handle that for reads as
 * well as for changes.
 */
public interface StorageRepositoryManager extends IntegrationManager {
    
	/**
	 * Key this manager is registered under. Other code may look the manager up by this string, so
	 * renaming it breaks that lookup.
	 */
	static final String MANAGER_ID = "storagerepository";
	
	/**
	 * Get all the VMRepositories from the OVM Manager
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMRepository> getRepositories() throws EMOVMCommunicationServiceException;	

	/**
	 * Get all the VMRepositories from the OVM Manager, including all of their contents.
	 * 
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMRepository> getRepositoriesWithAll() throws EMOVMCommunicationServiceException;
 
	/**
	 * Get a VMRepository, specified by the virtual disk's UUID, that contains the VirtualDisk.
	 * @param virtualDiskUuid
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	EMRepository getRepositoryByVirtualDiskUUID(String virtualDiskUuid) throws EMOVMCommunicationServiceException;
	
	/**
	 * Get VMRepositories from the OVM Manager
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */	
	List<EMRepository> getRepositories(List<String> repositoryIds) throws EMOVMCommunicationServiceException;

	/**
	 * Get the applicable VMRepositories
	 */
	List<EMRepository> getApplicableRepositories() throws EMOVMCommunicationServiceException;
	
	/**
	 * Get VMRepositories that can be used by the given list of server pools
	 */
	List<EMRepository> getApplicableRepositories(List<String> poolIds) throws EMOVMCommunicationServiceException;	
	
	/**
	 * Create a VMRepository.
	 * 
	 * @param name: a user friendly name of the repository.
	 * @throws EMOVMCommunicationServiceException
	 */
	OVMBean createRepository(String name, String id1, String id2, String id3, String id4, String description, String ownerId) throws EMOVMCommunicationServiceException;
	
	/**
	 * Remove a VMRepository from the OVM Manager.  
	 * @param repositoryId
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	OVMBean deleteRepository(String repositoryId) throws EMOVMCommunicationServiceException;

	/**
	 * Get an VMRepository from the OVM Manager.
	 * @param rid
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	EMRepository getRepository(String rid) throws EMOVMCommunicationServiceException;

	/**
	 * Get an VMRepository from the OVM Manager
	 * @param rid
	 * @param alwaysIncludeLostAndFound
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	EMRepository getRepository(String rid,Boolean alwaysIncludeLostAndFound) throws EMOVMCommunicationServiceException;

	/**
	 * Return a list of repository exported for vm upload and download clients
	 * @param exportedRepositoryIds
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMRepository> getRepositoriesForExportAssembly(List<String> exportedRepositoryIds) throws EMOVMCommunicationServiceException;

	
	/**
	 * Return all virtual disk specified by List<String> vmdisk_ids
	 * @param vmdisk_ids
	 * @return List<EMVirtualDisk>
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMVirtualDisk> getVirtualDisks(List<String> vmdisk_ids) throws EMOVMCommunicationServiceException;
	
	/**
	 * @param serverIds
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMRepository> getRepositoriesOnServers(List<String> serverIds) throws EMOVMCommunicationServiceException;

	/**
	 * @param poolIds
	 * @param alwaysIncludeLostAndFound
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMRepository> getRepositoriesOnServers(List<String> poolIds,Boolean alwaysIncludeLostAndFound) throws EMOVMCommunicationServiceException;
	
	/**
	 * @param elementId
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMServer> getServersForRepositoryElement(String elementId) throws EMOVMCommunicationServiceException;
	
	/**
	 * Return a list of all assemblies specified by List<String> assemblyIds
	 * @param assemblyIds
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMAssembly> getAssemblies(List<String> assemblyIds) throws EMOVMCommunicationServiceException;
	
	/**
	 * Return a list of all isos specified by List<String> isoIds
	 * @param isoIds
	 * @return List<EMIso>
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMIso> getIsos(List<String> isoIds) throws EMOVMCommunicationServiceException;
	
	/**
	 * Return a list of all templates specified by List<String> templateIds
	 * @param templateIds
	 * @return List<EMTemplate>
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMTemplate> getTemplates(List<String> templateIds) throws EMOVMCommunicationServiceException;
	
	/**
	 * @param vmIds
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMVirtualDisk> getVirtualDisksByVirtualMachine(List<String> vmIds) throws EMOVMCommunicationServiceException;
	

	/**
	 * @param vmIds
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMVirtualMachine> getVirtualMachines(List<String> vmIds) throws EMOVMCommunicationServiceException;
	
	
	
	/**
	 * Present a VMRepository on a list of Servers
	 * @param repositoryId
	 * @param requiredServerIds
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	OVMBean present(String repositoryId, List<String> requiredServerIds) throws EMOVMCommunicationServiceException;
	
	/**
	 * UnPresent a VMRepository from a list of Servers
	 * @param repositoryId
	 * @param requiredServerIds
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	OVMBean unpresent(String repositoryId, List<String> requiredServerIds) throws EMOVMCommunicationServiceException;
	
	/**
	 * Get a list of servers that present the repository.
	 * @param repositoryId
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	List<EMServer> getPresentedServers(String repositoryId) throws EMOVMCommunicationServiceException;
	
	
	
	/**
	* Refresh a VMRepository
	* @param repositoryId
	* @return
	* @throws EMOVMCommunicationServiceException
	*/
	OVMBean refreshRepository(String repositoryId) throws EMOVMCommunicationServiceException;
				
	
	/**
     * For a presented repository specified by the repositoryId, list all servers
     * where the repository can be presented
     * @param repositoryId
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMServer> getApplicableServersforPresent(String repositoryId) throws EMOVMCommunicationServiceException;
	
	
	/**
	 * Removes repository elements. The first form takes only the repository id; the second limits
	 * the removal to the given element ids.
	 */
	OVMBean deleteRepositoryElement(String repositoryId) throws EMOVMCommunicationServiceException;
	OVMBean deleteRepositoryElement(String repositoryId, List<String> elementIds) throws EMOVMCommunicationServiceException;
	/**
	 * Attributes go as name/value string pairs. Which names are accepted is decided by the
	 * manager, not by this interface.
	 */
	OVMBean setRepositoryElementAttributes(String elementId, Map<String, String> attributes) throws EMOVMCommunicationServiceException;
	OVMBean setRepositoryAttributes(String repositoryId, Map<String, String> attributes) throws EMOVMCommunicationServiceException;

	/**
	 * Create a VirtualDisk in the repository with the given disk Id.
	 * 
	 * @param repositoryId: the repository in which the virtual disk will be created.
	 * @param diskId: the uuid of the virtual disk.
	 * @throws EMOVMCommunicationServiceException
	 */
	OVMBean createVirtualDisk(String repositoryId, String diskId, Boolean is_sparse, String id1, Long id2) throws EMOVMCommunicationServiceException;
	
	/**
	 * Create a VirtualDisk in the repository with the given disk Id.
	 * 
	 * @param repositoryId: the repository in which the virtual disk will be created.
	 * @param diskId: the uuid of the virtual disk.
	 * @throws EMOVMCommunicationServiceException
	 */
	OVMBean createVirtualDisk(String repositoryId, String diskId, Boolean is_sparse, String id1, Boolean option, Long id2) throws EMOVMCommunicationServiceException;
	
	/**
	 * Export operations. The id1..id3 parameters are passed through as given; their meaning is
	 * defined by the implementation.
	 */
	OVMBean createRepositoryExport(String repositoryId, String id1, String id2, String id3) throws EMOVMCommunicationServiceException;
	OVMBean setRepositoryExportAttributes(String exportId, String id1) throws EMOVMCommunicationServiceException;
	OVMBean deleteRepositoryExport(String exportId) throws EMOVMCommunicationServiceException;

}
