/*
 * Builds the trial-monitoring DP config for the current trial. It looks up config by the trial's
 * test-execution DP name, writes the trial ID, and stores the result under
 * trialMonitoringDPConfig.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * This class prepares trial Monitoring DP config
 * with parameters required.
 */
public class PrepareTrialMonitoringConfigData extends AbstractTaasFunction {

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    public Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            // PrepareTestExecConfigData uses this same test-execution DP name; only the key the
            // config is stored under differs.
            ConfigData cData = getConfigDataForDP(TrialUtils.getTestExecutionDPName(trialData.getTrialID()));

            //write the trial id
            setScalarData("trialID", trialData.getTrialID().toString(), cData);
            //write the trial monitoring config
            setConfigData("trialMonitoringDPConfig", cData);
        } catch (Exception e) {
            // Errors are written to the job output and rethrown as ProcedureException with the
            // original cause.
            writeToJobOutput("Error while preparing TD config data. Please check error logs for details.", true);
            throw new ProcedureException("Error while preparing TD config data. Please check error logs for details.", e);
        }

        return "";
    }

}
