/*
 * Job command that, for the trial named by trial_id, grants VIEW_JOB on the running job to the
 * trial's owner and to EM_SSA_ADMINISTRATOR. It then stores the job's execution id on the trial as
 * its custom monitoring execution. Grants run first, so a failed grant leaves the execution id
 * unrecorded. Any exception is logged and returns {4, 3}; success returns {5, 0}.
 */
package oracle.sysman.ssa.taas.controller.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;

public class UpdateCustomTrialJobExecId implements CommandExecutor {
    protected static final Logger LOGGER = Logger.getLogger(UpdateCustomTrialJobExecId.class);

    public int[] executeCommand(String commandName, HashMap cmdParams,
                                CommandManager manager) {
        try {
            String trialIdStr = (String)cmdParams.get("trial_id");
            Integer trial_id = Integer.parseInt(trialIdStr);
            String execId = manager.getExecutionId();
            String jobId = manager.getJobId();
            String owner = TrialUtils.getTrial(trial_id).getOwner();
            List<String> grantees = new ArrayList<String>();
            grantees.add(owner);
            grantees.add("EM_SSA_ADMINISTRATOR");
            // The grant uses the connection of the current execution context, not one obtained
            // from the CommandManager.
            TaasPrivilege.grantPrivileges(jobId, "VIEW_JOB", grantees, EMExecutionContext.getExecutionContext().getConnection());
            TrialUtils.updateCustomTrialMonitoringJobExecId(trial_id, execId);
        } catch (Exception e) {
            LOGGER.severe("Error while updating the job exec id to trial. [" + e.getMessage() + "]", e);
            return new int[] { 4, 3 };
        }
        return new int[] { 5, 0 };
    }
}
