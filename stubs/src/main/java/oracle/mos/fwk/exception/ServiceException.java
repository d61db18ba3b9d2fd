// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.mos.fwk.exception;

public class ServiceException extends java.lang.RuntimeException {
    public ServiceException() {}
    public ServiceException(java.lang.String message) { super(message); }
    public ServiceException(java.lang.String message, java.io.Serializable e) { super(e instanceof java.lang.Throwable || e == null ? message : e.toString(), e instanceof java.lang.Throwable ? (java.lang.Throwable) e : null); }
}
