// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class DBStateResult {
    public DBStateResult() {}
    public DBStateResult(java.lang.String a0, int a1) {}
    public int getExitVal() { return 0; }
    public java.lang.Object getOutput() { return null; }
}
