/*
 * Backs the self-service home page for one monitored database target. The constructors check the
 * inputs and settle on a working target and a source target; for a cluster database that has a
 * matching instance, the working target is that instance and the source is the cluster database.
 * They then look up the agent time zone, the repository GUID and a calendar in that zone, which
 * later timestamp reads rely on. Lifecycle actions are packed into request beans for the
 * lifecycle-operation classes, which return a request id. Read methods query either the management
 * repository or the database itself through a connection opened as the cloud engine user.
 */
package oracle.sysman.ssa.dbaas.model.home.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobExecution;
import oracle.sysman.emSDK.job.model.JobRun;
import oracle.sysman.emSDK.job.model.SearchFilter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRefreshOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasStandbyOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasUpdateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.UpdateSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs.DNFSCloneDetailsBean;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.api.SsaDbDNFSOperation;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetDataBean;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbHomePageJobData;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbRMANDataBean;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;

/**
 * All target fields are filled by the constructors and are not changed afterwards, except the
 * agent time zone, which has a public setter. Methods that run against the working target use
 * targetName/targetType; methods that must reach the cluster database or the repository GUID use
 * the source pair.
 */
public class SSADbOperationImpl implements SSADbOperation, SsaDbDNFSOperation {

  /**
   * Name of the database or RAC database target
   */
  private String targetName = null;
  /**
   * Target type of the database or RAC database target
   */
  private String targetType = null;

  /**
   * The source target name.
   */
  private String sourceTargetName = null;
  /**
   * The source target type.
   */
  private String sourceTargetType = null;
  /**
   * Repository GUID of the source target, read once by the constructors. It stays null when that
   * lookup throws. The backup-job lookups and the restore job name are built from it.
   */
  private String sourceTargetGuid = null;

  /**
   * Primary database pair, set only by the four-argument constructor and otherwise null. It is
   * passed through only to the start-up and shutdown request beans.
   */
  private String primaryDBName = null;
  private String primaryDBType = null;

  /**
   * True only when the constructor was given a rac_database and found a child instance whose SID
   * matches the cluster's SID. Start-up, shutdown and update then send their requests for the
   * source (cluster) pair instead of the instance.
   */
  private boolean nodeSelectedRAC = false;

  /**
   * Time-zone region of the agent monitoring the working target. It stays GMT if the target lookup
   * fails.
   */
  private String targetAgentTimezone = "GMT";
  
  /**
   * Built once in each constructor, in the agent zone with the client locale. It is passed to
   * ResultSet.getTimestamp so that database and repository times are read as wall-clock times in
   * the agent's zone. Changing targetAgentTimezone later through the setter does not rebuild this
   * calendar.
   */
  private Calendar calendar;
  // Logger
  private static final Logger logger = Logger.getLogger(SSADbOperationImpl.class);

  // User Context with which emrepo operations are executed on target.
  private String cloudAdmin = null;

  /**
   * One row per file of each backup set, newest backup set key first. The ROWNUM filter keeps at
   * most 999 rows. A backup set usually spans several rows with the same BS_KEY, so getRmanData
   * folds the rows back into one bean per set.
   */
  private static final String RMAN_QUERY =
      "SELECT * FROM (SELECT BS_KEY,  TAG, to_char(BS_COMPLETION_TIME, 'Mon DD, HH24:MI:SS') FMT_COMPLETION_TIME,  BS_COMPLETION_TIME, DEVICE_TYPE, BS_STATUS, KEEP,  KEEP_UNTIL, BS_PIECES, PKEY, FILE_TYPE, DF_FILE#,  FNAME, BYTES, STATUS, DF_TABLESPACE,  DF_CREATION_CHANGE#, DF_CHECKPOINT_CHANGE#, DF_CKP_MOD_TIME,  COMPRESSED, BS_DEVICE_TYPE FROM V$BACKUP_FILES WHERE NVL(BACKUP_TYPE, 'NULL') = 'BACKUP SET' AND NVL(BS_KEY, -1) IN (SELECT BS_KEY FROM V$BACKUP_FILES WHERE  NVL(BACKUP_TYPE, 'NULL') = 'BACKUP SET') ORDER BY BS_KEY desc) WHERE ROWNUM < 1000";
  /**
   * Joins each full-database RMAN job with the undeleted backup pieces that started inside the
   * job's time window, newest job first. A job with several pieces yields several rows with the
   * same tag, which getRmanFullBackupData collapses.
   */
  private static final String RMAN_FULL_DB_BACKUP_QUERY =
      "select  t1.session_key,t1.start_time,t1.end_time,t1.output_device_type,t1.input_type,t1.status,t1.time_taken_display,         t1.input_bytes_display,t1.output_bytes_display,t2.tag from V$RMAN_BACKUP_JOB_DETAILS t1, v$backup_piece t2 where input_type='DB FULL' and t2.start_time between t1.start_time and t1.end_time and t2.deleted= 'NO' order by t1.start_time desc";

  /**
   * The single bind is the job name. The caller upper-cases it before binding, so the lookup
   * depends on stored job names being upper case.
   */
  private static final String FETCH_JOB_SCHEDULE =
      " SELECT   JOB_NAME,   JOB_ID,   START_TIME,   EXECUTION_HOURS,   TIMEZONE_TYPE,   TIMEZONE_REGION,  EXECUTION_MINUTES  FROM    MGMT$JOBS jobs  WHERE   jobs.JOB_NAME = ? ";
  
  /**
   * Both binds take the same LIKE pattern: the outer one selects rows, and the subquery picks the
   * latest scheduled time among jobs matching that pattern. Several rows come back only if
   * executions tie on that time.
   */
  private static final String LATEST_RESTORE_JOB_DETAIL =
      "  select  mjh1.JOB_NAME JOB_NAME,   mjh1.JOB_ID JOB_ID,   mjh1.SCHEDULED_TIME SCHEDULED_TIME,   mjh1.START_TIME START_TIME,  mjh1.EXECUTION_ID  EXECUTION_ID  from   MGMT$JOB_EXECUTION_HISTORY mjh1 where   job_name like ?   and SCHEDULED_TIME=(select max(SCHEDULED_TIME) from MGMT$JOB_EXECUTION_HISTORY where job_name like ?)  ";
 
  /**
   * Sizes are converted from bytes to megabytes, with the limit rounded down and the usage rounded
   * up. Only the name column is read by getFlashRecoveryArea.
   */
  private static final String FLASH_RECOVERY_AREA_CONFIGURED = 
      "  select name, " +
      " floor(space_limit / 1024 / 1024) " + " \"Size MB\", " +
      " ceil(space_used  / 1024 / 1024) " + " \"Used MB\" " +  
      "  from v$recovery_file_dest " ; 

  private static final String ARCHIVE_LOG_MODE = 
      "  SELECT LOG_MODE FROM V$DATABASE " ; 
  /**
   * The instance status column is read by getDbMode as the database mode.
   */
  private static final String IS_MOUNTED_MODE = "  select status from v$instance "; 
       
  /**
   * For each cloned datafile, totalsize is its full size in bytes (block size times blocks).
   * usedsize is the allocated blocks of the clone times the same block size, so both values use
   * the same unit.
   */
  private static final String GET_DNFS_FILES_USAGE_DETAILS =  "select df.name filename,df.block_size*df.blocks totalsize,cf.BLOCKS_ALLOCATED*df.block_size usedsize\n" +
      "from v$clonedfile cf,v$datafile df where df.file#=cf.filenumber";
  
  /**
   * Adds datafile and tempfile sizes and divides by 1024³ to give gigabytes. UNION rather than
   * UNION ALL drops rows whose name and size are both identical.
   */
  private static final String GET_TOTAL_DB_SIZE = "select sum(filesize)/1024/1024/1024 totalSize from(\n" +
                                                  "select name fname,blocks*block_size filesize from v$datafile \n" +
                                                  "union \n" +
                                                  "select name fname,blocks*block_size filesize from v$tempfile)";
  
