/*
 * Italian texts for the cluster message keys, returned as the fixed rows a ListResourceBundle
 * turns into its lookup table.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

public class oracle_si_storage_server_cluster_zfssaMsg_it extends
		ListResourceBundle {
	/**
	 * L''alert must stay doubled, because MessageFormat reads '' as one apostrophe, whereas a
	 * single one would quote out the {0} placeholder.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} è {1}", },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
				"Il valore di {0} per {1} è {2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
				"L''alert per {0} è stato cancellato", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"L''alert per {0} per {1} è stato cancellato", },
		{"zfssa_cluster_name",
				"Cluster di server di memorizzazione Oracle ZFS"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
