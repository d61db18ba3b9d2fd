/*
 * Backs the target selection page for PXE deployment requests. The constructor fixes the request
 * type, derives the request name from it and installs a PXERequestInitMetadata. The overrides hide
 * component selection and show deployment plan selection.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel.pxe;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXERequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;

public class TargetSelectionForPXEPageModel  extends TargetAndSourceBasePageModel {

    public TargetSelectionForPXEPageModel() {
        super();
        this.setCreationModeIsProfile(false);
        // Calls getRequestType during construction, which works because the override returns a
        // constant.
        this.requestName = DeploymentUtil.generateRequestName(getRequestType());
        coreMetadata = new PXERequestInitMetadata();
        setDefaultInstanceNum();
    }

    public void initializeData() {
        // Only the inherited target setup runs; this model keeps no image state to load.
        seDepTargetFromInputParams();
        
    }

    @Override
    public boolean isTemplate() {
        return false;
    }

    @Override
    public String getPageHeader() {
        return DeploymentUtil.getLocalizedString("PXE_DEPLOYMENT_PAGR_HDADER", null);
    }
    
    @Override
    public boolean isDisplayCompSelection() {
        return false;
    }
    
    @Override
    public boolean isDisplayDepPlanSelection() {
        return true;
    }
    
    @Override
    public RequestType getRequestType() {
        return RequestType.PXE_DEPLOYMENT;
    }

    @Override
    public DeploymentRequestConfigDataImpl.DeploymentType getDeploymentType() {
        return DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT;
    }
}
