// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class RequestNotSupportedException extends java.lang.RuntimeException {
    public RequestNotSupportedException() {}
    public RequestNotSupportedException(java.lang.String message) { super(message); }
}
