/*
 * Supplies a view object whose rows come from the RequestStatus enum rather than a SQL query. Each
 * execution has populateData build a ProgrammaticResultSet with one row per enum constant, holding
 * its name and display string. That set is stored as the collection's user data with the cursor at
 * 0. Each createRowFromResultSet call copies the current row into a new view row and advances the
 * cursor, and fetch is flagged complete when the cursor reaches the row count.
 */
package oracle.sysman.ssa.cloud.model.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;

public class RequestStatusVOImpl extends EMViewObjectImpl
{
    private Logger logger = Logger.getLogger(RequestStatusVOImpl.class);
  /**
   * This is the default constructor.
   */
  public RequestStatusVOImpl()
  {
  }

  // Builds the rows in memory and keeps them as the user data of the collection
  @Override
  protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams)
  {
    ProgrammaticResultSet ssaReqRS = populateData(qc, params);    
    // This must run before the super call so the rows are already attached when fetching begins;
    // an empty set has count 0, so position 0 marks fetch complete at once.
    setFetchPos(qc, 0, ssaReqRS);
    super.executeQueryForCollection(qc, params, noUserParams);
  }
    
  protected boolean hasNextForCollection(Object qc)
  {
    ProgrammaticResultSet ssaReqRS = getResultSet(qc);
    return ssaReqRS.getCurrentRowIndex () < ssaReqRS.getRowCount ();
  }
  
  
  protected void setFetchPos(Object rowset, int pos, ProgrammaticResultSet ssaReqRS)
  { 
    if(ssaReqRS!=null && pos == ssaReqRS.getRowCount())
      setFetchCompleteForCollection(rowset, true);
    
    ssaReqRS.setCurrentRowIndex (pos);
    setUserDataForCollection(rowset, ssaReqRS);
  }
  
  protected ProgrammaticResultSet populateData(Object qc, Object[] params)
  {
    ProgrammaticResultSet statusRs = new ProgrammaticResultSet();
    int rowCount = 0;
    try
    {
      RequestStatus[] requestStatus = RequestStatus.values();
      for (RequestStatus status : requestStatus)
      {
        // The keys are the attribute enum names, which addRowAttribute later resolves to this view
        // object's attribute indexes.
        statusRs.put(rowCount, RequestStatusVORowImpl.AttributesEnum.RequestStatus.toString(), status.toString());
        statusRs.put(rowCount, RequestStatusVORowImpl.AttributesEnum.RequestStatusDisplayString.toString(), status.getDisplayNameString());
        rowCount++;
      }  
    }
    catch (Exception e)
    {
      // A failure part way through keeps the rows already built and returns them.
      logger.severe("populateData: error while loading request status",e);
    }
    
    return statusRs;
  } 
  protected ProgrammaticResultSet getResultSet(Object rowset)
  {
    return (ProgrammaticResultSet) getUserDataForCollection(rowset);
  }
  
  
  public void addRowAttribute (ViewRowImpl r , String key , Object value){
    // A key that no attribute defines gives a negative index and is skipped.
    int attrIndex = this.getAttributeIndexOf (key);
    if ( attrIndex < 0 )
      return;
    
    populateAttributeForRow(r , attrIndex , value);
  }
    
  
  protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet)
  {    
    
    ViewRowImpl newRow = createNewRowForCollection(qc);
    ProgrammaticResultSet ssaReqRS = getResultSet(qc);
    int pos = ssaReqRS.getCurrentRowIndex ();
    
      Map<String, Object> row =  ssaReqRS.getRow(pos);
 
      for (String key: row.keySet()){
        addRowAttribute (newRow , key , row.get (key));        
      }
    
    // Advancing the cursor here is what ends iteration, because after the last row pos+1 equals
    // the count.
    setFetchPos(qc, pos+1, ssaReqRS);
    return newRow;
  }

  @Override
  public long getQueryHitCount(ViewRowSetImpl viewRowSet)
  {
    return super.getQueryHitCount(viewRowSet);
  }


}
