/*
 * Checked exception that the discovery methods declare, so callers must catch or rethrow it; each
 * constructor hands its message and cause straight to Exception.
 */
package oracle.sysman.vi.bmc.integration.pojo.api.exception;

public class IntegrationException extends Exception {

    private static final long serialVersionUID = -2266092722849971776L;

    /**
     * Passing false for enableSuppression or writableStackTrace turns off suppressed-exception
     * recording or stack-trace capture, as Throwable defines.
     */
    public IntegrationException(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public IntegrationException(Throwable cause) {
        super(cause);
    }

    public IntegrationException(String message, Throwable cause) {
        super(message, cause);
    }

    public IntegrationException(String message) {
        super(message);
    }

    /**
     * Default constructor
     */
    public IntegrationException() {
        super();
    }

}
