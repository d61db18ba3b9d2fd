/*
 * Static helpers for analytics collection jobs: they build time windows and split them into
 * week-sized hourly chunks and day-sized minute chunks, format instants in a target's offset,
 * write indented localized messages to a job's output, and keep per-target source properties and
 * dump-file rows in DBSNMP tables through MERGE upserts. Time strings use the pattern
 * yyyy-MM-dd'T'HH:mm:ss followed by an XXX offset. splitDateIntoDays parses two such strings, runs
 * the hourly split and then the minutes split, and returns the combined ranges. The database
 * writers look up the EM id first, and a failed lookup makes them key rows by 0. The static isDev
 * and isVerbose flags are shared by every caller and gate entry, completion and verbose logging.
 */
package oracle.sysman.xa.analytics;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.db.cawr.CAWRSDKUtils;
import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfo;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfoHelper;
import oracle.sysman.emSDK.sec.targetauth.EMTargetLoginService;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.provisioning.Util;

/**
 * All members are static, so the class is used without instances and the logging flags below
 * affect every job in the process.
 */
public class AnalyticsUtil extends Util {
    private static Logger mLogger = Logger.getLogger(AnalyticsUtil.class);
    private static String cName = "AnalyticsUtil";

    /**
     * Entry i holds 2*i spaces; getIndent and outputMsg index it directly, so only indents 0 to 5
     * are valid and any other value throws ArrayIndexOutOfBoundsException.
     */
    private static String[] IndentLevel = { "", "  ", "    ", "      ",
            "        ", "          " };

    /**
     * XXX writes the offset with a colon, such as +05:30, and SimpleDateFormat writes Z for a zero
     * offset; parsing with this pattern honours whatever offset the input carries.
     */
    private static String XA_TGT_TIME_FORMAT = "yyyy-MM-dd\'T\'HH:mm:ssXXX";

    private static String XA_TGT_TIME_FORMAT_NO_OFFSET = "yyyy-MM-dd\'T\'HH:mm:ss";

    // turn on/off dev print
    private static boolean isDev = true;

    /**
     * logVerbose prints only while this is set, so entry and completion lines need both isDev and
     * isVerbose to be true.
     */
    private static boolean isVerbose = true;

    public static String getIndent(int indent) {
        return IndentLevel[indent];
    }

    protected static String getFileNameWithPath(String path, String fileName) {

        return path + File.separator + fileName;
    }

