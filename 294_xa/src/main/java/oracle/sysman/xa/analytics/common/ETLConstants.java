/*
 * Shared string constants for the analytics ETL code: timestamp formats, prefixes and category
 * names for metric, key, topology and metadata data, aggregation periods, connection property
 * names, and EM target type names. The cell lookups in CredentialHelper use CELL_TYPE from here.
 */
package oracle.sysman.xa.analytics.common;

/**
 * Fields in an interface are implicitly public static final, so the constants declared only as
 * static final are just as public as the others.
 */
public interface ETLConstants {
  
  /**
   * The XXX pattern prints an ISO 8601 offset such as +05:30, or Z for UTC.
   */
  static final String  XA_TGT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"; // should include time zone
  /**
   * Same layout without an offset, so a value formatted with it carries no zone information.
   */
  static final String  XA_TGT_TIME_FORMAT_NO_OFFSET = "yyyy-MM-dd'T'HH:mm:ss"; // no time zone
  static final String XA_ANALYTICS_ID = "xawh";
  public static final String  XA_FINE_GRAINED_METRIC_GROUP = "xa_analytics";
  static final String LATEST_METRIC_TIME = "latest_metric_time";
  static final String EARLIEST_METRIC_TIME = "earliest_metric_time";
  static final String TIME_ZONE = "TIME_ZONE";

  /**
   * The lower-case prefixes pair with the upper-case category names below, for example
   * XA_METRIC_PREFIX with XA_METRIC.
   */
  public static final String XA_METRIC_PREFIX = "xa_mtr_";
  static final String EM_METRIC_PREFIX = "em_mtr_";
  static final String EM_METRIC_KEY_PREFIX = "em_key_";
  static final String EM_TOPOLOGY_PREFIX = "topology_";
  static final String METRIC_METADATA_PREFIX = "mtr_meta_";
  public static final String MISC_PREFIX = "misc_";

  static final String XA_METRIC = "XA_METRIC";
  static final String EM_METRIC = "EM_METRIC";
  public static final String EM_TOPOLOGY = "EM_TOPOLOTY";
  static final String EM_METRIC_KEY = "EM_METRIC_KEY";
  static final String METRIC_METADATA = "METRIC_METADATA";
  static final String MISC_PEFIX = "MISC_PEFIX";
  static final String NOW = "NOW";
  static final String YEAR = "YEAR";
  static final String MONTH = "MONTH";
  static final String WEEK = "WEEK";
  static final String DAY = "DAY";
  public static final String MINUTES_TYPE = "MINUTES";
  public static final String HOURLY_TYPE = "HOURLY";
  public static final String DAILY_TYPE = "DAILY";
  static final String GC_METRIC_KEY_TABLE = "GC_METRIC_COMPOSITE_KEYS";
  static final String CAW_XA_DUMP_DIR = "dumpDir";
  static final String TRUST_SELF_SIGNED_PROP = "TrustSelfSignedCert";
  static final String HTTPS_PROTOCOL_PROP = "SecurityProtocol";
  static final String TGT_IP_ADDR = "MgmtIPAddr";

  public static final String ASM_CLUSTER_TYPE = "osm_cluster";
  /**
   * CredentialHelper checks for this value in its assert and passes it as the target type for cell
   * REST credential lookups.
   */
  public static final String CELL_TYPE = "oracle_exadata";
  public static final String CN_TYPE = "host";
  public static final String DBM_TYPE = "oracle_dbmachine";
  public static final String EXACC_TYPE = "oracle_exadata_infrastructure";
  public static final String VM_CLUSTER = "oracle_cloud_vm_cluster";
  public static final String AGENT_TARGET_TYPE = "oracle_emd";
  public static final String METRIC_SOURCE = "MetricSource";
  public static final String CELL_METRIC_SOURCE_RESTAPI = "RESTAPI";
  public static final String RACDB_TARGET_TYPE = "rac_database";
  public static final String SIDB_TARGET_TYPE = "oracle_database";
  public static final String PDB_TARGET_TYPE = "oracle_pdb";
  /**
   * Same value as CN_TYPE, so either constant matches host targets.
   */
  public static final String HOST_TARGET_TYPE = "host";
  public static final String CLOUD_ADW_TYPE= "oracle_cloud_adw";
  /**
   * Holds readable placeholder text rather than an empty string.
   */
  public static final String EMPTY = "Not specified";
}
