/*
 * Supplies the Japanese display text for the eight pool keys as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for a Japanese locale through the _ja class-name suffix. The
 * values are written as Unicode escapes, and the Java compiler turns these into characters before
 * it compiles anything else, so the source stays ASCII while the loaded strings hold the real
 * characters. The keys themselves are plain ASCII and match the other pdbaas_poolMsg locale
 * classes exactly.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Japanese resource messages.
 
 
 */
public class pdbaas_poolMsg_ja extends ListResourceBundle
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "\u30d7\u30e9\u30ac\u30d6\u30eb\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d7\u30fc\u30eb"},
		{"config_search_name",                  "\u69cb\u6210\u691c\u7d22\u540d"},
		{"CDB_CREDENTIAL_GUID",                 "\u30b3\u30f3\u30c6\u30ca\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u8cc7\u683c\u8a3c\u660eGUID"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "\u30b3\u30f3\u30c6\u30ca\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ad\u30fc\u30b9\u30c8\u30a2\u30fb\u30de\u30cd\u30fc\u30b8\u30e3\u8cc7\u683c\u8a3c\u660eGUID"},
		{"HOST_CREDENTIAL_GUID",                "\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660eGUID"},
		{"ROOT_CREDENTIAL_GUID",                "\u30eb\u30fc\u30c8\u8cc7\u683c\u8a3c\u660eGUID"},
		{"GI_CREDENTIAL_GUID",                  "\u30b0\u30ea\u30c3\u30c9\u30fb\u30a4\u30f3\u30d5\u30e9\u30b9\u30c8\u30e9\u30af\u30c1\u30e3\u306e\u8cc7\u683c\u8a3c\u660eGUID"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"\u30b3\u30f3\u30c6\u30ca\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30a6\u30a9\u30ec\u30c3\u30c8\u8cc7\u683c\u8a3c\u660eGUID"},
		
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
		// Returns the table as is. ListResourceBundle caches its pairs in a map on the first key
		// request, so a change to the array made after that point would not reach lookups. A key
		// missing from the table is resolved through the parent bundle.
		return contents; 
	}
}
