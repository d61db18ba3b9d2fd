/*
 * Supplies a fixed table of localized display strings for the oracle.sysman.si.netswitch package,
 * keyed by identifiers for metric groups, columns, units and alert messages. The class extends
 * java.util.ListResourceBundle, so it defines only the array that getContents returns, and the
 * library builds a key lookup from that array the first time a string is requested. Under the
 * ResourceBundle naming convention, the _zh_TW suffix makes ResourceBundle.getBundle pick this
 * class for that locale under the base name oracle_si_netswitchMsg. A key not listed here is
 * looked up in the parent bundles of that chain. Message entries carry numbered placeholders for
 * the caller to fill in.
 */
package oracle.sysman.si.netswitch;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep this exact name and package, because ResourceBundle.getBundle forms
 * the class name from the base name plus the locale suffix and loads it by reflection. If the
 * class is renamed or moved, this table is silently skipped, and lookups fall back to a parent
 * bundle or end in MissingResourceException.
 */
public class oracle_si_netswitchMsg_zh_TW extends ListResourceBundle
{
   /**
    * Kept public and without arguments because ResourceBundle.getBundle creates bundle classes
    * reflectively through such a constructor. It sets no state, since all data lives in the static
    * contents array.
    */
   public oracle_si_netswitchMsg_zh_TW()
   {
   }



  /**
   * Called by ListResourceBundle rather than by application code. On the first getObject or
   * getString, the base class reads this array once per bundle instance and puts each pair into an
   * internal map. Changes made to the array after that do not reach a bundle that is already
   * loaded. Each row must be a two-element pair with a String key; a null key or value there
   * raises NullPointerException during that load, and if a key repeats, the later row wins.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every instance of this bundle is
    // built from the same rows.
    return contents;
  }


  /**
   * Each row is a key, value pair. Values are written as Unicode escape sequences, which the Java
   * compiler turns into characters before parsing, so the source file stays ASCII while the
   * runtime strings hold the localized text. Keys are matched case-sensitively, so a key spelled
   * differently from the one a caller asks for is not found here. In values containing {0} to {3},
   * the digits name argument positions, not output order. For example,
   * EMAGENT_DEFAULT_MESSAGE_WITH_KEY prints argument 1 before argument 0, and port_down puts {2}
   * ahead of {1}. Tokens such as %Name% are not numbered placeholders and pass through
   * java.text.MessageFormat unchanged.
   */
  static final Object[][] contents =new Object[][] {

    {"EMAGENT_DEFAULT_MESSAGE","{0} \u7684\u503c\u70BA {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","{1} \u4E4B {0} \u7684\u503C\u70BA {2}"},

    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","\u5DF2\u6E05\u9664 {0} \u7684\u8B66\u793A"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","\u5DF2\u6E05\u9664 {1} \u4E4B {0} \u7684\u8B66\u793A"},

    { "oracle_si_switch", "\u7CFB\u7D71\u57FA\u790E\u67B6\u69CB\u4EA4\u63DB\u5668" },

    { "network_ports_component", "\u7DB2\u8DEF\u9023\u63A5\u57E0" },
    { "net_port_component_desc", "\u7DB2\u8DEF\u9023\u63A5\u57E0\u5143\u4EF6" },

    { "network_datalink_component", "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50" },
    { "net_dl_component_desc", "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u5143\u4EF6" },

    { "network_interfaces_component", "\u7DB2\u8DEF\u4ECB\u9762" },
    { "net_ifc_comp_desc", "\u7DB2\u8DEF\u4ECB\u9762\u76EE\u6A19\u5143\u4EF6" },

      { "hw_component", "\u786C\u9AD4\u5143\u4EF6" },

      { "response", "\u56DE\u61C9" },
      { "response_status", "\u72C0\u614B" },
      { "EM_SYS_STANDARD_STATUS_NA", "N/A" },

      { "Capabilities",     "\u76EE\u6A19\u529F\u80FD"},
      {"capabilities_type","\u985E\u578B"},
      { "EM_SYS_STANDARD_COUNT_NA","N/A"},
      {"capabilities_name","\u540D\u7A31"},
      {"EM_SYS_STANDARD_NAME_NA","N/A"},
      {"capabilities_priority","\u512A\u5148\u9806\u5E8F"},
      {"capabilities_disable_flag","\u505C\u7528"},

      {"correlation_identifier", "\u95DC\u806F ID"},
      {"correlation_key",            "\u95DC\u806F\u7D22\u5F15\u9375"},
      {"correlation_value",          "\u95DC\u806F\u503C"},
      {"EM_SYS_STANDARD_PROPERTY_NA",    "N/A"},

      {"ap_response", "\u5B58\u53D6\u9EDE\u56DE\u61C9"},
      { "accesspoint_guid", "\u5B58\u53D6\u9EDE GUID" },
      { "accesspoint_guid_desc", "\u5B58\u53D6\u9EDE GUID" },
      { "accesspoint_name", "\u5B58\u53D6\u9EDE\u540D\u7A31" },
      { "accesspoint_name_desc", "\u5B58\u53D6\u9EDE\u540D\u7A31" },
      {"ap_response_status","\u72C0\u614B"},
      {"ap_response_status_desc","\u5B58\u53D6\u9EDE\u56DE\u61C9\u7684\u72C0\u614B"},
      {"status_msg","\u72C0\u614B\u8A0A\u606F"},
      {"status_msg_desc","\u72C0\u614B\u8A0A\u606F\u63CF\u8FF0"},


      { "component_info_config", "\u5143\u4EF6\u7D44\u614B" },
      { "ComponentInfoConfigTargetComponentDescription",
     		    "\u5143\u4EF6\u7D44\u614B" },
      { "component_info_config_compid", "\u5143\u4EF6 ID" },
      { "ComponentIdDescription", "\u5143\u4EF6 ID"},
      { "EM_SYS_STANDARD_NA_NA", "N/A" },

      { "component_info_config_parent_compid","\u7236\u9805\u5143\u4EF6 ID"},
      { "ComponentParentIdDescription","\u7236\u9805\u5143\u4EF6 ID"},
      { "component_info_config_serial" , "\u5E8F\u865F"},
      { "SerialNumberDescription" , "\u5E8F\u865F"},

      { "component_info_config_part" , "\u7522\u54C1\u7DE8\u865F"},
      { "PartNumberDescription" ,"\u7522\u54C1\u7DE8\u865F"},
      { "component_info_config_manufacturer" , "\u88FD\u9020\u5546"},
      { "ManufacturerDescription" , "\u88FD\u9020\u5546"},
      { "component_info_config_description" , "\u63CF\u8FF0"},
      { "DescriptionDescription" , "\u63CF\u8FF0"},
      { "component_info_config_version" , "\u7248\u672C"},
      { "VersionDescription" , "\u7248\u672C"},
      { "component_info_config_model" , "\u578B\u865F"},
      { "ModelDescription" , "\u6A21\u578B"},
      { "component_info_config_fru", "\u662F FRU"},
      { "IsFRUDescription", "\u5143\u4EF6\u662F\u5426\u70BA FRU"},
      {  "EM_SYS_STANDARD_BOOLEAN_BOOLEAN" ,"\u5E03\u6797\u503C"},
      { "PhysicalClass", "\u5BE6\u9AD4\u985E\u5225"},
      { "PhysicalClassDescription", "\u5BE6\u9AD4\u985E\u5225"},
      { "component_info_config_internallocationid" , "\u5167\u90E8\u4F4D\u7F6E ID" },
      { "InternalLocationIdDescription" , "\u5167\u90E8\u4F4D\u7F6E ID" },
      { "PhysicalParentRelPos","\u5BE6\u9AD4\u7236\u9805\u76F8\u5C0D\u4F4D\u7F6E"},
      { "PhysicalParentRelPosDescription","\u5BE6\u9AD4\u7236\u9805\u76F8\u5C0D\u4F4D\u7F6E"},
      {  "PhysicalParentRelPosExt","\u5BE6\u9AD4\u7236\u9805\u76F8\u5C0D\u4F4D\u7F6E\u5EF6\u4F38"},
      {  "PhysicalParentRelPosExtDescription","\u5BE6\u9AD4\u7236\u9805\u76F8\u5C0D\u4F4D\u7F6E\u5EF6\u4F38"},


      { "component_state", "\u5143\u4EF6\u72C0\u614B" },
      { "ComponentStateDescription", "\u5143\u4EF6\u72C0\u614B" },
      { "component_state_state" , "\u5143\u4EF6\u72C0\u614B" },

      { "component_state_error_detail" , "\u932F\u8AA4\u8A73\u7D30\u8CC7\u8A0A" },
      { "ErrorDetailDescription" , "\u932F\u8AA4\u8A73\u7D30\u8CC7\u8A0A" },

      { "component_summary_config", "\u5143\u4EF6\u6458\u8981\u7D44\u614B" },
      { "ComponentSummaryConfigDescription", "\u5143\u4EF6\u6458\u8981\u7D44\u614B" },
      { "component_summary_config_type" , "\u985E\u578B" },
      { "PhysicalClassTypeDescription" , "\u985E\u578B" },
      { "component_summary_config_maxcomponents" , "\u5143\u4EF6\u6578\u76EE\u4E0A\u9650" },
      { "MaxComponentsDescription" , "\u5143\u4EF6\u6578\u76EE\u4E0A\u9650" },
      { "component_summary_config_installedcomps" , "\u5DF2\u5B89\u88DD\u7684\u5143\u4EF6" },
      { "InstalledComponentsDescription" , "\u5DF2\u5B89\u88DD\u7684\u5143\u4EF6\u6578\u76EE" },


      { "system_status", "\u4EA4\u63DB\u5668\u805A\u7E3D\u7CFB\u7D71\u72C0\u614B" },
      { "sw_sys_status_desc", "\u805A\u7E3D\u7684\u4EA4\u63DB\u5668\u7CFB\u7D71\u72C0\u614B" },



      {"locator_light", "\u5B9A\u4F4D\u5668\u71C8\u865F"},
      { "sw_sys_status_ll_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u5B9A\u4F4D\u5668\u71C8\u865F\u72C0\u614B" },


      { "health_status", "\u72C0\u6CC1\u72C0\u614B" },
      { "sw_sys_status_hlth_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u805A\u7E3D\u72C0\u6CC1\u72C0\u614B" },


      {"cable_state", "\u7E9C\u7DDA\u72C0\u614B"},
      { "sw_sys_status_cabl_hlth_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u7E9C\u7DDA\u72C0\u614B" },


      {"cable_state_change", "\u7E9C\u7DDA\u72C0\u614B\u8B8A\u66F4"},
      { "sw_sys_status_cabl_chg_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u4E4B\u7E9C\u7DDA\u72C0\u614B\u5DF2\u8B8A\u66F4\u7684\u6307\u6A19" },


      {"infiniband_state", "InfiniBand \u72C0\u614B"},
      { "sw_sys_status_ib_state_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684 InfiniBand \u5B50\u7CFB\u7D71\u72C0\u614B" },


      {"power_state", "\u96FB\u6E90\u72C0\u614B"},
      { "sw_sys_status_pwr_state_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684 InfiniBand \u5B50\u7CFB\u7D71\u96FB\u6E90\u72C0\u614B" },


      {"power_redundancy", "\u5099\u63F4\u96FB\u6E90"},
      { "sw_sys_status_pwr_redun_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u5099\u63F4\u96FB\u6E90\u72C0\u614B" },


      {"voltage_state", "\u96FB\u58D3\u72C0\u614B"},
      { "sw_sys_status_volt_state_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u96FB\u58D3\u72C0\u614B" },




      {"cooling_state", "\u51B7\u537B\u72C0\u614B"},
      { "sw_sys_status_cool_state_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u51B7\u537B\u5B50\u7CFB\u7D71\u72C0\u614B" },

      {"cooling_redundancy", "\u51B7\u537B\u5099\u63F4"},
      { "sw_sys_status_cool_redun_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u51B7\u537B\u5099\u63F4\u72C0\u614B" },



      {"temperature_state", "\u6EAB\u5EA6\u72C0\u614B"},
      { "sw_sys_status_temp_state_desc", "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u6EAB\u5EA6\u72C0\u614B" },


      { "template_info_config", "\u6A23\u677F\u7D44\u614B" },
      { "template_info_config_desc", "\u6A23\u677F\u7D44\u614B" },
      { "template_info_config_name" , "\u6A23\u677F\u540D\u7A31"},
      { "template_info_config_name_desc" , "\u6A23\u677F\u540D\u7A31"},







      { "sensor_info_config", "\u611F\u6E2C\u5668\u8CC7\u8A0A" },
      { "sens_info_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u8CC7\u8A0A" },
      { "sensor_info_config_id", "ID" },
      { "sens_info_id_desc", "\u786C\u9AD4\u611F\u6E2C\u5668 ID" },
      { "sensor_info_config_comp_id", "\u5143\u4EF6 ID" },
      { "sens_info_comp_id_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684\u5143\u4EF6 ID" },
      { "sensor_info_config_type", "\u985E\u578B" },
      { "sens_info_type_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684\u985E\u578B" },
      { "sensor_info_config_units", "\u55AE\u4F4D" },
      { "sens_info_unitsdesc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684\u55AE\u4F4D" },

      { "sensor_threshold_config", "\u611F\u6E2C\u5668\u81E8\u754C\u503C" },
      { "SensorThresholdInfoDescription", "\u611F\u6E2C\u5668\u81E8\u754C\u503C" },
      { "sensor_threshold_config_sensor_id", "\u611F\u6E2C\u5668 ID" },
      { "sens_thr_sens_id_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684 ID" },
      { "sens_thr_comp_id_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684\u5143\u4EF6 ID" },
      { "sensor_threshold_config_lower_non_rec", "\u975E\u53EF\u5FA9\u539F\u72C0\u614B\u4E0B\u9650" },
      { "sens_thr_lower_nonrec_desc", "\u975E\u53EF\u5FA9\u539F\u932F\u8AA4\u7684\u81E8\u754C\u503C\u4E0B\u9650" },
      { "sensor_threshold_config_lower_critical", "\u56B4\u91CD\u72C0\u614B\u4E0B\u9650" },
      { "sens_thr_lower_crit_desc", "\u56B4\u91CD\u932F\u8AA4\u7684\u81E8\u754C\u503C\u4E0B\u9650" },
      { "sensor_threshold_config_lower_warning", "\u8B66\u544A\u72C0\u614B\u4E0B\u9650" },
      { "sens_thr_lower_warn_desc", "\u8B66\u544A\u932F\u8AA4\u7684\u81E8\u754C\u503C\u4E0B\u9650" },
      { "sensor_threshold_config_upper_warning", "\u8B66\u544A\u72C0\u614B\u4E0A\u9650" },
      { "sens_thr_upper_warn_desc", "\u8B66\u544A\u932F\u8AA4\u7684\u81E8\u754C\u503C\u4E0A\u9650" },
      { "sensor_threshold_config_upper_critical", "\u56B4\u91CD\u72C0\u614B\u4E0A\u9650" },
      { "sens_thr_upper_crit_desc", "\u56B4\u91CD\u932F\u8AA4\u7684\u81E8\u754C\u503C\u4E0A\u9650" },
      { "sensor_threshold_config_upper_non_rec", "\u975E\u53EF\u5FA9\u539F\u72C0\u614B\u4E0A\u9650" },
      { "sens_thr_upper_nonrec_desc", "\u975E\u53EF\u5FA9\u539F\u932F\u8AA4\u7684\u81E8\u754C\u503C\u4E0A\u9650" },

      { "sensor_status", "\u611F\u6E2C\u5668\u72C0\u614B" },
      { "sens_stat_desc", "\u786C\u9AD4\u611F\u61C9\u5668\u72C0\u614B" },
      { "sensor_status_sensor_id", "\u611F\u6E2C\u5668 ID" },
      { "sens_stat_id_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684 ID" },
      { "sens_stat_compid_desc", "\u8207\u786C\u9AD4\u611F\u6E2C\u5668\u95DC\u806F\u4E4B\u5143\u4EF6\u7684 ID" },
      { "sensor_status_status", "\u72C0\u614B" },
      { "sens_stat_status_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684\u72C0\u614B" },
      { "sensor_status_unit", "\u55AE\u4F4D" },
      { "sens_stat_unit_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684\u55AE\u4F4D" },
      { "sensor_status_value", "\u503C" },
      { "sens_stat_val_desc", "\u503C" },
      { "sensor_status_read_value", "\u8B80\u53D6\u503C" },
      { "sens_stat_value_desc", "\u786C\u9AD4\u611F\u6E2C\u5668\u7684\u8B80\u53D6\u503C" },


      { "firmware_info_config", "\u97CC\u9AD4\u8CC7\u8A0A" },
      { "FirmwareInfoConfigDescription", "\u97CC\u9AD4\u8CC7\u8A0A" },
      { "firmware_info_config_id","\u5143\u4EF6 ID"},
      { "FirmwareInfoConfigID","\u5143\u4EF6 ID"},
      { "firmware_component_name","\u97CC\u9AD4\u5143\u4EF6\u540D\u7A31"},
      { "FirmwareComponentName","\u97CC\u9AD4\u5143\u4EF6\u540D\u7A31"},
      { "firmware_info_config_type", "\u985E\u578B" },
      { "FwInfoConfTypeDescription", "\u985E\u578B" },
      { "firmware_info_config_descriptor" , "\u63CF\u8FF0" },
      { "firmware_info_config_version" , "\u7248\u672C" },
      { "FwInfoConfVersionDescription", "\u7248\u672C" },
      { "firmware_info_config_installdate" , "\u5B89\u88DD\u65E5\u671F" },
      { "InstallationDateDescription" , "\u5B89\u88DD\u65E5\u671F" },
      { "firmware_info_config_provider" , "\u63D0\u4F9B\u8005" },
      { "ProviderDescription" , "\u63D0\u4F9B\u8005" },
      { "firmware_info_config_part_number" , "\u7522\u54C1\u7DE8\u865F" },
      { "firmware_info_config_release_date" , "\u767C\u884C\u65E5\u671F" },
      { "ReleaseDateDescription" , "\u767C\u884C\u65E5\u671F" },
      {  "EM_SYS_STANDARD_TIMESTAMP_NA" ,"N/A"},

