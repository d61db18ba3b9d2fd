/*
 * Base class for view objects whose rows are built in Java rather than by a query. Each execution
 * stores the subclass's populateData result as the collection's user data, with its cursor at 0.
 * Each createRowFromResultSet call copies the current row into a new view row and advances the
 * cursor. hasNextForCollection stays true until the cursor reaches the row count.
 */
package oracle.sysman.vt.central.model.request.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public abstract class VtRequestProgrammaticVOImplAbstract extends EMViewObjectImpl {

  protected void create(){
    // Clears the view definition's query and select clause and this object's own query, since rows
    // here come from populateData.
    getViewDef().setQuery(null);
    getViewDef().setSelectClause(null);
    setQuery(null);
  }

  
  @Override
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
      VtRequestProgrammaticResultSet vtReqRS = populateData(qc, params);
   // Initialize the fetch position
      setFetchPos(qc, 0, vtReqRS);
  
      super.executeQueryForCollection(qc, params, noUserParams);    
  }

  protected abstract VtRequestProgrammaticResultSet populateData(Object qc, Object[] params);
  

  @Override
  protected boolean hasNextForCollection(Object qc) {
    VtRequestProgrammaticResultSet vtReqRS = getResultSet(qc);
    return vtReqRS.getCurrentRowIndex() < vtReqRS.getRowCount();
  }

  

  /**
   * The ResultSet argument is not read; row data comes from the stored result set at its current
   * index.
   */
  protected ViewRowImpl createRowFromResultSet(Object rowset, ResultSet rs) {
      ViewRowImpl newRow;

      newRow = createNewRowForCollection(rowset);

      VtRequestProgrammaticResultSet vtReqRS = getResultSet(rowset);
      int pos = vtReqRS.getCurrentRowIndex(); 
      Map<String, Object> row = vtReqRS.getRow(pos);
      // Keys with no matching attribute are skipped by addRowAttribute.
      for(String key : row.keySet()){
        addRowAttribute(newRow, key, row.get(key));        
      }
      
      
      setFetchPos(rowset, pos+1, vtReqRS);

      return newRow;
  }

  /**
   * To find an attribute with name as key and set the value passed
   * @param r ViewRowImpl on which the attribute should be set
   * @param key Attribute name
   * @param value Value to be set for attribute
   */
  public void addRowAttribute(ViewRowImpl r, String key, Object value)
  {
    int attrIndex = getAttributeIndexOf(key);
    if (attrIndex >= 0) {
      populateAttributeForRow(r, attrIndex, value);
    }
  }

  
  public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
      return viewRowSet.getRowCount();
  }
  
 
  protected void setFetchPos(Object rowset, int pos, VtRequestProgrammaticResultSet vtReqRS) {
    // With two rows, executing sets the position to 0, reading row 0 sets it to 1, and reading row
    // 1 sets it to 2. That equals the count, so the fetch is marked complete. With zero rows, the
    // fetch completes at once.
    if (vtReqRS != null && pos == vtReqRS.getRowCount()) {
        setFetchCompleteForCollection(rowset, true);
    }
    vtReqRS.setCurrentRowIndex(pos);
    setUserDataForCollection(rowset, vtReqRS);

}

  protected VtRequestProgrammaticResultSet getResultSet(Object rowset) {
    return (VtRequestProgrammaticResultSet)getUserDataForCollection(rowset);
}

}
