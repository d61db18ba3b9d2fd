/*
 * Chinese (Taiwan) labels for four keys; ListResourceBundle builds its lookup from the array
 * getContents returns.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_zh_TW extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_resource_zone", "資源區域" }, 
    { "service_type", "服務類型" }, 
    { "target_type", "目標類型" }, 
    { "config_search_name", "組態搜尋名稱" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
