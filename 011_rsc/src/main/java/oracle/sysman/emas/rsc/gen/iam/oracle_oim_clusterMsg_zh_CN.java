/*
 * Supplies Simplified Chinese (zh_CN) display text for an identity-manager cluster monitoring
 * target: labels, column headings, credential prompts, and alert and clear messages keyed by
 * metric and condition names. All text sits in one static two-dimensional array, and the standard
 * ResourceBundle machinery reads it through getContents to answer lookups by key. The file does no
 * work of its own beyond handing over that array. Callers fetch strings with getString or
 * getObject, and any formatting of the placeholders happens after that. Keys that are absent here
 * are looked up in whatever parent bundle ResourceBundle.getBundle attaches for the broader
 * locale.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class when the base name matches the class name without
 * the _zh_CN suffix and the requested or default locale resolves to zh_CN. For a request in locale
 * zh_CN, the search order is zh_CN, then zh, then the base name, and each bundle that is found
 * becomes the parent of the more specific one. Lookups are exact and case-sensitive, so a key such
 * as appName is never found by APPNAME. A key found in no bundle in the chain makes getString
 * throw MissingResourceException rather than return null.
 */
public class oracle_oim_clusterMsg_zh_CN extends ListResourceBundle {
    /**
     * Each inner array is a pair in which element 0 is the String key and element 1 is the value
     * returned for it. ListResourceBundle loads the pairs into a hash table on the first lookup,
     * and a null key or value would raise NullPointerException at that point. If a key appeared
     * twice, the later pair would replace the earlier one in that table. Values hold two
     * placeholder styles that the bundle returns unchanged. One style is numbered {0}, {1}, {2}
     * for java.text.MessageFormat: EMAGENT_DEFAULT_MESSAGE_WITH_KEY with the arguments CPU, host1
     * and 5 formats to host1的CPU值为5. The other style is named tokens such as %tableName% or
     * %value%.
     */
    static final Object [][] contents = {
		{	
			"EMAGENT_DEFAULT_MESSAGE", "{0}的值为{1}"
		},
		{
			"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}的{0}值为{2}"
		},
		{
			"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}的预警已清除"
		},
		{
			"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}的{0}的预警已清除"
		},
		{
			"OIM_CLUSTER_NAME", "Oracle Identity Manager 集群"
		},
		{
			"OIM_CLUSTER_DESC", "Oracle Access Manager 集群"
		},
		{
			"oracle_oim_cluster_response", "响应"
		}, 
		{
			"oracle_oim_cluster_status", "状态"
		},
		{
			"OIM_CLUSTER_SELF_SVC_REQUESTS_METRIC_LABEL", "自助注册请求"
		},
		{
			"OIM_CLUSTER_COMPLETED_SELF_SVC_LABEL", "完成的自助注册请求"
		},
		{
			"OIM_CLUSTER_FAILED_SELF_SVC_LABEL", "失败的自助注册请求"
		},
		{
			"OIM_CLUSTER_PENDING_SELF_SVC_LABEL", "暂挂的自助注册请求"
		},
		{
			"SELF_SVC_REQUESTS_METRIC_DESC", "自助注册的度量"
		},
		{
			"OIM_CLUSTER_SELF_SVC_COMP_RATE_LABEL", "完成的自助注册请求时间 (每秒)"
		},
		{
			"OIM_CLUSTER_PROVISIONING_REQUESTS_METRIC_LABEL", "预配请求"
		},
		{
			"OIM_CLUSTER_COMPLETED_PROVISIONING_LABEL", "完成预配的请求数"
		},
		{
			"OIM_CLUSTER_FAILED_PROVISIONING_LABEL", "预配失败的请求数"
		},
		{
			"OIM_CLUSTER_PENDING_PROVISIONING_LABEL", "暂挂预配的请求数"
		},
		{
			"OIM_CLUSTER_PROVISIONING_COMP_RATE_LABEL", "完成的预配请求时间 (每秒)"
		},
		{
			"OIM_CLUSTER_ROLE_GRANT_REQUESTS_METRIC_LABEL", "角色授权请求"
		},
		{
			"OIM_CLUSTER_COMPLETED_ROLE_GRANT_LABEL", "完成的角色授权请求数"
		},
		{
			"OIM_CLUSTER_FAILED_ROLE_GRANT_LABEL", "失败的角色授权请求数"
		},
		{
			"OIM_CLUSTER_PENDING_ROLE_GRANT_LABEL", "暂挂的角色授权请求数"
		},
		{
			"OIM_CLUSTER_ROLE_GRANT_COMP_RATE_LABEL", "完成的角色授权请求时间 (每秒)"
		},
		{
			"OIM_CLUSTER_RECON_METRIC_LABEL", "协调数 (过去 24 小时)"
		},
		{
			"OIM_CLUSTER_JOBS_STARTED_LABEL", "启动的作业"
		},
		{
			"OIM_CLUSTER_JOBS_FINISHED_LABEL", "完成的作业"
		},
		{
			"SPML_WEB_SERVICE", "SPML Web 服务"
		},
		{
			"WEB_SERVICE_NAME", "Web 服务名"
		},
		{
			"INCOMING_CALLS", "传入的呼叫"
		},
		{
			"AVG_RESPONSE", "平均响应时间 (毫秒)"
		},
		{
			"MS", "毫秒"
		},
		{
			"KEY_TABLES", "密钥表"
		},
		{
			"TABLE_NAME_COL", "表名"
		},
		{
			"TABLESPACE_NAME_COL", "表空间名称"
		},
		{
			"SEGMENT_SIZE_COL", "段大小 (MB)"
		},
		{
			"MB", "MB"
		},
		{
			"ENTENTS_USED_COL", "使用的区数"
		},
		{
			"TABLE_ROWS_COL", "表行"
		},
		{
			"LAST_UPDATED_COL", "上次分析日期"
		},
		{
			"SEGMENT_SIZE_GROWTH_COL", "段大小增长率 (%)"
		},
		{
			"PCT", "%"
		},
		{
			"TOP_SQL_QUERIES", "顶级 SQL 查询"
		},
		{
			"SQL_ID_COL", "SQL ID"
		},
		{
			"DB_TIME_PCT_COL", "数据库时间 (%)"
		},
		{
			"DB_TIME_COL", "数据库时间 (秒)"
		},
		{
			"SEC", "秒"
		},
		{
			"CPU_TIME_COL", "CPU 时间 (秒)"
		},
		{
			"IO_TIME_COL", "I/O 等待时间 (秒)"
		},
		{
			"OTHER_TIME_COL", "其他等待时间 (秒)"
		},
		{
			"SQL_TEXT_COL", "SQL 查询文本"
		},
		{
			"TABLESPACESE", "表空间"
		},
		{
			"OIM_CLUSTER_CONFIG", "系统配置"
		},
		{
			"PROPERTY_NAME_COL", "属性名"
		},
		{
			"PROPERTY_VALUE_COL", "属性值"
		},
		{
			"OIM_SCHEMA_CREDENTIALS_LABEL", "OIM 方案身份证明"
		},
		{
			"OIM_SCHEMA_USERNAME_LABEL", "OIM 方案用户名"
		},
		{
			"OIM_SCHEMA_PASSWORD_LABEL", "OIM 方案密码"
		},
		{
			"OIM_DB_MON_CREDENTIALS_LABEL", "数据库监视身份证明"
		},
		{
			"OIM_DB_MON_USERNAME_LABEL", "数据库监视用户名"
		},
		{
			"OIM_DB_MON_PASSWORD_LABEL", "数据库监视密码"
		},
		{
			"OIM_CRED_LABEL", "OIM 身份证明"
		},
		{
			"OIM_USERNAME_LABEL", "OIM 用户名"
		},
		{
			"OIM_PASSWORD_LABEL", "OIM 密码"
		},
		{
			"version_iprop", "版本"
		},
		{
			"IS_RAC", "IS RAC"
		},
		{
			"oim_racurl_iprop", "OIM 资料档案库多主机 JDBC URL"
		},
		{
			"oim_dbHost_iprop", "OIM 资料档案库主机名"
		},
		{
			"oim_dbPort_iprop", "OIM 资料档案库端口"
		},
		{
			"oim_dbSid_iprop", "OIM 资料档案库 SID"
		},
		{
			"version_cat_iprop", "版本类别"
		},
		{
			"OIM_CLUSTER__JDBC_URL_LABEL", "JDBC URL"
		},
		{
			"OIM_CLUSTER_JDBC_DRIVER_LABEL", "JDBC 驱动程序"
		},
		{
			"appName", "部署名"
		},
		{
			"OracleHome", "Oracle 主目录"
		},
		{
			"DomainHome", "域主目录"
		},
		{
			"DATA_SIZE_QUERY", "按功能统计的数据大小"
		},
		{
			"FEATURE_NAME", "功能名称"
		},
		{
			"SUB_FEATURE_NAME", "子功能名称"
		},
		{
			"DATA_SIZE", "数据大小 (MB)"
		},
		{
			"DataSizeQuery_dataSize_greater_cond", "\u529f\u80fd\u4e3a %featureName% \u4e14\u7c7b\u578b\u4e3a %subfeatureName% \u7684\u6570\u636e\u5927\u5c0f\u4e3a {0} (MB), \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})\u3002\""
		},
		{
			"OIM_CLUSTER_CREDENTIALS_LABEL", "数据库身份证明"
		},
		{
			"OIM_CLUSTER_USERNAME_LABEL", "数据库用户名"
		},
		{
			"OIM_CLUSTER_PASSWORD_LABEL", "数据库密码"
		},
		// Availability Metrics
		{
			"Response_Status_alertmessage", "Oracle Identity Manager 集群已关闭。"
		},
		{
			"Response_Status_clearmessage", "Oracle Identity Manager 集群已启动。"
		},
		// Self Service Metrics
		{
			"SelfSvcRequests_noOfCompSelfSvcReq_greater_cond", "完成的自助注册请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SelfSvcRequests_noOfCompSelfSvcReq_greater_cond_clear", "CLEARED - 完成的自助注册请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond", "失败的自助注册请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond_clear", "CLEARED - 失败的自助注册请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond", "暂挂的自助注册请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond_clear", "CLEARED - 暂挂的自助注册请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond", "完成的自助注册请求处理时间 (每秒) 为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond_clear", "CLEARED - 完成的自助注册请求处理时间 (每秒) 为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		// Provisioning Metrics
		{
			"ProvisioningRequests_noOfCompProvisioningReq_greater_cond", "完成的预配请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"ProvisioningRequests_noOfCompProvisioningReq_greater_cond_clear", "CLEARED - 完成的预配请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"ProvisioningRequests_noOfFailedProvisioningReq_greater_cond", "预配失败的请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"ProvisioningRequests_noOfFailedProvisioningReq_greater_cond_clear", "CLEARED - 预配失败的请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"ProvisioningRequests_noOfPendingProvisioningReq_greater_cond", "暂挂预配的请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"ProvisioningRequests_noOfPendingProvisioningReq_greater_cond_clear", "CLEARED - 暂挂预配的请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond", "完成的预配请求处理时间 (每秒) 为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond_clear", "CLEARED - 完成的预配请求处理时间 (每秒) 为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		// Role Management Metrics
		{
			"RoleGrantRequests_noOfCompRoleGrantReq_greater_cond", "完成的角色授权请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"RoleGrantRequests_noOfCompRoleGrantReq_greater_cond_clear", "CLEARED - 完成的角色授权请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond", "失败的角色授权请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond_clear", "CLEARED - 失败的角色授权请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond", "暂挂的角色授权请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond_clear", "CLEARED - 暂挂的角色授权请求数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond", "完成的角色授权请求处理时间 (每秒) 为 ({0}), 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond_clear", "CLEARED - 完成的角色授权请求处理时间 (每秒) 为 ({0}), 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		// Reconcilliation Metrics
		{
			"Reconciliations_jobsStarted_greater_cond", "启动的作业数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"Reconciliations_jobsStarted_greater_cond_clear", "CLEARED - 启动的作业数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"Reconciliations_jobsCompleted_greater_cond", "已完成作业数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		// SPML Web Service Metrics
		{
			"SPMLWebService_incomingCalls_greater_cond", "传入的呼叫数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SPMLWebService_incomingCalls_greater_cond_clear", "CLEARED - 传入的呼叫数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SPMLWebService_avgResponse_greater_cond", "平均响应时间为 {0} (毫秒), 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"SPMLWebService_avgResponse_greater_cond_clear", "CLEARED - 平均响应时间为 {0} (毫秒), 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		// Key Tables
		{
			"KeyTables_extendsUsed_greater_cond", "用于 %tableName% 的区数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"KeyTables_segmentSizeGrowth_greater_cond", "%tableName% 的段大小增长率为 {0} (百分比), 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{
			"KeyTables_segmentSize_greater_cond", "%tableName% 的段大小为 {0} (MB), 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		//OIM ORCH
		{
			"OIM_ORCH", "OIM 业务流程"
		},
		{
			"ACTIVE_OPS", "当前操作"
		},
		{
			"COMPLETED_OPS", "自上次收集以来完成的操作数"
		},
		{
			"COMPLETED_OPS_PERMIN", "每分钟完成的操作数"
		},
		{
			"COMPENSATED_OPS", "自上次收集以来校正的操作数"
		},
		{
			"COMPENSATED_OPS_PERMIN", "每分钟校正的操作数"
		},
		{
			"PENDING_OPS", "自上次收集以来的暂挂操作数"
		},
		{
			"PENDING_OPS_PERMIN", "每分钟暂挂操作数"
		},
		{
			"CANCELLED_OPS", "自上次收集以来取消的操作数"
		},
		{
			"CANCELLED_OPS_PERMIN", "每分钟取消的操作数"
		},
		{
			"FAILED_OPS", "自上次收集以来失败的操作数"
		},
		{
			"FAILED_OPS_PERMIN", "每分钟失败的操作数"
		},
		{
			"MIN_EVENT_EXEC", "最短事件执行时间 (毫秒)"
		},
		{
			"TEXT_INDEX_OPTIMIZATION", "文本索引优化"
		},
		{
			"BYTES", "字节"
		},
		{
			"COMPLETED_OPS_ORCH_RATE", "每秒完成的操作数"
		},
		//self svc metrics
		{
			"SUC_REGISTRATION_DELTA_DESC", "上次收集中成功的自行注册请求数。"
		},
		{
			"SECUREFILE_STORAGE", "安全文件存储"
		},
		{
			"AVG_TIME_ORCH", "平均执行时间 (毫秒)"
		},
		{
			"OIM_ORCHESTRATION", "OIM 业务流程"
		},
		{
			"COLUMN_NAME_COL", "列名"
		},
		{
			"STATE", "状态"
		},
		{
			"FAILED_REGISTRATION_RATE_DESC", "上次收集中失败的自行注册请求数比率。"
		},
		{
			"MAX_JOB", "最大活动作业数"
		},
		{
			"JOB_NAME", "作业名称"
		},
		{
			"COMPLETED_JOBS", "完成的作业数"
		},
		{
			"FAILED_REGISTRATION_DELTA", "上次收集中失败的自行注册请求数"
		},
		{
			"DATABASE_STATISTICS", "数据库统计信息"
		},
		{
			"API_TIME_TAKEN", "提交自行注册请求所用的时间 (毫秒) (API 时间)"
		},
		{
			"COMPLETED_OPS_ORCH", "完成的操作数"
		},
		{
			"TOTAL_NO_SELF_SERVICE_REQ_DESC", "发出的自行注册请求总数。"
		},
		{
			"API_TIME_TAKEN_DESC", "提交自行注册请求所用的 API 时间。"
		},
		{
			"SUC_REGISTRATION_COUNT", "上次收集中成功的自行注册请求数"
		},
		{
			"FAILED_REGISTRATION_COUNT", "自行注册请求失败数"
		},
		{
			"SUC_REGISTRATION_RATE_DESC", "上次收集中成功的自行注册请求数比率。"
		},
		{
			"LAST_ANALYZED", "上次分析时间"
		},
		{
			"FAILED_REGISTRATION_DELTA_DESC", "上次收集中失败的自行注册请求总数。"
		},
		{
			"SUC_REGISTRATION_COUNT_DESC", "成功完成的自行注册请求总数。"
		},
		{
			"FAILED_REGISTRATION_RATE", "上次收集中每秒失败的自行注册请求数"
		},
		{
			"REDO_LOGS", "重做日志"
		},
		{
			"SELF_REGISTRATION", "OIM 自行注册"
		},
		{
			"COMPLETED_JOBS_RATE", "每秒作业完成数"
		},
		{
			"FAILED_JOBS_RATE", "每秒失败的作业数"
		}, 
		{
			"MAX_EVENT_EXEC", "最长事件执行时间 (毫秒"
		},
		{
			"SUC_REGISTRATION_DELTA", "上次收集中成功的自行注册请求数"
		},
		{
			"FAILED_REGISTRATION_COUNT_DESC", "失败的自行注册请求总数。"
		},
		{
			"OIM_JOB_METRICS", "OIM 作业度量"
		},
		{
			"ACTIVE_JOB", "活动作业数"
		},
		{
			"SUC_REGISTRATION_RATE", "上次收集中每秒成功的自行注册请求数"
		},
		{
			"FAILED_JOB", "失败的作业数"
		},
		{
			"MEMBER_COL", "成员"
		},
		{
			"JOB_AVERAGE", "平均作业完成时间（毫秒）"
		},
		{
			"TOTAL_NO_SELF_SERVICE_REQ", "自行注册请求总数"
		},
		{	
			// OIM Orch active ops
			"active_ops_count_greater_cond", "当前操作计数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch completed ops
			"compl_ops_count_greater_cond", "完成的操作计数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch completed ops per min
			"compl_ops_permin_greater_cond", "每分钟完成的操作数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch compensated ops
			"comp_ops_count_greater_cond", "校正的操作计数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch compesated ops per min
			"comp_ops_permin_greater_cond", "每分钟校正的操作数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch pending ops
			"pend_ops_count_greater_cond", "暂挂操作计数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch pending ops per min
			"pend_ops_permin_greater_cond", "每分钟暂挂操作数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch failed ops
			"fail_ops_count_greater_cond", "失败的操作计数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch failed ops per min
			"fail_ops_permin_greater_cond", "每分钟失败的操作数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch cancelled ops
			"cancel_ops_count_greater_cond", "取消的操作计数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		{	
			// OIM Orch cancelled ops per min
			"cancel_ops_permin_greater_cond", "每分钟取消的操作数为 {0}, 已超出警告阈值 ({1}) 或严重阈值 ({2})。"
		},
		////////////////////RULE NAME
		////////////// OIM JOB METRICS
		{	
			// OIM Job MAx Time
			"OIMJobMetrics_JobMaxTime", "%Name% 的最大活动作业数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// Self registration success delta
			"SelfRegistrationMetrics_successdelta", "上次收集中完成的自行注册请求数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM Job Completed
			"OIMJobMetrics_JobCompleted", "%Name% 的已完成作业数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM Job Failed Rate
			"OIMJobMetrics_JobFailedRate", "%Name% 的上次收集中每秒失败的作业数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// Self registration failed delta
			"SelfRegistrationMetrics_faileddelta", "上次收集中失败的自行注册请求数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		//////////////////////// OIM ORCH
		{	
			// OIM ORCH Min Time
			"OIM_Orchestration_MinTime", "%Name% 的作业的最短处理用时为 %value%（毫秒），已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		
		{	
			// Self registration failed count
			"SelfRegistrationMetrics_failedcount", "上次收集中失败的自行注册请求数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		
		{	
			// Self registration success rate
			"SelfRegistrationMetrics_successrate", "自行注册请求完成率为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM ORCH Completed Ops Orch Per Sec
			"OIM_Orchestration_CompletedOpsOrchPerSec", "%Name% 的每秒完成操作数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM ORCH Avg Time
			"OIM_Orchestration_AvgTime", "%Name% 的平均处理用时为 %value%（毫秒），已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// Self registration total count
			"SelfRegistrationMetrics_count", "自行注册请求总数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM JOb Completed rate
			"OIMJobMetrics_JobCompletedRate", "%Name% 的上次收集中每秒完成的作业数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM Job Active
			"OIMJobMetrics_JobActive", "%Name% 的活动作业数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// Self registration API time taken
			"SelfRegistrationMetrics_apiTimeTaken", "上次收集中的 API 用时为 %value%（毫秒），已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM ORCH  Completed Ops
			"OIM_Orchestration_CompletedOpsOrch", "%Name% 的已完成操作数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM ORCH Max Time
			"OIM_Orchestration_MaxTime", "%Name% 的作业的最长处理用时为 %value%（毫秒），已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// Self registration failed rate
			"SelfRegistrationMetrics_failedrate", "自行注册请求失败率为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// OIM JOB AVG TIME
			"OIMJobMetrics_JobAvgTime", "%Name% 的平均作业完成时间为 %value%（毫秒），已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{	
			// Self registration success count
			"SelfRegistrationMetrics_success", "完成的自行注册请求数为 %value%，已超出警告阈值 (%warning_threshold%) 或严重阈值 (%critical_threshold%)。"
		},
		{
			"OIM_LDAP_CRED_LABEL", "OIM LDAP 身份证明"
		},
			{
			"OIM_LDAP_USERNAME_LABEL", "OIM LDAP 用户名"
		},
		{
			"OIM_LDAP_PASSWORD_LABEL", "OIM LDAP 密码"
		},
			{
			"OIM_LDAP_ADMIN_CRED_LABEL", "OIM LDAP 管理员身份证明"
		},
			{
			"OIM_LDAP_ADMIN_USERNAME_LABEL", "OIM LDAP 管理员 DN"
		},
		{
			"OIM_LDAP_ADMIN_PASSWORD_LABEL", "OIM LDAP 管理员密码"
		},
	};
	
	/**
	 * The ListResourceBundle loader calls this method when it first builds its lookup table, and
	 * the loader does that lazily and only once per bundle instance. Later getString calls are
	 * answered from that table and do not call this method again. Because of this, entries added
	 * to or removed from the array take effect only through this method. The _clear entries mirror
	 * their _greater_cond partners with a CLEARED prefix, and they keep the same {0}, {1} and {2}
	 * argument order. Any code that fills in those placeholders can therefore pass identical
	 * arguments for the raise message and for the clear message.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every instance of this bundle
		// exposes the same pair objects. Each two-element row is read as key first, then value,
		// and the order of the rows does not affect lookups.
		return contents;
	}
}
