// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovca.exception;

public class OvcaDiscoveryException extends java.lang.Exception {
    public OvcaDiscoveryException() {}
    public OvcaDiscoveryException(java.lang.String a0, java.lang.String a1, java.lang.Exception e) {}
    public java.lang.String getErrCode() { return null; }
}
