/*
 * Supplies Japanese text for the JAAS_ log and error message keys as a Java resource bundle, so
 * that code looking messages up by key gets Japanese wording when the Japanese locale is chosen.
 * The bundle holds only static data: a single table of key and text pairs that the resource bundle
 * machinery reads through getContents. Texts carry numbered placeholders such as {0} that callers
 * fill with arguments when the message is formatted.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the class name is what lets ResourceBundle.getBundle choose this class for a
 * Japanese locale. A key absent from this table is then looked up in the parent bundle of the
 * chain that getBundle builds, not reported as missing here.
 */
public class JaasLogRBMsg_ja extends ListResourceBundle {

	/**
	 * Each row is a two-element pair of a String key and its Object value; ListResourceBundle
	 * requires this shape. The first row's key names a class rather than a message, and its value
	 * is a short tag, so it does not follow the JAAS_ numbering. If these texts go through
	 * java.text.MessageFormat, each doubled apostrophe prints as one literal quote and {n} takes
	 * the argument at index n. For example, JAAS_00002 puts {1} before {0}, so the second argument
	 * appears first in the sentence. JAAS_00096 needs at least five arguments, indexes 0 to 4.
	 * Keys are not contiguous: after JAAS_00097 the numbering resumes at JAAS_00126, with further
	 * gaps. Several keys share identical text, for example JAAS_00004, JAAS_00037 and JAAS_00078.
	 */
	static final Object[][] contents = { { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },

	{ "JAAS_00001", "''{0}''のリクエスト・タイプIDが見つかりません" }, { "JAAS_00002", "''{1}''の''{0}''に対するリクエストを処理できません" },
			{ "JAAS_00003", "''{0}''に対するリクエストを処理できません" },
			{ "JAAS_00004", "メソッド''{0}''はVMリソースでサポートされていません" },
			{ "JAAS_00005", "ゾーン情報をフェッチできません" },
			{ "JAAS_00006", "ゾーンのJavaPlatformInstanceの取得中に例外が発生しました" },
			{ "JAAS_00007", "ゾーン・テンプレート情報をフェッチできません" },
			{ "JAAS_00008", "コンテキストID ''{0}''のゾーンが見つかりません" },
			{ "JAAS_00009", "ゾーンURI ''{0}''が無効です" },
			{ "JAAS_00010", "ゾーン情報の取得中にエラーが発生しました" }, { "JAAS_00011", "コンテキスト情報がありません" },
			{ "JAAS_00012", "メソッド''{0}''はアプリケーション・インスタンス・コンポーネント・リソースでサポートされていません" },
			{ "JAAS_00013", "アプリケーション・インスタンス・コンポーネントに対してDELETEを実行できません。" },
			{ "JAAS_00014", "アプリケーション・コンポーネント情報に対してGETを実行できません。" },
			{ "JAAS_00015", "URN ''{0}''のサービス・テンプレートURIを生成できません" },
			{ "JAAS_00016", "URNを取得するコールは無効です" }, { "JAAS_00017", "URNをデコードできません" },
			{ "JAAS_00018", "ユーザー''{0}''のApplicationInstanceComponentをフェッチできません" },
			{ "JAAS_00019", "メソッド''{0}''はApplicationInstanceDeploymentリソースでサポートされていません" },
			{ "JAAS_00020", "ID ''{0}''によって識別されるApplicationInstanceDeployment情報が見つかりません" },
			{ "JAAS_00021", "ID ''{0}''によって識別されるApplicationInstanceDeploymentデータの移入中に例外が発生しました" },
			{ "JAAS_00022", "ID ''{0}''によって識別されるApplicationInstanceDeloymentのJavaPlatformInstance情報が見つかりません" },
			{ "JAAS_00023", "ID ''{0}''によって識別されるApplicationInstanceDeploymentのJavaPlatformInstance情報の移入中に例外が発生しました" },
			{ "JAAS_00024", "ID ''{0}''を持つApplicationInstanceDeployment情報が見つかりません" },
			{ "JAAS_00025", "ID ''{0}''を持つApplicationInstanceDeploymentのURI空間を作成できません" },
			{ "JAAS_00026", "STATUSフィールドが指定されていません" }, { "JAAS_00027", "無効なSTATUSフィールドが指定されました" },
			{ "JAAS_00028", "アプリケーション・インスタンスに対するPUTの実行中にエラーが発生しました" },
			{ "JAAS_00029", "ApplicationInstanceDeploymentの'name'フィールドがありません" },
			{ "JAAS_00030", "ApplicationInstanceDeploymentの'application_instance_component'フィールドがありません" },
			{ "JAAS_00031", "JavaPlatformInstance ''{0}''でデプロイ・アプリケーションを作成できません" },
			{ "JAAS_00032", "ID ''{0}''を持つApplicationInstanceDeploymentのアンデプロイ試行中に例外が発生しました" },
			{ "JAAS_00033", "ID ''{0}''を持つApplicationInstanceDeploymentRequestのJavaPlatformInstanceが見つかりません" },
			{ "JAAS_00034", "ApplicationInstanceDeploymentRequest ''{0}''の属性を生成できません" },
			{ "JAAS_00035", "コンテキストIDが無効です" },
			{ "JAAS_00036", "ApplicationInstanceDeploymentRequestに対するリクエストURI ''{0}''は整形式ではありません" },
			{ "JAAS_00037", "メソッド''{0}''はVMリソースでサポートされていません" },
			{ "JAAS_00038", "データ・ソースをフェッチできません" }, { "JAAS_00039", "JavaServiceinsrance URIを判別できません" },
			{ "JAAS_00040", "「名前」フィールドが指定されていません" },
			{ "JAAS_00041", "「ドメインURL」フィールドが指定されていません" },
			{ "JAAS_00042", "「接続URL」フィールドが指定されていません" },
			{ "JAAS_00043", "「データベース・ユーザー名/パスワード」フィールドが指定されていません" },
			{ "JAAS_00044", "「ドライバ」フィールドが指定されていません" },
			{ "JAAS_00045", "DataSource名が大きすぎるため、データ・ソースを作成できません" },
			{ "JAAS_00046", "データ・ソースを作成できません" },
			{ "JAAS_00047", "DatasourceRequestに対するリクエストURI ''{0}''は整形式ではありません" },
			{ "JAAS_00048", "データ・ソース・リクエスト''{0}''の属性を生成できません" },
			{ "JAAS_00049", "メソッド''{0}''はJavaPlatformInstanceリソースでサポートされていません" },
			{ "JAAS_00050", "ID ''{0}''を持つJavaPlatformInstanceのドメイン名が空です" },
			{ "JAAS_00051", "ID ''{0}''を持つJavaPlatformInstanceのサービス名が空です" },
			{ "JAAS_00052", "メディア・タイプ''{0}''のJavaPlatformInstanceに対するPOSTはサポートされていません" },
			{ "JAAS_00053", "ID ''{0}''を持つJavaPlatformInstanceのサービス名が空です" },
			{ "JAAS_00054", "0台のサーバーではインスタンスをスケーリングできません" },
			{ "JAAS_00055", "ID ''{0}''を持つJavaPlatformInstanceのWebLogicクラスタの詳細が見つかりません" },
			{ "JAAS_00056", "ID ''{0}''を持つJavaPlatformInstanceのWebLogicクラスタのサーバー数が見つかりません" },
			{ "JAAS_00057", "ID ''{0}''を持つJavaPlatformInstanceにはすでに''{1}''台のサーバーがあります" },
			{ "JAAS_00058", "ID ''{0}''を持つJavaPlatformInstanceに対するスケーリング・リクエストの発行中に例外が発生しました" },
			{ "JAAS_00059", "スケーリングをリクエストしたサーバーは空にできません" },
			{ "JAAS_00060", "ID ''{0}''によって識別されるJavaPlatformInstance情報が見つかりません" },
			{ "JAAS_00061", "ID ''{0}''を持つJavaPlatformInstanceのDataSourceが見つかりません" },
			{ "JAAS_00062", "ID ''{0}''を持つJavaPlatformInstanceのURI空間を作成できません" },
			{ "JAAS_00063", "JavaPlatformInstance ''{0}''のJDBCドライバが見つかりません" },
			{ "JAAS_00064", "ID ''{0}''を持つJavaPlatformInstanceのApplicationInstsanceDeploymentsが見つかりません" },
			{ "JAAS_00065", "ID ''{0}''を持つJavaPlatformInstanceの削除中に必要なパラメータをフェッチできません" },
			{ "JAAS_00066", "ID ''{0}''を持つJavaPlatformInstanceに対する消去リクエストの発行に失敗しました" },
			{ "JAAS_00067", "ID ''{0}''によって識別されるWeblogicクラスタのサーバー数が見つかりません" },
			{ "JAAS_00068", "ID ''{0}''によって識別されるドメイン名情報が見つかりません" },
			{ "JAAS_00069", "ID ''{0}''によって識別されるインスタンス名情報が見つかりません" },
			{ "JAAS_00070", "JavaPlatformIntanceリソースで有効なテンプレートを指定する必要があります" },
			{ "JAAS_00071", "インスタンスの'Name'フィールドがありません" },
			{ "JAAS_00072", "インスタンスの'Zone'フィールドがありません" },
			{ "JAAS_00073", "インスタンス・デプロイを開始できません" },
			{ "JAAS_00074", "JavaPlatformInstanceRequestに対するリクエストURI ''{0}''は整形式ではありません" },
			{ "JAAS_00075", "JavaPlatformInstanceRequestに対するID ''{0}''を持つリクエストURIは整形式ではありません" },
			{ "JAAS_00076", "JavaPlatformInstanceリクエスト''{0}''の属性を生成できません" },
			{ "JAAS_00077", "コンテキスト情報がありません" },
			{ "JAAS_00078", "メソッド''{0}''はVMリソースでサポートされていません" },
			{ "JAAS_00079", "コンテキストID ''{0}''のテンプレートが見つかりません" },
			{ "JAAS_00080", "テンプレート''{0}''のJaasZoneの取得中に例外が発生しました" },
			{ "JAAS_00081", "テンプレート''{0}''のJavaPlatformInstanceの取得中に例外が発生しました" },
			{ "JAAS_00082", "テンプレート情報のフェッチ中にエラーが発生しました" },
			{ "JAAS_00083", "テンプレート・リストの取得中にエラーが発生しました。" },
			{ "JAAS_00084", "入力パラメータが無効です。構文を再チェックしてください" },
			{ "JAAS_00085", "URI空間''{0}''が見つかりません" }, { "JAAS_00086", "リソースを作成できませんでした" },
			{ "JAAS_00087", "デフォルト・ソフトウェア・ライブラリ・カテゴリがインフラストラクチャ・リソースに対して設定されていません" },
			{ "JAAS_00088", "URN ''{0}''のソフトウェア・ライブラリ・コンポーネント・カテゴリを取得できませんでした" },
			{ "JAAS_00089", "マルチパートPOSTリクエストのコンテンツ・タイプ''{0}''を認識しません" },
			{ "JAAS_00090", "操作''{0}''はJavaPlatformInstanceRequestに対してサポートされていません" },
			{ "JAAS_00091", "JavaPlatformInstanceRequestのステータスはSTOP/STARTのみです" },
			{ "JAAS_00092", "DataSourceのステータスはTESTのみです" },
			{ "JAAS_00093", "テストに失敗したため、データ・ソースをフェッチできません" },
			{ "JAAS_00094", "JavaPlatformInstance ''{0}''でアプリケーションを配置できません" },
			{ "JAAS_00095", "リクエストを実行中に不明なエラーが発生しました。詳細はスタック・トレースを確認してください。" },
			{ "JAAS_00096", "ユーザー''{0}''は、許容タイプ''{3}''およびコンテンツ・タイプ''{4}''で、メソッド''{2}''とのクラウド・サービス・タイプ''{1}''リソース相互作用へのアクセス権を持ちません" },
			{ "JAAS_00097", "ユーザーのJavaプラットフォーム・インスタンスの作成に残された割当て制限が:0のため、ID ''{0}''のリクエストは失敗しました" },
			{ "JAAS_00126", "STATUSフィールドは空白の文字列にできません" },
			{ "JAAS_00129", "'name'フィールドは、ApplicationInstanceDeploymentに対しては空白にできません" },
			{ "JAAS_00130", "'application_instance_component'フィールドは、ApplicationInstanceDeploymentに対しては空白にできません" },
			{ "JAAS_00131", "'application_instance_component'フィールドに無効なURNが含まれています" },
			{ "JAAS_00140", "名前フィールドは空白にできません" },
			{ "JAAS_00142", "接続URLフィールドは空白にできません" },
			{ "JAAS_00143", "データベース・ユーザー名/パスワード・フィールドは空白にできません" },
			{ "JAAS_00144", "使用されていません" }, { "JAAS_00147", "データ・ソースの接続テストに失敗しました" },
			{ "JAAS_00150", "有効なマルチパート・フォーム・データではありません" },
			{ "JAAS_00151", "有効なコンテンツ・タイプではありません" }, { "JAAS_00152", "無効なファイル名" },
			{ "JAAS_00153", "ファイルが見つかりません" }, { "JAAS_00154", "アップロードされるファイルをストリームできません" },
			{ "JAAS_00155", "ファイルをアップロードできません" }

	};

	/**
	 * ResourceBundle calls this when it first needs a key from this bundle and builds its lookup
	 * map from the returned pairs, so the table must be fully populated before any lookup.
	 */
	@Override
	protected Object[][] getContents() {
		// The static array itself is handed back, not a copy, so every caller and the bundle's
		// lookup map work from the same rows.
		return contents;
	}

}
