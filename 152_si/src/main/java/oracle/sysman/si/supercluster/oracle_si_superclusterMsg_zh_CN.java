/*
 * Simplified Chinese supercluster message texts, given to ListResourceBundle as the rows
 * getContents returns.
 */
package oracle.sysman.si.supercluster;

import java.util.ListResourceBundle;

public class oracle_si_superclusterMsg_zh_CN extends
		ListResourceBundle {
	/**
	 * The keyed alert and value texts put {1} ahead of {0}; MessageFormat binds arguments by
	 * number.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "{0}的值为{1}" },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}的{0}值为{2}", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}的预警已清除", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"{1}的{0}的预警已清除", },
		{"oracle_si_supercluster", "SuperCluster"},
		{"EngineeredSystemId", "SPARC SuperCluster ID"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
