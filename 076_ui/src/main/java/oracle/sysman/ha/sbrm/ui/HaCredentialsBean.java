package oracle.sysman.ha.sbrm.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.ob.OBMsg;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.ob.OBUtil;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.emo.util.NLSUtil;
import oracle.sysman.ha.sbrm.ui.util.HaConfigUtil;
import oracle.sysman.targetauth.intg.TestDBCredentialHandler;

/**
 * The HaCredentialsBean serves as the abstract base class for managing credentials used in the HA
 * backup configuration wizards in Enterprise Manager. It provides a centralized mechanism for
 * initializing, saving, and validating different types of credentials.
 * 
 * <p>
 * Supported Credential Categories:
 * <ul>
 * <li><strong>DB Credentials</strong> – for accessing database targets.</li>
 * <li><strong>DB Host Credentials</strong> – for connecting to the host machine running the
 * database.</li>
 * <li><strong>OSB Host Credentials</strong> – credentials for the Oracle Secure Backup (OSB) server
 * host.</li>
 * <li><strong>OSB Domain Credentials</strong> – credentials for the OSB administrative domain.</li>
 * <li><strong>Recovery Catalog Credentials</strong> – credentials for accessing the RMAN recovery
 * catalog.</li>
 * </ul>
 * </p>
 * 
 * <p>
 * Functionality:
 * <ul>
 * <li>Uses {@link EMCredsSegmentBean} components to handle credential input, persistence, and
 * validation.</li>
 * <li>Creates credential beans for preferred credentials via a helper initialization method.</li>
 * <li>Uses {@link OBUtil} to validate OSB-related credentials.</li>
 * <li>Adjusts credential references for credential sets to a specific target.</li>
 * <li>Validates database credentials via a credential test handler or a direct DB connection.</li>
 * </ul>
 * </p>
 * 
 * <p>
 * Validation Features:
 * <ul>
 * <li>OSB Credential Validation – validates both host and domain credentials using the
 * console path.</li>
 * <li>Recovery Catalog Credential Validation – checks the user name and tests the credentials or
 * opens a connection.</li>
 * <li>Detects plugin directory access errors reported during OSB validation.</li>
 * </ul>
 * </p>
 * 
 * <p>
 * Error Handling:
 * <ul>
 * <li>Errors are logged and some are stored in {@code m_errorMessage}.</li>
 * <li>Validation errors are reported as {@link FacesMessage} UI feedback.</li>
 * </ul>
 * </p>
 * 
 */


public abstract class HaCredentialsBean
{
	  public static final String DB_CRED_BEAN_INSTRUCTION = "DB_CRED_BEAN_INSTRUCTION";
	  public static final String DB_HOST_CRED_BEAN_INSTRUCTION = "HOST_CRED_BEAN_INSTRUCTION";

	  /**
	   * Bean instance names used in credentials bean creation
	   */
	  protected static final String DB_CREDS_INSTANCE_NAME       = "DBCredsBackupWizard";
	  protected static final String DB_HOST_CREDS_INSTANCE_NAME  = "HostCredsBackupWizard";
	  protected HALogger            m_logger                     = new EMLogger(EMLogger.class.getName());
	  protected ResourceBundle      m_resourceBundle             = ResourceBundle.getBundle("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", NLSUtil.getClientLocale());
	  protected String              m_errorMessage               = null;
	  public static final String    TARGET_NAME                  = "TARGET_NAME";
	  public static final String    TARGET_TYPE                  = "TARGET_TYPE";
	  public static final String    AUTHENTICATING_TARGET_TYPE   = "AUTHENTICATING_TARGET_TYPE";
	  public static final String    TITLE                        = "TITLE";
	  public static final String    INSTRUCTION                  = "INSTRUCTION";
	  protected EMCredsSegmentBean  m_dbCredsBean;
	  protected EMCredsSegmentBean  m_dbHostCredsBean;

	  protected EMCredsSegmentBean  m_osbHostCredsBean           = null;
	  protected EMCredsSegmentBean  m_osbDomainCredsBean         = null;

	  protected EMCredsSegmentBean  m_recCatCredsBean            = null;
	  
