package oracle.sysman.vi.bmcservice.pojo.discovery.exception;

/**
 * Checked exception to encapsulate any errors encountered during the discovery
 * process
 *
 */
public class BMCDiscoveryServiceException extends Exception {
    /**
     * The no-argument form carries neither message nor cause, so callers logging it get only the
     * class name.
     */
    public BMCDiscoveryServiceException(){}

    public BMCDiscoveryServiceException(String msg) {
        super(msg);
    }

    public BMCDiscoveryServiceException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public BMCDiscoveryServiceException(Throwable cause) {
        super(cause);
    }
}
