/*
 * Finishes an agent deployment by updating the agent instance record and then running the
 * temp-folder cleanup for the deployment. Any failure is written to the job output, logged with
 * the assembly instance name and rethrown as a ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions.agentcalibration;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.functions.createInstance.VerifyAndUpdateInstanceDeployment;
import oracle.sysman.ssa.taas.controller.utils.AgentDeploymentData;
import oracle.sysman.ssa.taas.controller.utils.AgentUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;

public class UpdateAgentDeployment extends AbstractTaasFunction {

	private final static Logger   LOGGER     = Logger.getLogger(VerifyAndUpdateInstanceDeployment.class);
	
	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		AgentDeploymentData deploymentData = TaasDPContext.getContext().getAgentDeploymentData();
		boolean failStep = false;
		
	    try {
	         // The update runs first; if it throws, the cleanup call is skipped.
	         AgentUtils.updateAgentInstance(deploymentData);
	         AgentUtils.cleanUpTempFolder(deploymentData);
	        }
	    catch (Exception e) {
	       // The job output gets a short message, while the log keeps the full exception and the
	       // instance name.
	       writeToJobOutput("Error while verifying the instance deployment. Please check error logs for details.", false);
	       LOGGER.severe("Error while verifying the instance deployment: " + deploymentData.getAssemblyInstanceName(), e);
	       throw new ProcedureException("Error while verifying the instance deployment.", e);
	    }
	   
	    if(failStep){
	        writeToJobOutput("One or more verification steps failed.", false);
	        throw new ProcedureException("One or more verification steps failed while verifying the instance: " + deploymentData.getAssemblyInstanceName());
	    }
	    return "";
	}

}
