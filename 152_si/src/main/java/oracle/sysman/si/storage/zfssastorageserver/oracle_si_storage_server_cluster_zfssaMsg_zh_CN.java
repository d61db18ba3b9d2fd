/*
 * Simplified Chinese cluster message texts, loaded by ListResourceBundle from the rows getContents
 * returns.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

public class oracle_si_storage_server_cluster_zfssaMsg_zh_CN extends
		ListResourceBundle {
	/**
	 * In the keyed texts {1} precedes {0}, which MessageFormat allows since arguments bind by
	 * number.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "{0}的值为{1}" },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}的{0}值为{2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}的预警已清除", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"{1}的{0}的预警已清除", },
		{"zfssa_cluster_name", "Oracle ZFS 存储服务器集群"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
