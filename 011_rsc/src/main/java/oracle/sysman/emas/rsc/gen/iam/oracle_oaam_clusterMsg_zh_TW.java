/*
 * Supplies Traditional Chinese (zh_TW) display text for the login metrics, data store properties
 * and status of an Oracle Adaptive Access Manager cluster target, as a ListResourceBundle whose
 * lookup methods read the key/value rows that getContents returns. The table mixes plain labels
 * for metrics and properties with alert message templates that carry numbered {n} placeholders for
 * a caller to fill in. Most alert keys come in pairs: one ending _cond and a twin ending
 * _cond_clear. Each twin uses the same {0}, {1} and {2} slots, so one argument list fits both the
 * raised text and the cleared text.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix is what ResourceBundle.getBundle matches when it searches for a bundle for the
 * zh_TW locale. Renaming the class or moving it out of this package would stop that locale from
 * finding these strings. Lookups would then fall back to a less specific bundle in the search
 * order.
 */
public class oracle_oaam_clusterMsg_zh_TW extends ListResourceBundle {
    /**
     * Each row is a two-element {key, value} pair, and keys match by exact, case-sensitive string
     * comparison. Near-identical keys such as LoginSucessPercent and Login_Success_percent are
     * therefore separate entries and must stay spelled as they are. ListResourceBundle copies the
     * rows into a hash map, so a null key or value makes that load throw NullPointerException, and
     * a repeated key keeps only the later row. EMAGENT_DEFAULT_MESSAGE uses {0} and {1}, while its
     * _WITH_KEY form uses {0}, {1} and {2}, so a caller switching between them must pass three
     * arguments. For example, (X, K, 5) fills {0}=X, {1}=K and {2}=5.
     */
    static final Object[][] contents = new Object[][] {

            {"EMAGENT_DEFAULT_MESSAGE", "{0} \u7684\u503C\u70BA {1}"},
            {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} \u4E4B {0} \u7684\u503C\u70BA {2}"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "\u5DF2\u6E05\u9664 {0} \u7684\u8B66\u793A"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "\u5DF2\u6E05\u9664 {1} \u4E4B {0} \u7684\u8B66\u793A"},
        
            {"ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME", "Oracle Adaptive Access Manager \u53e2\u96c6"} ,  
            {"ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC", "Oracle Adaptive Access Manager \u53e2\u96c6"} ,
            {"Logins", "\u767B\u5165\u5EA6\u91CF\u6458\u8981"},
            {"LoginBlocked_raw", "\u81EA\u555F\u52D5\u5F8C\u88AB\u963B\u9694\u7684\u767B\u5165"},
            {"percent", "%"},
            {"LoginSuccess_raw", "\u81EA\u555F\u52D5\u5F8C\u6210\u529F\u7684\u767B\u5165"},
            {"LoginTotal_raw", "\u81EA\u555F\u52D5\u5F8C\u767B\u5165\u7E3D\u6B21\u6578"},
            {"LoginFailed_raw", "\u81EA\u555F\u52D5\u5F8C\u5931\u6557\u7684\u767B\u5165"},  
            {"LoginBlocked", "\u88AB\u963B\u9694\u7684\u767B\u5165"},
            {"LoginSuccess", "\u6210\u529F\u7684\u767B\u5165"},  
            {"LoginTotal", "\u5617\u8A66\u7684\u767B\u5165\u7E3D\u6B21\u6578"},  
            {"LoginFailed", "\u5931\u6557\u7684\u767B\u5165"},  
            {"LoginChallenged", "\u67E5\u554F\u7684\u767B\u5165"},
            {"LoginSucessPercent", "\u6210\u529F\u7684\u767B\u5165\u7387 (%)"},
            {"LoginFailedPercent", "\u5931\u6557\u7684\u767B\u5165\u7387 (%)"},  
            {"Login_Success_percent", "\u6210\u529F\u7684\u767B\u5165\u7387 (%)"},
            {"LoginChallengedPercent", "\u67E5\u95B1\u7684\u767B\u5165\u7387 (%)"},  
            {"Login_Failed_percent", "\u5931\u6557\u7684\u767B\u5165\u7387 (%)"},
            {"LoginBlockedPercent", "\u88AB\u963B\u9694\u7684\u767B\u5165 (%)"},
            {"Login_Blocked_percent", "\u88AB\u963B\u9694\u7684\u767B\u5165\u7387 (%)"},
            {"Login_Challenged_percent", "\u67E5\u95B1\u7684\u767B\u5165\u7387 (%)"},
            {"Logins_rate", "\u767B\u5165\u5EA6\u91CF\u6BD4\u7387\u6458\u8981"},  
            {"LoginSuccess_persec", "\u6BCF\u79D2\u6210\u529F\u7684\u767B\u5165"},  
            {"LoginFailed_persec", "\u6BCF\u79D2\u5931\u6557\u7684\u767B\u5165"},  
            {"JDBCDataStore", "Oracle Adaptive Access Manager \u8CC7\u6599\u5B58\u653E\u5340\u8CC7\u8A0A"},
            {"JDBCURL", "JDBC URL"},
            {"version_iprop", "\u7248\u672c"},  
            {"version_cat_iprop", "\u7248\u672c\u985E\u5225"},  
            {"serverNameLabel", "ServerNames"},  
            {"appNameLabel", "appName"},
            {"Response_Status_down", "Oracle Adaptive Access Manager \u53e2\u96c6\u57f7\u884c\u8655\u7406\u5df2\u95dc\u9589"},
            {"Response_Status_down_clear", "\u5df2\u6e05\u9664 - Oracle Adaptive Access Manager \u53e2\u96c6\u57f7\u884c\u8655\u7406\u5df2\u555f\u52d5"},
            {"oaam_cluster_login_blocked_cond", "\u88AB\u963B\u9694\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_blocked_cond_clear", "\u5DF2\u6E05\u9664 - \u88AB\u963B\u9694\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_success_cond", "\u6210\u529F\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_success_cond_clear", "\u5DF2\u6E05\u9664 - \u6210\u529F\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_total_login_cond", "\u5617\u8A66\u7684\u767B\u5165\u7E3D\u6B21\u6578\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_total_login_cond_clear", "\u5DF2\u6E05\u9664 - \u5617\u8A66\u7684\u767B\u5165\u7E3D\u6B21\u6578\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_failed_cond", "\u767B\u5165\u5931\u6557\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_failed_cond_clear", "\u5DF2\u6E05\u9664 - \u5931\u6557\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_challenged_cond", "\u67E5\u554F\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_challenged_cond_clear", "\u5DF2\u6E05\u9664 - \u67E5\u554F\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_LoginSucessPercent_cond", "\u6210\u529F\u7684\u767B\u5165\u7387 (%) \u70BA {0}, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_LoginSucessPercent_cond_clear", "\u5DF2\u6E05\u9664 - \u6210\u529F\u7684\u767B\u5165\u7387 (%) \u70BA {0}, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_LoginFailedPercent_cond", "\u5931\u6557\u7684\u767B\u5165\u7387 (%) \u70BA {0}, \u9AD8\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_LoginFailedPercent_cond_clear", "\u5DF2\u6E05\u9664 - \u5931\u6557\u7684\u767B\u5165\u7387 (%) \u70BA {0}, \u9AD8\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_LoginChallengedPercent_cond", "\u67E5\u554F\u7684\u767B\u5165\u7387 (%) \u70BA {0}, \u9AD8\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_LoginChallengedPercent_cond_clear", "\u5DF2\u6E05\u9664 - \u67E5\u554F\u7684\u767B\u5165\u7387 (%) \u70BA {0}, \u9AD8\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_LoginBlockedPercent_cond", "\u88AB\u963B\u9694\u7684\u767B\u5165\u7387 (%) \u70BA {0}, \u9AD8\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_LoginBlockedPercent_cond_clear", "\u5DF2\u6E05\u9664 - \u88AB\u963B\u9694\u7684\u767B\u5165\u7387 (%) \u70BA {0}, \u9AD8\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_suc_persec_cond", "\u6BCF\u79D2\u6210\u529F\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_suc_persec_cond_clear", "\u5DF2\u6E05\u9664 - \u6BCF\u79D2\u6210\u529F\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_fail_persec_cond", "\u6BCF\u79D2\u5931\u6557\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oaam_cluster_login_fail_persec_cond_clear", "\u5DF2\u6E05\u9664 - \u6BCF\u79D2\u5931\u6557\u7684\u767B\u5165\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
            {"oracle_oaam_cluster_status", "\u72C0\u614B"},
            {"oracle_oaam_cluster_response", "\u56DE\u61C9"}

    };

    /**
     * ListResourceBundle calls this lazily, the first time it needs its lookup table, and caches
     * the map it builds. getString and getObject then read from that map rather than calling here
     * on every lookup. Keys absent from this table resolve through the parent bundle chain that
     * getBundle sets up for the locale.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance and every
        // call hands back the same rows.
        return contents;
    }
}
