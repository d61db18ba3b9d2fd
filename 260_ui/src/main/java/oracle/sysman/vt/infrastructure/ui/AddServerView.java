/*
 * Drives a page that creates or edits a server pool. Its handlers keep a view-scoped page model in
 * step with UI events: storage selection, cluster, hypervisor and architecture changes, adding
 * servers through a filtered target selector, deleting servers, and adding, editing or deleting
 * anti-affinity groups through a temporary copy. doFinish validates the model, builds a ServerPool
 * from the manager factories, submits a create or edit job, and commits or rolls back the
 * execution context's connection. It then records job-confirmation and navigation data for the
 * next page. Nearly all state lives in the page model, which is resolved again on each call; this
 * bean holds only the selector bean and the anti-affinity panel binding.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.HypervisorType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMStartPolicy;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.job.EMJobConfirmationBean;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.SortCriterion;

/**
 * The unchecked suppression covers the raw Map fields of the inner filter, the raw List and
 * Iterator in handleDeleteServerEvent, and the casts of returned selector values to typed lists.
 */
@SuppressWarnings("unchecked")
public class AddServerView extends EMObject {

  private static final Logger LOGGER = Logger.getLogger(AddServerView.class);

  /**
   * Rebuilt from scratch on each prepareTargetSelector call and exposed through the getter for the
   * selector dialog; the returned selection arrives as a ReturnEvent value, not through this
   * field.
   */
  private TargetSelectorUIBean targetSelectorUIBean;

  /**
   * Shared by every instance and read in prepareTargetSelector; volatile so a list published by
   * one instance's constructor is seen by other threads.
   */
  private static volatile List<String> targetTypes;

  /**
   * Component binding set by the page; every anti-affinity handler adds it as a partial target so
   * the group table and its buttons redraw.
   */
  private RichPanelHeader antiAffinityGroupPanel;

  /**
   * Every instance replaces the shared static list with a fully built one. It always holds just
   * "oracle_vm_server" and is used as the selector's target types.
   */
  public AddServerView() {
    List<String> types = new ArrayList<String>(1);
    types.add("oracle_vm_server");
    targetTypes = types;
  }

  /**
   * Resolved again on every call rather than cached, so each handler sees the model instance held
   * in view scope for the current view.
   */
  private AddServerPageModel getAddServerPageModel() {
    return (AddServerPageModel) AdfUtil.resolveVariable("viewScope.vt_infrastructure_addServerPageModelBean");
  }

  /**
   * Selection state of the servers table; handleDeleteServerEvent treats its single key as an
   * Integer index into the server list.
   */
  private RowKeySet getRowKeys() {
    return (RowKeySet) AdfUtil.resolveVariable("viewScope.vt_infrastructure_serversRowKeys");
  }

  /**
   * Sort model of the servers collection; reSort uses it to re-apply the current sort after rows
   * are removed.
   */
  private RowKeyPropertyModel getRowKeyPropertyModel() {
    return (RowKeyPropertyModel) AdfUtil.resolveVariable("backingBeanScope.vt_infrastructure_serversCollection");
  }

  /**
   * Navigation outcome stored in the job-confirmation data, used after the confirmation dialog
   * closes.
   */
  public String getReturnOutcome() {
    return "navigateToLogicalActivity";
  }

  /**
   * Chooses which selector dialog opens from the page model's storage mode; with neither mode set
   * it returns null, so no dialog is launched.
   */
  public String prepareStorageSelector() {

    String rtnVal = null;
    if (getAddServerPageModel().isFileSystem()) {
      rtnVal = "dialog:launchFileSystemSelector";
    } else if (getAddServerPageModel().isStorageElement()) {
      rtnVal = "dialog:launchLunSelector";
    }
    return rtnVal;
  }

