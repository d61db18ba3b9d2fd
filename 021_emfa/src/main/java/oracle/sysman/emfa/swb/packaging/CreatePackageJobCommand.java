/*
 * Runs one cycle of a job that packages a diagnostic problem's incident data and uploads it
 * against an SR, resuming from the stage recorded in the problem's swb_problems row.
 * executeCommand reads the job parameters and skips the cycle when another unfinished package job
 * has the same problemId; otherwise it loads swb_status and the packaging and upload retry
 * counters into fields. packageIncidents then either creates a new package (status 15, then 16) or
 * reloads the stored package id. It adds payload from RUEI, OHS, WLS, BI, AWR, DB trace and apps
 * trace sources (status 17) and calls uploadPackageToMos, which records 20 on success. Stages
 * write status and counters back at once over an auto-commit connection, so a later cycle
 * continues where the last one stopped, or records an abort code once a counter passes
 * MAX_RETRIES. Most helpers log and swallow their own errors, so one failing source or lookup does
 * not stop the rest.
 */
package oracle.sysman.emfa.swb.packaging;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.ocm.repeater.RepeaterControl;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbAwrParameter;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbBiParameter;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbDbTraceParameter;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbOhsParameter;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbPackagingUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbParameter;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbRueiParameter;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.swb.DiagDriverContext;
import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.DriverFactory;
import oracle.sysman.emSDK.swb.drivers.core.CoreDriver;
import oracle.sysman.emSDK.swb.drivers.core.CoreIncident;
import oracle.sysman.emSDK.swb.drivers.core.CorePackage;
import oracle.sysman.emSDK.swb.drivers.core.CorePackageManager;
import oracle.sysman.emSDK.swb.drivers.core.CoreProblem;
import oracle.sysman.emSDK.swb.drivers.core.CoreProblemManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emfa.general.pojo.plugin.FAPlugin;

/**
 * Implements CommandExecutor so the job system calls executeCommand once per cycle. Per-run state
 * lives in instance fields, so the helpers below rely on executeCommand having filled
 * m_problemNum, m_target and m_configParamMap before they run.
 */
public class CreatePackageJobCommand implements CommandExecutor
{
  private static final LoggerWrapper s_log = LoggerWrapper.getLogger(CreatePackageJobCommand.class);

  /**
   * Keys looked up in the commandParameters map given to executeCommand; each value is cast to
   * String, and an absent key leaves the matching field null.
   */
  private static final String TARGET_NAME_PARAM                    = "targetName";
  private static final String TARGET_TYPE_PARAM                    = "targetType";
  private static final String PROBLEM_ID_PARAM                     = "problemId";
  private static final String PROBLEM_KEY_PARAM                    = "problemKey";
  /**
   * Names of rows in swb_global_config_params. initializeConfigParams copies that table into
   * m_configParamMap, and each payload step reads its named credential or URL from the map by
   * these keys; a key with no row yields null.
   */
  private static final String OPC_RUEI_URL                         = "OPC_RUEI_URL";
  private static final String OPC_RUEI_NAMED_CRED                  = "OPC_RUEI_NAMED_CRED";
  private static final String OPC_HOST_NAMED_CRED                  = "OPC_HOST_NAMED_CRED";
  private static final String OPC_WLS_NAMED_CRED                   = "OPC_WLS_NAMED_CRED";
  private static final String OPC_DB_NAMED_CRED                    = "OPC_DB_NAMED_CRED";
  private static final String OPC_DB_HOST_NAMED_CRED               = "OPC_DB_HOST_NAMED_CRED";
  private static final String OPC_MOS_NAMED_CRED                   = "OPC_MOS_NAMED_CRED";
  /**
   * Target types used in repository lookups: the RUEI type for getRueiTargetName, the database
   * type for the DB trace member lookup, and the two BI types, tried in that order by
   * addBiLogsToPackage.
   */
  private static final String RUEI_TARGET_TYPE                     = "oracle_ruei_reporter";
  private static final String DATABASE_TARGET_TYPE                 = "oracle_database";
  private static final String BI_PS_TARGET_TYPE                    = "oracle_bi_presentation_services";
  private static final String BI_SERVER_TARGET_TYPE                = "oracle_bi_server";
  /**
   * Property of m_target that is joined with README_PATH and the incident id to build the incident
   * directory on the agent host.
   */
  private static final String ADR_HOME                             = "AdrHome";
  /**
   * When the ECID read from the incident readme equals DUMMY_ECID_VALUE,
   * retrieveIncidentParamValue sets m_fusionInstanceGuid to DUMMY_EM_GUID, and
   * getRueiSessionFromDate and getRueiSessionToDate compare against that GUID and parse the fixed
   * dates with DATE_FORMAT.
   */
  private static final String DUMMY_ECID_VALUE                     = "004ais7OWyvCgoQRya7ED00000l_00046P233.22.179.205";
  private static final String DUMMY_EM_GUID                        = "97ABF4C3C3CE3FF17963036A1A152F0C";
  private static final String DUMMY_RUEI_FROM_DATE                 = "2013-08-19";
  private static final String DUMMY_RUEI_TO_DATE                   = "2013-08-22";
  private static final String DATE_FORMAT                          = "yyyy-MM-dd";
  /**
   * Example: AdrHome /u01/adr and incident 42 give /u01/adr/incident/incdir_42 as the incident
   * directory and /u01/adr/incident/incdir_42/readme.txt as the readme path.
   */
  private static final String README_PATH                          = "/incident/incdir_";
  private static final String README_FILE                          = "/readme.txt";
  /**
   * Every payload parameter gets this 30-minute duration; the millisecond form works out to 30 *
   * 60 * 1000 = 1,800,000.
   */
  private static final long   DEFAULT_DIFF_TIME_IN_MINS            = 30;
  private static final long   DEFAULT_DIFF_TIME_IN_MILLIS          = DEFAULT_DIFF_TIME_IN_MINS * 60 * 1000;
  /**
   * Command and script paths handed as they are to RemoteCtrl.remoteOperation; this class does not
   * expand the percent-delimited tokens.
   */
  private static final String PERL_BIN                             = "%perlbin%/perl";
  private static final String SCRIPTS_DIR                          = "%scriptsdir%";
  private static final String SWB_GET_INCIDENT_DATA_SCRIPT         = "/swb_get_incident_data.pl";
  private static final String SWB_GET_APPS_TRACE_FILE_SCRIPT       = "/swb_get_apps_trace_file.pl";
  /**
   * Parameter names passed to the incident-data script along with the readme path; its output
   * becomes the ECID for the RUEI export and the application session id for the DB trace.
   */
  private static final String SWB_INCIDENT_ECID_PARAM              = "End Trace ECID";
  private static final String SWB_INCIDENT_APPL_ID_PARAM           = "Application Session Id";
  /**
   * swb_status values: only 11 through 19 are processed. 15, 16 and 17 mark packaging begun, basic
   * package created and payload added; 20 is written after a successful upload. 21 to 24 record
   * failures and, being outside 11 to 19, make later cycles skip the problem.
   */
  private static final int    SWB_PROCESS_INCIDENT_BEGIN           = 11;
  private static final int    SWB_PROCESS_INCIDENT_END             = 20;
  private static final int    SWB_PACKAGING_BEGIN                  = 15;
  private static final int    SWB_PACKAGING_BASIC_DONE             = 16;
  private static final int    SWB_PACKAGING_PAYLOAD_DONE           = 17;
  private static final int    SWB_PACKAGE_NOT_FOUND                = 21;
  private static final int    SWB_SR_NOT_FOUND                     = 22;
  private static final int    SWB_PACKAGING_ABORTED                = 23;
  private static final int    SWB_UPLOAD_ABORTED                   = 24;
  /**
   * Both counters are compared with <=, so stored counts 0 through 3 still run and at most four
   * attempts of each kind are made.
   */
  private static final int    MAX_RETRIES                          = 3;
  private static final String NEWLINE                              = "\n";

