/*
 * Holds six credential segment beans for a wizard: database, database host, script host, Fusion
 * host, WebLogic domain and OSB host. Each bean comes from a named factory instance and is
 * configured in the constructor by the inherited initializeCredentialBean. The save methods pass
 * one bean to saveCredentials to obtain a repository GUID. The validate methods take a credential
 * either from a bean or from a GUID through FabrUtil and test it, and validateDBCredentials chains
 * into the shared validateHostCredential to check the database's host. Most failure paths report
 * through the handle...Error methods, which add an error Faces message and log it, and then return
 * null or false.
 */
package oracle.sysman.ha.fabr.ui;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.faces.application.FacesMessage;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.ha.fabr.pojo.util.FabrUtil;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;

public class HaFabrCredentialsViewBean extends HaFabrCredentialsBean
{
  /**
   * Resource bundle keys for each segment's instruction text, looked up in the constructor; the
   * plain host bean uses SCRIPT_HOST_CRED_BEAN_INSTRUCTION.
   */
  public static final String DB_CRED_BEAN_INSTRUCTION = "DB_CRED_BEAN_INSTRUCTION";

  public static final String DBHOST_CRED_BEAN_INSTRUCTION = "DBHOST_CRED_BEAN_INSTRUCTION";

  public static final String HOST_CRED_BEAN_INSTRUCTION = "HOST_CRED_BEAN_INSTRUCTION";

  public static final String SCRIPT_HOST_CRED_BEAN_INSTRUCTION = "SCRIPT_HOST_CRED_BEAN_INSTRUCTION";

  public static final String FUSION_HOST_CRED_BEAN_INSTRUCTION = "FUSION_HOST_CRED_BEAN_INSTRUCTION";

  public static final String WLS_ADMIN_CRED_BEAN_INSTRUCTION = "WLS_ADMIN_CRED_BEAN_INSTRUCTION";
  
  /**
   * Instance names passed to createCredsSegmentBean, one for each bean field below.
   */
  private static final String DB_CREDS_INSTANCE_NAME = "DBCredsWizard";

  private static final String DBHOST_CREDS_INSTANCE_NAME = "DBHostCredsWizard";

  private static final String HOST_CREDS_INSTANCE_NAME = "HostCredsWizard";
  
  private static final String FUSION_HOST_CREDS_INSTANCE_NAME = "FusionHostCredsWizard";
  
  private static final String WLS_CRED_INSTANCE_NAME = "WeblogicServerCredsWizard";
  
  private static final String OSB_HOST_CRED_INSTANCE_NAME = "OsbHostCredsWizard";

  /**
   * Field initialisers run before the constructor body, so each bean exists by the time the
   * constructor configures it. The constructor then reassigns each field to the bean that comes
   * back, which is null if configuration failed.
   */
  private EMCredsSegmentBean   m_dbCredsBean          = EMCredentialObjectFactory.createCredsSegmentBean(DB_CREDS_INSTANCE_NAME);

  private EMCredsSegmentBean   m_dbHostCredsBean      = EMCredentialObjectFactory.createCredsSegmentBean(DBHOST_CREDS_INSTANCE_NAME);

  private EMCredsSegmentBean   m_hostCredsBean        = EMCredentialObjectFactory.createCredsSegmentBean(HOST_CREDS_INSTANCE_NAME);
  
  private EMCredsSegmentBean   m_fusionHostCredsBean  = EMCredentialObjectFactory.createCredsSegmentBean(FUSION_HOST_CREDS_INSTANCE_NAME);

  private EMCredsSegmentBean   m_weblogicServerCredsBean = EMCredentialObjectFactory.createCredsSegmentBean(WLS_CRED_INSTANCE_NAME);
  
