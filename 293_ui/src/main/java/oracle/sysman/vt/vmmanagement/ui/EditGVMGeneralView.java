/*
 * Backs the general page of a guest VM edit flow: value-change listeners keep the page model's
 * CPU, memory, boot-order and size fields consistent and refresh dependent components, while
 * handleSubmitEvent copies the page model into a GuestVMConfig, validates tags, boot path and
 * memory, and submits an update job. The page model is resolved from page-flow scope in the
 * constructor and used by many handlers, though several resolve it again at call time. After
 * submission, navigation details and job confirmation data go into the inter-page message bean's
 * parameters, and jobConfirmationDialogListener later routes on from the confirmation dialog.
 * updateVmSize applies a predefined size's vCPU, memory and local storage figures, showing a popup
 * when a figure falls outside the model's limits.
 */
package oracle.sysman.vt.vmmanagement.ui;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichInputNumberSpinbox;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * This class is to provide listener action handlers per Job Wizard button resource ids 
 * such as, submitButtonListener, cancelButtonListener
 *
 */
public class EditGVMGeneralView
{
	/**
	 * Class logger used by submission and boot path validation; the instance logger below is used
	 * only by the job confirmation listener.
	 */
	private static final Logger LOGGER = Logger.getLogger(EditGVMGeneralView.class);
	/**
	 * Holds the page model reference resolved at construction; handlers that use this field rather
	 * than resolving again work on that same object.
	 */
	private EditGVMGeneralPageModel editGVMGeneralPageModel;
	private Logger logger = Logger.getLogger(EditGVMGeneralView.class);
	private String ovmMgrName = "";

	/**
	 * public method to instantiate EditGVMGeneralPageModel bean
	 */
	@SuppressWarnings("unchecked")
	public EditGVMGeneralView()
	{
		// The cast requires the pageFlowScope variable to hold an EditGVMGeneralPageModel.
		editGVMGeneralPageModel = (EditGVMGeneralPageModel) AdfUtil.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");
		ovmMgrName = (String) AdfUtil.resolveVariable("pageFlowScope.ovmMgrName");
	}

