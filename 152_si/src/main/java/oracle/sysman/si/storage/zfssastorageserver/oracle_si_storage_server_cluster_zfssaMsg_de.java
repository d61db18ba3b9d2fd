/*
 * German texts for the ZFS storage cluster messages, served through ListResourceBundle, which
 * builds its key lookup from the rows getContents returns.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

public class oracle_si_storage_server_cluster_zfssaMsg_de extends
		ListResourceBundle {
	/**
	 * Each row is a key then its text; a trailing comma inside a row adds no third element.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}", },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
				"Der Wert von {0} für {1} ist {2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
				"Alert für {0} wurde zurückgesetzt", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"Alert für {0} für {1} wurde zurückgesetzt", },
		{"zfssa_cluster_name", "Oracle ZFS Storage Server-Cluster"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
