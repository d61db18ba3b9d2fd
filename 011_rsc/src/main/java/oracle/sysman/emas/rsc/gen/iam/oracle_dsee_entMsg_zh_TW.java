/*
 * Supplies Traditional Chinese display strings under the same keys as the other two enterprise
 * bundles and is resolved for zh_TW through ResourceBundle.getBundle. Unlike those bundles, the
 * iprop labels keep "Directory Registry Server" in Latin script followed by escaped text. The
 * _clear alert texts start with an escaped prefix before " - " rather than the literal word
 * CLEARED. The placeholder numbers match the alert and _clear pairs so the same arguments fill
 * both.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Only the content table is added; lookup and parent fallback stay with ListResourceBundle.
 */
public class oracle_dsee_entMsg_zh_TW extends ListResourceBundle
{

    /**
     * Both keyed default messages place {1} ahead of {0}; for example, the arguments ("x", "k", 7)
     * fill the keyed value message as k, x, 7 in that order. Keys that differ only in case stay
     * distinct. Every value must be non-null, or ListResourceBundle throws NullPointerException
     * when it builds its map. Alert rows with three placeholders take the suffix, the server and a
     * number, and summary rows take the suffix and a number.
     */
    static final Object[][] contents =
    {
            { "EMAGENT_DEFAULT_MESSAGE", "{0} \u7684\u503C\u70BA {1}" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
                    "{1} \u4E4B {0} \u7684\u503C\u70BA {2}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                    "\u5DF2\u6E05\u9664 {0} \u7684\u8B66\u793A" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                    "\u5DF2\u6E05\u9664 {1} \u4E4B {0} \u7684\u8B66\u793A" },
            { "oracle_dsee_ent", "Directory Server Enterprise" },
            { "Response", "\u56DE\u61C9" },
            { "Response_Status", "\u72C0\u614B" },
            { "Replication", "\u8907\u88FD" },
            { "Replication_Suffix", "\u8907\u88FD\u5B57\u5C3E\u540D\u7A31" },
            { "Replication_Server", "\u4F3A\u670D\u5668\u540D\u7A31" },
            { "Replication_Role", "\u8907\u88FD\u89D2\u8272" },
            { "Replication_Entry", "\u8907\u88FD\u9805\u76EE" },
            { "Replication_Agmt", "\u8907\u88FD\u5354\u8B70\u865F\u78BC" },
            { "Replication_State", "\u4F5C\u696D\u72C0\u614B" },
            { "Replication_NMC", "\u907A\u6F0F\u8907\u88FD\u4E2D\u7684\u8B8A\u66F4" },
            { "Replication_AMC",
                    "\u6700\u820A\u907A\u6F0F\u8B8A\u66F4\u7684\u5B58\u5728\u6642\u9593 (\u79D2)" },
            { "Replication_Status", "\u8907\u88FD\u72C0\u614B" },
            { "ReplicationSummary", "\u8907\u88FD\u6458\u8981" },
            { "ReplicationSummary_Suffix", "\u8907\u88FD\u5B57\u5C3E\u540D\u7A31" },
            { "ReplicationSummary_NMC", "\u907A\u6F0F\u8B8A\u66F4\u7E3D\u6578" },
            { "ReplicationSummary_AMC",
                    "\u6700\u820A\u907A\u6F0F\u8B8A\u66F4\u7684\u6700\u9577\u5B58\u5728\u6642\u9593 (\u79D2)" },
            { "LDAPHostName_iprop",
                    "Directory Registry Server \u4E3B\u6A5F" },
            { "LDAPPort_iprop",
                    "Directory Registry Server \u9023\u63A5\u57E0" },
            { "authCreds_iprop",
                    "Directory Registry Server \u8B49\u660E\u8CC7\u6599" },
            { "authUser_iprop",
                    "Directory Registry Server \u4F7F\u7528\u8005\u540D\u7A31" },
            { "authPasswd_iprop",
                    "Directory Registry Server \u5BC6\u78BC" },
            { "InstallHome_iprop",
                    "Directory Registry Server \u5B89\u88DD\u672C\u4F4D\u76EE\u9304" },
            // Target Metrics Alert Messages start here
            { "ldap_dsee_ent_down_cond",
                    "Directory Enterprise \u5DF2\u95DC\u9589" },
            { "ldap_dsee_ent_down_cond_clear",
                    "Directory Enterprise \u5DF2\u555F\u52D5" },
            // System Metrics Alert Messages start here
            { "Replication_NMC_alert",
                    "\u4F3A\u670D\u5668 {1} \u4E0A\u7684\u8907\u88FD\u5B57\u5C3E {0} \u907A\u6F0F\u8B8A\u66F4\u6578\u70BA {2} \u500B" },
            { "Replication_NMC_alert_clear",
                    "\u5DF2\u6E05\u9664 - \u4F3A\u670D\u5668 {1} \u4E0A\u7684\u8907\u88FD\u5B57\u5C3E {0} \u907A\u6F0F\u8B8A\u66F4\u6578\u70BA {2} \u500B" },
            { "Replication_AMC_alert",
                    "\u4F3A\u670D\u5668 {1} \u4E0A\u7684\u8907\u88FD\u5B57\u5C3E {0} \u6700\u820A\u907A\u6F0F\u8B8A\u66F4\u5B58\u5728\u6642\u9593\u70BA {2} \u79D2" },
            { "Replication_AMC_alert_clear",
                    "\u5DF2\u6E05\u9664 - \u4F3A\u670D\u5668 {1} \u4E0A\u7684\u8907\u88FD\u5B57\u5C3E {0} \u6700\u820A\u907A\u6F0F\u8B8A\u66F4\u5B58\u5728\u6642\u9593\u70BA {2} \u79D2" },
            { "ReplicationSummary_NMC_alert",
                    "\u8907\u88FD\u5B57\u5C3E {0} \u7684\u907A\u6F0F\u8B8A\u66F4\u7E3D\u6578\u70BA {1} \u500B" },
            { "ReplicationSummary_NMC_alert_clear",
                    "\u5DF2\u6E05\u9664 - \u8907\u88FD\u5B57\u5C3E {0} \u7684\u907A\u6F0F\u8B8A\u66F4\u7E3D\u6578\u70BA {1} \u500B" },
            { "ReplicationSummary_AMC_alert",
                    "\u8907\u88FD\u5B57\u5C3E {0} \u7684\u6700\u820A\u907A\u6F0F\u8B8A\u66F4\u5B58\u5728\u6642\u9593\u4E0A\u9650\u70BA {1} \u79D2" },
            { "ReplicationSummary_AMC_alert_clear",
                    "\u5DF2\u6E05\u9664 - \u8907\u88FD\u5B57\u5C3E {0} \u7684\u6700\u820A\u907A\u6F0F\u8B8A\u66F4\u5B58\u5728\u6642\u9593\u4E0A\u9650\u70BA {1} \u79D2" },
            { "dms_LDAPPort_iprop",
                    "Directory Registry Server \u9023\u63A5\u57E0" },
            { "dms_authUser_iprop",
                    "Directory Registry Server \u4F7F\u7528\u8005\u540D\u7A31" },
            { "dms_authPasswd_iprop",
                    "Directory Registry Server \u5BC6\u78BC" },
            { "Response_status", "\u72C0\u614B" },
            { "Replication_suffix", "\u5B57\u5C3E\u540D\u7A31" },
            { "InstallHome",
                    "Directory Registry Server \u5B89\u88DD\u672C\u4F4D\u76EE\u9304" },
            { "oracle_ent_version_iprop",
                    "Directory Registry Server \u7248\u672C" } }; // contents
    /**
     * Returns the static array directly; ListResourceBundle reads it once into its own map.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
