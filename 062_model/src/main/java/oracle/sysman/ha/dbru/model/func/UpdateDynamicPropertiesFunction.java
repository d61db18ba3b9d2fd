/*
 * Re-evaluates the dynamic properties of one database target once the repository reports it
 * available. execute() takes the target from its first argument, either directly or as the first
 * entry of a target list. It then polls availability through StandbyUtil on the step's repository
 * connection and calls StandbyTargetService.updateDynamicProperties only after an available
 * reading. A target that stays unavailable, or an error while polling, is only reported in the job
 * log and does not fail the step.
 */
package oracle.sysman.ha.dbru.model.func;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.provcommon.model.func.DbProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.dbru.model.DbruUtil;

public class UpdateDynamicPropertiesFunction extends DbProvCommonComputeStep {

	// logger for this class
	private static final EMLogger m_logger = new EMLogger(
			"oracle.sysman.ha.dbru.model.func.UpdateDynamicPropertiesFunction"); 

	// resource bundle specific for this class
	ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg", NLSUtil
			.getClientLocale());

	/**
	 * Waits for the target to become available and then updates its dynamic
	 * properties.
	 */
	public Object execute() throws ProcedureException
	{
		m_logger.debug("UpdateDynamicPropertiesFunction.execute()");

		Object[] args = getArguments();

		if (args == null || args.length < 1)
		{
			m_logger.error("UpdateDynamicPropertiesFunction.execute(): Insufficient number of arguments or invalid arguments passed. args is null or of zero size.");
			throw new ProcedureException(m_resourceBundle
					.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
		} // end of if (args == null || args.length < 1)


		// Stays null when args[0] is neither a List nor a Target, and execute() then skips all
		// work and returns null.
		Target dbTarget = null;

		// get the target instance for which we need to update the dynamic
		// properties; <code>args[0]</code> is either a list of targets or a
		// single Target instance
		if (args[0] instanceof List<?>)
		{
			// Only the first target of the list is used, and any others are ignored.
			List<Target> dbTargets = DbruUtil.getTargetList(args[0], m_logger, m_resourceBundle);

			if (dbTargets == null || dbTargets.size() < 1)
			{
				m_logger.error("UpdateDynamicPropertiesFunction.execute(): Insufficient number of arguments or invalid arguments passed.");
				throw new ProcedureException(m_resourceBundle
						.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
			}

			dbTarget = dbTargets.get(0);
		}
		else if (args[0] instanceof Target)
		{
			dbTarget = (Target) args[0];
		}

		// The same repository connection is used for the availability poll and the property
		// update, and the update casts it to OracleConnection.
		Connection repConn = getConn();

		if (dbTarget != null)
		{
			writeDebugMsgToJobLog("Checking the availability of target: " + dbTarget.getName()
			 );

			List<String> targetNames = new ArrayList<String>();
			targetNames.add(dbTarget.getName());

			List<String> targetTypes = new ArrayList<String>();
			targetTypes.add(dbTarget.getType());

			// At most five checks, with a 12 second sleep after each unavailable reading. count
			// runs from 5 down to 1, so the wait can reach 60 seconds before polling gives up.
			int count = 5;
			boolean isAvailable = false;

			m_logger.error("UpdateDynamicPropertiesFunction.execute(): Checking availability Status of target:  " + dbTarget.getName());
 			try
			{
				while(count > 0) 
				{	
					List<String> availabilityStatus = StandbyUtil.getAvailabilityForDBTargets(repConn, targetNames,
							targetTypes);

					// A status of "1", or a null or empty result, counts as available. In the
					// empty case the logged status is null.
					if (availabilityStatus == null || availabilityStatus.size() <= 0 || 
							(availabilityStatus.get(0)).equals("1"))
					{
						String currentStatus = (availabilityStatus == null || availabilityStatus.isEmpty()) ? null
								: availabilityStatus.get(0);
						m_logger.error("UpdateDynamicPropertiesFunction.execute(): the target " + dbTarget.getName() + " is available Now. availabilityStatus: " + currentStatus);
						writeDebugMsgToJobLog("UpdateDynamicPropertiesFunction.execute(): the target " + dbTarget.getName() + " is available Now. availabilityStatus: " + currentStatus);
						isAvailable = true;
						break;
					}
					else
					{
						m_logger.error("UpdateDynamicPropertiesFunction.execute(): the target " + dbTarget.getName() + " is still not available yet. So waiting for 12sec to recheck. current availabilityStatus: " + availabilityStatus.get(0));
						writeDebugMsgToJobLog("UpdateDynamicPropertiesFunction.execute(): the target " + dbTarget.getName() + " is still not available yet. So waiting for 12sec to recheck. current availabilityStatus: " + availabilityStatus.get(0));
					}
					Thread.sleep(12000);
					count--;
				}
			}
			catch (Exception e)
			{
				// Any exception, including an interrupted sleep, ends polling. isAvailable stays
				// false, because it is set only just before the break.
				writeDebugMsgToJobLog("UpdateDynamicPropertiesFunction.execute(): Exception caught while checking the availability status of the target  " + dbTarget.getName() + " Exception : " + e.getMessage()	);
				m_logger.error("UpdateDynamicPropertiesFunction.execute(): Exception caught while checking the availability status of the target " + dbTarget.getName() + ". Failed with exception " + e.getMessage(), e);
			}

			if(isAvailable) 
			{
				StandbyTargetService.updateDynamicProperties((OracleConnection) repConn,
						dbTarget.getName(), dbTarget.getType(), false, m_resourceBundle);
			
				writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_UPDATE_DYNAMIC_PROPERTIES_SUCCESS"), dbTarget.getName()));
			}
			else 
			{
 				// An unavailable target only gets this job log message, and the method still
 				// returns normally.
 				writeDebugMsgToJobLog("Dynamic properties and metrics re-evaluation failed for database: " +  dbTarget.getName()+ ", as it is not available. Please check the Blackout status.");
			}
		}
		
		return null;
	} // end of public Object execute() throws ProcedureException
} // end of public class UpdateDynamicPropertiesFunction
