package oracle.sysman.vt.provisioning.ui.deployment.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.VNICSummaryBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.AdvancedConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.GuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentConstants;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMConfigImpl;

import org.apache.myfaces.trinidad.event.LaunchEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * This class is managed view class for the Advanced configuration page to configure Guest Virtual Machines.
 * The pagemodel is the AdvancedConfigurationPageModel.
 */
public class AdvancedConfigurationView extends BaseConfigurationView {
	private AdvancedConfigurationPageModel advanceConfigPageModel = null;

	// Reference to GeneralConfigurationPageModel for shared settings such as the selected network type and LUN flags.
	private GeneralConfigurationPageModel generalConfigPageModel = null;

	private static final Logger _logger = Logger.getLogger(AdvancedConfigurationView.class);

  /**
	 * Instantiates a new advanced configuration view.
	 */
	public AdvancedConfigurationView() {
		// Both page models are read from the page flow scope once, at construction, and used by
		// every handler afterward.
		advanceConfigPageModel = (AdvancedConfigurationPageModel) DeploymentUtil
				.getPageModelFromPageFlowScope(DeploymentConstants.ADVANCED_CONFIG_PAGEMODLE_NAME);
		generalConfigPageModel = (GeneralConfigurationPageModel) DeploymentUtil
				.getPageModelFromPageFlowScope(DeploymentConstants.GENERAL_CONFIG_PAGEMODLE_NAME);
	}

	/**
	 * Method to handle storage edit button click event on dialog launch.
	 * 
	 * @param event 
	 */
	public void handleEditStorageInApp(DialogEvent event) {
		handleEditStorageInApp(event, advanceConfigPageModel.getCurrentGVM());
	}

	/**
	 *	Handle delete of disk event.
	 * 
	 * @param actionEvent
	 */
	public void handleDeleteDiskConfirmationDialog(DialogEvent actionEvent) {
		handleDeleteDiskConfirmationDialog(actionEvent, advanceConfigPageModel.getCurrentGVM());
	}

	/**
	 * Method to handle add storage popup action.
	 * 
	 * @param event
	 */
	public void handleAddPopStorage(DialogEvent event) {
		handleAddPopStorage(event, advanceConfigPageModel.getCurrentGVM());
	}

	/**
	 * Storage table selection listener.
	 * 
	 * @param selectionEvent
	 */
	public void handleStorageTableRowSelectEvent(SelectionEvent selectionEvent) {
		handleStorageTableRowSelectEvent(selectionEvent, advanceConfigPageModel.getCurrentGVM());
	}

	/**
	 * Prepare dialog for add storage.
	 * 
	 * @param popupFetchEvent
	 */
	public void prepareForAddNewStroage(PopupFetchEvent popupFetchEvent) {
		prepareForAddNewStroage(popupFetchEvent, advanceConfigPageModel.getCurrentGVM());
		advanceConfigPageModel.getGeneralConfigPageModelBean().getMessageBean().setDisplayOption("Repositories");

	}

	/**
	 * Prepare dialog for attach shared disk.
	 * 
	 * @param popupFetchEvent
	 */
	public void prepareForAttachSharedStroage(PopupFetchEvent popupFetchEvent) {
		prepareForAddNewStroage(popupFetchEvent, advanceConfigPageModel.getCurrentGVM());
		// The shared flag and a cleared LUN flag decide what the disk selector offers; the
		// existing disk variant sets the shared flag to false instead.
		generalConfigPageModel.getLunMessageBean().setSharedFlag(true);
		generalConfigPageModel.setLun(false);
		advanceConfigPageModel.getGeneralConfigPageModelBean().getMessageBean().setDisplayOption("SharedDisks");
	}

