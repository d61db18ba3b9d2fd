package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

/** This command evaluates the parameters for deploying a guest vm using Pxe
 * @ jobs
 * @ deployPxe
 *
 */
public class DeployPxeEvaluateParams extends AbstractDeploymentCommand {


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


		// This delegates entirely to the shared evaluation, with no PXE-specific setup.
		return commonDeployVMEvaluateParams();

	}

}
