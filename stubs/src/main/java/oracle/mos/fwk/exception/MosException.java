// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.exception;

public class MosException extends java.lang.RuntimeException {
    public MosException() {}
    public java.lang.Object getErrorCode() { return null; }
}
