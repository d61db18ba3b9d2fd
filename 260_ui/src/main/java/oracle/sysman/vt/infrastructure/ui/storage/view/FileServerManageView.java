/*
 * Backs the file server management pages, covering file systems, NFS access groups and the refresh
 * servers of a storage server. Table selection listeners copy the rows the user picks into the
 * inherited storageServerPageModel, which is the state every other method reads. Target selector
 * prepare methods build a TargetSelectorUIBean limited to Oracle VM servers, and the matching
 * return listeners turn the chosen targets into Server beans in that same model. Each handle
 * action calls a submit method, which asks the StorageManager for an EM job, then calls closeTxn,
 * or rollBackTxn and rethrows on failure. The handle method then passes the job to
 * setupVtJobConfirmationDialogData and returns the "dialog:goto_vt-job-confirm" outcome.
 */
package oracle.sysman.vt.infrastructure.ui.storage.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServerAccessGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.StoragePageModel;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Extends StorageServerView and depends on members declared there: storageServerPageModel,
 * targetSelectorUIBean, logger, doFind, closeTxn, rollBackTxn, setupVtJobConfirmationDialogData
 * and getTargetTypes. Every handler here assumes storageServerPageModel is already set, although a
 * few of them check it for null.
 */
public class FileServerManageView extends StorageServerView 
{
  /**
   * Component bindings set by the page through the accessors at the end of the class. The popup
   * collection and the toolbar are used as partial refresh targets after the refresh server lists
   * change.
   */
  private RichPanelCollection refreshServerPanel;
  private RichPanelCollection popupAddRefreshServersCollection;
  private RichToolbar refreshServerToolBar;

 
 
