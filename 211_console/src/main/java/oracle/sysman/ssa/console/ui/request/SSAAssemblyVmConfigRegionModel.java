package oracle.sysman.ssa.console.ui.request;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.common.SSANicTaskflowParam;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Backing model for the VM configuration region of the request wizard. It wraps either a template
 * configuration or an assembly tree node in one SSAVMConfiguration, so the rest of the class can
 * ask which case it holds. One of the initializeRegion methods must run before any getter that
 * touches vmConfig, because most of them dereference it without a null check.
 */
public class SSAAssemblyVmConfigRegionModel implements Serializable
{
  private SSAVMConfiguration vmConfig;

  private boolean inReviewMode = false;

  private SSANicTaskflowParam nicTaskFlowParam;

  private VirtualNicConfiguration selectedNicConfig;

  private String selectedInstanceTypeValue;

  private Logger                   logger               = Logger.getLogger(SSAAssemblyVmConfigRegionModel.class);

  private Request m_deploymentRequest;

  private boolean                  showServerName;

  private String                   componentIdToPPR;

  private Boolean childWithoutMaster;

  private boolean allowSaveAsTemplateOnExpiry = false;

  private List<String>             allStorageQosList;
  
  private List<SelectItem>         keyMapsSelectItems;
  
  private boolean ovm311 = false;
  
  private boolean eTGTOvm321 = false;

  private SSAAssemblyNetworkDetails m_ssaAssemblyNetworkDetails;

  private boolean isShowProductProperties = true;
  
  

  /**
   * This method is used to initialize the region model and in turn initializes the master
   * deployment wizard model.
   * 
   * @param vmConfig VMConfiguration to be used in the region
   * @param reviewMode boolean value indicating review mode
   * @param deploymentRequest Deployment request of the wizard
   * @param showServerName to Show serverName
   * @param componentIdToPPR component ID to PPR properties
   * @throws Exception
   */
  public void initializeRegionForTemplate(SSATemplateConfiguration vmConfig, String reviewMode,
      DeploymentRequest deploymentRequest, String showServerName, String componentIdToPPR) throws Exception
  {
    this.m_deploymentRequest = deploymentRequest;
    this.vmConfig = new SSAVMConfiguration(vmConfig);
    loadCommonData(reviewMode, showServerName, componentIdToPPR);
  }

  /**
   * This is an overloaded method. This is used to initialize the region model and in turn
   * initializes the master deployment wizard model.
   * 
   * @param vmConfig VMConfiguration to be used in the region
   * @param reviewMode boolean value indicating review mode
   * @param deploymentRequest Deployment request of the wizard
   * @param showServerName to Show serverName
   * @param componentIdToPPR component ID to PPR properties
   * @param ssaAssemblyNetworkDetails network details used by the nic task flows
   * @throws Exception
   */
  public void initializeRegionForTemplate(SSATemplateConfiguration vmConfig, String reviewMode,
      DeploymentRequest deploymentRequest, String showServerName, String componentIdToPPR,
      SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails) throws Exception
  {
    this.m_deploymentRequest = deploymentRequest;
    this.vmConfig = new SSAVMConfiguration(vmConfig);
    this.m_ssaAssemblyNetworkDetails = ssaAssemblyNetworkDetails;
    loadCommonData(reviewMode, showServerName, componentIdToPPR);
  }

  /**
   * This method is used to initialize the region model and in turn initializes the master
   * deployment wizard model.
   * 
   * @param assemblyNode assembly tree node to be used in the region
   * @param reviewMode boolean value indicating review mode
   * @param assemblyRequest Assembly Deployment request of the wizard
   * @param showServerName to Show serverName
   * @param componentIdToPPR component ID to PPR properties
   * @param isChildWithoutMaster true if the assembly component has only one child that is
   *          non-master
   * @throws Exception
   */
  public void initializeRegionForAssembly(SSAAssemblyTreeNode assemblyNode, String reviewMode,
      AssemblyDeploymentRequest assemblyRequest, String showServerName, String componentIdToPPR,
      Boolean isChildWithoutMaster, String showProductProperties) throws Exception
  {
    // Passes null network details. The NIC task-flow preparation methods create and load an
    // SSAAssemblyNetworkDetails on demand when none was supplied.
    initializeRegionForAssembly(assemblyNode, reviewMode, assemblyRequest, showServerName, componentIdToPPR,
        isChildWithoutMaster, null, showProductProperties);
  }

