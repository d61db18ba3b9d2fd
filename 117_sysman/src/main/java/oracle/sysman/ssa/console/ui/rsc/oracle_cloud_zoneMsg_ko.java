/*
 * Korean labels for the twelve display keys, picked by ResourceBundle.getBundle for Korean
 * locales.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_ko extends ListResourceBundle
{

  /**
   * Rows are key/label pairs; a repeated key would leave only one of its labels reachable.
   */
  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "데이터베이스 풀"},
		  { "service_type", "서비스 유형"},
		  { "target_type", "대상 유형"},
		  { "config_search_name", "구성 검색 이름"},
		  { "credential_guid", "이름이 지정된 인증서 GUID"},
		  { "ROOT_CREDENTIAL_GUID", "루트 인증서 GUID"},
		  { "ROOT_CREDENTIAL_OWNER", "루트 인증서 소유자"},
		  { "HOST_CREDENTIAL_GUID", "호스트 인증서 GUID"},
		  { "HOST_CREDENTIAL_OWNER", "호스트 인증서 소유자"},
		  { "ASM_CREDENTIAL_GUID", "ASM 인증서 GUID"},
		  { "GI_CREDENTIAL_GUID", "Grid Infrastructure 인증서 GUID"},
		  { "STANDBY_POOLS", "대기 풀"}
  };

  /**
   * Public override of the protected ListResourceBundle method.
   */
  public Object[][] getContents() {
    return contents;
  }
}
