/*
 * Korean supercluster message texts, supplied as rows for ListResourceBundle through getContents.
 */
package oracle.sysman.si.supercluster;

import java.util.ListResourceBundle;

public class oracle_si_superclusterMsg_ko extends
		ListResourceBundle {
	/**
	 * Placeholders bind by number, so the keyed texts can list {1} before {0} without callers
	 * reordering their arguments.
	 */
	static final Object[][] contents = new Object[][] {
			// LOCALIZE THESE
		{ "EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다." },
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다." },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
				"{0}의 경보가 해제되었습니다.", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
				"{1}에 대한 {0}의 경보가 해제되었습니다.", },
		{"oracle_si_supercluster", "SuperCluster"},
		{"EngineeredSystemId", "SPARC SuperCluster ID"},
		// END OF MATERIAL TO LOCALIZE
		};

	@Override
	public Object[][] getContents() {
		return contents;
	}
}
