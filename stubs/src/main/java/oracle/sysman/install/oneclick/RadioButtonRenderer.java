// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class RadioButtonRenderer implements javax.swing.table.TableCellRenderer {
    public RadioButtonRenderer() {}
    public java.awt.Component getTableCellRendererComponent(javax.swing.JTable a0, java.lang.Object a1, boolean a2, boolean a3, int a4, int a5) { return null; }
}
