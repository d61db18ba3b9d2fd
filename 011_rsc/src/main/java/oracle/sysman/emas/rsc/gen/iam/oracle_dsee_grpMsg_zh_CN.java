/*
 * Simplified Chinese text for the Directory Server group labels and alerts, selected for the zh_CN
 * locale.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_zh_CN extends ListResourceBundle
{
    /**
     * Keys match the other locale bundles one for one, so only the display strings differ.
     */
    static final Object[][] contents = {
        {"oracle_dsee_grp_type", "目录服务器组"},
        {"oracle_dsee_grp_response", "响应"},
        {"oracle_dsee_grp_status", "状态"},
        {"oracle_dsee_grp_summary", "目录服务器组概要"},
        {"totalconnectionspersec", "每秒连接总数 (自启动以来)"},
        {"deltatotalconnectionspersec", "每秒连接总数"},
        {"totalopscompletedpersec", "每秒完成的 LDAP 操作总数 (自启动以来)"},
        {"deltatotalopscompletedpersec", "每秒完成的 LDAP 操作总数"},
        {"etimeperoper", "每个操作的平均用时 (自启动以来)"},
        {"deltaetimeperoper", "每个操作的平均用时"},
        {"ldap_dsee_grp_down_cond", "目录服务器组已关闭"},
        {"ldap_dsee_grp_down_cond_clear", "目录服务器组已启动"},
    };

    /**
     * Returns the table that ListResourceBundle turns into its key lookup.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
}
