/*
 * Japanese cluster message texts, fed as rows to ListResourceBundle via getContents.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

public class oracle_si_storage_server_cluster_zfssaMsg_ja extends
		ListResourceBundle {
	/**
	 * Argument numbers are fixed by the caller, so the keyed texts may reorder them; arguments (A,
	 * B, C) come out as B, A, C.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "{0}の値は{1}です" },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}の{0}の値は{2}です", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
				"{0}に対するアラートはクリアされました", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"{1}の{0}に対するアラートはクリアされました", },
		{"zfssa_cluster_name", "Oracle ZFS Storage Serverクラスタ"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
