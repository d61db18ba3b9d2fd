// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.gen.table;

public class JTable {
    public JTable() {}
    public JTable(java.lang.String[] lCols) {}
    public void addRow(java.lang.String[] lCols, java.lang.String[] lData) {}
    public void addRows(java.lang.String[] lCols, java.util.List<java.lang.String> pListOH, java.lang.String sDelDiscOracleHomeData) {}
    public java.util.List<java.lang.String> getColumn(java.lang.String a0, boolean a1) { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> getColumns(java.lang.String[] lColsPr, boolean a1, java.lang.String sDelDiscOracleHomeData) { return new java.util.ArrayList<>(); }
    public java.util.List<java.util.Map<java.lang.String, java.lang.String>> removeRowsIfContains(java.lang.String a0, java.util.List<java.lang.String> lListTNWithAssoc) { return new java.util.ArrayList<>(); }
    public void removeRowsIfContainsNo(java.lang.String[] lCols, java.util.List<java.lang.String> pListOH, java.lang.String sDelDiscOracleHomeData) {}
    public int rowsCount() { return 0; }
    public void updateRow(java.lang.String a0, java.lang.String lTN, java.lang.String a2, java.lang.String lIAtLoc) {}
}