  private EMCredsSegmentBean   m_osbHostCredsBean     = EMCredentialObjectFactory.createCredsSegmentBean(OSB_HOST_CRED_INSTANCE_NAME);
  
  
  /**
   * Each map leaves the target name empty and looks up its instruction from the bundle, and
   * getString throws if a key is absent, which aborts construction. The concrete target is bound
   * later: validateDBCredentials and validateHostCredential call setTargetName on credential-set
   * references.
   */
  public HaFabrCredentialsViewBean()
  {
    HashMap<String, String> dbProp = new HashMap<String, String>();
    dbProp.put(TARGET_NAME, "");
    dbProp.put(TARGET_TYPE, "oracle_database");
    dbProp.put(AUTHENTICATING_TARGET_TYPE, "oracle_database");
    dbProp.put(TITLE, "");
    dbProp.put(INSTRUCTION, getResourceBundle().getString(DB_CRED_BEAN_INSTRUCTION));

    m_dbCredsBean = initializeCredentialBean(m_dbCredsBean, dbProp);

    HashMap<String, String> dbHostProp = new HashMap<String, String>();
    dbHostProp.put(TARGET_NAME, "");
    dbHostProp.put(TARGET_TYPE, "oracle_database");
    // This bean is keyed to a database target but authenticates against a host, so it collects
    // host credentials for the database's machine.
    dbHostProp.put(AUTHENTICATING_TARGET_TYPE, "host");
    dbHostProp.put(TITLE, "");
    dbHostProp.put(INSTRUCTION, getResourceBundle().getString(DBHOST_CRED_BEAN_INSTRUCTION));

    m_dbHostCredsBean = initializeCredentialBean(m_dbHostCredsBean, dbHostProp);

    HashMap<String, String> hostProp = new HashMap<String, String>();
    hostProp.put(TARGET_NAME, "");
    hostProp.put(TARGET_TYPE, "host");
    hostProp.put(AUTHENTICATING_TARGET_TYPE, "host");
    hostProp.put(TITLE, "");
    hostProp.put(INSTRUCTION, getResourceBundle().getString(SCRIPT_HOST_CRED_BEAN_INSTRUCTION));

    m_hostCredsBean = initializeCredentialBean(m_hostCredsBean, hostProp);

    HashMap<String, String> fusionHostProp = new HashMap<String, String>();
    fusionHostProp.put(TARGET_NAME, "");
    fusionHostProp.put(TARGET_TYPE, "host");
    fusionHostProp.put(AUTHENTICATING_TARGET_TYPE, "host");
    fusionHostProp.put(TITLE, "");
    fusionHostProp.put(INSTRUCTION, getResourceBundle().getString(FUSION_HOST_CRED_BEAN_INSTRUCTION));

    m_fusionHostCredsBean = initializeCredentialBean(m_fusionHostCredsBean, fusionHostProp);
    
    HashMap<String, String> weblogicServerProp = new HashMap<String, String>();
    weblogicServerProp.put(TARGET_NAME, "");
    weblogicServerProp.put(TARGET_TYPE, "weblogic_domain");
    weblogicServerProp.put(AUTHENTICATING_TARGET_TYPE, "weblogic_domain");
    weblogicServerProp.put(TITLE, "");
    weblogicServerProp.put(INSTRUCTION, getResourceBundle().getString(WLS_ADMIN_CRED_BEAN_INSTRUCTION));

    m_weblogicServerCredsBean = initializeCredentialBean(m_weblogicServerCredsBean, weblogicServerProp);
    
    
    // This map has no INSTRUCTION entry, so prop.get returns null for the instruction.
    HashMap<String, String> osbHostCredProp = new HashMap<String, String>();
    osbHostCredProp.put(TARGET_NAME, "");
    osbHostCredProp.put(TARGET_TYPE, "host");
    osbHostCredProp.put(AUTHENTICATING_TARGET_TYPE, "host");
    osbHostCredProp.put(TITLE, "");
    
    m_osbHostCredsBean = initializeCredentialBean (m_osbHostCredsBean, osbHostCredProp);
  }

