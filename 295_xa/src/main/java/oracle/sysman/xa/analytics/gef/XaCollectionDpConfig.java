/*
 * Keeps the settings of a data pump collection job in a string-keyed map and writes one repository
 * row for each file that succeeds or fails. The execution-context constructor copies every
 * property named in paramNames that the current job target has, builds an AnalyticsTarget from the
 * em id and guid entries, and then stores the collection mode. cloneForTarget uses the target
 * constructor and copies only the cloneParamNames entries, then passes on the execution context.
 * suc and fail log their arguments, join them into one comma-separated record and insert it
 * through persistRecord.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;

/**
 * Collection configuration for data pump based collection. The settings are read
 * from the properties of the current job target and kept in a map; results are
 * recorded in the repository.
 */
public class XaCollectionDpConfig extends BaseHelper implements XaCollectionConfig {

	/**
	 * Map key for the AnalyticsTarget object itself rather than a string; it is not in paramNames,
	 * so toString never prints it.
	 */
	public final static String TARGET = "target";

	public final static String PARENT_NAME = "parent_name";
	public final static String PARENT_TYPE = "parent_type";
	public final static String EM_ID = "em_id";
	public final static String TARGET_GUID = "target_guid";
	public final static String TARGET_TIMEZONE = "target_timezone";
	public final static String ROOT_DIR = "staging_dir";
	public final static String ANALYTICS_ID = "gef_analytics_id";
	public final static String SRC_ID = "gef_source_id";
	public final static String ACTUAL_TYPE = "actual_type";

	public static final String COLLECTION_MODE = "collection_mode";

	XaLogger m_logger = null;

	private static Logger m_emLogger = Logger.getLogger(XaCollectionDpConfig.class);

	AnalyticsTarget m_target = null;
	String m_srcId = null;

	ExecutionContext m_execContext = null;
	StringBuffer m_dpOutput = null;

	/**
	 * Subset of paramNames without guid and timezone, because a clone is built around its own
	 * target.
	 */
	public static final Set<String> cloneParamNames = Stream.of(EM_ID, ROOT_DIR, ANALYTICS_ID, SRC_ID, COLLECTION_MODE).collect(Collectors.toSet());
	public static final Set<String> paramNames = Stream.of(EM_ID, ROOT_DIR, ANALYTICS_ID, SRC_ID, COLLECTION_MODE, TARGET_GUID, TARGET_TIMEZONE).collect(Collectors.toSet());

	/**
	 * Holds strings copied from target properties, plus the AnalyticsTarget under TARGET.
	 */
	Map<String, Object> m_configs = new HashMap<>();

	List<String> sucList = new ArrayList<>();
	List<String> failList = new ArrayList<>();
	List<String> errList = new ArrayList<>();

	XaCollectionDpConfig(ExecutionContext execContext) {
		m_execContext = execContext;
		// The mode comes from the execution data, not from the target properties.
		String collectionMode = SchedulingUtils.getDpCollectionMode(execContext.getExecutionData());
		// m_execContext must already be assigned here, because initLogger hands it to the new
		// logger.
		initLogger();
		m_emLogger.info("XaCollectionDpConfig: constructor: collectionMode is ", collectionMode);

		Target currentTgt = execContext.getCurrentTarget();
		if (currentTgt != null) {
			for (String param : paramNames) {
				// Only properties the target actually has are copied, and each one must be a
				// ScalarValue for the cast below.
				if (currentTgt.getProperty(param) != null) {
					m_emLogger.info("Setting property" + param + " to " + currentTgt.getProperty(param));
					String value = ((ScalarValue) currentTgt.getProperty(param)).getActualValue();
					this.getConfigs().put(param, value);
				}
			}
			// EM_ID and TARGET_GUID must both have been copied above; otherwise get returns null
			// and toString throws NullPointerException.
			m_target = new AnalyticsTarget(getConfigs().get(EM_ID).toString(),
					getConfigs().get(TARGET_GUID).toString(),
					currentTgt.getName(), currentTgt.getType());
			m_target.setTimeZone((String) getConfigs().get(TARGET_TIMEZONE));
			this.getConfigs().put(TARGET, m_target);

		}
		// This runs after the loop, so it replaces any collection_mode copied from the target
		// properties, and it is stored even when there is no current target.
		this.getConfigs().put(COLLECTION_MODE, collectionMode);
	}

