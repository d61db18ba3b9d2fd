// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class ColumnHeader {
    public ColumnHeader() {}
    public ColumnHeader(java.lang.String a0) {}
    public ColumnHeader(java.lang.String a0, java.util.ResourceBundle rb, java.lang.String a2) {}
    public void setJustification(int a0) {}
    public void setMaxWidth(int a0) {}
}
