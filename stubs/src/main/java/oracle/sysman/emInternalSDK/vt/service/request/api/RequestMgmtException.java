// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public class RequestMgmtException extends java.lang.RuntimeException {
    public static final java.lang.RuntimeException EXCEPTION_CONTEXT_NOT_SET = null;
    public static final java.lang.RuntimeException EXCEPTION_GENERIC_ERROR = null;
    public RequestMgmtException() {}
    public RequestMgmtException(int a0, java.lang.String a1, java.lang.Object[] a2) {}
    public RequestMgmtException(int a0, java.lang.String a1, java.lang.Object[] a2, java.io.Serializable ite) {}
    public int getErrorCode() { return 0; }
    public java.lang.Object getErrorParams() { return null; }
}
