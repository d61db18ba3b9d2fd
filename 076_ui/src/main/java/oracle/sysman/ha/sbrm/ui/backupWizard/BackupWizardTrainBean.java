package oracle.sysman.ha.sbrm.ui.backupWizard;

import java.io.InputStream;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.jbo.domain.ClobDomain;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.TargetFilterBindVariable;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.hamanager.HASchedule;
import oracle.sysman.emo.hamanager.HAUtil;
import oracle.sysman.emo.ob.ObHostObject;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBParamsObject;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.emo.util.rec.CatalogListObject;
import oracle.sysman.emo.util.rec.am.AMDatabaseData;
import oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo;
import oracle.sysman.ha.sbrm.ui.HaFileBrowserViewBean;
import oracle.sysman.ha.sbrm.ui.HaHostPath;
import oracle.sysman.ha.sbrm.ui.HaTargetSelectorBean;
import oracle.sysman.ha.sbrm.ui.HaTargetSelectorTarget;
import oracle.sysman.ha.sbrm.ui.util.HaBackupUtil;
import oracle.sysman.ha.sbrm.ui.util.HaConfigUtil;
import oracle.sysman.ha.sbrm.ui.util.HaUiUtil;
import oracle.sysman.sbrm.impl.SBRMObject;
import oracle.sysman.sbrm.impl.parser.SBRMParser;
import oracle.sysman.sbrm.impl.parser.SBRMParserUtil;
import oracle.sysman.sbrm.impl.parser.generated.ArchivedLogOptionType;
import oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetentionType;
import oracle.sysman.sbrm.impl.parser.generated.Attribute;
import oracle.sysman.sbrm.impl.parser.generated.BackupConfigurationType;
import oracle.sysman.sbrm.impl.parser.generated.BackupFilesType;
import oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType;
import oracle.sysman.sbrm.impl.parser.generated.BackupsType;
import oracle.sysman.sbrm.impl.parser.generated.CompositeTargetTypeImpl;
import oracle.sysman.sbrm.impl.parser.generated.DBCredentialsType;
import oracle.sysman.sbrm.impl.parser.generated.DBCredentialsTypeImpl;
import oracle.sysman.sbrm.impl.parser.generated.EMCredentialsTypeImpl;
import oracle.sysman.sbrm.impl.parser.generated.FileListType;
import oracle.sysman.sbrm.impl.parser.generated.HostCredentialsType;
import oracle.sysman.sbrm.impl.parser.generated.HostCredentialsTypeImpl;
import oracle.sysman.sbrm.impl.parser.generated.HostType;
import oracle.sysman.sbrm.impl.parser.generated.MonthDayType;
import oracle.sysman.sbrm.impl.parser.generated.ObjectFactory;
import oracle.sysman.sbrm.impl.parser.generated.ObjectListType;
import oracle.sysman.sbrm.impl.parser.generated.ObjectNameType;
import oracle.sysman.sbrm.impl.parser.generated.ObjectNameTypeImpl;
import oracle.sysman.sbrm.impl.parser.generated.ObjectsType;
import oracle.sysman.sbrm.impl.parser.generated.RepeatIntervalType;
import oracle.sysman.sbrm.impl.parser.generated.RepeatMonthlyType;
import oracle.sysman.sbrm.impl.parser.generated.RepeatUntilImpl;
import oracle.sysman.sbrm.impl.parser.generated.RepeatWeekly;
import oracle.sysman.sbrm.impl.parser.generated.RepeatWeeklyType;
import oracle.sysman.sbrm.impl.parser.generated.RepeatYearlyType;
import oracle.sysman.sbrm.impl.parser.generated.SBRM;
import oracle.sysman.sbrm.impl.parser.generated.SBRMType;
import oracle.sysman.sbrm.impl.parser.generated.SchedulerType;
import oracle.sysman.sbrm.impl.parser.generated.StartLater;

/*
 * Backup Wizard Train Bean
 */
public class BackupWizardTrainBean extends AbstractTrainViewBean
{

  public static final String DEFAULT_PROCEDURE_NAME         = "BACKUP";
  public static final String DEFAULT_PROCEDURE_DB_TARGET_NAME = "DATABASE";
  public static final String SCHEDULE_FREQUENCY_MINUTES    = "minutes";
  public static final String SCHEDULE_FREQUENCY_HOURS      = "hours";
  public static final String SCHEDULE_FREQUENCY_DAYS       = "days";
  public static final String SCHEDULE_FREQUENCY_WEEKS      = "weeks";
  public static final String EXECUTION_MODE_SEQUENTIAL      = "sequential";
  public static final String EXECUTION_MODE_CONCURRENT      = "concurrent";
  public static final String BACKUP_OH_DEFAULT_ANNOTATION  =  "_OHbackup";
  public static final String OBJECT_NAME_DATABASE_TYPE     = "database";
  public static final String OBJECT_NAME_FILELIST_TYPE     = "filelist";
  public static final String BACKUP_TYPE_FULL               = "full";
  public static final String BACKUP_TYPE_FULL_AS_BASE_INCREMENTAL = "fullAsBaseIncremental";
  public static final String BACKUP_TYPE_INCREMENTAL        = "incremental";
  public static final String BACKUP_TYPE_INCREMENTAL_IMAGE_COPY = "incrementalWithImageCopy";
  public static final String BACKUP_MODE_ONLINE             = "online";
  public static final String BACKUP_ARCHIVELOG               = "backup_archivelog";
  public static final String DELETE_ARCHIVELOG_AFTER_BACKUP = "delete_archivelog_after_backup";
  public static final String PROXY_COPY                      = "proxy_copy";
  public static final String DELETE_OBSOLETE                 = "delete_obsolete";
  public static final String SECTION_SIZE_MB                = "M";
  public static final String BACKUP_TO_DISK                 = "disk";
  public static final String BACKUP_TO_TAPE                 = "tape";
  public static final String BACKUP_TO_DBLRA                = "zdlra";
  public static final String BACKUP_TO_CLOUD                = "cloud";
  public static final String DEFAULT_BACKUP_FILE_ANNOTATION = "FileBackup";
  public static final String DEFAULT_TIME_ZONE_REPOSITORY = "Repository";
  /**
   * The $ in the view name is written as a Unicode escape inside the string.
   */
  public static final String GET_OSB_CLIENT_HOST_NAME = "select ob.ob_client_host from mgmt_targets t, mgmt\u0024osb_admin_client_db ob where t.target_name = ? and t.target_guid = ob.ob_target_guid";
  // sql query to get a list of oracle_database and rac_database targets(10.2+) that belong to the passed in group target.
  public static final String GET_DB_LIST_TARGET_CONTEXT = "select distinct t.target_guid" +
  " from mgmt_flat_target_assoc f, mgmt_targets g, mgmt_targets t, mgmt_target_properties h where f.is_membership=1" +
  " and upper(g.target_name)=upper(?) and upper(g.target_type)=upper(?) and (t.target_type='oracle_database' OR t.target_type='rac_database')" +
  " and h.property_name='Version' and h.property_value>='10.2'" + " and f.source_target_guid=g.target_guid" +
  " and f.assoc_target_guid=t.target_guid and f.assoc_target_guid=h.target_guid";
  // sql query to get a list of targets(10.2+)
   public static final String GET_DB_LIST_TARGETLESS_CONTEXT = "select distinct " + "t.target_guid " +
   "from mgmt_targets t, mgmt_target_properties p " +
   "where t.target_guid=p.target_guid and p.property_name = 'Version' " + "and p.property_value >= '10.2'";
   /*
    * The sql queries to get all available targets of type oracle_database and rac_database from following mgmt views:
    * mgmt_targets, mgmt_target_properties, mgmt$rac_memberships.
    */
   public static final String ALL_TARGETS_SQL =
   "select distinct tgt.target_name, tgt.target_type from mgmt_targets tgt, mgmt_target_properties p " +
   "where (tgt.target_type='oracle_database' or tgt.target_type='rac_database') " +
   "and  (tgt.target_guid=p.target_guid and p.property_name = 'Version' and p.property_value >= '10.2') " +
   "and  tgt.target_guid not in (select member_target_guid from mgmt$rac_memberships where composite_target_guid in " +
   "(select assoc_target_guid from mgmt_flat_target_assoc where source_target_guid=(select target_guid from mgmt_targets where target_name=? and " +
   " target_type=?))) and tgt.target_guid in (select assoc_target_guid from mgmt_flat_target_assoc where source_target_guid=(select target_guid from mgmt_targets where " +
   " target_name=? and  target_type=?))";
   public static final String ALL_DB_HOSTS_SQL =
   "select distinct tgt.host_name from mgmt_targets tgt, mgmt_target_properties p " +
   " where (tgt.target_type='oracle_database' or tgt.target_type='rac_database')" +
   " and  (tgt.target_guid=p.target_guid and p.property_name = 'Version' and p.property_value >= '10.2')" +
   " and  tgt.target_guid not in (select member_target_guid from mgmt$rac_memberships where composite_target_guid in " +
   "(select assoc_target_guid from mgmt_flat_target_assoc where source_target_guid=(select target_guid from mgmt_targets where target_name=? and " +
   " target_type=?))) and tgt.target_guid in (select assoc_target_guid from mgmt_flat_target_assoc where source_target_guid=(select target_guid from mgmt_targets where " +
   " target_name=? and  target_type=?))";
 
  public static final String ADD_DP_TO_REPORT_TABLE = "insert into db_ha_backup_report (submission_id, execution_id, target_guid, procedure_name, owner, config_id, config_revision)"
      + " values (?, ?, ?, ?, ?, ?, ?)";
  public static final String GET_TARGET_GUID        = "select target_guid from mgmt_targets where target_name = ? and target_type = ?";
  public static final String OAM_TARGET_SQL         = "select target_name, target_type, target_guid, owner from mgmt$target where target_type='oracle_dblra'";
  // select the DBID based on target names
  public static final String GET_DBID_BASED_ON_TARGET_NAME = "SELECT TARGET_NAME, TARGET_TYPE, TARGET_GUID, DBID FROM MGMT\u0024HA_INFO"
                                                          + " WHERE TARGET_NAME IN (SELECT * FROM TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))";
  /** select DB_ID of the registered databases from VPC_DATABASES */
  public static final String GET_REGISTERED_DBID                = "select db_id from vpc_databases";
  public static final String           DATE_FORMAT                      = "MM/dd/yyyy hh:mm:ss";
  public static final String DEFAULT_BACKUP_XML = "/oracle/sysman/sbrm/impl/sampleXMLs/SBRMBackupDefault.xml";
  public static final String REPO_CONNECTION_NOT_FOUND = "REPO_CONNECTION_NOT_FOUND";
  public static final String ADDITIONAL_FILE_INFO = "INCLUDE_ADDITIONAL_FILE_INFORMATION";
  public static final String BACKUP_ALL_DATABASES                = "BACKUP_ALL_DATABASES";
  public static final String BACKUP_ALL_DATABASES_DETAIL         = "BACKUP_ALL_DATABASES_DETAIL";
  public static final String BACKUP_SELECTED_DATABASES_DETAIL    = "BACKUP_SELECTED_DATABASES_DETAIL";
  public static final String OSB_TARGET_NAME_MISMATCH            = "OSB_TARGET_NAME_MISMATCH";
  public static final String AND_ORACLE_HOMES                    = "AND_ORACLE_HOMES";
  public static final String CHOOSE_DB_OH_TIP                    = "CHOOSE_DB_OH_TIP";
  public static final String REVIEW_PAGE_GROUP_SYSTEM_TIP        = "REVIEW_PAGE_GROUP_SYSTEM_TIP";
  public static final String BACKUP_DB_OH_KEY_POINT_TITLE        = "BACKUP_DB_OH_KEY_POINT_TITLE";
  public static final String GROUP                               = "GROUP";
  public static final String SYSTEM                              = "SYSTEM";
  public static final String GROUP_CAPS                          = "GROUP_CAPS";
  public static final String SYSTEM_CAPS                         = "SYSTEM_CAPS";
  public static final String GROUP_TARGET_TYPE                   = "composite";
  public static final String SYSTEM_TARGET_TYPE                  = "generic_system";
  public static final String DATABASE_TARGET_TYPE                = "oracle_database";
  public static final String RAC_TARGET_TYPE                     = "rac_database";
  public static final String GROUPS_ADMIN_PAGE                   = "/console/target/groups/view/admin";

  public static final int DELETE_IMMEDIATE = 1;
  public static final int KEEP_FOREVER = 2;
  public static final int KEEP_IN_DAYS = 3;
  public static final int DEFAULT_RETENTION_TIME = 7;

  private SBRM m_sbrmObject = null;

  private List m_backupObjects = null;
  private BackupOptionsType m_backupOptions = null;
  private BackupConfigurationType m_backupConfiguration = null;


  /** configuration value of the selected backup configuration */
  private ClobDomain              m_configValue                 = new ClobDomain();

  /** configuration ID of the selected backup configuration */
  private oracle.jbo.domain.Number      m_configID                    = new oracle.jbo.domain.Number();

  /** configuration revision of the selected backup configuration */
  private oracle.jbo.domain.Number      m_configRevision              = new oracle.jbo.domain.Number();

  /** Stores the selected configuration name */
  private String                  m_configName                  = "";
  /** stores the selected configuration description */
  private String                  m_configDesc                  = "";
  private HashMap m_configMap                          = new HashMap();

  private HaTargetSelectorBean    m_targetSelector;

  private String                  m_scopeType               = "wholeDB";
  private String                  m_scopeValue              = "";

  private String                  m_procedureName;
  /** Selected OSB target name for the backup service */
  private String                  m_selectedOSBTargetName   = "";
  private String                  m_targetGUID;
  private boolean                 m_backupAllDB             = true;
  private boolean                 m_backupSelectedDB;
  private boolean                 m_includeOH;
  private boolean                 m_disableIncludeOH;
  private boolean                 m_disableTableButton      = true;
  /** Whether the "include all oracle homes" checkbox may be shown */
  private boolean m_showBackupAllOHomeCheckBox = false;
  private String                  m_emUser;
  private Locale                  m_locale;
  private TimeZone                m_defaultTimeZone;
  private SimpleDateFormat        m_timeFormat              = new SimpleDateFormat(DATE_FORMAT, NLSUtil.getClientLocale());


