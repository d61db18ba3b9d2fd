/*
 * Supplies the Japanese display strings for an SES disk shelf target as key/value pairs in a
 * ListResourceBundle. The static array holds each pair as a two-element row of key then text.
 * getContents hands that array to the ListResourceBundle base class, which reads it into a lookup
 * map the first time a key is requested. Some values contain positional placeholders in the
 * MessageFormat style that callers fill by index: for example, fault_msg expects six arguments,
 * {0} through {5}, while the default messages take two or three. Many texts appear twice, once
 * under a column key and once under a matching description key.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Japanese message bundle for the SES disk shelf target.
 */

public class oracle_si_ses_diskshelfMsg_ja
extends ListResourceBundle
{
  /**
   * contents - Static Object Array
   *
   * This object array contains key-value pairs for default messages
   * and the key-value pairs of other informational messages.
   */
  static final Object[][] contents = new Object[][] {
  {"EMAGENT_DEFAULT_MESSAGE", "{0}の値は{1}です"},
  {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}の{0}の値は{2}です"},

  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}に対するアラートはクリアされました"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}の{0}に対するアラートはクリアされました"},

  {"ses_diskshelf", "システム・インフラストラクチャSESディスク・シェルフ"},
  {"response", "レスポンス"},
  {"response_status", "ステータス"},
  {"EM_SYS_STANDARD_STATUS_NA", "NA"},
  {"Capabilities", "ターゲット機能"},
  {"capabilities_type", "タイプ"},
  {"EM_SYS_STANDARD_COUNT_NA", "NA"},
  {"capabilities_name", "名前"},
  {"EM_SYS_STANDARD_NAME_NA", "NA"},
  {"capabilities_priority", "優先度"},
  {"capabilities_disable_flag", "無効化"},
  {"correlation_identifier", "相関識別子"},
  {"correlation_key", "相関キー"},
  {"correlation_value", "相関値"},
  {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},
  {"component_info_config", "コンポーネント構成"},
  {"ComponentInfoConfigTargetComponentDescription","コンポーネント構成"},
  {"component_info_config_compid", "コンポーネント識別子"},
  {"ComponentIdDescription","コンポーネント識別子"},
  {"EM_SYS_STANDARD_NA_NA", "NA"},
  {"component_info_config_parent_compid", "親コンポーネント識別子"},
  {"ComponentParentIdDescription","親コンポーネント識別子"},
  {"component_info_config_serial", "シリアル番号"},
  {"SerialNumberDescription","シリアル番号"},
  {"component_info_config_part", "部品番号"},
  {"PartNumberDescription","部品番号"},
  {"component_info_config_manufacturer", "製造元"},
  {"ManufacturerDescription","製造元"},
  {"component_info_config_description", "説明"},
  {"DescriptionDescription","説明"},
  {"component_info_config_version", "バージョン"},
  {"VersionDescription","バージョン"},
  {"component_info_config_model", "モデル"},
  {"ModelDescription","モデル"},
  {"component_info_config_fru", "FRU"},
  {"IsFRUDescription","FRUコンポーネント"},
  {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
  {"PhysicalClass", "物理クラス"},
  {"PhysicalClassDescription", "物理クラス"},
  {"component_info_config_internallocationid", "内部の場所識別子"},
  {"InternalLocationIdDescription","内部の場所識別子"},
  {"PhysicalParentRelPos", "物理的な親の相対位置"},
  {"PhysicalParentRelPosDescription", "物理的な親の相対位置"},
  {"PhysicalParentRelPosExt", "物理的な親の相対位置の拡張"},
  {"PhysicalParentRelPosExtDescription", "物理的な親の相対位置の拡張"},
  {"component_state", "コンポーネントの状態"},
  {"ComponentStateDescription","コンポーネントの状態"},
  {"component_state_state", "コンポーネントの状態"},
  {"component_state_error_detail", "エラーの詳細"},
  {"ErrorDetailDescription","エラーの詳細"},
  {"component_locator_state", "コンポーネントのロケータ・ライトの状態"},
  {"ComponentLocatorStateDescription","コンポーネントのロケータ・ライトの状態"},
  {"component_locator_state_state", "ロケータ・ライトの状態"},
  {"component_summary_config", "コンポーネント・サマリー構成"},
  {"ComponentSummaryConfigDescription","コンポーネント・サマリー構成"},
  {"component_summary_config_type", "タイプ"},
  {"PhysicalClassTypeDescription","タイプ"},
  {"component_summary_config_maxcomponents", "最大コンポーネント"},
  {"MaxComponentsDescription","最大コンポーネント"},
  {"component_summary_config_installedcomps", "インストール済コンポーネント"},
  {"InstalledComponentsDescription","インストール済コンポーネント"},
  {"component_faults", "コンポーネント・フォルト"},
  {"ComponentFaultsDescription","コンポーネント・フォルト"},
  {"component_faults_uuid", "未解決の問題UUID"},
  {"OpenProblemUUIDDescription","未解決の問題UUID"},
  {"component_faults_component_name", "コンポーネント名"},
  {"ComponentNameDescription","コンポーネント名"},
  {"component_faults_problem_occurance", "問題発生時間"},
  {"ProblemOccurrenceTimeDescription","問題発生時間"},
  {"component_faults_component_subsystem", "コンポーネント・サブシステム"},
  {"ComponentSubsystemDescription","コンポーネント・サブシステム"},
  {"component_faults_description", "未解決の問題の説明"},
  {"OpenProblemDescriptionDescription","未解決の問題の説明"},
  {"component_faults_probability", "未解決の問題の確率"},
  {"OpenProblemProbabilityDescription","未解決の問題の確率"},
  {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
  {"component_faults_part_number", "コンポーネント部品番号"},
  {"ComponentPartNumberDescription","コンポーネント部品番号"},
  {"component_faults_serial_number", "コンポーネント・シリアル番号"},
  {"ComponentSerialNumberDescription","コンポーネント・シリアル番号"},
  {"component_faults_reference_document", "未解決の問題の参照ドキュメント"},
  {"OpenProblemRefDocDescription","未解決の問題の参照ドキュメント"},
  {"component_faults_status", "未解決の問題のステータス"},
  {"OpenProblemStatusDescription","未解決の問題のステータス"},
  {"disk_component_config", "ディスク・コンポーネント構成"},
  {"DiskComponentConfigDescription","ディスク・コンポーネント構成"},
  {"disk_component_config_size_bytes", "サイズ(GB)"},
  {"SizeInGBDescription","サイズ(GB)"},
  {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},
  {"disk_component_config_use", "ディスク・タイプ"},
  {"USEDescription","ディスク・タイプ"},

  {"system_summary_config", "システム・サマリー構成"},
  {"system_summary_config_desc", "記憶域サーバーに関する全体のサマリー情報を取得します"},
  {"system_summary_config_name", "名前"},
  {"system_summary_config_name_desc", "コントローラの名前"},
  {"system_summary_config_identifier", "識別子"},
  {"system_summary_config_identifier_desc", "コントローラの識別子"},
  {"system_summary_config_model", "モデル"},
  {"system_summary_config_model_desc", "記憶域サーバー・モデル"},
  {"system_summary_config_manufacturer", "製造元"},
  {"system_summary_config_manufacturer_desc", "システム製造元"},
  {"system_summary_config_ilom_mac_addr", "ILOM MACアドレス"},
  {"system_summary_config_ilom_mac_addr_desc", "ILOM MACアドレス"},
  {"system_summary_config_ilom_ip_addr", "ILOM IPアドレス"},
  {"system_summary_config_ilom_ip_addr_desc", "ILOM IPアドレス"},


  {"system_status", "システム・ステータス"},
  {"si_zfssa_sys_status_desc", "システム・ステータス"},
  {"system_status_locator_light", "ロケータ・ライト"},
  {"si_zfssa_locator_light", "ロケータ・ライト"},
  {"system_status_health_status", "ヘルス・ステータス"},
  {"si_zfssa_health_status", "ヘルス・ステータス"},
  {"system_status_power_status", "電力ステータス"},
  {"si_zfssa_power_status", "電力ステータス"},
  {"system_status_os_status", "OSステータス"},
  {"si_zfssa_os_status", "OSステータス"},


  {"template_info_config", "テンプレート構成"},
  {"template_info_config_desc", "テンプレート構成"},
  {"template_info_config_name", "テンプレート名"},
  {"template_info_config_name_desc", "テンプレート名"},

  {"faults_run_collection", "フォルトRunCollectionトリガー"},
	{"runCollectionFaultsDescr","トリガーRunCollectionフォルト"},
	{"dummy_id_fault", "DUMMY ID"},
	{"DummyIDFaultDesc","ダミーID"},
  {"CONNECT_TEST","接続テスト"},
  {"RESP_STATUS", "ステータス"},

  {"firmware_info_config", "ファームウェア情報"},
  {"FirmwareInfoConfigDescription", "ファームウェア情報"},
  {"firmware_info_config_id", "コンポーネント識別子"},
  {"FirmwareInfoConfigID", "コンポーネント識別子"},
  {"firmware_component_name", "ファームウェア・コンポーネント名"},
  {"FirmwareComponentName", "ファームウェア・コンポーネント名"},
  {"firmware_info_config_type", "タイプ"},
  {"FwInfoConfTypeDescription", "タイプ"},
  {"firmware_info_config_descriptor", "説明"},
  {"firmware_info_config_version", "バージョン"},
  {"FwInfoConfVersionDescription", "バージョン"},
  {"firmware_info_config_installdate", "インストール日"},
  {"InstallationDateDescription", "インストール日"},
  {"firmware_info_config_provider", "プロバイダ"},
  {"ProviderDescription", "プロバイダ"},
  {"firmware_info_config_part_number", "部品番号"},
  {"firmware_info_config_release_date", "リリース日"},
  {"ReleaseDateDescription", "リリース日"},
  {"EM_SYS_STANDARD_TIMESTAMP_NA", "NA"},


  {"dispatch_url","ディスパッチURL"},
  {"SesDiskshelfId","SESディスク・シェルフID"},
  {"SesDiskshelfName","SESディスク・シェルフ名"},
  {"SesDiskshelfSerial","SESディスク・シェルフ・シリアル"},

  {"response_target_status_down", "{0}は停止しています"},
  {"response_target_status_clear", "{0}は稼働しています"},
  {"locator_on_alert", "ストレージ・サーバーのロケータ・ライトがオンです"},
  {"locator_on_alert_cleared", "ストレージ・サーバーのロケータ・ライトがオフです"},
  {"component_fault_alert", "コンポーネント{0}でフォルトが見つかりました"},
  {"component_fault_alert_cleared", "コンポーネント{0}でフォルトがクリアされました"},
  {"component_locator_on_alert", "{0}コンポーネントのロケータ・ライトがオンです"},
  {"component_locator_on_alert_cleared", "{0}コンポーネントのロケータ・ライトがオフです"},

  {"fault_msg", "{0} @ {1}でフォルトが見つかりました。説明: {2}、確率: {3}、部品番号: {4}、シリアル番号: {5}"},
  {"clear_fault_msg", "フォルト{0}およびUUID {1}をクリアします"},
	};

  /**
   * This method returns the content array.
   * @return an array of object arrays of contents.
   */
  @Override
  public Object [][] getContents()
  {
    // Returns the static array itself, so every instance of this bundle is backed by the same
    // rows. ListResourceBundle walks these rows when it builds its map, so each row must hold a
    // String key and a non-null value, or the load fails with a NullPointerException. Because the
    // rows are put into a map, a repeated key keeps only the value from its last row. A key that
    // is absent here is not resolved by this class; ResourceBundle lookup then falls back to the
    // parent bundle, if there is one, and throws MissingResourceException when no bundle in the
    // chain has it.
    return contents;
  }
}
