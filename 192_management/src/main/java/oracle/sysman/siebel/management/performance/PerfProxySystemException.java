/*
 * Performance-package subtype of SystemException; HeaderData throws it when a numeric header field
 * cannot be parsed, and it offers message, cause and message-plus-cause constructors.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.SystemException;

public class PerfProxySystemException extends SystemException {

    private static final long serialVersionUID = 3257854281104177207L;

    public PerfProxySystemException() {
        super();
    }

    public PerfProxySystemException(String message) {
        super(message);
    }

    public PerfProxySystemException(Throwable throwable) {
        super(throwable);
    }

    public PerfProxySystemException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
