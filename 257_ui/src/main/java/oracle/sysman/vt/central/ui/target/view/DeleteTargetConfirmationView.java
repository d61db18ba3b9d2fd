/*
 * Backs a confirmation page that deletes, removes or deregisters one or more virtualization
 * targets and then opens a job confirmation dialog. The page's getters read the selected targets
 * and the cleanup type from a view-scoped DeleteTargetModel, and pick message keys from the first
 * target's type. deleteTarget checks the chosen action with VCActionManager, then hands off to a
 * per-type helper. Each helper submits jobs through the model, records the job data and
 * confirmation message in fields, and returns a navigation outcome. deleteTarget then packs those
 * fields into the inter-page parameters for the dialog, so a helper must run before that data is
 * read.
 */
package oracle.sysman.vt.central.ui.target.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.exception.VCException;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.model.DeleteTargetModel;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.central.ui.view.VCActionManager;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class DeleteTargetConfirmationView {

	private static Logger s_logger = Logger
			.getLogger(DeleteTargetConfirmationView.class);

	/**
	 * Outcome of the last successful helper, set by deleteTarget before the dialog data is built.
	 * It is the page to go to after the job confirmation.
	 */
	private String m_returnOutcome;

	/**
	 * Rebuilt by each job-submitting helper. It holds one entry per job the model actually
	 * returned, and it feeds both the confirmation message and the job page URL.
	 */
	private List<JobExecutionData> jobEXEDataList;

	/**
	 * Text shown in the job confirmation dialog. A helper sets it only when at least one job was
	 * submitted.
	 */
	private String m_jobConfirmationMessage;

	/**
	 * -1 means not yet counted, so a real count of 0 is still cached after the first call.
	 */
	private int targetsCount = -1;

	/**
	 * Both cached values use null for "not computed" and "" for "computed but unavailable", so
	 * each lookup runs only once per bean instance.
	 */
	private String m_deleteTargetType;
	private String m_deleteTargetName;

	/**
	 * Cached from the model on first use. If the model returns null, the field stays null and the
	 * model is asked again on each later call.
	 */
	private List<VTTarget> selectedTargets;

	/**
	 * Resolved afresh from the view scope on every call. All target data and the cleanup type come
	 * from this model bean.
	 */
	public DeleteTargetModel getModelBean() {
		return (DeleteTargetModel) AdfUtil
				.resolveVariable("viewScope.vt_central_deleteTargetConfirmModel");
	}

	/**
	 * Only the first target's type is used, so a mixed selection is labelled by whichever target
	 * comes first. An empty or null selection yields "", which matches none of the type branches
	 * elsewhere.
	 */
	public String getDeleteTargetType() {
		if (m_deleteTargetType == null) {
			List<VTTarget> targets = getTargets();
			if (targets != null && targets.size() > 0) {
				m_deleteTargetType = targets.get(0).getTargetType();
			} else {
				m_deleteTargetType = "";
			}
		}
		return m_deleteTargetType;
	}

	/**
	 * A name is given only for exactly one target. Two or more targets give "", which the
	 * confirmation messages rely on for the plural wording.
	 */
	public String getDeleteTargetName() {
		if (m_deleteTargetName == null) {
			List<VTTarget> targets = getTargets();
			if (targets != null && targets.size() == 1) {
				m_deleteTargetName = targets.get(0).getTargetName();
			} else {
				m_deleteTargetName = "";
			}
		}
		return m_deleteTargetName;
	}

	public List<VTTarget> getTargets() {
		if (selectedTargets == null) {
			selectedTargets = getModelBean().getSelectedTargets();
		}
		return selectedTargets;
	}

	/**
	 * Counts once and caches the result. A null target list counts as 0.
	 */
	public int getTargetsCount() {
		if (targetsCount < 0) {
			List<VTTarget> targets = getTargets();
			targetsCount = (targets == null ? 0 : targets.size());
		}
		return targetsCount;
	}

	/**
	 * Returns the title of the page.
	 */
	public String getTitle() {
		String msgId = null;
		String targetType = getDeleteTargetType();

		String cleanupType = getCleanupType();

		// A cleanup type equal to "partial", ignoring case, picks the remove-only title; null or
		// any other value picks the full delete title. For example, oracle_vm_server with
		// "Partial" gives VT_REMOVE_VS, and with null it gives VT_VS_DEREGISTER_VS. The manager
		// and assembly types have a single title whatever the cleanup type.
		if ("oracle_vm_manager".equals(targetType)) {
			msgId = "OVMM_DEREG_TITLE";
		} else if ("oracle_vm_zone".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				msgId = "VT_REMOVE_ZONE";
			} else {
				msgId = "VT_ZONE_REMOVE_ZONE";
			}
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				msgId = "VT_REMOVE_VSP";
			} else {
				msgId = "VT_VSP_DELETE_VSP";
			}
		} else if ("oracle_vm_server".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				msgId = "VT_REMOVE_VS";
			} else {
				msgId = "VT_VS_DEREGISTER_VS";
			}
		} else if ("oracle_vm_guest".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				msgId = "VT_REMOVE_GVM";
			} else {
				msgId = "VT_GVM_DELETE_GVM";
			}
		} else if ("oracle_assembly_instance".equals(targetType)) {
			msgId = "VT_ASSEMBLY_DELETE";
		}

		return VtCentralUiUtil.getVtCentralUIMsg(msgId);
	}

	public String deleteTarget() {

		String targetType = getDeleteTargetType();
		String cleanupType = getCleanupType();

		// The action is chosen with the same type and cleanup rules as the title. Here it serves
		// only the permission check below; the helpers choose their own model calls.
		VCAction action = null;

		if ("oracle_vm_manager".equals(targetType)) {
			action = VCAction.DEREGISTER_OVM_MANAGER;
		} else if ("oracle_vm_zone".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				action = VCAction.REMOVETGT_ZONE;
			} else {
				action = VCAction.REMOVE_ZONE;
			}
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				action = VCAction.REMOVETGT_VIRTUAL_SERVER_POOL;
			} else {
				action = VCAction.REMOVE_VIRTUAL_SERVER_POOL;
			}
		} else if ("oracle_vm_server".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				action = VCAction.REMOVETGT_VIRTUAL_SERVER;
			} else {
				action = VCAction.DEREGISTER_VIRTUAL_SERVER;
			}
		} else if ("oracle_vm_guest".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				action = VCAction.REMOVETGT_GUEST_VM;
			} else {
				action = VCAction.DELETE_GUEST_VM;
			}
		} else if ("oracle_assembly_instance".equals(targetType)) {
			action = VCAction.DELETE_ASSEMBLY_INSTANCE;
		}

		VCActionManager vcMgr = new VCActionManager(
				VtCentralUiUtil.getCurrentUserLocale());
		try {
			// get VTTarget and do validation before do action
			List<VTTarget> vtTargetList = getTargets();
			// Validation runs before any job is submitted. A VCException stops the whole request,
			// so no helper runs.
			vcMgr.canPerformActionEx(action, vtTargetList);
		} catch (VCException e) {
			// The exception's display header is used as both the summary and the detail of the
			// error raised to the page.
			LocalizedMessage localMsg = new LocalizedMessage(
					e.getDisplayMessageHeader());
			EMApplicationExceptionMessage msg = new EMApplicationExceptionMessage(
					MessageType.ERROR, localMsg, localMsg);
			throw new EMApplicationException(msg);
		}

		// With the Trinidad "dialog:" prefix, this outcome opens the job confirmation dialog
		// instead of navigating the main page.
		String retAction = "dialog:goto_vt-job-confirm";
		String retVal = null;

		if ("oracle_vm_manager".equals(targetType)) {
			retVal = deregisterOvmMgr();
		} else if ("oracle_vm_zone".equals(targetType)) {
			retVal = deleteZone();
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			retVal = deleteVirtualServerPool();
		} else if ("oracle_vm_server".equals(targetType)) {
			retVal = deregisterVirtualServer();
		} else if ("oracle_vm_guest".equals(targetType)) {
			retVal = deleteGuestVM();
		} else if ("oracle_assembly_instance".equals(targetType)) {
			retVal = deleteAssemblyInstance();
		}

		// A null result means the helper already showed an error, or refused a selection of the
		// wrong size without a message. A null outcome keeps the user on this page, and no dialog
		// data is stored.
		if (retVal == null) {
			return null;
		}

		// This must come before building jobData, which reads the outcome back through
		// getReturnOutcome.
		setReturnOutcome(retVal);

		// Pass the job confirmation data on to the confirmation dialog
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		// The message and job list read here were written by the helper that just ran. The job
		// page URL is derived from that same list.
		VtJobConfirmationData jobData = new VtJobConfirmationData(
				getJobConfirmationMessage(), getReturnOutcome(),
				ipmBean.getParams(), VtCentralUiUtil.getJobPageUrl(
						getJobEXEDataList(), true));
		// The dialog reads its input from the inter-page parameters under this key.
		ipmBean.getParams().put("jobConfirmDataInput",
				jobData);

		return retAction;
	}

	/**
	 * Uses the same partial/full branching as getTitle and deleteTarget. The keys here match the
	 * VCAction names chosen for each case, e.g. REMOVETGT_ZONE for a partial zone cleanup.
	 */
	public String getActionButtonLabel() {
		String msgId = null;
		String targetType = getDeleteTargetType();

		String cleanupType = getCleanupType();

		if ("oracle_vm_manager".equals(targetType)) {
			msgId = "OVMM_DEREG_BTN";
		} else if ("oracle_vm_zone".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				msgId = "REMOVETGT_ZONE";
			} else {
				msgId = "REMOVE_ZONE";
			}
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				msgId = "REMOVETGT_VIRTUAL_SERVER_POOL";
			} else {
				msgId = "DELETE_VIRTUAL_SERVER_POOL";
			}
		} else if ("oracle_vm_server".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				msgId = "REMOVETGT_VIRTUAL_SERVER";
			} else {
				msgId = "DEREGISTER_VIRTUAL_SERVER";
			}
		} else if ("oracle_vm_guest".equals(targetType)) {
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				msgId = "REMOVETGT_GUEST_VM";
			} else {
				msgId = "DELETE_GUEST_VM";
			}
		} else if ("oracle_assembly_instance".equals(targetType)) {
			msgId = "DELETE_ASSEMBLY_INSTANCE";
		}

		return VtCentralUiUtil.getVtCentralUIMsg(msgId);
	}

	/**
	 * Deregisters a single OVM Manager, whatever the cleanup type. It returns the cloud home
	 * outcome on success and null otherwise.
	 */
	private String deregisterOvmMgr() {
		String retVal = null;
		// Fetch the current OVMManager details from Model Bean
		try {
			DeleteTargetModel model = getModelBean();
			List<VTTarget> targets = getTargets();
			// Only exactly one target is accepted. Any other count returns null without showing a
			// dialog, so deleteTarget simply stays on the page.
			if (targets == null || targets.size() != 1) {
				return null;
			}

			String targetName = targets.get(0).getTargetName();
			String targetType = targets.get(0).getTargetType();

			JobExecution jobExecution = model.deregisterOvmMgr(targetName,
					targetType);
			if (jobExecution == null) {
				// Show message that an error occurred during
				// Deregister Operation!
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
						"OVMM_DEREG_FAILURE_SUMMARY", "OVMM_DEREG_FAILURE_DETAIL");
				// Logged and returns null; the list and the message are left as they were.
				s_logger.severe("JobExecutionData is null.");
				return null;
			}

			// A new list replaces any earlier one, so the dialog only ever sees this request's
			// job.
			jobEXEDataList = new ArrayList<JobExecutionData>();

			JobExecutionData jobEXEData = new JobExecutionData(targetName,
					targetType, jobExecution.getJobName(),
					jobExecution.getJobExecutionID(),
					jobExecution.getJobType()); // success

			jobEXEDataList.add(jobEXEData);

			String message = JobConfirmMessageUtil.getConfirmationMessage(
					jobEXEDataList, "OVMM_DEREG_ACTION");

			setJobConfirmationMessage(message);

			// After a manager is deregistered, the user returns to the cloud home rather than to
			// any target page.
			retVal = VtCentralUiUtil.navigateToCloudHome();

		} catch (Exception e) {
			// Show message that an error occurred during
			// Deregister Operation!
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
					"OVMM_DEREG_FAILURE_SUMMARY", "OVMM_DEREG_FAILURE_DETAIL");
			// Any exception, including one from the model call, shows the same failure dialog as a
			// null job and leaves retVal null.
			e.printStackTrace();
		}

		return retVal;
	}

	/**
	 * Removes or deletes a single zone, depending on the cleanup type, and returns where to go
	 * next: the owning manager's home if one is known, otherwise the cloud home.
	 */
	private String deleteZone() {
		String retVal = null;

		try {
			DeleteTargetModel model = getModelBean();
			List<VTTarget> targets = getTargets();
			if (targets == null || targets.size() != 1) {
				return null;
			}
			String targetName = targets.get(0).getTargetName();
			String targetType = targets.get(0).getTargetType();

			// The manager name is read before the job is submitted, because afterwards the zone
			// may no longer resolve to its manager.
			String ovmManagerName = model.getOVMManagerNameForTarget(
					targetName, targetType);

			String cleanupType = getCleanupType();

			JobExecution jobExecution = null;
			// "partial" calls the model's remove operation; every other value, null included,
			// calls the full delete.
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				jobExecution = model.removeZone(targetName, targetType);
			} else {
				jobExecution = model.deleteZone(targetName, targetType);
			}

			if (jobExecution != null) {
				jobEXEDataList = new ArrayList<JobExecutionData>();

				JobExecutionData jobEXEData = new JobExecutionData(targetName,
						targetType, jobExecution.getJobName(),
						jobExecution.getJobExecutionID(),
						jobExecution.getJobType());

				jobEXEDataList.add(jobEXEData);

				// The action key given to the message builder follows the same partial/full choice
				// as the job call.
				String actionstr = "";
				if (cleanupType != null
						&& cleanupType.equalsIgnoreCase("partial")) {
					actionstr = "REMOVETGT_ZONE";
				} else {
					actionstr = "REMOVE_ZONE";
				}
				String message = JobConfirmMessageUtil
						.getConfirmationMessage(jobEXEDataList, actionstr);

				setJobConfirmationMessage(message);

				// An empty or null manager name falls back to the cloud home.
				if (!VtCentralUiUtil.isEmptyString(ovmManagerName)) {
					retVal = VtCentralUiUtil.navigateToTargetHome(
							ovmManagerName,
							"oracle_vm_manager");
				} else {
					retVal = VtCentralUiUtil.navigateToCloudHome();
				}
			} else {
				// A null job shows the failure dialog and returns null, so no confirmation dialog
				// opens.
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
						"VT_ZONE_ERROR_DELETE_ZONE_FAILURE_SUMMARY", "VT_ZONE_ERROR_DELETE_ZONE_FAILURE_DETAIL");
			}
		} catch (Exception e) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_ZONE_ERROR_DELETE_ZONE_FAILURE_SUMMARY", "VT_ZONE_ERROR_DELETE_ZONE_FAILURE_DETAIL");
		}
		return retVal;
	}

	/**
	 * Same flow as deleteZone for a single server pool: look up the manager, submit a remove or
	 * delete job, build the message, and go to the manager home or the cloud home.
	 */
	private String deleteVirtualServerPool() {
		String retVal = null;

		try {
			DeleteTargetModel model = getModelBean();
			List<VTTarget> targets = getTargets();
			if (targets == null || targets.size() != 1) {
				return null;
			}
			String targetName = targets.get(0).getTargetName();
			String targetType = targets.get(0).getTargetType();

			String ovmManagerName = model.getOVMManagerNameForTarget(
					targetName, targetType);

			String cleanupType = getCleanupType();

			JobExecution jobExecution = null;
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				jobExecution = model.removeVirtualServerPool(targetName,
						targetType);
			} else {
				jobExecution = model.deleteVirtualServerPool(targetName,
						targetType);
			}

			if (jobExecution != null) {
				jobEXEDataList = new ArrayList<JobExecutionData>();

				JobExecutionData jobEXEData = new JobExecutionData(targetName,
						targetType, jobExecution.getJobName(),
						jobExecution.getJobExecutionID(),
						jobExecution.getJobType());

				jobEXEDataList.add(jobEXEData);

				String actionstr = "";
				if (cleanupType != null
						&& cleanupType.equalsIgnoreCase("partial")) {
					actionstr = "REMOVETGT_VIRTUAL_SERVER_POOL";
				} else {
					actionstr = "DELETE_VIRTUAL_SERVER_POOL";
				}
				String message = JobConfirmMessageUtil
						.getConfirmationMessage(jobEXEDataList, actionstr);

				setJobConfirmationMessage(message);

				if (!VtCentralUiUtil.isEmptyString(ovmManagerName)) {
					retVal = VtCentralUiUtil.navigateToTargetHome(
							ovmManagerName,
							"oracle_vm_manager");
				} else {
					retVal = VtCentralUiUtil.navigateToCloudHome();
				}
			} else {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
						"VT_ZONE_ERROR_DELETE_VIRTUAL_SERVER_POOL_FAILURE_SUMMARY",
						"VT_ZONE_ERROR_DELETE_VIRTUAL_SERVER_POOOL_FAILURE_DETAIL");
			}
		} catch (Exception e) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_ZONE_ERROR_DELETE_VIRTUAL_SERVER_POOL_FAILURE_SUMMARY",
					"VT_ZONE_ERROR_DELETE_VIRTUAL_SERVER_POOOL_FAILURE_DETAIL");
		}
		return retVal;
	}

	/**
	 * Same flow as deleteZone for a single virtual server. A full cleanup calls
	 * deregisterVirtualServer rather than a delete.
	 */
	private String deregisterVirtualServer() {
		String retVal = null;

		try {
			DeleteTargetModel model = getModelBean();
			List<VTTarget> targets = getTargets();
			if (targets == null || targets.size() != 1) {
				return null;
			}
			String targetName = targets.get(0).getTargetName();
			String targetType = targets.get(0).getTargetType();

			String ovmManagerName = model.getOVMManagerNameForTarget(
					targetName, targetType);

			String cleanupType = getCleanupType();

			JobExecution jobExecution = null;
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				jobExecution = model.removeVirtualServer(targetName, targetType);
			} else {
				jobExecution = model.deregisterVirtualServer(targetName,
						targetType);
			}

			if (jobExecution != null) {
				jobEXEDataList = new ArrayList<JobExecutionData>();

				JobExecutionData jobEXEData = new JobExecutionData(targetName,
						targetType, jobExecution.getJobName(),
						jobExecution.getJobExecutionID(),
						jobExecution.getJobType());

				jobEXEDataList.add(jobEXEData);

				String actionstr = "";
				if (cleanupType != null
						&& cleanupType.equalsIgnoreCase("partial")) {
					actionstr = "REMOVETGT_VIRTUAL_SERVER";
				} else {
					actionstr = "DEREGISTER_VIRTUAL_SERVER";
				}

				String message = JobConfirmMessageUtil
						.getConfirmationMessage(jobEXEDataList, actionstr);

				setJobConfirmationMessage(message);

				if (!VtCentralUiUtil.isEmptyString(ovmManagerName)) {
					retVal = VtCentralUiUtil.navigateToTargetHome(
							ovmManagerName,
							"oracle_vm_manager");
				} else {
					retVal = VtCentralUiUtil.navigateToCloudHome();
				}
			} else {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
						"VT_ZONE_ERROR_DEREGISTER_VIRTUAL_SERVER_FAILURE_SUMMARY",
						"VT_ZONE_ERROR_DEREGISTER_VIRTUAL_SERVER_FAILURE_DETAIL");
			}
		} catch (Exception e) {
			// Show message that an error occurred during
			// Deregister Operation!
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_ZONE_ERROR_DEREGISTER_VIRTUAL_SERVER_FAILURE_SUMMARY",
					"VT_ZONE_ERROR_DEREGISTER_VIRTUAL_SERVER_FAILURE_DETAIL");
		}
		return retVal;
	}

	/**
	 * Unlike the single-target helpers, this one accepts any number of guest VMs and submits one
	 * job per target. It carries on past targets whose job comes back null.
	 */
	private String deleteGuestVM() {
		String retVal = null;

		try {
			DeleteTargetModel model = getModelBean();
			List<VTTarget> targets = getTargets();

			String cleanupType = getCleanupType();

			// The list is reset before the loop, so the emptiness checks below count only this
			// request's jobs.
			jobEXEDataList = new ArrayList<JobExecutionData>();
			boolean failed = false;
			// A null target list throws here. That exception, like every other one in this block,
			// is caught below, where the failure dialog is shown and null is returned.
			for (VTTarget target : targets) {
				String targetName = target.getTargetName();
				String targetType = target.getTargetType();

				JobExecution jobExecution = null;
				if (cleanupType != null
						&& cleanupType.equalsIgnoreCase("partial")) {
					jobExecution = model.removeGuestVM(targetName, targetType);
				} else {
					jobExecution = model.deleteGuestVM(targetName, targetType);
				}

				// A target whose job comes back null is left out of the confirmation message and
				// shown in the failure dialog below. For example, 3 guests with 1 null job give 2
				// entries.
				if (jobExecution != null) {
					JobExecutionData jobEXEData = new JobExecutionData(
							targetName, targetType, jobExecution.getJobName(),
							jobExecution.getJobExecutionID(),
							jobExecution.getJobType());

					jobEXEDataList.add(jobEXEData);
				} else {
					failed = true;
				}
			}

			// The error dialog appears here only for a partial failure. Processing goes on and the
			// confirmation dialog still opens for the jobs that were submitted.
			if (failed && !jobEXEDataList.isEmpty()) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
						"VT_ZONE_ERROR_DELETE_GUEST_VM_FAILURE_SUMMARY", "VT_ZONE_ERROR_DELETE_GUEST_VM_FAILURE_DETAIL");
			}

			// When every job failed, this throw routes to the catch block, so the same error
			// dialog is shown and null is returned. With an empty target list it does not throw,
			// and a message is built from an empty list.
			if (jobEXEDataList.isEmpty() && !targets.isEmpty()) {
				throw new Exception("No guest VM job was submitted.");
			}

			String actionstr = "";
			if (cleanupType != null
					&& cleanupType.equalsIgnoreCase("partial")) {
				actionstr = "REMOVETGT_GUEST_VM";
			} else {
				actionstr = "DELETE_GUEST_VM";
			}

			String message = JobConfirmMessageUtil.getConfirmationMessage(
					jobEXEDataList, actionstr);

			setJobConfirmationMessage(message);

			// For a single guest VM, return to its OVM Manager home if it has one
			if (targets.size() == 1) {
				String targetName = targets.get(0).getTargetName();
				String targetType = targets.get(0).getTargetType();
				String ovmManagerName = model.getOVMManagerNameForTarget(
						targetName, targetType);
				if (ovmManagerName == null || ovmManagerName.length() <= 0) {
					retVal = VtCentralUiUtil.navigateToCloudHome();
				} else {
					retVal = VtCentralUiUtil
							.navigateToTargetHome(
									ovmManagerName,
									"oracle_vm_manager");
				}

			} else {
				// For several guests, the page returns to the home of the target recorded on the
				// model rather than to any single guest's manager.
				retVal = VtCentralUiUtil.navigateToTargetHome(getModelBean()
						.getTargetName(), getModelBean().getTargetType());
			}

		} catch (Exception e) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_ZONE_ERROR_DELETE_GUEST_VM_FAILURE_SUMMARY", "VT_ZONE_ERROR_DELETE_GUEST_VM_FAILURE_DETAIL");
		}

		return retVal;
	}

	/**
	 * Every call returns the cloud home outcome; the arguments and the earlier outcome read do not
	 * affect the result.
	 */
	private String getDeleteAssemblyReturnUrl(String targetName,
			String targetType) {
		String retVal = this.getReturnOutcome();

		retVal = VtCentralUiUtil.navigateToCloudHome();

		return retVal;
	}

	/**
	 * Submits one delete job per assembly instance; there is no partial cleanup for this type.
	 * Targets whose job comes back null are dropped without a dialog of their own.
	 */
	private String deleteAssemblyInstance() {
		String retVal = null;

		try {
			DeleteTargetModel model = getModelBean();
			List<VTTarget> targets = getTargets();

			jobEXEDataList = new ArrayList<JobExecutionData>();
			for (VTTarget target : targets) {
				String targetName = target.getTargetName();
				String targetType = target.getTargetType();

				JobExecution jobExecution = model
						.deleteAssemblyInstance(targetName);
				if (jobExecution != null) {
					JobExecutionData jobEXEData = new JobExecutionData(
							targetName, targetType, jobExecution.getJobName(),
							jobExecution.getJobExecutionID(),
							jobExecution.getJobType());

					jobEXEDataList.add(jobEXEData);
				}
			}

			// Only when no job at all was submitted does this throw into the catch block, which
			// shows the assembly failure dialog and returns null.
			if (jobEXEDataList.isEmpty() && !targets.isEmpty()) {
				throw new Exception("No assembly instance job was submitted.");
			}

			String message = JobConfirmMessageUtil.getConfirmationMessage(
					jobEXEDataList,
					"DELETE_ASSEMBLY_INSTANCE");

			setJobConfirmationMessage(message);

			// One instance goes to the cloud home through getDeleteAssemblyReturnUrl; several go
			// to the home of the target recorded on the model.
			if (targets.size() == 1) {
				String targetName = targets.get(0).getTargetName();
				String targetType = targets.get(0).getTargetType();
				retVal = getDeleteAssemblyReturnUrl(targetName, targetType);
			} else {
				retVal = VtCentralUiUtil.navigateToTargetHome(getModelBean()
						.getTargetName(), getModelBean().getTargetType());
			}

		} catch (Exception e) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_AI_ERROR_ADMIN_OPP_FAILURE_SUMMARY", "VT_AI_ERROR_ADMIN_OPP_FAILURE_DETAIL");
		}

		return retVal;
	}

	/**
	 * The same "partial" test as elsewhere chooses between the remove and delete wording.
	 */
	public String getConfirmationMessage() {

		String cleanupType = getCleanupType();
		if (cleanupType != null && cleanupType.equalsIgnoreCase("partial")) {
			return getRemoveConfirmationMsg();
		} else {
			return getDeleteConfirmationMsg();
		}
	}

	/**
	 * Fills a three-slot message: slot 0 is the verb, slot 1 the target-type noun and slot 2 the
	 * target name. The default key and verb can be overridden per type.
	 */
	private String getRemoveConfirmationMsg() {
		String key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_REMOVE_TARGET";
		String params[] = new String[3];
		params[0] = VtCentralUiUtil
				.getVtCentralUIMsg("REMOVE_TARGET_FOR_CONFIRMATION_PAGE");

		params[2] = getDeleteTargetName();

		String targetType = getDeleteTargetType();
		if ("oracle_vm_zone".equals(targetType)) {
			// Zones and server pools switch to a key with extra wording about member targets.
			key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET_WITH_MEMBER";
			params[1] = VtCentralUiUtil
					.getVtCentralUIMsg("ZONE_FOR_CONFIRMATION_PAGE");
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET_WITH_MEMBER";
			params[1] = VtCentralUiUtil
					.getVtCentralUIMsg("VIRTUAL_SERVER_POOL_FOR_CONFIRMATION_PAGE");
		} else if ("oracle_vm_server".equals(targetType)) {
			// A virtual server keeps the default key but swaps the verb to "deregister".
			params[1] = VtCentralUiUtil
					.getVtCentralUIMsg("VIRTUAL_SERVER_FOR_CONFIRMATION_PAGE");
			params[0] = VtCentralUiUtil
					.getVtCentralUIMsg("DEREGISTER_TARGET_FOR_CONFIRMATION_PAGE");
		} else if ("oracle_vm_guest".equals(targetType)) {
			// With more than one guest, the plural key and noun are used and the name slot is
			// blanked. For 3 guests, getDeleteTargetName would already give "" because it names
			// only a single target.
			if (getTargetsCount() > 1) {
				key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_REMOVE_TARGETS";
				params[1] = VtCentralUiUtil
						.getVtCentralUIMsg("GUEST_VMS_FOR_CONFIRMATION_PAGE");
				params[2] = "";
			} else {
				params[1] = VtCentralUiUtil
						.getVtCentralUIMsg("GUEST_VM_FOR_CONFIRMATION_PAGE");
			}
		} else {
			// Types with no branch here, such as the manager and assembly, get an empty noun with
			// the default key.
			params[1] = "";
		}

		return VtCentralUiUtil.getVtCentralUIMsg(key, params);
	}

	/**
	 * Same three-slot layout as getRemoveConfirmationMsg. For the OVM Manager, the verb becomes
	 * "deregister" and the OVMM noun is used.
	 */
	private String getDeleteConfirmationMsg() {
		String key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET";
		String params[] = new String[3];
		params[0] = VtCentralUiUtil
				.getVtCentralUIMsg("DELETE_TARGET_FOR_CONFIRMATION_PAGE");

		params[2] = getDeleteTargetName();

		String targetType = getDeleteTargetType();
		if ("oracle_vm_manager".equals(targetType)) {
			params[0] = VtCentralUiUtil
					.getVtCentralUIMsg("DEREGISTER_TARGET_FOR_CONFIRMATION_PAGE");
			params[1] = VtCentralUiUtil
					.getVtCentralUIMsg("OVMM_FOR_CONFIRMATION_PAGE");
		} else if ("oracle_vm_zone".equals(targetType)) {
			params[1] = VtCentralUiUtil
					.getVtCentralUIMsg("ZONE_FOR_CONFIRMATION_PAGE");
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			params[1] = VtCentralUiUtil
					.getVtCentralUIMsg("VIRTUAL_SERVER_POOL_FOR_CONFIRMATION_PAGE");
		} else if ("oracle_vm_server".equals(targetType)) {
			params[1] = VtCentralUiUtil
					.getVtCentralUIMsg("VIRTUAL_SERVER_FOR_CONFIRMATION_PAGE");
		} else if ("oracle_vm_guest".equals(targetType)) {
			// More than one guest switches to the plural key and clears the name slot, the same
			// way as in the remove case.
			if (getTargetsCount() > 1) {
				key = "VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGETS";
				params[1] = VtCentralUiUtil
						.getVtCentralUIMsg("GUEST_VMS_FOR_CONFIRMATION_PAGE");
				params[2] = "";
			} else {
				params[1] = VtCentralUiUtil
						.getVtCentralUIMsg("GUEST_VM_FOR_CONFIRMATION_PAGE");
			}
		} else {
			params[1] = "";
		}

		return VtCentralUiUtil.getVtCentralUIMsg(key, params);
	}

	/**
	 * Returns null for any type not listed here, including the empty type given when no target is
	 * selected.
	 */
	public String getWarningMessage() {
		String msg = null;

		String targetType = getDeleteTargetType();

		if ("oracle_vm_manager".equals(targetType)) {
			msg = VtCentralUiUtil
					.getVtCentralUIMsg("OVMM_DEREG_WARNING");
		} else if ("oracle_vm_zone".equals(targetType)) {
			msg = VtCentralUiUtil
					.getVtCentralUIMsg("DELETE_ZONE_VSP_WARNING");
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			msg = VtCentralUiUtil
					.getVtCentralUIMsg("DELETE_VSP_WARNING");
		} else if ("oracle_vm_server".equals(targetType)) {
			msg = VtCentralUiUtil
					.getVtCentralUIMsg("DEREGISTER_VS_WARNING");
		} else if ("oracle_vm_guest".equals(targetType)) {
			msg = VtCentralUiUtil
					.getVtCentralUIMsg("DELETE_GVM_WARNING");
		} else if ("oracle_assembly_instance".equals(targetType)) {
			msg = VtCentralUiUtil
					.getVtCentralUIMsg("DELETE_ASSEMBLY_WARNING");
		}
		return msg;
	}

	/**
	 * Fills the single placeholder of one shared key with the localized name of the target type.
	 */
	public String getRemovetgtSynchronizationWarningMsg() {
		String key = "REMOVE_SYNCHRONIZATION_WARNING";
		String param[] = new String[1];

		String targetType = getDeleteTargetType();
		if ("oracle_vm_zone".equals(targetType)) {
			param[0] = VtCentralUiUtil
					.getVtCentralUIMsg("ZONE_TARGET_TYPE");
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			param[0] = VtCentralUiUtil
					.getVtCentralUIMsg("VSP_TARGET_TYPE");
		} else if ("oracle_vm_server".equals(targetType)) {
			param[0] = VtCentralUiUtil
					.getVtCentralUIMsg("VS_TARGET_TYPE");
		} else if ("oracle_vm_guest".equals(targetType)) {
			param[0] = VtCentralUiUtil
					.getVtCentralUIMsg("GVM_TARGET_TYPE");
		}
		return VtCentralUiUtil.getVtCentralUIMsg(key, param);
	}

	/**
	 * Zones and pools share one key, servers and guests another; each passes its own type name as
	 * the placeholder.
	 */
	public String getRemovetgtWarningMessage() {
		String key = null;

		String targetType = getDeleteTargetType();
		String[] param = new String[1];

		if ("oracle_vm_zone".equals(targetType)) {
			key = "REMOVE_ZONE_VSP_WARNING";
			param[0] = VtCentralUiUtil
					.getVtCentralUIMsg("ZONE_TARGET_TYPE");
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			key = "REMOVE_ZONE_VSP_WARNING";
			param[0] = VtCentralUiUtil
					.getVtCentralUIMsg("VSP_TARGET_TYPE");
		} else if ("oracle_vm_server".equals(targetType)) {
			key = "REMOVE_VS_GVM_WARNING";
			param[0] = VtCentralUiUtil
					.getVtCentralUIMsg("VS_TARGET_TYPE");
		} else if ("oracle_vm_guest".equals(targetType)) {
			key = "REMOVE_VS_GVM_WARNING";
			param[0] = VtCentralUiUtil
					.getVtCentralUIMsg("GVM_TARGET_TYPE");
		}
		return VtCentralUiUtil.getVtCentralUIMsg(key, param);
	}

	/**
	 * True only for a cleanup type equal to "partial", ignoring case. This is the same test that
	 * picks the remove-only titles, actions and messages.
	 */
	public boolean isShowRemovetgtWarnMsg() {
		String cleanupType = getCleanupType();
		if (cleanupType == null) {
			return false;
		}
		return cleanupType.equalsIgnoreCase("partial");
	}

	/**
	 * @param m_returnOutcome
	 *            the m_returnOutcome to set
	 */
	public void setReturnOutcome(String m_returnOutcome) {
		this.m_returnOutcome = m_returnOutcome;
	}

	/**
	 * @return the m_returnOutcome
	 */
	public String getReturnOutcome() {
		return m_returnOutcome;
	}

	/**
	 * @param jobConfirmationMessage
	 *            the jobConfirmationMessage to set
	 */
	public void setJobConfirmationMessage(String jobConfirmationMessage) {
		this.m_jobConfirmationMessage = jobConfirmationMessage;
	}

	/**
	 * @return the jobConfirmationMessage
	 */
	public String getJobConfirmationMessage() {
		return m_jobConfirmationMessage;
	}

	public void setJobEXEDataList(List<JobExecutionData> jobEXEDataList) {
		this.jobEXEDataList = jobEXEDataList;
	}

	public List<JobExecutionData> getJobEXEDataList() {
		return jobEXEDataList;
	}

	/**
	 * Handles navigation after the job confirmation dialog returns; shows an
	 * error dialog if navigation fails.
	 * 
	 * @param returnEvent
	 *            the dialog return event
	 */
	public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
		try {
			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
		} catch (Exception ex) {
			// The failure is logged with its stack trace before the dialog is shown, so the user
			// sees a message instead of an unhandled error.
			s_logger.severe("Unexpected Error!", ex);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
	}

	/**
	 * Not cached, unlike the target data, so every caller sees the model's current cleanup type.
	 */
	public String getCleanupType() {
		return getModelBean().getCleanupType();
	}

}
