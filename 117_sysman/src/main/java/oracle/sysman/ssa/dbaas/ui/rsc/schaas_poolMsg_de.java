/*
 * Supplies the German display text for the twenty-one keys of the schaas_poolMsg family, a larger
 * set than the pdbaas one. Besides titles and credential labels, it covers owner, shared storage,
 * enforcement and alert switches, and warning and critical threshold labels for CPU, memory and
 * storage. Some keys, such as config_search_name and HOST_CREDENTIAL_GUID, also appear in the
 * pdbaas_poolMsg classes, but each family is loaded under its own base name, so a lookup never
 * reads the other family's table. ResourceBundle.getBundle selects this class for a German locale
 * by its _de suffix.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
		German translatable strings

 
*/
public class schaas_poolMsg_de extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"schaas_pool",                         "Schemapool"},
		{"target_type",                         "Zieltyp"},
		{"service_type",                        "Servicetyp"},
		{"config_search_name",                  "Konfigurationssuchname"},
		{"DATABASE_CREDENTIAL_GUID",            "Datenbankzugangsdaten-GUID"},
		{"DATABASE_CREDENTIAL_OWNER",           "Eigent\u00fcmer der Datenbankzugangsdaten"},
		{"HOST_CREDENTIAL_GUID",                "Hostzugangsdaten-GUID"},
		{"GI_CREDENTIAL_GUID",                  "Grid Infrastructure-Zugangsdaten-GUID"},
		{"ROOT_CREDENTIAL_GUID",                "Root-Zugangsdaten-GUID"},
		{"HOST_CREDENTIAL_OWNER",               "Eigent\u00fcmer der Hostzugangsdaten"},
		{"SHARED_STORAGE_LOCATION",             "Freigegebener Speicherort"},
		{"ENFORCE_WORKLOAD",                    "Workload durchsetzen"},
		{"ENABLE_ALERTS",                       "Alerts aktivieren"},
		{"ENFORCE_CPU",                         "CPU-Constraint durchsetzen"},
		{"ENFORCE_STORAGE",                     "Speicherungs-Constraint durchsetzen"},
		{"CPU_WARNING_THRESHOLD",               "Grenzwert f\u00fcr CPU-Warnungsschwellenwert"},
		{"CPU_CRITICAL_THRESHOLD",              "Grenzwert f\u00fcr kritischen CPU-Schwellenwert"},
		{"MEMORY_WARNING_THRESHOLD",            "Grenzwert f\u00fcr Speicherwarnungsschwellenwert"},
		{"MEMORY_CRITICAL_THRESHOLD",           "Grenzwert f\u00fcr kritischen Speicherschwellenwert"},
		{"STORAGE_WARNING_THRESHOLD",           "Grenzwert f\u00fcr Speicherungswarnungsschwellenwert"},
		{"STORAGE_CRITICAL_THRESHOLD",          "Grenzwert f\u00fcr kritischen Speicherungsschwellenwert"},
		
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
		// Returns the table itself. ListResourceBundle reads it on the first key request and
		// caches the pairs, so for example getString("ENFORCE_CPU") on a bundle loaded for a
		// German locale returns the German label from this array. A key absent here goes on to the
		// parent bundle, or ends in MissingResourceException if no bundle in the chain has it.
		return contents; 
	}
}
