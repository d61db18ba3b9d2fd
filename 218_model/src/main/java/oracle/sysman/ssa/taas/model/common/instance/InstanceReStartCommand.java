/*
 * Restarts each guest VM target of an instance's assembly deployment request, plus the tier
 * targets of a test driver's agent deployment. It returns the restart job execution IDs, each
 * followed by a semicolon.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import java.util.List;

import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;

public class InstanceReStartCommand extends
		AbstractInstanceCommand {

	@Override
	public InstanceOperator getOperator() {
		return InstanceOperator.RESTART;
	}

	@Override
	public String execute(AbstractInstance inst) throws Exception {
		//support tiers
		String aiName = _vt.getAssemblyInstanceName((int)inst.getRequest());		
		if(_vt.isAssemblyInstanceExist(aiName)){
			List<String> targetNames = _vt.getTargetofAssemblyDeploymentRequest((int)inst.getRequest());
			// A null target list returns null instead of an empty ID.
			if (targetNames == null)
				return null;
			
			//in test driver has agent,restart agent instance
			List<String> agentTargets = null;
			if (inst instanceof TDInstance) {
				TaasAgentManager tam = TaasAgentManager.getInstance();
				
				AgentInstance ai = tam.getAgentInstancebyTDInstance(inst.getId());
				if(ai != null && ai.getRequestId() != 0){
					agentTargets = _vt.getTireTargetNamesofAssemblyDeploymentRequest((int)ai.getRequestId());
					
				}
				
			}	
			if(agentTargets != null){			
					// Agent targets are appended to the wrapper's list, so the same loop restarts
					// them too.
					targetNames.addAll(agentTargets);		
			}			
			String execId = "";
			for (String targetName : targetNames) {
				Object je = _vt.restartGVM(targetName);
				// A target whose restart yields no job adds no ID.
				if (je != null)
					execId += getJobExecId(je) + ";";
			}
			return execId==""?null:execId;
		}		
		return "";		
	}
}
