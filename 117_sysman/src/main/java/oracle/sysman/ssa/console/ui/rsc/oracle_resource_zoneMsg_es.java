/*
 * Spanish ListResourceBundle mapping four keys to labels; getContents hands back the static array,
 * which the base class reads into its lookup map.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_es extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_resource_zone", "Zona de Recursos" }, 
    { "service_type", "Tipo de Servicio" }, 
    { "target_type", "tipo de objetivo" }, 
    { "config_search_name", "Nombre de Búsqueda de Configuración" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
