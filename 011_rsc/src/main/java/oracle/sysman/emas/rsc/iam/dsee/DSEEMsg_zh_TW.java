/*
 * Supplies the text for the zh_TW locale as a ListResourceBundle: a single static table maps
 * string keys to display strings, and getContents hands that table to the ResourceBundle
 * machinery. Code that asks ResourceBundle for this bundle under the zh_TW locale gets its strings
 * from this table. A key missing here falls back to any parent bundle in the chain. Rows cover
 * page and menu titles, region headings and descriptions, start, stop and restart prompts and
 * results, LDAP and cache metric labels, and texts for zero, one or many found items. Some texts
 * hold {0} or {1} placeholders that the caller fills in when it formats the message.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its base name plus the zh_TW suffix and creates it
 * by reflection. That needs the implicit public no-argument constructor, so any constructor added
 * here must keep one with no arguments. Lookups run through handleGetObject, which
 * ListResourceBundle builds from getContents on the first call. The class therefore holds no
 * per-instance state of its own. Calls from several threads share the one static table.
 */
public class DSEEMsg_zh_TW extends ListResourceBundle
{
    /**
     * Each row is a two-element pair: a String key, then its display value. ListResourceBundle
     * throws NullPointerException while loading if either element of any row is null. When a key
     * is given twice, the later row wins because rows are put into a map in order.
     * MEMBERS_NOT_CONF appears twice with identical text, so the result is the same whichever row
     * is read last. Placeholders are filled by index, not by position in the text. OP_FAILED_TO
     * shows {1} before {0}, so argument 0 still fills {0}. The *_FOUND_SINGLE rows contain no
     * placeholder, so a count passed to them is ignored. The *_PLURAL rows put the count in {0}.
     */
    static final Object[][] contents = { 

	// For Oracle Directory Server Enterprise Edition target
	{"SERVER_HOME", "Oracle Directory Server Enterprise Edition \u4f3a\u670d\u5668\u672c\u4f4d\u76ee\u9304"},
	{"SERVER_MENU", "Oracle Directory Server Enterprise Edition \u4f3a\u670d\u5668"},
	{"LDAP_SERVICE", "LDAP \u670d\u52d9"},
	{"RESOURCES", "\u8cc7\u6e90"},


	// For Oracle Directory Server Enterprise Edition Enterprise
	{"ENT_HOME", "Directory Server Enterprise \u672c\u4f4d\u76ee\u9304"},
	{"ENT_MENU", "Directory Server Enterprise"},

	//For Oracle Directory Server Enterprise Edition Server Group
	{"GRP_HOME", "\u76ee\u9304\u4f3a\u670d\u5668\u7fa4\u7d44\u672c\u4f4d\u76ee\u9304"},
	{"GRP_MENU", "\u76ee\u9304\u4f3a\u670d\u5668\u7fa4\u7d44"},

	// Common region labels
	{"KEY_METRICS", "\u4e3b\u8981\u5ea6\u91cf"},
	{"KEY_METRICS_LDAP", "LDAP \u670d\u52d9\u4e3b\u8981\u5ea6\u91cf"},
	{"KEY_METRICS_LDAP_DSEC", "\u6b64\u5340\u57df\u986f\u793a\u627e\u5230\u4e4b Directory Server Enterprise Edition \u4f3a\u670d\u5668 LDAP \u670d\u52d9\u7684\u6700\u95dc\u9375\u5ea6\u91cf."},
	{"KEY_METRICS_RSC", "\u8cc7\u6e90\u4e3b\u8981\u5ea6\u91cf"},
	{"KEY_METRICS_RSC_DSEC", "\u6b64\u5340\u57df\u986f\u793a\u627e\u5230\u4e4b Directory Server Enterprise Edition \u4f3a\u670d\u5668\u5167\u90e8\u8cc7\u6e90\u7684\u6700\u95dc\u9375\u5ea6\u91cf."},
        {"KEY_METRICS_GRP_DSEC", "\u6b64\u5340\u57df\u986f\u793a\u627e\u5230\u4e4b\u300cDirectory Server Enterprise \u7fa4\u7d44\u300d\u7684\u6700\u95dc\u9375\u5ea6\u91cf."} ,
	{"KEY_METRICS_BACKEND_DSEC", "\u6b64\u5340\u57df\u986f\u793a\u627e\u5230\u4e4b Directory Server Enterprise Edition \u4f3a\u670d\u5668\u6240\u9078\u5b57\u5c3e-\u5f8c\u7aef\u7684\u6700\u95dc\u9375\u5ea6\u91cf."},
	{"LOAD_RESPONSE", "\u8f09\u5165\u8207\u56de\u61c9"},
	{"LOAD", "\u8f09\u5165"},
	{"SYSTEM_RES", "\u7cfb\u7d71\u8cc7\u6e90"},
	{"DB_CACHE", "\u8cc7\u6599\u5eab\u5feb\u53d6"},
	{"BACKEND_ENTRY", "\u5b57\u5c3e-\u5f8c\u7aef\u9805\u76ee"},
	{"BLANK", ""},

	//Startup
	{"STARTUP_MENU", "\u555f\u52d5"},
	{"SHUTDOWN_MENU", "\u95dc\u9589..."},
	{"RESTART_MENU", "\u91cd\u65b0\u555f\u52d5..."},
	{"SHUTDOWN_CONFIRM", "\u78ba\u5b9a\u8981\u95dc\u9589 ODSEE \u4f3a\u670d\u5668\u76ee\u6a19 {0} ?"},
	{"RESTART_CONFIRM", "\u78ba\u5b9a\u8981\u91cd\u65b0\u555f\u52d5 ODSEE \u4f3a\u670d\u5668\u76ee\u6a19 {0} ?"},
	{"STARTUP_POST", "\u9019\u6703\u555f\u52d5\u76ee\u6a19"},
	{"SHUTDOWN_POST", "\u9019\u6703\u505c\u6b62\u76ee\u6a19"},
	{"RESTART_POST", "\u9019\u6703\u91cd\u65b0\u555f\u52d5\u60a8\u7684\u76ee\u6a19"},
	{"STARTUP", "\u555f\u52d5"},
	{"SHUTDOWN", "\u95dc\u9589"},
	{"RESTART", "\u91cd\u65b0\u555f\u52d5"},

	{"INVALID_STARTUP_OP", "\u76ee\u6a19 {0} \u5df2\u7d93\u5728\u57f7\u884c\u4e2d, \u56e0\u6b64\u7121\u6cd5\u555f\u52d5."},
	{"INVALID_SHUTDOWN_OP", "\u76ee\u6a19 {0} \u5df2\u7d93\u505c\u6b62, \u56e0\u6b64\u7121\u6cd5\u505c\u6b62."},
	{"INVALID_STARTUP_OP_STATUS", "\u76ee\u6a19 {0} \u4e0d\u662f\u505c\u6b62\u72c0\u614b, \u56e0\u6b64\u7121\u6cd5\u555f\u52d5."},
	{"INVALID_SHUTDOWN_OP_STATUS", "\u76ee\u6a19 {0} \u4e0d\u662f\u57f7\u884c\u4e2d\u72c0\u614b, \u56e0\u6b64\u7121\u6cd5\u505c\u6b62."},
	{"OP_FAILED_TO", "\u7121\u6cd5\u5728\u76ee\u6a19 {1} \u4e0a\u57f7\u884c {0} \u4f5c\u696d."},
	{"OP_SUC_TO", "\u76ee\u6a19 {1} \u7684\u4f5c\u696d {0} \u6210\u529f."},
	{"OP_PROGRESS", "\u6b63\u5728\u9032\u884c\u4f5c\u696d."},
	{"OP_COMPLETED",  "\u4f5c\u696d\u5df2\u5b8c\u6210."},
	{"OP_FAILED",  "\u4f5c\u696d\u5931\u6557."},
	{"JOB_SUBMITTED", "\u9001\u51fa\u4e4b\u5de5\u4f5c\u7684\u540d\u7a31: "},
	{"HOST_CRED", "\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599"},
  	{"SELECT_HOST_CRED",  "\u9078\u53d6\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599"},
	{"CRED_SELECTION", "\u8b49\u660e\u8cc7\u6599\u9078\u64c7\u9805\u76ee"},

	// LDAP Service
	{"LDAP_SERVICE_PERF", "LDAP \u670d\u52d9\u6548\u80fd"},
	{"THROUGHPUT_READ", "\u8b80\u53d6\u4f5c\u696d\u7684\u50b3\u8f38\u91cf"},
	{"ETIME_READ", "\u8b80\u53d6\u4f5c\u696d\u7684\u7d93\u6b77\u6642\u9593"},
	{"THROUGHPUT_WRITE", "\u5beb\u5165\u4f5c\u696d\u7684\u50b3\u8f38\u91cf"},
	{"ETIME_WRITE", "\u5beb\u5165\u4f5c\u696d\u7684\u7d93\u6b77\u6642\u9593"},
	{"CONNECTIONS", "\u9023\u7dda"},
	{"ERRORS", "\u932f\u8aa4"},
	{"CPU_USAGE", "CPU \u4f7f\u7528\u72c0\u6cc1"},
	{"GENERAL", "\u4e00\u822c"},
	{"RESOURCES_DBCACHE_PERF", "\u8cc7\u6599\u5eab\u5feb\u53d6\u6548\u80fd"},
	{"RESOURCES_DBCACHE", "\u8cc7\u6599\u5eab\u5feb\u53d6"},
	{"RESOURCES_TXN_PERF", "\u7570\u52d5\u6548\u80fd"},
	{"RESOURCES_TXN", "\u7570\u52d5"},

	{"OK", "\u78ba\u5b9a"},
	{"CANCEL", "\u53d6\u6d88"},
	{"NA", "N/A"},

	{"MEMBERS", "\u6210\u54e1"},
	{"MEMBERS_NOT_CONF", "\u5c1a\u672a\u8a2d\u5b9a\u300c\u6210\u54e1\u300d\u5340\u57df"},

	{"NAME", "\u540d\u7a31"},
	{"STATUS", "\u72c0\u614b"},
	{"HOST", "\u4e3b\u6a5f"},
	{"VERSION", "\u7248\u672c"},

	{"OP_ETIME", "\u5e73\u5747\u4f5c\u696d\u6578\u8207\u7d93\u6b77\u6642\u9593"},
	{"OP_ETIME_NOT_CONF", "\u5c1a\u672a\u8a2d\u5b9a\u300c\u5e73\u5747\u4f5c\u696d\u6578\u8207\u7d93\u6b77\u6642\u9593\u300d\u5340\u57df"},
	{"OP_ETIME_DSEC", "\u6b64\u5340\u57df\u63d0\u4f9b\u627e\u5230\u7684 Oracle Directory Server Enterprise \u7248\u672c\u4f3a\u670d\u5668\u6240\u6709\u4f5c\u696d\u7684\u9ad8\u968e\u7e3d\u89bd."},

	{"TYPE", "\u985e\u578b"},
	{"TOTAL", "\u7e3d\u8a08"},
	{"BIND", "\u9023\u7d50"},
	{"SEARCH", "\u641c\u5c0b"},
	{"MODIFY", "\u4fee\u6539"},
	{"ADD", "\u65b0\u589e"},
	{"DELETE", "\u522a\u9664"},
	{"MODRDN", "ModRDN"},
	{"COMPARE", "\u6bd4\u8f03"},
	{"OP_PER_SEC", "\u4f5c\u696d\u6578 (\u6bcf\u79d2)"},
	{"ETIME_PER_OP", "\u7d93\u6b77\u6642\u9593 (\u6bcf\u4e00\u9805\u4f5c\u696d)"},

	{"SUFFIXES_BEACKENDS", "\u5b57\u5c3e\u8207\u5f8c\u7aef"},
	{"SUFFIX_BACKEND", "\u5b57\u5c3e\u8207\u5f8c\u7aef"},
	{"SUFFIX_BACKEND_DESC", "\u6b64\u5340\u57df\u63d0\u4f9b\u627e\u5230\u7684 Oracle Directory Server Enterprise \u7248\u672c\u4f3a\u670d\u5668\u6240\u6709\u95dc\u806f\u5b57\u5c3e\u8207\u5f8c\u7aef\u7684\u9ad8\u968e\u7e3d\u89bd."},
	{"SUFFIXES_BEACKENDS_NOT_CONF", "\u5c1a\u672a\u8a2d\u5b9a\u300c\u5b57\u5c3e\u8207\u5f8c\u7aef\u300d\u5340\u57df"},
	{"LDAP_COUNT", "LDAP \u9805\u76ee\u8a08\u6578"},
	{"ENTRY_CACHE_SIZE", "\u9805\u76ee\u5feb\u53d6\u5927\u5c0f (KB)"},
	{"ENTRY_CACHE_COUNT", "\u9805\u76ee\u5feb\u53d6\u8a08\u6578"},
	{"ENTRY_CACHE_HITS", "\u9805\u76ee\u5feb\u53d6\u547d\u4e2d\u6578 (\u6bcf\u79d2)"},
	{"ENTRY_CACHE_TRIES", "\u9805\u76ee\u5feb\u53d6\u5617\u8a66\u6b21\u6578 (\u6bcf\u79d2)"},

	{"BACKENDS_EMPTY", "\u627e\u4e0d\u5230\u5b57\u5c3e\u8207\u5f8c\u7aef"},
	{"BACKENDS_FOUND_SINGLE", "\u627e\u5230 1 \u500b\u5b57\u5c3e\u8207\u5f8c\u7aef"},
	{"BACKENDS_FOUND_PLURAL", "\u627e\u5230 {0} \u500b\u5b57\u5c3e\u8207\u5f8c\u7aef"},

	{"FILES", "\u6a94\u6848"},
	{"FILES_NOT_CONF", "\u5c1a\u672a\u8a2d\u5b9a\u300c\u5f8c\u7aef\u6a94\u6848\u300d\u5340\u57df"},
	{"BACKEND_FILES", "\u5f8c\u7aef\u6a94\u6848"},
	{"BACKEND_FILES_DESC", "\u6b64\u5340\u57df\u63d0\u4f9b\u548c\u6240\u9078\u300c\u5b57\u5c3e\u300d\u53ca\u300c\u5f8c\u7aef\u300d\u95dc\u806f\u7684\u6240\u6709\u6a94\u6848\u9ad8\u968e\u7e3d\u89bd"},
	{"CACHE_HITS", "\u5feb\u53d6\u547d\u4e2d\u6578 (\u6bcf\u79d2)"},
	{"CACHE_MISSES", "\u5feb\u53d6\u672a\u547d\u4e2d\u6578 (\u6bcf\u79d2)"},
	{"CACHE_HIT_RATIO", "\u5feb\u53d6\u547d\u4e2d\u7387 (%)"},
	{"PAGES_CACHE", "\u5beb\u5165\u5feb\u53d6\u5206\u9801\u6578"},
	{"PAGES_DISK", "\u79fb\u51fa\u81f3\u78c1\u789f\u5206\u9801\u6578"},

	{"BACKEND_FILES_EMPTY", "\u627e\u4e0d\u5230\u5f8c\u7aef\u6a94\u6848"},
	{"BACKEND_FILE_FOUND_SINGLE", "\u627e\u5230 1 \u500b\u5f8c\u7aef\u6a94\u6848"},
	{"BACKEND_FILE_FOUND_PLURAL", "\u627e\u5230 {0} \u500b\u5f8c\u7aef\u6a94\u6848"},

	// Suffixes region
	{"SUFFIX",  "\u5b57\u5c3e"},
	{"SUFFIXES",  "\u5b57\u5c3e"},
	{"ENT_SUFFIXES",  "Directory Server Enterprise \u5b57\u5c3e"},
	{"ENT_SUFFIXES_DESC",  "\u6b64\u5340\u57df\u63d0\u4f9b\u8207\u627e\u5230\u4e4b Directory Server Enterprise \u90e8\u7f72\u95dc\u806f\u4e4b\u6240\u6709\u5b57\u5c3e\u7684\u9ad8\u968e\u7e3d\u89bd, \u4e26\u5305\u62ec\u8907\u88fd\u72c0\u614b\u7684\u76f8\u95dc\u8cc7\u8a0a."},
	{"NUM_ENTRIES",  "\u9805\u76ee"},
	{"REP_ROLE",  "\u8907\u88fd\u89d2\u8272"},
	{"OP_STATUS",  "\u4f5c\u696d\u72c0\u614b"},
	{"NMC",  "\u907a\u6f0f\u8b8a\u66f4\u6578"},
	{"AMC",  "\u6700\u820a\u907a\u6f0f\u8b8a\u66f4\u7684\u5b58\u5728\u6642\u9593 (hh:mm:ss)"},
	{"REP_CONFLICTS",  "\u8907\u88fd\u885d\u7a81"},
	{"REP_AGMT",  "\u8907\u88fd\u5354\u8b70"},
	{"MASTER",  "\u4e3b\u8981"},
	{"HUB",  "\u96c6\u7dda\u5668"},
	{"CONSUMER",  "\u7528\u6236"},
	{"NOT_REP",  "\u672a\u8907\u88fd"},
	{"SUFFIX_NOT_FOUND",  "\u627e\u4e0d\u5230\u5b57\u5c3e"},
	{"SUFFIX_FOUND_SINGLE",  "\u627e\u5230 1 \u500b\u5b57\u5c3e"},
	{"SUFFIX_FOUND_PLURAL",  "\u627e\u5230 {0} \u500b\u5b57\u5c3e"},
	{"MISSING_CHG",  "\u907a\u6f0f\u8b8a\u66f4\u6578"},
	{"MISSING_CHG_NOT_CONF",  "\u5c1a\u672a\u8a2d\u5b9a\u300c\u907a\u6f0f\u8b8a\u66f4\u6578\u300d\u5340\u57df"},
	{"TOTAL_NMC",  "\u6240\u6709\u4f3a\u670d\u5668\u7684\u907a\u6f0f\u8b8a\u66f4\u7e3d\u6578"},
	{"TOTAL_REP_CONFLICTS",  "\u6240\u6709\u4f3a\u670d\u5668\u7684\u8907\u88fd\u885d\u7a81\u7e3d\u6578"},
	{"MAX_NMC",  "\u907a\u6f0f\u8b8a\u66f4\u6578\u4e0a\u9650"},
	{"MAX_AMC",  "\u6700\u820a\u907a\u6f0f\u8b8a\u66f4\u7684\u5b58\u5728\u6642\u9593\u4e0a\u9650"},
	{"ASSOC_NMC",  "\u95dc\u806f\u7684\u907a\u6f0f\u8b8a\u66f4\u6578"},
	{"ASSOC_AMC",  "\u76f8\u95dc\u7684\u6700\u820a\u907a\u6f0f\u8b8a\u66f4\u5b58\u5728\u6642\u9593"},
	{"ASSOC_SVR",  "\u76f8\u95dc\u7684\u4f3a\u670d\u5668"},

	// Enterprise Members region
	{"ENT", "\u4f01\u696d"},
	{"ENT_MEMBERS",  "Directory Server Enterprise \u6210\u54e1"},
	{"ENT_MEMBERS_DESC",  "\u6b64\u5340\u57df\u63d0\u4f9b\u8207\u627e\u5230\u4e4b Directory Server Enterprise \u90e8\u7f72\u9805\u76ee\u95dc\u806f\u4e4b\u6240\u6709\u6210\u54e1\u7684\u9ad8\u968e\u7e3d\u89bd, \u4e26\u5305\u62ec\u72c0\u614b\u4ee5\u53ca\u5176\u6210\u54e1\u6700\u95dc\u9375\u5ea6\u91cf\u7684\u76f8\u95dc\u8cc7\u8a0a."},
	{"ENT_NOT_CONF",  "\u5c1a\u672a\u8a2d\u5b9a\u300c\u4f01\u696d\u300d\u5340\u57df"},

	// Server Group Members region
	{"GROUP", "\u7fa4\u7d44"},
	{"GROUP_MEMBERS",  "\u76ee\u9304\u4f3a\u670d\u5668\u7fa4\u7d44\u6210\u54e1"},
	{"GROUP_MEMBERS_DESC",  "\u6b64\u5340\u57df\u63d0\u4f9b\u8207\u627e\u5230\u4e4b\u300c\u76ee\u9304\u4f3a\u670d\u5668\u7fa4\u7d44\u300d\u95dc\u806f\u4e4b\u6240\u6709\u6210\u54e1\u7684\u9ad8\u968e\u7e3d\u89bd, \u4e26\u5305\u62ec\u72c0\u614b\u4ee5\u53ca\u5176\u6210\u54e1\u6700\u95dc\u9375\u5ea6\u91cf\u7684\u76f8\u95dc\u8cc7\u8a0a."},
	{"MEMBERS_NOT_CONF",  "\u5c1a\u672a\u8a2d\u5b9a\u300c\u6210\u54e1\u300d\u5340\u57df"},
	{"MEMBER_NOT_FOUND",  "\u627e\u4e0d\u5230\u6210\u54e1"},
	{"MEMBER_FOUND_SINGLE",  "\u627e\u5230 1 \u500b\u6210\u54e1"},
	{"MEMBER_FOUND_PLURAL",  "\u627e\u5230 {0} \u500b\u6210\u54e1"},

	// Server Suffix Members region
	{"SUFFIX_MEMBERS",  "\u76ee\u9304\u4f3a\u670d\u5668\u5b57\u5c3e\u6210\u54e1"},
	{"SUFFIX_MEMBERS_DESC",  "\u6b64\u5340\u57df\u63d0\u4f9b\u6240\u9078\u5b57\u5c3e\u95dc\u806f\u7684\u6240\u6709\u6210\u54e1\u9ad8\u968e\u7e3d\u89bd, \u4e26\u5305\u62ec\u8907\u88fd\u72c0\u614b\u7684\u8cc7\u8a0a."},

	{"SERVER_CPU",  "\u4f3a\u670d\u5668 CPU \u4f7f\u7528\u91cf (%)"},
	{"HOST_CPU",  "\u4e3b\u6a5f CPU \u4f7f\u7528\u91cf (%)"},
	{"HOST_IO",  "\u6bcf\u79d2\u4e3b\u6a5f I/O \u4f5c\u696d\u6578"},
	{"TOTAL_OPS",  "\u6bcf\u79d2\u4f5c\u696d\u7e3d\u6578"},
	{"TOTAL_ETIME",  "\u6bcf\u500b\u4f5c\u696d\u7684\u7e3d\u7d93\u6b77\u6642\u9593"},
	{"TOTAL_CONN",  "\u6bcf\u79d2\u9023\u7dda\u7e3d\u6578"},
	{"TOTAL_ERR",  "\u932f\u8aa4\u7e3d\u6578 (\u6bcf\u79d2)"},
	{"CONFIG_CHANGES", "\u7d44\u614b\u8b8a\u66f4"}
};

/**
 * Returns the table that ListResourceBundle turns into its key lookup map. Each row must keep the
 * key-then-value order, because the superclass reads element 0 as the key and element 1 as the
 * value. The map is built once, on the first lookup through this instance. Rows changed in the
 * static array after that point are not seen by this instance. A bundle instance created later, or
 * one created after the ResourceBundle cache is cleared, would see them.
 */
public Object[][] getContents()
{
 // Hands back the shared static array itself, not a copy. Every instance of this class, and any
 // code in this package that can reach the package-visible field, sees the same rows. The
 // superclass only reads these rows while it builds its lookup map.
 return contents;
}

} // End of class DSEEMsg_zh_TW.
