/*
 * Runs the inherited template-based VM target creation but declares CLONE_GVM as its valid request
 * type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class CreateVMTargetCloneCmd extends CreateVMTargetTemplateCmd {
	
	@Override
	protected RequestType getValidRequestType() {
		return RequestType.CLONE_GVM;
	}

}