  /**
   * @param dbCredsBean
   *            the m_dbCredsBean to set
   */
  public void setDbCredsBean(EMCredsSegmentBean dbCredsBean)
  {
    // A bean set here is used as given by saveDBCredentials and validateDBCredentials;
    // initializeCredentialBean is not applied to it.
    m_dbCredsBean = dbCredsBean;
  }

  /**
   * @return the m_dbCredsBean
   */
  public EMCredsSegmentBean getDbCredsBean()
  {
    return m_dbCredsBean;
  }

  /**
   * @param hostCredsBean
   *            the m_hostCredsBean to set
   */
  public void setHostCredsBean(EMCredsSegmentBean hostCredsBean)
  {
    m_hostCredsBean = hostCredsBean;
  }

  /**
   * @return the m_hostCredsBean
   */
  public EMCredsSegmentBean getHostCredsBean()
  {
    return m_hostCredsBean;
  }

  /**
   * @param dbHostCredsBean
   *            the m_dbHostCredsBean to set
   */
  public void setDbHostCredsBean(EMCredsSegmentBean dbHostCredsBean)
  {
    // Replacing this bean changes which host credentials validateDBCredentials tests.
    m_dbHostCredsBean = dbHostCredsBean;
  }

  /**
   * @return the m_dbHostCredsBean
   */
  public EMCredsSegmentBean getDbHostCredsBean()
  {
    return m_dbHostCredsBean;
  }

  /**
   * This method will persist EMCredentialReference (if new credentials are specified in this EMCredsSegmentBean). The persisted EMCredentialReference should be used in the job
   * @return GUID of the persisted EMCredentialReference
   * @throws SQLException
   * @throws EMCredentialException
   */
  public String saveDBCredentials() throws SQLException, EMCredentialException
  {
    // Each save method delegates to saveCredentials with its own bean. A null bean, as left by a
    // failed initializeCredentialBean, yields null.
    return saveCredentials(m_dbCredsBean);
  }

  /**
   * This method will persist EMCredentialReference (if new credentials are specified in this EMCredsSegmentBean). The persisted EMCredentialReference should be used in the job
   * @return GUID of the persisted EMCredentialReference
   * @throws SQLException
   * @throws EMCredentialException
   */
  public String saveHostCredentials() throws SQLException, EMCredentialException
  {
    return saveCredentials(m_hostCredsBean);
  }

  /**
   * This method will persist EMCredentialReference (if new credentials are specified in this EMCredsSegmentBean). The persisted EMCredentialReference should be used in the job
   * @return GUID of the persisted EMCredentialReference
   * @throws SQLException
   * @throws EMCredentialException
   */
  public String saveDBHostCredentials() throws SQLException, EMCredentialException
  {
    return saveCredentials(m_dbHostCredsBean);
  }

  /**
   * This method will persist EMCredentialReference (if new credentials are specified in this EMCredsSegmentBean). The persisted EMCredentialReference should be used in the job
   * @return GUID of the persisted EMCredentialReference
   * @throws SQLException
   * @throws EMCredentialException
   */
  public String saveFusionHostCredentials() throws SQLException, EMCredentialException
  {
    return saveCredentials(m_fusionHostCredsBean);
  }