  /**
   * Uptime in whole hours: days since startup times 24, rounded. For example, an instance started
   * 1.5 days ago gives round(36.0) = 36. The hour count is the second column, which is why
   * getDbUpTime reads index 2.
   */
  private static final String DB_UPTIME_SQL ="select 'uptime' stat_type, \n" +
                                              "        round((sysdate - startup_time)*24) v1, null v2, version v3, null v4 \n" +
                                              "  from v$instance \n";
  
  /**
   * Same shape as the single-instance query, but over all cluster instances with only the first
   * row kept. The figure therefore comes from whichever instance row comes first.
   */
  private static final String RAC_DB_UPTIME_SQL = "select 'uptime' stat_type, " +
                                                        "round((sysdate - startup_time)*24) v1, null v2, version v3, null v4 "+
                                                   "from gv$instance WHERE ROWNUM = 1 ";
                                                   
  /**
   * Single-instance figures in gigabytes (SGA memory, datafile size) and the current process
   * count.
   */
  private static final String getMemoryUsagesSQL_SIDB = "select sum(bytes)/(1024*1024*1024) memory from v$sgastat";
  private static final String getStorageSpaceSQL_SIDB = "select sum(bytes)/(1024*1024*1024) storage from v$datafile";
  private static final String getProcessesUsageSQL_SIDB =  "select current_utilization from v$resource_limit where resource_name='processes'";

  /**
   * Cluster variants group by instance and keep the largest per-instance value. For example,
   * instances with 4 GB and 6 GB of SGA report 6, not 10.
   */
  private static final String getMemoryUsagesSQL_RAC = "select max(sum(bytes)/(1024*1024*1024)) memory from gv$sgastat group by inst_id";
  private static final String getStorageSpaceSQL_RAC = "select max(sum(bytes)/(1024*1024*1024)) storage from gv$datafile group by inst_id";
  private static final String getProcessesUsageSQL_RAC =  "select max(current_utilization) from gv$resource_limit where resource_name='processes' group by inst_id";     

  /**
   * Latest CPU utilisation of one service on a single-instance database. The first bind is the
   * service name, matched against key part 1; the next two are the database's name and type.
   */
  public static final String GET_CPU_USED_SI_SCHMSVC = 
    "select value " + 
    " from gc$metric_values_latest " +
    "where metric_group_name ='DBService'" +
    "and metric_column_name = 'cpuUtil' \n"+
    " and KEY_PART_1 = ?   \n" + 
    " and entity_name = ?  \n" +
    " and entity_type = ?   ";  
  /**
   * Cluster variant: the service name is matched against key part 2 of the service performance
   * metric, with the same bind order as the single-instance query.
   */
  public static final String GET_CPU_USED_RAC_SCHMSVC = 
    "select value " + 
    " from gc$metric_values_latest " +
    "where metric_group_name ='service_performance' " +
    "and metric_column_name = 'cpuload' \n"+
    " and KEY_PART_2 = ?   \n" + 
    " and entity_name = ?  \n" +
    " and entity_type = ?   ";
  
  /**
   * Returns the tablespace names recorded as TABLESPACE_LIST properties of a service target, one
   * row per property value.
   */
  private static final String GET_SCHMSVC_TABLESPACE_LIST =
      " SELECT\n serv.PROPERTY_VALUE    AS PROPERTY_VALUE\n  FROM\n  DBSERVICE_TARGET_PROPERTIES serv,\n  MGMT$TARGET tgt\n  where target_name =?  and target_type=?\n  and property_name ='TABLESPACE_LIST'  and   serv.TARGET_GUID = tgt.TARGET_GUID";

  /**
   * Constructor
   * @param targetName
   * @param targetType
   * @throws ProvAppMissingDataException
   */
  public SSADbOperationImpl(String targetName, String targetType) throws ProvAppMissingDataException {
    // Runs before anything else because the target-type comparisons in setTargetNameAndType would
    // throw on a null type.
    checkInputs(targetName, targetType);
    // The source pair starts as the given target; setTargetNameAndType may replace it with an
    // associated target.
    sourceTargetName = targetName;
    sourceTargetType = targetType;
    setTargetNameAndType(targetName, targetType);
    // The zone is looked up for the working target, which is the instance for a resolved cluster.
    // It must be set before the calendar is built below.
    setTargetAgentTimezone(this.targetName, this.targetType);
    logger.fine("SSADbOperationImpl : Target name : " + this.targetName);
    logger.fine("SSADbOperationImpl : Target type : " + this.targetType);
    try {
      // The GUID is queried with the source pair, so this must follow target resolution. A failure
      // leaves the GUID null and only logs a warning.
      sourceTargetGuid = getTargetGuid();
    } catch (SQLException e) {
      logger.warning("Unable to fetch the target guid", e);
    }
    cloudAdmin = "CLOUD_ENGINE_USER";
    calendar = new GregorianCalendar(TimeZone.getTimeZone(targetAgentTimezone), NLSUtil.getClientLocale());
  }

  /**
   * Same initialisation sequence as the two-argument constructor, but it also records the primary
   * database pair used by start-up and shutdown requests.
   */
  public SSADbOperationImpl(String targetName, String targetType, String prmDBName, String prmDBTargetType) throws ProvAppMissingDataException {
    checkInputs(targetName, targetType);
    sourceTargetName = targetName;
    sourceTargetType = targetType;
    this.primaryDBName = prmDBName;
    this.primaryDBType = prmDBTargetType;
    setTargetNameAndType(targetName, targetType);
    setTargetAgentTimezone(this.targetName, this.targetType);
    logger.fine("SSADbOperationImpl : Target name : " + this.targetName);
    logger.fine("SSADbOperationImpl : Target type : " + this.targetType);
    logger.fine("SSADbOperationImpl : Primary database name : " + this.primaryDBName);
    logger.fine("SSADbOperationImpl : Primary database type : " + this.primaryDBType);
    try {
      sourceTargetGuid = getTargetGuid();
    } catch (SQLException e) {
      logger.warning("Unable to fetch the target guid", e);
    }
    cloudAdmin = "CLOUD_ENGINE_USER";
    calendar = new GregorianCalendar(TimeZone.getTimeZone(targetAgentTimezone), NLSUtil.getClientLocale());
  }

  /**
   * Set the target name and type with input parameters (in case of single instance) or
   * the instance whose SID matches the RAC database (in case of RAC databases).
   * @param targetName
   * @param targetType
   */
  private void setTargetNameAndType(String targetName, String targetType) {
    // This model instance is used only by the cluster branch when looking up the matching instance
    // node.
    SSADatabaseTargetModel targetModel = new SSADatabaseTargetModel();
    // A cluster database is replaced by its instance whose SID equals the cluster's SID. If no
    // instance matches, the working fields stay as they were and nodeSelectedRAC stays false.
    if (targetType.equals("rac_database")) {
      try {
        SSADatabaseTargetDataBean racInstanceNode = fetchRACNodeData(targetModel, targetName, targetType);
        if (null != racInstanceNode) {
          this.targetName = racInstanceNode.getTargetName();
          this.targetType = racInstanceNode.getTargetType();
          // The cluster database itself becomes the source pair, so cluster-wide actions and the
          // GUID lookup still address it.
          sourceTargetName = targetName;
          sourceTargetType = targetType;
          nodeSelectedRAC = true;
        }

      } catch (TargetException e) {
        logger.severe("Exception occured while fetching target details." + e.getMessage(), e);
      } catch (SQLException e) {
        logger.severe("Exception occured while accessing repository." + e.getMessage(), e);
      }
    } else {
      // non-RAC databases.
      SSADatabaseTargetDataBean targetBean = null;
      try {
        // For any other type, the working pair is the given target. If the model reports an
        // associated target, that target becomes the source pair. A lookup exception is thrown
        // before the working fields are assigned, so they are left unset.
        targetBean = targetModel.fetchSourceRACNode(targetName, targetType);
        this.targetName = targetName;
        this.targetType = targetType;
        //If there are associated target get it. else just fill it with the current target.
        if (null != targetBean) {
          sourceTargetName = targetBean.getTargetName();
          sourceTargetType = targetBean.getTargetType();
        }

      } catch (TargetException e) {
        logger.severe("Exception occured while fetching target details." + e.getMessage(), e);
      } catch (SQLException e) {
        logger.severe("Exception occured while accessing repository." + e.getMessage(), e);
      }
    }

  }

