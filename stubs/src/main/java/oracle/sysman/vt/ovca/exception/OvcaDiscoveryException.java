// Stand-in for a class of the project's own package vt.ovca.exception (part 277) that is not in this source tree: it holds only the members this code uses; it keeps its message, cause and error code.
package oracle.sysman.vt.ovca.exception;

public class OvcaDiscoveryException extends java.lang.Exception {
    public OvcaDiscoveryException() {}
    private java.lang.String errCode;
    public OvcaDiscoveryException(java.lang.String errCode, java.lang.String message, java.lang.Exception e) { super(message, e); this.errCode = errCode; }
    public java.lang.String getErrCode() { return errCode; }
}
