/*
 * String constants shared by the loader: parameter key names, the two load types, run status
 * values, repository view and table names for each load type, and the standard JSSE system
 * property names for the trust store and key store.
 */
package oracle.sysman.xa.analytics.xaWhJDBCLoader;

/**
 * This interface is holding the constants for
 * XaWhJDBCLoader
 *
 */
public interface XaWhJDBCLoaderCommonConstants
{
    /* XaWHJDBCLoader specific constants */
    
    public static final String REPO_URL = "repoUrl";
    public static final String REPO_USERNAME = "repoUserName"; 
    public static final String REPO_PASSWORD = "repoPassword"; 
    public static final String ONPREM_XAWH_URL = "onPremXaWHUrl";
    public static final String CUST_XAWHLOADER_SLEEP_TIME_SECS = "custXaWhLoaderSleepTimeSecs";
    public static final String CUST_XAWHLOADER_SLEEP_COUNT = "custXaWhLoaderSleepCount";
    public static final String CUST_XAWHLOADER_BATCH_INSERT_SIZE = "custXaWhLoaderBatchInsertSize";
    public static final String ANALYTICS_ID = "analyticsId";
    public static final String EM_ID = "emId";
    public static final String JOB_ID = "jobId";
    public static final String EXECUTION_ID = "executionId";
    public static final String HOST_NAME = "hostName";
    public static final String PROCESS_TIMEOUT = "processTimeout";
    public static final String NUM_THREADS= "numThreads";
    public static final String TYPE= "type";
    
    //Repository constants
    public static final String TYPE_CURRENT= "CURRENT";
    /**
     * XaWhJDBCLoaderProcessWrapper compares its type argument with TYPE_BACKFILL using equals, so
     * the match is case-sensitive, and any other value, CURRENT included, selects the current-data
     * executor.
     */
    public static final String TYPE_BACKFILL= "BACKFILL";
    public static final String STATUS_STARTED = "STARTED";
    public static final String STATUS_RUNNING = "RUNNING";
    public static final String STATUS_SUCCEEDED = "SUCCEEDED";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_IGNORED = "IGNORED";
    public static final String STATUS_COMPLETED_WITH_ERRORS = "COMPLETED_WITH_ERRORS";
    
    /**
     * Views and tables come in pairs, one for current data and one for backfill; the _E suffix
     * sets each table name apart from its view name.
     */
    public static final String REP_VIEW_CURRENT = "XAWH_METRIC_DATA"; 
    public static final String REP_VIEW_BACKFILL = "XAWH_BACKFILL_METRIC_DATA"; 
    public static final String REP_TABLE_CURRENT = "XAWH_METRIC_DATA_E"; 
    public static final String REP_TABLE_BACKFILL = "XAWH_BACKFILL_METRIC_DATA_E"; 
    
    /**
     * These are the standard JSSE property names for the trust store and key store locations and
     * their types.
     */
    public static final String JAVA_SSL_TRUSTSTORE_KEY  = "javax.net.ssl.trustStore";
    
    public static final String JAVA_SSL_TRUSTSTORE_TYPE_KEY = "javax.net.ssl.trustStoreType";
    
    public static final String JAVA_SSL_KEYSTORE_KEY = "javax.net.ssl.keyStore";
    
    public static final String JAVA_SSL_KEYSTORE_TYPE_KEY = "javax.net.ssl.keyStoreType";

}
