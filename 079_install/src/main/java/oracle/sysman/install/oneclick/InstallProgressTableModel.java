package oracle.sysman.install.oneclick;

import javax.swing.table.AbstractTableModel;

/**
 * Model of the install progress table: the rows given by setData (the progress table builds them
 * with three cells: status, step name, status text), as many columns as a row has cells. Cells
 * keep what setValueAt puts in them.
 */
public class InstallProgressTableModel extends AbstractTableModel
{
    private Object[][] data = new Object[0][];

    public Object[][] getData()
    {
        return data;
    }

    public void setData(Object[][] rows)
    {
        data = rows;
        fireTableStructureChanged();
    }

    public int getColumnCount()
    {
        return data.length == 0 ? 0 : data[0].length;
    }

    public int getRowCount()
    {
        return data.length;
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
