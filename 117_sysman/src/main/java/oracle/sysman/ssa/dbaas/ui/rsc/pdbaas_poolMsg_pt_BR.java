/*
 * Supplies the Brazilian Portuguese display text for the eight pool keys. Because the class name
 * ends in the language and country pair _pt_BR, ResourceBundle.getBundle tries it first for a
 * pt-BR locale, before a class ending in _pt and before the base name. A pt-PT locale therefore
 * does not use this class.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 Brazilian Portuguese translatable strings

 
*/
public class pdbaas_poolMsg_pt_BR extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "Pool de Bancos de Dados Plug\u00e1veis"},
		{"config_search_name",                  "Nome de Pesquisa de Configura\u00e7\u00e3o"},
		{"CDB_CREDENTIAL_GUID",                 "GUID da Credencial do Banco de Dados do Container"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "GUID de Credenciais do Gerenciador da \u00c1rea de Armazenamento de Chaves do Banco de Dados do Container"},
		{"HOST_CREDENTIAL_GUID",                "GUID da Credencial do Host"},
		{"ROOT_CREDENTIAL_GUID",                "GUID da Credencial-raiz"},
		{"GI_CREDENTIAL_GUID",                  "GUID da Credencial da Infraestrutura de Grade"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"GUID da Credencial da Wallet do Banco de Dados Cont\u00eainer"},
		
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
		// Returns the shared table. ListResourceBundle builds its lookup map from it once, and a
		// key absent here is resolved through the parent bundle chain, which ends in
		// MissingResourceException if no bundle has the key.
		return contents; 
	}
}
