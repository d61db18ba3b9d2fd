// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.cloud.request;

public class RequestException extends java.lang.Exception {
    public RequestException() {}
    public RequestException(java.lang.Object message, long requestId, java.lang.Exception ex) { super(message == null ? null : message.toString(), ex); }
}
