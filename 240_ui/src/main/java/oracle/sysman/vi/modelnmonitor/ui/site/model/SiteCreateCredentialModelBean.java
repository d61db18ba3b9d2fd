/*
 * Backs a page that collects an administration credential for a site target and checks it.
 * initializeData reads the target name and type from the view scope, then initializeCredsBean
 * builds the credential segment against that target. Both must run before the other methods, which
 * reach the segment through getCredsBean. checkIfValidUser takes the alias and password from the
 * segment and authenticates them through the tenancy user manager. saveCredentials performs a
 * target login with the segment's credential reference, and login picks a navigation outcome from
 * the login service's target URL.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.model;

import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfo;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfoHelper;
import oracle.sysman.emSDK.sec.targetauth.EMTargetLoginService;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class SiteCreateCredentialModelBean
  extends EMObject
{
  private static final Logger _logger = Logger.getLogger(SiteCreateCredentialModelBean.class);

  private static final String DEFAULT_TEXT_NIMBULA_CRED = "Nimbula Administration Credential";
  private static final String NLS_ID = "oracle_nimbula_credentials_admin";
  
  /**
   * Navigation outcome that login returns when the login service reports no target URL.
   */
  public static final String NAVIGATE_LOGICAL_ACTIVTY =
    "navigateToLogicalActivity";
  
  /**
   * Null until initializeCredsBean runs; if a setter there throws, it stays only partly
   * configured, because the exception is only logged.
   */
  private EMCredsSegmentBean credsBean;

  
  /**
   * Target name and type must be set before initializeCredsBean, which binds the segment to them.
   */
  public void initializeData()
  {
    setTargetName((String) AdfUtil.resolveVariable("viewScope.keyAttrs.target"));
    setTargetType((String) AdfUtil.resolveVariable("viewScope.keyAttrs.type"));
    initializeCredsBean();
  }

  public void initializeCredsBean()
  {
    // Each call builds a new segment and replaces the earlier one, so anything already entered in
    // the old segment is dropped.
    credsBean =
        EMCredentialObjectFactory.createCredsSegmentBean("bean");

    try
    {
      credsBean.setTarget(getTargetName(), getTargetType());

      // This is the target type that is authenticating to, not the composite
      // target type.
      credsBean.setAuthenticatingTargetType("oracle_nimbula_site");
      // Limits the segment to alias-style credentials in the admin credential set, used as the
      // preferred credential set.
      credsBean.setSupportedCredTypes(new String[]
      { "AliasCredential" });

      credsBean.setSupportedCredSets(new String[]
          { "NimbulaCredsAdmin" });

      credsBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);

      // Show new credential fields rather than search for an existing
      // credential.
      credsBean.setNewCredAllowed(true);
      credsBean.setSearchByCredName(true);
      // We don't need to search for any other credentials already saved.
      credsBean.setSearchByCredSet(false);
      // Always save the newly entered credential.
      credsBean.setAlwaysSaveNewCred(true);
      // Hide the test button
      credsBean.setShowTestButton(false);

      credsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

      credsBean.setStripeName("TARGETS");

      credsBean.applyInputSettings();

      credsBean.setTitle("");
      credsBean.setInstruction("");

    }
    catch (EMCredentialException ex)
    {
      // Only logged: credsBean keeps whatever settings were applied before the failure, and
      // getCredsBean still returns it.
      _logger.severe("Initializing EMCredsSegmentBean failed", ex);
    }

  }

  public EMCredsSegmentBean getCredsBean()
  {
    return credsBean;
  }

  /**
   * @param credsBean the credsBean to set
   */
  public void setCredsBean(EMCredsSegmentBean credsBean)
  {
    this.credsBean = credsBean;
  }

  /**
   * Fills the SITE_CRED_INS_TEXT message with the localized credential label from getNLSName and
   * the target name, in that order.
   */
  public String getInstructionText()
  {
    String nlsname = getNLSName();

    return ViModelnmonitorUiUtil.getLocalizedMsg("SITE_CRED_INS_TEXT",
        new String[]
        { nlsname, getTargetName() });
  }

  /**
   * Looks up the label by NLS_ID for the current target type and passes DEFAULT_TEXT_NIMBULA_CRED
   * as the default text.
   */
  public String getNLSName()
  {
    return TargetMetricUtil.getLocalizedDisplayLabel(
        this.getTargetType(), DEFAULT_TEXT_NIMBULA_CRED, NLS_ID);
  }

  public void saveCredentials()
  {
    boolean saveCreds = false;
    EMCredentialReference credRef = null;
    EMCredsSegmentBean segBean = getCredsBean();
    EMSecurityContext securityManager =
        EMSecurityContext.getSecurityContext();
    EMTargetLoginService tls =
        securityManager.getTargetLoginService();
    EMTargetInfo targetInfo = null;
    // With no segment nothing happens; otherwise the user's save-credential choice is handed to
    // doTargetLogin together with the reference.
    if (null != segBean)
    {
      try
      {
        saveCreds = segBean.isSaveCredSelected();
        credRef = segBean.getCredentialReference();
        
        Connection connection = EMSecurityContext.getConnection();
        
        // Target info is resolved on the same connection that doTargetLogin then uses.
        targetInfo = EMTargetInfoHelper.getTargetInfo(getTargetName(),
            getTargetType(), connection);

        tls.doTargetLogin(credRef, targetInfo,
            new HashMap<String, Object>(), saveCreds, connection);
      }
      catch (Exception ex)
      {
        // Every failure, including a rejected login, is logged and shown as an error dialog, with
        // the exception message used as both texts.
        _logger.severe("error during target authentication.", ex);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ex.getMessage(),
            ex.getMessage(), true);
      }
    }
  }
  
  /**
   * Check if user is a valid Nimbula user
   * @return true if the entered credential authenticates
   */
  public boolean checkIfValidUser()
  {
    // Stays false unless authenticateUser returns true.
    boolean retVal = false;

    EMCredsSegmentBean segBean = getCredsBean();
    EMCredentialReference credRef = null;
    EMCredential emCredential = null;
    String userName = null;
    String password = null;
    Connection conn = null;
    ViCredential credential = null;

    try
    {
      // Without a segment, userName and password stay null and authentication below still runs
      // with those null values.
      if (null != segBean)
      {
        credRef = segBean.getCredentialReference();
        // A missing credential reference throws here, lands in the catch below and makes the
        // method return false.
        emCredential = credRef.getCredential();
        userName = String.valueOf(emCredential
            .getAttributeValue("Alias"));
        password = String.valueOf(emCredential
            .getAttributeValue("Password"));
      }

      credential = new ViCredential(userName, password);

      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();

    }
    catch (Exception ex)
    {
      _logger.severe("Failed getting the connection", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ex.getMessage(),
          ex.getMessage(), true);
      // Returns false without attempting authentication.
      return retVal;
    }

    EMTarget nimbulaTarget =
        new EMTarget(getTargetName(), getTargetType());

    // The context ties the connection, the site target and the entered credential together for the
    // user manager.
    VirtualizationContext context =
        new VirtualizationContext(conn, nimbulaTarget, "NIMBULA",
            credential);

    TenancyManagerFactory factory =
        TenancyManagerFactory.getInstance();
    UserManager userManager = null;

    User user = null;
    try
    {
      userManager = factory.getUserManager();
      retVal = userManager.authenticateUser(context);
    }
    catch (ViServiceException ex)
    {
      // Errors are shown with the root cause message rather than the top-level one; retVal stays
      // false.
      _logger.severe("Unable to authenticate user. Check the provided user name and password.", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          ex.getRootCauseMessage(), ex.getRootCauseMessage(), true);
    }
    return retVal;
  }

  /**
   * Returns NAVIGATE_LOGICAL_ACTIVTY when the login service holds no target URL, otherwise null.
   */
  public String login()
  {
    String action = null;
    String targetUrl =
        EMSecurityContext.getSecurityContext()
            .getTargetLoginService().getTargetUrl();
    if (targetUrl == null)
    {
      action = NAVIGATE_LOGICAL_ACTIVTY;
    }
    return action;
  }
}
