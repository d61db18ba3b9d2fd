/*
 * Japanese labels for the same metric, deployment, cluster and data-store keys as the other
 * language bundles. ListResourceBundle loads the rows from getContents into a map on first access
 * and answers getString from it. The text is held directly as Unicode string literals, so the
 * source must be compiled with the encoding it is saved in.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

public class OAAMMsg_ja extends ListResourceBundle {
    /**
     * Key/text rows. A null in either position makes the base class throw NullPointerException
     * while loading. Both OTP_CHALLENGES_PER_MINUTE rows hold the same text, so the later
     * overwrite is harmless. The trailing space in the KBA value is kept.
     */
    static final Object[][] contents =
            {
                    {"OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager"},
                    {"OAAM_CLUSTER_HOME_PAGETITLE", "Oracle Adaptive Access Managerクラスタ"},

                    {"KEY_METRICS", "主要なメトリック"},
                    {"LOGINS_HEADER", "ログイン"},
                    {"LOGINS_PER_MINUTE", "成功ログイン/秒"},
                    {"LOGINS_TOTAL", "合計ログイン"},
                    {"LOGINS_FAILED", "ログインに失敗しました"},
                    {"LOGINS_SUCCESSFULL", "ログインに成功しました"},
                    {"KBA_CHALLENGES_PER_MINUTE", "KBAチャレンジ/分 "},
                    {"TRANSACTIONS_PER_MINUTE", "トランザクション/分"},
                    {"OTP_CHALLENGES_PER_MINUTE", "OTPチャレンジ/分"},
                    {"LOGIN_RATE_PCT", "ログイン率(%)"},

                    {"RUNTIME_HEADER", "チェックポイント"},
                    {"RUNTIME_ACTIVE_THREAD", "アクティブ・スレッド"},
                    {"RUNTIME_AVG_EXECUTION", "平均処理時間(ミリ秒)"},
                    {"RUNTIME_COMPLETED", "処理済チェックポイント数"},
                    {"OTP_CHALLENGES_PER_MINUTE", "OTPチャレンジ/分"},



                    {"RULES_HEADER", "ルール実行メトリック"},
                    {"RULES_ACTIVE_THREAD", "アクティブ・スレッド"},
                    {"RULES_AVG_EXECUTION", "平均実行時間(ミリ秒)"},
                    {"RULES_COMPLETED", "完了したルール実行数"},


                    {"POLICY_HEADER", "ポリシー"},
                    {"POLICY_ACTIVE_THREAD", "アクティブ・スレッド"},
                    {"POLICY_AVG_EXECUTION", "平均ポリシー処理時間(ミリ秒)"},
                    {"POLICY_COMPLETED", "処理されたポリシーの数"},

                    {"RESPONSE_LOAD_HEADER", "レスポンスと負荷"},
                    {"HOME_RESPONSE_LOAD", "ログインおよびトランザクション/分"},

                    {"DATA_STORE_HEADER", "データ・ストア"},
                    {"DATA_STORE_HOST_NAME", "ホスト名"},
                    {"DATA_STORE_PORT", "ポート"},
                    {"DATA_STORE_SERVICEID", "サービスID"},

                    {"OAAM_CLUSTER_MEMBERS", "メンバー"},
                    {"OAAM_CLUSTER_MEMBER_NAME", "メンバー名"},

                    {"DEPLOYMENTS_HEADER", "デプロイメント"},
                    {"DEPLOYMENT_INSTANCE_NAME", "インスタンス名"},
                    {"DEPLOYMENT_STATUS", "ステータス"},
                    {"NO_DEPLOYMENTS_FOUND", "デプロイメントが見つかりません"},
                    {"DEPLOYMENTS_TABLE_SUMMARY_TEXT", "このOAAMインストールのすべてのデプロイメントのリスト。"},

                    {"SERVER_RESOURCE_USAGE", "サーバー・リソース使用率"},
                    {"CPU_USAGE", "CPU使用率(%)"},
                    {"MEMORY_USAGE", "メモリー使用率(%)"},



            };

    /**
     * Public and argument-free so that ResourceBundle.getBundle can instantiate this class
     * reflectively.
     */
    public OAAMMsg_ja() {
    }

    public Object[][] getContents() {
        // Returns the static array itself, which the base class reads once when it first builds
        // its lookup map.
        return contents;
    }
}
