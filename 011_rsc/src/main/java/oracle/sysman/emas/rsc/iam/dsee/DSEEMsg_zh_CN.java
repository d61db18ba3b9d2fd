/*
 * Supplies the zh_CN locale's display texts for a set of monitoring pages, such as labels, menu
 * entries, confirmation prompts, operation results and counts of found items, each keyed by a
 * fixed ASCII identifier. A static initializer builds one key/value table when the class is
 * initialized. getContents hands that table to ListResourceBundle, which loads it into its own
 * lookup map the first time a key is requested. ResourceBundle.getBundle chooses this class from
 * the _zh_CN suffix of its name, so this table is the only state involved and nothing needs to be
 * called in a set order.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle with base name oracle.sysman.emas.rsc.iam.dsee.DSEEMsg and locale zh_CN
 * finds this class by its name. When a key is not in this table, the lookup moves to the parent
 * bundle if one has been set, and throws MissingResourceException once no bundle in the chain has
 * the key. So a key can only be renamed safely if every caller that looks it up by its string is
 * renamed too.
 */
public class DSEEMsg_zh_CN extends ListResourceBundle
{

  /**
   * Each row is a two-element pair: a String key first, then its String text. The field is
   * package-private and final, but final only fixes the reference, so code in this package could
   * still replace rows or elements. Any such change would only show up in a bundle instance whose
   * lookup map had not been loaded yet.
   */
  static final Object[][] contents;

  /**
   * ListResourceBundle calls this when it builds its lookup map, which it does lazily on the first
   * key request. It puts the rows into a map in array order, so if a key appears twice the later
   * row's text is the one returned. A null key or null text in any row makes that load fail with a
   * NullPointerException.
   */
  public Object[][] getContents() 
  {
    // The shared static array is returned directly rather than a copy, so every instance of this
    // bundle reads the same rows.
    return contents;
  }

