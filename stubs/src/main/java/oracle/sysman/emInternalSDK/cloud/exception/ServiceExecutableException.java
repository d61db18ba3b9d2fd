// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.cloud.exception;

public class ServiceExecutableException extends java.lang.RuntimeException {
    public ServiceExecutableException() {}
    public ServiceExecutableException(java.lang.Object msg, java.lang.String a1, java.lang.Object a2, java.lang.Exception cause) { super(msg == null ? null : msg.toString(), cause); }
}
