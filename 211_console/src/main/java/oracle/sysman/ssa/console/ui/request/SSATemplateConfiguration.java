/*
 * Wraps the editable VM configuration of one template node, either a master config or a child
 * config, and a boolean flag decides which one every accessor, disk operation and validation step
 * reads. Construction applies the user's custom configuration onto the node's basic config and
 * seeds the confirm-password fields from it. It also builds the instance-type choices, filtered
 * against the total size of the disks that come from the definition. The selected instance type is
 * read live from the wrapped config's size type and looked up by name in the map built at
 * construction. validate gathers memory and cpu error codes, plus maximum-memory and maximum-cpu
 * codes when isOVM311 is set, and throws them together in one exception.
 */
package oracle.sysman.ssa.console.ui.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

public class SSATemplateConfiguration implements Serializable {

  private static Logger logger = Logger.getLogger(SSATemplateConfiguration.class);

  private VMMasterConfig masterConfig;
  private VMConfig childConfig;
  /**
   * Chooses which of masterConfig and childConfig the other methods use; each constructor sets
   * only one of them.
   */
  private boolean isMasterConfig = false;

  /**
   * Both confirm fields start equal to the config's current passwords, so the confirm inputs begin
   * matching the stored values.
   */
  private String confirmVncPassword;
  private String confirmRootPassword;

  private List<SelectItem> instanceTypeItems;
  /**
   * Keyed by instance type name, the same value the SelectItems carry, so a selected item's value
   * maps back to its size object. With a repeated name, this map keeps only the last object, while
   * both items remain in the list.
   */
  private Map<String, SSAVmSizeObject> instanceTypeMap;

  private boolean isOVM311=false;

  public SSATemplateConfiguration(VMMasterConfig masterConfig, SSARequestCustomConfiguration customConfig,boolean isOVM311) {
    // A null master config leaves every field at its default, so isMasterConfig is false and
    // childConfig is null.
    if (masterConfig != null) {
      // Must be set before loadData, because loadInstanceTypes branches on it to read
      // masterConfig's disks. The reverse order would read the still-null childConfig.
      isMasterConfig = true;
      this.masterConfig = masterConfig;
      loadData(customConfig, this.masterConfig.getBasicConfig());
      // Set after loadData since loading does not use it; only validate reads this flag.
      this.isOVM311=isOVM311;
    }
  }
  
  public SSATemplateConfiguration(VMMasterConfig masterConfig, SSARequestCustomConfiguration customConfig) {
    this(masterConfig, customConfig, false);
  }

  /**
   * Mirror of the master constructor; isMasterConfig stays false, so loadInstanceTypes reads
   * childConfig's disks.
   */
  public SSATemplateConfiguration(VMConfig childConfig, SSARequestCustomConfiguration customConfig,boolean isOVM311) {
    if (childConfig != null) {
      isMasterConfig = false;
      this.childConfig = childConfig;
      loadData(customConfig, this.childConfig.getBasicConfig());
      this.isOVM311=isOVM311;
    }
  }
  
  public SSATemplateConfiguration(VMConfig childConfig, SSARequestCustomConfiguration customConfig) {
    this(childConfig, customConfig, false);
  }

  private void loadData(SSARequestCustomConfiguration customConfig, VMBasicConfig basicConfig) {
    if (customConfig != null) {
      // The custom configuration is applied first, so the passwords copied next are the customized
      // ones.
      customConfig.applyToVMBasicConfig(basicConfig);
    }
    this.confirmVncPassword = basicConfig.getVncPassword();
    this.confirmRootPassword = basicConfig.getRootPassword();
    loadInstanceTypes();
  }

