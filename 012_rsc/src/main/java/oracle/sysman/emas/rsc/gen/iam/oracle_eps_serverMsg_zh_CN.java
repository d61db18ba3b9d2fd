/*
 * Supplies Simplified Chinese display text, as a java.util.ListResourceBundle, for metric, column,
 * property and alert keys. ResourceBundle.getBundle picks this class when the requested locale is
 * zh_CN, because the class name is the base name plus that locale suffix. On the first lookup,
 * getContents is called once and the rows are loaded into a key-to-text table. getString then
 * answers by exact, case-sensitive key. Keys that are not found here fall through to the zh bundle
 * and then to the base bundle, where those exist. Texts that hold {0}, {1} and so on are patterns,
 * and the caller supplies their arguments in numbered order.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Several texts are numbered-argument patterns. EMAGENT_DEFAULT_MESSAGE_WITH_KEY prints its
 * arguments in the order {1}, {0}, {2}, so formatting it with java.text.MessageFormat and the
 * arguments ("CPU", "host1", "95") gives "host1 的 CPU 值为 95". The rate alerts take the value as
 * {0} and two thresholds as {1} and {2}. eps_log_file_match_count_cond takes four arguments.
 * MessageFormat treats a single quote as the start of literal text, so adding one would turn the
 * braces after it into plain text. The %odl_message_alert_occurrence_count% token is not a
 * numbered argument, so MessageFormat leaves it as written.
 */
public class oracle_eps_serverMsg_zh_CN extends ListResourceBundle
{

