package oracle.sysman.ssa.taas.ui.common;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAUserPreference;
import oracle.sysman.ssa.console.ui.common.SSARowKeyPropertyTreeModel;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyTreeNode;
import oracle.sysman.ssa.console.ui.request.SSARequestCustomConfiguration;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemCollectionNode;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemMasterNode;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemNode;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;

import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * DepPlanDetailsViewModel provides model functionality for the Deployment plan details dialog.
 */

public class DepPlanDetailsViewModel
{
  private EntityDetailParam entityDetailParam;
  private EntityDetailParam entityDetailParamAgent;
  private EntityDetailParam current;
  private Boolean childWithoutMaster;
  private AssemblyDeploymentRequest assemblyRequest;
  private TreeModel assemblyTopLevelTreeModel;

    
  /**
   * Set the childWithoutMaster property.
   * 
   * @param childWithoutMaster
   *          the child-without-master flag.
   */
  public void setChildWithoutMasterFlag(Boolean childWithoutMaster)
  {
    this.childWithoutMaster = childWithoutMaster;
  }

  /**
   * Get the childWithoutMaster property.
   */
  public Boolean getChildWithoutMaster()
  {
    return this.childWithoutMaster;
  }
  
  /**
   * Set the assembly request property.
   * 
   * @param assemblyRequest
   *          the assembly request.
   */
  public void setAssemblyRequest(AssemblyDeploymentRequest assemblyRequest)
  {
    this.assemblyRequest = assemblyRequest;
  }

  /**
   * Get the assembly request property.
   */
  public AssemblyDeploymentRequest getAssemblyRequest()
  {
    return this.assemblyRequest;
  }

  /**
   * Set the assemblyTopLevelTreeModel property.
   * 
   * @param assemblyTopLevelTreeModel
   *          the top level tree model for a deployment plan.
   */
  public void setAssemblyTopLevelTreeModel(TreeModel assemblyTopLevelTreeModel)
  {
    this.assemblyTopLevelTreeModel = assemblyTopLevelTreeModel;
  }

  /**
   * Get the assemblyTopLevelTreeModel property.
   * 
   * @return the top level tree model for a deployment plan.
   */
  public TreeModel getAssemblyTopLevelTreeModel()
  {
    return this.assemblyTopLevelTreeModel;
  }

  public String getZoneName()
    throws Exception
  {
    String retString = null;
    if (this.assemblyRequest != null)
    {
      // Uses the first destination target GUID as the zone; an empty GUID array throws
      // ArrayIndexOutOfBoundsException.
      String zoneTargetGuid = this.assemblyRequest.getDestTargetGUIDs()[0];
      String tDetails[] = SSARequestDataStore.getTargetDetails(zoneTargetGuid);
      if (tDetails != null)
      {
        // Null is returned when no target details are found.
        retString = tDetails[0]; // the zone name is the 0th element
      }
    }
    return retString;
  }

  /**
   * Set the entity detail param for the request detail page.
   * 
   * @param entityUiWrapper
   *          the EntityUiWrapper param for the selected row.
   */
  public void setEntityDetailParam(EntityDetailParam entityUiWrapper)
  {
    this.entityDetailParam = entityUiWrapper;
  }

  /**
   * Get the entity detail param for the request detail page.
   * 
   * @return the EntityUiWrapper param for current request detail content.
   */
  public EntityDetailParam getEntityDetailParam()
  {
    return entityDetailParam;
  }

  /**
   * Perform initial task in pageflow/region entry activity.
   * 
   * @throws Exception
   */
  public void initialize()
    throws Exception
  {
    // With no entity detail param nothing is loaded and current stays unset.
    if (entityDetailParam == null)
    {
      return;
    }
    loadAssemblyDetails(entityDetailParam.getDepPlanUrn(),
      entityDetailParam.getAssemblyRequest(), entityDetailParam.getUseUrn());
    current = entityDetailParam;
  }

  /**
   * Switch between the main and the agent content, loading the assembly details of the
   * one that becomes current.
   * 
   * @throws Exception
   */
  public void changeContent()
    throws Exception
  {
    // Toggles between the main and agent params by reference identity. If the needed param is
    // null, the content and current stay unchanged.
    if (current == entityDetailParam)
    {
      if (entityDetailParamAgent != null)
      {
        loadAssemblyDetails(entityDetailParamAgent.getDepPlanUrn(),
          entityDetailParamAgent.getAssemblyRequest(),
          entityDetailParamAgent.getUseUrn());
        current = entityDetailParamAgent;
      }
    }
    else
    {
      if (entityDetailParam != null)
      {
        loadAssemblyDetails(entityDetailParam.getDepPlanUrn(),
          entityDetailParam.getAssemblyRequest(), entityDetailParam.getUseUrn());
        current = entityDetailParam;
      }
    }
  }