	  private Pattern  m_dirAccessErrorPattern                   = Pattern.compile("^Can't locate \\w+?/\\w+?.pl in @INC");
	  
	  public  static final String  MISSING_CONFIG_ERROR           = "MISSING_CONFIG_ERROR";
	  
	  private static final String  DIR_ACCESS_ERR_PATTERN        = "^Can't locate \\w+?/\\w+?.pl in @INC";
	  
	  /**
	   * If the reference is a credential set reference, sets the given target name on it.
	   * 
	   * @param credsRef
	   * @param targetName
	   * @return the updated reference, or the given one if it is not a credential set reference
	   * @throws EMCredentialException
	   */

	  private EMCredentialReference updateCredRef ( EMCredentialReference credsRef, String targetName)  
			  throws EMCredentialException
  	  {

		  // Only credential set references carry a target name; other reference types are returned
		  // unchanged.
		  if (credsRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {
	    	  EMCredentialReferenceForCredSet credsSet =
	    			  (EMCredentialReferenceForCredSet) credsRef;
	    	  credsSet.setTargetName(targetName);
			  return credsSet;
	      }
		  
		  return credsRef;
    	  
	  }
	  	  
	  /**
	   * Creates a credentials segment bean for preferred credentials from the given properties.
	   * Returns null if the bean cannot be created.
	   */
	  protected EMCredsSegmentBean initializeCredentialBean(String instanceName, HashMap<String, String> prop)
	  {
	    try
	    {
	      EMCredsSegmentBean credsBean = EMCredentialObjectFactory.createCredsSegmentBean(instanceName);

	      credsBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
	      credsBean.setTarget(prop.get(TARGET_NAME), prop.get(TARGET_TYPE));
	      credsBean.setAuthenticatingTargetType(prop.get(AUTHENTICATING_TARGET_TYPE));
	      credsBean.setTitle(prop.get(TITLE));
	      credsBean.setInstruction(prop.get(INSTRUCTION));
	      credsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
	      credsBean.setSearchByCredSet(true);
	      credsBean.setStripeName("TARGETS");
	      /**
	       * this should be set if you want to offer user the
	       * option of creating new supplied credentials
	       */
	      credsBean.setNewCredAllowed(true);
	      /**
	       * Allow password verification for the user.
	       */
	      credsBean.setPasswordVerificationAllowed(true);
	      /**
	       * Set this to true so that a newly created credential is saved.
	       */
	      credsBean.setAlwaysSaveNewCred(true);
	      credsBean.setPasswordVerificationAllowed(true);
	      /**
	       * This method must be called at the end of all
	       * settings for the bean to take effect
	       */
	      credsBean.applyInputSettings();

	      return credsBean;
	    }
	    catch (Exception e)
	    {
	      m_logger.error(e.getMessage());
	    }

	    return null;
	  }
	  

	  /**
	   * Saves the bean's credential reference if it has not been saved yet and returns its GUID,
	   * or null when there is no bean, no reference, or no credential service.
	   */
	  protected String saveCredentials(EMCredsSegmentBean credsBean)
	            throws SQLException, EMCredentialException
		  {
		    if (credsBean == null)
		    {
		      m_logger.error("haCredentialsBean.saveCredentials: No CredsBean:");
		      return null;
		    }

		    EMCredentialReference credRef = credsBean.getCredentialReference();
		    if(credRef == null)
		    {
		      return null;
		    }

		    // A reference that already has a GUID is returned as is without being saved again;
		    // only a new reference is saved and committed on the repository connection.
		    String guid = credRef.getReferenceGuid();
		    if (guid == null)
		    {
		      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		      // A missing security context or credential service yields null with nothing logged,
		      // the same result callers get for a bean without a reference.
		      if(sc == null)
		      {
		        return null;
		      }

		      EMCredentialService cs = EMSecurityContext.getCredentialService();
		      if (cs == null)
		      {
		        return null;
		      }

		      Connection repConn = EMSecurityContext.getConnection();

		      guid = cs.saveCredentialReference(repConn, credsBean.getCredentialReference());
		      // The save is committed explicitly so the new reference is stored even though the
		      // caller gets only the GUID.
		      repConn.commit();
		    }

		    return guid;
	 }
	  
	  public boolean  validateOSBCredentials(String domainTargetName)
	  {
		  // A null host or domain reference has already set m_errorMessage inside its getter when
		  // the lookup failed; a null domain target name overwrites it with its own text.
		  if (    getOsbHostCredsReference() == null 
			   || getOsbDomainCredsReference() == null
			   || domainTargetName == null 
		     ) 
		  {
        	  if (domainTargetName == null)
        	  {
        		  m_errorMessage = "domain target name is null";
        	  }
        	  
        	  m_logger.error(m_errorMessage);
        	  
        	  return false;
		  }
		  
		  
		  EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
		  OBUtil obutil = new OBUtil();
		  FacesContext context = FacesContext.getCurrentInstance();
	      HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();
	      ResourceBundle resBundle = NLSUtil.getBundle(OBMsg.class.getName(), request);
		  int result;
		  try {
			  // Both references are pointed at the domain target before validation; for credential
			  // set references this changes the reference objects held by the segment beans, not
			  // copies.
			  EMCredentialReference osbHostCredRef = updateCredRef ( getOsbHostCredsReference(), domainTargetName );
     		  EMCredentialReference osbCredRef = updateCredRef ( getOsbDomainCredsReference(), domainTargetName );
			  Connection repConn = exeContext.getConnection();
			  String consolePath = HaConfigUtil.getConsolePath();
			  result =  obutil.validateCredentials(repConn, resBundle, domainTargetName, osbHostCredRef, osbCredRef, consolePath, m_logger);
		  } catch (SQLException e) {
			  HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.getMessage());
			  m_logger.debug("HaConfigCredentialBean: SQLException:\t" + e);
			  return false;
		  } catch (EMCredentialException e) {
			  HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.getMessage());
			  m_logger.debug("HaConfigCredentialBean: EMCredentialException:\t" + e);
			  return false;
		  }
		  
		  
		  Hashtable msg = obutil.getMsgHash();

