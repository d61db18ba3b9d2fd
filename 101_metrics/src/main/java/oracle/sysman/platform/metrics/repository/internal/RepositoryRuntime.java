package oracle.sysman.platform.metrics.repository.internal;

import oracle.sysman.platform.common.app.ExecutionContext;

/**
 * It provides the HTTP request related information for the EM DB session.
 *
 */
public class RepositoryRuntime {

	// WLS support uses "DefaultPool" for the current use case.
	public static final String MODULE_FOR_UI_IN_OMS = "DefaultPool";
	public static final String METRICS_REST = "METRIC.REST";
	public static final String METRICS_REST_PREFIX = "METRIC.";

	/**
	 * Returns module name for DB session
	 * @return - module name for db session
	 */
	public static String getModule(){
		return MODULE_FOR_UI_IN_OMS;
	}

	/**
	 * Returns name for Action, prefixed with the metrics prefix and truncated to 64 characters
	 * @param action - The action query param value from the REST URI
	 * @return - action name for db session
	 */
	public static String getAction(String  action){
		if(action != null){
			// The prefix is added only when missing, so a value already starting with "METRIC." is
			// not prefixed twice.
			if(!action.startsWith(METRICS_REST_PREFIX))
				action = METRICS_REST_PREFIX + action;
			// The 64-character cap applies after prefixing, so a 60-character action becomes 67
			// characters and is cut back to 64.
			return action.length() > 64 ? action.substring(0,64) : action;
		}
		// A null action falls back to the generic "METRIC.REST" name.
		return METRICS_REST;
	}

	/**
	 * Returns client identifier for Oracle Enterprise Manager application
	 * @return - client ID for db session
	 */
	public static String getClientId(){
		return ExecutionContext.getEMUser();
	}
}
