// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the cells added to it, and does no other work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class RowView {
    final java.util.List<oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView> cells = new java.util.ArrayList<>();
    public RowView() {}
    public RowView(int size) {}
    public void add(oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView cell) { cells.add(cell); }
}
