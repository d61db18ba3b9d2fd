/*
 * Holds the string constants shared by the GDS and sharding UI: target type names, credential set
 * and attribute names, procedure names and job-name prefixes, metric and collection names, page
 * view ids, and coded values for sharding, replication, protection mode and status. Every member
 * is a public static final String, so each is a compile-time constant that other classes, such as
 * ShardGdsDataBean, read directly. Several names carry the same value, and many codes are short
 * digit strings, so matching against them is plain case-sensitive string equality.
 */
package oracle.sysman.ha.gds.ui;

public class HaGdsConstants
{
  public static final String HOST_TARGET_TYPE = "host";

  public static final  String ORACLE_HOME_TARGET_TYPE = "oracle_home";

  public static final  String ORACLE_DATABASE_TARGET_TYPE = "oracle_database";

  public static final String GDS_SHARDSPACE_TARGET_TYPE = "gds_shardspace";
  
  public static final String GDS_SHARDGROUP_TARGET_TYPE = "gds_shardgroup";

  /**
   * Dotted base name of the message bundle, in the form java.util.ResourceBundle uses for bundle
   * base names.
   */
  public static final String HA_GDS_RESOURCE_BUNDLE_NAME = "oracle.sysman.ha.gds.ui.HaGdsUiMsg";

  public static final String RAC_TARGET_TYPE = "rac_database";

  public static final String CRED_SET_HOST_CREDS_NORMAL = "HostCredsNormal" ;

  public static final String CRED_SET_HOST_CREDS_PRIV = "HostCredsPriv" ;

  public static final String CRED_SET_DB_CREDS_NORMAL = "DBCredsNormal" ;

  public static final String CREDS_SET_DB_HOST_CREDS = "DBHostCreds" ;

  /**
   * Same value as CRED_SET_DB_CREDS_NORMAL, so the two compare equal; editing one leaves the other
   * unchanged.
   */
  public static final String CREDS_SET_DB_CREDS_NORMAL = "DBCredsNormal" ;

  public static final String CRED_SET_DB_CREDS_SYSDBA = "DBCredsSYSDBA";

  public static final String CRED_SET_GDS_ADMIN = "GdsAdminCreds";

  public static final String CRED_TYPE_GDS_DB_CREDS = "GdsDBCreds";

  public static final String CREATE_GDS_PROC_NAME = "CreateGds";

  public static final String DISCOVER_SHARD_GDS_PROC_NAME = "DiscoverShardGds";
  
  public static final String CREATE_SHARD_GDS_PROC_NAME = "CreateShardGds";

  public static final String CREATE_SHARD_GDS_COMP_PROC_NAME = "CreateShardGdsComp";

  public static final String EXECUTE_GDSCTL_SCRIPT_PROC_NAME = "ExecuteGDSCTLScript";

  public static final String DEPLOY_SHARDS_PROC_NAME = "DeployShards";

  public static final String CREATE_GSM_PROC_NAME = "CreateGsm";

  public static final String ADD_GDS_DB_PROC_NAME = "AddGdsDatabase";

  public static final String CREATE_POOL_PROC_NAME = "CreatePool";
  /**
   * These three hold the same values as CREDS_ATTR_DB_USERNAME, CREDS_ATTR_DB_PASSWORD and
   * CREDS_ATTR_DB_ROLE further down, and DB_CREDS_MON equals DB_MGMT_CRED_MON_SET_NAME; keep each
   * pair in step if one side changes.
   */
  public static final String DB_MON_SET_USER_NAME = "DBUserName";
  public static final String DB_MON_SET_PASSWORD = "DBPassword";
  public static final String DB_MON_SET_ROLE = "DBRole";
  public static final String DB_CREDS_MON = "DBCredsMonitoring";
  public static final String GDS_CLOUD_TARGET_TYPE = "gds_cloud";
  public static final String GDS_SHARDED_DATABASE_TARGET_TYPE = "gds_sharded_database";
  public static final String GDS_GSM_TARGET_TYPE = "gds_gsm";
  public static final String GDS_SHARD_DIRECTOR_TARGET_TYPE = "gds_shard_director";
  public static final String GDS_POOL_TARGET_TYPE = "gds_pool";
  public static final String GDS_REGION_COMP = "region";
  public static final String GDS_CLOUD_MON_CRED_SET = "GdsMonCreds";
  public static final String GDS_GSM_MON_CRED_SET = "GsmMonCreds";

  public static final String GDS_CLOUD_CONFIG_COLL = "ha_gds_summary";
  public static final String SHARD_GDS_CONFIG_COLL = "ha_shard_gds_summary";
  public static final String SHARD_DETAILS_CONFIG_COLL = "shard_details";
  public static final String CRED_SET_GSM_HOST_CREDS = "GsmHostCreds";


