// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service;

public class RequestCallbackException extends java.lang.RuntimeException {
    public RequestCallbackException() {}
    public RequestCallbackException(java.lang.String quotaException) {}
    public boolean isWarning() { return false; }
    public void setWarning(boolean a0) {}
}
