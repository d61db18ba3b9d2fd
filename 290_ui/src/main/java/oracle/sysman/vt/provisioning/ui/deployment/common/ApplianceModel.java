/*
 * Holds the editable settings of one appliance node in an assembly tree: VM sizing, CPU
 * scheduling, storage and NIC lists, scalability bounds, passwords, timeouts, tags and agent
 * installation choices. The constructors set defaults, and copyAppProps or
 * copyAppPropsExceptInstanceListAndNameDesc pull settings from another appliance. Several getters
 * derive their result instead of returning the field. Maximum memory and CPUs depend on
 * isIsXenPVM, which reads vtType. The scalability getters read the shared
 * ScalabilityAttributesModel, and the key map falls back to English. The appliance's contained
 * nodes are its instance list, and the setters for contained nodes and affinity rules do nothing.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Fields used here but not declared here (name, description, instance, isAssembly, productList,
 * directlyUnderAssembly) come from AbstractAssemblyTreeNode.
 */
public class ApplianceModel extends AbstractAssemblyTreeNode {
  /**
   * Null until one of the setScalabilityAttribs overloads runs. getScalabilityAttribs,
   * getDefaultApplianceScalability, getAbsoluteMin and getAbsoluteMax dereference it, and so does
   * copying from an appliance whose model is null.
   */
  protected ScalabilityAttributesModel scalabilityAttribs;

  protected int minApplianceScalability;
  protected int defaultApplianceScalability;
  protected int maxApplianceScalability;
  protected int absoluteMax;
  protected int absoluteMin;
  protected boolean autoScaleEnabled;
  protected String scaledInstancesNamePrefix;
  protected int numberOfInstances;
  protected boolean scalable;
  /**
   * memoryInMb and numberCpus are the configured size. The max fields are returned only when they
   * are positive and the VM counts as Xen PVM.
   */
  protected int memoryInMb;
  protected int numberCpus;
  protected int maxMemoryInMb;
  protected int maxNumberCpus;
  protected VCPUSchedulingPriority cpuSchedulingPriority;
  protected VCPUSchedulingCap cpuCap;
  protected String vncConsolePasswd;
  protected String rootPassword;
  protected boolean enableHA;
  protected boolean startVmAfterCreation;
  protected String vmSize;
  protected String deploymentOption;
  protected boolean followsMaster;
  protected int networkConfigureTimeout;
  protected int productConfigureTimeout;
  protected String tags;

  protected long totalStorageDiskSize;

  protected List<StorageConfiguration> storageConfigurationList;
  protected List<NicConfiguration> nicConfigurationList;
  protected String keyMap;
  /**
   * Starts empty and nothing in this class adds to it. It is the list getContainedNodesOfRootNode
   * hands out.
   */
  private List<AbstractAssemblyTreeNode> dummyContainerList;
  protected boolean deployed;

  /**
   * Serves as the appliance's contained nodes. getContainedNodes and getInstanceList return this
   * same reference.
   */
  private List<AbstractAssemblyTreeNode> instanceList;

  private String currentStorageDisplayName;
  private List<String> storageQos;
  private VMTargetStorage.TargetStorageType targetStorageType;
  private String targetStorage;
  private VMTargetStorage.DiskCloneType cloneType;
  private int startUpOrder;

  protected String logLocation;
  /**
   * Recomputed from vtType on every isIsXenPVM call, so a stored value is never read on its own.
   */
  private boolean isXenPVM;

  private String vtType;

  private boolean agentPushEnabled;
  private BackendNodeDeploymentInfo.EMAgentInstallationType agentInstallationType;

  /**
   * Defaults are 1024 MB, 1 CPU, start after creation, vmSize "Custom", MEDIUM priority, HIGH cap
   * and push install. keyMap stays null, so getKeyMap reports English until it is set.
   */
  public ApplianceModel() {
    memoryInMb = 1024;
    numberCpus = 1;
    startVmAfterCreation = true;
    vmSize = "Custom";
    storageConfigurationList = new ArrayList<StorageConfiguration>();
    nicConfigurationList = new ArrayList<NicConfiguration>();
    dummyContainerList = new ArrayList<AbstractAssemblyTreeNode>();
    instanceList = new ArrayList<AbstractAssemblyTreeNode>();

    // run-time specific attibutes
    cpuSchedulingPriority = VCPUSchedulingPriority.getPredefinedType(VCPUSchedulingPriority.PreDefined.MEDIUM);
    cpuCap = VCPUSchedulingCap.getPredefinedType(VCPUSchedulingCap.PreDefined.HIGH);
    isAssembly = false;
    agentInstallationType = BackendNodeDeploymentInfo.EMAgentInstallationType.PUSH_INSTALL;
  }

