/*
 * Backs a setup dialog that configures agent deployment for one published software entity.
 * regionPreTask must run first. It takes the UI bean, loads any stored agent and node
 * configuration for the entity's URN through SsaSetupUtilDao, and copies the stored values into
 * view fields bound to the page. It also builds the platform list from the agent deployer. The
 * page then edits those copies. onOkClickAction checks the password pair, writes the fields back
 * into the config bean held by the UI bean and records an outcome for getOkActionValue.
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

  private static Logger LOGGER = Logger.getLogger(SSAConfigEMAgentViewModel.class);
  private String m_pageTitle = null;
  /**
   * UI bean handed to regionPreTask; the config bean and node list are attached to it, so
   * onOkClickAction writes into the object the caller holds. onCancelClickAction clears it.
   */
  private SSAConfigEMAgentUIBean m_bean = null;
  
  private Integer m_agentTargetPlatformId = null;

  private String m_agentInstallBaseDir = null;

  /**
   * Kept as text for the input field; it is converted to a number only in onOkClickAction.
   */
  private String m_agentPort = null;
  
  private Integer m_sshTimeoutInMinutes = null;

  private String m_agentUserName;

  private String m_agentUserPassword;

  /**
   * Key passed to SSAServiceHelper.fetchPasswordForGuid to recover the stored password.
   */
  private String m_agentUserPasswordGuid;

  private String m_verifyAgentUserPasswordText;

  private String m_additionalParams;

  /**
   * Outcome read through getOkActionValue: "okFromConfigEMAgentDlg" after a full copy, the text
   * "null" after a password mismatch, and left unchanged when copying throws.
   */
  private String m_okActionValue;
  private String m_pdpSettings = null;

  /**
   * Set when the stored password cannot be fetched; onOkClickAction then skips the password match
   * check.
   */
  private boolean passwordReadonly = false;
  /**
   * True only once regionPreTask has seen a component whose internal type is "Assembly".
   */
  private boolean isNodeRendered = false;

  private List<SSAAssemblyTierNodeConfigBean> m_nodeConfigBean = null;

  List<Platform> m_platformList = new ArrayList<Platform>();
  
  private String defaultNetworkTimeOut;
  private String defaultProductTimeOut;

  /**
   * Returns "init_model" on every path that does not throw. If bean is not an
   * SSAConfigEMAgentUIBean or has no published assembly data, only the title (with an empty
   * display name) and the platform list are set.
   */
  public String regionPreTask(Object bean)
  {
    String dispName = "";
    if (bean instanceof SSAConfigEMAgentUIBean)
    {
      m_bean = (SSAConfigEMAgentUIBean) bean;

      SSAPublishedAssemblyData ssaPublishedAssemblyData = m_bean.getSsaPublishedAssemblyData();

      if (ssaPublishedAssemblyData != null)
      {
        dispName = ssaPublishedAssemblyData.getComponentDispName();

        String swEntityUrn = ssaPublishedAssemblyData.getComponentUrn();

        SSAEMAgentConfigBean configBean = null;

        List<SSAAssemblyTierNodeConfigBean> nodeConfigBeanList = null;

        // A load failure is logged and rethrown, so an unreadable stored config is never
        // replaced by the new-configuration defaults.
        try
        {
          Connection conn = EMExecutionContext.getExecutionContext().getConnection();
          SsaSetupUtilDao dao = new SsaSetupUtilDao(conn);

          configBean = dao.getEMAgentConfigForSWEntity(swEntityUrn);
          nodeConfigBeanList = dao.getAssemblyNodeConfigForSWEntity(swEntityUrn);
        }
        catch (Exception e)
        {
          LOGGER.severe("regionPreTask: Error while loading config data",e);
          throw new RuntimeException(e);
        }

        // A stored configuration fills the view fields and marks the UI bean as not new. The
        // numeric port becomes text, e.g. 3872 becomes "3872".
        if (configBean != null)
        {
          m_bean.setConfigBean(configBean);
          m_bean.setIsNew(false);
          m_agentInstallBaseDir = configBean.getBaseDir();
          m_agentPort = Integer.toString(configBean.getAgentPort());
          m_agentTargetPlatformId = configBean.getPlatformId();
          m_agentUserName = configBean.getAgentUserName();
          m_agentUserPasswordGuid = configBean.getAgentUserPasswordGuid();
          // A null or empty GUID means no stored password, so both password fields keep their
          // current values.
          if (m_agentUserPasswordGuid != null && !m_agentUserPasswordGuid.isEmpty())
          {
            try
            {
              m_agentUserPassword = SSAServiceHelper.fetchPasswordForGuid(m_agentUserPasswordGuid);
              // Prefilling the confirmation with the same value lets isValidPassword pass when the
              // user leaves both fields untouched.
              m_verifyAgentUserPasswordText = m_agentUserPassword;
            }
            catch (EMCredentialException e)
            {
              // When the credential store cannot return the password, a row of asterisks is shown,
              // and both this view and the config bean are marked read-only.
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
          // No stored configuration: a fresh bean carrying only the URN is attached and marked
          // new, and the view fields keep whatever values they already had.
          configBean = new SSAEMAgentConfigBean();
          configBean.setSwEntityUrn(swEntityUrn);
          m_bean.setConfigBean(configBean);
          m_bean.setIsNew(true);
        }

        // Node configuration applies only to assemblies; for other types the node list on the UI
        // bean is not touched.
        if ("Assembly".equals(ssaPublishedAssemblyData.getComponentInternalType()))
        {
          isNodeRendered = true;

          // Null from the DAO means no stored node rows, so an empty list flagged as new is
          // attached. Otherwise the loaded list itself is shared, so the view and the UI bean
          // refer to the same list.
          if (nodeConfigBeanList == null)
          {
            m_nodeConfigBean = new ArrayList<SSAAssemblyTierNodeConfigBean>();
            setDefaultTimeOut();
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

    setPageTitle(dispName);
    loadPlatformList();

    return "init_model";
  }

  /**
   * Substitutes the display name into the localized title message.
   */
  private void setPageTitle(String dispName)
  {
    m_pageTitle = SSAModelUtil.getStringFromResourceBundle(
        "SSA_SETUP_CONFIG_EMAGENT_PAGE_TITLE", new Object[] { dispName });
  }

  /**
   * Creates one Platform for each entry of the deployer's id-to-name map, in map iteration order.
   * The list stays empty when the deployer or its map is null. An AgentDeployException is logged
   * and not thrown, so the page still opens.
   */
  private void loadPlatformList()
  {
    m_platformList = new ArrayList<Platform>();

    try
    {
      // Get List of supported Platform List available
      AgentDeploy agDeploy = AgentDeployManager.createAgentDeployer();

      if (agDeploy != null)
      {
        Map<Integer, String> platformMap = agDeploy.getAgentPlatformList();

        if (platformMap != null)
        {
          Platform platform = null;

          for (Map.Entry<Integer, String> entry : platformMap.entrySet())
          {
            platform = new Platform();

            platform.setPlatformId(entry.getKey());
            platform.setPlatformName(entry.getValue());

            m_platformList.add(platform);
          }
        }
      }
    }
    catch (AgentDeployException ade)
    {
      LOGGER.severe("loadPlatformList: Error While getting supported Platform from Agent API",ade);
    }
  }

  /**
   * A password mismatch does not stop the field copy below; it only changes the recorded outcome
   * at the end.
   */
  public void onOkClickAction(ActionEvent ae)
  {
    boolean passwordMismatch = false;
    if(!passwordReadonly){
      if(!isValidPassword()) {
        // Clears the confirmation, refreshes component it6_1 so the blank value shows, then opens
        // the mismatch error dialog.
        this.setVerifyAgentUserPasswordText("");
        
        SSAConfigEMAgentViewModel.initiatePartialRefresh("it6_1");
        
        AdfUtil.showMessageDialog("it6_1", AdfUtil.MESSAGE_TYPE.ERROR,
            "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
              "EMAGENT_INSTALL_USER_PASSWORD_MISMATCH_ERROR",
              "EMAGENT_INSTALL_USER_PASSWORD_CONFIRMATION_ERROR");
        passwordMismatch = true;
      }
    }
    SSAEMAgentConfigBean configBean = m_bean.getConfigBean();

    if (configBean != null)
    {
      try
      {
        // The port is parsed first, so a non-numeric or empty value such as "38a2" throws
        // NumberFormatException before any other field is copied. The catch logs it and leaves
        // m_okActionValue as it was.
        configBean.setAgentPort(Integer.parseInt(m_agentPort));
        configBean.setPlatformId(m_agentTargetPlatformId);
        configBean.setBaseDir(m_agentInstallBaseDir);
        configBean.setAgentUserName(m_agentUserName);
        configBean.setAgentUserPassword(m_agentUserPassword);
        configBean.setAdditionalParams(m_additionalParams);
        
        configBean.setSshTimeoutInMinutes(m_sshTimeoutInMinutes);
        configBean.setPdpSettings(m_pdpSettings);
        
        m_okActionValue = "okFromConfigEMAgentDlg";
      }
      catch (Exception e)
      {
        LOGGER.severe("onOkClickAction: Error while setting config bean details", e);
      }     
    }
    // Runs after the success value is set, so a mismatch always overrides it.
    if(passwordMismatch)
      m_okActionValue = "null"; 
  }
  
  /**
   * Example traces: password "abc" with confirmation "abc " is invalid, because equals compares
   * exactly. Password "  " with confirmation "" is valid, since both trim to empty.
   */
  private boolean isValidPassword() {
    boolean isValid = true;
    // Only a non-blank password needs a matching confirmation; the confirmation must equal the
    // password exactly. A blank password is valid only when the
    // confirmation is blank too.
    if(null != m_agentUserPassword && !m_agentUserPassword.trim().isEmpty()) {
      if(m_verifyAgentUserPasswordText == null || 
         !m_verifyAgentUserPasswordText.equals(m_agentUserPassword)) {
        isValid = false;
      }
    } else if(((null == m_agentUserPassword) || m_agentUserPassword.trim().isEmpty()) &&
              (m_verifyAgentUserPasswordText != null && 
                !m_verifyAgentUserPasswordText.trim().isEmpty())) {
       isValid = false;
    }
    return isValid;
  }

  /**
   * Drops only the UI bean reference; the view fields keep their values.
   */
  public void onCancelClickAction(ActionEvent ae)
  {
    // Reset your data
    m_bean = null;
  }
  
  /**
   * Any non-null new password value clears the confirmation, so the user must type it again to
   * match.
   */
  public void handleInstallPasswordFill(ValueChangeEvent valueChangeEvent) {
    if(valueChangeEvent.getNewValue() != null) {
      valueChangeEvent.getNewValue().toString();
      this.setVerifyAgentUserPasswordText("");
      SSAConfigEMAgentViewModel.initiatePartialRefresh("it6_1");
    }
  }

  public void handleInstallPasswordConfirmFill(ValueChangeEvent valueChangeEvent) {
    if(valueChangeEvent.getNewValue() != null) {
      // Compares against the password field as it stands when the event fires; a null new value
      // does nothing.
      String newValue = valueChangeEvent.getNewValue().toString();
      if(!newValue.equals(this.getAgentUserPassword())) {
        this.setVerifyAgentUserPasswordText("");
        SSAConfigEMAgentViewModel.initiatePartialRefresh("it6_1");
        
        AdfUtil.showMessageDialog("it6_1", AdfUtil.MESSAGE_TYPE.ERROR,
            "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
              "EMAGENT_INSTALL_USER_PASSWORD_MISMATCH_ERROR",
              "EMAGENT_INSTALL_USER_PASSWORD_CONFIRMATION_ERROR");
      }
    } 
  }
  
  /**
   * Needs a current FacesContext. The id is resolved from the view root, and nothing happens when
   * the root or the component is missing.
   */
  public static void initiatePartialRefresh(String componentName) {

    FacesContext facesContext = FacesContext.getCurrentInstance();

    UIViewRoot viewRoot =
          facesContext.getViewRoot();

    if (viewRoot != null) {
      UIComponent comp = viewRoot.findComponent(componentName);
        
      if(comp != null) {
        // Resetting an editable component drops its submitted value, so the refresh shows the
        // model value (for example the cleared confirmation) rather than what the user typed.
        if (comp instanceof UIXEditableValue) 
          ((UIXEditableValue)comp).resetValue();
      
        // The component is registered as a partial target with both the Trinidad request context
        // and AdfUtil.
        RequestContext.getCurrentInstance().addPartialTarget(comp);
        
        AdfUtil.addPartialTarget(comp);
      }
    }
  }

  public void setDefaultTimeOut()
  {
  }

  private void setVirtualizationContext() throws SQLException
  {
  }

  public String getPageTitle()
  {
    return this.m_pageTitle;
  }

  public SSAConfigEMAgentUIBean getEMAgentConfiguration()
  {
    return this.m_bean;
  }

  public void setAgentInstallBaseDir(String agentInstallBaseDir)
  {
    this.m_agentInstallBaseDir = agentInstallBaseDir;
  }

  public String getAgentInstallBaseDir()
  {
    return this.m_agentInstallBaseDir;
  }

  public void setAgentTargetPlatformId(Integer agentTargetPlatFormId)
  {
    this.m_agentTargetPlatformId = agentTargetPlatFormId;
  }

  public Integer getAgentTargetPlatformId()
  {
    return this.m_agentTargetPlatformId;
  }

  public void setAgentPort(String agentPort)
  {
    this.m_agentPort = agentPort;
  }

  public String getAgentPort()
  {
    return this.m_agentPort;
  }

  public void setPlatformList(List<Platform> platformList)
  {
    this.m_platformList = platformList;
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

  /**
   * Returns the list shared with the UI bean; it is null until regionPreTask handles an assembly.
   */
  public List<SSAAssemblyTierNodeConfigBean> getNodeConfigBean()
  {
    return m_nodeConfigBean;
  }

  public void setSshTimeoutInMinutes(Integer sshTimeoutInMinutes)
  {
    this.m_sshTimeoutInMinutes = sshTimeoutInMinutes;
  }

  public Integer getSshTimeoutInMinutes()
  {
    return m_sshTimeoutInMinutes;
  }

  public void setPdpSettings(String pdpSettings)
  {
    m_pdpSettings = pdpSettings;
  }

  public String getPdpSettings()
  {
    return m_pdpSettings;
  }
  
  /**
   * Returns Integer.MAX_VALUE, 2147483647, so any bound read from it imposes no practical limit.
   */
  public Integer getMaximum(){
    return Integer.MAX_VALUE;
  }
}
