/*
 * Supplies the English label and alert text for datacenter monitoring as a ListResourceBundle laid
 * out like the cluster bundle. getContents hands the static contents table to ResourceBundle,
 * which builds its key lookup from it on first use. The keys use two prefixes: olv_dc_ for the
 * response, configuration, manager UUID and name entries, and olv_datacenter_ for the UUID
 * property and the load metric with its conditions. Callers must use each key exactly as spelled
 * here. The {n} placeholders in the alert patterns are filled in by whoever formats the returned
 * strings.
 */
package oracle.sysman.vt.olvmodelnmonitor.pojo.rsc;

import java.util.ListResourceBundle;

/**
 * 
 * This is the default resource bundle file. This resource bundle file will be used if resource bundle
 * for corresponding locale is not found
 * 
 */
public class oracle_vt_olv_datacenterMsg extends ListResourceBundle
{

  /**
   * Each row must be a {String key, non-null value} pair, because the lookup built from this array
   * casts the key to String and throws NullPointerException for a null key or value. Only the keys
   * listed here are served. Any other key, such as a _desc form that is absent, is looked for in
   * parent bundles, and if none has it the lookup throws MissingResourceException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same static table on every call. For example, the arguments 85, 80 and 95 turn
    // olv_datacenter_load_cpuutil_cond into "Oracle Linux Virtualization Datacenter's cpu
    // utilization is 85%, crossed warning (80) or critical (95) threshold". The _clear form with
    // 60, 80 and 95 reads "60%, fallen below warning (80) and critical (95) thresholds."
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
		// target name
	    { "oracle_vt_olv_datacenter", "Oracle Linux Virtualization Datacenter" },
	    // Response Metric
        { "olv_dc_response", "Response" },
        { "olv_dc_response_desc", "Response" },
        { "olv_dc_status", "Status" },
        { "olv_dc_status_desc", "Status" },
        { "olv_dc_data", "Data Retrieval Metric" },
        { "olv_dc_data_desc", "Data Retrieval Metric" },
        { "olv_dc_data_type", "Data Type" },
        { "olv_dc_data_type_desc", "Data Type" },
        { "olv_dc_data_content", "Data Content" },
        { "olv_dc_data_content_desc", "Data Content" },
        { "olv_dc_uuid", "UUID" },
        { "olv_dc_uuid_desc", "UUID" },
        { "olv_dc_response_status_down", "Oracle Linux Virtualization Datacenter {0} is down" },
        { "olv_dc_response_status_clear", "Oracle Linux Virtualization Datacenter {0} is up" },
        // DC Config metric
        { "olv_dc_config_metric", "Basic Configuration" },
        { "olv_dc_config_metric_desc", "Basic Configuration" },
    	{ "olv_dc_total_memory", "Total Memory (GB)" },
        { "olv_dc_total_memory_desc", "Total Memory (GB)" },
        { "olv_dc_total_diskspace", "Total Disk Space (GB)" },
        { "olv_dc_total_diskspace_desc", "Total Disk Space (GB)" },
        { "olv_dc_total_physical_cpus", "Total Physical CPUs" },
        { "olv_dc_total_physical_cpus_desc", "Total Physical CPUs" },
        { "olv_dc_total_cores", "Total CPU Cores" },
        { "olv_dc_total_cores_desc", "Total CPU Cores" },
        { "olv_dc_total_threads", "Total CPU Threads" },
        { "olv_dc_total_threads_desc", "Total CPU Threads" },
        { "olv_dc_total_cpu_speed", "Total CPU speed" },
        { "olv_dc_total_cpu_speed_desc", "Total CPU speed" },
        { "olv_dc_total_vcpus", "Total vCPUs" },
        { "olv_dc_total_vcpus_desc", "Total vCPUs" },
        { "olv_dc_total_nics", "Total NICs" },
        { "olv_dc_total_nics_desc", "Total NICs" },
        // configProperties
        { "olv_datacenter_uuid", "UUID" },
        { "olv_datacenter_uuid_desc", "UUID" },
        { "olv_dc_olvm_uuid", "Oracle Linux Virtualization Manager UUID" },
        { "olv_dc_olvm_uuid_desc", "Oracle Linux Virtualization Manager UUID" },
        { "olv_dc_name", "Name" },
        { "olv_dc_name_desc", "Name" },
        // DC Load metric
        { "olv_datacenter_load", "Load" },
        { "olv_datacenter_load_desc", "Load" },
        { "olv_datacenter_load_cpuutil", "CPU Utilization (%)" },
        { "olv_datacenter_load_cpuutil_desc", "CPU Utilization (%)" },
        { "olv_datacenter_load_mem_available", "Memory Available (GB)" },
        { "olv_datacenter_load_mem_available_desc", "Memory Available (GB)" },
        { "olv_datacenter_load_memutil", "Memory Utilization (%)" },
        { "olv_datacenter_load_memutil_desc", "Memory Utilization (%)" },
        { "olv_datacenter_load_swap_used", "Swap Used (GB)" },
        { "olv_datacenter_load_swap_used_desc", "Swap Used (GB)" },
        { "olv_datacenter_load_swap_free", "Swap Free (GB)" },
        { "olv_datacenter_load_swap_free_desc", "Swap Free (GB)" },
        { "olv_datacenter_guest_vms", "Number of Guest VMs" },
        { "olv_datacenter_guest_vms_desc", "Number of Guest VMs" },
        // conditions
        { "olv_datacenter_load_cpuutil_cond", "Oracle Linux Virtualization Datacenter's cpu utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold" },
        { "olv_datacenter_load_cpuutil_cond_clear", "Oracle Linux Virtualization Datacenter's cpu utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds." },
        { "olv_datacenter_load_memutil_cond", "Oracle Linux Virtualization Datacenter's memory utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold" },
        { "olv_datacenter_load_memutil_cond_clear", "Oracle Linux Virtualization Datacenter's memory utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds." },
        { "olv_datacenter_load_swap_used_gb_cond", "Oracle Linux Virtualization Datacenter's swap utilization is {0}% GB, crossed warning ({1}) or critical ({2}) threshold" },
        { "olv_datacenter_load_swap_used_gb_cond_clear", "Oracle Linux Virtualization Datacenter's swap utilization is {0}% GB, fallen below warning ({1}) and critical ({2}) thresholds." }    
      };
}
