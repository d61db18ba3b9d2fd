/*
 * Updates the status of fetched OVM events for one manager and dequeues them by calling a PL/SQL
 * package procedure as the job owner. All three input parameters must be present and non-empty
 * before any database work starts.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

import org.apache.log4j.Category;

public class OvmEventProcessorUpdateAndDequeCmd
  extends AbstractVTCommand
{
  /**
   * Declares its own log category, which hides the inherited LOGGER within this class.
   */
  protected static final Category LOGGER = Category.getInstance("em.vt_jobs");
  
  protected int[] executeVTCommand(HashMap cmdParams)
  {
    try
    {
      // Declared final so the anonymous EMWork below can capture it.
      final String ovmMgrGuid = (String)cmdParams.get("ovm_mgr_guid");
      if ((ovmMgrGuid == null) || (ovmMgrGuid.length() <= 0))
      {
        writeError("OVM Manager Target GUID can not be null");
        LOGGER.error("OVM Manager Target GUID can not be null");
        return new int[] { 4, 2 };
      }
      // Passed as text and converted in SQL with the 'YYYY-MM-DD HH24:MI:SS' mask, so the value
      // must match that layout or the call fails.
      final String eventFetchTime = (String)cmdParams.get("event_fetch_time");
      if ((eventFetchTime == null) || (eventFetchTime.length() <= 0))
      {
        writeError("Event fetch time can not be null");
        LOGGER.error("Event fetch time can not be null");
        return new int[] { 4, 2 };
      }
      final String eventStatus = (String)cmdParams.get("event_status");
      if ((eventStatus == null) || (eventStatus.length() <= 0))
      {
        writeError("Event status can not be null");
        LOGGER.error("Event status can not be null");
        return new int[] { 4, 2 };
      }
      String jobOwner = getCommandManager().getJobOwner();
      
      // The database call runs within doWorkAsUser for the job owner; an exception that reaches
      // the outer catch gives { 4, 1 }.
      EMSecurityContext.getSecurityContext().doWorkAsUser(jobOwner, new EMWork()
      {
        public void doWork()
          throws Exception
        {
          Connection conn = null;
          CallableStatement cStmt = null;
          ResultSet rSet = null;
          try
          {
            conn = OvmEventProcessorUpdateAndDequeCmd.this.getConnection();
            
            cStmt = conn.prepareCall("begin vt_ovm_events_pkg.update_status_and_dequeue(?,TO_DATE(?,'YYYY-MM-DD HH24:MI:SS'),?);end;");
            cStmt.setString(1, ovmMgrGuid);
            cStmt.setString(2, eventFetchTime);
            cStmt.setString(3, eventStatus);
            
            cStmt.execute();
          }
          finally
          {
            // Closes the call statement even if execute throws; rSet is passed to close but is not
            // assigned anywhere in this method.
            JDBCUtil.close(cStmt, rSet);
          }
        }
      });
      return new int[] { 5, 0 };
    }
    catch (Exception ex)
    {
      writeError("Error updating event status", ex);
      LOGGER.error("Error updating event status", ex);
    }
    return new int[] { 4, 1 };
  }
}