  /**
   * Binds this job's name first and the problem id second; any returned row means another
   * unfinished cycle of a package job exists for this problem.
   */
  private static final String QUERY_RUNNING_JOBS                   = "SELECT jobs.job_name, jobs.job_type, params.scalar_value " +
                                                                      " FROM mgmt$job_execution_history jobs, gc$job_parameters params " +
                                                                      " WHERE jobs.job_id         = params.job_id " +
                                                                      " AND   jobs.job_name      != ? " +
                                                                      " AND params.parameter_name = 'problemId' " +
                                                                      " AND jobs.state_cycle     != 'FINISHED' " +
                                                                      " AND jobs.job_name LIKE 'SWB_CREATE_PACKAGE%' " +
                                                                      " AND params.scalar_value = ?";
  /**
   * Queries and updates on swb_problems keyed by the problemId job parameter, bound as a string;
   * each update also stamps last_updated_date with sysdate.
   */
  private static final String QUERY_STATUSES                       = "select swb_status, swb_packaging_retries, swb_upload_retries from swb_problems where id = ?";
  private static final String QUERY_PACKAGE_ID                     = "select swb_package_id from swb_problems where id = ?";
  private static final String QUERY_SR_NUMBER                      = "select SR_ID from swb_problems where id = ?";
  private static final String UPDATE_INCIDENT_STATUS               = "update swb_problems set swb_status = ?, last_updated_date = sysdate where id = ?";
  private static final String UPDATE_PACKAGING_RETRIES             = "update swb_problems set swb_packaging_retries = ?, last_updated_date = sysdate where id = ?";
  private static final String UPDATE_UPLOAD_RETRIES                = "update swb_problems set swb_upload_retries = ?, last_updated_date = sysdate where id = ?";
  private static final String UPDATE_INCIDENT_PACKAGE_ID           = "update swb_problems set swb_package_id = ?, last_updated_date = sysdate where id = ?";
  private static final String QUERY_CONFIG_PARAM                   = "select param_name, param_value from swb_global_config_params";
  /**
   * Binds member type then member name, the reverse of QUERY_CHILD_TARGET_FOR_FA, and returns the
   * fusion_apps_instance aggregates that contain the current target; only the first row is used.
   */
  private static final String QUERY_FUSION_INSTANCE                = "select AGGREGATE_TARGET_TYPE,AGGREGATE_TARGET_NAME,AGGREGATE_TARGET_GUID from MGMT$TARGET_FLAT_MEMBERS " +
                                                                        "where AGGREGATE_TARGET_TYPE = 'fusion_apps_instance' and MEMBER_TARGET_TYPE = ? and MEMBER_TARGET_NAME = ?";
  /**
   * Matches on host name, which packageRUEIExportedData takes from the host part of OPC_RUEI_URL.
   */
  private static final String QUERY_RUEI_TARGET_NAME               = "select target_name from mgmt_targets where target_type = ? and host_name = ?";
  /**
   * Finds oracle_apache members of any oracle_ias_farm that also contains the current target;
   * binds type then name.
   */
  private static final String QUERY_OHS_FOR_SERVER                 = "select member_target_name, member_target_type from MGMT$TARGET_FLAT_MEMBERS " +
                                                                        "where aggregate_target_type = 'oracle_ias_farm' and member_target_type = 'oracle_apache' " +
                                                                        "and aggregate_target_name in " +
                                                                          "(select aggregate_target_name from MGMT$TARGET_FLAT_MEMBERS where member_target_type=? and member_target_name=? " +
                                                                             "and aggregate_target_type='oracle_ias_farm')";
  /**
   * Returns one row per database per property, so a database can appear up to three times
   * (MachineName, Port, SID). The databases are those in the same fusion_apps_instance as the
   * target, bound name then type; getFusionDbDetails folds the rows back together.
   */
  private static final String QUERY_FUSION_DBS                     = "SELECT t.target_name, t.target_type, t.emd_url, t.host_name, p.property_name, p.property_value "+
                                                                        "  FROM mgmt$target_properties p, mgmt_targets t "+
                                                                        "  WHERE p.target_name = t.target_name "+
                                                                        "  AND p.target_type = t.target_type "+
                                                                        "  AND p.property_name IN ('MachineName'  , 'Port', 'SID') "+
                                                                        "  AND p.target_name IN (SELECT child.member_target_name "+
                                                                        "  FROM mgmt$target_flat_members parent, "+
                                                                        "    mgmt$target_flat_members child "+
                                                                        "  WHERE parent.aggregate_target_type   = 'fusion_apps_instance' "+
                                                                        "  AND parent.member_target_name      = ? "+
                                                                        "  AND parent.member_target_type      = ? "+
                                                                        "  AND parent.aggregate_target_name   = child.aggregate_target_name "+
                                                                        "  AND parent.aggregate_target_type   = child.aggregate_target_type "+
                                                                        "  AND child.member_target_type       = 'oracle_database' "+
                                                                        "  ) AND t.target_type = 'oracle_database'";
  /**
   * Binds target name, target type, then the wanted member type, and returns members of that type
   * in the same fusion_apps_instance as the current target.
   */
  private static final String QUERY_CHILD_TARGET_FOR_FA            = "  SELECT child.member_target_name, child.member_target_type \n"+
                                                                        "  FROM mgmt$target_flat_members parent, mgmt$target_flat_members child \n"+
                                                                        "    WHERE parent.aggregate_target_type   = 'fusion_apps_instance' \n"+
                                                                        "    AND parent.member_target_name      = ? \n"+
                                                                        "    AND parent.member_target_type      = ? \n"+
                                                                        "    AND parent.aggregate_target_name   = child.aggregate_target_name \n"+
                                                                        "    AND parent.aggregate_target_type   = child.aggregate_target_type \n"+
                                                                        "    AND child.member_target_type       = ? ";

  /**
   * Job parameters plus the target they name; m_target is loaded in executeCommand and is read by
   * every repository and remote-script lookup below.
   */
  private TargetInstance        m_target;
  private String                m_targetName;
  private String                m_targetType;
  private String                m_problemNum;
  private String                m_problemKey;

  /**
   * Set by initializeManagers at the start of each packaging attempt; a null m_packageManager
   * makes packageIncidents return without doing anything else.
   */
  private CoreDriver            m_driver;
  private CoreProblemManager    m_problemManager;
  private CorePackageManager    m_packageManager;
  /**
   * Loaded once per run by initializeConfigParams; keys are the OPC_* names above.
   */
  private Map<String, String>   m_configParamMap;
  /**
   * Written by getFusionInstanceForServer and by retrieveIncidentParamValue, and the one that runs
   * last wins; passed to the RUEI export as its EM GUID.
   */
  private String                m_fusionInstanceGuid;
  /**
   * Resolved from OPC_HOST_NAMED_CRED and OPC_WLS_NAMED_CRED in initializeManagers and given to
   * the driver context and to every payload parameter; null if resolution failed.
   */
  private EMCredentialReference m_hostCredRef;
  private EMCredentialReference m_wlsCredRef;


  /**
   * Loaded from swb_problems by initializeStatus; a missing row or NULL column leaves 0, which is
   * outside the processed range. m_status is not refreshed after status writes, so every decision
   * in one cycle uses the value read at its start.
   */
  private int                   m_status          = 0;
  private int                   m_packageRetries  = 0;
  private int                   m_uploadRetries   = 0;
  /**
   * Set by createPackage for a new package or by initializePackageDetails for a stored one.
   * getReadMePath and retrieveAppsTraceFile read m_diagIncident and uploadPackageToMos reads
   * m_diagPackage, so one of those two must run first.
   */
  private CorePackage           m_diagPackage     = null;
  private CoreProblem           m_diagProblem     = null;
  private CoreIncident          m_diagIncident    = null;
  /**
   * Collects text from writeOutput, each entry followed by a blank line.
   */
  private StringBuilder         m_strBuilder      = new StringBuilder();

