// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value it is made with, and does no other work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class CellView {
    java.lang.Object value;
    public CellView() {}
    public CellView(java.lang.Object value) { this.value = value; }
    public void setJustification(int a0) {}
}
