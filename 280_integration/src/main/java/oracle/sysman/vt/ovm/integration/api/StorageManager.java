/*
 * Declares the storage operations the integration layer exposes under the key "storage": plugin
 * listing, storage server registration and editing, file systems, storage elements and physical
 * disks, LUN and virtual-disk cloning, SAN and NFS access groups, access hosts, admin and refresh
 * servers, and QoS mappings. Every method declares EMOVMCommunicationServiceException. Changes
 * usually answer with an OVMBean, while lookups return lists of beans or plain strings. Several
 * operations are overloaded, and most overloads keep the shorter form's full parameter list and
 * add extra parameters after it.
 */
package oracle.sysman.vt.ovm.integration.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.beans.ImportResult;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemPlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArray;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArrayPlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStoragePlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EmQosMapping;

/**
 * Storage Integration Manager interface
 * 
 */
public interface StorageManager extends IntegrationManager {
    /**
     * Key naming this manager, alongside the distinct keys of the sibling managers such as
     * "network" and "server".
     */
    public static final String MANAGER_ID = "storage";

    /*
     * Plugins
     */
    public ArrayList<EMStoragePlugin> getAllPlugins(Boolean isEmProxyPlugin)
	    throws EMOVMCommunicationServiceException;

    /*
     * Servers and file systems
     */
    public OVMBean refreshStorageServer(String providerId)
	    throws EMOVMCommunicationServiceException;

    /**
     * Takes the storage server's id, while getStorageServer below looks a server up by a
     * uuid-or-name string.
     */
    public OVMBean deleteStorageServer(String storageServerId)
	    throws EMOVMCommunicationServiceException;

    /**
     * Returns list of storage providers. If includeHidden is true, returns all providers including the hidden ones
     * otherwise only returns non hidden providers
     * 
     * @param includeHidden
     * @return
     * @throws EMOVMCommunicationServiceException
     */

    public ArrayList<EMStorageServer> getAllStorageServers(
	    Boolean includeHidden) throws EMOVMCommunicationServiceException;

    /**
     * Takes connection details for a storage server that need not be registered yet, and returns
     * the storage names reachable with them.
     */
    public List<String> getKnownStorageNames(String storageServerName,
	    String storageServerIpAddress, String adminPort,
	    String adminUserName, String adminPassword, String pluginId)
	    throws EMOVMCommunicationServiceException;

    /**
     * Same lookup with extra parameters after pluginId for the access protocol, certificate use,
     * OPC certificate files and DNS naming.
     */
    public List<String> getKnownStorageNames(String storageServerName,
	    String storageServerIpAddress, String adminPort,
	    String adminUserName, String adminPassword, String pluginId,
	    String accessProtocol, Integer useCert, String opcCsrCrtFile,
	    String opcPem, Boolean useDnsNameForOpc)
	    throws EMOVMCommunicationServiceException;

    /**
     * Bean-based registration, an alternative to the long positional createStorageServer forms.
     */
    public OVMBean createFileServer(EMFileServer fileServer)
	    throws EMOVMCommunicationServiceException;

    public OVMBean createStorageArray(EMStorageArray storageArray)
	    throws EMOVMCommunicationServiceException;

    /**
     * Carries two credential sets, adminUserName/adminPassword and
     * adminHost/adminUsername/adminPassword2; the user-name parameters differ only in letter case,
     * so callers must match arguments to positions with care.
     */
    public OVMBean createStorageServer(String storageServerName,
	    String storageServerIpAddress, String adminPort,
	    String adminUserName, String adminPassword, String accessProtocol,
	    String pluginId, String adminHost, String adminUsername,
	    String adminPassword2, String description, Boolean useDnsNameForOpc,
	    String dnsForceHosts) throws EMOVMCommunicationServiceException;

    /**
     * Same registration with siteName and a list of refresh IP addresses added at the end.
     */
    public OVMBean createStorageServer(String storageServerName,
	    String storageServerIpAddress, String adminPort,
	    String adminUserName, String adminPassword, String accessProtocol,
	    String pluginId, String adminHost, String adminUsername,
	    String adminPassword2, String description, Boolean useDnsNameForOpc,
	    String dnsForceHosts, String siteName,
	    List<String> refreshIpAddresses)
	    throws EMOVMCommunicationServiceException;

