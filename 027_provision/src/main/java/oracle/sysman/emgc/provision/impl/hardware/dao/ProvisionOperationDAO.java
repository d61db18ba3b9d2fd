/*
 * Reads and updates provisioning-operation records for one provisioning target, keyed by the
 * target's guid. Each public method gets a connection from getConnection, runs one of the SQL
 * constants below, and turns each row into an OperationStatusImpl, using a URN built from the
 * row's target type and guid. Reads go against MGMT_PROVISION_STATUS_OP. The two updates write
 * MGMT_PROV_OPERATION and pick rows through a subquery on that source. The history lookup joins
 * three tables and pages through guids of assignments. SQLException and UrnException become
 * HardwareException, and the result set and statement are closed in a finally block. The context
 * from the constructor is passed on only to the history object.
 */
package oracle.sysman.emgc.provision.impl.hardware.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisioningHistory;
import oracle.sysman.emgc.provision.impl.OperationStatusImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisioningHistoryImpl;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class to fetch and update the entries for the table MGMT_PROV_OPERATION.
 */

public class ProvisionOperationDAO extends BaseDAO
{


  /**
   * Rows come oldest first, ordered by LAST_MODIFIED_TIME. The cast first column has no alias, so
   * it is read by index 1. The other columns are read by their names.
   */
  private static final String FIND_ALL_SQL =
                                "SELECT CAST(LAST_MODIFIED_TIME AS TIMESTAMP), OP_GUID, OP_TYPE, JOB_ID, " +
                                  " FRACTION_COMPLETE, STATUS_MSG, PROV_TGT_GUID, PROV_TARGET_TYPE " +
                                    " FROM  MGMT_PROVISION_STATUS_OP " +
                                     " WHERE PROV_TGT_GUID = ? ORDER BY LAST_MODIFIED_TIME";

  /**
   * The subquery picks the newest LAST_MODIFIED_TIME for the target. The outer query matches rows
   * of the same target with that timestamp, and the caller reads only the first row returned.
   */
  private static final String FIND_SQL =
                                "SELECT CAST(LAST_MODIFIED_TIME AS TIMESTAMP), OP_GUID, OP_TYPE, JOB_ID, " +
                                  " FRACTION_COMPLETE, STATUS_MSG, PROV_TGT_GUID, PROV_TARGET_TYPE " +
                                    " FROM  MGMT_PROVISION_STATUS_OP WHERE PROV_TGT_GUID = ? AND LAST_MODIFIED_TIME IN " +
                                     " (SELECT MAX(LAST_MODIFIED_TIME) FROM MGMT_PROVISION_STATUS_OP " +
                                        " WHERE PROV_TGT_GUID = ? )"; 


  /**
   * There is no ORDER BY. If a target has several rows of one type, findOperation reads whichever
   * row the database returns first. The type key is bound first and the guid second.
   */
  private static final String FIND_ONE_SQL =
                               "SELECT CAST(LAST_MODIFIED_TIME AS TIMESTAMP), OP_GUID, OP_TYPE, JOB_ID, " + 
                                 " FRACTION_COMPLETE, STATUS_MSG, PROV_TGT_GUID, PROV_TARGET_TYPE " +
                                    " FROM MGMT_PROVISION_STATUS_OP " + 
                                     " WHERE OP_TYPE = ? and PROV_TGT_GUID = ? ";

  /**
   * The two OP_TYPE placeholders take the PROVISION and ERROR keys. The query already drops null
   * ASSIGNMENT_GUIDs. With no ORDER BY, the page boundaries follow the order in which the database
   * returns rows.
   */
  private static final String FIND_PROVISIONING_HISTORY_SQL =
                               "SELECT ASSIGNMENT_GUID " +
                                 " FROM MGMT_PROV_TGT_STATUS, MGMT_PROV_HISTORY, MGMT_PROV_OPERATION " +
                                   " WHERE OP_TYPE IN (?, ?) and MGMT_PROV_TGT_STATUS.PROV_TGT_GUID = ? " +
                                  " AND MGMT_PROV_TGT_STATUS.PROV_TGT_GUID = MGMT_PROV_HISTORY.PROV_TGT_GUID " +
                                  " AND ASSIGNMENT_GUID IS NOT NULL " +
                                  " AND MGMT_PROV_HISTORY.OP_GUID = MGMT_PROV_OPERATION.OP_GUID" ;

