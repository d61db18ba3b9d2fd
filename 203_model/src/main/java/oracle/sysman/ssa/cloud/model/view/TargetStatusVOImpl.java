/*
 * Supplies a view object of target status choices, built in memory from a fixed list of seven
 * TargetStatus values rather than from a query. Each execution fills a ProgrammaticResultSet with
 * one row per listed status, holding its value as a string and its label, and parks it as the
 * collection's user data at position 0. Each created row advances that position, and fetch is
 * flagged complete when it reaches 7.
 */
package oracle.sysman.ssa.cloud.model.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.util.TargetStatus;

public class TargetStatusVOImpl extends EMViewObjectImpl
{
  private Logger logger = Logger.getLogger(TargetStatusVOImpl.class);
  /**
   * Only these seven statuses become rows, and they appear in this order.
   */
  private static final TargetStatus[] SERVICE_INSTANCE_STATUS =
   { TargetStatus.STATUS_DOWN,
     TargetStatus.STATUS_UP,
     TargetStatus.STATUS_METRIC_ERROR,
     TargetStatus.STATUS_AGENT_DOWN,
     TargetStatus.STATUS_UNREACHABLE,
     TargetStatus.STATUS_BLACKOUT,
     TargetStatus.STATUS_PENDING
   };

  /**
   * This is the default constructor.
   */
  public TargetStatusVOImpl()
  {
  }

  // Builds the rows in memory and keeps them as the user data of the collection
  @Override
  protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams)
  {
    ProgrammaticResultSet vtReqRS = populateData(qc, params);    
    // Resetting to 0 on each execution lets a re-executed query read every row again.
    setFetchPos(qc, 0, vtReqRS);
    super.executeQueryForCollection(qc, params, noUserParams);
  }
    
  protected boolean hasNextForCollection(Object qc)
  {
    ProgrammaticResultSet vtReqRS = getResultSet(qc);
    // This stays true until createRowFromResultSet has moved the cursor past the seventh row.
    return vtReqRS.getCurrentRowIndex () < vtReqRS.getRowCount ();
  }
  
  
  protected void setFetchPos(Object rowset, int pos, ProgrammaticResultSet vtReqRS)
  { 
    if(vtReqRS!=null && pos == vtReqRS.getRowCount())
      setFetchCompleteForCollection(rowset, true);
    
    vtReqRS.setCurrentRowIndex (pos);
    setUserDataForCollection(rowset, vtReqRS);
  }
  
  protected ProgrammaticResultSet populateData(Object qc, Object[] params)
  {
    ProgrammaticResultSet statusRs = new ProgrammaticResultSet();
    int rowCount = 0;
    try
    {
      
      for (TargetStatus status : SERVICE_INSTANCE_STATUS)
      {
        // String.valueOf makes the StatusValue attribute always receive a String.
        statusRs.put(rowCount, TargetStatusVORowImpl.AttributesEnum.StatusValue.toString(), String.valueOf(status.getValue()));
        statusRs.put(rowCount, TargetStatusVORowImpl.AttributesEnum.StatusDisplay.toString(), status.getLabel ());
        rowCount++;
      }  
    }
    catch (Exception e)
    {
      logger.severe("populateData: error while loading request status",e);
    }
    
    return statusRs;
  } 
  protected ViewRowImpl createRowFromResultSet(Object rowset, ResultSet rs) {
    
      ViewRowImpl newRow = createNewRowForCollection(rowset);
      ProgrammaticResultSet vtReqRS = getResultSet(rowset);
      // The first call reads row 0 and the seventh reads row 6 and moves the position to 7, which
      // completes the fetch.
      int pos = vtReqRS.getCurrentRowIndex ();
      
        Map<String, Object> row =  vtReqRS.getRow(pos);

        for (String key: row.keySet()){
          addRowAttribute (newRow , key , row.get (key));        
        }
      
      setFetchPos(rowset, pos+1, vtReqRS);
      return newRow;
  }
  
  protected ProgrammaticResultSet getResultSet(Object rowset)
  {
    return (ProgrammaticResultSet) getUserDataForCollection(rowset);
  }
  
  
  public void addRowAttribute (ViewRowImpl r , String key , Object value){
    // A key that the view object does not define is dropped.
    int attrIndex = this.getAttributeIndexOf (key);
    if ( attrIndex < 0 )
      return;
    
    this.populateAttributeForRow (r , attrIndex , value);
  }

  @Override
  public long getQueryHitCount(ViewRowSetImpl viewRowSet)
  {
    return super.getQueryHitCount(viewRowSet);
  }


}
