/*
 * Korean labels for three keys; ListResourceBundle builds its lookup from the array getContents
 * returns.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_ko extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Oracle 가상 리소스 풀" }, 
    { "config_search_name", "구성 검색 이름" }, 
    { "deployment_plan", "배치 계획" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
