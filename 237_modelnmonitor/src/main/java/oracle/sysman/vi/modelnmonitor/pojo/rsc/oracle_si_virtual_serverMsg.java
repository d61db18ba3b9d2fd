/*
 * Supplies English display text for monitoring an Oracle VM instance: display names, descriptions,
 * unit labels, credential field labels and alert message patterns, each looked up by a string key.
 * The class plugs into java.util.ResourceBundle's lookup, which calls getContents to get the
 * key/value pairs and then answers getString calls from them. Nothing here formats text; patterns
 * holding {0}, {1} and {2} are returned as written, and the caller fills the slots. Text for
 * another locale would come from a sibling class named with a locale suffix, which falls back to
 * this one for any key it lacks.
 */
package oracle.sysman.vi.modelnmonitor.pojo.rsc;

import java.util.ListResourceBundle;

/**
 * Being a ListResourceBundle, this class only has to provide the pairs through getContents; the
 * parent class turns them into a lookup map the first time any key is requested. It can be loaded
 * through ResourceBundle.getBundle using the full class name as the base name. A key missing from
 * every bundle in the chain makes getString throw MissingResourceException rather than return
 * null. getString also casts the found value to String, which works for every row here because
 * each value is a string literal.
 */
public class oracle_si_virtual_serverMsg extends ListResourceBundle
{
	/**
	 * Called by ListResourceBundle when it builds its lookup table, typically on the first key
	 * request, rather than on every lookup. Each inner array must hold exactly a non-null String
	 * key at index 0 and a non-null value at index 1. A null in either slot makes the table build
	 * fail with a NullPointerException.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every instance of this bundle
		// hands out the same rows. Because the parent class copies the rows into its own map on
		// first use, later changes to this array would not be seen by a bundle that has already
		// loaded.
		return contents;
	}

	static final Object[][] contents =
	{
			// LOCALIZE THE FOLLOWING
			{ "EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}" },
			{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}" },
			{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared" },
			{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared" },
			{ "oracle_si_virtual_server", "Oracle VM Instance" },
			{ "oracle_server_response", "Response" },
			{ "oracle_servere_status", "Status" },
			{ "oracle_servere_status_desc", "Status of the Oracle Virtual Server" },
			{ "EM_SYS_STANDARD_NAME_NA", "NA" },
			{ "osvs_response_status", "Status" },
			
			{"osvs_state","Virtual Server  State"},
			{"osvs_state_des","State of Oracle Virtual Server"},

      {"osvs_state_col","State"},
      {"osvs_state_col_des","State of Oracle Virtual Server"},
			
			{"osvs_load","Load"},
			{"osvs_load_rel_cpuutil","CPU utilization of the Virtual Machine relative to compute node(%)"},
			{"osvs_load_rel_cpu_util_des","The percentage of total compute node CPU utilization attributable to this virtual machine"},
			{"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },
			
			{"osvs_load_rel_memutil"       ,"Relative Memory utilization of the virtual machine (%)"},
			{"em__sys__standard_percent", "%"},
			//Virtual Server External Storage  Activity metrics
			{"oracle_virtual_server_es_act","Oracle Virtual Server External Storage Activity"},
			{"oracle_virtual_server_es_act_desc","Oracle Virtual Server External Storage Activity"},
			{"oracle_virtual_server_es_act_lunid","Logical Unit Number (LUN)"},
			{"oracle_virtual_server_es_act_lunid_desc","Logical Unit Number (LUN) - Universally Unique Identifier"},
			{"oracle_virtual_server_es_act_tiq","Time in Queue (ms)"},
			{"oracle_virtual_server_es_act_tiq_desc","Time in Queue (milli seconds)"},
			{"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" },
			{"oracle_virtual_server_es_act_riorate","Reads Per Second"},
			{"oracle_virtual_server_es_act_riorate_desc","Number of Reads Per Second"},
			{"EM_SYS_STANDARD_RATE_IOPS", "IOSEC" },
			{"oracle_virtual_server_es_act_wiorate","Writes Per Second"},
			{"oracle_virtual_server_es_act_rsec_rate","Read Sectors Per Second"},
			{"oracle_virtual_server_es_act_rsec_rate_desc","Number of Sectors Read Per Second"},
			{"EM_SYS_STANDARD_RATE_SEC", "SECOND" },
			{"oracle_virtual_server_es_act_wsec_rate","Write Sectors Per Second"},
			{"oracle_virtual_server_es_act_wsec_rate_desc","Number of Sectors Written Per Second"},
			{"ovs_kernel_version" , "Oracle Virtual Server Kernel Version"},
			{"ovs_kernel_version_desc" , "Oracle Virtual Server Kernel Version"},
			{"oracle_virtual_server_kenel_version" , "Kernel Version"},
			{"oracle_virtual_server_kenel_version_desc" , "Kernel Version"},
			{"oracle_virtual_server_cd" , "Oracle VM Instance Configuration Details"},
			{"oracle_virtual_server_cd_desc" , "Oracle VM Instance Configuration Details"},
			// Virtual Server Configuration details
			{"vi_nm_osv_orch_name","Orchestration Name"},
			{"vi_nm_osv_orch_name_desc","Name of the Orchestration"},
			{"EM_SYS_STANDARD_NA_NA", "NA" },
			{"vi_nm_osv_platform","Platform"},
			{"vi_nm_osv_platform_desc","Name of the Platform"},
			{"vi_nm_osv_hyp_mode__desc","Hypervisor Mode"},
			{"oracle_virtual_server_higgs_vnic","Higgs VNIC Configuration"},
			{"oracle_virtual_server_higgs_vnic_desc","Higgs VNIC Configuration Details"},
			{"vi_nm_vnic_cfg_vnic_name","VNIC Name"},
			{"vi_nm_vnic_cfg_vnic_name_desc","VNIC Name"},
			{"vi_nm_vnic_cfg_mac_address","MAC Address"},
			{"vi_nm_vnic_cfg_mac_address_desc","VNIC MAC Address"},
			{"vi_nm_vnic_cfg_ip_address","IP Address"},
			{"vi_nm_vnic_cfg_ip_address_desc","VNIC IP Address"},
			{"vi_nm_vnic_cfg_ip_network","IP Network"},
			{"vi_nm_vnic_cfg_ip_network_desc","IP Network that VNIC IP Address belongs to"},
			{"vi_nm_vnic_cfg_transit_flag","Transit Flag"},
			{"vi_nm_vnic_cfg_transit_flag_desc","Flag indicating if used for forwarding"},
			{"oracle_virtual_server_net_cfg","Network Configuration"},
			{"oracle_virtual_server_net_cfg_desc","Network Configuration"},
			{"vi_nm_osv_NAT_IPADDRESS","NAT IP Address"},
			{"vi_nm_osv_NAT_IPADDRESS_desc","NAT IP Address"},
			{"oracle_virtual_server_vcables", "VCables of Virtual Server"},
			{"oracle_virtual_server_vcables_desc", "Network configuration of Virtual Server"},
			{"vi_nm_osv_vcable_default_gateway", "Default Gateway"},
			{"vi_nm_osv_vcable_default_gateway_desc" , "Is the network a Default Gateway"},
			{"vi_nm_osv_vcable_provider_role", "Provider Role"},
			{"vi_nm_osv_vcable_provider_role_desc", "Is the network  a Provider"},
			{"vi_nm_osv_vcable_symmetric_routing", "Symmetric Routing"},
			{"vi_nm_osv_vcable_symmetric_routing_desc", "Is the network a Symmetric Route"},
			{"vi_nm_osv_vcable_primary_host", "Primary Host"},
			{"vi_nm_osv_vcable_primary_host_desc", "Is this a Primary Host"},
			{"oracle_virtual_server_attributes", "Attributes of Virtual Server"},
			{"oracle_virtual_server_attributes_desc", "Attributes of Virtual Server"},
			{"vi_nm_osv_attribute_name", "Attribute Name"},
			{"vi_nm_osv_attribute_name_desc", "Attribute Name"},
			{"vi_nm_osv_attribute_value", "Attribute Value"},
			{"vi_nm_osv_attribute_value_desc", "Attribute Value"},
			{"oracle_virtual_server_sv", "Storage Volume Configuration"},
			{"oracle_virtual_server_svdesc", "Storage Volume configuration of Oracle VM Instance"},
			{"oracle_virtual_server_sv_ss", "Storage Server"},
			{"oracle_virtual_server_sv_ssd", "Storage Server"},
			{"oracle_virtual_server_sv_sp", "Storage Pool"},
			{"oracle_virtual_server_sv_sspd", "Storage Pool"},
			{"oracle_virtual_server_sv_zsp","ZFS Storage Pool"},
			{"oracle_virtual_server_snapshots","Snapshots of Virtual Server"},
			{"oracle_virtual_server_snapshot_desc","Virtual Server Snapshots config metrics"},
			{"oracle_virtual_server_snapshots_name","Snapshot Name"},
			{"oracle_virtual_server_snapshots_name_desc","Snapshot Name"},
			{"oracle_virtual_server_snapshots_state" , "State"},
			{"oracle_virtual_server_snapshots_state_desc" , "State of Snapshot"},
			{"oracle_virtual_server_snapshots_machine_image" , "Machine Image"},
			{"oracle_virtual_server_snapshots_machine_image_desc" , "Image created for Snapshot"},
			{"oracle_virtual_server_sshkeys","SSH Keys of Virtual Server"},
			{"oracle_virtual_server_sshkeys_desc","Virtual Server SSH keys"},
			{"oracle_virtual_server_sshkey_name","Name"},
			{"oracle_virtual_server_sshkey_name_desc","SSH Key Name"},
			{"oracle_virtual_server_sshkey_key","SSH Key"},
			{"oracle_virtual_server_sshkey_key_desc","SSH Key Value"},
			{"oracle_virtual_server_CSVGI","Oracle Compute VM Instance Graphite Identifiers"},
			{ "oracle_vs_higgs_vnic_status" , "Higgs VNIC Status"},
			{ "oracle_vs_higgs_vnic_status_desc" , "Higgs VNIC Status"},
			{"oracle_vs_vnic" ,"VNIC Name"},
			{"oracle_vs_vnic_desc" , "VNIC Name"},
			{"oracle_vs_vnic_status" ,"Status"},
			{"oracle_vs_vnic_status_desc" ,"Status"},
			{ "EM_SYS_STANDARD_STATUS_NA" , "NA" },
			{"osvs_load_cum_vcpu_util","Cumulative VCPU Utilization (seconds)"},
			{"osvs_load_cum_vcpu_util_des","Total physical CPU usage in seconds"},
			{"EM_SYS_STANDARD_TIME_SEC", "SECOND" },
			
	{"osvs_load_status","Status"},
	{"osvs_load_status_des","Status of the guest Virtual Machine"},
			
	{"osvs_load_up_since","Up Since"},
	{"osvs_load_upsince_des","The time since guest Virtual Machine is up and running"},
			
	{"osvs_load_cpuutil","CPU Utilization (%)"},
	{"osvs_load_cpu_util_des","CPU usage from perspective of guest operating system running on the virtual machine"},
	
	{"osvs_networkactivity","Network Activity"},
	{"osvs_networkactivity_if_name","Interface name"},
	{"osvs_networkactivity_read_bytes","Read (KB)"},
	{"osvs_networkactivity_read_bytes_des","Total amount of data read from the Virtual Network Interface since the virtual machine was started"},
	{"EM_SYS_STANDARD_DATASIZE_KB", "KB" },
	{"osvs_networkactivity_write_bytes","Write (KB)"},
	{"osvs_networkactivity_write_bytes_des","Total amount of data written to the Virtual Network Interface since the virtual machine was started"},
	
	{"osvs_networkactivity_input_pkts", "Input Packets"},
	{"osvs_networkactivity_input_packets_des","Total number of packets read from the Virtual Network Interface since the virtual machine was started"},
	{ "EM_SYS_STANDARD_COUNT_NA" , "NA" },
	
	{"osvs_networkactivity_output_pkts", "Output Packets"},
	{"osvs_networkactivity_output_packets_des" , "Total number of packets written to the Virtual Network Interface since the virtual machine was started"},
	{"osvs_networkactivity_read_throughput", "Read throughput (KB/s)"},
			
	{"osvs_networkactivity_read_throughput_des", "Virtual Network Interface read throughput rate"},
	{"EM_SYS_STANDARD_RATE_KBPS", "KBPS" },
	{"osvs_networkactivity_write_throughput", "Write throughput (KB/s)"},
			
	{"osvs_networkactivity_write_throughput_des", "Virtual Network Interface write throughput rate"},
			
	{"osvs_networkactivity_total_throughput", "Total throughput (KB/s)"},
	{"osvs_networkactivity_total_throughput_des", "Virtual Network Interface total (read/write) throughput rate"},
			
	{"osvs_network_activity_summary", "Network Activity Summary"},
	{"osvs_network_activity_summary_des", "Summary of Network Activity"},
	{"osvs_network_activity_summary_read_throughput", "Read throughput (KB/s)"},
			
	{"osvs_network_activity_summary_read_throughput_des", "Read throughput rate across all virtual network interfaces"},
			
	{"osvs_network_activity_summary_write_throughput", "Write throughput (KB/s)"},
	
	{"osvs_network_activity_summary_write_throughput_des" , "Write throughput rate across all virtual network interfaces"},
			
	{"osvs_network_activity_summary_total_throughput" , "Total throughput (KB/s)"},
	
	{"osvs_network_activity_summary_total_throughput_des" , "Total(read/write) throughput rate across all virtual network interfaces"},
	{"osvs_network_activity_summary_max_read_throughput" , "Highest Read throughput (KB/s)"},
			
	{"osvs_network_activity_summary_max_read_throughput_des" , "Highest read throughput rate across all Virtual Network Interfaces since last data collection"},
	{"osvs_network_activity_summary_max_write_throughput", "Highest Write throughput (KB/s)"},
			
	{"osvs_network_activity_summary_max_write_throughput_des", "Highest write throughput rate across all Virtual Network Interfaces since last data collection"},
			
	{"osvs_network_activity_summary_max_total_throughput", "Highest Total throughput (KB/s)"},
			
	{"osvs_network_activity_summary_max_total_throughput_des", "Highest total (read/write) throughput rate across all Virtual Network Interfaces since last data collection"},
			
	{"osvs_diskactivity", "Disk Activity"},
	
	{"osvs_diskactivity_disk_name", "Disk"},
	
	{"osvs_diskactivity_read_throughput", "Read throughput (KB/s)"},
	
	{"osvs_diskactivity_read_throughput_des", "Disk read throughput rate"},
	{"osvs_diskactivity_write_throughput", "Write throughput (KB/s)"},
	{"osvs_diskactivity_write_throughput_des","Disk write throughput rate"},
	{"osvs_diskactivity_total_throughput", "Total throughput (KB/s)"},
	{"osvs_diskactivity_total_throughput_des","Disk total(read/write) throughput rate"},
	
	{"osvs_diskactivity_summ","Disk Activity Summary"},
	{"osvs_diskactivitysumm_no_of_vbds","Number of Virtual Block Devices(VBD)"},
	{"osvs_diskactivitysumm_no_of_vbds_des","Total number of Virtual Block Devices"},
	{"osvs_diskactivitysumm_oo","Virtual Block Device Outside of Request Errors"},
	{"osvs_diskactivitysumm_vbdoo_des" , "Total number of outside of request errors encountered across all virtual block devices"},
	{"osvs_diskactivitysumm_rd", "Virtual Block Device Total Read Requests"},
	{"osvs_diskactivitysumm_vbd_rd_des", "Total number of read requests across all Virtual Block Devices"},
	{"osvs_diskactivitysumm_wr" , "Virtual Block Device Total Write Requests"},
	{"osvs_diskactivitysumm_vbd_wr_des", "Total number of written requests across all Virtual Block Devices"},
	{"osvs_diskactivitysumm_rsect", "Virtual Block Device Total Read Sectors"},
	{"osvs_diskactivitysumm_rsect_des", "Total number of read sectors across all Virtual Block Devices"},
	{"osvs_diskactivitysumm_wsect", "Virtual Block Device Total Write Sectors"},
	{"osvs_diskactivitysumm_wsect_des" , "Total number of written sectors across all Virtual Block Devices"},
	{"osvs_diskactivitysumm_reads", "Virtual Block Device Data Read (KB)"},
	{"osvs_diskactivitysumm_reads_des", "Virtual Block Device data read"},
	{"osvs_diskactivitysumm_writes" , "Virtual Block Device Data Write (KB)"},
	{"osvs_diskactivitysumm_writes_des", "Virtual Block Device data written"},
	{"osvs_diskactivitysumm_read_throughput", "Read throughput (KB/s)"},
	{"osvs_diskactivitysumm_read_throughput_des", "Read Throughput rate across all virtual block devices"},
	{"osvs_diskactivitysumm_write_throughput" , "Write throughput (KB/s)"},
	{"osvs_diskactivitysumm_write_throughput_des" , "Write Throughput rate across all virtual block devices"},
	{"osvs_diskactivitysumm_total_throughput" , "Total throughput (KB/s)"},
	{"osvs_diskactivitysumm_total_throughput_des", "Total Throughput(read/write) rate across all virtual block devices"},
	{"osvs_disk_activity_summary_max_read_throughput", "Highest Read throughput (KB/s)"},
	{"osvs_diskactivitysumm_max_read_throughput_des", "Highest Read throughput rate across all virtual block devices"},
	{"osvs_disk_activity_summary_max_write_throughput", "Highest Write throughput (KB/s)"},
	{"osvs_disk_activity_summary_max_write_throughput_desc", "Highest Write throughput rate across all virtual block devices"},
	{"osvs_disk_activity_summary_max_total_throughput", "Highest Total throughput (KB/s)"},
	{"osvs_disk_activity_summary_max_total_throughput_desc" , "Highest Total(read/write) throughput rate across all virtual block devices"},
	{"osvs_vcpudetails", "VCPU Details"},	
	{"osvs_vcpudetails_vcpu", "VCPU ID"},
	{"osvs_vcpudetails_vcpu_des", "VCPU ID of Virtual Server"},
	{"osvs_vcpudetails_cpu", "CPU Thread ID"},
	{"osvs_vcpudetails_cpu_des", "ID of a physical CPU thread on which VCPU is running"},
	{"osvs_vcpudetails_status", "Status"},	
	{"osvs_vcpudetails_cumVcpuUtil", "Cumulative VCPU Time (second)"},
	{"osvs_vcpudetails_cumVcpuUtil_des", "Total amount of time VCPU has been running"},
	{"osvs_vcpudetails_vcpuUtil", "VCPU utilization (%)"},
	{"osvs_vcpudetails_vcpuUtil_des", "VCPU usage from the perspective of the guest operating system running on the virtual machine"},
	{"osvs_vcpudetails_relVcpuUtil", "VCPU Utilization Relative To Virtual Machine (%)"},	
	{"osvs_vcpudetails_relVcpuUtil_des", "The percentage of total virtual machine CPU Utilization attributable to this VCPU"},
	{"osvs_auto_sync", "Auto Synchronization"},
	{"osvs_credentials_type" , "Virtual Server Credentials"},
	{"oracle_nimbula_mon_username", "Username"},
	{"oracle_nimbula_mon_password", "Password"},
	{"osvs_credential_type_ssh_key_auth_creds" , "SSH Key Auth Credentials"},
	{"osvs_ssh_key_auth_username", "Username"},
	{"osvs_ssh_key_auth_passphrase" , "SSH Private Key Passphrase"},
	{"osvs_ssh_key_auth_keyfile" , "SSH Private Key File"},
	{"osvs_nimbula_credentials_admin", "Oracle Compute Admin Credentials"},
	{"osvs_monMode", "Oracle Virtual Server monitoring mode"},
	{"oss_graphiteClusterId" , "Graphite Cluster Identifier"},
	{"hypervisor_type" , "Hypervisor Type"},
	{"oracle_server_ipaddr" , "IP Address"},
	{"oracle_server_virtual_hostname" , "Hostname"},
	{"oracle_server_virtual_ovfelemid" , "OVF Element Identifier"},
	{"oracle_server_numbula_id","Oracle Compute Identifier"},
	{"oracle_server_domainName" , "Name"},
	{"oracle_virtual_server_parentHostname" , "Parent Hostname"},
	{ "oracle_server_graphiteClusterId" , "Graphite Cluster Identifier"},

	{ "osvs_response_status_down"  , "Oracle VM Instance {0} is down ({1})"},
	{ "osvs_response_status_clear" , "Oracle VM Instance {0} is up ({1})" },
	{"osvs_direct_load_dcpuutil_cond","Oracle VM Instance's cpu utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold." },
	{"osvs_direct_load_dcpuutil_cond_clear","Oracle VM Instance's cpu utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."},
	{  "osvs_direct_load_cpuutil_cond","Oracle VM Instance's relative cpu utilization is {0}%, crossed warning ({1}) or critical ({2}) threshold." },
	{"osvs_direct_load_cpuutil_cond_clear",	"Oracle VM Instance's relative cpu utilization is {0}%, fallen below warning ({1}) and critical ({2}) thresholds."},
	{"osvs_state_cond","The state of Oracle VM Instance is {0} matches either warning pattern ({1}) or critical pattern({2})"},
	{"osvs_state_col_clear", "The state of Oracle VM Instance is {0}" },
	{ "osvs_nactivity_total_throughput"          , "Total throughput (KB per second)"},
	{ "osvs_diskactivitysumm_avail"              , "VBD Available"},
	{ "osvs_das"          						   , "Disk Activity Summary"},
	{ "osvs_das_read_throughput"         		   , "Read throughput (KB per second)"},
	{ "osvs_das_write_throughput"                      , "Write throughput (KB per second)"},
	{ "osvs_das_total_throughput"         		   , "Total throughput (KB per second)"},
	{"osvs_nimbula_nactivity_readthroughput_cond","Network Interface read throughput (KB/s) is {0} for %key_value%, crossed warning ({1} KB/sec) or critical ({2} KB/sec) threshold."},
	{"osvs_nimbula_nactivity_readthroughput_cond_clear","Network Interface read throughput (KB/s) is {0} , fallen below warning ({1} KB/sec) and critical ({2} KB/sec) threshold."},
	{"osvs_nimbula_nactivity_writethroughput_cond","Network Interface write throughput (KB/s) is {0} for %key_value%, crossed warning ({1} KB/sec) or critical ({2} KB/sec) threshold."},
	{"osvs_nimbula_nactivity_writethroughput_cond_clear","Network Interface write throughput (KB/s) is {0} , fallen below warning ({1} KB/sec) and critical ({2} KB/sec) threshold."},
	{"osvs_memorydetails", "Memory Utilization"},
	{"osvs_memoryutl_des", "Memory utilization details for virtual server"},
	
	{"osvs_memorydetails_total_memory", "Total Memory (MB)"},
	{"osvs_total_memory_desc", "Total memory available in MB"},
	{"osvs_memorydetails_free_memory", "Free Memory (MB)"},	
	{"osvs_free_memory_desc", "Free memory in MB"},
	{"osvs_memorydetails_used_memory", "Used Memory (MB)"},	
	{"osvs_used_memory_desc", "Used memory in MB"},
	{"osvs_memorydetails_mem_utilization", "Memory Utilization (%)"},
	{"osvs_memory_utilization_percentage_desc", "Memory utilization percentage"}
, 
	};
}
