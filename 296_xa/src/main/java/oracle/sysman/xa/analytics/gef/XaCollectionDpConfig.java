/*
 * Holds the settings of one collection run inside a job procedure and records each file's outcome
 * as a row in a database table. The main constructor copies the current target's properties into a
 * string-keyed map and builds an AnalyticsTarget from them. The getters then read that map or the
 * target. suc and fail join their arguments into one comma-separated record tagged SUC or FAIL,
 * and persistRecord inserts and commits it. cloneForTarget derives a config for another target
 * that shares the execution context and the run-wide keys.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.Serializable;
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

public class XaCollectionDpConfig extends BaseHelper implements XaCollectionConfig
{
	final static public String TARGET = "target";
	final static public String PARENT_NAME = "parent_name";
	final static public String PARENT_TYPE = "parent_type";
	final static public String EM_ID = "em_id";
	final static public String TARGET_GUID = "target_guid";
	final static public String TARGET_TIMEZONE = "target_timezone";
	final static public String ROOT_DIR = "staging_dir";
	final static public String ANALYTICS_ID = "gef_analytics_id";
	final static public String SRC_ID = "gef_source_id";
	final static public String ACTUAL_TYPE = "actual_type";
	/**
	 * Created by initLogger in both constructors.
	 */
	XaLogger    m_logger    = null;
	private static  Logger    m_emLogger       = Logger.getLogger( XaCollectionDpConfig.class );
	/**
	 * The target this config reports on. The main constructor and setTarget also store it in the
	 * map under TARGET, while the cloning constructor does not.
	 */
	AnalyticsTarget m_target = null;
	String          m_srcId  = null;
	ExecutionContext m_execContext = null;
	StringBuffer m_dpOutput = null;
	/**
	 * Run-wide keys that cloneForTarget copies. The GUID and timezone are left out because a clone
	 * takes them from its new target.
	 */
	public static final Set<String> cloneParamNames = Stream.of(
															EM_ID,
															ROOT_DIR,
															ANALYTICS_ID,
															SRC_ID
														).collect( Collectors.toSet()
														);
	/**
	 * Keys read from the target in the constructor and printed by toString. A key with no value
	 * is printed as null.
	 */
	public static final Set<String> paramNames = Stream.of(
															EM_ID,
															ROOT_DIR,
															ANALYTICS_ID,
															SRC_ID,
															TARGET_GUID,
															TARGET_TIMEZONE
														).collect( Collectors.toSet()
														);
	public static final Set<String> commonProps = Stream.of(
															EM_ID,
															ROOT_DIR,
															ANALYTICS_ID,
															SRC_ID,
															TARGET_TIMEZONE
														).collect( Collectors.toSet()
														);
	/**
	 * Backing store for every getter that reads a key. Values are the strings read from target
	 * properties, plus the AnalyticsTarget under TARGET.
	 */
	Map<String,Object>  m_configs = new HashMap<> ();
	List<String> sucList = new ArrayList<String>();
	List<String> failList = new ArrayList<String>();
	List<String> errList = new ArrayList<String>();

	XaCollectionDpConfig  (ExecutionContext execContext  ) {
		m_execContext = execContext;
		initLogger();
		Target currentTgt = execContext .getCurrentTarget ();
		// Only properties present on the target are stored, so an absent key stays out of the map
		// instead of mapping to null.
		for ( String param : paramNames ) {
			if ( currentTgt.getProperty( param ) != null  ) {
				logDebug("Setting property" + param + " to " + currentTgt.getProperty( param ));
				// Each property is cast to ScalarValue, so a property of any other kind throws
				// ClassCastException here.
				String value = ((ScalarValue)currentTgt.getProperty( param )).getActualValue() ;
				getConfigs().put(param , value);
			}
		}
		// EM_ID and TARGET_GUID are required: if either property was absent, toString on the
		// missing value throws NullPointerException and construction fails. The timezone may be
		// absent and is then set as null.
		this.m_target = new AnalyticsTarget( getConfigs().get( EM_ID ).toString(),
											 getConfigs().get( TARGET_GUID ).toString(),
											 currentTgt.getName(),currentTgt.getType()
										   );
		this.m_target.setTimeZone( (String)getConfigs().get( TARGET_TIMEZONE) );
		getConfigs().put( TARGET,m_target);
	}

	protected void initLogger( ){
		m_logger    = new XaLogger()    ;
		m_logger    .setEmLogger( m_emLogger );
		m_logger   .setDpExecutionContext( m_execContext );
	}
	/**
	 * Used by cloneForTarget. m_configs starts empty, so m_execContext is still null when
	 * initLogger runs here; setExecContext afterwards passes it to the logger.
	 */
	XaCollectionDpConfig  (AnalyticsTarget target) {
		m_target = target;
		initLogger();
	}

	/**
	 * Each of these map-based getters throws NullPointerException when its key was never put into
	 * the map.
	 */
	public String getActualType() {
		return getConfigs().get(ACTUAL_TYPE).toString();
	}

	public String getRootDir() {
		return getConfigs().get(ROOT_DIR).toString();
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
	 * Unlike the getters above, these read the AnalyticsTarget, so a clone reports the target
	 * passed to cloneForTarget.
	 */
	public String getTargetGuid() {
		return getTarget().getGuid().toString();
	}
	public String getTimezone() {
		return getTarget().getTimeZone().toString();
	}
	public String getTargetType() {
		return getTarget().getType();
	}
	public String getTargetName() {
		return getTarget().getName();
	}

	/**
	 * Reports a run-level failure with empty host, path and file and a size of 0, using this
	 * config's analytics and source ids.
	 */
	public void fail(String failureMsg) throws SQLException {
		fail(getAnalyticsId(), getSrcId(), "", "", "", failureMsg, 0);
	}

	public void fail(String analyticsId, String srcId, String hostName, String filePath, String fileName, String message, long fileSize) throws SQLException {
		logDebug("Failed: \n");
		Stream.of (new Serializable[] {analyticsId, srcId, hostName, filePath, fileName, message, Long.valueOf(fileSize)}).forEach( x-> logDebug(x + ","));
		recordFail (analyticsId, srcId, hostName, filePath, fileName, message, fileSize);
	}

	public void suc(String hostName, String filePath, String fileName, long fileSize) throws SQLException {
		suc(getAnalyticsId(), getSrcId(), hostName, filePath, fileName, fileSize);
	}
	void suc(String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize) throws SQLException {
		logDebug("Suc: \n");
		Stream.of (new Serializable[] {analyticsId, srcId, hostName, filePath, fileName, Long.valueOf(fileSize)}).forEach( x-> logDebug(x + ","));
		recordSuc(analyticsId, srcId, hostName, filePath, fileName, fileSize);

	}
	/**
	 * Copies only cloneParamNames that have values, and takes the GUID and timezone from t. The new
	 * config's TARGET entry stays unset because the constructor does not call setTarget.
	 */
	public XaCollectionConfig cloneForTarget(AnalyticsTarget t) {
		XaCollectionDpConfig newConfig = new XaCollectionDpConfig(t);
		for (String param : cloneParamNames ) {
			if (getConfigs().get(param) != null) {
				newConfig.getConfigs().put(param, getConfigs().get(param) );
			}
		}
		if (t != null) {
			newConfig.getConfigs().put(TARGET_GUID, t.getGuid());
			newConfig.getConfigs().put(TARGET_TIMEZONE, t.getTimeZone());
		}
		newConfig.setExecContext( m_execContext );
		return newConfig;
	}

	public String toString() {
		StringBuffer output = new StringBuffer (this.getClass().getName() + "{\n");
		for (String key : paramNames ) {
			output.append( key).append("=").append(getConfigs().get( key )).append(";\n");
		}
		output.append("}\n");
		return output.toString();
	}

	public XaLogger getLogger() {
		return m_logger;
	}


	public void setTarget(AnalyticsTarget target){
		this.m_target = target;
		getConfigs().put( TARGET, target);
	}

	public AnalyticsTarget getTarget(){
		return this.m_target;
	}

	public Map<String,Object>  getConfigs (){
		return m_configs;
	}

	public String getAnalyticsId() {
		return this.getConfigs().get(ANALYTICS_ID).toString()	;
	}

	/**
	 * Relies on m_logger already existing, which both constructors ensure by calling initLogger.
	 */
	public void setExecContext(ExecutionContext m_execContext) {
		this.m_execContext = m_execContext;
		m_logger.setDpExecutionContext(m_execContext);
	}

	/**
	 * Builds the FAIL record by joining the fields with commas and ending with the size. Ids A and
	 * S, host h, path /p, file f, message m and size 10 give A,S,h,/p,f,m,10, and a null field is
	 * written as null.
	 */
	private void recordResult (String type, String analyticsId, String srcId, String hostName, String filePath, String fileName, String message, long fileSize)  throws SQLException {

		logDebug("record result: type " + type);
		StringBuffer sb = new StringBuffer();
		Stream.of(analyticsId, srcId, hostName, filePath, fileName, message).forEach(x -> sb.append(x + ","));
		sb.append(fileSize);
		logDebug("record result:  " + sb.toString());
		persistRecord(type, sb.toString());
	}
	/**
	 * Same as the overload above but without a message, so a SUC record for the same values is
	 * A,S,h,/p,f,10.
	 */
	private void recordResult (String type, String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize)  throws SQLException {

		logDebug("record result: type " + type);
		StringBuffer sb = new StringBuffer();
		Stream.of(analyticsId, srcId, hostName, filePath, fileName).forEach(x -> sb.append(x + ","));
		sb.append(fileSize);
		logDebug("record result:  " + sb.toString());
		persistRecord(type, sb.toString());
	}

	private void recordSuc(String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize) throws SQLException {
		recordResult ("SUC", analyticsId, srcId, hostName, filePath, fileName, fileSize)	;

	}

	private void recordFail(String analyticsId, String srcId, String hostName, String filePath, String fileName, String message,long fileSize) throws SQLException {
		recordResult ("FAIL", analyticsId, srcId, hostName, filePath, fileName, message,fileSize)  ;
	}

	/**
	 * Inserts one row of id, type and record, then commits on the connection taken from the EM
	 * execution context.
	 */
	public void persistRecord(String type,String record) throws SQLException {
		String insertSql = "insert into EM_DBM_GEF_E values (?,?,?)";
        Connection conn = null;
        conn = EMExecutionContext.getExecutionContext().getConnection();
        try (PreparedStatement stmt = conn.prepareStatement(insertSql)){
			stmt.clearParameters();
			// The id is the current time in milliseconds plus the record's hash. A time of 1000
			// and a hash of 5 give 1005, and a negative hash lowers it.
			stmt.setLong(1, System.currentTimeMillis() + record.hashCode());
			stmt.setString(2, type);
			stmt.setString(3, record);
			int rowCount = stmt.executeUpdate();
			logDebug("insert record: type: "+type + "\n value "  + record );
			logDebug("rows inserted: "+rowCount);
			conn.commit();
		} ;
	}



}
