/*
 * Spanish ListResourceBundle mapping three keys to labels; getContents hands back the static
 * array, which the base class reads into its lookup map.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_es extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Pool de Recursos de Oracle Virtual" }, 
    { "config_search_name", "Nombre de Búsqueda de Configuración" }, 
    { "deployment_plan", "Plan de Despliegue" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
