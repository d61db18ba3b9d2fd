/*
 * Supplies the Japanese display strings for a monitored network switch through the standard
 * ListResourceBundle mechanism. ResourceBundle.getBundle picks this class for a Japanese locale by
 * the _ja suffix on the bundle's base name. It then calls getContents once, on the first lookup,
 * and builds its key table from the rows. Keys that are not found here go to any parent bundle
 * that ResourceBundle links in. Callers get values through getString or getObject, and often pass
 * them to MessageFormat to fill the numbered placeholders.
 */
package oracle.sysman.si.netswitch.cisco;

import java.util.ListResourceBundle;

/**
 * The class has no state of its own apart from the static table, so every instance returns the
 * same array. Its name must stay the base bundle name plus _ja for getBundle to pick it by locale.
 * Renaming the class or moving it to another package stops the Japanese lookup from finding it.
 * That lookup then quietly falls back to other candidate bundles.
 */
public class oracle_si_switch_cisco_iosMsg_ja extends ListResourceBundle
{

    /**
     * Each inner row holds exactly two elements: the key String and its value, which here is
     * always a String written with Unicode escapes. ListResourceBundle turns the rows into a hash
     * map, so a key that appears twice keeps the later row's value. A null key or value makes that
     * load fail with a NullPointerException. Values such as the default message with key put {1}
     * before {0}, so MessageFormat arguments are matched by index, not by where they appear in the
     * text. Tokens written as %Name% are not MessageFormat placeholders and stay as literal text
     * after formatting.
     */
    static final Object[][] contents = {
        {
                "EMAGENT_DEFAULT_MESSAGE", "{0}\u306E\u5024\u306F{1}\u3067\u3059"
        },
        {
                "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\u306E{0}\u306E\u5024\u306F{2}\u3067\u3059"
        },
        {
                "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"
        },
        {
                "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\u306E{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"
        },
        {
                "oracle_si_switch_cisco_ios", "\u30B7\u30B9\u30C6\u30E0\u30FB\u30A4\u30F3\u30D5\u30E9\u30B9\u30C8\u30E9\u30AF\u30C1\u30E3Cisco\u30B9\u30A4\u30C3\u30C1- IOS"
        },
        {
                "response", "\u30EC\u30B9\u30DD\u30F3\u30B9"
        },
        {
                "response_status", "\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "EM_SYS_STANDARD_STATUS_NA", "N/A"
        },
        {
                "Capabilities", "\u30BF\u30FC\u30B2\u30C3\u30C8\u6A5F\u80FD"
        },
        {
                "capabilities_type", "\u30BF\u30A4\u30D7"
        },
        {
                "EM_SYS_STANDARD_COUNT_NA", "N/A"
        },
        {
                "capabilities_name", "\u540D\u524D"
        },
        {
                "EM_SYS_STANDARD_NAME_NA", "N/A"
        },
        {
                "capabilities_priority", "\u512A\u5148\u5EA6"
        },
        {
                "capabilities_disable_flag", "\u7121\u52B9\u5316"
        },
        {
                "correlation_identifier", "\u76F8\u95A2\u8B58\u5225\u5B50"
        },
        {
                "correlation_key", "\u76F8\u95A2\u30AD\u30FC"
        },
        {
                "correlation_value", "\u76F8\u95A2\u5024"
        },
        {
                "EM_SYS_STANDARD_PROPERTY_NA", "N/A"
        },
        {
                "component_info_config", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u69CB\u6210"
        },
        {
                "ComponentInfoConfigTargetComponentDescription", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u69CB\u6210"
        },
        {
                "component_info_config_compid", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "ComponentIdDescription", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "EM_SYS_STANDARD_NA_NA", "N/A"
        },
        {
                "component_info_config_parent_compid", "\u89AA\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "ComponentParentIdDescription", "\u89AA\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "component_info_config_serial", "\u30B7\u30EA\u30A2\u30EB\u756A\u53F7"
        },
        {
                "SerialNumberDescription", "\u30B7\u30EA\u30A2\u30EB\u756A\u53F7"
        },
        {
                "component_info_config_part", "\u90E8\u54C1\u756A\u53F7"
        },
        {
                "PartNumberDescription", "\u90E8\u54C1\u756A\u53F7"
        },
        {
                "component_info_config_manufacturer", "\u88FD\u9020\u5143"
        },
        {
                "ManufacturerDescription", "\u88FD\u9020\u5143"
        },
        {
                "component_info_config_description", "\u8AAC\u660E"
        },
        {
                "DescriptionDescription", "\u8AAC\u660E"
        },
        {
                "component_info_config_version", "\u30D0\u30FC\u30B8\u30E7\u30F3"
        },
        {
                "VersionDescription", "\u30D0\u30FC\u30B8\u30E7\u30F3"
        },
        {
                "component_info_config_model", "\u30E2\u30C7\u30EB"
        },
        {
                "ModelDescription", "\u30E2\u30C7\u30EB"
        },
        {
                "component_info_config_fru", "FRU"
        },
        {
                "IsFRUDescription", "FRU\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
        },
        {
                "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "\u30D6\u30FC\u30EB"
        },
        {
                "PhysicalClass", "\u7269\u7406\u30AF\u30E9\u30B9"
        },
        {
                "PhysicalClassDescription", "\u7269\u7406\u30AF\u30E9\u30B9"
        },
        {
                "component_info_config_internallocationid", "\u5185\u90E8\u306E\u5834\u6240\u8B58\u5225\u5B50"
        },
        {
                "InternalLocationIdDescription", "\u5185\u90E8\u306E\u5834\u6240\u8B58\u5225\u5B50"
        },
        {
                "PhysicalParentRelPos", "\u7269\u7406\u7684\u306A\u89AA\u306E\u76F8\u5BFE\u4F4D\u7F6E"
        },
        {
                "PhysicalParentRelPosDescription", "\u7269\u7406\u7684\u306A\u89AA\u306E\u76F8\u5BFE\u4F4D\u7F6E"
        },
        {
                "PhysicalParentRelPosExt", "\u7269\u7406\u7684\u306A\u89AA\u306E\u76F8\u5BFE\u4F4D\u7F6E\u306E\u62E1\u5F35"
        },
        {
                "PhysicalParentRelPosExtDescription", "\u7269\u7406\u7684\u306A\u89AA\u306E\u76F8\u5BFE\u4F4D\u7F6E\u306E\u62E1\u5F35"
        },
        {
                "component_state", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u72B6\u614B"
        },
        {
                "ComponentStateDescription", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u72B6\u614B"
        },
        {
                "component_state_state", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u72B6\u614B"
        },
        {
                "component_state_error_detail", "\u30A8\u30E9\u30FC\u306E\u8A73\u7D30"
        },
        {
                "ErrorDetailDescription", "\u30A8\u30E9\u30FC\u306E\u8A73\u7D30"
        },
        {
                "component_summary_config", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30B5\u30DE\u30EA\u30FC\u69CB\u6210"
        },
        {
                "ComponentSummaryConfigDescription", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30B5\u30DE\u30EA\u30FC\u69CB\u6210"
        },
        {
                "component_summary_config_type", "\u30BF\u30A4\u30D7"
        },
        {
                "PhysicalClassTypeDescription", "\u30BF\u30A4\u30D7"
        },
        {
                "component_summary_config_maxcomponents", "\u6700\u5927\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
        },
        {
                "MaxComponentsDescription", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u6700\u5927\u6570"
        },
        {
                "component_summary_config_installedcomps", "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u6E08\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
        },
        {
                "InstalledComponentsDescription", "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u6E08\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u6570"
        },
        {
                "system_status", "\u30B9\u30A4\u30C3\u30C1\u96C6\u8A08\u6E08\u30B7\u30B9\u30C6\u30E0\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sw_sys_status_desc", "\u96C6\u8A08\u6E08\u30B9\u30A4\u30C3\u30C1\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "locator_light", "\u30ED\u30B1\u30FC\u30BF\u30FB\u30E9\u30A4\u30C8"
        },
        {
                "sw_sys_status_ll_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30ED\u30B1\u30FC\u30BF\u30FB\u30E9\u30A4\u30C8\u306E\u72B6\u614B"
        },
        {
                "health_status", "\u30D8\u30EB\u30B9\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sw_sys_status_hlth_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u96C6\u8A08\u30D8\u30EB\u30B9\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "cable_state", "\u30B1\u30FC\u30D6\u30EB\u306E\u72B6\u614B"
        },
        {
                "sw_sys_status_cabl_hlth_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30B1\u30FC\u30D6\u30EB\u306E\u72B6\u614B"
        },
        {
                "cable_state_change", "\u30B1\u30FC\u30D6\u30EB\u306E\u72B6\u614B\u306E\u5909\u66F4"
        },
        {
                "sw_sys_status_cabl_chg_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30B1\u30FC\u30D6\u30EB\u306E\u72B6\u614B\u304C\u5909\u5316\u3057\u305F\u3053\u3068\u3092\u793A\u3059\u30A4\u30F3\u30B8\u30B1\u30FC\u30BF"
        },
        {
                "infiniband_state", "\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u306E\u72B6\u614B"
        },
        {
                "sw_sys_status_ib_state_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30B5\u30D6\u30B7\u30B9\u30C6\u30E0\u306E\u72B6\u614B"
        },
        {
                "power_state", "\u96FB\u6E90\u306E\u72B6\u614B"
        },
        {
                "sw_sys_status_pwr_state_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30B5\u30D6\u30B7\u30B9\u30C6\u30E0\u306E\u96FB\u6E90\u306E\u72B6\u614B"
        },
        {
                "power_redundancy", "\u96FB\u6E90\u306E\u5197\u9577\u6027"
        },
        {
                "sw_sys_status_pwr_redun_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u96FB\u6E90\u306E\u5197\u9577\u6027\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "voltage_state", "\u96FB\u5727\u306E\u72B6\u614B"
        },
        {
                "sw_sys_status_volt_state_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u96FB\u5727\u306E\u72B6\u614B"
        },
        {
                "cooling_state", "\u51B7\u5374\u306E\u72B6\u614B"
        },
        {
                "sw_sys_status_cool_state_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u51B7\u5374\u30B5\u30D6\u30B7\u30B9\u30C6\u30E0\u306E\u72B6\u614B"
        },
        {
                "cooling_redundancy", "\u51B7\u5374\u306E\u5197\u9577\u6027"
        },
        {
                "sw_sys_status_cool_redun_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u51B7\u5374\u306E\u5197\u9577\u6027\u306E\u72B6\u614B"
        },
        {
                "temperature_state", "\u6E29\u5EA6\u306E\u72B6\u614B"
        },
        {
                "sw_sys_status_temp_state_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u6E29\u5EA6\u306E\u72B6\u614B"
        },
        {
                "template_info_config", "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u69CB\u6210"
        },
        {
                "template_info_config_desc", "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u69CB\u6210"
        },
        {
                "template_info_config_name", "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u540D"
        },
        {
                "template_info_config_name_desc", "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u540D"
        },
        {
                "firmware_info_config", "\u30D5\u30A1\u30FC\u30E0\u30A6\u30A7\u30A2\u60C5\u5831"
        },
        {
                "FirmwareInfoConfigDescription", "\u30D5\u30A1\u30FC\u30E0\u30A6\u30A7\u30A2\u60C5\u5831"
        },
        {
                "firmware_info_config_id", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "FirmwareInfoConfigID", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "firmware_component_name", "\u30D5\u30A1\u30FC\u30E0\u30A6\u30A7\u30A2\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u540D"
        },
        {
                "FirmwareComponentName", "\u30D5\u30A1\u30FC\u30E0\u30A6\u30A7\u30A2\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u540D"
        },
        {
                "firmware_info_config_type", "\u30BF\u30A4\u30D7"
        },
        {
                "FwInfoConfTypeDescription", "\u30BF\u30A4\u30D7"
        },
        {
                "firmware_info_config_descriptor", "\u8AAC\u660E"
        },
        {
                "firmware_info_config_version", "\u30D0\u30FC\u30B8\u30E7\u30F3"
        },
        {
                "FwInfoConfVersionDescription", "\u30D0\u30FC\u30B8\u30E7\u30F3"
        },
        {
                "firmware_info_config_installdate", "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u65E5"
        },
        {
                "InstallationDateDescription", "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u306E\u65E5\u4ED8"
        },
        {
                "firmware_info_config_provider", "\u30D7\u30ED\u30D0\u30A4\u30C0"
        },
        {
                "ProviderDescription", "\u30D7\u30ED\u30D0\u30A4\u30C0"
        },
        {
                "firmware_info_config_part_number", "\u90E8\u54C1\u756A\u53F7"
        },
        {
                "firmware_info_config_release_date", "\u30EA\u30EA\u30FC\u30B9\u65E5"
        },
        {
                "ReleaseDateDescription", "\u30EA\u30EA\u30FC\u30B9\u65E5"
        },
        {
                "EM_SYS_STANDARD_TIMESTAMP_NA", "N/A"
        },
        {
                "sensor_info_config", "\u30BB\u30F3\u30B5\u30FC\u60C5\u5831"
        },
        {
                "sens_info_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u60C5\u5831"
        },
        {
                "sensor_info_config_id", "\u8B58\u5225\u5B50"
        },
        {
                "sens_info_id_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u8B58\u5225\u5B50"
        },
        {
                "sensor_info_config_comp_id", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "sens_info_comp_id_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "sensor_info_config_type", "\u30BF\u30A4\u30D7"
        },
        {
                "sens_info_type_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u306E\u30BF\u30A4\u30D7"
        },
        {
                "sensor_info_config_units", "\u5358\u4F4D"
        },
        {
                "sens_info_unitsdesc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u306E\u5358\u4F4D"
        },
        {
                "sensor_threshold_config", "\u30BB\u30F3\u30B5\u30FC\u3057\u304D\u3044\u5024"
        },
        {
                "SensorThresholdInfoDescription", "\u30BB\u30F3\u30B5\u30FC\u3057\u304D\u3044\u5024"
        },
        {
                "sensor_threshold_config_sensor_id", "\u30BB\u30F3\u30B5\u30FC\u8B58\u5225\u5B50"
        },
        {
                "sens_thr_sens_id_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u8B58\u5225\u5B50"
        },
        {
                "sens_thr_comp_id_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u8B58\u5225\u5B50"
        },
        {
                "sensor_threshold_config_lower_non_rec", "\u4E0B\u9650\u30EA\u30AB\u30D0\u30EA\u4E0D\u53EF"
        },
        {
                "sens_thr_lower_nonrec_desc", "\u30EA\u30AB\u30D0\u30EA\u4E0D\u53EF\u30A8\u30E9\u30FC\u306E\u4E0B\u9650\u3057\u304D\u3044\u5024"
        },
        {
                "sensor_threshold_config_lower_critical", "\u4E0B\u9650\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB"
        },
        {
                "sens_thr_lower_crit_desc", "\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB\u30FB\u30A8\u30E9\u30FC\u306E\u4E0B\u9650\u3057\u304D\u3044\u5024"
        },
        {
                "sensor_threshold_config_lower_warning", "\u4E0B\u9650\u8B66\u544A"
        },
        {
                "sens_thr_lower_warn_desc", "\u8B66\u544A\u30A8\u30E9\u30FC\u306E\u4E0B\u9650\u3057\u304D\u3044\u5024"
        },
        {
                "sensor_threshold_config_upper_warning", "\u4E0A\u9650\u8B66\u544A"
        },
        {
                "sens_thr_upper_warn_desc", "\u8B66\u544A\u30A8\u30E9\u30FC\u306E\u4E0A\u9650\u3057\u304D\u3044\u5024"
        },
        {
                "sensor_threshold_config_upper_critical", "\u4E0A\u9650\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB"
        },
        {
                "sens_thr_upper_crit_desc", "\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB\u30FB\u30A8\u30E9\u30FC\u306E\u4E0A\u9650\u3057\u304D\u3044\u5024"
        },
        {
                "sensor_threshold_config_upper_non_rec", "\u4E0A\u9650\u30EA\u30AB\u30D0\u30EA\u4E0D\u53EF"
        },
        {
                "sens_thr_upper_nonrec_desc", "\u30EA\u30AB\u30D0\u30EA\u4E0D\u53EF\u30A8\u30E9\u30FC\u306E\u4E0A\u9650\u3057\u304D\u3044\u5024"
        },
        {
                "sensor_status", "\u30BB\u30F3\u30B5\u30FC\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sens_stat_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sensor_status_sensor_id", "\u30BB\u30F3\u30B5\u30FC\u8B58\u5225\u5B50"
        },
        {
                "sens_stat_id_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u306E\u8B58\u5225\u5B50"
        },
        {
                "sens_stat_compid_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u8B58\u5225\u5B50"
        },
        {
                "sensor_status_status", "\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sens_stat_status_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sensor_status_unit", "\u5358\u4F4D"
        },
        {
                "sens_stat_unit_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u306E\u5358\u4F4D"
        },
        {
                "sensor_status_value", "\u5024"
        },
        {
                "sens_stat_val_desc", "\u5024"
        },
        {
                "sensor_status_read_value", "\u8AAD\u53D6\u308A\u5024"
        },
        {
                "sens_stat_value_desc", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u304B\u3089\u8AAD\u307F\u53D6\u3089\u308C\u305F\u5024"
        },
        {
                "NetworkDataLinkTgtComp", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF"
        },
        {
                "net_dl_tc_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
        },
        {
                "DatalinkName", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u540D"
        },
        {
                "net_dl_tc_name_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u540D\u524D"
        },
        {
                "Description", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u8AAC\u660E"
        },
        {
                "net_dl_tc_desc_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u8AAC\u660E"
        },
        {
                "DlPhysicalAddress", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_dl_tc_phys_addr_desc", "\u3053\u306E\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u3067\u9001\u4FE1\u3055\u308C\u308B\u30D1\u30B1\u30C3\u30C8\u4E0A\u306B\u3042\u308B\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "DlDeviceName", "\u30C7\u30D0\u30A4\u30B9\u540D"
        },
        {
                "net_dl_tc_dev_name_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30C7\u30D0\u30A4\u30B9"
        },
        {
                "DlDevicePath", "\u30C7\u30D0\u30A4\u30B9\u30FB\u30D1\u30B9"
        },
        {
                "net_dl_tc_dev_path_desc", "\u3053\u306E\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30C7\u30D0\u30A4\u30B9\u306E\u30D1\u30B9"
        },
        {
                "DlOver", "\u4E0A"
        },
        {
                "net_dl_tc_over_desc", "\u5225\u306E\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u4E0A\u306B\u4F5C\u6210\u3055\u308C\u305F\u5834\u5408\u306E\u4E0A\u4F4D\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF"
        },
        {
                "DlStatus", "\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "net_dl_tc_status_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "DlMTU", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AFMTU"
        },
        {
                "net_dl_tc_mtu_desc", "\u8EE2\u9001\u53EF\u80FD\u306APDU (\u30D7\u30ED\u30C8\u30B3\u30EB\u30FB\u30C7\u30FC\u30BF\u30FB\u30E6\u30CB\u30C3\u30C8)\u6700\u5927\u30B5\u30A4\u30BA(\u30D0\u30A4\u30C8)"
        },
        {
                "EM_SYS_STANDARD_DATASIZE_BYTE", "\u30D0\u30A4\u30C8"
        },
        {
                "DataLinkClass", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30AF\u30E9\u30B9"
        },
        {
                "net_dl_tc_cls_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u30AF\u30E9\u30B9"
        },
        {
                "EM_SYS_STANDARD_ENUM_NA", "N/A"
        },
        {
                "DlMediaType", "\u30E1\u30C7\u30A3\u30A2\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "net_dl_tc_media_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u30E1\u30C7\u30A3\u30A2\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "DlVLANId", "vLAN ID"
        },
        {
                "net_dl_tc_vlanid_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AFvLAN ID"
        },
        {
                "DlPkey", "\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30AD\u30FC"
        },
        {
                "net_dl_tc_pkey_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u306E\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30AD\u30FC"
        },
        {
                "DlPersistAcrossReboot", "\u518D\u8D77\u52D5\u9593\u3067\u7DAD\u6301"
        },
        {
                "net_dl_tc_persist_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u69CB\u6210\u304C\u518D\u8D77\u52D5\u9593\u3067\u7DAD\u6301\u3055\u308C\u308B\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "DlIsGLDv3Compliant", "GLDv3\u6E96\u62E0"
        },
        {
                "net_dl_tc_gldv3_desc", "\u30C7\u30FC\u30BF\u30FB\u30EA\u30F3\u30AF\u304CGLDv3\u306B\u6E96\u62E0\u3057\u3066\u3044\u308B\u304B\u3069\u3046\u304B(Solaris\u306E\u307F)"
        },
        {
                "IsAggrMaster", "\u96C6\u8A08\u30DE\u30B9\u30BF\u30FC"
        },
        {
                "net_dl_tc_lag_master_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u304C\u96C6\u8A08\u30DE\u30B9\u30BF\u30FC\u304B\u3069\u3046\u304B"
        },
        {
                "DlAggrName", "LAG\u540D"
        },
        {
                "net_dl_tc_lag_name_desc", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306E\u30C7\u30FC\u30BF\u30EA\u30F3\u30AFLAG\u540D"
        },
        {
                "DlZoneName", "\u30B3\u30F3\u30C6\u30CA\u540D"
        },
        {
                "net_dl_tc_zone_name_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u304C\u5C5E\u3059\u308B\u30BE\u30FC\u30F3"
        },
        {
                "DlDuplex", "\u4E8C\u91CD"
        },
        {
                "net_dl_tc_duplex_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u4E8C\u91CD"
        },
        {
                "DlSpeed", "\u901F\u5EA6"
        },
        {
                "net_dl_tc_speed_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u901F\u5EA6"
        },
        {
                "EM_SYS_STANDARD_RATE_BPS", "BPS"
        },
        {
                "DlSpeedUnits", "\u901F\u5EA6\u30E6\u30CB\u30C3\u30C8"
        },
        {
                "net_dl_tc_speed_units_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u901F\u5EA6\u30E6\u30CB\u30C3\u30C8"
        },
        {
                "NetworkDataLinkLAGConfig", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AFLAG"
        },
        {
                "net_dl_lag_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u30EA\u30F3\u30AF\u30FB\u30A2\u30B0\u30EA\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B0\u30EB\u30FC\u30D7\u69CB\u6210"
        },
        {
                "LagName", "LAG\u540D"
        },
        {
                "net_dl_lag_name_desc", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u5185\u3067\u4E00\u610F\u306ELAG\u540D"
        },
        {
                "MacAddrAutoAssigned", "MAC\u30A2\u30C9\u30EC\u30B9\u81EA\u52D5\u5272\u5F53\u3066"
        },
        {
                "net_dl_lag_macaddr_auto_desc", "\u81EA\u52D5\u3067\u5272\u308A\u5F53\u3066\u3089\u308C\u308BLAG MAC\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "LagType", "LAG\u30BF\u30A4\u30D7"
        },
        {
                "net_dl_lag_type_desc", "LAG\u306E\u30BF\u30A4\u30D7(Linux\u306E\u7D50\u5408\u30E2\u30FC\u30C9)"
        },
        {
                "LagPolicy", "LAG\u30DD\u30EA\u30B7\u30FC"
        },
        {
                "net_dl_lag_policy_desc", "LAG\u306E\u30DD\u30EA\u30B7\u30FC"
        },
        {
                "LagLACPMode", "LACP\u30E2\u30FC\u30C9"
        },
        {
                "net_dl_lag_lacpmode_desc", "LAG LACP\u30E2\u30FC\u30C9(ACTIVE\u307E\u305F\u306FPASSIVE)"
        },
        {
                "LagLACPTimer", "LACP\u30BF\u30A4\u30DE\u30FC"
        },
        {
                "net_dl_lag_lacptimer_desc", "LAG LACP\u30BF\u30A4\u30DE\u30FC"
        },
        {
                "NetworkLAGMembers", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AFLAG\u30E1\u30F3\u30D0\u30FC"
        },
        {
                "net_dl_lagmem_desc", "LAG\u30E1\u30F3\u30D0\u30FC\u30B7\u30C3\u30D7"
        },
        {
                "net_dl_lagmem_name_desc", "LAG\u540D"
        },
        {
                "LagMemberName", "LAG\u30E1\u30F3\u30D0\u30FC\u540D"
        },
        {
                "net_dl_lagmem_mem_name_desc", "\u30EA\u30F3\u30AF\u30FB\u30A2\u30B0\u30EA\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30E1\u30F3\u30D0\u30FC\u540D"
        },
        {
                "LagPrimary", "\u30D7\u30E9\u30A4\u30DE\u30EA"
        },
        {
                "net_dl_lagmem_primary_desc", "\u3053\u306E\u30E1\u30F3\u30D0\u30FC\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u304C\u30D7\u30E9\u30A4\u30DE\u30EA\u307E\u305F\u306F\u30B9\u30EC\u30FC\u30D6\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "NetworkDataLinkBondingConfig", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u7D50\u5408\u69CB\u6210"
        },
        {
                "net_dl_lagbnd_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u7D50\u5408\u306E\u69CB\u6210"
        },
        {
                "net_dl_lagbnd_name_desc", "\u7D50\u5408\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u540D\u524D"
        },
        {
                "FailoverMAC", "\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FCMAC\u30A2\u30C9\u30EC\u30B9\u30FB\u30DD\u30EA\u30B7\u30FC"
        },
        {
                "net_dl_lagbnd_fover_mac_desc", "MAC\u30A2\u30C9\u30EC\u30B9\u306E\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC\u30FB\u30DD\u30EA\u30B7\u30FC"
        },
        {
                "GratuitousARP", "\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC\u3067\u306EGratuitous ARP\u306E\u6570"
        },
        {
                "net_dl_lagbnd_grat_arp_desc", "\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC\u5F8C\u306B\u9001\u4FE1\u3055\u308C\u308BGratuitous ARP\u306E\u6570"
        },
        {
                "ResendIGMP", "\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC\u3067\u306EIGMP\u518D\u9001\u4FE1\u306E\u6570"
        },
        {
                "net_dl_lagbnd_igmp_rsnd_desc", "\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC\u5F8C\u306B\u9001\u4FE1\u3055\u308C\u308BIGMP\u30E1\u30F3\u30D0\u30FC\u30B7\u30C3\u30D7\u30FB\u30EC\u30DD\u30FC\u30C8\u306E\u6570"
        },
        {
                "UnsolicitedIPv6Neighbours", "\u8981\u6C42\u3055\u308C\u3066\u3044\u306A\u3044IPv6 Neighbor Advertisement"
        },
        {
                "net_dl_lagbnd_ipv4_advrts_desc", "\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC\u5F8C\u306B\u9001\u4FE1\u3055\u308C\u308BIPv6 Neighbor Advertisement\u306E\u6570"
        },
        {
                "UseCarrier", "MIIMON\u30EA\u30F3\u30AF\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9\u691C\u51FA\u65B9\u6CD5"
        },
        {
                "net_dl_lagbnd_lnkstat_dtct_desc", "MIIMON\u30EA\u30F3\u30AF\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9\u691C\u51FA\u65B9\u6CD5"
        },
        {
                "DownDelay", "\u30B9\u30EC\u30FC\u30D6\u7121\u52B9\u5316\u9045\u5EF6(ms)"
        },
        {
                "net_dl_lagbnd_slv_dly_time_desc", "\u30B9\u30EC\u30FC\u30D6\u3092\u7121\u52B9\u5316\u3059\u308B\u307E\u3067\u306E\u5F85\u6A5F\u6642\u9593(\u30DF\u30EA\u79D2)"
        },
        {
                "EM_SYS_STANDARD_TIME_MILLISEC", "\u30DF\u30EA\u79D2"
        },
        {
                "UpDelay", "\u30B9\u30EC\u30FC\u30D6\u6709\u52B9\u5316\u9045\u5EF6(ms)"
        },
        {
                "net_dl_lagbnd_slv_enab_dly_time_desc", "\u30B9\u30EC\u30FC\u30D6\u3092\u6709\u52B9\u5316\u3059\u308B\u307E\u3067\u306E\u5F85\u6A5F\u6642\u9593(\u30DF\u30EA\u79D2)"
        },
        {
                "MIIMon", "MII\u30E2\u30CB\u30BF\u30EA\u30F3\u30B0\u983B\u5EA6/\u9593\u9694(\u30DF\u30EA\u79D2)"
        },
        {
                "net_dl_lagbnd_miimon_ival_desc", "\u30E1\u30C7\u30A3\u30A2\u72EC\u7ACB\u578B\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u30E2\u30CB\u30BF\u30EA\u30F3\u30B0\u983B\u5EA6/\u9593\u9694(\u30DF\u30EA\u79D2)"
        },
        {
                "NetworkDataLinkBridgeConfig", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30D6\u30EA\u30C3\u30B8\u69CB\u6210"
        },
        {
                "net_dl_brdg_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30D6\u30EA\u30C3\u30B8\u69CB\u6210"
        },
        {
                "net_dl_brdg_name_desc", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u5185\u3067\u4E00\u610F\u306E\u30D6\u30EA\u30C3\u30B8\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u540D"
        },
        {
                "BrAddress", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_dl_brdg_adrs_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "BridgeId", "\u30D6\u30EA\u30C3\u30B8ID"
        },
        {
                "net_dl_brdg_id_desc", "\u30D6\u30EA\u30C3\u30B8\u8B58\u5225\u5B50"
        },
        {
                "BrRootId", "\u30EB\u30FC\u30C8ID"
        },
        {
                "net_dl_brdg_root_id_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30EB\u30FC\u30C8\u8B58\u5225\u5B50"
        },
        {
                "BrState", "\u72B6\u614B"
        },
        {
                "net_dl_brdg_state_desc", "\u30D6\u30EA\u30C3\u30B8\u306E\u72B6\u614B"
        },
        {
                "BrProtection", "\u4FDD\u8B77\u30E1\u30BD\u30C3\u30C9"
        },
        {
                "net_dl_brdg_prot_desc", "\u30D6\u30EA\u30C3\u30B8\u4FDD\u8B77\u30E1\u30BD\u30C3\u30C9(STP\u307E\u305F\u306FTRILL)"
        },
        {
                "BrPriority", "STP\u512A\u5148\u5EA6"
        },
        {
                "net_dl_brdg_stp_prio_desc", "\u30D6\u30EA\u30C3\u30B8(\u30B9\u30D1\u30CB\u30F3\u30B0\u30FB\u30C4\u30EA\u30FC)\u512A\u5148\u5EA6"
        },
        {
                "BrMaxAge", "STP\u6700\u5927\u6709\u52B9\u671F\u9593"
        },
        {
                "net_dl_brdg_stp_max_age_desc", "\u30D6\u30EA\u30C3\u30B8(\u30B9\u30D1\u30CB\u30F3\u30B0\u30FB\u30C4\u30EA\u30FC)\u6700\u5927\u6709\u52B9\u671F\u9593"
        },
        {
                "BrHelloTime", "STP Hello Time"
        },
        {
                "net_dl_brdg_stp_helo_time_desc", "\u30D6\u30EA\u30C3\u30B8(\u30B9\u30D1\u30CB\u30F3\u30B0\u30FB\u30C4\u30EA\u30FC) Hello Time"
        },
        {
                "BrForwardDelay", "\u30D6\u30EA\u30C3\u30B8STP\u8EE2\u9001\u9045\u5EF6"
        },
        {
                "net_dl_brdg_stp_fwd_delay_desc", "\u30D6\u30EA\u30C3\u30B8(\u30B9\u30D1\u30CB\u30F3\u30B0\u30FB\u30C4\u30EA\u30FC)\u8EE2\u9001\u9045\u5EF6"
        },
        {
                "BrForceProtocol", "STP\u5F37\u5236\u30D7\u30ED\u30C8\u30B3\u30EB"
        },
        {
                "net_dl_brdg_stp_force_desc", "\u30D6\u30EA\u30C3\u30B8(\u30B9\u30D1\u30CB\u30F3\u30B0\u30FB\u30C4\u30EA\u30FC)\u5F37\u5236\u30D7\u30ED\u30C8\u30B3\u30EB"
        },
        {
                "BrRootCost", "STP\u30EB\u30FC\u30C8\u30FB\u30B3\u30B9\u30C8"
        },
        {
                "net_dl_brdg_stp_root_cost_desc", "\u30D6\u30EA\u30C3\u30B8(\u30B9\u30D1\u30CB\u30F3\u30B0\u30FB\u30C4\u30EA\u30FC)\u30EB\u30FC\u30C8\u30FB\u30B3\u30B9\u30C8"
        },
        {
                "NetworkDataLinkBridgeMembers", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC"
        },
        {
                "net_dl_brdg_mem_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC\u30B7\u30C3\u30D7"
        },
        {
                "net_dl_brdg_mem_name_desc", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u5185\u3067\u4E00\u610F\u306E\u30D6\u30EA\u30C3\u30B8\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u540D"
        },
        {
                "BridgeMemberName", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC\u540D"
        },
        {
                "net_dl_brdg_mem_brid_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC\u540D"
        },
        {
                "BridgeMemberRootId", "\u30EB\u30FC\u30C8ID"
        },
        {
                "net_dl_brdg_mem_rootid_desc", "\u30D6\u30EA\u30C3\u30B8\u306E\u30EB\u30FC\u30C8\u8B58\u5225\u5B50"
        },
        {
                "BridgeMemberPortId", "\u30E1\u30F3\u30D0\u30FC\u30FB\u30DD\u30FC\u30C8ID"
        },
        {
                "net_dl_brdg_mem_portid_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC\u306E\u30DD\u30FC\u30C8\u8B58\u5225\u5B50"
        },
        {
                "BridgeMemberState", "\u30E1\u30F3\u30D0\u30FC\u306E\u72B6\u614B"
        },
        {
                "net_dl_brdg_mem_state_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC\u306E\u72B6\u614B"
        },
        {
                "BridgeMemberMsgAgeTimer", "\u30E1\u30F3\u30D0\u30FC\u30FB\u30E1\u30C3\u30BB\u30FC\u30B8\u671F\u9593\u30BF\u30A4\u30DE\u30FC"
        },
        {
                "net_dl_brdg_mem_msgage_timer_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC\u306E\u30E1\u30C3\u30BB\u30FC\u30B8\u671F\u9593\u30BF\u30A4\u30DE\u30FC"
        },
        {
                "BridgeMemberPathCost", "\u30E1\u30F3\u30D0\u30FC\u30FB\u30D1\u30B9\u30FB\u30B3\u30B9\u30C8"
        },
        {
                "net_dl_brdg_mem_path_cost_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC\u306E\u30D1\u30B9\u30FB\u30B3\u30B9\u30C8"
        },
        {
                "BridgeMemberPriority", "\u30E1\u30F3\u30D0\u30FC\u306E\u512A\u5148\u5EA6"
        },
        {
                "net_dl_brdg_mem_prio_desc", "\u30D6\u30EA\u30C3\u30B8\u30FB\u30E1\u30F3\u30D0\u30FC\u306E\u512A\u5148\u5EA6"
        },
        {
                "NetworkDataLinkPerformance", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
        },
        {
                "net_dl_perf_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
        },
        {
                "net_dl_perf_name_desc", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u5185\u3067\u4E00\u610F\u306E\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u540D"
        },
        {
                "DlInOctets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_dl_perf_inocts_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "DllnPackets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_dl_perf_inpkts_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlInDrops", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7"
        },
        {
                "net_dl_perf_indrop_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7\u306E\u6570"
        },
        {
                "DlInDropOctets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_dl_perf_indrop_oct_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlInBroadcasts", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8"
        },
        {
                "net_dl_perf_inbcast_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8\u306E\u6570"
        },
        {
                "DlInBcastOctets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_dl_perf_inbcast_oct_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlInMcasts", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8"
        },
        {
                "net_dl_perf_inmcast_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u306E\u6570"
        },
        {
                "DlInMcastOctets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_dl_perf_inmcast_oct_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlInErrors", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_dl_perf_inerrs_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC\u306E\u6570"
        },
        {
                "DlOutOctets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_dl_perf_outocts_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlOutPackets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_dl_perf_outpkts_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlOutDrops", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7"
        },
        {
                "net_dl_perf_outdrps_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7\u306E\u6570"
        },
        {
                "DlOutDropOctets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_dl_perf_outdrps_oct_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlOutBroadcasts", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8"
        },
        {
                "net_dl_perf_outbcast_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8\u306E\u6570"
        },
        {
                "DlOutBcastOctets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_dl_perf_outbcast_oct_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlOutMcasts", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8"
        },
        {
                "net_dl_perf_outmcast_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u306E\u6570"
        },
        {
                "DlOutMcastOctets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_dl_perf_outmcast_oct_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "DlOutErrors", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_dl_perf_outerrs_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC\u306E\u6570"
        },
        {
                "DlCollisions", "\u885D\u7A81"
        },
        {
                "net_dl_perf_cols_desc", "\u885D\u7A81\u306E\u6570"
        },
        {
                "DlState", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u72B6\u614B"
        },
        {
                "net_dl_perf_state_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u72B6\u614B"
        },
        {
                "net_dl_perf_status_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "DlInOctetsRate", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "net_dl_perf_inoctrate_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "DlOutOctetsRate", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "net_dl_perf_outoctrate_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "NetworkDataLinkBandwidth", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u5E2F\u57DF\u5E45"
        },
        {
                "net_dl_bw_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u5E2F\u57DF\u5E45"
        },
        {
                "net_dl_bw_name_desc", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u5185\u3067\u4E00\u610F\u306E\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u540D"
        },
        {
                "FlowName", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30D5\u30ED\u30FC\u540D"
        },
        {
                "net_dl_bw_flowname_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30D5\u30ED\u30FC\u306E\u540D\u524D"
        },
        {
                "MaxBandwidth", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u6700\u5927\u5E2F\u57DF\u5E45(Kbps)"
        },
        {
                "net_dl_bw_flow_maxbw_desc", "\u30C7\u30FC\u30BF\u30FB\u30EA\u30F3\u30AF\u306E\u6700\u5927\u5E2F\u57DF\u5E45(Kbps)"
        },
        {
                "EM_SYS_STANDARD_RATE_KBPS", "Kbps"
        },
        {
                "BandwidthPriority", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u76F8\u5BFE\u5E2F\u57DF\u5E45\u306E\u512A\u5148\u5EA6"
        },
        {
                "net_dl_bw_prio_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u76F8\u5BFE\u5E2F\u57DF\u5E45\u306E\u512A\u5148\u5EA6"
        },
        {
                "DSField", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u533A\u5225\u30B5\u30FC\u30D3\u30B9\u30FB\u30D5\u30A3\u30FC\u30EB\u30C9"
        },
        {
                "net_dl_bw_ds_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u533A\u5225\u30B5\u30FC\u30D3\u30B9\u30FB\u30D5\u30A3\u30FC\u30EB\u30C9"
        },
        {
                "DlBwLocalPort", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DD\u30FC\u30C8\u30FB\u30B5\u30FC\u30D3\u30B9"
        },
        {
                "net_dl_bw_localport_desc", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DD\u30FC\u30C8\u3067\u6307\u5B9A\u3055\u308C\u308B\u30B5\u30FC\u30D3\u30B9"
        },
        {
                "DlBwRemotePort", "\u30EA\u30E2\u30FC\u30C8\u30FB\u30DD\u30FC\u30C8\u30FB\u30B5\u30FC\u30D3\u30B9"
        },
        {
                "net_dl_bw_rmtport_desc", "\u30EA\u30E2\u30FC\u30C8\u30FB\u30DD\u30FC\u30C8\u3067\u6307\u5B9A\u3055\u308C\u308B\u30B5\u30FC\u30D3\u30B9"
        },
        {
                "DlBwLocalAddress", "\u30D5\u30ED\u30FC\u306E\u30ED\u30FC\u30AB\u30EB\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_dl_bw_loc_addr_desc", "\u30D5\u30ED\u30FC\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30ED\u30FC\u30AB\u30EB\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "DlBwRemoteAddress", "\u30D5\u30ED\u30FC\u306E\u30EA\u30E2\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_dl_bw_rmt_addr_desc", "\u30D5\u30ED\u30FC\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30EA\u30E2\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "DlBwTransport", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30C8\u30E9\u30F3\u30B9\u30DD\u30FC\u30C8\u30FB\u30D7\u30ED\u30C8\u30B3\u30EB"
        },
        {
                "net_dl_bw_transport_desc", "\u5E2F\u57DF\u5E45\u30D5\u30ED\u30FC\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30C8\u30E9\u30F3\u30B9\u30DD\u30FC\u30C8\u30FB\u30D7\u30ED\u30C8\u30B3\u30EB"
        },
        {
                "NetworkInterfaceTgtComp", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9"
        },
        {
                "net_ifc_tc_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
        },
        {
                "InterfaceName", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "net_ifc_tc_name_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3092\u4E00\u610F\u306B\u8B58\u5225\u3059\u308B\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "IfFlags", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30D5\u30E9\u30B0"
        },
        {
                "net_ifc_tc_flags_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u30D5\u30E9\u30B0"
        },
        {
                "IfIPAddress", "IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_ifc_tc_ipaddr_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306EIP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "IfSubnetMask", "\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30B9\u30AF"
        },
        {
                "net_ifc_tc_ipmask_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30B9\u30AF"
        },
        {
                "IfIsDHCP", "DHCP\u7D4C\u7531\u3067\u69CB\u6210"
        },
        {
                "net_ifc_tc_isdhcp_desc", "\u3053\u306E\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9IP\u30A2\u30C9\u30EC\u30B9\u304CDHCP\u7D4C\u7531\u3067\u69CB\u6210\u3055\u308C\u3066\u3044\u308B\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "IfIsIPMPLink", "IPMP\u30B0\u30EB\u30FC\u30D7"
        },
        {
                "net_ifc_tc_isipmp_desc", "\u3053\u306E\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u304CIPMP\u30B0\u30EB\u30FC\u30D7\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "IfZoneName", "\u95A2\u9023\u30B3\u30F3\u30C6\u30CA"
        },
        {
                "net_ifc_tc_zone_desc", "\u3053\u306E\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u304C\u5272\u308A\u5F53\u3066\u3089\u308C\u3066\u3044\u308B\u30BE\u30FC\u30F3\u540D(Solaris\u306E\u307F)"
        },
        {
                "IfState", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u72B6\u614B"
        },
        {
                "net_ifc_tc_state_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u72B6\u614B"
        },
        {
                "IfIsFailover", "\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC"
        },
        {
                "net_ifc_tc_fover_desc", "\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "IfIsStandby", "\u30B9\u30BF\u30F3\u30D0\u30A4"
        },
        {
                "net_ifc_tc_stdby_desc", "\u30B9\u30BF\u30F3\u30D0\u30A4\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "IfIsDeprecated", "\u975E\u63A8\u5968"
        },
        {
                "net_ifc_tc_deprecated_desc", "\u975E\u63A8\u5968\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "IfLogicalInterfaceID", "\u8AD6\u7406\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9ID"
        },
        {
                "net_ifc_tc_log_ifc_desc", "\u8AD6\u7406\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9ID (\u7269\u7406\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u5834\u5408\u306Fnull)"
        },
        {
                "IfOver", "\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u5B9F\u969B\u306E\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9"
        },
        {
                "net_ifc_tc_over_ifc_desc", "\u8AD6\u7406\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u5834\u5408\u306E\u30A2\u30F3\u30AB\u30FC\u7269\u7406\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u540D\u524D"
        },
        {
                "IfIPMPGroup", "IPMP\u30B0\u30EB\u30FC\u30D7\u540D"
        },
        {
                "net_ifc_tc_ipmp_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u304C\u5C5E\u3057\u3066\u3044\u308BIPMP\u30B0\u30EB\u30FC\u30D7\u540D"
        },
        {
                "IfPersistAcrossReboot", "\u518D\u8D77\u52D5\u6642\u306B\u69CB\u6210\u3092\u7DAD\u6301"
        },
        {
                "net_ifc_tc_persist_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u69CB\u6210\u304C\u518D\u8D77\u52D5\u9593\u3067\u7DAD\u6301\u3055\u308C\u308B\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "NetworkInterfaceIPv6AddrsConfig", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9IPv6\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_ifc_ipv6_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9IPv6\u30A2\u30C9\u30EC\u30B9\u69CB\u6210"
        },
        {
                "I6InterfaceName", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "net_ifc_ipv6_name_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D(\u4F8B: net0\u3001e1000g0)"
        },
        {
                "I6Flags", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30D5\u30E9\u30B0"
        },
        {
                "net_ifc_ipv6_flags_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30D5\u30E9\u30B0"
        },
        {
                "I6IPAddress", "IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_ifc_ipv6_addrs_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FIPv6\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "EM_SYS_STANDARD_IPV6_NA", "N/A"
        },
        {
                "I6Scope", "\u30A2\u30C9\u30EC\u30B9\u7BC4\u56F2"
        },
        {
                "net_ifc_ipv6_scope_desc", "\u30A2\u30C9\u30EC\u30B9\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FIPv6\u7BC4\u56F2"
        },
        {
                "NetworkInterfaceMPDataAddrsConfig", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30DE\u30EB\u30C1\u30D1\u30B9\u30FB\u30C7\u30FC\u30BF\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_ifc_mp_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30DE\u30EB\u30C1\u30D1\u30B9\u69CB\u6210"
        },
        {
                "IPMPGroupName", "\u30B0\u30EB\u30FC\u30D7\u540D"
        },
        {
                "net_ifc_mp_name_desc", "IPMP\u30B0\u30EB\u30FC\u30D7\u540D(\u4F8B: sc_grp0)"
        },
        {
                "IPMPInterfaceName", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "net_ifc_mp_ifcname_desc", "IPMP\u30B0\u30EB\u30FC\u30D7\u306E\u30E1\u30F3\u30D0\u30FC\u3067\u3042\u308B\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "IPMPIPAddress", "IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_ifc_mp_ipaddr_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FIP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "NetworkInterfaceBandwidth", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u5E2F\u57DF\u5E45"
        },
        {
                "net_ifc_bw_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u5E2F\u57DF\u5E45"
        },
        {
                "IfcBwInterfaceName", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "net_ifc_bw_name_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3092\u4E00\u610F\u306B\u8B58\u5225\u3059\u308B\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "IfcBwSpeed", "\u5E2F\u57DF\u5E45(kbps)"
        },
        {
                "net_ifc_bw_speed_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u901F\u5EA6(kbps)"
        },
        {
                "IfcBwInputAverage", "10\u5206\u9593\u306E\u5165\u529B\u5E73\u5747"
        },
        {
                "net_ifc_bw_inavg_desc", "\u904E\u53BB10\u5206\u9593\u306E\u5E73\u5747\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u5165\u529B(KB/\u79D2)"
        },
        {
                "IfcBwOutputAverage", "10\u5206\u9593\u306E\u51FA\u529B\u5E73\u5747"
        },
        {
                "net_ifc_bw_outavg_desc", "\u904E\u53BB10\u5206\u9593\u306E\u5E73\u5747\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u51FA\u529B(KB/\u79D2)"
        },
        {
                "IfcBwIOAverage", "10\u5206\u9593\u306E\u5165\u529B/\u51FA\u529B\u5E73\u5747"
        },
        {
                "net_ifc_bw_avg_desc", "\u904E\u53BB10\u5206\u9593\u306E\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u5165\u51FA\u529B\u4E21\u65B9\u306E\u5E73\u5747(KB/\u79D2)"
        },
        {
                "IfcBwIOAveragePercentage", "10\u5206\u9593\u306E\u30A2\u30AF\u30C6\u30A3\u30D3\u30C6\u30A3\u306E\u5E73\u5747\u5272\u5408"
        },
        {
                "net_ifc_bw_avg_pct_desc", "\u904E\u53BB10\u5206\u9593\u306E\u5E73\u5747\u30CD\u30C3\u30C8\u30EF\u30FC\u30AFI/O\u5E2F\u57DF\u5E45\u306E\u5272\u5408"
        },
        {
                "EM_SYS_STANDARD_PERCENT_PERCENT", "\u5272\u5408"
        },
        {
                "IfcBwIoErrorPercentage", "\u5165\u51FA\u529B\u30A8\u30E9\u30FC\u306E\u5272\u5408"
        },
        {
                "net_ifc_bw_err_pct_desc", "\u5165\u529B\u3068\u51FA\u529B\u306E\u4E21\u65B9\u306E\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30A8\u30E9\u30FC\u306E\u5272\u5408"
        },
        {
                "IfcBwInputErrorPercentage", "\u5165\u529B\u30A8\u30E9\u30FC\u306E\u5272\u5408"
        },
        {
                "net_ifc_bw_inerr_pct_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u5165\u529B\u30A8\u30E9\u30FC\u306E\u5272\u5408"
        },
        {
                "IfcBwOutputErrorPercentage", "\u51FA\u529B\u30A8\u30E9\u30FC\u306E\u5272\u5408"
        },
        {
                "net_ifc_bw_outerr_pct_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u51FA\u529B\u30A8\u30E9\u30FC\u306E\u5272\u5408"
        },
        {
                "CollisionsPercentage", "\u885D\u7A81\u306E\u5272\u5408"
        },
        {
                "net_ifc_bw_coll_pct_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u885D\u7A81\u306E\u5272\u5408"
        },
        {
                "NetworkInterfacePerformance", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
        },
        {
                "net_ifc_perf_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
        },
        {
                "IfcInterfaceName", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "net_ifc_perf_name_desc", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u5185\u3067\u4E00\u610F\u306E\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "IfcInOctets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_ifc_perf_inocts_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "IfcInPackets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_ifc_perf_inpkts_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "IfcInErrors", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_ifc_perf_inerrs_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC\u306E\u6570"
        },
        {
                "IfcInDrops", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7"
        },
        {
                "net_ifc_perf_indrop_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7\u306E\u6570"
        },
        {
                "IfcInOverruns", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30FC\u30D0\u30FC\u30E9\u30F3"
        },
        {
                "net_ifc_perf_inover_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30FC\u30D0\u30FC\u30E9\u30F3\u306E\u6570"
        },
        {
                "IfcInFrame", "\u30D5\u30EC\u30FC\u30E0\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_ifc_perf_inframe_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D5\u30EC\u30FC\u30E0\u30FB\u30A8\u30E9\u30FC\u306E\u6570"
        },
        {
                "IfcOutOctets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_ifc_perf_outocts_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "IfcOutPackets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_ifc_perf_outpkts_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "IfcOutErrors", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_ifc_perf_outerrs_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC\u306E\u6570"
        },
        {
                "IfcOutDrops", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7"
        },
        {
                "net_ifc_perf_outdrop_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30C9\u30ED\u30C3\u30D7\u306E\u6570"
        },
        {
                "IfcOutOverruns", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30FC\u30D0\u30FC\u30E9\u30F3"
        },
        {
                "IfcOutCarrier", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AD\u30E3\u30EA\u30A2\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_ifc_perf_outcarr_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AD\u30E3\u30EA\u30A2\u30FB\u30A8\u30E9\u30FC\u306E\u6570"
        },
        {
                "IfcCollisions", "\u885D\u7A81"
        },
        {
                "net_ifc_perf_colls_desc", "\u885D\u7A81\u306E\u6570"
        },
        {
                "IfcState", "\u72B6\u614B"
        },
        {
                "net_ifc_perf_state_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u72B6\u614B(UNKNOWN\u3001OK\u3001FAULTED\u3001DEGRADED\u306A\u3069\u3002)"
        },
        {
                "IfcStatus", "\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "net_ifc_perf_status_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u30B9\u30C6\u30FC\u30BF\u30B9(UP\u3001DOWN\u3001STARTING\u3001STOPPING\u3001MAINTENANCE\u306A\u3069\u3002)"
        },
        {
                "ifc_up", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306F\u7A3C\u50CD\u3057\u3066\u3044\u307E\u3059"
        },
        {
                "ifc_up_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u72B6\u614B\u304C\u7A3C\u50CD\u306B\u79FB\u884C\u3057\u307E\u3057\u305F"
        },
        {
                "IfcInOctetsRate", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "net_ifc_perf_inocts_rate_desc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "IfcOutOctetsRate", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "net_ifc_perf_outocts_rate_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "network_arp_cache", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9ARP\u30AD\u30E3\u30C3\u30B7\u30E5"
        },
        {
                "arp_cache_desc", "ARP\u30AD\u30E3\u30C3\u30B7\u30E5"
        },
        {
                "arp_cache_interface_name", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "arp_cache_ifc_name_desc", "\u30A8\u30F3\u30C8\u30EA\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "arp_cache_ip_address", "IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "arp_cache_ip_addr_desc", "\u30A8\u30F3\u30C8\u30EA\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FIP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "arp_cache_physical_address", "\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "arp_cache_phys_addr_desc", "\u30A8\u30F3\u30C8\u30EA\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "arp_cache_flags", "\u30D5\u30E9\u30B0"
        },
        {
                "arp_cache_flags_desc", "\u30A8\u30F3\u30C8\u30EA\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30D5\u30E9\u30B0"
        },
        {
                "ArpCheck", "ARP\u3067IP\u306E\u78BA\u8A8D"
        },
        {
                "arp_check_desc", "\u30EA\u30A2\u30EB\u30BF\u30A4\u30E0ARP\u78BA\u8A8D"
        },
        {
                "IpAddress", "IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "arp_check_ip_addr_desc", "IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "PhysAddr", "\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "arp_check_phys_addr_desc", "\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "Interface", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "arp_check_ifc_name_desc", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u540D"
        },
        {
                "MediaType", "\u30E1\u30C7\u30A3\u30A2\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "arp_check_media_desc", "\u30E1\u30C7\u30A3\u30A2\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "Flags", "ARP\u30D5\u30E9\u30B0"
        },
        {
                "arp_check_flags_desc", "ARP\u30A8\u30F3\u30C8\u30EA\u30FB\u30D5\u30E9\u30B0"
        },
        {
                "network_ports_target_component", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8"
        },
        {
                "net_port_tc_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
        },
        {
                "port_id", "\u540D\u524D"
        },
        {
                "net_port_tc_portid_desc", "\u30DD\u30FC\u30C8\u306EID\u3002\u30B9\u30A4\u30C3\u30C1\u304B\u30DB\u30B9\u30C8\u3067\u3042\u308A\u3001\u30BF\u30FC\u30B2\u30C3\u30C8\u5185\u3067\u4E00\u610F"
        },
        {
                "EM_SYS_STANDARD_PORT_NA", "N/A"
        },
        {
                "network_port_address", "\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_port_tc_physaddr_desc", "\u30DD\u30FC\u30C8\u306E\u30A2\u30C9\u30EC\u30B9(\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u306E\u5834\u5408\u306FMAC\u30A2\u30C9\u30EC\u30B9\u3001\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u306E\u5834\u5408\u306FGUID)"
        },
        {
                "port_phys_addr", "\u30DD\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_port_tc_port_physaddr_desc", "\u30DD\u30FC\u30C8\u306E\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "network_port_number", "\u30DD\u30FC\u30C8\u756A\u53F7/ID"
        },
        {
                "net_port_ext_portno_desc", "\u30DD\u30FC\u30C8\u756A\u53F7"
        },
        {
                "peer_phys_addr", "\u30D4\u30A2\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_port_tc_peer_physaddr_desc", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u306E\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "peer_port_addr", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_port_tc_peer_addr_desc", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u306E\u30DD\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "peer_port_number", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u756A\u53F7"
        },
        {
                "net_port_tc_peer_portno_desc", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u306E\u30DD\u30FC\u30C8\u756A\u53F7"
        },
        {
                "peer_port_type", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "net_port_tc_lnk_recv_desc", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "port_description", "\u30DD\u30FC\u30C8\u306E\u8AAC\u660E"
        },
        {
                "net_port_tc_desc_desc", "\u30DD\u30FC\u30C8\u306E\u8AAC\u660E"
        },
        {
                "device_path", "\u30C7\u30D0\u30A4\u30B9\u30FB\u30D1\u30B9"
        },
        {
                "net_port_tc_dev_path_desc", "\u30DD\u30FC\u30C8\u306E\u30C7\u30D0\u30A4\u30B9\u30FB\u30D1\u30B9"
        },
        {
                "device_id", "\u30C7\u30D0\u30A4\u30B9ID"
        },
        {
                "net_port_tc_devid_desc", "\u30DD\u30FC\u30C8\u306E\u30C7\u30D0\u30A4\u30B9ID"
        },
        {
                "port_location", "\u5834\u6240"
        },
        {
                "net_port_tc_location_desc", "\u30DD\u30FC\u30C8\u306E\u5834\u6240"
        },
        {
                "port_media", "\u30E1\u30C7\u30A3\u30A2\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "net_port_tc_media_desc", "\u30DD\u30FC\u30C8\u306E\u30E1\u30C7\u30A3\u30A2\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "port_type", "\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "net_port_tc_type_desc", "\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "is_management", "\u7BA1\u7406\u30DD\u30FC\u30C8\u3067\u3059\u304B\u3002"
        },
        {
                "net_port_tc_is_mgmt_desc", "\u3053\u308C\u304C\u7BA1\u7406\u30DD\u30FC\u30C8\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "controller_id", "\u30C7\u30D0\u30A4\u30B9ID\u3092\u542B\u3080"
        },
        {
                "net_port_tc_ctlr_id_desc", "\u30DD\u30FC\u30C8\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30E9ID"
        },
        {
                "port_role", "\u30ED\u30FC\u30EB(\u7269\u7406/\u8AD6\u7406)"
        },
        {
                "net_port_tc_role", "\u30DD\u30FC\u30C8\u306E\u30ED\u30FC\u30EB"
        },
        {
                "serial_number", "\u30B7\u30EA\u30A2\u30EB\u756A\u53F7"
        },
        {
                "net_port_tc_serial_desc", "\u30DD\u30FC\u30C8\u30FB\u30B7\u30EA\u30A2\u30EB\u756A\u53F7"
        },
        {
                "extended_network_port_group", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8\u62E1\u5F35\u60C5\u5831"
        },
        {
                "net_port_ext_desc", "\u62E1\u5F35\u30DD\u30FC\u30C8\u60C5\u5831"
        },
        {
                "net_port_ext_portid_desc", "\u30DD\u30FC\u30C8\u306E\u8B58\u5225\u5B50\u3002\u30B9\u30A4\u30C3\u30C1\u304B\u30DB\u30B9\u30C8\u3067\u3042\u308A\u3001\u30BF\u30FC\u30B2\u30C3\u30C8\u5185\u3067\u4E00\u610F"
        },
        {
                "network_port_version", "\u30DD\u30FC\u30C8\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3"
        },
        {
                "net_port_ext_version_desc", "\u30DD\u30FC\u30C8\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3"
        },
        {
                "network_port_local_ip_address", "\u30ED\u30FC\u30AB\u30EBIP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_port_ext_lcl_ipaddr_desc", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FIP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "network_port_local_subnetmask", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30B9\u30AF"
        },
        {
                "net_port_ext_lcl_mask_desc", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30B9\u30AF"
        },
        {
                "network_port_remote_ip_address", "\u30EA\u30E2\u30FC\u30C8IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_port_ext_rmt_ipaddr_desc", "\u30EA\u30E2\u30FC\u30C8\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FIP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "network_port_peer_port_number", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u756A\u53F7"
        },
        {
                "net_port_ext_peer_portno_desc", "\u63A5\u7D9A\u3057\u3066\u3044\u308B\u30D4\u30A2\u306E\u30DD\u30FC\u30C8\u756A\u53F7"
        },
        {
                "network_port_local_dns", "\u30ED\u30FC\u30AB\u30EBDNS"
        },
        {
                "net_port_ext_lcl_dns_desc", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30A2\u30BB\u30C3\u30C8\u306EDNS\u540D"
        },
        {
                "network_port_remote_dns", "\u30EA\u30E2\u30FC\u30C8DNS"
        },
        {
                "net_port_ext_rmt_dns_desc", "\u30EA\u30E2\u30FC\u30C8\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30A2\u30BB\u30C3\u30C8\u306EDNS\u540D"
        },
        {
                "connector_type", "\u30B3\u30CD\u30AF\u30BF\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "net_port_ext_conn_type_desc", "\u30DD\u30FC\u30C8\u30FB\u30B3\u30CD\u30AF\u30BF\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "connector_id", "\u30B3\u30CD\u30AF\u30BFID"
        },
        {
                "net_port_ext_conn_id_desc", "\u30DD\u30FC\u30C8\u30FB\u30B3\u30CD\u30AF\u30BFID"
        },
        {
                "connector_pos", "\u30B3\u30CD\u30AF\u30BF\u4F4D\u7F6E"
        },
        {
                "net_port_ext_conn_pos_desc", "\u30DD\u30FC\u30C8\u30FB\u30B3\u30CD\u30AF\u30BF\u4F4D\u7F6E"
        },
        {
                "connector_desc", "\u30B3\u30CD\u30AF\u30BF\u306E\u8AAC\u660E"
        },
        {
                "net_port_ext_conn_desc", "\u30DD\u30FC\u30C8\u30FB\u30B3\u30CD\u30AF\u30BF\u306E\u8AAC\u660E"
        },
        {
                "network_port_performance", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8\u30FB\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
        },
        {
                "net_port_prf_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8\u306E\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
        },
        {
                "net_port_prf_portid_desc", "\u30DD\u30FC\u30C8\u306E\u30DD\u30FC\u30C8\u8B58\u5225\u5B50(\u30B9\u30A4\u30C3\u30C1\u304B\u30DB\u30B9\u30C8\u3067\u3042\u308A\u3001\u30BF\u30FC\u30B2\u30C3\u30C8\u5185\u3067\u4E00\u610F)"
        },
        {
                "network_port_in_discard", "\u5EC3\u68C4\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_port_prf_disc_desc", "\u5EC3\u68C4\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "network_port_in_errors", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_port_prf_inerrs_desc", "\u53D7\u4FE1\u30A8\u30E9\u30FC\u306E\u6570"
        },
        {
                "network_port_in_octets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_port_prf_inocts_desc", "\u53D7\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08"
        },
        {
                "network_port_in_nucast", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_port_prf_in_nucast_desc", "\u53D7\u4FE1\u3057\u305F\u975E\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "network_port_in_ucast", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_port_prf_in_ucast_desc", "\u53D7\u4FE1\u3057\u305F\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "network_port_in_unknow_proto", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u306E\u4E0D\u660E\u306A\u30D7\u30ED\u30C8\u30B3\u30EB\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_port_prf_in_unknown_desc", "\u53D7\u4FE1\u3057\u305F\u4E0D\u660E\u306A\u30D7\u30ED\u30C8\u30B3\u30EB\u30FB\u30A8\u30E9\u30FC\u306E\u6570"
        },
        {
                "network_port_in_octet_rate", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "net_port_prf_in_rate_desc", "\u5408\u8A08\u53D7\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "network_port_out_discard", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u5EC3\u68C4"
        },
        {
                "net_port_prf_out_disc_desc", "\u9001\u4FE1\u5EC3\u68C4\u6570"
        },
        {
                "network_port_out_error", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC"
        },
        {
                "net_port_prf_outerrs_desc", "\u9001\u4FE1\u30A8\u30E9\u30FC\u6570"
        },
        {
                "network_port_out_octets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "net_port_prf_outocts_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"
        },
        {
                "network_port_out_nucast_packets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_port_prf_out_nucast_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u306E\u975E\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "network_port_out_ucast_packets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8"
        },
        {
                "net_port_prf_out_ucast_desc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"
        },
        {
                "network_port_out_octets_rate", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "net_port_prf_out_rate_desc", "\u5408\u8A08\u9001\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "network_port_total_octets", "\u5408\u8A08\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"
        },
        {
                "net_port_prf_tot_rate_desc", "\u5408\u8A08\u30AA\u30AF\u30C6\u30C3\u30C8\u7387(\u9001\u53D7\u4FE1)"
        },
        {
                "network_port_oper_status", "\u64CD\u4F5C\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "net_port_prf_opstat_desc", "\u30DD\u30FC\u30C8\u64CD\u4F5C\u306E\u30B9\u30C6\u30FC\u30BF\u30B9(UNKNOWN\u3001UP\u3001DOWN\u3001TESTING\u3001UNCONNECTED\u306A\u3069\u3002)"
        },
        {
                "port_status_down", "\u30DD\u30FC\u30C8\u306F\u505C\u6B62\u3057\u3066\u3044\u307E\u3059"
        },
        {
                "port_status_down_desc", "\u30DD\u30FC\u30C8\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9\u306F\u505C\u6B62\u306B\u306A\u308A\u307E\u3057\u305F"
        },
        {
                "administrative_state", "\u7BA1\u7406\u72B6\u614B"
        },
        {
                "net_port_prf_adm_state_desc", "\u7BA1\u7406\u72B6\u614B(UP\u3001DOWN\u3001TESTING\u306A\u3069\u3002)"
        },
        {
                "network_port_speed", "\u30DD\u30FC\u30C8\u901F\u5EA6"
        },
        {
                "net_port_prf_spd_desc", "\u30DD\u30FC\u30C8\u306E\u5B9F\u969B\u306E\u901F\u5EA6"
        },
        {
                "network_port_speed_units", "\u901F\u5EA6\u5358\u4F4D"
        },
        {
                "net_port_prf_spd_unit_desc", "\u30DD\u30FC\u30C8\u901F\u5EA6\u5358\u4F4D(B/\u79D2\u3001KB/\u79D2\u3001MB/\u79D2\u3001GB/\u79D2\u3001TB/\u79D2\u306A\u3069\u3002)"
        },
        {
                "network_port_mtu", "MTU"
        },
        {
                "net_port_prf_mtu_desc", "\u5B9F\u969B\u306E\u7269\u7406MTU"
        },
        {
                "network_port_mode", "\u4E8C\u91CD\u30E2\u30FC\u30C9"
        },
        {
                "net_port_prf_mode_desc", "\u30DD\u30FC\u30C8\u306E\u5B9F\u969B\u306E\u30E2\u30FC\u30C9(\u5168\u307E\u305F\u306F\u534A)"
        },
        {
                "network_port_partition_keys", "\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30AD\u30FC"
        },
        {
                "net_port_prf_pkeys_desc", "\u30DD\u30FC\u30C8\u304C\u5C5E\u3057\u3066\u3044\u308B\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30AD\u30FC\u306E\u30EA\u30B9\u30C8"
        },
        {
                "network_port_vlan_ids", "vLAN ID"
        },
        {
                "net_port_prf_vids_desc", "\u30DD\u30FC\u30C8\u304C\u5C5E\u3057\u3066\u3044\u308BVlan ID\u306E\u30EA\u30B9\u30C8"
        },
        {
                "Aggregate_Switch_Port_Statistics", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30DD\u30FC\u30C8\u7D71\u8A08"
        },
        {
                "sw_port_stats_desc", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30DD\u30FC\u30C8\u7D71\u8A08\u306E\u96C6\u8A08"
        },
        {
                "RcvErrorRate", "\u53D7\u4FE1\u30A8\u30E9\u30FC\u7387"
        },
        {
                "sw_port_stats_inerr_rate_desc", "\u53D7\u4FE1\u30A8\u30E9\u30FC\u7387"
        },
        {
                "EM_SYS_STANDARD_RATE_SEC", "\u79D2"
        },
        {
                "RcvThroughput", "\u53D7\u4FE1\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8"
        },
        {
                "sw_port_stats_inthput_desc", "\u53D7\u4FE1\u96C6\u8A08\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8"
        },
        {
                "TotalRcvErrors", "\u53D7\u4FE1\u30A8\u30E9\u30FC"
        },
        {
                "sw_port_stats_inerrs_desc", "\u53D7\u4FE1\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
        },
        {
                "TotalRcvOctets", "\u53D7\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "sw_port_stats_inocts_desc", "\u53D7\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
        },
        {
                "TotalXmitErrors", "\u9001\u4FE1\u30A8\u30E9\u30FC"
        },
        {
                "sw_port_stats_outerrs_desc", "\u9001\u4FE1\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
        },
        {
                "TotalXmitOctets", "\u9001\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8"
        },
        {
                "sw_port_stats_outocts_desc", "\u9001\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
        },
        {
                "XmitErrorRate", "\u9001\u4FE1\u30A8\u30E9\u30FC\u7387"
        },
        {
                "sw_port_stats_outrate_desc", "\u9001\u4FE1\u30A8\u30E9\u30FC\u7387"
        },
        {
                "XmitThroughput", "\u9001\u4FE1\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8"
        },
        {
                "sw_port_stats_out_tput_desc", "\u9001\u4FE1\u96C6\u8A08\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8"
        },
        {
                "ibswitch_port_config_monitor", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30DD\u30FC\u30C8\u69CB\u6210\u30E2\u30CB\u30BF\u30FC"
        },
        {
                "ibswitch_port_cfg_mon", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30DD\u30FC\u30C8\u69CB\u6210\u30E2\u30CB\u30BF\u30FC"
        },
        {
                "net_port_peer_addr_desc", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u306E\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_port_peer_portno_desc", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u306E\u30DD\u30FC\u30C8\u756A\u53F7"
        },
        {
                "net_port_peer_type_desc", "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "peer_ip_addr", "\u30D4\u30A2IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "net_port_peer_ip_addr_desc", "\u30D4\u30A2\u306EIP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "peer_dns_name", "\u30D4\u30A2DNS\u540D"
        },
        {
                "net_port_peer_dns_name_desc", "\u30D4\u30A2\u306EDNS\u540D"
        },
        {
                "port_disc_from", "\u4E8B\u524D\u306B\u63A5\u7D9A\u3055\u308C\u3066\u3044\u308B\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u306E\u30BF\u30A4\u30D7"
        },
        {
                "net_disc_from_desc", "\u3053\u306E\u5207\u65AD\u3055\u308C\u305F\u30DD\u30FC\u30C8\u304C\u63A5\u7D9A\u3055\u308C\u3066\u3044\u308B\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u306E\u30BF\u30A4\u30D7"
        },
        {
                "eth_ports", "\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u30FB\u30DD\u30FC\u30C8\u7D71\u8A08"
        },
        {
                "eth_port_stats_desc", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u30FB\u30DD\u30FC\u30C8\u7D71\u8A08"
        },
        {
                "bandwidth", "\u5E2F\u57DF\u5E45(Mb/s)"
        },
        {
                "eth_port_bwidth", "\u5E2F\u57DF\u5E45(Mb/s)"
        },
        {
                "admin_status", "\u7BA1\u7406\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "eth_port_adm_stat", "\u7BA1\u7406\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "oper_status", "\u64CD\u4F5C\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "eth_port_oper_stat", "\u64CD\u4F5C\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "eth_port_status_error", "\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u30FB\u30DD\u30FC\u30C8\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "eth_port_stat_err_desc", "\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u30FB\u30DD\u30FC\u30C8\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "recd_rate", "\u53D7\u4FE1\u30C8\u30E9\u30D5\u30A3\u30C3\u30AF(Kb/s)"
        },
        {
                "recd_rate_desc", "\u53D7\u4FE1\u30C8\u30E9\u30D5\u30A3\u30C3\u30AF(Kb/s)"
        },
        {
                "gbps_percent_bandwidth_usedInc", "\u53D7\u4FE1\u4F7F\u7528\u5E2F\u57DF\u5E45(%)"
        },
        {
                "bw_used_in_desc", "\u53D7\u4FE1\u4F7F\u7528\u5E2F\u57DF\u5E45(%)"
        },
        {
                "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "\u5272\u5408"
        },
        {
                "sent_rate", "\u9001\u4FE1\u30C8\u30E9\u30D5\u30A3\u30C3\u30AF(Kb/s)"
        },
        {
                "sent_rate_desc", "\u9001\u4FE1\u30C8\u30E9\u30D5\u30A3\u30C3\u30AF(Kb/s)"
        },
        {
                "gbps_percent_bandwidth_usedOut", "\u9001\u4FE1\u4F7F\u7528\u5E2F\u57DF\u5E45(%)"
        },
        {
                "bw_used_out_desc", "\u9001\u4FE1\u4F7F\u7528\u5E2F\u57DF\u5E45(%)"
        },
        {
                "percent_discards_in", "\u53D7\u4FE1\u7834\u68C4(%)"
        },
        {
                "percent_discards_out", "\u9001\u4FE1\u7834\u68C4(%)"
        },
        {
                "percent_errors_in", "\u53D7\u4FE1\u30A8\u30E9\u30FC(%)"
        },
        {
                "percent_errors_out", "\u9001\u4FE1\u30A8\u30E9\u30FC(%)"
        },
        {
                "SwitchConfig", "\u30B9\u30A4\u30C3\u30C1\u69CB\u6210"
        },
        {
                "sw_cfg_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u69CB\u6210"
        },
        {
                "SwitchId", "\u30B9\u30A4\u30C3\u30C1ID"
        },
        {
                "sw_cfg_swid_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306E\u4E00\u610F\u306E\u8B58\u5225\u5B50"
        },
        {
                "Manufacturer", "\u88FD\u9020\u5143"
        },
        {
                "sw_cfg_manuf_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u88FD\u9020\u5143"
        },
        {
                "Model", "\u30E2\u30C7\u30EB"
        },
        {
                "sw_cfg_model_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30E2\u30C7\u30EB"
        },
        {
                "SerialNumber", "\u30B7\u30EA\u30A2\u30EB\u756A\u53F7"
        },
        {
                "sw_cfg_serial_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30B7\u30EA\u30A2\u30EB\u756A\u53F7"
        },
        {
                "MgmtIPAddress", "\u7BA1\u7406IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "sw_cfg_ipaddr_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u7BA1\u7406IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "MACAddress", "MAC\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "sw_cfg_macaddr_desc", "\u7BA1\u7406\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306EMAC\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "PartNumber", "\u90E8\u54C1\u756A\u53F7"
        },
        {
                "sw_cfg_partno_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u90E8\u54C1\u756A\u53F7"
        },
        {
                "Version", "\u30D0\u30FC\u30B8\u30E7\u30F3"
        },
        {
                "sw_cfg_version_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30D0\u30FC\u30B8\u30E7\u30F3"
        },
        {
                "Architecture", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30A2\u30FC\u30AD\u30C6\u30AF\u30C1\u30E3"
        },
        {
                "sw_cfg_arch_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30A2\u30FC\u30AD\u30C6\u30AF\u30C1\u30E3(ETHERNET\u3001INFINIBAND\u306A\u3069\u3002)"
        },
        {
                "IsGatewaySwitch", "\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4\u30FB\u30B9\u30A4\u30C3\u30C1"
        },
        {
                "sw_cfg_is_gw_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u304C\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4\u30FB\u30B9\u30A4\u30C3\u30C1\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "isSensorNotifEnabled", "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30BB\u30F3\u30B5\u30FC\u901A\u77E5\u306E\u6709\u52B9\u5316"
        },
        {
                "sw_cfg_is_sn_enabled_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u304C\u30BB\u30F3\u30B5\u30FC\u901A\u77E5\u3067\u6709\u52B9\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "MachineHardwareClass", "\u30DE\u30B7\u30F3\u30FB\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30AF\u30E9\u30B9"
        },
        {
                "sw_cfg_mach_hw_cls_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30DE\u30B7\u30F3\u30FB\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30AF\u30E9\u30B9"
        },
        {
                "ProductName", "\u88FD\u54C1\u540D"
        },
        {
                "sw_cfg_prod_name_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30D9\u30F3\u30C0\u30FC\u5272\u5F53\u3066\u88FD\u54C1\u540D"
        },
        {
                "ProductURN", "\u88FD\u54C1URN"
        },
        {
                "sw_cfg_prod_urn_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30D9\u30F3\u30C0\u30FC\u5272\u5F53\u3066\u88FD\u54C1URN"
        },
        {
                "IsFirmwareUpdateEnabled", "\u30D5\u30A1\u30FC\u30E0\u30A6\u30A7\u30A2\u66F4\u65B0\u6709\u52B9"
        },
        {
                "sw_cfg_is_fw_enabled_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u304C\u30D5\u30A1\u30FC\u30E0\u30A6\u30A7\u30A2\u66F4\u65B0\u3067\u6709\u52B9\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "NumNetworkDevices", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30D0\u30A4\u30B9\u306E\u6570"
        },
        {
                "sw_cfg_non_netdev_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30D0\u30A4\u30B9\u6570"
        },
        {
                "MaxNumNetworkDeviceSlots", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30D0\u30A4\u30B9\u30FB\u30B9\u30ED\u30C3\u30C8\u306E\u6700\u5927\u6570"
        },
        {
                "sw_cfg_non_netdev_slots_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30D0\u30A4\u30B9\u30FB\u30B9\u30ED\u30C3\u30C8\u6570"
        },
        {
                "MaxNumRealPorts", "\u5B9F\u969B\u306E\u30DD\u30FC\u30C8\u306E\u6700\u5927\u6570"
        },
        {
                "sw_cfg_max_no_real_port_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u3067\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u308B\u5B9F\u969B\u306E\u30DD\u30FC\u30C8\u306E\u6700\u5927\u6570"
        },
        {
                "MaxNumVirtualPorts", "\u4EEE\u88C5\u30DD\u30FC\u30C8\u306E\u6700\u5927\u6570"
        },
        {
                "sw_cfg_max_no_virt_port_desc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30B9\u30A4\u30C3\u30C1\u3067\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u308B\u4EEE\u60F3\u30DD\u30FC\u30C8\u306E\u6700\u5927\u6570"
        },
        {
                "VirtSwitchType", "\u4EEE\u60F3\u30B9\u30A4\u30C3\u30C1\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "sw_cfg_virt_sw_type_desc", "\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u4EEE\u60F3\u30B9\u30A4\u30C3\u30C1\u306E\u30BF\u30A4\u30D7(\u4EEE\u60F3\u30B9\u30A4\u30C3\u30C1\u3067\u306A\u3044\u5834\u5408\u306Fnull)"
        },
        {
                "VirtSwitchContainer", "\u4EEE\u60F3\u30B9\u30A4\u30C3\u30C1\u30FB\u30B3\u30F3\u30C6\u30CA"
        },
        {
                "sw_cfg_virt_sw_cont_desc", "\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u4EEE\u60F3\u30B9\u30A4\u30C3\u30C1\u306E\u30B3\u30F3\u30C6\u30CA(\u4EEE\u60F3\u30B9\u30A4\u30C3\u30C1\u3067\u306A\u3044\u5834\u5408\u306Fnull)"
        },
        {
                "SwitchConsoleConfig", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B3\u30F3\u30BD\u30FC\u30EB\u69CB\u6210"
        },
        {
                "sw_cons_cfg_desc", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B3\u30F3\u30BD\u30FC\u30EB\u69CB\u6210"
        },
        {
                "ConsoleURL", "\u30B3\u30F3\u30BD\u30FC\u30EBURL"
        },
        {
                "sw_cons_cfg_url_desc", "\u30B3\u30F3\u30BD\u30FC\u30EB\u306EURL"
        },
        {
                "SwitchLocationConfig", "\u30B9\u30A4\u30C3\u30C1\u5834\u6240\u69CB\u6210"
        },
        {
                "sw_loc_cfg_desc", "\u30B9\u30A4\u30C3\u30C1\u306E\u5834\u6240"
        },
        {
                "Location", "\u5834\u6240"
        },
        {
                "sw_loc_loc_desc", "\u5834\u6240"
        },
        {
                "ChassisPosition", "\u30B7\u30E3\u30FC\u30B7\u4F4D\u7F6E"
        },
        {
                "sw_loc_chs_desc", "\u30B7\u30E3\u30FC\u30B7\u4F4D\u7F6E"
        },
        {
                "RackXPosition", "\u30E9\u30C3\u30AFX\u4F4D\u7F6E"
        },
        {
                "sw_loc_x_desc", "X\u5EA7\u6A19\u306E\u4F4D\u7F6E"
        },
        {
                "RackYPosition", "\u30E9\u30C3\u30AFY\u4F4D\u7F6E"
        },
        {
                "sw_loc_y_desc", "Y\u5EA7\u6A19\u306E\u4F4D\u7F6E"
        },
        {
                "RackZPosition", "\u30E9\u30C3\u30AFZ\u4F4D\u7F6E"
        },
        {
                "sw_loc_z_desc", "Z\u5EA7\u6A19\u306E\u4F4D\u7F6E"
        },
        {
                "SwitchStatus", "\u30B9\u30A4\u30C3\u30C1\u57FA\u672C\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sw_status_desc", "\u30B9\u30A4\u30C3\u30C1\u96C6\u8A08\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "Status", "\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sw_status_status_desc", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "IsPoweredOn", "\u96FB\u6E90\u6295\u5165\u6E08"
        },
        {
                "sw_status_powered_desc", "\u30B9\u30A4\u30C3\u30C1\u304C\u96FB\u6E90\u6295\u5165\u6E08\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "BootedOn", "\u8D77\u52D5\u6E08"
        },
        {
                "sw_status_booted_desc", "\u30B9\u30A4\u30C3\u30C1\u304C\u3044\u3064\u8D77\u52D5\u3055\u308C\u305F\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "IsLocatorLightOn", "\u30ED\u30B1\u30FC\u30BF\u30FB\u30E9\u30A4\u30C8\u70B9\u706F"
        },
        {
                "sw_status_llight_desc", "\u30ED\u30B1\u30FC\u30BF\u30FB\u30E9\u30A4\u30C8\u304C\u70B9\u706F\u3057\u3066\u3044\u308B\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "power_supply", "\u96FB\u6E90\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "ps_desc", "\u96FB\u6E90\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "ps_name", "\u96FB\u6E90\u540D"
        },
        {
                "ps_name_desc", "\u96FB\u6E90\u306E\u4E00\u610F\u306E\u8B58\u5225\u5B50"
        },
        {
                "ps_status", "\u96FB\u6E90\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "ps_status_desc", "\u96FB\u6E90\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "ps_value", "\u96FB\u6E90\u30BB\u30F3\u30B5\u30FC\u306E\u5024"
        },
        {
                "ps_state_desc", "\u96FB\u6E90\u306E\u30BB\u30F3\u30B5\u30FC\u5024"
        },
        {
                "ps_unit", "\u30BB\u30F3\u30B5\u30FC\u5024\u306E\u5358\u4F4D"
        },
        {
                "ps_units_desc", "\u96FB\u6E90\u306E\u30BB\u30F3\u30B5\u30FC\u5024\u306E\u5358\u4F4D"
        },
        {
                "FabricInfo", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u57FA\u672C\u60C5\u5831"
        },
        {
                "fabric_name", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u540D"
        },
        {
                "fabric_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u8AAC\u660E"
        },
        {
                "fabric_type", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "fabric_topology", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30C8\u30DD\u30ED\u30B8"
        },
        {
                "FabricElement", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u8981\u7D20"
        },
        {
                "fabric_elem_name", "\u540D\u524D"
        },
        {
                "fabric_elem_index", "\u7D22\u5F15"
        },
        {
                "fabric_elem_type", "\u30BF\u30A4\u30D7"
        },
        {
                "fabric_elem_id", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u5185\u306E\u8981\u7D20\u8B58\u5225\u5B50"
        },
        {
                "fabric_elem_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30E1\u30F3\u30D0\u30FC\u306E\u8AAC\u660E"
        },
        {
                "fabric_elem_ip_address", "IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "EM_SYS_STANDARD_IPV4_NA", "N/A"
        },
        {
                "fabric_elem_num_ext_ports", "\u5916\u90E8\u30DD\u30FC\u30C8\u306E\u6570"
        },
        {
                "fabric_elem_presence", "\u8981\u7D20\u306E\u5B58\u5728"
        },
        {
                "fabric_elem_expected", "\u4E88\u60F3"
        },
        {
                "fabric_elem_oper_status", "\u64CD\u4F5C\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "fabric_elem_unknown_role", "\u4E0D\u660E\u306A\u30ED\u30FC\u30EB"
        },
        {
                "fabric_elem_leaf_switch", "\u30EA\u30FC\u30D5\u30FB\u30B9\u30A4\u30C3\u30C1"
        },
        {
                "fabric_elem_spine_switch", "\u30B9\u30D1\u30A4\u30F3\u30FB\u30B9\u30A4\u30C3\u30C1"
        },
        {
                "fabric_elem_sm_active", "\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30CD\u30FC\u30B8\u30E3\u304C\u30A2\u30AF\u30C6\u30A3\u30D6"
        },
        {
                "fabric_elem_sm_stby", "\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30CD\u30FC\u30B8\u30E3\u304C\u30B9\u30BF\u30F3\u30D0\u30A4"
        },
        {
                "fabric_elem_gateway", "\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4"
        },
        {
                "fabric_elem_host", "\u30DB\u30B9\u30C8"
        },
        {
                "fabric_elem_rack_position_x", "\u30E9\u30C3\u30AF\u4F4D\u7F6EX"
        },
        {
                "fabric_elem_rack_position_y", "\u30E9\u30C3\u30AF\u4F4D\u7F6EY"
        },
        {
                "fabric_elem_rack_position_z", "\u30E9\u30C3\u30AF\u4F4D\u7F6EZ"
        },
        {
                "fabric_elem_chassis_mgr_addr", "\u30B7\u30E3\u30FC\u30B7\u30FB\u30DE\u30CD\u30FC\u30B8\u30E3\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "fabric_elem_chassis_pos", "\u30B7\u30E3\u30FC\u30B7\u4F4D\u7F6E"
        },
        {
                "FabricExtElement", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u975E\u30B9\u30A4\u30C3\u30C1\u8981\u7D20"
        },
        {
                "fabric_ext_elem_name", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u540D"
        },
        {
                "fabric_ext_elem_index", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u7D22\u5F15"
        },
        {
                "fabric_ext_elem_id", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u8B58\u5225\u5B50"
        },
        {
                "fabric_ext_elem_descr", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u8AAC\u660E"
        },
        {
                "fabric_ext_elem_phys_address", "\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "FabricMgmtGateway", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4\u8981\u7D20"
        },
        {
                "fabric_gw_elem_name", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4\u8981\u7D20\u306E\u540D\u524D"
        },
        {
                "fabric_gw_index", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4\u8981\u7D20\u306E\u7D22\u5F15"
        },
        {
                "fabric_gw_id", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4\u8981\u7D20\u306E\u8B58\u5225\u5B50"
        },
        {
                "fabric_gw_elem_id", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u8981\u7D20\u8B58\u5225\u5B50"
        },
        {
                "gw_type", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4\u8981\u7D20\u306E\u30BF\u30A4\u30D7"
        },
        {
                "FabricLink", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30EA\u30F3\u30AF"
        },
        {
                "fabric_link_name", "\u30EA\u30F3\u30AF\u540D"
        },
        {
                "fabric_link_index", "\u30EA\u30F3\u30AF\u7D22\u5F15"
        },
        {
                "fabric_link_descr", "\u30EA\u30F3\u30AF\u306E\u8AAC\u660E"
        },
        {
                "fabric_link_id", "\u30EA\u30F3\u30AF\u8B58\u5225\u5B50"
        },
        {
                "fabric_link_present", "\u30EA\u30F3\u30AF\u304C\u5B58\u5728"
        },
        {
                "fabric_link_oper_status", "\u30EA\u30F3\u30AF\u64CD\u4F5C\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "fabric_link_type", "\u30EA\u30F3\u30AF\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "fabric_link_net_type", "\u30EA\u30F3\u30AF\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30BF\u30A4\u30D7"
        },
        {
                "fabric_link_end_1_type", "\u30EA\u30F3\u30AF\u30FB\u30A8\u30F3\u30C91\u30BF\u30A4\u30D7"
        },
        {
                "fabric_link_end_1_elem_id", "\u30EA\u30F3\u30AF\u30FB\u30A8\u30F3\u30C91\u8981\u7D20\u8B58\u5225\u5B50"
        },
        {
                "fabric_link_end_1_port", "\u30EA\u30F3\u30AF\u30FB\u30A8\u30F3\u30C91\u30DD\u30FC\u30C8"
        },
        {
                "fabric_link_end_1_address", "\u30EA\u30F3\u30AF\u30FB\u30A8\u30F3\u30C91\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "fabric_link_end_2_type", "\u30EA\u30F3\u30AF\u30FB\u30A8\u30F3\u30C92\u30BF\u30A4\u30D7"
        },
        {
                "fabric_link_end_2_elem_id", "\u30EA\u30F3\u30AF\u30FB\u30A8\u30F3\u30C92\u8981\u7D20\u8B58\u5225\u5B50"
        },
        {
                "fabric_link_end_2_port", "\u30EA\u30F3\u30AF\u30FB\u30A8\u30F3\u30C92\u30DD\u30FC\u30C8"
        },
        {
                "fabric_link_end_2_address", "\u30EA\u30F3\u30AF\u30FB\u30A8\u30F3\u30C92\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "FabricPort", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u8AD6\u7406\u30DD\u30FC\u30C8"
        },
        {
                "fabric_port_name", "\u30DD\u30FC\u30C8\u540D"
        },
        {
                "fabric_port_id", "\u30DD\u30FC\u30C8ID"
        },
        {
                "fabric_port_index", "\u30DD\u30FC\u30C8\u7D22\u5F15"
        },
        {
                "fabric_port_oper_status", "\u30DD\u30FC\u30C8\u64CD\u4F5C\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "fabric_port_local_address", "\u30DD\u30FC\u30C8\u30FB\u30ED\u30FC\u30AB\u30EB\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "fabric_port_remote_address", "\u30DD\u30FC\u30C8\u30FB\u30EA\u30E2\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "fabric_port_conn_id", "\u30DD\u30FC\u30C8\u63A5\u7D9AID"
        },
        {
                "fabric_port_conn_pos", "\u30DD\u30FC\u30C8\u63A5\u7D9A\u4F4D\u7F6E"
        },
        {
                "EthernetSwitchPortFabricTagBinding", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30DD\u30FC\u30C8VLAN\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"
        },
        {
                "sw_eth_port_fabtags_desc", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30DD\u30FC\u30C8VLAN\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"
        },
        {
                "EthSwPortId", "\u30DD\u30FC\u30C8ID"
        },
        {
                "sw_eth_port_fabtags_portid_desc", "vLAN ID\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30DD\u30FC\u30C8\u306E\u8B58\u5225\u5B50"
        },
        {
                "EthSwVlanId", "vLAN ID"
        },
        {
                "sw_eth_port_fabtags_vlanid_desc", "vLAN ID"
        },
        {
                "EthSwForbidden", "vLAN\u304B\u3089\u7981\u6B62\u3055\u308C\u305F\u30DD\u30FC\u30C8"
        },
        {
                "sw_eth_port_fabtags_forbid_desc", "\u30DD\u30FC\u30C8\u304CvLAN\u3067\u7981\u6B62\u3055\u308C\u3066\u3044\u308B\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "EthSwTrunkOrAccess", "\u30A2\u30AF\u30BB\u30B9/\u30C8\u30E9\u30F3\u30AF"
        },
        {
                "sw_eth_port_fabtags_trunk_acc_desc", "\u30DD\u30FC\u30C8\u304C\u30C8\u30E9\u30F3\u30AF\u30FB\u30DD\u30FC\u30C8\u304B\u30A2\u30AF\u30BB\u30B9\u30FB\u30DD\u30FC\u30C8\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "EthSwVlanStatus", "vLAN\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "sw_eth_port_fabtags_status_desc", "vLAN\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "EthSwVlanType", "vLAN\u30BF\u30A4\u30D7"
        },
        {
                "sw_eth_port_fabtags_type_desc", "vLAN\u306E\u30BF\u30A4\u30D7"
        },
        {
                "ethernet_switch_PVID_binding", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30DD\u30FC\u30C8VID\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"
        },
        {
                "sw_pvid_binding_desc", "vLAN ID\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u3078\u306E\u30DD\u30FC\u30C8"
        },
        {
                "PortId", "\u30DD\u30FC\u30C8ID"
        },
        {
                "sw_pvid_portid_desc", "vLAN ID\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30DD\u30FC\u30C8\u306EID"
        },
        {
                "VlanId", "vLAN ID"
        },
        {
                "sw_pvid_vlanid_desc", "vLAN ID"
        },
        {
                "SnmpConfig", "SNMP\u69CB\u6210"
        },
        {
                "snmp_config", "SNMP\u69CB\u6210"
        },
        {
                "AgentUri", "\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8URI"
        },
        {
                "snmp_agent_uri", "\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8URI"
        },
        {
                "AgentIP", "\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8IP"
        },
        {
                "snmp_agent_ip", "\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8IP\u30A2\u30C9\u30EC\u30B9"
        },
        {
                "SnmpEnabled", "SNMP\u6709\u52B9"
        },
        {
                "snmp_enabled", "SNMP\u304C\u6709\u52B9"
        },
        {
                "SnmpTrapEnabled", "SNMP\u30C8\u30E9\u30C3\u30D7\u6709\u52B9"
        },
        {
                "snmp_traps_enabled", "SNMP\u30C8\u30E9\u30C3\u30D6\u304C\u6709\u52B9\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"
        },
        {
                "SwitchIBPortMapConfig", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30DD\u30FC\u30C8\u30FB\u30DE\u30C3\u30D7"
        },
        {
                "sw_ib_port_map_desc", "\u30DD\u30FC\u30C8\u306B\u95A2\u3059\u308B\u30DD\u30FC\u30C8ID\u3068SNMP\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8ID\u7D22\u5F15\u306E\u30DE\u30C3\u30D4\u30F3\u30B0"
        },
        {
                "sw_ib_port_port_id_desc", "\u4E00\u610F\u306E\u30DD\u30FC\u30C8\u8B58\u5225\u5B50(\u30BF\u30FC\u30B2\u30C3\u30C8\u5185\u3067\u4E00\u610F)"
        },
        {
                "network_port_oid_index", "\u30DD\u30FC\u30C8OID\u7D22\u5F15"
        },
        {
                "sw_ib_port_oid_idx_desc", "\u30DD\u30FC\u30C8\u306ESNMP\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8ID\u7D22\u5F15"
        },
        {
                "SwitchETHPortMapConfig", "\u30B9\u30A4\u30C3\u30C1\u30FB\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u30FB\u30DD\u30FC\u30C8\u30FB\u30DE\u30C3\u30D7"
        },
        {
                "eth_port_map_desc", "\u30DD\u30FC\u30C8ID\u3068SNMP\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8ID\u306E\u9593\u306E\u5BFE\u5FDC"
        },
        {
                "eth_port_map_portid_desc", "\u30DD\u30FC\u30C8\u8B58\u5225\u5B50"
        },
        {
                "eth_port_map_oid_desc", "\u5404\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FSNMP\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8ID\u7D22\u5F15"
        },
        {
                "CONNECT_TEST", "\u63A5\u7D9A\u30C6\u30B9\u30C8"
        },
        {
                "RESP_STATUS", "\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
                "ciscoIosCreds", "Cisco\u30B9\u30A4\u30C3\u30C1IOS\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "cisco_creds_ios_desc", "Cisco IOS\u8CC7\u683C\u8A3C\u660E\u306E\u5B9A\u7FA9"
        },
        {
                "cisco_username", "\u30ED\u30B0\u30A4\u30F3\u30FB\u30E6\u30FC\u30B6\u30FC\u540D"
        },
        {
                "cisco_creds_ios_user_desc", "Cisco IOS CLI\u3078\u30ED\u30B0\u30AA\u30F3\u3059\u308B\u30E6\u30FC\u30B6\u30FC\u540D"
        },
        {
                "cisco_password", "\u30E6\u30FC\u30B6\u30FC\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
                "cisco_creds_ios_pass_desc", "Cisco IOS CLI\u3078\u30ED\u30B0\u30AA\u30F3\u3059\u308B\u30E6\u30FC\u30B6\u30FC\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
                "cisco_privileged_exec_password", "\u7279\u6A29EXEC\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
                "cisco_creds_ios_execpass_desc", "Cisco IOS CLI\u306E\u7279\u6A29\u4ED8\u304D\u5B9F\u884C\u30E6\u30FC\u30B6\u30FC\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
                "ciscoIosKeyAuthCreds", "Cisco\u30B9\u30A4\u30C3\u30C1IOS\u30AD\u30FC\u8A8D\u8A3C\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "cisco_creds_auth_key_desc", "\u30B9\u30A4\u30C3\u30C1\u3078\u306ESSH\u30A2\u30AF\u30BB\u30B9\u8A8D\u8A3C\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "cisco_key_auth_username", "\u30ED\u30B0\u30A4\u30F3\u30FB\u30E6\u30FC\u30B6\u30FC\u540D"
        },
        {
                "cisco_creds_key_auth_user_desc", "SNMP\u30A2\u30AF\u30BB\u30B9\u8CC7\u683C\u8A3C\u660E\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30D7\u30EA\u30F3\u30B7\u30D1\u30EB"
        },
        {
                "cisco_key_auth_keyfile", "SSH\u79D8\u5BC6\u30AD\u30FC\u30FB\u30D5\u30A1\u30A4\u30EB"
        },
        {
                "cisco_creds_key_auth_file_desc", "SSH\u30D1\u30B9\u30EF\u30FC\u30C9\u306A\u3057\u306E\u8A8D\u8A3C\u30AD\u30FC\u306E\u3042\u308B\u30D5\u30A1\u30A4\u30EB\u3078\u306E\u30D1\u30B9"
        },
        {
                "cisco_key_auth_passphrase", "SSH\u79D8\u5BC6\u30AD\u30FC\u306E\u30D1\u30B9\u30D5\u30EC\u30FC\u30BA"
        },
        {
                "cisco_key_auth_proxyhost", "\u30D7\u30ED\u30AD\u30B7\u30FB\u30B5\u30FC\u30D0\u30FC\u30FB\u30DB\u30B9\u30C8\u540D"
        },
        {
                "cisco_key_auth_proxyport", "\u30D7\u30ED\u30AD\u30B7\u30FB\u30B5\u30FC\u30D0\u30FC\u30FB\u30DD\u30FC\u30C8"
        },
        {
                "cisco_creds_key_passphr_desc", "SSH\u30D1\u30B9\u30EF\u30FC\u30C9\u306A\u3057\u306E\u8A8D\u8A3C\u30AD\u30FC\u306E\u3042\u308B\u30D5\u30A1\u30A4\u30EB\u3078\u306E\u30A2\u30AF\u30BB\u30B9\u30FB\u30D1\u30B9\u30D5\u30EC\u30FC\u30BA"
        },
        {
                "cisco_key_auth_privileged_exec_password", "\u7279\u6A29EXEC\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
                "cisco_creds_key_priv_exec_pass_desc", "\u7279\u6A29\u4ED8\u304D\u5B9F\u884C\u306E\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
                "CREDS_SNMPV1_V2", "SNMP V1/V2\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "COMMUNITY", "\u30B3\u30DF\u30E5\u30CB\u30C6\u30A3\u6587\u5B57\u5217"
        },
        {
                "CREDS_SNMPV3", "SNMP V3\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "CREDS_SNMPV3_USERNAME", "\u30E6\u30FC\u30B6\u30FC\u540D"
        },
        {
                "CREDS_SNMPV3_AUTHPASSWORD", "\u8A8D\u53EF\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
                "CREDS_SNMPV3_AUTHPROTOCOL", "\u8A8D\u53EF\u30D7\u30ED\u30C8\u30B3\u30EB"
        },
        {
                "CREDS_SNMPV3_PRIVPASSWORD", "\u30D7\u30E9\u30A4\u30D0\u30B7\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
                "ciscoIosMonitoringCreds", "Cisco\u30B9\u30A4\u30C3\u30C1IOS\u30E2\u30CB\u30BF\u30EA\u30F3\u30B0\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "cisco_creds_set_desc", "IOS\u30D9\u30FC\u30B9Cisco\u30B9\u30A4\u30C3\u30C1\u30FB\u30E2\u30CB\u30BF\u30EA\u30F3\u30B0\u306E\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "ciscoIosAdminCreds", "Cisco\u30B9\u30A4\u30C3\u30C1IOS\u7BA1\u7406\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "cisco_creds_admin_set_desc", "IOS\u30D9\u30FC\u30B9Cisco\u30B9\u30A4\u30C3\u30C1\u7BA1\u7406\u306E\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "credential_set_snmp_v1v2_v3", "SNMP V1/V2\u307E\u305F\u306FV3\u30E2\u30CB\u30BF\u30EA\u30F3\u30B0\u8CC7\u683C\u8A3C\u660E"
        },
        {
                "snmp_port", "SNMP\u30DD\u30FC\u30C8(\u30C7\u30D5\u30A9\u30EB\u30C8: 161)"
        },
        {
                "snmp_timeout", "SNMP\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8(\u30C7\u30D5\u30A9\u30EB\u30C8: 5\u79D2)"
        },
        {
                "snmp_version", "SNMP\u30D0\u30FC\u30B8\u30E7\u30F3(SNMPV1Creds\u6642)"
        },
        {
                "skip_enable_shell", "\u30B5\u30D6\u30B7\u30A7\u30EB\u306E\u6709\u52B9\u5316\u306E\u30B9\u30AD\u30C3\u30D7"
        },
        {
                "dispatch_url", "\u30C7\u30A3\u30B9\u30D1\u30C3\u30C1URL"
        },
        {
                "oracle_si_group_name_hint", "\u30B0\u30EB\u30FC\u30D7\u5305\u542B\u30D2\u30F3\u30C8"
        },
        {
                "response_target_status_down", "{0}\u306F\u505C\u6B62\u3057\u3066\u3044\u307E\u3059"
        },
        {
                "response_target_status_clear", "{0}\u306F\u7A3C\u50CD\u3057\u3066\u3044\u307E\u3059"
        },
        {
                "component_fault_alert", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F"
        },
        {
                "component_fault_alert_cleared", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"
        },
        {
                "sensor_status_fault_alert", "\u30BB\u30F3\u30B5\u30FC{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F"
        },
        {
                "sensor_status_fault_alert_cleared", "\u30BB\u30F3\u30B5\u30FC{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"
        },
        {
                "sw_health_status_alert", "\u30B7\u30B9\u30C6\u30E0{0}\u306E\u5168\u4F53\u7684\u306A\u72B6\u614B\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002\u30BB\u30F3\u30B5\u30FC\u306E\u30E1\u30C8\u30EA\u30C3\u30AF\u3092\u78BA\u8A8D\u3057\u3001\u30B9\u30C6\u30FC\u30BF\u30B9\u306B\u554F\u984C\u304C\u3042\u308B\u3082\u306E\u3092\u7279\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30B9\u30A4\u30C3\u30C1\u306E\u5834\u5408\u3001\u30B9\u30A4\u30C3\u30C1\u306ECLI\u3067showunhealthy\u30B3\u30DE\u30F3\u30C9\u306E\u51FA\u529B\u3092\u8ABF\u3079\u308B\u3053\u3068\u306B\u3088\u308A\u539F\u56E0\u3092\u5224\u65AD\u3067\u304D\u307E\u3059\u3002"
        },
        {
                "sw_health_status_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_cable_state_alert", "\u30B7\u30B9\u30C6\u30E0\u306E\u5168\u4F53\u7684\u306A\u30B1\u30FC\u30D6\u30EB\u306E\u72B6\u614B{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_cable_state_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u30B1\u30FC\u30D6\u30EB\u63A5\u7D9A\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_cable_state_change_alert", "\u30B7\u30B9\u30C6\u30E0\u306E\u30B1\u30FC\u30D6\u30EB\u63A5\u7D9A\u306E\u5909\u66F4{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_cable_state_change_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u30B1\u30FC\u30D6\u30EB\u63A5\u7D9A\u306E\u5909\u66F4\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_ib_state_alert", "\u30B7\u30B9\u30C6\u30E0\u306E\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30E2\u30B8\u30E5\u30FC\u30EB\u306E\u72B6\u614B{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_ib_state_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30E2\u30B8\u30E5\u30FC\u30EB\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_power_alert", "\u30B7\u30B9\u30C6\u30E0\u306E\u5168\u4F53\u7684\u306A\u96FB\u6E90\u306E\u72B6\u614B{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_power_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u5168\u4F53\u7684\u306A\u96FB\u6E90\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_power_redun_alert", "\u30B7\u30B9\u30C6\u30E0\u306E\u96FB\u6E90\u306E\u5197\u9577\u6027\u306E\u72B6\u614B{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_power_redun_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u96FB\u6E90\u306E\u5197\u9577\u6027\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_cooling_alert", "\u30B7\u30B9\u30C6\u30E0\u306E\u5168\u4F53\u7684\u306A\u51B7\u5374\u306E\u72B6\u614B{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_cooling_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u5168\u4F53\u7684\u306A\u51B7\u5374\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_cooling_redun_alert", "\u30B7\u30B9\u30C6\u30E0\u306E\u51B7\u5374\u306E\u5197\u9577\u6027\u306E\u72B6\u614B{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_cooling_redun_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u51B7\u5374\u306E\u5197\u9577\u6027\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_temperature_alert", "\u30B7\u30B9\u30C6\u30E0\u306E\u5168\u4F53\u7684\u306A\u6E29\u5EA6\u306E\u72B6\u614B{0}\u3067\u30D5\u30A9\u30EB\u30C8\u304C\u767A\u751F\u3057\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_temperature_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u30B7\u30B9\u30C6\u30E0{0}\u306E\u5168\u4F53\u7684\u306A\u6E29\u5EA6\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "sw_power_supply_status_alert", "\u96FB\u6E90{0}\u306E\u72B6\u614B\u306F\u8B66\u544A\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB\u3067\u3059\u3002\u73FE\u5728\u306E\u72B6\u614B\u30B3\u30FC\u30C9\u306F{1}\u3067\u3059\u3002\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u306F1=normal\u30012=warning\u30013=critical\u30014=shutdown\u30015=notPresent\u30016=notFunctioning\u3068\u30DE\u30C3\u30D7\u3055\u308C\u3066\u3044\u307E\u3059"
        },
        {
                "sw_power_supply_status_clear", "\u72B6\u614B\u30B3\u30FC\u30C9\u5024\u304C{1}\u306B\u306A\u308A\u3001\u96FB\u6E90{0}\u306E\u72B6\u614B\u306F\u6B63\u5E38\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "ifc_state_no_longer_up", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u306E\u72B6\u614B\u306F{1}\u3067\u3059\u3002\u524D\u306F{2}\u3067\u3057\u305F\u3002"
        },
        {
                "ifc_state_restored_to_up", "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u306E\u72B6\u614B\u306F\u518D\u5EA6\u7A3C\u50CD\u306B\u306A\u308A\u307E\u3057\u305F\u3002"
        },
        {
                "port_down", "\u30DD\u30FC\u30C8{0}\u306E\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{2}\u304B\u3089{1}\u306B\u79FB\u884C\u3057\u307E\u3057\u305F\u3002"
        },
        {
                "port_back_up", "\u30DD\u30FC\u30C8{0}\u306E\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{1}\u306B\u5FA9\u5143\u3055\u308C\u307E\u3057\u305F\u3002"
        },
        {
                "disconnected_from_port", "\u30DD\u30FC\u30C8{0}\u304C{1}\u30DD\u30FC\u30C8{2}\u304B\u3089\u5207\u65AD\u3055\u308C\u307E\u3057\u305F\u3002"
        },
        {
                "disconnected_from_clear", "{2}\u306E\u30DD\u30FC\u30C8{0}\u3068\u30DD\u30FC\u30C8{1}\u304C\u63A5\u7D9A\u3055\u308C\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_Timeout_port_int_stat_admin_cond", "\u30DD\u30FC\u30C8{0}\u306E\u7BA1\u7406\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{1}\u3067\u3059\u3002"
        },
        {
                "sw_Timeout_port_int_stat_admin_clear", "\u30DD\u30FC\u30C8{0}\u306E\u7BA1\u7406\u30B9\u30C6\u30FC\u30BF\u30B9\u306F\u56DE\u5FA9\u3057\u307E\u3057\u305F\u3002"
        },
        {
                "sw_Timeout_port_int_stat_oper_cond", "\u30DD\u30FC\u30C8{0}\u306E\u64CD\u4F5C\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{1}\u3067\u3059\u3002"
        },
        {
                "sw_Timeout_port_int_stat_oper_clear", "\u30DD\u30FC\u30C8{0}\u306E\u64CD\u4F5C\u30B9\u30C6\u30FC\u30BF\u30B9\u306F\u56DE\u5FA9\u3057\u307E\u3057\u305F\u3002"
        },
        {
                "sw_Timeout_port_int_stat_error_cond", "\u30DD\u30FC\u30C8{0}\u306B\u969C\u5BB3\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"
        },
        {
                "sw_Timeout_port_int_stat_error_clear", "\u30DD\u30FC\u30C8{0}\u306F\u56DE\u5FA9\u3057\u307E\u3057\u305F\u3002"
        },
        {
                "sw_Timeout_port_per_discards_in_cond", "\u30DD\u30FC\u30C8{0}\u3067\u7834\u68C4\u3055\u308C\u305F\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u5272\u5408\u306F{1}%\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_Timeout_port_per_discards_in_clear", "\u30DD\u30FC\u30C8{0}\u3067\u7834\u68C4\u3055\u308C\u305F\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u5272\u5408\u306F{1}%\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_Timeout_port_per_errors_in_cond", "\u30DD\u30FC\u30C8{0}\u306E\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u30FB\u30A8\u30E9\u30FC\u306E\u5272\u5408\u306F{1}%\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_Timeout_port_per_errors_in_clear", "\u30DD\u30FC\u30C8{0}\u306E\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u30FB\u30A8\u30E9\u30FC\u306E\u5272\u5408\u306F{1}%\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_Timeout_port_per_discards_out_cond", "\u30DD\u30FC\u30C8{0}\u3067\u7834\u68C4\u3055\u308C\u305F\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u5272\u5408\u306F{1}%\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_Timeout_port_per_discards_out_clear", "\u30DD\u30FC\u30C8{0}\u3067\u7834\u68C4\u3055\u308C\u305F\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u5272\u5408\u306F{1}%\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_Timeout_port_per_errors_out_cond", "\u30DD\u30FC\u30C8{0}\u306E\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u30FB\u30A8\u30E9\u30FC\u306E\u5272\u5408\u306F{1}%\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_Timeout_port_per_errors_out_clear", "\u30DD\u30FC\u30C8{0}\u306E\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30D1\u30B1\u30C3\u30C8\u30FB\u30A8\u30E9\u30FC\u306E\u5272\u5408\u306F{1}%\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_stats_per_bandwidth_used_in_cond", "\u30DD\u30FC\u30C8{0}\u306F\u5E2F\u57DF\u5E45\u306E{1}%\u3092\u4F7F\u7528\u3057\u3066\u3044\u307E\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_stats_per_bandwidth_used_in_clear", "\u30DD\u30FC\u30C8{0}\u306F\u5E2F\u57DF\u5E45\u306E{1}%\u3092\u4F7F\u7528\u3057\u3066\u3044\u307E\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_stats_per_bandwidth_used_out_cond", "\u30DD\u30FC\u30C8{0}\u306F\u5E2F\u57DF\u5E45\u306E{1}%\u3092\u4F7F\u7528\u3057\u3066\u3044\u307E\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_stats_per_bandwidth_used_out_clear", "\u30DD\u30FC\u30C8{0}\u306F\u5E2F\u57DF\u5E45\u306E{1}%\u3092\u4F7F\u7528\u3057\u3066\u3044\u307E\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_network_recd_rate_cond", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9%Name%\u306E\u53D7\u4FE1\u30C8\u30E9\u30D5\u30A3\u30C3\u30AF\u901F\u5EA6\u306F{0}\u30AD\u30ED\u30D3\u30C3\u30C8/\u79D2\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({1}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_network_recd_rate_clear", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9%Name%\u306E\u53D7\u4FE1\u30C8\u30E9\u30D5\u30A3\u30C3\u30AF\u901F\u5EA6\u306F{0}\u30AD\u30ED\u30D3\u30C3\u30C8/\u79D2\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({1}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_network_sent_rate_cond", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9%Name%\u306E\u9001\u4FE1\u30C8\u30E9\u30D5\u30A3\u30C3\u30AF\u901F\u5EA6\u306F{0}\u30AD\u30ED\u30D3\u30C3\u30C8/\u79D2\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({1}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
        },
        {
                "sw_network_sent_rate_clear", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9%Name%\u306E\u9001\u4FE1\u30C8\u30E9\u30D5\u30A3\u30C3\u30AF\u901F\u5EA6\u306F{0}\u30AD\u30ED\u30D3\u30C3\u30C8/\u79D2\u3067\u3059\u3002\u3053\u306E\u5024\u306F\u3001\u8B66\u544A({1}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
        }
    };

    /**
     * ListResourceBundle calls this hook to get the key/value pairs. It is read lazily on the
     * first lookup and the result is cached. Editing the array after that first lookup does not
     * change what later lookups return.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every caller and every instance
        // sees the same rows. getString casts the stored value to String, and a non-String value
        // added here would make that call fail with ClassCastException.
        return contents;
    }

}
