/*
 * Traditional Chinese strings for the Directory Server group bundle, used when the locale resolves
 * to zh_TW.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_zh_TW extends ListResourceBundle
{
    /**
     * Same twelve keys as the sibling bundles; renaming a key here alone makes that key fall back
     * to a parent bundle or raise MissingResourceException for this locale.
     */
    static final Object[][] contents = {
        {"oracle_dsee_grp_type", "目錄伺服器群組"},
        {"oracle_dsee_grp_response", "回應"},
        {"oracle_dsee_grp_status", "狀態"},
        {"oracle_dsee_grp_summary", "目錄伺服器群組摘要"},
        {"totalconnectionspersec", "每秒連線總數 (自啟動後)"},
        {"deltatotalconnectionspersec", "每秒連線總數"},
        {"totalopscompletedpersec", "每秒完成的 LDAP 作業總數 (自啟動後)"},
        {"deltatotalopscompletedpersec", "每秒完成的 LDAP 作業總數"},
        {"etimeperoper", "每項作業的平均經歷時間 (自啟動後)"},
        {"deltaetimeperoper", "平均經歷時間 (每一項作業)"},
        {"ldap_dsee_grp_down_cond", "「目錄伺服器群組」已關閉"},
        {"ldap_dsee_grp_down_cond_clear", "「目錄伺服器群組」已啟動"},
    };

    /**
     * Returns the static table for ListResourceBundle.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
}
