/*
 * Static helpers for analytics collection jobs. They find the agent stage directory for a target,
 * and read and upsert per-target rows in DBSNMP.CAW_SRC_PROPERTIES and DBSNMP.caw_src_metadata
 * keyed by the EM id. They also format resource-bundle messages into job output, build CSV file
 * names, and turn named credentials into database connections. Each table access reads the EM id
 * again through getEMId, which yields 0 when the id cannot be fetched. Most lookup and database
 * failures are logged and swallowed, so callers see empty maps, empty strings or nulls, while the
 * credential and connection getters let exceptions reach the caller.
 */
package oracle.sysman.xa.analytics;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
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
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.provisioning.Util;

public class AnalyticsUtil extends Util {

	private static Logger mLogger = Logger.getLogger(AnalyticsUtil.class);
	private static String cName = "AnalyticsUtil";
	/**
	 * Indent strings, two spaces per level, so only levels 0 to 5 are valid indexes here and in
	 * every outputMsg overload.
	 */
	private static String[] IndentLevel = { "", "  ", "    ", "      ", "        ", "          " };
	private static String XA_TGT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
	/**
	 * Both flags start true; logEntering and logCompletion write only while isDev is set, and
	 * logVerbose writes only while isVerbose is set.
	 */
	private static boolean isDev = true;
	private static boolean isVerbose = true;

	/**
	 * Level 2 returns four spaces; a level above 5 or below 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getIndent(int indent) {
		return IndentLevel[indent];
	}

	protected static String getFileNameWithPath(String path, String fileName) {
		return path + File.separator + fileName;
	}

	/**
	 * Treats a null list and a zero-size list alike, so callers need no separate null check.
	 */
	protected static boolean isEmpty(List s) {
		if (s == null || s.size() == 0)
			return true;
		return false;

	}

	/**
	 * Get the EMSTATE directory from the xa plugin environment of the agent
	 * monitoring the given target.
	 */
	public static String getEMStateDir(String targetType, String targetName) throws Exception {
		// fetch emstage directory from the xa plugin environment
		String emStageDir = null;
		// Builds the target id, asks the client for the agent monitoring that target, and reads
		// the EMSTATE entry of the oracle.sysman.xa plugin environment; nothing is caught here, so
		// lookup failures reach the caller.
		TargetID targetId;
		targetId = TargetID.generateID(targetType, targetName);
		TMClientFactory tf = TMClientFactory.getDefaultTMClientFactory();
		TMClient tc = tf.createTMClient(targetId);
		emStageDir = tc.getPluginEnvironment("oracle.sysman.xa").get("EMSTATE");
		return emStageDir;
	}

	/**
	 * fetching stage dir, falling back to the xa plugin EMSTATE dir
	 */
	public static String fetchAgentStageDir(String targetName, String targetType) {
		// Note the parameter order is (targetName, targetType), the reverse of getEMStateDir. The
		// CAWR lookup is tried first and the plugin environment second; if both throw, the result
		// stays the empty string.
		String dir = "";
		try {
			dir = CAWRSDKUtils.getEMStateDir(targetType, targetName);
		} catch (Exception e1) {
			mLogger.severe("Error fetching agent stage dir for target " + targetName + " of type " + targetType
					+ " default to use xa plugin stage dir ", e1.getMessage());
			try {
				dir = getEMStateDir(targetType, targetName);
			} catch (Exception e2) {
				mLogger.severe("Error fetching agent stage dir for target " + targetName + " of type " + targetType
						+ " using xa plugin stage dir ", e2.getMessage());
			}
		}
		return dir;
	}

	/**
	 * Maps a load type to the leading part of output file names built by getOutputFileName; any
	 * unlisted type gets the default prefix, and a null load_type throws NullPointerException from
	 * the String switch.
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
	 * Expects a timer from startTimer; stops it and integer-divides the elapsed milliseconds, so
	 * 2999 ms gives 2 seconds.
	 */
	protected static long getUsedTimeInSec(StopWatch timer) {
		timer.stop();
		long timeTaken = timer.elapsedTimeMillis() / 1000;
		return timeTaken;
	}

