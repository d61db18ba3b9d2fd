/*
 * Japanese strings for the Directory Server group monitoring labels, found through ResourceBundle
 * lookup by the _ja suffix on the class name.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_ja extends ListResourceBundle
{
    /**
     * Twelve pairs that match the other locale files key for key, so getString on any of these
     * keys returns the Japanese text here.
     */
    static final Object[][] contents = {
        {"oracle_dsee_grp_type", "Directory Serverグループ"},
        {"oracle_dsee_grp_response", "レスポンス"},
        {"oracle_dsee_grp_status", "ステータス"},
        {"oracle_dsee_grp_summary", "Directory Serverグループのサマリー"},
        {"totalconnectionspersec", "合計接続数/秒(起動以降)"},
        {"deltatotalconnectionspersec", "合計接続数/秒"},
        {"totalopscompletedpersec", "完了した合計LDAP操作数/秒(起動以降)"},
        {"deltatotalopscompletedpersec", "完了した合計LDAP操作数/秒"},
        {"etimeperoper", "1操作当たりの平均経過時間(起動以降)"},
        {"deltaetimeperoper", "1操作当たりの平均経過時間"},
        {"ldap_dsee_grp_down_cond", "Directory Serverグループは停止しています"},
        {"ldap_dsee_grp_down_cond_clear", "Directory Serverグループは稼働しています"},
    };

    /**
     * Gives the table to ListResourceBundle.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
}
