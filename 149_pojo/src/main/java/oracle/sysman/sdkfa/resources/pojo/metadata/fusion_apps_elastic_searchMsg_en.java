package oracle.sysman.sdkfa.resources.pojo.metadata;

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
public class fusion_apps_elastic_searchMsg_en extends fusion_apps_elastic_searchMsg
{

}
