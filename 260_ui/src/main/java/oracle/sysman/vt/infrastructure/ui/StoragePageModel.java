/*
 * Backs a storage management page for one VM manager target, identified by ovmID. After
 * construction, initializData records version flags, loads the storage plugins and their storage
 * servers from the StorageManager, turns them into a flat list and a grouped tree model, and
 * checks operator privilege. Getters filter the lists by queryString. The dialog getters derive
 * plugin and type choices from the fileServer/array mode, and they write defaults back into the
 * selection fields as they run. The submit methods pass the entered values to StorageManager job
 * calls, commit the execution-context connection on success, and roll back and raise
 * EMSystemException on failure.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemPlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArrayPlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.infrastructure.ui.storage.StorageElementMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class StoragePageModel extends EMObject {
  private static final Logger LOGGER = Logger.getLogger(StoragePageModel.class);

  /**
   * Search text shared by getSServers, getSServersHierarchy and getFileSystems. Null or blank
   * means no filtering, and any other value is trimmed before use.
   */
  private String queryString;

  /**
   * Localized labels for the tree's group nodes and the default descriptions of unmanaged arrays.
   * It is loaded once, with the client locale in effect when the constructor runs.
   */
  private ResourceBundle bundle = null;

  /**
   * Set in initializData when the agent VT plugin comparison against the named release returns
   * zero or more. They stay false if a comparison is skipped or throws.
   */
  private boolean greatOrEqual121030 = false;
  private boolean greatOrEqual121050 = false;
  private boolean greatOrEqual121040 = false;
  /**
   * Raw result of the 12.1.0.3.0 plugin comparison. It keeps -1 if that comparison throws before
   * assigning it.
   */
  @Deprecated
  private int version_121030;
  private boolean greatOrEqual311 = false;
  private boolean greatOrEqual321 = false;
  /**
   * Raw result of the 3.1.1 manager comparison. It keeps -3 if initializData throws before
   * reaching that call.
   */
  @Deprecated
  private int ovmmgr_version;
  /**
   * Set only to true, and only in initializData. A failed or negative comparison leaves them false
   * on a fresh instance.
   */
  private boolean agentVtPlugin133;
  private boolean ovmMgr345;

  /**
   * All plugins returned by getAllPlugins(true). The tree and flat server lists are built from
   * this list, so a change here shows up only after the next rebuild.
   */
  private List<StoragePlugin> sPluginsService = new ArrayList<StoragePlugin>();
  /**
   * Flat list of non-local storage servers. It is appended to by getStorageServerHierarchyList, so
   * every rebuild must empty it first.
   */
  private List<StorageServerSummaryUI> sServers = new ArrayList<StorageServerSummaryUI>();
  /**
   * Filled by the add/remove/clear methods. submitRefreshFileSystemJob and
   * getSelectedFileSystemsName read it in its current order.
   */
  private List<FileSystem> selectedFileSystems = new ArrayList<FileSystem>();
  /**
   * Manager ID of this model instance.
   */
  private String ovmID;
  /**
   * False until checkAndSetOperatorPrivilege succeeds. A failed check leaves the earlier value in
   * place.
   */
  private boolean hasOperatorPrivilege = false;

  private boolean flatView = false;
  /**
   * fileServer and array are kept as opposites by their setters. Most dialog getters branch on
   * fileServer.
   */
  private boolean fileServer = true;
  private boolean array = false;
  /**
   * Selected storage type. getStorageTypes can reset it to null or overwrite it with a default
   * while building the choice list.
   */
  private String storageType;
  private List<String> storageArrayTypes;
  private List<String> fileServerTypes;
  /**
   * Created empty in each fetchData call, before any call that can throw, so after a load they are
   * not null.
   */
  private List<FileSystemPlugin> fileServerPlugins;
  private List<StorageArrayPlugin> arrayPlugins;
  /**
   * Updated only when a plugin getter picks a default plugin, not when the user later changes the
   * selection.
   */
  private boolean genericPlugin = false;
  /**
   * Written by getStorageTypes, but isAccessHost computes its answer without reading it.
   */
  private boolean accessHost = false;

  public static final String SAN = "SAN";

  private String selectedRefreshFileSystemServerName;
  private String selectedRefreshFileSystemServerUuid;

  private TreeModel sServersHierarchy;

  private List<FileSystem> fileSystems = new ArrayList<FileSystem>();

  // Dialog
  private StoragePlugin pluginPop;

  // New Storage Server
  private String newSSName;
  private String newSSAccessHost;
  private StoragePlugin newSSPlugin;
  private String newSSAdminHost;
  private String newSSAdminUser;
  private String newSSAdminPass;

  /**
   * ssSelected is checked first by isDeleteButtonDisabled. Once it is true, selectedSS must be
   * non-null or that getter fails.
   */
  private StorageServerSummaryUI selectedSS = null;
  private boolean ssSelected = false;

  private String description;
  /**
   * Starts as the StorageManager default port in text form and is passed as a string to the create
   * and edit jobs.
   */
  private String accessPort = String.valueOf(StorageManager.DEFAULT_ACCESS_PORT);
  private String accessUser;
  private String accessPasswd;
  private boolean useChap;
  private String privData;
  /**
   * Starts true. getArrayPluginItems sets it to false when it defaults to a non-generic array
   * plugin.
   */
  private boolean disablePrivData = true;
  private String privDataDesc;
  /**
   * The setters store these values, but isScsi derives its answer from fileServer and storageType.
   * lipscan is sent only by the edit job.
   */
  private boolean scsi = false;
  private boolean lipscan = false;
  private boolean hasPlugin = false;

  //the getter computes the button state itself and does not read this field
  private boolean deleteButtonDisabled = false;

  /**
   * Chosen storage name. setStorageNames fills it with the first known name only while it is still
   * null.
   */
  private String storageName;
  private List<SelectItem> knownStorageNames;

  // steps of the storage server creation dialog
  private boolean cfg_step = true;
  /**
   * Only initCreateStorageServer resets these steps; the setters let the page move between them.
   */
  private boolean setsn_step = false;
  private boolean admins_step = false;
  /**
   * Set by setStorageNames: false when a version flag skips the lookup, otherwise taken from the
   * selected plugin.
   */
  private boolean storageNameRequired = false;

  /**
   * The UUIDs of these servers, in list order, become the admin server array of the create job.
   */
  private List<Server> selectedAdminServers;

  /**
   * Compared with each server's storage name, ignoring case, to give servers that lack a
   * description a default text from the bundle.
   */
  public static final String UNMANAGED_SAN = "Unmanaged FibreChannel Storage Array";
  public static final String UNMANAGED_ISCSI = "Unmanaged iSCSI Storage Array";

  /**
   * Gives the list fields empty instances so getters and clear calls work before initializData
   * loads any data.
   */
  public StoragePageModel () {
    storageArrayTypes = new ArrayList<String>();
    fileServerTypes = new ArrayList<String>();
    knownStorageNames = new ArrayList<SelectItem>();
    selectedAdminServers = new ArrayList<Server>();
    fileSystems = new ArrayList<FileSystem>();

    bundle = ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", NLSUtil.getClientLocale());
  }

  @PostConstruct
  public void initializData() {
    // Sentinel values that remain if the first version comparison throws.
    version_121030 = -1;
    ovmmgr_version = -3;
    try {
      // One try block covers every comparison, so the first exception skips all later ones. Flags
      // computed before it keep their new values, and the rest keep their earlier ones.
      version_121030 = VtServiceUtil.compareAgentVtPluginVersion(getOvmID(), "oracle_vm_manager", "12.1.0.3.0");
      greatOrEqual121030 = version_121030 >= 0;
      greatOrEqual121050 = VtServiceUtil.compareAgentVtPluginVersion(getOvmID(), "oracle_vm_manager", "12.1.0.5.0") >= 0;
      greatOrEqual121040 = VtServiceUtil.compareAgentVtPluginVersion(getOvmID(), "oracle_vm_manager", "12.1.0.4.0") >= 0;
      ovmmgr_version = VtServiceUtil.compareOVMManagerVersion(getOvmID(), "oracle_vm_manager", "3.1.1");
      greatOrEqual311 = ovmmgr_version >= 0;
      greatOrEqual321 = VtServiceUtil.compareOVMManagerVersion(getOvmID(), "oracle_vm_manager", "3.2.1") >= 0;
      // Each comparison that returns zero or more sets the flag to true, while a negative result
      // leaves it unchanged. The manager comparisons below work the same way.
      if (VtServiceUtil.compareAgentVtPluginVersion(getOvmID(), "oracle_vm_manager", "13.3.1.0.0") >= 0) {
        agentVtPlugin133 = true;
      }
      if (VtServiceUtil.compareOVMManagerVersion(getOvmID(), "oracle_vm_manager", "3.4.5") >= 0) {
        ovmMgr345 = true;
      }
    } catch (Exception ex) {
      // Version lookup failures are only logged, so the page still loads with the flags at their
      // defaults.
      LOGGER.info(ex.getMessage(), new Object[]{ex});
    }

    // The plugin and server data must be loaded before the privilege check; both need ovmID to be
    // set already.
    refreshData();

    // Runs after refreshData and reads ovmID; it is skipped when ovmID is null.
    checkAndSetOperatorPrivilege();
  }

  public void setSServers (List<StorageServerSummaryUI> sServers) {
    this.sServers = sServers;
  }

  public List<StorageServerSummaryUI> getSServers () {
    // The match is a case-sensitive substring test on the display name. For example, the query "
    // nfs " is trimmed to "nfs", which matches "nfs01" but not "NFS01".
    List<StorageServerSummaryUI> sservers = new ArrayList<StorageServerSummaryUI>();
    if (null != queryString && !"".equals(queryString.trim())) {
      for (StorageServerSummaryUI v : sServers) {
        if (v.getDisName().indexOf(queryString.trim()) != -1) {
          sservers.add(v);
        }
      }
    } else {
      // With no filter the field itself is returned, not a copy, so changes the caller makes to
      // the list change the model's list.
      sservers = sServers;
    }
    return sservers;
  }

  /**
   * This writes the manager ID of this instance.
   */
  public void setOvmID (String ovmID) {
    this.ovmID = ovmID;
  }

  public String getOvmID () {
    return ovmID;
  }

  public void setFlatView (boolean flatView) {
    this.flatView = flatView;
  }

  public boolean isFlatView () {
    return flatView;
  }

  public void setSServersHierarchy (TreeModel sServersHierarchy) {
    this.sServersHierarchy = sServersHierarchy;
  }

  public TreeModel getSServersHierarchy () {
    // With a non-blank query, each call empties sServers and builds a new tree from
    // sPluginsService; building the tree also refills sServers. The cached sServersHierarchy is
    // left unchanged and is returned only when there is no query.
    TreeModel sserversHierarchy;
    if (null != queryString && !"".equals(queryString.trim())) {
      sServers = new ArrayList<StorageServerSummaryUI>();
      sserversHierarchy = new ChildPropertyTreeModel(getStorageServerHierarchyList(), "children");
    } else {
      sserversHierarchy = this.sServersHierarchy;
    }
    return sserversHierarchy;
  }

  public void setFileSystems (List<FileSystem> fileSystems) {
    this.fileSystems = fileSystems;
  }

  public List<FileSystem> getFileSystems () {
    // Filters by a case-sensitive substring of each file system's path, using the trimmed query,
    // and returns the field itself when the query is blank.
    List<FileSystem> filesystems = new ArrayList<FileSystem>();
    if (null != queryString && !"".equals(queryString.trim())) {
      for (FileSystem v : fileSystems) {
        if (v.getPath().indexOf(queryString.trim()) != -1) {
          filesystems.add(v);
        }
      }
    } else {
      filesystems = fileSystems;
    }
    return filesystems;
  }

  /**
   * Reloads the plugin and type data from the StorageManager. It does not rebuild the tree;
   * refreshData follows it with refreshLocalData.
   */
  private void fetchData() {
    try {
      // If the read context cannot be set, an error message is shown and loading still goes on.
      EMOVMIntegrationContext.setOMSReadContext(getOvmID(), "oracle_vm_manager");
    } catch (EMOVMCommunicationServiceException e) {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_MSG");
      LOGGER.severe(e.getMessage(), e);
    }

    // The return value of getInstance is not used; the manager comes from the static
    // getStorageManager call.
    StorageManagerFactory.getInstance();
    StorageManager mgr = StorageManagerFactory.getStorageManager();

    fileServerPlugins = new ArrayList<FileSystemPlugin>();
    arrayPlugins = new ArrayList<StorageArrayPlugin>();

    try {
      // If this call or getAllPlugins throws, storageArrayTypes, fileServerTypes and
      // sPluginsService can keep their earlier values, depending on which call failed. The plugin
      // lists stay empty or partly filled.
      storageArrayTypes = mgr.getStorageArrayTypes();
      fileServerTypes = new ArrayList<String>();
      // Network file server is the only file server type offered. getStorageTypes sets it as the
      // type in file-server mode.
      fileServerTypes.add(StorageServerType.NetworkFileServer.getName());

      sPluginsService = mgr.getAllPlugins(true);
      // Each plugin is sorted by its runtime type. A plugin that is neither type stays only in
      // sPluginsService.
      for (StoragePlugin sp : sPluginsService) {
        if (sp instanceof FileSystemPlugin) {
          fileServerPlugins.add((FileSystemPlugin)sp);
        } else if (sp instanceof StorageArrayPlugin) {
          arrayPlugins.add((StorageArrayPlugin)sp);
        }
      }
    } catch (VirtualizationException ex) {
      LOGGER.severe(ex.getMessage(), ex);
      // Failures are logged and shown in a dialog instead of being thrown, so initializData and
      // reset still finish.
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "Get Storage Servers failure", "An error was encountered while attempting to get the Storage Servers list. Please see logs for detail.");
    }
  }

  /**
   * The order matters: refreshLocalData builds the tree from the sPluginsService list that
   * fetchData has just loaded.
   */
  public void refreshData () {
    this.fetchData();
    this.refreshLocalData();
  }

  /**
   * Builds a two-level structure. Group nodes have showLink false, and one group's showLink
   * becomes true once it gets a server. Each server becomes a leaf node that carries its UUID,
   * plugin, type name and hosts. As a side effect, each server that is not local is appended to
   * sServers.
   */
  private List<StorageServerSummaryUI> getStorageServerHierarchyList() {

    List<StorageServerSummaryUI> outerList = new ArrayList<StorageServerSummaryUI>();
    StorageServerSummaryUI fileServers = new StorageServerSummaryUI();
    fileServers.setDisName(bundle.getString("FILE_SERVERS"));
    fileServers.setShowLink(false);
    fileServers.setLeaf(false);
    fileServers.setStorageDescription(bundle.getString("FILE_SERVER_INFO"));

    StorageServerSummaryUI localFileServers = new StorageServerSummaryUI();
    localFileServers.setDisName(bundle.getString("LOCAL_FILE_SERVERS"));
    localFileServers.setStorageDescription(bundle.getString("LOCAL_FILE_SERVERS_INFO"));
    localFileServers.setShowLink(false);
    localFileServers.setLeaf(false);

    StorageServerSummaryUI storageArrays = new StorageServerSummaryUI();
    storageArrays.setDisName(bundle.getString("STORAGE_ARRAYS"));
    storageArrays.setShowLink(false);
    storageArrays.setLeaf(false);
    storageArrays.setStorageDescription(bundle.getString("STORAGE_ARRAY_INFO"));

    StorageServerSummaryUI localStorageArrays = new StorageServerSummaryUI();
    localStorageArrays.setDisName(bundle.getString("LOCAL_STORAGE_ARRAYS"));
    localStorageArrays.setShowLink(false);
    localStorageArrays.setLeaf(false);

    // The returned list holds these three group nodes in this order: file servers, storage arrays,
    // local file servers.
    outerList.add(fileServers);
    outerList.add(storageArrays);
    outerList.add(localFileServers);

    for (StoragePlugin plugin : sPluginsService) {
      List<StorageServer> servers = plugin.getStorageServers();
      for (StorageServer ss : servers) {
        StorageServerSummaryUI sssui = new StorageServerSummaryUI();
        sssui.setStorageServerID(ss.getUUID());
        sssui.setStorageName(ss.getStorageNameController());
        sssui.setStorageDescription(ss.getDescription());
        sssui.setStoragePlugin(plugin.getPluginName());
        sssui.setPluginRef(plugin);
        sssui.setLeaf(true);
        sssui.setDisName(ss.getStorageName());
        sssui.setStorageServer(ss);
        sssui.setStorageServerType(ss.getStorageServerType().getName());

        sssui.setAccessHost(ss.getAccessHost());
        sssui.setAdminHost(ss.getAdminHostname());

        StorageServerType type = ss.getStorageServerType();
        // The default text is used only when the server's description is null or empty; a
        // description the server supplies is kept.
        if (null == ss.getDescription() || ss.getDescription().length() == 0) {
          if (UNMANAGED_ISCSI.equalsIgnoreCase(ss.getStorageName())) {
            sssui.setStorageDescription(bundle.getString("UNMANAGED_ISCSI_INFO"));
          } else if (UNMANAGED_SAN.equalsIgnoreCase(ss.getStorageName())) {
            sssui.setStorageDescription(bundle.getString("UNMANAGED_SAN_INFO"));
          }
        }

        // Local file servers and local storage arrays appear only in the tree, while every other
        // type is also added to the flat list.
        if (!(type == StorageServerType.LocalFileServer || type == StorageServerType.LocalStorageArray)) {
          sServers.add(sssui);
        }
        // Network file servers, FibreChannel and iSCSI arrays, local file servers and local arrays
        // each go to their own group. A type not matched here is handled like a local storage
        // array.
        if (type == StorageServerType.LocalFileServer) {
          localFileServers.getChildren().add(sssui);
          localFileServers.setShowLink(true);
        } else if (type == StorageServerType.NetworkFileServer) {
          fileServers.getChildren().add(sssui);
          fileServers.setShowLink(true);
        } else if (type == StorageServerType.FibreChannelStorageArray || type == StorageServerType.iSCSIStorageArray) {
          storageArrays.getChildren().add(sssui);
          storageArrays.setShowLink(true);
        } else if (type == StorageServerType.LocalStorageArray) {
          localStorageArrays.getChildren().add(sssui);
          localStorageArrays.setShowLink(true);
        } else {
          //if any other unknown types
          localStorageArrays.getChildren().add(sssui);
          localStorageArrays.setShowLink(true);
        }
      }
    }

    return outerList;
  }

  /**
   * Rebuilds the flat list and the cached tree from the current plugin data. It then clears the
   * table selection stored in view scope, because those row keys referred to the previous tree.
   */
  private void refreshLocalData () {
    // The builder appends to sServers, so it is emptied first to keep repeated refreshes from
    // adding duplicate rows.
    sServers = new ArrayList<StorageServerSummaryUI>();
    // Trinidad's ChildPropertyTreeModel finds each node's child rows through its "children"
    // property.
    this.sServersHierarchy = new ChildPropertyTreeModel(getStorageServerHierarchyList(), "children");

    RowKeySet rks = (RowKeySet)AdfUtil.resolveVariable("viewScope.storageServersRowKeys");

    // Clear current selection
    rks.clear();
  }

  public void setPluginPop (StoragePlugin pluginPop) {
    this.pluginPop = pluginPop;
  }

  public StoragePlugin getPluginPop () {
    return this.pluginPop;
  }

  public void setNewSSName (String newSSName) {
    this.newSSName = newSSName;
  }

  public String getNewSSName () {
    return this.newSSName;
  }

  public void setNewSSAccessHost (String newSSAccessHost) {
    this.newSSAccessHost = newSSAccessHost;
  }

  public String getNewSSAccessHost () {
    return this.newSSAccessHost;
  }

  public void setNewSSPlugin (StoragePlugin newSSPlugin) {
    this.newSSPlugin = newSSPlugin;
  }

  public StoragePlugin getNewSSPlugin () {
    return this.newSSPlugin;
  }

  public void setNewSSAdminHost (String newSSAdminHost) {
    this.newSSAdminHost = newSSAdminHost;
  }

  public String getNewSSAdminHost () {
    return this.newSSAdminHost;
  }

  public void setNewSSAdminUser (String newSSAdminUser) {
    this.newSSAdminUser = newSSAdminUser;
  }

  public String getNewSSAdminUser () {
    return this.newSSAdminUser;
  }

  public void setNewSSAdminPass (String newSSAdminPass) {
    this.newSSAdminPass = newSSAdminPass;
  }

  public String getNewSSAdminPass () {
    return this.newSSAdminPass;
  }


  public void setSPluginsService (List<StoragePlugin> sPluginsService) {
    this.sPluginsService = sPluginsService;
  }

  public List<StoragePlugin> getSPluginsService () {
    return sPluginsService;
  }

  /**
   * In file-server mode it lists only NFS file system plugins and may change newSSPlugin and
   * genericPlugin. In array mode it returns getArrayPluginItems instead.
   */
  public List<SelectItem> getPluginsAsSelectItems() {
    List<SelectItem> result = new ArrayList<SelectItem>();
    if (fileServer) {
      // A selection left over from the other mode is dropped. For example, an array plugin picked
      // before switching to file-server mode is not in fileServerPlugins, so it becomes null here.
      if (!fileServerPlugins.contains(getNewSSPlugin())) {
        setNewSSPlugin(null);
      }
      for (FileSystemPlugin sp : fileServerPlugins) {
        SelectItem temp = new SelectItem(sp, sp.getPluginName());

        // Only the first NFS plugin met while the selection is empty or not a file system plugin
        // becomes the default. After that the selection is a FileSystemPlugin, so later plugins do
        // not replace it.
        if (null == getNewSSPlugin() || !(getNewSSPlugin() instanceof FileSystemPlugin)) {
          if (sp.getFileSystemType() == FileSystemType.NFS) {
            setNewSSPlugin(sp);
            if (sp.isGenericPlugin()) {
               genericPlugin = true;
            } else {
               genericPlugin = false;
            }
          }
        }
        // Non-NFS file system plugins are counted in isHasPlugin but never offered in this list.
        if (sp.getFileSystemType() == FileSystemType.NFS) {
          result.add(temp);
        }
      }
    } else {
      result = getArrayPluginItems();
    }
    return result;
  }

  /**
   * Returns an empty list in file-server mode. In array mode it lists every array plugin and, if
   * needed, defaults the selection to the first one.
   */
  public List<SelectItem> getArrayPluginItems() {
    List<SelectItem> result = new ArrayList<SelectItem>();
      if (!isFileServer()) {
        // Clears a selection that is not one of the current array plugins, for example a file
        // system plugin kept from file-server mode.
        if (!arrayPlugins.contains(getNewSSPlugin())) {
          setNewSSPlugin(null);
        }
        for (StorageArrayPlugin sp : arrayPlugins) {
          SelectItem temp = new SelectItem(sp, sp.getPluginName());

          // Only the default pick updates genericPlugin and the private-data fields. privDataDesc
          // changes only for non-generic plugins, so a generic default keeps the earlier help
          // text.
          if (null == getNewSSPlugin() || !(getNewSSPlugin() instanceof StorageArrayPlugin)) {
            setNewSSPlugin(sp);
            if (sp.isGenericPlugin()) {
               genericPlugin = true;
               disablePrivData = true;
            } else {
               genericPlugin = false;
               disablePrivData = false;
               privDataDesc = sp.getPluginStorageElementRecordExtraInfoHelp();
            }
          }
          result.add(temp);
        }
      }
    return result;
  }

  public void setSelectedSS (StorageServerSummaryUI selectedSS) {
    this.selectedSS = selectedSS;
  }

  public StorageServerSummaryUI getSelectedSS () {
    return this.selectedSS;
  }

  public void setSsSelected (boolean ssSelected) {
    this.ssSelected = ssSelected;
  }

  public boolean isSsSelected () {
    return this.ssSelected;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }


  public void setQueryString(String queryString) {
    this.queryString = queryString;
  }

  public String getQueryString() {
    return queryString;
  }

  public void reset() {
    refreshData();
  }

  public void addSelectedFileSystem(FileSystem fs) {
    this.selectedFileSystems.add(fs);
  }

  public void removeSelectedFileSystem(FileSystem fs) {
    this.selectedFileSystems.remove(fs);
  }

  public void clearSelectedFileSystem() {
    this.selectedFileSystems.clear();
  }

  public void setSelectedFileSystems(List<FileSystem> selectedFileSystems) {
    this.selectedFileSystems = selectedFileSystems;
  }

  public List<FileSystem> getSelectedFileSystems() {
    return selectedFileSystems;
  }

  /**
   * Joins the selected paths with commas and no spaces, in selection order. For example, "/a" and
   * "/b" give "/a,/b", one path gives just that path, and an empty selection gives "".
   */
  public String getSelectedFileSystemsName() {
    StringBuffer str = new StringBuffer();
    int cntr = 0;
    int size = selectedFileSystems.size();

    for (FileSystem fs : this.selectedFileSystems) {
      str.append(fs.getPath());
      if ((++cntr) != size) {
        str.append(",");
      }
    }

    return str.toString();
  }

  /**
   * Submits one refresh job for the selected file systems, run through the server whose UUID
   * setSelectedRefreshFileSystemServer stored. That UUID can be null if no matching target
   * property was found.
   */
  public EMJobInfoBean submitRefreshFileSystemJob() {
    StorageManagerFactory.getInstance();
    StorageManager mgr = StorageManagerFactory.getStorageManager();

    List<String> fsUuids = new ArrayList<String>();
    List<String> storageUuids = new ArrayList<String>();

    // The two lists are parallel: index i holds a file system and its file server. A server is
    // repeated once for each of its selected file systems.
    for (FileSystem fs : this.getSelectedFileSystems()) {
      fsUuids.add(fs.getUUID());
      storageUuids.add(fs.getFileServer().getUUID());
    }

    try {
      EMJobInfoBean bean = mgr.refreshFileSystemJob(getOvmID(), storageUuids, fsUuids, getSelectedRefreshFileSystemServerUuid());
      // The commit is inside the try, so a failed commit also ends in the catch below, with a
      // rollback and an EMSystemException.
      closeTxn();
      return bean;
    } catch (Exception ex) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to refresh file system, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, ex);
      LOGGER.warning(msg.getBundleKey(), ex);
      rollBackTxn();
      throw ese;
    }
  }

  /**
   * Uses the storage server ID of selectedSS. A null selection throws inside the try and is
   * reported as this job's failure.
   */
  public EMJobInfoBean submitRefreshStorageServerJob() {
    StorageManagerFactory.getInstance();
    StorageManager mgr = StorageManagerFactory.getStorageManager();

    try {
      EMJobInfoBean bean = mgr.refreshStorageServerJob(getOvmID(), getSelectedSS().getStorageServerID());
      closeTxn();
      return bean;
    } catch (Exception ex) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to refresh storage server, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, ex);
      LOGGER.warning(msg.getBundleKey(), ex);
      rollBackTxn();
      throw ese;
    }
  }

  /**
   * Uses the same selection, commit and rollback pattern as the refresh job, but submits
   * validation of the selected storage server.
   */
  public EMJobInfoBean submitValidateStorageServerJob() {
    StorageManagerFactory.getInstance();
    StorageManager mgr = StorageManagerFactory.getStorageManager();

    try {
      EMJobInfoBean bean = mgr.submitValidateStorageServerJob(getOvmID(), getSelectedSS().getStorageServerID());
      closeTxn();
      return bean;
    } catch (Exception ex) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to validate storage server, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, ex);
      LOGGER.warning(msg.getBundleKey(), ex);
      rollBackTxn();
      throw ese;
    }
  }

  /**
   * Deletes the selected storage server through a job, with the same commit-on-success and
   * rollback-on-failure handling.
   */
  public EMJobInfoBean submitDeleteStorageServerJob() {
    StorageManagerFactory.getInstance();
    StorageManager mgr = StorageManagerFactory.getStorageManager();

    try {
      EMJobInfoBean bean = mgr.deleteStorageServerJob(getOvmID(), getSelectedSS().getStorageServerID());
      closeTxn();
      return bean;
    } catch (Exception ex) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to refresh storage server, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, ex);
      LOGGER.warning(msg.getBundleKey(), ex);
      rollBackTxn();
      throw ese;
    }
  }

  /**
   * Gathers every value the creation dialog collected and submits one create job for the manager
   * in ovmID.
   */
  public EMJobInfoBean submitCreateStorageServerJob() {
    String target = getOvmID();
    StorageManagerFactory.getInstance();

    StorageManager mgr = StorageManagerFactory.getStorageManager();
    StoragePlugin sp = getNewSSPlugin();

    // Holds the selected admin servers' UUIDs in list order; an empty selection gives an empty
    // array.
    String[] adminServers = new String[selectedAdminServers.size()];
    for (int i = 0; i < selectedAdminServers.size(); i++) {
      adminServers[i] = selectedAdminServers.get(i).getUUID();
    }

    try {
      // A null newSSPlugin makes sp.getUUID() throw inside the try, so it is reported as a create
      // failure after the rollback.
      EMJobInfoBean bean = mgr.createStorageServerJob(target, getNewSSName(), getDescription(),
                                                      getNewSSAccessHost(),
                                                      getNewSSAdminHost(),
                                                      getNewSSAdminUser(),
                                                      getNewSSAdminPass(), sp.getUUID(),
                                                      getStorageType(),
                                                      getAccessPort(),
                                                      getAccessUser(),
                                                      getAccessPasswd(),
                                                      isUseChap(),
                                                      getPrivData(),
                                                      getStorageName(),
                                                      adminServers
                                                      );
      closeTxn();
      return bean;
    } catch (Exception e) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to create storage server, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
      LOGGER.warning(msg.getBundleKey(), e);
      rollBackTxn();
      throw ese;
    }
  }

  /**
   * Unlike creation, the admin servers arrive as two separate lists, added and removed, and the
   * lipscan flag is passed as well.
   */
  public EMJobInfoBean submitEditStorageServerJob(String storageServerUUID, List<Server> addedServers, List<Server> removedServers) {
    String target = getOvmID();
    StorageManagerFactory.getInstance();

    StorageManager mgr = StorageManagerFactory.getStorageManager();
    StoragePlugin sp = getNewSSPlugin();

    try {
      // The logged summary has the name, hosts and description; the user name, passwords and
      // private data are left out.
      StringBuilder sb = new StringBuilder("EditFileServer:\n");
      sb.append("  name:       " + getNewSSName() + "\n");
      sb.append("  accesshost: " + getNewSSAccessHost() + "\n");
      sb.append("  adminhost:  " + getNewSSAdminHost() + "\n");
      sb.append("  description:" + getDescription() + "\n");
      LOGGER.info(sb.toString(), null);

      // Both lists must be non-null. Each is turned into a UUID array in its own order, and empty
      // lists give empty arrays.
      String[] addedServersUuid = new String[addedServers.size()];
      String[] removdServersUuid = new String[removedServers.size()];
      for (int i = 0; i < addedServers.size(); i++) {
        addedServersUuid[i] = addedServers.get(i).getUUID();
      }
      for (int i = 0; i < removedServers.size(); i++) {
        removdServersUuid[i] = removedServers.get(i).getUUID();
      }

      EMJobInfoBean bean = mgr.editStorageServerJob(target, storageServerUUID, getNewSSName(), getDescription(),
                                                    getNewSSAccessHost(),
                                                    getNewSSAdminHost(),
                                                    getNewSSAdminUser(),
                                                    getNewSSAdminPass(), sp.getUUID(),
                                                    getStorageType(),
                                                    getAccessPort(),
                                                    getAccessUser(),
                                                    getAccessPasswd(),
                                                    isUseChap(),
                                                    getPrivData(),
                                                    getStorageName(),
                                                    addedServersUuid, removdServersUuid, isLipscan());
      closeTxn();
      return bean;
    } catch (Exception e) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to edit storage server, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
      LOGGER.warning(msg.getBundleKey(), e);
      rollBackTxn();
      throw ese;
    }
  }


  /**
   * Takes the manager name from the message bean instead of ovmID and submits the clone with the
   * element kind fixed as "lun".
   */
  public EMJobInfoBean submitCloneLunJob(LunCloneMessageBean messageBean) {
    try {
      StorageManagerFactory.getInstance();
      StorageManager manager = StorageManagerFactory.getStorageManager();
      EMJobInfoBean bean = manager.submitCloneStorageElementJob(messageBean.getOvmMgrName(), messageBean.getSourceTargetUuid(), "lun", messageBean.getCloneTargetUuid(), messageBean.getCloneTargetType(), messageBean.getCloneType());
      closeTxn();
      return bean;
    } catch (Exception e) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to clone LUN, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
      LOGGER.warning(msg.getBundleKey(), e);
      rollBackTxn();
      throw ese;
    }
  }


  /**
   * Also sets array to the opposite value, so the dialog is always in exactly one of the two
   * modes.
   */
  public void setFileServer(boolean fileServer) {
    this.fileServer = fileServer;
    if (fileServer) {
      this.array = false;
    } else {
      this.array = true;
    }
  }

  public boolean isFileServer() {
    return this.fileServer;
  }

  /**
   * Mirror of setFileServer: setting array also sets fileServer to the opposite value.
   */
  public void setArray(boolean array) {
    this.array = array;
    if (array) {
      this.fileServer = false;
    } else {
      this.fileServer = true;
    }
  }

  public boolean isArray() {
    return this.array;
  }

  public void setStorageArrayTypes(List<String> storageArrayTypes) {
    this.storageArrayTypes = storageArrayTypes;
  }

  public List<String> getStorageArrayTypes() {
    return this.storageArrayTypes;
  }

  public void setStorageType(String storageType) {
    this.storageType = storageType;
  }

  public String getStorageType() {
    return this.storageType;
  }

  /**
   * Builds the storage type choices for the current mode. Like the plugin getters, it writes a
   * default into storageType while building the list.
   */
  public List<SelectItem> getStorageTypes() {
    List<SelectItem> types = new ArrayList<SelectItem>();
    if (!isFileServer()) {
      // A type kept from file-server mode is not among the array types, so it is cleared and the
      // first array type becomes the default.
      if (!storageArrayTypes.contains(getStorageType())) {
        setStorageType(null);
      }
      SelectItem item = null;
      for (String s : storageArrayTypes) {
        item = new SelectItem(s, s);
        // Only the first type met while storageType is null is chosen. accessHost is set from that
        // choice: true only for a SAN type in array mode.
        if (null == getStorageType()) {
          setStorageType(s);
          if (isArray() && isSAN(s)) {
            accessHost = true;
          } else {
            accessHost = false;
          }
        }
        types.add(item);
      }
    } else {
      // Each file server type is set in turn, so the last one in the list is the one kept. With
      // the single network file server entry, that entry is the type.
      for (String s : fileServerTypes) {
        types.add(new SelectItem(s, s));
        setStorageType(s);
      }
    }
    return types;
  }

  public void setGenericPlugin(boolean genericPlugin) {
    this.genericPlugin = genericPlugin;
  }

  public boolean isGenericPlugin() {
    return this.genericPlugin;
  }

  public void setAccessHost(boolean accessHost) {
    this.accessHost = accessHost;
  }

  /**
   * Derived on every call: false in file-server mode; in array mode, true when a non-null
   * storageType passes isSAN.
   */
  public boolean isAccessHost() {
    if (this.fileServer) {
      return false;
    } else {
      if (null != storageType && isSAN(storageType)) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * A case-sensitive substring test that applies only in array mode. A type whose name contains
   * "SAN" gives false while fileServer is true.
   */
  public boolean isSAN(String type) {
    if (isArray() && type.contains("SAN")) {
      return true;
    }

    return false;
  }

  public void setSelectedRefreshFileSystemServerName(String selectedRefreshFileSystemServerName) {
    this.selectedRefreshFileSystemServerName = selectedRefreshFileSystemServerName;
  }

  public String getSelectedRefreshFileSystemServerName() {
    return selectedRefreshFileSystemServerName;
  }

  public void setSelectedRefreshFileSystemServerUuid(String selectedRefreshFileSystemServerUuid) {
    this.selectedRefreshFileSystemServerUuid = selectedRefreshFileSystemServerUuid;
  }

  public String getSelectedRefreshFileSystemServerUuid() {
    return selectedRefreshFileSystemServerUuid;
  }

  /**
   * Records the target name at once and resolves the manager-side UUID from the target's
   * properties.
   */
  public void setSelectedRefreshFileSystemServer(TargetSelectorTarget server) {
    // Cleared first so that a UUID from an earlier choice is not kept when the new target has no
    // matching property.
    this.selectedRefreshFileSystemServerUuid = null;
    this.selectedRefreshFileSystemServerName = server.getTargetName();
    try {
      ManageableEntity me = new ManageableEntity(server.getTargetType(), server.getTargetName());
      // Reads the properties through the execution context's connection. The first property named
      // OVMTargetUuid supplies the UUID.
      TargetProperty[] props = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), me);
      for (TargetProperty property : props){
        if (property.getName().equals("OVMTargetUuid")) {
          this.selectedRefreshFileSystemServerUuid = property.getValue();
          break;
        }
      }
    } catch (Exception ex) {
      // Nothing has been written at this point, so the failure is logged and rethrown without a
      // rollback.
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to refresh file system, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, ex);
      LOGGER.warning(msg.getBundleKey(), ex);
      throw ese;
    }
  }

  /**
   * Sends the element's UUID, name, description and shareable flag from the message bean to one
   * attribute-update job, using the bean's manager name.
   */
  public EMJobInfoBean submitSetStorageElementAttributesJob(StorageElementMessageBean storageElementMessage) {
    try {
      StorageManagerFactory.getInstance();
      StorageManager manager = StorageManagerFactory.getStorageManager();

      EMJobInfoBean bean = manager.submitSetStorageElementAttributesJob(storageElementMessage.getOvmMgrName(), storageElementMessage.getStorageElementUUID(),
                                                                        storageElementMessage.getStorageElementName(), storageElementMessage.getStorageElementDescription(), storageElementMessage.isShareable());
      closeTxn();
      return bean;
    } catch (Exception e) {
      LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to edit LUN, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
      LOGGER.warning(msg.getBundleKey(), e);
      rollBackTxn();
      throw ese;
    }
  }

  /**
   * Submits a resize of the physical disk with the new size taken from the message bean.
   */
  public EMJobInfoBean submitResizeStorageElementJob(StorageElementMessageBean storageElementMessage) {
    try {
      StorageManagerFactory.getInstance();
      StorageManager manager = StorageManagerFactory.getStorageManager();
      EMJobInfoBean bean = manager.submitResizePhysicalDiskJob(storageElementMessage.getOvmMgrName(), storageElementMessage.getStorageElementUUID(), storageElementMessage.getNewSize());
      closeTxn();
      return bean;
    } catch (Exception e) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to edit LUN, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
      LOGGER.warning(msg.getBundleKey(), e);
      rollBackTxn();
      throw ese;
    }
  }

  /**
   * Deletes one physical disk by its UUID through a job, with the usual commit and rollback
   * handling.
   */
  public EMJobInfoBean submitDeleteStorageElementJob(StorageElementMessageBean storageElementMessage) {
    try {
      StorageManagerFactory.getInstance();
      StorageManager manager = StorageManagerFactory.getStorageManager();

      EMJobInfoBean bean = manager.deletePhysicalDiskJob(storageElementMessage.getOvmMgrName(), storageElementMessage.getStorageElementUUID());
      closeTxn();
      return bean;
    } catch (Exception e) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to delete physical disk, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
      LOGGER.warning(msg.getBundleKey(), e);
      rollBackTxn();
      throw ese;
    }
  }

  /**
   * The message bean supplies only the manager name. The array UUID and the server UUIDs to rescan
   * come from the separate parameters.
   */
  public EMJobInfoBean submitRescanPhysicalDisksJob(StorageElementMessageBean storageElementMessage, String storageArrayUUID, List<String> selectServerUUIds) {
    try {
      StorageManagerFactory.getInstance();
      StorageManager manager = StorageManagerFactory.getStorageManager();

      EMJobInfoBean bean = manager.rescanPhysicalDisksJob(storageElementMessage.getOvmMgrName(), storageArrayUUID, selectServerUUIds);
      closeTxn();
      return bean;
    } catch (Exception e) {
      LocalizedMessage msg =
        new LocalizedMessage("An error was encountered while attempting to rescan physical disks, Please see log for detail.");
      EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, e);
      LOGGER.warning(msg.getBundleKey(), e);
      rollBackTxn();
      throw ese;
    }
  }

  public void setAccessPort(String accessPort) {
    this.accessPort = accessPort;
  }

  public String getAccessPort() {
    return accessPort;
  }

  public void setAccessUser(String accessUser) {
    this.accessUser = accessUser;
  }

  public String getAccessUser() {
    return accessUser;
  }

  public void setAccessPasswd(String accessPasswd) {
    this.accessPasswd = accessPasswd;
  }

  public String getAccessPasswd() {
    return accessPasswd;
  }

  public void setUseChap(boolean useChap) {
    this.useChap = useChap;
  }

  public boolean isUseChap() {
    return useChap;
  }

  public void setLipscan(boolean lipscan) {
    this.lipscan = lipscan;
  }

  public boolean isLipscan() {
    return lipscan;
  }

  public void setPrivData(String privData) {
    this.privData = privData;
  }

  public String getPrivData() {
    return privData;
  }

  public void setDisablePrivData(boolean disablePrivData) {
    this.disablePrivData = disablePrivData;
  }

  public boolean isDisablePrivData() {
    return disablePrivData;
  }

  public void setPrivDataDesc(String privDataDesc) {
    this.privDataDesc = privDataDesc;
  }

  public String getPrivDataDesc() {
    return privDataDesc;
  }

  public void setScsi(boolean scsi) {
    this.scsi = scsi;
  }

  /**
   * Derived: true in file-server mode. In array mode it gives the same result as isAccessHost,
   * true only for a SAN type.
   */
  public boolean isScsi() {
    if (this.fileServer) {
      return true;
    } else {
      if (null != storageType && isSAN(storageType)) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Checks the OPERATOR_TARGET privilege on the manager target, using the connection from the
   * current execution context.
   */
  public void checkAndSetOperatorPrivilege() {
    if (ovmID != null) {
      try {
          Connection conn = EMExecutionContext.getExecutionContext().getConnection();
          PrivilegeType[] priv = { PrivilegeType.OPERATOR_TARGET };
          // The privilegeCheck called here comes from a different VtServiceUtil class than the one
          // imported for the version checks.
          hasOperatorPrivilege = oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck(ovmID, "oracle_vm_manager", priv, conn);
      } catch (SQLException sqle) {
            LOGGER.warning("Unable to get connection from EMExecutionContext to check for privilege", sqle);
      } catch (InvalidTargetException ite) {
            LOGGER.warning("Cannot check privilege. Target " + ovmID + " (" + "oracle_vm_manager" +  ") is not valid.", ite);
      } catch (VirtualizationException ve) {
            LOGGER.warning("Error while checking privilege for target " + ovmID + " (" + "oracle_vm_manager" + ")", ve);
      }
    }
  }

  public boolean getHasOperatorPrivilege() {
    return hasOperatorPrivilege;
  }

  public void setHasPlugin(boolean hasPlugin) {
    this.hasPlugin = hasPlugin;
  }

  /**
   * The answer comes from the plugin lists filled by fetchData, not from the hasPlugin field.
   */
  public boolean isHasPlugin() {
    //true if there is at least one fileServerPlugin or one arrayPlugin
    if (null != fileServerPlugins && !fileServerPlugins.isEmpty()) {
      return true;
    } else if (null != arrayPlugins && !arrayPlugins.isEmpty()) {
      return true;
    } else {
      return false;
    }
  }

  public void setDeleteButtonDisabled(boolean deleteButtonDisabled) {
    this.deleteButtonDisabled = deleteButtonDisabled;
  }

  public boolean isDeleteButtonDisabled() {
    //no storage server selected, so button is disabled
    if (!this.ssSelected) {
      return true;
    }
    
    // Here ssSelected is true, so selectedSS and its storage server must be present.
    StorageServer ss = selectedSS.getStorageServer();
    StorageServerType type = ss.getStorageServerType();
    if (type == StorageServerType.FibreChannelStorageArray || type == StorageServerType.iSCSIStorageArray) {
      // Only FibreChannel and iSCSI arrays are cast to StorageArray. Every other selected type,
      // including local arrays, leaves the button enabled.
      StorageArray sa = (StorageArray)ss;
      if (sa.isDefaultArray()){
        //for default array delete is not allowed
        return true;
      }
    }
    return false;
  }

  /**
   * Commits the current connection. If the commit fails, it rolls back and rethrows the error to the
   * caller, which logs it.
   */
  private void closeTxn() {
    // The connection belongs to the current execution context and is shared with the rollBackTxn
    // calls made by the submit methods.
    Connection conn = null;
    try {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      conn.commit();
    } catch (Exception ex) {
      // A failed rollback is only logged, so the commit failure is the error that gets thrown.
      if (null != conn) {
        try {
          conn.rollback();
        } catch (Exception e) {
          LOGGER.severe(e.getMessage(), e);
        }
      }
      // The wrapped exception is not checked, so the submit methods' catch blocks still receive
      // it.
      throw new IllegalStateException(ex);
    }
  }

  /**
   * Never throws. Errors from getting the connection or from rolling back are logged, so the
   * caller's own exception is the one that reaches the page.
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

  public void setStorageName(String storageName) {
    this.storageName = storageName;
  }

  public String getStorageName() {
    return storageName;
  }

  public void setKnownStorageNames(List<SelectItem> knownStorageNames) {
    this.knownStorageNames = knownStorageNames;
  }

  public List<SelectItem> getKnownStorageNames() {
    return knownStorageNames;
  }

  public void setCfg_step(boolean cfg_step) {
    this.cfg_step = cfg_step;
  }

  public boolean isCfg_step() {
    return cfg_step;
  }

  public void setSetsn_step(boolean setsn_step) {
    this.setsn_step = setsn_step;
  }

  public boolean isSetsn_step() {
    return setsn_step;
  }

  /**
   * Puts the dialog back on its first step and clears the name choices and admin servers. The
   * newSS fields and storageName keep their values.
   */
  public void initCreateStorageServer() {
    cfg_step = true;
    setsn_step = false;
    admins_step = false;
    knownStorageNames.clear();
    selectedAdminServers.clear();
  }

  /**
   * Loads the storage names the selected plugin knows for the entered admin credentials. Its
   * results fill knownStorageNames and may set storageName.
   */
  public void setStorageNames() {
    // If either version flag is set, no lookup is made, and storageNameRequired becomes false.
    if (greatOrEqual121030 || greatOrEqual311) {
      storageNameRequired = false;
      return;
    }

    {
      try {
        // As in fetchData, a failure to set the read context is shown and logged, and the lookup
        // still goes ahead.
        EMOVMIntegrationContext.setOMSReadContext(getOvmID(), "oracle_vm_manager");
      } catch (EMOVMCommunicationServiceException e) {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                 "MSG_ERROR_SUMMARY",
                                 "MSG_ERROR_MSG");
        LOGGER.severe(e.getMessage(), e);
      }
    }

    List<String> storageNames = null;
    StorageManagerFactory.getInstance();

    StorageManager mgr = StorageManagerFactory.getStorageManager();
    StoragePlugin sp = getNewSSPlugin();

    try {
      storageNames = mgr.getKnownStorageNames(getNewSSName(),
                                              getNewSSAdminHost(),
                                              getNewSSAdminUser(),
                                              getNewSSAdminPass(), sp.getUUID(),
                                              getStorageType());
    } catch (VirtualizationException ex) {
      // A failed lookup gives an empty name list, so a required name then has no choices.
      LOGGER.severe("error gettting storage names", ex);
      storageNames = new ArrayList<String>();
    }

    // knownStorageNames is rebuilt only when the plugin requires a storage name; otherwise it
    // keeps its earlier entries.
    storageNameRequired = sp.isStorageNameRequired();
    if (storageNameRequired) {
      knownStorageNames.clear();
      for (String storageName : storageNames) {
        // Only the first name is taken as the default, and only if storageName is still null;
        // names are listed in the order the manager returned them.
        if (getStorageName() == null) {
          this.storageName = storageName;
        }
        knownStorageNames.add(new SelectItem(storageName, storageName));
      }
    }
  }

  public void setStorageNameRequired(boolean storageNameRequired) {
    this.storageNameRequired = storageNameRequired;
  }

  public boolean isStorageNameRequired() {
    return storageNameRequired;
  }

  public void setAdmins_step(boolean admins_step) {
    this.admins_step = admins_step;
  }

  public boolean isAdmins_step() {
    return admins_step;
  }

  public void setSelectedAdminServers(List<Server> selectedAdminServers) {
    this.selectedAdminServers = selectedAdminServers;
  }

  public List<Server> getSelectedAdminServers() {
    return selectedAdminServers;
  }

  /**
   * Accessors for the deprecated raw comparison result; it holds -1 until initializData assigns
   * it.
   */
  public void setVersion_121030(int version_121030) {
    this.version_121030 = version_121030;
  }

  public int getVersion_121030() {
    return version_121030;
  }

  /**
   * Setters for the version flags override the values initializData computed; nothing in this
   * class recomputes them later.
   */
  public void setGreatOrEqual121030(boolean greatOrEqual121030) {
    this.greatOrEqual121030 = greatOrEqual121030;
  }

  public boolean isGreatOrEqual121030() {
    return greatOrEqual121030;
  }

  public void setGreatOrEqual121050(boolean greatOrEqual121050) {
    this.greatOrEqual121050 = greatOrEqual121050;
  }

  public boolean isGreatOrEqual121050() {
    return greatOrEqual121050;
  }

  public void setGreatOrEqual311(boolean greatOrEqual311) {
    this.greatOrEqual311 = greatOrEqual311;
  }

  public boolean isGreatOrEqual311() {
    return greatOrEqual311;
  }

  public void setGreatOrEqual321(boolean greatOrEqual321) {
    this.greatOrEqual321 = greatOrEqual321;
  }

  public boolean isGreatOrEqual321() {
    return greatOrEqual321;
  }

  public void setAgentVtPlugin133(boolean agentVtPlugin133) {
    this.agentVtPlugin133 = agentVtPlugin133;
  }

  public boolean isAgentVtPlugin133() {
    return agentVtPlugin133;
  }

    /**
     * Accessors for the flag set when the manager comparison against 3.4.5 returns zero or more.
     */
    public void setOvmMgr345(boolean ovmMgr345) {
        this.ovmMgr345 = ovmMgr345;
    }

    public boolean isOvmMgr345() {
        return ovmMgr345;
    }
}
