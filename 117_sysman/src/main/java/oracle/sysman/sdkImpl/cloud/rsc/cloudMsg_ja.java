/*
 * Japanese text for the single key cloud, chosen by getBundle for Japanese locales.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_ja extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "ミドルウェアおよびデータベース・クラウド" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
