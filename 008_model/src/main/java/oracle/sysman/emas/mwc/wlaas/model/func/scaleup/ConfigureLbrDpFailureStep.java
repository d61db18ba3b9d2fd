/*
 * Marks the current run as having a failed load balancer configuration by setting
 * isLbrConfigFailure to "true", the flag InitializeDataStep sets to "false" when scale-up starts.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class ConfigureLbrDpFailureStep extends CommonComputeStep{

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        try {
            setScalarData("isLbrConfigFailure", "true");
        } catch (Exception e) {
            throwException("Error while setting variable when LBR DP fails",
                    e);
        }
        return "";
    }

}
