package oracle.sysman.vt.ovm.integration.api;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.DeploymentResult;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.CloneVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.IsoVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.PxeVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.TemplateVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmObject;

/**
 * 
 * Interface that contains all the logic related to deployments
 * 
 */
public interface DeploymentManager extends IntegrationManager {

	static public String MANAGER_ID = "deployment";
	/**
	 * Same value as AssetConstants.GENERATED_TEMPLATE; keep the two equal, because a class
	 * implementing both interfaces would otherwise see an ambiguous field.
	 */
	static public String GENERATED_TEMPLATE = "generated_template";

	/**
	 * Creates a VM from a template using the vmConfig
	 * 
	 * @param target the target where the VM is placed
	 * @param vmName Name of the VM
	 * @param vmConfig vmConfig for the target VM
	 * @return DeploymentResult which contains additional information (if any) and the job identifier
	 * @throws EMOVMCommunicationServiceException
	 */

	public DeploymentResult createVmFromTemplate(OvmObject target, String vmName, TemplateVMConfigBean vmConfig) throws EMOVMCommunicationServiceException;

	/**
	 * 
	 * Creates a VM from a virtual appliance using the vmConfig
	 * 
	 * @param target
	 * @param vmName
	 * @param vmConfig
	 * @param fromVirtualApplianceId
	 * @return DeploymentResult which contains additional information (if any) and the job identifier
	 * @throws EMOVMCommunicationServiceException
	 */
	public DeploymentResult createVmFromVirtualAppliance(OvmObject target, String vmName, TemplateVMConfigBean vmConfig, String fromVirtualApplianceId)
		throws EMOVMCommunicationServiceException;
	
	/**
	 * 
	 * Extracts the template and creates a VM from it using the vmConfig
	 * 
	 * @param target
	 * @param vmName
	 * @param repositoryTargetName
	 * @param vmConfig
	 * @return DeploymentResult which contains additional information (if any) and the job identifier
	 * @throws EMOVMCommunicationServiceException
	 */
	public DeploymentResult extractTemplateAndCreateVmFromTemplate(OvmObject target, String vmName, String repositoryTargetName, TemplateVMConfigBean vmConfig)
		throws EMOVMCommunicationServiceException;
	
	/**
	 * Return the Generated Template name when a VM is deployed from a template
	 * 
	 * @param deployId
	 * @param pluginId
	 * @return the generated template name
	 * @throws EMOVMCommunicationServiceException
	 */
	public String getGeneratedTemplate(String deployId, String pluginId) throws EMOVMCommunicationServiceException;

	
	/**
	 * 
	 * Creates a VM from the Given PXE parameters
	 * 
	 * @param target
	 * @param pvmConfig
	 * @throws EMOVMCommunicationServiceException
	 */
	public DeploymentResult createVmFromPXE(OvmObject target, PxeVMConfigBean pvmConfig) throws EMOVMCommunicationServiceException;
	
	/**
	 * 
	 * Creates a VM from an ISO
	 * 
	 * @param target
	 * @param vmName
	 * @param vmConfig
	 * @throws EMOVMCommunicationServiceException
	 */

	public DeploymentResult createVmFromISO(OvmObject target, String vmName, IsoVMConfigBean vmConfig) throws EMOVMCommunicationServiceException;
	
	/**
	 * 
	 * Creates a VM by cloning an existing VM
	 * 
	 * @param target
	 * @param vmName
	 * @param cloneConfig
	 * @return DeploymentResult which contains additional information (if any) and the job identifier
	 * @throws EMOVMCommunicationServiceException
	 */
	public DeploymentResult createVmFromClone(OvmObject target, String vmName, CloneVMConfigBean cloneConfig) throws EMOVMCommunicationServiceException;
	
	/**
	 * Creates A Single or Set of VM Anti-Affinity Groups
	 * 
	 * @param vmServerId
	 * @param noOfGroups
	 * @return the result, which here should be the Entry Names for the group
	 * @throws EMOVMCommunicationServiceException
	 */
	
	public DeploymentResult createVmAntiAffinityGroup(String vmServerId, Integer noOfGroups) throws EMOVMCommunicationServiceException;
	
	/**
	 * Creates VM Anti-Affinity Groups with the given names
	 * 
	 * @param vmServerName 
	 * @param groupEntry
	 * @return the names of the created Groups
	 * @throws EMOVMCommunicationServiceException
	 */
	
