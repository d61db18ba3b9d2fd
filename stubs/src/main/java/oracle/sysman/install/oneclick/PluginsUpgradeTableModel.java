// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class PluginsUpgradeTableModel implements javax.swing.table.TableModel {
    public PluginsUpgradeTableModel() {}
    public java.lang.Object[] getColumnNames() { return new java.lang.Object[0]; }
    public java.lang.String[][] getData() { return new java.lang.String[0][]; }
    public void setColumnnames(java.lang.String[] a0) {}
    public void setData(java.util.HashMap<java.lang.String, oracle.sysman.install.oneclick.util.EMGCPluginModel> custom_mod) {}
    public boolean isCellEditable(int a0, int a1) { return false; }
    public int getColumnCount() { return 0; }
    public int getRowCount() { return 0; }
    public java.lang.Class getColumnClass(int a0) { return null; }
    public java.lang.Object getValueAt(int a0, int a1) { return null; }
    public java.lang.String getColumnName(int a0) { return null; }
    public void addTableModelListener(javax.swing.event.TableModelListener a0) {}
    public void removeTableModelListener(javax.swing.event.TableModelListener a0) {}
    public void setValueAt(java.lang.Object a0, int a1, int a2) {}
}
