/*
 * Italian labels for the twelve pool, type and credential display keys.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_it extends ListResourceBundle
{

  /**
   * A key missing from this table falls back to parent bundles chained in by
   * ResourceBundle.getBundle; if none holds it, getString throws MissingResourceException.
   */
  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "Pool di database"},
		  { "service_type", "Tipo di servizio"},
		  { "target_type", "Tipo di destinazione"},
		  { "config_search_name", "Nome ricerca configurazione"},
		  { "credential_guid", "GUID credenziale denominata"},
		  { "ROOT_CREDENTIAL_GUID", "GUID credenziali root"},
		  { "ROOT_CREDENTIAL_OWNER", "Proprietario credenziali root"},
		  { "HOST_CREDENTIAL_GUID", "GUID credenziali host"},
		  { "HOST_CREDENTIAL_OWNER", "Proprietario credenziali host"},
		  { "ASM_CREDENTIAL_GUID", "GUID credenziali ASM"},
		  { "GI_CREDENTIAL_GUID", "GUID credenziali Grid Infrastructure"},
		  { "STANDBY_POOLS", "Pool in standby"}
  };

  /**
   * Public, returning the shared array without copying.
   */
  public Object[][] getContents() {
    return contents;
  }
}
