// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class RowView {
    public RowView() {}
    public RowView(int size) {}
    public void add(oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView a0) {}
}
