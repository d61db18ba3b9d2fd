/*
 * Japanese labels for three keys; ListResourceBundle builds its lookup from the array getContents
 * returns, one pair per row.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_ja extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Oracle Virtual Resourceプール" }, 
    { "config_search_name", "構成検索名" }, 
    { "deployment_plan", "デプロイ・プラン" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
