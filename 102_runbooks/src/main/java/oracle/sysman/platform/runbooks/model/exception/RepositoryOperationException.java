package oracle.sysman.platform.runbooks.model.exception;

/**
 * A repository operation failed; the message-and-cause constructor wraps the SQLException behind
 * it.
 */
public class RepositoryOperationException extends Exception {
	private static final long serialVersionUID = 1L;

	public RepositoryOperationException(String message) {
		super(message);
	}

	public RepositoryOperationException(String message, Throwable cause) {
		super(message, cause);
	}

}
