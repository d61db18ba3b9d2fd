/*
 * Supplies Traditional Chinese (Taiwan) display text for monitoring metrics, columns,
 * configuration properties and alert messages, as key/value pairs in a ListResourceBundle. The
 * "_zh_TW" suffix on the class name lets ResourceBundle.getBundle select it for the zh_TW locale
 * under the base name oracle.sysman.emas.rsc.gen.iam.oracle_eps_serverMsg. The one data structure
 * is the static contents table. The one method hands that table to the superclass, which turns it
 * into a key lookup map. Callers read entries by key, and the entries that carry {n} placeholders
 * are then filled with MessageFormat-style arguments.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Keys absent here are resolved through the bundle's parent chain, normally the base-name bundle,
 * before getObject gives up with MissingResourceException. Adding a key in this class therefore
 * only affects zh_TW lookups, and each key used by callers must also exist in a parent bundle for
 * other locales.
 */
public class oracle_eps_serverMsg_zh_TW extends ListResourceBundle {
    static final Object[][] contents = {


        {"EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示"},
        

        {"oracle_eps_server_name", "Directory Integration Platform 伺服器"},



        {"odl_lmt_internam_name", "內部名稱"},
        {"odl_lmt_ierror_count", "記錄未預期事件錯誤訊息"},
        {"odl_lmt_error_count", "記錄錯誤訊息"},
        {"odl_lmt_warning_count", "記錄警告訊息"},
        {"odl_lmt_notification_count", "記錄通知訊息"},
        {"odl_lmt_trace_count", "記錄追蹤訊息"},
        {"odl_lmt_unknown_count", "記錄不明訊息"},
        {"odl_lmt_ierror_count_cache", "記錄未預期事件錯誤訊息快取值"},
        {"odl_lmt_error_count_cache", "記錄錯誤訊息快取值"},
        {"odl_lmt_warning_count_cache", "記錄警告訊息快取值"},
        {"odl_lmt_notification_count_cache", "記錄通知訊息快取值"},
        {"odl_lmt_trace_count_cache", "記錄追蹤訊息快取值"},
        {"odl_lmt_unknown_count_cache", "記錄不明訊息快取值"},
        {"odl_lmt_summary", "診斷日誌摘要"},
        {"odl_lmt_ierror_rate", "記錄未預期事件錯誤訊息 (超過 15 分鐘)"},
        {"odl_lmt_error_rate", "記錄錯誤訊息 (超過 15 分鐘)"},
        {"odl_lmt_warning_rate", "記錄警告訊息 (超過 15 分鐘)"},
        {"odl_lmt_notification_rate", "記錄通知訊息 (超過 15 分鐘)"},
        {"odl_lmt_trace_rate", "記錄追蹤訊息 (超過 15 分鐘)"},
        {"odl_lmt_unknown_rate", "記錄不明訊息 (超過 15 分鐘)"},
        
        {"odl_message_alert", "日誌訊息警示"},
        {"odl_message_alert_rule_name", "警示規則名稱"},
        {"odl_message_alert_occurrence_time", "發生時間"},
        {"odl_message_alert_occurrence_count", "發生計數"},
        {"odl_log_message_event", "日誌監督規則"},
        {"odl_message_alert_matching_text", "相符的訊息文字"},
    
        {"oracle_eps_server_response", "回應"},
        {"oracle_eps_server_status", "狀態"},

        {"oracle_eps_server_integration_server_running_instances", "目錄整合伺服器"},
        {"oracle_eps_server_integration_server_inst_num", "執行處理"},
        {"oracle_eps_server_integration_server_host_name", "目錄整合伺服器主機"},
        {"oracle_eps_server_integration_server_status", "狀態"},
        {"oracle_eps_server_integration_server_ldap_host_name", "LDAP 伺服器"},
        {"oracle_eps_server_intg_server_instance_wakeUp_Time", "啟動時間"},
        {"oracle_eps_server_intg_server_instance_downtime_count", "停止工作的計數"},
        {"oracle_eps_server_intg_server_instance_config_set", "組態集"},
        
        {"oracle_eps_server_integration_profile_status", "目錄整合設定檔"},
        {"oracle_eps_server_integration_profile_name", "ID"},
        {"oracle_eps_server_integration_profile_Type", "類型"},
        {"oracle_eps_server_integration_profile_state", "狀態"},
        {"oracle_eps_server_integration_profile_last_exec_time", "上次執行時間"},
        {"oracle_eps_server_integration_profile_dip_last_chg_num", "擱置變更"},
        {"integration_profile_sync_intvl", "執行間隔 (秒)"},
        {"oracle_eps_server_integration_profile_exec_status", "執行狀態"},
        {"oracle_eps_server_integration_profile_errors", "執行錯誤"},
        {"oracle_eps_server_intg_profile_cumm_stats", "目錄整合設定檔累計統計資料"},
        {"oracle_eps_server_intg_prof_cmet_cf", "失敗的變更總數"},
        {"oracle_eps_server_intg_prof_cmet_cs", "同步的變更總數"},
        {"oracle_eps_server_intgprof_cmet_dcf", "上一個間隔內的失敗變更總數"},
        {"oracle_eps_server_intgprof_cmet_dcs", "上一個間隔內同步的變更總數"},
        {"oracle_eps_server_integration_profile_statistics", "目錄整合設定檔統計資料"},
        {"oracle_eps_server_intg_prof_name", "ID"},
        {"oracle_eps_server_intg_prof_type", "類型"},
        {"oracle_eps_server_intg_prof_met_cf", "失敗的變更"},
        {"oracle_eps_server_intg_prof_cs", "同步的變更"},
        {"oracle_eps_server_intgprof_met_dcf", "上一個間隔內的失敗變更"},
        {"oracle_eps_server_intgprof_met_dcs", "上一個間隔內同步的變更"},
        
        {"DIP", "DIP"},
        {"Name", "名稱"},
        {"Host", "主機"},
        {"Parent", "父項"},
        {"Process", "處理作業"},
        {"ReportingComponentNodeID", "報告元件節點 ID"},
        
        {"QUARTZSTATUS_DEF", "DIP 狀況度量"},
        {"QUARTZSTATUS_Name", "名稱"},
        {"QUARTZSTATUS_Host", "主機"},
        {"QUARTZSTATUS_Status", "Quartz 排程器狀態"},
        {"QUARTZSTATUS_MBeanStatus", "MBean 狀態"},
        {"QUARTZSTATUS_ServerName", "WebLogic 伺服器名稱"},
        
        {"DIPProvisioningProfiles", "DIP 佈建設定檔"},        
        {"DIPProvProfileName", "DIP 佈建設定檔名稱"},
        {"ProfileType", "設定檔類型"},
        {"DIPOperationSummary", "DIP 作業摘要"},
        {"allsyncops_pass_count_tmp", "(暫時) 所有成功的同步作業總數"},
        {"allsyncops_fail_count_tmp", "(暫時) 所有失敗的同步作業總數"},
        {"allprovops_pass_count_tmp", "(暫時) 所有成功的佈建作業總數"},
        {"allprovops_fail_count_tmp", "(暫時) 所有失敗的佈建作業總數"},
        {"allsyncops_pass_count", "所有成功的同步作業總數"},
        {"allsyncops_fail_count", "所有失敗的同步作業總數"},
        {"allprovops_pass_count", "所有成功的佈建作業總數"},
        {"allprovops_fail_count", "所有失敗的佈建作業總數"},
        {"total_pass_count", "所有成功的作業總數"},
        {"total_fail_count", "所有失敗的作業總數"},
        
        {"DIPSynchronizationProfiles", "DIP 同步化設定檔"},
        {"DIPSyncProfileName", "DIP 同步化設定檔名稱"},
        {"dip_all_profiles_key_columns", "DIP 所有設定檔 (合併的)"},
        {"DIP_Profile_Name", "DIP 設定檔名稱"},
        {"Last_Exec_Time", "上次執行時間"},
        {"lastSuccessExecTm_value", "上次成功執行時間"},
        {"lastExecErr_value", "上次執行錯誤值"},
        {"processProfile_avg", "平均處理時間 (毫秒)"},
        {"ms", "毫秒"},
        {"processProfile_maxTime", "最長處理時間"},
        {"processProfile_minTime", "最短處理時間"},
        {"processProfile_qrtzstatus", "設定檔工作狀態"},
        {"lastSyncStatus_value", "上一個同步作業的狀態"},
        {"lastChangeKey_value", "上次變更號碼"},
        {"dip_aggregated_metrics", "DIP 所有設定檔 (聚總的度量)"},
        {"Ld_TotalChangesAttempted", "嘗試的變更總數"},
        {"Ld_TotalSuccessfulChanges", "成功的變更總數"},
        {"Pf_AvgProfileExecTime", "平均設定檔執行時間 (毫秒)"},
        {"Pf_AvgLDAPWriteTime", "平均 LDAP 寫入時間 (毫秒)"},
        {"Pf_AvgLDAPSearchTime", "平均 LDAP 搜尋時間 (毫秒)"},
        {"dip_ResourceUsage", "資源使用狀況"},
        {"dip_resource_cpu_component", "CPU 使用量 (%)"},
        {"percent", "%"},
        {"dip_resource_cpu_other", "其他 CPU 使用量 (%)"},
        {"dip_resource_cpu_idle", "CPU 閒置時間 (%)"},
        {"dip_resource_memory_component", "記憶體使用量 (KB)"},
        {"kb", "KB"},
        {"dip_resource_memoryPercentage_component", "記憶體使用量 (%)"},
        {"dip_resource_memory_other", "其他記憶體使用量 (KB)"},
        {"dip_resource_memory_free", "可用記憶體 (KB)"},
        {"dip_config", "伺服器組態"},
        {"oid_node_host", "OID 主機名稱"},
        {"oid_node_port", "OID 監聽連接埠"},
        {"dip_ssl_mode", "OID 連線 SSL 模式"},
        {"dip_refresh_interval", "伺服器重新整理間隔 (秒)"},
        
        {"dip_prov_ops_metrics", "DIP 佈建設定檔程式實際執行作業度量"},
        {"dip_prov_ops_name", "設定檔名稱"},
        {"dip_prov_ops_pass_add_grp", "成功的新增群組作業"},
        {"dip_prov_ops_pass_add_iden", "成功的新增識別作業"},
        {"dip_prov_ops_pass_add_subs", "成功的新增訂閱作業"},
        {"dip_prov_ops_pass_add_user", "成功的新增使用者作業"},
        {"dip_prov_ops_pass_delete_grp", "成功的刪除群組作業"},
        {"dip_prov_ops_pass_delete_iden", "成功的刪除識別作業"},
        {"dip_prov_ops_pass_delete_subs", "成功的刪除訂閱作業"},
        {"dip_prov_ops_pass_delete_user", "成功的刪除使用者作業"},
        {"dip_prov_ops_pass_modify_grp", "成功的修改群組作業"},
        {"dip_prov_ops_pass_modify_iden", "成功的修改識別作業"},
        {"dip_prov_ops_pass_modify_user", "成功的修改使用者作業"},
        {"dip_prov_ops_fail_add_grp", "失敗的新增群組作業"},
        {"dip_prov_ops_fail_add_iden", "失敗的新增識別作業"},
        {"dip_prov_ops_fail_add_subs", "失敗的新增訂閱作業"},
        {"dip_prov_ops_fail_add_user", "失敗的新增使用者作業"},
        {"dip_prov_ops_fail_delete_grp", "失敗的刪除群組作業"},
        {"dip_prov_ops_fail_delete_iden", "失敗的刪除識別作業"},
        {"dip_prov_ops_fail_delete_subs", "失敗的刪除訂閱作業"},
        {"dip_prov_ops_fail_delete_user", "失敗的刪除使用者作業"},
        {"dip_prov_ops_fail_modify_grp", "失敗的修改群組作業"},
        {"dip_prov_ops_fail_modify_iden", "失敗的修改識別作業"},
        {"dip_prov_ops_fail_modify_user", "失敗的修改使用者作業"},
        {"dip_prov_ops_pass_total_count", "成功的設定檔佈建作業總數"},
        {"dip_prov_ops_fail_total_count", "失敗的設定檔佈建作業總數"},

        {"dip_sync_ops_metrics", "DIP 同步化設定檔程式實際執行作業度量"},
        {"dip_sync_ops_name", "設定檔名稱"},
        {"dip_sync_ops_pass_add", "成功的新增作業"},
        {"dip_sync_ops_pass_delete", "成功的刪除作業"},
        {"dip_sync_ops_pass_modify", "成功的修改作業"},
        {"dip_sync_ops_fail_add", "失敗的新增作業"},
        {"dip_sync_ops_fail_delete", "失敗的刪除作業"},
        {"dip_sync_ops_fail_modify", "失敗的修改作業"},
        {"dip_sync_ops_skipped", "略過的作業"},
        {"dip_sync_ops_pass_total_count", "成功的設定檔同步作業總數"},
        {"dip_sync_ops_fail_total_count", "失敗的設定檔同步作業總數"},
        
        {"oracle_eps_server_DomainHome_iprop", "網域本位目錄"},
        {"oracle_eps_server_OracleHome_iprop", "Oracle 本位目錄路徑"},
        {"oracle_eps_server_version_iprop", "版本"},
        {"oracle_eps_server_Credential_iprop", "DIP 證明資料"},
        {"oracle_eps_server_UserName_iprop", "使用者名稱"},        
        {"oracle_eps_server_password_iprop", "密碼"},
        {"oracle_eps_server_ConnectDescriptor_iprop", "OID 連線描述區"},
        {"oracle_eps_host_iprop", "主機名稱"},
        {"oracle_eps_server_topologyNodeID", "拓樸節點 ID"},
        {"oracle_eps_server_metricTopologyNodeID", "MAS OC4J 拓樸節點 ID"},
        {"oracle_eps_server_appName", "應用程式名稱"},
        {"oracle_eps_server_runtimehostport", "程式實際執行 Mbean 位置 (主機:連接埠)"},
        {"MAS_OracleInstanceLabel", "MAS Oracle 執行處理本位目錄"},
        {"oracle_eps_server_farmName", "執行處理區名稱"},
        {"oracle_eps_server_farmTopologyNodeID", "執行處理區拓樸節點 ID"},
        {"oracle_eps_server_farmServiceURL", "WebLogic JMX 服務 URL"},
        {"oracle_eps_server_serverNames", "伺服器名稱"},
        {"oracle_eps_server_farmUserName", "MAS 監督使用者名稱"},
        {"oracle_eps_server_farmPassword", "MAS 監督使用者密碼"},
        {"oracle_eps_server_wlsCredential", "WegLogic 證明資料"},
        {"oracle_eps_server_wlsUserName", "WebLogic 監督使用者名稱"},
        {"oracle_eps_server_wlsPassword", "WebLogic 監督密碼"},
        {"oracle_eps_server_wlsserverHome", "WebLogic 伺服器本位目錄"},
        {"oracle_eps_server_domainhome", "Weblogic 網域本位目錄"},
        {"oracle_eps_server_versionCategory", "版本類別"},
        
        {"eps_server_inst_down_cond", "「DIP 伺服器執行處理」已關閉"},
        {"eps_server_inst_down_cond_clear", "「DIP 伺服器執行處理」已啟動"},

        {"odl_lmt_ierror_rate_message", "未預期事件錯誤訊息率為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
        {"odl_lmt_ierror_rate_message_clear", "未預期事件錯誤訊息率為 {0}, 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
        {"odl_lmt_error_rate_message", "錯誤訊息率為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
        {"odl_lmt_error_rate_message_clear", "錯誤訊息率為 {0}, 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
        {"odl_lmt_warning_rate_message", "警告訊息率為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
        {"odl_lmt_warning_rate_message_clear", "警告訊息率為 {0}, 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
        {"odl_lmt_notification_rate_message", "通知訊息率為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
        {"odl_lmt_notification_rate_message_clear", "通知訊息率為 {0}, 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
        {"odl_lmt_trace_rate_message", "追蹤訊息率為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
        {"odl_lmt_trace_rate_message_clear", "追蹤訊息率為 {0}, 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
        {"odl_lmt_unknown_rate_message", "不明訊息率為 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
        {"odl_lmt_unknown_rate_message_clear", "不明訊息率為 {0}, 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},

        {"odl_log_alert_message_cond", "規則 \"{0}\" 的日誌監督事件. 掃描期間內符合此規則的日誌訊息: \"%odl_message_alert_occurrence_count%\". 符合此規則之最新日誌訊息的內容是:  \"{1}\"."},
        {"odl_log_alert_message_cond_clear", "已清除 - 規則 \"{0}\" 的日誌監督事件. 掃描期間內符合此規則的日誌訊息: \"%odl_message_alert_occurrence_count%\". 符合此規則之最新日誌訊息的內容是:  \"{1}\"."},

        {"dip_resource_cpu_usage_alert", "CPU 使用量超過 {0}"},
        {"dip_resource_cpu_usage_alert_clear", "已清除 - CPU 使用量超過 {0}"},
        {"dip_resource_mem_usage_alert", "記憶體使用量超過 {0}"},
        {"dip_resource_mem_usage_alert_clear", "已清除 - 記憶體使用量超過 {0}"},
        
 
        {"oracle_eps_server_httpport", "HTTP 連接埠"},
        {"QUARTZSTATUS_STATUS", "狀態"},
        
        {"oracle_eps_server_intg_prof_cmet_cf_alert", "失敗的變更總數為 {0}"},
        {"oracle_eps_server_intg_prof_cmet_cf_alert_clear", "已清除 - 失敗的變更總數為 {0}"},
        {"oracle_eps_server_intg_prof_cmet_cs_alert", "同步的變更總數為 {0}"},
        {"oracle_eps_server_intg_prof_cmet_cs_alert_clear", "已清除 - 同步的變更總數為 {0}"},
        {"oracle_eps_server_intgprof_cmet_dcf_alert", "上一個間隔內的變更失敗總數為 {0}"},
        {"oracle_eps_server_intgprof_cmet_dcf_alert_clear", "已清除 - 上一個間隔內的變更失敗總數為 {0}"},
        {"oracle_eps_server_intgprof_cmet_dcs_alert", "上一個間隔內同步的變更總數為 {0}"},
        {"oracle_eps_server_intgprof_cmet_dcs_alert_clear", "已清除 - 上一個間隔內同步的變更總數為 {0}"},
        
        {"processProfile_avg_alert", "平均處理時間為 {0} (毫秒)"},
        {"processProfile_avg_alert_clear", "已清除 - 平均處理時間為 {0} (毫秒)"},
        {"Pf_AvgProfileExecTime_alert", "平均設定檔執行時間為 {0} (毫秒)"},
        {"Pf_AvgProfileExecTime_alert_clear", "已清除 - 平均設定檔執行時間為 {0} (毫秒)"},
        {"Pf_AvgLDAPWriteTime_alert", "平均 LDAP 寫入時間為 {0} (毫秒)"},
        {"Pf_AvgLDAPWriteTime_alert_clear", "已清除 - 平均 LDAP 寫入時間為 {0} (毫秒)"},
        {"Pf_AvgLDAPSearchTime_alert", "平均 LDAP 搜尋時間為 {0} (毫秒)"},
        {"Pf_AvgLDAPSearchTime_alert_clear", "已清除 - 平均 LDAP 搜尋時間為 {0} (毫秒)"},

        {"second", "秒"},
        
        {"eps_log_file_monitoring", "日誌檔監督"},
        {"eps_log_file_name", "日誌檔名稱"},
        {"eps_log_file_match_pattern", "樣式相符"},
        {"eps_log_file_ignore_pattern", "忽略樣式"},
        {"eps_log_file_timestamp", "時戳"},
        {"eps_log_file_match_count", "符合行數的日誌檔型式"},
        {"eps_log_file_message", "符合內容的日誌檔型式"},
        {"eps_log_file_match_count_cond", "{0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
        {"eps_log_file_match_count_cond_clear", "已清除 - {0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
        {"eps_log_file_first_occur_time", "第一次發生時間"},
        {"eps_log_file_last_occur_time", "上次發生時間"},

        {"JAXRSAPP_CONFIG", "JAX-RS"},
        {"JAXRSAPP_CONFIG_APPLICATIONENABLED", "已啟用應用程式"},
        {"JAXRSAPP_CONFIG_WADLGENERATIONENABLED", "已啟用 WADL 產生功能"},
        {"JAXRSAPP_CONFIG_RESOURCEPATTERN", "資源樣式"},
        {"JAXRSAPP_CONFIG_WADLURL", "WADL URL"},


    };

    /**
     * This is the abstract hook of ListResourceBundle. The superclass calls it when it first
     * builds its key-to-value map and reads values from that map for later lookups. As a result,
     * lookups through getString or getObject do not consult this method directly on every call.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the same static array on every call, without building a new one.
        return contents;
    }
}
