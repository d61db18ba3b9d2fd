/*
 * Holds the string and integer constants that the analytics collection steps share. These include
 * the type and granularity keys that the collectors switch on, extraction status codes, metric
 * name lists per target type with their units, configuration map keys and target type names.
 * Because the class extends Constants, that class's static members can also be reached through
 * this class name.
 */
package oracle.sysman.xa.analytics;

import oracle.sysman.xa.common.Constants;

public class AnalyticsConstants extends Constants {

  public final static String EXA_ANALYTICS_MSG_BUNDLE = "oracle.sysman.xa.analytics.rsc.ExaAnalyticsMsg";

  /**
   * Status codes passed to AnalyticsUtil.updateAWRSrcMetadata. CollectData stores STARTED before
   * fetching any metric. After the loop it stores COMPLETED if at least one period was fetched
   * without error, and FAILED otherwise.
   */
  public final static int EXTRACTION_STARTED = 1;
  public final static int EXTRACTION_COMPLETED = 2;
  public final static int EXTRACTION_FAILED = 3;

  public static final String LAST_COLLECTION_PERIOD_START_TIME = "LAST_COLLECTION_PERIOD_START_TIME";
  public static final String LAST_COLLECTION_PERIOD_END_TIME = "LAST_COLLECTION_PERIOD_END_TIME";

  public static final String AGENT_STAGING_DIR = "AGENT_STAGING_DIR";

  public static final String LATEST_METRIC_TIME = "latest_metric_time";
  public static final String EARLIEST_METRIC_TIME = "earliest_metric_time";
  public static final String TIME_ZONE = "TIME_ZONE";

  public static final String XA_METRIC_PREFIX = "xa_mtr_";
  public static final String EM_METRIC_PREFIX = "em_mtr_";
  public static final String EM_METRIC_KEY_PREFIX = "em_key_";
  public static final String EM_TOPOLOGY_PREFIX = "topology_";

  public static final String METRIC_METADATA_PREFIX = "mtr_meta_";
  public static final String MISC_PREFIX = "misc_";

  /**
   * Data type keys that the collectors dispatch on. CollectData.fetchData accepts only XA_METRIC,
   * and CollectASMData.getPopulationSql accepts only EM_METRIC. Any other value goes to
   * AnalyticsUtil.throwUnSupportedTypeExp.
   */
  public static final String XA_METRIC = "XA_METRIC";
  public static final String EM_METRIC = "EM_METRIC";
  public static final String EM_TOPOLOGY = "EM_TOPOLOTY";
  public static final String EM_METRIC_KEY = "EM_METRIC_KEY";

  public static final String METRIC_METADATA = "METRIC_METADATA";
  public static final String MISC_PEFIX = "MISC_PEFIX";

  public static final String NOW = "NOW";
  public static final String YEAR = "YEAR";
  public static final String MONTH = "MONTH";
  public static final String WEEK = "WEEK";
  public static final String DAY = "DAY";

  /**
   * Granularity keys used as switch case labels, which is why they must stay compile-time
   * constants. CollectASMData maps all three to a metric table. CollectData handles only MINUTES
   * and HOURLY and throws UNSUPPORTED_GRANULARITY for DAILY.
   */
  public static final String MINUTES_TYPE = "MINUTES";
  public static final String HOURLY_TYPE = "HOURLY";
  public static final String DAILY_TYPE = "DAILY";

  public static final String GC_METRIC_KEY_TABLE = "GC_METRIC_COMPOSITE_KEYS";

  public static final String CAW_XA_DUMP_DIR = "dumpDir";

  /**
   * Metric names fetched when the target type equals CELL_TYPE. Each name is put into a "list
   * metrichistory <name>" command. getMetricList returns this array itself rather than a copy, so
   * it is shared by every caller.
   */
  public static String[] CELL_METRIC_LIST = {
    "CD_IO_RQ_R_LG",
    "CD_IO_RQ_R_SM",
    "CD_IO_RQ_W_LG",
    "CD_IO_RQ_W_SM",
    "CD_IO_UTIL",
    "FC_BY_ALLOCATED",
    "FC_BY_USED",
    "FC_IO_BY_R_DW",
    "FC_IO_BY_R_MISS_DW",
    "FC_IO_RQ_R",
    "FC_IO_RQ_R_MISS"};

  /**
   * Has eleven entries, the same count as CELL_METRIC_LIST, and is ordered to line up with it
   * entry by entry. The two arrays must be edited together.
   */
  public static String[] CELL_METRIC_UNIT_LIST = {
    "IO requests",
    "IO requests",
    "IO requests",
    "IO requests",
    "%",
    "MB",
    "MB",
    "MB",
    "MB",
    "IO requests",
    "IO requests"};

  /**
   * Metric names fetched when the target type equals CN_TYPE. CollectData handles them the same
   * way as the cell list.
   */
  public static String[] CN_METRIC_LIST = {
    "DS_CPUT",
    "DS_MEMUT",
    "N_NIC_KB_RCV_SEC",
    "N_NIC_KB_TRANS_SEC"};

  /**
   * Four units lined up with the four entries of CN_METRIC_LIST, so both arrays must change
   * together.
   */
  public static String[] CN_METRIC_UNIT_LIST = {
    "%",
    "%",
    "KB/sec",
    "KB/sec"
  };

  public static final String COMMON_CONFIG_MAP = "commonConfigMap";
  public static final String DBM_TGT_MAP = "targetMap";
  public static final String CN_TGT_MAP = "computenodeTargetMap";
  public static final String CELL_TGT_MAP = "cellTargetMap";
  public static final String COLLECT_START_TIME = "collectionStartTime";
  public static final String COLLECT_END_TIME = "collectionEndTime";
  public static final String METRIC_OUTPUT_DIR_NAME = "outputDir";

  public static final String IS_DEMO = "isDemo";
  public static final String IS_TEST = "isTest";

  public static final String TGT_NAME = "targetName";
  public static final String TGT_TYPE = "targetType";
  public static final String IS_VIRTUAL = "isVirtualExadata";
  public static final String AGENT_URL = "monitorAgentUrl";
  public static final String BK_AGENT_URL = "backupAgentUrl";
  public static final String AGENT_CRED_NAME = "monitorAgentCredentialName";
  public static final String BK_AGENT_CRED_NAME = "backupAgentCredentialName";
  public static final String DBM_TGT_NAME = "dbmTargetName";
  public static final String TGT_CRED_NAME = "targetCredentialName";
  public static final String COMMON_AGENT_CRED_NAME = "agentCredentialName";
  public static final String COMMON_CELL_CRED_NAME = "cellCredentialName";
  public static final String COMMON_CN_CRED_NAME = "computenodeCredentialName";
  public static final String REMOTE_REPOS_TGT_NAME = "remoteRepositoryTargetName";
  public static final String REMOTE_REPOS_TGT_CRED = "remoteRepositoryTargetCredentialName";

  /**
   * Its value is the same literal key that CollectData uses to look up the target's credential
   * reference, so a change here must be mirrored there.
   */
  public static final String PREFERRED_CRED_USAGE = "PREFERRED_CRED";

  public static final String HOST_CRED_USAGE = "hostCred";

  /**
   * Target type names. CELL_TYPE and CN_TYPE decide which metric list CollectData uses, and any
   * other type gets no list. DBM_TYPE is the type recorded with the machine name in the extraction
   * metadata.
   */
  public static final String ASM_CLUSTER_TYPE = "osm_cluster";
  public static final String CELL_TYPE = "oracle_exadata";
  public static final String CN_TYPE = "host";
  public static final String DBM_TYPE = "oracle_dbmachine";
}