  /**
   * This is an overloaded method. This is used to initialize the region model and in turn
   * initializes the master deployment wizard model.
   * 
   * @param assemblyNode assembly tree node to be used in the region
   * @param reviewMode boolean value indicating review mode
   * @param assemblyRequest Assembly Deployment request of the wizard
   * @param showServerName to Show serverName
   * @param componentIdToPPR component ID to PPR properties
   * @param isChildWithoutMaster true if the assembly component has only one child that is
   *          non-master
   * @param ssaAssemblyNetworkDetails network details used by the nic task flows
   *
   * @throws Exception
   */
  public void initializeRegionForAssembly(SSAAssemblyTreeNode assemblyNode, String reviewMode,
      AssemblyDeploymentRequest assemblyRequest, String showServerName, String componentIdToPPR,
      Boolean isChildWithoutMaster, SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails,
      String showProductProperties) throws Exception
  {
    // The request and the configuration are set before loadCommonData, because it resolves the
    // zone through m_deploymentRequest. With a null request the zone lookups return null and the
    // QoS list is never built.
    this.m_deploymentRequest = assemblyRequest;
    this.vmConfig = new SSAVMConfiguration(assemblyNode);
    this.childWithoutMaster = isChildWithoutMaster;
    this.m_ssaAssemblyNetworkDetails = ssaAssemblyNetworkDetails;
    // Runs only on the assembly path. Template regions keep the field default, so product
    // properties stay shown.
    loadShowProductProperties(showProductProperties);
    loadCommonData(reviewMode, showServerName, componentIdToPPR);
  }

  /**
   * Method to load data that is common to both template and assembly configuration
   */
  private void loadCommonData(String reviewMode, String showServerName, String componentIdToPPR) throws Exception
  {
    // Only "true", in any case, turns the server name on. Null or any other text turns it off.
    this.showServerName = "true".equalsIgnoreCase(showServerName) ? true : false;
    this.componentIdToPPR = componentIdToPPR;
    loadQuota();
    loadReviewMode(reviewMode);
    String zoneName = getZoneName();
    String zoneType = getZoneType();
    this.keyMapsSelectItems = new ArrayList<SelectItem>();
    for(KeyMaps k : KeyMaps.values())
    {
      String displayName = k.getDisplayValue();
      keyMapsSelectItems.add(new SelectItem(k.toString() ,displayName, displayName));
    }
    
    // The storage QoS list is built only for a named zone of type "oracle_vm_zone". In every other
    // case allStorageQosList stays null, and isCustomQoSSelectionEnabled then reports false.
    if(!SSAModelUtil.isEmpty(zoneName) && "oracle_vm_zone".equals(zoneType)) 
    {
      ovm311 = SSAModelUtil.isOVM311(zoneName, zoneType);
      eTGTOvm321 = SSAModelUtil.isETGTOVM321(zoneName, zoneType);      
      this.allStorageQosList = new ArrayList<String>(); 
      // The factory instance is obtained before the static storage manager lookup. Keep this order
      // when changing the code.
      StorageManagerFactory.getInstance();
      StorageManager storageMgr = StorageManagerFactory.getStorageManager();

      List<StorageQosObject> qosList = storageMgr.getApplicableQoSOnTarget(zoneName, "oracle_vm_zone");
      if(!SSAModelUtil.isEmpty(qosList))
      {
        for(StorageQosObject qosObj : qosList)
        {
          // Null entries in the returned QoS list are skipped, so the list holds only names.
          if(qosObj != null)
          {
            allStorageQosList.add(qosObj.getName());
          }
        }
      }
    }
  }

  private void loadQuota() throws QuotaException
  {
    QuotaManager quotaManager = new QuotaManager();
    SSAUserQuota quota = quotaManager.getUserQuota(SSAModelUtil.getCurrentUserName());

    if (quota != null)
    {
      // Only the exact string "1" allows saving on expiry. A null quota, or any other value,
      // leaves it disallowed.
      allowSaveAsTemplateOnExpiry = "1".equals(quota.getAllowSaveOnExpiry());
    }
    else
    {
      allowSaveAsTemplateOnExpiry = false;
    }

  }