  /**
   * this() runs first, so all the defaults apply before vmSize is replaced with the localized
   * CUSTOM text. deploymentOption gets its localized text too. ResourceBundle.getString throws
   * MissingResourceException if either key is absent for the client locale.
   */
  public ApplianceModel(String name, boolean isInstance) {
    this();
    this.name = name;
    this.instance = isInstance;

    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", NLSUtil.getClientLocale());
    this.vmSize = bundle.getString("CUSTOM");
    this.deploymentOption = bundle.getString("NONE_DEP_OPTION");
  }

  /**
   * Copies every property of the chosen appliance into this one, including the assembly flag, name
   * and description. The instance list is replaced by a new list holding the source's elements.
   */
  public void copyAppProps(ApplianceModel chosenApp) {

    // The assembly flag, name and description are copied here because the delegated copy leaves
    // them untouched.
    this.isAssembly = chosenApp.isAssembly;

    this.name = chosenApp.name;
    this.description = chosenApp.description;
    copyAppPropsExceptInstanceListAndNameDesc(chosenApp);
    // Replaces this.instanceList with a new list; the elements themselves are shared.
    this.instanceList = new ArrayList<AbstractAssemblyTreeNode>(chosenApp.instanceList);

  }

  /**
   * Copies settings but keeps this appliance's instance list, name and description. Fields not
   * assigned here keep their current values, for example rootPassword, keyMap, vtType, the max
   * memory and CPU values, and the target storage settings.
   */
  public void copyAppPropsExceptInstanceListAndNameDesc(ApplianceModel chosenApp) {
    try {
      // The clone gives this appliance its own scalability model, so later edits to it do not
      // reach the source. If the source model is null this throws NullPointerException.
      this.scalabilityAttribs = (ScalabilityAttributesModel) chosenApp.scalabilityAttribs.clone();
    } catch (CloneNotSupportedException clnex) {
      // On a failed clone the trace is printed and the previous scalabilityAttribs is kept.
      clnex.printStackTrace();
    }
    // The lists are new ArrayLists over the same elements. A null source list leaves this
    // appliance's list as it was, not null.
    if (chosenApp.getStorageConfigurationList() != null)
      this.storageConfigurationList = new ArrayList<StorageConfiguration>(chosenApp.getStorageConfigurationList());
    if (chosenApp.getNicConfigurationList() != null)
      this.nicConfigurationList = new ArrayList<NicConfiguration>(chosenApp.getNicConfigurationList());
    if (chosenApp.getProductList() != null)
      this.productList = new ArrayList<>(chosenApp.getProductList());

    this.scaledInstancesNamePrefix = chosenApp.scaledInstancesNamePrefix;
    this.autoScaleEnabled = chosenApp.autoScaleEnabled;
    this.numberOfInstances = chosenApp.numberOfInstances;
    this.memoryInMb = chosenApp.memoryInMb;
    this.numberCpus = chosenApp.numberCpus;

    // Direct field assignment skips the null checks in setCpuCap and setCpuSchedulingPriority, so
    // a null from the source is copied.
    this.cpuCap = chosenApp.cpuCap;
    this.cpuSchedulingPriority = chosenApp.cpuSchedulingPriority;

    this.vncConsolePasswd = chosenApp.vncConsolePasswd;
    this.enableHA = chosenApp.enableHA;
    this.startVmAfterCreation = chosenApp.startVmAfterCreation;
    this.vmSize = chosenApp.vmSize;
    this.deploymentOption = chosenApp.deploymentOption;
    // Unlike the timeout setters, a -1 in the source is copied as-is.
    this.networkConfigureTimeout = chosenApp.networkConfigureTimeout;
    this.productConfigureTimeout = chosenApp.productConfigureTimeout;
    // Copied without the normalization setTags applies.
    this.tags = chosenApp.tags;
  }

  public void setAutoScaleEnabled(boolean autoScaleEnabled) {
    this.autoScaleEnabled = autoScaleEnabled;
  }

  public boolean isAutoScaleEnabled() {
    return autoScaleEnabled;
  }

  public void setScaledInstancesNamePrefix(String scaledInstancesNamePrefix) {
    this.scaledInstancesNamePrefix = scaledInstancesNamePrefix;
  }

  public String getScaledInstancesNamePrefix() {
    return scaledInstancesNamePrefix;
  }

  public void setNumberOfInstances(int numberOfInstances) {
    this.numberOfInstances = numberOfInstances;
  }

