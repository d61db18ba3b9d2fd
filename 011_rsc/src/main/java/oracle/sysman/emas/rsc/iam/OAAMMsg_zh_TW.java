/*
 * Chinese labels for locale zh_TW, using the same keys as the other tables in this package, loaded
 * through ResourceBundle. getBundle selects the class from the _zh_TW suffix, ListResourceBundle
 * reads getContents once to build its key map, and each getString call is answered from that map.
 * A key not present falls back to the parent bundle before MissingResourceException is thrown.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * With Locale.TRADITIONAL_CHINESE, whose language is zh and country TW, getBundle prefers this
 * country-level class to a _zh class or the base bundle. The zh_CN table is a separate class, so
 * the two countries never share values.
 */
public class OAAMMsg_zh_TW extends ListResourceBundle{    
  /**
   * Each entry is a key-value pair of String key and String value. Escaped characters are decoded
   * by the compiler, a trailing comma after the final pair is allowed and ignored, and a null in
   * either slot fails the first lookup.
   */
  static final Object[][] contents = {

  {"OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager"},


  {"OAAM_CLUSTER_HOME_PAGETITLE", "Oracle Adaptive Access Manager \u53e2\u96c6"},


  {"KEY_METRICS", "\u4e3b\u8981\u5ea6\u91cf"},
  
  /* Home Platform - Metrics Table Column Headings - UX */
  {"LOGINS_HEADER","\u767b\u5165"},
  {"LOGINS_PER_MINUTE","\u6bcf\u79d2\u6210\u529f\u7684\u767b\u5165"},
  {"LOGINS_TOTAL","\u7e3d\u767b\u5165\u6578"},
  {"LOGINS_FAILED","\u767b\u5165\u5931\u6557"},
  {"LOGINS_SUCCESSFULL","\u767b\u5165\u6210\u529f"},
  {"KBA_CHALLENGES_PER_MINUTE","\u6bcf\u5206\u9418\u7684 KBA \u67e5\u554f\u6578"},
  {"TRANSACTIONS_PER_MINUTE","\u6bcf\u5206\u9418\u7684\u7570\u52d5\u6578"},
  {"OTP_CHALLENGES_PER_MINUTE","\u6bcf\u5206\u9418\u7684 OTP \u67e5\u554f\u6578"},
  {"LOGIN_RATE_PCT","\u767b\u5165\u7387 (%)"},


  /* Home Platform - Metrics Table Column Headings - UX */
  {"RUNTIME_HEADER","\u6aa2\u67e5\u9ede"},
  {"RUNTIME_ACTIVE_THREAD", "\u4f5c\u7528\u4e2d\u7e6b\u7dda"},
  {"RUNTIME_AVG_EXECUTION", "\u5e73\u5747\u8655\u7406\u6642\u9593 (\u6beb\u79d2)"},
  {"RUNTIME_COMPLETED", "\u8655\u7406\u7684\u6aa2\u67e5\u9ede\u6578\u76ee"},
  {"OTP_CHALLENGES_PER_MINUTE","\u6bcf\u5206\u9418\u7684 OTP \u67e5\u554f\u6578"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"RULES_HEADER","\u898f\u5247\u57f7\u884c\u5ea6\u91cf"},
  {"RULES_ACTIVE_THREAD", "\u4f5c\u7528\u4e2d\u7e6b\u7dda"},
  {"RULES_AVG_EXECUTION", "\u5e73\u5747\u57f7\u884c\u6642\u9593 (\u6beb\u79d2)"},
  {"RULES_COMPLETED", "\u5b8c\u6210\u7684\u898f\u5247\u57f7\u884c\u6578"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"POLICY_HEADER","\u539f\u5247"},
  {"POLICY_ACTIVE_THREAD", "\u4f5c\u7528\u4e2d\u7e6b\u7dda"},
  {"POLICY_AVG_EXECUTION", "\u5e73\u5747\u539f\u5247\u8655\u7406\u6642\u9593 (\u6beb\u79d2)"},
  {"POLICY_COMPLETED", "\u8655\u7406\u7684\u539f\u5247\u6578\u76ee"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"RESPONSE_LOAD_HEADER","\u56de\u61c9\u8207\u8ca0\u8f09"},
  {"HOME_RESPONSE_LOAD","\u6bcf\u5206\u9418\u7684\u767b\u5165\u8207\u7570\u52d5"},

  /*Home Platform - Data Store Table UX */
  {"DATA_STORE_HEADER","\u8cc7\u6599\u5b58\u653e\u5340"},
  {"DATA_STORE_HOST_NAME","\u4e3b\u6a5f\u540d\u7a31"},
  {"DATA_STORE_PORT", "\u9023\u63a5\u57e0"},
  {"DATA_STORE_SERVICEID","\u670d\u52d9 ID"},

  /* Home Platform - Cluster Members List */
  {"OAAM_CLUSTER_MEMBERS","\u6210\u54e1"},
  {"OAAM_CLUSTER_MEMBER_NAME","\u6210\u54e1\u540d\u7a31"},

  /* Home Platform - Deployments List */
  {"DEPLOYMENTS_HEADER","\u90e8\u7f72\u9805\u76ee"},
  {"DEPLOYMENT_INSTANCE_NAME","\u57f7\u884c\u8655\u7406\u540d\u7a31"},
  {"DEPLOYMENT_STATUS","\u72c0\u614b"},
  {"NO_DEPLOYMENTS_FOUND","\u627e\u4e0d\u5230\u90e8\u7f72\u9805\u76ee"},
  {"DEPLOYMENTS_TABLE_SUMMARY_TEXT","\u6b64 OAAM \u5b89\u88dd\u7684\u6240\u6709\u90e8\u7f72\u9805\u76ee\u6e05\u55ae."},

  /* Home Platform - Graphs */
  {"SERVER_RESOURCE_USAGE","\u4f3a\u670d\u5668\u8cc7\u6e90\u4f7f\u7528\u72c0\u6cc1"},
  {"CPU_USAGE","CPU \u4f7f\u7528\u91cf (%)"},
  {"MEMORY_USAGE","\u8a18\u61b6\u9ad4\u4f7f\u7528\u91cf (%)"},



  };




  /**
   * ListResourceBundle invokes this when it first builds its lookup map and reuses that map
   * afterwards.
   */
  public Object[][] getContents()

  {

      // Passes out the one static array, not a fresh copy per call.
      return contents;

  }

}
