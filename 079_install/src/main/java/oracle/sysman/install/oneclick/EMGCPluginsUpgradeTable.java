/*
 * Shows plugins for an upgrade in a table where every cell is drawn by its own
 * JMultiLabelRenderer, built once per row and column from the model's data. Table column c shows
 * data column c+1. Data column 12 supplies the tooltip of the first column. Editing falls through
 * to the default JTable behaviour.
 */
package oracle.sysman.install.oneclick;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.sysman.install.oneclick.util.JMultiLabelRenderer;

class EMGCPluginsUpgradeTable extends JTable
{

  JMultiLabelRenderer[][] StatusColumnRenderer;

  EMGCPluginsUpgradeTable(PluginsUpgradeTableModel pluginsTableModel)
  {
    super(pluginsTableModel);
    StatusColumnRenderer =
        new JMultiLabelRenderer[pluginsTableModel.getRowCount()][pluginsTableModel.getColumnCount()];
    for (int index = 0; index < pluginsTableModel.getRowCount(); index++)
    {
      for (int indexcol = 0; indexcol < pluginsTableModel.getColumnCount(); indexcol++)
      {
        StatusColumnRenderer[index][indexcol] =
            new JMultiLabelRenderer((String) pluginsTableModel.getData()[index][indexcol + 1]);
      }
      StatusColumnRenderer[index][0].setToolTipText((String) pluginsTableModel.getData()[index][12]);
    }
  }

  @Override
  public TableCellRenderer getCellRenderer(int row, int column)
  {
    // Any row or column outside the array built at construction throws
    // ArrayIndexOutOfBoundsException.
    return StatusColumnRenderer[row][column];
  }

  @Override
  public TableCellEditor getCellEditor(int row, int column)
  {

    return super.getCellEditor(row, column);
  }
}
