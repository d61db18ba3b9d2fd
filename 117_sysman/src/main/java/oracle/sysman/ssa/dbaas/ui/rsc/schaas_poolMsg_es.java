/*
 * Supplies the Spanish display text for the twenty-one schaas_poolMsg keys, the same set as the
 * German schaas class, covering the pool title, target and service types, credential GUIDs and
 * owners, shared storage, enforcement and alert switches, and the six CPU, memory and storage
 * threshold labels. ResourceBundle.getBundle chooses this ListResourceBundle for a Spanish locale
 * through its _es suffix. Unlike the German table, the last row has no trailing comma, and both
 * forms give the same twenty-one elements.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 * The Spanish resource bundle.
 
 
 */
public class schaas_poolMsg_es extends ListResourceBundle
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"schaas_pool",                         "Pool de Esquemas"},
		{"target_type",                         "tipo de objetivo"},
		{"service_type",                        "Tipo de Servicio"},
		{"config_search_name",                  "Nombre de B\u00fasqueda de Configuraci\u00f3n"},
		{"DATABASE_CREDENTIAL_GUID",            "GUID de Credenciales de Base de Datos"},
		{"DATABASE_CREDENTIAL_OWNER",           "Propietario de Credenciales de Base de Datos"},
		{"HOST_CREDENTIAL_GUID",                "GUID de Credenciales de Host"},
		{"GI_CREDENTIAL_GUID",                  "GUID de Credencial de Infraestructura de Grid"},
		{"ROOT_CREDENTIAL_GUID",                "GUID de Credenciales de Ra\u00edz"},
		{"HOST_CREDENTIAL_OWNER",               "Propietario de Credenciales de Host"},
		{"SHARED_STORAGE_LOCATION",             "Ubicaci\u00f3n de Almacenamiento Compartido"},
		{"ENFORCE_WORKLOAD",                    "Aplicar Carga de Trabajo"},
		{"ENABLE_ALERTS",                       "Activar Alertas"},
		{"ENFORCE_CPU",                         "Aplicar Restricci\u00f3n de CPU"},
		{"ENFORCE_STORAGE",                     "Aplicar Restricci\u00f3n de Almacenamiento"},
		{"CPU_WARNING_THRESHOLD",               "L\u00edmite de Umbral de Advertencia de CPU"},
		{"CPU_CRITICAL_THRESHOLD",              "L\u00edmite de Umbral Cr\u00edtico de CPU"},
		{"MEMORY_WARNING_THRESHOLD",            "L\u00edmite de Umbral de Advertencia de Memoria"},
		{"MEMORY_CRITICAL_THRESHOLD",           "L\u00edmite de Umbral Cr\u00edtico de Memoria"},
		{"STORAGE_WARNING_THRESHOLD",           "L\u00edmite de Umbral de Advertencia de Almacenamiento"},
		{"STORAGE_CRITICAL_THRESHOLD",          "L\u00edmite de Umbral Cr\u00edtico de Almacenamiento"}
		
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
		// Hands the static table to ListResourceBundle, which converts it into a lookup map only
		// once, on the first request. Keys are matched exactly and are case-sensitive, so a caller
		// asking for "enforce_cpu" instead of "ENFORCE_CPU" would not find this entry and would go
		// on to the parent bundle. If no bundle in the chain has the key, MissingResourceException
		// is thrown.
		return contents; 
	}
}