  /**
   * This method will persist EMCredentialReference (if new credentials are specified in this EMCredsSegmentBean). The persisted EMCredentialReference should be used in the job
   * @return GUID of the persisted EMCredentialReference
   * @throws SQLException
   * @throws EMCredentialException
   */
  public String saveWeblogicServerCredentials() throws SQLException, EMCredentialException
  {
    return saveCredentials(m_weblogicServerCredsBean);
  }
  /*
   * This method validates the DB credentials using Test-Credential API.
   */
  public EMTestResult validateDBCredentials(String target, String targetType)
  {
    // Returns the host test result when every test passes and null otherwise, after reporting the
    // error. The database test runs only for oracle_database and rac_database. For any other type,
    // such as host, only the database-host credentials are tested, through validateHostCredential.
    EMTestResult result = null;

    TestDBCredential dbTestCred = new TestDBCredential();

    if (targetType.equals("oracle_database") || targetType .equals("rac_database"))
    {
      try
      {
        EMCredentialReference dbCredReference = m_dbCredsBean.getCredentialReference();

        if (dbCredReference == null)
        {
          HaFabrCredentialsViewBean.this.handleDBCredError(target, targetType, HaFabrCredentialsViewBean.this.getResourceBundle().getString("MISSING_CREDS"));
          return null;
        }

        EMCredential dbCred = null;

        // A credential-set reference holds credentials per target, so it is bound to this target
        // and type before the credential is read; a plain reference already holds its one
        // credential.
        if (dbCredReference.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
        {
          EMCredentialReferenceForCredSet dbCredSet = (EMCredentialReferenceForCredSet) dbCredReference;
          dbCredSet.setTargetName(target, targetType);
          dbCred = dbCredSet.getCredential(target, targetType);

        }
        else
        {
          dbCred = dbCredReference.getCredential();
        }

        TestDBCredsContext testContext = new TestDBCredsContext("basic");

        // Test with the basic database credentials context
        result = dbTestCred.testCredential(target, targetType, dbCred, testContext);

        // A non-zero exit code means the test ran but the credential was rejected; the result's
        // error text is appended to the user message.
        if (result.getExitCode() != 0)
        {
          HaFabrCredentialsViewBean.this.handleDBCredError(target, targetType, result.getError());
          return null;
        }
      }
      catch (Exception e)
      {
        // Any exception while reading or testing the credential is reported the same way as a
        // rejected test.
        HaFabrCredentialsViewBean.this.handleDBCredError(target, targetType, e.getMessage());
        return null;
      }
    }

    EMCredentialReference hostCredReference = null;
    try
    {
      // getCredentialReference declares EMCredentialException. It is reported as a host error
      // because this bean holds the database's host credentials.
      hostCredReference = m_dbHostCredsBean.getCredentialReference();
    }
    catch (EMCredentialException e)
    {
      HaFabrCredentialsViewBean.this.handleHostCredError(target, targetType, e.getMessage());
      return null;
    }

    result = validateHostCredential(target, targetType, hostCredReference);
    return result;
  }


/*
 *   This method validates the Credentials for OSB Host
 */

public boolean validateOSBHostCredentials(String targetName, String credGuid)
{

  // Both values are required. The OSB_TARGET_HOST text becomes the name inside the MISSING_CREDS
  // message.
  if (credGuid == null || targetName == null)
  {
    String msg = getResourceBundle().getString("OSB_TARGET_HOST");
    HaFabrCredentialsViewBean.this.handleNullCredError(msg);
    return false;
  }
  
  EMCredentialReference hostCredReference = null;
  try
  {
    // The reference is obtained by credGuid and targetName through FabrUtil rather than read from
    // a segment bean.
    hostCredReference = FabrUtil.getCredentialReferenceForTarget(credGuid, targetName);
  }
  catch (EMCredentialException e)
  {
    m_logger.severe("Credential validation failed for OSB Host Credentials", e);
    HaFabrCredentialsViewBean.this.handleHostCredError(targetName, "host", e.getMessage());
    return false;  
  }
  // Tested with type host, so targetName is treated as a host target. A null result means
  // validateHostCredential has already reported the failure, so only a log line is added here.
  EMTestResult result = validateHostCredential(targetName, "host", hostCredReference);
  
  if (result != null){
    m_logger.fine("Credential validation passed for OSB Host Credentials");
    return true;
  }else   {
    m_logger.severe("Credential validation failed for OSB Host Credentials");
    return false;
  }
}


/*
 *   This method validates the Credentials for OSB Domain
 */

public boolean validateOSBDomainCredentials(String credGuid, String targetName)
{

  // Only the GUID is checked for null here; targetName goes to FabrUtil as given.
  if (credGuid == null)
  {
    
    String msg = getResourceBundle().getString("OSB_TARGET_NAME");
    HaFabrCredentialsViewBean.this.handleNullCredError(msg);
    return false;
  }
  
  try{

    // Success means only that a non-null reference was obtained; no connection test is run on it.
    EMCredentialReference credRef = FabrUtil.getCredentialReferenceForTarget(credGuid, targetName);
    if (credRef != null){
      m_logger.fine("Credential validation passed for OSB Domain Credentials");
      return true;
    }else   {
      m_logger.severe("Credential validation failed for OSB Domain Credentials");
      return false;
    }
  }catch (EMCredentialException e)  {
    m_logger.severe("Credential validation failed for OSB Domain Credentials", e);
    // The target name is shown as the target in the error message.
    HaFabrCredentialsViewBean.this.handleOsbDomainCredError(targetName, "OSB AdminServer", e.getMessage());
    return false;  
  }
  

}



/*
 * This method validates the credentials using the Test-Cred API.
 */

private EMTestResult validateHostCredential(String target, String targetType, EMCredentialReference hostCredReference)
{

  // Shared by the database and OSB host checks. It returns a result only when the test exits with
  // code 0; every other path reports through handleHostCredError and returns null. The credential
  // is tested against the host that HaFabrWizardUtil.getTargetHost resolves for the target, not
  // against the target itself.
  EMTestResult result = null;
  TestHostCredential hostTestCreds = new TestHostCredential();
  String hostCluster = "";
  String type = "host";
  if (hostCredReference == null || target == null || targetType == null)
  {
    HaFabrCredentialsViewBean.this.handleHostCredError(target, targetType, HaFabrCredentialsViewBean.this.getResourceBundle().getString("MISSING_CREDS"));
    return null;
  }

  try
  {
    hostCluster = HaFabrWizardUtil.getTargetHost(target, targetType);
    EMCredential hostCred = null;
    if (hostCredReference.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
    {
      EMCredentialReferenceForCredSet hostCredSet = (EMCredentialReferenceForCredSet) hostCredReference;
      hostCredSet.setTargetName(target, targetType);
      // For host credential sets the credential is read by target name alone, whereas the database
      // path also passes the type.
      hostCred = hostCredSet.getCredential(target);
    }
    else
    {
      hostCred = hostCredReference.getCredential();
    }

    // Validate credentials against targethost
    if (hostCluster == null)
    {
      HaFabrCredentialsViewBean.this.handleHostCredError(target, targetType, "The host of target " + target + " could not be determined.");
      // result is still null at this point, so this returns null like the other failure paths.
      return result;
    }
    // The test always uses type host with the resolved host name. For example, a database target
    // db1 whose host resolves to hostA is tested as hostA of type host.
    result = hostTestCreds.testCredential(hostCluster, type, hostCred);

    if (result.getExitCode() != 0)
    {
      HaFabrCredentialsViewBean.this.handleHostCredError(target, targetType, result.getError());
      return null;
    }
  }
  catch (Exception e)
  {
    HaFabrCredentialsViewBean.this.handleHostCredError(target, targetType, e.getMessage());
    return null;
  }
  return result;
}

/**
 * Reads the WebLogic reference from its bean and binds it to the domain name through
 * FabrUtil.updateCredRef. It then returns FabrUtil's check of the reference's WLUserName and
 * WLPassword attributes against the admin server host and port. Unlike the other validators it
 * reports nothing itself, and any exception propagates to the caller.
 */
public boolean validateWeblogicDomainCredential(FabrWeblogicDomain wlsDomain) throws Exception {

    EMCredentialReference weblogicDomainCredRef = m_weblogicServerCredsBean.getCredentialReference(true);
    FabrUtil.updateCredRef(weblogicDomainCredRef, wlsDomain.getDomainName());
    return FabrUtil.validateWeblogicDomainCredential(null ,wlsDomain.getAdminServer().getWeblogicAdminServerHost(),
                                                                Integer.valueOf(wlsDomain.getAdminServer().getWeblogicAdminServerPort()),
                                                                FabrUtil.getAttributeValueFromCredRef(weblogicDomainCredRef, "WLUserName"),
                                                                FabrUtil.getAttributeValueFromCredRef(weblogicDomainCredRef, "WLPassword"));

}  

  /**
   * @param target
   * @param targetType
   * @param error
   */
  public void handleDBCredError(String target, String targetType, String error)
  {
    // Formats INVALID_DBCREDS with the target as argument {0} and appends a space and the raw
    // error. For example, target orcl with error timeout gives the formatted text followed by "
    // timeout". targetType appears only in the log line.
    Object[] args = null;
    args = new Object[1];
    args[0] = target;
    String msg = MessageFormat.format(getResourceBundle().getString("INVALID_DBCREDS"), args) + " " + error;
    HaFabrWizardUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, msg);
    m_logger.severe("handleDBCredError: " + target + ":" + targetType + " : " + error);
  }

  /**
   * @param target
   * @param targetType
   * @param error
   */
  public void handleHostCredError(String target, String targetType, String error)
  {
    // Same pattern as handleDBCredError, using the INVALID_HOSTCREDS pattern.
    Object[] args = null;
    args = new Object[1];
    args[0] = target;
    String msg = MessageFormat.format(getResourceBundle().getString("INVALID_HOSTCREDS"), args) + " " + error;
    HaFabrWizardUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, msg);
    m_logger.severe("handleHostCredError: " + target + ":" + targetType + " : " + error);
  }
  