    /**
     * Treats null and a size of zero alike, so callers need no separate null check.
     */
    protected static boolean isEmpty(List s) {
        if (s == null || s.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Asks the agent's target-manager client for the plugin environment of the "oracle.sysman.xa"
     * plugin and reads its EMSTATE entry; any failure in the lookup propagates to the caller.
     */
    public static String getEMStateDir(String targetType, String targetName)
            throws Exception {
        String emStageDir = null;
        TargetID targetId = TargetID.generateID(targetType, targetName);
        TMClientFactory tf = TMClientFactory.getDefaultTMClientFactory();
        TMClient tc = tf.createTMClient(targetId);
        emStageDir = tc.getPluginEnvironment("oracle.sysman.xa").get(
                "EMSTATE");
        return emStageDir;

    }

    /**
     * The parameter order (name, type) is the reverse of getEMStateDir (type, name). The method
     * tries the CAWRSDKUtils lookup first and falls back to the plugin lookup.
     */
    public static String fetchAgentStageDir(String targetName, String targetType) {
        String dir = "";
        try {
            return CAWRSDKUtils.getEMStateDir(targetType, targetName);
        } catch(Exception e) {
            mLogger.severe(
                    "Error fetching agent stage dir for target " + targetName
                            + " of type " + targetType
                            + " default to use xa plugin stage dir ",
                    new Object[] { e.getMessage() });
        // fall back to the xa plugin stage dir
            try {
                dir = getEMStateDir(targetType, targetName);
            } catch (Exception f) {
                mLogger.severe(
                        "Error fetching agent stage dir for target " + targetName
                                + " of type " + targetType
                                + " using xa plugin stage dir ",
                        new Object[] { f.getMessage() });
            }
        // If both lookups throw, the result is the empty string, so callers must handle "" as well
        // as a real directory.
        return dir;
        }
    }

    /**
     * A string switch throws NullPointerException on a null load_type. Any unlisted type gets the
     * fixed fallback prefix instead of an error.
     */
    protected static String getFilePrefix(String load_type) {
        switch (load_type) {
            case "XA_METRIC":
                return "xa_mtr_";
            case "EM_METRIC":
                return "em_mtr_";
            case "EM_TOPOLOTY":
                return "topology_";
            case "EM_METRIC_KEY":
                return "em_key_";
            case "METRIC_METADATA":
                return "mtr_meta_";
            default:
                return "MISC_PEFIX";
        }
    }

    protected static StopWatch startTimer() {
        StopWatch timer = new StopWatch();
        timer.start();
        return timer;

    }

    /**
     * Stops the timer, then integer division truncates the result, so 1999 ms gives 1 second and
     * 999 ms gives 0.
     */
    protected static long getUsedTimeInSec(StopWatch timer) {
        timer.stop();
        long timeTaken = timer.elapsedTimeMillis() / 1000;
        return timeTaken;
    }

    /**
     * A SQLException is logged and leaves emID null, so a failed lookup reads as not configured
     * rather than as an error.
     */
    protected static boolean isAWRConfigured() {
        String emID = null;
        try {
            emID = CAWRSDKUtils.getEMId();
        } catch (SQLException e) {
            mLogger.severe("Encounter SQL Exception when fetching  AWR EM Id"
                    + e.getMessage(), e);
        }
        if (!isNullorEmpty(emID)) {
            return true;
        }
        return false;
    }

    protected static void updateScalarVar(ExecutionData execData,
            String varName, String value) throws LockedVariableException {
    }

    /**
     * Returns 0 when the lookup fails or yields a blank id. A non-numeric id makes Long.parseLong
     * throw NumberFormatException, which is not caught here.
     */
    protected static long getEMId() {
        String emID = null;
        long id = 0;
        try {
            emID = CAWRSDKUtils.getEMId();
        } catch (SQLException e) {
            mLogger.severe("Encounter SQL Exception when fetching  AWR EM Id"
                    + e.getMessage(), e);
        }
        if (!isNullorEmpty(emID)) {
            id = Long.parseLong(emID);
        }
        return id;
    }

    /**
     * Reads every property row for this EM id, target name and target type into a map. The map is
     * returned even after a credential or SQL error, holding whatever rows were read before the
     * failure. If a property name repeats, the last row read wins.
     */
    protected static HashMap<String, String> fetchAWRSrcProps(
            String targetName, String targetType) {
        HashMap<String, String> cawSrcProps = new HashMap<String, String>();
        mLogger.entering(cName, "fetchAWRSrcProps", new Object[] { targetName,
                targetType });
        String fetchSql = "select property_name, property_value from DBSNMP.CAW_SRC_PROPERTIES where EM_ID=? and TARGET_NAME=? and TARGET_TYPE=? ";
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // When the EM id lookup failed this is 0, so the query then matches only rows stored
            // under id 0.
            long emId = getEMId();
            logInfo(cName + " : fetchAWRSrcProps : emId : " + emId);
            EMConnection cawConn = CAWRSDKUtils.getConnection();
            ps = (PreparedStatement) cawConn.prepareStatement(fetchSql);
            ps.setLong(1, emId);
            ps.setString(2, targetName);
            ps.setString(3, targetType);
            rs = ps.executeQuery();
            while (rs.next()) {
                cawSrcProps.put(rs.getString(1), rs.getString(2));
            }

        } catch (EMCredentialException ce) {
            mLogger.severe("Encounter EMCredentialException when updated AWR src propertes for target  "
                    + targetName + " of  type " + targetType, ce.getMessage(),
                    ce);
        } catch (SQLException e) {
            mLogger.severe("Encounter SQL Exception when updated AWR src metadata for target  "
                    + targetName
                    + " of  type "
                    + targetType, e.getMessage(), e);
        } finally {
            // Runs on success and on both caught errors, so the statement and result set are
            // closed whatever happens.
            JDBCUtil.close(ps, rs);
        }

        mLogger.exiting(cName, "fetchAWRSrcProps");
        return cawSrcProps;
    }

    private static Locale getEmLocale() {
        return EMExecutionContext.getExecutionContext().getLocale();
    }

    /**
     * Upserts one property: the MERGE matches on EM id, target name, target type and property
     * name. It updates the value when a row exists and inserts one otherwise, so calling it twice
     * with new values keeps a single row.
     */
    protected static void updateSingleSrcProp(String targetName,
            String targetType, String propName, String propValue) {
        mLogger.entering(cName, "updateSingleSrcProp", new Object[] {
                targetName, targetType, propName, propValue });
        // A blank name or value, including whitespace only, is logged and skipped; nothing is
        // written.
        if (isNullorEmpty(propName) || isNullorEmpty(propValue)) {
            mLogger.warning(
                    "Encounte empty property name or value, update skipped. ",
                    new Object[] { targetName, targetType, propName, propValue });
            return;
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            long emId = getEMId();
            String updateSql = "MERGE INTO DBSNMP.CAW_SRC_PROPERTIES T "
                    + "USING (select ? as em_id, ? as  target_name, ? as target_type, ? as property_name, ? as property_value from dual ) S "
                    + " ON (S.em_id=T.em_id and S.target_name = T.target_name and "
                    + "  S.target_type=T.target_Type and S.property_name = T.property_name ) "
                    + "   WHEN MATCHED THEN "
                    + " UPDATE SET T.property_value = S.property_value "
                    + " WHEN NOT MATCHED THEN "
                    + " INSERT (em_id, target_name, target_type, property_name, property_value) "
                    + " VALUES ( S.em_id,S.target_name,S.target_type,S.property_name,S.property_value )";
            mLogger.fine("update sql is " + updateSql);
            EMConnection cawConn = CAWRSDKUtils.getConnection();
            ps = (PreparedStatement) cawConn.prepareStatement(updateSql);
            ps.setLong(1, emId);
            ps.setString(2, targetName);
            ps.setString(3, targetType);
            ps.setString(4, propName);
            ps.setString(5, propValue);
            ps.execute();
            // Commits after each property, so in updateAWRSrcProps a failure partway through keeps
            // the properties already written.
            CAWRSDKUtils.commitConnection(cawConn);

        } catch (EMCredentialException ce) {
            mLogger.severe("Encounter EMCredentialException when updated AWR src propertes for target  "
                    + targetName + " of  type " + targetType, ce.getMessage(),
                    ce);
        } catch (SQLException e) {
            mLogger.severe("Encounter SQL Exception when updated AWR src metadata for target  "
                    + targetName
                    + " of  type "
                    + targetType, e.getMessage(), e);
        } catch (Exception ec) {
            mLogger.severe("Encounter  Exception when updated AWR src metadata for target  "
                    + targetName
                    + " of  type "
                    + targetType, ec.getMessage(), ec);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        mLogger.exiting(cName, "updateSingleSrcProp");
    }

    /**
     * Writes each map entry through updateSingleSrcProp. A null or empty map does nothing. Entries
     * with blank values are skipped one by one, and an error on one key does not stop the rest.
     */
    protected static void updateAWRSrcProps(String targetName,
            String targetType, HashMap<String, String> cawSrcProps) {
        mLogger.entering(cName, "updateAWRSrcProps", new Object[] { targetName,
                targetType, cawSrcProps });
        if (cawSrcProps == null || cawSrcProps.isEmpty()) {
            return;
        }
        for (String key : cawSrcProps.keySet()) {// NOPMD

            String value = cawSrcProps.get(key);
            updateSingleSrcProp(targetName, targetType, key, value);
        }
        mLogger.exiting(cName, "updateAWRSrcProps");
    }

    /**
     * Returns the raw EM id string, or the fixed default text when the lookup throws SQLException.
     */
    protected static String getEmName() {
        String emID = "default_em_id";

        try {
            emID = CAWRSDKUtils.getEMId();
        } catch (SQLException e) {
            mLogger.severe("Encounter SQL Exception when getting EM ID", e);
        }
        return emID;
    }

    /**
     * Upserts a dump-file row keyed on EM id, target name, target type, dump file and dump dir. A
     * match updates only the status. A new row takes dump_id from DBSNMP.CAW_SRC_DUMP_ID_SEQ and
     * sets both begin_snap_id and end_snap_id to snapId.
     */
    protected static void updateAWRSrcMetadata(String targetName,
            String targetType, String fileName, String agentStageDir,
            int status, long snapId) {
        mLogger.entering(cName, "updateAWRSrcMetadata", new Object[] {
                targetName, targetType, fileName, agentStageDir, status });
        // need to add entry to awr src metadata table
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            long emId = getEMId();
            String updateSql = "MERGE INTO DBSNMP.caw_src_metadata T "
                    + "USING (select  ?  as em_id,? as target_name,? as target_type, ? as dump_file,? as dump_dir , ? as status , ? as begin_snap_id  from dual ) S "
                    + " ON (S.em_id=T.em_id and S.target_name = T.target_name and "
                    + "  S.target_type=T.target_Type and  S.dump_file = T.dump_file and S.dump_dir = T.dump_dir ) "
                    + "   WHEN MATCHED THEN "
                    + " UPDATE SET T.status = S.status "
                    + " WHEN NOT MATCHED THEN "
                    + " INSERT (em_id, target_name, target_type, dump_id, dump_file, dump_dir, status, begin_snap_id, end_snap_id) "
                    + " VALUES (S.em_id, S.target_name, S.target_type,DBSNMP.CAW_SRC_DUMP_ID_SEQ.nextval, S.dump_file, S.dump_dir,S.status,S.begin_snap_id,S.begin_snap_id) ";
            mLogger.info("update Sql is " + updateSql);
            EMConnection awrConnection = CAWRSDKUtils.getConnection();
            ps = (PreparedStatement) awrConnection.prepareStatement(updateSql);
            ps.setLong(1, emId);
            ps.setString(2, targetName);
            ps.setString(3, targetType);

            ps.setString(4, fileName);
            ps.setString(5, agentStageDir);
            ps.setInt(6, status);
            ps.setLong(7, snapId);
            ps.execute();
            CAWRSDKUtils.commitConnection(awrConnection);

        } catch (EMCredentialException ce) {
            mLogger.severe("Encounter EMCredentialException when updated AWR src metadata for target  "
                    + targetName + " of  type " + targetType, ce.getMessage(),
                    ce);
        } catch (SQLException e) {
            mLogger.severe("Encounter SQL Exception when updated AWR src metadata for target  "
                    + targetName
                    + " of  type "
                    + targetType, e.getMessage(), e);
        } catch (Exception ec) {
            mLogger.severe(
                    "Encounter  Exception when updated AWR src metadata for target  "
                            + targetName + " of  type " + targetType,
                    ec.getMessage(), ec);
        } finally {
            // Only the statement needs closing here; no result set is opened by this MERGE.
            JDBCUtil.close(ps);
        }
        mLogger.exiting(cName, "updateAWRSrcMetadata");
    }

    /**
     * A blank start or end is replaced by the localized NOT_PROVIDED text. Both values then fill
     * the {0} and {1} slots of COLLECTION_TIME_RANGE at the given indent.
     */
    protected static void showTimeInfo(ExecutionContext ctx, ResourceBundle rb,
            String startTime, String endTime, int indent) {
        mLogger.entering(cName, "showTimeInfo", new Object[] { startTime,
                endTime });
        if (isNullorEmpty(startTime)) {
            startTime = getMsg(rb, "NOT_PROVIDED");
        }

        if (isNullorEmpty(endTime)) {
            endTime = getMsg(rb, "NOT_PROVIDED");
        }

        String rbKey = "COLLECTION_TIME_RANGE";
        outputMsg(ctx,
                getMsg(rb, rbKey, new Object[] { startTime, endTime }), indent);
        mLogger.exiting(cName, "showTimeInfo");
    }

    /**
     * replaceAll takes a regex, but "-06:00" has no special characters there, so each literal
     * occurrence gains a following newline. A failed write is reported as an incident and is not
     * rethrown.
     */
    protected static void outputMsg(ExecutionContext ctx, String msg,
            int indent, int wrapWidth) {
        try {
            // break the line after every "-06:00" offset
            String formattedMsg = msg.replaceAll("-06:00", "-06:00\n");
            ctx.writeOutput(IndentLevel[indent] + formattedMsg);
        } catch (Exception e) {
            mLogger.incident(
                    e.toString(),
                    e);
        }
    }

    protected static void outputMsg(ExecutionContext ctx, String msg,
            int indent) {
        try {
            // Adds a trailing newline only when the text lacks one. An empty message writes just
            // the indent and a newline. A null message writes the text "null" and a newline,
            // because the string concatenation turns null into "null".
            if (!isNullorEmpty(msg) && msg.substring(msg.length() - 1).equals("\n")) { // NOPMD
                ctx.writeOutput(IndentLevel[indent] + msg);
            } else {
                ctx.writeOutput(IndentLevel[indent] + msg + "\n");
            }

        } catch (Exception e) {
            mLogger.incident(
                    e.toString(),
                    e);
        }
    }

    /**
     * When newParagraph is true, a bare newline is written first, which leaves a blank line before
     * the message.
     */
    protected static void outputMsg(ExecutionContext ctx, String msg,
            boolean newParagraph) {
        if (newParagraph) {
            AnalyticsUtil.outputMsg(ctx, "\n", 0);
        }

        AnalyticsUtil.outputMsg(ctx, msg, 0);
    }

    // output msg with a new empty line
    protected static void outputMsg(ExecutionContext ctx, String msg) {
        AnalyticsUtil.outputMsg(ctx, "\n", 0);
        AnalyticsUtil.outputMsg(ctx, msg, 0);
    }

    /**
     * MessageFormat runs even with no arguments, so doubled quotes in the bundle text collapse to
     * single ones and placeholders such as {0} stay as they are. A missing key or bundle is logged
     * and the key itself is returned.
     */
    protected static String getMsg(ResourceBundle rb, String key) {
        String msg = key;
        try {
            msg = MessageFormat.format(rb.getString(key), (Object[]) null);
        } catch (Exception e) {
            mLogger.severe("Issues to get label for " + key, e);
        }

        return msg;
    }

    /**
     * With null params the bundle text is returned raw, quotes untouched, unlike the two-argument
     * getMsg. With params, MessageFormat fills the placeholders. On any failure the key is
     * returned.
     */
    protected static String getMsg(ResourceBundle rb, String key,
            Object[] params) {
        String msg = key;
        try {
            if (params != null) {
                msg = MessageFormat.format(rb.getString(key), params);
            } else {
                msg = rb.getString(key);
            }
        } catch (Exception e) {
            mLogger.severe("Issues to get label for " + key, e);
        }

        return msg;
    }

    /**
     * Whitespace-only strings count as empty because the value is trimmed before its length is
     * checked.
     */
    protected static boolean isNullorEmpty(String value) {
        boolean status = false;
        if (value == null || value.trim().length() == 0) {
            status = true;
        }

        return status;
    }

    /**
     * credInput is "owner:name"; input without a colon is owned by the current user. A lookup
     * failure returns null.
     */
    protected static EMCredentialReference getNameCredRef(String targetname,
            String targetType, String credInput) {
        // A colon splits owner from name: "a:b" gives owner a and name b, and ":b" gives an empty
        // owner. Text without a colon is paired with the current EM user. "a:" splits to one
        // element, because split drops trailing empty strings, so reading index 1 throws.
        String[] credArray = credInput.indexOf(":") != -1 ? credInput.split(":")
                : new String[] { EMExecutionContext.getExecutionContext().getEMUser(), credInput };
        String credName = credArray[1];
        String credOwner = credArray[0];

        EMCredentialReference credRef = null;
        mLogger.fine("inside processTgtCred: for " + targetname);
        try {
            // Only EMCredentialException is caught and turned into a null result; runtime
            // exceptions from the lookup still propagate.
            credRef = getCredByName(targetname, targetType, credOwner, credName);

        } catch (EMCredentialException e) {
            mLogger.severe(
                    "Not able to fetch named credential  " + credInput
                            + " for " + targetname, new Object[] {});
        }
        mLogger.severe(" getNameCredRef  :  point 11", new Object[] {});
        mLogger.severe(" getNameCredRef  :  point 12", new Object[] {});
        return credRef;
    }

    /**
     * Resolves the credential id from owner and name through the credential service, then loads
     * the reference for that id. targetname and targetType are used only in the entry log.
     * Credential errors propagate to the caller.
     */
    protected static EMCredentialReference getCredByName(String targetname,
            String targetType, String credOwner, String credName)
            throws EMCredentialException {
        String proc = "AnalyticsUtil.getCredByName";
        logEntering(cName, "getCredByName", new String[] { targetname,
                targetType, credOwner, credName });
        EMSecurityContext.getSecurityContext();

        // Get the credential service
        EMCredentialService cs = EMSecurityContext.getCredentialService();

        // Retrieve credential reference
        EMCredentialReference credRef = null;

        // Retrieve credential meta data
        String credGuid = cs.getCredentialId(credOwner, credName);

        credRef = cs.getCredentialReference(credGuid);

        logCompletion(proc);
        return credRef;

    }

    /**
     * Passes an empty granularity, so the name has no granularity segment.
     */
    protected static String getOutputFileName(String load_type,
            String targetName, long loadId) {
        return getOutputFileName(load_type, targetName, "", loadId);
    }

    /**
     * Same blank test as isNullorEmpty, package-private; getGranularityStr uses this one.
     */
    static boolean isNullOrEmpty(String s) {
        return (s == null || s.trim().length() == 0);
    }

    /**
     * Builds prefix + granularity + "_" + targetName + "_" + loadId + ".csv" and then rewrites the
     * whole name. For example, XA_METRIC, granularity H, target "db 1+a" and loadId 42 give
     * xa_mtr_H_db_1a_42.csv: spaces become underscores and plus signs are removed.
     */
    protected static String getOutputFileName(String load_type,
            String targetName, String granularity, long loadId) {
        new SimpleDateFormat(XA_TGT_TIME_FORMAT);
        String prefix = getFilePrefix(load_type);
        String fileName = prefix + getGranularityStr(granularity) + targetName
                + "_" + loadId + ".csv";
        fileName = fileName.replace(' ', '_');
        fileName = fileName.replace("+", "");
        return fileName;
    }

    /**
     * A blank granularity adds nothing; otherwise the granularity and a separating underscore are
     * added.
     */
    private static String getGranularityStr(String granularity) {
        if (AnalyticsUtil.isNullOrEmpty(granularity)) {
            return "";
        } else {
            return granularity + "_";
        }
    }

    /**
     * Prints the entry line and then each parameter, all through logVerbose, so output needs both
     * flags on.
     */
    protected static void logEntering(String className, String proc,
            Object[] params) {
        if (isIsDev()) {
            logVerbose("Entering: " + className + ":" + proc);
            printParams(params);
        }
    }

    protected static void logEntering(String proc) {
        if (isIsDev()) {
            logVerbose("Entering: " + proc);

        }
    }

    /**
     * Each element's toString is logged on its own line, so a null element throws
     * NullPointerException.
     */
    protected static void printParams(Object[] params) {
        if (params == null || params.length <= 0) {
            return;
        }

        logVerbose("numbe of params: " + params.length);

        for (int i = 0; i < params.length; i++) {
            logVerbose(params[i].toString());
        }
    }

    protected static void logEntering(String className, String proc) {
        logEntering(className, proc, null);
    }

    protected static void logCompletion(String proc) {
        if (isIsDev()) {
            logVerbose("Completed: " + proc);
        }
    }

    protected static void logVerbose(String info) {
        if (isVerbose) {
            mLogger.info(info);
        }
    }

    protected static void logInfo(String info) {
        mLogger.info(info);
    }

    /**
     * Takes the offset at the current instant, so daylight saving is included. For 19800000 ms,
     * hours are 19800000/3600000 = 5 and minutes are (19800000/60000)%60 = 30, giving "+05:30".
     * For -12600000 ms, the abs values give 3 and 30, so "-03:30". Zero gives "+00:00". An unknown
     * id falls back to GMT.
     */
    protected static String getTimezoneOffset(String timezoneName) {
        logEntering(cName, "getTimezoneOffset", new String[] { timezoneName });
        TimeZone tz = TimeZone.getTimeZone(timezoneName);

        Calendar cal = getCalendarforTZ(timezoneName);

        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());
        String offset = String.format("%02d:%02d",
                Math.abs(offsetInMillis / 3600000),
                Math.abs((offsetInMillis / 60000) % 60));
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;
        logCompletion("getTimezoneOffset");
        return offset;
    }

