/*
 * Korean labels for four keys; ListResourceBundle builds its lookup from the array getContents
 * returns, one pair per row.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_ko extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_resource_zone", "리소스 영역" }, 
    { "service_type", "서비스 유형" }, 
    { "target_type", "대상 유형" }, 
    { "config_search_name", "구성 검색 이름" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
