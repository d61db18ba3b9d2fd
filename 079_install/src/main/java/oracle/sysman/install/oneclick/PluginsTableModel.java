package oracle.sysman.install.oneclick;

import javax.swing.table.AbstractTableModel;

import oracle.sysman.install.oneclick.util.EMGCPluginModel;

/**
 * Model of the plug-in selection table: one row per plug-in given by setData, its cells those of
 * EMGCPluginModel.toObjectArray (0 the selection, 10 the editable flag, 12 the description), headed
 * by the names given by setColumnnames. Only the selection column is edited, through the table's
 * check box editor; cells keep what setValueAt puts in them.
 */
public class PluginsTableModel extends AbstractTableModel
{
    private Object[] columnNames = new Object[0];
    private Object[][] data = new Object[0][];

    public Object[] getColumnNames()
    {
        return columnNames;
    }

    public Object[][] getData()
    {
        return data;
    }

    public void setColumnnames(String[] colNames)
    {
        columnNames = colNames;
        fireTableStructureChanged();
    }

    public void setData(EMGCPluginModel[] pluginsSelectionsModel)
    {
        data = new Object[pluginsSelectionsModel.length][];
        for (int i = 0; i < pluginsSelectionsModel.length; i++)
        {
            data[i] = pluginsSelectionsModel[i].toObjectArray();
        }
        fireTableDataChanged();
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getRowCount()
    {
        return data.length;
    }

    public String getColumnName(int col)
    {
        return String.valueOf(columnNames[col]);
    }

    public boolean isCellEditable(int row, int col)
    {
        return col == 0;
    }

    public Object getValueAt(int row, int col)
    {
        return data[row][col];
    }

    public void setValueAt(Object value, int row, int col)
    {
        data[row][col] = value;
        fireTableCellUpdated(row, col);
    }
}
