/*
 * Backs the storage server pages with JSF event handlers that edit one storage server, its admin
 * servers and its storage QoS mappings, then submit each change as a job. All state is kept in the
 * shared StorageServerPageModel. Popup and selector "prepare" handlers seed its lists, table and
 * selector handlers change them, and submit handlers read them, pass them to StorageManager and
 * commit the request's connection. Each submit stores a confirmation record in the inter-page
 * message bean and returns the dialog outcome. jobConfirmationDialogListener then navigates away
 * from that dialog according to the button the user pressed.
 */
package oracle.sysman.vt.infrastructure.ui.storage.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.QosMessageBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.QosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.StoragePageModel;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.job.EMJobConfirmationBean;
import oracle.sysman.vt.infrastructure.ui.storage.model.StorageServerPageModel;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServerType;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Request handlers for the storage server pages; the only state kept between calls is the UI
 * component bindings, the target selector bean and the two button flags, while all data lives in
 * the page model.
 */
public class StorageServerView
{
  /**
   * Shared by all instances; every handler logs through it.
   */
  protected static Logger logger = Logger.getLogger(StorageServerView.class);

  /**
   * Resolved once in the constructor; every handler reads and writes the admin server and QoS
   * lists through this object, so it must be non-null.
   */
  protected StorageServerPageModel storageServerPageModel = null;
  private ResourceBundle bundle = null;
  /**
   * Set by handleSubmitEvent to the grandparent of the clicked component, then repainted.
   */
  protected UIComponent popupComponent = null;
  protected TargetSelectorUIBean targetSelectorUIBean;
  private EMJobConfirmationBean confirmationBean;
  /**
   * Holds one target type, added in the constructor; both selector preparers pass it as the
   * searched and the choosable types.
   */
  private List<String> targetTypes;
  private RichTable adminServersTable;
  private RichToolbar adminServersTableToolbar;
  private RichToolbar selectedAdminServersTableToolbar;
  private RichTable selectedAdminServersTable;
  /**
   * Starts true; setQosRowSelection sets it false once a QoS row is selected, and
   * prepareEditQosList resets it to true each time the popup opens.
   */
  private boolean disableRemoveBtn = true;
  private boolean disableSubmitBtn = true;

  private RichPanelStretchLayout comp_selectedAdmins;

  private RichCommandButton qosSubmitBtn;

  public StorageServerView()
  {
    // Looks up the page model registered under this name; the handlers below dereference it
    // without null checks.
    storageServerPageModel = (StorageServerPageModel) UIUtils.getRegisteredObject("storageServerPageModelBean", true);
    bundle = ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", NLSUtil.getClientLocale());
    confirmationBean = new EMJobConfirmationBean();
    targetTypes = new ArrayList<String>();
    // This single type limits both admin server selectors to one kind of target.
    targetTypes.add("oracle_vm_server");
  }

  public void handleStorageMainBreadCrum(ActionEvent event)
  {
  }

  /**
   * Row keys of the admin servers table, kept in view scope; callers cast each key to String and
   * match it against server display names.
   */
  private RowKeySet getAdminServersRowKeys()
  {
    return (RowKeySet) AdfUtil.resolveVariable("viewScope.adminServersRowKeys");
  }

  
  
