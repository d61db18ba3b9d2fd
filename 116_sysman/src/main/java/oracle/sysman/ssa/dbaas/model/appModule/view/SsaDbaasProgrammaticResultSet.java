package oracle.sysman.ssa.dbaas.model.appModule.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows built in code for a programmatic view object: each row maps attribute names to values, and
 * the current row index is the cursor of the view object's fetch.
 */
public class SsaDbaasProgrammaticResultSet
{
  private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
  private int currentRowIndex;

  /**
   * Sets one attribute of the row at the given position; rows up to that position are added as
   * needed.
   */
  public void put(int row, String attribute, String value)
  {
    while (rows.size() <= row)
    {
      rows.add(new HashMap<String, Object>());
    }
    rows.get(row).put(attribute, value);
  }

  public Map<String, Object> getRow(int pos)
  {
    return rows.get(pos);
  }

  public int getRowCount()
  {
    return rows.size();
  }

  public int getCurrentRowIndex()
  {
    return currentRowIndex;
  }

  public void setCurrentRowIndex(int pos)
  {
    currentRowIndex = pos;
  }
}
