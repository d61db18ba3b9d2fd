// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class CloudServiceException extends java.lang.RuntimeException {
    public CloudServiceException() {}
    public CloudServiceException(java.lang.String message) { super(message); }
    public CloudServiceException(java.lang.Object a0, java.lang.Object message) { super(message == null ? null : message.toString()); }
    public CloudServiceException(java.lang.Object a0, java.lang.Object message, java.lang.Exception ex) { super(message == null ? null : message.toString(), ex); }
}
