package oracle.sysman.ssa.common.model.stateflow.exception;

/**
 * If no procedure variable is present in the procedure execution input then
 * this exception is thrown.
 * 
 */
public class ProcedureVariableNotFoundException extends Exception {

	/**
	 * Held here only; getMessage() stays null because no message is handed to the superclass.
	 */
	private String errorMessage = null;

	private static final long serialVersionUID = 1L;

	/**
	 * @param errorMessage
	 *            the error message.
	 */
	public ProcedureVariableNotFoundException(String errorMessage) {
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
