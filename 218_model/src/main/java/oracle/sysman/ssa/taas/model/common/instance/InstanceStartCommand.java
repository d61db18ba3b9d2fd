/*
 * Starts the assembly instance behind an instance's request and, for a test driver with an agent
 * deployment, that agent's tier instance. It returns the job execution IDs joined by a semicolon.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;

public class InstanceStartCommand extends AbstractInstanceCommand {
	@Override
	public InstanceOperator getOperator() {
		return InstanceOperator.START;
	}

	@Override
	public String execute(AbstractInstance inst) throws Exception {
		String aiName = _vt.getAssemblyInstanceName((int)inst.getRequest());
		if (_vt.isAssemblyInstanceExist(aiName)) { ///if has ai,do

			AssemblyInstanceAdminOperationManager aiaoManager = AssemblyInstanceAdminOperationManager.instance();
			Object je = aiaoManager.startAssemblyInst(aiName);
			String ret = getJobExecId(je);

			//in test driver has agent,start agent instance
			if (inst instanceof TDInstance) {
				TaasAgentManager tam = TaasAgentManager.getInstance();
				AgentInstance ai = tam.getAgentInstancebyTDInstance(inst.getId());

				if (ai != null && ai.getRequestId() != 0) {
					// Unlike delete, the agent side is started as a tier instance, found by the
					// agent's request ID.
					aiName = _vt.getTierInstance((int)ai.getRequestId());					
					je = aiaoManager.startTierInst(aiName);
					ret += ";" + getJobExecId(je);
				}
			}
			return ret;

		}

		// No assembly instance means nothing to start; doAction then saves this empty ID as the
		// procedure GUID.
		return "";
	}
}
