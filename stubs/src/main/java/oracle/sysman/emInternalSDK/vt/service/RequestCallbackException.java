// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and whether it is a warning.
package oracle.sysman.emInternalSDK.vt.service;

public class RequestCallbackException extends java.lang.RuntimeException {
    public RequestCallbackException() {}
    public RequestCallbackException(java.lang.String quotaException) { super(quotaException); }
    private boolean warning;
    public boolean isWarning() { return warning; }
    public void setWarning(boolean warning) { this.warning = warning; }
}
