/*
 * Runs the database procedure vt_pca_events_pkg.pca_events_monitor with no arguments, acting as
 * the job owner, and logs a success message. Any exception is written as an error and logged, and
 * the result is a two-element code array.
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

public class MonitorPcaEventsCmd extends AbstractVtPcaCommand
{

	@Override
	protected int[] executeVTCommand(HashMap cmdParams)
	{

		try
		{
			String jobOwner = getCommandManager().getJobOwner();
			// The database call runs inside doWorkAsUser under the job owner taken from the
			// command manager, not under the caller's identity.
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
						String callableStmt = "begin vt_pca_events_pkg.pca_events_monitor();end;";
						cStmt = conn.prepareCall(callableStmt);
						cStmt.execute();
					}
					finally
					{
						// The statement is closed whether or not execute succeeds.
						JDBCUtil.close(cStmt, rSet);
					}
				}
			});
			LOGGER.info("At MonitorPcaEventsCmd, pca_events_monitor called");
		}
		catch (Exception ex)
		{
			writeError("Error calling pca_events_monitor", ex);
			LOGGER.error("Error calling pca_events_monitor", ex);

			// Any failure, from looking up the job owner to executing the call, returns {4, 1},
			// while success falls through to {5, 0}.
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}

}
