// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.dbaas.model.appModule.view;

public class SsaDbaasProgrammaticResultSet {
    private int currentRowIndex;
    public SsaDbaasProgrammaticResultSet() {}
    public int getCurrentRowIndex() { return currentRowIndex; }
    public java.util.Map<java.lang.String, java.lang.Object> getRow(int pos) { return new java.util.HashMap<>(); }
    public int getRowCount() { return 0; }
    public void put(int row, java.lang.String a1, java.lang.String a2) {}
    public void setCurrentRowIndex(int pos) { this.currentRowIndex = pos; }
}
