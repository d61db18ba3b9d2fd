/*
 * Backs the credential step of a backup wizard. The constructor builds five credential segment
 * beans, each from a fixed id and a property map: database, database host, two for osb_server
 * targets, and recovery catalog. Accessors expose the database and database-host pair, and the
 * save methods pass those two beans to the inherited save logic. validateDBCredentials resolves
 * the database credential and tests it when the target is a single or cluster database, then
 * resolves the host credential and tests it against the host the target runs on. A failure at any
 * step posts an error FacesMessage through HaBackupUtil.addMessage and yields null; only a passing
 * host test returns a result.
 */
package oracle.sysman.ha.sbrm.ui.backupWizard;

import java.sql.SQLException;
import java.util.HashMap;

import javax.faces.application.FacesMessage;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.ha.sbrm.ui.HaCredentialsBean;
import oracle.sysman.ha.sbrm.ui.util.HaBackupUtil;
import oracle.sysman.targetauth.intg.TestDBCredentialHandler;

/**
 * Relies on members inherited from HaCredentialsBean: the five segment bean fields,
 * m_resourceBundle, m_errorMessage, m_logger, initializeCredentialBean and saveCredentials.
 */
public class BackupWizardCredentialBean extends HaCredentialsBean
{
  /**
   * The superclass constructor runs first, so each bean is created here only if it is still null
   * afterwards; any bean already set is kept.
   */
  public BackupWizardCredentialBean()
  {
    if (m_dbCredsBean == null)
    {
      HashMap<String, String> prop = new HashMap<String, String>();
      // The target name is left empty here; validateDBCredentials passes the real target name and
      // type to the lookup and test calls instead.
      prop.put("TARGET_NAME", "");
      prop.put("TARGET_TYPE", "oracle_database");
      // Database credentials are authenticated against the database itself, so both type entries
      // are oracle_database.
      prop.put("AUTHENTICATING_TARGET_TYPE", "oracle_database");
      prop.put("TITLE", "");
      prop.put("INSTRUCTION",m_resourceBundle.getString("DB_CRED_BEAN_INSTRUCTION"));
      
      m_dbCredsBean = initializeCredentialBean("DBCredsBackupWizard", prop);
    }
    
    if (m_dbHostCredsBean == null)
    {
      HashMap<String, String> prop = new HashMap<String, String>();
      prop.put("TARGET_NAME", "");
      prop.put("TARGET_TYPE", "oracle_database");
      // These are host credentials for a database target: the target type stays oracle_database,
      // but authentication is against the host.
      prop.put("AUTHENTICATING_TARGET_TYPE", "host");
      prop.put("TITLE", "");
      prop.put("INSTRUCTION", m_resourceBundle.getString("HOST_CRED_BEAN_INSTRUCTION"));
      
      m_dbHostCredsBean = initializeCredentialBean("HostCredsBackupWizard", prop);
    }
    
    if (m_osbHostCredsBean == null)
    {
      HashMap<String, String> prop = new HashMap<String, String>();
      // Unlike the first two beans, this bean and the ones after it get no TITLE entry.
      prop.put("TARGET_NAME", "");
      prop.put("TARGET_TYPE", "osb_server");
      // The two osb_server beans differ only in what authenticates them: the host here, and the
      // osb_server itself in the next bean.
      prop.put("AUTHENTICATING_TARGET_TYPE", "host");
      prop.put("INSTRUCTION", m_resourceBundle.getString("OSB_SECURE_BAKUP_HOST_CRED_INSTR"));
      
      m_osbHostCredsBean = initializeCredentialBean("sbrm_inst1", prop);
    }
    
    if (m_osbDomainCredsBean == null)
    {
      HashMap<String, String> prop = new HashMap<String, String>();
      prop.put("TARGET_NAME", "");
      prop.put("TARGET_TYPE", "osb_server");
      prop.put("AUTHENTICATING_TARGET_TYPE", "osb_server");
      prop.put("INSTRUCTION", m_resourceBundle.getString("OSB_SECURE_BAKUP_DOMAIN_CRED_INSTR"));
      
      m_osbDomainCredsBean = initializeCredentialBean("sbrm_inst2", prop);
    }
    
    if (m_recCatCredsBean == null)
    {
      HashMap<String, String> prop = new HashMap<String, String>();
      prop.put("TARGET_NAME", "");
      // Uses the same type pair as the database bean but has its own id and instruction text, so
      // it is a separate segment.
      prop.put("TARGET_TYPE", "oracle_database");
      prop.put("AUTHENTICATING_TARGET_TYPE", "oracle_database");
      prop.put("INSTRUCTION", m_resourceBundle.getString("REC_CAT_CRED_INTRO"));
      
      m_recCatCredsBean = initializeCredentialBean("sbrm_inst3", prop);
    }
  }
  
