/*
 * Backs the target selection step of a PXE deployment flow. It follows the ISO view's pattern but
 * has no image source, so validation covers only the deployment plan, the server's maintenance
 * mode and the VM role. goNext validates and, on success, applyData builds the request as a PXE
 * deployment. The page model comes from page-flow scope and is shared by every handler.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view.pxe;

import java.util.Locale;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.pxe.TargetSelectionForPXEPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.provisioning.ui.deployment.view.TargetAndSourceSelectionView;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class TargetSelectionForPXEView extends TargetAndSourceSelectionView {

	TargetSelectionForPXEPageModel sourceSelPageModel = (TargetSelectionForPXEPageModel) DeploymentUtil
			.getPageModelFromPageFlowScope("targetAndSourceSelection");

	private static final Logger _logger = Logger.getLogger(TargetSelectionForPXEView.class);
	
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
		// Same superclass request setup as the other flows, tagged as a PXE deployment; goNext
		// reaches this only after validate passes.
		initRequest(sourceSelPageModel, RequestType.PXE_DEPLOYMENT);		
	}
	
	@Override
	protected void _generateDeafultVMNames(DeploymentRequestInitMetadata coreMetadata) {
		// There is no image name to derive a prefix from, so every PXE deployment gets the fixed
		// prefix "pxe_vm".
		coreMetadata.setNamePrefix("pxe_vm");
	}
	
	public boolean validate() {

		boolean valid = super.validate(sourceSelPageModel);
		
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

				// The context must be set on the current connection before the factory is asked
				// for a manager; a null manager is turned into an exception.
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
		// Checked for every target type; like every check here, it can only clear valid.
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

		// A null outcome keeps the user on the page with the messages shown; "next" moves on only
		// after the request is built.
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
}
