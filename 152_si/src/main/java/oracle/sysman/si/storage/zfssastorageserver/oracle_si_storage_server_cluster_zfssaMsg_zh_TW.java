/*
 * Traditional Chinese cluster message texts, exposed through getContents for ListResourceBundle
 * lookups by key.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

public class oracle_si_storage_server_cluster_zfssaMsg_zh_TW extends
		ListResourceBundle {
	/**
	 * The spaces around each placeholder are literal and appear around each substituted value in
	 * the formatted output.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}" },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示", },
		{"zfssa_cluster_name", "Oracle ZFS 儲存伺服器叢集"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
