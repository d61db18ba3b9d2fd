/*
 * Declares string constants that other code uses as lookup keys; the class holds no state and
 * defines no methods. There are three runs of fields. The first four fields and every field from
 * oracle_vm_server to the end hold their own name as their value, so the field name and the key
 * text are the same. Each field in the run between them holds the same text, "OBSOLETE". Because
 * all fields are public static final Strings set from literals, Java copies their values into any
 * class that reads them when that class is compiled, so a changed value only reaches callers after
 * they are recompiled too.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

/**
 * Holds only constants, so callers read the fields through the class name and never need an
 * instance. Any new key added here should keep its value equal to its field name, as the
 * self-named runs do, unless it is meant to join the shared-value run.
 */
public class oracle_vm_serverMsgID
{
  /**
   * These four keys form two base/variant pairs that differ only by the _WITH_KEY suffix. Each
   * pair still holds two distinct strings, so a lookup by one never returns the other's entry.
   */
  public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
  public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
  /**
   * Every field from here through vt_enabled_nlsid holds the identical literal "OBSOLETE". Equal
   * string literals are interned by the language, so these fields are even == to one another. Any
   * map keyed by these values holds at most one entry for all of them. A switch may use only one
   * of them as a case label, since a second would be a duplicate label and fail to compile.
   */
  public static final String CREDS_NORMAL_AGENT_PASSWORD = "OBSOLETE";
  public static final String CREDS_NORMAL_PASSWORD = "OBSOLETE";
  public static final String CREDS_NORMAL_USER = "OBSOLETE";
  public static final String CREDS_OVM_AGENT_Password = "OBSOLETE";
  public static final String CREDS_OVM_OVMCREDS = "OBSOLETE";
  public static final String CREDS_OVM_OVMCREDS_NORMAL = "OBSOLETE";
  public static final String CREDS_OVM_Password = "OBSOLETE";
  public static final String CREDS_OVM_USERNAME = "OBSOLETE";
  /**
   * The shared-value run has both credential-style upper-case names and lower-case names; the
   * value does not depend on the name or its case. For example, address_length_nlsid and
   * bcastaddr_nlsid give the same lookup result.
   */
  public static final String address_length_nlsid = "OBSOLETE";
  public static final String base_version_nlsid = "OBSOLETE";
  public static final String bcastaddr_nlsid = "OBSOLETE";
  public static final String bus_type_nlsid = "OBSOLETE";
  public static final String cache_mb_nlsid = "OBSOLETE";
  public static final String clock_freq_mhz_nlsid = "OBSOLETE";
  public static final String cpu_board_count_nlsid = "OBSOLETE";
  public static final String cpu_count_nlsid = "OBSOLETE";
  public static final String cpu_implementation_nlsid = "OBSOLETE";
  public static final String description_nlsid = "OBSOLETE";
  public static final String distri_version_nlsid = "OBSOLETE";
  public static final String dom0_memsize_nlsid = "OBSOLETE";
  public static final String fan_countnlsid = "OBSOLETE";
  public static final String filesystem_type_nlsid = "OBSOLETE";
  public static final String flg_nlsid = "OBSOLETE";
  public static final String freq_mhz_nlsid = "OBSOLETE";
  public static final String hardware_master_nlsid = "OBSOLETE";
  public static final String hostnals_nlsid = "OBSOLETE";
  public static final String inetaddr_nlsid = "OBSOLETE";
  public static final String installation_date_nlsid = "OBSOLETE";
  public static final String interface_name_nlsid = "OBSOLETE";
  public static final String io_card_name__nlsid = "OBSOLETE";
  public static final String iocard_count_nlsid = "OBSOLETE";
  public static final String iocard_details_nlsid = "OBSOLETE";
  public static final String iocard_id_nlsid = "OBSOLETE";
  public static final String is_physical = "OBSOLETE";
  public static final String label_nlsid = "OBSOLETE";
  public static final String local_disk_space_nlsid = "OBSOLETE";
  public static final String mac_address_nlsid = "OBSOLETE";
  public static final String machine_architecture_nlsid = "OBSOLETE";
  /**
   * Fields without the _nlsid suffix, such as this one, also hold "OBSOLETE". The suffix says
   * nothing about which run a field belongs to.
   */
  public static final String managed_by_ovmm_uuid = "OBSOLETE";
  public static final String mask_nlsid = "OBSOLETE";
  public static final String max_swap_space_nlsid = "OBSOLETE";
  public static final String max_transfer_unit_nlsid = "OBSOLETE";
  /**
   * memory_size_mb_nlsid resolves to "OBSOLETE", while memory_mb_nlsid further down resolves to
   * "memory_mb_nlsid". Fields with similar names can fall in different runs and yield different
   * keys, so check the value before reusing a field.
   */
  public static final String memory_size_mb_nlsid = "OBSOLETE";
  public static final String mount_location_nlsid = "OBSOLETE";
  public static final String mount_options_nlsid = "OBSOLETE";
  public static final String name_nlsid = "OBSOLETE";
  public static final String os_comp_type_nlsid = "OBSOLETE";
  public static final String os_components_nlsid = "OBSOLETE";
  public static final String os_name_nlsid = "OBSOLETE";
  public static final String os_prop_name_nlsid = "OBSOLETE";
  public static final String os_prop_type_nlsid = "OBSOLETE";
  public static final String os_prop_value_nlsid = "OBSOLETE";
  public static final String os_props_nlsid = "OBSOLETE";
  public static final String os_regd_sw_location_nlsid = "OBSOLETE";
  public static final String os_regd_sw_name_nlsid = "OBSOLETE";
  public static final String os_regd_sw_nlsid = "OBSOLETE";
  public static final String os_regd_sw_version_nlsid = "OBSOLETE";
  public static final String os_summary_nlsid = "OBSOLETE";
  public static final String ovm_physical_network_adaptor_nlsid = "OBSOLETE";
  public static final String ovm_response_time = "OBSOLETE";
  /**
   * This _cond/_cond_clear pair, like the memutil pair below it, has both members equal, so code
   * keyed by these values cannot tell the condition from its clear. The Response_Status_down pair
   * further down keeps two distinct values.
   */
  public static final String ovm_server_load_cpuutil_cond = "OBSOLETE";
  public static final String ovm_server_load_cpuutil_cond_clear = "OBSOLETE";
  public static final String ovm_server_load_cpuutilization = "OBSOLETE";
  public static final String ovm_server_load_memutil_cond = "OBSOLETE";
  public static final String ovm_server_load_memutil_cond_clear = "OBSOLETE";
  public static final String ovm_virtual_network_nlsid = "OBSOLETE";
  public static final String ovm_virtual_server_nlsid = "OBSOLETE";
  public static final String ovmm_ovmm_url = "OBSOLETE";
  public static final String ovmm_username = "OBSOLETE";
  public static final String ovmm_password = "OBSOLETE";
  public static final String parent_vsp_uuid = "OBSOLETE";
  public static final String platform_version_nlsid = "OBSOLETE";
  public static final String power_supply_count_nlsid = "OBSOLETE";
  public static final String processor_number_nlsid = "OBSOLETE";
  public static final String resource_name_nlsid = "OBSOLETE";
  public static final String revision_nlsid = "OBSOLETE";
  public static final String system_config_nlsid = "OBSOLETE";
  public static final String this_vs_uuid = "OBSOLETE";
  public static final String update_level_nlsid = "OBSOLETE";
  public static final String virtual_comp_id_nlsid = "OBSOLETE";
  public static final String virtual_network_id_nlsid = "OBSOLETE";
  public static final String virtual_network_type_nlsid = "OBSOLETE";
  public static final String vn_id_nlsid = "OBSOLETE";
  public static final String vt_enabled_nlsid = "OBSOLETE";
  /**
   * Every field from here to the end of the class holds its own name as its value. Changing a
   * value here changes the key that callers send or look up, even though the field name they
   * compile against stays the same.
   */
  public static final String oracle_vm_server = "oracle_vm_server";
  public static final String ovm_response = "ovm_response";
  /**
   * ovm_response_status and ovm_state are separate keys from ovm_state_col and ovm_state_metric
   * near the end of the class. Each of the four strings is distinct.
   */
  public static final String ovm_response_status = "ovm_response_status";
  public static final String ovm_state = "ovm_state";
  public static final String ovm_is_locked = "ovm_is_locked";
  public static final String ovm_server_data = "ovm_server_data";
  public static final String ovm_server_data_type = "ovm_server_data_type";
  public static final String ovm_server_data_content = "ovm_server_data_content";
  public static final String ovm_server_load = "ovm_server_load";
  public static final String ovm_server_load_cpuutil = "ovm_server_load_cpuutil";
  /**
   * The double underscores are part of the key text. Lookups compare strings exactly, so
   * em__sys__standard_percent and a single-underscore spelling are different keys.
   */
  public static final String em__sys__standard_percent = "em__sys__standard_percent";
  public static final String ovm_server_mem_raw = "ovm_server_mem_raw";
  public static final String ovm_server_load_memutil = "ovm_server_load_memutil";
  public static final String ovm_server_load_swap_mb = "ovm_server_load_swap_mb";
  public static final String ovm_server_guest_vms = "ovm_server_guest_vms";
  /**
   * Disk activity keys come in a group of a container key, an item key, and read, write and total
   * keys. The net, hba and vlan groups below repeat the same read/write/total shape, with n, h or
   * v in place of d.
   */
  public static final String ovm_server_diskactivity = "ovm_server_diskactivity";
  public static final String ovm_server_disk = "ovm_server_disk";
  public static final String ovm_server_dread_thr = "ovm_server_dread_thr";
  public static final String ovm_server_dwrite_thr = "ovm_server_dwrite_thr";
  public static final String ovm_server_dtotal_thr = "ovm_server_dtotal_thr";
  /**
   * Only the disk and net groups have a _summary key with a sum and three max keys. The hba and
   * vlan groups stop at their read/write/total keys.
   */
  public static final String ovm_server_diskactivity_summary = "ovm_server_diskactivity_summary";
  public static final String ovm_server_ttotal_sum = "ovm_server_ttotal_sum";
  public static final String ovm_server_disk_max_read = "ovm_server_disk_max_read";
  public static final String ovm_server_disk_max_write = "ovm_server_disk_max_write";
  public static final String ovm_server_disk_max_tot = "ovm_server_disk_max_tot";
  public static final String ovm_server_netactivity = "ovm_server_netactivity";
  public static final String ovm_server_interface = "ovm_server_interface";
  public static final String ovm_server_nread_thr = "ovm_server_nread_thr";
  public static final String ovm_server_nwrite_thr = "ovm_server_nwrite_thr";
  public static final String ovm_server_ntotal_thr = "ovm_server_ntotal_thr";
  public static final String ovm_server_netactivity_summary = "ovm_server_netactivity_summary";
  public static final String ovm_server_ntotal_sum = "ovm_server_ntotal_sum";
  public static final String ovm_server_net_max_read = "ovm_server_net_max_read";
  public static final String ovm_server_net_max_write = "ovm_server_net_max_write";
  public static final String ovm_server_net_max_tot = "ovm_server_net_max_tot";
  public static final String ovm_server_hbaactivity = "ovm_server_hbaactivity";
  public static final String ovm_server_hba = "ovm_server_hba";
  public static final String ovm_server_hread_thr = "ovm_server_hread_thr";
  public static final String ovm_server_hwrite_thr = "ovm_server_hwrite_thr";
  public static final String ovm_server_htotal_thr = "ovm_server_htotal_thr";
  public static final String ovm_server_vlanactivity = "ovm_server_vlanactivity";
  public static final String ovm_server_vlan = "ovm_server_vlan";
  public static final String ovm_server_vread_thr = "ovm_server_vread_thr";
  public static final String ovm_server_vwrite_thr = "ovm_server_vwrite_thr";
  public static final String ovm_server_vtotal_thr = "ovm_server_vtotal_thr";
  /**
   * Filesystem keys: the container, a mount-point key, free and used keys, and then a summary with
   * totals. ovm_server_fs_total_mb and ovm_server_available_mb at the end of the class are further
   * keys of their own and are not part of this summary.
   */
  public static final String ovm_server_filesystems = "ovm_server_filesystems";
  public static final String ovm_server_mountpoint = "ovm_server_mountpoint";
  public static final String ovm_server_fs_free_mb = "ovm_server_fs_free_mb";
  public static final String ovm_server_fs_used = "ovm_server_fs_used";
  public static final String ovm_server_filesystems_summary = "ovm_server_filesystems_summary";
  public static final String ovm_server_fs_tot_used_mb = "ovm_server_fs_tot_used_mb";
  public static final String ovm_server_fs_tot_used = "ovm_server_fs_tot_used";
  /**
   * These file-server keys share the server_fs_ prefix with server_fs_fileserver further down.
   * server_fs_fileserver and server_fs_fileserver_uuid are two distinct strings.
   */
  public static final String server_fileservers = "server_fileservers";
  public static final String fs_mount_details_nlsid = "fs_mount_details_nlsid";
  public static final String server_fs_fileserver_uuid = "server_fs_fileserver_uuid";
  public static final String server_fs_mount_point = "server_fs_mount_point";
  public static final String server_fs_remote_path = "server_fs_remote_path";
  public static final String server_fs_options = "server_fs_options";
  public static final String server_fs_size = "server_fs_size";
  public static final String server_repositories = "server_repositories";
  /**
   * Keys in this stretch mostly end in _nlsid, but rpm_ver and ovm_display_name do not. Build keys
   * from these fields rather than by appending a suffix to a base name.
   */
  public static final String server_config_sw_nlsid = "server_config_sw_nlsid";
  public static final String agent_port_nlsid = "agent_port_nlsid";
  public static final String agent_version_nlsid = "agent_version_nlsid";
  public static final String ovm_version_nlsid = "ovm_version_nlsid";
  public static final String console_shell_flag_nlsid = "console_shell_flag_nlsid";
  public static final String disable_usb_flag_nlsid = "disable_usb_flag_nlsid";
  public static final String halt_on_error_flag_nlsid = "halt_on_error_flag_nlsid";
  public static final String kernel_release_nlsid = "kernel_release_nlsid";
  public static final String kernel_version_nlsid = "kernel_version_nlsid";
  public static final String assoc_cluster_nlsid = "assoc_cluster_nlsid";
  public static final String protected_flag_nlsid = "protected_flag_nlsid";
  public static final String python_bind_ver_nlsid = "python_bind_ver_nlsid";
  public static final String rpm_ver = "rpm_ver";
  public static final String vs_uuid_nlsid = "vs_uuid_nlsid";
  public static final String vsp_uuid_nlsid = "vsp_uuid_nlsid";
  public static final String ovmm_uuid_nlsid = "ovmm_uuid_nlsid";
  public static final String ovm_display_name = "ovm_display_name";
  public static final String cpu_details_nlsid = "cpu_details_nlsid";
  public static final String proc_id_nlsid = "proc_id_nlsid";
  public static final String cpu_family_nlsid = "cpu_family_nlsid";
  public static final String cpu_model_nlsid = "cpu_model_nlsid";
  public static final String family_nlsid = "family_nlsid";
  public static final String flags_nlsid = "flags_nlsid";
  /**
   * The l1, l2 and l3 cache keys differ by a single character. A typo in any of them would produce
   * a different key, and no entry would match it.
   */
  public static final String l1cache_kb_nlsid = "l1cache_kb_nlsid";
  public static final String l2cache_kb_nlsid = "l2cache_kb_nlsid";
  public static final String l3cache_kb_nlsid = "l3cache_kb_nlsid";
  public static final String manufacturer_nlsid = "manufacturer_nlsid";
  public static final String model_name_nlsid = "model_name_nlsid";
  public static final String vendor_id_nlsid = "vendor_id_nlsid";
  public static final String serverconfighw_nlsid = "serverconfighw_nlsid";
  public static final String vendor_name_nlsid = "vendor_name_nlsid";
  public static final String processor_speed_nlsid = "processor_speed_nlsid";
  public static final String processor_type_nlsid = "processor_type_nlsid";
  public static final String no_execute_flag_nlsid = "no_execute_flag_nlsid";
  public static final String num_pop_proc_socks_nlsid = "num_pop_proc_socks_nlsid";
  public static final String num_proc_socks_nlsid = "num_proc_socks_nlsid";
  public static final String num_threads_per_core_nlsid = "num_threads_per_core_nlsid";
  public static final String bios_release_date_nlsid = "bios_release_date_nlsid";
  public static final String bios_vendor_nlsid = "bios_vendor_nlsid";
  public static final String bios_version_nlsid = "bios_version_nlsid";
  /**
   * The memory keys here (memory, available, overhead, usable, swap) each have their own value,
   * unlike the look-alike names in the shared-value run above.
   */
  public static final String memory_mb_nlsid = "memory_mb_nlsid";
  public static final String available_mem_mb_nlsid = "available_mem_mb_nlsid";
  public static final String mem_overhead_mb_nlsid = "mem_overhead_mb_nlsid";
  public static final String usable_mem_mb_nlsid = "usable_mem_mb_nlsid";
  public static final String swap_space_mb_nlsid = "swap_space_mb_nlsid";
  public static final String addr_length_bits_nlsid = "addr_length_bits_nlsid";
  public static final String local_disk_gb_nlsid = "local_disk_gb_nlsid";
  public static final String enabled_processors_nlsid = "enabled_processors_nlsid";
  public static final String enabled_cores_nlsid = "enabled_cores_nlsid";
  public static final String num_vcpus_nlsid = "num_vcpus_nlsid";
  public static final String hypervisor_nlsid = "hypervisor_nlsid";
  public static final String version_nlsid = "version_nlsid";
  public static final String hvm_capable_nlsid = "hvm_capable_nlsid";
  public static final String capability_nlsid = "capability_nlsid";
  public static final String server_attributes_nlsid = "server_attributes_nlsid";
  public static final String is_master_nlsid = "is_master_nlsid";
  public static final String server_network_ports_nlsid = "server_network_ports_nlsid";
  /**
   * ovm_uuid, uuid, vs_uuid_nlsid, vsp_uuid_nlsid and ovmm_uuid_nlsid are all distinct strings.
   * None of them equals this_vs_uuid, parent_vsp_uuid or managed_by_ovmm_uuid, which hold
   * "OBSOLETE".
   */
  public static final String ovm_uuid = "ovm_uuid";
  public static final String current_operation = "current_operation";
  /**
   * The upper-case R and S are part of the key. String matching is case-sensitive, so a
   * lower-cased spelling would not find this entry. The _clear field that follows keeps the same
   * casing.
   */
  public static final String ovm_server_Response_Status_down = "ovm_server_Response_Status_down";
  public static final String ovm_server_Response_Status_down_clear = "ovm_server_Response_Status_down_clear";
  public static final String ovm_server_processor_frequency = "ovm_server_processor_frequency";
  public static final String ovm_server_cores_per_processor = "ovm_server_cores_per_processor";
  public static final String ovm_server_num_processors = "ovm_server_num_processors";
  public static final String ovm_server_mem_total = "ovm_server_mem_total";
  /**
   * The transfers keys for disk, net, hba and vlan are separate from the per-group _thr keys
   * above. The throughput keys that follow exist only for net, hba and vlan. The disk counterpart
   * here is named ovm_server_load_diskutil.
   */
  public static final String ovm_server_disk_transfers = "ovm_server_disk_transfers";
  public static final String ovm_server_guestvm_count = "ovm_server_guestvm_count";
  public static final String ovm_server_vs_upsince = "ovm_server_vs_upsince";
  public static final String ovm_server_net_transfers = "ovm_server_net_transfers";
  public static final String ovm_server_hba_transfers = "ovm_server_hba_transfers";
  public static final String ovm_server_vlan_transfers = "ovm_server_vlan_transfers";
  public static final String ovm_server_load_diskutil = "ovm_server_load_diskutil";
  public static final String ovm_server_net_throughput = "ovm_server_net_throughput";
  public static final String ovm_server_hba_throughput = "ovm_server_hba_throughput";
  public static final String ovm_server_vlan_throughput = "ovm_server_vlan_throughput";
  public static final String server_fs_fileserver = "server_fs_fileserver";
  public static final String clstr_heartbeat_port = "clstr_heartbeat_port";
  /**
   * These is_..._nlsid keys are grouped by naming only; each is an independent string with nothing
   * linking its value to the others.
   */
  public static final String is_xen_server_nlsid = "is_xen_server_nlsid";
  public static final String is_utility_server_nlsid = "is_utility_server_nlsid";
  public static final String is_drs_enabled_nlsid = "is_drs_enabled_nlsid";
  public static final String is_dpm_enabled_nlsid = "is_dpm_enabled_nlsid";
  /**
   * The optical-disk container key ends in _nlsid, but its item keys for name and activation flag
   * do not.
   */
  public static final String server_optical_disks_nlsid = "server_optical_disks_nlsid";
  public static final String server_optical_disk_name = "server_optical_disk_name";
  public static final String server_optical_disk_activation_flag = "server_optical_disk_activation_flag";
  /**
   * response_status_clear is a different string from ovm_server_Response_Status_down_clear. Code
   * matching one will not match the other.
   */
  public static final String response_status_clear = "response_status_clear";
  public static final String upgrade_required_nlsid = "upgrade_required_nlsid";
  public static final String is_exalogic = "is_exalogic";
  public static final String ovm_autosync = "ovm_autosync";
  /**
   * ovm_state_col and ovm_state_metric are distinct from each other and from ovm_state, so each
   * can key its own entry.
   */
  public static final String ovm_state_col = "ovm_state_col";
  public static final String ovm_state_metric = "ovm_state_metric";
  /**
   * The shortest key in the class. Its value is just "uuid", so it does not collide with ovm_uuid
   * or any other uuid-named key here.
   */
  public static final String uuid = "uuid";
  public static final String ovm_server_fs_total_mb = "ovm_server_fs_total_mb";
  /**
   * The last key in the class, and, like every field from oracle_vm_server on, it holds its own
   * name.
   */
  public static final String ovm_server_available_mb = "ovm_server_available_mb";
}
