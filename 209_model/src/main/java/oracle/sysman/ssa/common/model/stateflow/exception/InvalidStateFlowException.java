package oracle.sysman.ssa.common.model.stateflow.exception;

/**
 * 
 * Used to indicate that the flow is invalid or the object is invalid/not
 * specified.
 * 
 */
public class InvalidStateFlowException extends Exception {

	/**
	 * Kept here rather than passed to the superclass, so getMessage() returns null; read the text
	 * through getErrorMessage().
	 */
	private String errorMessage = null;
	
	private static final long serialVersionUID = 6935776836569680338L;
	
	/**
	 * @param errorMessage
	 *            the error message.
	 */
	public InvalidStateFlowException(String errorMessage) {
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
