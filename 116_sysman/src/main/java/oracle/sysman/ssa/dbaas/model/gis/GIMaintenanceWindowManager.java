/*
 * Wraps the EM_GOLD_IMAGE PL/SQL package to create maintenance windows made of slots, attach
 * targets to them, read back their definitions, targets and target type, record lifecycle history,
 * and submit the deployment procedure that carries out a window. Java lists are converted to
 * Oracle STRUCT arrays of named collection types and passed to anonymous PL/SQL blocks over the
 * connection given to the constructor, and lookups turn OUT collections back into Java objects.
 * Submission first fetches a procedure configuration, which also sets the shared procedure manager
 * factory. It then submits under a generated name, grants job privileges, registers a status
 * callback and marks the window SCHEDULED. Each database call closes its statement in a finally
 * block and logs, then rethrows, its SQLException.
 */
package oracle.sysman.ssa.dbaas.model.gis;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.core.ppc.job.PpcInternalJobManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowTarget;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.gis.types.GITargetLCMObject;

/**
 * Provides APIs for managing the maintenance ( like patching, cleanup, rollback etc..) window for various targets ( Grid Infrastructure,
 * Oracle Database, RAC , SIHA, Listener)
 */
public class GIMaintenanceWindowManager
{

  /**
   * Used by every database call of this instance; it is supplied by the caller and never closed or
   * committed by this class, so the caller owns its lifetime.
   */
  private Connection                        mConnection = null;
  private static final Logger               s_log       = Logger.getLogger(GIMaintenanceWindowManager.class);
  /**
   * Stays null until getMaintProcedureConfiguration assigns it, so the submitProcedure and
   * getExecutionBySubmissionID calls in submitMaintenanceAction rely on that call having run first
   * in the same method.
   */
  private ProcedureManagerFactory           m_factory   = null;

  /**
   * Constructor
   * 
   * @param conn
   *          DB conection
   */
  public GIMaintenanceWindowManager(Connection conn)
  {
    // Stored as given, with no null check, and shared by all instance methods that reach the
    // database.
    mConnection = conn;
  }

  /**
   * Create a maintenance window made from one or more slots
   * 
   * @exception SQLException
   *              , PAFException
   */
  public String createMaintenanceWindow(List<GIMaintenanceWindowsDefObj> maintWindowSlots, Schedule startSchedule, Schedule endSchedule)
      throws SQLException, PAFException
  {
    // Creates the window and submits the procedure at once, with no targets attached and no name
    // prefix, so the submission name is built from the first slot's purpose label.
    return createMaintenanceWindow(maintWindowSlots, startSchedule, endSchedule, true);
  }

  /**
   * Create a maintenance window made from one or more slots
   * 
   * @exception SQLException
   *              , PAFException
   */
  public String createMaintenanceWindow(List<GIMaintenanceWindowsDefObj> maintWindowSlots, Schedule startSchedule, Schedule endSchedule,
                                        boolean submitProc, List<GIMaintenanceWindowTarget> targets, String prefix) throws SQLException,
      PAFException
  {
    // The window is created without submitting, so that the submission below can use the new ID
    // and the resulting instance GUID can be stamped onto each target before the targets are
    // stored.
    String maintWindId = createMaintenanceWindow(maintWindowSlots, startSchedule, endSchedule, false);

    String execGuid = "";
    if (submitProc) {
      // The returned value is the execution's instance GUID, not the submission GUID, and it
      // becomes every target's job ID.
      execGuid = submitMaintenanceAction(maintWindId, startSchedule, endSchedule, prefix);

      for (GIMaintenanceWindowTarget target : targets) {
        target.setmMaintenanceWindowId(maintWindId);
        target.setmJobId(execGuid);
      }
    }
    else {
      // Without submission the targets only receive the window ID; their job ID is left as the
      // caller set it.
      for (GIMaintenanceWindowTarget target : targets) {
        target.setmMaintenanceWindowId(maintWindId);
      }

    }
    // Targets are stored last, after any submission, and addTargetToMaintenanceWindow overwrites
    // each target's status with SCHEDULED.
    addTargetToMaintenanceWindow(targets);
    return maintWindId;
  }

