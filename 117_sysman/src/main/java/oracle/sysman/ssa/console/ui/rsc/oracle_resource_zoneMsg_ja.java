/*
 * Japanese labels for four keys; ListResourceBundle builds its lookup from the array getContents
 * returns, one pair per row.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_ja extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_resource_zone", "リソース・ゾーン" }, 
    { "service_type", "サービス・タイプ" }, 
    { "target_type", "ターゲット・タイプ" }, 
    { "config_search_name", "構成検索名" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
