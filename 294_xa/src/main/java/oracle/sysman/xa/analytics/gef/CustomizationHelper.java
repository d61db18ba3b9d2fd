package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.xa.analytics.common.ETLConstants;

/** A helper class to query the table of XAWH_CONFIG_PROPS
    and return the values as set by the user.

 *
 * A property may be set as a default (blank target name and type) or
 * for a specific target; the target specific value is preferred.
 *
 */
public class CustomizationHelper extends BaseHelper implements
    ETLConstants {

  /*---------------------------------------------------------------------------------
   *
   *                  Constants to define property names
   *
   *----------------------------------------------------------------------------------*/

  public static final String CUSTOM_FETCH_RANGE_IN_DAYS = "custom_fetch_range_in_days";
  public static final String FORECAST_LOG_LEVEL = "forecast_log_level";
  public static final String FORECAST_MODEL_HISTORY =
    "forecast_model_history";
  public static final String FORECAST_MIN_HISTORY = "forecast_model_minimum_history";
  public static final String FORECAST_STEPS = "forecast_steps";
  public static final String STAGING_DIR_LIMIT_PCT =
    "staging_dir_limit_pct";
  public static final String MAX_DELAY_ALLOWED =
    "max_allowed_metric_delay_in_minutes";
  public static final String MAX_SINGLE_METRIC_UPLOAD_VOLUME =
    "max_single_metric_upload_volume_mb";
  public static final String MAX_SINGLE_COLLECT_VOLUME =
    "max_single_collect_volume_mb";
  public static final String BACKFILL_RANGE_IN_DAYS =
    "backfill_fetch_range_in_days";


  public static final String NUMBER_OF_DBMS = "number_of_dbms";
  public static final String NUMBER_OF_DBMS_BACKFILL = "number_of_dbms_to_backfill";
  public static final String CURRENT_COLLECTION_INTERVAL_IN_MINUTES =
    "current_collection_interval_in_minutes";
  public static final String CURRENT_MAX_UPLOAD_ALLOWED_IN_MB =
    "current_max_upload_allowed_in_mb";
  public static final String CURRENT_CPU_CORES = "current_cpu_cores";

  public static final String BACKFILL_COLLECTION_INTERVAL_IN_MINUTES =
    "backfill_collection_interval_in_minutes";
  public static final String BACKFILL_CUSTOM_FETCH_RANGE_IN_DAYS =
    CUSTOM_FETCH_RANGE_IN_DAYS;
  public static final String HOURS_TO_COMPLTE_BAKCFILL =
    "expected_time_to_complete_backfill_in_hours";
  public static final String BACKFILL_MAX_UPLOAD_ALLOWED_IN_MB =
    "backfill_max_upload_allowed_in_mb";
  public static final String BACKFILL_CPU_CORES = "backfill_cpu_cores";

  /**
   * These fields are not final, so their value can be reassigned at runtime.
   */
  public static String JDBC_LOADER_RESOURCE_USAGE_CURRENT =
    "jdbc_loader_resource_usage_current";
  public static String JDBC_LOADER_RESOURCE_USAGE_BACKFILL =
    "jdbc_loader_resource_usage_backfill";
  public static final String RESOURCE_USAGE_VERY_LOW = "VERY_LOW";
  public static final String RESOURCE_USAGE_LOW = "LOW";
  public static final String RESOURCE_USAGE_MEDIUM = "MEDIUM";
  public static final String RESOURCE_USAGE_HIGH = "HIGH";
  public static final String RESOURCE_USAGE_VERY_HIGH = "VERY_HIGH";
  public static final String DEFAULT_RESOURCE_USAGE_CURRENT =
    RESOURCE_USAGE_VERY_LOW;
  public static final String DEFAULT_RESOURCE_USAGE_BACKFILL =
    RESOURCE_USAGE_VERY_LOW;
  public static String JDBC_LOADER_BATCH_INSERT_SIZE =
    "jdbc_loader_batch_insert_size";
  /**
   * A batch size of -1 is the default.
   */
  public static int DEFAULT_BATCH_INSERT_SIZE = -1;
  public static int MAX_BATCH_INSERT_SIZE = 10000;
  public static String JDBC_LOADER_BACKFILL_JOB_INTERVAL_IN_MINS =
    "jdbc_loader_backfill_job_interval_mins";

  /*---------------------------------------------------------------------------------
   *
   *                  Other Miscellaneous Static Definitions and Constants
   *
   *----------------------------------------------------------------------------------*/

  static final String[] BACKFILL_PROPS =
  { BACKFILL_CUSTOM_FETCH_RANGE_IN_DAYS,
    BACKFILL_COLLECTION_INTERVAL_IN_MINUTES,
    BACKFILL_MAX_UPLOAD_ALLOWED_IN_MB, BACKFILL_CPU_CORES,
    HOURS_TO_COMPLTE_BAKCFILL };

  static final String[] CURRENT_PROPS =
  { CURRENT_COLLECTION_INTERVAL_IN_MINUTES,
    CURRENT_MAX_UPLOAD_ALLOWED_IN_MB, CURRENT_CPU_CORES };
    
  static Connection getEmReposConn() throws Exception {
    
    return EMExecutionContext.getExecutionContext().getConnection();
  }

  
  /**
   * Looks up every name in propList in one query, returning a map from name to value; names with
   * no row are left out. If a name has several rows (defaults, target-specific or per analytics
   * id), the last row read wins, and the row order is not fixed by the query.
   */
  public static Map<String, String> getListProps(String[] propList) throws Exception {
    
    final String proc = "getListProps";

    Map<String, String> props = new HashMap<String, String>();
    
    // This opens and closes its own repository connection from the execution context, so it never
    // needs a caller-supplied connection.
    try (Connection conn = getEmReposConn(); PreparedStatement stmt = conn.prepareStatement(GET_PROPERTIES);) {
      
            // The whole array becomes one bind variable. GET_PROPERTIES casts it to
            // MGMT_MEDIUM_STRING_ARRAY and uses it as the IN list.
            Object[] params = { propList };
            //bind the property list as a single array parameter
            EmReposHelper.bindParamsToStatement(conn, params, stmt);
            try (ResultSet rs = stmt.executeQuery();) {

              while (rs.next()) {
                String propName = rs.getString(1);
                String propValue = rs.getString(2);
                props.put(propName, propValue);
              }
              return props;
            }
          }
        }

  //returns a Map of the current collection properties and their values
  public static Map<String, String> getCurrentCollProps() throws Exception {
    return getListProps(CURRENT_PROPS);
  }

  //returns a Map of the backfill collection properties and their values
  public static Map<String, String> getBackfillCollProps() throws Exception {
    return getListProps(BACKFILL_PROPS);
  }

  //returns a value for a property- try to get a target specific value, or a default value otherwise
  public static String getProp(Connection conn, String propName,
                                String targetName, String targetType,
                               String analyticsId) throws Exception {

    // An empty string, not null, is what callers get when the property is unset.
    String propValue = "";
    if (conn == null) {
      throw new Exception("null connection to em repos");
    }

    try (PreparedStatement stmt = conn.prepareStatement(GET_PROPERTY);){
      Object[] params =
        { propName, targetName, targetType, analyticsId };
      EmReposHelper.bindParamsToStatement(conn, params, stmt);
      try (ResultSet rs = stmt.executeQuery();) {
        while (rs.next()) {
          propValue = rs.getString(1);
          // A single space marks a default row. Skip it and keep looking for a target-specific
          // one, while remembering its value as the fallback.
          if (rs.getString(2).equals(" ")) {
            continue;
          }
          return propValue;
        }
      }
      return propValue;
    } //end of try
  } //end of getprop method
  
  public static String getProp(Connection conn, String propName,
                               String targetName,
                               String targetType) throws Exception {

    // A single-space analytics id selects the rows stored with no analytics id.
    return getProp(conn, propName, targetName, targetType, " ");
  }

  // get prop by name only (will search for default value)
  public static String getProp(Connection conn,
                               String propName) throws Exception {

    // Passing blank target name and type means both branches of GET_PROPERTY match only the
    // default row.
    return getProp(conn, propName, " ", " ", " ");
  }

  /*-------------------------------------------------------------------
   *
   * SQL statements to be used in the manipulation of values in the
   * configuration tables (XAWH_CONFIG_PROPS)
   *
   *-------------------------------------------------------------------*/

  static String DROP_PROPERTY =
    " DELETE FROM XAWH_CONFIG_PROPS where" +
    "   TARGET_NAME = ? and TARGET_TYPE = ? and" +
    "  PROPERTY_NAME = ?  and GEF_ANALYTICS_ID = ?  ";

  static String UPDATE_PROPERTY =
    " UPDATE XAWH_CONFIG_PROPS SET PROPERTY_VALUE = ? where  " +
    " TARGET_NAME = ? and TARGET_TYPE = ? and" +
    "  PROPERTY_NAME = ?  and GEF_ANALYTICS_ID = ?  ";

  static String ADD_PROPERTY =
    " INSERT INTO XAWH_CONFIG_PROPS P " +
    " (TARGET_NAME, TARGET_TYPE, PROPERTY_NAME, PROPERTY_VALUE," +
    "GEF_ANALYTICS_ID)  " +
    " VALUES ( ?, ? , ?, ?, ? )";

  //selects both the default value (blank target) and the target specific
  //value of a property, along with the target name it belongs to
  static String GET_PROPERTY =
    " SELECT PROPERTY_VALUE,TARGET_NAME FROM " +
    "XAWH_CONFIG_PROPS " +
    "WHERE PROPERTY_NAME = ? AND " +
    "(((TARGET_NAME = ' ') AND (TARGET_TYPE = ' ') ) OR " +
    "( (TARGET_NAME = ?) AND (TARGET_TYPE = ?)  )) AND " +
    "GEF_ANALYTICS_ID = ? ";

  static String GET_PROPERTIES =
    " SELECT PROPERTY_NAME, PROPERTY_VALUE " +
    "FROM XAWH_CONFIG_PROPS " +
    "WHERE PROPERTY_NAME IN " +
    " (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) )";

  private static final String cName = "CustomizationHelper";

  @Override
  protected String getClassName() {
    return cName;
  }

  // add a property for a target
  public static void addProp(Connection conn, String dbmName, String dbmType,
                             String propName,
                             String propValue) throws Exception {
    addProp(conn,  dbmName, dbmType,  propName,
                 propValue," ");
  }

  // add a property for a target
  public static void addProp(Connection conn, String dbmName, String dbmType,
                             String propName,
                             String propValue, String analyticsId) throws Exception {
    if (conn == null) {
      throw new Exception("null connection to em repos");
    }


   
    // Each write commits the caller's connection, which also commits any other pending work on
    // that connection.
    try (PreparedStatement stmt = conn.prepareStatement(ADD_PROPERTY);){
      Object[] params =
        { dbmName, dbmType, propName, propValue, analyticsId };
      EmReposHelper.bindParamsToStatement(conn, params, stmt);
      stmt.execute();
      conn.commit();
    }

  } //end of addProp


  // update a property value; returns the number of rows changed
  public static int updateProp(Connection conn, String dbmName,
                                String dbmType, String propName,
                                String propValue, String analyticsId) throws Exception {

    if (conn == null) {
      throw new Exception("null connection to em repos");
    }

    try (PreparedStatement stmt =
            conn.prepareStatement(UPDATE_PROPERTY);) {

      Object[] params =
        { propValue, dbmName, dbmType, propName, analyticsId };
      EmReposHelper.bindParamsToStatement(conn, params, stmt);
      int count = stmt.executeUpdate();
      conn.commit();
      return count;
    }
  } //end of updateProp

  // update a property value
  public static void updateProp(Connection conn, String dbmName,
                                String dbmType, String propName,
                                String propValue) throws Exception {
    updateProp(conn,dbmName, dbmType, propName, propValue, " ");
  } //end of updateProp

  // drop a property for a target
  public static void dropProp(Connection conn, String dbmName, String dbmType,
                              String propName, String analyticsId) throws Exception {

    if (conn == null) {
      throw new Exception("null connection to em repos");
    }

    try (PreparedStatement stmt = conn.prepareStatement(DROP_PROPERTY);) {
      Object[] params = { dbmName, dbmType, propName, analyticsId };
      EmReposHelper.bindParamsToStatement(conn, params, stmt);
      stmt.execute();
      conn.commit();

    }
  } //end of dropProp

  // update a property, adds in case of new property
  public static void addOrUpdateProp(Connection conn, String dbmName,
                                     String dbmType, String propName,
                                     String propValue) throws Exception {
    addOrUpdateProp(conn,  dbmName,
                     dbmType,  propName,
                               propValue, " ");
  }

  // update a property, adds in case of new property
  public static void addOrUpdateProp(Connection conn, String dbmName,
                                     String dbmType, String propName,
                                     String propValue, String analyticsId) throws Exception {

    if (conn == null) {
      throw new Exception("null connection to em repos");
    }

    try {
      // An insert is tried first, and any failure (for example a duplicate key, but also any other
      // error) falls back to an update. If the update also fails, its exception is the one thrown;
      // if it changes no row, the insert error is thrown.
      addProp(conn, dbmName, dbmType, propName, propValue,analyticsId);
    } catch (Exception e) {
      if (updateProp(conn, dbmName, dbmType, propName, propValue, analyticsId) == 0) {
        throw e;
      }
    }

  }
}
