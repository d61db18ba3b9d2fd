/*
 * Backing-bean logic for a page that edits a guest VM's disk list: selecting, deleting and
 * detaching disks, and adding new, existing, shared or ISO disks. Handlers read and change one
 * page model resolved from pageFlowScope, and read the table selection from a viewScope row-key
 * set whose keys are disk names. Adding runs in order: a popup-fetch handler resets the pending
 * newDisk, selector return and dialog handlers fill its fields, and the OK handler validates it,
 * sets its type, appends it and asks the general view to update the VM size. Most handlers then
 * re-render a container, usually pc1, through a partial target.
 */
package oracle.sysman.vt.vmmanagement.ui;

import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.RepositoryTreeItem;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.SortCriterion;

public class EditGVMStoragesView
{
  public EditGVMStoragesView()
  {
    super();
  }

  /**
   * Resolves the bean again on each call, unlike the field below, which is resolved once when this
   * object is built.
   */
  public EditGVMStoragesPageModel getEditGVMStoragesPageModel()
  {
    return (EditGVMStoragesPageModel) AdfUtil.resolveVariable("pageFlowScope.editGVMStoragesPageModelBean");
  }


  /**
   * The keys in this set are disk names; getSelectedDisk compares them with getGvmDiskName, and
   * handleConfirmDetachEvent casts them to String.
   */
  private RowKeySet getRowKeySet()
  {		
	  return (RowKeySet) AdfUtil.resolveVariable("viewScope.storagesRowKeys");
  }
  
  /**
   * Read only by reSort.
   */
  private RowKeyPropertyModel getRowKeyPropertyModel()
  {
		return (RowKeyPropertyModel)AdfUtil.resolveVariable("backingBeanScope.storagesMainCollection");
  }
 

  /**
   * Resolved once at construction, so every handler works on the page model that was in
   * pageFlowScope at that moment.
   */
  private EditGVMStoragesPageModel editGVMStoragesPageModel = (EditGVMStoragesPageModel) AdfUtil.resolveVariable("pageFlowScope.editGVMStoragesPageModelBean");
  
