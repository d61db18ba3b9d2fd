/*
 * Client-side storage repository operations that do no work locally and instead forward each call
 * to a remote "storagerepository" service. Every method puts its arguments in an Object array,
 * pairs it with an array of declared parameter types, names the remote operation, and casts
 * whatever comes back to the interface's return type. Most methods call the synchronous
 * EMOVMIntegrationOMSUtil.invokeRemote with an expected result class. The two createVirtualDisk
 * overloads use the asynchronous helper and return null. The class has no fields, so calls share
 * no state and need no ordering on this side.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.repository.EMAssembly;
import oracle.sysman.vt.ovm.integration.beans.repository.EMIso;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.repository.EMTemplate;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualDisk;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualMachine;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

/**
 * Each Class array must line up position by position with its Object array. Changing one without
 * the other would send a value under the wrong declared type or in the wrong slot.
 */
public class StorageRepositoryManagerImpl implements StorageRepositoryManager{

	@Override
	public OVMBean createRepository(String name, String desc, String fileSystemUuid, String storageElementUuid, String serverUuid,
	        String serverPoolUuid, String sharePath) throws EMOVMCommunicationServiceException {

		// All seven parameters are Strings, so the type array cannot catch a value put in the
		// wrong position. The order of the Object array alone ties each value to its remote
		// parameter.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "createRepository",
		        new Class<?>[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class}, new Object[] {
		                name, desc, fileSystemUuid, storageElementUuid, serverUuid, serverPoolUuid, sharePath }, OVMBean.class);
		// The cast matches the OVMBean.class passed as the expected result type.
		return (OVMBean) rtnObj;
	}
	
	@Override
	public OVMBean createVirtualDisk(String repositoryKey, String vDiskName, Boolean shared, String description,  Long size) throws EMOVMCommunicationServiceException{
		// No result class is passed and invokeRemoteAsync's outcome is not used, so callers always
		// get null and learn nothing about the new disk from this call.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storagerepository", "createVirtualDisk", new Class<?>[] { String.class, String.class, 
				Boolean.class, String.class, Long.class }, new Object[] { repositoryKey, vDiskName, shared, description, size });
		//return null because asynchronous call, the real functionality is execute in OMS 
		return null;
	}

	@Override
	public OVMBean createVirtualDisk(String repositoryKey, String vDiskName, Boolean shared, String description, Boolean sparse,  Long size) throws EMOVMCommunicationServiceException{
		// Differs from the five-argument overload only by the sparse flag before size. Its type
		// array has a second Boolean.class at that same index, which keeps the two arrays aligned.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storagerepository", "createVirtualDisk", new Class<?>[] { String.class, String.class, 
				Boolean.class, String.class, Boolean.class, Long.class }, new Object[] { repositoryKey, vDiskName, shared, description,sparse, size });
		//return null because asynchronous call, the real functionality is execute in OMS 
		return null;		
	}

	public OVMBean deleteRepository(String key) throws EMOVMCommunicationServiceException{

		// The single key is the only argument, and the remote result is cast straight to OVMBean
		// without a local variable.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "deleteRepository",
		        new Class<?>[] {String.class}, new Object[] {key}, OVMBean.class);

	}

	@Override
	public EMRepository getRepository(String repositoryKey) throws EMOVMCommunicationServiceException {
		// The two-argument getRepository below uses the same remote name. Only the type array and
		// the argument count set the two calls apart.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepository", new Class<?>[] {String.class},
		        new Object[] { repositoryKey }, EMRepository.class);
		return (EMRepository) rtnObj;
	}

	@Override
	public EMRepository getRepositoryByVirtualDiskUUID(String vdKey) throws EMOVMCommunicationServiceException {
		// Looks up a repository from a virtual disk key rather than a repository key. The result
		// is cast to EMRepository to match the expected class.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepositoryByVirtualDiskUUID",
		        new Class<?>[] {String.class}, new Object[] { vdKey }, EMRepository.class);
		return (EMRepository) rtnObj;
	}

	@Override
	public EMRepository getRepository(String repositoryKey, Boolean includeElements)
	        throws EMOVMCommunicationServiceException {
		// includeElements is a boxed Boolean, so it may be null. Its declared type still travels
		// in the Class array, because types are given explicitly rather than read from the
		// arguments.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepository", new Class<?>[] {String.class,Boolean.class},
		        new Object[] { repositoryKey,includeElements }, EMRepository.class);
		return (EMRepository) rtnObj;
	}

	@Override
	public List<EMRepository> getRepositories(List<String> serverPoolUuids) throws EMOVMCommunicationServiceException {
		// Only List.class is given as the expected type, so the element type is never checked
		// here. The cast to List<EMRepository> is unchecked, and a wrong element type would only
		// fail when an element is read.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepositories", new Class<?>[] {List.class},
		        new Object[] { serverPoolUuids }, List.class);
		return (List<EMRepository>) rtnObj;
	}

	@Override
	public List<EMRepository> getApplicableRepositories(List<String> serverPoolUuids) throws EMOVMCommunicationServiceException {
		// Same request shape as getRepositories(List) but a different remote operation name. The
		// pool list is passed on as given, null or empty included.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getApplicableRepositories", new Class<?>[] {List.class},
		        new Object[] { serverPoolUuids }, List.class);
		return (List<EMRepository>) rtnObj;
	}

	@Override
	public List<EMRepository> getRepositories() throws EMOVMCommunicationServiceException 
	{
		// Empty type and argument arrays select the no-argument form of getRepositories. These
		// arrays are all that separate it from the pool-filtered overload above.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepositories", new Class<?>[] {},
		        new Object[] {}, List.class);
		return (List<EMRepository>) rtnObj;
	}

	@Override
	public List<EMRepository> getApplicableRepositories() throws EMOVMCommunicationServiceException 
	{
		// No-argument form of getApplicableRepositories. It differs from the list overload only by
		// its empty arrays.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getApplicableRepositories", new Class<?>[] {},
		        new Object[] {}, List.class);
		return (List<EMRepository>) rtnObj;
	}

	@Override
	public List<EMRepository> getRepositoriesWithAll() throws EMOVMCommunicationServiceException 
	{
		// Takes no arguments, and the result is cast to List<EMRepository> unchecked.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepositoriesWithAll", new Class<?>[] {},
		        new Object[] {}, List.class);
		return (List<EMRepository>) rtnObj;
	}
	
	@Override
	public List<EMServer> getServersForRepositoryElement(String key) throws EMOVMCommunicationServiceException {

		// The key is sent as the only argument. The returned List is cast to List<EMServer>
		// without checking its elements.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getServersForRepositoryElement", new Class<?>[] {String.class},
		        new Object[] { key }, List.class);
		return (List<EMServer>) rtnObj;
	}

	@Override
	public List<EMVirtualDisk> getVirtualDisksByVirtualMachine(List<String> vms) throws EMOVMCommunicationServiceException {
		// The list of virtual machine keys goes across as one List argument, not as one call per
		// key.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getVirtualDisksByVirtualMachine", new Class<?>[] {List.class},
		        new Object[] { vms }, List.class);
		return (List<EMVirtualDisk>) rtnObj;
	}


	@Override
	public List<EMAssembly> getAssemblies(List<String> keys) throws EMOVMCommunicationServiceException {
		// This and the following key-list lookups share one pattern: a single List argument,
		// List.class as the expected type, and an unchecked cast to the element type named by the
		// return type.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getAssemblies", new Class<?>[] {List.class},
		        new Object[] { keys }, List.class);
		return (List<EMAssembly>) rtnObj;
	}


	@Override
	public List<EMIso> getIsos(List<String> keys) throws EMOVMCommunicationServiceException {
		// Same shape as getAssemblies, with only the remote name and the cast element type
		// changed.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getIsos", new Class<?>[] {List.class},
		        new Object[] { keys }, List.class);
		return (List<EMIso>) rtnObj;
	}


	@Override
	public List<EMTemplate> getTemplates(List<String> keys) throws EMOVMCommunicationServiceException {
		// Same shape as getAssemblies, returning templates.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getTemplates", new Class<?>[] {List.class},
		        new Object[] { keys }, List.class);
		return (List<EMTemplate>) rtnObj;
	}


	@Override
	public List<EMVirtualDisk> getVirtualDisks(List<String> keys) throws EMOVMCommunicationServiceException {
		// Looks up by a list of disk keys, unlike getVirtualDisksByVirtualMachine, which takes
		// machine keys.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getVirtualDisks", new Class<?>[] {List.class},
		        new Object[] { keys }, List.class);
		return (List<EMVirtualDisk>) rtnObj;
	}


	@Override
	public List<EMVirtualMachine> getVirtualMachines(List<String> keys) throws EMOVMCommunicationServiceException {
		// Same shape as the other key-list lookups, returning virtual machines.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getVirtualMachines", new Class<?>[] {List.class},
		        new Object[] { keys }, List.class);
		return (List<EMVirtualMachine>) rtnObj;
	}


	@Override
	public OVMBean present(String repositoryKey, List<String> servers) throws EMOVMCommunicationServiceException {

		// The repository key and the server list travel as separate positional arguments, declared
		// as String and List.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "present",
		        new Class<?>[] { String.class, List.class }, new Object[] { repositoryKey, servers }, OVMBean.class);
	}

	@Override
    public OVMBean unpresent(String repositoryKey, List<String> serverUuids) throws EMOVMCommunicationServiceException {

        // Mirrors present with the same argument types, under the remote name "unpresent".
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "unpresent",
                new Class<?>[] { String.class, List.class }, new Object[] { repositoryKey, serverUuids }, OVMBean.class);
    }

	@Override
	public OVMBean refreshRepository(String repositoryKey) throws EMOVMCommunicationServiceException {
		// The key is the only argument, and the result is cast to the OVMBean.class expected.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "refreshRepository", new Class<?>[] {String.class},
		        new Object[] { repositoryKey }, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	@Override
    public OVMBean setRepositoryAttributes(String key, Map<String, String> map) throws EMOVMCommunicationServiceException {

        // Generic types are erased at runtime, so the type array can only carry the raw Map.class,
        // not Map<String, String>.
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "setRepositoryAttributes",
                new Class<?>[] { String.class, Map.class }, new Object[] { key, map }, OVMBean.class);
    }

    @Override
    public OVMBean setRepositoryElementAttributes(String key, Map<String, String> map) throws EMOVMCommunicationServiceException {

        // Same shape as setRepositoryAttributes, under a different remote operation name.
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "setRepositoryElementAttributes",
                new Class<?>[] { String.class, Map.class }, new Object[] { key, map }, OVMBean.class);
    }

    @Override
    public OVMBean deleteRepositoryElement(String key) throws EMOVMCommunicationServiceException {

        // The one-argument form. The overload below sends the same remote name with an extra List,
        // and only the type arrays tell them apart.
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "deleteRepositoryElement",
                new Class<?>[] { String.class }, new Object[] { key }, OVMBean.class);
    }

    @Override
    public OVMBean deleteRepositoryElement(String key, List<String> subcomponents) throws EMOVMCommunicationServiceException {

        // The subcomponents list is passed as given, with List.class as its declared type.
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "deleteRepositoryElement",
                new Class<?>[] { String.class, List.class }, new Object[] { key, subcomponents }, OVMBean.class);
    }

    @Override
    public List<EMServer> getPresentedServers(String reposUuid) throws EMOVMCommunicationServiceException {

        // Returns servers for one repository id. The List<EMServer> cast is unchecked.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getPresentedServers",
                new Class<?>[] { String.class }, new Object[] { reposUuid }, List.class);
        return (List<EMServer>) rtnObj;
    }

    @Override
    public List<EMRepository> getRepositoriesOnServers(List<String> serverKeys) throws EMOVMCommunicationServiceException {

        // The one-argument form. The overload below adds includeElements under the same remote
        // name.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepositoriesOnServers",
                new Class<?>[] { List.class }, new Object[] { serverKeys }, List.class);
        return (List<EMRepository>) rtnObj;
    }

    @Override
    public List<EMRepository> getRepositoriesOnServers(List<String> serverKeys, Boolean includeElements) 
            throws EMOVMCommunicationServiceException {

        // The Boolean.class entry at index 1 is what separates this call from the one-argument
        // getRepositoriesOnServers.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepositoriesOnServers",
                new Class<?>[] { List.class, Boolean.class }, new Object[] { serverKeys, includeElements }, List.class);
        return (List<EMRepository>) rtnObj;
    }

    @Override
    public List<EMRepository> getRepositoriesForExportAssembly(List<String> gvmUuids) throws EMOVMCommunicationServiceException {

        // The list is passed as a single List argument. The result is cast unchecked to
        // List<EMRepository>.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getRepositoriesForExportAssembly",
                new Class<?>[] { List.class }, new Object[] { gvmUuids }, List.class);
        return (List<EMRepository>) rtnObj;
    }

    @Override
    public List<EMServer> getApplicableServersforPresent(String reposUuid) throws EMOVMCommunicationServiceException {

        // Same shape as getPresentedServers, under a different remote operation name.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "getApplicableServersforPresent",
                new Class<?>[] { String.class }, new Object[] { reposUuid }, List.class);
        return (List<EMServer>) rtnObj;
    }

    @Override
    public OVMBean createRepositoryExport(String reposUuid, String serverUuid, String clientHostname, String options) 
            throws EMOVMCommunicationServiceException {
        
        // The four String arguments, repository, server, client hostname and options, must stay in
        // this order. Identical declared types mean a swap would not show up in the type array.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "createRepositoryExport",
                new Class<?>[] { String.class, String.class, String.class, String.class }, 
                new Object[] { reposUuid, serverUuid, clientHostname, options }, OVMBean.class);
        return (OVMBean) rtnObj;
    }
    
    @Override
    public OVMBean setRepositoryExportAttributes(String reposExportKey, String options) 
            throws EMOVMCommunicationServiceException {
        // Both values are Strings, so the argument order alone maps the export key and the
        // options.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "setRepositoryExportAttributes",
                new Class<?>[] { String.class, String.class }, 
                new Object[] { reposExportKey, options }, OVMBean.class);
        return (OVMBean) rtnObj;
    }

    @Override
    public OVMBean deleteRepositoryExport(String key) 
            throws EMOVMCommunicationServiceException {
        // The export key is the only argument, and the result is cast to the OVMBean.class
        // expected.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("storagerepository", "deleteRepositoryExport",
                new Class<?>[] { String.class }, 
                new Object[] { key }, OVMBean.class);
        return (OVMBean) rtnObj;
    }
}
