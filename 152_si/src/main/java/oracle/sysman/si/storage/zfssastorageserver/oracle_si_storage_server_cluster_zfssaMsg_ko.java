/*
 * Korean cluster message texts; ListResourceBundle builds its key lookup from the rows getContents
 * returns.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

public class oracle_si_storage_server_cluster_zfssaMsg_ko extends
		ListResourceBundle {
	/**
	 * The keyed texts place {1} ahead of {0}; MessageFormat matches arguments by number, not by
	 * where they appear in the text.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다." },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다." },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
				"{0}의 경보가 해제되었습니다.", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"{1}에 대한 {0}의 경보가 해제되었습니다.", },
		{"zfssa_cluster_name", "Oracle ZFS Storage Server 클러스터"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
