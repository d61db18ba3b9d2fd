package oracle.sysman.install.oneclick;

import javax.swing.table.AbstractTableModel;

/**
 * Model of the configuration tools table: one row per tool as given by setData (column 0 the
 * per-row flag, 1 the tool name, 2 its status), headed by the names given by setColumnnames.
 * Cells keep what setValueAt puts in them.
 */
public class ConfigTableModel extends AbstractTableModel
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

    public void setData(Object[][] rows)
    {
        data = rows;
        fireTableDataChanged();
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getRowCount()
    {
        return data == null ? 0 : data.length;
    }

    public String getColumnName(int col)
    {
        return String.valueOf(columnNames[col]);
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
