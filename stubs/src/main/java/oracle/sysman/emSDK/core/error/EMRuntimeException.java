// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its message is the text or the error id it is made with.
package oracle.sysman.emSDK.core.error;

public class EMRuntimeException extends java.lang.RuntimeException {
    public EMRuntimeException() {}
    public EMRuntimeException(java.lang.String message) { super(message); }
    public EMRuntimeException(oracle.sysman.emSDK.core.error.ErrorID errorId, java.lang.Object[] a1) { super(errorId == null ? null : (java.lang.String) errorId.errorId()); }
}
