/*
 * German supercluster message texts, including system name and ID labels, served by
 * ListResourceBundle from getContents.
 */
package oracle.sysman.si.supercluster;

import java.util.ListResourceBundle;

public class oracle_si_superclusterMsg_de extends
		ListResourceBundle {
	/**
	 * A repeated key would keep its later text; a null key or value makes ListResourceBundle throw
	 * NullPointerException when the rows are first loaded.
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
		{"oracle_si_supercluster", "SuperCluster"},
		{"EngineeredSystemId", "SPARC SuperCluster-ID"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
