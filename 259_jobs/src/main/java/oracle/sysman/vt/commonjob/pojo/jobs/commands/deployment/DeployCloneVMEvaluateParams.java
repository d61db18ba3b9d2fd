/*
 * Evaluates the job parameters for cloning a guest VM. It first forces the request's deployment
 * target to the server pool that holds the source guest VM, then hands the request to the shared
 * evaluation in the base class. The pool is looked up from the source binary's identifier and
 * paired with the request's Oracle VM manager GUID. The result is written into the init metadata,
 * so commonDeployVMEvaluateParams sees that pool whatever target the request carried. A missing
 * request, config data, manager GUID or pool ends the step with { 4, 2 } before any evaluation
 * runs.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class DeployCloneVMEvaluateParams extends AbstractDeploymentCommand {

    /*
     * (non-Javadoc)
     * 
     * @see
     * oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractRequestProcessingCommand#getValidRequestType
     * ()
     */
    @Override
    protected RequestType getValidRequestType() {
        return RequestType.CLONE_GVM;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment.AbstractDeploymentCommand#executeDeploymentCommand
     * (java.util.HashMap,
     * oracle.sysman.emInternalSDK.vt.service.request.api.Request)
     */
    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {


        // This check must come before the cast and getRequestConfigData, which would otherwise be
        // called on null.
        if (request == null) {
            writeOutput("Request cannot be null");
            LOGGER.error("Request cannot be null");
            return new int[] { 4, 2 };
        }
        /*
         * Check if the config data is null or not
         */
        CloneVMRequest clonevmDeploymentRequest = (CloneVMRequest) request;
        CloneVMRequestConfigData clonevmDeploymentRequestConfigData = clonevmDeploymentRequest
                .getRequestConfigData();

        if (clonevmDeploymentRequestConfigData == null) {
            writeOutput("Config Data in request is null");
            LOGGER.error("Config Data in request is null");
            return new int[] { 4, 2 };
        }

        // The try also covers the casts and the getInitMetadata and getSourceBinary lookups, so a
        // failure in any of them lands in the catch and returns { 4, 2 }.
        try {
            CloneVMRequestInitMetadata coreMetadata = (CloneVMRequestInitMetadata) clonevmDeploymentRequestConfigData
                    .getInitMetadata();
            // set the deployment target to the same target pool as the source guest VM
            // if the UI sends a different pool, that one should be ignored.

            String gvmGuid = coreMetadata.getSourceBinary().getIdentifier();
            String[] poolInfo;
            String ovmMgrGuid = request.getOvmManagerGUID();

            // get the pool on which the source guest vm is on.
            poolInfo = VtServiceUtil.getPoolInfoForGVM(gvmGuid);

            // The pool info must have exactly two entries, with the pool in index 1. For example,
            // a one-element array, or a two-element array whose second entry is null, is rejected
            // here.
            if ((ovmMgrGuid == null) || (poolInfo == null) || (poolInfo.length != 2)
                    || (poolInfo[1] == null)) {
                // The thrown exception sends this case to the catch below, which writes its own
                // error with the exception message and returns { 4, 2 }.
                writeError("Error while initializing the Clone Guest VM "
                        + "request: Failed to set the pool of source guest vm as the destination.");
                throw new Exception("Error while initializing the Clone Guest VM "
                        + "request: Failed to set the pool of source guest vm as the destination.");
            }

            // The target type is always a server pool here, whatever type the request held before.
            DeploymentTarget dt = new DeploymentTarget(ovmMgrGuid, poolInfo[1],
                    DeploymentTarget.TargetType.oracle_vm_server_pool);
            // The request's own metadata is changed in place, so the evaluation below, given the
            // same request object, reads this pool.
            coreMetadata.setDeploymentTarget(dt);

        }

        catch (Exception e) {
            writeError("Error while initializing the Clone Guest VM "
                    + "request: Failed to set the pool of source guest vm as the destination. " + e.getMessage());
            LOGGER.error("Error while initializing the Clone Guest VM "
                    + "request: Failed to set the pool of source guest vm as the destination. " + e.getMessage());
            return new int[] { 4, 2 };
        }
        // Reached only after the target has been set; the base class status is returned unchanged.
        int[] status = commonDeployVMEvaluateParams(request);

        return status;
    }



}
