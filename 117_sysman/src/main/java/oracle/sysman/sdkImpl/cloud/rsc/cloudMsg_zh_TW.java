/*
 * Traditional Chinese text for the single key cloud, used for the zh_TW locale.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_zh_TW extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "雲端中介軟體和資料庫" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
