package oracle.sysman.install.oneclick;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell that holds a radio button by showing that button itself.
 */
class RadioButtonRenderer implements TableCellRenderer
{
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus,
                                                 int row, int column)
  {
    return (JRadioButton) value;
  }
}
