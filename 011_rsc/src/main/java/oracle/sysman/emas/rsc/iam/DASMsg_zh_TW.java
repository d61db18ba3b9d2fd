/*
 * Holds the Traditional Chinese (zh_TW) text for the DAS console as a ListResourceBundle.
 * ResourceBundle.getBundle picks it for that locale by the class-name suffix, and on the first
 * lookup ListResourceBundle turns the pairs from getContents into a key map that serves later
 * lookups. It carries the same keys as the zh_CN bundle: log-level names, performance section
 * headers and counters, menu items, server-setting fields and update or revert result messages.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * DAS 消息檔，包含需要為 DAS 而當地語系化的 DAS 使用資料。
 */
public class DASMsg_zh_TW extends ListResourceBundle
{
    /**
     * Rows are {key, value} pairs with String keys. A null key or value makes ListResourceBundle
     * throw NullPointerException when it loads the table, and a repeated key keeps only its last
     * value. A key left out here is not an error at load time: the lookup moves on to the parent
     * bundle and throws MissingResourceException if no bundle has it. Every DAS_LOG_* value,
     * including ALL, is the untranslated java.util.logging level name, and OID_EUSER_HOME stays in
     * English. The REVERT_FAILED and UPDATE_FAILED detailed messages hold a {0} slot for one
     * argument, in java.text.MessageFormat style.
     */
    static final Object[][] contents =
        {
                { "DAS_LOG_OFF", "OFF" }, { "DAS_LOG_SEV", "SEVERE" }, { "DAS_LOG_WAR", "WARNING" }, { "DAS_LOG_INF", "INFO" }, { "DAS_LOG_CON", "CONFIG" }, { "DAS_LOG_FIN", "FINE" }, { "DAS_LOG_FINER", "FINER" }, { "DAS_LOG_FINEST", "FINEST" }, { "DAS_LOG_INH", "INHERIT" }, { "DAS_LOG_ALL", "ALL" },

                { "DAS_NAME", "DAS 伺服器" },
                { "DAS_SHORT_NAME", "DAS" },
                { "DAS_HOME", "首頁" },
                { "CONN_POOL_OVERVIEW", "連線集區總覽" },
                { "PERFORMANCE_SECTION_HEADER", "回應 (過去 5 分鐘)" },
                { "LOAD_SECTION_HEADER", "載入 (過去 5 分鐘)" },
                { "PERFORMANCE_HISTORY", "回應與負載歷史記錄" },
                { "CONN_POOL_ACTIVITY_HEADER", "連線集區活動" },
                { "SESSION_ACTIVITY_HEADER", "階段作業活動" },

                { "AVG_REQ_PROC_TIME_LABEL", "平均 HTTP 處理時間 (毫秒)" },
                { "TOT_REQ_PROC_TIME_LABEL", "要求處理時間總計 (毫秒)" },
                { "AVG_LDAP_CONN_OP_TIME_LABEL", "平均 LDAP 連線作業時間 (毫秒)" },
                { "TOTAL_CONN_LABEL", "總 LDAP 連線" },
                { "CAPTURED_CONN_LABEL", "擷取的連線" },
                { "RELEASED_CONN_LABEL", "釋出的連線" },
                { "TOTAL_REQUESTS_LABEL", "HTTP 要求總數" },
                { "ACTIVE_SESSIONS_LABEL", "作用中 HTTP 階段作業" },
                { "NEW_SESSIONS_LABEL", "新 HTTP 階段作業" },

                { "DAS_ADMIN_MENU", "管理" },
                { "DAS_MENU", "委派管理伺服器" },
                { "PERFORMANCE_SUMMARY_MENU", "效能摘要" },
                { "DAS_SERVER_CONF_SETTINGS_MENU", "伺服器特性" },

                { "CONFIG_SERVER_SETTINGS", "設定伺服器設定值" },
                { "HEADER_NAME_DIAG_SETTINGS", "診斷設定檔" },
                { "LOG_LEVEL", "Java 日誌記錄層級" },
                { "OID_URL", "OID URL" },

                { "DISPLAY_DIAGNOSTICS", "頁面上診斷值" },
                { "DISPLAY_DIAGNOSTICS_DESC", "選取此選項即可在 DAS 頁面中顯示診斷訊息." },

                { "HEADER_NAME_GENERAL_SETTINGS", "一般設定值" },
                { "RESET_PASSWORD", "\"忘記我的密碼\" 功能" },
                { "HOME_PAGE", "DAS 主控台預設頁面" },
                { "CONSOLE_HOME_PAGE", "自助服務主控台預設頁面" },

                { "HEADER_NAME_SEARCH_SETTINGS", "群組頁面搜尋設定值" },
                { "SEARCH_SIZE_LIMIT", "LDAP 搜尋大小限制" },
                { "SEARCH_TIME_LIMIT", "LDAP 搜尋時間限制 (毫秒)" },

                { "HEADER_NAME_CONN_POOL_SETTINGS", "LDAP 連線集區設定值" },
                { "MAX_CONN", "LDAP 連線上限" },
                { "MIN_CONN", "LDAP 連線下限" },

                { "REVERT", "回復" },
                { "APPLY", "套用" },

                { "CPU_UTIL", "CPU 使用量" },
                { "MEM_UTIL", "記憶體使用量" },
                { "ERRORS", "錯誤" },

                { "OID_DAS_HOME", "預設" },
                { "OID_EUSER_HOME", "Enterprise User Security" },

                { "DAS_INITIALIZE_DATA_FAILED", "無法讀取 DAS 組態資料." },
                { "MBEAN_LOOKUP_FAILED_DETAILED_MSG", "無法查尋 DAS 組態 Mbean. 請確定是否正確部署應用程式. 請洽詢管理員." },
                { "REVERT_FAILED_DETAILED_MSG", "回復作業失敗, 失敗訊息如下: {0}" },
                { "REVERT_FAILED_HEADER_MSG", "回復作業失敗." },
                { "UPDATE_FAILED_DETAILED_MSG", "更新作業失敗, 失敗訊息如下: {0}" },
                { "UPDATE_FAILED_HEADER_MSG", "更新組態參數失敗." },
                { "UPDATE_SUCCEEDED_DETAILED_MSG", "您已順利更新組態參數." },
                { "UPDATE_SUCCEEDED_HEADER_MSG", "更新組態參數成功." },
                { "DAS_CONSOLE_URL_TITLE", "DAS 主控台 URL" },
                { "DAS_CONSOLE_SAVE_FAILED", "無法儲存資料. 請查看日誌檔瞭解詳細." },
                { "DAS_CONSOLE_URL", "DAS URL" } };

    /**
     * Hands back the static array by reference. ListResourceBundle calls this only once, lazily,
     * and copies the pairs into its own map, so changes to contents after the first lookup are not
     * seen.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
