/*
 * Collects static helpers for a database upgrade flow that spans a primary and its standby
 * databases. It builds ValidationStep objects for the validation framework, runs SQL against the
 * repository and against each database target, and launches Perl scripts on hosts through remote
 * operations. Database facts arrive in two ways: repository queries such as fetchDatabases fill
 * DBInfo objects, and per-database connections read v$ views and parameters. Those DBInfo objects
 * then drive the step builders and the checkDGConfiguration and checkNameMismatch passes, which
 * record findings as DbruValidationMessage entries that displayMessages can show in one dialog.
 * The only static field is the logger, and user-facing text is looked up in the message bundle for
 * the client locale on every call.
 */
package oracle.sysman.ha.dbru.model;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emInternalSDK.db.gis.GIManager;
import oracle.sysman.emInternalSDK.db.gis.types.GISubscriptionObject;
import oracle.sysman.emInternalSDK.db.gis.types.GIVersionObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.config.info.IInformationHandler;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.util.TargetUtil;
import oracle.sysman.emo.config.util.validation.OracleHomeValidator;
import oracle.sysman.emo.config.validation.DatabaseInfo;
import oracle.sysman.emo.config.validation.IValidator;
import oracle.sysman.emo.config.validation.ValidationContext;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.config.validation.ValidationStep;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBMSOutput;
import oracle.sysman.emo.util.DBStateResult;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.emo.util.DBTarget;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.emo.util.dbcreate.CreateDBUtil;
import oracle.sysman.emo.util.dbcreate.CustomStorageOptions;
import oracle.sysman.emo.util.dbupgrade.InitParamInfo;
import oracle.sysman.emo.util.rconfig.Credentials;

/**
 * Final class whose private constructor leaves it a holder of static methods; its one nested type
 * adapts a repository connection to ProvisionContext.
 */
public final class DbruUtil {

