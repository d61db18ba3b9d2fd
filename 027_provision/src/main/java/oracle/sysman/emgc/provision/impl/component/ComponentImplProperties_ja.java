/*
 * Supplies the Japanese text for software library component messages as a
 * java.util.ListResourceBundle, so ResourceBundle lookup selects it for the ja locale through the
 * _ja suffix on the base name. The static key/value table is the only state, and getContents hands
 * it to the ListResourceBundle base class, which builds its key lookup from those rows. Keys
 * starting with FLD_ hold field labels, while the ERR_ keys hold message patterns, some of them
 * success notices, whose braced numbers are argument slots.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.ListResourceBundle;

/**
 * Component implementation properties resource bundle
 */
@Deprecated
public class ComponentImplProperties_ja extends ListResourceBundle
{
  /**
   * Each row is a two-element pair of a String key and its localized value. The patterns follow
   * java.text.MessageFormat syntax, where a doubled single quote prints one quote: formatting
   * ERR_UpdatedComponent with arguments "A" and "B" gives
   * コンポーネント'A'がソフトウェア・ライブラリのディレクトリ'B'で更新されました。 Slot numbers, not their order in the text, pick the
   * argument, so ERR_InvalidRefType places argument 2 before argument 1 and
   * ERR_ComponentsNotAllowedInRoot starts with argument 2. When a key appears in more than one
   * row, ListResourceBundle keeps the value from the later row; both ERR_purgingSwlib rows carry
   * the same text, so lookups return it either way.
   */
  private static final Object[][] sm_contents =
  {
  		{"FLD_CompType",			"コンポーネント・タイプ"},
  		{"FLD_CompSubType",			"コンポーネント・サブタイプ"},
  		{"FLD_Guid",				"ライブラリGUID"},
  		{"FLD_Version",				"ライブラリ・バージョン:"},
  		{"none",					"なし"},
  		{"ERR_UpdatedComponent",	"コンポーネント''{0}''がソフトウェア・ライブラリのディレクトリ''{1}''で更新されました。"},
  		{"ERR_CreatedNewComponent",	"新規コンポーネント''{0}''がソフトウェア・ライブラリのディレクトリ''{1}''に作成されました。"},
        {"ERR_SavedComponent",		"コンポーネント''{0}''はソフトウェア・ライブラリのディレクトリ''{1}''に保存されました。"},
        {"ERR_PurgedComponents",	"削除済コンポーネントがソフトウェア・ライブラリからパージされました。"},
        {"ERR_DeletedComponent",	"コンポーネント''{0}''はソフトウェア・ライブラリのディレクトリ''{1}''から削除されました。"},
        {"ERR_SavedDirectory",		"ディレクトリ''{0}''がソフトウェア・ライブラリに保存されました。"},
        {"ERR_DeletedDirectory",	"URNが''{0}''のディレクトリをソフトウェア・ライブラリから削除しました。"},
        {"ERR_CannotAddChildToLibEntry","ライブラリ・エンティティにはカテゴリのみを追記でき、子は追記できません。"},
        {"ERR_EntityMustHaveName",	"名前のないライブラリ・エンティティは作成できません。"},
        {"ERR_EntityMustHaveParent","親カテゴリを指定していないため、ライブラリ・エンティティ''{0}''は作成できません。"},
        {"ERR_EntityMustHaveOwner",	"所有者を指定していないため、ライブラリ・エンティティ''{0}''は作成できません。"},
        {"ERR_UnexpectedUrn",		"URNとして''{0}''が必要でしたが、''{1}''を受け取りました"},
        {"ERR_NullUrn",				"URNがnullです。"},
        {"ERR_CompNotFound",		"URN ''{0}''のライブラリにはコンポーネントが見つかりませんでした。"},
        {"ERR_InvalidPath",			"指定されたフィールド・パス''{0}''は正しくありません。"},
        {"ERR_FolderNotEmpty",		"フォルダ''{0}''は、空でないため削除できません。"},
        {"ERR_ComponentStillReferenced","コンポーネント''{0}''は、他のコンポーネントにより参照されているため削除できません。"},
        {"ERR_DeleteTopLevelCat",	"最上位のフォルダは削除できません。"},
        {"ERR_MissingDocument",		"コンポーネント''{0}''は、ライブラリ内で無効です。''{1}''という名前のドキュメントがありません。"},
        {"ERR_NoSuchReference",		"コンポーネント''{0}''に、''{1}''というIDの参照はありません。"},
        {"ERR_InvalidRefType",		"参照''{0}''はタイプ''{2}''のコンポーネントを使用するよう設定されていますが、この参照にはタイプ''{1}''のコンポーネントが必要です。"},
        {"ERR_InvalidRefSubtype",	"参照''{0}''はサブタイプ''{2}''のコンポーネントを使用するよう設定されていますが、この参照にはサブタイプ''{1}''のコンポーネントが必要です。"},
        {"ERR_RetrievingComponent", "''{0}''で識別されるアイテムをソフトウェア・ライブラリから取得中に、エラーが発生しました。管理者に問い合わせてください。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
        {"ERR_RetrievingBinaryData","''{0}''で識別されるアイテムのバイナリ・データをソフトウェア・ライブラリから取得中に、エラーが発生しました。管理者に問い合わせてください。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
        {"ERR_RetrievingBinaryData2","''{0}''で識別されるアイテムのバイナリ・データをソフトウェア・ライブラリから取得中に、エラーが発生しました。管理ページで、ユーザーが設定したソフトウェア・ライブラリの場所に対する権限を確認してください。管理者に問い合わせてください。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
        {"ERR_SavingBinaryData",	"''{0}''で識別されるアイテムのバイナリ・データをソフトウェア・ライブラリに保存中に、エラーが発生しました。管理者に問い合わせてください。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
        {"ERR_SavingBinaryData2",	"ライブラリのファイルシステムが正しく構成されていない可能性があります。''{0}''で識別されるアイテムのバイナリ・データをソフトウェア・ライブラリに保存中に、エラーが発生しました。管理者に問い合わせてください。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
        {"ERR_ClearingBinaryData",	"データベース内で''{0}''で識別されるアイテムのバイナリ・データ情報をクリア中に、エラーが発生しました。"},
        {"ERR_NoArchiveSet",		"ソフトウェア・ライブラリのディレクトリの場所が構成されていません。''{0}''で識別されるアイテムのバイナリ・データを保存できませんでした。"},
        {"ERR_NoSpage",				"構成済のソフトウェア・ライブラリのディレクトリの場所に空き領域がありません。''{0}''で識別されるアイテムのバイナリ・データを保存できませんでした。"},
        {"ERR_SavingComponent",		"''{1}''下位の''{0}''をソフトウェア・ライブラリに保存中に、エラーが発生しました。管理者に問い合わせてください。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
		{"ERR_DeletingComponent",	"ソフトウェア・ライブラリの''{1}''下位の''{0}''を削除中に、エラーが発生しました。管理者に問い合わせてください。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
		{"ERR_SettingDocument",		"ソフトウェア・ライブラリ内に設定されるXML文書''{0}''を作成中にエラーが発生しました。"},
		{"ERR_ComponentsNotAllowedInRoot","ルート・フォルダの直下にはコンポーネントを作成できません。最上位カテゴリ''{2}''の下に''{0}'' ''{1}''を作成してください。"},
		{"ERR_CreatingFullDictionary",	"''{0}''の完全なプロパティ・ディクショナリを作成中にエラーが発生しました。"},
		{"ERR_CreatingFullProperties",	"''{0}''の構成プロパティの完全セットを作成中にエラーが発生しました。"},
		{"ERR_swlibLocNotAccessible",	"''{1}''で識別されるアイテムのバイナリ・ファイル''{0}''の取得中にエラーが発生しました。Oracle Management Serivce (OMS)からソフトウェア・ライブラリ・ディレクトリの場所にアクセスできません。構成済のソフトウェア・ライブラリ・ディレクトリの場所が、複数のOracle Management Serviceが設定されている場合に、OMSを実行しているすべてのホストからアクセス可能であることを確認してください。"},
        {"ERR_binaryFileNotAccessibleo","''{1}''で識別されるアイテムのバイナリ・ファイル''{0}''の取得中にエラーが発生しました。バイナリ・ファイルを読み取れません。すべての構成済ソフトウェア・ライブラリ・ディレクトリの場所に適切な読取り権限があることを確認してください。"},
        {"ERR_binaryFileNotPresent",	"''{1}''で識別されるアイテムのバイナリ・ファイル''{0}''の取得中にエラーが発生しました。ソフトウェア・ライブラリ・ディレクトリの場所にファイルがありません。''{2}''で識別されるアイテムのアップロード・ステータスを確認してください。"},
        {"ERR_imageNotDeletableAssignmentsReferring","イメージ''{0}''の削除中にエラーが発生しました。このイメージを参照する次の割当ては取り消されていないか、ユーザーが手動で取り消す必要があります: ''{1}''。"},
        {"ERR_savingDirectory",			"ディレクトリ''{0}''の保存中にエラーが発生しました。"},
        {"ERR_deletingDirectory",		"URNが''{0}''のディレクトリを削除中にエラーが発生しました。"},
        {"ERR_purgingSwlib",			"ソフトウェア・ライブラリ内のすべての削除済アイテムのパージに失敗しました。"},
        {"ERR_RetrievingBinarySize",	"''{0}''で識別されるアイテムのバイナリ・サイズをソフトウェア・ライブラリから取得中に、エラーが発生しました。管理者に問い合わせてください。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
		{"ERR_purgingSwlib",			"ソフトウェア・ライブラリ内のすべての削除済アイテムのパージに失敗しました。"},
		{"ERR_retrievingClearText",		"暗号化されたキーのクリア・テキスト値の取得中にエラーが発生しました。ORACLE_HOME/sysman/log/emoms.logのログ・ファイルに詳細なレポートがあります。"},
		{"ERR_encryptedValNull",		"指定した暗号化された値がNULLです。"},
		{"ERR_entityNotExist",			"''{0}''というURNで識別されるライブラリ・エンティティをソフトウェア・ライブラリから取得できませんでした。"},
		{"ERR_exportEntities",			"ソフトウェア・ライブラリ・エンティティをエクスポートする際にエラーが発生しました。"},
		{"ERR_daoContext",				"リポジトリに問合せができません。コンテンツがnullです。"},
		{"ERR_fetchingTypeRegClasses",	"レジストリからタイプ・レジストリ・クラスのフェッチ中にエラーが発生しました。"},
		{"ERR_connFromContext",			"プロビジョニング・コンテキストからリポジトリ接続のフェッチ中にエラーが発生しました。"},
		{"ERR_delete_network_delete_assignment",			"ネットワークが削除できません。削除の前に、このネットワークに関連付けられている割当てをすべて削除してください。"},
  };
  
  /**
   * ListResourceBundle calls this when it loads its lookup table and requires every key to be a
   * String, while each value may be any Object. Row order does not affect lookups, because keys
   * are matched by equality rather than by position.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every caller of this method
    // receives the same table instance.
    return sm_contents;
  }
}
