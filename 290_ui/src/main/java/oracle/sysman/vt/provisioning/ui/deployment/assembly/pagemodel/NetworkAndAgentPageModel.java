/*
 * Backs the network and agent configuration page of an assembly deployment wizard with one
 * page-flow-scoped bean. initData reads the deployment request and the source selection page
 * model, then fills the page fields and lists: the backend nodes still to deploy, one default
 * network row per mapped assembly network, the network QoS types for the target, the agent
 * platforms, and the agent install settings. The page reads and edits the fields through plain
 * getters and setters. validateNetworkAndAgentPageData then checks the agent fields before the
 * wizard moves on. initData must run before the page is shown, because most fields hold null or
 * empty lists until it does.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.sysman.emInternalSDK.core.agentpush.AgentCoreShiphomesInformation;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeploy;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployException;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.selector.NetworkSelectorMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.DefaultNetworkConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.NetworkQoSType;
import oracle.sysman.vt.provisioning.ui.deployment.common.Platform;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Holds page state across requests of one page flow, so initData clears and refills its lists
 * instead of replacing them, and fields the user has already edited survive between calls only
 * where initData does not overwrite them.
 */
public class NetworkAndAgentPageModel extends EMObject{

  public static final String INTERNET_ROUTABLE     = "Internet Routable";
  public static final String NON_INTERNET_ROUTABLE = "Non Internet Routable";
  public static final String RFC1918 = "RFC1918";
  /**
   * Used as the type of a default network row when the request has no QoS mapping at all, or has
   * none for that particular network.
   */
  public static final String ANY_NETWORK_QOS_TYPE = "Any_Network_QoS_Type";
  
  private static final Logger _LOGGER = Logger.getLogger(NetworkAndAgentPageModel.class);

  InterPageMessageBean ipmb;
  
  //deployment info fields
  private String assemblyDepInstanceName = "EnterpriseManager11gR2";
  private String assemblyDepInstanceDesc = "Consists of Oracle Products on Oracle Linux";
  private String numberOfReplicatedDeployments = "1";
  private String deploymentGroupPrefix;  
  private String deploymentOption;
  private String popNwType;
  private String popNwName;
  private String popAssemblyNwInContext;  
  
  //tree fields
  private NetworkSelectorMessageBean messageBean = (NetworkSelectorMessageBean)AdfUtil.resolveVariable(
      "pageFlowScope.networkSelectorMessageBean");
  private Set<AssemblyNetwork>   allAssemblyNetworkKeys = null;

  //agent info
  private String agentRegistrationUrl;
  private String agentUserName;
  private String agentUserPassword;
  private String agentInstallBaseDir;
  private String agentInstallInstanceDir;
  private Integer agentTargetPlatformId;
  private String additionalParams;
  private Integer sshTimeoutInMinutes;
  private String pdpSetting;
  private String verifyAgentUserPasswordText;
  private String agentPort;
  private String agentInventoryLocation;
  private int lovImageLinkIndex;
  private boolean enableAgentConfiguration;

  //lists to populate the data
  List<Platform> platformList = new ArrayList<Platform>();
  List<NetworkQoSType> networkTypesList = new ArrayList<NetworkQoSType>();
  List<String> ipAssignmentTypesList = new ArrayList<String>();
  List<DefaultNetworkConfiguration> genConfigDefaultNwList = new ArrayList<DefaultNetworkConfiguration>();
  List<String> backendNetworkList = new ArrayList<String>();

  //inter page communication
  CreateVmSourceSelectionPageModel sourceSelectPageModel = 
    (CreateVmSourceSelectionPageModel)EMObjectUtil.getEMObject("pageFlowScope.createVmSourceSelPageModelBean");
  
  //model for config trees
  TreeModel treeModel;
  TreeModel instanceTreeModel;
  
  /**
   * Each default network row created in initData gets a fresh image link as its key. The map is
   * not cleared there, so rows from earlier calls keep their entries alongside the new ones.
   */
  Map<RichCommandImageLink,DefaultNetworkConfiguration> networkMapperTableIndex = new HashMap<RichCommandImageLink,DefaultNetworkConfiguration>();
  
