/*
 * Traditional Chinese supercluster message texts, served from getContents for ListResourceBundle
 * lookups.
 */
package oracle.sysman.si.supercluster;

import java.util.ListResourceBundle;

public class oracle_si_superclusterMsg_zh_TW extends
		ListResourceBundle {
	/**
	 * The ID label and product name stay in Latin script; spaces around placeholders are literal
	 * and kept in the output.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}" },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示", },
		{"oracle_si_supercluster", "SuperCluster"},
		{"EngineeredSystemId", "SPARC SuperCluster ID"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