  /**
   * Builds one DB_GI_MAINT_DEF_OBJ_ARRAY element per slot in list order, calls create_maint_window
   * and returns the window ID from its OUT parameter; with submitProcedure true it also submits
   * the procedure, but the execution GUID that submission returns is not kept.
   */
  public String createMaintenanceWindow(List<GIMaintenanceWindowsDefObj> maintWindowSlots, Schedule startSchedule, Schedule endSchedule,
                                        boolean submitProcedure) throws SQLException, PAFException
  {
    String maintenanceWindowId = null;
    OracleCallableStatement cstmt = null;

    try {

      // TODO: Check if the database object already exists in a row. If yes, then
      // throw and error saying that the the maintenance window already exists.

      ArrayDescriptor typeArrayDesc = ArrayDescriptor.createDescriptor("DB_GI_MAINT_DEF_OBJ_ARRAY", this.mConnection);
      STRUCT[] maintWindowStructs = new STRUCT[maintWindowSlots.size()];
      int idx = 0;
      for (GIMaintenanceWindowsDefObj obj : maintWindowSlots) {
        // Slot status is decided here and written onto the caller's objects: a purpose of
        // ACTIVATE_OH in any letter case is stored as COMPLETED, every other purpose as
        // PREPARATION.
        if (obj.getmPurpose().equalsIgnoreCase("ACTIVATE_OH")) {
          obj.setmStatus("COMPLETED");
        }
        else {
          obj.setmStatus("PREPARATION");
        }
        maintWindowStructs[idx++] = GIMaintenanceWindowsDefObj.toStruct(this.mConnection, obj);
      }
      // The collection has exactly one element per slot; an empty slot list passes an empty
      // collection to the procedure.
      ARRAY array = new ARRAY(typeArrayDesc, this.mConnection, maintWindowStructs);

      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.create_maint_window(?, ?); END;");

      cstmt.setARRAY(1, array);
      cstmt.registerOutParameter(2, Types.VARCHAR);
      cstmt.execute();
      // Read only after execute; the ID is whatever string the procedure writes into the second
      // placeholder.
      maintenanceWindowId = cstmt.getString(2);

      if (submitProcedure) {
        submitMaintenanceAction(maintenanceWindowId, startSchedule, endSchedule, null);
      }
    }
    catch (SQLException se) {
      s_log.severe("Error in Creating  maintenance window. " + se.getMessage());
      // Rethrown unchanged after logging so callers see the original SQL error, while the finally
      // block still closes the statement.
      throw se;
    }
    catch (PAFException pe) {
      s_log.severe("Error in Creating  maintenance window. " + pe.getMessage());
      throw pe;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);
    }
    return maintenanceWindowId;
  }

  /**
   * Marks each target SCHEDULED, converts the targets in list order to DB_GI_MAINT_TGTS_OBJ_ARRAY
   * and sends them through add_tgts_to_maint_window; the window ID and any job ID are taken from
   * each target as set beforehand.
   */
  public void addTargetToMaintenanceWindow(List<GIMaintenanceWindowTarget> targets) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try {

      // TODO: Check if the database object already exists in a row. If yes, then
      // just return that.

      ArrayDescriptor typeArrayDesc = ArrayDescriptor.createDescriptor("DB_GI_MAINT_TGTS_OBJ_ARRAY", this.mConnection);
      STRUCT[] maintTargetStructs = new STRUCT[targets.size()];
      int idx = 0;
      for (GIMaintenanceWindowTarget obj : targets) {
        // The status is forced on the caller's objects too, so after this call they read SCHEDULED
        // whatever they held before.
        obj.setmStatus("SCHEDULED");
        maintTargetStructs[idx++] = GIMaintenanceWindowTarget.toStruct(this.mConnection, obj);
      }
      ARRAY array = new ARRAY(typeArrayDesc, this.mConnection, maintTargetStructs);

      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.add_tgts_to_maint_window(?); END;");

      cstmt.setARRAY(1, array);
      cstmt.execute();

    }
    catch (SQLException se) {
      s_log.severe("Error in Adding targets to the maintenance window. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);
    }

  }

  /**
   * Sends all lifecycle records to upsert_database_lcm_records in one collection; unlike the
   * maintenance types, each record converts itself through its own instance toStruct.
   */
  public void upsertLCMHistory(List<GITargetLCMObject> lcmRecords) throws SQLException
  {
    OracleCallableStatement cstmt = null;

    try {

      ArrayDescriptor typeArrayDesc = ArrayDescriptor.createDescriptor("DB_GI_TGT_LCM_HIS_OBJ_ARRAY", this.mConnection);
      STRUCT[] lcmStructs = new STRUCT[lcmRecords.size()];
      int idx = 0;
      for (GITargetLCMObject obj : lcmRecords) {
        lcmStructs[idx++] = obj.toStruct(this.mConnection);
      }
      ARRAY array = new ARRAY(typeArrayDesc, this.mConnection, lcmStructs);

      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_database_lcm_records(?); END;");

      cstmt.setARRAY(1, array);
      cstmt.execute();

    }
    catch (SQLException se) {
      s_log.severe("Error in updating LCM history. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Same conversion as addTargetToMaintenanceWindow but calls update_tgts_to_maint_window and
   * leaves each target's status as the caller set it, so this is the path for writing statuses
   * other than SCHEDULED.
   */
  public void updateMaintenanceWindowTargets(List<GIMaintenanceWindowTarget> targets) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try {

      // TODO: Check if the database object already exists in a row. If yes, then
      // just return that.

      ArrayDescriptor typeArrayDesc = ArrayDescriptor.createDescriptor("DB_GI_MAINT_TGTS_OBJ_ARRAY", this.mConnection);
      STRUCT[] maintTargetStructs = new STRUCT[targets.size()];
      int idx = 0;
      for (GIMaintenanceWindowTarget obj : targets) {
        maintTargetStructs[idx++] = GIMaintenanceWindowTarget.toStruct(this.mConnection, obj);
      }
      ARRAY array = new ARRAY(typeArrayDesc, this.mConnection, maintTargetStructs);

      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.update_tgts_to_maint_window(?); END;");

      cstmt.setARRAY(1, array);
      cstmt.execute();

    }
    catch (SQLException se) {
      s_log.severe("Error in updating targets to the maintenance window. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);
    }
  }

  public String submitMaintenanceAction(String maintenanceWindowId) throws SQLException, PAFException
  {
    // Delegates with null start and end schedules and a null prefix, so the configuration's
    // schedule is set to null and the name comes from the first purpose label.
    return submitMaintenanceAction(maintenanceWindowId, null, null, null);
  }

  public List<String> getPurposeMessage(String maintenanceWindowId) throws SQLException
  {
    // Reads the window's slots from the database first, so the window must already exist; each
    // slot's purpose is then translated to a display label.
    List<GIMaintenanceWindowsDefObj> listOfMaintenanceWindows = getMaintenanceWindowDefinitions(maintenanceWindowId);
    List<String> resultString = new LinkedList<String>();
    Iterator it = listOfMaintenanceWindows.iterator();
    while (it.hasNext()) {
      GIMaintenanceWindowsDefObj obj = (GIMaintenanceWindowsDefObj) it.next();
      String purpose = obj.getmPurpose();
      // Matching is exact and case sensitive; a purpose not listed below adds nothing, so the
      // result can be shorter than the slot list, and it is empty when no purpose matches.
      if (purpose.equals("DEPLOY_DB_SOFTWARE")) {
        resultString.add("Deploy_Single Instance");
      }
      else if (purpose.equals("DEPLOY_GI_SOFTWARE")) {
        resultString.add("Deploy_Grid Infrastructure");
      }
      else if (purpose.equals("DEPLOY_RAC_SOFTWARE")) {
        resultString.add("Deploy_Real Application Cluster");
      }
      else if (purpose.equals("DEPLOY_SIHA_SOFTWARE")) {
        resultString.add("Deploy_Single Instance High Availability");
      }
      else if (purpose.equals("ACTIVATE_OH")) {
        resultString.add("Activate_Oracle Home");
      }
      else if (purpose.equals("CLEANUP_SOFTWARE")) {
        resultString.add("CleanUp");
      }
      else if (purpose.equals("ROLLBACK_DB")) {
        resultString.add("Rollback_Single Instance");
      }
      else if (purpose.equals("ROLLBACK_GI")) {
        resultString.add("Rollback_Grid Infrastructure");
      }
      else if (purpose.equals("ROLLBACK_RACDB")) {
        resultString.add("Rollback_Real Application Cluster_Single Instance");
      }
      else if (purpose.equals("ROLLBACK_SIHA")) {
        resultString.add("Rollback_Single Instance High Availability");
      }
      else if (purpose.equals("UNDEPLOY_DB_SOFTWARE")) {
        resultString.add("Undeploy_Single Instance");
      }
      else if (purpose.equals("UNDEPLOY_GI_SOFTWARE")) {
        resultString.add("Undeploy_Grid Infrastructure");
      }
      else if (purpose.equals("UNDEPLOY_RAC_SOFTWARE")) {
        resultString.add("Undeploy_Real Application Cluster");
      }
      else if (purpose.equals("UNDEPLOY_SIHA_SOFTWARE")) {
        resultString.add("Undeploy_Single Instance High Availability");
      }
      else if (purpose.equals("UPDATE_DB")) {
        resultString.add("Update_Single Instance");
      }
      else if (purpose.equals("UPDATE_GI")) {
        resultString.add("Update_Grid Infrastructure");
      }
      else if (purpose.equals("UPDATE_RACDB")) {
        resultString.add("Update_Real Application Cluster_Single Instance");
      }
      else if (purpose.equals("UPDATE_SIHA")) {
        resultString.add("Update_Single Instance High Availability");
      }
      else if (purpose.equals("MIGRATE_LISTENER")) {
        resultString.add("Migrate_Listeners");
      }
      else if (purpose.equals("ROLLBACK_LISTENER")) {
        resultString.add("Rollback_Listeners");
      }
      else if (purpose.equals("DEPLOY_CDB")) {
        resultString.add("Deploy_CDB");
      }
      else if (purpose.equals("UPDATE_PDB")) {
        resultString.add("Update_PDB");
      }
      else if (purpose.equals("ATTACH_CDB")) {
        resultString.add("Attach_CDB");
      }

    }

    // Labels follow the slot order returned by get_maint_window_def, so index 0 belongs to the
    // first slot whose purpose matched.
    return resultString;
  }

  /**
   * Submits the deployment procedure for an existing window and returns the execution's instance
   * GUID. The configuration has to be fetched first because that call sets m_factory, and the
   * window ID is written into MAINTENANCE_WINDOW_ID before submission.
   */
  public String submitMaintenanceAction(String maintenanceWindowId, Schedule startSchedule, Schedule endSchedule, String prefix)
      throws SQLException, PAFException
  {
    String execGUID = null;
    try {
      ProcedureConfiguration maintConfiguration = getMaintProcedureConfiguration();

      ConfigData maintConfData = maintConfiguration.getConfigData();
      // The variable is left unlocked; setStringValueToDPVariable changes nothing if the
      // configuration lacks this variable or its value is null.
      setStringValueToDPVariable(maintConfData, "MAINTENANCE_WINDOW_ID", maintenanceWindowId, false);
      // Only the start schedule is applied to the configuration.
      maintConfiguration.setSchedule(startSchedule);

      String actualPurpose = "";

      // Only the first label is used, so a window with several slots is named after its first slot
      // with a known purpose; with no matching purpose actualPurpose stays empty.
      List<String> purposeList = this.getPurposeMessage(maintenanceWindowId);
      if (purposeList.size() > 0) {
        actualPurpose = purposeList.get(0);
      }
      if (purposeList.size() > 0) {
        actualPurpose = purposeList.get(0);
      }

      // Without a prefix, the submission name is derived from the purpose
      // of the maintenance window.
      if (SsaCommonUtil.isNullOrEmpty(prefix)) {
        // Example: a first slot of ACTIVATE_OH gives the 40-character prefix
        // SoftwareMaintenance_Activate_Oracle Home; with a 6-character user the combined 47
        // characters exceed 44, so getNameWithoutTimestamp cuts the prefix to 37 characters,
        // SoftwareMaintenance_Activate_Oracle H, before the user and timestamp are added.
        prefix = "SoftwareMaintenance_" + actualPurpose;
      }
      String submissionName = getDefaultInstanceName(prefix);

      // submitProcedure returns the submission GUID, which is used for the execution lookup and
      // for the callback registration below.
      String guid = m_factory.getManager().submitProcedure(maintConfiguration, submissionName);

      ProcedureExecution pe = m_factory.getManager().getExecutionBySubmissionID(guid);
      // The instance GUID, not the submission GUID, is what privileges are granted on and what
      // this method returns.
      execGUID = pe.getInstanceGUID();

      CfwContext.getContext();

      PrivilegesUtil.grantJobPrivilegeToCfwAdmins(mConnection, execGUID, submissionName);

      Map<String, JobPrivilege> grants = new HashMap<String, JobPrivilege>();
      String currentUser = EMExecutionContext.getExecutionContext().getEMUser();
      // The submitting EM user gets full job privilege on the execution in addition to the admin
      // grant above; grantJobPrivilege may throw any Exception, which the last catch turns into a
      // SQLException.
      grants.put(currentUser, JobPrivilege.FULL_JOB);
      grantJobPrivilege(execGUID, grants);

      // Registers EM_GOLD_IMAGE.DP_STATUS_CHANGE_UPDATE as the job status callback, keyed by the
      // submission GUID.
      PpcInternalJobManager.registerJobDPCallback(this.mConnection, guid, "EM_GOLD_IMAGE.DP_STATUS_CHANGE_UPDATE");

      // The window is marked SCHEDULED only after submission, grants and callback registration
      // have all succeeded; a failure earlier leaves the window in its prior status even when the
      // procedure was already submitted.
      updateMaintenanceWindowStatus(maintenanceWindowId, "SCHEDULED");
    }
    catch (SQLException se) {
      s_log.severe("Error in submitting  to the maintenance window. " + se.getMessage());
      throw se;
    }
    catch (PAFException pe) {
      s_log.severe("Error in submitting  to the maintenance window. " + pe.getMessage());
      throw pe;
    }
    catch (Exception e) {
      String msg = e.getMessage();
      s_log.severe("Error in submitting  to the maintenance window. " + msg);
      // Any other exception, checked or runtime, is wrapped in a SQLException that keeps the
      // original as its cause, so callers handle only the two declared types.
      throw new SQLException("Error in submitting  to the maintenance window. " + msg, e);
    }
    return execGUID;
  }

  public void cleanupMaintenanceAction(String maintenanceWindowId, GIMaintenanceWindowTarget[] targets)
  {
  }

  public void retryMaintenanceAction(String maintenanceWindowId, GIMaintenanceWindowTarget[] targets)
  {
  }

  /**
   * Writes a string into a scalar configuration variable: the variable is unlocked so the value
   * can be set, then locked again only when lock is true. A null configuration, name, variable or
   * value makes it return without change, and a non-scalar value would fail the cast.
   */
  private void setStringValueToDPVariable(ConfigData configData, String variableName, String value, boolean lock)
      throws LockedVariableException
  {
    if (null != configData && null != variableName) {
      Variable dpVar = configData.getVar(variableName);
      if (null != dpVar && null != dpVar.getValue()) {
        ScalarValue scalarVal = (ScalarValue) dpVar.getValue();
        if (null != scalarVal) {
          dpVar.unlock();
          scalarVal.setActualValue(value);
          if (lock) {
            dpVar.lock();
          }
          else {
            dpVar.unlock();
          }
        }
      }
    }
  }

  /**
   * Builds one JOB access policy per user in the map, carrying that user's privilege name on the
   * given GUID, and applies them together; a null or empty map performs no update.
   */
  public static void grantJobPrivilege(String submissionGUID, Map<String, JobPrivilege> grants) throws Exception
  {
    try {
      // Grant privileges to granted Cloud Admins and SSA admins, as needed

      if (grants != null) {
        List<EMAccessPolicy> policies = new ArrayList<EMAccessPolicy>();
        java.util.Iterator<String> users = grants.keySet().iterator();
        while (users.hasNext()) {
          String granteduser = users.next();
          JobPrivilege priv = grants.get(granteduser);

          // Create a new policy (EMAccessPolicy Object) for this
          // granted privilege
          policies.add(new EMAccessPolicy("JOB", granteduser, priv.getName(), submissionGUID));
        }

        // Submit the policies to the SSA policy manager / access
        // controller

        if (policies.size() > 0) {
          // All policies for the GUID are passed in a single updatePolicies call.
          EMAccessPolicyManager.updatePolicies("JOB", submissionGUID, policies.toArray(new EMAccessPolicy[] {}));
        }
      }
    }
    catch (Exception eape) {
      // Log and rethrow

      s_log.warning("Error while granting privileges to Cloud admins and SSA admins"
          + " to be able to manage this procedure execution (submission GUID = " + submissionGUID + ")", eape);

      // The original exception is rethrown unchanged after the warning, so the caller still sees
      // its type and cause.
      throw eape;

    }
  }

  // Returns the procedure configuration
  // that can be used to submit the software maintenance procedure
  private ProcedureConfiguration getMaintProcedureConfiguration() throws PAFException
  {
    ProcedureConfiguration maintConfiguration = null;
    // Assigns the shared factory field as a side effect, which submitMaintenanceAction depends on
    // for its later manager calls.
    m_factory = ProcedureManagerFactory.instance(this.mConnection);
    ProcedureMetadataManager metadataMgr = m_factory.getMetadataManager();
    try {
      // Looks up the latest out-of-box procedure under this name and creates a fresh configuration
      // from it on every call.
      Procedure profileProcedure = metadataMgr.getLatestOOBProcByName("CLOUD_DEPLOY_SOFTWARE_NAME");
      maintConfiguration = m_factory.getConfigurationManager().createProcedureConfiguration(profileProcedure);
    }
    catch (PAFException e) {
      // Logged only at fine level before rethrowing; submitMaintenanceAction logs the same
      // exception again as severe.
      this.s_log.fine("Unable to fetch the maintenance deployment procedure. " + e.getMessage(), e);
      throw e;
    }
    return maintConfiguration;
  }

  private String getDefaultInstanceName(String prefix)
  {
    // A null prefix becomes empty, so the name then starts with the underscore before the user.
    if (null == prefix) {
      prefix = "";
    }
    // Month, day, two-digit year, hour, minute and milliseconds, with no seconds; the stamp is
    // always 18 characters, so with the name part capped at 44 the whole name is at most 63
    // characters.
    String pattern = "MM_dd_yy_HH_mm_SSS";
    // A new formatter is built on each call, so no formatter instance is shared between threads;
    // it uses the JVM's default time zone.
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
    String defaultInstanceName = getNameWithoutTimestamp(prefix, EMExecutionContext.getExecutionContext().getEMUser());
    return defaultInstanceName + "_" + format.format(new Date()).toString();
  }

  private String getNameWithoutTimestamp(String prefix, String emUser)
  {

    String defaultNameWithoutTimestamp = prefix + "_" + emUser;
    /*
     * The submission name (the job name) has a limited length and is not truncated by the SDK. The following lines truncate the name to at
     * most 44 characters, so that both the prefix and the user get to contribute to the total length.
     */
    if (defaultNameWithoutTimestamp.length() > 44) {
      // No case is left over: when the prefix is at most 33 and the user at most 10 characters,
      // the total is at most 33 + 1 + 10 = 44, so the result never exceeds 44.
      int diff = defaultNameWithoutTimestamp.length() - 44;
      // Example: a 40-character prefix and a 12-character user make 53 characters, so both are
      // cut, to 33 and 10, giving exactly 44.
      if (prefix.length() > 33 && emUser.length() > 10) {  // Take from both
        defaultNameWithoutTimestamp = prefix.substring(0, 33) + "_" + emUser.substring(0, 10);
      }
      else if (prefix.length() > 33) { // Take more from the prefix or job name
        // Example: prefix 40 and user 6 make 47, diff is 3, the prefix keeps 37 characters and 37
        // + 1 + 6 = 44; the kept length is 43 minus the user length, so at least 33.
        int max_possible_length = prefix.length() - diff;
        defaultNameWithoutTimestamp = prefix.substring(0, max_possible_length) + "_" + emUser;
      }
      else if (emUser.length() > 10) {  // Take it from the user
        // Example: prefix 20 and user 30 make 51, diff is 7, the user keeps 23 characters and 20 +
        // 1 + 23 = 44; the kept length is 43 minus the prefix length, so at least 10.
        int max_possible_length = emUser.length() - diff;
        defaultNameWithoutTimestamp = prefix + "_" + emUser.substring(0, max_possible_length);
      }

    }

    return defaultNameWithoutTimestamp;

  }

/**
  * Update the status of a maintenance window
  * 
  * @exception SQLException
  */
  public void updateMaintenanceWindowStatus(String maintenanceWindowId, String newStatus) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try {
      // Sets the window's status directly; submitMaintenanceAction uses it to write SCHEDULED
      // after a successful submission.
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.update_maint_window_status(?, ?); END;");
      cstmt.setString(1, maintenanceWindowId);
      cstmt.setString(2, newStatus);
      cstmt.execute();

    }
    catch (SQLException se) {
      s_log.severe("Error in updating status of maintenance window. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);

    }
  }

  /**
   * Get the definitions of the maintenance window for the given maintenance window ID.
   * 
   * @exception SQLException
   */
  public List<GIMaintenanceWindowsDefObj> getMaintenanceWindowDefinitions(String maintenanceWindowId) throws SQLException
  {
    List<GIMaintenanceWindowsDefObj> maintenanceDefinitions = new ArrayList<GIMaintenanceWindowsDefObj>();
    OracleCallableStatement cstmt = null;
    try {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_maint_window_def(?,?); END;");
      cstmt.setString(1, maintenanceWindowId);
      cstmt.registerOutParameter(2, OracleTypes.ARRAY, "DB_GI_MAINT_DEF_OBJ_ARRAY");
      cstmt.execute();
      // The OUT collection is read as STRUCT rows and converted one by one in the order the
      // procedure returned them; an empty collection yields an empty list.
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(2)).getArray();
      for (Object tmp : data) {
        STRUCT row = (STRUCT) tmp;
        maintenanceDefinitions.add(GIMaintenanceWindowsDefObj.toObject(row));
      }

    }
    catch (SQLException se) {
      s_log.severe("Error in getting maintenance window. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);

    }
    return maintenanceDefinitions;

  }

  /**
   * Get the definitions of the maintenance windows for the given target GUID and version ID.
   * 
   * @exception SQLException
   */
  public List<GIMaintenanceWindowsDefObj> getMaintenanceWindowDefinitions(String targetGuid, String versionId) throws SQLException
  {
    List<GIMaintenanceWindowsDefObj> maintenanceDefinitions = new ArrayList<GIMaintenanceWindowsDefObj>();
    OracleCallableStatement cstmt = null;
    try {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_maint_window_defs(?,?,?); END;");
      // versionId is bound to the first placeholder and targetGuid to the second, the reverse of
      // the method's parameter order.
      cstmt.setString(2, targetGuid);
      cstmt.setString(1, versionId);
      cstmt.registerOutParameter(3, OracleTypes.ARRAY, "DB_GI_MAINT_DEF_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(3)).getArray();
      for (Object tmp : data) {
        STRUCT row = (STRUCT) tmp;
        maintenanceDefinitions.add(GIMaintenanceWindowsDefObj.toObject(row));
      }

    }
    catch (SQLException se) {
      s_log.severe("Error in getting maintenance window. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);

    }
    return maintenanceDefinitions;

  }

  /**
   * Get the targets of a maintenance window
   * 
   * @exception SQLException
   */
  public List<GIMaintenanceWindowTarget> getMaintenanceWindowTargets(String maintenanceWindowId, int slotNumber) throws SQLException
  {
    List<GIMaintenanceWindowTarget> maintenanceTargets = new ArrayList<GIMaintenanceWindowTarget>();
    OracleCallableStatement cstmt = null;
    try {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_maint_tgts(?,?,?); END;");
      // The next three lines set the right types to the block parameters.
      cstmt.setString(1, maintenanceWindowId);
      cstmt.setInt(2, slotNumber);
      cstmt.registerOutParameter(3, OracleTypes.ARRAY, "DB_GI_MAINT_TGTS_OBJ_ARRAY");
      cstmt.execute();
      // Each row is converted with GIMaintenanceWindowTarget.toObject, keeping the returned order;
      // no rows give an empty list.
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(3)).getArray();
      for (Object tmp : data) {
        STRUCT row = (STRUCT) tmp;
        maintenanceTargets.add(GIMaintenanceWindowTarget.toObject(row));
      }

    }
    catch (SQLException se) {
      s_log.severe("Error in getting targets of the maintenance window. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);

    }
    return maintenanceTargets;

  }

  /**
   * Get the targets of a maintenance window
   * 
   * @exception SQLException
   */
  public List<GIMaintenanceWindowTarget> getMaintenanceWindowTargets(String parentTargetGuid, String versionId, String purpose,
                                                                     int slotNumber) throws SQLException
  {
    // Selects targets by parent target, version, purpose and slot instead of by window ID, with
    // the OUT collection in the fifth position.
    List<GIMaintenanceWindowTarget> maintenanceTargets = new ArrayList<GIMaintenanceWindowTarget>();
    OracleCallableStatement cstmt = null;
    try {
      // get_maint_tgts_ex
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_maint_tgts_ex(?,?,?,?,?); END;");
      // The next five lines set the right types to the block parameters.
      cstmt.setString(1, parentTargetGuid);
      cstmt.setString(2, versionId);
      cstmt.setString(3, purpose);
      cstmt.setInt(4, slotNumber);
      cstmt.registerOutParameter(5, OracleTypes.ARRAY, "DB_GI_MAINT_TGTS_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(5)).getArray();
      for (Object tmp : data) {
        STRUCT row = (STRUCT) tmp;
        maintenanceTargets.add(GIMaintenanceWindowTarget.toObject(row));
      }

    }
    catch (SQLException se) {
      s_log.severe("Error in getting targets of the maintenance window. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);

    }
    return maintenanceTargets;

  }

  /**
   * Get the type of targets that are part of a maintenance window
   * 
   * @exception SQLException
   */
  public String getMaintenanceWindowTargetType(String maintenanceWindowId) throws SQLException
  {
    String maintenanceWindowTargetType = null;
    OracleCallableStatement cstmt = null;
    try {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_maint_tgt_type(?,?); END;");
      // The next two lines set the right types to the block parameters.
      cstmt.setString(1, maintenanceWindowId);
      cstmt.registerOutParameter(2, Types.VARCHAR);
      cstmt.execute();
      // Yields null when the procedure leaves the OUT value as SQL NULL, since getString returns
      // null for NULL.
      maintenanceWindowTargetType = cstmt.getString(2);

    }
    catch (SQLException se) {
      s_log.severe("Error in getting target type of the maintenance window. " + se.getMessage());
      throw se;
    }
    finally {
      // Close all the database resources.
      JDBCUtil.close(cstmt);

    }
    return maintenanceWindowTargetType;

  }

  private static java.sql.Date getCurrentDate()
  {
    java.util.Date today = new java.util.Date();
    // Wraps the current time in milliseconds as a java.sql.Date, whose toString shows only the
    // date part.
    return new java.sql.Date(today.getTime());
  }

  private String getFormattedDateCurrentDate()
  {
    // Formats the current time in the JVM's default time zone as year-month-day and 24-hour hours,
    // minutes and seconds.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    java.util.Date now = new java.util.Date();
    return dateFormat.format(now);
  }

}
