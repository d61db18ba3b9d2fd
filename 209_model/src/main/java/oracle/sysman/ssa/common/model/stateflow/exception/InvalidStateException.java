package oracle.sysman.ssa.common.model.stateflow.exception;

/**
 * 
 * Used to indicate that the state is invalid or the object is invalid/not
 * specified.
 * 
 */
public class InvalidStateException extends Exception {

	/**
	 * The message is kept here rather than passed to the superclass, so getMessage() returns null;
	 * read it through getErrorMessage().
	 */
	private String errorMessage = null;
	
	private static final long serialVersionUID = 6935776806569680338L;
	
	/**
	 * @param errorMessage
	 *            the error message.
	 */
	public InvalidStateException(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	
	/**
	 * Returns the error message.
	 * 
	 * @return String
	 * 			a string containing the error message.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

}