  public int getNumberOfInstances() {
    return numberOfInstances;
  }

  /**
   * Creates the model on first use. After that it updates the existing object in place, so any
   * holder of the same reference sees the new bounds.
   */
  public void setScalabilityAttribs(int absMin, int defaultNum, int absMax) {
    if (scalabilityAttribs == null) {
      this.scalabilityAttribs = new ScalabilityAttributesModel(absMin, defaultNum, absMax);
    }
    else {
      scalabilityAttribs.setAbsoluteMax(absMax);
      scalabilityAttribs.setDefaultScalability(defaultNum);
      scalabilityAttribs.setAbsoluteMin(absMin);
    }
  }

  /**
   * Replaces the reference outright. Passing null makes the getters that read the model throw.
   */
  public void setScalabilityAttribs(ScalabilityAttributesModel scalabilityAttribs) {
    this.scalabilityAttribs = scalabilityAttribs;
  }

  public ScalabilityAttributesModel getScalabilityAttribsModel() {
    return scalabilityAttribs;
  }

  /**
   * Builds a one-line text summary of all five bounds. Every part is read from scalabilityAttribs.
   */
  public String getScalabilityAttribs() {
    return ("Absolute Min:" + scalabilityAttribs.getAbsoluteMin()) + " , " + ("Absolute max:" + scalabilityAttribs.getAbsoluteMax()) + " , "
        + ("Default:" + scalabilityAttribs.getDefaultScalability()) + " , " + ("Min:" + scalabilityAttribs.getMinScalability()) + " , "
        + ("Max:" + scalabilityAttribs.getMaxScalability());
  }

  /**
   * The argument is ignored. An appliance's contained nodes are replaced only through
   * setInstanceList.
   */
  public void setContainedNodes(List<AbstractAssemblyTreeNode> containedNodes) {
    // not applicable for appliance tree node.
  }

  public List<AbstractAssemblyTreeNode> getContainedNodes() {
    return this.instanceList;
  }

  public void setContainedNodesOfRootNode(List<AbstractAssemblyTreeNode> containedNodes) {
    // not applicable for appliance tree node.
  }

  public List<AbstractAssemblyTreeNode> getContainedNodesOfRootNode() {
    return this.dummyContainerList;
  }

  public boolean isScalable() {
    return scalable;
  }

  public void setScalable(boolean scalable) {
    this.scalable = scalable;
  }

  public void setMemoryInMb(int memoryInMb) {
    this.memoryInMb = memoryInMb;
  }

  public int getMemoryInMb() {
    return memoryInMb;
  }

  public void setNumberCpus(int numberCpus) {
    this.numberCpus = numberCpus;
  }

  public int getNumberCpus() {
    return numberCpus;
  }

  public void setMaxMemoryInMb(int maxMemoryInMb) {
    this.maxMemoryInMb = maxMemoryInMb;
  }

  public int getMaxMemoryInMb() {
    // Example: maxMemoryInMb 4096, memoryInMb 1024. With vtType null the result is 4096; with
    // vtType XEN_HVM it is 1024. With maxMemoryInMb 0 it is 1024 in both cases.
    if(maxMemoryInMb > 0 && isIsXenPVM())
      return maxMemoryInMb;
    return memoryInMb;
  }

  @Override
  public void setMaxNumberCpus(int maxNumberCpus) {
    this.maxNumberCpus = maxNumberCpus;
  }

  public int getMaxNumberCpus() {
    // Same rule as memory. A positive maxNumberCpus counts only for PVM; otherwise the configured
    // CPU count is the maximum.
    if(maxNumberCpus > 0 && isIsXenPVM())
      return maxNumberCpus;
    return numberCpus;
  }

  public void setCpuSchedulingPriority(VCPUSchedulingPriority cpuSchedulingPriority) {
    // A null argument is ignored and the previous priority stays.
    if(cpuSchedulingPriority != null)
      this.cpuSchedulingPriority = cpuSchedulingPriority;
  }

  public VCPUSchedulingPriority getCpuSchedulingPriority() {
    return cpuSchedulingPriority;
  }

  public void setCpuCap(VCPUSchedulingCap cpuCap) {
    // A null argument is ignored and the previous cap stays.
    if(cpuCap != null)
      this.cpuCap = cpuCap;
  }

  public VCPUSchedulingCap getCpuCap() {
    return cpuCap;
  }

  public void setVncConsolePassword(String vncConsolePasswd) {
    this.vncConsolePasswd = vncConsolePasswd;
  }

