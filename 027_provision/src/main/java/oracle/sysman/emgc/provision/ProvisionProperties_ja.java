/*
 * Supplies Japanese text for a set of message keys as key/translation pairs that
 * ListResourceBundle loads into its lookup table. ResourceBundle.getBundle picks this class for a
 * Japanese locale by its _ja suffix, and any key missing here is looked up in the parent bundle
 * that getBundle chains.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_ja extends ListResourceBundle
{ 
  /**
   * Each row is a String key followed by its text. A key matches only if callers spell it exactly
   * as written here. Placeholders are positional, so ERR_InavlidKey can put {1} before {0} to suit
   * Japanese word order. Through MessageFormat a doubled quote prints one quote, so
   * ERR_LoadingClass with argument Foo gives クラス'Foo'のロード中にエラーが発生しました.
   */
  static private final Object[][] CONTENTS =
  {
    /* keys                             translations */
    { "FLD_CorpName", "会社名"},
    { "FLD_ServiceId", "サービス識別子"},
    { "FLD_ProductName", "製品名"},
    { "FLD_SubProductName", "下位製品名"},
    { "FLD_UrnVersion", "URNバージョン"},
    { "FLD_UrnType", "URNタイプ"},
    { "FLD_Guid", "リポジトリGUID"},
    { "ERR_LoadingClass", "クラス''{0}''のロード中にエラーが発生しました"},
    { "ERR_UnexpectedType", "タイプ''{0}''が必要ですが、タイプ''{1}''を受け取りました"},
    { "ERR_InavlidKey", "メッセージ・キー''{0}''は、リソース・バンドル''{1}''に存在しません"},
    { "ERR_InvalidFieldCount", "''{0}''フィールドが必要ですが、''{1}''フィールドを受け取りました"},
    { "ERR_InvalidFieldValue", "フィールド''{0}''には値''{1}''が必要ですが、''{2}''があります"},
    { "ERR_NullFieldValue", "必須フィールド''{0}''に値がありません" },
    { "ERR_InvalidUrn", "URN''{0}''の形式が正しくありません"},
    { "ERR_InvalidOperation", "操作''{0}''は、''{1}''ではサポートされていません"},
    { "ERR_NoContextSet", "他の操作を呼び出す前に、APIクライアントがプロビジョニング・コンテキストを設定する必要があります。" },
    { "ERR_NullUrnString", "nullのURN"},
    { "MSG_UrnVersion", "1"},
    { "MSG_NoDatabaseConnection", "プロビジョニング・コンテキストに、使用可能なデータベース接続がありません。期限の切れたプロビジョニング・コンテキストを使用したことが原因です。"},
    { "TYPE_Assign", "割当て" },
    { "TYPE_Configure", "構成" },
    { "TYPE_Schedule", "スケジュール" },
    { "TYPE_Stage", "ステージング" },
    { "TYPE_Reset", "リセット" },
    { "TYPE_Install", "インストール" },
    { "TYPE_Provision", "プロビジョニング" },
    { "TYPE_Cancel", "取消" },
    { "TYPE_Error", "エラー" },
    { "TYPE_Initial", "初期" },
    { "TYPE_InProgress", "進行中" },
    
    { "STATE_Assigned", "割当て済" },
    { "STATE_Ready", "準備完了" },
    { "STATE_Scheduled", "スケジュール済" },
    { "STATE_Staging", "ステージング" },
    { "STATE_Reset", "リセット" },
    { "STATE_Installing", "インストール中" },
    { "STATE_Provisioned", "プロビジョニング済" },
    { "STATE_Error", "エラー" },
    { "STATE_Cancelled", "取消" },
    { "STATE_Staged", "ステージング済" },
    
    { "hw", "ハードウェア・サーバー"},
    { "defaultImg", "デフォルト・イメージ"},
    { "cluster", "クラスタ"},
    { "suiteInstance", "スイート・インスタンス"},
    
  };
  
  /**
   * Returns the same static array on every call, not a copy; ListResourceBundle reads it to build
   * the map that getString searches.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
