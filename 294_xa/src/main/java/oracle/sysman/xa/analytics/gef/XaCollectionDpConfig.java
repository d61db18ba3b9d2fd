/*
 * Collection configuration for a job run, with every setting kept in a string-keyed map. The
 * constructor reads the listed target properties from the execution context, builds the
 * AnalyticsTarget and stores the collection mode. cloneForTarget copies a subset of settings to a
 * config for a member target. Success and failure results are joined into comma-separated text and
 * inserted as rows into EM_DBM_GEF_E, committing after each row.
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

public class XaCollectionDpConfig extends BaseHelper implements XaCollectionConfig {
  XaLogger m_logger = null;
  private static Logger m_emLogger = Logger.getLogger(XaCollectionDpConfig.class);
  AnalyticsTarget m_target = null;
  String m_srcId = null;
  ExecutionContext m_execContext = null;
  StringBuffer m_dpOutput = null;

   
  /**
   * Getters call toString on map entries, so reading a key that was never stored throws
   * NullPointerException.
   */
  Map<String,Object> m_configs = new HashMap<>();
  
  List<String> sucList = new ArrayList<>();
  List<String> failList = new ArrayList<>();
  List<String> errList = new ArrayList<>();
  
  
  public static final String TARGET = "target";
  public static final String PARENT_NAME = "parent_name"; 
  public static final String PARENT_TYPE = "parent_type"; 
  public static final String EM_ID = "em_id"; 
  public static final String TARGET_GUID = "target_guid";
  public static final String TARGET_TIMEZONE = "target_timezone";
  public static final String ROOT_DIR = "staging_dir";
  public static final String ANALYTICS_ID = "gef_analytics_id";
  public static final String SRC_ID = "gef_source_id"; 
  public static final String ACTUAL_TYPE = "actual_type";
  public static final String COLLECTION_MODE = "collection_mode";

  /**
   * Only these settings pass to a clone; the target guid and timezone are taken from the clone's
   * own target instead.
   */
  public static final Set<String> cloneParamNames = Stream.of(EM_ID,ROOT_DIR, 
     ANALYTICS_ID, SRC_ID, COLLECTION_MODE).collect(Collectors.toSet());
  
  /**
   * These are the properties read from the current target and printed by toString; ACTUAL_TYPE,
   * PARENT_NAME and PARENT_TYPE are not among them.
   */
  public static final Set<String> paramNames = Stream.of(EM_ID, ROOT_DIR, 
     ANALYTICS_ID, SRC_ID, COLLECTION_MODE,  TARGET_GUID, TARGET_TIMEZONE).collect(Collectors.toSet());

 
  /**
   * The logger takes whatever m_execContext holds at call time; in the target-only constructor
   * that is still null.
   */
  @Override
  protected void initLogger() {
    m_logger = new XaLogger();
    m_logger.setEmLogger(m_emLogger);
    m_logger.setDpExecutionContext(m_execContext);
  }


  /**
   * m_execContext is set before initLogger so that the logger gets the context.
   */
  XaCollectionDpConfig(ExecutionContext execContext) {
    m_execContext = execContext;
    String collectionMode = SchedulingUtils.getDpCollectionMode(execContext.getExecutionData());
    initLogger();
    m_emLogger.warning("XaCollectionDpConfig: constructor: collectionMode is ", new Object[] {collectionMode});
    Target currentTgt = execContext.getCurrentTarget();
    if (currentTgt != null)
    {
      for (String param : paramNames)
      {
        if (currentTgt.getProperty(param) != null)
        {
          m_emLogger.info("Setting property" + param + " to " + currentTgt.getProperty(param), new Object[0]);
          // Each present property is cast to ScalarValue and its actual value is stored as a
          // string.
          String value = ((ScalarValue)currentTgt.getProperty(param)).getActualValue();
          getConfigs().put(param, value);
        }
      }
      // EM_ID and TARGET_GUID must both have been found on the target; otherwise toString on a
      // null entry throws here.
      m_target = new AnalyticsTarget(getConfigs().get(EM_ID).toString(), getConfigs().get(TARGET_GUID).toString(), 
          currentTgt.getName(), currentTgt.getType());
      m_target.setTimeZone(((String)getConfigs().get(TARGET_TIMEZONE)));
      getConfigs().put(TARGET,m_target);
    }
    // The mode is stored even when there is no current target, so getCollectionMode works in that
    // case too.
    getConfigs().put(COLLECTION_MODE, collectionMode);
  }
  /**
   * Leaves the settings map empty; cloneForTarget fills it after construction.
   */
  XaCollectionDpConfig(AnalyticsTarget target) {
    m_target = target;
    initLogger();
  }

  public String getCollectionMode() {
    return getConfigs().get(COLLECTION_MODE).toString();
  }
  
  public String getActualType() {
    return getConfigs().get(ACTUAL_TYPE).toString();
  }    

  
  /**
   * Returns the staging directory exactly as stored, with no subdirectory added for the collection
   * mode.
   */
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
  
  @Override
  public String getSrcId() {
    return getConfigs().get(SRC_ID).toString();
  }
  
  /**
   * This and the three getters below return an empty string when no target is set.
   */
  public String getTargetGuid() {
    String value = "";
    if (getTarget() != null)
      value = getTarget().getGuid();
    return value;
  }
  
  public String getTimezone() {
    String value = "";
    if (getTarget() != null)
      value = getTarget().getTimeZone();
    return value;
  }
  
  public String getTargetType() {
    String value = "";
    if (getTarget() != null)
      value = getTarget().getType();
    return value;
  }

  public String getTargetName() {
    String value = "";
    if (getTarget() != null)
      value = getTarget().getName();
    return value;
  }

  
  /**
   * Records a failure that has no file: empty host, path and file name, and size 0.
   */
  public void fail(String failureMsg)
    throws SQLException
  {
    fail(getAnalyticsId(), getSrcId(), "", "", "", failureMsg, 0L);
  }

  /**
   * Each field is logged on its own line before the row is recorded with type "FAIL".
   */
  public void fail(String analyticsId, String srcId, String hostName, String filePath, String fileName, String message, long fileSize)
    throws SQLException
  {
    logDebug("Failed: \n");
    Stream.of(new Serializable[] {analyticsId, srcId, hostName, filePath, fileName,
        message, Long.valueOf(fileSize)}).forEach(x -> {
          logDebug(x  + ",");
        }) ;
    
    recordFail(analyticsId, srcId, hostName, filePath, fileName,  message, fileSize);
   
  }

  public void suc(String hostName, String filePath, String fileName, long fileSize)
    throws SQLException
  {
    suc(getAnalyticsId(), getSrcId(), hostName, filePath, fileName, fileSize);
  }

  /**
   * Records the result with type "SUC" through recordSuc.
   */
  void suc(String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize)
    throws SQLException
  {
    logDebug("Suc: \n");
    Stream.of(new Serializable[] {analyticsId, srcId, hostName, filePath, fileName,
        Long.valueOf(fileSize)}).forEach(x -> {
          logDebug(x  + ",");
        }) ;
    recordSuc(analyticsId, srcId, hostName, filePath, fileName, fileSize);
  }



  public XaCollectionConfig cloneForTarget(AnalyticsTarget t) {
    XaCollectionDpConfig newConfig = new XaCollectionDpConfig(t);
    // Settings that are absent or null here are skipped, so the clone has no entry for them.
    for (String param : cloneParamNames)
    {
      if (getConfigs().get(param) != null)
      {
        newConfig.getConfigs().put(param, getConfigs().get(param));
      }
    }
    // With a null target the clone has no guid or timezone entry, and getTargetGuid returns an
    // empty string.
    if (t != null)
    {
      newConfig.getConfigs().put(TARGET_GUID, t.getGuid());
      newConfig.getConfigs().put(TARGET_TIMEZONE, t.getTimeZone());
    }
    // The clone shares this config's execution context but gets its own logger, created before the
    // context is set; setExecContext then passes the context to that logger.
    newConfig.setExecContext(m_execContext);
    return newConfig;
  }

  public String toString() {

    StringBuffer output = new StringBuffer(this.getClass().getName() + "{\n");
    // A key in paramNames that is unset, for example a missing timezone, is printed as null.
    for (String key : paramNames) {
        output.append(key).append("=").append(getConfigs().get(key))
          .append(";\n");
    }
   output.append("}\n");
   return output.toString();
  }

  public XaLogger getLogger()
  {
    return m_logger;
  }

  /**
   * The field and the TARGET map entry are updated together so both stay the same.
   */
  public void setTarget(AnalyticsTarget target)
  {
    m_target = target;
    getConfigs().put(TARGET, m_target);
  }

  public AnalyticsTarget getTarget()
  {
    return m_target;
  }

  public Map<String,Object> getConfigs() {
    return m_configs;
  }

  @Override
  public String getAnalyticsId()
  {
    return getConfigs().get(ANALYTICS_ID).toString();
  }

  /**
   * The logger is updated as well, so later log calls go to the new context.
   */
  public void setExecContext(ExecutionContext m_execContext)
  {
    this.m_execContext = m_execContext;
    m_logger.setDpExecutionContext(m_execContext);
  }
  /**
   * The fields are joined with commas and the size is appended last, for example
   * "A1,S1,host,/dir,f.csv,42". A null field appears as "null".
   */
  private void recordResult(String type, String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize)
    throws SQLException
  {
    logDebug("record result: type " + type);
    StringBuffer sb = new StringBuffer();
    Stream.of(analyticsId, srcId, hostName, filePath, fileName).forEach(x -> { 
      sb.append(x + ",");
    });
    sb.append(fileSize);
    logDebug("record result:  " + sb.toString());
    persistRecord(type, sb.toString(), analyticsId);

  }
  
  /**
   * Same as above with the message placed before the size. For example fail("err") with analytics
   * id A1 and source id S1 gives "A1,S1,,,,err,0".
   */
  private void recordResult(String type, String analyticsId, String srcId, String hostName, String filePath, String fileName,  String message, long fileSize)
      throws SQLException
    {
      logDebug("record result: type " + type);
      StringBuffer sb = new StringBuffer();
      Stream.of(analyticsId, srcId, hostName, filePath, fileName, message).forEach(x -> { 
        sb.append(x + ",");
      });
      sb.append(fileSize);
      logDebug("record result:  " + sb.toString());
      persistRecord(type, sb.toString(), analyticsId);

    }

  private void recordSuc(String analyticsId, String srcId, String hostName, String filePath, String fileName, long fileSize)
    throws SQLException
  {
    recordResult("SUC", analyticsId, srcId, hostName, filePath, fileName, fileSize);
  }
  private void recordFail(String analyticsId, String srcId, String hostName, String filePath, String fileName,  String message, long fileSize)
      throws SQLException
  {
      recordResult("FAIL", analyticsId, srcId, hostName, filePath, fileName, message, fileSize);
  }
  
  
  /**
   * Inserts one row per result with the given type, record text and analytics id, commits
   * immediately, and closes the statement in the finally block.
   */
  public void persistRecord(String type, String record, String analyticsId)
      throws SQLException
  {
    logDebug("persistRecord...");
    String insertSql = "insert into EM_DBM_GEF_E (ID,TYPE, RECORD, GEF_ANALYTICS_ID ) values (?,?,?,?)";
    // The connection comes from the static EMExecutionContext, not from m_execContext.
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    PreparedStatement stmt = conn.prepareStatement(insertSql);
    try {
      stmt.clearParameters();
      // The row id is the current time in milliseconds plus the record's hash code, which may be
      // negative; the sum is a long.
      stmt.setLong(1, System.currentTimeMillis() + record.hashCode());
      stmt.setString(2, type);
      stmt.setString(3,  record);
      stmt.setString(4, analyticsId);
      int rowCount = stmt.executeUpdate();
      logDebug("insert record: type: " + type + "\n value " + record);
      logDebug("rows inserted: " + rowCount);
      conn.commit();
    } finally {
      if (stmt != null)
        stmt.close();
    }
  }

}
