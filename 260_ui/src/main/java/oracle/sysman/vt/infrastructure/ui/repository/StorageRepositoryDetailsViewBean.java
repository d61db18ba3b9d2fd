/*
 * Backing bean for a storage repository detail page: it answers dialog, popup, selection and
 * target-selector events and turns the user's choices into jobs against the selected repository.
 * Shared state lives in the page-flow-scoped StorageRepositoryOmsBean: selections, lists of
 * associated or to-be-presented servers, and checkbox flags. Selection listeners and
 * target-selector return handlers fill that state. The job handlers later read it, submit a job
 * through the model's proxy and call setupVtJobConfirmationDialogData. Each job handler then
 * returns the "dialog:goto_vt-job-confirm" outcome, or shows an error, logs it and rethrows it as
 * an EMSystemException. Two private queries map target UUIDs to target names through the
 * OVMTargetUuid target property.
 */
package oracle.sysman.vt.infrastructure.ui.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.OvmEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.RepositoryExport;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Template;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualMachine;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Because this bean holds no selection state of its own, each event handler can be called in any
 * order, provided the matching prepare or selection handler has filled the model bean first.
 */
public class StorageRepositoryDetailsViewBean extends StorageRepositoryBaseViewBean
{
  private static Logger _logger = Logger.getLogger(StorageRepositoryDetailsViewBean.class);
  /**
   * Set in the constructor for the client's locale and used only by the virtual disk validation
   * messages in handleCreateVirtualDiskJob.
   */
  private ResourceBundle _bundle = null;
  /**
   * Resolved once, when the bean is built, from the page flow scope variable
   * storageRepositoryOmsBean; every handler below reads and writes its state through this
   * reference.
   */
  private StorageRepositoryOmsBean modelBean = (StorageRepositoryOmsBean)AdfUtil.resolveVariable("pageFlowScope.storageRepositoryOmsBean");
    
  /**
   * Component ids of the "delete disks" checkboxes on the delete template and delete virtual
   * machine popups, and of the two assembly delete checkboxes.
   */
  private static final String DELETE_TMPL_DISKS                                  = "deleteTmplDisks";
  private static final String DELETE_VM_DISKS                                  = "deleteVmDisks";
  private static final String DELETE_ASM_TEMPLATES                               = "deleteAsmTemplates";
  private static final String DELETE_ASM_DISKS                                   = "deleteAsmDisks";
  /**
   * Subcomponent names passed to the delete job; launchDeleteAssembly may send both,
   * launchDeleteTemplate and launchDeleteVirtualMachine only DISKS.
   */
  private static final String TEMPLATES                               = "Templates";
  private static final String DISKS                               = "Disks";
  
  
  private static final String CREATE_REPOSITORY_EXPORT_CLIENT                    = "createRepositoryExportClient";
  private static final String CREATE_REPOSITORY_EXPORT_OPTIONS                   = "createRepositoryExportOptions";
  private static final String CREATE_REPOSITORY_EXPORT                           = "createRepositoryExport";
  /**
   * Put back into the options field both when the create export popup opens and after a successful
   * submit, so each new export starts from these options.
   */
  private static final String CREATE_REPOSITORY_EXPORT_DEFAULT_OPTIONS           = "rw,async,no_root_squash";
  /**
   * Component ids are used as they stand; doFind resolves them, and the create-export servers
   * table is cleared and refreshed through this id.
   */
  private static final String CREATE_REPOSITORY_EXPORT_SERVERS_TABLE             = "asSerT";
  private static final String REPOSITORY_EXPORTS_TABLE                           = "psl8";
  private static final String TO_PRESENT_SERVERS_TABLE                           = "sps1";
  private static final String CONFIRM_PRESENT_SERVERS_BUTTON                     = "presentOk";
  private static final String CREATE_VDISK_NAME                                  = "createVdiskName";
  private static final String CREATE_VDISK_SIZE                                  = "createVdiskSize";
  private static final String CREATE_VDISK_DESCRIPTION                           = "createVdiskDescription";
  private static final String CREATE_VDISK_SHARED                                = "createVdiskShared";
  /**
   * Attribute names sent to setRepositoryElementAttributesJob; the edit handlers put each one into
   * a map whose keys become the names list.
   */
  private static final String REPOSITORY_ELEMENT_NAME                            = "name";
  private static final String REPOSITORY_ELEMENT_DESCRIPTION                     = "description";
  private static final String REPOSITORY_ELEMENT_SIZE                            = "size";
  private static final String REPOSITORY_ELEMENT_SHARED                          = "shared";
  private static final String REPOSITORY_ELEMENT_ALLOCATIONTYPE                       = "allocationType";
  
  /**
   * Resource bundle key for the summary text of virtual disk validation errors.
   */
  private static final String msgCreateVirtualDisk                               = "MSG_SUMMARY_CREATE_VIRTUAL_DISK";
  /**
   * Bound to the allocation type choice; defaults to "Sparse", and only a value equal to
   * "Non-Sparse", ignoring case, makes a new disk non-sparse.
   */
  private String allocationType = "Sparse";
  /** A default constructor */
  public StorageRepositoryDetailsViewBean()
  {
    super();
    // The bundle must be loaded here because the field initialiser cannot know the client locale
    // before the request is handled.
    _bundle = ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",  NLSUtil.getClientLocale());
  }

  
  /**
   * Event handler for the confirm button on the Present Servers dialog
   * @param de
   * Clears the collection of servers selected for presentation to the repository
   */
  public void presentServerDialogListener(DialogEvent de)
  {
    // The dialog event is not inspected, so the pending list of servers to present is emptied
    // whichever button closed the dialog.
    modelBean.setSelectedServerNamesForPresent(new ArrayList<String>());
    
  }
  
  /**
   * called from binding on prepare of delete assembly popup
   * resets any selection states
   */
  public void prepareForDeleteAssembly(PopupFetchEvent popupFetchEvent)
  {
    // Both checkboxes start unchecked and the disks checkbox starts disabled, matching the rule in
    // handleDeleteAsmTemplatesValueChanged that disks can be chosen only while templates are
    // checked.
    modelBean.setDeleteAsmTemplatesSelected(false);
    modelBean.setDeleteAsmDisksSelected(false);
    modelBean.setDisableDeleteDisks(true);
  }
    
  /**
   * called from binding on prepare of create repository export popup. Sets default options and resets any associated servers
   */
  public void prepareForCreateRepositoryExport(PopupFetchEvent popupFetchEvent)
  {
    // The components may not be found when the popup content is not yet rendered, hence the null
    // checks before resetting their values.
    RichInputText clientComponent = (RichInputText)doFind(CREATE_REPOSITORY_EXPORT_CLIENT);
    RichInputText optionsComponent = (RichInputText)doFind(CREATE_REPOSITORY_EXPORT_OPTIONS);
    
    if (null != clientComponent)
    {
      clientComponent.setValue("");
    }
    if (null != optionsComponent)
    {
      optionsComponent.setValue(CREATE_REPOSITORY_EXPORT_DEFAULT_OPTIONS);
    }
    
    // A fresh empty list replaces the previous associations and the selection is set to null;
    // associatedServerSelectionListener recreates the selection list on the next click.
    modelBean.setAssociatedServers(new ArrayList<Server>());
    modelBean.setSelectedAssociatedServers(null);
  }
    
