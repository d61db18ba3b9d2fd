/*
 * Holds the string keys for guest messages as public compile-time constants, one field per key,
 * and each field's value is spelled exactly like its name. The first four are generic agent
 * message keys that also head the bundle in oracle_vt_olv_managerMsg. Most of the rest come as a
 * key plus a matching _desc key, grouped by order. Alert condition keys instead come with a
 * _cond_clear partner. Nothing is computed or stored at run time, so there is no state and no
 * order of calls to respect.
 */
package oracle.sysman.vt.olvmodelnmonitor.pojo.rsc;

/**
 * The class has only static constants and the implicit public no-argument constructor, so an
 * instance carries nothing and the fields are read through the class name. Each field is a static
 * final String set from a literal, so the Java compiler copies its value into every class that
 * reads it. A changed value therefore takes effect elsewhere only after those classes are
 * recompiled.
 */
public class oracle_vt_olv_guestMsgID
{
    /**
     * The same four strings are the first keys in oracle_vt_olv_managerMsg. There, the patterns
     * take positional arguments such as {0} and {1}, and each _WITH_KEY pattern takes one argument
     * more than its plain form (three against two, and two against one).
     */
    public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
    public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
    public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
    public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

    /**
     * Its value is this class's name minus the trailing MsgID, just as the key
     * oracle_vt_olv_manager is the manager bundle's class name minus Msg; in that bundle, that key
     * maps to a display title.
     */
    public static final String oracle_vt_olv_guest = "oracle_vt_olv_guest";
    /**
     * From here on, most keys come as the bare key plus the same text ending in _desc, and a
     * bundle needs an entry for both. ResourceBundle.getString throws MissingResourceException for
     * a key the bundle lacks rather than returning a default.
     */
    public static final String olv_guest_response = "olv_guest_response";
    public static final String olv_guest_response_desc = "olv_guest_response_desc";
    /**
     * The status and data keys mirror olvm_status and olvm_data in the manager bundle, with the
     * olvm prefix replaced by olv_guest; the _type and _content keys follow as they do there.
     */
    public static final String olv_guest_status = "olv_guest_status";
    public static final String olv_guest_status_desc = "olv_guest_status_desc";
    public static final String olv_guest_data = "olv_guest_data";
    public static final String olv_guest_data_desc = "olv_guest_data_desc";
    public static final String olv_guest_data_type = "olv_guest_data_type";
    public static final String olv_guest_data_type_desc = "olv_guest_data_type_desc";
    public static final String olv_guest_data_content = "olv_guest_data_content";
    public static final String olv_guest_data_content_desc = "olv_guest_data_content_desc";
    /**
     * A separate key, olv_guest_vm_uuid, appears further down. The two strings differ, so one
     * cannot stand in for the other in a lookup.
     */
    public static final String olv_guest_uuid = "olv_guest_uuid";
    public static final String olv_guest_uuid_desc = "olv_guest_uuid_desc";
    /**
     * This condition pair shares one stem and differs only in the last word. In the manager
     * bundle, the matching olvm_ pair holds patterns with one {0} argument each, reading as down
     * and up.
     */
    public static final String olv_guest_response_status_down = "olv_guest_response_status_down";
    public static final String olv_guest_response_status_clear = "olv_guest_response_status_clear";
    /**
     * This is a group key. The keys from olv_guest_total_cpus through olv_guest_usb_policy_desc
     * follow it as name and _desc pairs, and their order here only groups them for readers, since
     * lookup does not depend on it.
     */
    public static final String olv_guest_config = "olv_guest_config";
    public static final String olv_guest_config_desc = "olv_guest_config_desc";
    /**
     * Mind the underscore spelling: olv_guest_totalCPUs further down is a different key.
     * ResourceBundle compares keys with String equality, which is case-sensitive and counts every
     * underscore.
     */
    public static final String olv_guest_total_cpus = "olv_guest_total_cpus";
    public static final String olv_guest_total_cpus_desc = "olv_guest_total_cpus_desc";
    public static final String olv_guest_cpu_type = "olv_guest_cpu_type";
    public static final String olv_guest_cpu_type_desc = "olv_guest_cpu_type_desc";
    public static final String olv_guest_defined_memory = "olv_guest_defined_memory";
    public static final String olv_guest_defined_memory_desc = "olv_guest_defined_memory_desc";
    public static final String olv_guest_guaranteed_memory = "olv_guest_guaranteed_memory";
    public static final String olv_guest_guaranteed_memory_desc = "olv_guest_guaranteed_memory_desc";
    public static final String olv_guest_alloc_disk = "olv_guest_alloc_disk";
    public static final String olv_guest_alloc_disk_desc = "olv_guest_alloc_disk_desc";
    /**
     * Names such as is_ballooning_enabled are still plain string keys; nothing here states the
     * type of the value shown beside them.
     */
    public static final String olv_guest_is_ballooning_enabled = "olv_guest_is_ballooning_enabled";
    public static final String olv_guest_is_ballooning_enabled_desc = "olv_guest_is_ballooning_enabled_desc";
    public static final String olv_guest_total_monitors = "olv_guest_total_monitors";
    public static final String olv_guest_total_monitors_desc = "olv_guest_total_monitors_desc";
    public static final String olv_guest_graphics_protocol = "olv_guest_graphics_protocol";
    public static final String olv_guest_graphics_protocol_desc = "olv_guest_graphics_protocol_desc";
    public static final String olv_guest_origin = "olv_guest_origin";
    public static final String olv_guest_origin_desc = "olv_guest_origin_desc";
    /**
     * The two ha keys share the stem olv_guest_ha_ and each has its own _desc key, so a bundle
     * needs four entries to cover them.
     */
    public static final String olv_guest_ha_flag = "olv_guest_ha_flag";
    public static final String olv_guest_ha_flag_desc = "olv_guest_ha_flag_desc";
    public static final String olv_guest_ha_priority = "olv_guest_ha_priority";
    public static final String olv_guest_ha_priority_desc = "olv_guest_ha_priority_desc";
    public static final String olv_guest_timezone = "olv_guest_timezone";
    public static final String olv_guest_timezone_desc = "olv_guest_timezone_desc";
    public static final String olv_guest_optimized_for = "olv_guest_optimized_for";
    public static final String olv_guest_optimized_for_desc = "olv_guest_optimized_for_desc";
    public static final String olv_guest_usb_policy = "olv_guest_usb_policy";
    public static final String olv_guest_usb_policy_desc = "olv_guest_usb_policy_desc";
    /**
     * A second group key. The keys from olv_guest_os_type through
     * olv_guest_cluster_compatibility_version_desc follow it as name and _desc pairs.
     */
    public static final String olv_guest_config_sw = "olv_guest_config_sw";
    public static final String olv_guest_config_sw_desc = "olv_guest_config_sw_desc";
    public static final String olv_guest_os_type = "olv_guest_os_type";
    public static final String olv_guest_os_type_desc = "olv_guest_os_type_desc";
    public static final String olv_guest_os_version = "olv_guest_os_version";
    public static final String olv_guest_os_version_desc = "olv_guest_os_version_desc";
    public static final String olv_guest_architecture = "olv_guest_architecture";
    public static final String olv_guest_architecture_desc = "olv_guest_architecture_desc";
    public static final String olv_guest_kernel_ver = "olv_guest_kernel_ver";
    public static final String olv_guest_kernel_ver_desc = "olv_guest_kernel_ver_desc";
    public static final String olv_guest_cluster_compatibility_version = "olv_guest_cluster_compatibility_version";
    public static final String olv_guest_cluster_compatibility_version_desc = "olv_guest_cluster_compatibility_version_desc";
    /**
     * Of these five uuid pairs, only olv_guest_vm_uuid keeps the olv_guest_ prefix. The server,
     * cluster, datacenter and manager keys start with olv_ alone, so a prefix match on olv_guest_
     * picks up one of the five pairs and misses the other four.
     */
    public static final String olv_guest_vm_uuid = "olv_guest_vm_uuid";
    public static final String olv_guest_vm_uuid_desc = "olv_guest_vm_uuid_desc";
    public static final String olv_server_uuid = "olv_server_uuid";
    public static final String olv_server_uuid_desc = "olv_server_uuid_desc";
    public static final String olv_cluster_uuid = "olv_cluster_uuid";
    public static final String olv_cluster_uuid_desc = "olv_cluster_uuid_desc";
    public static final String olv_datacenter_uuid = "olv_datacenter_uuid";
    public static final String olv_datacenter_uuid_desc = "olv_datacenter_uuid_desc";
    public static final String olv_manager_uuid = "olv_manager_uuid";
    public static final String olv_manager_uuid_desc = "olv_manager_uuid_desc";
    /**
     * The name and tags pairs are the last before olv_guest_disk_config, which opens the next
     * group.
     */
    public static final String olv_guest_name = "olv_guest_name";
    public static final String olv_guest_name_desc = "olv_guest_name_desc";
    public static final String olv_guest_tags = "olv_guest_tags";
    public static final String olv_guest_tags_desc = "olv_guest_tags_desc";
    /**
     * Disk configuration group: the group key and its _desc come first, then a pair for each disk
     * attribute through olv_guest_disk_status_desc.
     */
    public static final String olv_guest_disk_config = "olv_guest_disk_config";
    public static final String olv_guest_disk_config_desc = "olv_guest_disk_config_desc";
    public static final String olv_guest_disk_name = "olv_guest_disk_name";
    public static final String olv_guest_disk_name_desc = "olv_guest_disk_name_desc";
    public static final String olv_guest_disk_uuid = "olv_guest_disk_uuid";
    public static final String olv_guest_disk_uuid_desc = "olv_guest_disk_uuid_desc";
    public static final String olv_guest_disk_interface = "olv_guest_disk_interface";
    public static final String olv_guest_disk_interface_desc = "olv_guest_disk_interface_desc";
    /**
     * The is_active, is_bootable and is_read_only flags are keys like any other; the value that
     * accompanies them is decided by the code that reads the data, not here.
     */
    public static final String olv_guest_is_active = "olv_guest_is_active";
    public static final String olv_guest_is_active_desc = "olv_guest_is_active_desc";
    public static final String olv_guest_is_bootable = "olv_guest_is_bootable";
    public static final String olv_guest_is_bootable_desc = "olv_guest_is_bootable_desc";
    public static final String olv_guest_is_read_only = "olv_guest_is_read_only";
    public static final String olv_guest_is_read_only_desc = "olv_guest_is_read_only_desc";
    public static final String olv_guest_uses_scsi_reservation = "olv_guest_uses_scsi_reservation";
    public static final String olv_guest_uses_scsi_reservation_desc = "olv_guest_uses_scsi_reservation_desc";
    public static final String olv_guest_virtual_size = "olv_guest_virtual_size";
    public static final String olv_guest_virtual_size_desc = "olv_guest_virtual_size_desc";
    /**
     * olv_guest_content_type is a different string from olv_guest_data_content and
     * olv_guest_data_type above, so each needs its own bundle entry.
     */
    public static final String olv_guest_content_type = "olv_guest_content_type";
    public static final String olv_guest_content_type_desc = "olv_guest_content_type_desc";
    public static final String olv_guest_is_shareable = "olv_guest_is_shareable";
    public static final String olv_guest_is_shareable_desc = "olv_guest_is_shareable_desc";
    public static final String olv_guest_is_sparse = "olv_guest_is_sparse";
    public static final String olv_guest_is_sparse_desc = "olv_guest_is_sparse_desc";
    public static final String olv_guest_storage_type = "olv_guest_storage_type";
    public static final String olv_guest_storage_type_desc = "olv_guest_storage_type_desc";
    public static final String olv_guest_disk_status = "olv_guest_disk_status";
    public static final String olv_guest_disk_status_desc = "olv_guest_disk_status_desc";
    /**
     * olv_guest_ra is a group key with two pairs whose spelling differs from similar keys earlier.
     * olv_guest_totalCPUs stands beside olv_guest_total_cpus, and olv_guest_totalmemory beside the
     * defined and guaranteed memory keys.
     */
    public static final String olv_guest_ra = "olv_guest_ra";
    public static final String olv_guest_ra_desc = "olv_guest_ra_desc";
    public static final String olv_guest_totalCPUs = "olv_guest_totalCPUs";
    public static final String olv_guest_totalCPUs_desc = "olv_guest_totalCPUs_desc";
    public static final String olv_guest_totalmemory = "olv_guest_totalmemory";
    public static final String olv_guest_totalmemory_desc = "olv_guest_totalmemory_desc";
    /**
     * olv_guest_nc opens a group of three pairs: ifname, ipaddress and macaddress, each with a
     * _desc.
     */
    public static final String olv_guest_nc = "olv_guest_nc";
    public static final String olv_guest_nc_desc = "olv_guest_nc_desc";
    public static final String olv_guest_ifname = "olv_guest_ifname";
    public static final String olv_guest_ifname_desc = "olv_guest_ifname_desc";
    public static final String olv_guest_ipaddress = "olv_guest_ipaddress";
    public static final String olv_guest_ipaddress_desc = "olv_guest_ipaddress_desc";
    public static final String olv_guest_macaddress = "olv_guest_macaddress";
    public static final String olv_guest_macaddress_desc = "olv_guest_macaddress_desc";
    /**
     * olv_guest_sta is a group key holding the single olv_guest_state pair. The two keys differ by
     * a short suffix, so picking the wrong constant still compiles and shows up only as a failed
     * lookup or the wrong text.
     */
    public static final String olv_guest_sta = "olv_guest_sta";
    public static final String olv_guest_sta_desc = "olv_guest_sta_desc";
    public static final String olv_guest_state = "olv_guest_state";
    public static final String olv_guest_state_desc = "olv_guest_state_desc";
    /**
     * CPU group: the olv_guest_cpu group key, then the olv_guest_cpuutil pair, then its condition
     * pair.
     */
    public static final String olv_guest_cpu = "olv_guest_cpu";
    public static final String olv_guest_cpu_desc = "olv_guest_cpu_desc";
    public static final String olv_guest_cpuutil = "olv_guest_cpuutil";
    public static final String olv_guest_cpuutil_desc = "olv_guest_cpuutil_desc";
    /**
     * Condition keys come as a raise key and a _cond_clear key, with no _desc. Every later
     * condition in this class follows the same pairing.
     */
    public static final String olv_guest_cpuutil_cond = "olv_guest_cpuutil_cond";
    public static final String olv_guest_cpuutil_cond_clear = "olv_guest_cpuutil_cond_clear";
    /**
     * The memory group is built like the CPU group: the group key, the olv_guest_memused and
     * olv_guest_memutil pairs, then the memutil condition pair.
     */
    public static final String olv_guest_memory = "olv_guest_memory";
    public static final String olv_guest_memory_desc = "olv_guest_memory_desc";
    public static final String olv_guest_memused = "olv_guest_memused";
    public static final String olv_guest_memused_desc = "olv_guest_memused_desc";
    public static final String olv_guest_memutil = "olv_guest_memutil";
    public static final String olv_guest_memutil_desc = "olv_guest_memutil_desc";
    public static final String olv_guest_memutil_cond = "olv_guest_memutil_cond";
    public static final String olv_guest_memutil_cond_clear = "olv_guest_memutil_cond_clear";
    /**
     * The group key ending in _sche is a different string from olv_guest_netactivity further down,
     * so each resolves on its own.
     */
    public static final String olv_guest_netactivity_sche = "olv_guest_netactivity_sche";
    public static final String olv_guest_netactivity_sche_desc = "olv_guest_netactivity_sche_desc";
    public static final String olv_guest_id = "olv_guest_id";
    public static final String olv_guest_id_desc = "olv_guest_id_desc";
    /**
     * olv_guest_interface is distinct from olv_guest_disk_interface in the disk configuration
     * group, even though both end in interface.
     */
    public static final String olv_guest_interface = "olv_guest_interface";
    public static final String olv_guest_interface_desc = "olv_guest_interface_desc";
    /**
     * The condition keys below use netrtput, netwtput and netttput, while these use nread, nwrite
     * and ntotal. No code here ties a measure key to a condition key, so each has to be named
     * explicitly.
     */
    public static final String olv_guest_nread_thr = "olv_guest_nread_thr";
    public static final String olv_guest_nread_thr_desc = "olv_guest_nread_thr_desc";
    public static final String olv_guest_nwrite_thr = "olv_guest_nwrite_thr";
    public static final String olv_guest_nwrite_thr_desc = "olv_guest_nwrite_thr_desc";
    public static final String olv_guest_ntotal_thr = "olv_guest_ntotal_thr";
    public static final String olv_guest_ntotal_thr_desc = "olv_guest_ntotal_thr_desc";
    /**
     * There are four delta pairs, rx and tx for errors and for data. The summary group below
     * repeats all four with _max_ inserted after delta_, as in olv_guest_delta_max_rxerrors.
     */
    public static final String olv_guest_delta_rxerrors = "olv_guest_delta_rxerrors";
    public static final String olv_guest_delta_rxerrors_desc = "olv_guest_delta_rxerrors_desc";
    public static final String olv_guest_delta_txerrors = "olv_guest_delta_txerrors";
    public static final String olv_guest_delta_txerrors_desc = "olv_guest_delta_txerrors_desc";
    public static final String olv_guest_delta_rxdata = "olv_guest_delta_rxdata";
    public static final String olv_guest_delta_rxdata_desc = "olv_guest_delta_rxdata_desc";
    public static final String olv_guest_delta_txdata = "olv_guest_delta_txdata";
    public static final String olv_guest_delta_txdata_desc = "olv_guest_delta_txdata_desc";
    /**
     * The network group has five condition pairs: three for the throughput keys and two for the
     * error keys. Each raise key has exactly one _cond_clear key with the same stem.
     */
    public static final String olv_guest_netrtput_cond = "olv_guest_netrtput_cond";
    public static final String olv_guest_netrtput_cond_clear = "olv_guest_netrtput_cond_clear";
    public static final String olv_guest_netwtput_cond = "olv_guest_netwtput_cond";
    public static final String olv_guest_netwtput_cond_clear = "olv_guest_netwtput_cond_clear";
    public static final String olv_guest_netttput_cond = "olv_guest_netttput_cond";
    public static final String olv_guest_netttput_cond_clear = "olv_guest_netttput_cond_clear";
    public static final String olv_guest_receive_errors_cond = "olv_guest_receive_errors_cond";
    public static final String olv_guest_receive_errors_cond_clear = "olv_guest_receive_errors_cond_clear";
    public static final String olv_guest_transmit_errors_cond = "olv_guest_transmit_errors_cond";
    public static final String olv_guest_transmit_errors_cond_clear = "olv_guest_transmit_errors_cond_clear";
    /**
     * olv_guest_netactivity and olv_guest_netactivity_summary are two separate group keys. The
     * summary group uses ntotal_sum and net_max_ keys in place of the _thr keys.
     */
    public static final String olv_guest_netactivity = "olv_guest_netactivity";
    public static final String olv_guest_netactivity_desc = "olv_guest_netactivity_desc";
    public static final String olv_guest_netactivity_summary = "olv_guest_netactivity_summary";
    public static final String olv_guest_netactivity_summary_desc = "olv_guest_netactivity_summary_desc";
    public static final String olv_guest_ntotal_sum = "olv_guest_ntotal_sum";
    public static final String olv_guest_ntotal_sum_desc = "olv_guest_ntotal_sum_desc";
    /**
     * The maximum keys are net_max_read, net_max_write and net_max_tot, followed by the four
     * delta_max_ pairs; none of them has a condition pair.
     */
    public static final String olv_guest_net_max_read = "olv_guest_net_max_read";
    public static final String olv_guest_net_max_read_desc = "olv_guest_net_max_read_desc";
    public static final String olv_guest_net_max_write = "olv_guest_net_max_write";
    public static final String olv_guest_net_max_write_desc = "olv_guest_net_max_write_desc";
    public static final String olv_guest_net_max_tot = "olv_guest_net_max_tot";
    public static final String olv_guest_net_max_tot_desc = "olv_guest_net_max_tot_desc";
    public static final String olv_guest_delta_max_rxerrors = "olv_guest_delta_max_rxerrors";
    public static final String olv_guest_delta_max_rxerrors_desc = "olv_guest_delta_max_rxerrors_desc";
    public static final String olv_guest_delta_max_txerrors = "olv_guest_delta_max_txerrors";
    public static final String olv_guest_delta_max_txerrors_desc = "olv_guest_delta_max_txerrors_desc";
    public static final String olv_guest_delta_max_rxdata = "olv_guest_delta_max_rxdata";
    public static final String olv_guest_delta_max_rxdata_desc = "olv_guest_delta_max_rxdata_desc";
    public static final String olv_guest_delta_max_txdata = "olv_guest_delta_max_txdata";
    public static final String olv_guest_delta_max_txdata_desc = "olv_guest_delta_max_txdata_desc";
    /**
     * The disk activity section is built like the network section. It has a _sche group key, the
     * olv_guest_disk group, three _thr pairs, three delta latency pairs and six condition pairs,
     * then the plain and summary group keys.
     */
    public static final String olv_guest_diskactivity_sche = "olv_guest_diskactivity_sche";
    public static final String olv_guest_diskactivity_sche_desc = "olv_guest_diskactivity_sche_desc";
    /**
     * olv_guest_disk is a different key from olv_guest_disk_config, olv_guest_disk_name and
     * olv_guest_disk_status above, even though they begin with its text.
     */
    public static final String olv_guest_disk = "olv_guest_disk";
    public static final String olv_guest_disk_desc = "olv_guest_disk_desc";
    public static final String olv_guest_dread_thr = "olv_guest_dread_thr";
    public static final String olv_guest_dread_thr_desc = "olv_guest_dread_thr_desc";
    public static final String olv_guest_dwrite_thr = "olv_guest_dwrite_thr";
    public static final String olv_guest_dwrite_thr_desc = "olv_guest_dwrite_thr_desc";
    public static final String olv_guest_dtotal_thr = "olv_guest_dtotal_thr";
    public static final String olv_guest_dtotal_thr_desc = "olv_guest_dtotal_thr_desc";
    /**
     * The latency pairs put r, w and f after delta_, whereas the condition keys below spell out
     * read_latency, write_latency and flush_latency.
     */
    public static final String olv_guest_delta_rlatency = "olv_guest_delta_rlatency";
    public static final String olv_guest_delta_rlatency_desc = "olv_guest_delta_rlatency_desc";
    public static final String olv_guest_delta_wlatency = "olv_guest_delta_wlatency";
    public static final String olv_guest_delta_wlatency_desc = "olv_guest_delta_wlatency_desc";
    public static final String olv_guest_delta_flatency = "olv_guest_delta_flatency";
    public static final String olv_guest_delta_flatency_desc = "olv_guest_delta_flatency_desc";
    /**
     * The disk group has six condition pairs, against five for the network group: three for
     * throughput and three for latency, each with a _cond_clear partner.
     */
    public static final String olv_guest_diskrtput_cond = "olv_guest_diskrtput_cond";
    public static final String olv_guest_diskrtput_cond_clear = "olv_guest_diskrtput_cond_clear";
    public static final String olv_guest_diskwtput_cond = "olv_guest_diskwtput_cond";
    public static final String olv_guest_diskwtput_cond_clear = "olv_guest_diskwtput_cond_clear";
    public static final String olv_guest_diskttput_cond = "olv_guest_diskttput_cond";
    public static final String olv_guest_diskttput_cond_clear = "olv_guest_diskttput_cond_clear";
    public static final String olv_guest_read_latency_cond = "olv_guest_read_latency_cond";
    public static final String olv_guest_read_latency_cond_clear = "olv_guest_read_latency_cond_clear";
    public static final String olv_guest_write_latency_cond = "olv_guest_write_latency_cond";
    public static final String olv_guest_write_latency_cond_clear = "olv_guest_write_latency_cond_clear";
    public static final String olv_guest_flush_latency_cond = "olv_guest_flush_latency_cond";
    public static final String olv_guest_flush_latency_cond_clear = "olv_guest_flush_latency_cond_clear";
    public static final String olv_guest_diskactivity = "olv_guest_diskactivity";
    public static final String olv_guest_diskactivity_desc = "olv_guest_diskactivity_desc";
    /**
     * Disk summary group: disk_max_read, disk_max_write and disk_max_tot come first, then the
     * delta_max_ pairs for the three latencies.
     */
    public static final String olv_guest_diskactivity_summary = "olv_guest_diskactivity_summary";
    public static final String olv_guest_diskactivity_summary_desc = "olv_guest_diskactivity_summary_desc";
    public static final String olv_guest_disk_max_read = "olv_guest_disk_max_read";
    public static final String olv_guest_disk_max_read_desc = "olv_guest_disk_max_read_desc";
    public static final String olv_guest_disk_max_write = "olv_guest_disk_max_write";
    public static final String olv_guest_disk_max_write_desc = "olv_guest_disk_max_write_desc";
    public static final String olv_guest_disk_max_tot = "olv_guest_disk_max_tot";
    public static final String olv_guest_disk_max_tot_desc = "olv_guest_disk_max_tot_desc";
    /**
     * These pairs insert _max_ after delta_ in rlatency, wlatency and flatency. This is the final
     * group, and no condition pair follows it.
     */
    public static final String olv_guest_delta_max_rlatency = "olv_guest_delta_max_rlatency";
    public static final String olv_guest_delta_max_rlatency_desc = "olv_guest_delta_max_rlatency_desc";
    public static final String olv_guest_delta_max_wlatency = "olv_guest_delta_max_wlatency";
    public static final String olv_guest_delta_max_wlatency_desc = "olv_guest_delta_max_wlatency_desc";
    public static final String olv_guest_delta_max_flatency = "olv_guest_delta_max_flatency";
    public static final String olv_guest_delta_max_flatency_desc = "olv_guest_delta_max_flatency_desc";
}