  //model objects which are required
  AssemblyDeploymentRequest assemblyDepRequest;
  Assembly assemblyMetaData;
  EMAgentConfig emAgentConfig;
  Map<AssemblyNetwork,String> networkMapping;
  Map<AssemblyNetwork,String> assemblyNetworkToQoSMapping;
  Map<VirtualSystem,ScalabilityAndInstanceAttributes> scalabilityAttributes;
  private String ovmMgrName;
  /**
   * Filled by initData with only those backend nodes that are enabled for deployment and not yet
   * deployed.
   */
  private List<BackendNodeDeploymentInfo> nodeDepInfoList = new ArrayList<BackendNodeDeploymentInfo>();
  
  /**
   * Stays null until a caller sets it; nothing in this class reads or fills it.
   */
  private List<BackendNodeDeploymentInfo> oldNodeDepInfoList = null;

  /**
   * Reads its inputs from two page-flow-scope beans, the source selection page model and
   * "assemblyDeploymentRequest", which must both be present, and the request must carry config
   * data and init metadata. Any exception is logged, reported to the user as
   * NETWORK_AGENT_PAGE_INIT_ERR and rethrown, so a half-filled model is never silently shown.
   */
  public void initData() throws Exception{
    try{
      //fetching ovm manager name and setting it on the page model
      ovmMgrName = sourceSelectPageModel.getOvmManagerName();
      // Copies the manager name and deployment target into the shared network selector bean, so
      // the network selector popup works against the same target as this page.
      messageBean.setOvmMgrName(ovmMgrName);
      messageBean.setDeployedTargetType(sourceSelectPageModel.getDepTargetTypeName());
      messageBean.setDeployedTarget(sourceSelectPageModel.getDepTargetName());
  
      //fetching assembly deployment request from pfs
      Object req = DeploymentUtil.getPageModelFromPageFlowScope("assemblyDeploymentRequest");
      // The cast fails with ClassCastException if the scope entry is not a deployment request; a
      // null entry fails on the next line. Both land in the outer catch.
      this.assemblyDepRequest = (AssemblyDeploymentRequest)req;
      this.assemblyMetaData = assemblyDepRequest.getRequestConfigData().getAssemblyMetadata();
      this.emAgentConfig = assemblyDepRequest.getRequestConfigData().getEmAgentConfig();
      this.networkMapping = assemblyDepRequest.getRequestConfigData().getNetworkMappings();
      this.assemblyNetworkToQoSMapping = assemblyDepRequest.getRequestConfigData().getAssemblyNetworkQoSMappings();
      this.scalabilityAttributes = assemblyDepRequest.getRequestConfigData().getScalabilityAttributes();
      // Decides whether the agent fields are shown and whether validateNetworkAndAgentPageData
      // checks them at all.
      this.enableAgentConfiguration = assemblyDepRequest.getRequestConfigData().isAgentPushOperationAllowed();
      
      // Cleared first so that calling initData again rebuilds the list instead of adding the same
      // nodes twice.
      nodeDepInfoList.clear();
      AssemblyRequestInitMetadata assemblyReqInitMetadata = assemblyDepRequest.getRequestConfigData().getInitMetadata();
      if(assemblyReqInitMetadata.getNodeDeploymentInfo()!=null)
      {
        for (BackendNodeDeploymentInfo backendInfo : assemblyReqInitMetadata.getNodeDeploymentInfo())
        {
          // Example: of three nodes flagged (enabled, not deployed), (enabled, deployed) and
          // (disabled, not deployed), only the first is kept.
          if (backendInfo.isEnabledForDeployment() && !backendInfo.isDeployed())
          {
            nodeDepInfoList.add(backendInfo);
          }
        }
      }
      
      
      // The registration URL is taken only from an existing agent config; with no config it keeps
      // whatever value it already had.
      if(null != this.emAgentConfig){
        this.agentRegistrationUrl = emAgentConfig.getAgentRegistrationURL();
      }
      
      //setting the OMS read context for the deployment target
      try{
        // A failure here is printed and swallowed, so initialization still goes on to the network
        // and platform lists.
        EMOVMIntegrationContext.setOMSReadContext(sourceSelectPageModel.getDepTargetName(), sourceSelectPageModel.getDepTargetTypeName());
      }catch(Exception emovme){
        emovme.printStackTrace();
      }

      //fetching generic default networks and adding them to the model
      this.genConfigDefaultNwList.clear();
      // Builds one row per entry of the network mapping, using the assembly network name and the
      // mapped value, with IP assignment set to "Dynamic". With a null or empty mapping the list
      // stays empty.
      if(this.networkMapping!=null && this.networkMapping.entrySet().size()>0){
        for(Map.Entry<AssemblyNetwork,String> entry : this.networkMapping.entrySet()){
          AssemblyNetwork assemblyNetwork = entry.getKey();
          DefaultNetworkConfiguration defNet = new DefaultNetworkConfiguration(assemblyNetwork.getName(),
                                                                               null,
                                                                               entry.getValue(),
                                                                               "Dynamic");//setting "Dynamic" by default
          //setting type of default network to it's corresponding qos type
          if(assemblyNetworkToQoSMapping!=null && assemblyNetworkToQoSMapping.entrySet().size()>0){
            // Example: with a QoS mapping of {netA: "Internet Routable"}, the row for netA gets
            // type "Internet Routable", while a row for netB, which has no entry, falls back to
            // ANY_NETWORK_QOS_TYPE. When the QoS mapping is null or empty, every row gets that
            // fallback.
            String networkQoSType = assemblyNetworkToQoSMapping.get(assemblyNetwork);
            if(networkQoSType==null){
              defNet.setType(ANY_NETWORK_QOS_TYPE);  
            }else{
              defNet.setType(networkQoSType);  
            }
          }else{
            defNet.setType(ANY_NETWORK_QOS_TYPE);
          }
          
          genConfigDefaultNwList.add(defNet);
          // A new link object is created as the key for each row, so no two rows share a key even
          // if their networks are equal.
          networkMapperTableIndex.put(new RichCommandImageLink(),defNet);
        }
      }

      //populating the network QoS types for the deployment target
      this.networkTypesList.clear();
      // Refilled on every call from the deployment target's name and type. The list object is
      // kept, so any component bound to it sees the new contents.
      this.networkTypesList.addAll(VtAssemblyUiUtil.getNetworkQosTypes(sourceSelectPageModel.getDepTargetName(),
          sourceSelectPageModel.getDepTargetTypeName()));

      
      // populating available platforms
      if(platformList!=null && !platformList.isEmpty()){}
      else{
        // Runs only while the platform list is empty, so the agent shiphome lookup happens once
        // per bean instance; later calls reuse the list.
        try
        {
          final AgentDeploy  agDeploy = AgentDeployManager.createAgentDeployer();
          final List<AgentCoreShiphomesInformation>  infoList = agDeploy.getLatestAgentShiphomeInfo(false);          
          for (AgentCoreShiphomesInformation  agInfo : infoList)
          {
            // Shiphome entries with a null or blank version are skipped, so only platforms with an
            // agent version show up in the list.
            if (agInfo.getVersion() != null && agInfo.getVersion().trim().length() > 0)
            {
              Platform platform = new Platform();
              platform.setPlatformId(Integer.valueOf(agInfo.getPlatformID()));
              platform.setPlatformName(agInfo.getPlatform());  
              platformList.add(platform);
            }
          }          
        }
        catch (AgentDeployException ade)
        {
          _LOGGER.severe("Error while populating Agent Platforms List.", ade);
          DeploymentUtil.getLocalizedString("EMAGENT_PLATFORM_LIST_EXTRACT_ERR", null, null);
          DeploymentUtil.showErrorMessage(null, "EMAGENT_PLATFORM_LIST_EXTRACT_ERR", "EMAGENT_PLATFORM_LIST_EXTRACT_ERR");
          // Rethrown inside the outer try, so the outer catch also logs it and shows its own page
          // init error after this platform list error.
          throw ade ;         
        }
      }
  
      //initializing all fields from the emagentconfig object which can be initialized
      if(this.emAgentConfig!=null){
        this.agentInstallBaseDir = emAgentConfig.getInstallBaseDirectory();
        this.agentInstallInstanceDir = emAgentConfig.getInstanceDirectory();
        // Example: a config port of 1830 becomes the string "1830". A null port falls back to the
        // config class's default port, again as a string.
        this.agentPort = (emAgentConfig.getPort()!=null ? emAgentConfig.getPort() + ""
            : EMAgentConfig.DEFAULT_AGENT_PORT + "");
        // A null platform id in the config keeps the field's current value, which may be a choice
        // the user made earlier.
        this.agentTargetPlatformId = emAgentConfig.getPlatformId()!=null ? emAgentConfig.getPlatformId() : this.agentTargetPlatformId;
        this.agentUserName = emAgentConfig.getInstallUserName();
        this.agentUserPassword = emAgentConfig.getInstallUserPassword();
        // The confirmation text is prefilled with the stored password, so an existing config
        // passes the match check in validation without being typed again.
        this.verifyAgentUserPasswordText = emAgentConfig.getInstallUserPassword();
        this.additionalParams = emAgentConfig.getAdditionalParams();
        this.sshTimeoutInMinutes = emAgentConfig.getSshTimeoutInMinutes();
        this.pdpSetting = emAgentConfig.getPrivilegeDelegationSetting();
      }else{
        //otherwise initializing it to default values, only if emagentconfig is null
        this.agentInstallBaseDir = "/home/oracle/agent";
        // With no agent config, these fixed defaults fill the install fields. The password, its
        // confirmation and the platform id are not set here and keep their current values.
        this.agentInstallInstanceDir = "/home/oracle/agent/agent_inst";
        this.agentPort = EMAgentConfig.DEFAULT_AGENT_PORT + "";
        this.agentUserName = "oracle";
        this.additionalParams = "-ignoreDirPrereq -enablePty";
        this.sshTimeoutInMinutes = 10;
        this.pdpSetting = "/bin/su - %RUNAS% -c \"%COMMAND%\"";
      }
    }catch (Exception e) {
      _LOGGER.severe("Error initializing fields in the 2nd page of " +
          "Assembly Deployment wizard " + "i.e. the Network and Agent COnfiguration Page.", e);
      DeploymentUtil.getLocalizedString("NETWORK_AGENT_PAGE_INIT_ERR", null, null);
      DeploymentUtil.showErrorMessage(null, "NETWORK_AGENT_PAGE_INIT_ERR", "NETWORK_AGENT_PAGE_INIT_ERR");
      // Propagates the original exception after the user has been shown the error message.
      throw e ;
    }
   }