  /**
   * called from binding on prepare of create repository export target selector. Calls TSS to gain association to servers
   */
  public void prepareCreateRepositoryExportTargetSelector(ActionEvent ae) {
    // Multi-select lets several servers be associated with one export in a single pass through the
    // selector.
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    targetSelectorUIBean.setSingleSelect(false);

    // Hostnames already associated are passed as the excluded set, so the selector hides servers
    // the user has already added.
    Set addedServers = new HashSet<String>();
    for(Server vs: modelBean.getAssociatedServers()) {
      addedServers.add(vs.getHostname());
    }

    // Only servers presented to the repository are eligible; their hostnames form the included set
    // of the filter.
    Set availableServers = new HashSet<String>();
    for(Server serv: modelBean.getSelectedRepository().getPresentedServers()) {
      availableServers.add(serv.getHostname()); 
    }

    ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    // Example: presented hosts {a, b, c} and associated {b} leave a and c as the only selectable
    // targets.
    filters.add(new VSTargetForRepositoryExportFilter( availableServers, addedServers));
    
    List<String> applicableTargetTypes = new ArrayList<String>();
    applicableTargetTypes.add("oracle_vm_server");

    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
    targetSelectorUIBean.getSearchBean().setTargetTypes(applicableTargetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(applicableTargetTypes);
    
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    

    // Clearing both the model selection and the table's row keys keeps them in step, so a later
    // remove action does not act on stale rows.
    modelBean.setSelectedAssociatedServers(null);
    RichTable associatedServersTable = (RichTable)doFind(CREATE_REPOSITORY_EXPORT_SERVERS_TABLE);
    associatedServersTable.getSelectedRowKeys().removeAll();
    AdfUtil.addPartialTarget(associatedServersTable);
  }
  
  /**
   * Builds the parameters for the server selector used to present the repository: the manager is
   * the default top target, only servers are returned, multi-select is allowed, and servers that
   * cannot or need not be presented are disabled.
   */
  public void preparePresentServerSelctor(ActionEvent event) {
    _logger.fine("preparePresentServerSelector " + event.getSource().toString());

    // initialize an instance of Server Selector
    modelBean.setServerSelectorParams(new SelectorParams());
    // the manager target is the default top target
    modelBean.getServerSelectorParams().setTopTargetName(modelBean.getTarget());
    modelBean.getServerSelectorParams().setTopTargetType("oracle_vm_manager");
    List<String> returnedTypes = new ArrayList<String>();
    returnedTypes.add("oracle_vm_server");
    modelBean.getServerSelectorParams().setReturnTargetType(returnedTypes);
    modelBean.getServerSelectorParams().setSingleSelect(false);

    //set up disabled targets -- servers not applicable for present and servers already presented
    List<VTTargetSelectorTarget> disabledTargets = new ArrayList<VTTargetSelectorTarget>();
    try
    {
      // For a LOCAL file system on a manager where isGt121020 holds, the selector is rooted at the
      // file system's server pool; on other LOCAL managers no servers are disabled here apart from
      // those already presented.
      if (modelBean.getSelectedRepository().getFileSystem().getFileSystemType() == FileSystemType.LOCAL)
      {
        if (modelBean.isGt121020())
        {
          // Get the server pool of the file system and then set it as the top target so that the concerned servers are shown on the server selector
          ServerPool sPool = modelBean.getSelectedRepository().getFileSystem().getServerPool();
          if (null != sPool && null != sPool.getUUID())
          {
            // The pool's UUID is mapped to its target name through the target properties table; if
            // no row matches, the name passed on is null.
            String sPoolName = getTargetNameFromUuid(sPool.getUUID());
            modelBean.getServerSelectorParams().setTopTargetName(sPoolName);
            modelBean.getServerSelectorParams().setTopTargetType("oracle_vm_server_pool");
            List<Server> applicableServers = new ArrayList<Server>();
            // The read context is set to this manager before asking the proxy which servers may be
            // presented to the repository.
            EMOVMIntegrationContext.setOMSReadContext(modelBean.getTarget(), "oracle_vm_manager");
            applicableServers.addAll(modelBean.getProxy().getApplicableServersforPresent(modelBean.getSelectedRepository().getUUID()));
            Set<String> disabledTargetUuidsSet = new HashSet<String>();
            List<String> disabledTargetUuidsList = new ArrayList<String>();
            
            Set<String> applicableServerUuidsSet = new HashSet<String>();
            for(Server server:applicableServers)
            {
              applicableServerUuidsSet.add(server.getUUID());
            }
            
            // Every pool server whose UUID is not in the applicable set is disabled; a set is used
            // so each UUID is looked up only once.
            for(Server server:sPool.getServers())
            {
              if (!applicableServerUuidsSet.contains(server.getUUID()))
              {
                disabledTargetUuidsSet.add(server.getUUID());
              }
            }
            
            disabledTargetUuidsList.addAll(disabledTargetUuidsSet);
            // Only UUIDs that have an OVMTargetUuid property row come back in the map, so a server
            // with no such row is not added to the disabled list.
            Map<String, String> disabledTargetMap = getTargetNamesFromUuids(disabledTargetUuidsList);
            for(String serverName : disabledTargetMap.values())
            {
              VTTargetSelectorTarget target = new VTTargetSelectorTarget();
              target.setTargetName(serverName);
              target.setTargetType("oracle_vm_server");
              disabledTargets.add(target);
            }
          }
        }
      } else if (modelBean.getSelectedRepository().getFileSystem().getFileSystemType() == FileSystemType.NFS)
      {
        // For NFS the candidates are all servers of the manager rather than one pool, and the same
        // rule applies: any server not reported as applicable is disabled.
        List<Server> applicableServers = new ArrayList<Server>();
        EMOVMIntegrationContext.setOMSReadContext(modelBean.getTarget(), "oracle_vm_manager");
        applicableServers.addAll(modelBean.getProxy().getApplicableServersforPresent(modelBean.getSelectedRepository().getUUID()));
        ServerManagerFactory smf = ServerManagerFactory.getInstance();
        ServerManager sm = smf.getServerManager();
        List<Server> allServers = sm.getServers(modelBean.getTarget());
        Set<String> disabledTargetUuidsSet = new HashSet<String>();
        List<String> disabledTargetUuidsList = new ArrayList<String>();
        
        Set<String> applicableServerUuidsSet = new HashSet<String>();
        for(Server server:applicableServers)
        {
          applicableServerUuidsSet.add(server.getUUID());
        }
        
        for(Server server:allServers)
        {
          if (!applicableServerUuidsSet.contains(server.getUUID()))
          {
            disabledTargetUuidsSet.add(server.getUUID());
          }
        }
        
        disabledTargetUuidsList.addAll(disabledTargetUuidsSet);
        Map<String, String> disabledTargetMap = getTargetNamesFromUuids(disabledTargetUuidsList);
        for(String serverName : disabledTargetMap.values())
        {
          VTTargetSelectorTarget target = new VTTargetSelectorTarget();
          target.setTargetName(serverName);
          target.setTargetType("oracle_vm_server");
          disabledTargets.add(target);
        }
      }
    } catch(Exception e)
    {
      // The error is shown to the user and logged before being rethrown, so the page shows a
      // message even though the request then fails.
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_PRESENT_REPOSITORY", e.getLocalizedMessage());
      _logger.severe("Fetching applicable servers error ", e);
      throw new EMSystemException(MessageType.ERROR,
                                  new LocalizedMessage("An error was encountered while fetching applicable servers for present. Please see logs for detail."),
                                  new LocalizedMessage("preparePresentServerSelctor failure for repository " + modelBean.getSelectedRepository().getName() + " [" + modelBean.getSelectedRepository().getUUID() + "]"), e);
    }
    
    // Servers already presented are always disabled by hostname, whatever the file system type and
    // even when the branches above added nothing.
    for(Server server:modelBean.getSelectedRepository().getPresentedServers())
    {
      VTTargetSelectorTarget target = new VTTargetSelectorTarget();
      target.setTargetName(server.getHostname());
      target.setTargetType("oracle_vm_server");
      disabledTargets.add(target);
    }
    
    // Names chosen in an earlier pass are preselected, so reopening the selector keeps the user's
    // pending choices.
    List<VTTargetSelectorTarget> preSelectedTargets = new ArrayList<VTTargetSelectorTarget>();
    if (modelBean.getSelectedServerNamesForPresent() != null) {
      for (String server : modelBean.getSelectedServerNamesForPresent()) {
        VTTargetSelectorTarget target = new VTTargetSelectorTarget();
        target.setTargetName(server);
        target.setTargetType("oracle_vm_server");
        preSelectedTargets.add(target);
      }
    }
    modelBean.getServerSelectorParams().setPreselectedTargets(preSelectedTargets);
    modelBean.getServerSelectorParams().setDisabledTargets(disabledTargets);
  }
  
  /**
   * Takes the selector's result and rebuilds the list of server names to present. A null or empty
   * result keeps the previous list untouched.
   */
  public void returnFromPresentServerSelector(ReturnEvent event) {
    List<VTTargetSelectorTarget> list = (List<VTTargetSelectorTarget>) event.getReturnValue();
    if (null != list && !list.isEmpty() && list.size() > 0) {
      // The list is replaced rather than appended to, because the selector already received the
      // old choices as preselected targets.
      modelBean.setSelectedServerNamesForPresent(new ArrayList<String>());
      for (VTTargetSelectorTarget server : list) {
        boolean add = true;
        if (modelBean.getSelectedRepository().getPresentedServers() != null) {
          for (Server pServer : modelBean.getSelectedRepository().getPresentedServers()) {
            // A returned server is skipped when its target name equals the hostname of a server
            // already presented; for example, returning {a, b} while a is presented leaves only b
            // in the list.
            if (pServer.getHostname().equals(server.getTargetName())) {
              // presented already
              add = false;
              break;
            }
          }
        }
        if (add) {
          modelBean.getSelectedServerNamesForPresent().add(server.getTargetName());
        }
      }
    }
    // Both the servers table and the confirm button are refreshed, so the button reflects the new
    // list.
    AdfUtil.addPartialTarget(doFind(TO_PRESENT_SERVERS_TABLE));
    AdfUtil.addPartialTarget(doFind(CONFIRM_PRESENT_SERVERS_BUTTON));

  }
  
  /**
   * Called when Target Selector returns data.
   * Retrieves list of servers from Tss and adds to model
   */
  public void returnFromCreateRepositoryExportTargetSelector(ReturnEvent re)
  {
    // A null return means the selector was closed without a result, and the associated servers are
    // left as they were.
    TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
    if(bean == null){
      return;
    }
    List<TargetSelectorTarget> targets = bean.getSelectedTargets();
    Server vsBean = null;
    if(null != targets)
    {
      for (TargetSelectorTarget target : targets)
      {
        // Each chosen target becomes a new ServerImpl holding the hostname, the UUID looked up by
        // target name, and a status.
        vsBean = new ServerImpl();
        vsBean.setHostname(target.getTargetName());
        
        //Uuid
        String vsUuid = null;
        try
        {
          // If the uuid lookup fails the error is logged and the server is not added.
          vsUuid = VtEntityManagerUtil.getOVMTargetProperty(EMExecutionContext.getExecutionContext().getConnection(), 
                                                            "OVMTargetUuid", 
                                                            target.getTargetName(), 
                                                            "oracle_vm_server");
        }
        catch(Exception e)
        {
          _logger.severe("Unable to get UUID for Virtual Server " + target.getTargetName(), e);
          // Skipping the server here keeps servers with no UUID out of the list; later code
          // compares and submits servers by UUID.
          continue;
        }
        vsBean.setUUID(vsUuid);
        
        //status
        if(target.getCurrentStatus() == 1)
        {
          vsBean.setStatus("Running");
        }
        else if(target.getCurrentStatus() == 0)
        {
          vsBean.setStatus("Stopped");
        }
        else
        {
          vsBean.setStatus("Unknown");
        }
        
        // New servers are appended to the existing associations; the filter built in
        // prepareCreateRepositoryExportTargetSelector already hid hostnames that were associated.
        modelBean.getAssociatedServers().add(vsBean);        
      }      
    }

    AdfUtil.addPartialTarget(doFind(REPOSITORY_EXPORTS_TABLE));
  }
  
  /**
   * Event handler for the return event from the clone flow
   * @param returnEvent
   */
  public void handleReturnFromCloneTemplateFlow(ReturnEvent returnEvent)
  {
    // A null return value means the clone flow returned nothing, so no navigation is attempted.
    if (returnEvent.getReturnValue() != null)
    {
      try
      {
        //Get the dialog button action.
        VtJobConfirmationData jobDataFromImportCompFlow = (VtJobConfirmationData)returnEvent.getReturnValue();
        
        // Only an "OK" dialog action changes the return outcome to "exitToLogicActivity"; any
        // other action navigates with the outcome already stored in the data.
        if( "OK".equals(jobDataFromImportCompFlow.getDialogAction()) )
        {
          jobDataFromImportCompFlow.setReturnOutcome("exitToLogicActivity");
        }
       
        VtCentralUiUtil.navigateFromVtJobConfirmationDialog( returnEvent );
        
      }
      catch(Exception ex)
      {
        // Navigation failures are shown in an error dialog and not rethrown, unlike the job
        // handlers in this bean.
        _logger.severe("Unexpected Error!", ex);
        AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
      }  
    }
  }

  
  /**
   * handle request to refresh the repository
   */
  public String handleRefreshRepositoryJob()
  {
    String reposUuid = null;
    try
    {
      // Submits a refresh job for the selected repository and opens the job confirmation dialog;
      // any failure is shown, logged and rethrown.
      reposUuid = modelBean.getSelectedRepository().getUUID();
      setupVtJobConfirmationDialogData(  modelBean.getProxy().refreshRepositoryJob(modelBean.getTarget(), reposUuid), "REFRESH_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    catch(Exception e)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_REFRESH_REPOSITORY", e.getLocalizedMessage());
      _logger.severe("job error ", e);
      throw new EMSystemException(MessageType.ERROR,
        new LocalizedMessage("An error was encountered while attempting to refresh repositories. " + "Plese see log files for more details"),
        new LocalizedMessage("handleRefreshRepositoriesJob: " + "An error was encountered while attempting to refresh repositories. " + "Plese see log files for more details"), e);
    }
  }

 
 /**
   * Simple handler to ensure refresh form for subsequent request
   * @param event
   */
  public void handleDetailReturnEvent(ActionEvent event)
  {
    _logger.fine("detailReturnAction event " + event.getSource().toString());
    // The flag tells the model to reload the detail data on the next request instead of reusing
    // what it holds.
    modelBean.setRefreshDetail(Boolean.TRUE);
  }

  
  /**
   * Submits a present job for the servers chosen through the present server selector, or returns
   * null without a job when none were chosen.
   */
  public String handlePresentAddServerJob() {
    List<String> list = modelBean.getSelectedServerNamesForPresent();
    if (null != list && !list.isEmpty() && list.size() > 0) {
      try {
        List<String> servers = new ArrayList<String>();
        for (String server : list) {

          // Stored names are target names, so each one is converted to its OVM UUID before the job
          // is built, keeping the selection order.
          servers.add(VtEntityManagerUtil.getOVMTargetUuid(server, "oracle_vm_server"));

        }

        setupVtJobConfirmationDialogData(modelBean.getProxy().presentJob(modelBean.getTarget(), modelBean.getSelectedRepository().getUUID(), servers), "PRESENT_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
      } catch (Exception e) {

        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_PRESENT_REPOSITORY", e.getLocalizedMessage());
        _logger.severe("job error ", e);
        throw new EMSystemException(MessageType.ERROR,
                                    new LocalizedMessage("An error was encountered while attempting to present repository. Please see logs for detail."),
                                    new LocalizedMessage("handlePresentAddServerJob failure for repository " + modelBean.getSelectedRepository().getName() + " [" + modelBean.getSelectedRepository().getUUID() + "]"), e);
      }
    }
    return null;
  }
  
  
  
 
  /**
   * Logic to support cloning a virtual disk from repository details
   * @param actionEvent
   */
  public void handleSubmitCloneVirtualDiskJob(ActionEvent actionEvent)
  {
    // A null or empty clone target name keeps the popup open with an error; otherwise the popup is
    // closed and launchCloneVirtualDisk, which checks the same condition, submits the job.
    if(modelBean.getMessageBean().getCloneTargetName() ==null || "".equals(modelBean.getMessageBean().getCloneTargetName()))
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_EMPTY_CLONE_TARGET");
    }
    else
    {
      ((RichPopup)actionEvent.getComponent().getParent().findComponent("cloneVirtualDisk")).cancel();
    }
  }
  
  /**
   * Event handler from the repository details "Create Repository Export" button
   * The servers to be exported to have been chosen through the target selector, so this
   * handler just validates and submits request to subroutines
   * @return Standard complete message
   */
  public String handleCreateRepositoryExportJob()
  {
    _logger.info("handlecreaterepositoryexport ...");
    
    
    // Reads the client host and options typed in the create export popup, checks them against the
    // associated servers and existing exports, then submits the job.
    RichInputText clientComponent = (RichInputText)doFind(CREATE_REPOSITORY_EXPORT_CLIENT);
    String client = (String)clientComponent.getValue();
    
    RichInputText optionsComponent = (RichInputText)doFind(CREATE_REPOSITORY_EXPORT_OPTIONS);
    String options = (String)optionsComponent.getValue();
    
    RichTable associatedServerTable = (RichTable)doFind(CREATE_REPOSITORY_EXPORT_SERVERS_TABLE);
    // At least one associated server is required, and the error is attached to the servers table
    // so it appears next to it.
    if(modelBean.getAssociatedServers() == null || modelBean.getAssociatedServers().size() == 0)
    {
      UIUtils.showErrorMessage(associatedServerTable.getClientId(FacesContext.getCurrentInstance()), "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_EMPTY_ASSOCIATED_SERVERS");
      return null;
    }
    
        
    for(RepositoryExport reposExport : modelBean.getSelectedRepository().getRepositoryExports())
    {
      // An export is a duplicate when an existing export has the same client hostname and one of
      // the associated servers by UUID; for example, client h1 already exported through server S1
      // rejects h1 with S1 but accepts h1 with only S2.
      if(reposExport.getClientHostName().equals(client))
      {
        for(Server serv : modelBean.getAssociatedServers())
          if(serv.getUUID().equals(reposExport.getServer().getUUID()))
          {
            UIUtils.showErrorMessage(clientComponent.getClientId(FacesContext.getCurrentInstance()), "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_DUPLICATED_REPOSITORY_EXPORT_ENTRY");
            return null;
          }
      }
    }
    
    //Empty options are replaced with a single space
    if(options == null || options.equals(""))
    {
      // A single space stands in for an empty value, both here and in
      // handleEditRepositoryExportJob, so the job always gets a non-empty options string.
      options = " "; 
    }

    // The job takes server UUIDs as an array, in the same order as the associated servers list.
    String [] servsArray = new String[modelBean.getAssociatedServers().size()];
    for(int i = 0; i < modelBean.getAssociatedServers().size(); i++)
    {
      servsArray[i] = modelBean.getAssociatedServers().get(i).getUUID();
    }
    
    Repository repository =  modelBean.getSelectedRepository();
    try
    {
      setupVtJobConfirmationDialogData( modelBean.getProxy().createRepositoryExportJob(  repository.getUUID(), servsArray, client, options, modelBean.getTarget()), "CREATE_REPO_EXPORT_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      // The form and association list are reset only after the job is accepted, so a failed submit
      // leaves the user's input in place.
      clientComponent.setValue("");
      optionsComponent.setValue(CREATE_REPOSITORY_EXPORT_DEFAULT_OPTIONS);
      modelBean.setAssociatedServers(new ArrayList<Server>());
      
      RichPopup createReposExportPopup = (RichPopup)doFind(CREATE_REPOSITORY_EXPORT);
      // The popup is cancelled before returning, so the confirmation dialog opens in its place.
      createReposExportPopup.cancel();
      return "dialog:goto_vt-job-confirm";
    }
    catch(Exception e)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_CREATE_REPOSITORY_EXPORT", e.getLocalizedMessage());
      _logger.severe("job error ", e);
      throw new EMSystemException(MessageType.ERROR,
                new LocalizedMessage("An error was encountered while attempting to create a repository export. Please see logs for detail."),
                new LocalizedMessage("handleCreateRepositoryExportJob failure for repository " + repository.getName()), e);
    }
    
  }
 
  
  /**
   * Event Handler for the "Unpresent from Server" button
   * Submits unpresent from server job for a collection of servers
   * @return Standard complete message
   */
  public String handleUnpresentServerJob()
  {
    // Presented servers are keyed by UUID, so each selected server can be checked in constant
    // time.
    Map<String,Server> pServerMap = new HashMap<String,Server>();
    for(Server server : modelBean.getSelectedRepository().getPresentedServers())
    {
      pServerMap.put(server.getUUID(), server);
    }
    
    Repository repository = modelBean.getSelectedRepository();
    List<String> serverUuids = new ArrayList<String>();
    if(repository != null)
    {
      //only selected servers that are presented to the repository are unpresented
      for(Server server : modelBean.getSelectedPresentedServers())
      {
        // Selected servers that are no longer presented are dropped; if none remain, no job is
        // submitted and null is returned.
        if(pServerMap.get(server.getUUID()) != null)
        {
          serverUuids.add(server.getUUID());
        }
      }
      
      if(serverUuids.size()>0)
      {
        try
        {
          setupVtJobConfirmationDialogData( modelBean.getProxy().unpresentJob(modelBean.getTarget(),repository.getUUID(), serverUuids), "UNPRESENT_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
          return "dialog:goto_vt-job-confirm";
        }
        catch(Exception e)
        {
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_UNPRESENT_REPOSITORY", e.getLocalizedMessage());
          _logger.severe("job error ", e);
          throw new EMSystemException(MessageType.ERROR,
            new LocalizedMessage("An error was encountered while attempting to unpresent repository. Please see logs for detail."),
            new LocalizedMessage("handlePresentDeleteServerJob failure for repository " + repository.getName() + " [" + repository.getUUID() + "]"), e);
        }
      }
    }
    
    return null;
  }

  /**
   * Disable delete disks check box when delete template check box is unchecked
   * @param valueChangeEvent
   */
  public void handleDeleteAsmTemplatesValueChanged(ValueChangeEvent valueChangeEvent)
  {
    // Checking templates enables the disks checkbox; unchecking it both disables and clears it, so
    // disks are never deleted without their templates.
    Boolean  checked = (Boolean)valueChangeEvent.getNewValue();
    if(checked){
      modelBean.setDisableDeleteDisks(false);

    }
    else{
      modelBean.setDisableDeleteDisks(true);
      modelBean.setDeleteAsmDisksSelected(false);
    }

    // The whole delete assembly form is refreshed, so the disks checkbox shows its new enabled and
    // checked state.
    AdfUtil.addPartialTarget( modelBean.getDeleteAseemblyForm());

  }

  
  /**
   * Removes the servers selected in the create export servers table from the associated list,
   * matching them by UUID, then clears the selection.
   */
  public void handleRemoveAssociatedServersEvent(ActionEvent actionEvent)
  {
    List<Server> toBeRemoved = new ArrayList<Server>();
    // The selection is reset to null after each removal, so a null selection removes nothing.
    if(modelBean.getSelectedAssociatedServers() != null)
    for(Server serv :  modelBean.getSelectedAssociatedServers())
    {
      for(Server s: modelBean.getAssociatedServers())
      {
        if(s.getUUID().equals(serv.getUUID()))
        {
          toBeRemoved.add(s);
        }
      }
    }
    modelBean.getAssociatedServers().removeAll(toBeRemoved);
    modelBean.setSelectedAssociatedServers(null);
    
    //clear the row selection of the associated servers table
    RichTable associatedServersTable = (RichTable)actionEvent.getComponent().getParent().getParent().findComponent(CREATE_REPOSITORY_EXPORT_SERVERS_TABLE);
    associatedServersTable.getSelectedRowKeys().removeAll();
    AdfUtil.addPartialTarget(doFind(REPOSITORY_EXPORTS_TABLE));
  }
  
         /**
     *  Event Handler to edit a repository export
     */
  public String handleEditRepositoryExportJob()
  {
    _logger.info("handleeditrepositoryexport ...");
    
    // The empty-options rule is applied to the model's value itself, so the edited field shows a
    // single space after submit.
    if(modelBean.getExportOptions() == null || modelBean.getExportOptions().equals(""))
    {
      modelBean.setExportOptions(" "); 
    }
    
    try
    {
      // Only the export's UUID and options go to the job; the client and servers of an export are
      // not edited here.
      setupVtJobConfirmationDialogData(  modelBean.getProxy().setRepositoryExportAttributesJob(modelBean.getSelectedExport().getUUID(),
        modelBean.getExportOptions(), modelBean.getTarget()), "EDIT_REPO_EXPORT_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    catch(Exception e)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_EDIT_REPOSITORY_EXPORT", e.getLocalizedMessage());
      _logger.severe("job error ", e);
      throw new EMSystemException(MessageType.ERROR,
                new LocalizedMessage("An error was encountered while attempting to edit a repository export. Please see logs for detail."),
                new LocalizedMessage("handleEditRepositoryExportJob failure for repository export " + modelBean.getSelectedExport().getUUID()), e);
    }
  }
 
    
     /**
     *  Event Handler to delete a repository export
     */
  public String handleDeleteRepositoryExportJob()
  {
    _logger.info("handledeleterepositoryexport ...");
    
    try
    {
      // Deletes the selected export by UUID and opens the job confirmation dialog; a failure is
      // shown, logged and rethrown.
      setupVtJobConfirmationDialogData( modelBean.getProxy().deleteRepositoryExportJob( modelBean.getSelectedExport().getUUID(), modelBean.getTarget()), "DELETE_REPO_EXPORT_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    catch(Exception e)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_DELETE_REPOSITORY_EXPORT", e.getLocalizedMessage());
      _logger.severe("job error ", e);
      throw new EMSystemException(MessageType.ERROR,
                new LocalizedMessage("An error was encountered while attempting to delete a repository export. Please see logs for detail."),
                new LocalizedMessage("handleDeleteRepositoryExportJob failure for repository export " + modelBean.getSelectedExport().getUUID()), e);
    }
  }
 
    
         /**
     *  Event Handler to create a virtual disk
     */
  public String handleCreateVirtualDiskJob()
  {
    _logger.info("handlecreatevirtualdisk ...");
    // Sparse is the default; it turns false only when the allocation type equals "Non-Sparse",
    // ignoring case, and a null or empty type keeps it sparse.
    boolean sparse = true;
    RichInputText nameComponent = (RichInputText)doFind(CREATE_VDISK_NAME);
    String name = (String)nameComponent.getValue();
    String allocation = getAllocationType();
    if (allocation != null && !allocation.isEmpty())
    {
        if (allocation.equalsIgnoreCase("Non-Sparse")) {
            sparse = false;
        }
    }
     // The name is checked before the other fields are read, so an invalid name stops the request
     // before any size parsing.
     if (!InfrastructureUtil.isValidName(name)) {
     UIUtils.showErrorMessage(CREATE_VDISK_NAME, _bundle.getString(msgCreateVirtualDisk), _bundle.getString("VIRTUAL_DISK_INVALID_NAME"));
     _logger.warning("Virtual Disk Name validation error: Name more than 256 characters." );    
     return null;
     }

    RichInputText sizeComponent = (RichInputText)doFind(CREATE_VDISK_SIZE);
    String sizeStr = (String)sizeComponent.getValue();

    RichInputText descriptionComponent = (RichInputText)doFind(CREATE_VDISK_DESCRIPTION);
    String description = (String)descriptionComponent.getValue();
    // A missing description is sent as an empty string, not null.
    if(description==null){
       description = "";
    }

    
    // The size is entered in gigabytes and converted to bytes, with the fraction dropped by the
    // cast; for example, "2.5" gives 2.5 × 1073741824 = 2684354560 bytes.
    float GB = 1024*1024*1024;
    long sizeinbyte = 0;
    //size and check size is numerical or not
    if (!InfrastructureUtil.isValidDiskSize(sizeStr)) {
    UIUtils.showErrorMessage(CREATE_VDISK_NAME, _bundle.getString(msgCreateVirtualDisk), _bundle.getString("VIRTUAL_DISK_INVALID_SIZE"));
    _logger.warning("Virtual Disk size validation error: Size "+sizeStr+"should be numerical and greater than 0." );    
    return null;
    } else {    
    float size = Float.parseFloat(sizeStr);    
    sizeinbyte = (long)(GB*size);
    }
    
    // The cast through Object is needed because the compiler rejects a direct cast from doFind's
    // return type to the checkbox type.
    RichSelectBooleanCheckbox sharedComponent = (RichSelectBooleanCheckbox)(Object)doFind(CREATE_VDISK_SHARED);
    Boolean shared = (Boolean)sharedComponent.getValue();
    
    
    Repository repository =  modelBean.getSelectedRepository();
    
    
    try
    {
      // Submits the create job with the name, shared flag, description, sparse flag and size in
      // bytes; any failure is shown, logged and rethrown.
      setupVtJobConfirmationDialogData(   modelBean.getProxy().createVirtualDiskJob(modelBean.getTarget(), repository.getUUID(), name, shared, description, sparse, sizeinbyte), "CREATE_VIRTUALDISK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    catch(Exception e)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_CREATE_VIRTUAL_DISK", e.getLocalizedMessage());
      _logger.severe("job error ", e);
      throw new EMSystemException(MessageType.ERROR,
                new LocalizedMessage("An error was encountered while attempting to create a virtual disk. Please see logs for detail."),
                new LocalizedMessage("handleCreateVirtualDiskJob failure for repository " + repository.getName() + ":" + name), e);
    }
    
  }
 
  
  /**
   * Listener for selection changes in the presented servers table
   * Builds collection of all selected servers for subsequent unpresent from server job
   * @param event
   */
  public void presentedServerSelectionListener(SelectionEvent event)
  {
    // The list is created on the first selection event. Each event then adds the rows in its added
    // set and removes those in its removed set, so the list follows the table's multi-row
    // selection.
    if (modelBean.getSelectedPresentedServers() == null)
    {
      modelBean.setSelectedPresentedServers(new ArrayList<Server>());
    }
    Iterator addedIter = event.getAddedSet().iterator();
    Iterator removedIter = event.getRemovedSet().iterator();
    RichTable table = (RichTable) event.getComponent();

    while (addedIter.hasNext())
    {
      // Row keys are row indexes; the row data at each index is the Server shown in that row.
      Server server = (Server) table.getRowData(((Integer) addedIter.next()).intValue());
      modelBean.getSelectedPresentedServers().add(server);
    }
    while (removedIter.hasNext())
    {
      Server server = (Server) table.getRowData(((Integer) removedIter.next()).intValue());
      // Removal relies on Server equality with the object stored when the row was selected.
      modelBean.getSelectedPresentedServers().remove(server);
    }
  }
  
    

  /**
     * Submits an edit job for the assembly selected on the repository detail page.
     */
  public String launchEditAssembly ()
  {
    // Name and description are sent as the edited attributes; a null description is left out of
    // the map rather than sent as null.
    Assembly assembly = modelBean.getSelectedAssembly();
    if( assembly != null)
    {
      Map<String,String> map = new HashMap<String,String>();
      map.put(REPOSITORY_ELEMENT_NAME, assembly.getDisplayName());
      String description = assembly.getDescription();
      if(description != null)
      {
        map.put(REPOSITORY_ELEMENT_DESCRIPTION, description);
      }
      return submitEditRepositoryElementJob( assembly.getUUID(), map);
    }
    return null;
  }
  
  public String launchDeleteVirtualMachine() {
    VirtualMachine vm = modelBean.getSelectedVirtualMachine();
    // The checkbox value decides whether "Disks" is passed, so the VM's disks are deleted together
    // with it only when the box is checked.
    RichSelectBooleanCheckbox deleteDisks = (RichSelectBooleanCheckbox)(Object)doFind(DELETE_VM_DISKS);
    _logger.warning("delete disks = " + deleteDisks.getValue());
    List<String> subcomponents = new ArrayList<String> ();
    if((Boolean)deleteDisks.getValue())
    {
      subcomponents.add(DISKS);
    }
    

    if(vm != null)
    {
      return submitDeleteRepositoryElementJob(  vm.getUUID(), subcomponents);
    }
    return null;
  }


  public String launchDeleteIso() {
    Iso iso = modelBean.getSelectedIso();
    if(iso != null) {
      // An ISO has no subcomponents, so an empty list is passed.
      return  submitDeleteRepositoryElementJob(  iso.getUUID(), new ArrayList<String> ());
    }
    return null;
  }

  public String launchDeleteAssembly() {
    Assembly assembly = modelBean.getSelectedAssembly();
    RichSelectBooleanCheckbox asmDisks = (RichSelectBooleanCheckbox)(Object)doFind(DELETE_ASM_DISKS);
    RichSelectBooleanCheckbox asmTemplates = (RichSelectBooleanCheckbox)(Object)doFind(DELETE_ASM_TEMPLATES);
    List<String> subcomponents = new ArrayList<String> ();
    // Templates are added before disks, and the disks box can be checked only while templates is
    // checked, so the list is empty, [Templates] or [Templates, Disks].
    if((Boolean)asmTemplates.getValue())
    {
      subcomponents.add(TEMPLATES);
    }
    if((Boolean)asmDisks.getValue())
    {
      subcomponents.add(DISKS);
    }
    _logger.info("delete asm templates[disks] = " + asmTemplates.getValue() + "[" + asmDisks.getValue() + "]");
    return  submitDeleteRepositoryElementJob(  assembly.getUUID(), subcomponents);
  }

    /**
     * Same pattern as launchEditAssembly: name plus description when non-null, keyed by the
     * element's UUID.
     */
    public String launchEditIso() {
        Iso iso = modelBean.getSelectedIso();
        if(iso != null) {
          Map<String,String> map = new HashMap<String,String>();
          map.put(REPOSITORY_ELEMENT_NAME, iso.getDisplayName());
          String description = iso.getDescription();
          if(description != null) {
            map.put(REPOSITORY_ELEMENT_DESCRIPTION, description);
          }
          return submitEditRepositoryElementJob(  iso.getUUID(), map);
        }
        return null; 
    }
    
    /**
     * Template edits send the display name and, when present, the description.
     */
    public String launchEditTemplate() {
      Template template = modelBean.getSelectedTemplate();
      if(template != null) {
        Map<String,String> map = new HashMap<String,String>();
        map.put(REPOSITORY_ELEMENT_NAME, template.getDisplayName());
        String description = template.getDescription();
        if(description != null) {
          map.put(REPOSITORY_ELEMENT_DESCRIPTION, description);
        }
        return  submitEditRepositoryElementJob(  template.getUUID(), map);
      }
      return null; 
  }

  public String launchCloneVirtualDisk() {
    // Returns null and submits nothing when no clone target is chosen;
    // handleSubmitCloneVirtualDiskJob shows the error for the same case.
    if(modelBean.getMessageBean().getCloneTargetName() ==null || "".equals(modelBean.getMessageBean().getCloneTargetName()))
    {
      return null;
    }
    
    VirtualDisk vdisk = modelBean.getSelectedVirtualDisk();
    if(vdisk != null) {
      return submitCloneVirtualDiskJob( vdisk.getUUID());
    }
    
    return null;
  }

    public String launchDeleteVirtualDisk() {
        VirtualDisk vdisk = modelBean.getSelectedVirtualDisk();
        if(vdisk != null) {
          // A virtual disk is deleted with no subcomponents.
          return  submitDeleteRepositoryElementJob(  vdisk.getUUID(), new ArrayList<String> ());
        }
        return null;
    }

    public String launchEditVirtualDisk() {
        VirtualDisk vdisk = modelBean.getSelectedVirtualDisk();
        if(vdisk != null) {
          Map<String,String> map = new HashMap<String,String>();
          map.put(REPOSITORY_ELEMENT_NAME, vdisk.getDisplayName());
          String description = vdisk.getDescription();
          if(description != null ) {
            map.put(REPOSITORY_ELEMENT_DESCRIPTION, description);
          }
          // Beyond name and description, a disk edit also sends size when non-null, the shared
          // flag, and this bean's allocation type.
          Long size = vdisk.getSize();
          if(size != null) {
              map.put(REPOSITORY_ELEMENT_SIZE, size.toString());
          }
          Boolean shared = vdisk.getShared();
          map.put(REPOSITORY_ELEMENT_SHARED, shared.toString());
          map.put(REPOSITORY_ELEMENT_ALLOCATIONTYPE, getAllocationType());
          return submitEditRepositoryElementJob(  vdisk.getUUID(), map);
        }
        return null;
    }

  public String launchDeleteTemplate() {
        Template template = modelBean.getSelectedTemplate();
        // The "delete disks" box decides whether the template is deleted together with its disks.
        RichSelectBooleanCheckbox deleteDisks = (RichSelectBooleanCheckbox)(Object)doFind(DELETE_TMPL_DISKS);
        _logger.warning("delete disks = " + deleteDisks.getValue());
        List<String> subcomponents = new ArrayList<String> ();
        if((Boolean)deleteDisks.getValue())
        {
          subcomponents.add(DISKS);
        }
 
      if(template != null) {
            return submitDeleteRepositoryElementJob(  template.getUUID(), subcomponents);
        }
        return null;
    }

    /**
     * Submits an edit job for one repository element and returns the confirmation dialog outcome.
     */
    private String submitEditRepositoryElementJob(String uuid, Map<String,String> map)
    {
      try
      {
        List<String> names = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        // Map keys and values go into two parallel lists filled in the same loop, so each name
        // keeps its value at the same index even though HashMap order is unspecified.
        for(String name : map.keySet())
        {
          names.add(name);
          values.add(map.get(name));
        }
        setupVtJobConfirmationDialogData( modelBean.getProxy().setRepositoryElementAttributesJob(modelBean.getTarget(), uuid, names, values), "EDIT_REPO_ELEMENT_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
      }
      catch(Exception e)
      {

        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_EDIT_REPOSITORY_ELEMENT", e.getLocalizedMessage());
        _logger.severe("job error ", e);
        throw new EMSystemException(MessageType.ERROR,
          new LocalizedMessage("An error was encountered while attempting to edit repository element"),
          new LocalizedMessage("An error was encountered while attempting to edit repository element"), e);
      }
    }
    
    /**
     * Clones the disk with the given UUID; the element kind is "vdisk", and the target UUID,
     * target type and clone type come from the message bean filled by the clone dialog.
     */
    private String submitCloneVirtualDiskJob(String uuid)
    {
      try
      {
        setupVtJobConfirmationDialogData( modelBean.getProxy().cloneVirtualDiskJob(modelBean.getTarget(), uuid, "vdisk", modelBean.getMessageBean().getCloneTargetUuid(), modelBean.getMessageBean().getCloneTargetType(), modelBean.getMessageBean().getCloneType()), "CLONE_VIRTUALDISK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
      }
      catch(Exception e)
      {

        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_CLONE_REPOSITORY_ELEMENT", e.getLocalizedMessage());
        _logger.severe("job error ", e);
        throw new EMSystemException(MessageType.ERROR,
          new LocalizedMessage("An error was encountered while attempting to clone virtual disk"),
          new LocalizedMessage("An error was encountered while attempting to clone virtual disk"), e);
      }
    }
    
    /**
     * Submits a delete job for one element; a null subcomponent list is replaced by an empty one
     * before it reaches the proxy.
     */
    private String submitDeleteRepositoryElementJob(  String uuid, List<String> subComponents) 
    {
      try
      {
        setupVtJobConfirmationDialogData(   modelBean.getProxy().deleteRepositoryElementJob( modelBean.getTarget(), uuid, subComponents == null ? new ArrayList<String> () : subComponents), "DELETE_REPOSITORY_ELEMENT_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
      }
      catch(Exception e)
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_DELETE_REPOSITORY_ELEMENT", e.getLocalizedMessage());
        _logger.severe("job error ", e);
        throw new EMSystemException(MessageType.ERROR,
          new LocalizedMessage("An error was encountered while attempting to delete element"),
          new LocalizedMessage("An error was encountered while attempting to delete element"), e);
      }
    }

    
    /**
     * Gets Target Name from the supplied uuid property
     * @param uuid
     * @return targetName
     */
    private String getTargetNameFromUuid(String uuid) throws SQLException
    {
      String targetName = null;
      // Looks up the target whose OVMTargetUuid property equals the given UUID; only the first row
      // is read, and null is returned when none matches.
      String SQL = "select target_name from mgmt$target_properties where property_name = ? and property_value  = ?";
      StringBuffer sBuf = new StringBuffer(SQL);
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      PreparedStatement pStmt = null;
      ResultSet rSet = null;
      try
      {
        int bindIndex = 1;
        pStmt = conn.prepareStatement(sBuf.toString());
        pStmt.setString(bindIndex++, "OVMTargetUuid");
        pStmt.setString(bindIndex++,uuid);
        rSet = pStmt.executeQuery();
        if(rSet.next())
        {
          targetName = rSet.getString(1);
        }
      }
      finally
      {
        // Only the statement and result set are closed here; the connection comes from the
        // execution context and is not closed.
        JDBCUtil.close(pStmt,rSet);
      }
      
      return targetName;
    }
    
    /**
     * Maps each given UUID to its target name in one query; an empty or null list returns an empty
     * map without touching the database.
     */
    private Map<String,String> getTargetNamesFromUuids(List<String> uuids) throws SQLException
    {
      Map<String,String> map = new HashMap<String,String>();
      if(uuids == null || uuids.size() == 0 )
        return map;
      
      String SQL = "select target_name, target_type, property_value from mgmt$target_properties where property_name = ? and property_value  in ( ";
      StringBuffer sBuf = new StringBuffer(SQL);
      int i = 0;
      // One placeholder is added per UUID with commas between them; three UUIDs give "in (
      // ?,?,?)".
      for(String uuid : uuids)
      {
        sBuf.append("?");
        i++;
        if(i<uuids.size())
        {
          sBuf.append(",");
        }
      }
      sBuf.append(")");
      
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      PreparedStatement pStmt = null;
      ResultSet rSet = null;
      try
      {
        int bindIndex = 1;
        String targetName = null;
        String targetType = null;
        String targetUuid = null;
        
        pStmt = conn.prepareStatement(sBuf.toString());
        // Bind index 1 is the property name, so the UUIDs take indexes 2 to n+1 in list order.
        pStmt.setString(bindIndex++, "OVMTargetUuid");
        for(String uuid : uuids)
        {
          pStmt.setString(bindIndex++, uuid);  
        }
        rSet = pStmt.executeQuery();
        while(rSet.next())
        {
          targetName = rSet.getString(1);
          targetType = rSet.getString(2);
          targetUuid = rSet.getString(3);
          // The map is keyed by UUID, so if two rows share a UUID the later row's name wins;
          // target type is read but not stored.
          map.put(targetUuid, targetName);
        }
      }
      finally
      {
        JDBCUtil.close(pStmt,rSet);
      }
      
      return map;
    }
    
    /**
     * Listener for Assembly popup rows on repository page.  
     * @param event
     */
  public void assemblySelectionListener(SelectionEvent event)
  {
    // The table is single-select, so only the first key in the added set is used and stored as the
    // selected assembly.
    RichTable table = (RichTable) event.getComponent();
    modelBean.setSelectedAssembly((Assembly) table.getRowData(((Integer)event.getAddedSet().iterator().next()).intValue()));
  }
    
    /**
     * Listener for ISO popup rows on repository page.  
     * @param event
     */
  public void isoSelectionListener(SelectionEvent event)
  {
    // The selected ISO is taken from the first added row key and stored in the model bean.
    RichTable table = (RichTable) event.getComponent();
    modelBean.setSelectedIso((Iso) table.getRowData(((Integer)event.getAddedSet().iterator().next()).intValue()));
  }
    
    /**
     * Listener for Template popup rows on repository page.  
     * @param event
     */
    public void templateSelectionListener(SelectionEvent event)
    {
      // The selected template is taken from the first added row key and stored in the model bean.
      RichTable table = (RichTable) event.getComponent();
      modelBean.setSelectedTemplate((Template) table.getRowData(((Integer)event.getAddedSet().iterator().next()).intValue()));
    }
    
    /**
     * Listener for Virtual Disk popup rows on repository page.  
     * @param event
     */
    public void virtualDiskSelectionListener(SelectionEvent event)
    {
      RichTable table = (RichTable) event.getComponent();
      // Besides storing the selected disk, its name and UUID are copied into the message bean as
      // the clone source, for the clone dialog to use.
      modelBean.setSelectedVirtualDisk((VirtualDisk) table.getRowData(((Integer)event.getAddedSet().iterator().next()).intValue()));
      modelBean.getMessageBean().setSourceTargetName(modelBean.getSelectedVirtualDisk().getName());
      modelBean.getMessageBean().setSourceTargetUuid(modelBean.getSelectedVirtualDisk().getUUID());
    }
    
    /**
     * Listener for Virtual Machine popup rows on repository page.  
     * @param event
     */
    public void virtualMachineSelectionListener(SelectionEvent event)
    {
      RichTable table = (RichTable) event.getComponent();
      // The selected virtual machine is taken from the first added row key;
      // launchDeleteVirtualMachine uses it.
      modelBean.setSelectedVirtualMachine((VirtualMachine) table.getRowData(((Integer)event.getAddedSet().iterator().next()).intValue()));
    }
    
    
    /**
     * Listener for selection changes in the associated servers table of the create repository export dialog
     * Builds collection of all selected servers for subsequent removal
     * @param event
     */
  public void associatedServerSelectionListener(SelectionEvent event)
  {
    // The selection is set to null by the prepare and remove handlers, so the list is recreated
    // here on the first click after either.
    if(modelBean.getSelectedAssociatedServers() == null)
    {
      modelBean.setSelectedAssociatedServers(new ArrayList<Server>());
    }
    Iterator addedIter = event.getAddedSet().iterator();
    Iterator removedIter = event.getRemovedSet().iterator();
    RichTable table = (RichTable) event.getComponent();

    while(addedIter.hasNext())
    {
      Server server = (Server) table.getRowData(((Integer) addedIter.next()).intValue());
      modelBean.getSelectedAssociatedServers().add(server);
    }
    while(removedIter.hasNext())
    {
      Server server = (Server) table.getRowData(((Integer) removedIter.next()).intValue());
      // Removal relies on Server equality with the row object added earlier.
      modelBean.getSelectedAssociatedServers().remove(server);
    }
  }
  /**
   Listener for repository export popup rows.
   * @param event
  */
    public void exportSelectionListener(SelectionEvent event)
    {
      RichTable table = (RichTable) event.getComponent();
      // The selected export is taken from the first added row key; the edit and delete export jobs
      // use its UUID.
      modelBean.setSelectedExport((RepositoryExport) table.getRowData(((Integer)event.getAddedSet().iterator().next()).intValue()));
    }
     
   
    public void removeSelectedServerNamesForPresent(PopupFetchEvent popupFetchEvent)
    {
      // Opening the popup discards any server names chosen for presenting earlier.
      modelBean.setSelectedServerNamesForPresent(new ArrayList<String>()); 
    }
    

    /**
     * Accepts servers that are presented to the repository and not yet associated
     */
    private class VSTargetForRepositoryExportFilter extends AbstractJavaTargetFilter
    {
      private Set includedServers;
      private Set excludedServers;
      
      public VSTargetForRepositoryExportFilter(Set includedServers, Set excludedServers)
      {
        this.includedServers = includedServers;
        this.excludedServers = excludedServers;
      }
      
      @Override
      public boolean accept(TargetSelectorTarget target)
      {
        boolean rtnVal = false;
        // A target passes only when its name is in the included set and not in the excluded set.
        if( includedServers.contains(target.getTargetName()) && !excludedServers.contains(target.getTargetName()))
          rtnVal = true;
        return rtnVal;
      }
    }
    
    /**
     * Selection of OVM Event on the event page.     
     * @param event
     */
    public void handleOvmEventSelectionEvent(SelectionEvent event) {
      // Any selection event enables the OK button, even one that only removes rows.
      modelBean.setDisableOkBtn(false);
      List<OvmEvent> selectedOvmEvents = modelBean.getSelectedOvmEvents();
      if (selectedOvmEvents == null) {
        selectedOvmEvents = new ArrayList<OvmEvent>();
      }

      Iterator addedIter = event.getAddedSet().iterator();
      Iterator removedIter = event.getRemovedSet().iterator();
      RichTable table = (RichTable) event.getComponent();

      while (addedIter.hasNext()) {
        OvmEvent ovmEvent = (OvmEvent) table.getRowData(((Integer) addedIter.next()).intValue());
        selectedOvmEvents.add(ovmEvent);
      }
      // The added rows are stored first; removed rows are then taken out of the same list object,
      // and it is stored again.
      modelBean.setSelectedOvmEvents(selectedOvmEvents);

      while (removedIter.hasNext()) {
        OvmEvent ovmEvent = (OvmEvent) table.getRowData(((Integer) removedIter.next()).intValue());
        selectedOvmEvents.remove(ovmEvent);
      }

      modelBean.setSelectedOvmEvents(selectedOvmEvents);

      // refresh
      AdfUtil.addPartialTarget(event.getComponent().getParent().findComponent("okBtn"));
    }

    /**
     * submission of selected events to mark them as seen     
     */
  public String handleAcknowledgeEvents ()
  {
    // A null selection returns null with no job. A non-null but empty list still submits an
    // acknowledge job with no event UUIDs.
    List<OvmEvent> selectedOvmEvents = modelBean.getSelectedOvmEvents();
    if (selectedOvmEvents != null)
    {
      List<String> events = new ArrayList<String>(selectedOvmEvents.size());
      if (selectedOvmEvents.size() > 0)
      {
        Iterator rksIter = selectedOvmEvents.iterator();
        while (rksIter.hasNext())
        {
          OvmEvent ovmEvent = (OvmEvent) rksIter.next();
          String uuid = ovmEvent.getUUID();
          events.add(uuid);
        }
      }
      try {
        // Events are acknowledged by UUID against this manager target, and the confirmation dialog
        // then opens.
        setupVtJobConfirmationDialogData(modelBean.getProxy().acknowledgeEvents(events, modelBean.getTarget()), "ACKNOWLEDGE_REPOSITORY_EVENTS_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return "dialog:goto_vt-job-confirm";
      }
      catch (Exception e)
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "ACKNOWLEDGE_EVENTS", e.getLocalizedMessage());
        _logger.severe("error while submitting job for acknowledge repositoyr events: ", e);
        throw new EMSystemException(MessageType.ERROR,
                                    new LocalizedMessage("An error was encountered while attempting to acknowledge events Please see logs for detail."),
                                    new LocalizedMessage("handleAcknowledgeEvents error:"), e);
      }
      
    }
    
    return null;
  }
  /**
   * Bound to the allocation type control; both the create and edit disk handlers read the value
   * through getAllocationType.
   */
  public void setAllocationType(String at) {
      allocationType = at;
  }
  
  public String getAllocationType() {
      return allocationType;
  }
  
}