  /**
   * Load Assembly details for the deployment plan selected
   * 
   * @throws Exception
   */
  private void loadAssemblyDetails(URN depplanUrn,
    AssemblyDeploymentRequest assemblyRequest, Boolean useUrn)
    throws Exception
  {
    // Unboxes useUrn, so a null flag throws NullPointerException. When useUrn is false, a null URN
    // is allowed and the supplied request is used instead.
    if (depplanUrn == null && useUrn)
    {
      return;
    }
    VTWrapper wrapper = new VTWrapper();
    // ConfigurationNode for the assembly. Will be used to create an tree model for table display.
    ConfigurationNode requestConfigurationRootNode = null;
    try
    {      
      // The context is set only for the wrapper call and is always cleared in the finally block,
      // even on an early return or an exception.
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext
        .getExecutionContext().getLocale());
      if (useUrn)
      {
        this.assemblyRequest = wrapper.createAssemblyDeploymentPlanRequest(depplanUrn.toString(), null);
      }
      else
      {
        this.assemblyRequest = assemblyRequest;
      }
      if (this.assemblyRequest == null)
      {
         return;
      }
      requestConfigurationRootNode = this.assemblyRequest.getRequestConfigData().getRootConfigurationNode();
    }
    catch (VTWrapperException ex)
    {
      // The wrapped cause is rethrown; a wrapper exception with no Exception cause is rethrown
      // as is.
      if (ex != null && ex.getCause() instanceof Exception)
      {
        throw (Exception) ex.getCause();
      }    
      throw ex;
    }
    finally
    {
      TaasContext.clearContext();
    }

    if (requestConfigurationRootNode == null)
    {
      return;
    }
    // Create the table model from the ConfigurationNode and any related UI classes.
    List<SSAAssemblyTreeNode> topLevelTreeNodes = new ArrayList<SSAAssemblyTreeNode>();
    SSARequestCustomConfiguration customConfig = getSSARequestCustomConfiguration();
    SSAAssemblyTreeNode rootNode = null;
    // Root node type precedence: a virtual system collection first, then a master configuration,
    // otherwise a plain virtual system.
    if (requestConfigurationRootNode.isVirtualSystemCollection())
    {
      rootNode = new SSAVirtualSystemCollectionNode(requestConfigurationRootNode, customConfig, null);
    }
    else if (requestConfigurationRootNode.isMasterConfiguration())
    {
      rootNode = new SSAVirtualSystemMasterNode(requestConfigurationRootNode, customConfig, null);
    }
    else
    {
      rootNode = new SSAVirtualSystemNode(requestConfigurationRootNode, customConfig, null);
    }
    topLevelTreeNodes.add(rootNode);
    // Rows are keyed by the "targetName" property and their children are read from the "children"
    // property.
    this.assemblyTopLevelTreeModel = new SSARowKeyPropertyTreeModel(topLevelTreeNodes, "targetName", "children");        
  }
  /**Gets the custom configuration from the user's preferences.
   * @return the custom configuration, or null if the user has no preference
   */
  private SSARequestCustomConfiguration getSSARequestCustomConfiguration()
    throws Exception
  {
    // Get the preference first.
    String userName = TaasContext.getEMUser();
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    SSAUserPreference userPreference = SSAHomeDataStore.getIaasPreferenceForUser(conn, userName);
    if (userPreference != null)
    {
      // The preferred VNC and root passwords become the defaults for the custom configuration.
      String userPreferenceVncPassword = userPreference.getDefaultVNCPassword();
      String userPreferenceRootPassword = userPreference.getDefaultRootPassword();
      return new SSARequestCustomConfiguration(userPreferenceVncPassword, userPreferenceRootPassword);
    }
    return null;
  }

  /**
   * @param entityDetailParamAgent
   */
  public void setEntityDetailParamAgent(EntityDetailParam entityDetailParamAgent)
  {
    this.entityDetailParamAgent = entityDetailParamAgent;
  }
/**
   * @return the agent entity detail param
   */
  public EntityDetailParam getEntityDetailParamAgent()
  {
    return entityDetailParamAgent;
  }
    
}
