/*
 * Holds the editable configuration of one assembly deployment request and converts it to and from
 * a deployment plan. The constructor builds a tree of configuration nodes from the assembly
 * metadata and starts with every assembly network mapped to no backend network and no QoS.
 * prepareJAXBObject walks that tree into the generated plan types, and applyJaxbToRequest walks a
 * plan back onto a request's tree. On save, secrets become credential GUIDs and the instance name
 * becomes a keyword; on apply, both are reversed. The two validate methods check the request's
 * NICs and overridden disks against the destination target, and the NIC check may fill in backend
 * networks.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeUtil;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.provisioning.common.VtServiceProvisioningUtil;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;
import oracle.sysman.vt.service.request.schema.AssemblyDeploymentConfigDataType;
import oracle.sysman.vt.service.request.schema.AssemblyNetworkConfigListType;
import oracle.sysman.vt.service.request.schema.AssemblyNetworkType;
import oracle.sysman.vt.service.request.schema.BaseNodeConfigType;
import oracle.sysman.vt.service.request.schema.ChildVirtualSystemConfigType;
import oracle.sysman.vt.service.request.schema.ConfigurationDataType;
import oracle.sysman.vt.service.request.schema.DeploymentTarget;
import oracle.sysman.vt.service.request.schema.DeploymentTargetType;
import oracle.sysman.vt.service.request.schema.EMAgentConfigType;
import oracle.sysman.vt.service.request.schema.EMAgentInstallationType;
import oracle.sysman.vt.service.request.schema.HardwareConfigurationType;
import oracle.sysman.vt.service.request.schema.IPAssignmentModeType;
import oracle.sysman.vt.service.request.schema.KeymapType;
import oracle.sysman.vt.service.request.schema.LocalDiskListType;
import oracle.sysman.vt.service.request.schema.LocalDiskType;
import oracle.sysman.vt.service.request.schema.ModeType;
import oracle.sysman.vt.service.request.schema.NICConfigurationType;
import oracle.sysman.vt.service.request.schema.NICListType;
import oracle.sysman.vt.service.request.schema.ObjectFactory;
import oracle.sysman.vt.service.request.schema.ProductConfigurationSectionType;
import oracle.sysman.vt.service.request.schema.ProductPropertyListType;
import oracle.sysman.vt.service.request.schema.ProductPropertyType;
import oracle.sysman.vt.service.request.schema.ProductsListType;
import oracle.sysman.vt.service.request.schema.ScalabilityConfigurationType;
import oracle.sysman.vt.service.request.schema.SharedDiskListType;
import oracle.sysman.vt.service.request.schema.SharedDiskType;
import oracle.sysman.vt.service.request.schema.SourceBinary;
import oracle.sysman.vt.service.request.schema.SourceBinaryType;
import oracle.sysman.vt.service.request.schema.StaticNetworkConfigurationType;
import oracle.sysman.vt.service.request.schema.StorageCloneType;
import oracle.sysman.vt.service.request.schema.StorageTarget;
import oracle.sysman.vt.service.request.schema.StorageTargetType;
import oracle.sysman.vt.service.request.schema.VirtualSystemCollectionConfigType;
import oracle.sysman.vt.service.request.schema.VirtualSystemConfigType;

/**
 * Instances come only from the package-private constructor. The configuration tree, the network
 * maps and the agent settings are all mutable, and later calls see one another's changes.
 */
public class AssemblyDeploymentRequestConfigDataImpl extends RequestConfigDataImpl implements AssemblyDeploymentRequestConfigData
{

  static final long serialVersionUID              = -8724623780781666295L;

  public static final String INTERNET_ROUTABLE = "Internet Routable";
  public static final String NON_INTERNET_ROUTABLE = "Non Internet Routable";
  public static final String RFC1918 = "RFC1918";
  /**
   * Compared after trim and ignoring case, this value means no particular network QoS. It is never
   * written into a plan, and on apply it is stored as a null QoS.
   */
  public static final String ANY_NETWORK_QOS_TYPE = "Any_Network_QoS_Type";

  /**
   * Supplies the assembly instance name, the deployment target, the source binary and the per-node
   * deployment info read by prepareNode. The constructor reads it before it builds the tree, so it
   * must be set first.
   */
  private AssemblyRequestInitMetadata initMetadata;
  /**
   * Top-level agent push switch. It is saved as the plan's installEMAgent flag, and on apply it
   * sets the default agent installation type for every node.
   */
  private boolean                     agentPushOperationAllowed;
  private EMAgentConfig               emAgentConfig;
  /**
   * Assembly metadata. It supplies the assembly networks, the default deployment option, the root
   * node, and the deployment options that a plan may select by id.
   */
  private Assembly                    assemblyOvfData;
  /**
   * One key for each assembly network in the metadata, in metadata order, because it is a
   * LinkedHashMap. Each value starts as null until setBackendNetwork assigns a backend network
   * name. The map stays null when the metadata has no network list.
   */
  private Map<AssemblyNetwork, String> mapNetworkBackend;
  /**
   * Uses the same keys as mapNetworkBackend and holds the QoS chosen for each assembly network. A
   * null value means no QoS was chosen.
   */
  private Map<AssemblyNetwork,String> mapAssemblyNetworkToQoS;
  /**
   * Maps a network profile's display name to the UUIDs of the VM networks that carry that profile.
   * validateAndUpdateVnicConfig rebuilds it on every call, and it is empty before the first call.
   */
  private Map<String, List<String>>   networkProfileToPhysicalNetworksMap = new HashMap<String, List<String>>();
  /**
   * Maps a network profile URN, as a string, to the profile's display name. A NIC's profile is
   * looked up here before its profile name is used.
   */
  private Map<String, String>   networkProfileURNToNameMap = new HashMap<String, String>();
  /**
   * Maps a physical VM network UUID to its name. When one UUID is seen on several networks, the
   * first name seen is kept.
   */
  private Map<String, String>   physicalNetworkIdToNameMap = new HashMap<String, String>();
  /**
   * Together with destinationTargetType, records the destination of the most recent network
   * validation call.
   */
  private String                      destinationTargetName;
  private String                      destinationTargetType;

  /**
   * Root of the configuration tree. A collection node keys its children by the configuration's
   * target name, and the plan methods and membership updates change that child map in place.
   */
  private ConfigurationNode<? extends BaseConfiguration> rootConfigurationNode;

  /**
   * Written to the plan as disableCleanup and read back from it. Nothing else in this class reads
   * it.
   */
  private boolean disablePartialCleanup;
  /**
   * Stored and returned only, through setSharedDisksSRUuid and getSharedDisksSRUuid.
   */
  private String sharedDisksSRUuid;
  
  private final static Logger LOGGER                          = Logger
      .getLogger(AssemblyDeploymentRequestConfigDataImpl.class);
  /**
   * Replaces the assembly instance name in the target names and VM name prefixes saved to a plan.
   * Applying the plan turns it back into the current instance name, so the names follow whichever
   * instance receives the plan.
   */
  private final static String ASSEMBLY_INSTANCE_NAME_KEYWORD  = "%assembly_instance_name%";
  /**
   * Two spaces, written instead of every password and secret value in a saved plan. On apply, any
   * value equal to it, or one that trims to empty, is ignored, so this placeholder never
   * overwrites a real password.
   */
  private final static String PASSWORD_NOT_SPECIFIED          = "  ";
  /**
   * Written as the privilege delegation setting when the agent config has none. On apply it is
   * recognised and turned into a blank setting, which is different from a plan that has no value
   * at all.
   */
  private final static String UNASSIGNED_PDP_VAL_KEYWORD      = "NOT_ASSIGNED_PDP_VAL_RESERVED_KEYWORD";
  /**
   * Stamped on every plan that prepareJAXBObject produces. On apply the incoming plan version is
   * only logged and never compared with this value.
   */
  private static final String  CURRENT_RELEASE_PLAN_VERSION   = DeploymentPlan.PlanVersionType.getCurrentReleaseVersion()
                                                                  .getValue();  
  
  /**
   * Field assignment comes first because prepareNode reads the instance name and the node
   * deployment info through initMetadata.
   */
  AssemblyDeploymentRequestConfigDataImpl(AssemblyRequestInitMetadata initMetadata, EMAgentConfig emAgentConfig,
      Assembly assemblyOvfData)
  {
    this.initMetadata = initMetadata;
    this.emAgentConfig = emAgentConfig;
    this.assemblyOvfData = assemblyOvfData;

    
    // Without metadata networks, both network maps remain null.
    if(assemblyOvfData.getAssemblyNetworks() != null)
    {
      // Insertion-ordered maps keep the metadata's network order, which is also the order in which
      // networks are written to a plan.
      mapNetworkBackend = new LinkedHashMap<AssemblyNetwork,String>();
      mapAssemblyNetworkToQoS = new LinkedHashMap<AssemblyNetwork,String>();
      for (AssemblyNetwork nw : assemblyOvfData.getAssemblyNetworks())
      {
        //this is the list of networks that need to be provided for the request
        mapNetworkBackend.put(nw, null);
        mapAssemblyNetworkToQoS.put(nw,null);
      }
    }


    // The assembly's default deployment option configures every node of the initial tree. A plan
    // can later switch a node to another option through applyJaxbTreeToRequestTree.
    DeploymentOption defOption = assemblyOvfData.getDefaultDeploymentOption();
    // The true flag marks only this top-level call, so only the root may become the assembly
    // instance target type.
    rootConfigurationNode = prepareNode(assemblyOvfData.getRootNode(), defOption, true);    
    // A root that is not a virtual system takes the assembly instance name as its target name. A
    // virtual system root keeps the name its own configuration assigns.
    if(!rootConfigurationNode.isVirtualSystem() )
    {
      ((BaseConfigurationImpl) rootConfigurationNode.getConfiguration()).setTargetName(initMetadata.getAssemblyInstanceName());
    }
  }

  /**
   * Builds the configuration subtree for one metadata node by recursion. A collection gets a
   * VirtualSystemCollectionConfigImpl plus a child map. A scalable virtual system gets a master
   * configuration and is always included. Any other virtual system is included unless its
   * deployment info disables it. A disabled plain virtual system returns null, which happens only
   * when it is the root, because the parent loop skips disabled children before it recurses.
   */
  private ConfigurationNode prepareNode(Node node, DeploymentOption defOption, boolean first)
  {
    ConfigurationNodeImpl configurationNode = null;

    // Only the root can be an assembly instance
    String virtualSystemTargetType;
    // Decides between the assembly instance and tier instance target types, based only on whether
    // this is the top-level call.
    if (first)
    {
      virtualSystemTargetType = "oracle_assembly_instance";
    }
    else
    {
      virtualSystemTargetType = "oracle_tier_instance";
    }
    
    // Collection nodes become collection configurations with the default option, the instance name
    // and the chosen target type.
    if (node.isVirtualSystemCollection())
    {
      VirtualSystemCollection vsc = (VirtualSystemCollection) node;
      configurationNode = new ConfigurationNodeImpl<VirtualSystemCollectionConfig>(
                                                                                   new VirtualSystemCollectionConfigImpl(
                                                                                                                         vsc,
                                                                                                                         defOption,
                                                                                                                         getAssemblyInstanceName(),virtualSystemTargetType));

      // The child map is created only when the metadata lists children. A collection without
      // children keeps a null map, and tree walkers such as buildVmsConfigHelper expect that map
      // to be non-null.
      if (vsc.getChildNodes() != null)
      {
        configurationNode.childNodes = new HashMap<String, ConfigurationNode>();
        for (Node n : vsc.getChildNodes())
        {
          // A child with no matching deployment info entry is enabled. Only the first entry whose
          // name matches is used, and a missing info list enables every child.
          boolean enabledForDeployment = true;
          if(getInitMetadata().getNodeDeploymentInfo()!=null){
            for(BackendNodeDeploymentInfo infoObj : getInitMetadata().getNodeDeploymentInfo()){
              if(infoObj.getName().equals(n.getName()))
              {
                enabledForDeployment =  infoObj.isEnabledForDeployment();
                break;
              }
            }
          }
          // A disabled child is left out of the tree entirely, so it is neither saved to a plan
          // nor counted in the resource summary.
          if(enabledForDeployment)
          {
            // Children recurse with first set to false, so nested collections get the tier
            // instance target type.
            ConfigurationNode childNode = prepareNode(n, defOption, false);
            // The key is the configuration's target name, not the metadata name. Two children that
            // produce the same target name leave only the one added last.
            configurationNode.childNodes.put(childNode.getConfiguration().getTargetName(), childNode);
          }
        }
      }
    }
    else
    {
      // The node must be a VirtualSystem here, because every node that is not a collection is cast
      // to one.
      ScalabilityAttributes sa = ((VirtualSystem) node).getScalabilityAttributes();
      // When CommonUtil.canScale accepts the attributes under the default option, the node becomes
      // a master that manages instance configurations, and deployment info is not consulted.
      if (CommonUtil.canScale(sa, defOption))
      {
        VirtualSystemMasterConfigImpl masterConf = new VirtualSystemMasterConfigImpl((VirtualSystem) node, assemblyOvfData,
                                                                                     defOption, getAssemblyInstanceName());
        configurationNode = new ConfigurationNodeImpl<VirtualSystemMasterConfig>(masterConf);
      }
      else
      {
        // Uses the same first-match lookup as for collection children, so a root virtual system
        // can be disabled as well.
        boolean enabledForDeployment = true;
        if(getInitMetadata().getNodeDeploymentInfo()!=null){
          for(BackendNodeDeploymentInfo infoObj : getInitMetadata().getNodeDeploymentInfo()){
            if(infoObj.getName().equals(node.getName()))
            {
              enabledForDeployment =  infoObj.isEnabledForDeployment();
              break;
            }
          }
        }
        // When this is false, configurationNode stays null and null is returned.
        if(enabledForDeployment)
        {
          configurationNode = new ConfigurationNodeImpl<VirtualSystemConfig>(
                                                                             new VirtualSystemConfigImpl(
                                                                                                         (VirtualSystem) node,
                                                                                                         assemblyOvfData,
                                                                                                         defOption,
                                                                                                         getAssemblyInstanceName()));
        }
      }
    }

    // Returns null only for a disabled non-scalable virtual system; every other kind of node
    // produces a node.
    return configurationNode;
  }
  
  /**
   * Brings the top level of the tree in line with new deployment info and then stores that info in
   * the init metadata. It walks the children of immutableOvfMetadata's root but takes the
   * deployment option from this object's metadata. Only direct children of a collection root are
   * handled. For any other root the method does nothing and the new info is not stored.
   */
  public void updateConfigNodeStructure(Assembly  immutableOvfMetadata, List<BackendNodeDeploymentInfo> updatedDepInfo ){
    DeploymentOption defOption = assemblyOvfData.getDefaultDeploymentOption();
    Node rootNode = immutableOvfMetadata.getRootNode();
    // A virtual system root has no children to add or remove.
    if (rootNode.isVirtualSystemCollection())
    {
      VirtualSystemCollection vscNode = (VirtualSystemCollection) rootNode;
      List<Node> childNodeList =  vscNode.getChildNodes();
      // The root's child list must be non-null here, and updatedDepInfo must be non-null because
      // it is iterated directly.
      for(Node childNode : childNodeList){
        boolean enabledForDeployment = true;
        // As in prepareNode, a child without a matching entry counts as enabled, and the first
        // entry with a matching name decides.
        for(BackendNodeDeploymentInfo infoNode :  updatedDepInfo){

          if(infoNode.getName().equals(childNode.getName()))
          {
            enabledForDeployment = infoNode.isEnabledForDeployment();
            break;
          }
        }
        // Each child is added or removed on its own, so children that keep their state are left as
        // they are.
        processRequestForNodeMembership(childNode, enabledForDeployment, defOption);
      }
      /*
       * Setting new node deployment info in AssemblyRequestInitMetadata
       */
      getInitMetadata().setNodeDeploymentInfo(updatedDepInfo);
    }
  }
  
  /**
   * Adds the node to the root configuration node when it is enabled for deployment and not yet present,
   * or removes it when it is disabled and present.
   */
  private void processRequestForNodeMembership(Node node, boolean enabledForDeployment,DeploymentOption defOption )
  {

    // get Root Configuration 
    if(!rootConfigurationNode.isVirtualSystemCollection() || rootConfigurationNode.getChildConfigurationNodes() == null) {
      // Membership changes apply only to a collection root that already has a child map.
      return;
    }
    
    // This is the tree's own child map, so the put and remove calls below change the request
    // directly.
    Map<String, ConfigurationNode> childConfigNodeMap = rootConfigurationNode.getChildConfigurationNodes();    
    Node backendNode = null;
    String backendNodeName = null;
    boolean nodePresentInRequest = false;
    
    // Map keys are target names, so the search compares the metadata node name with each child's
    // backend object name and stops at the first match. The two branches test the same condition.
    // The key of the matched entry is kept because removal works by key.
    for (Map.Entry<String, ConfigurationNode> confNodeEntry : childConfigNodeMap.entrySet())
    {
      backendNodeName = confNodeEntry.getKey();
      ConfigurationNode childNode = confNodeEntry.getValue();
      backendNode = childNode.getConfiguration().getBackendObject();
      
      //need to check on names as vsc has to be checked again
      if(enabledForDeployment)
      {
        if(!node.getName().equals(backendNode.getName()))
        {
          continue;
        }
        else 
        {
          nodePresentInRequest = true;
        }
      }
      else 
      {
        if(!node.getName().equals(backendNode.getName()))
        {
          continue;
        }
        else
        {
          nodePresentInRequest = true;
        }
      }
      break;
    }    
    
    // An enabled node that is already in the tree is left as it is, so a second call with the same
    // info changes nothing.
    if(enabledForDeployment)
    {
      if(!nodePresentInRequest)
      {
        
        //child node should be added to the Child node list
        //updating the configuration node list
        ConfigurationNode childNode = null;
        // The node is cast to VirtualSystem, so only virtual system children can be added back
        // here. A nested collection cannot.
        ScalabilityAttributes sa = ((VirtualSystem) node).getScalabilityAttributes();
        if (CommonUtil.canScale(sa, defOption))
        {
          VirtualSystemMasterConfigImpl masterConf = new VirtualSystemMasterConfigImpl((VirtualSystem) node, assemblyOvfData,
                                                                                       defOption, getAssemblyInstanceName());
          childNode = new ConfigurationNodeImpl<VirtualSystemMasterConfig>(
                                                                           masterConf);
        }
        else 
        {
          // Built the same way as in prepareNode, with the default option, so a node added back
          // starts from metadata defaults and any earlier edits to it are gone.
          childNode = new ConfigurationNodeImpl<VirtualSystemConfig>(
                                                      new VirtualSystemConfigImpl((VirtualSystem) node, assemblyOvfData,defOption, getAssemblyInstanceName()));
        }
        ((ConfigurationNodeImpl) rootConfigurationNode).childNodes.put(childNode.getConfiguration().getTargetName(), childNode);
      }
    }
    else
    {
      // A disabled node is removed only when the search found it, using the key of the matched
      // entry.
      if(nodePresentInRequest && backendNode != null)
      {
        
        ((ConfigurationNodeImpl) rootConfigurationNode).childNodes.remove(backendNodeName);
        
      }
    }
  }
  
  @Override
  public String toString(DataFormat format)
  {
    // The format argument is not examined; the result is the XML from saveRequestConfigAsXml, or
    // null when saving fails, after the failure is logged.
    String xml = null;
    try
    {
      xml = saveRequestConfigAsXml();
    }
    catch (RequestMgmtException re)
    {
      LOGGER.severe("Exception wile saving Request Config Data as XML.", re);
    }
    
    return xml;
  }

  @Override
  public String getAssemblyInstanceName()
  {
    // Every other method that needs the instance name goes through here, so it always reflects the
    // current init metadata.
    return initMetadata.getAssemblyInstanceName();
  }

  @Override
  protected ResourceUsageDetailsImpl[] getResourceUsageDetails()
  {
    return null;
  }

  /**
   * @return the initMetadata
   */
  @Override
  public AssemblyRequestInitMetadata getInitMetadata()
  {
    return initMetadata;
  }

  /**
   * @param initMetadata the initMetadata to set
   */
  void setInitMetadata(AssemblyRequestInitMetadata initMetadata)
  {
    this.initMetadata = initMetadata;
  }

  /**
   * @return the emAgentConfig
   */
  @Override
  public EMAgentConfig getEmAgentConfig()
  {
    return emAgentConfig;
  }

  /**
   * Collects the VM configurations this request would create, depth first through the tree. A
   * master contributes its first getNumInitialInstances() instance configurations. A plain virtual
   * system contributes itself unless its backend virtual system is external. A collection
   * contributes whatever its children contribute.
   */
  private void buildVmsConfigHelper(List<VirtualSystemConfig> vmsToBeCreated, ConfigurationNode<? extends BaseConfiguration> node)
  {
    if (node.isVirtualSystem())
    {
      // Masters are tested first, because a master node also reports itself as a virtual system.
      if (node.isMasterConfiguration())
      {
        List<VirtualSystemConfig> configs = ((VirtualSystemMasterConfig) node.getConfiguration()).getRefVmConfigs();
        // For example, with five instance configurations and an initial count of 2, only the first
        // two are added. With a count of 0 or less, none are added.
        int instances = ((VirtualSystemMasterConfig) node.getConfiguration()).getScalabilityAttributes().getNumInitialInstances();
        int idx = 0;
        for (VirtualSystemConfig config : configs)
        {
          // only take the num initial instance vm configs
          if (idx < instances)
          {
            vmsToBeCreated.add(config);
            idx++;
          }
          else
          {
            break;
          }
          
        }
      }
      else
      {
        // External virtual systems are left out, so they add nothing to the memory, CPU or storage
        // totals.
        if (!((VirtualSystem)node.getConfiguration().getBackendObject()).isExternal()) 
        {
          vmsToBeCreated.add((VirtualSystemConfig) node.getConfiguration());
        }
      }
    }
    else
    {
      // The child map must be non-null here, because collection nodes are always descended into.
      Collection<ConfigurationNode<BaseConfiguration>> children = node.getChildConfigurationNodes().values();
      for (ConfigurationNode child : children)
      {
        buildVmsConfigHelper(vmsToBeCreated, child);
      }
    }
  }