	/**
	 * Prepare dialog for attach existing disk.
	 * 
	 * @param popupFetchEvent
	 */
   public void prepareForAttachExistingStroage(PopupFetchEvent popupFetchEvent) {
        prepareForAddNewStroage(popupFetchEvent, advanceConfigPageModel.getCurrentGVM());
        generalConfigPageModel.getLunMessageBean().setSharedFlag(false);
        generalConfigPageModel.setLun(false);
        advanceConfigPageModel.getGeneralConfigPageModelBean().getMessageBean().setDisplayOption("ExistingDisks");
    }

	/**
	 * Prepare dialog for attach ISO.
	 * 
	 * @param popupFetchEvent
	 */
	public void prepareForAttachIsoStroage(PopupFetchEvent popupFetchEvent) {
		prepareForAddNewStroage(popupFetchEvent, advanceConfigPageModel.getCurrentGVM());
		// ISO attachments are always set read-only.
		advanceConfigPageModel.getCurrentGVM().getStoragePopupBean().setMode(VirtualDiskConfiguration.Mode.ReadOnly);
		advanceConfigPageModel.getGeneralConfigPageModelBean().getMessageBean().setDisplayOption("Isos");
	}

	/**
	 * Prepare dialog for edit storage.
	 * 
	 * @param popupFetchEvent
	 */
	public void prepareForEditStroage(PopupFetchEvent popupFetchEvent) {
		prepareForEditStroage(popupFetchEvent, advanceConfigPageModel.getCurrentGVM());
	}

	/**
	 * Prepare dialog for view storage.
	 * 
	 * @param popupFetchEvent
	 */
	public void prepareForViewStroage(PopupFetchEvent popupFetchEvent) {
		prepareForViewStroage(popupFetchEvent, advanceConfigPageModel.getCurrentGVM());

	}

	/**
	 * Delete NIC Confirmation Dialog Event Handler.
	 * 
	 * @param actionEvent
	 */
	public void handleDeleteNicConfirmationDialog(DialogEvent actionEvent) {
		handleDeleteNicConfirmationDialog(actionEvent, advanceConfigPageModel.getCurrentGVM());
	}

	/**
	 * Add new NIC pop.
	 * 
	 * @param popupFetchEvent
	 */
	public void prepareForAddNewNic(PopupFetchEvent popupFetchEvent) {
		prepareForAddNewNic(popupFetchEvent, advanceConfigPageModel.getCurrentGVM(), null);

		// The used MAC map is rebuilt from every Guest VM's NICs, not only the current one, so a
		// MAC already given to any VM in this deployment is known to the dialog. Duplicate MACs
		// keep the last NIC seen.
		advanceConfigPageModel.getGeneralConfigPageModelBean().getVnicMessageBean().getUsedMacs().clear();
		for (GuestVMDisplayBean gvm : advanceConfigPageModel.getGvmList()) {
			for (VirtualNicConfiguration vnic : gvm.getNetworkConfigList()) {
				advanceConfigPageModel.getGeneralConfigPageModelBean().getVnicMessageBean().getUsedMacs().put(
						vnic.getMacAddress(), vnic);
			}
		}
	}

	/**
	 * Edit NIC pop.
	 * 
	 * @param popupFetchEvent
	 */
	public void prepareForEditNic(PopupFetchEvent popupFetchEvent) {
		prepareForEditNic(popupFetchEvent, advanceConfigPageModel.getCurrentGVM(), null);
		// A null backend network is replaced with an empty string before the dialog shows it.
		if (null == advanceConfigPageModel.getCurrentGVM().getNicPopupBean().getBackendNetwork()) {
			advanceConfigPageModel.getCurrentGVM().getNicPopupBean().setBackendNetwork("");
		}
		advanceConfigPageModel.getGeneralConfigPageModelBean().getVnicMessageBean().getUsedMacs().clear();
		for (GuestVMDisplayBean gvm : advanceConfigPageModel.getGvmList()) {
			for (VirtualNicConfiguration vnic : gvm.getNetworkConfigList()) {
				advanceConfigPageModel.getGeneralConfigPageModelBean().getVnicMessageBean().getUsedMacs().put(
						vnic.getMacAddress(), vnic);
			}
		}

	}

