/*
 * Handles the edit-server page's finish action and the confirmation dialog that follows it.
 * doFinish takes the page model from page flow scope, checks the description, and copies the
 * edited bean values onto the model's Server. It includes fields only where the model's feature
 * gates allow. It then submits the edit job, commits or rolls back the execution context's
 * connection, and routes to the confirmation dialog. jobConfirmationDialogListener then turns the
 * dialog's OK or other action into a return outcome and navigates.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerRole;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * @description  View class for server edit functionality
 */
public class EditVirtualServerView
{
	private static final Logger LOGGER = Logger.getLogger(EditVirtualServerView.class);

	/**
	 * The page model must already be in page flow scope under editVirtualServerPageModel; every
	 * action here reads state from it.
	 */
	private EditVirtualServerPageModel getEditVirtualServerPageModel()
	{
		return (EditVirtualServerPageModel)AdfUtil.resolveVariable("pageFlowScope.editVirtualServerPageModel");
	}

	public String doFinish()
	{
		// Returns a navigation outcome: "dialog:goto_vt-job-confirm" after a committed submission,
		// or the string "null" after any validation, commit or submission failure.
		EditVirtualServerPageModel pageModel = getEditVirtualServerPageModel();
		ServerManager serverMgr = ServerManagerFactory.getInstance().getServerManager();

		VirtualServerBean serverbean = pageModel.getVirtualserver();

		// Reject an invalid server description before submitting the job.
		if (!InfrastructureUtil.validateDescription(serverbean.getDescription(), InfrastructureUtil.Type.SERVER)) {

			UIUtils.showMessageDialog(
			// Target NSID
			"emT:r1:0:it3",
			// Dialog Type
			AdfUtil.MESSAGE_TYPE.ERROR,
			// Resource file
			"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
			// Summary Key
			"MSG_SUMMARY_EDITSERVER",
			// Detail Key
			"MSG_FAILED_SERVERDESC");

			return "null";
		}

		// The Server loaded by the page model is edited in place; only the fields set below change
		// before submission.
		Server server = pageModel.getServer();
		server.setDescription(serverbean.getDescription());
		if (pageModel.isEnable321Feature()) {
			// The role list is rebuilt from scratch, so it holds only UTILITY and/or
			// VIRTUAL_MACHINE; with neither box checked an empty list is sent.
			List<ServerRole> serverRoles = new ArrayList<ServerRole>();
			if (pageModel.isUtilityRole()) {
				serverRoles.add(ServerRole.UTILITY);
			}
			if (pageModel.isVirtualMachineRole()) {
				serverRoles.add(ServerRole.VIRTUAL_MACHINE);
			}
			server.setServerRoles(serverRoles);
		}
		
		if (pageModel.isEnable331Feature()) {
			server.setInboundMigrationLocked(pageModel.isInboundMigrationLocked());
		}

		// With management control on, all four management fields are sent. With it off, only the
		// flag is cleared and the user name, password and IP address already on the Server are
		// left as they are.
		if (pageModel.isCheckMgmtCtrl()) {
			server.setManagementControl(true);
			server.setManagementUserName(pageModel.getManagementUserName());
			server.setManagementPassword(pageModel.getManagementPassword());
			server.setManagementIPAddress(pageModel.getManagementIPAddress());
		} else {
			server.setManagementControl(false);
		}

		EMJobInfoBean jobInfoBean = null;
		try
		{
			// The job is submitted first and the connection committed afterwards; if the commit
			// fails, the catch below rolls back and returns "null" before the confirmation dialog
			// is set up.
			jobInfoBean = serverMgr.submitEditVirtualServerJob(server,pageModel.getOvmMgrName());
			 Connection conn = null;
			try {
				// Commits the work of the submit call. A failed commit leads to a rollback and an
				// error message instead of the confirmation dialog.
				conn = EMExecutionContext.getExecutionContext().getConnection();
				 conn.commit();
			 }  catch (Exception ex) {
					 LOGGER.severe(ex.getMessage(), ex);
					 if(null !=conn) {
						 try {
							 conn.rollback();
						 } catch (Exception e) {
							 LOGGER.severe(e.getMessage(), e);
						 } 
					 }
					 UIUtils.showErrorMessage(null,
											  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
											  "MSG_SUMMANY_EDIT_VIRTUAL_SERVER",
											  "MSG_FAILED_EDIT_VIRTUAL_SERVER_ERROR");
					 return "null";
			  } 
			// The dialog data is set up only after the commit succeeds, so the dialog is shown
			// only for committed submissions.
			UIUtils.setupVtJobConfirmationDialogData(pageModel.getOvmMgrName(),"oracle_vm_manager",	jobInfoBean, "EDIT_VIRTUAL_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
			return "dialog:goto_vt-job-confirm";
		}
		catch (VirtualizationException scex)
		{
			LOGGER.severe("Error when invoking OVM API", scex);
			UIUtils.showErrorMessage(null,
									 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
									 "MSG_SUMMANY_EDIT_VIRTUAL_SERVER",
									 "MSG_FAILED_EDIT_VIRTUAL_SERVER_ERROR");
			 // A failed submission also rolls back the execution context's connection; any error
			 // while getting the connection or rolling back is logged and does not change the
			 // "null" outcome.
			 Connection conn = null;
			 try {
				 conn = EMExecutionContext.getExecutionContext().getConnection();
				 if(null !=conn) {
					 try {
						 conn.rollback();
					 } catch (Exception exe) {
						 LOGGER.severe(exe.getMessage(), exe);
					 } 
				 }
			 } catch (Exception ce) {
				 LOGGER.severe(ce.getMessage(), ce);
			 } 
			return "null";
		}
	}
	
	public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
		try
		{
			// The dialog's return value is expected to be VtJobConfirmationData; any exception,
			// including a cast failure, is logged and shown as a navigation error dialog.
			VtJobConfirmationData jobData = (VtJobConfirmationData)returnEvent.getReturnValue();
			// Only an "OK" action returns exitToLogicActivity; any other action, including null,
			// returns cancel.
			if ("OK".equals(jobData.getDialogAction())) {
				jobData.setReturnOutcome("exitToLogicActivity");
			} else {
				jobData.setReturnOutcome("cancel");
			}
			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
		}
		catch (Exception ex)
		{
			LOGGER.severe("Unexpected Error!", ex);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
	}
}
