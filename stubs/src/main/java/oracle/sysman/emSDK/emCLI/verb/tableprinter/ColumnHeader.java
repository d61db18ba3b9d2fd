// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its name (the bundle's text of its key where it is made with a bundle), and does no other work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class ColumnHeader {
    java.lang.String name;
    public ColumnHeader() {}
    public ColumnHeader(java.lang.String name) { this.name = name; }
    public ColumnHeader(java.lang.String name, java.util.ResourceBundle rb, java.lang.String key) { this.name = rb == null ? name : rb.getString(key); }
    public void setJustification(int a0) {}
    public void setMaxWidth(int a0) {}
}
