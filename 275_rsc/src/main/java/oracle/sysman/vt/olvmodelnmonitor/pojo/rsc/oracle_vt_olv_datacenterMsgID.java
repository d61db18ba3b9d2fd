/*
 * Declares message-ID string constants for datacenter messages, each holding exactly its own name
 * as its value. Metrics and their items mostly come as a base key plus a matching "_desc" key, and
 * alert conditions come as "_cond" and "_cond_clear" pairs. The class has no methods and no
 * mutable state. Because every field is a static final String with a literal initializer, Java
 * treats it as a compile-time constant and copies its value into each class that uses it, so
 * changing a value takes effect only after those classes are recompiled too.
 */
package oracle.sysman.vt.olvmodelnmonitor.pojo.rsc;

/**
 * This class contains message id generated for java message ressources
 */
public class oracle_vt_olv_datacenterMsgID
{
  /**
   * These four generic keys come in plain and "_WITH_KEY" variants, and in normal and
   * "NO_ROW_CLEAR" forms, giving 2 × 2 = 4 combinations; keep all four if one is renamed.
   */
  public final static String EMAGENT_DEFAULT_MESSAGE="EMAGENT_DEFAULT_MESSAGE";
  public final static String EMAGENT_DEFAULT_MESSAGE_WITH_KEY="EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public final static String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE="EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  public final static String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY="EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
  /**
   * Unlike the keys below it, this one lacks the "olv_dc_" prefix and has no "_desc" partner.
   */
  public final static String  oracle_vt_olv_datacenter = "oracle_vt_olv_datacenter";
   /**
    * From here, most keys sit next to a partner made by appending "_desc" to the same text, for
    * example "olv_dc_status" and "olv_dc_status_desc"; add or remove both halves together.
    */
   public final static String  olv_dc_response = "olv_dc_response";
   public final static String  olv_dc_response_desc = "olv_dc_response_desc";
   public final static String  olv_dc_status = "olv_dc_status";
   public final static String  olv_dc_status_desc = "olv_dc_status_desc";
   public final static String  olv_dc_data = "olv_dc_data";
   public final static String  olv_dc_data_desc = "olv_dc_data_desc";
   public final static String  olv_dc_data_type = "olv_dc_data_type";
   public final static String  olv_dc_data_type_desc = "olv_dc_data_type_desc";
   public final static String  olv_dc_data_content = "olv_dc_data_content";
   public final static String  olv_dc_data_content_desc = "olv_dc_data_content_desc";
   public final static String  olv_dc_uuid = "olv_dc_uuid";
   public final static String  olv_dc_uuid_desc = "olv_dc_uuid_desc";
   /**
    * These two status keys have no "_desc" partner; they differ only in the final word, "down"
    * versus "clear".
    */
   public final static String  olv_dc_response_status_down = "olv_dc_response_status_down";
   public final static String  olv_dc_response_status_clear = "olv_dc_response_status_clear";
   /**
    * The config metric key starts a group of "olv_dc_total_" keys, each paired with its "_desc"
    * key.
    */
   public final static String  olv_dc_config_metric = "olv_dc_config_metric";
   public final static String  olv_dc_config_metric_desc = "olv_dc_config_metric_desc";
   public final static String  olv_dc_total_memory = "olv_dc_total_memory";
   public final static String  olv_dc_total_memory_desc = "olv_dc_total_memory_desc";
   public final static String  olv_dc_total_diskspace = "olv_dc_total_diskspace";
   public final static String  olv_dc_total_diskspace_desc = "olv_dc_total_diskspace_desc";
   public final static String  olv_dc_total_physical_cpus = "olv_dc_total_physical_cpus";
   public final static String  olv_dc_total_physical_cpus_desc = "olv_dc_total_physical_cpus_desc";
   public final static String  olv_dc_total_cores = "olv_dc_total_cores";
   public final static String  olv_dc_total_cores_desc = "olv_dc_total_cores_desc";
   public final static String  olv_dc_total_threads = "olv_dc_total_threads";
   public final static String  olv_dc_total_threads_desc = "olv_dc_total_threads_desc";
   public final static String  olv_dc_total_cpu_speed = "olv_dc_total_cpu_speed";
   public final static String  olv_dc_total_cpu_speed_desc = "olv_dc_total_cpu_speed_desc";
   public final static String  olv_dc_total_vcpus = "olv_dc_total_vcpus";
   public final static String  olv_dc_total_vcpus_desc = "olv_dc_total_vcpus_desc";
   public final static String  olv_dc_total_nics = "olv_dc_total_nics";
   public final static String  olv_dc_total_nics_desc = "olv_dc_total_nics_desc";
   /**
    * "olv_datacenter_uuid" is a different string from "olv_dc_uuid" above, so the two are separate
    * keys and cannot be swapped for one another.
    */
   public final static String  olv_datacenter_uuid = "olv_datacenter_uuid";
   public final static String  olv_datacenter_uuid_desc = "olv_datacenter_uuid_desc";
   public final static String  olv_dc_olvm_uuid = "olv_dc_olvm_uuid";
   public final static String  olv_dc_olvm_uuid_desc = "olv_dc_olvm_uuid_desc";
   public final static String  olv_dc_name = "olv_dc_name";
   public final static String  olv_dc_name_desc = "olv_dc_name_desc";
   /**
    * The load group uses the longer "olv_datacenter_load" prefix rather than "olv_dc", so a key
    * built by string concatenation must use this exact prefix.
    */
   public final static String  olv_datacenter_load = "olv_datacenter_load";
   public final static String  olv_datacenter_load_desc = "olv_datacenter_load_desc";
   public final static String  olv_datacenter_load_cpuutil = "olv_datacenter_load_cpuutil";
   public final static String  olv_datacenter_load_cpuutil_desc = "olv_datacenter_load_cpuutil_desc";
   public final static String  olv_datacenter_load_mem_available = "olv_datacenter_load_mem_available";
   public final static String  olv_datacenter_load_mem_available_desc = "olv_datacenter_load_mem_available_desc";
   public final static String  olv_datacenter_load_memutil = "olv_datacenter_load_memutil";
   public final static String  olv_datacenter_load_memutil_desc = "olv_datacenter_load_memutil_desc";
   public final static String  olv_datacenter_load_swap_used = "olv_datacenter_load_swap_used";
   public final static String  olv_datacenter_load_swap_used_desc = "olv_datacenter_load_swap_used_desc";
   public final static String  olv_datacenter_load_swap_free = "olv_datacenter_load_swap_free";
   public final static String  olv_datacenter_load_swap_free_desc = "olv_datacenter_load_swap_free_desc";
   /**
    * "guest_vms" shares the "olv_datacenter_" prefix but not "_load", so it stands outside the
    * load group's naming.
    */
   public final static String  olv_datacenter_guest_vms = "olv_datacenter_guest_vms";
   public final static String  olv_datacenter_guest_vms_desc = "olv_datacenter_guest_vms_desc";
   /**
    * Condition keys come in pairs, a raise key ending "_cond" and a matching key ending
    * "_cond_clear", with no "_desc" partners.
    */
   public final static String  olv_datacenter_load_cpuutil_cond = "olv_datacenter_load_cpuutil_cond";
   public final static String  olv_datacenter_load_cpuutil_cond_clear = "olv_datacenter_load_cpuutil_cond_clear";
   public final static String  olv_datacenter_load_memutil_cond = "olv_datacenter_load_memutil_cond";
   public final static String  olv_datacenter_load_memutil_cond_clear = "olv_datacenter_load_memutil_cond_clear";
   /**
    * The swap condition key contains "swap_used_gb", while the load item key contains only
    * "swap_used", so neither can be built from the other by adding a suffix.
    */
   public final static String  olv_datacenter_load_swap_used_gb_cond = "olv_datacenter_load_swap_used_gb_cond";
   public final static String  olv_datacenter_load_swap_used_gb_cond_clear = "olv_datacenter_load_swap_used_gb_cond_clear";

}
