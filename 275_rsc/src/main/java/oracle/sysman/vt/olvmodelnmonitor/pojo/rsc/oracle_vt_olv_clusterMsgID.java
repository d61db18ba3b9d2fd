/*
 * Holds one public String constant per key of the oracle_vt_olv_clusterMsg bundle, each set to its
 * own name, so callers look up text through a compiler-checked identifier instead of a literal.
 * The 70 constants map one to one onto the 70 rows of that bundle's table. That table spells its
 * keys as literals rather than using these constants, so a rename has to be made in both places.
 * The class holds no state and has no methods.
 */
package oracle.sysman.vt.olvmodelnmonitor.pojo.rsc;

/**
 * 
 * This class contains message Ids of resource Bundle oracle_vt_olv_clusterMsg.
 * 
 */
public class oracle_vt_olv_clusterMsgID
{

  /**
   * The plain message takes two arguments and its _WITH_KEY form takes three. The no-row clear
   * message takes one argument and its _WITH_KEY form takes two. If fewer arguments are passed,
   * MessageFormat leaves the unfilled placeholders such as {2} in the output as written.
   */
  public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
  public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

  /**
   * These are static final Strings initialised from literals, so they are compile-time constants
   * that javac copies into every class that uses them. A changed value reaches callers only once
   * those callers are recompiled.
   */
  public static final String oracle_vt_olv_cluster = "oracle_vt_olv_cluster";
  public static final String oracle_vt_olv_cluster_desc = "oracle_vt_olv_cluster_desc";
  
  // Response Metric
  public static final String olv_cluster_response = "olv_cluster_response";
  public static final String olv_cluster_response_desc = "olv_cluster_response_desc";
  public static final String olv_cluster_status = "olv_cluster_status";
  public static final String olv_cluster_status_desc = "olv_cluster_status_desc";
  public static final String olv_cluster_data = "olv_cluster_data";
  public static final String olv_cluster_data_desc = "olv_cluster_data_desc";
  public static final String olv_cluster_data_type = "olv_cluster_data_type";
  public static final String olv_cluster_data_type_desc = "olv_cluster_data_type_desc";
  public static final String olv_cluster_data_content = "olv_cluster_data_content";
  public static final String olv_cluster_data_content_desc = "olv_cluster_data_content_desc";
  public static final String olv_cluster_uuid = "olv_cluster_uuid";
  public static final String olv_cluster_uuid_desc = "olv_cluster_uuid_desc";
  /**
   * Each of these two patterns takes one argument for {0}. For example, the argument X gives
   * "Oracle Linux Virtualization Cluster X is down" or "Oracle Linux Virtualization Cluster X is
   * up".
   */
  public static final String olv_cluster_response_status_down = "olv_cluster_response_status_down";
  public static final String olv_cluster_response_status_clear = "olv_cluster_response_status_clear";
  
  // Basic Config Metric
  public static final String olv_cluster_config_metric = "olv_cluster_config_metric";
  /**
   * Each configuration label has a _desc partner key. In the bundle, both keys of a pair hold the
   * same text, such as Total Memory (GB), but each can be changed on its own.
   */
  public static final String olv_cluster_config_metric_desc = "olv_cluster_config_metric_desc";
  public static final String olv_cluster_is_ballooning_enabled = "olv_cluster_is_ballooning_enabled";
  public static final String olv_cluster_is_ballooning_enabled_desc = "olv_cluster_is_ballooning_enabled_desc";
  public static final String olv_cluster_is_hugepages_enabled = "olv_cluster_is_hugepages_enabled";
  public static final String olv_cluster_is_hugepages_enabled_desc = "olv_cluster_is_hugepages_enabled_desc";
  public static final String olv_cluster_total_memory = "olv_cluster_total_memory";
  public static final String olv_cluster_total_memory_desc = "olv_cluster_total_memory_desc";
  public static final String olv_cluster_total_diskspace = "olv_cluster_total_diskspace";
  public static final String olv_cluster_total_diskspace_desc = "olv_cluster_total_diskspace_desc";
  public static final String olv_cluster_total_physical_cpus = "olv_cluster_total_physical_cpus";
  public static final String olv_cluster_total_physical_cpus_desc = "olv_cluster_total_physical_cpus_desc";
  public static final String olv_cluster_total_cores = "olv_cluster_total_cores";
  public static final String olv_cluster_total_cores_desc = "olv_cluster_total_cores_desc";
  public static final String olv_cluster_total_threads = "olv_cluster_total_threads";
  public static final String olv_cluster_total_threads_desc = "olv_cluster_total_threads_desc";
  public static final String olv_cluster_total_cpu_speed = "olv_cluster_total_cpu_speed";
  public static final String olv_cluster_total_cpu_speed_desc = "olv_cluster_total_cpu_speed_desc";
  public static final String olv_cluster_total_vcpus = "olv_cluster_total_vcpus";
  public static final String olv_cluster_total_vcpus_desc = "olv_cluster_total_vcpus_desc";
  public static final String olv_cluster_total_nics = "olv_cluster_total_nics";
  public static final String olv_cluster_total_nics_desc = "olv_cluster_total_nics_desc";
  
