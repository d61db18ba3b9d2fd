/*
 * String constants shared by the analytics ETL code: time-format patterns, identifier and
 * metric-group names, key prefixes with matching category names, relative-time unit names,
 * property names and target-type identifiers. Interface fields are implicitly public, static and
 * final, so classes can use these values by implementing the interface or by qualified name.
 */
package oracle.sysman.xa.analytics.common;

public interface ETLConstants
{
  /**
   * Same pattern as CommonUtil.XA_TGT_TIME_FORMAT; the NO_OFFSET variant below differs only in
   * leaving out the offset.
   */
  public final String XA_TGT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssxxx";
  public final String XA_TGT_TIME_FORMAT_NO_OFFSET = "yyyy-MM-dd'T'HH:mm:ss";
  public final String XA_ANALYTICS_ID = "xawh";
  public final String XA_FINE_GRAINED_METRIC_GROUP = "xa_analytics";
  public final String LATEST_METRIC_TIME = "latest_metric_time";
  public final String EARLIEST_METRIC_TIME = "earliest_metric_time";
  public final String TIME_ZONE = "TIME_ZONE";

  public final String XA_METRIC_PREFIX = "xa_mtr_";
  public final String EM_METRIC_PREFIX = "em_mtr_";
  public final String EM_METRIC_KEY_PREFIX = "em_key_";
  public final String EM_TOPOLOGY_PREFIX = "topology_";
  public final String METRIC_METADATA_PREFIX = "mtr_meta_";
  public final String MISC_PREFIX = "misc_";

  public final String XA_METRIC = "XA_METRIC";
  public final String EM_METRIC = "EM_METRIC";
  public final String EM_TOPOLOGY = "EM_TOPOLOTY";
  public final String EM_METRIC_KEY = "EM_METRIC_KEY";
  public final String METRIC_METADATA = "METRIC_METADATA";
  public final String MISC_PEFIX = "MISC_PEFIX";

  /**
   * NOW to DAY equal CommonUtil's unit names, so they work with getFormattedPreviousDate; MINUTES,
   * HOURLY and DAILY match none of its cases, so that method would leave the time unchanged.
   */
  public static final String NOW = "NOW";
  public static final String YEAR = "YEAR";
  public static final String MONTH = "MONTH";
  public static final String WEEK = "WEEK";
  public static final String DAY = "DAY";
  public static final String MINUTES_TYPE = "MINUTES";
  public static final String HOURLY_TYPE = "HOURLY";
  public static final String DAILY_TYPE = "DAILY";

  public static final String GC_METRIC_KEY_TABLE = "GC_METRIC_COMPOSITE_KEYS";
  
  public static final String CAW_XA_DUMP_DIR = "dumpDir";

  public static final String TRUST_SELF_SIGNED_PROP = "TrustSelfSignedCert";
  public static final String HTTPS_PROTOCOL_PROP = "SecurityProtocol";
  
  public static final String TGT_IP_ADDR = "MgmtIPAddr";
  /**
   * CN_TYPE and HOST_TARGET_TYPE below share the value "host", and DBM_TYPE and EXACC_TYPE appear
   * in CommonUtil.SURPPORTED_ETL_TGT_TYPES.
   */
  public static final String ASM_CLUSTER_TYPE = "osm_cluster";
  public static final String CELL_TYPE = "oracle_exadata";
  public static final String CN_TYPE = "host";
  public static final String DBM_TYPE = "oracle_dbmachine";
  public static final String EXACC_TYPE = "oracle_exadata_infrastructure";
  public static final String VM_CLUSTER = "oracle_cloud_vm_cluster";

  public static final String AGENT_TARGET_TYPE = "oracle_emd";
  public static final String METRIC_SOURCE ="MetricSource";
  public static final String CELL_METRIC_SOURCE_RESTAPI="RESTAPI";
  public static final String RACDB_TARGET_TYPE = "rac_database";
  public static final String SIDB_TARGET_TYPE = "oracle_database";
  public static final String PDB_TARGET_TYPE = "oracle_pdb";
  public static final String HOST_TARGET_TYPE = "host";
  public static final String CLOUD_ADW_TYPE = "oracle_cloud_adw";
  /**
   * A fixed non-empty text, so it will not pass an isNullorEmpty check.
   */
  public static final String EMPTY = "Not specified";
}
