/*
 * Deletes the assembly instance behind an instance's request and, for a test driver, its agent's
 * assembly instance as well. It returns the deletion job execution IDs joined by a semicolon.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;

public class InstanceDeleteCommand extends
		AbstractInstanceCommand {

	@Override
	public InstanceOperator getOperator() {
		return InstanceOperator.DELETE;
	}

	@Override
	public String execute(AbstractInstance inst) throws Exception {
		String aiName = _vt.getAssemblyInstanceName((int)inst.getRequest());
		
		// With no assembly instance there is nothing to delete, and an empty ID is returned;
		// doAction then stores it as the GUID.
		if(_vt.isAssemblyInstanceExist(aiName)){  ///if has ai,do
			AssemblyInstanceAdminOperationManager aiaoManager = AssemblyInstanceAdminOperationManager.instance();
			Object je = aiaoManager.deleteAssemblyInst(aiName);
			String ret = getJobExecId(je);
			
			//in test driver has agent,delete agent instance
			if (inst instanceof TDInstance) {
				TaasAgentManager tam = TaasAgentManager.getInstance();
				
				AgentInstance ai = tam.getAgentInstancebyTDInstance(inst.getId());
				// A request ID of 0 means the agent has no deployment to delete.
				if(ai != null && ai.getRequestId() != 0){
					aiName = _vt.getAssemblyInstanceName((int)ai.getRequestId());
					je = aiaoManager.deleteAssemblyInst(aiName);
					ret += ";" +getJobExecId(je);
				}
				
			}
			return ret;

		}
		
		return "";		
	}

}
