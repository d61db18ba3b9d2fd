/*
 * Runs the inherited template deployment steps unchanged and declares PXE_DEPLOYMENT as the only
 * request type this command accepts.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class CreateVMTargetPxeCmd extends CreateVMTargetTemplateCmd {
    public CreateVMTargetPxeCmd() {
        super();
    }

    @Override
    protected RequestType getValidRequestType() {
        return RequestType.PXE_DEPLOYMENT;
    }
}