	/**
	 * Handle Button click event in Add NIC dialog launched from Advanced Config
	 * Page.
	 * 
	 * @param event
	 */
	public void handleAddPopNic(DialogEvent event) {
		handleAddPopNic(event, advanceConfigPageModel.getCurrentGVM());
		// Set the Model NIC QoS list.
		// NOTE: For the Advanced configuration page, we use the earlier selected network type to set the type on the Model NIC directly
		// instead of providing user a choice
		List<String> qosList = new ArrayList<String>();
		qosList.add(generalConfigPageModel.getSelectedNetworkType());
		advanceConfigPageModel.getCurrentGVM().getNicPopupBean().setQosList(qosList);
	
	}

	/**
	 * Handle Button click event in Edit NIC dialog launched from Advanced Config
	 * Page.
	 * 
	 * @param event
	 */
	public void handleEditNicInApp(DialogEvent event) {
		handleEditNicInApp(event, advanceConfigPageModel.getCurrentGVM());
		// NOTE: For the Advanced configuration page, we use the earlier selected network type to set the type on the Model NIC directly
		// instead of providing user a choice.
		if (!advanceConfigPageModel.getCurrentGVM().getCurrentSelectedNic().isFromDefinition()) {
			List<String> qosList = new ArrayList<String>();
			qosList.add(generalConfigPageModel.getSelectedNetworkType());
			advanceConfigPageModel.getCurrentGVM().getNicPopupBean().setQosList(qosList);
			
		}
	
	}

	/**
	 * NIC table selection listener for Advanced Configuration Page
	 * 
	 * @param selectionEvent
	 */
	public void handleNicTableRowSelectEvent(SelectionEvent selectionEvent) {
		handleNicTableRowSelectEvent(selectionEvent, advanceConfigPageModel.getCurrentGVM());
	}

	/**
	 * This is the handler method for the GVM Name selection event on the Advanced Configuration page.
	 * 
	 * @param valueChangeEvent
	 */
	public void gvmSelectionHandler(ValueChangeEvent valueChangeEvent) {
		// The old value is the name shown before the switch; if no Guest VM carries that name,
		// the current Guest VM is validated instead.
		String gvmname_old = (String) valueChangeEvent.getOldValue();
		GuestVMDisplayBean gvm_old = null;
		int old_index = 0;

		for (int i = 0; i < advanceConfigPageModel.getGvmList().size(); i++) {
			if (gvmname_old.equals(advanceConfigPageModel.getGvmList().get(i).getVmInstanceConfig().getVmName())) {
				gvm_old = advanceConfigPageModel.getGvmList().get(i);
				old_index = i;
				break;
			}
		}
		if (gvm_old == null) {
			gvm_old = advanceConfigPageModel.getCurrentGVM();
		}

		// validates whether VM name is duplicate or not

		try {
			// The availability check runs against the previously selected name, not the newly
			// chosen one, so the VM being left must still hold a name not already taken by an
			// existing oracle_vm_guest entity; on failure the list is put back to the old
			// selection and the switch is abandoned.
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			boolean isNameValid = VtTargetUtil.isEntityNameAvailable("oracle_vm_guest",
					gvmname_old, conn);
			if (!isNameValid) {
				DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId", "NAME_NOT_AVAILABLE", "NAME_NOT_AVAILABLE");
				RichSelectOneChoice component = (RichSelectOneChoice) valueChangeEvent.getComponent();
				component.setValue(valueChangeEvent.getOldValue());
				AdfUtil.addPartialTarget(component);
				return;
			}
		} catch (SQLException e) {
			DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId", "SQL_ERROR", "SQL_ERROR");
			RichSelectOneChoice component = (RichSelectOneChoice) valueChangeEvent.getComponent();
			component.setValue(valueChangeEvent.getOldValue());
			AdfUtil.addPartialTarget(component);
			return;
		}

		// Only once the VM being left passes validation does the current index and current Guest
		// VM move to the one matching the new name; if no entry matches, both stay as they were.
		if (validate(gvm_old, gvmname_old)) {

			String gvmname = (String) valueChangeEvent.getNewValue();
			for (int i = 0; i < advanceConfigPageModel.getGvmList().size(); i++) {
				if (gvmname.equals(advanceConfigPageModel.getGvmList().get(i).getVmInstanceConfig().getVmName())) {
					advanceConfigPageModel.setCurrentIndex(i);
					advanceConfigPageModel.setCurrentGVM(advanceConfigPageModel
							.getGvmList().get(advanceConfigPageModel.getCurrentIndex()));
					break;
				}
			}
			AdfUtil.addPartialTarget("emT:gvmDetailPanel");
		} else {
			return;
		}

	}

