/*
 * Supplies the English label and alert text for cluster monitoring as a ListResourceBundle.
 * getContents hands the static contents table to the ResourceBundle machinery, which builds its
 * key lookup from that table when a string is first requested. Each row pairs a String key with
 * its text, and most keys come in name and _desc pairs. The alert patterns carry
 * MessageFormat-style {n} placeholders, which whoever formats the returned string fills in. The
 * keys match the constants of oracle_vt_olv_clusterMsgID one to one, so a key changed here must
 * also change there.
 */
package oracle.sysman.vt.olvmodelnmonitor.pojo.rsc;

import java.util.ListResourceBundle;

/**
 * 
 * This is the default resource bundle file. This resource bundle file will be used if resource bundle
 * for corresponding locale is not found
 * 
 */
public class oracle_vt_olv_clusterMsg extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this when it first needs its lookup and reads each row as {key,
   * value}. It casts the key to String and throws NullPointerException for a null key or value, so
   * every row must hold two non-null entries with a String first. If a key appears twice, the
   * later row replaces the earlier one in the lookup. A key not listed here is looked for in any
   * parent bundle, and if none has it the lookup ends in MissingResourceException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static table itself on every call, so all instances serve the same text.
    // Values come back as raw patterns. For example, with arguments 91, 80 and 95, the
    // olv_cluster_load_cpuutil_cond pattern formats to "cpu utilization is 91%, crossed warning
    // (80) or critical (95) threshold". The status_down and status_clear patterns take a single
    // argument for {0}.
    return contents;
  }

  /**
   * 
   * Content for every key
   * 
   */
  static final Object[][]                   contents   = new Object[][]
      { 
		{ "EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}" },
	    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}" },
	    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared" },
	    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared" },
	    // Target type name
	    { "oracle_vt_olv_cluster", "Oracle Linux Virtualization Cluster" },
	    { "oracle_vt_olv_cluster_desc", "Oracle Linux Virtualization Cluster" },
	    // Response metric
        { "olv_cluster_response", "Response" },
        { "olv_cluster_response_desc", "Response" },
        { "olv_cluster_status", "Status" },
        { "olv_cluster_status_desc", "Status" },
        { "olv_cluster_data", "Data Retrieval Metric" },
        { "olv_cluster_data_desc", "Data Retrieval Metric" },
        { "olv_cluster_data_type", "Data Type" },
        { "olv_cluster_data_type_desc", "Data Type" },
        { "olv_cluster_data_content", "Data Content" },
        { "olv_cluster_data_content_desc", "Data Content" },
        { "olv_cluster_uuid", "UUID" },
        { "olv_cluster_uuid_desc", "UUID" },
        { "olv_cluster_response_status_down", "Oracle Linux Virtualization Cluster {0} is down" },
        { "olv_cluster_response_status_clear", "Oracle Linux Virtualization Cluster {0} is up" },
        // Basic Config metric
        { "olv_cluster_config_metric", "Basic Configuration" },
        { "olv_cluster_config_metric_desc", "Basic Configuration" },
        { "olv_cluster_is_ballooning_enabled", "Is Ballooning Enabled" },
        { "olv_cluster_is_ballooning_enabled_desc", "Is Ballooning Enabled" },
        { "olv_cluster_is_hugepages_enabled", "Is Transparent Hugepages Enabled" },
        { "olv_cluster_is_hugepages_enabled_desc", "Is Transparent Hugepages Enabled" },
        { "olv_cluster_total_memory", "Total Memory (GB)" },
        { "olv_cluster_total_memory_desc", "Total Memory (GB)" },
        { "olv_cluster_total_diskspace", "Total Disk Space (GB)" },
        { "olv_cluster_total_diskspace_desc", "Total Disk Space (GB)" },
        { "olv_cluster_total_physical_cpus", "Total Physical CPUs" },
        { "olv_cluster_total_physical_cpus_desc", "Total Physical CPUs" },
        { "olv_cluster_total_cores", "Total CPU Cores" },
        { "olv_cluster_total_cores_desc", "Total CPU Cores" },
        { "olv_cluster_total_threads", "Total CPU Threads" },
        { "olv_cluster_total_threads_desc", "Total CPU Threads" },
        { "olv_cluster_total_cpu_speed", "Total CPU Speed" },
        { "olv_cluster_total_cpu_speed_desc", "Total CPU Speed" },
        { "olv_cluster_total_vcpus", "Total vCPUs" },
        { "olv_cluster_total_vcpus_desc", "Total vCPUs" },
        { "olv_cluster_total_nics", "Total NICs" },
        { "olv_cluster_total_nics_desc", "Total NICs" },
        // configProperties
        { "olv_clu_uuid", "UUID" },
        { "olv_clu_uuid_desc", "UUID" },
        { "olv_cluster_parent_dc_uuid", "Datacenter UUID" },
        { "olv_cluster_parent_dc_uuid_desc", "Datacenter UUID" },
        { "olv_cluster_managed_by_olvm_uuid", "Oracle Linux Virtualization Manager UUID" },
        { "olv_cluster_managed_by_olvm_uuid_desc", "Oracle Linux Virtualization Manager UUID" },
        { "olv_cluster_name", "Name" },
        { "olv_cluster_name_desc", "Name" },
        // Load metric
        { "olv_cluster_load", "Load" },
        { "olv_cluster_load_desc", "Load" },
        { "olv_cluster_load_cpuutil", "CPU Utilization (%)" },
        { "olv_cluster_load_cpuutil_desc", "CPU Utilization (%)" },
        { "olv_cluster_load_mem_available", "Memory Available (GB)" },
        { "olv_cluster_load_mem_available_desc", "Memory Available (GB)" },
        { "olv_cluster_load_memutil", "Memory Utilization (%)" },
        { "olv_cluster_load_memutil_desc", "Memory Utilization (%)" },
        { "olv_cluster_load_swap_used", "Swap Used (GB)" },
        { "olv_cluster_load_swap_used_desc", "Swap Used (GB)" },
        { "olv_cluster_load_swap_free", "Swap Free (GB)" },
        { "olv_cluster_load_swap_free_desc", "Swap Free (GB)" },
        { "olv_cluster_guest_vms", "Number of Guest VMs" },
        { "olv_cluster_guest_vms_desc", "Number of Guest VMs" },
        // conditions
        { "olv_cluster_load_cpuutil_cond", "Oracle Linux Virtualization Cluster's cpu utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold" },
        { "olv_cluster_load_cpuutil_cond_clear", "Oracle Linux Virtualization Cluster's cpu utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds." },
        { "olv_cluster_load_memutil_cond", "Oracle Linux Virtualization Cluster's memory utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold" },
        { "olv_cluster_load_memutil_cond_clear", "Oracle Linux Virtualization Cluster's memory utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds." },
        { "olv_cluster_load_swap_used_gb_cond", "Oracle Linux Virtualization Cluster's swap utilization is {0}% GB, crossed warning ({1}) or critical ({2}) threshold" },
        { "olv_cluster_load_swap_used_gb_cond_clear", "Oracle Linux Virtualization Cluster's swap utilization is {0}% GB, fallen below warning ({1}) and critical ({2}) thresholds." }    
      };
}