  public void setAssemblyDepInstanceName(String assemblyDepInstancename) {
    this.assemblyDepInstanceName = assemblyDepInstancename;
  }

  public String getAssemblyDepInstanceName() {
    return assemblyDepInstanceName;
  }

  public void setAssemblyDepInstanceDesc(String assemblyDepInstanceDesc) {
    this.assemblyDepInstanceDesc = assemblyDepInstanceDesc;
  }

  public String getAssemblyDepInstanceDesc() {
    return assemblyDepInstanceDesc;
  }

  public void setNumberOfReplicatedDeployments(String numberOfReplicatedDeployments) {
    this.numberOfReplicatedDeployments = numberOfReplicatedDeployments;
  }

  public String getNumberOfReplicatedDeployments() {
    return numberOfReplicatedDeployments;
  }

  public void setDeploymentGroupPrefix(String deploymentGroupPrefix) {
    this.deploymentGroupPrefix = deploymentGroupPrefix;
  }

  public String getDeploymentGroupPrefix() {
    return deploymentGroupPrefix;
  }

  public void setTreeModel(TreeModel treeModel) {
    this.treeModel = treeModel;
  }

  public TreeModel getTreeModel() {
    return treeModel;
  }

  public void setDeploymentOption(String deploymentOption) {
    this.deploymentOption = deploymentOption;
  }

