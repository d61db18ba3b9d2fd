// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick.util;

public class JLabelRenderer implements javax.swing.table.TableCellRenderer {
    public JLabelRenderer() {}
    public JLabelRenderer(java.lang.Object a0) {}
    public java.lang.Object getText() { return null; }
    public void setHorizontalAlignment(int a0) {}
    public void setIcon(java.lang.Object a0) {}
    public void setText(java.lang.String a0) {}
    public void setToolTipText(java.lang.String a0) {}
    public java.awt.Component getTableCellRendererComponent(javax.swing.JTable a0, java.lang.Object a1, boolean a2, boolean a3, int a4, int a5) { return null; }
}
