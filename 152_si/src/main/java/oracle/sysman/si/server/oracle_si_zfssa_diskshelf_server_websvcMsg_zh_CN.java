/*
 * Supplies Simplified Chinese display text for a disk shelf monitoring target reached over REST,
 * packaged as a ListResourceBundle. A single static table of key and value pairs holds every
 * string, and getContents hands that table to the ResourceBundle machinery, which builds its key
 * lookup from it the first time a key is requested. The keys cover default alert messages, metric
 * group and column labels with their description texts, unit and type tokens such as NA, GB,
 * BOOLEAN and PERCENTAGE, credential field labels, and alert and fault messages. Several values
 * carry numbered placeholders that callers fill in when formatting; the bundle itself substitutes
 * nothing.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class for the zh_CN locale because the class name ends in
 * _zh_CN, and it falls back to the bundle with the same name minus that suffix. Lookups go through
 * the inherited getString and getObject. A key absent here and absent from every parent bundle
 * makes getObject throw MissingResourceException, so any key added to the base bundle should get a
 * row here too.
 */
public class oracle_si_zfssa_diskshelf_server_websvcMsg_zh_CN extends ListResourceBundle {
	
	static final Object[][] contents = new Object[][] {	
		{"EMAGENT_DEFAULT_MESSAGE",								"{0}的值为{1}"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",					"{1}的{0}值为{2}"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",				"{0}的预警已清除"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",		"{1}的{0}的预警已清除"},
		
		{"server","Oracle ZFS 存储设备磁盘机框机架 - REST"},
		
		{"response", "响应"},
		     		                {"response_status", "状态"},
		     		                     {"EM_SYS_STANDARD_STATUS_NA", "NA"},
		     		                     
		     	{"Capabilities", "目标容量"},
		     		                 {"capabilities_type", "类型"},
		     		                        {"EM_SYS_STANDARD_COUNT_NA", "NA"},
		     		                         {"capabilities_name", "名称"},
		     		                              {"EM_SYS_STANDARD_NAME_NA", "NA"},
		     		                       {"capabilities_priority", "优先级"},
		     		                  {"capabilities_disable_flag", "禁用"},
		             {"correlation_identifier", "关联标识符"},
		     		          {"correlation_key", "关联键"},
		     		            {"correlation_value", "关联值"},
		     		              {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},
		             {"component_info_config", "组件配置"},
		{"ComponentInfoConfigTargetComponentDescription", "组件配置"},
		{"component_info_config_compid", "组件标识符"},
		{"ComponentIdDescription", "组件标识符"},
		{"EM_SYS_STANDARD_NA_NA", "NA"},
		{"component_info_config_parent_compid", "父组件标识符"},
		{"ComponentParentIdDescription", "父组件标识符"},
		                 {"component_info_config_serial", "序列号"},
		           {"SerialNumberDescription", "序列号"},
		                          {"component_info_config_part", "部件号"},
		                    {"PartNumberDescription", "部件号"},
		                 {"component_info_config_manufacturer", "制造商"},
		            {"ManufacturerDescription", "制造商"},
		                   {"component_info_config_description", "说明"},
		              {"DescriptionDescription", "说明"},
		                      {"component_info_config_version", "版本"},
		                {"VersionDescription", "版本"},
		                         {"component_info_config_model", "型号"},
		                   {"ModelDescription", "型号"},
		                           {"component_info_config_fru", "是 FRU"},
		              {"IsFRUDescription", "组件是 FRU"},
		             {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
		 {"PhysicalClass", "物理分类"},
		{"PhysicalClassDescription", "物理分类"},
		{"component_info_config_internallocationid", "内部位置标识符"},
		{"InternalLocationIdDescription", "内部位置标识符"},
		{"PhysicalParentRelPos", "物理父相对位置"},
		{"PhysicalParentRelPosDescription", "物理父相对位置"},
		{"PhysicalParentRelPosExt", "物理父相对位置扩展"},
		{"PhysicalParentRelPosExtDescription", "物理父相对位置扩展"},
		                 {"component_state", "组件状态"},
		            {"ComponentStateDescription", "组件状态"},
		                   {"component_state_state", "组件状态"},
		             {"component_state_error_detail", "错误详细信息"},
		    {"ErrorDetailDescription", "错误详细信息"},
		         {"component_locator_state", "组件定位器灯状态"},
		            {"ComponentLocatorStateDescription", "组件定位器灯状态"},
		   {"component_locator_state_state", "定位器灯状态"},
		             {"component_summary_config", "组件概要配置"},
		{"ComponentSummaryConfigDescription", "组件概要配置"},
		{"component_summary_config_type", "类型"},
		{"PhysicalClassTypeDescription", "类型"},
		{"component_summary_config_maxcomponents", "最大组件数"},
		{"MaxComponentsDescription", "最大组件数"},
		{"component_summary_config_installedcomps", "安装的组件数"},
		{"InstalledComponentsDescription", "安装的组件数"},
		                 {"component_faults", "组件故障"},
		       {"ComponentFaultsDescription", "组件故障"},
		                  {"component_faults_uuid", "未解决问题 UUID"},
		       {"OpenProblemUUIDDescription", "未解决问题 UUID"},
		         {"component_faults_component_name", "组件名"},
		            {"ComponentNameDescription", "组件名"},
		         {"component_faults_problem_occurance", "问题发生时间"},
		  {"ProblemOccurrenceTimeDescription", "问题发生时间"},
		      {"component_faults_component_subsystem", "组件子系统"},
		        {"ComponentSubsystemDescription", "组件子系统"},
		           {"component_faults_description", "未解决问题说明"},
		      {"OpenProblemDescriptionDescription", "未解决问题说明"},
		         {"component_faults_probability", "未解决问题概率"},
		       {"OpenProblemProbabilityDescription", "未解决问题概率"},
		              {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
		           {"component_faults_part_number", "组件部件号"},
		         {"ComponentPartNumberDescription", "组件部件号"},
		           {"component_faults_serial_number", "组件序列号"},
		         {"ComponentSerialNumberDescription", "组件序列号"},
		     {"component_faults_reference_document", "未解决问题参考文档"},
		  {"OpenProblemRefDocDescription", "未解决问题参考文档"},
		                  {"component_faults_status", "未解决问题状态"},
		       {"OpenProblemStatusDescription", "未解决问题状态"},
		      {"disk_component_config", "磁盘组件配置"},
		{"DiskComponentConfigDescription", "磁盘组件配置"},
		{"disk_component_config_size_bytes", "大小 (GB)"},
		{"SizeInGBDescription", "大小 (以 GB 为单位)"},
		{"EM_SYS_STANDARD_DATASIZE_GB", "GB"},
		{"disk_component_config_use", "磁盘类型"},
		{"USEDescription", "磁盘类型"},
		          {"system_summary_config", "系统概要配置"},
		                    {"system_summary_config_desc", "捕获有关存储服务器的所有概要信息"},
		                       {"system_summary_config_name", "名称"},
		            {"system_summary_config_name_desc", "控制器的名称"},
		                 {"system_summary_config_identifier", "标识符"},
		    {"system_summary_config_identifier_desc", "控制器的标识符"},
		                         {"system_summary_config_model", "型号"},
		              {"system_summary_config_model_desc", "存储服务器型号"},
		                  {"system_summary_config_manufacturer", "制造商"},
		         {"system_summary_config_manufacturer_desc", "系统制造商"},
		                  {"system_summary_config_ilom_mac_addr", "ILOM Mac 地址"},
		         {"system_summary_config_ilom_mac_addr_desc", "ILOM Mac 地址"},
		                   {"system_summary_config_ilom_ip_addr", "ILOM IP 地址"},
		          {"system_summary_config_ilom_ip_addr_desc", "ILOM IP 地址"},
		                          {"system_status", "系统状态"},
		                    {"si_zfssa_sys_status_desc", "系统状态"},
		                        {"system_status_locator_light", "定位器灯"},
		                  {"si_zfssa_locator_light", "定位器灯"},
		                    {"system_status_health_status", "健康状况"},
		                     {"si_zfssa_health_status", "健康状况"},
		                     {"system_status_power_status", "电源状态"},
		                      {"si_zfssa_power_status", "电源状态"},
		                         {"system_status_os_status", "操作系统状态"},
		                      {"si_zfssa_os_status", "操作系统状态"},
		                 {"template_info_config", "模板配置"},
		                      {"template_info_config_desc", "模板配置"},
		                        {"template_info_config_name", "模板名称"},
		             {"template_info_config_name_desc", "模板名称"},
		                       {"faults_run_collection", "故障 RunCollection 触发器"},
		                {"runCollectionFaultsDescr", "触发 RunCollection 故障"},
		                  {"dummy_id_fault", "DUMMY ID"},
		          {"DummyIDFaultDesc", "虚拟 ID"},
		                         {"CONNECT_TEST", "连接测试"},
		      {"RESP_STATUS", "状态"},
		        {"firmware_info_config", "固件信息"},
		   {"FirmwareInfoConfigDescription", "固件信息"},
		            {"firmware_info_config_id", "组件标识符"},
		              {"FirmwareInfoConfigID", "组件标识符"},
		         {"firmware_component_name", "固件组件名称"},
		            {"FirmwareComponentName", "固件组件名称"},
		          {"firmware_info_config_type", "类型"},
		         {"FwInfoConfTypeDescription", "类型"},
		    {"firmware_info_config_descriptor", "说明"},
		       {"firmware_info_config_version", "版本"},
		        {"FwInfoConfVersionDescription", "版本"},
		          {"firmware_info_config_installdate", "安装日期"},
		    {"InstallationDateDescription", "安装日期"},
		          {"firmware_info_config_provider", "提供商"},
		           {"ProviderDescription", "提供商"},
		        {"firmware_info_config_part_number", "部件号"},
		      {"firmware_info_config_release_date", "发行日期"},
		       {"ReleaseDateDescription", "发行日期"},
		                     {"EM_SYS_STANDARD_TIMESTAMP_NA", "NA"},
		                          {"zfssa_http_creds", "ZFSSA HTTP 身份证明"},
		   {"zfssa_http_alias", "别名"},
		                        {"zfssa_http_password", "密码"},
		               {"CREDS_SNMPV1_V2", "SNMP V1/V2 身份证明"},
		                       {"COMMUNITY", "团体字符串"},
		                {"CREDS_SNMPV3", "SNMP V3 身份证明"},
		                    {"CREDS_SNMPV3_USERNAME", "用户名"},
		         {"CREDS_SNMPV3_AUTHPASSWORD", "授权口令"},
		         {"CREDS_SNMPV3_AUTHPROTOCOL", "授权协议"},
		         {"CREDS_SNMPV3_PRIVPASSWORD", "隐私口令"},
		               {"zfssa_http_credential_set", "ZFSSA HTTP 身份证明集"},
		                   {"credential_set_snmp_v1v2_v3", "SNMP V1/V2 或 V3 监视身份证明"},
		                           {"dispatch_url", "分派 URL"},
		          {"zfssa_disk_shelf_id", "磁盘机框标识符"},
		             {"response_target_status_down", "{0} 已关闭"},
		          {"response_target_status_clear", "{0}已启动"},
		                     {"locator_on_alert", "存储服务器定位器灯亮起"},
		           {"locator_on_alert_cleared", "存储服务器定位器灯关闭"},
		              {"component_fault_alert", "在组件{0}中发现故障"},
		      {"component_fault_alert_cleared", "在组件{0}中已清除故障"},
		   {"component_locator_on_alert", "{0} 组件定位器灯亮起"},
		     {"component_locator_on_alert_cleared", "{0} 组件定位器灯关闭"},
		                              {"fault_msg", "在{0}中于{1}发现故障。说明: {2}, 概率: {3}, 部件号: {4}, 序列号: {5}"},
		            {"clear_fault_msg", "清除故障{0}和 UUID {1}"},
	};
	
	/**
	 * ListResourceBundle calls this when it first needs to build the lookup for an instance, not
	 * on every getString call. Edits to the table therefore show up only in bundle instances that
	 * have not loaded yet.
	 */
	@Override
	public Object[][] getContents() {
		// The shared static array itself is returned, not a copy, so every instance of this class
		// reads the same rows.
		return contents;
	}

}