	/**
	 * True only when a non-blank EM id is found; a SQLException is logged and the method returns
	 * false.
	 */
	protected static boolean isAWRConfigured() {
		String emID = null;

		try {
			emID = CAWRSDKUtils.getEMId();

		} catch (SQLException e) {
			mLogger.severe("Encounter SQL Exception when fetching  AWR EM Id" + e.getMessage(), e);

		}

		if (!isNullorEmpty(emID)) {
			return true;
		} else {
			return false;
		}
	}

	protected static void updateScalarVar(ExecutionData execData, String varName, String value)
			throws LockedVariableException {
	}

	/**
	 * Returns 0 when the id is null, blank or unreadable because of a SQLException. A non-numeric
	 * id makes Long.parseLong throw NumberFormatException, which is not caught here.
	 */
	protected static long getEMId() {
		String emID = null;
		long id = 0;
		try {
			emID = CAWRSDKUtils.getEMId();
		} catch (SQLException e) {
			mLogger.severe("Encounter SQL Exception when fetching  AWR EM Id" + e.getMessage(), e);
		}
		if (!isNullorEmpty(emID)) {
			id = (Long.parseLong(emID));
		}
		return id;
	}

	// property_name, property_value
	protected static HashMap<String, String> fetchAWRSrcProps(String targetName, String targetType) {

		// Builds a property_name to property_value map; if two rows share a name, the later row
		// read wins. On a credential or SQL error the map returned holds whatever rows were read
		// before the error, possibly none.
		HashMap<String, String> cawSrcProps = new HashMap<String, String>();
		mLogger.entering(cName, "fetchAWRSrcProps", new Object[] { targetName, targetType });
		String fetchSql = "select property_name, property_value from DBSNMP.CAW_SRC_PROPERTIES where EM_ID=? and TARGET_NAME=? and TARGET_TYPE=? ";
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			long emId = getEMId();
			logInfo("AnalyticsUtil : fetchAWRSrcProps : emId : " + emId);

			EMConnection cawConn = CAWRSDKUtils.getConnection();
			ps = cawConn.prepareStatement(fetchSql);
			ps.setLong(1, emId);
			ps.setString(2, targetName);
			ps.setString(3, targetType);

			// Only the statement and result set are closed in the finally block; the connection
			// from CAWRSDKUtils.getConnection is not closed in this method.
			rs = ps.executeQuery();
			while (rs.next()) {
				cawSrcProps.put(rs.getString(1), rs.getString(2));
			}

		} catch (EMCredentialException ce) {
			mLogger.severe("Encounter EMCredentialException when updated AWR src propertes for target  " + targetName
					+ " of  type " + targetType, ce.getMessage(), ce);

		} catch (SQLException e) {
			mLogger.severe("Encounter SQL Exception when updated AWR src metadata for target  " + targetName
					+ " of  type " + targetType, e.getMessage(), e);

		} finally {
			JDBCUtil.close(ps, rs);
		}
		mLogger.exiting(cName, "fetchAWRSrcProps");
		return cawSrcProps;
	}

	/**
	 * Upserts one property row and commits it at once. A blank name or value skips the write, so a
	 * property cannot be set to an empty value through this method.
	 */
	protected static void updateSingleSrcProp(String targetName, String targetType, String propName,
			String propValue) {
		mLogger.entering(cName, "updateSingleSrcProp", new Object[] { targetName, targetType, propName, propValue });
		if (isNullorEmpty(propName) || isNullorEmpty(propValue)) {
			mLogger.warning("Encounte empty property name or value, update skipped. ",
					new Object[] { targetName, targetType, propName, propValue });
			return;
		}

		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			long emId = getEMId();

			// Matches on em_id, target name, target type and property name. A matching row only
			// gets its value replaced, and otherwise a new row is inserted; the five bind
			// positions below follow the order of the selected columns.
			String updateSql = "MERGE INTO DBSNMP.CAW_SRC_PROPERTIES T "
					+ "USING (select ? as em_id, ? as  target_name, ? as target_type, ? as property_name, ? as property_value"
					+ " from dual ) S " + " ON (S.em_id=T.em_id and S.target_name = T.target_name and"
					+ "   S.target_type=T.target_Type and S.property_name = T.property_name ) "
					+ "   WHEN MATCHED THEN " + " UPDATE SET T.property_value = S.property_value "
					+ " WHEN NOT MATCHED THEN " + " INSERT (em_id, target_name, target_type, property_name, "
					+ "property_value) " + " VALUES ( S.em_id,S.target_name,S.target_type," + "S.property_name," +

					"S.property_value " + ")";

			mLogger.fine("update sql is " + updateSql);
			EMConnection cawConn = CAWRSDKUtils.getConnection();
			ps = cawConn.prepareStatement(updateSql);

			ps.setLong(1, emId);
			ps.setString(2, targetName);
			ps.setString(3, targetType);
			ps.setString(4, propName);
			ps.setString(5, propValue);

			ps.execute();
			// Commits right after the single MERGE, so each property is durable on its own.
			CAWRSDKUtils.commitConnection(cawConn);

		} catch (EMCredentialException ce) {
			mLogger.severe("Encounter EMCredentialException when updated AWR src propertes for target  " + targetName
					+ " of  type " + targetType, ce.getMessage(), ce);

		} catch (SQLException e) {
			mLogger.severe("Encounter SQL Exception when updated AWR src metadata for target  " + targetName
					+ " of  type " + targetType, e.getMessage(), e);

		} catch (Exception ec) {
			mLogger.severe("Encounter  Exception when updated AWR src metadata for target  " + targetName + " of  type "
					+ targetType, ec.getMessage(), ec);

		} finally {
			JDBCUtil.close(ps, rs);
		}
		mLogger.exiting(cName, "updateSingleSrcProp");
	}

	/**
	 * Each entry goes through updateSingleSrcProp separately, so each is committed on its own and
	 * a failure on one key is logged while the loop goes on to the rest. A null or empty map
	 * returns before the exit log.
	 */
	protected static void updateAWRSrcProps(String targetName, String targetType, HashMap<String, String> cawSrcProps) {
		mLogger.entering(cName, "updateAWRSrcProps", new Object[] { targetName, targetType, cawSrcProps });
		if (cawSrcProps == null || cawSrcProps.isEmpty()) {
			return;
		}
		for (String key : cawSrcProps.keySet()) {
			String value = cawSrcProps.get(key);
			updateSingleSrcProp(targetName, targetType, key, value);
		}
		mLogger.exiting(cName, "updateAWRSrcProps");
	}

	/**
	 * Returns the EM id string as read; the placeholder stays only when fetching throws a
	 * SQLException.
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
	 * The MERGE key is em_id, target name, target type, dump_file and dump_dir. For example, a
	 * first call for file f with status 1 and snap 100 inserts a row with a new dump_id from the
	 * sequence and begin and end snap both 100. A later call for f with status 2 and snap 200
	 * changes only status to 2, leaving both snap ids at 100.
	 */
	protected static void updateAWRSrcMetadata(String targetName, String targetType, String fileName,
			String agentStageDir, int status, long snapId) {

		mLogger.entering(cName, "updateAWRSrcMetadata",
				new Object[] { targetName, targetType, fileName, agentStageDir, status });
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			long emId = getEMId();

			String updateSql = "MERGE INTO DBSNMP.caw_src_metadata T USING "
					+ "(select  ?  as em_id,? as target_name,? as target_type, ? as dump_file,"
					+ "? as dump_dir , ? as status , ? as begin_snap_id  from dual ) S "
					+ " ON (S.em_id=T.em_id and S.target_name = T.target_name and "
					+ "  S.target_type=T.target_Type and  S.dump_file = T.dump_file and "
					+ "S.dump_dir = T.dump_dir ) " + "   WHEN MATCHED THEN " + " UPDATE SET T.status = S.status "
					+ " WHEN NOT MATCHED THEN "
					+ " INSERT (em_id, target_name, target_type, dump_id, dump_file, dump_dir, status, begin_snap_id, "
					+ "end_snap_id) "
					+ " VALUES (S.em_id, S.target_name, S.target_type,DBSNMP.CAW_SRC_DUMP_ID_SEQ.nextval, S.dump_file, S.dump_dir,"
					+ "S.status,S.begin_snap_id,S.begin_snap_id) ";

			mLogger.info("update Sql is " + updateSql);
			EMConnection awrConnection = CAWRSDKUtils.getConnection();
			ps = awrConnection.prepareStatement(updateSql);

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
			mLogger.severe("Encounter EMCredentialException when updated AWR src metadata for target  " + targetName
					+ " of  type " + targetType, ce.getMessage(), ce);

		} catch (SQLException e) {
			mLogger.severe("Encounter SQL Exception when updated AWR src metadata for target  " + targetName
					+ " of  type " + targetType, e.getMessage(), e);

		} catch (Exception ec) {
			mLogger.severe("Encounter  Exception when updated AWR src metadata for target  " + targetName + " of  type "
					+ targetType, ec.getMessage(), ec);

		}

		finally {
			// The result set variable is never assigned, so only the statement needs closing.
			JDBCUtil.close(ps);
		}
		mLogger.exiting(cName, "updateAWRSrcMetadata");
	}

	/**
	 * Blank start or end times are replaced by the NOT_PROVIDED message before formatting
	 * COLLECTION_TIME_RANGE, with the start as argument {0} and the end as argument {1}.
	 */
	protected static void showTimeInfo(ExecutionContext ctx, ResourceBundle rb, String startTime, String endTime,
			int indent) {
		mLogger.entering(cName, "showTimeInfo", new Object[] { startTime, endTime });

		if (isNullorEmpty(startTime)) {
			startTime = getMsg(rb, "NOT_PROVIDED");
		}

		if (isNullorEmpty(endTime)) {
			endTime = getMsg(rb, "NOT_PROVIDED");
		}
		String rbKey = "COLLECTION_TIME_RANGE";
		outputMsg(ctx, getMsg(rb, rbKey, new Object[] { startTime, endTime }), indent);
		mLogger.exiting(cName, "showTimeInfo");
	}

	/**
	 * Inserts a line break after each occurrence of the offset text, so "a-06:00b" becomes
	 * "a-06:00\nb". Unlike the three-argument overload, it adds no trailing newline; any failure,
	 * including a bad indent, is sent to the incident log.
	 */
	protected static void outputMsg(ExecutionContext ctx, String msg, int indent, int wrapWidth) {
		try {
			String formattedMsg = msg.replaceAll("-06:00", "-06:00\n");
			ctx.writeOutput(IndentLevel[indent] + formattedMsg);
		} catch (Exception e) {
			mLogger.incident(e.toString(), e);
		}
	}

	/**
	 * Appends a newline unless the message already ends with one. A null message is written as
	 * indent plus "null" and a newline, because string concatenation renders null that way.
	 */
	protected static void outputMsg(ExecutionContext ctx, String msg, int indent) {
		try {
			if (isNullorEmpty(msg) || !msg.substring(msg.length() - 1).equals("\n"))
				ctx.writeOutput(IndentLevel[indent] + msg + "\n");
			else
				ctx.writeOutput(IndentLevel[indent] + msg);

		} catch (Exception e) {
			mLogger.incident(e.toString(), e);
		}

	}

	/**
	 * The blank line is written by passing "\n", which already ends in a newline, so exactly one
	 * empty line comes before msg.
	 */
	protected static void outputMsg(ExecutionContext ctx, String msg, boolean newParagraph) {
		if (newParagraph)
			outputMsg(ctx, "\n", 0);
		outputMsg(ctx, msg, 0);

	}

	/**
	 * Always puts a blank line before the message at indent 0.
	 */
	protected static void outputMsg(ExecutionContext ctx, String msg) {
		outputMsg(ctx, "\n", 0);
		outputMsg(ctx, msg, 0);

	}

	/**
	 * Runs MessageFormat even without arguments, so quote escapes such as '' are still processed.
	 * A missing key or a null bundle is logged, and the key itself is returned, for example
	 * "NOT_PROVIDED".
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
	 * A two-argument call binds to the overload above, so params is null here only for an explicit
	 * null array; the raw pattern is then returned with placeholders such as {0} left unformatted.
	 */
	protected static String getMsg(ResourceBundle rb, String key, Object... params) {
		String msg = key;
		try {
			if (params == null)
				msg = rb.getString(key);
			else
				msg = MessageFormat.format(rb.getString(key), params);
		} catch (Exception e) {
			mLogger.severe("Issues to get label for " + key, e);
		}

		return msg;
	}

	/**
	 * Whitespace-only strings count as empty, so "  " is treated like null.
	 */
	protected static boolean isNullorEmpty(String value) {
		return (value == null || value.trim().length() == 0);
	}

	/********* CREDENTIALS ********/

	protected static EMCredentialReference getNameCredRef(String targetname, String targetType, String credInput) {
		// The input is "owner:name"; text without a colon is owned by the current user. Anything
		// after a second colon is dropped.
		String[] credArray = credInput.indexOf(":") != -1 ? credInput.split(":")
				: new String[] { EMExecutionContext.getExecutionContext().getEMUser(), credInput };
		// "a:b" splits to owner a and name b. ":b" gives an empty owner. "a:" splits to a single
		// element, so credArray[1] throws ArrayIndexOutOfBoundsException, which nothing here
		// catches.
		String credName = credArray[1];
		String credOwner = credArray[0];
		EMCredentialReference credRef = null;

		mLogger.fine("inside processTgtCred: for " + targetname);

		try {
			// A failed lookup is logged and leaves credRef null, so callers must check for null.
			credRef = getCredByName(targetname, targetType, credOwner, credName);
		} catch (EMCredentialException e) {
			mLogger.severe("Not able to fetch named credential  " + credInput + " for " + targetname);

		}

		mLogger.severe(" getNameCredRef " + " : " + " point 11");
		mLogger.severe(" getNameCredRef " + " : " + " point 12");
		return credRef;

	}

	/**
	 * The target name and type are only logged; the lookup uses owner and name alone, first
	 * resolving them to a credential id and then that id to a reference, and lookup failures
	 * propagate.
	 */
	protected static EMCredentialReference getCredByName(String targetname, String targetType, String credOwner,
			String credName) throws EMCredentialException {
		String proc = "AnalyticsUtil.getCredByName";
		logEntering(cName, "getCredByName", new String[] { targetname, targetType, credOwner, credName });

		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		EMCredentialReference credRef = null;
		String credGuid = cs.getCredentialId(credOwner, credName);
		credRef = cs.getCredentialReference(credGuid);

		logCompletion(proc);
		return credRef;

	}

	/*********** UTILTY METHODS *************/
	protected static String getOutputFileName(String load_type, String targetName, long loadId) {
		// Passing an empty granularity leaves the granularity segment out of the name.
		return getOutputFileName(load_type, targetName, "", loadId);
	}

	static boolean isNullOrEmpty(String s) {
		return (s == null || s.trim().length() == 0);
	}

	/**
	 * For example, XA_METRIC, granularity HOUR, target "my db+1" and load id 7 give
	 * "xa_mtr_HOUR_my db+1_7.csv". Spaces then become underscores and plus signs are removed,
	 * giving "xa_mtr_HOUR_my_db1_7.csv"; both replacements apply to the whole name.
	 */
	protected static String getOutputFileName(String load_type, String targetName, String granularity, long loadId) {
		String prefix = getFilePrefix(load_type);
		String fileName = prefix + getGranularityStr(granularity) + targetName + "_" + loadId + ".csv";
		fileName = fileName.replace(' ', '_');
		fileName = fileName.replace("+", "");
		return fileName;
	}

	/**
	 * Only a blank value is dropped; any other value is kept untrimmed and followed by an
	 * underscore.
	 */
	private static String getGranularityStr(String granularity) {
		if (isNullOrEmpty(granularity)) {
			return "";
		} else {
			return granularity + "_";

		}
	}

	/************* LOGGING METHODS ************/
	protected static void logEntering(String className, String proc, Object[] params) {
		// Output needs both isDev and isVerbose, since every line goes through logVerbose;
		// parameters print one per line, and null elements print as "null".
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

	protected static void printParams(Object[] params) {
		if (params != null) {
			if (params.length > 0) {
				logVerbose("numbe of params: " + params.length);

				for (int i = 0; i < params.length; i++) {
					logVerbose(String.valueOf(params[i]));
				}
			}
		}
	}

	/**
	 * Passes null parameters, so only the entry line is written.
	 */
	protected static void logEntering(String className, String proc) {
		logEntering(className, proc, null);
	}

	protected static void logCompletion(String proc) {
		if (isIsDev()) {
			logVerbose("Completed: " + proc);
		}

	}

	/**
	 * Every dev-only logging helper ends here, so clearing isVerbose silences them even while
	 * isDev is set.
	 */
	protected static void logVerbose(String info) {
		if (isVerbose) {
			mLogger.info(info);
		}

	}

	/**
	 * Writes regardless of either flag.
	 */
	protected static void logInfo(String info) {
		mLogger.info(info);
	}

	/******** Parsing methods for Date Processing **************/

	protected static String getTimezoneOffset(String timezoneName) {
		return CommonUtil.getTimezoneOffset(timezoneName);

	}

	// Returns the formatted timestamp string one interval of the given type
	// (for example WEEK or NOW) before the current time at timezoneOffset
	protected static String getFormattedPreviousDate(String timezoneOffset, String type) {
		// Reads the current time at the offset and then steps back one unit of the given type
		// through CommonUtil; the count is always 1, and only the entry line is logged.
		String proc = "getFormattedPreviousDate";
		logEntering(cName, proc, new String[] { timezoneOffset });
		String currentTimeStr = CommonUtil.getCurrentTimeStrForOffset(timezoneOffset);
		String returnDateStr = CommonUtil.getFormattedPreviousDate(currentTimeStr, type, 1);
		return returnDateStr;

	}

	/**
	 * Chains two steps: the minutes-data start, one WEEK before now, is moved back one SECOND, so
	 * the hourly range ends just where the minutes range begins.
	 */
	protected static String getHourlyDataEndTimeStr(String timezoneOffset) {
		String proc = "getHourlyDataEndTimeStr";
		logEntering(cName, proc, new String[] { timezoneOffset });
		String minutesStartStr = getMinutesDataStartTimeStr(timezoneOffset);
		String returnDateStr = CommonUtil.getFormattedPreviousDate(minutesStartStr, "SECOND",
				1);
		return returnDateStr;

	}

	/**
	 * Same computation as getFormattedDatePreviousWeek, but without the entry logging.
	 */
	protected static String getMinutesDataStartTimeStr(String timezoneOffset) {
		String currentTimeStr = CommonUtil.getCurrentTimeStrForOffset(timezoneOffset);
		String returnDateStr = CommonUtil.getFormattedPreviousDate(currentTimeStr, "WEEK",
				1);
		return returnDateStr;

	}

	/**
	 * Get the formatted date one week prior to the current time at the given
	 * timezone offset.
	 */
	protected static String getFormattedDatePreviousWeek(String timezoneOffset) {
		return getFormattedPreviousDate(timezoneOffset, "WEEK");
	}

	// formatted current time at the given timezone offset
	protected static String getCurrentFormattedDate(String timezoneOffset) {
		// Uses the NOW type, so the helper returns the current time at the offset rather than an
		// earlier one.
		return getFormattedPreviousDate(timezoneOffset, "NOW");
	}

	/**
	 * Each element must hold at least a start and an end, printed as start:end; the count and
	 * ranges are logged unconditionally, and entry and completion only in dev mode.
	 */
	protected static void logSplittedTimeRange(Collection<String[]> rangeList) {
		String proc = "logSplittedTimeRange";
		logEntering(cName, proc, null);
		if (rangeList != null) {
			logInfo("Range constains: " + rangeList.size() + " ranges");

			for (String[] r : rangeList) {
				logInfo(r[0] + ":" + r[1]);

			}
		}

		logCompletion(proc);
	}

	protected static TargetList getSkipTgtList(ExecutionData execData, String tgtKey) {
		TargetList skipList = execData.getTargetList(tgtKey);
		return skipList;
	}

	/**
	 * The empty list created first is replaced by the CommonUtil result, which splits the range
	 * into 24-hour blocks; parse failures propagate as ParseException.
	 */
	protected static Collection<String[]> splitDateIntoDays(String from, String to)
			throws IllegalArgumentException, ParseException {
		String proc = "splitDateIntoDays";
		logEntering(cName, proc, new String[] { from, to });
		Collection<String[]> dates = new ArrayList<String[]>();

		dates = CommonUtil.splitCollectionRangeToHourBlocks(24, from, to);

		return dates;
	}

	static String getBiggerDateStr(String time1, String time2) throws Exception {
		return CommonUtil.getBiggerDateStr(time1, time2);

	}

	static String getSmallerDateStr(String time1, String time2) throws Exception {
		return CommonUtil.getSmallerDateStr(time1, time2);
	}

	/**
	 * Picks the earlier of the two time strings through CommonUtil and converts only that one into
	 * a Timestamp.
	 */
	static Timestamp getSmallerDate(String time1, String time2) throws Exception {

		String smallerDateStr = CommonUtil.getSmallerDateStr(time1, time2);
		return CommonUtil.getTimeStamp(smallerDateStr);
	}

	static Timestamp getBiggerDate(String time1, String time2) throws Exception {
		String dateStr = CommonUtil.getBiggerDateStr(time1, time2);
		return CommonUtil.getTimeStamp(dateStr);
	}

	static Timestamp getTimeStamp(String time1) throws Exception {
		return CommonUtil.getTimeStamp(time1);
	}

	/**
	 * @param isDev
	 *            the isDev to set
	 */
	public static void setIsDev(boolean isDev) {
		// The flag is static, so this switches entry and completion logging for every caller in
		// the process.
		AnalyticsUtil.isDev = isDev;
	}

	/**
	 * @return the isDev
	 */
	public static boolean isIsDev() {
		return isDev;
	}

	/**
	 * Always throws; the return type exists only to let callers write it where a value or exit is
	 * expected.
	 */
	public static void throwUnSupportedTypeExp(String type) throws Exception {
		throw new Exception("Non supported data type: " + type);
	}

	static void throwUnSupportedTgtTypeExp(String targetType) throws Exception {
		throw new Exception("Non supported target type: " + targetType);
	}

	/**
	 * Cuts at the first dot only when the dot is not the first character, so "db1.example.com"
	 * gives "db1" while ".x" and names without a dot come back unchanged; null and blank inputs
	 * are returned as they are.
	 */
	protected static String getShortTgtName(String name) {
		String short_name = name;
		if (isNullorEmpty(name))
			return name;
		if (name.indexOf(".") > 0)
			short_name = name.substring(0, name.indexOf("."));
		return short_name;
	}

	/**
	 * Opens a connection to the target database using a named credential,
	 * given as "owner:name" or just "name" for the current EM user.
	 */
	public static Connection getDBConnection(ExecutionContext execContext, String targetName, String targetType,
			String credName) throws Exception {

		Connection conn = null;
		Connection repoConn = null;

		EMCredential creds = null;

		String credOwner = "";

		// Only null or exactly "" falls back to oracle_database; a whitespace-only type is kept.
		if (targetType == null || targetType.equals("")) {
			targetType = "oracle_database";
		}

		// "owner:name" splits into owner and name, and any text after a second colon is ignored;
		// without a colon the current EM user becomes the owner.
		if (credName.indexOf(":") != -1) {
			String[] credStringArray = credName.split(":");
			credOwner = credStringArray[0];
			credName = credStringArray[1];
			logInfo("credOwner is " + credOwner);
			logInfo("credName is" + credName);
		} else {
			credOwner = EMExecutionContext.getExecutionContext().getEMUser();
			logInfo("no credential owner provivded, assign to current EM user as " + credOwner);
		}

		EMCredentialReference emCredRef = getCredByName(targetName, targetType, credOwner, credName);

		creds = emCredRef.getCredential();

		// The repository connection is used only for the DBConnectionUtil lookup and is closed in
		// the finally block, even on failure; the returned target connection belongs to the
		// caller.
		try {
			repoConn = EMSecurityContext.getConnection();
			conn = DBConnectionUtil.getConnection(targetName, targetType, creds, repoConn);
		} finally {
			JDBCUtil.close(repoConn);
		}

		return conn;

	}

	public static Connection getTargetConnection(String targetName, String targetType, EMCredentialReference credentialRef) throws Exception {
		String proc = "getTargetConnection";
		logEntering(cName, proc, new String[] { targetName, targetType });

		try {

			EMSecurityContext secContext = EMSecurityContext.getSecurityContext();

			// A target connection already held by the security context is reused; otherwise the
			// method logs in with the given credential and target info from the repository, then
			// fetches again.
			EMTargetConnection targetConnection = secContext.getTargetConnection(targetName, targetType);
			if (targetConnection == null) {
				logInfo("targetConnection from secContext.getTargetConnection is null");
				EMTargetLoginService tls = secContext.getTargetLoginService();

				EMTargetInfo targetInfo = getTargetInfo(targetName, targetType);
				tls.doTargetLogin(credentialRef, targetInfo);

				targetConnection = secContext.getTargetConnection(targetName, targetType);
			}
			logCompletion(proc);
			// If the second fetch still returns null, the NullPointerException here is caught
			// below, logged and rethrown like any other failure.
			return (Connection) targetConnection.getConnection();
		} catch (Exception e) {
			mLogger.severe("getDBConnection Exception:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * The repository connection is opened only to build the target info and is always closed
	 * before returning.
	 */
	public static EMTargetInfo getTargetInfo(String targetName, String targetType) throws SQLException {
		Connection connection = null;
		try {
			connection = EMSecurityContext.getConnection();
			EMTargetInfo targetInfo = EMTargetInfoHelper.getTargetInfo(targetName, targetType, connection);
			return targetInfo;
		} finally {
			JDBCUtil.close(connection);
		}
	}
	
	/**
	 * Always throws after logging, so callers can use it to both record and abort.
	 */
	public static void logException(Logger logger, String msg) throws Exception {
		logger.severe(msg);
		throw new Exception(msg);
	}
	
	/**
	 * The replace argument is a regular expression compiled on each call, and replaceWith honours
	 * $ group references, so ("\\s+", "_", "a  b") gives "a_b".
	 */
	public static String findAndReplaceAll(String replace, String replaceWith, String inputString) {
	    Pattern pattern = Pattern.compile(replace);
	    Matcher matcher = pattern.matcher(inputString);
	    return matcher.replaceAll(replaceWith);
	}

}
