/*
 * Supplies Traditional Chinese (Taiwan) display text for a monitored storage target: the target
 * type name, metric tables and their columns, credential fields, and alert and status message
 * patterns. The JDK's ResourceBundle lookup picks this class when the requested locale matches the
 * zh_TW suffix of the class name. It then calls getContents to build a key-to-value map from the
 * single static table. Keys missing here are resolved from the parent bundles further along the
 * lookup chain. No state beyond that static table exists, and no method here needs to be called in
 * any particular order.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; key lookup, key enumeration and parent fallback all come from
 * ListResourceBundle, which reads the table through getContents and answers later lookups from the
 * map it builds.
 */
public class oracle_si_zfssa_diskshelf_server_akcliMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Each row is a two-element pair: a String key first, then its display text.
	 * ListResourceBundle throws a NullPointerException while building its map if any key or value
	 * is null. If a key appeared twice, the later row would replace the earlier one. Many column
	 * keys come paired with a matching description key holding the same text
	 * (component_info_config_serial and SerialNumberDescription, for example), but the two are
	 * looked up separately and can differ, as the model pair does. Texts containing {n} are
	 * patterns whose placeholders are filled by argument index, not by position in the text. For
	 * example, EMAGENT_DEFAULT_MESSAGE_WITH_KEY places {1} before {0}, so arguments (A, B, C) come
	 * out with B before A and C last. fault_msg expects six arguments, {0} through {5}.
	 */
	static final Object[][] contents = new Object[][]
	{
		// NOTE: these are message generation boiler plate
        { "EMAGENT_DEFAULT_MESSAGE",  "{0} \u7684\u503c\u70ba {1}" },
        { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",  "{1} \u4e4b {0} \u7684\u503c\u70ba {2}" },
        { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",  "\u5df2\u6e05\u9664 {0} \u7684\u8b66\u793a" },
        { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",  "\u5df2\u6e05\u9664 {1} \u4e4b {0} \u7684\u8b66\u793a" },
		//This is the display name of the target type
		{ "server", "Oracle ZFS Storage Appliance \u78c1\u789f\u67b6\u5e95\u5ea7 - AKCLI" },
		{ "response", "\u56de\u61c9" },
		{ "response_status", "\u72c0\u614b" },
		{ "EM_SYS_STANDARD_STATUS_NA", "\u7121" },

		//Subview: Capabilities
		{ "Capabilities", "\u76ee\u6a19\u529f\u80fd"},
		{ "capabilities_type", "\u985e\u578b"},
		{ "EM_SYS_STANDARD_COUNT_NA", "\u7121"},
		{ "capabilities_name", "\u540d\u7a31"},
		{ "EM_SYS_STANDARD_NAME_NA", "\u7121"},
		{ "capabilities_priority", "\u512a\u5148\u9806\u5e8f"},
		{ "capabilities_disable_flag", "\u505c\u7528"},
	
		//ALERT_CONTEXT_CORRELATION table    
		{ "correlation_identifier", "\u95dc\u806f ID"},
		{ "correlation_key", "\u95dc\u806f\u7d22\u5f15\u9375"},
		{ "correlation_value", "\u95dc\u806f\u503c"},
		{ "EM_SYS_STANDARD_PROPERTY_NA", "\u7121"},
				
		//Subview: system component configuration
		{ "component_info_config", "\u5143\u4ef6\u7d44\u614b"},
		{ "ComponentInfoConfigTargetComponentDescription", "\u5143\u4ef6\u7d44\u614b"},
		{ "component_info_config_compid", "\u5143\u4ef6 ID"},
		{ "ComponentIdDescription", "\u5143\u4ef6 ID"},
		{ "EM_SYS_STANDARD_NA_NA", "\u7121"},
		{ "component_info_config_parent_compid", "\u7236\u9805\u5143\u4ef6 ID"},
		{ "ComponentParentIdDescription", "\u7236\u9805\u5143\u4ef6 ID"},
		{ "component_info_config_serial", "\u5e8f\u865f"},
		{ "SerialNumberDescription", "\u5e8f\u865f"},
		{ "component_info_config_part", "\u7522\u54c1\u7de8\u865f"},
		{ "PartNumberDescription", "\u7522\u54c1\u7de8\u865f"},
		{ "component_info_config_manufacturer", "\u88fd\u9020\u5546"},
		{ "ManufacturerDescription", "\u88fd\u9020\u5546"},
		{ "component_info_config_description", "\u63cf\u8ff0"},
		{ "DescriptionDescription", "\u63cf\u8ff0"},
		{ "component_info_config_version", "\u7248\u672c"},
		{ "VersionDescription", "\u7248\u672c"},
		{ "component_info_config_model", "\u578b\u865f"},
		{ "ModelDescription", "\u6a21\u578b"},
		{ "component_info_config_fru", "\u662f FRU"},
		{ "IsFRUDescription", "\u5143\u4ef6\u662f\u5426\u70ba FRU"},
		{ "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
		{ "PhysicalClass", "\u5be6\u9ad4\u985e\u5225"},
		{ "PhysicalClassDescription", "\u5be6\u9ad4\u985e\u5225"},
		{ "component_info_config_internallocationid", "\u5167\u90e8\u4f4d\u7f6e ID"},
		{ "InternalLocationIdDescription", "\u5167\u90e8\u4f4d\u7f6e ID"},
		{ "PhysicalParentRelPos", "\u5be6\u9ad4\u7236\u9805\u76f8\u5c0d\u4f4d\u7f6e"},
		{ "PhysicalParentRelPosDescription", "\u5be6\u9ad4\u7236\u9805\u76f8\u5c0d\u4f4d\u7f6e"},
		{ "PhysicalParentRelPosExt", "\u5be6\u9ad4\u7236\u9805\u76f8\u5c0d\u4f4d\u7f6e\u5ef6\u4f38"},
		{ "PhysicalParentRelPosExtDescription", "\u5be6\u9ad4\u7236\u9805\u76f8\u5c0d\u4f4d\u7f6e\u5ef6\u4f38"},
		
		//Subview: system component state
		{ "component_state", "\u5143\u4ef6\u72c0\u614b"},
		{ "ComponentStateDescription", "\u5143\u4ef6\u72c0\u614b"},
		{ "component_state_state", "\u5143\u4ef6\u72c0\u614b"},
		{ "component_state_error_detail", "\u932f\u8aa4\u8a73\u7d30\u8cc7\u8a0a"},
		{ "ErrorDetailDescription", "\u932f\u8aa4\u8a73\u7d30\u8cc7\u8a0a"},
		
		//Subview: system component locator state
		{ "component_locator_state", "\u5143\u4ef6\u5b9a\u4f4d\u5668\u71c8\u865f\u72c0\u614b"},
		{ "ComponentLocatorStateDescription", "\u5143\u4ef6\u5b9a\u4f4d\u5668\u71c8\u865f\u72c0\u614b"},		
		{ "component_locator_state_state", "\u5b9a\u4f4d\u5668\u71c8\u865f\u72c0\u614b"},
		
		//Subview: system component summary
		{ "component_summary_config", "\u5143\u4ef6\u6458\u8981\u7d44\u614b"},
		{ "ComponentSummaryConfigDescription", "\u5143\u4ef6\u6458\u8981\u7d44\u614b"},
		{ "component_summary_config_type", "\u985e\u578b"},
		{ "PhysicalClassTypeDescription", "\u985e\u578b"},
		{ "component_summary_config_maxcomponents", "\u5143\u4ef6\u6578\u76ee\u4e0a\u9650"},
		{ "MaxComponentsDescription", "\u5143\u4ef6\u6578\u76ee\u4e0a\u9650"},
		{ "component_summary_config_installedcomps", "\u5df2\u5b89\u88dd\u7684\u5143\u4ef6"},
		{ "InstalledComponentsDescription", "\u5df2\u5b89\u88dd\u7684\u5143\u4ef6"},
		
		{ "component_faults", "\u5143\u4ef6\u932f\u8aa4"},
		{ "ComponentFaultsDescription", "\u5143\u4ef6\u932f\u8aa4"},
		{ "component_faults_uuid", "\u672a\u89e3\u6c7a\u7684\u554f\u984c UUID"},
		{ "OpenProblemUUIDDescription", "\u672a\u89e3\u6c7a\u7684\u554f\u984c UUID"},
		{ "component_faults_component_name", "\u5143\u4ef6\u540d\u7a31"},
		{ "ComponentNameDescription", "\u5143\u4ef6\u540d\u7a31"},
		{ "component_faults_problem_occurance", "\u554f\u984c\u767c\u751f\u6642\u9593"},
		{ "ProblemOccurrenceTimeDescription", "\u554f\u984c\u767c\u751f\u6642\u9593"},
		{ "component_faults_component_subsystem", "\u5143\u4ef6\u5b50\u7cfb\u7d71"},
		{ "ComponentSubsystemDescription", "\u5143\u4ef6\u5b50\u7cfb\u7d71"},
		{ "component_faults_description", "\u672a\u89e3\u6c7a\u7684\u554f\u984c\u63cf\u8ff0"},
		{ "OpenProblemDescriptionDescription", "\u672a\u89e3\u6c7a\u7684\u554f\u984c\u63cf\u8ff0"},
		{ "component_faults_probability", "\u672a\u89e3\u6c7a\u7684\u554f\u984c\u53ef\u80fd\u6027"},
		{ "OpenProblemProbabilityDescription", "\u672a\u89e3\u6c7a\u7684\u554f\u984c\u53ef\u80fd\u6027"},
		{ "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
		{ "component_faults_part_number", "\u5143\u4ef6\u7522\u54c1\u7de8\u865f"},
		{ "ComponentPartNumberDescription", "\u5143\u4ef6\u7522\u54c1\u7de8\u865f"},
		{ "component_faults_serial_number", "\u5143\u4ef6\u5e8f\u865f"},
		{ "ComponentSerialNumberDescription", "\u5143\u4ef6\u5e8f\u865f"},
		{ "component_faults_reference_document", "\u672a\u89e3\u6c7a\u7684\u554f\u984c\u53c3\u7167\u6587\u4ef6"},
		{ "OpenProblemRefDocDescription", "\u672a\u89e3\u6c7a\u7684\u554f\u984c\u53c3\u7167\u6587\u4ef6"},
		{ "component_faults_status", "\u672a\u89e3\u6c7a\u7684\u554f\u984c\u72c0\u614b"},
		{ "OpenProblemStatusDescription", "\u672a\u89e3\u6c7a\u7684\u554f\u984c\u72c0\u614b"},
		
		//Subview: disk config
                { "disk_component_config", "\u78c1\u789f\u5143\u4ef6\u7d44\u614b"},
                { "DiskComponentConfigDescription", "\u78c1\u789f\u5143\u4ef6\u7d44\u614b"},
                { "disk_component_config_size_bytes", "\u5927\u5c0f (GB)"},
                { "SizeInGBDescription", "\u5927\u5c0f (GB)"},
                { "EM_SYS_STANDARD_DATASIZE_GB", "GB"},
                { "disk_component_config_use", "\u78c1\u789f\u985e\u578b"},	
		{ "USEDescription", "\u78c1\u789f\u985e\u578b"},
	
                // NOTE: system summary view
                { "system_summary_config", "\u7cfb\u7d71\u6458\u8981\u7d44\u614b"},
                { "system_summary_config_desc", "\u64f7\u53d6\u5132\u5b58\u4f3a\u670d\u5668\u76f8\u95dc\u7684\u6574\u9ad4\u6458\u8981\u8cc7\u8a0a"},
                { "system_summary_config_name",  "\u540d\u7a31" },
                { "system_summary_config_name_desc",  "\u63a7\u5236\u5668\u7684\u540d\u7a31" },
                { "system_summary_config_identifier",  "ID" },
                { "system_summary_config_identifier_desc",  "\u63a7\u5236\u5668\u7684 ID" },
                { "system_summary_config_model",  "\u578b\u865f" },
                { "system_summary_config_model_desc",  "\u5132\u5b58\u4f3a\u670d\u5668\u578b\u865f" },
                { "system_summary_config_manufacturer",  "\u88fd\u9020\u5546" },
                { "system_summary_config_manufacturer_desc",  "\u7cfb\u7d71\u88fd\u9020\u5546" },
                { "system_summary_config_ilom_mac_addr",  "ILOM MAC \u4f4d\u5740" },
                { "system_summary_config_ilom_mac_addr_desc",  "ILOM MAC \u4f4d\u5740" },
                { "system_summary_config_ilom_ip_addr",  "ILOM IP \u4f4d\u5740" },
                { "system_summary_config_ilom_ip_addr_desc",  "ILOM IP \u4f4d\u5740" },
                // NOTE: system status view
                { "system_status",  "\u7cfb\u7d71\u72c0\u614b" },
                { "si_zfssa_sys_status_desc",  "\u7cfb\u7d71\u72c0\u614b" },
                { "system_status_locator_light",  "\u5b9a\u4f4d\u5668\u71c8\u865f" },
                { "si_zfssa_locator_light",  "\u5b9a\u4f4d\u5668\u71c8\u865f" },
                { "system_status_health_status",  "\u72c0\u6cc1\u72c0\u614b" },
                { "si_zfssa_health_status",  "\u72c0\u6cc1\u72c0\u614b" },
                { "system_status_power_status",  "\u96fb\u6e90\u72c0\u614b" },
                { "si_zfssa_power_status",  "\u96fb\u6e90\u72c0\u614b" },
		{ "system_status_os_status",  "\u4f5c\u696d\u7cfb\u7d71\u72c0\u614b" },
		{ "si_zfssa_os_status",  "\u4f5c\u696d\u7cfb\u7d71\u72c0\u614b" },
		// NOTE: system template info view config
		{ "template_info_config", "\u6a23\u677f\u7d44\u614b"},
        { "template_info_config_desc", "\u6a23\u677f\u7d44\u614b"},
        { "template_info_config_name",  "\u6a23\u677f\u540d\u7a31" },
        { "template_info_config_name_desc",  "\u6a23\u677f\u540d\u7a31" },
	
		// NOTE: faults
		{ "faults_run_collection", "\u932f\u8aa4 RunCollection \u89f8\u767c\u7a0b\u5f0f" },
        { "runCollectionFaultsDescr", "\u89f8\u767c RunCollection \u932f\u8aa4" },
		{ "dummy_id_fault", "DUMMY ID" },
        { "DummyIDFaultDesc", "\u865b\u64ec ID" },
        { "CONNECT_TEST", "\u9023\u7dda\u6e2c\u8a66" },
        { "RESP_STATUS", "\u72c0\u614b" },
		
		{ "firmware_info_config", "\u97cc\u9ad4\u8cc7\u8a0a"},
		{ "FirmwareInfoConfigDescription", "\u97cc\u9ad4\u8cc7\u8a0a"},
		{ "firmware_info_config_id", "\u5143\u4ef6 ID"},
		{ "FirmwareInfoConfigID", "\u5143\u4ef6 ID"},
		{ "firmware_component_name", "\u97cc\u9ad4\u5143\u4ef6\u540d\u7a31"},
		{ "FirmwareComponentName", "\u97cc\u9ad4\u5143\u4ef6\u540d\u7a31"},
		{ "firmware_info_config_type", "\u985e\u578b"},
		{ "FwInfoConfTypeDescription", "\u985e\u578b"},
		{ "firmware_info_config_descriptor", "\u63cf\u8ff0"},
		{ "firmware_info_config_version", "\u7248\u672c"},
		{ "FwInfoConfVersionDescription", "\u7248\u672c"},
		{ "firmware_info_config_installdate", "\u5b89\u88dd\u65e5\u671f"},
		{ "InstallationDateDescription", "\u5b89\u88dd\u65e5\u671f"},
		{ "firmware_info_config_provider", "\u63d0\u4f9b\u8005"},
		{ "ProviderDescription", "\u63d0\u4f9b\u8005"},
		{ "firmware_info_config_part_number", "\u7522\u54c1\u7de8\u865f"},
		{ "firmware_info_config_release_date", "\u767c\u884c\u65e5\u671f"},
		{ "ReleaseDateDescription", "\u767c\u884c\u65e5\u671f"},
				
        { "EM_SYS_STANDARD_TIMESTAMP_NA", "\u7121" },

        //Credential
        { "credential_type_ssh_creds", "SSH \u8b49\u660e\u8cc7\u6599"},
        { "ssh_username", "\u4f7f\u7528\u8005\u540d\u7a31"},
        { "ssh_password", "\u5bc6\u78bc"},
        { "ssh_rolename", "\u89d2\u8272\u540d\u7a31"},
        { "ssh_rolepass", "\u89d2\u8272\u5bc6\u78bc"},
        { "credential_type_ssh_key_auth_creds", "SSH \u91d1\u9470\u8a8d\u8b49\u8b49\u660e\u8cc7\u6599"},
        { "ssh_key_auth_username", "\u4f7f\u7528\u8005\u540d\u7a31"},
        { "ssh_key_auth_keyfile", "SSH \u79c1\u5bc6\u91d1\u9470\u6a94\u6848"},
        { "ssh_key_auth_passphrase", "SSH \u79c1\u5bc6\u91d1\u9470\u5bc6\u78bc\u8a5e\u7d44"},
        { "ssh_key_auth_rolename", "\u89d2\u8272\u540d\u7a31"},
        { "ssh_key_auth_rolepass", "\u89d2\u8272\u5bc6\u78bc"},
        { "ssh_key_auth_proxyhost", "\u4ee3\u7406\u4e3b\u6a5f\u4f3a\u670d\u5668\u4e3b\u6a5f\u540d\u7a31"},
        { "ssh_key_auth_proxyport", "\u4ee3\u7406\u4e3b\u6a5f\u4f3a\u670d\u5668\u9023\u63a5\u57e0"},
        { "zfssa_http_creds", "ZFSSA HTTP \u8b49\u660e\u8cc7\u6599"},
        { "zfssa_http_alias", "\u5225\u540d"},
        { "zfssa_http_password", "\u5bc6\u78bc"},
        { "CREDS_SNMPV1_V2", "SNMP V1/V2 \u8b49\u660e\u8cc7\u6599" },
         
    	{ "COMMUNITY",  "\u901a\u8a0a\u7fa4\u9ad4\u5b57\u4e32" },
    	{ "CREDS_SNMPV3", "SNMP V3 \u8b49\u660e\u8cc7\u6599" },
    	
    	{ "CREDS_SNMPV3_USERNAME",  "\u4f7f\u7528\u8005\u540d\u7a31" },
    	{ "CREDS_SNMPV3_AUTHPASSWORD",  "\u6388\u6b0a\u5bc6\u78bc" },
    	{ "CREDS_SNMPV3_AUTHPROTOCOL",  "\u6388\u6b0a\u5354\u5b9a" },
    	{ "CREDS_SNMPV3_PRIVPASSWORD",  "\u79c1\u5bc6\u5bc6\u78bc" },
    	
        // Credential set representation
        { "credential_set_ssh", "SSH \u76e3\u7763\u8b49\u660e\u8cc7\u6599"},
        { "credential_set_admin_ssh", "SSH \u7ba1\u7406\u8b49\u660e\u8cc7\u6599"},
        { "zfssa_http_credential_set", "ZFSSA HTTP \u8b49\u660e\u8cc7\u6599\u96c6"},
        { "credential_set_snmp_v1v2_v3", "SNMP V1/V2 \u6216 V3 \u76e3\u7763\u8b49\u660e\u8cc7\u6599"},
        { "dispatch_url", "\u5206\u914d URL"},
        { "zfssa_disk_shelf_id", "\u78c1\u789f\u67b6 ID"},
	
	    //  response status
        { "response_target_status_down", "{0} \u5df2\u7d93\u505c\u6b62"},
        { "response_target_status_clear", "{0} \u5df2\u7d93\u555f\u52d5"},

        // system level alerts
        { "locator_on_alert", "\u5132\u5b58\u4f3a\u670d\u5668\u300c\u5b9a\u4f4d\u5668\u71c8\u865f\u300d\u5df2\u300c\u958b\u555f\u300d"},
        { "locator_on_alert_cleared", "\u5132\u5b58\u4f3a\u670d\u5668\u300c\u5b9a\u4f4d\u5668\u71c8\u865f\u300d\u5df2\u300c\u95dc\u9589\u300d"},

        { "component_fault_alert", "\u5728\u5143\u4ef6 {0} \u4e2d\u767c\u73fe\u932f\u8aa4"},
        { "component_fault_alert_cleared", "\u5df2\u6e05\u9664\u5143\u4ef6 {0} \u4e2d\u7684\u932f\u8aa4"},

        { "component_locator_on_alert", "{0} \u5143\u4ef6\u5b9a\u4f4d\u5668\u71c8\u865f\u70ba ON"},
        { "component_locator_on_alert_cleared", "{0} \u5143\u4ef6\u5b9a\u4f4d\u5668\u71c8\u865f\u70ba OFF"},

        { "fault_msg", 
"\u5728 {0} \u4e2d\u767c\u73fe\u932f\u8aa4 (@ {1}). \u63cf\u8ff0: {2}, \u53ef\u80fd\u6027: {3}, \u7522\u54c1\u7de8\u865f: {4}, \u5e8f\u865f: {5}"},
        { "clear_fault_msg", "\u6e05\u9664\u932f\u8aa4 {0} \u548c UUID {1}"},
	};

    /**
     * Called by ListResourceBundle to populate its lookup map, not by ordinary callers of
     * getString or getObject. Rows edited after that map is built do not change what the bundle
     * returns.
     */
    @Override
    public Object[][] getContents()
    {
		// The same static array is handed back on every call rather than a copy, so anything that
		// writes into the returned rows changes them for every later caller of this method.
		return contents;
	}
}