  private void loadInstanceTypes() {
    instanceTypeItems = new ArrayList<SelectItem>();
    instanceTypeMap = new HashMap<String, SSAVmSizeObject>();

    List<SSAVmSizeObject> serviceLayerInstanceTypeList = SSARequestDataStore
        .getAllInstanceTypesFromVTSDK();

    List<VirtualDiskConfiguration> vDisks;
    if (isIsMasterConfig()) {
      vDisks = masterConfig.getStorageConfig();
    } else {
      vDisks = childConfig.getStorageConfig();
    }
    // Total in MB of disks from the definition, with a null size counted as 0. For example,
    // definition disks of 10240 and 20480 plus one of null size give 30720, and disks not from the
    // definition are ignored.
    long diskSize = 0;
    if (!SSAModelUtil.isEmpty(vDisks)) {
      for (VirtualDiskConfiguration vDisk : vDisks) {
        if (vDisk != null && vDisk.isFromDefinition()) {
          long eachDiskSize = vDisk.getSizeInMB() == null ? 0L : vDisk.getSizeInMB();
          diskSize += eachDiskSize;
        }
      }
    }
    // The total is passed to filterServerSizes with the list from getAllInstanceTypesFromVTSDK,
    // and only what it returns becomes a choice.
    serviceLayerInstanceTypeList = SSAModelUtil.filterServerSizes(
        serviceLayerInstanceTypeList, diskSize);
    if (!SSAModelUtil.isEmpty(serviceLayerInstanceTypeList)) {
      String name;
      SelectItem instanceTypeItem;
      for (SSAVmSizeObject instanceTpe : serviceLayerInstanceTypeList) {
        // Null entries are skipped, so they appear in neither the list nor the map.
        if (instanceTpe != null) {
          name = instanceTpe.getName();
          instanceTypeItem = new SelectItem(name, name, instanceTpe.getDescription());
          instanceTypeItems.add(instanceTypeItem);
          instanceTypeMap.put(name, instanceTpe);
        }
      }
    }
  }

  public SSAAssemblyNodeType getSSAAssemblyNodeType() {
    if(isMasterConfig){
      return SSAAssemblyNodeType.TemplateMasterConfigNode;
    }else{
      return SSAAssemblyNodeType.TemplateChildConfigNode;
    }
  }

  public Object getConfigurationObject() {
    if(isMasterConfig){
      return masterConfig;
    }else{
      return childConfig;
    }
  }

  public void setConfirmVncPassword(String confirmVncPassword) {
    this.confirmVncPassword = confirmVncPassword;
  }

  public String getConfirmVncPassword() {
    return confirmVncPassword;
  }

  public void setConfirmRootPassword(String confirmRootPassword) {
    this.confirmRootPassword = confirmRootPassword;
  }

  public String getConfirmRootPassword() {
    return confirmRootPassword;
  }

  public List<SelectItem> getInstanceTypeItems() {
    return instanceTypeItems;
  }

  private VMBasicConfig getVMBasicConfig() {
    if(isMasterConfig){
      return masterConfig.getBasicConfig();
    }else{
      return childConfig.getBasicConfig();
    }
  }

  /**
   * @return null if master configuration otherwise apt server name.
   * This return a new name for SSAAssemblyNode.
   */
  public String getServerTargetName() {
    if(!isMasterConfig){
      return childConfig.getVmName();
    }
    return null;
  }

  public List<? extends VirtualDiskConfiguration> getAllDisks() {
    // Listing, adding and deleting disks all hand the wrapped config to the node type from
    // getSSAAssemblyNodeType, which works on the master or child config accordingly.
    return getSSAAssemblyNodeType().getDiskConfigurations(getConfigurationObject());
  }

  public void addDisk(VirtualDiskConfiguration disk) {
    getSSAAssemblyNodeType().addDisk(disk, getConfigurationObject());
  }

  public void deleteDisk(VirtualDiskConfiguration disk) {
    getSSAAssemblyNodeType().deleteDisk(disk, getConfigurationObject());
  }

  public String getSelectedInstanceTypeValue() {
    String selInstance = null;
    if (isMasterConfig) {
      selInstance = masterConfig.getVmSizeType();
    } else {
      selInstance = childConfig.getVmSizeType();
    }
    // A null size type is shown as "Custom"; a size type whose text is "Custom" reads the same
    // way.
    if (selInstance == null) {
      return "Custom";
    }
    return selInstance;
  }

  public String getSelectedInstanceTypeName() {
    SSAVmSizeObject instType = getSelectedInstanceType();
    if (instType != null) {
      return instType.getName();
    }
    return null;
  }

