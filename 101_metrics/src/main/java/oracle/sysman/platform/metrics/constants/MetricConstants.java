/*
 * Shared string keys, query delimiters, date patterns and a numeric limit for the metrics code.
 * They live in an interface, so every field is implicitly public static final, and implementing
 * classes can use them unqualified. A nested enum names the two interval kinds.
 */
package oracle.sysman.platform.metrics.constants;

public interface MetricConstants
{
  public static final String EMPTY_STRING = "";
  /**
   * The Z is a quoted literal, so SimpleDateFormat writes the letter Z whatever time zone the
   * formatter uses; it does not convert to UTC.
   */
  public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
  public static final String COLON = ":";

  public static final String TARGET_NAME_KEY = "targetName";
  public static final String TARGET_TYPE_KEY = "targetType";
  public static final String TARGET_ID_KEY = "targetId";
  public static final String METRIC_GROUP_KEY = "metricGroup";
  public static final String METRIC_COLUMN_KEY = "metric";

  public static final String METRIC_COLUMN_ID_KEY = "metricColumnId";
  public static final String METRIC_KEY_VALUE_ID = "metricKeyValue";
  public static final String METRIC_KEY_ID = "metricKeyId";

  public static final String METRIC_START_TIME_KEY = "startTime";
  public static final String METRIC_END_TIME_KEY = "endTime";

  public static final String COLLECTION_TIME_LOWER_BOUND = "collectionTimeLowerBound";
  public static final String COLLECTION_TIME_UPPER_BOUND = "collectionTimeUpperBound";

  /**
   * Seven key part names, numbered 1 to 7.
   */
  public static final String KEY_PART_1_KEY = "keyPart1";
  public static final String KEY_PART_2_KEY = "keyPart2";
  public static final String KEY_PART_3_KEY = "keyPart3";
  public static final String KEY_PART_4_KEY = "keyPart4";
  public static final String KEY_PART_5_KEY = "keyPart5";
  public static final String KEY_PART_6_KEY = "keyPart6";
  public static final String KEY_PART_7_KEY = "keyPart7";

  public static final String COLUMN_TYPE_KEY = "columnType";

  public static final String EXPAND_KEY = "expand";
  public static final String JOIN_KEY = "join";

  public static final String METRIC_GROUP_ID_KEY = "metricGroupId";

  public static final String METRICS = "metrics";
  public static final String CLIENT_ID = "metrics";
  public static final String DURATION = "duration";

  /**
   * Prefixes: a name such as key_ or key_number_ followed by a suffix.
   */
  public static final String KEY_START = "key_";
  public static final String KEY_NUMBER_START = "key_number_";

  /**
   * Used together to build or split query strings of the form a=1&b=2.
   */
  public static final String QUERY_DELIMITER = "&";
  public static final String QUERY_KEY_VALUE_DELIMITER = "=";
  /**
   * Java pattern for the same layout that ORACLE_DATE_FORMAT gives in Oracle SQL, where HH24 and
   * mi stand for the 24-hour hour and the minutes.
   */
  public static final String INTERNAL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
  public static final String ORACLE_DATE_FORMAT = "yyyy-MM-dd HH24:mi:ss";
  public static final int KEY_LIMIT = 10;

  /**
   * The two ways a metric query is bounded in time: real time or an explicit date range.
   */
  public enum INTERVAL
  {
    REAL_TIME,
    DATE_RANGE
  }

  public static final String COMMA = ",";
  public static final String QUOTE = "'";


  public static final String RAW_RETENTION_WINDOW_KEY = "RAW_RETENTION_WINDOW";
  public static final String ONE_HOUR_RETENTION_WINDOW_KEY = "1HOUR_RETENTION_WINDOW";
  public static final String ONE_DAY_RETENTION_WINDOW_KEY = "1DAY_RETENTION_WINDOW";

  public static final String INCLUDE_THRESHOLD = "include";
}
