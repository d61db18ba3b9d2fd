/*
 * German labels for four resource-zone display keys; other keys are sought in parent bundles.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_de extends ListResourceBundle
{

  final static Object[][]  contents = {
		  { "oracle_resource_zone", "Ressourcenzone"},
		  { "service_type", "Service-Typ"},
		  { "target_type", "Zieltyp"},
		  { "config_search_name", "Konfigurationssuchname"}
  };

  /**
   * Public accessor over the shared table.
   */
  public Object[][] getContents() {
    return contents;
  }
}
