/*
 * Supplies the English display text for a virtualization server's monitoring pages as a Java
 * ListResourceBundle, mapping message keys to metric titles, column labels and alert messages.
 * ResourceBundle.getBundle finds this class by its fully qualified name and calls getContents,
 * which hands back the static key/value table below. ListResourceBundle reads that table once into
 * its own lookup map, and later getString calls are answered from that map. Some values carry
 * numbered placeholders in java.text.MessageFormat style, so callers must pass arguments in the
 * numbered order to get complete sentences.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Because the class name has no locale suffix, it is the base bundle. A lookup for any locale that
 * has no subclass of its own falls back to these strings. A locale subclass would only need to
 * list the keys it translates, since the missing keys are found here through the parent chain.
 */
public class oracle_vm_serverMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs its lookup table and builds its map from the
   * rows returned. Rows changed after that load do not change the strings that getString returns.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. The reference is final, but its
    // rows are not, so code in the same package that writes into them before the first load would
    // change what the bundle serves.
    return contents;
  }
  /**
   * Each row is a two-element pair whose first element is the lookup key and whose second is the
   * display string. Both must be non-null, or ListResourceBundle throws NullPointerException when
   * it builds its map. A key listed twice would keep only the later value, because the pairs are
   * put into a map in order. Values with placeholders are templates. For example, "The value of
   * {0} for {1} is {2}" formatted with ("Read Throughput (kb/s)", "sda", 120) gives "The value of
   * Read Throughput (kb/s) for sda is 120". The "_down" and "_down_clear" keys form a
   * raise-and-clear pair for the same condition, and each takes the server name as {0}. Several
   * different keys share the same visible text, such as the many "Read Throughput (kb/s)" labels,
   * so each table or metric keeps its own key. A change to one of these labels does not affect the
   * others.
   */
  static final Object contents[][] =
  { 
    {"EMAGENT_DEFAULT_MESSAGE","The value of {0} is {1}"}
    ,{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","The value of {0} for {1} is {2}"}
    ,{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert for {0} is cleared"}
    ,{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert for {0} for {1} is cleared"}
/* OVM Target */,{"oracle_vm_server","Oracle VM Server"}
    ,{"ovm_response","Response"}
    ,{"ovm_response_status","Status"}
    ,{"ovm_state","OVM State"}
    ,{"ovm_is_locked","Is Object Locked"}
  /* Oracle VM Server Data Metric */,{"ovm_server_data","OVM Server Data Retrieval Metric"}
    ,{"ovm_server_data_type","OVM Server Data Type"}
    ,{"ovm_server_data_content","OVM Server Data Content"}
 /* Oracle VM Server Load Metric */,{"ovm_server_load","Oracle VM Server Load"}
    ,{"ovm_server_load_cpuutil","CPU Utilization (%)"}
    ,{"em__sys__standard_percent","%"}
    ,{"ovm_server_mem_raw","Memory Utilized (MB)"}
    ,{"ovm_server_load_memutil","Physical Memory Utilization (%)"}
    ,{"ovm_server_load_swap_mb","Swap Used (MB)"}
    ,{"ovm_server_guest_vms","Number of Oracle VM Guests"}
/* Oracle VM Server Disk Activity tables */,{"ovm_server_diskactivity","OVM Server Disk Activity (kb/s)"}
    ,{"ovm_server_disk","Disk"}
    ,{"ovm_server_dread_thr","Read Throughput (kb/s)"}
    ,{"ovm_server_dwrite_thr","Write Throughput (kb/s)"}
    ,{"ovm_server_dtotal_thr","Total Throughput (kb/s)"}
    ,{"ovm_server_diskactivity_summary","OVM Server DiskActivity Summary (kb/s)"}
    ,{"ovm_server_ttotal_sum","Total Throughput (kb/s)"}
    ,{"ovm_server_disk_max_read","Highest Read Throughput (kb/s)"}
    ,{"ovm_server_disk_max_write","Highest Write Throughput (kb/s)"}
    ,{"ovm_server_disk_max_tot","Highest Total Throughput (kb/s)"}
/* Oracle VM Server Network Activity tables */,{"ovm_server_netactivity","OVM Server Network Activity (kb/s)"}
    ,{"ovm_server_interface","Interface"}
    ,{"ovm_server_nread_thr","Read Throughput (kb/s)"}
    ,{"ovm_server_nwrite_thr","Write Throughput (kb/s)"}
    ,{"ovm_server_ntotal_thr","Total Throughput (kb/s)"}
    ,{"ovm_server_netactivity_summary","OVM Server Network Activity Summary (kb/s)"}
    ,{"ovm_server_ntotal_sum","Total Throughput (kb/s)"}
    ,{"ovm_server_net_max_read","Highest Read Throughput (kb/s)"}
    ,{"ovm_server_net_max_write","Highest Write Throughput (kb/s)"}
    ,{"ovm_server_net_max_tot","Highest Total Throughput (kb/s)"}	
/* Oracle VM Server HBA Activity tables */,{"ovm_server_hbaactivity","OVM Server Hba Activity"}
    ,{"ovm_server_hba","Hba"}
    ,{"ovm_server_hread_thr","Read Throughput (kb/s)"}
    ,{"ovm_server_hwrite_thr","Write Throughput (kb/s)"}
    ,{"ovm_server_htotal_thr","Total Throughput (kb/s)"}
/* Oracle VM Server VLAN Activity tables */,{"ovm_server_vlanactivity","OVM Server Vlan Activity"}
    ,{"ovm_server_vlan","Vlan"}
    ,{"ovm_server_vread_thr","Read Throughput (kb/s)"}
    ,{"ovm_server_vwrite_thr","Write Throughput (kb/s)"}
    ,{"ovm_server_vtotal_thr","Total Throughput (kb/s)"}
/* Oracle VM Server Filesystem tables */,{"ovm_server_filesystems","OVM Server Filesystems"}
    ,{"ovm_server_mountpoint","Mountpoint"}
    ,{"ovm_server_fs_free_mb","Free Space (MB)"}
    ,{"ovm_server_fs_used","Used Space (%)"}
    ,{"ovm_server_filesystems_summary","OVM Server Filesystem Summary"}
    ,{"ovm_server_fs_tot_used_mb","Total Space Used (Mb)"}
    ,{"ovm_server_fs_tot_used","Total Space Used (%)"}
/* Server details tables. */,{"server_fileservers","File Servers"}
    ,{"fs_mount_details_nlsid","Filesystem Mount Details"}
    ,{"server_fs_fileserver_uuid","File Server UUID"}
    ,{"server_fs_mount_point","Mount Point"}
    ,{"server_fs_remote_path","Remote Path"}
    ,{"server_fs_options","Options"}
    ,{"server_fs_size","Size"}
    ,{"server_repositories","Repositories"}
    ,{"server_config_sw_nlsid","Oracle VM Server Software Config Summary"}
    ,{"agent_port_nlsid","OVS Agent Port"}
    ,{"agent_version_nlsid","OVS Agent Version"}
    ,{"ovm_version_nlsid","OVM Version"}
    ,{"console_shell_flag_nlsid","Console Shell Flag"}
    ,{"disable_usb_flag_nlsid","Disable USB Flag"}
    ,{"halt_on_error_flag_nlsid","Halt on Error Flag"}
    ,{"kernel_release_nlsid","Kernel Release"}
    ,{"kernel_version_nlsid","Kernel Version"}
    ,{"assoc_cluster_nlsid","Associated Cluster"}
    ,{"protected_flag_nlsid","Protected Flag"}
    ,{"python_bind_ver_nlsid","Python Binding Version"}
    ,{"rpm_ver","RPM Version"}
    ,{"vs_uuid_nlsid","Oracle VM Server UUID"}
    ,{"vsp_uuid_nlsid","Oracle VM Server Pool UUID"}
    ,{"ovmm_uuid_nlsid","Oracle VM Manager UUID"}
    ,{"ovm_display_name","OVM Display Name"}
    ,{"cpu_details_nlsid","Processor Details"}
    ,{"proc_id_nlsid","Processor ID"}
    ,{"cpu_family_nlsid","CPU Family"}
    ,{"cpu_model_nlsid","CPU Model"}
    ,{"family_nlsid","Family"}
    ,{"flags_nlsid","Flags"}
    ,{"l1cache_kb_nlsid","L1 cache size in KB"}
    ,{"l2cache_kb_nlsid","L2 cache size in KB"}
    ,{"l3cache_kb_nlsid","L3 cache size in KB"}
    ,{"manufacturer_nlsid","Manufacturer"}
    ,{"model_name_nlsid","Model Name"}
    ,{"vendor_id_nlsid","Vendor ID"}
    ,{"serverconfighw_nlsid","Oracle VM Server Config"}
    ,{"vendor_name_nlsid","Vendor Name"}
    ,{"processor_speed_nlsid","Processor Speed"}
    ,{"processor_type_nlsid","Processor Type"}
    ,{"no_execute_flag_nlsid","No Execute Flag"}
    ,{"num_pop_proc_socks_nlsid","Number of populated processor sockets"}
    ,{"num_proc_socks_nlsid","Number of processor sockets"}
    ,{"num_threads_per_core_nlsid","Number of threads per core"}
    ,{"bios_release_date_nlsid","BIOS Release Date"}
    ,{"bios_vendor_nlsid","BIOS Vendor"}
    ,{"bios_version_nlsid","BIOS Version"}
    ,{"memory_mb_nlsid","Memory in MB"}
    ,{"available_mem_mb_nlsid","Available Memory in MB"}  
    ,{"mem_overhead_mb_nlsid","Memory Overhead in MB"}
    ,{"usable_mem_mb_nlsid","Usable Memory in MB"}  
    ,{"swap_space_mb_nlsid","Swap Space in MB"}
    ,{"addr_length_bits_nlsid","Address Length in Bits"}
    ,{"local_disk_gb_nlsid","Local Disk Space in GB"}
    ,{"enabled_processors_nlsid","Number of enabled processors"}
    ,{"enabled_cores_nlsid","Number of enabled cores"}
    ,{"num_vcpus_nlsid","Number of VCPUs"}
    ,{"hypervisor_nlsid","Hypervisor"}
    ,{"version_nlsid","Version"}
    ,{"hvm_capable_nlsid","Hardware Virtual Machine Capable"}
    ,{"capability_nlsid","Capability"}
    ,{"server_attributes_nlsid","Oracle VM Server attributes"}
    ,{"is_master_nlsid","Is Master"}
    ,{"server_network_ports_nlsid","Network Ports"}
    ,{"ovm_uuid","Oracle VM UUID"}
    ,{"current_operation","Current Operation"}
    ,{"ovm_server_Response_Status_down","Oracle VM Server {0} is down"}
    ,{"ovm_server_Response_Status_down_clear","CLEARED - Oracle VM Server {0} is down"}
    ,{"ovm_server_processor_frequency","Processor Frequency"}
    ,{"ovm_server_cores_per_processor","Cores Per Processor"}
    ,{"ovm_server_num_processors","Number Of Processors"}
    ,{"ovm_server_mem_total","Total Memory (MB)"}
    ,{"ovm_server_disk_transfers","Total Disk Transfers"}
    ,{"ovm_server_guestvm_count","GuestVM Count"}
    ,{"ovm_server_vs_upsince","Virtual Server Upsince"}
    ,{"ovm_server_net_transfers","Network Transfers (KB)"}
    ,{"ovm_server_hba_transfers","HBA Transfers"}
    ,{"ovm_server_vlan_transfers","VLAN Transfers"}
    ,{"ovm_server_load_diskutil","Disk Transfers (KB/S)"}
    ,{"ovm_server_net_throughput","Network Throughput (KB/S)"}
    ,{"ovm_server_hba_throughput","HBA Throughput (KB/S)"}
    ,{"ovm_server_vlan_throughput","VLAN Throughput (KB/S)"}
    ,{"server_fs_fileserver","File Server"}
    ,{"clstr_heartbeat_port","Cluster Heartbeat Port"}
    ,{"is_xen_server_nlsid","Is Xen Server"}
    ,{"is_utility_server_nlsid","Is Utility Server"}
    ,{"is_drs_enabled_nlsid","Is DRS Enabled"}
    ,{"is_dpm_enabled_nlsid","Is DPM Enabled"}
    ,{"server_optical_disks_nlsid","Optical Disks"}
    ,{"server_optical_disk_name","Name"}
    ,{"server_optical_disk_activation_flag","Activation Flag"}
    ,{"response_status_clear","Oracle VM Server {0} is up"}
    ,{"upgrade_required_nlsid","Upgrade Required"}
    ,{"is_exalogic","Deployed on Exalogic"}     
    ,{"ovm_autosync","Automatic Synchronization"}
    ,{"ovm_state_col","State"}
    ,{"ovm_state_metric","OVM State"}
    ,{"uuid","UUID"}
    ,{"ovm_server_fs_total_mb","Total Space (MB)"}
    ,{"ovm_server_available_mb","Memory Available (MB)"}
  };
}
