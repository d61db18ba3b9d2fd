/*
 * Supplies the Italian display text for the eight pool keys as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for an Italian locale by the _it suffix. The keys are the same as
 * in the other pdbaas_poolMsg locale classes, and a key missing here falls back to the parent
 * bundle.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 Italian translatable strings

 
*/
public class pdbaas_poolMsg_it extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "Pool di pluggable database"},
		{"config_search_name",                  "Nome ricerca configurazione"},
		{"CDB_CREDENTIAL_GUID",                 "GUID credenziali container database"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "GUID credenziali Keystore Manager container database"},
		{"HOST_CREDENTIAL_GUID",                "GUID credenziali host"},
		{"ROOT_CREDENTIAL_GUID",                "GUID credenziali root"},
		{"GI_CREDENTIAL_GUID",                  "GUID credenziali Grid Infrastructure"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"GUID credenziali wallet container database"},
		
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
		// Gives ListResourceBundle the table it reads once, on the first lookup, to build its
		// key-to-label map. Every value is a String, so getString on any of these keys returns it
		// without a ClassCastException.
		return contents; 
	}
}
