package oracle.sysman.vt.provisioning.ui.deployment.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputNumberSpinbox;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.NetworkSummaryBean;
import oracle.sysman.vt.infrastructure.ui.RepositoryTreeItem;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.common.view.StaticIPConfigUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.GuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class BaseConfigurationView {
	/**
	 * Prefix of the page template's naming container; the IDs built from it are client IDs handed
	 * to showErrorMessage so that a message attaches to that input field.
	 */
	private static final String PAGE_TEMPLATE_ID = "emT:";
	/**
	 * Resolves to the same client ID, "emT:gvmNamePrefixId", as GVM_PREFIX_NAME_ID below.
	 */
	protected static final String GVM_NAME_ID = PAGE_TEMPLATE_ID
			+ "gvmNamePrefixId";
	protected static final String GVM_PREFIX_NAME_ID = PAGE_TEMPLATE_ID
			+ "gvmNamePrefixId";
	protected static final String NUMBER_GVM_ID = PAGE_TEMPLATE_ID
			+ "numberOfGVMId";
	protected static final String MEM_ID = PAGE_TEMPLATE_ID + "memoryId";
	protected static final String MAX_MEM_ID = PAGE_TEMPLATE_ID + "maxMemoryId";
	protected static final String MAX_NUMBER_OF_CPU_ID = PAGE_TEMPLATE_ID
			+ "maxNumberOfCpuId";
	protected static final String NUMBER_OF_CPU_ID = PAGE_TEMPLATE_ID
			+ "numberOfCpuId";
	protected static final String TAGS_ID = PAGE_TEMPLATE_ID + "tags";
	protected static final String ROOT_PWD_ID = PAGE_TEMPLATE_ID + "rootPwdId";
	protected static final String VNC_PWD_ID = PAGE_TEMPLATE_ID + "vncPwdId";
	protected static final String ROOT_PWD_CFM_ID = PAGE_TEMPLATE_ID
			+ "rootPwdCfmId";
	protected static final String VNC_PWD_CFM_ID = PAGE_TEMPLATE_ID
			+ "vncPwdCfmId";
	protected static final String GVM_NAME_FILE_ID = PAGE_TEMPLATE_ID
			+ "gvmNameInputFile";
	protected static final String GVM_NAME_LIST_ID = PAGE_TEMPLATE_ID
			+ "gvmNameListId";
	protected static final String GVM_DETAIL_PANEL_ID = PAGE_TEMPLATE_ID
			+ "gvmDetailPanel";
	protected static final String DISK_LIST_GROUP_ID = PAGE_TEMPLATE_ID
			+ "disklistGrp";
	protected static final String NIC_LIST_GROUP_ID = PAGE_TEMPLATE_ID
			+ "niclistGrp";
	protected static final String DOMAINTYPE_ID = PAGE_TEMPLATE_ID
			+ "domainTypeId";
	protected static final String NETWORK_INSTALL_PATH_ID = PAGE_TEMPLATE_ID
			+ "networkInstallId";
	protected static final String VMSIZE_DETAIL_ID = PAGE_TEMPLATE_ID
			+ "pfl111";
	protected static final String VMSIZE_SELECTOR_ID = PAGE_TEMPLATE_ID
			+ "it41";
	/**
	 * Unlike the other IDs this one carries no template prefix.
	 */
	protected static final String VMSIZE_WARNING_POPUP_ID = "p9";

	private static final Logger _logger = Logger
			.getLogger(BaseConfigurationView.class);

	/**
	 * Applies the edit popup to the selected disk. After field validation, the duplicate check
	 * runs in edit mode, so the disk's own recorded name is ignored. The popup copy is then copied
	 * onto the selected list entry with transferDiskBeanData. Any other dialog outcome discards
	 * the copy and leaves the list as it was.
	 */
	public void handleEditStorageInApp(DialogEvent event,
			GuestVMDisplayBean gvm) {
		// Only the OK outcome acts; cancel or close returns without touching the gvm.
		if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
			if (!validateDiskValues(gvm.getStoragePopupBean())) {
				return;
			}

			List disklist = gvm.getStorageConfigList();

			// validate whether it has duplicated name
			if (validateDuplicateError(disklist, gvm.getStoragePopupBean()
					.getDiskName(), gvm, true)) {
				VirtualDiskConfiguration temp = gvm.getStoragePopupBean();

				VirtualDiskConfiguration currentBean = gvm
						.getCurrentSelectedStorage();

				// The change reaches the list only here, after both checks pass, because the popup
				// bean is a separate copy made in prepareForEditStroage.
				DeploymentUtil.transferDiskBeanData(temp, currentBean);
			} else {
				String[] params = { gvm.getStoragePopupBean().getDiskName() };
				DeploymentUtil.showErrorMessage(null,
						"DISK_EDIT_ERROR_MSG", params,
						"DISK_DUPLICATED_NAME_ERROR_MSG", params);
				return;
			}
		}
	}

	/**
	 * Deletes the selected disk on a Yes answer. The selection is cleared afterwards so later edit
	 * or delete calls cannot target the removed entry.
	 */
	public void handleDeleteDiskConfirmationDialog(DialogEvent actionEvent,
			GuestVMDisplayBean gvm) {
		if (actionEvent.getOutcome().compareTo(DialogEvent.Outcome.yes) == 0) {

			// delete the selected row
			try {
				gvm.deleteDisk(gvm.getCurrentSelectedStorage());
				gvm.setCurrentSelectedStorage(null);
			} catch (Exception e) {
				// The error text takes the disk name from the storage popup bean, not from the
				// selection.
				String[] params = { gvm.getStoragePopupBean().getDiskName() };
				DeploymentUtil.showErrorMessage(null,
						"DISK_DELETE_ERROR_MSG", params,
						"DISK_DELETE_ERROR_DETAIL_MSG", null);
				_logger.severe(DeploymentUtil.getLocalizedString(
						"DISK_DELETE_ERROR_MSG", params), e);
			}
		}

	}

	/**
	 * Adds the popup disk after validation. The duplicate check runs in add mode, so any existing
	 * disk with the same name rejects it. A failing addDisk is reported and logged rather than
	 * rethrown.
	 */
	public void handleAddPopStorage(DialogEvent event, GuestVMDisplayBean gvm) {
		if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {

			if (!validateDiskValues(gvm.getStoragePopupBean())) {
				return;
			}

			// validate whether it has duplicated name
			if (validateDuplicateError(gvm.getStorageConfigList(), gvm
					.getStoragePopupBean().getDiskName(), gvm, false)) {
				try {
					gvm.addDisk(gvm.getStoragePopupBean());
				} catch (Exception e) {
					DeploymentUtil.showErrorMessage(null,
							"DISK_ADD_ERROR_MSG", null,
							"DISK_ADD_ERROR_DETAIL_MSG", null);
					_logger.severe(DeploymentUtil.getLocalizedString(
							"DISK_ADD_ERROR_MSG", null), e);
				}
			} else {
				String[] params = { gvm.getStoragePopupBean().getDiskName() };
				DeploymentUtil
						.showErrorMessage(null, "DISK_ADD_ERROR_MSG", null,
								"DISK_DUPLICATED_NAME_ERROR_MSG", params);
				return;
			}
		}
	}

	/**
	 * Stores the selected disk and its current name. validateDuplicateError later uses that name
	 * in edit mode to skip the disk being edited.
	 */
	public void handleStorageTableRowSelectEvent(SelectionEvent selectionEvent,
			GuestVMDisplayBean gvm) {
		RichTable table = (RichTable) selectionEvent.getSource();

		VirtualDiskConfiguration selectedRow = (VirtualDiskConfiguration) table
				.getSelectedRowData();
		gvm.setEditingStorageName(selectedRow.getDiskName());
		gvm.setCurrentSelectedStorage(selectedRow);
	}

	/**
	 * Prepares the shared page-flow-scoped LUN message bean for the storage selector. It empties
	 * the bean's QoS list and gathers the backend UUID of every disk on the VM. It then asks the
	 * storage manager for the one storage holding them and refills the QoS list from the VM.
	 */
	public void prepareForStorageSelector(PopupFetchEvent popupFetchEvent,
			GuestVMDisplayBean gvm) {

		LunCloneMessageBean lunMessageBean = (LunCloneMessageBean) AdfUtil
				.resolveVariable("pageFlowScope.lunMessageBean");

		// The bean outlives a single popup, so it is emptied first; otherwise QoS entries from an
		// earlier call would pile up with this VM's entries.
		lunMessageBean.getStorageQosList().clear();

		List<VirtualDiskConfiguration> vmDisklist = gvm.getStorageConfigList();
		if (null != vmDisklist && !vmDisklist.isEmpty()) {

			List<String> diskUuids = new ArrayList<String>();

			for (VirtualDiskConfiguration vmDisk : vmDisklist) {

				diskUuids.add(vmDisk.getBackendUuid());
			}

			// Set the session's OMS context to communicate with OVMM.
			try {
				// The OMS read context is set before any StorageManager call. If it fails, the
				// error is only logged and the lookup below is still attempted.
				EMOVMIntegrationContext.setOMSReadContext(
						lunMessageBean.getOvmMgrName(), "oracle_vm_manager");
			} catch (EMOVMCommunicationServiceException scex) {
				_logger.severe("Error when connecting to OVM Manager", scex);
			}

			// The factory instance is requested before the static getStorageManager call.
			StorageManagerFactory
					.getInstance();
			StorageManager strmngr = StorageManagerFactory
					.getStorageManager();
			try {

				String sourceDisksStorageUuid = strmngr
						.getStorageUuidForDisks(diskUuids);
				// The source UUID is written only when one came back and thin clone is supported
				// for it; otherwise the bean keeps whatever value it held before.
				if ((sourceDisksStorageUuid != null)
						&& (strmngr
								.isThinCloneSupported(sourceDisksStorageUuid))) {

					lunMessageBean
							.setSourceStorageUUID(sourceDisksStorageUuid);
				}

			} catch (VirtualizationException e) {

				_logger.severe(
						"Error when getting the storage uuid from the disks' uuids",
						e);
			}
		}

		// Runs whether or not the VM has disks, so a VM without disks still passes its QoS entries
		// to the selector.
		if (gvm.getStorageQos() != null) {
			lunMessageBean.getStorageQosList().addAll(gvm.getStorageQos());
		}
	}

	/**
	 * A new, blank disk becomes the popup bean; handleAddPopStorage later validates and adds this
	 * same object.
	 */
	public void prepareForAddNewStroage(PopupFetchEvent popupFetchEvent,
			GuestVMDisplayBean gvm) {
		VirtualDiskConfiguration disk = VirtualDiskConfiguration.getInstance();
		gvm.setStoragePopupBean(disk);
	}

	/**
	 * Edits go to a copy of the selected disk, built with the gvm's master-config flag and with
	 * unFollowMaster called on it. handleEditStorageInApp copies the copy back only after
	 * validation, so cancelling leaves the list entry untouched. Needs a current selection.
	 */
	public void prepareForEditStroage(PopupFetchEvent popupFetchEvent,
			GuestVMDisplayBean gvm) {
		// get current selected disk
		VirtualDiskConfiguration currentBean = gvm.getCurrentSelectedStorage();
		gvm.setEditingStorageName(currentBean.getDiskName());
		VirtualDiskConfigurationImpl temp = new VirtualDiskConfigurationImpl(
				currentBean.isFromDefinition(), gvm.isIsMasterConfig(), false,
				currentBean);
		temp.unFollowMaster();

		gvm.setStoragePopupBean(temp);
	}

	/**
	 * The view popup gets the live list entry itself, not a copy, so anything written to the popup
	 * bean lands on the disk directly.
	 */
	public void prepareForViewStroage(PopupFetchEvent popupFetchEvent,
			GuestVMDisplayBean gvm) {
		// get current selected disk
		VirtualDiskConfiguration currentBean = gvm.getCurrentSelectedStorage();
		gvm.setStoragePopupBean(currentBean);
	}

	/**
	 * Needs a current selected disk; its name fills the single parameter of the localized delete
	 * warning.
	 */
	public String getDiskDeleteWarningMessage(GuestVMDisplayBean gvm) {
		String[] params = { gvm.getCurrentSelectedStorage().getDiskName() };
		return DeploymentUtil.getLocalizedString("DELETE_DISK_WARNING", params);
	}

	// NIC actions
	public void handleDeleteNicConfirmationDialog(DialogEvent actionEvent,
			GuestVMDisplayBean gvm) {
		// Same flow as the disk delete: Yes removes the selected NIC and clears the selection, and
		// failures are shown and logged.
		if (actionEvent.getOutcome().compareTo(DialogEvent.Outcome.yes) == 0) {
			// delete the selected row
			try {
				gvm.deleteNic(gvm.getCurrentSelectedNic());
				gvm.setCurrentSelectedNic(null);
			} catch (Exception e) {
				String[] params = { gvm.getNicPopupBean().getNicName() };
				DeploymentUtil.showErrorMessage(null,
						"NIC_DELETE_ERROR_MSG", params,
						"NIC_DELETE_ERROR_DETAIL_MSG", null);
				_logger.severe(DeploymentUtil.getLocalizedString(
						"NIC_DELETE_ERROR_MSG", params), e);
			}
		}

	}

	/**
	 * Needs a current selected NIC; its name is the warning's only parameter.
	 */
	public String getNicDeleteWarningMessage(GuestVMDisplayBean gvm) {
		String[] params = { gvm.getCurrentSelectedNic().getNicName() };

		return DeploymentUtil.getLocalizedString("DELETE_NIC_WARNING", params);
	}

	/**
	 * Resets every piece of popup state for a new NIC. The network details are rebuilt with no
	 * network or type, and the backend network label is blank. A new static IP UI bean is seeded
	 * with the VM's network profile list.
	 */
	public void prepareForAddNewNic(PopupFetchEvent popupFetchEvent,
			GuestVMDisplayBean gvm, List<Network> networksOfDepTarget) {
		VirtualNicConfiguration vnic = VirtualNicConfiguration.getInstance();

		gvm.setOVMNetworkDetail(null, null, networksOfDepTarget);
		gvm.setNicPopupBean(vnic);
		gvm.setBackendNetworkNameForPopup("");
		gvm.setStaticIPConfigUIBean(new StaticIPConfigUIBean());
		gvm.getStaticIPConfigUIBean().setNetworkProfilesList(
				gvm.getNetworkProfilesList());
	}

	/**
	 * Builds an editable copy of the selected NIC and fills the popup network details from its
	 * backend network and type. Unlike the disk edit, the copy is always built with the master
	 * flag false. Any exception is caught and reported with the popup bean's name, which may still
	 * belong to an earlier popup if the failure came before setNicPopupBean.
	 */
	public void prepareForEditNic(PopupFetchEvent popupFetchEvent,
			GuestVMDisplayBean gvm, List<Network> networksOfDepTarget) {
		try {
			VirtualNicConfiguration currentBean = gvm
					.getCurrentSelectedNic();
			gvm.setEditingNicName(currentBean.getNicName());
			VirtualNicConfigurationImpl temp = new VirtualNicConfigurationImpl(
					currentBean.isFromDefinition(), false, false, currentBean);
			temp.unFollowMaster();

			// the backend network for the popup is set before
			// setOVMNetworkDetail
			gvm.setBackendNetworkNameForPopup(gvm.getCurrentSelectedNic()
					.getBackendNetwork());
			temp.setNetworkType(gvm.getCurrentSelectedNic().getNetworkType());

			// The MAC address is copied only for non-master configs; validateNicValues also checks
			// the MAC only when isMaster is false.
			if (!gvm.isIsMasterConfig()) {
				temp.setMacAddress(currentBean.getMacAddress());
			}
			gvm.setNicPopupBean(temp);

			gvm.setOVMNetworkDetail(temp.getBackendNetwork(),
					temp.getNetworkType(), networksOfDepTarget);

		} catch (Exception e) {

			String[] params = { gvm.getNicPopupBean().getNicName() };
			DeploymentUtil.showErrorMessage(null,
					"NIC_EDIT_ERROR_MSG", params, "NIC_EDIT_ERROR_MSG",
					params);
			_logger.severe(DeploymentUtil.getLocalizedString(
					"NIC_EDIT_ERROR_MSG", params), e);
		}
	}

	/**
	 * Adds the popup NIC after validation and a duplicate check in add mode. The IP assignment is
	 * forced to NONE first, so the profile and static-IP branches of validateNicValues never apply
	 * here. Only the name and, for non-master configs, the MAC are checked.
	 */
	public void handleAddPopNic(DialogEvent event, GuestVMDisplayBean gvm) {

		if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {

			gvm.getNicPopupBean().setIpAssignmentType(
					VirtualNicConfiguration.IpAssignmentType.NONE);
			if (!validateNicValues(gvm.getNicPopupBean(), gvm
					.isIsMasterConfig())) {
				return;
			}

			// validate whether it has duplicated name
			if (validateDuplicateError(gvm.getNetworkConfigList(), gvm
					.getNicPopupBean().getNicName(), gvm, false)) {
				try {
					gvm.addNic(gvm.getNicPopupBean());
				} catch (Exception e) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_ADD_ERROR_MSG", null,
							"NIC_ADD_ERROR_DETAIL_MSG", null);
					_logger.severe(DeploymentUtil.getLocalizedString(
							"NIC_ADD_ERROR_MSG", null), e);
				}
				// clear the table selection
				gvm.getNicTableState().removeAll();
				gvm.setNicTableEditableRowSelected(false);
			} else {
				String[] params = { gvm.getNicPopupBean().getNicName() };
				DeploymentUtil
						.showErrorMessage(null, "NIC_ADD_ERROR_MSG", null,
								"NIC_DUPLICATED_NAME_ERROR_MSG", params);
				return;
			}
		}
	}

	/**
	 * Applies the NIC edit popup. It forces IP assignment NONE, validates and checks duplicates in
	 * edit mode against the name recorded at selection. It then copies the popup copy onto the
	 * selected NIC with transferNicBeanData, reporting rather than rethrowing a failed copy.
	 */
	public void handleEditNicInApp(DialogEvent event, GuestVMDisplayBean gvm) {
		if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {

			gvm.getNicPopupBean().setIpAssignmentType(
					VirtualNicConfiguration.IpAssignmentType.NONE);
			if (!validateNicValues(gvm.getNicPopupBean(), gvm
					.isIsMasterConfig())) {
				return;
			}

			List niclist = gvm.getNetworkConfigList();

			// validate whether it has duplicated name
			boolean checkDuplicated = validateDuplicateError(niclist, gvm
					.getNicPopupBean().getNicName(), gvm, true);
			if (!checkDuplicated) {
				String[] params = { gvm.getNicPopupBean().getNicName() };
				DeploymentUtil.showErrorMessage(null,
						"NIC_EDIT_ERROR_MSG", params,
						"NIC_DUPLICATED_NAME_ERROR_MSG", params);
				return;
			}

			VirtualNicConfiguration temp = gvm.getNicPopupBean();

			// get current selected nic
			VirtualNicConfiguration currentBean = gvm
					.getCurrentSelectedNic();

			try {
				DeploymentUtil.transferNicBeanData(temp, currentBean);

			} catch (Exception e) {
				String[] params = { gvm.getNicPopupBean().getNicName() };
				DeploymentUtil.showErrorMessage(null,
						"NIC_EDIT_ERROR_MSG", params,
						"NIC_EDIT_ERROR_DETAIL_MSG", null);
				_logger.severe(DeploymentUtil.getLocalizedString(
						"NIC_EDIT_ERROR_MSG", params), e);
			}

		}
	}

	/**
	 * Returns true when keyName is free to use and false on a clash. The entry type is taken from
	 * the first element: disks compare disk names, NICs compare NIC names, and any other type
	 * passes. In edit mode, entries whose name equals the name recorded at selection are skipped.
	 * Example with disks [a, b] while editing a: key a skips a and passes; key b fails; in add
	 * mode key a fails.
	 */
	public boolean validateDuplicateError(List testList, String keyName,
			GuestVMDisplayBean gvm, boolean editMode) {
		if ((testList == null) || (testList.isEmpty()))
			return true;

		// A null first element makes the whole list pass, even if later entries are non-null.
		Object ob = testList.get(0);

		if (ob == null)
			return true;

		// check the original list name duplicates
		if (ob instanceof VirtualDiskConfiguration) {
			for (int i = 0; i < testList.size(); i++) {
				// add mode, no need to exclude the edited storage
				if (!editMode) {

					if (((VirtualDiskConfiguration) testList.get(i))
							.getDiskName().equals(keyName)) {
						return false;
					}

				} else {

					if (!((VirtualDiskConfiguration) testList.get(i))
							.getDiskName().equals(
									gvm.getEditingStorageName())) {

						if (((VirtualDiskConfiguration) testList.get(i))
								.getDiskName().equals(keyName)) {
							return false;
						}
					}

				}
			}
		} else if (ob instanceof VirtualNicConfiguration) {
			for (int i = 0; i < testList.size(); i++) {
				if (!editMode) {

					if (((VirtualNicConfiguration) testList.get(i))
							.getNicName().equals(keyName)) {
						return false;
					}

				} else {

					// For each NIC the recorded editing name is read again, then the entry's own
					// name is compared against it before the key check.
					String a = ((VirtualNicConfiguration) testList.get(i))
							.getNicName();
					String b = gvm.getEditingNicName();
					if (!a.equals(b)) {
						if (((VirtualNicConfiguration) testList.get(i))
								.getNicName().equals(keyName)) {
							return false;
						}

					}
				}
			}
		}

		return true;
	}

	/**
	 * Like the disk row handler, but also marks an editable NIC row as selected, which
	 * handleAddPopNic resets after an add.
	 */
	public void handleNicTableRowSelectEvent(SelectionEvent selectionEvent,
			GuestVMDisplayBean gvm) {
		RichTable table = (RichTable) selectionEvent.getSource();

		VirtualNicConfiguration selectedNicRow = (VirtualNicConfiguration) table
				.getSelectedRowData();
		gvm.setEditingNicName(selectedNicRow.getNicName());
		gvm.setNicTableEditableRowSelected(true);
		gvm.setCurrentSelectedNic(selectedNicRow);
	}

	/**
	 * Runs every check instead of stopping at the first, so one submit can raise several messages.
	 * An empty name triggers both the empty message and, if isValidName rejects it, the format
	 * message. The size check gives one message: missing, or not greater than zero.
	 */
	protected boolean validateDiskValues(VirtualDiskConfiguration disk) {

		boolean valid = true;

		if (DeploymentUtil.checkIfEmpty(disk.getDiskName())) {
			DeploymentUtil.showErrorMessage(null,
					"DISK_NAME_EMPTY_ERROR_MSG", "DISK_NAME_EMPTY_ERROR_MSG");
			valid = false;
		}
		if (!InfrastructureUtil.isValidName(disk.getDiskName())) {
			DeploymentUtil.showErrorMessage(null,
					"DISK_NAME_FORMAT_ERROR_MSG",
					"DISK_NAME_FORMAT_ERROR_MSG");
			valid = false;
		}
		if (disk.getSizeInMB() == null) {
			DeploymentUtil.showErrorMessage(null,
					"DISK_SIZE_EMPTY_ERROR_MSG", "DISK_SIZE_EMPTY_ERROR_MSG");
			valid = false;
		} else if (!DeploymentUtil.checkIfGTZero(disk.getSizeInMB())) {
			DeploymentUtil.showErrorMessage(null,
					"DISK_SIZE_FORMAT_ERROR_MSG",
					"DISK_SIZE_FORMAT_ERROR_MSG");
			valid = false;
		}

		return valid;
	}

	/**
	 * Collects all NIC errors in one pass. The name is tested for empty, else for non-alphanumeric
	 * characters. A network profile is required only under STATIC_FROM_PROFILE. MAC and static
	 * fields are checked only when isMaster is false. The MAC is optional but must be well formed
	 * when given. Under STATIC, IP, hostname, DNS list, gateway and subnet are each required and
	 * format-checked.
	 */
	protected boolean validateNicValues(VirtualNicConfiguration nic,
			boolean isMaster) {

		boolean valid = true;

		if (DeploymentUtil.checkIfEmpty(nic.getNicName())) {
			DeploymentUtil.showErrorMessage(null, "NIC_NAME_EMPTY_ERROR_MSG",
					"NIC_NAME_EMPTY_ERROR_MSG");
			valid = false;
		} else if (DeploymentUtil.containsNonAlphaNumeric(nic.getNicName())) {
			DeploymentUtil.showErrorMessage(null,
					"NIC_NAME_FORMAT_ERROR_MSG", "NIC_NAME_FORMAT_ERROR_MSG");
			valid = false;
		}

		if ((VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE
				.getValue()).equals(nic.getIpAssignmentType().getValue())) {
			if (DeploymentUtil.checkIfEmpty(nic.getNetworkProfile())) {
				DeploymentUtil
						.showErrorMessage(null,
								"NIC_NETWORK_PROFILE_EMPTY_ERROR_MSG",
								"NIC_NETWORK_PROFILE_EMPTY_ERROR_MSG");
				valid = false;
			}
		}

		if (!isMaster) {

			if (!DeploymentUtil.checkIfEmpty(nic.getMacAddress())) {
				if (!DeploymentUtil.checkIfMacAddressFormatCorrect(nic
						.getMacAddress())) {

					DeploymentUtil.showErrorMessage(null,
							"NIC_MAC_ADDRESS_FORMAT_ERROR_MSG",
							"NIC_MAC_ADDRESS_FORMAT_ERROR_MSG");

					valid = false;
				}
			}

			if ((VirtualNicConfiguration.IpAssignmentType.STATIC.getValue())
					.equals(nic.getIpAssignmentType().getValue())) {
				if (DeploymentUtil.checkIfEmpty(nic.getStaticNicConfiguration()
						.getStaticIp())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_STATIC_IP_EMPTY_ERROR_MSG",
							"NIC_STATIC_IP_EMPTY_ERROR_MSG");
					valid = false;
				} else if (!DeploymentUtil.checkIfIPFormatCorrect(nic
						.getStaticNicConfiguration().getStaticIp())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_STATIC_IP_FORMAT_ERROR_MSG",
							"NIC_STATIC_IP_FORMAT_ERROR_MSG");
					valid = false;
				}

				if (DeploymentUtil.checkIfEmpty(nic
						.getStaticNicConfiguration().getHostname())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_HOSTNAME_EMPTY_ERROR_MSG",
							"NIC_HOSTNAME_EMPTY_ERROR_MSG");
					valid = false;
				} else if (!DeploymentUtil.checkIfHostnameFormatCorrect(nic
						.getStaticNicConfiguration().getHostname())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_HOSTNAME_FORMAT_ERROR_MSG",
							"NIC_HOSTNAME_FORMAT_ERROR_MSG");
					valid = false;
				}

				if (DeploymentUtil.checkIfEmptyList(nic
						.getStaticNicConfiguration().getDnsList())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_DNS_EMPTY_ERROR_MSG",
							"NIC_DNS_EMPTY_ERROR_MSG");
					valid = false;
				} else {
					// Stops at the first malformed DNS entry, so several bad entries yield a
					// single message.
					for (String dnsIp : nic.getStaticNicConfiguration()
							.getDnsList()) {
						if (!DeploymentUtil.checkIfIPFormatCorrect(dnsIp)) {
							DeploymentUtil.showErrorMessage(null,
									"NIC_DNS_FORMAT_ERROR_MSG",
									"NIC_DNS_FORMAT_ERROR_MSG");
							valid = false;
							break;
						}
					}
				}

				if (DeploymentUtil.checkIfEmpty(nic
						.getStaticNicConfiguration().getDefaultGateway())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_GATEWAY_EMPTY_ERROR_MSG",
							"NIC_GATEWAY_EMPTY_ERROR_MSG");
					valid = false;
				} else if (!DeploymentUtil.checkIfIPFormatCorrect(nic
						.getStaticNicConfiguration().getDefaultGateway())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_GATEWAY_FORMAT_ERROR_MSG",
							"NIC_GATEWAY_FORMAT_ERROR_MSG");
					valid = false;
				}

				if (DeploymentUtil.checkIfEmpty(nic
						.getStaticNicConfiguration().getSubnet())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_SUBNET_EMPTY_ERROR_MSG",
							"NIC_SUBNET_EMPTY_ERROR_MSG");
					valid = false;
				} else if (!DeploymentUtil.checkIfIPFormatCorrect(nic
						.getStaticNicConfiguration().getSubnet())) {
					DeploymentUtil.showErrorMessage(null,
							"NIC_SUBNET_FORMAT_ERROR_MSG",
							"NIC_SUBNET_FORMAT_ERROR_MSG");
					valid = false;
				}
			}
		}

		return valid;

	}

	/**
	 * Validates the VM's basic config against page-flow settings. Default upper bounds are 1048576
	 * memory and 128 CPUs, with lower bounds 256 and 1. With the 3.1.1 feature on and a PV guest,
	 * the VM's own maximums are checked first and then become the bounds. Example: max memory 4096
	 * with memory 8192 fails, with "4096" as the message parameter.
	 */
	protected boolean validateGVMValues(GuestVMDisplayBean gvmbean) {
		boolean valid = true;

		VMBasicConfig gvm = gvmbean.getBasicConfig();

		GeneralConfigurationPageModel generalConfigPageModelBean = (GeneralConfigurationPageModel) DeploymentUtil
				.getPageModelFromPageFlowScope("generalConfiguration");

		int maxMemory = 1048576;
		int maxCpuCores = 128;

		if (generalConfigPageModelBean.isEnable311Feature()
				&& gvmbean.isPVGuest()) {

			// An out-of-range maximum returns at once, skipping every later check, because the
			// maximums feed the bounds below.
			if ((gvm.getMaxMemory() < 256) || (gvm.getMaxMemory() > 1048576)) {
				String[] param = { "1048576" };
				DeploymentUtil.showErrorMessage(MAX_MEM_ID,
						"GVM_MEMORY_OUTSIZE_ERROR_MSG", param,
						"GVM_MEMORY_OUTSIZE_ERROR_MSG", param);
				valid = false;

				return valid;
			}

			if ((gvm.getMaxNumCPUs() > 128) || (gvm.getMaxNumCPUs() < 1)) {
				String[] param = { "128" };
				DeploymentUtil.showErrorMessage(MAX_NUMBER_OF_CPU_ID,
						"GVM_CPUNUMBER_OUTSIZE_ERROR_MSG", param,
						"GVM_CPUNUMBER_OUTSIZE_ERROR_MSG", param);
				valid = false;
				return valid;
			}

			// From here on the VM's own maximums replace the defaults, so memory and CPU count
			// must not exceed them.
			maxMemory = gvm.getMaxMemory();
			maxCpuCores = gvm.getMaxNumCPUs();

		}

		if ((gvm.getMemory() < 256) || (gvm.getMemory() > maxMemory)) {
			String[] param = { "" + maxMemory };
			DeploymentUtil.showErrorMessage(MEM_ID,
					"GVM_MEMORY_OUTSIZE_ERROR_MSG", param,
					"GVM_MEMORY_OUTSIZE_ERROR_MSG", param);
			valid = false;
		}

		if ((gvm.getNumCPUs() > maxCpuCores) || (gvm.getNumCPUs() < 1)) {
			String[] param = { "" + maxCpuCores };

			DeploymentUtil.showErrorMessage(NUMBER_OF_CPU_ID,
					"GVM_CPUNUMBER_OUTSIZE_ERROR_MSG", param,
					"GVM_CPUNUMBER_OUTSIZE_ERROR_MSG", param);
			valid = false;
		}

		// if override storage, field cannot be empty
		if (gvmbean.isStorageTypeOverriden()) {
			VMTargetStorage vmDiskStroage = gvm.getTargetStorage();
			if ((vmDiskStroage == null)
					|| (DeploymentUtil.checkIfEmpty(vmDiskStroage
							.getTargetStorage()))) {
				DeploymentUtil.showErrorMessage(null,
						"TARGET_STORAGE_NOT_SELECTED",
						"TARGET_STORAGE_NOT_SELECTED");
				valid = false;
			}
		}

		// validate Tag String only if 3.2.1 feature is enabled
		if (generalConfigPageModelBean.isEnable321Feature()) {

			// The fully qualified name picks the service-layer DeploymentUtil, since the imported
			// DeploymentUtil is the UI one.
			if (oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil
					.isTagNameTooLong(gvm.getTagString())) {
				DeploymentUtil.showErrorMessage(TAGS_ID,
						"VALIDATE_APP_TAGS_LENGTH_ERR",
						"VALIDATE_APP_TAGS_LENGTH_ERR");
				valid = false;
			}
			if (!oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil
					.validateTagString(gvm.getTagString())) {
				DeploymentUtil.showErrorMessage(TAGS_ID,
						"VALIDATE_APP_TAGS_ERR", "VALIDATE_APP_TAGS_ERR");
				valid = false;
			}
		}

		// if target deployment, domian type cannot be empty
		TargetAndSourceBasePageModel sourceSelectPageModel = (TargetAndSourceBasePageModel) DeploymentUtil
				.getPageModelFromPageFlowScope("targetAndSourceSelection");
		// Only non-template deployments require a domain type.
		if (!sourceSelectPageModel.isTemplate()) {
			if (gvm.getDomainType() == null) {
				DeploymentUtil.showErrorMessage(DOMAINTYPE_ID,
						"GVM_DOMAIN_TYPE_EMPTY_ERROR_MSG",
						"GVM_DOMAIN_TYPE_EMPTY_ERROR_MSG");
				valid = false;
			}
		}

		// A network install path is required only for a PXE deployment of a PV guest.
		if (DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT
				.equals(sourceSelectPageModel.getDeploymentType())
				&& gvmbean.isPVGuest()) {
			if (DeploymentUtil.checkIfEmpty(gvm.getNetworkInstallPath())) {
				DeploymentUtil.showErrorMessage(
						NETWORK_INSTALL_PATH_ID,
						"GVM_NETWORK_INSTALL_PATH_EMPTY_ERROR_MSG",
						"GVM_NETWORK_INSTALL_PATH_EMPTY_ERROR_MSG");
				valid = false;
			}
		}

		return valid;
	}

	// select network event route to here
	public void handleSelectNetworkEvent(ReturnEvent returnEvent,
			GuestVMDisplayBean gvmbean, List<Network> networksOfDepTarget) {
		NetworkSummaryBean network = (NetworkSummaryBean) returnEvent
				.getReturnValue();

		if (null != network) {
			if ((network.getAssignedType().equals("System Assigned"))
					|| (network.getNetworkName() == null)) {
				gvmbean.getNicPopupBean().setBackendNetwork("");
				gvmbean.setBackendNetworkNameForPopup("System Assigned");
				gvmbean.setOVMNetworkDetail(network.getNetworkName(),
						network.getNetworkType(), networksOfDepTarget);
			} else {
				gvmbean.setBackendNetworkNameForPopup(network.getNetworkName());
				gvmbean.getNicPopupBean().setBackendNetwork(
						network.getNetworkName());
				gvmbean.setOVMNetworkDetail(network.getNetworkName(),
						network.getNetworkType(), networksOfDepTarget);
			}
		}
	}

	/**
	 * Records the clone target chosen in the storage selector on the gvm when OK is pressed. It
	 * requires a target name, maps the plain-text target type to the enum and takes the clone type
	 * from its text. It then repaints component emT:it1009.
	 */
	public void handleDestinationStorageSelection(DialogEvent event,
			GuestVMDisplayBean gvm) throws Exception {

		if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {

			// validation whether got target or not
			if ((gvm.getLunMessageBean().getCloneTargetName() == null)
					|| ("").equals(gvm.getLunMessageBean().getCloneTargetName())) {
				DeploymentUtil.showErrorMessage(null,
						"TARGET_STORAGE_NOT_SELECTED",
						"TARGET_STORAGE_NOT_SELECTED");
				return;
			}

			String uuid = gvm.getLunMessageBean().getCloneTargetUuid();
			String cloneTypePlainText = gvm.getLunMessageBean().getCloneType();
			// Fallbacks: clone type NON_SPARSE and target type DEFAULT. Type text other than
			// "Repository" or "Storage Array" keeps DEFAULT.
			VMTargetStorage.DiskCloneType cloneType = VMTargetStorage.DiskCloneType.NON_SPARSE;

			String targetStorageTypePlainText = gvm.getLunMessageBean()
					.getCloneTargetType();

			VMTargetStorage.TargetStorageType targetStorageType = VMTargetStorage.TargetStorageType.DEFAULT;
			if (!DeploymentUtil.checkIfEmpty(targetStorageTypePlainText)) {
				if (targetStorageTypePlainText.equals("Repository")) {
					targetStorageType = VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY;
				} else if (targetStorageTypePlainText
						.equals("Storage Array")) {
					targetStorageType = VMTargetStorage.TargetStorageType.STORAGE_ARRAY;
				}

				// The clone type is parsed only when the target type text is non-empty. Unknown
				// text, for which fromString returns null, keeps NON_SPARSE.
				if (VMTargetStorage.DiskCloneType
						.fromString(cloneTypePlainText) != null) {
					cloneType = VMTargetStorage.DiskCloneType
							.fromString(cloneTypePlainText);
				}
			}

			gvm.setTargetStorageType(targetStorageType);
			gvm.setTargetStorage(uuid);
			gvm.setDiskCloneType(cloneType);

			AdfUtil.addPartialTarget("emT:it1009");
		}
	}

	/**
	 * Blanks the clone target and source fields of the gvm's LUN message bean, if it has one, so a
	 * later selector popup shows no earlier choice.
	 */
	private void clearStorageRegionSelectorBeanProps(GuestVMDisplayBean gvm) {
		if (gvm.getLunMessageBean() != null) {
			LunCloneMessageBean messageBean = gvm
					.getLunMessageBean();
			messageBean.setCloneTargetName(null);
			messageBean.setCloneTargetUuid(null);
			messageBean.setSourceTargetName(null);
			messageBean.setSourceTargetType(null);
			messageBean.setSourceTargetUuid(null);
		}
	}

	/**
	 * Reacts to a change of CPU cap. Moving from a custom cap to a non-custom one removes the
	 * faces messages queued for spinbox emT:ins2, so errors about the old custom value disappear.
	 * Every change resets the spinbox and marks it for partial refresh.
	 */
	public void handleCpuCapValueChanged(ValueChangeEvent valueChangeEvent) {

		VCPUSchedulingCap cap = (VCPUSchedulingCap) valueChangeEvent
				.getNewValue();
		VCPUSchedulingCap oldcap = (VCPUSchedulingCap) valueChangeEvent
				.getOldValue();

		RichInputNumberSpinbox rchin = (RichInputNumberSpinbox) AdfUtil
				.findComponent("emT:ins2");

		// leaving the custom cap clears the messages of the spinbox
		if (!cap.isCustom() && oldcap.isCustom()) {

			FacesContext adfContext = FacesContext.getCurrentInstance();
			Iterator<FacesMessage> itr = adfContext
					.getMessages(rchin.getClientId(adfContext));

			// Removing through the FacesContext message iterator deletes each message from the
			// context; the fetched message itself is not used.
			while (itr.hasNext()) {
				@SuppressWarnings("unused")
				FacesMessage fmsg = itr.next();
				itr.remove();
			}
		}

		rchin.resetValue();
		AdfUtil.addPartialTarget(rchin);
	}

	/**
	 * Same flow as handleCpuCapValueChanged, for the scheduling priority and spinbox emT:ins1.
	 */
	public void handleCpuPriorityValueChanged(ValueChangeEvent valueChangeEvent) {

		VCPUSchedulingPriority priority = (VCPUSchedulingPriority) valueChangeEvent
				.getNewValue();
		VCPUSchedulingPriority oldpriority = (VCPUSchedulingPriority) valueChangeEvent
				.getOldValue();

		RichInputNumberSpinbox rchin = (RichInputNumberSpinbox) AdfUtil
				.findComponent("emT:ins1");

		if (!priority.isCustom() && oldpriority.isCustom()) {

			FacesContext adfContext = FacesContext.getCurrentInstance();
			Iterator<FacesMessage> itr = adfContext
					.getMessages(rchin.getClientId(adfContext));

			while (itr.hasNext()) {
				@SuppressWarnings("unused")
				FacesMessage fmsg = itr.next();
				itr.remove();
			}
		}
		rchin.resetValue();
		AdfUtil.addPartialTarget(rchin);
	}

	/**
	 * Fills the storage popup from the disk picked in the selector: a StorageElement supplies
	 * display name, size and UUID, and a RepositoryTreeItem supplies name, max size and disk UUID.
	 * The display option of the general-configuration message bean then sets the shared flag and
	 * picks the fields to repaint. Any other option leaves the shared flag as it was and repaints
	 * nothing.
	 */
	public void handleSelectDiskEvent(ReturnEvent returnEvent,
			GuestVMDisplayBean gvm) {
		Object disk = returnEvent.getReturnValue();
		if (disk != null) {
			GeneralConfigurationPageModel generalConfigPageModelBean = (GeneralConfigurationPageModel) DeploymentUtil
					.getPageModelFromPageFlowScope("generalConfiguration");
			if (disk instanceof StorageElement) {

				StorageElement selectedLun = (StorageElement) disk;
				gvm.getStoragePopupBean().setDiskName(
						selectedLun.getDisplayName());
				// convert size to MB;
				gvm.getStoragePopupBean().setSizeInMB(
						new Double(selectedLun.getSize() * 1024.0)
								.longValue());

				gvm.getStoragePopupBean().setBackendUuid(
						selectedLun.getUUID());
			} else if (disk instanceof RepositoryTreeItem) {
				RepositoryTreeItem selectedDisk = (RepositoryTreeItem) disk;
				gvm.getStoragePopupBean().setDiskName(selectedDisk.getName());
				gvm.getStoragePopupBean().setSizeInMB(selectedDisk.getMaxSize());
				gvm.getStoragePopupBean().setBackendUuid(
						selectedDisk.getDiskUuid());
			}

			String displayOption = generalConfigPageModelBean
					.getMessageBean().getDisplayOption();

			// SharedDisks and Isos mark the disk shared, ExistingDisks marks it not shared; each
			// repaints its own name and size fields, and SharedDisks and ExistingDisks also
			// repaint one more component.
			if (displayOption.equals("SharedDisks")) {
				gvm.getStoragePopupBean().setShared(true);
				AdfUtil.addPartialTarget(returnEvent
						.getComponent().getParent()
						.findComponent("attachSharedStorageName"));
				AdfUtil.addPartialTarget(returnEvent
						.getComponent().getParent()
						.findComponent("attachSharedStorageSize"));
				AdfUtil.addPartialTarget(returnEvent
						.getComponent().getParent()
						.findComponent("sbc5"));

			} else if (displayOption.equals("Isos")) {
				gvm.getStoragePopupBean().setShared(true);
				AdfUtil.addPartialTarget(returnEvent
						.getComponent().getParent()
						.findComponent("attachIsoStorageName"));
				AdfUtil.addPartialTarget(returnEvent
						.getComponent().getParent()
						.findComponent("attachIsoStorageSize"));
			} else if (displayOption.equals("ExistingDisks")) {
				gvm.getStoragePopupBean().setShared(false);
				AdfUtil.addPartialTarget(returnEvent
						.getComponent().getParent()
						.findComponent("attachExistingStorageName"));
				AdfUtil.addPartialTarget(returnEvent
						.getComponent().getParent()
						.findComponent("attachExistingStorageSize"));
				AdfUtil.addPartialTarget(returnEvent
						.getComponent().getParent()
						.findComponent("sbc7"));
			}
		}
	}

	/**
	 * Copies the static IP fields, the use-profile flag and the current network profile from the
	 * UI bean onto the NIC's static configuration. The NIC must already have a non-null static
	 * configuration.
	 */
	private void transferStaticIpInfo(StaticIPConfigUIBean src,
			VirtualNicConfiguration toNic) {
		StaticIPConfigUIBean currentBean = src;
		toNic.getStaticNicConfiguration().setDnsList(
				currentBean.getDnsList());
		toNic.getStaticNicConfiguration().setDefaultGateway(
				currentBean.getDefaultGateway());
		toNic.getStaticNicConfiguration().setHostname(
				currentBean.getHostname());
		toNic.getStaticNicConfiguration().setStaticIp(
				currentBean.getStaticIp());
		toNic.getStaticNicConfiguration().setSubnet(
				currentBean.getSubnet());

		toNic
				.setStaticIPFromNetworkProfile(currentBean
						.isUseNetworkProfileForStaticIP());
		toNic.setNetworkProfile(currentBean.getCurrentNetworkProfile());
	}
}