  /**
   * Method to load the boolean flag inReviewMode with boolean value corresponding to
   * argument string reviewMode.
   */
  private void loadReviewMode(String reviewMode)
  {
    // Only "true", in any case, turns on review mode. Null leaves review mode off.
    if ("true".equalsIgnoreCase(reviewMode))
    {
      inReviewMode = true;
    }
    else
    {
      inReviewMode = false;
    }
  }
  private void loadShowProductProperties(String showProductProperties)
  {
    // The logic is the inverse of review mode. Only "false", in any case, hides product
    // properties, and null or any other text shows them.
    if ("false".equalsIgnoreCase(showProductProperties))
    {
      isShowProductProperties = false;
    }
    else
    {
      isShowProductProperties = true;
    }
  }

  public boolean isShowProductProperties()
  {
    return isShowProductProperties;
  }




  /**
   * Returns true if the region holds an assembly configuration
   */
  public boolean isAssemblyDeployment()
  {
    if (vmConfig != null)
    {
      return vmConfig.isAssemblyConfiguration();
    }
    return false;
  }

  /**
   * Method to add nic to the region data
   */
  public void addNic(VirtualNicConfiguration nicConfig)
  {
    if (nicConfig != null)
    {
      vmConfig.addNic(nicConfig);
    }
  }

  /**
   * Returns the vmconfig object is assembly scenario
   */
  public SSAAssemblyTreeNode getAssemblyNode()
  {

    return vmConfig.getAssemblyTreeNode();
  }

  /**
   * Returns the vmconfig object in template  scenario
   */
  public SSATemplateConfiguration getTemplateConfiguration()
  {
    // The BMP context is ensured before the template configuration is handed out, so network
    // profile names can be displayed. Every caller of this getter triggers the check.
    setBmpContext();
    return vmConfig.getTemplateConfig();
  }

  /**
   * Sets the BMP context from the execution context if none is set yet, so that network
   * profile names can be displayed.
   */

  private void setBmpContext()
  {
    BMPContext bmpCtx = BMPContext.getContext();
    try
    {
      // An existing context is left as it is. A failure while creating one is logged and not
      // rethrown, so the getter still returns.
      if (bmpCtx == null)
      {
        EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
        BMPContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
      }
    }
    catch (Exception exp)
    {
      logger.severe("Error while settig BMPContext for displaying networkprofile names", exp);
    }

  }

  /**
   * Method to return the flag indicating review mode
   * 
   * @return boolean review mode
   */
  public boolean isInReviewMode()
  {
    return inReviewMode;
  }

  /**
   * Returns boolean value to decide enable/disable of memory text field
   */
  public boolean isMemoryEditable()
  {
    if (vmConfig != null)
    {
      // Memory and CPU are editable only outside review mode and only when a custom instance type is
      // selected. In review mode they always report locked.
      if (isInReviewMode() || !vmConfig.isCustomInstanceTypeSelected())
        return false;

      return true;
    }
    return false;
  }

  /**
   * Returns boolean value to decide enable/disable of cpuCount text field
   */
  public boolean isCpuCountEditable()
  {
    return isMemoryEditable(); // currently these two are same
  }

  /**
   * Memory bounds run from 64 MB up to Integer.MAX_VALUE, which gives no practical upper limit.
   */
  public int getMinimumMemoryInMB()
  {
    return 64;
  }

  public int getMaximumMemoryInMB()
  {
    return Integer.MAX_VALUE;
  }

  public int getMinimumCpuCount()
  {
    return 1;
  }

  /**
   * CPU count runs from 1 to 32 inclusive.
   */
  public int getMaximumCpuCount()
  {
    return 32;
  }

  /**
   * Returns boolean value to decide enable/disable of remove nic button
   */
  public boolean isRemoveNicAllowed()
  {
    if (selectedNicConfig != null)
    {
      // NICs that come from the definition cannot be removed. Only NICs added in the wizard can
      // be.
      return !selectedNicConfig.isFromDefinition();
    }
    return false;
  }

