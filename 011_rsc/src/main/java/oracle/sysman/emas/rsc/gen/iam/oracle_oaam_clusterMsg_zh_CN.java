/*
 * Supplies Chinese (China) text for the OAAM cluster monitoring keys as a ListResourceBundle,
 * picked by the zh_CN suffix when a bundle of this base name is looked up for that locale. The
 * library calls getContents, reads each key/value pair and answers later getString lookups from
 * what it loaded. Values are either fixed labels or message patterns with positional placeholders
 * {0}, {1} and {2} that a caller fills in.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Nothing beyond the inherited lookup is added; any key not in contents falls through to the
 * parent bundle chain the library links in, and fails there if no parent has it.
 */
public class oracle_oaam_clusterMsg_zh_CN
  extends ListResourceBundle
{
  /**
   * Kept public and without parameters because ResourceBundle.getBundle creates the bundle by
   * reflection through such a constructor; removing it or adding parameters would stop this locale
   * from loading.
   */
  public oracle_oaam_clusterMsg_zh_CN()
  {
  }
  static final  Object[][] contents = {
    {"EMAGENT_DEFAULT_MESSAGE",
     "{0}\u7684\u503c\u4e3a{1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
     "{1}\u7684{0}\u503c\u4e3a{2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
     "{0}\u7684\u9884\u8b66\u5df2\u6e05\u9664"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
     "{1}\u7684{0}\u7684\u9884\u8b66\u5df2\u6e05\u9664"},
    {"ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME",
     "Oracle Adaptive Access Manager \u96c6\u7fa4"},
    {"ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC",
     "Oracle Adaptive Access Manager \u96c6\u7fa4"},
    {"Logins",
     "\u767b\u5f55\u5ea6\u91cf\u6982\u8981"},
    {"LoginBlocked_raw",
     "\u81ea\u542f\u52a8\u4ee5\u6765\u963b\u585e\u7684\u767b\u5f55\u6570"},
    {"percent",
     "%"},
    {"LoginSuccess_raw",
     "\u81ea\u542f\u52a8\u4ee5\u6765\u7684\u6210\u529f\u767b\u5f55\u6570"},
    {"LoginTotal_raw",
     "\u81ea\u542f\u52a8\u4ee5\u6765\u7684\u767b\u5f55\u603b\u6570"},
    {"LoginFailed_raw",
     "\u81ea\u542f\u52a8\u4ee5\u6765\u7684\u5931\u8d25\u767b\u5f55\u6570"},
    {"LoginBlocked",
     "\u963b\u585e\u7684\u767b\u5f55\u6570"},
    {"LoginSuccess",
     "\u6210\u529f\u767b\u5f55\u6570"},
    {"LoginTotal",
     "\u5c1d\u8bd5\u7684\u767b\u5f55\u603b\u6570"},
    {"LoginFailed",
     "\u5931\u8d25\u767b\u5f55\u6570"},
    {"LoginChallenged",
     "\u8d28\u8be2\u7684\u767b\u5f55\u6570"},
    {"LoginSucessPercent",
     "\u6210\u529f\u767b\u5f55\u7387 (%)"},
    {"LoginFailedPercent",
     "\u5931\u8d25\u767b\u5f55\u7387 (%)"},
    {"Login_Success_percent",
     "\u6210\u529f\u767b\u5f55\u7387 (%)"},
    {"LoginChallengedPercent",
     "\u8d28\u8be2\u7684\u767b\u5f55\u7387 (%)"},
    {"Login_Failed_percent",
     "\u5931\u8d25\u767b\u5f55\u7387 (%)"},
    {"LoginBlockedPercent",
     "\u963b\u585e\u7684\u767b\u5f55\u767e\u5206\u6bd4 (%)"},
    {"Login_Blocked_percent",
     "\u963b\u585e\u7684\u767b\u5f55\u7387 (%)"},
    {"Login_Challenged_percent",
     "\u8d28\u8be2\u7684\u767b\u5f55\u7387 (%)"},
    {"Logins_rate",
     "\u767b\u5f55\u5ea6\u91cf\u901f\u7387\u6982\u8981"},
    {"LoginSuccess_persec",
     "\u6bcf\u79d2\u6210\u529f\u767b\u5f55\u6570"},
    {"LoginFailed_persec",
     "\u6bcf\u79d2\u5931\u8d25\u767b\u5f55\u6570"},
    {"JDBCDataStore",
     "Oracle Adaptive Access Manager \u6570\u636e\u5b58\u50a8\u4fe1\u606f"},
    {"JDBCURL",
     "JDBC URL"},
    {"version_iprop",
     "\u7248\u672c"},
    {"version_cat_iprop",
     "\u7248\u672c\u7c7b\u522b"},
    {"serverNameLabel",
     "ServerNames"},
    {"appNameLabel",
     "appName"},
    {"Response_Status_down",
     "Oracle Adaptive Access Manager \u96c6\u7fa4\u5b9e\u4f8b\u5df2\u5173\u95ed"},
    {"Response_Status_down_clear",
     "CLEARED - Oracle Adaptive Access Manager \u96c6\u7fa4\u5b9e\u4f8b\u5df2\u542f\u52a8"},
    {"oaam_cluster_login_blocked_cond",
     "\u963b\u585e\u7684\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_blocked_cond_clear",
     "CLEARED - \u963b\u585e\u7684\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_success_cond",
     "\u6210\u529f\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_success_cond_clear",
     "CLEARED - \u6210\u529f\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_total_login_cond",
     "\u5c1d\u8bd5\u7684\u767b\u5f55\u603b\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_total_login_cond_clear",
     "CLEARED - \u5c1d\u8bd5\u7684\u767b\u5f55\u603b\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_failed_cond",
     "\u5931\u8d25\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_failed_cond_clear",
     "CLEARED - \u5931\u8d25\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_challenged_cond",
     "\u8d28\u8be2\u7684\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_challenged_cond_clear",
     "CLEARED - \u8d28\u8be2\u7684\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_LoginSucessPercent_cond",
     "\u6210\u529f\u767b\u5f55\u7387 (%) \u4e3a {0}, \u4f4e\u4e8e\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_LoginSucessPercent_cond_clear",
     "CLEARED - \u6210\u529f\u767b\u5f55\u7387 (%) \u4e3a {0}, \u4f4e\u4e8e\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_LoginFailedPercent_cond",
     "\u5931\u8d25\u767b\u5f55\u7387 (%) \u4e3a {0}, \u9ad8\u4e8e\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_LoginFailedPercent_cond_clear",
     "CLEARED - \u5931\u8d25\u767b\u5f55\u7387 (%) \u4e3a {0}, \u9ad8\u4e8e\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_LoginChallengedPercent_cond",
     "\u8d28\u8be2\u7684\u767b\u5f55\u7387 (%) \u4e3a {0}, \u9ad8\u4e8e\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_LoginChallengedPercent_cond_clear",
     "CLEARED - \u8d28\u8be2\u7684\u767b\u5f55\u7387 (%) \u4e3a {0}, \u9ad8\u4e8e\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_LoginBlockedPercent_cond",
     "\u963b\u585e\u7684\u767b\u5f55\u7387 (%) \u4e3a {0}, \u9ad8\u4e8e\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_LoginBlockedPercent_cond_clear",
     "CLEARED - \u963b\u585e\u7684\u767b\u5f55\u7387 (%) \u4e3a {0}, \u9ad8\u4e8e\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_suc_persec_cond",
     "\u6bcf\u79d2\u6210\u529f\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_suc_persec_cond_clear",
     "CLEARED - \u6bcf\u79d2\u6210\u529f\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_fail_persec_cond",
     "\u6bcf\u79d2\u5931\u8d25\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oaam_cluster_login_fail_persec_cond_clear",
     "CLEARED - \u6bcf\u79d2\u5931\u8d25\u767b\u5f55\u6570\u4e3a {0}, \u5df2\u8d85\u51fa\u8b66\u544a\u9608\u503c ({1}) \u6216\u4e25\u91cd\u9608\u503c ({2})"},
    {"oracle_oaam_cluster_status",
     "\u72b6\u6001"},
    {"oracle_oaam_cluster_response",
     "\u54cd\u5e94"}
  };

  /**
   * Called by ListResourceBundle when it builds its lookup table, not on every getString call.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself on every call rather than a copy, so every instance
    // of this class exposes the same rows.
    return contents;
  }
}
