/*
 * Handles import requests by running the template deployment path as is: executeDeploymentCommand
 * only hands off to the parent, so the one change is that IMPORT_GVM is the request type accepted.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class CreateVMTargetImportVMCmd extends CreateVMTargetTemplateCmd {
    public CreateVMTargetImportVMCmd() {
        super();
    }

    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
        return super.executeDeploymentCommand(cmdParams, request);
    }

    @Override
    protected RequestType getValidRequestType() {
        return RequestType.IMPORT_GVM;
    }
}
