/*
 * Signals a forbidden request, passing an error code and message to HaException.
 */
package oracle.sysman.ha.restfulapi.common.exception;

public class ForbiddenException extends HaException {

	public ForbiddenException(String code, String message) {
		super(code, message);
	}

}
