/*
 * Japanese supercluster message texts; ListResourceBundle indexes the rows getContents returns.
 */
package oracle.sysman.si.supercluster;

import java.util.ListResourceBundle;

public class oracle_si_superclusterMsg_ja extends
		ListResourceBundle {
	/**
	 * Keyed texts name {1} before {0}, so with arguments (A, B, C) the value text renders B, then
	 * A, then C.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "{0}の値は{1}です" },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}の{0}の値は{2}です", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
				"{0}に対するアラートはクリアされました", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"{1}の{0}に対するアラートはクリアされました", },
		{"oracle_si_supercluster", "SuperCluster"},
		{"EngineeredSystemId", "SPARC SuperCluster ID"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
