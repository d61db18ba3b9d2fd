/*
 * Supplies the French display text for the twenty-one schaas_poolMsg keys. These are the pool
 * title, target and service type, config search name, database and host credential GUIDs and
 * owners, the root credential GUID, the shared storage location, the enforcement and alert
 * switches, and the warning and critical thresholds for CPU, memory and storage.
 * ResourceBundle.getBundle picks this class for a French locale by the _fr suffix, and the key set
 * matches the other schaas_poolMsg locale tables shown.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 * French string
 
 
 */
public class schaas_poolMsg_fr extends ListResourceBundle
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"schaas_pool",                         "Pool de sch\u00e9mas"},
		{"target_type",                         "Type de cible"},
		{"service_type",                        "Type de service"},
		{"config_search_name",                  "Nom de recherche de configuration"},
		{"DATABASE_CREDENTIAL_GUID",            "GUID des informations d'identification de base de donn\u00e9es"},
		{"DATABASE_CREDENTIAL_OWNER",           "Propri\u00e9taire des informations d'identification de base de donn\u00e9es"},
		{"HOST_CREDENTIAL_GUID",                "GUID des informations d'identification d'h\u00f4te"},
		{"GI_CREDENTIAL_GUID",                  "GUID des informations d'identification Grid Infrastructure"},
		{"ROOT_CREDENTIAL_GUID",                "GUID des informations d'identification root"},
		{"HOST_CREDENTIAL_OWNER",               "Propri\u00e9taire des informations d'identification d'h\u00f4te"},
		{"SHARED_STORAGE_LOCATION",             "Emplacement de stockage partag\u00e9"},
		{"ENFORCE_WORKLOAD",                    "Appliquer la charge globale"},
		{"ENABLE_ALERTS",                       "Activer les alertes"},
		{"ENFORCE_CPU",                         "Appliquer la contrainte d'UC"},
		{"ENFORCE_STORAGE",                     "Appliquer la contrainte de stockage"},
		{"CPU_WARNING_THRESHOLD",               "Limite de seuil d'avertissement d'UC"},
		{"CPU_CRITICAL_THRESHOLD",              "Limite de seuil critique d'UC"},
		{"MEMORY_WARNING_THRESHOLD",            "Limite de seuil d'avertissement de m\u00e9moire"},
		{"MEMORY_CRITICAL_THRESHOLD",           "Limite de seuil critique de m\u00e9moire"},
		{"STORAGE_WARNING_THRESHOLD",           "Limite de seuil d'avertissement de stockage"},
		{"STORAGE_CRITICAL_THRESHOLD",          "Limite de seuil critique de stockage"}
		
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
		// Returns the shared array. ListResourceBundle reads it once, when the first key is
		// requested, and puts each pair into a map, so a key listed twice would keep only its
		// later label. All values are Strings, so getString returns them without a
		// ClassCastException, and a key not listed is resolved through the parent bundle or ends
		// in MissingResourceException.
		return contents; 
	}
}
