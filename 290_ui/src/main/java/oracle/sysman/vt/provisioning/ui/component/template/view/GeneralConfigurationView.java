/*
 * Backs the general configuration step of a VM template flow: each event handler reads and writes
 * one page model taken from pageFlowScope, which holds the template bean with its disk and NIC
 * lists plus the current selection and a separate editing copy. Table selection events record the
 * current disk or NIC, and popup fetch handlers copy that row into an editing object. Dialog
 * handlers act only on the yes or ok outcome, writing the edited values back or adding and
 * removing list entries, then ask ADF for a partial refresh of the affected table. The storage and
 * network pickers also use the targetAndSourceSelectionBean page model, and goNext validates
 * memory, CPU and tag values before moving on.
 */
package oracle.sysman.vt.provisioning.ui.component.template.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.NetworkSummaryBean;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.BaseSourcePageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.TargetAndSourceVMBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

import org.apache.myfaces.trinidad.event.LaunchEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * View class for the Basic Configuration Page
 * 
 */
public class GeneralConfigurationView {

  /**
   * Used by the delete, storage lookup and network query handlers to log failures as severe.
   */
  private static final Logger LOGGER = Logger.getLogger(GeneralConfigurationView.class);

  /**
   * Resolved once when the view is constructed, so every handler works on the same page model
   * instance; it is the shared state all methods below depend on, and the EL variable must already
   * exist in pageFlowScope.
   */
  private GeneralConfigurationPageModel generalConfig = (GeneralConfigurationPageModel) AdfUtil
          .resolveVariable("pageFlowScope.generalConfigurationBean");

  public GeneralConfigurationView() {
  }

