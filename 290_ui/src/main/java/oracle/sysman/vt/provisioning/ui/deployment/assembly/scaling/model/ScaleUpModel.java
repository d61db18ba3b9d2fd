/*
 * Drives scale up for one tier of a deployed assembly. It rebuilds the UI tree from the parent
 * deployment request, finds the tier node whose name matches the target, and loads the
 * destination, the source binary and the min, max and auto-scalable tier properties. The requested
 * node count is met first by starting stopped VMs and then by provisioning new instance nodes. For
 * non-auto-scalable appliances these nodes are created by raising the initial instance count in
 * the parent request. setVMsToStartIfNeeded should run before the provisioning methods, because
 * they subtract the start list from the requested count.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.GeneralConfigurationContainerPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.common.ApplianceModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentManagerImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class ScaleUpModel extends ScalingModel
{
  private static Logger LOGGER = Logger.getLogger(ScaleUpModel.class);
  /**
   * Total nodes the user asks to add, covered first by the VMs in vmsToStart and the rest by newly
   * provisioned instances. It stays 0 unless initializeData finds room or a startable VM.
   */
  private int numNodesToScaleUp;
  private List<oracle.sysman.emInternalSDK.vt.service.target.EMTarget> vmsToStart;
  /**
   * Names of instance nodes to provision, kept index-aligned with
   * vmsToProvisionApplianceInstances; the provisioning methods clear and refill both together.
   */
  private List<String>vmsToProvision;
  private List<AbstractAssemblyTreeNode>vmsToProvisionApplianceInstances;
  /**
   * Destination name and type from the first destination GUID of the parent request. Both stay
   * null if the lookup fails or returns fewer than two values.
   */
  private String destinationTargetName;
  private String destinationTargetType;
  /**
   * Tier limits and the auto-scalable flag come from tier instance properties; a property without
   * a value leaves the field at 0 or false.
   */
  private int maxNodes;
  private int minNodes;
  private boolean autoScalable;
  /**
   * Assembly source: component for software library binaries, ovmAssembly for imported ones. Each
   * initialization sets at most one of them.
   */
  private Component component;
  private VtOvmAssembly ovmAssembly;
    
  /**
   * Only the request name and empty lists are set here; tier data is loaded later by
   * initializeData.
   */
  public ScaleUpModel()
  {
    setRequestName(DeploymentUtil.generateRequestName(RequestType.SCALE_UP));
    vmsToStart = new ArrayList<oracle.sysman.emInternalSDK.vt.service.target.EMTarget>();
    vmsToProvision = new ArrayList<String>();
    vmsToProvisionApplianceInstances = new ArrayList<AbstractAssemblyTreeNode>();
  }
  
  @Override
  public void initializeData()
  {
    super.initializeData();
    setAssemblyInfo();
    try
    {
      setProvisioningAndVirtualizationContext();
    } catch (SQLException e)
    { //Ignore the exception.
    }
    retrieveAssemblyRequestDetails();
    retrieveTargetProperties();
    // For example, max 4 with 3 current VMs leaves 1 free slot, so the default becomes 1. With max
    // 3, 3 current VMs and nothing startable, the count keeps its prior value.
    if ((getMaxNodes() - getCurrentVMs().size()) > 0 || getStartableVMs().size() > 0)
    {
      // Room left to add a VM or a VM can be started: default to one node
      numNodesToScaleUp = 1;
    }

  }
  
  public int getNumNodesToScaleUp()
  {
    return numNodesToScaleUp;
  }
  
  public void setNumNodesToScaleUp(int num)
  {
    numNodesToScaleUp = num;
  }
  
  /**
   * Replaces the start list with every startable VM only when the requested count covers them all.
   * For example, 2 startable and 3 requested starts both, while 1 requested leaves the current
   * start list untouched.
   */
  public void setVMsToStartIfNeeded()
  {
    if (numNodesToScaleUp >= getStartableVMs().size())
    {
      vmsToStart.clear();
      vmsToStart.addAll(getStartableVMs());
    }
  }
  
  /**
   * Computes how many nodes the started VMs cannot cover; for example, 3 requested minus 2 to
   * start gives 1 to provision. Beyond clearing the lists, it does nothing unless that count is
   * positive and the current tier node exists and is scalable.
   */
  public void setVMsToProvisionIfNeeded()
  {
    int num = numNodesToScaleUp - vmsToStart.size();
    vmsToProvision.clear();
    vmsToProvisionApplianceInstances.clear();
    if (num > 0 && currentTierNode != null && currentTierNode.isScalable())
    {
      if (!isAutoScalable() && currentTierNode instanceof ApplianceModel)
      {
        // Non autoscalable. Pre-provisioned VMs not available, create new VMs.
        // Update Appliance model with enough new instance nodes to be configured
        AssemblyDeploymentManagerImpl mgr = new AssemblyDeploymentManagerImpl();
        ConfigurationNode requestConfigurationRootNode = currentTierNode.getBackendConfigNode();
        BaseConfiguration virtSystemConfig = currentTierNode.getBackendObject();
        try
        {
          ScalabilityAndInstanceAttributes newAttribs = null;
          if (virtSystemConfig != null)
          {
            ScalabilityAndInstanceAttributes scaleAttribs = null;
            if (virtSystemConfig instanceof VirtualSystemMasterConfig)
            {
              scaleAttribs = ((VirtualSystemMasterConfig)virtSystemConfig).getScalabilityAttributes();
            } else
              scaleAttribs = ((VirtualSystemConfig)virtSystemConfig).getScalabilityAttributes();

            // Edits are made on this clone, and the clone is what gets passed to
            // updateScalabilityAttributes; it takes the tier node's current auto-scale flag and
            // instance name prefix.
            newAttribs = scaleAttribs.clone();
            newAttribs.setAutoScalable(currentTierNode.isAutoScaleEnabled());
            newAttribs.setInstancePrefix(currentTierNode.getScaledInstancesNamePrefix());
            
            int numCurrentVMs        = getCurrentVMs().size();                  // Number of original VMs prior to this request.
            int numCurrentConfigVMs  = currentTierNode.getNumberOfInstances();  // Number of current configuration nodes
            int numInitConfigVMs     = scaleAttribs.getNumInitialInstances();   // Number of configuration nodes from original request
            
            // The configuration is only grown when its node count has not already passed the
            // original initial count. Example: 2 current VMs, 2 initial configs and 1 node to
            // provision give 2 - 2 + 1 = 1 new config and an initial count of 3.
            if (numInitConfigVMs >= numCurrentConfigVMs)
            {
              int numberOfNewConfigsToCreate = numCurrentVMs - numInitConfigVMs + num;
              newAttribs.setNumInitialInstances(numInitConfigVMs + numberOfNewConfigsToCreate);
              mgr.updateScalabilityAttributes(parentRequest, requestConfigurationRootNode, newAttribs);
              // Rebuilds the UI tree and the current tier node so that the added instance nodes
              // are seen by populateVmsToBeProvisionedLists.
              setAssemblyInfo();
            }
          }
        }
        catch (RequestMgmtException re)
        {
          // A request update failure is shown in an error dialog, and the method still goes on to
          // fill the lists from the tree it has.
          AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, (re.getErrorCode() + re.getErrorParams().toString() + re.getLocalizedMessage()), re.getStackTrace().toString());
        }
      }
      populateVmsToBeProvisionedLists();
    }      
  }
  
  
  /**
   * Fills the provisioning lists with up to num instance names of the appliance tier that match no
   * current VM name, where num is the requested count minus the VMs to start. A tier that is not
   * an appliance, or an empty instance list, leaves both lists empty.
   */
  public void populateVmsToBeProvisionedLists()
  {
    int num = numNodesToScaleUp - vmsToStart.size();
    vmsToProvision.clear();
    vmsToProvisionApplianceInstances.clear();
    if (num > 0 && currentTierNode instanceof ApplianceModel)
    {
      List<AbstractAssemblyTreeNode> containedNodes = ((ApplianceModel)currentTierNode).getInstanceList();
      if (containedNodes != null && containedNodes.size() > 0)
      {
        // Scan direction decides which unused instances are chosen. With instances a, b, c, d,
        // current VMs a and b and one node needed, the non-auto-scalable scan picks d and the
        // auto-scalable scan picks c.
        if (!isAutoScalable())
        {
          // Non auto-scalable - pick new VMs from the end of the list
          for (int i=containedNodes.size() - 1; i >= 0; i--)
          {
            AbstractAssemblyTreeNode treeNode = containedNodes.get(i);
            checkAndAddNewVMToProvision(treeNode, num);
          }
        }
        else
        {
          // Auto-scalable - pick new VMs from the start of the list
          for (int i=0; i < containedNodes.size(); i++)
          {
            AbstractAssemblyTreeNode treeNode = containedNodes.get(i);
            checkAndAddNewVMToProvision(treeNode, num);
          }
        }
      }
    }
  }
  
  /**
   * Adds the node's name and the node itself to the two parallel lists, unless num entries are
   * already present or a current VM has exactly the same name. Returns whether it added.
   */
  private boolean checkAndAddNewVMToProvision(AbstractAssemblyTreeNode treeNode, int num)
  {
    boolean targetAlreadyExists   = false;
    String  name = treeNode.getName();
    
    // Once the cap is reached, the remaining nodes of the scan are skipped without any name check.
    if (vmsToProvision.size() >= num) 
      return false;

    for (oracle.sysman.emInternalSDK.vt.service.target.EMTarget target : getCurrentVMs())
    {
      if (name.equals(target.getName()))
      {
        targetAlreadyExists   = true;
        break;
      }
    }
    
    if (!targetAlreadyExists)
    {
      vmsToProvision.add(name);
      vmsToProvisionApplianceInstances.add(treeNode);
      return true;
    }
    
    return false;
  }
  
  /**
   * Valid when no more VMs are chosen to start than nodes requested; for example, 2 requested with
   * 3 selected fails.
   */
  public boolean validateSelectedVmsToStart()
  {
    if (numNodesToScaleUp < getVMsToStart().size())
    {
      return false;
    }
    else
    {
      return true;
    }
  }
  
  /**
   * populateData(true) runs before the tier node is handed to the page model. Any exception from
   * it is logged and shown as an error, and the method returns false. It also returns false when
   * the bean is not in page flow scope.
   */
  public boolean setValuesToGeneralConfigBean()
  {
    // Set tree node being configured
    GeneralConfigurationContainerPageModel gccpmBean = (GeneralConfigurationContainerPageModel)
                                                  DeploymentUtil.getPageModelFromPageFlowScope("generalConfigurationPageModelBean");
    if (gccpmBean != null)
    {
      try
      {
        gccpmBean.populateData(true);
      } catch (Exception e)
        {
          LOGGER.severe("Populate data call for properties page failed.");
          DeploymentUtil.showErrorMessage(null, "SCALE_UP_POPULATE_UI_ERR", "SCALE_UP_POPULATE_UI_ERR");
          return false;
        }
        gccpmBean.setTreeNodeBeingConfigured(currentTierNode);
        return true;
    }
    return false;
  }
  
  public List<oracle.sysman.emInternalSDK.vt.service.target.EMTarget> getVMsToStart()
  {
    return vmsToStart;
  }
  
  @Override
  protected List<String> getVMNamesToProcess()
  {
    List<String> names = new ArrayList<String>();
    if (vmsToStart != null && vmsToStart.size() > 0)
    {
      for (oracle.sysman.emInternalSDK.vt.service.target.EMTarget target : vmsToStart)
      {
        if (target.getType().equals("oracle_vm_guest"))
        {
          names.add(target.getName());
        }
      }
    }
    if (vmsToProvision != null)
    {
      names.addAll(vmsToProvision);
    }
    return names;
  }
  
  @Override
  protected Request createRequest(String requestingUser) throws RequestMgmtException
  {
    ScaleUpRequestManager reqMgr = ScaleUpRequestManager.getInstance();
    ScalingRequestInitMetadata scalingRequestInitMetadata = reqMgr.getScaleUpRequestInitMetadata(getTarget(), getVMNamesToProcess());
    ScaleUpRequest req = reqMgr.initScaleUpRequest(getRequestName(), null, "VT", requestingUser, scalingRequestInitMetadata, getParentRequest());
    req.getRequestConfigData().setVmNamesToProvision(vmsToProvision);
    return req;
  }

  public void setVmsToProvisionApplianceInstances(List<AbstractAssemblyTreeNode> vmsToProvisionApplianceInstances)
  {
    this.vmsToProvisionApplianceInstances = vmsToProvisionApplianceInstances;
  }

  public List<AbstractAssemblyTreeNode> getVmsToProvisionApplianceInstances()
  {
    return vmsToProvisionApplianceInstances;
  }

  public void setVmsToProvision(List<String> vmsToProvision)
  {
    this.vmsToProvision = vmsToProvision;
  }

  public List<String> getVmsToProvision()
  {
    return vmsToProvision;
  }
  
  /**
   * Publishes the parent request as assemblyDeploymentRequest in page flow scope, then regenerates
   * the UI tree from its root configuration node. If generation fails, the error is logged and
   * shown, rootNode keeps its previous value, and the tier node is still recomputed from it.
   */
  protected void setAssemblyInfo()
  {
    // Set the parent request to pagemodel so it can be used in other pagemodels
    DeploymentUtil.setPageModelToPageFlowScope("assemblyDeploymentRequest", parentRequest);
    
    requestConfigurationRootNode = parentRequest.getRequestConfigData().getRootConfigurationNode();
    
    try
    {
        rootNode = VtAssemblyUiUtil.generatePageModelStructureFromRequest(getRequestName(),
                                                                          requestConfigurationRootNode,
                                                                          parentRequest);
    }
    catch (Exception e)
    {
      LOGGER.severe("Unable to generate UI model from Request", e);
      DeploymentUtil.showErrorMessage(null, "GENERATE_UI_MODEL_FROM_REQUEST_ERR", "GENERATE_UI_MODEL_FROM_REQUEST_ERR");
      DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
    }

    currentTierNode = getCurrentTierTreeNode();      

  }

  /**
   * Returns null when there is no tree or no node is named after the target.
   */
  private AbstractAssemblyTreeNode getCurrentTierTreeNode()
  {
    AbstractAssemblyTreeNode node = null;
    if (rootNode != null)
    {
        node = getCurrentTierTreeNodeHelper(rootNode);
    }
    return node;
  }

  /**
   * Depth-first search in child order in which the first node whose name equals the target is
   * returned, so a parent with that name hides any same-named descendants.
   */
  private AbstractAssemblyTreeNode getCurrentTierTreeNodeHelper(AbstractAssemblyTreeNode node)
  {
    if (node != null)
    {
      if (node.getName().equals(getTarget()))
      {
        return node;
      }
      else if (node.getContainedNodes() != null && node.getContainedNodes().size() > 0)
      {
        for (AbstractAssemblyTreeNode childNode : node.getContainedNodes())
        {
          AbstractAssemblyTreeNode foundNode = getCurrentTierTreeNodeHelper(childNode);
          if (foundNode != null)
          {
            return foundNode;
          }
        }
      }
    }
    return null;
  }

  private void retrieveAssemblyRequestDetails()
  {
    retrieveDestinationTarget();
    retrieveSourceBinaryInformation();
  }
  
  /**
   * Only the first destination GUID is looked up, and the result is read as the name at index 0
   * and the type at index 1. Failures are logged as warnings and leave both fields unset.
   */
  private void retrieveDestinationTarget()
  {
    if (getParentRequest() != null)
    {
      String []values = getParentRequest().getDestTargetGUIDs();
      if (values != null && values.length > 0)
      {
        try
        {
          String []destTargetDetails = RequestDAO.getTargetDetails(values[0]);
          if (destTargetDetails != null && destTargetDetails.length > 1)
          {
            destinationTargetName = destTargetDetails[0];
            destinationTargetType = destTargetDetails[1];
          }
        } 
        catch (RequestMgmtException rme)
        {
          LOGGER.warning("Unable to get destination target details from parent request", rme);
        }
        catch (SQLException sqle)
        {
          LOGGER.warning("Unable to get destination target details from parent request", sqle);
        }
      }
    }
  }


  /**
   * Software library binaries are resolved through a URN, and imported ones through the OVM
   * manager of the destination. A null identifier or any other source type sets neither field.
   */
  private void retrieveSourceBinaryInformation()
  {
    if (getParentRequest() != null)
    {
      Request.SourceBinary sb = getParentRequest().getSourceBinary();
      String id = sb.getIdentifier();
      if (id != null)
      {
        if (sb.getType().equals(Request.SourceBinary.Type.TYPE_SWLIB))
        {
          // Assume assembly from software lib
          component = getSwlibComponentFromId(id);
        }
        else if (sb.getType().equals(Request.SourceBinary.Type.TYPE_IMPORTED))
        {
          // Assume assembly imported through OVM manager
          ovmAssembly = getOvmAssembly(id);
        }
      }
    }
  }

  /**
   * Returns null when the id is not a valid URN or the component lookup fails; both cases are
   * logged as warnings.
   */
  private Component getSwlibComponentFromId(String id)
  {
    Component comp = null;
    URN entityUrn = null;
    try
    {
      entityUrn = URN.fromString(id);
    }
    catch (UrnException urne)
    {
      LOGGER.warning("Unable to get URN object from id " + id, urne);
    }
    if (entityUrn != null)
    {
      try
      {
        ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
        comp = cm.getComponent(entityUrn);
      }
      catch (ComponentException ce)
      {
        LOGGER.warning("Unable to retrieve swlib component with URN " + entityUrn, ce);
      }
    }
    return comp;
  }

  /**
   * Derives the OVM manager name from the destination: the destination itself when it is a
   * manager, or a lookup by name for a zone, server pool or server. Any other or null type, or a
   * failed lookup, leaves the manager null, so no assembly is fetched and null is returned.
   */
  private VtOvmAssembly getOvmAssembly(String id)
  {
    VtOvmAssembly assembly = null;
    String ovmMgr = null;
    
    try
    {
      if ("oracle_vm_manager".equals(destinationTargetType))
      {
        ovmMgr = destinationTargetName;
      }
      else if ("oracle_vm_zone".equals(destinationTargetType))
      {
        ovmMgr = VtServiceUtil.getOVMManagerNameForZoneByName(destinationTargetName);
      }
      else if ("oracle_vm_server_pool".equals(destinationTargetType))
      {
        ovmMgr = VtServiceUtil.getOVMManagerNameForVSPByName(destinationTargetName);
      }
      else if ("oracle_vm_server".equals(destinationTargetType))
      {
        ovmMgr = VtServiceUtil.getOVMManagerNameForVSByName(destinationTargetName);
      }
    }
    catch (SQLException sqle)
    {
      LOGGER.warning("Unable to get OVM Manager name: destinationTargetName = " + destinationTargetName +
                     ", destinationTargetType = " + destinationTargetType, sqle);
    }
    
    if (ovmMgr != null)
    {
      try
      {
        assembly = VtOvmComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager().getVmAssemblyById(id, ovmMgr);
      }
      catch (VirtualizationException ve)
      {
        LOGGER.warning("Unable to get assembly information: id = " + id + ", ovmMgr = " + ovmMgr, ve);
      }
    }
    
    return assembly;
  }
  
  /**
   * Each property is read on its own, so one failing lookup does not stop the others.
   */
  private void retrieveTargetProperties()
  {
    retrieveMinInstances();
    retrieveMaxInstances();
    retrieveAutoScalable();
  }
  
  /**
   * Errors are logged as severe and not rethrown, which leaves minNodes unchanged.
   */
  private void retrieveMinInstances()
  {
    try
    {
      Integer val = ScalingRequestUtil.getTierInstanceMinInstancesProperty(getTarget());
      if (val != null)
      {
        minNodes = val;
      }
      else
      {
        LOGGER.fine("Property min instances in tier instance " + target + " does not have any value.");
      }
    }
    catch (InvalidEntityException iee)
    {
      LOGGER.severe("Unable to retrieve property min instances for tier instance " + target, iee);
    }
    catch (EntityException ee)
    {
      LOGGER.severe("Unable to retrieve property min instances for tier instance " + target, ee);
    }
    catch (SQLException sqle)
    {
      LOGGER.severe("Unable to retrieve property min instances for tier instance " + target, sqle);
    }
  }
  
  /**
   * Same handling as the minimum: failures and empty values leave maxNodes unchanged.
   */
  private void retrieveMaxInstances()
  {
    try
    {
      Integer val = ScalingRequestUtil.getTierInstanceMaxInstancesProperty(getTarget());
      if (val != null)
      {
        maxNodes = val;
      }
      else
      {
        LOGGER.fine("Property max instances in tier instance " + target + " does not have any value.");
      }
    }
    catch (InvalidEntityException iee)
    {
      LOGGER.severe("Unable to retrieve property max instances for tier instance " + target, iee);
    }
    catch (EntityException ee)
    {
      LOGGER.severe("Unable to retrieve property max instances for tier instance " + target, ee);
    }
    catch (SQLException sqle)
    {
      LOGGER.severe("Unable to retrieve property max instances for tier instance " + target, sqle);
    }
  }
  
  /**
   * An empty property or a failed lookup leaves autoScalable at its prior value.
   */
  private void retrieveAutoScalable()
  {
    try
    {
      Boolean val = ScalingRequestUtil.getTierInstanceAutoScalableProperty(getTarget());
      if (val != null)
      {
        autoScalable = val.booleanValue();
      }
      else
      {
        LOGGER.fine("Property auto scalable in tier instance " + target + " does not have any value.");
      }
    }
    catch (InvalidEntityException iee)
    {
      LOGGER.severe("Unable to retrieve property auto scalable for tier instance " + target, iee);
    }
    catch (EntityException ee)
    {
      LOGGER.severe("Unable to retrieve property auto scalable for tier instance " + target, ee);
    }
    catch (SQLException sqle)
    {
      LOGGER.severe("Unable to retrieve property auto scalable for tier instance " + target, sqle);
    }
  }
    
  /**
   * Returns the name followed by the localized type label in parentheses, only the bare name when
   * the type is unknown, and null without a name.
   */
  public String getDestinationTarget()
  {
    String retval = null;
    if (destinationTargetName != null)
    {
      retval = destinationTargetName;
      if (destinationTargetType != null)
      {
        retval += " (" + TargetMetricUtil.getLocalizedTargetTypeLabel(destinationTargetType) + ")";
      }
    }
    return retval;
  }

  /**
   * Prefers the software library component's display name in the current execution locale, then
   * the imported assembly's name, and else returns null.
   */
  public String getSourceBinary()
  {
    if (component != null)
    {
      return component.getDisplayName(EMExecutionContext.getExecutionContext().getLocale());
    }
    else if (ovmAssembly != null)
    {
      return ovmAssembly.getName();
    }
    return null;
  }

  public int getMaxNodes()
  {
    return maxNodes;
  }

  public int getMinNodes()
  {
    return minNodes;
  }

  public boolean isAutoScalable()
  {
    return autoScalable;
  }
}
