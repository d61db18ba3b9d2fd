/*
 * Supplies the Traditional Chinese (zh_TW) texts of the generic_idm_systemMsg bundle, which
 * ResourceBundle.getBundle resolves by class name for that base name and locale. It lists the same
 * keys, in the same order, as the zh_CN bundle above, so a key that resolves in one locale also
 * resolves in the other. ListResourceBundle pulls the rows through getContents on the first lookup
 * and serves getString from its own cached map afterwards. Placeholders like {0} stay in the
 * returned text for the caller to fill.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * getBundle locates this class only by the exact name built from the base name and the _zh_TW
 * suffix. It creates the bundle with the implicit public no-argument constructor. Keys absent here
 * are looked up in the parent bundle that getBundle links behind it, if there is one.
 */
public class generic_idm_systemMsg_zh_TW extends ListResourceBundle
{
    /**
     * Rows must stay two-element {String key, value} pairs. ListResourceBundle throws
     * NullPointerException on a null key or value while it loads them, and a repeated key keeps
     * only its last value. Placeholder order differs from the zh_CN table for some keys. Here
     * PARTIALLY_SUCCESS_DETAIL_MESSAGE runs {0}, {1}, {2}, so ("A", "B", "C") shows A, B, C, and
     * callers must keep passing arguments by index. Spacing also differs by locale:
     * JOB_EXEC_STATUS_ERROR and EMSYSMEMBER_ERROR end with a space here but begin with one in
     * zh_CN.
     */
    static final Object[][] contents = 
    {      
      { "IAM_SYS", "\u8b58\u5225\u8207\u5b58\u53d6\u7cfb\u7d71" },
      { "SUMMARY_METRIC", "\u6458\u8981\u5ea6\u91cf" },
      { "SUMMARY_METRIC_VALUE", "\u6458\u8981\u5ea6\u91cf\u503c" },
      { "SUMMARY_METRIC_NAME", "\u6458\u8981\u5ea6\u91cf\u540d\u7a31" },

      { "RESTART_IDM_TARGETS", "\u91cd\u65b0\u555f\u52d5 IDM \u76ee\u6a19" },
      { "RESTART_IDM_TARGETS_JOB_DESC", "\u505c\u6b62\u8207\u555f\u52d5 IDM \u76ee\u6a19\u7684\u5de5\u4f5c" },

      { "STARTUP", "\u555f\u52d5" },
      { "SHUTDOWN", "\u95dc\u9589" },
      { "AVAILABILITY", "\u4f7f\u7528\u72c0\u614b" },

      { "SHUTDOWN_QUES_ID", "\u78ba\u5b9a\u8981\u95dc\u9589\u76ee\u6a19 {0} ?" },
      { "STARTUP_QUES_ID", "\u78ba\u5b9a\u8981\u555f\u52d5\u76ee\u6a19 {0} ?" },
      { "RESTART_QUES_ID", "\u78ba\u5b9a\u8981\u91cd\u65b0\u555f\u52d5\u76ee\u6a19 {0} ?" },

      { "SHUTDOWN_POST_QUES_ID", "\u9019\u5c07\u6703\u505c\u6b62\u4e0b\u5217\u76ee\u6a19\u904b\u4f5c: {0}" },
      { "STARTUP_POST_QUES_ID", "\u9019\u5c07\u6703\u555f\u52d5\u4e0b\u5217\u76ee\u6a19: {0}" },
      { "CONFIRM_MENU_YES_BUTTON", "\u78ba\u5b9a" },
      { "CONFIRM_MENU_NO_BUTTON", "\u53d6\u6d88" },

      { "CRED_INIT_ERROR", "\u8d77\u59cb\u8b49\u660e\u8cc7\u6599\u6642\u767c\u751f\u932f\u8aa4." },
      { "TARGET_PREF_CRED_NOTSET", "\u672a\u8a2d\u5b9a\u53f3\u5217\u76ee\u6a19\u7684\u504f\u597d\u8b49\u660e\u8cc7\u6599: {0}. \u8acb\u8a2d\u5b9a\u8a72\u76ee\u6a19\u7684\u504f\u597d\u8b49\u660e\u8cc7\u6599, \u6216\u8005\u8986\u5beb\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599." },
      { "DB_CONNECTION_ERROR", "\u53d6\u5f97\u5132\u5b58\u5340\u57df\u9023\u7dda\u6642\u767c\u751f\u932f\u8aa4." },
      { "WEBLOGIC_DOMAIN_PROPS_MISSING", "\u7121\u6cd5\u57f7\u884c\u4f5c\u696d. \u907a\u6f0f {0} \u7684\u90e8\u5206\u5fc5\u8981\u7684 Oracle Weblogic \u7db2\u57df\u7279\u6027 (\u5982 MachineName \u6216\u9023\u63a5\u57e0). \u5982\u679c\u555f\u7528 SSL, \u5247\u9700\u8981 KeystoreFile. \u8acb\u78ba\u5b9a\u5df2\u8a2d\u5b9a\u6240\u6709\u76ee\u6a19\u7279\u6027." },
      { "JOB_PROP_MISSING", "\u7121\u6cd5\u57f7\u884c\u4f5c\u696d. \u907a\u6f0f\u76ee\u6a19 {1} \u7684\u76ee\u6a19\u7279\u6027 {0}" },
      { "INVALID_START_OPERINFO",  "\u76ee\u6a19 {0} \u5df2\u7d93\u5728\u57f7\u884c\u4e2d, \u56e0\u6b64\u7121\u6cd5\u555f\u52d5." },
      { "INVALID_STOP_OPERINFO", "\u76ee\u6a19 {0} \u5df2\u7d93\u505c\u6b62, \u56e0\u6b64\u7121\u6cd5\u505c\u6b62." },
      { "INVALID_RESTART_OPERINFO", "\u76ee\u6a19 {0} \u7121\u6cd5\u91cd\u65b0\u555f\u52d5, \u56e0\u70ba\u5b83\u5df2\u7d93\u505c\u6b62." },
      { "NO_TARGETS", "\u7cfb\u7d71\u672a\u542b\u4efb\u4f55\u76ee\u6a19" },

      { "EMGC_ADMINSERVER_SHUTDOWN", "\u60a8\u7121\u6cd5\u5f9e EM \u555f\u52d5/\u505c\u6b62\u300cWebLogic \u7ba1\u7406\u4f3a\u670d\u5668\u300d. \u53ea\u6709\u300c\u7ba1\u7406\u4f3a\u670d\u5668\u300d\u4e0a\u624d\u6709\u555f\u52d5/\u505c\u6b62\u6240\u9700\u7684 MBean." },
      { "ADMINSERVER_DOWN", "\u7ba1\u7406\u76ee\u6a19 {1} \u7684 Weblogic \u7ba1\u7406\u4f3a\u670d\u5668 {0} \u5df2\u95dc\u9589. \u60a8\u7121\u6cd5\u555f\u52d5/\u505c\u6b62\u76ee\u6a19." },
      { "EM_SYSTEM_SHUTDOWN", "\u76ee\u6a19 {0} \u662f EM \u7cfb\u7d71\u7684\u4e00\u90e8\u5206. EM \u7cfb\u7d71\u6210\u54e1\u4e0a\u4e0d\u652f\u63f4\u300c\u8655\u7406\u4f5c\u696d\u63a7\u5236\u300d\u4f5c\u696d." },
      { "IAM_REPO_OPERATION_FAIL_STATUS", "\u76ee\u6a19 {1} \u7684\u4f5c\u696d {0} \u5931\u6557. \u8acb\u53c3\u95b1\u5de5\u4f5c\u57f7\u884c\u7d50\u679c\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a. " },
      { "JOB_EXEC_STATUS_ERROR", "\u53d6\u5f97\u5de5\u4f5c {0} \u7684\u5de5\u4f5c\u57f7\u884c\u72c0\u614b\u6642\u767c\u751f\u932f\u8aa4. " },
      { "EMSYSMEMBER_ERROR", "\u53d6\u5f97\u76ee\u6a19 {0} \u7684 EMSystemMember \u6642\u767c\u751f\u932f\u8aa4. " },
      { "FORCEAGENTCOLLECTION_ERROR", " forceAgentCollection \u767c\u751f\u932f\u8aa4 " },
      { "JOB_MESSAGE", "\u9001\u51fa\u4e4b\u5de5\u4f5c\u7684\u540d\u7a31: {0} " },
      { "PROCESSING_IMAGE_DESC", "\u8655\u7406\u4f5c\u696d." },
      { "PROCESSING_MAIN_MSG", "\u4ee5\u4e0b\u5143\u4ef6 {1} \u6b63\u5728\u9032\u884c {0} \u4f5c\u696d" },

      { "CDB_START_DOMAIN_ISSUED", "\u5df2\u7d93\u5c0d\u5143\u4ef6\u7db2\u57df\u4e2d\u7684\u6240\u6709\u4f3a\u670d\u5668\u767c\u51fa\u555f\u52d5\u547d\u4ee4..." },
      { "CDB_STOP_DOMAIN_ISSUED", "\u5df2\u7d93\u5c0d\u5143\u4ef6\u7db2\u57df\u4e2d\u7684\u6240\u6709\u4f3a\u670d\u5668\u767c\u51fa\u95dc\u9589\u547d\u4ee4..." },

      { "SHUTDOWN_PARTIALLY_SUCCESS", "\u76ee\u6a19 {0} \u7684\u95dc\u9589\u4f5c\u696d\u90e8\u5206\u6210\u529f." },
      { "PARTIALLY_SUCCESS_DETAIL_MESSAGE", "{0} \u4f5c\u696d\u5728\u76ee\u6a19 {1} \u57f7\u884c\u6210\u529f, \u4f46\u5728\u76ee\u6a19 {2} \u57f7\u884c\u5931\u6557" },

      { "IAMSYS_OPERATION_SUC_STATUS", "\u76ee\u6a19 {1} \u7684\u4f5c\u696d {0} \u6210\u529f." },
      { "IAMSYS_OPERATION_FAIL_STATUS", " \u76ee\u6a19 {1} \u4e0a\u7684\u4f5c\u696d {0} \u5931\u6557. \u8acb\u53c3\u95b1\u61c9\u7528\u7a0b\u5f0f\u65e5\u8a8c\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a." },
      { "FAILED_TO_PERFORM_OPERATION", "\u7121\u6cd5\u5728\u76ee\u6a19 {1} \u4e0a\u57f7\u884c {0} \u4f5c\u696d." },

      { "LOGS_FOR_TARGET", "\u76ee\u6a19 {0} \u7684\u8a0a\u606f  " },

      { "PROCESSING_SEC_MSG", "\u9019\u9805\u4f5c\u696d\u53ef\u80fd\u9700\u8981\u5e7e\u5206\u9418\u7684\u6642\u9593\u624d\u80fd\u5b8c\u6210." },
      { "PROCESSING_STATUS_MSG", "\u5728\u4f3a\u670d\u5668\u4e0a\u57f7\u884c\u9060\u7aef\u4f5c\u696d" },

      { "JOB_RESULT", "\u7d50\u679c" },
      { "JOB_SUMMARY", "\u6458\u8981" },
      { "JOB_COMPLETED_MSG", "\u72c0\u614b : \u5df2\u5b8c\u6210." },
      { "INSTRUCTION_JOBS_PAGE_LINK", "\u6309\u4e00\u4e0b\u4e0b\u9762\u7684\u9023\u7d50\u5373\u53ef\u6aa2\u8996\u9001\u51fa\u4e4b\u5de5\u4f5c\u7684\u57f7\u884c\u7d50\u679c." },

      { "JOB_LOG_ERROR_HEADER", "\u932f\u8aa4\u65e5\u8a8c" },

      { "PROCESSING_TIP", "\u6b63\u5728\u9032\u884c\u4f5c\u696d, \u8acb\u7a0d\u5019. \u9019\u9805\u4f5c\u696d\u7121\u6cd5\u53d6\u6d88. \u5373\u4f7f\u95dc\u9589\u700f\u89bd\u5668\u8996\u7a97, \u9084\u662f\u6703\u7e7c\u7e8c\u9032\u884c." },
      { "PROCESSING_HEADER", "\u6b63\u5728\u8655\u7406: {0}" },
      { "STARTUP_PARTIALLY_SUCCESS", "\u76ee\u6a19 {0} \u7684\u555f\u52d5\u4f5c\u696d\u90e8\u5206\u6210\u529f." },
      { "GET_ASSOCTARGETS_ERROR", "\u7121\u6cd5\u70ba\u76ee\u6a19 {1} \u64f7\u53d6\u8207\u540d\u7a31 {0} \u7684\u95dc\u806f " },

   };

   /**
    * Called by ListResourceBundle once per bundle instance, when its lookup map is first needed.
    * It returns the shared static array itself, not a copy.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
