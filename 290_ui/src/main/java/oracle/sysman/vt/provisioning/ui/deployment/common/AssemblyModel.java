/*
 * Holds the UI model of an assembly node in a deployment tree: its name and description, a root
 * flag, the child nodes it contains, affinity rules, import and software library details, a guid
 * and two selected objects. It overrides the node-level settings of AbstractAssemblyTreeNode, such
 * as scalability, CPU, memory, storage, NICs, passwords and timeouts, with setters that discard
 * their argument and getters that return fixed defaults. Only the fields declared here carry
 * state. Both pairs of contained-node accessors read and write the one containedNodes list.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;

public class AssemblyModel extends AbstractAssemblyTreeNode
{
	/**
	 * Set by the two-argument constructor or by setIsRootAssembly, and false after the other two
	 * constructors.
	 */
	private boolean isRootAssembly;
    /**
     * Package-private and starts as an empty list, so getAffinityRules returns a non-null list
     * until setAffinityRules stores another reference, including null.
     */
    List<AffinityRuleModel> affinityRules = new ArrayList<AffinityRuleModel>();
    /**
     * Typed as Object, so any value can be stored here and in selectedInstanceEntity; nothing in
     * this class inspects either one.
     */
    private Object selectedEntity;
    private String importLocation;
    private String swCompName;
    /**
     * Set by the four-argument constructor or by setImported; like swLibEntity, it is false after
     * the other constructors.
     */
    private boolean imported;
    private boolean swLibEntity;
    private String guid;
    private Object selectedInstanceEntity;

	/**
	 * Starts empty; both setters replace this reference with the caller's list rather than copying
	 * its elements.
	 */
	private List<AbstractAssemblyTreeNode> containedNodes = new ArrayList<AbstractAssemblyTreeNode>();

	public AssemblyModel()
	{
		// Marks the node as an assembly; name stays unset and isRootAssembly stays false.
		this.isAssembly = true;
	}

	/**
	 * Builds a named assembly and records whether it is the root of the tree.
	 */
	public AssemblyModel(String name, boolean isRootAssembly)
	{
		this.isAssembly = true;
		this.name = name;
		this.isRootAssembly = isRootAssembly;
	}

	/**
	 * Sets the name, the description and the imported and software library flags; isRootAssembly
	 * stays false.
	 */
	public AssemblyModel(String name, String desc, boolean isImported, boolean isSwLibEntity)
	{
		this.name = name;
		this.description = desc;
		this.imported = isImported;
		this.swLibEntity = isSwLibEntity;
	}

	/**
	 * Copies only isAssembly, name and description from chosenAssmb, and leaves this object's
	 * contained nodes, affinity rules, flags, guid and selections as they were. A null argument
	 * throws NullPointerException.
	 */
	public void copyAssmbProps(AssemblyModel chosenAssmb)
	{
		this.isAssembly = chosenAssmb.isAssembly;
		this.name = chosenAssmb.name;
		this.description = chosenAssmb.description;
	}


	/**
	 * @param isRootAssembly
	 *            the isRootAssembly to set
	 */
	public void setIsRootAssembly(boolean isRootAssembly)
	{
		this.isRootAssembly = isRootAssembly;
	}

	/**
	 * @return the isRootAssembly
	 */
	public boolean isIsRootAssembly()
	{
		return this.isRootAssembly;
	}

	@Override
	public void setContainedNodes(List<AbstractAssemblyTreeNode> containedNodes)
	{
		// Stores the caller's list itself, so later changes to that list show through both
		// getContainedNodes and getContainedNodesOfRootNode; a null argument is stored as given.
		this.containedNodes = containedNodes;
	}

	@Override
	public List<AbstractAssemblyTreeNode> getContainedNodes()
	{
		return this.containedNodes;
	}

	@Override
	public void setContainedNodesOfRootNode(List<AbstractAssemblyTreeNode> containedNodes)
	{
		// Writes the same containedNodes field as setContainedNodes, so on this class the root and
		// non-root accessors are interchangeable.
		this.containedNodes = containedNodes;
	}

	@Override
	public List<AbstractAssemblyTreeNode> getContainedNodesOfRootNode()
	{
		return this.containedNodes;
	}

	@Override
	public void setAffinityRules(List<AffinityRuleModel> affinityRules)
	{
        // Keeps the caller's reference; passing null makes getAffinityRules return null.
        this.affinityRules = affinityRules;
	}

	@Override
    public List<AffinityRuleModel> getAffinityRules()
    {
        return this.affinityRules;
    }
	
	/**
	 * Both scalability setters discard their arguments, so the two scalability getters below
	 * always return null.
	 */
	@Override
	public void setScalabilityAttribs(ScalabilityAttributesModel scalabilityAttribs)
	{
        
	}

	@Override
	public void setScalabilityAttribs(int min, int defaultNum, int max)
	{
        
	}
	
	@Override
	public ScalabilityAttributesModel getScalabilityAttribsModel()
	{        
		return null;	
	}
	
	@Override
	public String getScalabilityAttribs() 
	{
		return null;
	}

	/**
	 * Auto-scale, the name prefix, the instance count and the scalable flag are not stored: the
	 * setters do nothing and the getters return false, null or 0.
	 */
	@Override
	public void setAutoScaleEnabled(boolean isAutoScaleEnaled) 
	{
		
	}
	
	@Override
	public boolean isAutoScaleEnabled() 
	{
		return false;
	}
	
	@Override
	public void setScaledInstancesNamePrefix(String scaledInstancesNamePrefix) 
	{
		
	}

	@Override
	public String getScaledInstancesNamePrefix() 
	{
		return null;
	}
	
	@Override
	public void setNumberOfInstances(int numberOfInstances) 
	{
		
	}

	@Override
	public int getNumberOfInstances() 
	{
		return 0;
	}
	
	@Override
	public void setScalable(boolean isScalable)
	{
	}
	
	@Override
	public boolean isScalable() 
	{
		return false;
	}
	
	/**
	 * Storage and NIC configuration lists are not kept, and both getters return null rather than
	 * an empty list, so callers must check for null.
	 */
	@Override
	public void setStorageConfigurationList(List<StorageConfiguration> storageConfigurationList) 
	{
	}
	
	@Override
	public List<StorageConfiguration> getStorageConfigurationList() 
	{
		return null;
	}
	
	@Override
	public void setNicConfigurationList(List<NicConfiguration> nicConfigurationList) 
	{
	}
	
	@Override
	public List<NicConfiguration> getNicConfigurationList() 
	{
		return null;
	}

    public void setSelectedEntity(Object selectedEntity) {
        this.selectedEntity = selectedEntity;
    }

    public Object getSelectedEntity() {
        return selectedEntity;
    }
    
    public void setSelectedInstanceEntity(Object selectedInstanceEntity) 
	{
        this.selectedInstanceEntity = selectedInstanceEntity;
    }

    public Object getSelectedInstanceEntity() 
	{
        return selectedInstanceEntity;
    }
    
    /**
     * The appliance scalability bounds and the absolute minimum and maximum always read 0, and
     * their setters ignore the value.
     */
    @Override
    public int getMinApplianceScalability() 
    {
		return 0;
	}

	@Override
	public void setMinApplianceScalability(int minApplianceScalability) 
	{
		
	}

	@Override
	public int getDefaultApplianceScalability() 
	{
		return 0;
	}

	@Override
	public void setDefaultApplianceScalability(int defaultApplianceScalability) 
	{
		
	}

	@Override
	public int getMaxApplianceScalability() 
	{
		return 0;
	}

	@Override
	public void setMaxApplianceScalability(int maxApplianceScalability) 
	{
		
	}

    @Override
    public int getAbsoluteMin()
    {
        return 0;
    }

    @Override
    public void setAbsoluteMin(int absMin)
    {
    }

    @Override
    public int getAbsoluteMax()
    {
        return 0;
    }

    @Override
    public void setAbsoluteMax(int absMax)
    {
    }
   
	/**
	 * The deployment option and the VM size are not stored; both getters return null.
	 */
	@Override
	public void setDeploymentOption(String deploymentOption) 
	{
		
	}
	
	@Override
	public String getDeploymentOption() 
	{
		return null;
	}  

	@Override
	public void setVmSize(String vmSize) 
	{
		
	}
	
	@Override
	public String getVmSize() 
	{
		return null;
	}  
	
	/**
	 * The import location, software component name, imported and software library flags and guid
	 * below are plain stored properties, each read back exactly as it was set.
	 */
	public void setImportLocation(String importLocation) 
	{
		this.importLocation = importLocation;
	}

	public String getImportLocation()
	{
		return importLocation;
	}

	public void setSwCompName(String swCompName) 
	{
		this.swCompName = swCompName;
	}

	public String getSwCompName() 
	{
		return swCompName;
	}

	public void setImported(boolean imported) 
	{
		this.imported = imported;
	}

	public boolean isImported() 
	{
		return imported;
	}

	public void setSwLibEntity(boolean swLibEntity) 
	{
		this.swLibEntity = swLibEntity;
	}

	public boolean isSwLibEntity() 
	{
		return swLibEntity;
	}

	public void setGuid(String guid) 
	{
		this.guid = guid;
	}

	public String getGuid() 
	{
		return guid;
	}

	/**
	 * The VM settings from here on are not stored: start after creation, console password, HA, CPU
	 * scheduling and cap, memory, CPU counts, root password and storage. Their getters return
	 * false, null or 0.
	 */
	@Override
	public void setStartVmAfterCreation(boolean startVmAfterCreation) 
	{
		
	}
	
	@Override
	public boolean isStartVmAfterCreation() 
	{
		return false;
	}
	
	@Override
	public void setVncConsolePassword(String vncConsolePasswd) {
		
	}

	
	@Override
	public String getVncConsolePassword() {
		return null;
	}

	@Override
	public void setEnableHA(boolean enableHA) 
	{
		
	}

	@Override
	public boolean isEnableHA() 
	{
		return false;
	}

	@Override
	public void setCpuSchedulingPriority(VCPUSchedulingPriority cpuSchedulingPriority) 
	{
		
	}

	@Override
	public VCPUSchedulingPriority getCpuSchedulingPriority() 
	{
		return null;
	}

	@Override
	public void setCpuCap(VCPUSchedulingCap cpuCap) 
	{
		
	}

	@Override
	public VCPUSchedulingCap getCpuCap() 
	{
		return null;
	}

	@Override
	public void setMemoryInMb(int memoryInMb) 
	{
		
	}

	@Override
	public int getMemoryInMb() 
	{
		return 0;
	}

	@Override
	public void setNumberCpus(int numberCpus) 
	{
		
	}

	@Override
	public int getNumberCpus() 
	{
		return 0;
	}

	@Override
	public void setMaxMemoryInMb(int maxMemoryInMb) 
	{
		
	}

	@Override
	public int getMaxMemoryInMb() 
	{
		return 0;
	}

	@Override
	public void setMaxNumberCpus(int maxNumberCpus) 
	{
		
		
	}
	
	@Override
	public int getMaxNumberCpus() 
	{
		return 0;
	}

	@Override
	public void setRootPassword(String rootPassword) {
	}

	@Override
	public String getRootPassword() {
		return null;
	}

	@Override
	public void setCurrentStorageDisplayName(String currentStorageDisplayName) {
		
		
	}

	@Override
	public String getCurrentStorageDisplayName() {
		return null;
	}
	
	@Override
	public void setTargetStorageType(VMTargetStorage.TargetStorageType targetStorageType) 
	{

	}
	
	@Override
	public VMTargetStorage.TargetStorageType getTargetStorageType() 
	{
		return null;
	}

	@Override
	public void setStorageQos(List<String> storageQos) 
	{

	}
	
	/**
	 * Returns Collections.emptyList(), which is immutable, so adding to the result throws
	 * UnsupportedOperationException.
	 */
	@Override
	public List<String> getStorageQos() 
	{
		return Collections.emptyList();
	}

	@Override
	public void setTargetStorage(String targetStroage) 
	{

	}

	@Override
	public String getTargetStorage() 
	{
		return null;
	}

	@Override
	public void setInstance(boolean isInstance) {
		
	}

	@Override
	public void setStartUpOrder(int startUpOrder) {
		
	}

	@Override
	public boolean isInstance() {
		return false;
	}

	/**
	 * Startup order reads -1 rather than 0, as do the network and product timeout getters below.
	 */
	@Override
	public int getStartUpOrder() {
		return -1;
	}
	
	@Override
	public void setNetworkConfigureTimeout(int timeoutInMins) 
	{

	}
	
	@Override
	public int getNetworkConfigureTimeout() 
	{
		return -1;
	}
	
	@Override
	public void setProductConfigureTimeout(int timeoutInMins) 
	{

	}
	
	@Override
	public int getProductConfigureTimeout() 
	{
		return -1;
	}
	
	/**
	 * The log location, tags, key map, VT type and agent installation type all read null;
	 * deployed, Xen PVM and agent push all read false.
	 */
	@Override
	public void setLogLocation(String logLocation) 
	{

	}
	
	@Override
	public String getLogLocation() 
	{
		return null;
	}

	@Override
	public void setTags(String tagsStr) 
	{
	}

	@Override
	public String getTags() 
	{
		return null;
	}

	@Override
	public void setKeyMap(String keyMap) 
	{
		
	}

	@Override
	public String getKeyMap() 
	{
		return null;
	}

	@Override
	public void setDeployed(boolean isDeployed) {
		
	}

	@Override
	public boolean isDeployed() {
		return false;
	}

	@Override
	public boolean isIsXenPVM()
	{
		return false;
	}

	@Override
	public void setVtType(String vtType) 
	{
	}

	@Override
	public String getVtType() 
	{
		return null;
	}
	
	@Override
	public void setAgentPushEnabled(boolean agentPushEnabled) 
	{
		
	}
	
	@Override
	public boolean isAgentPushEnabled() 
	{
		return false;
	}
	
	@Override
	public void setInstanceList(List<AbstractAssemblyTreeNode> instanceList)
	{
		
	}
	
	/**
	 * Returns an immutable empty list whatever setInstanceList was given.
	 */
	@Override
	public List<AbstractAssemblyTreeNode> getInstanceList()
	{
		return Collections.emptyList();
	}
	
	@Override
	public void setAgentInstallationType(BackendNodeDeploymentInfo.EMAgentInstallationType agentInstallationType)
	{
		
	}
	
	@Override
	public BackendNodeDeploymentInfo.EMAgentInstallationType getAgentInstallationType() 
	{
		return null;
	}
	
	@Override
	public void setDirectlyUnderAssembly(boolean directlyUnderAssembly) 
	{

	}
	
	/**
	 * Returns true whatever setDirectlyUnderAssembly was given.
	 */
	@Override
	public boolean isDirectlyUnderAssembly() 
	{
		return true;
	}
	
	@Override
	public void setCloneType(VMTargetStorage.DiskCloneType cloneType) 
	{
	    
	}
	
	/**
	 * The clone type is not stored, so this getter always returns null.
	 */
	@Override
	public VMTargetStorage.DiskCloneType getCloneType() 
	{
	    return null;
	}
}
