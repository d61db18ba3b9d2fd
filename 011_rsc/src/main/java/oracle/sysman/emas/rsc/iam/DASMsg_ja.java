/*
 * Supplies the Japanese texts for the DAS administration screens as a ListResourceBundle, using
 * the same keys in the same order as the Italian bundle. getContents returns the static key and
 * text table, and the ResourceBundle machinery builds its lookup from it when the bundle is first
 * used.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The _ja suffix makes ResourceBundle.getBundle choose this class for a Japanese locale. Keys that
 * are missing here fall through to the parent bundle.
 */
public class DASMsg_ja extends ListResourceBundle {
    /**
     * Rows are key and text pairs whose keys match DASMsg_it, so adding a key means adding it to
     * each locale bundle. Here DAS_LOG_OFF is translated while the other log level names stay as
     * English uppercase words. The two DETAILED_MSG entries keep the {0} placeholder after the
     * colon, so the caller's argument lands at the end of the Japanese sentence.
     */
    static final Object[][] contents = {
        { "DAS_LOG_OFF", "オフ" },
        { "DAS_LOG_SEV", "SEVERE" },
        { "DAS_LOG_WAR", "WARNING" },
        { "DAS_LOG_INF", "INFO" },
        { "DAS_LOG_CON", "CONFIG" },
        { "DAS_LOG_FIN", "FINE" },
        { "DAS_LOG_FINER", "FINER" },
        { "DAS_LOG_FINEST", "FINEST" },
        { "DAS_LOG_INH", "INHERIT" },
        { "DAS_LOG_ALL", "ALL" },

        { "DAS_NAME", "DASサーバー" },
        { "DAS_SHORT_NAME", "DAS" },
        { "DAS_HOME", "ホーム" },
        { "CONN_POOL_OVERVIEW", "接続プール概要" },
        { "PERFORMANCE_SECTION_HEADER", "レスポンス(過去5分)" },
        { "LOAD_SECTION_HEADER", "ロード(過去5分)" },
        { "PERFORMANCE_HISTORY", "レスポンスとロードの履歴" },
        { "CONN_POOL_ACTIVITY_HEADER", "接続プール・アクティビティ" },
        { "SESSION_ACTIVITY_HEADER", "セッション・アクティビティ" },
        { "AVG_REQ_PROC_TIME_LABEL", "平均HTTP処理時間(ミリ秒)" },
        { "TOT_REQ_PROC_TIME_LABEL", "合計リクエスト処理時間(ミリ秒)" },
        { "AVG_LDAP_CONN_OP_TIME_LABEL", "平均LDAP接続操作時間(ミリ秒)" },
        { "TOTAL_CONN_LABEL", "LDAP接続の合計" },
        { "CAPTURED_CONN_LABEL", "取得された接続数" },
        { "RELEASED_CONN_LABEL", "リリースされた接続" },
        { "TOTAL_REQUESTS_LABEL", "HTTPリクエスト合計数" },
        { "ACTIVE_SESSIONS_LABEL", "アクティブHTTPセッション" },
        { "NEW_SESSIONS_LABEL", "新規HTTPセッション" },
        { "DAS_ADMIN_MENU", "管理" },
        { "DAS_MENU", "委任管理サーバー" },
        { "PERFORMANCE_SUMMARY_MENU", "パフォーマンス・サマリー" },
        { "DAS_SERVER_CONF_SETTINGS_MENU", "サーバー・プロパティ" },
        { "CONFIG_SERVER_SETTINGS", "サーバー設定の構成" },
        { "HEADER_NAME_DIAG_SETTINGS", "診断の設定" },
        { "LOG_LEVEL", "Javaロギング・レベル" },
        { "OID_URL", "OID URL" },
        { "DISPLAY_DIAGNOSTICS", "オンページ診断" },
        { "DISPLAY_DIAGNOSTICS_DESC", "このオプションを選択すると、診断メッセージがDASページに表示されるようになります。" },
        { "HEADER_NAME_GENERAL_SETTINGS", "一般設定" },
        { "RESET_PASSWORD", "パスワードを忘れた場合の機能" },
        { "HOME_PAGE", "DASコンソール・デフォルト・ページ" },
        { "CONSOLE_HOME_PAGE", "セルフサービス・コンソール・デフォルト・ページ" },
        { "HEADER_NAME_SEARCH_SETTINGS", "グループ・ページの検索設定" },
        { "SEARCH_SIZE_LIMIT", "LDAP検索サイズ制限" },
        { "SEARCH_TIME_LIMIT", "LDAP最大の検索時間(ミリ秒)" },
        { "HEADER_NAME_CONN_POOL_SETTINGS", "LDAP接続プール設定" },
        { "MAX_CONN", "最大LDAP接続数" },
        { "MIN_CONN", "最小LDAP接続数" },
        { "REVERT", "元に戻す" },
        { "APPLY", "適用" },
        { "CPU_UTIL", "CPU使用率" },
        { "MEM_UTIL", "メモリー使用率" },
        { "ERRORS", "エラー" },
        { "OID_DAS_HOME", "デフォルト" },
        { "OID_EUSER_HOME", "エンタープライズ・ユーザー・セキュリティ" },
        { "DAS_INITIALIZE_DATA_FAILED", "DAS構成データの読取りに失敗しました。" },
        { "MBEAN_LOOKUP_FAILED_DETAILED_MSG", "DAS構成MBeanをルックアップできません。アプリケーションが正しくデプロイされていることを確認してください。管理者に連絡してください。" },
        { "REVERT_FAILED_DETAILED_MSG", "元に戻す操作に失敗し、次のメッセージが返されました: {0}" },
        { "REVERT_FAILED_HEADER_MSG", "元に戻す操作に失敗しました。" },
        { "UPDATE_FAILED_DETAILED_MSG", "更新の操作に失敗し、次のメッセージが返されました: {0}" },
        { "UPDATE_FAILED_HEADER_MSG", "構成パラメータの更新に失敗しました。" },
        { "UPDATE_SUCCEEDED_DETAILED_MSG", "構成パラメータは正常に更新されました。" },
        { "UPDATE_SUCCEEDED_HEADER_MSG", "構成パラメータの更新に成功しました。" },
        { "DAS_CONSOLE_URL_TITLE", "DASコンソールURL" },
        { "DAS_CONSOLE_SAVE_FAILED", "データ保存に失敗しました。ログ・ファイルで詳細を確認してください。" },
        { "DAS_CONSOLE_URL", "DAS URL" },
           };

    /**
       * Returns an array of arrays containing the locale-specific objects.
       */
      @Override
      public Object[][] getContents() {
          // Returns the shared static array itself, not a copy, so one table serves every instance
          // of this bundle.
          return contents;
      }
}
