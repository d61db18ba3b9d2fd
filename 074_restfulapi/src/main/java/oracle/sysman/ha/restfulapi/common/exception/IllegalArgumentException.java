/*
 * This package's own invalid-input exception, separate from java.lang's, with a code and message.
 */
package oracle.sysman.ha.restfulapi.common.exception;

public class IllegalArgumentException extends HaException {

	public IllegalArgumentException(String code, String message) {
		super(code, message);
	}

}
