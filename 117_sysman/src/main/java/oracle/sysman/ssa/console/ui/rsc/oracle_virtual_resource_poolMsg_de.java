/*
 * German labels for three keys; ListResourceBundle loads them from getContents, and a key not
 * listed falls back to any parent bundle.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_de extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Oracle Virtual Resource-Pool" }, 
    { "config_search_name", "Konfigurationssuchname" }, 
    { "deployment_plan", "Deployment-Plan" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