	public List<String> createVmAntiAffinityGroup(String vmServerName, List<String> groupEntry) throws EMOVMCommunicationServiceException;
	
	
	/**
	 * Finds VM Anti-Affinity Groups
	 * 
	 * @param vmServerName
	 * @param groupEntry
	 * @return the name of the found Groups
	 * @throws EMOVMCommunicationServiceException
	 */
	
	public List<String> findVmAntiAffinityGroup(String vmServerName,  List<String> groupEntry) throws EMOVMCommunicationServiceException;
	
	/**
	 * This method is used to delete Created Anti Affinity Groups
	 * @param vmServerName
	 * @param groupEntry
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	public List<String> deleteVmAntiAffinityGroup(String vmServerName, List<String> groupEntry) throws EMOVMCommunicationServiceException;

	
	/**
	 * Adds a set of VM to the VM Anti-Affinity Group
	 * 
	 * @param groupEntry
	 * @param vmNameList
	 * @throws EMOVMCommunicationServiceException
	 */
	public OVMBean addVmToAntiAffinityGroup(String groupEntry, List<String> vmNameList) throws EMOVMCommunicationServiceException;
	
	/**
	 * Applies the Product and Network Configuration to the VM
	 * 
	 * @param vmName
	 * @param productConfig
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	public OVMBean applyProductAndNetworkConfiguration(String vmName, VMProductConfigurationBean productConfig)
			throws EMOVMCommunicationServiceException;

	/**
	 * Clones a Source Template to Target Template using the set vmconfig values for any changes to be done before cloning
	 * 
	 * @param sourceTemplateName
	 * @param sourceRepositoryName
	 * @param targetTemplateName
	 * @param targetRepositoryName
	 * @param vmConfig
	 * @return the available reference
	 * @throws EMOVMCommunicationServiceException
	 */
	public DeploymentResult cloneTemplate(String sourceTemplateName,  String sourceRepositoryName, String targetTemplateName, String targetRepositoryName, VMConfigBean vmConfig) 
					throws EMOVMCommunicationServiceException;
	
	/**
	 * Saves a VM as a Template
	 * 
	 * @param vmName
	 * @param targetTemplateName
	 * @param serverPoolName
	 * @param targetRepositoryName
	 * @param vmConfig
	 * @return the available reference
	 * @throws EMOVMCommunicationServiceException
	 */
	public DeploymentResult saveTemplate(String vmName, String targetTemplateName, String serverPoolName, String targetRepositoryName, VMConfigBean vmConfig) throws EMOVMCommunicationServiceException;
	
	/**
	 * Provides the available filer
	 * 
	 * @param serverPoolOrG
	 * @param templateFile
	 * @param repositoryOrG
	 * @param reservedNfsServers
	 * @param reservedSpaceInGB
	 * @param vmName
	 * @return
	 * @throws EMOVMCommunicationServiceException
	 */
	public String getAvailableSE(String serverPoolOrG, String templateFile, String repositoryOrG, List<String> reservedNfsServers, Long reservedSpaceInGB, String vmName) throws EMOVMCommunicationServiceException;

	
	/*
	 * Move VM to a different repository
	 */
	public DeploymentResult moveGuestVM(OvmObject target, String vmName, String destRepository, VMConfigBean vmConfig) throws EMOVMCommunicationServiceException;
	
	/* Clones the Assembly shared Disks
	 * @param sharedDisksAssemblyId
	 * @param destAssemblyId
	 * @throws EMOVMCommunicationServiceException 
	 */
    public OVMBean cloneAssemblySharedDisks(String sharedDisksAssemblyId, String destAssemblyId) throws EMOVMCommunicationServiceException;
    
    /* Clones the Assembly shared Disks
	 * @param sharedDisksAssemblyId
	 * @param destAssemblyId
	 * @param clonePrefix
	 * @throws EMOVMCommunicationServiceException 
	 */
    public OVMBean cloneAssemblySharedDisks(String sharedDisksAssemblyId, String destAssemblyId, String clonePrefix) throws EMOVMCommunicationServiceException;

    /**
     * Every creation method returns a DeploymentResult that carries the job identifier, so callers
     * track completion through that job and not through the return of the call.
     */
    public DeploymentResult importVM(OvmObject target, List<String> listOfIps, TemplateVMConfigBean vmConfigBean) throws EMOVMCommunicationServiceException;
}
