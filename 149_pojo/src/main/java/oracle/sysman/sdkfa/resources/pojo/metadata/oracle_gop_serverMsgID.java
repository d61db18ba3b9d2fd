/*
 * Names every key of the oracle_gop_serverMsg bundle as a public constant whose value is the field
 * name itself, one constant per bundle row, so code refers to Global Order Promising messages and
 * labels through fields instead of literals. A constant and its bundle row must change together,
 * because ResourceBundle getString matches keys exactly and throws MissingResourceException for an
 * unknown key. The constants are compile-time literals, so javac copies them into each class that
 * reads them, and a changed value takes effect there only after that class is recompiled.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class oracle_gop_serverMsgID {

    /**
     * The bundle text takes {0} and {1}; formatting with "CPU Usage (%)" and the string "12"
     * yields "The value of CPU Usage (%) is 12".
     */
    public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
    
    /**
     * Takes three arguments: the second fills the "for" clause and the third is the value, as in
     * "The value of CPU Usage (%) for srv1 is 12".
     */
    public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";

    /**
     * Its text "Alert for {0} is cleared" needs only the name argument and no value.
     */
    public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
    
    /**
     * The same cleared text, with a second argument inserted after "for".
     */
    public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
    
    /**
     * Name and short name map to the same text; only the description spells out the server's full
     * title.
     */
    public static final String oracle_gop_server_name = "oracle_gop_server_name";
    public static final String oracle_gop_serverShortName = "oracle_gop_serverShortName";
    public static final String oracle_gop_serverDescription = "oracle_gop_serverDescription";
    /**
     * Response and Response_Status are group and column labels; the down alert texts sit under
     * Response_Status_down further on.
     */
    public static final String Response = "Response";
    public static final String Response_Status = "Response_Status";
    /**
     * Heading key for the resource_ labels that follow.
     */
    public static final String ResourceUsage = "ResourceUsage";
    /**
     * All three CPU labels are percentages: component, other and idle.
     */
    public static final String resource_cpu_component = "resource_cpu_component";
    public static final String resource_cpu_other = "resource_cpu_other";
    public static final String resource_cpu_idle = "resource_cpu_idle";
    /**
     * Each memory figure has an MB key and a matching Percentage key in %, except total, which has
     * only the MB key.
     */
    public static final String resource_memory_component = "resource_memory_component";
    public static final String resource_memoryPercentage_component = "resource_memoryPercentage_component";
    public static final String resource_memory_other = "resource_memory_other";
    public static final String resource_memoryPercentage_other = "resource_memoryPercentage_other";
    public static final String resource_memory_free = "resource_memory_free";
    public static final String resource_memoryPercentage_free = "resource_memoryPercentage_free";
    public static final String resource_memory_total = "resource_memory_total";
    /**
     * Both labels read as milliseconds since the epoch.
     */
    public static final String resource_upTime = "resource_upTime";
    public static final String resource_startTime = "resource_startTime";
    /**
     * Heading key for the latency bucket labels that follow.
     */
    public static final String GOP_Distribution_of_Requests = "GOP_Distribution_of_Requests";
    /**
     * Each bucket has a _from_start_percent key labelled "since startup" and a _recent_percent
     * key. The 13 buckets run 0-5, 5-20, 20-100, then 100 ms steps up to 1000, and 1000+; they are
     * listed here in text order rather than numeric order.
     */
    public static final String requestsIn0to5_from_start_percent = "requestsIn0to5_from_start_percent";
    public static final String requestsIn0to5_recent_percent = "requestsIn0to5_recent_percent";
    public static final String requestsIn100to200_from_start_percent = "requestsIn100to200_from_start_percent";
    public static final String requestsIn100to200_recent_percent = "requestsIn100to200_recent_percent";
    /**
     * This bucket's keys begin with requestIn, not requestsIn, and must be used exactly so.
     */
    public static final String requestIn200to300_from_start_percent = "requestIn200to300_from_start_percent";
    public static final String requestIn200to300_recent_percent = "requestIn200to300_recent_percent";
    public static final String requestsIn20to100_from_start_percent = "requestsIn20to100_from_start_percent";
    public static final String requestsIn20to100_recent_percent = "requestsIn20to100_recent_percent";
    public static final String requestsIn300to400_from_start_percent = "requestsIn300to400_from_start_percent";
    public static final String requestsIn300to400_recent_percent = "requestsIn300to400_recent_percent";
    public static final String requestsIn400to500_from_start_percent = "requestsIn400to500_from_start_percent";
    public static final String requestsIn400to500_recent_percent = "requestsIn400to500_recent_percent";
    public static final String requestsIn500to600_from_start_percent = "requestsIn500to600_from_start_percent";
    public static final String requestsIn500to600_recent_percent = "requestsIn500to600_recent_percent";
    public static final String requestsIn5to20_from_start_percent = "requestsIn5to20_from_start_percent";
    public static final String requestsIn5to20_recent_percent = "requestsIn5to20_recent_percent";
    public static final String requestsIn600to700_from_start_percent = "requestsIn600to700_from_start_percent";
    public static final String requestsIn600to700_recent_percent = "requestsIn600to700_recent_percent";
    public static final String requestsIn700to800_from_start_percent = "requestsIn700to800_from_start_percent";
    public static final String requestsIn700to800_recent_percent = "requestsIn700to800_recent_percent";
    public static final String requestsIn800to900_from_start_percent = "requestsIn800to900_from_start_percent";
    public static final String requestsIn800to900_recent_percent = "requestsIn800to900_recent_percent";
    public static final String requestsIn900to1000_from_start_percent = "requestsIn900to1000_from_start_percent";
    public static final String requestsIn900to1000_recent_percent = "requestsIn900to1000_recent_percent";
    public static final String requestsInAbove1000_from_start_percent = "requestsInAbove1000_from_start_percent";
    public static final String requestsInAbove1000_recent_percent = "requestsInAbove1000_recent_percent";
    /**
     * Heading key for the overview value labels: last refresh, data store path, port and state
     * code.
     */
    public static final String GOP_overview = "GOP_overview";
    public static final String lastRefresh_value = "lastRefresh_value";
    public static final String serverDataStore_value = "serverDataStore_value";
    public static final String serverPort_value = "serverPort_value";
    public static final String serverState_value = "serverState_value";
    /**
     * Heading key for the rate labels: throughput per minute and processing time in ms.
     */
    public static final String GOP_overview_rate = "GOP_overview_rate";
    public static final String request_throughput = "request_throughput";
    public static final String requestProcessingTime_time = "requestProcessingTime_time";
    /**
     * Down alert pair. The second text says the server is up, behind a "CLEARED - " prefix.
     */
    public static final String Response_Status_down = "Response_Status_down";
    public static final String Response_Status_down_clear = "Response_Status_down_clear";
    /**
     * Condition keys come in _cond and _cond_clear pairs, each taking one argument {0}, the bucket
     * percentage. For example, 60 gives "60% of requests are taking 0-5 ms." and the clear form
     * adds the "CLEARED - " prefix.
     */
    public static final String requestsIn0to5_recent_percent_cond = "requestsIn0to5_recent_percent_cond";
    public static final String requestsIn0to5_recent_percent_cond_clear = "requestsIn0to5_recent_percent_cond_clear";
    public static final String requestsIn5to20_recent_percent_cond = "requestsIn5to20_recent_percent_cond";
    public static final String requestsIn5to20_recent_percent_cond_clear = "requestsIn5to20_recent_percent_cond_clear";
    public static final String requestsIn20to100_recent_percent_cond = "requestsIn20to100_recent_percent_cond";
    public static final String requestsIn20to100_recent_percent_cond_clear = "requestsIn20to100_recent_percent_cond_clear";
    public static final String requestsIn100to200_recent_percent_cond = "requestsIn100to200_recent_percent_cond";
    public static final String requestsIn100to200_recent_percent_cond_clear = "requestsIn100to200_recent_percent_cond_clear";
    /**
     * Here the prefix is requestsIn, so this condition key is not requestIn200to300_recent_percent
     * with _cond appended.
     */
    public static final String requestsIn200to300_recent_percent_cond = "requestsIn200to300_recent_percent_cond";
    public static final String requestsIn200to300_recent_percent_cond_clear = "requestsIn200to300_recent_percent_cond_clear";
    public static final String requestsIn300to400_recent_percent_cond = "requestsIn300to400_recent_percent_cond";
    public static final String requestsIn300to400_recent_percent_cond_clear = "requestsIn300to400_recent_percent_cond_clear";
    public static final String requestsIn400to500_recent_percent_cond = "requestsIn400to500_recent_percent_cond";
    public static final String requestsIn400to500_recent_percent_cond_clear = "requestsIn400to500_recent_percent_cond_clear";
    public static final String requestsIn500to600_recent_percent_cond = "requestsIn500to600_recent_percent_cond";
    public static final String requestsIn500to600_recent_percent_cond_clear = "requestsIn500to600_recent_percent_cond_clear";
    public static final String requestsIn600to700_recent_percent_cond = "requestsIn600to700_recent_percent_cond";
    public static final String requestsIn600to700_recent_percent_cond_clear = "requestsIn600to700_recent_percent_cond_clear";
    public static final String requestsIn700to800_recent_percent_cond = "requestsIn700to800_recent_percent_cond";
    public static final String requestsIn700to800_recent_percent_cond_clear = "requestsIn700to800_recent_percent_cond_clear";
    public static final String requestsIn800to900_recent_percent_cond = "requestsIn800to900_recent_percent_cond";
    public static final String requestsIn800to900_recent_percent_cond_clear = "requestsIn800to900_recent_percent_cond_clear";
    public static final String requestsIn900to1000_recent_percent_cond = "requestsIn900to1000_recent_percent_cond";
    public static final String requestsIn900to1000_recent_percent_cond_clear = "requestsIn900to1000_recent_percent_cond_clear";
    public static final String requestsInAbove1000_recent_percent_cond = "requestsInAbove1000_recent_percent_cond";
    public static final String requestsInAbove1000_recent_percent_cond_clear = "requestsInAbove1000_recent_percent_cond_clear";
    /**
     * {0} receives the server state, as in "The server state is {0}."
     */
    public static final String serverState_value_cond = "serverState_value_cond";
    public static final String serverState_value_cond_clear = "serverState_value_cond_clear";
    /**
     * {0} receives the count of requests processed per minute.
     */
    public static final String request_throughput_cond = "request_throughput_cond";
    public static final String request_throughput_cond_clear = "request_throughput_cond_clear";
    /**
     * {0} receives the processing time in ms.
     */
    public static final String requestProcessingTime_time_cond = "requestProcessingTime_time_cond";
    public static final String requestProcessingTime_time_cond_clear = "requestProcessingTime_time_cond_clear";
    /**
     * Target property labels; VERSION and compVersion are separate keys, with the texts "Version"
     * and "Component Version".
     */
    public static final String serverNames = "serverNames";
    public static final String VERSION = "VERSION";
    public static final String ObjectName = "ObjectName";
    public static final String OracleHome = "OracleHome";
    public static final String EMTargetType = "EMTargetType";
    public static final String ProxyMBeanObjectName = "ProxyMBeanObjectName";
    public static final String LifeCycleMBeanName = "LifeCycleMBeanName";
    public static final String OracleInstance = "OracleInstance";
    public static final String CanonicalPath = "CanonicalPath";
    public static final String compVersion = "compVersion";
    public static final String OPMNMBeanName = "OPMNMBeanName";
    public static final String version_cat_iprop = "version_cat_iprop";
    /**
     * Both texts take {0}. The memory text reads in KB, unlike the MB used by the resource_memory
     * labels above.
     */
    public static final String BI_Resources_CPU = "BI_Resources_CPU";
    public static final String BI_Resources_Memory = "BI_Resources_Memory";
}