    /**
     * Unlike the forms below, this one names the plugin storagePluginName and the admin set
     * storageAdminServerName/storageAdminName/storageAdminPassword, though the types sit in the
     * same positions.
     */
    public OVMBean editStorageServer(String storageServerId, String storageServerName,
	    String storageServerIpAddress, String adminPort,
	    String adminUserName, String adminPassword, String storagePluginName,
	    String accessProtocol, String storageAdminServerName,
	    String storageAdminName, String storageAdminPassword,
	    String description, Boolean useDnsNameForOpc, String siteName)
	    throws EMOVMCommunicationServiceException;

    /**
     * Adds a new name plus IP addresses to add and to delete, so renaming and address changes
     * travel with the edit.
     */
    public OVMBean editStorageServer(String storageServerId, String storageServerName,
	    String storageServerIpAddress, String adminPort,
	    String adminUserName, String adminPassword, String pluginId,
	    String accessProtocol, String adminHost, String adminUsername,
	    String adminPassword2, String description, Boolean useDnsNameForOpc,
	    String sitename, String newStorageServerName, List<String> addIps,
	    List<String> deleteIps)
	    throws EMOVMCommunicationServiceException;

    /**
     * Same edit with a trailing skipDiscover flag.
     */
    public OVMBean editStorageServer(String storageServerId, String storageServerName,
	    String storageServerIpAddress, String adminPort,
	    String adminUserName, String adminPassword, String pluginId,
	    String accessProtocol, String adminHost, String adminUsername,
	    String adminPassword2, String description, Boolean useDnsNameForOpc,
	    String sitename, String newStorageServerName, List<String> addIps,
	    List<String> deleteIps, Boolean skipDiscover)
	    throws EMOVMCommunicationServiceException;

    /**
     * includeHidden works as in getAllStorageServers: true also returns hidden entries.
     */
    public ArrayList<EMFileSystem> getAllFileSystems(Boolean includeHidden)
	    throws EMOVMCommunicationServiceException;

    /**
     * Cluster and repository candidates are separate queries, for storage elements here and for
     * file systems below.
     */
    public ArrayList<EMStorageElement> getAvailableStorageElementsForClusters()
	    throws EMOVMCommunicationServiceException;

    public ArrayList<EMStorageElement> getAvailableStorageElementsForRepositories()
	    throws EMOVMCommunicationServiceException;

    public ArrayList<EMFileSystem> getAvailableFileSystemsForClusters()
	    throws EMOVMCommunicationServiceException;

    public ArrayList<EMFileSystem> getAvailableFileSystemsForRepositories()
	    throws EMOVMCommunicationServiceException;

    /*
     * Filesystem refresh
     */
    public OVMBean refreshFileSystem(String fileSystemId, String serverId)
	    throws EMOVMCommunicationServiceException;

    /*
     * Plugins
     */
    public List<EMStorageArrayPlugin> getStorageArrayPlugins()
	    throws EMOVMCommunicationServiceException;

    /**
     * File-system plugins are listed apart from storage-array plugins and from getAllPlugins.
     */
    public List<EMFileSystemPlugin> getFileSystemPlugins()
	    throws EMOVMCommunicationServiceException;

    /**
     * Returns type names as plain strings, not beans.
     */
    public List<String> getStorageArrayTypes()
	    throws EMOVMCommunicationServiceException;

    /*
     * Storage Server
     */
    public EMStorageServer getStorageServer(String storageServerUuidName)
	    throws EMOVMCommunicationServiceException;

    /*
     * Clones
     * 
     * Clones LUN/VDISK to (Repository, LUN, Storage Array)
     */

    public OVMBean cloneLunToRepository(String targetUuidLun,
	    String newStorageRepoUuidName, String cloneLunName)
	    throws EMOVMCommunicationServiceException;

    /**
     * Each clone method takes the source and the target as ...UuidName strings plus a name for the
     * new copy; methods differ only by source kind (LUN or virtual disk) and target kind.
     */
    public OVMBean cloneLunToLun(String sourceStorageLunUuidName,
	    String targetStorageLunUuidName, String targetLunName)
	    throws EMOVMCommunicationServiceException;

    public OVMBean cloneLunToStorageArray(String sourceStorageLunUuidName,
	    String targetStorageArrayUuidName, String targetLunName)
	    throws EMOVMCommunicationServiceException;

    public OVMBean cloneVdiskToRepository(String sourceVdiskUuidName,
	    String targetStorageRepoUuidName, String targetName)
	    throws EMOVMCommunicationServiceException;

    public OVMBean cloneVdiskToLun(String sourceVdiskUuidName,
	    String targetStorageLunUuidName, String targetName)
	    throws EMOVMCommunicationServiceException;

