package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * A function that does not do anything in essence.
 * For example a DP that requires zero zone targets will fail if there are no targeted 
 * functions. Now if the code contains NoOp function then it will require at least the
 * NoOp function to be executed before the DP can be started.
 *
 */
public class NoOp extends AbstractTaasFunction
{
	/**
	 * Always succeeds. A failure to record the status is only logged, so it never fails the
	 * procedure.
	 */
	@Override
	public Object execute(Object[] params) throws ProcedureException {
		
		TrialData trialData = TaasDPContext.getContext().getTrialData();
		//log the event to the status logs table
        try 
        {
        	// Records the step as skipped because the instance already exists.
        	TrialUtils.updateTrialExecData
        	(trialData.getTrialID(),": Skipped (Instance Exists)", false, true);
		} 
        catch (Exception e1) 
		{
			LOGGER.severe("Error while upating the trial status for trial with id " + trialData.getTrialID(),e1);
		}
		return "";
	}
}
