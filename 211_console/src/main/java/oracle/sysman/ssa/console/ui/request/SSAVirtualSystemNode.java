/*
 * Wraps a single virtual system configuration as a leaf node of the assembly request tree, with
 * the same scalability, credential, disk and validation handling as the master node. It can be
 * built from a generic configuration node or directly from a VirtualSystemConfig, which is how
 * SSAVirtualSystemMasterNode creates its per-instance nodes. Construction clones the scalability
 * attributes, applies custom credentials, seeds the confirm-password fields, and marks the VM to
 * start after creation only when it does not follow a master. validate collects password, memory,
 * CPU, optional max-limit and network error codes and throws them together; unlike the master, it
 * has no product check and no early return for nodes not enabled for deployment.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

public class SSAVirtualSystemNode extends SSAAssemblyTreeNode{
	private  String confirmVncPassword;
	private  String confirmRootPassword;
	/**
	 * True only through the constructors that take the flag; it turns on the max memory and max
	 * CPU checks in validate.
	 */
	private boolean isOVM311 = false;
	public SSAVirtualSystemNode(ConfigurationNode<BaseConfiguration> configNode,SSARequestCustomConfiguration customConfig,
			boolean isOVM311,List<SSAVmSizeObject> instanceTypes){
		super(configNode,instanceTypes);
		// loadData runs before isOVM311 is assigned, which is fine because loadData does not read
		// it.
		loadData(customConfig);
		this.isOVM311 = isOVM311;
	}

	public SSAVirtualSystemNode(ConfigurationNode<BaseConfiguration> configNode,SSARequestCustomConfiguration customConfig,
			List<SSAVmSizeObject> instanceTypes){
		super(configNode,instanceTypes);
		loadData(customConfig);
	}

	
	/**
	 * Used by the master node, which passes its own credentials as customConfig and has already
	 * cleared followsMaster on configObj.
	 */
	public SSAVirtualSystemNode(VirtualSystemConfig configObj,SSARequestCustomConfiguration customConfig,
			boolean isOVM311,List<SSAVmSizeObject> instanceTypes){
		super(configObj,instanceTypes);
		loadData(customConfig);
		this.isOVM311 = isOVM311;
	}
	
	/**
	 * Leaves isOVM311 false, so validate never runs the max memory or max CPU checks for nodes
	 * built this way.
	 */
	public SSAVirtualSystemNode(VirtualSystemConfig configObj,SSARequestCustomConfiguration customConfig,
			List<SSAVmSizeObject> instanceTypes){
		super(configObj,instanceTypes);
		loadData(customConfig);
	}



	private void loadData(SSARequestCustomConfiguration customConfig){
		// Setters on this node change this clone, not the attributes object held by the config.
		scalabilityAndInstanceAttributes = ((VirtualSystemConfig)baseConfig).getScalabilityAttributes().clone();
		VMBasicConfig basicConfig = ((VirtualSystemConfig)baseConfig).getBasicConfig();
		if(customConfig != null){
			customConfig.applyToVMBasicConfig(basicConfig);
		}
		// Read after the custom values are applied, so both confirm fields begin equal to the
		// passwords now in the basic config.
		this.confirmVncPassword = basicConfig.getVncPassword() ;
		this.confirmRootPassword = basicConfig.getRootPassword();

		// A config that follows its master is left as is; for instance nodes built by the master,
		// followsMaster was set false first, so they take this branch.
		boolean isStandAlone = !(((VirtualSystemConfig)baseConfig).isFollowsMaster());
		if(isStandAlone){
			basicConfig.setStartedAfterCreation(true);
		}
	}

	@Override
	public List<SSAAssemblyTreeNode> getChildren() {
		// Leaf node: returns null rather than an empty list.
		return  null;
	}

	@Override
	public boolean hasChild(SSAAssemblyTreeNode childTreeNode) {
		return false;
	}

	@Override
	public void updateChild(SSAAssemblyTreeNode childTreeNode) {
	}

	@Override
	public void removeChild(SSAAssemblyTreeNode childTreeNode) {
	}

	@Override
	public boolean isVirtualSystemCollection() {
		return false;
	}

	@Override
	public boolean isVirtualSystemMasterNode() {
		return false;
	}

	@Override
	public String getInstancePrefix() {
		return  scalabilityAndInstanceAttributes.getInstancePrefix();
	}

	public void setInstancePrefix(String prefix) {
		scalabilityAndInstanceAttributes.setInstancePrefix(prefix);
	}

	@Override
	public Integer getNumInitialInstances() {
		return  scalabilityAndInstanceAttributes.getNumInitialInstances();
	}

	public void setNumInitialInstances(Integer count) {
		scalabilityAndInstanceAttributes.setNumInitialInstances(count);;
	}

	@Override
	public boolean getAutoScalable() {
		return scalabilityAndInstanceAttributes.getAutoScalable();
	}

	public void setAutoScalable(boolean scalabale){
		scalabilityAndInstanceAttributes.setAutoScalable(scalabale);
	}

	@Override
	public ScalabilityAndInstanceAttributes getScalabilityAndInstanceAttributes(){
		return  scalabilityAndInstanceAttributes;
	}

	public void setConfirmVncPassword(String confirmVNCPassword) {
		this.confirmVncPassword = confirmVNCPassword;
	}

	public String getConfirmVncPassword() {
		return confirmVncPassword;
	}

	public void setConfirmRootPassword(String confirmRootPassword) {
		this.confirmRootPassword = confirmRootPassword;
	}

	@Override
	public String getConfirmRootPassword() {
		return confirmRootPassword;
	}
	@Override
	public VMBasicConfig getVMBasicConfig(){
		return ((VirtualSystemConfig)(baseConfig)).getBasicConfig();
	}

	@Override
	public List<AssemblyVirtualDiskConfiguration> getAllDisks() {
		return ((VirtualSystemConfig)(baseConfig)).getStorageConfig();
	}

	@Override
	public void deleteDisk(AssemblyVirtualDiskConfiguration disk) {
		((VirtualSystemConfig)(baseConfig)).deleteDisk(disk);
	}

	@Override
	public void addDisk(AssemblyVirtualDiskConfiguration disk) {
		((VirtualSystemConfig)(baseConfig)).addDisk(disk);
	}

	@Override
	public void validate() throws SSARequestValidationException {
		// Unlike the master node, every check below runs whether or not the node is enabled for
		// deployment.
		super.validate();
		List<SSAErrorCode> errorCodes = validateRootPasswords();
		errorCodes = SSAModelUtil.maskEmptyList(errorCodes);
		List<SSAErrorCode> memoryErrorCodes = validateMemory();
		memoryErrorCodes = SSAModelUtil.maskEmptyList(memoryErrorCodes);
		List<SSAErrorCode> cpuErrorCodes = validateCpu();
		cpuErrorCodes = SSAModelUtil.maskEmptyList(cpuErrorCodes);
		// With isOVM311 set, codes end up ordered root password, max memory, max CPU, memory, CPU,
		// then network.
		if(isOVM311){
			List<SSAErrorCode> maxMemoryErrorCodes = validateMaxMemory();
			maxMemoryErrorCodes = SSAModelUtil.maskEmptyList(maxMemoryErrorCodes);
			List<SSAErrorCode> maxCpuErrorCodes = validateMaxCpu();
			maxCpuErrorCodes = SSAModelUtil.maskEmptyList(maxCpuErrorCodes);
			errorCodes.addAll(maxMemoryErrorCodes);		
			errorCodes.addAll(maxCpuErrorCodes);
		}

		errorCodes.addAll(memoryErrorCodes);
		errorCodes.addAll(cpuErrorCodes);
		// networkRestriction is inherited; when it is false, NICs lacking a backend network pass.
		if(networkRestriction)
			validateNetwork(errorCodes);

		if(!SSAModelUtil.isEmpty(errorCodes)){
			String serverName = getTargetName();
			// One exception carries every collected code, tagged with the target name.
			throw new SSARequestValidationException(errorCodes.toArray(new SSAErrorCode[0]), 
					"Validation failed for node : "+serverName,serverName);
		}
	}


	private List<SSAErrorCode> validateRootPasswords(){
		String rootPassword = ((VirtualSystemConfig)(baseConfig)).getBasicConfig().getRootPassword();
		// Compares the live root password with the confirmation held by this node.
		return SSAModelUtil.validatePasswords(rootPassword, confirmRootPassword, false);
	}
	private List<SSAErrorCode> validateMemory(){
		Integer memory = ((VirtualSystemConfig)(baseConfig)).getBasicConfig().getMemory();
		return SSAModelUtil.validateMemory(memory);
	}
	private List<SSAErrorCode> validateMaxMemory(){
		Integer maxMemory = ((VirtualSystemConfig)(baseConfig)).getBasicConfig().getMaxMemory();
		Integer memory = ((VirtualSystemConfig)(baseConfig)).getBasicConfig().getMemory();
		// Passes the requested memory too, so the max value can be judged against it.
		return SSAModelUtil.validateMaxMemory(maxMemory, memory);
	}
	
	private List<SSAErrorCode> validateMaxCpu(){
		Integer maxCpuCount = ((VirtualSystemConfig)(baseConfig)).getBasicConfig().getMaxNumCPUs();
		Integer cpuCount = ((VirtualSystemConfig)(baseConfig)).getBasicConfig().getNumCPUs();
		return SSAModelUtil.validateMaxCpu(maxCpuCount,cpuCount);
	}
	
	private List<SSAErrorCode> validateCpu(){
		Integer cpuCount = ((VirtualSystemConfig)(baseConfig)).getBasicConfig().getNumCPUs();
		return SSAModelUtil.validateCpu(cpuCount);
	}

	/**
	 * Public, and it appends to the caller's list: at most one network-001 code, added at the
	 * first NIC whose hardware is enabled and whose backend network is null or empty; disabled
	 * NICs are exempt.
	 */
	public void validateNetwork(List<SSAErrorCode>ssaErrorCodes){

		VirtualSystemConfig config = ((VirtualSystemConfig)baseConfig);
		List<AssemblyVirtualNicConfiguration>vnics = config.getNetworkConfig();
		for(AssemblyVirtualNicConfiguration vnic : vnics){
			String backendNetwork = vnic.getBackendNetwork();
			if((backendNetwork == null || SSAModelUtil.isEmpty(backendNetwork)) && !vnic.isHardwareDisabled()){
				ssaErrorCodes.add(new SSAErrorCode("network-001"));
				return;
			}
		}
	}
	@Override
	public SSAAssemblyNodeType getSSAAssemblyNodeType() {
		return SSAAssemblyNodeType.VirtualSystemConfigNode;
	}
	@Override
	public String getConfirmVNCPassword() {
		return confirmVncPassword;
	}
}
