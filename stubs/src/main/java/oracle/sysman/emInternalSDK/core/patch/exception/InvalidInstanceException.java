// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.patch.exception;

public class InvalidInstanceException extends java.lang.Exception {
    public InvalidInstanceException() {}
    public InvalidInstanceException(java.lang.String message, java.lang.Exception e) { super(message, e); }
}
