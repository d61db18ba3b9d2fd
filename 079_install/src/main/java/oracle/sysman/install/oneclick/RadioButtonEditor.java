package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;

/**
 * Edits a cell that holds a radio button by handing out that button itself; a click on it ends
 * the edit, so the table model gets the same button back and its listeners see the new selection.
 */
class RadioButtonEditor extends DefaultCellEditor implements ItemListener
{
  private JRadioButton button;

  public RadioButtonEditor(JCheckBox checkBox)
  {
    super(checkBox);
  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row, int column)
  {
    button = (JRadioButton) value;
    button.addItemListener(this);
    return button;
  }

  public Object getCellEditorValue()
  {
    button.removeItemListener(this);
    return button;
  }

  public void itemStateChanged(ItemEvent e)
  {
    fireEditingStopped();
  }
}