    // get the current date with time zone offset
    protected static Calendar getCalendarforTZ(String timezoneName) {
        TimeZone tz = TimeZone.getTimeZone(timezoneName);

        Calendar cal = GregorianCalendar.getInstance(tz);
        return cal;
    }

    /**
     * Moves the current time back by the given unit: YEAR, MONTH, WEEK (7 days) or DAY. The type
     * is upper-cased first, so case does not matter. NOW and any other value leave the time
     * unchanged, and a null type throws. The result is formatted in "GMT" plus the given offset.
     */
    protected static String getFormattedPreviousDate(String timezoneOffset,
            String type) {
        String proc = "getFormattedPreviousDate";
        logEntering(cName, proc, new Object[] { timezoneOffset });
        Calendar c = getCalendarforTZ(timezoneOffset);
        type = type.toUpperCase();

        switch (type) {
            case "YEAR": {
                c.add(Calendar.YEAR, -1);
                break;
            }
            case "MONTH": {
                c.add(Calendar.MONTH, -1);
                break;
            }
            case "WEEK": {
                c.add(Calendar.DAY_OF_MONTH, -7);
                break;
            }
            case "DAY": {
                c.add(Calendar.DAY_OF_MONTH, -1);
                break;
            }
            case "NOW": {
                break;
            }
            default: {
                break;
            }
        }

        Date returnDate = c.getTime();
        DateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);
        // Prefixing GMT turns "+05:30" into the custom id GMT+05:30. A string not in that shape
        // makes TimeZone fall back to GMT.
        df.setTimeZone(TimeZone.getTimeZone("GMT" + timezoneOffset));

