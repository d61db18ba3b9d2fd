/*
 * Builds the config for the trial's additional-deployment DP. It looks up that DP's config by a
 * name derived from the current trial ID, writes the trial ID into it as a scalar, and hands it to
 * setConfigData under the key additionalDeploymentConfig.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * Prepares the config data for the additional deployment DP of the trial.
 *
 */
public class PrepareAdditionalDeploymentConfigData extends AbstractTaasFunction {

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    public Object execute(Object[] params) throws ProcedureException {

        // The trial data is read from the shared TaasDPContext, not from params, which this
        // function ignores.
        TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            ConfigData cData = getConfigDataForDP(TrialUtils.getAdditionalDepDPName(trialData.getTrialID()));

            setScalarData("trialID", trialData.getTrialID().toString(), cData);
            setConfigData("additionalDeploymentConfig", cData);

        } catch (Exception e) {
            // Any failure is reported to the job output and rethrown as a ProcedureException that
            // keeps the cause. That includes a failed DP name lookup or missing trial data.
            writeToJobOutput("Error while preparing config data. Please check error logs for details.", true);
            throw new ProcedureException("Error while preparing additional deployments config data.", e);
        }

        // An empty string is the only success result.
        return "";
    }

}