  /**
   * Returns boolean value to decide enable/disable of edit nic button
   */
  public boolean isEditNicAllowed()
  {
    if (selectedNicConfig != null)
    {
      // In an assembly a NIC is editable only once it has a backend network. For a template, any
      // selected NIC is editable.
      if (isAssemblyDeployment() && selectedNicConfig.getBackendNetwork() != null)
      {
        return true;
      }
      if (!isAssemblyDeployment())
      {
        return true;
      }
    }
    return false;
  }
  /**
   * Returns boolean value to decide enable/disable of  edit nic button
   */
  public boolean isEditNicDisabled()
  {   
    boolean isDisabled = false;
    if(selectedNicConfig == null)
    {
      isDisabled = true; 
    }
    else if(selectedNicConfig instanceof AssemblyVirtualNicConfiguration){
      AssemblyVirtualNicConfiguration avnc = (AssemblyVirtualNicConfiguration)selectedNicConfig;
      if(avnc.getAssemblyNetwork() != null){
        // An assembly NIC bound to an assembly network is disabled when its backend is unset or
        // "System Assigned". A NIC that is not an AssemblyVirtualNicConfiguration stays enabled
        // whenever one is selected.
        if(selectedNicConfig.getBackendNetwork()== null || "System Assigned".equals(selectedNicConfig.getBackendNetwork()))
          isDisabled = true;
      }
      else{
        isDisabled = false;
      }
    }
    return isDisabled;
  }

  public void prepareAddNicTaskFlowParam()
  {
    // The template path loads the zone's network data at most once, guarded by the loaded flag.
    // The assembly path uses whatever details were passed in at initialization.
    if (!isAssemblyDeployment())
    {
      if (this.m_ssaAssemblyNetworkDetails == null)
      {
        this.m_ssaAssemblyNetworkDetails = new SSAAssemblyNetworkDetails();
      }
      if(getSsaAssemblyNetworkDetails() != null && !getSsaAssemblyNetworkDetails().isIsNetworkDataLoaded())
      {
        SSAModelUtil.loadNetworkData(this.m_ssaAssemblyNetworkDetails,getSSAZone());
      }
    }
    List<? extends VirtualNicConfiguration> nicConfigs = vmConfig.getNetworkConfigurations();

    // The "create" mode carries no current NIC. The existing NICs are passed so the task flow can
    // see what is already configured.
    nicTaskFlowParam = new SSANicTaskflowParam("create", null, nicConfigs, vmConfig
        .isMasterConfiguration(), vmConfig.isAssemblyConfiguration(), getZoneName());
    // This may be null for templates, or when the request has no network-to-QoS mappings.
    nicTaskFlowParam.setAssemblyToNetworkQosMapping(createSsaAssemblyNetworkToQosList());
    nicTaskFlowParam.setSsaAssemblyNetworkDetails(getSsaAssemblyNetworkDetails());
  }

  public void prepareEditNicTaskflowParam(VirtualNicConfiguration currentNicConfig)
  {
    // Unlike the create path, this prepares network data for assemblies as well, when no details
    // were supplied.
    if (this.m_ssaAssemblyNetworkDetails == null)
    {
      this.m_ssaAssemblyNetworkDetails = new SSAAssemblyNetworkDetails();
    }
    if(getSsaAssemblyNetworkDetails() != null && !getSsaAssemblyNetworkDetails().isIsNetworkDataLoaded())
    {
      SSAModelUtil.loadNetworkData(this.m_ssaAssemblyNetworkDetails,getSSAZone());
    }
    List<? extends VirtualNicConfiguration> nicConfigs = vmConfig.getNetworkConfigurations();
    nicTaskFlowParam = new SSANicTaskflowParam("edit", currentNicConfig, nicConfigs, vmConfig
        .isMasterConfiguration(), vmConfig.isAssemblyConfiguration(), getZoneName());
    nicTaskFlowParam.setAssemblyToNetworkQosMapping(createSsaAssemblyNetworkToQosList());
    nicTaskFlowParam.setSsaAssemblyNetworkDetails(getSsaAssemblyNetworkDetails());
  }

