package oracle.sysman.vi.modelnmonitor.pojo.rsc;

import java.util.ListResourceBundle;

public class oracle_si_virtual_platformMsg extends ListResourceBundle {
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {

	 { "EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}" },
	 { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}" },
	 {
		 "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
		 "Alert for {0} is cleared"
	 },
	 {
		 "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
		 "Alert for {0} for {1} is cleared"
	 },

	 {
	 "oracle_si_virtual_platform",
	 "Oracle Virtual Platform"
	 }, //provide translated value}
	 {
	 "osvp_response",
	 "Response"
	 }, //provide translated value}
	 {
	 "osvp_response_des",
	 "Response Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_response_status",
	 "Status"
	 }, //provide translated value}
	 {
	 "ovp_state",
	 "Virtual Platform State"
	 }, //provide translated value}
	 {
	 "ovp_state_des",
	 "State of Oracle Virtual Platform"
	 }, //provide translated value}
	 {
	 "ovp_state_col",
	 "State"
	 }, //provide translated value}
	 {
	 "osvp_load",
	 "Server Load"
	 }, //provide translated value}
	 {
	 "osvp_load_des",
	 "Server Load Metric Columns"
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_load_physical_memtotal",
	 "Physical Server Memory Total (MB)"
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_load_physical_memtotal_desc",
	 "Available Total Memory for Physical server"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_DATASIZE_MB",
	 "MB"
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_load_physical_memfree",
	 "Physical Server Memory Free (MB)"
	 }, //provide translated value}
	 {
	 "osvp_load_physical_memused",
	 "Physical Server Memory used (MB)"
	 }, //provide translated value}
	 {
	 "osvp_load_physical_memutil",
	 "Physical Server Memory utilization (%)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE",
	 "PERCENTAGE"
	 }, //provide translated value}
	 {
	 "oracle_nimbula_cluster_vpload_swapmemused",
	 "Physical Server Swap Memory used (MB)"
	 }, //provide translated value}
	 {
	 "oracle_nimbula_cluster_vpload_swaputil",
	 "Physical Server Swap utilization (%)"
	 }, //provide translated value}
	 {
	 "oracle_nimbula_cluster_vpload_vcpuTotal",
	 "Physical Server - Total Virtual CPUs"
	 }, //provide translated value}
	 {
	 "oracle_nimbula_cluster_vpload_vcpuTotal_desc",
	 "Available Total CPUs for Physical server"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_COUNT_NA",
	 "NA"
	 }, //provide translated value}
	 {
	 "osvp_load_vcpuAvail",
	 "Physical Server - Available Virtual CPUs"
	 }, //provide translated value}
	 {
	 "osvp_load_vcpuAvail_desc",
	 "Available Virtual CPUs for Physical server"
	 }, //provide translated value}
	 {
	 "osvp_load_vcpuutil",
	 "Physical Server - Virtual CPUs Utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_load_vcpuutil_desc",
	 "Virtual CPUs Utilization (%) for Physical server"
	 }, //provide translated value}
	 {
	 "em__sys__standard_percent",
	 "%"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load",
	 "Dom0 Load"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_des",
	 "Dom0 Load Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_cpuUtil",
	 "CPU utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_memUsed",
	 "Memory used (MB)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_memFreeMB",
	 "Memory free (MB)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_memFreeLogicalMB",
	 "Logical memory free (MB)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_memUtil",
	 "Memory utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_memUsedLogical",
	 "Used Logical Memory (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_swapSpaceUsed",
	 "Swap space used (MB)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_swapSpaceUtil",
	 "Swap space utilization(%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_local_diskSpaceUtil",
	 "Local Disk space utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_noofvirtualmachines",
	 "Number of virtual machines"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_processesTotal",
	 "Total Processes"
	 }, //provide translated value}
	 {
	 "osvp_network_activity",
	 "Network Activity"
	 }, //provide translated value}
	 {
	 "osvp_na_ifname",
	 "Interface NAME"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_NAME_NA",
	 "NA"
	 }, //provide translated value}
	 {
	 "osvp_na_read_throughput",
	 "Read throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_RATE_MBPS",
	 "MBPS"
	 }, //provide translated value}
	 {
	 "osvp_na_write_throughput",
	 "Write throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_na_total_throughput",
	 "Total throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_networkactivity_summary",
	 "Network Activity Summary"
	 }, //provide translated value}
	 {
	 "osvp_nas_ntotal_sum",
	 "Total Throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_nas_max_read",
	 "Highest Read Throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_nas_max_write_throughput",
	 "Highest Write Throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_nas_max_total_throughput",
	 "Highest Total Throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "oracle_vp_ne_network_error",
	 "Network Error"
	 }, //provide translated value}
	 {
	 "oracle_vp_ne_network_error_desc",
	 "Reports network errors. This Metric alerts when difference of # n/w errors from previous collection is > 0."
	 }, //provide translated value}
	 {
	 "oracle_vp_na_ifname",
	 "Interface Name"
	 }, //provide translated value}
	 {
	 "oracle_vp_na_ifname_desc",
	 "Interface Name"
	 }, //provide translated value}
	 {
	 "oracle_vp_ne_delta_txerrors",
	 "Transmit Error Delta from last collection"
	 }, //provide translated value}
	 {
	 "oracle_vp_ne_delta_txerrors_desc",
	 "Transmit Error Delta from last collection"
	 }, //provide translated value}
	 {
	 "oracle_vp_ne_delta_rxerrors",
	 "Receive Error Delta from last collection"
	 }, //provide translated value}
	 {
	 "oracle_vp_ne_delta_rxerrors_desc",
	 "Receive Error Delta from last collection"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization",
	 "Virtual Platform Disk Utilization"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_desc",
	 "Reports disk utilization in % on each dom0"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_mount",
	 "Mount"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_mount_mount_desc",
	 "Mount"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_byte_free",
	 "Free (GB)"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_byte_free_desc",
	 "Free (GB)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_DATASIZE_GB",
	 "GB"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_byte_used",
	 "Used (GB)"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_byte_used_desc",
	 "Used (GB)"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_byte_percent_used",
	 "Percentage Used (%)"
	 }, //provide translated value}
	 {
	 "oracle_vp_diskutilization_byte_percent_used_desc",
	 "Percentage Used (%)"
	 }, //provide translated value}
	 {
	 "osvp_dm_cfg_VI_VP_CFG_DETAILS",
	 "Basic configuration details"
	 }, //provide translated value}
	 {
	 "osvp_dm_cfg_VI_VP_CFG_DETAILS_des",
	 "Basic configuration details"
	 }, //provide translated value}
	 {
	 "osvp_last_reboot",
	 "Last Reboot time"
	 }, //provide translated value}
	 {
	 "osvp_last_reboot_desc",
	 "Time of last reboot"
	 }, //provide translated value}
	 {
	 "osvp_pstats",
	 "Process Statistics"
	 }, //provide translated value}
	 {
	 "osvp_pstats_des",
	 "Process Statistics"
	 }, //provide translated value}
	 {
	 "osvp_process_name",
	 "Process Name"
	 }, //provide translated value}
	 {
	 "osvp_process_name_desc",
	 "Process Name"
	 }, //provide translated value}
	 {
	 "osvp_cpu_percent_usage",
	 "CPU Usage (%)"
	 }, //provide translated value}
	 {
	 "osvp_cpu_usage_desc",
	 "CPU Usage (%)"
	 }, //provide translated value}
	 {
	 "osvp_memoryusagerss_mb",
	 "Memory Usage (RSS-MB)"
	 }, //provide translated value}
	 {
	 "osvp_memoryusagerssmb_desc",
	 "Memory Usage (RSS-MB)"
	 }, //provide translated value}
	 {
	 "osvp_rpm_memoryusage",
	 "Rate Per Min Memory Usage (MB)"
	 }, //provide translated value}
	 {
	 "osvp_rpm_memoryuage_desc",
	 "Rate Per Min Memory Usage (MB)"
	 }, //provide translated value}
	 {
	 "osvp_cpuusage_norm",
	 "CPU Usage (%) Normalized"
	 }, //provide translated value}
	 {
	 "osvp_cpuusage_norm_desc",
	 "CPU Usage (%) Normalized"
	 }, //provide translated value}
	 {
	 "osvp_higgs_services",
	 "Higgs Services"
	 }, //provide translated value}
	 {
	 "osvp_higgs_services_des",
	 "Higgs Services"
	 }, //provide translated value}
	 {
	 "higgs_service_name",
	 "Service"
	 }, //provide translated value}
	 {
	 "higgs_service_name_desc",
	 "Service Name"
	 }, //provide translated value}
	 {
	 "higgs_service_status",
	 "Status"
	 }, //provide translated value}
	 {
	 "higgs_service_status_desc",
	 "Service Status"
	 }, //provide translated value}
	 {
	 "vp_higgs_en_status",
	 "Higgs Edge Nodes Status"
	 }, //provide translated value}
	 {
	 "vp_higgs_en_status_desc",
	 "Higgs Edge Node Status"
	 }, //provide translated value}
	 {
	 "higgs_en_status",
	 "Status"
	 }, //provide translated value}
	 {
	 "higgs_en_status_desc",
	 "Higgs Edge Node Status"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service",
	 "Sherlock Diagnostic Service"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_desc",
	 "Sherlock Diagnostic Service"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_name",
	 "Diagnostic Name"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_name_desc",
	 "Diagnostic Name"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_health",
	 "Health"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_health_desc",
	 "Health"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_scalar",
	 "Diagnostic Test Value"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_scalar_desc",
	 "Diagnostic Test Value"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_reason",
	 "Reason"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_reason_desc",
	 "Reason"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_level",
	 "Entity Level"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_level_desc",
	 "Entity Level"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_period",
	 "Period"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_period_desc",
	 "Period"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_timestamp",
	 "Timestamp"
	 }, //provide translated value}
	 {
	 "sherlock_diagnostic_service_timestamp_desc",
	 "Timestamp"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_STATUS_NA",
	 "NA"
	 }, //provide translated value}
	 {
	 "osvp_load_local_diskSpaceUtil",
	 "Local Disk space utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_load_noofvirtualmachines",
	 "Number of virtual machines"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_physical_memAllocated",
	 "Physical Server: Allocated Memory (MB)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_physical_memOverAllocation",
	 "Physical Server: Memory over allocation (%)"
	 }, //provide translated value}
	 {
	 "osvp_load_physical_cpuutil",
	 "Physical Server CPU Utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_load_total_guest_rel_cpuutil",
	 "Total Guest relative CPU utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_des",
	 "Network Activity Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_interface_name",
	 "Interface NAME"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_readRate",
	 "Network Interface Read (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_writeRate",
	 "Network Interface Write (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_totalRate",
	 "Network Interface Total I/O Rate (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_read_throughput",
	 "Read Utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_write_throughput",
	 "Write Utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_total_throughput",
	 "Combined Utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_advanced_input_errorsPct",
	 "Network Interface Read Errors (%)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_PERCENT_PERCENT",
	 "PERCENTAGE"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_advanced_output_errorsPct",
	 "Network Interface Write Errors (%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_advanced_totalErrorRatePct",
	 "Network Interface Total Error Rate (%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_advanced_collisionsPct",
	 "Network Interface Collisions (%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary",
	 "Network Activity Summary"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_des",
	 "Summary of Network Activity"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_totalread_rate",
	 "Read Rate(MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_totalwrite_rate",
	 "Write Rate(MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_nactivity_total_throughput",
	 "Total throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_read_util",
	 "Read Utilization(%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_write_util",
	 "Write Utilization(%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_combined_util",
	 "Combined Utilization(%)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_max_read_throughput",
	 "Highest Read Rate (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_max_write_throughput",
	 "Highest Write Rate (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_network_activity_summary_max_total_throughput",
	 "Highest Total Throughput (MB per second)"
	 }, //provide translated value}
	 {
	 "osvp_diskactivity",
	 "Disk Activity"
	 }, //provide translated value}
	 {
	 "osvp_diskactivity_des",
	 "Disk Activity Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_diskactivity_disk_name",
	 "Disk Name"
	 }, //provide translated value}
	 {
	 "osvp_dactivity_read_throughput",
	 "Read throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_RATE_KBPS",
	 "KBPS"
	 }, //provide translated value}
	 {
	 "osvp_dactivity_write_throughput",
	 "Write throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "osvp_dactivity_total_throughput",
	 "Total throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_memFree",
	 "Free Memory (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_memFreeLogical",
	 "Logical Free Memory (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_memActiveLogical",
	 "Active Logical Memory (KB)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_DATASIZE_KB",
	 "KB"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_memActive",
	 "Active Memory (KB)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_upSince",
	 "Up since"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_vcpuSubscriptionRatio",
	 "VCPU Subscription ratio"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_vcpuOverSubscribed",
	 "VCPU Over Subscribed (Yes/No)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_BOOLEAN_BOOLEAN",
	 "BOOLEAN"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_usersTotal",
	 "Total Users"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_runQueueLength1Min",
	 "Run Queue Length (1 minute average,per core)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_runQueueLength5Min",
	 "Run Queue Length (5 minutes average,per core)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_runQueueLength15Min",
	 "Run Queue Length (15 minutes average,per core)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_cpuUser",
	 "CPU in User Mode (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_cpuKernel",
	 "CPU in System Mode (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_cpuIoWait",
	 "CPU in I/O Wait (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_relCpuUtil",
	 "Relative CPU utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_domzero_load_domzero_memPageScanRate",
	 "Memory Page Scan Rate (per second)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_RATE_OPERATIONSEC",
	 "OPERATIONSEC"
	 }, //provide translated value}
	 {
	 "osvp_disk_activity_summary",
	 "Disk Activity Summary"
	 }, //provide translated value}
	 {
	 "osvp_disk_activity_summary_des",
	 "Summary of All Disk Activity"
	 }, //provide translated value}
	 {
	 "oracle_vp_das_read_sum",
	 "Read throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "oracle_vp_das_write_sum",
	 "Write throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "oracle_vp_das_ttotal_sum",
	 "Total throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "oracle_vp_das_max_read_sum",
	 "Highest Read throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "oracle_vp_das_max_write_sum",
	 "Highest Write throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "oracle_vp_das_max_ttotal_sum",
	 "Highest Total throughput (KB per second)"
	 }, //provide translated value}
	 {
	 "osvp_file_system",
	 "File System"
	 }, //provide translated value}
	 {
	 "osvp_file_system_des",
	 "File System Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_file_system_mountPoint",
	 "Mount Point"
	 }, //provide translated value}
	 {
	 "osvp_file_system_fileSystem",
	 "Filesystem"
	 }, //provide translated value}
	 {
	 "osvp_file_system_spaceAvailablePct",
	 "Filesystem Space Available (%)"
	 }, //provide translated value}
	 {
	 "osvp_file_system_spaceAvailable",
	 "Filesystem Space Available (MB)"
	 }, //provide translated value}
	 {
	 "osvp_file_system_size",
	 "Filesystem Size (MB)"
	 }, //provide translated value}
	 {
	 "osvp_file_system_summary",
	 "File System Summary"
	 }, //provide translated value}
	 {
	 "osvp_file_system_summary_des",
	 "Summary of File System"
	 }, //provide translated value}
	 {
	 "osvp_file_system_summary_totalSpaceAvail",
	 "Total Space Available (MB)"
	 }, //provide translated value}
	 {
	 "osvp_file_system_summary_totalSpaceAvailPct",
	 "Total Space Available (%)"
	 }, //provide translated value}
	 {
	 "osvp_file_system_summary_totalSpaceUsed",
	 "Total Space Used (MB)"
	 }, //provide translated value}
	 {
	 "osvp_file_system_summary_totalSpaceUsedPct",
	 "Total Space Used (%)"
	 }, //provide translated value}
	 {
	 "osvp_paging_activity",
	 "Paging Activity"
	 }, //provide translated value}
	 {
	 "osvp_paging_activity_des",
	 "Paging Activity Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_paging_activity_activePages",
	 "Active Pages"
	 }, //provide translated value}
	 {
	 "osvp_paging_activity_pagedOutRate",
	 "Pages Paged-out (per second)"
	 }, //provide translated value}
	 {
	 "osvp_paging_activity_pagedInRate",
	 "Pages Paged-in (per second)"
	 }, //provide translated value}
	 {
	 "osvp_paging_activity_pageStealingDaemonScanRate",
	 "Pages Scanned by Page Stealing Daemon (per second)"
	 }, //provide translated value}
	 {
	 "osvp_swap_area",
	 "Swap Area"
	 }, //provide translated value}
	 {
	 "osvp_swap_area_des",
	 "Swap Area Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_swap_area_swapFile",
	 "Swap file"
	 }, //provide translated value}
	 {
	 "osvp_swap_area_swapFreeSize",
	 "Swap Free (MB)"
	 }, //provide translated value}
	 {
	 "osvp_swap_area_swapSize",
	 "Swap Size (MB)"
	 }, //provide translated value}
	 {
	 "osvp_swap_area_swapUtil",
	 "Swap Utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_zombies",
	 "Zombies"
	 }, //provide translated value}
	 {
	 "osvp_zombies_des",
	 "Zombies Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_zombies_zombiePct",
	 "zombies (%)"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util",
	 "Program Resource Utilization"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_des",
	 "Program Resource Utilization Metric Columns"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_progName",
	 "Program Name"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_owner",
	 "owner"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_progMaxCpuTime",
	 "Program's Max CPU Time Accumulated (Minutes)"
	 }, //provide translated value}
	 {
	 "EM_SYS_STANDARD_TIME_MINUTE",
	 "MINUTES"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_progMaxCpuUtil",
	 "Program's Max CPU Utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_progMaxProcessCount",
	 "Program's Max Process Count"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_progMaxResidentMemory",
	 "Program's Max Resident Memory (MB)"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_progMinProcessCount",
	 "Program's Min Process Count"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_progTotalCpuTime",
	 "Program's Total CPU Time Accumulated (Minutes)"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_progTotalCpuUtil",
	 "Program's Total CPU Utilization (%)"
	 }, //provide translated value}
	 {
	 "osvp_prog_res_util_processCount",
	 "Process Count / Message"
	 }, //provide translated value}
	 {
	 "log_file_monitor",
	 "Log File Monitor"
	 }, //provide translated value}
	 {
	 "virtual_platform_log_file_name",
	 "Log File Name"
	 }, //provide translated value}
	 {
	 "virtual_platform_log_file_match_pattern",
	 "Match Pattern"
	 }, //provide translated value}
	 {
	 "virtual_platform_log_file_match_pattern_desc",
	 "It does not support regex. You can use \"%\" and \"\" to represent any string and escape. Do not use \"%\" and \"%\" in one pattern."
	 }, //provide translated value}
	 {
	 "virtual_platform_log_file_ignore_pattern",
	 "Ignore Pattern"
	 }, //provide translated value}
	 {
	 "virtual_platform_log_file_ignore_pattern_desc",
	 "It does not support regex. You can use \"%\" and \"\" to represent any string and escape. Do not use \"%\" and \"%\" in one pattern."
	 }, //provide translated value}
	 {
	 "virtual_platform_log_file_match_count",
	 "Log File Pattern Matched Line Count"
	 }, //provide translated value}
	 {
	 "virtual_platform_log_file_message",
	 "Log File Pattern Matched Content"
	 }, //provide translated value}
	 {
	 "osvp_cpu_interrupts",
	 "CPU Interrupts"
	 }, //provide translated value}
	 {
	 "osvp_cpuint_cpu_num",
	 "CPU Number"
	 }, //provide translated value}
	 {
	 "osvp_cpuint_devicee",
	 "Device Name"
	 }, //provide translated value}
	 {
	 "osvp_cpuint_int_type",
	 "Interrupt Type"
	 }, //provide translated value}
	 {
	 "osvp_cpuint_int_count",
	 "Interrupt Count"
	 }, //provide translated value}
	 {
	 "osvp_auto_sync",
	 "Auto Synchronization"
	 }, //provide translated value}

	 {
	 "DM_OVS_CREDS",
	 "Oracle Virtual Server Basic Credentials"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_USERNAME",
	 "Oracle Virtual Server Username"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_PASSWORD",
	 "Oracle Virtual Server Password"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_PRIVILEGE_TYPE",
	 "Privilege Type"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_RUN_AS",
	 "Run As"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_PRIVILEGE_COMMAND",
	 "Privilege Command"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_POWERBROKER_PROFILE",
	 "PowerBroker Profile"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_POWERBROKER_PASSWORD_PROMPT",
	 "PowerBroker Password Prompt"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_ENABLEPTY",
	 "Enable Pseudo Terminal"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_IS_PRIVILEGED_USER",
	 "Is Privileged User"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_SSH",
	 "Oracle Virtual Server SSH Key Credentials"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_SSH_PRIVATE_KEY",
	 "SSH Private Key"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_SSH_PUBLIC_KEY",
	 "SSH Public Key"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_SSH_PASSPHRASE",
	 "SSH Private Key Passphrase"
	 }, //provide translated value}
	 {
	 "DM_OVS_CREDS_MON",
	 "Oracle Virtual Server Monitoring Credentials"
	 }, //provide translated value}
	 {
	 "osvp_monMode",
	 "Oracle Virtual Platform Monitoring Mode"
	 }, //provide translated value}
	 {
	 "osvp_ovshostname",
	 "Oracle VM Server Hostname"
	 }, //provide translated value}
	 {
	 "osvp_nid",
	 "Oracle Compute Identifier"
	 }, //provide translated value}
	 {
	 "osvp_graphiteClusterId",
	 "Graphite Cluster Identifier"
	 }, //provide translated value}
	 {
	 "osvp_syncStatus",
	 "Automatic Synchronization"
	 }, //provide translated value}
	 {
	 "engineered_system_name",
	 "Engineered System"
	 }, //provide translated value}
	 {
	 "hypervisor_type",
	 "Hypervisor Type"
	 }, //provide translated value}
	 {
	 "osvp_metric_execution_timeout",
	 "Metric Execution Timeout"
	 }, //provide translated value}

	 {
	 "osvp_response_status_down",
	 "Oracle Virtual Platform {0} is down ({1})"
	 }, //provide translated value}
	 {
	 "osvp_response_status_clear",
	 "Oracle Virtual Platform {0} is up ({1})"
	 }, //provide translated value}
	 {
	 "osvp_direct_load_cpuutil_cond",
	 "Oracle Virtual Platform cpu utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_cpuutil_cond_clear",
	 "Oracle Virtual Platform cpu utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_relcpuutil_cond",
	 "Oracle Virtual Platform total guest relative cpu utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_relcpuutil_cond_clear",
	 "Oracle Virtual Platform total guest relative cpu utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_memused_cond",
	 "Oracle Virtual Platform physical server memory used (MB) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_memused_cond_clear",
	 "Oracle Virtual Platform physical server memory used (MB) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_memutil_cond",
	 "Oracle Virtual Platform memory utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_memutil_cond_clear",
	 "Oracle Virtual Platform mem utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_diskutil_cond",
	 "Oracle Virtual Platform local disk space utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_diskutil_cond_clear",
	 "Oracle Virtual Platform local disk space utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_noofvms_cond",
	 "Oracle Virtual Platform number of virtual machines is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_noofvms_cond_clear",
	 "Oracle Virtual Platform number of virtual machines is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_memallocated_cond",
	 "Oracle Virtual Platform allocated memory (MB) of physical server is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_memallocated_cond_clear",
	 "Oracle Virtual Platform allocated memory (MB) of physical server is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_mem_overalloc_cond",
	 "Oracle Virtual Platform memory over allocation of physical server is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_mem_overalloc_cond_clear",
	 "Oracle Virtual Platform memory over allocation of physical server is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_cpuutil_cond",
	 "Oracle Virtual Platform dom0 cpu utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_cpuutil_cond_clear",
	 "Oracle Virtual Platform dom0 cpu utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_relcpuutil_cond",
	 "Oracle Virtual Platform dom0 relative cpu utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_relcpuutil_cond_clear",
	 "Oracle Virtual Platform dom0 relative cpu utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memutil_cond",
	 "Oracle Virtual Platform dom0 memory utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memutil_cond_clear",
	 "Oracle Virtual Platform dom0 memory utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memfree_cond",
	 "Oracle Virtual Platform dom0 free memory is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memfree_cond_clear",
	 "Oracle Virtual Platform dom0 free memory is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memfreelogical_cond",
	 "Oracle Virtual Platform dom0 logical free memory is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memfreelogical_cond_clear",
	 "Oracle Virtual Platform dom0 logical free memory is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memusedlogical_cond",
	 "Oracle Virtual Platform dom0 logical used memory is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memusedlogical_cond_clear",
	 "Oracle Virtual Platform dom0 logical used memory is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memactivelogical_cond",
	 "Oracle Virtual Platform dom0 active logical memory (KB) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memactivelogical_cond_clear",
	 "Oracle Virtual Platform dom0 active logical memory (KB) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memactive_cond",
	 "Oracle Virtual Platform dom0 active memory (KB) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_memactive_cond_clear",
	 "Oracle Virtual Platform dom0 active memory (KB) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_swapspace_util_cond",
	 "Oracle Virtual Platform swap space utilization(%) is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_swapspace_util_cond_clear",
	 "Oracle Virtual Platform swap space utilization(%) is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_swapspace_used_cond",
	 "Oracle Virtual Platform used swap space (MB) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_swapspace_used_cond_clear",
	 "Oracle Virtual Platform used swap space (MB) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_vcpu_subscription_ratio_cond",
	 "Oracle Virtual Platform VCPU subscription ratio is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_vcpu_subscription_ratio_cond_clear",
	 "Oracle Virtual Platform VCPU subscription ratio is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_vcpu_oversubscribed_cond",
	 "Oracle Virtual Platform VCPU has over subscribed."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_vcpu_oversubscribed_cond_clear",
	 "Oracle Virtual Platform VCPU hasn't over subscribed."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_totalprocesses_cond",
	 "Oracle Virtual Platform dom0 total processes is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_totalprocesses_cond_clear",
	 "Oracle Virtual Platform dom0 total processes is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_totalusers_cond",
	 "Oracle Virtual Platform dom0 total users is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_totalusers_cond_clear",
	 "Oracle Virtual Platform dom0 total users is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_runqueue_len1min_cond",
	 "Oracle Virtual Platform dom0 run queue length (1 minute average,per core) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_runqueue_len1min_cond_clear",
	 "Oracle Virtual Platform dom0 run queue length (1 minute average,per core) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_runqueue_len5min_cond",
	 "Oracle Virtual Platform dom0 run queue length (5 minutes average,per core) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_runqueue_len5min_cond_clear",
	 "Oracle Virtual Platform dom0 run queue length (5 minutes average,per core) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_runqueue_len15min_cond",
	 "Oracle Virtual Platform dom0 run queue length (15 minutes average,per core) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_runqueue_len15min_cond_clear",
	 "Oracle Virtual Platform dom0 run queue length (15 minutes average,per core) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_cpuuser_cond",
	 "Oracle Virtual Platform cpu in user mode is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_cpuuser_cond_clear",
	 "Oracle Virtual Platform cpu in user mode is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_cpukernel_cond",
	 "Oracle Virtual Platform cpu in system mode is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_cpukernel_cond_clear",
	 "Oracle Virtual Platform cpu in system mode is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_cpuiowait_cond",
	 "Oracle Virtual Platform cpu in I/O wait (%) is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_cpuiowait_cond_clear",
	 "Oracle Virtual Platform cpu in I/O wait (%) is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_mempagescanrate_cond",
	 "Oracle Virtual Platform memory page scan rate (per second) is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_load_dom0_mempagescanrate_cond_clear",
	 "Oracle Virtual Platform memory page scan rate (per second) is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_readrate_cond",
	 "Oracle Virtual Platform network interface {0} read (MB per second) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_readrate_cond_clear",
	 "Oracle Virtual Platform network interface {0} read (MB per second) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_writerate_cond",
	 "Oracle Virtual Platform network interface {0} write (MB per second) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_writerate_cond_clear",
	 "Oracle Virtual Platform network interface {0} write (MB per second) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_totalrate_cond",
	 "Oracle Virtual Platform network interface {0} total I/O rate (MB per second) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_totalrate_cond_clear",
	 "Oracle Virtual Platform network interface {0} total I/O rate (MB per second) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_read_throughput_cond",
	 "Oracle Virtual Platform network {0} read utilization is {1}%, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_read_throughput_cond_clear",
	 "Oracle Virtual Platform network {0} read utilization is {1}%, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_write_throughput_cond",
	 "Oracle Virtual Platform network {0} write utilization is {1}%, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_write_throughput_cond_clear",
	 "Oracle Virtual Platform network {0} write utilization is {1}%, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_total_throughput_cond",
	 "Oracle Virtual Platform network {0} combined utilization is {1}%, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_total_throughput_cond_clear",
	 "Oracle Virtual Platform network {0} combined utilization is {1}%, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_input_errorspct_cond",
	 "Oracle Virtual Platform network interface {0} read errors is {1}%, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_input_errorspct_cond_clear",
	 "Oracle Virtual Platform network interface {0} read errors is {1}%, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_output_errorspct_cond",
	 "Oracle Virtual Platform network interface {0} write errors is {1}%, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_output_errorspct_cond_clear",
	 "Oracle Virtual Platform network interface {0} write errors is {1}%, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_total_errorratepct_cond",
	 "Oracle Virtual Platform network interface {0} total error rate is {1}%, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_network_total_errorratepct_cond_clear",
	 "Oracle Virtual Platform network interface {0} total error rate is {1}%, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_total_readrate_cond",
	 "Oracle Virtual Platform all network interfaces read rate (MB per second) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_total_readrate_cond_clear",
	 "Oracle Virtual Platform all network interfaces read rate (MB per second) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_total_writerate_cond",
	 "Oracle Virtual Platform all network interfaces write rate (MB per second) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_total_writerate_cond_clear",
	 "Oracle Virtual Platform all network interfaces write rate (MB per second) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_total_throughput_cond",
	 "Oracle Virtual Platform all network interfaces total throughput (MB per second) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_total_throughput_cond_clear",
	 "Oracle Virtual Platform all network interfaces total throughput (MB per second) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_readutil_cond",
	 "Oracle Virtual Platform read utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_readutil_cond_clear",
	 "Oracle Virtual Platform read utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_writeutil_cond",
	 "Oracle Virtual Platform write utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_writeutil_cond_clear",
	 "Oracle Virtual Platform write utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_combinedutil_cond",
	 "Oracle Virtual Platform combined utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_combinedutil_cond_clear",
	 "Oracle Virtual Platform combined utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_maxreadthr_cond",
	 "Oracle Virtual Platform highest read rate (MB per second) among the network interfaces is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_maxreadthr_cond_clear",
	 "Oracle Virtual Platform highest read rate (MB per second) among the network interfaces is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_maxwritethr_cond",
	 "Oracle Virtual Platform highest write rate (MB per second) among the network interfaces is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_maxwritethr_cond_clear",
	 "Oracle Virtual Platform highest write rate (MB per second) among the network interfaces is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_maxtotalthr_cond",
	 "Oracle Virtual Platform highest total throughput (MB per second) among the network interfaces is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_networksumm_maxtotalthr_cond_clear",
	 "Oracle Virtual Platform highest total throughput (MB per second) among the network interfaces is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disk_read_throughput_cond",
	 "Oracle Virtual Platform disk {0} read throughput (KB per second) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disk_read_throughput_cond_clear",
	 "Oracle Virtual Platform disk {0} read throughput (KB per second) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disk_write_throughput_cond",
	 "Oracle Virtual Platform disk {0} write throughput (KB per second) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disk_write_throughput_cond_clear",
	 "Oracle Virtual Platform disk {0} write throughput (KB per second) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disk_total_throughput_cond",
	 "Oracle Virtual Platform disk {0} total throughput (KB per second) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disk_total_throughput_cond_clear",
	 "Oracle Virtual Platform disk {0} total throughput (KB per second) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_read_diskio_cond",
	 "Oracle Virtual Platform disk read throughput (KB per second) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_read_diskio_cond_clear",
	 "Oracle Virtual Platform disk read throughput (KB per second) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_write_diskio_cond",
	 "Oracle Virtual Platform disk write throughput (KB per second) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_write_diskio_cond_clear",
	 "Oracle Virtual Platform disk write throughput (KB per second) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_total_diskio_cond",
	 "Oracle Virtual Platform disk total throughput (KB per second) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_total_diskio_cond_clear",
	 "Oracle Virtual Platform disk total throughput (KB per second) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_max_read_diskio_cond",
	 "Oracle Virtual Platform highest read throughput (KB per second) among the disks is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_max_read_diskio_cond_clear",
	 "Oracle Virtual Platform highest read throughput (KB per second) among the disks is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_max_write_diskio_cond",
	 "Oracle Virtual Platform highest write throughput (KB per second) among the disks is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_max_write_diskio_cond_clear",
	 "Oracle Virtual Platform highest write throughput (KB per second) among the disks is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_max_total_diskio_cond",
	 "Oracle Virtual Platform highest total throughput (KB per second) among the disks is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_disksumm_max_total_diskio_cond_clear",
	 "Oracle Virtual Platform highest total throughput (KB per second) among the disks is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesys_space_availablepct_cond",
	 "Oracle Virtual Platform filesystem {0} space available is {1}%, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesys_space_availablepct_cond_clear",
	 "Oracle Virtual Platform filesystem {0} space available is {1}%, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesys_space_available_cond",
	 "Oracle Virtual Platform filesystem {0} space available (MB) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesys_space_available_cond_clear",
	 "Oracle Virtual Platform filesystem {0} space available (MB) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesys_size_cond",
	 "Oracle Virtual Platform filesystem {0} size (MB) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesys_size_cond_clear",
	 "Oracle Virtual Platform filesystem {0} size (MB) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesyssys_space_avail_cond",
	 "Oracle Virtual Platform total filesystem space available (MB) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesyssum_space_avail_cond_clear",
	 "Oracle Virtual Platform total filesystem space available (MB) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesyssum_space_avail_pct_cond",
	 "Oracle Virtual Platform total filesystem space available is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesyssum_space_avail_pct_cond_clear",
	 "Oracle Virtual Platform total filesystem space available is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesyssys_space_used_cond",
	 "Oracle Virtual Platform total filesystem space used (MB) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesyssum_space_used_cond_clear",
	 "Oracle Virtual Platform total filesystem space used (MB) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesyssum_space_used_pct_cond",
	 "Oracle Virtual Platform total filesystem space used is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_filesyssum_space_used_pct_cond_clear",
	 "Oracle Virtual Platform total filesystem space used is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_pageactivity_activepages_cond",
	 "Oracle Virtual Platform active pages is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_pageactivity_activepages_cond_clear",
	 "Oracle Virtual Platform active pages is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_pageactivity_page_outrate_cond",
	 "Oracle Virtual Platform pages paged-out (per second) is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_pageactivity_page_outrate_cond_clear",
	 "Oracle Virtual Platform pages paged-out (per second) is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_pageactivity_page_inrate_cond",
	 "Oracle Virtual Platform pages paged-in (per second) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_pageactivity_page_inrate_cond_clear",
	 "Oracle Virtual Platform pages paged-in (per second) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_pageactivity_stealing_daemon_scanrate_cond",
	 "Oracle Virtual Platform pages scanned by page stealing daemon (per second) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_pageactivity_stealing_daemon_scanrate_cond_clear",
	 "Oracle Virtual Platform pages scanned by page stealing daemon (per second) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_swap_freesize_cond",
	 "Oracle Virtual Platform swap free (MB) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_swap_freesize_cond_clear",
	 "Oracle Virtual Platform swap free (MB) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_swap_size_cond",
	 "Oracle Virtual Platform swap size (MB) is {0}, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_swap_size_cond_clear",
	 "Oracle Virtual Platform swap size (MB) is {0}, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_swap_util_cond",
	 "Oracle Virtual Platform swap utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_swap_util_cond_clear",
	 "Oracle Virtual Platform swap utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "osvp_direct_zombies_zombiepct_cond",
	 "Oracle Virtual Platform zombies is {0}%, crossed warning ({1}) or critical ({2}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_direct_zombies_zombiepct_cond_clear",
	 "Oracle Virtual Platform zombies is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_maxCpuTime_cond",
	 "The process which got max cpu time among {0} process matched by the program name ''{1}'' and owner ''{2}'', and utilizing {3} minutes of cpu time. It has crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_maxCpuTime_cond_clear",
	 "The process which got max cpu time among {0} process matched by the program name ''{1}'' and owner ''{2}'', and utilizing {3} minutes of cpu time. It has fallen below warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_maxCpuUtil_cond",
	 "The process which got max cpu utilization among {0} process matched by the program name ''{1}'' and owner ''{2}'', and utilizing {3}% of the cpu. It has crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_maxCpuUtil_cond_clear",
	 "The process which got max cpu utilization among {0} process matched by the program name ''{1}'' and owner ''{2}'', and utilizing {3}% of the cpu. It has fallen below warning ({4}) and critical ({5}) thresholds."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_maxProcCount_cond",
	 "{0} process matched by the program name ''{1}'' and owner ''{2}''. It has crossed warning ({3}) or critical ({4}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_maxProcCount_cond_clear",
	 "{0} process matched by the program name ''{1}'' and owner ''{2}''. It has fallen below warning ({3}) and critical ({4}) thresholds."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_tCpuUtil_cond",
	 "{0} processes matched by the program name ''{1}'' and owner ''{2}'' are utilizing {3}% of the cpu. It has crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_tCpuUtil_cond_clear",
	 "{0} processes matched by the program name ''{1}'' and owner ''{2}'' are utilizing {3}% of the cpu. It has fallen below warning ({4}) and critical ({5}) thresholds."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_maxResMemory_cond",
	 "The process which got max resident memory among {0} process matched by the program name ''{1}'' and owner ''{2}'', and utilizing {3} MB. It has crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_maxResMemory_cond_clear",
	 "The process which got max resident memory among {0} process matched by the program name ''{1}'' and owner ''{2}'', and utilizing {3} MB. It has fallen below warning ({4}) and critical ({5}) thresholds."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_minProcCount_cond",
	 "{0} process matched by the program name ''{1}'' and owner ''{2}''. It has crossed warning ({3}) or critical ({4}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_tCpuTime_cond",
	 "{0} processes matched by the program name ''{1}'' and owner ''{2}'' are utilizing {3} minutes of cpu time. It has crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_tCputTime_cond_clear",
	 "{0} processes matched by the program name ''{1}'' and owner ''{2}'' are utilizing {3} minutes of cpu time. It has fallen below warning ({4}) and critical ({5}) thresholds."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_procCount_cond",
	 "{0} process matched by the program name ''{1}'' and owner ''{2}''. It has crossed warning ({3}) or critical ({4}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_prog_res_util_procCount_cond_clear",
	 "{0} process matched by the program name ''{1}'' and owner ''{2}''. It has fallen below warning ({3}) and critical ({4}) thresholds."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_log_file_monitor_match_count_cond",
	 "Log file ''{0}'' {1} lines matched by ''{2}'' and ignored by ''{3}'', crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_log_file_monitor_match_count_cond_clear",
	 "CLEARED - Log file ''{0}'' {1} lines matched by ''{2}'' and ignored by ''{3}'', crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_cpu_interrupts_match_count_cond",
	 "CPU ''{0}'' has received ''{1}'' interrupts of ''{2}'' interrupt type from device ''{3}'', crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "oracle_virtual_platform_cpu_interrupts_match_count_cond_clear",
	 "CLEARED - CPU ''{0}'' has received ''{1}'' interrupts of ''{2}'' interrupt type from device ''{3}'', crossed warning ({4}) or critical ({5}) threshold."
	 }, //provide translated value}
	 {
	 "osvp_state_cond",
	 "The state of virtual platform is {0} matches either warning pattern ({1}) or critical pattern({2})"
	 }, //provide translated value}
	 {
	 "osvp_state_col_clear",
	 "The state of virtual platform is {0}"
	 }, //provide translated value}
	{
	"sherlock_diagnostic_service_target_id",
	"Target Identifier"
	}, //provide translated value}
	{
	"sherlock_diagnostic_service_target_id_desc",
	"Target Identifier"
	}, //provide translated value}
	{
	"oracle_vp_ne_txerrors",
	"Transmit Error"
	}, //provide translated value}
	{
	"oracle_vp_ne_txerrors_desc",
	"Transmit Error"
	}, //provide translated value}
	{
	"oracle_vp_ne_rxerrors",
	"Receive Error"
	}, //provide translated value}
	{
	"oracle_vp_ne_rxerrors_desc",
	"Receive Error"
	}, //provide translated value}
	{
	"oracle_vp_na_txerrors",
	"Transmit Error"
	}, //provide translated value}
	{
	"oracle_vp_na_rxerrors",
	"Receive Error"
	}, //provide translated value}
	{
	"oracle_vp_delta_txerrors",
	"Transmit Error Delta from last collection"
	}, //provide translated value}
	{
	"oracle_vp_delta_rxerrors",
	"Receive Error Delta from last collection"
	}, //provide translated value}
	{
	"osvp_Load",
	"Oracle Virtual Platform Load"
	}, //provide translated value}
	{
	"oracle_nimbula_cluster_vpload_noofprocs",
	"Number of Processes"
	}, //provide translated value}
	{
	"osvp_da_disk_name",
	"Disk Name"
	}, //provide translated value}
	{
	"osvp_da_read_throughput",
	"Read throughput (KB per second)"
	}, //provide translated value}
	{
	"osvp_da_write_throughput",
	"Write throughput (KB per second)"
	}, //provide translated value}
	{
	"osvp_da_total_throughput",
	"Total throughput (KB per second)"
	}, //provide translated value}
	{
	"osvp_diskactivity_summary",
	"Disk Activity Summary"
	}, //provide translated value}
	{
	"osvp_das_total_throughput",
	"Total Throughput (KB per second)"
	}, //provide translated value}
	{
	"osvp_das_max_read_throughput",
	"Highest Read Throughput (KB per second)"
	}, //provide translated value}
	{
	"osvp_das_max_write_throughput",
	"Highest Write Throughput (KB per second)"
	}, //provide translated value}
	{
	"osvp_das_max_total_throughput",
	"Highest Total Throughput (KB per second)"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_PLATFORM_VERSION",
	"Platform Version"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_ALLOCATED_CPU",
	"Allocated CPU"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_ALLOCATED_MEMORY_MB",
	"Allocated Memory (MB)"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_VENDOR_NAME",
	"Vendor Name"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_VENDOR_VERSION",
	"Vendor Version"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_OS_NAME",
	"Operating System"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_OS_TYPE",
	"Operating System Type"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_KERNEL_RELEASE",
	"Kernel release"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_VT_ENABLED",
	"VT Enabled"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_XEN_CAPABILITIES",
	"Xen capabilities"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_NTP_SERVER",
	"NTP Server"
	}, //provide translated value}
	{
	"osvp_dm_cfg_VI_VP_CFG_DETAILS_TOT_VCPU_ALLOC_TO_VMS",
	"Total VCPUs allocated to Virtual Machines"
	}, //provide translated value}
	{
	"OVPSSH_ADAPTER_DISPLAY_NAME",
	"Hypervisor Remote Shell Script Executor"
	}, //provide translated value}
	{
	"OVPSSH_ADAPTER_DESC",
	"Returns a Hypervisor's remote shell script execution output."
	}, //provide translated value}
	{
	"OVPSSH_ADAPTER_CREDS_DN",
	"Remote Hypervisor access credentials"
	}, //provide translated value}
	{
	"OVPSSH_ADAPTER_CREDS_DESC",
	"Credentials used to execute the script on the remote Hypervisor"
	}, //provide translated value}
	{
	"OVPSSH_ADAPTER_CREDS_AUX_DN",
	"Additional Credentials of any type for the fetchlet execution"
	}, //provide translated value}
	{
	"OVPSSH_ADAPTER_CREDS_AUX_DESC",
	"These additional credentials are passed to the fetchlet."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_CMD_DN",
	"Command"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_CMD_D",
	"Specify the command to execute. This command is used to execute the shell script. For example, /bin/bash."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_S_DN",
	"Script Name"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_S_D",
	"Specify the name of the script to be executed. For example %scriptsDir%/fetchCustomMerics1.sh"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_AR_DN",
	"Arguments"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_AR_D",
	"Additional Arguments are appended to the script."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_ST_DN",
	"Starts With"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_ST_D",
	"Specify the starting string of metric result lines." 
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_D_DN",
	"Delimiter"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_D_D",
	"Specify the delimiter used to tokenize the command output."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_H_DN",
	"Hostname"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_H_D",
	"Hostname of the host to which the SSH Connection is established." 
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_MR_DN",
	"Is multiple row result?"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_MR_D",
	"Specify if the metric result of the script consists multiple rows or not."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_SL_DN",
	"Script Location"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_SL_D",
	"Optionally specify a location to find scripts."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_STD_DN",
	"STDIN Parameter"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_STD_D",
	"String parameter to be streamed to the command or the script via the standard input."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_PSL_DN",
	"Post operation command"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_PSL_D",
	"Post operation command. The output of the main script or the command will be streamed to the post operation. Use %agentScriptsDir% to refer to the plug-in scripts directory when running post operation scripts."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_TO_DN",
	"Execution timeout(seconds)"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_TO_D",
	"Controls the timeout of the command or script execution."
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_IGS_DN",
	"Ignore exit status"
	}, //provide translated value}
	{
	"OVP_ADAPTER_IGS_D",
	"Ignores the exit status of the command or the script execution. Accepted values are 'Yes' or 'No'"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_PSTY_DN",
	"Command output type"
	}, //provide translated value}
	{
	"OVP_ADAPTER_P_PSTY_D",
	"Command output type."
	}, //provide translated value}
	{
	"osvp_diskutilization_mount",
	"Disk Utilization - Mount "
	}, //provide translated value}
	{
	"osvp_diskutilization_free",
	"Disk Utilization - Free Space"
	}, //provide translated value}
	{
	"osvp_diskutilization_used",
	"Disk Utilization - Used Space"
	}, //provide translated value}
	{
	"osvp_diskutilization_percentage_used",
	"Disk Utilization - Percentage Used"
	}, //provide translated value}
	{
	 "osvp_memoryusagerssmb_cond",
	 "{0} memory usage (MB) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	{
	 "osvp_memoryusagerssmb_cond_clear",
	 "{0} memory usage (MB) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	{
	 "osvp_cpu_usage_cond",
	 "{0} CPU usage (%) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	{
	 "osvp_cpu_usage_cond_clear",
	 "{0} CPU usage (%) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	{
	 "osvp_rpm_memoryuage_cond",
	 "{0} rate per minute memory usage (MB) is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	{
	 "osvp_rpm_memoryuage_cond_clear",
	 "{0} rate per minute memory usage (MB) is {1}, fallen below warning ({2}) and critical ({3}) thresholds."
	 }, //provide translated value}
	{
	 "osvp_cpuusage_norm_cond",
	 "{0} CPU Usage (%) Normalized is {1}, crossed warning ({2}) or critical ({3}) threshold."
	 }, //provide translated value}
	{
	 "osvp_cpuusage_norm_cond_clear",
	 "{0} CPU Usage (%) Normalized is {1}, fallen below warning ({2}) and critical ({3}) threshold."
	 }, //provide translated value}

	{
	 "oracle_virtual_platform_percent_used_cond",
	 "Oracle Virtual Platform's value of {0} for {1} is {2}% Usage is Free={3}GB, Used={4}GB"
	 }, //provide translated value}
	{
	 "oracle_virtual_platform_percent_used_cond_clear",
	 "Alert for {0} for {1} is cleared"
	 } //provide translated value}

	};

}