  // Logger instance
  private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruUtil.class);

  /**
   * Private so that no instance can be created.
   */
  private DbruUtil()
  {
  }

  /**
   * Returns the version of Oracle home on the host.
   *
   * @param targetName
   * @param targetType
   * @param oracleHome
   * @param omsPerlPath
   * @param versionToCompareWith
   * @param hostCredRef
   * @param locale
   *
   * @return version
   * @throws ValidationException
   */
  public static String getOracleHomeVersion(final String targetName, final String targetType, final String oracleHome,
                                            final String omsPerlPath, final String versionToCompareWith,
                                            final EMCredentialReference hostCredRef, Locale locale)
    throws ValidationException
  {
    String retVal = null;

    // The validator reads its inputs from the context under these fixed keys, so the key strings
    // must match what OracleHomeValidator looks up. A failure surfaces as ValidationException from
    // validate, before any version is read, and in that case nothing is returned.
    ValidationContext context = new ValidationContext();
    context.put("TARGET_NAME", targetName);
    context.put("TARGET_TYPE", targetType);
    context.put("EM_CRED_REF", hostCredRef);
    context.put("ORACLE_HOME", oracleHome);
    context.put("OMS_PERL_PATH", omsPerlPath);
    context.put("VERSION_TO_COMPARE_WITH", versionToCompareWith);

    OracleHomeValidator oracleHomeValidator = new OracleHomeValidator(locale);
    oracleHomeValidator.validate(context);

    retVal = oracleHomeValidator.getOracleVersionOnHost();

    return retVal;
  }

  /** perform version checks.
   * 
   * @param srcVer
   * @param destVer
   * @throws ValidationException
   */
  public static void performVersionCheck(final String srcVer, final String destVer) throws ValidationException
  {
    // The context carries the two versions under the keys sourceVersion and destVersion. The
    // method returns nothing, so a rejected version pair can only surface as the
    // ValidationException thrown by validate.
    ValidationContext      context        = new ValidationContext();
    // Make records for source/destination Oracle Home version.
    context.put("sourceVersion", srcVer);
    context.put("destVersion", destVer);
    
    IValidator versionChecker = new DbruVersionSupportCheck();
    versionChecker.validate(context);  
  }
  
  /** 
   * Helper method to create a ValidationStep
   * 
   * @param type
   * @param stepName
   * @param groupClass
   * @param taskIds
   * @param infoIds
   * @param src
   * @param dest
   * @param isFixUp
   * @param infoHandlerMap
   * @return
   */
  public static ValidationStep createValidationStep(String type, String stepName, String groupClass, ArrayList taskIds, ArrayList infoIds, DatabaseInfo src, DatabaseInfo dest, boolean isFixUp, Hashtable<String, IInformationHandler> infoHandlerMap)
  {
      // Each nullable argument is copied into the step only when it is non-null, so a null leaves
      // the step's own default in place. The fixup flag is cleared first and then set from
      // isFixUp, so its final value always equals isFixUp.
      ValidationStep step = null;
      
      step = new ValidationStep(type);
      step.setValidationName(stepName);
      if (null != groupClass ){
    	  step.setValidationGroupClass(groupClass);  
      }
      if (null != taskIds) {
          step.setValidationTaskIds(taskIds);
      }
      if (null != infoIds) {
          step.setInfoIds(infoIds);
      }
      step.setFixup(false);
      if (null != src) {
          step.setSourceDbInfo(src);
      }
      if (null != dest) {
          step.setTargetDbInfo(dest);
      }
      step.setFixup(isFixUp);
      if (null != infoHandlerMap) {
          step.setInfoHandlerMap(infoHandlerMap);
      }
      return step;
  }
  
  /**
   * Creates ha credentials from the emrefs.
   * 
   * @param ref
   * @return
   * @throws EMCredentialException
   */
  public static Credentials createCredentials(final EMCredentialReference ref) throws EMCredentialException
  {
    // A null reference yields null rather than empty credentials. Otherwise the username, password
    // and role are read from the credential store through ConfigUtil, which may throw
    // EMCredentialException, and the three trailing constructor slots are left null.
    Credentials creds = null;

    if (ref != null)
    {
      creds = new Credentials(ConfigUtil.getDBUsername(ref), ConfigUtil.getDBPassword(ref),
                              ConfigUtil.getDBRole(ref), null, null, null);
    }

    return creds;
  }
  
  /**
   * Creates a generic DatabaseInfo object from the given info
   * 
   * @param info
   * @param creds
   * @return
   */
  private static DatabaseInfo createDatabaseInfo(final DBInfo info, final Credentials creds)
  {
      // Sets only the traits that the source and destination infos share. ASM storage sets info
      // type 1, a cluster sets db type 1, and credentials are attached when given. Home, version
      // and names are left to createSrcDatabaseInfo and createDestDatabaseInfo.
      DatabaseInfo di = new DatabaseInfo("");
      if (info.isAsmStorage()) {
          di.setInfoType(1);
      }
      if (info.isCluster()) {
          di.setDbType(1);
      }
      if (null != creds) {
          di.setCreds(creds);
      }
      return di;
  }
  
  /**
   * Create a DatabaseInfo object for the source database
   * 
   * @param info
   * @param creds
   * @return
   */
  public static DatabaseInfo createSrcDatabaseInfo(final DBInfo info, final Credentials creds)
  {
      // The source side gets the source Oracle home and version plus the database identity. Both
      // the unique name and the global name are set from getDbUniqueName, and the SID comes from
      // getSid.
      DatabaseInfo di = createDatabaseInfo(info, creds);
      di.setDbHome(info.getSrcOracleHome());
      di.setVersion(info.getSrcVersion());
      di.setDbUniqueName(info.getDbUniqueName());
      di.setGdbName(info.getDbUniqueName());
      di.setDbSid(info.getSid());
      return di;
  }
  
  /**
   * Create a DatabaseInfo object for the destination database
   * 
   * @param info
   * @param creds
   * @return
   */
  public static DatabaseInfo createDestDatabaseInfo(final DBInfo info, final Credentials creds)
  {
      // The destination side carries only the destination home and version on top of the shared
      // traits. No unique name, global name or SID is set here.
      DatabaseInfo di = createDatabaseInfo(info, creds);
      di.setDbHome(info.getDestOracleHome());
      di.setVersion(info.getDestVersion());
      return di;
  }

  /**
   * Step to check whether a source database can be upgraded
   * @param info
   * @param creds
   * @return
   */
  public static ValidationStep createSourceDBCheckStep(final DBInfo info, final Credentials creds)
  {
      // Only a source DatabaseInfo is attached, with no destination info, no group class and no
      // info handlers. The step name is the localized DB_SOURCE_CHECK_GROUP text.
      ArrayList taskIds = new ArrayList();
      taskIds.add("oracle.sysman.assistants.dbma.dbux.validation.DBUpgradableStatusCheck");
      
      String stepName = getMsgBundle().getString("DB_SOURCE_CHECK_GROUP");
      return createValidationStep("RConfigValidation", stepName, null, taskIds, null, createSrcDatabaseInfo(info, creds), null, false, null);
  }
  
  /**
   * Step to validate preupgrade tool is existing
   * @param info
   * @param infoHandlerMap
   * @param creds
   * @return
   */
  public static ValidationStep createRDBMSToolCheckStep(final DBInfo info, final Hashtable<String, IInformationHandler> infoHandlerMap, final Credentials creds)
  {
      
      // This step runs a validation group rather than a task list. The group class switches on the
      // destination version through isTargetVersion21andAbove: a version at or above 21.0.0.0.0 by
      // string order selects AutoUpgradeCheck, and any other version keeps PreUpgradeToolGroup.
      String stepName = getMsgBundle().getString("RDBMS_TOOL_CHECK_GROUP");
      String groupClass = "oracle.sysman.assistants.dbma.dbux.validation.PreUpgradeToolGroup"; 
      if (DbruUtil.isTargetVersion21andAbove(info.getDestVersion())){
      	groupClass = "oracle.sysman.assistants.dbma.dbux.validation.AutoUpgradeCheck";
      }
      return createValidationStep("RConfigValidation", stepName, groupClass, null, null, createSrcDatabaseInfo(info, creds), createDestDatabaseInfo(info, creds), false, infoHandlerMap);
  }
  
      
  /**
   * Step to validate options and permissions of DB and see whether DBRU supports upgrading it.
   * 
   * @param info
   * @param infoHandlerMap
   * @param creds
   * @return
   */
  public static ValidationStep createOptionsPermCheckStep(final DBInfo info, final Hashtable<String, IInformationHandler> infoHandlerMap, final Credentials creds)
  {

      // Two task ids always run. The single info id depends on VersionUtil.compareVersion against
      // 12.1: a destination of 12.1 or later adds NewOracleHomeInfoTask, and anything earlier adds
      // UpgradeStorageInfoTask.
      String stepName = getMsgBundle().getString("OPTIONS_PERMS_GROUP");
      ArrayList taskIds = new ArrayList();
      taskIds.add("oracle.sysman.assistants.dbma.dbux.validation.DatabaseOptionsCheck");
      taskIds.add("oracle.sysman.assistants.common.validation.OratabCheck");
      ArrayList infoIds = new ArrayList();
	  if (VersionUtil.compareVersion(info.getDestVersion(), "12.1") >= 0) {
      	infoIds.add("oracle.sysman.assistants.dbma.dbux.validation.NewOracleHomeInfoTask");
	  }
	  else{
	  	infoIds.add("oracle.sysman.assistants.dbma.dbux.validation.UpgradeStorageInfoTask");
	  }
      return createValidationStep("RConfigValidation", stepName, null, taskIds, infoIds, createSrcDatabaseInfo(info, creds), createDestDatabaseInfo(info, creds), false, infoHandlerMap);
  }
  
  /**
   * Step to validate if the given oracle home is secure
   * 
   * @param info
   * @param infoHandlerMap
   * @param creds
   * @return
   */
  public static ValidationStep createSecureOracleCheckStep(final DBInfo info, final Hashtable<String, IInformationHandler> infoHandlerMap, final Credentials creds)
  {
      // The task list is empty but not null, so an empty list is set on the step. The check itself
      // comes only from the NewOracleHomeInfoTask info id, which reports through the given handler
      // map.
      String stepName = getMsgBundle().getString("SECURE_ORACLE_HOME_CHECK");
      ArrayList taskIds = new ArrayList();
      ArrayList infoIds=new ArrayList();
     infoIds.add("oracle.sysman.assistants.dbma.dbux.validation.NewOracleHomeInfoTask");
      return createValidationStep("RConfigValidation", stepName, null, taskIds, infoIds, createSrcDatabaseInfo(info, creds), createDestDatabaseInfo(info, creds), false, infoHandlerMap);
  }
  
  /**
  * Step to validate the destination Oracle Home for ASM upgrade
  * 
  * @param info
  * @param creds
  * @return
  */
  public static ValidationStep createASMUpgradeFeasibleCheckStep(final DBInfo info, final Credentials creds)
  {

      // Both source and destination info are attached, but neither a handler map nor info ids, so
      // the step consists of the one task.
      String stepName = getMsgBundle().getString("ASM_UPGRADE_FEASIBLE_CHECK_GROUP");
      ArrayList taskIds = new ArrayList();
      taskIds.add("oracle.sysman.assistants.dbma.dbux.validation.ASMUpgradeFeasibleCheck");
      return createValidationStep("RConfigValidation", stepName, null, taskIds, null, createSrcDatabaseInfo(info, creds), createDestDatabaseInfo(info, creds), false, null);
      
  }
  /**
   * Step to validate storage for ASM
   * 
   * @param info
   * @param creds
   * @return
   */
  public static ValidationStep createASMStorageCheckStep(final DBInfo info, final Credentials creds)
  {

      // Same shape as the feasibility step above, with ASMCheck as the only task and no handler
      // map.
      String stepName = getMsgBundle().getString("ASM_STORAGE_SPACE_CHECK_GROUP");
      ArrayList taskIds = new ArrayList();
      taskIds.add("oracle.sysman.assistants.common.validation.ASMCheck");
      return createValidationStep("RConfigValidation", stepName, null, taskIds, null, createSrcDatabaseInfo(info, creds), createDestDatabaseInfo(info, creds), false, null);
      
  }
  
  /**
   * Step to validate the HA services of the database; returns null for a single instance
   * database that is not registered with HA.
   * 
   * @param info
   * @param creds
   * @return
   */
  public static ValidationStep createHAServicesCheckStep(final DBInfo info, final Credentials creds)
  {
      // A cluster always gets the three RAC task ids in the order home, listener, upgrade,
      // whatever its HA registration. Only a single instance consults isRegisteredWithHA. Callers
      // must drop a null result before they queue the step.
      String stepName = getMsgBundle().getString("HA_SERVICES_CHECK_GROUP");
      ArrayList taskIds = new ArrayList();
      
      if (info.isCluster()) {
          taskIds.add("oracle.sysman.assistants.common.validation.RACHomeCheck");
          taskIds.add("oracle.sysman.assistants.common.validation.RACListenerCheck");
          taskIds.add("oracle.sysman.assistants.dbma.dbux.validation.RACUpgradeCheck");
      } else {
          if (info.isRegisteredWithHA()) {
              taskIds.add("oracle.sysman.assistants.common.validation.SIHACheck");
          } else {
              return null;
          }
      }
      return createValidationStep("RConfigValidation", stepName, null, taskIds, null, createSrcDatabaseInfo(info, creds), createDestDatabaseInfo(info, creds), false, null);
      
  }
  
  /**
   * Step to make sure at least one of the listeners registered with the db is running.
   * 
   * @param info
   * @param creds
   * @return
   */
  public static ValidationStep createListenerCheckStep(final DBInfo info, final Credentials creds, final Hashtable<String, IInformationHandler> infoHandlerMap)
  {
      // The single listener task gets both source and destination info and the handler map. With
      // no group class and no info ids, the task list alone drives the step.
      String stepName = getMsgBundle().getString("LISTENER_CHECK_GROUP");
      ArrayList taskIds = new ArrayList();
      taskIds.add("oracle.net.ca.cx.ListenerSelectionCheck");
      
      return createValidationStep("RConfigValidation", stepName, null, taskIds, null, createSrcDatabaseInfo(info, creds), createDestDatabaseInfo(info, creds), false, infoHandlerMap);
  }

  /**
   * Step to get listener information
   *
   * @param info
   * @param creds
   * @return
   */
  public static ValidationStep createListenerInfoStep(final DBInfo info, final Credentials creds,
                                                      final Hashtable<String, IInformationHandler> infoHandlerMap)
  {
    // no need to create step if already registered
    if (info.isRegisteredWithGILsnr())
    {
      return null;
    }

    // The step is assembled by hand rather than through createValidationStep. Only the name, the
    // info id, the handler map and the source info are set. No destination info, task ids or group
    // class are attached, and the fixup flag keeps the ValidationStep default.
    ValidationStep step = null;
    String         stepName = getMsgBundle().getString("LISTENER_INFO");

    step = new ValidationStep("RConfigValidation");
    step.setValidationName(stepName);

    ArrayList infoTaskIds = new ArrayList();
    infoTaskIds.add("oracle.net.ca.cx.GetListenerInfo");
    step.setInfoIds(infoTaskIds);
    step.setInfoHandlerMap(infoHandlerMap);
    step.setSourceDbInfo(createSrcDatabaseInfo(info, creds));

    return step;
  }

  /**
   * Get the RDBMS physical standby status
   * @param dbTargetName
   * @param dbTargetType
   * @param credRef
   * @return RDBMS standby db status
   * @throws SQLException
   */
  public static String getRDBMSStatus(final String dbTargetName, final String dbTargetType, final EMCredentialReference credRef)
    throws SQLException
  {
    DBTarget         sbyDBTarget = new DBTarget(dbTargetName, dbTargetType);
    sbyDBTarget.setCredRef(credRef);

    EMConnection     conn = null;
    Statement        stmt = null;
    ResultSet        rset = null;
    String           status = null;

    try
    {
      // create connection
      conn = sbyDBTarget.getConnection();

      stmt = conn.createStatement();
      // The connection comes from the DBTarget using the given credentials. The statement and
      // result set are released in finally through JDBCUtil.
      rset = stmt.executeQuery("SELECT status FROM v$instance");

      // if standby DB is in mount mode, status Will be 'MOUNTED'
      while (rset.next())
      {
        // Each row overwrites status, so with several rows the last one wins, and no row at all
        // leaves null. Trimming lets callers compare the value directly against fixed words.
        status = rset.getString("status");

        if (status != null)
        {
          status = status.trim();
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    return status;
  }

  /**
   * Open physcial standby DB in read-only mode
   * @param dbTargetName
   * @param dbTargetType
   * @param credRef
   * @throws SQLException
   */
  public static void openRDBMS(final String dbTargetName, final String dbTargetType, final EMCredentialReference credRef)
    throws SQLException
  {
    DBTarget         sbyDBTarget = new DBTarget(dbTargetName, dbTargetType);
    sbyDBTarget.setCredRef(credRef);

    EMConnection     conn = null;
    Statement        stmt = null;

    try
    {
      // create connection
      conn = sbyDBTarget.getConnection();

      stmt = conn.createStatement();
      // Runs one statement that returns no result. Any failure reported by the database propagates
      // to the caller as SQLException.
      stmt.execute("ALTER DATABASE OPEN READ ONLY");
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Stop RDBMS and start it back immediately in mount mode
   * @param dbTargetName
   * @param dbTargetType
   * @param dbOracleHome
   * @param dbSid
   * @param dbUniqueName
   * @param dbCredRef
   * @param hostCredRef
   * @param omsPerlPath
   * @param reposConn
   * @param instance_list
   * @throws EMCredentialException
   * @throws SQLException
   */
  public static void mountRDBMS(final String dbTargetName, final String dbTargetType, final String dbOracleHome, final String dbSid,
                                final String dbUniqueName, final EMCredentialReference dbCredRef,
                                final EMCredentialReference hostCredRef, final String omsPerlPath,
                                final EMConnection reposConn, final String instance_list)
    throws EMCredentialException, SQLException
  {
    // Delegates the whole stop and start cycle to DBStateUtil.doDatabaseRestart. The database
    // username, password and role are read from dbCredRef while the argument list is built, so a
    // credential store failure surfaces as EMCredentialException before any restart. Among the
    // literal arguments are the strings immediate and mount and a one-element SQL array holding
    // alter system register. The client locale and the EM user of the current security context are
    // passed last.
    DBStateUtil.doDatabaseRestart(omsPerlPath, dbTargetName, dbTargetType, null, dbOracleHome, dbSid,
                                  dbUniqueName, ConfigUtil.getDBUsername(dbCredRef),
                                  ConfigUtil.getDBPassword(dbCredRef), ConfigUtil.getDBRole(dbCredRef),
                                  null, hostCredRef, instance_list, true,
                                  "immediate", null,
                                  "mount", new String[] {"alter system register"},
                                  "mount", false, false, true,
                                  NLSUtil.getClientLocale(),
                                  EMSecurityContext.getSecurityContext().getEMUser());
  }

  /**
   * Returns true if flashback is enabled.  False otherwise.
   *
   * @param dbTargetName
   * @param dbTargetType
   * @param credRef
   * @return
   * @throws SQLException
   */
  public static boolean isFlashbackEnabled(final String dbTargetName, final String dbTargetType, final EMCredentialReference credRef)
    throws SQLException
  {
    EMConnection conn = null;
    Statement    stmt = null;
    ResultSet    res = null;
    boolean      fbEnabled = false;
    DBTarget     db = new DBTarget(dbTargetName, dbTargetType);

    db.setCredRef(credRef);

    try
    {
      conn = db.getConnection();
      stmt = conn.createStatement();
      // Only the first row of v$database is read.
      res = stmt.executeQuery("select flashback_on from v$database");

      if (res.next())
      {
        String fbOn = res.getString("flashback_on");

        // YES and RESTORE POINT ONLY both count as enabled, compared ignoring case. Any other
        // value, including NO or null, leaves false.
        if ("YES".equalsIgnoreCase(fbOn) || "RESTORE POINT ONLY".equalsIgnoreCase(fbOn))
        {
          fbEnabled = true;
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, res);
    }

    return fbEnabled;
  }

  /**
   * A minimal ProvisionContext over a connection supplied by the caller. The _user initializer
   * runs before the constructor body, so setCallerUsername receives the EM user of the current
   * execution context.
   */
  public static class SwlibProvisionContext implements ProvisionContext
  {
    private Connection _conn;
    private String     _user = EMExecutionContext.getExecutionContext().getEMUser();

    public SwlibProvisionContext(Connection conn) throws Exception
    {
      setCallerUsername(_user);
      _conn = conn;
      // Turning auto-commit off changes the passed connection itself. The caller's later
      // statements on that connection stay uncommitted until someone commits.
      _conn.setAutoCommit(false);
    }

    /**
     * Returns the same connection that was given to the constructor, never a new one.
     */
    public Connection getRepositoryConnection() throws ProvisionContextException
    {
      return _conn;
    }

    /**
     * Holds the caller name. It is set once in the constructor from _user and can be replaced
     * through setCallerUsername.
     */
    private String m_user;

    public String getCallerUsername()
    {
      return m_user;
    }

    public void setCallerUsername(String user)
    {
      m_user = user;
    }

    public void setRollbackOnly()
    {
      return;
    }
  }

  /**
   * Stop MRP on physical DB
   * @param targetName
   * @param targetType
   * @param credRef
   * @throws SQLException
   */
  public static void stopMRP(final String targetName, final String targetType, final EMCredentialReference credRef)
    throws SQLException
  {
    EMConnection conn = null;
    Statement    stmt = null;
    DBTarget     db = new DBTarget(targetName, targetType);

    db.setCredRef(credRef);

    try
    {
      conn = db.getConnection();
      stmt = conn.createStatement();
      // Cancels managed recovery with one SQL statement on the standby. This differs from
      // stopBrokerMRP, which runs a Perl script on the host through the broker.
      stmt.execute("ALTER DATABASE RECOVER MANAGED STANDBY DATABASE CANCEL");
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Starts the redo apply on the target using the broker.
   *
   * @param repConn
   * @param targetName
   * @param targetType
   * @param oracleHome
   * @param tns
   * @param dbUniqueName
   * @param hostName
   * @param omsPerlPath
   * @param hostCredRef
   * @param dbCredRef
   * @return
   * @throws SQLException
   * @throws IOException
   * @throws EMCredentialException
   */
  public static boolean startBrokerMRP(final Connection repConn, final String targetName, final String targetType,
                                       final String oracleHome, final String tns, final String dbUniqueName, final String hostName, final String omsPerlPath,
                                       final EMCredentialReference hostCredRef, final EMCredentialReference dbCredRef)
    throws SQLException, IOException, EMCredentialException
  {
    // Calls executeRemoteOpMRPScript with the START operation. Success is judged only by exit
    // value 0. Any other value is logged together with the script output and returned as false
    // rather than thrown.
    DBStateResult result = executeRemoteOpMRPScript(repConn, targetName, targetType, oracleHome, tns,
                                                    omsPerlPath, dbCredRef, hostCredRef, "START", dbUniqueName);

    if (result.getExitVal() == 0)
    {
      return true;
    }
    else
    {
      s_log.error("DbruUtil.startBrokerMRP: Remote op to start MRP failed wih output: " + result.getOutput());
    }

    return false;
  }

  /**
   * Stops the redo apply on the target using the broker.
   *
   * @param repConn
   * @param targetName
   * @param targetType
   * @param oracleHome
   * @param tns
   * @param dbUniqueName
   * @param hostName
   * @param omsPerlPath
   * @param hostCredRef
   * @param dbCredRef
   * @return
   * @throws SQLException
   * @throws IOException
   * @throws EMCredentialException
   */
  public static boolean stopBrokerMRP(final Connection repConn, final String targetName, final String targetType,
                                      final String oracleHome, final String tns, final String dbUniqueName, final String hostName, final String omsPerlPath,
                                      final EMCredentialReference hostCredRef, final EMCredentialReference dbCredRef)
    throws SQLException, IOException, EMCredentialException
  {
    // Same flow as startBrokerMRP with STOP. dbCredRef and hostCredRef reach the helper in the
    // reverse order of this method's own parameters, which matches the helper's signature.
    DBStateResult result = executeRemoteOpMRPScript(repConn, targetName, targetType, oracleHome, tns,
                                                    omsPerlPath, dbCredRef, hostCredRef, "STOP", dbUniqueName);

    if (result.getExitVal() == 0)
    {
      return true;
    }
    else
    {
      s_log.error("DbruUtil.stopBrokerMRP: Remote op to stop MRP failed wih output: " + result.getOutput());
    }

    return false;
  }

  /**
   * Returns the TNS_ADMIN on the given host.
   * @param targetName
   * @param targetType
   * @param credRef
   * @return
   * @throws Exception
   */
  public static String getTnsAdmin(final String targetName, final String targetType, final EMCredentialReference credRef)
    throws Exception
  {
    String                tnsAdmin = null;
    RemoteOperationResult res = null;

    // Script to retrieve the tnsadmin directory; an empty output means TNS_ADMIN is not defined
    res = ConfigUtil.executePerlScript(targetName, targetType, credRef, "print $ENV{\"TNS_ADMIN\"};", null);

    // A null result, a null output and a whitespace-only output all yield null. Otherwise the
    // trimmed output is returned, so leading or trailing whitespace in the script output never
    // reaches callers.
    if ((res != null) && (res.getOutput() != null) && (res.getOutput().trim().length() > 0))
    {
      tnsAdmin = res.getOutput().trim();
    }

    return tnsAdmin;
  }

  /**
   * Returns all of the listeners on the host that are running the given Oracle home.
   * @param hostName
   * @param oracleHome
   * @param hostOS
   * @param reposConn
   *
   * @return
   * @throws SQLException
   */
  public static List<String> getListenersInOracleHome(final String       hostName, final String oracleHome,
                                                      final String       hostOS, final EMConnection reposConn)
    throws SQLException
  {
    // hostOS must not be null, since equalsIgnoreCase is called on it. The Windows query matches
    // the host ignoring case and normalizes both paths: / becomes a backslash, trailing
    // backslashes are dropped and both sides are lowercased, so a stored C:/app/db/ matches a
    // given c:\app\db. The other query matches the host exactly and strips trailing / only from
    // the stored value, leaving the given home untouched.
    List<String> lsnrList = getListeners(hostName, oracleHome, hostOS.equalsIgnoreCase("Windows")
      ? "SELECT distinct tgt.target_name name FROM mgmt_target_properties mtp, mgmt_targets tgt, GC_TARGET_PROP_DEFS defs WHERE  tgt.target_type = 'oracle_listener' AND  lower(tgt.host_name) = lower(?) AND  tgt.target_guid = mtp.target_guid AND  tgt.target_type = defs.target_type AND  tgt.type_meta_ver = defs.type_meta_ver AND  mtp.property_name ='OracleHome' AND  lower(rtrim(replace(mtp.property_value, '/', '\\'), '\\')) = lower(rtrim(replace(?, '/', '\\'), '\\'))"
      : "SELECT distinct tgt.target_name name FROM mgmt_target_properties mtp, mgmt_targets tgt, GC_TARGET_PROP_DEFS defs WHERE  tgt.target_type = 'oracle_listener' AND  tgt.host_name = ? AND  tgt.target_guid = mtp.target_guid AND  tgt.target_type = defs.target_type AND  tgt.type_meta_ver = defs.type_meta_ver AND  mtp.property_name ='OracleHome' AND  rtrim(mtp.property_value, '/') = ?",
      reposConn);

    return lsnrList;
  }

  /**
   * Returns all of the listeners on the host whose listener.ora is in the given directory.
   * @param hostName
   * @param listenerOradir
   * @param reposConn
   * @return
   * @throws SQLException
   */
  public static List<String> getListenersFromListenerOraDir(final String       hostName, final String listenerOradir,
                                                      		final EMConnection reposConn)
    throws SQLException
  {
    // The host name is matched exactly, and only the stored ListenerOraDir value has its trailing
    // / removed. A given directory that itself ends in / therefore finds no match.
    List<String> lsnrList = getListeners(hostName, listenerOradir, "SELECT distinct tgt.target_name name FROM mgmt_targets tgt, mgmt_target_properties mtp, GC_TARGET_PROP_DEFS defs WHERE tgt.target_type = 'oracle_listener' AND tgt.host_name = ? AND mtp.target_guid = tgt.target_guid AND tgt.target_type = defs.target_type AND tgt.type_meta_ver = defs.type_meta_ver AND mtp.property_name = 'ListenerOraDir' AND rtrim(mtp.property_value, '/') = ?", reposConn);

    return lsnrList;
  }
  
  /**
   * Returns a list of target names of listeners for the given host + param(Oracle Home or Listener Oracle Dir)
   *
   * @param hostName
   * @param param
   * @param query
   * @param reposConn
   * @return
   * @throws SQLException
   */
  private static List<String> getListeners(final String       hostName, final String param,
                                           final String       query, final EMConnection reposConn)
    throws SQLException
  {
    // hostName is bound to the first placeholder and param to the second, so every query passed in
    // must have exactly those two parameters in that order. The name column of each row is
    // collected. No match yields an empty list, never null.
    List<String>      lsnrList = new ArrayList<String>();
    PreparedStatement statement = null;
    ResultSet         rs = null;

    try
    {
      statement = reposConn.prepareStatement(query);
      statement.setString(1, hostName);
      statement.setString(2, param);
      rs = statement.executeQuery();

      while (rs.next())
      {
        lsnrList.add(rs.getString("name"));
      }
    }
    finally
    {
      JDBCUtil.close(statement, rs);
    }

    return lsnrList;
  }

  /**
   * Returns true if the given listener target is up.
   * @param name
   * @param repos
   * @return
   * @throws SQLException
   */
  public static boolean getListenerTargetStatus(final String name, final EMConnection repos)
    throws SQLException
  {
    boolean res = false;
    // Only a status code of exactly 1 from TargetUtil.getStatus gives true; every other code gives
    // false.
    int     status = TargetUtil.getStatus(repos, name, "oracle_listener");

    if (status == 1)
    {
      res = true;
    }

    return res;
  }
  /**
   * Step to validate if there is enough space on the file systems to hold the upgraded db.
   *
   * @param info
   * @param infoHandlerMap
   * @param creds
   * @param credRef
   * @return
   * @throws SQLException
   */
  public static ValidationStep createStorageCheckStep(final DBInfo info, final Hashtable<String, IInformationHandler> infoHandlerMap, final Credentials creds, final EMCredentialReference credRef)
    throws SQLException
  {
       
	if (!DbruUtil.isTargetVersion12andAbove(info.getDestVersion())) {
        String     stepName = getMsgBundle().getString("STORAGE_SPACE_CHECK_GROUP");
        ArrayList  taskIds = new ArrayList();
        
        taskIds.add("oracle.sysman.assistants.common.validation.StorageSpaceCheck");
        
        ArrayList  infoIds = new ArrayList();
        // GetListenerInfo is added only when isRegisteredWithGILsnr is false. This is the same
        // condition under which createListenerInfoStep builds its own step.
        if (!info.isRegisteredWithGILsnr())
        {
          infoIds.add("oracle.net.ca.cx.GetListenerInfo");
        }

        ValidationStep storageCheckStep =
        	  createValidationStep("RConfigValidation", stepName, null, taskIds, infoIds,
                               createSrcDatabaseInfo(info, creds),
                               createDestDatabaseInfo(info, creds), false, infoHandlerMap);   

            // The storage options are read from the live database. For a cluster the DBTarget is
            // renamed to the master instance and typed oracle_database, so the query runs against
            // that instance. An SQLException propagates, and no step is returned.
            CustomStorageOptions storageOptions = new CustomStorageOptions();
                DBTarget            db = new DBTarget(info.getTargetName(), info.getTargetType());

                if (info.isCluster())
                {
                  db.setName(CreateDBUtil.getMasterInstanceForRACDatabase(info.getTargetName()));
                  db.setType("oracle_database");
                }

                db.setCredRef(credRef);
                storageOptions = setRecoveryAreaAndSize(db, storageOptions);
                storageCheckStep.setCustomOptions(storageOptions);

                return storageCheckStep;
    }
    
    return DbruUtil.createUpgradeStorageCheckStep(info, infoHandlerMap, creds, credRef);

  }

  /**
   * Step to validate if there is enough space on the file systems to hold the upgraded db for 12.1 and above
   *
   * @param info
   * @param infoHandlerMap
   * @param creds
   * @param credRef
   * @return
   */
  public static ValidationStep createUpgradeStorageCheckStep(final DBInfo info, final Hashtable<String, IInformationHandler> infoHandlerMap, final Credentials creds, final EMCredentialReference credRef)
  {
   // Only a typed task list is set here. There are no info ids and no custom storage options, so
   // this builder never opens a database connection.
   String     stepName = getMsgBundle().getString("UPGRADE_STORAGE_SPACE_CHECK_GROUP");
   ArrayList<String>  taskIds = new ArrayList<String>();
   taskIds.add("oracle.sysman.assistants.dbma.dbux.validation.UpgradeStorageCheck");

   ValidationStep upgradeStorageCheckStep = createValidationStep("RConfigValidation", stepName, null, taskIds, null,
                               				 createSrcDatabaseInfo(info, creds),
                               				 createDestDatabaseInfo(info, creds), false, infoHandlerMap);
   return upgradeStorageCheckStep;
  }
  /**
   * Sets the recovery area information in the storage options.
   *
   * @param db
   * @param storageOptions
   * @return
   * @throws SQLException
   */
  private static CustomStorageOptions setRecoveryAreaAndSize(final DBTarget db, CustomStorageOptions storageOptions)
    throws SQLException
  {
    EMConnection      conn = null;
    PreparedStatement pstmt = null;
    ResultSet         rset = null;

    try
    {
      conn = db.getConnection();
      pstmt = conn.prepareStatement("select name,space_limit from v$recovery_file_dest");
      rset = pstmt.executeQuery();

      // The passed options are filled in place and the same object is returned. Only the first row
      // of v$recovery_file_dest is used, and with no row the options keep their prior values.
      // space_limit is read as a string, so the size is passed on as the database's text.
      if (rset.next())
      {
        storageOptions.setRecoveryArea(rset.getString("name"));
        storageOptions.setRecoveryAreaSize(rset.getString("space_limit"));
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return storageOptions;
  }

  /**
   * Checks whether the value is empty or not.
   *
   * @param val
   * @return
   */
  public static boolean isEmpty(final String val)
  {
    // Whitespace-only counts as empty: both null and three spaces return true.
    return (null == val || val.trim().length() == 0); 
  }

  /**
   * Doubles single quotes so that the value can be placed inside a SQL string literal.
   *
   * @param val
   * @return
   */
  private static String escapeQuotes(final String val)
  {
    // Doubles each single quote so that the value can sit inside a SQL string literal; for
    // example, it's becomes it''s. A null value passes through as null.
    return (val == null) ? null : val.replace("'", "''");
  }

  /**
   * Escapes backslashes and single quotes so that the value can be placed inside a Perl single-quoted string.
   *
   * @param val
   * @return
   */
  private static String escapePerlQuotes(final String val)
  {
    // Backslashes are doubled before quotes are escaped, because the reverse order would double
    // the backslash just placed in front of each quote. For example, the text a'b\c becomes
    // a\'b\\c.
    return (val == null) ? null : val.replace("\\", "\\\\").replace("'", "\\'");
  }
  
  /** 
   * Creates the appropriate label based on the Standby list.
   *
   * @param list
   * @return
   */
  public static <T extends DBInfo> String createDBTypeLabel(final List<T> list)
  {
    // Starts at HOST with no single instance seen. With [cluster] the label becomes CLUSTER. With
    // [single, cluster] the single sets seen_host and the cluster then gives HOST_CLUSTER. With
    // [cluster, single] the CLUSTER label turns into HOST_CLUSTER. Once reached, HOST_CLUSTER
    // never changes, and an empty list keeps HOST. The chosen key is then resolved through the
    // message bundle.
    String  label = "HOST";
    boolean seen_host = false;

    for (DBInfo db : list)
    {
      if (db.isCluster())
      {
        label = (label.equals("HOST_CLUSTER") ||
                 seen_host) ? "HOST_CLUSTER" :
                "CLUSTER";
      }
      else
      {
        label = (label.equals("HOST_CLUSTER") ||
                 label.equals("CLUSTER")) ? "HOST_CLUSTER" :
                "HOST";
        seen_host = true;
      }
    }

    return getMsgBundle().getString(label);
  }

  /**
   * Builds the init param SQL string from InitParamInfo objects.
   *
   * @param diagDest
   * @param oraBase
   * @param initParamList
   * @param initParamsOfStringType
   *
   * @return String array with the first element being ALTER param string and second being REMOVE param string.
   */
  public static String[] buildInitParamSQLString(final String diagDest, final String oraBase,
                                                 final ArrayList<InitParamInfo> initParamList,
                                                 List<String> initParamsOfStringType)
  {
    s_log.debug("Entered DbruUtil.buildInitParamSQLString method ");

    // Two independent PL/SQL blocks are built. Element 0 holds the diagnostic_dest block and every
    // SET statement. Element 1 holds every RESET statement, or is the empty string when no
    // parameter is removed.
    StringBuilder      initParamSQLString = new StringBuilder();
    StringBuilder      removeParamSQLString = new StringBuilder();
    String             removeActionString = "";

    // The outer BEGIN and END appear only when initParamList is non-empty. With an empty list and
    // a non-null diagDest, element 0 is just the nested diagnostic_dest block, which is itself a
    // complete block.
    if (initParamList.size() > 0)
    {
      // BEGIN begins SQL STRING
      initParamSQLString.append("BEGIN \n");
    }

    // Set diagnostic_dest, falling back to ORACLE_BASE if the given location cannot be used
    if (diagDest != null)
    {
    	// The nested BEGIN, EXCEPTION and END let a failed diagnostic_dest change be handled
    	// without aborting the outer block. On any error it prints a notice through dbms_output
    	// and sets oraBase instead. Each path is escaped twice, so a single quote in it becomes
    	// four in the generated text.
    	initParamSQLString.append("BEGIN \n")
	    			.append(" EXECUTE IMMEDIATE 'alter system set diagnostic_dest=\"").append(escapeQuotes(escapeQuotes(diagDest))).append("\" SCOPE=BOTH'; \n")
	    			.append(" EXCEPTION \n")
	    			.append(" WHEN OTHERS THEN \n")
	    			.append("    dbms_output.put_line('User provided diagnostic destination location does not exist on the host. Setting diagnostic destination to ORACLE_BASE  ")
	    				.append(escapeQuotes(escapeQuotes(oraBase))).append("'); \n")
	    				.append(" EXECUTE IMMEDIATE 'alter system set diagnostic_dest=\"").append(escapeQuotes(escapeQuotes(oraBase))).append("\" SCOPE=BOTH'; \n")
	    			.append("END; \n");
    }

    // process the custom params typed by user
    for (InitParamInfo info : initParamList)
    {
      s_log.debug("DbruUtil.buildInitParamSQLString: InitParamInfo name : " + info.getName() + " action : " + info.getAction());
      // The action test ignores case, so REMOVE and remove both go to the RESET list. Every other
      // action, including an unrecognized one, is treated as a SET.
      if (info.getAction().equalsIgnoreCase("remove"))
      {
        s_log.debug("Entered Remove param SQL string");
        removeParamSQLString.append("EXECUTE IMMEDIATE 'ALTER SYSTEM RESET ");
        // Names that begin with an underscore are wrapped in double quotes, both here and in the
        // SET branch. Other names are written bare. Every name is escaped twice, like the values.
        if (info.getName().startsWith("_"))
        {
          removeParamSQLString.append("\"").append(escapeQuotes(escapeQuotes(info.getName()))).append("\" SCOPE=SPFILE'; \n");
        }
        else
        {
          removeParamSQLString.append(escapeQuotes(escapeQuotes(info.getName()))).append(" SCOPE=SPFILE'; \n");
        }
      }
      else
      {
        initParamSQLString.append("EXECUTE IMMEDIATE 'ALTER SYSTEM SET ");

        // drop the "atleast" prefix from the value
        String paramValue = "";

        if (info.getValue() != null)
        {
          paramValue = info.getValue();

          // A value such as atleast512M becomes 512M: exactly the seven prefix characters are
          // removed, and the prefix test is case-sensitive. A null value stays the empty string,
          // which yields name =  SCOPE=SPFILE.
          if (paramValue.startsWith("atleast"))
          {
            paramValue = paramValue.substring(7);
          }
        }

        if (info.getName().startsWith("_"))
        {
          initParamSQLString.append("\"").append(escapeQuotes(escapeQuotes(info.getName()))).append("\"");
        }
        else
        {
          initParamSQLString.append(escapeQuotes(escapeQuotes(info.getName())));
        }

        // A name listed in initParamsOfStringType, found through a case-sensitive List.contains,
        // gets its value wrapped in double quotes. A null list means that every value is written
        // unquoted.
        if ((initParamsOfStringType != null) && initParamsOfStringType.contains(info.getName()))
        {
          initParamSQLString.append(" = \"").append(escapeQuotes(escapeQuotes(paramValue))).append("\" SCOPE=SPFILE'; \n");
        }
        else
        {
          initParamSQLString.append(" = ").append(escapeQuotes(escapeQuotes(paramValue))).append(" SCOPE=SPFILE'; \n");
        }
      }
    }

    if (initParamList.size() > 0)
    {
      // END ends SQL STRING
      initParamSQLString.append("END; \n");
    }

    // The RESET statements get their own BEGIN and END only when at least one exists, so a caller
    // can test element 1 for emptiness and skip that block.
    if (removeParamSQLString.length() > 0)
    {
      removeActionString = "BEGIN \n" + removeParamSQLString.toString() + "END; \n";
    }
    s_log.debug("DbruUtil.buildInitParamSQLString: InitParamSQLString : " + initParamSQLString.toString() + " removeActionString : " + removeActionString);

    return new String[]{initParamSQLString.toString(), removeActionString};
  }


  /**
   * This method is used to update the PreUpgDirectory
   * @param primaryDBInfo
   * @param credRef
   * @param preUpgDir
   * @throws SQLException
   */

  public static void updatePreUpgDir(final DBInfo primaryDBInfo, final EMCredentialReference credRef, final String preUpgDir)
    throws SQLException
  {
    // The directory object name depends on the destination version: isTargetVersion122andAbove
    // selects PREUPGRADE_DIR, and otherwise PREUPG_OUTPUT_DIR is used. The path is placed in a
    // quoted literal with its single quotes doubled, because DDL does not accept bind variables.
    DBTarget primaryDBTarget = new DBTarget(primaryDBInfo.getTargetName(), primaryDBInfo.getTargetType());

    primaryDBTarget.setCredRef(credRef);

    EMConnection conn = null;
    Statement    stmt = null;
    PreparedStatement pstmt=null;
    try
    {
      conn = primaryDBTarget.getConnection();

      String sqlQuery = new StringBuilder(isTargetVersion122andAbove(primaryDBInfo.getDestVersion())? "CREATE OR REPLACE DIRECTORY PREUPGRADE_DIR AS ":
    	                                              						   "CREATE OR REPLACE DIRECTORY PREUPG_OUTPUT_DIR AS ").append("'").append(escapeQuotes(preUpgDir)).append("'").toString();


      stmt = conn.createStatement();
      stmt.executeUpdate(sqlQuery);

      // The log switch runs only after CREATE DIRECTORY succeeds on the same connection. A failure
      // in either statement propagates as SQLException.
      pstmt=conn.prepareStatement("alter system switch logfile");
      pstmt.executeUpdate();

    }
    finally
    {
      JDBCUtil.close(pstmt);
      JDBCUtil.close(stmt);
    }

  }

  /**
   * This method is used to update the PreUpgradeDirectory for PreUpgrade check
   * It is needed to update the new directory location for both primary and standby
   * @param targetName
   * @param targetType
   * @param credRef
   * @param preUpgDir
   * @param isDest122above
   * @throws SQLException
   */
  public static void updatePreUpgDir(final String targetName, final String targetType, final EMCredentialReference credRef, final String preUpgDir, final boolean isDest122above)
	    throws SQLException
	  {
	    // Runs the same two statements as the DBInfo overload. Here the caller picks the directory
	    // name through isDest122above instead of it being derived from a destination version.
	    DBTarget primaryDBTarget = new DBTarget(targetName, targetType);

	    primaryDBTarget.setCredRef(credRef);

	    EMConnection conn = null;
	    Statement    stmt = null;
	    PreparedStatement pstmt=null;
	    try
	    {
	      conn = primaryDBTarget.getConnection();

	      String sqlQuery = new StringBuilder(isDest122above? "CREATE OR REPLACE DIRECTORY PREUPGRADE_DIR AS ":
		                                              						   "CREATE OR REPLACE DIRECTORY PREUPG_OUTPUT_DIR AS ").append("'").append(escapeQuotes(preUpgDir)).append("'").toString();


	      stmt = conn.createStatement();
	      stmt.executeUpdate(sqlQuery);

	      pstmt=conn.prepareStatement("alter system switch logfile");
	      pstmt.executeUpdate();

	    }
	    finally
	    {
	      JDBCUtil.close(pstmt);
	      JDBCUtil.close(stmt);
	    }

	  }
  /**
   * This method is used to fetch the diag destination for the database
   * @param primaryDBInfo
   * @param credRef
   * @return
   * @throws SQLException
   */

  public static String fetchDiagDestofDatabase(final DBInfo primaryDBInfo, final EMCredentialReference credRef)
    throws SQLException
  {
    // Connects to the target named in the DBInfo and returns the first diagnostic_dest value from
    // v$parameter, or null when no row comes back.
    String           diagDest = null;

    DBTarget         dbTarget = new DBTarget(primaryDBInfo.getTargetName(), primaryDBInfo.getTargetType());
    dbTarget.setCredRef(credRef);

    EMConnection      conn = null;
    PreparedStatement pstmt = null;
    ResultSet         rset = null;

    try
    {
      conn = dbTarget.getConnection();
      pstmt = conn.prepareStatement("select value from v$parameter where name='diagnostic_dest'");
      rset = pstmt.executeQuery();

      if (rset.next())
      {
        diagDest = rset.getString("value");
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return diagDest;
  }

  /**
   * This method is used to fetch the diag destination for the database
   * @param targetName
   * @param targetType
   * @param credRef
   * @return
   * @throws SQLException
   */

  public static String fetchDiagDestofDatabase(final String targetName, final String targetType, final EMCredentialReference credRef)
    throws SQLException
  {
    // Identical to the DBInfo overload, except that the target comes from an explicit name and
    // type.
    String           diagDest = null;

    DBTarget         dbTarget = new DBTarget(targetName, targetType);
    dbTarget.setCredRef(credRef);

    EMConnection      conn = null;
    PreparedStatement pstmt = null;
    ResultSet         rset = null;

    try
    {
      conn = dbTarget.getConnection();
      pstmt = conn.prepareStatement("select value from v$parameter where name='diagnostic_dest'");
      rset = pstmt.executeQuery();

      if (rset.next())
      {
        diagDest = rset.getString("value");
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return diagDest;
  }

  /**
   * Gets the preupgrade directory for the database
   * @param primaryDBInfo
   * @param credRef
   * @return
   * @throws SQLException
   */
  public static String fetchPreUpgDir(final DBInfo primaryDBInfo, final EMCredentialReference credRef)
    throws SQLException
  {
    // Looks up only the PREUPG_OUTPUT_DIR directory object in dba_directories. When that object
    // does not exist, the result is null.
    String           preUpgOutPutDir = null;

    DBTarget         dbTarget = new DBTarget(primaryDBInfo.getTargetName(), primaryDBInfo.getTargetType());
    dbTarget.setCredRef(credRef);

    EMConnection      conn = null;
    PreparedStatement pstmt = null;
    ResultSet         rset = null;

    try
    {
      conn = dbTarget.getConnection();
      pstmt = conn.prepareStatement("select directory_path from dba_directories where directory_name = 'PREUPG_OUTPUT_DIR'");
      rset = pstmt.executeQuery();

      if (rset.next())
      {
        preUpgOutPutDir = rset.getString("directory_path");
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return preUpgOutPutDir;
  }
/**
 * Fetch the preUpgradeDirectory from the database
 * @param targetName
 * @param targetType
 * @param credRef
 * @return
 * @throws SQLException
 */
  public static String fetchPreUpgDir(final String targetName, final String targetType, final EMCredentialReference credRef)
    throws SQLException
  {
    // Same lookup as the DBInfo overload, for an explicit target name and type.
    String preUpgOutPutDir = null;

    DBTarget dbTarget = new DBTarget(targetName, targetType);
    dbTarget.setCredRef(credRef);

    EMConnection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;

    try
    {
      conn = dbTarget.getConnection();
      pstmt = conn.prepareStatement("select directory_path from dba_directories where directory_name = 'PREUPG_OUTPUT_DIR'");
      rset = pstmt.executeQuery();

      if(rset.next())
      {
        preUpgOutPutDir = rset.getString("directory_path");
      }
    }
    finally
    {
      JDBCUtil.close(pstmt,rset);
    }
    return preUpgOutPutDir;

  }

  /**
   * Gets the apply_instance_sid for the database
   * @param targetName
   * @param targetType
   * @param credRef
   * @return
   * @throws SQLException
   */
  public static String getApplyInstanceSid(final String targetName, final String targetType, final EMCredentialReference credRef)
    throws SQLException
  {
    EMConnection  conn = null;
    Statement     stmt = null;
    ResultSet     res = null;
    String        apply_instance_sid= null;
    DBTarget      db = new DBTarget(targetName, targetType);


    db.setCredRef(credRef);

    try
    {
      conn = db.getConnection();
      stmt = conn.createStatement();
      // The subquery takes the highest inst_id running MRP0. With no such process, nvl turns the
      // missing maximum into 0, the outer query then looks for inst_id 0, and null is returned
      // when no instance has that id.
      res = stmt.executeQuery("SELECT instance_name as DB_SID FROM gv$instance WHERE inst_id = (SELECT nvl(MAX(inst_id),0) as val FROM gv$managed_standby WHERE process='MRP0')");

      if (res.next())
      {
        apply_instance_sid = res.getString("DB_SID");
      }
    }
    finally
    {
      JDBCUtil.close(stmt, res);
    }

    return apply_instance_sid;
  }

  /**
   * This method gets the first inactive destination DB id from archive destination view.
   * @param conn
   * @return
   * @throws SQLException
   */
  public static int getInactiveDestID(final EMConnection conn) throws SQLException
  {
    // A null connection returns 0 without any query. MIN over no matching rows gives SQL NULL,
    // which getInt reports as 0, so 0 also means that no destination is inactive. For example,
    // INACTIVE destinations 4 and 7 give 4.
    if (null == conn)
    {
      return 0;
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    int inactiveDestID = 0;

    try
    {
      pstmt = conn.prepareStatement("select min(dest_id) from v$archive_dest where status = ?");
      pstmt.setString(1, "INACTIVE");
      rs = pstmt.executeQuery();
      if(rs.next())
      {
        inactiveDestID = rs.getInt(1);
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return inactiveDestID;
  }

  /**
   * Gets destination for the standby provided, by default exact match is true.
   * @param conn
   * @param dbUniqueName
   * @return
   * @throws SQLException
   */
  public static int getDestID(final EMConnection conn, final String dbUniqueName) throws SQLException
  {
    // Exact matching is the default here. The three-argument form passes the flag to StandbyUtil
    // unchanged.
    return getDestID(conn, dbUniqueName, true);
  }

  /**
   * Finds the destination ID for the standby whose db unique name is given.
   *
   * @param conn
   * @param dbUniqueName
   * @param isDestExactMatch
   * @return
   * @throws SQLException
   */
  public static int getDestID(final EMConnection conn, final String dbUniqueName, final boolean isDestExactMatch) throws SQLException
  {
    return StandbyUtil.getDestID(conn, dbUniqueName, isDestExactMatch);
  }

  /**
   * Gets the target list from the procedure arguments.
   *
   * @param arg
   * @return
   */
  public static List<Target> getTargetList(final Object arg, final EMLogger logger, final ResourceBundle resourceBundle)
    throws ProcedureException
  {
    // The cast is unchecked: any List passes, and a wrong element type shows up only later as a
    // ClassCastException when an element is used. A null or non-list argument is logged and turned
    // into a ProcedureException with a localized message from the given bundle.
    List<Target> targetList = null;

    if ((null != arg) && (arg instanceof List))
    {
      targetList = (List<Target>)arg;

      return targetList;
    }
    else
    {
      logger.error("Insufficient number of arguments or invalid arguments passed. arg is not an instance of list of targets.");

      throw new ProcedureException(resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
    }
  }

  /**
   *
   * @param target
   * @return
   */
  public static EMCredentialReference getTargetHostCredRefFromCredMap(final Target target)
  {
    // The credential getters look up the keys hostcreds, sysdbacreds and windowssvccreds, and
    // getCredRefFromCredMap matches them ignoring case.
    return getCredRefFromCredMap(target, "hostcreds");
  }

  /**
   *
   * @param target
   * @return
   */
  public static EMCredentialReference getTargetSysdbaCredRefFromCredMap(final Target target)
  {
    // getDBTargetConnection relies on this lookup and fails when it returns null.
    return getCredRefFromCredMap(target, "sysdbacreds");
  }

  /**
   *
   * @param target
   * @return
   */
  public static EMCredentialReference getTargetWindowsSecureCredsCredRefFromCredMap(final Target target)
  {
    return getCredRefFromCredMap(target, "windowssvccreds");
  }

  /**
   * Returns EMCredentialReferenceForCredSet with Name set to target name
   * in place of cred set name
   * @param target
   * @param credKey
   * @return
   */
  public static EMCredentialReference getCredRefFromCredMap(final Target target, final String credKey)
  {
    // Key matching ignores case, so HostCreds and hostcreds both match. When several keys differ
    // only in case, the first one in the map's iteration order wins. A null map, an empty credKey
    // or no match returns null.
    Map<String, EMCredentialReference> credMap = target.getCredentials();

    if ((null != credMap) && (!isEmpty(credKey)))
    {
      String             hostCredKey = null;
      Iterator<String>   iter = credMap.keySet().iterator();
      while (iter.hasNext())
      {
        String key = iter.next();
        if (key.toLowerCase(Locale.US).equalsIgnoreCase(credKey))
        {
          hostCredKey = key;

          break;
        }
      }

      if (DbruUtil.isEmpty(hostCredKey))
      {
        return null;
      }

      EMCredentialReference targetCredsRef = credMap.get(hostCredKey);
      EMCredentialReferenceForCredSet targetCredSet = null;
      try
      {
        // For a credential-set reference, the target name and type are set on the stored object
        // itself, so the instance held in the target's map changes too. Any exception during this
        // step is logged and swallowed, and the reference is still returned.
        if ((null!=targetCredsRef) && targetCredsRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
        {
          targetCredSet = (EMCredentialReferenceForCredSet) targetCredsRef;
          targetCredSet.setTargetName(target.getName(),target.getType());
          targetCredsRef = targetCredSet;
        }
      }
      catch (Exception e)
      {
        s_log.error( "Exception caught while setting target name to the cred ref. ", e);
      }

      return targetCredsRef;
    }
    else
    {
      return null;
    }
  }

  /**
   * Get init parameters of String type from v$parameter view.
   * @param targetName
   * @param targetType
   * @param sysDbaTargetCredRef
   * @param initParams
   * @return
   * @throws SQLException
   */

  public static List<String> getInitParamsOfStringType(final String targetName, final String targetType,
                                                       final EMCredentialReference sysDbaTargetCredRef,
                                                       final ArrayList<InitParamInfo> initParams)
    throws SQLException
  {
    // A null list logs an error and returns at once, and so does an empty list, without the log.
    // In both cases no connection is made and a new, modifiable empty list comes back.
    List<String>       stringTypeInitParams = new ArrayList<String>();

    if(initParams == null)
    {
      s_log.error("DbruUtil.getInitParamsOfStringType : initParams is null");
      return stringTypeInitParams;
    }

    if(initParams.size() < 1)
    {
      return stringTypeInitParams;
    }

    DBTarget         dbTarget = new DBTarget(targetName, targetType);
    dbTarget.setCredRef(sysDbaTargetCredRef);

    EMConnection      conn = null;
    PreparedStatement pstmt = null;
    ResultSet         rset = null;

    try
    {
      conn = dbTarget.getConnection();
      // One placeholder is added per parameter. For three parameters the loop appends ?, twice and
      // the tail adds the last one, giving in (?,?,? ) and type=2. Names are bound in list order
      // from index 1. Only rows whose type column is 2 return, and a name absent from v$parameter
      // gives no row.
      StringBuilder query = new StringBuilder("select name from v$parameter where name in (");

      for (int i=0; i< initParams.size() -1 ; i++)
      {
        query.append("?").append(",");
      }

      query.append("? ) and type=2");

      pstmt = conn.prepareStatement(query.toString());
      int j = 1;

      for (InitParamInfo info : initParams)
      {
        pstmt.setString(j++, info.getName());
      }

      rset = pstmt.executeQuery();

      while(rset.next())
      {
        stringTypeInitParams.add(rset.getString(1));
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return stringTypeInitParams;
  }

  /**
   *Alter Parameter String
   * @param targetName
   * @param targetType
   * @param parameterName
   * @param parameterValue
   * @param scope
   * @param dbCredRef
   * @throws SQLException
   */
  public static void alterParameterString(final String targetName, final String targetType,
		  final String parameterName, final String parameterValue, final String scope,
		  final EMCredentialReference dbCredRef)
    throws SQLException
  {
      DBTarget db = new DBTarget(targetName, targetType);
      db.setCredRef(dbCredRef);

      Connection conn = null;
      Statement  stmt = null;

      try
      {
       conn = db.getConnection();

	   stmt = conn.createStatement();
       // The value is wrapped in single quotes with inner quotes doubled. For example, name
       // db_recovery_file_dest, value +RECO and scope BOTH give ALTER SYSTEM SET
       // db_recovery_file_dest = '+RECO' SCOPE=BOTH.
       StringBuilder builder = new StringBuilder("ALTER SYSTEM SET ");
       builder.append(parameterName).append(" = ").append("'").append(escapeQuotes(parameterValue)).append("'").append(" SCOPE=").append(scope);

       stmt.execute(builder.toString());
      }
      finally
      {
        JDBCUtil.close(stmt);
      }
  }


  /** Get file destination and broker config parameters of the db
   * @param targetName
   * @param targetType
   * @param dbCredRef
   * @return
   * @throws SQLException
   */
  public static  Map<String, String> getDBParameters(final String targetName, final String targetType,
                                                     final EMCredentialReference dbCredRef)
    throws SQLException
  {
      DBTarget db = new DBTarget(targetName, targetType);

      db.setCredRef(dbCredRef);

      Connection conn = null;
      Statement  stmt = null;
      ResultSet  set = null;
      HashMap<String, String> map = new HashMap<String, String>();

      try
      {
        conn = db.getConnection();
        stmt = conn.createStatement();

        // Only the four listed parameters with non-null values come back. They are keyed by the
        // same lowercase names as the IN list, and each value is trimmed. An unset parameter is
        // absent from the map rather than mapped to null.
        set = stmt.executeQuery("SELECT NAME, VALUE FROM V$PARAMETER WHERE NAME IN ('db_create_file_dest', 'db_recovery_file_dest', 'dg_broker_config_file1', 'dg_broker_config_file2') AND VALUE IS NOT NULL ORDER BY NAME");

        while(set.next())
        {
        	map.put(set.getString("NAME"), set.getString("VALUE").trim());
        }
      }
      finally
      {
        JDBCUtil.close(stmt, set);
      }

    return map;
  }

  /**
   * Starts or stops redo apply through the broker.
   *
   * @param repConn
   * @param targetName
   * @param targetType
   * @param oracleHome
   * @param tns
   * @param omsPerlPath
   * @param dbCredRef
   * @param hostCredRef
   * @param op
   * @param dbUniqueName
   * @return
   * @throws IOException
   * @throws EMCredentialException
   * @throws SQLException
   */
  private static DBStateResult executeRemoteOpMRPScript(final Connection repConn, final String targetName, final String targetType,
                                                        final String oracleHome, final String tns,
                                                        final String omsPerlPath, final EMCredentialReference dbCredRef,
                                                        final EMCredentialReference hostCredRef, final String op,
                                                        final String dbUniqueName)
    throws IOException, EMCredentialException, SQLException
  {
    // The script is the full text of dgutil_o.pl from the OMS Perl directory followed by one call
    // line. The path separator is the local File.separator only in embedded console mode, and /
    // otherwise.
    StringBuilder         script = new StringBuilder();
    RemoteOperationResult result = null;
    String                fileSeparator = (EMServletUtil.isEmbeddedDBConsoleMode()) ? File.separator : "/";

    script.append(DBVerifyRemoteOp.getFileContent(omsPerlPath + fileSeparator + "db" +
                                                  fileSeparator + "dg" + fileSeparator +
                                                  "dgutil_o.pl"));

    String userName = ConfigUtil.getDBUsername(dbCredRef);
    String password = ConfigUtil.getDBPassword(dbCredRef);

    // Every argument passes through escapePerlQuotes before it is put inside a single-quoted Perl
    // literal. For example, op START and unique name prod give a line that begins
    // toggleBrokerMRP('START', 'prod', and so on. The credentials come from dbCredRef, so
    // EMCredentialException can occur before anything runs remotely.
    script.append("toggleBrokerMRP('").append(escapePerlQuotes(op)).append("', '").append(escapePerlQuotes(dbUniqueName)).append("', '")
      .append(escapePerlQuotes(userName)).append("', '").append(escapePerlQuotes(password))
      .append("', '").append(escapePerlQuotes(tns)).append("');\n");

    // The script runs on the target's host through %perlbin%/perl with the host credentials. Only
    // its output and exit value are kept, wrapped in a DBStateResult for the callers' exit-value
    // test.
    result = DBVerify.remoteOp(targetName, targetType, hostCredRef, "%perlbin%/perl", null, script.toString(), true, null);

    DBStateResult stateResult = new DBStateResult(result.getOutput(), result.getExitVal());

    return stateResult;
  }

  /**
   * Starts or stops MRP of a physical standby using the broker on the instance given by sid.
   *
   * @param targetName
   * @param targetType
   * @param oracleHome
   * @param oracleSid
   * @param dbUniqueName
   * @param omsPerlPath
   * @param operation
   * @param hostCredRef
   * @return
   * @throws SQLException
   */
  public static boolean toggleBrokerMRP(final String targetName, final String targetType,
                                        final String oracleHome, final String oracleSid,
                                        final String dbUniqueName, final String omsPerlPath,
                                        final String operation, final EMCredentialReference hostCredRef)
    throws SQLException, IOException, EMCredentialException
  {
    // Needs no database credentials: the operation goes through redoApply with the Oracle home and
    // SID. As with the broker helpers, success means exit value 0, and any other value is logged
    // and returned as false.
    DBStateResult result = executeRemoteOpRedoApplyScript(targetName, targetType, oracleHome,
                                                          oracleSid, omsPerlPath, hostCredRef,
                                                          operation, dbUniqueName);

    if (result.getExitVal() == 0)
    {
      return true;
    }
    else
    {
      s_log.error("DbruUtil.toggleBrokerMRP: Remote op to " + operation + " MRP failed wih output: " + result.getOutput());
    }

    return false;
  }

  /**
   * Runs the redo apply operation remotely.
   *
   * @param targetName
   * @param targetType
   * @param prmyOracleHome
   * @param prmySid
   * @param omsPerlPath
   * @param hostCredRef
   * @param op
   * @param dbUniqueName
   * @return
   * @throws IOException
   * @throws EMCredentialException
   * @throws SQLException
   */
  private static DBStateResult executeRemoteOpRedoApplyScript(final String targetName, final String targetType,
                                                              final String prmyOracleHome, final String prmySid,
                                                              final String omsPerlPath, final EMCredentialReference hostCredRef,
                                                              final String op, final String dbUniqueName)
    throws IOException, EMCredentialException, SQLException
  {
    StringBuilder         script = new StringBuilder();
    RemoteOperationResult result = null;
    String                fileSeparator =
      (EMServletUtil.isEmbeddedDBConsoleMode()) ? File.separator : "/";

    script.append(DBVerifyRemoteOp.getFileContent(omsPerlPath + fileSeparator + "db" +
                                                  fileSeparator + "dg" + fileSeparator +
                                                  "dgutil_o.pl"));

    // The call line passes the operation, unique name, home and SID in that order, each inside
    // single quotes.
    script.append("redoApply('").append(op).append("', '").append(dbUniqueName)
      .append("', '").append(prmyOracleHome).append("', '")
      .append(prmySid).append("');\n");

    result = DBVerify.remoteOp(targetName, targetType, hostCredRef, "%perlbin%/perl", null, script.toString(), true, null);

    DBStateResult stateResult = new DBStateResult(result.getOutput(), result.getExitVal());

    return stateResult;
  }

  /**
   * Returns true if the standby is in-sync.
   *
   * @param targetName
   * @param targetType
   * @param credRef
   * @return
   * @throws SQLException
   */
  public static boolean isStandbyInSync(final String targetName, final String targetType, final EMCredentialReference credRef)
    throws SQLException
  {
    DBTarget db = new DBTarget(targetName, targetType);

    db.setCredRef(credRef);

    EMConnection conn = null;
    Statement    stmt = null;
    ResultSet    set = null;

    try
    {
      conn = db.getConnection();
      stmt = conn.createStatement();
      // For each thread, the newest archived log by FIRST_TIME is compared with the newest log
      // history entry. A thread counts as behind when the archived sequence or next change number
      // is greater. Threads 1 and 2 both matching give a count of 0 and true, while one lagging
      // thread gives 1 and false.
      set = stmt.executeQuery("SELECT count(1) AS STATUS FROM (SELECT THREAD# ,SEQUENCE# ,NEXT_CHANGE# FROM V$ARCHIVED_LOG WHERE (THREAD#,FIRST_TIME ) IN (SELECT THREAD#,MAX(FIRST_TIME) FROM V$ARCHIVED_LOG GROUP BY THREAD#)) ARCH, (SELECT THREAD# ,SEQUENCE#, NEXT_CHANGE# FROM V$LOG_HISTORY WHERE (THREAD#,FIRST_TIME ) IN (SELECT THREAD#,MAX(FIRST_TIME) FROM V$LOG_HISTORY GROUP BY THREAD#)) APPL WHERE ARCH.THREAD# = APPL.THREAD# and (ARCH.SEQUENCE# > APPL.SEQUENCE# OR ARCH.NEXT_CHANGE# > APPL.NEXT_CHANGE#)");

      if (set.next())
      {
        return set.getInt("STATUS") == 0;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, set);
    }

    return false;
  }

  /**
   * Returns true if a standby creation job is submitted for the given target.
   *
   * @param repConn
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  public static boolean isStandbyCreationSubmitted(final EMConnection repConn, final String targetName, final String targetType)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet         set = null;

    try
    {
      // Counts DGCreateStandby jobs for this target in the repository job history whose internal
      // status is in the listed set. Any nonzero count gives true.
      stmt = repConn.prepareStatement("select count(1) as RUNNING from mgmt$job_execution_history where job_type = 'DGCreateStandby' and status_internal IN (2,6,7,9,10,11,12,13,17,21,22,26) and target_name = ? and target_type = ?");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      set = stmt.executeQuery();

      if (set.next())
      {
        return set.getInt("RUNNING") != 0;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, set);
    }

    return false;
  }

  /**
   * Returns true if the backup job is submitted for the given target.
   *
   * @param repConn
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  public static boolean isBackupJobSubmitted(final EMConnection repConn, final String targetName, final String targetType)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet         set = null;

    try
    {
      // Same count test as isStandbyCreationSubmitted, applied to Backup jobs, with a status list
      // that also contains 1.
      stmt = repConn.prepareStatement("select count(1) as RUNNING from mgmt$job_execution_history where job_type = 'Backup' and status_internal IN (1,2,6,7,9,10,11,12,13,17,21,22,26) and target_name = ? and target_type = ?");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      set = stmt.executeQuery();

      if (set.next())
      {
        return set.getInt("RUNNING") != 0;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, set);
    }

    return false;
  }

  /**
   * Returns true if the upgrade job is running in the provided targetName.
   *
   * @param repConn
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  public static boolean isUpgradeJobRunning(final EMConnection repConn, final String targetName, final String targetType)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet         set = null;

    try
    {
      // Counts the target's Config jobs in the listed statuses whose execution parameters include
      // the scalar value CONFIG_TYPE_DBUPGRADE. Config jobs without that parameter on the same
      // target do not count.
      stmt = repConn.prepareStatement("SELECT COUNT(1) as RUNNING FROM GC$JOB_EXECUTION_PARAMETERS mjp WHERE mjp.job_id IN (SELECT job_id  FROM mgmt$job_execution_history  WHERE job_type       = 'Config'  AND target_name      = ?  AND target_type      = ?   AND status_internal IN (1,2,6,7,9,10,11,12,13,17,21,22,26) ) AND mjp.scalar_value  = 'CONFIG_TYPE_DBUPGRADE' AND mjp.execution_id != '0000000000000000'");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      set = stmt.executeQuery();

      if (set.next())
      {
        return set.getInt("RUNNING") != 0;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, set);
    }

    return false;
  }
  
  /**
   * Runs a query with no bind values and returns column 1 of every row as a string, in row order.
   * A null connection yields an empty list without error, and the connection itself stays open for
   * the caller.
   */
  public static List<String> executeQueryOnDb(final Connection connection, final String query)
      throws SQLException, EMCredentialException
    {
      PreparedStatement pstmt = null;
      ResultSet         rset = null;
      List<String>      results = new ArrayList<String>();

      if (connection != null)
      {
        try
        {
          pstmt = connection.prepareStatement(query);
          rset = pstmt.executeQuery();

          while (rset.next())
          {
            results.add(rset.getString(1));
          }
        }
        finally
        {
          JDBCUtil.close(pstmt, rset);
        }
      }

      return results;
    }
  
  
    /**
     * Builds one T per row of a repository query describing the standby configuration of the named
     * target. T needs an accessible no-argument constructor because of newInstance. The passed
     * connection is closed in finally together with the statement, so callers must not use it
     * afterwards.
     */
    public static <T extends DBInfo> List<T> fetchDatabases(final EMConnection conn, final String targetName,
                                                            final String targetType,final Class<T> c)
    throws SQLException, InstantiationException, IllegalAccessException
  {
    List<T>              dbsInDGConfig = new LinkedList<T>();
    HashMap<String, T>   stbyHash = new HashMap<String, T>();
    PreparedStatement    pstmt = null;
    ResultSet            rset = null;
    GIManager giManager = null;
    List<GISubscriptionObject> subscriptionList =null;

    try {
      giManager=new GIManager(conn);
      // Name and type are each bound twice: once for the stby_list lookup and once for the
      // target's own unique name. The xmltable expression turns a list such as Prod, Stby1 into
      // the rows prod and stby1. Rows appear only when Version, OracleHome, Port, SID, orcl_gtp_os
      // and CDB properties all exist. ClusterName and Protocol are outer-joined and may be null.
      // For rac_database the host column holds ClusterName and the role gets CLUSTER DATABASE
      // appended.
      pstmt = conn.prepareStatement(" WITH data AS (      SELECT          stby_list str      FROM          mgmt$ha_dg_target_summary      WHERE          target_guid = (SELECT target_guid FROM mgmt_targets      WHERE target_name=  ?      AND target_type  = ?          )  ),  stbys as  (  SELECT distinct lower(TRIM(column_value)) as stby  FROM data, xmltable ( ( '\"'  || replace(str, ',', '\",\"')  || '\"' ) )   UNION   SELECT lower(db_unique_name) as stby   FROM mgmt$ha_dg_target_summary   WHERE target_guid=     (SELECT target_guid     FROM mgmt_targets     WHERE target_name= ?     AND target_type  = ?     )  ),  target_properties as  (  select p.target_guid, p.property_name, p.property_value  from mgmt$target_properties p  where  (p.target_type = 'oracle_database' or p.target_type = 'rac_database'  or p.target_type = 'oracle_farsync')  and p.property_name in ('ClusterName', 'Protocol', 'Version', 'OracleHome', 'Port', 'SID', 'orcl_gtp_os', 'CDB')  )  SELECT mt.target_name  AS name,    mt.target_type       AS type,    (case when (mt.target_type = 'rac_database') then concat(hdts.role,' CLUSTER DATABASE')          else hdts.role     end) as role,    mtp1.property_value  AS version,    mtp2.property_value  AS oracle_home,    mtp3.property_value  AS port,    mtp4.property_value AS sid,    mtp7.property_value AS protocol,    mtp6.property_value AS os_type,    mtp8.property_value AS CDB,    (case when (mt.target_type = 'rac_database') then mtp5.property_value          else mt.host_name     end) as host,    hdts.status          AS status,    hdts.protection_mode AS protection_mode,    hdts.fsfo_status     AS fsfo_status,    hdts.using_broker     AS using_broker,    hdts.db_unique_name  AS db_unique_name,    mt.target_guid       AS target_guid  FROM mgmt$ha_dg_target_summary hdts,     stbys stb,    target_properties mtp1,    target_properties mtp2,    target_properties mtp3,    target_properties mtp4,    target_properties mtp6,    target_properties mtp8,    mgmt_targets mt    left outer join    target_properties mtp5    on mtp5.property_name = 'ClusterName' and mtp5.target_guid = mt.target_guid    left outer join    target_properties mtp7    on mtp7.property_name = 'Protocol' and mtp7.target_guid = mt.target_guid  WHERE lower(hdts.db_unique_name) = stb.stby  AND mt.target_guid     = hdts.target_guid  AND mtp1.target_guid   = hdts.target_guid  AND mtp1.property_name = 'Version'  AND mtp2.target_guid   = hdts.target_guid  AND mtp2.property_name = 'OracleHome'  AND mtp3.target_guid   = hdts.target_guid  AND mtp3.property_name = 'Port'  AND mtp4.target_guid   = hdts.target_guid  AND mtp4.property_name = 'SID'  AND mtp6.target_guid   = hdts.target_guid  AND mtp6.property_name = 'orcl_gtp_os'  AND mtp8.target_guid   = hdts.target_guid  AND mtp8.property_name = 'CDB' ");
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      pstmt.setString(3, targetName);
      pstmt.setString(4, targetType);
      rset = pstmt.executeQuery();

      while (rset.next()) {
        T db = c.newInstance();
        db.setTargetName(rset.getString("name"));
        db.setTargetType(rset.getString("type"));
        db.setRole(rset.getString("role"));
        db.setSrcVersion(rset.getString("version"));
        db.setSrcOracleHome(rset.getString("oracle_home"));
        db.setHost(rset.getString("host"));
        db.setProtocol(rset.getString("protocol"));

        String dgStatus = rset.getString("status");
        // A status of normal, ignoring case and surrounding blanks, is replaced by the localized
        // DG_STATUS_NORMAL text, which is what checkDGConfiguration later compares against. Any
        // other status is stored as read.
        db.setDgStatus(!isEmpty(dgStatus) && dgStatus.trim().equalsIgnoreCase("normal")
          ? getMsgBundle().getString("DG_STATUS_NORMAL") : rset.getString("status"));
        db.setProtectionMode(rset.getString("protection_mode"));
        db.setFsfoStatus(rset.getString("fsfo_status"));
        db.setListenerPort(rset.getString("port"));
        db.setDbUniqueName(rset.getString("db_unique_name"));
        db.setSid(rset.getString("sid"));
        // Cluster databases are taken as registered with HA and with the listeners. Only single
        // instances are checked in the repository, and the listener check matches SID, port and
        // host.
        db.setRegisteredWithHA(db.isCluster() ? true : TargetUtil.isRegisteredWithHA(conn, db.getTargetName(), db.getTargetType()));
        db.setRegisteredWithGILsnr(db.isCluster() ? true : isDBRegisteredWithGILsnrs(conn, db.getSid(), db.getListenerPort(), db.getHost()));
        db.setUsingBroker(rset.getString("using_broker").equalsIgnoreCase("yes"));
        db.setOsType(rset.getString("os_type"));
        db.setCDB(rset.getString("CDB").equalsIgnoreCase("yes"));
        db.setTargetGuid(rset.getString("target_guid"));
        // Subscriptions are read under the row's own type and also under the other type,
        // rac_database or oracle_database, for the same GUID. When both lists exist, the second is
        // appended to the first; when only one exists, it is used alone.
        subscriptionList = giManager.getTargetSubscriptions(rset.getString("target_guid"), rset.getString("type"));
        
        // Also include subscriptions made under the other database type (RAC or single instance)
        if ("rac_database".equalsIgnoreCase(rset.getString("type"))){
        	List<GISubscriptionObject> existingSISubscriptions = giManager.getTargetSubscriptions(rset.getString("target_guid"), 
        			"oracle_database");
        	if (null != existingSISubscriptions){
        		if(null != subscriptionList){
        			subscriptionList.addAll(existingSISubscriptions);
        		}else{
        			subscriptionList = existingSISubscriptions;
        		}
        	}
        }
        else if("oracle_database".equalsIgnoreCase(rset.getString("type"))){
        	List<GISubscriptionObject> existingRACSubscriptions = giManager.getTargetSubscriptions(rset.getString("target_guid"), 
        			"rac_database");
        	if (null != existingRACSubscriptions){
        		if(null != subscriptionList){
        			subscriptionList.addAll(existingRACSubscriptions);
        		}else{
        			subscriptionList = existingRACSubscriptions;
        		}
        	}
        }
      
        // Only the first subscription supplies the image, version and parent ids. A null or empty
        // list marks the database as not subscribed.
        if(null == subscriptionList || subscriptionList.size() == 0)
        {
        	db.setTargetImageSubscribed(false);
        }
        else
        {
        	db.setTargetImageSubscribed(true);
        	db.setImageId(subscriptionList.get(0).getmImageId());
        	db.setVersionId(subscriptionList.get(0).getmVersionId());
        	db.setParentId(subscriptionList.get(0).getmParentGuid());
        }
        
        s_log.debug("Database found- " + db.toString());

        // A cluster gets the cluster display name as host target, its master instance as check
        // target, and that instance's host as instance host. A TargetException there is logged,
        // leaves the instance host unset, and processing continues.
        if (db.isCluster()) {
          // Set host target to cluster display name
          db.setHostTargetName(getClusterDisplayName(conn, db.getHost()));
          // Check target should be set to RAC master instance.
          db.setCheckTarget(CreateDBUtil.getMasterInstanceForRACDatabase(db.getTargetName()));

          try {
          // Set Instance host for RAC
          String instanceHost = TargetManager.getInstance().getHostForTarget(db.getCheckTarget(), "oracle_database").getName();
          s_log.debug("Setting the cluster instance host to " + instanceHost);
          db.setInstanceHost(instanceHost );
          }
          catch (TargetException e) {
      		s_log.error("DbruUtil.fetchDatabases: Exception caught. ignored however",e);
          }

         }
         else
         {
        	 // Set host target to host (non-cluster case)
        	 db.setHostTargetName(db.getHost());
	    // Check target should be set to database
        	 db.setCheckTarget(db.getTargetName());
        	 // Set Instance host to host for single instance
        	 db.setInstanceHost(db.getHost());
         }

         // Skip the primary database and add it later.
         if (!db.isPrimary()) {
             // Standbys are keyed by db_unique_name, so a database found both as a cluster and as
             // a single instance appears once, and the cluster entry is kept whichever row comes
             // first. Primaries skip the map and go straight into the list.
             if (stbyHash.containsKey(db.getDbUniqueName())) {
                 // Prefer the rac DB over the SI.
                 if (!stbyHash.get(db.getDbUniqueName()).isCluster()) {
                     stbyHash.put(db.getDbUniqueName(), db);
                 }
             } else {
                 stbyHash.put(db.getDbUniqueName(), db);
             }
         } else {
             dbsInDGConfig.add(db);
         }
      }

      // Put all the standby databases in the list.
      dbsInDGConfig.addAll(stbyHash.values());

      // The standbys follow all primaries in the returned list, in HashMap iteration order, so
      // their relative order is not defined.
      return dbsInDGConfig;
    } finally {
      JDBCUtil.close(conn, pstmt, rset);
    }
  }
  
  /**
   * Runs every configuration check over the given databases and returns ERROR and WARNING
   * messages. A failed check adds a message and is not thrown; only SQL or credential errors are
   * thrown. Each database gets its own connection opened with dbCredRef and closed in finally.
   * When dbCredRef is null the connection stays null, and the queries run through executeQueryOnDb
   * return empty lists. Most checks read the DBInfo's properties map instead of querying.
   */
  public static List<DbruValidationMessage> checkDGConfiguration(final EMConnection repConn,
                                                                 final List<DBInfo> dbsInDGConfig,
                                                                 final EMCredentialReference dbCredRef)
    throws SQLException, EMCredentialException
  {
	  s_log.debug("DbruUtil.checkDGConfiguration: Entered.");
	    ResourceBundle                             m_msgBundle = getMsgBundle();    
	    ArrayList<DbruValidationMessage>           validationErrorList = new ArrayList<DbruValidationMessage>();
	    boolean                                    isDataVaultEnabled = false;

	    if (dbsInDGConfig != null && dbsInDGConfig.size() > 0)
	    {
	    	// Maps db_unique_name to target name, so that the standby names reported by the
	    	// primary's archive destination queries can be shown as target names. A duplicate
	    	// unique name keeps the last target.
	    	Map<String,String> dbnameTargetNameMap=new HashMap<String,String>();
	    	for(DBInfo info:dbsInDGConfig){
	    		dbnameTargetNameMap.put(info.getDbUniqueName(),info.getTargetName()); 
	    	}
	    	// The first primary in the list serves as reference for the logical standby checks. It
	    	// is found before the main loop, so its position in the list does not matter.
	    	DBInfo primary=null;
	    	for(DBInfo db:dbsInDGConfig)
	    	{
	    		if (db.isPrimary())
	    		{
	    			primary=db;
	    			break;
	    		}
	    	}
	    	// Holds the source version of the first logical standby seen; each later logical
	    	// standby is compared with it.
	    	String srcVersionOfLogicalDbs = null;

	      for (DBInfo dbInfo : dbsInDGConfig)
	      {
	        Connection connection = null;
	        try
	        {
	          if ((dbInfo != null) && (dbInfo.getTargetName() != null) && (dbInfo.getTargetType() != null) &&
	              (dbCredRef != null))
	          {
	            connection = DBJobObject.createConnection(dbInfo.getTargetName(), dbInfo.getTargetType(),
	                                                      dbCredRef.getCredential());
	          }

	          Map<String, String> dbPropertiesMap = dbInfo.getDbPropertiesMap();

	          // Data vault status comes from the repository, not from the database connection, and
	          // a positive status code adds an error.
	          isDataVaultEnabled = isDataVaultEnabledOnTarget(repConn, dbInfo.getTargetName(), dbInfo.getTargetType());

	          if (isDataVaultEnabled)
	          {
	            validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                              MessageFormat.format(m_msgBundle.getString("DATA_VAULT_IS_ENABLED_ON_DATABASE_ERROR"),
	                                                                                   dbInfo.getTargetName())));
	          }


	            // Error if log_archive_config is not set
	            String logArchConfOnDatabase = dbPropertiesMap.get("log_archive_config");

	            if (logArchConfOnDatabase == null)
	            {
	              String errorMsg =
	                MessageFormat.format(m_msgBundle.getString("LOG_ARCHIVE_CONFIG_NOT_SET_ON_DATABASE_ERROR"),
	                                     dbInfo.getTargetName());
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                errorMsg));
	            }

	          if (dbInfo.getCompatibleParam() !=null && (VersionUtil.compareVersion(dbInfo.getCompatibleParam(),dbInfo.getSrcVersion()) >0)){
	        	  validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                      MessageFormat.format(m_msgBundle.getString("DB_COMPATIBLE_PARAMETER_INVALID_ERROR"),
	                      dbInfo.getTargetName(),dbInfo.getCompatibleParam())));
	          }	     
	          
	          // Primary, physical and snapshot databases compare the stored dgStatus with the
	          // localized DG_STATUS_NORMAL text that fetchDatabases put there. Any other status is
	          // an error.
	          if (!dbInfo.isLogical())
	          {
	        	// Check if dgStatus is Normal for primary, physical or snapshot standby
	        	if (!dbInfo.getDgStatus().equalsIgnoreCase(m_msgBundle.getString("DG_STATUS_NORMAL"))) {
	        		validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	        				MessageFormat.format(m_msgBundle.getString("DG_STATUS_ERROR"),dbInfo.getTargetName())));
	            }	            
	          }
	          else
	          {
	        	  // Check if dgStatus is Normal for logical standby, ignoring some known broker errors
	        	  String dgStatusOfLogical = dbInfo.getDgStatus();
	        	  
	        	  if (dgStatusOfLogical != null) {
	        		  // For a logical standby the check is skipped entirely when the primary's
	        		  // version starts with 12.1.0.2. Statuses containing any of the three listed
	        		  // ORA codes are not reported, and a null status adds nothing.
	        		  if (!isVersionEquals12102(primary.getSrcVersion()) && !dgStatusOfLogical.equalsIgnoreCase(m_msgBundle.getString("DG_STATUS_NORMAL")) &&
	        			  dgStatusOfLogical.indexOf("ORA-16795") <= -1 && dgStatusOfLogical.indexOf("ORA-16624") <= -1 &&
	        			  dgStatusOfLogical.indexOf("ORA-16631") <= -1) 
	        		  {	        		  	
	        			  validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                	           MessageFormat.format(m_msgBundle.getString("DG_STATUS_ERROR"),dbInfo.getTargetName())));
	        		  }
	        	  }	            
	          }

	          // Every non-primary database must have fal_server in its properties map; the value
	          // itself is not examined.
	          if (!dbInfo.isPrimary())
	          {

	        	  String falServerParamOnDatabase = dbPropertiesMap.get("fal_server");
	        	  
	        	  // checking whether fal_server parameter is set on standby databases
	        	  if (falServerParamOnDatabase == null)
	        	  {	              
	        		  validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                      MessageFormat.format(m_msgBundle.getString("FAL_SERVER_PARAM_NOT_SET_ERROR"),
	                                           dbInfo.getTargetName())));
	        	  }   
	          }

	          // Error if standby_file_management is not set to 'AUTO'
	          if (!dbInfo.isLogical())
	          {
	            // Applies to every non-logical role, the primary included, and a missing value
	            // counts as not AUTO.
	            String stbyFileMgmt = dbPropertiesMap.get("standby_file_management");
	            if ((stbyFileMgmt == null) || !stbyFileMgmt.equalsIgnoreCase("auto"))
	            {
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("STANDBY_FILE_MANAGEMENT_NOT_SET_TO_AUTO_ERROR"),
	                                                                                     dbInfo.getTargetName())));
	            }
	          }

	          // Check if FRA is set on the database
	          if (!dbInfo.isFRASet())
	          {
	            validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                              MessageFormat.format(m_msgBundle.getString("FRA_NOT_SET"),
	                                                                                   dbInfo.getTargetName())));
	          }

	          // Check if primary is set to ADG enabled
	          if (dbInfo.isPrimary())
	          {
	            String isPrimaryADGEnabled = null;
	            isPrimaryADGEnabled = dbPropertiesMap.get("is_adg_enabled");

	            // Only an explicit false adds the error; a missing is_adg_enabled key passes.
	            if (isPrimaryADGEnabled != null &&
	                isPrimaryADGEnabled.equalsIgnoreCase("false"))
	            {
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("PRIMARY_NOT_ADG_ENABLED_ERROR"),
	                                                                                     dbInfo.getTargetName())));
	            }

	            // Error for each standby in the configuration that has a delay set on its destination
	        	List<String> stbysWithDelaySet = DbruUtil.executeQueryOnDb(connection,"select db_unique_name  from v$archive_dest where target='STANDBY' and schedule='ACTIVE' and delay_mins > 0");
  
	            // The delay query and the LAD query run on the primary's own connection and return
	            // standby unique names. Each name found in dbnameTargetNameMap produces one error
	            // naming that target. Matching is exact, so a name whose case differs from the
	            // DBInfo name is skipped.
	            if (stbysWithDelaySet != null && stbysWithDelaySet.size() > 0)
	            {
	              for (String stby : stbysWithDelaySet)
	              {
	            	  if (dbnameTargetNameMap.containsKey(stby)){
	    	          validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("DELAY_PARAMETER_SETTO_NONZERO_ERROR"),
	                                                                                     dbnameTargetNameMap.get(stby))));
	            	  }
	              }
	            }
	            
	            // Check if LAD_STATUS is valid on standby database
	        	  List<String> stbysWithInvalidLad = DbruUtil.executeQueryOnDb(connection, "select distinct (vad.db_unique_name) from v$archive_dest vad, v$archive_dest_status vads where vad.dest_id = vads.dest_id and upper(vad.status)=upper(vads.status) and upper(vad.target) in ('REMOTE','STANDBY') and upper(vads.type) in ('LOGICAL') and upper(vad.status) not in ('VALID','DEFERRED') union select distinct (vad.db_unique_name) from v$archive_dest vad, v$archive_dest_status vads where vad.dest_id = vads.dest_id and upper(vad.status)=upper(vads.status) and upper(vad.target) in ('REMOTE','STANDBY') and upper(vads.type) in ('PHYSICAL') and upper(vad.status) not in ('VALID')");

	            // The union accepts logical destinations in VALID or DEFERRED but physical ones
	            // only in VALID. DISTINCT and UNION keep each standby name once.
	            if (stbysWithInvalidLad != null && stbysWithInvalidLad.size() > 0)
	            {
	              for (String stby : stbysWithInvalidLad)
	              {
	            	  if (dbnameTargetNameMap.containsKey(stby)){
	            	  validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("LAD_STATUS_INVALID_ON_STANDBY_DATABASE_ERROR"),
	                                                                                     dbnameTargetNameMap.get(stby))));
	            	  }
	              }
	            }

	            String protectionMode = dbInfo.getProtectionMode();
	            
	            // Check if protection mode of database is max protection
	            if ((protectionMode != null) && protectionMode.equalsIgnoreCase("MAXIMUM PROTECTION"))
	            {
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,                                                               
	                                                                MessageFormat.format(m_msgBundle.getString("PRIMARY_PROTECTION_MODE_MAX_PROTECTION_ERROR"),
	                                                                                     dbInfo.getTargetName())));	            
	            }            

	            // Any FSFO status other than DISABLED, compared ignoring case, is an error; a null
	            // status passes.
	            if ((dbInfo.getFsfoStatus() != null) &&
	                !dbInfo.getFsfoStatus().equalsIgnoreCase("DISABLED"))
	            {

	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("PRIMARY_FSFO_ENABLED_ERROR"),
	                                                                                     dbInfo.getTargetName())));
	            }

	            // Primaries and physical standbys both need standby redo logs, and both branches
	            // use the same message key.
	            if (!dbInfo.isStbyRedoLogCreated())
	            {
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("STANDBY_REDO_LOG_NOT_CREATED_ERROR"),
	                                                                                     dbInfo.getTargetName())));
	            }
	          }
	          else if (dbInfo.isLogical())
	          {
	        	  // The version check runs when either version is non-null. Unless
	        	  // VersionUtil.compareVersion returns 1, meaning the logical standby ranks above
	        	  // the primary, a message is added: an error when the broker is in use, and
	        	  // otherwise a warning.
	        	  if(dbInfo.getSrcVersion() != null || primary.getSrcVersion() != null) {
	        		  if(VersionUtil.compareVersion(dbInfo.getSrcVersion(), primary.getSrcVersion()) != 1) {
	        			  if(dbInfo.isUsingBroker()) {
	        				  validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	        	  				      MessageFormat.format(m_msgBundle.getString("LOGICAL_STANDBY_OH_VERSION_ERROR"),
	        			        		  dbInfo.getTargetName(), primary.getTargetName()))); 
	        			  }
	        			  else {
	        				  validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING,
		        			              MessageFormat.format(m_msgBundle.getString("LOGICAL_STANDBY_OH_VERSION_ERROR"),
		        	      			            	  dbInfo.getTargetName(), primary.getTargetName())));  				  
	        			  }
	        		  }		        		  		        	  		        	  
	           	  
	        		  // The first logical standby's version becomes the reference. A later logical
	        		  // standby with a different version gets an error under the broker and a
	        		  // warning otherwise, so for versions 12.2, 12.2 and 19.3 only the third is
	        		  // reported.
	        		  if(srcVersionOfLogicalDbs == null) {
	        			  srcVersionOfLogicalDbs = dbInfo.getSrcVersion();
	        		  }
	        		  else if(VersionUtil.compareVersion(dbInfo.getSrcVersion(), srcVersionOfLogicalDbs)!=0) {

	        			  if(dbInfo.isUsingBroker()) {
	        				  validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	        	  				      MessageFormat.format(m_msgBundle.getString("LOGICAL_STANDBY_OH_VERSION_NOT_SAME_ERROR"),
	        			        		  dbInfo.getTargetName()))); 
	        			  }
	        			  else {
	        				  validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING,
		        			              MessageFormat.format(m_msgBundle.getString("LOGICAL_STANDBY_OH_VERSION_NOT_SAME_ERROR"),
		        		        			  dbInfo.getTargetName())));  				  
	        			  }	        			  
	        		  }
	        	  }        	
	            
	            // Check if sql apply has not been started on logical standby, unless the primary is 12.1.0.2
	            String logicalApplyStatus = dbPropertiesMap.get("is_logical_apply_running");
	            
	            // A missing is_logical_apply_running key passes; only an explicit false is
	            // reported.
	            if (logicalApplyStatus != null && logicalApplyStatus.equalsIgnoreCase("false") && !isVersionEquals12102(primary.getSrcVersion())) {
	            	validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
                            MessageFormat.format(m_msgBundle.getString("LOGICAL_STANDBY_APPLY_NOT_RUNNING_ON_DATABASE_ERROR"),
                                                 dbInfo.getTargetName())));
	            }
	          }
	          else if (dbInfo.isSnapshot())
	          {
	            // A snapshot standby is always reported; the broker decides only whether it is an
	            // error or a warning.
	            if (dbInfo.isUsingBroker()){
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("SNAPSHOT_STANDBY_CONVERT_TO_PHYSICAL_ERROR"),
	                                                                                     dbInfo.getTargetName())));
	            }
	            else{
		              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING,
	                                                                    MessageFormat.format(m_msgBundle.getString("SNAPSHOT_STANDBY_CONVERT_TO_PHYSICAL_ERROR"),
                                                                                            dbInfo.getTargetName())));
	            }
	          }
	          else if (dbInfo.isPhysical())
	          {
	            // Uses the MRP state already recorded in DBInfo; no new query is issued.
	            if (!dbInfo.isMRPRunning())
	            {
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("STANDBY_MRP_NOT_RUNNING_ERROR"),
	                                                                                     dbInfo.getTargetName())));              
	            }

	            if (!dbInfo.isStbyRedoLogCreated())
	            {
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("STANDBY_REDO_LOG_NOT_CREATED_ERROR"),
	                                                                                     dbInfo.getTargetName())));   
	            }
	          }

	          // dg_broker_start must not be true in a non-broker configuration
	          if (!dbInfo.isUsingBroker())
	          {
	            String dgBrokerStartParamValue = dbPropertiesMap.get("dg_broker_start");

	            // Only an explicit true is reported, and a configuration that uses the broker
	            // skips this check entirely.
	            if ((dgBrokerStartParamValue != null) &&
	                dgBrokerStartParamValue.equalsIgnoreCase("true"))
	            {
	              validationErrorList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR,
	                                                                MessageFormat.format(m_msgBundle.getString("DG_BROKER_START_NOT_FALSE_IN_NON_BROKER_CONFIG_ERROR"),
	                                                                                     dbInfo.getTargetName())));
	            }
	          }
	        }
	        finally
	        {
	          // The per-database connection is closed even when a check throws.
	          JDBCUtil.close(connection);
	        }
	      }
	    }

	    s_log.debug("DbruUtil.checkDGConfiguration: Leaving");

	    return validationErrorList;
	    
  }
  
  /** Checks log_archive_config, broker name, display name and broker file locations of the databases
   * and records a warning in the map for each mismatch not yet displayed.
   * @param repConn
   * @param dbsInDGConfig
   * @param dbCredRef
   * @param map
   * @throws SQLException
   * @throws EMCredentialException
   * @throws Exception
   */
  public static void checkNameMismatch(final EMConnection repConn, final List<DBInfo> dbsInDGConfig,  final EMCredentialReference dbCredRef
		  ,HashMap<String,DbruValidationMessage> map) throws SQLException, EMCredentialException,Exception{
	  
	  // Unlike checkDGConfiguration, failures to read broker data are thrown rather than reported,
	  // and findings go into the caller's map. Each key is a message key plus the target name. A
	  // new warning, created with its displayed flag false, is stored only when no entry exists or
	  // the existing one has not been shown yet. A warning already displayed is therefore never
	  // replaced.
	  s_log.debug("DbruUtil.checkNameMismatch: Entered.");
	    getMsgBundle();        

	    if (dbsInDGConfig != null && dbsInDGConfig.size() > 0)
	    {	      
	      for (DBInfo dbInfo : dbsInDGConfig)
	      {
	        Connection               connection = null;
	        // The connection is opened before the try, so the finally below closes it. With a null
	        // dbCredRef it stays null, the broker query returns an empty list, and the method
	        // throws for the first database that reaches that check.
	        if (dbInfo != null && dbInfo.getTargetName() != null && dbInfo.getTargetType() != null
	        	        	&& dbCredRef != null) {
	        	connection = DBJobObject.createConnection(dbInfo.getTargetName(), dbInfo.getTargetType(), dbCredRef.getCredential());
	        }
	        try {
	        
	        Map<String, String> dbPropertiesMap = dbInfo.getDbPropertiesMap();
	        // The log_archive_config check runs only when VersionUtil.compareVersion reports the
	        // source version equal to 12.1. The broker name case check below uses the same flag.
	        boolean isCurrver121 = VersionUtil.compareVersion(dbInfo.getSrcVersion(), "12.1") == 0;
	        if(isCurrver121){
		        //logArchiveConfig Check
		        String logArchConfOnDatabase = dbPropertiesMap.get("log_archive_config");
		          if(logArchConfOnDatabase !=null && !isLogArchiveConfValid(logArchConfOnDatabase,dbsInDGConfig)){
		        	  s_log.debug("DbruUtil.checkNameMismatch: logArchConfOnDatabase : " + logArchConfOnDatabase + " for db  " + dbInfo.getTargetName() + ":"+dbInfo.getTargetType());
		        	  DbruValidationMessage warningMessage = map.get("LOG_ARCHIVE_CONFIG_NOT_VALID_ON_DATABASE_ERROR_"+dbInfo.getTargetName());
		        	  if(warningMessage == null || (warningMessage!=null && !warningMessage.getIsDisplayedOnUi())){
		        		  DbruValidationMessage warning = new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING, MessageFormat.format(getMsgBundle().getString("LOG_ARCHIVE_CONFIG_NOT_VALID_ON_DATABASE_ERROR"),
			                            		dbInfo.getTargetName(),dbInfo.getTargetType()),false);
		        		  map.put("LOG_ARCHIVE_CONFIG_NOT_VALID_ON_DATABASE_ERROR_"+dbInfo.getTargetName(), warning);
		        	  }
		          }
	        }
	        //Broker Check
	        boolean skipBrokerNameCheck = false;
	        // For a logical standby, exactly one row from v$database skips both the broker name
	        // check and the display name check.
	        if(dbInfo.isLogical()){
	        		List<String> list = DbruUtil.executeQueryOnDb(connection, "select primary_db_unique_name from v$database");
	        		if(list != null && list.size() == 1  ){
		        		skipBrokerNameCheck = true;
		        	   }
		          }
	        List<String> databaseBrokerNameList = null;
	        
	        if(!skipBrokerNameCheck){
	        	try{
			        databaseBrokerNameList = DbruUtil.executeQueryOnDb(connection,"select value from x$drc where attribute='DATABASE'");
	        	}
				catch(Exception se)
				{
					s_log.error("DbruUtil.checkNameMismatch: Exception occured while executing sql to get Broker Name  for target " + dbInfo.getTargetName() + ":"+dbInfo.getTargetType() + " Exception : " + se);
					throw se;
				}
			    String databaseBrokerName = "";
		        // An empty broker result is logged and thrown as a plain Exception, which ends the
		        // pass for all remaining databases.
		        if(databaseBrokerNameList == null || (databaseBrokerNameList != null && databaseBrokerNameList.size() <= 0)){
		        	s_log.error("DbruUtil.checkNameMismatch: databaseBrokerNameList is empty for target " + dbInfo.getTargetName() + ":"+dbInfo.getTargetType());
		        	throw new Exception("DbruUtil.checkNameMismatch : Database BrokerName List is empty");
		        }
		        // The broker entry that equals the unique name ignoring case is taken as the
		        // broker name. With the 12.1 flag set, a match that differs only in case, such as
		        // PROD against prod, adds the broker name warning.
		        for (String broker : databaseBrokerNameList) {
		               if (broker!=null && broker.equalsIgnoreCase(dbInfo.getDbUniqueName())){
		                  databaseBrokerName = broker;
		                  if((isCurrver121 && !broker.equals(dbInfo.getDbUniqueName()))){
		            	   s_log.debug("DbruUtil.checkNameMismatch: broker : " + broker + " for db " + dbInfo.getTargetName() + ":"+dbInfo.getTargetType());
		            	   DbruValidationMessage warningMessage = map.get("BROKER_NAME_NOT_VALID_ON_DATABASE_ERROR_"+dbInfo.getTargetName());
		            	   if(warningMessage == null || (warningMessage!=null && !warningMessage.getIsDisplayedOnUi())){
		            		    DbruValidationMessage warning = new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING, MessageFormat.format(getMsgBundle().getString("BROKER_NAME_NOT_VALID_ON_DATABASE_ERROR"),
			                            				dbInfo.getTargetName(),dbInfo.getTargetType()),false);
		            		    map.put("BROKER_NAME_NOT_VALID_ON_DATABASE_ERROR_"+dbInfo.getTargetName(), warning);
		            	   }
		              }   	            	            	            	           
		           }
		       }
		        //DisplayName Check
		        List<String> dbDisplayNamelist = null;
		        try{
		        	
		        	// The display name query runs only when a broker name was found. Otherwise
		        	// dbDisplayNamelist stays null and the check below throws.
		        	if(!databaseBrokerName.isEmpty()){
		        	dbDisplayNamelist = DbruUtil.executeSQLOnTarget(dbInfo.getTargetName(),dbInfo.getTargetType(),"SELECT DBMS_DRS.GET_PROPERTY(?, NULL, 'DbDisplayName') FROM DUAL",dbCredRef, new String[]{"STRING:"+databaseBrokerName});
		        	}
				}
				catch(Exception se)
				{
					s_log.error("DbruUtil.checkNameMismatch: Exception occured while executing sql to get dbDisplayName for target " + dbInfo.getTargetName() + ":"+dbInfo.getTargetType() + " Exception : " + se);
					throw se ;
				}
				String databaseDisplayName = "";
				if(dbDisplayNamelist == null || (dbDisplayNamelist != null && dbDisplayNamelist.size() <= 0)){
					s_log.error("DbruUtil.checkNameMismatch: dbDisplayNamelist is empty for target " + dbInfo.getTargetName() + ":"+dbInfo.getTargetType());
					throw new Exception("DbruUtil.checkNameMismatch : Database Display name List is empty");
				}
				// Only the first row counts. A null or empty display name passes; any other value
				// must equal the target name exactly.
				databaseDisplayName = dbDisplayNamelist.get(0);
				if(databaseDisplayName != null && !databaseDisplayName.isEmpty() && !databaseDisplayName.equals(dbInfo.getTargetName())){
					s_log.debug("DbruUtil.checkNameMismatch: databaseDisplayName : " + databaseDisplayName + " for db : " + dbInfo.getTargetName());
					DbruValidationMessage warningMessage = map.get("DB_DISPLAY_NAME_NOT_VALID_ON_DATABASE_ERROR_"+dbInfo.getTargetName());
					if(warningMessage == null || (warningMessage!=null && !warningMessage.getIsDisplayedOnUi())){
					DbruValidationMessage warning = new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING, MessageFormat.format(getMsgBundle().getString("DB_DISPLAY_NAME_NOT_VALID_ON_DATABASE_ERROR"),
                    dbInfo.getTargetName(),dbInfo.getTargetType()),false);
					map.put("DB_DISPLAY_NAME_NOT_VALID_ON_DATABASE_ERROR_"+dbInfo.getTargetName(), warning);
					}
		        }
		     }
	        // broker config files must be in the FRA or the db create file dest
	        String dgBrokerConfigFile1 = dbPropertiesMap.get("dg_broker_config_file1");
	        String dgBrokerConfigFile2 = dbPropertiesMap.get("dg_broker_config_file2");
	        String dbArea = dbPropertiesMap.get("db_create_file_dest");
	        String fra = dbPropertiesMap.get("db_recovery_file_dest");
	        boolean isDBCValid = true;
	        // The broker files pass when the FRA is unset or empty. Otherwise both files must
	        // contain the FRA path, or else both must contain db_create_file_dest. For example,
	        // with FRA +RECO and files +DATA/a and +DATA/b, a create dest of +DATA passes and an
	        // unset one fails.
	        if(fra != null && !fra.isEmpty())
	        {
	        	s_log.debug("DbruUtil.checkNameMismatch: fra : " + fra + " is not empty. So , checking if dbc files are in FRA ");
	        if(!dgBrokerConfigFile1.contains(fra) || !dgBrokerConfigFile2.contains(fra)){
	        	if(dbArea != null && !dbArea.isEmpty()){
	        		s_log.debug("DbruUtil.checkNameMismatch: dbArea : " + dbArea + " is not empty. So , checking if dbc files are in dbArea ");
		        	if(!dgBrokerConfigFile1.contains(dbArea) || !dgBrokerConfigFile2.contains(dbArea)){
		        		isDBCValid = false;
		        	}else{
		        		isDBCValid = true;
		        	}
	        	}
	        	else{
	        		isDBCValid = false;
	        	}
	          }
	        }
	        if(!isDBCValid){
	        	// Skip if the warning was already shown
	        	DbruValidationMessage warningMessage = map.get("BROKER_METADATA_FILES_NOT_VALID_ON_DATABASE_ERROR_"+dbInfo.getTargetName());
	        	if(warningMessage != null && (warningMessage!=null && warningMessage.getIsDisplayedOnUi())){
	        		continue;
	        	}
	        	DbruValidationMessage warning = new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING, MessageFormat.format(getMsgBundle().getString("BROKER_METADATA_FILES_NOT_VALID_ON_DATABASE_ERROR"),
                        dbInfo.getTargetName(),dbInfo.getTargetType()),false);
				map.put("BROKER_METADATA_FILES_NOT_VALID_ON_DATABASE_ERROR_"+dbInfo.getTargetName(), warning);
	        }
	        } finally {
	          JDBCUtil.close(connection);
	        }
	        }
	      }	    
	      s_log.debug("DbruUtil.checkNameMismatch: Leaving");
  } 
  
    /**
     * The value must start with lowercase dg_config. It is then split on runs of whitespace,
     * commas, parentheses and equals signs, so dg_config=(prim, stby1) yields dg_config, prim and
     * stby1. Every database's unique name must be among the tokens, compared case-sensitively. In
     * a configuration of exactly two databases, a physical standby may be missing.
     */
    public static boolean isLogArchiveConfValid(final String logArchConfig,final List<DBInfo> dbsInDgConfig){
    	if(!logArchConfig.startsWith("dg_config")){
    		return false;
    	}    	
    	for(DBInfo db:dbsInDgConfig){
    		if(!Arrays.asList(logArchConfig.split("[\\s,()=]+")).contains(db.getDbUniqueName())){
    			if(dbsInDgConfig.size() == 2 && db.isPhysical() ){
    				continue;
    			}
    			return false;
    		}
    	}
    	return true;
    }
  
   /**
    * Reads host_name of the rac_database target with this name from the repository. Only the first
    * row is read, and null is returned when no such target exists.
    */
   public static String getMasterInstanceHost(final EMConnection repConn, final String targetName)
   	throws SQLException
   {
     String            masterInstanceHost = null;
     PreparedStatement statement = null;
     ResultSet         rs = null;

     try
     {
       statement =
         repConn.prepareStatement("select host_name from mgmt_targets where target_name = ? and target_type = 'rac_database'");
       statement.setString(1, targetName);
       rs = statement.executeQuery();

       if (rs.next())
       {
         masterInstanceHost = rs.getString("host_name");
       }
     }
     finally
     {
       JDBCUtil.close(statement, rs);
     }

     return masterInstanceHost;
   }

  
  /**
   * Utility method to check if the version is 12.1 or above
   * @param destVersion
   * @return
   */
  public static boolean isTargetVersion12andAbove(final String destVersion)
  {
    if ((destVersion !=null) && (destVersion.compareTo("12.1") >= 0))
        return true;
    return false;
  }
  
  /** Utility method to check if the version is 12.2 or above
   * @param destVersion
   * @return
   */
  public static boolean isTargetVersion122andAbove(final String destVersion)
  {
    if ((destVersion !=null) && (destVersion.compareTo("12.2") >= 0))
        return true;
    return false;
  }

  public static boolean isVersionEquals12102(final String version)
  {
    if ((version !=null) && (version.startsWith("12.1.0.2.")))
        return true;
    return false;
  }

  public static boolean isVersionAbove12102(final String version)
  {
    if ((version !=null) && (version.compareTo("12.1.0.3") >= 0))
        return true;
    return false;
  }
  
  /**
   * returns true if version is less than 12.1.0.2
   * @param version
   * @return 
   */
  public static boolean isVersionBelow12102(final String version){
	    if ((version !=null) && (version.compareTo("12.1.0.2.0") < 0))
	        return true;
	    return false;
  }

  /** Utility method to check if the target version is 21 and above or not
   * @param destVersion
   * @return
   */
  public static boolean isTargetVersion21andAbove(final String destVersion)
  {
    // String comparison against 21.0.0.0.0: 23.4.0.0.0 passes, and 19.3.0.0.0 and null fail.
    if ((destVersion !=null) && (destVersion.compareTo("21.0.0.0.0") >= 0))
        return true;
    return false;
  }
  
  /** Get resource bundle for messages
   * @return
   */
  private static ResourceBundle getMsgBundle()
  {
    // The bundle is looked up on every call with the locale NLSUtil reports at that moment, and
    // ResourceBundle's own cache avoids reloading it. A key missing from the bundle makes the
    // callers' getString throw MissingResourceException.
    Locale rbloc = NLSUtil.getClientLocale();
      
    return ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HaDbruUiMsg", rbloc);
  }

  /**
   * Display Messages in a single dialog.
   *
   * @param list
   */
  public static void displayMessages(final List<DbruValidationMessage> list)
  {
    // A null or empty list shows nothing. A single message is shown with its own type, and its
    // text serves as both title and body.
    if ((list == null) || list.isEmpty())
    {
      return;
    }

    if (list.size() == 1)
    {
      DbruValidationMessage message = list.get(0);
      AdfUtil.showMessageDialog(message.getMessageType(), message.getValidationMessage(),
                                message.getValidationMessage(), true);

      return;
    }

    String br = "<br>";
    String startHtmlTag = "<html><body>";
    String endHtmlTag = "</body></html>";

    StringBuilder    finalString = new StringBuilder(startHtmlTag);
    boolean          isError = false;
    boolean          isWarning = false;

    // The combined dialog takes the highest severity present. The loop stops at the first ERROR; a
    // WARNING counts only when no error occurs, and INFORMATION is used otherwise.
    for (DbruValidationMessage message : list)
    {
      if (!isError && message.getMessageType() == AdfUtil.MESSAGE_TYPE.ERROR)
      {
        isError = true;

        break;
      }

      if (!isError && !isWarning && message.getMessageType() == AdfUtil.MESSAGE_TYPE.WARNING)
      {
        isWarning = true;
      }
    }

    AdfUtil.MESSAGE_TYPE finalMessageType = (isError)? AdfUtil.MESSAGE_TYPE.ERROR :
                                    (isWarning)? AdfUtil.MESSAGE_TYPE.WARNING :
                                    AdfUtil.MESSAGE_TYPE.INFORMATION;

    // Messages are joined with <br> in list order, and the substring up to the last <br> drops the
    // trailing one. Messages A and B become <html><body>A<br>B</body></html>.
    for (DbruValidationMessage message : list)
    {
      finalString.append(message.getValidationMessage()).append(br);
    }

    AdfUtil.showMessageDialog(finalMessageType, "",
                              finalString.substring(0, finalString.lastIndexOf(br)) + endHtmlTag, true);
  }

  /**
   * Fetches the database properties from the given connection.
   *
   * @param connection
   * @return
   * @throws SQLException
   */
  public static Map<String,String> fetchDbProperties(final Connection connection)
    throws SQLException
  {
    Map<String, String> dbPropsMap = new HashMap<String, String>();
    PreparedStatement   pstmt = null;
    ResultSet           rs = null;

    try
    {
      // Each union branch yields one name/value row. The listed parameters come from gv$parameter
      // across all instances, plus the derived flags is_adg_enabled, is_srl_exist, is_using_asm,
      // is_fra_set, is_mrp_running, open_mode and is_logical_apply_running. is_using_asm is true
      // when a control file name starts with +. UNION drops identical rows, but instances with
      // different values for one parameter give several rows, and the map keeps the last one read.
      pstmt = connection.prepareStatement(" select name, value from gv$parameter where lower(name)=('diagnostic_dest')\n union select name, value from gv$parameter where lower(name)=('db_recovery_file_dest')\n union select name, value from gv$parameter where lower(name)=('db_recovery_file_dest_size')\n union select name, value from gv$parameter where lower(name)= ('cpu_count')\n union select name, value from gv$parameter where lower(name)= ('db_unique_name')\n union select name, value from gv$parameter where lower(name)= ('db_name')\n union select name, value from gv$parameter where lower(name)=('log_archive_config')\n union select name, value from gv$parameter where lower(name)= ('fal_server')\n union select name, value from gv$parameter where lower(name)= ('dg_broker_start')\n union select name, value from gv$parameter where lower(name)= ('db_create_file_dest')\n union select name, value from gv$parameter where lower(name)= ('dg_broker_config_file1')\n union select name, value from gv$parameter where lower(name)= ('dg_broker_config_file2')\n union select name, value from gv$parameter where lower(name)= ('standby_file_management')\n union select name, value from gv$parameter where lower(name)= ('compatible')\n union select 'is_adg_enabled' as name, value from gv$option where parameter ='Active Data Guard' union select 'is_srl_exist' as name, case  when  count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from gv$logfile where type='STANDBY' union select 'is_using_asm' as name, case  when  count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from gv$controlfile where name like '+%' union select 'is_fra_set' as name, case  when  count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from v$recovery_file_dest where name is not null union select 'is_mrp_running' as name, case  when  nvl(max(inst_id),0) <= 0 then 'false' when  nvl(max(inst_id),0) > 0 then 'true' end as value from gv$managed_standby where process='MRP0' union select 'open_mode' as name, case when exists(select 1 from gv$instance where status = 'OPEN') then  'OPEN' else 'MOUNT' end as value from dual union select 'is_logical_apply_running' as name, case  when  count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from gv$logstdby_state gvls, v$database vd where gvls.state != 'SQL APPLY NOT ON' and upper(vd.database_role) = 'LOGICAL STANDBY'");
      rs = pstmt.executeQuery();

      while (rs.next())
      {
        dbPropsMap.put(rs.getString("name"), rs.getString("value"));
      }
    }
    catch (SQLException se)
    {
      // The error is logged and rethrown unchanged, so callers still receive the original
      // SQLException.
      s_log.error("SQLException in fetchDbProperties : " + se);
      throw se;
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }

    return dbPropsMap;
  }

  /**
   * Get list of unsupported datatype tables.
   *
   * @param connection
   * @return
   * @throws SQLException
   */
  public static List<String> getUnsupportDataTypeTables(final Connection connection)
    throws SQLException
  {
    PreparedStatement    pstmt = null;
    ResultSet            rset = null;
    List<String>         unsupportedDatatypeTables = new ArrayList<String>();

    try
    {
      // Each entry has the form owner.table_name; an empty list means that the view reported no
      // table.
      pstmt = connection.prepareStatement("select owner||'.'||table_name as FULL_TAB_NAME from dba_logstdby_unsupported_table");
      rset = pstmt.executeQuery();

      while (rset.next())
      {
        unsupportedDatatypeTables.add(rset.getString("FULL_TAB_NAME"));
      }
    }
    catch (SQLException se)
    {
      s_log.error("SQLException in getUnsupportDataTypeTables : " + se);
      throw se;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return unsupportedDatatypeTables;
  }

  public static String getClusterDisplayName(final EMConnection repConn, final String discoveredName)
  throws SQLException
  {
    String            clusterDisplayName = null;
    PreparedStatement statement = null;
    ResultSet         rs = null;

    try
    {
      // Matches a cluster target whose ClusterName property equals the given name exactly, and
      // returns the display name from the first row, or null. fetchDatabases passes its host
      // column, which holds ClusterName for cluster databases.
      statement =
        repConn.prepareStatement("SELECT mt.display_name FROM mgmt_target_properties mtp, mgmt_targets mt WHERE mtp.target_guid = mt.target_guid and mt.target_type = 'cluster' and property_name = 'ClusterName' AND property_value = ?");
      statement.setString(1, discoveredName);
      rs = statement.executeQuery();

      if (rs.next())
      {
        clusterDisplayName = rs.getString("display_name");
      }
    }
    finally
    {
      JDBCUtil.close(statement, rs);
    }

    return clusterDisplayName;
  }
  
  /* get list of standby databases which are not discovered 
   * 
   * @param repConn
   * @param discoveredDbs
   * @throws SQLException
   */
  public static <T extends DBInfo> List<String> getUndiscoveredStandbys(final EMConnection repConn,
		  																final List<T> discoveredDbs)
    throws SQLException
  {  
	  // Discovered names are lowercased to match the lowercased stby_name values from the query.
	  // The list must contain a primary, because the primary's name and type are bound without a
	  // null check.
	  List<String> undiscoveredStbys = new ArrayList<String>();
	  List<String> discoveredDbNames = new ArrayList<String>();
	  DBInfo primary = null;
	  
	  for (DBInfo info : discoveredDbs) {
		  discoveredDbNames.add(info.getDbUniqueName().toLowerCase(Locale.US));
		  if (info.isPrimary()) 
			  primary = info;
	  }
	  
	  PreparedStatement statement = null;
	  ResultSet rset = null;
	  
	  try {
		  statement = repConn.prepareStatement(" WITH data AS (      SELECT          stby_list str      FROM          mgmt$ha_dg_target_summary      WHERE          target_guid = (SELECT target_guid FROM mgmt_targets      WHERE target_name=  ?      AND target_type  = ?          )  )  SELECT distinct lower(TRIM(column_value)) as stby_name  FROM data, xmltable ( ( '\"'  || replace(str, ',', '\",\"')  || '\"' ) ) ");
		  statement.setString(1, primary.getTargetName());
		  statement.setString(2, primary.getTargetType());
		  rset = statement.executeQuery();
		  
		  // A listed standby counts as undiscovered only when it is absent from the discovered
		  // names and StandbyUtil.checkEmpty treats the result of StandbyUtil.getDBLRA as empty.
		  // The names returned are lowercase.
		  while (rset.next()) {
			  String dbUniqName = rset.getString("stby_name");
			  if (!discoveredDbNames.contains(dbUniqName)) {
				  String dblraTgt = StandbyUtil.getDBLRA(dbUniqName);
				  if (StandbyUtil.checkEmpty(dblraTgt)) {
					  undiscoveredStbys.add(dbUniqName);
				  }
			  }
		  }
	  } finally {
		  JDBCUtil.close(statement, rset);
	  }
	  
	  return undiscoveredStbys;
  }
  
  /* check if data vault is enabled
   * 
   * @param repConn
   * @param targetName
   *        targetType
   * @throws SQLException
   */
  public static boolean isDataVaultEnabledOnTarget(final EMConnection repConn, final String targetName, final String targetType)
  throws SQLException
{
  // Reads DV_STATUS_CODE from the first row of the target's current configuration snapshot, and no
  // row leaves 0. Any positive code means enabled; zero or a negative code means not enabled.
  int                    dvStatusCode = 0;
  PreparedStatement      statement = null;
  ResultSet              rs = null;
  
  try
  {
	  statement = repConn.prepareStatement("select ECM.DV_STATUS_CODE from MGMT_DB_DBNINSTANCEINFO_ECM ECM, MGMT$ECM_CURRENT_SNAPSHOTS ECMS where ECM.ECM_SNAPSHOT_ID = ECMS.ECM_SNAPSHOT_ID and ECMS.TARGET_NAME = ? AND ecms.target_type = ? ");
	  statement.setString(1, targetName);
	  statement.setString(2, targetType);
      rs = statement.executeQuery();

	  if (rs.next()) 
	  {
		  dvStatusCode = rs.getInt("dv_status_code");
	  }
  } 
  finally
  {
	  JDBCUtil.close(statement, rs);
  }
  
  if (dvStatusCode > 0)
  {
	  return true;
  }
  else
  {
	  return false;
  }
 }


  /**
   * fixes the oracle home path if it ends with '\' or '/'
   * @param oracleHome
   * @return
   */
  public static String fixOH(final StringBuffer oracleHome)
  {
    // Strips trailing / or backslash characters by recursion, one per call, so /u01/db// becomes
    // /u01/db. The passed StringBuffer itself is shortened. An empty buffer, or one with no
    // trailing separator, is returned unchanged, and a buffer of only separators ends up empty.
    if (null == oracleHome)
    {
      return null;
    }

    if (oracleHome.length() == 0)
    {
      return oracleHome.toString();
    }

    char lastChar = oracleHome.charAt(oracleHome.length() - 1);

    if (lastChar != '\\' && lastChar != '/')
    {
      return oracleHome.toString();
    }

    return fixOH(oracleHome.deleteCharAt(oracleHome.length() - 1));
  }

  
  public static boolean isDBRegisteredWithGILsnrs(final Connection conn,	final String dbSid, final String lsnrPort, final String hostName) throws SQLException {
	  PreparedStatement statement = null;
	  ResultSet         rs = null;
	  
	  try
	  {
	    // Counts listener service entries flagged as SIDs that equal dbSid on port lsnrPort, for
	    // listeners installed in the home with is_crs = '1' on hostName. One or more rows means
	    // registered. All three values are bound as strings.
	    statement = conn.prepareStatement("SELECT count(1)\nFROM cm$mgmt_listener_services_ecm mlse,\n  cm$mgmt_listener_ports_ecm mlpe,\n  mgmt$oh_installed_targets moit\nWHERE mlse.cm_target_guid = mlpe.cm_target_guid\nAND mlse.machine_name = mlpe.machine_name\nAND mlse.cm_target_name = moit.inst_target_name\nAND mlse.cm_target_type = moit.inst_target_type\nAND mlse.is_sid = 'Y'\nAND mlse.listener_service_name = ?\nAND mlpe.listener_port= ?\nAND moit.home_location = (SELECT home_location\n  FROM mgmt$oh_home_info\n  WHERE is_crs ='1'\n  AND host_name = ? \n  )");
	    statement.setString(1, dbSid);
	    statement.setString(2, lsnrPort);
	    statement.setString(3, hostName);
	    rs = statement.executeQuery();

	    if (rs.next())
	    {
	     return (rs.getInt(1)>=1);
	    }
	  }
	  finally
	  {
	    JDBCUtil.close(statement, rs);
	  }

	  return false;
  }
 

 public static String getDatabaseRoleFromHDTS(final Connection repConn, final String targetName, String targetType) 
		 throws SQLException {
		 PreparedStatement stmt = null;
		 ResultSet set =  null;
		 String role = null;
		 
		 try {
			 // Returns the role recorded in the repository summary view for this target, from the
			 // first row only. Null is returned when the target has no summary row.
			 stmt = repConn.prepareStatement("select hdts.role as role from mgmt$ha_dg_target_summary hdts, mgmt_targets mt\n" + 
												"where hdts.target_guid = mt.target_guid\n" + 
												"and mt.target_name = ?\n" + 
												"and mt.target_type = ?");
			 stmt.setString(1,targetName);
			 stmt.setString(2,targetType);
			 set = stmt.executeQuery();
			 
			if (set.next()) {
				role = set.getString("role");
			}
			
			return role;
		 } finally {
			 JDBCUtil.close(stmt, set);
		 }
 }
 
 public static  String getDataGuarStatusPropertyValue(final Connection repConn, final String targetName, 
		 	String targetType) throws SQLException {
	 PreparedStatement stmt = null;
	 ResultSet set =  null;
	 String role = null;
	 try {
		 // Returns the DataGuardStatus target property, which the query aliases as role, or null
		 // when the property is absent.
		 stmt = repConn.prepareStatement("select mtp.property_value as role,\n" + 
					"mtp.target_guid as guid\n" + 
					"from mgmt_target_properties mtp,\n" + 
					"mgmt_targets mt\n" + 
					"where property_name ='DataGuardStatus'\n" + 
					"and mtp.target_guid = mt.target_guid\n" + 
					"and mt.target_name = ?\n" + 
					"and mt.target_type = ?"); 
		 stmt.setString(1,targetName);
		 stmt.setString(2,targetType);
		 set = stmt.executeQuery();
		 
		if (set.next()) {
			role = set.getString("role");
		}
		 
		 return role;
	 } finally {
		 JDBCUtil.close(stmt, set);
	 }
 }
 
 public static String getDatabaseRole(final String targetName, final String targetType, 
		 final EMCredentialReference credRef) throws SQLException {
	 // Unlike the two repository lookups above, this asks the database itself through v$database,
	 // using the given credentials.
	 DBTarget db = new DBTarget(targetName, targetType);
	 db.setCredRef(credRef);
	 Statement stmt = null;
	 ResultSet set =  null;
	 String role = null;
	 EMConnection conn = null;
	 try {
		 conn = db.getConnection();
		 stmt = conn.createStatement();
		 set = stmt.executeQuery("select database_role as role from v$database");
		 
		if (set.next()) {
			role = set.getString("role");
		}
		return role;
	 } finally {
		 JDBCUtil.close(stmt, set);
	 }
 }
 

	// Returns true if tnsnames.ora is present in both the source and the destination Oracle home
	public static boolean isTnsnamesOraPresentInBothLocation(final DBInfo db, final String omsPerlPath){
		// A non-empty TNS_ADMIN on the host ends the method with false before any path is built or
		// script is run.
		s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation:Target Name: "+db.getTargetName()+" : " + db.getTargetType());
		String tnsAdmin = null;
		
		String tnsname = "tnsnames.ora";
		
		try{
		    tnsAdmin = DbruUtil.getTnsAdmin(db.getTargetName(), db.getTargetType(), db.getHostCredRef());
		    if(tnsAdmin !=null && !tnsAdmin.isEmpty()){
		    	s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation: TNS_ADMIN from agent : " + tnsAdmin );
		    	s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation: Since TNS_ADMIN is set on agent, source OH and dest OH will point to same location , so no need to copy tnsname.ora");
		    	return false;
		    }
		    
			// Each path is built under the side's Oracle home, or under getOracleBaseHome() when
			// that side's Rooh config reports isROOH. The separator style comes from
			// getDefaultNetworkFilePath.
			StringBuffer srcTnsnamesPath = new StringBuffer(); 
			if(!db.getSrcRoohConfig().isROOH()){
				srcTnsnamesPath.append(DbruUtil.getDefaultNetworkFilePath(db.getSrcOracleHome(), tnsname));
				
			}
			else{
				srcTnsnamesPath.append(DbruUtil.getDefaultNetworkFilePath(db.getSrcRoohConfig().getOracleBaseHome(), tnsname));
			}
			s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation: Old tnsnames.ora path : " +srcTnsnamesPath);
			StringBuffer destTnsnamesPath = new StringBuffer();
			 
			if(!db.getDestRoohConfig().isROOH()){
				destTnsnamesPath.append(DbruUtil.getDefaultNetworkFilePath(db.getDestOracleHome(), tnsname));
			}
			else{
				destTnsnamesPath.append(DbruUtil.getDefaultNetworkFilePath(db.getDestRoohConfig().getOracleBaseHome(), tnsname));
			}
			s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation: New tnsnames.ora path : " + destTnsnamesPath);
			
			StringBuffer script = new StringBuffer();
			String fileSeparator = (EMServletUtil.isEmbeddedDBConsoleMode()) ? File.separator : "/";
			script.append(DBVerifyRemoteOp.getFileContent(omsPerlPath + fileSeparator +
					"db"           + fileSeparator +
					"dg"           + fileSeparator +
					"dgutil_o.pl"));

			// The two paths are passed, each in single quotes, to checkFileInLoc1AndInLoc2 from
			// dgutil_o.pl, which runs on the target's host.
			script.append("checkFileInLoc1AndInLoc2(").append("'").append(srcTnsnamesPath).append("', '").append(destTnsnamesPath).append("');\n");
			
			RemoteOperationResult result = DBVerify.remoteOp(db.getTargetName(), db.getTargetType(), db.getHostCredRef(),
					"%perlbin%/perl", null, script.toString(), true, null);
		
			if(result.getExitVal() != 0){
				s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation: result.getExitVal()" + result.getExitVal() );
				return false ;
			}
			s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation: result exit 0");
			String out = result.getOutput();
			s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation: output :" + out);			
			// True only when the remote exit value is 0 and the output parses as the integer 0. An
			// empty output, another number, or text that Integer.parseInt rejects gives false, the
			// last one through the catch below.
			if(out == null || out.isEmpty()){
				s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation:remote operation did not return proper result." );
				return false;
			}
			
			int output = Integer.parseInt(out);
			if(output != 0){
				return false;
			}
			s_log.debug("DbruUtil.isTnsnamesOraPresentInBothLocation:Tnsnames.ora is present in old and new oracle home for target :" + db.getTargetName());

			return true;
		} catch (Exception e) {
			s_log.error("DbruUtil.isTnsnamesOraPresentInBothLocation: Exception", e);
			return false;
		}
	}
	/**
	 * Uses the separator style that occurs last in the home. /u01/db gives
	 * /u01/db/network/admin/tnsnames.ora, and C:\app\db gives
	 * C:\app\db\network\admin\tnsnames.ora. A home with no separator at all makes both indexes -1,
	 * and the method returns null.
	 */
	public static String getDefaultNetworkFilePath(String oracleHome, String name){
		
		int slash = 0 ; int backslash = 0;
		
		slash = oracleHome.lastIndexOf('/');
		backslash = oracleHome.lastIndexOf('\\');
		// use the separator style that appears last in the path
		if(slash > backslash)
		{
				return oracleHome + "/network/admin/" + name;
		}
		
		if(backslash > slash)
		{
				return oracleHome + "\\network\\admin\\" + name;
		}
		
		return null;
	}
	
	// get oracle home 	
	public static String getOracleHome(final Connection conn, final String guid, final String query) throws SQLException{
		
		// A generic single-value lookup: the query must take exactly one parameter, which is bound
		// to guid, and the first column of the first row is returned. A null or empty guid returns
		// null without touching the database. SQL errors are logged and rethrown.
		if(guid == null || guid.isEmpty()) {
			return null;
		}
		
		String oh = null;
		PreparedStatement stmt = null ;
		ResultSet rs = null;
		try{
			stmt = conn.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, guid);
		
			rs = stmt.executeQuery();
				
		if(rs.next()){
				oh = rs.getString(1);
			}
		}catch(SQLException se){
			s_log.error("Exception : "+se.getMessage());
			throw se;
		}finally{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return oh;
	}
	
	//get Source and dest Oracle Home for fleet deployed OH cases
	public static void setFleetParameters(final DBInfo db, final GIManager giManager, final EMConnection conn, final List list,final String dbRole)throws SQLException{
		// Resolves the destination home of an image-subscribed database in three repository steps.
		// A missing version id is filled from the first CURRENT version of the image. The current
		// home's GUID is found through the installed_at association.
		// GIManager.checkIfVersionIsDeployed maps that home and version to a deployed home, whose
		// INSTALL_LOCATION becomes the destination and fleet home. Every SQLException is logged
		// and rethrown.
		String ohGuid="";
		String destOhguid="";
		//first check if version id is null, then only get version name
		if(null == db.getVersionId() || "".equals(db.getVersionId().trim()) ){
			List<GIVersionObject> versions = null;
			try {
				versions=giManager.getVersions(db.getImageId(), GIVersionObject.CURRENT);
			} catch (SQLException e) {
				s_log.error("Exception caught.",e);
				throw e;
			}
			// An empty versions list leaves the version id as it was, and that value is then
			// passed as is to checkIfVersionIsDeployed.
			if(versions != null && versions.size()>0){
      	      	   db.setVersionId(versions.get(0).getmVersionId());
      	     	}
		}
		
		
		// Get the OH guid of the target's current home
		try {
			ohGuid=getOracleHome(conn, db.getTargetGuid(), "select dest_me_guid from gc$assoc_instances where source_me_guid = hextoraw(?) and assoc_type = 'installed_at'");
		} catch (SQLException e) {
			s_log.error("Exception caught.",e);
			throw e;
		}
		
		// With the above OH Guid, fetch the destOH Guid to which version is deployed
		
		try {
			// With no current home GUID the deployment lookup is skipped and destOhguid stays
			// empty, which leads to the not-deployed warning below.
			if(ohGuid != null && !ohGuid.isEmpty() ){
				
				destOhguid = giManager.checkIfVersionIsDeployed(ohGuid,db.getVersionId());
			}else{
				s_log.debug("OH guid is empty for the fleet subscribed target : " + db.getTargetName() + " target type : " + db.getTargetType());
			}
		} catch (SQLException e) {
			s_log.error("Exception caught.",e);
			throw e;
		}
		String fleetwarnMsg=null;
		try{
			// There are three outcomes. A found location sets both homes. A deployed home without
			// a location clears the subscription flag without a message. No deployed home clears
			// the flag and appends a DBRU_FLEET_NOT_DEPLOYED warning, formatted with dbRole, to
			// the caller's list.
			if(destOhguid != null && !destOhguid.isEmpty()){
				String destOh = getOracleHome(conn, destOhguid, "select property_value from mgmt$target_properties where target_guid= hextoraw(?) and property_name='INSTALL_LOCATION'"); 
				if(destOh != null && !destOh.isEmpty()){
					db.setDestOracleHome(destOh);
					db.setFleetDeployedOracleHome(destOh);
					
				}else{
					//DB is subscribed but the deployed OH has no INSTALL_LOCATION property
					db.setTargetImageSubscribed(false);
					s_log.debug("Fleet deployed dest Oracle Home location is empty for the target " + db.getTargetName() + " target type : " + db.getTargetType() );
				}
			}else{
				db.setTargetImageSubscribed(false);
				fleetwarnMsg = MessageFormat.format(getMsgBundle().getString("DBRU_FLEET_NOT_DEPLOYED"), dbRole);
				list.add(new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING, fleetwarnMsg));
				s_log.debug("dest OH guid is empty for the fleet subscribed target " + db.getTargetName() + " target type : " + db.getTargetType());
			}
		}catch (SQLException e){
			s_log.error("Exception caught.",e);			
			throw e;
		}
		
	}

	/**
	 * Trims the query and rejects an empty query or a null credential before connecting. Bind
	 * values are strings of the form TYPE:value, placed at 1-based positions in array order. INT
	 * is parsed as an int, BOOLEAN through Boolean.parseBoolean, and any other type is bound as a
	 * string. Only the text between the first and second colon is used, so STRING:a:b binds a.
	 */
	public static List<String> executeSQLOnTarget(final String targetName, final String targetType, String query,final EMCredentialReference credRef, final String[] bindingVar)
    throws Exception
  {
	    Connection       conn = null;
	    DBTarget         tgt = null;	   
	    query = query.trim();
	    if(query.equals("")){
	    	throw new Exception("Invalid Sql Statement");
	    }
	    
	    if(null==credRef){
	    	throw new Exception("Database Cred Reference is Null");
	    }
	    
	    tgt = new DBTarget(targetName,targetType);
	    tgt.setCredRef(credRef);
		
		conn = tgt.getConnection();
	    
	    PreparedStatement statement = null;
	    ResultSet         rset = null;
	    List<String>      results = new ArrayList<String>();
		// A null connection from the DBTarget yields an empty list instead of an error; otherwise
		// column 1 of each row is returned as a string.
		if (conn != null)
	      {
	        try
	        {
	          statement = conn.prepareStatement(query);
	          
	          // binding variables are given as "TYPE:value"
	          if(bindingVar!=null && bindingVar.length > 0 ){
	        	  for(int i =1;i<=bindingVar.length;i++){
	        		  String btype = bindingVar[i-1].split(":")[0];	        		 
	        		  String bvalue = bindingVar[i-1].split(":")[1];
	        		  if(btype.equalsIgnoreCase("INT")){
	        			  int ival = Integer.parseInt(bvalue);
	        			  statement.setInt(i, ival);
	        		  }else if(btype.equalsIgnoreCase("BOOLEAN")){
	        			  boolean val = Boolean.parseBoolean(bvalue);
	        			  statement.setBoolean(i, val);
	        		  }else{
	        			  statement.setString(i, bvalue);
	        		  }
	        	  }
	          }
	          rset = statement.executeQuery();

	          while (rset.next())
	          {
	            results.add(rset.getString(1));
	          }
	        }
	        finally
	        {
	          JDBCUtil.close(statement, rset);
	        }
	      }

	      return results;    
  }	

