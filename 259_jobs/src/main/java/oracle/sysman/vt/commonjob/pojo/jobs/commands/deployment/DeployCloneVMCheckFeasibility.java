package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

/**
 * This command checks whether the deployment of a guest vm is feasible or not. The parameters for this
 * job are derived from the deployment request.
 */
public class DeployCloneVMCheckFeasibility extends AbstractDeploymentCommand {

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


        // Every failure before the feasibility check returns {4, 2}.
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

        try {
            CloneVMRequestInitMetadata coreMetadata = (CloneVMRequestInitMetadata) clonevmDeploymentRequestConfigData
                    .getInitMetadata();
            // set the deployment target to the same target pool as the source guest VM
            // if the UI sends a different pool, that one should be ignored.

            String gvmGuid = coreMetadata.getSourceBinary().getIdentifier();
            String[] poolInfo;
            // The destination is forced to the source VM's pool before feasibility is checked, so
            // the check runs against that pool and not the one in the request.
            String ovmMgrGuid = request.getOvmManagerGUID();

            // get the pool on which the source guest vm is on.
            poolInfo = VtServiceUtil.getPoolInfoForGVM(gvmGuid);

            // poolInfo must hold exactly two entries, with a non-null pool identifier second. A
            // null manager GUID also fails, through the catch below.
            if ((ovmMgrGuid == null) || (poolInfo == null) || (poolInfo.length != 2)
                    || (poolInfo[1] == null)) {
                writeError("Error while initializing the Clone Guest VM "
                        + "request: Failed to set the pool of source guest vm as the destination.");
                throw new Exception("Error while initializing the Clone Guest VM "
                        + "request: Failed to set the pool of source guest vm as the destination.");
            }

            DeploymentTarget dt = new DeploymentTarget(ovmMgrGuid, poolInfo[1],
                    DeploymentTarget.TargetType.oracle_vm_server_pool);
            // This mutates the request's init metadata, which the feasibility check below then
            // reads.
            coreMetadata.setDeploymentTarget(dt);


        }

        catch (Exception e) {
            writeError("Error while initializing the Clone Guest VM "
                    + "request: Failed to set the pool of source guest vm as the destination. " + e.getMessage());
            LOGGER.error("Error while initializing the Clone Guest VM "
                    + "request: Failed to set the pool of source guest vm as the destination. " + e.getMessage());
            return new int[] { 4, 2 };
        }
        // The shared check receives the request whose target has just been rewritten. It only runs
        // if the pool was set.
        int[] status = commonDeployVMCheckFeasibility(request);

        return status;
    }

}