	protected void initLogger() {
		m_logger = new XaLogger();
		m_logger.setEmLogger(m_emLogger);
		m_logger.setDpExecutionContext(m_execContext);
	}

	/**
	 * Leaves the map empty and m_execContext null, and does not put TARGET into the map, so the
	 * logger has no context until setExecContext is called.
	 */
	XaCollectionDpConfig(AnalyticsTarget target) {
		m_target = target;
		initLogger();
	}

	/**
	* @return the collectionMode
	*/
	public String getCollectionMode() {
		// This getter, like the other map getters, throws NullPointerException when its key is
		// absent.
		return getConfigs().get(COLLECTION_MODE).toString();
	}

	public String getActualType() {
		return getConfigs().get(ACTUAL_TYPE).toString();
	}

	public String getRootDir() {
		String stagingDir = getConfigs().get(ROOT_DIR).toString();
		m_logger.logDebug("XaCollectionDpConfig: getRootDir: Staging Directory: " + stagingDir);
		return stagingDir;
	}

	public String getEMId() {
		return getConfigs().get(EM_ID).toString();
	}

	public void setSrcId(String m_srcId) {
		getConfigs().put(SRC_ID, m_srcId);
	}

	public String getSrcId() {
		return getConfigs().get(SRC_ID).toString();
	}

	/**
	 * Target-based getters read the AnalyticsTarget, not the map, and return an empty string when
	 * no target is set.
	 */
	public String getTargetGuid() {
		String value = "";
		if (this.getTarget() != null) {
			value = this.getTarget().getGuid();
		}
		return value;
	}

	public String getTimezone() {
		String value = "";
		if (this.getTarget() != null) {
			value = this.getTarget().getTimeZone();
		}
		return value;
	}

	public String getTargetType() {
		String value = "";
		if (this.getTarget() != null) {
			value = this.getTarget().getType();
		}
		return value;
	}

	public String getTargetName() {
		String value = "";
		if (this.getTarget() != null) {
			value = this.getTarget().getName();
		}
		return value;
	}

	public void fail(String failureMsg) throws SQLException {
		// Example: analytics id A, source id S and message "disk full" give the record
		// "A,S,,,,disk full,0".
		fail(getAnalyticsId(), getSrcId(), "", "", "", failureMsg, 0);
	}

	public void fail(String analyticsId, String srcId, String hostName, String filePath,
			String fileName, String message, long fileSize) throws SQLException {
		logDebug("Failed: \n");
		// Each value, including the boxed fileSize, goes to its own debug call with a trailing
		// comma.
		Stream.of(analyticsId, srcId, hostName, filePath, fileName, message, fileSize)
				.forEach(x -> logDebug(x + ","));
		recordFail(analyticsId, srcId, hostName, filePath, fileName, message, fileSize);

	}

	public void suc(String hostName, String filePath,
			String fileName, long fileSize) throws SQLException {
		suc(getAnalyticsId(), getSrcId(), hostName, filePath, fileName, fileSize);
	}

	void suc(String analyticsId, String srcId, String hostName, String filePath,
			String fileName, long fileSize) throws SQLException {
		logDebug("Suc: \n");
		Stream.of(analyticsId, srcId, hostName, filePath, fileName, fileSize)
				.forEach(x -> logDebug(x + ","));
		recordSuc(analyticsId, srcId, hostName, filePath, fileName, fileSize);
	}

	/**
	 * Only cloneParamNames entries that are not null are copied, and values are shared rather than
	 * copied. The clone keeps this job's execution context but does not get it until after its
	 * logger was created by the constructor; setExecContext then passes it to the logger.
	 */
	public XaCollectionConfig cloneForTarget(AnalyticsTarget t) {
		XaCollectionDpConfig newConfig = new XaCollectionDpConfig(t);

		for (String param : cloneParamNames) {
			if (getConfigs().get(param) != null) {
				newConfig.getConfigs().put(param, this.getConfigs().get(param));
			}
		}
		// Done after construction, so setExecContext can hand the context to the logger the
		// constructor already created.
		newConfig.setExecContext(m_execContext);

		return newConfig;
	}

