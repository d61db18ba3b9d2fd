/*
 * Checked exception carrying a numeric error code, a description that also serves as the message,
 * and a list of job strings. Cause handling appends a "Cause:" line to the description before
 * chaining, so getMessage also shows text from the cause.
 */
package oracle.sysman.vt.olvintegration.pojo.api;

import java.util.ArrayList;
import java.util.List;

public class EMOLVCommunicationServiceException extends Exception
{
	private static final long serialVersionUID = -4167015113624498894L;
	
	private int errorCode;
	private String description;
	private List<String> jobs;

	public int getErrorCode() {
		return errorCode;
	}

	public String getDescription() {
		return description;
	}
	
	/**
	 * Returns the description, so text added by initCause also appears in the message.
	 */
	public String getMessage() {
		return description;
	}
	
	public EMOLVCommunicationServiceException(int errorCode, String description) {
		this(errorCode, description, null);
		this.jobs = new ArrayList<String>();
	}
	
	/**
	 * A null cause returns null without calling Throwable.initCause. This leaves the cause unset,
	 * so it can still be set once later.
	 */
	public Throwable initCause(Throwable cause) {
		if (cause != null) {
			return initCause(cause.getMessage(), cause);
		}
		return cause;
	}

	public Throwable initCause(String causeMsg, Throwable cause) {
		if (cause != null) {
			String causeClassName = cause.getClass().getName();
			// An instance of this class is described by its short name and its own error code.
			if (causeClassName.equals(EMOLVCommunicationServiceException.class.getName())) {
				causeClassName = "EMOLVCommunicationServiceException";
				// For example, a nested instance with code 1010 and message m adds "\n    Cause:
				// (EMOLVCommunicationServiceException 1010) m ".
				this.description += "\n    Cause: ("+ causeClassName + " " + ((EMOLVCommunicationServiceException) cause).getErrorCode() + ") " + causeMsg + " ";
			} else {
				
				this.description += "\n    Cause: ("+ causeClassName + ") " + causeMsg + " ";

				// Causes from these oVirt SDK packages are only described in the text. Returning
				// here skips super.initCause, so getCause stays null for them.
				if (causeClassName.startsWith("org.ovirt.engine.sdk4") || causeClassName.startsWith("org.ovirt.api")) {
					return cause;
				}	

			}
		}
		
		return super.initCause(cause);
	}
		
	public EMOLVCommunicationServiceException(int errorCode, String description, Throwable cause) {
		this.errorCode = errorCode;
		this.description = description;
		this.jobs = new ArrayList<String>();
		initCause(cause);
	}
	
	public EMOLVCommunicationServiceException(int errorCode, String description, String causeMsg, Throwable cause) {
		this.errorCode = errorCode;
		this.description = description;
		this.jobs = new ArrayList<String>();
		initCause(causeMsg, cause);
	}

	public void setJobs(List<String> jobs) {
		this.jobs = jobs;
	}
	
	public List<String> getJobs() {
		return this.jobs;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
}
