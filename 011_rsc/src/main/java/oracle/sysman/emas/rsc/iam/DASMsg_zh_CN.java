/*
 * Supplies the Simplified Chinese (zh_CN) text for the DAS console as a ListResourceBundle.
 * ResourceBundle.getBundle selects this class for that locale by its class-name suffix, and
 * ListResourceBundle calls getContents on the first lookup to build the key map that serves later
 * lookups. Callers look up labels, menu names, settings headers and status messages by fixed key
 * strings.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * DAS 消息文件，包含需要本地化的 DAS 数据，
 * 后者需要在 DAS 中使用。
 */
public class DASMsg_zh_CN extends ListResourceBundle
{
    /**
     * Each row is a {key, value} pair. ListResourceBundle throws NullPointerException on a null
     * key or value, and if a key appeared twice the later row would replace the earlier one. Keys
     * must match those in the other DASMsg locale bundles, because a key absent here falls through
     * to the parent bundle and otherwise ends in MissingResourceException. The DAS_LOG_* values
     * keep the java.util.logging level names, except DAS_LOG_ALL, which is translated.
     * REVERT_FAILED_DETAILED_MSG and UPDATE_FAILED_DETAILED_MSG each hold a {0} slot for one
     * inserted message, in java.text.MessageFormat style.
     */
    static final Object[][] contents =
        {
                { "DAS_LOG_OFF", "OFF" }, { "DAS_LOG_SEV", "SEVERE" }, { "DAS_LOG_WAR", "WARNING" }, { "DAS_LOG_INF", "INFO" }, { "DAS_LOG_CON", "CONFIG" }, { "DAS_LOG_FIN", "FINE" }, { "DAS_LOG_FINER", "FINER" }, { "DAS_LOG_FINEST", "FINEST" }, { "DAS_LOG_INH", "INHERIT" }, { "DAS_LOG_ALL", "全部" },

                { "DAS_NAME", "DAS 服务器" },
                { "DAS_SHORT_NAME", "DAS" },
                { "DAS_HOME", "主目录" },
                { "CONN_POOL_OVERVIEW", "连接池概览" },
                { "PERFORMANCE_SECTION_HEADER", "响应 (过去 5 分钟)" },
                { "LOAD_SECTION_HEADER", "负载 (过去 5 分钟)" },
                { "PERFORMANCE_HISTORY", "响应和负载历史记录" },
                { "CONN_POOL_ACTIVITY_HEADER", "连接池活动" },
                { "SESSION_ACTIVITY_HEADER", "会话活动" },

                { "AVG_REQ_PROC_TIME_LABEL", "平均 HTTP 处理时间 (毫秒)" },
                { "TOT_REQ_PROC_TIME_LABEL", "请求处理总时间 (毫秒)" },
                { "AVG_LDAP_CONN_OP_TIME_LABEL", "平均 LDAP 连接操作时间 (毫秒)" },
                { "TOTAL_CONN_LABEL", "LDAP 连接总数" },
                { "CAPTURED_CONN_LABEL", "捕获的连接" },
                { "RELEASED_CONN_LABEL", "释放的连接" },
                { "TOTAL_REQUESTS_LABEL", "HTTP 请求总数" },
                { "ACTIVE_SESSIONS_LABEL", "活动的 HTTP 会话" },
                { "NEW_SESSIONS_LABEL", "新的 HTTP 会话" },

                { "DAS_ADMIN_MENU", "管理" },
                { "DAS_MENU", "委派管理服务器" },
                { "PERFORMANCE_SUMMARY_MENU", "性能概要" },
                { "DAS_SERVER_CONF_SETTINGS_MENU", "服务器属性" },

                { "CONFIG_SERVER_SETTINGS", "配置服务器设置" },
                { "HEADER_NAME_DIAG_SETTINGS", "诊断设置" },
                { "LOG_LEVEL", "Java 日志记录级别" },
                { "OID_URL", "OID URL" },

                { "DISPLAY_DIAGNOSTICS", "页面诊断" },
                { "DISPLAY_DIAGNOSTICS_DESC", "选择此选项将导致 DAS 页上显示诊断消息。" },

                { "HEADER_NAME_GENERAL_SETTINGS", "常规设置" },
                { "RESET_PASSWORD", "\"忘记密码\" 功能" },
                { "HOME_PAGE", "DAS 控制台默认页" },
                { "CONSOLE_HOME_PAGE", "自助控制台默认页" },

                { "HEADER_NAME_SEARCH_SETTINGS", "组页搜索设置" },
                { "SEARCH_SIZE_LIMIT", "LDAP 搜索大小限制" },
                { "SEARCH_TIME_LIMIT", "LDAP 搜索时间限制 (毫秒)" },

                { "HEADER_NAME_CONN_POOL_SETTINGS", "LDAP 连接池设置" },
                { "MAX_CONN", "最大 LDAP 连接数" },
                { "MIN_CONN", "最小 LDAP 连接数" },

                { "REVERT", "还原" },
                { "APPLY", "应用" },

                { "CPU_UTIL", "CPU 占用率" },
                { "MEM_UTIL", "内存使用量" },
                { "ERRORS", "错误" },

                { "OID_DAS_HOME", "默认值" },
                { "OID_EUSER_HOME", "企业用户安全性" },

                { "DAS_INITIALIZE_DATA_FAILED", "无法读取 DAS 配置数据。" },
                { "MBEAN_LOOKUP_FAILED_DETAILED_MSG", "无法查找 DAS 配置 MBean。请确保正确部署了应用程序。请与管理员联系。" },
                { "REVERT_FAILED_DETAILED_MSG", "还原操作失败, 返回消息如下: {0}" },
                { "REVERT_FAILED_HEADER_MSG", "还原操作失败。" },
                { "UPDATE_FAILED_DETAILED_MSG", "更新操作失败, 返回消息如下: {0}" },
                { "UPDATE_FAILED_HEADER_MSG", "更新配置参数失败。" },
                { "UPDATE_SUCCEEDED_DETAILED_MSG", "已成功更新配置参数。" },
                { "UPDATE_SUCCEEDED_HEADER_MSG", "更新配置参数成功。" },
                { "DAS_CONSOLE_URL_TITLE", "DAS 控制台 URL" },
                { "DAS_CONSOLE_SAVE_FAILED", "无法保存数据。有关详细信息, 请查看日志文件。" },
                { "DAS_CONSOLE_URL", "DAS URL" } };

    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle reads it once, on the
     * first lookup, and builds its own key map from it.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
