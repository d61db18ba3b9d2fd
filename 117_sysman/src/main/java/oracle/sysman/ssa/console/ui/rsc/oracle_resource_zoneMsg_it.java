/*
 * Italian ListResourceBundle mapping four keys to labels; getContents hands back the static array,
 * which the base class reads into its lookup map.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_it extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_resource_zone", "Zona risorse" }, 
    { "service_type", "Tipo di servizio" }, 
    { "target_type", "Tipo di destinazione" }, 
    { "config_search_name", "Nome ricerca configurazione" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
