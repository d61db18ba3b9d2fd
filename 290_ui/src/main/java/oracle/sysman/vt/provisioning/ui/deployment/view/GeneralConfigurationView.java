/*
 * Drives the general configuration step of a guest VM deployment wizard, working on page models
 * taken from page flow scope when the bean is built. Storage and NIC popup handlers pass the
 * general page model's default configuration to inherited base handlers, then refresh the affected
 * components. Size presets are applied through DeploymentManager, and each disk change reapplies
 * the current preset. Navigation and count-change handlers run validate(), then applyData() to
 * write core metadata into the deployment request, then rebuild the per-VM display list. VM names
 * can come from a prefix or from an uploaded text file, whose parsed names are kept on the page
 * model for later slicing.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.VNICSummaryBean;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.AdvancedConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.GuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.StandAloneGuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

import org.apache.myfaces.trinidad.event.LaunchEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

/** 
 *Handles the general configuration page tasks 
  */
public class GeneralConfigurationView extends BaseConfigurationView {
  /**
   * Page model stored in page flow scope under "generalConfiguration". Nearly every handler reads
   * or writes its default configuration, core metadata or deployment request, so it must be
   * present when the bean is created.
   */
  private GeneralConfigurationPageModel generalConfigPageModelBean;
  /**
   * Source selection page model. Only its deployment type is read, when the per-VM display beans
   * are rebound in applyDefaultValueForEachGVM().
   */
  private TargetAndSourceBasePageModel sourceSelPageModel;
  private static final Logger _logger = Logger.getLogger(GeneralConfigurationView.class);
  
  /**
   * Bound network section. It is added as a partial target after a NIC is added, edited or
   * deleted, so the NIC table shows the change without a full page refresh.
   */
  private RichPanelHeader networkPanel;
  /**
   * Bound backend network field. It is refreshed after a network comes back from the selector
   * dialog.
   */
  private RichPanelLabelAndMessage backendNetworkPanel;

  /**
   * The page models are looked up on every construction. Request data is reloaded only when the
   * source image has changed since this page was last built.
   */
  public GeneralConfigurationView() {
    
    generalConfigPageModelBean = (GeneralConfigurationPageModel) DeploymentUtil.getPageModelFromPageFlowScope("generalConfiguration");
    sourceSelPageModel = (TargetAndSourceBasePageModel) DeploymentUtil.getPageModelFromPageFlowScope("targetAndSourceSelection");
    
    // The flag is compared as the string "true". A null flag or any other value skips the reload
    // and leaves the current bean data as it is.
    String image_changed_flag = (String)DeploymentUtil.getPageModelFromPageFlowScope("source_image_changed");
    if(image_changed_flag != null && image_changed_flag.equals("true")){
    	// Reloads the bean from the request so the page shows values for the new image. The
    	// advanced page's current guest VM is cleared because it was built for the old image.
    	generalConfigPageModelBean.setRequestDataToBean();
    
	    AdvancedConfigurationPageModel advanceConfigPageModel = (AdvancedConfigurationPageModel) DeploymentUtil.getPageModelFromPageFlowScope("advancedConfiguration");
	    if(advanceConfigPageModel != null){
	    	advanceConfigPageModel.setCurrentGVM(null);
	    }
	    // Resetting the flag makes the reload happen once per image change. Otherwise every later
	    // construction would reload and discard what the user entered on this page.
	    DeploymentUtil.setPageModelToPageFlowScope("source_image_changed", "false");
    }
  }
  
  /**
   * @param event
   */
  public void handleEditStorageInApp(DialogEvent event) {
    // The base class edits the selected disk in the default configuration. The VM size preset is
    // then reapplied, which does nothing when the size is custom.
    handleEditStorageInApp(event, generalConfigPageModelBean.getDefaultConfig());
    updateVmSize();
  }
  
  /**
   * @param actionEvent
   */
  public void handleDeleteDiskConfirmationDialog(DialogEvent actionEvent) {
    // After the base class removes the disk, the current size preset is reapplied so the size
    // fields match the remaining disks.
    handleDeleteDiskConfirmationDialog(actionEvent, generalConfigPageModelBean.getDefaultConfig());
    updateVmSize();
  }

  /**
   * @param event
   */
  public void handleAddPopStorage(DialogEvent event) {
    // The new disk is added by the base class before updateVmSize() runs, so the preset is applied
    // to the updated disk list.
    handleAddPopStorage(event, generalConfigPageModelBean.getDefaultConfig());
    updateVmSize();
  }
  
  /**
   * @param selectionEvent
   */
  public void handleStorageTableRowSelectEvent(SelectionEvent selectionEvent) {
    handleStorageTableRowSelectEvent(selectionEvent, generalConfigPageModelBean.getDefaultConfig());
  }

  /**
   * @param popupFetchEvent
   */
  public void prepareForAddNewStroage(PopupFetchEvent popupFetchEvent) {
    prepareForAddNewStroage(popupFetchEvent,generalConfigPageModelBean.getDefaultConfig());
  }

  /**
   * @param popupFetchEvent
   */
  public void prepareForAttachSharedStroage(PopupFetchEvent popupFetchEvent) {
    // Uses the same preparation as a new disk, then switches the popup to shared disks. Clearing
    // the LUN flag makes invokeDiskSelector() return the repository selector instead of the LUN
    // selector.
    prepareForAddNewStroage(popupFetchEvent,generalConfigPageModelBean.getDefaultConfig());
   generalConfigPageModelBean.getLunMessageBean().setSharedFlag(true); 
   generalConfigPageModelBean.setLun(false);
   generalConfigPageModelBean.getMessageBean().setDisplayOption("SharedDisks"); 
  }
  
