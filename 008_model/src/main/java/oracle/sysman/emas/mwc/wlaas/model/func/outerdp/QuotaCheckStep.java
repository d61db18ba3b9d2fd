/*
 * Runs the quota check for the current request through an MwcResourceManager built from the step's
 * execution context and data. An InvalidParameterException from the check fails the step with
 * "Quota Check failed." and the cause, and a passing check returns an empty string.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.common.pojo.exception.InvalidParameterException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class QuotaCheckStep extends CommonComputeStep
{
    @Override
    public Object execute(Object[] objects) throws ProcedureException
    {
        MwcResourceManager mwcResourceManager = new MwcResourceManager(getExecutionContext(), getExecData());
        try
        {
            mwcResourceManager.performQuotaCheck();
        }
        catch (InvalidParameterException e)
        {
            throwException("Quota Check failed.", e);
        }
        return "";
    }
}
