/*
 * French texts for the cluster message keys, exposed as a ListResourceBundle whose lookup comes
 * from getContents.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

public class oracle_si_storage_server_cluster_zfssaMsg_fr extends
		ListResourceBundle {
	/**
	 * The doubled quote in L''alerte is MessageFormat escaping that prints one apostrophe; a lone
	 * quote would start quoted text and leave {0} unfilled.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}", },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
				"La valeur de {0} pour {1} est {2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
				"L''alerte de {0} a été effacée", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"L''alerte de {0} pour {1} a été effacée", },
		{"zfssa_cluster_name", "Cluster de serveur de stockage Oracle ZFS"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
