/*
 * Always ends the step by throwing a ProcedureException whose message depends on the optional
 * first parameter.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.common;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class UpdateFailedRequestStatusStep extends CommonComputeStep
{

	@Override
	public Object execute(Object[] params) throws ProcedureException
	{
		String failureReason = null;
		// The reason is optional; with no parameters the generic message below is used.
		if (params.length > 0)
		{
			failureReason = (String) params[0];
		}

		String failureMessage = null;
		// The constant is on the left of equals, so a null reason falls through to the generic
		// message rather than failing.
		if ("APP_DEPLOY_FAILURE".equals(failureReason))
		{
			failureMessage = "Stopping execution due to Error in Deploy/Undeploy/Redeploy Java EE Applications";
		}
		else if ("LBR_CONFIG_FAILURE".equals(failureReason))
		{
			failureMessage = "Stopping execution due to failure to configure Load Balancer.  If operation performed is Scale Up, Scale Down or Clean Up, the rest of the request is executed.  You can look at the output of Prepare Configure Load Balancer Step for the managed server information and manually configure Load Balancer.";
		}
		else
		{
			failureMessage = "Stopping execution due to a failure during request processing";
		}
		// Reached on every path, so this step never returns a value.
		throw new ProcedureException(failureMessage);
	}
}
