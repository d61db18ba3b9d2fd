package oracle.sysman.sdkfa.resources.pojo.metadata;

import java.util.ListResourceBundle;

/**
 * This class will store the value for String id fusion_apps_elastic_search_name
 * <p>
 * This class will store the value for String id Response
 * <p>
 * This class will store the value for String id Response_Status
 * <p>
 * This class will store the value for String id ELASTIC_RESPONSE_DESC
 * <p>
 * This class will store the value for String id port
 * <p>
 * This class will store the value for String id protocol
 * <p>
 * This class will store the value for String id restURI
 * <p>
 * This class will store the value for String id serviceName
 * <p>
 * This class will store the value for String id Response_Status_down
 * <p>
 * This class will store the value for String id Response_Status_down_clear
 * <p>
 * This class will store the value for String id ELASTIC_NODE_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_NODE_DESC
 * <p>
 * This class will store the value for String id ELASTIC_CPU_USAGE_PERCENT_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_CPU_USAGE_PERCENT_DESC
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_USAGE_GB_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_USAGE_GB_DESC
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_TOTAL_GB_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_TOTAL_GB_DESC
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_USAGE_PERCENT_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_USAGE_PERCENT_DESC
 * <p>
 * This class will store the value for String id ELASTIC_INDICES_SIZE_GB_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_INDICES_SIZE_GB_DESC
 * <p>
 * This class will store the value for String id ELASTIC_DISK_SPACE_AVAIL_GB_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_DISK_SPACE_AVAIL_GB_DESC
 * <p>
 * This class will store the value for String id ELASTIC_CLUSTER_STATS_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_CLUSTER_STATS_DESC
 * <p>
 * This class will store the value for String id ELASTIC_SHARDS_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_SHARDS_DESC
 * <p>
 * This class will store the value for String id ELASTIC_INDICES_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_INDICES_DESC
 * <p>
 * This class will store the value for String id ELASTIC_CLUSTER_STATE_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_CLUSTER_STATE_DESC
 * <p>
 * This class will store the value for String id ELASTIC_NAME_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_NAME_DESC
 * <p>
 * This class will store the value for String id ELASTIC_VERSION_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_VERSION_DESC
 * <p>
 * This class will store the value for String id ELASTIC_NODES_INDICES_STATS_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_NODES_INDICES_STATS_DESC
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_QUERY_LATENCY_AVG_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_QUERY_LATENCY_AVG_DESC
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_FETCH_LATENCY_AVG_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_FETCH_LATENCY_AVG_DESC
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_INDEXING_LATENCY_AVG_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_MEMORY_INDEXING_LATENCY_AVG_DESC
 * <p>
 * This class will store the value for String id Port
 * <p>
 * This class will store the value for String id Protocol
 * <p>
 * This class will store the value for String id applTop_id
 * <p>
 * This class will store the value for String id version_cat_iprop
 * <p>
 * This class will store the value for String id log_location_id
 * <p>
 * This class will store the value for String id ESCatNodes_CpuUsagePercent_cond
 * <p>
 * This class will store the value for String id ESCatNodes_MemoryUsagePercent_cond
 * <p>
 * This class will store the value for String id ESNodesIndicesStats_QueryLatencyAverage_cond
 * <p>
 * This class will store the value for String id ELASTIC_DOCUMENTS_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_DOCUMENTS_DESC
 * <p>
 * This class will store the value for String id ELASTIC_DOC_COUNT_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_DOC_COUNT_DESC
 * <p>
 * This class will store the value for String id ELASTIC_NODES_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_NODES_DESC
 * <p>
 * This class will store the value for String id ELASTIC_ALLOCATION_LABEL
 * <p>
 * This class will store the value for String id ELASTIC_ALLOCATION_DESC
 */
public class fusion_apps_elastic_searchMsg extends ListResourceBundle
{

    /**
     * Required method for the ListResourceBundle. This one provides a two dimensional array that has the key values
     * (ids) for a Msg and their associated values
     */
    public Object[][] getContents()
    {
        // The shared static array is returned as is, not copied, so a caller that writes into it
        // changes the messages for every later lookup.
        return contents;
    }