    public OVMBean cloneVdiskToStorageArray(String sourceVdiskUuidName,
	    String targetStorageArrayUuidName, String targetName)
	    throws EMOVMCommunicationServiceException;

    /**
     * Takes the id of a storage server that is already registered.
     */
    public OVMBean validateStorageServer(String storageServerId)
	    throws EMOVMCommunicationServiceException;

    /**
     * Given a source type string and both endpoints, returns the clone types available between
     * them as strings.
     */
    public List<String> findCloneTypes(String srcObjTypeString,
	    String srcUuidName, String targetUuidName)
	    throws EMOVMCommunicationServiceException;

    /**
     * Lists candidate repository targets for a source; nonAccessible is passed on as given.
     */
    public List<EMRepository> findCloneRepositories(String srcObjTypeString,
	    String srcUuidName, Boolean nonAccessible)
	    throws EMOVMCommunicationServiceException;

    /**
     * Candidate storage elements for the source, found from its type string and id alone.
     */
    public List<EMStorageElement> findCloneStorageElements(
	    String srcObjTypeString, String srcUuidName)
	    throws EMOVMCommunicationServiceException;

    public List<EMStorageArray> findCloneStorageArrays(
	    String srcObjTypeString, String srcUuidName)
	    throws EMOVMCommunicationServiceException;

    /**
     * Size is given in gigabytes as a Double; the owner id may be a storage array, server or
     * provider id, as the parameter name states.
     */
    public OVMBean createStorageElement(String storageElementName,
	    String storageArrayStorageServerOrStorageProviderId,
	    String description, Double storageLunSizeInGB,
	    Boolean thinProvisioning) throws EMOVMCommunicationServiceException;

    /**
     * Same creation with a trailing shareable flag.
     */
    public OVMBean createStorageElement(String storageElementName,
	    String storageArrayStorageServerOrStorageProviderId,
	    String description, Double storageLunSizeInGB,
	    Boolean thinProvisioning, Boolean shareable)
	    throws EMOVMCommunicationServiceException;

    /**
     * Takes the new size as a Long, unlike the Double gigabyte size that createStorageElement
     * takes.
     */
    public OVMBean resizePhysicalDisk(String diskName, Long size)
	    throws EMOVMCommunicationServiceException;

    /**
     * Sets attributes from a string-to-string map keyed by property name.
     */
    public OVMBean setStorageElementAttributes(String diskId,
	    Map<String, String> emProps)
	    throws EMOVMCommunicationServiceException;

    /**
     * Initiators are passed as a list of uuids, while editAccessGroup takes IQN strings.
     */
    public OVMBean createAccessGroup(String storageArrayUuidName,
	    String accessGroupUuidName, String desc,
	    List<String> sanInitiatorUuidsList) throws EMOVMCommunicationServiceException;

    /**
     * Takes the group's id; the IQN list gives the group's members.
     */
    public OVMBean editAccessGroup(String groupId, String groupName,
	    String description, List<String> iqns)
	    throws EMOVMCommunicationServiceException;

    public OVMBean deleteAcccessGroup(String accessGroupId)
	    throws EMOVMCommunicationServiceException;

    /**
     * NFS groups are separate from SAN access groups: they name hosts and export options instead
     * of initiators.
     */
    public OVMBean createNfsAccessGroup(String nfsAcccessHost, String region,
	    String description, List<String> nfsHosts, List<String> options)
	    throws EMOVMCommunicationServiceException;

    /**
     * Edits by group id with the new host and option lists; the group name stays as it is.
     */
    public OVMBean editNfsAccessGroup(String accessGroupId, String region,
	    List<String> newNfsHosts, List<String> options)
	    throws EMOVMCommunicationServiceException;

    public OVMBean deleteNfsAccessGroup(String accessGroupId)
	    throws EMOVMCommunicationServiceException;

    /**
     * Assigns a whole list of storage element ids to one access group in a single call.
     */
    public OVMBean updateStorageElementToAccessGroup(
	    List<String> storageElementIdList, String accessGroupId)
	    throws EMOVMCommunicationServiceException;

    /**
     * The LUN number is an Integer, and validate asks for the entry to be checked as it is
     * created.
     */
    public OVMBean createAccessHost(String redirectTarget,
	    String diskEntryName, Integer lun, String adminUser,
	    String adminPassword, Boolean validate)
	    throws EMOVMCommunicationServiceException;

    /**
     * Edit takes the host's id and the same LUN, credential and validate parameters as creation.
     */
    public OVMBean editAccessHost(String hostId, String hostName, Integer lun,
	    String adminUser, String adminPassword, Boolean validate)
	    throws EMOVMCommunicationServiceException;

