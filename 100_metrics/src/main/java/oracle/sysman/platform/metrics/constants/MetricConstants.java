/*
 * Shared string keys, separators, date patterns and a key limit used across the metrics code.
 * Every field in an interface is implicitly public static final, so each value is fixed for the
 * whole program and can be read without an instance.
 */
package oracle.sysman.platform.metrics.constants;

public interface MetricConstants {
   
    public static final String EMPTY_STRING = "";

     /**
      * Quoting Z makes it a literal character, so this pattern never applies a zone offset; the
      * formatter's own time zone decides what the text means.
      */
     public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    
     public static final String COLON = ":";
    
     public static final String TARGET_NAME_KEY = "targetName";
     public static final String TARGET_TYPE_KEY = "targetType";
     public static final String TARGET_ID_KEY = "targetId";
     public static final String METRIC_GROUP_KEY = "metricGroup";
     public static final String METRIC_COLUMN_KEY = "metric";
     public static final String METRIC_COLUMN_ID_KEY = "metricColumnId";
     public static final String METRIC_START_TIME_KEY = "startTime";
     public static final String METRIC_END_TIME_KEY = "endTime";
     public static final String COLLECTION_TIME_LOWER_BOUND = "collectionTimeLowerBound";
     public static final String COLLECTION_TIME_UPPER_BOUND = "collectionTimeUpperBound";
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
     /**
      * Holds the same value as METRICS, so the two names cannot be told apart by value.
      */
     public static final String CLIENT_ID = "metrics";
     public static final String DURATION = "duration";
     
     /**
      * Any name that starts with KEY_NUMBER_START also starts with this prefix, so a prefix test
      * on this constant alone matches both kinds.
      */
     public static final String KEY_START = "key_";
     public static final String KEY_NUMBER_START = "key_number_";

     public static enum INTERVAL {REAL_TIME,DATE_RANGE};
     
          /**
           * Joins pairs built with QUERY_KEY_VALUE_DELIMITER, as in startTime=a&endTime=b.
           */
          public static final String QUERY_DELIMITER = "&";
     public static final String QUERY_KEY_VALUE_DELIMITER = "=";

     /**
      * Java pattern for the same 24-hour layout that ORACLE_DATE_FORMAT spells in Oracle mask
      * syntax, where HH24 and mi stand for HH and mm.
      */
     public static final String INTERNAL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
     public static final String ORACLE_DATE_FORMAT = "yyyy-MM-dd HH24:mi:ss";
     
     public static final int KEY_LIMIT = 10;
     
    public static final String COMMA=",";
    public static final String QUOTE="'";
    
    public static final String RAW_RETENTION_WINDOW_KEY="RAW_RETENTION_WINDOW";
    public static final String ONE_HOUR_RETENTION_WINDOW_KEY="1HOUR_RETENTION_WINDOW";
    public static final String ONE_DAY_RETENTION_WINDOW_KEY="1DAY_RETENTION_WINDOW";

    
}
