// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emo.util;

public class DBStateResult {
    private java.lang.String output;
    private int exitVal;
    public DBStateResult() {}
    public DBStateResult(java.lang.String output, int exitVal) { this.output = output; this.exitVal = exitVal; }
    public int getExitVal() { return exitVal; }
    public java.lang.Object getOutput() { return output; }
}