	public String toString() {
		// Absent keys print as "null", and keys appear in the set's iteration order.
		StringBuffer output = new StringBuffer(this.getClass().getName() + "{\n");
		for (String key : paramNames) {
			output.append(key).append("=").append(String.valueOf(getConfigs().get(key))).append(";\n");
		}
		output.append("}\n");

		return output.toString();
	}

	public XaLogger getLogger() {
		return m_logger;
	}

	@Override
	public void setTarget(AnalyticsTarget target) {
		m_target = target;
		this.getConfigs().put(TARGET, m_target);
	}

	public AnalyticsTarget getTarget() {
		return m_target;
	}

	public Map<String, Object> getConfigs() {
		return m_configs;
	}

	public String getAnalyticsId() {
		return getConfigs().get(ANALYTICS_ID).toString();
	}

	public void setExecContext(ExecutionContext m_execContext) {
		this.m_execContext = m_execContext;
		m_logger.setDpExecutionContext(this.m_execContext);
	}

	private void recordResult(String type, String analyticsId, String srcId, String hostName, String filePath,
			String fileName, long fileSize) throws SQLException {
		logDebug("record result: type " + type);
		StringBuffer sb = new StringBuffer();
		// Null arguments appear as "null"; for example A, S, h, /p, f and size 10 give
		// "A,S,h,/p,f,10".
		Stream.of(analyticsId, srcId, hostName, filePath, fileName)
				.forEach(x -> sb.append(x + ","));
		sb.append(fileSize);
		logDebug("record result:  " + sb.toString());
		persistRecord(type, sb.toString(), analyticsId);
	}

	private void recordResult(String type, String analyticsId, String srcId, String hostName, String filePath,
			String fileName, String message, long fileSize) throws SQLException
	{
		logDebug("record result: type " + type);
		StringBuffer sb = new StringBuffer();
		Stream.of(analyticsId, srcId, hostName, filePath, fileName, message)
				.forEach(x -> sb.append(x + ","));
		sb.append(fileSize);
		logDebug("record result:  " + sb.toString());
		persistRecord(type, sb.toString(), analyticsId);
	}

	private void recordSuc(String analyticsId, String srcId, String hostName, String filePath,
			String fileName, long fileSize) throws SQLException {
		recordResult("SUC", analyticsId, srcId, hostName, filePath, fileName, fileSize);
	}

	private void recordFail(String analyticsId, String srcId, String hostName, String filePath,
			String fileName, String message, long fileSize) throws SQLException {
		recordResult("FAIL", analyticsId, srcId, hostName, filePath, fileName, message, fileSize);
	}

	public void persistRecord(String type, String record, String analyticsId) throws SQLException {

		logDebug("persistRecord...");
		// The analytics id is stored both inside RECORD and in its own column.
		final String insertSql = "insert into EM_DBM_GEF_E (ID,TYPE, RECORD, GEF_ANALYTICS_ID ) values (?,?,?,?)";
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		try (PreparedStatement stmt = conn.prepareStatement(insertSql)) {
			stmt.clearParameters();
			// The ID is the current time in milliseconds plus the record's hash, which can be
			// negative; at 1000 ms with a hash of -3 the ID is 997.
			stmt.setLong(1, System.currentTimeMillis() + record.hashCode());
			stmt.setString(2, type);
			stmt.setString(3, record);
			stmt.setString(4, analyticsId);

			int rowCount = stmt.executeUpdate();
			logDebug("insert record: type: " + type + "\n value " + record);
			logDebug("rows inserted: " + rowCount);
			// Commits on the shared connection from the EM execution context, so any other pending
			// work on it is committed too; the statement is closed, but the connection is not.
			conn.commit();
		}
	}
}
