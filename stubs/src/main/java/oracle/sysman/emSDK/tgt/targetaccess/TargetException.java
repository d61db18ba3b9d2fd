// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tgt.targetaccess;

public class TargetException extends java.lang.RuntimeException {
    public static final int NO_SUCH_TARGET = 3;
    public TargetException() {}
    public int getCode() { return 0; }
}
