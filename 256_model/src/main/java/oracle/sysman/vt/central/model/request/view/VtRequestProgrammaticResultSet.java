/*
 * In-memory table of rows, each a map from attribute name to value. It also holds a cursor index
 * that the programmatic view object base class uses to track the next row to read.
 */
package oracle.sysman.vt.central.model.request.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VtRequestProgrammaticResultSet {
  private List<Map<String, Object>> dataRows = new ArrayList<Map<String, Object>>();
  /**
   * Starts at -1, before any row, until the view object sets a fetch position.
   */
  private int currentRowIndex = -1;

  public VtRequestProgrammaticResultSet() {
    super();
  }

  public int getRowCount(){
    return dataRows.size();
    
  }
  public Map<String, Object> getRow(int rowNumber){
    return dataRows.get(rowNumber);
    
  }
  
  public Object get(int rowNumber, String key){
    if(rowNumber < dataRows.size())
      return dataRows.get(rowNumber).get(key);
    else
      return null;
  }
  
  public Object put(int rowNumber, String key, Object value){
    resize(rowNumber);
    dataRows.get(rowNumber).put(key, value);
    return value;
  }

  private void resize(int rowNumber){
    // Pads the list with empty maps up to the requested index. On an empty list, put(2, ...) adds
    // three maps, and only the last one gets the key.
    while(dataRows.size()<= rowNumber){
      dataRows.add(new HashMap<String, Object>());    
    }    
  }
  public void setCurrentRowIndex(int currentRowIndex) {
    this.currentRowIndex = currentRowIndex;
  }

  public int getCurrentRowIndex() {
    return currentRowIndex;
  }
}
