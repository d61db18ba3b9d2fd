/*
 * Scale-up form of ScalingAssemblyEvaluateParams that accepts only SCALE_UP as the valid request
 * type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class ScaleUpAssemblyEvaluateParams extends
		ScalingAssemblyEvaluateParams {

	@Override
	protected RequestType getValidRequestType() {
		return RequestType.SCALE_UP;
	}

}