  private List<SSAAssemblyNetworkQosConfig> createSsaAssemblyNetworkToQosList()
  {
    // Returns null, not an empty list, when the region is not an assembly or when the mappings are
    // null or empty.
    List<SSAAssemblyNetworkQosConfig> ssaAssemNetToQos = null;
    if (isAssemblyDeployment())
    {
      // This cast holds because assembly regions are initialized with an
      // AssemblyDeploymentRequest.
      AssemblyDeploymentRequest assemblyRequest = (AssemblyDeploymentRequest) getDeploymentRequest();
      Map<AssemblyNetwork, String> networkQosMappings = assemblyRequest.getRequestConfigData()
          .getAssemblyNetworkQoSMappings();
      if (networkQosMappings != null && !networkQosMappings.isEmpty())
      {
        ssaAssemNetToQos = SSARequestUtil.buildSsaNetworkQosMapping(networkQosMappings);
      }
    }
    return ssaAssemNetToQos;

  }

  /**
   * Deletes the current selected nic
   */
  public void deleteCurrentSelectedNic()
  {
    if (selectedNicConfig != null)
    {
      // The selection is cleared after deletion so the remove and edit buttons stop acting on a
      // NIC that no longer exists.
      vmConfig.deleteNic(selectedNicConfig);
      clearSelectedNic();
    }
  }

  /**
   * Method to clear the selected nic
   */
  public void clearSelectedNic()
  {
    selectedNicConfig = null;
  }

  public SSANicTaskflowParam getNicTaskFlowParam()
  {
    return nicTaskFlowParam;
  }

  /**
   * This method is used to set the selected item of nics list
   */
  public void setSelectedNicConfig(VirtualNicConfiguration selectedNicConfig)
  {
    this.selectedNicConfig = selectedNicConfig;
  }

  /**
   * This method is used to get the currently selected nic item
   */
  public VirtualNicConfiguration getSelectedNicConfig()
  {
    return selectedNicConfig;
  }

  public String getSelectedInstanceTypeValue()
  {

    if (vmConfig != null)
      return vmConfig.getSelectedInstanceTypeValue();
    else
      return null;
  } // getSelectedInstanceTypeValue()

  public void setSelectedInstanceTypeValue(String selectedInstanceTypeVal)
  {
    // Both configurations are fetched before the try, so only one of them is non-null. Fetching
    // the template configuration also ensures the BMP context.
    SSATemplateConfiguration templateConfig = getTemplateConfiguration();
    SSAAssemblyTreeNode assemblyNode = getAssemblyNode();
    selectedInstanceTypeValue = selectedInstanceTypeVal;
    try
    {
      // The virtualization context must be set before the deployment managers update the request.
      setVirtualizationContext();
      if (!isAssemblyDeployment())
      {
        DeploymentManager manager;
        manager = DeploymentManager.getInstance(getDeploymentRequest().getRequestType());

        // The master flag decides the third argument of updateByVmSize. It is true for the master
        // configuration and false for a child.
        if (templateConfig.isIsMasterConfig())
        {
          manager.updateByVmSize(templateConfig.getConfigurationObject(), selectedInstanceTypeVal, true);
        }
        else
        {
          manager.updateByVmSize(templateConfig.getConfigurationObject(), selectedInstanceTypeVal, false);
        }
      }
      else
      {

        AssemblyDeploymentManager assemDepManager = AssemblyDeploymentManager.getInstance();

        AssemblyDeploymentRequest depRequest = (AssemblyDeploymentRequest) getDeploymentRequest();
        // In the assembly case the total disk size of the node is passed along with the new size.
        assemDepManager.updateVmSize(depRequest, assemblyNode.getConfigObject(), selectedInstanceTypeVal, assemblyNode
            .getTotalDiskSize());
      }
    }
    catch (VtServiceException e)
    {
      //do nothing for now.Request is updated in deployment manager call

    }
    catch (Exception ex)
    {
      // Any other failure is logged and reported under the generic deployment-configuration error
      // key.
      logger.severe(
          "Exception in method setSelectedInstanceTypes while setting Serve Size in Deployment Request", ex);
      SSAModelUtil.handleApplicationException(ex, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
    }
  } // setSelectedInstanceTypeValue()

  private void setVirtualizationContext() throws SQLException
  {
    VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
        "SSA", SSAModelUtil.getLocale());
  }

  public Request getDeploymentRequest()
  {
    return m_deploymentRequest;
  }

