package oracle.sysman.platform.runbooks.model.exception;

/**
 * The requested runbook data does not exist. RunbookBaseController maps it to 404
 * NOT_AUTHORIZED_OR_NOT_FOUND.
 */
public class DataNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataNotFoundException(String message) {
		super(message);
	}

}
