/*
 * Supplies Traditional Chinese (zh_TW) display text for monitoring labels and alert messages as a
 * java.util.ListResourceBundle. All the data lives in one static table of key/value pairs, and
 * getContents hands that table to the base class. The base class builds its lookup map lazily from
 * that table on first use and then answers getString and getObject queries. When
 * ResourceBundle.getBundle is asked for this bundle's base name with the zh_TW locale, it finds
 * this class by the locale suffix in its name. Keys missing here resolve through the parent bundle
 * chain, normally zh and then the base bundle.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The class holds no state beyond the shared static table, so each instance serves identical text.
 * ResourceBundle.getBundle needs a public class with a public no-argument constructor to
 * instantiate a bundle class. The implicit default constructor satisfies that requirement, so
 * adding a constructor that takes arguments would stop getBundle from loading this locale. Lookups
 * match keys exactly and are case-sensitive. If a key is not found in this table or in any parent
 * bundle, getObject throws MissingResourceException.
 */
public class oracle_oaamMsg_zh_TW extends ListResourceBundle
{
  /**
   * Each row is a two-element pair of a String key and its localized String value.
   * ListResourceBundle casts every key to String and rejects a null key or value with
   * NullPointerException. If a key were repeated, the later row would overwrite the earlier one in
   * the lookup map. Values that contain {n} mark arguments that are filled in by index, not by
   * their position in the text. For example, the WITH_KEY default message places {1} before {0}.
   * With arguments "A", "B", "C", that message would read "B 之 A 的值為 C".
   */
  static final Object[][] contents = {

    // Default Messages for Alerts
	
	{"EMAGENT_DEFAULT_MESSAGE", 							"{0} 的值為 {1}"},
	{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", 					"{1} 之 {0} 的值為 {2}"},
	{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", 				"已清除 {0} 的警示"},
	{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", 		"已清除 {1} 之 {0} 的警示"},
	{"ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME", 				"Oracle Adaptive Access Manager"},
	{"ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC", 				"Oracle Adaptive Access Manager"},

    // Common to J2EE, JEE Applications
	
	{"j2ee_app_response", 									"回應"},
	{"j2ee_app_status", 									"啟動/關閉狀態"},
	{"j2ee_app_response_int", 								"內部回應"},

    // Application Runtime

	{"app_overview", 										"總覽度量"},
	{"app_overview_sessionActive", 							"作用中階段作業"},
	{"app_overview_serviceTotalTime", 						"要求處理時間 (自啟動後) (毫秒)"},
	{"app_overview_serviceTime", 							"要求處理時間 (毫秒)"},
	{"app_overview_serviceCompleted", 						"要求次數 (自啟動後)"},
	{"app_overview_serviceThroughput", 						"要求次數 (每分鐘)"},
	{"app_overview_ejbCacheActivationCompleted", 			"Bean 啟動次數 (自啟動後)"},
	{"app_overview_ejbCacheActivationThroughput", 			"Bean 啟動次數 (每分鐘)"},
	{"app_overview_ejbCacheAccessCompleted", 				"快取存取次數 (自啟動後)"},
	{"app_overview_ejbCacheAccessThroughput", 				"快取存取次數 (每分鐘)"},
	{"app_overview_ejbCacheActive", 						"快取的 Bean"},
	{"app_overview_ejbCacheMissCompleted", 					"快取未命中數 (自啟動後)"},
	{"app_overview_ejbCacheMissThroughput", 				"快取未命中數 (每分鐘)"},
	{"app_overview_ejbCacheHitPercentage", 					"快取命中數 (%)"},
	{"app_overview_ejbPoolAccessCompleted", 				"Bean 存取次數 (自啟動後)"},
	{"app_overview_ejbPoolAccessThroughput", 				"Bean 存取次數 (每分鐘)"},
	{"app_overview_ejbPoolUsedActive", 						"使用中的 Bean"},
	{"app_overview_ejbPoolDestroyCompleted", 				"Bean 毀棄次數 (自啟動後)"},
	{"app_overview_ejbPoolDestroyThroughput", 				"Bean 毀棄次數 (每分鐘)"},
	{"app_overview_ejbPoolFailedCompleted", 				"Bean 存取失敗次數 (自啟動後)"},
	{"app_overview_ejbPoolFailedThroughput", 				"Bean 存取失敗次數 (每分鐘)"},
	{"app_overview_ejbPoolAccessSuccessPercentage", 		"Bean 成功次數 (%)"},
	{"app_overview_ejbPoolAvailableActive", 				"可用的 Bean 執行處理數目"},
	{"app_overview_ejbTransactionCommitCompleted", 			"Bean 異動確認次數 (自啟動後)"},
	{"app_overview_ejbTransactionCommitThroughput", 		"Bean 異動確認次數 (每分鐘)"},
	{"app_overview_ejbTransactionCommitPercentage", 		"Bean 異動確認次數 (%)"},
	{"app_overview_ejbTransactionRollbackCompleted", 		"Bean 異動倒回次數 (自啟動後)"},
	{"app_overview_ejbTransactionRollbackThroughput", 		"Bean 異動倒回次數 (每分鐘)"},
	{"app_overview_ejbTransactionTimeoutCompleted", 		"Bean 異動逾時次數 (自啟動後)"},
	{"app_overview_ejbTransactionTimeoutThroughput", 		"Bean 異動逾時次數 (每分鐘)"},
	{"app_overview_mdbMessageCompleted", 					"MDB 訊息 (自啟動後)"},
	{"app_overview_mdbMessageThroughput", 					"MDB 訊息 (每分鐘)"},
	{"app_overview_mdbSuspendThroughput", 					"MDB 暫停次數 (每分鐘)"},
	{"app_overview_wmProcessedThroughput", 					"工作管理程式要求次數 (每分鐘)"},
	{"app_overview_wmPendingActive", 						"工作管理程式擱置中要求"},

    // Web Module Specific

	{"web_module", 											"Web 模組度量"},
	{"web_module_name", 									"Web 模組名稱"},
	{"web_module_sessionActive", 							"作用中階段作業"},
	{"web_module_serviceTotalTime", 						"要求處理時間 (自啟動後) (毫秒)"},
	{"web_module_serviceTime", 								"要求處理時間 (毫秒)"},
	{"web_module_serviceThroughput", 						"要求次數 (每分鐘)"},
	{"web_module_serviceCompleted", 						"要求次數 (自啟動後)"},

    // EJB Module Specific

	{"ejb_module", 											"EJB 模組度量"},
	{"ejb_module_name", 									"EJB 模組名稱"},
	{"ejb_module_ejbCacheActivationCompleted", 				"Bean 啟動次數 (自啟動後)"},
	{"ejb_module_ejbCacheActivationThroughput", 			"Bean 啟動次數 (每分鐘)"},
	{"ejb_module_ejbCacheActive", 							"快取的 Bean"},
	{"ejb_module_ejbCacheMissCompleted", 					"快取未命中數 (自啟動後)"},
	{"ejb_module_ejbCacheMissThroughput", 					"快取未命中數 (每分鐘)"},
	{"ejb_module_ejbCacheHitPercentage", 					"快取命中數 (%)"},
	{"ejb_module_ejbPoolAccessCompleted", 					"Bean 存取次數 (自啟動後)"},
	{"ejb_module_ejbPoolAccessThroughput", 					"Bean 存取次數 (每分鐘)"},
	{"ejb_module_ejbPoolUsedActive", 						"使用中的 Bean"},
	{"ejb_module_ejbPoolDestroyCompleted", 					"Bean 毀棄次數 (自啟動後)"},
	{"ejb_module_ejbPoolDestroyThroughput", 				"Bean 毀棄次數 (每分鐘)"},
	{"ejb_module_ejbPoolFailedCompleted", 					"Bean 存取失敗次數 (自啟動後)"},
	{"ejb_module_ejbPoolFailedThroughput", 					"Bean 存取失敗次數 (每分鐘)"},
	{"ejb_module_ejbPoolAccessSuccessPercentage", 			"Bean 存取成功次數 (%)"},
	{"ejb_module_ejbPoolAvailableActive", 					"可用的 Bean 執行處理數目"},
	{"ejb_module_ejbTransactionCommitCompleted", 			"Bean 異動確認次數 (自啟動後)"},
	{"ejb_module_ejbTransactionCommitThroughput", 			"Bean 異動確認次數 (每分鐘)"},
	{"ejb_module_ejbTransactionRollbackCompleted", 			"Bean 異動倒回次數 (自啟動後)"},
	{"ejb_module_ejbTransactionRollbackThroughput", 		"Bean 異動倒回次數 (每分鐘)"},
	{"ejb_module_ejbTransactionTimeoutCompleted", 			"Bean 異動逾時次數 (自啟動後)"},
	{"ejb_module_ejbTransactionTimeoutThroughput", 			"Bean 異動逾時次數 (每分鐘)"},

    // Servlet/JSP

	{"servlet_jsp", 										"Servlet/JSP 度量"},
	{"servlet_jsp_name", 									"名稱"},
	{"servlet_jsp_webModuleName", 							"Web 模組名稱"},
	{"servlet_jsp_serviceTotalTime", 						"要求處理時間 (自啟動後) (毫秒)"},
	{"servlet_jsp_serviceTime", 							"要求處理時間 (毫秒)"},
	{"servlet_jsp_serviceThroughput", 						"要求次數 (每分鐘)"},
	{"servlet_jsp_serviceCompleted", 						"要求次數 (自啟動後)"},
	{"servlet_jsp_serviceAvg", 								"平均要求處理時間 (毫秒)"},
	{"servlet_jsp_reloadCompleted", 						"重新載入次數 (自啟動後)"},
	{"servlet_jsp_reloadThroughput", 						"重新載入次數 (每分鐘)"},

    // Deployment Servlet/JSP Rollup

	{"deployment_servlet_jsp_delta_int", 					"部署 Servlet/JSP 差異內部度量"},
	{"service_deltaCompleted_col_label", 					"上一個期間內 Servlet/JSP 的執行次數"},
	{"service_deltaTime_col_label", 						"上一個期間內用於執行 Servlet/JSP 的時間 (秒)"},
	{"interval_col_label", 									"間隔 (秒)"},
	{"deployment_servlet_jsp_delta", 						"部署 Servlet/JSP 差異度量"},

    // Deployment Transaction Rollup

	{"deployment_ejb_transaction", 							"EJB 異動度量"},
	{"ejb_name", 											"EJB 名稱"},
	{"ejb_transaction_ejbTransactionCommitCompleted", 		"Bean 異動確認次數 (自啟動後)"},
	{"ejb_transaction_ejbTransactionCommitThroughput", 		"Bean 異動確認次數 (每分鐘)"},
	{"ejb_transaction_ejbTransactionRollbackCompleted", 	"Bean 異動倒回次數 (自啟動後)"},
	{"ejb_transaction_ejbTransactionRollbackThroughput", 	"Bean 異動倒回次數 (每分鐘)"},
	{"ejb_transaction_ejbTransactionTimeoutCompleted", 		"Bean 異動逾時次數 (自啟動後)"},
	{"ejb_transaction_ejbTransactionTimeoutThroughput", 	"Bean 異動逾時次數 (每分鐘)"},
	{"ejb_transaction_ejbTransactionCommitPercentage", 		"Bean 異動確認次數 (%)"},

    // Data Source Rollup

	{"deployment_datasource", 								"資料來源度量"},
	{"datasource_name", 									"資料來源名稱"},
	{"datasource_connectionInUse", 							"使用中的連線"},
	{"datasource_connectionCreated", 						"建立的連線數目 (自啟動後)"},
	{"datasource_connectionCreatedThroughput", 				"建立的連線數目 (每分鐘)"},
	{"datasource_connectionPoolSizeActive", 				"連線集區大小"},
	{"datasource_connectionRequestFailuresCompleted", 		"連線要求失敗次數 (自啟動後)"},
	{"datasource_connectionRequestFailuresThroughput", 		"連線要求失敗次數 (每分鐘)"},
	{"datasource_connectionRequestsCompleted", 				"連線要求次數 (自啟動後)"},
	{"datasource_connectionRequestsThroughput", 			"連線要求次數 (每分鐘)"},
	{"datasource_connectionSuccessPercentage", 				"成功的連線 (%)"},
	{"datasource_connectionRefreshFailures", 				"連線重新整理失敗次數 (自啟動後)"},
	{"datasource_connectionRefreshFailuresThroughput", 		"連線重新整理失敗次數 (每分鐘)"},
	{"datasource_connectionLeaksCompleted", 				"連線流失次數 (自啟動後)"},
	{"datasource_connectionLeaksThroughput", 				"連線流失次數 (每分鐘)"},
	{"datasource_connectionAvailableActive", 				"可用的連線"},
	{"datasource_connectionUnavailableActive", 				"無法使用的連線"},
	{"datasource_stmtCacheAddedCompleted", 					"新增至快取的敘述句 (自啟動後)"},
	{"datasource_stmtCacheAddedThroughput", 				"新增至快取的敘述句 (每分鐘)"},
	{"datasource_stmtCacheSizeActive", 						"敘述句快取大小"},
	{"datasource_stmtCacheDiscardedCompleted", 				"自快取捨棄的敘述句 (自啟動後)"},
	{"datasource_stmtCacheDiscardedThroughput", 			"自快取捨棄的敘述句 (每分鐘)"},
	{"datasource_stmtCacheSatisfiedCompleted", 				"使用的快取敘述句 (自啟動後)"},
	{"datasource_stmtCacheSatisfiedThroughput", 			"使用的快取敘述句 (每分鐘)"},
	{"datasource_stmtCacheNotSatisfiedCompleted", 			"未使用的快取敘述句 (自啟動後)"},
	{"datasource_stmtCacheNotSatisfiedThroughput", 			"未使用的快取敘述句 (每分鐘)"},
	{"datasource_stmtCacheSatisfiedPercentage", 			"使用的快取敘述句 (%)"},
	{"datasource_state", 									"狀態"},
	{"datasource_connectionWaitersActive", 					"等待中的連線要求"},
	{"datasource_connectionWaitFailuresCompleted", 			"失敗的等待中連線要求 (自啟動後)"},
	{"datasource_connectionWaitFailuresThroughput", 		"失敗的等待中連線要求 (每分鐘)"},
	{"datasource_connectionWaitSuccessesCompleted", 		"連線等待成功次數 (自啟動後)"},
	{"datasource_connectionWaitSuccessesThroughput", 		"連線等待成功次數 (每分鐘)"},
	{"datasource_connectionWaitsCompleted", 				"等待的連線要求 (自啟動後)"},
	{"datasource_connectionWaitsThroughput", 				"等待的連線要求 (每分鐘)"},
	{"datasource_connectionWaitSuccessesPercentage", 		"連線等待成功次數 (%)"},

    // Resource Utilization

	{"resource_usage", 										"資源使用狀況"},
	{"resource_memory_kb", 									"記憶體使用量 (KB)"},
	{"kb", 													"KB"},
	{"resource_memory_pct", 								"記憶體使用量 (%)"},
	{"percent", 											"%"},
	{"resource_cpu_pct", 									"CPU 使用量 (%)"},

    // Login Details for Adaptive Security

	{"Logins", 												"登入摘要"},
	{"LoginBlocked_raw", 									"被阻隔的登入 (自啟動後)"},
	{"LoginSuccess_raw", 									"成功的登入 (自啟動後)"},
	{"LoginTotal_raw", 										"登入總次數 (自啟動後)"},
	{"LoginFailed_raw", 									"失敗的登入 (自啟動後)"},
	{"LoginSuccess_persec", 								"每秒成功的登入 (自啟動後)"},
	{"LoginFailed_persec", 									"每秒失敗的登入 (自啟動後)"},
	{"LoginBlocked", 										"被阻隔的登入"},
	{"LoginSuccess_delta_persec", 							"每秒成功的登入"},
	{"LoginFailed_delta_persec", 							"每秒失敗的登入"},
	{"LoginSuccess", 										"成功的登入"},
	{"LoginTotal", 											"總登入數"},
	{"LoginFailed", 										"失敗的登入"},
	{"LoginChallenged", 									"查問的登入"},
	{"LoginSucessPercent", 									"成功的登入 (%)"},
	{"Login_Success_percent", 								"成功的登入 (%)"},
	{"LoginFailedPercent", 									"失敗的登入 (%)"},
	{"Login_Failed_percent", 								"失敗的登入 (%)"},
	{"LoginChallengedPercent", 								"查問的登入 (%)"},
	{"Login_Blocked_percent", 								"被阻隔的登入 (%)"},
	{"LoginBlockedPercent", 								"被阻隔的登入 (%)"},
	{"Login_Challenged_percent", 							"查問的登入 (%)"},

    // Rules Engine APIs

	{"Models_Execution", 									"原則處理摘要"},
	{"Models_ExecutionActiveThreads", 						"作用中原則處理繫線"},
	{"Models_ExecutionAvgExecutionTime", 					"所有原則的平均處理時間 (自啟動後) (毫秒)"},
	{"ms", 													"毫秒"},
	{"Models_ExecutionCompleted", 							"已處理的原則 (自啟動後)"},
	{"Models_ExecutionCompleted_del", 						"已處理的原則"},
	{"Models_ExecutionMaxActive", 							"最大作用中繫線 (自啟動後)"},
	{"Models_ExecutionMaxTime", 							"任一原則所花的最長執行時間 (自啟動後) (毫秒)"},
	{"Models_ExecutionMinTime", 							"任一原則所花的最短執行時間 (自啟動後) (毫秒)"},
	{"Models_ExecutionTotalTime", 							"提供服務給所有原則所花的時間 (自啟動後) (毫秒)"},
	{"ProcessRules", 										"規則 API 處理摘要"},
	{"ProcessRulesActiveThreads", 							"作用中規則 API 繫線"},
	{"ProcessRulesAvgExecutionTime", 						"所有規則 API 的平均處理時間 (自啟動後) (毫秒)"},
	{"ProcessRulesCompleted", 								"完成的規則 API (自啟動後)"},
	{"ProcessRulesCompleted_del", 							"完成的規則 API"},
	{"ProcessRulesMaxActive", 								"最大作用中規則 API 繫線 (自啟動後)"},
	{"ProcessRulesMaxTime", 								"任一規則所花的最長處理時間 (自啟動後) (毫秒)"},
	{"ProcessRulesMinTime", 								"規則 API 所花的最短處理時間 (自啟動後) (毫秒)"},
	{"ProcessRulesTotalTime", 								"提供服務給所有規則 API 所花的時間 (自啟動後) (毫秒)"},
	{"RunTimes_Execution", 									"檢查點處理摘要"},
	{"RunTimes_ExecutionActiveThreads", 					"作用中檢查點繫線"},
	{"RunTimes_ExecutionAvgExecutionTime", 					"所有檢查點的平均處理時間 (自啟動後) (毫秒)"},
	{"RunTimes_ExecutionCompleted", 						"處理的檢查點 (自啟動後)"},
	{"RunTimes_ExecutionCompleted_del", 					"處理的檢查點"},
	{"RunTimes_ExecutionMaxActive", 						"最大作用中檢查點繫線 (自啟動後)"},
	{"RunTimes_ExecutionMaxTime", 							"任一檢查點所花的最長處理時間 (自啟動後) (毫秒)"},
	{"RunTimes_ExecutionMinTime", 							"任一檢查點所花的最短處理時間 (自啟動後) (毫秒)"},
	{"RunTimes_ExecutionTotalTime", 						"提供服務給所有檢查點所花的時間 (自啟動後) (毫秒)"},
	{"Rules_Execution", 									"規則執行摘要"},
	{"Rules_ExecutionActiveThreads", 						"作用中規則執行繫線"},
	{"Rules_ExecutionAvgExecutionTime", 					"所有規則要求的平均執行時間 (自啟動後) (毫秒)"},
	{"Rules_ExecutionCompleted", 							"完成的規則要求 (自啟動後)"},
	{"Rules_ExecutionCompleted_del", 						"完成的規則要求"},
	{"Rules_ExecutionMaxActive", 							"最大作用中規則執行繫線 (自啟動後)"},
	{"Rules_ExecutionMaxTime", 								"規則要求所花的最長執行時間 (自啟動後) (毫秒)"},
	{"Rules_ExecutionMinTime", 								"規則要求所花的最短執行時間 (自啟動後) (毫秒)"},
	{"Rules_ExecutionTotalTime", 							"提供服務給所有規則要求所花的時間 (自啟動後) (毫秒)"},
	{"UpdateAuthStatus", 									"授權狀態更新摘要"},
	{"UpdateAuthStatusActiveThreads", 						"作用中授權狀態更新繫線"},
	{"UpdateAuthStatusAvgExecutionTime", 					"所有授權狀態更新的平均執行時間 (毫秒)"},
	{"UpdateAuthStatusCompleted", 							"完成的授權狀態更新 (自啟動後)"},
	{"UpdateAuthStatusCompleted_del", 						"完成的授權狀態更新"},
	{"UpdateAuthStatusMaxActive", 							"作用中授權狀態更新繫線數目上限 (自啟動後)"},
	{"UpdateAuthStatusMaxTime", 							"任一授權狀態更新所花的最長執行時間 (毫秒)"},
	{"UpdateAuthStatusMinTime", 							"任一授權狀態更新所花的最短執行時間 (毫秒)"},
	{"UpdateAuthStatusTotalTime", 							"提供服務給所有授權狀態更新所花的時間 (毫秒)"},
	{"UpdateLog", 											"日誌更新摘要"},
	{"UpdateLogActiveThreads", 								"作用中日誌更新繫線"},
	{"UpdateLogAvgExecutionTime", 							"所有日誌更新的平均處理時間 (自啟動後) (毫秒)"},
	{"UpdateLogCompleted", 									"完成的日誌更新 (自啟動後)"},
	{"UpdateLogCompleted_del", 								"完成的日誌更新"},
	{"UpdateLogMaxActive", 									"最大作用中日誌更新繫線 (自啟動後)"},
	{"UpdateLogMaxTime", 									"任一日誌更新所花的最長處理時間 (毫秒)"},
	{"UpdateLogMinTime", 									"任一日誌更新所花的最短處理時間 (毫秒)"},
	{"UpdateLogTotalTime", 									"提供服務給所有日誌更新所花的時間 (自啟動後) (毫秒)"},

    // Common Rollup Label Texts
	
	{"version_iprop", 										"版本"},
	{"version_cat_iprop", 									"版本類別"},
	{"serverNameLabel", 									"伺服器名稱"},
	{"appNameLabel", 										"應用程式名稱"},
	{"WEBLOGIC_HOME_LABEL", 								"WebLogic 本位目錄"},
	{"WEBLOGIC_HOME_NAME", 									"WebLogic 本位目錄"},
	{"j2ee_monMode_iprop", 									"監督模式"},
	{"server_type_iprop", 									"伺服器類型"},
	{"partitionName_iprop", 								"代管此應用程式的網域分割區"},

    //Availability Metric
	
	{"Response_Status_down", 								"Oracle Adaptive Access Manager 執行處理已關閉"},
	{"Response_Status_down_clear", 							"已清除 - Oracle Adaptive Access Manager 執行處理已啟動"},

	
	// Adaptive Security Host Availability Metric
	
	{"oaam_total_cpu_uasge_cond", 							"總共的 CPU 使用量為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
	{"oaam_total_cpu_uasge_cond_clear", 					"已清除 - 總共的 CPU 使用量為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
	{"oaam_total_memory_uasge_cond", 						"總共的記憶體使用量為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
	{"oaam_total_memory_uasge_cond_clear", 					"已清除 - 總共的記憶體使用量為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
	{"oaam_total_memory_uasge_pct_cond", 					"總共的記憶體使用量為 {0} (%), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
	{"oaam_total_memory_uasge_pct_cond_clear", 				"已清除 - 總共的記憶體使用量為 {0} (%), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},

    // Adaptive Security Update Log Availability Metric
	
	{"oaam_total_active_threads_cond", 						"作用中繫線總數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_active_threads_cond_clear", 				"已清除 - 作用中繫線總數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_exec_time_cond", 							"平均執行時間 (日誌更新) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_exec_time_cond_clear", 						"已清除 - 平均執行時間 (日誌更新) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_request_complete_cond", 					"完成的要求總數 (日誌更新) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_request_complete_cond_clear", 				"已清除 - 完成的要求總數 (日誌更新) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_cond", 						"最大作用中繫線 (日誌更新) (自啟動後) {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_cond_clear", 					"已清除 - 最大作用中繫線 (日誌更新) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_cond", 									"任一要求所花的最長時間 (日誌更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_cond_clear", 							"已清除 - 任一要求所花的最長時間 (日誌更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_cond", 									"任一要求所花的最短時間 (日誌更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_cond_clear", 							"已清除 - 任一要求所花的最短時間 (日誌更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_cond", 								"提供服務給所有要求所花的時間 (日誌更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_cond_clear", 							"已清除 - 提供服務給所有要求所花的時間 (日誌更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	
	// Adaptive Security Update Authz Status Availability Metric
	
	{"oaam_total_active_threads_up_cond", 					"作用中繫線總數 (授權狀態更新) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_active_threads_up_cond_clear", 			"已清除 - 作用中繫線總數 (授權狀態更新) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_exec_time_up_cond", 							"平均執行時間 (授權狀態更新) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_exec_time_up_cond_clear", 					"已清除 - 平均執行時間 (授權狀態更新) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_request_complete_up_cond", 				"完成的要求總數 (授權狀態更新) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_request_complete_up_cond_clear", 			"已清除 - 完成的要求總數 (授權狀態更新) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_up_cond", 					"最大作用中繫線 (授權狀態更新) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_up_cond_clear", 				"已清除 - 最大作用中繫線 (授權狀態更新) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_up_cond", 								"任一要求所花的最長時間 (授權狀態更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_up_cond_clear", 						"已清除 - 任一要求所花的最長時間 (授權狀態更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_up_cond", 								"任一要求所花的最短時間(授權狀態更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_up_cond_clear", 						"已清除 - 任一要求所花的最短時間(授權狀態更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_up_cond", 							"提供服務給所有要求所花的時間 (授權狀態更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_up_cond_clear", 						"已清除 - 提供服務給所有要求所花的時間 (授權狀態更新) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},

    // Adaptive Security Process Rules Availability Metrics
	
	{"oaam_total_active_threads_process_cond", 				"作用中繫線總數 (規則 API 處理) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_active_threads_process_cond_clear", 		"已清除 - 作用中繫線總數 (規則 API 處理) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_exec_time_process_cond", 					"平均執行時間 (規則 API 處理) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_exec_time_process_cond_clear", 				"已清除 - 平均執行時間 (規則 API 處理) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_request_complete_process_cond", 			"完成的要求總數 (規則 API 處理) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_request_complete_process_cond_clear", 		"已清除 - 完成的要求總數 (規則 API 處理) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_process_cond", 				"最大作用中繫線 (規則 API 處理) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_process_cond_clear", 			"已清除 - 最大作用中繫線 (規則 API 處理) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_process_cond", 							"任一要求所花的最長時間 (規則 API 處理) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_process_cond_clear", 					"已清除 - 任一要求所花的最長時間 (規則 API 處理) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_process_cond", 							"任一要求所花的最短時間 (規則 API 處理) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_process_cond_clear", 					"已清除 - 任一要求所花的最短時間 (規則 API 處理) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_process_cond", 						"提供服務給所有要求所花的時間 (規則 API 處理) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_process_cond_clear", 					"已清除 - 提供服務給所有要求所花的時間 (規則 API 處理) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},

    // Adaptive Security Run Checkpoint Availability Metrics
	
	{"oaam_total_active_threads_run_cond", 					"作用中繫線總數 (檢查點執行) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_active_threads_run_cond_clear", 			"已清除 - 作用中繫線總數 (檢查點執行) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_run_cond", 					"最大作用中繫線 (檢查點執行) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_run_cond_clear", 				"已清除 - 最大作用中繫線 (檢查點執行) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_cp_exec_time_cond", 							"平均檢查點處理時間為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_cp_exec_time_cond_clear", 					"已清除 - 平均檢查點處理時間為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_cp_complete_cond", 						"處理的檢查點總數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_cp_complete_cond_clear", 					"已清除 - 處理的檢查點總數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_cp_cond", 								"任一檢查點所花的最長時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_cp_cond_clear", 						"已清除 - 任一檢查點所花的最長時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_cp_cond", 								"任一檢查點所花的最短時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_cp_cond_clear", 						"已清除 - 任一檢查點所花的最短時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_cp_cond", 							"提供服務給所有檢查點所花的時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_cp_cond_clear", 						"已清除 - 提供服務給所有檢查點所花的時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},

    // Adaptive Security Rules Execution Availability Metrics
	
	{"oaam_total_active_threads_rules_cond", 				"作用中繫線總數 (規則執行) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_active_threads_rules_cond_clear", 			"已清除 - 作用中繫線總數 (規則執行) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_exec_time_rules_cond", 						"平均執行時間 (規則執行) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_exec_time_rules_cond_clear", 				"已清除 - 平均執行時間 (規則執行) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_request_complete_rules_cond", 				"完成的要求總數 (規則執行) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_request_complete_rules_cond_clear", 		"已清除 - 完成的要求總數 (規則執行) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_rules_cond", 					"最大作用中繫線 (規則執行) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_rules_cond_clear", 			"已清除 - 最大作用中繫線 (規則執行) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_rules_cond", 							"任一要求所花的最長時間 (規則執行) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_rules_cond_clear", 						"已清除 - 任一要求所花的最長時間 (規則執行) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_rules_cond", 							"任一要求所花的最短時間 (規則執行) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_rules_cond_clear", 						"已清除 - 任一要求所花的最短時間 (規則執行) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_rules_cond", 							"提供服務給所有要求所花的時間 (規則執行) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_rules_cond_clear", 					"已清除 - 提供服務給所有要求所花的時間 (規則執行) (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},

    // Adaptive Security Models Execution Availability Metrics
	
	{"oaam_total_active_threads_model_cond", 				"作用中繫線總數 (原則執行) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_active_threads_model_cond_clear", 			"已清除 - 作用中繫線總數 (原則執行) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_model_cond", 					"最大作用中繫線 (原則執行) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_active_threads_model_cond_clear", 			"已清除 - 最大作用中繫線 (原則執行) (自啟動後) 為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_pol_exec_time_cond", 						"所有原則的平均執行時間為 {0} 毫秒, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_avg_pol_exec_time_cond_clear", 					"已清除 - 所有原則的平均執行時間為 {0} 毫秒, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_pol_complete_cond", 						"處理的原則總數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_pol_complete_cond_clear", 					"已清除 - 處理的原則總數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_pol_cond", 								"任一原則所使用的最長執行時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_max_time_pol_cond_clear", 						"已清除 - 任一原則所使用的最長執行時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_pol_cond", 								"任一原則所花最短執行時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_min_time_pol_cond_clear", 						"已清除 - 任一原則所花最短執行時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_pol_cond", 							"提供服務給所有原則所花的時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_time_pol_cond_clear", 						"已清除 - 提供服務給所有原則所花的時間 (自啟動後) 為 {0} (毫秒), 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	
	
	// Adaptive Security Login Parameters Availability Metrics
	
	{"oaam_login_blocked_cond", 							"上一個收集間隔內被阻隔的登入為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_login_blocked_cond_clear", 						"已清除 - 上一個收集間隔內被阻隔的登入為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_login_success_cond", 							"上一個收集間隔內成功的登入為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_login_success_cond_clear", 						"已清除 - 上一個收集間隔內成功的登入為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_login_cond", 								"上一個收集間隔內嘗試登入總數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_total_login_cond_clear", 						"已清除 - 上一個收集間隔內嘗試登入總數為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_login_failed_cond", 								"上一個收集間隔內失敗的登入為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_login_failed_cond_clear", 						"已清除 - 上一個收集間隔內失敗的登入為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_login_challenged_cond", 							"上一個收集間隔內查問的登入為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_login_challenged_cond_clear", 					"已清除 - 上一個收集間隔內查問的登入為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_LoginSucessPercent_cond", 						"上一個收集間隔內成功的登入 (%) 為 {0}, 低於警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_LoginSucessPercent_cond_clear", 					"已清除 - 上一個收集間隔內成功的登入 (%) 為 {0}, 低於警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_LoginFailedPercent_cond", 						"上一個收集間隔內失敗的登入 (%) 為 {0}, 高於警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_LoginFailedPercent_cond_clear", 					"已清除 - 上一個收集間隔內失敗的登入 (%) 為 {0}, 高於警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_LoginChallengedPercent_cond", 					"上一個收集間隔內查問的登入 (%) 為 {0}, 高於警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_LoginChallengedPercent_cond_clear", 				"已清除 - 上一個收集間隔內查問的登入 (%) 為 {0}, 高於警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_LoginBlockedPercent_cond", 						"上一個收集間隔內被阻隔的登入 (%) 為 {0}, 高於警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},
	{"oaam_LoginBlockedPercent_cond_clear", 				"已清除 - 上一個收集間隔內查問的被阻隔 (%) 為 {0}, 高於警告性臨界值 ({1}) 或嚴重性臨界值 ({2})"},

    // Policy execution labels

	{"ActiveThreads", 										"作用中原則執行繫線總數"},
	{"AvgExecutionTime", 									"所有原則的平均執行時間 (自啟動後) (毫秒)"},
	{"Completed", 											"已處理的原則 (自啟動後)"},
	{"MaxActive", 											"最大作用中原則執行繫線 (自啟動後)"},
	{"MaxTime", 											"任一原則所花的最長執行時間 (自啟動後) (毫秒)"},
	{"MinTime", 											"任一原則所花最短執行時間 (自啟動後) (毫秒)"},
	{"TotalTime", 											"提供服務給所有原則所花的時間 (自啟動後) (毫秒)"},
	{"ApplicationRuntimeName", 								"應用程式實際執行的名稱"},

    // Raw Attributes
	
	{"Models_ExecutionCompleted_raw", 						"處理的原則總數"},
	{"ProcessRulesCompleted_raw", 							"完成的規則處理總數"},
	{"RunTimes_ExecutionCompleted_raw", 					"完成的檢查點執行總數"},
	{"Rules_ExecutionCompleted_raw", 						"完成的規則執行總數"},
	{"UpdateAuthStatusCompleted_raw", 						"完成的授權狀態更新總數"},
	{"j2ee_isJRFEnabled_iprop", 							"已啟用 JRF"},

	// server modules
	{"module_servlet_jsp", 									"依模組區分的 Servlet/JSP 度量"},
	{"module_servlet_jsp_webModuleName", 					"Web 模組名稱"},
	{"module_servlet_jsp_serviceTotalTime", 				"要求處理時間 (自啟動後) (毫秒)"},
	{"module_servlet_jsp_serviceTime", 						"要求處理時間 (毫秒)"},
	{"module_servlet_jsp_serviceThroughput", 				"要求次數 (每分鐘)"},
	{"module_servlet_jsp_serviceCompleted", 				"要求次數 (自啟動後)"},
	{"module_servlet_jsp_serviceAvg", 						"平均要求處理時間 (毫秒)"},
	{"module_servlet_jsp_reloadCompleted", 					"重新載入次數 (自啟動後)"},
	{"module_servlet_jsp_reloadThroughput", 				"重新載入次數 (每分鐘)"},

	// applications
	{"app_servlet_jsp", 									"依應用程式區分的 Servlet/JSP 度量"},
	{"app_servlet_jsp_serviceTotalTime", 					"要求處理時間 (自啟動後) (毫秒)"},
	{"app_servlet_jsp_serviceTime", 						"要求處理時間 (毫秒)"},
	{"app_servlet_jsp_serviceThroughput", 					"要求次數 (每分鐘)"},
	{"app_servlet_jsp_serviceCompleted", 					"要求次數 (自啟動後)"},
	{"app_servlet_jsp_serviceAvg", 							"平均要求處理時間 (毫秒)"},
	{"app_servlet_jsp_reloadCompleted", 					"重新載入次數 (自啟動後)"},
	{"app_servlet_jsp_reloadThroughput", 					"重新載入次數 (每分鐘)"},

    
	// server modules EJB Transactions
	{"deployment_module_ejb_transaction", 					"模組 EJB 異動度量"},
	{"module_ejb_transaction_ejbTransactionCommitCompleted", 	"Bean 異動確認次數 (自啟動後)"},
	{"module_ejb_transaction_ejbTransactionCommitThroughput", 	"Bean 異動確認次數 (每分鐘)"},
	{"module_ejb_transaction_ejbTransactionRollbackCompleted", 	"Bean 異動倒回次數 (自啟動後)"},
	{"module_ejb_transaction_ejbTransactionRollbackThroughput", "Bean 異動倒回次數 (每分鐘)"},
	{"module_ejb_transaction_ejbTransactionTimeoutCompleted", 	"Bean 異動逾時次數 (自啟動後)"},
	{"module_ejb_transaction_ejbTransactionTimeoutThroughput", "Bean 異動逾時次數 (每分鐘)"},
	{"module_ejb_transaction_ejbTransactionCommitPercentage", "Bean 異動確認次數 (%)"},

    
	// applications EJB Transactions

	{"deployment_app_ejb_transaction", 						"應用程式 EJB 異動度量"},
	{"app_ejb_transaction_ejbTransactionCommitCompleted", 	"Bean 異動確認次數 (自啟動後)"},
	{"app_ejb_transaction_ejbTransactionCommitThroughput", 	"Bean 異動確認次數 (每分鐘)"},
	{"app_ejb_transaction_ejbTransactionRollbackCompleted", "Bean 異動倒回次數 (自啟動後)"},
	{"app_ejb_transaction_ejbTransactionRollbackThroughput", "Bean 異動倒回次數 (每分鐘)"},
	{"app_ejb_transaction_ejbTransactionTimeoutCompleted", 	"Bean 異動逾時次數 (自啟動後)"},
	{"app_ejb_transaction_ejbTransactionTimeoutThroughput", "Bean 異動逾時次數 (每分鐘)"},
	{"app_ejb_transaction_ejbTransactionCommitPercentage", 	"Bean 異動確認次數 (%)"}, 


    // DataSources Status metrics

	{"datasource_state_metric", 							"資料來源狀態度量"},
	{"datasource_state_state", 								"狀態"},

    // Applications Work Manager metrics

	{"deployment_app_level_work_manager", 					"部署應用程式層次工作管理程式度量"},
	{"deployment_app_level_work_manager_name", 				"工作管理程式名稱"},
	{"deployment_app_level_work_manager_wmProcessedCompleted", 		"工作管理程式要求次數 (自啟動後)"},
	{"deployment_app_level_work_manager_wmProcessedThroughput", 	"工作管理程式要求次數 (每分鐘)"},
	{"deployment_app_level_work_manager_wmPendingActive", 			"工作管理程式擱置中要求"},
	{"deployment_app_level_work_manager_wmStuckActive", 			"工作管理程式停滯繫線"},

    // Domain Work Manager metrics

	{"deployment_work_manager", 							"部署工作管理程式度量"},
	{"deployment_work_manager_wmProcessedCompleted", 		"工作管理程式要求次數 (自啟動後)"},
	{"deployment_work_manager_wmProcessedThroughput", 		"工作管理程式要求次數 (每分鐘)"},
	{"deployment_work_manager_wmPendingActive", 			"工作管理程式擱置中要求"},
	{"deployment_work_manager_wmStuckActive", 				"工作管理程式停滯繫線"},

    // App Sessions

	{"module", 												"部署模組度量"},
	{"deployment_module_sessionActive", 					"作用中階段作業"},
	{"app_module", 											"依應用程式區分的部署模組度量"},
	{"deployment_app_module_sessionActive", 				"作用中階段作業"},

    // App EJB Pools

	{"ejb_pool", 											"EJB 集區度量"},
	{"ejb_pool_poolAccessCompleted", 						"Bean 存取次數 (自啟動後)"},
	{"ejb_pool_poolAccessThroughput", 						"Bean 存取次數 (每分鐘)"},
	{"ejb_pool_poolUsedActive", 							"使用中的 Bean"},
	{"ejb_pool_poolDestroyCompleted", 						"Bean 毀棄次數 (自啟動後)"},
	{"ejb_pool_poolDestroyThroughput", 						"Bean 毀棄次數 (每分鐘)"},
	{"ejb_pool_poolFailedCompleted", 						"Bean 存取失敗次數 (自啟動後)"},
	{"ejb_pool_poolFailedThroughput", 						"Bean 存取失敗次數 (每分鐘)"},
	{"ejb_pool_poolAccessSuccessPercentage", 				"成功的 Bean 存取次數 (%)"},
	{"ejb_pool_poolAvailableActive", 						"可用的 Bean"},
	{"module_ejb_pool", 									"模組 EJB 集區度量"},
	{"module_ejb_pool_poolAccessCompleted", 				"Bean 存取次數 (自啟動後)"},
	{"module_ejb_pool_poolAccessThroughput", 				"Bean 存取次數 (每分鐘)"},
	{"module_ejb_pool_poolUsedActive", 						"使用中的 Bean"},
	{"module_ejb_pool_poolDestroyCompleted", 				"Bean 毀棄次數 (自啟動後)"},
	{"module_ejb_pool_poolDestroyThroughput", 				"Bean 毀棄次數 (每分鐘)"},
	{"module_ejb_pool_poolFailedCompleted", 				"Bean 存取失敗次數 (自啟動後)"},
	{"module_ejb_pool_poolFailedThroughput", 				"Bean 存取失敗次數 (每分鐘)"},
	{"module_ejb_pool_poolAccessSuccessPercentage", 		"成功的 Bean 存取次數 (%)"},
	{"module_ejb_pool_poolAvailableActive", 				"可用的 Bean"},
	{"app_ejb_pool", 										"應用程式 EJB 集區度量"},
	{"app_ejb_pool_poolAccessCompleted", 					"Bean 存取次數 (自啟動後)"},
	{"app_ejb_pool_poolAccessThroughput", 					"Bean 存取次數 (每分鐘)"},
	{"app_ejb_pool_poolUsedActive", 						"使用中的 Bean"},
	{"app_ejb_pool_poolDestroyCompleted", 					"Bean 毀棄次數 (自啟動後)"},
	{"app_ejb_pool_poolDestroyThroughput", 					"Bean 毀棄次數 (每分鐘)"},
	{"app_ejb_pool_poolFailedCompleted", 					"Bean 存取失敗次數 (自啟動後)"},
	{"app_ejb_pool_poolFailedThroughput", 					"Bean 存取失敗次數 (每分鐘)"},
	{"app_ejb_pool_poolAccessSuccessPercentage", 			"成功的 Bean 存取次數 (%)"},
	{"app_ejb_pool_poolAvailableActive", 					"可用的 Bean"},

    // App MDB's

	{"mdb", 												"訊息導向 EJB 度量"},
	{"mdb_mdbMessageCompleted", 							"MDB 訊息 (自啟動後)"},
	{"mdb_mdbMessageThroughput", 							"MDB 訊息 (每分鐘)"},
	{"module_mdb", 											"模組訊息導向 EJB 度量"},
	{"module_mdb_mdbMessageCompleted", 						"MDB 訊息 (自啟動後)"},
	{"module_mdb_mdbMessageThroughput", 					"MDB 訊息 (每分鐘)"},
	{"app_module_mdb", 										"應用程式訊息導向 EJB 度量"},
	{"app_mdb_mdbMessageCompleted", 						"MDB 訊息 (自啟動後)"},
	{"app_mdb_mdbMessageThroughput", 						"MDB 訊息 (每分鐘)"},

    // App EJB Cache
	
	{"ejb_cache", 											"EJB 快取度量"},
	{"ejb_cache_cacheActivationCompleted", 					"Bean 啟動次數 (自啟動後)"},
	{"ejb_cache_cacheActivationThroughput", 				"Bean 啟動次數 (每分鐘)"},
	{"ejb_cache_cacheAccessCompleted", 						"快取存取次數 (自啟動後)"},
	{"ejb_cache_cacheAccessThroughput", 					"快取存取次數 (每分鐘)"},
	{"ejb_cache_cacheActive", 								"快取的 Bean"},
	{"ejb_cache_cacheMissCompleted", 						"快取未命中數 (自啟動後)"},
	{"ejb_cache_cacheMissThroughput", 						"快取未命中數 (每分鐘)"},
	{"ejb_cache_cacheHitPercentage", 						"快取命中數 (%)"},
	{"ejb_cache_cachePassivationCompleted", 				"快取暫停啟動次數 (自啟動後)"},
	{"ejb_cache_cachePassivationThroughput", 				"快取暫停啟動次數 (每分鐘)"},
	{"module_ejb_cache", 									"模組 EJB 快取度量"},
	{"module_ejb_cache_cacheActivationCompleted", 			"Bean 啟動次數 (自啟動後)"},
	{"module_ejb_cache_cacheActivationThroughput", 			"Bean 啟動次數 (每分鐘)"},
	{"module_ejb_cache_cacheAccessCompleted", 				"快取存取次數 (自啟動後)"},
	{"module_ejb_cache_cacheAccessThroughput", 				"快取存取次數 (每分鐘)"},
	{"module_ejb_cache_cacheActive", 						"快取的 Bean"},
	{"module_ejb_cache_cacheMissCompleted", 				"快取未命中數 (自啟動後)"},
	{"module_ejb_cache_cacheMissThroughput", 				"快取未命中數 (每分鐘)"},
	{"module_ejb_cache_cacheHitPercentage", 				"快取命中數 (%)"},
	{"module_ejb_cache_cachePassivationCompleted", 			"快取暫停啟動次數 (自啟動後)"},
	{"module_ejb_cache_cachePassivationThroughput", 		"快取暫停啟動次數 (每分鐘)"},
	{"app_ejb_cache", 										"應用程式 EJB 快取度量"},
	{"app_ejb_cache_cacheActivationCompleted", 				"Bean 啟動次數 (自啟動後)"},
	{"app_ejb_cache_cacheActivationThroughput", 			"Bean 啟動次數 (每分鐘)"},
	{"app_ejb_cache_cacheAccessCompleted", 					"快取存取次數 (自啟動後)"},
	{"app_ejb_cache_cacheAccessThroughput", 				"快取存取次數 (每分鐘)"},
	{"app_ejb_cache_cacheActive", 							"快取的 Bean"},
	{"app_ejb_cache_cacheMissCompleted", 					"快取未命中數 (自啟動後)"},
	{"app_ejb_cache_cacheMissThroughput", 					"快取未命中數 (每分鐘)"},
	{"app_ejb_cache_cacheHitPercentage", 					"快取命中數 (%)"},
	{"app_ejb_cache_cachePassivationCompleted", 			"快取暫停啟動次數 (自啟動後)"},
	{"app_ejb_cache_cachePassivationThroughput", 			"快取暫停啟動次數 (每分鐘)"},

    // Disable and Clear Messages in Availability metric for JDBC and Connector Pools

	{"app_connection_pool_connectionOpen_active_cond", 		"開啟的連線器連線數目為 {0}."},
	{"app_connection_pool_connectionOpen_active_cond_clear", "已清除 - 開啟的連線器連線數目為 {0}."},
	{"app_connection_pool_connectionClose_tp_cond", 		"關閉的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionClose_tp_cond_clear", 	"已清除 - 關閉的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionCreate_tp_cond", 		"建立的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionCreate_tp_cond_clear", 	"已清除 - 建立的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionDestroyError_tp_cond", 	"因發生錯誤而導致連線器連線毀棄的次數為 {0} (每分鐘)."},
	{"app_connection_pool_connectionDestroyError_tp_cond_clear", 	"已清除 - 因發生錯誤而導致連線器連線毀棄的次數為 {0} (每分鐘)."},
	{"app_connection_pool_connectionDestroyShrink_tp_cond", "因縮小而導致連線器連線毀棄的次數為 {0} (每分鐘)."},
	{"app_connection_pool_connectionDestroyShrink_tp_cond_clear", "已清除 - 因縮小而導致連線器連線毀棄的次數為 {0} (每分鐘)."},
	{"app_connection_pool_connectionDestroy_tp_cond", 		"連線器連線毀棄次數為 {0} (每分鐘)."},
	{"app_connection_pool_connectionDestroy_tp_cond_clear", "已清除 - 連線器連線毀棄次數為 {0} (每分鐘)."},
	{"app_connection_pool_connectionSatisfied_tp_cond", 	"符合要求的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionSatisfied_tp_cond_clear", 	"已清除 - 符合要求的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionRejected_tp_cond", 		"拒絕的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionRejected_tp_cond_clear", "已清除 - 拒絕的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionFree_active_cond", 		"可用的連線器連線數目為 {0}."},
	{"app_connection_pool_connectionFree_active_cond_clear", "已清除 - 可用的連線器連線數目為 {0}."},
	{"app_connection_pool_connectionUnavailable_active_cond", 		"無法使用的連線器連線數目為 {0}."},
	{"app_connection_pool_connectionUnavailable_active_cond_clear", "已清除 - 無法使用的連線器連線數目為 {0}."},
	{"app_connection_pool_connectionWaiters_active_cond", 		"連線器連線等待項目數目為 {0}."},
	{"app_connection_pool_connectionWaiters_active_cond_clear", "已清除 - 連線器連線等待項目數目為 {0}."},
	{"app_connection_pool_connectionRecycled_tp_cond", 		"循環使用的連線器連線數目為 {0} (每分鐘)."},
	{"app_connection_pool_connectionRecycled_tp_cond_clear", "已清除 - 循環使用的連線器連線數目為 {0} (每分鐘)."},

    // JDBC Connection Pools
	
	{"app_connection_pool_connectionOpenActive", 			"開啟的連線"},
	{"app_connection_pool_connectionCloseThroughput", 		"關閉的連線數目 (每分鐘)"},
	{"app_connection_pool_connectionCreateThroughput", 		"建立的連線數目 (每分鐘)"},
	{"app_connection_pool_connectionDestroyErrorThroughput", 	"因發生錯誤而毀棄的連線數目 (每分鐘)"},
	{"app_connection_pool_connectionDestroyShrinkThroughput", "因縮小而毀棄的連線數目 (每分鐘)"},
	{"app_connection_pool_connectionDestroyThroughput", 	"毀棄的連線數目 (每分鐘)"},
	{"app_connection_pool_connectionSatisfiedThroughput", 	"符合要求的連線要求次數 (每分鐘)"},
	{"app_connection_pool_connectionRejectedThroughput", 	"拒絕的連線要求次數 (每分鐘)"},
	{"app_connection_pool_connectionFreeActive", 			"可用的連線"},
	{"app_connection_pool_connectionUnavailableActive", 	"無法使用的連線"},
	{"app_connection_pool_connectionWaitersActive", 		"連線等待項目"},
	{"app_connection_pool_connectionRecycledThroughput", 	"循環使用的連線數目 (每分鐘)"},

    // Message Driven Beans Suspension Message Metric

	{"module_ejb_modulemdbSuspend_tp_cond", "EJB 模組 {0} 的 MDB 暫停次數為 {1} (每分鐘)."},
	{"module_ejb_modulemdbSuspend_tp_cond_clear", "已清除 - EJB 模組 {0} 的 MDB 暫停次數為 {1} (每分鐘)."},
	
		
	// 	Connector Connection Pools
	
	{"connector_connection_pool_connectionOpen_active_cond", 	"集區 {0} 中開啟的連線器連線數目為 {1}."},
	{"connector_connection_pool_connectionOpen_active_cond_clear", 	"已清除 - 集區 {0} 中開啟的連線器連線數目為 {1}."},
	{"connector_connection_pool_connectionClose_tp_cond", 			"集區 {0} 中關閉的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionClose_tp_cond_clear", 	"已清除 - 集區 {0} 中關閉的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionCreate_tp_cond", 			"集區 {0} 中建立的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionCreate_tp_cond_clear", 	"已清除 - 集區 {0} 中建立的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionDestroyError_tp_cond", 	"集區 {0} 中因發生錯誤而導致連線器連線毀棄的次數為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionDestroyError_tp_cond_clear", 	"已清除 - 集區 {0} 中因發生錯誤而導致連線器連線毀棄的次數為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionDestroyShrink_tp_cond", 	"集區 {0} 中因縮小而導致連線器連線毀棄的次數為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionDestroyShrink_tp_cond_clear", 	"已清除 - 集區 {0} 中因縮小而導致連線器連線毀棄的次數為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionDestroy_tp_cond", 		"集區 {0} 中連線器連線毀棄次數為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionDestroy_tp_cond_clear", 	"已清除 - 集區 {0} 中連線器連線毀棄次數為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionSatisfied_tp_cond", 		"集區 {0} 中符合要求的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionSatisfied_tp_cond_clear", "已清除 - 集區 {0} 中符合要求的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionRejected_tp_cond", 		"集區 {0} 中拒絕的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionRejected_tp_cond_clear", 	"已清除 - 集區 {0} 中拒絕的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionFree_active_cond", 		"集區 {0} 中可用的連線器連線數目為 {1}."},
	{"connector_connection_pool_connectionFree_active_cond_clear", 	"已清除 - 集區 {0} 中可用的連線器連線數目為 {1}."},
	{"connector_connection_pool_connectionUnavailable_active_cond", 		"集區 {0} 中無法使用的連線器連線數目為 {1}."},
	{"connector_connection_pool_connectionUnavailable_active_cond_clear", 	"已清除 - 集區 {0} 中無法使用的連線器連線數目為 {1}."},
	{"connector_connection_pool_connectionWaiters_active_cond", 		"集區 {0} 中連線器連線等待項目數目為 {1}."},
	{"connector_connection_pool_connectionWaiters_active_cond_clear", 	"已清除 - 集區 {0} 中連線器連線等待項目數目為 {1}."},
	{"connector_connection_pool_connectionRecycled_tp_cond", 		"集區 {0} 中循環使用的連線器連線數目為 {1} (每分鐘)."},
	{"connector_connection_pool_connectionRecycled_tp_cond_clear", 	"已清除 - 集區 {0} 中循環使用的連線器連線數目為 {1} (每分鐘)."},

    // Deployment Connectors Connection Pool Rollup

	{"deployment_connector_connection_pool", 				"連線器連線集區度量"},
	{"connector_connection_pool_name", 						"連線集區名稱"},
	{"connector_connection_pool_connectionOpenActive", 					"開啟的連線"},
	{"connector_connection_pool_connectionCloseThroughput", 			"關閉的連線數目 (每分鐘)"},
	{"connector_connection_pool_connectionCreateThroughput", 			"建立的連線數目 (每分鐘)"},
	{"connector_connection_pool_connectionDestroyErrorThroughput", 		"因發生錯誤而毀棄的連線數目 (每分鐘)"},
	{"connector_connection_pool_connectionDestroyShrinkThroughput", 	"因縮小而毀棄的連線數目 (每分鐘)"},
	{"connector_connection_pool_connectionDestroyThroughput", 			"毀棄的連線數目 (每分鐘)"},
	{"connector_connection_pool_connectionSatisfiedThroughput", 		"符合要求的連線要求次數 (每分鐘)"},
	{"connector_connection_pool_connectionRejectedThroughput", 			"拒絕的連線要求次數 (每分鐘)"},
	{"connector_connection_pool_connectionFreeActive", 					"可用的連線"},
	{"connector_connection_pool_connectionUnavailableActive", 			"無法使用的連線"},
	{"connector_connection_pool_connectionWaitersActive", 				"連線等待項目"},
	{"connector_connection_pool_connectionRecycledThroughput", 			"循環使用的連線數目 (每分鐘)"},

    // Connection Pools JDBC
	
	{"app_datasource_connectionInUse_active_cond", "使用中的連線數目為 {0}."},
	{"app_datasource_connectionInUse_active_cond_clear", "已清除 - 使用中的連線數目為 {0}."},
	{"app_datasource_connectionSuccess_percentage_cond", "成功連線率為 {0}%."},
	{"app_datasource_connectionSuccess_percentage_cond_clear", "已清除 - 成功連線率為 {0}%."},
	{"app_datasource_connectionAvailable_active_cond", "可用的連線數目為 {0}."},
	{"app_datasource_connectionAvailable_active_cond_clear", "已清除 - 可用的連線數目為 {0}."},
	{"app_datasource_stmtCacheSatisfied_percentage_cond", "快取敘述句使用率為 {0}%."},
	{"app_datasource_stmtCacheSatisfied_percentage_cond_clear", "已清除 - 快取敘述句使用率為 {0}%."},
	{"app_datasource_connectionWaiters_active_cond", "等待中的連線要求數目為 {0}."},
	{"app_datasource_connectionWaiters_active_cond_clear", "已清除 - 等待中的連線要求數目為 {0}."},

	{"app_datasource_connectionCreated_tp_cond", "建立的連線為 {0} (每分鐘)."},
	{"app_datasource_connectionCreated_tp_cond_clear", "已清除 - 建立的連線為 {0} (每分鐘)."},
	{"app_datasource_connectionRequests_tp_cond", "連線要求次數為 {0} (每分鐘)."},
	{"app_datasource_connectionRequests_tp_cond_clear", "已清除 - 連線要求次數為 {0} (每分鐘)."},
	{"app_datasource_stmtCacheAdded_tp_cond", "新增至快取的敘述句為 {0} (每分鐘)."},
	{"app_datasource_stmtCacheAdded_tp_cond_clear", "已清除 - 新增至快取的敘述句為 {0} (每分鐘)."},
	{"app_datasource_stmtCacheSatisfied_tp_cond", "使用的快取敘述句為 {0} (每分鐘)."},
	{"app_datasource_stmtCacheSatisfied_tp_cond_clear", "已清除 - 使用的快取敘述句為 {0} (每分鐘)."},
	{"app_datasource_stmtCacheNotSatisfied_tp_cond", "未使用的快取敘述句為 {0} (每分鐘)."},
	{"app_datasource_stmtCacheNotSatisfied_tp_cond_clear", "已清除 - 未使用的快取敘述句為 {0} (每分鐘)."},
	{"app_datasource_connectionWaitSuccesses_tp_cond", "連線等待成功次數為 {0} (每分鐘)."},
	{"app_datasource_connectionWaitSuccesses_tp_cond_clear", "已清除 - 連線等待成功次數為 {0} (每分鐘)."},
	{"app_datasource_connectionWaits_tp_cond", "等待的連線為 {0} (每分鐘)."},
	{"app_datasource_connectionWaits_tp_cond_clear", "已清除 - 等待的連線為 {0} (每分鐘)."},

	{"app_datasource_connectionPoolSize_active_cond", "連線集區的大小為 {0}."},
	{"app_datasource_connectionPoolSize_active_cond_clear", "已清除 - 連線集區的大小為 {0}."},
	{"app_datasource_stmtCacheSize_active_cond", "快取的大小為 {0}."},
	{"app_datasource_stmtCacheSize_active_cond_clear", "已清除 - 快取的大小為 {0}."},
	{"app_datasource_connectionWaitSuccesses_percentage_cond", "連線等待成功率為 {0}%."},
	{"app_datasource_connectionWaitSuccesses_percentage_cond_clear", "已清除 - 連線等待成功率為 {0}%."},

	{"app_datasource_connectionInUseActive", "使用中的連線"},
	{"app_datasource_connectionCreatedThroughput", "建立的連線數目 (每分鐘)"},
	{"app_datasource_connectionPoolSizeActive", "連線集區大小"},
	{"app_datasource_connectionRequestsThroughput", "連線要求次數 (每分鐘)"},
	{"app_datasource_connectionSuccessPercentage", "成功的連線 (%)"},
	{"app_datasource_connectionAvailableActive", "可用的連線"},
	{"app_datasource_stmtCacheAddedThroughput", "新增至快取的敘述句 (每分鐘)"},
	{"app_datasource_stmtCacheSizeActive", "敘述句快取大小"},
	{"app_datasource_stmtCacheSatisfiedThroughput", "使用的快取敘述句 (每分鐘)"},
	{"app_datasource_stmtCacheNotSatisfiedThroughput", "未使用的快取敘述句 (每分鐘)"},
	{"app_datasource_stmtCacheSatisfiedPercentage", "使用的快取敘述句 (%)"},
	{"app_datasource_connectionWaitersActive", "等待中的連線要求"},
	{"app_datasource_connectionWaitSuccessesThroughput", "連線等待成功次數 (每分鐘)"},
	{"app_datasource_connectionWaitsThroughput", "等待的連線要求 (每分鐘)"},
	{"app_datasource_connectionWaitSuccessesPercentage", "連線等待成功次數 (%)"},

    // 	MDB Suspension

	{"ejb_modulemdbSuspend_tp_cond", "EJB {0}, EJB 模組 {1} 的 MDB 暫停次數為 {2} (每分鐘)."},
	{"ejb_modulemdbSuspend_tp_cond_clear", "已清除 - EJB {0}, EJB 模組 {1} 的 MDB 暫停次數為 {2} (每分鐘)."},
	{"app_ejb_modulemdbSuspend_tp_cond", "MDB 暫停次數為 {0} (每分鐘)."},
	{"app_ejb_modulemdbSuspend_tp_cond_clear", "已清除 - MDB 暫停次數為 {0} (每分鐘)."},

    // MDB Status in EJB Module

	{"module_ejb_status", 							"EJB {0}, EJB 模組 {1} 的 MDB 狀態為 {2}."},
	{"module_ejb_status_clear", 					"已清除 - EJB {0}, EJB 模組 {1} 的 MDB 狀態為 {2}."},
	{"deployment_connection_pool", 					"連線器度量"},
	{"app_mdb_mdbSuspendThroughput", 				"MDB 暫停次數 (每分鐘)"},
	{"mdb_status", 									"MDB 狀態"},
	{"module_mdb_mdbSuspendThroughput", 			"MDB 暫停次數 (每分鐘)"},
	{"mdb_mdbSuspendThroughput", 					"MDB 暫停次數 (每分鐘)"},

    // Rollup support for data sources, connection pools and message driven beans

	{"deployment_all_datasources", 					"所有資料來源度量"},
	{"app_datasource_connectionCreatedCompleted", 	"建立的連線數目 (自啟動後)"},
	{"app_datasource_connectionRequestFailuresCompleted", "連線要求失敗次數 (自啟動後)"},
	{"app_datasource_connectionRequestsCompleted", 	"連線要求次數 (自啟動後)"},
	{"app_datasource_stmtCacheAddedCompleted", 		"新增至快取的敘述句 (自啟動後)"},
	{"app_datasource_stmtCacheSatisfiedCompleted", 	"使用的快取敘述句 (自啟動後)"},
	{"app_datasource_stmtCacheNotSatisfiedCompleted", "未使用的快取敘述句 (自啟動後)"},
	{"app_datasource_connectionWaitSuccessesCompleted", "連線等待成功次數 (自啟動後)"},
	{"app_datasource_connectionWaitsCompleted", 		"等待的連線要求 (自啟動後)"},
	{"connector_connection_pool_connectionCloseCompleted", 	"關閉的連線數目 (自啟動後)"},
	{"connector_connection_pool_connectionDestroyErrorCompleted", 	"因發生錯誤而毀棄的連線數目 (自啟動後)"},
	{"connector_connection_pool_connectionDestroyShrinkCompleted", 	"因縮小而毀棄的連線數目 (自啟動後)"},
	{"connector_connection_pool_connectionDestroyCompleted", 		"毀棄的連線數目 (自啟動後)"},
	{"connector_connection_pool_connectionSatisfiedCompleted", 		"符合要求的連線要求次數 (自啟動後)"},
	{"connector_connection_pool_connectionRejectedCompleted", 		"拒絕的連線要求次數 (自啟動後)"},
	{"connector_connection_pool_connectionRecycledCompleted", 		"循環使用的連線數目 (自啟動後)"},
	{"mdb_mdbSuspendCompleted", 		"MDB 暫停次數 (自啟動後)"},
	{"connector_connection_pool_connectionCreateCompleted", 		"建立的連線數目 (自啟動後)"},
	{"app_connection_pool_connectionCloseCompleted", 	"關閉的連線數目 (自啟動後)"},
	{"app_connection_pool_connectionCreateCompleted", 	"建立的連線數目 (自啟動後)"},
	{"app_connection_pool_connectionDestroyErrorCompleted", 	"因發生錯誤而毀棄的連線數目 (自啟動後)"},
	{"app_connection_pool_connectionDestroyShrinkCompleted", 	"因縮小而毀棄的連線數目 (自啟動後)"},
	{"app_connection_pool_connectionDestroyCompleted", 		"毀棄的連線數目 (自啟動後)"},
	{"app_connection_pool_connectionSatisfiedCompleted", 		"符合要求的連線要求次數 (自啟動後)"},
	{"app_connection_pool_connectionRejectedCompleted", 		"拒絕的連線要求次數 (自啟動後)"},
	{"app_connection_pool_connectionRecycledCompleted", 		"循環使用的連線數目 (自啟動後)"},
	{"module_mdb_mdbSuspendCompleted", 		"MDB 暫停次數 (自啟動後)"},
	{"app_mdb_mdbSuspendCompleted", 		"MDB 暫停次數 (自啟動後)"},

   // Applications State metrics

	{"app_state", 									"應用程式狀況度量"},
	{"app_state_state", 							"應用程式狀況"},

    // Application State Availability Metrics

	{"application_state_cond", 						"應用程式狀況為 {0}."},

    // JMS Destinations

	{"mdb_jmsDestination", 							"JMS 目的地"},

    // Log File Monitoring

	{"app_log_file_monitoring", 					"日誌檔監督"},
	{"app_log_file_name", 							"日誌檔名稱"},
	{"app_log_file_match_pattern", 					"樣式相符"},
	{"app_log_file_ignore_pattern", 				"忽略樣式"},
	{"app_log_file_timestamp", 						"時戳"},
	{"app_log_file_match_count", 					"符合行數的日誌檔型式"},
	{"app_log_file_message", 						"符合內容的日誌檔型式"},

    // Monitoring log file rollup alert clear message
    
	{"app_log_file_match_count_cond", 				"{0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
	{"app_log_file_match_count_cond_clear", 		"已清除 - {0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},

    // OAAM log file monitoring

	{"oaam_log_file_monitoring", 					"日誌檔監督"},
	{"oaam_log_file_name", 							"日誌檔名稱"},
	{"oaam_log_file_match_pattern", 				"樣式相符"},
	{"oaam_log_file_ignore_pattern", 				"忽略樣式"},
	{"oaam_log_file_timestamp", 					"時戳"},
	{"oaam_log_file_match_count", 					"符合行數的日誌檔型式"},
	{"oaam_log_file_message", 						"符合內容的日誌檔型式"},
	{"oaam_log_file_match_count_cond", 				"{0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
	{"oaam_log_file_match_count_cond_clear", 		"已清除 - {0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
	{"oaam_log_file_first_occur_time", 				"第一次發生時間"},
	{"oaam_log_file_last_occur_time", 				"上次發生時間"},

     // JEE Version and Simple App Name

	{"computed_app_name", 							"應用程式部署的 MBean 名稱 (視 AppVersion 而定)"},
	{"j2ee_simple_appname_iprop", 					"應用程式部署的簡單名稱"},
	{"j2ee_app_version_iprop", 						"應用程式部署版本"},

     // Application Endpoint Attributes
     
	{"j2ee_app_jee_ws_port_rollup_ait", "5 分鐘間隔的端點平均呼叫時間為 {0}."},
	{"j2ee_app_jee_ws_port_rollup_rec", "5 分鐘間隔的端點回應錯誤處理量為 {0}."},
	{"j2ee_app_jee_ws_port_rollup_inv", "5 分鐘間隔的端點呼叫處理量為 {0}."},
	{"j2ee_app_webservices_port_flt", "5 分鐘間隔的端點錯誤處理量為 {0}."},
	{"j2ee_app_webservices_port_inv", "5 分鐘間隔的端點呼叫處理量為 {0}."},

    // Message Driven Bean Specific Messages and also Cluster Specific

	{"ejb_modulemdbMessage_tp_cond", "EJB {0}, EJB 模組 {1} 的 MDB 訊息數目為 {2} (每分鐘)."},
	{"module_ejb_modulemdbMessage_tp_cond", "EJB 模組 {0} 的 MDB 訊息數目為 {1} (每分鐘)."},
	{"app_ejb_modulemdbMessage_tp_cond", "MDB 訊息數目為 {0} (每分鐘)."},

    // EJB Pool Messages

	{"ejb_pool_ejbPoolAccess_tp_cond", "EJB {0}, EJB 模組 {1} 的 Bean 存取次數為 {2} (每分鐘)."},
	{"ejb_pool_ejbPoolDestroy_tp_cond", "EJB {0}, EJB 模組 {1} 的 Bean 毀棄次數為 {2} (每分鐘)."},
	{"ejb_pool_ejbPoolFailed_tp_cond", "EJB {0}, EJB 模組 {1} 的 Bean 存取失敗次數為 {2} (每分鐘)."},
	{"ejb_pool_ejbPoolUsed_active_cond", "EJB {0}, EJB 模組 {1} 的使用中 Bean 數目為 {2}."},
	{"ejb_pool_ejbPoolAccessSuccess_percentage_cond", "EJB {0}, EJB 模組 {1} 的成功 Bean 存取率為 {2}%."},
	{"ejb_pool_ejbPoolAvailable_active_cond", "EJB {0}, EJB 模組 {1} 的可用 Bean 數目為 {2}."},
	{"module_ejb_pool_ejbPoolAccess_tp_cond", "EJB 模組 {0} 的 Bean 存取次數為 {1} (每分鐘)."},
	{"module_ejb_pool_ejbPoolDestroy_tp_cond", "EJB 模組 {0} 的 Bean 毀棄次數為 {1} (每分鐘)."},
	{"module_ejb_pool_ejbPoolFailed_tp_cond", "EJB 模組 {0} 的 Bean 存取失敗次數為 {1} (每分鐘)."},
	{"module_ejb_pool_ejbPoolUsed_active_cond", "EJB 模組 {0} 的使用中 Bean 數目為 {1}."},
	{"module_ejb_pool_ejbPoolAccessSuccess_percentage_cond", "EJB 模組 {0} 的成功 Bean 存取率為 {1}%."},
	{"module_ejb_pool_ejbPoolAvailable_active_cond", "EJB 模組 {0} 的可用 Bean 數目為 {1}."},
	{"app_ejb_pool_ejbPoolAccess_tp_cond", "Bean 存取次數為 {0} (每分鐘)."},
	{"app_ejb_pool_ejbPoolDestroy_tp_cond", "Bean 毀棄次數為 {0} (每分鐘)."},
	{"app_ejb_pool_ejbPoolFailed_tp_cond", "Bean 存取失敗次數為 {0} (每分鐘)."},
	{"app_ejb_pool_ejbPoolUsed_active_cond", "使用中的 Bean 數目為 {0}."},
	{"app_ejb_pool_ejbPoolAccessSuccess_percentage_cond", "成功的 Bean 存取率為 {0}%."},
	{"app_ejb_pool_ejbPoolAvailable_active_cond", "可用的 Bean 數目為 {0} 個."},

    // Servlet/JSP Rollup Messages

	{"deployment_servlet_jsp_service_time_cond", "Servlet/JSP {0}, Web 模組 {1} 的要求處理時間為 {2} 毫秒."},
	{"deployment_servlet_jsp_service_tp_cond", "Servlet/JSP {0}, Web 模組 {1} 的已處理要求數目為 {2} 個 (每分鐘)."},
	{"deployment_servlet_jsp_reload_tp_cond", "Servlet/JSP {0}, Web 模組 {1} 的重新載入次數為 {2} 次 (每分鐘)."},
	{"deployment_module_servlet_jsp_service_time_cond", "Web 模組 {0} 的要求處理時間為 {1} 毫秒."},
	{"deployment_module_servlet_jsp_service_tp_cond", "Web 模組 {0} 的已處理要求數目為 {1} 個 (每分鐘)."},
	{"deployment_module_servlet_jsp_reload_tp_cond", "Web 模組 {0} 的重新載入次數為 {1} (每分鐘)."},
	{"deployment_app_servlet_jsp_service_time_cond", "要求處理時間為 {0} 毫秒."},
	{"deployment_app_servlet_jsp_service_tp_cond", "已處理的要求數目為 {0} 個 (每分鐘)."},
	{"deployment_app_servlet_jsp_reload_tp_cond", "重新載入次數為 {0} (每分鐘)."},

    // Deployment EJB Transaction Rollups
	
	{"deployment_ejb_transaction_ejbTransactionCommit_percentage_cond", "EJB {0}、EJB 模組 {1} 的 Bean 異動確認率為 {2}%."},
	{"deployment_ejb_transaction_ejbTransactionCommit_tp_cond", "EJB {0}, EJB 模組 {1} 的 Bean 異動確認次數為 {2} (每分鐘)."},
	{"deployment_ejb_transaction_ejbTransactionRollback_tp_cond", "EJB {0}, EJB 模組 {1} 的 Bean 異動倒回次數為 {2} (每分鐘)."},
	{"deployment_ejb_transaction_ejbTransactionTimeout_tp_cond", "EJB {0}, EJB 模組 {1} 的 Bean 異動逾時次數為 {2} (每分鐘)."},
	{"dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond", "EJB 模組 {0} 的 Bean 異動確認率為 {1}%."},
	{"deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond", "EJB 模組 {0} 的 Bean 異動確認次數為 {1} (每分鐘)."},
	{"deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond", "EJB 模組 {0} 的 Bean 異動倒回次數為 {1} (每分鐘)."},
	{"deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond", "EJB 模組 {0} 的 Bean 異動逾時次數為 {1} (每分鐘)."},
	{"dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond", "Bean 異動確認率為 {0}%."},
	{"deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond", "Bean 異動確認次數為 {0} (每分鐘)."},
	{"deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond", "Bean 異動倒回次數為 {0} (每分鐘)."},
	{"deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond", "Bean 異動逾時次數為 {0} (每分鐘)."},

    // Deployment Data Source Rollup

	{"deployment_datasource_connectionInUse_active_cond", "資料來源 {0} 的使用中連線數目為 {1}."},
	{"deployment_datasource_connectionSuccess_percentage_cond", "資料來源 {0} 的成功連線率為 {1}%."},
	{"deployment_datasource_connectionAvailable_active_cond", "資料來源 {0} 的可用連線數目為 {1}."},
	{"deployment_datasource_connectionUnavailable_active_cond", "資料來源 {0} 的無法使用連線數目為 {1}."},
	{"deployment_datasource_stmtCacheSatisfied_percentage_cond", "資料來源 {0} 的快取敘述句使用率為 {1}%."},
	{"deployment_datasource_connectionWaiters_active_cond", "資料來源 {0} 的等待中連線要求數目為 {1}."},
	{"deployment_datasource_connectionWaitSuccesses_percentage_cond", "資料來源 {0} 的連線等待成功率為 {1}%."},
	{"deployment_datasource_connectionCreated_tp_cond", "針對資料來源 {0} 建立的連線數目為 {1} 個 (每分鐘)."},
	{"deployment_datasource_connectionRequestFailures_tp_cond", "資料來源 {0} 的連線要求失敗次數為 {1} (每分鐘)."},
	{"deployment_datasource_connectionRequests_tp_cond", "資料來源 {0} 的連線要求次數為 {1} (每分鐘)."},
	{"deployment_datasource_connectionRefreshFailures_tp_cond", "資料來源 {0} 的連線重新整理失敗次數為 {1} (每分鐘)."},
	{"deployment_datasource_connectionLeaks_tp_cond", "資料來源 {0} 的連線流失次數為 {1} (每分鐘)."},
	{"deployment_datasource_stmtCacheAdded_tp_cond", "新增至資料來源 {0} 快取的敘述句數目為 {1} 個 (每分鐘)."},
	{"deployment_datasource_stmtCacheDiscarded_tp_cond", "自資料來源 {0} 快取捨棄的敘述句數目為 {1} 個 (每分鐘)."},
	{"deployment_datasource_stmtCacheSatisfied_tp_cond", "用於資料來源 {0} 的快取敘述句數目為 {1} 個 (每分鐘)."},
	{"deployment_datasource_stmtCacheNotSatisfied_tp_cond", "不是用於資料來源 {0} 的快取敘述句數目為 {1} 個 (每分鐘)."},
	{"deployment_datasource_connectionWaitFailures_tp_cond", "資料來源 {0} 的連線等待失敗次數為 {1} (每分鐘)."},
	{"deployment_datasource_connectionWaitSuccesses_tp_cond", "資料來源 {0} 的連線等待成功次數為 {1} (每分鐘)."},
	{"deployment_datasource_connectionWaits_tp_cond", "等待資料來源 {0} 的連線數目為 {1} 個 (每分鐘)."},
	{"datasource_state_state_cond", "資料來源 {0} 的狀態為 {1}."},

    // Deployment Applications Work Manager Rollup

	{"deployment_app_work_manager_wmPending_active_cond", "工作管理程式 {0} 的工作管理程式擱置中要求數目為 {1}."},
	{"deployment_app_work_manager_wmStuck_active_cond", "工作管理程式 {0} 的工作管理程式停滯繫線數目為 {1} 個."},
	{"deployment_app_work_manager_wmProcessed_tp_cond", "工作管理程式 {0} 的工作管理程式要求次數為 {1} 次 (每分鐘)."},
	{"deployment_work_manager_wmPending_active_cond", "工作管理程式擱置中要求數目為 {0}."},
	{"deployment_work_manager_wmStuck_active_cond", "工作管理程式停滯繫線數目為 {0}."},
	{"deployment_work_manager_wmProcessed_tp_cond", "工作管理程式要求次數為 {0} (每分鐘)."},

    // Deployment Session Rollup

	{"deployment_module_session_active_cond", "Web 模組 {0} 的作用中階段作業數目為 {1}."},
	{"deployment_app_session_active_cond", "作用中階段作業數目為 {0}."},

    // EJB Cache Rollup

	{"ejb_ejbCache_active_cond", "EJB 名稱 {0}, EJB 模組 {1} 的快取 Bean 數目為 {2}."},
	{"ejb_ejbCacheHit_percentage_cond", "EJB 名稱 {0}, EJB 模組 {1} 的 EJB 快取命中率為 {2}%."},
	{"ejb_ejbCacheActivation_tp_cond", "EJB 名稱 {0}, EJB 模組 {1} 的 Bean 啟動次數為 {2} (每分鐘)."},
	{"ejb_ejbCacheAccess_tp_cond", "EJB 名稱 {0}, EJB 模組 {1} 的快取存取次數為 {2} (每分鐘)."},
	{"ejb_ejbCacheMiss_tp_cond", "EJB 名稱 {0}, EJB 模組 {1} 的快取未命中數為 {2} 次 (每分鐘)."},
	{"ejb_ejbCachePassivation_tp_cond", "EJB 名稱 {0}, EJB 模組 {1} 的 EJB 暫停啟動次數為 {2} (每分鐘)."},
	{"module_ejb_ejbCache_active_cond", "EJB 模組 {0} 的快取 Bean 數目為 {1}."},
	{"module_ejb_ejbCacheHit_percentage_cond", "EJB 模組 {0} 的 EJB 快取命中率為 {1}%."},
	{"module_ejb_ejbCacheActivation_tp_cond", "EJB 模組 {0} 的 Bean 啟動次數為 {1} (每分鐘)."},
	{"module_ejb_ejbCacheAccess_tp_cond", "EJB 模組 {0} 的快取存取次數為 {1} (每分鐘)."},
	{"module_ejb_ejbCacheMiss_tp_cond", "EJB 模組 {0} 的快取未命中數為 {1} 次 (每分鐘)."},
	{"module_ejb_ejbCachePassivation_tp_cond", "EJB 模組 {0} 的 EJB 暫停啟動次數為 {1} (每分鐘)."},
	{"app_ejb_ejbCache_active_cond", "快取的 Bean 數目為 {0}."},
	{"app_ejb_ejbCacheHit_percentage_cond", "EJB 快取命中率為 {0}%."},
	{"app_ejb_ejbCacheActivation_tp_cond", "Bean 啟動次數為 {0} (每分鐘)."},
	{"app_ejb_ejbCacheAccess_tp_cond", "快取存取次數為 {0} (每分鐘)."},
	{"app_ejb_ejbCacheMiss_tp_cond", "快取未命中數為 {0} 次 (每分鐘)."},
	{"app_ejb_ejbCachePassivation_tp_cond", "EJB 暫停啟動次數為 {0} (每分鐘)."},

    // Metadata Object Metrics

	{"IOsPerMOGet_rate_msg", "每一「描述資料物件取得」的平均實體 IO 數目為 {0}."},
	{"IOsPerDocumentGet_rate_msg", "每一「文件取得」的平均實體 IO 數目為 {0}."},
	{"IOsPerMOContentGet_rate_msg", "每一「MO 內容取得」的平均實體 IO 數目為 {0}."},
	{"getMetadataObject_time_msg", "每個「描述資料物件取得」的平均處理時間為 {0} 秒."},
	{"MetadataUpdate_time_msg", "每個「描述資料更新」的平均處理時間為 {0} 秒."},

    // Application Endpoint Attributes
    
	{"j2ee_app_webservices_port_ait", "5 分鐘間隔的端點平均呼叫時間為 {0}."},

    // JAXRS Containers, Applications
    
	{"j2ee_app_jaxrs_app", "RESTful 服務應用程式度量"},
	{"j2ee_app_jaxrs_resource", "RESTful 服務資源度量"},
	{"j2ee_app_jaxrs_method", "RESTful 服務方法度量"},
	{"jaxrs_app_name", "RESTful 服務應用程式名稱"},
	{"jaxrs_resource_name", "RESTful 服務資源名稱"},
	{"jaxrs_method_name", "RESTful 服務方法名稱"},
	{"jaxrs_error_count", "RESTful 服務錯誤計數"},
	{"jaxrs_execution_time_total", "RESTful 服務執行時間總計"},
	{"jaxrs_invocation_count", "RESTful 服務呼叫計數"},
	{"jaxrs_invocation_throughput", "RESTful 服務呼叫處理量 (每分鐘)"},
	{"jaxrs_errorcount_throughput", "RESTful 服務錯誤計數處理量 (每分鐘)"},
	{"jaxrs_execution_time_average", "RESTful 服務平均執行時間 (秒)"},
	{"jaxrs_invocation_throughput_cond", "RESTful 服務呼叫次數為 {0} 次 (每分鐘)."},
	{"jaxrs_errorcount_throughput_cond", "RESTful 服務錯誤計數為 {0} (每分鐘)."},
	{"jaxrs_execution_time_average_cond", "RESTful 服務平均執行時間為 {0} (秒)."},

    // JAX-RS Webservices Client
	
	{"j2ee_app_jee_client_port_rp", "JEE 從屬端端點度量"},
	{"j2ee_app_jee_client_port_rp_client_name", "從屬端名稱"},
	{"j2ee_app_jee_client_port_rp_port_name", "端點名稱"},
	{"j2ee_app_jee_client_port_rp_tpt", "傳輸協定類型"},
	{"j2ee_app_jee_client_port_rp_inv", "JEE 從屬端端點 - 呼叫計數"},
	{"j2ee_app_jee_client_port_rp_rec", "JEE 從屬端端點 - 回應錯誤計數"},
	{"j2ee_app_jee_client_port_rp_aet", "JEE 從屬端端點 - 每一間隔的平均執行時間 (毫秒)"},
	{"j2ee_app_jee_client_port_rp_art", "JEE 從屬端端點 - 每一間隔的平均回應時間 (毫秒)"},
	{"j2ee_app_jee_client_policy_fault", "JEE 從屬端端點 - 每一間隔的原則錯誤次數 (毫秒)"},
	{"j2ee_app_jee_client_total_fault", "JEE 從屬端端點 - 每一間隔的錯誤總數 (毫秒)"},
	{"j2ee_app_jee_client_port_rp_inv_sec", "JEE 從屬端端點 - 呼叫處理量 (每分鐘)"},
	{"j2ee_app_jee_client_port_rollup_inv", "端點 {1} 從屬端 {0} 的呼叫處理量為 {2} (每分鐘)."},
	{"j2ee_app_jee_client_port_rollup_eta", "端點 {1} 從屬端 {0} 的「平均執行時間」為 {2}."},
	{"j2ee_app_jee_client_port_rollup_rta", "端點 {1} 從屬端 {0} 的「平均回應時間」為 {2}."},

    // JAX-RS Webservices Container Attributes
    
	{"JAXRSAPP_CONFIG", "JAX-RS"},
	{"JAXRSAPP_CONFIG_APPLICATIONENABLED", "已啟用應用程式"},
	{"JAXRSAPP_CONFIG_WADLGENERATIONENABLED", "已啟用 WADL 產生功能"},
	{"JAXRSAPP_CONFIG_RESOURCEPATTERN", "資源樣式"},
	{"JAXRSAPP_CONFIG_WADLURL", "WADL URL"}
  };

  /**
   * ListResourceBundle calls this method when it builds its lookup table. Every row must therefore
   * already be complete at that point, because the table is read once and cached. Rows added or
   * changed in the returned array after that first load are not seen by the same bundle instance.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the static array itself rather than a copy. As a result, every instance and
    // every caller of this method shares the same rows.
    return contents;
  }
}