/**
 * Runs a statement or PL/SQL block through prepareCall with the same TYPE:value binding rules as
 * the query overload, and returns nothing. With executingPLSQL set, a DBMSOutput buffer of 1000000
 * is enabled first and closed in finally. Any failure is logged and rethrown as a plain Exception
 * carrying only the message, so the original exception type and stack trace are not passed on.
 */
public static void executeSQLOnTarget(final String targetName, final String targetType, final String sqlStatement,final EMCredentialReference credRef, final String[] bindingVar, final boolean executingPLSQL)
throws Exception
{
	  OracleCallableStatement stmt = null;
	  DBTarget dbTarget = null;
	  Connection conn=null;
	  DBMSOutput dbmsOutput = null;
	  String constantBlockStmt = sqlStatement.trim();
	  
	  if(constantBlockStmt.equals("")){
	    	throw new Exception("Invalid Sql Statement");
	    }
	    
	    if(null==credRef){
	    	throw new Exception("Database Cred Reference is Null");
	    }
	    try{
			dbTarget = new DBTarget(targetName,targetType);
		    dbTarget.setCredRef(credRef);
			     
		    conn=dbTarget.getConnection();
		    	if(executingPLSQL){
	      dbmsOutput = new DBMSOutput(conn);
	      dbmsOutput.enable(1000000);
		    	}
	    // The cast to OracleCallableStatement requires the connection to come from the Oracle JDBC
	    // driver.
	    stmt = (OracleCallableStatement)conn.prepareCall(constantBlockStmt);
	    if(bindingVar!=null && bindingVar.length > 0 ){
      	  for(int i =1;i<=bindingVar.length;i++){
      		  String btype = bindingVar[i-1].split(":")[0];	        		 
      		  String bvalue = bindingVar[i-1].split(":")[1];
      		  if(btype.equalsIgnoreCase("INT")){
      			  int ival = Integer.parseInt(bvalue);
      			stmt.setInt(i, ival);
      		  }else if(btype.equalsIgnoreCase("BOOLEAN")){
      			  boolean val = Boolean.parseBoolean(bvalue);
      			stmt.setBoolean(i, val);
      		  }else{
      			stmt.setString(i, bvalue);
      		  }
      	  }
        }
	    stmt.execute();
	    } catch(Exception e){
	    	s_log.error("DbruUtil.executeSQLOnTarget(): Exception encountered while executing SQL :" + e.getMessage());
	    	throw new Exception(e.getMessage());
	    }finally{
		    	try{
		    		if(dbmsOutput != null)
		    			dbmsOutput.close();
		    		
			    	JDBCUtil.close(stmt);
		    	}catch(SQLException e){
		    		s_log.error("DbruUtil.executeSQLOnTarget(): Excpetion encountered while closing DBMSOutput: " + e.getMessage());
		    		throw new Exception(e.getMessage());
		    	}
	    	  }
  }

