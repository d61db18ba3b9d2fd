/*
 * Gives each key used for the guest target's metrics, table columns, alert messages, configuration
 * items and credential fields a named String constant, so callers refer to a key by identifier
 * instead of retyping the literal. Every value repeats its own field name except ovab_id. The
 * class holds no state and no methods, so there is no call order to keep. Each field is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it, and
 * a changed value only takes effect once those classes are recompiled.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

/**
 * Only static fields are declared; the implicit public constructor still allows an instance, but
 * an instance carries nothing beyond what the static fields already give.
 */
public class oracle_vm_guestMsgID
{
  /**
   * These four message keys have the same strings as the keys of oracle_vm_managerMsg, where the
   * plain ones fill numbered placeholders with a name and a value and the NO_ROW_CLEAR ones report
   * a cleared alert; changing a value here does not change those bundle keys.
   */
  public final static String EMAGENT_DEFAULT_MESSAGE                     = "EMAGENT_DEFAULT_MESSAGE";
  public final static String EMAGENT_DEFAULT_MESSAGE_WITH_KEY            = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE        = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  /**
   * The initializer moves to the next line only for layout; the value is still the field's own
   * name.
   */
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY
                                                                         = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
  /**
   * Field order, blank lines and group comments mean nothing to the compiler; a key is matched
   * only by its string value, so moving a field changes nothing while editing a value changes
   * which key callers use.
   */
  public final static String oracle_vm_guest                             = "oracle_vm_guest";
  public final static String ovm_guest_response                          = "ovm_guest_response";
  public final static String ovm_guest_status                            = "ovm_guest_status";
  /**
   * ovm_state and ovm_is_locked have the same values as the fields of the same names in
   * oracle_vm_managerMsgID, so both classes resolve to one key although neither refers to the
   * other.
   */
  public final static String ovm_state                                   = "ovm_state";
  public final static String ovm_is_locked                               = "ovm_is_locked";
  public final static String ovm_guest_data                              = "ovm_guest_data";
  public final static String ovm_guest_data_type                         = "ovm_guest_data_type";
  public final static String ovm_guest_data_content                      = "ovm_guest_data_content";
  /**
   * The column keys from here on match only when spelled exactly as written, abbreviations such as
   * dread, dwrite, nread, nwrite and ttotal included.
   */
  public final static String ovm_guest_load                              = "ovm_guest_load";
  public final static String ovm_guest_upsince                           = "ovm_guest_upsince";
  public final static String ovm_guest_phycpuutil                        = "ovm_guest_phycpuutil";
  public final static String ovm_guest_diskactivity                      = "ovm_guest_diskactivity";
  public final static String ovm_guest_disk                              = "ovm_guest_disk";
  public final static String ovm_guest_dread_thr                         = "ovm_guest_dread_thr";
  public final static String ovm_guest_dwrite_thr                        = "ovm_guest_dwrite_thr";
  public final static String ovm_guest_dtotal_thr                        = "ovm_guest_dtotal_thr";
  public final static String ovm_guest_diskactivity_summary              = "ovm_guest_diskactivity_summary";
  public final static String ovm_guest_ttotal_sum                        = "ovm_guest_ttotal_sum";
  public final static String ovm_guest_disk_max_read                     = "ovm_guest_disk_max_read";
  public final static String ovm_guest_disk_max_write                    = "ovm_guest_disk_max_write";
  public final static String ovm_guest_disk_max_tot                      = "ovm_guest_disk_max_tot";
  public final static String ovm_guest_netactivity                       = "ovm_guest_netactivity";
  public final static String ovm_guest_interface                         = "ovm_guest_interface";
  public final static String ovm_guest_nread_thr                         = "ovm_guest_nread_thr";
  public final static String ovm_guest_nwrite_thr                        = "ovm_guest_nwrite_thr";
  public final static String ovm_guest_ntotal_thr                        = "ovm_guest_ntotal_thr";
  public final static String ovm_guest_netactivity_summary               = "ovm_guest_netactivity_summary";
  /**
   * Unlike the guest keys around them, these four values begin with ovm_server_, and a lookup must
   * use them in that form.
   */
  public final static String ovm_server_ntotal_sum                       = "ovm_server_ntotal_sum";
  public final static String ovm_server_net_max_read                     = "ovm_server_net_max_read";
  public final static String ovm_server_net_max_write                    = "ovm_server_net_max_write";
  public final static String ovm_server_net_max_tot                      = "ovm_server_net_max_tot";
  public final static String ovm_guest_filesystems                       = "ovm_guest_filesystems";
  public final static String ovm_guest_fs                                = "ovm_guest_fs";
  public final static String ovm_guest_fs_free_mb                        = "ovm_guest_fs_free_mb";
  public final static String ovm_guest_fs_used                           = "ovm_guest_fs_used";
  public final static String ovm_guest_filesystems_summary               = "ovm_guest_filesystems_summary";
  /**
   * Configuration keys: the vnic and vdisk QoS keys each follow the item key they share a stem
   * with, and guest_emcfg stands alone.
   */
  public final static String guest_config                                = "guest_config";
  public final static String guest_config_sw                             = "guest_config_sw";
  public final static String ovm_display_name                            = "ovm_display_name";
  public final static String guest_virtualnic                            = "guest_virtualnic";
  public final static String guest_vnic_qos                              = "guest_vnic_qos";
  public final static String guest_virtualdisks                          = "guest_virtualdisks";
  public final static String guest_vdisk_qos                             = "guest_vdisk_qos";
  public final static String guest_emcfg                                 = "guest_emcfg";
  /**
   * ovm_targetuuid and the request, timestamp, boot, host and address keys below are distinct
   * strings, so each one names a separate entry wherever keys are matched.
   */
  public final static String ovm_targetuuid                              = "ovm_targetuuid";
  public final static String guest_request_id                            = "guest_request_id";
  public final static String guest_creation_timestamp                    = "guest_creation_timestamp";
  public final static String guest_end_timestamp                         = "guest_end_timestamp";
  public final static String ovf_element_id                              = "ovf_element_id";
  public final static String guest_first_boot                            = "guest_first_boot";
  public final static String guest_vm_host_name                          = "guest_vm_host_name";
  public final static String guest_vm_ip_address                         = "guest_vm_ip_address";
  /**
   * current_operation has the same value as the field in oracle_vm_managerMsgID, and
   * oracle_vm_managerMsg maps that key to the text Current Operation.
   */
  public final static String current_operation                           = "current_operation";

