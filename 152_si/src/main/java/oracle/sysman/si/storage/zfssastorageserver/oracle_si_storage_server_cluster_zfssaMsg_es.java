/*
 * Spanish texts for the same five keys, loaded by ListResourceBundle from the rows that
 * getContents hands back.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

public class oracle_si_storage_server_cluster_zfssaMsg_es extends
		ListResourceBundle {
	/**
	 * {0}, {1} and {2} are MessageFormat slots filled by the caller, in the same order as in the
	 * German texts.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}", },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
				"El valor de {0} para {1} es {2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
				"Se ha borrado la alerta para {0}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"Se ha borrado la alerta para {0} de {1}", },
		{"zfssa_cluster_name", "Cluster de Servidor de Oracle ZFS Storage"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
