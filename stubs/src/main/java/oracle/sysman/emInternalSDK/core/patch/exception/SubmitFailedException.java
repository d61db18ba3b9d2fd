// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.patch.exception;

public class SubmitFailedException extends java.lang.Exception {
    public SubmitFailedException() {}
    public SubmitFailedException(java.lang.Exception e) { super(e); }
    public SubmitFailedException(java.lang.String message, java.sql.SQLException se) { super(message, se); }
}
