// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the headers and rows added to it and whether its headers are shown (by default they are), and gives the headers back, and does no other work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class TableView {
    private final java.util.List headers = new java.util.ArrayList<>();
    final java.util.List<oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView> rows = new java.util.ArrayList<>();
    public TableView() {}
    public void addHeader(java.lang.Object col) { headers.add(col); }
    public void addRow(oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView row) { rows.add(row); }
    public java.util.List getHeaders() { return headers; }
    boolean showHeaders = true;
    public void setShowHeaders(boolean showHeaders) { this.showHeaders = showHeaders; }
}
