// Stand-in for a class of the project's own package vt.ovca.exception (part 277) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.vt.ovca.exception;

public class OVCAClientException extends java.lang.RuntimeException {
    public OVCAClientException() {}
    public OVCAClientException(java.lang.String message) { super(message); }
    public OVCAClientException(java.lang.String message, java.lang.Exception e) { super(message, e); }
}
