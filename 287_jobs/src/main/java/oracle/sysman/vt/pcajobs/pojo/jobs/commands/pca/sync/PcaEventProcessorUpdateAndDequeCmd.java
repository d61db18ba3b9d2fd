/*
 * Reads three string parameters from the command map (pca_guid, event_fetch_time and event_status)
 * and then, as the job owner, passes them to vt_pca_events_pkg.update_status_and_dequeue. The
 * checks run in that order, so only the first null or empty parameter is reported, and each
 * returns {4, 2} before any database work. An exception during the call returns {4, 1}, and
 * success returns {5, 0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.pca.sync;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.AbstractVtPcaCommand;

public class PcaEventProcessorUpdateAndDequeCmd extends AbstractVtPcaCommand
{

	@Override
	protected int[] executeVTCommand(HashMap cmdParams)
	{

		try
		{
			// A value under this key that is not a String throws ClassCastException inside the
			// try, which yields {4, 1} rather than the {4, 2} of a missing value.
			final String pcaGuid = (String) cmdParams.get("pca_guid");
			if (pcaGuid == null || pcaGuid.length() <= 0)
			{
				writeError("PCA GUID can not be null");
				LOGGER.error("PCA GUID can not be null");
				return new int[] { 4, 2 };
			}
			// The parameters are declared final so that the anonymous EMWork below can read them.
			final String eventFetchTime = (String) cmdParams.get("event_fetch_time");
			if (eventFetchTime == null || eventFetchTime.length() <= 0)
			{
				writeError("Event fetch time can not be null");
				LOGGER.error("Event fetch time can not be null");
				return new int[] { 4, 2 };
			}
			final String eventStatus = (String) cmdParams.get("event_status");
			if (eventStatus == null || eventStatus.length() <= 0)
			{
				writeError("Event status can not be null");
				LOGGER.error("Event status can not be null");
				return new int[] { 4, 2 };
			}
			String jobOwner = getCommandManager().getJobOwner();
			EMSecurityContext.getSecurityContext().doWorkAsUser(jobOwner, new EMWork()
			{
				public void doWork() throws Exception
				{
					Connection conn = null;
					CallableStatement cStmt = null;
					ResultSet rSet = null;
					try
					{
						conn = getConnection();
						// TO_DATE parses the fetch time in the database, so the string must follow
						// the YYYY-MM-DD HH24:MI:SS pattern, a 24-hour clock with seconds. A
						// mismatch makes execute throw instead of being caught by the checks
						// above.
						String callableStmt = "begin vt_pca_events_pkg.update_status_and_dequeue(?,TO_DATE(?,'YYYY-MM-DD HH24:MI:SS'),?);end;";
						cStmt = conn.prepareCall(callableStmt);
						// Bind positions follow the placeholders: guid first, then fetch time,
						// then status.
						cStmt.setString(1, pcaGuid);
						cStmt.setString(2, eventFetchTime);
						cStmt.setString(3, eventStatus);
						cStmt.execute();
					}
					finally
					{
						JDBCUtil.close(cStmt, rSet);
					}
				}
			});
			LOGGER.info("At PcaEventProcessorUpdateAndDeque, event updated");
		}
		catch (Exception ex)
		{
			writeError("Error updating event status", ex);
			LOGGER.error("Error updating event status", ex);

			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}

}