  /**
   * @param popupFetchEvent
   */
  public void prepareForAttachExistingStroage(PopupFetchEvent popupFetchEvent) {
    // Same as the shared-disk preparation, except the shared flag is false and the display option
    // is "ExistingDisks".
    prepareForAddNewStroage(popupFetchEvent,generalConfigPageModelBean.getDefaultConfig());
    generalConfigPageModelBean.getLunMessageBean().setSharedFlag(false); 
    generalConfigPageModelBean.setLun(false);
    generalConfigPageModelBean.getMessageBean().setDisplayOption("ExistingDisks"); 
  }
  
  /**
   * @param popupFetchEvent
   */
  public void prepareForAttachIsoStroage(PopupFetchEvent popupFetchEvent) {
    // ISO attachments are forced to read-only mode on the storage popup bean, and the popup is set
    // to list ISOs.
    prepareForAddNewStroage(popupFetchEvent,generalConfigPageModelBean.getDefaultConfig());
    generalConfigPageModelBean.getDefaultConfig().getStoragePopupBean().setMode(VirtualDiskConfiguration.Mode.ReadOnly);
    generalConfigPageModelBean.getMessageBean().setDisplayOption("Isos");
  }
 
  /**
   * @param popupFetchEvent
   */
  public void prepareForEditStroage(PopupFetchEvent popupFetchEvent) {
    prepareForEditStroage(popupFetchEvent,generalConfigPageModelBean.getDefaultConfig());
  }
  
  
  /**
   * @param popupFetchEvent
   */
  public void prepareForViewStroage(PopupFetchEvent popupFetchEvent) {
    prepareForViewStroage(popupFetchEvent,generalConfigPageModelBean.getDefaultConfig());
  }
  
  
  /**
   * @param popupFetchEvent
   */
  public void prepareForAddNewNic(PopupFetchEvent popupFetchEvent) {
	// The network type list is refreshed before the base preparation, so the popup offers the
	// current types.
	generalConfigPageModelBean.populateNetworkTypesList();
	prepareForAddNewNic(popupFetchEvent,generalConfigPageModelBean.getDefaultConfig(), generalConfigPageModelBean.getPhysicalNetworks());
	  
	// A null backend network is replaced with an empty string, so the popup and
	// handleInvokeNetworkEvent() always see a string.
	if (generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().getBackendNetwork() == null) {
		generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().setBackendNetwork("");
	}
  }
  
  /**
   * @param popupFetchEvent
   */
  public void prepareForEditNic(PopupFetchEvent popupFetchEvent) {
    // Mirrors prepareForAddNewNic(): network types are refreshed first and a null backend network
    // becomes an empty string.
    generalConfigPageModelBean.populateNetworkTypesList();
    prepareForEditNic(popupFetchEvent,generalConfigPageModelBean.getDefaultConfig(), generalConfigPageModelBean.getPhysicalNetworks());
    if (generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().getBackendNetwork() == null) {
      generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().setBackendNetwork("");
    } 
  }

  /**
   * @param event
   */
  public void handleAddPopNic(DialogEvent event) {
    // A single-element QoS list holding the selected network type is set on the popup bean before
    // the base add handler reads that bean.
    List<String> qosList = new ArrayList<>();
    qosList.add(generalConfigPageModelBean.getSelectedNetworkType());
    generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().setQosList(qosList);
    handleAddPopNic(event, generalConfigPageModelBean.getDefaultConfig());
    AdfUtil.addPartialTarget(networkPanel);
  }
  
  /**
   * @param event
   */
  public void handleEditNicInApp(DialogEvent event) {
    
    // NICs that come from the definition keep their existing QoS list. Only other NICs take the
    // currently selected network type.
    if(!generalConfigPageModelBean.getDefaultConfig().getCurrentSelectedNic().isFromDefinition()) {
      List<String> qosList = new ArrayList<>();
      qosList.add(generalConfigPageModelBean.getSelectedNetworkType());
      generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().setQosList(qosList);
    }
    handleEditNicInApp(event, generalConfigPageModelBean.getDefaultConfig());
    AdfUtil.addPartialTarget(networkPanel);
  }
  
 
  /**
   * Handles delete nic confirmation dialog event
   * @param dialogEvent
   */
  public void handleDeleteNicConfirmationDialog(DialogEvent dialogEvent) {
    // The base class performs the deletion. The network panel is then refreshed so the removed NIC
    // disappears.
    handleDeleteNicConfirmationDialog(dialogEvent,generalConfigPageModelBean.getDefaultConfig());
    AdfUtil.addPartialTarget(networkPanel);
 
  }
  
  /**
   * @param selectionEvent
   */
  public void handleNicTableRowSelectEvent(SelectionEvent selectionEvent) {
    // Row selection is stored on the default configuration. Later edit and delete handlers act on
    // that current selected NIC.
    handleNicTableRowSelectEvent(selectionEvent,generalConfigPageModelBean.getDefaultConfig());
  }



  /**
   * Value change handler of VM size
   * @param valueChangeEvent
   */
  public void vmSizeChangeHandler(ValueChangeEvent valueChangeEvent) {
    // A null new value is ignored, so the stored size type is not overwritten with null.
    String vmSizeVal = (String) valueChangeEvent.getNewValue();
    if (null != vmSizeVal) {
      updateVmSize(vmSizeVal);
    }
  }
  
  /**
   * Reapplies the stored preset after disk changes. A custom size is left as it is because there
   * is no preset to apply.
   */
  private void updateVmSize() {
    if(!generalConfigPageModelBean.getDefaultConfig().isVmSizeCustom()) {
      String vmSizeVal = generalConfigPageModelBean.getDefaultConfig().getVmSizeType();
      updateVmSize(vmSizeVal);
    }
  }
  