        String returnDateStr = df.format(returnDate);
        logVerbose("returning  :" + returnDateStr);
        logCompletion(proc);
        return returnDateStr;
    }

    /**
     * Starts from the minutes start: one week ago with minutes and seconds zeroed. The calendar is
     * lenient, so setting MINUTE to -1 rolls back to minute 59 of the previous hour. For example,
     * 14:37:12 a week ago becomes 14:00:00 and then 13:59:00, which keeps the hourly range ending
     * before the minutes range begins.
     */
    protected static Calendar getHourlyDataEndDate(String timezoneOffset) {
        String proc = "getHourlyDataEndDate";
        logEntering(cName, proc, new Object[] { timezoneOffset });

        Calendar c = getMinutesDataStartDate(timezoneOffset);
        c.set(Calendar.MINUTE, -1);
        logCompletion(proc);
        return c;
    }

    /**
     * Goes back one week, then zeroes seconds and minutes, keeping the hour; milliseconds are not
     * cleared.
     */
    protected static Calendar getMinutesDataStartDate(String timezoneOffset) {
        String proc = "getMinutesDataStartDate";
        logEntering(cName, proc, new Object[] { timezoneOffset });

        Calendar c = getCalendarforTZ(timezoneOffset);
        c.add(Calendar.WEEK_OF_YEAR, -1);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        logCompletion(proc);

        return c;
    }

    /**
     * Formats the hourly end instant in the target offset, giving the string form of
     * getHourlyDataEndDate.
     */
    protected static String getHourlyDataEndTimeStr(String timezoneOffset) {
        String proc = "getHourlyDataEndTimeStr";
        logEntering(cName, proc, new Object[] { timezoneOffset });
        String returnDateStr = getFormattedDateToTgtTimeFormat(
                timezoneOffset, getHourlyDataEndDate(timezoneOffset));
        logCompletion(proc);
        return returnDateStr;
    }

    /**
     * Formats the minutes start instant in the target offset.
     */
    protected static String getMinutesDataStartTimeStr(String timezoneOffset) {

        String proc = "getMinutesDataStartTimeStr";
        logEntering(cName, proc, new Object[] { timezoneOffset });
        String returnDateStr = getFormattedDateToTgtTimeFormat(
                timezoneOffset, getMinutesDataStartDate(timezoneOffset));
        logCompletion(proc);
        return returnDateStr;
    }

    /**
     * Only the calendar's instant is used; its own zone is ignored and the text is rendered in GMT
     * plus the offset.
     */
    protected static String getFormattedDateToTgtTimeFormat(
            String timezoneOffset, Calendar c) {
        Date returnDate = c.getTime();
        DateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);
        df.setTimeZone(TimeZone.getTimeZone("GMT" + timezoneOffset));

        String returnDateStr = df.format(returnDate);
        logVerbose("returning  :" + returnDateStr);
        return returnDateStr;
    }

    /**
     * Unlike the other formatters, the zone name is used as given, with no GMT prefix. A null
     * metric_time throws in the entry log, before any formatting.
     */
    protected static String getFormattedMetricTime(String m_targetTimeZone,
            Date metric_time) {
        logEntering(cName, "getFormattedMetricTime", new Object[] {
                m_targetTimeZone, metric_time.toString() });

        DateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);
        df.setTimeZone(TimeZone.getTimeZone(m_targetTimeZone));

        String formattedMetricTime = df.format(metric_time);
        logVerbose("formattedMetricTime is : " + formattedMetricTime);
        logCompletion("getFormattedMetricTime");
        return formattedMetricTime;

    }

    /**
     * Each of the four wrappers fixes the unit passed to getFormattedPreviousDate;
     * getCurrentFormattedDate uses NOW, so no shift is made.
     */
    protected static String getFormattedDatePreviousYear(String timezoneOffset) {
        return getFormattedPreviousDate(timezoneOffset, "YEAR");
    }

    protected static String getFormattedDatePreviousMonth(String timezoneOffset) {
        return getFormattedPreviousDate(timezoneOffset, "MONTH");
    }

    protected static String getFormattedDatePreviousWeek(String timezoneOffset) {
        return getFormattedPreviousDate(timezoneOffset, "WEEK");
    }

    protected static String getCurrentFormattedDate(String timezoneOffset) {
        return getFormattedPreviousDate(timezoneOffset, "NOW");
    }

    /**
     * Logs the number of ranges, then each range as start:end.
     */
    protected static void logSplittedTimeRange(Collection<String[]> rangeList) {
        String proc = "logSplittedTimeRange";
        logEntering(cName, proc, null);
        if (rangeList != null) {
            logInfo("Range constains: " + rangeList.size() + " ranges");

        }

        for (String[] r : rangeList) {
            logInfo(r[0] + ":" + r[1]);
        }
        logCompletion(proc);
    }

    /**
     * Returns whatever target list the job data holds under tgtKey; no filtering is done here.
     */
    protected static TargetList getSkipTgtList(ExecutionData execData,
            String tgtKey) {
        TargetList skipList = execData.getTargetList(tgtKey);

        return skipList;

    }

    // split the hourly range into week-long chunks
    protected static Collection<String[]> splitHourlyRangeToWeeks(
            String timeZoneOffset, Calendar dFrom, Calendar dTo) {

        // Chunks are [start, end] string pairs in the target offset. A 17-day span, for example,
        // yields chunks of 7, 7 and 3 days.
        Collection<String[]> dates = new ArrayList();
        Calendar hourlyDataEndsDate = getHourlyDataEndDate(timeZoneOffset);

        // Nothing is returned when the range starts at or after the hourly end, since all of it
        // then lies in the minutes window.
        if (dFrom.compareTo(hourlyDataEndsDate) >= 0) {
            logVerbose("Current time range falls out of hourly range. Skip the rest");
            return dates;
        }

        // work on a copy so the caller's start date is left untouched
        Calendar start = (Calendar) dFrom.clone();
        // The end is clamped to the hourly end, so this method never emits times inside the
        // minutes window.
        Calendar end = dTo.compareTo(hourlyDataEndsDate) <= 0 ? dTo
                : hourlyDataEndsDate;// earliest time
        while (start.compareTo(end) < 0) {
            String[] dar = new String[2];
            dar[0] = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);
            start.add(Calendar.WEEK_OF_YEAR, 1);
            // The last chunk is clipped to end; assigning end to start also makes the loop stop
            // after this pass.
            if (start.compareTo(end) > 0) {
                start = end;
            }

            dar[1] = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);
            // A chunk whose two ends format the same has zero length and is dropped.
            if (!dar[0].equalsIgnoreCase(dar[1])) {
                dates.add(dar);
            }
        }

        return dates;
    }

    protected static Collection<String[]> splitMinutesRangeToDays(
            String timeZoneOffset, Calendar dFrom, Calendar dTo) {
        String proc = "splitMinutesRangeToDays";
        logEntering(cName, proc, new Object[] { dFrom, dTo });

        Collection<String[]> dates = new ArrayList();
        Calendar minutesDataStartDate = getMinutesDataStartDate(timeZoneOffset);

        // Nothing is returned when the whole range ends before the minutes window begins.
        if (dTo.compareTo(minutesDataStartDate) < 0) {// only fetch previous
            // week minutes range
            // other than this range
            logVerbose("time fall out of minutes range. Skip the rest");
            return dates;
        }

        // When dFrom is later it is used itself, not a copy, so the add below moves the caller's
        // dFrom forward.
        Calendar start = dFrom.compareTo(minutesDataStartDate) > 0 ? dFrom
                : minutesDataStartDate;// from here, will be dFrom by default
        Calendar end = dTo;// latest time

        // Steps one day at a time; a span of two and a half days, for example, gives chunks of 1
        // day, 1 day and 12 hours.
        while (start.compareTo(end) < 0) {
            String[] dar = new String[2];
            dar[0] = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);
            start.add(Calendar.DAY_OF_MONTH, 1);

            if (start.compareTo(end) > 0) { // start went past the end
                start = end;
            }

            dar[1] = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);

            if (!dar[0].equalsIgnoreCase(dar[1])) {
                dates.add(dar);
            }
        }

        logCompletion(proc);

        return dates;

    }

    /**
     * Returns a new formatter each call; SimpleDateFormat is not thread-safe, so sharing a
     * returned instance across threads is unsafe.
     */
    protected static DateFormat getTgtDateFormat(String timeZoneOffset) {
        DateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);
        df.setTimeZone(TimeZone.getTimeZone("GMT" + timeZoneOffset));

        return df;
    }

    protected static Collection<String[]> splitDateIntoDays(String from,
            String to) throws IllegalArgumentException, ParseException {
        String proc = "splitDateIntoDays";
        logEntering(cName, proc, new Object[] { from, to });

        // Takes the last six characters of from as the offset, for example "+05:30". A from string
        // shorter than six characters throws StringIndexOutOfBoundsException.
        String timeZoneOffset = from.substring(from.length() - 6, from.length());

        Collection<String[]> dates = new ArrayList();

        DateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);

        df.setTimeZone(TimeZone.getTimeZone("GMT" + timeZoneOffset));

        Date startDate;
        Date endDate;

        startDate = df.parse(from);
        // Each string is parsed with its own XXX offset, so from and to may carry different
        // offsets and still give the correct instants.
        endDate = df.parse(to);

        Calendar dFrom = Calendar.getInstance();
        dFrom.setTime(startDate);

        Calendar dTo = Calendar.getInstance();
        dTo.setTime(endDate);

        logVerbose("start Date"
                + getFormattedDateToTgtTimeFormat(timeZoneOffset, dFrom));
        logVerbose("end Date"
                + getFormattedDateToTgtTimeFormat(timeZoneOffset, dTo));

        // A mismatch between the input text and its reformatted form, for example when to carries
        // a different offset, is only logged and processing continues.
        if (!from.equalsIgnoreCase(getFormattedDateToTgtTimeFormat(
                timeZoneOffset, dFrom))
                || !to.equalsIgnoreCase(getFormattedDateToTgtTimeFormat(
                        timeZoneOffset, dTo))) {
            logVerbose("start date and end date parsed doesn't not match inputs, parsing error");
        }

        // The hourly split must run first: it clones dFrom, whereas the minutes split may advance
        // the caller's dFrom in place.
        dates.addAll(splitHourlyRangeToWeeks(timeZoneOffset, dFrom, dTo));
        dates.addAll(splitMinutesRangeToDays(timeZoneOffset, dFrom, dTo));

        logSplittedTimeRange(dates);
        return dates;
    }

    /**
     * Compares parsed instants but returns the original string. Equal instants return time1, and a
     * parse failure is wrapped in a plain Exception.
     */
    static String getBiggerDateStr(String time1, String time2) throws Exception {
        logEntering(cName, "getBiggerDateStr", new Object[] { time1, time2 });

        SimpleDateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);
        String biggerDate = "";
        try {
            Date d1 = df.parse(time1);
            Date d2 = df.parse(time2);

            if (d1.before(d2)) {
                biggerDate = time2;
            } else {
                biggerDate = time1;
            }

        } catch (ParseException e) {
            throw new Exception(
                    "Encounter error when determining time boundary for fetching:"
                            + e.getCause(), e);
        }

        logVerbose("returning " + biggerDate);
        return biggerDate;
    }

    /**
     * Equal instants return time2. The returned text is the caller's string, not a normalized
     * form.
     */
    static String getSmallerDateStr(String time1, String time2)
            throws Exception {
        logEntering(cName, "getSmallerDate", new Object[] { time1, time2 });

        SimpleDateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);
        String smallerDate = "";

        try {
            Date d1 = df.parse(time1);
            Date d2 = df.parse(time2);

            if (d1.before(d2)) {
                smallerDate = time1;
            } else {
                smallerDate = time2;
            }

        } catch (ParseException e) {
            throw new Exception(
                    "Encounter error when determining time boundary for fetching:"
                            + e.getCause(), e);
        }

        logVerbose("smaller date is" + smallerDate);

        return smallerDate;
    }

    /**
     * Returns the earlier instant as a Timestamp; equal inputs give the second, which is the same
     * instant.
     */
    static Timestamp getSmallerDate(String time1, String time2)
            throws Exception {
        logEntering(cName, "getSmallerDate", new Object[] { time1, time2 });
        SimpleDateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);

        try {
            Date d1 = df.parse(time1);
            Date d2 = df.parse(time2);

            if (d1.before(d2)) {
                return new Timestamp(d1.getTime());
            } else {
                return new Timestamp(d2.getTime());
            }

        } catch (ParseException e) {
            throw new Exception(
                    "Encounter error when determining time boundary for fetching:"
                            + e.getCause(), e);
        }
    }

    /**
     * Returns the later instant; equal inputs give the second.
     */
    static Timestamp getBiggerDate(String time1, String time2) throws Exception {
        logEntering(cName, "getBiggerDate", new Object[] { time1, time2 });
        SimpleDateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);

        try {
            Date d1 = df.parse(time1);
            Date d2 = df.parse(time2);

            if (d1.after(d2)) {
                return new Timestamp(d1.getTime());
            } else {
                return new Timestamp(d2.getTime());
            }

        } catch (ParseException e) {
            throw new Exception(
                    "Encounter error when determining time boundary for fetching:"
                            + e.getCause(), e);
        }
    }

    /**
     * Parses one string in the target format; the input text is included in the error message when
     * parsing fails.
     */
    static Timestamp getTimeStamp(String time1) throws Exception {
        logEntering(cName, "getTimeStamp", new Object[] { time1 });
        SimpleDateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);

        try {
            Date d1 = df.parse(time1);
            return new Timestamp(d1.getTime());
        } catch (ParseException e) {
            throw new Exception(
                    "Encounter error when creating time stamp from time string :"
                            + time1 + " : " + e.getCause(), e);
        }
    }

    /**
     * Changes logging for every caller in the process, since the flag is static.
     */
    public static void setIsDev(boolean isDev) {
        AnalyticsUtil.isDev = isDev;
    }

    public static boolean isIsDev() {
        return isDev;
    }

    /**
     * Always throws; callers use it to reject an unhandled data type.
     */
    public static void throwUnSupportedTypeExp(String type) throws Exception {
        throw new Exception("Non supported data type: " + type);
    }

    /**
     * Always throws, naming the target type in the message.
     */
    static void throwUnSupportedTgtTypeExp(String targetType) throws Exception {
        throw new Exception("Non supported target type: " + targetType);
    }

    /**
     * Keeps the text before the first dot, so "db1.x.y" gives "db1". A name that starts with a
     * dot, or has none, is returned unchanged because the test needs indexOf to be greater than 0.
     */
    protected static String getShortTgtName(String name) {
        if (isNullorEmpty(name)) {
            return name;
        }

        if (name.indexOf(".") > 0) {
            return name.substring(0, name.indexOf("."));// 0-based
        } else {
            return name;
        }
    }

    /**
     * A blank target type falls back to the fixed database type. credName follows the same
     * "owner:name" rule as getNameCredRef, and a null credName throws. The caller owns the
     * returned connection.
     */
    public static Connection getDBConnection(ExecutionContext execContext,
            String targetName, String targetType, String credName)
            throws Exception {
        Connection conn = null;
        Connection repoConn = null;
        EMCredential creds = null;
        String credOwner = "";
        if (targetType == null || targetType.equals("")) {
            targetType = "oracle_database";
        }

        if (credName.indexOf(":") != -1) {// named credential
            String[] credStringArray = credName.split(":");
            credOwner = credStringArray[0];
            credName = credStringArray[1];
            logInfo("credOwner is " + credOwner);
            logInfo("credName is" + credName);

        } else {// plain
            credOwner = EMExecutionContext.getExecutionContext().getEMUser();
            logInfo("no credential owner provivded, assign to current EM user as "
                    + credOwner);
        }
        EMCredentialReference emCredRef = getCredByName(targetName, targetType,
                credOwner, credName);
        creds = emCredRef.getCredential();

        // The repository connection is only borrowed to build the target connection and is closed
        // in finally, even when DBConnectionUtil throws.
        try {
            repoConn = EMSecurityContext.getConnection();
            conn = DBConnectionUtil.getConnection(targetName, targetType, creds,
                    repoConn);
        } finally {
            JDBCUtil.close(repoConn);
        }

        return conn;
    }

    /**
     * Reuses a target connection already held by the security context, and logs in with
     * credentialRef only when none exists. Any failure is logged and rethrown unchanged.
     */
    public static Connection getTargetConnection(String targetName,
            String targetType, EMCredentialReference credentialRef)
            throws Exception {
        String proc = "getTargetConnection";

        logEntering(cName,
                proc,
                new String[] { targetName, targetType });

        try {
            // get already existing connection
            EMSecurityContext secContext = EMSecurityContext
                    .getSecurityContext();
            EMTargetConnection targetConnection = secContext
                    .getTargetConnection(targetName, targetType);

            if (targetConnection == null) {
                // no target connection exists, create a new connection
                logInfo("targetConnection from secContext.getTargetConnection is null");
                EMTargetLoginService tls = secContext.getTargetLoginService();
                EMTargetInfo targetInfo = getTargetInfo(targetName, targetType);
                // The login registers a connection in the security context, which is then read
                // back from there rather than returned by the login call.
                tls.doTargetLogin(credentialRef, targetInfo);
                targetConnection = secContext.getTargetConnection(targetName,
                        targetType);
            }
            logCompletion(proc);
            return (Connection) targetConnection.getConnection();
        } catch (Exception e) {
            mLogger.severe(
                    "getDBConnection Exception:" + e.getMessage(),
                    new Object[] {});
            throw e;
        }
    }

    /**
     * Borrows a repository connection only to look up the target's details, and always closes it
     * before returning.
     */
    public static EMTargetInfo getTargetInfo(String targetName,
            String targetType) throws SQLException {
        Connection connection = null;
        try {
            connection = EMSecurityContext.getConnection();
            EMTargetInfo targetInfo = EMTargetInfoHelper.getTargetInfo(
                    targetName, targetType, connection);
            return targetInfo;
        } finally {
            JDBCUtil.close(connection);
        }
    }

    /**
     * Always throws after logging, so control never returns to the caller.
     */
    public static void logException(Logger logger, String msg)
            throws Exception {
        logger.severe(msg, new Object[] {});
        throw new Exception(msg);

    }

    /**
     * replace is a regular expression and replaceWith may use $ group references; for example,
     * "a+" replaced with "-" turns "baaad" into "b-d".
     */
    public static String findAndReplaceAll(String replace, String replaceWith,
            String inputString) {
        final Pattern pattern = Pattern.compile(replace);
        final Matcher matcher = pattern.matcher(inputString);

        return matcher.replaceAll(replaceWith);
    }

}
