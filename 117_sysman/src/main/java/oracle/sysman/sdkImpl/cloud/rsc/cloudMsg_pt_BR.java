/*
 * Brazilian Portuguese text for the single key cloud, chosen by getBundle for pt_BR.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_pt_BR extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "Middleware e Database Cloud" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