  /**
   * The size type is set before the manager call. If the manager changes it to a different value,
   * the size could not be applied as given, and popup "p9" is shown. A VtServiceException is
   * reported without being rethrown, so the popup check still runs.
   */
  private void updateVmSize(String vmSizeVal) {
    generalConfigPageModelBean.getDefaultConfig().setVmSizeType(vmSizeVal);
    try {
      // The virtualization context is bound to the current execution connection and the page
      // locale before DeploymentManager is used.
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",generalConfigPageModelBean.getLocale());
      // The manager is chosen by request type, so template and other deployments can resize
      // differently.
      DeploymentManager manager = DeploymentManager.getInstance(generalConfigPageModelBean.getDeploymentRequest().getRequestType());
      // A VM group resizes the master configuration and a single VM resizes its instance
      // configuration. The boolean argument tells the manager which kind it received.
      if (generalConfigPageModelBean.getDefaultConfig().isIsMasterConfig()) {
        manager.updateByVmSize(generalConfigPageModelBean.getDefaultConfig().getVmMasterConfig(), vmSizeVal, true);
      }
      else {
        manager.updateByVmSize(generalConfigPageModelBean.getDefaultConfig().getVmInstanceConfig(), vmSizeVal, false);
      }
    }
    catch (RequestMgmtException e) {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      _logger.severe(e.getMessage(), e);
    }
    catch (Exception e) {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      _logger.severe(e.getMessage(), e);
    }
    
    if(!generalConfigPageModelBean.getDefaultConfig().getVmSizeType().equals(vmSizeVal)){
      RichPopup popup = (RichPopup)AdfUtil.findComponent("p9");
      popup.show(new RichPopup.PopupHints());
      
    }
    // Refreshes the disk list group and the components "emT:pfl111" and "emT:it41" so they show
    // the values after the resize.
    AdfUtil.addPartialTarget("emT:disklistGrp");
    AdfUtil.addPartialTarget("emT:pfl111");
    AdfUtil.addPartialTarget("emT:it41");
  }
  
  /**
   * Every caller must catch SQLException and RequestMgmtException. Callers that show the page
   * afterwards also rebuild the per-VM list, because the request's VM names may have changed.
   */
  private void applyData() throws SQLException, RequestMgmtException {
    VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",generalConfigPageModelBean.getLocale());
    
    //Check whether to apply updated value to request from view or from file
    if(generalConfigPageModelBean.isGvmNameFromFile()) {
      //from file, use whole names
      String[] gvmNames = new String[generalConfigPageModelBean.getCoreMetadata().getNumInstances()];
      // Example: with 3 instances, a selected list of 3 names fills the 3-slot array. If the list
      // is longer, toArray returns a larger array, and the truncation below trims it.
      generalConfigPageModelBean.getCoreMetadata().setIndividualVMNames(generalConfigPageModelBean.getSelectedGvmNamesFromFile().toArray(gvmNames));
    } else if(!generalConfigPageModelBean.getCoreMetadata().getNamePrefix().equals(generalConfigPageModelBean.getDeploymentRequest().getRequestConfigData().getNamePrefix())) {
      //generate name by system
      
    }
    
    //if selected GVM names larger than number of VMs, truncate it
    if(generalConfigPageModelBean.getCoreMetadata().getIndividualVMNames().length > generalConfigPageModelBean.getCoreMetadata().getNumInstances()) {
      // Example: names {a,b,c,d,e} with 3 instances become {a,b,c}. Extra names are dropped from
      // the end, never from the front.
      generalConfigPageModelBean.getCoreMetadata().setIndividualVMNames(Arrays.copyOfRange(generalConfigPageModelBean.getCoreMetadata().getIndividualVMNames(), 0, generalConfigPageModelBean.getCoreMetadata().getNumInstances()));
    }
    
    // Agent settings are written into the request before updateRequest(), so the manager processes
    // them in the same update.
    configAgent();
    
    DeploymentManager manager = DeploymentManager.getInstance(generalConfigPageModelBean.getDeploymentRequest().getRequestType());
    // The manager merges core metadata into the request. Core metadata is then rebuilt from the
    // updated request, so later edits start from the values the manager produced.
    manager.updateRequest(generalConfigPageModelBean.getDeploymentRequest(), generalConfigPageModelBean.getCoreMetadata());
    
    //update CoreMetadata bean
    generalConfigPageModelBean.setCoreMetadata(DeploymentUtil.createNewInitMetadataFromRequest(generalConfigPageModelBean.getDeploymentRequest()));
  }
  
  /**
   * Acts only on template deployments. The cast to TemplateDeploymentRequestConfigData depends on
   * that request type check.
   */
  private void configAgent(){
    //EM Agent configuration
    if (RequestType.TEMPLATE_DEPLOYMENT.equals(generalConfigPageModelBean.getDeploymentRequest().getRequestType())) {
      // When the agent box is unchecked, only the install flag is cleared. The agent settings
      // already on the request are left untouched.
      if (generalConfigPageModelBean.isConfigEMAgent()) {
        ((TemplateDeploymentRequestConfigData)generalConfigPageModelBean.getDeploymentRequest().getRequestConfigData()).setInstallEMAgent(true);
        EMAgentConfig agentBean = ((TemplateDeploymentRequestConfigData)generalConfigPageModelBean.getDeploymentRequest().getRequestConfigData()).getEmAgentConfig();
        agentBean.setInstallBaseDirectory(generalConfigPageModelBean.getEmAgentConfiguration().getInstallBaseDirectory());
        agentBean.setInstanceDirectory(generalConfigPageModelBean.getEmAgentConfiguration().getInstanceDirectory());
        agentBean.setPlatformId(generalConfigPageModelBean.getEmAgentConfiguration().getPlatformId());
        // The port is copied only when it is non-null and its string form is non-empty. Otherwise
        // the port already on the request is kept.
        if(generalConfigPageModelBean.getEmAgentConfiguration().getPort() != null  && !DeploymentUtil.checkIfEmpty(generalConfigPageModelBean.getEmAgentConfiguration().getPort()+""))
            agentBean.setPort(generalConfigPageModelBean.getEmAgentConfiguration().getPort());
      }else {
        ((TemplateDeploymentRequestConfigData)generalConfigPageModelBean.getDeploymentRequest().getRequestConfigData()).setInstallEMAgent(false);
      }
    }
  }
  
