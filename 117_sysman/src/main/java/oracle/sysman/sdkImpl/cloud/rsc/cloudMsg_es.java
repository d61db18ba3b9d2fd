/*
 * Spanish text for the single key cloud, chosen by getBundle for Spanish locales.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_es extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "Nube de Middleware y Base de Datos" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
