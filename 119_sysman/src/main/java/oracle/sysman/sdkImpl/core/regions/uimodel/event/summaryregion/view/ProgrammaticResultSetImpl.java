/*
 * Keeps rows as a list of hash maps that grows on demand. Writing to a row number past the end
 * adds empty rows until that row exists. Reading a value past the end returns null instead of
 * failing.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgrammaticResultSetImpl implements ProgrammaticResultSet
{
    private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    public ProgrammaticResultSetImpl()
    {
        super();
    }

    public int getRowCount()
    {
        return rows.size();
    }

    /**
     * Unlike get, this goes straight to the list, so a row number at or past the row count throws
     * IndexOutOfBoundsException.
     */
    public Map<String, Object> getRow(int rowNumber)
    {
        return rows.get(rowNumber);
    }

    /**
     * Only the upper bound is checked; a negative row number still throws from the list.
     */
    public Object get(int rowNumber, String key)
    {
        if (rowNumber < rows.size())
            return rows.get(rowNumber).get(key);
        return null;
    }

    public Object put(int rowNumber, String key, Object value)
    {
        resize(rowNumber);

        rows.get(rowNumber).put(key, value);

        return value;
    }

    /**
     * Adds empty maps until rowNumber is a valid index. For example, with 2 rows, resize(4) adds
     * three, giving 5 rows.
     */
    private void resize(int rowNumber)
    {
        while (rows.size() <= rowNumber)
            rows.add(new HashMap());
    }
    /**
     * Appends each source row after the current last row and copies its keys. A source row with no
     * keys still adds an empty row, because resize runs before the key loop.
     */
    public void putAll(ProgrammaticResultSet newRows)
    {
        for (int ii = 0; ii < newRows.getRowCount(); ii++)
        {
            Map<String, Object> newRow = newRows.getRow(ii);
            // Read before the row is created, because creating it raises the count.
            int currentRow = getRowCount();
            resize(currentRow);

            for (String key : newRow.keySet())
            {
                put(currentRow, key, newRow.get(key));
            }
        }
    }
}
