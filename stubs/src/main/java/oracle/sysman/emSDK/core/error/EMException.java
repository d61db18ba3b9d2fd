// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.error;

public class EMException extends java.lang.Throwable {
    public EMException() {}
    public EMException(java.io.Serializable cause) { super(cause == null ? null : cause.toString(), cause instanceof java.lang.Throwable ? (java.lang.Throwable) cause : null); }
    public EMException(java.lang.String str, java.lang.Throwable cause) { super(str, cause); }
}