  public String getDeploymentOption() {
    return deploymentOption;
  }

  /**
   * Replaces the list object; initData then clears and refills whichever list is current at that
   * moment.
   */
  public void setNetworkTypesList(List<NetworkQoSType> networkTypesList) {
    this.networkTypesList = networkTypesList;
  }

  public List<NetworkQoSType> getNetworkTypesList() {
    return networkTypesList;
  }

  public void setIpAssignmentTypesList(List<String> ipAssignmentTypesList) {
    this.ipAssignmentTypesList = ipAssignmentTypesList;
  }

  public List<String> getIpAssignmentTypesList() {
    return ipAssignmentTypesList;
  }

  /**
   * Replaces the list object; initData then clears and refills whichever list is current, and its
   * rows' links go into networkMapperTableIndex.
   */
  public void setGenConfigDefaultNwList(List<DefaultNetworkConfiguration> genConfigDefaultNwList) {
    this.genConfigDefaultNwList = genConfigDefaultNwList;
  }

  public List<DefaultNetworkConfiguration> getGenConfigDefaultNwList() {
    return genConfigDefaultNwList;
  }

  public void setBackendNetworkList(List<String> backendNetworkList) {
    this.backendNetworkList = backendNetworkList;
  }

  public List<String> getBackendNetworkList() {
    return backendNetworkList;
  }

  public void setPopNwType(String popNwType) {
    this.popNwType = popNwType;
  }

  public String getPopNwType() {
    return popNwType;
  }

  public void setPopNwName(String popNwName) {
    this.popNwName = popNwName;
  }

  public String getPopNwName() {
    return popNwName;
  }