  public String getSelectedInstanceTypeDesc() {
    SSAVmSizeObject instType = getSelectedInstanceType();
    if (instType != null) {
      return instType.getDescription();
    }
    return null;
  }

  /**
   * Returns null when the map was never built or the stored size type is not among the filtered
   * choices. The name and description getters above then return null too.
   */
  public SSAVmSizeObject getSelectedInstanceType() {
    if (instanceTypeMap != null) {
      String selInstance = null;
      if (isMasterConfig) {
        selInstance = masterConfig.getVmSizeType();
      } else {
        selInstance = childConfig.getVmSizeType();
      }
      return instanceTypeMap.get(selInstance);
    }
    return null;
  }

  public boolean isCustomInstanceTypeSelected() {
    return "Custom".equals(getSelectedInstanceTypeValue());
  }

  /**
   * @return false if master template configuration, or child template configuration follows
   * master VMBasic Configuration, otherwise returns true.
   */
  public boolean hasOverridenMasterConfiguration() {
    // A master config never overrides, and a child without a config also counts as not overriding.
    if(isMasterConfig)
      return false;
    if(this.childConfig == null){
      return false;
    }
    return !childConfig.isFollowsMaster();
  }

  public void validate() throws SSARequestValidationException {
    // Order of codes in the thrown exception: maximum-memory and maximum-cpu codes first when
    // isOVM311 is set, then memory, then cpu.
    List<SSAErrorCode> errorCodes = SSAModelUtil.maskEmptyList(null);
    List<SSAErrorCode> memoryErrorCodes = validateMemory();
    memoryErrorCodes = SSAModelUtil.maskEmptyList(memoryErrorCodes);
    List<SSAErrorCode> cpuErrorCodes = validateCpu();
    cpuErrorCodes = SSAModelUtil.maskEmptyList(cpuErrorCodes);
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
    if (!SSAModelUtil.isEmpty(errorCodes)) {
      // The server name is null for a master config, so the message then ends in "server : null".
      String serverName = getServerTargetName();
      throw new SSARequestValidationException(errorCodes.toArray(new SSAErrorCode[0]),
          "Validation failed for server : " + serverName, serverName);
    }
  }

  private List<SSAErrorCode> validateMemory() {
    Integer memory = getVMBasicConfig().getMemory();
    return SSAModelUtil.validateMemory(memory);
  }

  private List<SSAErrorCode> validateCpu() {
    Integer cpuCount = getVMBasicConfig().getNumCPUs();
    return SSAModelUtil.validateCpu(cpuCount);
  }
  
  private List<SSAErrorCode> validateMaxMemory() {
    Integer maxMemory = getVMBasicConfig().getMaxMemory();
    Integer memory=getVMBasicConfig().getMemory();
    // SSAModelUtil receives both the maximum and the current value, so the maximum is checked
    // against the current memory.
    return SSAModelUtil.validateMaxMemory(maxMemory, memory);
  }
  
  private List<SSAErrorCode> validateMaxCpu() {
    Integer maxCpuCount = getVMBasicConfig().getMaxNumCPUs();
    Integer cpuCount=getVMBasicConfig().getNumCPUs();
    return SSAModelUtil.validateMaxCpu(maxCpuCount,cpuCount);
  }  

  /**
   * Replacing a config, or flipping isMasterConfig below, does not rebuild instanceTypeItems,
   * instanceTypeMap or the confirm passwords; they keep what the constructor computed.
   */
  public void setMasterConfig(VMMasterConfig masterConfig) {
    this.masterConfig = masterConfig;
  }

  public VMMasterConfig getMasterConfig() {
    return masterConfig;
  }

  public void setChildConfig(VMConfig childConfig) {
    this.childConfig = childConfig;
  }

  public VMConfig getChildConfig() {
    return childConfig;
  }

  public void setIsMasterConfig(boolean isMasterConfig) {
    this.isMasterConfig = isMasterConfig;
  }

  public boolean isIsMasterConfig() {
    return isMasterConfig;
  }
}
