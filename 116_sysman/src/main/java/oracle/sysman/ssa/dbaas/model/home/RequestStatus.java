package oracle.sysman.ssa.dbaas.model.home;

import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;

/**
 * Enum class which represents the current status of the request.
 * 
 **/
public enum RequestStatus {
	
	/*
	 * NEW
    	Default status assigned by the system for a new request instance. 
	 */
	INCOMPLETE,
	/*
	 * READY
    	Status that indicates that the request has been accepted by the system for processing.
	 */
	SCHEDULING,
	/**
	 * Error in scheduling the request with the Scheduler.
	 */
	ERROR_SCHEDULING,
	/**
	 * Status that indicates that the request is scheduled or dispatched.
	 */
	SCHEDULED,
	/**
	 * Request is canceled withdrawn from execution by the user.
	 */
	CANCELED,
	/**
	 * User does not have enough quota in the given package.
	 */
	NO_QUOTA_ERROR,
	/**
	 * User does not have enough resources to perform the operation in the given package.
	 */
	NO_RESOURCE_ERROR,
	/*
	 * RUNNING
    	Execution of the request is currently in progress.
	 */
	IN_PROGRESS,
	/**
	 * Request is completed with an error.
	 */
	EXECUTION_ERROR,
	/**
	 * Request is completed with a warning.
	 */
	PARTIAL_SUCCEEDED,
	/**
	 * Request is completed successfully.
	 */
	SUCCESS,
	/**
	 * Status that indicates that the request is being ended. 
	 */
	ENDING,
	/**
	 * Error in ending the request.
	 */
	ERROR_ENDING,
	/**
	 * Request is completely ended.
	 */
	ENDED;

	/**
	 * An enum is serializable by name, so this value does not govern how constants are written or
	 * read.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Get local display name. eg: INCOMPLETE
	 * @return string
	 */
	public String getDisplayName() {
        // The constant name is the resource bundle key, so renaming a constant changes which
        // display string is found.
        return SsaDbaasCommonUtil.getStringFromResourceBundle(name());
    }
}
