/*
 * Creates, updates and resizes clone-VM deployment requests by handing each call to
 * DeploymentUtil, with the deployment type fixed to CLONE_VM so the shared deployment code treats
 * every request passed through here as a clone. No state is kept between calls.
 */
package oracle.sysman.vt.service.provisioning.deployment.clonevm.impl;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;

/**
 * Clone VM request manager implementation class
 */
public class CloneVMManagerImpl extends CloneVMManager
{
    private static final Logger _logger = Logger.getLogger(CloneVMManagerImpl.class);

    public CloneVMManagerImpl()
    {
    }

    /**
     * DeploymentUtil builds the request from the caller's metadata; passing CLONE_VM here is what
     * marks the new request as a clone and not some other deployment kind.
     */
    public DeploymentRequest initRequest(String requestName, String description, String creatingApplication,
            String createdBy, DeploymentRequestInitMetadata coreMetadata) throws RequestMgmtException
    {
        DeploymentRequest rtnObj = DeploymentUtil.initRequest(requestName, description, creatingApplication, createdBy,
                coreMetadata, DeploymentRequestConfigDataImpl.DeploymentType.CLONE_VM);
        return rtnObj;
    }
    
    /**
     * Applies the changed metadata under the same CLONE_VM type and returns DeploymentUtil's
     * result, not the argument, so callers should use the returned request.
     */
    public DeploymentRequest updateRequest(DeploymentRequest request, DeploymentRequestInitMetadata updatedMetadata) throws RequestMgmtException
    {
        return DeploymentUtil.updateRequest(request, updatedMetadata, DeploymentRequestConfigDataImpl.DeploymentType.CLONE_VM);
    }
    
    /**
     * Resizes the storage configuration of one VM config to the given size value; vmConfig is an
     * untyped Object and isMaster passes through unchanged, so both are interpreted inside
     * DeploymentUtil.
     */
    public void updateByVmSize(Object vmConfig, String VmSizeVal, boolean isMaster) throws RequestMgmtException, VtServiceException
    {
        DeploymentUtil.updateStorageConfigListByVmSize(vmConfig, VmSizeVal, isMaster);
    }
    
}
