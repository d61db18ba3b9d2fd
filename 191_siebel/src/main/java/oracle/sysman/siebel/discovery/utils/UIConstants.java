/*
 * Shared string keys for wizard pages: the request parameter that carries the event, the event
 * values, the answers to a cancel prompt, the wizard data key, and the tab and header to select.
 */
package oracle.sysman.siebel.discovery.utils;

public interface UIConstants
{
	public static final String EVENT_CANCEL = "cancel";
	public static final String EVENT_REVIEW = "review";
	public static final String EVENT_FINISH = "finish";
	public static final String EVENT_CONTINUE = "continue";
	public static final String EVENT_BACK = "back";
	public static final String EVENT_GOTO = "goto";
	
	/**
	 * Answers to the cancel prompt, in upper case unlike the event names above.
	 */
	public static final String EVENT_CANCEL_YES = "YES";
	public static final String EVENT_CANCEL_NO = "NO";

	public static final String PARAM_EVENT = "event";
	public static final String WIZARD_DATA = "wizard_data";
	public static final String SELECTED_GLOBAL_TAB = "targets";
	public static final String SELECTED_GLOBAL_HEADER = "Systems";
}
