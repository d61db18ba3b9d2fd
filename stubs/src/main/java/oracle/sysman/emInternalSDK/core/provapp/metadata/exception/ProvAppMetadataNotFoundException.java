// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.provapp.metadata.exception;

public class ProvAppMetadataNotFoundException extends java.lang.RuntimeException {
    public ProvAppMetadataNotFoundException() {}
    public ProvAppMetadataNotFoundException(java.lang.String message) { super(message); }
}
