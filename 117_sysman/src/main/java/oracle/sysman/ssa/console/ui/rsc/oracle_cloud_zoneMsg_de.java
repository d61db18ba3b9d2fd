/*
 * German labels for twelve display keys covering pool, type and credential fields.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_de extends ListResourceBundle
{

  /**
   * Keys mix lowercase and uppercase names; lookup is case-sensitive, so each must match the
   * caller's key exactly.
   */
  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "Datenbankpool"},
		  { "service_type", "Service-Typ"},
		  { "target_type", "Zieltyp"},
		  { "config_search_name", "Konfigurationssuchname"},
		  { "credential_guid", "GUID der benannten Zugangsdaten"},
		  { "ROOT_CREDENTIAL_GUID", "Root-Zugangsdaten-GUID"},
		  { "ROOT_CREDENTIAL_OWNER", "Root-Zugangsdateneigentümer"},
		  { "HOST_CREDENTIAL_GUID", "Hostzugangsdaten-GUID"},
		  { "HOST_CREDENTIAL_OWNER", "Eigentümer der Hostzugangsdaten"},
		  { "ASM_CREDENTIAL_GUID", "ASM-Zugangsdaten-GUID"},
		  { "GI_CREDENTIAL_GUID", "Grid Infrastructure-Zugangsdaten-GUID"},
		  { "STANDBY_POOLS", "Standbypools"}
  };

  /**
   * Widened to public, so other classes may call it and read this shared array.
   */
  public Object[][] getContents() {
    return contents;
  }
}