  /**
   * Handle the change of the CPU Cap value
   * 
   * @param valueChangeEvent
   */
  public void handleChangeCapValueEvent(ValueChangeEvent valueChangeEvent) {
    // Handle the CPU cap change
    String newType = (String) valueChangeEvent.getNewValue();

    // Choosing CUSTOM only enables the textbox and leaves the stored cap as it was, so the user
    // starts editing from the previous value.
    if (newType.equals(VMBasicConfiguration.PreDefined.CUSTOM.getValue())) {
      // Open up the textbox for custom usage
      generalConfig.setDisableCpuCapCustom(false);
    } else {
      // Revert back to the predefined value
      if (newType.equals(VMBasicConfiguration.PreDefined.LOW.getValue())) {
        // For example, choosing LOW stores a cap of 10 and disables the textbox; a value that
        // matches none of the four constants leaves the cap unchanged but still disables the
        // textbox.
        generalConfig.getTemplateBean().setCpuUtilizationCap(10);
      } else if (newType.equals(VMBasicConfiguration.PreDefined.MEDIUM.getValue())) {
        generalConfig.getTemplateBean().setCpuUtilizationCap(50);
      } else if (newType.equals(VMBasicConfiguration.PreDefined.HIGH.getValue())) {
        generalConfig.getTemplateBean().setCpuUtilizationCap(100);
      }
      // Gray out the textbox field
      generalConfig.setDisableCpuCapCustom(true);
    }
    // Refresh the value to get the pre-defined value
    AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("ins2"));
  }

  /**
   * Handle the change of the CPU Priority value
   * 
   * @param valueChangeEvent
   */
  public void handleChangePriorityValueEvent(ValueChangeEvent valueChangeEvent) {

    // Handle the priority change
    String newType = (String) valueChangeEvent.getNewValue();
    // Same pattern as the CPU cap handler: CUSTOM enables the textbox without touching the stored
    // priority.
    if (newType.equals(VMBasicConfiguration.PreDefined.CUSTOM.getValue())) {
      // Open up the textbox for custom usage
      generalConfig.setDisableCpuPriorityCustom(false);
    } else {
      // Revert back to the predefined value
      if (newType.equals(VMBasicConfiguration.PreDefined.LOW.getValue())) {
        // LOW, MEDIUM and HIGH map to priorities 1, 50 and 100; the textbox is disabled afterwards
        // in every non-CUSTOM case.
        generalConfig.getTemplateBean().setCpuPriority(1);
      } else if (newType.equals(VMBasicConfiguration.PreDefined.MEDIUM.getValue())) {
        generalConfig.getTemplateBean().setCpuPriority(50);
      } else if (newType.equals(VMBasicConfiguration.PreDefined.HIGH.getValue())) {
        generalConfig.getTemplateBean().setCpuPriority(100);
      }
      // Gray out the textbox field
      generalConfig.setDisableCpuPriorityCustom(true);
    }
    // Refresh the value to get the pre-defined value
    AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("ins1"));
  }

  /**
   * On Delete of the disk from the List
   * 
   * @param actionEvent
   */
  public void handleDeleteDiskConfirmationDialog(DialogEvent actionEvent) {

    // Only the yes outcome removes the disk; any other outcome leaves both the list and the
    // selection untouched.
    if (actionEvent.getOutcome().compareTo(DialogEvent.Outcome.yes) == 0) {
      try {
        // Remove the disk
        generalConfig.getTemplateBean().getVmDiskList().remove(generalConfig.getCurrentSelectedDisk());
        // The selection is cleared after removal so later edit, delete or warning handlers do not
        // act on a row that is no longer in the list.
        generalConfig.setCurrentSelectedDisk(null);

        // Refresh the Disk Table
        AdfUtil.addPartialTarget("emT:ph3");

      } catch (Exception e) {
        // Show the error message
        String[] params = { generalConfig.getCurrentSelectedDisk().getDiskName() };
        // The error shown to the user and the logged message use the same key and disk-name
        // parameter.
        DeploymentUtil.showErrorMessage(null, "DISK_DELETE_ERROR_MSG", params, "DISK_DELETE_ERROR_DETAIL_MSG", null);
        // Log the error as severe
        LOGGER.severe(DeploymentUtil.getLocalizedString("DISK_DELETE_ERROR_MSG", params), e);
      }
    }
  }

  /**
   * Records the disk row picked in the table so the edit popup, delete dialog and warning message
   * all act on it.
   */
  public void handleDiskSelectionEvent(SelectionEvent selectionEvent) {

    RichTable table = (RichTable) selectionEvent.getSource();
    StorageConfiguration selectedRow = (StorageConfiguration) table.getSelectedRowData();
    generalConfig.setCurrentSelectedDisk(selectedRow);
  }

  /**
   * Records the NIC row picked in the table; the edit, delete, network-launch and warning handlers
   * all read it back.
   */
  public void handleNicSelectionEvent(SelectionEvent selectionEvent) {

    RichTable table = (RichTable) selectionEvent.getSource();
    NicConfiguration selectedRow = (NicConfiguration) table.getSelectedRowData();
    generalConfig.setCurrentSelectedNic(selectedRow);
  }

  /**
   * Builds a separate NicConfiguration from the selected NIC so changes in the popup do not touch
   * the table row until handleEditNicInApp copies them back on ok; a NIC must already be selected.
   */
  public void prepareForEditNic(PopupFetchEvent popupFetchEvent) {

    NicConfiguration virtualNic = generalConfig.getCurrentSelectedNic();

    NicConfiguration editingNic = new NicConfiguration(virtualNic.getNicName(), "", null,
            virtualNic.getBackendNetwork(), virtualNic.getIpAssignmentType(), virtualNic.getNetworkProfileName(),
            virtualNic.isFromDefinition(), true);
    // The backend network ID is not a constructor argument, so it is copied here to keep the ID
    // paired with the network name.
    editingNic.setBackendNetworkID(virtualNic.getBackendNetworkID());
    generalConfig.setEditingNic(editingNic);
  }

  public void handleEditNicInApp(DialogEvent event) {
    // On ok only the network name, network ID and type are copied back to the selected row; any
    // other field changed on the editing copy is discarded, and cancel leaves the row as it was.
    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
      generalConfig.getCurrentSelectedNic().setBackendNetwork(generalConfig.getEditingNic().getBackendNetwork());
      generalConfig.getCurrentSelectedNic().setBackendNetworkID(generalConfig.getEditingNic().getBackendNetworkID());

      // Copy the QOS priority type
      generalConfig.getCurrentSelectedNic().setType(generalConfig.getEditingNic().getType());
    }
  }

  /**
   * Handling the network dialog for deployment.
   * 
   * @param returnEvent
   */
  public void handleSelectNetworkEvent(ReturnEvent returnEvent) {
    // A null return value leaves the editing NIC unchanged.
    NetworkSummaryBean network = (NetworkSummaryBean) returnEvent.getReturnValue();
    if (null != network) {
      // A system-assigned network, or one without a name, clears both the name and the ID to empty
      // strings so they stay consistent; getAssignedType is evaluated before the name check.
      if (network.getAssignedType().equals("System Assigned") || null == network.getNetworkName()) {
        // cannot find the system assigned network name, just set it to be empty
        generalConfig.getEditingNic().setBackendNetwork("");
        generalConfig.getEditingNic().setBackendNetworkID("");
      } else {
        generalConfig.getEditingNic().setBackendNetworkID(network.getNetworkID());
        generalConfig.getEditingNic().setBackendNetwork(network.getNetworkName());
      }
    }
  }

  /**
   * Handling of invoking the network selection for deployment. Passes the type of the selected NIC
   * to the network message bean.
   * 
   * @param launchEvent
   */
  public void handleInvokeNetworkEvent(LaunchEvent launchEvent) {
    // Runs before the network dialog opens, handing it the selected NIC's type through the network
    // message bean; a NIC must be selected.
    String type = generalConfig.getCurrentSelectedNic().getType();
    generalConfig.getNetworkMessageBean().setNetworkType(type);
  }

  /**
   * Builds the delete confirmation text from the selected disk's name, so a disk must be selected
   * before the dialog renders.
   */
  public String getDiskDeleteWarningMessage() {
    String[] params = { generalConfig.getCurrentSelectedDisk().getDiskName() };
    return DeploymentUtil.getLocalizedString("DELETE_DISK_WARNING", params);
  }

  /**
   * On Delete of the NIC from the List
   * 
   * @param actionEvent
   */
  public void handleDeleteNicConfirmationDialog(DialogEvent actionEvent) {

    // Mirrors the disk deletion: only yes removes the selected NIC, then the selection is cleared
    // and the NIC table refreshed.
    if (actionEvent.getOutcome().compareTo(DialogEvent.Outcome.yes) == 0) {
      try {
        // Remove the NIC
        generalConfig.getTemplateBean().getVmNicList().remove(generalConfig.getCurrentSelectedNic());
        generalConfig.setCurrentSelectedNic(null);

        // Refresh the NIC Table
        AdfUtil.addPartialTarget("emT:ph4");

      } catch (Exception e) {
        // Show the error
        String[] params = { generalConfig.getCurrentSelectedNic().getNicName() };
        DeploymentUtil.showErrorMessage(null, "NIC_DELETE_ERROR_MSG", params, "NIC_DELETE_ERROR_DETAIL_MSG", null);
        // Log the error as severe
        LOGGER.severe(DeploymentUtil.getLocalizedString("NIC_DELETE_ERROR_MSG", params), e);
      }
    }
  }

  /**
   * Returns the NIC delete Warning message
   * 
   * @return String
   */
  public String getNicDeleteWarningMessage() {
    // Requires a selected NIC, since its name is the message parameter.
    String[] params = { generalConfig.getCurrentSelectedNic().getNicName() };
    return DeploymentUtil.getLocalizedString("DELETE_NIC_WARNING", params);
  }

  /**
   * Starts the add popup from a blank disk; edit mode false makes validateDiskValues treat any
   * existing disk with the same name as a duplicate.
   */
  public void prepareForAddNewStorage(PopupFetchEvent popupFetchEvent) {

    StorageConfiguration editDisk = new StorageConfiguration();
    generalConfig.setEditingDisk(editDisk);
    generalConfig.setEditDiskMode(false);
  }

  /**
   * Copies name, size and the from-definition flag into a new object so the popup edits a copy; if
   * no disk is selected, the editing disk and mode left by the previous popup stay in place.
   */
  public void prepareForEditStorage(PopupFetchEvent popupFetchEvent) {

    if (generalConfig.getCurrentSelectedDisk() != null) {
      StorageConfiguration editDisk = new StorageConfiguration();
      editDisk.setDiskName(generalConfig.getCurrentSelectedDisk().getDiskName());
      editDisk.setDiskSizeInMb(generalConfig.getCurrentSelectedDisk().getDiskSizeInMb());
      editDisk.setFromDefinition(generalConfig.getCurrentSelectedDisk().isFromDefinition());
      generalConfig.setEditingDisk(editDisk);
      generalConfig.setEditDiskMode(true);
    }
  }

  /**
   * Handle the OK Event for the new storage.
   * 
   * @param event
   * @throws Exception
   */
  public void handleAddPopStorage(DialogEvent event) throws Exception {
    // On ok with valid values the editing disk object itself is appended; invalid values only show
    // messages and leave the list unchanged.
    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
      if (validateDiskValues()) {
        generalConfig.getTemplateBean().getVmDiskList().add(generalConfig.getEditingDisk());

        // Refresh the Disk Table
        AdfUtil.addPartialTarget("emT:ph3");
      }
    }
  }

  /**
   * Handle the OK Event for the edit storage.
   * 
   * @param event
   * @throws Exception
   */
  public void handleEditPopStorage(DialogEvent event) throws Exception {
    // Only name and size are written back to the selected row; the from-definition flag copied
    // into the editing object is not written back.
    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
      if (validateDiskValues()) {
        generalConfig.getCurrentSelectedDisk().setDiskName(generalConfig.getEditingDisk().getDiskName());
        generalConfig.getCurrentSelectedDisk().setDiskSizeInMb(generalConfig.getEditingDisk().getDiskSizeInMb());

        // Refresh the Disk Table
        AdfUtil.addPartialTarget("emT:ph3");
      }
    }
  }

  /**
   * Every failed check shows its own message and clears valid, so several messages can appear at
   * once; only the duplicate-name check returns immediately.
   */
  private boolean validateDiskValues() {
    boolean valid = true;
    StorageConfiguration disk = generalConfig.getEditingDisk();
    if (DeploymentUtil.checkIfEmpty(disk.getDiskName())) {
      DeploymentUtil.showErrorMessage(null, "DISK_NAME_EMPTY_ERROR_MSG", "DISK_NAME_EMPTY_ERROR_MSG");
      valid = false;
    }
    if (!InfrastructureUtil.isValidName(disk.getDiskName())) {
      DeploymentUtil.showErrorMessage(null, "DISK_NAME_FORMAT_ERROR_MSG", "DISK_NAME_FORMAT_ERROR_MSG");
      valid = false;
    }
    if (disk.getDiskSizeInMb() == null) {
      DeploymentUtil.showErrorMessage(null, "DISK_SIZE_EMPTY_ERROR_MSG", "DISK_SIZE_EMPTY_ERROR_MSG");
      valid = false;
    } else if (!DeploymentUtil.checkIfGTZero(Long.parseLong(disk.getDiskSizeInMb()))) {
      DeploymentUtil.showErrorMessage(null, "DISK_SIZE_FORMAT_ERROR_MSG", "DISK_SIZE_FORMAT_ERROR_MSG");
      valid = false;
    }

    // Disk Name should be unique for VM
    for (StorageConfiguration diskTemp : generalConfig.getTemplateBean().getVmDiskList()) {
      // Existing names are compared with the trimmed new name, so adding "data " when "data"
      // exists is a duplicate. In edit mode the match is allowed only when it is the selected disk
      // itself, compared with equals.
      if (diskTemp.getDiskName().equals(disk.getDiskName().trim())) {
        if (!generalConfig.isEditDiskMode() || !diskTemp.equals(generalConfig.getCurrentSelectedDisk())) {
          String[] params = { disk.getDiskName() };
          DeploymentUtil.showErrorMessage(null, "DISK_ADD_ERROR_MSG", null, "DISK_DUPLICATED_NAME_ERROR_MSG", params);
          return false;
        }
      }
    }
    return valid;
  }

  /**
   * Renumbers the existing NICs by position before naming the new one. For example, after deleting
   * eth1 out of eth0, eth1 and eth2, the two left become eth0 and eth1, and the new NIC becomes
   * eth2.
   */
  public void handleAddVnic(ActionEvent actionEvent) {

    // Prepare the nicName
    for (int i = 0; i < generalConfig.getTemplateBean().getVmNicList().size(); i++) {
      generalConfig.getTemplateBean().getVmNicList().get(i).setNicName("eth" + i);
    }
    NicConfiguration nic = new NicConfiguration();
    nic.setNicName("eth" + generalConfig.getTemplateBean().getVmNicList().size());

    // Add a blank nic to the vm nic list
    generalConfig.getTemplateBean().getVmNicList().add(nic);

    // Clears the selection so no NIC-specific action targets a stale row after the table changes.
    generalConfig.setCurrentSelectedNic(null);

    // Refresh the NIC Table
    AdfUtil.addPartialTarget("emT:ph4");

  }

  /**
   * Reads the clone target chosen in the storage selector from the LunCloneMessageBean of the
   * source selection page model.
   */
  public void handleDestinationStorageSelection(DialogEvent event) throws Exception {
    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
      // Get the new target storage information
      BaseSourcePageModel vmPageModel = (BaseSourcePageModel) AdfUtil
              .resolveVariable("pageFlowScope.targetAndSourceSelectionBean");

      // A null or empty target name shows an error and returns before anything is copied or the
      // field is refreshed.
      if (vmPageModel.getLunMessageBean().getCloneTargetName() == null
              || "".equals(vmPageModel.getLunMessageBean().getCloneTargetName())) {
        // No Target Selected Error
        DeploymentUtil.showErrorMessage(null, "TARGET_STORAGE_NOT_SELECTED", "TARGET_STORAGE_NOT_SELECTED");
        return;
      } else {
        // Name, UUID and type are copied together so the page model describes a single target
        // storage.
        generalConfig.setDiskStorageName(vmPageModel.getLunMessageBean().getCloneTargetName());
        generalConfig.setDiskStorageUuid(vmPageModel.getLunMessageBean().getCloneTargetUuid());
        generalConfig.setDiskStorageType(vmPageModel.getLunMessageBean().getCloneTargetType());
      }

      // Refresh the target storage field
      AdfUtil.addPartialTarget("emT:it1009");
    }
  }

  /**
   * Prepares the shared LunCloneMessageBean before the storage selector popup opens: it sets the
   * source storage from the VM's disks and copies the QoS selection.
   */
  public void prepareForStorageSelector(PopupFetchEvent popupFetchEvent) {
    // In this case we need the LunCloneMessageBean
    BaseSourcePageModel vmPageModel = (BaseSourcePageModel) AdfUtil
            .resolveVariable("pageFlowScope.targetAndSourceSelectionBean");

    LunCloneMessageBean bean = vmPageModel.getLunMessageBean();

    List<StorageConfiguration> vmDiskList = generalConfig.getTemplateBean().getVmDiskList();

    if (null != vmDiskList && !vmDiskList.isEmpty()) {
      List<String> diskUuids = new ArrayList<String>();

      // Collects the backend UUID of every disk so a single lookup can find the storage that holds
      // them.
      for (StorageConfiguration vmDisk : vmDiskList) {
        diskUuids.add(vmDisk.getBackendUuid());
      }

      try {
        // A connection failure is only logged; the storage lookup below still runs.
        EMOVMIntegrationContext.setOMSReadContext(vmPageModel.getOvmMgrName(), "oracle_vm_manager");
      } catch (EMOVMCommunicationServiceException scex) {
        LOGGER.severe("Error when connecting to OVM Manager", scex);
      }

      // Get the Disks Storages UUID
      StorageManagerFactory.getInstance();
      StorageManager strmngr = StorageManagerFactory.getStorageManager();

      try {
        // The source storage UUID is set only when one is found and thin cloning is supported on
        // it; otherwise the bean keeps its previous value.
        String sourceDisksStorageUuid = strmngr.getStorageUuidForDisks(diskUuids);

        if (sourceDisksStorageUuid != null && strmngr.isThinCloneSupported(sourceDisksStorageUuid)) {
          bean.setSourceStorageUUID(sourceDisksStorageUuid);
        }
      } catch (VirtualizationException e) {
        LOGGER.severe("Error when getting the storage uuid from the disks' uuids", e);
      }
    }

    // Clearing before addAll makes the bean's QoS list a copy of the page model's selection, or
    // empty when that is null; this runs even when the VM has no disks.
    bean.getStorageQosList().clear();
    if (generalConfig.getSelectedQoSList() != null) {
      bean.getStorageQosList().addAll(generalConfig.getSelectedQoSList());
    }
  }

  /**
   * Query network details and set QOS priority.
   */

  public void populateNetworkInfo(String networkUuid) {
    // Sets the OVM read context from the parent target of the source selection page model; the
    // cast requires that model to be a TargetAndSourceVMBasePageModel.
    BaseSourcePageModel sourceSelPageModel = (BaseSourcePageModel) AdfUtil
            .resolveVariable("pageFlowScope.targetAndSourceSelectionBean");

    try {
      String depTargetname = ((TargetAndSourceVMBasePageModel) sourceSelPageModel).getParentTargetName();
      String depTargetType = ((TargetAndSourceVMBasePageModel) sourceSelPageModel).getParentTargetType();
      EMOVMIntegrationContext.setOMSReadContext(depTargetname, depTargetType);

      NetworkManager nm = NetworkManagerFactory.getInstance().getNetworkManager();
      // A null or blank UUID skips the query, so the editing NIC's type stays as it was.
      if (networkUuid == null || "".equals(networkUuid.trim())) {
        networkUuid = null;
      } else {
        List<String> networkUUIDList = new ArrayList<String>();
        networkUUIDList.add(networkUuid);
        List<Network> details = nm.getNetworkDetails(networkUUIDList);

        // Only the first returned network is used; its QoS value becomes the editing NIC's type.
        if (details != null && details.size() > 0) {
          // Use details.get(0).getNetworkQos for getting the
          // QOS priority id of the network
          generalConfig.getEditingNic().setType(details.get(0).getNetworkQos());
        }
      }

    } catch (Exception e) {
      // if error, treat it as null.
      LOGGER.severe("Error when querying the network details", e);
    }
  }

  /**
   * Memory must lie in 256 to maxMemory and CPU count in 1 to maxCpuCores. For example, memory 200
   * fails and shows maxMemory as the message parameter; the component IDs attach each message to
   * its field.
   */
  private boolean validateGeneralConfinValues() {
    boolean valid = true;
    final String MAX_NUMBER_OF_CPU_ID = "emT:maxnumberOfCpuId";
    final String NUMBER_OF_CPU_ID = "emT:numberOfCpuId";
    final String MEM_ID = "emT:memoryId";
    final String MAX_MEM_ID = "emT:maxmemoryId";
    final String TAGS_ID = "emT:tagsId";
    // Memory and CPU checks run only when enable311Feature is set, and in that case the limits
    // come from the template bean instead of 1024*1024 and 128.
    if (generalConfig != null && generalConfig.isEnable311Feature()) {
      int maxMemory = 1024 * 1024;
      int maxCpuCores = 128;
      if (generalConfig.isEnable311Feature()) {
        maxMemory = generalConfig.getTemplateBean().getMaxMemory();
        maxCpuCores = generalConfig.getTemplateBean().getMaxCpuCount();
      }
      if ((generalConfig.getTemplateBean().getMemory() < 256)
              || (generalConfig.getTemplateBean().getMemory() > maxMemory)) {
        String[] param = { ("" + maxMemory) };
        DeploymentUtil.showErrorMessage(MEM_ID, "GVM_MEMORY_OUTSIZE_ERROR_MSG", param, "GVM_MEMORY_OUTSIZE_ERROR_MSG",
                param);
        valid = false;
      }
      if ((generalConfig.getTemplateBean().getCpuCount() < 1)
              || (generalConfig.getTemplateBean().getCpuCount() > maxCpuCores)) {
        String[] param = { ("" + maxCpuCores) };
        DeploymentUtil.showErrorMessage(NUMBER_OF_CPU_ID, "GVM_CPUNUMBER_OUTSIZE_ERROR_MSG", param,
                "GVM_CPUNUMBER_OUTSIZE_ERROR_MSG", param);
        valid = false;
      }
    }
    // Tag checks are gated separately by enable321Feature.
    if (generalConfig != null && generalConfig.isEnable321Feature()) {
      int tagSize = generalConfig.getTemplateBean().getTags().size();
      String tagString = generalConfig.getTemplateBean().getTagString();
      // Tags are checked only when the tag list is non-empty and the tag string is not blank;
      // length and format are both checked, so both messages can appear.
      if ((tagSize > 0) && (tagString != null) && (!tagString.trim().equals(""))) {
        // Fully qualified because this DeploymentUtil is a different class from the imported one
        // used for messages.
        if (oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil
                .isTagNameTooLong(generalConfig.getTemplateBean().getTagString())) {
          DeploymentUtil.showErrorMessage(TAGS_ID, "VALIDATE_APP_TAGS_LENGTH_ERR", "VALIDATE_APP_TAGS_LENGTH_ERR");
          valid = false;

        }
        if (!oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil
                .validateTagString(generalConfig.getTemplateBean().getTagString())) {
          DeploymentUtil.showErrorMessage(TAGS_ID, "VALIDATE_APP_TAGS_ERR", "VALIDATE_APP_TAGS_ERR");
          valid = false;
        }
      }
    }
    return valid;
  }

  public String goNext() {
    // Returns the "next" navigation outcome only when validation passes.
    if (validateGeneralConfinValues()) {
      return "next";
    } else {
      // Stay on the page when validation fails.
      String outcome = null;

      // A null outcome keeps JSF on the current page with the validation messages shown.
      return outcome;
    }

  }

}
