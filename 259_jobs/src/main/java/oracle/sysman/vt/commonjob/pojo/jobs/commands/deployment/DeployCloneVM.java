package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.ovm.integration.beans.deployment.CloneVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

/**
 * This command is used to deploy a Clone VM from a source guest vm
 */
public class DeployCloneVM extends AbstractDeploymentCommand {

    /*
     * (non-Javadoc)
     * 
     * @see
     * oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment.AbstractDeploymentCommand
     * #executeDeploymentCommand(java.util.HashMap, oracle.sysman.emInternalSDK.vt.service.request.api.Request)
     */
    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {

        // Every failure in this command returns {4, 2}.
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

        String clonevmUUID = null;


        /*
         * Check if the guest vm binary is registered in VtServer or not. If the guest vm is not
         * discovered in Vt Server there is no problem. It will be resolved later on, at the time of
         * deployment
         */

        try {
            // The source binary identifier is the GUID of the guest VM being cloned.
            String gvmGuid = ((CloneVMRequestInitMetadata) clonevmDeploymentRequestConfigData
                    .getInitMetadata()).getSourceBinary().getIdentifier();
            String[] tgtDetails = RequestDAO.getTargetDetails(gvmGuid);
            // The OVM UUID is only looked up when the target details have at least two entries.
            // Otherwise clonevmUUID stays null, and the deployment resolves the VM later.
            if ((tgtDetails != null) && (tgtDetails.length >= 2)) {
                String tgtName = tgtDetails[0];
                clonevmUUID = getTargetProperty(tgtName, "oracle_vm_guest",
                    "OVMTargetUuid");
            }

            CloneVMRequestInitMetadata coreMetadata = (CloneVMRequestInitMetadata) clonevmDeploymentRequestConfigData
                    .getInitMetadata();

            // set the deployment target to the same target pool as the source guest VM
            // if the UI sends a different pool, that one should be ignored.

            String[] poolInfo;
            // The clone is always placed in the pool that already holds the source VM. Any pool
            // chosen in the request is overwritten below.
            String ovmMgrGuid = request.getOvmManagerGUID();

            // get the pool on which the source guest vm is on.
            poolInfo = VtServiceUtil.getPoolInfoForGVM(gvmGuid);

            // poolInfo must be exactly two entries, with the pool identifier in the second slot. A
            // missing manager GUID or pool is thrown into the catch below, which turns it into {4,
            // 2}.
            if ((ovmMgrGuid == null) || (poolInfo == null) || (poolInfo.length != 2)
                    || (poolInfo[1] == null)) {
                writeError("Error while initializing the Clone Guest VM "
                        + "request: Failed to set the pool of source guest vm as the destination.");
                throw new Exception("Error while initializing the Clone Guest VM "
                        + "request: Failed to set the pool of source guest vm as the destination.");
            }

            DeploymentTarget dt = new DeploymentTarget(ovmMgrGuid, poolInfo[1],
                    DeploymentTarget.TargetType.oracle_vm_server_pool);
            // This changes the request's init metadata in place, so later steps see the source
            // VM's pool as the target.
            coreMetadata.setDeploymentTarget(dt);

        }

        catch (Exception e) {
            writeError("Execution Failed: Error when get the target Guest VM [" + e.getMessage() + "]");
            LOGGER.error("Execution Failed: Error when et the target  the Guest VM", e);
            return new int[] { 4, 2 };
        }

        // This passes the looked-up UUID, which may be null, together with the request. The ISO
        // and PXE commands pass null and no request.
        return executeDeploymentForGVMOnly(clonevmUUID, request);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment.AbstractDeploymentCommand#convertVmConfigToBean
     * (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig)
     */
    @Override
    protected VMConfigBean convertVmConfigToBean(VMConfig clonevmVMConfig) {

        CloneVMConfigBean clonevmVMConfigBean = null;

        // A null config yields null rather than an empty bean.
        if (clonevmVMConfig != null) {
            clonevmVMConfigBean = new CloneVMConfigBean();
            convertVmConfigToBean(clonevmVMConfig, clonevmVMConfigBean);
        }
        return clonevmVMConfigBean;
    }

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

}
