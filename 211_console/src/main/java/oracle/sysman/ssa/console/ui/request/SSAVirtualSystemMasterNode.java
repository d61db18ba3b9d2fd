/*
 * Wraps a virtual system master configuration as a leaf node of the assembly request tree,
 * exposing its scalability attributes, basic VM settings and disks to the request UI and checking
 * them before submission. Construction works on a clone of the scalability attributes, applies any
 * custom credentials to the basic config, and seeds the confirm-password fields with the resulting
 * values. processInstanceLevelConfig turns the master's referenced VM configs into
 * SSAVirtualSystemNode children of its own and selects the first after sorting. validate gathers
 * error codes from several checks and throws them together in one exception.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.ssa.console.ui.common.SSAVirtualSystemComparator;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

public class SSAVirtualSystemMasterNode extends SSAAssemblyTreeNode{
	/* Enables the max memory and max CPU validations */
	private boolean isOVM311 = false;
	/**
	 * Null until processInstanceLevelConfig finds at least one instance; it then holds the first
	 * node after sorting, unless a caller replaces it.
	 */
	private SSAVirtualSystemNode selectedInstanceLevelNode;
	/**
	 * Null until processInstanceLevelConfig runs; each call replaces it with a fresh list, which
	 * is empty when the master references no VM configs.
	 */
	private List<SSAVirtualSystemNode> instanceLevelNodes;
	private String confirmVncPassword;
	/**
	 * Compared against the current root password in validate; the VNC confirmation is stored and
	 * returned but never checked by this class.
	 */
	private String confirmRootPassword;

	/**
	 * Kept so that the instance nodes built later in processInstanceLevelConfig get the same size
	 * choices as this node.
	 */
	private List<SSAVmSizeObject> instanceTypes = null;
	
	public SSAVirtualSystemMasterNode(ConfigurationNode<BaseConfiguration> configurationNode,SSARequestCustomConfiguration customConfig,
			boolean isOVM311,List<SSAVmSizeObject> instanceTypes){
		super(configurationNode,instanceTypes);
		this.instanceTypes = instanceTypes;
		// isOVM311 is assigned only after loadData, which is fine because loadData never reads it.
		loadData(customConfig);
		this.isOVM311 = isOVM311;

	}

	public SSAVirtualSystemMasterNode(ConfigurationNode<BaseConfiguration> configurationNode,SSARequestCustomConfiguration customConfig,
			List<SSAVmSizeObject> instanceTypes){
		super(configurationNode,instanceTypes);
		this.instanceTypes = instanceTypes;
		loadData(customConfig);
	}

	private void loadData(SSARequestCustomConfiguration customConfig){
		// Setters on this node change the object returned by clone(), not the attributes object
		// held by the master config.
		scalabilityAndInstanceAttributes = ((VirtualSystemMasterConfig) baseConfig) .getScalabilityAttributes().clone();
		VMBasicConfig basicConfig = ((VirtualSystemMasterConfig)baseConfig).getBasicConfig();

		// Custom values are applied before the passwords are read, so the confirm fields start
		// equal to the applied passwords rather than to the originals.
		if(customConfig != null){
			customConfig.applyToVMBasicConfig(basicConfig);
		}
		this.confirmVncPassword = basicConfig.getVncPassword();
		this.confirmRootPassword = basicConfig.getRootPassword();
		// The master is marked to start after creation whether or not a custom configuration was
		// given.
		basicConfig.setStartedAfterCreation(true);
	}
	@Override
	public List<SSAAssemblyTreeNode> getChildren() {
		// A leaf node: returns null, not an empty list, so callers walking the tree must check for
		// null.
		return null;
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
		return true;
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


	@Override
	public void processInstanceLevelConfig() {
		instanceLevelNodes = new ArrayList<SSAVirtualSystemNode>();
		// The referenced configs come from getConfigObject(), while the credentials below come
		// from baseConfig.
		List<VirtualSystemConfig> childConfigurations = ((VirtualSystemMasterConfig)getConfigObject()).getRefVmConfigs();
		if(!SSAModelUtil.isEmpty(childConfigurations)){
			VMBasicConfig basicConfig = ((VirtualSystemMasterConfig)baseConfig).getBasicConfig();
			for(VirtualSystemConfig config : childConfigurations){
				// Null entries are skipped, so the node list can be shorter than the referenced
				// config list.
				if(config != null){
					// Must happen before the node is built: SSAVirtualSystemNode.loadData treats a
					// config that does not follow its master as standalone and marks it to start
					// after creation.
					config.setFollowsMaster(false);
					// Each instance starts with the master's credentials
					SSARequestCustomConfiguration customConfig = new SSARequestCustomConfiguration(
							basicConfig.getVncPassword(), 
							basicConfig.getRootPassword(),
							basicConfig.getSshPublicKey());
					SSAVirtualSystemNode ssaVirtualSystemNode = new SSAVirtualSystemNode(config,customConfig,isOVM311,instanceTypes);
					instanceLevelNodes.add(ssaVirtualSystemNode);
				}
			}
		}

		if(!SSAModelUtil.isEmpty(instanceLevelNodes)){
			// Selection depends on the comparator's order; the first node after sorting becomes
			// the selected one.
			Collections.sort(instanceLevelNodes, new SSAVirtualSystemComparator());
			setSelectedInstanceLevelNode(instanceLevelNodes.get(0));
		}
	}

	@Override
	public void validate() throws SSARequestValidationException{
		super.validate();
		// A node not enabled for deployment skips every check below, though super.validate has
		// already run.
		if(!isEnabledForDeployment()){
			return;
		}

		List<SSAErrorCode> errorCodes = validateRootPasswords();
		errorCodes = SSAModelUtil.maskEmptyList(errorCodes);
		List<SSAErrorCode> memoryErrorCodes = validateMemory();
		memoryErrorCodes = SSAModelUtil.maskEmptyList(memoryErrorCodes);
		List<SSAErrorCode> cpuErrorCodes = validateCpu();
		cpuErrorCodes = SSAModelUtil.maskEmptyList(cpuErrorCodes);
		// With isOVM311 set, the final order of codes is root password, max memory, max CPU,
		// memory, CPU, product, then network; without it, the two max checks are absent.
		if(isOVM311){
			List<SSAErrorCode> maxMemoryErrorCodes = validateMaxMemory();
			maxMemoryErrorCodes = SSAModelUtil.maskEmptyList(maxMemoryErrorCodes);
			List<SSAErrorCode> maxCpuErrorCodes = validateMaxCpu();
			maxCpuErrorCodes = SSAModelUtil.maskEmptyList(maxCpuErrorCodes);
			errorCodes.addAll(maxMemoryErrorCodes);		
			errorCodes.addAll(maxCpuErrorCodes);
		}
		List<SSAErrorCode> prodConfigErrorCodes = validateProductConfiguration();
		prodConfigErrorCodes = SSAModelUtil.maskEmptyList(prodConfigErrorCodes);

		errorCodes.addAll(memoryErrorCodes);
		errorCodes.addAll(cpuErrorCodes);
		errorCodes.addAll(prodConfigErrorCodes);

		// networkRestriction is inherited; when false, NICs without a backend network are never
		// flagged.
		if(networkRestriction)
			validateNetworks(errorCodes);

		if(!SSAModelUtil.isEmpty(errorCodes)){
			String serverName = getTargetName();
			// All collected codes go out in one exception, tagged with the target name so the UI
			// can say which node failed.
			throw new SSARequestValidationException(errorCodes.toArray(new SSAErrorCode[0]), "Validation failed for node : "+serverName,serverName);
		}
	}
	@Override
	public VMBasicConfig getVMBasicConfig(){
		return ((VirtualSystemMasterConfig)(baseConfig)).getBasicConfig();
	}

	@Override
	public List<AssemblyVirtualDiskConfiguration> getAllDisks() {
		return ((VirtualSystemMasterConfig)(baseConfig)).getStorageConfig();
	}

	@Override
	public void deleteDisk(AssemblyVirtualDiskConfiguration disk) {
		((VirtualSystemMasterConfig)(baseConfig)).deleteDisk(disk);

	}

	@Override
	public void addDisk(AssemblyVirtualDiskConfiguration disk) {
		((VirtualSystemMasterConfig)(baseConfig)).addDisk(disk);
	}

	private List<SSAErrorCode> validateRootPasswords(){
		String rootPassword = ((VirtualSystemMasterConfig)(baseConfig)).getBasicConfig().getRootPassword();
		// Checks the live root password against the confirmation the user typed or that loadData
		// seeded.
		return SSAModelUtil.validatePasswords(rootPassword, confirmRootPassword, false);
	}
	
	private List<SSAErrorCode> validateMemory(){
		Integer memory = ((VirtualSystemMasterConfig)(baseConfig)).getBasicConfig().getMemory();
		return SSAModelUtil.validateMemory(memory);
	}
	private List<SSAErrorCode> validateMaxMemory(){
		Integer maxMemory = ((VirtualSystemMasterConfig)(baseConfig)).getBasicConfig().getMaxMemory();
		Integer memory = ((VirtualSystemMasterConfig)(baseConfig)).getBasicConfig().getMemory();
		// Both values are passed so the max can be checked against the requested memory, not just
		// on its own.
		return SSAModelUtil.validateMaxMemory(maxMemory,memory);
	}
	private List<SSAErrorCode> validateCpu(){
		Integer cpuCount = ((VirtualSystemMasterConfig)(baseConfig)).getBasicConfig().getNumCPUs();
		return SSAModelUtil.validateCpu(cpuCount);
	}
	
	private List<SSAErrorCode> validateMaxCpu(){
		Integer maxCpuCount = ((VirtualSystemMasterConfig)(baseConfig)).getBasicConfig().getMaxNumCPUs();
		Integer cpuCount = ((VirtualSystemMasterConfig)(baseConfig)).getBasicConfig().getNumCPUs();
		return SSAModelUtil.validateMaxCpu(maxCpuCount,cpuCount);
	}
	
	private List<SSAErrorCode> validateProductConfiguration(){
		List<ProductConfiguration> prodConfigs = getConfigObject().getProductConfigurations();
		// Product configurations are checked only on the master; SSAVirtualSystemNode.validate has
		// no such step.
		return SSAModelUtil.validateProductConfiguration(prodConfigs);
	}

	public void setSelectedInstanceLevelNode(SSAVirtualSystemNode selectedInstanceLevelNode) {
		this.selectedInstanceLevelNode = selectedInstanceLevelNode;
	}

	public SSAVirtualSystemNode getSelectedInstanceLevelNode() {
		return selectedInstanceLevelNode;
	}

	public List<SSAVirtualSystemNode> getInstanceLevelNodes() {
		return instanceLevelNodes;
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
	public SSAAssemblyNodeType getSSAAssemblyNodeType() {
		return SSAAssemblyNodeType.VirtualSystemMasterConfigNode;
	}
	@Override
	public String getConfirmVNCPassword() {
		return confirmVncPassword;
	}

	/**
	 * Adds at most one network-001 code, stopping at the first NIC whose hardware is enabled but
	 * whose backend network is null or empty; for NICs A (empty, disabled), B (empty, enabled), C
	 * (empty, enabled), only B triggers the single code.
	 */
	private void validateNetworks(List<SSAErrorCode> errorCodes){

		VirtualSystemMasterConfig config = ((VirtualSystemMasterConfig)baseConfig);
		List<AssemblyVirtualNicConfiguration>vnics = config.getNetworkConfig();
		for(AssemblyVirtualNicConfiguration vnic : vnics){
			String backendNetwork = vnic.getBackendNetwork();
			if((backendNetwork == null || SSAModelUtil.isEmpty(backendNetwork)) && !vnic.isHardwareDisabled()){
				errorCodes.add(new SSAErrorCode("network-001"));
				return;
			}
		}
	}
}
