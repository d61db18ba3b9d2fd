/*
 * Korean text for the single key cloud, chosen by getBundle for Korean locales.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_ko extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "미들웨어 및 데이터베이스 클라우드" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
