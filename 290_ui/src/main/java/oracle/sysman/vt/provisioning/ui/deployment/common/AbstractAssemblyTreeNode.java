/*
 * Abstract base for one node of the tree: it keeps the name, description, assembly flag, product
 * list and backend links itself, and leaves every scalability, VM resource, storage, network,
 * credential and agent setting to subclasses as abstract accessors. The few concrete methods build
 * on those accessors or on the backend fields. getChildCount relies on the subclass's
 * getContainedNodes. getBackendObject gives a set backend configuration node priority over the
 * locally stored configuration, so the order in which the two setters are called does not matter,
 * only whether the node is null.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;

/**
 * Common model object for the nodes of an assembly deployment tree.
 */

public abstract class AbstractAssemblyTreeNode
{
  /**
   * Written and read only through setIsAssembly and isIsAssembly; no other shown code in this
   * class consults it.
   */
  protected boolean          isAssembly;
  protected String           name;
  protected String           description;
  /**
   * Starts as an empty list, so getProductList returns a non-null list until setProductList
   * replaces it, possibly with null.
   */
  protected List<ProductModel>  productList = new ArrayList<ProductModel>();
  
  /**
   * The backend configuration node backing this tree node, if any.
   */
  protected ConfigurationNode backendConfigNode;
  
  /**
   * The backend component node backing this tree node, if any.
   */
  protected Node backendComponentNode;
  
  /**
   * Locally stored backend configuration, used when no backend configuration node is set.
   */
  protected BaseConfiguration backendObject;

  /**
   * The base class never reads or writes this field; setInstance and isInstance are abstract, so
   * only subclass code decides whether it is used.
   */
  protected boolean instance;

  /**
   * Like instance, this field is touched only by the subclass implementations of
   * setDirectlyUnderAssembly and isDirectlyUnderAssembly.
   */
  protected boolean directlyUnderAssembly;

  public abstract void setScalabilityAttribs(ScalabilityAttributesModel sa);
  /**
   * The int overload takes its arguments in the order default, max, min, not min-to-max, so
   * callers must pass them in that order.
   */
  public abstract void setScalabilityAttribs(int defaultScalability, int maxScalability, int minScalability);
  public abstract ScalabilityAttributesModel getScalabilityAttribsModel();
  public abstract String getScalabilityAttribs();
  public abstract void setAutoScaleEnabled(boolean autoScaleEnabled);
  public abstract boolean isAutoScaleEnabled();
  public abstract void setInstance(boolean instance);
  public abstract boolean isInstance();
  public abstract void setScaledInstancesNamePrefix(String namePrefix);
  public abstract String getScaledInstancesNamePrefix();
  public abstract void setNumberOfInstances(int noOfInstances);
  public abstract int getNumberOfInstances();
  /**
   * getChildCount depends on this getter, so an implementation that returns null makes the node
   * report zero children.
   */
  public abstract void setContainedNodes(List<AbstractAssemblyTreeNode> containedNodes);
  public abstract List<AbstractAssemblyTreeNode> getContainedNodes();
  /**
   * Separate from getContainedNodes; getChildCount counts only the node's own contained nodes,
   * never these.
   */
  public abstract void setContainedNodesOfRootNode(List<AbstractAssemblyTreeNode> containedNodesOfRootNode);
  public abstract List<AbstractAssemblyTreeNode> getContainedNodesOfRootNode();

  
  public abstract void setScalable(boolean scalable);
  public abstract boolean isScalable();
  public abstract int getMinApplianceScalability();
  public abstract void setMinApplianceScalability(int min);
  public abstract int getDefaultApplianceScalability();
  public abstract void setDefaultApplianceScalability(int def);
  public abstract int getMaxApplianceScalability();
  public abstract void setMaxApplianceScalability(int max);
  public abstract int getAbsoluteMin();
  public abstract void setAbsoluteMin(int abs);
  public abstract int getAbsoluteMax();
  public abstract void setAbsoluteMax(int abs);
  public abstract void setDeploymentOption(String deploymentOption);
  public abstract String getDeploymentOption();
  public abstract void setVmSize(String vmSize);
  public abstract String getVmSize();
  public abstract void setNicConfigurationList(List<NicConfiguration> nicConfigurationList);
  public abstract List<NicConfiguration> getNicConfigurationList();
  public abstract void setStorageConfigurationList(List<StorageConfiguration> storageConfigurationList);
  public abstract List<StorageConfiguration> getStorageConfigurationList();
  public abstract void setStartVmAfterCreation(boolean startVmAfterCreation);
  public abstract boolean isStartVmAfterCreation();
  public abstract void setVncConsolePassword(String vncConsolePassword);
  public abstract String getVncConsolePassword();
  public abstract void setRootPassword(String rootPassword);
  public abstract String getRootPassword();  
  public abstract void setEnableHA(boolean enableHA);
  public abstract boolean isEnableHA();
  public abstract void setCpuSchedulingPriority(VCPUSchedulingPriority cpuSchedulingPriority);
  public abstract VCPUSchedulingPriority getCpuSchedulingPriority();
  public abstract void setCpuCap(VCPUSchedulingCap cpuCap);
  public abstract VCPUSchedulingCap getCpuCap();
  public abstract void setMemoryInMb(int memoryInMb);
  public abstract int getMemoryInMb();
  public abstract void setNumberCpus(int numberCpus);
  public abstract int getNumberCpus();
  public abstract void setMaxMemoryInMb(int maxMemoryInMb);
  public abstract int getMaxMemoryInMb();
  public abstract void setMaxNumberCpus(int maxNumberCpus);
  public abstract int getMaxNumberCpus();
  public abstract void setAffinityRules(List<AffinityRuleModel> affinityRules);
  public abstract List<AffinityRuleModel> getAffinityRules();
  public abstract void setCurrentStorageDisplayName (String currentStorageDisplayName);
  public abstract String getCurrentStorageDisplayName ();
  public abstract void setTargetStorageType(VMTargetStorage.TargetStorageType targetStorageType);
  public abstract VMTargetStorage.TargetStorageType getTargetStorageType();
  public abstract void setStorageQos(List<String> storageQos);
  public abstract List<String> getStorageQos();
  public abstract void setTargetStorage(String targetStorage);
  public abstract String getTargetStorage();
  public abstract void setCloneType(VMTargetStorage.DiskCloneType cloneType);
  public abstract VMTargetStorage.DiskCloneType getCloneType();
  public abstract void setStartUpOrder(int startUpOrder);
  public abstract int getStartUpOrder();
  public abstract void setLogLocation(String logLocation);
  public abstract String getLogLocation();
  public abstract void setKeyMap(String keyMap);
  public abstract String getKeyMap();  
  public abstract void setDeployed(boolean deployed);
  public abstract boolean isDeployed();
  public abstract boolean isIsXenPVM();
  public abstract void setVtType(String vtType);
  public abstract String getVtType();
  public abstract void setAgentPushEnabled(boolean agentPushEnabled);
  public abstract boolean isAgentPushEnabled();
  public abstract void setInstanceList(List<AbstractAssemblyTreeNode> instanceList);
  public abstract List<AbstractAssemblyTreeNode> getInstanceList();
  public abstract void setNetworkConfigureTimeout(int networkConfigureTimeout);
  public abstract int getNetworkConfigureTimeout();
  public abstract void setProductConfigureTimeout(int productConfigureTimeout);
  public abstract int getProductConfigureTimeout();
  public abstract void setAgentInstallationType(BackendNodeDeploymentInfo.EMAgentInstallationType agentInstallationType);
  public abstract BackendNodeDeploymentInfo.EMAgentInstallationType getAgentInstallationType();
  public abstract void setDirectlyUnderAssembly(boolean directlyUnderAssembly);
  public abstract boolean isDirectlyUnderAssembly();
  public abstract void setTags(String tags);
  public abstract String getTags();
  