  /**
   * Every operation of the given type for the target is updated, not only one. Setting
   * LAST_MODIFIED_TIME to SYSTIMESTAMP makes the touched rows the newest, which is what
   * findLatestOperation selects.
   */
  private static final String UPDATE_FRACTION_COMPLETE_SQL = 
                               "UPDATE MGMT_PROV_OPERATION SET FRACTION_COMPLETE = ?, " +
                                 " LAST_MODIFIED_TIME = SYSTIMESTAMP" +
                                    " WHERE OP_GUID IN " + 
                                     " (SELECT OP_GUID FROM MGMT_PROVISION_STATUS_OP WHERE PROV_TGT_GUID = ? " +
                                       " AND OP_TYPE=?)"; 

  /**
   * Targets operations the same way as UPDATE_FRACTION_COMPLETE_SQL, but writes STATUS_MSG. The
   * timestamp is also bumped, so a status change counts as the latest activity.
   */
  private static final String UPDATE_STATUS_SQL = 
                               "UPDATE MGMT_PROV_OPERATION SET STATUS_MSG = ?, " +
                                 " LAST_MODIFIED_TIME = SYSTIMESTAMP" +
                                    " WHERE OP_GUID IN " +
                                     " (SELECT OP_GUID FROM MGMT_PROVISION_STATUS_OP WHERE PROV_TGT_GUID = ? " +
                                       " AND OP_TYPE=?)"; 

  /**
   * Column index rather than a name, because the CAST expression in every SELECT here is the
   * unaliased first column.
   */
  private static final int LAST_MODIFIED_TIME = 1;
  /**
   * Column labels used with ResultSet getters. ASSIGNMENT_GUID is read only by
   * findProvisioningHistory.
   */
  private static final String OP_GUID  = "OP_GUID";
  private static final String OP_TYPE_KEY  = "OP_TYPE";
  private static final String JOB_ID  = "JOB_ID";
  private static final String FRACTION_COMPLETE  = "FRACTION_COMPLETE";
  private static final String STATUS_MSG  = "STATUS_MSG";
  private static final String PROV_TGT_GUID  = "PROV_TGT_GUID";
  private static final String PROV_TARGET_TYPE  = "PROV_TARGET_TYPE";
  private static final String ASSIGNMENT_GUID = "ASSIGNMENT_GUID";

  // There is only one constructor, which takes a provision context.
  public ProvisionOperationDAO(ProvisionContext context)
  {
    if(s_log.isInfoEnabled())
    s_log.info("inside ProvisionOperationDAO class");
    // Kept so that findProvisioningHistory can pass it to setProvisioningAssignment.
    _context = context;
  }

