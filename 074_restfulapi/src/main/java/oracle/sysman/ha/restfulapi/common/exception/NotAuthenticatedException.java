/*
 * Signals failed authentication, passing an error code and message to HaException.
 */
package oracle.sysman.ha.restfulapi.common.exception;

public class NotAuthenticatedException extends HaException {

	public NotAuthenticatedException(String code, String message) {
		super(code, message);
	}

}