  /**
   * Method to fetch the RAC instance whose SID matches the RAC database.
   * @param targetModel The data model to use to fetch the details of the node.
   * @param targetName The target name of the RAC DB.
   * @param targetType The target type of the RAC DB.
   * @return The model bean having the RAC Database node details.
   * @throws TargetException Exception occurred while operating with target model classes
   * @throws SQLException Exception occurred while interacting with the repository.
   */
  private SSADatabaseTargetDataBean fetchRACNodeData(SSADatabaseTargetModel targetModel, String targetName,
      String targetType) throws TargetException, SQLException {
    SSADatabaseTargetDataBean racInstanceNode = null;
    // Fetches the cluster target together with its child instance targets. A null bean or an empty
    // child list makes the method return null.
    SSADatabaseTargetDataBean targetBean = SSADatabaseTargetModel.fetchRACNodeList(targetName, targetType);
    if (null != targetBean && null != targetBean.getChildren() && targetBean.getChildren().size() > 0) {
      TargetInstance tgtParent = TargetManager.getInstance().getTargetInstance(targetName, targetType);
      // Only instances whose SID is non-empty and equal to this value qualify. The loop stops at
      // the first match, so child order decides between several matches.
      String racSID = getSIDProperty(tgtParent);
      for (SSADatabaseTargetDataBean node : targetBean.getChildren()) {
        TargetInstance nodeInstance =
            TargetManager.getInstance().getTargetInstance(node.getTargetName(), node.getTargetType());
        String nodeSID = getSIDProperty(nodeInstance);
        if (null != nodeSID && !nodeSID.isEmpty() && nodeSID.equals(racSID)) {
          racInstanceNode = node;
          break;
        }
      }

    }
    return racInstanceNode;
  }

  /**
   * Reads the target's SID property through the target instance API.
   */
  private String getSIDProperty(TargetInstance tgtInst) {
    return tgtInst.getProperty("SID");
  }

  /**
   * Method to do the validation on inputs.
   * @param targetName
   * @param targetType
   */
  private void checkInputs(String targetName, String targetType) throws ProvAppMissingDataException {
    // Rejects a null or empty name or type before any lookup is made.
    if (null == targetName || targetName.isEmpty()) {
      throw new ProvAppMissingDataException("The target name cannot be empty");
    }
    if (null == targetType || targetType.isEmpty()) {
      throw new ProvAppMissingDataException("The target name cannot be empty");
    }

  }

  /**
   * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#shutdown()
   */
  @Override
  public String shutdown() throws Exception {

    // For a resolved instance node, the named host credential preferred on the instance is read as
    // the cloud engine user. It is then stored as the cluster database's preferred host
    // credential, because the shutdown request below is issued against the cluster pair.
    if (nodeSelectedRAC) {
    EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {
        public void doWork()  throws Exception
        {
          EMCredentialReferenceForCredSet prefCred =
            (EMCredentialReferenceForCredSet)SsaCommonUtil.getCredentialReference(null,
                                                                                  targetName,
                                                                                  targetType,
                                                                                  "DBHostCreds");
          EMCredentialReference creds =
            prefCred.getAssociatedNamedCredentialReference(targetName);
          EMCredentialReferenceForCredName credRef =
            (EMCredentialReferenceForCredName)creds;
          String hostCredStr = credRef.getCredName();
          String origCredOwner = credRef.getCredOwner();
          EMCredentialService cs = EMSecurityContext.getCredentialService();
          Connection conn = EMSecurityContext.getConnection();
          cs.setPreferredCredential(conn,
                                    sourceTargetName,
                                    sourceTargetType,
                                    "DBHostCreds",
                                    origCredOwner,
                                    hostCredStr);
        }
    });
    }

    // A resolved cluster sends the request for the source (cluster) pair; any other target uses
    // the working pair. The result is the same pair unless the target is a cluster.
    String tgtName = nodeSelectedRAC == true ? this.sourceTargetName : this.targetName;
    String tgtType = nodeSelectedRAC == true ? this.sourceTargetType : this.targetType;
    long requestId;

    // The request uses a default Schedule and carries the source pair and the primary database
    // pair. The numeric request id is returned as text.
    requestId =
        new SsaDbLifecycleOperation().shutdownDatabase(new DbaasBasicOperation(tgtName, tgtType,
                                                                               new Schedule(),
                                                                               sourceTargetName,
                                                                               sourceTargetType,
                                                                               primaryDBName,
                                                                               primaryDBType));