  /**
   * @return
   * validate if general configuration data is valid
   */
  private boolean validate() {
    // Each failed check shows its own message and clears the flag without returning early, so the
    // user sees every problem at once.
    boolean valid;
    valid = super.validateGVMValues(generalConfigPageModelBean.getDefaultConfig());
    
    // A null count or one not greater than zero fails and marks the instance count field.
    Integer num = generalConfigPageModelBean.getCoreMetadata().getNumInstances();
    if(num == null || !DeploymentUtil.checkIfGTZero(num)){
      DeploymentUtil.showErrorMessage("emT:numberOfGVMId","GVM_INSTANCES_NUMBER_ZERO_ERROR_MSG", "GVM_INSTANCES_NUMBER_ZERO_ERROR_MSG");
      valid = false;
     }
    
    //Validate EM Agent configuration
    if(RequestType.TEMPLATE_DEPLOYMENT.equals(generalConfigPageModelBean.getDeploymentRequest().getRequestType())){
        if(generalConfigPageModelBean.isConfigEMAgent()){
          // The pattern needs one or more "/" plus word-character segments, with an optional
          // trailing "/". "/u01/agent" and "/u01/agent/" pass. "u01", "/" and "/u01/my-agent"
          // fail, because a hyphen is not a word character.
          if(DeploymentUtil.checkIfEmpty(generalConfigPageModelBean.getEmAgentConfiguration().getInstallBaseDirectory()) 
              || !generalConfigPageModelBean.getEmAgentConfiguration().getInstallBaseDirectory().matches("([\\/][\\w]+)+[\\/]?")){//if start with / and followed by letters
            DeploymentUtil.showErrorMessage(null,"EMAGENT_INSTALL_BASE_DIR_INVALID", "EMAGENT_INSTALL_BASE_DIR_INVALID");
            _logger.severe(DeploymentUtil.getLocalizedString("EMAGENT_INSTALL_BASE_DIR_INVALID", null, null), new Object[0]);
            valid = false;
          }
          // The platform id is rejected when it is null, when its string form is empty, or when
          // DeploymentUtil.checkIfDigit returns true for that string.
          if(generalConfigPageModelBean.getEmAgentConfiguration().getPlatformId() == null
              || DeploymentUtil.checkIfEmpty(generalConfigPageModelBean.getEmAgentConfiguration().getPlatformId()+"")
              || DeploymentUtil.checkIfDigit(generalConfigPageModelBean.getEmAgentConfiguration().getPlatformId()+"")){
            DeploymentUtil.showErrorMessage(null,"EMAGENT_PLATFORM_INVALID", "EMAGENT_PLATFORM_INVALID");
            _logger.severe(DeploymentUtil.getLocalizedString("EMAGENT_PLATFORM_INVALID", null, null), new Object[0]);
            valid = false;
          }
        }
      
    }
    //if VM names not from file validate prefix name
    if(!generalConfigPageModelBean.isGvmNameFromFile()) {
      
      // An empty prefix gets a message that depends on the count: the full-name format message for
      // one VM, the prefix format message for a group.
      if (DeploymentUtil.checkIfEmpty(generalConfigPageModelBean.getCoreMetadata().getNamePrefix())) {
        
        if(num == 1){
          DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId","GVM_NAME_FORMAT_ERROR_MSG", "GVM_NAME_FORMAT_ERROR_MSG");
        }else{
          DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId","GVM_PREFIX_NAME_FORMAT_ERROR_MSG", "GVM_PREFIX_NAME_FORMAT_ERROR_MSG");
        }
        valid = false;
      }
      
      // With one instance the prefix becomes the VM's whole name. It is checked as a full name and
      // for availability among "oracle_vm_guest" entities, and only when every earlier check
      // passed.
      if(valid && num == 1){
        //check if the name is valid and available
        try {
          String gvmName = generalConfigPageModelBean.getCoreMetadata().getNamePrefix();
          if (!InfrastructureUtil.isValidGVMName(gvmName)) {
            DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId", "GVM_NAME_FORMAT_ERROR_MSG", "GVM_NAME_FORMAT_ERROR_MSG");
            valid = false;
          }
          Connection conn = EMExecutionContext.getExecutionContext().getConnection();
          boolean validName = VtTargetUtil.isEntityNameAvailable("oracle_vm_guest", gvmName, conn);
          if(!validName){
            DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId","NAME_NOT_AVAILABLE", "NAME_NOT_AVAILABLE");
            valid = false;
          }
        }catch (SQLException e) {
          DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId","SQL_ERROR", "SQL_ERROR");
          _logger.severe(e.getMessage(), e);
          valid = false;
        }
      }else if(valid){
        // For groups only the prefix format is checked here. Availability of the generated names
        // is left to the manager.
        if (!InfrastructureUtil.isValidGVMNamePrefix(generalConfigPageModelBean.getCoreMetadata().getNamePrefix())) {
          DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId", "GVM_PREFIX_NAME_FORMAT_ERROR_MSG", "GVM_PREFIX_NAME_FORMAT_ERROR_MSG");
          valid = false;
        }
      }
    }
    
    // Runs whatever the naming mode. In prefix mode it still checks the format and availability of
    // any names stored from an earlier upload.
    if(!validateGvmNamesFromFile(generalConfigPageModelBean.getGvmNamesFromFile(), num)) {
      valid = false;
    }
    
    return valid;
  }

