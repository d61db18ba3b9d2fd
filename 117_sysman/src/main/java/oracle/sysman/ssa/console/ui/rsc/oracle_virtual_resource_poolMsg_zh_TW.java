/*
 * Chinese (Taiwan) labels for three keys; ListResourceBundle builds its lookup from the array
 * getContents returns.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_zh_TW extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Oracle 虛擬資源集區" }, 
    { "config_search_name", "組態搜尋名稱" }, 
    { "deployment_plan", "部署計畫" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