  /**
   * Row keys of the selected admin servers table, also in view scope and also compared to display
   * names.
   */
  private RowKeySet getSelectedAdminServersRowKeys()
  {
    return (RowKeySet) AdfUtil.resolveVariable("viewScope.selectedAdminServersRowKeys");
  }

  
  
  
  /**
   * Checks the name first, then the description; it stops at the first failure, shows an error
   * dialog bound to that field's component id and returns false so the caller submits nothing.
   */
  private boolean doValidateStorageServer(StoragePageModel modelBean) { 
      if (!InfrastructureUtil.validateNameFormat(modelBean.getNewSSName(), InfrastructureUtil.Type.STORAGE_SERVER)) {
          UIUtils.showMessageDialog(
              "it1",
              AdfUtil.MESSAGE_TYPE.ERROR,
              "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
              "STORAGE_NAME",
              "MSG_STORAGENAME_INVALID");
          return false; 
      } 
      if (!InfrastructureUtil.validateDescription(modelBean.getDescription(), InfrastructureUtil.Type.STORAGE_SERVER)) {
          UIUtils.showMessageDialog(
          "it61",
          AdfUtil.MESSAGE_TYPE.ERROR,
          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
          "MSG_SUMMARY_STORAGE_DESCRIPTION",
          "MSG_FAILED_STORAGE_DESCRIPTION");
          return false; 
      } 
      return true; 
  }
 

  
  /**
   * Validates the edit form, then submits the edit job with the server UUID and the admin servers
   * added and removed since the popup opened; a validation failure returns null, so no navigation
   * happens.
   */
  public String handeleEditStorageServerJob()
  {
    StoragePageModel modelBean = storageServerPageModel.getStoragePageModelBean();

    if (!doValidateStorageServer(modelBean)) {
      return null;
    }

    // The added and removed lists are filled by returnFromAdminServersTargetSelector and
    // handleDeleteServerEvent.
    EMJobInfoBean jobInfoBean = modelBean.submitEditStorageServerJob(storageServerPageModel.getStorageServer().getUUID(), storageServerPageModel
        .getAddedAdminServers(), storageServerPageModel.getRemovedAdminServers());

    setupVtJobConfirmationDialogData(jobInfoBean, "EDIT_STORAGE_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");

    return "dialog:goto_vt-job-confirm";
  }

  
  
  
  
  // Storage Server Edit
  
  public void prepareEditStroageServer(PopupFetchEvent popupFetchEvent)
  {
    // Reusing an existing edit model keeps any field that is not overwritten below, such as the
    // access port when the new port is zero.
    StoragePageModel storageTmp  = null;
    
    
    //If We have not set up the temporary Model we Create a new Instance and 
    //init a new Storage Page Model.
    if(storageServerPageModel.getStoragePageModelBean() == null)
    {
    storageTmp = new StoragePageModel();
    storageServerPageModel.setStoragePageModelBean(storageTmp);
    }
    else
    {
      storageTmp = storageServerPageModel.getStoragePageModelBean();
    }
    
    //We set the Values needed for the component that we need to edit from
    //the main model (storageServerPageModel)
    storageTmp.setNewSSAccessHost(storageServerPageModel.getStorageServer().getAccessHost());
    storageTmp.setNewSSAdminHost(storageServerPageModel.getStorageServer().getAdminHostname());
    storageTmp.setNewSSAdminPass(storageServerPageModel.getStorageServer().getAdminPassword());
    storageTmp.setNewSSAdminUser(storageServerPageModel.getStorageServer().getAdminUsername());
    storageTmp.setNewSSName(storageServerPageModel.getStorageServer().getStorageName());
    storageTmp.setNewSSPlugin(storageServerPageModel.getStorageServer().getStoragePlugin());
    // Requires the storage server to have a plugin; the generic flag is read from the plugin
    // object itself.
    storageTmp.setGenericPlugin(storageServerPageModel.getStorageServer().getStoragePlugin().isGenericPlugin());
    // The file server flag is the inverse of the array flag, so exactly one of the two holds.
    storageTmp.setFileServer(!storageServerPageModel.isStorageArray());
    storageTmp.setLipscan(storageServerPageModel.getStorageServer().isLipscan());
   
    // Private data is editable only for arrays with a non-generic plugin; a file server, or an
    // array with a generic plugin, gets it disabled.
    if(storageServerPageModel.isStorageArray() && !storageServerPageModel.isGenericPlugin())
    {
      storageTmp.setDisablePrivData(false);
    }
    else
    {
      storageTmp.setDisablePrivData(true);
    }
    
    storageTmp.setPrivData(storageServerPageModel.getStorageServer().getExtraInformation());
    storageTmp.setStorageType(storageServerPageModel.getStorageType());
    
    // Case-insensitive match against the iSCSI array type name; every other type clears the flag.
    if(storageServerPageModel.getStorageType().equalsIgnoreCase(EMStorageServerType.iSCSIStorageArray.getName()))
    {
      storageTmp.setScsi(true);
    }else
    {
      storageTmp.setScsi(false);
    }

    // Access host applies only to arrays whose type string contains "SAN", checked
    // case-sensitively.
    if(storageServerPageModel.isStorageArray() && storageServerPageModel.getStorageType().contains("SAN"))
    {
      storageTmp.setAccessHost(true);
    }else
    {
      storageTmp.setAccessHost(false);
    }
    
    // The casts depend on isStorageArray meaning the server object is a StorageArray; file servers
    // skip the access user, port and CHAP fields.
    if(storageServerPageModel.isStorageArray())
    {
      storageTmp.setAccessUser(((StorageArray)storageServerPageModel.getStorageServer()).getUsername());
      int port = ((StorageArray)storageServerPageModel.getStorageServer()).getAccessPort();
      // A port of zero counts as unset and leaves the field as it was; for example, a port of 1234
      // becomes the string "1234".
      if(port != 0)
        storageTmp.setAccessPort(String.valueOf(port));
      
      storageTmp.setUseChap(((StorageArray)storageServerPageModel.getStorageServer()).isUseChap());
    }
    
    storageTmp.setDescription(storageServerPageModel.getStorageServer().getDescription());
    
    
    storageServerPageModel.setStoragePageModelBean(storageTmp);
    
    //Set the OVM ID
    storageTmp.setOvmID(storageServerPageModel.getOvmMgrName());
 
    //Fill the selected servers list with the current admin servers.
    storageServerPageModel.getSelectedAdminServers().clear();
    // Seeds the working list with the current admin servers; later additions and removals are
    // measured against getAdminServers.
    storageServerPageModel.getSelectedAdminServers().addAll(storageServerPageModel.getAdminServers());    
    
  }
  