  // config props
  public static final String olv_clu_uuid = "olv_clu_uuid";
  /**
   * olv_clu_uuid is a separate key from olv_cluster_uuid in the response group, even though both
   * resolve to UUID. Lookup compares whole key strings, so each must be used with its exact
   * spelling.
   */
  public static final String olv_clu_uuid_desc = "olv_clu_uuid_desc";
  public static final String olv_cluster_parent_dc_uuid = "olv_cluster_parent_dc_uuid";
  public static final String olv_cluster_parent_dc_uuid_desc = "olv_cluster_parent_dc_uuid_desc";
  public static final String olv_cluster_managed_by_olvm_uuid = "olv_cluster_managed_by_olvm_uuid";
  public static final String olv_cluster_managed_by_olvm_uuid_desc = "olv_cluster_managed_by_olvm_uuid_desc";
  
  public static final String olv_cluster_name = "olv_cluster_name";
  public static final String olv_cluster_name_desc = "olv_cluster_name_desc";
  
  // cluster load metric
  public static final String olv_cluster_load = "olv_cluster_load";
  /**
   * Units appear only in the label text: percent for utilization and GB for memory and swap. A
   * caller that reports a value in a different unit must also change the bundle text.
   */
  public static final String olv_cluster_load_desc = "olv_cluster_load_desc";
  public static final String olv_cluster_load_cpuutil = "olv_cluster_load_cpuutil";
  public static final String olv_cluster_load_cpuutil_desc = "olv_cluster_load_cpuutil_desc";
  public static final String olv_cluster_load_mem_available = "olv_cluster_load_mem_available";
  public static final String olv_cluster_load_mem_available_desc = "olv_cluster_load_mem_available_desc";
  public static final String olv_cluster_load_memutil = "olv_cluster_load_memutil";
  public static final String olv_cluster_load_memutil_desc = "olv_cluster_load_memutil_desc";
  public static final String olv_cluster_load_swap_used = "olv_cluster_load_swap_used";
  public static final String olv_cluster_load_swap_used_desc = "olv_cluster_load_swap_used_desc";
  public static final String olv_cluster_load_swap_free = "olv_cluster_load_swap_free";
  public static final String olv_cluster_load_swap_free_desc = "olv_cluster_load_swap_free_desc";
  public static final String olv_cluster_guest_vms = "olv_cluster_guest_vms";
  public static final String olv_cluster_guest_vms_desc = "olv_cluster_guest_vms_desc";
  
  // conditions
  public static final String olv_cluster_load_cpuutil_cond = "olv_cluster_load_cpuutil_cond";
  /**
   * Each condition pattern takes three arguments: {0} is the current value, and {1} and {2} are
   * the warning and critical thresholds. For example, 72, 70 and 90 give "memory utilization is
   * 72%, crossed warning (70) or critical (90) threshold".
   */
  public static final String olv_cluster_load_cpuutil_cond_clear = "olv_cluster_load_cpuutil_cond_clear";
  public static final String olv_cluster_load_memutil_cond = "olv_cluster_load_memutil_cond";
  public static final String olv_cluster_load_memutil_cond_clear = "olv_cluster_load_memutil_cond_clear";
  public static final String olv_cluster_load_swap_used_gb_cond = "olv_cluster_load_swap_used_gb_cond";
  public static final String olv_cluster_load_swap_used_gb_cond_clear = "olv_cluster_load_swap_used_gb_cond_clear";

}
