/*
 * Checked exception for failures while importing Software Library metadata XML, caught by the
 * configuration code around each import.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

public class SwlibMetadataException extends Exception {
    public SwlibMetadataException(String p_msg) {
        super(p_msg);
    }

    public SwlibMetadataException(Throwable p_cause) {
        super(p_cause);
    }

    public SwlibMetadataException(String p_msg, Throwable p_cause) {
        super(p_msg, p_cause);
    }
}
