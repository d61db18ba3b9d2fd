// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.vt.service;

public class VtServiceException extends java.lang.RuntimeException {
    public VtServiceException() {}
    public VtServiceException(java.lang.String message, java.lang.Object[] a1) { super(message); }
    public VtServiceException(java.lang.String message, java.lang.Object a1, java.lang.Exception ce) { super(message, ce); }
}
