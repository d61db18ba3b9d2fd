/*
 * Runs the scale-up quota check through MwcResourceManager, built from the job's execution context
 * and data. An InvalidParameterException is logged and rethrown as "Quota Check failed."; on
 * success the step returns an empty string.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.common.pojo.exception.InvalidParameterException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class QuotaCheckStep extends CommonComputeStep {
	
	public QuotaCheckStep() {
		super();
	}

	@Override
	public Object execute(Object[] objects) throws ProcedureException {
		MwcResourceManager mwcResourceManager = new MwcResourceManager(getExecutionContext(), getExecData());
		try {
			// Only InvalidParameterException is caught here; unchecked exceptions propagate as
			// they are.
			mwcResourceManager.performQuotaCheck();
		} catch (InvalidParameterException e) {
			writelnDebugMsgToJobLog("Error while performing quota check using common utility");
			throwException("Quota Check failed.", e);
		}
		return "";
	}
}
