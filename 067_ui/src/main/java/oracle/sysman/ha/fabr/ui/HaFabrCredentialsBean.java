/*
 * Configures Enterprise Manager credential-entry segment beans from a property map and persists
 * the credential reference each one holds. initializeCredentialBean is called first, and
 * subclasses do so from their constructors. It puts a bean into edit mode, searching preferred
 * credential sets on the TARGETS stripe. saveCredentials is called later, once a user has filled
 * the bean in: it writes a reference that has no GUID yet to the repository and returns the GUID.
 * The logger is static and shared by every instance and subclass, while each instance loads its
 * own resource bundle when it is constructed.
 */
package oracle.sysman.ha.fabr.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class HaFabrCredentialsBean
{
  public static final String   RESOURCE_BUNDLE_NAME       = "oracle.sysman.ha.fabr.ui.HaFabrUiMsg";

  /**
   * These keys index the property map read by initializeCredentialBean; a key absent from the map
   * makes HashMap.get return null, and that null goes straight to the matching bean setter.
   */
  public static final String   TARGET_NAME                = "TARGET_NAME";     // Target name to be used in getCredential
  public static final String   TARGET_TYPE                = "TARGET_TYPE";     // Target type to be used in getCredential
  public static final String   AUTHENTICATING_TARGET_TYPE = "AUTHENTICATING_TARGET_TYPE";  // Target type for authenticating target
  public static final String   TITLE                      = "TITLE";           // Title of bean
  public static final String   INSTRUCTION                = "INSTRUCTION";     // Instruction of bean

  /**
   * Static, so setLogger swaps the logger for this class and all subclass instances at once.
   */
  protected static Logger      m_logger                   = Logger.getLogger(HaFabrCredentialsBean.class);

  /**
   * Loaded as each instance is created; ResourceBundle.getBundle throws MissingResourceException
   * if the bundle cannot be found, which aborts construction.
   */
  private ResourceBundle       m_resourceBundle           = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

  /**
   * Sets fixed modes and flags plus the target, title and instruction from prop, and calls
   * applyInputSettings last so the bean acts on every value set before it. It returns the same
   * bean on success. Any exception is logged and null is returned, so a caller that assigns the
   * result back to its field ends up holding null.
   */
  public EMCredsSegmentBean initializeCredentialBean( EMCredsSegmentBean credsBean, HashMap<String,String> prop)
  {
    try
    {
      credsBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
      credsBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
      credsBean.setTarget(prop.get(TARGET_NAME), prop.get(TARGET_TYPE));
      credsBean.setAuthenticatingTargetType(prop.get(AUTHENTICATING_TARGET_TYPE));


      credsBean.setTitle(prop.get(TITLE));
      credsBean.setInstruction(prop.get(INSTRUCTION));
      credsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      credsBean.setSearchByCredSet(true);
      credsBean.setStripeName("TARGETS"); 
      credsBean.setNewCredAllowed(true);
      credsBean.setPasswordVerificationAllowed(true);
      credsBean.setAlwaysSaveNewCred(true);
      credsBean.applyInputSettings();
      return credsBean;
    }
    catch (Exception e)
    {
      m_logger.severe(e.getMessage());
      return null;
    }
  }
  /**
   * This method will persist EMCredentialReference (if new credentials are specified in this EMCredsSegmentBean). The persisted EMCredentialReference should be used in the job
   * @return GUID of the persisted EMCredentialReference
   * @throws SQLException
   * @throws EMCredentialException
   */
  public String saveCredentials( EMCredsSegmentBean credsBean) throws SQLException,
                                                              EMCredentialException
  {
    if (credsBean == null)
    {
      { 
        m_logger.severe("haCredentialsBean.saveCredentials: No CredsBean:");
        return null;
      }
    }
    // A non-null GUID means the reference was already persisted, so it is returned as is and
    // nothing is written.
    String guid = credsBean.getCredentialReference().getReferenceGuid();

    if (guid == null)
    {
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();

      // With no security context or credential service the method returns null rather than
      // throwing.
      if (sc == null)
        return null;

      EMCredentialService cs = sc.getCredentialService();

      if (cs == null)
        return null;

      Connection repConn = sc.getConnection();
      guid = cs.saveCredentialReference(repConn, credsBean.getCredentialReference());

      // The commit makes the saved reference visible outside this repository connection before its
      // GUID is handed to the caller.
      repConn.commit();
    }

    return guid;
  }

  /**
   * @param m_logger
   *            the m_logger to set
   */
  public static void setLogger(Logger m_logger)
  {
    HaFabrCredentialsBean.m_logger = m_logger;
  }

  /**
   * @return the m_logger
   */
  public static Logger getLogger()
  {
    return m_logger;
  }

  /**
   * @param m_resourceBundle
   *            the m_resourceBundle to set
   */
  public void setResourceBundle(ResourceBundle m_resourceBundle)
  {
    this.m_resourceBundle = m_resourceBundle;
  }

  /**
   * @return the m_resourceBundle
   */
  public ResourceBundle getResourceBundle()
  {
    return m_resourceBundle;
  }
}