    /**
     * Deletion needs both the access host id and the LUN id.
     */
    public OVMBean deleteAccessHost(String accessHostId, String lunId)
	    throws EMOVMCommunicationServiceException;

    /**
     * Admin servers are looked up by the storage admin server's name, not by an id.
     */
    public List<EMServer> getAdminServers(String storageAdminServerName)
	    throws EMOVMCommunicationServiceException;

    /**
     * Replaces the admin server set by server ids within the given site.
     */
    public OVMBean setAdminServers(String storageAdminServerName,
	    List<String> adminServerIds, String sitename)
	    throws EMOVMCommunicationServiceException;

    /**
     * Same shape as setAdminServers, but for the servers used to refresh the storage.
     */
    public OVMBean updateRefreshServers(String storageAdminServerName,
	    List<String> serverIds, String sitename)
	    throws EMOVMCommunicationServiceException;

    /**
     * Resolves a target group uuid to its name within one storage server.
     */
    public String getTargetNameByUuid(String storageServerId,
	    String targetGroupUuid) throws EMOVMCommunicationServiceException;

    /**
     * Returns a single storage uuid for the whole list of physical disk ids.
     */
    public String getStorageUuidForDisks(List<String> physicalDiskIds)
	    throws EMOVMCommunicationServiceException;

    /**
     * One overload checks a single storage server by id; the other checks a list of selected
     * uuids.
     */
    public Boolean isThinCloneSupported(String storageServerId)
	    throws EMOVMCommunicationServiceException;

    public Boolean isThinCloneSupported(List<String> selectedUuidList)
	    throws EMOVMCommunicationServiceException;

    public OVMBean deletePhysicalDisk(String physicalDiskId) 
	    throws EMOVMCommunicationServiceException;

    /**
     * Rescans only the listed devices on the given storage server.
     */
    public OVMBean rescanPhysicalDisks(String storageServerId,
	    List<String> refreshStorageDeviceIds)
	    throws EMOVMCommunicationServiceException;
    
    /**
     * Applies a list of QoS mappings to one storage server in a single call.
     */
    public OVMBean setEmQos(String storageServerId, List<EmQosMapping> newQosMappings)
	    throws EMOVMCommunicationServiceException;
    
    /**
     * EM QoS names and vendor QoS names for a target come from separate calls.
     */
    public List<String> getEmQos(String targetId)
	    throws EMOVMCommunicationServiceException;

    public List<String> getStorageVendorQos(String targetId)
	    throws EMOVMCommunicationServiceException;
    
    /**
     * Type selects what kind of target the id names.
     */
    public List<EmQosMapping> getApplicableQoSOnTarget(String type, String targetId)
	    throws EMOVMCommunicationServiceException;

    /**
     * Filters storage servers by one QoS name; the overload below takes several.
     */
    public List<EMStorageServer> getApplicableStorageServers(String targetType, String uuid, String qosName)
	    throws EMOVMCommunicationServiceException;
    
    public List<EMStorageServer> getApplicableStorageServers(String targetType, String uuid, List<String> qosNames)
	    throws EMOVMCommunicationServiceException;
    
    /**
     * Filters the elements applicable to a target by the given storage type names.
     */
    public List<EMStorageElement> getApplicableStorageElementsForTarget(String targetUuid, String targetType, List<String> storageTypeNames)
    	    throws EMOVMCommunicationServiceException;

    /**
     * Same filter with a trailing hideIsolatedJVs flag.
     */
    public List<EMStorageElement> getApplicableStorageElementsForTarget(String targetUuid, String targetType, List<String> storageTypeNames, Boolean hideIsolatedJVs)
    	    throws EMOVMCommunicationServiceException;
    
    /**
     * Volume group and file system edits each take a uuid, a new name and a description.
     */
    public OVMBean editVolumeGroup(String uuid, String name, String description)
    		throws EMOVMCommunicationServiceException;

    public OVMBean editFileSystem(String uuid, String name, String description)
    		throws EMOVMCommunicationServiceException;
    
    public OVMBean deleteFileSystem(String uuid) throws EMOVMCommunicationServiceException;
    
    /**
     * Returns an ImportResult instead of an OVMBean; the storage element ids are passed as one
     * string.
     */
    public ImportResult createFilesystem(String storageElementIds,
    				String fileSystemName,
    				String clusterName,
    				String description)
        	throws EMOVMCommunicationServiceException;
}
