/*
 * Supplies the Italian display text for the twenty-one schaas_poolMsg keys, the same set as the
 * other schaas locale tables shown. The set includes the credential, storage, enforcement and
 * alert labels and six threshold labels, warning and critical for each of CPU, memory and storage.
 * ResourceBundle.getBundle chooses this ListResourceBundle for an Italian locale through its _it
 * class-name suffix.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Italian string
 
 
 */
public class schaas_poolMsg_it extends ListResourceBundle
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"schaas_pool",                         "Pool di schemi"},
		{"target_type",                         "Tipo di destinazione"},
		{"service_type",                        "Tipo di servizio"},
		{"config_search_name",                  "Nome ricerca configurazione"},
		{"DATABASE_CREDENTIAL_GUID",            "GUID credenziali database"},
		{"DATABASE_CREDENTIAL_OWNER",           "Proprietario credenziali database"},
		{"HOST_CREDENTIAL_GUID",                "GUID credenziali host"},
		{"GI_CREDENTIAL_GUID",                  "GUID credenziali Grid Infrastructure"},
		{"ROOT_CREDENTIAL_GUID",                "GUID credenziali root"},
		{"HOST_CREDENTIAL_OWNER",               "Proprietario credenziali host"},
		{"SHARED_STORAGE_LOCATION",             "Posizione memoria condivisa"},
		{"ENFORCE_WORKLOAD",                    "Applica carico di lavoro"},
		{"ENABLE_ALERTS",                       "Abilita avvisi"},
		{"ENFORCE_CPU",                         "Applica vincolo CPU"},
		{"ENFORCE_STORAGE",                     "Applica vincolo di memoria"},
		{"CPU_WARNING_THRESHOLD",               "Limite soglia di avvertenza CPU"},
		{"CPU_CRITICAL_THRESHOLD",              "Limite soglia critica CPU"},
		{"MEMORY_WARNING_THRESHOLD",            "Limite soglia di avvertenza memoria"},
		{"MEMORY_CRITICAL_THRESHOLD",           "Limite soglia critica memoria"},
		{"STORAGE_WARNING_THRESHOLD",           "Limite soglia di avvertenza memorizzazione"},
		{"STORAGE_CRITICAL_THRESHOLD",          "Limite soglia critica memorizzazione"}
		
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
		// Gives ListResourceBundle the table, which it reads on the first lookup and caches as a
		// map, so later getString calls do not come back here. A key missing from these twenty-one
		// rows is looked up in the parent bundle that getBundle links in, and a
		// MissingResourceException follows only when no bundle in the chain has it.
		return contents; 
	}
}
