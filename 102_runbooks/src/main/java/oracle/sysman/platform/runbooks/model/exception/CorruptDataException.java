package oracle.sysman.platform.runbooks.model.exception;

/**
 * Stored runbook data cannot be read or written as JSON, or lacks a value it must have.
 */
public class CorruptDataException extends Exception {
	private static final long serialVersionUID = 1L;

	public CorruptDataException(String message) {
		super(message);
	}

}
