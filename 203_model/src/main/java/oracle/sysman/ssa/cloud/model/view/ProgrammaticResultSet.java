/*
 * Keeps an in-memory table as a list of string-keyed maps, one per row, plus a cursor index that
 * starts at -1. Writing past the end first grows the list with empty maps, so put on row 3 of an
 * empty set creates rows 0 through 3; get on a row at or past the end returns null.
 */
package oracle.sysman.ssa.cloud.model.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a programmatic result set that one can programmatically set rows 
 */
public class ProgrammaticResultSet
{
  private List<Map<String, Object>> dataRows;
  private int currentRowIndex = -1;
  public ProgrammaticResultSet()
  {
    super();
    this.dataRows = new ArrayList<Map<String, Object>>();
  }

  public int getRowCount()
  {
    return this.dataRows.size();
  }

  public Map<String, Object> getRow(int rowNumber)
  {
    return this.dataRows.get(rowNumber);
  }

  public Object get(int rowNumber, String key)
  {
    if (rowNumber < this.dataRows.size())
    {
      return this.dataRows.get(rowNumber).get(key);
    }
    return null;
  }

  public Object put(int rowNumber, String key, Object value)
  {
    resize(rowNumber);
    this.dataRows.get(rowNumber).put(key, value);
    return value;
  }

  private void resize(int rowNumber)
  {
    while (this.dataRows.size() <= rowNumber)
    {
      this.dataRows.add(new HashMap<String, Object>());      
    }
    
  }

  public void setCurrentRowIndex(int currentRowIndex)
  {
    this.currentRowIndex = currentRowIndex;
  }

  public int getCurrentRowIndex()
  {
    return currentRowIndex;
  }
  
}
