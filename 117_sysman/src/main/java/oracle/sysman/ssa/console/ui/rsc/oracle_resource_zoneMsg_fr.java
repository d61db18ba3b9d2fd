/*
 * French ListResourceBundle mapping four keys to labels; getContents hands back the static array,
 * which the base class reads into its lookup map.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_fr extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_resource_zone", "Zone de ressource" }, 
    { "service_type", "Type de service" }, 
    { "target_type", "Type de cible" }, 
    { "config_search_name", "Nom de recherche de configuration" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
