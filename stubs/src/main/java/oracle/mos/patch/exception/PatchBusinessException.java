// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.mos.patch.exception;

public class PatchBusinessException extends java.lang.RuntimeException {
    public PatchBusinessException() {}
    public PatchBusinessException(java.lang.String message) { super(message); }
    public PatchBusinessException(java.lang.String message, java.lang.Exception e) { super(message, e); }
}