  /**
   * Returns a page of entries in the table MGMT_PROV_OPERATION given the guid. 
   *
   * @param status_guid - String guid identifier for the OperationStatus
   * @param startIndex - number of leading entries to skip
   * @param maxItems - maximum number of entries to return
   * @return OperationStatus[] Array of entries for the OperationStatus table, or null if none.
   *
   * @throws HardwareException
   */
  public OperationStatus[] findAllOperations(String status_guid, int startIndex, int maxItems) 
      throws HardwareException
  {

    if(s_log.isInfoEnabled())
      {
      s_log.info("ProvisionOperationDAO: inside findAllOperations");
      s_log.info("ProvisionOperationDAO:findAllOperations: SQL String is " + FIND_ALL_SQL);
      s_log.info("ProvisionOperationDAO: Status GUID is " + status_guid);
      }
      
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
  
    ArrayList opStatusList = new ArrayList();
   
      try
      {
        conn = getConnection();    
        // A scrollable type is required because the loop below positions with absolute(). JDBC
        // throws on absolute() for a forward-only result set.
        pstmt = conn.prepareStatement(FIND_ALL_SQL,
                                     ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);                           
        pstmt.setString(1,  status_guid);
      
          rs = pstmt.executeQuery();
          
          // Rows are 1-based, so startIndex 0 moves to row 1 and startIndex 10 moves to row 11. If
          // the result has no row at that position, absolute returns false, nothing is read, and
          // the method returns null.
          if (rs.absolute(1 + startIndex))
          {
              // Retrieves at most maxItems rows, beginning after the first startIndex rows.
              for(int i = 0; i < maxItems && !(rs.isAfterLast()); i++)
              {                       
                // Column 1 is read by index, as LAST_MODIFIED_TIME holds 1, not a column name.
                Date timeStamp = rs.getTimestamp(LAST_MODIFIED_TIME);
                String opGuid = rs.getString(OP_GUID);
                String opTypeKey = rs.getString(OP_TYPE_KEY);
                String jobId = rs.getString(JOB_ID);
                float fractionComplete = rs.getFloat(FRACTION_COMPLETE);
                String statusGuid = rs.getString(PROV_TGT_GUID);
                String targetType = rs.getString(PROV_TARGET_TYPE);
                // A UrnException here abandons the whole page. It is caught below and rethrown as
                // HardwareException, so no partial list is returned.
                URN targetUrn = URN.fromTypeAndGuid(targetType, statusGuid);
                String statusMsg = rs.getString(STATUS_MSG);
                OperationType opType = OperationType.fromKey(opTypeKey);
                OperationStatus ostatus = new OperationStatusImpl(opGuid, opType, timeStamp, 
                                 jobId, fractionComplete, statusMsg, targetUrn);

                opStatusList.add(ostatus);
                // Advances past the row just read. Example: 25 rows, startIndex 20, maxItems 10
                // reads rows 21 to 25. The next() after row 25 leaves the cursor after the last
                // row, and isAfterLast stops the loop with 5 entries.
                rs.next();
           }
        }

     }
     catch(UrnException e)
     {                    
        s_log.error("ProvisionOperationDAO-hardware:findAll: URNException ", e);
        throw new HardwareException(e);
     }
     catch(SQLException e)
     {                    
        s_log.error("ProvisionOperationDAO: SQLException- findAll ", e);
        throw new HardwareException(e);
     }
    finally
    {
        // Runs whether the try finished or threw, so the cursor and statement are released on
        // every path. The result set is closed before its statement.
        if(rs != null) JDBCUtil.close(rs);
        if( pstmt != null ) JDBCUtil.close(pstmt);
    }
  
  if(s_log.isInfoEnabled())  
  s_log.info("ProvisionOperationDAO:findAllOperations Found " + opStatusList.size() + " OperationStatus Entry");

  // An empty page gives null, not an empty array, so callers must check for null. This also
  // happens when startIndex is past the end.
  if(0 == opStatusList.size())
  {
        return null;
  }
  OperationStatus[] opstatus = new OperationStatus[opStatusList.size()];
  opStatusList.toArray(opstatus);
  return opstatus;

 }


  /**
   * Returns a list of entries in the table MGMT_PROV_OPERATION given the guid. 
   *
   * @param status_guid - String guid identifier for the OperationStatus
   * @return OperationStatus[] Array of entries for the OperationStatus table, or null if none.
   *
   * @throws HardwareException
   */
  public OperationStatus[] findAllOperations(String status_guid) 
      throws HardwareException
  {

    if(s_log.isInfoEnabled())
      {
      s_log.info("ProvisionOperationDAO: inside findAllOperations");
      s_log.info("ProvisionOperationDAO:findAllOperations: SQL String is " + FIND_ALL_SQL);
      s_log.info("ProvisionOperationDAO: Status GUID is " + status_guid);
      }
      
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
  
    ArrayList opStatusList = new ArrayList();
   
      try
      {
        conn = getConnection();    
        pstmt = conn.prepareStatement(FIND_ALL_SQL,
                                     ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);                           
        pstmt.setString(1,  status_guid);
      
          rs = pstmt.executeQuery();
          
          // Reads every matching row, oldest first, with no paging. next() alone would work on a
          // forward-only cursor.
          while(rs.next())
          {                       
                Date timeStamp = rs.getTimestamp(LAST_MODIFIED_TIME);
                String opGuid = rs.getString(OP_GUID);
                String opTypeKey = rs.getString(OP_TYPE_KEY);
                String jobId = rs.getString(JOB_ID);
                float fractionComplete = rs.getFloat(FRACTION_COMPLETE);
                String statusGuid = rs.getString(PROV_TGT_GUID);
                String targetType = rs.getString(PROV_TARGET_TYPE);
                URN targetUrn = URN.fromTypeAndGuid(targetType, statusGuid);
                String statusMsg = rs.getString(STATUS_MSG);
                OperationType opType = OperationType.fromKey(opTypeKey);
                OperationStatus ostatus = new OperationStatusImpl(opGuid, opType, timeStamp, 
                                 jobId, fractionComplete, statusMsg, targetUrn);
                 // Rows that fail URN construction stop the whole call, as in the paged version.
                 opStatusList.add(ostatus);                
         }
     }
     catch(UrnException e)
     {                    
        s_log.error("ProvisionOperationDAO-hardware:findAll: URNException ", e);
        throw new HardwareException(e);
     }
     catch(SQLException e)
     {                    
        s_log.error("ProvisionOperationDAO: SQLException- findAllOperations ", e);
        throw new HardwareException(e);
     }
    finally
    {
        if(rs != null) JDBCUtil.close(rs);
        if( pstmt != null ) JDBCUtil.close(pstmt);
    }
  
  if(s_log.isInfoEnabled())  
  s_log.info("ProvisionOperationDAO:findAllOperations Found " + opStatusList.size() + " OperationStatus Entry");

  // As in the paged overload, no rows gives null rather than an empty array.
  if(0 == opStatusList.size())
  {
        return null;
  }
  OperationStatus[] opstatus = new OperationStatus[opStatusList.size()];
  opStatusList.toArray(opstatus);
  return opstatus;

 }