    return String.valueOf(requestId);
  }

  /**
   * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getDatabaseConnection()
   */
  @Override
  public Connection getDatabaseConnection() throws SQLException, MissingCredentialException,
      EMCredentialException, Exception {
    // Uses the source pair, which is the cluster database for a resolved cluster.
    // getDatabaseInstanceConnection uses the working pair instead. The caller owns the returned
    // connection.
    ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    try {
      cloudAdminCtxt =
          new ImpersonateSSAUserAsCloudAdmin(sourceTargetName, sourceTargetType,
                                             ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_CONNECTION);
      // Exceptions thrown by doWorkAsUser itself are logged and rethrown unchanged. Errors
      // recorded inside the work object are checked afterwards.
      ctxt.doWorkAsUser(cloudAdmin, cloudAdminCtxt);
    } catch (Exception e) {
      logger.severe("Error occured while submitting job. " + e.getMessage(), e);
      throw e;
    }
    // Errors captured inside the impersonated work are rethrown in a fixed priority: SQL, then
    // missing credential, then credential, then generic.
    checkExceptionTrace(cloudAdminCtxt);
    if (null != cloudAdminCtxt.getException()) {
      throw cloudAdminCtxt.getException();
    }
    return cloudAdminCtxt.getConn();
  }


  /**
   * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getRmanData(Connection connection)
   */
  @Override
  public List<SSADbRMANDataBean> getRmanData(Connection connection) throws SQLException,
     MissingCredentialException, EMCredentialException, Exception {
    List<SSADbRMANDataBean> dataBeanList = null;
    Map<String, SSADbRMANDataBean> rmanbeanMap = null;
    SSADbRMANDataBean dataBean = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      // An open connection from the caller is reused. A null or closed one is replaced by a new
      // database connection, which the finally block later closes.
      conn = null != connection && !connection.isClosed() ? connection : getDatabaseConnection();
      stmt = conn.prepareStatement(RMAN_QUERY);
      rs = stmt.executeQuery();
      // An empty list is created before any row is read, so a query with no rows returns an empty
      // list, not null. backupAvailable relies on this.
      dataBeanList = new ArrayList<>();
      rmanbeanMap = new LinkedHashMap<String, SSADbRMANDataBean>();
      String key, tagName;

      while (rs.next()) {
        // BS_KEY is used as a string key. The LinkedHashMap keeps the query order, so the returned
        // list stays newest backup set first.
        key = rs.getLong("BS_KEY") + "";
        dataBean = rmanbeanMap.get(key);
        if (null == dataBean) {
          dataBean = new SSADbRMANDataBean();
          dataBean.setKey(key);
          dataBean.setTag(rs.getString("TAG"));
          dataBean.setCompletionTime(rs.getString("FMT_COMPLETION_TIME"));
          // The completion time is read in the agent-zone calendar and then converted into the
          // server's default zone for local display.
          dataBean.setCompletionDate(rs.getTimestamp("BS_COMPLETION_TIME", calendar));
          // The first file type starts the contents. A PIECE type is not recorded, so contents can
          // stay null until a later row supplies another type.
          dataBean.setContents(getContent(null, rs.getString("FILE_TYPE")));
          dataBean.setStatus(rs.getString("BS_STATUS"));
          Date convertedDate = NLSUtil.getConvertedTimestamp(dataBean.getCompletionDate(), TimeZone.getTimeZone(targetAgentTimezone).getID(), TimeZone.getDefault().getID());
          dataBean.setLocalCompletionTime(SsaDbaasCommonUtil.getFormattedDate(convertedDate, NLSUtil.getClientLocale())); 
          dataBean.setLocalCompletionDate(convertedDate);
          
          rmanbeanMap.put(key, dataBean);
        } else {
          tagName = rs.getString("TAG");
          // A tag seen on a later row of the same set fills in only when the first row's tag was
          // null or empty; an existing tag is never overwritten.
          if ((null == dataBean.getTag() || dataBean.getTag().isEmpty()) && null != tagName && !tagName.isEmpty()) {
            dataBean.setTag(tagName);
          }
          dataBean.setContents(getContent(dataBean.getContents(), rs.getString("FILE_TYPE")));
          rmanbeanMap.put(key, dataBean);
        }
      }
    } finally {
      // Only a connection opened here is closed, including one that replaced a closed caller
      // connection. A connection the caller passed in is never closed by this method.
      if (conn != connection) {
        JDBCUtil.close(conn);
      }
      JDBCUtil.close(stmt, rs);
    }
    // Rebuilds the list from the map in insertion order, with one bean per backup set.
    if (null != rmanbeanMap && rmanbeanMap.size() > 0) {
      dataBeanList = new ArrayList<>();
      for (String key : rmanbeanMap.keySet()) {
        dataBeanList.add(rmanbeanMap.get(key));
      }
    }
    return dataBeanList;
  }

  @Override
  public List<SSADbRMANDataBean> getRmanFullBackupData(Connection connection) throws SQLException,
    MissingCredentialException, EMCredentialException, Exception {
    List<SSADbRMANDataBean> dataBeanList = null;
    Map<String, SSADbRMANDataBean> rmanbeanMap = null;
    SSADbRMANDataBean dataBean = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      // Same connection rule as getRmanData: reuse an open caller connection, otherwise open one
      // and close it afterwards.
      conn = null != connection && !connection.isClosed() ? connection : getDatabaseConnection();
      stmt = conn.prepareStatement(RMAN_FULL_DB_BACKUP_QUERY);
      rs = stmt.executeQuery();
      dataBeanList = new ArrayList<>();
      rmanbeanMap = new LinkedHashMap<String , SSADbRMANDataBean>();
      String tag;

      while (rs.next()) {
        // Beans are keyed by tag, and only the first row for each tag is used. Because rows come
        // newest job first, that is the newest job with that tag. A null tag is a valid map key,
        // so all untagged rows collapse into one bean.
        tag = rs.getString("tag");
        dataBean = rmanbeanMap.get(tag);
        if (null == dataBean) {
          dataBean = new SSADbRMANDataBean();
          dataBean.setTag(tag);
          dataBean.setContents("Full Database Backup");
          dataBean.setStartDate(rs.getTimestamp("start_time", calendar));
          // The display completion time is the raw string form of end_time. The local completion
          // time below is derived from the calendar-read timestamp instead.
          dataBean.setCompletionTime(rs.getString("end_time"));
          dataBean.setCompletionDate(rs.getTimestamp("end_time", calendar));
          dataBean.setStatus(rs.getString("status"));
          Date convertedDate = NLSUtil.getConvertedTimestamp(dataBean.getCompletionDate(), TimeZone.getTimeZone(targetAgentTimezone).getID(), TimeZone.getDefault().getID());
          dataBean.setLocalCompletionTime(SsaDbaasCommonUtil.getFormattedDate(convertedDate, NLSUtil.getClientLocale()));
          dataBean.setLocalCompletionDate(convertedDate);
          rmanbeanMap.put(tag, dataBean);
        } 
      }
    } finally {
      if (conn != connection) {
        JDBCUtil.close(conn);
      }
      JDBCUtil.close(stmt, rs);
    }
    if (null != rmanbeanMap && rmanbeanMap.size() > 0) {
      dataBeanList = new ArrayList<>();
      for (String key : rmanbeanMap.keySet()) {
        dataBeanList.add(rmanbeanMap.get(key));
      }
    }
    return dataBeanList;
  }
  
  /**
   * Builds a comma-joined set of file types without PIECE. For example, null + DATAFILE gives
   * DATAFILE, then DATAFILE + ARCHIVED LOG gives DATAFILE,ARCHIVED LOG, and a further DATAFILE is
   * skipped. The duplicate test is a substring check on the joined text, and an empty new type
   * leaves the contents unchanged.
   */
  private String getContent(String existingContent, String reposContent) {
    String finalContent = existingContent;
    if ((!isNullOrEmpty(reposContent)) && (!isNullOrEmpty(existingContent))) {
      if (!reposContent.equalsIgnoreCase("PIECE") && (!existingContent.contains(reposContent))) {
        finalContent = existingContent + "," + reposContent;
      }
    } else if (isNullOrEmpty(existingContent) && (!isNullOrEmpty(reposContent))) {
      if (!reposContent.equalsIgnoreCase("PIECE")) {
        finalContent = reposContent;
      }
    }
    return finalContent;
  }

  /**
   * Null and empty strings are treated the same.
   */
  private boolean isNullOrEmpty(String value) {
    if ((null == value || value.isEmpty())) {
      return true;
    }
    return false;
  }

  /**
   * @param cloudAdminCtxt
   */
  private void checkExceptionTrace(ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt) throws SQLException,
      MissingCredentialException, EMCredentialException {
    // Rethrows the first recorded error in priority order. A null work object, or one with none of
    // these three errors, returns normally.
    if (null != cloudAdminCtxt) {
      if (null != cloudAdminCtxt.getSqlException()) {
        throw cloudAdminCtxt.getSqlException();
      } else if (null != cloudAdminCtxt.getMissingCredException()) {
        throw cloudAdminCtxt.getMissingCredException();
      } else if (null != cloudAdminCtxt.getEmCredException()) {
        throw cloudAdminCtxt.getEmCredException();
      }
    }
  }

  @Override
  public String startUp() throws Exception {

    // Same credential copy as shutdown: for a resolved instance node, the instance's named host
    // credential becomes the cluster database's preferred host credential before the start-up
    // request is issued for the cluster.
    if (nodeSelectedRAC) {
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {
            public void doWork()  throws Exception
            {
              EMCredentialReferenceForCredSet prefCred =
                (EMCredentialReferenceForCredSet)SsaCommonUtil.getCredentialReference(null,
                                                                                      targetName,
                                                                                      targetType,
                                                                                      "DBHostCreds");
              EMCredentialReference creds =
                prefCred.getAssociatedNamedCredentialReference(targetName);
              EMCredentialReferenceForCredName credRef =
                (EMCredentialReferenceForCredName)creds;
              String hostCredStr = credRef.getCredName();
              String origCredOwner = credRef.getCredOwner();
              EMCredentialService cs = EMSecurityContext.getCredentialService();
              Connection conn = EMSecurityContext.getConnection();
              cs.setPreferredCredential(conn,
                                        sourceTargetName,
                                        sourceTargetType,
                                        "DBHostCreds",
                                        origCredOwner,
                                        hostCredStr);
            }
        });
    }

    // The pair is chosen as in shutdown, and the primary database pair is passed along as well.
    String tgtName = nodeSelectedRAC == true ? this.sourceTargetName : this.targetName;
    String tgtType = nodeSelectedRAC == true ? this.sourceTargetType : this.targetType;
    long requestId = 
            new SsaDbLifecycleOperation().startUpDatabase(new DbaasBasicOperation(tgtName, tgtType, new Schedule(), sourceTargetName,
                                                                                  sourceTargetType, primaryDBName, primaryDBType));
    return String.valueOf(requestId);
  }

  @Override
  public String scheduleBackUp(Schedule schedule) throws Exception {
    // The caller's schedule is passed through as given, and a null schedule is not replaced here.
    // The working and source pairs both go into the request bean.
    long requestId =
        new SsaDbLifecycleOperation().backUp(new DbaasBasicOperation(targetName, targetType, schedule,
                                                                     sourceTargetName,
                                                                     sourceTargetType));
    return String.valueOf(requestId);
  }

  @Override
  public String scheduleFullBackUp(Schedule schedule, String backupLocation) throws Exception {
    // Unlike scheduleBackUp, a null schedule is replaced with a default Schedule.
    if (null == schedule) {
      schedule = new Schedule();
    }
    long requestId =
      new SsaDbLifecycleOperation().fullBackUp(new DbaasBasicOperation(targetName, targetType, schedule,
                                                                   sourceTargetName,
                                                                   sourceTargetType),backupLocation);
    return String.valueOf(requestId);
  }

  @Override
  public String scheduleDeleteBackUp(Schedule schedule, String tag) throws Exception {
    // A null schedule becomes a default Schedule. The tag selects the backup that the delete
    // request targets.
    if (null == schedule) {
      schedule = new Schedule();
    }
    long requestId =
        new SsaDbLifecycleOperation().deleteBackup(new DbaasBasicOperation(targetName, targetType, schedule,
                                                                           sourceTargetName,
                                                                           sourceTargetType), tag);
    return String.valueOf(requestId);

  }

  /**
   * Returns a fixed Perl snippet for the backup job. The $-prefixed names are Perl variables
   * resolved when the script runs, not substituted by Java.
   */
  public static String getOriginalRmanPerlScript() {
    String originalRmanPerlScript =
        "&br_save_agent_env();\n" +
        "&br_prebackup($l_db_connect_string, $l_is_cold_backup, $l_use_rcvcat, $l_db_10_or_higher, $l_backup_strategy, \"FALSE\");\n" +
        "my $result = &br_backup();\n" + "exit($result);\n";
    return originalRmanPerlScript;

  }

  /**
   * Looks the GUID up by the source pair. Only the statement and result set are closed; the
   * security context's repository connection is left open.
   */
  private String getTargetGuid() throws SQLException {

    final String GET_TARGET_GUID =
      "SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? AND TARGET_TYPE=?";
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String targetGuid = null;

    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();

    try {
      pStmt = conn.prepareStatement(GET_TARGET_GUID);
      pStmt.setString(1, sourceTargetName);
      pStmt.setString(2, sourceTargetType);
      rs = pStmt.executeQuery();
      rs.next();
      targetGuid = rs.getString("TARGET_GUID");
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    return targetGuid;
  }

  @Override
  public String getConnectDescriptor() throws TargetException, SQLException {
    // Delegates to the target model using the source pair.
    return SSADatabaseTargetModel.getConnectDescriptor(sourceTargetName, sourceTargetType);
  }

  @Override
  public Schedule getBackUpSchedule() throws SQLException {
    Schedule sch = null;
    Job job = null;

    try {
      // Finds the backup job by the source GUID. A lookup failure is logged and leaves the job
      // null, so the method then returns null without querying.
      job =
          SsaDbLifecycleOperationHelper.getBackUpJob(sourceTargetGuid, "DB",
                                                     "DB_BACKUP");
    } catch (ServiceRequestException e) {
      logger.warning("Unable to fetch the backup job. " + e.getMessage(), e);
    }

    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Timestamp startDate = null;

    try {

      if (null != job && null != job.getJobName() && !job.getJobName().isEmpty()) {
        pstmt = conn.prepareStatement(FETCH_JOB_SCHEDULE);
        pstmt.clearParameters();
        // Upper-casing with Locale.US keeps the conversion independent of the server's default
        // locale.
        pstmt.setString(1, job.getJobName().toUpperCase(Locale.US));
        rs = pstmt.executeQuery();
        // If several rows match, the last qualifying row decides the returned schedule.
        while(rs.next()) {
          startDate = rs.getTimestamp("START_TIME");
          String ttype = rs.getString("TIMEZONE_TYPE");
          // A schedule is built only for rows whose time-zone type is set and is not Repository;
          // otherwise the result stays null. The time-zone region column becomes the schedule's
          // zone.
          if (null != ttype && !ttype.isEmpty() && !ttype.equals("Repository")) {
            sch =
                new Schedule(3,
                             1, new Timestamp(startDate.getTime()),
                             null, new TimeZoneInfo(rs.getString("TIMEZONE_REGION")));
          }
        }
      }

    } finally {
      JDBCUtil.close(pstmt, rs);
    }
    return sch;
  }

  @Override
  public String restoreDatabase(Date pointInTimeRestoreDate) throws Exception {
    // This converts in the opposite direction from the display reads: a point in time chosen in
    // the server's default zone is turned into the agent's zone before the restore request is
    // built.
    Date convertedDate = NLSUtil.getConvertedTimestamp(pointInTimeRestoreDate,
                                                       TimeZone.getDefault().getID(),
                                                       TimeZone.getTimeZone(targetAgentTimezone).getID());
    long requestId =
        new SsaDbLifecycleOperation().restore(new DbaasRestoreOperation(targetName, targetType,
                                                                        sourceTargetName,
                                                                        sourceTargetType,
                                                                        new Schedule(), convertedDate));
    return String.valueOf(requestId);
  }

  @Override
  public String restoreFullDatabase(String tag) throws Exception {
    // No point-in-time date is given; the tag selects the full backup to restore from.
    long requestId =
      new SsaDbLifecycleOperation().restoreFullDatabase(new DbaasRestoreOperation(targetName, targetType,
                                                                      sourceTargetName,
                                                                      sourceTargetType,
                                                                      new Schedule(), null),tag);
    return String.valueOf(requestId);
  }

  /**
   * The name is built from the source GUID. For example, GUID ABC gives RESTORE_ABC_ without a
   * timestamp and RESTORE_ABC_1700000000000 with the current milliseconds appended. getRestoreJob
   * uses the form without a timestamp as a LIKE prefix.
   */
  private String getRestoreJobName(boolean appendTimeStamp) throws SQLException {
    final String RESTORE_PREFIX = "RESTORE" + "_";

    String targetGuid = this.sourceTargetGuid;
    String jobName =
        appendTimeStamp ? RESTORE_PREFIX + targetGuid + "_" + System.currentTimeMillis() :
        RESTORE_PREFIX + targetGuid + "_";

    return jobName;
  }


  public static String getOriginalRmanRestorePerlScript(Date pointInTimeDate) {
    // The escaped quotes leave to_date calls inside the Perl string. {0} appears twice, once for
    // restore and once for recover.
    final String RMAN_RESTORE_SCRIPT =
        "$rman_script=\"run {\nrestore database until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";" +
        "\nrecover database until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n}\n\";\n" +
        "&br_save_agent_env(); \n" + "my $result = &br_recovery();\n" + "exit($result);";
    // The Java pattern matches the SQL mask YYYY-MM-DD HH24:MI:SS. String.replace then substitutes
    // both {0} placeholders with the same formatted value.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    String script = RMAN_RESTORE_SCRIPT.replace("{0}", sdf.format(pointInTimeDate));
    return script;
  }

  @Override
  public boolean backupExists() throws SQLException {

    Job job = null;

    try {
      job =
          SsaDbLifecycleOperationHelper.getBackUpJob(sourceTargetGuid, "DB",
                                                     "DB_BACKUP");
    } catch (ServiceRequestException e) {
      logger.warning("Unable to fetch the backup job. " + e.getMessage(), e);
    }
    // True exactly when a backup job exists for the source GUID. A failed lookup is logged and
    // counts as no job.
    return null != job;

  }

  @Override
  public boolean backupAvailable(Connection connection) throws SQLException, MissingCredentialException,
      EMCredentialException, Exception {

    // True when getRmanData returns at least one backup set. Its exceptions propagate to the
    // caller.
    List backupAvailable = getRmanData(connection);
    if (backupAvailable.isEmpty()) {
      return false;
    }
    return true;
  }

  @Override
  public SSADbHomePageJobData getRestoreJob() throws SQLException {
    // The name without a timestamp is used as a prefix, so the LIKE pattern matches restore jobs
    // for this target whatever timestamp they carry.
    String restoreJobName = getRestoreJobName(false);
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    SSADbHomePageJobData jobData = null;

    if (null != restoreJobName && !restoreJobName.isEmpty()) {
      try {
        pstmt = conn.prepareStatement(LATEST_RESTORE_JOB_DETAIL);
        pstmt.clearParameters();
        // The two bind values must be identical so that the subquery's latest time and the outer
        // filter refer to the same jobs.
        pstmt.setString(1, restoreJobName + '%');
        pstmt.setString(2, restoreJobName + '%');
        rs = pstmt.executeQuery();
        while (rs.next()) {
          // The scheduled time is read in the agent-zone calendar and formatted with the client
          // locale.
          Timestamp ts = rs.getTimestamp("SCHEDULED_TIME", calendar);
          Date scheduletime = new Date(ts.getTime());
          String scheduledatetime = null;
          if (scheduletime != null) {
            scheduledatetime =
                SsaDbaasCommonUtil.getFormattedDate(scheduletime, NLSUtil.getClientLocale());
          }

          // The EXECUTION_ID column is passed as the bean's job id. The status loop below compares
          // that value with each execution's id.
          jobData =
              new SSADbHomePageJobData(rs.getString("JOB_NAME"), rs.getString("EXECUTION_ID"),
                                       scheduledatetime);
          SearchFilter filter = new SearchFilter();
          filter.setJobNameFilter(jobData.getJobName());
          JobManager manager = JobManager.instance();
          EMSecurityContext.getSecurityContext();
          // Loads every run of this job name and takes the status of the execution whose id
          // matches, localised with the execution context's locale. If no execution matches, the
          // status is not set.
          List<JobRun> userJobs = manager.getUserJobRuns(EMSecurityContext.getConnection(), filter);
          for (JobRun userJob : userJobs) {
            List<JobExecution> executions = userJob.getExecutions();
            if (null != executions) {
              for (JobExecution execution : executions) {
                if ((jobData.getJobId()).equals(execution.getExecutionId())) {
                  jobData.setStatus(execution.getStatus()
                                             .getString(EMExecutionContext.getExecutionContext()
                                                        .getLocale()));
                }
              }
            }
          }
        }
      } finally {
        JDBCUtil.close(pstmt, rs);
      }
    }
    return jobData;
  }

  @Override
  public String getFlashRecoveryArea(Connection connection) throws SQLException, MissingCredentialException,
     EMCredentialException, Exception {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String flashRecoveryArea = null;
    Connection conn = null;
    try {
      // Same connection rule as the RMAN reads: reuse an open caller connection, otherwise open
      // one and close it in the finally block.
      conn = null != connection && !connection.isClosed() ? connection : getDatabaseConnection();

      if (null != conn && !conn.isClosed()) {
        pStmt = conn.prepareStatement(FLASH_RECOVERY_AREA_CONFIGURED);
        rs = pStmt.executeQuery();
        // The last row's name is kept; when the view returns no rows, the result is null.
        while (rs.next()) {
          flashRecoveryArea = rs.getString("name");
        }
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
      if (conn != connection) {
        JDBCUtil.close(conn);
      }
    }
    return flashRecoveryArea;
  }
  
  @Override
  public String getPrimaryAccountUser() throws MissingCredentialException, EMCredentialException {
    String userName = null;
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
    try {
      // Runs as the cloud engine user against the working pair. A failure is logged and not
      // rethrown, so the caller just gets whatever username, possibly null, the work object holds.
      cloudAdminCtxt =
          new ImpersonateSSAUserAsCloudAdmin(targetName, targetType,
                                             ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.FETCH_MASTER_ACCOUNT_USERNAME);
      ctxt.doWorkAsUser(cloudAdmin, cloudAdminCtxt);
    } catch (Exception e) {
      logger.severe("Error occured while submitting job. " + e.getMessage(), e);
    }
    if (null != cloudAdminCtxt) {
      userName = cloudAdminCtxt.getMasterUsername();
    }
    return userName;
  }
  
  @Override
  public boolean isArchiveLogMode(Connection connection) throws TargetException, SQLException,
  MissingCredentialException, EMCredentialException, Exception {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    boolean archiveLogMode = false;
    try {
        // Reuses an open caller connection; otherwise it opens one and closes it in the finally
        // block.
        conn = null != connection && !connection.isClosed() ? connection : getDatabaseConnection();
        if (null != conn && !conn.isClosed()) {
          pStmt = conn.prepareStatement(ARCHIVE_LOG_MODE);
          rs = pStmt.executeQuery();
          while (rs.next()) {
          String arvhiveLogMode =  rs.getString("LOG_MODE");
          // Only a LOG_MODE equal to ARCHIVELOG, ignoring case, gives true. NOARCHIVELOG, a null
          // value or no row gives false.
          if (arvhiveLogMode != null && arvhiveLogMode.equalsIgnoreCase("ARCHIVELOG")) {
            archiveLogMode = true;
         }  
        }
      }
    } finally {
      if (conn != connection) {
        JDBCUtil.close(conn);
      }
      JDBCUtil.close(pStmt, rs);
    }
    return archiveLogMode;
  }

  @Override
  public Connection getDatabaseInstanceConnection() throws SQLException, MissingCredentialException,
                                                           EMCredentialException, Exception {

    // Like getDatabaseConnection, but for the working pair, which is the chosen instance for a
    // resolved cluster. Recorded errors are rethrown in the same priority order.
    ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    try {
      cloudAdminCtxt =
          new ImpersonateSSAUserAsCloudAdmin(targetName, targetType,
                                             ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_CONNECTION);
      ctxt.doWorkAsUser(cloudAdmin, cloudAdminCtxt);
    } catch (Exception e) {
      logger.severe("Error occured while submitting job. " + e.getMessage(), e);
      throw e;
    }
    checkExceptionTrace(cloudAdminCtxt);
    if (null != cloudAdminCtxt.getException()) {
      throw cloudAdminCtxt.getException();
    }
    return cloudAdminCtxt.getConn();
  }
  
  /**
   * Same flow for an arbitrary target given by name and type rather than this object's working
   * pair.
   */
  public Connection getDatabaseInstanceConnection(String dbName, String dbType) throws SQLException, MissingCredentialException,
      EMCredentialException, Exception {

    ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    try {
      cloudAdminCtxt =
          new ImpersonateSSAUserAsCloudAdmin(dbName, dbType,
                                             ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_CONNECTION);
      ctxt.doWorkAsUser(cloudAdmin, cloudAdminCtxt);
    } catch (Exception e) {
      logger.severe("Error occured while submitting job. " + e.getMessage(), e);
      throw e;
    }
    checkExceptionTrace(cloudAdminCtxt);
    if (null != cloudAdminCtxt.getException()) {
      throw cloudAdminCtxt.getException();
    }
    return cloudAdminCtxt.getConn();
  }

  @Override
  public String getDbMode() {

    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String mode = null;
    try {
      // Opens its own instance connection and always closes it. Any failure, such as a database
      // that is down or missing credentials, is logged at info level and gives null.
      conn = getDatabaseInstanceConnection();
      if (null != conn && !conn.isClosed()) {
        pStmt = conn.prepareStatement(IS_MOUNTED_MODE);
        rs = pStmt.executeQuery();
        while(rs.next()) {
          // The instance status (for example OPEN or MOUNTED) of the last row is returned as the
          // mode.
          mode =  rs.getString("status");
        }
      }
    } catch (SQLException e) {
      logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
    } catch (MissingCredentialException e) {
      logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
    } catch (EMCredentialException e) {
      logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
    } catch (Exception e) {
      logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
    } finally {
      JDBCUtil.close(pStmt, rs);
      JDBCUtil.close(conn);
    }
    return mode;
  }

  @Override
  public String getDbMode(String dbName, String dbType) {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String mode = null;
    try {
      // Same flow as getDbMode, but for the given target instead of the working pair.
      conn = getDatabaseInstanceConnection(dbName, dbType);
      if (null != conn && !conn.isClosed()) {
        pStmt = conn.prepareStatement(IS_MOUNTED_MODE);
        rs = pStmt.executeQuery();
        while(rs.next()) {
          mode =  rs.getString("status");
        }
      }
    } catch (SQLException e) {
      logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
    } catch (MissingCredentialException e) {
      logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
    } catch (EMCredentialException e) {
      logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
    } catch (Exception e) {
      logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
    } finally {
      JDBCUtil.close(pStmt, rs);
      JDBCUtil.close(conn);
    }
    return mode;
  }
    /**
     * Stores the agent's time-zone region for the given target. If the lookup fails, the field
     * keeps its GMT default.
     */
    private void setTargetAgentTimezone(String targetName, String targetType) {
        // Reads the time-zone region from the agent monitoring the target. A TargetException
        // leaves the current value unchanged.
        try {
            TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(targetName, targetType);
            this.targetAgentTimezone = tgtInst.getTZRegion();
        } catch (TargetException e) {
            logger.info("Unable to retrieve target agent timezone.", new Object[]{e});
        }
    }
    
    @Override
    public boolean isOracleHomeAvailable() {
        TargetInstance tgtInst = null;
        try {
            // Returns false only when the OracleHome property is null or empty. If the target
            // lookup throws, the exception is logged and the method returns true.
            tgtInst = TargetManager.getInstance().getTargetInstance(this.targetName, this.targetType);
            String oracleHome = tgtInst.getProperty("OracleHome");
            if (null == oracleHome || oracleHome.isEmpty()) {
                return false;
            }
        } catch (TargetException e) {
            logger.severe("Unexpected exception occured while checking oracle home." + e.getMessage(), e);
        }

        return true;
    }

    @Override
    public boolean isOracleHomeAvailable(String dbName, String dbType) {
        TargetInstance tgtInst = null;
        try {
            // Same check for the given target. A lookup failure likewise ends in true.
            tgtInst = TargetManager.getInstance().getTargetInstance(dbName, dbType );
            String oracleHome = tgtInst.getProperty("OracleHome");
            if (null == oracleHome || oracleHome.isEmpty()) {
                return false;
            }
        } catch (TargetException e) {
            logger.severe("Unexpected exception occured while checking oracle home." + e.getMessage(), e);
        }
        return true;
    }

    /**
     * Changes only the zone used for later conversions to and from the server zone. The calendar
     * built in the constructor keeps the old zone.
     */
    public void setTargetAgentTimezone(String targetAgentTimezone) {
        this.targetAgentTimezone = targetAgentTimezone;
    }

    public String getTargetAgentTimezone() {
        return this.targetAgentTimezone;
    }

    @Override
    public List<DNFSCloneDetailsBean> getDNFSFilesDetails(){

        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        // One bean per cloned datafile. Any failure is logged and returns the rows collected so
        // far, which is an empty list when the connection or query fails.
        List<DNFSCloneDetailsBean>  dnfsFilesList = new ArrayList<>();
        try {
            conn = getDatabaseInstanceConnection();
            if (null != conn && !conn.isClosed()) {
                pStmt = conn.prepareStatement(GET_DNFS_FILES_USAGE_DETAILS);
                rs = pStmt.executeQuery();
                while(rs.next()) {
                    DNFSCloneDetailsBean bean = new DNFSCloneDetailsBean();
                    bean.setDataFileName(rs.getString("filename"));
                    bean.setDataFileSize(rs.getDouble("totalsize"));
                    bean.setDataFileUsage(rs.getDouble("usedsize"));
                    
                    dnfsFilesList.add(bean);
                }
            }
        } catch (SQLException e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
        } catch (MissingCredentialException e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
        } catch (EMCredentialException e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
        } catch (Exception e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
        } finally {
            JDBCUtil.close(pStmt, rs);
            JDBCUtil.close(conn);
        }
        return dnfsFilesList;
    }

    @Override
    public double getTotalDBSize() {
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        double dbSize = 0;
        try {
            // Opens and closes its own instance connection. On any failure, and when no row is
            // read, the size stays 0.
            conn = getDatabaseInstanceConnection();
            if (null != conn && !conn.isClosed()) {
                pStmt = conn.prepareStatement(GET_TOTAL_DB_SIZE);
                rs = pStmt.executeQuery();
                while(rs.next()) {
                   dbSize = rs.getDouble("totalSize"); 
                }
            }
        } catch (SQLException e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
        } catch (MissingCredentialException e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
        } catch (EMCredentialException e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
        } catch (Exception e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[]{e});
        } finally {
            JDBCUtil.close(pStmt, rs);
            JDBCUtil.close(conn);
        }
        return dbSize;
    }


    @Override
    public int getTargetStatus(Connection connection) {
      return 0;
    }

  @Override
    public String addStandbyDatabase(List<String> standbyReqList) throws ServiceRequestException {
        // The request bean carries the working pair, the source pair, a default Schedule and the
        // caller's list unchanged. The request id is returned as text.
        long requestId =
            new SsaDbLifecycleOperation().addStandbyDatabase(new DbaasStandbyOperation(targetName, targetType, 
                                                                                              sourceTargetName,
                                                                                              sourceTargetType,
                                                                                              new Schedule(), standbyReqList));
      return String.valueOf(requestId);
    }
    
    @Override
    public String deleteStandbyDatabase(List<String> standbyReqList) throws ServiceRequestException {
        // Same bean layout as addStandbyDatabase, sent to the delete-standby operation.
        long requestId =
            new SsaDbLifecycleOperation().deleteStandbyDatabase(new DbaasStandbyOperation(targetName, targetType, 
                                                                                              sourceTargetName,
                                                                                              sourceTargetType,
                                                                                              new Schedule(), standbyReqList));
      return String.valueOf(requestId);
    }
    
    @Override
    public String switchoverDatabase(List<String> switchoverList) throws ServiceRequestException {
        // Same bean layout, with the list passed as the switchover input.
        long requestId =
            new SsaDbLifecycleOperation().switchoverDatabase(new DbaasStandbyOperation(targetName, targetType, 
                                                                                              sourceTargetName,
                                                                                              sourceTargetType,
                                                                                              new Schedule(), switchoverList));
      return String.valueOf(requestId);
    }
    
    @Override
    public String refreshDatabase(String profileVersionURN) throws ServiceRequestException {
      // Builds a refresh bean with both pairs, a default Schedule and the profile version URN,
      // then returns the request id as text.
      DbaasBasicOperation dbaasBasicOperation =
        new DbaasRefreshOperation(targetName, targetType,
            sourceTargetName, sourceTargetType, new Schedule(), profileVersionURN);
      long requestId = new SsaDbLifecycleOperation().refreshDatabase(dbaasBasicOperation);
      return String.valueOf(requestId);
    }
    @Override
    public String updateDatabase(Schedule schedule)
      throws ServiceRequestException {
      long requestId = 0;
      // A resolved cluster is updated as the cluster pair, as in start-up and shutdown. The
      // caller's schedule is passed as given.
      String tgtName = nodeSelectedRAC == true ? this.sourceTargetName : this.targetName;
      String tgtType = nodeSelectedRAC == true ? this.sourceTargetType : this.targetType;
      DbaasUpdateDatabaseOperation updateOperation = new DbaasUpdateDatabaseOperation(tgtName,
        tgtType, schedule);
      requestId = new UpdateSsaDbLifecycleOperation().updateDatabase(updateOperation);
      return String.valueOf(requestId);
    }
    
    @Override
    public Long getDbUpTime(Connection conn) {
      Long upTime = null;
      Statement stmt = null;
      ResultSet result = null;
          try
          {
            String upTimeSql = null;
            
            // The choice depends on the working type, so a resolved cluster (whose working type is
            // the instance's) uses the single-instance query.
            if (this.targetType.equals("rac_database")){
              upTimeSql = RAC_DB_UPTIME_SQL;
            } else {
              upTimeSql = DB_UPTIME_SQL;
            }
            if (null != conn)
            {
              stmt = conn.createStatement();
              result = stmt.executeQuery(upTimeSql);

              if (result.next())
              {
                // The second column is the hour count. The result is null when the connection is
                // null, no row comes back, or any exception is logged. The caller's connection is
                // not closed.
                upTime = Long.valueOf(result.getLong(2));
              }
            }
          }
          catch (Exception sqle)
          {
            logger.warning("SQLException in SSADBOperationImpl : getDbUpTime", sqle);
          }
          finally
          {
            JDBCUtil.close(stmt, result);
          }
          
          return upTime;
        
    }
    @Override
    public Double getMemoryUsed(Connection conn) throws Exception {
      Double memoryUsed = null;
      Statement stmt = null;
      ResultSet result = null;
      try
      {
        String memoryUsedSql = null;
        
        // Picks the cluster query only for a working type of rac_database. Failures are logged and
        // give null, and the caller's connection stays open.
        if (this.targetType.equals("rac_database")){
          memoryUsedSql = getMemoryUsagesSQL_RAC;
        } else {
          memoryUsedSql = getMemoryUsagesSQL_SIDB;
        }  
        if (null != conn)
        {
          stmt = conn.createStatement();
          result = stmt.executeQuery(memoryUsedSql);

          if (result.next())
          {
            memoryUsed = Double.valueOf(result.getDouble("memory"));
          }
        }
      }
      catch (Exception sqle)
      {
        logger.warning("SQLException in SSADBOperationImpl : getMemoryUsed", sqle); 
      } finally {
        JDBCUtil.close(stmt, result);
      }
      return memoryUsed;
    
    }
    @Override
    public Double getStorageUsed(Connection conn) throws Exception
    {
      Double storageUsed = null;
      PreparedStatement pStmt = null;
      ResultSet result = null;
      try
      {
        String storageUsedSql = null;
        List<String> tablespaceList = null;
        int tabSize = -1;
        // Cluster and single-instance databases sum datafile sizes. Any other type is treated as a
        // service: the used space is allocated minus free bytes, in gigabytes, over the
        // tablespaces listed for the service in the repository.
        if (this.targetType.equals("rac_database")){
          storageUsedSql = getStorageSpaceSQL_RAC;
        }else if(this.targetType.equals("oracle_database")){
          storageUsedSql = getStorageSpaceSQL_SIDB;
        } else {
          tablespaceList = gettablespaceList(); 
          tabSize = tablespaceList.size();
          // Free space is joined per tablespace, and NVL turns a missing free total into 0. The IN
          // list gets one placeholder per listed tablespace.
          storageUsedSql = " SELECT \n" + 
          "sum(df.bytes) / 1024 / 1024/ 1024 - NVL (SUM (dfs.bytes) / 1024 / 1024 / 1024, 0) " +
           "  storage \n" +
          "FROM (SELECT sum(bytes) bytes, tablespace_name FROM dba_data_files GROUP BY tablespace_name) df,(SELECT sum(bytes)" + 
          "bytes, tablespace_name FROM " + 
          " dba_free_space dfs GROUP By  tablespace_name ) dfs \n" + 
          "WHERE df.tablespace_name = dfs.tablespace_name\n"+
          "and dfs.tablespace_name in(" + buildTablespaceParamCount(tabSize) + ")"; 
         
        }  
        if (null != conn)
        {
          pStmt = conn.prepareStatement(storageUsedSql);
          // Tablespace names are bound in list order from index 1. For example, the list USERS,
          // DATA binds USERS to 1 and DATA to 2.
          if (this.targetType.equals("oracle_dbsvc")){
            pStmt.clearParameters();
            for (int i = 0; i < tabSize; i++) {
               String str = tablespaceList.get(i);
               pStmt.setString(i+1, str);
            }
          }
          result = pStmt.executeQuery();

          if (result.next())
          {
            storageUsed = Double.valueOf(result.getDouble("storage"));
          }
        }
      }
      catch (Exception sqle)
      {
        logger.warning("SQLException in SSADBOperationImpl : getStorageUsed", sqle); 
      }finally {
        JDBCUtil.close(pStmt, result);
      }
      return storageUsed;
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getCPUUsed(java.sql.Connection)
     */
    @Override
    public Double getCPUUsed(Connection conn)  throws Exception
    {
      Double cpuUsed = null;
      PreparedStatement pstmt = null;
      ResultSet result = null;
      try
      {
        String cpuUsedSql = null;
        ManageableEntity parentTarget = null;
        // The database that the service relies on supplies both the metric choice and the binds. A
        // single-instance parent selects the DBService query; any other parent type selects the
        // cluster query.
        parentTarget = getDbTarget(conn);
        String parentTargetType = parentTarget.getType(); 
        if (parentTargetType.equalsIgnoreCase("oracle_database")){
          cpuUsedSql = GET_CPU_USED_SI_SCHMSVC;
        } else {
          cpuUsedSql = GET_CPU_USED_RAC_SCHMSVC;
        }  
        if (null != conn)
        {
          pstmt = conn.prepareStatement(cpuUsedSql);
          pstmt.clearParameters();
          // Bind order follows the query: the service name first, then the parent database's name
          // and type.
          pstmt.setString(1, targetName);
          pstmt.setString(2, parentTarget.getName());
          pstmt.setString(3, parentTarget.getType());
          result = pstmt.executeQuery();
          if (result.next())
          {
            // Reads the first column of the first row. No row, or any exception, leaves the result
            // null.
            cpuUsed = Double.valueOf(result.getDouble(1));
          }
        }
      }
      catch (Exception sqle)
      {
        logger.warning("SQLException in SSADBOperationImpl : getCPUUsed", sqle); 
      } finally {
        JDBCUtil.close(pstmt, result);
      }
      return cpuUsed;
    }
    private List<String> gettablespaceList() throws SQLException {
      List<String> tablespaceList = new ArrayList<>();
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      Connection conn = null;
      try {
        // Reads the service's tablespace list from the repository using the working pair. A
        // SQLException is logged and returns whatever names were collected, possibly none.
        conn = EMSecurityContext.getConnection();
     pstmt = conn.prepareStatement(GET_SCHMSVC_TABLESPACE_LIST);

        pstmt.clearParameters();

        pstmt.setString(1, this.targetName);
       pstmt.setString(2, this.targetType);

        rs = pstmt.executeQuery();
        
        while (rs.next()) {
          String value = rs.getString("PROPERTY_VALUE");

          tablespaceList.add(value);


        }
      } catch (SQLException e) {
        logger.severe("Unable to retrieve table space details for target", e);
      } finally {
        JDBCUtil.close(conn, pstmt, rs);
      }

      return tablespaceList;
    }
    /**
     * Builds the placeholder text for an IN list by appending one "?, " per item and then cutting
     * the trailing comma and space. For example, 3 gives "?, ?, " + "?, " and becomes "?, ?, ?".
     */
    private String buildTablespaceParamCount(int tabSize) {
      StringBuilder inClause = new StringBuilder();
      for (int i = 0; i < tabSize; i++) {
        inClause.append("?, ");
      }
      return inClause.substring(0, inClause.length() - 2);
    }

    private ManageableEntity getDbTarget(Connection conn) throws SQLException, EntityException {
      ManageableEntity dbtgt = null;
      
      ManageableEntity me = new ManageableEntity(this.targetType, this.targetName);

      // Takes the destination of the first relies_on_key_component association of the working
      // target, or null when there is none.
      List assocs = EntityManager.instance().getAssociations(conn,me, "relies_on_key_component");
      if ((assocs != null) && (assocs.size() > 0))
      {
        AssocInstance assoc = (AssocInstance)assocs.get(0);
        dbtgt = assoc.getDestination();
      }
      return dbtgt;
    }

    @Override
    public Double getProcesses(Connection conn) throws Exception {
      Double processes = null;
      PreparedStatement pstmt = null;
      ResultSet result = null;
      try
      {
        String processSql = null;
        
        // Picks the cluster query for rac_database and the single-instance query for
        // oracle_database. The value comes from the first column of the first row, or null on no
        // row or error.
        if (this.targetType.equals("rac_database")){
          processSql = getProcessesUsageSQL_RAC;
        } else if(this.targetType.equals("oracle_database")){
          processSql = getProcessesUsageSQL_SIDB;
        }  
        if (null != conn)
        {
          pstmt = conn.prepareStatement(processSql);
          result = pstmt.executeQuery();

          if (result.next())
          {
            processes = Double.valueOf(result.getDouble(1));
          }
        }
      }
      catch (Exception sqle)
      {
        logger.warning("SQLException in SSADBOperationImpl : getProcesses", sqle); 
      }finally {
        JDBCUtil.close(pstmt, result);
      }
      return processes;
    }
    
  @Override
  public String resizePDB(Schedule schedule, String newWorkloadName)
    throws Exception {
    return null;
  }
}
