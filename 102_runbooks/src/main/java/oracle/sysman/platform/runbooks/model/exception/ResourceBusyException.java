/*
 * Subtype of RepositoryOperationException that passes message and cause to its parent.
 */
package oracle.sysman.platform.runbooks.model.exception;

public class ResourceBusyException extends RepositoryOperationException {
	
	public ResourceBusyException(String message, Throwable cause) {
		super(message, cause);
	}

}
