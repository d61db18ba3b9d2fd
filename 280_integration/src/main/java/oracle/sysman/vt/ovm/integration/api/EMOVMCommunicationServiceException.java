package oracle.sysman.vt.ovm.integration.api;

import java.util.ArrayList;
import java.util.List;

/**
 * An Exception Class that communicates information from the Guest and server side to EM Console
 * 
 */
public class EMOVMCommunicationServiceException extends Exception {
	private static final long serialVersionUID = 4078093646452785647L;
	private int errorCode;
	private String description;
	private List<String> jobs;

	/**
	 * Return the Error Code
	 * 
	 * @return
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Return the Error Message
	 * 
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	@Override
	public String getMessage() {
		return description;
	}

	/**
	 * 
	 * Construct the message for the EMOVMCommunicationServiceException
	 * 
	 * @param code
	 * @param name
	 */
	public EMOVMCommunicationServiceException(int code, String name) {
		// The three-argument constructor already creates the jobs list, so this second assignment
		// only replaces one empty list with another.
		this(code, name, null);
		this.jobs = new ArrayList<String>();
	}
	
	/**
	 * Routes through the two-argument form so the cause message is appended to description. A null
	 * cause returns this without calling super, which leaves the cause still unset and open to a
	 * later initCause.
	 */
	@Override
	public Throwable initCause(Throwable cause) {
	    if (cause != null) {
	    	return initCause(cause.getMessage(), cause);
	    }
	    return this;
	}

	/**
	 * Appends a "Cause:" line to description for each call. For a nested exception of this same
	 * class, the line shows the cause's own errorCode.
	 */
	public Throwable initCause( String causeMsg, Throwable cause) {
	    if (cause != null) {
	    	String causeClassName = cause.getClass().getName();
	    	if (causeClassName.equals(EMOVMCommunicationServiceException.class.getName())) {
	    		causeClassName = "EMOVMCommunicationServiceException";
	    		this.description += "\n    Cause: (" + causeClassName + " " + ((EMOVMCommunicationServiceException) cause).getErrorCode() + ") " + causeMsg + " ";
	    	} else {
	    		this.description += "\n    Cause: (" + causeClassName + ") " + causeMsg + " ";

	    		// Causes from these packages are recorded only as text in the message and are
	    		// never attached, so their stack traces do not reach the console. A later
	    		// initCause call is still allowed, because the cause stays unset.
	    		if (causeClassName.startsWith("com.oracle.odof") 
	    				|| causeClassName.startsWith("com.oracle.ovm")) {
					return this; // avoid the cause and its stack trace
				}
			}
	    	
	    }
	    // Throwable allows the cause to be set only once; a second non-null call throws
	    // IllegalStateException after description has already been appended.
	    return super.initCause(cause);
	}

	/**
	 * 
	 * Construct the message for the EMOVMCommunicationServiceException
	 * 
	 * @param code
	 * @param name
	 * @param cause
	 */
	public EMOVMCommunicationServiceException(int code, String name, Throwable cause) {
		this.errorCode = code;
		this.description = name;
		this.jobs = new ArrayList<String>();
		// Must come after description is set, otherwise the cause text would be appended to null
		// and start with "null".
		initCause(cause);
	}
	
	/**
	 * 
	 * Construct the message for the EMOVMCommunicationServiceException
	 * 
	 * @param code
	 * @param name
	 * @param causeMsg
	 * @param cause
	 */
	public EMOVMCommunicationServiceException(int code, String name, String causeMsg, Throwable cause) {
		this.errorCode = code;
		this.description = name;
		this.jobs = new ArrayList<String>();
		initCause(causeMsg, cause);
	}
	
	/**
	 * The stored list is the caller's own list, so later changes by the caller show up through
	 * getJobs; passing null makes getJobs return null.
	 */
	public void setJobs(List<String> jobs) {
		this.jobs = jobs;
	}
	
	public List<String> getJobs() {
		return jobs;
	}

	public void setDescription(String detailedMessage) {
		description = detailedMessage;
	}
}