  /**
   * This is the list of target types that are currently supported by the Oracle Database Backup
   * Wizard.
   */
  private List<String>             m_targetTypesForTargetSelector = new ArrayList<String>();

  private String m_targetName;
  
  /** Target type of the target passed in through URL */
  private String                  m_targetType              = null;

  private String                  m_firstTargetName;
  private String                  m_firstTargetType         = null;
  private boolean                 m_targetContext;
  private boolean m_includeAllOH;
  private String                  m_recCatTargetName;
  private String                  m_recCatTargetType;
  private String                  m_recCatUserName;
  private EMCredential            m_recCatCred;
  /** Recovery Catalog credential user name */
  private String                  m_recCatCredUserName;
  /** Recovery Catalog credential reference */
  private EMCredentialReference   m_recCatCredRef;
  /** Recovery Catalog credential connect string */
  private String                  m_recCatConnectString;
  List<HaUiUtil.TargetInfo>       m_oamTargets;

  private BackupWizardCredentialBean m_credsBean;
  private BackupWizardScheduleBean m_scheduleBean;
  private HaFileBrowserViewBean m_fileBrowserViewBean;
  private BackupWizardOptionViewBean m_optionViewBean;

  private ProcSubmissionInfo m_procSubmissionInfo = null; 

  /** Value set if use chooses to skip/not skip Additional File Paths add **/
  private boolean                 m_skipAdditionalFiles;
  private boolean                 m_skipAdditionalFilesCheck = false;

  /** Check to see if the checkbox indicates not to stop if an error occurs **/
  private boolean                 m_continueOnError     = false;

  private SBRMParser m_parser = new SBRMParser();

  /** The resource bundle containing the localized strings */
  private ResourceBundle          m_resourceBundle = ResourceBundle.getBundle(
                                                          "oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", 
                                                          NLSUtil.getClientLocale());

  private static final HALogger               m_logger                     = new EMLogger("oracle.sysman.ha.sbrm.ui.backupWizard.BackupWizardTrainBean.class");
  
  private ObjectFactory m_objectFactory = new ObjectFactory();

  // URL segment of the provisioning advisor page, used as return URL outside of target context.
  private static final String   DP_PAGE_URL_SEGMENT              =
        "/faces/sdk/nonFacesWrapper?_em.coBM=/console/paf/provisioningAdvisor";
  
  private int m_counter = 0;

  public BackupWizardTrainBean()
  {
    super();
    super.setEnablePlusOne(true);
    m_targetTypesForTargetSelector.add(DATABASE_TARGET_TYPE);
    m_targetTypesForTargetSelector.add(RAC_TARGET_TYPE);
    
    // Initialize repository user, locale and timezone
    EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
    m_emUser = exeContext.getEMUser();
    m_locale = exeContext.getLocale();
    m_defaultTimeZone = exeContext.getDisplayTZ();
    
    // The getters read the config values from this map, not from the fields. Once the UI replaces
    // map entries, the fields hold only the initial objects.
    m_configMap.put("configId", m_configID);
    m_configMap.put("configName", m_configName);
    m_configMap.put("revisionNumber", m_configRevision);
    m_configMap.put("configValue", m_configValue);
    m_configMap.put("configDescription", m_configDesc);
    m_configMap.put("configTable", null);
    
    try
    {
      // The default XML supplies the starting options and objects. If it is missing or fails to
      // parse, the fields stay null and setBackupTo or setOptionViewBean create empty options
      // later.
      if (m_sbrmObject == null) {
        InputStream is = getClass().getResourceAsStream(DEFAULT_BACKUP_XML);
          if (is != null) {
              m_sbrmObject = m_parser.getSBRMObject(HAUtil.convertStreamToString(is), m_logger);
              BackupsType backups = m_sbrmObject.getSBRMBackup().getBackups();
              if(backups != null) {
                  m_backupConfiguration = backups.getBackupConfiguration();
                  m_backupOptions = backups.getBackupOptions();
                  m_backupObjects = backups.getObjects().getObjectList();
              }
          }
      }
    }
    catch(Exception e)
    {
      m_logger.error(e.getMessage());
    }
    
    // target context: the wizard is launched with a target name and type in the request
    HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
        .getRequest();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    // Both parameters must be present for target context. One alone is ignored.
    if (targetName != null && targetType != null)
    {
      setTargetName(targetName);
      setTargetType(targetType);
      setTargetContext(true);
    }
    // The result is not used here; doNext repeats the checks at step 1.
    initialEntryChecks();
    // The OAM target list is read once per bean. Later DBLRA registrations appear only in a new
    // wizard session.
    m_oamTargets = HaUiUtil.checkOAMTargets();
    
  }

  public String getTargetContextTargetType() {
      return getTargetType();
  }
  
  public String getTargetContextTargetName() {
      return getTargetName();
  }

  public Object getResult()
  {
    return null;
  }

  /**
   * retrieves the process name for this wizard.
   * 
   * @return The process name.
   */
  public String getProcessName()
  {
    return m_resourceBundle.getString("SCHEDULE_BACKUP");
  }

  /**
   * Cancels the wizard and sets the return URL.
   * 
   * @param actionEvent
   */
  public void processCancel(ActionEvent actionEvent)
  {

    // Set the return URL.
    setReturnURL();
  }

  // *****************************************************************************************************************
  // Builds the return URL from the target name and type and sets it so that the model layer will perform the actual
  // navigation when the task completes
  // *****************************************************************************************************************

  private void setReturnURL()
  {
    assert FacesContext.getCurrentInstance().getExternalContext() != null;
    HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
        .getRequest();
    // With neither name nor type, the return is to the provisioning advisor. A name or type
    // without target context sets no return URL.
    if(getTargetName() == null && getTargetType() == null)
    {
        // Back to the provisioning advisor page
        Hashtable props = new Hashtable();
        setReturnURL(URLUtil.getURL(request.getContextPath() + DP_PAGE_URL_SEGMENT, props));
    }
    else if(isTargetContext())
    {
      // Back to target homepage
      // Pass the target in the InterPageMessageBean for the target home page
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        if(ipmBean != null)
        {
          Map ipmMap = ipmBean.getParams();
          ipmMap.put("target", getTargetName());
          ipmMap.put("type", getTargetType());
        }
        Hashtable props = new Hashtable();
        props.put("target", getTargetName());
        props.put("type", getTargetType());
        props.put("ctxType", "Databases");
        // For a generic system, the type is set again explicitly in the URL properties.
        if(SYSTEM_TARGET_TYPE.equals(getTargetType()))
          props.put("type", SYSTEM_TARGET_TYPE);
        setReturnURL(IntegrationManager.getTargetHomepageURL(getTargetType(), props));
    }
  }
  
