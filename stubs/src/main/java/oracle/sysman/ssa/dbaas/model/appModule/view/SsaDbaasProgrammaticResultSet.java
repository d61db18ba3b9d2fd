// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.appModule.view;

public class SsaDbaasProgrammaticResultSet {
    public SsaDbaasProgrammaticResultSet() {}
    public int getCurrentRowIndex() { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> getRow(int pos) { return new java.util.HashMap<>(); }
    public int getRowCount() { return 0; }
    public void put(int row, java.lang.String a1, java.lang.String a2) {}
    public void setCurrentRowIndex(int pos) {}
}
