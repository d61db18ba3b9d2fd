/*
 * Performance-package subtype of UserException; Filter throws it when the server name is null or
 * empty or when the end time precedes the start time.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.UserException;

public class PerfProxyUserException extends UserException {

    private static final long serialVersionUID = 3906084542497436985L;

    public PerfProxyUserException() {
        super();
    }

    public PerfProxyUserException(String message) {
        super(message);
    }

    public PerfProxyUserException(Throwable throwable) {
        super(throwable);
    }

    public PerfProxyUserException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
