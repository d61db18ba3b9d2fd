/*
 * Signals a request conflict, passing an error code and message to HaException.
 */
package oracle.sysman.ha.restfulapi.common.exception;

public class ConflictException extends HaException {

	public ConflictException(String code, String message) {
		super(code, message);
	}

}
