/*
 * Scale-down form of ScalingAssemblyEvaluateParams that accepts only SCALE_DOWN as the valid
 * request type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class ScaleDownAssemblyEvaluateParams extends
		ScalingAssemblyEvaluateParams {

	@Override
	protected RequestType getValidRequestType() {
		return RequestType.SCALE_DOWN;
	}

}
