package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

/** This command evaluates the parameters for deploying a guest vm from an Iso archive
 * @ jobs
 * @ deployIso
 *
 */
public class DeployIsoEvaluateParams extends AbstractDeploymentCommand {


	/* (non-Javadoc)
	 * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractRequestProcessingCommand#getValidRequestType()
	 */
	@Override
	protected RequestType getValidRequestType() {
		return RequestType.ISO_DEPLOYMENT;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment.AbstractDeploymentCommand#executeDeploymentCommand(java.util.HashMap, oracle.sysman.emInternalSDK.vt.service.request.api.Request)
	 */
	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {

		// This delegates entirely to the shared evaluation, with no request-specific setup before
		// it.
		return commonDeployVMEvaluateParams();

	}

}
