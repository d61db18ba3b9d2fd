// Stand-in for a class of the project's own package gcagent.target.expr (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.expr;

public class ColumnLookup {
    public ColumnLookup() {}
    public void checkPrevious(java.lang.String token) {}
    public java.lang.String getErrmsg() { return null; }
    public java.lang.Double getGMTdate() { return null; }
    public java.lang.Double getInterval() { return null; }
    public java.lang.Double getNumber(java.lang.String s) { return null; }
    public java.lang.String getString(java.lang.String s) { return null; }
    public java.lang.Double getSysdate() { return null; }
    public boolean isNull(java.lang.String s) { return false; }
    public boolean isNumber(java.lang.String s) { return false; }
    public boolean isString(java.lang.String s) { return false; }
    public static class ColumnNotFound extends java.lang.RuntimeException {
        public ColumnNotFound() {}
    }
}
