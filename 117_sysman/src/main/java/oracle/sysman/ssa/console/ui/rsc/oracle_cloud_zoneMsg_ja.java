/*
 * Japanese labels for the twelve display keys, stored as literal Unicode text rather than escapes.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_ja extends ListResourceBundle
{

  /**
   * The file must be compiled with the encoding it was saved in; otherwise these labels reach the
   * caller corrupted.
   */
  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "データベース・プール"},
		  { "service_type", "サービス・タイプ"},
		  { "target_type", "ターゲット・タイプ"},
		  { "config_search_name", "構成検索名"},
		  { "credential_guid", "名前付き資格証明GUID"},
		  { "ROOT_CREDENTIAL_GUID", "ルート資格証明GUID"},
		  { "ROOT_CREDENTIAL_OWNER", "ルート資格証明所有者"},
		  { "HOST_CREDENTIAL_GUID", "ホスト資格証明GUID"},
		  { "HOST_CREDENTIAL_OWNER", "ホスト資格証明所有者"},
		  { "ASM_CREDENTIAL_GUID", "ASM資格証明GUID"},
		  { "GI_CREDENTIAL_GUID", "グリッド・インフラストラクチャの資格証明GUID"},
		  { "STANDBY_POOLS", "スタンバイ・プール"}
  };

  /**
   * Returns the table as is.
   */
  public Object[][] getContents() {
    return contents;
  }
}
