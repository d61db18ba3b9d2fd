/*
 * Holds Japanese display strings for the pluggable-database pool model. ResourceBundle.getBundle
 * selects them for Japanese locales, and ListResourceBundle indexes them once from getContents.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

/**
 * The values are Unicode string literals, so the source must be compiled with an encoding that
 * keeps the Japanese characters intact.
 */
public class PdbaasModelMsg_ja extends ListResourceBundle {

    /**
     * Returns the same static table on every call. ListResourceBundle copies its pairs into its
     * own map, and keys absent here fall back to the parent bundle.
     */
    @Override
    protected Object[][] getContents() {
        // In the found-targets pattern the count goes directly before the text, so 4 gives
        // "4ターゲットが見つかりました。".
        return s_contents;
    }

    // BEGIN IGNORE NLS

    static private Object s_contents[][] = {
        {"PDBAAS_POOL_NAME", "プラガブル・サービス・プール"}
        , {"PDBAAS_POOL_DESC", "Pluggable database as a Serviceに適したコンテナ・データベース・プールを作成します"}
        , {"PDBAAS_CONSTRAINT_CPU_LABEL", "最大CPU使用率(%)"}
        , {"PDBAAS_CONSTRAINT_CPU_DESC", "CPUの最大制限を定義します。この制限を超えてサービス・リクエストを行うことはできません。データベースがケージされている場合、コアの数はカウントを表し、それ以外の場合はホストに存在するコア数を表します。"}
        , {"PDBAAS_CONSTRAINT_MEMORY_LABEL", "最大メモリー割当て(%)"}
        , {"PDBAAS_CONSTRAINT_MEMORY_DESC", "メモリーの最大制限を定義します。この制限を超えてサービス・リクエストを行うことはできません。メモリーは、システム・グローバル領域(SGA)とプログラム・グローバル領域(PGA)の合計です。"}
        , {"PDBAAS_CONSTRAINT_SERVICES_LABEL", "最大サービス数"}
        , {"PDBAAS_CONSTRAINT_SERVICES_DESC", "サービスの最大制限を定義します。この制限を超えてサービス・リクエストを行うことはできません。"}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL", "ワークロードの使用"}
        , {"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC", "プールに示されたワークロードの使用"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU", "CPUの施行"}
        , {"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC", "CDBでのCPUの施行"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL", "ターゲット・タイプ"}
        , {"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC", "ターゲット・タイプ: 単一インスタンス・データベースまたはRACデータベース"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_LABEL", "プラットフォーム"}
        , {"PDBAAS_CONSTRAINT_PLATFORM_DESC", "コンテナ・データベースが存在するプラットフォーム"}
        , {"PDBAAS_CONSTRAINT_VERSION_LABEL", "バージョン"}
        , {"PDBAAS_CONSTRAINT_VERSION_DESC", "コンテナ・データベースのバージョン"}
        , {"SSA_PDBAAS_POOL_NO_MATCHED_TARGET", "\"{0}\"に一致するターゲットがありません。"}
        , {"SSA_PDBAAS_POOL_FIND_TARGETS_NUM", "{0}ターゲットが見つかりました。"}
    };

    // END IGNORE NLS
}
