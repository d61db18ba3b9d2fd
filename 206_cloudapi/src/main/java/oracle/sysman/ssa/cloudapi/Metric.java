/*
 * Builds a JSON-presentable record of one metric column for one target, read from the repository
 * database. A caller constructs it with the target guid, metric group and column. It may then pass
 * request query parameters to setQueryParameter, which picks the rollup unit and time range.
 * Finally it calls populateEMMetricData, which fetches the latest value and, when both range ends
 * are set, the time series. Values and error messages go into the shared attributeToValue map.
 * Query errors are recorded under resource_state rather than thrown, and presentAttributes reports
 * only the attributes that were set.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * Attribute values are kept in attributeToValue, keyed by the string constants below, and reach
 * the JSON layer through getAttributeValue and presentAttributes.
 */
public class Metric extends JsonObject {
  public static final String CURRENT_VALUE = "current_value";
  public static final String CURRENT_TIME_UTC = "current_time_utc";
  public static final String VALUES = "values";
  public static final String TIME_RANGE_EPOCH = "time_range_epoch";
  public static final String TIME_RANGE_UTC = "time_range_utc";
  public static final String TYPE = "type";
  public static final String NAME = "name";
  public static final String URI = "uri";
  public static final String ROLLUP_UNIT = "rollup_unit";
  public static final String RESOURCE_STATE = "resource_state";

  /**
   * DAY and DAILY, and HOUR and HOURLY, are aliases: setQueryParameter only stores DAY, HOUR or
   * RAW, while populateEMMetricRangeData accepts either spelling.
   */
  public enum Rollup {
    DAY, DAILY, HOUR, HOURLY, RAW;
  }

  /**
   * This order fixes two things: populateEMMetricData handles CURRENT_VALUE before VALUES, and
   * presentAttributes lists attributes in the same order.
   */
  protected static String[] m_attributes = {NAME, TYPE, URI, CURRENT_VALUE, RESOURCE_STATE,
      CURRENT_TIME_UTC, TIME_RANGE_UTC, TIME_RANGE_EPOCH, VALUES};

  protected String m_guid = null;
  protected String m_metric_group = null;
  protected String m_metric_column = null;
  protected EMSecurityContext m_context = null;
  /**
   * Both stay null until setQueryParameter parses a range; range data is fetched only when both
   * are non-null.
   */
  protected Date m_beginTime = null;
  protected Date m_endTime = null;
  protected Rollup m_rollup = Rollup.RAW;

  /**
   * Joins on entity name and type and matches the guid given as a hex string through hextoraw,
   * newest first. The placeholders bind in this order: guid, group, column, begin, end.
   */
  private static final String ROLLUP_DAILY = "SELECT a.collection_time_utc, a.avg_value, " +
      "a.min_value, a.max_value, a.stddev_value FROM gc$metric_values_daily a, " +
      "gc_manageable_entities b WHERE a.entity_name = b.entity_name AND a.entity_type = b.entity_type"
      +
      " AND b.entity_guid=hextoraw(?) AND metric_group_name=? AND metric_column_name=? AND " +
      "collection_time >= ? AND collection_time <= ? order by collection_time desc";
  private static final String ROLLUP_HOURLY = "SELECT a.collection_time_utc, a.avg_value, " +
      "a.min_value, a.max_value, a.stddev_value FROM gc$metric_values_hourly a, " +
      "gc_manageable_entities b WHERE a.entity_name = b.entity_name AND a.entity_type = b.entity_type"
      +
      " AND b.entity_guid=hextoraw(?) AND metric_group_name=? AND metric_column_name=? AND " +
      "collection_time >= ? AND collection_time <= ? order by collection_time desc";
  private static final String ROLLUP_RAW = "SELECT a.collection_time_utc, a.value FROM " +
      "gc$metric_values a, gc_manageable_entities b WHERE a.entity_type = b.entity_type AND " +
      "a.entity_name = b.entity_name AND b.entity_guid =hextoraw(?) AND metric_group_name=? " +
      "AND metric_column_name=? AND collection_time >= ? AND collection_time <= ? order by " +
      "collection_time desc";
  /**
   * These names map result columns to JSON keys by position, so their lengths (2 and 5) must match
   * the SELECT lists of the raw and rollup queries.
   */
  private static final String[] RAW_COLUMN = new String[] {"time_utc", "value"};
  private static final String[] ROLLUP_COLUMN = new String[] {"time_utc", "average", "min",
      "max", "std"};
  /**
   * Selects three columns, but populateEMMetricCurrentValue reads only the first two, value and
   * collection time.
   */
  private static final String CURRENT_VALUE_QUERY = "SELECT a.value, a.last_collection_time, " +
      "a.column_type FROM gc$metric_latest a, gc_manageable_entities b WHERE a.entity_type = " +
      "b.entity_type AND a.entity_name = b.entity_name AND b.entity_guid = hextoraw(?) AND " +
      "a.metric_group_name = ? AND a.metric_column_name = ?";

