package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

/**This command checks whether the deployment of a guest vm is feasible or not. The
 * parameters for this job are derived from the deployment request.
 * @jobs
 * @deployPxeCheckInstallFeasibility
 *
 */
public class DeployPxeCheckFeasibility extends AbstractDeploymentCommand {

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractRequestProcessingCommand#getValidRequestType()
	 */
	@Override
	protected RequestType getValidRequestType() {
		return RequestType.PXE_DEPLOYMENT;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment.AbstractDeploymentCommand#executeDeploymentCommand(java.util.HashMap, oracle.sysman.emInternalSDK.vt.service.request.api.Request)
	 */
	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {

		// This takes no request argument, so no target rewrite happens before the feasibility
		// check.
		return commonDeployVMCheckFeasibility();
	}

}