  /**
   * Returns the most recently modified operation for the given guid, or null if none.
   */
  public OperationStatus findLatestOperation(String status_guid) 
          throws HardwareException
  {
    if(s_log.isInfoEnabled())  
    s_log.info("ProvisionOperationDAO: inside findLatestOperation");

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    OperationStatus oStatus = null;

   
        try
        {
        conn = getConnection();
        // The default forward-only statement is enough here, since only one next() is made.
        pstmt = conn.prepareStatement(FIND_SQL);
        // The same guid fills both placeholders, once for the outer filter and once for the MAX
        // subquery. Without the second, the subquery would not be limited to this target.
        pstmt.setString(1,  status_guid);
        pstmt.setString(2,  status_guid);
      
        rs = pstmt.executeQuery();
        
        // Only the first row is used. If several operations share the newest timestamp, the others
        // are ignored. No row leaves oStatus null.
        if(rs.next())
        {
                Date timeStamp = rs.getTimestamp(LAST_MODIFIED_TIME);
                String opGuid = rs.getString(OP_GUID);
                String jobId = rs.getString(JOB_ID);
                float fractionComplete = rs.getFloat(FRACTION_COMPLETE);
                String statusGuid = rs.getString(PROV_TGT_GUID);
                String targetType = rs.getString(PROV_TARGET_TYPE);
                URN targetUrn = URN.fromTypeAndGuid(targetType, statusGuid);
                String statusMsg = rs.getString(STATUS_MSG);
                String opTypeKey = rs.getString(OP_TYPE_KEY);
                OperationType opType = OperationType.fromKey(opTypeKey);
                oStatus = new OperationStatusImpl(opGuid, opType, timeStamp, 
                                   jobId, fractionComplete, statusMsg, targetUrn);
         }
     }

     catch(UrnException e)
     {                    
        s_log.error("ProvisionOperationDAO-hardware:findLatest: URNException ", e);
        throw new HardwareException(e);
     }
     catch(SQLException e)
     {               
        s_log.error("SQL Exception:ProvisionOperationDAO-findLatest ", e);
        throw new HardwareException(e);
     }
    finally
    {
        if(rs != null) JDBCUtil.close(rs);
        if( pstmt != null ) JDBCUtil.close(pstmt);
    }

    return oStatus;
  }

  /**
   * Returns the operation of the given type for the given guid, or null if none.
   */
  public OperationStatus findOperation(String status_guid, OperationType opType) 
      throws HardwareException
  {
    if(s_log.isInfoEnabled())  
    s_log.info("ProvisionOperationDAO: inside findOperation");

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    OperationStatus oStatus = null;
    try
      {
        conn = getConnection();  
        pstmt = conn.prepareStatement(FIND_ONE_SQL);
        // opType must not be null. Its getKey() is called before the try can catch anything, and a
        // NullPointerException is not wrapped here.
        pstmt.setString(1,  opType.getKey().toString());
        pstmt.setString(2, status_guid);

        rs = pstmt.executeQuery();
        if(rs.next())
        {
                Date timeStamp = rs.getTimestamp(LAST_MODIFIED_TIME);
                String opGuid = rs.getString(OP_GUID);
                String jobId = rs.getString(JOB_ID);
                float fractionComplete = rs.getFloat(FRACTION_COMPLETE);
                String statusGuid = rs.getString(PROV_TGT_GUID);
                String targetType = rs.getString(PROV_TARGET_TYPE);
                URN targetUrn = URN.fromTypeAndGuid(targetType, statusGuid);
                String statusMsg = rs.getString(STATUS_MSG);
                // Passes the caller's opType instead of reading OP_TYPE, since the query already
                // matched on that key.
                oStatus = new OperationStatusImpl(opGuid, opType, timeStamp, 
                                   jobId, fractionComplete, statusMsg, targetUrn);
         }
    
     }

     catch(UrnException e)
     {                    
        s_log.error("ProvisionOperationDAO-hardware:findOne: URNException ", e);
        throw new HardwareException(e);
     }
     catch(SQLException e)
     {                
        s_log.error("SQL Exception:ProvisionOperation:findOne ", e);
        throw new HardwareException(e);
     }
     finally
     {
        if(rs != null) JDBCUtil.close(rs);
        if( pstmt != null ) JDBCUtil.close(pstmt);
      }

    return oStatus;
  }
  
