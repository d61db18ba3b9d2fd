// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service;

public class ViServiceException extends java.lang.RuntimeException {
    public static final java.lang.RuntimeException EXCEPTION_CONTEXT_NOT_SET = null;
    public static final java.lang.RuntimeException EXCEPTION_GENERIC_ERROR = null;
    public ViServiceException() {}
    public ViServiceException(int a0, java.lang.String a1, java.lang.Object[] a2) {}
    public ViServiceException(int a0, java.lang.String a1, java.lang.Object[] a2, java.lang.Exception sqle) {}
    public int getErrorCode() { return 0; }
    public java.lang.Object[] getErrorParams() { return new java.lang.Object[0]; }
    public java.lang.String getRootCauseMessage() { return null; }
    public void setRootCauseMessage(java.lang.String a0) {}
}