  public String getVncConsolePassword() {
    return vncConsolePasswd;
  }

  public void setEnableHA(boolean enableHA) {
    this.enableHA = enableHA;
  }

  public boolean isEnableHA() {
    return enableHA;
  }

  public void setStartVmAfterCreation(boolean startVmAfterCreation) {
    this.startVmAfterCreation = startVmAfterCreation;
  }

  public boolean isStartVmAfterCreation() {
    return startVmAfterCreation;
  }

  public void setStorageConfigurationList(List<StorageConfiguration> storageConfigurationList) {
    this.storageConfigurationList = storageConfigurationList;
  }

  public List<StorageConfiguration> getStorageConfigurationList() {
    return storageConfigurationList;
  }

  public void setNicConfigurationList(List<NicConfiguration> nicConfigurationList) {
    this.nicConfigurationList = nicConfigurationList;
  }

  public List<NicConfiguration> getNicConfigurationList() {
    return nicConfigurationList;
  }

  public void setMinApplianceScalability(int minApplianceScalability) {
    this.minApplianceScalability = minApplianceScalability;
  }

  public int getMinApplianceScalability() {
    return minApplianceScalability;
  }

  public void setDefaultApplianceScalability(int defaultApplianceScalability) {
    this.defaultApplianceScalability = defaultApplianceScalability;
  }

  public int getDefaultApplianceScalability() {
    // Reads the model, not defaultApplianceScalability, so setDefaultApplianceScalability does not
    // change this result.
    return this.scalabilityAttribs.getDefaultScalability();
  }

  public void setMaxApplianceScalability(int maxApplianceScalability) {
    this.maxApplianceScalability = maxApplianceScalability;
  }

  public int getMaxApplianceScalability() {
    return maxApplianceScalability;
  }

  public void setDeploymentOption(String deploymentOption) {
    this.deploymentOption = deploymentOption;
  }

  public String getDeploymentOption() {
    return deploymentOption;
  }

  public void setVmSize(String vmSize) {
    this.vmSize = vmSize;
  }

  public String getVmSize() {
    return vmSize;
  }

  public void setAbsoluteMax(int absoluteMax) {
    this.absoluteMax = absoluteMax;
  }

  public int getAbsoluteMax() {
    // Reads the model; setAbsoluteMax only writes the local field.
    return this.scalabilityAttribs.getAbsoluteMax();
  }

  public void setAbsoluteMin(int absoluteMin) {
    this.absoluteMin = absoluteMin;
  }

  public int getAbsoluteMin() {
    // Reads the model; setAbsoluteMin only writes the local field.
    return this.scalabilityAttribs.getAbsoluteMin();
  }

  public void setInstance(boolean instance) {
    this.instance = instance;
  }

  public boolean isInstance() {
    return instance;
  }

  public void setFollowsMaster(boolean follwsMaster) {
    this.followsMaster = follwsMaster;
  }

  public boolean isFollowsMaster() {
    return this.followsMaster;
  }

  public void setInstanceList(List<AbstractAssemblyTreeNode> instanceList) {
    // Stores the caller's list itself, which getContainedNodes then also returns.
    this.instanceList = instanceList;
  }

  public List<AbstractAssemblyTreeNode> getInstanceList() {
    return this.instanceList;
  }

  public void setTotalStorageDiskSize(long totalStorageDiskSize) {
    this.totalStorageDiskSize = totalStorageDiskSize;
  }

  public long getTotalStorageDiskSize() {
    return totalStorageDiskSize;
  }

  public void setAffinityRules(List<AffinityRuleModel> affinityRules) {
    //not applicable for appliance tree node.
  }

  public List<AffinityRuleModel> getAffinityRules() {
    // The list is immutable, so callers that try to add to it get UnsupportedOperationException.
    return Collections.emptyList();
  }

  public void setRootPassword(String rootPassword) {
    this.rootPassword = rootPassword;
  }

  public String getRootPassword() {
    return rootPassword;
  }

  public void setCurrentStorageDisplayName(String currentStorageDisplayName) {
    this.currentStorageDisplayName = currentStorageDisplayName;
  }

  public String getCurrentStorageDisplayName() {
    return this.currentStorageDisplayName;
  }

  public void setTargetStorageType(VMTargetStorage.TargetStorageType targetStorageType) {
    this.targetStorageType = targetStorageType;
  }

  public VMTargetStorage.TargetStorageType getTargetStorageType() {
    return this.targetStorageType;
  }

  public void setStorageQos(List<String> storageQos) {
    this.storageQos = storageQos;
  }

