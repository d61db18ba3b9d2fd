package oracle.sysman.sdkImpl.core.lm.model.depProc;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ProcedureType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * Manager class for retrieving deployment procedure data from PAF.
 *
 */
public class DepProcManager
{
	/**
	 * Timings and details are logged only at fine level.
	 */
	private static Logger s_log = Logger.getLogger(DepProcManager.class);
	
	/**
	 * Gets the deployment procedures.  Optionally returns only the deployment procedure
	 * configurations (if any).
	 * @param cdpsOnly if true, only return available deployment procedure configurations, otherwise return all deployment procedures.
	 * @param searchString if provided, filter the deployment procedures (names do not have to be exact)
	 */
	public static List<DepProc> getDeploymentProcedures(boolean cdpsOnly, String searchString)
	{
		ArrayList<DepProc> lmDepProcs = new ArrayList<DepProc>();
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			ProcedureManager pm = ProcedureManagerFactory.instance(conn).getManager();
			// Stays 0 unless fine logging is on; the end log line is only written in that case.
			long time = 0;
			if (s_log.isFineEnabled())
			{
				s_log.fine("CAP: get DPInfos start - cdpsOnly = " + cdpsOnly);
				time = System.currentTimeMillis();
			}

			if (cdpsOnly)
			{
				lmDepProcs = getCDPs(pm, searchString);
			}
			else
			{
				lmDepProcs = getAllDPs(pm, searchString);
			}
			
			if (s_log.isFineEnabled())
			{
				s_log.fine("CAP: getDPInfos end " + (System.currentTimeMillis() - time));
			}
			return lmDepProcs;
		}
		catch (Exception e)
		{
			s_log.severe("CAP: Error getting DPs", e);
			// Every failure, whatever its cause, becomes one system exception with the same
			// message key.
			throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_DPS", null, e);
		}
	}
	
	/**
	 * Gets a deployment procedure given its procedure GUID.
	 * @param dpId the deployment procedure GUID
	 * @return the corresponding deployment procedure object
	 */
	public static DepProc getDepProc(String dpId)
	{
		DepProc dp = null;
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			ProcedureManager pm = ProcedureManagerFactory.instance(conn).getManager();
			Procedure proc = pm.getProcedure(dpId);
			DepProcType dpt = new DepProcType(proc.getProcedureType());
			dp = new DepProc(proc.getInfo(), dpt);
		}
		catch (Exception e)
		{
			throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_DPS", null, e);
		}
		// Only reached when no exception occurred; dp is then always set, so this check never
		// throws.
		if (dp == null)
		{
			throw SdkModelNLSUtil.getSystemException("ERROR_DP_NOT_FOUND", null, null);
		}
		return dp;
	}
	
	/**
	 * Gets all the deployment procedure executions for a given deployment procedure name.
	 * @param procName the deployment procedure name
	 * @param searchString the search string to filter execution names
	 * @param completedOnly if true, return only executions with a completed status, otherwise return all executions
	 * @return a list of deployment procedure executions for the deployment procedure or null
	 */
	public static List<DepProcExec> getProcedureExecs(String procName, String searchString, boolean completedOnly)
	{
		// Stays null, not an empty list, when there are no executions; callers must check for
		// null.
		List<DepProcExec> lmDPExecs = null;
		try
		{
			Status searchStatus = null;
			if (completedOnly)
				searchStatus = Status.COMPLETED;
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			ProcedureManager pm = ProcedureManagerFactory.instance(conn).getManager();
			List<ProcedureExecutionInfo> execs =
				pm.getProcedureExecutionInfos(null, null, procName, null, searchString, searchStatus, Boolean.FALSE);
			if (execs != null && !execs.isEmpty())
			{
				lmDPExecs = new ArrayList<DepProcExec>(execs.size());
				for (ProcedureExecutionInfo exec : execs)
				{
					DepProcExec dpe = new DepProcExec(exec);
					lmDPExecs.add(dpe);
				}
			}
			return lmDPExecs;
		}
		catch (Exception e)
		{
			s_log.severe("CAP: Error getting deployement executions", e);
			throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_DP_EXECS", null, e);
		}
	}

	/**
	 * Gets a deployment procedure execution from its GUID.
	 * @param executionId the GUID (hex string) corresponding to the execution id
	 * @return the deployment procedure execution
	 */
	public static DepProcExec getProcedureExecution(String executionId)
	{
		DepProcExec dpExec = null;
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			ProcedureManager pm = ProcedureManagerFactory.instance(conn).getManager();
			// The result is wrapped even when it is null, giving a DepProcExec that reports the
			// execution as not found.
			final ProcedureExecutionInfo exec = pm.getProcedureExecution(executionId);
			dpExec = new DepProcExec(exec);
		}
		catch (Exception e)
		{
			throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_DP_EXECS", null, e);
		}
		return dpExec;
	}

	/**
	 * Gets the tracking action ID for a deployment procedure execution.
	 * @param executionId the execution id
	 * @return the action id, or null if no execution id is given
	 */
	public static String getExecutionTrackingAction(String executionId)
	{
		// A null id returns null before any connection is opened.
		if (executionId == null)
		{
			return null;
		}
		String action = null;
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			ProcedureManager pm = ProcedureManagerFactory.instance(conn).getManager();
			action = pm.getExecutionTrackingControlFlowId(executionId);
		}
		catch (Exception e)
		{
			throw SdkModelNLSUtil.getSystemException("ERROR_GETTING_DP_URL", null, e);
		}
		return action;
	}

	//-----------------------------------------
	// Private methods
	//-----------------------------------------
	
	/**
	 * Gets the deployment procedure configurations.
	 * @param pm the procedure manager
	 * @param searchString if provided, filter the deployment procedures (names do not have to be exact)
	 * @return the deployment procedures
	 */
	private static ArrayList<DepProc> getCDPs(ProcedureManager pm, String searchString) throws PAFException
	{
		ArrayList<DepProc> lmDepProcs = new ArrayList<DepProc>();
		HashMap<ProcedureType, DepProcType> lmDpTypes = new HashMap<ProcedureType, DepProcType>();

    	// get the configuration templates
    	List<ProcedureConfigurationInfo> infos = pm.getProcedureConfigurationInfos(null, null, null, searchString);

    	// build up a list of all the cdps
    	for (ProcedureConfigurationInfo info : infos)
    	{
    		// wrap the DP type
    		ProcedureType dpType = info.getProcedureInfo().getProcedureType();
    		// The cache map is never filled, so a new DepProcType is built for every configuration
    		// and no type instance is shared.
    		DepProcType lmDpType = lmDpTypes.get(dpType);
    		if (lmDpType == null)
    		{
    			lmDpType = new DepProcType(dpType);
    		}
    		
    		// wrap the DP
    		lmDepProcs.add(new DepProcConfig(info, lmDpType));
    	}
    	return lmDepProcs;
	}
	
	/**
	 * Gets all the deployment procedures.
	 * Excludes "hidden" procedures.
	 * @param pm the procedure manager
	 * @param searchString if provided, filter the procedures (names do not have to be exact)
	 * @return the deployment procedures
	 */
	private static ArrayList<DepProc> getAllDPs(ProcedureManager pm, String searchString) throws PAFException
	{
		ArrayList<DepProc> lmDepProcs = new ArrayList<DepProc>();
		HashMap<ProcedureType, DepProcType> lmDpTypes = new HashMap<ProcedureType, DepProcType>();
		
    	// get the procedures
    	List<ProcedureInfo> procs = pm.getProcedureInfos(null, null, null, searchString);
    	// A null result from the manager gives an empty list; the configuration path has no such
    	// check.
    	if (procs != null)
    	{
    		// build up a list of non-hidden procedures
	        for (ProcedureInfo pi : procs)
	        {
	            // Hidden procedures are left out of the result.
	            if (pi.isHidden())
	            {
	                continue;
	            }

	    		// wrap the DP type
	    		ProcedureType dpType = pi.getProcedureType();
	    		// As in getCDPs, nothing is ever stored in lmDpTypes, so this lookup always
	    		// misses.
	    		DepProcType lmDpType = lmDpTypes.get(dpType);
	    		if (lmDpType == null)
	    		{
	    			lmDpType = new DepProcType(dpType);
	    		}

	    		// wrap the DP
	    		lmDepProcs.add(new DepProc(pi, lmDpType));
	        }
    	}
		return lmDepProcs;
	}
}
