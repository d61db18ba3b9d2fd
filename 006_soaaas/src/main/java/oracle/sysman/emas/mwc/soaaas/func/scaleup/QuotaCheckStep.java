/*
 * Runs the shared quota check for the request through MwcResourceManager, built from this step's
 * execution context and data, and returns an empty string on success.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaleup;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.common.pojo.exception.InvalidParameterException;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class QuotaCheckStep extends CommonComputeStep {

	@Override
	public Object execute(Object[] objects) throws ProcedureException{

		MwcResourceManager mwcResourceManager = new MwcResourceManager(getExecutionContext(),  getExecData());

		try {
			mwcResourceManager.performQuotaCheck();
		}catch (InvalidParameterException e){
			writelnDebugMsgToJobLog("Error while performing quota check using common utility");
			// An InvalidParameterException from the check is logged and rethrown with its cause,
			// failing the step.
			throw new ProcedureException("Error during quota check() Either quota might not be available for role" , e);
		}
		return "";
	}
}
