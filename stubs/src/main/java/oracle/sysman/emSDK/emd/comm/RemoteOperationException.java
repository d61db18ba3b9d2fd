// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.emd.comm;

public class RemoteOperationException extends java.lang.RuntimeException {
    public RemoteOperationException() {}
    public RemoteOperationException(java.lang.String message) { super(message); }
    public java.lang.Object getErrMsg() { return null; }
    public java.lang.Object getErrorId() { return null; }
}
