/*
 * Backs a setup dialog that edits the management agent install settings for one published software
 * entity. regionPreTask must run first: it loads any stored agent and per-node config through
 * SsaSetupUtilDao, falls back to EMAgentConfig defaults when none exist, builds default node rows
 * for entities of internal type "Assembly", and fills the platform choices. The UI then reads and
 * writes the m_ fields through the getters and setters, and the value-change handlers clear and
 * re-render the confirmation field when the two passwords differ. onOkClickAction copies those
 * fields back into the config bean held by the UI bean and sets the outcome that getOkActionValue
 * returns.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.core.agentpush.AgentDeploy;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployException;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployManager;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SSAAssemblyTierNodeConfigBean;
import oracle.sysman.ssa.console.model.pojo.SSAEMAgentConfigBean;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.ui.setup.pojo.Platform;
import oracle.sysman.ssa.console.ui.setup.pojo.SSAConfigEMAgentUIBean;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;

public class SSAConfigEMAgentViewModel
{
  private static Logger LOGGER              = Logger.getLogger(SSAConfigEMAgentViewModel.class);
  private String        m_pageTitle         = null;
  private SSAConfigEMAgentUIBean m_bean     = null;
  private Integer       m_agentTargetPlatformId = null;
  private String        m_agentInstallBaseDir = null;
  private String        m_agentPort           = null;
  private Integer       m_sshTimeoutInMinutes = null;
  private String        m_agentUserName;
  private String        m_agentUserPassword;
  /**
   * Credential-store key for the stored password; regionPreTask resolves it into both
   * m_agentUserPassword and the confirmation text.
   */
  private String        m_agentUserPasswordGuid;
  private String        m_verifyAgentUserPasswordText;
  private String        m_additionalParams;
  /**
   * Outcome set by onOkClickAction: "okFromConfigEMAgentDlg" after the fields are copied, or the
   * text "null" on a password mismatch; it keeps its previous value, initially null, if copying
   * throws.
   */
  private String        m_okActionValue;
  private String        m_pdpSettings              = null;
  /**
   * Set when the stored password cannot be fetched; onOkClickAction then skips the password match
   * check.
   */
  private boolean       passwordReadonly           = false;
  
  /**
   * Becomes true only after regionPreTask has handled an entity of internal type "Assembly".
   */
  private boolean       isNodeRendered             = false;
  
  //Variables for assembly Publishing
  private List<BackendNodeDeploymentInfo> nodeInfoList;
  /**
   * Rows for the node grid, also handed to the UI bean through setNodeList.
   */
  private List<SSAAssemblyTierNodeConfigBean> m_nodeConfigBean = null;
  List<Platform>        m_platformList = new ArrayList<Platform>();
  
  /**
   * Default timeouts as text, filled by setDefaultTimeOut; they stay null if that lookup fails
   * before they are first set.
   */
  private String defaultNetworkTimeOut;
  private String defaultProductTimeOut;
  
  /**
   * Rebuilt on each regionPreTask call and read only for its default values.
   */
  private EMAgentConfig emAgentConfig;


  public String regionPreTask(Object bean)
  {
    // Stays empty unless published assembly data is present, so the page title is then built with
    // an empty name.
    String dispName = "";
    SSAEMAgentConfigBean configBean = null;
    List<SSAAssemblyTierNodeConfigBean> nodeConfigBeanList = null;

    if (bean instanceof SSAConfigEMAgentUIBean)
    {
      m_bean = (SSAConfigEMAgentUIBean)bean;
      SSAPublishedAssemblyData ssaPublishedAssemblyData = m_bean.getSsaPublishedAssemblyData();
      
      emAgentConfig = new EMAgentConfig();

      if (ssaPublishedAssemblyData != null)
      {
        dispName = ssaPublishedAssemblyData.getComponentDispName();
        //Get Agent config for this assembly from SSA Repository
        String swEntityUrn = ssaPublishedAssemblyData.getComponentUrn();
        
        // A load failure is logged and rethrown, so an unreadable stored config is never
        // replaced by the new-config defaults.
        try
        {
          Connection conn = EMExecutionContext.getExecutionContext().getConnection();
          SsaSetupUtilDao dao = new SsaSetupUtilDao(conn);
          configBean = dao.getEMAgentConfigForSWEntity(swEntityUrn);
          nodeConfigBeanList = dao.getAssemblyNodeConfigForSWEntity(swEntityUrn);
        }
        catch (Exception e)
        {
          LOGGER.severe("regionPreTask: Error while loading config data", e);
          throw new RuntimeException(e);
        }
        
        // A stored config exists: it is edited in place, flagged as not new, and its values are
        // copied into the form fields.
        if (configBean != null)
        {
          m_bean.setConfigBean(configBean);
          m_bean.setIsNew(false);
          m_agentInstallBaseDir = configBean.getBaseDir();
          m_agentPort = Integer.toString(configBean.getAgentPort());
          m_agentTargetPlatformId = configBean.getPlatformId();
          // A blank stored user name falls back to the EMAgentConfig default.
          if(SSAServiceHelper.isEmpty(configBean.getAgentUserName()))
          {
            m_agentUserName = emAgentConfig.getInstallUserName();
          }
          else
          {
             m_agentUserName = configBean.getAgentUserName();
          }
          
          m_agentUserPasswordGuid = configBean.getAgentUserPasswordGuid();
          // Only a non-empty GUID triggers a credential-store lookup; otherwise password and
          // confirmation keep their values, null on first use, which isValidPassword treats as
          // valid.
          if (m_agentUserPasswordGuid != null && !m_agentUserPasswordGuid.isEmpty())
          {
            try
            {
              m_agentUserPassword = SSAServiceHelper.fetchPasswordForGuid(m_agentUserPasswordGuid);
              m_verifyAgentUserPasswordText = m_agentUserPassword;
            }
            catch (EMCredentialException e)
            {
              // If the lookup fails the field shows a fixed mask, and both this model and the
              // config bean are marked read-only; onOkClickAction then skips the match check and
              // copies this mask into the bean as the password.
              passwordReadonly = true;
              m_agentUserPassword = "********";
              configBean.setPasswordReadOnly(true);
              LOGGER.severe("failed to fetch password for : m_agentUserName", e);
            }
          }
          
          m_additionalParams = configBean.getAdditionalParams();
          m_sshTimeoutInMinutes = configBean.getSshTimeoutInMinutes();
          m_pdpSettings = configBean.getPdpSettings();
          
        }
        else
        {
          // No stored config: a new one keyed by the entity URN is flagged new, and the form is
          // seeded from EMAgentConfig defaults. m_agentTargetPlatformId is left unchanged here.
          configBean = new SSAEMAgentConfigBean();
          configBean.setSwEntityUrn(swEntityUrn);
          m_bean.setConfigBean(configBean);
          m_bean.setIsNew(true);
          
          m_agentInstallBaseDir = emAgentConfig.getInstallBaseDirectory();
          m_agentUserName = emAgentConfig.getInstallUserName(); 
          // getPort() must return a non-null value, since toString is called on it.
          m_agentPort = emAgentConfig.getPort().toString();
          m_additionalParams = emAgentConfig.getAdditionalParams();
          m_sshTimeoutInMinutes = emAgentConfig.getSshTimeoutInMinutes();
          m_pdpSettings = emAgentConfig.getPrivilegeDelegationSetting();

        }
        //get node config
        //get Assembly meta data from assemablyVT
        //for each node populate the grid with default data
        if("Assembly".equals(ssaPublishedAssemblyData.getComponentInternalType()))
        {
          // Starts as an empty list so that, if the metadata or deployment info lookup throws, the
          // loop below adds no rows.
          nodeInfoList = new ArrayList<BackendNodeDeploymentInfo>();
          Assembly assem = null;
          try
          {
            // The virtualization context is set before the assembly and deployment managers are
            // used.
            setVirtualizationContext();
            assem = getAssemblyMetadata(swEntityUrn);
            AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
            nodeInfoList = assemblyDepManager.generateNodeDeploymentInfo(assem);

          }
          catch(Exception e)
          {
            LOGGER.severe("generateNodeDeploymentInfo error", e);
          }
          
        isNodeRendered = true;
        // Only null counts as no stored node config; a stored empty list is used as is and no
        // defaults are built.
        if(nodeConfigBeanList == null)
        {
          m_nodeConfigBean = new ArrayList<SSAAssemblyTierNodeConfigBean>();
          setDefaultTimeOut();

          // One default row per non-null node: tier id from the node name, the default timeouts,
          // agent push on, and a fixed log location.
          for(BackendNodeDeploymentInfo childNode : nodeInfoList)
          {
            if(childNode != null)
            {
              SSAAssemblyTierNodeConfigBean nodeConfigBean = new SSAAssemblyTierNodeConfigBean();
              nodeConfigBean.setSwEntityUrn(swEntityUrn);
              nodeConfigBean.setTierId(childNode.getName());
              nodeConfigBean.setDisplayNetworkTimeOut(defaultNetworkTimeOut);
              nodeConfigBean.setDisplayProductTimeOut(defaultProductTimeOut);
              nodeConfigBean.setEnableAgentPush(true); //NOT_IMPLEMENTED_HARDCODED
              nodeConfigBean.setLogLocation("/assemblybuilder/logs");
              m_nodeConfigBean.add(nodeConfigBean);
            }
           }
          
         m_bean.setNodeList(m_nodeConfigBean);
         m_bean.setIsNodeConfigNew(true);
        }
        else
        {
          m_nodeConfigBean = new ArrayList<SSAAssemblyTierNodeConfigBean>();
          m_nodeConfigBean = nodeConfigBeanList;
          m_bean.setNodeList(m_nodeConfigBean);
          m_bean.setIsNodeConfigNew(false);
        }
       }
      }      
    }
    // Runs for any input, even when bean is not an SSAConfigEMAgentUIBean, and the return value is
    // "init_model" in every case.
    setPageTitle(dispName);
    loadPlatformList();
    return "init_model";
  }
  
  private void setPageTitle(String dispName)
  {
    // The display name fills the first placeholder of the resource bundle message.
    m_pageTitle = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_CONFIG_EMAGENT_PAGE_TITLE", new Object[] {dispName});
  }
  
  private void loadPlatformList ()
  {
    // Rebuilt on each call; it stays empty if there is no deployer, no map, or the agent API
    // throws, and its order follows the map's iteration order.
    m_platformList = new ArrayList<Platform>();
    try
    {
      AgentDeploy agDeploy = AgentDeployManager.createAgentDeployer();
      if (agDeploy != null)
      {
        Map<Integer, String> platformMap = agDeploy.getAgentPlatformList();
        if (platformMap != null)
        {
          Platform platform = null;
          for(Map.Entry entry : platformMap.entrySet())
          {
            platform = new Platform();
            platform.setPlatformId((Integer)entry.getKey());
            platform.setPlatformName((String)entry.getValue());
            m_platformList.add(platform);
          }
        }
      }
    }
    catch(AgentDeployException ade)
    {
      LOGGER.severe("loadPlatformList: Error While getting supported Platform from Agent API", ade);
    }
  }
  
  public void onOkClickAction(ActionEvent ae)
  {
    boolean passwordMismatch = false;
    // On a mismatch the confirmation is cleared and an error shown, but the fields are still
    // copied into the config bean below; only the outcome differs.
    if (!passwordReadonly && !isValidPassword())
    {
      setVerifyAgentUserPasswordText("");
      initiatePartialRefresh("it6_1");
      AdfUtil.showMessageDialog("it6_1",
                                AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
                                "EMAGENT_INSTALL_USER_PASSWORD_MISMATCH_ERROR",
                                "EMAGENT_INSTALL_USER_PASSWORD_CONFIRMATION_ERROR");
      passwordMismatch = true;
    }

    SSAEMAgentConfigBean configBean = m_bean.getConfigBean();
    
    if (configBean != null)
    {
      try
      {
        
        // A null or non-numeric port makes parseInt throw, so the remaining bean fields and the
        // outcome are left as they were; for example "3872" becomes 3872, while "abc" stops here.
        configBean.setAgentPort(Integer.parseInt(m_agentPort));
        //Set Selected Platform Id
        configBean.setPlatformId(m_agentTargetPlatformId);
        //set agent install base directory
        configBean.setBaseDir(m_agentInstallBaseDir);
        //Set other Agent Install Properties.               
        configBean.setAgentUserName(m_agentUserName);
     
        //Now set the password in the configbean
        configBean.setAgentUserPassword(m_agentUserPassword);
        configBean.setAdditionalParams(m_additionalParams);
        configBean.setSshTimeoutInMinutes(m_sshTimeoutInMinutes);
        configBean.setPdpSettings(m_pdpSettings);     
        
        // Set only after every field has been copied without an exception.
        m_okActionValue = "okFromConfigEMAgentDlg";

      }
      catch (Exception e)
      {
        LOGGER.severe("onOkClickAction: Error while setting config bean details", e);
      }
    }
    
    if (passwordMismatch)
    {
      // Replaces any success outcome with the string "null".
      m_okActionValue = "null";
    }
  }
  
  /**
   * Valid when a non-blank password equals the confirmation exactly, or when both are blank. A
   * blank password with a non-blank confirmation is invalid.
   */
  private boolean isValidPassword()
  {
    boolean isValid = true;
    // Examples: password "secret" with confirmation "secret " is invalid because equals is exact;
    // password "  " counts as blank, so it is valid with confirmation "" or null; password null
    // with confirmation "x" is invalid.
    if (m_agentUserPassword != null && !m_agentUserPassword.trim().isEmpty())
    {
      if (m_verifyAgentUserPasswordText == null || 
          !m_verifyAgentUserPasswordText.equals(m_agentUserPassword))
      {
        isValid = false;
      }
    }
    // Case: if password is empty (passed empty) 
    // and confirm password is not empty (passed something)
    else if ((m_agentUserPassword == null || m_agentUserPassword.trim().isEmpty()) && 
              (m_verifyAgentUserPasswordText != null && !m_verifyAgentUserPasswordText.trim().isEmpty()))
    {
      isValid = false;
    }
    return isValid;
  }
  
  public void onCancelClickAction(ActionEvent ae)
  {
    // Drops the UI bean reference without copying the form fields anywhere.
    m_bean = null;
  }
  
  public void handleInstallPasswordFill(ValueChangeEvent valueChangeEvent)
  {
    // Any new password clears the confirmation text, so it has to be typed again against the new
    // value.
    if (valueChangeEvent.getNewValue() != null)
    {
      valueChangeEvent.getNewValue().toString();
      // clear the faulty text from the password verification field
      setVerifyAgentUserPasswordText("");
      //set the password verify element to be partial target 
      initiatePartialRefresh("it6_1");     
    }
  }
  
  /**
   * The check runs when the confirmation changes. A mismatch clears the field and shows the error.
   * As in isValidPassword, nothing is trimmed here.
   */
  public void handleInstallPasswordConfirmFill(ValueChangeEvent valueChangeEvent)
  {
    if (valueChangeEvent.getNewValue() != null)
    {
      String newValue = valueChangeEvent.getNewValue().toString();
      // Example: with password "abc", a confirmation of "abc " does not match, so it is cleared
      // and the error dialog is shown.
      if (!newValue.equals(getAgentUserPassword()))
      {
        setVerifyAgentUserPasswordText("");
        initiatePartialRefresh("it6_1");
        AdfUtil.showMessageDialog("it6_1",
                                  AdfUtil.MESSAGE_TYPE.ERROR,
                                  "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
                                  "EMAGENT_INSTALL_USER_PASSWORD_MISMATCH_ERROR",
                                  "EMAGENT_INSTALL_USER_PASSWORD_CONFIRMATION_ERROR");       
      }
    }
  }

  /**
   * Returns the assembly metadata for the URN, or null when the VT service throws; that failure is
   * only logged.
   */
  public Assembly getAssemblyMetadata(String swEntityUrn )
  {
    VtSwlibAssemblyManager manager = null;
    VtSwlibAssembly assemblyComp = null;
    Assembly assemblyOvfData =null;
    try
    {
        manager = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
        assemblyComp = manager.getAssembly(swEntityUrn);
        assemblyOvfData = assemblyComp.getAssemblyMetadata();
    }
    catch (VtServiceException e)
    {
      LOGGER.severe("regionPreTask: Error while getting assembly metadta", e);
    }
    return assemblyOvfData;
  }
  
  /**
   * Finds a component by id from the view root and resets an editable one, so its submitted value
   * is dropped and the model value is shown. It then adds the component as a partial target
   * through both the Trinidad RequestContext and AdfUtil. Nothing happens when there is no view
   * root or no match.
   */
  public static void initiatePartialRefresh(String componentName)
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    UIViewRoot viewRoot = facesContext.getViewRoot();
    if (viewRoot != null)
    {
      UIComponent comp =
        viewRoot.findComponent(componentName);
      if (comp != null)
      {
        if (comp instanceof UIXEditableValue)
          ((UIXEditableValue)comp).resetValue();
        RequestContext.getCurrentInstance().addPartialTarget(comp);
        AdfUtil.addPartialTarget(comp);
      }
    }
  }
  
  /**
   * On failure the default timeouts keep their earlier values, null on first use, and
   * regionPreTask puts those values into the default node rows.
   */
  public void setDefaultTimeOut()
  {
      try
      {
        setVirtualizationContext();
        AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
        defaultNetworkTimeOut = String.valueOf(assemblyDepManager.getDefaultNetworkConfigTimeoutValue());
        defaultProductTimeOut = String.valueOf(assemblyDepManager.getDefaultProductConfigTimeoutValue());
        
       }
      catch(Exception e)
      {
        LOGGER.severe("Set Default timeout error", e);
      }
  }

  private void setVirtualizationContext() throws SQLException
  {
     // Binds the virtualization service to this request's connection under "SSA" with the console
     // locale.
     VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA", SSAModelUtil.getLocale());
  }

  public String getPageTitle()
  {
    return m_pageTitle;
  }

  public SSAConfigEMAgentUIBean getEMAgentConfiguration()
  {
    return m_bean;
  }

  public void setAgentInstallBaseDir(String agentInstallBaseDir)
  {
    m_agentInstallBaseDir = agentInstallBaseDir;
  }

  public String getAgentInstallBaseDir()
  {
    return m_agentInstallBaseDir;
  }

  public void setAgentTargetPlatformId(Integer agentTargetPlatformId)
  {
    m_agentTargetPlatformId = agentTargetPlatformId;
  }

  public Integer getAgentTargetPlatformId()
  {
    return m_agentTargetPlatformId;
  }

  public void setAgentPort(String agentPort)
  {
    m_agentPort = agentPort;
  }

  public String getAgentPort()
  {
    return m_agentPort;
  }

  public void setPlatformList(List<Platform> platformList)
  {
    m_platformList = platformList;
  }

  public List<Platform> getPlatformList()
  {
    return m_platformList;
  }

  public void setAdditionalParams(String m_additionalParams)
  {
    this.m_additionalParams = m_additionalParams;
  }

  public String getAdditionalParams()
  {
    return m_additionalParams;
  }

  public void setAgentUserName(String m_agentUserName)
  {
    this.m_agentUserName = m_agentUserName;
  }

  public String getAgentUserName()
  {
    return m_agentUserName;
  }

  public void setAgentUserPassword(String m_agentUserPassword)
  {
    this.m_agentUserPassword = m_agentUserPassword;
  }

  public String getAgentUserPassword()
  {
    return m_agentUserPassword;
  }

  public void setVerifyAgentUserPasswordText(String m_verifyAgentUserPasswordText)
  {
    this.m_verifyAgentUserPasswordText = m_verifyAgentUserPasswordText;
  }

  public String getVerifyAgentUserPasswordText()
  {
    return m_verifyAgentUserPasswordText;
  }

  public void setAgentUserPasswordGuid(String m_agentUserPasswordGuid)
  {
    this.m_agentUserPasswordGuid = m_agentUserPasswordGuid;
  }

  public String getAgentUserPasswordGuid()
  {
    return m_agentUserPasswordGuid;
  }

  public String getOkActionValue()
  {
    return m_okActionValue;
  }
  
  public boolean isPasswordReadonly()
  {
    return passwordReadonly;
  }
  public boolean isNodeRendered()
  {
    return isNodeRendered;
  }
  
  public List<SSAAssemblyTierNodeConfigBean> getNodeConfigBean()
  {
    return m_nodeConfigBean;
  }
  
  public void setSshTimeoutInMinutes(Integer m_sshTimeoutInMinutes)
  {
    this.m_sshTimeoutInMinutes = m_sshTimeoutInMinutes;
  }

  public Integer getSshTimeoutInMinutes()
  {
    return m_sshTimeoutInMinutes;
  }
  
  public void setPdpSettings(String m_pdpSettings)
  {
    this.m_pdpSettings = m_pdpSettings;
  }

  public String getPdpSettings()
  {
    return m_pdpSettings;
  }
  /**
   * Fixed upper bound equal to Integer.MAX_VALUE, 2147483647.
   */
  public Integer getMaximum()
   {
     return Integer.MAX_VALUE;
   }
}