  /**
   * The JVM runs this block exactly once, during class initialization and before any instance
   * exists. Because of that, getContents can never see a null table, and class initialization
   * makes the finished array visible to every thread that later uses the class.
   */
  static 
  {
    // Values are written as Java Unicode escapes, so the source stays ASCII whatever the file
    // encoding is, and the compiler turns each escape into one character. Texts holding {0} or {1}
    // are patterns that the bundle returns unformatted, so the caller has to fill them, for
    // example with MessageFormat. Arguments are matched by index, not by where they appear: in
    // OP_FAILED_TO the {1} slot comes before {0} in the text, yet argument 0 still fills {0}. The
    // count keys come in sets of three: an empty text, a single text with the digit 1 written into
    // it, and a plural text that takes {0}. For example, three found backends fit
    // BACKENDS_FOUND_PLURAL formatted with 3.
    contents = new Object[][]
    {
       { "SERVER_HOME", "Oracle Directory Server \u4F01\u4E1A\u7248\u670D\u52A1\u5668\u4E3B\u76EE\u5F55" }
      ,{ "SERVER_MENU", "Oracle Directory Server \u4F01\u4E1A\u7248\u670D\u52A1\u5668" }
      ,{ "LDAP_SERVICE", "LDAP \u670D\u52A1" }
      ,{ "RESOURCES", "\u8D44\u6E90" }
      ,{ "ENT_HOME", "Directory Server \u4F01\u4E1A\u7248\u4E3B\u76EE\u5F55" }
      ,{ "ENT_MENU", "Directory Server \u4F01\u4E1A\u7248" }
      ,{ "GRP_HOME", "\u76EE\u5F55\u670D\u52A1\u5668\u7EC4\u4E3B\u76EE\u5F55" }
      ,{ "GRP_MENU", "\u76EE\u5F55\u670D\u52A1\u5668\u7EC4" }
      ,{ "KEY_METRICS", "\u5173\u952E\u5EA6\u91CF" }
      ,{ "KEY_METRICS_LDAP", "LDAP \u670D\u52A1\u5173\u952E\u5EA6\u91CF" }
      ,{ "KEY_METRICS_LDAP_DSEC", "\u6B64\u533A\u57DF\u663E\u793A\u641C\u7D22\u5230\u7684 Directory Server \u4F01\u4E1A\u7248\u670D\u52A1\u5668 LDAP \u670D\u52A1\u7684\u6700\u5173\u952E\u5EA6\u91CF\u3002" }
      ,{ "KEY_METRICS_RSC", "\u8D44\u6E90\u5173\u952E\u5EA6\u91CF" }
      ,{ "KEY_METRICS_RSC_DSEC", "\u6B64\u533A\u57DF\u663E\u793A\u641C\u7D22\u5230\u7684 Directory Server \u4F01\u4E1A\u7248\u670D\u52A1\u5668\u5185\u90E8\u8D44\u6E90\u7684\u6700\u5173\u952E\u5EA6\u91CF\u3002" }
      ,{ "KEY_METRICS_GRP_DSEC", "\u6B64\u533A\u57DF\u663E\u793A\u641C\u7D22\u5230\u7684 Directory Server \u4F01\u4E1A\u7248\u7EC4\u7684\u6700\u5173\u952E\u5EA6\u91CF\u3002" }
      ,{ "KEY_METRICS_BACKEND_DSEC", "\u6B64\u533A\u57DF\u663E\u793A\u641C\u7D22\u5230\u7684 Directory Server \u4F01\u4E1A\u7248\u670D\u52A1\u5668\u7684\u6240\u9009\u540E\u7F00\u540E\u7AEF\u7684\u6700\u5173\u952E\u5EA6\u91CF\u3002" }
      ,{ "LOAD_RESPONSE", "\u8D1F\u8F7D\u548C\u54CD\u5E94" }
      ,{ "LOAD", "\u8D1F\u8F7D" }
      ,{ "SYSTEM_RES", "\u7CFB\u7EDF\u8D44\u6E90" }
      ,{ "DB_CACHE", "\u6570\u636E\u5E93\u9AD8\u901F\u7F13\u5B58" }
      ,{ "BACKEND_ENTRY", "\u540E\u7F00\u540E\u7AEF\u6761\u76EE" }
      ,{ "BLANK", "" }
      ,{ "STARTUP_MENU", "\u542F\u52A8" }
      ,{ "SHUTDOWN_MENU", "\u5173\u95ED..." }
      ,{ "RESTART_MENU", "\u91CD\u65B0\u542F\u52A8..." }
      ,{ "SHUTDOWN_CONFIRM", "\u662F\u5426\u786E\u5B9E\u8981\u5173\u95ED ODSEE \u670D\u52A1\u5668\u76EE\u6807{0}?"}
      ,{ "RESTART_CONFIRM", "\u662F\u5426\u786E\u5B9E\u8981\u91CD\u65B0\u542F\u52A8 ODSEE \u670D\u52A1\u5668\u76EE\u6807{0}?"}
      ,{ "STARTUP_POST", "\u8FD9\u5C06\u542F\u52A8\u76EE\u6807"}
      ,{ "SHUTDOWN_POST", "\u8FD9\u5C06\u4F7F\u76EE\u6807\u505C\u6B62\u5DE5\u4F5C"}
      ,{ "RESTART_POST", "\u8FD9\u5C06\u91CD\u65B0\u542F\u52A8\u76EE\u6807"}  
      ,{ "STARTUP", "\u542F\u52A8" }
      ,{ "SHUTDOWN", "\u5173\u95ED" }
      ,{ "RESTART", "\u91CD\u65B0\u542F\u52A8" }
      ,{ "INVALID_STARTUP_OP", "\u76EE\u6807 {0} \u65E0\u6CD5\u542F\u52A8, \u56E0\u4E3A\u5B83\u6B63\u5728\u8FD0\u884C\u3002" }
      ,{ "INVALID_SHUTDOWN_OP", "\u76EE\u6807 {0} \u65E0\u6CD5\u505C\u6B62, \u56E0\u4E3A\u5B83\u5DF2\u7ECF\u505C\u6B62\u3002" }
      ,{ "INVALID_STARTUP_OP_STATUS", "\u7531\u4E8E\u76EE\u6807{0}\u672A\u5904\u4E8E\u5173\u95ED\u72B6\u6001, \u65E0\u6CD5\u542F\u52A8\u3002" }
      ,{ "INVALID_SHUTDOWN_OP_STATUS", "\u7531\u4E8E\u76EE\u6807{0}\u672A\u5904\u4E8E\u6B63\u5728\u8FD0\u884C\u72B6\u6001, \u65E0\u6CD5\u505C\u6B62\u3002" }
      ,{ "OP_FAILED_TO", "\u65E0\u6CD5\u5728\u76EE\u6807{1}\u4E0A\u6267\u884C\u64CD\u4F5C{0}\u3002" }
      ,{ "OP_SUC_TO", "\u76EE\u6807 {1} \u4E0A\u7684\u64CD\u4F5C {0} \u6210\u529F\u3002" }
      ,{ "OP_PROGRESS", "\u64CD\u4F5C\u6B63\u5728\u8FDB\u884C\u3002" }
      ,{ "OP_COMPLETED", "\u64CD\u4F5C\u5DF2\u5B8C\u6210\u3002" }
      ,{ "OP_FAILED", "\u64CD\u4F5C\u5931\u8D25\u3002" }
      ,{ "JOB_SUBMITTED", "\u63D0\u4EA4\u7684\u4F5C\u4E1A\u7684\u540D\u79F0:" }
      ,{ "HOST_CRED", "\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E" }
      ,{ "SELECT_HOST_CRED", "\u9009\u62E9\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E" }
      ,{ "CRED_SELECTION", "\u8EAB\u4EFD\u8BC1\u660E\u9009\u62E9" }
      ,{ "LDAP_SERVICE_PERF", "LDAP \u670D\u52A1\u6027\u80FD" }
      ,{ "THROUGHPUT_READ", "\u8BFB\u53D6\u64CD\u4F5C\u541E\u5410\u91CF" }
      ,{ "ETIME_READ", "\u8BFB\u53D6\u64CD\u4F5C\u7528\u65F6" }       
      ,{ "THROUGHPUT_WRITE", "\u5199\u5165\u64CD\u4F5C\u541E\u5410\u91CF" }
      ,{ "ETIME_WRITE", "\u5199\u5165\u64CD\u4F5C\u7528\u65F6" }       
      ,{ "CONNECTIONS", "\u8FDE\u63A5" }       
      ,{ "ERRORS", "\u9519\u8BEF" }       
      ,{ "CPU_USAGE", "CPU \u5360\u7528\u7387" }       
      ,{ "GENERAL", "\u4E00\u822C\u4FE1\u606F" }       
      ,{ "RESOURCES_DBCACHE_PERF", "\u6570\u636E\u5E93\u9AD8\u901F\u7F13\u5B58\u6027\u80FD" }       
      ,{ "RESOURCES_DBCACHE", "\u6570\u636E\u5E93\u9AD8\u901F\u7F13\u5B58" }       
      ,{ "RESOURCES_TXN_PERF", "\u4E8B\u52A1\u5904\u7406\u6027\u80FD" }       
      ,{ "RESOURCES_TXN", "\u4E8B\u52A1\u5904\u7406" }       
      ,{ "OK", "\u786E\u5B9A" }
      ,{ "CANCEL", "\u53D6\u6D88" }
      ,{ "NA", "N/A" }
      ,{ "MEMBERS", "\u6210\u5458" }
      ,{ "MEMBERS_NOT_CONF", "\u672A\u914D\u7F6E\u201C\u6210\u5458\u201D\u533A\u57DF" }
      ,{ "NAME", "\u540D\u79F0" }
      ,{ "STATUS", "\u72B6\u6001" }
      ,{ "HOST", "\u4E3B\u673A" }
      ,{ "VERSION", "\u7248\u672C" }
      ,{ "OP_ETIME", "\u5E73\u5747\u64CD\u4F5C\u6570\u548C\u7528\u65F6" }
      ,{ "OP_ETIME_NOT_CONF", "\u672A\u914D\u7F6E\u201C\u5E73\u5747\u64CD\u4F5C\u6570\u548C\u7528\u65F6\u201D\u533A\u57DF" }
      ,{ "OP_ETIME_DSEC", "\u6B64\u533A\u57DF\u63D0\u4F9B\u641C\u7D22\u5230\u7684 Oracle Directory Server \u4F01\u4E1A\u7248\u670D\u52A1\u5668\u7684\u6240\u6709\u64CD\u4F5C\u7684\u9AD8\u7EA7\u6982\u89C8\u3002" }
      ,{ "TYPE", "\u7C7B\u578B" }
      ,{ "TOTAL", "\u603B\u8BA1" }
      ,{ "BIND", "\u7ED1\u5B9A" }
      ,{ "SEARCH", "\u641C\u7D22" }
      ,{ "MODIFY", "\u4FEE\u6539" }
      ,{ "ADD", "\u6DFB\u52A0" }
      ,{ "DELETE", "\u5220\u9664" }
      ,{ "MODRDN", "ModRDN" }
      ,{ "COMPARE", "\u6BD4\u8F83" }
      ,{ "OP_PER_SEC", "\u64CD\u4F5C\u6570 (\u6BCF\u79D2)" }
      ,{ "ETIME_PER_OP", "\u7528\u65F6 (\u6BCF\u4E2A\u64CD\u4F5C)" }
      ,{ "SUFFIXES_BEACKENDS", "\u540E\u7F00\u548C\u540E\u7AEF" }
      ,{ "SUFFIX_BACKEND", "\u540E\u7F00\u548C\u540E\u7AEF" }
      ,{ "SUFFIX_BACKEND_DESC", "\u6B64\u533A\u57DF\u63D0\u4F9B\u4E0E\u641C\u7D22\u5230\u7684 Oracle Directory Server \u4F01\u4E1A\u7248\u670D\u52A1\u5668\u5173\u8054\u7684\u6240\u6709\u540E\u7F00\u548C\u540E\u7AEF\u7684\u9AD8\u7EA7\u6982\u89C8\u3002" }
      ,{ "SUFFIXES_BEACKENDS_NOT_CONF", "\u672A\u914D\u7F6E\u201C\u540E\u7F00\u548C\u540E\u7AEF\u201D\u533A\u57DF" }
      ,{ "LDAP_COUNT", "LDAP \u6761\u76EE\u8BA1\u6570" }
      ,{ "ENTRY_CACHE_SIZE", "\u6761\u76EE\u9AD8\u901F\u7F13\u5B58\u5927\u5C0F (KB)" }
      ,{ "ENTRY_CACHE_COUNT", "\u6761\u76EE\u9AD8\u901F\u7F13\u5B58\u8BA1\u6570" }
      ,{ "ENTRY_CACHE_HITS", "\u6761\u76EE\u9AD8\u901F\u7F13\u5B58\u547D\u4E2D\u6570 (\u6BCF\u79D2)" }
      ,{ "ENTRY_CACHE_TRIES", "\u6761\u76EE\u9AD8\u901F\u7F13\u5B58\u5C1D\u8BD5\u6570 (\u6BCF\u79D2)" }
      ,{ "BACKENDS_EMPTY", "\u627E\u4E0D\u5230\u540E\u7F00\u548C\u540E\u7AEF" }
      ,{ "BACKENDS_FOUND_SINGLE", "\u627E\u5230 1 \u4E2A\u540E\u7F00\u548C\u540E\u7AEF" }
      ,{ "BACKENDS_FOUND_PLURAL", "\u627E\u5230 {0} \u4E2A\u540E\u7F00\u548C\u540E\u7AEF" }
      ,{ "FILES", "\u6587\u4EF6" }
      ,{ "FILES_NOT_CONF", "\u672A\u914D\u7F6E\u201C\u540E\u7AEF\u6587\u4EF6\u201D\u533A\u57DF" }
      ,{ "BACKEND_FILES", "\u540E\u7AEF\u6587\u4EF6" }
      ,{ "BACKEND_FILES_DESC", "\u6B64\u533A\u57DF\u63D0\u4F9B\u4E0E\u6240\u9009\u540E\u7F00\u548C\u540E\u7AEF\u76F8\u5173\u8054\u7684\u6240\u6709\u6587\u4EF6\u7684\u9AD8\u7EA7\u6982\u89C8" }
      ,{ "CACHE_HITS", "\u9AD8\u901F\u7F13\u5B58\u547D\u4E2D\u6570 (\u6BCF\u79D2)" }
      ,{ "CACHE_MISSES", "\u9AD8\u901F\u7F13\u5B58\u672A\u547D\u4E2D\u6570 (\u6BCF\u79D2)" }
      ,{ "CACHE_HIT_RATIO", "\u9AD8\u901F\u7F13\u5B58\u547D\u4E2D\u7387 (%)" }
      ,{ "PAGES_CACHE", "\u5199\u5165\u9AD8\u901F\u7F13\u5B58\u7684\u9875\u6570" }
      ,{ "PAGES_DISK", "\u5199\u51FA\u5230\u78C1\u76D8\u7684\u9875\u6570" }
      ,{ "BACKEND_FILES_EMPTY", "\u627E\u4E0D\u5230\u540E\u7AEF\u6587\u4EF6" }
      ,{ "BACKEND_FILE_FOUND_SINGLE", "\u627E\u5230 1 \u4E2A\u540E\u7AEF\u6587\u4EF6" }
      ,{ "BACKEND_FILE_FOUND_PLURAL", "\u627E\u5230 {0} \u4E2A\u540E\u7AEF\u6587\u4EF6" }
      ,{ "SUFFIX", "\u540E\u7F00" }
      ,{ "SUFFIXES", "\u540E\u7F00" }
      ,{ "ENT_SUFFIXES", "Directory Server \u4F01\u4E1A\u7248\u540E\u7F00" }
      ,{ "ENT_SUFFIXES_DESC", "\u6B64\u533A\u57DF\u4E3A\u4E0E\u641C\u7D22\u5230\u7684 Directory Server \u4F01\u4E1A\u7248\u90E8\u7F72\u76F8\u5173\u8054\u7684\u6240\u6709\u540E\u7F00\u7684\u9AD8\u7EA7\u6982\u89C8\u63D0\u4F9B\u6709\u5173\u590D\u5236\u72B6\u6001\u7684\u4FE1\u606F\u3002" }
      ,{ "NUM_ENTRIES", "\u6761\u76EE" }
      ,{ "REP_ROLE", "\u590D\u5236\u89D2\u8272" }
      ,{ "OP_STATUS", "\u64CD\u4F5C\u72B6\u6001" }
      ,{ "NMC", "\u4E22\u5931\u7684\u66F4\u6539" }
      ,{ "AMC", "\u6700\u65E9\u7684\u4E22\u5931\u66F4\u6539\u7684\u5B58\u6D3B\u65F6\u95F4 (hh:mm:ss)" }
      ,{ "REP_CONFLICTS", "\u590D\u5236\u51B2\u7A81" }
      ,{ "REP_AGMT", "\u590D\u5236\u534F\u5B9A" }
      ,{ "MASTER", "\u4E3B\u4F53" }
      ,{ "HUB", "\u4E2D\u5FC3\u670D\u52A1\u5668" }
      ,{ "CONSUMER", "\u4F7F\u7528\u8005" }
      ,{ "NOT_REP", "\u672A\u590D\u5236" }
      ,{ "SUFFIX_NOT_FOUND", "\u627E\u4E0D\u5230\u540E\u7F00" }
      ,{ "SUFFIX_FOUND_SINGLE", "\u627E\u5230 1 \u4E2A\u540E\u7F00" }
      ,{ "SUFFIX_FOUND_PLURAL", "\u627E\u5230 {0} \u4E2A\u540E\u7F00" }
      ,{ "MISSING_CHG", "\u4E22\u5931\u7684\u66F4\u6539" }
      ,{ "MISSING_CHG_NOT_CONF", "\u672A\u914D\u7F6E\u201C\u4E22\u5931\u7684\u66F4\u6539\u201D\u533A\u57DF" }
      ,{ "TOTAL_NMC", "\u6240\u6709\u670D\u52A1\u5668\u7684\u4E22\u5931\u66F4\u6539\u603B\u6570" }
      ,{ "TOTAL_REP_CONFLICTS", "\u6240\u6709\u670D\u52A1\u5668\u7684\u590D\u5236\u51B2\u7A81\u603B\u6570" }
      ,{ "MAX_NMC", "\u6700\u5927\u4E22\u5931\u66F4\u6539\u6570" }
      ,{ "MAX_AMC", "\u6700\u65E9\u7684\u4E22\u5931\u66F4\u6539\u7684\u6700\u957F\u5B58\u6D3B\u65F6\u95F4" }
      ,{ "ASSOC_NMC", "\u5173\u8054\u7684\u4E22\u5931\u66F4\u6539\u6570" }
      ,{ "ASSOC_AMC", "\u6700\u65E9\u7684\u4E22\u5931\u66F4\u6539\u7684\u5173\u8054\u5B58\u6D3B\u65F6\u95F4" }
      ,{ "ASSOC_SVR", "\u5173\u8054\u7684\u670D\u52A1\u5668" }
      ,{ "ENT", "\u4F01\u4E1A" }
      ,{ "ENT_MEMBERS", "Directory Server \u4F01\u4E1A\u7248\u6210\u5458" }
      ,{ "ENT_MEMBERS_DESC", "\u6B64\u533A\u57DF\u4E3A\u4E0E\u641C\u7D22\u5230\u7684 Directory Server \u4F01\u4E1A\u7248\u90E8\u7F72\u76F8\u5173\u8054\u7684\u6240\u6709\u6210\u5458\u7684\u9AD8\u7EA7\u6982\u89C8\u63D0\u4F9B\u5176\u6210\u5458\u7684\u72B6\u6001\u548C\u6700\u5173\u952E\u5EA6\u91CF\u7684\u76F8\u5173\u4FE1\u606F\u3002" }
      ,{ "ENT_NOT_CONF", "\u672A\u914D\u7F6E\u201C\u4F01\u4E1A\u201D\u533A\u57DF" }
      ,{ "GROUP", "\u7EC4" }
      ,{ "GROUP_MEMBERS", "\u76EE\u5F55\u670D\u52A1\u5668\u7EC4\u6210\u5458" }
      ,{ "GROUP_MEMBERS_DESC", "\u6B64\u533A\u57DF\u4E3A\u4E0E\u641C\u7D22\u5230\u7684\u76EE\u5F55\u670D\u52A1\u5668\u7EC4\u76F8\u5173\u8054\u7684\u6240\u6709\u6210\u5458\u7684\u9AD8\u7EA7\u6982\u89C8\u63D0\u4F9B\u5176\u6210\u5458\u7684\u72B6\u6001\u548C\u6700\u5173\u952E\u5EA6\u91CF\u7684\u76F8\u5173\u4FE1\u606F\u3002" }
      ,{ "MEMBERS_NOT_CONF", "\u672A\u914D\u7F6E\u201C\u6210\u5458\u201D\u533A\u57DF" }
      ,{ "MEMBER_NOT_FOUND", "\u627E\u4E0D\u5230\u6210\u5458" }
      ,{ "MEMBER_FOUND_SINGLE", "\u627E\u5230 1 \u4E2A\u6210\u5458" }
      ,{ "MEMBER_FOUND_PLURAL", "\u627E\u5230 {0} \u4E2A\u6210\u5458" }
      ,{ "SUFFIX_MEMBERS", "Directory Server \u540E\u7F00\u6210\u5458" }
      ,{ "SUFFIX_MEMBERS_DESC", "\u6B64\u533A\u57DF\u63D0\u4F9B\u4E0E\u5305\u542B\u590D\u5236\u72B6\u6001\u76F8\u5173\u4FE1\u606F\u7684\u9009\u5B9A\u540E\u7F00\u5173\u8054\u7684\u6240\u6709\u6210\u5458\u7684\u9AD8\u7EA7\u6982\u89C8\u3002" }
      ,{ "SERVER_CPU", "\u670D\u52A1\u5668 CPU \u5360\u7528\u7387 (%)" }
      ,{ "HOST_CPU", "\u4E3B\u673A CPU \u5360\u7528\u7387" }
      ,{ "HOST_IO", "\u6BCF\u79D2\u4E3B\u673A I/O \u64CD\u4F5C\u6570" }
      ,{ "TOTAL_OPS", "\u6BCF\u79D2\u64CD\u4F5C\u603B\u6570" }
      ,{ "TOTAL_ETIME", "\u6BCF\u4E2A\u64CD\u4F5C\u7684\u603B\u7528\u65F6" }
      ,{ "TOTAL_CONN", "\u6BCF\u79D2\u8FDE\u63A5\u603B\u6570" }
      ,{ "TOTAL_ERR", "\u6BCF\u79D2\u9519\u8BEF\u603B\u6570" }
      ,{"CONFIG_CHANGES", "\u914D\u7F6E\u66F4\u6539"}  
    };
  }

}
