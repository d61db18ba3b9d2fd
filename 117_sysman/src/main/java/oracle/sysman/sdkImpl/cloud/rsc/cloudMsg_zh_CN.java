/*
 * Simplified Chinese text for the single key cloud, used for the zh_CN locale.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class cloudMsg_zh_CN extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "cloud", "中间件和数据库云" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