  protected Metric() {
    super();
  }

  public Metric(String name, String type, String guid, String metric_group, String metric_column,
      URI uri, EMSecurityContext context) {
    super();

    // Empty or null name and type leave the attribute absent, so presentAttributes omits it.
    if (name != null && !"".equals(name))
      setAttribute(NAME, name);
    if (type != null && !"".equals(type))
      setAttribute(TYPE, type);
    if (uri != null)
      setAttribute(URI, uri);
    m_guid = guid;
    m_metric_group = metric_group;
    m_metric_column = metric_column;
    m_context = context;
  }

  public void populateEMMetricData() throws RestServletException {
    String[] attributesToPopulate = getM_attributes();
    for (String attribute : attributesToPopulate) {
      if (attribute.equals(VALUES)) {
        // Range attributes are written in two forms before querying: ISO UTC strings and epoch
        // milliseconds, so a begin at epoch 0 gives "0" as the first epoch entry.
        if (m_beginTime != null && m_endTime != null) {
          setAttribute(TIME_RANGE_UTC,
              Arrays.asList(formateISO8601DateUtcTimezone(m_beginTime),
                  formateISO8601DateUtcTimezone(m_endTime)));
          setAttribute(TIME_RANGE_EPOCH,
              Arrays.asList(m_beginTime.getTime() + "", m_endTime.getTime() + ""));
          populateEMMetricRangeData();
        }
      } else if (attribute.equals(CURRENT_VALUE)) {
        populateEMMetricCurrentValue(m_metric_group, m_metric_column, m_guid);
      }
    }
  }