  /**
   * @param target
   * @param targetType
   * @param error
   */
  public void handleOsbDomainCredError(String target, String targetType, String error)
  {
    // Same pattern using INVALID_OSBDOMCREDS. validateOSBDomainCredentials passes a fixed label as
    // targetType, which only reaches the log.
    Object[] args = null;
    args = new Object[1];
    args[0] = target;
    String msg = MessageFormat.format(getResourceBundle().getString("INVALID_OSBDOMCREDS"), args) + " " + error;
    HaFabrWizardUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, msg);
    m_logger.severe("handleOsbDomainCredError: " + target + ":" + targetType + " : " + error);
  }

  /**
   * @param credentialName
   */
  public void handleNullCredError(String credentialName)
  {
    // A null name is replaced by an empty string, so the MISSING_CREDS pattern still formats with
    // the name as argument {0}.
    if (credentialName == null)
    {
      credentialName = "";
    }
    String msg = MessageFormat.format(getResourceBundle().getString("MISSING_CREDS"), new String[] { credentialName});
    HaFabrWizardUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, msg);
    m_logger.severe("handleNullCredError - No Credential: " + credentialName);
  }

  /**
   * @param fusionHostCredsBean the m_fusionHostCredsBean to set
   */
  public void setFusionHostCredsBean(EMCredsSegmentBean fusionHostCredsBean)
  {
    m_fusionHostCredsBean = fusionHostCredsBean;
  }

  /**
   * @return the m_fusionHostCredsBean
   */
  public EMCredsSegmentBean getFusionHostCredsBean()
  {
    return m_fusionHostCredsBean;
  }

  /**
   * @param weblogicServerCredsBean the m_weblogicServerCredsBean to set
   */
  public void setWeblogicServerCredsBean(EMCredsSegmentBean weblogicServerCredsBean)
  {
    // saveWeblogicServerCredentials and validateWeblogicDomainCredential both read the bean set
    // here.
    m_weblogicServerCredsBean = weblogicServerCredsBean;
  }

  /**
   * @return the m_weblogicServerCredsBean
   */
  public EMCredsSegmentBean getWeblogicServerCredsBean()
  {
    return m_weblogicServerCredsBean;
  }

  
}