  /**
   * Each metric name is paired with its collection name; the status and distribution collection
   * names begin with their metric name, so a prefix match on the metric also matches the
   * collection, while in the performance pair the metric name is the longer one.
   */
  public static final String GDS_SERVICE_STATUS_METRIC = "global_service_status";
  public static final String GDS_SERVICE_STATUS_METRIC_COLL = "global_service_status_collection";
  public static final String GDS_SERVICE_DIST_METRIC = "global_service_dist";
  public static final String GDS_SERVICE_DIST_METRIC_COLL = "global_service_dist_collection";
  public static final String GDS_SERVICE_PERF_METRIC = "global_service_performance_12c";
  public static final String GDS_SERVICE_PERF_METRIC_COLL = "global_service_performance";

  public static final String CREDS_ATTR_DB_USERNAME = "DBUserName";
  public static final String CREDS_ATTR_DB_PASSWORD = "DBPassword";
  public static final String CREDS_ATTR_DB_ROLE = "DBRole";
  public static final String CRED_TYPE_DB_CREDS = "DBCreds";

  /**
   * Three-character separator with no regular-expression metacharacters, so
   * String.split(PERL_DELIM) splits on the literal text.
   */
  public static final String PERL_DELIM = ":::";
  /**
   * Status and view-by codes are digit strings, not numbers, so they match only the exact text:
   * "1" matches GSM_STATUS_UP, but " 1" or "01" does not.
   */
  public static final String GSM_STATUS_UP = "1";
  public static final String GSM_STATUS_DOWN = "0";
  public static final String SERVICE_VIEW_BY_NOT_MEETING_CARDINALITY = "0";
  public static final String SERVICE_VIEW_BY_STOPPED_BY_USER = "1";
  public static final String SERVICE_VIEW_BY_NEVER_STARTED = "2";
  public static final String SERVICE_VIEW_BY_STOPPED_DUE_TO_ERROR = "3";
  public static final String SERVICE_UP_STATUS = "Up";
  public static final String SERVICE_DOWN_STATUS = "Down";
  public static final String SERVICE_WARN_STATUS = "Up with Warning";

    /**
   * Define the viewids for the home page visualizations.
   */
  public static final String GDS_CLOUD_HOME_PAGE_VIEWID = "/ha_gds_cloud_home";
  public static final String GDS_GSM_HOME_PAGE_VIEWID = "/ha_gds_gsm_home";
  public static final String GDS_POOL_HOME_PAGE_VIEWID = "/ha_gds_pool_home";
  public static final String GDS_SD_HOME_PAGE_VIEWID = "/ha_gds_shard_director_home";
  public static final String GDS_SDB_HOME_PAGE_VIEWID = "/ha_gds_sdb_home";
  public static final String GDS_SHARDSPACE_HOME_PAGE_VIEWID = "/ha_gds_shardspace_home";
  public static final String GDS_SHARDGROUP_HOME_PAGE_VIEWID = "/ha_gds_shardgroup_home";
  public static final String GDS_SHARDED_CONFIG_HOME_PAGE_VIEWID = "/ha_sharded_gds_config_home";
  public static final String DB_MGMT_CRED_MON_SET_NAME = "DBCredsMonitoring";
  
  public static final String CRED_ROLE_SYSDBA = "sysdba";
  public static final String PRIMARY_LC = "primary";
  /**
   * STAND_BY_LC is a substring of this value, so a contains("standby") test is true for both.
   */
  public static final String PHYSICAL_STAND_BY_LC = "physical standby";
  public static final String STAND_BY_LC = "standby";
  public static final String STAND_BY_PROP = "standbyDB";
  public static final String STANDBY_SHARDS = "standbyShards";
  public static final String WARN_LC = "warnings";
  public static final String GDS_HOME_PAGE = "gds_home";  
  public static final String GDS_OPERATION = "operation";
    
  public static final String STORAGE_TYPE_OMF = "OMF";
  public static final String STORAGE_TYPE_ASM = "ASM";

  public static final String DEFAULT_GDS_CONFIG_NAME = "oradbcloud";


  public static final String CREATE_DSC_PREFIX = "Create Sharded Database";
  /**
   * Begins with the whole of CREATE_DSC_PREFIX, so a startsWith check against that prefix also
   * accepts names built from this one; telling the two apart means testing this longer prefix
   * first.
   */
  public static final String CREATE_ASC_PREFIX = "Create Sharded Database Components";
  public static final String EXECUTE_GDSCTL_SCRIPT_PREFIX = "Execute GDSCTL Script";
  public static final String SERVICE_ADMIN_PREFIX = "Service Administration";
  public static final String SHARD_ADMIN_PREFIX = "Shard Administration";
  public static final String SHARDSPACE_ADMIN_PREFIX = "Shardspace Administration";
  public static final String SHARDGROUP_ADMIN_PREFIX = "Shardgroup Administration";
  public static final String REGION_ADMIN_PREFIX = "Region Administration";
  public static final String VNCR_ADMIN_PREFIX = "VNCR Administration";
  public static final String DEPLOY_SHARDS_PREFIX = "Deploy Shards";

