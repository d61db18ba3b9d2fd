/*
 * Runs each prereq that applies to the deployment plan of the current agent deployment and writes
 * one result line per prereq to the job output. Prereqs failing at ERROR level are counted, and
 * after all have run, any count above zero stops the procedure. Other failure levels are reported
 * as warnings only.
 */
package oracle.sysman.ssa.taas.controller.functions.agentcalibration;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.functions.createInstance.PrereqCreateInstance;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereq;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereqException;
import oracle.sysman.ssa.taas.controller.utils.AgentDeploymentData;
import oracle.sysman.ssa.taas.controller.utils.AgentUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;

public class PrereqAgent    extends AbstractTaasFunction {

	
	 protected static final Logger LOGGER = Logger.getLogger(PrereqCreateInstance.class);
	 
	/**
	 * This function will execute the prereqs applicable to the agent deployment.
	 */
	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		AgentDeploymentData deploymentData = TaasDPContext.getContext().getAgentDeploymentData();
		String urn = deploymentData.getDepPlanURN();
		try{
			List<TaasPrereq> applicablePrereqs = AgentUtils.getApplicablePrereqsForAgentDeployment(urn);
			// A null list runs nothing and the step passes.
			if (applicablePrereqs != null) {
				int errorCounts = 0;
				for (TaasPrereq pReq : applicablePrereqs) {
					StringBuffer preReqResult = new StringBuffer();
					try {
						preReqResult.append("Running prereq: ");
						preReqResult.append(pReq.getDisplayName());
						// Prereqs not marked for the cloud engine user run as the job owner taken
						// from the execution context.
						if (pReq.isRunAsCloudEngineUser()) {
							pReq.execute();
						} else {
							pReq.executeAs(TaasDPContext.getContext().getExecutionContext().getJobOwner());
						}
						preReqResult.append(" : ");
						preReqResult.append(pReq.getResult());
					} catch (TaasPrereqException tpe) {
						writeToJobOutput("Error while running prereq: " + pReq.getDisplayName(), true);
						LOGGER.severe("Error while running prereq: " + pReq.getDisplayName(), tpe);
						preReqResult.append(pReq.getResult());
						if (TaasPrereqException.PrereqFailureLevel.ERROR.equals(tpe.getFailureLevel())) {
							preReqResult.append(System.getProperty("line.separator"));
							preReqResult.append("Error Details: " + tpe.getMessage());
							errorCounts++;
						} else {
							preReqResult.append(System.getProperty("line.separator"));
							preReqResult.append("Warning Details: " + tpe.getMessage());
						}
						
					}  finally{
						// Runs on success and on a caught failure, so each prereq's line reaches
						// the output before the next one starts.
						writeToJobOutput(preReqResult.toString(), false);
					}
				}
				if (errorCounts > 0) {
					writeToJobOutput("", false);
					writeToJobOutput("One of more prereqs failed. The procedure execution will be stopped.", false);
					// Thrown after the loop so every prereq runs first; the outer catch then wraps
					// it in a ProcedureException.
					throw new Exception("One of more prereqs failed. The procedure execution will be stopped.");
				}
			}
		}catch (Exception e) {
			writeToJobOutput("One of more prereqs failed. The procedure execution will be stopped.", true);
			throw new ProcedureException("One of more prereqs failed. The procedure execution will be stopped.", e);
		}
		return "";
	}
	

}
