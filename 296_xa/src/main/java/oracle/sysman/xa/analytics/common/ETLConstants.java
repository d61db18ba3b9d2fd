/*
 * Shared string constants for the analytics extraction code: date-time patterns for target
 * timestamps, prefixes and category names for kinds of collected data, granularity keywords,
 * property names, target type identifiers and metric source values. As interface fields, all of
 * them are implicitly public, static and final.
 */
package oracle.sysman.xa.analytics.common;

public interface ETLConstants {
     /**
      * In Java date pattern syntax, XXX renders the zone offset as +HH:MM, or Z for a zero offset.
      * The second pattern has no offset.
      */
     public final static String XA_TGT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
     public final static String XA_TGT_TIME_FORMAT_NO_OFFSET = "yyyy-MM-dd'T'HH:mm:ss";
     public static final String XA_ANALYTICS_ID = "xawh";
     public static final String XA_FINE_GRAINED_METRIC_GROUP = "xa_analytics";
     public static final String LATEST_METRIC_TIME = "latest_metric_time";
     public static final String EARLIEST_METRIC_TIME = "earliest_metric_time";
     public static final String TIME_ZONE = "TIME_ZONE";
     /**
      * The prefixes are listed in the same order as the category names that follow them.
      */
     public final static String XA_METRIC_PREFIX = "xa_mtr_";
     public final static String EM_METRIC_PREFIX = "em_mtr_";
     public final static String EM_METRIC_KEY_PREFIX = "em_key_";
     public final static String EM_TOPOLOGY_PREFIX = "topology_";
     public final static String METRIC_METADATA_PREFIX = "mtr_meta_";
     public final static String MISC_PREFIX = "misc_";
     public final static String XA_METRIC = "XA_METRIC";
     public final static String EM_METRIC = "EM_METRIC";
     public final static String EM_TOPOLOGY = "EM_TOPOLOTY";
     public final static String EM_METRIC_KEY = "EM_METRIC_KEY";
     public final static String METRIC_METADATA = "METRIC_METADATA";
     public final static String MISC_PEFIX = "MISC_PEFIX";

     public final static String NOW = "NOW";
     public final static String YEAR = "YEAR";
     public final static String MONTH = "MONTH";
     public final static String WEEK = "WEEK";
     public final static String DAY = "DAY";
     public final static String MINUTES_TYPE = "MINUTES";
     public final static String HOURLY_TYPE = "HOURLY";
     public final static String DAILY_TYPE = "DAILY";

     public static final String GC_METRIC_KEY_TABLE = "GC_METRIC_COMPOSITE_KEYS";

     public static final String CAW_XA_DUMP_DIR = "dumpDir";
     public static final String TRUST_SELF_SIGNED_PROP = "TrustSelfSignedCert";
     public static final String HTTPS_PROTOCOL_PROP = "SecurityProtocol";

     public static final String TGT_IP_ADDR = "MgmtIPAddr";

     public static final String ASM_CLUSTER_TYPE = "osm_cluster";
     /**
      * CN_TYPE and HOST_TARGET_TYPE hold the same value, host, so checks against either match the
      * same targets. CELL_TYPE is the type CredentialHelper uses for storage-server credential
      * lookups.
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
     public static final String HOST_TARGET_TYPE = "host";
     /**
      * EMPTY is the non-empty text Not specified, so it never equals "".
      */
     public static final String EMPTY = "Not specified";
}
