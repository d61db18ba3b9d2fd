/*
 * Holds string constants whose values equal their own names and match, one for one, the keys in
 * the contents table of fusion_apps_elastic_searchMsg. Callers can pass a constant to a bundle
 * lookup instead of typing the key, so a misspelled constant name fails at compile time rather
 * than at run time. Renaming a key means changing both the constant value here and the matching
 * row in the contents table. If only one is changed, a ResourceBundle getString call with that
 * constant throws MissingResourceException.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

/**
 * This class will store the ids for the msgs
 */
public class fusion_apps_elastic_searchMsgID
{
    /**
     * Resolves to the text Elastic Search, the name entry of the bundle.
     */
    public static final String fusion_apps_elastic_search_name = "fusion_apps_elastic_search_name";

    public static final String Response = "Response";

    public static final String Response_Status = "Response_Status";

    public static final String ELASTIC_RESPONSE_DESC = "ELASTIC_RESPONSE_DESC";

    /**
     * Lowercase port is a separate key from Port further down, because bundle keys are
     * case-sensitive. Both resolve to the same text, Port.
     */
    public static final String port = "port";

    public static final String protocol = "protocol";

    public static final String restURI = "restURI";

    public static final String serviceName = "serviceName";

    /**
     * Pairs with Response_Status_down_clear: this key resolves to the cluster-down text and the
     * other to the cleared text.
     */
    public static final String Response_Status_down = "Response_Status_down";

    public static final String Response_Status_down_clear = "Response_Status_down_clear";

    public static final String ELASTIC_NODE_LABEL = "ELASTIC_NODE_LABEL";

    public static final String ELASTIC_NODE_DESC = "ELASTIC_NODE_DESC";

    /**
     * LABEL and DESC constants come in pairs, and for many pairs, like this one, both keys resolve
     * to the same text, CPU Usage (%).
     */
    public static final String ELASTIC_CPU_USAGE_PERCENT_LABEL = "ELASTIC_CPU_USAGE_PERCENT_LABEL";

    public static final String ELASTIC_CPU_USAGE_PERCENT_DESC = "ELASTIC_CPU_USAGE_PERCENT_DESC";

    public static final String ELASTIC_MEMORY_USAGE_GB_LABEL = "ELASTIC_MEMORY_USAGE_GB_LABEL";

    public static final String ELASTIC_MEMORY_USAGE_GB_DESC = "ELASTIC_MEMORY_USAGE_GB_DESC";

    public static final String ELASTIC_MEMORY_TOTAL_GB_LABEL = "ELASTIC_MEMORY_TOTAL_GB_LABEL";

    public static final String ELASTIC_MEMORY_TOTAL_GB_DESC = "ELASTIC_MEMORY_TOTAL_GB_DESC";

    public static final String ELASTIC_MEMORY_USAGE_PERCENT_LABEL = "ELASTIC_MEMORY_USAGE_PERCENT_LABEL";

    public static final String ELASTIC_MEMORY_USAGE_PERCENT_DESC = "ELASTIC_MEMORY_USAGE_PERCENT_DESC";

    public static final String ELASTIC_INDICES_SIZE_GB_LABEL = "ELASTIC_INDICES_SIZE_GB_LABEL";

    public static final String ELASTIC_INDICES_SIZE_GB_DESC = "ELASTIC_INDICES_SIZE_GB_DESC";

    public static final String ELASTIC_DISK_SPACE_AVAIL_GB_LABEL = "ELASTIC_DISK_SPACE_AVAIL_GB_LABEL";

    public static final String ELASTIC_DISK_SPACE_AVAIL_GB_DESC = "ELASTIC_DISK_SPACE_AVAIL_GB_DESC";

    public static final String ELASTIC_CLUSTER_STATS_LABEL = "ELASTIC_CLUSTER_STATS_LABEL";

    public static final String ELASTIC_CLUSTER_STATS_DESC = "ELASTIC_CLUSTER_STATS_DESC";

    public static final String ELASTIC_SHARDS_LABEL = "ELASTIC_SHARDS_LABEL";

    public static final String ELASTIC_SHARDS_DESC = "ELASTIC_SHARDS_DESC";

    public static final String ELASTIC_INDICES_LABEL = "ELASTIC_INDICES_LABEL";

    public static final String ELASTIC_INDICES_DESC = "ELASTIC_INDICES_DESC";

    public static final String ELASTIC_CLUSTER_STATE_LABEL = "ELASTIC_CLUSTER_STATE_LABEL";

