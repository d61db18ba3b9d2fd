package oracle.sysman.ha.restfulapi.common.exception;

/**
 * Signals a failure inside the server, e.g. a procedure that could not be submitted; code plus message.
 */
public class InternalServerException extends HaException {

	public InternalServerException(String code, String message) {
		super(code, message);
	}

}
