package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;

/**
 * This Function is responsible for additional scheduling of jobs which needs to be performed
 * after all the targets are deployed in the DP
 * 
 *
 */
public class PostSessionScheduling extends AbstractTaasFunction
{
	
	/**
	 * Schedules the follow-up VM jobs once all targets of the procedure are deployed; always
	 * returns an empty string.
	 */
	@Override
	protected Object execute(Object[] params) throws ProcedureException 
	{
		
		TrialData trialData = TaasDPContext.getContext().getTrialData();
		scheduleVMjobs(trialData);
		return "";
	}
}
