/*
 * Chinese labels for locale zh_CN, keyed the same way as the Korean and Portuguese tables, for the
 * OAAM home and cluster pages. getBundle finds the class by its suffix, ListResourceBundle turns
 * the rows of getContents into a key map on first use, and getString answers from that map. Values
 * come back unformatted, so text such as "(%)" reaches the page as written.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * With Locale.SIMPLIFIED_CHINESE, whose language is zh and country CN, getBundle tries this
 * country-level class before a _zh class and the base bundle. A bare zh locale never reaches this
 * class by that route.
 */
public class OAAMMsg_zh_CN extends ListResourceBundle{    
  static final Object[][] contents = {

  {"OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager"},


  {"OAAM_CLUSTER_HOME_PAGETITLE", "Oracle Adaptive Access Manager \u96c6\u7fa4"},


  {"KEY_METRICS", "\u5173\u952e\u5ea6\u91cf"},
  
  /* Home Platform - Metrics Table Column Headings - UX */
  {"LOGINS_HEADER","\u767b\u5f55"},
  {"LOGINS_PER_MINUTE","\u6bcf\u79d2\u6210\u529f\u767b\u5f55\u6570"},
  {"LOGINS_TOTAL","\u767b\u5f55\u603b\u6570"},
  {"LOGINS_FAILED","\u5931\u8d25\u7684\u767b\u5f55"},
  {"LOGINS_SUCCESSFULL","\u6210\u529f\u7684\u767b\u5f55"},
  {"KBA_CHALLENGES_PER_MINUTE","\u6bcf\u5206\u949f\u7684 KBA \u8d28\u8be2\u6570 "},
  {"TRANSACTIONS_PER_MINUTE","\u6bcf\u5206\u949f\u7684\u4e8b\u52a1\u5904\u7406\u6570"},
  {"OTP_CHALLENGES_PER_MINUTE","\u6bcf\u5206\u949f\u7684 OTP \u8d28\u8be2\u6570"},
  {"LOGIN_RATE_PCT","\u767b\u5f55\u7387 (%)"},


  /* Home Platform - Metrics Table Column Headings - UX */
  {"RUNTIME_HEADER","\u68c0\u67e5\u70b9\u6570"},
  {"RUNTIME_ACTIVE_THREAD", "\u6d3b\u52a8\u7684\u7ebf\u7a0b"},
  {"RUNTIME_AVG_EXECUTION", "\u5e73\u5747\u5904\u7406\u65f6\u95f4 (\u6beb\u79d2)"},
  {"RUNTIME_COMPLETED", "\u5df2\u5904\u7406\u7684\u68c0\u67e5\u70b9\u6570"},
  {"OTP_CHALLENGES_PER_MINUTE","\u6bcf\u5206\u949f\u7684 OTP \u8d28\u8be2\u6570"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"RULES_HEADER","\u89c4\u5219\u6267\u884c\u5ea6\u91cf"},
  {"RULES_ACTIVE_THREAD", "\u6d3b\u52a8\u7684\u7ebf\u7a0b"},
  {"RULES_AVG_EXECUTION", "\u5e73\u5747\u6267\u884c\u65f6\u95f4 (\u6beb\u79d2)"},
  {"RULES_COMPLETED", "\u5b8c\u6210\u7684\u89c4\u5219\u6267\u884c\u6570"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"POLICY_HEADER","\u7b56\u7565"},
  {"POLICY_ACTIVE_THREAD", "\u6d3b\u52a8\u7684\u7ebf\u7a0b"},
  {"POLICY_AVG_EXECUTION", "\u5e73\u5747\u7b56\u7565\u5904\u7406\u65f6\u95f4 (\u6beb\u79d2)"},
  {"POLICY_COMPLETED", "\u5df2\u5904\u7406\u7684\u7b56\u7565\u6570"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"RESPONSE_LOAD_HEADER","\u54cd\u5e94\u548c\u8d1f\u8f7d"},
  {"HOME_RESPONSE_LOAD","\u6bcf\u5206\u949f\u767b\u5f55\u548c\u4e8b\u52a1\u5904\u7406\u6570"},

  /*Home Platform - Data Store Table UX */
  {"DATA_STORE_HEADER","\u6570\u636e\u5b58\u50a8"},
  {"DATA_STORE_HOST_NAME","\u4e3b\u673a\u540d"},
  {"DATA_STORE_PORT", "\u7aef\u53e3"},
  {"DATA_STORE_SERVICEID","\u670d\u52a1 ID"},

  /* Home Platform - Cluster Members List */
  {"OAAM_CLUSTER_MEMBERS","\u6210\u5458"},
  {"OAAM_CLUSTER_MEMBER_NAME","\u6210\u5458\u540d\u79f0"},

  /* Home Platform - Deployments List */
  {"DEPLOYMENTS_HEADER","\u90e8\u7f72"},
  {"DEPLOYMENT_INSTANCE_NAME","\u5b9e\u4f8b\u540d"},
  {"DEPLOYMENT_STATUS","\u72b6\u6001"},
  {"NO_DEPLOYMENTS_FOUND","\u672a\u627e\u5230\u90e8\u7f72"},
  {"DEPLOYMENTS_TABLE_SUMMARY_TEXT","\u6b64 OAAM \u5b89\u88c5\u7684\u6240\u6709\u90e8\u7f72\u7684\u5217\u8868\u3002"},

  /* Home Platform - Graphs */
  {"SERVER_RESOURCE_USAGE","\u670d\u52a1\u5668\u8d44\u6e90\u4f7f\u7528\u60c5\u51b5"},
  {"CPU_USAGE","CPU \u5360\u7528\u7387 (%)"},
  {"MEMORY_USAGE","\u5185\u5b58\u4f7f\u7528\u7387 (%)"},



  };




  /**
   * Called by ListResourceBundle the first time it needs the map, not on every getString; later
   * lookups use the cached map.
   */
  public Object[][] getContents()

  {

      // Returns the shared static field directly, so every bundle instance of this class reads one
      // array.
      return contents;

  }

}
