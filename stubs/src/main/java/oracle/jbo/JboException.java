// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.jbo;

public class JboException extends java.lang.RuntimeException {
    public JboException() {}
    public JboException(java.io.Serializable message) { super(message == null ? null : message.toString(), message instanceof java.lang.Throwable ? (java.lang.Throwable) message : null); }
}
