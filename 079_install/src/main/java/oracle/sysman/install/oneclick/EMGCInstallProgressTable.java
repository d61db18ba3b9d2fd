/*
 * Shows install steps in a table where the first column has its own centred label renderer per
 * row, and a parallel array holds one log location per row. Both arrays are indexed by model row,
 * so they must stay as long as the model data, and add rebuilds all three together when steps are
 * inserted.
 */
package oracle.sysman.install.oneclick;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.JLabelRenderer;

class EMGCInstallProgressTable extends JTable
{
  /**
   * Indexed by model row and read directly by getCellRenderer, so a row past its length throws an
   * index exception.
   */
  JLabelRenderer StatusColumnRenderer[];
  String loglocationForaStep[];


  /**
   * Builds one centred renderer per model row from the text in column 0, and starts every log
   * location as null.
   */
  EMGCInstallProgressTable(InstallProgressTableModel model)
  {
    super(model);
    StatusColumnRenderer = new JLabelRenderer[model.getRowCount()];
    loglocationForaStep = new String[model.getRowCount()];
    for(int index = 0; index < model.getRowCount(); index++)
    {
      StatusColumnRenderer[index] = new JLabelRenderer((String)(model.getData()[index][0]));
      StatusColumnRenderer[index].setHorizontalAlignment(JLabel.CENTER);
      loglocationForaStep[index] = null;
    }
    setSelectionBackground(Color.WHITE);
    setSelectionForeground(Color.BLACK);
  }

  public void setLogsLocations(String logLocation[])
  {
    loglocationForaStep = logLocation;
  }

  public TableCellRenderer getCellRenderer(int row, int column)
  {
    if(column == 0)
    {
      return StatusColumnRenderer[row];
    }
    else
    {
      return super.getCellRenderer(row, column);
    }
  }

  /**
   * Compares trimmed step names against column 1 and stops at the first match; if nothing matches,
   * the result is data.length, one past the last row.
   */
  public int rowIndexForStepName(String stepname)
  {
    int index = 0;
    Object data[][] = ((InstallProgressTableModel)getModel()).getData();
    for(; index < data.length; index++)
    {
      if(((String)(data[index][1])).trim().equals(stepname.trim()))
      {
        break;
      }
    }
    return index;
  }

  public void add(Object[][] adddata)
  {
    add(adddata, 0);
  }

  /**
   * Keeps all but the last indexFromLast old rows, inserts the new rows after them and moves the
   * held-back rows below. For example, 5 old rows, 3 new rows and indexFromLast 2 give kept rows
   * 0-2, new rows at 3-5 and old rows 3-4 at 6-7.
   */
  public void add(Object[][] adddata, int indexFromLast)
  {
    int index = 0,
        newindex = 0;
    boolean status;
    Object[][] oldData = ((InstallProgressTableModel)getModel()).getData();
    Object[][] data = null;
    data = new Object[oldData.length + adddata.length][3];
    JLabelRenderer[] columnRenderer = new JLabelRenderer[adddata.length + StatusColumnRenderer.length];
    String[] newLoglocationForaStep = new String[adddata.length + StatusColumnRenderer.length];
    for(index = 0; index < oldData.length - indexFromLast; index++)
    {
      data[index][0] = oldData[index][0];
      data[index][1] = oldData[index][1];
      data[index][2] = oldData[index][2];
      columnRenderer[index] = StatusColumnRenderer[index];
      newLoglocationForaStep[index] = loglocationForaStep[index];
    }
    for(newindex = 0; newindex < adddata.length; newindex++)
    {
      data[index + newindex][0] = adddata[newindex][0];
      // New rows are indented by six spaces, get an empty third column and start with a null log
      // location.
      data[index + newindex][1] = "      " + adddata[newindex][1];
      data[index + newindex][2] = "";
      newLoglocationForaStep[index + newindex] = null;
    }
    if(indexFromLast != 0)
    {
      // Every kept old row from index onward is moved below the inserted block.
      for(int index1 = index; index1 < oldData.length; index1++)
      {
        data[index1 + adddata.length][0] = oldData[index1][0];
        data[index1 + adddata.length][1] = oldData[index1][1];
        data[index1 + adddata.length][2] = oldData[index1][2];
        columnRenderer[index1 + adddata.length] = StatusColumnRenderer[index1];
        newLoglocationForaStep[index1 + adddata.length] = loglocationForaStep[index1];
      }
    }

    ((InstallProgressTableModel)getModel()).setData(data);
    // Log locations for the moved tail rows move with their rows.
    setLogsLocations(newLoglocationForaStep);
    for(newindex = 0; newindex < adddata.length; newindex++)
    {
      // Column 0 of each added row must be a Boolean; when it is false the row shows the success
      // icon and tooltip, otherwise a blank centred label.
      status = ((Boolean)(((InstallProgressTableModel)getModel()).getData()[index + newindex][0])).booleanValue();
      columnRenderer[index + newindex] =
        new JLabelRenderer("");
      if(status == false)
      {
        columnRenderer[index + newindex].setIcon(EMGCInstallStaticVariables.configSuccessStatusImageIcon);
        columnRenderer[index + newindex].setToolTipText(ResourceBundleManager.getString("cs_succeeded"));

      }
      columnRenderer[index + newindex].setHorizontalAlignment(JLabel.CENTER);
    }
    StatusColumnRenderer = columnRenderer;
  }

}
