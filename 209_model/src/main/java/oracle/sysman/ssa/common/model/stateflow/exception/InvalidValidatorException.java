package oracle.sysman.ssa.common.model.stateflow.exception;

/**
 * Used to indicate that the validator is invalid or the object is invalid/not
 * specified.
 * 
 * 
 */
public class InvalidValidatorException extends Exception {

	/**
	 * The superclass is built with no message, so getMessage() returns null; callers must use
	 * getErrorMessage().
	 */
	private String errorMessage = null;

	private static final long serialVersionUID = 2L;

	/**
	 * @param errorMessage
	 *            the error message.
	 */
	public InvalidValidatorException(String errorMessage) {
		super();
		this.errorMessage = errorMessage;
	}

	/**
	 * Returns the error message.
	 * 
	 * @return String a string containing the error message.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

}
