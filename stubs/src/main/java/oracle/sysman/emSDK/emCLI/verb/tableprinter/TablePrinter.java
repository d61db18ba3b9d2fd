// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it prints the table's headers on a line (their names, unless the table is told not to show them), then each row of the table on a line, its cells' values (blank for none) parted by a blank, and does no other work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class TablePrinter extends oracle.sysman.emSDK.emCLI.verb.tableprinter.PrettyTablePrinter {
    public TablePrinter() {}
    public void printTableString(oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView t, java.io.PrintStream out) throws java.io.IOException {
        if (t.showHeaders && !t.getHeaders().isEmpty()) {
            java.util.StringJoiner line = new java.util.StringJoiner(" ");
            for (java.lang.Object header : t.getHeaders()) line.add(java.util.Objects.toString(header instanceof oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader ? ((oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader) header).name : header, ""));
            out.println(line);
        }
        for (oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView row : t.rows) {
            java.util.StringJoiner line = new java.util.StringJoiner(" ");
            for (oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView cell : row.cells) line.add(java.util.Objects.toString(cell.value, ""));
            out.println(line);
        }
    }
    public void printTableString(oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView t, java.io.PrintStream m_out, oracle.sysman.emSDK.emCLI.Command m_command) throws java.io.IOException { printTableString(t, m_out); }
}
