package oracle.sysman.ssa.taas.model.common.instance;

import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;

public class InstanceStopCommand extends AbstractInstanceCommand
{
  @Override
  public InstanceOperator getOperator()
  {
    return InstanceOperator.STOP;
  }
  
  /**
   * execute
   * Steps of the method
   * 1. get the VTM assembly instance name based on the request ID
   * 2. stop this assembly instance if it exists
   * 3. for a test driver instance, also stop its agent tier
   * 4. return the job execution id string
   * 
   * Note that the instance MUST have correct request ID
   * 
   */
  @Override
  public String execute(AbstractInstance inst) throws Exception 
  {
    // The request id is narrowed to int, so a request id above Integer.MAX_VALUE wraps.
    String aiName = _vt.getAssemblyInstanceName((int)inst.getRequest());
  	//only an existing assembly instance is stopped
    if(_vt.isAssemblyInstanceExist(aiName))
    {
    	// The assembly stop is submitted before the agent tier stop, and its job id comes first in
    	// the result.
    	AssemblyInstanceAdminOperationManager aiaoManager = AssemblyInstanceAdminOperationManager.instance();
	  	Object je = aiaoManager.stopAssemblyInst(aiName);
	  	String ret = getJobExecId(je);
      //stop AgentTier
      if(inst instanceof TDInstance) {
        TaasAgentManager tam = TaasAgentManager.getInstance();
        AgentInstance ai = tam.getAgentInstancebyTDInstance(inst.getId());
        // A request id of 0 means the agent tier was never deployed, so there is nothing to stop.
        if(ai != null && ai.getRequestId() != 0) {
          aiName = _vt.getTierInstance((int)ai.getRequestId());
          je = aiaoManager.stopTierInst(aiName);
          // The result joins job ids with ';', for example "A;B" when both the assembly and the
          // tier are stopped.
          ret += ";" + getJobExecId(je);
        }
      }
	  	
	  	return ret;
    }
    // An empty string means no assembly instance existed and no job was submitted.
    return "";
  }
}
