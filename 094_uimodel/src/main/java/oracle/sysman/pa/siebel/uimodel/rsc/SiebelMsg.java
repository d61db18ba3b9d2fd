/*
 * Supplies duration message patterns, keyed by SiebelMsgID constants, through standard
 * ListResourceBundle lookup.
 */
package oracle.sysman.pa.siebel.uimodel.rsc;

import java.util.ListResourceBundle;

public class SiebelMsg extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Placeholders are filled by position, so the pattern "{0} hours, {1} minutes" given 2 and 5
	 * yields "2 hours, 5 minutes".
	 */
	static final Object[][] contents = new Object[][] {
     // LOCALIZE THE VALUES IN THE BELOW ARRAY
		
		{SiebelMsgID.TIME_FORMAT, "{0} days, {1} hours, {2} minutes"},
		{SiebelMsgID.TIME_FORMAT_NO_DAY, "{0} hours, {1} minutes"},
		{SiebelMsgID.TIME_FORMAT_NO_HOUR, "{0} minutes"}	
	};
}