/**
 * Opens a connection to the target with its sysdbacreds entry. A target without that entry fails
 * with a plain Exception before any connection is attempted. The caller owns the returned
 * connection and must close it.
 */
public static Connection getDBTargetConnection(final Target target)
throws Exception
{
	Connection conn = null;
    DBTarget tgt = null;
    EMCredentialReference credRef = null;
    tgt = new DBTarget(target.getName(),target.getType());
    credRef = DbruUtil.getTargetSysdbaCredRefFromCredMap(target);
    
    if(null==credRef){
    	throw new Exception("Database Cred Reference is Null");
    }
    tgt.setCredRef(credRef);
	conn = tgt.getConnection();
	return conn;
}


/**
 * A null location throws ProcedureException with BROKER_FILES_DONT_EXIST. Otherwise the location
 * is valid when it starts with db_create_file_dest, or else with db_recovery_file_dest;
 * +DATA/db/dr1.dat is valid with a create dest of +DATA. Null destinations are skipped, and the
 * prefix test is case-sensitive.
 */
public static boolean isBrokerFileInValidPath(final String brokerFileLoc, final String dbCreateFileDest,final String dbRecoveryFileDest)
throws ProcedureException
{
	if(brokerFileLoc == null) throw new ProcedureException(getMsgBundle().getString("BROKER_FILES_DONT_EXIST"));
	
	if(dbCreateFileDest != null && brokerFileLoc.startsWith(dbCreateFileDest)){return true;}
	
	if(dbRecoveryFileDest != null && brokerFileLoc.startsWith(dbRecoveryFileDest)){return true;}
	
	return false;
}

}
