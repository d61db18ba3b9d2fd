// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.patch.exception;

public class PatchingCentralFwkException extends java.lang.RuntimeException {
    public PatchingCentralFwkException() {}
    public PatchingCentralFwkException(java.lang.String message) { super(message); }
    public PatchingCentralFwkException(java.lang.String message, java.lang.Exception pcfe) { super(message, pcfe); }
}
