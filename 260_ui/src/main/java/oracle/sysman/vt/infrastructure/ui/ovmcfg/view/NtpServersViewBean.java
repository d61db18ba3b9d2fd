/*
 * Keeps an editable list of NTP server names in a view-scoped model bean and submits jobs that
 * save that list or push the NTP configuration for the target named in the request parameters.
 * Add, edit and delete handlers only change the in-memory list, read popup input through the
 * backing bean, and refresh the table and buttons with partial targets. Both job handlers store
 * confirmation data in the inter-page message params, commit the execution context's connection,
 * and return the outcome that opens the job confirmation dialog. The dialog's return event goes to
 * jobConfirmationDialogListener, which sets the outcome and navigates.
 */
package oracle.sysman.vt.infrastructure.ui.ovmcfg.view;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.ovmcfg.model.NtpServersPageModelBackingBean;
import oracle.sysman.vt.infrastructure.ui.ovmcfg.model.NtpServersPageModelBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class NtpServersViewBean {

	private static final Logger LOGGER = Logger.getLogger(NtpServersViewBean.class);

	/**
	 * Job name, results URL and dialog flag, set after each successful job submission.
	 */
	private String jobName;

	private String jobUrl;

	private boolean showJobConfirmation;

	public NtpServersViewBean() {

	}

	/**
	 * Sends the model's current server list to the server manager as an update job. The
	 * transaction is committed only after the job is submitted and the dialog data is stored. An
	 * empty return outcome keeps the user on the page with an error message. Exceptions other than
	 * VirtualizationException are not caught here.
	 */
	public String handleSaveNtpConfigurationEvent() {
		try {
			ServerManagerFactory serverFactory = ServerManagerFactory.getInstance();
			ServerManager serverMgr = serverFactory.getServerManager();

			String ovmMgrName = UIUtils.getTargetNameFromParam();
			NtpServersPageModelBean modelBean = getNtpServersPageModelBean();

			EMJobInfoBean jobInfo = serverMgr.submitUpdateNtpConfigJob(ovmMgrName, modelBean.getNtpServers());
			jobName = jobInfo.getJobName();

			ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance()
					.getExternalContext().getContext();
			JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobInfo.getJobID());
			// The URL created for the job run page is stored without its first three characters.
			String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);
			this.jobUrl = jobUrl;

			showJobConfirmation = true;
			// Must run before the dialog outcome is returned, because the dialog data is read from
			// the inter-page params.
			setupVtJobConfirmationDialogData(jobInfo,"SAVE_NTP_CONFIG_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
			// Commit the changes made while submitting the job
			Connection conn = null;
			try
			{
				// The job submission wrote through this shared execution-context connection, so
				// the job is only persisted once this commit succeeds.
				conn = EMExecutionContext.getExecutionContext().getConnection();
				conn.commit();
			}
			catch (Exception ex)
			{
				LOGGER.severe(ex.getMessage(), ex);
				if (null != conn)
				{
					try
					{
						conn.rollback();
					}
					catch (Exception e)
					{
						LOGGER.severe(e.getMessage(), e);
					}
				}
				UIUtils.showErrorMessage(null,
						"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						"MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
				// A failed commit is rolled back and reported, and the dialog is not opened even
				// though a job was submitted.
				return "";
			}

			return ("dialog:goto_vt-job-confirm");



		} catch (VirtualizationException e) {
			UIUtils.showErrorMessage(null,
					"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
					"MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
			LOGGER.severe(e.getMessage(), e);
			// rollback
			Connection conn = null;
			// The connection lookup is inside its own try so that a failure to get a connection is
			// logged and does not hide the original error already shown to the user.
			try {
				conn = EMExecutionContext.getExecutionContext().getConnection();
				if (null != conn) {
					try {
						conn.rollback();
					} catch (Exception ex) {
						LOGGER.severe(ex.getMessage(), ex);
					}
				}
			} catch (Exception ce) {
				LOGGER.severe(ce.getMessage(), ce);
			}
			return "";
		}
	}


	/**
	 * Changes the confirmation data returned by the dialog before navigating. OK replaces the
	 * default "goToTargetHome" outcome with "exitToLogicActivity". CANCEL keeps that default and
	 * adds the target type, the target name and the TARGET_HOME activity type to the navigation
	 * params. Any other action navigates unchanged. Any exception is logged and shown as an error
	 * dialog instead of being thrown.
	 */
	public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
		try {
			VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();

			if ("OK".equals(jobData.getDialogAction())) {
				// return value by default is "goToTargetHome"
				// OK exits to the logic activity instead
				jobData.setReturnOutcome("exitToLogicActivity");
			} else if ("CANCEL".equals(jobData.getDialogAction())) {
				if (jobData != null) {
					jobData.getIpmBeanParams().put("type",
							UIUtils.getTargetTypeFromParam());
					jobData.getIpmBeanParams().put("target",
							UIUtils.getTargetNameFromParam());
					jobData.getIpmBeanParams().put("sdk_navi_param_activity_type","TARGET_HOME");
				}
			}
			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);

		} catch (Exception ex) {
			LOGGER.severe("Unexpected Error!", ex);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
					VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_JOB_CONFIRM_NAV_ERROR_SUMM",
					"VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
	}

	/**
	 * Localizes the given message key from the infrastructure UI bundle and wraps it with the
	 * default outcome, the current inter-page params and the job page URL looked up by job name.
	 * The result is stored under "jobConfirmDataInput".
	 */
	public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean,String jobSubmitString) {
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

		String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				jobSubmitString,null,AdfUtil.getClientLocale());

		VtJobConfirmationData jobData = new VtJobConfirmationData(msg,
				getReturnOutcome(), ipmBean.getParams(),VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(),false));
		ipmBean.getParams().put("jobConfirmDataInput", jobData);
	}

	/**
	 * Default outcome for the confirmation dialog, which jobConfirmationDialogListener overrides
	 * only when OK is chosen.
	 */
	public String getReturnOutcome() {
		return "goToTargetHome";
	}
	/**
	 * Keeps the model's selected-server list in step with the table selection by turning row
	 * indexes into row values. For rows [a, b, c], selecting row 2 adds "c". Added rows are
	 * handled before removed rows.
	 */
	public void handleSelectNtpServerEvent(SelectionEvent selectionEvent) {
		NtpServersPageModelBean modelBean = getNtpServersPageModelBean();
		if (modelBean != null) {
			Iterator addedIter = selectionEvent.getAddedSet().iterator();

			Iterator removedIter = selectionEvent.getRemovedSet().iterator();

			RichTable table = (RichTable) selectionEvent.getComponent();

			// The list is created on first use, so later handlers can find it already present.
			if (modelBean.getSelectedNtpServers() == null) {
				modelBean.setSelectedNtpServers(new ArrayList<String>());
			}
			while (addedIter.hasNext()) {
				String server = (String) table.getRowData(((Integer) addedIter
						.next()).intValue());
				modelBean.getSelectedNtpServers().add(server);
			}
			while (removedIter.hasNext()) {
				String server = (String) table.getRowData(((Integer) removedIter
						.next()).intValue());
				// Removes only the first equal entry, so a name added twice needs two deselections
				// to disappear.
				modelBean.getSelectedNtpServers().remove(server);
			}
			// The table's parent is repainted so that components beside the table reflect the new
			// selection.
			AdfUtil.addPartialTarget(selectionEvent.getComponent()
					.getParent());
		}
	}

	/**
	 * View scope keeps the list and the selection across requests on the same page, which lets
	 * edits build up until a save job is submitted.
	 */
	private NtpServersPageModelBean getNtpServersPageModelBean() {
		return (NtpServersPageModelBean) AdfUtil
				.resolveVariable("viewScope.ntpServersPageModelBean");
	}

	private NtpServersPageModelBackingBean getNtpServersBackingBean() {
		return (NtpServersPageModelBackingBean) AdfUtil
				.resolveVariable("backingBeanScope.ntpServersBackingBean");
	}

	/**
	 * Reads the name from the add popup's "it1" field and appends it to the list. Validation
	 * failures return early, which skips the popup cancel, so the popup stays open with the
	 * message on the field. An empty field just closes the popup.
	 */
	public String handleCreateNtpServerEvent() {
		NtpServersPageModelBean modelBean = getNtpServersPageModelBean();
		NtpServersPageModelBackingBean backingBean = getNtpServersBackingBean();
		if (modelBean != null) {

			RichInputText newNtpInputText = (RichInputText) backingBean
					.getAddNtpServerPopup().findComponent("it1");
			if (newNtpInputText != null && newNtpInputText.getValue() != null) {
				String ntpServerName = ((String) newNtpInputText.getValue())
						.trim();
				// Rejected only if the trimmed text is neither a valid hostname nor a valid IP
				// address.
				if (!UIUtils.validateHostname(ntpServerName)
						&& !UIUtils.validateIP(ntpServerName)) {
					UIUtils.showErrorMessage(newNtpInputText.getClientId(FacesContext.getCurrentInstance()),
							"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
							"NTP_SERVER_LABEL", "NTP_SERVER_FORMAT_INCORRECT");
					return "null";
				}

				// Duplicates are found by exact, case-sensitive comparison with the stored
				// entries.
				for (String ntpServ : modelBean.getNtpServers()) {
					if (ntpServ.equals(ntpServerName)) {
						UIUtils.showErrorMessage(newNtpInputText.getClientId(FacesContext.getCurrentInstance()),
                                                        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                        "NTP_SERVER_LABEL", "NTP_SERVER_DUPLICATED");
						return "null";
					}
				}


				modelBean.getNtpServers().add(ntpServerName);

				// Table and model selections are both cleared because added rows can change which
				// row each selected index points to. The input is reset only when the table
				// exists.
				if (backingBean.getNtpServersTable() != null) {
					if (backingBean.getNtpServersTable().getSelectedRowKeys() != null)
					{
						backingBean.getNtpServersTable().getSelectedRowKeys().clear();
					}
					if (modelBean.getSelectedNtpServers() != null)
					{
						modelBean.getSelectedNtpServers().clear();
					}
					if (backingBean.getNtpServersPanelCollection() != null) {
						AdfUtil.addPartialTarget(backingBean
								.getNtpServersPanelCollection());
					}
					newNtpInputText.setValue(null);
				}
				// Save and push buttons are refreshed because their state may depend on the list
				// contents.
				AdfUtil.addPartialTarget(backingBean
						.getSaveNtpConfigButton());
				AdfUtil.addPartialTarget(backingBean.getPushNtpConfigButton());
			}
			backingBean.getAddNtpServerPopup().cancel();
		}
		return null;
	}


	/**
	 * Replaces the entry matching the single selected server with the text from the "it2" field,
	 * keeping its position. Because the duplicate check covers every entry, including the one
	 * being edited, resubmitting the unchanged name is reported as a duplicate.
	 */
	public String handleEditNtpServerEvent() {
		NtpServersPageModelBean modelBean = getNtpServersPageModelBean();
		NtpServersPageModelBackingBean backingBean = getNtpServersBackingBean();
		if (modelBean != null) {
			RichInputText newNtpInputText = (RichInputText) backingBean
					.getEditNtpServerPopup().findComponent("it2");
			if (newNtpInputText != null && newNtpInputText.getValue() != null) {
				String ntpServerName = ((String) newNtpInputText.getValue())
						.trim();
				if (!UIUtils.validateHostname(ntpServerName)
						&& !UIUtils.validateIP(ntpServerName)) {
					UIUtils.showErrorMessage(newNtpInputText.getClientId(FacesContext.getCurrentInstance()),
                                                        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                        "NTP_SERVER_LABEL", "NTP_SERVER_FORMAT_INCORRECT");
					return "null";
				}

				for (String ntpServ : modelBean.getNtpServers()) {
					if (ntpServ.equals(ntpServerName)) {
						UIUtils.showErrorMessage(newNtpInputText.getClientId(FacesContext.getCurrentInstance()),
                                                        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                        "NTP_SERVER_LABEL", "NTP_SERVER_DUPLICATED");
						return "null";
					}
				}

				// search the one to update

				String toUpdate = null;
				int toUpdateIndex = -1;
				// Matching trims both sides, so a stored " b" matches a selection of "b".
				for (int i = 0; i < modelBean.getNtpServers().size(); i++) {

					String ntpServer = modelBean.getNtpServers().get(i);

					if (ntpServer != null && modelBean.getSelectedNtpServer() != null
							&& ntpServer.trim().equals(modelBean.getSelectedNtpServer().trim())) {
						toUpdate = ntpServer;
						toUpdateIndex = i;
						break;

					}

				}
				// Example: for [a, b, c] with b selected and new name x, the index is 1. Removing
				// b gives [a, c] and inserting at 1 gives [a, x, c]. If nothing matched, the list
				// stays unchanged but the popup still closes.
				if (toUpdate != null && modelBean.getNtpServers().contains(toUpdate)) {
					modelBean.getNtpServers().remove(toUpdate);
					modelBean.getNtpServers().add(toUpdateIndex,ntpServerName);

					if (backingBean.getNtpServersTable() != null) {
						if (backingBean.getNtpServersTable().getSelectedRowKeys() != null)
						{
							backingBean.getNtpServersTable().getSelectedRowKeys().clear();
						}
						if (modelBean.getSelectedNtpServers() != null)
						{
							modelBean.getSelectedNtpServers().clear();
						}
						if (backingBean.getNtpServersPanelCollection() != null) {
							AdfUtil.addPartialTarget(backingBean
									.getNtpServersPanelCollection());
						}
						newNtpInputText.setValue(null);
					}
				}
				// Only the save button is refreshed here, while add and delete also refresh the
				// push button.
				AdfUtil.addPartialTarget(backingBean
						.getSaveNtpConfigButton());
			}
			backingBean.getEditNtpServerPopup().cancel();
		}
		return null;
	}


	/**
	 * Deletes every entry matching a selected name after trimming, then clears both selections.
	 */
	public void handleDeleteNtpServerEvent(ActionEvent actionEvent) {
		NtpServersPageModelBean modelBean = getNtpServersPageModelBean();
		NtpServersPageModelBackingBean backingBean = getNtpServersBackingBean();
		if (modelBean != null) {
			List<String> toDeletes = new ArrayList<String>();
			// Matches are collected first and removed afterwards, because removing during
			// iteration over the server list would throw a concurrent modification exception.
			for (String toDelete : modelBean.getSelectedNtpServers())
			{
				for (String ntpServer : modelBean.getNtpServers())
				{
					if (toDelete != null && ntpServer != null && ntpServer.trim().equals(toDelete.trim()))
					{
						toDeletes.add(ntpServer);
						break;
					}
				}
			}

			// removeAll drops every occurrence of each collected value. For example, for [a, b, a]
			// with "a" selected, both copies of "a" are removed.
			modelBean.getNtpServers().removeAll(toDeletes);

			if (backingBean.getNtpServersTable() != null) {
				if (backingBean.getNtpServersTable().getSelectedRowKeys() != null)
				{
					backingBean.getNtpServersTable().getSelectedRowKeys().clear();
				}
				if (modelBean.getSelectedNtpServers() != null)
				{
					modelBean.getSelectedNtpServers().clear();
				}

				if (backingBean.getNtpServersPanelCollection() != null) {
					AdfUtil.addPartialTarget(backingBean
							.getNtpServersPanelCollection());
				}
			}
			AdfUtil.addPartialTarget(backingBean
					.getSaveNtpConfigButton());
			AdfUtil.addPartialTarget(backingBean.getPushNtpConfigButton());
		}
	}

	/**
	 * Same flow as the save handler, but the submitted job pushes the target's NTP configuration
	 * to all its servers and sends no server list. Unsaved edits in the model are therefore not
	 * part of this job.
	 */
	public String handlePushNtpConfigEvent() {
		try {
			ServerManagerFactory serverFactory = ServerManagerFactory.getInstance();
			ServerManager serverMgr = serverFactory.getServerManager();
			String ovmMgrName = UIUtils.getTargetNameFromParam();
			EMJobInfoBean jobInfo = serverMgr.submitPushNtpConfigToAllServersWithinOVMJob(ovmMgrName);
			jobName = jobInfo.getJobName();
			ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance()
					.getExternalContext().getContext();
			JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobInfo.getJobID());
			String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);
			this.jobUrl = jobUrl;
			showJobConfirmation = true;
			setupVtJobConfirmationDialogData(jobInfo,"PUSH_NTP_CONFIG_JOB_HAS_BEEN_SUBMITTED_SUCCESS");

			// Commit the changes made while submitting the job
			Connection conn = null;
			try
			{
				conn = EMExecutionContext.getExecutionContext().getConnection();
				conn.commit();
			}
			catch (Exception ex)
			{
				LOGGER.severe(ex.getMessage(), ex);
				if (null != conn)
				{
					try
					{
						conn.rollback();
					}
					catch (Exception e)
					{
						LOGGER.severe(e.getMessage(), e);
					}
				}
				UIUtils.showErrorMessage(null,
						"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						"MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
				return "";
			}

			// Reached only after the commit succeeds, and opens the job confirmation dialog
			// prepared above.
			return ("dialog:goto_vt-job-confirm");
		} catch (VirtualizationException e) {
			UIUtils.showErrorMessage(null,
					"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
					"MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
			LOGGER.severe(e.getMessage(), e);
			// rollback
			Connection conn = null;
			try {
				conn = EMExecutionContext.getExecutionContext().getConnection();
				if (null != conn) {
					try {
						conn.rollback();
					} catch (Exception ex) {
						LOGGER.severe(ex.getMessage(), ex);
					}
				}
			} catch (Exception ce) {
				LOGGER.severe(ce.getMessage(), ce);
			}
			return "";
		}
	}

}
