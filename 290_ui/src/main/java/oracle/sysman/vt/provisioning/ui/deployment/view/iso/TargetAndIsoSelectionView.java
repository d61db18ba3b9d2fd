/*
 * Backs the target-and-source selection step of an ISO deployment flow: it reads its page model
 * from page-flow scope, opens and handles the image and deployment-plan selector dialogs, and
 * checks the step before moving on. goNext runs validate and calls applyData only when every check
 * passes, and applyData builds the request as an ISO deployment. Validation keeps going after a
 * failed check, so each problem gets its own error message. The image stored on the shared page
 * model by returnFromImageSelector is also used for the default VM name prefix.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view.iso;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageEntity;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageSelectorRegionUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.iso.TargetAndIsoSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.provisioning.ui.deployment.view.TargetAndSourceSelectionView;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class TargetAndIsoSelectionView extends TargetAndSourceSelectionView {

	/**
	 * Looked up once, when the view object is created, and cast to the ISO page model; every
	 * handler in this view reads and writes this one shared instance.
	 */
	TargetAndIsoSelectionPageModel sourceSelPageModel = (TargetAndIsoSelectionPageModel) DeploymentUtil
			.getPageModelFromPageFlowScope("targetAndSourceSelection");

	private static final Logger _logger = Logger.getLogger(TargetAndIsoSelectionView.class);

	/**
	 * handle for clear profileEntity selection
	 *
	 * @param actionEvent
	 */
	public void handleClearProfileSelection(ActionEvent actionEvent) {

		super.handleClearProfileSelection(actionEvent, sourceSelPageModel);
	}

	@Override
	protected void applyData() {
		// Delegates request building to the superclass and tags it as an ISO deployment; goNext
		// reaches this only after validate succeeds.
		initRequest(sourceSelPageModel, RequestType.ISO_DEPLOYMENT);	
	}

	@Override
	protected void _generateDeafultVMNames(DeploymentRequestInitMetadata coreMetadata) {
		// Spaces in the image name become underscores and "_vm" is appended, so an image named
		// "Linux 7 Base" gives the prefix "Linux_7_Base_vm". An image must already have been
		// chosen through returnFromImageSelector.
		coreMetadata.setNamePrefix(sourceSelPageModel.getSelectedImage().getName().replace(" ", "_") + "_vm");
	}

	public boolean validate() {

		// Starts from the superclass's shared checks; the checks below only ever clear valid and
		// never set it, so a failure in any one of them keeps the page from advancing.
		boolean valid = super.validate(sourceSelPageModel);

		// source component name should not be empty if it displays
		if (sourceSelPageModel.isDisplayCompSelection() && !sourceSelPageModel.isAllowDeploymentPlanSelection()
				&& DeploymentUtil.checkIfEmpty(sourceSelPageModel.getSourceComponentName())) {

			DeploymentUtil.showErrorMessage(null, "SRC_COMP_EMPTY_ERROR", "SRC_COMP_EMPTY_ERROR");

			valid = false;
		}

		// Deployment Plan name should not be empty if it is displayed
		if (sourceSelPageModel.isDisplayDepPlanSelection() && sourceSelPageModel.isAllowDeploymentPlanSelection()
				&& DeploymentUtil.checkIfEmpty(sourceSelPageModel.getProfileName())) {

			DeploymentUtil.showErrorMessage(PROFILE_NAME_ID, "DEP_PLAN_EMPTY_ERR_MSG", "DEP_PLAN_EMPTY_ERR_MSG");

			valid = false;
		}

		//Checking whether server is in maintenance mode or not
		if( sourceSelPageModel.getDepTargetTypeName().equals("oracle_vm_server") ||
				sourceSelPageModel.getDepTargetTypeName().equals("Oracle VM Server") )
		{
			try {

				// The virtualization context is set on the current execution connection before the
				// factory is asked for a manager; a null manager is treated as a missing or
				// expired context and thrown.
				VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),"VT", Locale.ENGLISH);

				ServerManager svrManager = ServerManagerFactory.getInstance().getServerManager();

				if (svrManager == null) {
					throw new VirtualizationException("Error retrieving Server Manager instance. Either the context is not set or has expired.");
				}

				if (svrManager.isInMaintenanceMode(sourceSelPageModel.getDepTargetName())) {
					DeploymentUtil.showErrorMessage(null, "VIRTUAL_SERVER_UNDER_MAINTENANCE",
							"VIRTUAL_SERVER_UNDER_MAINTENANCE");
					valid = false;
				}

			} catch (Exception ex) {
				_logger.severe(ex.getMessage(), ex); //Logged Exception
			}
		}
		// Runs for every target type, independent of the maintenance check above.
		if (sourceSelPageModel.isVMRoleEnabled() == false) {
			DeploymentUtil.showErrorMessage(null,
					"VIRTUAL_MACHINE_ROLE_DISABLED",
					"VIRTUAL_MACHINE_ROLE_DISABLED");
			valid = false;
		}
		return valid;
	}

	@Override
	public String goNext() {

		// A null outcome keeps the user on this page with the queued messages; "next" is returned
		// only after applyData has built the request.
		if (validate()) {
			applyData();
			return "next";
		}

		return null;
	}

	/**
	 * return from profileEntity selector
	 */
	public void returnFromProfileEntitySelector(ReturnEvent returnEvent) {

		returnFromProfileEntitySelector(returnEvent, sourceSelPageModel);

	}

	/**
	 * handle for open profileEntitySelector
	 *
	 * @param actionEvent
	 */
	public void handleOpenProfileSelection(ActionEvent actionEvent) {

		handleOpenProfileSelection(actionEvent, sourceSelPageModel);
	}

	/**
	 * handle for open imageSelector
	 *
	 * @param actionEvent
	 */
	public void handleOpenImageSelector(ActionEvent actionEvent) {
		// A fresh selector bean is built on each open. It loads the ISO images available for the
		// chosen target, its type and its manager, preselects the current source component name,
		// and is then published as requestScope.imageSelectorRegionUIBean.
		ImageSelectorRegionUIBean imageSelectorRegionUIBean = new ImageSelectorRegionUIBean();
		String targetType = sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();

		imageSelectorRegionUIBean.getAllAvaliableImages(sourceSelPageModel.getDepTargetName(), targetType,
				sourceSelPageModel.getOvmManagerName(),ImageEntity.ImageType.ISO.getName(),false);

		List<String> imageNames = new ArrayList<>();
		imageNames.add(sourceSelPageModel.getSourceComponentName());
		imageSelectorRegionUIBean.setSelectedImageNames(imageNames);
		AdfUtil.valueExpression("#{requestScope.imageSelectorRegionUIBean}", ImageSelectorRegionUIBean.class).
		setValue(AdfUtil.elContext(), imageSelectorRegionUIBean);
	}

	/**
	 * return from image selector
	 *
	 * @param e
	 */
	public void returnFromImageSelector(final ReturnEvent e) {

		final ImageSelectorRegionUIBean ret = (ImageSelectorRegionUIBean) e.getReturnValue();

		final List<ImageEntity> images = ret.getSelectedImages();
		// On cancel nothing changes. Otherwise only the first selected image is used, so the
		// returned list must hold at least one entry.
		if (!ret.isCanceled()) {
			final ImageEntity image = images.get(0);
			sourceSelPageModel.setSelectedImage(image);

			// Refreshes the component field, the image description and the plan area so that they
			// show the newly selected image.
			AdfUtil.addPartialTarget(SOURCE_COMPONENT_SELECTION_ID);
			AdfUtil.addPartialTarget(IMAGE_DESCRIPTION_ID);
			AdfUtil.addPartialTarget(PROFILE_ALL_ID);
			try {
				// Password warnings apply only to a software-library image that is not imported
				// and whose URN is an upload type or external agent. If a connection exists and
				// the library user password is not set, four warnings are shown one after another.
				if (image.isSwlibComponent() && !image.isImported() &&
						oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isSWLibUploadTypeOrExtAgent(image.getSwlibEntiryUrn())) {
					final Connection conn = EMExecutionContext.getExecutionContext().getConnection();
					if (conn != null && !VtServiceUtil.isVtSwlibUserPasswordSet(conn)) {
						UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING,
						"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", null, "MSG_WARN_MUST_SPECIFY_PASSWORD");
						UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING,
						"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD1");
						UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING,
						"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD2");
						UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING,
						"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD3");
					}
				}
			} catch (Exception ex) {

				_logger.severe("Unable to retrieve the component type for the selected component.", ex); //Logged Exception
				UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "COMPONENT_TYPE_RETRIEVE_EXCP", "COMPONENT_TYPE_RETRIEVE_EXCP");
				return;
			}
		}
	}
}