		  String str = null;

		  // Result 2 is the only outcome that fails validation; 1 adds a warning and 0 adds an
		  // info message, and both return true. Any other value also returns true without a
		  // message.
		  if (result == 2)
		  {
			  // With no message text from the validator, the generic login validation message from
			  // the OB bundle is shown instead.
			  if(msg!=null&&msg.size()>0)
			  {
				  str= (String)msg.get("mainText");
			  }
			  else
			  {
				  str = resBundle.getString("LOGIN_VALIDATION");
			  }
			  // The raw validator text is matched against the "Can't locate x/y.pl in @INC"
			  // pattern; on a match it is replaced by a localized plugin directory access message,
			  // and either way it is prefixed with the OSB credential label.
			  Matcher matcher = m_dirAccessErrorPattern.matcher(str);
				if(matcher.find())
				{
					str = m_resourceBundle.getString("AGENT_PLUGIN_DIR_ACCESS_ERR");
				}
			  str = m_resourceBundle.getString("OSB_SECURE_BAKUP_CRED") + " : " + str;
			  HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
			  return false;
		  } else if (result == 1) {
			  if(msg!=null&&msg.size()>0)
			  {
				  str= m_resourceBundle.getString("OSB_SECURE_BAKUP_CRED") + " : " + (String)msg.get("mainText");
				  HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_WARN, null, str);
			  }
		  } else if (result == 0) {

			  if(msg!=null&&msg.size()>0)
			  {
				  str= m_resourceBundle.getString("OSB_SECURE_BAKUP_CRED") + " : " + (String)msg.get("mainText");

				  HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_INFO, null, str);
			  }
		  }
	
		  return true;

	  }
	  

	  
	  /**
	   * @param errorMsg the errorMsg to set
	   */
	  public void setErrorMessage(String errorMsg)
	  {
	    m_errorMessage = errorMsg;
	  }

	  /**
	   * @return the errorMsg
	   */
	  public String getErrorMessage()
	  {
	    return m_errorMessage;
	  }

	  
	  /**
	   * @param hostCreds the host creds to set
	   */
	  public void setOsbHostCreds(EMCredsSegmentBean hostCreds)
	  {
	    m_osbHostCredsBean = hostCreds;
	  }

	  /**
	   * @return the HostCreds
	   */
	  public EMCredsSegmentBean getOsbHostCreds()
	  {
	    return m_osbHostCredsBean;
	  }

	  
	  /**
	   * @return guid
	   */
	  public String saveOsbHostCreds()
	  {
		  try
		  {
		      return saveCredentials(m_osbHostCredsBean);
		  }
		  catch (Exception e)
		  {
			  m_errorMessage = e.getMessage();
			  m_logger.error("HaCredentialsBean: Cannot save OSB host creds: " + e );
		  }

		  return null;
	  }
	  
	  
	  /**
	   * @param osbCreds the domain creds to set
	   */
	  public void setOsbDomainCreds(EMCredsSegmentBean osbCreds)
	  {
		  m_osbDomainCredsBean = osbCreds;
	  }
	  
	  /**
	   * @return the domain creds
	   */
	  public EMCredsSegmentBean getOsbDomainCreds()
	  {
	    return  m_osbDomainCredsBean;
	  }

	  /**
	   * @return guid
	   */
	  public String saveOSBDomainCreds()
	  {
		  try
		  {
		      return saveCredentials(m_osbDomainCredsBean);
		  }
		  catch (Exception e)
		  {
			  m_errorMessage = e.getMessage();
			  m_logger.error("HaCredentialsBean: Cannot save osb Domain creds: " + e );
		  }

		  return null;
	  }
	  
	  
	  /**
	   * @return the domain creds reference
	   */
	  public EMCredentialReference getOsbDomainCredsReference()
	  {
		  try
		  {
			if (m_osbDomainCredsBean == null) return null;
			return m_osbDomainCredsBean.getCredentialReference();
		  }
		  catch (EMCredentialException e)
		  {
			  m_errorMessage = e.getMessage();
			  m_logger.error("HaCredentialsBean: Cannot get OSB Domain creds reference: " + e );
		  }

		  return null;
	  }
	  
	  
	  /**
	   * @param osbCred
	   */
	  public void setOsbDomainCredsReference(EMCredentialReference osbCred)
	  {
		  // Assumes the domain bean has been set; the reference is shown read-only in view mode.
		  m_osbDomainCredsBean.setCredentialReference(osbCred, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_VIEW_MODE);
	  }	

	  /**
	   * @return the host creds reference
	   */
	  public EMCredentialReference getOsbHostCredsReference()
	  {
		  try
		  {
			if (m_osbHostCredsBean == null) return null;
			return m_osbHostCredsBean.getCredentialReference();
		  }
		  catch (EMCredentialException e)
		  {
			  m_errorMessage = e.getMessage();
			  m_logger.error("HaCredentialsBean: Cannot get OSB host creds reference: " + e );
		  }

		  return null;
	  }
	  
	  /**
	   * @param osbCred
	   */
	  public void setOsbHostCredsReference(EMCredentialReference osbCred)
	  {
		  // Assumes the host bean has been set; the reference is shown read-only in view mode.
		  m_osbHostCredsBean.setCredentialReference(osbCred, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_VIEW_MODE); 
	  }

	  /**
	   * @param m_recCreds
	   */
	  public void setRecCreds(EMCredsSegmentBean m_recCreds)
	  {
	    this.m_recCatCredsBean =  m_recCreds;
	  }

	  /**
	   * @return the creds
	   */
	  public EMCredsSegmentBean getRecCreds()
	  {
	    return m_recCatCredsBean;
	  }

	  /**
	   * @return guid
	   */
	  public String saveRecCreds()
	  {
	    try
	    {
	      return saveCredentials(m_recCatCredsBean);
	    }
	    catch (Exception e)
	    {
	      // Unlike the OSB save methods, a failure here is only logged and does not set
	      // m_errorMessage.
	      m_logger.error("HaCredentialsBean: Cannot save recovery catalog creds: " + e );
	    }

	    return null;
	 }
	  
	  public boolean validateRCCredentials(String targetName,String targetType, String rcvCatUserName)
	     {
		 
			  EMTestResult result = null;
			try 
			{
			  EMCredentialReference dbCredReference = m_recCatCredsBean.getCredentialReference();
			  if(dbCredReference == null) 
			  {
				  // The error message added here has null text.
				  String error_msg = null;
				  HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, error_msg);
				  return false;
			}
		      // Only database, RAC database and PDB target types are tested; any other type
		      // returns false without a message.
		      if(  targetType.equals("oracle_database") 
		        || targetType.equals("rac_database") 
			 || targetType.equals("oracle_pdb")
			)   
		      {
				EMCredential dbCred = null;
				// A credential set has to be resolved for the given target name and type to get
				// the actual credential; a plain reference holds its credential directly.
				if (dbCredReference.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {
			    	  EMCredentialReferenceForCredSet dbCredSet =
			    			  (EMCredentialReferenceForCredSet) dbCredReference;
					dbCred =  dbCredSet.getCredential(targetName, targetType);
			      } else {
			    	  dbCred =  dbCredReference.getCredential();
			      }
				  
				String credUserName  = null;
				if(dbCred != null)
				{
					credUserName = dbCred.getTargetUsername();
				}
						       
				// A null credential leaves the user name null, which the overload below rejects as
				// a mismatch.
				return validateRCCredentials ( targetName, targetType, rcvCatUserName, dbCred, credUserName );
                   }	
		
			}
			catch (Exception e)
			{
				m_logger.error("Exception in validateRCCredentials", e);
				String str = e.getMessage();
				HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
				
			}

		 return false;
	 }
	  
	  public boolean validateRCCredentials(String dbName,String dbType, String rcvCatUserName, EMCredential rcvCatCred, String credUserName)
        {
	  			  
		  try
		  {
			  // Rejects the credential unless its target user name is present and exactly equal
			  // (case-sensitive) to the recovery catalog user name, so a null on either side fails
			  // before any test is run.
			  if (rcvCatUserName == null || credUserName == null || !rcvCatUserName.equals(credUserName))
			  {
				  HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("REC_CAT_CRED_INTRO"));
				  return false;
			  }

			TestDBCredsContext testContext = new TestDBCredsContext("basic");
			TestDBCredentialHandler dbTestCred = new TestDBCredentialHandler();
			EMTestResult result = dbTestCred.testCredential(dbName, dbType, rcvCatCred, testContext);
			// Only exit code 0 counts as success; any other code reports the test result's error
			// text as an error message and falls through to return false.
			if (result.getExitCode() == 0)
			{
				return true;
			}
			
			String str = result.getError();
			HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
   		} 
		catch (Exception e) 
		{
			m_logger.error("Exception in validateRCCredentials", e);
			String str = e.getMessage();
			HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
		} 

	    return false;
           }
	  
	  
	  /**
	   * Validates custom (non-target) credentials for the Recovery Catalog. It checks that
	   * the credential user name matches the recovery catalog user name and tries to connect
	   * to the database with the given service and the provided credentials.
	   * @param credentialReference
	   * @param service
	   * @param rcvCatUserName
	   * @return true if the connection could be opened
	   */
	  public boolean validateNonTargetRCCredential(EMCredentialReference credentialReference, String service, String rcvCatUserName)
	  {
		    Connection connection = null;
			try {
                // Credential set references are not accepted for the Recovery Catalog.
		        if (!(credentialReference.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {							
					EMCredential credential = credentialReference.getCredential();
					// The user name comes from the credential's "DBUserName" attribute and is
					// compared exactly with the recovery catalog user name.
					String username = new String(credential.getAttributeValue("DBUserName"));
					if (rcvCatUserName == null || username == null || !rcvCatUserName.equals(username)) {
						HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("REC_CAT_CRED_INTRO"));
						return false;
					}

					/*
					 * Validate the credentials by opening a connection to the given service
					 */
					
					connection = DBJobObject.createConnection(service, credential);
					return true;
				} else {

					HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("REC_CAT_CRED_INTRO"));
					return false;
				}

			} catch (Exception e) {
				m_logger.error("Exception in validateNonTargetRCCredential", e);
				String str = e.getMessage();
				HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
			} finally {

				if (connection != null) {
					try {
						connection.close();
					} catch (SQLException sqle) {
						m_logger.error("validateNonTargetRCCredential: SQLException:\t" + sqle);
					}
				}
			}
			return false;
	  }
}
