/*
 * French labels for the twelve pool, type and credential display keys served through
 * ListResourceBundle.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_fr extends ListResourceBundle
{

  /**
   * These labels contain single apostrophes but no placeholders; passed through MessageFormat, an
   * apostrophe would begin a quoted section and vanish, unlike the doubled quotes in the message
   * bundles.
   */
  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "Pool de bases de données"},
		  { "service_type", "Type de service"},
		  { "target_type", "Type de cible"},
		  { "config_search_name", "Nom de recherche de configuration"},
		  { "credential_guid", "GUID des informations d'identification nommées"},
		  { "ROOT_CREDENTIAL_GUID", "GUID des informations d'identification root"},
		  { "ROOT_CREDENTIAL_OWNER", "Propriétaire des informations d'identification root"},
		  { "HOST_CREDENTIAL_GUID", "GUID des informations d'identification d'hôte"},
		  { "HOST_CREDENTIAL_OWNER", "Propriétaire des informations d'identification d'hôte"},
		  { "ASM_CREDENTIAL_GUID", "GUID des informations d'identification ASM"},
		  { "GI_CREDENTIAL_GUID", "GUID des informations d'identification Grid Infrastructure"},
		  { "STANDBY_POOLS", "Pools de secours"}
  };

  /**
   * Called by ListResourceBundle on first lookup.
   */
  public Object[][] getContents() {
    return contents;
  }
}