    /**
     * Each row is a {key, value} pair. ListResourceBundle rejects a null key or value, so both
     * must be set. Keys are case-sensitive, which is why "port" and "Port" and "protocol" and
     * "Protocol" are separate entries. The "_cond" values carry a {0} placeholder that
     * MessageFormat fills, e.g. "Elastic Search CPU usage is over 80." for an argument of 80. A
     * literal apostrophe in such a value would need doubling to survive formatting. The final
     * trailing comma is legal Java and adds no empty row.
     */
    static final Object[][] contents = {{"fusion_apps_elastic_search_name", "Elastic Search"},
        {"Response", "Response"},
        {"Response_Status", "Response - Status"},
        {"ELASTIC_RESPONSE_DESC", "Elastic Search Status"},
        {"port", "Port"},
        {"protocol", "Protocol"},
        {"restURI", "REST URI"},
        {"serviceName", "Service Name"},
        {"Response_Status_down", "Elastic Search cluster is down"},
        {"Response_Status_down_clear", "Cleared - Elastic Search cluster is up"},
        {"ELASTIC_NODE_LABEL", "Node"},
        {"ELASTIC_NODE_DESC", "Elastic Search Node"},
        {"ELASTIC_CPU_USAGE_PERCENT_LABEL", "CPU Usage (%)"},
        {"ELASTIC_CPU_USAGE_PERCENT_DESC", "CPU Usage (%)"},
        {"ELASTIC_MEMORY_USAGE_GB_LABEL", "Memory Usage (GB)"},
        {"ELASTIC_MEMORY_USAGE_GB_DESC", "Memory Usage (GB)"},
        {"ELASTIC_MEMORY_TOTAL_GB_LABEL", "Memory Total (GB)"},
        {"ELASTIC_MEMORY_TOTAL_GB_DESC", "Memory Total (GB)"},
        {"ELASTIC_MEMORY_USAGE_PERCENT_LABEL", "Memory Usage (%)"},
        {"ELASTIC_MEMORY_USAGE_PERCENT_DESC", "Memory Usage (%)"},
        {"ELASTIC_INDICES_SIZE_GB_LABEL", "Indices Size (GB)"},
        {"ELASTIC_INDICES_SIZE_GB_DESC", "Indices Size (GB)"},
        {"ELASTIC_DISK_SPACE_AVAIL_GB_LABEL", "Disk Space Available (GB)"},
        {"ELASTIC_DISK_SPACE_AVAIL_GB_DESC", "Disk Space Available (GB)"},
        {"ELASTIC_CLUSTER_STATS_LABEL", "Cluster Stats"},
        {"ELASTIC_CLUSTER_STATS_DESC", "Elastic Search Cluster Stats"},
        {"ELASTIC_SHARDS_LABEL", "Shards"},
        {"ELASTIC_SHARDS_DESC", "Shards"},
        {"ELASTIC_INDICES_LABEL", "Indices"},
        {"ELASTIC_INDICES_DESC", "Indices"},
        {"ELASTIC_CLUSTER_STATE_LABEL", "Cluster State"},
        {"ELASTIC_CLUSTER_STATE_DESC", "Elastic Search Cluster State"},
        {"ELASTIC_NAME_LABEL", "Name"},
        {"ELASTIC_NAME_DESC", "Elastic Search Name"},
        {"ELASTIC_VERSION_LABEL", "Version"},
        {"ELASTIC_VERSION_DESC", "Elastic Search Version"},
        {"ELASTIC_NODES_INDICES_STATS_LABEL", "Node Indices Stats"},
        {"ELASTIC_NODES_INDICES_STATS_DESC", "Elastic Search Node Indices Stats"},
        {"ELASTIC_MEMORY_QUERY_LATENCY_AVG_LABEL", "Average Query Latency (ms)"},
        {"ELASTIC_MEMORY_QUERY_LATENCY_AVG_DESC", "Average Query Latency (ms)"},
        {"ELASTIC_MEMORY_FETCH_LATENCY_AVG_LABEL", "Average Fetch Latency (ms)"},
        {"ELASTIC_MEMORY_FETCH_LATENCY_AVG_DESC", "Average Fetch Latency (ms)"},
        {"ELASTIC_MEMORY_INDEXING_LATENCY_AVG_LABEL", "Average Indexing Latency (ms)"},
        {"ELASTIC_MEMORY_INDEXING_LATENCY_AVG_DESC", "Average Indexing Latency (ms)"},
        {"Port", "Port"},
        {"Protocol", "Protocol"},
        {"applTop_id", "Application Top Directory"},
        {"version_cat_iprop", "Version Category"},
        {"log_location_id", "Log Location"},
        {"ESCatNodes_CpuUsagePercent_cond", "Elastic Search CPU usage is over {0}."},
        {"ESCatNodes_MemoryUsagePercent_cond", "Elastic Search memory usage is over {0}."},
        {"ESNodesIndicesStats_QueryLatencyAverage_cond", "Elastic Search average query latency is over {0}."},
        {"ELASTIC_DOCUMENTS_LABEL", "Documents"},
        {"ELASTIC_DOCUMENTS_DESC", "Elastic Search Documents"},
        {"ELASTIC_DOC_COUNT_LABEL", "Documents"},
        {"ELASTIC_DOC_COUNT_DESC", "Documents"},
        {"ELASTIC_NODES_LABEL", "Nodes"},
        {"ELASTIC_NODES_DESC", "Elastic Search Nodes"},
        {"ELASTIC_ALLOCATION_LABEL", "Allocation"},
        {"ELASTIC_ALLOCATION_DESC", "Elastic Search Allocation"},
    };

}