  public final static String guest_appliance_index                       = "guest_appliance_index";

  /*OEM Guest Metric Status codes*/
	public final static String ovm_guest_response_status_down              = "ovm_guest_response_status_down";
	public final static String ovm_guest_response_status_down_clear        = "ovm_guest_response_status_down_clear";
	public final static String response_status_clear                       = "response_status_clear";

	/*Columns Used in OVM Guest Table UI metric*/
	public final static String ovm_guest_state                    = "ovm_guest_state";
	public final static String ovm_guest_net_throughput           = "ovm_guest_net_throughput";
	public final static String ovm_guest_diskutil                 = "ovm_guest_diskutil";
	public final static String ovm_guest_memutil                  = "ovm_guest_memutil";

	/**
	 * The network block and the disk block below each give a name key followed by read and write
	 * rate keys, with per_sec spelled out in full in both.
	 */
	public final static String ovm_guest_network                           = "ovm_guest_network";
	public final static String ovm_guest_net_interface_name                = "ovm_guest_net_interface_name";
	public final static String ovm_guest_net_bytes_read_per_sec            = "ovm_guest_net_bytes_read_per_sec";
	public final static String ovm_guest_net_bytes_written_per_sec         = "ovm_guest_net_bytes_written_per_sec";

	public final static String ovm_guest_disk_name                        = "ovm_guest_disk_name";
	public final static String ovm_guest_disk_bytes_read_per_sec          = "ovm_guest_disk_bytes_read_per_sec";
	public final static String ovm_guest_disk_bytes_written_per_sec       = "ovm_guest_disk_bytes_written_per_sec";

