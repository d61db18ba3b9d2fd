/*
 * Supplies the German display text for the eight pool keys as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for a German locale by the _de suffix on the class name. The
 * keys match those of the other pdbaas_poolMsg locale classes shown here, and a key that is absent
 * is looked up in the parent bundle that getBundle links in.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 German translatable strings
 

 
*/
public class pdbaas_poolMsg_de extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "Integrierbarer Datenbankpool"},
		{"config_search_name",                  "Konfigurationssuchname"},
		{"CDB_CREDENTIAL_GUID",                 "Zugangsdaten-GUID f\u00fcr Containerdatenbank"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "Zugangsdaten-GUID f\u00fcr Keystore-Manager von Containerdatenbank"},
		{"HOST_CREDENTIAL_GUID",                "Hostzugangsdaten-GUID"},
		{"ROOT_CREDENTIAL_GUID",                "Root-Zugangsdaten-GUID"},
		{"GI_CREDENTIAL_GUID",                  "Grid Infrastructure-Zugangsdaten-GUID"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"Zugangsdaten-GUID f\u00fcr Containerdatenbank-Wallet"},
		
	};
	
	/////////////////////////////////////////////////////////////////////////////////////
  	/**
	 * Returns the key/value pairs of this bundle.
	 * 
	 * @return  the message table
	 */
	/////////////////////////////////////////////////////////////////////////////////////
	@Override
  	public Object[][] getContents()
	{ 
		// Returns the static table itself. ListResourceBundle reads it the first time a key is
		// requested and caches the pairs in a map, so if a key were listed twice only its later
		// value would be kept.
		return contents; 
	}
}