  /**
   * The return value is cast according to the current storage mode, so the mode must not change
   * while the dialog is open. A null value, as when the dialog is dismissed, leaves the stored
   * choice and display text unchanged.
   */
  public void handleSelectStorageEvent(ReturnEvent returnEvent) {
    if (getAddServerPageModel().isFileSystem()) {
      FileSystem rtnFS = (FileSystem) returnEvent.getReturnValue();
      if (rtnFS != null) {
        getAddServerPageModel().getServerPoolInfoBean().setFileSystem(rtnFS);
        // For a file system the display text is its path, while a storage element shows its
        // display name.
        getAddServerPageModel().setLocDisplayValue(rtnFS.getPath());
      }
    } else if (getAddServerPageModel().isStorageElement()) {
      StorageElement rtnSE = (StorageElement) returnEvent.getReturnValue();
      if (rtnSE != null) {
        getAddServerPageModel().getServerPoolInfoBean().setStorageElement(rtnSE);
        getAddServerPageModel().setLocDisplayValue(rtnSE.getDisplayName());

      } //else storage element is null
    }
    // The sibling "it1" field is refreshed even when nothing was selected, so it always redraws
    // after the dialog.
    AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("it1"));
  }

  /**
   * Toggling cluster activation drops any chosen location, file system and storage element, so a
   * choice made under the previous setting cannot reach doFinish.
   */
  public void handleActivateClusterValueChangeEvent(ValueChangeEvent valueChangeEvent) {
    //reset the location display value fileSystem or localtion.
    getAddServerPageModel().getServerPoolInfoBean().setLocation(null);
    getAddServerPageModel().getServerPoolInfoBean().setFileSystem(null);
    getAddServerPageModel().getServerPoolInfoBean().setStorageElement(null);
    getAddServerPageModel().setLocDisplayValue("");

    AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("it1"));
    AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("sbr1"));
    AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("sbr2"));
    AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("storageSelector"));

    // The location field's required marker is shown only while cluster activation is off; the
    // component is refreshed afterwards so the marker change appears.
    if (getAddServerPageModel().getServerPoolInfoBean().isActivateCluster()) {
      getAddServerPageModel().getLocUIComp().setShowRequired(false);
    } else {
      getAddServerPageModel().getLocUIComp().setShowRequired(true);
    }

    AdfUtil.addPartialTarget(getAddServerPageModel().getLocUIComp());


  }

  public void setAntiAffinityGroupPanel(RichPanelHeader antiAffinityGroupPanel) {
    this.antiAffinityGroupPanel = antiAffinityGroupPanel;
  }

  public RichPanelHeader getAntiAffinityGroupPanel() {
    return antiAffinityGroupPanel;
  }

  /**
   * Acts only on the OK outcome. A mismatch between the new and confirm passwords only raises an
   * error dialog here; nothing is stored or cleared by this method.
   */
  public void handUpdateAgentPassword(DialogEvent event) {
    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
      String newPwd = getAddServerPageModel().getServerPoolInfoBean().getNewPassword();
      String confirmPwd = getAddServerPageModel().getServerPoolInfoBean().getNewConfirmPassword();
      if (!newPwd.equals(confirmPwd)) {
        UIUtils.showMessageDialog("emT:confirmPwd", AdfUtil.MESSAGE_TYPE.ERROR,
                                  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                  "CHANGE_AGENT_PWD_DIALOG_TITLE", "OVS_AGENT_PASSWORD_NOT_MATCH");
      }
    }
  }

  //filters the target that doesn't exist as virtual server in OVM manager
  //and already assigned to pool.

  private class VSTargetForPoolFilter extends AbstractJavaTargetFilter {


    /**
     * Both maps serve as name sets: only keys are tested and values are empty strings.
     */
    private Map availableServerList;
    private Map assignedServerList;

    /**
     * Keeps the two maps passed in, so the filter reads exactly the maps built in
     * prepareTargetSelector.
     */
    public VSTargetForPoolFilter(Map availableServers, Map assignedServers) {
      availableServerList = availableServers;
      assignedServerList = assignedServers;
    }

    /**
     * A target passes only if its name is registered as available and not already in the pool's
     * table. Example: available {s1, s2} and assigned {s2}: s1 passes, s2 is rejected, and an
     * unlisted s3 is rejected too.
     */
    public boolean accept(TargetSelectorTarget target) {
      boolean rtnVal = false;
      if (availableServerList.containsKey(target.getTargetName()) &&
          !assignedServerList.containsKey(target.getTargetName())) {
        rtnVal = true;
      }
      return rtnVal;

    }
  }


  /**
   * Builds a multi-select selector whose hidden filter shows only unassigned servers known to the
   * manager that are not already in the table. The assigned set comes from the servers already
   * listed on the page.
   */
  public void prepareTargetSelector(ActionEvent ae) {
    targetSelectorUIBean = new TargetSelectorUIBean();
    targetSelectorUIBean.setSingleSelect(false);
    Map assignedServers = new HashMap();
    for (VirtualServerBean vs : getAddServerPageModel().getVirtualServerBean()) {
      assignedServers.put(vs.getServerName(), "");
    }


    //gets the servers that are registered in OVM manager.
    Map availableServers = new HashMap();
    try {
      // The virtualization context must be set on the current connection before any manager call
      // below. A SQL failure here becomes an EMSystemException, and the selector is not
      // configured.
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                       "VT", AdfUtil.getClientLocale());
    } catch (SQLException sqex) {
      LOGGER.severe(sqex.getMessage(), sqex);
      LocalizedMessage msgSummary =
        new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                             "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails =
        new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                             "MSG_SQL_ERROR_MSG");
      throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);
    }
    try {
      ServerManagerFactory factry = ServerManagerFactory.getInstance();
      ServerManager mngr = factry.getServerManager();
      
      
      List<Server> serverList = null;
      // Starting value that is never 1, so if the version lookup throws, the code falls back to
      // the general unassigned-server query.
      int vrs = -3;
      try {
        vrs =
            VtServiceUtil.compareOVMManagerVersion(getAddServerPageModel().getTargetName(),getAddServerPageModel().getTargetType(),
                                                   "3.0.3");
      } catch (Exception ex) {
        LOGGER.severe("Error getting ovm manager version",
                      new Object[] { ex.getMessage() });
      }
      // Uses the pool-specific query only when the manager comparison returns exactly 1 and the
      // plugin comparison is not negative. The && skips the plugin lookup whenever the first test
      // fails.
      if (vrs == 1 &&
          VtServiceUtil.compareAgentVtPluginVersion(getAddServerPageModel().getTargetName(),getAddServerPageModel().getTargetType(),
                                                    "12.1.0.3.0") >=
          0) {
        // Narrows candidates by the pool's UUID and by hypervisor and architecture types parsed
        // from the pool bean's names; this is why hypervisor and architecture changes clear the
        // server table.
        serverList = mngr.getUnassignedServersForPool(getAddServerPageModel().getOvmMgrName(),getAddServerPageModel().getServerPoolInfoBean().getUuid(),HypervisorType.fromName(getAddServerPageModel().getServerPoolInfoBean().getHypervisorType()),ArchitectureType.fromName(getAddServerPageModel().getServerPoolInfoBean().getArchitectureType()));
      } else {
        serverList = mngr.getUnassignedServers(getAddServerPageModel().getOvmMgrName());
      }

        // Each server is keyed by both hostname and display name, so a target named either way
        // passes the filter. Example: hostname h1 with display name srv1 adds both h1 and srv1.
        for (Server s : serverList) {
          if (!availableServers.containsKey(s.getHostname())) {
            availableServers.put(s.getHostname(), "");
          }
          if (!availableServers.containsKey(s.getDisplayName())) {
            availableServers.put(s.getDisplayName(), "");
          }
        }
      
    } catch (VirtualizationException cex) {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      LOGGER.severe(cex.getMessage(), cex);


    } catch (Exception ex) {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      LOGGER.severe(ex.getMessage(), ex);
    }


    // The filter is hidden from the user, and the target types limit both the search and the type
    // chooser to the single shared type.
    ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    filters.add(new VSTargetForPoolFilter(availableServers, assignedServers));
    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  /**
   * A null return, as when the selector is dismissed, exits without refreshing the table.
   * Otherwise each selected target becomes a VirtualServerBean, and the table is refreshed
   * afterwards.
   */
  public void returnFromTargetSelector(ReturnEvent re) {
    AddServerPageModel addServerPageModel = getAddServerPageModel();
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
    if (bean == null) {
      return;
    }
    List<TargetSelectorTarget> targets = (List<TargetSelectorTarget>) bean.getSelectedTargets();
    VirtualServerBean vsBean = null;
    if (null != targets) {
      for (TargetSelectorTarget tgt : targets) {
        vsBean = new VirtualServerBean();
        vsBean.setServerName(tgt.getTargetName());

        // Add UUID
        try {
          // The UUID is read from the target's stored property; on failure the bean keeps no UUID
          // and is still added, and the error is only logged.
          String vsUuid =
            VtEntityManagerUtil.getOVMTargetProperty(EMExecutionContext.getExecutionContext().getConnection(),
                                                     "OVMTargetUuid",
                                                     tgt.getTargetName(),
                                                     "oracle_vm_server");
          vsBean.setUuid(vsUuid);
        } catch (Exception e) {
          LOGGER.severe("Unable to get UUID for Virtual Server " +
                        tgt.getTargetName(), e);
        }

        // Selections are added only when the page model already holds a list; if it is null, the
        // chosen servers are not recorded.
        if (null != addServerPageModel.getVirtualServerBean()) {
          List<VirtualServerBean> vsbs = addServerPageModel.getVirtualServerBean();
          boolean flag = false;
          // Matches by server name, so picking s1 while s1 is already listed adds nothing and no
          // duplicate rows appear.
          for (VirtualServerBean vsb : vsbs) {
            if (vsb.getServerName().equals(vsBean.getServerName())) {
              flag = true;
              break;
            }
          }
          if (!flag) {
            addServerPageModel.getVirtualServerBean().add(vsBean);
          }
        }
      }
    }
    RichTable table = (RichTable) AdfUtil.findComponent("emT:table1");
    AdfUtil.addPartialTarget(table);

    // In edit mode "emT:soc2" is refreshed too, since it depends on which servers are listed.
    if (getAddServerPageModel().isEditMode()) {
      AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:soc2"));
    } 
  }

  /**
   * Runs three checks in order: blank name, name format, then whether a pool of that name already
   * exists. The first failure shows an error on the name field and returns false. Any exception
   * from the availability lookup is reported the same way as a taken name.
   */
  private boolean validateServerPoolname(String serverPoolName) {
    if (serverPoolName == null || "".equals(serverPoolName.trim())) {
      UIUtils.showMessageDialog("emT:id_serverPoolName", AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                "MSG_SUMMANY_SERVER_POOL_NAME", "MSG_FAILED_SERVER_POOL_NAME_NULL");
      return false;
    } else {
      if (!InfrastructureUtil.validateNameFormat(serverPoolName,
                                                 InfrastructureUtil.Type.SERVER_POOL)) {
        UIUtils.showMessageDialog("emT:id_serverPoolName", AdfUtil.MESSAGE_TYPE.ERROR,
                                  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                  "MSG_SUMMANY_SERVER_POOL_NAME",
                                  "MSG_FAILED_SERVER_POOL_NAME_INVALID");
        return false;
      } else {
        try {
          Connection conn = getConnection();
          if (!VtTargetUtil.isEntityNameAvailable("oracle_vm_server_pool", serverPoolName, conn)) {
            UIUtils.showMessageDialog("emT:id_serverPoolName", AdfUtil.MESSAGE_TYPE.ERROR,
                                      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                      "MSG_SUMMANY_SERVER_POOL_NAME",
                                      "MSG_FAILED_SERVER_POOL_NAME_UNAVAILABLE");
            return false;
          }
        } catch (Exception e) {
          UIUtils.showMessageDialog("emT:id_serverPoolName", AdfUtil.MESSAGE_TYPE.ERROR,
                                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                    "MSG_SUMMANY_SERVER_POOL_NAME",
                                    "MSG_FAILED_SERVER_POOL_NAME_UNAVAILABLE");
          return false;
        }

      }
    }
    return true;
  }

  /**
   * Checks one octet of the virtual IP. A blank octet is accepted unless getLesserOVM341 is true.
   * The first octet must be 1 to 255 and the others 0 to 255. Example: "0" fails as octet 1 but
   * passes as octet 2; "256", "-1" and "1a" fail everywhere, the last one through
   * NumberFormatException.
   */
  private boolean validateIPAddress(String ipAddress, int index, boolean isFirst) {
    if (ipAddress == null || "".equals(ipAddress.trim())) {
      if (!getAddServerPageModel().getLesserOVM341())
        return true;
      else {
        UIUtils.showMessageDialog("emT:id_ipAddress" + index, AdfUtil.MESSAGE_TYPE.ERROR,
                                  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                  "MSG_SUMMANY_VIRTUAL_IP_ADDRESS",
                                  "MSG_FAILED_VIRTUAL_IP_ADDRESS_NULL");
        return false;
      }
    }

    try {
      // Integer.valueOf does not trim, so an octet with surrounding spaces such as " 10" is
      // rejected as badly formatted.
      int ip = Integer.valueOf(ipAddress);
      boolean flag = false;
      if (isFirst) {
        if (ip <= 0 || ip > 255) {
          flag = true;
        }
      } else if (ip < 0 || ip > 255) {
        flag = true;
      }

      if (flag) {
        UIUtils.showMessageDialog("emT:id_ipAddress" + index, AdfUtil.MESSAGE_TYPE.ERROR,
                                  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                  "MSG_SUMMANY_VIRTUAL_IP_ADDRESS",
                                  "MSG_FAILED_VIRTUAL_IP_ADDRESS_FORMAT");
      }
      return !flag;
    } catch (NumberFormatException nfe) {
      UIUtils.showMessageDialog("emT:id_ipAddress" + index, AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                "MSG_SUMMANY_VIRTUAL_IP_ADDRESS",
                                "MSG_FAILED_VIRTUAL_IP_ADDRESS_FORMAT");
      return false;
    }
  }

  /**
   * Accepts any non-blank text; the check is only for presence.
   */
  private boolean validateLocation(String loc) {
    if (loc != null && !"".equals(loc.trim()))
      return true;
    else {
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                "LOCATION", "MSG_ERROR_LOCATION_NULL");
      return false;
    }
  }

  /**
   * Format rules come from InfrastructureUtil's server-pool rules; a failure marks the description
   * field "emT:it3".
   */
  private boolean validateDescription(String desc) {
    if (!InfrastructureUtil.validateDescription(desc, InfrastructureUtil.Type.SERVER_POOL)) {
      UIUtils.showMessageDialog("emT:it3", AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                "MSG_SUMMARY_SERVERPOOL_DESCRIPTION",
                                "MSG_FAILED_EDIT_SERVERPOOL_DESCRIPTION");
      return false;
    }
    return true;
  }

  //Do Finish
  public String doFinish() {
    // Outcome that opens the job confirmation dialog. Every validation or submission failure
    // returns null instead, so the page stays put.
    String retAction = "dialog:goto_vt-job-confirm";
    AddServerPageModel addServerPageModel = getAddServerPageModel();

    // A page model out of sync with the manager blocks the finish before any validation or object
    // building.
    if (!addServerPageModel.isSyncWithOvm()) {
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", null,
                                "MSG_VSP_OUT_OF_SYNC_ERROR");
      return null;
    }


    ServerPoolInfoBean spBean = addServerPageModel.getServerPoolInfoBean();
    String serverPoolName = spBean.getServerPoolName();
    String ip1 = addServerPageModel.getIpAddress1();
    String ip2 = addServerPageModel.getIpAddress2();
    String ip3 = addServerPageModel.getIpAddress3();
    String ip4 = addServerPageModel.getIpAddress4();

    // Name, IP and location checks run only when creating; in edit mode they are skipped, while
    // the description is checked in both modes. The || chain stops at the first failing check, so
    // at most one error dialog appears.
    if (!getAddServerPageModel().getEdit()) {
      //check whether server pool name is available
      if (!validateServerPoolname(serverPoolName) ||
          !validateIPAddress(ip1, 1, true) || !validateIPAddress(ip2, 2, false) ||
          !validateIPAddress(ip3, 3, false) || !validateIPAddress(ip4, 4, false)) {
        return null;
      }
      // A location is demanded only when cluster activation is on.
      if ((!getAddServerPageModel().getEdit()) && spBean.isActivateCluster() &&
          !validateLocation(getAddServerPageModel().getLocDisplayValue())) {
        return null;
      }
    }
    if (!validateDescription(spBean.getDescription())) {
      return null;
    }

    // The pool and server objects are obtained from the manager factories, not constructed here,
    // and are filled field by field from the page model.
    ServerPoolManagerFactory factory = ServerPoolManagerFactory.getInstance();
    ServerPoolManager poolMgr = factory.getServerPoolManager();
    ServerManager serverMgr = ServerManagerFactory.getInstance().getServerManager();
    ServerPool serverPool = poolMgr.getServerPool();
    serverPool.setServerPoolName(spBean.getServerPoolName());
    serverPool.setDescription(spBean.getDescription());
    serverPool.setKeyMapName(spBean.getKeyMapName());
    // VM start policy is set only when the 3.2.1 feature flag is on; VMStartPolicy.valueOf throws
    // IllegalArgumentException for a name that matches no constant.
    if (getAddServerPageModel().isOvm321Feature()) {
      serverPool.setVMStartPolicy(VMStartPolicy.valueOf(spBean.getVmStartPolicy()));
    }
    serverPool.setUUID(spBean.getUuid());
    // When all four octets are null and getLesserOVM341 is false, the virtual IP becomes a single
    // space. Otherwise the model's combined address is used, so empty-string octets also take the
    // else branch.
    if (ip1 == null && ip2 == null && ip3 == null && ip4 == null &&
        !getAddServerPageModel().getLesserOVM341())
      serverPool.setVirtualIP(" ");
    else
      serverPool.setVirtualIP(addServerPageModel.getVirtualIP());

    // Cluster and storage settings apply only when creating; editing instead sets the master
    // server.
    if (!getAddServerPageModel().getEdit()) {
      if (spBean.isActivateCluster()) {
        serverPool.setEnableCluster(true);
        if (getAddServerPageModel().isOvm321Feature())
          serverPool.setClusterTimeout(getAddServerPageModel().getServerPoolInfoBean().getClusterTimeout());


        if (null != spBean.getFileSystem()) {
          // A file system with no admin servers aborts the finish with an error naming its file
          // server's storage, before any job is submitted.
          if (spBean.getFileSystem().getAdminServers().isEmpty()) {
            String[] name = new String[1];
            name[0] = spBean.getFileSystem().getFileServer().getStorageName();
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "LOCATION", null, "MSG_NO_ADMIN_SERVER", name);
            return null;
          }
          serverPool.setNFSPoolFileSystem(spBean.getFileSystem());
        }
        if (null != spBean.getStorageElement()) {
          serverPool.setStorageElement(spBean.getStorageElement());
        }
      } else {
        serverPool.setEnableCluster(false);
      }
    } else {
      //set master server if edit mode
      Server s = serverMgr.getServer();
      s.setUUID(spBean.getMasterServerUuid());
      s.setHostname(addServerPageModel.getMasterServerHostName(spBean.getMasterServerUuid()));
      serverPool.setMasterServer(s);
    }
    serverPool.setEnableSecureVmMigrate(spBean.isEnableSecureVmMigrate());

    // Every listed server is sent by hostname only; the UUIDs gathered when servers were picked
    // are not passed on.
    List<VirtualServerBean> servers = addServerPageModel.getVirtualServerBean();
    if (servers.size() > 0) {
      for (VirtualServerBean vs : servers) {
          Server server = serverMgr.getServer();
          server.setHostname(vs.getServerName());
          serverPool.addServer(server);

      }
    }
    // In edit mode the page's groups replace the pool's groups only when at least one group
    // exists. With an empty list, the pool's existing groups are left as they are.
    if (getAddServerPageModel().getEdit()) {
      try {

        List<AntiAffinityGroupBean> groups =
          getAddServerPageModel().getAntiAffinityGroupBean();
        if (groups != null && groups.size() > 0) {
          serverPool.getVMAntiAfifnityGroups().clear();
          VMAntiAffinityGroup tmpGroup;
          for (AntiAffinityGroupBean group : groups) {
            tmpGroup = serverPool.getVMAntiAffinityGroup();
            tmpGroup.setDisplayName(group.getName());
            tmpGroup.setDescription(group.getDiscription());
            tmpGroup.setUuid(group.getId());
            tmpGroup.setExist(group.isExist());
            // VM names are copied into a new list so the pool object does not share the page
            // model's list.
            List<String> vmNames = new ArrayList<String>();
            for (String s : group.getParticipatingVMNames()) {
              vmNames.add(s);
            }
            tmpGroup.setParticipatingVMNames(vmNames);
            serverPool.addVMAntiAffinityGroup(tmpGroup);
          }
        }
        // Old and new agent passwords are sent only when the page model reports that password
        // change is supported.
        if (getAddServerPageModel().isChangeAgentPwdSupported()) {
          serverPool.setOldAgentPassword(getAddServerPageModel().getServerPoolInfoBean().getOldMasterPassord());
          serverPool.setNewAgentPassword(getAddServerPageModel().getServerPoolInfoBean().getNewPassword());
          
        }
        // Edit jobs go to the manager name, whereas create jobs are submitted under the page's
        // target name. Confirmation data must be set after setConfirmationMessage, because it
        // reads the job name from the confirmation bean.
        EMJobInfoBean jobInfoBean = poolMgr.submitEditPoolJob(getAddServerPageModel().getOvmMgrName(),serverPool);
        setConfirmationMessage(jobInfoBean);
        setupVtJobConfirmationDialogData("UPDATE_SERVER_POOL_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        // closeTxn throws EMSystemException when the commit fails; that is not a
        // VirtualizationException, so it propagates instead of reaching the catch below.
        closeTxn();
      } catch (VirtualizationException scex) {
        LOGGER.severe(scex.getMessage(), scex);
        UIUtils.showErrorMessage("emT:core_inline_msg",
                                 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                 "MSG_SUMMANY_EDIT_SERVER_POOL", "MSG_FAILED_EDIT_SERVER_POOL_ERROR");
        // After a failed submission the connection is rolled back, and null keeps the user on the
        // page with the inline error.
        rollBackTxn();
        return null;
      }
    } else {
      try {
        EMJobInfoBean jobInfoBean = poolMgr.submitCreatePoolJob(getAddServerPageModel().getTargetName(),serverPool);
        setConfirmationMessage(jobInfoBean);
        closeTxn();
        setupVtJobConfirmationDialogData("CREATE_SERVER_POOL_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      } catch (VirtualizationException scex) {
        LOGGER.severe(scex.getMessage(), scex);
        UIUtils.showErrorMessage("emT:core_inline_msg",
                                 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                 "MSG_SUMMANY_CREATE_SERVER_POOL",
                                 "MSG_FAILED_CREATE_SERVER_POOL_ERROR");
        rollBackTxn();
        return null;
      }
    }
    return retAction;

  }

  public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean) {
    this.targetSelectorUIBean = targetSelectorUIBean;
  }

  public TargetSelectorUIBean getTargetSelectorUIBean() {
    return targetSelectorUIBean;
  }

  /**
   * Selecting any server row enables the delete button, which the "t2" toolbar shows once
   * refreshed.
   */
  public void handleSelectServerEvent(SelectionEvent selectionEvent) {
    getAddServerPageModel().setDisableDeleteServerBtn(false);
    AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("t2"));
  }

  /**
   * The selected group is remembered for later edit and delete dialogs. It is deletable whenever a
   * row is selected, but editable only if each of its VMs is in the model's guest VM name list.
   * Example: group VMs [vm1, vm2] with list [vm1] gives deletable but not editable; a group with
   * no VMs is editable.
   */
  public void handleAntiAffinityGroupSelectEvent(SelectionEvent selectionEvent) {
    RichTable _table = (RichTable) selectionEvent.getSource();
    AntiAffinityGroupBean groupBean = (AntiAffinityGroupBean) _table.getSelectedRowData();
    if (groupBean != null) {
      getAddServerPageModel().setCurrentSelectedAntiAffinityGroup(groupBean);
      List<String> gvmList = getAddServerPageModel().getGvmNameList();
      List<String> vmNames = groupBean.getParticipatingVMNames();
      boolean flag = true;
      if (vmNames != null && !vmNames.isEmpty()) {
        for (String vm : vmNames) {
          if (!gvmList.contains(vm)) {
            flag = false;
            getAddServerPageModel().setAntiAffinityTableEditableRowSelected(false);
            break;
          }
        }
      }
      if (flag) {
        getAddServerPageModel().setAntiAffinityTableEditableRowSelected(true);
      }
      getAddServerPageModel().setAntiAffinityTableDeletableRowSelected(true);

    } else {
      getAddServerPageModel().setAntiAffinityTableEditableRowSelected(false);
      getAddServerPageModel().setAntiAffinityTableDeletableRowSelected(false);
    }
    
    AdfUtil.addPartialTarget(antiAffinityGroupPanel);
  }

  /**
   * Clearing the criteria and setting the same list back makes the model apply the current sort
   * again to the changed server list.
   */
  public void reSort() {
    RowKeyPropertyModel rkpm = getRowKeyPropertyModel();
    List<SortCriterion> sortList = rkpm.getSortCriteria();
    rkpm.setSortCriteria(null);
    rkpm.setSortCriteria(sortList);
  }


  /**
   * Acts only when exactly one row is selected, and takes its key as the list index. In edit mode
   * the pool's original master server cannot be removed. After a removal the selection is cleared,
   * the list re-sorted and the delete button disabled.
   */
  public void handleDeleteServerEvent(ActionEvent actionEvent) {
    // remove the selected row from the servers list

    RowKeySet rks = getRowKeys();
    if (rks.size() == 1) {
      Iterator rksIter = rks.iterator();
      Integer index = (Integer) rksIter.next();
      List servers = getAddServerPageModel().getVirtualServerBean();
      VirtualServerBean deleted = null;
      // The index is checked against the list size so a stale key removes nothing.
      if (index < servers.size()) {
        deleted = (VirtualServerBean) servers.get(index.intValue());
        if (getAddServerPageModel().isEditMode()) {
          // Protection applies only when an original master UUID is recorded and non-empty;
          // servers picked during this edit are never blocked.
          if (getAddServerPageModel().getOriginalMasterServerUuid()!=null && !getAddServerPageModel().getOriginalMasterServerUuid().isEmpty() 
        		  && deleted.getUuid().equals(getAddServerPageModel().getOriginalMasterServerUuid())) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_SUMMANY_EDIT_SERVER_POOL",
                                     "MSG_FAILED_DELETE_MASTER_SERVER");
            return;
          }
        }
        servers.remove(index.intValue());
      }
      boolean flag = true;
      if (servers.size() < 1) {
        flag = false;
      }
      rks.clear();
      reSort();
      getAddServerPageModel().setDisableDeleteServerBtn(true);
      AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().findComponent("pc1"));

      if (getAddServerPageModel().isEditMode()) {

        // If the removed server was the currently chosen master, which can differ from the
        // original one, the choice is cleared so no removed server is submitted as master.
        if (deleted.getUuid().equals(getAddServerPageModel().getServerPoolInfoBean().getMasterServerUuid())) {
          getAddServerPageModel().getServerPoolInfoBean().setMasterServerUuid(null);
        }

        AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:soc2"));
      } 
    }
  }


  /**
   * Fills the confirmation bean with the job name and a link to the job's run page; substring(3)
   * drops the first three characters of the URL built by JobResultsURLCreator.
   */
  private void setConfirmationMessage(EMJobInfoBean jobInfoBean) {
    ServletContext servletContext = (ServletContext) (FacesContext.getCurrentInstance().getExternalContext().getContext());
    JobResultsURLCreator jobresultURL =
      new JobResultsURLCreator(jobInfoBean.getJobID());
    String jobUrl =
      jobresultURL.createJobsRunPageURL(servletContext).substring(3);
    EMJobConfirmationBean confirmationBean = getAddServerPageModel().getConfirmationBean();
    confirmationBean.setShowConfirmation(true);
    confirmationBean.setJobName(jobInfoBean.getJobName());
    confirmationBean.setJobUrl(jobUrl);
  }

  /*
     * Navigates away from the job confirmation dialog
     */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
    try {
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    } catch (Exception ex) {
      LOGGER.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                                "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }

  
  /**
   * Writes the target-home navigation parameters first and then stores the confirmation data under
   * "jobConfirmDataInput" in the same parameter map. The job page link is looked up by the job
   * name set in setConfirmationMessage, so that call must come first.
   */
  public void setupVtJobConfirmationDialogData(String jobSubmitString) {
    setNavDetails(getAddServerPageModel().getTargetName(),getAddServerPageModel().getTargetType());
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // Navigate back to the Target Home page
    VtJobConfirmationData jobData =
      new VtJobConfirmationData(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
              jobSubmitString,null,AdfUtil.getClientLocale()),getReturnOutcome(),
                                ipmBean.getParams(),
                                VtCentralUiUtil.getJobPageUrlByJobName(getAddServerPageModel().getConfirmationBean().getJobName(),false));
    ipmBean.getParams().put("jobConfirmDataInput", jobData);
  }

  /**
   * Directs the next page to the home page of the given target.
   */
  private void setNavDetails(String targetName, String targetType) {

    InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("target", targetName);
    ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
  }

  /**
   * Switches to the other storage mode, storage element after file system and file system
   * otherwise. It then clears the stored choice and display text, since a file system and a
   * storage element cannot stand for each other.
   */
  public void createPoolFileSystemTypeChangeListener(ValueChangeEvent vce) {
    if (getAddServerPageModel().isFileSystem()) {
      getAddServerPageModel().setStorageElement(true);
    } else {
      getAddServerPageModel().setFileSystem(true);
    }
    //reset the location display value fileSystem or localtion.
    getAddServerPageModel().getServerPoolInfoBean().setLocation(null);
    getAddServerPageModel().getServerPoolInfoBean().setFileSystem(null);
    getAddServerPageModel().getServerPoolInfoBean().setStorageElement(null);
    getAddServerPageModel().setLocDisplayValue("");
    AdfUtil.addPartialTarget(vce.getComponent().getParent().findComponent("it1"));
  }

  /**
   * Commits the execution context's connection. On failure it attempts a rollback, in which errors
   * are only logged, then throws EMSystemException so the caller's flow stops.
   */
  private void closeTxn() {
    Connection conn = null;
    try {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      conn.commit();
    } catch (Exception ex) {
      LOGGER.severe(ex.getMessage(), ex);
      if (null != conn) {
        try {
          conn.rollback();
        } catch (Exception e) {
          LOGGER.severe(e.getMessage(), e);
        }
      }
      LocalizedMessage msgSummary =
        new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                             "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails =
        new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                             "MSG_SQL_ERROR_MSG");
      throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, ex);
    }

  }

  /**
   * Rolls back the execution context's connection; every failure, including getting the
   * connection, is logged and never thrown.
   */
  private void rollBackTxn() {
    Connection conn = null;
    try {
      conn = EMExecutionContext.getExecutionContext().getConnection();

      if (null != conn) {
        try {
          conn.rollback();
        } catch (Exception exe) {
          LOGGER.severe(exe.getMessage(), exe);
        }
      }
    } catch (Exception ce) {
      LOGGER.severe(ce.getMessage(), ce);

    }
  }

  /**
   * Any hypervisor change turns cluster activation off and empties the server table, because the
   * unassigned-server query depends on hypervisor type. Choosing LDOMS also sets the page model's
   * ldom flag. The refreshed components then redraw with the new settings.
   */
  public void handleHypervisorChange(ValueChangeEvent vce) {
    if (vce.getNewValue().equals(HypervisorType.LDOMS.toString())) {
      getAddServerPageModel().setLdom(true);
      getAddServerPageModel().getServerPoolInfoBean().setActivateCluster(false);
    } else {
      getAddServerPageModel().setLdom(false);
      getAddServerPageModel().getServerPoolInfoBean().setActivateCluster(false);
    }
    getAddServerPageModel().getVirtualServerBean().clear();
    AdfUtil.addPartialTarget(vce.getComponent().getParent().findComponent("soc4"));
    AdfUtil.addPartialTarget(vce.getComponent().getParent().findComponent("sbc2"));
    AdfUtil.addPartialTarget(vce.getComponent().getParent().findComponent("sbr1"));
    AdfUtil.addPartialTarget(vce.getComponent().getParent().findComponent("sbr2"));
    RichTable table = (RichTable) AdfUtil.findComponent("emT:table1");
    
    AdfUtil.addPartialTarget(table);
    AdfUtil.addPartialTarget(vce.getComponent().getParent().findComponent("storageSelector"));
  }

  /**
   * Changing architecture empties the server table for the same reason as a hypervisor change: the
   * server query is narrowed by architecture type.
   */
  public void handleArchChange(ValueChangeEvent vce) {
    getAddServerPageModel().getVirtualServerBean().clear();
    RichTable table = (RichTable) AdfUtil.findComponent("emT:table1");
    AdfUtil.addPartialTarget(table);
  }

  /**
   * Gives the add dialog a fresh, empty group to fill in.
   */
  public void prepareForAddAffinity(PopupFetchEvent popupFetchEvent) {
    AntiAffinityGroupBean temp = new AntiAffinityGroupBean();
    getAddServerPageModel().setTempAntiAffinityGroup(temp);
  }

  /**
   * The dialog edits a copy of the selected group, including a new VM list, so the table row
   * changes only when OK is pressed in handleEditAffinity.
   */
  public void prepareForEditAffinity(PopupFetchEvent popupFetchEvent) {
    AntiAffinityGroupBean temp = new AntiAffinityGroupBean();
    AntiAffinityGroupBean current =
      getAddServerPageModel().getCurrentSelectedAntiAffinityGroup();
    temp.setId(current.getId());
    temp.setName(current.getName());
    temp.setDiscription(current.getDiscription());
    temp.setExist(current.isExist());
    List<String> ll = new ArrayList<String>();
    ll.addAll(current.getParticipatingVMNames());
    temp.setParticipatingVMNames(ll);
    getAddServerPageModel().setTempAntiAffinityGroup(temp);
  }

  /**
   * On OK the temporary group is validated, and a new bean built from it is added to the table.
   * Cancel, or a failed validation, leaves the groups unchanged.
   */
  public void handleAddAffinity(DialogEvent event) throws Exception {

    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
      if (!validateAntiAffinityGroup(getAddServerPageModel().getTempAntiAffinityGroup())) {
        return;
      }
      AntiAffinityGroupBean temp = getAddServerPageModel().getTempAntiAffinityGroup();
      AntiAffinityGroupBean bean = new AntiAffinityGroupBean(temp);
      (getAddServerPageModel().getAntiAffinityGroupBean()).add(bean);
      AdfUtil.addPartialTarget(antiAffinityGroupPanel);
      
    }
  }

  /**
   * Copies name, description and VM names onto the group with the same id; the exist flag is not
   * copied. If no group has that id, nothing changes, though the panel is still refreshed.
   */
  public void handleEditAffinity(DialogEvent event) throws Exception {
    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
      if (!validateAntiAffinityGroup(getAddServerPageModel().getTempAntiAffinityGroup())) {
        return;
      }
      List<AntiAffinityGroupBean> groups =
        getAddServerPageModel().getAntiAffinityGroupBean();
      AntiAffinityGroupBean temp = getAddServerPageModel().getTempAntiAffinityGroup();

      for (AntiAffinityGroupBean group : groups) {
        if (temp.getId().equals(group.getId())) {
          group.setName(temp.getName());
          group.setDiscription(temp.getDiscription());
          List<String> vmNames = new ArrayList<String>();
          for (String vm : temp.getParticipatingVMNames()) {
            vmNames.add(vm);
          }
          group.setParticipatingVMNames(vmNames);
          break;
        }
      }

      AdfUtil.addPartialTarget(antiAffinityGroupPanel);
    }
  }

  /**
   * Acts only on a "yes" outcome and removes the first group whose id matches the selected one.
   * The break is needed because continuing a for-each after remove would throw
   * ConcurrentModificationException. The selection and both row flags are then cleared, since no
   * row remains selected.
   */
  public void handleDeleteAffinity(DialogEvent event) {
    if (event.getOutcome().compareTo(DialogEvent.Outcome.yes) == 0) {
      List<AntiAffinityGroupBean> groups =
        getAddServerPageModel().getAntiAffinityGroupBean();
      AntiAffinityGroupBean current =
        getAddServerPageModel().getCurrentSelectedAntiAffinityGroup();
      for (AntiAffinityGroupBean group : groups) {
        if (current.getId().equals(group.getId())) {
          groups.remove(group);
          break;
        }
      }
      RowKeySet rks =
        (RowKeySet) AdfUtil.resolveVariable("viewScope.vt_infrastructure_antiAffinityGroupRowKeys");
      rks.clear();
      getAddServerPageModel().setAntiAffinityTableEditableRowSelected(false);
      getAddServerPageModel().setAntiAffinityTableDeletableRowSelected(false);
      AdfUtil.addPartialTarget(antiAffinityGroupPanel);
    }
  }

  /**
   * Checks run in order: name present and alphanumeric, name unique, and at least one
   * participating VM. While an editable row is selected, a name clash counts only against a group
   * with a different id. Otherwise any equal name is a duplicate. Example: renaming group g1 "A"
   * to "A" passes, while adding a second "A" fails.
   */
  private boolean validateAntiAffinityGroup(AntiAffinityGroupBean group) {
    if (UIUtils.checkIfEmpty(group.getName()) ||
        UIUtils.containsNonAlphaNumeric(group.getName())) {
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                null, "ANTI_AFFINITY_GROUP_INVALID_NAME_ERROR");
      return false;
    } else {
      List<AntiAffinityGroupBean> groups =
        getAddServerPageModel().getAntiAffinityGroupBean();
      boolean duplicated = false;
      for (AntiAffinityGroupBean groupBean : groups) {
        if (getAddServerPageModel().isAntiAffinityTableEditableRowSelected()) {
          if (group.getName().equals(groupBean.getName())) {
            if (!group.getId().equals(groupBean.getId())) {
              duplicated = true;
              break;
            }
          }
        } else {
          if (group.getName().equals(groupBean.getName())) {
            duplicated = true;
            break;
          }
        }

      }
      if (duplicated) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                  null,
                                  "ANTI_AFFINITY_GROUP_DUPLICATED_NAME_ERROR");
        return false;
      }
      if (group.getParticipatingVMNames() == null ||
          group.getParticipatingVMNames().isEmpty()) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                  null,
                                  "ANTI_AFFINITY_PARTICIPATING_MACHINE_EMPTY");
        return false;
      }
    }

    return true;
  }
  


}