  public EMJobConfirmationBean getConfirmationBean()
  {
    return confirmationBean;
  }

  /**
   * On OK, sets the outcome that exits the activity; on CANCEL, points the navigation parameters
   * back at the manager target page. Any failure shows a navigation error dialog instead of
   * throwing.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
      if ("OK".equals(jobData.getDialogAction()))
        jobData.setReturnOutcome("exitToLogicActivity");
      else if ("CANCEL".equals(jobData.getDialogAction()))
      {
        if (jobData != null)
        {
          // Cancel navigates to the manager target by naming its type and target, and clears the
          // activity type parameter.
          jobData.getIpmBeanParams().put("type", "oracle_vm_manager");
          jobData.getIpmBeanParams().put("target", storageServerPageModel.getOvmMgrName());
          jobData.getIpmBeanParams().put("sdk_navi_param_activity_type", null);
        }
      }
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      logger.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
          "VT_JOB_CONFIRM_NAV_ERROR_DET");
      return;
    }
  }

  /**
   * Localizes the message key, then builds the record from the return outcome, the current
   * inter-page parameters and the job page URL looked up by job name; it stores the record under
   * "jobConfirmDataInput", so it must run before the dialog outcome is returned.
   */
  public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean, String jobSubmitString)
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", jobSubmitString, (String[])null, AdfUtil.getClientLocale());
    VtJobConfirmationData jobData = new VtJobConfirmationData(msg, getReturnOutcome(), ipmBean.getParams(), VtCentralUiUtil
        .getJobPageUrlByJobName(jobInfoBean.getJobName(), false));
    ipmBean.getParams().put("jobConfirmDataInput", jobData);
  }

  /**
   * Returns no outcome; the value is placed into every confirmation record built above.
   */
  public String getReturnOutcome()
  {
    return null;
  }
  public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean)
  {
    this.targetSelectorUIBean = targetSelectorUIBean;
  }

  public TargetSelectorUIBean getTargetSelectorUIBean()
  {
    return targetSelectorUIBean;
  }

  public void setAdminServersTable(RichTable adminServersTable)
  {
    this.adminServersTable = adminServersTable;
  }

  public RichTable getAdminServersTable()
  {
    return adminServersTable;
  }

  /**
   * Repaints the toolbar so its buttons re-read their state after the selection changes.
   */
  public void handleSelectAdminServer(SelectionEvent selectionEvent)
  {
    AdfUtil.addPartialTarget(adminServersTableToolbar);
  }

  public void setAdminServersTableToolbar(RichToolbar adminServersTableToolbar)
  {
    this.adminServersTableToolbar = adminServersTableToolbar;
  }

  public RichToolbar getAdminServersTableToolbar()
  {
    return adminServersTableToolbar;
  }

  public void setSelectedAdminServersTable(RichTable selectedAdminServersTable)
  {
    this.selectedAdminServersTable = selectedAdminServersTable;
  }

  public RichTable getSelectedAdminServersTable()
  {
    return selectedAdminServersTable;
  }

  /**
   * Submits an "Add" job built from the UUIDs in the selected admin servers list, then prepares
   * the confirmation dialog.
   */
  public String handleAddAdminServersJob()
  {
    EMJobInfoBean jobInfoBean = submitEditAdminServersJob("Add");
    setupVtJobConfirmationDialogData(jobInfoBean, "ADD_ADMIN_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }

  
  
  
  /**
   * Appends every admin server whose display name is a selected row key to the selected list, then
   * submits a "Remove" job with that list; for example, key "srvA" with admin servers srvA and
   * srvB appends srvA. With no selection it returns null and submits nothing.
   */
  public String handleRemoveAdminServersJob()
  {
    EMJobInfoBean jobInfoBean=null;
    RowKeySet rks = getAdminServersRowKeys();
    if (rks.size() >= 1)
    {
      Iterator rksIter = rks.iterator();
      while (rksIter.hasNext())
      {
        String name = (String)rksIter.next();
        for(Server s:storageServerPageModel.getAdminServers()){
          if(s.getDisplayName().equals(name)){
            storageServerPageModel.getSelectedAdminServers().add(s);
          }
        }
      }
      jobInfoBean = submitEditAdminServersJob("Remove");
      setupVtJobConfirmationDialogData(jobInfoBean, "REMOVE_ADMIN_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
    }
    return null;
  }

  /**
   * Joins the display names of the admin servers matching the selected row keys, in key iteration
   * order; keys "srvA" and "srvB" give "srvA, srvB", and no selection gives an empty string.
   */
  public String getSelectedAdminServersName()
  {
    StringBuffer sb = new StringBuffer();
    Server s = null;
    List<Server> adminServers = new ArrayList<Server>();
    
    RowKeySet rks = getAdminServersRowKeys();
    if (rks.size() >= 1)
    {
      Iterator rksIter = rks.iterator();
      while (rksIter.hasNext())
      {
        String name = (String)rksIter.next();
        for(Server serv:storageServerPageModel.getAdminServers()){
          if(serv.getDisplayName().equals(name)){
            adminServers.add(serv);
          }
        }
      }
    }
        
    for(int i=0;i<adminServers.size();i++){
      s=adminServers.get(i);
      sb.append(s.getDisplayName());
      // Adds the separator only between entries, never after the last one.
      if(i!=adminServers.size()-1){
        sb.append(", ");
      }
    }
    return sb.toString();
  }

  public void setDisableRemoveBtn(boolean disableRemoveBtn)
  {
    this.disableRemoveBtn = disableRemoveBtn;
  }

  public boolean isDisableRemoveBtn()
  {
    return disableRemoveBtn;
  }

  public void setComp_selectedAdmins(RichPanelStretchLayout comp_selectedAdmins)
  {
    this.comp_selectedAdmins = comp_selectedAdmins;
  }

  public RichPanelStretchLayout getComp_selectedAdmins()
  {
    return comp_selectedAdmins;
  }

  
  public void setSelectedAdminServersTableToolbar(RichToolbar selectedAdminServersTableToolbar)
  {
    this.selectedAdminServersTableToolbar = selectedAdminServersTableToolbar;
  }

  public RichToolbar getSelectedAdminServersTableToolbar()
  {
    return selectedAdminServersTableToolbar;
  }

  public void setDisableSubmitBtn(boolean disableSubmitBtn)
  {
    this.disableSubmitBtn = disableSubmitBtn;
  }

  public boolean isDisableSubmitBtn()
  {
    return false;
  }

  public void setQosSubmitBtn(RichCommandButton qosSubmitBtn)
  {
    this.qosSubmitBtn = qosSubmitBtn;
  }

  public RichCommandButton getQosSubmitBtn()
  {
    return qosSubmitBtn;
  }

  public List<String> getTargetTypes()
  {
    return this.targetTypes;
  }

  
  /**
   * Hidden selector filter: accepts a target only when its name is a key of the available map and
   * not a key of the assigned map; for example, available {srvA, srvB} with assigned {srvA}
   * accepts only srvB.
   */
  class VSTargetFilter extends AbstractJavaTargetFilter
  {
    private Map availableServerList;
    private Map assignedServerList;

    public VSTargetFilter(Map availableServers, Map assignedServers)
    {
      this.availableServerList = availableServers;
      this.assignedServerList = assignedServers;
    }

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

  /**
   * Opens a multi-select selector offering servers owned by the manager that are not already in
   * the working selected list.
   */
  public void prepareSelectedAdminServersTargetSelector(ActionEvent ae)
  {
    this.targetSelectorUIBean = new TargetSelectorUIBean();
    this.targetSelectorUIBean.setSingleSelect(false);
    // Keyed by display name; the empty-string values are never read, since the filter checks keys
    // only.
    Map selectedServers = new HashMap();    
    for (Server vs : storageServerPageModel.getSelectedAdminServers())
    {
      selectedServers.put(vs.getDisplayName(), "");
    }
    
    
    Map availableServers = new HashMap();
   
    try
    {
      // The context must be set before the ServerManager call; an SQL failure here becomes an
      // EMSystemException and aborts the preparation.
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",
          AdfUtil.getClientLocale());
    }
    catch (SQLException sqex)
    {
      logger.severe(sqex.getMessage(), sqex);
      LocalizedMessage msgSummary = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
      throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);
    }

    // Each owned server is keyed by both hostname and display name, so a target name that matches
    // either one passes the filter.
    try
    {
      ServerManagerFactory factry = ServerManagerFactory.getInstance();
      ServerManager mngr = factry.getServerManager();
      List<Server> serverList = mngr.getOwnedServers(storageServerPageModel.getOvmMgrName());
      if (serverList != null && !serverList.isEmpty())
      {        
        for (Server s : serverList)
        {
          if(!availableServers.containsKey(s.getHostname()))
          {
            availableServers.put(s.getHostname(), "");
          }
          if(!availableServers.containsKey(s.getDisplayName()))
          {
            availableServers.put(s.getDisplayName(), "");
          }          
        }
      }
        
    }
    catch (VirtualizationException cex)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      logger.severe(cex.getMessage(), cex);
    }

    List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    filters.add(new VSTargetFilter(availableServers, selectedServers));
    // The filter is applied as a hidden filter, so users cannot remove it from the search.
    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);

    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    // Publishes the prepared bean as the selector's parameters; it must come after the filter and
    // type settings.
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  
  
  
  /**
   * Same as the selected-servers variant, except that servers in either the current admin list or
   * the working selected list are excluded.
   */
  public void prepareAdminServersTargetSelector(ActionEvent ae)
  {
    this.targetSelectorUIBean = new TargetSelectorUIBean();
    this.targetSelectorUIBean.setSingleSelect(false);
    Map selectedServers = new HashMap();    
    for (Server vs : storageServerPageModel.getAdminServers())
    {
      selectedServers.put(vs.getDisplayName(), "");
    }
    
    // The two lists are merged into one map; a name in both appears once.
    for (Server vs : storageServerPageModel.getSelectedAdminServers())
    {
      selectedServers.put(vs.getDisplayName(), "");
    }
    
    Map availableServers = new HashMap();
   
    try
    {
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",
          AdfUtil.getClientLocale());
    }
    catch (SQLException sqex)
    {
      logger.severe(sqex.getMessage(), sqex);
      LocalizedMessage msgSummary = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
      throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);
    }

    try
    {
      ServerManagerFactory factry = ServerManagerFactory.getInstance();
      ServerManager mngr = factry.getServerManager();
      List<Server> serverList = mngr.getOwnedServers(storageServerPageModel.getOvmMgrName());
      if (serverList != null && !serverList.isEmpty())
      {        
        for (Server s : serverList)
        {
          if(!availableServers.containsKey(s.getHostname()))
          {
            availableServers.put(s.getHostname(), "");
          }
          if(!availableServers.containsKey(s.getDisplayName()))
          {
            availableServers.put(s.getDisplayName(), "");
          }          
        }
      }
        
    }
    catch (VirtualizationException cex)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      logger.severe(cex.getMessage(), cex);
    }

    List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    filters.add(new VSTargetFilter(availableServers, selectedServers));
    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);

    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }



  /**
   * Turns each chosen target into a new server with its display name, the UUID from the target's
   * "OVMTargetUuid" property and a status of 1 → Running, 0 → Stopped, anything else → Unknown.
   * Each one goes into the selected list and, if it is not a current admin server, into the added
   * list. A null return value means the selector was cancelled.
   */
  public void returnFromAdminServersTargetSelector(ReturnEvent re)
  {
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
    if (bean == null)
    {
      return; // cancelled
    }
    List<TargetSelectorTarget> targets = bean.getSelectedTargets();
    Server vsBean = null;
    if (null != targets)
    {
      for (TargetSelectorTarget tgt : targets)
      {
        vsBean = new ServerImpl();
        vsBean.setDisplayName(tgt.getTargetName());
        // A missing target manager ends the method early without repainting, and targets handled
        // in earlier iterations stay in the lists.
        TargetManager targetManager = TargetManager.getInstance();
        if (targetManager == null)
        {
          logger.severe("Error getting target manager", new Object[] {});
          return;
        }
        TargetInstance tInst = null;
        String uuid = null;
        // If the lookup fails, an error message is shown and the server is not added.
        try
        {
          tInst = targetManager.getTargetInstance(tgt.getTargetName(), tgt.getTargetType());
          uuid = tInst.getProperty("OVMTargetUuid");
          //Set uuid
          vsBean.setUUID(uuid);
          //Set status
          if(tgt.getCurrentStatus() == 1)
          {
            vsBean.setStatus("Running");
          }
          else if(tgt.getCurrentStatus() == 0)
          {
            vsBean.setStatus("Stopped");
          }
          else
          {
            vsBean.setStatus("Unknown");
          }
        }
        catch(Exception e)
        {
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
          logger.severe(e.getMessage(), e);
          continue;
        }
        
        storageServerPageModel.getSelectedAdminServers().add(vsBean);
        // Membership depends on how Server defines equality, because this is a new object compared
        // with the existing admin servers.
        if(!storageServerPageModel.getAdminServers().contains(vsBean))
        {
          storageServerPageModel.getAddedAdminServers().add(vsBean);
        }
      }
    }
    // Repaints the selected table so the additions show up.
    AdfUtil.addPartialTarget(selectedAdminServersTable);
  }

  
  /**
   * Marks the shared QoS bean as storage type and passes the names already in the working QoS list
   * as its storage filter.
   */
  public void prepareQosSelector(ActionEvent ae)
  {
    QosMessageBean qosMessageBean = (QosMessageBean) UIUtils.getRegisteredObject("qosMessageBean", true);
    qosMessageBean.setType("storage");
    List<String> qosList = new ArrayList<String>();
    List<StorageQosObject> editQosList = storageServerPageModel.getEditQosSelectedList();
    for(StorageQosObject qos:editQosList)
    {
      qosList.add(qos.getName());
    }
    qosMessageBean.setStorageFilter(qosList);
  } 
  
  
  
  
  /**
   * Merges the returned QoS objects into the working list by name, skipping names already present,
   * and repaints the table and submit button only when at least one was added.
   */
  public void returnFromQosSelector(ReturnEvent re){
    List<QosObject> qosList = (ArrayList<QosObject>) re.getReturnValue();
    List<StorageQosObject> storageQosList = storageServerPageModel.getEditQosSelectedList();
    if(storageQosList == null)
    {
      storageQosList = new ArrayList<StorageQosObject>();
    }
    boolean checked = false;
    if(qosList != null)
    {
      for(Iterator iterator = qosList.iterator(); iterator.hasNext();)
      {
        QosObject qos = (QosObject) iterator.next();
        StorageQosObject s = new StorageQosObject();
        s.setName(qos.getName());
        s.setDescription(qos.getDescription());
        boolean present = false;
        // Linear scan by name: a returned QoS named "gold" is skipped if "gold" is already listed.
        for(Iterator i = storageQosList.iterator(); i.hasNext(); )
          if(((StorageQosObject) i.next()).getName().equals(s.getName()))
            present = true;

        if(!present)
        {
          storageQosList.add(s);
          checked = true;
        }
      }

    }
    if(checked)
    {
      // The table is found by the id "t43", searched from the returning component's parent.
      AdfUtil.addPartialTarget(re.getComponent().getParent().findComponent("t43"));      
      AdfUtil.addPartialTarget(qosSubmitBtn);
    }
  }
  
  
  /**
   * Reads the selected row of the QoS table at a fixed client id, records it as the selected QoS
   * and removes it from the working list. If the lookup fails, the failure is logged and whatever
   * selection the model held before is removed.
   */
  public void handeleDeleteQosMapping(ActionEvent event)
  {
    RichTable table = null;
    try
    {
      table = (RichTable) AdfUtil.findComponent("emT:r1:pc31:t43");
      storageServerPageModel.setSelectedStorageQos((StorageQosObject) table.getSelectedRowData());
    }
    catch(Exception e)
    {
      logger.severe("Error getting richtable component.Exception" + e, new Object[0]);
    }
    if(storageServerPageModel.getEditQosSelectedList() != null)
    {
      storageServerPageModel.getEditQosSelectedList().remove(storageServerPageModel.getSelectedStorageQos());
      AdfUtil.addPartialTarget(event.getComponent().getParent().findComponent("t43"));
    }
  }

  
  /**
   * Copies the working list into the committed list before submitting, so popup edits reach the
   * job only through this step.
   */
  public String handleSetEmQos()
  {
    storageServerPageModel.setQosSelectedList(storageServerPageModel.getEditQosSelectedList());
    EMJobInfoBean jobInfoBean = submitPushEmQosJob();
    setupVtJobConfirmationDialogData(jobInfoBean, "SET_QOS_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }
  
  
  /**
   * Copies each committed QoS into a new object, so popup edits leave the committed list alone
   * until handleSetEmQos; the remove button stays disabled until a row is selected.
   */
  public void prepareEditQosList(PopupFetchEvent popupFetchEvent)
  {
    List<StorageQosObject> qosList = storageServerPageModel.getQosSelectedList();
    List<StorageQosObject> editQosList = new ArrayList<StorageQosObject>();
    if(qosList != null)
    {
      for(Iterator iterator = qosList.iterator(); iterator.hasNext();)
      {
        StorageQosObject s = (StorageQosObject) iterator.next();
        StorageQosObject e = new StorageQosObject();
        e.setName(s.getName());
        e.setDescription(s.getDescription());
        e.setAssociatedQos(s.getAssociatedQos());
        editQosList.add(e);
      }

    }
    storageServerPageModel.setEditQosSelectedList(editQosList);
    setDisableRemoveBtn(true);
  }

  /**
   * Searches the whole view tree from the root.
   */
  public static UIComponent doFind(String id)
  {
    FacesContext context = FacesContext.getCurrentInstance();
    UIComponent root = context.getViewRoot();
    UIComponent component = null;
    component = findComponent(root, id);
    return component;
  }

  /**
   * Depth-first search in facets-then-children order that returns the first component whose id
   * ends with the given text; searching "t43" matches both "t43" and "at43".
   */
  private static UIComponent findComponent(UIComponent base, String id)
  {
    // Is the "base" the component we are looking for?
    if (base.getId() != null && base.getId().endsWith(id))
    {
      return base;
    }
    // Still haven't found it... so look through all the chidren (or children's children...)
    UIComponent result = null;
    Iterator children = base.getFacetsAndChildren();
    while (children.hasNext() && (result == null))
    {
      UIComponent child = (UIComponent) children.next();
      // Is the child the one we're looking for?
      if (child.getId() != null && child.getId().endsWith(id))
      {
        return child;
      }
      // Now check all the children of this child
      result = findComponent(child, id);
      if (result != null)
      {
        break;
      }
    }
    return result;
  }

  /**
   * Removes the rows selected in the selected-admin table. Removed servers that are current admins
   * are recorded as removed, and all of them leave the selected and added lists. For example,
   * removing existing srvA and newly added srvC puts srvA in removed and takes srvC out of added.
   */
  public void handleDeleteServerEvent(ActionEvent actionEvent)
  {
        RowKeySet rks = getSelectedAdminServersRowKeys();
        if (rks.size() >= 1)
        {
          Iterator rksIter = rks.iterator();
          List<Server> deletedServer = new ArrayList<Server>();
          while (rksIter.hasNext())
          {
            String name = (String)rksIter.next();
            for(Server s:storageServerPageModel.getSelectedAdminServers()){
              if(s.getDisplayName().equals(name)){
                deletedServer.add(s);
              }
            }
          }
          for(Server s:deletedServer){
            if(storageServerPageModel.getAdminServers().contains(s)){
              storageServerPageModel.getRemovedAdminServers().add(s);
            }
          }
          storageServerPageModel.getSelectedAdminServers().removeAll(deletedServer);            
          storageServerPageModel.getAddedAdminServers().removeAll(deletedServer);
          // Clearing the keys prevents a later delete from acting on rows that are already gone.
          rks.clear();            
        }
  }

  public void setQosRowSelection(SelectionEvent event)
  {
    try
    {
      event.getAddedSet();
      RichTable table = (RichTable)event.getComponent();
      
      // Any non-null key set enables the remove button, even an empty one.
      if(table.getSelectedRowKeys() != null)
      {
        setDisableRemoveBtn(false);
      }
    }
    catch (Exception e)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      logger.severe(e.getMessage(), e);
    }
  }

  /**
   * Stores the popup as the clicked component's grandparent and repaints it.
   */
  public void handleSubmitEvent(ActionEvent actionEvent)
  {
    popupComponent = actionEvent.getComponent().getParent().getParent();
    AdfUtil.addPartialTarget(popupComponent);
  }

  /**
   * Commits the request's connection. If the commit fails it rolls back and rethrows the error to
   * the caller, which logs it.
   */
  protected void closeTxn()
  {
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      conn.commit();
    }
    catch (Exception ex)
    {
      // A rollback failure is only logged, so the exception rethrown below is always the commit
      // failure.
      if (null != conn)
      {
        try
        {
          conn.rollback();
        }
        catch (Exception e)
        {
          logger.severe(e.getMessage(), e);
        }
      }
      // Wrapped in an unchecked exception so callers need no throws clause.
      throw new IllegalStateException(ex);
    }
  }

  /**
   * Rolls back the request's connection and logs any failure instead of throwing, so callers
   * inside a catch block can rethrow their own exception.
   */
  protected void rollBackTxn()
  {
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      if (null != conn)
      {
        try
        {
          conn.rollback();
        }
        catch (Exception exe)
        {
          logger.severe(exe.getMessage(), exe);
        }
      }
    }
    catch (Exception ce)
    {
      logger.severe(ce.getMessage(), ce);
    }
  }
 
  /**
   * Collects the UUIDs of the selected admin servers, clears that list, submits the job with the
   * given action and commits. Any failure is logged, rolled back and rethrown as
   * EMSystemException.
   */
  public EMJobInfoBean submitEditAdminServersJob(String action){

    try{
      // The read context for the manager target is set before any StorageManager call.
      EMOVMIntegrationContext.setOMSReadContext(storageServerPageModel.getOvmMgrName(), "oracle_vm_manager");
      StorageManagerFactory.getInstance();
      StorageManager manager = StorageManagerFactory.getStorageManager();
      List<String> serversUuid = new ArrayList<String>();
      if(storageServerPageModel.getSelectedAdminServers()!=null && storageServerPageModel.getSelectedAdminServers().size()>0){
        for(Server s:storageServerPageModel.getSelectedAdminServers()){
          serversUuid.add(s.getUUID());
        }
      }       
      // Clearing happens before submission, so the working list is empty afterwards even if the
      // submit fails.
      storageServerPageModel.getSelectedAdminServers().clear();     
      EMJobInfoBean bean = manager.submitEditAdminServersJob(storageServerPageModel.getOvmMgrName(), storageServerPageModel.getStorageServer().getUUID(), serversUuid, action);      
      closeTxn();
      return bean;
    }
    catch(Exception e)
    {
      LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to edit LUN, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
      logger.warning(msg.getBundleKey(), e);
      rollBackTxn();
      throw ese;
    }
  
  }
  
  /**
   * Pushes the committed QoS list for this storage server to the manager target and commits.
   * Failures inside the try block are rolled back and rethrown as EMSystemException; failures in
   * the factory lines run outside it and propagate unwrapped.
   */
  public EMJobInfoBean submitPushEmQosJob()
  {
    String target = storageServerPageModel.getOvmMgrName();
    StorageManagerFactory.getInstance();
    StorageManager mgr = StorageManagerFactory.getStorageManager();

      try{

      EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
      // The connection is cast so its user name can set the context, with an English locale.
      OracleConnection conn = (OracleConnection)eCtx.getConnection();
      VirtualizationContext.setContext(conn, conn.getUserName(), Locale.ENGLISH);
      EMJobInfoBean bean = mgr.updateEmStorageQosMapping(target, storageServerPageModel.getStorageServerID(),
              storageServerPageModel.getQosSelectedList());

              // A commit failure is rolled back and rethrown as EMSystemException below.
              closeTxn();
                   return bean;
                  }catch(Exception e)
                    {
                        LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to Push Em Qos, Please see log for detail.");
                        EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
                        logger.warning(msg.getBundleKey(), e);
                        rollBackTxn();
                        throw ese;
                    }
  
}
}
