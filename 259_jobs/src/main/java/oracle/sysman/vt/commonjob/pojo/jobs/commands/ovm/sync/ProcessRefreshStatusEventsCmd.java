/*
 * Runs a status refresh for one target. It reads targetName and targetType from the command
 * parameters, looks up the target's emdUrl through the inherited m_oConnection, and passes all
 * three to VtEntityManagerUtil.refreshStatus. Every outcome is written to the job output and to
 * LOGGER, and is returned to the AbstractVTCommand caller as a two-element int array.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class ProcessRefreshStatusEventsCmd extends AbstractVTCommand
{

	@Override
	protected int[] executeVTCommand(HashMap cmdParams)
	{
		// A missing key and a null value are treated alike, but an empty string passes this check.
		String targetName = (String) cmdParams.get("targetName");
		if (targetName == null)
		{
			writeError("Target Name cannot be null");
			LOGGER.error("Target Name cannot be null");
			return new int[] { 4, 2 };
		}

		String targetType = (String) cmdParams.get("targetType");
		if (targetType == null)
		{
			writeError("Target type cannot be null");
			LOGGER.error("Target type cannot be null");
			return new int[] { 4, 2 };
		}
		
		try
		{
			writeOutput("Trying to refresh the collection for the target: " + targetName + " ...\n");
			// getEmdUrl takes the type before the name, while refreshStatus below takes the name
			// first, so the two calls must not share one argument order.
			String emdUrl = VtEntityManagerUtil.getEmdUrl(targetType, targetName, m_oConnection);
			if (emdUrl == null)
			{
				writeError("emdUrl cannot be null for the target " + targetName);
				LOGGER.error("emdUrl cannot be null for the target " + targetName);
				return new int[] { 4, 2 };
			}
			
			VtEntityManagerUtil.refreshStatus(targetName, targetType, emdUrl);
			writeOutput("\nSuccessfully refreshed the collection for the target: " + targetName);
			return new int[] { 5, 0 };			
		}
		catch (SQLException e)
		{
			writeError(new StringBuilder().append("Unexpected Error.").append(e.getMessage())
					.append(" . ").append("Check log for more details.").toString());
			LOGGER.error("Unexpected Error.", e);
			return new int[] { 4, 1 };
		}
		catch (TMExchangeException ce)
		{
			// TMExchangeException and TMCommException both return {4, 5}. Their catch blocks must
			// stay ahead of the Exception catch, because otherwise these blocks would be
			// unreachable and would not compile.
			writeError("TMExchangeException error: " + ce.getMessage());
			LOGGER.error("Unexpected Error.", ce);
			return new int[] { 4, 5 };
		}
		catch (TMCommException e)
		{
			writeError("Communication error: " + e.getMessage());
			LOGGER.error("Unexpected Error.", e);
			return new int[] { 4, 5 };
		}
		catch (Exception e)
		{
			writeError(new StringBuilder().append("Unexpected Error.").append(e.getMessage())
					.append(" . ").append("Check log for more details.").toString());
			LOGGER.error("Unexpected Error.", e);
			return new int[] { 4, 1 };
		}
	}
}
