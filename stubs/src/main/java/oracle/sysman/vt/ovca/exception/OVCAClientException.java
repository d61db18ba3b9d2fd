// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovca.exception;

public class OVCAClientException extends java.lang.RuntimeException {
    public OVCAClientException() {}
    public OVCAClientException(java.lang.String a0) {}
    public OVCAClientException(java.lang.String a0, java.lang.Exception e) {}
}