  /**
   * Each row is a key/value pair. ListResourceBundle reads element 0 as the String key and element
   * 1 as the value, so a null key or value makes loading throw NullPointerException. Since
   * getString casts the value, each value must be a String. Rows are put into a hash map in array
   * order, so a repeated key would keep the later row's text. Keys that differ only in case, such
   * as QUARTZSTATUS_Status and QUARTZSTATUS_STATUS, are separate entries. Unit words (ms, percent,
   * kb, second) have their own keys rather than being repeated inside each label. The trailing
   * comma after the last row is legal Java.
   */
  static final Object[][] contents = {
  
    //
    // 默认通告消息
    //
    { "EMAGENT_DEFAULT_MESSAGE",
      "{0} 的值为 {1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
      "{1} 的 {0} 值为 {2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
      "{0}的预警已清除" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
      "{1}的{0}的预警已清除" },

	////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////
	//                Fusion Middleware Integration
	////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////

    {"oracle_eps_server_name", "目录集成平台服务器"},
	
	////////////////////////////////////////////////////////////////
	// LMT内部错误异常跟踪
	////////////////////////////////////////////////////////////////
    {"odl_lmt_internam_name", "内部名称"},
	{"odl_lmt_ierror_count", "记录意外事件错误消息"},
	{"odl_lmt_error_count", "记录错误消息"},
	{"odl_lmt_warning_count", "记录警告消息"},
	{"odl_lmt_notification_count", "记录通知消息"},
	{"odl_lmt_trace_count", "记录跟踪消息"},
	{"odl_lmt_unknown_count", "记录未知消息"},

	{"odl_lmt_ierror_count_cache", "记录意外事件错误消息高速缓存值"},
	{"odl_lmt_error_count_cache", "记录错误消息高速缓存值"},
	{"odl_lmt_warning_count_cache", "记录警告消息高速缓存值"},
	{"odl_lmt_notification_count_cache", "记录通知消息高速缓存值"},
	{"odl_lmt_trace_count_cache", "记录跟踪消息高速缓存值"},
	{"odl_lmt_unknown_count_cache", "记录未知消息高速缓存值"},

	{"odl_lmt_summary", "诊断日志概要"},
	{"odl_lmt_ierror_rate", "记录意外事件错误消息 (15 分钟内)"},
	{"odl_lmt_error_rate", "记录错误消息 (15 分钟内)"},
	{"odl_lmt_warning_rate", "记录警告消息 (15 分钟内)"},
	{"odl_lmt_notification_rate", "记录通知消息 (15 分钟内)"},
	{"odl_lmt_trace_rate", "记录跟踪消息 (15 分钟内)"},
	{"odl_lmt_unknown_rate", "记录未知消息 (15 分钟内)"},

    ////////////////////////////////////////////////////////////////
    // ODL Message Type Alert
    ///////////////////////////////////////////////////////////////

    {"odl_message_alert", "记录消息预警"},
    {"odl_message_alert_rule_name", "预警规则名"},
    {"odl_message_alert_occurrence_time", "发生时间"},
    {"odl_message_alert_occurrence_count", "发生计数"},
    {"odl_log_message_event", "日志监视规则"},
    {"odl_message_alert_matching_text", "匹配消息文本"},
	
    ////////////////////////////////////////////////////////////////////////
    // Fusion Middleware Integration Server
    ////////////////////////////////////////////////////////////////////////

    { "oracle_eps_server_response", "响应" },
    { "oracle_eps_server_status", "状态" },

	{	"oracle_eps_server_integration_server_running_instances", "目录集成服务器"	},
	{	"oracle_eps_server_integration_server_inst_num",	"实例"	},
	{	"oracle_eps_server_integration_server_host_name",	"目录集成服务器主机"	},
	{	"oracle_eps_server_integration_server_status",	"状态"	},
	{	"oracle_eps_server_integration_server_ldap_host_name",	"LDAP 服务器"	},

  	{ 	"oracle_eps_server_intg_server_instance_wakeUp_Time",	"启动时间"	},
  	{ 	"oracle_eps_server_intg_server_instance_downtime_count","关闭次数"	},
  	{ 	"oracle_eps_server_intg_server_instance_config_set",	"配置集"	},

    //////////////////////////////////////////////////////////////////////
    // Integration Profile Status
    //////////////////////////////////////////////////////////////////////
  	{ 	"oracle_eps_server_integration_profile_status", "目录集成概要文件"	},
  	{ 	"oracle_eps_server_integration_profile_name",	"标识符"	},
  	{ 	"oracle_eps_server_integration_profile_Type",	"类型"	},
  	{ 	"oracle_eps_server_integration_profile_state",	"状态"	},
  	{ 	"oracle_eps_server_integration_profile_last_exec_time",	"上次执行时间"	},
  	{ 	"oracle_eps_server_integration_profile_dip_last_chg_num",	"暂挂更改"	},
  	{ 	"integration_profile_sync_intvl",	"执行时间间隔 (秒)"	},
  	{ 	"oracle_eps_server_integration_profile_exec_status",	"执行状态"	},
  	{ 	"oracle_eps_server_integration_profile_errors",	"执行错误"	},

  
  	{ 	"oracle_eps_server_intg_profile_cumm_stats", "目录集成概要文件累积统计信息"	},  
  	{ 	"oracle_eps_server_intg_prof_cmet_cf",	"失败的更改总计"	},
  	{ 	"oracle_eps_server_intg_prof_cmet_cs",	"已同步的更改总计"	},
  	
  	{ 	"oracle_eps_server_intgprof_cmet_dcf",	"上一个时间间隔内失败的更改总计"	},
	{ 	"oracle_eps_server_intgprof_cmet_dcs",	"上一个时间间隔内已同步的更改总计"	},
	
  	{ 	"oracle_eps_server_integration_profile_statistics", "目录集成概要文件统计信息"	},
	{ 	"oracle_eps_server_intg_prof_name",	"标识符"	},
	{ 	"oracle_eps_server_intg_prof_type",	"类型"	},
	{ 	"oracle_eps_server_intg_prof_met_cf",	"失败的更改"	},
	{ 	"oracle_eps_server_intg_prof_cs",	"已同步的更改"	},
	{ 	"oracle_eps_server_intgprof_met_dcf",	"上一个时间间隔内失败的更改"	},
	{ 	"oracle_eps_server_intgprof_met_dcs",	"上一个时间间隔内已同步的更改"	},
  	
  	//////////////////////////////////////////////////////////////////////
    /// Directory Integration Operation Status
  	//////////////////////////////////////////////////////////////////////
    { "DIP", "DIP" },
    { "Name", "名称" },
    { "Host", "主机" },
    { "Parent", "父级" },
    { "Process", "进程" },
    { "ReportingComponentNodeID", "报告组件节点 ID" },
    { "QUARTZSTATUS_DEF", "DIP 健康度量" },
    { "QUARTZSTATUS_Name", "名称" },
    { "QUARTZSTATUS_Host", "主机" },
    { "QUARTZSTATUS_Status", "Quartz 调度程序状态" },
    { "QUARTZSTATUS_MBeanStatus", "MBean 状态" },
	{ 	"QUARTZSTATUS_ServerName",	"Weblogic Server 名称"	},
  
  	{ 	"DIPProvisioningProfiles",	"DIP 预配概要文件"	},
  	{ 	"DIPProvProfileName",	"DIP 预配概要文件名"	},
  	{ 	"ProfileType",	"概要文件类型"	},
  	{ 	"DIPOperationSummary",	"DIP 操作概要"	},
  	{ 	"allsyncops_pass_count_tmp",	"(临时) 所有成功同步操作的总计数"	},
  	{ 	"allsyncops_fail_count_tmp",	"(临时) 所有失败同步操作的总计数"	},
  	{ 	"allprovops_pass_count_tmp",	"(临时) 所有成功预配操作的总计数"	},
  	{ 	"allprovops_fail_count_tmp",	"(临时) 所有失败预配操作的总计数"	},
  	{ 	"allsyncops_pass_count",	"所有成功同步操作的总计数"	},
  	{ 	"allsyncops_fail_count",	"所有失败同步操作的总计数"	},
  	{ 	"allprovops_pass_count",	"所有成功预配操作的总计数"	},
  	{ 	"allprovops_fail_count",	"所有失败预配操作的总计数"	},
  	{ 	"total_pass_count",	"所有成功操作的总计数"	},
  	{ 	"total_fail_count",	"所有失败操作的总计数"	},
  		
  	{ 	"DIPSynchronizationProfiles",	"DIP 同步概要文件"	},
  	{ 	"DIPSyncProfileName",	"DIP 同步概要文件名"	},
  	
  	{ 	"dip_all_profiles_key_columns",	"DIP 所有概要文件 (合并)"	},
  	{ 	"DIP_Profile_Name",	"DIP 概要文件名"	},
  	{ 	"Last_Exec_Time",	"上次执行时间"	},
  	{ 	"lastSuccessExecTm_value",	"上次成功执行时间"	},
  	{ 	"lastExecErr_value",	"上次执行错误值"	},
  	{ 	"processProfile_avg",	"平均处理时间 (毫秒)"	},
	{ 	"ms",	"毫秒"	},
  	{ 	"processProfile_maxTime",	"最长处理时间"	},
  	{ 	"processProfile_minTime",	"最短处理时间"	},
  	{ 	"processProfile_qrtzstatus",	"概要文件作业状态"	},
  	{ 	"lastSyncStatus_value",	"上次同步操作的状态"	},
  	{ 	"lastChangeKey_value",	"上次更改编号"	},
  	
  	{ 	"dip_aggregated_metrics",	"DIP 所有概要文件 (聚集度量)"	},
  	{ 	"Ld_TotalChangesAttempted",	"尝试的更改总次数"	},
  	{ 	"Ld_TotalSuccessfulChanges",	"成功更改总次数"	},
  	{ 	"Pf_AvgProfileExecTime",	"概要文件平均执行时间 (毫秒)"	},
  	{ 	"Pf_AvgLDAPWriteTime",	"平均 LDAP 写入时间 (毫秒)"	},
  	{ 	"Pf_AvgLDAPSearchTime",	"平均 LDAP 搜索时间 (毫秒)"	},

	//////////////////////////////////////////////////////////////////////////////////////
		// dip_resource_usage section
	//////////////////////////////////////////////////////////////////////////////////////
          { 	"dip_ResourceUsage",	"资源使用情况"	},
          { 	"dip_resource_cpu_component",	"CPU 占用率 (%)"	},
	{ 	"percent",	"%"	},
          { 	"dip_resource_cpu_other",	"其他 CPU 占用率 (%)"	},
          { 	"dip_resource_cpu_idle",	"CPU 空闲时间 (%)"	},
          { 	"dip_resource_memory_component",	"内存使用量 (KB)"	},
	{ 	"kb",	"KB"	},
          { 	"dip_resource_memoryPercentage_component",	"内存使用率 (%)"	},
          { 	"dip_resource_memory_other",	"其他内存使用量 (KB)"	},
          { 	"dip_resource_memory_free",	"空闲内存 (KB)"	},

	//////////////////////////////////////////////////////////////////////////////////////
		// dip_config section
	//////////////////////////////////////////////////////////////////////////////////////

          { 	"dip_config",	"服务器配置"	},
          { 	"oid_node_host",	"OID 主机名"	},
          { 	"oid_node_port", "OID 监听端口"	},
          { 	"dip_ssl_mode", "OID 连接 SSL 模式"	},
          { 	"dip_refresh_interval", "服务器刷新时间间隔 (秒)"	},

	//////////////////////////////////////////////////////////////////////////////////////
		// dip_prov_ops_metrics section
	//////////////////////////////////////////////////////////////////////////////////////

          { 	"dip_prov_ops_metrics", "DIP 预配概要文件运行时操作度量"	},
          { 	"dip_prov_ops_name", "概要文件名"	},
          { 	"dip_prov_ops_pass_add_grp", "成功的添加组操作"	},
          { 	"dip_prov_ops_pass_add_iden", "成功的添加身份操作"	},
          { 	"dip_prov_ops_pass_add_subs", "成功的添加订阅操作"	},
          { 	"dip_prov_ops_pass_add_user", "成功的添加用户操作"	},
          { 	"dip_prov_ops_pass_delete_grp", "成功的删除组操作"	},
          { 	"dip_prov_ops_pass_delete_iden", "成功的删除身份操作"	},
          { 	"dip_prov_ops_pass_delete_subs", "成功的删除订阅操作"	},
          { 	"dip_prov_ops_pass_delete_user", "成功的删除用户操作"	},
          { 	"dip_prov_ops_pass_modify_grp", "成功的修改组操作"	},
          { 	"dip_prov_ops_pass_modify_iden", "成功的修改身份操作"	},
          { 	"dip_prov_ops_pass_modify_user", "成功的修改用户操作"	},
          { 	"dip_prov_ops_fail_add_grp", "失败的添加组操作"	},
          { 	"dip_prov_ops_fail_add_iden", "失败的添加身份操作"	},
          { 	"dip_prov_ops_fail_add_subs", "失败的添加订阅操作"	},
          { 	"dip_prov_ops_fail_add_user", "失败的添加用户操作"	},
          { 	"dip_prov_ops_fail_delete_grp", "失败的删除组操作"	},
          { 	"dip_prov_ops_fail_delete_iden", "失败的删除身份操作"	},
          { 	"dip_prov_ops_fail_delete_subs", "失败的删除订阅操作"	},
          { 	"dip_prov_ops_fail_delete_user", "失败的删除用户操作"	},
          { 	"dip_prov_ops_fail_modify_grp", "失败的修改组操作"	},
          { 	"dip_prov_ops_fail_modify_iden", "失败的修改身份操作"	},
          { 	"dip_prov_ops_fail_modify_user", "失败的修改用户操作"	},
          { 	"dip_prov_ops_pass_total_count", "概要文件的成功预配操作总计"	},
          { 	"dip_prov_ops_fail_total_count", "概要文件的失败预配操作总计"	},

	//////////////////////////////////////////////////////////////////////////////////////
		// dip_sync_ops_metrics section
	//////////////////////////////////////////////////////////////////////////////////////

          { 	"dip_sync_ops_metrics", "DIP 同步概要文件运行时操作度量"	},
          { 	"dip_sync_ops_name", "概要文件名"	},
          { 	"dip_sync_ops_pass_add", "成功的添加操作"	},
          { 	"dip_sync_ops_pass_delete", "成功的删除操作"	},
          { 	"dip_sync_ops_pass_modify", "成功的修改操作"	},
          { 	"dip_sync_ops_fail_add", "失败的添加操作"	},
          { 	"dip_sync_ops_fail_delete", "失败的删除操作"	},
          { 	"dip_sync_ops_fail_modify", "失败的修改操作"	},
          { 	"dip_sync_ops_skipped", "跳过的操作"	},
          { 	"dip_sync_ops_pass_total_count", "概要文件的成功同步操作总计"	},
          { 	"dip_sync_ops_fail_total_count", "概要文件的失败同步操作总计"	},

    ////////////////////////////////////////////////////////////////
    // Synthetic metrics
    ///////////////////////////////////////////////////////////////

	{	"oracle_eps_server_DomainHome_iprop",	"域主目录"	},
	{	"oracle_eps_server_OracleHome_iprop",	"Oracle 主目录路径"	},
	{	"oracle_eps_server_version_iprop",	"版本"	},
	{	"oracle_eps_server_Credential_iprop",	"DIP 身份证明"	},
	{	"oracle_eps_server_UserName_iprop",	"用户名"	},
	{	"oracle_eps_server_password_iprop",	"密码"	},
	{	"oracle_eps_server_ConnectDescriptor_iprop",	"OID 连接描述符"	},
	{	"oracle_eps_host_iprop",	"主机名"	},

	{	"oracle_eps_server_topologyNodeID",	"拓扑节点 ID"	},
	{	"oracle_eps_server_metricTopologyNodeID",	"MAS OC4J 拓扑节点 ID"	},
	{	"oracle_eps_server_appName",	"应用程序名称"	},
	{	"oracle_eps_server_runtimehostport",	"运行时 MBean 位置 (主机:端口)"	},
	{	"MAS_OracleInstanceLabel",	"MAS Oracle 实例主目录"	},	
	
	{	"oracle_eps_server_farmName",	"场名"	},
	{	"oracle_eps_server_farmTopologyNodeID",	"场拓扑节点 ID"	},
	{	"oracle_eps_server_farmServiceURL",	"WebLogic JMX 服务 URL"	},
	{	"oracle_eps_server_serverNames",	"服务器名称"	},
	{	"oracle_eps_server_farmUserName",	"MAS 监视用户名"	},
	{	"oracle_eps_server_farmPassword",	"监视用户密码的 MAS"	},

	{	"oracle_eps_server_wlsCredential",	"WebLogic 身份证明"	},
	{	"oracle_eps_server_wlsUserName",	"WebLogic 监视用户名"	},
	{	"oracle_eps_server_wlsPassword",	"WebLogic 监视密码"	},
	{	"oracle_eps_server_wlsserverHome",	"Weblogic Server 主目录"	},
	{	"oracle_eps_server_domainhome",	"WebLogic 域主目录"	},	
	{	"oracle_eps_server_versionCategory",	"版本类别"	},
	
	{	"eps_server_inst_down_cond",	"DIP 服务器实例已关闭"	},
  	{	"eps_server_inst_down_cond_clear",	"DIP 服务器实例已启动"	},
	{	"odl_lmt_ierror_rate_message",	"意外事件错误消息速率为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"	},
	{	"odl_lmt_ierror_rate_message_clear",	"意外事件错误消息速率为 {0}, 低于警告阈值 ({1}) 和严重阈值 ({2})。"	},
	{	"odl_lmt_error_rate_message",	"错误消息速率为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"	},
	{	"odl_lmt_error_rate_message_clear",	"错误消息速率为 {0}, 低于警告阈值 ({1}) 和严重阈值 ({2})。"	},
	{	"odl_lmt_warning_rate_message",	"警告消息速率为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"	},
	{	"odl_lmt_warning_rate_message_clear",	"警告消息速率为 {0}, 低于警告阈值 ({1}) 和严重阈值 ({2})。"	},
	{	"odl_lmt_notification_rate_message",	"通知消息速率为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"	},
	{	"odl_lmt_notification_rate_message_clear",	"通知消息速率为 {0}, 低于警告阈值 ({1}) 和严重阈值 ({2})。"	},
	{	"odl_lmt_trace_rate_message",	"跟踪消息速率为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"	},
	{	"odl_lmt_trace_rate_message_clear",	"跟踪消息速率为 {0}, 低于警告阈值 ({1}) 和严重阈值 ({2})。"	},
	{	"odl_lmt_unknown_rate_message",	"未知消息速率为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"	},
	{	"odl_lmt_unknown_rate_message_clear",	"未知消息速率为 {0}, 低于警告阈值 ({1}) 和严重阈值 ({2})。"	},
  	{ 	"odl_log_alert_message_cond",	"记录规则 \"{0}\" 的监视事件。记录此扫描期间匹配了该规则的消息: \"%odl_message_alert_occurrence_count%\"。对于匹配了该规则的最新日志消息, 日志消息文本为: \"{1}\"。"	},
        { 	"odl_log_alert_message_cond_clear",	"CLEARED - 记录规则 \"{0}\" 的监视事件。记录此扫描期间匹配了该规则的消息: \"%odl_message_alert_occurrence_count%\"。对于匹配了该规则的最新日志消息, 日志消息文本为: \"{1}\"。"	},

  	{	"dip_resource_cpu_usage_alert","CPU 占用率超过 {0}"	},
        {	"dip_resource_cpu_usage_alert_clear","CLEARED - CPU 占用率超过 {0}"	},
  	{	"dip_resource_mem_usage_alert",	"内存使用量超过 {0}"	},
        {	"dip_resource_mem_usage_alert_clear",	"CLEARED - 内存使用量超过 {0}"	},
	{	"oracle_eps_server_httpport","HTTP 端口"	},
        {	"QUARTZSTATUS_STATUS",	"状态"	},
        {	"oracle_eps_server_intg_prof_cmet_cf_alert",	"失败的更改总数为 {0}"	},
	{ 	"oracle_eps_server_intg_prof_cmet_cf_alert_clear",	"CLEARED - 失败的更改总数为 {0}"	},
        { 	"oracle_eps_server_intg_prof_cmet_cs_alert",	"同步的更改总数为 {0}"	},
	{ 	"oracle_eps_server_intg_prof_cmet_cs_alert_clear",	"CLEARED - 同步的更改总数为 {0}"	},

        { 	"oracle_eps_server_intgprof_cmet_dcf_alert",	"上个时间间隔内失败的更改总数为 {0}"	},
	{ 	"oracle_eps_server_intgprof_cmet_dcf_alert_clear",	"CLEARED - 上个时间间隔内失败的更改总数为 {0}"	},
        { 	"oracle_eps_server_intgprof_cmet_dcs_alert",	"上个时间间隔内同步的更改总数为 {0}"	},
	{ 	"oracle_eps_server_intgprof_cmet_dcs_alert_clear",	"CLEARED - 上个时间间隔内同步的更改总数为 {0}"	},

	{ 	"processProfile_avg_alert",	"平均处理时间为 {0} (毫秒)"	},
	{ 	"processProfile_avg_alert_clear",	"CLEARED - 平均处理时间为 {0} (毫秒)"	},

	{ 	"Pf_AvgProfileExecTime_alert",	"概要文件平均执行时间为 {0} (毫秒)"	},
	{ 	"Pf_AvgProfileExecTime_alert_clear",	"CLEARED - 概要文件平均执行时间为 {0} (毫秒)"	},
	{ 	"Pf_AvgLDAPWriteTime_alert",	"平均 LDAP 写入时间为 {0} (毫秒)"	},
	{ 	"Pf_AvgLDAPWriteTime_alert_clear",	"CLEARED - 平均 LDAP 写入时间为 {0} (毫秒)"	},
	{ 	"Pf_AvgLDAPSearchTime_alert",	"平均 LDAP 搜索时间为 {0} (毫秒)"	},
	{ 	"Pf_AvgLDAPSearchTime_alert_clear",	"CLEARED - 平均 LDAP 搜索时间为 {0} (毫秒)"	},
	{	"second",	"秒"	},

	////////////////////////////////////////////////////////////////
	//               Log File Monitoring
	////////////////////////////////////////////////////////////////
	
        { 	"eps_log_file_monitoring",	"日志文件监视"	},
	{ 	"eps_log_file_name",	"日志文件名"	},
	{ 	"eps_log_file_match_pattern",	"匹配模式"	},
	{ 	"eps_log_file_ignore_pattern",	"忽略模式"	},
	{ 	"eps_log_file_timestamp",	"时间戳"	},
	{ 	"eps_log_file_match_count",	"日志文件中模式匹配的行计数"	},
	{ 	"eps_log_file_message",	"日志文件中模式匹配的内容"	},
	{ 	"eps_log_file_match_count_cond",	"{0}。{1} 已超出警告阈值 ({2}) 或严重阈值 ({3})。"	},
	{ 	"eps_log_file_match_count_cond_clear",	"CLEARED - {0}。{1} 已超出警告阈值 ({2}) 或严重阈值 ({3})。"	},
	{ 	"eps_log_file_first_occur_time",	"第一次出现"	},
	{ 	"eps_log_file_last_occur_time",	"上次出现时间"	},

	////////////////////////////////////////////////////////////////
	//               JAX RS App Config
	////////////////////////////////////////////////////////////////

	{ 	"JAXRSAPP_CONFIG",	"JAX-RS"	},
	{ 	"JAXRSAPP_CONFIG_APPLICATIONENABLED",	"已启用应用程序"	},
	{ 	"JAXRSAPP_CONFIG_WADLGENERATIONENABLED",	"已启用 WADL 生成"	},
	{ 	"JAXRSAPP_CONFIG_RESOURCEPATTERN",	"资源模式"	},
	{	"JAXRSAPP_CONFIG_WADLURL",		"WADL URL"},
	
  };
	
  /**
   * ListResourceBundle calls this lazily, the first time getObject, getString or getKeys needs the
   * table, and does so once per bundle instance. ResourceBundle.getBundle caches instances, so
   * later lookups reuse the loaded table rather than calling this again. If a key is absent from
   * this table and from every parent bundle, getObject throws MissingResourceException rather than
   * returning null. The class relies on the implicit public no-argument constructor, because
   * getBundle creates it reflectively.
   */
  public Object[][] getContents()
  {
    // This returns the same static array on every call, so every instance reads identical rows.
    // The rows are copied into the lookup table at load time, so the table holds the values the
    // array had at that moment.
    return contents;
  }
}
