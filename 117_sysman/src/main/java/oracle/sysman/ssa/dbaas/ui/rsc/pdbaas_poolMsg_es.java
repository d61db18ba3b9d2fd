/*
 * Supplies the Spanish display text for the same eight pool keys as the other pdbaas_poolMsg
 * locale classes. ResourceBundle.getBundle picks this ListResourceBundle for a Spanish locale by
 * its _es suffix. Each row pairs a lookup key with its label, and the keys must match what callers
 * pass to getString exactly, including case. A key that is absent falls back to the parent bundle.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 Spanish translatable strings
 

 
*/
public class pdbaas_poolMsg_es extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "Pool de Bases de Datos de Conexi\u00f3n"},
		{"config_search_name",                  "Nombre de B\u00fasqueda de Configuraci\u00f3n"},
		{"CDB_CREDENTIAL_GUID",                 "GUID de Credenciales de Bases de Datos del Contenedor"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "GUID de Credenciales de Gestor del Almac\u00e9n de Claves de Bases de Datos del Contenedor"},
		{"HOST_CREDENTIAL_GUID",                "GUID de Credenciales de Host"},
		{"ROOT_CREDENTIAL_GUID",                "GUID de Credenciales de Ra\u00edz"},
		{"GI_CREDENTIAL_GUID",                  "GUID de Credencial de Infraestructura de Grid"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"GUID de credenciales de cartera de bases de datos del contenedor"},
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
		// The table is handed over as is. ListResourceBundle builds its lookup map from it only
		// once, so later lookups do not call this method again.
		return contents; 
	}
}
