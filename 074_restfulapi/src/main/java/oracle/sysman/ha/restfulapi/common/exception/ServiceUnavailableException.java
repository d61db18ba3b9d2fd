/*
 * Signals an unavailable service, passing an error code and message to HaException.
 */
package oracle.sysman.ha.restfulapi.common.exception;

public class ServiceUnavailableException extends HaException {

	public ServiceUnavailableException(String code, String message) {
		super(code, message);
	}

}
