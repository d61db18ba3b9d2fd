// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.job.procedure.exception;

public class ValidationException extends java.lang.RuntimeException {
    public ValidationException() {}
    public ValidationException(java.lang.String message) { super(message); }
    public java.lang.String getLocalizedMessage(java.util.Locale a0) { return null; }
}