  public void setLovImageLinkIndex(int lovImageLinkIndex) {
    this.lovImageLinkIndex = lovImageLinkIndex;
  }

  public int getLovImageLinkIndex() {
    return lovImageLinkIndex;
  }

  public void setPopAssemblyNwInContext(String popAssemblyNwInContext) {
    this.popAssemblyNwInContext = popAssemblyNwInContext;
  }

  public String getPopAssemblyNwInContext() {
    return popAssemblyNwInContext;
  }

  public void setAgentRegistrationUrl(String agentRegistrationUrl) {
    this.agentRegistrationUrl = agentRegistrationUrl;
  }

  public String getAgentRegistrationUrl() {
    return agentRegistrationUrl;
  }

  public void setAgentUserName(String agentUserName) {
    this.agentUserName = agentUserName;
  }

  public String getAgentUserName() {
    return agentUserName;
  }

  public void setAgentUserPassword(String agentUserPassword) {
    this.agentUserPassword = agentUserPassword;
  }

  public String getAgentUserPassword() {
    return agentUserPassword;
  }

  public void setAgentInstallBaseDir(String agentInstallBaseDir) {
    this.agentInstallBaseDir = agentInstallBaseDir;
  }

  public String getAgentInstallBaseDir() {
    return agentInstallBaseDir;
  }

  public void setAgentTargetPlatformId(Integer agentTargetPlatformId) {
    this.agentTargetPlatformId = agentTargetPlatformId;
  }

  public Integer getAgentTargetPlatformId() {
    return agentTargetPlatformId;
  }

  public void setAgentPort(String agentPort) {
    this.agentPort = agentPort;
  }

  public String getAgentPort() {
    return agentPort;
  }

  public void setAgentInventoryLocation(String agentInventoryLocation) {
    this.agentInventoryLocation = agentInventoryLocation;
  }

  public String getAgentInventoryLocation() {
    return agentInventoryLocation;
  }

  public void setAssemblyMetaData(Assembly assemblyMetaData) {
    this.assemblyMetaData = assemblyMetaData;
  }

  public Assembly getAssemblyMetaData() {
    return assemblyMetaData;
  }

  public void setEmAgentConfig(EMAgentConfig emAgentConfig) {
    this.emAgentConfig = emAgentConfig;
  }

  public EMAgentConfig getEmAgentConfig() {
    return emAgentConfig;
  }

  public void setNetworkMapping(Map<AssemblyNetwork, String> networkMapping) {
    this.networkMapping = networkMapping;
  }

  public Map<AssemblyNetwork, String> getNetworkMapping() {
    return networkMapping;
  }

  public void setScalabilityAttributes(Map<VirtualSystem, ScalabilityAndInstanceAttributes> scalabilityAttributes) {
    this.scalabilityAttributes = scalabilityAttributes;
  }

  public Map<VirtualSystem, ScalabilityAndInstanceAttributes> getScalabilityAttributes() {
    return scalabilityAttributes;
  }

  public void setEnableAgentConfiguration(boolean enableAgentConfiguration) {
    this.enableAgentConfiguration = enableAgentConfiguration;
  }

  public boolean isEnableAgentConfiguration() {
    return enableAgentConfiguration;
  }
  
  /**
   * Hands out the live list. Anything added to it by a caller makes initData skip the shiphome
   * lookup.
   */
  public List<Platform> getPlatformList(){
    return this.platformList;
  }

  public void setMessageBean(NetworkSelectorMessageBean messageBean) {
    this.messageBean = messageBean;
  }

  public NetworkSelectorMessageBean getMessageBean() {
    return messageBean;
  }

  public void setOvmMgrName(String ovmMgrName) {
    this.ovmMgrName = ovmMgrName;
  }

  public String getOvmMgrName() {
    return ovmMgrName;
  }
  public void setVerifyAgentUserPasswordText(String verifyAgentUserPasswordText) {
    this.verifyAgentUserPasswordText = verifyAgentUserPasswordText;
  }

  public String getVerifyAgentUserPasswordText() {
    return verifyAgentUserPasswordText;
  }

  public void setAdditionalParams(String additionalParams) {
    this.additionalParams = additionalParams;
  }

  public String getAdditionalParams() {
    return additionalParams;
  }

  public void setNodeDepInfoList(List<BackendNodeDeploymentInfo> nodeDepInfoList) {
    // Replaces the list; initData clears and refills whichever list is set at the time it runs.
    this.nodeDepInfoList = nodeDepInfoList;
  }

