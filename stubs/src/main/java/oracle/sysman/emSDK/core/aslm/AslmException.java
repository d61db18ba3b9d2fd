// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its code, message and cause.
package oracle.sysman.emSDK.core.aslm;

public class AslmException extends java.lang.Exception {
    private int code;
    public AslmException() {}
    public AslmException(int code) { this.code = code; }
    public AslmException(java.lang.Object a0, java.io.Serializable ex) {
        super(a0 instanceof java.lang.Integer ? (ex == null ? null : ex.toString()) : (a0 == null ? null : a0.toString()), ex instanceof java.lang.Throwable ? (java.lang.Throwable) ex : null);
        if (a0 instanceof java.lang.Integer) code = (java.lang.Integer) a0;
    }
    public int getCode() { return code; }
}