    public void setDbCredsBean(EMCredsSegmentBean dbCredsBean)
    {
      this.m_dbCredsBean = dbCredsBean;
    }

    public EMCredsSegmentBean getDbCredsBean()
    {
      return m_dbCredsBean;
    }
    
    public void setDBHostCredsBean(EMCredsSegmentBean hostCredsBean)
    {
      this.m_dbHostCredsBean = hostCredsBean;
    }

    public EMCredsSegmentBean getDBHostCredsBean()
    {
      return m_dbHostCredsBean;
    }
    
    /**
     * Passes the database bean to the inherited saveCredentials and returns its result unchanged;
     * its checked exceptions go straight to the caller.
     */
    public String saveDBCredentials() throws SQLException, EMCredentialException
    {
      return saveCredentials(m_dbCredsBean);
    }
    
    public String saveDBHostCredentials() throws SQLException, EMCredentialException
    {
    
      return saveCredentials(m_dbHostCredsBean);
    }
    
    /**
     * Returns null both when the database bean is absent and when its reference lookup fails; only
     * a failed lookup stores the exception text in m_errorMessage and logs it.
     */
    public EMCredentialReference getDbCredentialReference()
    {
      EMCredentialReference ecf = null;
      if (m_dbCredsBean != null)
      {
        try
        {
          ecf = m_dbCredsBean.getCredentialReference();
        } catch (EMCredentialException e)
        {
          m_errorMessage = e.getMessage();
          m_logger.error("BackupWizardCredentialBean: Exception in getDbCredentialReference",e);
        }
      }
      return ecf;
    }
    
 
    /**
     * Follows the same contract as getDbCredentialReference, applied to the database-host bean.
     */
    public EMCredentialReference getDBHostCredentialReference()
    {
      EMCredentialReference ecf = null;
      if (m_dbHostCredsBean != null)
      {
        try
        {
          ecf = m_dbHostCredsBean.getCredentialReference();
        } catch (EMCredentialException e)
        {
          m_errorMessage = e.getMessage();
          m_logger.error("BackupWizardCredentialBean: Exception in getDbCredentialReference",e);
        }
      }
      return ecf;
    }
    
    
    /**
     * m_targetType must be non-null, because equals is called on it outside any try block. Every
     * null return comes after an error message has been posted, so null means stop and show
     * messages.
     */
    public EMTestResult validateDBCredentials(String m_target,String m_targetType){
    	  EMTestResult result = null;
      TestHostCredential hostTestCreds = new TestHostCredential();
      TestDBCredentialHandler dbTestCred = new TestDBCredentialHandler();
      
      EMCredentialReference dbCredReference = getDbCredentialReference();
      // A null reference comes from a failed lookup or a missing bean; the message posted is
      // whatever m_errorMessage holds at this point.
      if(dbCredReference == null)
      {
     
        HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_errorMessage);  
        return null;
      }
      
