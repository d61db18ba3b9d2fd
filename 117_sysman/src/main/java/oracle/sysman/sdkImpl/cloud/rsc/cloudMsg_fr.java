/*
 * French text for the single key cloud, which getBundle picks for French locales.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_fr extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "Cloud de base de données et middleware" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