  /**
   * The method which implements the run of a job cycle. This method gets the necessary parameters and, unless another
   * instance of the job is running for the same problem, calls packageIncidents() to package and upload the problem's incidents.
   * @param commandName The name of the command to be executed.
   * @param commandParameters A map containing parameters for the job command.
   * @param manager  The CommandManager instance, used to get the repository connection and the job name.
   * @return An array of ints containing 2 integer values denoting the status and exit code for the job execution
   */
  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    // Returned unchanged whenever no exception reaches the catch below, including skipped cycles
    // and failures that the helpers only log.
    int            status    = 5;
    int            exitCode  = 0;
    s_log.debug("IN CreatePackageJobCommand");
    writeOutput(null, "IN CreatePackageJobCommand");
    Connection     conn      = null;

    try
    {
      m_targetName = (String)commandParameters.get(TARGET_NAME_PARAM);
      m_targetType = (String)commandParameters.get(TARGET_TYPE_PARAM);
      m_problemNum = (String)commandParameters.get(PROBLEM_ID_PARAM);
      m_problemKey = (String)commandParameters.get(PROBLEM_KEY_PARAM);
      conn         = getConnection(manager);

      // QUERY_RUNNING_JOBS excludes this job by name and matches the problemId parameter. A second
      // unfinished SWB_CREATE_PACKAGE job for the same problem makes this run a no-op. If the
      // query fails, it reports another job running.
      if (!isAnotherJobRunning(manager.getJobName(), conn))
      {
        // Loads status and both retry counters, which decide below whether any work runs and which
        // stage resumes.
        initializeStatus(conn);
        // Example: stored status 16 runs this block; 20 (uploaded) or 23 (packaging aborted) ends
        // the cycle with nothing done.
        if (m_status >= SWB_PROCESS_INCIDENT_BEGIN && m_status < SWB_PROCESS_INCIDENT_END)
        {
          TargetManager tm = TargetManager.getInstance();
          // The target must be resolved before packageIncidents, because the member, OHS,
          // fusion-instance and remote-script lookups all bind its name and type.
          m_target = tm.getTargetInstance(m_targetName, m_targetType, conn);
          initializeConfigParams(conn);
          packageIncidents(conn);
    
          s_log.debug("CreatePackageJobCommand problemId = "+m_problemNum);
          s_log.debug("CreatePackageJobCommand problemKey = "+m_problemKey);
          s_log.debug("CreatePackageJobCommand targetType = "+m_target.getType());
          s_log.debug("CreatePackageJobCommand targetName = "+m_target.getName());
        }
      }
      s_log.debug("OUT CreatePackageJobCommand");
      writeOutput(null, "OUT CreatePackageJobCommand");
    }
    catch(Exception se)
    {
      // Reached by getConnection failures and by any exception the helpers do not catch
      // themselves, such as one from the target lookup; the job then reports {4, 2}.
      status          = 4;
      exitCode        = 2;
      writeOutput(se, null);
    }
    finally
    {
      // Closed on every path, including a skipped cycle.
      JDBCUtil.close(conn);
    }
    return new int[] { status, exitCode} ;
  } 
  
  /**
   * Either argument may be null; when both are given, the exception message is appended before the
   * text.
   */
  private void writeOutput(Exception ex, String message)
  {
    if(ex != null)
      m_strBuilder.append(ex.getMessage()+NEWLINE+NEWLINE);
    if(message != null)
      m_strBuilder.append(message+NEWLINE+NEWLINE);
  }

  private Connection getConnection(CommandManager manager) throws Exception
  {
    try
    {
      Connection conn= manager.getContextConnection();
      // With auto-commit each executeUpdate commits immediately, so a status or retry count
      // written before a later failure is still there for the next cycle.
      conn.setAutoCommit(true);
      return conn;
    }
    catch(Exception ex)
    {
      s_log.error("Failed to get the database connection", ex);
      String message = "Failed to get the database connection";
      // The original exception is kept as the cause; executeCommand's catch turns this into the
      // failure result.
      throw new Exception(message, ex);
    }
  }  

  /**
   * Writes swb_status for this problem. Failures are only logged, so callers go on as though the
   * status changed, and the m_status field keeps its old value either way.
   */
  private void updateIncidentStatus(Connection conn, int status)
  {
    s_log.debug("IN CreatePackageJobCommand.updateIncidentStatus()");
    PreparedStatement  stmt  = null;
    ResultSet          rs    = null;

    s_log.debug("Updating incident status for added packages.");
    try
    {
      stmt  = conn.prepareStatement(UPDATE_INCIDENT_STATUS);
      stmt.setInt(1, status);
      stmt.setString(2, m_problemNum);
      stmt.executeUpdate();
      s_log.debug("Updated incident status : "+status);
    }
    catch(Exception ex)
    {
      s_log.error("SQL Exception while updating incident status.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    s_log.debug("OUT CreatePackageJobCommand.updateIncidentStatus()");
  }
  
  /**
   * Stores the packaging attempt count. packageIncidents writes it before doing any work, so an
   * attempt that fails midway still counts toward MAX_RETRIES.
   */
  private void updatePackagingRetries(Connection conn, int retries)
  {
    s_log.debug("IN CreatePackageJobCommand.updatePackagingRetries()");
    PreparedStatement  stmt  = null;
    ResultSet          rs    = null;
    
    s_log.debug("Updating packaging retries for added packages.");
    try
    {
      stmt  = conn.prepareStatement(UPDATE_PACKAGING_RETRIES);
      stmt.setInt(1, retries);
      stmt.setString(2, m_problemNum);
      stmt.executeUpdate();
      s_log.debug("Updated packaging retries : "+retries);
    }
    catch(Exception ex)
    {
      s_log.error("SQL Exception while updating packaging retries.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    s_log.debug("OUT CreatePackageJobCommand.updatePackagingRetries()");
  }
  
  /**
   * Stores the upload attempt count, written by uploadPackageToMos before it tries anything;
   * errors are logged only.
   */
  private void updateUploadRetries(Connection conn, int retries)
  {
    s_log.debug("IN CreatePackageJobCommand.updateUploadRetries()");
    PreparedStatement  stmt  = null;
    ResultSet          rs    = null;
    
    s_log.debug("Updating upload retries for added packages.");
    try
    {
      stmt  = conn.prepareStatement(UPDATE_UPLOAD_RETRIES);
      stmt.setInt(1, retries);
      stmt.setString(2, m_problemNum);
      stmt.executeUpdate();
      s_log.debug("Updated upload retries : "+retries);
    }
    catch(Exception ex)
    {
      s_log.error("SQL Exception while updating upload retries.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    s_log.debug("OUT CreatePackageJobCommand.updateUploadRetries()");
  }
  
  /**
   * Records the package id so a later cycle at status 16 or 17 can reload the package through
   * initializePackageDetails instead of creating another one.
   */
  private void updateIncidentPackageId(Connection conn, long packageId)
  {
    s_log.debug("IN CreatePackageJobCommand.updateIncidentStatus()");
    PreparedStatement  stmt  = null;
    ResultSet          rs    = null;

    s_log.debug("Updating incident package id for added packages.");
    try
    {
      stmt  = conn.prepareStatement(UPDATE_INCIDENT_PACKAGE_ID);
      stmt.setLong(1, packageId);
      stmt.setString(2, m_problemNum);
      stmt.executeUpdate();
      s_log.debug("Updated incident package id : "+packageId);
    }
    catch(Exception ex)
    {
      s_log.error("SQL Exception while updating incident package id.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    s_log.debug("OUT CreatePackageJobCommand.updateIncidentPackageId()");
  }

  /**
   * Rebuilds m_configParamMap from scratch each run. On a query failure the map keeps whatever
   * rows were read before the error, possibly none, and lookups of missing keys return null.
   */
  private void initializeConfigParams(Connection conn)
  {
    PreparedStatement  stmt     = null;
    ResultSet          rs       = null;

    s_log.debug("Loading global config parameters for processing.");
    m_configParamMap = new HashMap<String, String>();
    try
    {
      stmt  = conn.prepareStatement(QUERY_CONFIG_PARAM);
      rs    = stmt.executeQuery();
      while(rs.next())
      {
        String paramName  = rs.getString("param_name");
        String paramValue = rs.getString("param_value");
        if(paramName != null && paramValue != null)
        {
          // A repeated param_name overwrites the earlier value, so the last row returned wins.
          m_configParamMap.put(paramName, paramValue);
          s_log.debug("Global PARAM="+paramName+","+paramValue);
        }
      }
    }
    catch(Exception ex)
    {
      s_log.error("SQL Exception while getting global config parameters for packaging.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Runs one packaging attempt or records SWB_PACKAGING_ABORTED. Example: a stored count of 3
   * passes the check and writes 4; the next cycle reads 4 and aborts.
   */
  private void packageIncidents(Connection connection)
  {
    if(m_packageRetries <= MAX_RETRIES)
    {
      // At status 17 only the upload remains, and it has its own counter, so the packaging count
      // is left as it is.
      if(m_status != SWB_PACKAGING_PAYLOAD_DONE)
        updatePackagingRetries(connection, m_packageRetries+1);
      try
      {
        initializeManagers();
        // initializeManagers logs instead of throwing, so a null manager is the only sign that
        // driver setup failed; this attempt has already been counted.
        if(m_packageManager == null)
          return;
        // Statuses 11 to 14 mean no package exists yet. 15 is stored before createPackage, so a
        // cycle that stops partway is not sent down this branch again.
        if((m_status >=  SWB_PROCESS_INCIDENT_BEGIN) && (m_status  < SWB_PACKAGING_BEGIN))
        {
          updateIncidentStatus(connection, SWB_PACKAGING_BEGIN);
          createPackage(connection);
        }
        else if((m_status >=  SWB_PACKAGING_BEGIN) && (m_status  < SWB_PROCESS_INCIDENT_END))
        {
          // Statuses 15 to 19 reuse the package id stored earlier. Only 16 (payload pending) and
          // 17 (upload pending) lead to more work; at 15, 18 or 19 the package is just loaded.
          initializePackageDetails(connection);
          if(m_diagPackage == null)
            return;
          if(m_status == SWB_PACKAGING_BASIC_DONE)
          {
            // Adding the payload here also writes 17 and starts the upload in the same cycle.
            addAdditionalPayloadToPackage(m_diagIncident, m_diagProblem, m_diagPackage, connection);
          }
          else if(m_status == SWB_PACKAGING_PAYLOAD_DONE)
          {
            uploadPackageToMos(connection);
          }
        }
      }
      catch (DiagException de)
      {
        // DiagException from the package lookup or driver calls ends up here; the retry count
        // written above still stands.
        s_log.error("Error creating the package: ", de);
      }
    }
    else
    {
      // The packaging count is above MAX_RETRIES; 23 lies outside the processed range, so later
      // cycles skip this problem.
      updateIncidentStatus(connection,SWB_PACKAGING_ABORTED);
    }
  }

  /**
   * Initializes the SWB Drivers and Managers that are used to package logs
   */
  private void initializeManagers()
  {
    try
    {
      // Credential references are resolved first because the driver context takes them; they stay
      // in fields for every payload step.
      m_hostCredRef = retrieveCredentialRef(m_configParamMap.get(OPC_HOST_NAMED_CRED));
      m_wlsCredRef = retrieveCredentialRef(m_configParamMap.get(OPC_WLS_NAMED_CRED));
      DiagDriverContext driverContext = new DiagDriverContext(m_targetType, m_targetName, null, m_hostCredRef, m_wlsCredRef, null, null);
      // The driver is cast to CoreDriver; a ClassCastException is not caught here or in
      // packageIncidents and reaches executeCommand's catch.
      m_driver = (CoreDriver) new DriverFactory().getDriver(driverContext);
      m_problemManager = new CoreProblemManager(m_driver);
      m_packageManager = new CorePackageManager(m_driver);
    }
    catch(DiagException de)
    {
      s_log.error("Error initializing managers: ",de);
    }
  }

  /**
   * Loads the package recorded for this problem with its main problem and first incident. A
   * missing row or NULL id gives -1 and records SWB_PACKAGE_NOT_FOUND; a query error returns with
   * the fields unset, which packageIncidents treats as no package.
   */
  private void initializePackageDetails(Connection conn) throws DiagException
  {
    PreparedStatement  stmt           = null;
    ResultSet          rs             = null;
    long               packageId      = -1;

    try
    {
      stmt  = conn.prepareStatement(QUERY_PACKAGE_ID);
      stmt.setString(1, m_problemNum);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        // Read with getInt and widened to long, so the stored id has to fit in an int.
        packageId    = rs.getInt("swb_package_id");
        if(rs.wasNull())
          packageId = -1;
      }
    }
    catch(Exception ex)
    {
      s_log.error("SQL Exception while querying package id upload retries.", ex);
      return;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if(packageId != -1)
    {
      // DiagException from these calls propagates to packageIncidents.
      m_diagPackage        = (CorePackage) m_packageManager.getPackage(packageId);
      m_diagProblem        = (CoreProblem) m_diagPackage.getMainProblem();
      m_diagIncident       = m_diagProblem.getFirstIncident();
    }
    else
    {
      updateIncidentStatus(conn, SWB_PACKAGE_NOT_FOUND);
    }
  }

  /**
   * Creates a package for the problem found by m_problemKey, named by the manager's default naming
   * for a one-problem list. Status 16 is written before the package id, so if the id write fails,
   * a later cycle at 16 finds no id and records SWB_PACKAGE_NOT_FOUND. It then goes straight on to
   * add payload and upload.
   */
  private void createPackage(Connection connection)
  {
    long             problemId    = 0L;
    List<Long>       problemIds;
    String           name         = null;
    String           description  = null;

    try
    {
      m_diagProblem       = (CoreProblem) m_problemManager.getProblem(m_problemKey);
      problemId           = m_diagProblem.getProblemId();
      m_diagIncident      = m_diagProblem.getFirstIncident();

      problemIds          = new ArrayList<Long>();
      problemIds.add(m_diagProblem.getProblemId());
      name                = m_packageManager.getDefaultPackageName(problemIds);
      description         = "End user tracing session package for "+name;
      m_diagPackage       = (CorePackage) m_packageManager.createPackage(problemId, name, description);
      s_log.debug("Package created with ID: " +m_diagPackage.getPackageId());

      updateIncidentStatus(connection, SWB_PACKAGING_BASIC_DONE);
      updateIncidentPackageId(connection, m_diagPackage.getPackageId());
      addAdditionalPayloadToPackage(m_diagIncident, m_diagProblem, m_diagPackage, connection);
    }
    catch (DiagException de)
    {
      s_log.error("CreatePackageJobCommand.createPackage(), Error executing createPackage:", de);
    }
  }

  /**
   * Each adder catches its own exceptions, so every source is tried even after earlier ones fail,
   * and 17 is written regardless; a later cycle at 17 goes straight to upload without adding
   * payload again.
   */
  private void addAdditionalPayloadToPackage(CoreIncident coreIncident, CoreProblem coreProblem, CorePackage corePackage, Connection connection)
  {
    packageRUEIExportedData(coreIncident, coreProblem, corePackage, connection);
    packageOHSAccessLogs(coreIncident, coreProblem, corePackage, connection);
    packageWLSAccessLogs(coreIncident, coreProblem, corePackage, connection);
    addBiLogsToPackage(coreIncident, coreProblem, corePackage, connection);
    addAwrReportToPackage(coreIncident, coreProblem, corePackage, connection);
    addDbTraceToPackage(coreIncident, coreProblem, corePackage, connection);
    addAppsTraceToPackage(coreIncident, coreProblem, corePackage, connection);
    updateIncidentStatus(connection, SWB_PACKAGING_PAYLOAD_DONE);
    uploadPackageToMos(connection);
  }

  /**
   * Adds RUEI export data when a RUEI target exists on the host named in OPC_RUEI_URL. An absent
   * or malformed URL makes the URL constructor throw, which the catch below logs, and this source
   * is then skipped.
   */
  private void packageRUEIExportedData(CoreIncident coreIncident, CoreProblem coreProblem, CorePackage corePackage, Connection connection)
  {
    s_log.debug("Adding RUEI export data to package");
    try
    {
      SwbRueiParameter rueiParam = new SwbRueiParameter();
      rueiParam.setConnection(connection);
      rueiParam.setDriver(m_driver);
      rueiParam.setPackage(corePackage);
      rueiParam.setIncident(coreIncident);
      rueiParam.setDurationInMins(DEFAULT_DIFF_TIME_IN_MINS);
      rueiParam.setHostCredRef(m_hostCredRef);
      rueiParam.setTargetCredRef(m_wlsCredRef);

      String rueiUrlStr = m_configParamMap.get(OPC_RUEI_URL);
      URL rueiUrl = new URL(rueiUrlStr);
      // getRueiTargetName leaves the name empty when no target matches; only a null result from
      // getTarget ends this step early.
      String rueiTargetName = getRueiTargetName(connection, rueiUrl.getHost());
      TargetInstance rueiTarget = SwbPackagingUtil.getTarget(rueiTargetName, RUEI_TARGET_TYPE);
      if(rueiTarget == null)
      {
        s_log.debug("RUEI target not found in EM repository");
        return;
      }
      rueiParam.setRueiTarget(rueiTarget);

      EMCredentialReference rueiCredRef = SwbPackagingUtil.retrieveCredentialRef(m_configParamMap.get(OPC_RUEI_NAMED_CRED));
      rueiParam.setRueiCredRef(rueiCredRef);
      // The ECID lookup must come before getFusionInstanceForServer: it may set
      // m_fusionInstanceGuid to DUMMY_EM_GUID, and a found fusion-instance row then overwrites
      // that value, so the dummy GUID survives only when no row exists.
      rueiParam.setEcid(retrieveIncidentParamValue(SWB_INCIDENT_ECID_PARAM));
      getFusionInstanceForServer(connection);
      rueiParam.setEmGuid(m_fusionInstanceGuid);
      SwbPackagingUtil.addRueiExportSession(rueiParam);
    }
    catch (Exception e)
    {
      s_log.error("CreatePackageJobCommand.packageRUEIExportedData(), Error executing packageRUEIExportedData:", e);
    }
  }

  /**
   * Returns null when the reference cannot be built or the credential fetch fails, so callers get
   * null rather than an exception.
   */
  private EMCredential retrieveCred(String namedCredential)
  {
    EMCredential    creds = null;
    try
    {
      EMCredentialReference credRef = retrieveCredentialRef(namedCredential);
      if(credRef != null)
        creds = credRef.getCredential();
    }
    catch(EMCredentialException ex)
    {
      s_log.error("Unable to retrieve credentials from repository", ex);
    }
    return creds;
  }

  /**
   * Builds a reference to the named credential for the current EM user taken from the execution
   * context; errors are logged and give null.
   */
  private EMCredentialReference retrieveCredentialRef(final String namedCredential)
  {
    EMCredentialReference credRef = null;
    try
    {
      String emUser = EMExecutionContext.getExecutionContext().getEMUser();
      credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(emUser, namedCredential, null, 
                                                                                    EMCredentialObjectFactory.createDefaultActivity());
    }
    catch(EMCredentialException ex)
    {
      s_log.error("Unable to retrieve credentials from repository", ex);
    }
    return credRef;
  }

  /**
   * Adds OHS access logs from the first OHS found in a farm shared with the server target; with no
   * OHS the step returns without adding anything. The OHS host uses the same host credential as
   * the server.
   */
  private void packageOHSAccessLogs(CoreIncident coreIncident, CoreProblem coreProblem, CorePackage corePackage, Connection connection)
  {
    s_log.debug("Adding OHS Access logs to package");
    try
    {
      SwbOhsParameter ohsParam = new SwbOhsParameter();
      ohsParam.setConnection(connection);
      ohsParam.setDriver(m_driver);
      ohsParam.setPackage(corePackage);
      ohsParam.setIncident(coreIncident);
      ohsParam.setDurationInMins(DEFAULT_DIFF_TIME_IN_MINS);
      ohsParam.setHostCredRef(m_hostCredRef);
      ohsParam.setTargetCredRef(m_wlsCredRef);
      oracle.sysman.emSDK.logmgmt.TargetInstance ti = getOHSForServer(connection);
      if(ti == null)
      {
        s_log.debug("OHS target not found for server target");
        return;
      }
      TargetInstance ohsTarget = SwbPackagingUtil.getTarget(ti.getName(), ti.getType());
      ohsParam.setOhsTarget(ohsTarget);

      ohsParam.setOhsHostCredRef(m_hostCredRef);
      SwbPackagingUtil.addOhsAccessLogs(ohsParam);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      s_log.error("CreatePackageJobCommand error retrieving logs.",e);
    }
  }

  /**
   * Looks up the fusion_apps_instance containing the target and stores its GUID in
   * m_fusionInstanceGuid as a side effect. Only the first row is read; with no row or on error the
   * GUID field keeps its previous value and null is returned.
   */
  private oracle.sysman.emSDK.logmgmt.TargetInstance getFusionInstanceForServer(Connection connection)
  {
    PreparedStatement  stmt           = null;
    ResultSet          rs             = null;
    oracle.sysman.emSDK.logmgmt.TargetInstance target   = null;

    s_log.debug("Loading fusion instance target for processing.");
    try
    {
      stmt = connection.prepareStatement(QUERY_FUSION_INSTANCE);
      stmt.setString(1,m_target.getType());
      stmt.setString(2, m_target.getName());
      rs = stmt.executeQuery();
      if(rs.next())
      {
        m_fusionInstanceGuid                    = rs.getString("aggregate_target_guid");
        // The logmgmt TargetInstance is built with type first, then name, here and in the other
        // lookup helpers.
        target = new oracle.sysman.emSDK.logmgmt.TargetInstance(rs.getString("aggregate_target_type") , rs.getString("aggregate_target_name"));
        s_log.debug("Target Name="+target.getName()+", Target Type="+target.getType());
      }
      else
      {
        s_log.debug("Unable to retrieve fusion instance target ");
      }
    }
    catch (Exception ex)
    {
      s_log.error("SQL Exception while getting the fusion instance target for packaging.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return target;
  }

  /**
   * Returns the first matching OHS target, or null when none exists or the query fails; the query
   * has no ORDER BY, so with several OHS in the farm which one comes first is not fixed.
   */
  private oracle.sysman.emSDK.logmgmt.TargetInstance getOHSForServer(Connection connection)
  {
    PreparedStatement  stmt           = null;
    ResultSet          rs             = null;
    oracle.sysman.emSDK.logmgmt.TargetInstance target   = null;

    s_log.debug("Loading OHS target for processing.");
    try
    {
      stmt = connection.prepareStatement(QUERY_OHS_FOR_SERVER);
      stmt.setString(1,m_target.getType());
      stmt.setString(2, m_target.getName());
      rs = stmt.executeQuery();
      if(rs.next())
      {
        target = new oracle.sysman.emSDK.logmgmt.TargetInstance(rs.getString("member_target_type") , rs.getString("member_target_name"));
        s_log.debug("Target Name="+target.getName()+", Target Type="+target.getType());
      }
      else
      {
        s_log.debug("Unable to retrieve OHS target ");
      }
    }
    catch (Exception ex)
    {
      s_log.error("SQL Exception while getting the OHS target for packaging.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return target;
  }

  /**
   * Runs the incident-data perl script on the target's agent with the host credential, passing the
   * parameter name and readme path, and returns the script's whole output as the value; failures
   * or no output give null. It needs m_diagIncident set, since getReadMePath reads its id.
   */
  private String retrieveIncidentParamValue(String paramName)
  {
    String incidentParamValue = null;
    try
    {
      TargetManager tm = TargetManager.getInstance();
      tm.getAgentEmdUrl(m_target.getName(), m_target.getType());
      RemoteCtrl remoteCtrl = new RemoteCtrl(m_target.getName(), m_target.getType());
      RemoteOperationResult result = remoteCtrl.remoteOperation(m_hostCredRef, FAPlugin.getPluginId(),
                                                                PERL_BIN,
                                                                new String[]
                                                                {
                                                                    SCRIPTS_DIR+SWB_GET_INCIDENT_DATA_SCRIPT,
                                                                    paramName,
                                                                    getReadMePath()
                                                                },
                                                                null,
                                                                false);
      if(result != null && result.getOutput() != null)
      {
        incidentParamValue = result.getOutput();
        s_log.debug("The readme.txt contains Param Name: "+paramName+"Param Value: "+incidentParamValue);
      }
    }
    catch(Exception ex)
    {
      s_log.error("Exception while getting the parameter value for packaging.", ex);
    }
    // A matching ECID switches m_fusionInstanceGuid so that code comparing it with DUMMY_EM_GUID
    // sees the match.
    if(incidentParamValue!= null && incidentParamValue.equals(DUMMY_ECID_VALUE))
    {
      m_fusionInstanceGuid = DUMMY_EM_GUID;
    }
    return incidentParamValue;
  }

  /**
   * Runs the apps-trace script on the incident directory and returns its output as a file name, or
   * null on failure. It resolves a fresh host credential reference from OPC_HOST_NAMED_CRED
   * instead of reusing m_hostCredRef. Example: AdrHome /u01/adr and incident 42 pass
   * /u01/adr/incident/incdir_42.
   */
  private String retrieveAppsTraceFile()
  {
    String appsTraceFile = null;
    long incDirId = m_diagIncident.getIncidentId();
    s_log.debug("Incident used for apps trace file, incident_id = "+incDirId);
    String incidentDirectory = m_target.getProperty(ADR_HOME)+README_PATH+incDirId;
    try
    {
       EMCredentialReference credRefHost = retrieveCredentialRef(m_configParamMap.get(OPC_HOST_NAMED_CRED));
       TargetManager tm = TargetManager.getInstance();
       tm.getAgentEmdUrl(m_target.getName(), m_target.getType());
       RemoteCtrl remoteCtrl = new RemoteCtrl(m_target.getName(), m_target.getType());
       RemoteOperationResult result = remoteCtrl.remoteOperation(credRefHost, FAPlugin.getPluginId(),
                                                                 PERL_BIN,
                                                                 new String[]
                                                                 {
                                                                     SCRIPTS_DIR+SWB_GET_APPS_TRACE_FILE_SCRIPT,
                                                                     incidentDirectory
                                                                 },
                                                                 null,
                                                                 false);
       if(result != null && result.getOutput() != null)
       {
         appsTraceFile = result.getOutput();
         s_log.debug("The apps trace file is -  "+appsTraceFile);
       }
    }
    catch(Exception ex)
    {
      s_log.error("Exception retrieving apps trace file.", ex);
    }
    return appsTraceFile;
  }

  /**
   * Adds WLS access logs for the server target itself using only the common parameters; unlike the
   * other sources it needs no extra target lookup.
   */
  private void packageWLSAccessLogs(CoreIncident coreIncident, CoreProblem coreProblem, CorePackage corePackage, Connection connection)
  {
    s_log.debug("Adding WLS Access logs to package");
    try
    {
      SwbParameter param = new SwbParameter();
      param.setConnection(connection);
      param.setDriver(m_driver);
      param.setPackage(corePackage);
      param.setIncident(coreIncident);
      param.setDurationInMins(DEFAULT_DIFF_TIME_IN_MINS);
      param.setHostCredRef(m_hostCredRef);
      param.setTargetCredRef(m_wlsCredRef);
      SwbPackagingUtil.addWlsAccessLogs(param);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      s_log.error("CreatePackageJobCommand error retrieving logs.",e);
    }
    s_log.debug("Added WLS Access logs to package");
  }

  /**
   * Builds AdrHome + /incident/incdir_ + incident id + /readme.txt from m_target and
   * m_diagIncident.
   */
  private String getReadMePath()
  {
    long incDirId = m_diagIncident.getIncidentId();
    s_log.debug("Incident used for readme.txt, incident_id = "+incDirId);
    return m_target.getProperty(ADR_HOME)+README_PATH+incDirId+README_FILE;
  }

  private Date getRueiSessionFromDate()
  {
    if(DUMMY_EM_GUID.equals(m_fusionInstanceGuid))
    {
      try
      {
        return (new SimpleDateFormat(DATE_FORMAT)).parse(DUMMY_RUEI_FROM_DATE);
      }
      catch(Exception e){}
    }
    return new Date(System.currentTimeMillis()-DEFAULT_DIFF_TIME_IN_MILLIS);
  }

  private Date getRueiSessionToDate()
  {
    if(DUMMY_EM_GUID.equals(m_fusionInstanceGuid))
    {
      try
      {
        return (new SimpleDateFormat(DATE_FORMAT)).parse(DUMMY_RUEI_TO_DATE);
      }
      catch(Exception e){}
    }
    return new Date();
  }

  /**
   * The current job's name is bound as the excluded name, so this run's own unfinished execution
   * does not count as another.
   */
  private boolean isAnotherJobRunning(String jobName, Connection conn)
  {
    PreparedStatement  stmt           = null;
    ResultSet          rs             = null;
    boolean            anotherJobRunning = false;

    s_log.debug("querying other instances of the job running.");
    try
    {
      stmt = conn.prepareStatement(QUERY_RUNNING_JOBS);
      stmt.setString(1,jobName);
      stmt.setString(2, m_problemNum);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        s_log.debug("another instance of job is running for problemId = "+m_problemNum);
        anotherJobRunning = true;
      }
    }
    catch (Exception ex)
    {
      s_log.error("Exception while getting the incident data for packaging.", ex);
      anotherJobRunning = true;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return anotherJobRunning;
  }

  /**
   * Errors and a missing row are logged only; the fields then stay 0 and executeCommand's range
   * check ends the cycle.
   */
  private void initializeStatus(Connection conn)
  {
    PreparedStatement  stmt           = null;
    ResultSet          rs             = null;

    s_log.debug("querying incident for processing.");
    try
    {
      stmt  = conn.prepareStatement(QUERY_STATUSES);
      stmt.setString(1,m_problemNum);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        m_status    = rs.getInt("swb_status");
        if(rs.wasNull())
          m_status = 0;
        s_log.debug("STATUS = "+m_status);
        m_packageRetries    = rs.getInt("swb_packaging_retries");
        if(rs.wasNull())
          m_packageRetries = 0;
        m_uploadRetries    = rs.getInt("swb_upload_retries");
        if(rs.wasNull())
          m_uploadRetries = 0;
      }
      else
      {
        s_log.debug("Unable to retrieve status for problemId = "+m_problemNum);
      }
    }
    catch (Exception ex)
    {
      s_log.error("SQL Exception while getting the incident data for packaging.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Looks for a BI presentation services member of the fusion instance first and a BI server
   * second. If neither exists, ti stays null, the getName call throws, and the catch below skips
   * BI logs.
   */
  private void addBiLogsToPackage(CoreIncident coreIncident, CoreProblem coreProblem, CorePackage corePackage, Connection connection)
  {
    s_log.debug("Adding BI logs to package");
    try
    {
      SwbBiParameter biParam = new SwbBiParameter();
      biParam.setConnection(connection);
      biParam.setDriver(m_driver);
      biParam.setPackage(corePackage);
      biParam.setIncident(coreIncident);
      biParam.setDurationInMins(DEFAULT_DIFF_TIME_IN_MINS);
      biParam.setHostCredRef(m_hostCredRef);
      biParam.setTargetCredRef(m_wlsCredRef);
      oracle.sysman.emSDK.logmgmt.TargetInstance ti = getFusionMemberTarget(connection, BI_PS_TARGET_TYPE);
      if(ti == null)
        ti = getFusionMemberTarget(connection, BI_SERVER_TARGET_TYPE);
      TargetInstance biTarget = SwbPackagingUtil.getTarget(ti.getName(), ti.getType());
      biParam.setBiTarget(biTarget);

      EMCredentialReference biHostCredRef = SwbPackagingUtil.retrieveCredentialRef(m_configParamMap.get(OPC_HOST_NAMED_CRED));
      biParam.setBiHostCredRef(biHostCredRef);
      SwbPackagingUtil.addBiLogs(biParam);
    }
    catch (Exception ex)
    {
      s_log.error("CreatePackageJobCommand.addBiLogsToPackage(): Error executing addBiLogsToPackage", ex);
    }
    s_log.debug("Added BI logs to package");
  }

  /**
   * Adds one AWR report per fusion database, reusing a single parameter object whose database
   * target and credentials are replaced on each pass. An exception on one database leaves the
   * loop, so databases after it in the map's unordered iteration get no report.
   */
  private void addAwrReportToPackage(CoreIncident coreIncident, CoreProblem coreProblem, CorePackage corePackage, Connection connection)
  {
    try
    {
      s_log.debug("Adding AWR Reports to package");
      Map<String, DbInfo> fusionDbs = getFusionDbDetails(QUERY_FUSION_DBS,
                                                         connection);

      SwbAwrParameter dbParam = new SwbAwrParameter();
      dbParam.setConnection(connection);
      dbParam.setDriver(m_driver);
      dbParam.setPackage(corePackage);
      dbParam.setIncident(coreIncident);
      dbParam.setDurationInMins(DEFAULT_DIFF_TIME_IN_MINS);
      dbParam.setHostCredRef(m_hostCredRef);
      dbParam.setTargetCredRef(m_wlsCredRef);

      for(DbInfo fusionDb : fusionDbs.values())
      {
        TargetInstance dbTarget = SwbPackagingUtil.getTarget(fusionDb.getTargetName(), fusionDb.getTargetType());
        dbParam.setDbTarget(dbTarget);

        EMCredentialReference dbCredRef = retrieveCredentialRef(m_configParamMap.get(OPC_DB_NAMED_CRED));
        dbParam.setDbCredRef(dbCredRef);

        final String namedCred = m_configParamMap.get(OPC_DB_HOST_NAMED_CRED);
        EMCredentialReference dbHostCredRef = retrieveCredentialRef(namedCred);
        // The database host credential falls back to the server host credential when the named
        // credential is unset, cannot be resolved, or holds no credential; an exception from
        // getCredential ends the whole step instead.
        if(namedCred == null || dbHostCredRef == null || dbHostCredRef.getCredential() == null)
        {
          dbParam.setDbHostCredRef(m_hostCredRef);
        }
        else
        {
          dbParam.setDbHostCredRef(dbHostCredRef);
        }

        SwbPackagingUtil.addAwrReport(dbParam);
      }
    }
    catch(Exception ex)
    {
      s_log.error("CreatePackageJobCommand.addAwrReport(), Error executing addAwrReport", ex);
    }
  }

  /**
   * Adds DB trace logs for the first database member of the fusion instance, using the application
   * session id read from the incident readme. Database credentials follow the same fallback rule
   * as addAwrReportToPackage.
   */
  private void addDbTraceToPackage(CoreIncident coreIncident, CoreProblem coreProblem, CorePackage corePackage, Connection connection)
  {
    s_log.debug("Adding DB Tace logs to package");
    try
    {
      String appSessionId = retrieveIncidentParamValue(SWB_INCIDENT_APPL_ID_PARAM);
      SwbDbTraceParameter dbParam = new SwbDbTraceParameter();
      dbParam.setConnection(connection);
      dbParam.setDriver(m_driver);
      dbParam.setPackage(corePackage);
      dbParam.setIncident(coreIncident);
      dbParam.setDurationInMins(DEFAULT_DIFF_TIME_IN_MINS);
      dbParam.setHostCredRef(m_hostCredRef);
      dbParam.setTargetCredRef(m_wlsCredRef);
      oracle.sysman.emSDK.logmgmt.TargetInstance ti = getFusionMemberTarget(connection, DATABASE_TARGET_TYPE);
      TargetInstance dbTarget = SwbPackagingUtil.getTarget(ti.getName(), ti.getType());
      dbParam.setDbTarget(dbTarget);

      EMCredentialReference dbCredRef = retrieveCredentialRef(m_configParamMap.get(OPC_DB_NAMED_CRED));
      dbParam.setDbCredRef(dbCredRef);

      final String namedCred = m_configParamMap.get(OPC_DB_HOST_NAMED_CRED);
      EMCredentialReference dbHostCredRef = retrieveCredentialRef(namedCred);
      if(namedCred == null || dbHostCredRef == null || dbHostCredRef.getCredential() == null)
      {
        dbParam.setDbHostCredRef(m_hostCredRef);
      }
      else
      {
        dbParam.setDbHostCredRef(dbHostCredRef);
      }
      dbParam.setAppSessionId(appSessionId);
      SwbPackagingUtil.addDbTraceLogs(dbParam);
    }
    catch(Exception e)
    {
      s_log.error("CreatePackageJobCommand.addDbTraceToPackage(): Error executing addDbTraceToPackage", e);
    }
    s_log.debug("Added DB trace logs to package");
  }

  /**
   * The trace file name is whatever the apps-trace script printed; if that lookup failed it is
   * null, and addExternalFile receives null.
   */
  private void addAppsTraceToPackage(CoreIncident coreIncident, CoreProblem coreProblem, CorePackage corePackage, Connection connection)
  {
    try
    {
      s_log.debug("Adding Apps Trace to package");
      String appsTraceFileName = retrieveAppsTraceFile();
      corePackage.addExternalFile(coreIncident.getIncidentId(), appsTraceFileName);
      s_log.debug("Added apps trace file to package");
    }
    catch(Exception ex)
    {
      s_log.error("CreatePackageJobCommand.addAppsTraceToPackage(): Error executing addAppsTraceToPackage", ex);
    }
  }

  /**
   * Folds the one-row-per-property result into one DbInfo per database name, binding m_targetName
   * then m_targetType. Example: db1 with MachineName h1, Port 1521 and SID orcl arrives as three
   * rows and yields one DbInfo with host h1, port 1521 and sid orcl. Errors are logged and the map
   * built so far is returned.
   */
  private Map<String, DbInfo> getFusionDbDetails(String query, Connection connection) throws SQLException
  {
    PreparedStatement stmt = null;
    Map<String, DbInfo> fusionDbs = new HashMap<String, DbInfo>();
    ResultSet rs = null;

    s_log.debug("Retrieving fusion db details");
    try
    {
      stmt = connection.prepareStatement(query);
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);
      rs = stmt.executeQuery();
      while(rs.next())
      {
        String dbTargetName = rs.getString("target_name");
        String dbTargetType = rs.getString("target_type");
        String dbEmdUrl = rs.getString("emd_url");
        String propertyName = rs.getString("property_name");
        String propertyValue = rs.getString("property_value");

        // The first row for a database creates its entry, so type and emd_url come from that row
        // only.
        if(fusionDbs.get(dbTargetName) == null)
        {
          DbInfo dbInfo = new DbInfo(dbTargetName,
                                     dbTargetType,
                                     dbEmdUrl);
          fusionDbs.put(dbTargetName, dbInfo);
        }
        if("MachineName".equals(propertyName))
        {
          String dbHostName = propertyValue;
          fusionDbs.get(dbTargetName).setHost(dbHostName);
        }
        else if("Port".equals(propertyName))
        {
          String dbPort = propertyValue;
          fusionDbs.get(dbTargetName).setPort(dbPort);
        }
        else if("SID".equals(propertyName))
        {
          String dbSid = propertyValue;
          fusionDbs.get(dbTargetName).setSid(dbSid);
        }
      }
    }
    catch (Exception ex)
    {
      s_log.error("SQL Exception while getting the DB details for packaging.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return fusionDbs;
  }

  /**
   * Also called directly from addAdditionalPayloadToPackage, so every packaging attempt that gets
   * this far counts an upload attempt too. A stored count of 0 to 3 runs and writes count + 1; 4
   * or more records SWB_UPLOAD_ABORTED.
   */
  private void uploadPackageToMos(Connection connection)
  {
    if(m_uploadRetries <= MAX_RETRIES)
    {
      updateUploadRetries(connection, m_uploadRetries+1);
      try
      {
        // The user name and password come from the HostUserName and HostPassword attributes of the
        // OPC_MOS_NAMED_CRED credential; a null credential throws here and is logged below, with
        // the attempt already counted.
        EMCredential mosCred = retrieveCred(m_configParamMap.get(OPC_MOS_NAMED_CRED));
        String mosUserName = new String(mosCred.getAttributeValue("HostUserName"));
        String mosPassword = new String(mosCred.getAttributeValue("HostPassword"));
        String srNumber = getSrDetails(connection);

        // The SR lookup runs before finalizing, so a problem with no SR leaves the package
        // unfinalized at status 22, which later cycles skip.
        if(srNumber != null)
        {
          m_diagPackage.finalizePackage(0);
          s_log.debug("Package finalized");

          List packageFiles = m_packageManager.generatePhysicalPackage(m_diagPackage, 0);
          s_log.debug("Physical package generated");
          // Status 20 is written only after uploadPhysicalPackages returns; any exception before
          // that leaves status 17 for a retry in the next cycle.
          String repeaterUrl = RepeaterControl.getRepeaterUrl(connection, NLSUtil.getClientLocale());
          m_packageManager.uploadPhysicalPackages(m_diagPackage.getPackageId(), mosUserName, mosPassword, srNumber, repeaterUrl, packageFiles);
          updateIncidentStatus(connection, SWB_PROCESS_INCIDENT_END);
        }
      }
      catch (Exception e)
      {
        s_log.error("CreatePackageJobCommand.uploadPackageToMos(), Error executing uploadPackageToMos:", e);
      }
    }
    else
    {
      updateIncidentStatus(connection,SWB_UPLOAD_ABORTED);
    }
  }

  /**
   * Query errors are logged and rethrown, so uploadPackageToMos abandons the attempt without
   * writing SWB_SR_NOT_FOUND.
   */
  private String getSrDetails(Connection conn) throws Exception
  {
    PreparedStatement stmt        = null;
    ResultSet         rs          = null;
    String            srNumber    = null;

    try
    {
      stmt  = conn.prepareStatement(QUERY_SR_NUMBER);
      stmt.setString(1,m_problemNum);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        srNumber = rs.getString("SR_ID");
      }
    }
    catch(Exception ex)
    {
      s_log.error("SQL Exception while querying sr id.", ex);
      throw ex;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    // A missing SR row and a NULL SR_ID both lead to SWB_SR_NOT_FOUND.
    if(srNumber == null)
      updateIncidentStatus(conn,SWB_SR_NOT_FOUND);
    return srNumber;
  }

  /**
   * Returns the first RUEI target on the given host, or an empty string when none matches or the
   * query fails.
   */
  private String getRueiTargetName(Connection connection, String host)
  {
    PreparedStatement  stmt           = null;
    ResultSet          rs             = null;
    String rueiTargetName             = "";

    s_log.debug("Loading ruei target name for processing.");
    try
    {
      stmt = connection.prepareStatement(QUERY_RUEI_TARGET_NAME);
      stmt.setString(1,RUEI_TARGET_TYPE);
      stmt.setString(2, host);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        rueiTargetName = rs.getString("target_name");
        s_log.debug("RUEI Target Name="+rueiTargetName);
      }
      else
      {
        s_log.debug("Unable to retrieve ruei target name.");
      }
    }
    catch (Exception ex)
    {
      s_log.error("SQL Exception while getting the fusion instance target for packaging.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return rueiTargetName;
  }

  /**
   * Returns the first member of the given type in the target's fusion instance, or null when none
   * matches or the query fails.
   */
  private oracle.sysman.emSDK.logmgmt.TargetInstance getFusionMemberTarget(Connection connection, String memberTargetType)
  {
    PreparedStatement  stmt = null;
    ResultSet          rs   = null;
    oracle.sysman.emSDK.logmgmt.TargetInstance target = null;

    s_log.debug("Loading fusion member target for processing.");
    try
    {
      stmt = connection.prepareStatement(QUERY_CHILD_TARGET_FOR_FA);
      stmt.setString(1,m_target.getName());
      stmt.setString(2, m_target.getType());
      stmt.setString(3, memberTargetType);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        target = new oracle.sysman.emSDK.logmgmt.TargetInstance(rs.getString("member_target_type") , rs.getString("member_target_name"));
        s_log.debug("Target Name="+target.getName()+", Target Type="+target.getType());
      }
      else
      {
        s_log.debug("Unable to retrieve fusion member target ");
      }
    }
    catch (Exception ex)
    {
      s_log.error("SQL Exception while getting the fusion instance target for packaging.", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return target;
  }

  /**
   * Holds one fusion database's name, type, agent URL and connection properties as gathered by
   * getFusionDbDetails; addAwrReportToPackage reads the name and type.
   */
  private class DbInfo
  {
    String  targetName    = null;
    String  targetType    = null;
    String  emdUrl        = null;
    String  host          = null;
    String  port          = null;
    String  sid           = null;

    /**
     * Used by getFusionDbDetails; host, port and sid are filled in later from separate property
     * rows.
     */
    public DbInfo(String targetName, String targetType, String emdUrl)
    {
      this.targetName  = targetName;
      this.targetType  = targetType;
      this.emdUrl      = emdUrl;
    }

    public DbInfo(String targetName, String targetType, String host, String port, String sid)
    {
      this.targetName = targetName;
      this.targetType = targetType;
      emdUrl          = emdUrl;
      this.host       = host;
      this.port       = port;
      this.sid        = sid;
    }

    public String getTargetName()
    {
      return targetName;
    }

    public String getTargetType()
    {
      return targetType;
    }

    public String getHost()
    {
      return host;
    }

    public String getPort()
    {
      return port;
    }

    public String getSid()
    {
      return sid;
    }
    
    public void setTargetName(String targetName)
    {
      this.targetName = targetName;
    }

    public void setTargetType(String targetType)
    {
      this.targetType = targetType;
    }
    
    public void setHost(String host)
    {
      this.host = host;
    }

    public void setPort(String port)
    {
      this.port = port;
    }

    public void setSid(String sid)
    {
      this.sid = sid;
    }


    public void setEmdUrl(String emdUrl)
    {
      this.emdUrl = emdUrl;
    }
    
    public String getEmdUrl()
    {
      return this.emdUrl;
    }
  }
}