	/**
	 * This method handles change of CPU Cap selection 
	 * @param valueChangeEvent
	 */
	public void handleChangeCpuCapModeEvent(ValueChangeEvent valueChangeEvent)
	{
		// The new value is the string of a PreDefined level: CUSTOM re-enables the slider and
		// keeps the current cap, while LOW, MEDIUM and HIGH set the cap to 10, 50 and 100. A value
		// matching none of them leaves the cap unchanged but still disables the slider.
		String newType = (String) valueChangeEvent.getNewValue();
		if (newType.equals(VMBasicConfiguration.PreDefined.CUSTOM.getValue())) {
			editGVMGeneralPageModel.setDisableCpuCapCustom(false);
		}
		else {
			if (newType.equals(VMBasicConfiguration.PreDefined.LOW.getValue())) {
				editGVMGeneralPageModel.getGvmInfoBean().setGvmMaxCpuUtilization(10);
			}
			else if (newType.equals(VMBasicConfiguration.PreDefined.MEDIUM.getValue())) {
				editGVMGeneralPageModel.getGvmInfoBean().setGvmMaxCpuUtilization(50);
			}
			else if (newType.equals(VMBasicConfiguration.PreDefined.HIGH.getValue())) {
				editGVMGeneralPageModel.getGvmInfoBean().setGvmMaxCpuUtilization(100);
			}
			editGVMGeneralPageModel.setDisableCpuCapCustom(true); //disable slider
		}

		//need to refresh slider
		AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("inputNumberSlider1"));
	}

	/**
	 * This method handles change of CPU Priority selection 
	 * @param valueChangeEvent
	 */
	public void handleChangeCpuPriorityModeEvent(ValueChangeEvent valueChangeEvent)
	{
		// Mirrors the cap handler for scheduling priority: CUSTOM enables the slider, LOW, MEDIUM
		// and HIGH set the priority to 10, 50 and 100, and every non-CUSTOM value disables the
		// slider.
		String newType = (String) valueChangeEvent.getNewValue();
		if (newType.equals(VMBasicConfiguration.PreDefined.CUSTOM.getValue())) {
			editGVMGeneralPageModel.setDisableCpuPriorityCustom(false);
		}
		else {
			if (newType.equals(VMBasicConfiguration.PreDefined.LOW.getValue())) {
				editGVMGeneralPageModel.getGvmInfoBean().setGvmPriority(10);
			}
			else if (newType.equals(VMBasicConfiguration.PreDefined.MEDIUM.getValue())) {
				editGVMGeneralPageModel.getGvmInfoBean().setGvmPriority(50);
			}
			else if (newType.equals(VMBasicConfiguration.PreDefined.HIGH.getValue())) {
				editGVMGeneralPageModel.getGvmInfoBean().setGvmPriority(100);
			}
			editGVMGeneralPageModel.setDisableCpuPriorityCustom(true); //disable slider 
		}

		//need to refresh slider
		AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("inputNumberSlider2"));
	}

	/**
	 * This method validates VNC Password and Confirm Password
	 * check whether they are the same or not 
	 * @param facesContext
	 * @param component
	 * @param object
	 */
	public void checkConfirmPwd(FacesContext facesContext, UIComponent component, Object object)
	{
		// Validator for the confirmation field: the submitted text is compared with the password
		// currently stored in the page model; on a mismatch the component is marked invalid and an
		// error message is attached to its client id so it appears with that field.
		String confirmPwd = (String) object;
        String pwd = editGVMGeneralPageModel.getGvmInfoBean().getGvmVNCPassword();
		if (!pwd.equals(confirmPwd)) {
			((EditableValueHolder) component).setValid(false);

			FacesMessage fm = new FacesMessage("Password confirmation is not identical");
			fm.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(component.getClientId(facesContext), fm);
		}
	}

	/**
	 * This method 
	 * Submit Edit Guest VM Job
	 * @return
	 */
	public String handleSubmitEvent()
	{
		// Outcome that opens the job confirmation dialog; the early returns of null below keep the
		// user on the page with the error message shown.
		String retAction = "dialog:goto_vt-job-confirm";
		GuestVMConfig gvmConfig = null;
		RequestSummary summary = null;
		try {
			// The virtualization context is set on the current connection before the manager is
			// obtained; a SQLException is logged and rethrown as EMSystemException, so no job is
			// attempted.
			VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", AdfUtil.getClientLocale());
		}
		catch (SQLException sqex) {
	           LOGGER.severe(sqex.getMessage(), sqex);
	           throw new EMSystemException(MessageType.ERROR,
	                  new LocalizedMessage(
	                        "An error was encountered while attempting to setting the execution context. Please see logs for detail."),
	                  new LocalizedMessage("handleUpdateGuestVMJob failure for Guest VM " + editGVMGeneralPageModel.getGvmInfoBean().getGvmName()), sqex);
		}

		GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();
		GuestVMManager gvmManager = null;
		gvmManager = gvmmFactory.getGvmManager();
		// The config obtained from the manager is filled from the page model below, with disks and
		// NICs added to it one at a time.
		gvmConfig = gvmManager.getGuestVMConfig();

		try {
			GVMInfoBean gvmInfoBean = editGVMGeneralPageModel.getGvmInfoBean();
			// The VM name comes from the page model's target name, not from the info bean's GVM
			// name that the error messages use.
			gvmConfig.getBasicConfig().setVmName(editGVMGeneralPageModel.getTargetName());
			gvmConfig.getBasicConfig().setDescription(gvmInfoBean.getGvmDescription());
			gvmConfig.getBasicConfig().setMemory(gvmInfoBean.getGvmMemory());
			gvmConfig.getBasicConfig().setNumCPUs(gvmInfoBean.getGvmNumberOfProcessors());
			// Cap and priority are sent as custom types built from the numeric values, so a LOW
			// selection travels as a custom value of 10 rather than as a predefined level.
			gvmConfig.getBasicConfig().setVcpuSchedulingCap(VCPUSchedulingCap.getCustomType(gvmInfoBean.getGvmMaxCpuUtilization()));
			gvmConfig.getBasicConfig().setVcpuSchedulingPriority(VCPUSchedulingPriority.getCustomType(gvmInfoBean.getGvmPriority()));
			gvmConfig.getBasicConfig().setVmSizeType(editGVMGeneralPageModel.getVmSizeType());
			gvmConfig.getBasicConfig().setVncPassword(gvmInfoBean.getGvmVNCPassword());
			gvmConfig.getBasicConfig().setHaEnabled(gvmInfoBean.getGvmHighAvailability());
			gvmConfig.getBasicConfig().setViridianEnabled(gvmInfoBean.getGvmViridian());
			gvmConfig.getBasicConfig().setKeyMapName(gvmInfoBean.getGvmKeyMapName());
			gvmConfig.getBasicConfig().setDomainType(gvmInfoBean.getGvmDomainType());
			gvmConfig.getBasicConfig().setMouseType(gvmInfoBean.getGvmMouse());
			gvmConfig.getBasicConfig().setOSType(gvmInfoBean.getGvmOSType());
			gvmConfig.getBasicConfig().setMemoryLimit(gvmInfoBean.getGvmMaxMemory());
			gvmConfig.getBasicConfig().setNumCPUsLimit(gvmInfoBean.getGvmMaxNumberOfProcessors());
			//handle to validate tag name
			String tag = gvmInfoBean.getGvmTags();
			// Tag checks run after the basic fields are copied but before submission; a failure
			// shows the message on the tags input and returns null, so the partly filled config is
			// abandoned.
			if (DeploymentUtil.isTagNameTooLong(tag)) {
				UIUtils
						.showErrorMessage(
								editGVMGeneralPageModel.getTagsInputText().getClientId(FacesContext.getCurrentInstance()),
								"oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
								"MSG_ERROR_SUMMARY", "MSG_ERROR_INVALID_TAGS_LENGTH");
				return null;
			}
			else if (!DeploymentUtil.validateTagString(tag)) {
				UIUtils.showErrorMessage(
						editGVMGeneralPageModel.getTagsInputText().getClientId(FacesContext.getCurrentInstance()),
						"oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
						"MSG_ERROR_SUMMARY", "MSG_ERROR_INVALID_TAGS_FORMAT");
				return null;
			}

			gvmConfig.getBasicConfig().setTagString(gvmInfoBean.getGvmTags());
			gvmConfig.getBasicConfig().setStartPolicy(gvmInfoBean.getGvmStartPolicy());

			// find out the boot sequence first
			List<GVMInfoBean.BootType> bootOrder = editGVMGeneralPageModel.getBootOrder();
			// Capacity 3 is only an initial size; the list grows if more entries are kept.
			List<String> gvmBootOrder = new ArrayList<String>(3);
			boolean pxe = false;
			for (GVMInfoBean.BootType bt : bootOrder) {
				// The name is compared with the string value of the NONE boot type, as in the PXE
				// test below, so an entry is skipped when getName() returns null or None.
				if (bt.getName() != null && !bt.getName().equals(VMBasicConfiguration.BootType.NONE.getValue())) {

					// Entries are placed by their one-based sequence number, so sequence "2" goes
					// to index 1. ArrayList.add(index, element) needs index no greater than the
					// current size, so kept entries must come with sequence numbers 1, 2, 3 in
					// list order; otherwise an IndexOutOfBoundsException, or a
					// NumberFormatException for non-numeric text, reaches the catch below.
					gvmBootOrder.add(Integer.parseInt(bt.getSequenceNum()) - 1, bt.getName());
					if (bt.getName().equals(VMBasicConfiguration.BootType.PXE.getValue()))
						pxe = true;
				}
			}
			gvmConfig.getBasicConfig().setBootOrder(gvmBootOrder);
			// The boot path is validated and sent only when PXE is in the boot order, the domain
			// type is exactly "Xen PVM" and a path was entered; in every other case no network
			// boot path is set on the config.
			if (pxe
					&& (gvmInfoBean.getGvmDomainType() != null && gvmInfoBean.getGvmDomainType().equals("Xen PVM") && gvmInfoBean
							.getNetworkBootPath() != null)) {
				//check boot path
				if (!validateNetworkBootPath(gvmInfoBean.getNetworkBootPath())) {
					UIUtils.showErrorMessage(
							editGVMGeneralPageModel.getBootPathInputText().getClientId(FacesContext.getCurrentInstance()),
							"oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
							"MSG_ERROR_SUMMARY", "MSG_ERROR_INVALID_BOOTPATH_FORMAT");
					return null;
				}
				gvmConfig.getBasicConfig().setNetworkBootPath(gvmInfoBean.getNetworkBootPath());
			}

			// When memory is not editable, current and maximum memory must match, which is what
			// handleMemoryChangeEvent maintains in that mode; a mismatch is reported as a
			// page-level message through a null client id.
			if (!editGVMGeneralPageModel.isMemoryEditable()
					&& (gvmInfoBean.getGvmMaxMemory() != gvmInfoBean.getGvmMemory())) {
				UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
						"MSG_ERROR_SUMMARY", "MSG_ERROR_INVALID_HVM_MEMORY");
				return null;
			}

			//handle disks and vifs
			//disks
			VirtualDiskConfiguration disk = null;
			// Each storage row becomes a VirtualDiskConfiguration; a new row on default storage is
			// sent as storage type "Default", otherwise the row's storage name and uuid go into
			// the array fields for "Storage Array" or the repository fields for "Repository".
			if (gvmInfoBean.getStorages() != null && gvmInfoBean.getStorages().size() > 0) {
				for (GVMDiskStoragesBean d : gvmInfoBean.getStorages()) {
					disk = new VirtualDiskConfiguration();

					disk.setDiskName(d.getGvmDiskName());
					disk.setSizeInMB(d.getGvmDiskSize());
					if (d.isStorageDefault() && d.isNewCreated()) {
						disk.setStorageType("Default");
					}
					else {
						if (d.getGvmDiskStorageType() != null) {
							if (d.getGvmDiskStorageType().equals("Storage Array")) {
								disk.setSaName(d.getGvmDiskStorage());
								disk.setSaUuid(d.getGvmDiskStorageUuid());
							}
							else if (d.getGvmDiskStorageType().equals("Repository")) {
								disk.setReposName(d.getGvmDiskStorage());
								disk.setReposUuid(d.getGvmDiskStorageUuid());
							}
							// Any other non-null type is passed through with no storage name or
							// uuid set, and a null type falls back to "Default".
							disk.setStorageType(d.getGvmDiskStorageType());
						}
						else {
							disk.setStorageType("Default");
						}
					}
					disk.setCloneType(d.getGvmDiskCloneType());
					disk.setDiskUuid(d.getGvmDiskUuid());
					disk.setIsoFile(d.isIsoFile());
					disk.setNewCreated(d.isNewCreated());
					if (d.isShared()) {
						disk.setType(VirtualDiskConfiguration.Type.Shared);
					}
					else {
						disk.setType(VirtualDiskConfiguration.Type.Local);
					}
					// Mode is ReadOnly only for an exact match of its string; any other value,
					// including null, becomes ReadWrite.
					if (VirtualDiskConfiguration.Mode.ReadOnly.getValue().equals(d.getGvmDiskMode())) {
						disk.setMode(VirtualDiskConfiguration.Mode.ReadOnly);
					}
					else {
						disk.setMode(VirtualDiskConfiguration.Mode.ReadWrite);
					}
					disk.setQosList(d.getGvmDiskQos());
					gvmConfig.addDisk(disk);
				}
			}

			//vifs
			VirtualNicConfiguration nic = null;
			if (gvmInfoBean.getVifs() != null && gvmInfoBean.getVifs().size() > 0) {
				for (GVMNetworkInterfaceBean n : gvmInfoBean.getVifs()) {
					nic = new VirtualNicConfiguration();
					nic.setNicName(n.getGvmInterfaceName());
					// A network of null or "System Assigned" leaves the backend network unset, so
					// the NIC carries only name, type and MAC.
					if (n.getGvmInterfaceNetwork() != null && !n.getGvmInterfaceNetwork().equals("System Assigned")) {
						nic.setBackendNetwork(n.getGvmInterfaceNetwork());
						nic.setBackendNetworkUuid(n.getGvmInterfaceNetworkUuid());
					}
					nic.setType(n.getGvmInterfaceType());
					nic.setMacAddress(n.getGvmInterfaceMAC());
					gvmConfig.addNic(nic);
				}
			}

			// Submits against the target name with target type "oracle_vm_guest"; the returned
			// summary's request id builds the job page link below.
			summary = gvmManager.submitUpdateGvmJob (editGVMGeneralPageModel.getTargetName(), "oracle_vm_guest", gvmConfig);     
        }
		catch (Exception e) {
			// Any failure while building or submitting the config is logged and rethrown as
			// EMSystemException; validation failures never reach here because they return first.
			LOGGER.severe(e.getMessage(), e);
			 
			throw new EMSystemException(MessageType.ERROR,
                new LocalizedMessage(
                      "An error was encountered while attempting to submitting the job. Please see logs for detail."),
                new LocalizedMessage("handleUpdateGuestVMJob failure for Guest VM " + editGVMGeneralPageModel.getGvmInfoBean().getGvmName()), e);
		}
        // Re-resolves the page model from the same page-flow variable the constructor used.
        EditGVMGeneralPageModel modelBean = (EditGVMGeneralPageModel)AdfUtil.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");

        // Navigation parameters point at the edited target's home page for when the confirmation
        // flow exits.
        setNavDetails(modelBean.getTargetName(),modelBean.getTargetType());


        // hand the job confirmation data over to the confirmation dialog
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();  
        // Confirmation data carries the success message, the outcome "exit", the current
        // inter-page parameters and a job page URL whose job name ends with the request id;
        // request id 42 gives "EM-UpdateGuestVirtualMachine-42".
        VtJobConfirmationData jobData =
        new VtJobConfirmationData(VtCentralUiUtil.getRscMsg(VtCentralUiUtil.getCurrentUserLocale(),
                                                             "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
                                                             "EDIT_GVM_JOB_HAS_BEEN_SUBMITTED_SUCCESS"),
                                  getReturnOutcome(), ipmBean.getParams(), 
                                  VtCentralUiUtil.getJobPageUrlByJobName("EM-UpdateGuestVirtualMachine-"+summary.getRequestId(), false));

        // Stored under jobConfirmDataInput before the outcome is returned, so the data is in place
        // when the dialog opens.
        ipmBean.getParams().put("jobConfirmDataInput", jobData);
		return retAction;
	}

	/** This method returns the outcome of the Job confirmation dialog
	 * @return
	 */
	private String getReturnOutcome()
	{
		// Always "exit"; jobConfirmationDialogListener later replaces the outcome on the returned
		// data with "exitToLogical".
		return "exit";
	}

	/**
	 * Only records navigation parameters for the edited target; it does not build or submit a job.
	 */
	public void submitButtonListener(ActionEvent actionEvent)
	{
        EditGVMGeneralPageModel modelBean = (EditGVMGeneralPageModel)AdfUtil.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");

        setNavDetails(modelBean.getTargetName(), modelBean.getTargetType());
    }

    /**
     * Cancel navigates to the parent page's target rather than the edited one.
     */
    public void cancelButtonListener(ActionEvent actionEvent) {
        EditGVMGeneralPageModel modelBean = (EditGVMGeneralPageModel)AdfUtil.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");
        setNavDetails(modelBean.getParentPageTargetName(), modelBean.getParentPageTargetType());
    }

    /**
     * Writes target type, name and a TARGET_HOME activity type into the inter-page parameters;
     * this bean is resolved through the sdk_ipmbean variable, while handleSubmitEvent takes the
     * current instance directly.
     */
    private void setNavDetails(String targetName, String targetType) {
        InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");

        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);

        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
       
    }

	/**
	 * This method handles post closing of job confirmation dialog
	 * 
	 * @param returnEvent
	 */
	public void jobConfirmationDialogListener(ReturnEvent returnEvent)
	{
		try {
			// The return value is expected to be the VtJobConfirmationData built in
			// handleSubmitEvent; a null or other value throws, and the exception is logged and
			// shown as an error dialog rather than propagated.
			VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
			jobData.setReturnOutcome("exitToLogical");
			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
		}
		catch (Exception ex) {
			logger.severe("Unexpected Error!", ex);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
	}

	//handle VmSizeType change
	public void handleVmSizeTypeChangeEvent(ValueChangeEvent valueChangeEvent)
	{
		// A null or empty selection skips updateVmSize but the three components, found by id among
		// the event component's siblings, are refreshed either way.
		String vmSizeVal = (String) valueChangeEvent.getNewValue();

		EditGVMGeneralPageModel modelBean = (EditGVMGeneralPageModel) AdfUtil
				.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");

		// The popup with id p9 is passed down and shown by updateVmSize when a size cannot be
		// applied.
		RichPopup popup = (RichPopup) valueChangeEvent.getComponent().getParent().findComponent("p9");

		if (vmSizeVal != null && !"".equals(vmSizeVal)) {
			updateVmSize(vmSizeVal, modelBean, popup);
		}

		AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("soc13"));
		AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("pfl10"));
		AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("pc1"));

	}

	public void updateVmSize(String vmSizeType, EditGVMGeneralPageModel modelBean, RichPopup popup)
	{
		// A size name missing from the model's size map, such as "Custom", removes the first disk
		// created by an earlier size choice and shows the popup unless the name is "Custom".
		List<GVMDiskStoragesBean> storages = modelBean.getGvmInfoBean().getStorages();
		VmSizeObject sizeObj = modelBean.getVmSizeObjectMap().get(vmSizeType);
		if (sizeObj == null) {
			//remove the first disk that was created by a vm size
			for (GVMDiskStoragesBean disk : storages) {
				if (disk.isCreatedByVmSize()) {
					storages.remove(disk);
					// Breaking right after the removal stops the for-each before it continues over
					// the changed list, which would throw ConcurrentModificationException.
					break;
				}
			}

			//vmtype==custom, do nothing
			if (vmSizeType != null && !vmSizeType.equals("Custom")) {
				popup.show(new RichPopup.PopupHints());
			}
		}
		else {
			// Maximum vCPUs and memory are set first, unless the max fields are disabled and the
			// domain is "Xen PVM"; each value must lie within the model's inclusive bounds,
			// otherwise a non-Custom size shows the popup and returns, keeping any assignments
			// already made.
			if (!editGVMGeneralPageModel.isDisableMaxValue()
					|| !modelBean.getGvmInfoBean().getGvmDomainType().equals("Xen PVM")) {
				if (sizeObj.getVcpu() >= modelBean.getMinValueForMaxVCpus()
						&& sizeObj.getVcpu() <= modelBean.getMaxValueForMaxVCpus()) {
					modelBean.getGvmInfoBean().setGvmMaxNumberOfProcessors(sizeObj.getVcpu());
				}
				else {
					if (vmSizeType != null && !vmSizeType.equals("Custom")) {
						popup.show(new RichPopup.PopupHints());
						return; //if neccessary, we should rollback all changes
					}
				}

				if (sizeObj.getMemory() >= modelBean.getMinValueForMaxMemory()
						&& sizeObj.getMemory() <= modelBean.getMaxValueForMaxMemory()) {
					modelBean.getGvmInfoBean().setGvmMaxMemory(sizeObj.getMemory());
				}
				else {
					if (vmSizeType != null && !vmSizeType.equals("Custom")) {
						popup.show(new RichPopup.PopupHints());
						return;
					}
				}
			}

			// Current vCPUs and memory are then checked against their own bounds; a size of 4
			// vCPUs with bounds 1..8 sets 4, while bounds 1..2 show the popup and stop before
			// memory or storage change.
			if (sizeObj.getVcpu() >= modelBean.getMinValueForVCpus()
					&& sizeObj.getVcpu() <= modelBean.getMaxValueForVCpus()) {
				modelBean.getGvmInfoBean().setGvmNumberOfProcessors(sizeObj.getVcpu());
			}
			else {
				if (vmSizeType != null && !vmSizeType.equals("Custom")) {
					popup.show(new RichPopup.PopupHints());
					return;
				}
			}

			if (sizeObj.getMemory() >= modelBean.getMinValueForMemory()
					&& sizeObj.getMemory() <= modelBean.getMaxValueForMemory()) {
				modelBean.getGvmInfoBean().setGvmMemory(sizeObj.getMemory());
			}
			else {
				if (vmSizeType != null && !vmSizeType.equals("Custom")) {
					popup.show(new RichPopup.PopupHints());
					return;
				}
			}

			//local_storage
			long additionalLocalStorage = sizeObj.getLocalStorage() - this.getTotalSizeInMB(storages);
			//go through list till find first local storage
			GVMDiskStoragesBean target = null;
			// The local storage difference is the size's local storage minus the total of all
			// current disks, so 20480 wanted with 15360 present gives 5120; the first disk created
			// by a size, or named "Local_storage", absorbs that difference.
			for (GVMDiskStoragesBean disk : storages) {
				//also VM should have at least 1 storage under non-Cutsom && low, medium, high
				if (disk.isCreatedByVmSize() || disk.getGvmDiskName().equals("Local_storage")) {
					target = disk;
					break;
				}
			}

			// With no such disk, a positive difference creates a new local, read-write,
			// default-storage disk of exactly that size, flagged as created by a size so a later
			// unknown size can remove it; a negative difference shows the popup, and zero changes
			// nothing.
			if (target == null && additionalLocalStorage > 0) {
				target = new GVMDiskStoragesBean();
				target.setGvmDiskName("Local_storage");
				target.setGvmDiskSize(additionalLocalStorage);
				target.setGvmDiskMode(VirtualDiskConfiguration.Mode.ReadWrite.getValue());
				target.setShared(false);
				target.setGvmDiskType(VirtualDiskConfiguration.Type.Local.getValue());
				target.setGvmDiskQos(null);
				target.setGvmDiskAssoStorageArray(null);
				target.setCreatedByVmSize(true);
				target.setStorageDefault(true);
				target.setNewCreated(true);
				storages.add(target);
			}
			else if (target == null && additionalLocalStorage < 0) {
				popup.show(new RichPopup.PopupHints());
			}
			else if (target == null && additionalLocalStorage == 0) {
			}
			else {
				// Otherwise the difference is added to the target, so 10240 with a difference of
				// -4096 becomes 6144; a result of zero or less removes the disk, and the popup
				// appears only when the result is strictly negative.
				if (target.getGvmDiskSize() + additionalLocalStorage > 0) {
					target.setGvmDiskSize(target.getGvmDiskSize() + additionalLocalStorage);
				}
				else {
					//just save current disk size
					long temp = target.getGvmDiskSize();
					storages.remove(target);
					if (temp + additionalLocalStorage < 0) {
						popup.show(new RichPopup.PopupHints());
					}
				}
			}
		}
	}

	/**
	 * Sums disk sizes in MB; a null list counts as 0.
	 */
	private long getTotalSizeInMB(List<GVMDiskStoragesBean> disks)
	{
		long sum = 0;
		if (disks != null) {
			for (GVMDiskStoragesBean disk : disks) {
				sum += disk.getGvmDiskSize();
			}
		}
		return sum;
	}

	/**
	 * Confirming the dialog switches the size type to "Custom" and refreshes the same three
	 * components as handleVmSizeTypeChangeEvent, looked up two levels above the dialog component.
	 */
	public void handleConfirmEvent(DialogEvent dialogEvent)
	{
		EditGVMGeneralPageModel modelBean = (EditGVMGeneralPageModel) AdfUtil
				.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");
		modelBean.setVmSizeType("Custom");

		AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().getParent().findComponent("soc13"));
		AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().getParent().findComponent("pfl10"));
		AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().getParent().findComponent("pc1"));
	}

	/**
	 * Accepts any string that java.net.URL can parse, which requires a known protocol such as http
	 * or ftp but does not contact the host; a malformed value is logged and yields false.
	 */
	private boolean validateNetworkBootPath(String url)
	{
		try {
			new URL(url);
		}
		catch (MalformedURLException e) {
			LOGGER.severe(e.getMessage(), e);
			return false;
		}
		return true;
	}

	//PxeBoot related methods
	public void handleBootTypeChangeEvent(ValueChangeEvent valueChangeEvent)
	{
		// PXE entries are counted over the model's boot order; if the only PXE entry changes to
		// another type the install path is disabled, and if there was none and the new value is
		// PXE on a "Xen PVM" domain it is enabled. Other changes, such as adding a second PXE
		// entry, leave it as it is.
		String currentBT = (String) valueChangeEvent.getNewValue();
		String previousBT = (String) valueChangeEvent.getOldValue();
		int pxeNum = 0;
		for (GVMInfoBean.BootType bt : editGVMGeneralPageModel.getBootOrder()) {
			if (bt.getName().equals(VMBasicConfiguration.BootType.PXE.getValue()))
				pxeNum++;
		}
		if (pxeNum == 1 && previousBT.equals(VMBasicConfiguration.BootType.PXE.getValue())
				&& !currentBT.equals(VMBasicConfiguration.BootType.PXE.getValue())) {
			editGVMGeneralPageModel.setDisableInstallPath(true);
			AdfUtil.addPartialTarget(editGVMGeneralPageModel.getBootPathInputText());
		}
		if (pxeNum == 0 && currentBT.equals(VMBasicConfiguration.BootType.PXE.getValue())
				&& (editGVMGeneralPageModel.getGvmInfoBean().getGvmDomainType() != null && editGVMGeneralPageModel
				.getGvmInfoBean().getGvmDomainType().equals("Xen PVM"))) {
			editGVMGeneralPageModel.setDisableInstallPath(false);
			AdfUtil.addPartialTarget(editGVMGeneralPageModel.getBootPathInputText());
		}
	}

	public void handleDomainTypeChangeEvent(ValueChangeEvent valueChangeEvent)
	{
		// Switching to "Xen PVM" enables the boot path input only when some boot entry is already
		// PXE, and with no PXE entry leaves it as it was; any other domain type disables it.
		if (valueChangeEvent.getNewValue().equals("Xen PVM")) {
			int pxeNum = 0;
			for (GVMInfoBean.BootType bt : editGVMGeneralPageModel.getBootOrder()) {
				if (bt.getName().equals(VMBasicConfiguration.BootType.PXE.getValue()))
					pxeNum++;
			}
			if (pxeNum > 0) {
				editGVMGeneralPageModel.setDisableInstallPath(false);
				AdfUtil.addPartialTarget(editGVMGeneralPageModel.getBootPathInputText());
			}
		}
		else {
			editGVMGeneralPageModel.setDisableInstallPath(true);
			AdfUtil.addPartialTarget(editGVMGeneralPageModel.getBootPathInputText());
		}
	}

	public void handleMaxMemoryChangeEvent(ValueChangeEvent valueChangeEvent)
	{
		// The new maximum memory becomes the upper limit of the memory spinbox with id
		// inputNumberSpinbox2, which is then refreshed to show the new limit.
		RichInputNumberSpinbox memoryComp = (RichInputNumberSpinbox) valueChangeEvent.getComponent().getParent()
				.findComponent("inputNumberSpinbox2");
		memoryComp.setMaximum((Number) valueChangeEvent.getNewValue());
		AdfUtil.addPartialTarget(memoryComp);
	}

	public void handleMemoryChangeEvent(ValueChangeEvent valueChangeEvent)
	{
		// When memory is editable the two fields stay independent; otherwise the new memory value
		// is copied into the max memory spinbox ins1, keeping the equality that handleSubmitEvent
		// checks.
		if (editGVMGeneralPageModel.isMemoryEditable())
			return;
		RichInputNumberSpinbox maxMemoryComp = (RichInputNumberSpinbox) valueChangeEvent.getComponent().getParent()
				.findComponent("ins1");
		maxMemoryComp.setValue((Number) valueChangeEvent.getNewValue());
		AdfUtil.addPartialTarget(maxMemoryComp);
	}

	public void handleMaxVCpusChangeEvent(ValueChangeEvent valueChangeEvent)
	{
		// Same as the memory case for vCPUs: the new maximum becomes the limit of
		// inputNumberSpinbox1.
		RichInputNumberSpinbox vcpusComp = (RichInputNumberSpinbox) valueChangeEvent.getComponent().getParent()
				.findComponent("inputNumberSpinbox1");
		vcpusComp.setMaximum((Number) valueChangeEvent.getNewValue());
		AdfUtil.addPartialTarget(vcpusComp);
	}

	public void handleOSTypeChangeEvent(ValueChangeEvent valueChangeEvent)
	{		
		// The Viridian visibility flag is updated only when both version checks pass: true if the
		// OS type contains "Windows", false otherwise; if either check fails it keeps its value.
		if (editGVMGeneralPageModel.isOvmVersionGT3_4_5() && editGVMGeneralPageModel.isAgentVtPlugin13_3_0()) {
			String vmOSType = (String) valueChangeEvent.getNewValue();
			if (vmOSType.contains("Windows"))
				editGVMGeneralPageModel.getGvmInfoBean().setGvmShowViridian(true);
			else
				editGVMGeneralPageModel.getGvmInfoBean().setGvmShowViridian(false);
			// Refreshes the component by its absolute id so the changed visibility is rendered.
			doPartialTrigger("emT:r1:pb19");
		}
	}
	
	private void doPartialTrigger(String uicompStr)
    {  	    
 	    // A lookup that finds nothing is skipped, so an id that does not resolve causes no error.
 	    UIComponent uicomp = AdfUtil.findComponent(uicompStr);
	    if (uicomp != null){
	    	AdfUtil.addPartialTarget(uicomp);
	    }
    }

}
