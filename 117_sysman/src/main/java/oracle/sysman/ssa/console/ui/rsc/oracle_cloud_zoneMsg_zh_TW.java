/*
 * Traditional Chinese labels for the twelve display keys, used for the zh_TW locale.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_zh_TW extends ListResourceBundle
{

  /**
   * ListResourceBundle rejects a null key or label in this table with NullPointerException on
   * first lookup.
   */
  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "資料庫集區"},
		  { "service_type", "服務類型"},
		  { "target_type", "目標類型"},
		  { "config_search_name", "組態搜尋名稱"},
		  { "credential_guid", "指定的證明資料 GUID"},
		  { "ROOT_CREDENTIAL_GUID", "Root 證明資料 GUID"},
		  { "ROOT_CREDENTIAL_OWNER", "Root 證明資料擁有者"},
		  { "HOST_CREDENTIAL_GUID", "主機證明資料 GUID"},
		  { "HOST_CREDENTIAL_OWNER", "主機證明資料擁有者"},
		  { "ASM_CREDENTIAL_GUID", "ASM 證明資料 GUID"},
		  { "GI_CREDENTIAL_GUID", "Grid Infrastructure 證明資料 GUID"},
		  { "STANDBY_POOLS", "待命集區"}
  };

  /**
   * Public so any class can fetch the table.
   */
  public Object[][] getContents() {
    return contents;
  }
}
