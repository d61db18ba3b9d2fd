/*
 * Builds the environment-deployment DP config for the current trial. It looks up config under the
 * assembly-deployment DP name for the trial, stamps it with the trial ID and the instance type
 * ENV, and stores it under environmentDeploymentDPConfig.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * This class prepares environment deployment DP config
 * with parameters required.
 */
public class PrepareEnvDepConfigData extends AbstractTaasFunction {

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    public Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            // PrepareTDDepConfigData reads config from this same assembly-deployment DP name.
            ConfigData cData = getConfigDataForDP(TrialUtils.getAssemblyDepDPName(trialData.getTrialID()));

            //write the trial id
            setScalarData("trialID", trialData.getTrialID().toString(), cData);
            // The ENV value is the only thing that tells this config apart from the test-driver
            // one, which writes TD here instead.
            setScalarData("instanceType", "ENV", cData);
            //set the component config
            setConfigData("environmentDeploymentDPConfig", cData);
        } catch (Exception e) {
            // Any failure in the lookup or the writes is logged to the job output as an error and
            // wrapped, with its cause, in a ProcedureException.
            writeToJobOutput("Error while preparing env config data. Please check error logs for details.", true);
            throw new ProcedureException("Error while preparing env config data.", e);
        }

        return "";
    }

}
