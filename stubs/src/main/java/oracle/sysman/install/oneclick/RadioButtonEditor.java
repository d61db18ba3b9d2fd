// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class RadioButtonEditor implements javax.swing.table.TableCellEditor {
    public RadioButtonEditor() {}
    public RadioButtonEditor(javax.swing.JCheckBox a0) {}
    public boolean isCellEditable(java.util.EventObject a0) { return false; }
    public boolean shouldSelectCell(java.util.EventObject a0) { return false; }
    public boolean stopCellEditing() { return false; }
    public java.awt.Component getTableCellEditorComponent(javax.swing.JTable a0, java.lang.Object a1, boolean a2, int a3, int a4) { return null; }
    public java.lang.Object getCellEditorValue() { return null; }
    public void addCellEditorListener(javax.swing.event.CellEditorListener a0) {}
    public void cancelCellEditing() {}
    public void removeCellEditorListener(javax.swing.event.CellEditorListener a0) {}
}
