// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public class UnsupportedTargetException extends java.lang.Exception {
    public UnsupportedTargetException() {}
    public UnsupportedTargetException(java.lang.String message) { super(message); }
}
