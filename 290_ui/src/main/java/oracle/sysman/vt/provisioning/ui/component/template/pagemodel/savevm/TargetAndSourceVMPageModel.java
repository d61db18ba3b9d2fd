/*
 * Page model for the save-VM flow that keeps the base target-and-source VM page behaviour and only
 * supplies its own localized header.
 */
package oracle.sysman.vt.provisioning.ui.component.template.pagemodel.savevm;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.TargetAndSourceVMBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class TargetAndSourceVMPageModel extends TargetAndSourceVMBasePageModel {

	//Logger
	private static final Logger LOGGER = Logger.getLogger(TargetAndSourceVMPageModel.class);

	@Override
	public void initializeData() {
		super.initializeData();
	}

	@Override
	public String getPageHeader() {
		// The header text is looked up by the key SAVE_VM_PAGE_HDADER with no message arguments.
		return DeploymentUtil.getLocalizedString("SAVE_VM_PAGE_HDADER", null);
	}

}