	/**
	 * Uses the name currently selected in the name list as the value to restore if validation
	 * fails.
	 */
	private boolean validate(GuestVMDisplayBean gvm) {
		// fetch current list selection in 'gvmNameListId'
		RichSelectOneChoice gvmNameListComponent = (RichSelectOneChoice) AdfUtil.findComponent("emT:gvmNameListId");
		String oldName = (String) gvmNameListComponent.getValue();

		return validate(gvm, oldName);
	}

	/**
	 * Combines the base class field checks with name checks; any failure writes oldName back into
	 * the Guest VM config and the name list, so an invalid edit never survives a switch or
	 * Continue.
	 */
	private boolean validate(GuestVMDisplayBean gvm, String oldName) {
		// validate current Guest VM name
		boolean valid = super.validateGVMValues(gvm);

		// An empty name is reported before the character check, so only one name error message is
		// shown at a time.
		if (DeploymentUtil.checkIfEmpty(gvm.getVmInstanceConfig().getVmName())) {
			DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId", "GVM_NAME_EMPTY_ERROR_MSG",
					"GVM_NAME_EMPTY_ERROR_MSG");
			valid = false;
		} else if (DeploymentUtil.containsNonAlphaNumeric(gvm.getVmInstanceConfig().getVmName())) {
			DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId", "GVM_NAME_FORMAT_ERROR_MSG",
					"GVM_NAME_FORMAT_ERROR_MSG");
			valid = false;
		}

		RichSelectOneChoice gvmNameListComponent = (RichSelectOneChoice) AdfUtil.findComponent("emT:gvmNameListId");
		if (!valid) { // if gvm name is not valid:
			// revert back to the old name in 'gvm'
			((VMConfigImpl) gvm.getVmInstanceConfig()).setVmName(oldName);
			// AND set the list to the old selection 
			gvmNameListComponent.setValue(oldName);
		}
		// The list is refreshed whether or not validation passed, so a reverted selection is
		// redrawn.
		AdfUtil.addPartialTarget(gvmNameListComponent);
		return valid;
	}

	/**
	 * This action is invoked when user presses the Continue button on Advanced Configuration page.
	 * 
	 * @return
	 */
	public String handleContinue() {
		// Only the Guest VM on screen is validated here; the others were validated when the user
		// switched away from them.
		if (!validate(advanceConfigPageModel.getCurrentGVM())) {
			return null;
		}

		generalConfigPageModel.getDefaultConfig().getVmInstanceConfig();

		// Every Guest VM is copied back into its origin config, changed or not; the override flags
		// are set only for those that differ.
		for (GuestVMDisplayBean gvm : advanceConfigPageModel.getGvmList()) {

			// we need to propagate overridden values from the form to the actual object in the service model.
			VMConfigImpl vmSrc = (VMConfigImpl) gvm.getOriginVmInstanceConfig();

			String oldVMName = vmSrc.getVmName();
			String newVMName = gvm.getVmInstanceConfig().getVmName();
			boolean rtb = checkVMConfigEqual(gvm.getVmInstanceConfig(), gvm.getOriginVmInstanceConfig());
			if (!rtb) {
				// user has modified the values for one or more attributes of this VM.
				// Need to sync the vm "backend" values from the possible overridden values in the Advanced UI page model.

				// Check if the user has changed the VM Name
				if (!oldVMName.trim().equals(newVMName.trim())) {
					try {
						// The virtualization context must be set on this thread before the request
						// data can rename the VM instance.
						VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
								"VT", advanceConfigPageModel.getLocale());

						generalConfigPageModel.getDeploymentRequest().getRequestConfigData().updateVMInstanceName(
								vmSrc, newVMName);
					} catch (Exception e) {
						DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId", "NAME_NOT_AVAILABLE",
								"NAME_NOT_AVAILABLE");
						_logger.severe(e.getMessage(), e);

						return null;
					}
					// The individual VM name array is patched in place so it keeps matching the
					// renamed instance; only the first entry equal to the old trimmed name is
					// replaced.
					String[] vms = generalConfigPageModel.getCoreMetadata().getIndividualVMNames();

					for (int i = 0; i < vms.length; i++) {
						String vm = vms[i];

						if (vm.equals(oldVMName.trim())) {
							vms[i] = newVMName.trim();
							break;
						}
					}

				}
				advanceConfigPageModel.setVmInstanceOveridden(true);
				gvm.setGuestVMDisplayBeanOverride(true);

			}
			// Copying happens after the rename so the origin config picks up every other edited
			// value as well.
			vmSrc.copyFromAnotherVM(gvm.getVmInstanceConfig());

		}

		// clear the currentGVM to kick it out of the session scope.
		advanceConfigPageModel.setCurrentGVM(null);

		return DeploymentConstants.GOTO_GENERAL_OUTCOME;
	}

	/**
	 * This action is invoked when user presses the Cancel button on Advanced Configuration page.
	 * 
	 * @return
	 */
	public String handleCancel() {
		// Cancel only drops the current Guest VM; edits already made on the Guest VM display beans
		// are not copied into the origin configs.
		advanceConfigPageModel.setCurrentGVM(null);

		return DeploymentConstants.GOTO_GENERAL_OUTCOME;
	}

	/**
	 * Get the warning message to be displayed when user tries to delete an assigned disk.
	 * @return
	 */
	public String getDiskDeleteWarningMessage() {
		return getDiskDeleteWarningMessage(advanceConfigPageModel.getCurrentGVM());

	}

	/**
	 * Get the warning message to be displayed when user tries to delete an assigned NIC.
	 * 
	 * @return
	 */
	public String getNicDeleteWarningMessage() {
		return getNicDeleteWarningMessage(advanceConfigPageModel.getCurrentGVM());

	}

	/**
	 * VNIC selector return value listener.
	 * 
	 * @param returnEvent
	 */
	public void handleSelectVnicEvent(ReturnEvent returnEvent) {
		VNICSummaryBean vnic = (VNICSummaryBean) returnEvent.getReturnValue();
		if (null != vnic) {
			advanceConfigPageModel.getCurrentGVM().getNicPopupBean().setMacAddress(
					vnic.getVirtualNetworkMacAddress());
		} else {
			// A cancelled or empty VNIC selection clears the MAC address rather than keeping the
			// previous one.
			advanceConfigPageModel.getCurrentGVM().getNicPopupBean().setMacAddress("");
		}
		AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("it2"));
		AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("it9"));

	}

	/**
	 * Network selector return value listener.
	 * 
	 * @param returnEvent
	 */
	public void handleSelectNetworkEvent(ReturnEvent returnEvent) {
		handleSelectNetworkEvent(returnEvent, advanceConfigPageModel.getCurrentGVM(), null);
	}

	/**
	 * Returns the dialog navigation outcome for invoking the LUN or Repository
	 * disk selector based on the 'isLun' flag of the General Configuration
	 * page model.
	 * 
	 * @return String
	 */
	public String invokeDiskSelector() {
		// When LUN is chosen, the accepted storage QoS list is set on the LUN message bean before
		// the LUN selector is launched.
		if (generalConfigPageModel.isLun()) {
			// set accepted QoS List for disk selector in Model Lun Message Bean
			 generalConfigPageModel.getLunMessageBean().setStorageQosList(generalConfigPageModel.getGvmDiskQos());
			return "dialog:launchLunSelector";
			} else {
			return "dialog:launchRepositorySelector";
		}
	}

	/**
	 * Invoked on return from Disk Selector (Repository selector OR ISCSI disk
	 * selector) dialog launched from Advanced Configuration page. This method
	 * hands off processing to the parent implementation with the current
	 * Guest VM.
	 * 
	 */
	public void handleSelectDiskEvent(ReturnEvent returnEvent) {
		handleSelectDiskEvent(returnEvent, advanceConfigPageModel.getCurrentGVM());
	}

	/**
	 * Returns true only when name (trimmed), basic config, and every disk and NIC match. Disks and
	 * NICs are matched by name, not order: with two disks named a and b in either order the
	 * configs count as equal. Duplicate names in the edited config keep the last entry, so the
	 * size check alone does not rule out a mismatch.
	 */
	private boolean checkVMConfigEqual(VMConfig vmInstanceConfig, VMConfig originVmInstanceConfig) {
		boolean value = true;
		if (!vmInstanceConfig.getVmName().trim().equals(originVmInstanceConfig.getVmName().trim())) {
			return false;
		}
		if (!(vmInstanceConfig.getBasicConfig().equals(originVmInstanceConfig.getBasicConfig()))) {
			return false;
		}

		if (vmInstanceConfig.getStorageConfig().size() != originVmInstanceConfig.getStorageConfig().size()) {
			return false;

		} else {
			HashMap<String, VirtualDiskConfiguration> map = new HashMap<String, VirtualDiskConfiguration>();
			for (VirtualDiskConfiguration disk : vmInstanceConfig.getStorageConfig()) {
				map.put(disk.getDiskName(), disk);
			}
			for (VirtualDiskConfiguration disk : originVmInstanceConfig.getStorageConfig()) {
				if (null == map.get(disk.getDiskName())) {
					return false;
				} else {
					VirtualDiskConfiguration diskTemp = map.get(disk.getDiskName());
					if (!diskTemp.equals(disk)) {
						return false;
					}
				}
			}

		}

		if (vmInstanceConfig.getNetworkConfig().size() != originVmInstanceConfig.getNetworkConfig().size()) {
			return false;
		} else {
			HashMap<String, VirtualNicConfiguration> map_nic = new HashMap<String, VirtualNicConfiguration>();
			for (VirtualNicConfiguration nic : vmInstanceConfig.getNetworkConfig()) {
				map_nic.put(nic.getNicName(), nic);
			}
			for (VirtualNicConfiguration nic : originVmInstanceConfig.getNetworkConfig()) {
				if (null == map_nic.get(nic.getNicName())) {
					return false;
				} else {
					VirtualNicConfiguration nicTemp = map_nic.get(nic.getNicName());
					if (!nicTemp.equals(nic)) {
						return false;
					}
				}
			}

		}
		return value;

	}

	/**
	 * VM Size change handler.
	 * 
	 * @param valueChangeEvent
	 */
	public void vmSizeChangeHandler(ValueChangeEvent valueChangeEvent) {

		String vmSizeVal = (String) valueChangeEvent.getNewValue();

		// A null new value is ignored, leaving the size type as it was.
		if (vmSizeVal != null) {
			updateVmSize(vmSizeVal);
		}

	}

	/**
	 * vmsize of current gvm
	 */
	private void updateVmSize() {
		// Only re-apply the VM size when it is not custom
		if (!advanceConfigPageModel.getCurrentGVM().isVmSizeCustom()) {
			String vmSizeVal = advanceConfigPageModel.getCurrentGVM().getVmSizeType();
			updateVmSize(vmSizeVal);

		}
	}

	private void updateVmSize(String vmSizeVal) {
		advanceConfigPageModel.getCurrentGVM().setVmSizeType(vmSizeVal);
		try {
			VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					"VT", advanceConfigPageModel.getLocale());
			DeploymentManager manager = DeploymentManager.getInstance(advanceConfigPageModel
					.getGeneralConfigPageModelBean().getDeploymentRequest().getRequestType());

			// A master config Guest VM updates its master config; any other updates its instance
			// config.
			if (advanceConfigPageModel.getCurrentGVM().isIsMasterConfig()) {
				manager.updateByVmSize(advanceConfigPageModel.getCurrentGVM().getVmMasterConfig(), vmSizeVal, true);
			} else {
				manager.updateByVmSize(advanceConfigPageModel.getCurrentGVM().getVmInstanceConfig(), vmSizeVal, false);
			}
		} catch (RequestMgmtException e) {
			DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
			_logger.severe(e.getMessage(), e);
		} catch (Exception e) {
			DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
			_logger.severe(e.getMessage(), e);
		}

		// If the manager changed the size type away from the requested value, popup p9 is shown;
		// confirming it sets the type to Custom.
		if (!advanceConfigPageModel.getCurrentGVM().getVmSizeType().equals(vmSizeVal)) {
			RichPopup popup = (RichPopup) AdfUtil.findComponent("p9");
			popup.show(new RichPopup.PopupHints());
		}

		AdfUtil.addPartialTarget("emT:disklistGrp");
		AdfUtil.addPartialTarget("emT:pfl111");
		AdfUtil.addPartialTarget("emT:it41");

	}

	/**
	 * Invoked before the Network Selector is launched.
	 * 
	 * Sets the QoS list accepted by the Network Selector. The QoS list is
	 * size 1, since we have the Network type earlier
	 * 
	 * 
	 * @param launchEvent
	 */
	public void handleInvokeNetworkEvent(LaunchEvent launchEvent) {
		String type = generalConfigPageModel.getSelectedNetworkType();


		// the message bean will contain the list of QoS names accepted by the
		// Network dialog
		List<String> qosList = new ArrayList<String>();
		qosList.add(type);
		advanceConfigPageModel.getCurrentGVM().getNicPopupBean().setQosList(qosList);
	}

	/**
	 * Invoked when the user confirms the VM size change dialog.
	 * 
	 * Sets the VM size type to Custom and refreshes the disk and size fields.
	 * 
	 * @param dialogEvent
	 */
	public void handleConfirmEvent(DialogEvent dialogEvent) {
		// Automatically set the vmSize type value drop down to Custom
		advanceConfigPageModel.getCurrentGVM().setVmSizeType("Custom");

		AdfUtil.addPartialTarget("emT:disklistGrp");
		AdfUtil.addPartialTarget("emT:pfl111");
		AdfUtil.addPartialTarget("emT:it41");

	}

	/**
	 * Handles the destination storage selection for the current Guest VM.
	 * 
	 * @param event
	 * @throws Exception 
	 */
	public void handleDestinationStorageSelection(DialogEvent event) throws Exception {
		GuestVMDisplayBean gvm = advanceConfigPageModel.getCurrentGVM();
		super.handleDestinationStorageSelection(event, gvm);

	}

	/**
	 * Method to prepare the repository/ LUN selector view for the current Guest VM.
	 * 
	 * @param popupFetchEvent
	 */
	public void prepareForStorageSelector(PopupFetchEvent popupFetchEvent) {
		GuestVMDisplayBean gvm = advanceConfigPageModel.getCurrentGVM();
		super.prepareForStorageSelector(popupFetchEvent, gvm);

	}

}
