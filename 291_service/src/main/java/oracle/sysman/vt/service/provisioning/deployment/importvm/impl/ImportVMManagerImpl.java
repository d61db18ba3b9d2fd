/*
 * Builds and updates guest import deployment requests by handing the caller's arguments to
 * DeploymentUtil together with the IMPORT_GVM deployment type, so every request created or changed
 * here is tagged as an import. Sizing by VM size is switched off: updateByVmSize returns without
 * touching its input.
 */
package oracle.sysman.vt.service.provisioning.deployment.importvm.impl;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;

public class ImportVMManagerImpl extends ImportVMManager {

    public ImportVMManagerImpl() {
        super();
    }

    /**
     * Passes all five arguments through unchanged. The fixed IMPORT_GVM type is what lets
     * DeploymentUtil build import request and config data rather than another deployment kind.
     */
    public DeploymentRequest initRequest(String provisioningRequestName, String description, String creatingApplication, String createdByUser, DeploymentRequestInitMetadata coreMetadata) throws RequestMgmtException {
        DeploymentRequest rtnObj = DeploymentUtil.initRequest(provisioningRequestName,
                                                              description,
                                                              creatingApplication,
                                                              createdByUser,
                                                              coreMetadata, DeploymentRequestConfigDataImpl.DeploymentType.IMPORT_GVM);
        
        return rtnObj;
    }


    /**
     * Uses the same IMPORT_GVM type as initRequest, so an updated request keeps its deployment
     * kind.
     */
    public DeploymentRequest updateRequest(DeploymentRequest request, DeploymentRequestInitMetadata updatedMetadata) throws RequestMgmtException {
        DeploymentRequest rtnObj =
            DeploymentUtil.updateRequest(request, updatedMetadata, DeploymentRequestConfigDataImpl.DeploymentType.IMPORT_GVM);
        return rtnObj;        
    }

    /**
     * Accepts any vmConfig, size value and flag, null included, and leaves all of them unchanged.
     */
    public void updateByVmSize(Object vmConfig, String vmSizeVal, boolean includeBasicConfig) 
                                                 throws RequestMgmtException, VtServiceException {

        // Imported VMs can't be updated via size.
        return ;
    }
}
