/*
 * Brazilian Portuguese supercluster message texts, returned by getContents for ListResourceBundle
 * key lookups.
 */
package oracle.sysman.si.supercluster;

import java.util.ListResourceBundle;

public class oracle_si_superclusterMsg_pt_BR extends
		ListResourceBundle {
	/**
	 * Rows with and without a trailing comma are both two-element key and text pairs; the keys
	 * match those of the other supercluster bundles.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}" },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"O alerta para {0} e {1} foi removido", },
		{"oracle_si_supercluster", "SuperCluster"},
		{"EngineeredSystemId", "ID do SuperCluster SPARC"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
