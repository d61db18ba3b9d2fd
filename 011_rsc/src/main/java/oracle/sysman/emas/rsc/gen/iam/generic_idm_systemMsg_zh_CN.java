/*
 * Supplies the Simplified Chinese (zh_CN) texts of the generic_idm_systemMsg bundle as fixed
 * key/value pairs, which ResourceBundle.getBundle loads by class name when asked for that base
 * name and locale. The keys name labels, confirmation prompts, error and status messages and
 * progress texts for start, stop and restart operations on targets and jobs. ListResourceBundle
 * calls getContents once, when the first lookup needs the table, and copies the pairs into its own
 * map. After that, getString(key) returns the stored text unchanged. Indexed placeholders such as
 * {0} and {1} are left in place for whatever code formats the text.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * getBundle can find this class only by its exact name, the base name plus the _zh_CN suffix in
 * this package. It creates the bundle through the implicit public no-argument constructor. Any key
 * not listed here falls through to the parent bundle that getBundle chains behind it, if one
 * exists.
 */
public class generic_idm_systemMsg_zh_CN extends ListResourceBundle
{
    /**
     * Each row is a two-element {key, value} pair. ListResourceBundle casts the first element to
     * String and throws NullPointerException for a null key or value while it builds its lookup.
     * If a key appeared twice, the later row would replace the earlier one. Leading and trailing
     * spaces, as in IAM_REPO_OPERATION_FAIL_STATUS or LOGS_FOR_TARGET, reach callers as they are.
     * Arguments match placeholders by index, not by where they sit in the text. In
     * PARTIALLY_SUCCESS_DETAIL_MESSAGE, {1} comes before {0}, so formatting it with ("A", "B",
     * "C") shows B, then A, then C.
     */
    static final Object[][] contents = 
    {      
      { "IAM_SYS", "\u8eab\u4efd\u548c\u8bbf\u95ee\u7cfb\u7edf" },
      { "SUMMARY_METRIC", "\u6c47\u603b\u5ea6\u91cf" },
      { "SUMMARY_METRIC_VALUE", "\u6c47\u603b\u5ea6\u91cf\u503c" },
      { "SUMMARY_METRIC_NAME", "\u6c47\u603b\u5ea6\u91cf\u540d" },

      { "RESTART_IDM_TARGETS", "\u91cd\u65b0\u542f\u52a8 IDM \u76ee\u6807" },
      { "RESTART_IDM_TARGETS_JOB_DESC", "\u7528\u4e8e\u505c\u6b62\u548c\u542f\u52a8 IDM \u76ee\u6807\u7684\u4f5c\u4e1a" },

      { "STARTUP", "\u542f\u52a8" },
      { "SHUTDOWN", "\u5173\u95ed" },
      { "AVAILABILITY", "\u53ef\u7528\u6027" },

      { "SHUTDOWN_QUES_ID", "\u662f\u5426\u786e\u5b9e\u8981\u5173\u95ed\u76ee\u6807 {0}?" },
      { "STARTUP_QUES_ID", "\u662f\u5426\u786e\u5b9e\u8981\u542f\u52a8\u76ee\u6807{0}?" },
      { "RESTART_QUES_ID", "\u662f\u5426\u786e\u5b9e\u8981\u91cd\u65b0\u542f\u52a8\u76ee\u6807{0}?" },

      { "SHUTDOWN_POST_QUES_ID", "\u8fd9\u5c06\u505c\u6b62\u8fd0\u884c\u4ee5\u4e0b\u76ee\u6807: {0}" },
      { "STARTUP_POST_QUES_ID", "\u8fd9\u5c06\u542f\u52a8\u4ee5\u4e0b\u76ee\u6807: {0}" },
      { "CONFIRM_MENU_YES_BUTTON", "\u786e\u5b9a" },
      { "CONFIRM_MENU_NO_BUTTON", "\u53d6\u6d88" },

      { "CRED_INIT_ERROR", "\u521d\u59cb\u5316\u8eab\u4efd\u8bc1\u660e\u65f6\u51fa\u9519\u3002" },
      { "TARGET_PREF_CRED_NOTSET", "\u6ca1\u6709\u4e3a\u76ee\u6807{0}\u8bbe\u7f6e\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002\u8bf7\u4e3a\u8be5\u76ee\u6807\u8bbe\u7f6e\u9996\u9009\u8eab\u4efd\u8bc1\u660e, \u6216\u8986\u76d6\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002" },
      { "DB_CONNECTION_ERROR", "\u83b7\u53d6\u8d44\u6599\u6863\u6848\u5e93\u8fde\u63a5\u65f6\u51fa\u9519\u3002" },
      { "WEBLOGIC_DOMAIN_PROPS_MISSING", "\u65e0\u6cd5\u6267\u884c\u64cd\u4f5c\u3002{0} \u7f3a\u5c11\u90e8\u5206\u5fc5\u9700\u7684 Oracle Weblogic \u57df\u5c5e\u6027 (\u5982\u8ba1\u7b97\u673a\u540d\u6216\u7aef\u53e3)\u3002\u5982\u679c\u7aef\u53e3\u542f\u7528\u4e86 SSL, \u5219\u9700\u8981 KeystoreFile\u3002\u8bf7\u786e\u4fdd\u8bbe\u7f6e\u4e86\u6240\u6709\u76ee\u6807\u5c5e\u6027\u3002" },
      { "JOB_PROP_MISSING", "\u65e0\u6cd5\u6267\u884c\u64cd\u4f5c\u3002\u76ee\u6807 {1} \u7f3a\u5c11\u76ee\u6807\u5c5e\u6027 {0}" },
      { "INVALID_START_OPERINFO",  "\u76ee\u6807 {0} \u65e0\u6cd5\u542f\u52a8, \u56e0\u4e3a\u5b83\u6b63\u5728\u8fd0\u884c\u3002" },
      { "INVALID_STOP_OPERINFO", "\u76ee\u6807 {0} \u65e0\u6cd5\u505c\u6b62, \u56e0\u4e3a\u5b83\u5df2\u7ecf\u505c\u6b62\u3002" },
      { "INVALID_RESTART_OPERINFO", "\u65e0\u6cd5\u91cd\u65b0\u542f\u52a8\u76ee\u6807 {0}, \u56e0\u4e3a\u5b83\u5df2\u7ecf\u5173\u95ed\u3002" },
      { "NO_TARGETS", "\u7cfb\u7edf\u4e0d\u5305\u542b\u76ee\u6807" },
      { "EMGC_ADMINSERVER_SHUTDOWN", "\u4e0d\u80fd\u4ece EM \u542f\u52a8/\u505c\u6b62 WebLogic \u7ba1\u7406\u670d\u52a1\u5668\u3002\u542f\u52a8/\u505c\u6b62\u6240\u9700\u7684 MBean \u4ec5\u5728\u7ba1\u7406\u670d\u52a1\u5668\u4e2d\u53ef\u7528\u3002" },
      { "ADMINSERVER_DOWN", "\u7ba1\u7406\u76ee\u6807{1}\u7684 Weblogic \u7ba1\u7406\u670d\u52a1\u5668{0}\u5df2\u5173\u95ed\u3002\u4e0d\u80fd\u5728\u76ee\u6807\u4e0a\u6267\u884c\u542f\u52a8/\u505c\u6b62\u64cd\u4f5c\u3002" },
      { "EM_SYSTEM_SHUTDOWN", "\u76ee\u6807 {0} \u662f EM \u7cfb\u7edf\u7684\u4e00\u90e8\u5206\u3002EM \u7cfb\u7edf\u6210\u5458\u4e0d\u652f\u6301\u8fdb\u7a0b\u63a7\u5236\u64cd\u4f5c\u3002" },
      { "IAM_REPO_OPERATION_FAIL_STATUS", " \u5bf9\u76ee\u6807{1}\u7684\u64cd\u4f5c{0}\u5931\u8d25\u3002\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u67e5\u770b\u4f5c\u4e1a\u6267\u884c\u7ed3\u679c\u3002" },
      { "JOB_EXEC_STATUS_ERROR", " \u83b7\u53d6\u4f5c\u4e1a{0}\u7684\u4f5c\u4e1a\u6267\u884c\u72b6\u6001\u65f6\u51fa\u9519\u3002" },
      { "EMSYSMEMBER_ERROR", " \u83b7\u53d6\u76ee\u6807{0}\u7684 EMSystemMember \u65f6\u51fa\u9519\u3002" },
      { "FORCEAGENTCOLLECTION_ERROR", " forceAgentCollection \u51fa\u9519 " },
      { "JOB_MESSAGE", "\u63d0\u4ea4\u7684\u4f5c\u4e1a\u7684\u540d\u79f0: {0} " },
      { "PROCESSING_IMAGE_DESC", "\u6b63\u5728\u5904\u7406\u64cd\u4f5c\u3002" },
      { "PROCESSING_MAIN_MSG", "\u6b63\u5728\u4e3a\u4ee5\u4e0b\u7ec4\u4ef6 {1} \u6267\u884c{0}\u64cd\u4f5c" },

      { "CDB_START_DOMAIN_ISSUED", "\u5df2\u5bf9\u8be5\u7ec4\u4ef6\u57df\u4e2d\u7684\u6240\u6709\u670d\u52a1\u5668\u53d1\u51fa\u542f\u52a8\u547d\u4ee4..." },
      { "CDB_STOP_DOMAIN_ISSUED", "\u5df2\u5bf9\u8be5\u7ec4\u4ef6\u57df\u4e2d\u7684\u6240\u6709\u670d\u52a1\u5668\u53d1\u51fa\u5173\u95ed\u547d\u4ee4..." },

      { "SHUTDOWN_PARTIALLY_SUCCESS", "\u5173\u95ed\u76ee\u6807{0}\u7684\u64cd\u4f5c\u90e8\u5206\u6210\u529f\u3002" },
      { "PARTIALLY_SUCCESS_DETAIL_MESSAGE", "\u76ee\u6807{1}\u4e0a\u7684{0}\u64cd\u4f5c\u6210\u529f, \u800c\u76ee\u6807{2}\u4e0a\u7684\u8be5\u64cd\u4f5c\u5931\u8d25" },

      { "IAMSYS_OPERATION_SUC_STATUS", "\u76ee\u6807 {1} \u4e0a\u7684\u64cd\u4f5c {0} \u6210\u529f\u3002" },
      { "IAMSYS_OPERATION_FAIL_STATUS", " \u5bf9\u76ee\u6807 {1} \u6267\u884c\u64cd\u4f5c {0} \u5931\u8d25\u3002\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u67e5\u770b\u5e94\u7528\u7a0b\u5e8f\u65e5\u5fd7\u3002" },
      { "FAILED_TO_PERFORM_OPERATION", "\u65e0\u6cd5\u5728\u76ee\u6807{1}\u4e0a\u6267\u884c\u64cd\u4f5c{0}\u3002" },

      { "LOGS_FOR_TARGET", "\u76ee\u6807{0}\u7684\u6d88\u606f  " },

      { "PROCESSING_SEC_MSG", "\u5b8c\u6210\u6b64\u64cd\u4f5c\u53ef\u80fd\u9700\u8981\u51e0\u5206\u949f\u7684\u65f6\u95f4\u3002" },
      { "PROCESSING_STATUS_MSG", "\u6b63\u5728\u670d\u52a1\u5668\u4e0a\u6267\u884c\u8fdc\u7a0b\u64cd\u4f5c" },

      { "JOB_RESULT", "\u7ed3\u679c" },
      { "JOB_SUMMARY", "\u6982\u8981" },
      { "JOB_COMPLETED_MSG", "\u72b6\u6001: \u5df2\u5b8c\u6210\u3002" },
      { "INSTRUCTION_JOBS_PAGE_LINK", "\u5355\u51fb\u4ee5\u4e0b\u94fe\u63a5\u53ef\u4ee5\u67e5\u770b\u5df2\u63d0\u4ea4\u4f5c\u4e1a\u7684\u6267\u884c\u7ed3\u679c\u3002" },

      { "JOB_LOG_ERROR_HEADER", "\u9519\u8bef\u65e5\u5fd7" },

      { "PROCESSING_TIP", "\u6b64\u64cd\u4f5c\u6b63\u5728\u8fdb\u884c, \u8bf7\u7a0d\u5019\u3002\u6b64\u64cd\u4f5c\u4e0d\u80fd\u53d6\u6d88\u3002\u5373\u4f7f\u5173\u95ed\u6d4f\u89c8\u5668\u7a97\u53e3, \u6b64\u64cd\u4f5c\u4ecd\u4f1a\u7ee7\u7eed\u3002" },
      { "PROCESSING_HEADER", "\u6b63\u5728\u5904\u7406: {0}" },
      { "STARTUP_PARTIALLY_SUCCESS", "\u542f\u52a8\u76ee\u6807{0}\u7684\u64cd\u4f5c\u90e8\u5206\u6210\u529f\u3002" },
      { "GET_ASSOCTARGETS_ERROR", "\u65e0\u6cd5\u83b7\u53d6\u76ee\u6807{1}\u7684\u540d\u4e3a{0}\u7684\u5173\u8054" },

   };

   /**
    * The base class calls this when it first loads its lookup table for this instance, so the
    * array is read once per bundle. It hands back the same static array on every call, not a copy.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