      // The database test runs only for oracle_database and rac_database. Any other type, for
      // example osb_server, goes straight to the host check.
      if(m_targetType.equals("oracle_database") || m_targetType.equals("rac_database"))
      {
        try
        {
          //check if db credentials are valid
          EMCredential dbCred = null;
          // A credential-set reference holds credentials per target, so the concrete credential is
          // picked by target name and type. A single reference yields its credential directly.
          if(dbCredReference.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
          {
            EMCredentialReferenceForCredSet dbCredSet = (EMCredentialReferenceForCredSet)dbCredReference;
            dbCred = dbCredSet.getCredential(m_target,m_targetType);
          }
          else
          {
          dbCred = dbCredReference.getCredential();
          }
          
          TestDBCredsContext testContext = new TestDBCredsContext("basic");
          result = dbTestCred.testCredential(m_target,m_targetType,dbCred,testContext);
          // A non-zero exit code means the credential failed the test run with the basic context;
          // its error text becomes the posted message.
          if (result.getExitCode() != 0)
          {
              String str = result.getError();
              HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
  
            return null;
          }
        } catch (EMCredentialException e)
        {
          // Unset preferred credentials are logged only as a warning, with no stack trace. Every
          // other credential error is logged as an error. Both cases post the exception message
          // and return null.
          EMCredentialException.ErrorCode errorCode = e.getErrorCode();
          if(errorCode == EMCredentialException.ErrorCode.PrefCredNoSet)
          {
            m_logger.warn("BackupWizardCredentialBean: EMCredentialException in validateCredential: preferred creds not set");
          }
          else
          {
          m_logger.error("BackupWizardCredentialBean: EMCredentialException in validateCredential",e);
          }
          String str = e.getMessage();
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
  
          return null;
          
        } catch (Exception e)
        {
          m_logger.error("BackupWizardCredentialBean: Exception in validateCredential",e);
          String str = e.getMessage();
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
 
          return null;        
        }      
      }
      
        // Reached when the database test passed or was skipped; the host check runs in both cases.
        String hostCluster = "";
        String prop = "MachineName";
        String type = "host";
        try
        {
       
            // The host is looked up before the host credential, but a null host is only checked
            // after the credential is resolved. Credential lookup errors are therefore reported
            // ahead of a missing host.
            hostCluster = HaBackupUtil.getTargetHost(m_target, m_targetType); 
          //check if host credentials are valid
          EMCredentialReference hostCredReference = getDBHostCredentialReference();
          if(hostCredReference == null)
          {

            HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_errorMessage);
    
            return null;
          }
          
          EMCredential hostCred = null;
          if(hostCredReference.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
          {
            EMCredentialReferenceForCredSet hostCredSet = (EMCredentialReferenceForCredSet)hostCredReference;
            hostCred = hostCredSet.getCredential(m_target,m_targetType);
          }
          else
          {
          hostCred = hostCredReference.getCredential();
          }
          
          // With no host found, the host credentials cannot be tested, so an error is posted and
          // null is returned.
          if(hostCluster == null)
          {
            HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, "The host of target " + m_target + " could not be determined.");
            return null;
          }
          // The credential is tested against the resolved host name with type host, not against
          // the database target. Exit code 0 is the only path that returns a non-null result.
          result = hostTestCreds.testCredential(hostCluster, type, hostCred);
          if(result.getExitCode() == 0)
          {
            return result;
          }
          else
          {
              String str = result.getError();
              HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);

            return null;
          }
        } catch (EMCredentialException e)
        {
          EMCredentialException.ErrorCode errorCode = e.getErrorCode();
          if(errorCode == EMCredentialException.ErrorCode.PrefCredNoSet)
          {
            m_logger.warn("BackupWizardCredentialBean: EMCredentialException in validateCredential for host: preferred creds not set");
          }
          else
          {
          m_logger.error("BackupWizardCredentialBean: EMCredentialException in validateCredential for host ",e);
          }
          String str = e.getMessage();
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
  
          return null;
          
        } catch (Exception e)
        {
          m_logger.error("BackupWizardCredentialBean: Exception in validateCredential for host",e);
          String str = e.getMessage();
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
  
          return null;        
        }
    }

    }
