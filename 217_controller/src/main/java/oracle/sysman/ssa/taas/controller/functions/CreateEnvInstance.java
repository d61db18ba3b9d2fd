/*
 * Registers the environment instance that a trial deployed and saves the new instance id back on
 * the trial. The instance is linked to the deployment request, the test's environment and the
 * trial's usage id. The request id is read from the assembly instance target named in the trial's
 * deployment data, so the assembly deployment must have run first. A status message is written
 * before the work and ': Succeeded' or ': Failed' is recorded after it; any failure is rethrown as
 * a ProcedureException, which halts the procedure.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class CreateEnvInstance extends AbstractTaasFunction {
    @Override
    public Object execute(Object[] params) throws ProcedureException {
        TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            TrialUtils.updateTrialExecData(trialData.getTrialID(), "Creating the environment instance \"" + trialData.getEnvironmentDetails().getInstanceName() + "\" in system", true, false);
            TrialData.EnvironmentDetails.EnvironmentDeploymentData envData = trialData.getEnvironmentDetails().getDeploymentData();

            String aiName = envData.getAssemblyInstanceName();
            // Fetch the request id first

            Integer requestid = null;
            TargetManager targetManager =  TargetManager.getInstance();
            // The target is looked up by the assembly instance name with target type
            // oracle_assembly_instance.
            TargetInstance tInst = targetManager.getTargetInstance(aiName, "oracle_assembly_instance");

            String propertyValue = tInst.getProperty("request_id");
            // The request_id property must hold a decimal integer; a null or non-numeric value
            // throws NumberFormatException, which the catch turns into a ProcedureException.
            requestid = new Integer(propertyValue);
            EnvironmentManager envMan = EnvironmentManager.getInstance();

            // Create the envInstance and keep its Id
            Environment env = envMan.getEnvByID((int)TrialUtils.getTestForTrial(trialData.getTrialID()).getEnvironmentId());
            // The trial row supplies ENV_USAGE_ID, a long that is narrowed to int for
            // createEnvironmentInstance.
            Trial trial = TrialUtils.getTrial(trialData.getTrialID());
            long usageId = trial.getLong("ENV_USAGE_ID");
            EnvironmentInstance envInst = envMan.createEnvironmentInstance(env, trialData.getEnvironmentDetails().getInstanceName(), requestid, null, null, false, trialData.getEnvironmentDetails().getRootPassword(), (int)usageId);
            Integer envInstID = envInst.getID();

            // The id exists only after createEnvironmentInstance returns, so this update must
            // follow it.
            TrialUtils.updateEnvInstID(trialData, envInstID);

            TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Succeeded", false, true);

            return "";

        } catch(Exception e) {
            writeToJobOutput("Error while preparing TD config data. " +
                                "Please check error logs for details.", true);
            try {
                // ': Failed' completes the message written at the start, and it has its own try so
                // that a second failure is only logged.
                TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Failed", false, true);
            } catch (Exception e1) {
                LOGGER.severe("Error while upating the trial status for trial with id " + trialData.getTrialID(), e1);
            }
            throw new ProcedureException("Error while preparing TD config data. " +
                                         "Please check error logs for details.", e);
        }
    }
}