  public List<String> getStorageQos() {
    return this.storageQos;
  }

  public void setTargetStorage(String targetStorage) {
    this.targetStorage = targetStorage;
  }

  public String getTargetStorage() {
    return this.targetStorage;
  }

  public void setStartUpOrder(int startUpOrder) {
    this.startUpOrder = startUpOrder;
  }

  public int getStartUpOrder() {
    return this.startUpOrder;
  }

  public void setNetworkConfigureTimeout(int timeoutInMins) {
    // -1 means "leave unchanged". Zero and other negative values are stored.
    if (timeoutInMins != -1)
      this.networkConfigureTimeout = timeoutInMins;
  }

  public int getNetworkConfigureTimeout() {
    return this.networkConfigureTimeout;
  }

  public void setProductConfigureTimeout(int timeoutInMins) {
    // Same -1 rule as the network timeout.
    if (timeoutInMins != -1)
      this.productConfigureTimeout = timeoutInMins;
  }

  public int getProductConfigureTimeout() {
    return this.productConfigureTimeout;
  }

  public void setLogLocation(String logLocation) {
    this.logLocation = logLocation;
  }

  public String getLogLocation() {
    return logLocation;
  }

  /**
   * Trims each comma-separated tag and drops empty ones. Example: " a, ,b ," splits into " a", "
   * ", "b ", " ", which builds "a,b," and is stored as "a,b".
   */
  public void setTags(String tags) {
    StringBuffer tagStr = new StringBuffer();
    if (null != tags && !tags.trim().equals("")) {
      String[] tagsArray = tags.split(",");
      // Input made only of commas, such as ",,", splits into an empty array, so tags becomes "".
      if (tagsArray.length > 0) {
        for (String tag : tagsArray) {
          if (!tag.trim().equals("")) {
                        tagStr.append(tag.trim());
                        tagStr.append(",");
          }
        }
      }
      // Drops the trailing comma added after the last kept tag.
      if (tagStr.length() > 0 && tagStr.charAt(tagStr.length()-1) == ',') {
        this.tags = tagStr.substring(0, tagStr.length()-1);
      } else {
        this.tags = tagStr.toString();
      }
    } else {
      // Null or whitespace-only input is stored unchanged, for example "  " stays "  ".
      this.tags = tags;
    }
  }

  public String getTags() {
    return tags;
  }

  public void setAgentPushEnabled(boolean agentPushEnabled) {
      this.agentPushEnabled = agentPushEnabled;
  }

  public boolean isAgentPushEnabled() {
      return agentPushEnabled;
  }

  public void setAgentInstallationType(BackendNodeDeploymentInfo.EMAgentInstallationType agentInstallationType) {
      this.agentInstallationType = agentInstallationType;
  }

  public BackendNodeDeploymentInfo.EMAgentInstallationType getAgentInstallationType() {
      return agentInstallationType;
  }

  public void setKeyMap(String keyMap) {
    this.keyMap = keyMap;
  }

  public String getKeyMap() {
    // Null or blank values report KeyMaps.ENGLISH, but the field itself stays as set.
    if (this.keyMap == null || this.keyMap.trim().length() == 0) {
      return KeyMaps.ENGLISH.toString();
    } else {
      return this.keyMap;
    }
  }

  public void setDeployed(boolean deployed) {
    this.deployed = deployed;
  }

  public boolean isDeployed() {
    return deployed;
  }

  /**
   * Returns true unless vtType exactly matches one of the three fully virtualized type strings
   * (case-sensitive). A null vtType therefore counts as PVM, which makes the max memory and CPU
   * values apply.
   */
  public boolean isIsXenPVM(){
    isXenPVM = true;
    if("xenfullyvirtualized".toString().equals(getVtType()) ||
        "DMTF:Oracle:OracleVM:HVM".toString().equals(getVtType()) ||
        VMBasicConfig.DomainType.XEN_HVM.toString().equals(getVtType())) {
      isXenPVM = false;
    }
    return isXenPVM;
  }

  public void setVtType(String vtType) {
    this.vtType = vtType;
  }

  public String getVtType() {
    return vtType;
  }

  public void setDirectlyUnderAssembly(boolean directlyUnderAssembly) {
    this.directlyUnderAssembly = directlyUnderAssembly;
  }

  public boolean isDirectlyUnderAssembly() {
    return directlyUnderAssembly;
  }

  public void setCloneType(VMTargetStorage.DiskCloneType cloneType) {
    this.cloneType = cloneType;
  }

  public VMTargetStorage.DiskCloneType getCloneType() {
    return this.cloneType;
  }
}