  public SSAUserZone getSSAZone()
  {
    SSAUserZone retVal = null;
    try
    {
      if (m_deploymentRequest != null)
      {
        // The zone is taken from the first destination target GUID of the request. A failure here
        // is logged and reported, and null is returned if reporting does not throw.
        String zoneTargetGuid = m_deploymentRequest.getDestTargetGUIDs()[0];
        retVal = SSARequestDataStore.getZoneDetailsFromGuid(zoneTargetGuid);
      }
    }
    catch (Exception ex)
    {
      logger.severe("Exception in method getSSAZone while getting ssa selected zone", ex);
      SSAModelUtil
          .handleApplicationException(ex, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
    }
    return retVal;
  }
  

  private String getZoneType()
  {
    String retString = null;
    try
    {
      // Zone type and zone name each trigger a fresh lookup through getSSAZone.
      SSAUserZone zone = getSSAZone();
      if (zone != null)
        retString = zone.getZoneTargetType();
    }
    catch (Exception ex)
    {
      logger.severe("Exception in method getZoneType while getting ssa selected zone name", ex);
      SSAModelUtil
          .handleApplicationException(ex, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
    }
    return retString;
  }

  private String getZoneName()

  {
    String retString = null;
    try
    {
      SSAUserZone zone = getSSAZone();
      if (zone != null)
        retString = zone.getZoneName();
    }
    catch (Exception ex)
    {
      logger.severe("Exception in method getZoneName while getting ssa selected zone name", ex);
      SSAModelUtil
          .handleApplicationException(ex, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
    }
    return retString;
  }

  public boolean isServerNameToBeShown()
  {
    return showServerName;
  }

  public String getTemplateServerTargetName()
  {
    return getTemplateConfiguration().getServerTargetName();
  }

  /**
   * Accepts the value without storing it. A rename only takes effect through
   * updateTemplateServerName.
   */
  public void setTemplateServerTargetName(String newServerName) throws RequestMgmtException, SQLException,
      SSARequestValidationException
  {}

  public void updateTemplateServerName(String newServerName) throws RequestMgmtException, SQLException,
      SSARequestValidationException
  {
    // Empty names are rejected with a localized validation error before any context is set or the
    // request is touched.
    if (SSAModelUtil.isEmpty(newServerName))
    {
      throw new SSARequestValidationException(SSAModelUtil
          .getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_REQUIRED_REQUIRED_ERROR"));

    }
    // The virtualization context is set before the request config data is updated.
    setVirtualizationContext();
    ((DeploymentRequest) m_deploymentRequest).getRequestConfigData().updateVMInstanceName(
        getTemplateConfiguration().getChildConfig(), newServerName);

  }

  public String getAssemblyServerTargetName()
  {
    return getAssemblyNode().getTargetName();
  }

  /**
   * Accepts the value without storing it. A rename only takes effect through
   * updateAssemblyServerName.
   */
  public void setAssemblyServerTargetName(String newServerName) throws RequestMgmtException, SQLException,
      SSARequestValidationException
  {}

  public void updateAssemblyServerName(String newServerName) throws RequestMgmtException, SQLException,
      SSARequestValidationException
  {
    if (SSAModelUtil.isEmpty(newServerName))
    {
      throw new SSARequestValidationException(SSAModelUtil
          .getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_REQUIRED_REQUIRED_ERROR"));

    }
    // The virtualization context is set before the assembly deployment manager updates the target
    // name.
    setVirtualizationContext();
    AssemblyDeploymentManager.getInstance().updateTargetName((AssemblyDeploymentRequest) m_deploymentRequest, vmConfig.getAssemblyTreeNode().getConfigObject(), newServerName);
  }

  public double getTotalDiskSize()
  {
    return vmConfig.getTotalDiskSizeInGB();
  }

  public String getComponentIdToPPR()
  {
    return componentIdToPPR;
  }

  public boolean isSaveOnExpiryAllowed()
  {
    return allowSaveAsTemplateOnExpiry;
  }

  public boolean isSaveAsTemplateOnExpiry()
  {
    return vmConfig.isSaveAsTemplateOnExpiry();
  }

  public void setSaveAsTemplateOnExpiry(boolean saveAsTemplateOnExpiry)
  {
    vmConfig.setSaveAsTemplateOnExpiry(saveAsTemplateOnExpiry);
  }

  public List<String> getStorageQosList()
  {
    return allStorageQosList;
  }

  /**
   * Returns the default storage type used by deployment framework.
   */
  public VMTargetStorage.TargetStorageType getDefaultStorageType()
  {
    return VMTargetStorage.TargetStorageType.DEFAULT;
  }

  public VMTargetStorage.TargetStorageType getQoSStorageType()
  {
    return VMTargetStorage.TargetStorageType.QOS_BASED;
  }

  public boolean isCustomQoSSelectionEnabled()
  {
    // Custom QoS selection is offered only when at least one QoS name was loaded for an Oracle VM
    // zone.
    return !SSAModelUtil.isEmpty(allStorageQosList);
  }

  /**
   * Returns true if the assembly component has only one child that is non-master
   */
  public boolean isChildWithoutMaster()
  {
    // A null flag is treated as false.
    if (!SSAModelUtil.isEmpty(childWithoutMaster))
    {
      return childWithoutMaster;
    }
    return false;
  }

  public boolean isCustomQosSelected()
  {
    VMTargetStorage.TargetStorageType selectedStorageType = vmConfig.getTargetStorageType();
    // Custom QoS counts as selected only when the storage type is QOS_BASED. A null type counts as
    // not selected.
    if(selectedStorageType != null && selectedStorageType == getQoSStorageType()){
    	return true;
    }
    return false;
  }
  
  public void setKeyMapsSelectItems(List<SelectItem> keyMaps)
  {
    this.keyMapsSelectItems = keyMaps;
  }
  public List<SelectItem> getKeyMapsSelectItems()
  {
    return keyMapsSelectItems;
  }

  public void setOvm311(boolean ovm311)
  {
    this.ovm311 = ovm311;
  }

  public boolean isOvm311()
  {
    return ovm311;
  }
  
  public boolean iseTGTOvm321()
  {
    return eTGTOvm321;
  }
  
  // Exalogic administrative mode is on unless the zone overrides the Exalogic credentials
  public Boolean getExalogicAdminMode(){
    // The zone is looked up on every call. The result is true unless the zone overrides the
    // Exalogic credentials.
    return !getSSAZone().isExalogicCredOverride();
  }

  /**
   * Method to get the maximum length of the serverName text field.
   */
  public int getServerNameMaxLength()
  {
    return 60;
  }

  /**
   * Method to get the description for the maximum length of the serverName text field.
   */
  public String getServerNameDescription()
  {
    // The maximum length is put into the message as text, for example "60".
    String serverNameDesc = SSAModelUtil.getStringFromResourceBundle(
        "SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_LENGTH_VALIDATION_DESC",
        new String[] { Integer.toString(getServerNameMaxLength()) });
    return serverNameDesc;
  }

  /**
   * Method to determine if the selected assembly node is of type "Miscellaneous" or not.
   */
  public boolean isAssemblyMiscellaneous()
  {
    // Only a virtual system collection counts as miscellaneous. Master nodes and all other nodes
    // return false.
    if (getAssemblyNode().isVirtualSystemCollection())
    {
      return true;
    }
    else if (getAssemblyNode().isVirtualSystemMasterNode())
    {
      return false;
    }
    else
    {
      return false;
    }
  }
  
  public SSAAssemblyNetworkDetails getSsaAssemblyNetworkDetails()
  {
    return this.m_ssaAssemblyNetworkDetails;
  }
  
  public void setAllowSaveAsTemplateOnExpiry(boolean allowSaveAsTemplateOnExpiry)
  {
    this.allowSaveAsTemplateOnExpiry = allowSaveAsTemplateOnExpiry;
  }

  public boolean isAllowSaveAsTemplateOnExpiry()
  {
    return allowSaveAsTemplateOnExpiry;
  }

  /**
   * Method to get the maximum length of the tags text field.
   */
  public int getTagsMaxLength()
  {
    return 128;
  }

  /**
   * Returns the features to switch off; in review mode the view menu is switched off as well.
   * 
   * @return space separated feature names
   */
  public String getFeaturesOff()
  {
    if (isInReviewMode())
    {
      // Review mode switches off the view menu as well as the features that are always off.
      return "statusBar detach formatMenu detachMenuItem freezeMenuItem viewMenu";
    }
    else
    {
      return "statusBar detach formatMenu detachMenuItem freezeMenuItem";
    }
    
  }
}
