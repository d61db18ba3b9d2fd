/*
 * Builds the test-driver deployment DP config for the current trial. It looks up config under the
 * assembly-deployment DP name, stamps it with the trial ID and instance type TD, and stores it
 * under testDriverDeploymentDPConfig.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * This class prepares test driver deployment DP config
 * with parameters required.
 */
public class PrepareTDDepConfigData extends AbstractTaasFunction {

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    public Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            // PrepareEnvDepConfigData reads config from this same DP name.
            ConfigData cData = getConfigDataForDP(TrialUtils.getAssemblyDepDPName(trialData.getTrialID()));

            //write the trial id
            setScalarData("trialID", trialData.getTrialID().toString(), cData);
            // The TD value is the only thing that tells this config apart from the environment
            // one, which writes ENV here.
            setScalarData("instanceType", "TD", cData);
            //set the component config
            setConfigData("testDriverDeploymentDPConfig", cData);
        } catch (Exception e) {
            // Failures are written to the job output as errors and rethrown with their cause,
            // which ends this step.
            writeToJobOutput("Error while preparing TD config data. Please check error logs for details.", true);
            throw new ProcedureException("Error while preparing TD config data.", e);
        }

        return "";
    }

}