  public List<BackendNodeDeploymentInfo> getNodeDepInfoList() {
    return nodeDepInfoList;
  }

  public void setOldNodeDepInfoList(List<BackendNodeDeploymentInfo> oldNodeDepInfoList) {
    this.oldNodeDepInfoList = oldNodeDepInfoList;
  }

  public List<BackendNodeDeploymentInfo> getOldNodeDepInfoList() {
    return oldNodeDepInfoList;
  }

  public CreateVmSourceSelectionPageModel getSourceSelectPageModel() {
    return sourceSelectPageModel;
  }
  
  public Set<AssemblyNetwork> getAllAssemblyNetworkKeys() {
    return this.allAssemblyNetworkKeys;
  }
  
  /**
   * Returns true at once when agent configuration is disabled. Otherwise it runs every check
   * without stopping at the first failure, so the user sees all agent field errors at once, and it
   * returns false if any of them failed.
   */
  public boolean validateNetworkAndAgentPageData(){
    boolean valid = true;
    if(isEnableAgentConfiguration()){
      //validating agent deployment fields if agent push operation is allowed
      if (DeploymentUtil.checkIfEmpty(getAgentInstallBaseDir()) ||
          !(getAgentInstallBaseDir().matches("([\\/][\\w]+)+[\\/]?"))) {
        // The base directory must be absolute and built from word characters only. Example:
        // "/home/oracle/agent" and "/home/oracle/agent/" pass, while "home/agent" (no leading
        // slash) and "/opt/my-agent" (hyphen) fail.
        DeploymentUtil.showErrorMessage(null, "EMAGENT_INSTALL_BASE_DIR_INVALID",
            "EMAGENT_INSTALL_BASE_DIR_INVALID");
        valid = false;
      }
      // The user name must be non-empty and alphanumeric by DeploymentUtil's test; "oracle"
      // passes.
      if (DeploymentUtil.checkIfEmpty(getAgentUserName()) ||
          DeploymentUtil.containsNonAlphaNumeric(getAgentUserName())) {
        DeploymentUtil.showErrorMessage(null, "EMAGENT_INSTALL_USERNAME_INVALID",
            "EMAGENT_INSTALL_USERNAME_INVALID");
        valid = false;
      }
      
      // An empty password reports only the empty-password error; the confirmation check runs only
      // when a password is present.
      if (DeploymentUtil.checkIfEmpty(getAgentUserPassword())) {
        DeploymentUtil.showErrorMessage(null, "EMAGENT_INSTALL_PASSWORD_EMPTY",
            "EMAGENT_INSTALL_PASSWORD_EMPTY");
        valid = false;
      } else {
        String vp = getVerifyAgentUserPasswordText();
        // The confirmation text must equal the password exactly.
        if ((vp == null) || (!(vp.equals(getAgentUserPassword())))) {
          DeploymentUtil.showErrorMessage(null, "EMAGENT_INSTALL_USER_PASSWORD_CONFIRMATION_ERROR",
              "EMAGENT_INSTALL_USER_PASSWORD_CONFIRMATION_ERROR");
          valid = false;
        }
      }
  
      
      // Only the presence of a platform id is checked, not whether it appears in the platform
      // list.
      if (getAgentTargetPlatformId() == null) {
        DeploymentUtil.showErrorMessage(null, "EMAGENT_PLATFORM_INVALID",
            "EMAGENT_PLATFORM_INVALID");
        valid = false;
      }
    }
    
    // False if at least one check above failed. The messages have already been queued for display.
    return valid;
  }

  /**
   * Set by the page when a default network row is chosen; initData does not touch it.
   */
  public void setSelectedNetworkConfig(DefaultNetworkConfiguration selectedNetworkConfig) {
    this.selectedNetworkConfig = selectedNetworkConfig;
  }

  public DefaultNetworkConfiguration getSelectedNetworkConfig() {
    return selectedNetworkConfig;
  }

  public void setSshTimeoutInMinutes(Integer sshTimeoutInMinutes) {
    this.sshTimeoutInMinutes = sshTimeoutInMinutes;
  }

  public Integer getSshTimeoutInMinutes() {
    return sshTimeoutInMinutes;
  }

  public void setPdpSetting(String psdSetting) {
    this.pdpSetting = psdSetting;
  }

  public String getPdpSetting() {
    return pdpSetting;
  }
  
  /**
   * Holds the network row the page last selected, or null before any selection.
   */
  private DefaultNetworkConfiguration selectedNetworkConfig = null;

}
