/*
 * Gives back quota for a number of agents read from the first parameter. The usage for that count
 * is rebuilt from the deployment plan the same way it is built when quota is acquired. It is then
 * subtracted from the usage record whose id is stored on the deployment data.
 */
package oracle.sysman.ssa.taas.controller.functions.agentcalibration;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.AgentDeploymentData;
import oracle.sysman.ssa.taas.controller.utils.AgentUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;

public class ReleaseAgentQuota extends AbstractTaasFunction {

	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		AgentDeploymentData deploymentData = TaasDPContext.getContext().getAgentDeploymentData();
		
		try {
			Usage usage = null, newUsage = null;
			String numAgent = (String) params[0];
			Integer agentCount = Integer.parseInt(numAgent);
			QuotaManager qMan = QuotaManager.getInstance();
			usage = TrialUtils.generateUsageFromDepPlan(deploymentData.getDepPlanURN(), deploymentData.getCreatedBy());
			newUsage = AgentUtils.scaleUsageforInstanceCount(usage,agentCount);
			usage = qMan.getUsage(AgentUtils.getUsageIdforAgentInstance(deploymentData));
			// The record is saved only when subtract reports true; otherwise it is left unchanged
			// and no error is raised.
			if (usage.subtract(newUsage))
				qMan.updateUsage(usage);
		} catch (Exception e) {
			writeToJobOutput("Error while releasing quota. Please check error logs for details.", true);
			throw new ProcedureException("Error while releasing quota. Please check error logs for details.", e);
		}
		return "";
	}

}
