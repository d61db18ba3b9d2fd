/*
 * Brings the Data Guard broker settings of each database in the job's "allTargets" list into line
 * with its target data, running SQL and PL/SQL through DbruUtil. The first argument is the
 * primary. When the second argument is "YES", broker database names that differ from a
 * DB_UNIQUE_NAME only in letter case are renamed on the primary, and each database's
 * log_archive_config is then checked. Each database in turn then gets its broker display name
 * checked when its IS_LOGICAL property is NO. Its broker configuration files are moved unless
 * DbruUtil accepts both current locations. Any failure becomes a ProcedureException that ends the
 * step, so databases later in the list are left untouched.
 */
package oracle.sysman.ha.dbru.model.func;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.db.provcommon.model.func.DbProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.dbru.model.DbruUtil;

/**
 * A job compute step: execute reads its three arguments and drives the per-database checks below,
 * and each check reports failure as a ProcedureException carrying a localized message from
 * m_resourceBundle.
 */
public class ResetMismatchNames extends DbProvCommonComputeStep {
    private static final EMLogger m_logger = new EMLogger("oracle.sysman.ha.dbru.ui.ResetMismatchNames");

    /**
     * Locale and message bundle are resolved per instance when the step object is built, so job
     * log and exception texts follow the client locale at that point.
     */
    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg", locale);
    private boolean executingPLSQL = false;
    /**
     * Parameter names used as keys into the map returned by DbruUtil.getDBParameters and as the
     * names passed to alterParameterString.
     */
    public static final String DB_CREATE_FILE_DEST = "db_create_file_dest";

    public static final String DB_RECOVERY_FILE_DEST = "db_recovery_file_dest";
    public static final String DG_BROKER_CONFIG_FILE1 = "dg_broker_config_file1";
    public static final String DG_BROKER_CONFIG_FILE2 = "dg_broker_config_file2";
    public static final String DG_BROKER_START = "dg_broker_start";
    public static final String LOG_ARCHIVE_CONFIG = "log_archive_config";

    /**
     * Returns one value per database the broker knows; findBrokerName and the PL/SQL blocks match
     * against these values ignoring case.
     */
    public static final String DG_BROKER_NAME_QUERY = "select value from x$drc where attribute='DATABASE'";
    /**
     * gv$parameter yields one row per instance, so on a cluster validateLogArchiveConfig reads
     * only the first row returned.
     */
    public static final String LOG_ARCHIVE_CONFIG_QUERY = "select value from gv$parameter where lower(name)=('log_archive_config')";
    /**
     * Used as a pair around the parameter changes in operateBrokerFiles; SCOPE=BOTH changes both
     * the running instance and the server parameter file.
     */
    public static final String DG_BROKER_STOP_QUERY = "alter system set dg_broker_start=FALSE scope=both";
    public static final String DG_BROKER_START_QUERY = "alter system set dg_broker_start=TRUE scope=both";
    public static final String SET_LOG_ARCHIVE_CONFIG_QUERY = "ALTER SYSTEM SET LOG_ARCHIVE_CONFIG=? SCOPE=BOTH";

    /**
     * The single bind value is sent as "STRING:" plus the DB_UNIQUE_NAME in validateDbDisplayName.
     */
    public static final String DRS_GET_DISPLAY_NAME_PROPERTY_SQL = "SELECT DBMS_DRS.GET_PROPERTY(?, null, 'DbDisplayName') FROM DUAL";

    /**
     * Scope passed to alterParameterString for every parameter this class changes.
     */
    public static final String SCOPE_BOTH = "BOTH";