	/*Network & Disk Throughput Threshold Support related Keys*/
    public final static String ovm_guest_network_readspersec_condition     = "ovm_guest_network_readspersec_condition";
	public final static String  ovm_guest_network_readspersec_clear        = "ovm_guest_network_readspersec_clear";
	public final static String ovm_guest_network_writespersec_condition    = "ovm_guest_network_writespersec_condition";
	public final static String ovm_guest_network_writespersec_clear        = "ovm_guest_network_writespersec_clear";

	public final static String ovm_guest_disk_readspersec_condition        = "ovm_guest_disk_readspersec_condition";
	public final static String ovm_guest_disk_readspersec_clear            = "ovm_guest_disk_readspersec_clear";
	public final static String ovm_guest_disk_writespersec_condition       = "ovm_guest_disk_writespersec_condition";
	public final static String ovm_guest_disk_writespersec_clear           = "ovm_guest_disk_writespersec_clear";

	/*OEM Related Entities for OVM Guest*/

	public final static String ovmm_ovmm_url           = "ovmm_ovmm_url";
    public final static String ovmm_username           =    "ovmm_username";
    public final static String ovmm_password           =  "ovmm_password";

  /* Management Pack Related Entities*/

  	public static final String ovm_guest_virtual_computer_config           = "ovm_guest_virtual_computer_config";
    public static final String vc_id_nlsid                                 = "vc_id_nlsid";
    public static final String onshutdown_nlsid                            = "onshutdown_nlsid";
    public static final String onreboot_nlsid                              = "onreboot_nlsid";
    public static final String oncrash_nlsid                               = "oncrash_nlsid";
    public static final String kernel_path_nlsid                           = "kernel_path_nlsid";
    public static final String initrd_path_nlsid                           = "initrd_path_nlsid";
    public static final String kernel_args_nlsid                           = "kernel_args_nlsid";
    public static final String autostart_nlsid                             = "autostart_nlsid";
    public static final String label_nlsid                                 = "label_nlsid";
    public static final String vnc_url_nlsid                               = "vnc_url_nlsid";
    public static final String virtualization_type_nlsid                   = "virtualization_type_nlsid";
    public static final String parent_vsp_uuid                             = "parent_vsp_uuid";
    public static final String runson_vs_uuid                              = "runson_vs_uuid";
    public static final String managed_by_ovmm_uuid                        = "managed_by_ovmm_uuid";

    public static final String ovm_virtual_network_adaptor_nlsid           = "ovm_virtual_network_adaptor_nlsid";
    public static final String virtual_comp_id_nlsid                       = "virtual_comp_id_nlsid";
    public static final String virtual_network_id_nlsid                    = "virtual_network_id_nlsid";
    public static final String mac_address_nlsid                           = "mac_address_nlsid";
    public static final String interface_name_nlsid                        = "interface_name_nlsid";
    public static final String max_transfer_unit_nlsid                     = "max_transfer_unit_nlsid";
    public static final String mask_nlsid                                  = "mask_nlsid";
    public static final String is_physical                                 = "is_physical";

    public static final String ovm_virtual_processor_nlsid                 = "ovm_virtual_processor_nlsid";
    public static final String virtual_processor_id_nlsid                  = "virtual_processor_id_nlsid";
    public static final String proc_num_nlsid                              = "proc_num_nlsid";

    public static final String ovm_virtual_memory_nlsid                    = "ovm_virtual_memory_nlsid";
    public static final String vm_id_nlsid                                 = "vm_id_nlsid";
    public static final String memory_allocated_id_nlsid                   = "memory_allocated_id_nlsid";

    public static final String ovm_root_filesystem_nlsid                   = "ovm_root_filesystem_nlsid";
    public static final String fs_id_nlsid                                 = "fs_id_nlsid";
    public static final String filesystem_type_nlsid                       = "filesystem_type_nlsid";
    public static final String dev_name_nlsid                              = "dev_name_nlsid";
    public static final String local_mountmode_nlsid                       = "local_mountmode_nlsid";
    public static final String nfs_server_ip_nlsid                         = "nfs_server_ip_nlsid";
    public static final String mountpoint_nlsid                            = "mountpoint_nlsid";

