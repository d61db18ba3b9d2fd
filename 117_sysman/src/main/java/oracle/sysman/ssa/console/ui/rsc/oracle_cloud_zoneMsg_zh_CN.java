/*
 * Simplified Chinese labels for the twelve display keys, chosen for zh_CN rather than zh_TW.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_zh_CN extends ListResourceBundle
{

  /**
   * Each key needs a row here; absent keys fall back to parent bundles rather than failing at
   * once.
   */
  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "数据库池"},
		  { "service_type", "服务类型"},
		  { "target_type", "目标类型"},
		  { "config_search_name", "配置搜索名称"},
		  { "credential_guid", "命名身份证明 GUID"},
		  { "ROOT_CREDENTIAL_GUID", "根身份证明 GUID"},
		  { "ROOT_CREDENTIAL_OWNER", "根身份证明所有者"},
		  { "HOST_CREDENTIAL_GUID", "主机身份证明 GUID"},
		  { "HOST_CREDENTIAL_OWNER", "主机身份证明所有者"},
		  { "ASM_CREDENTIAL_GUID", "ASM 身份证明 GUID"},
		  { "GI_CREDENTIAL_GUID", "网格基础结构身份证明 Guid"},
		  { "STANDBY_POOLS", "备用池"}
  };

  public Object[][] getContents() {
    return contents;
  }
}
