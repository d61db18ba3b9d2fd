/*
 * Supplies English display text for the Global Order Promising server target: its names, resource
 * usage labels, request-latency bucket labels, overview and rate metric labels, target property
 * labels and alert messages. ResourceBundle lookups reach getContents, which hands back the static
 * contents array. ListResourceBundle turns that array into a key-to-text map on first lookup and
 * answers getString from it afterwards. The keys are exactly the values of the constants in
 * oracle_gop_serverMsgID, one row per constant. Alert texts carry MessageFormat-style placeholders
 * for the caller to fill; the bundle returns them unformatted.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

import java.util.ListResourceBundle;

/**
 * Lookups are exact and case-sensitive, so a key renamed here must also be renamed in
 * oracle_gop_serverMsgID. Spellings such as requestIn200to300 next to requestsIn200to300 must stay
 * as written. Texts passed through java.text.MessageFormat treat a single quote as an escape
 * character, so an apostrophe added to a placeholder message would have to be doubled to appear;
 * none of the current texts contain one. The _en subclass inherits these rows, so edits here also
 * change its output.
 */
public class oracle_gop_serverMsg extends ListResourceBundle { 

    /* (non-Javadoc)
       * @see java.util.ListResourceBundle#getContents()
       */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy, and the _en subclass returns it
        // too. ListResourceBundle reads it once per bundle instance to build its lookup map. Each
        // row must be a String key followed by a non-null value: a null in either slot throws
        // NullPointerException, and a non-String key throws ClassCastException. When a key appears
        // twice, the later row overwrites the earlier one. Row order otherwise has no effect on
        // lookups.
        return contents;
    }
    
    /**
     * Each row is {key, text}, and callers depend on the placeholder counts.
     * EMAGENT_DEFAULT_MESSAGE takes {0} and {1}, so formatting with "Server Port" and the string
     * "7001" gives "The value of Server Port is 7001". The _WITH_KEY form takes a key as {1} and
     * the value as {2}. Every _cond key has a _cond_clear twin whose text is the same one-argument
     * sentence prefixed by "CLEARED - ". Each latency bucket has both a since-startup label and a
     * recent label.
     */
    static final Object[][] contents = {
        {"EMAGENT_DEFAULT_MESSAGE","The value of {0} is {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","The value of {0} for {1} is {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert for {0} is cleared"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert for {0} for {1} is cleared"},
        {"oracle_gop_server_name","Oracle GOP Server"},
        {"oracle_gop_serverShortName","Oracle GOP Server"},
        {"oracle_gop_serverDescription","Oracle Global Order Promising Server"},
        {"Response","Response"},
        {"Response_Status","Response - Status"},
        {"ResourceUsage","Resource Usage"},
        {"resource_cpu_component","CPU Usage (%)"},
        {"resource_cpu_other","Other CPU Usage (%)"},
        {"resource_cpu_idle","CPU Idle Time (%)"},
        {"resource_memory_component","Memory Usage (MB)"},
        {"resource_memoryPercentage_component","Memory Usage (%)"},
        {"resource_memory_other","Other Memory Usage (MB)"},
        {"resource_memoryPercentage_other","Other Memory Usage (%)"},
        {"resource_memory_free","Free Memory (MB)"},
        {"resource_memoryPercentage_free","Free Memory (%)"},
        {"resource_memory_total","Total Memory (MB)"},
        {"resource_upTime","Up Time (ms since Epoch)"},
        {"resource_startTime","Start Time (ms since Epoch)"},
        {"GOP_Distribution_of_Requests","GOP Distribution of Requests"},
        {"requestsIn0to5_from_start_percent","0-5 ms Requests (% since startup)"},
        {"requestsIn0to5_recent_percent","0-5 ms Requests (%)"},
        {"requestsIn100to200_from_start_percent","100-200 ms Requests (% since startup)"},
        {"requestsIn100to200_recent_percent","100-200 ms Requests (%)"},
        {"requestIn200to300_from_start_percent","200-300 ms Requests (% since startup)"},
        {"requestIn200to300_recent_percent","200-300 ms Requests (%)"},
        {"requestsIn20to100_from_start_percent","20-100 ms Requests (% since startup)"},
        {"requestsIn20to100_recent_percent","20-100 ms Requests (%)"},
        {"requestsIn300to400_from_start_percent","300-400 ms Requests (% since startup)"},
        {"requestsIn300to400_recent_percent","300-400 ms Requests (%)"},
        {"requestsIn400to500_from_start_percent","400-500 ms Requests (% since startup)"},
        {"requestsIn400to500_recent_percent","400-500 ms Requests (%)"},
        {"requestsIn500to600_from_start_percent","500-600 ms Requests (% since startup)"},
        {"requestsIn500to600_recent_percent","500-600 ms Requests (%)"},
        {"requestsIn5to20_from_start_percent","5-20 ms Requests (% since startup)"},
        {"requestsIn5to20_recent_percent","5-20 ms Requests (%)"},
        {"requestsIn600to700_from_start_percent","600-700 ms Requests (% since startup)"},
        {"requestsIn600to700_recent_percent","600-700 ms Requests (%)"},
        {"requestsIn700to800_from_start_percent","700-800 ms Requests (% since startup)"},
        {"requestsIn700to800_recent_percent","700-800 ms Requests (%)"},
        {"requestsIn800to900_from_start_percent","800-900 ms Requests (% since startup)"},
        {"requestsIn800to900_recent_percent","800-900 ms Requests (%)"},
        {"requestsIn900to1000_from_start_percent","900-1000 ms Requests (% since startup)"},
        {"requestsIn900to1000_recent_percent","900-1000 ms Requests (%)"},
        {"requestsInAbove1000_from_start_percent","1000+ ms Requests (% since startup)"},
        {"requestsInAbove1000_recent_percent","1000+ ms Requests (%)"},
        {"GOP_overview","GOP Overview"},
        {"lastRefresh_value","Last Refresh"},
        {"serverDataStore_value","Path to DataStore"},
        {"serverPort_value","Server Port"},
        {"serverState_value","Server State Code"},
        {"GOP_overview_rate","GOP Overview Rate Metrics"},
        {"request_throughput","Requests (per minute)"},
        {"requestProcessingTime_time","Request Processing Time (ms)"},
        {"Response_Status_down","The Global Order Promising server is down"},
        {"Response_Status_down_clear","CLEARED - The Global Order Promising server is up"},
        {"requestsIn0to5_recent_percent_cond","{0}% of requests are taking 0-5 ms."},
        {"requestsIn0to5_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 0-5 ms."},
        {"requestsIn5to20_recent_percent_cond","{0}% of requests are taking 5-20 ms."},
        {"requestsIn5to20_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 5-20 ms."},
        {"requestsIn20to100_recent_percent_cond","{0}% of requests are taking 20-100 ms."},
        {"requestsIn20to100_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 20-100 ms."},
        {"requestsIn100to200_recent_percent_cond","{0}% of requests are taking 100-200 ms."},
        {"requestsIn100to200_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 100-200 ms."},
        {"requestsIn200to300_recent_percent_cond","{0}% of requests are taking 200-300 ms."},
        {"requestsIn200to300_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 200-300 ms."},
        {"requestsIn300to400_recent_percent_cond","{0}% of requests are taking 300-400 ms."},
        {"requestsIn300to400_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 300-400 ms."},
        {"requestsIn400to500_recent_percent_cond","{0}% of requests are taking 400-500 ms."},
        {"requestsIn400to500_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 400-500 ms."},
        {"requestsIn500to600_recent_percent_cond","{0}% of requests are taking 500-600 ms."},
        {"requestsIn500to600_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 500-600 ms."},
        {"requestsIn600to700_recent_percent_cond","{0}% of requests are taking 600-700 ms."},
        {"requestsIn600to700_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 600-700 ms."},
        {"requestsIn700to800_recent_percent_cond","{0}% of requests are taking 700-800 ms."},
        {"requestsIn700to800_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 700-800 ms."},
        {"requestsIn800to900_recent_percent_cond","{0}% of requests are taking 800-900 ms."},
        {"requestsIn800to900_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 800-900 ms."},
        {"requestsIn900to1000_recent_percent_cond","{0}% of requests are taking 900-1000 ms."},
        {"requestsIn900to1000_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 900-1000 ms."},
        {"requestsInAbove1000_recent_percent_cond","{0}% of requests are taking 1000+ ms."},
        {"requestsInAbove1000_recent_percent_cond_clear","CLEARED - {0}% of requests are taking 1000+ ms."},
        {"serverState_value_cond","The server state is {0}."},
        {"serverState_value_cond_clear","CLEARED - The server state is {0}."},
        {"request_throughput_cond","The requests processed are {0} (per minute)."},
        {"request_throughput_cond_clear","CLEARED - The requests processed are {0} (per minute)."},
        {"requestProcessingTime_time_cond","The request processing time is {0} ms."},
        {"requestProcessingTime_time_cond_clear","CLEARED - The request processing time is {0} ms."},
        {"serverNames","Server Names"},
        {"VERSION","Version"},
        {"ObjectName","Object Name"},
        {"OracleHome","Oracle Home"},
        {"EMTargetType","EM Target Type"},
        {"ProxyMBeanObjectName","Proxy MBean ObjectName"},
        {"LifeCycleMBeanName","Life Cycle MBean Name"},
        {"OracleInstance","Oracle Instance"},
        {"CanonicalPath","Canonical Path"},
        {"compVersion","Component Version"},
        {"OPMNMBeanName","OPMN MBean Name"},
        {"version_cat_iprop", "Version Category"},  
        {"BI_Resources_CPU","CPU Utilization is {0}%"},
        {"BI_Resources_Memory","Memory Utilization is {0}KB"},
  };
}
