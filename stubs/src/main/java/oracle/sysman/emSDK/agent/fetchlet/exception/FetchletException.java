// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.fetchlet.exception;

public class FetchletException extends java.lang.RuntimeException {
    public FetchletException() {}
    private java.lang.String message;
    public FetchletException(java.lang.Object a0, java.lang.String message) { this.message = message; }
    public FetchletException(java.lang.Object a0, java.lang.String msg, java.lang.Throwable thrown) { this.message = msg; initCause(thrown); }
    @Override
    public java.lang.String getMessage() { return message; }
    public java.lang.Object getColumnname() { return null; }
    public java.lang.Object getExceptionClass() { return null; }
    public static class FetchletExceptionType {
        public static final java.lang.Object ALERTABLE_EXCEPTION = null;
        public static final java.lang.Object INTERNAL_EXCEPTION = null;
        public static final java.lang.Object USEAGE_EXCEPTION = null;
        public FetchletExceptionType() {}
    }
}
