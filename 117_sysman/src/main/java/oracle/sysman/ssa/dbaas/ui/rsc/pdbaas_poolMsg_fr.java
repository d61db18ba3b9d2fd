/*
 * Supplies the French display text for the eight pool keys as a ListResourceBundle that
 * ResourceBundle.getBundle chooses for a French locale through the _fr class-name suffix. The rows
 * use the same keys as the other pdbaas_poolMsg locales, so one label can be shown in any of these
 * languages. The trailing comma after the last row is legal Java and adds no element.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 French translatable strings
 

 
*/
public class pdbaas_poolMsg_fr extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "Pool de bases de donn\u00e9es pluggables"},
		{"config_search_name",                  "Nom de recherche de configuration"},
		{"CDB_CREDENTIAL_GUID",                 "GUID des informations d'identification de la base de donn\u00e9es Conteneur"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "GUID des informations d'identification du gestionnaire de fichier de cl\u00e9s de la base de donn\u00e9es Conteneur"},
		{"HOST_CREDENTIAL_GUID",                "GUID des informations d'identification d'h\u00f4te"},
		{"ROOT_CREDENTIAL_GUID",                "GUID des informations d'identification root"},
		{"GI_CREDENTIAL_GUID",                  "GUID des informations d'identification Grid Infrastructure"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"GUID des informations d'identification du portefeuille de base de donn\u00e9es Conteneur"},
		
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
		// Returns the shared static array. ListResourceBundle turns it into a map on the first
		// lookup, and a key that is missing there makes the lookup go on to the parent bundle, or
		// throw MissingResourceException if no bundle in the chain has it.
		return contents; 
	}
}
