/*
 * Italian supercluster message texts, returned through getContents for ListResourceBundle to index
 * by key.
 */
package oracle.sysman.si.supercluster;

import java.util.ListResourceBundle;

public class oracle_si_superclusterMsg_it extends
		ListResourceBundle {
	/**
	 * The '' in L''alert prints as one apostrophe under MessageFormat; a single quote would turn
	 * the rest, placeholders included, into literal text.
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
		{"oracle_si_supercluster", "SuperCluster"},
		{"EngineeredSystemId", "ID SPARC SuperCluster"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
