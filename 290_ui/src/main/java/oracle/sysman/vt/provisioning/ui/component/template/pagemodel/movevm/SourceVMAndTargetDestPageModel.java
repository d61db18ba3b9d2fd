/*
 * Page model for the move-VM flow. It reuses the shared save/move initialization unchanged,
 * replaces the page header with MOVE_VM_PAGE_HEADER text, and returns true from isMoveVM so shared
 * code can tell this flow from save-VM.
 */
package oracle.sysman.vt.provisioning.ui.component.template.pagemodel.movevm;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.TargetAndSourceVMBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * 
 * Page model for the MoveVM flow.
 *
 *
 */
public class SourceVMAndTargetDestPageModel extends TargetAndSourceVMBasePageModel {
    
    private final static Logger LOGGER = Logger.getLogger(SourceVMAndTargetDestPageModel.class);

    @Override
    public void initializeData() {
        super.initializeData();    
    }

    @Override
    public String getPageHeader() {
        return DeploymentUtil.getLocalizedString("MOVE_VM_PAGE_HEADER", null);
    }
    
    @Override
    public boolean isMoveVM() {
        return true;
    }
    
}