  /**
   * Totals the resources needed by the VMs that buildVmsConfigHelper selects. Each VM adds its
   * memory, its CPUs, one guest VM, one static IP for each NIC that draws its address from a
   * network profile, and one storage entry for each disk. For example, VMs with 2048 MB and 2 CPUs
   * and with 1024 MB and 1 CPU give 3072 MB, 3 CPUs and 2 guest VMs.
   */
  public Request.ResourceUsageSummary generateResourceUsageSummary()
  {
    RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl();

    List<VirtualSystemConfig> vmsToBeCreated = new ArrayList<VirtualSystemConfig>();

    ConfigurationNode<? extends BaseConfiguration> rootNode = this.getRootConfigurationNode();

    buildVmsConfigHelper(vmsToBeCreated, rootNode);

    for (VirtualSystemConfig vmConf : vmsToBeCreated)
    {
      // Memory and CPU counts are summed as int values, so every VM must have a basic config with
      // non-null memory and CPU values.
      summary.setAmtMemory(summary.getAmtMemory().intValue() + vmConf.getBasicConfig().getMemory().intValue());
      summary.setNumCPUs(summary.getNumCPUs().intValue() + vmConf.getBasicConfig().getNumCPUs().intValue());
      summary.setNumGuestVMs(summary.getNumGuestVMs().intValue() + 1);
      if (vmConf.getNetworkConfig() != null)
      {
        for (VirtualNicConfiguration nic : vmConf.getNetworkConfig())
        {
          // Only STATIC_FROM_PROFILE NICs count as static IPs, because those addresses come from a
          // profile. Plain STATIC and DHCP NICs add nothing, and each NIC must have a non-null
          // assignment type.
          if (nic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
          {
            summary.setNumStaticIPs(summary.getNumStaticIPs().intValue() + 1);
          }
        }
      }
      if (vmConf.getStorageConfig() != null)
      {
        // The counter runs per VM and advances only when a key has to be made up, so the numbering
        // restarts for every VM.
        long i = 0;
        String targetName = vmConf.getTargetName();
        for (VirtualDiskConfiguration disk : vmConf.getStorageConfig())
        {
          String uuid = disk.getBackendUuid();
          // Disks from the definition, and disks without a backend UUID, get a made-up key instead
          // of a UUID.
          if (disk.isFromDefinition() || uuid == null)
          {
            // A shared disk gets disk_ followed by its name, so every VM that uses the same shared
            // disk name produces the same key. A local disk gets the target name, then _disk_,
            // then the counter. For example, target web1 with two definition disks gives
            // web1_disk_0 and web1_disk_1.
            uuid = disk.isShared() ? ("disk_" + disk.getDiskName()) : targetName + "_" + "disk" + "_" + i;
            i++;
          }
          // The shared flag, the key and the size in MB go to the storage summary, one call per
          // disk.
          summary.getStorage().addStorage(disk.isShared(), uuid, disk.getSizeInMB());
        }
      }
    }

    return summary;
  }

  /**
   * @return the assemblyOvfData
   */
  @Override
  public Assembly getAssemblyMetadata()
  {
    return assemblyOvfData;
  }

  /**
   * @return the networkBackend
   */
  @Override
  public Map<AssemblyNetwork, String> getNetworkMappings()
  {
    // A read-only view over the live map, so callers see later changes, and writes have to go
    // through setBackendNetwork.
    return Collections.unmodifiableMap(mapNetworkBackend);
  }

  @Override
  public Map<AssemblyNetwork, String> getAssemblyNetworkQoSMappings()
  {
    // A read-only view of the QoS map; setAssemblyNetworkQoS is the only way to change it.
    return Collections.unmodifiableMap(mapAssemblyNetworkToQoS);
  }

  /**
   * @return the rootConfigurationNode
   */
  @Override
  public ConfigurationNode<? extends BaseConfiguration> getRootConfigurationNode()
  {
    return rootConfigurationNode;
  }

  public Map<VirtualSystem, ScalabilityAndInstanceAttributes> getScalabilityAttributes()
  {
    return null;
  }

  @Override
  public void setBackendNetwork(AssemblyNetwork assemblyNetwork, String backendNetwork)
  {
    // A plain put: it replaces the value for a metadata network and adds a new key for any other
    // network object. Both network maps must already exist.
    mapNetworkBackend.put(assemblyNetwork, backendNetwork);
  }

  @Override
  public void setAssemblyNetworkQoS(AssemblyNetwork assemblyNetwork, String networkQoS)
  {
    // A null QoS value means no QoS. saveAssemblyPropertiesToJaxb writes nothing for it, and the
    // ANY value is likewise left out of plans.
    mapAssemblyNetworkToQoS.put(assemblyNetwork,networkQoS);
  }

  @Override
  public boolean isAgentPushOperationAllowed()
  {
    return agentPushOperationAllowed;
  }

  @Override
  public void setAgentPushOperationAllowed(boolean agentPushOperationAllowed)
  {
    this.agentPushOperationAllowed = agentPushOperationAllowed;
  }

  /**
   * Both deprecated accessors read and write the same field as the agent push methods.
   */
  @Deprecated
  public boolean isInstallEMAgent()
  {
    return agentPushOperationAllowed;
  }

  @Deprecated
  public void setInstallEMAgent(boolean agentPushOperationAllowed)
  {
    this.agentPushOperationAllowed = agentPushOperationAllowed;
  }

  @Override
  public void prepareJAXBObject(ConfigurationDataType configData, ObjectFactory objFactory) throws Exception
  {
    AssemblyDeploymentConfigDataType assemblyDepConfig = saveAssemblyPropertiesToJaxb(objFactory);
    configData.setAssemblyDeployment(assemblyDepConfig);
    // Every saved plan carries the current release's version, whatever version the request was
    // loaded from.
    configData.setPlanVersion(CURRENT_RELEASE_PLAN_VERSION);
    LOGGER.info("Deployment Plan created with Version Number : "+CURRENT_RELEASE_PLAN_VERSION);
  }
  
  /**
   * Fills the top section of a plan in a fixed order: instance name, deployment target, source
   * binary, agent push and cleanup flags, agent config, network mappings, and then the
   * configuration tree. The init metadata must supply a deployment target, a source binary and an
   * agent config, because each is used without a null check.
   */
  protected AssemblyDeploymentConfigDataType saveAssemblyPropertiesToJaxb(ObjectFactory objFactory) throws Exception
  {
    AssemblyDeploymentConfigDataType jaxbAssemblyDepConfig = objFactory.createAssemblyDeploymentConfigDataType();

    //set the assembly instance name
    jaxbAssemblyDepConfig.setAssemblyInstanceName(getAssemblyInstanceName());
    
    // set the Deployment Target
    DeploymentTarget depTarget = objFactory.createDeploymentTarget();
    oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget requestDepTarget =
        getInitMetadata().getDeploymentTarget();
    // The plan's target name field holds the destination target's GUID, and
    // generateDefaulAssemblyDeploymentRequest reads it back the same way.
    depTarget.setName(requestDepTarget.getDestinationVirtualTargetGUID());
    oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType tgtType = getInitMetadata()
        .getDeploymentTarget().getDestinationVirtualTargetType();
    // Server, server pool and zone are the only target types mapped. Any other type leaves the
    // plan's target type unset.
    if (tgtType.equals(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType.oracle_vm_server))
    {
      depTarget.setType(DeploymentTargetType.ORACLE_VM_SERVER);
    }
    else if (tgtType.equals(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType.oracle_vm_server_pool))
    {
      depTarget.setType(DeploymentTargetType.ORACLE_VM_SERVER_POOL);
    }
    else if (tgtType.equals(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType.oracle_vm_zone))
    {
      depTarget.setType(DeploymentTargetType.ORACLE_VM_ZONE);
    }
    jaxbAssemblyDepConfig.setDeploymentTarget(depTarget);

    //set the source binary of the assembly
    SourceBinary sourceBinary = objFactory.createSourceBinary();
    Request.SourceBinary requestSourceBinary = getInitMetadata().getSourceBinary();
    // The source binary identifier is saved as its name; only the imported and software library
    // types get a plan type.
    sourceBinary.setName(requestSourceBinary.getIdentifier());
    Request.SourceBinary.Type reqSrcBinaryType = requestSourceBinary.getType();
    if (reqSrcBinaryType.equals(Request.SourceBinary.Type.TYPE_IMPORTED))
    {
      sourceBinary.setType(SourceBinaryType.TYPE_IMPORTED);
    }
    else if (reqSrcBinaryType.equals(Request.SourceBinary.Type.TYPE_SWLIB))
    {
      sourceBinary.setType(SourceBinaryType.TYPE_SWLIB);
    }
    jaxbAssemblyDepConfig.setSourceBinary(sourceBinary);

    //set the top level install emagent option in assembly deployment
    jaxbAssemblyDepConfig.setInstallEMAgent(isAgentPushOperationAllowed());

    //set disable cleanup flag
    jaxbAssemblyDepConfig.setDisableCleanup(isDisablePartialCleanup());
    
    // set the EMAgent Config
    EMAgentConfigType jaxbEmagentConfig = objFactory.createEMAgentConfigType();
    // The agent config comes from init metadata; every field except the password is copied as it
    // is.
    EMAgentConfig emAgentConfig = getEmAgentConfig();
    jaxbEmagentConfig.setInstallBaseDirectory(emAgentConfig.getInstallBaseDirectory());
    jaxbEmagentConfig.setInstanceDirectory(emAgentConfig.getInstanceDirectory());
    jaxbEmagentConfig.setPlatformCode(emAgentConfig.getPlatformId());
    jaxbEmagentConfig.setPort(emAgentConfig.getPort());
    jaxbEmagentConfig.setInstallUserName(emAgentConfig.getInstallUserName());
    String installUserPasswd = emAgentConfig.getInstallUserPassword();
    // A password is saved only as a credential reference. The result of
    // VtServiceProvisioningUtil.saveCredentialInfo goes into the GUID field. If saving the
    // credential fails, the plan gets no GUID and only a warning is logged, so applying that plan
    // leaves the install password unchanged.
    if(installUserPasswd!=null && installUserPasswd.trim().length()>0){
      try{
        // the password itself is not written to the plan, only a reference to the saved credential
        String credRefGuid = VtServiceProvisioningUtil.saveCredentialInfo(installUserPasswd);
        jaxbEmagentConfig.setInstallUserPasswordGuid(credRefGuid);
      }catch (EMCredentialException ece) {
        LOGGER.warning("Exception occurred while saving Install User password as GUID in the Plan.", ece);
      }
    }
    // The placeholder is written whether or not a GUID was stored, so the real password never
    // appears in the plan text.
    jaxbEmagentConfig.setInstallUserPassword(PASSWORD_NOT_SPECIFIED);
    jaxbEmagentConfig.setAdditionalParams(emAgentConfig.getAdditionalParams());
    jaxbEmagentConfig.setSshTimeoutInMinutes(emAgentConfig.getSshTimeoutInMinutes());
    
    // set the Privilege Delegation setting for this AssemblyEmAgent config
    if (emAgentConfig.getPrivilegeDelegationSetting() != null &&
            emAgentConfig.getPrivilegeDelegationSetting().trim().length() != 0)
    {
        // A setting that is non-null and not blank after trimming is copied unchanged.
        jaxbEmagentConfig.setPrivilegeDelegationSetting(emAgentConfig.getPrivilegeDelegationSetting());
    }
    else
    {
        // no Privilege Delegation Setting: the plan gets a special keyword that denotes value Not Assigned.
        jaxbEmagentConfig.setPrivilegeDelegationSetting(UNASSIGNED_PDP_VAL_KEYWORD);
    }
    
    jaxbAssemblyDepConfig.setEMAgentConfig(jaxbEmagentConfig);

    //save the deployment network info to JAXB object
    AssemblyNetworkConfigListType jaxbAssemblyNetworkList = objFactory.createAssemblyNetworkConfigListType();
    Map<AssemblyNetwork, String> requestAssemblyAndPhysicalNetworkMap = getNetworkMappings();
    Map<AssemblyNetwork,String> assemblyNetworkToQoSMapping = getAssemblyNetworkQoSMappings();
    // Networks are written in metadata order. A network without a backend mapping is written with
    // a null backend network.
    if (requestAssemblyAndPhysicalNetworkMap != null && requestAssemblyAndPhysicalNetworkMap.entrySet().size() > 0)
    {
      for (Map.Entry<AssemblyNetwork, String> entry : requestAssemblyAndPhysicalNetworkMap.entrySet())
      {
        AssemblyNetwork assemblyNetwork = entry.getKey();
        String backendNetwork = entry.getValue();
        // QoS comes from the second map using the same assembly network key.
        String networkQoSType = assemblyNetworkToQoSMapping.get(assemblyNetwork);
        AssemblyNetworkType assemblyNetworkJaxb = objFactory.createAssemblyNetworkType();
        // The plan gets a QoS only when one was chosen and it is not the ANY value, so those two
        // cases look the same in a saved plan.
        if(networkQoSType != null && !networkQoSType.trim().equalsIgnoreCase(ANY_NETWORK_QOS_TYPE)){
          assemblyNetworkJaxb.setNetworkQos(networkQoSType);
        }
        assemblyNetworkJaxb.setName(assemblyNetwork.getName());
        assemblyNetworkJaxb.setBackendNetwork(backendNetwork);
        jaxbAssemblyNetworkList.getAssemblyNetwork().add(assemblyNetworkJaxb);
      }
    }
    jaxbAssemblyDepConfig.setAssemblyNetworkConfig(jaxbAssemblyNetworkList);

    //save the config tree to JAXB object
    ConfigurationNode rootConfigNode = getRootConfigurationNode();
    // The tree is saved from the root, and the result is a collection or a virtual system
    // configuration.
    BaseNodeConfigType baseNode = saveAssemblyRequestTreeToJaxb(objFactory, rootConfigNode);
    // The plan holds exactly one of the two root slots, and applyJaxbToAssemblyRequest checks them
    // in the same order.
    if (baseNode instanceof VirtualSystemCollectionConfigType)
    {
      jaxbAssemblyDepConfig.setVirtualSystemCollectionConfig((VirtualSystemCollectionConfigType) baseNode);
    }
    else if (baseNode instanceof VirtualSystemConfigType)
    {
      jaxbAssemblyDepConfig.setVirtualSystemConfig((VirtualSystemConfigType) baseNode);
    }

    return jaxbAssemblyDepConfig;
  }

  /**
   * Uses String.replaceAll, so the instance name acts as a regular expression and every place it
   * appears is replaced. For example, with instance app1, the text WebTier:app1 becomes
   * WebTier:%assembly_instance_name%.
   */
  private String replaceAssemblyInstanceNameByKeyword(String targetName, String assemblyInstanceName)
  {
    // note : the following logic relies on an assumption that Assembly Instance names cannot contain the
    // keyword and can only contain [a-z] or [A-Z] or [0-9].
    return targetName.replaceAll(assemblyInstanceName, ASSEMBLY_INSTANCE_NAME_KEYWORD);
  }
  
  /**
   * The reverse of the method above. For example, web%assembly_instance_name% with instance app2
   * becomes webapp2. The instance name is the replacement text, so its characters end up in the
   * result unchanged.
   */
  private String replaceKeywordWithAssemblyIstanceName(String targetName, String assemblyInstanceName)
  {
    // note : the following logic relies on an assumption that Assembly Instance names cannot contain the
    // keyword and can only contain [a-z] or [A-Z] or [0-9].
    return targetName.replaceAll(ASSEMBLY_INSTANCE_NAME_KEYWORD, assemblyInstanceName);
    
  }

  /**
   * Turns one configuration node into a plan node by recursion. A collection saves only its
   * virtual system children, then its product configuration, then its id. A virtual system saves a
   * target name built from its id, and a master also saves one child entry for each instance
   * configuration. The id written for every node is the backend object id, which
   * getRequestConfigurationNodeById uses later to pair plan nodes with request nodes.
   */
  private BaseNodeConfigType saveAssemblyRequestTreeToJaxb(ObjectFactory objFactory, ConfigurationNode rootConfigNode)
                                                                                                                       throws Exception
  {
    BaseNodeConfigType baseJaxbConfigNode = null;
    // A null node gives a null result, and the caller then sets neither root slot.
    if (rootConfigNode != null)
    {
      // Collections are tested before virtual systems, so each node follows exactly one branch.
      if (rootConfigNode.isVirtualSystemCollection())
      {
        //create a JAXB vsc tree object and add its properties from request object
        VirtualSystemCollectionConfigType jaxbVsc = objFactory.createVirtualSystemCollectionConfigType();
        // Without a child map, the collection is saved with an empty list of virtual systems.
        if (rootConfigNode.getChildConfigurationNodes() != null)
        {
          Map<String, ConfigurationNode> childConfigNodeMap = rootConfigNode.getChildConfigurationNodes();
          for (Map.Entry<String, ConfigurationNode> confNodeEntry : childConfigNodeMap.entrySet())
          {
            String childName = confNodeEntry.getKey();
            ConfigurationNode childNode = confNodeEntry.getValue();

            // Only virtual system children are saved. A child that is itself a collection, or a
            // null entry, is left out of the plan.
            if (childNode != null && childNode.isVirtualSystem())
            {
              jaxbVsc.getVirtualSystemConfig().add(
                                                   (VirtualSystemConfigType) saveAssemblyRequestTreeToJaxb(objFactory,
                                                                                                           childNode));
            }
          }
        }

        // Product sections are saved for collections as well, because collections can carry
        // product configurations.
        VirtualSystemCollectionConfig vscConfig = (VirtualSystemCollectionConfig) rootConfigNode.getConfiguration();

        saveAssemblyProductConfigurationToJaxb(objFactory, jaxbVsc, vscConfig);

        saveAssemblyMiscConfigurationToJaxb(jaxbVsc, vscConfig);
        // The id written here is what lets a plan node be matched to a request node later.
        jaxbVsc.setId(rootConfigNode.getConfiguration().getBackendObject().getId());
        baseJaxbConfigNode = jaxbVsc;
      }
      else if (rootConfigNode.isVirtualSystem())
      {
        //create a JAXB vs object and add its properties. If node is master, then add the properties for the children
        //as well.
        VirtualSystemConfigType jaxbVs = objFactory.createVirtualSystemConfigType();
        // The saved target name is built as id, a colon, then the instance name, whatever target
        // name the configuration currently has. It is then put in keyword form.
        String stringToProcess = rootConfigNode.getConfiguration().getBackendObject().getId() + ":"+ getAssemblyInstanceName();
        String targetNameToSet = replaceAssemblyInstanceNameByKeyword(stringToProcess, getAssemblyInstanceName());
        jaxbVs.setTargetName(targetNameToSet);
        // A master writes its instances first, then its own hardware and products. A plain virtual
        // system writes only its own.
        if (rootConfigNode.isMasterConfiguration())
        {
          try
          {
            VirtualSystemMasterConfig virtualSystemMasterConfig = (VirtualSystemMasterConfig) rootConfigNode
                                                                                                            .getConfiguration();
  
            // A master without instance configurations is saved with an empty instance list.
            if (virtualSystemMasterConfig.getRefVmConfigs() != null)
            {
              List<VirtualSystemConfig> reqChildConfigNodeList = virtualSystemMasterConfig
                                                                                                                       .getRefVmConfigs();
  
              List<ChildVirtualSystemConfigType> jaxbChildNodesList = jaxbVs.getInstances();
              ScalabilityAndInstanceAttributes scaleAttribs = virtualSystemMasterConfig.getScalabilityAttributes();
              // A missing attributes object gives an empty prefix, so instances are named only by
              // their index.
              String instancePrefix = scaleAttribs != null ? scaleAttribs.getInstancePrefix() : "";
  
              int index = 0;
              // Instances are saved in list order, and applyJaxbTreeToRequestTree pairs them back
              // by position.
              for (VirtualSystemConfig reqChildConfNode : reqChildConfigNodeList)
              {
                ChildVirtualSystemConfigType jaxbChildNode = objFactory.createChildVirtualSystemConfigType();
                // For example, prefix web and instance app1 give web0:app1 and then web1:app1,
                // which are stored as web0:%assembly_instance_name% and
                // web1:%assembly_instance_name%.
                stringToProcess = instancePrefix + index + ":"+ getAssemblyInstanceName();
                index++;
                targetNameToSet = replaceAssemblyInstanceNameByKeyword(stringToProcess, getAssemblyInstanceName());
                jaxbChildNode.setTargetName(targetNameToSet);
                // Each instance is saved with isMaster set to false, so its follows-master flag
                // and its own hardware settings are written.
                saveAssemblyVSConfigToJaxb(objFactory, jaxbChildNode, reqChildConfNode, false);
                jaxbChildNodesList.add(jaxbChildNode);
              }
  
            }
  
          }
          catch (Exception e)
          {
            // Any failure while saving instances is logged and then thrown again, wrapped, with
            // the same message, which stops the whole plan save.
            LOGGER.severe("Exception occurred while saving Assembly Request as Plan.", e);
            throw new Exception("Exception occurred while saving Assembly Request as Plan.", e);
          }
          // vmInstance marks whether the node is one VM (true) or a tier master (false).
          jaxbVs.setVmInstance(false);

          VirtualSystemMasterConfig virtSystemConfig = (VirtualSystemMasterConfig) rootConfigNode.getConfiguration();
          // isMasterConfiguration is true on this branch, so the master's scalability settings are
          // also written.
          saveAssemblyVSConfigToJaxb(objFactory, jaxbVs, virtSystemConfig, rootConfigNode.isMasterConfiguration());

          //create product configuration section in JAXB object for master VS object
          saveAssemblyProductConfigurationToJaxb(objFactory, jaxbVs, virtSystemConfig);
          jaxbVs.setId(rootConfigNode.getConfiguration().getBackendObject().getId());
        }
        else
        {
          // A plain virtual system is one VM and has no instance list.
          jaxbVs.setVmInstance(true);
          VirtualSystemConfig virtSystemConfig = (VirtualSystemConfig) rootConfigNode.getConfiguration();
          saveAssemblyVSConfigToJaxb(objFactory, jaxbVs, virtSystemConfig, rootConfigNode.isMasterConfiguration());

          //create product configuration section in JAXB object for corresponding VS object
          saveAssemblyProductConfigurationToJaxb(objFactory, jaxbVs, virtSystemConfig);
          jaxbVs.setId(rootConfigNode.getConfiguration().getBackendObject().getId());
        }
        baseJaxbConfigNode = jaxbVs;
      }
    }
    return baseJaxbConfigNode;
  }


  /**
   * Writes one virtual system's settings into a plan node, which is either a full virtual system
   * node or an instance entry under a master. It writes the follows-master flag, the deployment
   * option, scalability for masters, the agent settings, and then a hardware section. The hardware
   * section holds size, memory, CPUs, scheduling, a root password reference, HA, log location,
   * start flag, timeouts, tags, keymap, target storage, disks and NICs. When isMaster is true,
   * virtSystemConfig must be a VirtualSystemMasterConfigImpl; otherwise it must be a
   * VirtualSystemConfigImpl.
   */
  private void saveAssemblyVSConfigToJaxb(ObjectFactory objFactory, BaseNodeConfigType jaxbVs,
                                          BaseConfiguration virtSystemConfig, boolean isMaster)  throws Exception
  {
    
    // Both maps are read-only views. The NIC loop uses them to fill in the backend network and QoS
    // from the assembly network mapping.
    Map<AssemblyNetwork, String> networkMapping = getNetworkMappings();
    Map<AssemblyNetwork,String> assemblyNetworkToQoSMapping  = getAssemblyNetworkQoSMappings();

    // Only an instance entry under a master records whether it follows the master. A full virtual
    // system node does not.
    if (!isMaster)
    {
      boolean followsMaster = ((VirtualSystemConfig) virtSystemConfig).isFollowsMaster() ;
      if(jaxbVs instanceof ChildVirtualSystemConfigType ){
        ((ChildVirtualSystemConfigType)jaxbVs).setFollowsMaster(followsMaster);
      }
    }

    //set the deployment option for the VS object
    DeploymentOption depOption = virtSystemConfig.getDeploymentOption();
    // A node without a deployment option writes no option id. When the plan is applied, that node
    // then keeps its current option.
    if (depOption != null)
    {
      jaxbVs.setDeploymentOption(depOption.getId());
    }

    //set the scalabilty attributes of a master from the Request
    ScalabilityAndInstanceAttributes scaleAttribs = null;
    if (isMaster)
    {
      // A master must have scalability attributes here, because they are used without a null
      // check.
      scaleAttribs = ((VirtualSystemMasterConfig) virtSystemConfig).getScalabilityAttributes();
      ScalabilityConfigurationType jaxbScalabilityType = objFactory.createScalabilityConfigurationType();
      jaxbScalabilityType.setAutoScalable(scaleAttribs.getAutoScalable());
      jaxbScalabilityType.setInitial(scaleAttribs.getNumInitialInstances());
      // The prefix is saved in keyword form and turned back into the current instance name on
      // apply.
      String prefixToSet = replaceAssemblyInstanceNameByKeyword(scaleAttribs.getInstancePrefix(), getAssemblyInstanceName());
      jaxbScalabilityType.setVmNamePrefix(prefixToSet);
      ((VirtualSystemConfigType) jaxbVs).setScalabilityConfiguration(jaxbScalabilityType);
    }

    // The basic config is read through either the master type or the plain type, so no other
    // configuration type can be passed here.
    VMBasicConfig basicConfig = null;
    if (isMaster)
    {
      basicConfig = ((VirtualSystemMasterConfig) virtSystemConfig).getBasicConfig();
    }
    else
    {
      basicConfig = ((VirtualSystemConfig) virtSystemConfig).getBasicConfig();
    }

    //Save fields of the VMBasicConfig in the schema
    if(basicConfig != null)
    {
      EMAgentInstallationType emAgentInstallationType = null;
      //set the agent installation related fields
      emAgentInstallationType =
          EMAgentInstallationType.fromValue(basicConfig.getAgentInstallationType().getValue());
      
      // Agent settings are written for both kinds of plan node. The installation type crosses
      // between the two enum types by its string value.
      if (jaxbVs instanceof VirtualSystemConfigType)
      {
        ((VirtualSystemConfigType)jaxbVs).setAgentInstallationType(emAgentInstallationType);
        ((VirtualSystemConfigType)jaxbVs).setAgentPushInstallationEnabled(basicConfig.isAgentPushEnabled());
      } else if (jaxbVs instanceof ChildVirtualSystemConfigType)
      {
        ((ChildVirtualSystemConfigType)jaxbVs).setAgentInstallationType(emAgentInstallationType);
        ((ChildVirtualSystemConfigType)jaxbVs).setAgentPushInstallationEnabled(basicConfig.isAgentPushEnabled());
      }

      
    }
    // A hardware section is always created and attached, even when there is no basic config, so
    // every saved node has one.
    HardwareConfigurationType hardwareSection = objFactory.createHardwareConfigurationType();
    if (jaxbVs instanceof VirtualSystemConfigType)
    {
      ((VirtualSystemConfigType) jaxbVs).setHardwareConfiguration(hardwareSection);
    }
    else if (jaxbVs instanceof ChildVirtualSystemConfigType)
    {
      ((ChildVirtualSystemConfigType) jaxbVs).setHardwareConfiguration(hardwareSection);
    }
    
    String vmSizeFromRequest = null;
    
    if (isMaster) {
      // Masters and plain virtual systems keep the VM size in their implementation classes, which
      // is why these casts need the Impl types.
      vmSizeFromRequest = ((VirtualSystemMasterConfigImpl)virtSystemConfig).getVmSizeType();
    }
    else {
      vmSizeFromRequest = ((VirtualSystemConfigImpl)virtSystemConfig).getVmSizeType();
    }

    // A size that is null or blank is not written. On apply, such a node keeps its current size.
    if(vmSizeFromRequest != null && vmSizeFromRequest.trim().length() > 0) {
      hardwareSection.setVmSize(vmSizeFromRequest);
    }
    
    if (basicConfig != null)
    {
      //set hardware related fields
      hardwareSection.setMemory(basicConfig.getMemory());
      // Memory and CPU count are copied as they are and come back on apply without any check.
      hardwareSection.setVCPUs(basicConfig.getNumCPUs());
      // Scheduling cap and priority are written as decimal strings only when both the object and
      // its value exist. Apply parses them back with Integer.parseInt.
      if (basicConfig.getVcpuSchedulingCap() != null && basicConfig.getVcpuSchedulingCap().getValue() != null)
      {
        hardwareSection.setCPUCap(basicConfig.getVcpuSchedulingCap().getValue() + "");
      }
      
      if (basicConfig.getVcpuSchedulingPriority() != null && basicConfig.getVcpuSchedulingPriority().getValue() != null)
      {
        hardwareSection.setCPUSchedulingPriority(basicConfig.getVcpuSchedulingPriority().getValue() + "");
      }
      
      // A root password that is not blank is saved as a credential reference. If saving the
      // credential fails, the plan has no reference, and applying it leaves the root password
      // unchanged.
      String rootPasswd =  basicConfig.getRootPassword();
      if(rootPasswd !=null && rootPasswd.trim().length()>0){
        try{
          // the password itself is not written to the plan, only a reference to the saved credential
          String credRefGuid = VtServiceProvisioningUtil.saveCredentialInfo(rootPasswd);
          hardwareSection.setRootPasswordGuid(credRefGuid);
        }catch (EMCredentialException e) {
          // ignored; the plan is saved without the root password reference
        }
      }
      // The placeholder always takes the password's place in the plan text.
      hardwareSection.setRootPassword(PASSWORD_NOT_SPECIFIED);

      hardwareSection.setHaEnabled(basicConfig.isHaEnabled());

      hardwareSection.setLogLocation(basicConfig.getLogLocation());

      hardwareSection.setStartAfterCreation(basicConfig.isStartedAfterCreation());

      // Both timeouts are written as strings. When the plan is applied, a missing timeout becomes
      // 60.
      String networkConfigTimeoutString = String.valueOf(basicConfig.getNetworkConfigTimeout());
      String productConfigTimeoutString = String.valueOf(basicConfig.getProductConfigTimeout());
      hardwareSection.setNetworkConfigurationTimeout(networkConfigTimeoutString);
      hardwareSection.setProductConfigurationTimeout(productConfigTimeoutString);

      // Tags are added to the section's tag list only when there is at least one.
      List<String> gvmTagList = basicConfig.getTags();
      if (gvmTagList != null && gvmTagList.size() > 0)
      {
        hardwareSection.getTagList().addAll(gvmTagList);
      }

      String keymap = basicConfig.getKeyMap();
      // A keymap that is not blank must be one of the values KeymapType.fromValue accepts.
      if (keymap != null && (!keymap.trim().equals("")))
      {
        hardwareSection.setKeymap(KeymapType.fromValue(keymap));
      }
    }

    // The basic config is dereferenced again here, so this step needs the non-null basic config
    // that the checks above allowed to be null.
    VMTargetStorage vmTargetStorage = basicConfig.getTargetStorage();

    // Target storage is written only when set, so applying the plan leaves a node without one
    // unchanged.
    if (vmTargetStorage != null)
    {
      StorageTarget storageTarget = objFactory.createStorageTarget();
      storageTarget.setName(vmTargetStorage.getTargetStorage());
      if (vmTargetStorage.getCloneType() != null)
      {
        // The clone types map to plan names that differ in spelling: SPARSE is saved as
        // SPARSE_COPY and NON_SPARSE as NON_SPARSE_COPY. Apply maps them back the other way.
        switch (vmTargetStorage.getCloneType())
        {
          case THIN_CLONE:
            storageTarget.setCloneType(StorageCloneType.THIN_CLONE);
            break;
          case SPARSE:
            storageTarget.setCloneType(StorageCloneType.SPARSE_COPY);
            break;
          case NON_SPARSE:
            storageTarget.setCloneType(StorageCloneType.NON_SPARSE_COPY);
            break;
        }
      }

      // Starts as null and stays null for any storage type the switch does not list.
      StorageTargetType storageTargetType = null;

      switch (vmTargetStorage.getTargetStorageType())
      {
        case DEFAULT:
          storageTargetType = StorageTargetType.DEFAULT;
          break;
        case QOS_BASED: // QoS based storage is saved as default
          storageTargetType = StorageTargetType.DEFAULT;
          break;
        case STORAGE_REPOSITORY:
          storageTargetType = StorageTargetType.STORAGE_REPOSITORY;
          break;
        case STORAGE_ARRAY:
          storageTargetType = StorageTargetType.STORAGE_ARRAY;
          break;
      }

      // Saving QoS-based storage as the default type means a plan never records QoS-based
      // placement.
      storageTarget.setType(storageTargetType);

      hardwareSection.setStorage(storageTarget);
    }

    // Both disk lists are attached even when they end up empty, so apply always finds lists to
    // read.
    LocalDiskListType jaxbLocalDiskList = objFactory.createLocalDiskListType();
    SharedDiskListType jaxbSharedDiskList = objFactory.createSharedDiskListType();
    hardwareSection.setLocalDisks(jaxbLocalDiskList);
    hardwareSection.setSharedDisks(jaxbSharedDiskList);

    //save Disks
    List<AssemblyVirtualDiskConfiguration> virtualDiskConfigList = null;
    // Disks come from the master or the plain configuration, as isMaster says.
    if (isMaster)
    {
      virtualDiskConfigList = ((VirtualSystemMasterConfig) virtSystemConfig).getStorageConfig();
    }
    else
    {
      virtualDiskConfigList = ((VirtualSystemConfig) virtSystemConfig).getStorageConfig();
    }

    if (virtualDiskConfigList != null)
    {
      for (AssemblyVirtualDiskConfiguration virtualDiskConfig : virtualDiskConfigList)
      {
        String size = null;
        // The size is the configured MB value as text. Without one, it is the backend object's
        // capacity string, and without that, null.
        if( virtualDiskConfig.getSizeInMB() != null)
        {
          size = virtualDiskConfig.getSizeInMB() + "";
        }
        else if (virtualDiskConfig.getBackendObject() != null)
        {
          size = virtualDiskConfig.getBackendObject().getCapacity();
        }

        // Shared disks are written with name, origin and QoS only, and carry no size or mode.
        // Local disks also carry size, mode and the created-by-VM-size flag.
        if (virtualDiskConfig.isShared())
        {
          SharedDiskType jaxbSharedDisk = objFactory.createSharedDiskType();
          jaxbSharedDisk.setName(virtualDiskConfig.getDiskName());
          jaxbSharedDisk.setFromDefinition(virtualDiskConfig.isFromDefinition());
          // The QoS priority class is written as its numeric value in text form, and only when
          // both the class and its value are present.
          if (virtualDiskConfig.getQosPriorityClass() != null
              && virtualDiskConfig.getQosPriorityClass().getValue() != null)
          {
            jaxbSharedDisk.setQosPriorityClass(virtualDiskConfig.getQosPriorityClass().getValue() + "");
          }
          jaxbSharedDiskList.getSharedDisk().add(jaxbSharedDisk);
        }
        else
        {
          LocalDiskType jaxbLocalDisk = objFactory.createLocalDiskType();
          jaxbLocalDisk.setName(virtualDiskConfig.getDiskName());
          // The size worked out above is used only for local disks.
          jaxbLocalDisk.setSize(size);
          jaxbLocalDisk.setFromDefinition(virtualDiskConfig.isFromDefinition());
          jaxbLocalDisk.setCreatedByVmSize(virtualDiskConfig.isCreatedByVmSize());
          if (virtualDiskConfig.getQosPriorityClass() != null
              && virtualDiskConfig.getQosPriorityClass().getValue() != null)
          {
            jaxbLocalDisk.setQoSPriorityClass(virtualDiskConfig.getQosPriorityClass().getValue() + "");
          }
          // Only ReadOnly and ReadWrite are mapped. For any other mode the disk is written without
          // one, and the disk must have a non-null mode.
          if (virtualDiskConfig.getMode().equals(VirtualDiskConfiguration.Mode.ReadOnly))
          {
            jaxbLocalDisk.setMode(ModeType.READ_ONLY);
          }
          else if (virtualDiskConfig.getMode().equals(VirtualDiskConfiguration.Mode.ReadWrite))
          {
            jaxbLocalDisk.setMode(ModeType.READ_WRITE);
          }

          jaxbLocalDiskList.getDisk().add(jaxbLocalDisk);
        }
      }
    }

    //Save Nics
    NICListType jaxbNicsList = objFactory.createNICListType();
    // The NIC list is attached before it is filled, and it stays attached even when it is empty.
    hardwareSection.setNics(jaxbNicsList);
    List<AssemblyVirtualNicConfiguration> virtualNicConfigList = null;
    if (isMaster)
    {
      virtualNicConfigList = ((VirtualSystemMasterConfig) virtSystemConfig).getNetworkConfig();
    }
    else
    {
      virtualNicConfigList = ((VirtualSystemConfig) virtSystemConfig).getNetworkConfig();
    }
    if (virtualNicConfigList != null)
    {
      for (AssemblyVirtualNicConfiguration virtualNic : virtualNicConfigList)
      {
        // Each NIC is appended to the plan before its fields are set; the list holds the object
        // itself, so later setters still show up.
        NICConfigurationType jaxbNic = objFactory.createNICConfigurationType();
        jaxbNicsList.getNetworkInterface().add(jaxbNic);
        jaxbNic.setName(virtualNic.getNicName());
        // This backend network is the NIC's own. For a NIC with an assembly network it is replaced
        // below by the value mapped to that network, which may be null.
        jaxbNic.setBackendNetwork(virtualNic.getBackendNetwork());
        jaxbNic.setFromDefinition(virtualNic.isFromDefinition());

        // IP assignment types map one to one, with STATIC_FROM_PROFILE saved as NETWORK_PROFILE.
        // Any other type writes no mode.
        if(virtualNic.getIpAssignmentType() !=null)
        {
          if (virtualNic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.DHCP))
          {
            jaxbNic.setIPAssignmentMode(IPAssignmentModeType.DHCP);
          }
          else if (virtualNic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC))
          {
            jaxbNic.setIPAssignmentMode(IPAssignmentModeType.STATIC);
          }
          else if(virtualNic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE)){
            jaxbNic.setIPAssignmentMode(IPAssignmentModeType.NETWORK_PROFILE);
          }
        }

        // A profile is saved only for profile-based assignment, and this check needs a non-null
        // assignment type.
        if (virtualNic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
        {
          jaxbNic.setNetworkProfile(virtualNic.getNetworkProfile());
        }
        // A MAC address is written only when one is set.
        if (virtualNic.getMacAddress() != null)
        {
          jaxbNic.setMacAddress(virtualNic.getMacAddress());
        }

        // A NIC tied to an assembly network stores that network's name plus the backend network
        // and QoS mapped to it, so the mapping decides the plan, not the NIC's own value.
        if (virtualNic.getAssemblyNetwork() != null)
        {
          AssemblyNetworkType assemblyNetwork = objFactory.createAssemblyNetworkType();
          assemblyNetwork.setName(virtualNic.getAssemblyNetwork().getName());
          if (networkMapping != null)
          {
            // With no mapping for this network yet, the saved backend network is null.
            String backendNetwork = networkMapping.get(virtualNic.getAssemblyNetwork());
            jaxbNic.setBackendNetwork(backendNetwork);
            
          }
          if (assemblyNetworkToQoSMapping != null){
            String networkQoSType = assemblyNetworkToQoSMapping.get(virtualNic.getAssemblyNetwork());
            // The same QoS rule as for the plan's network list: unset and ANY write nothing.
            if(networkQoSType != null && !networkQoSType.trim().equalsIgnoreCase(ANY_NETWORK_QOS_TYPE)){
              jaxbNic.setQoS(networkQoSType);            
            }
          }
          jaxbNic.setAssemblyNetwork(assemblyNetwork);

        }
        // The static configuration is copied whatever the NIC's assignment mode is.
        if (virtualNic.getStaticNicConfiguration() != null)
        {
          StaticNetworkConfigurationType jaxbStaticConfig = objFactory.createStaticNetworkConfigurationType();
          jaxbNic.setStaticConfiguration(jaxbStaticConfig);
          jaxbStaticConfig.setDefaultGateway(virtualNic.getStaticNicConfiguration().getDefaultGateway());
          jaxbStaticConfig.setHostName(virtualNic.getStaticNicConfiguration().getHostname());
          jaxbStaticConfig.setIpAddress(virtualNic.getStaticNicConfiguration().getStaticIp());
          jaxbStaticConfig.setSubnetMask(virtualNic.getStaticNicConfiguration().getSubnet());
          if (virtualNic.getStaticNicConfiguration().getDnsList() != null)
          {
            jaxbStaticConfig.getNameServer().addAll(virtualNic.getStaticNicConfiguration().getDnsList());
          }
        }
      }
    }

  }

  /**
   * Writes one node's product sections. The product list is attached even when empty, and each
   * section holds the product's descriptive fields plus its configurable properties. Apply pairs
   * product sections with request products by position, so the order of getProductConfigurations
   * matters.
   */
  private void saveAssemblyProductConfigurationToJaxb(ObjectFactory objFactory, BaseNodeConfigType baseJaxbNode,
                                                      BaseConfiguration reqConfig) throws Exception
  {
    // A null product list leaves an empty product section in the plan.
    List<ProductConfiguration> requestProductConfigList = reqConfig.getProductConfigurations();

    //create a JAXB object
    ProductsListType jaxbProductSectionsList = objFactory.createProductsListType();
    // The list is attached before it is filled; later additions go into the same list.
    baseJaxbNode.setProductConfiguration(jaxbProductSectionsList);

    //add each product configuration in the Jaxb list of Products
    if (requestProductConfigList != null)
    {
      for (ProductConfiguration prodConf : requestProductConfigList)
      {
        // Each product configuration's backend object must be a Product.
        Product ovfProduct = (Product) prodConf.getBackendObject();

        ProductConfigurationSectionType jaxbProdConfigSection = objFactory
                                                                          .createProductConfigurationSectionType();
        jaxbProductSectionsList.getProduct().add(jaxbProdConfigSection);
        jaxbProdConfigSection.setProductName(ovfProduct.getName());
        jaxbProdConfigSection.setVersion(ovfProduct.getVersion());
        jaxbProdConfigSection.setFullVersion(ovfProduct.getFullVersion());
        jaxbProdConfigSection.setProductURL(ovfProduct.getProductURL());
        jaxbProdConfigSection.setVendor(ovfProduct.getVendor());
        jaxbProdConfigSection.setVendorURL(ovfProduct.getVendorURL());
        jaxbProdConfigSection.setEMAgent(ovfProduct.isEMAgent());

        ProductPropertyListType jaxbProductPropList = objFactory.createProductPropertyListType();
        jaxbProdConfigSection.setProperties(jaxbProductPropList);

        //add the properties of the product

        List<Product.ProductProperty> ovfPropuctPropsList = ovfProduct.getProperties();
        // Products without a property list get an empty properties section.
        if (ovfPropuctPropsList != null)
        {
          for (Product.ProductProperty ovfProdProp : ovfProduct.getProperties())
          {
            // Properties that cannot be configured are never written, so apply cannot change them.
            if (ovfProdProp.isConfigurable())
            {
              ProductPropertyType jaxbProdProp = objFactory.createProductPropertyType();
              jaxbProdProp.setId(ovfProdProp.getKey());
              jaxbProdProp.setName(ovfProdProp.getName());
              jaxbProdProp.setRequired(ovfProdProp.isRequired());
              jaxbProdProp.setDescription(ovfProdProp.getDescription());
              // Secret properties are saved as a credential reference with the placeholder as
              // their value. Unlike the password handling elsewhere, a credential failure here is
              // not caught, so the plan save stops.
              if (ovfProdProp.isSecret())
              {
                jaxbProdProp.setSecret(true);
                // Secret values are read through a String cast, so secret properties must hold
                // strings.
                String secretPropVal = (String) prodConf.getValue(ovfProdProp);
                // An empty or blank secret gets no reference; on apply the placeholder is then
                // ignored and the property keeps its value.
                if(secretPropVal!=null && secretPropVal.trim().length()>0){
                  // the secret itself is not written to the plan, only a reference to the saved credential
                  String credRefGuid = VtServiceProvisioningUtil.saveCredentialInfo(secretPropVal);
                  jaxbProdProp.setValueGuid(credRefGuid);
                }
                jaxbProdProp.setValue(PASSWORD_NOT_SPECIFIED);
              }
              else
              {
                jaxbProdProp.setSecret(false);

                // Values that are not secret are written as plain text and must also be strings.
                String value = (String) prodConf.getValue(ovfProdProp);
                jaxbProdProp.setValue(value);
              }
              jaxbProductPropList.getProperty().add(jaxbProdProp);
            }
          }
        }
      }
    }

  }

  private void saveAssemblyMiscConfigurationToJaxb(BaseNodeConfigType baseJaxbNode, BaseConfiguration reqConfig)
  {
  
  }

  /**
   * Depth-first search for the configuration node whose backend object id equals id. A node
   * matches itself first. A non-matching virtual system ends its branch, so a master's instance
   * configurations are never searched. A collection searches its children in map order and returns
   * the first match found. Nodes without a configuration or backend object give null.
   */
  private ConfigurationNode getRequestConfigurationNodeById(ConfigurationNode rootConfigNode, String id)
  {
    // A node without a configuration or backend object cannot match, and its subtree is not
    // searched.
    if(rootConfigNode != null && rootConfigNode.getConfiguration() != null && rootConfigNode.getConfiguration().getBackendObject() != null)
    {
      String ovfId = rootConfigNode.getConfiguration().getBackendObject().getId();
      // The backend id must be non-null, because equals is called on it.
      if(ovfId.equals(id))
      {
        return rootConfigNode;
      }
      else if(!rootConfigNode.isVirtualSystemCollection())
      {
        // Virtual systems have no child nodes to search, so a mismatch here ends the branch.
        return null;
      }
      else //it is a VSC child
      {
        // A collection with a null child map cannot contain the id.
        if(rootConfigNode.getChildConfigurationNodes() != null)      
        {
          
          Map<String,ConfigurationNode> childCOnfigNodeMap = rootConfigNode.getChildConfigurationNodes();
          for (Map.Entry<String, ConfigurationNode> confNodeEntry : childCOnfigNodeMap.entrySet())
          {
            ConfigurationNode childNode = confNodeEntry.getValue();
            
            // Only collection and virtual system children are searched.
            if(childNode.isVirtualSystemCollection() || childNode.isVirtualSystem())
            {
              ConfigurationNode configNode = getRequestConfigurationNodeById(childNode, id);
              if(configNode != null)
              {              
                return configNode;
              }
            }
          }
        }
      }
    }
    
    return null;
    
  }

  @Override
  public void applyJaxbToRequest(Request request, ConfigurationDataType jaxbConfigData) throws Exception
  {
    LOGGER.info("Current Release's Deployment Plan Version is : " + CURRENT_RELEASE_PLAN_VERSION);
    LOGGER.info("Starting Update of Request based on Deployment Plan ... ");
    if (jaxbConfigData != null)
    {
      // The plan version is only logged; plans of any version go on to be applied.
      String planVersion = jaxbConfigData.getPlanVersion();
      LOGGER.info("Deployment Plan to be applied to Request has version : "+planVersion);
      // All the actual work happens in applyJaxbToAssemblyRequest.
      applyJaxbToAssemblyRequest(request, jaxbConfigData);
    }
    else
    {
      // A null plan is logged and then rejected with an exception.
      LOGGER.severe("JAXB object corresponding to Deployment Plan that was to be applied to Request is Null");
      throw new Exception("JJAXB object corresponding to Deployment Plan that was to be applied to Request is Null");
    }
  }
  
  /**
   * Builds a new request from a plan's top section when no request is given. It checks the
   * instance name, maps the target type, requires a target GUID and a source binary name, and
   * looks up the target's parent manager through RequestDAO. It then creates the request through
   * initRequest with a generated name, an empty description, the text VT and the current user. The
   * plan must have a deployment target and a source binary, because both are read without null
   * checks.
   */
  public static AssemblyDeploymentRequest generateDefaulAssemblyDeploymentRequest(
                                                                                  ConfigurationDataType jaxbConfigData, AssemblyDeploymentManager assemblyDepManager)
                                                                                                                                                                    throws Exception
  {
    AssemblyDeploymentConfigDataType jaxbAssemblyDepConfigData = jaxbConfigData.getAssemblyDeployment();
    String assemblyInstanceName = jaxbAssemblyDepConfigData.getAssemblyInstanceName();
    // The instance name must be present, not blank, and alphanumeric. That is the condition the
    // keyword replacement relies on. The exception message is the same in every case.
    if (assemblyInstanceName == null || assemblyInstanceName.trim().length() == 0
        || !VtServiceProvisioningUtil.isAlphaNumericString(assemblyInstanceName)) {
      throw new Exception("Assembly Instance Name is Null");
    }
  
    // Only server, server pool and zone types are mapped, and any other type leaves the request
    // type null.
    DeploymentTarget depTarget = jaxbAssemblyDepConfigData.getDeploymentTarget();
    oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType reqDepTargetType = null;
    if (DeploymentTargetType.ORACLE_VM_SERVER.equals(depTarget.getType()))
    {
      reqDepTargetType = oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType.oracle_vm_server;
    }
    else if (DeploymentTargetType.ORACLE_VM_SERVER_POOL.equals(depTarget.getType()))
    {
      reqDepTargetType = oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType.oracle_vm_server_pool;
    }
    else if (DeploymentTargetType.ORACLE_VM_ZONE.equals(depTarget.getType()))
    {
      reqDepTargetType = oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType.oracle_vm_zone;
    }
    // The plan's target name holds the target GUID, matching how saveAssemblyPropertiesToJaxb
    // writes it.
    String reqDepTargetGuid = depTarget.getName();
    if (reqDepTargetGuid == null)
    {
      throw new Exception("Deployment target is Null");
    }
  
    // Only the imported and software library types are mapped. The request type stays null for
    // anything else.
    SourceBinary sourceBinary = jaxbAssemblyDepConfigData.getSourceBinary();
    Request.SourceBinary.Type reqSrcBinType = null;
    if (SourceBinaryType.TYPE_IMPORTED.equals(sourceBinary.getType()))
    {
      reqSrcBinType = Request.SourceBinary.Type.TYPE_IMPORTED;
    }
    else if (SourceBinaryType.TYPE_SWLIB.equals(sourceBinary.getType()))
    {
      reqSrcBinType = Request.SourceBinary.Type.TYPE_SWLIB;
    }
    String reqSrcBinGuid = sourceBinary.getName();
    if (reqSrcBinGuid == null)
    {
      throw new Exception("Source Binary is Null");
    }
  
    // Lookup result for the target's parent manager; element 1 becomes the first argument of the
    // new DeploymentTarget.
    String ovmmInfo[] = null;
    try
    {
      // The virtualization context is set before the DAO lookup, which runs with that context in
      // place.
      VtServiceProvisioningUtil.setVirtualizationContext();
      // The target type is passed as its enum name, and an SQL failure is logged and wrapped.
      ovmmInfo = RequestDAO.getParentOvmTargetNameGUID(reqDepTargetGuid, reqDepTargetType.toString());
  
    }
    catch (SQLException ex)
    {
      LOGGER.severe(ex.getMessage(), ex);
      throw new Exception("SQL Exception while getting OVM Guid", ex);
    }
    // A target without parent manager details stops request creation.
    if (ovmmInfo == null)
    {
      throw new Exception("Error obtaining OVM Manager details.");
    }
  
    oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget reqDeploymentTarget = null;
    if (ovmmInfo != null)
    {
      reqDeploymentTarget = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget(
                                                                                                                            ovmmInfo[1], reqDepTargetGuid, reqDepTargetType);
    }
  
    Request.SourceBinary reqSrcBinary = null;
    // A software library type gives a software library binary; any other mapped type gives an
    // imported binary.
    if (reqSrcBinType.equals(Request.SourceBinary.Type.TYPE_SWLIB))
    {
      reqSrcBinary = Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_SWLIB, reqSrcBinGuid);
    }
    else
    {
      reqSrcBinary = Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_IMPORTED, reqSrcBinGuid);
    }
  
    // The new request's init metadata carries only the instance name, target and source binary. It
    // has no node deployment info, so every node starts out enabled.
    AssemblyRequestInitMetadata initMetaData = new AssemblyRequestInitMetadata();
  
    initMetaData.setAssemblyInstanceName(assemblyInstanceName);
    initMetaData.setDeploymentTarget(reqDeploymentTarget);
    initMetaData.setSourceBinary(reqSrcBinary);
  
    // The request name is generated for the assembly deployment request type.
    String reqName = VtServiceProvisioningUtil.generateRequestName(RequestType.ASSEMBLY_DEPLOYMENT);
    // initRequest builds the request, including its configuration data. That configuration data,
    // not this object, receives the plan's settings.
    AssemblyDeploymentRequest assemblyDeploymentRequest = assemblyDepManager.initRequest(reqName, "",
                                                                                         "VT",
                                                                                         EMExecutionContext.getExecutionContext()
                                                                                                           .getEMUser(),
                                                                                         initMetaData);
    
    return assemblyDeploymentRequest;
  }
  /**
   * Applies a whole plan to a request. It copies the top-level flags, then the agent config with
   * credentials restored, then the assembly network mappings, and then the configuration tree from
   * its root. With a null request it first builds a default one from the plan. The changes go to
   * the request's configuration data, but keyword replacement uses this object's instance name.
   */
  public void applyJaxbToAssemblyRequest(Request request, ConfigurationDataType jaxbConfigData) throws Exception
  {
    // The plan must contain an assembly deployment section, because it is read without a null
    // check.
    AssemblyDeploymentConfigDataType jaxbAssemblyDepConfigData = jaxbConfigData.getAssemblyDeployment();

    // One manager instance serves the whole apply; it performs the deployment option and
    // scalability updates the tree walk requests.
    AssemblyDeploymentManager assemblyDepManager = new AssemblyDeploymentManagerImpl();

    AssemblyDeploymentRequest assemblyDeploymentRequest = null;
    // A null request means the plan alone defines the deployment.
    if (request == null)
    {
      assemblyDeploymentRequest = generateDefaulAssemblyDeploymentRequest(jaxbConfigData, assemblyDepManager);
    }
    else
    {
      assemblyDeploymentRequest = (AssemblyDeploymentRequest) request;
    }
    
    // The virtualization context is set again, because the later steps that read the VM size list
    // need its connection.
    VtServiceProvisioningUtil.setVirtualizationContext();

    AssemblyDeploymentRequestConfigData assemblyDepReqConfigData = null;
    if (assemblyDeploymentRequest == null)
    {
      throw new Exception("Could to create default Assembly Deployment Request");
    }

    // These are the target request's configuration data; every setter below changes that object.
    assemblyDepReqConfigData = (AssemblyDeploymentRequestConfigData) assemblyDeploymentRequest.getRequestConfigData();
    if (assemblyDepReqConfigData == null)
    {
      throw new Exception("Assembly Deployment Request Config Data is Null ");
    }
    //apply to the Request config data
    assemblyDepReqConfigData.setAgentPushOperationAllowed(jaxbAssemblyDepConfigData.isInstallEMAgent());
    // Cleanup is set before the agent config is applied, but nothing in this method depends on the
    // order.
    assemblyDepReqConfigData.setDisablePartialCleanup(jaxbAssemblyDepConfigData.isDisableCleanup());
    // The agent config is updated only when both the plan and the request have one.
    EMAgentConfigType jaxbEmagentConfig = jaxbAssemblyDepConfigData.getEMAgentConfig();
    EMAgentConfig emAgentConfig = assemblyDepReqConfigData.getEmAgentConfig();
    if (jaxbEmagentConfig != null && emAgentConfig != null)
    {
      emAgentConfig.setInstallBaseDirectory(jaxbEmagentConfig.getInstallBaseDirectory());
      emAgentConfig.setInstanceDirectory(jaxbEmagentConfig.getInstanceDirectory());
      emAgentConfig.setPlatformId(jaxbEmagentConfig.getPlatformCode());
      emAgentConfig.setPort(jaxbEmagentConfig.getPort());
      emAgentConfig.setInstallUserName(jaxbEmagentConfig.getInstallUserName());
      // A credential GUID takes priority. The password fetched for it is applied only when it is
      // not blank, and a fetch failure leaves the existing password in place.
      String credGuid = jaxbEmagentConfig.getInstallUserPasswordGuid();
  
      if (credGuid != null && credGuid.trim().length() > 0)
      {
        String secretVal;
        try
        {
  
          secretVal = VtServiceProvisioningUtil.fetchPasswordForGuid(credGuid);
          if (secretVal != null && secretVal.trim().length() > 0)
          {
            emAgentConfig.setInstallUserPassword(secretVal);
          }
        }
        catch (EMCredentialException e)
        {
          // ignored; the install user password is left unchanged
        }
      }
      else
      {
        // Without a GUID, a literal password in the plan is used unless it is blank or the
        // placeholder, so a plan saved by this class never overwrites the password here.
        String installPwd = jaxbEmagentConfig.getInstallUserPassword();
        if (installPwd != null && installPwd.trim().length() > 0 && !installPwd.equals(PASSWORD_NOT_SPECIFIED))
        {
          emAgentConfig.setInstallUserPassword(installPwd);
        }
      }
  
      // Additional parameters are copied as they are, including a null value.
      emAgentConfig.setAdditionalParams(jaxbEmagentConfig.getAdditionalParams());

      // starting to apply the ssh timeout values after validation
      if (jaxbEmagentConfig.getSshTimeoutInMinutes() != null &&
              jaxbEmagentConfig.getSshTimeoutInMinutes().intValue() > 0)
      {
          // A positive timeout from the plan is used as it is.
          emAgentConfig.setSshTimeoutInMinutes(jaxbEmagentConfig.getSshTimeoutInMinutes());
      }
      else
      {
          LOGGER.info("Plan's SSH timeout Value is Null or <=0. " +
                  "Following Default value will be used : 10");
          // For example, a plan with a timeout of 0 or none gets 10 minutes.
          emAgentConfig.setSshTimeoutInMinutes(10);
      }
      
      // starting to apply the PDP values after validation
      String pdpVal = jaxbEmagentConfig.getPrivilegeDelegationSetting();
      // There are three cases. A non-blank value other than the keyword is copied. The keyword
      // becomes a blank setting. A missing or blank value becomes the default su command.
      if(pdpVal != null && pdpVal.trim().length() != 0) 
      {
          //check if this is a plan with PDP value specified or a plan with the Keyword
          //denoting that the same is Not Assigned 
          if (pdpVal.trim().equals(UNASSIGNED_PDP_VAL_KEYWORD))
          {
              //Not Assigned: a blank PDP value is set, so no Root Scripts are run
          	  LOGGER.info("Plan's Privileged Delegation Setting Value is Null or Empty. " +
      				  "Usage of Keyword denotes this is PS2 Plan. No Default Value will be used in this scenario as " +
      				  "this means user does not want Root scripts to be run.");
              // A blank setting is how the request records that no privilege delegation is wanted,
              // which the plan's keyword stands for.
              emAgentConfig.setPrivilegeDelegationSetting(""); //set blank value
          }
          else
          {
              emAgentConfig.setPrivilegeDelegationSetting(jaxbEmagentConfig.getPrivilegeDelegationSetting());
          }
      }
      //plans without a PDP value get the default PDP value
      else
      {
    	  LOGGER.info("Plan's Privileged Delegation Setting Value is Null or Empty. " +
    			      "This is pre-PS2 plan being used in an upgraded environment. " +
    			      "Following Default PDP value will be used : /bin/su - %RUNAS% -c \"%COMMAND%\"");
    	  // Plans that carry neither a value nor the keyword get this default.
    	  emAgentConfig.setPrivilegeDelegationSetting("/bin/su - %RUNAS% -c \"%COMMAND%\"");
      }
    }

    //network mapping from saved plan is directly applied

    AssemblyNetworkConfigListType jaxbAssemblyNetworkList = jaxbAssemblyDepConfigData.getAssemblyNetworkConfig();
    // A read-only view of the request's mappings. Updates go through setBackendNetwork and
    // setAssemblyNetworkQoS.
    Map<AssemblyNetwork, String> requestAssemblyAndPhysicalNetworkMap = assemblyDepReqConfigData.getNetworkMappings();
    // A plan without assembly networks leaves the request's mappings untouched.
    if (jaxbAssemblyNetworkList != null && jaxbAssemblyNetworkList.getAssemblyNetwork() != null
        && jaxbAssemblyNetworkList.getAssemblyNetwork().size() > 0)
    {
      // Each plan network is matched by name against the request's networks. The first match gets
      // its backend network and QoS replaced.
      for (AssemblyNetworkType assemblyNetworkJaxb : jaxbAssemblyNetworkList.getAssemblyNetwork())
      {
        String netName = assemblyNetworkJaxb.getName();

        boolean networkEntryPresentInRequest = false;
        // When the request has no networks at all, plan networks are skipped without any error.
        if(requestAssemblyAndPhysicalNetworkMap != null && requestAssemblyAndPhysicalNetworkMap.entrySet() != null && requestAssemblyAndPhysicalNetworkMap.entrySet().size()>0)
        {
          for (Map.Entry<AssemblyNetwork, String> entry : requestAssemblyAndPhysicalNetworkMap.entrySet()) 
          {
            AssemblyNetwork assembNet = entry.getKey();
    
            // Names are compared exactly, including case.
            if (!netName.equals(assembNet.getName()))
            {
              continue;
            }
    
            // The backend network is copied even when it is null, which clears any earlier
            // mapping.
            assemblyDepReqConfigData.setBackendNetwork(assembNet, assemblyNetworkJaxb.getBackendNetwork());
            String networkQoSType = assemblyNetworkJaxb.getNetworkQos();
            // A QoS of ANY, or none, is stored as null.
            if(networkQoSType != null && !networkQoSType.trim().equalsIgnoreCase(ANY_NETWORK_QOS_TYPE)){
              assemblyDepReqConfigData.setAssemblyNetworkQoS(assembNet, networkQoSType);
            }
            else{
              assemblyDepReqConfigData.setAssemblyNetworkQoS(assembNet, null);
            }
            networkEntryPresentInRequest = true;
            break;
            
          }
          // A plan network that no request network matches rejects the whole plan.
          if(!networkEntryPresentInRequest)
          {
            throw new Exception("Deployment Plan has assembly network not present in the OVF Definition");
          }
        }
      }
    }

    //config tree is now applied to the request config data
    
    if (jaxbAssemblyDepConfigData.getVirtualSystemCollectionConfig() != null)
    {
      // The collection root slot is checked first, the same order in which
      // saveAssemblyPropertiesToJaxb fills them.
      applyJaxbTreeToRequestTree(jaxbAssemblyDepConfigData.getVirtualSystemCollectionConfig(), assemblyDeploymentRequest,
                                 assemblyDepManager);
    }
    else if (jaxbAssemblyDepConfigData.getVirtualSystemConfig() != null)
    {
      applyJaxbTreeToRequestTree(jaxbAssemblyDepConfigData.getVirtualSystemConfig(), assemblyDeploymentRequest,
                                 assemblyDepManager);
    }

  }

  /**
   * Applies one plan node to the request node with the same backend id, searching from the
   * request's root. For a virtual system it updates the deployment option, updates scalability for
   * a master, applies each instance entry in order, and then applies the node itself. For a
   * collection it removes request children that the plan lacks, recurses into the rest, and
   * applies product values. A plan node without a matching request node rejects the plan.
   */
  private void applyJaxbTreeToRequestTree(BaseNodeConfigType jaxbBaseConfigNode,
                                          AssemblyDeploymentRequest assemblyDeploymentRequest,
                                          AssemblyDeploymentManager assemblyDepManager) throws Exception
  {
    //request config node
    ConfigurationNode reqConfigNode = getRequestConfigurationNodeById(assemblyDeploymentRequest.getRequestConfigData()
                                                                                               .getRootConfigurationNode(),
                                                                      jaxbBaseConfigNode.getId());
    // Every plan node must have a matching id in the request.
    if (reqConfigNode == null)
    {
      throw new Exception("Corresponding Request Object for XML Node not found. Deployment Plan XML is not compatible with Request");
    }

    // Virtual system plan nodes include tier masters; which kind the request node is decides the
    // branch.
    if (jaxbBaseConfigNode instanceof VirtualSystemConfigType)
    {
      //find if any deployment option is to be set and apply it to the
      //request config node

      String jaxbDepOptId = ((VirtualSystemConfigType) jaxbBaseConfigNode).getDeploymentOption();
      // The option is matched by id among the assembly's options. An unknown id or a missing one
      // leaves the current option in place.
      List<DeploymentOption> deploymentOptionsSet = assemblyDeploymentRequest.getRequestConfigData().getAssemblyMetadata()
                                                                             .getDeploymentOptions();
      if (deploymentOptionsSet != null)
      {
        for (DeploymentOption depOpt : deploymentOptionsSet)
        {
          if (depOpt.getId().equals(jaxbDepOptId))
          {
            // The manager performs the option update and is given both the request and the node.
            assemblyDepManager.updateDeploymentOption(assemblyDeploymentRequest, reqConfigNode, depOpt);
            break;
          }
        }
      }

      //now apply here any update made for scalabilty attributes

      ScalabilityConfigurationType jaxbScalabilityConfig = ((VirtualSystemConfigType) jaxbBaseConfigNode)
                                                                                                         .getScalabilityConfiguration();

      ScalabilityAndInstanceAttributes scaleAttribs = null;
      // Only masters carry scalability settings that a plan can change.
      if (reqConfigNode.isMasterConfiguration())
      {
        VirtualSystemMasterConfig virtSystemMasterConfig = (VirtualSystemMasterConfig) reqConfigNode
                                                                                                    .getConfiguration();
        // Both the current attributes and the plan's section must exist for anything to change.
        scaleAttribs = virtSystemMasterConfig.getScalabilityAttributes();
        //Scale attributes coming from jaxb are applied only if the value for the same is defined.
        
        if (scaleAttribs != null && jaxbScalabilityConfig != null)
        {
          // A clone is changed and passed to the manager, which leaves the current attributes
          // alone until updateScalabilityAttributes applies the new ones.
          ScalabilityAndInstanceAttributes newAttribs = scaleAttribs.clone();
          newAttribs.setAutoScalable(jaxbScalabilityConfig.isAutoScalable());
          // The prefix comes back with the keyword replaced by the current instance name.
          String instancePrefix = replaceKeywordWithAssemblyIstanceName(jaxbScalabilityConfig.getVmNamePrefix(), getAssemblyInstanceName());
          newAttribs.setInstancePrefix(instancePrefix);
          // The initial instance count comes from the plan as it is.
          newAttribs.setNumInitialInstances(jaxbScalabilityConfig.getInitial());

          // The update happens before the instance entries below are applied, so the pairing uses
          // the instance list as it stands after the update.
          assemblyDepManager.updateScalabilityAttributes(assemblyDeploymentRequest, reqConfigNode, newAttribs);
        }
      }
      else
      {
        VirtualSystemConfig virtSystemConfig = (VirtualSystemConfig) reqConfigNode.getConfiguration();
        scaleAttribs = virtSystemConfig.getScalabilityAttributes();
      }

      //for perfect matching in number of tier children b/w request and jaxb
      if (((VirtualSystemConfigType) jaxbBaseConfigNode).getInstances() != null
          && reqConfigNode.isMasterConfiguration())
      {
        VirtualSystemMasterConfig virtualSystemMasterConfig = (VirtualSystemMasterConfig) reqConfigNode
                                                                                                        .getConfiguration();
        if (virtualSystemMasterConfig.getRefVmConfigs() != null)
        {
          // The plan and the request must hold the same number of instances. For example, three
          // entries in the plan against two in the request rejects the plan.
          int jaxbTierChildNodes = ((VirtualSystemConfigType) jaxbBaseConfigNode).getInstances().size();
          int requestTierChildNodes = virtualSystemMasterConfig.getRefVmConfigs().size();
          if (jaxbTierChildNodes != requestTierChildNodes)
          {
            throw new Exception(
                                "Number of instances of Tier :: "
                                    + ((VirtualSystemConfigType) jaxbBaseConfigNode).getTargetName()
                                    + "are wrongly specified in Deployment Plan." );
          }

          List<ChildVirtualSystemConfigType> jaxbTierChildren = ((VirtualSystemConfigType) jaxbBaseConfigNode).getInstances();
          List<VirtualSystemConfig> requestTierChildren = virtualSystemMasterConfig.getRefVmConfigs();

          // Instances are paired by position, which is the order in which
          // saveAssemblyRequestTreeToJaxb wrote them.
          for (int i = 0; i < jaxbTierChildNodes; i++)
          {
            // Each instance entry goes to its request configuration. An entry that follows the
            // master changes nothing.
            applyJaxbApplianceToRequest(assemblyDeploymentRequest, jaxbTierChildren.get(i), requestTierChildren.get(i));
          }
        }
      }
      // The node's own settings are applied after its instances.
      if (reqConfigNode.isMasterConfiguration())
      {
        VirtualSystemMasterConfig virtSystemMasterConfig = (VirtualSystemMasterConfig) reqConfigNode
                                                                                                    .getConfiguration();
        applyJaxbApplianceToRequest(assemblyDeploymentRequest, (VirtualSystemConfigType) jaxbBaseConfigNode,
                                   virtSystemMasterConfig);
      }
      else
      {
        VirtualSystemConfig virtSystemConfig = (VirtualSystemConfig) reqConfigNode.getConfiguration();
        applyJaxbApplianceToRequest(assemblyDeploymentRequest, jaxbBaseConfigNode, virtSystemConfig);
      }
    }
    else if (jaxbBaseConfigNode instanceof VirtualSystemCollectionConfigType)
    {
      // The plan's virtual system list determines which children the request keeps.
      List<VirtualSystemConfigType> jaxbChildVirtualSystemList = ((VirtualSystemCollectionConfigType) jaxbBaseConfigNode)
                                                                                                                          .getVirtualSystemConfig();
      //adjust the configuration Node such that only the ones present in the Plan are in the Request
      if (jaxbChildVirtualSystemList != null)       
      {
        
        // Children are trimmed on the request's root, not on reqConfigNode, so trimming applies
        // only to the top level.
        ConfigurationNode rootConfigNode =  assemblyDeploymentRequest.getRequestConfigData().getRootConfigurationNode();
        // Trimming needs a collection root that has a child map.
        if(rootConfigNode != null && rootConfigNode.isVirtualSystemCollection() && rootConfigNode.getChildConfigurationNodes() != null)
        {
          // The internal child map is used directly so that entries can be removed through its
          // iterator.
          Map<String, ConfigurationNode> childConfigNodeMap =  ((ConfigurationNodeImpl) rootConfigNode).childNodes;
          //children not present in the Plan are removed from the configNode
          
          Iterator<Map.Entry<String, ConfigurationNode>> childMapIter = childConfigNodeMap.entrySet().iterator();
          // Walking with an explicit iterator allows removal during the walk without a
          // ConcurrentModificationException.
          while(childMapIter.hasNext())
          {
            Map.Entry<String, ConfigurationNode> confNodeEntry = childMapIter.next();
            ConfigurationNode childNode = confNodeEntry.getValue();
            String backendNodeName = confNodeEntry.getKey();
            boolean found = false;
            VirtualSystemConfigType jaxbChildVirtualSystem = null;
            // Plan and request children are matched by backend id, not by target name.
            for(VirtualSystemConfigType jaxbVS : jaxbChildVirtualSystemList)
            {
              // Each request child must have a configuration with a backend object whose id is
              // set.
              if(childNode.getConfiguration().getBackendObject().getId().equals(jaxbVS.getId()))
              {
                found = true;
                jaxbChildVirtualSystem = jaxbVS;
                break;
              }
            }
            
            
            if(!found){
              // A request child missing from the plan is removed. For example, a plan listing only
              // the db tier drops every other tier from the request.
              childMapIter.remove();
            }
            else
            {
              // A kept child has its matching plan node applied, which looks the node up by id
              // again from the root.
              applyJaxbTreeToRequestTree(jaxbChildVirtualSystem, assemblyDeploymentRequest,assemblyDepManager );
            }
          }
        }
      }
      // Collections take only product values from the plan.
      VirtualSystemCollectionConfig virtSystemCollectionConfig = (VirtualSystemCollectionConfig) reqConfigNode
                                                                                                              .getConfiguration();
      applyJaxbAssemblyToRequest(jaxbBaseConfigNode, virtSystemCollectionConfig);
    }
  }

  /**
   * Applies the plan's settings for one VM or tier master to its request configuration. It sets
   * the target name, target storage, agent installation, hardware values and a VM size known to
   * the environment. It then rebuilds user-defined disks and NICs from the plan and overwrites the
   * plan values of definition disks and NICs. Products come last. The plan node must carry a
   * hardware section, because the disk and NIC steps read it without a null check.
   */
  private void applyJaxbApplianceToRequest(AssemblyDeploymentRequest assemblyDeploymentRequest,
                                           BaseNodeConfigType jaxbBaseConfigNode, BaseConfiguration virtSystemConfig)
                                                                                                                     throws Exception
  {
    
    // Stays null when the plan node is neither a virtual system nor an instance entry.
    HardwareConfigurationType jaxbHardwareSection = null;
    boolean isVmTier = false;
    // isVmTier picks which configuration type new disks and NICs are made for, and which type's
    // add and delete methods are called.
    if( virtSystemConfig != null && virtSystemConfig instanceof VirtualSystemMasterConfig) {
      isVmTier = true;
    }
    // A full virtual system node always takes its target name from the plan, with the keyword
    // replaced.
    if(jaxbBaseConfigNode instanceof VirtualSystemConfigType)
    {
      String targetName = replaceKeywordWithAssemblyIstanceName(((VirtualSystemConfigType)jaxbBaseConfigNode).getTargetName(), getAssemblyInstanceName());
      virtSystemConfig.setTargetName(targetName);
      
      jaxbHardwareSection = ((VirtualSystemConfigType) jaxbBaseConfigNode).getHardwareConfiguration();
    }
    else if(jaxbBaseConfigNode instanceof ChildVirtualSystemConfigType)
    {
        // An instance that follows its master takes nothing from the plan and keeps its current
        // settings.
        if(((ChildVirtualSystemConfigType) jaxbBaseConfigNode).isFollowsMaster())
        {
          return;
        }
        // An instance entry applies only to a plain virtual system configuration.
        if(virtSystemConfig== null || !(virtSystemConfig instanceof VirtualSystemConfig))
        {
          return;
        }
        ((VirtualSystemConfig)virtSystemConfig).setFollowsMaster(false);
        // An instance that no longer follows the master is named from the plan, and its
        // follows-master flag has already been cleared.
        String targetName = replaceKeywordWithAssemblyIstanceName(((ChildVirtualSystemConfigType)jaxbBaseConfigNode).getTargetName(), getAssemblyInstanceName());
        virtSystemConfig.setTargetName(targetName);
        
        jaxbHardwareSection = ((ChildVirtualSystemConfigType) jaxbBaseConfigNode).getHardwareConfiguration();
        isVmTier = false;
    }

    // The basic config is read through whichever configuration type applies.
    VMBasicConfig basicConfig = null;
    if (virtSystemConfig instanceof VirtualSystemMasterConfig)
    {
      basicConfig = ((VirtualSystemMasterConfig) virtSystemConfig).getBasicConfig();
    }
    else
    {
      basicConfig = ((VirtualSystemConfig) virtSystemConfig).getBasicConfig();
    }

    // Target storage is updated only when the plan has both a hardware section and a storage
    // target.
    if (basicConfig != null && jaxbHardwareSection != null)
    {
      StorageTarget storageTarget = jaxbHardwareSection.getStorage();
      if (storageTarget != null)
      {
        // The request's existing target storage object is changed in place and must not be null.
        VMTargetStorage vmTargetStorage = basicConfig.getTargetStorage();

        // Plan storage types map back one to one. QoS-based placement was saved as DEFAULT, so it
        // comes back as DEFAULT.
        switch (storageTarget.getType())
        {
          case DEFAULT:
            vmTargetStorage.setTargetStorageType(VMTargetStorage.TargetStorageType.DEFAULT);
            break;

          case STORAGE_REPOSITORY:
            vmTargetStorage.setTargetStorageType(VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY);
            break;
          case STORAGE_ARRAY:
            vmTargetStorage.setTargetStorageType(VMTargetStorage.TargetStorageType.STORAGE_ARRAY);
            break;
        }

        // A missing clone type in the plan leaves the current clone type unchanged.
        if (storageTarget.getCloneType() != null)
        {
          switch (storageTarget.getCloneType())
          {
            case THIN_CLONE:
              vmTargetStorage.setCloneType(VMTargetStorage.DiskCloneType.THIN_CLONE);
              break;
            case SPARSE_COPY:
              vmTargetStorage.setCloneType(VMTargetStorage.DiskCloneType.SPARSE);
              break;
            case NON_SPARSE_COPY:
              vmTargetStorage.setCloneType(VMTargetStorage.DiskCloneType.NON_SPARSE);
              break;
            default:
              // default to sparse copy if cloneType doesn't match
              vmTargetStorage.setCloneType(VMTargetStorage.DiskCloneType.SPARSE);
              break;
          }

        }

        // A storage name is copied only when the plan has one.
        if (storageTarget.getName() != null)
        {
          vmTargetStorage.setTargetStorage(storageTarget.getName());
        }

        // QoS is cleared whenever the plan sets target storage, matching the save side, which
        // never records QoS placement.
        vmTargetStorage.setQos(null);
      }

    }

    //apply agent installation settings to the basic config
    if(basicConfig !=null)
    {
      // Decides the agent installation type and push flag together.
      EMAgentInstallationType emAgentInstallationType = null;
      // Starts as no push; the request-level switch or the plan node can change it.
      boolean agentPushEnabled = false;

      // the top level agent push setting of the request is used unless the node itself
      // specifies an agent installation type; without either, no agent is installed
      
      if (assemblyDeploymentRequest.getRequestConfigData().isAgentPushOperationAllowed())
      {
        // With agent push allowed for the request, the default is push installation.
        agentPushEnabled = true;
        emAgentInstallationType = EMAgentInstallationType.PUSH_AGENT_INSTALLATION;
      }
      
      // Both kinds of plan node follow the same rules. A type on the node replaces the default. A
      // type with no push flag means no agent. Without a type, the push default stands when push
      // is allowed, and otherwise no agent is installed.
      if (jaxbBaseConfigNode instanceof VirtualSystemConfigType)
      {
        if (((VirtualSystemConfigType)jaxbBaseConfigNode).getAgentInstallationType() != null)
        {
          // use agent installation type of vscconfignode for fetching emagentinstallationtype
          emAgentInstallationType = ((VirtualSystemConfigType)jaxbBaseConfigNode).getAgentInstallationType();
          
          // without a push flag, no agent is installed
          if(((VirtualSystemConfigType)jaxbBaseConfigNode).isAgentPushInstallationEnabled() == null)                             
          {
            emAgentInstallationType = EMAgentInstallationType.NO_AGENT_INSTALLATION;
            agentPushEnabled = false;
          }
          else
          {
            // The node's push flag is used as it is, even when it differs from the request-level
            // switch.
            agentPushEnabled = ((VirtualSystemConfigType)jaxbBaseConfigNode).isAgentPushInstallationEnabled();
          }
        } 
        else if(assemblyDeploymentRequest.getRequestConfigData().isAgentPushOperationAllowed() == false)
        {
          // 'none' only if agent push installation not in effect 
          
            emAgentInstallationType = EMAgentInstallationType.NO_AGENT_INSTALLATION;
            // For example, with push not allowed and no type on the node, the result is no agent
            // and no push.
            agentPushEnabled = false;
        }   
      }
      else if (jaxbBaseConfigNode instanceof ChildVirtualSystemConfigType)
      {
        // Instance entries follow the same rules as full virtual system nodes.
        if (((ChildVirtualSystemConfigType)jaxbBaseConfigNode).getAgentInstallationType() != null)
        {
          // use agent installation type of childvscconfig for fetching emagentinstallationtype
          emAgentInstallationType = ((ChildVirtualSystemConfigType)jaxbBaseConfigNode).getAgentInstallationType();
          
          // without a push flag, no agent is installed
          if(((ChildVirtualSystemConfigType)jaxbBaseConfigNode).isAgentPushInstallationEnabled() == null)                             
          {
            emAgentInstallationType = EMAgentInstallationType.NO_AGENT_INSTALLATION;
            agentPushEnabled = false;
          }
          else
          {
            // As for full nodes, the instance's own push flag is used.
            agentPushEnabled = ((ChildVirtualSystemConfigType)jaxbBaseConfigNode).isAgentPushInstallationEnabled();
          }
        }
        else if(assemblyDeploymentRequest.getRequestConfigData().isAgentPushOperationAllowed() == false)
        {
          // 'none' only if agent push installation not in effect 
          
            emAgentInstallationType = EMAgentInstallationType.NO_AGENT_INSTALLATION;
            // With neither a node type nor request-level push, no agent is installed.
            agentPushEnabled = false;
        }   
        
      }
      
      // The chosen type crosses to the request's enum by its string value, and every path for
      // these two node kinds leaves it non-null.
      BackendNodeDeploymentInfo.EMAgentInstallationType emAgentInstallVsProp = BackendNodeDeploymentInfo.EMAgentInstallationType.fromValue(emAgentInstallationType.value());
      basicConfig.setAgentInstallationType(emAgentInstallVsProp);
      basicConfig.setAgentPushEnabled(agentPushEnabled);
    }
    //apply hardware section values, including the VM size, from the Deployment Plan
    if (basicConfig != null  && jaxbHardwareSection != null)
    {
      // Memory and CPU count are taken from the plan without checks, replacing the current values.
      basicConfig.setMemory(jaxbHardwareSection.getMemory());
      basicConfig.setNumCPUs(jaxbHardwareSection.getVCPUs());

      // A present cap must be an integer string, because Integer.parseInt otherwise throws and
      // stops the apply.
      if (jaxbHardwareSection.getCPUCap() != null)
      {
        int cpuCap = Integer.parseInt(jaxbHardwareSection.getCPUCap());
        VCPUSchedulingCap vc = VCPUSchedulingCap.getCustomType(cpuCap);
        basicConfig.setVcpuSchedulingCap(vc);
      }
      // A present priority must also parse as an integer.
      if (jaxbHardwareSection.getCPUSchedulingPriority() != null)
      {
        int cpuPrio = Integer.parseInt(jaxbHardwareSection.getCPUSchedulingPriority());
        VCPUSchedulingPriority vp = VCPUSchedulingPriority.getCustomType(cpuPrio);
        basicConfig.setVcpuSchedulingPriority(vp);
      }

      // The VNC password is copied straight from the plan, with no GUID handling.
      basicConfig.setVncPassword(jaxbHardwareSection.getVncPassword());
      // Same order as for the agent password: GUID first, then a literal value unless it is blank
      // or the placeholder.
      String credGuid = jaxbHardwareSection.getRootPasswordGuid();
      if(credGuid != null && credGuid.trim().length()>0){
        String secretVal;
        try{
          
          secretVal = VtServiceProvisioningUtil.fetchPasswordForGuid(credGuid);
          if(secretVal != null && secretVal.trim().length()>0){
            basicConfig.setRootPassword(secretVal);
          }
        }catch (EMCredentialException e) {
          // ignored; the root password is left unchanged
        }
      }else{
        // Reached only when the plan has no GUID.
        String rootPwd = jaxbHardwareSection.getRootPassword();
        if (rootPwd != null && rootPwd.trim().length() > 0 && !rootPwd.equals(PASSWORD_NOT_SPECIFIED))
        {
          basicConfig.setRootPassword(rootPwd);
        }
      }

      basicConfig.setHaEnabled(jaxbHardwareSection.isHaEnabled());

      basicConfig.setLogLocation(jaxbHardwareSection.getLogLocation());

      basicConfig.setStartedAfterCreation(jaxbHardwareSection.isStartAfterCreation());

      String networkConfigTimeoutString = jaxbHardwareSection.getNetworkConfigurationTimeout();
      // For example, a null timeout gives 60, and the text 120 gives 120. Text that is not a
      // number throws.
      int networkConfigTimeout = (networkConfigTimeoutString == null) ? 60 : Integer.valueOf(networkConfigTimeoutString).intValue() ;
      
      String productConfigTimeoutString = jaxbHardwareSection.getProductConfigurationTimeout();
      int productConfigTimeout = (productConfigTimeoutString == null) ? 60 : Integer.valueOf(productConfigTimeoutString).intValue() ;
      
      basicConfig.setNetworkConfigTimeout(networkConfigTimeout);
      basicConfig.setProductConfigTimeout(productConfigTimeout);

      List<String> gvmTagList = jaxbHardwareSection.getTagList();
      // Tags are replaced only when the plan lists at least one, so an empty plan list keeps the
      // current tags.
      if (gvmTagList != null && gvmTagList.size() > 0)
      {
        basicConfig.setTags(gvmTagList);
      }

      KeymapType keymap = jaxbHardwareSection.getKeymap();
      // A keymap is copied only when it is present and not blank.
      if (keymap != null && keymap.value() != null && (!keymap.value().trim().equals("")))
      {
        basicConfig.setKeyMap(keymap.value());
      }
      
      // A connection is required whether or not the plan names a VM size, so this check can stop
      // the apply on its own.
      if (VirtualizationContext.getContext() == null || VirtualizationContext.getContext().getConnection() == null) {
          LOGGER.severe("Error in applyJaxbApplianceToRequest while trying to access connection using VirtualizationContext.");
          throw new Exception("Error accessing Connection from VirtualizationContext.");
      }

      // the VM size is applied only if it exists in the environment
      String vmSizeInJaxb = jaxbHardwareSection.getVmSize();
      // A blank VM size in the plan leaves the current size unchanged.
      if (vmSizeInJaxb != null && vmSizeInJaxb.trim().length() > 0) {
          OracleConnection conn = (OracleConnection) VirtualizationContext.getContext().getConnection();
          // The known VM sizes are read from the repository through the context's connection.
          List<VmSizeObject> vmSizeObjectList = VmSizeUtil.getVmSizes(conn);
          if (vmSizeObjectList == null || vmSizeObjectList.size() == 0) {
              LOGGER.info("VM Types list is Null or Empty in the environment.");
          }
          else {
              // A size is applied only when it matches a known size name exactly after trimming.
              // An unknown size is skipped without error.
              for (VmSizeObject v : vmSizeObjectList)
              {
                  // The trimmed value is compared, but the untrimmed value is stored.
                  if (v.getName().equals(vmSizeInJaxb.trim()))
                  {
                      if (virtSystemConfig instanceof VirtualSystemMasterConfig) {
                          ((VirtualSystemMasterConfigImpl)virtSystemConfig).setVmSizeType(vmSizeInJaxb); 
                      }
                      else {
                          ((VirtualSystemConfigImpl)virtSystemConfig).setVmSizeType(vmSizeInJaxb); 
                      }
                      break;
                  }
              }
          }
      }
      else {
          LOGGER.info("VMSize in Deploymennt Plan is empty. So not applying VMSize to Request.");
      }
    }
    // From here on the hardware section is dereferenced without a null check.
    LocalDiskListType jaxbLocalDiskList = jaxbHardwareSection.getLocalDisks();
    SharedDiskListType jaxbSharedDiskList = jaxbHardwareSection.getSharedDisks();

    List<AssemblyVirtualDiskConfiguration> virtualDiskConfigList = null;
    // Disks are read through whichever configuration type applies.
    if (virtSystemConfig instanceof VirtualSystemMasterConfig)
    {
      virtualDiskConfigList = ((VirtualSystemMasterConfig) virtSystemConfig).getStorageConfig();
    }
    else
    {
      virtualDiskConfigList = ((VirtualSystemConfig) virtSystemConfig).getStorageConfig();
    }
    
    // user defined disks of the request are removed before processing the plan;
    // only defined disks remain, and their values are overwritten by the plan
    List<AssemblyVirtualDiskConfiguration> disksToRemove = new ArrayList<AssemblyVirtualDiskConfiguration>();
    // User-defined disks are gathered into a separate list first, so the request's own list is not
    // changed while it is being read.
    for(AssemblyVirtualDiskConfiguration vdisk: virtualDiskConfigList){
      // Null entries are skipped, and only disks that are not from the definition are removed.
      if (vdisk != null && !vdisk.isFromDefinition())
          disksToRemove.add(vdisk);
    }
    // After this loop, the request holds only definition disks, and the plan decides which
    // user-defined disks exist.
    for(AssemblyVirtualDiskConfiguration vdisk: disksToRemove){
        if (isVmTier)
          ((VirtualSystemMasterConfig) virtSystemConfig).deleteDisk(vdisk);
        else
          ((VirtualSystemConfig) virtSystemConfig).deleteDisk(vdisk);
    }
    
    // Local disks from the plan are either created new (user-defined) or matched by name against
    // the remaining definition disks.
    if (jaxbLocalDiskList != null && jaxbLocalDiskList.getDisk() != null)
    {
      // Plan order is kept for new disks, because each one is added as it is read.
      for (LocalDiskType jaxbLocalDisk : jaxbLocalDiskList.getDisk())
      {
        // if the disk is not from the definition, it is a user defined disk, add to request
        if(!jaxbLocalDisk.isFromDefinition())
        {
          // The new disk is created for a master or a plain virtual system as isVmTier says.
          AssemblyVirtualDiskConfiguration disc = AssemblyVirtualDiskConfiguration.getNewInstance(isVmTier);
          disc._setDiskName(jaxbLocalDisk.getName());
          // The plan's size must parse as a long. A null or non-numeric size stops the apply.
          disc._setSizeInMB(Long.valueOf(jaxbLocalDisk.getSize()));
          disc.setCreatedByVmSize(jaxbLocalDisk.isCreatedByVmSize());
          // The plan disk must have a mode, because equals is called on it. Modes other than the
          // two handled leave the new disk's mode unset.
          if (jaxbLocalDisk.getMode().equals(ModeType.READ_ONLY))
          {
            disc.setMode(VirtualDiskConfiguration.Mode.ReadOnly);
          }
          else if (jaxbLocalDisk.getMode().equals(ModeType.READ_WRITE))
          {
            disc.setMode(VirtualDiskConfiguration.Mode.ReadWrite);
          }
          disc.setShared(false);
          
          // A missing priority class, or the literal text null in any case, counts as no class.
          if (jaxbLocalDisk.getQoSPriorityClass() != null && !(jaxbLocalDisk.getQoSPriorityClass().trim().equalsIgnoreCase("null")))
          {
            Integer val;
            try
            {
              val = Integer.valueOf(jaxbLocalDisk.getQoSPriorityClass());
              // A numeric class is converted by QoSPriorityClass.fromValue; text that is not
              // numeric stops the apply.
              disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(val));
            }
            catch (NumberFormatException nfe)
            {
              throw new Exception("Jaxb Priority Class for Disk is neither Null nor an integer", nfe);
            }

          }
          else
          {
            // With no class in the plan, the disk gets whatever fromValue returns for null.
            disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(null));
          }

          if(isVmTier)
            ((VirtualSystemMasterConfig) virtSystemConfig).addDisk(disc);
          else
            ((VirtualSystemConfig) virtSystemConfig).addDisk(disc);
        }
        else {
          // find the corresponding disk and overwrite user defined values from plan
          // the size of a defined disk is not taken from the plan
          for (AssemblyVirtualDiskConfiguration disc : virtualDiskConfigList)
          {
            // Definition disks are matched by name, and every disk with that name gets the plan's
            // values.
            if (disc == null || !disc.getDiskName().equals(jaxbLocalDisk.getName()))
              continue;
            // For a definition disk, the mode, the created-by-size flag and the QoS come from the
            // plan. The size does not.
            if (jaxbLocalDisk.getMode().equals(ModeType.READ_ONLY))
            {
              disc.setMode(VirtualDiskConfiguration.Mode.ReadOnly);
            }
            else if (jaxbLocalDisk.getMode().equals(ModeType.READ_WRITE))
            {
              disc.setMode(VirtualDiskConfiguration.Mode.ReadWrite);
            }
            // The created-by-VM-size flag is replaced as well.
            disc.setCreatedByVmSize(jaxbLocalDisk.isCreatedByVmSize());
            // The same priority class rules as for new local disks apply.
            if (jaxbLocalDisk.getQoSPriorityClass() != null && !(jaxbLocalDisk.getQoSPriorityClass().trim().equalsIgnoreCase("null")))
            {
              Integer val;
              try
              {
                val = Integer.valueOf(jaxbLocalDisk.getQoSPriorityClass());
                disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(val));
              }
              catch (NumberFormatException nfe)
              {
                throw new Exception("Jaxb Priority Class for Disk is neither Null nor an integer", nfe);
              }
            } 
            else
            {
              disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(null));
            }
          }
        }
        
      }
    }

    // Shared disks follow the same two paths, but a shared disk has no mode or size to apply.
    if (jaxbSharedDiskList != null && jaxbSharedDiskList.getSharedDisk() != null)
    {
      // Each plan shared disk is handled by its definition flag.
      for (SharedDiskType jaxbSharedDisk : jaxbSharedDiskList.getSharedDisk())
      {
        // user defined shared disks from the plan are built but not added to the request
         if(!jaxbSharedDisk.isFromDefinition())
        {  
          // Built only for its name, shared flag and QoS.
          AssemblyVirtualDiskConfiguration disc = AssemblyVirtualDiskConfiguration.getNewInstance(isVmTier);
          disc.setShared(true);
          disc._setDiskName(jaxbSharedDisk.getName());
          
          if (jaxbSharedDisk.getQosPriorityClass() != null && !(jaxbSharedDisk.getQosPriorityClass().trim().equalsIgnoreCase("null")))
          {
            Integer val;
            try
            {
              val = Integer.valueOf(jaxbSharedDisk.getQosPriorityClass());
              disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(val));
            }
            catch (NumberFormatException nfe)
            {
              throw new Exception("Jaxb Priority Class for Disk is neither Null nor an integer", nfe);
            }
          }
          else
          {
            disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(null));
          }
        }
         else {
           // find the corresponding disk and overwrite user defined values from plan
           for (AssemblyVirtualDiskConfiguration disc : virtualDiskConfigList)
           {
             // A definition shared disk is matched by name, and only its QoS class is replaced.
             if (disc == null || !disc.getDiskName().equals(jaxbSharedDisk.getName()))
               continue;
             // The same priority class rules as for local disks apply.
             if (jaxbSharedDisk.getQosPriorityClass() != null && !(jaxbSharedDisk.getQosPriorityClass().trim().equalsIgnoreCase("null")))
             {
               Integer val;
               try
               {
                 val = Integer.valueOf(jaxbSharedDisk.getQosPriorityClass());
                 disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(val));
               }
               catch (NumberFormatException nfe)
               {
                 throw new Exception("Jaxb Priority Class for Disk is neither Null nor an integer", nfe);
               }
             }
             else
             {
               disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(null));
             }
           }
         }
      }
    }

    // The NIC list is read from the hardware section and is used below without a null check.
    NICListType jaxbNicsList = jaxbHardwareSection.getNics();
    List<AssemblyVirtualNicConfiguration> virtualNicConfigList = null;
    if (virtSystemConfig instanceof VirtualSystemMasterConfig)
    {
      virtualNicConfigList = ((VirtualSystemMasterConfig) virtSystemConfig).getNetworkConfig();
    }
    else
    {
      virtualNicConfigList = ((VirtualSystemConfig) virtSystemConfig).getNetworkConfig();
    }
    
    // user defined nics of the request are removed before processing the plan;
    // only defined nics remain, and their values are overwritten by the plan
    List<AssemblyVirtualNicConfiguration> nicsToRemove = new ArrayList<AssemblyVirtualNicConfiguration>();
    // User-defined NICs are collected first and removed afterwards, the same approach as for
    // disks.
    for(AssemblyVirtualNicConfiguration nic: virtualNicConfigList){
      if (nic != null && !nic.isFromDefinition())
          nicsToRemove.add(nic);
    }
    // After this loop, only definition NICs remain for the plan to update.
    for(AssemblyVirtualNicConfiguration vnic: nicsToRemove){
        if (isVmTier)
          ((VirtualSystemMasterConfig) virtSystemConfig).deleteNic(vnic);
        else
          ((VirtualSystemConfig) virtSystemConfig).deleteNic(vnic);
    }
    
    // This needs both the request's NIC list and a NIC list in the plan.
    if (virtualNicConfigList != null && jaxbNicsList.getNetworkInterface() != null)
    {
      // Each plan NIC is either created new (user-defined) or matched by name against a definition
      // NIC.
      for (NICConfigurationType jaxbNic : jaxbNicsList.getNetworkInterface())
      {
        // if nic is not from the definition, it is a user defined nic, add to request
        if(!jaxbNic.isFromDefinition())
        {
          // The new NIC is created for a master or a plain virtual system as isVmTier says.
          AssemblyVirtualNicConfiguration virtualNic = AssemblyVirtualNicConfiguration.getNewInstance(isVmTier);

          virtualNic.setNicName(jaxbNic.getName());
          virtualNic.setBackendNetwork(jaxbNic.getBackendNetwork());
          // Plan modes map back one to one, with NETWORK_PROFILE restored as STATIC_FROM_PROFILE
          // together with its profile.
          if (jaxbNic.getIPAssignmentMode() != null)
          {
            if (jaxbNic.getIPAssignmentMode().equals(IPAssignmentModeType.DHCP))
            {
              virtualNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.DHCP);
            }
            else if (jaxbNic.getIPAssignmentMode().equals(IPAssignmentModeType.STATIC))
            {
              virtualNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC);
            }
            else if (jaxbNic.getIPAssignmentMode().equals(IPAssignmentModeType.NETWORK_PROFILE))
            {
              virtualNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE);
              virtualNic.setNetworkProfile(jaxbNic.getNetworkProfile());
            }
          }
          else
          {
            // no IP assignment mode in the plan
            virtualNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.NONE);
          }

          if (jaxbNic.getMacAddress() != null)
          {
            virtualNic.setMacAddress(jaxbNic.getMacAddress());
          }

          // A NIC's assembly network is resolved by name against the request's mapping keys. An
          // unknown name leaves the NIC without an assembly network.
          if (jaxbNic.getAssemblyNetwork() != null)
          {
            // Only the keys of the mapping are used here, so a NIC gets the request's own network
            // object.
            Map<AssemblyNetwork, String> networkMapping = assemblyDeploymentRequest.getRequestConfigData()
                                                                                   .getNetworkMappings();
            assemblyDeploymentRequest.getRequestConfigData().getAssemblyNetworkQoSMappings();
            // An empty mapping means no assembly network can be resolved.
            if (networkMapping != null && networkMapping.entrySet().size() > 0)
            {
              for (Map.Entry<AssemblyNetwork, String> entry : networkMapping.entrySet())
              {
                AssemblyNetwork assemblyNetwork = entry.getKey();
                // The first network whose name matches exactly is used.
                if (jaxbNic.getAssemblyNetwork().getName().equals(assemblyNetwork.getName()))
                {
                  virtualNic.setAssemblyNetwork(assemblyNetwork);
                  
                  break;
                }
              }
            }
          }

          // Static settings are applied only to NICs whose plan mode is STATIC, and only the
          // fields present in the plan are copied.
          if (jaxbNic.getStaticConfiguration() != null
              && jaxbNic.getIPAssignmentMode().equals(IPAssignmentModeType.STATIC))
          {
            if (jaxbNic.getStaticConfiguration().getIpAddress() != null)
            {
              virtualNic.getStaticNicConfiguration().setStaticIp(jaxbNic.getStaticConfiguration().getIpAddress());
            }
            if (jaxbNic.getStaticConfiguration().getHostName() != null)
            {
              virtualNic.getStaticNicConfiguration().setHostname(jaxbNic.getStaticConfiguration().getHostName());
            }
            if (jaxbNic.getStaticConfiguration().getNameServer() != null
                && jaxbNic.getStaticConfiguration().getNameServer().size() > 0)
            {
              virtualNic.getStaticNicConfiguration().setDnsList(jaxbNic.getStaticConfiguration().getNameServer());
              virtualNic.getStaticNicConfiguration().setDefaultDNS(jaxbNic.getStaticConfiguration().getNameServer().get(0));
            }

            if (jaxbNic.getStaticConfiguration().getDefaultGateway() != null)
            {
              virtualNic.getStaticNicConfiguration().setDefaultGateway(
                                                                       jaxbNic.getStaticConfiguration()
                                                                              .getDefaultGateway());
            }
            if (jaxbNic.getStaticConfiguration().getSubnetMask() != null)
            {
              virtualNic.getStaticNicConfiguration().setSubnet(jaxbNic.getStaticConfiguration().getSubnetMask());
            }

          }

          if(isVmTier)
            ((VirtualSystemMasterConfig) virtSystemConfig).addNic(virtualNic);
          else
            ((VirtualSystemConfig) virtSystemConfig).addNic(virtualNic);
        }
        else {
        // find the corresponding nic and overwrite user defined values from plan
         
          for (AssemblyVirtualNicConfiguration virtualNic : virtualNicConfigList)
          {
            // Definition NICs are matched by name, and every NIC with that name gets the plan's
            // values.
            if (virtualNic == null || !virtualNic.getNicName().equals(jaxbNic.getName()))
              continue;
            // Without a mode in the plan, the NIC keeps its current assignment type.
            if (jaxbNic.getIPAssignmentMode() != null)
            {
              if (jaxbNic.getIPAssignmentMode().equals(IPAssignmentModeType.DHCP))
              {
                virtualNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.DHCP);
              }
              else if (jaxbNic.getIPAssignmentMode().equals(IPAssignmentModeType.STATIC))
              {
                virtualNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC);
              }
              else if (jaxbNic.getIPAssignmentMode().equals(IPAssignmentModeType.NETWORK_PROFILE))
              {
                virtualNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE);
                virtualNic.setNetworkProfile(jaxbNic.getNetworkProfile());
              }
            }

            // A MAC address replaces the current one only when the plan has one.
            if (jaxbNic.getMacAddress() != null)
            {
              virtualNic.setMacAddress(jaxbNic.getMacAddress());
            }

            // Static fields are copied only when the plan has a static section and the NIC already
            // holds a static configuration.
            if (jaxbNic.getStaticConfiguration() != null)
            {
              // Without an existing static configuration on the NIC, the plan's static values are
              // skipped.
              if (virtualNic.getStaticNicConfiguration() != null)
              {
                if (jaxbNic.getStaticConfiguration().getIpAddress() != null)
                {
                  virtualNic.getStaticNicConfiguration().setStaticIp(jaxbNic.getStaticConfiguration().getIpAddress());
                }
                if (jaxbNic.getStaticConfiguration().getHostName() != null)
                {
                  virtualNic.getStaticNicConfiguration().setHostname(jaxbNic.getStaticConfiguration().getHostName());
                }
                if (jaxbNic.getStaticConfiguration().getNameServer() != null
                    && jaxbNic.getStaticConfiguration().getNameServer().size() > 0)
                {
                  virtualNic.getStaticNicConfiguration().setDnsList(jaxbNic.getStaticConfiguration().getNameServer());
                  if (jaxbNic.getStaticConfiguration().getNameServer().size() > 0)
                  {
                    virtualNic.getStaticNicConfiguration()
                              .setDefaultDNS(jaxbNic.getStaticConfiguration().getNameServer().get(0));
                  }
                }

                if (jaxbNic.getStaticConfiguration().getDefaultGateway() != null)
                {
                  virtualNic.getStaticNicConfiguration().setDefaultGateway(
                                                                           jaxbNic.getStaticConfiguration()
                                                                                  .getDefaultGateway());
                }
                if (jaxbNic.getStaticConfiguration().getSubnetMask() != null)
                {
                  virtualNic.getStaticNicConfiguration().setSubnet(jaxbNic.getStaticConfiguration().getSubnetMask());
                }
              }

            }
            
            // The plan's QoS becomes the NIC's network type unless it is missing or ANY, in which
            // case the current type stays.
            String networkQoSType = jaxbNic.getQoS();
            // ANY is compared after trim and ignoring case, as everywhere else in this class.
            if (networkQoSType != null && !networkQoSType.trim().equalsIgnoreCase(ANY_NETWORK_QOS_TYPE))
            {
              virtualNic.setNetworkType(networkQoSType);
            }
            // A backend network replaces the current one only when it is not blank.
            String bcNetwork = jaxbNic.getBackendNetwork();
            if (bcNetwork != null && !"".equals(bcNetwork.trim()))
            {
              virtualNic.setBackendNetwork(bcNetwork);
            }
          }
       }
      }
    }

    // Product values are applied last, after the hardware settings.
    applyJaxbProductConfigToRequest(jaxbBaseConfigNode, virtSystemConfig);

  }

  private void applyJaxbAssemblyToRequest(BaseNodeConfigType jaxbBaseConfigNode, BaseConfiguration virtSystemCollectionConfig)
                                                                                                                             throws Exception
  {
    // Collections apply only product values from the plan.
    applyJaxbProductConfigToRequest(jaxbBaseConfigNode,virtSystemCollectionConfig);
    
  }

  /**
   * Applies the product property values of the plan node to the product configurations of the request node.
   */
  private void applyJaxbProductConfigToRequest(BaseNodeConfigType jaxbBaseConfigNode, BaseConfiguration requestConfigNode)
                                                                                                                           throws Exception
  {
    // Product values are paired by position, then matched property by property on id.
    List<ProductConfiguration> requestProductConfigList = requestConfigNode.getProductConfigurations();
    // A plan node without a product section leaves all product values unchanged.
    ProductsListType jaxbProductList = jaxbBaseConfigNode.getProductConfiguration();

    // Values are applied only when the plan and the request list the same number of products. For
    // example, two plan sections against three request products apply nothing, and no error is
    // raised.
    if (jaxbProductList != null && jaxbProductList.getProduct() != null && requestProductConfigList != null
        && jaxbProductList.getProduct().size() == requestProductConfigList.size())
    {
      int numProd = jaxbProductList.getProduct().size();
      // Position i in the plan goes to position i in the request, the order
      // saveAssemblyProductConfigurationToJaxb wrote them in.
      for (int i = 0; i < numProd; i++)
      {
        ProductConfigurationSectionType jaxbProdConfigSection = jaxbProductList.getProduct().get(i);

        // A null plan section or a null request product at a position is skipped.
        ProductConfiguration requestProduct = requestProductConfigList.get(i);
        if (jaxbProdConfigSection != null && requestProduct != null)
        {
          // Each plan section must carry a properties list, because it is iterated without a null
          // check.
          List<ProductPropertyType> jaxbProductPropertyList = jaxbProdConfigSection.getProperties().getProperty();

          for (ProductPropertyType prodPropType : jaxbProductPropertyList)
          {
            // Properties are found by their saved id, which is the property key. An id the request
            // does not know is ignored.
            Product.ProductProperty requestProductProperty = requestProduct.getBackendObject().getProperty(prodPropType.getId());
            if (requestProductProperty != null)
            {
              //reading of secret property value is done in separate block
              if (prodPropType.isSecret())
              {
                // Secret properties restore their value from a credential GUID when the plan has
                // one. Otherwise they use a literal value unless it is blank or the placeholder.
                String credGuid = prodPropType.getValueGuid();
                // A fetch failure, or a blank fetched value, leaves the property's value
                // unchanged.
                if (credGuid != null)
                {
                  try
                  {
                    // The fetched value is the one applied.
                    String secretVal = VtServiceProvisioningUtil.fetchPasswordForGuid(credGuid);
                    if (secretVal != null && secretVal.trim().length() > 0)
                    {
                      requestProduct.setValue(requestProductProperty, secretVal);
                    }
                  }
                  catch (EMCredentialException e)
                  {
                    // ignored; the secret property value is left unchanged
                  }
                }
                else
                {
                  // Reached only when the plan has no GUID for the secret.
                  String pSecretVal = prodPropType.getValue();
                  // The placeholder written by saveAssemblyProductConfigurationToJaxb is never
                  // applied as a value.
                  if (pSecretVal != null && pSecretVal.trim().length() > 0 && !pSecretVal.equals(PASSWORD_NOT_SPECIFIED))
                  {
                    requestProduct.setValue(requestProductProperty, pSecretVal);
                  }
                }
              }
              else
              {
                //normal cases just setting the property
                requestProduct.setValue(requestProductProperty, prodPropType.getValue());
              }

            }

          }

        }
      }
    }
  }
  
  /**
   * Used to check if the recently generated assembly request's config data is valid in terms of its Network and Vnic
   * configuration data. <p>
   * 
   * <ul>
   * <li>If a Vnic is from Assembly Definition i.e. User did not define a new Vnic, then it MUST have an associated Assembly
   * Network. If it also has valid non-null backend network, then check it's legal association as per the mappings provided in
   * the request config data.</li>
   * <li>If a Vnic is NOT from Assembly Definition i.e. User defined a new Vnic, then it either or both may or may not have an
   * associated Assembly Network and/or Backend Network. If it has an associated Assembly Network, then it MUST have a non-null
   * backend network assigned that MUST be legally associated as per the mappings provided in the request config data. If null,
   * nothing to check thereby resulting in success</li>
   * </ul>
   * 
   * @param String destination target name
   * @param String target type name
   * @throws RequestMgmtException If there is an Exception during processing this function.
   */
  public void validateRequestConfigNetworkData(String destinationTargetName, String destinationTargetType) throws RequestMgmtException
  {

    // Only VirtualizationException is converted into a RequestMgmtException. RequestMgmtException
    // thrown by the nested validation passes through unchanged.
    try
    {
      // The NICs are grouped by target name. A null map is only logged as a warning, and then none
      // of the checks below run, including the destination checks.
      Map<String, List<AssemblyVirtualNicConfiguration>> vnicMap = VtServiceUtil.getAllAssemblyVnics(this);
      if (vnicMap == null)
      {
        LOGGER.warning("Assembly request's config data has no vnic information. "
            + "Potential source of error during deployment.");
        return;
      }

      // Counts definition NICs whose hardware is enabled, so that a request with such NICs must
      // define assembly networks.
      int numberOfOvfDefinedNics = 0;
      // Each entry pairs a target name, used in error messages, with its NIC list.
      for (Map.Entry<String, List<AssemblyVirtualNicConfiguration>> entry : vnicMap.entrySet())
      {
        String targetName = entry.getKey();

        List<AssemblyVirtualNicConfiguration> anicList = entry.getValue();
        if (anicList != null)
        {
          for (AssemblyVirtualNicConfiguration anic : anicList)
          {
            // Definition NICs must carry an assembly network that names one of the request's
            // networks.
            if (anic.isFromDefinition())
            {
              //do not count those NICs whose hardware is disabled
              if (anic.isHardwareDisabled())
              {
                continue;
              }
              // Counted before its assembly network is checked, so any definition NIC that is not
              // disabled counts.
              numberOfOvfDefinedNics++;
              // A definition NIC without an assembly network makes the request invalid.
              if (anic.getAssemblyNetwork() == null)
              {
                LOGGER.severe("Error: Request config data is corrupted. Vnic : " + anic.getNicName() + " from Node : "
                              + targetName + " has null Assembly Network associated with it.");
                throw new VirtualizationException("Error: Request config data is corrupted. Vnic : " + anic.getNicName()
                                                  + " from Node : " + targetName
                                                  + " has null Assembly Network associated with it.");
              }
              // The name must match exactly one of the request's assembly network names.
              boolean validAssemblyNetworkName = false;
              // The name check runs only when the request has networks. The count check after the
              // loop covers the case where it has none.
              if (mapNetworkBackend != null)
              {
                for (AssemblyNetwork anet : mapNetworkBackend.keySet())
                {
                  if (anet.getName().equals(anic.getAssemblyNetwork().getName()))
                  {
                    validAssemblyNetworkName = true;
                    
                    break;
                  }
                }
                if (!validAssemblyNetworkName)
                {
                  LOGGER.severe("Error: Request config data is corrupted. Vnic : " + anic.getNicName()
                                + " from Node : " + targetName + " has invalid Assembly Network : "
                                + anic.getAssemblyNetwork().getName() + " associated with it.");
                  throw new VirtualizationException(
                                                    "Error: Request config data is corrupted. Vnic : " + anic.getNicName()
                                                        + " from Node : " + targetName
                                                        + " has invalid Assembly Network : "
                                                        + anic.getAssemblyNetwork().getName()
                                                        + " associated with it." );
                }
              }
            }
            else //user defined Vnics - can have null or non-null Assembly Networks/Backend Network
            {
              // A user-defined NIC may lack an assembly network, a backend network, or both. Only
              // a NIC with an assembly network is checked.
              boolean assemblyNwAssigned = anic.getAssemblyNetwork() != null;
              // A blank backend network counts as not assigned.
              boolean backendNwAssigned = anic.getBackendNetwork() != null && anic.getBackendNetwork().trim().length() != 0;

              if (assemblyNwAssigned)
              {
                boolean validAssemblyNetworkName = false;
                // A user-defined NIC tied to an assembly network needs the request to have network
                // mappings.
                if (mapNetworkBackend == null)
                {
                  LOGGER.severe("Request config data is corrupted: "
                      + "No Assembly Networks defined in Request although Request has user-defined VNIC(s) that have assembly network specified.");
                  throw new VirtualizationException(
                                                    "Request config data is corrupted: "
                                                        + "No Assembly Networks defined in Request although Request has user-defined VNIC(s) that have "
                                                        + "assembly network specified.");
                }
                // The backend network mapped to the matching assembly network, which may still be
                // null.
                String mappedBackendNetworkName = null;
                for (AssemblyNetwork anet : mapNetworkBackend.keySet())
                {
                  if (anet.getName().equals(anic.getAssemblyNetwork().getName()))
                  {
                    validAssemblyNetworkName = true;
                    // The first network with a matching name supplies the mapped backend network.
                    mappedBackendNetworkName = mapNetworkBackend.get(anet);
                    break;
                  }
                }
                if (!validAssemblyNetworkName)
                {
                  LOGGER.severe("Error: Request config data is corrupted. Vnic : " + anic.getNicName()
                                + " from Node : " + targetName + " has invalid Assembly Network : "
                                + anic.getAssemblyNetwork().getName() + " associated with it.");
                  throw new VirtualizationException(
                                                    "Error: Request config data is corrupted. Vnic : " + anic.getNicName()
                                                        + " from Node : " + targetName
                                                        + " has invalid Assembly Network : "
                                                        + anic.getAssemblyNetwork().getName()
                                                        + " associated with it." );
                }
                // Only a NIC that also has a backend network must agree with the mapping. A NIC
                // without one passes.
                if (backendNwAssigned)
                {
                  // For example, if assembly network net1 is mapped to backend A, a user-defined
                  // NIC on net1 with backend B is rejected. With a null mapping, any non-blank
                  // backend is rejected.
                  if (!anic.getBackendNetwork().equals(mappedBackendNetworkName))
                  {
                    LOGGER.severe("Request config data is corrupted: "
                        + "Some user-defined VNIC(s) have assembly network specified but the backend network is not correct as per Request mapping.");
                    throw new VirtualizationException(
                                                      "Request config data is corrupted: "
                                                          + "Some user-defined VNIC(s) have assembly network specified but the backend network is not correct as per Request mapping." );
                  }

                }
              }
            }
          }
        }

      }

      // Definition NICs that are not disabled need at least one assembly network in the request.
      if (numberOfOvfDefinedNics > 0 && (mapNetworkBackend == null || mapNetworkBackend.size() == 0))
      {
        LOGGER.severe("Request config data is corrupted as there are no Assembly Networks defined to map to the VNICS.");
        throw new VirtualizationException(
                                          "Request config data is corrupted as there are no Assembly Networks defined to map to the VNICS.");
      }

      //check the VNICs against the networks and network profiles of the destination target
      
      validateAndUpdateVnicConfig(destinationTargetName,destinationTargetType,vnicMap);
      
      
    }
    catch (VirtualizationException ve)
    {
      // The details are already in the log; the wrapped exception carries code 1236 and the
      // original cause.
      LOGGER.severe("Invalid Network and VNIC configuration found in Request configuration data.");
      throw new RequestMgmtException(
          1236,
          "Error while validating the Network and VNIC configurations in the Assembly Request configuration data. Check log file(s) for details.",
          null, ve);
    }

  }
  
  /**
   * Checks the request's NICs against the destination's networks and profiles, and may assign
   * backend networks to NICs. It records the destination, sets the read context, and builds the
   * profile and network lookup maps. It then checks each assembly network's NICs, and finally
   * checks each user-defined NIC's backend network. mapNetworkBackend must be non-null by the time
   * the per-network pass begins.
   */
  private void validateAndUpdateVnicConfig (String destinationTargetNameParam,String destinationTargetTypeParam, Map<String, List<AssemblyVirtualNicConfiguration>> reqVnicMap) throws VirtualizationException, RequestMgmtException
  {
    // this function tries to align user specified VNic configuration in a valid manner. For e.g. If user specified
    //an NetworkProfile based VNic and did not provide backend network. Then this function automatically picks up
    //an associated valid backend network of the associated profile and assigns it as the backend network of this vnic
    //However in a case where there are multiple backend networks associated with a profile that are
    //also associated with 2 VNICs that are also associated with same assembly network, then it is invalid since
    //two vnics on same assembly network can never have different backend networks specified
    //If there is a common backend network assigned to two profile based vnics associated with same asm network,
    //then that backend network is automatically assigned as the common backend network to all vnics associated
    //to this assembly network.
    
    if(reqVnicMap == null)
    {
      // A null NIC map is an error here, while validateRequestConfigNetworkData only warns about
      // one before calling.
      throw new VirtualizationException ("Nothing to validate. No Request VNIC Map passed to generateNetworkProfileInfo.");
    }
   
    
    // The destination is stored in fields before it is checked, so a rejected destination stays
    // recorded.
    this.destinationTargetName = destinationTargetNameParam;
    this.destinationTargetType = destinationTargetTypeParam;
    
    
    // A null or blank name or type is rejected before any lookup.
    if (destinationTargetName == null || destinationTargetName.trim().length() == 0)
    {
      LOGGER.severe("Destination target name is null or empty.");
      throw new VirtualizationException("Destination target name is null or empty.");
    }
    if (destinationTargetType == null || destinationTargetType.trim().length() == 0)
    {
      LOGGER.severe("Destination target type is null or empty.");
      throw new VirtualizationException("Destination target type is null or empty.");
    }
    
    try
    {
      // The read context for the destination must be set before the network manager is queried.
      EMOVMIntegrationContext.setOMSReadContext(destinationTargetName, destinationTargetType);
    }
    catch (EMOVMCommunicationServiceException ex)
    {
      LOGGER.severe("Error while setting OMS Read Context.",ex);
      throw new VirtualizationException("Error while setting OMS Read Context.",ex) ;
    }
    
    // The three lookup maps are rebuilt from scratch on every call, so their getters reflect only
    // the latest validation.
    networkProfileURNToNameMap.clear();
    networkProfileToPhysicalNetworksMap.clear();
    physicalNetworkIdToNameMap.clear();
    // A single network manager supplies both the target's networks and the available VNIC list.
    NetworkManager nwManager = NetworkManagerFactory.getInstance().getNetworkManager();
    // All networks of the target, with a null filter. The final pass accepts a backend network
    // name from this list whether or not it is a VM network.
    List<Network> physicalNetworks = nwManager.getNetworksOfTarget(destinationTargetName, destinationTargetType, null);
    if (destinationTargetName != null)
    {
      List<NetworkProfile> networkProfiles = new ArrayList<NetworkProfile>();
      // Profiles are gathered from every network. A profile attached to several networks appears
      // several times, which is harmless, because its map entries are rebuilt with the same
      // content each time.
      for (Network physicalNetwork : physicalNetworks)
      {
        if (physicalNetwork.getNetworkProfiles() != null && physicalNetwork.getNetworkProfiles().size() > 0)
        {
          networkProfiles.addAll(physicalNetwork.getNetworkProfiles());
        }
      }
      try
      {
        // When the target is not at the 3.4.1 level that InfrastructureUtil.isGreateOrEqual341
        // checks, the manager must have at least as many available VNICs as the initial VMs need.
        // For example, four needed and three available rejects the request. Any exception in this
        // block, including the shortage, is rethrown with the version message.
        if (!InfrastructureUtil.isGreateOrEqual341(destinationTargetName, destinationTargetType))
        {
          //older OVM Managers need enough available VNICs for the initial VMs
  
          List<Vnic> availableVnicsInOvmManager = nwManager.getAvailableVnics();
          // Counts the NICs of the VMs created at deployment, keyed so each NIC counts once.
          Map<String, AssemblyVirtualNicConfiguration> initialVnicMap = VtServiceUtil.getInitialAssemblyVMsVnics(this);
          // A null list of available VNICs counts as too few.
          if (availableVnicsInOvmManager == null || availableVnicsInOvmManager.size() < initialVnicMap.size())
          {
            //fail here as there is not enough empty Vnics 
            LOGGER.severe("Error: The deployment setup does not have enough VNICs to satisfy the Request's requirement for + "
                + initialVnicMap.size() + " VNICS");
            throw new VirtualizationException("The deployment setup does not have enough VNICs to satisfy the Request's requirement for + "
                + initialVnicMap.size() + " VNICS");
          }
        }
      }
      catch (Exception e)
      {
        // Every failure in this block is logged under the same message and wrapped in a
        // VirtualizationException.
        LOGGER.severe("OVM Manager version not avalilable in repository", e);
        throw new VirtualizationException(e);
      }
      // When no network carries a profile, the profile maps stay empty. Any profile-based NIC then
      // fails the checks below.
      if (networkProfiles != null && networkProfiles.size() > 0)
      {
        // For each profile, the URN-to-name entry is added and the profile's list of VM network
        // UUIDs is rebuilt.
        for (NetworkProfile netProf : networkProfiles)

        {

          //it is required to get the networks associated with 
          networkProfileURNToNameMap.put(netProf.getUrn().toString(), netProf.getName());

          // Each profile's network list starts empty every time, so a profile seen more than once
          // is not listed twice.
          networkProfileToPhysicalNetworksMap.put(netProf.getName(), new ArrayList<String>());

          if (physicalNetworks != null)
          {
            for (Network nw : physicalNetworks)
            {
              // Only VM networks contribute names and profile links. Other networks are ignored
              // here.
              if (nw.isVirtualMachine())
              { //if it is a valid VM network
                String networkName = nw.getNetworkName();

                // Networks are identified by UUID in the profile map and by name everywhere else.
                String networkId = nw.getUUID();
                //we transform the map to look like network and IDs
                if (physicalNetworkIdToNameMap.get(networkId) == null)
                {
                  // When one UUID shows up more than once, the first name seen is kept.
                  physicalNetworkIdToNameMap.put(networkId, networkName);
                }
                // A network belongs to a profile when it lists a profile with the same name.
                List<NetworkProfile> netProfiles = nw.getNetworkProfiles();

                if (netProfiles != null && netProfiles.size() > 0)
                {
                  for (NetworkProfile nProf : netProfiles)
                  {
                    // Profiles are compared by name, not by URN.
                    if (nProf.getName().equals(netProf.getName()))
                    {
                      // The network is recorded under the profile's display name.
                      networkProfileToPhysicalNetworksMap.get(netProf.getName()).add(networkId);
                    }
                  }
                }
              }

            }
          }
        }

      }
    }

    // by this time a map of network profile to associated network names and their IDs exists
    List<AssemblyVirtualNicConfiguration> allVnicsInRequestList = new ArrayList<AssemblyVirtualNicConfiguration>();
    
    
    //add all Vnic of request into a single list for processing
    for (Map.Entry<String, List<AssemblyVirtualNicConfiguration>> entry : reqVnicMap.entrySet())
    {
      // NICs from every target are checked together, because NICs on the same assembly network can
      // belong to different VMs.
      List<AssemblyVirtualNicConfiguration> aList = entry.getValue();
      if (aList != null)
      {
        allVnicsInRequestList.addAll(aList);
        
      }
    }
    
    // Reused for each assembly network and cleared at the start of each pass.
    List<AssemblyVirtualNicConfiguration> nicsWithSameAssemblyNetworkList = new ArrayList<AssemblyVirtualNicConfiguration>();
    
    // Each assembly network is checked against all the NICs that refer to it by name.
    for(AssemblyNetwork assembNw : mapNetworkBackend.keySet())
    {
      // The list must be cleared here, or NICs from an earlier network would be counted again.
      nicsWithSameAssemblyNetworkList.clear();

      for(AssemblyVirtualNicConfiguration anic : allVnicsInRequestList)
      {
        // A NIC belongs to the group when its assembly network has the same name.
        if(anic.getAssemblyNetwork() != null && anic.getAssemblyNetwork().getName() != null && anic.getAssemblyNetwork().getName().equals(assembNw.getName()))
        {
          nicsWithSameAssemblyNetworkList.add(anic);
        }
      }
      
      // Assembly networks with no NICs need no checks.
      if(nicsWithSameAssemblyNetworkList.size() > 0)
      {
        // There are two cases. A mapped backend network binds every NIC in the group to it. An
        // unmapped network must find one backend network that suits all profile-based NICs in the
        // group.
        if(mapNetworkBackend.get(assembNw) != null && mapNetworkBackend.get(assembNw).trim().length() != 0)
        {
          //this is a case where there is a backend network associated to an assm network.
          //All Vnics associated with this assm network must be on that assigned backend network only.
          for(AssemblyVirtualNicConfiguration anic : nicsWithSameAssemblyNetworkList)
          {
            // The backend network mapped to this assembly network.
            String backendNwMappedToAssemblyNetwork = mapNetworkBackend.get(assembNw);
            String backendNwAssociatedWithVnic = anic.getBackendNetwork();
            // A NIC without a backend network is not compared with the mapping.
            if(backendNwAssociatedWithVnic == null)
            {
              //do nothing
            }
            else if(!backendNwMappedToAssemblyNetwork.equals(backendNwAssociatedWithVnic))
            {
              //fail it as the configuration data is corrupted
              LOGGER.severe("Error: Request config data has OVF defined VNIC(s) mapped to backend network : "+ backendNwAssociatedWithVnic + " violating the assembly network : "+ assembNw.getName()
                  +" -> backend network : " + backendNwMappedToAssemblyNetwork + " association");
              throw new VirtualizationException("Error: Request config data has OVF defined VNIC(s) mapped to backend network : "+ backendNwAssociatedWithVnic + " violating the assembly network : "+ assembNw.getName()
                  +" -> backend network : " + backendNwMappedToAssemblyNetwork + " association");
            }
            // A profile-based NIC in a mapped group must use a profile that the mapped backend
            // network carries.
            if(anic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
            {
              if(anic.getNetworkProfile() == null)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile IP assignment type but no network profile assigned.");
                throw new VirtualizationException("Request has VNIC(s) with Network profile IP assignment type but no network profile assigned.");
              }
              // Profile checks need at least one profile found in the setup.
              if(networkProfileURNToNameMap == null || networkProfileURNToNameMap.size() == 0)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile assigned but there are no Network Profiles defined in the Setup.");
                throw new VirtualizationException("Request has VNIC(s) with Network profile assigned but there are no Network Profiles defined in the Setup.");
              }
              // The NIC's profile URN must name a known profile.
              String networkProfileDisplayName = networkProfileURNToNameMap.get(anic.getNetworkProfile());
              if(networkProfileDisplayName == null || networkProfileDisplayName.trim().length() == 0)
              {
                LOGGER.severe("Error: Request config data has VNIC(s) associated with non-existent network profile : " + anic.getNetworkProfile().toString());
                throw new VirtualizationException("Error: Request config data has VNIC(s) associated with non-existent network profile : " + anic.getNetworkProfile().toString());
              }
              if(networkProfileToPhysicalNetworksMap == null)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " assigned but there are no Network Profiles associated with any backend network.");
                throw new VirtualizationException("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " assigned but there are no Network Profiles associated with any backend network.");
              }
              // The profile must be linked to at least one VM network.
              List<String> associatedBackendNetworkIds = networkProfileToPhysicalNetworksMap.get(networkProfileDisplayName);
              if(associatedBackendNetworkIds == null || associatedBackendNetworkIds.size() ==0)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " assigned but there are no associated backend networks for this profile.");
                throw new VirtualizationException("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " assigned but there are no associated backend networks for this profile.");
              }
              
              // UUIDs are turned into names, because the mapping holds network names.
              List<String> associatedBackendNetworkNames = new ArrayList<String>();
              for(String id : associatedBackendNetworkIds)
              {
                // A UUID missing from the name map gives a null name in this list.
                associatedBackendNetworkNames.add(physicalNetworkIdToNameMap.get(id));
              }
              
              boolean isNwProfileValidWrtBackendNw = false;
              // The mapped backend network is compared here, not the NIC's own value. For example,
              // a profile on networks A and B with net1 mapped to C rejects the NIC.
              backendNwAssociatedWithVnic = mapNetworkBackend.get(assembNw);
              // Every name in the list must be non-null, because equals is called on each one.
              for(String bnw : associatedBackendNetworkNames)
              {
                if(bnw.equals(backendNwAssociatedWithVnic))
                {
                  isNwProfileValidWrtBackendNw = true;
                  break;
                }
              }
              // A profile that the mapped backend network does not carry makes the request
              // invalid.
              if(!isNwProfileValidWrtBackendNw)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " and Backend Network : "+ backendNwAssociatedWithVnic +
                              ". This is incompatible as per the existing NetworkProfile to Backend Nw mappings");
                throw new VirtualizationException("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " and Backend Network : "+ backendNwAssociatedWithVnic +
                    ". This is incompatible as per the existing NetworkProfile to Backend Nw mappings");
              }
            }
          }
        }
        else
        {
          //this is a case where there is no backend network associated to an assm network. However user has configured there NICs with network profiles
          //and the conditions are that there MUST be one common backend network associated with those network profiles
          List<String> commonBackendNetworkNamesForNetProfileVNICS = new ArrayList<String>();
          // The backend network shared by the group's NICs that have a fixed backend and no
          // profile; it must be the same for all of them.
          String commonBackendNetworkForVnicsAlreadyAssignedWithBackendNw =null;
          // Backend networks are assigned only when the group has at least one profile-based NIC.
          boolean atleastOneNicWithProfile = false;
          for(AssemblyVirtualNicConfiguration anic : nicsWithSameAssemblyNetworkList)
          {
            //first check if the vnic has NetworkProfile or not, if not it means this network need not be factored in for advanced checks
            //however any failed cases of profile validations will result in failure.
            
            if(anic.getIpAssignmentType() != null && anic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
            {
              // Each profile-based NIC passes the same existence checks as in the mapped case
              // before its networks join the intersection.
              atleastOneNicWithProfile = true;
              if(anic.getNetworkProfile() == null)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile IP assignment type but no network profile assigned.");
                throw new VirtualizationException("Request has VNIC(s) with Network profile IP assignment type but no network profile assigned.");
              }
              if(networkProfileURNToNameMap == null || networkProfileURNToNameMap.size() == 0)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile assigned but there are no Network Profiles defined in the Setup.");
                throw new VirtualizationException("Request has VNIC(s) with Network profile assigned but there are no Network Profiles defined in the Setup.");
              }
              String networkProfileDisplayName = networkProfileURNToNameMap.get(anic.getNetworkProfile());
              if(networkProfileDisplayName == null || networkProfileDisplayName.trim().length() == 0)
              {
                LOGGER.severe("Error: Request config data has VNIC(s) associated with non-existent network profile : " + anic.getNetworkProfile().toString());
                throw new VirtualizationException("Error: Request config data has VNIC(s) associated with non-existent network profile : " + anic.getNetworkProfile().toString());
              }
              if(networkProfileToPhysicalNetworksMap == null)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " assigned but there are no Network Profiles associated with any backend network.");
                throw new VirtualizationException("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " assigned but there are no Network Profiles associated with any backend network.");
              }
              // The profile's VM network UUIDs; an empty list is rejected.
              List<String> associatedBackendNetworkIds = networkProfileToPhysicalNetworksMap.get(networkProfileDisplayName);
              if(associatedBackendNetworkIds == null || associatedBackendNetworkIds.size() ==0)
              {
                LOGGER.severe("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " assigned but there are no associated backend networks for this profile.");
                throw new VirtualizationException("Request has VNIC(s) with Network profile : " + networkProfileDisplayName + " assigned but there are no associated backend networks for this profile.");
              }
              
              List<String> associatedBackendNetworkNames = new ArrayList<String>();
              for(String id : associatedBackendNetworkIds)
              {
                associatedBackendNetworkNames.add(physicalNetworkIdToNameMap.get(id));
              }
              // The first profile's networks start the common list, and each later profile narrows
              // it. For example, A and B from one NIC and B and C from another leave only B.
              if(commonBackendNetworkNamesForNetProfileVNICS.size() == 0)
              {
                // The first profile that supplies networks starts the list.
                commonBackendNetworkNamesForNetProfileVNICS.addAll(associatedBackendNetworkNames);
                
              }
              else
              {
                // retainAll keeps only the networks shared with this profile, preserving the first
                // profile's order.
                commonBackendNetworkNamesForNetProfileVNICS.retainAll(associatedBackendNetworkNames);
              }
            }
            else if (anic.getBackendNetwork() != null && anic.getBackendNetwork().trim().length() > 0)
            {
              // NICs without a profile but with a backend network must all name the same one.
              if(commonBackendNetworkForVnicsAlreadyAssignedWithBackendNw == null)
              {
                commonBackendNetworkForVnicsAlreadyAssignedWithBackendNw = anic.getBackendNetwork();
              }
              else
              {
                // For example, two NICs without a profile on backends A and B reject the request.
                if(! commonBackendNetworkForVnicsAlreadyAssignedWithBackendNw.equals(anic.getBackendNetwork()))
                {
                  LOGGER.severe("Request has VNICS associated with Assembly Network : "
                      + anic.getAssemblyNetwork() + " that have no common backend network assigned.");
                  throw new VirtualizationException("Request has VNICS associated with Assembly Network : "
                      + anic.getAssemblyNetwork() + " that have no common backend network assigned." );
                }
              }
            }
          }
          
          // A group without profile-based NICs gets no backend network assigned.
          if(atleastOneNicWithProfile)
          {
            // An empty intersection means the profiles have no backend network in common.
            if(commonBackendNetworkNamesForNetProfileVNICS != null && commonBackendNetworkNamesForNetProfileVNICS.size() != 0)
            {
              // When the NICs without a profile already fix a backend network, it must be one of
              // the common networks.
              if(commonBackendNetworkForVnicsAlreadyAssignedWithBackendNw != null)
              {
                boolean foundCommon = false;
                for(String cNet : commonBackendNetworkNamesForNetProfileVNICS)
                {
                  if(commonBackendNetworkForVnicsAlreadyAssignedWithBackendNw.equals(cNet))
                  {
                    foundCommon = true;
                    break;
                  }
                }
                // On a match, every NIC in the group, including those without a profile, gets that
                // backend network.
                if(foundCommon)
                {
                  //set the common backend nw name to all NICs of this assembly network
                  for(AssemblyVirtualNicConfiguration anic : nicsWithSameAssemblyNetworkList)
                  {
                    anic.setBackendNetwork(commonBackendNetworkForVnicsAlreadyAssignedWithBackendNw);
                  }
                }
                else
                {
                  LOGGER.severe("Request has VNICS associated with Assembly Network : "
                      + nicsWithSameAssemblyNetworkList.get(0).getAssemblyNetwork() + " that have no common backend network assigned.");
                  throw new VirtualizationException("Request has VNICS associated with Assembly Network : "
                      + nicsWithSameAssemblyNetworkList.get(0).getAssemblyNetwork() + " that have no common backend network assigned." );
                }
              }
              else{
                // With no fixed backend, the first common network goes to every NIC in the group.
                // For example, a common list of B and C assigns B.
                for(AssemblyVirtualNicConfiguration anic : nicsWithSameAssemblyNetworkList)
                {
                  // Which network comes first follows the network order of the first profile seen.
                  anic.setBackendNetwork(commonBackendNetworkNamesForNetProfileVNICS.get(0));
                }
              }
            }
            else
            {
              //the network profiles of the NICs have no common backend network
              LOGGER.severe("Error while Validating Configuration Data : Some of the assembly network " + assembNw.getName() + "'s associated NIC(s) have been assigned Network " +
                  "Profiles for IP assignment. However these Network Profiles are not associated to any common physical backend network" +
                  " which will cause error while configuring network of these NICs during deployment.");
              throw new VirtualizationException("Error while Validating Configuration Data : Some of the assembly network " + assembNw.getName() + "'s associated NIC(s) have been assigned Network " +
                  "Profiles for IP assignment. However these Network Profiles are not associated to any common physical backend network" +
                  " which will cause error while configuring network of these NICs during deployment." );
            }
          }

        }
      }
    }

    // Final pass over user-defined NICs with a backend network, checking it against the target and
    // against the NIC's profile. Definition NICs are not checked here.
    for(AssemblyVirtualNicConfiguration anic : allVnicsInRequestList)
    {
      //only check if the nic is defined by user
      if (!anic.isFromDefinition() && anic.getBackendNetwork() != null && anic.getBackendNetwork().trim().length() > 0)
      {
        // A NIC's backend network must name one of the target's networks.
        boolean validBackendNwname = false;
        // Names are compared exactly against all networks of the target, not only VM networks.
        for (Network aNetwork : physicalNetworks)
        {
          if (anic.getBackendNetwork().equals(aNetwork.getNetworkName()))
          {
            validBackendNwname = true;
            break;
          }
        }
        // An unknown backend network name makes the request invalid.
        if (!validBackendNwname)
        {

          LOGGER.severe("Backend network name : " + anic.getBackendNetwork()
              + " specified for a VNIC in Request does nto represent a valid, existing network in the setup environment.");
          throw new VirtualizationException(
              "Backend network name : "
                  + anic.getBackendNetwork()
                  + " specified for a VNIC in Request does nto represent a valid, existing network in the setup environment." );
        }
        
        // check if the network profile fits the specified backend network
        if (anic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
        {
          // A profile-based user-defined NIC must name a profile, and that profile must exist in
          // the setup.
          if (anic.getNetworkProfile() == null)
          {
            LOGGER.severe("Request has VNIC(s) with Network profile IP assignment type but no network profile assigned.");
            throw new VirtualizationException("Request has VNIC(s) with Network profile IP assignment type but no network profile assigned.");
          }
          if (networkProfileURNToNameMap == null || networkProfileURNToNameMap.size() == 0)
          {
            LOGGER.severe("Request has VNIC(s) with Network profile assigned but there are no Network Profiles in the defined in the Setup.");
            throw new VirtualizationException("Request has VNIC(s) with Network profile assigned but there are no Network Profiles in the defined in the Setup.");
          }
          // The profile URN is translated to a display name, as in the per-network checks.
          String networkProfileDisplayName = networkProfileURNToNameMap.get(anic.getNetworkProfile());
          if (networkProfileDisplayName == null || networkProfileDisplayName.trim().length() == 0)
          {
            LOGGER.severe("Error: Request config data has VNIC(s) associated with non-existent network profile : "
                + anic.getNetworkProfile().toString());
            throw new VirtualizationException(
                "Error: Request config data has VNIC(s) associated with non-existent network profile : "
                    + anic.getNetworkProfile().toString() );
          }
          
          // The profile map is a field initialised when the object is created, so only a missing
          // or empty entry for the profile is checked.
          List<String> associatedBackendNetworkIds = networkProfileToPhysicalNetworksMap.get(networkProfileDisplayName);
          if (associatedBackendNetworkIds == null || associatedBackendNetworkIds.size() == 0)
          {
            LOGGER.severe("Request has VNIC(s) with Network profile : " + networkProfileDisplayName
                + " assigned but there are no associated backend networks for this profile.");
            throw new VirtualizationException("Request has VNIC(s) with Network profile : " + networkProfileDisplayName
                + " assigned but there are no associated backend networks for this profile.");
          }
          
          List<String> associatedBackendNetworkNames = new ArrayList<String>();
          for(String id : associatedBackendNetworkIds)
          {
            associatedBackendNetworkNames.add(physicalNetworkIdToNameMap.get(id));
          }
          
          // Here the NIC's own backend network must be one of the profile's networks. Compare this
          // with the mapped case above, where the mapping's network is checked instead.
          boolean matchFound = false;
          for(String backendNw : associatedBackendNetworkNames)
          {
            if(anic.getBackendNetwork().equals(backendNw))
            {
              //match found
              matchFound = true;
              break;
            }
          }
          if(!matchFound)
          {
            LOGGER.severe("Request has VNIC(s) with backend network : " + anic.getBackendNetwork() + " and Net profile : " + networkProfileDisplayName + " that violates backend network to Net profile assoc.");
            throw new VirtualizationException("Request has VNIC(s) with backend network : " + anic.getBackendNetwork() + " and Net profile : " + networkProfileDisplayName + " that violates backend network to Net profile assoc.");
          }
        }
        
      }
    }
    
  }

  /**
   * Used to check if the recently generated assembly request's config data is valid in terms of its storage configuration data.
   * 
   * <ul>
   * <li>Each overriden assembly disk must have an applicable backend physical disk to be used by it and the two must collectively satisfy following constraints</li>
   * <li><b>1</b> each overridden disk needs to have different underlying backend physical disk assigned to it</li>
   * <li><b>2</b> each overridden assembly disk size must be less than or equal to the backend size</li>
   * </ul>
   * 
   * @param String destination target name
   * @param String target type name
   * @throws RequestMgmtException If there is an Exception during processing this function.
   */
  @Override
  public void validateRequestConfigStorageData(String destinationTargetName, String destinationTargetType) throws RequestMgmtException
  {
    // Only VirtualizationException is converted into a RequestMgmtException.
    try
    {
      // All overridden disks of all targets are checked together, so one physical disk cannot
      // serve two VMs.
      List<AssemblyVirtualDiskConfiguration> disks = new ArrayList<AssemblyVirtualDiskConfiguration>();
      Map<String, List<AssemblyVirtualDiskConfiguration>> disksMap;

      // Maps each target to its overridden disks.
      disksMap = VtServiceUtil.getAllAssemblyOverridenDisks(this);

      // With no overridden disks there is nothing to check, and no context or version lookup takes
      // place.
      if (disksMap == null || disksMap.isEmpty())
      {
        return;
      }

      // Null and empty lists are skipped when merging.
      for (List<AssemblyVirtualDiskConfiguration> entry : disksMap.values())
      {
        if (null != entry && entry.size() > 0)
        {
          disks.addAll(entry);
        }
      }

      // Both flags are set false only after the context is set, and later only raised by the
      // version checks.
      boolean agentPluginGTOrEQ12105, agentPluginGTOrEQ13401;
      {
        try
        {
          // The read context is set for the destination before the version lookups.
          EMOVMIntegrationContext.setOMSReadContext(destinationTargetName, destinationTargetType);
          agentPluginGTOrEQ12105 = false;
          agentPluginGTOrEQ13401 = false;
        }
        catch (EMOVMCommunicationServiceException scex)
        {
          LOGGER.severe("Error while setting the context", scex);
          throw new VirtualizationException("Error while setting the context");
        }

        // check the agent VT plugin versions
        try
        {
          // A comparison result of zero or more means the agent VT plugin is at or above
          // 12.1.0.5.0.
          if (oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(destinationTargetName,
                                        destinationTargetType, "12.1.0.5.0") >= 0)
          {
            agentPluginGTOrEQ12105 = true;
          }
          // The second threshold only chooses which lookup overload is called below.
          if (oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(destinationTargetName,
                                        destinationTargetType, "13.4.1.0.0") >= 0)
          {
            agentPluginGTOrEQ13401 = true;
          }
        }
        catch (SQLException ex)
        {
          LOGGER.severe("Error while comparing the version of agent VT Plugin", ex);
          throw new VirtualizationException("Error while comparing the version of agent VT Plugin");
        }
      } 
      
      // The manager is fetched even when the version check below ends the method.
      StorageManager mgr;
      // The storage manager comes from the factory singleton.
      mgr = StorageManagerFactory.getInstance().getStorageManager();
      List<StorageElement> availableSEList = null;

      // With a plugin below 12.1.0.5.0, storage is not checked and the method returns.
      if (true != agentPluginGTOrEQ12105) 
      {// plugins older than 12.1.0.5.0 are not validated
        return;
      }
      else
      {
        // At or above 13.4.1.0.0, the four-argument lookup is called with false; otherwise the
        // three-argument form is used.
        availableSEList = agentPluginGTOrEQ13401 ? mgr.getApplicableStorageElementsForTarget(destinationTargetName,
                                                                           destinationTargetType, null, false)
                                                                           : mgr.getApplicableStorageElementsForTarget(destinationTargetName,
                                                                                                                       destinationTargetType, null);
      }

      // With no applicable physical disks, any overridden disk makes the request invalid.
      if (null != availableSEList && availableSEList.size() > 0)
      {
        // Records which assembly disk each physical disk UUID has been given, so a second claim
        // can be reported by name.
        Map<String, String> usedSeMap = new HashMap<String, String>();
        // Each overridden disk must find a physical disk whose UUID equals its target storage id.
        for (AssemblyVirtualDiskConfiguration adisk : disks)
        {
          boolean passed = false;
          // The first matching physical disk decides; a disk with no match fails after the loop.
          for (StorageElement se : availableSEList)
          {
            // check if a disk is already used
            if (se.getUUID().equals(adisk.getDiskTargetStorage().getTargetStorageID()))
            {
              // A physical disk already claimed by an earlier assembly disk cannot be assigned
              // again.
              if (usedSeMap.containsKey(se.getUUID()))
              {
                LOGGER.severe("Invalid configuration for assembly disk " + adisk.getDiskName()
                    + ", the physical disk " + se.getUUID() + " was assigned to " + usedSeMap.get(se.getUUID()));
                // raise vt service exception
                throw new VirtualizationException("Invalid configuration for assembly disk " + adisk.getDiskName()
                    + ", the physical disk " + se.getUUID() + " was assigned to " + usedSeMap.get(se.getUUID()));
              }

              // adisk.getSizeInMB() is MB, se.getSize() is GB
              if (adisk.getSizeInMB() > se.getSize() * 1024.0)
              {// size is not enough
                LOGGER.severe("Invalid configuration for assembly disk " + adisk.getDiskName()
                    + ", the target physical disk size " + se.getSize() * 1024.0 + "(MB) " + "is less than assembly disk size " + adisk.getSizeInMB() + "(MB)");
                // raise vt service exception
                throw new VirtualizationException("Invalid configuration for assembly disk " + adisk.getDiskName()
                    + ", the physical disk " + se.getUUID() + " was assigned to " + usedSeMap.get(se.getUUID())
                    + ", " + adisk.getDiskName());
              }

              // passed
              usedSeMap.put(se.getUUID(), adisk.getDiskName());
              passed = true;
              break;
            }
          }
          // No applicable physical disk matches the disk's target storage id.
          if (!passed)
          {
            LOGGER.severe("Invalid configuration for assembly disk " + adisk.getDiskName()
                    + ", the target physical disk "
                    + adisk.getDiskTargetStorage().getTargetStorageID() + " is no longer applicable now");
            // raise vt service exception
            throw new VirtualizationException("Invalid configuration for assembly disk " + adisk.getDiskName()
                + ", the target physical disk " + adisk.getDiskTargetStorage().getTargetStorageID() + " is no longer applicable now");
          }
        }
      }
      else if (disks.size() > 0)
      {
        LOGGER.severe("No available physical disk found");
        // raise vt service exception
        throw new VirtualizationException("No available physical disk found");
      }
    }
    catch (VirtualizationException ve)
    {
      // The details are already in the log; the wrapped exception carries code 1237 and the
      // original cause.
      LOGGER.severe("Invalid Storage configuration found in Request configuration data.");
      // The cause is kept so the specific disk failure can still be reached.
      throw new RequestMgmtException(
          1237,
          "Error while validating the Storage configurations in the Assembly Request configuration data. Check log file(s) for details.",
          null, ve);
    }
  }

  @Override
  public void setDisablePartialCleanup(boolean disablePartialCleanup)
  {
    this.disablePartialCleanup = disablePartialCleanup;
  }

  /**
   * @return the disablePartialCleanup
   */
  public boolean isDisablePartialCleanup()
  {
    return disablePartialCleanup;
  }

  /**
   * Returns the live map filled by the last validateAndUpdateVnicConfig call, which is empty
   * before the first call.
   */
  public Map<String, List<String>> getNetworkProfileToPhysicalNetworksMap()
  {
    return networkProfileToPhysicalNetworksMap;
  }

  /**
   * Also live, and rebuilt on every network validation.
   */
  public Map<String, String> getNetworkProfileURNToNameMap()
  {
    return networkProfileURNToNameMap;
  }
  
  /**
   * Stored as given, and read back only through getSharedDisksSRUuid.
   */
  public void setSharedDisksSRUuid(String srUuid)
  {
    sharedDisksSRUuid = srUuid;
  }

  @Override
  public String getSharedDisksSRUuid()
  {
    return sharedDisksSRUuid;
  }
  
}
