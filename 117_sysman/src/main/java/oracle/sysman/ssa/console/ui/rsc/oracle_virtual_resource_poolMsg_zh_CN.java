/*
 * Chinese (China) labels for three keys; ListResourceBundle builds its lookup from the array
 * getContents returns.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_zh_CN extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Oracle 虚拟资源池" }, 
    { "config_search_name", "配置搜索名称" }, 
    { "deployment_plan", "部署计划" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
