/*
 * Supplies Traditional Chinese (Taiwan) text for a monitoring target: display names, metric and
 * column labels, credential labels and threshold alert messages, held in a
 * java.util.ListResourceBundle keyed by string. The static key/value table is the only data. The
 * only method hands that table to the ListResourceBundle superclass, which answers getString and
 * getObject calls from it. When ResourceBundle.getBundle loads this base name for the zh_TW
 * locale, it chains this class to less specific bundles, so a key missing here is looked up there.
 * Nothing is formatted here; callers fill the placeholders.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Message bundle for the Oracle Identity Manager cluster target
 * Traditional Chinese (Taiwan) messages
 * User friendly names
 */
public class oracle_oim_clusterMsg_zh_TW extends ListResourceBundle {

	/**
	 * Each row is a two-element pair: a String key, then its String value. ListResourceBundle
	 * needs exactly that shape, and a null key or value makes loading fail with a
	 * NullPointerException. Keys match exactly, case included. Values use two placeholder styles
	 * that callers must fill: indexed {0}, {1}, {2} for value, warning threshold and critical
	 * threshold, and named tokens such as %tableName%, %Name%, %value% and %warning_threshold%.
	 * For example, filling SelfSvcRequests_noOfCompSelfSvcReq_greater_cond with 120, 100 and 150
	 * reports 120 against a warning threshold of 100 and a critical threshold of 150. Row order
	 * matters only for a repeated key, where the later row wins.
	 */
	static final Object[][] contents = {
		{"EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}"  
		},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}"  
		},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE" , "已清除 {0} 的警示"
		},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY" , "已清除 {1} 之 {0} 的警示"
		},
		{ "OIM_CLUSTER_NAME" ,"Oracle Identity Manager 叢集"
		},
		{ "OIM_CLUSTER_DESC" ,"Oracle Access Manager 叢集"
		},
		{"oracle_oim_cluster_response" , "回應"
		},
		{"oracle_oim_cluster_status" , "狀態"
		},
		{"OIM_CLUSTER_SELF_SVC_REQUESTS_METRIC_LABEL" ,"自助服務註冊要求"
		},
		{"OIM_CLUSTER_COMPLETED_SELF_SVC_LABEL" ,"完成的自助服務註冊要求"
		},
		{"OIM_CLUSTER_FAILED_SELF_SVC_LABEL" ,"失敗的自助服務註冊要求"
		},
		{"OIM_CLUSTER_PENDING_SELF_SVC_LABEL" ,"擱置中的自助服務註冊要求"
		},
		{"SELF_SVC_REQUESTS_METRIC_DESC" ,"自助服務註冊的度量"
		},
		{"OIM_CLUSTER_SELF_SVC_COMP_RATE_LABEL" ,"完成的自助服務註冊要求時間 (每秒)"
		},
		{"OIM_CLUSTER_PROVISIONING_REQUESTS_METRIC_LABEL" ,"佈建要求"
		},
		{"OIM_CLUSTER_COMPLETED_PROVISIONING_LABEL" ,"完成的佈建要求"
		},
		{"OIM_CLUSTER_FAILED_PROVISIONING_LABEL" ,"失敗的佈建要求"
		},
		{"OIM_CLUSTER_PENDING_PROVISIONING_LABEL" ,"擱置中佈建要求"
		},
		{"OIM_CLUSTER_PROVISIONING_COMP_RATE_LABEL" ,"完成的佈建要求時間 (每秒)"
		},
		{"OIM_CLUSTER_ROLE_GRANT_REQUESTS_METRIC_LABEL" ,"角色授權要求"
		},
		{"OIM_CLUSTER_COMPLETED_ROLE_GRANT_LABEL" ,"完成的角色授權要求"
		},
		{"OIM_CLUSTER_FAILED_ROLE_GRANT_LABEL" ,"失敗的角色授權要求"
		},
		{"OIM_CLUSTER_PENDING_ROLE_GRANT_LABEL" ,"擱置中角色授權要求"
		},
		{"OIM_CLUSTER_ROLE_GRANT_COMP_RATE_LABEL" ,"完成的角色授權要求時間 (每秒)"
		},
		{"OIM_CLUSTER_RECON_METRIC_LABEL" ,"調節 (過去 24 小時)"
		},
		{"OIM_CLUSTER_JOBS_STARTED_LABEL" ,"工作已啟動"
		},
		{"OIM_CLUSTER_JOBS_FINISHED_LABEL" ,"工作已完成"
		},
		{"SPML_WEB_SERVICE" ,"SPML Web 服務"
		},
		{"WEB_SERVICE_NAME" ,"Web 服務名稱"
		},
		{"INCOMING_CALLS" ,"內送呼叫"
		},
		{"AVG_RESPONSE" ,"平均回應時間 (毫秒)"
		},
		{"MS" ,"毫秒"
		},
		{"KEY_TABLES" ,"金鑰表格"
		},
		{"TABLE_NAME_COL" ,"表格名稱"
		},
		{"TABLESPACE_NAME_COL" ,"表格空間名稱"
		},
		{"SEGMENT_SIZE_COL" ,"區段大小 (MB)"
		},
		{"MB" ,"MB"
		},
		{"ENTENTS_USED_COL" ,"使用的擴充區塊"
		},
		{"TABLE_ROWS_COL" ,"表格資料列"
		},
		{"LAST_UPDATED_COL" ,"上次分析日期"
		},
		{"SEGMENT_SIZE_GROWTH_COL" ,"區段大小成長 (MB)"
		},
		{"PCT" ,"%"
		},
		{"TOP_SQL_QUERIES" ,"常用 SQL 查詢"
		},
		{"SQL_ID_COL" ,"SQL ID"
		},
		{"DB_TIME_PCT_COL" ,"資料庫時間 (%)"
		},
		{"DB_TIME_COL" ,"資料庫時間 (秒)"
		},
		{"SEC" ,"秒"
		},
		{"CPU_TIME_COL" ,"CPU 時間 (秒)"
		},
		{"IO_TIME_COL" ,"I/O 等待時間 (秒)"
		},
		{"OTHER_TIME_COL" ,"其他等待時間 (秒)"
		},
		{"SQL_TEXT_COL" ,"SQL 查詢文字"
		},
		{"TABLESPACESE" ,"表格空間"
		},
		{"OIM_CLUSTER_CONFIG" , "系統組態"
		},
		{"PROPERTY_NAME_COL" ,"特性名稱"
		},
		{"PROPERTY_VALUE_COL" ,"特性值"
		},
		{"OIM_SCHEMA_CREDENTIALS_LABEL" ,"OIM 綱要證明資料"
		},
		{"OIM_SCHEMA_USERNAME_LABEL" ,"OIM 綱要使用者名稱"
		},
		{"OIM_SCHEMA_PASSWORD_LABEL" ,"OIM 綱要密碼"
		},
		{"OIM_DB_MON_CREDENTIALS_LABEL" ,"資料庫監督器證明資料"
		},
		{"OIM_DB_MON_USERNAME_LABEL" ,"資料庫監督器使用者名稱"
		},
		{"OIM_DB_MON_PASSWORD_LABEL" ,"資料庫監督器密碼"
		},
		{"OIM_CRED_LABEL" ,"OIM 證明資料"
		},
		{"OIM_USERNAME_LABEL" ,"OIM 使用者名稱"
		},
		{"OIM_PASSWORD_LABEL" ,"OIM 密碼"
		},
		{"version_iprop" ,"版本"
		},
		{"IS_RAC" ,"IS RAC"
		},
		{"oim_racurl_iprop" ,"OIM 儲存區域多重主機 JDBC URL"
		},
		{"oim_dbHost_iprop" ,"OIM 儲存區域主機名稱"
		},
		{"oim_dbPort_iprop" ,"OIM 儲存區域連接埠"
		},
		{"oim_dbSid_iprop" ,"OIM 儲存區域 SID"
		},
		{"version_cat_iprop" ,"版本類別"
		},
		{"OIM_CLUSTER__JDBC_URL_LABEL" ,"JDBC URL"
		},
		{"OIM_CLUSTER_JDBC_DRIVER_LABEL" ,"JDBC 驅動程式"
		},
		{"appName" , "部署名稱"
		},
		{"OracleHome" ,"Oracle 本位目錄"
		},
		{"DomainHome" ,"網域本位目錄"
		},
		{"DATA_SIZE_QUERY" ,"依功能區分的資料大小"
		},
		{"FEATURE_NAME","功能名稱"
		},
		{"SUB_FEATURE_NAME","子功能名稱"
		},
		{"DATA_SIZE","資料大小 (MB)"
		},
		{"DataSizeQuery_dataSize_greater_cond", "功能 %featureName% 與類型 %subfeatureName% 的資料大小為 {0} (MB), 已超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"OIM_CLUSTER_CREDENTIALS_LABEL" ,"資料庫證明資料"},
		{"OIM_CLUSTER_USERNAME_LABEL" ,"資料庫使用者名稱"},
		{"OIM_CLUSTER_PASSWORD_LABEL" ,"資料庫密碼"},

		{"Response_Status_alertmessage"  ,"Oracle Identity Manager 叢集已關閉."  
		},
		{"Response_Status_clearmessage"  ,"Oracle Identity Manager 叢集已啟動."  
		},
		{"SelfSvcRequests_noOfCompSelfSvcReq_greater_cond"  , "完成的自助服務註冊要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SelfSvcRequests_noOfCompSelfSvcReq_greater_cond_clear"  , "已清除 - 完成的自助服務註冊要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond"  , "失敗的自助服務註冊要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond_clear"  , "已清除 - 失敗的自助服務註冊要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond"  , "擱置中的自助服務註冊要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond_clear"  , "已清除 - 擱置中的自助服務註冊要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond"  , "完成的自助服務註冊要求處理時間 (每秒) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond_clear"  , "已清除 - 完成的自助服務註冊要求處理時間 (每秒) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"ProvisioningRequests_noOfCompProvisioningReq_greater_cond"  , "完成的佈建要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"ProvisioningRequests_noOfCompProvisioningReq_greater_cond_clear"  , "已清除 - 完成的佈建要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"ProvisioningRequests_noOfFailedProvisioningReq_greater_cond"  , "失敗的佈建要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"ProvisioningRequests_noOfFailedProvisioningReq_greater_cond_clear"  , "已清除 - 失敗的佈建要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"ProvisioningRequests_noOfPendingProvisioningReq_greater_cond"  , "擱置中佈建要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"ProvisioningRequests_noOfPendingProvisioningReq_greater_cond_clear"  , "已清除 - 擱置中佈建要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond"  , "完成的佈建要求處理時間 (每秒) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond_clear"  , "已清除 - 完成的佈建要求處理時間 (每秒) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"RoleGrantRequests_noOfCompRoleGrantReq_greater_cond"  , "完成的角色授權要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"RoleGrantRequests_noOfCompRoleGrantReq_greater_cond_clear"  , "已清除 - 完成的角色授權要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond"  , "失敗的角色授權要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond_clear"  , "已清除 - 失敗的角色授權要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond"  , "擱置中角色授權要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond_clear"  , "已清除 - 擱置中角色授權要求數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond"  , "完成的角色授權要求處理時間 (每秒) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond_clear"  , "已清除 - 完成的角色授權要求處理時間 (每秒) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"Reconciliations_jobsStarted_greater_cond"  , "已啟動工作數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"Reconciliations_jobsStarted_greater_cond_clear"  , "已清除 - 已啟動工作數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"Reconciliations_jobsCompleted_greater_cond"  , "完成的工作數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SPMLWebService_incomingCalls_greater_cond"  , "內送呼叫數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SPMLWebService_incomingCalls_greater_cond_clear"  , "已清除 - 內送呼叫數目為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SPMLWebService_avgResponse_greater_cond"  , "平均回應時間 (毫秒) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"SPMLWebService_avgResponse_greater_cond_clear"  , "已清除 - 平均回應時間 (毫秒) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"KeyTables_extendsUsed_greater_cond"  , "%tableName% 使用的擴充區塊為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"KeyTables_segmentSizeGrowth_greater_cond"  , "%tableName% 的區段大小成長為 {0} (PCT), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"KeyTables_segmentSize_greater_cond"  , "%tableName% 的區段大小為 {0} (MB), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."  
		},
		{"OIM_ORCH",  "OIM 協調流程"
		},
		{"ACTIVE_OPS", "作用中作業"
		},
		{"COMPLETED_OPS", "自上次收集後完成的作業"
		},
		{"COMPLETED_OPS_PERMIN", "每分鐘完成的作業"
		},
		{"COMPENSATED_OPS", "自上次收集後補償的作業"
		},
		{"COMPENSATED_OPS_PERMIN", "每分鐘補償的作業"
		},
		{"PENDING_OPS", "自上次收集後擱置中作業"
		},
		{"PENDING_OPS_PERMIN", "每分鐘擱置中作業"
		},
		{"CANCELLED_OPS", "自上次收集後取消的作業"
		},
		{"CANCELLED_OPS_PERMIN", "每分鐘取消的作業"
		},
		{"FAILED_OPS", "自上次收集後失敗的作業"
		},
		{"FAILED_OPS_PERMIN", "每分鐘失敗的作業"
		},
		{"MIN_EVENT_EXEC", "最短事件執行時間 (毫秒)"
		},
		{"TEXT_INDEX_OPTIMIZATION", "文字索引最佳化"
		},
		{"BYTES", "位元組"
		},
		{"COMPLETED_OPS_ORCH_RATE", "完成的作業數 (每秒)"
		},
		{"SUC_REGISTRATION_DELTA_DESC", "上次收集中成功的自行註冊要求數目."
		},
		{"SECUREFILE_STORAGE", "安全檔案儲存"
		},
		{"AVG_TIME_ORCH", "平均執行時間 (毫秒)"
		},
		{"OIM_ORCHESTRATION", "OIM 協調流程"
		},
		{"COLUMN_NAME_COL", "資料欄名稱"
		},
		{"STATE", "狀態"
		},
		{"FAILED_REGISTRATION_RATE_DESC", "上次收集中失敗的自行註冊要求數目速率."
		},
		{"MAX_JOB", "最大作用中工作"
		},
		{"JOB_NAME", "工作名稱"
		},
		{"COMPLETED_JOBS", "完成的工作數目"
		},		
		{"FAILED_REGISTRATION_DELTA", "上次收集中失敗的自行註冊要求數目"
		},
		{"DATABASE_STATISTICS", "資料庫統計資料"
		},
		{"API_TIME_TAKEN", "送出自行註冊要求所花的時間 (API 時間) (毫秒)"
		},
		{"COMPLETED_OPS_ORCH", "完成的作業"
		},
		{"TOTAL_NO_SELF_SERVICE_REQ_DESC", "提出的自行註冊要求總數."
		},
		{"API_TIME_TAKEN_DESC", "送出自行註冊要求所需的 API 時間."
		},
		{"SUC_REGISTRATION_COUNT", "上次收集中成功的自行註冊要求數目"
		},
		{"FAILED_REGISTRATION_COUNT", "失敗的自行註冊要求數目"
		},
		{"SUC_REGISTRATION_RATE_DESC", "上次收集中成功的自行註冊要求數目速率."
		},
		{"LAST_ANALYZED", "上次分析時間"
		},
		{"FAILED_REGISTRATION_DELTA_DESC", "上次收集中失敗的自行註冊要求總數."
		},
		{"SUC_REGISTRATION_COUNT_DESC", "順利完成的自行註冊要求總數."
		},
		{"FAILED_REGISTRATION_RATE", "上次收集中失敗的自行註冊要求數目 (每秒)"
		},
		{"REDO_LOGS", "重做日誌"
		},
		{"SELF_REGISTRATION", "OIM 自行註冊"
		},
		{"COMPLETED_JOBS_RATE", "工作完成數 (每秒)"
		},
		{"FAILED_JOBS_RATE", "失敗的工作數 (每秒)"
		},
		{"MAX_EVENT_EXEC", "最長事件執行時間 (毫秒"
		},
		{"SUC_REGISTRATION_DELTA", "上次收集中成功的自行註冊要求數目"
		},
		{"FAILED_REGISTRATION_COUNT_DESC", "失敗的自行註冊要求總數."
		},		
		{"OIM_JOB_METRICS", "OIM 工作度量"
		},
		{"ACTIVE_JOB", "作用中工作數目"
		},
		{"SUC_REGISTRATION_RATE", "上次收集中成功的自行註冊要求數目 (每秒)"
		},
		{"FAILED_JOB", "失敗的工作數目"
		},
		{"MEMBER_COL", "成員"
		},
		{"JOB_AVERAGE", "工作完成的平均時間 (毫秒)"
		},
		{"TOTAL_NO_SELF_SERVICE_REQ", "自行註冊要求總數"
		},
		{"active_ops_count_greater_cond"  , "作用中作業計數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"compl_ops_count_greater_cond"  , "完成的作業計數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"compl_ops_permin_greater_cond"  , "每分鐘完成的作業為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"comp_ops_count_greater_cond"  , "補償的作業計數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"comp_ops_permin_greater_cond"  , "每分鐘補償的作業為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"pend_ops_count_greater_cond"  , "擱置中作業計數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"pend_ops_permin_greater_cond"  , "每分鐘擱置中作業為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"fail_ops_count_greater_cond"  , "失敗的作業計數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"fail_ops_permin_greater_cond"  , "每分鐘失敗的作業為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"cancel_ops_count_greater_cond"  , "取消的作業計數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"cancel_ops_permin_greater_cond"  , "每分鐘取消的作業為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."
		},
		{"OIMJobMetrics_JobMaxTime"  , "%Name% 的最大作用中工作為 %value%, 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"SelfRegistrationMetrics_successdelta"  , "上次收集中完成的自行註冊要求數目 %value% 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},		
		{"OIMJobMetrics_JobCompleted"  , "%Name% 完成的工作數目為 %value%, 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},

		{"OIMJobMetrics_JobFailedRate"  , "%Name% 上次收集中失敗的工作數目 (每秒) 為 %value%, 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"SelfRegistrationMetrics_faileddelta"  , "上次收集中失敗的自行註冊要求數目 %value% 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIM_Orchestration_MinTime"  , "%Name% 的最大處理工作所需時間為 %value% (毫秒), 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"SelfRegistrationMetrics_failedcount"  , "上次收集中失敗的自行註冊要求數目 %value% 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"SelfRegistrationMetrics_successrate"  , "自行註冊要求數目完成速率 %value% 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIM_Orchestration_CompletedOpsOrchPerSec"  , "%Name% 的完成作業數目 (每秒) 為 %value%, 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIM_Orchestration_AvgTime"  , "%Name% 的平均處理所需時間為 %value% (毫秒), 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"SelfRegistrationMetrics_count"  , "自行註冊要求的總數 %value% 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIMJobMetrics_JobCompletedRate"  , "%Name% 上次收集中完成的工作數目 (每秒) 為 %value%, 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIMJobMetrics_JobActive"  , "%Name% 的作用中工作數目為 %value%, 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"SelfRegistrationMetrics_apiTimeTaken"  , "上次收集中花費的 API 時間 %value% (毫秒), 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIM_Orchestration_CompletedOpsOrch"  , "%Name% 的完成作業數目為 %value%, 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIM_Orchestration_MaxTime"  , "%Name% 的最大處理工作所需時間為 %value% (毫秒), 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},		
		{"SelfRegistrationMetrics_failedrate"  , "自行註冊要求數目失敗速率 %value% 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIMJobMetrics_JobAvgTime"  , "%Name% 的工作完成平均時間為 %value% (毫秒), 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"SelfRegistrationMetrics_success"  , "完成的自行註冊要求數目 %value% 超出警告性臨界值 (%warning_threshold%) 或嚴重性臨界值 (%critical_threshold%)."
		},
		{"OIM_LDAP_CRED_LABEL" ,"OIM LDAP 證明資料"
		},
		{"OIM_LDAP_USERNAME_LABEL" ,"OIM LDAP 使用者名稱"
		},
		{"OIM_LDAP_PASSWORD_LABEL" ,"OIM LDAP 密碼"
		},
		{"OIM_LDAP_ADMIN_CRED_LABEL" ,"OIM LDAP 管理員證明資料"
		},
		{"OIM_LDAP_ADMIN_USERNAME_LABEL" ,"OIM LDAP 管理員 DN"
		},
		{"OIM_LDAP_ADMIN_PASSWORD_LABEL" ,"OIM LDAP 管理員密碼"
		}

	};

	/**
	 * Called by the ListResourceBundle superclass rather than by application code: it loads its
	 * lookup map from these pairs on first use and then serves every later lookup from that map.
	 * The method returns the static array itself rather than a copy, so all instances share the
	 * same rows, and whoever receives the array must treat it as read-only.
	 */
	@Override
	public Object[][] getContents() {
		// Every value in the table is a String literal, so getString on any key here returns
		// without a ClassCastException. A key absent here and from every parent bundle makes
		// getString throw MissingResourceException.
		return contents;
	}

}
