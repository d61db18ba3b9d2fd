// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the code and message it is made with.
package oracle.sysman.emSDK.tgt.targetaccess;

public class TargetException extends java.lang.RuntimeException {
    public static final int NO_SUCH_TARGET = 3;
    private int code;
    public TargetException() {}
    public TargetException(int code, java.lang.String message) { super(message); this.code = code; }
    public int getCode() { return code; }
}
