/*
 * Works out how many extra agent VMs a trial needs and, when that number is positive, builds a
 * configuration for the agent deployment procedure. The trial id comes from the first parameter.
 * The estimated agent count is compared with the guest VM count of the trial's test driver
 * instance. The skipAgent flag is always set so later steps can decide whether to run the
 * deployment.
 */
package oracle.sysman.ssa.taas.controller.functions.agentcalibration;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.AgentUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class PrepareAgentConfigData extends AbstractTaasFunction {

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		try
		{
			int agentCount = 0,numScaleUp = 0;
			
			int trialID = Integer.parseInt((String) params[0]);
			TestConsoleManager tcm = TestConsoleManager.getInstanceByTrialId(trialID);
	        Trial trial = tcm.getTrial(trialID);
            long tdiID = trial.getTdInstanceId();
	        String instanceID = "" + tdiID;
	        String instanceType = "TDAGENTSCALEUP";
	        
	        // With no estimate, agentCount stays 0, so skipAgent becomes true unless the VM count
	        // is negative.
	        if(trial.getLong("ESTIMATED_AGENT_COUNT") != null)
	        	agentCount = (int)(trial.getLong("ESTIMATED_AGENT_COUNT").longValue());
	        
	        int availableVMsCount = 0;
	        TestDriverManager tdm = TestDriverManager.getInstance();
	        availableVMsCount = AgentUtils.getGVMCount(tdm.getTestDriverInstance(tdiID));        
	        // Example: an estimate of 5 with 3 VMs gives 2 and skipAgent "false"; an estimate of 3
	        // with 5 VMs gives -2 and skipAgent "true".
	        numScaleUp = agentCount - availableVMsCount;
	        
	        String skipAgent = String.valueOf(numScaleUp<=0?true:false);
	        String numberScaleUp = "" + numScaleUp;
	        
	        if (!Boolean.parseBoolean(skipAgent)) {
			    ProcedureManager manager = ProcedureManagerFactory.instance(TaasDPContext.getContext().getConnection()).getManager();
			    String procName = TrialUtils.getAgentDepDPName(trialID);
			    Procedure proc = manager.getLatestProcedureByName(procName);
			    // The configuration is built from the latest version of the procedure named for
			    // this trial; its three scalars are set on that config rather than on this
			    // procedure's own data.
			    ProcedureConfiguration config = manager.createProcedureConfiguration (proc);
			    ConfigData configData = config.getConfigData();
			    setScalarData("instanceID", instanceID, configData);
			    setScalarData("instanceType", instanceType, configData);
			    setScalarData("numScaleUp", numberScaleUp, configData);
			    setConfigData("agentDeploymentDPConfig", configData);
			}
	        setScalarData("skipAgent", skipAgent);
		}
		catch(Exception e)
		{
			writeToJobOutput("Error while preparing config data. Please check error logs for details.", true);
			throw new ProcedureException("Error while preparing additional deployments config data.", e);
		}
		
		return "";
	}
}
