package oracle.sysman.ha.sbrm.ui.backupMgmt;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.hamanager.HASchedule;
import oracle.sysman.emo.hamanager.jaxb.status.Status;
import oracle.sysman.emo.hamanager.jaxb.status.StatusElement;
import oracle.sysman.emo.hamanager.parser.StatusParser;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.sbrm.ui.backupWizard.BackupWizardCredentialBean;
import oracle.sysman.ha.sbrm.ui.util.HaUiUtil;
import oracle.sysman.sbrm.impl.SBRMObject;
import oracle.sysman.sbrm.impl.parser.SBRMParser;
import oracle.sysman.sbrm.impl.parser.SBRMParserException;
import oracle.sysman.sbrm.impl.parser.SBRMParserUtil;
import oracle.sysman.sbrm.impl.parser.generated.DBBackupsToPurge;
import oracle.sysman.sbrm.impl.parser.generated.DBRecoveryCatalogType;
import oracle.sysman.sbrm.impl.parser.generated.DatabaseType;
import oracle.sysman.sbrm.impl.parser.generated.DatabasesType;
import oracle.sysman.sbrm.impl.parser.generated.ObjectFactory;
import oracle.sysman.sbrm.impl.parser.generated.ObjectNameType;
import oracle.sysman.sbrm.impl.parser.generated.RecoveryCatalogSettingsType;
import oracle.sysman.sbrm.impl.parser.generated.SBRM;
import oracle.sysman.sbrm.impl.parser.generated.SBRMPurgeBackupsType;

/**
 * Oracle EM UI bean class that manages purging (deletion) of backups selected in the backup management UI.
 * Handles all data interaction for metadata and specific data used by and for rendering the UI.
 */
public class HaPurgeBackupManagementBean 
{
      
  /**
   * Prefix for PURGE backup procedure name (system name)
   */
  public static String DEFAULT_PURGE_PROCEDURE_NAME_PREFIX = "PURGE_BACKUP";
   
  /**
   * Name of the backup management page
   */
  public static String BACKUP_MANAGEMENT_PAGE_NAME = "haBackupManagementPage"; 
  
  /**
   * Status element type identifying database elements in the status report
   */
  public static String DATABASE_ELEMENT = "database";         
  
  /**
   * target name associated with backup data selected for deletion and which will be targeted
   * with the purge operation after user presses OK/Delete button.
   */
  private String m_targetName;  
  
  /**
   * target type associated with backup data selected for deletion and which will be targeted
   * with the purge operation after user presses OK/Delete button.
   */
  private String m_targetType;
  
  /**
   * URL associated with exit point for the closed Backup Properties page returning control to
   * Oracle EM flow following selection of purge option from backup managemnt table UI.
   */
  private String m_returnURL;
  
  /**
   * Reference to the bean that holds credential information associated with DB Host credentials
   * used during the user entry for purging backups.
   */
  private BackupWizardCredentialBean m_credsBean;
  
  /**
   * Internal value for the Oracle EM procedure creating and submitting the purging procedure
   */
  private Raw m_submissionID;
  
  /**
   * Internal value for the Oracle EM procedure creating and submitting the purging procedure
   */
  private Raw  m_executionID;
  
  /**
   * Name of internally generated purge procedure
   */
  private String m_procedureName;
  
  /**
   * Saved status report associated with selected backup table row data that is
   * to be purged
   */
  private ClobDomain m_statusReport;
  
  /**
   * Selected configuration value associated with selected table row of backups
   * to be purged. This configuration ID is used to associate with the recovery
   * catalog associated with the selected database instance.
   */
  private ClobDomain m_configValue;
  
  /**
   * Locale for language being used by user/browser.
   */
  private Locale m_locale = EMExecutionContext.getExecutionContext().getLocale();
    
  /**
   * Logger
   */
  private static final HALogger m_logger = new EMLogger ("oracle.sysman.ha.sbrm.ui.backupMgmt.HaPurgeBackupManagementBean.class");
  
