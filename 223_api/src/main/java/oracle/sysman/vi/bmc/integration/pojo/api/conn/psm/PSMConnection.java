package oracle.sysman.vi.bmc.integration.pojo.api.conn.psm;

/**
 * PSMConnection represents a connection to a PSM instance.
 *
 */
public class PSMConnection {
    /**
     * Kept as given, with no check for null or format; the getter spells it getEndpointUrl.
     */
    private String endPointUrl;

    private PSMCredential credential;

    /**
     * Defaults to -1 until a setter runs, so callers can tell an unset timeout from an explicit
     * zero.
     */
    private int readTimeout = -1;

    /**
     * Also -1 until set; the setters accept any int, including negatives.
     */
    private int connectionTimeout = -1;

    /**
     * Initializes PSMConnection with the provided attributes
     *
     * @param endPointUrl
     *            end point url
     * @param credential
     *            a PSMCredential object
     */
    public PSMConnection(final String endPointUrl, final PSMCredential credential) {
        this.endPointUrl = endPointUrl;
        this.credential = credential;
    }

    public String getEndpointUrl() {
        return endPointUrl;
    }

    public PSMCredential getCredential() {
        return credential;
    }

    public void setReadTimeout(final int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setConnectionTimeout(final int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }
}