  /**
   * Rollup matching ignores case, so "hourly" or "HOUR" both select HOUR. When both range
   * parameters are given, time_range_utc wins and time_range_epoch is ignored.
   */
  public void setQueryParameter(Map<String, String> queryParameters) {
    String qRollup = queryParameters.get(ROLLUP_UNIT);
    if (qRollup == null) {
      m_rollup = Rollup.RAW;
    } else if (qRollup.equalsIgnoreCase(Rollup.HOUR.toString())
        || qRollup.equalsIgnoreCase(Rollup.HOURLY.toString()))
      m_rollup = Rollup.HOUR;
    else if (qRollup.equalsIgnoreCase(Rollup.DAY.toString())
        || qRollup.equalsIgnoreCase(Rollup.DAILY.toString()))
      m_rollup = Rollup.DAY;
    else
      m_rollup = Rollup.RAW; // unknown rollup unit falls back to RAW

    String qRange = queryParameters.get(TIME_RANGE_UTC);
    String qRangeEpoch = queryParameters.get(TIME_RANGE_EPOCH);
    if (qRange != null) {
      // Splits at the first "~": "A~B" sets both ends, "A~" leaves the end unchanged because it is
      // empty, and a value with no "~" sets only the begin.
      int i = qRange.indexOf("~");
      String qBegin = qRange;
      String qEnd = null;
      if (i >= 0) {
        qBegin = qRange.substring(0, i);
        qEnd = qRange.substring(i + 1, qRange.length());
      }
      Date qBeginDate = null;
      Date qEndDate = null;
      try {
        if (qBegin != null) {
          // The value is URL-decoded before parsing, so a "+" in the offset must arrive as %2B; a
          // bare "+" decodes to a space and the parse then fails.
          qBegin = URLDecoder.decode(qBegin, "UTF-8");
          if (qBegin.length() > 0) {
            qBeginDate = Metric.parseISO8601DateString(qBegin);
            // A malformed date makes parseISO8601DateString return null, which keeps the earlier
            // value and records no message; only thrown exceptions are recorded.
            if (qBeginDate != null)
              m_beginTime = qBeginDate;
          }
        }
      } catch (Exception exception) {
        addExceptionToMessages("Exception while parsing beginTime=" + qBegin, exception);
      }
      try {
        if (qEnd != null) {
          qEnd = URLDecoder.decode(qEnd, "UTF-8");
          if (qEnd.length() > 0) {
            qEndDate = Metric.parseISO8601DateString(qEnd);
            if (qEndDate != null)
              m_endTime = qEndDate;
          }
        }
      } catch (Exception exception) {
        addExceptionToMessages("Exception while parsing beginTime=" + qEnd, exception);
      }
    } else if (qRangeEpoch != null) {
      int i = qRangeEpoch.indexOf("~");
      String qBegin = qRangeEpoch;
      String qEnd = null;
      if (i >= 0) {
        qBegin = qRangeEpoch.substring(0, i);
        qEnd = qRangeEpoch.substring(i + 1, qRangeEpoch.length());
      }
      Long qBeginEpoch = null;
      Long qEndEpoch = null;
      // Epoch values are milliseconds, as Date(long) expects; for example "1000~2000" gives begin
      // Date(1000) and end Date(2000). Non-numeric text is recorded as a message.
      if (qBegin != null && qBegin.length() > 0) {
        try {
          qBeginEpoch = Long.valueOf(qBegin);
          m_beginTime = new Date(qBeginEpoch.longValue());
        } catch (NumberFormatException exception) {
          addExceptionToMessages("Exception while parsing beginTime=" + qBegin, exception);
        }
      }
      if (qEnd != null && qEnd.length() > 0) {
        try {
          qEndEpoch = Long.valueOf(qEnd);
          m_endTime = new Date(qEndEpoch.longValue());
        } catch (NumberFormatException exception) {
          addExceptionToMessages("Exception while parsing beginTime=" + qEnd, exception);
        }
      }
    }
  }

  /**
   * Picks the query and key names by rollup, then turns each row into an ordered map. Null becomes
   * "", a Date becomes an ISO UTC string, and anything else its string form. A raw row holding a
   * Date and "42.5" becomes {time_utc: formatted time, value: "42.5"}.
   */
  protected void populateEMMetricRangeData() throws RestServletException {
    String query = null;
    String[] columns = null;
    switch (m_rollup) {
      case DAY:
      case DAILY:
        query = ROLLUP_DAILY;
        columns = ROLLUP_COLUMN;
        break;
      case HOUR:
      case HOURLY:
        query = ROLLUP_HOURLY;
        columns = ROLLUP_COLUMN;
        break;
      default:
        query = ROLLUP_RAW;
        columns = RAW_COLUMN;
        break;
    }
    // The array order must match the placeholder order in all three range queries.
    Object[] params = {m_guid, m_metric_group, m_metric_column, m_beginTime, m_endTime};
    try {
      List<Object[]> values = ExecuteQuery(query, params);
      List<JsonObject> translateds = new ArrayList<JsonObject>();
      for (Object[] value : values) {
        Map<String, String> translated = new LinkedHashMap<String, String>();
        // columns[i] is indexed by result position, which relies on the query returning exactly as
        // many columns as the key array holds.
        for (int i = 0; i < value.length; i++) {
          if (value[i] == null)
            translated.put(columns[i], "");
          else if (value[i] instanceof Date)
            translated.put(columns[i], Metric.formateISO8601DateUtcTimezone((Date) value[i]));
          else
            translated.put(columns[i], value[i].toString());
        }
        translateds.add(JsonMaker.constructJsonObject(translated));
      }
      setAttribute(VALUES, translateds);

    } catch (RestServletException exception) {
      addExceptionToMessages("Exception while getting metric with group=" + m_metric_group
          + " column=" + m_metric_column + " for target with guid=" + m_guid, exception);
    }
  }

