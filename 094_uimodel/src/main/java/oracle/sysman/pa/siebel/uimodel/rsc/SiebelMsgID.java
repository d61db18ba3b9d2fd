package oracle.sysman.pa.siebel.uimodel.rsc;

/**
 * Key names for SiebelMsg; each key must have a matching row there or lookup through the bundle
 * fails.
 */
public class SiebelMsgID {

	/**
	 * Time Duration in format -- {0} days, {1} hours, {2} minutes
	 */
	public static final String TIME_FORMAT = "TIME_FORMAT";

	/**
	 * Time Duration in format -- {0} hours, {1} minutes
	 */
	public static final String TIME_FORMAT_NO_DAY = "TIME_FORMAT_NO_DAY";

	/**
	 * Time Duration in format -- {0} minutes
	 */
	public static final String TIME_FORMAT_NO_HOUR = "TIME_FORMAT_NO_HOUR";



}
