/*
 * Supplies the zh_CN localized text for a resource bundle family, as a fixed table of key/value
 * pairs that ListResourceBundle turns into lookups. Code that asks for this bundle with the zh_CN
 * locale gets these strings by key through getString or getObject. The keys cover metric and
 * column labels, paired description texts, credential field labels, alert and fault messages, and
 * a few EM_SYS_STANDARD_* entries whose values are plain ASCII words such as NA, BOOLEAN,
 * PERCENTAGE and GB. Several message values carry numbered placeholders in java.text.MessageFormat
 * style, so callers must pass their arguments in the index order each pattern uses.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds class-based bundles by appending the locale suffix to the base
 * name, so the _zh_CN ending is what picks this class for the zh_CN locale. If the name or package
 * changes, this class is no longer found under that base name and lookups fall back to a less
 * specific bundle. Keys missing from this table are searched for in the parent bundle that
 * getBundle attaches. If no bundle in the chain has the key, MissingResourceException is thrown.
 */
public class oracle_si_zfssa_diskshelf_server_akcliMsg_zh_CN extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates class-based bundles by reflection, which needs a public
     * class with a public no-argument constructor. Removing this constructor, or adding parameters
     * to the only constructor, would make loading fail for this locale.
     */
    public oracle_si_zfssa_diskshelf_server_akcliMsg_zh_CN()
    {
        // The ListResourceBundle constructor does no lookups itself. The key table is built lazily
        // from getContents on the first lookup, so nothing in the contents array is read at this
        // point.
        super(); 
    }

    /**
     * Each row must be a two-element array holding a String key and a non-null value.
     * ListResourceBundle loads the rows into a hash map, so row order does not matter for lookups,
     * a null key or value causes a NullPointerException on the first lookup, and a repeated key
     * keeps only the value from its later row. Placeholder indexes may appear out of order in a
     * value. For example, EMAGENT_DEFAULT_MESSAGE_WITH_KEY puts {1} before {0} and then {2}, so
     * formatting it with arguments A, B, C places B first, A second and C last. fault_msg uses six
     * arguments, {0} through {5}, and clear_fault_msg uses two. When an entry is edited, its
     * placeholder indexes must stay in step with the arguments the caller passes. Many label keys
     * come in pairs, such as a snake_case column key followed by a CamelCase Description key, and
     * the two usually hold the same text.
     */
    static final Object[][] contents = {


    {"EMAGENT_DEFAULT_MESSAGE", "{0}\u7684\u503c\u4e3a{1}"},

    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\u7684{0}\u503c\u4e3a{2}"},

    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\u7684\u9884\u8b66\u5df2\u6e05\u9664"},

    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\u7684{0}\u7684\u9884\u8b66\u5df2\u6e05\u9664"},

    {"server", "Oracle ZFS \u5b58\u50a8\u8bbe\u5907\u78c1\u76d8\u673a\u6846\u673a\u67b6 - AKCLI"}, {"response", "\u54cd\u5e94"},

    {"response_status", "\u72b6\u6001"}, {"EM_SYS_STANDARD_STATUS_NA", "NA"},

    {"Capabilities", "\u76ee\u6807\u5bb9\u91cf"},

    {"capabilities_type", "\u7c7b\u578b"}, {"EM_SYS_STANDARD_COUNT_NA", "NA"},

    {"capabilities_name", "\u540d\u79f0"}, {"EM_SYS_STANDARD_NAME_NA", "NA"},

    {"capabilities_priority", "\u4f18\u5148\u7ea7"},

    {"capabilities_disable_flag", "\u7981\u7528"},

    {"correlation_identifier", "\u5173\u8054\u6807\u8bc6\u7b26"},

    {"correlation_key", "\u5173\u8054\u952e"},

    {"correlation_value", "\u5173\u8054\u503c"}, {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},

    {"component_info_config", "\u7ec4\u4ef6\u914d\u7f6e"},
    {"ComponentInfoConfigTargetComponentDescription", "\u7ec4\u4ef6\u914d\u7f6e"},

    {"component_info_config_compid", "\u7ec4\u4ef6\u6807\u8bc6\u7b26"}, {"ComponentIdDescription", "\u7ec4\u4ef6\u6807\u8bc6\u7b26"},
    {"EM_SYS_STANDARD_NA_NA", "NA"},

    {"component_info_config_parent_compid", "\u7236\u7ec4\u4ef6\u6807\u8bc6\u7b26"}, {"ComponentParentIdDescription", "\u7236\u7ec4\u4ef6\u6807\u8bc6\u7b26"},

    {"component_info_config_serial", "\u5e8f\u5217\u53f7"}, {"SerialNumberDescription", "\u5e8f\u5217\u53f7"},

    {"component_info_config_part", "\u90e8\u4ef6\u53f7"}, {"PartNumberDescription", "\u90e8\u4ef6\u53f7"},

    {"component_info_config_manufacturer", "\u5236\u9020\u5546"}, {"ManufacturerDescription", "\u5236\u9020\u5546"},

    {"component_info_config_description", "\u8bf4\u660e"}, {"DescriptionDescription", "\u8bf4\u660e"},

    {"component_info_config_version", "\u7248\u672c"}, {"VersionDescription", "\u7248\u672c"},

    {"component_info_config_model", "\u578b\u53f7"}, {"ModelDescription", "\u578b\u53f7"},

    {"component_info_config_fru", "\u662f FRU"}, {"IsFRUDescription", "\u7ec4\u4ef6\u662f FRU"},
    {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},

    {"PhysicalClass", "\u7269\u7406\u5206\u7c7b"}, {"PhysicalClassDescription", "\u7269\u7406\u5206\u7c7b"},

    {"component_info_config_internallocationid", "\u5185\u90e8\u4f4d\u7f6e\u6807\u8bc6\u7b26"},
    {"InternalLocationIdDescription", "\u5185\u90e8\u4f4d\u7f6e\u6807\u8bc6\u7b26"},

    {"PhysicalParentRelPos", "\u7269\u7406\u7236\u76f8\u5bf9\u4f4d\u7f6e"},
    {"PhysicalParentRelPosDescription", "\u7269\u7406\u7236\u76f8\u5bf9\u4f4d\u7f6e"},

    {"PhysicalParentRelPosExt", "\u7269\u7406\u7236\u76f8\u5bf9\u4f4d\u7f6e\u6269\u5c55"},
    {"PhysicalParentRelPosExtDescription", "\u7269\u7406\u7236\u76f8\u5bf9\u4f4d\u7f6e\u6269\u5c55"},

    {"component_state", "\u7ec4\u4ef6\u72b6\u6001"}, {"ComponentStateDescription", "\u7ec4\u4ef6\u72b6\u6001"},

    {"component_state_state", "\u7ec4\u4ef6\u72b6\u6001"},

    {"component_state_error_detail", "\u9519\u8bef\u8be6\u7ec6\u4fe1\u606f"}, {"ErrorDetailDescription", "\u9519\u8bef\u8be6\u7ec6\u4fe1\u606f"},

    {"component_locator_state", "\u7ec4\u4ef6\u5b9a\u4f4d\u5668\u706f\u72b6\u6001"},
    {"ComponentLocatorStateDescription", "\u7ec4\u4ef6\u5b9a\u4f4d\u5668\u706f\u72b6\u6001"},

    {"component_locator_state_state", "\u5b9a\u4f4d\u5668\u706f\u72b6\u6001"},

    {"component_summary_config", "\u7ec4\u4ef6\u6982\u8981\u914d\u7f6e"},
    {"ComponentSummaryConfigDescription", "\u7ec4\u4ef6\u6982\u8981\u914d\u7f6e"},

    {"component_summary_config_type", "\u7c7b\u578b"}, {"PhysicalClassTypeDescription", "\u7c7b\u578b"},

    {"component_summary_config_maxcomponents", "\u6700\u5927\u7ec4\u4ef6\u6570"}, {"MaxComponentsDescription", "\u6700\u5927\u7ec4\u4ef6\u6570"},

    {"component_summary_config_installedcomps", "\u5b89\u88c5\u7684\u7ec4\u4ef6\u6570"}, {"InstalledComponentsDescription", "\u5b89\u88c5\u7684\u7ec4\u4ef6\u6570"},

    {"component_faults", "\u7ec4\u4ef6\u6545\u969c"}, {"ComponentFaultsDescription", "\u7ec4\u4ef6\u6545\u969c"},

    {"component_faults_uuid", "\u672a\u89e3\u51b3\u95ee\u9898 UUID"}, {"OpenProblemUUIDDescription", "\u672a\u89e3\u51b3\u95ee\u9898 UUID"},

    {"component_faults_component_name", "\u7ec4\u4ef6\u540d"}, {"ComponentNameDescription", "\u7ec4\u4ef6\u540d"},

    {"component_faults_problem_occurance", "\u95ee\u9898\u53d1\u751f\u65f6\u95f4"},
    {"ProblemOccurrenceTimeDescription", "\u95ee\u9898\u53d1\u751f\u65f6\u95f4"},

    {"component_faults_component_subsystem", "\u7ec4\u4ef6\u5b50\u7cfb\u7edf"}, {"ComponentSubsystemDescription", "\u7ec4\u4ef6\u5b50\u7cfb\u7edf"},

    {"component_faults_description", "\u672a\u89e3\u51b3\u95ee\u9898\u8bf4\u660e"},
    {"OpenProblemDescriptionDescription", "\u672a\u89e3\u51b3\u95ee\u9898\u8bf4\u660e"},

    {"component_faults_probability", "\u672a\u89e3\u51b3\u95ee\u9898\u6982\u7387"},
    {"OpenProblemProbabilityDescription", "\u672a\u89e3\u51b3\u95ee\u9898\u6982\u7387"},
    {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},

    {"component_faults_part_number", "\u7ec4\u4ef6\u90e8\u4ef6\u53f7"}, {"ComponentPartNumberDescription", "\u7ec4\u4ef6\u90e8\u4ef6\u53f7"},

    {"component_faults_serial_number", "\u7ec4\u4ef6\u5e8f\u5217\u53f7"}, {"ComponentSerialNumberDescription", "\u7ec4\u4ef6\u5e8f\u5217\u53f7"},

    {"component_faults_reference_document", "\u672a\u89e3\u51b3\u95ee\u9898\u53c2\u8003\u6587\u6863"},
    {"OpenProblemRefDocDescription", "\u672a\u89e3\u51b3\u95ee\u9898\u53c2\u8003\u6587\u6863"},

    {"component_faults_status", "\u672a\u89e3\u51b3\u95ee\u9898\u72b6\u6001"}, {"OpenProblemStatusDescription", "\u672a\u89e3\u51b3\u95ee\u9898\u72b6\u6001"},

    {"disk_component_config", "\u78c1\u76d8\u7ec4\u4ef6\u914d\u7f6e"}, {"DiskComponentConfigDescription", "\u78c1\u76d8\u7ec4\u4ef6\u914d\u7f6e"},

    {"disk_component_config_size_bytes", "\u5927\u5c0f (GB)"}, {"SizeInGBDescription", "\u5927\u5c0f (\u4ee5 GB \u4e3a\u5355\u4f4d)"},
    {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},

    {"disk_component_config_use", "\u78c1\u76d8\u7c7b\u578b"}, {"USEDescription", "\u78c1\u76d8\u7c7b\u578b"},

    {"system_summary_config", "\u7cfb\u7edf\u6982\u8981\u914d\u7f6e"},

    {"system_summary_config_desc", "\u6355\u83b7\u6709\u5173\u5b58\u50a8\u670d\u52a1\u5668\u7684\u6240\u6709\u6982\u8981\u4fe1\u606f"},

    {"system_summary_config_name", "\u540d\u79f0"},

    {"system_summary_config_name_desc", "\u63a7\u5236\u5668\u7684\u540d\u79f0"},

    {"system_summary_config_identifier", "\u6807\u8bc6\u7b26"},

    {"system_summary_config_identifier_desc", "\u63a7\u5236\u5668\u7684\u6807\u8bc6\u7b26"},

    {"system_summary_config_model", "\u578b\u53f7"},

    {"system_summary_config_model_desc", "\u5b58\u50a8\u670d\u52a1\u5668\u578b\u53f7"},

    {"system_summary_config_manufacturer", "\u5236\u9020\u5546"},

    {"system_summary_config_manufacturer_desc", "\u7cfb\u7edf\u5236\u9020\u5546"},

    {"system_summary_config_ilom_mac_addr", "ILOM Mac \u5730\u5740"},

    {"system_summary_config_ilom_mac_addr_desc", "ILOM Mac \u5730\u5740"},

    {"system_summary_config_ilom_ip_addr", "ILOM IP \u5730\u5740"},

    {"system_summary_config_ilom_ip_addr_desc", "ILOM IP \u5730\u5740"},

    {"system_status", "\u7cfb\u7edf\u72b6\u6001"},

    {"si_zfssa_sys_status_desc", "\u7cfb\u7edf\u72b6\u6001"},

    {"system_status_locator_light", "\u5b9a\u4f4d\u5668\u706f"}, {"si_zfssa_locator_light", "\u5b9a\u4f4d\u5668\u706f"},

    {"system_status_health_status", "\u5065\u5eb7\u72b6\u51b5"}, {"si_zfssa_health_status", "\u5065\u5eb7\u72b6\u51b5"},

    {"system_status_power_status", "\u7535\u6e90\u72b6\u6001"}, {"si_zfssa_power_status", "\u7535\u6e90\u72b6\u6001"},

    {"system_status_os_status", "\u64cd\u4f5c\u7cfb\u7edf\u72b6\u6001"}, {"si_zfssa_os_status", "\u64cd\u4f5c\u7cfb\u7edf\u72b6\u6001"},

    {"template_info_config", "\u6a21\u677f\u914d\u7f6e"}, {"template_info_config_desc", "\u6a21\u677f\u914d\u7f6e"},

    {"template_info_config_name", "\u6a21\u677f\u540d\u79f0"}, {"template_info_config_name_desc", "\u6a21\u677f\u540d\u79f0"},

    {"faults_run_collection", "\u6545\u969c RunCollection \u89e6\u53d1\u5668"}, {"runCollectionFaultsDescr", "\u89e6\u53d1 RunCollection \u6545\u969c"},
    {"dummy_id_fault", "DUMMY ID"}, {"DummyIDFaultDesc", "\u865a\u62df ID"},
    {"CONNECT_TEST", "\u8fde\u63a5\u6d4b\u8bd5"}, {"RESP_STATUS", "\u72b6\u6001"},

    {"firmware_info_config", "\u56fa\u4ef6\u4fe1\u606f"}, {"FirmwareInfoConfigDescription", "\u56fa\u4ef6\u4fe1\u606f"},

    {"firmware_info_config_id", "\u7ec4\u4ef6\u6807\u8bc6\u7b26"}, {"FirmwareInfoConfigID", "\u7ec4\u4ef6\u6807\u8bc6\u7b26"},

    {"firmware_component_name", "\u56fa\u4ef6\u7ec4\u4ef6\u540d\u79f0"}, {"FirmwareComponentName", "\u56fa\u4ef6\u7ec4\u4ef6\u540d\u79f0"},

    {"firmware_info_config_type", "\u7c7b\u578b"}, {"FwInfoConfTypeDescription", "\u7c7b\u578b"},

    {"firmware_info_config_descriptor", "\u8bf4\u660e"},

    {"firmware_info_config_version", "\u7248\u672c"}, {"FwInfoConfVersionDescription", "\u7248\u672c"},

    {"firmware_info_config_installdate", "\u5b89\u88c5\u65e5\u671f"}, {"InstallationDateDescription", "\u5b89\u88c5\u65e5\u671f"},

    {"firmware_info_config_provider", "\u63d0\u4f9b\u5546"}, {"ProviderDescription", "\u63d0\u4f9b\u5546"},

    {"firmware_info_config_part_number", "\u90e8\u4ef6\u53f7"},

    {"firmware_info_config_release_date", "\u53d1\u884c\u65e5\u671f"}, {"ReleaseDateDescription", "\u53d1\u884c\u65e5\u671f"},
    {"EM_SYS_STANDARD_TIMESTAMP_NA", "NA"},

    {"credential_type_ssh_creds", "SSH \u8eab\u4efd\u8bc1\u660e"},

    {"ssh_username", "\u7528\u6237\u540d"}, 

    {"ssh_password", "\u5bc6\u7801"},

    {"ssh_rolename", "\u89d2\u8272\u540d\u79f0"}, 

    {"ssh_rolepass", "\u89d2\u8272\u53e3\u4ee4"},

    {"credential_type_ssh_key_auth_creds", "SSH \u5bc6\u94a5\u9a8c\u8bc1\u8eab\u4efd\u8bc1\u660e"},

    {"ssh_key_auth_username", "\u7528\u6237\u540d"},

    {"ssh_key_auth_keyfile", "SSH \u79c1\u6709\u5bc6\u94a5\u6587\u4ef6"},

    {"ssh_key_auth_passphrase", "SSH \u79c1\u6709\u5bc6\u94a5\u5bc6\u7801\u77ed\u8bed"},

    {"ssh_key_auth_rolename", "\u89d2\u8272\u540d\u79f0"},

    {"ssh_key_auth_rolepass", "\u89d2\u8272\u53e3\u4ee4"},

    {"ssh_key_auth_proxyhost", "\u4ee3\u7406\u670d\u52a1\u5668\u4e3b\u673a\u540d"},

    {"ssh_key_auth_proxyport", "\u4ee3\u7406\u670d\u52a1\u5668\u7aef\u53e3"},

    {"zfssa_http_creds", "ZFSSA HTTP \u8eab\u4efd\u8bc1\u660e"},

    {"zfssa_http_alias", "\u522b\u540d"},

    {"zfssa_http_password", "\u5bc6\u7801"},

    {"CREDS_SNMPV1_V2", "SNMP V1/V2 \u8eab\u4efd\u8bc1\u660e"},

    {"COMMUNITY", "\u56e2\u4f53\u5b57\u7b26\u4e32"},

    {"CREDS_SNMPV3", "SNMP V3 \u8eab\u4efd\u8bc1\u660e"},

    {"CREDS_SNMPV3_USERNAME", "\u7528\u6237\u540d"},

    {"CREDS_SNMPV3_AUTHPASSWORD", "\u6388\u6743\u53e3\u4ee4"},

    {"CREDS_SNMPV3_AUTHPROTOCOL", "\u6388\u6743\u534f\u8bae"},

    {"CREDS_SNMPV3_PRIVPASSWORD", "\u9690\u79c1\u53e3\u4ee4"},

    {"credential_set_ssh", "SSH \u76d1\u89c6\u8eab\u4efd\u8bc1\u660e"},

    {"credential_set_admin_ssh", "SSH \u7ba1\u7406\u8eab\u4efd\u8bc1\u660e"},

    {"zfssa_http_credential_set", "ZFSSA HTTP \u8eab\u4efd\u8bc1\u660e\u96c6"},

    {"credential_set_snmp_v1v2_v3", "SNMP V1/V2 \u6216 V3 \u76d1\u89c6\u8eab\u4efd\u8bc1\u660e"},

    {"dispatch_url", "\u5206\u6d3e URL"},

    {"zfssa_disk_shelf_id", "\u78c1\u76d8\u673a\u6846\u6807\u8bc6\u7b26"},

    {"response_target_status_down", "{0} \u5df2\u5173\u95ed"},

    {"response_target_status_clear", "{0}\u5df2\u542f\u52a8"},

    {"locator_on_alert", "\u5b58\u50a8\u670d\u52a1\u5668\u5b9a\u4f4d\u5668\u706f\u4eae\u8d77"},

    {"locator_on_alert_cleared", "\u5b58\u50a8\u670d\u52a1\u5668\u5b9a\u4f4d\u5668\u706f\u5173\u95ed"},

    {"component_fault_alert", "\u5728\u7ec4\u4ef6{0}\u4e2d\u53d1\u73b0\u6545\u969c"},

    {"component_fault_alert_cleared", "\u5728\u7ec4\u4ef6{0}\u4e2d\u5df2\u6e05\u9664\u6545\u969c"},

    {"component_locator_on_alert", "{0} \u7ec4\u4ef6\u5b9a\u4f4d\u5668\u706f\u4eae\u8d77"},

    {"component_locator_on_alert_cleared", "{0} \u7ec4\u4ef6\u5b9a\u4f4d\u5668\u706f\u5173\u95ed"},

    {"fault_msg",
    "\u5728{0}\u4e2d\u4e8e{1}\u53d1\u73b0\u6545\u969c\u3002\u8bf4\u660e: {2}, \u6982\u7387: {3}, \u90e8\u4ef6\u53f7: {4}, \u5e8f\u5217\u53f7: {5}"},

    {"clear_fault_msg", "\u6e05\u9664\u6545\u969c{0}\u548c UUID {1}"},
};
                    
    /**
     * ListResourceBundle calls this method when it builds its lookup table on the first getString
     * or getObject call, and it does not call it again for this instance after that.
     * ResourceBundle.getBundle normally caches bundle instances, so after loading, later edits to
     * the rows are not seen through lookups on an already built table. Subclass code or tools that
     * list every key can still call this method directly to get the raw rows.
     */
    public Object[][] getContents()
    {
        // Returns the single static array shared by every instance, not a new array per call, so
        // each caller and each bundle instance reads the same row objects.
        return contents;
    }

}
