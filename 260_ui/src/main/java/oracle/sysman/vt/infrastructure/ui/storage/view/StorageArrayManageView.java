/*
 * Backing bean for a storage array management page that checks popup input, turns the shared
 * storageServerPageModel state into storage manager job submissions, and then sends the user to a
 * job confirmation dialog. Selection listeners for the access group, physical disk, volume group
 * and access host tables copy the chosen row into the model and enable buttons. Popup fetch
 * listeners reset or preload the popup fields before each popup shows. Each String-returning
 * handle action validates what it needs, gets job info from a submit method here or on
 * StoragePageModel, passes it to the inherited setupVtJobConfirmationDialogData and returns the
 * "dialog:goto_vt-job-confirm" outcome. Every submit method defined here closes the transaction on
 * success; on any exception it logs, rolls back and rethrows the error as an EMSystemException.
 */
package oracle.sysman.vt.infrastructure.ui.storage.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageInitiator;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.VolumeGroup;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.StoragePageModel;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.storage.pojo.StorageArrayAccessHostBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class StorageArrayManageView extends StorageServerView
{
    /**
     * Toolbar bound from the page; handleSelectAccessHostEvent re-renders it after an access host
     * row is chosen, so it redraws against the new selection.
     */
    private RichToolbar accessHostToolbar;
    /**
     * Component id passed as the message target by handleResizeStorageElementJob for each of its
     * validation errors, where the other handlers pass null.
     */
    protected static final String RESZIE_PHYSICAL_DISK_MAXSZIE_ID = "emT:r1:0:r2:0:newsize";
    /**
     * Panel collection bound from the page; returnFromRescanPhysicalDisksSelector re-renders it
     * once the server selector returns.
     */
    private RichPanelCollection rescanPanelCollection;

    /**
     * Method to handle the "Clone" job.
     */
    public String handleCloneLunJob()
    {
        
        // The clone is submitted only when the message bean holds a non-empty clone target name; a
        // null or empty name skips submission and returns the outcome string "null" instead of the
        // confirmation dialog outcome.
        if (storageServerPageModel.getMessageBean().getCloneTargetName() != null                
                && ! "".equals(storageServerPageModel.getMessageBean().getCloneTargetName()))
        {
            // Falls back to a new StoragePageModel when the page model holds none, so the submit
            // call always has a receiver; the edit, resize, delete and rescan handlers use the
            // same fallback.
            StoragePageModel modelBean = storageServerPageModel.getStoragePageModelBean();
            if (modelBean == null)
                modelBean = new StoragePageModel();
            
            // The message bean carries the source disk name and UUID that
            // handleSelectStorageElementEvent stored, plus the target name checked above; the
            // returned job info and the success key feed the confirmation dialog.
            setupVtJobConfirmationDialogData(modelBean.submitCloneLunJob(storageServerPageModel.getMessageBean()),
                                             "CLONE_PHYSICAL_DISK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
                            
            return "dialog:goto_vt-job-confirm";
        }
        
        return "null";
        
    }
    
    /**
     * Validates the clone popup's target name on submit: a null or empty name shows a localized
     * error and leaves the popup open, and any other name closes the popup.
     */
    public void handleSubmitForClone(ActionEvent actionEvent)
    {

        if (storageServerPageModel.getMessageBean().getCloneTargetName() == null
                || "".equals(storageServerPageModel.getMessageBean().getCloneTargetName()))
        {
            UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_EMPTY_CLONE_TARGET");
        }else
        {
            // The popup is looked up by the id "p1" starting from the button's parent, so the
            // button must sit where that lookup reaches the popup; the cast and cancel call assume
            // the lookup succeeds.
            RichPopup popup = (RichPopup) actionEvent.getComponent().getParent().findComponent("p1");
            popup.cancel();
        }
    }
    
    
    /**
     * used by "Create Physical Disk" popup.
     * clean the input field value
     * @param popupFetchEvent
     */
    public void prepareForCreatePhysicalDisk(PopupFetchEvent popupFetchEvent)
    {
        // Clears the create-disk fields each time the popup is fetched, so values from an earlier
        // create do not carry over; thin provisioning starts on and shareable starts off.
        storageServerPageModel.setSe_name("");
        storageServerPageModel.setSe_desc("");
        storageServerPageModel.setSe_size(null);
        storageServerPageModel.setSe_shareable(false);
        storageServerPageModel.setThinprovision(true);
    }

    /**
     * Validates a new physical disk before submitting it: its name must not already exist in the
     * chosen volume group, and its size must not exceed that group's free size. Either failure
     * shows an error and returns "null"; otherwise the job from submitCreateStorageElementJob goes
     * to the confirmation dialog.
     */
    public String handleCreateStorageElement()
    {
        List<StorageElement> seList = storageServerPageModel.getStorageElementList();
        if (seList != null && seList.size() > 0)
        {
          for(StorageElement se :  seList)
          {
              // Names clash only within one volume group: an existing disk "data" in group A
              // blocks a new "data" in A but not in B. The match is case-sensitive, and the
              // entered name and the chosen group's name must be non-null because equals is called
              // on them.
              String se_lunName = storageServerPageModel.getSe_name();
              String lunName = se.getDisplayName();
              
              String se_volName = storageServerPageModel.getVolumeGroup().getDisplayName();
              String volName = se.getVolumeGroupName();
              if ( se_lunName.equals(lunName) && se_volName.equals(volName) )
              {
                  //the LUN name should be unique in the same volume group
                  UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                          "MSG_SUMMANY_CREATE_STORAGE_ELEMENT",
                          null, "STORAGE_ELEMENT_NAME_EXIST", new String[]{se_lunName,se_volName});
                  return "null";
              }
          }
        }
        // Entered size and free size are both Double objects, so the size field must hold a value
        // before this comparison runs.
        Double se_size = storageServerPageModel.getSe_size();
        Double free_size = storageServerPageModel.getVolumeGroup().getFreeSize();

        // compareTo rejects only a larger request: size 50 against free 40 gives a positive result
        // and fails, while 40 against 40 gives zero and passes.
        if (se_size.compareTo(free_size) > 0) {
          UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, 
                            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                            "MSG_SUMMANY_CREATE_STORAGE_ELEMENT", 
                            "STORAGE_ELEMENT_NO_SPACE");
          return "null";
        }
        setupVtJobConfirmationDialogData(submitCreateStorageElementJob(),
                                         "CREATE_PHYSICAL_DISK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
    }
    
    
    /**
     * Validates an edited disk name and then submits the attribute change. The name must be
     * non-null because isEmpty is called on it, and an empty name returns Java null rather than
     * the "null" string used elsewhere.
     */
    public String handleEditStorageElementJob() {
        String name = storageServerPageModel.getStorageElementMessage().getStorageElementName();
        if (name.isEmpty()) {
          UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, 
                            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                            "MSG_SUMMANY_EDIT_STORAGE_ELEMENT", 
                            "STORAGE_ELEMENT_NAME_NULL");
          return null;
        }
        List<StorageElement> seList = storageServerPageModel.getStorageElementList();
        if ((seList != null) && (seList.size() > 0)) {
          for (StorageElement se: seList) {
            String lunName = se.getDisplayName();
            String se_volName = storageServerPageModel.getStorageElementMessage().getVolumeGroup();
            String volName = se.getVolumeGroupName();
            // The disk being edited is skipped by its UUID, so keeping its own name is allowed.
            // Renaming disk X to "data" fails when another disk Y in the same volume group is
            // already named "data".
            if (!se.getUUID().equals(storageServerPageModel.getStorageElementMessage().getStorageElementUUID())) {
              if (name.equals(lunName) && (se_volName.equals(volName))) {
                //the LUN name should be unique in the same volume group
                UIUtils.showErrorMessage(null,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                         "MSG_SUMMANY_CREATE_STORAGE_ELEMENT",
                                         null, "STORAGE_ELEMENT_NAME_EXIST", new String[]{name,se_volName});
                return "null";
              }
            }
          }
        }
        // popupComponent is an inherited field; it is re-rendered here before the job is
        // submitted.
        AdfUtil.addPartialTarget(popupComponent);
        StoragePageModel modelBean = storageServerPageModel.getStoragePageModelBean();
        if (modelBean == null)
          modelBean = new StoragePageModel();
        setupVtJobConfirmationDialogData(modelBean.submitSetStorageElementAttributesJob(storageServerPageModel.getStorageElementMessage()),
                                         "EDIT_PHYSICAL_DISK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
    }
    
    /**
     * Resizes only to a larger size that the volume group can supply. Both sizes are parsed from
     * strings in the message bean, so a null or non-numeric value makes Double.parseDouble throw
     * NumberFormatException before any check runs.
     */
    public String handleResizeStorageElementJob()
    {
        String lunName = storageServerPageModel.getStorageElementMessage().getStorageElementName();
        Double new_size = Double.parseDouble(storageServerPageModel.getStorageElementMessage().getNewSize());
        Double old_size = Double.parseDouble(storageServerPageModel.getStorageElementMessage().getOldSize());
        // Free space comes from the volume group of the disk selected in the table, not from the
        // group name held in the message bean.
        Double free_size = storageServerPageModel.getSelectedStorageElement().getVolumeGroup().getFreeSize();

        // Only growth passes: with old size 10, a new size of 8 is refused as a shrink and 10 is
        // refused as unchanged, so only values above 10 reach the free-space check.
        if (old_size.compareTo(new_size) > 0) {
          UIUtils.showErrorMessage(RESZIE_PHYSICAL_DISK_MAXSZIE_ID, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                            "MSG_SUMMANY_RESIZE_STORAGE_ELEMENT", 
                            null, "STORAGE_ELEMENT_SHRINK_NOT_ALLOWED", new String[]{lunName});
          return "null";
        } else {
          if (old_size.compareTo(new_size) == 0) {
            UIUtils.showMessageDialog(RESZIE_PHYSICAL_DISK_MAXSZIE_ID, AdfUtil.MESSAGE_TYPE.ERROR, 
                                      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                      "MSG_SUMMANY_RESIZE_STORAGE_ELEMENT", 
                                      "STORAGE_ELEMENT_INVALID_SIZE");
            return "null";
          }
        }

        // The increase, not the new total, is checked against free space: old 10, new 15 and free
        // 4 give an increase of 5, which exceeds 4 and is refused; with free 5 the resize passes.
        Double incSize = new_size - old_size;
        if (incSize.compareTo(free_size) > 0) {
          UIUtils.showMessageDialog(RESZIE_PHYSICAL_DISK_MAXSZIE_ID, AdfUtil.MESSAGE_TYPE.ERROR, 
                            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                            "MSG_SUMMANY_RESIZE_STORAGE_ELEMENT", 
                            "STORAGE_ELEMENT_NO_SPACE");
          return "null";
        }
        // Re-renders the parent of popupComponent, which handleSubmitResizeLunEvent sets from the
        // resize button's parent, so this action relies on that listener having run first.
        AdfUtil.addPartialTarget(popupComponent.getParent());
        StoragePageModel modelBean = storageServerPageModel.getStoragePageModelBean();
        if (modelBean == null)
          modelBean = new StoragePageModel();
        setupVtJobConfirmationDialogData(modelBean.submitResizeStorageElementJob(storageServerPageModel.getStorageElementMessage()),
                                         "RESIZE_PHYSICAL_DISK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
    }
    
    /**
     * handle delete physical disk
     * @return
     */
    public String handleDeletePhysicalDiskJob(){
        // Delete has no validation; it submits whatever disk the storage element message currently
        // describes, which handleSelectStorageElementEvent fills from the selected row.
        AdfUtil.addPartialTarget(popupComponent);
        
        StoragePageModel modelBean = storageServerPageModel.getStoragePageModelBean();
        
        if (modelBean == null)
            modelBean = new StoragePageModel();
        
        setupVtJobConfirmationDialogData(modelBean.submitDeleteStorageElementJob(storageServerPageModel.getStorageElementMessage()),
                                             "DELETE_PHYSICAL_DISK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
                            
        return "dialog:goto_vt-job-confirm";
    }
    
    /**
     * this dialog listener clears the servers selected for rescan
     * and disables the rescan button
     * @param de
     */
    public void rescanPhysicalDisksDialogListener(DialogEvent de)
    {
        // The dialog's outcome is not read, so every close of the rescan dialog resets the server
        // selection and disables the button, and the next rescan starts empty.
        storageServerPageModel.setSelectedServerNamesForRescan(null);
        storageServerPageModel.setDisableRescanBtn(true);
    }
    
    /**
     * Sets up the target selector used to pick servers for a rescan. The search starts at the
     * current manager as an "oracle_vm_manager" target, returns only "oracle_vm_server" targets,
     * and allows several picks. The rescan button stays disabled until a non-empty selection comes
     * back.
     */
    public void prepareRescanPhysicalDisksSelctor(ActionEvent event)
    {
          storageServerPageModel.setDisableRescanBtn(true);
          SelectorParams serverSelectorParam = null;
          serverSelectorParam = new SelectorParams();
          serverSelectorParam.setTopTargetName(storageServerPageModel.getOvmMgrName());
          serverSelectorParam.setTopTargetType("oracle_vm_manager");
          List<String> returnedTypes = new ArrayList<String>();
          returnedTypes.add("oracle_vm_server");
          serverSelectorParam.setReturnTargetType(returnedTypes);
          serverSelectorParam.setSingleSelect(false);
          storageServerPageModel.setServerSelectorParam(serverSelectorParam);
    }
    
    /**
     * Collects the names of the selected servers into the model. A null or empty return leaves the
     * list null and the button as it was, while a non-empty return enables the button. Both the
     * rescan panel and "reScanOk" are re-rendered in every case.
     */
    public void returnFromRescanPhysicalDisksSelector(ReturnEvent event)
    {
        List<String> selectedServerNamesForRescan = null;
        // The return value is cast without a check; elements that are not VTTargetSelectorTarget
        // fail with ClassCastException when the loop reads them.
        List<VTTargetSelectorTarget> list = (List<VTTargetSelectorTarget>)event.getReturnValue();
        if (null != list && !list.isEmpty())
        {
            if (list.size() > 0)
            {
                selectedServerNamesForRescan = new ArrayList<String>();
                storageServerPageModel.setDisableRescanBtn(false);
            }
            for (VTTargetSelectorTarget server : list)
            {
                selectedServerNamesForRescan.add(server.getTargetName());
            }
        }
        storageServerPageModel.setSelectedServerNamesForRescan(selectedServerNamesForRescan);
        AdfUtil.addPartialTarget(rescanPanelCollection);
        AdfUtil.addPartialTarget(doFind("reScanOk")); 
    }
    
    /**
     * handle Rescan physical disk
     * @return
     */
    public String handleRescanPhysicalDisksJob(){
        // The rescan job gets the message bean, the UUID of the array in the model, and the
        // selected server names, which are null if the selector returned nothing.
        StoragePageModel modelBean = storageServerPageModel.getStoragePageModelBean();
        
        if (modelBean == null)
            modelBean = new StoragePageModel();
        
        setupVtJobConfirmationDialogData(modelBean.submitRescanPhysicalDisksJob(storageServerPageModel.getStorageElementMessage(),
                                                                                storageServerPageModel.getArray().getUUID(),
                                                                                storageServerPageModel.getSelectedServerNamesForRescan()),
                                             "RESCAN_PHYSICAL_DISK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
                            
        return "dialog:goto_vt-job-confirm";
    }
    
    /**
     * Selecting an access group clears the disk list, the disk selection and the initiators chosen
     * for editing, so nothing chosen for the previous group carries over. It then asks the model
     * for the initiators available for editing and re-renders the toolbar, "dsi1" and "dsi2".
     */
    public void handleSelectAccessGroupEvent(SelectionEvent selectionEvent) 
    {
        RichTable storageElementsTable = (RichTable)selectionEvent.getSource();
        AccessGroup element = (AccessGroup)storageElementsTable.getSelectedRowData();
        storageServerPageModel.setSelectedAccessGrp(element);
        storageServerPageModel.setPhysicalDisksList(null);
        storageServerPageModel.setSelectedStorageElements(null);
        storageServerPageModel.setSelectedSIsForEditAG(null);
        storageServerPageModel.getAvailableStorageInitiatorsForEdition();
        AdfUtil.addPartialTarget(accessGroupToolbar);
        AdfUtil.addPartialTarget(doFind("dsi1"));
        AdfUtil.addPartialTarget(doFind("dsi2"));
    }
    
    /**
     * Copies the selected disk into both the clone message bean and the storage element message,
     * which the clone, edit, resize and delete handlers read later. It then enables the edit
     * button and re-renders "t2".
     */
    public void handleSelectStorageElementEvent(SelectionEvent selectionEvent) 
    {
        RichTable storageElementsTable = (RichTable)selectionEvent.getSource();
        StorageElement element = (StorageElement)storageElementsTable.getSelectedRowData();
        storageServerPageModel.getMessageBean().setSourceTargetName(element.getDisplayName());
        storageServerPageModel.getMessageBean().setSourceTargetUuid(element.getUUID());
        // Locale.ROOT keeps a point as the decimal separator, so Double.parseDouble in
        // handleResizeStorageElementJob can read the value back; a size of 10.5 is stored as
        // "10.500000".
        storageServerPageModel.getStorageElementMessage().setOldSize(String.format(Locale.ROOT, "%f", element.getSize()));
        storageServerPageModel.setSelectedStorageElement(element);
        // Resize, clone and rescan are enabled only when the plugin is not generic; for a generic
        // plugin those buttons keep their previous state.
        if (!storageServerPageModel.isGenericPlugin())
        {
            storageServerPageModel.setDisableResizeBtn(false);
            storageServerPageModel.setDisableCloneBtn(false);
            storageServerPageModel.setDisableRescanBtn(false);
        }
        storageServerPageModel.getStorageElementMessage().setShareable(element.isShareable());
        storageServerPageModel.getStorageElementMessage().setStorageElementDescription(element.getDescription());
        storageServerPageModel.getStorageElementMessage().setStorageElementName(element.getDisplayName());
        storageServerPageModel.getStorageElementMessage().setStorageElementUUID(element.getUUID());
        storageServerPageModel.getStorageElementMessage().setVolumeGroup(element.getVolumeGroupName());
        // Empties the server list before refilling it, so servers of the previously selected disk
        // do not remain; when the list is null the clear is skipped and servers are still added
        // through addServer.
        if (null != storageServerPageModel.getStorageElementMessage().getServers())
        {
            storageServerPageModel.getStorageElementMessage().getServers().clear();
        }
        List<Server> srvs = element.getServers();
        if (null != srvs)
        {
            for (Server srv :srvs)
            {
                storageServerPageModel.getStorageElementMessage().addServer(srv);
            }
        }
        storageServerPageModel.setDisableEditBtn(false);
        AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("t2"));
    }  
    
    
    /**
     * There is no validation here. If the submit step throws, the EMSystemException propagates
     * before setupVtJobConfirmationDialogData runs, and no outcome is returned; the other one-line
     * handlers below behave the same way.
     */
    public String handleUpdatePhyDiskToAccessGroup() 
    {
        setupVtJobConfirmationDialogData(submitUpdatePhysicalDiskAccessGroupJob(),
                                         "UPDATE_PHYSICAL_DISK_TO_ACCESS_GROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
    }
    
    /**
     * Resets the name and description for a new group; the selected-initiator list is cleared in
     * place, so the model must already hold a non-null list.
     */
    public void prepareForAddAccessGroup(PopupFetchEvent popupFetchEvent) 
    {
        storageServerPageModel.setAccessGroupName("");
        storageServerPageModel.setAccessGroupDesc("");
        storageServerPageModel.getSelectedSIsForCreateAG().clear(); 
    }
    
    public String handleCreateAccessGroup() {
      setupVtJobConfirmationDialogData(submitCreateAccessGroupJob(),
                                       "CREATE_ACCESS_GROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    
    public String handleDeleteAccessGroup() {
      setupVtJobConfirmationDialogData(submitDeleteAccessGroupJob(),
                                       "DELETE_ACCESS_GROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    
    public String handleEditAccessGroup() {
      setupVtJobConfirmationDialogData(submitEditAccessGroupJob(),
                                       "EDIT_ACCESS_GROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    
    public String handleEditVolumeGroup() {
      setupVtJobConfirmationDialogData(submitEditVolumeGroupJob(),
                                       "EDIT_VOLUME_GROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    
    
    public void handleSelectVolumeGroupEvent(SelectionEvent selectionEvent) {
        RichTable table  = (RichTable)selectionEvent.getSource();
        VolumeGroup element = (VolumeGroup)table.getSelectedRowData();
        storageServerPageModel.setSelectedVolumeGrp(element);
        storageServerPageModel.setVolumegrpName(element.getDisplayName());
        storageServerPageModel.setVolumeGrpDesc(element.getDescription());
        storageServerPageModel.setDiableEditVolGrp(false);
        AdfUtil.addPartialTarget(doFind("ctebvag8"));
    }
    
    /**
     * Gathers the UUIDs of the initiators chosen in the create popup and submits an access group
     * creation job for the current storage server under the current manager.
     */
    public EMJobInfoBean submitCreateAccessGroupJob() {
                
        String target = storageServerPageModel.getOvmMgrName();
        
        // getInstance is called and its result discarded before the static getStorageManager call;
        // every submit method here begins with the same two calls.
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        
        List<String> siuuid = new ArrayList<String>();
        for (StorageInitiator si : storageServerPageModel.getSelectedSIsForCreateAG())
        {
            siuuid.add(si.getUuid());
        }
        String errorMsg = null;
        try {
            // The message is assigned inside the try because the catch reads errorMsg. It is used
            // for both message arguments of the thrown exception, and its bundle key is logged
            // with the cause.
            errorMsg ="An error was encountered while attempting to create Access Group, Please see log for detail.";
            EMJobInfoBean bean = 
                mgr.createAccessGroupJob(target, storageServerPageModel.getStorageServer().getUUID(),
                                   storageServerPageModel.getAccessGroupName(),
                                   storageServerPageModel.getAccessGroupDesc(),
                                   siuuid);
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage(errorMsg);
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }

    }
    
    /**
     * Submits a new disk using the name, description, size and shareable flag from the create
     * popup, in the volume group chosen there.
     */
    public EMJobInfoBean submitCreateStorageElementJob() {
                
        String target = storageServerPageModel.getOvmMgrName();
        
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();

        try {
            EMJobInfoBean bean  = null;
            // When isDisableRsvSrvsCol is false, the overload with the thin-provisioning flag is
            // used; otherwise the six-argument overload is called and thinprovision is not sent.
            if(!storageServerPageModel.isDisableRsvSrvsCol()){
                bean = 
                    mgr.createStorageElementJob(target, storageServerPageModel.getVolumeGroup().getUuid(),
                                       storageServerPageModel.getSe_name(),
                                       storageServerPageModel.getSe_desc(),
                                       storageServerPageModel.getSe_size(),
                                       storageServerPageModel.isSe_shareable(),
                                       storageServerPageModel.isThinprovision());
            }else{
                bean = mgr.createStorageElementJob(target,
                                                   storageServerPageModel.getVolumeGroup().getUuid(),
                                                   storageServerPageModel.getSe_name(),
                                                   storageServerPageModel.getSe_desc(),
                                                   storageServerPageModel.getSe_size(),
                                                   storageServerPageModel.isSe_shareable());
            }
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage("An error was encountered while attempting to create storage element, Please see log for detail.");
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }

    }
    
    /**
     * Sends the UUIDs of all disks selected for the chosen access group.
     * handleSelectAccessGroupEvent sets that selection to null, so it must be filled again before
     * this runs, or the loop throws NullPointerException.
     */
    public EMJobInfoBean submitUpdatePhysicalDiskAccessGroupJob() {
                
        String target = storageServerPageModel.getOvmMgrName();
        
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        
        List<String> seuuid = new ArrayList<String>();
        for (StorageElement se : storageServerPageModel.getSelectedStorageElements())
        {
            seuuid.add(se.getUUID());
        }
        
        try {
            EMJobInfoBean bean = 
                mgr.updateStorageElementToAccessGroupJob(target, seuuid,
                                   storageServerPageModel.getSelectedAccessGrp().getUuid());
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage("An error was encountered while attempting to update Physical Disks to Access Group, Please see log for detail.");
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }

    }
    
    /**
     * Deletes the access group selected in the table, identified only by its UUID.
     */
    public EMJobInfoBean submitDeleteAccessGroupJob() {
                
        String target = storageServerPageModel.getOvmMgrName();
        
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        
        String errorMsg = null;
        try {
            errorMsg ="An error was encountered while attempting to delete Access Group, Please see log for detail.";
            EMJobInfoBean bean = 
                mgr.deleteAccessGroupJob(target,
                                   storageServerPageModel.getSelectedAccessGrp().getUuid());
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage(errorMsg);
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }

    }
    
    /**
     * Sends the selected volume group's UUID with the name and description from the popup, which
     * handleSelectVolumeGroupEvent and prepareEditVolumeGroup preload.
     */
    public EMJobInfoBean submitEditVolumeGroupJob() {
                
        String target = storageServerPageModel.getOvmMgrName();
        
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        
        String errorMsg = null;
        try {
            errorMsg ="An error was encountered while attempting to edit Volume Group, Please see log for detail.";
            EMJobInfoBean bean = 
                mgr.editVolumeGroupJob(target,
                                   storageServerPageModel.getSelectedVolumeGrp().getUuid(),
                                   storageServerPageModel.getVolumegrpName(),
                                   storageServerPageModel.getVolumeGrpDesc());
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage(errorMsg);
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }

    }
    
    /**
     * Sends the initiators chosen for editing, with the name from the popup. The description sent
     * is the selected group's current one, not the model's accessGroupDesc.
     */
    public EMJobInfoBean submitEditAccessGroupJob() {
                
        String target = storageServerPageModel.getOvmMgrName();
        
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        
        List<String> siuuid = new ArrayList<String>();
        for (StorageInitiator si : storageServerPageModel.getSelectedSIsForEditAG())
        {
            siuuid.add(si.getUuid());
        }
        String errorMsg = null;
        try {
            errorMsg ="An error was encountered while attempting to edit Access Group, Please see log for detail.";
            EMJobInfoBean bean = 
                mgr.editAccessGroupJob(target,
                                   storageServerPageModel.getSelectedAccessGrp().getUuid(),
                                   storageServerPageModel.getAccessGroupName(),
                                   storageServerPageModel.getSelectedAccessGrp().getDescription(),
                                   siuuid);
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage(errorMsg);
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }
        
    }
    
    /**
     * default popup data for edit popup
     * @param popupFetchEvent
     */
    public void prepareEditVolumeGroup(PopupFetchEvent popupFetchEvent){
         // Preloads the popup with the selected group's current name and description, replacing
         // any edits left from an earlier opening.
         storageServerPageModel.setVolumegrpName(storageServerPageModel.getSelectedVolumeGrp().getDisplayName());
         storageServerPageModel.setVolumeGrpDesc(storageServerPageModel.getSelectedVolumeGrp().getDescription());
         // Each component is re-rendered only when doFind returns it, so a missing "tvag6",
         // "itvg6" or "itvg7" is skipped instead of being passed on.
         UIComponent comp = null;
        comp =doFind("tvag6");
        if (null != comp)
        {
            AdfUtil.addPartialTarget(doFind("tvag6"));
        }
        comp = doFind("itvg6");
        if (null != comp)
        {
            AdfUtil.addPartialTarget(doFind("itvg6"));
        }
        comp = doFind("itvg7");
        if (null != comp)
        {
            AdfUtil.addPartialTarget(doFind("itvg7"));
        }
         
    }
    
    public void handleSubmitResizeLunEvent(ActionEvent actionEvent)
    {
        // Records the resize button's parent as popupComponent; handleResizeStorageElementJob
        // later re-renders the parent of that component.
        popupComponent = actionEvent.getComponent().getParent();
        AdfUtil.addPartialTarget(popupComponent);
    }
    
    public void handleSelectAccessHostEvent(SelectionEvent selectionEvent) {
        RichTable table = (RichTable)selectionEvent.getSource();
        AccessDescriptor des = (AccessDescriptor)table.getSelectedRowData();
        // Stores the selected descriptor, which prepareEditAccessHost and
        // submitDeleteAccessHostJob read later.
        storageServerPageModel.setSelectedAccessDescriptor(des);
        AdfUtil.addPartialTarget(accessHostToolbar);
    }
    
    /**
     * default popup data for Add Access Host popup
     * @param popupFetchEvent
     */
    public void prepareAddAccessHost(PopupFetchEvent popupFetchEvent){
        // A new bean on every fetch makes the add popup open with empty host, port and credential
        // fields.
        StorageArrayAccessHostBean hostbean = new StorageArrayAccessHostBean();
        storageServerPageModel.setPopupAccessHostBean(hostbean);
    }
    
    public String handleCreateAccessHostJob() {
        setupVtJobConfirmationDialogData(submitCreateAccessHostJob(),
                                         "CREATE_ACCESS_HOST_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
    }
    
    /**
     * Submits the host, port and credentials entered in the popup for the current storage server,
     * together with the model's use-CHAP-for-all flag.
     */
    public EMJobInfoBean submitCreateAccessHostJob() {
        String ovmName = storageServerPageModel.getOvmMgrName();
        
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        
        StorageArrayAccessHostBean accessBean = storageServerPageModel.getPopupAccessHostBean();
        String errorMsg = null;
        try {
            errorMsg = "An error was encountered while attempting to create Access Host, Please see log for detail.";
            
            EMJobInfoBean bean = 
                mgr.submitCreateAccessHostJob(ovmName, 
                                              storageServerPageModel.getStorageServer().getUUID(),
                                              accessBean.getHostName(),
                                              accessBean.getPort(),
                                              accessBean.getUserName(),
                                              accessBean.getPassword(),
                                              storageServerPageModel.isUseChapForAll());
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage(errorMsg);
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }
        
    }
    
    /**
     * default popup data for Edit Access Host popup
     * @param popupFetchEvent
     */
    public void prepareEditAccessHost(PopupFetchEvent popupFetchEvent){
        StorageArrayAccessHostBean hostbean = new StorageArrayAccessHostBean();
        AccessDescriptor accessDescriptor = storageServerPageModel.getSelectedAccessDescriptor();
        hostbean.setHostName(accessDescriptor.getAccessHost());
        hostbean.setPort(accessDescriptor.getAccessPort());
        // Host and port are always copied, but the user name and password are copied only when the
        // array uses CHAP; otherwise they stay as a new bean holds them.
        if (storageServerPageModel.getArray().isUseChap())
        {
            hostbean.setUserName(accessDescriptor.getAccessUsername());
            hostbean.setPassword(accessDescriptor.getAccessPassword());
        }
        storageServerPageModel.setPopupAccessHostBean(hostbean);
    }
    
    public String handleEditAccessHostJob() {
        setupVtJobConfirmationDialogData(submitEditAccessHostJob(),
                                         "EDIT_ACCESS_HOST_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
    }
    
    /**
     * Takes the same arguments as submitCreateAccessHostJob, read from the bean that
     * prepareEditAccessHost preloaded, but calls the edit job.
     */
    public EMJobInfoBean submitEditAccessHostJob() {
        String ovmName = storageServerPageModel.getOvmMgrName();
        
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        
        StorageArrayAccessHostBean accessBean = storageServerPageModel.getPopupAccessHostBean();
        String errorMsg = null;
        try {
            errorMsg = "An error was encountered while attempting to edit Access Host, Please see log for detail.";
            
            EMJobInfoBean bean = 
                mgr.submitEditAccessHostJob(ovmName, 
                                              storageServerPageModel.getStorageServer().getUUID(),
                                              accessBean.getHostName(),
                                              accessBean.getPort(),
                                              accessBean.getUserName(),
                                              accessBean.getPassword(),
                                              storageServerPageModel.isUseChapForAll());
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage(errorMsg);
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }
        
    }
    
    public String handleDeleteAccessHostJob() {
        setupVtJobConfirmationDialogData(submitDeleteAccessHostJob(),
                                         "DELETE_ACCESS_HOST_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
    }
    
    /**
     * The host to delete is identified within the current storage server only by the selected
     * descriptor's access host name.
     */
    public EMJobInfoBean submitDeleteAccessHostJob() {
        String ovmName = storageServerPageModel.getOvmMgrName();
        
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        
        String errorMsg = null;
        try {
            errorMsg = "An error was encountered while attempting to delete Access Host, Please see log for detail.";
            
            EMJobInfoBean bean = 
                mgr.submitDeleteAccessHostJob(ovmName, 
                                              storageServerPageModel.getStorageServer().getUUID(),
                                              storageServerPageModel.getSelectedAccessDescriptor().getAccessHost());
            closeTxn();
            return bean;
        } catch (Exception e) {

            LocalizedMessage msg =
                new LocalizedMessage(errorMsg);
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR,
                                        msg,
                                        msg,
                                        e);
            logger.warning(msg.getBundleKey(),
                           e);
            rollBackTxn();
            throw ese;
        }
        
    }
    
    
    public void setAccessHostToolbar(RichToolbar accessHostToolbar)
    {
        this.accessHostToolbar = accessHostToolbar;
    }

    public RichToolbar getAccessHostToolbar()
    {
        return accessHostToolbar;
    }

    public void setRescanPanelCollection(RichPanelCollection rescanPanelCollection)
    {
        this.rescanPanelCollection = rescanPanelCollection;
    }

    public RichPanelCollection getRescanPanelCollection()
    {
        return rescanPanelCollection;
    }

    /**
     * Toolbar bound from the page; handleSelectAccessGroupEvent re-renders it after each access
     * group selection.
     */
    private RichToolbar accessGroupToolbar;

    public void setAccessGroupToolbar(RichToolbar accessGroupToolbar)
    {
        this.accessGroupToolbar = accessGroupToolbar;
    }

    public RichToolbar getAccessGroupToolbar()
    {
        return accessGroupToolbar;
    }
}
