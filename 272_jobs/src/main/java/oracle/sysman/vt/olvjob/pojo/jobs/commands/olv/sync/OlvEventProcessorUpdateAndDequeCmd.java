/*
 * Checks three required string entries in the command map, then runs a database procedure under
 * the job owner's identity to update event status and dequeue events. The map must hold
 * "olv_mgr_guid", "event_fetch_time" and "event_status". The method returns {4, 2} if any entry is
 * missing, {4, 1} if the call fails and {5, 0} on success.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;

/**
 * 
 * This command updates the status of OLV events fetched at the given time.
 * 
 * It calls the update_status_and_dequeue method of vt_olv_events_pkg as the
 * job owner.
 * 
 *
 */
public class OlvEventProcessorUpdateAndDequeCmd extends
		AbstractVTOlvCommand {

	@Override
	protected int[] executeVTOlvCommand(HashMap cmdParams) {
		
		try {
			
			/*
			 * Check if OLV manager target GUID is not null
			 */
			final String olvMgrGuid = (String) cmdParams.get("olv_mgr_guid");
			// Null and zero-length values are both rejected here, before any database work.
			if(null == olvMgrGuid || olvMgrGuid.length() <= 0) {
				writeError("OLV Manager Target GUID can not be null");
				LOGGER.error("OLV Manager Target GUID can not be null");
				return new int[]{4, 2};
			}
			
			/*
			 * Check if event fetch time is not null
			 */
			final String eventFetchTime =(String)cmdParams.get("event_fetch_time");
			// The database parses this string with TO_DATE and the mask 'YYYY-MM-DD HH24:MI:SS'. A
			// value in another format passes this check but fails at execute, which returns {4,
			// 1}.
			if(null == eventFetchTime || eventFetchTime.length() <= 0) {
				writeError("Event fetch time can not be null");
				LOGGER.error("Event fetch time can not be null");
				return new int[]{4, 2};
			}
			
			/*
			 * Check if event status is not null
			 */
			final String eventStatus =(String)cmdParams.get("event_status");
			if(null == eventStatus || eventStatus.length() <= 0) {
				writeError("Event status can not be null");
				LOGGER.error("Event status can not be null");
				return new int[]{4, 2};
			}
			String jobOwner = getCommandManager().getJobOwner();
			
			// Anything thrown inside doWork, including SQL errors, reaches the outer catch.
			EMSecurityContext.getSecurityContext().doWorkAsUser(jobOwner,
				new EMWork()
				{
					public void doWork() throws Exception
					{
						Connection conn = null;
						CallableStatement cStmt=  null;
						ResultSet rSet=null;
			
						try
						{
							conn = getConnection();
							cStmt= conn
								.prepareCall("begin vt_olv_events_pkg.update_status_and_dequeue(?,TO_DATE(?,'YYYY-MM-DD HH24:MI:SS'),?);end;");
							// Bind order follows the call text: manager GUID, then fetch time,
							// then status.
							cStmt.setString(1, olvMgrGuid);
							cStmt.setString(2, eventFetchTime);
							cStmt.setString(3, eventStatus);
							cStmt.execute();
						}					
						finally
						{
							// The finally block closes the statement even when execute throws.
							JDBCUtil.close(cStmt, rSet);
						}
					}
				});
		}catch (Exception ex) {
			// Only failures of the database call end up here, so the {4, 1} returned below stays
			// distinct from the {4, 2} returned for missing input.
			writeError("Error updating event status", ex);
			LOGGER.error( "Error updating event status", ex);
			return new int[]{4, 1};
		}
	
		return new int[] { 5, 0 };
	}
}
