/*
 * Supplies the Simplified Chinese display text for the eight pool keys. The _zh_CN suffix makes
 * ResourceBundle.getBundle use this class for a zh-CN locale ahead of any _zh class, while a zh-TW
 * locale goes to the _zh_TW class instead. The labels are Unicode escapes that the compiler
 * converts to characters, and the keys match the other pdbaas_poolMsg locale classes.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 Simplified Chinese translatable strings

 
*/
public class pdbaas_poolMsg_zh_CN extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "\u53ef\u63d2\u5165\u6570\u636e\u5e93\u6c60"},
		{"config_search_name",                  "\u914d\u7f6e\u641c\u7d22\u540d\u79f0"},
		{"CDB_CREDENTIAL_GUID",                 "\u5bb9\u5668\u6570\u636e\u5e93\u8eab\u4efd\u8bc1\u660e GUID"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "\u5bb9\u5668\u6570\u636e\u5e93\u5bc6\u94a5\u5e93\u7ba1\u7406\u5668\u8eab\u4efd\u8bc1\u660e GUID"},
		{"HOST_CREDENTIAL_GUID",                "\u4e3b\u673a\u8eab\u4efd\u8bc1\u660e GUID"},
		{"ROOT_CREDENTIAL_GUID",                "\u6839\u8eab\u4efd\u8bc1\u660e GUID"},
		{"GI_CREDENTIAL_GUID",                  "\u7f51\u683c\u57fa\u7840\u7ed3\u6784\u8eab\u4efd\u8bc1\u660e GUID"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"\u5bb9\u5668\u6570\u636e\u5e93 Wallet \u8eab\u4efd\u8bc1\u660e GUID"},
		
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
		// Gives ListResourceBundle the table, which it reads only on the first key request and
		// then caches as a map. All values are Strings, so getString on any listed key returns its
		// label directly.
		return contents; 
	}
}