  public void processSubmit(ActionEvent actionEvent) {
	  m_logger.debug("Deployment Procedure Submission Start");

	  try {
		  EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
		  Connection repConn =  exeContext.getConnection();
		  HASchedule haSchedule = new HASchedule("SBRM", m_scheduleBean.getSchedule());
		  haSchedule.setJobName(getProcedureName());
		  SBRMObject sbrmHandle = new SBRMObject(repConn, haSchedule);
		  sbrmHandle.setLogger(m_logger);
		  String statusXML = sbrmHandle.backup(buildSBRMBackupXML(repConn), false, m_locale);
		  parseStatusInfo(statusXML);

		  String message = "";
		  Object[] args = null;
          // Success requires the parsed status to be exactly SUCCESS. Any other value, including a
          // missing one, reports failure.
          if (m_procSubmissionInfo != null && m_procSubmissionInfo.status != null 
        		  && m_procSubmissionInfo.status.equals("SUCCESS")) {
        	   // pass the execution tracking URL and the procedure name
              args = new Object[2];
              args[0] = getViewProcedureUrl();
              args[1] = m_procSubmissionInfo.name;
              message = MessageFormat.format(m_resourceBundle.getString("PROC_SUBMIT_SUCCESS"), args);
          } else {
        	  args = new Object[1];
        	  args[0] = "";
        	  message = MessageFormat.format(m_resourceBundle.getString("PROC_SUBMIT_FAILED"), args);
        	  
          }
          //set the message to be shown after submit.
          AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, message, null, true);
          setReturnURL();
	  } catch (Exception e) {
		  m_logger.error("BackupWizardTrainBean.processSubmit: " + e.getMessage());
		  Object[] args = new Object[1];
		  args[0] = "";
		  if (m_procSubmissionInfo != null) {
      	  	  // The procedure name, when parsed, is shown in the failure message. Otherwise the
      	  	  // placeholder is empty.
      	  	  args[0] = m_procSubmissionInfo.name;
		  }
		  String message = MessageFormat.format(m_resourceBundle.getString("PROC_SUBMIT_FAILED"), args);  
		  AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, message, null, true);
		  setReturnURL();	  
	  }
  }

  /**
   * Fetches the first database in the group or system and stores its name and type
   * in m_firstTargetName and m_firstTargetType.
   */
  public void getFirstDatabaseInGroupSystem()
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    m_firstTargetName = null;
    m_firstTargetType= null;
    try
    {
      EMConnection conn = HaBackupUtil.getRepositoryConnection();
      stmt = conn.prepareStatement(ALL_TARGETS_SQL);
      stmt.setString(1, getTargetName());
      stmt.setString(2, getTargetType());
      stmt.setString(3, getTargetName());
      stmt.setString(4, getTargetType());
      rs = stmt.executeQuery();
      if (rs.next())
      {
        m_firstTargetName = rs.getString(1);
        m_firstTargetType = rs.getString(2);
      }
    }
    catch (SQLException e)
     {
      m_logger.error("getFirstDatabaseInGroupSystem: " + e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return;
  }
  
  /**
   * Fetches all host names for all databases in the group or system .
   * @return ArrayList of host names 
   */
  public ArrayList getDatabaseHostsInGroupSystem()
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ArrayList ar = new ArrayList();
    try
    {
      EMConnection conn = HaBackupUtil.getRepositoryConnection();
      stmt = conn.prepareStatement(ALL_DB_HOSTS_SQL);
      stmt.setString(1, getTargetName());
      stmt.setString(2, getTargetType());
      stmt.setString(3, getTargetName());
      stmt.setString(4, getTargetType());
      rs = stmt.executeQuery();
      while (rs.next())
      {
        ar.add(rs.getString(1));
      }
    }
    catch (SQLException e)
     {
      m_logger.error("getDatabaseHostsInGroupSystem: " + e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return ar;
  }
  
  public boolean initialEntryChecks()
  {
    //check to see if software library directory has been set.
    if(!HaBackupUtil.isSoftwareLibraryDirectoriesConfigured())
    {
      HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle
          .getString("INV_SOFTWARE_LIBRARY"));
      setStopTrain(true);
      return false;
    }
    //stop the wizard when no backup configuration exists yet
    if(HaBackupUtil.configTableEmpty())
    {
        String str = m_resourceBundle.getString("NEED_TO_CREATE_BACKUP_CONFIG_ERROR");
        HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
        setStopTrain(true);
        return false;
    }
    return true;
  }
  
  @Override
  public String doNext()
  {
    int step = getCurrentStep();
    switch (step)
    {
      case 1 : 
          if (!initialEntryChecks())
          {
            return null;
          }
          //in case of group or system, make sure it contains at least one database and get its name
          if (isShowGroupSystemPanel() && m_backupAllDB)
          {
            getFirstDatabaseInGroupSystem();
            if (m_firstTargetName == null || m_firstTargetType == null) {
                String str = m_resourceBundle
                .getString("GROUP_DOESNT_CONTAIN_DATABASE");
                HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
                return null;
            }            
          }
          else
          {
            HaTargetSelectorTarget firstTarget = getFirstTargetFromList();
            if (firstTarget == null)
            {
              String str = m_resourceBundle
              .getString("TARGETS_NOT_SELECTED");
              HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
              return null;
            }
            m_firstTargetName = firstTarget.getTargetName();
            m_firstTargetType = firstTarget.getTargetType();
          }
          if (isShowGroupSystemPanel() && m_backupAllDB)
          {
            if (m_includeOH) {
                ArrayList dbhosts = getDatabaseHostsInGroupSystem();
                try
                {
                    HashMap osbmap = ObHostObject.getEMHostClientHostMapping(HaBackupUtil.getRepositoryConnection(),
                                                                              getSelectedOSBTargetName(), m_logger);
                    for (int i = 0; i < dbhosts.size(); i++) {
                        String host = (String)dbhosts.get(i);
                        // Every database host must appear as a value in the OSB client mapping.
                        // The first missing host stops the step. A SQL failure here is only
                        // logged, and the step continues.
                        if (!(osbmap.containsValue(host))) {
                            String str = m_resourceBundle
                            .getString("DB_HOST_TO_OSB_HOST_MAPPING_MISSING");
                            HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
                            return null;
                        }
                    }
                }
                catch (SQLException e)
                {
                    m_logger.error("doNext:Databases and Oracle Homes:\t" + e);
                }
            }
          }
          else
          {
            //every selected target with oracle home backup needs a host mapping in OSB
            List<HaTargetSelectorTarget> targets = getTargetSelector().getTargets();
            try
            {
              HashMap osbmap = ObHostObject.getEMHostClientHostMapping(HaBackupUtil.getRepositoryConnection(),
                  getSelectedOSBTargetName(), m_logger);
              for (int i = 0; targets != null && i < targets.size(); i++)
              {
                String[] backupOH = targets.get(i).getBackupOH();
                // Only targets whose backupOH begins with "yes" need an OSB host mapping.
                if (backupOH != null && backupOH.length >= 1 && backupOH[0].equals("yes"))
                {
                  if (!(osbmap.containsValue(targets.get(i).getHostName())))
                  {
                    String str = m_resourceBundle
                        .getString("DB_HOST_TO_OSB_HOST_MAPPING_MISSING");
                    HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
                    return null;
                  }
                }
              }
            }
            catch (SQLException e)
            {
              m_logger.error("doNext:Databases and Oracle Homes:\t" + e);
            }
          }
          break;
      case 2 :
          if (m_credsBean.validateDBCredentials(m_firstTargetName, m_firstTargetType) == null)
          {
            return null;
          }
          break;
      // Re-parsing the configuration value refreshes m_backupConfiguration from whatever the map
      // now holds before it is checked.
      case 4 : setConfigValue(getConfigValue());
          if (m_backupConfiguration != null && getConfigName() != null)
          {
            //check recovery catalog for EM target case for valid credentials
            try
            {
              populateRCCredentialInfo();
            }
            catch (Exception e)
            {
              m_logger.error("BackupWizardTrainBean:doNext(): " + e.getMessage(), e);
              HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.getMessage());
              return null;
            }            
            // Only an EM-target catalog needs all four credential values. A non-target catalog is
            // checked by the next-but-one branch instead.
            if (isEMTargetRecoveryCatalog()
                && (m_recCatTargetType == null || m_recCatUserName == null || m_recCatCred == null || m_recCatCredUserName == null))
            {
            	/* Unexpected: the recovery catalog credential information is incomplete. */
                String errStr = m_resourceBundle.getString("GEN_CRED_ERROR"); 
                HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, errStr);
                m_logger.error("BackupWizardTrainBean:doNext(): UnExpected Recovery Catalog Credential values:" + 
                		 " Recovery Catalog Target Name: " + m_recCatTargetName +
                        " Recovery Catalog Target Type: " + m_recCatTargetType +
                        " Recovery Catalog User Name: " + m_recCatUserName + 
                        " Recovery Catalog Credential: " + m_recCatCred +
                        " Recovery Catalog Cred User Name: " + m_recCatCredUserName);
            	return null;
            }
            // Note: isEMTargetRecoveryCatalog and isNonEMTargetRecoveryCatalog both check if the recovery catalog is EM target or not, but on different conditions.
            else if(isEMTargetRecoveryCatalog())
            {
              if (!m_credsBean.validateRCCredentials(m_recCatTargetName, m_recCatTargetType, m_recCatUserName, m_recCatCred, m_recCatCredUserName))
              {
                 if(m_credsBean != null && m_credsBean.getErrorMessage() != null)
                 {
                   HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_credsBean.getErrorMessage());
                 }
                  return null;
              }
            }
            else if(isNonEMTargetRecoveryCatalog())
            {
                if(!m_credsBean.validateNonTargetRCCredential(m_recCatCredRef, m_recCatConnectString, m_recCatUserName))
                {
                    if(m_credsBean != null && m_credsBean.getErrorMessage() != null)
                    {
                      HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_credsBean.getErrorMessage());
                    }
                    return null;
                }
            }
            
            if (isBackupToTape())
            {
              // the selected OSB target must match the one of the backup configuration
              if (!getOSBTargetNameFromConfig().equals("")
                  && m_selectedOSBTargetName != null
                  && !m_selectedOSBTargetName.equals(getOSBTargetNameFromConfig()))
              {
                String str = m_resourceBundle.getString(OSB_TARGET_NAME_MISMATCH);
                HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
                return null;
              }
              // warn if the configuration has no OSB target and no mmv parameters
              if(getOSBTargetNameFromConfig().equals("") && (m_backupConfiguration == null ||
                  m_backupConfiguration.getTapeBackup() == null ||
                  m_backupConfiguration.getTapeBackup().getDBTapeBackup() == null ||
                  m_backupConfiguration.getTapeBackup().getDBTapeBackup().getMmvParams() == null ||
                  m_backupConfiguration.getTapeBackup().getDBTapeBackup().getMmvParams().length() == 0))
              {
                  HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_WARN, null, m_resourceBundle.getString("MMV_PARAMS_NOT_SET"));
              }
              try 
              {
                  populateOsbCredentialInfo();
              } catch (Exception e) 
              {
                  m_logger.error("BackupWizardTrainBean:doNext(): " + e.getMessage(), e);
                  HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.getMessage());
                  return null;
              }
              
              // The credential check is skipped when nothing or None is selected, since no OSB
              // target would be contacted.
              if(m_selectedOSBTargetName != null && !m_selectedOSBTargetName.trim().equals("") &&
                   !m_selectedOSBTargetName.equals(m_resourceBundle.getString("NO_SELECTION")))
              {
                if(!m_credsBean.validateOSBCredentials(m_selectedOSBTargetName))
                {
                  if(m_credsBean != null && m_credsBean.getErrorMessage() != null)
                  {
                     HaConfigUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_credsBean.getErrorMessage());
                  }
                  return null;
                }
              }
            }
            // m_counter is shared by steps 4 and 5. incrementalCumulative is set only on the first
            // pass through either step, so a user's later change of backup type is not overwritten
            // when going back and forth.
            if (m_counter == 0 && isBackupToDBLRA()) {
                    // set default backup type to incrementalCumulative when zDLRA is destination the first time.
                m_optionViewBean.setBackupType("incrementalCumulative");
            }
            m_counter++;
            if(isBackupToDBLRA() && (!validateDBLRA())) 
            {
              //return because configured Recovery Catalog is not registered
                return null;
            }
            if(isBackupToCloud() && (!validateCloud())) 
            {
              //return because cloud validation failed
                return null;
            }
            // The archivelog retention default depends on the destination. Disk deletes logs
            // immediately and locks the days field; every other destination keeps them for
            // DEFAULT_RETENTION_TIME days with the field enabled.
            if (isArchivelogBackup())
            {
            	if (BACKUP_TO_DISK.equals(getBackupTo()))
            	{
            		initDefaultArchivelogOptionValue(DELETE_IMMEDIATE);
            		m_optionViewBean.setDeleteArchivelogBackupAfterDays(false);
            		m_optionViewBean.setDisableDaysToKeepArchBackup(true);
            	}
            	else
            	{
            		initDefaultArchivelogOptionValue(KEEP_IN_DAYS);
            		m_optionViewBean.setDeleteArchivelogBackupAfterDays(true);
            		m_optionViewBean.setDisableDaysToKeepArchBackup(false);
            	}
            }
          }
          else
          {
            String str = m_resourceBundle.getString("BACKUP_CONFIGURATION_NOT_SELECTED");
            HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, str);
            return null;
          }
          break;
      case 5 : 
          if (m_counter == 0 && isBackupToDBLRA()) {
              // set default backup type to incrementalCumulative when zDLRA is destination the first time.
          m_optionViewBean.setBackupType("incrementalCumulative");
      }
      // This counts the step 5 pass as well, so revisiting step 4 after step 5 no longer resets
      // the backup type.
      m_counter++;
          // For non-archivelog scopes without delete-after-backup, retention is forced to forever.
          if (!isArchivelogBackup() && !m_optionViewBean.getDeleteArchivelogAfterBackup()) {
              initDefaultArchivelogOptionValue(KEEP_FOREVER);
          }
          if(!validateOptionConfig())
          {
              return null;
          }
          //set backupOption values for DB LRA target
          if (isBackupToDBLRA()) 
          {
            m_backupOptions.setDeleteObsoleteBackups(false);
            m_backupOptions.setUseProxyCopyByMMV(false);
          }
          break;
      default : break;
    }
    // Every case that passes falls through to the superclass, which advances the train.
    return super.doNext();
  }

  private boolean isEMTargetRecoveryCatalog()
  {
    // A null catalog name means no recovery catalog, so neither predicate holds.
    return m_recCatTargetName != null && !CatalogListObject.isNonTargetRC(m_recCatTargetName, m_recCatConnectString);
  }
  
  private boolean isNonEMTargetRecoveryCatalog() 
  {
      // An empty catalog target name counts as a non-target catalog, while
      // isEMTargetRecoveryCatalog also needs isNonTargetRC to be false. An empty name can
      // therefore satisfy both checks, and doNext's EM branch is tried first.
      return  m_recCatTargetName != null && 
      (m_recCatTargetName.length() == 0 || CatalogListObject.isNonTargetRC(m_recCatTargetName, m_recCatConnectString));
  }
  
  /**
   * Sets the config Map
   * @param m_configMap
   */
  public void setConfigMap(HashMap m_configMap)
  {
    this.m_configMap = m_configMap;
  }

  /**
   * Gets the config Map
   * @return config Map
   */
  public HashMap getConfigMap()
  {
    return m_configMap;
  }

  /**
   * sets if backupAllDB is checked
   * @param m_backupAllDB
   */
  public void setBackupAllDB(boolean m_backupAllDB)
  {
    this.m_backupAllDB = m_backupAllDB;
  }

  /**
   * isBackupAllDB
   * @return true if backupAllDB is checked
   */
  public boolean isBackupAllDB()
  {
    return m_backupAllDB;
  }

  /**
   * sets if backupSelected is checked (only for group / system context)
   * @param m_backupSelectedDB
   */
  public void setBackupSelectedDB(boolean m_backupSelectedDB)
  {
    this.m_backupSelectedDB = m_backupSelectedDB;
  }

  /**
   * only for group / system context
   * @return true if backupSelected is checked *
   */
  public boolean isBackupSelectedDB()
  {
    return m_backupSelectedDB;
  }

  /**
   * sets if IncludeOH is checked
   * @param includeOH
   */
  public void setIncludeOH(boolean includeOH)
  {
    this.m_includeOH = includeOH;
  }

  /**
   * isIncludeOH is checked
   * @return true, if includeOH is checked
   */
  public boolean isIncludeOH()
  {
    return m_includeOH;
  }

  /**
   * Sets if includeOH checkbox is greyed out (disabled)
   * @param m_disableIncludeOH
   */
  public void setDisableIncludeOH(boolean m_disableIncludeOH)
  {
    this.m_disableIncludeOH = m_disableIncludeOH;
  }

  /**
   * DisableIncludeOH indicates if the component is active or not
   * @return true, if includeOH should be disabled
   */
  public boolean isDisableIncludeOH()
  {
    boolean showOHBackup = false;
    if(m_fileBrowserViewBean != null)
        showOHBackup = m_fileBrowserViewBean.isShowOHBackup();

    List<HaTargetSelectorTarget> targets = getTargetSelector().getTargets();
    if(showOHBackup)
    {
        // refresh the oracle home option of the targets and derive the disabled state from them
      return refreshBackupOHForTargets(targets);
    }
    else
    {
      return m_disableIncludeOH;
    }
  }
  
  /**
   * <li>If "None" is selected for the backup service, make sure Oracle homes option is disabled for Targets </li>
   * <li>If a Target is of a RAC targetType(rac_database), make sure the Oracle homes option is disabled for that Target 
   *     in the table else it should be enabled. </li>
   * @param targets List of DB Targets for which disable includeOH option needs to be refreshed 
   * @return Disabled includeOH option value 
   */
  private boolean refreshBackupOHForTargets(List<HaTargetSelectorTarget> targets)
  {
      // None disables Oracle home backup on every typed target and always reports the option as
      // disabled.
      if (m_resourceBundle.getString("NO_SELECTION").equals(m_selectedOSBTargetName))
      {
          //OSB target name is None; so disable includeOH for all targets
          if (targets != null && targets.size() >= 1)
          {
              for (int i=0; i< targets.size() ; i++)
              {
                  String targetType = targets.get(i).getTargetType();
                  if(targetType != null)
                  {
                      // None option is selected; so disable backupOH checkbox for the databases
                    targets.get(i).setDisableBackupOH(true);
                  }
              }
          }
          return true;
      }
      // The result stays true only if every target is RAC or the list is empty. One non-RAC target
      // enables the option.
      boolean flag = true;
      if (targets != null && targets.size() >= 1)
      {
          for (int i=0; i< targets.size() ; i++)
          { 
              String targetType = targets.get(i).getTargetType();
              if(targetType != null && targetType.equals(RAC_TARGET_TYPE)) 
              {
                  //targetType is RAC_TARGET_TYPE; so disable includeOH for this target
                  targets.get(i).setDisableBackupOH(true);
              }
              else 
              {
                  //targetType is not RAC_TARGET_TYPE; so enable includeOH for this target, thus setDisableBackupOH 
                    //will say false.
                  targets.get(i).setDisableBackupOH(false);
                  flag = false;
              }
          }
      }
      return flag;
  }
  
  /**
   * set if the Summary Table's "Choose DataBase" is disabled. If all database is backuped,
   * choose databases should not be enabled, thus should be disabled
   * @param m_disableTableButton
   */
  public void setDisableTableButton(boolean m_disableTableButton)
  {
    this.m_disableTableButton = m_disableTableButton;
  }

  /**
   * return property DisableTableButton
   * @return property DisableTableButton
   */
  public boolean isDisableTableButton()
  {
    // only enable the table button if in group context and system context
    if (m_targetType != null && (m_targetType.equals(GROUP_TARGET_TYPE) || m_targetType.equals(SYSTEM_TARGET_TYPE)))
      return m_disableTableButton;
    else 
      return false;
  }

  /**
   * Set the credentials bean object. Also if this bean is not null, set the file browser object's
   * credentials accordingly.
   * @param haCredsBean
   */
  public void setCredsBean(BackupWizardCredentialBean haCredsBean)
  {
    this.m_credsBean = haCredsBean;
    // The file browser gets the host credentials only if it was set before this bean. Otherwise
    // setFileBrowserViewBean does not pass them on.
    if((m_credsBean != null) && (m_credsBean.getDBHostCredsBean() != null) && (m_fileBrowserViewBean != null))
    {
        m_fileBrowserViewBean.setHostCreds(m_credsBean.getDBHostCredsBean());
    }
  }

  /**
   * returns the credsBean object
   * @return The credentials bean object
   */
  public BackupWizardCredentialBean getCredsBean()
  {
    return m_credsBean;
  }

  /**
   * @param includeAllOH the includeAllOH to set
   */
  public void setIncludeAllOH(boolean includeAllOH)
  {
    this.m_includeAllOH = includeAllOH;
  }

  /**
   * @return the includeAllOH
   */
  public boolean isIncludeAllOH()
  {
    return m_includeAllOH;
  }
  
  /**
   * Sets skipAdditionalFiles value
   * @param skipAdditionalFiles the skipAdditionalFiles to set
   */
  public void setSkipAdditionalFiles(boolean skipAdditionalFiles)
  {
    this.m_skipAdditionalFiles = skipAdditionalFiles;
  }
  
  /**
   * @return true if additional files are to be skipped
   */
  public boolean isSkipAdditionalFiles()
  {
      if(m_skipAdditionalFiles) {
          return true;
      }

      boolean showOHBackup = false;
      if(m_fileBrowserViewBean != null)
          showOHBackup = m_fileBrowserViewBean.isShowOHBackup();
      
      //if None is selected, additional files are skipped
      if(showOHBackup && m_resourceBundle.getString("NO_SELECTION").equals(m_selectedOSBTargetName))
      {
        return true;
      }
      
      if(showOHBackup)
      {
          return false;
      }
      return true;
     }
    
  /**
   * The OSB Host component is never displayed.
   * @return false
   */
  public boolean isDisplayOSBHostComponent()
  {
      return false;
  }

  /**
   * Check if there are registered DBLRA targets in the repository.
   * 
   * @return {@code empty} @list if no DBLRA targets.
   * @return @list of registered DBLRA targets
   */
  private List<HaUiUtil.TargetInfo> checkOAMTargets()
  {
    Connection conn = null;
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    List<HaUiUtil.TargetInfo> targets = new ArrayList<HaUiUtil.TargetInfo>();
    try
    {
      conn = EMSecurityContext.getConnection();
      stmt = (OraclePreparedStatement) conn.prepareStatement(OAM_TARGET_SQL);
      result = (OracleResultSet) stmt.executeQuery();
      while (result.next())
      {
        String target_name = result.getString("target_name");
        String target_type = result.getString("target_type");
        String target_guid = result.getString("target_guid");
        String owner = result.getString("owner");
        targets.add(new HaUiUtil.TargetInfo(target_name, target_type, target_guid, owner));
      }
    }
    catch (Exception e)
    {
      m_logger.error("EmGenericUtils:checkOAMTarget(): Exception: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
    return targets;
  }
  
  /**
   * @return boolean true if continue backup on error is checked
   */
  public boolean isContinueOnError()
  {
      return m_continueOnError;
  }
  
  /**
   * Sets the ContinueOnError attribute value
   * @param continueOnError
   */
  public void setContinueOnError(boolean continueOnError)
  {
      this.m_continueOnError = continueOnError;
  }

  /**
   * A class that represents the information returned after the procedure is submitted.
   */
  private class ProcSubmissionInfo
  {

    /** The procedure name. */
    protected String name   = null;
    /** The procedure execution ID. */
    protected String execId = null;
    /** The procedure execution status. */
    protected String status = null;
    
    /** The submission annotation */
    protected String ID = null;
  }
  
  /**
   * The URL for the procedure.
   * 
   * @return The execution tracking URL for the procedure.
   * @throws SQLException  for any SQL errors.
   */
  public String getViewProcedureUrl() throws SQLException
  {
    Connection conn = null;
    EMSecurityContext.getSecurityContext();
    conn = EMSecurityContext.getConnection();

    ProcedureUIManager pUIManager = ProcedureManagerFactory.instance(conn).getUIManager();
    HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
    // This expects a parsed submission; m_procSubmissionInfo must not be null when called.
    return pUIManager.getExecutionTrackingURL(m_procSubmissionInfo.execId, request.getSession().getServletContext());

  }
  
  /*
   * Parse the procedure submission status XML.
   */
  private void parseStatusInfo(String statusXML)
  {
    // A null status leaves m_procSubmissionInfo as it was. processSubmit then reports failure
    // unless an earlier submission left a SUCCESS status behind.
    if(statusXML == null)
    {
      return;
    }
    // A fresh holder replaces any earlier submission's values, so a failed parse never mixes
    // fields from two submissions.
    m_procSubmissionInfo = new ProcSubmissionInfo();
    String annotationName = "annotation=\"";
    String statusName = "status=\"";
    String tagName = "tag=\"";
    String dbName = "dbName=\"";

    int beginIndex = -1;

    // Only the first occurrence of each attribute is read. The closing quote is searched from just
    // past the opening text. For example, with status="SUCCESS" at index 0, the value starts at 8,
    // the quote is at 15, and substring(8, 15) gives SUCCESS.
    beginIndex = statusXML.indexOf(annotationName);
    int endIndex = -1;
    endIndex = statusXML.indexOf("\"", beginIndex + annotationName.length());
    // An end index of -1 means no closing quote was found, and the field keeps its null value.
    if(beginIndex != -1 && endIndex != -1)
    {
        m_procSubmissionInfo.ID = statusXML.substring(beginIndex + annotationName.length(), endIndex);
    }

    beginIndex = statusXML.indexOf(dbName);
    endIndex = statusXML.indexOf("\"", beginIndex + dbName.length());
    if(beginIndex != -1 && endIndex != -1)
    {
        m_procSubmissionInfo.name = statusXML.substring(beginIndex + dbName.length(), endIndex);
    }

    beginIndex = statusXML.indexOf(statusName);
    endIndex = statusXML.indexOf("\"", beginIndex + statusName.length());
    if(beginIndex != -1 && endIndex != -1)
    {
        m_procSubmissionInfo.status = statusXML.substring(beginIndex + statusName.length(), endIndex);
    }
    beginIndex = statusXML.indexOf(tagName);
    endIndex = statusXML.indexOf("\"", beginIndex + tagName.length());
    if(beginIndex != -1 && endIndex != -1)
    {
        m_procSubmissionInfo.execId = statusXML.substring(beginIndex + tagName.length(), endIndex);
    }

  }

  /**
   * Returns the list of supported target types for the target wizard.
   * The target wizard uses this information to allow the user to select a
   * target of this type on the workset.
   * <P>
   * @return  The list of supported target types
   */
  public List<String> getTargetTypes()
  {
    //Return the list of support target types
    return m_targetTypesForTargetSelector;
  }
  
  /*
   * Gets backup to string from options bean
   * @return Backup to string e.g. disk
   */
  public String getBackupTo()
  {
      // With no options object, disk is assumed and then checked against isDisableDisk like any
      // other value.
      String backupTo = BACKUP_TO_DISK;
      if(m_backupOptions != null)
      {
          backupTo = m_backupOptions.getBackupTo();
      }
      // A destination that is disabled in the UI falls back to tape. The change is written to the
      // options through setBackupTo, so later calls and the submitted XML agree.
      if (backupTo.equalsIgnoreCase(BACKUP_TO_DISK) && isDisableDisk())
      {
          setBackupTo(BACKUP_TO_TAPE);
          backupTo = BACKUP_TO_TAPE;
      }
      else if (backupTo.equalsIgnoreCase(BACKUP_TO_DBLRA) && isDisableOAM())
      {
          setBackupTo(BACKUP_TO_TAPE);
          backupTo = BACKUP_TO_TAPE;
      }
     return backupTo;
  }
  
  /**
   * Sets the backup to string value from radio button. 
   * If backupOptions bean is null: create it, then set backupTo in the bean
   * @param backupTo
   */
  public void setBackupTo(String backupTo)
  {
      if(m_backupOptions == null)
      {
          m_backupOptions = m_objectFactory.createBackupOptionsType();
      }
      this.m_backupOptions.setBackupTo(backupTo);
  }
  
  /**
   * Collect all the information, build a sbrm object, and return a sbrm xml.
   * @param repConn 
   * @throws Exception
   */
  private String buildSBRMBackupXML(Connection repConn) throws Exception
  {
    SBRMType sbrmConfig = null;
    //assumption that sbrmObject is there already filled with the Backup configuration parameters
    if(m_sbrmObject != null)
    {
        BackupConfigurationType bcType;
        // sbrmConfig is always null here, so a new BackupConfigurationType is always created.
        if(sbrmConfig == null)
        {
          bcType = m_objectFactory.createBackupConfigurationType();
        }
        else
        {
          bcType = sbrmConfig.getSBRMBackupConfig().getBackupConfiguration();
        }
      
        if(getConfigID() != null)
        {
          bcType.setConfigID(getConfigID().toString());
        }
      
        if(getConfigRevision() != null)
        {
          bcType.setRevisionNumber(getConfigRevision().toString());
        }

        //update with new stop on error settings
        m_sbrmObject.getSBRMBackup().setStopOnError(!m_continueOnError);
        // The backup configuration is replaced by one holding only the config ID and revision. The
        // full configuration is identified by those values, not embedded.
        m_sbrmObject.getSBRMBackup().getBackups().setBackupConfiguration(bcType);
        updateBackupOption();
        m_sbrmObject.getSBRMBackup().getBackups().setBackupOptions(m_backupOptions);
        m_sbrmObject.getSBRMBackup().getBackups().setObjects(buildObjects(repConn));
    }
    // If m_sbrmObject is null, the XML is produced from null with no objects.
    return m_parser.getSBRMXML(m_sbrmObject, m_logger);
  }

  private void updateBackupOption()
  {
    // build schedule type and validate it
    SchedulerType schType = buildScheduleType();
    if(schType != null)
    {
        m_backupOptions.setScheduler(schType);
    }
  }

  /**
   * Sets the configValue
   * @param configValue
   */
  public void setConfigValue(ClobDomain configValue)
  {
    this.m_configValue = configValue;
    // Convert XML to SBRMType and initialize the backup configuration from the currently selected Backup Configuration
    try
    {
      if(configValue != null)
      {
          SBRMType sbrmConfig = m_parser.getSBRMObject(this.m_configValue.toString(), m_logger);
          m_backupConfiguration = sbrmConfig.getSBRMBackupConfig().getBackupConfiguration();
      }
    }
    catch(Exception e)
    {
      m_logger.error(e.getMessage());
    }

  }

  /**
   * This method fetches the information about recovery catalog and its credentials
   * from the backup configuration
   * @throws SQLException
   */
  private void populateRCCredentialInfo() throws EMCredentialException, SQLException
  {
    // Without catalog settings, the m_recCat fields keep their earlier values.
    if(m_backupConfiguration == null || m_backupConfiguration.getRecoveryCatalogSettings() == null 
        ||  m_backupConfiguration.getRecoveryCatalogSettings().getDBRecoveryCatalog() == null)
    {
        //If no recovery catalog is set, do not populate its information
        return;
    }
    m_recCatTargetName = m_backupConfiguration.getRecoveryCatalogSettings().getDBRecoveryCatalog().getTargetName();
    m_recCatTargetType = m_backupConfiguration.getRecoveryCatalogSettings().getDBRecoveryCatalog().getTargetType();
    String rcConnString = m_backupConfiguration.getRecoveryCatalogSettings().getDBRecoveryCatalog().getConnectString();
    m_recCatConnectString = DBParamsObject.getTNSDescriptor(rcConnString);
    if(m_backupConfiguration.getRecoveryCatalogSettings().getDBRecoveryCatalog().getDBCredentials() != null &&
            m_backupConfiguration.getRecoveryCatalogSettings().getDBRecoveryCatalog().getDBCredentials().getEMCredentials().getCredentialName() != null)
        {
      String rcGuid = m_backupConfiguration.getRecoveryCatalogSettings().getDBRecoveryCatalog().
      getDBCredentials().getEMCredentials().getCredentialName();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      m_recCatCredRef = cs.getCredentialReference(rcGuid);
      // Credentials are resolved only for database and PDB catalog targets. For a credential set,
      // the member for this target is taken.
      if(m_recCatTargetType.equals(DATABASE_TARGET_TYPE) || m_recCatTargetType.equals(RAC_TARGET_TYPE)
              || m_recCatTargetType.equals("oracle_pdb"))
      {
          if (m_recCatCredRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
          {
            EMCredentialReferenceForCredSet dbCredSet = (EMCredentialReferenceForCredSet)m_recCatCredRef;
            m_recCatCred = dbCredSet.getCredential(m_recCatTargetName, m_recCatTargetType);
          }
          else
          {
            m_recCatCred = m_recCatCredRef.getCredential();
          }
      }
      if(m_recCatCred != null)
      {
          m_recCatCredUserName = m_recCatCred.getTargetUsername();
      }
      //iterate through all recovery catalogs to get the user name for the configured recovery catalog
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      OracleConnection repConn =  (OracleConnection)exeContext.getConnection();
      CatalogListObject catalogListObject = new CatalogListObject(repConn);
      ArrayList<VpcCatalogInfo> rcList = catalogListObject.getAllCatalogs();
      for(VpcCatalogInfo vpcCatInfo : rcList)
      {
        String rcvTargetName = vpcCatInfo.getDatabaseName();
        String rcvUserName = vpcCatInfo.getRcvcatUsername();
        // The catalog user name is taken only when a registered catalog has the same database and
        // user. Otherwise it stays unset, and doNext reports GEN_CRED_ERROR.
        if(m_recCatTargetName.equals(rcvTargetName) && m_recCatCredUserName != null && m_recCatCredUserName.equals(rcvUserName))
        {
          m_recCatUserName = rcvUserName;
        }
      }
    }
  }

  /**
   * Gets the Tape options MMV parameter text
   * @return String containing the mmv parameters
   */    
  private String getMMVParams()
  {
    if(m_backupConfiguration != null && m_backupConfiguration.getTapeBackup() != null &&
            m_backupConfiguration.getTapeBackup().getDBTapeBackup() != null &&
            m_backupConfiguration.getTapeBackup().getDBTapeBackup().getMmvParams() != null)
    {
      return m_backupConfiguration.getTapeBackup().getDBTapeBackup().getMmvParams();
    }
    return null;
  }

  /**
   * This method fetches the OSB host and domain credential references
   * from the backup configuration
   * @throws SQLException
   */
  private void populateOsbCredentialInfo() throws EMCredentialException, SQLException
  {
    if(m_backupConfiguration == null)
    {
        // If no backup configuration is selected then credentials need not be fetched
      return;
    }
    if(m_backupConfiguration.getTapeBackup() == null || m_backupConfiguration.getTapeBackup().getOSBAdminServer() == null
            || m_backupConfiguration.getTapeBackup().getOSBAdminServer().getOSBHostCredentials() == null)
    {
        // If no tape backup is set, then information need not be populated again
        return;
    }
    
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    String osbHostGuid = m_backupConfiguration.getTapeBackup().getOSBAdminServer().
                                getOSBHostCredentials().getHostCredentials().getEMCredentials().getCredentialName();
    EMCredentialReference osbHostCredRef = cs.getCredentialReference(osbHostGuid);
    if(osbHostCredRef != null)
    {
        m_credsBean.setOsbHostCredsReference(osbHostCredRef);
    }
    String osbDomainGuid = m_backupConfiguration.getTapeBackup().getOSBAdminServer().
                                getOSBHostCredentials().getOSBCredentials().getEMCredentials().getCredentialName();
    EMCredentialReference osbDomainCredRef = cs.getCredentialReference(osbDomainGuid);
    if(osbDomainCredRef != null)
    {
        m_credsBean.setOsbDomainCredsReference(osbDomainCredRef);
    }
    
    // Known references are still stored on the credentials bean before the error is thrown, so one
    // reference may already be set.
    if(osbHostCredRef == null || osbDomainCredRef == null)
    {
        /* Unexpected: a credential reference of the configuration could not be found. */
      m_logger.error("BackupWizardTrainBean:populateOsbCredentialInfo(): UnExpected OSB Credential values:" + 
              " OSB Host Cred Guid: " + osbHostGuid + " OSB Domain Cred Guid: " + osbDomainGuid +
            " OSB Host Cred Ref: " + osbHostCredRef + " OSB Domain Cred Ref" + osbDomainCredRef);
      throw new IllegalArgumentException(m_resourceBundle.getString("GEN_CRED_ERROR"));
    }
    return;
  }

  /**
   * Fetches the database targets of the context target from the repository
   * @return The list of targets selected
   */
  private ArrayList<HaTargetSelectorTarget> fetchDatabaseTargets()
  {
    ArrayList<HaTargetSelectorTarget> returnList = new ArrayList<HaTargetSelectorTarget>();
    PreparedStatement stmt = null;
    ResultSet result = null;
    try
    {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      Connection repConn =  exeContext.getConnection();
      stmt = SBRMParserUtil.fetchTargetsFromRepos(repConn, getTargetName(), getTargetType());
      result = stmt.executeQuery();
      returnList = createSelectedTargetsArrayList(result);
    }
    catch (SQLException e)
    {
      m_logger.error("BackupWizardTrainBean: fetchDatabaseTargets: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return returnList;
  }
  
  /**
   * Returns the configValue
   * @return The config value ClobDomain
   */
  public ClobDomain getConfigValue()
  {
      return (ClobDomain )(m_configMap.get("configValue"));
  }

  /**
   * Returns the configID
   * @return The config Id Number
   */
  public oracle.jbo.domain.Number getConfigID()
  {
      return (oracle.jbo.domain.Number) (m_configMap.get("configId"));
  }

  /**
   * Returns the revision number
   * @return The config revision Number
   */
  public oracle.jbo.domain.Number getConfigRevision()
  {
      return (oracle.jbo.domain.Number) (m_configMap.get("revisionNumber"));
  }

  /**
   * Get the Backup Configuration Name
   * @return The config Name String
   */
  public String getConfigName()
  {
      return (String) m_configMap.get("configName");
  }
  
    /*********************************************************************************************
     * Method to create an array of the selected targets table, with columns in the following
     * order: <br>
     * target name <br>
     * target type <br>
     * target display name <br>
     * type display label <br>
     * host name <br>
     * time zone region <br>
     * EMD URL <br>
     * current status <br>
     * type meta version <br>
     * version property <br>
     * 
     * @param resultSet  The result set to process
     * @return           The ArrayList of selected targets
     * @throws           SQLException  for any SQL errors
     *********************************************************************************************/
    private ArrayList<HaTargetSelectorTarget> createSelectedTargetsArrayList(ResultSet resultSet)
        throws SQLException
    {
        ArrayList<HaTargetSelectorTarget> ret = new ArrayList<HaTargetSelectorTarget>();
        if(resultSet == null) return ret;
        while(resultSet.next())
        {
            TargetSelectorTarget selectedtarget = new TargetSelectorTarget();
            String guid = resultSet.getString("TARGET_GUID");
            selectedtarget.setTargetGUID(guid);
            selectedtarget.setTargetName(resultSet.getString("TARGET_NAME"));
            String type = resultSet.getString("TARGET_TYPE");
            // show backup all oracle homes checkbox only when there are databases 
            // whose target type != RAC_TARGET_TYPE
            if (!(type.equals(RAC_TARGET_TYPE)))
            {
                m_showBackupAllOHomeCheckBox = true;
            }
            selectedtarget.setTargetType(type);
            selectedtarget.setDisplayName(resultSet.getString("DISPLAY_NAME"));
            selectedtarget.setTypeDisplayName(resultSet.getString("TYPE_DISPLAY_NAME"));
            selectedtarget.setHostName(resultSet.getString("HOST_NAME"));
            selectedtarget.setTimeZone(resultSet.getString("TIMEZONE_REGION"));
            selectedtarget.setEmdUrl(resultSet.getString("EMD_URL"));
            selectedtarget.setCurrentStatus(resultSet.getInt("CUR_STATUS"));
            selectedtarget.setTypeMetaVersion(resultSet.getString("TYPE_META_VER"));
            TargetProperty prop = new TargetProperty("Version",
                    resultSet.getString("VERSION"));
            HashMap<String, TargetProperty> propHash = new HashMap<String, TargetProperty>();
            propHash.put("Version", prop);
            selectedtarget.setTargetProperties(propHash);
            HaTargetSelectorTarget haSelTarget = new HaTargetSelectorTarget(selectedtarget);
            ret.add(haSelTarget);
        }
        return ret;
    }

  /**
   * Sets the targetSelector on the TrainView
   * @param targetSelector
   */
  public void setTargetSelector(HaTargetSelectorBean targetSelector)
  {
    m_targetSelector = targetSelector;
    
    SQLTargetFilter memberFilter = null;
    List<TargetFilterBindVariable> bindVariables = new ArrayList<TargetFilterBindVariable>();
    // Initialize the TargetSelectBean with the list of filters.
    if(targetSelector.getTargetTypes() == null || targetSelector.getTargetTypes().size() == 0)
    {
      if(isTargetContext())
      {
          //prefill the selector with the databases of the context target and
          //restrict the filter to its member databases
          ArrayList<HaTargetSelectorTarget> targets = fetchDatabaseTargets();
          m_targetSelector.setTargets(targets);
          m_targetSelector.setTargetName(getTargetName());
          memberFilter = new SQLTargetFilter(GET_DB_LIST_TARGET_CONTEXT);
          bindVariables.add(new TargetFilterBindVariable(TargetFilterBindVariable.BindVariableType.STRING, getTargetName()));
          bindVariables.add(new TargetFilterBindVariable(TargetFilterBindVariable.BindVariableType.STRING, getTargetType()));
          memberFilter.setBindVariables(bindVariables);
      }
      else
      {
          // Outside target context any database may be chosen, so the all-Oracle-homes checkbox is
          // allowed.
          m_showBackupAllOHomeCheckBox = true;
          memberFilter = new SQLTargetFilter(GET_DB_LIST_TARGETLESS_CONTEXT);
      }
      m_targetSelector.setTargetFilter(memberFilter);
      m_targetSelector.setIncludeCustomFilters(true);
      m_targetSelector.setTargetTypes(getTargetTypes());
      ArrayList<String> propertiesToFetch = new ArrayList<String>();
      propertiesToFetch.add("Version");
      m_targetSelector.setPropertiesToFetch(propertiesToFetch);
    }
  }

  /**
   * gets the targetSelector
   * @return The target selector bean
   */
  public HaTargetSelectorBean getTargetSelector()
  {
    return m_targetSelector;
  }
  
  /**
   * Sets the scopeType value
   * @param scopeType
   */
  public void setScope(String scopeType)
  {
      m_scopeType = scopeType;       
  }
  
  /**
   * Get the scopeType String
   * @return scopeType
   */
  public String getScope()
  {
      return m_scopeType;
  }
      
  /**
   * sets the scheduleBean object
   * @param _scheduleBean 
   */
  public void setScheduleBean(BackupWizardScheduleBean _scheduleBean)
  {
      this.m_scheduleBean = _scheduleBean;
  }
  
  /**
   * gets the scheduleBean object
   * @return ScheduleBean
   */
  public BackupWizardScheduleBean getScheduleBean()
  {
      return this.m_scheduleBean;       
  }
  
  /**
   * sets the scopeValue in the bean
   * @param _scopeValue
   */
  public void setScopeValue(String _scopeValue)
  {
      this.m_scopeValue = _scopeValue;
  }
  
  /**
   * gets the scopevalue set in the bean
   * @return scopevalue String
   */
  public String getScopeValue()
  {
    return m_scopeValue;
  }

  /**
   * @return  Get the OSB target name from Config
   */
  public String getOSBTargetNameFromConfig()
  {
      // Re-parses the configuration on every call, and as a side effect pushes the OSB name into
      // the file browser bean.
      setConfigValue(getConfigValue());
      if (m_backupConfiguration != null && m_backupConfiguration.getTapeBackup() != null &&
              m_backupConfiguration.getTapeBackup().getOSBAdminServer() != null)
      {
          String osbName = m_backupConfiguration.getTapeBackup().getOSBAdminServer().getDomainTargetName();
          //populate osb name in the file browser bean here
          m_fileBrowserViewBean.setOSBTargetName(osbName);
          return osbName;
      }
      return "";
  }
  
  /**
   * @return  get the selected OSB target name
   */
  public String getSelectedOSBTargetName()
  {
      // With no selection, the first registered OSB target becomes the default and is also pushed
      // to the file browser bean.
      if(m_selectedOSBTargetName == null || m_selectedOSBTargetName.trim().equals(""))
      {
          //check if there is at least one
          ArrayList<SelectItem> osbTargets = m_fileBrowserViewBean.getAllOSBTargetNames();
          if (osbTargets != null && osbTargets.size() >= 1)
          {
            //also set it in the file browser bean
              m_selectedOSBTargetName = (String)osbTargets.get(0).getValue();
              m_fileBrowserViewBean.setOSBTargetName(m_selectedOSBTargetName);
          }
      }
      return m_selectedOSBTargetName;
  }
  /**
   * Set Selected OSB target name and also set it in the file browser bean
   * @param tname
   */
  public void setSelectedOSBTargetName(String tname)
  {
      m_selectedOSBTargetName = tname;
      m_fileBrowserViewBean.setOSBTargetName(m_selectedOSBTargetName);
  }
  
  /**
   * @return Whether to show the OSB target selection drop down only if there are OSB targets registered 
   */
  public boolean isShowOSBTargetSelection()
  {
      ArrayList<SelectItem> osbTargets = m_fileBrowserViewBean.getAllOSBTargetNames();
      if (osbTargets != null && osbTargets.size() >= 1)
      {
          return true;
      }
      return false;
  }
  
  /**
   * Sets the HaFileBrowserViewBean object
   * @param _m_fileBrowserViewBean
   */
  public void setFileBrowserViewBean(HaFileBrowserViewBean _m_fileBrowserViewBean)
  {
     m_fileBrowserViewBean = _m_fileBrowserViewBean;
  }
  
  /**
   * @return The HaFileBrowserViewBean object
   */
  public HaFileBrowserViewBean getFileBrowserViewBean()
  {
    return m_fileBrowserViewBean;
  }
  
  /**
   * @param optionViewBean the optionViewBean to set
   */
  public void setOptionViewBean(BackupWizardOptionViewBean optionViewBean)
  {
    m_optionViewBean = optionViewBean;
    // The same options object is shared with the option bean, so edits there are what
    // buildSBRMBackupXML submits.
    if(m_backupOptions == null)
    {
        // This case will happen if optionViewBean value is called first than SetBackupTo() (in case of disk)
        m_backupOptions = m_objectFactory.createBackupOptionsType();
    }
    m_optionViewBean.setBackupOptions(m_backupOptions);
  }

  /**
   * @return the optionViewBean
   */
  public BackupWizardOptionViewBean getOptionViewBean()
  {
    return m_optionViewBean;
  }
  
  /**
   * @return Used for telling the sub task what is the last page of the task.
   */
  public String getLaunchingPageName()
  {
      return("Schedule Backup");
  }
  
  /*
   * returns true if tape is selected as backup destination
   * @return true, if tape is selected
   */
  public boolean isBackupToTape()
  {
      if (BACKUP_TO_TAPE.equals(getBackupTo()))
      {
          return true;
      }
      return false;
  }
  
  /**
   * set the deployment procedure name
   * @param m_procedureName
   */
  public void setProcedureName(String m_procedureName)
  {
    this.m_procedureName = m_procedureName;
  }

  /**
   * get the deployment procedure name, creating a default one if not set
   * @return the deployment procedure name
   */
  public String getProcedureName()
  {
   if(m_procedureName == null || m_procedureName.length() == 0 )
   {
     if( m_targetName != null && m_targetName.length() != 0)
     {
        m_procedureName = HaUiUtil.getDefaultProcedureName(DEFAULT_PROCEDURE_NAME,m_targetName);
     }
     else
     {
        m_procedureName = HaUiUtil.getDefaultProcedureName(DEFAULT_PROCEDURE_NAME,DEFAULT_PROCEDURE_DB_TARGET_NAME);
     }
   }
   return m_procedureName;
  }
  
  /**
   * The valueChangeListener method.
   * 
   * @param valueChangeEvent The ValueChangeEvent object.
   */
  public void valueChangeListener(ValueChangeEvent valueChangeEvent)
  {
    UIComponent comp = valueChangeEvent.getComponent();
    String      id   = comp.getId();

    // bkdb and bksel are the two radios for all or selected databases. Each keeps both flags and
    // the table and Oracle home controls consistent.
    if("bkdb".equals(id))
    {
      if(((RichSelectBooleanRadio) comp).isSelected())
      {
        setDisableIncludeOH(false);
        setDisableTableButton(true);
        setBackupAllDB(true);
        setBackupSelectedDB(false);
      }
      else
      {
        setDisableIncludeOH(true);
        setDisableTableButton(false);
        setBackupAllDB(false);
        setBackupSelectedDB(true);     
      }
      HaUiUtil.refreshPage(); 
    }
    else if("bksel".equals(id))
    {
      if(((RichSelectBooleanRadio) comp).isSelected())
      {
        setDisableIncludeOH(true);
        setDisableTableButton(false);
        setBackupAllDB(false);
        setBackupSelectedDB(true);        
      }
      else
      {
        setDisableIncludeOH(false);
        setDisableTableButton(true);
        setBackupAllDB(true);
        setBackupSelectedDB(false);
      }
    } 
    else if("soc1".equals(id))
    {
      String selValue = (String)((RichSelectOneChoice)comp).getValue();
      setSelectedOSBTargetName(selValue);
      if(selValue != null && !selValue.trim().equals("")) {
    	  // an OSB target or None is selected
          if(selValue.equals(m_resourceBundle.getString("NO_SELECTION")))
          {
              // Set Include OHome to false if None is selected
              setIncludeOH(false);
              setIncludeAllOH(false);
              setDisableIncludeOH(true);
              if(m_targetSelector != null) {
                  m_targetSelector.selectAllOracleHomes(false);
              }
              setSkipAdditionalFiles(true);
              // The per-target Oracle home boxes are disabled at once, so none can stay selected
              // under None.
              List<HaTargetSelectorTarget> targets = getTargetSelector().getTargets();
              refreshBackupOHForTargets(targets);
          }
          else {
              setDisableIncludeOH(false);
              setSkipAdditionalFiles(false);
          }
      }
      else {
          // nothing selected
          setDisableIncludeOH(false);
          setSkipAdditionalFiles(false);
      }
      HaUiUtil.refreshPage();
    } 
    else if ("iaoh".equals(id))
    {
        boolean value = (Boolean)((RichSelectBooleanCheckbox)comp).getValue();
        List<HaTargetSelectorTarget> targets = getTargetSelector().getTargets();
        setIncludeAllOH(value);
        //the per target includeOH checkboxes are disabled while all oracle homes are included
        resetDisableBackupOHForTargets(targets,!value);
        m_targetSelector.selectAllOracleHomes(value);
        HaUiUtil.refreshPage();
    }
    // Skips the remaining lifecycle, so the change only re-renders and does not run validation.
    FacesContext.getCurrentInstance().renderResponse();
  }
  
  /**
   * Resets the DisableBackupOH flag for all selected Targets
   * @param targets list of DB targets
   * @param value DisableBackupOH Value 
   */
  private void resetDisableBackupOHForTargets(List<HaTargetSelectorTarget> targets, boolean value)
  {
      for(int i=0; targets != null && i < targets.size() ; i++)
      {
         targets.get(i).setDisableBackupOH(value);
     }
  }
  
  /*
   * Build a composite target from the bean
   */
  private void buildCompositeTarget(ObjectsType objects) throws SQLException, EMCredentialException
  {
      CompositeTargetTypeImpl compositeType = (CompositeTargetTypeImpl)m_objectFactory.createCompositeTargetType();
      compositeType.setTargetName(getTargetName());
      compositeType.setTargetType(getTargetType());
      compositeType.setMemberDBCredentials(buildDBCredentials());
      compositeType.setMemberDBHostCredentials(buildHostCredentials());
      
      Attribute attr = m_objectFactory.createAttribute();
      attr.setName("includeOracleHome");
      // the include oracle home choice applies to the whole composite target
      if(m_includeOH)
      {
          attr.setValue("true");
      }
      else
      {
          attr.setValue("false");
      }
      compositeType.getAttribute().add(attr);
      // Scope attributes are added only when non-empty, so missing values fall back to whatever
      // the consumer defaults to.
      if(getScope() != null && getScope().length() > 0)
      {
        Attribute attrScope = m_objectFactory.createAttribute();
        attrScope.setName(SBRMParserUtil.SCOPE_TYPE_PROP);
        attrScope.setValue(getScope());
        compositeType.getAttribute().add(attrScope);
      }
      if(getScopeValue() != null && getScopeValue().length() > 0)
      {
        Attribute attrValue = m_objectFactory.createAttribute();
        attrValue.setName(SBRMParserUtil.SCOPE_VALUE_PROP);
        attrValue.setValue(getScopeValue());
        compositeType.getAttribute().add(attrValue);
      }
      ObjectNameTypeImpl objectName = (ObjectNameTypeImpl)m_objectFactory.createObjectNameType();
      objectName.setType("composite");
      objectName.setStopOnError(false);
      objectName.setCompositeTarget(compositeType);

          ObjectListType objectList = m_objectFactory.createObjectListType();
          objectList.setExecutionMode("sequential");
          objectList.setStopOnError(false);
          objectList.getObjectName().add(objectName);
          objects.getObjectList().add(objectList);
      }
  
  /*
   * Build the name list of targets to be backed up based on previous selections.
   * @param repConn
   * @return ObjectsType for the backup xml
   * @throws SQLException
   * @throws EMCredentialException 
   */
  private ObjectsType buildObjects(Connection repConn) throws SQLException, EMCredentialException
  {
      ObjectsType objects = m_objectFactory.createObjectsType();
      objects.setExecutionMode("sequential");
      // All databases of a group or system become one composite entry. Otherwise each selected
      // target gets its own object list.
      if (isShowGroupSystemPanel() && m_backupAllDB)
      {
          buildCompositeTarget(objects);
      }
      else
      {
          List<HaTargetSelectorTarget> targetList = m_targetSelector.getTargets();
          if (targetList != null)
          {
              // Credentials are saved once and the same GUIDs are used for every target.
              String dbGuid = m_credsBean.saveDBCredentials();
              String hostGuid = m_credsBean.saveDBHostCredentials();

              // oracle homes already backed up, with the hosts they are backed up on
              Map<String,List<String>> backedupOHMap = new HashMap<String,List<String>>();
              for (HaTargetSelectorTarget target : targetList)
              {
                  HashMap<String, String> properties = new HashMap<String, String>();
                  properties.put(SBRMParserUtil.TARGET_NAME_PROP, target.getTargetName());
                  properties.put(SBRMParserUtil.TARGET_TYPE_PROP, target.getTargetType());
                  properties.put(SBRMParserUtil.DB_GUID_PROP, dbGuid);
                  properties.put(SBRMParserUtil.DB_HOST_GUID_PROP, hostGuid);
                  properties.put(SBRMParserUtil.SCOPE_TYPE_PROP, m_scopeType);
                  properties.put(SBRMParserUtil.SCOPE_VALUE_PROP, m_scopeValue);
                  properties.put(SBRMParserUtil.HOST_NAME_PROP, target.getHostName());
                  String[] backupOH = target.getBackupOH();
                  // A DB Target may not have backupOH if it is of RAC targetType or option None is selected for Table
                  if (backupOH != null && backupOH.length >= 1 && backupOH[0].equals("yes"))
                  {
                      properties.put(SBRMParserUtil.BACKUP_OH_PROP, "YES");
                  }
                  else
                  {
                      properties.put(SBRMParserUtil.BACKUP_OH_PROP, "NO");
                  }

                  ObjectListType objectList = SBRMParserUtil.buildObjectsList(repConn, properties, backedupOHMap, 
                                                                                        m_logger);
                  
                  // ORACLE_HOME_PROP is not put into properties here, so it is read after
                  // buildObjectsList returns. A null value records nothing.
                  String oracleHome = properties.get(SBRMParserUtil.ORACLE_HOME_PROP);
                  if (oracleHome != null) {
                      if(backedupOHMap.get(oracleHome) == null) {
                          List<String> hostList = new ArrayList<String>();
                          hostList.add(target.getHostName());
                          backedupOHMap.put(oracleHome, hostList);
                      } else {
                          List<String> hostList = backedupOHMap.get(oracleHome);
                          // Each host is listed once per Oracle home.
                          if (!hostList.contains(target.getHostName())) {
                              hostList.add(target.getHostName());
                          }
                      }
                  }
                  
                  objects.getObjectList().add(objectList);
              }
          }
      }
      // File paths are appended after the databases, as a separate object list.
      ObjectListType fileList = buildFileObjectList(repConn);
      if (fileList != null)
      {
          objects.getObjectList().add(fileList);
      }
      return objects;
  }
  
  /*
   * @return ObjectListType for file option
   * The ObjectName of type filelist is needed when File paths are provided.
   */
  private ObjectListType buildFileObjectList(Connection repConn)
  {
      ObjectListType objectList = m_objectFactory.createObjectListType();
      objectList.setExecutionMode("sequential");
      objectList.setStopOnError(false);
      ArrayList<HaHostPath> fileList;

      fileList = m_fileBrowserViewBean.getBackupPaths();
      if(fileList != null && fileList.size() > 0)
      {
          BackupFilesType backupFilesType = m_objectFactory.createBackupFilesType();
          backupFilesType.setAnnotation(BackupWizardTrainBean.DEFAULT_BACKUP_FILE_ANNOTATION);
          for (int i = 0; i < fileList.size(); i++)
          {
              HostType host = m_objectFactory.createHostType();
              // A host with no OSB client name is written as an empty name rather than omitted.
              String hostName = SBRMParserUtil.convertHostNameToOSBClientName(repConn, fileList.get(i).getHost(), m_logger);
              host.setName((hostName != null) ? hostName : "");
              host.setIncludeList(fileList.get(i).getPath());
              // Nothing to exclude into the list.
              backupFilesType.getHost().add(host);
          }
          FileListType fileListType = m_objectFactory.createFileListType();
          fileListType.getBackupFiles().add(backupFilesType);
          
          ObjectNameType obName = m_objectFactory.createObjectNameType();
          obName.setFileList(fileListType);
          obName.setType(OBJECT_NAME_FILELIST_TYPE);
          obName.setStopOnError(false);
          objectList.getObjectName().add(obName);
          return objectList;
      }
      return null;
  }

  private DBCredentialsType buildDBCredentials() throws SQLException, EMCredentialException
  {
     String guid = m_credsBean.saveDBCredentials();
     EMCredentialsTypeImpl emCreds = (EMCredentialsTypeImpl) m_objectFactory.createEMCredentialsType();
     emCreds.setCredentialName(guid);
     DBCredentialsTypeImpl dbCred = (DBCredentialsTypeImpl) m_objectFactory.createDBCredentialsType();
     dbCred.setEMCredentials(emCreds);
     return dbCred;
  }
  
  private HostCredentialsType buildHostCredentials() throws SQLException, EMCredentialException
  { 
     String guid = m_credsBean.saveDBHostCredentials();
     EMCredentialsTypeImpl emCreds = (EMCredentialsTypeImpl) m_objectFactory.createEMCredentialsType();
     emCreds = (EMCredentialsTypeImpl) m_objectFactory.createEMCredentialsType();
     emCreds.setCredentialName(guid);
     HostCredentialsTypeImpl hostCred = (HostCredentialsTypeImpl) m_objectFactory.createHostCredentialsType();
     hostCred.setEMCredentials(emCreds);
     return hostCred;
  }
  
  private SchedulerType buildScheduleType()
  {
    // The job name comes from getProcedureName, which also fixes a default name on first call.
    // Scheduler and HASchedule therefore carry the same name.
    SchedulerType scheduler = m_objectFactory.createSchedulerType();
    scheduler.setJobName(getProcedureName());
    Schedule schedule = m_scheduleBean.getSchedule();
    if(schedule != null)
    {
      Timestamp startTime = schedule.getStartTime();
      if(startTime == null)
      {
        scheduler.setStartImmediate(m_objectFactory.createAnyType());
      }
      else
      {
        StartLater startLater = m_objectFactory.createStartLater();
        // getDateInstance and getTimeInstance are static DateFormat factories. The DATE_FORMAT
        // pattern of m_timeFormat does not apply here; the text follows the client locale's FULL
        // style.
        startLater.setDate(m_timeFormat.getDateInstance(DateFormat.FULL, 
                                                        NLSUtil.getClientLocale()).format(startTime));
        startLater.setTime(m_timeFormat.getTimeInstance(DateFormat.FULL,
                                                        NLSUtil.getClientLocale()).format(startTime));  
        scheduler.setStartLater(startLater);
      }
      int grace = schedule.getStartGracePeriod();
      // A grace period of -1 or lower is treated as "no grace" and omitted.
      if(grace > -1)
      {
        scheduler.setGrace(new BigInteger(Integer.toString(grace)));
      }
      
      RepeatIntervalType repeatInterval = m_objectFactory.createRepeatIntervalType();
      // Frequency codes handled here: 2 is minutes, 8 is hours, 3 is days, 4 and 9 are weekly, 5
      // is monthly and 6 is yearly. Any other code produces a one-time run.
      int frequency = schedule.getFrequencyCode();
      int interval = schedule.getInterval();
      int[] days = schedule.getDays();
      int[] months =schedule.getMonths();
      
      boolean isRepeat = false;
      // An interval of zero or less is left out of the XML, so the repeat unit appears without a
      // count.
      if(interval > 0)
      {
        repeatInterval.setInterval(new BigInteger(Integer.toString(interval)));  
      }
      // schedules without the needed days/months fall back to frequency code 1
      switch(frequency)
      {
        case 2:
          repeatInterval.setUnit(SCHEDULE_FREQUENCY_MINUTES);
          scheduler.setRepeatInterval(repeatInterval);
          isRepeat = true;
          break;
        case 8:
          repeatInterval.setUnit(SCHEDULE_FREQUENCY_HOURS);
          scheduler.setRepeatInterval(repeatInterval);
          isRepeat = true;
          break;
        case 3:
          repeatInterval.setUnit(SCHEDULE_FREQUENCY_DAYS);
          scheduler.setRepeatInterval(repeatInterval);
          isRepeat = true;
          break;
        case 4:
        {
          RepeatWeekly weekly = m_objectFactory.createRepeatWeekly();
          if(days != null && days.length > 0)
          {
            for(int i = 0; i < days.length; i++)
            {
              weekly.getDay().add(m_objectFactory.createDay(new BigInteger(String.valueOf(days[i]))));
            }
            scheduler.setRepeatWeekly(weekly);
            isRepeat = true;
          }
          else
          {
              // With no days chosen, the schedule itself is switched to frequency code 1. This
              // mutates the bean's Schedule object, so the UI shows a one-time schedule
              // afterwards.
              schedule.setFrequencyCode(1);
          }
          break;
        }
        case 5:
          // Months map to one-based or zero-based values as supplied by the schedule; this code
          // copies them unchanged into the backup XML.
          if(days != null && days.length > 0)
          {
            RepeatMonthlyType monthly = m_objectFactory.createRepeatMonthlyType();         
            for(int i = 0; i < days.length; i++)
            {
              monthly.getDay().add(m_objectFactory.createDay(new BigInteger(String.valueOf(days[i]))));
            }
            scheduler.setRepeatMonthly(monthly);
            isRepeat = true;
          }
          else
          {
              schedule.setFrequencyCode(1);
          }
          break;
        case 6:
          if(days != null && days.length > 0 && months != null && months.length > 0)
          {
            RepeatYearlyType yearly = m_objectFactory.createRepeatYearlyType();
            // Each month at index i is paired with the day at the same index, so days must have at
            // least as many entries as months.
            for(int i = 0; i < months.length; i++)
            {
              MonthDayType monthday = m_objectFactory.createMonthDayType();
              monthday.setMonth(new BigInteger(String.valueOf(months[i])));
              monthday.setDay(new BigInteger(String.valueOf(days[i])));
              yearly.getMonthDay().add(monthday);
            }
            scheduler.setRepeatYearly(yearly);
            isRepeat = true;
          }
          else
          {
              schedule.setFrequencyCode(1);
          }
          break;
        case 9:
          if(days != null && days.length > 0)
          {
            // Code 9 uses RepeatWeeklyType, while code 4 uses the RepeatWeekly element. Both end
            // up in setRepeatWeekly.
            RepeatWeeklyType weekly = m_objectFactory.createRepeatWeeklyType();
            for(int i = 0; i < days.length; i++)
            {
              weekly.getDay().add(m_objectFactory.createDay(new BigInteger(String.valueOf(days[i]))));
            }
            scheduler.setRepeatWeekly(weekly);
            isRepeat = true;
          }
          else
          {
              schedule.setFrequencyCode(1);
          }
          break;
        default:
          break;
      }
      if(isRepeat)
      {
        Timestamp endTime = schedule.getEndTime();
        // Repeat-until-indefinite is written only for codes above 1 with no end time. A repeating
        // schedule with an end time gets an explicit date, and the end time is formatted with
        // SHORT style rather than FULL.
        if(endTime == null && frequency > 1)
        {
          scheduler.setRepeatUntilIndefinite(m_objectFactory.createAnyType());
        }
        else if (endTime != null)
        {
          RepeatUntilImpl repeatUntil = (RepeatUntilImpl)m_objectFactory.createRepeatUntil();
          repeatUntil.setDate(m_timeFormat.getDateInstance(DateFormat.FULL,
                                                             NLSUtil.getClientLocale()).format(endTime));
          repeatUntil.setTime(m_timeFormat.getTimeInstance(DateFormat.SHORT,
                                                             NLSUtil.getClientLocale()).format(endTime));
          scheduler.setRepeatUntil(repeatUntil);
        }
      }
      else
      {
        // The one-time branch also clears days and months and marks no end date on the shared
        // Schedule. A later build from the same bean therefore starts from a one-time state.
        scheduler.setRepeatOneTime(m_objectFactory.createAnyType());
        schedule.setDays(null);
        schedule.setMonths(null);
        schedule.setHasNoEndDate(true);
        schedule.getEndTime();
      }
    }
    return scheduler;
  }

  /**
   * Sets the target name
   * @param targetName
   */
  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  /**
   * gets the target name
   * @return The target name as String
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * sets the target type (could be a group or system)
   * @param targetType
   */
  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  /**
   * gets the target Type
   * @return The target type as String
   *
   */
  public String getTargetType()
  {
    return m_targetType;
  }
  
  /**
   * set targetContext flag, we are in targetContext if the wizard is launched
   * with a target name and type
   * @param targetContext
   */
  public void setTargetContext(boolean targetContext)
  {
    this.m_targetContext = targetContext;
  }

  /**
   * Gets the target Context flag
   * @return targetContext flag,
   */
  public boolean isTargetContext()
  {
    return m_targetContext;
  }

  /**
   * label for Backup All DB/Oracle home option 
   * @return rendered label for backup all DB (or OH if include OH = yes) option
   */
  public String getBackupDBTitleStr()
  {
     return getContentBasedOnTargetType(BACKUP_ALL_DATABASES, true);
  }
  
  /**
   * description for Backup All DB/Oracle home option 
   * @return rendered description for backup all DB (or OH if include OH = yes) option
   */
  public String getBackupDBDetailStr()
  {
     return getContentBasedOnTargetType(BACKUP_ALL_DATABASES_DETAIL, false);
  }
  
  /**
   * description for Backup Selected DB/Oracle home option 
   * @return rendered description for backup selected DB (or OH if include OH = yes) option
   */
  public String getSelectedDBDetailStr()
  {
    return getContentBasedOnTargetType(BACKUP_SELECTED_DATABASES_DETAIL, false);
  }
  
  /**
   * @return UI tip text displayed in the review page
   */
  public String getReviewPageGroupSystemTip()
  {
    return getContentBasedOnTargetType(REVIEW_PAGE_GROUP_SYSTEM_TIP, false);
  }
  
  
  /**
   * get content based on target type.
   * Depending on target type and whether there is certain key word like "GROUP", "Group",
   * certain string is either a label, or a description
   *  @param key the label/description key
   *  @param caps indicate the returned key word is capitalized or not
   */
  private String getContentBasedOnTargetType(String key, boolean caps) 
  {
    String type = null;
    
    if (m_targetType == null || m_targetType.length() == 0)
    {
      return "";
    }
    
    if (m_targetType != null && m_targetType.equals(GROUP_TARGET_TYPE))
    {
      type = m_resourceBundle.getString(caps ? GROUP_CAPS : GROUP);
    }
    else if(m_targetType != null && m_targetType.equals(SYSTEM_TARGET_TYPE))
    {
      type = m_resourceBundle.getString(caps ? SYSTEM_CAPS : SYSTEM);
    }
    Object [] arguments = new Object [] {type};
    return MessageFormat.format(m_resourceBundle.getString(key), arguments);
  }
  
  /**
   * Show the Group/System target related panel on Type Select / Backup Options / Backup Summary Page
   * if and only if the target type is Group or System
   * @return boolean
   */
  public boolean isShowGroupSystemPanel()
  {
    if (m_targetType != null && (m_targetType.equals(GROUP_TARGET_TYPE) ||
        m_targetType.equals(SYSTEM_TARGET_TYPE)))
    {
      return true;
    }
    return false;
  }

  /**
   * Disables adding additional files when no hosts are mapped to OSB client hosts
   * @return true if no hosts are mapped, else false
   */
  public boolean isDisableAdditionalFilesAdd()
  {
    try
    {
      // check if host to client name mapping exists (return false to let the Add event do all the checks)
      HashMap osbmap = ObHostObject.getEMHostClientHostMapping(HaBackupUtil.getRepositoryConnection(), getSelectedOSBTargetName(), m_logger);
      if (osbmap == null || osbmap.size() == 0)
      {
        // The info message is shown only the first time no mapped hosts are found. Later calls
        // just disable Add.
        if (m_skipAdditionalFilesCheck == false) 
        {
          // first time hosts-nohosts detected
          String str = m_resourceBundle.getString("NO_HOSTS_MAPPED");
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_INFO, null, str);
          m_skipAdditionalFilesCheck = true;
        }
        return true; // no hosts; disable ADD
      }
    }
    catch (SQLException e)
    {
      m_logger.error("isDisableAdditionalFilesAdd:\t" + e);
    }
    // A SQL failure leaves Add enabled.
    return false;
  }

    /**
     * set disk backup as greyout when the scope is recoverFilesOnDisk or oracle homes / files are included.
     * @return true if disk backup is disabled
     */
  public boolean isDisableDisk() 
  {
      // Disk is disabled for the recoverFilesOnDisk scope, or when Oracle homes or extra files are
      // included.
      if ("recoverFilesOnDisk".equals(getScope()))
      {
          return true;
      }
      return isTargetPageIncludeOH();
  }

  private boolean isTargetPageIncludeOH() 
  {
    List<HaHostPath> paths = getFileBrowserViewBean().getBackupPaths();
    // With all databases of a context target, the page-level Oracle home checkbox decides.
    // Otherwise any target marked "yes" does.
    if (isTargetContext() && isBackupAllDB())
    {
        if ((paths != null && paths.size() > 0) || isIncludeOH())
        {
            return true;
        }
        return false;
    }
    
    List<HaTargetSelectorTarget> targets = getTargetSelector().getTargets();
    boolean includeOHBackup = false;
    if(targets != null)
    {
        for(int i=0; i< targets.size(); i++)
        {
             String[] backupOH = targets.get(i).getBackupOH();
             if (backupOH != null && backupOH.length >= 1 && backupOH[0].equals("yes"))
             {
                 includeOHBackup = true;
                 break;
             }
         }
     }
    if ((paths != null && paths.size() > 0) || includeOHBackup)
    {
        return true;
    }
    return false;
  }

  /*
   * Retrieve the first target from the selected targets 
   * @return HaTargetSelectorTarget
   */
  public HaTargetSelectorTarget getFirstTargetFromList() 
  {
      List<HaTargetSelectorTarget> targets = getTargetSelector().getTargets();
      if(targets != null && targets.size() > 0)
      {
          return targets.get(0);
      }
      return null;
  }
  
  /*
   * The tape option is never greyed out.
   * @return false
   */
  public boolean isDisableTape()
  {
      return false;
  }
  
  /**
   * *****************************************************************************************
   * To grey out DBLRA option. If the OAM target list is available, i.e. the list of OAM targets registered with the repository,
   * the DBLRA option should be enabled; otherwise, disabled.
   * *****************************************************************************************
   *
   * @return {@code true} Disable OAM option
   * @return {@code false} Enable OAM option
   */
  public boolean isDisableOAM()
  {
      if (m_oamTargets != null && m_oamTargets.size() > 0)
      {
          return false;
      }
      return true;
  }
  
  /**
   * *****************************************************************************************
   * The zDLRA option is rendered only when OAM targets are registered
   * *****************************************************************************************
   *
   * @return {@code true} show OAM option
   * @return {@code false} do not show OAM option
   */
  public boolean isDblraRendered()
  {
      if (m_oamTargets == null || m_oamTargets.size() == 0)
          return false;
      return true;
  }
  
  /**
   * showSummaryDBTable depends on how summary table on the summary/review page
   * should be displayed. If composite/generic target and the workflow does not
   * have per DB targets, the summary table should not be displayed, otherwise
   * it should.
   * @return boolean true if table containing DB targets is to be shown in summary page
   */
  public boolean isShowSummaryDBTable() 
  {
      if((isShowGroupSystemPanel() && isBackupAllDB())) {
          return false;
      }
      return true;
  }
  
  /**
   * *****************************************************************************************
   * Only show 'Include Oracle Homes' check box when all of the following conditions are met:
   * 1. m_fileBrowserViewBean.isShowOHBackup() is true 
   * 2. There should be databases whose target type is not RAC_TARGET_TYPE
   * *****************************************************************************************
   *
   * @return {@code true} showBackupAllOHome option
   * @return {@code false} doNotShowBackupAllOHome option
   */
  public boolean isShowBackupAllOHome()
  {
      boolean flag = false;
      if (m_fileBrowserViewBean.isShowOHBackup() && m_showBackupAllOHomeCheckBox) 
      {
          flag = true;
      }
      return flag;
  }

  /**
   * Adds the submitted deployment procedure to the backup report table.
   * @param submissionID
   * @param executionID
   * @param dpName
   * @throws SQLException
   */
  private void saveDPEntry(String submissionID, String executionID, String dpName) throws SQLException 
  {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      Connection repConn =  exeContext.getConnection();
      OraclePreparedStatement stmt = null;
      try 
      {
          if(repConn != null)
          {
            stmt = (OraclePreparedStatement) repConn.prepareStatement(ADD_DP_TO_REPORT_TABLE);
            stmt.setString(1, submissionID);
            stmt.setString(2, executionID);
            stmt.setString(3, m_targetGUID);
            stmt.setString(4, dpName);
            stmt.setString(5, m_emUser);
            // A missing config ID or revision is stored as SQL NULL.
            if(getConfigID() != null)
            {
                stmt.setInt(6, getConfigID().intValue());
            }
            else
            {
                stmt.setNull(6, Types.INTEGER);
            }
            if(getConfigRevision() != null)
            {
                stmt.setNUMBER(7, getConfigRevision());
            }
            else
            {
                stmt.setNull(7, Types.INTEGER);
            }
            stmt.executeUpdate();
          }
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
  
  }
    
    /**
     * Looks up the GUID of the target in the repository.
     * @return the target GUID, or null if not found
     * @throws SQLException 
     */
  private String getTargetGUID() throws SQLException 
  {
    EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
    Connection repConn =  exeContext.getConnection();
    ResultSet rs = null;
    OraclePreparedStatement stmt = null;
    String guid = null;
    try
    {
        if(repConn != null && m_targetName != null && m_targetName.length() > 0 &&
            m_targetType != null && m_targetType.length() > 0)
        {
            stmt = (OraclePreparedStatement) repConn.prepareStatement(GET_TARGET_GUID);
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            rs = stmt.executeQuery();
            // If several rows match, the last GUID read is returned.
            while(rs.next()) {
                guid = rs.getString(1);
            }
          }
      }
    finally
    {
        JDBCUtil.close(stmt, rs);
    }
    return guid;
  }

  private boolean validateOptionConfig()
  {
    boolean isImageCopy = false;
    if(m_backupConfiguration != null)
    {
      if(m_backupConfiguration.getDiskBackup() != null &&
          m_backupConfiguration.getDiskBackup().getDBDiskBackup() != null &&
          m_backupConfiguration.getDiskBackup().getDBDiskBackup().getType()
          .equals("imageCopy"))
      {
        isImageCopy = true;
      }
      if(m_backupConfiguration.getPolicy() != null &&
          m_backupConfiguration.getPolicy().getRetentionPolicy() != null &&
          m_backupConfiguration.getPolicy().getRetentionPolicy().getForever() != null)
      {
        // forever retention needs backup to DBLRA or a recovery catalog
        if (!isBackupToDBLRA() && m_recCatTargetName == null)
        {
        HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null,
            m_resourceBundle.getString("ERROR_FOREVER_RC"));
        return false;
        }
      }
    }

    if(m_backupOptions != null)
    {

      // A section size makes max piece size from the configuration redundant. The piece size is
      // cleared from the in-memory configuration with a warning, and it is rejected for disk image
      // copies.
      if (m_backupOptions.getSectionSize() != null && m_backupOptions.getSectionSize().getValue() != null) 
      {
       if(m_backupOptions.getBackupTo().equals("disk") && isImageCopy)
          {
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null,
           m_resourceBundle.getString("SECTION_NOT_WITH_IMAGE_COPY"));
          return false;
          }
          // compare sectionsize with maxpiecesize from config..
      if (m_backupConfiguration != null &&
                    m_backupConfiguration.getPolicy() != null &&
                    m_backupConfiguration.getPolicy().getMaxBackupPieceSize() != null &&
                    m_backupConfiguration.getPolicy().getMaxBackupPieceSize().getValue() != null &&
                    m_backupConfiguration.getPolicy().getMaxBackupPieceSize().getValue().length() > 0)
        {
          //erase and give a warning
              m_backupConfiguration.getPolicy().setMaxBackupPieceSize(null);
      HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_WARN, null,
      m_resourceBundle.getString("SECTION_OVERRIDE_MAXPIECESIZE"));
        }
      }

      if (m_backupOptions.getMaxFilesPerBackupSet() != null && isImageCopy && (m_backupOptions.getBackupTo().equals("disk")))
      {
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_WARN, null, 
          m_resourceBundle.getString("FILESPERSET_NOT_WITH_COPY"));
      }
    }
    return true;
  }

    public boolean isWholeDBBackupScope()
    {
        return ("wholeDB".equals(getScope()));
    }
  
    /**
     * Returns all associated targetName/TargetType of a given target
     * @param targetName
     * @param targetType
     * @return arrayList of targetName/Targetype in TargetData type
     */
    public ArrayList getAmAssociatedTargets(String targetName, String targetType) throws AssociationException
    {
        ArrayList associatedTargets = null;
        // Null name or type returns null rather than an empty list.
        if(targetName != null && targetType != null)
        {
            associatedTargets = new ArrayList();
            AssociationManager assocManager = AssociationManager.instance();
            
            List<AssocInstance> retAssocs = new ArrayList<AssocInstance>(1);
            String[] assocTypes = new String[1];
            assocTypes[0] = "contains";
            
            Connection repConn = null;
            try
            {
                repConn = EMSecurityContext.getConnection();
                // Follows "contains" associations up to 5 levels below the root.
                assocManager.traverseFromRoot(repConn,
                                             targetName, targetType, null, null,
                                             assocTypes, 5,
                                             true, null, false, true, retAssocs);

                for(AssocInstance amAssociate : retAssocs)
                {
                    TargetData associatedTarget = new TargetData();
                    ManageableEntity me = amAssociate.getDestination();
                    if(me != null)
                    {
                        associatedTarget.setTargetName(me.getName());
                        associatedTarget.setTargetType(me.getType());
                        associatedTargets.add(associatedTarget);
                    }
                }
            }
            catch(SQLException e)
            {
                m_logger.error("BackupWizardTrainBean:getAmAssociatedTargets()", e);
            }
        }
        else
            m_logger.debug("AmBrTargetData:getAmAssociatedTargets() null argument"); 
        return associatedTargets;
    }
    
  /**
   * Checks that the selected databases are registered with the configured DBLRA recovery catalog.
   * @return true if all registered 
   */
  public boolean validateDBLRA()
  {
    List<HaTargetSelectorTarget> targetList = m_targetSelector.getTargets();
    ArrayList<String> targetNames = new ArrayList<String>();
    ArrayList<String> registeredDBIDs = new ArrayList<String>();
    ArrayList<String> unregisteredDBIDs = new ArrayList<String>();
    ResultSet rs = null;
    OraclePreparedStatement stmt = null;
     Connection conn = null;
    for (HaTargetSelectorTarget target : targetList)
    {
      targetNames.add(target.getTargetName());
    }
    try
    {
      List<TargetData> selectedTD = getDBIDsBasedOnTargetName(targetNames);
      Connection repConn = EMExecutionContext.getExecutionContext().getConnection();
      CatalogListObject catalogListObject = new CatalogListObject((OracleConnection)repConn);
      ArrayList<VpcCatalogInfo> rcList = catalogListObject.getAllCatalogs();
      int index = -1;
      // Missing DBLRA target or VPC user name in the configuration fails validation before any
      // catalog lookup.
      if (m_backupConfiguration == null || m_backupConfiguration.getDBLRA() == null || m_backupConfiguration.getDBLRA().getOamTargetName() == null
              || m_backupConfiguration.getDBLRA().getVpcUserName() == null) {
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("NO_DBLRA_CONFIG"));
          return false;
          }
      // index ends as the position of the matching catalog in rcList. It stays -1 when rcList is
      // null or empty, and the method then returns false without a message.
      if (rcList != null && m_backupConfiguration.getDBLRA().getVpcUserName() != null) {
          /*retrieve OAM_TARGET_GUID from the repository and compare that with rcvcatGuid.*/
          AMDatabaseData amdbData = new AMDatabaseData();
          amdbData.getAMDatabaseData(repConn, m_backupConfiguration.getDBLRA().getOamTargetName());
          String guid = amdbData.getTargetGUID();
          boolean rcFound = false;
          for(VpcCatalogInfo rc : rcList){
              index++;
              // A catalog matches only when both the VPC user name and the DBLRA target GUID
              // agree.
              if ((m_backupConfiguration.getDBLRA().getVpcUserName().equals(rc.getRcvcatUsername())) && guid != null
                      && guid.equals(rc.getTargetGuid())) {
                  rcFound = true;
                  break;
              }
          }
          if (!rcFound) {
              HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null,
                      MessageFormat.format(m_resourceBundle.getString("ADD_VPC_IN_EM"), m_backupConfiguration.getDBLRA().getVpcUserName()));
              return false;
          }
      }
      if (index <= -1)
      {
          return false;
      }
    
      //get credential by rc cred guid and get the connection & then get db id and compare with selectedTD list DBID
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      EMCredentialReference rcCredRef = cs.getCredentialReference(rcList.get(index).getRcCredsGUID());
      StringBuffer targetName = new StringBuffer();
      StringBuffer targetType = new StringBuffer();
      if (rcCredRef != null)
      {
        HAUtil.getTargetNameType(rcList.get(index).getTargetGuid(), targetName, targetType);
        HAUtil.updateCredRef(rcCredRef, targetName.toString(), targetType.toString());
        EMCredential emCred = rcCredRef.getCredential();
        if (emCred != null)
        conn = DBJobObject.createConnection(rcList.get(index).getRcvcatConnectStr(), emCred);
      }
      if (conn == null)
      {
        return false;
      } 
      // Registered DB IDs are read through a connection to the catalog database itself, not
      // through the repository.
      stmt = (OraclePreparedStatement) conn.prepareStatement(GET_REGISTERED_DBID);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        registeredDBIDs.add(rs.getString(1));
      }
     
    if (selectedTD != null)
    {
      for (int i = 0; i < selectedTD.size(); i++)
      {
        // Unregistered databases are collected and reported together after the loop. A registered
        // database whose catalog is not in use stops validation at once.
        if (!registeredDBIDs.contains(selectedTD.get(i).getDbID()))
        {
          unregisteredDBIDs.add(selectedTD.get(i).getTargetName());
        }
        else if(!HaUiUtil.isRCUsedInDB(repConn,selectedTD.get(i).getTargetGuid(),  rcList.get(index).getRcvcatGuid(), EMExecutionContext.getExecutionContext().getEMUser()))
        {
          HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, MessageFormat.format((m_resourceBundle
          .getString("TARGET_NOT_REGISTER_WITH_RC_ERROR")), selectedTD.get(i).getTargetName(), targetName));
          return false;
        }
      }
    }
    }
    catch (Exception e)
    {
      m_logger.error("BackupWizardTrainBean:validateDBLRA()", e);
      HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.toString());
      return false;
    }
    finally
    {
      // The catalog connection is closed here. The repository connection from the execution
      // context is not closed.
      JDBCUtil.close(conn, stmt, rs);
    }
    if (unregisteredDBIDs.size() > 0)
    {
      StringBuffer buf = new StringBuffer();
      for (int i = 0 ; i < unregisteredDBIDs.size() ; i++)
      {
        if (i != unregisteredDBIDs.size()-1)
        {
            buf.append(unregisteredDBIDs.get(i)).append(", ");
        }
        else 
        {
          buf.append(unregisteredDBIDs.get(i));
        }
      }
      HaBackupUtil.addMessage(null, FacesMessage.SEVERITY_ERROR, null, MessageFormat.format((m_resourceBundle
                                                                .getString("REGISTER_PDB_ERROR")),
                                                                 buf.toString()));
     return false;
    }
    return true;
  }

  public boolean validateCloud()
  {
     List<HaTargetSelectorTarget> targetList = m_targetSelector.getTargets();
    ArrayList<String> targetNames = new ArrayList<String>();
     
    return true;
  }
    /**
     * Returns the String to display for backup to 
     * @return Value for backup to from resource bundle
     */
    public String getBackupToDisplayName()
    {
        if(BACKUP_TO_DISK.equals(getBackupTo()))
        {
            return m_resourceBundle.getString("DISK");
        }
        if(BACKUP_TO_TAPE.equals(getBackupTo()))
        {
            return m_resourceBundle.getString("TAPE");
        }
        if(BACKUP_TO_DBLRA.equals(getBackupTo()))
        {
            return m_resourceBundle.getString("ORACLE_AVAILABILITY_MACHINE");
        }
        if(BACKUP_TO_CLOUD.equals(getBackupTo()))
        {
            return m_resourceBundle.getString("ORACLE_CLOUD");
        }
        return "";
    }

	public boolean isBackupToDBLRA() {
		// This reads m_backupOptions directly, without the fallback in getBackupTo.
		if (BACKUP_TO_DBLRA.equals(m_backupOptions.getBackupTo())) {
			return true;
		}

		return false;
	}

	
	public boolean isBackupToCloud() {
		if (BACKUP_TO_CLOUD.equals(m_backupOptions.getBackupTo())) {
			return true;
		}

		return false;
	}
	
    /**
     * Displays the archive logs label or file and table label based on the scope selected
     * @return true if the scope is archivelog
     */
    public boolean isArchivelogBackup() {
      return(("archivelog".equals(getScope())));
    }
    
    /**
     * Display name of the selected scope, e.g. for the review page.
     * @return the localized scope name
     */
    public String getScopeDisplayString ()
    {
        if (isWholeDBBackupScope())
            return m_resourceBundle.getString("SCOPE_WHOLE_DATABASE");
        if (isArchivelogBackup())
            return m_resourceBundle.getString("ARCHIVE_LOG");

        return m_resourceBundle.getString("SCOPE_RECOVERY_FILES");
    }
    
    /**
     * The backup options page is skipped for recoverFilesOnDisk scope with backup to DBLRA
     * @return true if the backup option page is to be skipped
     */
    public boolean isSkipOptionPage() {
        if ("recoverFilesOnDisk".equals(getScope()) && 
            isBackupToDBLRA())
        {
             return true;
        }
     return false;
    }
    
    public boolean isDisableCloud() 
    {
      if (isTargetPageIncludeOH())
      {
          return true;
      }

      return false;
    }

    private List<TargetData> getDBIDsBasedOnTargetName(ArrayList<String> targetNames)
      throws Exception
    {
      Connection repConn = EMExecutionContext.getExecutionContext().getConnection();
      ResultSet rs = null;
      OraclePreparedStatement stmt = null;
      final HashMap<String, String> targetDbIdMap = new HashMap<String, String>();
      List<TargetData> targetList = new ArrayList<TargetData>();
      try
      {
          // An empty name list skips the query and returns an empty list.
          if (repConn != null && targetNames != null && targetNames.size() > 0)
          {
            stmt = (OraclePreparedStatement) repConn.prepareStatement(GET_DBID_BASED_ON_TARGET_NAME);
            JDBCUtil.setArray(repConn, stmt, 1, "MGMT_MEDIUM_STRING_ARRAY", targetNames
                .toArray());
            rs = stmt.executeQuery();
            while (rs.next())
            {      
              TargetData ta = new TargetData();
              ta.setTargetName(rs.getString(1));
              ta.setTargetType(rs.getString(2));
              ta.setTargetGuid(rs.getString(3));
              ta.setDbID(rs.getString(4));
              targetList.add(ta);
            }
          }
        }
            finally {
            JDBCUtil.close(stmt, rs);
        }
      return targetList;
    }

    private void initDefaultArchivelogOptionValue(int option)
    {
	 	ArchivedLogOptionType arch = m_backupOptions.getArchivedLogOption();
	 	// Nothing changes when the options have no archived log element. Otherwise any earlier
	 	// retention choice is replaced.
	 	if (arch != null) {
	 		ArchivedLogRetentionType retention = m_objectFactory.createArchivedLogRetentionType();
	 		if (option == DELETE_IMMEDIATE)
	 			retention.setDeleteImmediatelyAfterBackup(m_objectFactory.createAnyType());
	 		else if (option == KEEP_FOREVER)
	 			retention.setForever(m_objectFactory.createAnyType());
			else
				retention.setRetentionTimeInDays(BigInteger.valueOf(DEFAULT_RETENTION_TIME));
	 		arch.setArchivedLogRetention(retention);
	   	}
    }

    private class TargetData
    {

      String targetName;
      String targetType;
      String targetGuid;
      String dbID;
      /**
       * class constructor
       */
      private TargetData(){}
     
      /**
       * class constructor
       * @param name
       * @param type
       */
      private TargetData(String name, String type)
      {
        targetName=name;
        targetType=type;
      }
      
      /**
       * @param targetName the targetName to set
       */
      public void setTargetName(String targetName)
      {
        this.targetName = targetName;
      }
      /**
       * @return the targetName
       */
      public String getTargetName()
      {
        return targetName;
      }
      /**
       * @param targetType the targetType to set
       */
      public void setTargetType(String targetType)
      {
        this.targetType = targetType;
      }
      /**
       * @return the targetType
       */
      public String getTargetType()
      {
        return targetType;
      }
      /**
       * @param targetGuid the targetGuid to set
       */
      public void setTargetGuid(String targetGuid)
      {
          this.targetGuid = targetGuid;
      }
      /**
       * @return the targetGuid
       */
      public String getTargetGuid()
      {
          return targetGuid;
      }
      /**
       * @param dbID
       */
      public void setDbID(String dbID)
      {
          this.dbID = dbID;
      }
      /**
       * @return the dbID
       */
      public String getDbID()
      {
          return dbID;
      }
    }

}
