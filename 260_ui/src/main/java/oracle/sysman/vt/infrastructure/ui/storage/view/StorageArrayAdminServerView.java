/*
 * Backs the admin-server and finish steps of a storage-array creation page, keeping all state in
 * the page-flow-scoped StorageArrayPageModel. prepareAdminServersTargetSelector must run before
 * the target selector is used so its hidden VSTargetFilter limits choices to servers owned by the
 * current manager and not already chosen. returnFromAdminServersTargetSelector then appends the
 * picks, and table selection events mirror the selected rows into the model for the delete action
 * and validate. doFinish validates the model, builds a StorageArray, submits one of three
 * job-creation calls chosen by model version checks, commits the connection and routes to a
 * confirmation dialog whose return jobConfirmationDialogListener handles.
 */
package oracle.sysman.vt.infrastructure.ui.storage.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.storage.model.StorageArrayPageModel;
import oracle.sysman.vt.infrastructure.ui.storage.pojo.StorageArrayAccessHostBean;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class StorageArrayAdminServerView
{
  private static final Logger LOGGER = Logger.getLogger(StorageArrayAdminServerView.class);

  /**
   * Table bound from the page; isAdminServerSelected reads its row count and selection, and it is
   * refreshed after servers are added.
   */
  private RichTable adminServerTable;
  /**
   * Toolbar re-rendered on every selection change so its controls can follow the current
   * selection.
   */
  private RichToolbar adminTableToolBar;
  /**
   * Panel collection re-rendered after a delete so the shortened list shows.
   */
  private RichPanelCollection adminServerPanelCollection;
  /**
   * Name of the last submitted job, set by doFinish.
   */
  private String jobName;
  /**
   * Set by doFinish to the job run page URL with its first three characters removed.
   */
  private String jobUrl;
  /**
   * Set to true by doFinish once the confirmation data is staged; nothing in this class sets it
   * back to false.
   */
  private boolean showJobConfirmation;



  /**
   * Resolves the shared model from page flow scope on each call, so every handler works on the
   * same instance for the life of the flow; the result is not null-checked here.
   */
  private StorageArrayPageModel getModelBean()
  {
    return (StorageArrayPageModel) AdfUtil.resolveVariable("pageFlowScope.storageArrayPageModel");
  }

  /**
   * Configures the shared target selector for multi-select of oracle_vm_server targets. Names
   * already in the admin list form the excluded set, and each server owned by the current manager
   * adds both its host name and display name to the allowed set, so a target whose name equals
   * either one is accepted. A SQL failure while binding the context aborts with EMSystemException;
   * a failure while listing servers shows an error and leaves the allowed set empty, so the filter
   * then rejects every target.
   */
  @SuppressWarnings("unchecked")
  public void prepareAdminServersTargetSelector(ActionEvent ae)
  {
    StorageArrayPageModel modelBean = getModelBean();
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    targetSelectorUIBean.setSingleSelect(false);

    // Keyed by display name; the values are empty placeholders because the filter only tests keys.
    Map selectedServers = new HashMap();
    for (Server vs : modelBean.getAdminServers())
    {
      selectedServers.put(vs.getDisplayName(), "");
    }
    Map availableServers = new HashMap();

    try
    {
      // The virtualization context must be bound to the request's connection and client locale
      // before the server manager is used below.
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",
                                       AdfUtil.getClientLocale());
    }
    catch(SQLException sqex)
    {
      LOGGER.severe(sqex.getMessage(), sqex);
      LocalizedMessage msgSummary = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                         "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                         "MSG_SQL_ERROR_MSG");
      throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);
    }

    try
    {
      ServerManagerFactory factry = ServerManagerFactory.getInstance();
      ServerManager mngr = factry.getServerManager();
      List<Server> serverList = mngr.getOwnedServers(modelBean.getOvmMgrName());
      if(serverList != null && !serverList.isEmpty())
      {
        for (Server s : serverList)
        {
          if (!availableServers.containsKey(s.getHostname()))
          {
            availableServers.put(s.getHostname(), "");
          }

          if (!availableServers.containsKey(s.getDisplayName()))
          {
            availableServers.put(s.getDisplayName(), "");
          }
        }
      }
    }
    catch (VirtualizationException cex)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      LOGGER.severe(cex.getMessage(), cex);
    }

    // Set as a hidden filter so it is not presented for the user to change; it admits only targets
    // named in availableServers and absent from selectedServers.
    ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    filters.add(new VSTargetFilter(availableServers, selectedServers));
    List<String> targetTypes = new ArrayList<String>();
    targetTypes.add("oracle_vm_server");
    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    // Hands the configured bean to TargetSelectorUtils; every setting above must be in place
    // before this call.
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  /**
   * Adds one ServerImpl per chosen target whose instance lookup succeeds to the admin server list, taking the UUID from the
   * OVMTargetUuid property and mapping status 1 to Running, 0 to Stopped and anything else to
   * Unknown.
   */
  @SuppressWarnings("unchecked")
  public void returnFromAdminServersTargetSelector(ReturnEvent re)
  {
    StorageArrayPageModel pageModel = getModelBean();
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
    // A null return value ends the handler without changing the list or refreshing the table.
    if (bean == null)
    {
      return;
    }

    List<TargetSelectorTarget> targets = bean.getSelectedTargets();
    Server vsBean = null;
    if (null != targets)
    {
      for (TargetSelectorTarget tgt : targets)
      {
        vsBean = new ServerImpl();
        vsBean.setDisplayName(tgt.getTargetName());
        TargetManager targetManager = TargetManager.getInstance();
        // A missing target manager ends the whole loop; servers added in earlier iterations stay
        // in the list, but the table is not refreshed.
        if (targetManager == null)
        {
          LOGGER.severe("Error getting target manager", new Object[] {});
          return;
        }
        TargetInstance tInst = null;
        String uuid = null;
        try
        {
          tInst = targetManager.getTargetInstance(tgt.getTargetName(), tgt.getTargetType());
          uuid = tInst.getProperty("OVMTargetUuid");
          vsBean.setUUID(uuid);
          if (tgt.getCurrentStatus() == 1)
          {
            vsBean.setStatus("Running");
          }
          else
            if (tgt.getCurrentStatus() == 0)
            {
              vsBean.setStatus("Stopped");
            }
            else
            {
              vsBean.setStatus("Unknown");
            }
        }
        catch (Exception e)
        {
          // Any lookup failure, including a null instance, shows a generic error and skips only
          // this target, so the rest of the selection is still added.
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                   "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
          LOGGER.severe(e.getMessage(), e);
          continue;
        }
        // No duplicate check is made here; the hidden filter built before the selector opened
        // excludes names already in the list.
        pageModel.getAdminServers().add(vsBean);
      }
    }
    // Partial refresh so the new rows appear without a full page reload.
    AdfUtil.addPartialTarget(adminServerTable);
  }
  
  /**
   * Removes the servers selected in the table from the admin list. Each selected server is matched
   * against the admin entries with equals, stopping at the first hit, and removeAll then drops
   * every entry equal to a collected one. The table's row keys and the model's selection are
   * cleared afterwards, so no removed row stays selected; that clearing and the refresh happen
   * only when the table binding exists. A null model makes this a no-op.
   */
  public void handleDeleteServerEvent(ActionEvent actionEvent)
  {
      StorageArrayPageModel modelBean = getModelBean(); 
      if (modelBean != null) {
          List<Server> toDeletes = new ArrayList<Server>();
          // Null entries on either side are skipped by the inner check.
          for (Server toDelete: modelBean.getSelectedAdminServers()) {
              for (Server s: modelBean.getAdminServers()) {
                  if (toDelete != null && s != null && s.equals(toDelete)) {
                      toDeletes.add(s);    
                      break;
                  }
              }
          }
          // Removal waits until both loops finish so the admin list is not modified while the
          // inner loop iterates it, which would throw ConcurrentModificationException.
          modelBean.getAdminServers().removeAll(toDeletes);
          if (this.getAdminServerTable() != null) {
              if (this.getAdminServerTable().getSelectedRowKeys() != null) {
                  this.getAdminServerTable().getSelectedRowKeys().clear();
              }
              if (modelBean.getSelectedAdminServers() != null) {
                  modelBean.getSelectedAdminServers().clear();
              }
              if (this.getAdminServerPanelCollection() != null) {
                  AdfUtil.addPartialTarget(this.getAdminServerPanelCollection());
              }
           }
      }
  }

  /**
   * Keeps the model's selected-server list in step with the table: keys in the added set are
   * resolved to row data and appended, then keys in the removed set are resolved and removed. Keys
   * are cast to Integer and used as row indexes, so the table's row keys must be integer indexes
   * or the cast throws ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public void handleSelectAdminServer(SelectionEvent selectionEvent)
  {
    StorageArrayPageModel modelBean = getModelBean();
    if(modelBean != null)
    {
      Iterator addedIter = selectionEvent.getAddedSet().iterator();
      Iterator removedIter = selectionEvent.getRemovedSet().iterator();
      RichTable table = (RichTable)selectionEvent.getComponent();
      while(addedIter.hasNext())
      {
        Server server = (Server) table.getRowData(((Integer)addedIter.next()).intValue());
        modelBean.getSelectedAdminServers().add(server);
      }
      while(removedIter.hasNext())
      {
        Server server = (Server)table.getRowData(((Integer) removedIter.next()).intValue());
        modelBean.getSelectedAdminServers().remove(server);
      }
      AdfUtil.addPartialTarget(this.getAdminTableToolBar());
    }
  }

  /**
   * True only when the table has at least one row and a selected row; it reads the bound table
   * directly, so the binding must already be set.
   */
  public boolean isAdminServerSelected()
  {
    if(adminServerTable.getRowCount() > 0 && adminServerTable.getSelectedRowData() != null)
    {
      return true;
    }
    return false;
  }

  /**
   * Validates, builds the StorageArray and submits the job. It returns null when validation fails
   * so navigation stays on the page, the dialog outcome on success, and an empty string after a
   * job or commit failure. When isGreatOrEqual121030 is false, an access host is required, plus a
   * user name and password when CHAP is on. When it is true, at least one admin server is required
   * instead.
   */
  @SuppressWarnings("unchecked")
  public String doFinish()
  {
    StorageArrayPageModel modelBean = getModelBean();
    if(!modelBean.isGreatOrEqual121030())
    {
      // Null and empty strings both count as missing; a value of only spaces passes.
      if (getModelBean().getAccessHost() == null || "".equals(getModelBean().getAccessHost()))
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "EMPTY_ACCESS_HOST_ERROR",
                                 "EMPTY_ACCESS_HOST_ERROR");
        return null;
      }

      if (getModelBean().isEnableChap())
      {
        if (getModelBean().getAccessUsername() == null || "".equals(getModelBean().getAccessUsername()))
        {
          // The access host is passed as a message argument so the detail text can name it.
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                   "EMPTY_ACCESS_HOST_USERNAME_SUM", null, "EMPTY_ACCESS_HOST_USERNAME",
                                   new String[] { getModelBean().getAccessHost() });
          return null;
        }

       if (getModelBean().getAccessPassword() == null || "".equals(getModelBean().getAccessPassword()))
        {
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                   "EMPTY_ACCESS_HOST_PASSWORD_SUM", null, "EMPTY_ACCESS_HOST_PASSWORD",
                                   new String[] { getModelBean().getAccessHost() });
          return null;
        }
      }
    }

    if(modelBean.isGreatOrEqual121030() && (modelBean.getAdminServers() == null || modelBean.getAdminServers().isEmpty()))
    {
      UIUtils
      .showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_FAILED_ADMIN_SERVERS_EMPTY",
                        "MSG_FAILED_ADMIN_SERVERS_EMPTY");
      return null;
    }
    
    EMJobInfoBean jobInfo = null;
    try
    {
      StorageManagerFactory.getInstance();
      StorageManager mgr = StorageManagerFactory.getStorageManager();
      // The manager supplies the array object, and the setters below fill it from the model.
      StorageArray storageArray = mgr.getStorageArray();
      storageArray.setStorageName(modelBean.getStorageArrayName());
      storageArray.setDescription(modelBean.getDescription());
      // The model must hold a storage plugin here, because its UUID is read without a check.
      storageArray.setStoragePluginUUID(modelBean.getStoragePlugin().getUUID());
      storageArray.setAdminHostname(modelBean.getAdminHost());
      storageArray.setAdminUsername(modelBean.getAdminUsername());
      storageArray.setAdminPassword(modelBean.getAdminPassword());
      storageArray.setStorageServerType(modelBean.getStorageType());
      storageArray.setExtraInformation(modelBean.getPrivData());
      
      if(modelBean.isGreatOrEqual121030())
      {
        // UUIDs are taken in list order from the ServerImpl objects built when the selector
        // returned.
        List<String> adminServerUUIDs = new ArrayList<String>();
        for (Server s : modelBean.getAdminServers())
        {
          adminServerUUIDs.add(s.getUUID());
        }
        storageArray.setAdminServerUUIDs(adminServerUUIDs);
        storageArray.setStorageNameController(modelBean.getStorageNameController());
      }

      // Multipath arrays get one AccessDescriptor per access-host row, each with its own host and
      // port and, when CHAP is on, its own credentials. Single-path arrays keep one host, port and
      // credential set on the array itself.
      if (modelBean.isMultipath())
      {
        List<AccessDescriptor> accessDescriptors = new ArrayList<AccessDescriptor>();
        for (StorageArrayAccessHostBean bean : modelBean.getAccessHostList())
        {
          AccessDescriptor access = mgr.getAccessDescriptor();
          access.setAccessHost(bean.getHostName());
          access.setAccessPort(bean.getPort());

          if (modelBean.isEnableChap())
          {
            access.setAccessUsername(bean.getUserName());
            access.setAccessPassword(bean.getPassword());
          }
          accessDescriptors.add(access);
        }
        if (modelBean.isEnableChap())
        {
          storageArray.setUseChap(true);
        }
        storageArray.setAccessDescriptors(accessDescriptors);
      }
      else
      {
        storageArray.setAccessHost(modelBean.getAccessHost());
        storageArray.setAccessPort(modelBean.getAccessPort());
        if (modelBean.isEnableChap())
        {
          storageArray.setUseChap(true);
          storageArray.setUsername(modelBean.getAccessUsername());
          storageArray.setPassword(modelBean.getAccessPassword());
        }
      }
       
      // Three submission paths. When both isGreatOrEqual121050 and isGreatOrEqual321 hold, the
      // whole StorageArray goes to createStorageArrayJob, access descriptors included. Otherwise
      // createStorageServerJob takes flattened fields, which carry only the single access host and
      // port; the name controller and admin UUIDs are passed when isGreatOrEqual121030 holds, and
      // nulls are passed when it does not.
      if(modelBean.isGreatOrEqual121050() && modelBean.isGreatOrEqual321())
      {        
        jobInfo = mgr.createStorageArrayJob(modelBean.getOvmMgrName(), storageArray);
      }
      else
        if(modelBean.isGreatOrEqual121030())
        {
          // Copies the UUID list into an array; for example, two admin servers give a length-2
          // array in list order.
          int adminSize = storageArray.getAdminServerUUIDs().size();
          String[] adminServers = new String[adminSize];
          for( int i = 0; i < adminSize; i++)
          {
            adminServers[i] = (String) storageArray.getAdminServerUUIDs().get(i);
          }
          jobInfo = mgr.createStorageServerJob(modelBean.getOvmMgrName(), storageArray.getStorageName(),
                                               storageArray.getDescription(), storageArray.getAccessHost(),
                                               storageArray.getAdminHostname(), storageArray.getAdminUsername(),
                                               storageArray.getAdminPassword(), storageArray.getStoragePluginUUID(),
                                               modelBean.getCompatiableStorageArrayType(storageArray.getStorageServerType().getName()),
                                               String.valueOf(storageArray.getAccessPort()), storageArray.getUsername(),
                                               storageArray.getPassword(), storageArray.isUseChap(),
                                               storageArray.getExtraInformation(), storageArray.getStorageNameController(), adminServers);
        }
        else
        {
          jobInfo = mgr.createStorageServerJob(modelBean.getOvmMgrName(), storageArray.getStorageName(),
                                           storageArray.getDescription(), storageArray.getAccessHost(),
                                           storageArray.getAdminHostname(), storageArray.getAdminUsername(),
                                           storageArray.getAdminPassword(), storageArray.getStoragePluginUUID(),
                                           modelBean.getCompatiableStorageArrayType(storageArray.getStorageServerType().getName()),
                                           String.valueOf(storageArray.getAccessPort()), storageArray.getUsername(),
                                           storageArray.getPassword(), storageArray.isUseChap(), storageArray.getExtraInformation(), null, null);
        }
      jobName = jobInfo.getJobName();
      
      ServletContext servletContext = (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
      JobResultsURLCreator  jobresultURL = new JobResultsURLCreator(jobInfo.getJobID());
      // substring(3) drops the first three characters of the created URL; this local shadows the
      // field, which the next line assigns.
      String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);
      this.jobUrl=jobUrl;
      showJobConfirmation = true;
      // showJobConfirmation and the staged data stay set even if the commit below fails.
      setupVtJobConfirmationDialogData(jobInfo);
      
      // The job is committed only after the confirmation data is staged; a commit failure is
      // logged, rolled back and shown as an error instead of the dialog outcome.
      Connection conn = null;
      try {
        conn = EMExecutionContext.getExecutionContext().getConnection();
        conn.commit();
      }
      catch (Exception ex) {
          LOGGER.severe(ex.getMessage(), ex);
          if (null != conn) {
              try {
                  conn.rollback();
              } catch (Exception e) {
                  LOGGER.severe(e.getMessage(), e);
              }
          }
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY",
                                   "MSG_ERROR_MSG");
          // An empty outcome differs from the dialog outcome, so the confirmation dialog is not
          // opened after a commit failure.
          return "";
      }
      
      // The dialog: prefix makes ADF open the vt-job-confirm navigation target as a dialog.
      return "dialog:goto_vt-job-confirm"; 
    }
    catch (VirtualizationException e)
    {
      // On a job creation failure, a generic error is shown and uncommitted work on the
      // execution-context connection is rolled back; failures of getConnection or rollback are
      // only logged.
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_MSG");
      LOGGER.severe(e.getMessage(), e);
      Connection conn = null;
      try {
          conn = EMExecutionContext.getExecutionContext().getConnection();
          if (null != conn) {
              try {
                  conn.rollback();
              } catch (Exception ex) {
                  LOGGER.severe(ex.getMessage(), ex);
              }
          }
      } catch (Exception ce) {
          LOGGER.severe(ce.getMessage(), ce);
      }
    }
    // Reached only after a VirtualizationException; any other runtime exception propagates out of
    // the try block.
    return "";
  }
  
  /**
   * Handles the confirmation dialog's return. OK sets the exitToLogical outcome. CANCEL puts type,
   * target and an empty activity type, naming the current Oracle VM manager, into the job data's
   * parameter map. VtCentralUiUtil then performs the navigation. Any exception, including one from
   * a null return value, is logged and shown as a navigation error dialog.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
      try {
          VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
          if ("OK".equals(jobData.getDialogAction())) {
              jobData.setReturnOutcome("exitToLogical");         
          } else if ("CANCEL".equals(jobData.getDialogAction()) && jobData != null) {
              jobData.getIpmBeanParams().put("type", "oracle_vm_manager");
              jobData.getIpmBeanParams().put("target", this.getModelBean().getOvmMgrName());
              jobData.getIpmBeanParams().put("sdk_navi_param_activity_type", "");
                      
          }
          VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
      } catch(Exception ex) {
          LOGGER.severe("Unexpected Error!", ex);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                                                   "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                                                   "VT_JOB_CONFIRM_NAV_ERROR_DET");
      }
      
  }
  
  /**
   * Builds the confirmation payload from a localized success message, the exitToLogical outcome,
   * the current inter-page parameter map and the job page URL found by job name. It stores the
   * payload under jobConfirmDataInput in that same map, so the map ends up holding data that
   * refers back to it.
   */
  public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean) {
      
     InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();     
     String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "CREATE_STORAGE_ARRAY_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null, AdfUtil.getClientLocale());
     VtJobConfirmationData jobData = new VtJobConfirmationData(msg, getReturnOutcome(),
                                                  ipmBean.getParams(),                                                                                            
                                                  VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(), false));
     ipmBean.getParams().put("jobConfirmDataInput",  jobData);
  }
  
  /**
   * Outcome placed in the confirmation data; the listener's OK branch sets the same value.
   */
  public String getReturnOutcome() {
     return "exitToLogical";
  }

  public void setAdminServerTable(RichTable adminServerTable)
  {
    this.adminServerTable = adminServerTable;
  }

  public RichTable getAdminServerTable()
  {
    return adminServerTable;
  }

  public void setAdminTableToolBar(RichToolbar adminTableToolBar)
  {
    this.adminTableToolBar = adminTableToolBar;
  }

  public RichToolbar getAdminTableToolBar()
  {
    return adminTableToolBar;
  }

  /**
   * Checks the table selection list, not the full admin list; with nothing selected it shows an
   * error and returns false.
   */
  public boolean validate()
  {
    if (getModelBean().getSelectedAdminServers().size() == 0)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "EMPTY_ADMIN_SERVER_ERROR",
                               "EMPTY_ADMIN_SERVER_ERROR");
      return false;
    }
    return true;
  }
  
  /**
   * Non-static inner class, so each instance holds a reference to the enclosing view. It accepts a
   * target only when its name is a key of the allowed map and not a key of the assigned map. For
   * example, with allowed {host1, srv1} and assigned {srv1}, host1 passes and srv1 is rejected.
   */
  class VSTargetFilter extends AbstractJavaTargetFilter
  {
    /**
     * Both maps are stored by reference, not copied, so later changes to them change what the
     * filter accepts.
     */
    private Map availableServerList;
    private Map assignedServerList;

    public VSTargetFilter(Map availableServers, Map assignedServers)
    {
      availableServerList = availableServers;
      assignedServerList = assignedServers;
    }

    @SuppressWarnings("unchecked")
    public boolean accept(TargetSelectorTarget target)
    {
      boolean rtnVal = false;
      if (availableServerList.containsKey(target.getTargetName()) && !assignedServerList.containsKey(target.getTargetName()))
      {
        rtnVal = true;
      }
      return rtnVal;
    }
  }
  
  public void setAdminServerPanelCollection(RichPanelCollection adminServerPanelCollection)
  {
      this.adminServerPanelCollection = adminServerPanelCollection;
  }
  
  public RichPanelCollection getAdminServerPanelCollection()
  {
      return adminServerPanelCollection;
  }
  
  public void setJobName(String jobName)
  {
    this.jobName = jobName;
  }

  public String getJobName()
  {
    return jobName;
  }
  
  public void setJobUrl(String jobUrl)
  {
    this.jobUrl = jobUrl;
  }

  public String getJobUrl()
  {
    return jobUrl;
  }
  
  public void setShowJobConfirmation(boolean showJobConfirmation)
  {
      this.showJobConfirmation = showJobConfirmation;
  }
  
  public boolean isShowJobConfirmation()
  {
      return showJobConfirmation;
  }
}
