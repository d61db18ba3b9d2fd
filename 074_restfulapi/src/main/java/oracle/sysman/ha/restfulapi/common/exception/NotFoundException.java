/*
 * Signals a missing resource, passing an error code and message to HaException.
 */
package oracle.sysman.ha.restfulapi.common.exception;

public class NotFoundException extends HaException {

	public NotFoundException(String code, String message) {
		super(code, message);
	}

}
