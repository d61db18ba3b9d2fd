// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.mos.fwk.exception;

public class BusinessException extends java.lang.RuntimeException {
    public BusinessException() {}
    public BusinessException(java.lang.String message) { super(message); }
    public BusinessException(java.lang.String message, java.lang.Exception be) { super(message, be); }
}
