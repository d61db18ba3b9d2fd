/*
 * Supplies the Korean display text for the eight pool keys as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for a Korean locale by the _ko suffix. The labels are stored as
 * Unicode escapes, which the compiler converts to characters, and the keys are the same ASCII
 * strings as in the other pdbaas_poolMsg locale classes. A key not listed falls back to the parent
 * bundle.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 Korean translatable strings

 
*/
public class pdbaas_poolMsg_ko extends ListResourceBundle 
{
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	Titles
	*/
	/////////////////////////////////////////////////////////////////////////////////////
	static final Object[][] contents = {
		{"pdbaas_pool",                         "\ud50c\ub7ec\uadf8 \uac00\ub2a5 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud480"},
		{"config_search_name",                  "\uad6c\uc131 \uac80\uc0c9 \uc774\ub984"},
		{"CDB_CREDENTIAL_GUID",                 "\ucee8\ud14c\uc774\ub108 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc778\uc99d\uc11c GUID"},
		{"CDB_SYSKM_CREDENTIAL_GUID",           "\ucee8\ud14c\uc774\ub108 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud0a4 \uc800\uc7a5\uc18c \uad00\ub9ac\uc790 \uc778\uc99d\uc11c GUID"},
		{"HOST_CREDENTIAL_GUID",                "\ud638\uc2a4\ud2b8 \uc778\uc99d\uc11c GUID"},
		{"ROOT_CREDENTIAL_GUID",                "\ub8e8\ud2b8 \uc778\uc99d\uc11c GUID"},
		{"GI_CREDENTIAL_GUID",                  "Grid Infrastructure \uc778\uc99d\uc11c GUID"},
		{"CDB_WALLET_CREDENTIAL_GUID",    		"\ucee8\ud14c\uc774\ub108 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc804\uc790 \uc9c0\uac11 \uc778\uc99d\uc11c GUID"},
		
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
		// Hands the static array to ListResourceBundle, which reads it when the first key is
		// requested and keeps the pairs in a map. Because the map is built with puts, a key listed
		// twice would keep only its later label.
		return contents; 
	}
}
