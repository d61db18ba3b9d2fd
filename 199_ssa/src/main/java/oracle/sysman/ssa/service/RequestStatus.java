package oracle.sysman.ssa.service;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;

/**
 * {@link RequestStatus} describes the status of a request.
 */
public enum RequestStatus {

	INCOMPLETE,

	SCHEDULING,

	ERROR_SCHEDULING,

	SCHEDULED,

	CANCELED,

	NO_QUOTA_ERROR,

	NO_RESOURCE_ERROR,

	IN_PROGRESS,

	EXECUTION_ERROR,

	PARTIAL_SUCCEEDED,

	SUCCESS,

	ENDING,

	ERROR_ENDING,

	ENDED;

	/**
	 * @return The request status display name
	 */
	public String getDisplayName()
	{
		// Needs an execution context with a locale on the current thread. Each constant's name()
		// must exist as a key in the bundle, or getString throws.
		ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.ssa.console.model.SsaConsoleModelMsg", EMExecutionContext
				.getExecutionContext().getLocale());
		return bundle.getString(name());
	}
}