    public static final String local_ip_nlsid                              = "local_ip_nlsid";
    public static final String local_hostname_nlsid                        = "local_hostname_nlsid";
    public static final String netmask_nlsid                               = "netmask_nlsid";
    public static final String gateway_nlsid                               = "gateway_nlsid";
    public static final String netw_interface_card_nlsid                   = "netw_interface_card_nlsid";
    public static final String dhcp_nlsid                                  = "dhcp_nlsid";

    /**
     * The vbd keys use the vbd_ prefix except vdi_id_nlsid, which keeps its own vdi_ stem; each is
     * still matched only by its exact value.
     */
    public static final String ovm_vbd_nlsid                               = "ovm_vbd_nlsid";
    public static final String vbd_id_nlsid                                = "vbd_id_nlsid";
    public static final String vdi_id_nlsid                                = "vdi_id_nlsid";
    public static final String vbd_device_nlsid                            = "vbd_device_nlsid";
    public static final String vbd_bootable_nlsid                          = "vbd_bootable_nlsid";
    public static final String vbd_mode_nlsid                              = "vbd_mode_nlsid";
    public static final String vbd_type_nlsid                              = "vbd_type_nlsid";
    public static final String vbd_currently_attached_nlsid                = "vbd_currently_attached_nlsid";

    /** Metric Column Key for Load & Physical CPU Utilization Threshold **/

    public static final String ovm_guest_load_phycpuutl_condition                 = "ovm_guest_load_phycpuutl_condition";
    public static final String ovm_guest_load_phycpuutl_clear                     = "ovm_guest_load_phycpuutl_clear";
    /**
     * A single key with no paired clear or description key.
     */
    public static final String save_as_template_on_deletion                = "save_as_template_on_deletion";


    /** Exalogic related **/
    public static final String is_exalogic                                = "is_exalogic";
    /**
     * The only field whose value is not its own name: it holds the literal OBSOLETE, so every use
     * of ovab_id reads or writes under that string.
     */
    public static final String ovab_id                                 = "OBSOLETE";
    public static final String ovabd_id                                  = "ovabd_id";
    public static final String exalogic_control_vserver_tags = "exalogic_control_vserver_tags";

    /** OVM-Guest autosync **/
    public static final String ovm_autosync = "ovm_autosync";

    /** OVM-Guest State for Filtering Purpose **/
    public static final String ovm_state_col = "ovm_state_col";
    public static final String ovm_state_metric = "ovm_state_metric";


    /**
     * Keys for Guest Physical Disks
     */
    public final static String guest_physicaldisks                   = "guest_physicaldisks";
    public final static String guest_physicaldisks_desc               = "guest_physicaldisks_desc";
    public final static String uuid                          		 = "uuid";
    public final static String uuid_desc                          	 = "uuid_desc";
    public final static String name                          		 = "name";
    public final static String name_desc                             = "name_desc";
    public final static String size_mb                               = "size_mb";
    public final static String size_mb_desc                          = "size_mb_desc";
    public final static String type                          		 = "type";
    public final static String type_desc                          	 = "type_desc";
    public final static String shareable                         	 = "shareable";
    public final static String shareable_desc                        = "shareable_desc";
    public final static String thin_provisioned                 	 = "thin_provisioned";
    public final static String thin_provisioned_desc                 = "thin_provisioned_desc";
    public final static String disk_mode                             = "disk_mode";
    public final static String disk_mode_desc                        = "disk_mode_desc";
    public final static String status                             	 = "status";
    public final static String status_desc                        	 = "status_desc";
	/**
	 * The QoS group key carries the guest_pdisk_ prefix, while the item keys above carry no
	 * prefix, and qos_name follows with its own _desc companion.
	 */
	public final static String guest_pdisk_qos               		 = "guest_pdisk_qos";
	public final static String guest_pdisk_qos_desc       			 = "guest_pdisk_qos_desc";
    public final static String qos_name                              = "qos_name";
    public final static String qos_name_desc                         = "qos_name_desc";
}
