/*
 * French ListResourceBundle mapping three keys to labels; getContents hands back the static array,
 * which the base class reads into its lookup map.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_fr extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Pool de ressources virtuelles Oracle" }, 
    { "config_search_name", "Nom de recherche de configuration" }, 
    { "deployment_plan", "Plan de déploiement" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