   { "NetworkDataLinkTgtComp",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50" },
     { "net_dl_tc_desc",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u76EE\u6A19\u5143\u4EF6" },
	   { "DatalinkName",  "\u8CC7\u6599\u9023\u7D50\u540D\u7A31" },
	     { "net_dl_tc_name_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31" },
	   { "Description",  "\u8CC7\u6599\u9023\u7D50\u63CF\u8FF0" },
	     { "net_dl_tc_desc_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u63CF\u8FF0" },
	   { "DlPhysicalAddress",  "\u8CC7\u6599\u9023\u7D50\u5BE6\u9AD4\u4F4D\u5740" },
	     { "net_dl_tc_phys_addr_desc",  "\u6B64\u8CC7\u6599\u9023\u7D50\u50B3\u9001\u4E4B\u5C01\u5305\u4E0A\u7684\u5BE6\u9AD4\u4F4D\u5740" },
	   { "DlDeviceName",  "\u88DD\u7F6E\u540D\u7A31" },
	     { "net_dl_tc_dev_name_desc",  "\u8207\u8CC7\u6599\u9023\u7D50\u95DC\u806F\u7684\u88DD\u7F6E" },
	   { "DlDevicePath",  "\u88DD\u7F6E\u8DEF\u5F91" },
	     { "net_dl_tc_dev_path_desc",  "\u8207\u6B64\u8CC7\u6599\u9023\u7D50\u95DC\u806F\u4E4B\u88DD\u7F6E\u7684\u8DEF\u5F91" },
	   { "DlOver",  "\u900F\u904E" },
	     { "net_dl_tc_over_desc",  "\u82E5\u662F\u900F\u904E\u5176\u4ED6\u8CC7\u6599\u9023\u7D50\u5EFA\u7ACB, \u5247\u70BA\u300C\u900F\u904E\u300D\u8CC7\u6599\u9023\u7D50" },
	   { "DlStatus",  "\u72C0\u614B" },
	     { "net_dl_tc_status_desc",  "\u8CC7\u6599\u9023\u7D50\u72C0\u614B" },
	   { "DlMTU",  "\u8CC7\u6599\u9023\u7D50 MTU" },
	     { "net_dl_tc_mtu_desc",  "\u53EF\u4EE5\u8F49\u9001\u4E4B\u6700\u5927 PDU (\u5354\u5B9A\u8CC7\u6599\u55AE\u4F4D) \u7684\u5927\u5C0F (\u4F4D\u5143\u7D44)" },
	   { "EM_SYS_STANDARD_DATASIZE_BYTE",  "\u4F4D\u5143\u7D44" },
	   { "DataLinkClass",  "\u8CC7\u6599\u9023\u7D50\u985E\u5225" },
	     { "net_dl_tc_cls_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u985E\u5225" },

	     {   "EM_SYS_STANDARD_ENUM_NA",    "N/A"},
	   { "DlMediaType",  "\u5A92\u9AD4\u985E\u578B" },
	     { "net_dl_tc_media_desc",  "\u8CC7\u6599\u9023\u7D50\u5A92\u9AD4\u985E\u578B" },

	   {  "DlVLANId",         "vLAN ID"},
           {  "net_dl_tc_vlanid_desc",    "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50 vLAN ID" },

           {  "DlPkey",         "InfiniBand \u5206\u5272\u5340\u7D22\u5F15\u9375"},
           {  "net_dl_tc_pkey_desc",    "\u8CC7\u6599\u9023\u7D50 InfiniBand \u5206\u5272\u5340\u7D22\u5F15\u9375" },

           {  "DlPersistAcrossReboot",         "\u5728\u91CD\u65B0\u555F\u52D5\u671F\u9593\u4FDD\u7559"},
           {  "net_dl_tc_persist_desc",    "\u6307\u793A\u8CC7\u6599\u9023\u7D50\u7D44\u614B\u662F\u5426\u6703\u5728\u91CD\u65B0\u555F\u52D5\u671F\u9593\u4FDD\u7559" },

           {  "DlIsGLDv3Compliant",         "\u8207 GLDv3 \u76F8\u5BB9"},
           {  "net_dl_tc_gldv3_desc",    "\u8CC7\u6599\u9023\u7D50\u662F\u5426\u8207 GLDv3 \u76F8\u5BB9 (\u50C5\u9650 Solaris)" },

           {  "IsAggrMaster",         "\u662F\u805A\u7E3D\u4E3B\u7AD9"},
           {  "net_dl_tc_lag_master_desc",    "\u8CC7\u6599\u9023\u7D50\u7D44\u614B\u662F\u5426\u70BA\u805A\u7E3D\u4E3B\u7AD9" },

           {  "DlAggrName",         "LAG \u540D\u7A31"},
           {  "net_dl_tc_lag_name_desc",    "\u57F7\u884C\u8655\u7406\u7684\u8CC7\u6599\u9023\u7D50 LAG \u540D\u7A31" },

           {  "DlZoneName",         "\u5BB9\u5668\u540D\u7A31"},
           {  "net_dl_tc_zone_name_desc",    "\u8CC7\u6599\u9023\u7D50\u6240\u5C6C\u7684\u5340\u57DF" },

           {  "DlDuplex",         "\u96D9\u5DE5"},
           {  "net_dl_tc_duplex_desc",    "\u8CC7\u6599\u9023\u7D50\u96D9\u5DE5" },

           {  "DlSpeed",         "\u901F\u5EA6"},
           {  "net_dl_tc_speed_desc",    "\u8CC7\u6599\u9023\u7D50\u901F\u5EA6" },

           {  "EM_SYS_STANDARD_RATE_BPS",         "BPS"},
           {  "DlSpeedUnits",         "\u901F\u5EA6\u55AE\u4F4D"},
           {  "net_dl_tc_speed_units_desc",    "\u8CC7\u6599\u9023\u7D50\u901F\u5EA6\u55AE\u4F4D" },
  

     { "NetworkDataLinkLAGConfig",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50 LAG" },
     { "net_dl_lag_desc",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u300C\u9023\u7D50\u805A\u7E3D\u7FA4\u7D44\u300D\u7D44\u614B" },
     { "LagName",  "LAG \u540D\u7A31" },
     { "net_dl_lag_name_desc",  "LAG \u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684" },
     { "MacAddrAutoAssigned",  "\u662F\u81EA\u52D5\u6307\u5B9A\u7684 MAC \u4F4D\u5740" },
     { "net_dl_lag_macaddr_auto_desc",  "\u662F\u81EA\u52D5\u6307\u5B9A\u7684 LAG MAC \u4F4D\u5740" },
     { "LagType",  "LAG \u985E\u578B" },
     { "net_dl_lag_type_desc",  "LAG \u7684\u985E\u578B (Linux \u7684\u9023\u7D50\u6A21\u5F0F)" },
     { "LagPolicy",  "LAG \u539F\u5247" },
     { "net_dl_lag_policy_desc",  "LAG \u7684\u539F\u5247" },
     { "LagLACPMode",  "LACP \u6A21\u5F0F" },
     { "net_dl_lag_lacpmode_desc", "LAG LACP \u6A21\u5F0F (ACTIVE \u6216 PASSIVE)" },
     { "LagLACPTimer",  "LACP \u8A08\u6642\u5668" },
     { "net_dl_lag_lacptimer_desc",  "LAG LACP \u8A08\u6642\u5668" },


     { "NetworkLAGMembers",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50 LAG \u6210\u54E1" },
     { "net_dl_lagmem_desc",  "LAG \u6210\u54E1" },     
     { "net_dl_lagmem_name_desc",  "LAG \u540D\u7A31" },
     { "LagMemberName",  "LAG \u6210\u54E1\u540D\u7A31" },
     { "net_dl_lagmem_mem_name_desc",  "\u9023\u7D50\u805A\u7E3D\u6210\u54E1\u540D\u7A31" },
     { "LagPrimary",  "\u662F\u4E3B\u8981" },
     { "net_dl_lagmem_primary_desc",  "\u6307\u793A\u6B64\u6210\u54E1\u8CC7\u6599\u9023\u7D50\u70BA\u4E3B\u8981\u6216\u5F9E\u5C6C\u7AD9" },


     { "NetworkDataLinkBondingConfig",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u9023\u7D50\u7D44\u614B" },
     { "net_dl_lagbnd_desc",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u9023\u7D50\u7684\u7D44\u614B" },
     { "net_dl_lagbnd_name_desc",  "\u9023\u7D50\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31" },
     { "FailoverMAC",  "\u5BB9\u932F\u79FB\u8F49 MAC \u4F4D\u5740\u539F\u5247" },
     { "net_dl_lagbnd_fover_mac_desc",  "MAC \u4F4D\u5740\u7684\u5BB9\u932F\u79FB\u8F49\u539F\u5247" },
     { "GratuitousARP",  "\u5BB9\u932F\u79FB\u8F49\u6642\u7684\u7121\u511F ARP \u6B21\u6578" },
     { "net_dl_lagbnd_grat_arp_desc",  "\u5BB9\u932F\u79FB\u8F49\u5F8C\u8981\u50B3\u9001\u7684\u7121\u511F ARP \u6B21\u6578" },
     { "ResendIGMP",  "\u5BB9\u932F\u79FB\u8F49\u6642\u7684 IGMP \u91CD\u9001\u6B21\u6578" },
     { "net_dl_lagbnd_igmp_rsnd_desc",  "\u5BB9\u932F\u79FB\u8F49\u5F8C\u8981\u50B3\u9001\u7684 IGMP \u6210\u54E1\u5831\u544A\u6B21\u6578" },
     { "UnsolicitedIPv6Neighbours",  "\u672A\u7D93\u8981\u6C42\u7684 IPv6 \u82B3\u9130\u901A\u544A" },
     { "net_dl_lagbnd_ipv4_advrts_desc",  "\u5BB9\u932F\u79FB\u8F49\u5F8C\u8981\u50B3\u9001\u7684 IPv6 \u82B3\u9130\u901A\u544A\u6B21\u6578" },
     { "UseCarrier",  "MIIMON \u9023\u7D50\u72C0\u614B\u5075\u6E2C\u65B9\u6CD5" },
     { "net_dl_lagbnd_lnkstat_dtct_desc",  "MIIMON \u9023\u7D50\u72C0\u614B\u5075\u6E2C\u65B9\u6CD5" },
     { "DownDelay",  "\u5F9E\u5C6C\u7AD9\u505C\u7528\u5EF6\u9072 (\u6BEB\u79D2)" },
     { "net_dl_lagbnd_slv_dly_time_desc",  "\u505C\u7528\u5F9E\u5C6C\u7AD9\u4E4B\u524D\u7684\u7B49\u5F85\u6642\u9593 (\u6BEB\u79D2)" },
     { "EM_SYS_STANDARD_TIME_MILLISEC", "\u6BEB\u79D2" },
     { "UpDelay",  "\u5F9E\u5C6C\u7AD9\u555F\u7528\u5EF6\u9072 (\u6BEB\u79D2)" },
     { "net_dl_lagbnd_slv_enab_dly_time_desc",  "\u555F\u7528\u5F9E\u5C6C\u7AD9\u4E4B\u524D\u7684\u7B49\u5F85\u6642\u9593 (\u6BEB\u79D2)" },
     { "MIIMon",  "MII \u76E3\u7763\u983B\u7387/\u9593\u9694 (\u6BEB\u79D2)" },
     { "net_dl_lagbnd_miimon_ival_desc",  "\u5A92\u9AD4\u7368\u7ACB\u4ECB\u9762\u76E3\u7763\u983B\u7387/\u9593\u9694 (\u6BEB\u79D2)" },


     { "NetworkDataLinkBridgeConfig",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u6A4B\u63A5\u5668\u7D44\u614B" },
     { "net_dl_brdg_desc",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u6A4B\u63A5\u5668\u7D44\u614B" },
     { "net_dl_brdg_name_desc",  "\u6A4B\u63A5\u5668\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31" },
     { "BrAddress",  "\u6A4B\u63A5\u5668\u4F4D\u5740" },
     { "net_dl_brdg_adrs_desc",  "\u6A4B\u63A5\u5668\u4F4D\u5740" },
     { "BridgeId",  "\u6A4B\u63A5\u5668 ID" },
     { "net_dl_brdg_id_desc",  "\u6A4B\u63A5\u5668 ID" },
     { "BrRootId",  "\u6839 ID" },
     { "net_dl_brdg_root_id_desc",  "\u6A4B\u63A5\u5668\u6839 ID" },
     { "BrState",  "\u72C0\u614B" },
     { "net_dl_brdg_state_desc",  "\u6A4B\u63A5\u5668\u72C0\u614B" },
     { "BrProtection",  "\u4FDD\u8B77\u65B9\u6CD5" },
     { "net_dl_brdg_prot_desc",  "\u6A4B\u63A5\u5668\u4FDD\u8B77\u65B9\u6CD5 (STP \u6216 TRILL)" },
     { "BrPriority",  "STP \u512A\u5148\u9806\u5E8F" },
     { "net_dl_brdg_stp_prio_desc",  "\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u512A\u5148\u9806\u5E8F" },
     { "BrMaxAge", "STP \u6700\u9577\u6642\u9650" },
     { "net_dl_brdg_stp_max_age_desc", "\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u6700\u9577\u6642\u9650" },
     { "BrHelloTime", "STP Hello \u6642\u9593" },
     { "net_dl_brdg_stp_helo_time_desc", "\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) hello \u6642\u9593" },
     { "BrForwardDelay", "\u6A4B\u63A5\u5668 STP \u8F49\u9001\u5EF6\u9072" },
     { "net_dl_brdg_stp_fwd_delay_desc", "\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u8F49\u9001\u5EF6\u9072" },
     { "BrForceProtocol", "STP \u5F37\u5236\u5354\u5B9A" },
     { "net_dl_brdg_stp_force_desc", "\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u5F37\u5236\u5354\u5B9A" },
     { "BrRootCost", "STP \u6839\u76EE\u9304\u6210\u672C" },
     { "net_dl_brdg_stp_root_cost_desc", "\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u6839\u76EE\u9304\u6210\u672C" },



     { "NetworkDataLinkBridgeMembers",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u6A4B\u63A5\u5668\u6210\u54E1" },
     { "net_dl_brdg_mem_desc",  "\u6A4B\u63A5\u5668\u6210\u54E1" },
     { "net_dl_brdg_mem_name_desc",  "\u6A4B\u63A5\u5668\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31" },
     { "BridgeMemberName",  "\u6A4B\u63A5\u5668\u6210\u54E1\u540D\u7A31" },
     { "net_dl_brdg_mem_brid_desc",  "\u6A4B\u63A5\u5668\u6210\u54E1\u540D\u7A31" },
     { "BridgeMemberRootId",  "\u6839 ID" },
     { "net_dl_brdg_mem_rootid_desc",  "\u6A4B\u63A5\u5668\u7684\u6839 ID" },
     { "BridgeMemberPortId",  "\u6210\u54E1\u9023\u63A5\u57E0 ID" },
     { "net_dl_brdg_mem_portid_desc",  "\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u9023\u63A5\u57E0 ID" },
     { "BridgeMemberState",  "\u6210\u54E1\u72C0\u614B" },
     { "net_dl_brdg_mem_state_desc",  "\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u72C0\u614B" },
     { "BridgeMemberMsgAgeTimer",  "\u6210\u54E1\u8A0A\u606F\u6709\u6548\u671F\u8A08\u6642\u5668" },
     { "net_dl_brdg_mem_msgage_timer_desc",  "\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u8A0A\u606F\u6709\u6548\u671F\u8A08\u6642\u5668" },
     { "BridgeMemberPathCost",  "\u6210\u54E1\u8DEF\u5F91\u6210\u672C" },
     { "net_dl_brdg_mem_path_cost_desc",  "\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u8DEF\u5F91\u6210\u672C" },
     { "BridgeMemberPriority",  "\u6210\u54E1\u512A\u5148\u9806\u5E8F" },
     { "net_dl_brdg_mem_prio_desc",  "\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u512A\u5148\u9806\u5E8F" },

     { "NetworkDataLinkPerformance",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u6548\u80FD" },
     { "net_dl_perf_desc",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u7684\u6548\u80FD" },
     { "net_dl_perf_name_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31" },
     { "DlInOctets",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44" },
     { "net_dl_perf_inocts_desc",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "DllnPackets",  "\u5167\u9001\u5C01\u5305" },
     { "net_dl_perf_inpkts_desc",  "\u5167\u9001\u5C01\u5305\u6578\u76EE" },
     { "DlInDrops",  "\u5167\u9001\u7684\u6368\u68C4\u9805\u76EE" },
     { "net_dl_perf_indrop_desc",  "\u5167\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE" },
     { "DlInDropOctets",  "\u5167\u9001\u7684\u6368\u68C4\u516B\u4F4D\u5143\u7D44" },
     { "net_dl_perf_indrop_oct_desc",  "\u5167\u9001\u7684\u6368\u68C4\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "DlInBroadcasts",  "\u5167\u9001\u5EE3\u64AD" },
     { "net_dl_perf_inbcast_desc",  "\u5167\u9001\u5EE3\u64AD\u6578\u76EE" },
     { "DlInBcastOctets",  "\u5167\u9001\u5EE3\u64AD\u516B\u4F4D\u5143\u7D44" },
     { "net_dl_perf_inbcast_oct_desc",  "\u5167\u9001\u5EE3\u64AD\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "DlInMcasts",  "\u5167\u9001\u591A\u9EDE\u50B3\u9001" },
     { "net_dl_perf_inmcast_desc",  "\u5167\u9001\u591A\u9EDE\u50B3\u9001\u6578\u76EE" },
     { "DlInMcastOctets",  "\u5167\u9001\u591A\u9EDE\u50B3\u9001\u516B\u4F4D\u5143\u7D44" },
     { "net_dl_perf_inmcast_oct_desc",  "\u5167\u9001\u591A\u9EDE\u50B3\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "DlInErrors",  "\u5167\u9001\u932F\u8AA4" },
     { "net_dl_perf_inerrs_desc",  "\u5167\u9001\u932F\u8AA4\u6578\u76EE" },
     { "DlOutOctets",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44" },
     { "net_dl_perf_outocts_desc",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "DlOutPackets",  "\u5916\u9001\u5C01\u5305" },
     { "net_dl_perf_outpkts_desc",  "\u5916\u9001\u5C01\u5305\u6578\u76EE" },
     { "DlOutDrops",  "\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE" },
     { "net_dl_perf_outdrps_desc",  "\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE" },
     { "DlOutDropOctets",  "\u5916\u9001\u7684\u6368\u68C4\u516B\u4F4D\u5143\u7D44" },
     { "net_dl_perf_outdrps_oct_desc",  "\u5916\u9001\u7684\u6368\u68C4\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "DlOutBroadcasts",  "\u5916\u9001\u5EE3\u64AD" },
     { "net_dl_perf_outbcast_desc",  "\u5916\u9001\u5EE3\u64AD\u6578\u76EE" },
     { "DlOutBcastOctets",  "\u5916\u9001\u5EE3\u64AD\u516B\u4F4D\u5143\u7D44" },
     { "net_dl_perf_outbcast_oct_desc",  "\u5916\u9001\u5EE3\u64AD\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "DlOutMcasts",  "\u5916\u9001\u591A\u9EDE\u50B3\u9001" },
     { "net_dl_perf_outmcast_desc",  "\u5916\u9001\u591A\u9EDE\u50B3\u9001\u6578\u76EE" },
     { "DlOutMcastOctets",  "\u5916\u9001\u591A\u9EDE\u50B3\u9001\u516B\u4F4D\u5143\u7D44" },
     { "net_dl_perf_outmcast_oct_desc",  "\u5916\u9001\u591A\u9EDE\u50B3\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "DlOutErrors",  "\u5916\u9001\u932F\u8AA4" },
     { "net_dl_perf_outerrs_desc",  "\u5916\u9001\u932F\u8AA4\u6578\u76EE" },
     { "DlCollisions",  "\u885D\u7A81" },
     { "net_dl_perf_cols_desc",  "\u885D\u7A81\u6578\u76EE" },
     { "DlState",  "\u8CC7\u6599\u9023\u7D50\u72C0\u6CC1" },
     { "net_dl_perf_state_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u72C0\u6CC1" },
     { "net_dl_perf_status_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u72C0\u614B" },
     { "DlInOctetsRate",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },
     { "net_dl_perf_inoctrate_desc",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },
     { "DlOutOctetsRate",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },
     { "net_dl_perf_outoctrate_desc",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },


     { "NetworkDataLinkBandwidth",  "\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u983B\u5BEC" },
     { "net_dl_bw_desc",  "\u8CC7\u6599\u9023\u7D50\u983B\u5BEC" },
     { "net_dl_bw_name_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31" },
     { "FlowName",  "\u8CC7\u6599\u9023\u7D50\u6D41\u7A0B\u540D\u7A31" },
     { "net_dl_bw_flowname_desc",  "\u8CC7\u6599\u9023\u7D50\u6D41\u7A0B\u7684\u540D\u7A31" },
     { "MaxBandwidth",  "\u8CC7\u6599\u9023\u7D50\u6700\u5927\u983B\u5BEC (Kbps)" },
     { "net_dl_bw_flow_maxbw_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u6700\u5927\u983B\u5BEC (Kbps)" },
     { "EM_SYS_STANDARD_RATE_KBPS",  "Kbps" },
     { "BandwidthPriority",  "\u8CC7\u6599\u9023\u7D50\u76F8\u5C0D\u983B\u5BEC\u512A\u5148\u9806\u5E8F" },
     { "net_dl_bw_prio_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u76F8\u5C0D\u983B\u5BEC\u512A\u5148\u9806\u5E8F" },
     { "DSField",  "\u8CC7\u6599\u9023\u7D50\u5DEE\u7570\u5F0F\u670D\u52D9\u6B04\u4F4D" },
     { "net_dl_bw_ds_desc",  "\u8CC7\u6599\u9023\u7D50\u7684\u5DEE\u7570\u5F0F\u670D\u52D9\u6B04\u4F4D" },
     { "DlBwLocalPort",  "\u672C\u6A5F\u9023\u63A5\u57E0\u670D\u52D9" },
     { "net_dl_bw_localport_desc",  "\u672C\u6A5F\u9023\u63A5\u57E0\u6307\u5B9A\u7684\u670D\u52D9" },
     { "DlBwRemotePort",  "\u9060\u7AEF\u9023\u63A5\u57E0\u670D\u52D9" },
     { "net_dl_bw_rmtport_desc",  "\u9060\u7AEF\u9023\u63A5\u57E0\u6307\u5B9A\u7684\u670D\u52D9" },
     { "DlBwLocalAddress",  "\u6D41\u7A0B\u672C\u6A5F\u4F4D\u5740" },
     { "net_dl_bw_loc_addr_desc",  "\u8207\u6D41\u7A0B\u95DC\u806F\u7684\u672C\u6A5F\u4F4D\u5740" },
     { "DlBwRemoteAddress",  "\u6D41\u7A0B\u9060\u7AEF\u4F4D\u5740" },
     { "net_dl_bw_rmt_addr_desc",  "\u8207\u6D41\u7A0B\u95DC\u806F\u7684\u9060\u7AEF\u4F4D\u5740" },
     { "DlBwTransport",  "\u8CC7\u6599\u9023\u7D50\u50B3\u8F38\u5354\u5B9A" },
     { "net_dl_bw_transport_desc",  "\u8207\u983B\u5BEC\u6D41\u7A0B\u95DC\u806F\u7684\u50B3\u8F38\u5354\u5B9A" },


   { "NetworkInterfaceTgtComp",  "\u7DB2\u8DEF\u4ECB\u9762" },
     { "net_ifc_tc_desc",  "\u7DB2\u8DEF\u4ECB\u9762\u76EE\u6A19\u5143\u4EF6" },
	   { "InterfaceName",  "\u4ECB\u9762\u540D\u7A31" },
	     { "net_ifc_tc_name_desc",  "\u4ECB\u9762\u540D\u7A31, \u7528\u4F86\u552F\u4E00\u8B58\u5225\u4ECB\u9762" },
	   { "IfFlags",  "\u4ECB\u9762\u65D7\u6A19" },
	     { "net_ifc_tc_flags_desc",  "\u4ECB\u9762\u7684\u65D7\u6A19" },
	   { "IfIPAddress",  "IP \u4F4D\u5740" },
	     { "net_ifc_tc_ipaddr_desc",  "\u4ECB\u9762\u7684 IP \u4F4D\u5740" },
	   { "IfSubnetMask",  "\u5B50\u7DB2\u8DEF\u906E\u7F69" },
	     { "net_ifc_tc_ipmask_desc",  "\u4ECB\u9762\u7684\u5B50\u7DB2\u8DEF\u906E\u7F69" },
           { "IfIsDHCP",  "\u900F\u904E DHCP \u8A2D\u5B9A" },
             { "net_ifc_tc_isdhcp_desc",  "\u6307\u793A\u6B64\u4ECB\u9762 IP \u4F4D\u5740\u662F\u5426\u900F\u904E DHCP \u8A2D\u5B9A" },
	   { "IfIsIPMPLink",  "\u662F IPMP \u7FA4\u7D44" },
	     { "net_ifc_tc_isipmp_desc",  "\u6307\u793A\u6B64\u4ECB\u9762\u662F\u5426\u70BA IPMP \u7FA4\u7D44" },
	   { "IfZoneName",  "\u95DC\u806F\u7684\u5BB9\u5668" },
	     { "net_ifc_tc_zone_desc",  "\u6307\u5B9A\u7D66\u6B64\u4ECB\u9762\u7684\u5340\u57DF\u540D\u7A31 (\u50C5\u9650 Solaris)" },
	   { "IfState",  "\u4ECB\u9762\u72C0\u614B" },
	     { "net_ifc_tc_state_desc",  "\u4ECB\u9762\u72C0\u614B" },
	   { "IfIsFailover",  "\u5BB9\u932F\u79FB\u8F49" },
	     { "net_ifc_tc_fover_desc",  "\u4EE3\u8868\u5BB9\u932F\u79FB\u8F49\u4ECB\u9762" },
	   { "IfIsStandby",  "\u5F85\u547D" },
	     { "net_ifc_tc_stdby_desc",  "\u4EE3\u8868\u5F85\u547D\u4ECB\u9762" },
	   { "IfIsDeprecated",  "\u5DF2\u4E0D\u518D\u4F7F\u7528" },
	     { "net_ifc_tc_deprecated_desc",  "\u4EE3\u8868\u4E0D\u518D\u4F7F\u7528\u7684\u4ECB\u9762" },
	   { "IfLogicalInterfaceID",  "\u908F\u8F2F\u4ECB\u9762 ID" },
	     { "net_ifc_tc_log_ifc_desc",  "\u908F\u8F2F\u4ECB\u9762 ID (\u5BE6\u9AD4\u4ECB\u9762\u5247\u70BA\u7A7A\u503C)" },
	   { "IfOver",  "\u95DC\u806F\u7684\u771F\u5BE6\u4ECB\u9762" },
	     { "net_ifc_tc_over_ifc_desc",  "\u82E5\u662F\u908F\u8F2F\u4ECB\u9762, \u5247\u70BA\u5B9A\u9328\u5BE6\u9AD4\u4ECB\u9762\u7684\u540D\u7A31" },
	   { "IfIPMPGroup",  "IPMP \u7FA4\u7D44\u540D\u7A31" },
	     { "net_ifc_tc_ipmp_desc",  "\u4ECB\u9762\u6240\u5C6C\u7684 IPMP \u7FA4\u7D44\u540D\u7A31" },
	   { "IfPersistAcrossReboot",  "\u91CD\u65B0\u555F\u52D5\u6642\u4FDD\u7559\u7D44\u614B" },
	     { "net_ifc_tc_persist_desc",  "\u6307\u793A\u4ECB\u9762\u7D44\u614B\u662F\u5426\u6703\u5728\u91CD\u65B0\u555F\u52D5\u671F\u9593\u4FDD\u7559" },
	   
     { "NetworkInterfaceIPv6AddrsConfig",  "\u7DB2\u8DEF\u4ECB\u9762 IPv6 \u4F4D\u5740" },
     { "net_ifc_ipv6_desc",  "\u7DB2\u8DEF\u4ECB\u9762 IPv6 \u4F4D\u5740\u7D44\u614B" },
     { "I6InterfaceName",  "\u4ECB\u9762\u540D\u7A31" },
     { "net_ifc_ipv6_name_desc",  "\u4ECB\u9762\u540D\u7A31 (\u4F8B\u5982 net0\u3001e1000g0)" },

     { "I6Flags",  "\u4ECB\u9762\u65D7\u6A19" },
     { "net_ifc_ipv6_flags_desc",  "\u8207\u4ECB\u9762\u95DC\u806F\u7684\u65D7\u6A19" },
     { "I6IPAddress",  "IP \u4F4D\u5740" },
     { "net_ifc_ipv6_addrs_desc",  "\u8207\u4ECB\u9762\u95DC\u806F\u7684 IPv6 \u4F4D\u5740" },
     { "EM_SYS_STANDARD_IPV6_NA",  "N/A" },

     { "I6Scope",  "\u4F4D\u5740\u7BC4\u570D" },
     { "net_ifc_ipv6_scope_desc",  "\u8207\u4F4D\u5740\u95DC\u806F\u7684 IPv6 \u7BC4\u570D" },


     { "NetworkInterfaceMPDataAddrsConfig",  "\u7DB2\u8DEF\u4ECB\u9762\u591A\u91CD\u8DEF\u5F91\u8CC7\u6599\u4F4D\u5740" },
     { "net_ifc_mp_desc",  "\u4ECB\u9762\u591A\u91CD\u8DEF\u5F91\u7D44\u614B" },
     { "IPMPGroupName",  "\u7FA4\u7D44\u540D\u7A31" },
     { "net_ifc_mp_name_desc",  "IPMP \u7FA4\u7D44\u540D\u7A31 (\u4F8B\u5982 sc_grp0)" },

     { "IPMPInterfaceName",  "\u4ECB\u9762\u540D\u7A31" },
     { "net_ifc_mp_ifcname_desc",  "\u96B8\u5C6C\u65BC IPMP \u7FA4\u7D44\u6210\u54E1\u7684\u4ECB\u9762\u540D\u7A31" },

     { "IPMPIPAddress",  "IP \u4F4D\u5740" },
     { "net_ifc_mp_ipaddr_desc",  "\u8207\u4ECB\u9762\u95DC\u806F\u7684 IP \u4F4D\u5740" },


     { "NetworkInterfaceBandwidth",  "\u7DB2\u8DEF\u4ECB\u9762\u983B\u5BEC" },
     { "net_ifc_bw_desc",  "\u7DB2\u8DEF\u4ECB\u9762\u983B\u5BEC" },

     { "IfcBwInterfaceName",  "\u4ECB\u9762\u540D\u7A31" },
     { "net_ifc_bw_name_desc",  "\u4ECB\u9762\u540D\u7A31, \u7528\u4F86\u552F\u4E00\u8B58\u5225\u4ECB\u9762" },
     { "IfcBwSpeed",  "\u983B\u5BEC (kbps)" },
     { "net_ifc_bw_speed_desc",  "\u4ECB\u9762\u901F\u5EA6 (kbps)" },
     { "IfcBwInputAverage",  "10 \u5206\u9418\u8F38\u5165\u5E73\u5747\u503C" },
     { "net_ifc_bw_inavg_desc",  "\u904E\u53BB 10 \u5206\u9418\u7684\u5E73\u5747\u7DB2\u8DEF\u8F38\u5165 (KB/\u79D2)" },
     { "IfcBwOutputAverage",  "10 \u5206\u9418\u8F38\u51FA\u5E73\u5747\u503C" },
     { "net_ifc_bw_outavg_desc",  "\u904E\u53BB 10 \u5206\u9418\u7684\u5E73\u5747\u7DB2\u8DEF\u8F38\u51FA (KB/\u79D2)" },
     { "IfcBwIOAverage",  "10 \u5206\u9418\u8F38\u5165/\u8F38\u51FA\u5E73\u5747\u503C" },
     { "net_ifc_bw_avg_desc",  "\u904E\u53BB 10 \u5206\u9418\u7684\u5E73\u5747\u503C (\u7DB2\u8DEF\u8F38\u5165\u8207\u8F38\u51FA\u4E8C\u8005) (KB/\u79D2)" },
     { "IfcBwIOAveragePercentage",  "10 \u5206\u9418\u6D3B\u52D5\u767E\u5206\u6BD4\u5E73\u5747\u503C" },
     { "net_ifc_bw_avg_pct_desc",  "\u904E\u53BB 10 \u5206\u9418\u7684\u5E73\u5747\u7DB2\u8DEF I/O \u983B\u5BEC\u767E\u5206\u6BD4 (KB/\u79D2)" },
     { "EM_SYS_STANDARD_PERCENT_PERCENT",  "\u767E\u5206\u6BD4" },
     { "IfcBwIoErrorPercentage",  "\u8F38\u5165/\u8F38\u51FA\u932F\u8AA4\u767E\u5206\u6BD4" },
     { "net_ifc_bw_err_pct_desc",  "\u8F38\u5165\u8207\u8F38\u51FA\u4ECB\u9762\u5169\u8005\u932F\u8AA4\u7684\u767E\u5206\u6BD4" },
     { "IfcBwInputErrorPercentage",  "\u8F38\u5165\u932F\u8AA4\u767E\u5206\u6BD4" },
     { "net_ifc_bw_inerr_pct_desc",  "\u4ECB\u9762\u8F38\u5165\u932F\u8AA4\u7684\u767E\u5206\u6BD4" },
     { "IfcBwOutputErrorPercentage",  "\u8F38\u51FA\u932F\u8AA4\u767E\u5206\u6BD4" },
     { "net_ifc_bw_outerr_pct_desc",  "\u4ECB\u9762\u8F38\u51FA\u932F\u8AA4\u7684\u767E\u5206\u6BD4" },
     { "CollisionsPercentage",  "\u885D\u7A81\u767E\u5206\u6BD4" },
     { "net_ifc_bw_coll_pct_desc",  "\u4ECB\u9762\u885D\u7A81\u7684\u767E\u5206\u6BD4" },


     { "NetworkInterfacePerformance",  "\u7DB2\u8DEF\u4ECB\u9762\u6548\u80FD" },
     { "net_ifc_perf_desc",  "\u7DB2\u8DEF\u4ECB\u9762\u6548\u80FD" },
     { "IfcInterfaceName",  "\u4ECB\u9762\u540D\u7A31" },
     { "net_ifc_perf_name_desc",  "\u4ECB\u9762\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31" },
     { "IfcInOctets",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44" },
     { "net_ifc_perf_inocts_desc",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "IfcInPackets",  "\u5167\u9001\u5C01\u5305" },
     { "net_ifc_perf_inpkts_desc",  "\u5167\u9001\u5C01\u5305\u6578\u76EE" },
     { "IfcInErrors",  "\u5167\u9001\u932F\u8AA4" },
     { "net_ifc_perf_inerrs_desc",  "\u5167\u9001\u932F\u8AA4\u6578\u76EE" },
     { "IfcInDrops",  "\u5167\u9001\u7684\u6368\u68C4\u9805\u76EE" },
     { "net_ifc_perf_indrop_desc",  "\u5167\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE" },
     { "IfcInOverruns",  "\u5167\u9001\u6EA2\u4F4D" },
     { "net_ifc_perf_inover_desc",  "\u5167\u9001\u6EA2\u4F4D\u6578\u76EE" },
     { "IfcInFrame",  "\u6846\u67B6\u932F\u8AA4" },
     { "net_ifc_perf_inframe_desc",  "\u5167\u9001\u6846\u67B6\u932F\u8AA4\u6578\u76EE" },
     { "IfcOutOctets",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44" },
     { "net_ifc_perf_outocts_desc",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "IfcOutPackets",  "\u5916\u9001\u5C01\u5305" },
     { "net_ifc_perf_outpkts_desc",  "\u5916\u9001\u5C01\u5305\u6578\u76EE" },
     { "IfcOutErrors",  "\u5916\u9001\u932F\u8AA4" },
     { "net_ifc_perf_outerrs_desc",  "\u5916\u9001\u932F\u8AA4\u6578\u76EE" },
     { "IfcOutDrops",  "\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE" },
     { "net_ifc_perf_outdrop_desc",  "\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE" },
     { "IfcOutOverruns",  "\u5916\u9001\u6EA2\u4F4D" },
     { "IfcOutCarrier",  "\u5916\u9001\u96FB\u8A0A\u5EE0\u5546\u932F\u8AA4" },
     { "net_ifc_perf_outcarr_desc",  "\u5916\u9001\u96FB\u8A0A\u5EE0\u5546\u932F\u8AA4\u6578\u76EE" },
     { "IfcCollisions",  "\u885D\u7A81" },
     { "net_ifc_perf_colls_desc",  "\u885D\u7A81\u6578\u76EE" },
     { "IfcState",  "\u72C0\u6CC1" },
     { "net_ifc_perf_state_desc",  "\u4ECB\u9762\u7684\u72C0\u6CC1 (UNKNOWN\u3001OK\u3001FAULTED\u3001DEGRADED \u7B49)" },
     { "IfcStatus",  "\u72C0\u614B" },
     { "net_ifc_perf_status_desc",  "\u4ECB\u9762\u7684\u72C0\u614B (UP\u3001DOWN\u3001STARTING\u3001STOPPING\u3001MAINTENANCE \u7B49)" },
     { "ifc_up",  "\u4ECB\u9762\u70BA UP" },
     { "ifc_up_desc",  "\u4ECB\u9762\u72C0\u614B\u5DF2\u8F49\u63DB\u6210 UP" },
     { "ifc_not_up",  "\u4ECB\u9762\u70BA NOT UP" },
     { "ifc_not_up_desc",  "\u4ECB\u9762\u72C0\u614B\u5DF2\u4E0D\u518D\u662F UP" },
     { "IfcInOctetsRate",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },
     { "net_ifc_perf_inocts_rate_desc",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },
     { "IfcOutOctetsRate",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },
     { "net_ifc_perf_outocts_rate_desc",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },


     { "network_arp_cache",  "\u7DB2\u8DEF\u4ECB\u9762 ARP \u5FEB\u53D6" },
     { "arp_cache_desc",  "ARP \u5FEB\u53D6" },
     { "arp_cache_interface_name",  "\u4ECB\u9762\u540D\u7A31" },
     { "arp_cache_ifc_name_desc",  "\u8207\u9805\u76EE\u95DC\u806F\u7684\u4ECB\u9762\u540D\u7A31" },
     { "arp_cache_ip_address",  "IP \u4F4D\u5740" },
     { "arp_cache_ip_addr_desc",  "\u8207\u9805\u76EE\u95DC\u806F\u7684 IP \u4F4D\u5740" },
     { "arp_cache_physical_address",  "\u5BE6\u9AD4\u4F4D\u5740" },
     { "arp_cache_phys_addr_desc",  "\u8207\u9805\u76EE\u95DC\u806F\u7684\u5BE6\u9AD4\u4F4D\u5740" },
     { "arp_cache_flags",  "\u65D7\u6A19" },
     { "arp_cache_flags_desc",  "\u8207\u9805\u76EE\u95DC\u806F\u7684\u65D7\u6A19" },

     { "ArpCheck",  "\u6AA2\u67E5 ARP \u4EE5\u5C0B\u627E IP" },
     { "arp_check_desc",  "\u5373\u6642 ARP \u6AA2\u67E5" },
     { "IpAddress",  "IP \u4F4D\u5740" },
     { "arp_check_ip_addr_desc",  "IP \u4F4D\u5740" },
     { "PhysAddr",  "\u5BE6\u9AD4\u4F4D\u5740" },
     { "arp_check_phys_addr_desc",  "\u5BE6\u9AD4\u4F4D\u5740" },
     { "Interface",  "\u4ECB\u9762\u540D\u7A31" },
     { "arp_check_ifc_name_desc",  "\u4ECB\u9762\u540D\u7A31" },
     { "MediaType",  "\u5A92\u9AD4\u985E\u578B" },
     { "arp_check_media_desc",  "\u5A92\u9AD4\u985E\u578B" },
     { "Flags",  "ARP \u65D7\u6A19" },
     { "arp_check_flags_desc",  "ARP \u9805\u76EE\u65D7\u6A19" },

     { "network_ports_target_component",  "\u7DB2\u8DEF\u9023\u63A5\u57E0" },
     { "net_port_tc_desc",  "\u7DB2\u8DEF\u9023\u63A5\u57E0\u76EE\u6A19\u5143\u4EF6" },
     {  "port_id","\u540D\u7A31"},
     {  "net_port_tc_portid_desc","\u9023\u63A5\u57E0\u7684\u8B58\u5225. \u5728\u76EE\u6A19 (\u4EA4\u63DB\u5668\u6216\u4E3B\u6A5F) \u5167\u662F\u552F\u4E00\u7684\u540D\u7A31"},
     {  "EM_SYS_STANDARD_PORT_NA","N/A"},
     {  "network_port_address","\u4F4D\u5740"},
     {  "net_port_tc_physaddr_desc","\u9023\u63A5\u57E0\u7684\u4F4D\u5740 (Ethernet \u70BA MAC \u4F4D\u5740, InfiniBand \u5247\u70BA GUID)"},
     {  "port_phys_addr","\u9023\u63A5\u57E0\u4F4D\u5740"},
     {  "net_port_tc_port_physaddr_desc","\u9023\u63A5\u57E0\u7684\u5BE6\u9AD4\u4F4D\u5740"},
     {  "network_port_number","\u9023\u63A5\u57E0\u865F\u78BC/ID"},
     {  "net_port_ext_portno_desc","\u9023\u63A5\u57E0\u865F\u78BC"},
     {  "peer_phys_addr","\u5C0D\u7B49\u4F4D\u5740"},
     {  "net_port_tc_peer_physaddr_desc","\u5C0D\u7B49\u9023\u63A5\u57E0\u7684\u5BE6\u9AD4\u4F4D\u5740"},
     {  "peer_port_addr","\u5C0D\u7B49\u9023\u63A5\u57E0\u4F4D\u5740"},
     {  "net_port_tc_peer_addr_desc","\u5C0D\u7B49\u9023\u63A5\u57E0\u7684\u9023\u63A5\u57E0\u4F4D\u5740"},
     {  "peer_port_number","\u5C0D\u7B49\u9023\u63A5\u57E0\u865F\u78BC"},
     {  "net_port_tc_peer_portno_desc","\u5C0D\u7B49\u9023\u63A5\u57E0\u7684\u9023\u63A5\u57E0\u865F\u78BC"},
     {  "peer_port_type","\u5C0D\u7B49\u9023\u63A5\u57E0\u985E\u578B"},
     {  "net_port_tc_lnk_recv_desc","\u5C0D\u7B49\u9023\u63A5\u57E0\u985E\u578B"},
     {  "port_description","\u9023\u63A5\u57E0\u63CF\u8FF0"},
     {  "net_port_tc_desc_desc","\u9023\u63A5\u57E0\u63CF\u8FF0"},
     {  "device_path","\u88DD\u7F6E\u8DEF\u5F91"},
     {  "net_port_tc_dev_path_desc","\u9023\u63A5\u57E0\u7684\u88DD\u7F6E\u8DEF\u5F91"},
     {  "device_id","\u88DD\u7F6E ID"},
     {  "net_port_tc_devid_desc","\u9023\u63A5\u57E0\u7684\u88DD\u7F6E ID"},
     {  "port_location","\u4F4D\u7F6E"},
     {  "net_port_tc_location_desc","\u9023\u63A5\u57E0\u7684\u4F4D\u7F6E"},
     {  "port_media","\u5A92\u9AD4\u985E\u578B"},
     {  "net_port_tc_media_desc","\u9023\u7D50\u57E0\u5A92\u9AD4\u985E\u578B"},
     {  "port_type","\u9023\u63A5\u57E0\u985E\u578B"},
     {  "net_port_tc_type_desc","\u9023\u63A5\u57E0\u985E\u578B"},
     {  "is_management","\u7BA1\u7406\u9023\u63A5\u57E0?"},
     {  "net_port_tc_is_mgmt_desc","\u6307\u793A\u662F\u5426\u70BA\u7BA1\u7406\u9023\u63A5\u57E0"},
     {  "controller_id","\u5305\u542B\u88DD\u7F6E ID"},
     {  "net_port_tc_ctlr_id_desc","\u9023\u63A5\u57E0\u63A7\u5236\u5668 ID"},
     {  "port_role","\u89D2\u8272 (\u5BE6\u9AD4/\u908F\u8F2F)"},
     {  "net_port_tc_role","\u9023\u63A5\u57E0\u7684\u89D2\u8272"},
     {  "serial_number","\u5E8F\u865F"},
     {  "net_port_tc_serial_desc","\u9023\u63A5\u57E0\u5E8F\u865F"},

          
     { "extended_network_port_group",  "\u7DB2\u8DEF\u9023\u63A5\u57E0\u64F4\u5145\u8CC7\u8A0A" },
     { "net_port_ext_desc",  "\u64F4\u5145\u9023\u63A5\u57E0\u8CC7\u8A0A" },
     {  "net_port_ext_portid_desc","\u9023\u63A5\u57E0\u7684 ID. \u5728\u76EE\u6A19 (\u4EA4\u63DB\u5668\u6216\u4E3B\u6A5F) \u5167\u662F\u552F\u4E00\u7684 ID"},
     { "network_port_version",  "\u9023\u63A5\u57E0\u7248\u672C" },
     { "net_port_ext_version_desc",  "\u9023\u63A5\u57E0\u7248\u672C" },
     { "network_port_local_ip_address",  "\u672C\u6A5F IP \u4F4D\u5740" },
     { "net_port_ext_lcl_ipaddr_desc",  "\u8207\u672C\u6A5F\u9023\u63A5\u57E0\u95DC\u806F\u7684 IP \u4F4D\u5740." },
     { "network_port_local_subnetmask",  "\u672C\u6A5F\u5B50\u7DB2\u8DEF\u906E\u7F69" },
     { "net_port_ext_lcl_mask_desc",  "\u8207\u672C\u6A5F\u9023\u63A5\u57E0\u95DC\u806F\u7684\u5B50\u7DB2\u8DEF\u906E\u7F69" },
     { "network_port_remote_ip_address",  "\u9060\u7AEF IP \u4F4D\u5740" },
     { "net_port_ext_rmt_ipaddr_desc",  "\u8207\u9060\u7AEF\u9023\u63A5\u57E0\u95DC\u806F\u7684 IP \u4F4D\u5740" },
     { "network_port_peer_port_number",  "\u5C0D\u7B49\u9023\u63A5\u57E0\u865F\u78BC" },
     { "net_port_ext_peer_portno_desc",  "\u5DF2\u9023\u7DDA\u5C0D\u7B49\u7684\u9023\u63A5\u57E0\u865F\u78BC" },
     { "network_port_local_dns",  "\u672C\u6A5F DNS" },
     { "net_port_ext_lcl_dns_desc",  "\u8207\u672C\u6A5F\u9023\u63A5\u57E0\u95DC\u806F\u7684\u8CC7\u7522 DNS \u540D\u7A31" },
     { "network_port_remote_dns",  "\u9060\u7AEF DNS" },
     { "net_port_ext_rmt_dns_desc",  "\u8207\u9060\u7AEF\u9023\u63A5\u57E0\u95DC\u806F\u7684\u8CC7\u7522 DNS \u540D\u7A31" },
     { "connector_type",  "\u9023\u7DDA\u5668\u985E\u578B" },
     { "net_port_ext_conn_type_desc",  "\u9023\u63A5\u57E0\u9023\u7DDA\u5668\u985E\u578B" },
     { "connector_id",  "\u9023\u7DDA\u5668 ID" },
     { "net_port_ext_conn_id_desc",  "\u9023\u63A5\u57E0\u9023\u7DDA\u5668 ID" },
     { "connector_pos",  "\u9023\u7DDA\u5668\u4F4D\u7F6E" },
     { "net_port_ext_conn_pos_desc",  "\u9023\u63A5\u57E0\u9023\u7DDA\u5668\u4F4D\u7F6E" },
     { "connector_desc",  "\u9023\u7DDA\u5668\u63CF\u8FF0" },
     { "net_port_ext_conn_desc",  "\u9023\u63A5\u57E0\u9023\u7DDA\u5668\u63CF\u8FF0" },


     { "network_port_performance",  "\u7DB2\u8DEF\u9023\u63A5\u57E0\u6548\u80FD" },
     { "net_port_prf_desc",  "\u7DB2\u8DEF\u9023\u63A5\u57E0\u7684\u6548\u80FD" },

     { "net_port_prf_portid_desc",  "\u9023\u63A5\u57E0\u7684\u9023\u63A5\u57E0 ID (\u5728\u76EE\u6A19 (\u5305\u542B\u4EA4\u63DB\u5668\u548C\u4E3B\u6A5F) \u5167\u5FC5\u9808\u662F\u552F\u4E00\u7684)" },
     { "network_port_in_discard",  "\u6368\u68C4\u7684\u5C01\u5305" },
     { "net_port_prf_disc_desc",  "\u6368\u68C4\u7684\u5C01\u5305\u6578\u76EE" },
     { "network_port_in_errors",  "\u5167\u9001\u932F\u8AA4" },
     { "net_port_prf_inerrs_desc",  "\u5167\u9001\u932F\u8AA4\u6578\u76EE" },
     { "network_port_in_octets",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44" },
     { "net_port_prf_inocts_desc",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "network_port_in_nucast",  "\u5167\u9001\u591A\u9EDE\u50B3\u9001\u5C01\u5305" },
     { "net_port_prf_in_nucast_desc",  "\u5167\u9001\u975E\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u6578\u76EE" },
     { "network_port_in_ucast",  "\u5167\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305" },
     { "net_port_prf_in_ucast_desc",  "\u5167\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u6578\u76EE" },
     { "network_port_in_unknow_proto",  "\u5167\u9001\u4E0D\u660E\u5354\u5B9A\u932F\u8AA4" },
     { "net_port_prf_in_unknown_desc",  "\u5167\u9001\u4E0D\u660E\u5354\u5B9A\u932F\u8AA4\u6578\u76EE" },
     { "network_port_in_octet_rate",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },
     { "net_port_prf_in_rate_desc",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387\u7E3D\u8A08" },
     { "network_port_out_discard",  "\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE" },
     { "net_port_prf_out_disc_desc",  "\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE" },
     { "network_port_out_error",  "\u5916\u9001\u932F\u8AA4" },
     { "net_port_prf_outerrs_desc",  "\u5916\u9001\u932F\u8AA4\u6578\u76EE" },
     { "network_port_out_octets",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44" },
     { "net_port_prf_outocts_desc",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE" },
     { "network_port_out_nucast_packets",  "\u5916\u9001\u591A\u9EDE\u50B3\u9001\u5C01\u5305" },
     { "net_port_prf_out_nucast_desc",  "\u5916\u9001\u975E\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u6578\u76EE" },
     { "network_port_out_ucast_packets",  "\u5916\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305" },
     { "net_port_prf_out_ucast_desc",  "\u5916\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u6578\u76EE" },
     { "network_port_out_octets_rate",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387" },
     { "net_port_prf_out_rate_desc",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387\u7E3D\u8A08" },

     { "network_port_total_octets",  "\u516B\u4F4D\u5143\u7D44\u901F\u7387\u7E3D\u8A08" },
     { "net_port_prf_tot_rate_desc",  "\u516B\u4F4D\u5143\u7D44\u901F\u7387\u7E3D\u8A08 (\u5167\u9001\u3001\u5916\u9001)" },


     { "network_port_oper_status",  "\u4F5C\u696D\u72C0\u614B" },
     { "net_port_prf_opstat_desc",  "\u9023\u63A5\u57E0\u7684\u4F5C\u696D\u72C0\u614B (UNKNOWN\u3001UP\u3001DOWN\u3001TESTING\u3001UNCONNECTED \u7B49.)" },

     { "port_status_down",  "\u9023\u63A5\u57E0\u76EE\u524D\u505C\u7528" },
     { "port_status_down_desc",  "\u9023\u63A5\u57E0\u72C0\u614B\u5DF2\u8B8A\u70BA\u505C\u7528" },

     { "administrative_state",  "\u7BA1\u7406\u72C0\u614B" },
     { "net_port_prf_adm_state_desc",  "\u7BA1\u7406\u72C0\u614B (UP\u3001DOWN\u3001TESTING \u7B49.)" },
     { "network_port_speed",  "\u9023\u63A5\u57E0\u901F\u5EA6" },
     { "net_port_prf_spd_desc",  "\u9023\u63A5\u57E0\u7684\u5BE6\u969B\u901F\u5EA6" },
     { "network_port_speed_units",  "\u901F\u5EA6\u55AE\u4F4D" },
     { "net_port_prf_spd_unit_desc",  "\u9023\u63A5\u57E0\u901F\u5EA6\u7684\u55AE\u4F4D (b/s\u3001Kb/s\u3001Mb/s\u3001Gb/s\u3001Tb/s \u7B49)" },
     { "network_port_mtu",  "MTU" },
     { "net_port_prf_mtu_desc",  "\u5BE6\u969B\u5BE6\u9AD4 MTU" },
     { "network_port_mode",  "\u96D9\u5DE5\u6A21\u5F0F" },
     { "net_port_prf_mode_desc",  "\u9023\u63A5\u57E0\u7684\u5BE6\u969B\u6A21\u5F0F (\u5168\u96D9\u5DE5\u6216\u534A\u96D9\u5DE5)" },

     { "network_port_partition_keys",  "\u5206\u5272\u7D22\u5F15\u9375" },
     { "net_port_prf_pkeys_desc",  "\u9023\u63A5\u57E0\u6240\u5C6C\u7684\u5206\u5272\u5340\u7D22\u5F15\u9375\u6E05\u55AE" },

     { "network_port_vlan_ids",  "vLAN ID" },
     { "net_port_prf_vids_desc",  "\u9023\u63A5\u57E0\u6240\u5C6C\u7684 Vlan ID \u6E05\u55AE" },


     { "Aggregate_Switch_Port_Statistics",  "\u4EA4\u63DB\u5668\u9023\u63A5\u57E0\u7D71\u8A08\u8CC7\u6599" },
     { "sw_port_stats_desc",  "\u805A\u7E3D\u4EA4\u63DB\u5668\u9023\u63A5\u57E0\u7D71\u8A08\u8CC7\u6599" },
     { "RcvErrorRate",  "\u5167\u9001\u932F\u8AA4\u7387" },
     { "sw_port_stats_inerr_rate_desc",  "\u5167\u9001\u932F\u8AA4\u7387" },
     { "EM_SYS_STANDARD_RATE_SEC",  "\u79D2" },
     { "RcvThroughput",  "\u5167\u9001\u8655\u7406\u91CF" },
     { "sw_port_stats_inthput_desc",  "\u5167\u9001\u805A\u7E3D\u8655\u7406\u91CF" },
     { "TotalRcvErrors",  "\u5167\u9001\u932F\u8AA4" },
     { "sw_port_stats_inerrs_desc",  "\u5167\u9001\u932F\u8AA4\u7E3D\u6578" },
     { "TotalRcvOctets",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44" },
     { "sw_port_stats_inocts_desc",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u7E3D\u6578" },
     { "TotalXmitErrors",  "\u5916\u9001\u932F\u8AA4" },
     { "sw_port_stats_outerrs_desc",  "\u5916\u9001\u932F\u8AA4\u7E3D\u6578" },
     { "TotalXmitOctets",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44" },
     { "sw_port_stats_outocts_desc",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u7E3D\u6578" },
     { "XmitErrorRate",  "\u5916\u9001\u932F\u8AA4\u7387" },
     { "sw_port_stats_outrate_desc",  "\u5916\u9001\u932F\u8AA4\u7387" },
     { "XmitThroughput",  "\u5916\u9001\u8655\u7406\u91CF" },
     { "sw_port_stats_out_tput_desc",  "\u5916\u9001\u805A\u7E3D\u8655\u7406\u91CF" },


     { "ibswitch_port_config_monitor",  "\u4EA4\u63DB\u5668\u9023\u63A5\u57E0\u7D44\u614B\u76E3\u7763\u5668" },
     { "ibswitch_port_cfg_mon",  "\u4EA4\u63DB\u5668\u9023\u63A5\u57E0\u7D44\u614B\u76E3\u7763\u5668" },
     { "net_port_peer_addr_desc",  "\u5C0D\u7B49\u9023\u63A5\u57E0\u7684\u4F4D\u5740" },
     { "net_port_peer_portno_desc",  "\u5C0D\u7B49\u9023\u63A5\u57E0\u7684\u9023\u63A5\u57E0\u865F\u78BC" },
     { "net_port_peer_type_desc",  "\u5C0D\u7B49\u9023\u63A5\u57E0\u985E\u578B" },
     { "peer_ip_addr",  "\u5C0D\u7B49 IP \u4F4D\u5740" },
     { "net_port_peer_ip_addr_desc",  "\u5C0D\u7B49\u7684 IP \u4F4D\u5740" },
     { "peer_dns_name",  "\u5C0D\u7B49 DNS \u540D\u7A31" },
     { "net_port_peer_dns_name_desc",  "\u5C0D\u7B49\u7684 DNS \u540D\u7A31" },
     { "port_disc_from",  "\u5148\u524D\u9023\u7DDA\u7684\u5BE6\u9AD4\u985E\u578B" },
     { "net_disc_from_desc",  "\u6B64\u4E2D\u65B7\u9023\u7DDA\u4E4B\u9023\u63A5\u57E0\u6240\u9023\u7DDA\u7684\u5BE6\u9AD4\u985E\u578B" },





     { "eth_ports",  "Ethernet \u9023\u63A5\u57E0\u7D71\u8A08\u8CC7\u6599" },
     { "eth_port_stats_desc",  "\u4EA4\u63DB\u5668 Ethernet \u9023\u63A5\u57E0\u7D71\u8A08\u8CC7\u6599" },
     { "bandwidth",  "\u983B\u5BEC (Mb/\u79D2)" },
     { "eth_port_bwidth",  "\u983B\u5BEC (Mb/\u79D2)" },
     { "admin_status",  "\u7BA1\u7406\u72C0\u614B" },
     { "eth_port_adm_stat",  "\u7BA1\u7406\u72C0\u614B" },
     { "oper_status",  "\u4F5C\u696D\u72C0\u614B" },
     { "eth_port_oper_stat",  "\u4F5C\u696D\u72C0\u614B" },
     { "eth_port_status_error",  "Eth \u9023\u63A5\u57E0\u72C0\u614B" },
     { "eth_port_stat_err_desc",  "Eth \u9023\u63A5\u57E0\u72C0\u614B" },
     { "recd_rate",  "\u5167\u9001\u6D41\u91CF (Kb/\u79D2)" },
     { "recd_rate_desc",  "\u5167\u9001\u6D41\u91CF (Kb/\u79D2)" },
     { "gbps_percent_bandwidth_usedInc",  "\u5DF2\u4F7F\u7528\u7684\u5167\u9001\u983B\u5BEC (%)" },
     { "bw_used_in_desc",  "\u5DF2\u4F7F\u7528\u7684\u5167\u9001\u983B\u5BEC (%)" },
     { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE",  "\u767E\u5206\u6BD4" },
     { "sent_rate",  "\u5916\u9001\u6D41\u91CF (Kb/\u79D2)" },
     { "sent_rate_desc",  "\u5916\u9001\u6D41\u91CF (Kb/\u79D2)" },
     { "gbps_percent_bandwidth_usedOut",  "\u5DF2\u4F7F\u7528\u7684\u5916\u9001\u983B\u5BEC (%)" },
     { "bw_used_out_desc",  "\u5DF2\u4F7F\u7528\u7684\u5916\u9001\u983B\u5BEC (%)" },
     { "percent_discards_in",  "\u5167\u9001\u6368\u68C4 (%)" },
     { "percent_discards_out",  "\u5916\u9001\u6368\u68C4 (%)" },
     { "percent_errors_in",  "\u5167\u9001\u932F\u8AA4 (%)" },
     { "percent_errors_out",  "\u5916\u9001\u932F\u8AA4 (%)" },

//Switch configuration
     { "SwitchConfig",  "\u4EA4\u63DB\u5668\u7D44\u614B" },
     { "sw_cfg_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7D44\u614B" },
     { "SwitchId",  "\u4EA4\u63DB\u5668 ID" },
     { "sw_cfg_swid_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u57F7\u884C\u8655\u7406\u7684\u552F\u4E00 ID" },
     { "Manufacturer",  "\u88FD\u9020\u5546" },
     { "sw_cfg_manuf_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u88FD\u9020\u5546" },
     { "Model",  "\u578B\u865F" },
     { "sw_cfg_model_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u578B\u865F" },
     { "SerialNumber",  "\u5E8F\u865F" },
     { "sw_cfg_serial_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u5E8F\u865F" },
     { "MgmtIPAddress",  "\u7BA1\u7406 IP \u4F4D\u5740" },
     { "sw_cfg_ipaddr_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u7BA1\u7406 IP \u4F4D\u5740" },
     { "MACAddress",  "MAC \u4F4D\u5740" },
     { "sw_cfg_macaddr_desc",  "\u7BA1\u7406\u4ECB\u9762\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684 MAC \u4F4D\u5740" },
     { "PartNumber",  "\u7522\u54C1\u7DE8\u865F" },
     { "sw_cfg_partno_desc",  "\u8207\u7DB2\u8DEF\u4EA4\u63DB\u5668\u95DC\u806F\u7684\u7522\u54C1\u7DE8\u865F" },
     { "Version",  "\u7248\u672C" },
     { "sw_cfg_version_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u7248\u672C" },
     { "Architecture",  "\u4EA4\u63DB\u5668\u67B6\u69CB" },
     { "sw_cfg_arch_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u67B6\u69CB (ETHERNET\u3001INFINIBAND \u7B49)" },
     { "IsGatewaySwitch",  "\u662F\u9598\u9053\u4EA4\u63DB\u5668" },
     { "sw_cfg_is_gw_desc",  "\u6307\u793A\u7DB2\u8DEF\u4EA4\u63DB\u5668\u662F\u5426\u70BA\u9598\u9053\u4EA4\u63DB\u5668" },
     { "isSensorNotifEnabled",  "\u5DF2\u555F\u7528\u786C\u9AD4\u611F\u6E2C\u5668\u901A\u77E5" },
     { "sw_cfg_is_sn_enabled_desc",  "\u6307\u793A\u7DB2\u8DEF\u4EA4\u63DB\u5668\u662F\u5426\u555F\u7528\u611F\u6E2C\u5668\u901A\u77E5" },
     { "MachineHardwareClass",  "\u6A5F\u5668\u786C\u9AD4\u985E\u5225" },
     { "sw_cfg_mach_hw_cls_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7684\u6A5F\u5668\u786C\u9AD4\u985E\u5225" },
     { "ProductName",  "\u7522\u54C1\u540D\u7A31" },
     { "sw_cfg_prod_name_desc",  "\u5EE0\u5546\u6307\u5B9A\u7684\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7522\u54C1\u540D\u7A31" },
     { "ProductURN",  "\u7522\u54C1 URN" },
     { "sw_cfg_prod_urn_desc",  "\u5EE0\u5546\u6307\u5B9A\u7684\u7DB2\u8DEF\u4EA4\u63DB\u5668\u7522\u54C1 URN" },
     { "IsFirmwareUpdateEnabled",  "\u5DF2\u555F\u7528\u97CC\u9AD4\u66F4\u65B0" },
     { "sw_cfg_is_fw_enabled_desc",  "\u6307\u793A\u7DB2\u8DEF\u4EA4\u63DB\u5668\u662F\u5426\u555F\u7528\u97CC\u9AD4\u66F4\u65B0" },
     { "NumNetworkDevices",  "\u7DB2\u8DEF\u88DD\u7F6E\u6578\u76EE" },
     { "sw_cfg_non_netdev_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u4E2D\u7684\u7DB2\u8DEF\u88DD\u7F6E\u6578\u76EE" },
     { "MaxNumNetworkDeviceSlots",  "\u7DB2\u8DEF\u88DD\u7F6E\u63D2\u69FD\u6578\u76EE\u4E0A\u9650" },
     { "sw_cfg_non_netdev_slots_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u4E2D\u7684\u7DB2\u8DEF\u88DD\u7F6E\u63D2\u69FD\u6578\u76EE" },
     { "MaxNumRealPorts",  "\u771F\u5BE6\u9023\u63A5\u57E0\u4E0A\u9650" },
     { "sw_cfg_max_no_real_port_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u652F\u63F4\u7684\u771F\u5BE6\u9023\u63A5\u57E0\u6578\u76EE\u4E0A\u9650" },
     { "MaxNumVirtualPorts",  "\u865B\u64EC\u9023\u63A5\u57E0\u4E0A\u9650" },
     { "sw_cfg_max_no_virt_port_desc",  "\u7DB2\u8DEF\u4EA4\u63DB\u5668\u652F\u63F4\u7684\u865B\u64EC\u9023\u63A5\u57E0\u6578\u76EE\u4E0A\u9650" },
     { "VirtSwitchType",  "\u865B\u64EC\u4EA4\u63DB\u5668\u985E\u578B" },
     { "sw_cfg_virt_sw_type_desc",  "\u95DC\u806F\u7684\u865B\u64EC\u4EA4\u63DB\u5668\u985E\u578B (\u5982\u679C\u4E0D\u662F\u865B\u64EC\u4EA4\u63DB\u5668, \u5247\u70BA\u7A7A\u503C)" },
     { "VirtSwitchContainer",  "\u865B\u64EC\u4EA4\u63DB\u5668\u5BB9\u5668" },
     { "sw_cfg_virt_sw_cont_desc",  "\u95DC\u806F\u7684\u865B\u64EC\u4EA4\u63DB\u5668\u5BB9\u5668 (\u5982\u679C\u4E0D\u662F\u865B\u64EC\u4EA4\u63DB\u5668, \u5247\u70BA\u7A7A\u503C)" },

     { "SwitchConsoleConfig",  "\u4EA4\u63DB\u5668\u4E3B\u63A7\u53F0\u7D44\u614B" },
     { "sw_cons_cfg_desc",  "\u4EA4\u63DB\u5668\u4E3B\u63A7\u53F0\u7D44\u614B" },
     { "ConsoleURL",  "\u4E3B\u63A7\u53F0 URL" },
     { "sw_cons_cfg_url_desc",  "\u4E3B\u63A7\u53F0\u7684 URL" },

     { "SwitchLocationConfig",  "\u4EA4\u63DB\u5668\u4F4D\u7F6E\u7D44\u614B" },
     { "sw_loc_cfg_desc",  "\u4EA4\u63DB\u5668\u4F4D\u7F6E" },
     { "Location",  "\u4F4D\u7F6E" },
     { "sw_loc_loc_desc",  "\u4F4D\u7F6E" },
     { "ChassisPosition",  "\u5E95\u5EA7\u4F4D\u7F6E" },
     { "sw_loc_chs_desc",  "\u5E95\u5EA7\u4F4D\u7F6E" },
     { "RackXPosition",  "\u6A5F\u67B6 X \u4F4D\u7F6E" },
     { "sw_loc_x_desc",  "X \u5EA7\u6A19\u4F4D\u7F6E" },
     { "RackYPosition",  "\u6A5F\u67B6 Y \u4F4D\u7F6E" },
     { "sw_loc_y_desc",  "Y \u5EA7\u6A19\u4F4D\u7F6E" },
     { "RackZPosition",  "\u6A5F\u67B6 Z \u4F4D\u7F6E" },
     { "sw_loc_z_desc",  "Z \u5EA7\u6A19\u4F4D\u7F6E" },

     { "SwitchStatus",  "\u4EA4\u63DB\u5668\u57FA\u672C\u72C0\u614B" },
     { "sw_status_desc",  "\u4EA4\u63DB\u5668\u805A\u7E3D\u72C0\u614B" },
     { "Status",  "\u72C0\u614B" },
     { "sw_status_status_desc",  "\u4EA4\u63DB\u5668\u72C0\u614B" },
     { "IsPoweredOn",  "\u5DF2\u958B\u555F\u96FB\u6E90" },
     { "sw_status_powered_desc",  "\u6307\u793A\u4EA4\u63DB\u5668\u96FB\u6E90\u662F\u5426\u5DF2\u958B\u555F" },
     { "BootedOn",  "\u555F\u52D5\u6642\u9593" },
     { "sw_status_booted_desc",  "\u6307\u793A\u4EA4\u63DB\u5668\u555F\u52D5\u7684\u6642\u9593" },
     { "IsLocatorLightOn",  "\u5DF2\u958B\u555F\u5B9A\u4F4D\u5668\u71C8\u865F" },
     { "sw_status_llight_desc",  "\u6307\u793A\u5B9A\u4F4D\u5668\u71C8\u865F\u662F\u5426\u958B\u555F" },


   { "power_supply",  "\u96FB\u6E90\u4F9B\u61C9\u5668\u72C0\u614B" },
     { "ps_desc",  "\u96FB\u6E90\u4F9B\u61C9\u5668\u72C0\u614B" },
           { "ps_name",    "\u96FB\u6E90\u4F9B\u61C9\u5668\u540D\u7A31"  },
             { "ps_name_desc",   "\u96FB\u6E90\u4F9B\u61C9\u5668\u7684\u552F\u4E00 ID" },
           { "ps_status",   "\u96FB\u6E90\u4F9B\u61C9\u5668\u72C0\u614B"  },
             { "ps_status_desc",  "\u96FB\u6E90\u4F9B\u61C9\u5668\u7684\u72C0\u614B" },
           { "ps_value",    "\u96FB\u6E90\u4F9B\u61C9\u5668\u611F\u6E2C\u5668\u503C" },
             { "ps_state_desc", "\u96FB\u6E90\u4F9B\u61C9\u5668\u7684\u611F\u6E2C\u5668\u503C" },
           { "ps_unit",   "\u611F\u6E2C\u5668\u503C\u55AE\u4F4D" },
             { "ps_units_desc",  "\u96FB\u6E90\u4F9B\u61C9\u5668\u7684\u611F\u6E2C\u5668\u503C\u55AE\u4F4D" },


     { "FabricInfo",  "\u7D50\u69CB\u57FA\u672C\u8CC7\u8A0A" },
       {  "fabric_name",         "\u7D50\u69CB\u540D\u7A31"},
       {  "fabric_desc",         "\u7D50\u69CB\u63CF\u8FF0"},
       {  "fabric_type",         "\u7D50\u69CB\u985E\u578B"},
       {  "fabric_topology",         "\u7D50\u69CB\u62D3\u6A38"},

       {  "FabricElement",         "\u7D50\u69CB\u5143\u7D20"},
           {  "fabric_elem_name",     "\u540D\u7A31"},
           {  "fabric_elem_index",     "\u7D22\u5F15"},
           {  "fabric_elem_type",         "\u985E\u578B"},
           {  "fabric_elem_id",     "\u7D50\u69CB\u5167\u7684\u5143\u7D20 ID"},
           {  "fabric_elem_desc",         "\u7D50\u69CB\u6210\u54E1\u63CF\u8FF0"},
           {  "fabric_elem_ip_address",     "IP \u4F4D\u5740"},
           {  "EM_SYS_STANDARD_IPV4_NA",     "N/A"},
           {  "fabric_elem_num_ext_ports",     "\u5916\u90E8\u9023\u63A5\u57E0\u6578\u76EE"},
           {  "fabric_elem_presence",     "\u5B58\u5728\u7684\u5143\u7D20"},
           {  "fabric_elem_expected",     "\u9810\u671F"},
           {  "fabric_elem_oper_status",     "\u4F5C\u696D\u72C0\u614B"},
           {  "fabric_elem_unknown_role",     "\u4E0D\u660E\u7684\u89D2\u8272"},
           {  "fabric_elem_leaf_switch",     "\u662F\u8449\u4EA4\u63DB\u5668"},
           {  "fabric_elem_spine_switch",     "\u662F\u4E3B\u5E79\u4EA4\u63DB\u5668"},
           {  "fabric_elem_sm_active",     "\u662F\u4F5C\u7528\u4E2D\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F"},
           {  "fabric_elem_sm_stby",     "\u662F\u5F85\u547D\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F"},
           {  "fabric_elem_gateway",     "\u662F\u9598\u9053"},
           {  "fabric_elem_host",     "\u662F\u4E3B\u6A5F"},
           {  "fabric_elem_rack_position_x",     "\u6A5F\u67B6\u4F4D\u7F6E X"},
           {  "fabric_elem_rack_position_y",     "\u6A5F\u67B6\u4F4D\u7F6E Y"},
           {  "fabric_elem_rack_position_z",     "\u6A5F\u67B6\u4F4D\u7F6E Z"},
           {  "fabric_elem_chassis_mgr_addr",     "\u5E95\u5EA7\u7BA1\u7406\u7A0B\u5F0F\u4F4D\u5740"},
           {  "fabric_elem_chassis_pos",     "\u5E95\u5EA7\u4F4D\u7F6E"},

       {  "FabricExtElement",         "\u7D50\u69CB\u975E\u4EA4\u63DB\u5668\u5143\u7D20"},
           {  "fabric_ext_elem_name",     "\u7D50\u69CB\u540D\u7A31"},
           {  "fabric_ext_elem_index",     "\u7D50\u69CB\u7D22\u5F15"},
           {  "fabric_ext_elem_id",     "\u7D50\u69CB ID"},
           {  "fabric_ext_elem_descr",     "\u7D50\u69CB\u63CF\u8FF0"},
           {  "fabric_ext_elem_phys_address",     "\u5BE6\u9AD4\u4F4D\u5740"},

       {  "FabricMgmtGateway",         "\u7D50\u69CB\u9598\u9053\u5143\u7D20"},
           {  "fabric_gw_elem_name",     "\u7D50\u69CB\u9598\u9053\u5143\u7D20\u540D\u7A31"},
           {  "fabric_gw_index",     "\u7D50\u69CB\u9598\u9053\u5143\u7D20\u7D22\u5F15"},
           {  "fabric_gw_id",     "\u7D50\u69CB\u9598\u9053\u5143\u7D20 ID"},
           {  "fabric_gw_elem_id",     "\u7D50\u69CB\u5143\u7D20 ID"},
           {  "gw_type",     "\u7D50\u69CB\u9598\u9053\u5143\u7D20\u985E\u578B"},

       {  "FabricLink",         "\u7D50\u69CB\u9023\u7D50"},
           {  "fabric_link_name",     "\u9023\u7D50\u540D\u7A31"},
           {  "fabric_link_index",     "\u9023\u7D50\u7D22\u5F15"},
           {  "fabric_link_descr",     "\u9023\u7D50\u63CF\u8FF0"},
           {  "fabric_link_id",     "\u9023\u7D50 ID"},
           {  "fabric_link_present",     "\u662F\u5B58\u5728\u7684\u9023\u7D50"},
           {  "fabric_link_oper_status",     "\u9023\u7D50\u4F5C\u696D\u72C0\u614B"},
           {  "fabric_link_type",     "\u9023\u7D50\u985E\u578B"},
           {  "fabric_link_net_type",     "\u9023\u7D50\u7DB2\u8DEF\u985E\u578B"},
           {  "fabric_link_end_1_type",     "\u9023\u7D50\u7AEF 1 \u985E\u578B"},
           {  "fabric_link_end_1_elem_id",     "\u9023\u7D50\u7AEF 1 \u5143\u7D20 ID"},
           {  "fabric_link_end_1_port",     "\u9023\u7D50\u7AEF 1 \u9023\u63A5\u57E0"},
           {  "fabric_link_end_1_address",     "\u9023\u7D50\u7AEF 1 \u4F4D\u5740"},
           {  "fabric_link_end_2_type",     "\u9023\u7D50\u7AEF 2 \u985E\u578B"},
           {  "fabric_link_end_2_elem_id",     "\u9023\u7D50\u7AEF 2 \u5143\u7D20 ID"},
           {  "fabric_link_end_2_port",     "\u9023\u7D50\u7AEF 2 \u9023\u63A5\u57E0"},
           {  "fabric_link_end_2_address",     "\u9023\u7D50\u7AEF 2 \u4F4D\u5740"},

       {  "FabricPort",         "\u7D50\u69CB\u908F\u8F2F\u9023\u63A5\u57E0"},
           {  "fabric_port_name",     "\u9023\u63A5\u57E0\u540D\u7A31"},
           {  "fabric_port_id",     "\u9023\u63A5\u57E0 ID"},
           {  "fabric_port_index",     "\u9023\u63A5\u57E0\u7D22\u5F15"},
           {  "fabric_port_oper_status",     "\u9023\u63A5\u57E0\u4F5C\u696D\u72C0\u614B"},
           {  "fabric_port_local_address",     "\u9023\u63A5\u57E0\u672C\u6A5F\u4F4D\u5740"},
           {  "fabric_port_remote_address",     "\u9023\u63A5\u57E0\u9060\u7AEF\u4F4D\u5740"},
           {  "fabric_port_conn_id",     "\u9023\u63A5\u57E0\u9023\u7DDA ID"},
           {  "fabric_port_conn_pos",     "\u9023\u63A5\u57E0\u9023\u7DDA\u4F4D\u7F6E"},


  
     { "ExtendedIBSwitch",  "\u4EA4\u63DB\u5668\u64F4\u5145 InfiniBand \u8CC7\u8A0A" },
     { "ext_ib_sw_desc",  "InfiniBand \u4EA4\u63DB\u5668\u7684\u64F4\u5145\u8CC7\u8A0A" },
     { "SubnetManagerAddress",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u4F4D\u5740" },
     { "ext_ib_sw_sm_addr_desc",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F (SM) \u7684\u4F4D\u5740" },
     { "SubnetManagerGuid",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F InfiniBand GUID" },
     { "ext_ib_sw_sm_guid_desc",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F (SM) \u7684 GUID" },
     { "LocalGuid",  "\u672C\u6A5F GUID" },
     { "ext_ib_sw_local_guid_desc",  "\u4EA4\u63DB\u5668\u7684\u672C\u6A5F GUID" },
     { "SmLid",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F LID" },
     { "ext_ib_sw_sm_lid_desc",  "\u7D50\u69CB\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u7684 LID (\u672C\u6A5F ID)" },
     { "LocalSmEnabled",  "\u5DF2\u555F\u7528\u672C\u6A5F\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u5354\u52A9\u7A0B\u5F0F" },
     { "ext_ib_sw_local_sm_enab_desc",  "\u6307\u793A\u662F\u5426\u5DF2\u555F\u7528\u672C\u6A5F\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u5354\u52A9\u7A0B\u5F0F" },
     { "LocalSmRunning",  "\u672C\u6A5F\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u5354\u52A9\u7A0B\u5F0F\u5728\u57F7\u884C\u4E2D" },
     { "ext_ib_sw_local_sm_run_desc",  "\u6307\u793A\u672C\u6A5F\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u5354\u52A9\u7A0B\u5F0F\u662F\u5426\u5728\u57F7\u884C\u4E2D" },
     { "sm_priority",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u512A\u5148\u9806\u5E8F" },
     { "ext_ib_sw_local_sm_prio_desc",  "\u672C\u6A5F\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u512A\u5148\u9806\u5E8F" },
     { "sm_state",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u72C0\u614B" },
     { "ext_ib_sw_sm_state_desc",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u7684\u72C0\u614B" },
     { "sm_activity_cnt",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u6D3B\u52D5\u500B\u6578" },
     { "ext_ib_sw_sm_actvc_desc",  "\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F\u6D3B\u52D5\u7684\u8A08\u6578\u5668" },


     { "extended_network_port_InfiniBand_group",  "\u7DB2\u8DEF\u9023\u63A5\u57E0 InfiniBand \u6548\u80FD" },
     { "ib_port_perf_desc",  "InfiniBand \u9023\u63A5\u57E0\u7684\u6548\u80FD" },
     { "network_port_id",  "\u9023\u63A5\u57E0 ID" },
     { "ib_port_perf_portid_desc",  "InfiniBand \u9023\u63A5\u57E0\u7684\u8B58\u5225" },
     { "network_port_local_port_id",  "\u672C\u6A5F\u9023\u63A5\u57E0 LID" },
     { "ib_port_perf_local_lid_desc",  "\u8207 InfiniBand \u9023\u63A5\u57E0\u95DC\u806F\u7684 LID (\u672C\u6A5F ID)" },
     { "network_port_remote_port_id",  "\u9060\u7AEF\u9023\u63A5\u57E0 LID" },
     { "ib_port_perf_rmt_lid_desc",  "\u8207\u9060\u7AEF InfiniBand \u9023\u63A5\u57E0\u95DC\u806F\u7684 LID (\u672C\u6A5F ID)" },
     { "ib_supported_speed",  "\u652F\u63F4\u7684\u901F\u5EA6" },
     { "ib_port_perf_sup_spd_desc",  "InfiniBand \u9023\u63A5\u57E0\u652F\u63F4\u7684\u901F\u5EA6" },
     { "EM_SYS_STANDARD_RATE_GBPS",  "GBPS" },
     { "ib_supported_width",  "\u652F\u63F4\u7684\u983b\u5bec" },
     { "ib_port_perf_sup_wdt_desc",  "InfiniBand \u9023\u63A5\u57E0\u652F\u63F4\u7684\u983B\u5BEC" },
     { "ib_enabled_speed",  "\u555F\u7528\u7684\u901F\u5EA6" },
     { "ib_port_perf_ena_spd_desc",  "InfiniBand \u9023\u63A5\u57E0\u555F\u7528\u7684\u901F\u5EA6" },
     { "ib_enabled_width",  "\u555F\u7528\u7684\u983b\u5bec" },
     { "ib_port_perf_ena_wdt_desc",  "InfiniBand \u9023\u63A5\u57E0\u555F\u7528\u7684\u983B\u5BEC" },
     { "ib_active_speed",  "\u4F5C\u7528\u4E2D\u901F\u5EA6" },
     { "ib_port_perf_act_spd_desc",  "InfiniBand \u9023\u63A5\u57E0\u7684\u4F5C\u7528\u4E2D\u901F\u5EA6" },
     { "ib_active_width",  "\u4F5C\u7528\u4E2D\u983B\u5BEC" },
     { "ib_port_perf_act_wdt_desc",  "InfiniBand \u9023\u63A5\u57E0\u7684\u4F5C\u7528\u4E2D\u983B\u5BEC" },
     { "ib_link_degraded",  "\u964D\u7D1A\u7684\u9023\u7D50" },
     { "ib_port_perf_lnk_deg_desc",  "\u6307\u793A InfiniBand \u9023\u63A5\u57E0\u4E0A\u7684\u9023\u7D50\u662F\u5426\u964D\u7D1A" },
     { "ib_link_state",  "\u9023\u7D50\u72C0\u614B" },
     { "ib_port_perf_lnk_state_desc",  "\u8207 InfiniBand \u9023\u63A5\u57E0\u95DC\u806F\u7684\u9023\u7D50\u72C0\u614B" },
     { "ib_phy_link_state",  "\u5BE6\u9AD4\u9023\u7D50\u72C0\u614B" },
     { "ib_port_perf_plnk_state_desc",  "\u8207 InfiniBand \u9023\u63A5\u57E0\u95DC\u806F\u7684\u5BE6\u9AD4\u9023\u7D50\u72C0\u614B" },

     { "ib_portPolling",  "\u9023\u63A5\u57E0\u8F2A\u8A62" },
     { "ib_portPolling_desc",  "\u4EE3\u8868\u7E9C\u7DDA\u5B58\u5728, \u4F46\u9023\u63A5\u57E0\u6B63\u5728\u9032\u884C\u8F2A\u8A62" },

     { "ib_portDisabled",  "\u9023\u63A5\u57E0\u5DF2\u505C\u7528" },
     { "ib_portDisabled_desc",  "\u4EE3\u8868\u7E9C\u7DDA\u5B58\u5728, \u4F46\u9023\u63A5\u57E0\u5DF2\u505C\u7528" },

     { "network_port_gateway_link_mode",  "\u9598\u9053\u9023\u63A5\u57E0\u9023\u7D50\u6A21\u5F0F" },
     { "ib_port_perf_gw_lnk_mode_desc",  "\u9598\u9053\u9023\u63A5\u57E0\u7684\u6A21\u5F0F (\u5982\u679C\u9069\u7528)" },
     { "port_state",  "\u9023\u63A5\u57E0\u72C0\u614B" },
     { "ib_port_perf_port_state_desc",  "InfiniBand \u9023\u63A5\u57E0\u7684\u72C0\u614B" },
     { "ib_port_perf_cable_state_desc",  "\u9023\u7DDA\u5230 InfiniBand \u9023\u63A5\u57E0\u7684\u7E9C\u7DDA\u72C0\u614B" },

     { "network_port_IB_traffic_stats",  "\u7DB2\u8DEF\u9023\u63A5\u57E0 InfiniBand \u6D41\u91CF\u7D71\u8A08\u8CC7\u6599" },
     { "ib_port_trf_desc",  "InfiniBand \u9023\u63A5\u57E0\u7684\u6D41\u91CF\u7D71\u8A08\u8CC7\u6599" },
     { "ib_port_trf_portid_desc",  "\u9023\u63A5\u57E0\u7684 ID. \u5728\u4EA4\u63DB\u5668\u5167\u662F\u552F\u4E00\u7684 ID" },
     { "xmit_data",  "\u50B3\u9001\u7684\u4F4D\u5143\u7D44" },
     { "ib_port_trf_outocts_desc",  "\u5916\u9001\u516B\u4F4D\u5143\u7D44\u7E3D\u6578" },
     { "rcv_data",  "\u6536\u5230\u7684\u4F4D\u5143\u7D44" },
     { "ib_port_trf_inocts_desc",  "\u5167\u9001\u516B\u4F4D\u5143\u7D44\u7E3D\u6578" },
     { "xmit_pkts",  "\u50B3\u9001\u7684\u5C01\u5305" },
     { "ib_port_trf_outpkts_desc",  "\u5916\u9001\u5C01\u5305\u7E3D\u6578" },
     { "rcv_pkts",  "\u6536\u5230\u7684\u5C01\u5305" },
     { "ib_port_trf_inpkts_desc",  "\u5167\u9001\u5C01\u5305\u7E3D\u6578" },
     { "unicast_xmit_pkts",  "\u50B3\u9001\u7684\u55AE\u9EDE\u50B3\u9001\u5C01\u5305" },
     { "ib_port_trf_out_unicastpkts_desc",  "\u5916\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u7E3D\u6578" },
     { "unicast_rcv_pkts",  "\u6536\u5230\u7684\u55AE\u9EDE\u50B3\u9001\u5C01\u5305" },
     { "ib_port_trf_in_unicastpkts_desc",  "\u5167\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u7E3D\u6578" },
     { "multicast_xmit_pkts",  "\u50B3\u9001\u7684\u591A\u9EDE\u50B3\u9001\u5C01\u5305" },
     { "ib_port_trf_out_multicastpkts_desc",  "\u5916\u9001\u591A\u9EDE\u50B3\u9001\u5C01\u5305\u7E3D\u6578" },
     { "multicast_rcv_pkts",  "\u6536\u5230\u7684\u591A\u9EDE\u50B3\u9001\u5C01\u5305" },
     { "ib_port_trf_in_multicastpkts_desc",  "\u5167\u9001\u591A\u9EDE\u50B3\u9001\u5C01\u5305\u7E3D\u6578" },

     { "network_port_IB_error_stats",  "\u7DB2\u8DEF\u9023\u63A5\u57E0 InfiniBand \u932F\u8AA4\u7D71\u8A08\u8CC7\u6599" },
     { "ib_port_err_desc",  "InfiniBand \u9023\u63A5\u57E0\u932F\u8AA4\u7D71\u8A08\u8CC7\u6599" },
     { "ib_port_err_portid_desc",  "\u9023\u63A5\u57E0\u7684 ID. \u5728\u4EA4\u63DB\u5668\u5167\u662F\u552F\u4E00\u7684 ID" },
     { "symbol_errors",  "\u7B26\u865F\u932F\u8AA4" },
     { "ib_port_sym_errs_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u6B21\u8981\u9023\u7D50\u932F\u8AA4\u6578\u76EE. \u901A\u5E38\u662F\u7531\u65BC\u4F4D\u5143\u932F\u8AA4\u5F15\u8D77\u7684 8b/10b \u932F\u8AA4" },
     { "link_recovers",  "\u9023\u7D50\u5FA9\u539F" },
     { "ib_port_lnk_recv_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u9023\u7D50\u932F\u8AA4\u5FA9\u539F\u6578\u76EE" },
     { "link_downed",  "\u9023\u7D50\u505C\u6B62" },
     { "ib_port_lnk_down_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u9023\u7D50\u932F\u8AA4\u5FA9\u539F\u548C\u9023\u7D50\u505C\u6B62\u6578\u76EE" },
     { "rcv_errors_delta",  "\u6536\u5230\u7684\u932F\u8AA4" },
     { "ib_port_delta_recv_err_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u9023\u63A5\u57E0\u4E0A\u6536\u5230\u7684\u932F\u8AA4\u5C01\u5305\u6578\u76EE" },
     { "rcv_remote_phys_errors_delta",  "\u6536\u5230\u7684\u9060\u7AEF\u5BE6\u9AD4\u932F\u8AA4\u5DEE\u7570 (Delta)" },
     { "ib_port_err_rcv_rmt_phys_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u9023\u63A5\u57E0\u4E0A\u6536\u5230\u542B\u6709 EBP \u5206\u754C\u5B57\u5143\u5C01\u5305\u6578\u76EE" },
     { "rcv_sw_relay_errors",  "\u6536\u5230\u7684\u4EA4\u63DB\u5668\u8F49\u9001\u932F\u8AA4" },
     { "ib_port_err_rcv_rely_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u6536\u5230\u7684\u4EA4\u63DB\u5668\u8F49\u9001\u932F\u8AA4\u6578\u76EE" },
     { "xmt_discards",  "\u50B3\u9001\u7684\u6368\u68C4\u9805\u76EE" },
     { "ib_port_err_xmt_disc_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u56E0\u9023\u63A5\u57E0\u505C\u6B62\u4F5C\u7528/\u64C1\u585E\u800C\u6368\u68C4\u7684\u5916\u9001\u5C01\u5305\u6578\u76EE" },
     { "xmt_constraint_errors",  "\u50B3\u9001\u7684\u9650\u5236\u689D\u4EF6\u932F\u8AA4" },
     { "ib_port_err_xmt_cons_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u50B3\u8F38\u7684\u9650\u5236\u689D\u4EF6\u932F\u8AA4\u6578\u76EE" },
     { "rcv_constraint_errors",  "\u6536\u5230\u7684\u9650\u5236\u689D\u4EF6\u932F\u8AA4" },
     { "ib_port_err_rcv_cons_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u6536\u5230\u7684\u9650\u5236\u689D\u4EF6\u932F\u8AA4\u6578\u76EE" },
     { "Link_integrity_errors",  "\u9023\u7D50\u5B8C\u6574\u6027\u932F\u8AA4" },
     { "ib_port_err_lnk_integ_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u9023\u7D50\u5B8C\u6574\u6027\u932F\u8AA4\u6578\u76EE" },
     { "exc_buf_overrun_errors",  "\u57F7\u884C\u7DE9\u885D\u5340\u6EA2\u4F4D\u932F\u8AA4" },
     { "ib_port_err_exc_bufo_desc",  "\u81EA\u4E0A\u6B21\u6536\u96C6\u5F8C, \u7DE9\u885D\u5340\u6EA2\u4F4D\u932F\u8AA4\u6578\u76EE" },
     { "VL15_Dropped",  "\u865B\u64EC\u901A\u9053 15 \u6368\u68C4\u9805\u76EE" },
     { "ib_port_err_vl15_drp_desc",  "\u56E0\u8CC7\u6E90\u9650\u5236\u800C\u522A\u9664\u7684\u5167\u9001 VL15 \u5C01\u5305\u6578\u76EE" },

     { "ib_total_errors", "\u932F\u8AA4\u7E3D\u6578"},
     { "ib_total_errors_desc", "\u932F\u8AA4\u7E3D\u6578"},


     { "IBSwitchFabricTagConfig",  "\u4EA4\u63DB\u5668 InfiniBand PKey \u7D44\u614B" },
     { "ib_sw_fabtag_desc",  "InfiniBand \u4EA4\u63DB\u5668 PKey \u7D44\u614B" },
     { "IBPkey",  "InfiniBand \u5206\u5272\u5340\u7D22\u5F15\u9375" },
     { "ib_sw_fabtag_pkey_desc",  "\u4EA4\u63DB\u5668\u4E0A\u5B9A\u7FA9\u7684 InfiniBand PKey" },
     { "Protocol",  "\u5354\u5B9A" },
     { "ib_sw_fabtag_proto_desc",  "\u8207 PKey \u95DC\u806F\u7684 InfiniBand \u5354\u5B9A (\u4F8B\u5982: ipoib)" },
     { "Mtu",  "MTU" },
     { "ib_sw_fabtag_mtu_desc",  "\u95DC\u806F\u4E4B PKey \u7684 InfiniBand \u5C01\u5305 MTU" },
     { "Rate",  "\u901F\u7387" },
     { "ib_sw_fabtag_rate_desc",  "\u95DC\u806F\u4E4B PKey \u7684\u5C01\u5305\u50B3\u8F38\u901F\u7387" },
     { "ServiceLane",  "\u670D\u52D9\u901A\u9053" },
     { "ib_sw_fabtag_sl_desc",  "\u95DC\u806F\u4E4B PKey \u7684\u670D\u52D9\u901A\u9053" },
     { "Scope",  "\u7BC4\u570D" },
     { "ib_sw_fabtag_scope_desc",  "\u95DC\u806F\u4E4B PKey \u7684\u7BC4\u570D" },
     { "DefMembership",  "\u9810\u8A2D\u6210\u54E1" },
     { "ib_sw_fabtag_def_mem_desc",  "\u95DC\u806F\u4E4B PKey \u6210\u54E1\u7684\u9810\u8A2D\u6210\u54E1" },
     { "IBSwitchFabricTagMembership",  "\u4EA4\u63DB\u5668 InfiniBand PKey-GUID \u6210\u54E1" },
     { "ib_sw_fabtag_mem_desc",  "PKey-GUID \u6210\u54E1" },
     { "ib_sw_fabtag_mem_pkey_desc",  "\u6210\u54E1\u4E4B\u9593\u5171\u7528\u7684 PKey" },
     { "Guid",  "\u6210\u54E1 GUID" },
     { "ib_sw_fabtag_mem_guid_desc",  "InfiniBand \u5206\u5272\u5340\u7D22\u5F15\u9375\u7684 GUID \u6210\u54E1" },
     { "Membership",  "GUID \u6210\u54E1" },
     { "ib_sw_fabtag_mem_guid_mem_desc",  "GUID \u7279\u5B9A\u6210\u54E1 (\u8986\u5BEB\u9810\u8A2D\u503C)" },


     { "EthernetSwitchPortFabricTagBinding",  "\u4EA4\u63DB\u5668\u9023\u63A5\u57E0 VLAN \u9023\u7D50" },
     { "sw_eth_port_fabtags_desc",  "\u4EA4\u63DB\u5668\u9023\u63A5\u57E0 vLAN \u9023\u7D50" },
     { "EthSwPortId",  "\u9023\u63A5\u57E0 ID" },
     { "sw_eth_port_fabtags_portid_desc",  "\u8207 vLAN ID \u95DC\u806F\u7684\u9023\u63A5\u57E0\u8B58\u5225" },
     { "EthSwVlanId",  "vLAN ID" },
     { "sw_eth_port_fabtags_vlanid_desc",  "vLAN ID" },
     { "EthSwForbidden",  "\u662F vLAN \u7981\u6B62\u7684\u9023\u63A5\u57E0" },
     { "sw_eth_port_fabtags_forbid_desc",  "\u6307\u793A\u662F\u5426\u70BA vLAN \u4E0A\u7981\u6B62\u7684\u9023\u63A5\u57E0" },
     { "EthSwTrunkOrAccess",  "\u5B58\u53D6/\u4E3B\u5E79" },
     { "sw_eth_port_fabtags_trunk_acc_desc",  "\u6307\u793A\u9023\u63A5\u57E0\u70BA\u4E3B\u5E79\u6216\u5B58\u53D6\u9023\u63A5\u57E0" },
     { "EthSwVlanStatus",  "vLAN \u72C0\u614B" },
     { "sw_eth_port_fabtags_status_desc",  "vLAN \u7684\u72C0\u614B" },
     { "EthSwVlanType",  "vLAN \u985E\u578B" },
     { "sw_eth_port_fabtags_type_desc",  "vLAN \u7684\u985E\u578B" },


     { "ethernet_switch_PVID_binding",  "\u4EA4\u63DB\u5668\u9023\u63A5\u57E0-VID \u9023\u7D50" },
     { "sw_pvid_binding_desc",  "vLAN ID \u9023\u7D50\u7684\u9023\u63A5\u57E0" },
     { "PortId",  "\u9023\u63A5\u57E0 ID" },
     { "sw_pvid_portid_desc",  "\u8207 vLAN ID \u95DC\u806F\u7684\u9023\u63A5\u57E0\u8B58\u5225" },
     { "VlanId",  "vLAN ID" },
     { "sw_pvid_vlanid_desc",  "vLAN ID" },


     { "SnmpConfig",  "SNMP \u7D44\u614B" },
     { "snmp_config",  "SNMP \u7D44\u614B" },
     { "AgentUri",  "\u4EE3\u7406\u7A0B\u5F0F URI" },
     { "snmp_agent_uri",  "\u4EE3\u7406\u7A0B\u5F0F URI" },
     { "AgentIP",  "\u4EE3\u7406\u7A0B\u5F0F IP" },
     { "snmp_agent_ip",  "\u4EE3\u7406\u7A0B\u5F0F IP \u4F4D\u5740" },
     { "SnmpEnabled",  "\u5DF2\u555F\u7528 SNMP" },
     { "snmp_enabled",  "SNMP \u5DF2\u555F\u7528" },
     { "SnmpTrapEnabled",  "\u5DF2\u555F\u7528 SNMP \u8A2D\u9677" },
     { "snmp_traps_enabled",  "\u6307\u793A\u662F\u5426\u555F\u7528 SNMP \u8A2D\u9677" },


     { "SwitchIBPortMapConfig",  "\u4EA4\u63DB\u5668 InfiniBand \u9023\u63A5\u57E0\u5C0D\u61C9" },
     { "sw_ib_port_map_desc",  "\u9023\u63A5\u57E0 ID \u548C\u9023\u63A5\u57E0\u4E4B SNMP \u7269\u4EF6 ID \u7D22\u5F15\u4E4B\u9593\u7684\u5C0D\u61C9" },
     { "sw_ib_port_port_id_desc",  "\u552F\u4E00\u7684\u9023\u63A5\u57E0 ID (\u5728\u76EE\u6A19\u5167\u5FC5\u9808\u662F\u552F\u4E00\u7684)" },
     { "network_port_oid_index",  "\u9023\u63A5\u57E0 OID \u7D22\u5F15" },
     { "sw_ib_port_oid_idx_desc",  "\u9023\u63A5\u57E0\u7684 SNMP \u7269\u4EF6 ID \u7D22\u5F15" },
     { "SwitchETHPortMapConfig",  "\u4EA4\u63DB\u5668 Ethernet \u9023\u63A5\u57E0\u5C0D\u61C9" },
     { "eth_port_map_desc",  "\u9023\u63A5\u57E0 ID \u548C SNMP \u7269\u4EF6 ID \u4E4B\u9593\u7684\u5C0D\u61C9\u95DC\u4FC2." },
     { "eth_port_map_portid_desc",  "\u9023\u63A5\u57E0 ID" },
     { "eth_port_map_oid_desc",  "\u8207\u6BCF\u500B\u4EA4\u63DB\u5668\u9023\u63A5\u57E0\u95DC\u806F\u7684 SNMP \u7269\u4EF6 ID \u7D22\u5F15" },


     { "network_port_event_status",  "\u7DB2\u8DEF\u9023\u63A5\u57E0 InfiniBand \u4E8B\u4EF6" },
     { "ib_port_evt_desc",  "InfiniBand \u9023\u63A5\u57E0\u4E8B\u4EF6 (SNMP \u8A2D\u9677)" },
     { "ib_port_evt_oid_desc",  "\u8207\u4E8B\u4EF6\u95DC\u806F\u7684 SNMP \u7269\u4EF6 ID" },
     { "network_port_node_idx",  "\u7BC0\u9EDE\u7D22\u5F15" },
     { "ib_port_evt_node_idx_desc",  "\u9023\u63A5\u57E0\u7BC0\u9EDE\u7D22\u5F15, \u6DB5\u84CB SNMP MIB \u4E2D\u7684 ibSnmpTrapNodeIndex" },
     { "network_port_node_lid",  "\u7BC0\u9EDE LID" },
     { "ib_port_evt_node_lid_desc",  "Lid (\u672C\u6A5F ID), \u6DB5\u84CB SNMP MIB \u4E2D\u7684 ibSnmpTrapNodeLid" },
     { "network_port_link_state",  "\u9023\u7D50\u72C0\u614B" },
     { "ib_port_evt_op_stat_desc",  "\u9023\u63A5\u57E0\u7684\u539F\u59CB\u4F5C\u696D\u72C0\u614B. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapLinkState" },
     { "network_port_active_speed",  "\u4F5C\u7528\u4E2D\u901F\u5EA6" },
     { "ib_port_evt_speed_desc",  "\u9023\u63A5\u57E0\u7684\u539F\u59CB\u4F5C\u7528\u4E2D\u901F\u5EA6. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapActiveSpeed" },
     { "network_port_active_width",  "\u4F5C\u7528\u4E2D\u983B\u5BEC" },
     { "ib_port_evt_width_desc",  "\u9023\u63A5\u57E0\u7684\u539F\u59CB\u4F5C\u7528\u4E2D\u901F\u5EA6. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapActiveWidth" },
     { "ib_port_evt_guid_desc",  "InfiniBand \u7BC0\u9EDE GUID. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapNodeGuid" },
     { "network_port_connector",  "\u9023\u7DDA\u5668" },
     { "ib_port_evt_port_conn_desc",  "\u9023\u63A5\u57E0\u9023\u7DDA\u5668. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapPortConnector" },
     { "network_port_node_desc",  "\u63CF\u8FF0" },
     { "ib_port_evt_port_ndesc_desc",  "\u7BC0\u9EDE\u63CF\u8FF0. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapNodeDescription" },
     { "network_port_err_incr",  "\u7B26\u865F\u932F\u8AA4\u589E\u52A0" },
     { "ib_port_evt_port_symerr_desc",  "\u7B26\u865F\u932F\u8AA4\u589E\u52A0. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapSymErrIncrease" },
     { "network_port_err_rate",  "\u932F\u8AA4\u7387\u9593\u9694" },
     { "ib_port_evt_port_err_rt_desc",  "\u932F\u8AA4\u7387. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapErrRateInterval" },
     { "network_port_err_counter",  "\u932F\u8AA4\u8A08\u6578\u5668" },
     { "ib_port_evt_port_perf_errcnt_desc",  "\u6548\u80FD\u932F\u8AA4\u8A08\u6578\u5668. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapPerfErrCounter" },
     { "network_port_count_val",  "\u8A08\u6578\u5668\u503C" },
     { "ib_port_evt_port_counter_desc",  "\u8A2D\u9677\u4E2D\u7684\u8A08\u6578\u5668\u503C. \u6DB5\u84CB SUN-DCS-MIB \u4E2D\u7684 ibSnmpTrapCounterVal" },


     { "network_eth_port_event",  "\u7DB2\u8DEF\u9023\u63A5\u57E0 Ethernet \u4E8B\u4EF6" },
     { "net_eth_port_evt_desc",  "Ethernet \u9023\u63A5\u57E0 SNMP \u4E8B\u4EF6\u7684\u64C1\u6709\u8005 (\u8A2D\u9677)" },
     { "net_eth_port_evt_oid_desc",  "\u8207\u4E8B\u4EF6\u95DC\u806F\u7684 SNMP \u7269\u4EF6 ID" },
     { "network_port_op_status",  "\u4F5C\u696D\u72C0\u614B" },
     { "net_eth_port_evt_op_status_desc",  "\u4E8B\u4EF6\u6709\u6548\u8CA0\u8F09\u4E2D\u7684\u4F5C\u696D\u72C0\u614B" },
     { "network_port_admin_state",  "\u7BA1\u7406\u72C0\u614B" },
     { "net_eth_port_evt_adm_state_desc",  "\u4E8B\u4EF6\u6709\u6548\u8CA0\u8F09\u4E2D\u7684\u7BA1\u7406\u72C0\u614B" },


     { "CONNECT_TEST", "\u9023\u7DDA\u6E2C\u8A66"},

       { "RESP_STATUS", "\u72C0\u614B" },
       { "dispatch_url", "\u5206\u914D URL" },

       { "oracle_si_group_name_hint", "\u7FA4\u7D44\u5167\u5BB9\u63D0\u793A" },
       { "target_version", "\u76EE\u6A19\u7248\u672C" },

       { "response_target_status_down", "{0} \u5DF2\u7D93\u505C\u6B62" },
       { "response_target_status_clear", "{0} \u5DF2\u7D93\u555F\u52D5" },


       {"component_fault_alert", "\u5728\u5143\u4EF6 {0} \u4E2D\u767C\u73FE\u932F\u8AA4"},
       {"component_fault_alert_cleared", "\u5DF2\u6E05\u9664\u5143\u4EF6 {0} \u4E2D\u7684\u932F\u8AA4"},


       {"sensor_status_fault_alert", "\u5728\u611F\u6E2C\u5668 {0} \u4E2D\u767C\u73FE\u932F\u8AA4"},
       {"sensor_status_fault_alert_cleared", "\u5DF2\u6E05\u9664\u611F\u6E2C\u5668 {0} \u4E2D\u7684\u932F\u8AA4"},

       {"sw_health_status_alert", "\u7CFB\u7D71 {0} \u7684\u6574\u9AD4\u72C0\u614B\u70BA\u767C\u751F\u932F\u8AA4. \u8ACB\u6AA2\u67E5\u300C\u611F\u6E2C\u5668\u300D\u5EA6\u91CF, \u4EE5\u627E\u51FA\u6709\u554F\u984C\u72C0\u614B\u7684\u90E8\u5206. \u82E5\u70BA InfiniBand \u4EA4\u63DB\u5668, \u60A8\u53EF\u4EE5\u6AA2\u67E5\u4EA4\u63DB\u5668 CLI \u4E4B showunhealthy \u547D\u4EE4\u7684\u8F38\u51FA\u4F86\u5224\u65B7\u539F\u56E0."},

       {"sw_health_status_clear", "\u7CFB\u7D71 {0} \u7684\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_cable_state_alert", "\u7CFB\u7D71 {0} \u4E2D\u7684\u6574\u9AD4\u7E9C\u7DDA\u72C0\u614B\u70BA\u767C\u751F\u932F\u8AA4."},

       {"sw_cable_state_clear", "\u7CFB\u7D71 {0} \u4E2D\u7684\u7E9C\u7DDA\u9023\u63A5\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_cable_state_change_alert", "\u7CFB\u7D71 {0} \u4E2D\u7684\u7E9C\u7DDA\u9023\u7DDA\u8B8A\u66F4\u767C\u751F\u932F\u8AA4."},


       {"sw_cable_state_change_clear", "\u7CFB\u7D71 {0} \u4E2D\u7684\u7E9C\u7DDA\u9023\u7DDA\u8B8A\u66F4\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_ib_state_alert", "\u7CFB\u7D71 {0} \u4E2D\u7684 InfiniBand \u6A21\u7D44\u72C0\u614B\u70BA\u767C\u751F\u932F\u8AA4."},

       {"sw_ib_state_clear", "\u7CFB\u7D71 {0} \u4E2D\u7684 InfiniBand \u6A21\u7D44\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_power_alert", "\u7CFB\u7D71 {0} \u4E2D\u7684\u6574\u9AD4\u96FB\u6E90\u72C0\u614B\u70BA\u767C\u751F\u932F\u8AA4."},

       {"sw_power_clear", "\u7CFB\u7D71 {0} \u4E2D\u7684\u6574\u9AD4\u96FB\u6E90\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_power_redun_alert", "\u7CFB\u7D71 {0} \u4E2D\u7684\u96FB\u6E90\u5099\u63F4\u72C0\u614B\u70BA\u767C\u751F\u932F\u8AA4."},

       {"sw_power_redun_clear", "\u7CFB\u7D71 {0} \u4E2D\u7684\u96FB\u6E90\u5099\u63F4\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_cooling_alert", "\u7CFB\u7D71 {0} \u4E2D\u7684\u6574\u9AD4\u51B7\u537B\u72C0\u614B\u70BA\u767C\u751F\u932F\u8AA4."},

       {"sw_cooling_clear", "\u7CFB\u7D71 {0} \u4E2D\u7684\u6574\u9AD4\u51B7\u537B\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_cooling_redun_alert", "\u7CFB\u7D71 {0} \u4E2D\u7684\u51B7\u537B\u5099\u63F4\u72C0\u614B\u70BA\u767C\u751F\u932F\u8AA4."},

       {"sw_cooling_redun_clear", "\u7CFB\u7D71 {0} \u4E2D\u7684\u51B7\u537B\u5099\u63F4\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_temperature_alert", "\u7CFB\u7D71 {0} \u4E2D\u7684\u6574\u9AD4\u6EAB\u5EA6\u72C0\u614B\u70BA\u767C\u751F\u932F\u8AA4."},

       {"sw_temperature_clear", "\u7CFB\u7D71 {0} \u4E2D\u7684\u6574\u9AD4\u6EAB\u5EA6\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"sw_power_supply_status_alert", "\u96FB\u6E90\u4F9B\u61C9\u5668 {0} \u7684\u72C0\u614B\u70BA\u8B66\u544A\u6216\u56B4\u91CD. \u76EE\u524D\u7684\u72C0\u614B\u4EE3\u78BC\u70BA {1}. \u72C0\u614B\u4EE3\u78BC\u503C\u7684\u5C0D\u61C9\u5982\u4E0B: 1=\u6B63\u5E38,2=\u8B66\u544A,3=\u56B4\u91CD,4=\u95DC\u6A5F,5=\u4E0D\u5B58\u5728,6=\u672A\u904B\u4F5C"},

       {"sw_power_supply_status_clear", "\u96FB\u6E90\u4F9B\u61C9\u5668 {0} \u7684\u72C0\u614B\u5DF2\u8B8A\u70BA\u6B63\u5E38, \u72C0\u614B\u4EE3\u78BC\u503C\u70BA {1}."},

       {"ifc_state_no_longer_up", "\u4ECB\u9762 {0} \u72C0\u614B\u76EE\u524D\u662F {1}, \u5148\u524D\u70BA {2}."},
       {"ifc_state_restored_to_up", "\u4ECB\u9762 {0} \u72C0\u614B\u53C8\u56DE\u5FA9\u70BA UP."},

       {"port_down", "\u9023\u63A5\u57E0 {0} \u72C0\u614B\u5DF2\u5F9E {2} \u8F49\u63DB\u6210 {1}."},
       {"port_back_up", "\u9023\u63A5\u57E0 {0} \u72C0\u614B\u5DF2\u56DE\u5FA9\u6210 {1}."},
       {"port_degraded", "\u9023\u63A5\u57E0 {0} \u6B63\u4EE5\u964D\u7D1A\u6A21\u5F0F\u57F7\u884C."},
       {"port_degraded_clear", "\u9023\u63A5\u57E0 {0} \u6B63\u4EE5\u6700\u5927\u901F\u5EA6\u548C\u983B\u5BEC\u904B\u4F5C."},
       {"port_disabled_alert", "\u9023\u63A5\u57E0 {0} \u5DF2\u505C\u7528."},
       {"port_disabled_alert_clear", "\u9023\u63A5\u57E0 {0} \u5DF2\u555F\u7528."},
       {"port_polling_alert", "\u9023\u63A5\u57E0 {0} \u6B63\u5728\u8F2A\u8A62\u5C0D\u7B49\u9023\u63A5\u57E0. \u5982\u679C\u62D4\u9664\u67D0\u4E00\u7AEF\u7684\u7E9C\u7DDA, \u6216\u505C\u7528\u53E6\u4E00\u7AEF\u7684\u9023\u63A5\u57E0, \u5247\u53EF\u80FD\u6703\u767C\u751F\u6B64\u72C0\u6CC1."},
       {"port_polling_alert_clear", "\u9023\u63A5\u57E0 {0} \u4E0D\u518D\u8F2A\u8A62\u5C0D\u7B49\u9023\u63A5\u57E0."},


       {"total_errors_alert", "\u9023\u63A5\u57E0 {0} \u5171\u6709 {1} \u500B\u932F\u8AA4, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"total_errors_alert_clear", "\u932F\u8AA4\u7E3D\u6578\u70BA {0}, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})."},

       {"symbol_errors_alert", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u7B26\u865F\u932F\u8AA4, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"symbol_errors_alert_clear", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u7B26\u865F\u932F\u8AA4, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"link_recovers_alert", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u9023\u7D50\u5FA9\u539F, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"link_recovers_alert_clear", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u9023\u7D50\u5FA9\u539F, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"link_downed_alert", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u9023\u7D50\u70BA\u505C\u6B62\u72C0\u614B, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"link_downed_alert_clear", "\u9023\u63A5\u57E0 {0} \u6536\u5230 {1} \u500B\u505C\u6B62\u72C0\u614B\u7684\u9023\u7D50, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"rcv_errors_alert", "\u9023\u63A5\u57E0 {0} \u6536\u5230 {1} \u500B\u542B\u6709\u932F\u8AA4\u7684\u5C01\u5305, \u8D85\u904E\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"rcv_errors_alert_clear", "\u9023\u63A5\u57E0 {0} \u6536\u5230 {1} \u500B\u542B\u6709\u932F\u8AA4\u7684\u5C01\u5305, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"rcv_phys_errors_alert", "\u9023\u63A5\u57E0 {0} \u6536\u5230 {1} \u500B\u4EE5 EBP \u5206\u754C\u5B57\u5143\u6A19\u793A\u7684\u5C01\u5305, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"rcv_phys_errors_alert_clear", "\u9023\u63A5\u57E0 {0} \u6536\u5230 {1} \u500B\u4EE5 EBP \u5206\u754C\u5B57\u5143\u6A19\u793A\u7684\u5C01\u5305, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},


       {"xmt_constraint_errors_alert", "\u56E0\u70BA\u9650\u5236\u689D\u4EF6\u7684\u95DC\u4FC2, \u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u5C01\u5305\u672A\u50B3\u8F38, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"xmt_constraint_errors_alert_clear", "\u56E0\u70BA\u9650\u5236\u689D\u4EF6\u7684\u95DC\u4FC2, \u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u5C01\u5305\u672A\u50B3\u8F38, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"rcv_constraint_errors_alert", "\u56E0\u70BA\u9650\u5236\u689D\u4EF6\u7684\u95DC\u4FC2, \u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u6536\u5230\u7684\u5C01\u5305\u88AB\u6368\u68C4, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"rcv_constraint_errors_alert_clear", "\u56E0\u70BA\u9650\u5236\u689D\u4EF6\u7684\u95DC\u4FC2, \u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u6536\u5230\u7684\u5C01\u5305\u88AB\u6368\u68C4, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"link_integrity_errors_alert", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u9023\u7D50\u5B8C\u6574\u6027\u932F\u8AA4, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"link_integrity_errors_alert_clear", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u9023\u7D50\u5B8C\u6574\u6027\u932F\u8AA4, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"exc_buf_overruns_alert", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u8D85\u51FA\u7684\u7DE9\u885D\u5340\u6EA2\u4F4D, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"exc_buf_overruns_alert_clear", "\u9023\u63A5\u57E0 {0} \u6709 {1} \u500B\u8D85\u51FA\u7684\u7DE9\u885D\u5340\u6EA2\u4F4D, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"vl15_dropped_alert", "\u9023\u63A5\u57E0 {0} \u6368\u68C4 {1} \u500B\u5167\u9001 VL15 \u5C01\u5305, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},

       {"vl15_dropped_alert_clear", "\u9023\u63A5\u57E0 {0} \u6368\u68C4 {1} \u500B\u5167\u9001 VL15 \u5C01\u5305, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})."},


       {"disconnected_from_port", "\u9023\u63A5\u57E0 {0} \u5DF2\u4E2D\u65B7\u8207 {1} \u9023\u63A5\u57E0 {2} \u7684\u9023\u7DDA."},

       {"disconnected_from_clear", "\u9023\u63A5\u57E0 {0} \u8207 {2} \u7684\u9023\u63A5\u57E0 {1} \u73FE\u5728\u5DF2\u6062\u5FA9\u9023\u7DDA."},


       {"sw_Timeout_port_int_stat_admin_cond", "\u9023\u63A5\u57E0 {0} \u7684\u7BA1\u7406\u72C0\u614B\u70BA {1}."},

       {"sw_Timeout_port_int_stat_admin_clear", "\u9023\u63A5\u57E0 {0} \u7684\u7BA1\u7406\u72C0\u614B\u5DF2\u5FA9\u539F."},

       {"sw_Timeout_port_int_stat_oper_cond", "\u9023\u63A5\u57E0 {0} \u7684\u64CD\u4F5C\u72C0\u614B\u70BA {1}."},

       {"sw_Timeout_port_int_stat_oper_clear", "\u9023\u63A5\u57E0 {0} \u7684\u64CD\u4F5C\u72C0\u614B\u5DF2\u5FA9\u539F."},

       {"sw_Timeout_port_int_stat_error_cond", "\u9023\u63A5\u57E0 {0} \u5931\u6557."},

       {"sw_Timeout_port_int_stat_error_clear", "\u9023\u63A5\u57E0 {0} \u5DF2\u5FA9\u539F."},



       {"sw_Timeout_port_per_discards_in_cond", "\u9023\u63A5\u57E0 {0} \u6368\u68C4\u7684\u5167\u9001\u5C01\u5305\u767E\u5206\u6BD4\u70BA {1}%. \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},

       {"sw_Timeout_port_per_discards_in_clear", "\u9023\u63A5\u57E0 {0} \u6368\u68C4\u7684\u5167\u9001\u5C01\u5305\u767E\u5206\u6BD4\u70BA {1}%. \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},

       {"sw_Timeout_port_per_errors_in_cond", "\u9023\u63A5\u57E0 {0} \u7684\u5167\u9001\u5C01\u5305\u932F\u8AA4\u767E\u5206\u6BD4\u70BA {1}%. \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},

       {"sw_Timeout_port_per_errors_in_clear", "\u9023\u63A5\u57E0 {0} \u7684\u5167\u9001\u5C01\u5305\u932F\u8AA4\u767E\u5206\u6BD4\u70BA {1}%. \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},



       {"sw_Timeout_port_per_discards_out_cond", "\u9023\u63A5\u57E0 {0} \u6368\u68C4\u7684\u5916\u9001\u5C01\u5305\u767E\u5206\u6BD4\u70BA {1}%. \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},

       {"sw_Timeout_port_per_discards_out_clear", "\u9023\u63A5\u57E0 {0} \u6368\u68C4\u7684\u5916\u9001\u5C01\u5305\u767E\u5206\u6BD4\u70BA {1}%. \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},




       {"sw_Timeout_port_per_errors_out_cond", "\u9023\u63A5\u57E0 {0} \u7684\u5916\u9001\u5C01\u5305\u932F\u8AA4\u767E\u5206\u6BD4\u70BA {1}%. \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},

       {"sw_Timeout_port_per_errors_out_clear", "\u9023\u63A5\u57E0 {0} \u7684\u5916\u9001\u5C01\u5305\u932F\u8AA4\u767E\u5206\u6BD4\u70BA {1}%. \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},


       {"sw_stats_per_bandwidth_used_in_cond", "\u9023\u63A5\u57E0 {0} \u5DF2\u4F7F\u7528 {1}% \u7684\u983B\u5BEC. \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},

       {"sw_stats_per_bandwidth_used_in_clear", "\u9023\u63A5\u57E0 {0} \u5DF2\u4F7F\u7528 {1}% \u7684\u983B\u5BEC. \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},

       {"sw_stats_per_bandwidth_used_out_cond", "\u9023\u63A5\u57E0 {0} \u5DF2\u4F7F\u7528 {1}% \u7684\u983B\u5BEC. \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},

       {"sw_stats_per_bandwidth_used_out_clear", "\u9023\u63A5\u57E0 {0} \u5DF2\u4F7F\u7528 {1}% \u7684\u983B\u5BEC. \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)."},


       {"sw_network_recd_rate_cond", "\u7DB2\u8DEF\u4ECB\u9762 %Name% \u7684\u5167\u9001\u6D41\u91CF\u901F\u7387\u70BA {0}Kb/\u79D2. \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({1}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}%)."},

       {"sw_network_recd_rate_clear", "\u7DB2\u8DEF\u4ECB\u9762 %Name% \u7684\u5167\u9001\u6D41\u91CF\u901F\u7387\u70BA {0}Kb/\u79D2. \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}%)."},

       {"sw_network_sent_rate_cond", "\u7DB2\u8DEF\u4ECB\u9762 %Name% \u7684\u5916\u9001\u6D41\u91CF\u901F\u7387\u70BA {0}Kb/\u79D2. \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({1}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}%)."},

       {"sw_network_sent_rate_clear", "\u7DB2\u8DEF\u4ECB\u9762 %Name% \u7684\u5916\u9001\u6D41\u91CF\u901F\u7387\u70BA {0}Kb/\u79D2. \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}%)."},

       {"ap_down_alert", "\u5B58\u53D6\u9EDE {0} \u662F {1}"},

       {"ap_status_up", "\u5B58\u53D6\u9EDE {0} \u73FE\u5728\u5DF2\u7D93\u6062\u5FA9\u555F\u52D5"},

       { "Aggregate_switch_cpu_utilization", "CPU \u4F7F\u7528\u91CF " },
       { "sw_cpu_util_desc", "\u9019\u662F\u76E3\u7763\u4EA4\u63DB\u5668 CPU \u4F7F\u7528\u91CF\u7684\u5EA6\u91CF" },
       { "UserCPUUtilPct", "\u4F7F\u7528\u8005 CPU \u4F7F\u7528\u91CF (%)" },
       { "sw_cpu_user_util_pct_desc", "\u805A\u7E3D\u4F7F\u7528\u8005 CPU \u4F7F\u7528\u91CF" },
       { "KernelCPUUtilPct", "\u6838\u5FC3 CPU \u4F7F\u7528\u91CF (%)" },
       { "sw_cpu_kernel_util_pct_desc", "\u805A\u7E3D\u6838\u5FC3 CPU \u4F7F\u7528\u91CF" },
       { "IdleCPUPct", "\u9592\u7F6E CPU (%)" },
       { "sw_cpu_idle_pct_desc", "\u9592\u7F6E CPU \u767E\u5206\u6BD4" },


       { "Aggregate_switch_memory_utilization", "\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF" },
       { "sw_memory_util_desc", "\u9019\u662F\u76E3\u7763\u4EA4\u63DB\u5668\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u7684\u5EA6\u91CF" },
       { "TotalMemory", "\u7E3D\u5171\u7684\u8A18\u61B6\u9AD4\u5927\u5C0F (MB)" },
       { "sw_total_memory_desc", "\u53EF\u7528\u7684\u8A18\u61B6\u9AD4\u7E3D\u8A08 (MB)" },
       { "UsedMemory", "\u5DF2\u4F7F\u7528\u7684\u8A18\u61B6\u9AD4\u5927\u5C0F (MB)" },
       { "sw_used_memory_desc", "\u5DF2\u4F7F\u7528\u7684\u8A18\u61B6\u9AD4 (MB)" },
       { "FreeMemory", "\u53EF\u7528\u8A18\u61B6\u9AD4\u5927\u5C0F (MB)" },
       { "sw_free_memory_desc", "\u53EF\u7528\u8A18\u61B6\u9AD4 (MB)" },
       { "sw_free_memory_percentage", "\u53EF\u7528\u8A18\u61B6\u9AD4 (%)" },
       { "sw_free_memory_percentage_desc", "\u53EF\u7528\u8A18\u61B6\u9AD4\u767E\u5206\u6BD4" },


       { "Aggregate_switch_flash_utilization", "\u5132\u5B58\u6458\u8981" },
       { "sw_flash_util_desc", "\u9019\u662F\u76E3\u7763\u4EA4\u63DB\u5668\u5132\u5B58\u4F7F\u7528\u91CF\u7684\u5EA6\u91CF. ID \u8CC7\u6599\u6B04\u503C\u5C0D\u61C9\u81F3 Infiniband \u4EA4\u63DB\u5668\u6A94\u6848\u7CFB\u7D71\u540D\u7A31\u548C Cisco \u4EA4\u63DB\u5668\u88DD\u7F6E\u540D\u7A31." },


       { "FlashName", "ID" },
       { "sw_flash_desc", "\u6B64\u540D\u7A31\u5C0D\u61C9\u81F3 Infiniband \u4EA4\u63DB\u5668\u6A94\u6848\u7CFB\u7D71\u540D\u7A31\u548C Cisco \u4EA4\u63DB\u5668\u88DD\u7F6E\u540D\u7A31." },


       { "TotalSize", "\u7A7A\u9593\u7E3D\u8A08 (MB)" },
       { "sw_flash_total_size_desc", "\u5FEB\u9583\u78C1\u789F\u6A5F\u7A7A\u9593\u7E3D\u8A08" },
       { "FreeSize", "\u53EF\u7528\u7A7A\u9593 (MB)" },
       { "sw_flash_free_size_desc", "\u5FEB\u9583\u78C1\u789F\u6A5F\u53EF\u7528\u7A7A\u9593" },
       { "Used", "\u5DF2\u4F7F\u7528\u7A7A\u9593 (%)" },
       { "sw_flash_used_percentage_desc", "\u5FEB\u9583\u78C1\u789F\u6A5F\u5DF2\u4F7F\u7528\u7A7A\u9593\u767E\u5206\u6BD4" },


       { "switch_ssh_sessions", "SSH \u968E\u6BB5\u4F5C\u696D\u6578\u76EE" },
       { "sw_ssh_session_desc", "\u4EA4\u63DB\u5668 SSH \u968E\u6BB5\u4F5C\u696D" },
       { "SshSessions", "SSH \u968E\u6BB5\u4F5C\u696D\u6578\u76EE" },
       { "sw_ssh_sessions_number_desc", "\u4EA4\u63DB\u5668\u4E0A\u958B\u555F\u7684 SSH \u968E\u6BB5\u4F5C\u696D\u6578\u76EE" }


  };

}
