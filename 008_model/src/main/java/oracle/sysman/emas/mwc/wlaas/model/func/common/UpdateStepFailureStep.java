/*
 * Records which step failed by setting the job variable wlsUserCreationFailed or lbrStepFailed to
 * "true", chosen by the first argument. Null or empty arguments, or any other step name, change
 * nothing, and the step returns "".
 */
package oracle.sysman.emas.mwc.wlaas.model.func.common;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class UpdateStepFailureStep extends CommonComputeStep
{

	@Override
	public Object execute(Object[] objects) throws ProcedureException
	{
		// Missing arguments are not an error; the step then has no effect.
		if (objects != null && objects.length > 0)
		{
			String stepFailed = (String) objects[0];
			if ("CREATE_WLS_ADMIN_USER".equals(stepFailed))
			{
				try
				{
					// setScalarData can reject a locked variable, and that case is reported
					// through throwException.
					setScalarData("wlsUserCreationFailed", "true");
				}
				catch (LockedVariableException e)
				{
					throwException("wlsUserCreationFailed variable is locked. Unabled to Set the failure status of the step", e);
				}
			}
			else if ("CONFIGURE_LBR_DP".equals(stepFailed))
			{
				try
				{
					setScalarData("lbrStepFailed", "true");
				}
				catch (LockedVariableException e)
				{
					throwException("lbrStepFailed variable is locked. Unabled to Set the failure status of the step", e);
				}
			}
		}

		return "";
	}

}
