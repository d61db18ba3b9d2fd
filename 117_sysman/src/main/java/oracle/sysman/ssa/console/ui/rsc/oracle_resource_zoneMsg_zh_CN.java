/*
 * Chinese (China) labels for four keys; ListResourceBundle builds its lookup from the array
 * getContents returns.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_zh_CN extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_resource_zone", "资源区" }, 
    { "service_type", "服务类型" }, 
    { "target_type", "目标类型" }, 
    { "config_search_name", "配置搜索名称" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
