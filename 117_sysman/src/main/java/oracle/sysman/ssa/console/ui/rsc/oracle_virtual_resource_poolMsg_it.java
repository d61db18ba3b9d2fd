/*
 * Italian ListResourceBundle mapping three keys to labels; getContents hands back the static
 * array, which the base class reads into its lookup map.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_it extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Pool di risorse virtuali Oracle" }, 
    { "config_search_name", "Nome ricerca configurazione" }, 
    { "deployment_plan", "Piano di distribuzione" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
