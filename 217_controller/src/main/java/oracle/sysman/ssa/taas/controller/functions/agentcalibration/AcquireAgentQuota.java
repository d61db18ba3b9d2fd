/*
 * Reserves quota for a number of agent instances, read from the first parameter. A usage is built
 * from the deployment plan and its creator, then scaled by that count. It is then either merged
 * into the usage already recorded for an existing agent assembly or acquired as a new usage. The
 * resulting usage id is stored back on the shared deployment data so a later release step can find
 * it.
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

public class AcquireAgentQuota  extends AbstractTaasFunction {

	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		AgentDeploymentData deploymentData = TaasDPContext.getContext().getAgentDeploymentData();
		boolean cont=true;
		// Stays -1 until a branch succeeds, and is written to the deployment data only while cont
		// is still true.
		int usageId=-1;
		
		try {
			Usage newUsage = null,usage = null;
			String numAgent = (String) params[0];
			// A non-numeric count throws here and is reported through the catch below.
			Integer agentCount = Integer.parseInt(numAgent);
			usage = TrialUtils.generateUsageFromDepPlan(deploymentData.getDepPlanURN(), deploymentData.getCreatedBy());
			newUsage = AgentUtils.scaleUsageforInstanceCount(usage,agentCount);
			// Try to acquire resources first
			QuotaManager qMan = QuotaManager.getInstance();
			// With an existing assembly, the scaled usage is added to the stored record and saved
			// without calling acquire, so this path never sets cont to false.
			if(deploymentData.isAgentAssemblyExists()){
				usage = qMan.getUsage(AgentUtils.getUsageIdforAgentInstance(deploymentData));
				usage.add(newUsage);
				qMan.updateUsage(usage);
				usageId = (int)usage.getUsageId();
			}else if(qMan.acquire(newUsage)){
				usageId = (int)newUsage.getUsageId();
				writeToJobOutput("Acquiring resources : "+usage.toString()+" for instance : Succeeded",false);
			}else{
				writeToJobOutput("Acquiring resources : "+usage.toString()+" for instance : Failed",false);			
				cont = false;
			}
      if(cont){   
			AgentUtils.setUsageIdforAgentInstance(deploymentData,usageId);
      }
		} catch (Exception e) {
			writeToJobOutput("Error while validating quota. Please check error logs for details.", true);
			throw new ProcedureException("Error while validating quota. Please check error logs for details.", e);
		}
		// Thrown outside the try so that the quota message is not replaced by the generic one in
		// the catch.
		if (!cont)
		{
			writeToJobOutput("One of more resource requirement could not be fulfilled with existing available quota.", true);
			throw new ProcedureException("One of more resource requirement could not be fulfilled with existing available quota.");
		}
		return "";
	}

}
