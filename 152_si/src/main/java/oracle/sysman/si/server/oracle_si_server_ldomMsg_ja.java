/*
 * Provides Japanese strings for the message keys through ResourceBundle; getBundle chooses this
 * class for the ja language and reads it once via getContents. Placeholder numbers stay tied to
 * arguments rather than to their place in the text, so the word order can differ from other
 * languages.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

public class oracle_si_server_ldomMsg_ja extends ListResourceBundle {
    
    /**
     * With arguments A, B, C, the WITH_KEY pattern "{1}の{0}の値は{2}です" renders "BのAの値はCです", so the
     * second argument appears first.
     */
    static final Object[][] contents = {
            
            { "EMAGENT_DEFAULT_MESSAGE", "{0}の値は{1}です" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}の{0}の値は{2}です" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}に対するアラートはクリアされました" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}の{0}に対するアラートはクリアされました" },
            { "server_ldom", "システム・インフラストラクチャ・サーバー- LDOMアクセス・ポイント" },
            { "response", "レスポンス" },
            { "response_status", "ステータス" },
            { "EM_SYS_STANDARD_STATUS_NA", "NA" },
            { "Capabilities", "ターゲット機能" },
            { "capabilities_type", "タイプ" },
            { "EM_SYS_STANDARD_COUNT_NA", "NA" },
            { "capabilities_name", "名前" },
            { "EM_SYS_STANDARD_NAME_NA", "NA" },
            { "capabilities_priority", "優先度" },
            { "capabilities_disable_flag", "無効化" },
            { "correlation_identifier", "相関識別子" },
            { "correlation_key", "相関キー" },
            { "correlation_value", "相関値" },
            { "EM_SYS_STANDARD_PROPERTY_NA", "NA" },
            { "credential_type_ssh_creds", "SSH資格証明" },
            { "ssh_username", "ユーザー名" },
            { "ssh_password", "パスワード" },
            { "ssh_rolename", "ロール名" },
            { "ssh_rolepass", "ロール・パスワード" },
            { "credential_type_ssh_key_auth_creds", "SSHキー認証資格照明" },
            { "ssh_key_auth_username", "ユーザー名" },
            { "ssh_key_auth_keyfile", "SSH秘密キー・ファイル" },
            { "ssh_key_auth_passphrase", "SSH秘密キーのパスフレーズ" },
            { "ssh_key_auth_rolename", "ロール名" },
            { "ssh_key_auth_rolepass", "ロール・パスワード" },
            { "ssh_key_auth_proxyhost", "プロキシ・サーバー・ホスト名" },
            { "ssh_key_auth_proxyport", "プロキシ・サーバー・ポート" },
            { "credential_set_ssh", "SSHモニタリング資格証明" },
            { "credential_set_admin_ssh", "SSH管理資格証明" },
            { "dispatch_url", "ディスパッチURL" },
            { "is_preferred", "優先アクセス・ポイント" },
            { "is_preferred_desc", "優先アクセス・ポイント" },
            { "response_target_status_down", "{0}は停止しています" },
            { "response_target_status_clear", "{0}は稼働しています" }
    };

    /**
     * ListResourceBundle copies these pairs into a map on first lookup; a repeated key would keep
     * its last value, and a null entry raises NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // Missing keys fall through to any parent bundle linked by getBundle.
        return contents;
    }
}
