/*
 * Supplies Simplified Chinese display strings under the same keys as the pt_BR bundle, covering
 * labels, instance property names and alert texts. It is resolved and read the same way, through
 * ResourceBundle.getBundle and a single getContents call. Placeholders are numbered by argument,
 * not by position in the text, so the Chinese word order can differ while callers pass the same
 * arguments. Latin-script words such as "Directory Server" and the "CLEARED - " prefix are kept as
 * plain text among the escaped characters.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Keeps ListResourceBundle's lookup and fallback and adds only the table.
 */
public class oracle_dsee_entMsg_zh_CN extends ListResourceBundle
{

    /**
     * The keyed message puts {1} before {0}, so for the arguments ("x", "k", 7) the text shows k
     * first, then x, then 7. The same holds for "Replication_NMC_alert", where the server {1}
     * comes before the suffix {0}. Keys that differ only in case, such as "Replication_Suffix" and
     * "Replication_suffix", are separate entries. A null in any row makes loading fail with
     * NullPointerException. The alert rows and their _clear rows take the same arguments, so both
     * must keep the same set of placeholders.
     */
    static final Object[][] contents =
    {
            { "EMAGENT_DEFAULT_MESSAGE", "{0} \u7684\u503C\u4E3A {1}" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
                    "{1} \u7684 {0} \u503C\u4E3A {2}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                    "{0}\u7684\u9884\u8B66\u5DF2\u6E05\u9664" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                    "{1}\u7684{0}\u7684\u9884\u8B66\u5DF2\u6E05\u9664" },
            { "oracle_dsee_ent", "Directory Server \u4F01\u4E1A\u7248" },
            { "Response", "\u54CD\u5E94" },
            { "Response_Status", "\u72B6\u6001" },
            { "Replication", "\u590D\u5236" },
            { "Replication_Suffix", "\u590D\u5236\u540E\u7F00\u540D\u79F0" },
            { "Replication_Server", "\u670D\u52A1\u5668\u540D\u79F0" },
            { "Replication_Role", "\u590D\u5236\u89D2\u8272" },
            { "Replication_Entry", "\u590D\u5236\u6761\u76EE" },
            { "Replication_Agmt", "\u590D\u5236\u534F\u5B9A\u53F7" },
            { "Replication_State", "\u64CD\u4F5C\u72B6\u6001" },
            { "Replication_NMC", "\u590D\u5236\u4E2D\u4E22\u5931\u7684\u66F4\u6539" },
            { "Replication_AMC",
                    "\u6700\u65E9\u7684\u4E22\u5931\u66F4\u6539\u7684\u5B58\u6D3B\u65F6\u95F4 (\u79D2)" },
            { "Replication_Status", "\u590D\u5236\u7684\u72B6\u6001" },

            { "ReplicationSummary", "\u590D\u5236\u6982\u8981" },
            { "ReplicationSummary_Suffix", "\u590D\u5236\u540E\u7F00\u540D\u79F0" },
            { "ReplicationSummary_NMC", "\u4E22\u5931\u7684\u66F4\u6539\u603B\u6570" },
            { "ReplicationSummary_AMC",
                    "\u6700\u65E9\u7684\u4E22\u5931\u66F4\u6539\u7684\u6700\u957F\u5B58\u6D3B\u65F6\u95F4 (\u79D2)" },

            { "LDAPHostName_iprop", "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u4E3B\u673A" },
            { "LDAPPort_iprop", "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u7AEF\u53E3" },
            { "authCreds_iprop", "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u8EAB\u4EFD\u8BC1\u660E" },
            { "authUser_iprop",
                    "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u7528\u6237\u540D" },
            { "authPasswd_iprop", "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u5BC6\u7801" },
            { "InstallHome_iprop",
                    "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u5B89\u88C5\u4E3B\u76EE\u5F55" },
            // Target Metrics Alert Messages start here
            { "ldap_dsee_ent_down_cond", "Directory Enterprise \u5DF2\u5173\u95ED" },
            { "ldap_dsee_ent_down_cond_clear", "Directory Enterprise \u5DF2\u542F\u52A8" },
            // System Metrics Alert Messages start here
            { "Replication_NMC_alert", "\u670D\u52A1\u5668{1}\u4E0A\u7684\u590D\u5236\u540E\u7F00{0}\u7684\u4E22\u5931\u66F4\u6539\u6570\u4E3A {2}" },
            { "Replication_NMC_alert_clear", "CLEARED - \u670D\u52A1\u5668{1}\u4E0A\u7684\u590D\u5236\u540E\u7F00{0}\u7684\u4E22\u5931\u66F4\u6539\u6570\u4E3A {2}" },
            { "Replication_AMC_alert", "\u670D\u52A1\u5668 {1} \u4E0A\u7684\u590D\u5236\u540E\u7F00 {0} \u7684\u6700\u65E9\u4E22\u5931\u66F4\u6539\u7684\u5B58\u6D3B\u65F6\u95F4\u4E3A {2} \u79D2" },
            { "Replication_AMC_alert_clear", "CLEARED - \u670D\u52A1\u5668 {1} \u4E0A\u7684\u590D\u5236\u540E\u7F00 {0} \u7684\u6700\u65E9\u4E22\u5931\u66F4\u6539\u7684\u5B58\u6D3B\u65F6\u95F4\u4E3A {2} \u79D2" },
            { "ReplicationSummary_NMC_alert", "\u590D\u5236\u540E\u7F00{0}\u7684\u4E22\u5931\u66F4\u6539\u603B\u6570\u4E3A {1}" },
            { "ReplicationSummary_NMC_alert_clear", "CLEARED - \u590D\u5236\u540E\u7F00{0}\u7684\u4E22\u5931\u66F4\u6539\u603B\u6570\u4E3A {1}" },
            { "ReplicationSummary_AMC_alert", "\u590D\u5236\u540E\u7F00 {0} \u7684\u6700\u65E9\u4E22\u5931\u66F4\u6539\u7684\u6700\u957F\u5B58\u6D3B\u65F6\u95F4\u4E3A {1} \u79D2" },
            { "ReplicationSummary_AMC_alert_clear", "CLEARED - \u590D\u5236\u540E\u7F00 {0} \u7684\u6700\u65E9\u4E22\u5931\u66F4\u6539\u7684\u6700\u957F\u5B58\u6D3B\u65F6\u95F4\u4E3A {1} \u79D2" },
            { "dms_LDAPPort_iprop", "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u7AEF\u53E3" },
            { "dms_authUser_iprop",
                    "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u7528\u6237\u540D" },
            { "dms_authPasswd_iprop", "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u5BC6\u7801" },
            // Dms jobs labels start here
            { "Response_status", "\u72B6\u6001" },
            { "Replication_suffix", "\u540E\u7F00\u540D\u79F0" },
            { "InstallHome", "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u5B89\u88C5\u4E3B\u76EE\u5F55" },
            { "oracle_ent_version_iprop",
                    "\u76EE\u5F55\u6CE8\u518C\u8868\u670D\u52A1\u5668\u7248\u672C" } }; // contents
    /**
     * Hands back the shared static array, not a copy; the rows are copied into the bundle's own
     * lookup map the first time a key is asked for.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
