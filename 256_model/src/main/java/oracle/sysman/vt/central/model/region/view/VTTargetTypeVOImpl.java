/*
 * Serves the enum's target types as view rows from memory rather than a database query. Executing
 * the query fills a programmatic result set with one row per constant and stores it as the
 * collection's user data, with its cursor at 0. Each hasNextForCollection and
 * createRowFromResultSet call reads that cursor, and each created row advances it until the
 * collection is marked fully fetched.
 */
package oracle.sysman.vt.central.model.region.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.vt.central.model.request.view.VtRequestProgrammaticResultSet;

public class VTTargetTypeVOImpl extends EMViewObjectImpl {
  @Override
  protected void executeQueryForCollection(Object qc, Object[] params,
                                           int noUserParams) {
    VtRequestProgrammaticResultSet vtReqRS = new VtRequestProgrammaticResultSet();
    VTTargetType[]         types = VTTargetType.values();
    for (int i=0; i < types.length; i++) {
      // Each row index gets the raw type string and its localized label, keyed by the row's
      // attribute names so addRowAttribute can resolve them.
      vtReqRS.put(i,VTTargetTypeVORowImpl.AttributesEnum.VTTargetType.
                                          toString(), types[i].getTargetType());
      vtReqRS.put(i,VTTargetTypeVORowImpl.AttributesEnum.VTTargetTypeDisplay.
                    toString(), types[i].getDesc());
    }
    // This resets the cursor and attaches the result set, which the other overrides read back
    // through getResultSet.
    setFetchPos(qc,0,vtReqRS);
    super.executeQueryForCollection(qc, params, noUserParams);
  }

  @Override
  protected boolean hasNextForCollection(Object qc) {
    VtRequestProgrammaticResultSet vtReqRS = getResultSet(qc);
   return vtReqRS.getCurrentRowIndex() < vtReqRS.getRowCount();
  }
  
  @Override
  protected ViewRowImpl createRowFromResultSet(Object qc,
                                               ResultSet resultSet) {
    // The JDBC resultSet argument is ignored, and values come from the row at the stored cursor.
    ViewRowImpl newRow = createNewRowForCollection(qc);
    VtRequestProgrammaticResultSet vtReqRS = getResultSet(qc);
    int pos = vtReqRS.getCurrentRowIndex();
    Map<String, Object> row= vtReqRS.getRow(pos);
    for ( String key : row.keySet()) {
      addRowAttribute(newRow,key,row.get(key));
    }
    setFetchPos(qc,pos+1, vtReqRS);
    return newRow;
  }

  @Override
  public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
    return super.getQueryHitCount(viewRowSet);
  }
  private void setFetchPos(Object rowset, int pos,VtRequestProgrammaticResultSet vtReqRS) {
    // Once the last row has been created, the cursor equals the row count, so the collection is
    // flagged as fully fetched.
    if(vtReqRS != null && (pos ==vtReqRS.getRowCount())){
      setFetchCompleteForCollection(rowset, true);
    }
    vtReqRS.setCurrentRowIndex(pos);
    setUserDataForCollection(rowset,vtReqRS);    
  }
  private void addRowAttribute(ViewRowImpl r ,String key, Object value){
    int                    attrIndex = getAttributeIndexOf(key);
    // A key with no matching view attribute (index below zero) is skipped.
    if(attrIndex >=0){
      populateAttributeForRow(r,attrIndex,value);
    }
  }
  private VtRequestProgrammaticResultSet getResultSet(Object rowset){
    return (VtRequestProgrammaticResultSet)getUserDataForCollection(rowset);    
  }
}
