/*
 * Builds and updates ISO deployment requests by passing the caller's arguments to DeploymentUtil
 * with the ISO_DEPLOYMENT type, so the resulting request and config data belong to that deployment
 * kind. Resizing by VM size is delegated to DeploymentUtil's storage config update.
 */
package oracle.sysman.vt.service.provisioning.deployment.iso.impl;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;

public class IsoDeploymentManagerImpl extends IsoDeploymentManager {
    private static final Logger _logger = Logger.getLogger(IsoDeploymentManagerImpl.class);

    public IsoDeploymentManagerImpl() {
        super();
    }

    /**
     * All arguments pass through unchanged; only the fixed ISO_DEPLOYMENT type is added.
     */
    public DeploymentRequest initRequest(String provisioningRequestName, String description,
                                         String creatingApplication, String createdByUser,
                                         DeploymentRequestInitMetadata coreMetadata) throws RequestMgmtException {

        DeploymentRequest rtnObj =
            DeploymentUtil.initRequest(provisioningRequestName, description,
                                       creatingApplication, createdByUser,
                                       coreMetadata,
                                       DeploymentRequestConfigDataImpl.DeploymentType.ISO_DEPLOYMENT);
        return rtnObj;
    }

    /**
     * Keeps the same type as initRequest, so an updated request stays an ISO deployment.
     */
    public DeploymentRequest updateRequest(DeploymentRequest request,
                                           DeploymentRequestInitMetadata updatedMetadata) throws RequestMgmtException {
        DeploymentRequest rtnObj =
            DeploymentUtil.updateRequest(request, updatedMetadata, DeploymentRequestConfigDataImpl.DeploymentType.ISO_DEPLOYMENT);
        return rtnObj;
    }

    /**
     * Forwards vmConfig, the size value and the basic-config flag unchanged to
     * DeploymentUtil.updateStorageConfigListByVmSize. Any RequestMgmtException or
     * VtServiceException from that call reaches the caller. The import manager, by contrast,
     * ignores size changes.
     */
    public void updateByVmSize(Object vmConfig, String vmSizeVal,
                               boolean includeBasicConfig) throws RequestMgmtException,
                                                                  VtServiceException {
        DeploymentUtil.updateStorageConfigListByVmSize(vmConfig, vmSizeVal,
                                                       includeBasicConfig);

    }
}