  /*Shard Type*/
  public static final String SHARDING_TYPE_NONE = "NONE";
  /**
   * SHARDING_TYPE_NONE and PROT_MODE_NONE share the value "NONE", so a bare "NONE" does not show
   * which setting it came from; ShardGdsDataBean starts with SYSTEM as its sharding type.
   */
  public static final String SHARDING_TYPE_SYSTEM = "SYSTEM";
  public static final String SHARDING_TYPE_USER = "USER";
  public static final String SHARDING_TYPE_COMPOSITE = "COMPOSITE";
  public static final String SHARDED_DATABASE_NAME = "orasdb";
  public static final String REPLICATION_TYPE_DG = "DATA_GUARD";
  public static final String REPLICATION_TYPE_OGG = "OGG";
  /**
   * Mixed case, unlike its neighbours; equals() is case-sensitive, so "RAFT" does not match, and
   * ShardGdsDataBean shows such a value with the REPLICATION_TYPE_DG label.
   */
  public static final String REPLICATION_TYPE_RAFT = "Raft";
  public static final String POOL_TYPE_GDS = "GDS";
  public static final String POOL_TYPE_SHARDED = "SHARDED";
  /**
   * Digit pool codes alongside the named POOL_TYPE_GDS and POOL_TYPE_SHARDED; nothing here ties a
   * digit to a name.
   */
  public static final String POOL_TYPE_0 = "0";
  public static final String POOL_TYPE_1 = "1";
  /*Protection Mode*/
  public static final String PROT_MODE_MAXIMUM_PERFORMANCE = "MAXPERFORMANCE";
  public static final String PROT_MODE_MAXIMUM_PROTECTION = "MAXPROTECTION";
  public static final String PROT_MODE_MAXIMUM_AVAILABILITY = "MAXAVAILABILITY";
  public static final String PROT_MODE_NONE = "NONE";
  public static final String DEPLOY_AS_PRIMARY = "PRIMARY";
  public static final String DEPLOY_AS_ACTIVE_STANDBY = "ACTIVE_STANDBY";
  public static final String DEPLOY_AS_STANDBY = "STANDBY";
  /**
   * Chunk count kept as a String; ShardGdsDataBean uses it as its starting chunks value, so
   * numeric use requires parsing.
   */
  public static final String DEFAULT_CHUNKS = "120";
  /**
   * Digit codes for protection mode, replication type, sharding type and deploy role; they are
   * separate values from the named constants above and compare unequal to them.
   */
  public static final String PROTECTION_MODE_0 = "0";
  public static final String PROTECTION_MODE_1 = "1";
  public static final String PROTECTION_MODE_2 = "2";

  public static final String REPLICATION_TYPE_0 = "0";
  public static final String REPLICATION_TYPE_1 = "1";
  public static final String REPLICATION_TYPE_2 = "2";

  public static final String SHARDING_TYPE_0 = "0";
  public static final String SHARDING_TYPE_1 = "1";
  public static final String SHARDING_TYPE_2 = "2";
  public static final String SHARDING_TYPE_3 = "3";

  public static final String DEPLOY_AS_0 = "0";
  public static final String DEPLOY_AS_1 = "1";
  public static final String DEPLOY_AS_2 = "2";
  public static final String DEFAULT_REGION_NAME = "regionora";

  public static final String TARGET_PROPERTY_DBNAME  = "DBName";
  public static final String CHUNKS_CREATED  = "1";
  public static final String CHUNKS_NOT_CREATED  = "0";
  public static final String SHARDSPACE_DEPLOYED  = "1";
  public static final String SHARDSPACE_UNDEPLOYED  = "0";
  public static final String SIDB  = "SIDB";
  public static final String RACDB  = "RACDB";
  /**
   * A full faces path, unlike the view ids above, which are a single slash plus a name.
   */
  public static final String  GDS_SETUP_SHARD_CONSOLE_TF = "/em/faces/gds-setup-shard-console";
  public static final String MANAGED_CONFIG = "Managed";
  public static final String CONFIG_UNDER_CONSTRUCTION  = "Under Construction";

  /**
   * Shard status codes skip "3", and two codes, "0" and "1", carry the undeployed name, so a test
   * for undeployed has to check both.
   */
  public static final String SHARD_STATUS_DEP = "2";
  public static final String SHARD_STATUS_UNDEP_0 = "0";
  public static final String SHARD_STATUS_UNDEP_1 = "1";
  public static final String SHARD_STATUS_DEP_ERROR = "4";
  public static final String SHARD_STATUS_DDL_ERROR = "5";

  public static final String SHARD_ROLE_PRIMARY = "0";    
  public static final String EM_DB_PLUGIN_ID = "oracle.sysman.db";
  /**
   * ShardGdsDataBean compares names against this to treat an empty name like null, and starts its
   * character set display strings from it.
   */
  public static final String EMPTY_STRING = "";
}
