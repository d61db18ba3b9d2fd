// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emo.config.validation;

public class ValidationException extends java.lang.RuntimeException {
    public ValidationException() {}
    public ValidationException(java.lang.String message) { super(message); }
    public java.lang.Object getSeverity() { return null; }
    public static class Severity {
        public static final java.lang.Object ERROR = null;
        public static final java.lang.Object FATAL = null;
        public static final java.lang.Object WARNING = null;
        public Severity() {}
    }
}
