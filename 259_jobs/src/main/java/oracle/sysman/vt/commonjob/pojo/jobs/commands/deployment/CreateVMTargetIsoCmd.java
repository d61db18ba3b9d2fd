/*
 * Runs the inherited template deployment steps unchanged and declares ISO_DEPLOYMENT as the only
 * request type this command accepts.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class CreateVMTargetIsoCmd extends CreateVMTargetTemplateCmd {


    public CreateVMTargetIsoCmd() {
        super();
    }

    @Override
    protected RequestType getValidRequestType() {
        return RequestType.ISO_DEPLOYMENT;
    }
}