  /**
   * Requires exactly one row with a non-null value. No row, several rows or a null value each
   * throw a RestServletException, which the catch below records, so the method returns normally
   * and CURRENT_VALUE stays absent. A null collection time formats as the current time.
   */
  protected void populateEMMetricCurrentValue(String metricGroup, String metricColumn,
      String targetGuid) throws RestServletException {
    String query = CURRENT_VALUE_QUERY;
    try {
      List<Object[]> values =
          ExecuteQuery(query, new Object[] {targetGuid, metricGroup, metricColumn});
      if (values != null) {
        if (values.size() == 1) {
          Object[] value = values.get(0);
          if (value[0] == null) {
            throw new RestServletException(HttpConstant.Code.C500,
                "Current value not available for metric with group=" + metricGroup + " column="
                    + metricColumn + " for target with guid=" + targetGuid);
          } else {
            setAttribute(CURRENT_VALUE, value[0].toString());
            setAttribute(CURRENT_TIME_UTC,
                Metric
            .formateISO8601DateUtcTimezone((Date) value[1]));
          }
        } else {
          throw new RestServletException(HttpConstant.Code.C500,
              "Current value not available for metric with group=" + metricGroup + " column="
                  + metricColumn + " for target with guid=" + targetGuid);
        }
      } else {
        throw new RestServletException(HttpConstant.Code.C500,
            "Current value not available for metric with group=" + metricGroup + " column="
                + metricColumn + " for target with guid=" + targetGuid);
      }
    } catch (RestServletException exception) {
      addExceptionToMessages("Error while getting current value for metric with group="
          + metricGroup + " column=" + metricColumn + " for target with guid=" + targetGuid,
          exception);
    }
  }

  /**
   * Subclasses can override this to change which attributes are populated and presented, and in
   * what order.
   */
  protected String[] getM_attributes() {
    return m_attributes;
  }

  /**
   * Also holds the ResourceState under RESOURCE_STATE, which addExceptionToMessages creates on
   * first use.
   */
  protected Map<String, Object> attributeToValue = new HashMap<String, Object>();

  /**
   * Walks the attribute list rather than the map, so output follows that list's order and skips
   * unset entries.
   */
  @Override
  public List<String> presentAttributes() {
    Set<String> keys = attributeToValue.keySet();
    List<String> presentedValues = new ArrayList<String>();
    String[] attributes = this.getM_attributes();
    for (String attr : attributes)
      if (keys.contains(attr))
        presentedValues.add(attr);
    return presentedValues;
  }

  @Override
  public Object getAttributeValue(String attr) {
    return attributeToValue.get(attr);
  }

  protected void setAttribute(String attr, Object value) {
    attributeToValue.put(attr, value);
  }

  // *****************************************************************************************************************************
  // DATABASE ACCESS UTILITY METHODS
  // *****************************************************************************************************************************

