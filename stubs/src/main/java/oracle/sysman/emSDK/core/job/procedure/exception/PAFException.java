// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.job.procedure.exception;

public class PAFException extends java.lang.RuntimeException {
    public PAFException() {}
    public PAFException(java.lang.String message, java.lang.Exception eape) { super(message, eape); }
    public java.lang.String getLocalizedMessage(java.util.Locale a0) { return null; }
}
