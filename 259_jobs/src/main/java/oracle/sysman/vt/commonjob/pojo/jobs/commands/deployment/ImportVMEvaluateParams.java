/*
 * Evaluates parameters for import VM requests by delegating to the base class's shared
 * commonDeployVMEvaluateParams, with IMPORT_GVM as the expected type; the parameters and request
 * argument are not read here.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

/**
 * 
 * POJO Job Command for the import VM request.
 *         - Evaluate parameters
 */
public class ImportVMEvaluateParams extends AbstractDeploymentCommand {

    @Override
    protected RequestType getValidRequestType() {
        return RequestType.IMPORT_GVM;
    }

    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
        return commonDeployVMEvaluateParams();
    }
}
