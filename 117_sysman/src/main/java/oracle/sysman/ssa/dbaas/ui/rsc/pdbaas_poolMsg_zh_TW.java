/*
 * Supplies the Traditional Chinese display text for the eight pool keys. The language and country
 * suffix _zh_TW makes ResourceBundle.getBundle choose this class for a zh-TW locale, while zh-CN
 * is served by the _zh_CN class. The values are Unicode escapes that the compiler turns into
 * characters, and the keys are identical to those of the other pdbaas_poolMsg locale classes.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 Traditional Chinese translatable strings

 
*/
public class pdbaas_poolMsg_zh_TW extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "\u53ef\u63d2\u62d4\u8cc7\u6599\u5eab\u96c6\u5340"},
		{"config_search_name",                  "\u7d44\u614b\u641c\u5c0b\u540d\u7a31"},
		{"CDB_CREDENTIAL_GUID",                 "\u5bb9\u5668\u8cc7\u6599\u5eab\u8b49\u660e\u8cc7\u6599 GUID"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "\u5bb9\u5668\u8cc7\u6599\u5eab\u91d1\u9470\u5b58\u653e\u5340\u7ba1\u7406\u7a0b\u5f0f\u8b49\u660e\u8cc7\u6599 GUID"},
		{"HOST_CREDENTIAL_GUID",                "\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599 GUID"},
		{"ROOT_CREDENTIAL_GUID",                "Root \u8b49\u660e\u8cc7\u6599 GUID"},
		{"GI_CREDENTIAL_GUID",                  "Grid Infrastructure \u8b49\u660e\u8cc7\u6599 GUID"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"\u5bb9\u5668\u8cc7\u6599\u5eab\u516c\u4e8b\u5305\u8b49\u660e\u8cc7\u6599 GUID"},
		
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
		// Returns the static array unchanged. ListResourceBundle reads it once to fill its lookup
		// map, and a key that is missing is resolved through the parent bundle that getBundle sets
		// up.
		return contents; 
	}
}
