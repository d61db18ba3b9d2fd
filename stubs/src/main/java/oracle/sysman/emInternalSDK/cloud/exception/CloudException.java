// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.cloud.exception;

public class CloudException extends java.lang.Exception {
    public CloudException() {}
    public CloudException(java.lang.String message, java.lang.Exception exp) { super(message, exp); }
}
