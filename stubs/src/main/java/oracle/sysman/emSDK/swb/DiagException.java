// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.swb;

public class DiagException extends java.lang.RuntimeException {
    public DiagException() {}
    public DiagException(java.lang.String message, java.lang.Exception cause) { super(message, cause); }
}