    /**
     * Expects args[0] to be the primary Target, args[1] to be "YES" in any case when the current
     * version is 12.1, and args[2] to be "true" in any case to set the debug flag. All three are
     * type-checked together, and the method always returns null.
     */
    @Override
    public Object execute() throws ProcedureException {
        final Object[] args = getArguments();
        boolean debug = false;
        boolean isCurrVer121 = false;
       
        if (args != null) {
            // A null element also fails here, since instanceof is false for null.
            if (!(args[2] instanceof String) || !(args[1] instanceof String) || !(args[0] instanceof Target)) {
                m_logger.error("ResetMismatchNames.execute(): Insufficient number of arguments or invalid arguments passed.");
                throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
            }
            // Example: "yes" or "YES" selects the 12.1 path; "NO" or any other text leaves it off.
            if (null != args[1] && ((String) args[1]).equalsIgnoreCase("YES")) {
                isCurrVer121 = true;
            }

            if (null != args[2] && ((String) args[2]).equalsIgnoreCase("true")) {
                debug = true;
            }
        }

        Target primaryTarget = null;
        if (args[0] instanceof Target) {
            primaryTarget = (Target) args[0];
        }

        // The primary's SYSDBA credential is used for the broker-name query and the renames run on
        // the primary.
        EMCredentialReference primCredRef = DbruUtil.getTargetSysdbaCredRefFromCredMap(primaryTarget);
        List<String> brokerNameList = new ArrayList<String>();
        try {
            // One row per database known to the broker. Each name in dbUnqNameList below is
            // looked up in this list ignoring case.
            brokerNameList = DbruUtil.executeSQLOnTarget(primaryTarget.getName(), primaryTarget.getType(),
                    DG_BROKER_NAME_QUERY, primCredRef, null);
        } catch (Exception e) {
            m_logger.error("ResetMismatchNames.execute(): Exception encountered while executing SQL :" + e.getMessage());
            writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_EXECUTE_SQL_FAIL"),
                    primaryTarget.getName(), primaryTarget.getType(), ((null == e) ? "NULL" : e.getMessage()),
                    DG_BROKER_NAME_QUERY));
            // The original message is kept but the exception type is replaced; the job log line
            // above carries the query text.
            throw new ProcedureException(e.getMessage());

        }

        m_logger.debug("ResetMismatchNames.execute(): brokerNameList : " + String.join(",", brokerNameList));

        
        // Get all targets from the execution data.
        ExecutionData ed = getExecutionContext().getExecutionData();
        // The order of this list sets the order of the checks and of the names written into
        // log_archive_config.
        TargetList dbTargetList = ed.getTargetList("allTargets");
        List<String> dbUnqNameList = new ArrayList<String>();
        Iterator tgtIter = dbTargetList.getValues().iterator();
        while (tgtIter.hasNext())
        {
            Target dbTarget = (Target) tgtIter.next();
            // The cast assumes DB_UNIQUE_NAME is a ScalarValue property on each target; names are
            // added unchanged, so their case is kept.
            String dbUN = ((ScalarValue) dbTarget.getProperty("DB_UNIQUE_NAME")).getActualValue();
            dbUnqNameList.add(dbUN);
        }

        m_logger.debug("ResetMismatchNames.execute(): dbUnqNameList : " + String.join(",", dbUnqNameList));

        // Both the broker renames and the later log_archive_config check run only on the 12.1
        // path.
        if(isCurrVer121){
        // Pairs each unique name with the broker name that matches it ignoring case. A unique
        // name with no such broker name is skipped.
        for (int i = 0; ((dbUnqNameList != null) && (i < dbUnqNameList.size())); i++) {

            // Example: broker name "PRIM" and unique name "prim" are equal ignoring case but not
            // exactly, so the rename runs; "prim" and "prim" need nothing.
            String brokerName = findBrokerName(brokerNameList, dbUnqNameList.get(i));
            if (brokerName != null
                    && (!brokerName.equals(dbUnqNameList.get(i)))) {
                m_logger.debug("ResetMismatchNames.execute(): brokerName  : " + brokerName
                        + " case mismatch with dbUniqueName " + dbUnqNameList.get(i));
                    // The PL/SQL block looks up the broker entry by brokerName and renames it to
                    // the exact unique name.
                    String brokerResetQuery = getResetBrokerNameQuery(brokerName, dbUnqNameList.get(i));
                
                try {
                    // Runs on the primary, because the block acts only where V$DATABASE reports
                    // the PRIMARY role.
                    DbruUtil.executeSQLOnTarget(primaryTarget.getName(), primaryTarget.getType(), brokerResetQuery,
                            primCredRef, null, true);
                    m_logger.debug("ResetMismatchNames.execute(): Resetting Broker Name is successful");
                    writeDebugMsgToJobLog(MessageFormat.format(
                            m_resourceBundle.getString(new StringBuffer("DBRU_DP_RESET_BROKER_NAME_SUCCESS").toString()),
                            dbUnqNameList.get(i)));

                } catch (Exception e) {
                    m_logger.error("ResetMismatchNames.execute(): Exception encountered while Resetting the broker name :"
                            + e.getMessage());
                    writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_RESET_BROKER_NAME_ERROR"), dbUnqNameList.get(i),
                            ((null == e) ? "NULL" : e.getMessage())));

                    // The first failed rename ends the step; names after it are not processed and
                    // the per-database checks below do not run.
                    throw new ProcedureException(e.getMessage());
                }

            }
        }
        }

        // Validate all databases for log_archive_config, display name and metadata file locations and reset.
        Iterator tgtIter1 = dbTargetList.getValues().iterator();
        // Second pass over the same targets, which starts only after every rename has finished.
        while (tgtIter1.hasNext()) {
            Target dbTarget = (Target) tgtIter1.next();
            // The host credential serves the remote file move; the SYSDBA credential serves the
            // SQL run on this database.
            EMCredentialReference hostCredRef = DbruUtil.getTargetHostCredRefFromCredMap(dbTarget);
            EMCredentialReference dbCredRef = DbruUtil.getTargetSysdbaCredRefFromCredMap(dbTarget);
            // log_archive_config parameter should be reset only if the current version
            // is 12.1.
            if (isCurrVer121) {
                // Passes the full list, so every unique name in the job is required in this
                // database's dg_config.
                validateLogArchiveConfig(dbTarget, dbCredRef, dbUnqNameList, debug);
            }
            // The cast and equalsIgnoreCase assume IS_LOGICAL is set; only the value NO, in any
            // case, triggers the display-name check.
            String isLogical = ((ScalarValue) dbTarget.getProperty("IS_LOGICAL")).getActualValue();
            if (isLogical.equalsIgnoreCase("NO")) {
                validateDbDisplayName(dbTarget, dbCredRef, primaryTarget, debug);
            }
            // Runs for every database regardless of version or role.
            validateBrokerMetadataFiles(dbTarget, hostCredRef, dbCredRef, debug);
        }

        return null;
    }

    // Returns the broker name that equals dbUniqueName ignoring case, or null when there is none.
    private String findBrokerName(List<String> brokerNameList, String dbUniqueName) {
        // The first match in list order wins; null entries are skipped, and an empty list returns
        // null.
        for (String brokerName : brokerNameList) {
            if (brokerName != null && brokerName.equalsIgnoreCase(dbUniqueName)) {
                return brokerName;
            }
        }
        return null;
    }

    // Doubles single quotes so the value can be placed inside a PL/SQL string literal.
    private String escapeSqlLiteral(String value) {
        // Example: O'X becomes O''X; a null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds an anonymous PL/SQL block that, on a primary only, disables the broker configuration,
     * renames the broker database entry matched by brokerName ignoring case to dbUniqueName, then
     * enables the configuration again. On any other role the block does nothing.
     */
    private String getResetBrokerNameQuery(String brokerName, String dbUniqueName) {
       StringBuffer sb = new StringBuffer();
       sb.append("DECLARE \n");
       sb.append("dbhandle varchar2(15) := NULL; \n");
       sb.append("db_role VARCHAR2(16); \n");
       sb.append("rid integer; \n");
       sb.append("indoc varchar2(4000); \n");
       sb.append("outdoc varchar2(4000); \n");
       sb.append("p integer; \n");
       sb.append("BEGIN \n");
       sb.append("SELECT DATABASE_ROLE INTO db_role FROM V$DATABASE; \n");
       sb.append("if db_role = 'PRIMARY' then \n");
       // The configuration is disabled before the rename; the matching Enable command after it
       // uses the same do_control call.
       sb.append("indoc:='<DO_CONTROL><DO_COMMAND type=\"Disable\" ");
       sb.append("object_id=\"0\"/></DO_CONTROL>'; \n");
       sb.append("p := 1; \n");
       sb.append("dbms_drs.do_control(indoc,outdoc,rid,p); \n");
       sb.append("dbms_output.put_line('Disable Configuration Result: ' || outdoc); \n");
       // SELECT INTO raises an error in PL/SQL when no row or more than one row matches, which
       // aborts the block.
       sb.append("select object_id into dbhandle ");
       sb.append("from x$drc where upper(value) = upper('" + escapeSqlLiteral(brokerName) + "') ");
       sb.append("and attribute = 'DATABASE'; \n");
       sb.append("if (dbhandle IS NOT NULL) then \n");
       sb.append("dbms_output.put_line('Renaming broker name to match with dbUniqueName'); \n");
       // dbhandle is spliced into the XML at run time by PL/SQL concatenation, while dbUniqueName
       // is fixed into the text here after quote doubling.
       sb.append("indoc:='<DO_CONFIGURE_SITE><EDIT><RESOURCE_ID res_id=\"' || dbhandle || '\" />");
       sb.append("<EDIT_RESOURCE name=\"" + escapeSqlLiteral(dbUniqueName) + "\"/></EDIT> </DO_CONFIGURE_SITE>';  \n");
       sb.append("dbms_output.put_line(indoc); \n");
       sb.append("outdoc := ''; \n");
       sb.append("p := 1; \n");
       sb.append("dbms_drs.do_control(indoc,outdoc,rid,p); \n");
       sb.append("dbms_output.put_line('Renamed broker name to dbUniqueName Output: ' || outdoc); \n");
       sb.append("end if; \n");
       sb.append("dbms_output.put_line('Broker name is set to the db_unique_name'); \n");
       sb.append("indoc:='<DO_CONTROL><DO_COMMAND type=\"Enable\" ");
       sb.append("object_id=\"0\"/></DO_CONTROL>'; \n");
       sb.append("outdoc := ''; \n");
       sb.append("p := 1; \n");
       sb.append("dbms_drs.do_control(indoc,outdoc,rid,p); \n");
       sb.append("dbms_output.put_line('Enable Configuration Result: ' || outdoc); \n");
       sb.append(" end if; \n");
       sb.append("END; \n");
       
       return sb.toString();

    }

    /**
     * Same shape as getResetBrokerNameQuery without the disable and enable steps: on a primary it
     * sets the dbdisplayname property of the entry matched by brokerName to targetName.
     */
    private String getResetDisplayNameQuery(String brokerName, String targetName) {
        StringBuffer sb = new StringBuffer();
       sb.append("DECLARE \n");
       sb.append("dbhandle varchar2(15) := NULL; \n");
       sb.append("db_role VARCHAR2(16); \n");
       sb.append("rid integer; \n");
       sb.append("indoc varchar2(4000); \n");
       sb.append("outdoc varchar2(4000); \n");
       sb.append("p integer; \n");
       sb.append("BEGIN \n");
       sb.append("SELECT DATABASE_ROLE INTO db_role FROM V$DATABASE; \n");
       sb.append("if db_role = 'PRIMARY' then \n");
       sb.append("select object_id into dbhandle ");
       sb.append("from x$drc where upper(value) = upper('" + escapeSqlLiteral(brokerName) + "') ");
       sb.append("and attribute = 'DATABASE'; \n");
       sb.append("if (dbhandle IS NOT NULL) then \n");
       sb.append("dbms_output.put_line('Renaming dbDisplayName with targetName'); \n");
       sb.append("indoc:='<DO_CONFIGURE_SITE><EDIT><RESOURCE_ID res_id=\"' || dbhandle || '\"/>");
       sb.append("<EDIT_PROPERTY_LIST><VALUE name=\"dbdisplayname\" value=\"" + escapeSqlLiteral(targetName) + "\"/></EDIT_PROPERTY_LIST></EDIT> </DO_CONFIGURE_SITE>';  \n");
       sb.append("dbms_output.put_line(indoc); \n");
       sb.append("outdoc := ''; \n");
       sb.append("p := 1; \n");
       sb.append("dbms_drs.do_control(indoc,outdoc,rid,p); \n");
       sb.append("dbms_output.put_line('Renamed dbDisplayName with targetName Output: ' || outdoc); \n");
       sb.append("end if; \n");
       sb.append(" end if; \n");
       sb.append("END; \n");
       return sb.toString();
    }

    /**
     * Compare dbDisplayName with target name. If they don't match, need to rename
     * dbDisplayName to equals target name to fix broker case mismatch issues.
     * 
     * @param dbTarget the database target to check
     * @param dbCredRef SYSDBA credential of the database target
     * @param primaryTarget the primary database target
     * @param debug debug flag
     * @throws ProcedureException
     */
    private void validateDbDisplayName(Target dbTarget, EMCredentialReference dbCredRef, Target primaryTarget,
            boolean debug) throws ProcedureException {
        m_logger.debug("ResetMismatchNames.validateDbDisplayName(): Entering");
        String dbDisplayName = "";

        String targetName = dbTarget.getName();
        String targetType = dbTarget.getType();
        String displayNameResetQuery = "";
        // The unique name serves both as the bind value for reading the property and as the broker
        // entry name in the reset block.
        String db_unique_name = ((ScalarValue) dbTarget.getProperty("DB_UNIQUE_NAME")).getActualValue();
        try {
            // The property is read from the database being checked, using that database's own
            // SYSDBA credential.
            List<String> list = DbruUtil.executeSQLOnTarget(targetName, targetType, DRS_GET_DISPLAY_NAME_PROPERTY_SQL,
                    dbCredRef, new String[] { "STRING:" + db_unique_name });

            // Only the first row is used; an empty result makes get(0) throw, which is reported as
            // a failed SQL.
            dbDisplayName = list.get(0);

        } catch (Exception e) {
            m_logger.error("ResetMismatchNames.validateDbDisplayName(): Exception encountered while executing SQL :"
                    + e.getMessage());
            writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_EXECUTE_SQL_FAIL"),
                    targetName, targetType, ((null == e) ? "NULL" : e.getMessage()), DRS_GET_DISPLAY_NAME_PROPERTY_SQL));
            throw new ProcedureException(e.getMessage());
        }

        try {

            // The comparison is exact, so a display name that differs only in case still triggers
            // the reset. A null display name throws here and is reported as a reset error.
            if (!dbDisplayName.equals(targetName)) {
                m_logger.debug("ResetMismatchNames.validateDbDisplayName(): dbDisplayName : " + dbDisplayName
                        + " mismatch with target " + targetName + ":" + targetType);
                displayNameResetQuery = getResetDisplayNameQuery(db_unique_name, targetName);
                // The reset block runs on the primary rather than on dbTarget, because it acts
                // only on a database whose role is PRIMARY.
                DbruUtil.executeSQLOnTarget(primaryTarget.getName(), primaryTarget.getType(), displayNameResetQuery,
                        DbruUtil.getTargetSysdbaCredRefFromCredMap(primaryTarget), null, true);

                m_logger.debug("ResetMismatchNames.validateDbDisplayName(): Resetting dbDisplayName is successful");
                writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString(new StringBuffer("DBRU_DP_RESET_DISPLAY_NAME_SUCCESS").toString()), targetName, targetType));

            }

        } catch (Exception e) {
            m_logger.error(new StringBuffer("ResetMismatchNames.validateDbDisplayName(): ").append(e.getMessage()).toString());
            writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_EXECUTE_SQL_FAIL"), primaryTarget.getName(), 
            primaryTarget.getType(), ((null == e) ? "NULL" : e.getMessage()), displayNameResetQuery));
            // The job log gets the failed query text; the thrown message names the target instead.
            throw new ProcedureException(MessageFormat.format(m_resourceBundle.getString(new StringBuffer("DBRU_DP_RESET_DISPLAY_NAME_ERROR").toString()), targetName, targetType, ((null == e) ? "NULL"
                    : e.getMessage())));
        }
        m_logger.debug("ResetMismatchNames.validateDbDisplayName(): Leaving");
    }

    /**
     * Rewrites log_archive_config on dbTarget to a dg_config list of all unique names when the
     * current value does not start with dg_config or lacks a required name. Extra names in the
     * current value do not make it invalid, and a null value is left unchanged.
     */
    private void validateLogArchiveConfig(Target dbTarget, EMCredentialReference dbCredRef, List<String> dbUnqNameList,
            boolean debug) throws ProcedureException {

        m_logger.debug("ResetMismatchNames.validateLogArchiveConfig(): Entering");
        String targetName = dbTarget.getName();
        String targetType = dbTarget.getType();
        try {
            List<String> list = DbruUtil.executeSQLOnTarget(targetName, targetType, LOG_ARCHIVE_CONFIG_QUERY,
                    dbCredRef, null);
            // Only the first row is used; an empty result throws and is reported through
            // DBRU_DP_RESET_LAC_ERROR.
            String logArchConfOnDatabase = list.get(0);
            boolean isLogArchiveConfValid = true;
            String db_unique_name = ((ScalarValue) dbTarget.getProperty("DB_UNIQUE_NAME")).getActualValue();

            if (logArchConfOnDatabase != null) {
                // The prefix test is case-sensitive, so a value starting with DG_CONFIG counts as
                // invalid and is rewritten.
                if (!logArchConfOnDatabase.startsWith("dg_config")) {
                    isLogArchiveConfValid = false;
                } else {
                    // Example: with names prim, stby and dr3 and the value dg_config=(prim,stby),
                    // the split gives dg_config, prim and stby; dr3 is missing, so the value is
                    // rewritten. Token matching is case-sensitive.
                    for (String dbun : dbUnqNameList) {
                        // Each name must appear as a whole entry of the list. The length-2 check
                        // below exempts this database's own two-character name from being
                        // required.
                        if (!Arrays.asList(logArchConfOnDatabase.split("[\\s,()=]+")).contains(dbun)) {
                            if ((dbun.length()) != 2 || !dbun.equals(db_unique_name)) {
                                isLogArchiveConfValid = false;
                            }
                        }
                    }
                }
            }
            if (!isLogArchiveConfValid) {
                // Example: names prim, stby and dr3 give dg_config=(prim,stby,dr3), in allTargets
                // order.
                String lacValue = "dg_config=(" + String.join(",", dbUnqNameList) + ")";
                m_logger.debug("ResetMismatchNames.validateLogArchiveConfig , Resetting LOG_ARCHIVE_CONFIG ");
                // Applied only to the database being checked, with its SYSDBA credential.
                DbruUtil.alterParameterString(targetName, targetType, LOG_ARCHIVE_CONFIG, lacValue, SCOPE_BOTH,
                        dbCredRef);
                m_logger.debug("ResetMismatchNames.validateLogArchiveConfig(): Resetting LOG_ARCHIVE_CONFIG is successful");
                writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString(new StringBuffer("DBRU_DP_RESET_LAC_SUCCESS").toString()), targetName, targetType));
  
            }

        } catch (Exception e) {
            m_logger.error(new StringBuffer("ResetMismatchNames.validateLogArchiveConfig(): ").append(e.getMessage()).toString());
            // Any failure, whether in the query or in the parameter change, is reported as a
            // log_archive_config reset error for this target.
            throw new ProcedureException(
                    MessageFormat.format(m_resourceBundle.getString(new StringBuffer("DBRU_DP_RESET_LAC_ERROR").toString()), targetName, targetType, ((null == e) ? "NULL"
                            : e.getMessage())));
        }

        m_logger.debug("ResetMismatchNames.validateLogArchiveConfig(): Leaving");
    }

    /**
     * Moves the broker files of one target through operateBrokerFiles, using its HOST and OLD_OH
     * property values. A success line goes to the job log only when the move script ran and every
     * step finished.
     */
    private void validateBrokerMetadataFiles(final Target target, EMCredentialReference hostCredRef,
            EMCredentialReference dbCredRef, boolean debug) throws ProcedureException {

        m_logger.debug("ResetMismatchNames.validateBrokerMetadataFiles(): Entering");

        boolean operationDone = operateBrokerFiles(target, debug, hostCredRef, dbCredRef,
                getStringTargetProperty(target, "HOST"),
                getStringTargetProperty(target, "OLD_OH"));
        if (operationDone) {
            m_logger.debug("ResetMismatchNames.validateBrokerMetadataFiles(): moving broker files is successful");
            writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString(new StringBuffer("DBRU_DP_MOVE_BROKER_FILES_SUCCESS").toString()), target.getName()));
        }

    }

    /**
     * Returns false without changes when DbruUtil.isBrokerFileInValidPath accepts both broker
     * config files. Otherwise it runs the moveBrokerFiles routine of dgutil_o.pl on the target
     * host. If the script printed a path, it stops the broker, points each changed
     * dg_broker_config_file parameter at that path and restarts the broker. It then returns true.
     */
    private boolean operateBrokerFiles(Target target, boolean debug, EMCredentialReference hostCredRef,
            EMCredentialReference dbCredRef, String hostName, String oracleHome) throws ProcedureException {
        EMConnection repConn = (EMConnection) getConn();
        String targetName = target.getName();
        String targetType = target.getType();
        try {
            // The destination values may be null; they are written as empty strings in the script
            // call below.
            final Map<String, String> map = DbruUtil.getDBParameters(targetName, targetType, dbCredRef);
            final String dbCreateFileDest = map.get(DB_CREATE_FILE_DEST);
            final String dbRecoveryFileDest = map.get(DB_RECOVERY_FILE_DEST);

            final String brokerFile1 = map.get(DG_BROKER_CONFIG_FILE1);
            final String brokerFile2 = map.get(DG_BROKER_CONFIG_FILE2);

            final boolean isBrokerFile1InValidPath = DbruUtil.isBrokerFileInValidPath(brokerFile1, dbCreateFileDest, dbRecoveryFileDest);
            final boolean isBrokerFile2InValidPath = DbruUtil.isBrokerFileInValidPath(brokerFile2, dbCreateFileDest, dbRecoveryFileDest);

            // A skip needs both files accepted; one file outside an accepted location sends both
            // through the move script.
            if(isBrokerFile1InValidPath && isBrokerFile2InValidPath) {
                m_logger.debug("ResetMismatchNames.operateBrokerFiles(): Broker files are in valid location for target : " + targetName);
                writeDebugMsgToJobLog(MessageFormat.format(
                    m_resourceBundle.getString("DBRU_DP_MOVE_BROKER_FILES_SKIPPED"), targetName, targetType, brokerFile1, brokerFile2));
                return false;
            }
    
            StringBuffer script = new StringBuffer();
            String[] res = null;
            // The helper script's text is read locally from the perl directory named by
            // DBVerify.getOMSPerlPath and sent as the script body.
            final String omsPerlPath = DBVerify.getOMSPerlPath(getExecutionContext().getServletContext(), null);
            // The platform separator is used only in embedded console mode; otherwise the path is
            // joined with forward slashes.
            final String fileSeparator = EMServletUtil.isEmbeddedDBConsoleMode() ? File.separator : "/";
            script.append(DBVerifyRemoteOp.getFileContent(
                    omsPerlPath + fileSeparator + "db" + fileSeparator + "dg" + fileSeparator + "dgutil_o.pl"));

            // A "+" prefix on any broker file or destination marks an ASM location, which needs
            // the grid home and ASM SID passed to the script.
            if (isAsmPath(brokerFile1, brokerFile2, dbCreateFileDest, dbRecoveryFileDest)) {
                // get the GI home and ASM SID of the host
                if (targetType.equalsIgnoreCase("rac_database")) {// if RAC we need to use the
                                                                   // master instance host
                    hostName = DbruUtil.getMasterInstanceHost(repConn, targetName);
                }
                // res[0] and res[1] become the fifth and sixth script arguments; for a cluster
                // database hostName is now the master instance host.
                res = ConfigUtil.getGridInrastructureHomeAndAsmSid(repConn, hostName, hostCredRef, omsPerlPath,
                        oracleHome);

                // An empty home or SID stops the move before anything runs on the host.
                if (res[0].isEmpty() || res[1].isEmpty()) {
                    throw new ProcedureException(
                            MessageFormat.format(m_resourceBundle.getString("DBRU_DP_ASM_HOME_SID_EMPTY"),
                                    hostName, oracleHome, oracleHome, res[0], oracleHome, res[1]));

                }
            }

            // Example: files /u01/dr1.dat and /u01/dr2.dat, create destination +DATA and no
            // recovery destination give moveBrokerFiles('/u01/dr1.dat', '/u01/dr2.dat', '+DATA',
            // '' followed by the quoted grid home and ASM SID and the closing parenthesis.
            script.append("moveBrokerFiles(").append("'").append(brokerFile1).append("', '").append(brokerFile2)
                    .append("', '");
            if (dbCreateFileDest != null) {
                script.append(dbCreateFileDest);
            }
            script.append("', '");
            if (dbRecoveryFileDest != null) {
                script.append(dbRecoveryFileDest);
            }
            script.append("'");

            // res is non-null only on the ASM path, so otherwise the call has four arguments.
            if (null != res) {
                script.append(", '").append(res[0]).append("', '").append(res[1]).append("'");
            }
            script.append(");\n");

            // Runs the script with the host credential; a non-zero exit code is treated as a
            // failed move.
            RemoteOperationResult result = DBVerify.remoteOp(targetName, targetType, hostCredRef, "%perlbin%/perl",
                    null, script.toString(), true, null);

            if (result.getExitVal() != 0) {
                m_logger.error("ResetMismatchNames.operateBrokerFiles(): The remote operation failed on the target host.");
                throw new ProcedureException(MessageFormat.format(m_resourceBundle.getString(new StringBuffer("DBRU_DP_MOVE_BROKER_FILES_ERROR").toString()), targetName));
            }

            m_logger.debug(new StringBuffer("ResetMismatchNames.operateBrokerFiles(): Moving of Broker Metadata files operation successful.").toString());

    

            // The limit -1 keeps empty lines, so an empty first or second line means no new path
            // for that file. Output with a single line makes output[1] throw, which the outer
            // handler reports as a failed move.
            String output[] = result.getOutput().split("\n", -1);

            // Line one holds the new path for dg_broker_config_file1 and line two the one for
            // dg_broker_config_file2.
            String op1 = output[0];
            String op2 = output[1];

            try {
                // The broker is stopped only when at least one new path was printed, and before
                // either parameter is changed.
                if (!DbruUtil.isEmpty(op1) || !DbruUtil.isEmpty(op2)) {
                    DbruUtil.executeSQLOnTarget(targetName, targetType, DG_BROKER_STOP_QUERY, dbCredRef, null, false);
                }
            } catch (Exception e) {
                m_logger.error("ResetMismatchNames.execute(): Exception encountered while executing SQL :"
                        + e.getMessage());
                writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_EXECUTE_SQL_FAIL"),
                        targetName, targetType, ((null == e) ? "NULL" : e.getMessage()), DG_BROKER_STOP_QUERY));

                throw new ProcedureException(e.getMessage());

            }

            try {
            if (!DbruUtil.isEmpty(op1)) {
                // Carriage returns are stripped so output with CR LF line endings compares equal
                // to the stored parameter value.
                op1 = op1.replaceAll("\\r", "");
                /**
                 * Do not call the alter system commands unless file locations were updated.
                 */
                if (!op1.equals(brokerFile1)) {
                    DbruUtil.alterParameterString(targetName, targetType, DG_BROKER_CONFIG_FILE1, op1, SCOPE_BOTH,
                            dbCredRef);
                    m_logger.debug(new StringBuffer("ResetMismatchNames.operateBrokerFiles(): Updated ")
                            .append(DG_BROKER_CONFIG_FILE1).append(" on target ").append(targetName).append(":")
                            .append(targetType).append(" to ").append(op1).toString());
                }
            }
            if (!DbruUtil.isEmpty(op2)) {
                op2 = op2.replaceAll("\\r", "");
                /**
                 * Do not call the alter system commands unless file locations were updated.
                 */
                if (!op2.equals(brokerFile2)) {
                    DbruUtil.alterParameterString(targetName, targetType, DG_BROKER_CONFIG_FILE2, op2, SCOPE_BOTH,
                            dbCredRef);
                    m_logger.debug(new StringBuffer("ResetMismatchNames.operateBrokerFiles(): Updated ")
                            .append(DG_BROKER_CONFIG_FILE2).append(" on target ").append(targetName).append(":")
                            .append(targetType).append(" to ").append(op2).toString());
                }
            }
            } catch (Exception e) {
                // Restarts the broker after a failed parameter change; a failure to restart is
                // only logged, so the original error is the one rethrown.
                try {
                    DbruUtil.executeSQLOnTarget(targetName, targetType, DG_BROKER_START_QUERY, dbCredRef, null, false);
                } catch (Exception se) {
                    m_logger.error("ResetMismatchNames.operateBrokerFiles(): Exception encountered while executing SQL :"
                            + se.getMessage());
                }
                // The rethrown exception reaches the outer handlers: a ProcedureException passes
                // through, and anything else becomes the move error.
                throw e;
            }

            try {
                if (!DbruUtil.isEmpty(op1) || !DbruUtil.isEmpty(op2)) {
                    // The broker is started again only when it was stopped above. If any parameter
                    // change throws first, the broker is started again before the error is rethrown.
                    DbruUtil.executeSQLOnTarget(targetName, targetType, DG_BROKER_START_QUERY, dbCredRef, null, false);
                }
                // True even when the script printed no new paths, since the script itself finished
                // with exit code zero.
                return true;
            } catch (Exception e) {
                m_logger.error("ResetMismatchNames.execute(): Exception encountered while executing SQL :"
                        + e.getMessage());
                writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_EXECUTE_SQL_FAIL"),
                        targetName, targetType, ((null == e) ? "NULL" : e.getMessage()), DG_BROKER_START_QUERY));
                throw new ProcedureException(e.getMessage());

            }

        } catch (ProcedureException e) {
            // Rethrown as is so the specific messages built above reach the job.
            throw e;
        } catch (Exception e) {
            m_logger.error(new StringBuffer("ResetMismatchNames.operateBrokerFiles(): ").append(e.getMessage()).toString());
            // Any other failure, such as unexpected script output, is reported by target name
            // only.
            throw new ProcedureException(MessageFormat.format(m_resourceBundle.getString(new StringBuffer("DBRU_DP_MOVE_BROKER_FILES_ERROR").toString()), targetName));
        }
    }

    /**
     * Returns true as soon as one non-null path starts with "+"; null entries are ignored, and an
     * all-null or empty argument list returns false. Example: "+DATA/db/dr1.dat" gives true,
     * "/u01/dr1.dat" gives false.
     */
    private boolean isAsmPath(String... files) {
        for (String f : files) {
            if (null != f && f.startsWith("+")) {
                return true;
            }
        }
        return false;
    }

}