  /**
   * Keeps the model's multi-selection of file systems in step with the table by applying only the
   * delta that the event carries. Rows in the added set are added to the model and rows in the
   * removed set are taken out, so the model holds the same rows that are checked in the table.
   */
  public void handleSelectFileSystemEvent(SelectionEvent selectionEvent){
    RichTable fssTable =  (RichTable)selectionEvent.getSource();
    RowKeySet removedSet = selectionEvent.getRemovedSet();
    RowKeySet addedSet = selectionEvent.getAddedSet();
    RowKeySet keySet = fssTable.getSelectedRowKeys();
    Iterator iterator = keySet.iterator();
    iterator = addedSet.iterator();
    while(iterator.hasNext()){
        // setRowKey moves the table's current row, and getRowData on the next line reads whichever
        // row is current. The two calls must stay in this order for each key, or the wrong
        // FileSystem would be added.
        fssTable.setRowKey(iterator.next());
        Object data = fssTable.getRowData();
        storageServerPageModel.addSelectedFileSystem((FileSystem)data);
    } 
    iterator = removedSet.iterator();
    while(iterator.hasNext()){
        fssTable.setRowKey(iterator.next());
        Object data = fssTable.getRowData();
        storageServerPageModel.removeSelectedFileSystem((FileSystem)data);
    } 

    // The refresh button is enabled only while at least one file system is selected. For example,
    // selecting two rows and then deselecting both brings the size back to 0 and disables the
    // button again.
    if(storageServerPageModel.getSelectedFileSystems().size() == 0)
        storageServerPageModel.setDisableRefreshBtn(true);
    else
        storageServerPageModel.setDisableRefreshBtn(false);
   

    // Apart from the multi-selection, the row the table reports as selected becomes the single
    // file system that the edit and delete jobs act on. Its name and description are copied into
    // the edit fields.
    FileSystem element = (FileSystem)fssTable.getSelectedRowData();
    storageServerPageModel.setSelectedFileSys(element);
    storageServerPageModel.setFileSysName(element.getName());
    storageServerPageModel.setFilesysDesc(element.getDescription());
    AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("pc1:t4"));
  }

  /**
   * Configures a single-select target selector for picking the one Oracle VM server that performs
   * a file system refresh. Its result arrives in returnFromRefreshFileSystemTargetSelector.
   */
  public void prepareRefreshFileSystemTargetSelector(ActionEvent ae) {
    targetSelectorUIBean = new TargetSelectorUIBean();
        
    // Filters
    TargetSelectorSearchBean tssb = new TargetSelectorSearchBean();
    tssb.setIncludeSimpleSearch(true);
    targetSelectorUIBean.setSimpleSearchFilters(1);
        
    // Columns
    List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
    columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
    TargetSelectorColumn typeColumn = (new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE));
    columns.add(typeColumn);
    columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
    targetSelectorUIBean.setColumns(columns);
        
    //applicable target types
    List<String> applicableTargetTypes = new ArrayList<String>();
    applicableTargetTypes.add("oracle_vm_server");
    tssb.setTargetTypes(applicableTargetTypes);
    tssb.setTargetTypesToChooseFrom(applicableTargetTypes);
    targetSelectorUIBean.setSearchBean(tssb);
    targetSelectorUIBean.setSingleSelect(true);
        
    // A hidden SQL filter limits candidates to the GUIDs of oracle_vm_server members. When a
    // manager name is known, the extra clause keeps only servers aggregated under that
    // oracle_vm_manager target. Without a name, every VM server is offered.
    String sql = "select distinct member_target_guid as target_guid from mgmt$target_flat_members where member_target_type = 'oracle_vm_server'";
    if(storageServerPageModel != null && storageServerPageModel.getOvmMgrName() != null) {
      // Each single quote in the manager name is doubled, so the name stays inside the SQL string
      // literal. For example, a'b is emitted as 'a''b'.
      sql += " and aggregate_target_type = 'oracle_vm_manager' and aggregate_target_name = '" +storageServerPageModel.getOvmMgrName().replace("'", "''") + "'";
    }
    SQLTargetFilter filter = new SQLTargetFilter();
    filter.setSql(sql);
    List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    filters.add(filter);
    tssb.setHiddenFilters(filters);
        
    // The bean is fully configured before it is handed over here. Setting fields on it after this
    // call is not shown to have any effect on the selector.
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }
    
  /**
 * Method return from target selector. getting server for refresh.
 * @param re
 */
  public void returnFromRefreshFileSystemTargetSelector(ReturnEvent re) {
    // Accepts the selection only when exactly one target comes back. A cancelled dialog, a null
    // bean or a list of zero or several targets leaves the previously chosen refresh server
    // unchanged.
    if(re != null) {
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
        if (bean != null) {
            List<TargetSelectorTarget> targets = bean.getSelectedTargets();
            if (targets != null && targets.size() == 1) {
                TargetSelectorTarget server = targets.get(0);
                storageServerPageModel.setSelectedRefreshFileSystemServer(server);
                AdfUtil.addPartialTarget(re.getComponent().getParent().findComponent("selectedRefreshFileSystemServerName"));
            }
        }
    }
  }
    
    
  /**
   * Blocks submission only when the storage server does not support a refresh server and no server
   * name has been chosen. When a refresh server is supported, the job is submitted even with no
   * chosen server.
   */
  public String handleRefreshFileSystemJob() {
    if (!storageServerPageModel.isRefreshServerSupported() && (storageServerPageModel.getSelectedRefreshFileSystemServerName() == null || "".equals(storageServerPageModel.getSelectedRefreshFileSystemServerName()))) {
      // Returns the literal outcome string "null", not a null reference, so navigation does not go
      // to the job confirmation dialog.
      return "null";
    }
    
    // Reuses the page model's StoragePageModel when there is one, otherwise creates a fresh one.
    // In both cases the manager name, the selected file systems and the chosen server UUID are
    // copied in before submitRefreshFileSystemJob runs.
    StoragePageModel modelBean = storageServerPageModel.getStoragePageModelBean();
    if( modelBean == null) {
      modelBean = new StoragePageModel();
    }
    modelBean.setOvmID( storageServerPageModel.getOvmMgrName());
    modelBean.setSelectedFileSystems(storageServerPageModel.getSelectedFileSystems());
    modelBean.setSelectedRefreshFileSystemServerUuid(storageServerPageModel.getSelectedRefreshFileSystemServerUuid());
    setupVtJobConfirmationDialogData(modelBean.submitRefreshFileSystemJob(), "REFRESH_FILE_SYSTEM_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    
    return "dialog:goto_vt-job-confirm";
  }
  
  /**
   * Applies the same server check as handleRefreshFileSystemJob, but reports a failure as an error
   * message instead of an outcome. The refreshFileSystem popup, looked up relative to the button's
   * parent, is closed only when the check passes.
   */
  public void handleSubmitForRefresh(ActionEvent actionEvent) {
      if (!storageServerPageModel.isRefreshServerSupported() && (storageServerPageModel.getSelectedRefreshFileSystemServerName() == null|| "".equals(storageServerPageModel.getSelectedRefreshFileSystemServerName()))) {
        UIUtils.showErrorMessage(null, 
            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_FAILED_EMPTY_SERVER");
      } else {
          RichPopup popup = (RichPopup)actionEvent.getComponent().getParent().findComponent("refreshFileSystem");
          popup.cancel();
      }
  }
   
  /**
   * Validates the edited name against the file system naming rule and the description against the
   * STORAGE_SERVER rule before any job is created. Each failure shows its own dialog and returns
   * "null", so the job is never submitted.
   */
  public String handleEditFileSystem() {
    if(!InfrastructureUtil.validateNameFormat(storageServerPageModel.getFileSysName(), InfrastructureUtil.Type.FILE_SYSTEM)) {
      UIUtils.showMessageDialog("itvsg6", AdfUtil.MESSAGE_TYPE.ERROR, 
          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_FILESYS", "MSG_FAILED_FILESYSNAME_INVALID");
      
      return "null";
    }
      
    if(!InfrastructureUtil.validateDescription(storageServerPageModel.getFilesysDesc(), InfrastructureUtil.Type.STORAGE_SERVER)) {
      UIUtils.showMessageDialog("itvsg7", AdfUtil.MESSAGE_TYPE.ERROR, 
          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_FILESYS", "MSG_FAILED_FILESYSDESC");
      
      return "null";
    }
      
    setupVtJobConfirmationDialogData(submitEditFileSystemJob(), "EDIT_FILE_SYSTEM_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }
  
  
  
  /**
   * Delete and create need no input checks here. They go straight to job submission and the
   * confirmation dialog, and any failure surfaces as the EMSystemException thrown by the submit
   * method.
   */
  public String handleDeleteFileSystem() {
    setupVtJobConfirmationDialogData(submitDeleteFileSystemJob(), "DELETE_FILE_SYSTEM_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }
  public String handleCreateFileSystem() {
      setupVtJobConfirmationDialogData(submitCreateFileSystemJob(), "CREATE_FILE_SYSTEM_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
  }
 

  
  /**
   * Submits an edit job for the selected file system, using the name and description typed into
   * the edit fields. The target passed to the StorageManager is the Oracle VM manager name.
   */
  public EMJobInfoBean submitEditFileSystemJob() {
      final String target = storageServerPageModel.getOvmMgrName();
      // The instance returned by getInstance is discarded. Only the static getStorageManager
      // result is used.
      StorageManagerFactory.getInstance();
      StorageManager mgr = StorageManagerFactory.getStorageManager();
      String errorMsg = null;
      try {
          // The message text is assigned inside the try block and used as the LocalizedMessage,
          // and the logger receives that message's bundle key.
          errorMsg = "An error was encountered while attempting to edit File System, Please see log for detail.";
          EMJobInfoBean bean = mgr.editFileSystemJob(target, storageServerPageModel.getSelectedFileSys().getUUID(), storageServerPageModel.getFileSysName(), storageServerPageModel.getFilesysDesc());
          closeTxn();
          return bean;
      } catch (Exception e) {
          LocalizedMessage msg = new LocalizedMessage(errorMsg);
          EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
          logger.warning(msg.getBundleKey(), e);
          rollBackTxn();
          throw ese;
      }
  }
  
  /**
   * Submits a delete job identified only by the selected file system's UUID, with the same commit
   * and rollback pattern as the edit job.
   */
  public EMJobInfoBean submitDeleteFileSystemJob() {
      final String target = storageServerPageModel.getOvmMgrName();
      StorageManagerFactory.getInstance();
      StorageManager mgr = StorageManagerFactory.getStorageManager();
      String errorMsg = null;
      try {
          errorMsg = "An error was encountered while attempting to delete File System, Please see log for detail.";
          EMJobInfoBean bean =  mgr.deleteFileSystemJob(target, storageServerPageModel.getSelectedFileSys().getUUID());
          closeTxn();
          return bean;
      } catch (Exception e) {
          LocalizedMessage msg = new LocalizedMessage(errorMsg);
          EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
          logger.warning(msg.getBundleKey(), e);
          rollBackTxn();
          throw ese;
      }
  }
  
  /**
   * Creates a file system on the selected server and storage element. Unlike the edit job, it
   * reads the name and description from getFileSystemName and getFileSysDesc, which are separate
   * from the edit fields getFileSysName and getFilesysDesc.
   */
  public EMJobInfoBean submitCreateFileSystemJob() {
      final String target = storageServerPageModel.getOvmMgrName();
      StorageManagerFactory.getInstance();
      StorageManager mgr = StorageManagerFactory.getStorageManager();
      String errorMsg = null;
      try {
          errorMsg = "An error was encountered while attempting to create File System, Please see log for detail.";
          EMJobInfoBean bean = mgr.createFileSystemJob(target, storageServerPageModel.getSelectedServer().getUUID(), storageServerPageModel.getStorageElementMessage().getStorageElementUUID(), storageServerPageModel.getFileSystemName(), storageServerPageModel.getFileSysDesc());
          closeTxn();
          return bean;
      } catch (Exception e) {
          LocalizedMessage msg = new LocalizedMessage(errorMsg);
          EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
          logger.warning(msg.getBundleKey(), e);
          rollBackTxn();
          throw ese;
      }
  }

  /**
   * Runs when the edit popup is fetched and reloads the edit fields from the selected file system.
   * Text left over from an earlier cancelled edit is therefore discarded each time the popup
   * opens.
   */
  public void prepareEditFileSystem(PopupFetchEvent popupFetchEvent) {
    storageServerPageModel.setFileSysName(storageServerPageModel.getSelectedFileSys().getName());
    storageServerPageModel.setFilesysDesc(storageServerPageModel.getSelectedFileSys().getDescription());
  }


  /**
   * Records the chosen NFS access group in the model and refreshes the table's parent, plus the
   * detail components found through doFind, so they show the new group.
   */
  public void handleSelectAccessGroupEvent(SelectionEvent selectionEvent) {
      RichTable storageElementsTable = (RichTable)selectionEvent.getSource();
      FileServerAccessGroup element = (FileServerAccessGroup)storageElementsTable.getSelectedRowData();
      storageServerPageModel.setSelectedNfsAccessGroup(element);
      AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent());
      
      AdfUtil.addPartialTarget(doFind("dsi1_n"));
      AdfUtil.addPartialTarget(doFind("dsi2_n"));
     
      AdfUtil.addPartialTarget(doFind("ph1_n"));
      
  }

  
  /**
   * Configures a multi-select server selector for the create access group popup. Its SQL filter is
   * the same as the one in prepareRefreshFileSystemTargetSelector, limiting choices to servers of
   * the current manager when its name is known.
   */
  public void prepareServersSelector(ActionEvent actionEvent) {

      targetSelectorUIBean = new TargetSelectorUIBean();

      // Filters
      TargetSelectorSearchBean tssb = new TargetSelectorSearchBean();
      tssb.setIncludeSimpleSearch(true);
      targetSelectorUIBean.setSimpleSearchFilters(1);

      // Columns
      List<AbstractTargetSelectorColumn> columns =
          new ArrayList<AbstractTargetSelectorColumn>();
      columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(),
                                           TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
      TargetSelectorColumn typeColumn =
          (new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(),
                                    TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE));
      columns.add(typeColumn);
      columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(),
                                           TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
      

      //applicable target types
      List<String> applicableTargetTypes = new ArrayList<String>();
      applicableTargetTypes.add("oracle_vm_server");
      targetSelectorUIBean.setColumns(columns);
      tssb.setTargetTypes(applicableTargetTypes);
      tssb.setTargetTypesToChooseFrom(applicableTargetTypes);
      targetSelectorUIBean.setSearchBean(tssb);
      targetSelectorUIBean.setSingleSelect(false);

      String sql =
          "select distinct member_target_guid as target_guid from mgmt$target_flat_members where member_target_type = 'oracle_vm_server'";
      if (storageServerPageModel != null &&
          storageServerPageModel.getOvmMgrName() != null) {
          sql +=
              " and aggregate_target_type = 'oracle_vm_manager' and aggregate_target_name = '" +
              storageServerPageModel.getOvmMgrName().replace("'", "''") + "'";
      }
      SQLTargetFilter filter = new SQLTargetFilter();
      filter.setSql(sql);
      List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
      filters.add(filter);

      tssb.setHiddenFilters(filters);

      TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
      
      // Clears any row keys still selected in the create popup's server table before the list
      // behind it is replaced. This keeps old selection keys from pointing at rows of the new
      // list.
      RichTable serversTable = (RichTable) doFind("asSerT");
      
      if(null != serversTable)
      {
          if(serversTable.getSelectedRowKeys() != null && serversTable.getSelectedRowKeys().size() > 0)
              serversTable.getSelectedRowKeys().removeAll();
          
          AdfUtil.addPartialTarget(serversTable);
      }
      
  }

  /**
   * Replaces the create popup's server list with the targets chosen in the selector and refreshes
   * the table. A cancelled selector (null return value) returns early and keeps the existing list.
   * The returned bean also overwrites the inherited targetSelectorUIBean field.
   */
  public void returnFromServersSelectorForCreateAG(ReturnEvent returnEvent) {
      targetSelectorUIBean = (TargetSelectorUIBean)returnEvent.getReturnValue();
      if(targetSelectorUIBean == null)
          return;
      List<TargetSelectorTarget> targets =
          targetSelectorUIBean.getSelectedTargets();
      Server vsBean = null;
      if (null != targets) {
          storageServerPageModel.getServersForCreateAG().clear();
          for (TargetSelectorTarget target : targets) {
              vsBean = new ServerImpl();
              vsBean.setHostname(target.getTargetName());
              String vsUuid = null;
              try {
                  // The UUID is read from the target's OVMTargetUuid property. If the lookup
                  // fails, the error is logged and the server is still added, with a null UUID.
                  vsUuid =
                          VtEntityManagerUtil.getOVMTargetProperty(EMExecutionContext.getExecutionContext().getConnection(), "OVMTargetUuid",
                                                            target.getTargetName(), "oracle_vm_server");
              } catch (Exception e) {
                  logger.severe("Unable to get UUID for Virtual Server " +target.getTargetName() ,e);
              }
              vsBean.setUUID(vsUuid);
              // Maps the selector's numeric status to text: 1 becomes Running, 0 becomes Stopped,
              // and any other value becomes Unknown.
              if (target.getCurrentStatus() == 1) {
                  vsBean.setStatus("Running");
              } else if (target.getCurrentStatus() == 0) {
                  vsBean.setStatus("Stopped");
              } else {
                  vsBean.setStatus("Unknown");
              }
              storageServerPageModel.getServersForCreateAG().add(vsBean);
          }
      }
      AdfUtil.addPartialTarget(doFind("asSerT"));
     
  }

  /**
   * Does the same work as the create version, but fills the edit popup's server list and refreshes
   * the asSerTn table instead of asSerT.
   */
  public void returnFromServersSelectorForEditAG(ReturnEvent returnEvent) {
      targetSelectorUIBean = (TargetSelectorUIBean)returnEvent.getReturnValue();
      if(targetSelectorUIBean == null)
          return;
      List<TargetSelectorTarget> targets =
          targetSelectorUIBean.getSelectedTargets();
      Server vsBean = null;
      if (null != targets) {
          storageServerPageModel.getServersForEditAG().clear();
          for (TargetSelectorTarget target : targets) {
              vsBean = new ServerImpl();
              vsBean.setHostname(target.getTargetName());
              String vsUuid = null;
              try {
                  vsUuid =
                          VtEntityManagerUtil.getOVMTargetProperty(EMExecutionContext.getExecutionContext().getConnection(), "OVMTargetUuid",
                                                            target.getTargetName(), "oracle_vm_server");
              } catch (Exception e) {
                  logger.severe("Unable to get UUID for Virtual Server " +target.getTargetName() ,e);
              }
              vsBean.setUUID(vsUuid);
              if (target.getCurrentStatus() == 1) {
                  vsBean.setStatus("Running");
              } else if (target.getCurrentStatus() == 0) {
                  vsBean.setStatus("Stopped");
              } else {
                  vsBean.setStatus("Unknown");
              }
              storageServerPageModel.getServersForEditAG().add(vsBean);
          }
      }
      AdfUtil.addPartialTarget(doFind("asSerTn"));
  }

  /**
   * Tracks which rows of the create popup's server table are checked, creating the list on first
   * use because prepareForCreateAGEvent resets it to null.
   */
  public void handleSelectServersForCreateAGEvent(SelectionEvent selectionEvent) {
      if (storageServerPageModel.getSelectedServersForCreateAG() == null)
          storageServerPageModel.setSelectedServersForCreateAG(new ArrayList<Server>());

      Iterator addedIter = selectionEvent.getAddedSet().iterator();
      Iterator removedIter = selectionEvent.getRemovedSet().iterator();

      RichTable table = (RichTable)selectionEvent.getComponent();

      while (addedIter.hasNext()) {
          // Row keys are cast to Integer and used as row indexes, so this works only while the
          // table's row keys are integer positions into the server list.
          Server server = (Server)table.getRowData(((Integer)addedIter.next()).intValue());
          storageServerPageModel.getSelectedServersForCreateAG().add(server);
      }
        
      while (removedIter.hasNext()) {
          Server server = (Server)table.getRowData(((Integer)removedIter.next()).intValue());
          storageServerPageModel.getSelectedServersForCreateAG().remove(server);
      }   
  }


  /**
   * Does the same as the create version for the edit popup's server table. The removal handler
   * below reads this list.
   */
  public void handleSelectServersForEditAGEvent(SelectionEvent selectionEvent) {
      if (storageServerPageModel.getSelectedServersForEditAG() == null)
          storageServerPageModel.setSelectedServersForEditAG(new ArrayList<Server>());

      Iterator addedIter = selectionEvent.getAddedSet().iterator();
      Iterator removedIter = selectionEvent.getRemovedSet().iterator();
      RichTable table = (RichTable)selectionEvent.getComponent();
      while (addedIter.hasNext()) {
          Server server = (Server)table.getRowData(((Integer)addedIter.next()).intValue());
          storageServerPageModel.getSelectedServersForEditAG().add(server);
      }

      while (removedIter.hasNext()) {
          Server server = (Server)table.getRowData(((Integer)removedIter.next()).intValue());
          storageServerPageModel.getSelectedServersForEditAG().remove(server);
      }
  }


  /**
   * Removes the checked servers from the create list by matching UUIDs. The matches are collected
   * first and removed in one removeAll call, which avoids modifying the list while the nested
   * loops are iterating over it.
   */
  public void handleRemoveServersForCreateAGEvent(ActionEvent actionEvent) {
      List<Server> toBeRemoved = new ArrayList<Server>();
      for(Server serv:storageServerPageModel.getSelectedServersForCreateAG ()) {
        for(Server s:storageServerPageModel.getServersForCreateAG()) {
          if(s.getUUID().equals(serv.getUUID())) {
            toBeRemoved.add(s);
          }
        }
      }
      storageServerPageModel.getServersForCreateAG().removeAll(toBeRemoved);
      // After removal, both the model's checked list and the table's selected row keys are
      // cleared. The next selection event then starts from empty, matching the rows now shown.
      storageServerPageModel.setSelectedServersForCreateAG(null);
     
      // The table is found two parent levels above the button. If the toolbar is moved in the
      // page, this lookup path must change with it.
      RichTable serversTable = (RichTable) actionEvent.getComponent().getParent().getParent().findComponent("asSerT");
      serversTable.getSelectedRowKeys().removeAll();
      AdfUtil.addPartialTarget(doFind("psl8"));
  }

  /**
   * Does the same as handleRemoveServersForCreateAGEvent for the edit list, the asSerTn table and
   * the psl8_n refresh target.
   */
  public void handleRemoveServersForEditAGEvent(ActionEvent actionEvent) {
    List<Server> toBeRemoved = new ArrayList<Server>();
    for(Server serv:storageServerPageModel.getSelectedServersForEditAG ()) {
      for(Server s:storageServerPageModel.getServersForEditAG()) {
        if(s.getUUID().equals(serv.getUUID())) {
          toBeRemoved.add(s);
        }
      }
    }
    storageServerPageModel.getServersForEditAG().removeAll(toBeRemoved);
    storageServerPageModel.setSelectedServersForEditAG(null);
    
    RichTable serversTable = (RichTable) actionEvent.getComponent().getParent().getParent().findComponent("asSerTn");
    serversTable.getSelectedRowKeys().removeAll();
    AdfUtil.addPartialTarget(doFind("psl8_n"));
      
  }


  /**
   * Runs when the edit popup opens. It clears the checked servers and seeds the editable server
   * list from the selected access group's own server list.
   */
  public void prepareForEditAGEvent(PopupFetchEvent popupFetchEvent) {
      storageServerPageModel.setSelectedServersForEditAG(null);
      storageServerPageModel.setServersForEditAG(storageServerPageModel.getSelectedNfsAccessGroup().getServers());
  }


  /**
   * Runs when the create popup opens and clears both the checked servers and the server list, so
   * each new access group starts empty.
   */
  public void prepareForCreateAGEvent(PopupFetchEvent popupFetchEvent) {
      storageServerPageModel.setSelectedServersForCreateAG(null);
      storageServerPageModel.setServersForCreateAG(null);
  }
  
  public String handleCreateNfsAccessGroupEvent() {
      setupVtJobConfirmationDialogData(submitCreateNfsAccessGroupJob(), "CREATE_NFS_ACCESSGROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
  }
  
  /**
   * Collects the UUIDs of every server in the create list and of every file system chosen for the
   * group, then submits a create job for the storage server. The lists are built outside the try
   * block, so a failure there propagates without the EMSystemException wrapping and without
   * rollBackTxn.
   */
  private EMJobInfoBean submitCreateNfsAccessGroupJob() {
      final String target = storageServerPageModel.getOvmMgrName();
      StorageManagerFactory.getInstance();
      StorageManager mgr = StorageManagerFactory.getStorageManager();
      List<String> serverUuids = new ArrayList<String>();
      for(Server s:storageServerPageModel.getServersForCreateAG())
          serverUuids.add(s.getUUID());
      
      List<String> fsUuids = new ArrayList<String>();
      for(FileSystem fs: storageServerPageModel.getSelectedFSsForCreateAG())
          fsUuids.add(fs.getUUID());
      
      
      String errorMsg = null;
      try {
          errorMsg = "An error was encountered while attempting to create Nfs Access Group, Please see log for detail.";
          EMJobInfoBean bean = mgr.submitCreateNfsAccessGroupJob(target, storageServerPageModel.getStorageServer().getUUID(), storageServerPageModel.getAccessGroupName(), storageServerPageModel.getAccessGroupDesc(), serverUuids, fsUuids);
          closeTxn();
          return bean;
      } catch (Exception e) {
          LocalizedMessage msg = new LocalizedMessage(errorMsg);
          EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
          logger.warning(msg.getBundleKey(), e);
          rollBackTxn();
          throw ese;
      }
  }


  public String handleEditNfsAccessGroupEvent() {
      setupVtJobConfirmationDialogData(submitEditNfsAccessGroupJob(), "EDIT_NFS_ACCESSGROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
  }
  
  /**
   * Submits an edit job that keeps the selected group's own UUID, name and description. Only its
   * servers and file systems come from the edit popup's lists.
   */
  private EMJobInfoBean submitEditNfsAccessGroupJob() {
      final String target = storageServerPageModel.getOvmMgrName();
      StorageManagerFactory.getInstance();
      StorageManager mgr = StorageManagerFactory.getStorageManager();
      List<String> serverUuids = new ArrayList<String>();
      for(Server s:storageServerPageModel.getServersForEditAG())
          serverUuids.add(s.getUUID());
      List<String> fsUuids = new ArrayList<String>();
      for(FileSystem fs: storageServerPageModel.getSelectedFSsForEditAG())
          fsUuids.add(fs.getUUID());
      
      String errorMsg = null;
      try {
          errorMsg = "An error was encountered while attempting to edit Nfs Access Group, Please see log for detail.";
          EMJobInfoBean bean =  mgr.submitEditNfsAccessGroupJob(target, 
                           storageServerPageModel.getSelectedNfsAccessGroup().getUuid(), 
                           storageServerPageModel.getSelectedNfsAccessGroup().getName(), 
                           storageServerPageModel.getSelectedNfsAccessGroup().getDescription(), 
                           serverUuids, 
                           fsUuids);
          closeTxn();
          return bean;
      } catch (Exception e) {
          LocalizedMessage msg = new LocalizedMessage(errorMsg);
          EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
          logger.warning(msg.getBundleKey(), e);
          rollBackTxn();
          throw ese;
      }
  }

  public String handleDeleteNfsAccessGroupEvent() {
      setupVtJobConfirmationDialogData(submitDeleteNfsAccessGroupJob(), "DELETE_NFS_ACCESSGROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
  }
  
  /**
   * Deletes the selected access group by UUID, with the same commit and rollback pattern as the
   * other submit methods.
   */
  private EMJobInfoBean submitDeleteNfsAccessGroupJob() {
      final String target = storageServerPageModel.getOvmMgrName();
      StorageManagerFactory.getInstance();
      StorageManager mgr = StorageManagerFactory.getStorageManager();
      String errorMsg = null;
      try {
          errorMsg = "An error was encountered while attempting to delete Nfs Access Group, Please see log for detail.";
          EMJobInfoBean bean =  mgr.submitDeleteNfsAccessGroupJob(target, storageServerPageModel.getSelectedNfsAccessGroup().getUuid());
          closeTxn();
          return bean;
      } catch (Exception e) {
          LocalizedMessage msg = new LocalizedMessage(errorMsg);
          EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
          logger.warning(msg.getBundleKey(), e);
          rollBackTxn();
          throw ese;
      }
  }
  
  /**
   * Runs when the add refresh servers popup opens. It empties the list of servers picked in an
   * earlier visit, so only servers chosen this time are submitted.
   */
  public void prepareForAddRefreshServers(PopupFetchEvent popupFetchEvent) {
    storageServerPageModel.getSelectedRefreshServers().clear();
  }

  /**
   * Prepares the target selector for choosing refresh servers, hiding
   * servers that are already refresh servers or already selected.
   * @param ae
   */
  public void prepareRefreshServersTargetSelector(ActionEvent ae) {
    targetSelectorUIBean = new TargetSelectorUIBean();
    targetSelectorUIBean.setSingleSelect(false);
    // Raw maps are used as sets keyed by display name, and every value is an empty string. The
    // keys are the existing refresh servers plus the ones already picked in this popup.
    Map selectedServers = new HashMap();
    for (Server vs : storageServerPageModel.getFileServer().getRefreshServers()) {
        selectedServers.put(vs.getDisplayName(), "");
    }         
    for ( Server vs : storageServerPageModel.getSelectedRefreshServers()) {
        selectedServers.put(vs.getDisplayName(), "");
    }
  Map availableServers = new HashMap();
    try {
        // The virtualization context is set from the current connection and client locale before
        // the server query. A SQLException here stops the whole preparation with an
        // EMSystemException, and no selector is configured.
        VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",
                                         AdfUtil.getClientLocale());
    } catch (SQLException sqex) {
        logger.severe(sqex.getMessage(), sqex);
        LocalizedMessage msgSummary =
            new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
        LocalizedMessage msgDetails =
            new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
        throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);
    }

    // Gathers the servers owned by the current manager into a second key set, storing both the
    // hostname and the display name of each one. A server can therefore be matched by either name.
    // A VirtualizationException only shows an error message, and the selector still opens with an
    // empty set.
    try {
        ServerManagerFactory factry = ServerManagerFactory.getInstance();
        ServerManager mngr = factry.getServerManager();
        final List<Server> serList =
            mngr.getOwnedServers(storageServerPageModel.getOvmMgrName());
        if (serList != null && !serList.isEmpty()) {
            for (Server s : serList) {
                if (!availableServers.containsKey(s.getHostname())) {
                    availableServers.put(s.getHostname(), "");
                }
                if (!availableServers.containsKey(s.getDisplayName())) {
                    availableServers.put(s.getDisplayName(), "");
                }
            }
        }
    } catch (VirtualizationException cex) {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
        logger.severe(cex.getMessage(), cex);
    }
    ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    // Both key sets go to VSTargetFilter as a hidden filter, and the target types come from the
    // inherited getTargetTypes.
    filters.add(new VSTargetFilter(availableServers, selectedServers));
    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
    targetSelectorUIBean.getSearchBean().setTargetTypes(getTargetTypes());
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(getTargetTypes());
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }
  
    /**
     * Appends each chosen target to the picked refresh servers without clearing earlier picks,
     * then refreshes the popup collection. A cancelled selector returns at once.
     */
    public void returnFromRefreshServersTargetSelector(ReturnEvent re) {
        TargetSelectorUIBean bean =
            (TargetSelectorUIBean)re.getReturnValue();
        if (bean == null)
            return;
        List<TargetSelectorTarget> targets =
            bean.getSelectedTargets();
        Server vsBean = null;
        if (null != targets) {
            for (TargetSelectorTarget tgt : targets) {
                vsBean = new ServerImpl();
                vsBean.setDisplayName(tgt.getTargetName());
                TargetManager targetManager = TargetManager.getInstance();
                // If the target manager is missing, the method logs the problem and returns.
                // Targets already added in this loop stay in the list, the rest are skipped, and
                // the popup is not refreshed.
                if (targetManager == null) {
                    logger.severe("Error getting target manager", new Object[0]);
                    return;                    
                }
                TargetInstance tInst = null;
                String uuid = null;
                try {
                    tInst = targetManager.getTargetInstance(tgt.getTargetName(), tgt.getTargetType());            
                    // If the lookup throws, the server is not added.
                    uuid = tInst.getProperty("OVMTargetUuid");
                    vsBean.setUUID(uuid); 
                    // Uses the same status mapping as the access group lists: 1 is Running, 0 is
                    // Stopped, and anything else is Unknown.
                    if (tgt.getCurrentStatus() == 1) {
                        vsBean.setStatus("Running");
                    } else if (tgt.getCurrentStatus() == 0) {
                        vsBean.setStatus("Stopped");
                    } else {
                        vsBean.setStatus("Unknown");
                    }
                } catch (Exception e) {
                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
                    logger.severe(e.getMessage(), e);
                    // A failed lookup shows an error and skips only this target, and the loop goes
                    // on with the next one.
                    continue;
                } 
                
                storageServerPageModel.getSelectedRefreshServers().add(vsBean);
            }
            
        }
        AdfUtil.addPartialTarget(popupAddRefreshServersCollection);
     
    }
    
    /**
     * Keeps the temporary list of checked rows in the refresh servers table up to date, using
     * integer row keys as indexes like the access group tables. The toolbar is refreshed so its
     * buttons can react to the selection. The remove job submits this temporary list.
     */
    public void handleSelectRefreshServer(SelectionEvent selectionEvent){
      
      if(storageServerPageModel != null)
      {

          Iterator addedIter = selectionEvent.getAddedSet().iterator();
          Iterator removedIter = selectionEvent.getRemovedSet().iterator();
          RichTable table = (RichTable)selectionEvent.getComponent();
          while (addedIter.hasNext()) {
              Server server = (Server)table.getRowData(((Integer)addedIter.next()).intValue());
              storageServerPageModel.getTmpSelectedRefreshServers().add(server);
          }
          
          while (removedIter.hasNext()) {
              Server server = (Server)table.getRowData(((Integer)removedIter.next()).intValue());
              storageServerPageModel.getTmpSelectedRefreshServers().remove(server);
          }  
          AdfUtil.addPartialTarget(refreshServerToolBar);
       }
      
    }

    public String handleAddRefreshServersJob() {
      setupVtJobConfirmationDialogData(submitEditRefreshServersJob("Add"), "ADD_REFRESH_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
  }

    /**
     * The action string decides which list is sent. Add uses the servers picked in the add popup
     * and Remove uses the rows checked in the refresh servers table. Any other action, or an empty
     * list, submits an empty UUID list with that action unchanged.
     */
    public EMJobInfoBean submitEditRefreshServersJob(String action) {

        try {
            // The OMS read context is set for the manager target before the StorageManager is
            // obtained, and the setup is inside the try block. A failure here is therefore wrapped
            // and rolled back like a failed submission.
            EMOVMIntegrationContext.setOMSReadContext(storageServerPageModel.getOvmMgrName(), "oracle_vm_manager");
            StorageManagerFactory.getInstance();
            StorageManager manager = StorageManagerFactory.getStorageManager();
            List<String> serversUuid = new ArrayList<String> ();
                if( "Add".equals(action)) {
                if( storageServerPageModel.getSelectedRefreshServers() != null && storageServerPageModel.getSelectedRefreshServers().size() >0) {
                    for(Server s : storageServerPageModel.getSelectedRefreshServers()) {
                        serversUuid.add(s.getUUID());
                    }
                }
            } else  {
                if( "Remove".equals(action)) {
                    if( storageServerPageModel.getTmpSelectedRefreshServers() != null && storageServerPageModel.getTmpSelectedRefreshServers().size() >0) {
                        for(Server s : storageServerPageModel.getTmpSelectedRefreshServers()) {
                            serversUuid.add(s.getUUID());
                        }
                    }
                }
            }
            EMJobInfoBean bean = manager.submitEditRefreshServersJob(storageServerPageModel.getOvmMgrName() , storageServerPageModel.getStorageServer().getUUID(), serversUuid, action);
            closeTxn();
            return bean;
        } catch (Exception e) {
            LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to edit LUN, Please see log for detail.");
            EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
            logger.warning(msg.getBundleKey(), e);
            rollBackTxn();
            throw ese;
        }
    }

  /**
   * Shares submitEditRefreshServersJob with the add action. Only the "Remove" action string and
   * the success message key differ.
   */
  public String handleRemoveRefreshServersJob() {
    setupVtJobConfirmationDialogData(submitEditRefreshServersJob("Remove"), "REMOVE_REFRESH_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }
    
    
    
    
    public void setRefreshServerPanel(RichPanelCollection refreshServerPanel) {
        this.refreshServerPanel = refreshServerPanel;
    }

    public RichPanelCollection getRefreshServerPanel() {
        return refreshServerPanel;
    }

    public void setPopupAddRefreshServersCollection(RichPanelCollection popupAddRefreshServersCollection) {
        this.popupAddRefreshServersCollection = popupAddRefreshServersCollection;
    }

    public RichPanelCollection getPopupAddRefreshServersCollection() {
        return popupAddRefreshServersCollection;
    }


    public void setRefreshServerToolBar(RichToolbar refreshServerToolBar) {
        this.refreshServerToolBar = refreshServerToolBar;
    }

    public RichToolbar getRefreshServerToolBar() {
        return refreshServerToolBar;
    }
}