  /**
   * Provides the provisioning assignment history for the given provisioning
   * status guid 
   *
   * @param hw_guid - String hardware guid. The guid column in MGMT_PROV_TGT_STATUS.
   * @param startIndex - number of leading entries to skip
   * @param maxItems - maximum number of entries to return
   * @return ProvisioningHistory, or null if no assignments were found
   * @throws HardwareException
   */

public ProvisioningHistory findProvisioningHistory(String hw_guid, int startIndex, int maxItems)
                                throws HardwareException
{
      if(s_log.isInfoEnabled())
      s_log.info("ProvisionOperationDAO: inside findProvisioningHistory:hw_guid..");   

      PreparedStatement pstmt = null;
      ResultSet rs = null;
      ArrayList assignmentHistoryList;
      // Presizes the list to one page. ArrayList rejects a negative capacity, so zero or negative
      // maxItems falls back to the default constructor.
      if(maxItems > 0)
      {
        assignmentHistoryList = new ArrayList(maxItems);
      }
      else
      {
        assignmentHistoryList = new ArrayList();
      }
      
      // Total matching rows before paging. It stays 0 when the query returns nothing.
      int historyCount = 0;
      
      try
      {
            Connection conn = getConnection(); 
            if(s_log.isInfoEnabled())
            s_log.info("ProvisionOperationDAO: findProvisioningHistory:sql is " + FIND_PROVISIONING_HISTORY_SQL);
            // Scroll-sensitive, read-only cursor, needed for the last(), first() and absolute()
            // moves below.
            pstmt = conn.prepareStatement(FIND_PROVISIONING_HISTORY_SQL, 
                                        ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);  

            // Binds the PROVISION and ERROR type keys to the two OP_TYPE placeholders, then the
            // hardware guid.
            pstmt.setString(1, OperationType.PROVISION.getKey().toString());
            pstmt.setString(2, OperationType.ERROR.getKey().toString());
            pstmt.setString(3, hw_guid);
           
            rs = pstmt.executeQuery();
            // Move to the last row so that its row number gives the total count.
            rs.last();

            if(s_log.isInfoEnabled())
              s_log.info("findProvisioningHistory:total available entries are " + rs.getRow());
           
            // getRow() is 0 when last() found no row, i.e. an empty result. The paging is then
            // skipped and the method ends up returning null.
            if(0 != rs.getRow())
            {
                //Return the total numbers of entries:
                historyCount = rs.getRow();

                // Set the cursor to the first row in the result list:
                rs.first();
                if(s_log.isInfoEnabled())
                {
                    s_log.info("findProvisioningHistory:startIndex " + startIndex);
                    s_log.info("findProvisioningHistory:maxItems " + maxItems);
                }
               // Example: 12 matching rows, startIndex 10, maxItems 5. absolute(11) succeeds, rows
               // 11 and 12 are read, historyCount stays 12, and the returned array holds 2 guids.
               if (rs.absolute(1 + startIndex))
               {
                    for(int i = 0; i < maxItems && !(rs.isAfterLast()); i++)
                    {          
                          String assignment_guid = rs.getString(ASSIGNMENT_GUID);
                          // Skip null assignment guids.
                          if(null != assignment_guid)
                            assignmentHistoryList.add(assignment_guid);
                          // Moving past the last row makes isAfterLast true, which ends the loop
                          // before maxItems is reached.
                          rs.next();
                    }
              }
            }
       }
      catch(SQLException e)
      {
        s_log.error("SQL Exception:ProvisionOperationDAO:findProvisioningHistory- ", e);
        throw new HardwareException(e);
      }
      catch(NullPointerException e)
      {
         s_log.error("NullPointerException:ProvisionOperationDAO:findProvisioningHistory-", e);
         throw new HardwareException(e);
      }
       finally
      {
        if(rs != null) JDBCUtil.close(rs);
        if( pstmt != null ) JDBCUtil.close(pstmt);
      }

      // Returns null whenever the page is empty, even if historyCount is above zero. An example is
      // a startIndex beyond the total.
      if(0 == assignmentHistoryList.size())
        return null;
      
      if(s_log.isInfoEnabled())
      s_log.info("findProvisioningHistory:total interested entries are " + assignmentHistoryList.size());  
      
      String[] assignment_guidStrs = new String[assignmentHistoryList.size()];
      assignmentHistoryList.toArray(assignment_guidStrs);    
     
      
      // Construct the ProvisioningHistory object with startIndex, maxItems, historyCount
      // and an array of provisioningAssignment objects     
      ProvisioningHistoryImpl provisioningHistory = new ProvisioningHistoryImpl();
      // The history records the startIndex and maxItems as requested, not the number of guids
      // actually returned. historyCount gives the full total for paging.
      provisioningHistory.setStartIndex(startIndex);
      provisioningHistory.setMaxItems(maxItems);
      provisioningHistory.setHistoryCount(historyCount);
      // The guids and the stored context are handed over together. How they are turned into
      // assignment objects is left to ProvisioningHistoryImpl.
      provisioningHistory.setProvisioningAssignment(assignment_guidStrs, _context);
      
      return provisioningHistory;
}

/**
 * Sets FRACTION_COMPLETE on every operation of the given type for the target and bumps its
 * LAST_MODIFIED_TIME. The update count is discarded, so a guid or type with no matching operation
 * changes nothing and raises no error.
 */
public void updateHardwareprogress(float fractionComplete, String status_guid,
      OperationType opType) throws HardwareException
{
    if(s_log.isInfoEnabled()) 
    {
      s_log.info("ProvisionOperationDAO: inside updateHardwareprogress");
      s_log.info("ProvisionOperationDAO: inside updateHardwareprogress: fc is=> " + fractionComplete);
    }     
             
    Connection conn = null;
    PreparedStatement pstmt = null;
  try
  {
     if(s_log.isInfoEnabled()) 
       s_log.info("operationdao: UPDATE-STATUS_SQL is " + UPDATE_FRACTION_COMPLETE_SQL);
       conn = getConnection();
       pstmt = conn.prepareStatement(UPDATE_FRACTION_COMPLETE_SQL);
 
       // Binding order follows the placeholders: the fraction first, then the target guid in the
       // subquery, then the type key. opType must not be null.
       pstmt.setFloat(1, fractionComplete);
       pstmt.setString(2, status_guid);
       pstmt.setString(3,  opType.getKey().toString());    
       // A SQLException from the update becomes HardwareException. The statement is closed in
       // finally either way.
       pstmt.executeUpdate();
  }
  catch(SQLException e)
  {
        s_log.error("SQL Exception:ProvisionOperation:updateHardwareprogress ", e);
        throw new HardwareException(e);
  }     
    finally
  {
    if( pstmt != null ) JDBCUtil.close(pstmt);
  }

}

/**
 * Sets STATUS_MSG on every operation of the given type for the target and bumps its
 * LAST_MODIFIED_TIME. As with the progress update, no matching row is silently a no-op.
 */
public void updateHardwareStatusMsg(String statusMsg, String status_guid,
    OperationType opType) throws HardwareException
{
  if(s_log.isInfoEnabled()) 
  {
    s_log.info("ProvisionOperationDAO: inside updateHardwareStatusMsg");
    s_log.info("ProvisionOperationDAO: inside updateHardwareStatusMsg: statusMsg is=> " + statusMsg);
  }     
         
  Connection conn = null;
    PreparedStatement pstmt = null;
  try
  {
     if(s_log.isInfoEnabled()) 
       s_log.info("operationdao: UPDATE-STATUS_SQL is " + UPDATE_STATUS_SQL);
    conn = getConnection();
    pstmt = conn.prepareStatement(UPDATE_STATUS_SQL);
 
    // The message, target guid and type key are bound in placeholder order. The type key comes
    // from opType, so opType must not be null.
    pstmt.setString(1, statusMsg);
    pstmt.setString(2, status_guid);
    pstmt.setString(3, opType.getKey().toString());   
    // The number of rows changed is not checked, so this succeeds whether zero or many operations
    // matched.
    pstmt.executeUpdate();
  }
  catch(SQLException e)
  {
        s_log.error("SQL Exception:ProvisionOperation:updateHardwareStatusMsg ", e);
        throw new HardwareException(e);
  }
  finally
  {
      if( pstmt != null ) JDBCUtil.close(pstmt);
  }

}




}