  /**
   * Names are checked for format and for availability among "oracle_vm_guest" entities only when
   * names come from a file. When isGvmNameFromFile is true, a null or empty list returns false
   * with no message, and fewer names than numOfInstances shows a count error. When it is false,
   * the loop still runs over names, and a null list is treated as having nothing to check.
   */
  private boolean validateGvmNamesFromFile(List names, int numOfInstances) {
    boolean requiredNamesAvailable = true;
    if (generalConfigPageModelBean.isGvmNameFromFile()) {
      if (names == null || names.size() == 0) return false;
      if (names == null || names.size() < numOfInstances) {
        requiredNamesAvailable = false;
        
        DeploymentUtil.showErrorMessage(null, "GVM_NAMES_FROM_FILE_LESS_THAN_NUM_ERROR_MSG",  "GVM_NAMES_FROM_FILE_LESS_THAN_NUM_ERROR_MSG");
        return requiredNamesAvailable;
      }
    }
    if (names == null) return requiredNamesAvailable;
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      String notavailableName = "";
      // The first name with a bad format stops the check at once with a format error. Names that
      // are not available are collected instead, so one message can list all of them.
      for (int i = 0; i < names.size(); i++) {
        if (!InfrastructureUtil.isValidGVMName((String)names.get(i))) {
          DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId", "GVM_NAME_FORMAT_ERROR_MSG", 
                                          "GVM_NAME_FORMAT_ERROR_MSG");
          return false;
        }

        boolean isAvailable = 
          VtTargetUtil.isEntityNameAvailable("oracle_vm_guest", (String)names.get(i), conn);
        if (!isAvailable) {
          requiredNamesAvailable = false;
          // Example: if "vm1" and "vm3" are taken, the message parameter becomes "vm1 vm3 ", with
          // a trailing space.
          notavailableName = notavailableName + names.get(i) + " ";
        }
      }
      if (!requiredNamesAvailable) {
        
        DeploymentUtil.showErrorMessage(null, "GVM_NAMES_INVALID_MSG", 
                                        new String[] { notavailableName }, "GVM_NAMES_INVALID_MSG", 
                                        new String[] { notavailableName });
      }
    } catch (SQLException e) {
      // A database failure while checking availability counts as invalid, so the caller will not
      // accept the names.
      DeploymentUtil.showErrorMessage(null, "SQL_ERROR", "SQL_ERROR");
      _logger.severe(e.getMessage(), e);
      requiredNamesAvailable = false;
    }
    
    return requiredNamesAvailable;
  }
  
  /**
   * @return
   * instance level button clicked
   */
  public String gotoInstanceLevel(){
    // validate() runs first, so applyData() is reached only with checked input. The per-VM list is
    // rebuilt after apply because it reads the request's VM configurations.
    try{
      if (validate()) {
        applyData();
        applyDefaultValueForEachGVM();
        generalConfigPageModelBean.setInstanceLevel(true);
        return "gotoInstance";
      }
      // Failed validation clears the instance-level flag and returns null, so the page stays.
      // Exceptions also return null but leave the flag unchanged.
      generalConfigPageModelBean.setInstanceLevel(false);
    }catch (RequestMgmtException e) {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", e.getLocalizedMessage());
      _logger.severe(e.getMessage(), e);
    }
    catch (Exception e) {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      _logger.severe(e.getMessage(), e);
    }
    return null;
  }

  /**
   * Rebuilds the per-VM display list to follow the individual VM names in core metadata. Beans for
   * names that were already listed are reused, so their UI state carries over.
   */
  private void applyDefaultValueForEachGVM() {
    List<GuestVMDisplayBean> list = generalConfigPageModelBean.getGvmList();
    HashMap<String, GuestVMDisplayBean> existedGVM = new HashMap<String, GuestVMDisplayBean>();
    if(list == null){
      list = new ArrayList<GuestVMDisplayBean>();
    }else {
      for(GuestVMDisplayBean gvm : list) {
        // Existing beans are keyed by their original instance config's VM name, so every listed
        // bean must have that config.
        existedGVM.put(gvm.getOriginVmInstanceConfig().getVmName(), gvm);
      }
    }
    // The page model's own list is cleared in place and refilled. Holders of the same list
    // reference therefore see the new contents.
    list.clear();
    for (String vmName : generalConfigPageModelBean.getCoreMetadata().getIndividualVMNames()) {
      // Each name must have an entry in the request's vmConfigs map. applyData() makes sure of
      // this before the rebuild.
      VMConfig vm = generalConfigPageModelBean.getDeploymentRequest().getRequestConfigData().getVmConfigs().get(vmName);
      GuestVMDisplayBean gvm = existedGVM.get(vm.getVmName());
      boolean isFollowMaster = true;
      if(gvm == null) {
        // Names with no earlier bean get a new standalone display bean.
        gvm = new StandAloneGuestVMDisplayBean();
      }else {
        if(gvm.getOriginVmInstanceConfig() != null)
          isFollowMaster = gvm.getOriginVmInstanceConfig().isFollowsMaster();
      }

      // Reused and new beans are both bound to the current VMConfig and deployment type, then
      // their UI components are initialized.
      gvm.setOriginVmInstanceConfig(vm, sourceSelPageModel.getDeploymentType());
      gvm.initUIComponnet();
      list.add(gvm);
    }
    generalConfigPageModelBean.setGvmList(list);
    // Records that the per-VM list matches the request after the latest apply.
    generalConfigPageModelBean.setAppliedEachGVM(true);
  }
  
  /**
   * @return
   * next button click
   */
  public String goNext(){
    // Validation messages are already shown, so returning null just keeps the user on the page.
    if(!validate())
      return null;
    try {      
      applyData();
    } catch (RequestMgmtException e) {
      // Error code 1212 from the manager is shown as an unavailable name on the prefix field. Any
      // other request error is reported as unexpected. Both cases stay on the page.
      if(e.getErrorCode() == 1212){
        DeploymentUtil.showErrorMessage("emT:gvmNamePrefixId","NAME_NOT_AVAILABLE", "NAME_NOT_AVAILABLE");
        _logger.severe(DeploymentUtil.getLocalizedString("NAME_NOT_AVAILABLE", null, null), new Object[0]);
      }else{
        DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        _logger.severe(e.getMessage(), e);
      }
      return null;
      
    }catch (Exception e) {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      _logger.severe(e.getMessage(), e);
      return null;
    }
    
    // The per-VM list is rebuilt only after a successful apply, right before the "next" outcome.
    applyDefaultValueForEachGVM();
    return "next";
  }
  
  /**
   * @param valueChangeEvent
   * Parse the file and get list of gvm names
   */
  public void handleGvmNameIncludingFileUpload(ValueChangeEvent valueChangeEvent) {
    UploadedFile newFile = (UploadedFile) valueChangeEvent.getNewValue();
    // A null upload shows an empty-file error on the file input and leaves the stored names
    // unchanged.
    if (newFile == null) {
      DeploymentUtil.showErrorMessage("emT:gvmNameInputFile", "FILE_EMPTY_ERROR", 
                                      "FILE_EMPTY_ERROR");
      return;
    }
    
    // The check is on the lowercased, trimmed file name ending in "txt". "Names.TXT" is accepted,
    // while "names.csv" clears the stored file, resets the input and shows the name in the error.
    if (!newFile.getFilename().toLowerCase(Locale.US).trim().endsWith("txt")) {
      generalConfigPageModelBean.setGvmNamesIncludingFile(null);
      RichInputFile fileComp = (RichInputFile)AdfUtil.findComponent("emT:gvmNameInputFile");
      fileComp.resetValue();
      AdfUtil.addPartialTarget("emT:gvmNameInputFile");
      String[] param = {newFile.getFilename()};
      DeploymentUtil.showErrorMessage("emT:gvmNameInputFile",  "FILE_EXTEND_NOT_ACCEPTED", param,
                                      "FILE_EXTEND_NOT_ACCEPTED", param);
      return;
    }
    
    // The file is stored before parsing, so it stays on the page model even if parsing then fails.
    generalConfigPageModelBean.setGvmNamesIncludingFile(newFile);
    
    List<String> names = new ArrayList<String>();
    BufferedReader reader = null;

    InputStream inputStream = null;
    try {
      inputStream = newFile.getInputStream();
      
      if (inputStream == null) {//You can't call getInputStream() in two handlers
        DeploymentUtil.showErrorMessage(null, "FILE_ALREADY_UPLOAD", "FILE_ALREADY_UPLOAD");
        return;
      }
      // The file is read as UTF-8, one VM name per line.
      reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
      String temp = null;
      // Reading stops at end of file or at the first blank or whitespace-only line. Example: lines
      // "vm1", "vm2", "", "vm3" give vm1 and vm2.
      while((temp = reader.readLine()) != null && !"".equals(temp.trim())) {
        //validate GVM name
        if (DeploymentUtil.containsNonAlphaNumeric(temp)) {
          DeploymentUtil.showErrorMessage(null, "GVM_NAMES_FROM_FILE_FORMAT_ERROR_MSG", 
                                          "GVM_NAMES_FROM_FILE_FORMAT_ERROR_MSG");
          return;
        }
        names.add(temp.trim());
      }
      
      
      // If there are too few names or any name is invalid or taken, the stored name list is
      // cleared and the streams are closed here before returning.
      if (!validateGvmNamesFromFile(names, generalConfigPageModelBean.getCoreMetadata().getNumInstances())) {
        generalConfigPageModelBean.setGvmNamesFromFile(null);
        inputStream.close();
        reader.close();
        return;
      }
      
      // The full list is kept so a later count change can take a different leading slice. Example:
      // 5 names with 3 instances selects the first 3.
      generalConfigPageModelBean.setGvmNamesFromFile(names);
      List<String> templist = names.subList(0, generalConfigPageModelBean.getCoreMetadata().getNumInstances());
      generalConfigPageModelBean.setSelectedGvmNamesFromFile(templist);

    } catch (IOException e) {
      DeploymentUtil.showErrorMessage("emT:gvmNameInputFile",
                                      "READ_FILE_ERROR", null, "READ_FILE_ERROR", null);
      // A read failure is shown on the file input and logged with the localized read error text.
      _logger.severe(DeploymentUtil.getLocalizedString("READ_FILE_ERROR", null), e);
    }catch (Exception e) {
      DeploymentUtil.showErrorMessage("emT:gvmNameInputFile",
                                      "UNEXPECTED_ERROR", null,
                                      "UNEXPECTED_ERROR", null);
      _logger.severe(DeploymentUtil.getLocalizedString("READ_FILE_ERROR", null), e);
    } finally {
      try{
        // Both streams are closed only when both were opened. Closing them a second time after the
        // early validation return goes through this same block.
        if(inputStream != null && reader != null){
          inputStream.close();
          reader.close();
        }
      }catch (IOException e) {
        DeploymentUtil.showErrorMessage(null,
                                        "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        _logger.severe(e.getMessage(), e);
      }
    }
    
  }
  
  /**
   * @param valueChangeEvent
   */
  public void numofGvmChangehandler(ValueChangeEvent valueChangeEvent){
    // The new value is unboxed to an int, and the count is checked before anything else changes.
    int newnum = (Integer)valueChangeEvent.getNewValue();
    if(!DeploymentUtil.checkIfGTZero(newnum)){
      DeploymentUtil.showErrorMessage("emT:numberOfGVMId","GVM_INSTANCES_NUMBER_ZERO_ERROR_MSG", "GVM_INSTANCES_NUMBER_ZERO_ERROR_MSG");
      return;
    }
    // A failed name check stops the handler before core metadata or the request changes. The
    // message comes from validateGvmNamesFromFile().
    if(!validateGvmNamesFromFile(generalConfigPageModelBean.getGvmNamesFromFile(), newnum)) {//GVM from file name is not enough
      return;
    }
    if(generalConfigPageModelBean.isGvmNameFromFile()) {
      // Example: with 5 names and a new count of 2, the selected names become the first 2 from the
      // file.
      generalConfigPageModelBean.setSelectedGvmNamesFromFile(generalConfigPageModelBean.getGvmNamesFromFile().subList(0, newnum));
    }
    int oldnum = (Integer)valueChangeEvent.getOldValue();
    int diff = newnum - oldnum;
    

    // Example: shrinking from 4 to 2 with 4 individual names keeps the first 2. Growing leaves the
    // names array unchanged here.
    if ((diff < 0) && (generalConfigPageModelBean.getCoreMetadata().getIndividualVMNames().length > newnum)) {
        generalConfigPageModelBean.getCoreMetadata().setIndividualVMNames(Arrays.copyOf(generalConfigPageModelBean.getCoreMetadata().getIndividualVMNames(), newnum));
        
    }
    try{

      // Crossing the single-VM boundary applies the new count to the request, so its shape
      // switches between a standalone VM and a master/replica group. Current NIC and disk
      // selections are cleared because they referred to the old configuration. Changes such as 3
      // to 5 skip this apply.
      if(oldnum == 1 || newnum == 1){//turn to standalone vm or master/replica vm group
        //apply data to data model so that 1 instance or >1 instance will be applied, then switch between master vm and standalone vm
        generalConfigPageModelBean.getCoreMetadata().setNumInstances(newnum);
        applyData();
        AdfUtil.addPartialTarget("emT:disklistGrp");
        AdfUtil.addPartialTarget("emT:niclistGrp");
        generalConfigPageModelBean.getDefaultConfig().setCurrentSelectedNic(null);
        generalConfigPageModelBean.getDefaultConfig().setCurrentSelectedStorage(null);
        
      }
      // One instance binds the default config to the instance config of the request's first
      // individual VM name. That VM is marked as not following a master.
      if(newnum == 1){//Turn to standalone VM group
        generalConfigPageModelBean.getDefaultConfig().setIsMasterConfig(false);
        generalConfigPageModelBean.getDefaultConfig().setVmInstanceConfig(generalConfigPageModelBean.getDeploymentRequest().getRequestConfigData().getVmConfigs().
                                                                          get(generalConfigPageModelBean.getDeploymentRequest().getRequestConfigData().getIndividualVMNames().get(0)));
        generalConfigPageModelBean.getDefaultConfig().getVmInstanceConfig().setFollowsMaster(false);
        
      }else{

        // The master config path requires a prefix, a count of at least one and a deployment
        // target. Otherwise it throws code 1200, which is logged and reported below.
        if (oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isNullorEmpty(generalConfigPageModelBean.getCoreMetadata().getNamePrefix())
            || oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isNullOrLessThanOne(generalConfigPageModelBean.getCoreMetadata().getNumInstances()) 
            || generalConfigPageModelBean.getCoreMetadata().getDeploymentTarget() == null)
          throw new RequestMgmtException(1200,
                                       "Error while validating the metadata: name prefix, number of instances, source binary info and deployment target info can not be null or empty.", null);
        // For groups the default config edits the request's master configuration, and any bound
        // instance config is marked as following the master.
        generalConfigPageModelBean.getDefaultConfig().setIsMasterConfig(true);
        if(generalConfigPageModelBean.getDefaultConfig().getVmInstanceConfig()!=null){
          generalConfigPageModelBean.getDefaultConfig().getVmInstanceConfig().setFollowsMaster(true);
        }
        generalConfigPageModelBean.getDefaultConfig().setVmMasterConfig(generalConfigPageModelBean.getDeploymentRequest().getRequestConfigData().getMasterConfig());
      }

    }catch (RequestMgmtException e) {
      // Request errors, including the 1200 validation error above, are shown using the exception's
      // localized message.
      DeploymentUtil.showExceptionErrorMessage(null, e.getLocalizedMessage());
      _logger.severe(e.getMessage(), e);
    }catch (Exception e) {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      _logger.severe(e.getMessage(), e);
    }
  }
  
  /**
   * @return
   */
  public String getDiskDeleteWarningMessage(){
    // Builds the warning from the default configuration's currently selected disk.
    return getDiskDeleteWarningMessage(generalConfigPageModelBean.getDefaultConfig());
  }
  
  /**
   * @return
   */
  public String getNicDeleteWarningMessage(){
    return getNicDeleteWarningMessage(generalConfigPageModelBean.getDefaultConfig());
  }

  /**
   * @param returnEvent
   */
  public void handleSelectNetworkEvent(ReturnEvent returnEvent) {
	  // Network types are refreshed before the base handler applies the chosen network to the NIC
	  // popup.
	  generalConfigPageModelBean.populateNetworkTypesList();
	  handleSelectNetworkEvent(returnEvent, generalConfigPageModelBean.getDefaultConfig(), generalConfigPageModelBean.getPhysicalNetworks());
	  
	  AdfUtil.addPartialTarget(backendNetworkPanel);
  }
  
  /**
   * @return
   * invoke disk selector
   */
  public String invokeDiskSelector(){
      // LUN mode passes the disk QoS list to the LUN selector before returning its dialog outcome.
      // All other cases open the repository selector.
      if(generalConfigPageModelBean.isLun()){
          generalConfigPageModelBean.getLunMessageBean().setStorageQosList(generalConfigPageModelBean.getGvmDiskQos());
          return "dialog:launchLunSelector";
      }else{
          return "dialog:launchRepositorySelector";
      }
      
  }
  
  /**
   * @param returnEvent
   */
  public void handleSelectDiskEvent(ReturnEvent returnEvent) {
    // The disk chosen in the selector dialog is applied to the default configuration by the base
    // handler.
    handleSelectDiskEvent(returnEvent, generalConfigPageModelBean.getDefaultConfig());
  }

    /**
   * @param returnEvent
   */
  public void handleSelectVnicEvent(ReturnEvent returnEvent) {
    // A null return value sets the MAC address to an empty string, so no old address is left on
    // the popup.
    VNICSummaryBean vnic = (VNICSummaryBean) returnEvent.getReturnValue();
    if ( null != vnic ) {
      generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().setMacAddress(vnic.getVirtualNetworkMacAddress());
    } else {
      generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().setMacAddress("");
    }
    // The components "it332" and "it6" are looked up under the parent of the event source and
    // refreshed.
    AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("it332"));
    AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("it6"));
  }
  
  /**
   * Before the network selector opens, the popup's network type and backend network name are
   * copied into the network message bean. A null or empty name is passed as "".
   */
  public void handleInvokeNetworkEvent(LaunchEvent launchEvent) {
	  String type = generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().getNetworkType();
	  generalConfigPageModelBean.getNetworkMessageBean().setNetworkType(type);
	  
	  String networkName = generalConfigPageModelBean.getDefaultConfig().getNicPopupBean().getBackendNetwork();
	  if (networkName != null && !networkName.equals("")) {
		  generalConfigPageModelBean.getNetworkMessageBean().setNetworkName(networkName);
	  } else {
		  generalConfigPageModelBean.getNetworkMessageBean().setNetworkName("");
	  }
  }
  /**
   * @param actionEvent
   */
  public void prepareForSavePlan(ActionEvent actionEvent) {
    // Applies the data without validating it, so the saved plan reflects what is on the page.
    // Failures are reported and logged, not rethrown.
    try{
      applyData();
    }catch (RequestMgmtException e) {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", e.getLocalizedMessage());
      _logger.severe(e.getMessage(), e);
    }
    catch (Exception e) {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      _logger.severe(e.getMessage(), e);
    }
  }
  
  /**
   * @param dialogEvent
   */
  public void handleConfirmEvent(DialogEvent dialogEvent) {
    CreateVmSourceSelectionPageModel sourceSelPageModel =
      (CreateVmSourceSelectionPageModel) DeploymentUtil.getPageModelFromPageFlowScope("createVmSourceSelPageModelBean");
    // The size type is set to "Custom", and the same components updateVmSize() refreshes are
    // re-rendered so they show the change.
    generalConfigPageModelBean.getDefaultConfig().setVmSizeType("Custom");
    AdfUtil.addPartialTarget("emT:disklistGrp");
    AdfUtil.addPartialTarget("emT:pfl111");
    AdfUtil.addPartialTarget("emT:it41");
  }
  
  /**
   * Delegates with the default configuration. Any exception from the base handler goes to the
   * caller.
   */
  public void handleDestinationStorageSelection(DialogEvent event) throws Exception {
    GuestVMDisplayBean gvm = generalConfigPageModelBean.getDefaultConfig();
    super.handleDestinationStorageSelection(event, gvm);
  }
  
  
  /**
  * @param valueChangeEvent
  */
 public void handleGvmNameGenWay(ValueChangeEvent valueChangeEvent) {

   // The branch follows the flag's value as read when the event is handled. Leaving prefix mode
   // saves the prefix and puts in the placeholder "gvmname_from_file", so the prefix is never
   // empty while file names are in use. Returning to prefix mode restores the saved prefix.
   if (!generalConfigPageModelBean.isGvmNameFromFile()) {
     generalConfigPageModelBean.setTempPrefixVMName(generalConfigPageModelBean.getCoreMetadata().getNamePrefix());
     generalConfigPageModelBean.getCoreMetadata().setNamePrefix("gvmname_from_file");
   } else {
     generalConfigPageModelBean.getCoreMetadata().setNamePrefix(generalConfigPageModelBean.getTempPrefixVMName());
   }
 }

  public void prepareForStorageSelector(PopupFetchEvent popupFetchEvent) {
    // Storage selector preparation works on the same default configuration as the other storage
    // handlers.
    GuestVMDisplayBean gvm = generalConfigPageModelBean.getDefaultConfig();
    super.prepareForStorageSelector(popupFetchEvent, gvm);
  }


  /**
   * @param networkPanel
   */
  public void setNetworkPanel(RichPanelHeader networkPanel) {
    // The network panel reference is set by component binding and used as a partial target after
    // NIC changes.
    this.networkPanel = networkPanel;
  }

  /**
   * @return
   */
  public RichPanelHeader getNetworkPanel() {
    return networkPanel;
  }


  public void setBackendNetworkPanel(RichPanelLabelAndMessage backendNetworkPanel) {
	  this.backendNetworkPanel = backendNetworkPanel;
  }

  public RichPanelLabelAndMessage getBackendNetworkPanel() {
	  return backendNetworkPanel;
  }
}
