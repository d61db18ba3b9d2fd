/*
 * French supercluster message texts, supplied to ListResourceBundle as the rows getContents
 * returns.
 */
package oracle.sysman.si.supercluster;

import java.util.ListResourceBundle;

public class oracle_si_superclusterMsg_fr extends
		ListResourceBundle {
	/**
	 * L''alerte doubles the quote because MessageFormat treats one quote as the start of literal
	 * text, which would leave {0} unfilled.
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
		{"oracle_si_supercluster", "SuperCluster"},
		{"EngineeredSystemId", "ID SPARC SuperCluster"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
