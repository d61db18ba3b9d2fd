package oracle.sysman.ssa.dbaas.model.setup.exception;

/**
 * Represents DBaaS request settings exceptions.
 */
public class SsaDbaasRequestSettingsException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an SsaDbaasRequestSettingsException.
     *
     * @param msg The error message.
     */
    public SsaDbaasRequestSettingsException(String msg) {
        // The message is passed unchanged to Exception, so getMessage returns it as given.
        super(msg);
    }
}
