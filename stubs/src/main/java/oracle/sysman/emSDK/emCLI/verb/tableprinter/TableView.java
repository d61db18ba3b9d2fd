// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class TableView {
    public TableView() {}
    public void addHeader(java.lang.Object col) {}
    public void addRow(oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView row) {}
    public java.util.List getHeaders() { return new java.util.ArrayList<>(); }
    public void setShowHeaders(boolean a0) {}
}