  /**
   * Used to parse status XML data associated with database and host targets being selected for
   * backup or restore operations
   */
  private StatusParser m_statusParser = new StatusParser();
  /**
   * Used to parse Backup WorkList XML data produced for backup or restore operations
   */
  private SBRMParser m_sbrmParser = new SBRMParser();
  /**
   * Object factory used to associate with backup worklist XML used by backup or restore operation procedures
   */
  private ObjectFactory m_sbrmObjFactory = new ObjectFactory();
  /**
   * Resource Bundle used to retrieve internationalized message text from message catalog being used by user/browser.
   */
  private ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", NLSUtil.getClientLocale());
  
  /**
   * Error Message string containing any error messages generated during purging operations
   */
  private StringBuffer m_errorMessage = new StringBuffer();
  
  /**
   * Public contructor.  Accesses current Oracle EM context and determines the associated Oracle EM target
   * and target type values (for database instances).
   */
  public HaPurgeBackupManagementBean() 
  {
     // EM Framework initializes target information
    EMContext emContext = EMContext.getCurrentEMContext();
    // Target name and type remain null when no context or page context exists, which later selects
    // the fallback return URL.
    if (emContext != null) {
      ContextObject pageContext = emContext.getPageContext();
      if (pageContext != null) {
        m_targetName = pageContext.getName();
        m_targetType = pageContext.getType();
      }
    }
  }   
  
  /**
   * Run Purge procedure for backup data
   */  
  public void deleteBackup() 
  {
    HaUiUtil.ProcSubmissionInfo procSubmissionInfo = null;      
    m_errorMessage.setLength(0);
    try {
      // save the database and database host credentials
      m_dbCredGuid= getCredsBean().saveDBCredentials();
      m_dbHostCredGuid = getCredsBean().saveDBHostCredentials();              
        
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      ProcedureManager procedureManager = ProcedureManagerFactory.instance(conn).getManager();
      if (procedureManager != null) {          
        // create and submit the procedure
        procSubmissionInfo = submitPurgeProcedure(conn);
        String message = "";
        Object[] args = null;
        // Only an explicit SUCCESS status counts as submitted; a null result, which occurs when no
        // worklist was built, is reported as a failure.
        if ((procSubmissionInfo != null) && (procSubmissionInfo.status != null) && (procSubmissionInfo.status.equals("SUCCESS"))) {
          args = new Object[2];
          args[0] = HaUiUtil.getViewProcedureUrl(procSubmissionInfo.execId);
          args[1] = m_procedureName;
          message = MessageFormat.format(m_resourceBundle.getString("DELETION_PROC_SUBMIT_SUCCESS"), args);                    
        }
        else {
          args = new Object[1];              
          args[0] = "";
          message = MessageFormat.format(m_resourceBundle.getString("DELETION_PROC_SUBMIT_FAILED"), args);
          
          if ((m_errorMessage == null) || (m_errorMessage.length() == 0)) {
            // Do Nothing
          } 
          else {             
            // Accumulated error text is placed ahead of the generic failure message.
            message = m_errorMessage.toString() + message;
          }
        }
           
        
        //Display the Information Message
        AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, 
                            message, 
                            null, 
                            true);
          
        // use return URL to go back to the main backup management page
        setReturnURL();
          
        FacesContext.getCurrentInstance().renderResponse();
        // Returns so the fallback failure message below is shown only when the manager is null or
        // an exception occurred.
        return;
      }
    } catch (Exception e) {
      m_logger.error("HaPurgeBackupManagementBean:deleteBackup()  \n" + e.toString());
      // Update error message generated during backup worklist creation
      m_errorMessage.append(e.toString());
    }
    
    Object[] args = new Object[1];
    args[0] = "";
    // In the fallback path the message names the procedure whenever one was generated before the
    // failure.
    if ((m_procedureName != null) && (m_procedureName.length() > 0)) {
      args[0] = m_procedureName;                  
    }
    