  public void setName(String name)
  {
    this.name = name;
  }
  public String getName()
  {
    return name;
  }
  public void setDescription(String description)
  {
    this.description = description;
  }
  public String getDescription()
  {
    return description;
  }
  /**
   * The property is named IsAssembly here, so JavaBeans-style introspection sees the getter
   * isIsAssembly rather than isAssembly.
   */
  public void setIsAssembly(boolean isAssembly)
  {
    this.isAssembly = isAssembly;
  }
  public boolean isIsAssembly()
  {
    return isAssembly;
  }
  /**
   * Counts only direct children. A null or empty contained list both give 0, and a list of three
   * nodes gives 3; getContainedNodes is called twice, so the subclass must return the same list
   * each time.
   */
  public int getChildCount()
  {
    if(getContainedNodes() == null)
      return 0;
    
    return getContainedNodes().size();
  }
  /**
   * Keeps the caller's list itself rather than a copy, so later changes to that list show through
   * getProductList.
   */
  public void setProductList(List<ProductModel> productList)
  {
    this.productList = productList;
  }
  public List<ProductModel> getProductList()
  {
    return productList;
  }
  public void setBackendConfigNode(ConfigurationNode backendConfigNode)
  {
    this.backendConfigNode = backendConfigNode;
  }
  public ConfigurationNode getBackendConfigNode()
  {
    return backendConfigNode;
  }

  /**
   * Returns the configuration of the backend configuration node if one is set,
   * otherwise the locally stored backend object.
   */
  public BaseConfiguration getBackendObject()
  {
    // While a configuration node is set, its configuration wins and any value passed to
    // setBackendObject is ignored, but not lost.
    if(this.backendConfigNode != null)
      return this.backendConfigNode.getConfiguration();
    
    return this.backendObject;
  }

  /**
   * Takes effect in getBackendObject only while backendConfigNode is null; setting the config node
   * back to null makes this value visible again.
   */
  public void setBackendObject(BaseConfiguration backendObject)
  {
    this.backendObject = backendObject;
  }

  /**
   * Independent of the configuration node and backendObject; getBackendObject never looks at this
   * field.
   */
  public void setBackendComponentNode(Node backendComponentNode)
  {
    this.backendComponentNode = backendComponentNode;
  }
  
  public Node getBackendComponentNode()
  {
    return backendComponentNode;
  }
}