  /**
   * Runs the query against the repository and returns each row as an array of column values.
   * Date and time columns are returned as objects, all others as strings.
   */
  public static List<Object[]> ExecuteQuery(String query, Object[] params)
      throws RestServletException {

    // Connections come from the execution context bound to the current call.
    EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      conn = executionContext.getConnection();
      if (conn == null)
        throw new RestServletException(HttpConstant.Code.C500, "Exception while getting repository connection");

      ps = conn.prepareStatement(query);
      // A null params array is treated as no parameters.
      if (params == null)
        params = new Object[0];
      for (int i = 0; i < params.length; i++) {
        if (params[i] instanceof Integer)
          ps.setInt(i + 1, ((Integer) params[i]).intValue());
        else if (params[i] instanceof java.util.Date)
          ps.setTimestamp(i + 1, new java.sql.Timestamp(((java.util.Date) params[i]).getTime()));
        else {
          // Null parameters are bound as "" and also overwrite the caller's array, because params
          // is modified in place.
          if (params[i] == null)
            params[i] = "";
          ps.setString(i + 1, params[i].toString());
        }
      }
      rs = ps.executeQuery();

      // Column types from the metadata decide the Java type: date and time columns stay objects,
      // and everything else, numbers included, is read as a String.
      ResultSetMetaData rsmd = rs.getMetaData();
      int columns = rsmd.getColumnCount();

      List<Object[]> results = new ArrayList<Object[]>();
      while (rs.next()) {
        Object[] values = new Object[columns];
        for (int i = 0; i < columns; i++)
          switch (rsmd.getColumnType(i + 1)) {
            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:
              values[i] = rs.getObject(i + 1);
              break;
            default:
              values[i] = rs.getString(i + 1);
          }
        results.add(values);
      }
      return results;
    } catch (SQLException e) {
      // Any SQLException, whether from preparing, binding or reading, becomes a 500 error without
      // the SQL details.
      throw new RestServletException(HttpConstant.Code.C500, "SQLException while getting repository connection");
    } finally {
      // Closes the statement and result set; conn is not passed here.
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Creates the resource state on first use and forces it to EXCEPTION on every call. A
   * RestServletException contributes its own messages and the given text is dropped; other
   * exceptions become one message built from the text.
   */
  protected void addExceptionToMessages(String text, Exception exception) {
    ResourceState resourceState = (ResourceState) attributeToValue.get(RESOURCE_STATE);
    if (resourceState == null) {
      resourceState = new ResourceState(ResourceState.State.EXCEPTION);
      attributeToValue.put(RESOURCE_STATE, resourceState);
    }
    resourceState.setState(ResourceState.State.EXCEPTION);
    if (exception instanceof RestServletException)
      resourceState.addAll(((RestServletException) exception).getMessagesResource().getMessages());
    else
      resourceState.addMessage(MessageResource.generateSingleMessageFromException(exception, text));
  }

  // *****************************************************************************************************************************
  // UTILITY METHODS
  // *****************************************************************************************************************************

  private static String iso8601Format = "yyyy-MM-dd'T'HH:mm:ssZ";

  /**
   * A null date formats as the current time. The pattern and the GMT zone give output such as
   * "...T12:00:00+0000". A new formatter is built per call because SimpleDateFormat is not
   * thread-safe.
   */
  public static String formateISO8601DateUtcTimezone(Date date) {
    if (date == null)
      date = new Date();
    SimpleDateFormat iso8601 = new SimpleDateFormat(iso8601Format);
    iso8601.setTimeZone(TimeZone.getTimeZone("GMT"));
    return iso8601.format(date);
  }

  /**
   * The string must carry a numeric offset that matches the pattern. Null returns the current
   * time, but unparseable text returns null, which setQueryParameter treats as "keep previous
   * value".
   */
  public static Date parseISO8601DateString(String s) {
    if (s == null)
      return new Date();
    SimpleDateFormat iso8601 = new SimpleDateFormat(iso8601Format);
    try {
      return iso8601.parse(s);
    } catch (ParseException e) {
      return null;
    }
  }
}
