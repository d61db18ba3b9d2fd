/*
 * Controller for the clone-VM target-and-source page. It hands validation, profile clearing and
 * request setup to TargetAndSourceSelectionView, passing its own page model and the CLONE_GVM
 * request type. goNext validates first and runs applyData only when validation passes.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view.clonevm;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.clonevm.TargetAndSourceVMPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.provisioning.ui.deployment.view.TargetAndSourceSelectionView;

public class TargetAndSourceVMView extends TargetAndSourceSelectionView {

	/**
	 * Read from page-flow scope under the same key as TargetSelectorViewBean, then cast to the
	 * clone-VM page model.
	 */
	TargetAndSourceVMPageModel sourceSelPageModel = (TargetAndSourceVMPageModel) DeploymentUtil
			.getPageModelFromPageFlowScope("targetAndSourceSelection");

	private static final Logger _logger = Logger
			.getLogger(TargetAndSourceVMView.class);

	/*
	 * This action listens for user action to clear profile list from the
	 * requestmetadata.
	 */
	public void handleClearProfileSelection(ActionEvent actionEvent) {
		super.handleClearProfileSelection(actionEvent, sourceSelPageModel);
	}

	@Override
	protected void applyData() {
		initRequest(sourceSelPageModel, RequestType.CLONE_GVM);
	}

	/**
	 * 
	 * @param coreMetadata
	 *            - current deployment request metadata .
	 */
	@Override
	protected void _generateDeafultVMNames(
			DeploymentRequestInitMetadata coreMetadata) {
		// Only spaces are replaced. For example, source VM "web app 1" gives the prefix
		// "web_app_1_clone".
		coreMetadata.setNamePrefix(sourceSelPageModel.getSourceVMName()
				.replace(" ", "_")
				+ "_clone");
	}

	public boolean validate() {
		boolean valid = super.validate(sourceSelPageModel);

		return valid;
	}

	@Override
	public String goNext() {
		// Returning null keeps the user on the page; "next" is the navigation outcome.
		if (validate()) {
			applyData();
			return "next";
		} else {
			return null;
		}
	}

}
