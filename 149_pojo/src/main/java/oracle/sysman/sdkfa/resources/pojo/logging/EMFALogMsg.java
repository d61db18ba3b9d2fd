/*
 * Maps message IDs such as EM-02801 to their text through the standard ListResourceBundle lookup,
 * where {0} in each text stands for the target name.
 */
package oracle.sysman.sdkfa.resources.pojo.logging;

import java.util.ListResourceBundle;

public class EMFALogMsg extends ListResourceBundle {
	/**
	 * ListResourceBundle reads this array to build its key-to-text table; each row holds a key
	 * followed by its value.
	 */
	public Object[][] getContents() {
		return contents;
	}

	private static final Object[][] contents = {

			{ "EM-02801",
					"Problem getting general metric information while rendering home page for target {0}." },
			{ "EM-02802",
					"Problem getting graph metric information while rendering home page for target {0}." },
			{ "EM-02803",
					"Problem getting metric information while rendering configure page for target {0}." },
			{ "EM-02804",
					"Problem accessing mbean attributes while rendering configure page for target {0}." },
			{
					"oracle.core.ojdl.logging.MessageIdKeyResourceBundle",
					"" }, };
}