    String message = MessageFormat.format(m_resourceBundle.getString("DELETION_PROC_SUBMIT_FAILED"), args);
    if ((m_errorMessage == null) || (m_errorMessage.length() == 0)) {
      // Do Nothing
    }
    else {
      message = m_errorMessage.toString() + message;
    }
    
    //Display the Information Message
    AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, 
                        message, 
                        null, 
                        true);
    
    // use return URL to go back to the basic backup management page
    setReturnURL();
    
    FacesContext.getCurrentInstance().renderResponse();    
    
  }
  
  /**
   * Submit the PURGE for the configuration requested from the redered UI.
   */
  public HaUiUtil.ProcSubmissionInfo submitPurgeProcedure(Connection conn) throws Exception {

    // The procedure name is generated before the worklist is built, so failure messages can name
    // it even when the worklist comes out empty.
    m_procedureName = HaUiUtil.getDefaultProcedureName(DEFAULT_PURGE_PROCEDURE_NAME_PREFIX, m_targetName);

    HASchedule defaultSchedule = HaUiUtil.createImmediateSchedule(m_procedureName, "");
    
    String worklist = buildPurgeBackupWorklist(conn);
    if ((worklist != null) && (worklist.length() > 0)) {
      SBRMObject sbrmHandle = new SBRMObject(conn, defaultSchedule);
      sbrmHandle.setLogger(m_logger);
      // The false flag and locale are passed through unchanged; the returned status XML is parsed
      // for the submission outcome.
      String statusXML = sbrmHandle.purgeBackups(worklist, false, m_locale);
      // parse status for success or failure
      return HaUiUtil.parseStatusInfo(statusXML);      
    }    
    
    // A null or empty worklist means nothing is submitted; deleteBackup then reports a failure.
    return null;
  }

  /**
   * Build the Worklist XML data for input to the purge operation of database type. 
   * @param conn connection db connection handle
   * @return worklist XML data
   */
  protected String buildPurgeBackupWorklist(Connection conn) throws Exception 
  { 
    if (m_statusReport != null) 
    {
      Status statusObject = null;
      DatabasesType dbsType = m_sbrmObjFactory.createDatabasesType();
      statusObject = m_statusParser.getStatusObject(m_statusReport.toString(), m_logger);        
      if (statusObject != null) 
      {
        DatabaseType dbType = null;
        SBRM purgeWorklist = m_sbrmObjFactory.createSBRM();
        SBRMPurgeBackupsType purgeType = m_sbrmObjFactory.createSBRMPurgeBackupsType();
        purgeType.setAnnotation("PurgeDatabase");
        purgeType.setStopOnError(false);
        // Both ids are required because the worklist ties the purge to that submission and
        // execution.
        if ((m_submissionID != null) && (m_executionID != null)) {
          purgeType.setSubmissionGuid(m_submissionID.toString());
          purgeType.setExecutionGuid(m_executionID.toString());
          
          List<StatusElement> elements = statusObject.getStatusElement();
          for (StatusElement element : elements) 
          {
            // Only database elements whose status equals the localized COMPLETED text are purged,
            // so the comparison depends on m_locale matching the locale the report was written in.
            if (element.getElementType().equals(DATABASE_ELEMENT) && element.getStatus().equals(oracle.sysman.emSDK.job.model.Status.COMPLETED.getString(m_locale))) 
            { 
              dbType = m_sbrmObjFactory.createDatabaseType();
              if ((element.getTag() == null) || (element.getTag().length() == 0)) {
                m_errorMessage.append(m_resourceBundle.getString("FAILED_TO_DELETE_BACKUP_REPORT"));                
                // A completed database element with no backup tag aborts the whole worklist, not
                // just that element.
                return null;
              }
              else {
                HashMap<String,String> properties = new HashMap<String,String>();
                properties.put(SBRMParserUtil.TARGET_NAME_PROP, element.getTargetName());
                properties.put(SBRMParserUtil.TARGET_TYPE_PROP, element.getTargetType());
                properties.put(SBRMParserUtil.BACKUP_TAG_PROP, element.getTag());
                properties.put(SBRMParserUtil.DB_GUID_PROP, m_dbCredGuid);
                properties.put(SBRMParserUtil.DB_HOST_GUID_PROP, m_dbHostCredGuid);
                ObjectNameType objectName = SBRMParserUtil.buildDBObjectName(conn, properties, m_logger);

                if ((objectName != null) && (objectName.getDatabase() != null)) {
                  dbsType.getDatabase().add(objectName.getDatabase());
                }
              }              
            }
          }
          
          // When no database qualifies, the worklist is still returned, holding only the purge
          // header with no backups to purge.
          if ((dbsType != null) && (dbsType.getDatabase().size() > 0)) {
            DBBackupsToPurge purgeBackups = m_sbrmObjFactory.createDBBackupsToPurge();
            purgeBackups.setDatabases(dbsType);
            // Add recovery catalog info to work list
            DBRecoveryCatalogType dbRc = getDBRecoveryCatalog();
            if (dbRc != null) {
              purgeBackups.setDBRecoveryCatalog(dbRc);
            }
            purgeType.setDBBackupsToPurge(purgeBackups);                        
          }
          
          purgeWorklist.setSBRMPurgeBackups(purgeType);
          // Serializes the assembled worklist to XML for purgeBackups.
          return (m_sbrmParser.getSBRMXML(purgeWorklist, m_logger));
        }
        else {
          // Missing ids add an error message, and the method ends up returning null.
          m_errorMessage.append(m_resourceBundle.getString("SUBMISSION_ID_OR_EXECUTION_ID_IS_NULL"));                          
        }
      }
      
    }
    return null;
  }

  /**
   * Parse input configuration value for Recovery Catalog element information that may have been
   * input to the system for a target database.  If found, it is added to the worklist and used to
   * authenticate when connecting to the catalog.
   * @return DBRecoveryCatalogType element
   */
  private DBRecoveryCatalogType getDBRecoveryCatalog() throws SBRMParserException
  {
    if(m_configValue != null){
      SBRM config = m_sbrmParser.getSBRMObject(m_configValue.toString(), m_logger);
      if(config != null)
      {
        // Assumes the parsed configuration always contains an SBRMBackupConfig element; if it is
        // absent this line throws a NullPointerException.
        if(config.getSBRMBackupConfig().getBackupConfiguration() != null){
          RecoveryCatalogSettingsType rcSettings = config.getSBRMBackupConfig().getBackupConfiguration().getRecoveryCatalogSettings();
          if (rcSettings != null && rcSettings.getDBRecoveryCatalog() != null)
          {
            return rcSettings.getDBRecoveryCatalog();
          }
        }
      }
    }
    return null;
  }
       
  /**
   * Called during addition of bean pointer to credentials subform in JSF UI generation
   * @param credsBean
   */
  public void setCredsBean(BackupWizardCredentialBean credsBean) 
  {
    this.m_credsBean = credsBean;
  }

  /**
   * The getter associated with credentials subform bean member attribute
   * @return BackupWizardCredentialBean that manages access to credential data
   */
  public BackupWizardCredentialBean getCredsBean() 
  {
    return m_credsBean;
  }
  
  /**
   * Set the Oracle EM Job Submission internal GUID (or ID).
   * @param submissionID raw object used as an identifier for the submission
   */
  public void setSubmissionID(Raw submissionID) {
      this.m_submissionID = submissionID;
  }
  /**
   * Get the Oracle EM Job Submission internal GUID (or ID).
   * @return raw object used as an identifier for the submission
   */
  public Raw getSubmissionID() {
      return m_submissionID;
  }

  /**
   * Set the Oracle EM Job Execution internal GUID (or ID).
   * @param executionID raw object used as an identifier for the execution
   */
  public void setExecutionID(Raw executionID) {
      this.m_executionID = executionID;
  }
  /**
   * Get the Oracle EM Job Execution internal GUID (or ID).
   * @return raw object used as an identifier for the execution
   */
  public Raw getExecutionID() {
      return m_executionID;
  }

  /**
   * Set internal name of PURGE procedure submitted for job submission
   * @param procedureName name of purge procedure
   */
  public void setProcedureName(String procedureName) 
  {
    this.m_procedureName = procedureName;
  }

  /**
   * Get internal name of PURGE procedure submitted for job submission
   * @return name of purge procedure
   */
  public String getProcedureName() 
  {
    return m_procedureName;
  }

  /**
   * Set internal status report selected by user for purging
   * @param statusReport
   */
  public void setStatusReport(ClobDomain statusReport) 
  {
    this.m_statusReport = statusReport;
  }

  /**
   * Get internal status report selected by user for purging
   * @return status report
   */
  public ClobDomain getStatusReport() 
  {
    return m_statusReport;
  }

  /**
   * Set the internally saved value of configuration values associated with database being backed up
   * or restored.
   * @param configValue clob data associated with configuration data
   */
  public void setConfigValue(ClobDomain configValue) {
    this.m_configValue = configValue;
  }
  /**
   * Get the internal saved value of configuration values associated with database being backed up
   * or restored.
   * @return clob data associated with configuration data
   */
  public ClobDomain getConfigValue() {
    return m_configValue;
  }
  
  /**
   * Sets the Return URL used to automatically return user to specified page in
   * EM flow.  It handles deletion or PURGE status and directs control to the correct
   * next page.
   */
  private void setReturnURL() {
    // Only checked when assertions are enabled.
    assert FacesContext.getCurrentInstance().getExternalContext() != null;
    HttpServletRequest request = (HttpServletRequest)FacesContext.getCurrentInstance().getExternalContext().getRequest();

    // With no target at all the user is sent to the provisioning advisor page.
    if (getTargetName() == null && getTargetType() == null) {
      Hashtable props = new Hashtable ();
      setReturnURL (URLUtil.getURL (request.getContextPath() + "/faces/sdk/nonFacesWrapper?_em.coBM=/console/paf/provisioningAdvisor", props));

    }

    else if (m_targetName != null && m_targetName.length() > 0) {
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      if (ipmBean != null) {
        Map ipmMap = ipmBean.getParams();
        ipmMap.put("target", getTargetName());
        ipmMap.put("type", getTargetType());
      }
      Hashtable props = new Hashtable();
      props.put("target", getTargetName());
      props.put("type", getTargetType());
      setReturnURL (URLUtil.getURL (request.getRequestURL().toString(), props));
    }
  }  
  
  /**
   * Exits current backup management UI page and returns to proper flow target
   */
  public void processCancel() 
  {
    setReturnURL();
  }

  /**
   * Set target name associated with backup data connection.  Used by host
   * EMAS and other EM targets.
   * @param targetName
   */
  public void setTargetName(String targetName) 
  {
    this.m_targetName = targetName;
  }

  /**
   * Get target name associated with EMAS and EM target usage.
   * @return target name
   */
  public String getTargetName() 
  {
    return m_targetName;
  }
  
  /**
   * Set target type associated with EM and EM Agent usage and identifier
   * @param targetType for EM Agent host EM targets
   */
  public void setTargetType(String targetType) 
  {
    this.m_targetType = targetType;
  }

  /**
   * Get targetType for EM Agent host EM targets for EM specific identifier usage
   * @return target type
   */
  public String getTargetType() 
  {
    return m_targetType;
  }  
  
  /**
   * Set the URL associated with returning to a landing page
   * @param returnURL URL associated with user exit for this page
   */
  public void setReturnURL (String returnURL) 
  {
      this.m_returnURL = returnURL;
  }

  /**
   * Get the URL associated with returning to a landing page
   * @return URL associated with user exit for this page
   */
  public String getReturnURL () 
  {
      return m_returnURL;
  }
  
  /**
   * EM database credential value or GUID.
   * Value returned by EM when credential data saved.
   */
  private String m_dbCredGuid;
  /**
   * EM database host credential value or GUID.
   * Value returned by EM when credential data saved.
   */
  private String m_dbHostCredGuid;    
  
}
