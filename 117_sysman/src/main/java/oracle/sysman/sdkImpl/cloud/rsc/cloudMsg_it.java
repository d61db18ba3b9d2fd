/*
 * Italian text for the single key cloud, chosen by getBundle for Italian locales.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_it extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "Cloud Middleware e database" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
