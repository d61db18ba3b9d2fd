/*
 * Builds the config for the test-execution DP of the current trial. It takes the trial ID from the
 * shared context, looks up config under the test-execution DP name for that ID, writes the ID into
 * it, and stores it under testExecutionDPConfig.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * This class prepares config data for the real test execution
 */
public class PrepareTestExecConfigData extends AbstractTaasFunction {

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    public Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            // The ID is read once and reused for both the DP name and the scalar value, so both
            // always refer to the same trial.
            Integer trialId = trialData.getTrialID();
            ConfigData cData = getConfigDataForDP(TrialUtils.getTestExecutionDPName(trialId));

            //write the trial id
            setScalarData("trialID", trialId.toString(), cData);
            //set the component config
            setConfigData("testExecutionDPConfig", cData);

        } catch (Exception e) {
            // A failure anywhere in the try block is reported as an error and wrapped with its
            // cause.
            writeToJobOutput("Error while preparing TD config data. Please check error logs for details.", true);
            throw new ProcedureException("Error while preparing TD config data.", e);
        }

        return "";
    }

}
