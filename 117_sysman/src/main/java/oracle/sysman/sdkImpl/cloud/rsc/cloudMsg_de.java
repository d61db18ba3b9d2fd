/*
 * German text for the single key cloud, chosen by getBundle for German locales.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_de extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "Middleware und Database Cloud" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