  public void selectTargetListener(SelectionEvent selectionEvent)
  {
	  GVMDiskStoragesBean selectedDisk = getSelectedDisk();
	  
	  if(selectedDisk != null)
	  {
	      // Delete is blocked only when the VM is running and the selected disk's target is 0; for
	      // example, a disk added through cleanUpForAddDisk has target -1 and stays deletable.
	      // With no single selection the button state is left as it was, but toolbar1 is still
	      // refreshed.
	      if(editGVMStoragesPageModel.getGeneralModel().isRunningVM() && selectedDisk.getGvmDiskTarget() == 0)
		      editGVMStoragesPageModel.setDisableDeleteStorageBtn(true);
	      else
		      editGVMStoragesPageModel.setDisableDeleteStorageBtn(false);
	  }
	    
	  AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("toolbar1"));  
  }
	
  //get selected gvm disk in the table, return null unless exactly one row is selected
  public GVMDiskStoragesBean getSelectedDisk()
  {
	  GVMDiskStoragesBean rtnVal = null;
	  RowKeySet rks = getRowKeySet();
	  // The iterator is taken before the size check but advanced only in the single-selection
	  // branch.
	  Iterator iter = rks.iterator();
	  
	  // None or several selected rows yield null. Here the row key is the disk name and is
	  // matched against the disk list.
	  if(rks.size() == 1)
	  {  
		   Object key = iter.next();
		   for(GVMDiskStoragesBean d : editGVMStoragesPageModel.getGvmDiskStoragesList())
		   {
			   // The first disk whose name equals the key wins, so a later disk with the same name
			   // is never returned.
			   if(key != null && key.equals(d.getGvmDiskName()))
			   {
				   rtnVal = d;
				   break;
			   }
		   }
	  }
	  
	  return rtnVal;
  }
  
  /**
   * The dialog outcome is not checked, so this runs for any dialog event the component delivers.
   */
  public void handleConfirmDeleteEvent(DialogEvent dialogEvent)
  {
	  GVMDiskStoragesBean selectedDisk = getSelectedDisk();
	  GVMDiskStoragesBean toBeRemoved =null;

	  if(selectedDisk != null)
	  {
		  for(GVMDiskStoragesBean d : editGVMStoragesPageModel.getGvmDiskStoragesList())
		  {
			  // A disk whose UUID is null or blank is matched by name, otherwise by UUID. The loop
			  // does not break, so when several entries match, the last one becomes toBeRemoved.
			  if(selectedDisk.getGvmDiskUuid() == null || selectedDisk.getGvmDiskUuid().trim().equals(""))
			  {
				  if(d.getGvmDiskName() != null && d.getGvmDiskName().equals(selectedDisk.getGvmDiskName()))
				  {
					  toBeRemoved = d;
				  }
			  }
			  else
			  {
				  if(d.getGvmDiskUuid() != null && d.getGvmDiskUuid().equals(selectedDisk.getGvmDiskUuid()))
				  {
					  toBeRemoved = d;
				  }
			  }
		  }
	  		
		  if(toBeRemoved != null)
		  {
			  // List.remove(Object) removes the first element equal to toBeRemoved.
			  editGVMStoragesPageModel.getGvmDiskStoragesList().remove(toBeRemoved);
		  }	
			
		  // Clearing the selection and disabling delete keeps the toolbar consistent with a table
		  // that now has no selected row.
		  getRowKeySet().clear();  
	      editGVMStoragesPageModel.setDisableDeleteStorageBtn(true);
	      AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("pc1"));
	  }  
  }
  
  /**
   * Remove the selected disk from the current disk list and put it back to the 
   * available shared disks list.
   */
  public void handleConfirmDetachEvent(DialogEvent dialogEvent)
  {
	  RowKeySet rks = getRowKeySet();
	  
	  if(rks.size() == 1)
	  {
		  // Assumes the row key is a String disk name; another key type would throw
		  // ClassCastException here.
		  String diskStorageName = (String) rks.iterator().next();
		  
		  for(Iterator storagesIter = editGVMStoragesPageModel.getGvmDiskStoragesList().iterator(); storagesIter.hasNext();)
		  {
			  GVMDiskStoragesBean diskStorageBean = (GVMDiskStoragesBean)storagesIter.next();
			  
			  if(diskStorageName.equals(diskStorageBean.getGvmDiskName()))
			  {
				  // Removing through the iterator keeps the for-each-free loop valid; calling
				  // remove on the list while iterating would throw
				  // ConcurrentModificationException.
				  storagesIter.remove();
				  editGVMStoragesPageModel.getAvailableSharedDiskStoragesList().add(diskStorageBean);
				  
				  // The name is also added as a SelectItem, with label and value both the disk
				  // name, so the detached disk shows up in the available shared disk choices
				  // beside its bean.
				  SelectItem t = new SelectItem();
				  t.setLabel(diskStorageName);
				  t.setValue(diskStorageName);
				  editGVMStoragesPageModel.getAvailableSharedDiskStorageNamesList().add(t);
				  
				  break;
			  }
		  }		  
	  }
	  
	  // Selection is cleared and both buttons disabled even when zero or several rows were
	  // selected and nothing was detached.
	  rks.clear();
      editGVMStoragesPageModel.setDisableDeleteStorageBtn(true);
      editGVMStoragesPageModel.setDisableDetachStorageBtn(true);
      AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("pc1"));
  }
  
  private void reSort()
 	{
 	  RowKeyPropertyModel rkpm = getRowKeyPropertyModel();
 	  List<SortCriterion> sortList = rkpm.getSortCriteria();

 	  // Setting null and then the saved list makes the model apply the same sort criteria again to
 	  // its current rows.
 	  rkpm.setSortCriteria(null);
 	  rkpm.setSortCriteria(sortList);
 	}
  
  //if any new disk was added and returned, refresh pc1 to refresh the disk table
  public void returnFromCreateDiskEvent(ReturnEvent returnEvent)
  {
      AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("pc1"));
  }
  
  //if any new disk was attached and returned, refresh pc1 to refresh the disk table
  public void returnFromAttachDiskEvent(ReturnEvent returnEvent)
  {
	  AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("pc1"));
  }
  
  //Prepare for add one new disk
  public void prepareForCreateNewDisk(PopupFetchEvent popupFetchEvent)
  {
	  // Resetting first discards any disk data left from an earlier popup. Setting newCreated to
	  // true makes handleAddNewDiskEvent use validateForCreateNewDisk rather than
	  // validateForAttachDisk.
	  cleanUpForAddDisk();
	  editGVMStoragesPageModel.setDisableDiskName(false);
	  editGVMStoragesPageModel.getNewDisk().setNewCreated(true);	 
	  editGVMStoragesPageModel.getNewDisk().setStorageDefault(true);
  }
  
  //Add the new disk to the disk list when the add disk dialog is confirmed and valid
  public void handleAddNewDiskEvent(DialogEvent dialogEvent)
  {
	  //only works for ok from button and have created a new disk info
	  if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok) && editGVMStoragesPageModel.getNewDisk() != null)
	  {
		  boolean flag = true;
		  // New disks are only checked for name uniqueness; attached disks also need a non-empty
		  // name, a positive size and a storage name.
		  if(editGVMStoragesPageModel.getNewDisk().isNewCreated())
		  {
			  flag = validateForCreateNewDisk();
		  }
		  else
		  {
			  flag = validateForAttachDisk();
		  }  
		
		  if(flag)
		  {
			  // The shared flag picks the type string: Shared when set, Local otherwise.
			  if(editGVMStoragesPageModel.getNewDisk().isShared())
			  {
				  editGVMStoragesPageModel.getNewDisk().setGvmDiskType(VirtualDiskConfiguration.Type.Shared.getValue());
			  }
			  else
			  {
				  editGVMStoragesPageModel.getNewDisk().setGvmDiskType(VirtualDiskConfiguration.Type.Local.getValue());
			  }
			  // The newDisk object itself is added, not a copy; cleanUpForAddDisk replaces the
			  // newDisk reference before the next add, so this list entry is not changed by later
			  // popups.
			  editGVMStoragesPageModel.getGvmDiskStoragesList().add(editGVMStoragesPageModel.getNewDisk());
			  
			  AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("pc1"));
			  
		      // Popup p9 is looked up two parents above the dialog and handed to updateVmSize with
		      // the general page model's size type, so the VM size reflects the new disk list.
		      RichPopup popup = (RichPopup) dialogEvent.getComponent().getParent().getParent().findComponent("p9");
			  
			  EditGVMGeneralPageModel modelBean = (EditGVMGeneralPageModel) AdfUtil.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");
			  EditGVMGeneralView viewBean = (EditGVMGeneralView) AdfUtil.resolveVariable("backingBeanScope.editGVMGeneralViewBean");
			  viewBean.updateVmSize(modelBean.getVmSizeType(), modelBean, popup);
			  
			  // The disk index grows only after a new, storage-overridden, Storage Array disk is
			  // added. For example, with index 2 the placeholder name "<System Assigned Physical
			  // Disk2>" was used, and the next pick in handleSelectStorageEvent gets index 3.
			  if(editGVMStoragesPageModel.getNewDisk().isNewCreated() && 
				 editGVMStoragesPageModel.getNewDisk().isStorageOverride() &&
				 editGVMStoragesPageModel.getNewDisk().getGvmDiskStorageType() != null &&
				 editGVMStoragesPageModel.getNewDisk().getGvmDiskStorageType().equals("Storage Array"))
			  {
				  editGVMStoragesPageModel.setDiskIndex(editGVMStoragesPageModel.getDiskIndex() +1);
			  }
		  }
      }
  }
  
  //clean up newDisk information
  private void cleanUpForAddDisk()
  {
	  // A fresh bean with these defaults is installed: repository true, ReadWrite mode,
	  // SPARSE_COPY clone type and target -1.
	  editGVMStoragesPageModel.setNewDisk(new GVMDiskStoragesBean());
	  editGVMStoragesPageModel.getNewDisk().setRepository(true);
	  editGVMStoragesPageModel.getNewDisk().setGvmDiskMode(VirtualDiskConfiguration.Mode.ReadWrite.getValue());
	  editGVMStoragesPageModel.getNewDisk().setGvmDiskCloneType("SPARSE_COPY");
	  editGVMStoragesPageModel.getNewDisk().setGvmDiskTarget(-1);
  }
  
  //when select disk, prepare for add shared disk
  public void prepareForAttachSharedDisk(PopupFetchEvent popupFetchEvent)
  {
	  cleanUpForAddDisk();
	  editGVMStoragesPageModel.getLunMessageBean().setSharedFlag(true);
	  editGVMStoragesPageModel.getMessageBean().setDisplayOption("SharedDisks");
  }
  
  //when select disk, prepare for add existing disk
  public void prepareForAttachExistingDisk(PopupFetchEvent popupFetchEvent)
  {
	  cleanUpForAddDisk();
	  editGVMStoragesPageModel.getLunMessageBean().setSharedFlag(false);
	  editGVMStoragesPageModel.getMessageBean().setDisplayOption("ExistingDisks");
  }
  
  //when select disk, prepare for add iso
  public void prepareForAttachISO(PopupFetchEvent popupFetchEvent)
  {
	  cleanUpForAddDisk();
	  editGVMStoragesPageModel.getNewDisk().setIsoFile(true);
	  editGVMStoragesPageModel.getMessageBean().setDisplayOption("Isos");
  }
  
  //Validate for create new disk, the disk name must be unique
  private boolean validateForCreateNewDisk()
  {
	  boolean rtnVal = true;
	  
	  //hardcode id, have to change it if change the UI component id
	  String nameId = "emT:r1:0:it1";
	  
	  // Names are compared with case-sensitive equals, so "Disk1" and "disk1" both pass. An empty
	  // name is not rejected here. The first duplicate shows the error at the name field and
	  // returns at once.
	  for (GVMDiskStoragesBean disk : editGVMStoragesPageModel.getGvmDiskStoragesList())
	  {
		  if(disk.getGvmDiskName().equals(editGVMStoragesPageModel.getNewDisk().getGvmDiskName()))
		  {
			  rtnVal = false;
			  UIUtils.showErrorMessage(nameId, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_DUPLICATED_DISK_NAME", "MSG_ERROR_DUPLICATED_DISK_NAME");
			  
			  return false;
		  }
	  }
	  
	  return rtnVal;
  }
  
  //Validate for attach disk, the disk name must be unique
  private boolean validateForAttachDisk()
  {
	  // Checks run in this order: non-empty name, unique name, size above zero, non-empty storage
	  // name. The first failure shows its message with a null component id, so it is not tied to
	  // one field, and returns false.
	  boolean rtnVal = true;
	  
	  if(editGVMStoragesPageModel.getNewDisk().getGvmDiskName() != null && !editGVMStoragesPageModel.getNewDisk().getGvmDiskName().equals(""))
	  {
		  for(GVMDiskStoragesBean disk : editGVMStoragesPageModel.getGvmDiskStoragesList())
		  {
			  if(disk.getGvmDiskName().equals(editGVMStoragesPageModel.getNewDisk().getGvmDiskName()))
			  {
				  rtnVal = false;
				  UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_DUPLICATED_DISK_NAME", "MSG_ERROR_DUPLICATED_DISK_NAME");
				  return false;
			  }
		  }	  
		  
		  if(editGVMStoragesPageModel.getNewDisk().getGvmDiskSize() <= 0)
		  {
			  rtnVal = false;
			  UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_INVALID_DISK_SIZE", "MSG_ERROR_INVALID_DISK_SIZE");
			  return false;  
		  }
		  
		  if(editGVMStoragesPageModel.getNewDisk().getGvmDiskStorage() == null || editGVMStoragesPageModel.getNewDisk().getGvmDiskStorage().equals(""))
		  {
			  rtnVal = false;
			  UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_EMPTY_STORAGE_NAME", "MSG_ERROR_EMPTY_STORAGE_NAME");
			  return false; 
		  }
	  }
	  else
	  {	
		  rtnVal = false;
		  UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_EMPTY_DISK_NAME", "MSG_ERROR_EMPTY_DISK_NAME");
		  return false;
	  }
	  
	  return rtnVal;
  }
  
  //Get information of the selected storage
  public void handleSelectStorageEvent(DialogEvent dialogEvent)
  {
      // Cancel leaves newDisk untouched; on OK, the selector bean's target name, UUID, type and
      // clone type are copied into newDisk.
      if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
	  {
	      LunCloneMessageBean storageSelectorMessageBean = editGVMStoragesPageModel.getStorageMessageBean();
	      storageSelectorMessageBean.getCloneTargetType();
		  editGVMStoragesPageModel.getNewDisk().setGvmDiskStorage(storageSelectorMessageBean.getCloneTargetName());
		  editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageUuid(storageSelectorMessageBean.getCloneTargetUuid());
		  editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageType(storageSelectorMessageBean.getCloneTargetType());
		  
		  editGVMStoragesPageModel.getNewDisk().setGvmDiskCloneType(storageSelectorMessageBean.getCloneType());
		  
		  // A Storage Array target locks the name field and gives it a placeholder built from the
		  // disk index. A Repository target unlocks it and clears it. Any other type leaves both
		  // the name and the lock unchanged.
		  if(storageSelectorMessageBean.getCloneTargetType().equals("Storage Array"))
		  {
		      editGVMStoragesPageModel.setDisableDiskName(true);
		      editGVMStoragesPageModel.getNewDisk().setGvmDiskName("<System Assigned Physical Disk" + editGVMStoragesPageModel.getDiskIndex() + ">");
		  }
		  else if(storageSelectorMessageBean.getCloneTargetType().equals("Repository"))
		  {
		      editGVMStoragesPageModel.setDisableDiskName(false);
			  editGVMStoragesPageModel.getNewDisk().setGvmDiskName("");
		  }
		  
		  // it1 and it2 are refreshed so the name and storage fields show the copied values.
		  AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("it1"));
		  AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("it2"));
	  }
  }
  
  //Check it select storage or repository and return different dialog ids
  public String invokeDiskSelector()
  {
	  // The LUN flag picks which selector dialog opens; the outcome string starts with "dialog:",
	  // which ADF Faces treats as a request to launch a dialog.
	  if(editGVMStoragesPageModel.getNewDisk().isLun())
	  {
		  //set list of qos for filtering
		  editGVMStoragesPageModel.getLunMessageBean().setStorageQosList(editGVMStoragesPageModel.getNewDisk().getGvmDiskQos());
		  
		  return "dialog:launchLunSelector";
	  }
	  else
	  {
	      return "dialog:launchRepositorySelector";
	  }
  }
  
  //if any disk for attach as shared disk was returned, refresh pfl4 to display the selected disk
  public void returnFromSelectSharedDiskEvent(ReturnEvent returnEvent)
  {
      // Fills newDisk from the returned value first, so the refreshed pfl4 shows the filled
      // fields.
      fillSelectDiskInfo(returnEvent.getReturnValue());
      AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("pfl4"));
  }
  
  //if any disk for attach as existing disk was returned, refresh pfl6 to display the selected disk
  public void returnFromSelectExistingDiskEvent(ReturnEvent returnEvent)
  {
      fillSelectDiskInfo(returnEvent.getReturnValue());
      AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("pfl6"));
  }
  
  //if any iso was returned, refresh pfl7 to display the selected iso
  public void returnFromSelectIsoEvent(ReturnEvent returnEvent)
  {
	  fillSelectDiskInfo(returnEvent.getReturnValue());
      AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("pfl7"));
  }
  
  //fill the selected disk info to GVMDiskStorageBean newDisk, so it can display in the correct pfl
  private void fillSelectDiskInfo(Object disk)
  {
	  // A null return value clears the name, size, storage and UUID fields. A value that is
	  // neither a StorageElement nor a RepositoryTreeItem leaves newDisk unchanged.
	  if(disk != null)
	  {
		  if(disk instanceof StorageElement)
		  {  
	          StorageElement selectedLun = (StorageElement)disk;
	          
	          editGVMStoragesPageModel.getNewDisk().setGvmDiskName(selectedLun.getDisplayName());
	          editGVMStoragesPageModel.getNewDisk().setGvmDiskUuid(selectedLun.getUUID());
	          // The element size is scaled by 1024 and truncated to a long; for example, a size of
	          // 1.5 becomes 1536.
	          editGVMStoragesPageModel.getNewDisk().setGvmDiskSize(new Double(selectedLun.getSize() * 1024.0).longValue());
	          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorage(selectedLun.getStorageArray().getStorageName());
	          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageUuid(selectedLun.getStorageArray().getUUID());
	          // The storage type string set here is the one that handleAddNewDiskEvent and
	          // handleTypeChangeEvent compare against.
	          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageType("Storage Array");
		  }
		  else if(disk instanceof RepositoryTreeItem)
		  {
			  RepositoryTreeItem selectedDisk = (RepositoryTreeItem)disk;
		  
			  editGVMStoragesPageModel.getNewDisk().setGvmDiskName(selectedDisk.getName());
			  editGVMStoragesPageModel.getNewDisk().setGvmDiskUuid(selectedDisk.getDiskUuid());
			  editGVMStoragesPageModel.getNewDisk().setGvmDiskSize(selectedDisk.getMaxSize());
			  editGVMStoragesPageModel.getNewDisk().setGvmDiskStorage(selectedDisk.getReposName());
			  editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageUuid(selectedDisk.getReposUuid());
			  editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageType("Repository");
		  } 
	  }
	  else
	  {
		  editGVMStoragesPageModel.getNewDisk().setGvmDiskName("");
          editGVMStoragesPageModel.getNewDisk().setGvmDiskSize(0L);
          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorage("");
          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageUuid("");
          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageType("");
          editGVMStoragesPageModel.getNewDisk().setGvmDiskUuid("");
	  }
  }
  
  //prepare for create new disk, set ovmMgr name and qos list
  public void prepareStorageSelectorForCreateNewDisk(PopupFetchEvent popupFetchEvent)
  {
	  // A new message bean is built on each fetch, so earlier selector results are dropped; only
	  // the manager name is carried over from the previous bean. Physical disks are hidden in this
	  // selector.
	  LunCloneMessageBean storageMessageBean = new LunCloneMessageBean();
	  storageMessageBean.setOvmMgrName( editGVMStoragesPageModel.getStorageMessageBean().getOvmMgrName());
	  storageMessageBean.setHidePhysicalDisk(true);
	  
      //set list of qos for filtering
	  storageMessageBean.setStorageQosList(editGVMStoragesPageModel.getNewDisk().getGvmDiskQos());
	  // Deploy target name and type come from the general model, reached through the getter, which
	  // resolves the page model again.
	  storageMessageBean.setDeployTargetName(getEditGVMStoragesPageModel().getGeneralModel().getParentPageTargetName());
	  storageMessageBean.setDeployTargetType(getEditGVMStoragesPageModel().getGeneralModel().getParentPageTargetType());
	  editGVMStoragesPageModel.setStorageMessageBean(storageMessageBean);
  }
  
  //Handle storage override change: reset the storage info or lock the disk name for a storage array
  public void handleTypeChangeEvent(ValueChangeEvent valueChangeEvent)
  {
      // Turning override on unlocks the name and clears the name and all storage fields, so a new
      // storage must be picked. Turning it off re-locks the name only when the current storage
      // type is Storage Array; the cleared name is not restored.
      if(editGVMStoragesPageModel.getNewDisk().isStorageOverride())
      {
          editGVMStoragesPageModel.setDisableDiskName(false);
          editGVMStoragesPageModel.getNewDisk().setGvmDiskName("");
          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorage("");
          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageUuid("");
          editGVMStoragesPageModel.getNewDisk().setGvmDiskStorageType("");
      }
      else
      {
    	  if(editGVMStoragesPageModel.getNewDisk().getGvmDiskStorageType() != null && editGVMStoragesPageModel.getNewDisk().getGvmDiskStorageType().equals("Storage Array"))
    	  {
    		  editGVMStoragesPageModel.setDisableDiskName(true);
    	  }  
      }

      // Only it1 is re-rendered, which is enough to show the new lock state and name.
      AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("it1"));
  }
  
  public void handleClickAddBtnEvent(ActionEvent actionEvent)
  {
      // The popup opens only when creating new disks is allowed and the disk count is within its
      // limit; otherwise the click has no effect.
      if(!editGVMStoragesPageModel.isDisableCreateNewDisk() && !editGVMStoragesPageModel.isDisksNumberExceedLimit())
          editGVMStoragesPageModel.getNewDiskPopup().show(new RichPopup.PopupHints());
  }
  
}