    public static final String ELASTIC_CLUSTER_STATE_DESC = "ELASTIC_CLUSTER_STATE_DESC";

    public static final String ELASTIC_NAME_LABEL = "ELASTIC_NAME_LABEL";

    public static final String ELASTIC_NAME_DESC = "ELASTIC_NAME_DESC";

    public static final String ELASTIC_VERSION_LABEL = "ELASTIC_VERSION_LABEL";

    public static final String ELASTIC_VERSION_DESC = "ELASTIC_VERSION_DESC";

    public static final String ELASTIC_NODES_INDICES_STATS_LABEL = "ELASTIC_NODES_INDICES_STATS_LABEL";

    public static final String ELASTIC_NODES_INDICES_STATS_DESC = "ELASTIC_NODES_INDICES_STATS_DESC";

    /**
     * Resolves to Average Query Latency (ms), so any value shown with this label is in
     * milliseconds; the fetch and indexing keys below follow the same pattern.
     */
    public static final String ELASTIC_MEMORY_QUERY_LATENCY_AVG_LABEL = "ELASTIC_MEMORY_QUERY_LATENCY_AVG_LABEL";

    public static final String ELASTIC_MEMORY_QUERY_LATENCY_AVG_DESC = "ELASTIC_MEMORY_QUERY_LATENCY_AVG_DESC";

    public static final String ELASTIC_MEMORY_FETCH_LATENCY_AVG_LABEL = "ELASTIC_MEMORY_FETCH_LATENCY_AVG_LABEL";

    public static final String ELASTIC_MEMORY_FETCH_LATENCY_AVG_DESC = "ELASTIC_MEMORY_FETCH_LATENCY_AVG_DESC";

    public static final String ELASTIC_MEMORY_INDEXING_LATENCY_AVG_LABEL = "ELASTIC_MEMORY_INDEXING_LATENCY_AVG_LABEL";

    public static final String ELASTIC_MEMORY_INDEXING_LATENCY_AVG_DESC = "ELASTIC_MEMORY_INDEXING_LATENCY_AVG_DESC";

    /**
     * Capitalized Port and Protocol are distinct keys from port and protocol above, so removing
     * either pair breaks every lookup that uses it.
     */
    public static final String Port = "Port";

    public static final String Protocol = "Protocol";

    /**
     * The same key and text also appear in fusion_apps_instanceMsg, but each bundle holds its own
     * row, so editing one does not change the other.
     */
    public static final String applTop_id = "applTop_id";

    public static final String version_cat_iprop = "version_cat_iprop";

    public static final String log_location_id = "log_location_id";

    /**
     * The resolved text has a {0} placeholder, so it must be formatted with one argument; with
     * MessageFormat and 80 it reads Elastic Search CPU usage is over 80.
     */
    public static final String ESCatNodes_CpuUsagePercent_cond = "ESCatNodes_CpuUsagePercent_cond";

    public static final String ESCatNodes_MemoryUsagePercent_cond = "ESCatNodes_MemoryUsagePercent_cond";

    /**
     * Like the two cond keys above it, this key needs one argument to fill its {0} placeholder.
     */
    public static final String ESNodesIndicesStats_QueryLatencyAverage_cond = "ESNodesIndicesStats_QueryLatencyAverage_cond";

    public static final String ELASTIC_DOCUMENTS_LABEL = "ELASTIC_DOCUMENTS_LABEL";

    public static final String ELASTIC_DOCUMENTS_DESC = "ELASTIC_DOCUMENTS_DESC";

    /**
     * ELASTIC_DOC_COUNT_LABEL and ELASTIC_DOCUMENTS_LABEL are distinct keys that both resolve to
     * the text Documents.
     */
    public static final String ELASTIC_DOC_COUNT_LABEL = "ELASTIC_DOC_COUNT_LABEL";

    public static final String ELASTIC_DOC_COUNT_DESC = "ELASTIC_DOC_COUNT_DESC";

    public static final String ELASTIC_NODES_LABEL = "ELASTIC_NODES_LABEL";

    public static final String ELASTIC_NODES_DESC = "ELASTIC_NODES_DESC";

    public static final String ELASTIC_ALLOCATION_LABEL = "ELASTIC_ALLOCATION_LABEL";

    /**
     * Last key. Any constant added after it needs a matching row in the contents table of
     * fusion_apps_elastic_searchMsg.
     */
    public static final String ELASTIC_ALLOCATION_DESC = "ELASTIC_ALLOCATION_DESC";
}
