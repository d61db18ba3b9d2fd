// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.emd.comm;

public class CommException extends java.lang.RuntimeException {
    public CommException() {}
    public CommException(java.lang.String message) { super(message); }
    public java.lang.Object getErrorCode() { return null; }
}
