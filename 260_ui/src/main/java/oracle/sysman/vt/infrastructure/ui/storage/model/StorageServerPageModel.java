/*
 * Backs a storage server detail page. Construction reads the server id from page flow scope and
 * the manager target name from the request, sets version flags, and loads the storage server, its
 * admin servers and the manager's storage initiators. Whether the server is a file server or a
 * storage array decides which state gets filled: file systems, or volume groups with plugin and
 * storage-name flags. Getters build JSF SelectItem lists and filtered tables from that cached
 * state, some on every call and one only once. Dialog selections, QoS mappings and button flags
 * sit in fields the page writes and reads back, and all data is reloaded only through
 * initializeData.
 */
package oracle.sysman.vt.infrastructure.ui.storage.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServerAccessGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageInitiator;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.VolumeGroup;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.infrastructure.ui.StoragePageModel;
import oracle.sysman.vt.infrastructure.ui.StorageServerSummaryUI;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.infrastructure.ui.storage.StorageElementMessageBean;
import oracle.sysman.vt.infrastructure.ui.storage.pojo.StorageArrayAccessHostBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.common.util.QosUtil;

/**
 * Overrides the EMObject initializeData hook, which the constructor calls once after it has built
 * the selection lists that the hook relies on.
 */
public class StorageServerPageModel extends EMObject
{
  private static final Logger logger = Logger.getLogger(StorageServerPageModel.class);

  /**
   * Every disable flag for a button starts true, so the button stays disabled until page code
   * clears the flag through its setter.
   */
  private boolean disableDeleteServerBtn = true;

  private boolean disableRefreshBtn = true;

  /**
   * The name and UUID are filled together by setSelectedRefreshFileSystemServer; the UUID stays
   * null when the target has no matching property.
   */
  private String selectedRefreshFileSystemServerName;

  private String selectedRefreshFileSystemServerUuid;

  /**
   * addSelectedFileSystem keeps this list free of UUID duplicates for entries that have a UUID.
   */
  private List<FileSystem> selectedFileSystems = new ArrayList<FileSystem>();

  private SelectorParams serverSelectorParam = null;

  private List<String> selectedServerNamesForRescan = null;

  private boolean disableRescanBtn = true;

  private LunCloneMessageBean messageBean;

  private boolean disableCloneBtn = true;

  private boolean disableResizeBtn = true;

  private boolean disableEditBtn = true;

  private boolean disableCreateFSBtn = true;

  private StorageElementMessageBean storageElementMessage = null;

  /**
   * Loaded by fetchData from the storage manager for the current storage server id. The selected,
   * added and removed lists below start as empty lists built in the constructor.
   */
  private List<Server> adminServers;
  private List<Server> selectedAdminServers;
  private List<Server> addedAdminServers;
  private List<Server> removedAdminServers;

  /**
   * Derived in initializeData from the plugin and manager version flags; a later setter call can
   * override it.
   */
  private boolean refreshServerSupported;
  private List<Server> selectedRefreshServers;
  /**
   * Holds the servers checked in the refresh list; isDeleteRefreshServerEnable reads its size, so
   * it must never be null.
   */
  private List<Server> tmpSelectedRefreshServers;
  private boolean deleteRefreshServerEnable;

  /**
   * fetchData replaces this with the server's raw mapping list; the getter and setters pass it
   * through getFilteredStorageQos.
   */
  private List<StorageQosObject> qosSelectedList = null;
  private List<StorageQosObject> editQosSelectedList = null;
  /**
   * Vendor QoS names from the storage server, with one extra empty entry appended when the list is
   * non-empty.
   */
  private List<String> vendorQos = null;
  private boolean vendorQosAvailable = false;
  private StorageQosObject selectedStorageQos = null;

  /**
   * Holds initiators for the whole manager, not only this storage server; the access group dialogs
   * filter them by protocol.
   */
  private List<StorageInitiator> storageInitiators;
  /**
   * Selections for the create and edit access group dialogs. Their getters replace null with an
   * empty list, and the available-item builders reset or refill them.
   */
  private List<StorageInitiator> selectedSIsForEditAG;
  private List<StorageInitiator> selectedSIsForCreateAG;
  private List<FileSystem> selectedFSsForCreateAG;
  private List<FileSystem> selectedFSsForEditAG;
  private List<FileSystem> fileSystems;
  private FileServerAccessGroup selectedNfsAccessGroup;

  private List<Server> selectedServersForCreateAG;
  private List<Server> selectedServersForEditAG;
  private List<Server> serversForCreateAG;
  private List<Server> serversForEditAG;

  private AccessGroup selectedAccessGrp; 
  private List<StorageElement> selectedStorageElements;
  /**
   * Built on the first getAvailablePhysicalDisks call and reused afterwards; set it to null
   * through its setter to force a rebuild.
   */
  private List<SelectItem> physicalDisksList = null;
 
  private boolean diableEditVolGrp = true;

  /**
   * Search filters for the file system, physical disk and access group tables; null or blank means
   * no filter.
   */
  private String fsQueryString;
  private String pdQueryString;
  private String agQueryString;

  private Server selectedServer;
  private String fileSystemName;
  private String fileSysDesc;
  /**
   * Stays false unless checkAndSetOperatorPrivilege gets an answer. Every failure is only logged,
   * so the page falls back to no operator privilege.
   */
  private boolean hasOperatorPrivilege = false;

  /**
   * Read from pageFlowScope in initializeData; fetchData looks the storage server up by this id.
   */
  private String storageServerID;

  private StorageElement selectedStorageElement;

  private String storageName;
  private List<SelectItem> knownStorageNames;
  /**
   * When true, knownStorageNames holds the choices and storageName the current one; both are set
   * in fetchData for arrays only.
   */
  private boolean storageNameRequired = false;
  private AccessDescriptor selectedAccessDescriptor;
  private StorageArrayAccessHostBean popupAccessHostBean;

  /**
   * Copied from the array's CHAP setting when a storage array is loaded.
   */
  private boolean useChapForAll;
  private boolean accessHostSelected;
  
  /**
   * Version flags set in initializeData. Each stays false if its comparison is below the threshold
   * or if an earlier comparison throws.
   */
  private boolean agentVtPluginGorE121030;
  private boolean agentVtPluginGorE121050;
  private boolean ovmGorE311;
  private boolean ovmGorE321;

  private boolean agentVtPlugin133;
  private boolean ovmMgr345;

  /**
   * Only changed through its setter; nothing in this class derives it.
   */
  private boolean lipscan;

  public void setSummary(StorageServerSummaryUI summary)
  {
    this.summary = summary;
  }

  public StorageServerSummaryUI getSummary()
  {
    return summary;
  }

  public void setFileServer(FileServer fs)
  {
    this.fileServer = fs;
  }

  public FileServer getFileServer()
  {
    return fileServer;
  }

  /**
   * storageElementMessage must exist before initializeData runs, because initializeData calls
   * setOvmMgrName on it.
   */
  public StorageServerPageModel()
  {
    storageElementMessage = new StorageElementMessageBean();
    selectedAdminServers = new ArrayList<Server>();
    addedAdminServers = new ArrayList<Server>();
    removedAdminServers = new ArrayList<Server>();
    selectedRefreshServers = new ArrayList<Server>();
    tmpSelectedRefreshServers = new ArrayList<Server>();

    initializeData(); 
  }

  /**
   * Resets the per-load lists, reads the manager name and storage server id, sets the version
   * flags, loads data and then checks privileges. The manager name must be read first, because
   * every later step is keyed on it.
   */
  @Override
  public void initializeData()
  {
    // Fresh lists stop a reload from showing initiators or file systems left over from an earlier
    // load if fetchData does not replace them.
    storageInitiators = new ArrayList<StorageInitiator>();
    fileSystems = new ArrayList<FileSystem>();
    ovmMgrName = UIUtils.getTargetNameFromParam();
    qosSelectedList = new ArrayList<StorageQosObject>();
    editQosSelectedList = new ArrayList<StorageQosObject>();

    // A new message bean is created on each load and gets the current manager name.
    messageBean = new LunCloneMessageBean();
    messageBean.setOvmMgrName(ovmMgrName);
    storageServerID = (String)AdfUtil.resolveVariable("pageFlowScope.storageServerID");
    storageElementMessage.setOvmMgrName(ovmMgrName);

    // All comparisons share one try block. If one throws, the flags after it keep their earlier
    // values, which are false on the first load.
    try
    {
      if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.3.0") >= 0)
        agentVtPluginGorE121030 = true;
      if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.5.0") >= 0)
        agentVtPluginGorE121050 = true;
      if (VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.1.1") >= 0)
        ovmGorE311 = true;
      if (VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.2.1") >= 0)
        ovmGorE321 = true;
	  // Refreshing servers needs both the 12.1.0.5.0 plugin check and the 3.2.1 manager check to
	  // pass.
	  refreshServerSupported= agentVtPluginGorE121050 && ovmGorE321;

      if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "13.3.1.0.0") >= 0)
        agentVtPlugin133 = true;
      if (VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.4.5") >= 0)
        ovmMgr345 = true;
    }
    catch(Exception ex)
    {
      // Version lookup failures are logged at info level only; loading goes on with whatever flags
      // were set before the failure.
      logger.info(ex.getMessage(), new Object[]{ex});
    }

    // Data is loaded before the privilege check; a load failure throws EMSystemException and skips
    // the privilege check.
    refreshData();

    checkAndSetOperatorPrivilege();
  }

  /**
   * Target name of the manager, read in initializeData from the request parameter.
   */
  private String ovmMgrName;
  /**
   * Flags filled by fetchData from the loaded server. storageType stays an empty string if no
   * server is found.
   */
  private boolean storageArray = false;
  private boolean multipath = false;
  private boolean genericPlugin = false;
  private boolean localStorageServer = false;
  private boolean fiberChannelStorage = false;
  private String storageType = "";

  StoragePageModel storagePageModelBean;
  private FileServer fileServer;
  private StorageServer storageServer;
  private StorageArray array;
  private List<VolumeGroup> volumeGroups = null;
  private VolumeGroup volumeGroup = null;
  private String se_name;
  private String se_desc;
  private Double se_size;
  private boolean se_shareable = false;
  private boolean thinprovision = true;
  private String accessGroupName;
  private String accessGroupDesc;
  private String volumegrpName;
  private String volumeGrpDesc;
  private VolumeGroup selectedVolumeGrp;
  private String fileSysName;
  private String filesysDesc;
  private FileSystem selectedFileSys;
  private StorageServerSummaryUI summary;
  
  /**
   * Refresh server external datas
   */
  private void refreshData()
  {
    fetchData();    
  }

  /**
   * Retrieve external data
   */
  private void fetchData()
  {
    try
    {
      // A failure here is only logged, and loading continues without that read context.
      EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
    }
    catch(Exception e)
    {
      logger.severe("fetchData error", e);
    }
    
    // The returned instance is not kept; only the static getStorageManager result is used.
    StorageManagerFactory.getInstance();
    StorageManager mgr = StorageManagerFactory.getStorageManager();
    try
    {
      this.storageServer = mgr.getStorageServer(this.storageServerID);
        adminServers = mgr.getAdminServers(storageServerID);
    }
    catch(VirtualizationException ex)
    {
      logger.severe(ex.getMessage(), ex);
      LocalizedMessage msgSummary = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
      
      throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, ex);
    }

    // With no storage server, every derived flag and QoS list keeps its earlier value, but
    // initiators are still loaded.
    if(this.storageServer != null)
    {
      // The type name is stored for display and compared further down with a fixed string to
      // detect fibre channel arrays.
      this.storageType = this.storageServer.getStorageServerType().getName();
      StorageServerType type = this.storageServer.getStorageServerType();
      // Local file servers and local arrays both count as local; a default array sets the same
      // flag further down.
      if(type == StorageServerType.LocalFileServer || type == StorageServerType.LocalStorageArray)
      {
        localStorageServer = true;
      }

      // A file server supplies file systems and clears storageArray; volume groups keep their
      // earlier value.
      if(this.storageServer instanceof FileServer)
      {
        this.fileServer = (FileServer)this.storageServer;
        this.fileSystems = fileServer.getFileSystems();
        this.storageArray = false;
      }
      else if(this.storageServer instanceof StorageArray)
      {
        this.array = (StorageArray)this.storageServer;
        this.storageArray = true;
        this.volumeGroups = array.getVolumeGroups();
        if (this.storageServer.getStoragePlugin().isGenericPlugin())
        {
          this.genericPlugin = true;
        }
        if(array.isDefaultArray())
        {
          this.localStorageServer = true;
        }
        if(this.storageType.equals("Fiber Channel Storage Array"))
        {
          this.fiberChannelStorage = true;
        }
        this.useChapForAll = array.isUseChap();
        // Multipath needs both version flags and a plugin that reports multipath support.
        if(agentVtPluginGorE121050 && ovmGorE321 && array.getStoragePlugin().isMultipathSupported()) 
            this.multipath = true;
       
        if (array.getStoragePlugin().isStorageNameRequired())
        {
          // The controller's name comes first. The loop only fills storageName from the first
          // known name if the controller returned null. For example, with a null controller and
          // known names a and b, storageName becomes a and the list offers a and b.
          this.storageName = array.getStorageNameController();
          storageNameRequired = true;
          knownStorageNames = new ArrayList<SelectItem>();
          knownStorageNames.clear();
          for (String name :storageServer.getKnownStorageNames())
          {
            if (getStorageName() == null)
              setStorageName(name);

            knownStorageNames.add(new SelectItem(name, name));
          }
        }
        else
        {
          this.storageName = null;
          storageNameRequired = false;
        }
      }

      vendorQos = storageServer.getVendorQosList();
      if (vendorQos != null) 
      {
        // Only a non-empty vendor list marks vendor QoS as available, so a null or empty list
        // leaves vendorQosAvailable unchanged.
        if (vendorQos.size() > 0) 
        {
          vendorQosAvailable = true;
          // One empty entry goes after the vendor names, so two vendor names give three entries.
          vendorQos.add("");
        }
      }
      // Stored unfiltered here; filtering happens when the list is read or set.
      qosSelectedList = this.storageServer.getEmQosMappingList(); 
    }

    ServerManager svrManager = ServerManagerFactory.getInstance().getServerManager();
    try
    {
      // Initiators are loaded for the whole manager, not only for this storage server.
      storageInitiators = svrManager.getStorageInitiators(ovmMgrName); 
    }
    catch(VirtualizationException ex)
    {
      logger.severe(ex.getMessage(), ex);
      LocalizedMessage msgSummary = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
      
      throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, ex);
    }
  }
 
  /**
   * Keeps each entry of the given list whose name matches a QoS name read from the EM repository
   * through the execution context's connection, cast to OracleConnection. For example, the input
   * gold and silver against a repository holding gold gives gold. The nested loop adds an entry
   * once per matching repository row. Any exception, including a null input list, is logged and
   * the entries collected so far are returned, which can be an empty list.
   */
  public List<StorageQosObject> getFilteredStorageQos(List<StorageQosObject> editQosSelectedList) {
    List<StorageQosObject> emQosList = new ArrayList<StorageQosObject>();
    List<StorageQosObject> tempList = new ArrayList<StorageQosObject>();
    try 
    {
      emQosList = QosUtil.getEMStorageQos((OracleConnection) EMExecutionContext.getExecutionContext().getConnection());
      for (StorageQosObject qos : editQosSelectedList) {
        for (StorageQosObject emQos : emQosList) {
          if (emQos.getName().equals(qos.getName())) {
            tempList.add(qos);
          }
        }
      }       
    } 
    catch (Exception ex) 
    {
      logger.severe(ex.getMessage(), ex);
    }
    return tempList;     
  }

  public void setOvmMgrName(String ovmMgrName)
  {
    this.ovmMgrName = ovmMgrName;
  }

  public String getOvmMgrName()
  {
    return ovmMgrName;
  }

  public void setStoragePageModelBean(StoragePageModel storagePageModelBean)
  {
    this.storagePageModelBean = storagePageModelBean;
  }

  public StoragePageModel getStoragePageModelBean()
  {
    return storagePageModelBean;
  }

  public void setStorageArray(boolean storageArray)
  {
    this.storageArray = storageArray;
  }

  public boolean isStorageArray()
  {
    return storageArray;
  }

  public void setStorageServer(StorageServer storageServer)
  {
    this.storageServer = storageServer;
  }

  public StorageServer getStorageServer()
  {
    return storageServer;
  }

  public void setArray(StorageArray array)
  {
    this.array = array;
  }

  public StorageArray getArray()
  {
    return array;
  }

  public void setDisableDeleteServerBtn(boolean disableDeleteServerBtn)
  {
    this.disableDeleteServerBtn = disableDeleteServerBtn;
  }

  public boolean isDisableDeleteServerBtn()
  {
    return disableDeleteServerBtn;
  }

  public void setVolumeGroups(List<VolumeGroup> volumeGroups)
  {
    this.volumeGroups = volumeGroups;
  }

  public List<VolumeGroup> getVolumeGroups()
  {
    return volumeGroups;
  }

  public void setVolumeGroup(VolumeGroup volumeGroup)
  {
    this.volumeGroup = volumeGroup;
  }

  public VolumeGroup getVolumeGroup()
  {
    return volumeGroup;
  }

  public void setSe_name(String se_name)
  {
    this.se_name = se_name;
  }

  public String getSe_name()
  {
    return se_name;
  }

  public void setSe_desc(String se_desc)
  {
    this.se_desc = se_desc;
  }

  public String getSe_desc()
  {
    return se_desc;
  }

  public void setSe_size(Double se_size)
  {
    this.se_size = se_size;
  }

  public Double getSe_size()
  {
    return se_size;
  }

  public void setSe_shareable(boolean se_shareable)
  {
    this.se_shareable = se_shareable;
  }

  public boolean isSe_shareable()
  {
    return se_shareable;
  }

  public boolean isDisableCloneBtn()
  {
    return this.disableCloneBtn;
  }

  public void setDisableCloneBtn(boolean disable)
  {
    this.disableCloneBtn = disable;
  }

  public LunCloneMessageBean getMessageBean()
  {
    return messageBean;
  }

  public void setMessageBean(LunCloneMessageBean message)
  {
    this.messageBean = message;
  }

  /**
   * Rebuilds the items on each call, labelled by display name. As a side effect, the first group
   * becomes the selected volume group when none is selected. With groups vg1 and vg2 and nothing
   * selected, vg1 is selected.
   */
  public List<SelectItem> getVolumeGroupItems()
  {
    List<SelectItem> result = new ArrayList<SelectItem>();

    SelectItem item =  null;
    if(null != volumeGroups && (!volumeGroups.isEmpty()))
    {
      for (VolumeGroup vg: volumeGroups)
      {
        item = new SelectItem(vg, vg.getDisplayName());

        if(null == getVolumeGroup())
        {
          setVolumeGroup(vg);
        }

        result.add(item);
      }
    }
    return result;
  }

  public void setDisableResizeBtn(boolean disableResizeBtn)
  {
    this.disableResizeBtn = disableResizeBtn;
  }

  public boolean isDisableResizeBtn()
  {
    return disableResizeBtn;
  }

  public void setGenericPlugin(boolean genericPlugin)
  {
    this.genericPlugin = genericPlugin;
  }

  public boolean isGenericPlugin()
  {
    return genericPlugin;
  }

  public void setDisableEditBtn(boolean disableEditBtn)
  {
    this.disableEditBtn = disableEditBtn;
  }

  public boolean isDisableEditBtn()
  {
    return disableEditBtn;
  }

  public void setStorageElementMessage(StorageElementMessageBean storageElementMessage)
  {
    this.storageElementMessage = storageElementMessage;
  }

  public StorageElementMessageBean getStorageElementMessage()
  {
    return storageElementMessage;
  }

  public void setAdminServers(List<Server> adminServers)
  {
    this.adminServers = adminServers;
  }

  public List<Server> getAdminServers()
  {
    return adminServers;
  }

  public void setSelectedAdminServers(List<Server> selectedAdminServers) {
      this.selectedAdminServers = selectedAdminServers;
  }

  public List<Server> getSelectedAdminServers() {
      return selectedAdminServers;
  }

  public void setDisableRefreshBtn(boolean disableRefreshBtn) {
      this.disableRefreshBtn = disableRefreshBtn;
  }

  public boolean isDisableRefreshBtn() {
      return disableRefreshBtn;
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

  public void setSelectedFileSystems(List<FileSystem> selectedFileSystems) {
      this.selectedFileSystems = selectedFileSystems;
  }

  public List<FileSystem> getSelectedFileSystems() {
      return selectedFileSystems;
  }

  /**
   * Duplicates are matched by UUID. A null file system or one with a null UUID never matches, so
   * it is always appended.
   */
  public void addSelectedFileSystem(FileSystem fs) {
      boolean flag = false;
      for(FileSystem f : selectedFileSystems) {
          if(fs != null && fs.getUUID() != null && f.getUUID().equals(fs.getUUID())) {
              flag = true;
              break;
          }
      }
      if(!flag) {
          selectedFileSystems.add(fs);
      }
  }

  /**
   * Removes the first entry with the same UUID. The break matters, because going on iterating
   * after a removal inside for-each would throw ConcurrentModificationException.
   */
  public void removeSelectedFileSystem(FileSystem fs) {
      for(FileSystem f : selectedFileSystems) {
          if(fs != null && fs.getUUID() != null && f.getUUID().equals(fs.getUUID())) {
              selectedFileSystems.remove(f);
              break;
          }
      }
  }

  /**
   * Takes the name from the chosen target and looks up its OVMTargetUuid property through the
   * entity manager. The UUID is cleared first, so a target without that property leaves it null.
   * Lookup failures are logged and rethrown as EMSystemException.
   */
  public void setSelectedRefreshFileSystemServer(TargetSelectorTarget server) {
      this.selectedRefreshFileSystemServerUuid = null;
      this.selectedRefreshFileSystemServerName = server.getTargetName();
      try {
              ManageableEntity me = new ManageableEntity(server.getTargetType(), server.getTargetName());
              TargetProperty[] props = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), me);
              for(TargetProperty property: props) {
                      if (property.getName().equals("OVMTargetUuid")) {
                              this.selectedRefreshFileSystemServerUuid = property.getValue();
                              break;
                      }
              }

      } catch (Exception ex) {
              LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to refresh file system, Please see log for detail.");
              EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, ex);
              logger.warning(msg.getBundleKey(), ex);
              throw ese;
      }
  }

  public void setFsQueryString(String fsQueryString) {
      this.fsQueryString = fsQueryString;
  }

  public String getFsQueryString() {
      return fsQueryString;
  }

  public void setPdQueryString(String pdQueryString) {
      this.pdQueryString = pdQueryString;
  }

  public String getPdQueryString() {
      return pdQueryString;
  }

  /**
   * A blank query returns the array's full list as is. Otherwise it keeps elements whose display
   * name contains the trimmed query as a case-sensitive substring, so " lun1 " matches data_lun10.
   * It returns null when a query is set and the array has no elements.
   */
  public List<StorageElement> getStorageElementList() {
      List<StorageElement> rtnVal = null;
      if(pdQueryString==null || "".equals(pdQueryString.trim())) {
          rtnVal = array.getStorageElements();
      } else {
          if(array!=null && array.getStorageElements()!=null && array.getStorageElements().size()>0) {
              rtnVal = new ArrayList<StorageElement>();
              for(StorageElement se: array.getStorageElements()) {
                  if(se.getDisplayName().indexOf(pdQueryString.trim())!=-1) {
                      rtnVal.add(se);
                  }
              }
          }
      }
      return rtnVal;
  }

  public void setAgQueryString(String agQueryString) {
      this.agQueryString = agQueryString;
  }

  public String getAgQueryString() {
      return agQueryString;
  }

  public List<AccessGroup> getAccessGroupList() {
	  List<AccessGroup> rtnVal = null;

	  // If no current search has been performed, then just return all access groups
	  if(agQueryString==null || "".equals(agQueryString.trim())) {
		  rtnVal = array.getAccessGroups();
	  }
	  else {
		  // Iterate through access groups to find matching string
		  if(array!=null && array.getAccessGroups()!=null && array.getAccessGroups().size()>0) {
			  rtnVal = new ArrayList<AccessGroup>();

			  // Check each name of access group to see if it contains the filter, 
			  // add to list to return if does
			  for(AccessGroup ag: array.getAccessGroups()) {
				  if(ag.getName().indexOf(agQueryString.trim())!=-1) {
					  rtnVal.add(ag);
				  }
			  }
		  }
	  }
	  return rtnVal;
  }

  /**
   * Same filtering as the element list, matched on file system names of the loaded file server.
   */
  public List<FileSystem> getFileSystemList() {
      List<FileSystem> rtnVal = null;
      if(fsQueryString==null || "".equals(fsQueryString.trim())) {
          rtnVal = fileServer.getFileSystems();
      } else {
          if(fileServer!=null && fileServer.getFileSystems()!=null && fileServer.getFileSystems().size()>0) {
              rtnVal = new ArrayList<FileSystem>();
              for(FileSystem fs: fileServer.getFileSystems()) {
                  if(fs.getName().indexOf(fsQueryString.trim())!=-1) {
                      rtnVal.add(fs);
                  }
              }
          }
      }
      return rtnVal;
  }

  public void setStorageType(String storageType) {
      this.storageType = storageType;
  }

  public String getStorageType() {
      return storageType;
  }
  public void setServerSelectorParam(SelectorParams serverSelectorParam) {
      this.serverSelectorParam = serverSelectorParam;
  }

  public SelectorParams getServerSelectorParam() {
      return serverSelectorParam;
  }

  public void setSelectedServerNamesForRescan(List<String> selectedServerNamesForRescan) {
      this.selectedServerNamesForRescan = selectedServerNamesForRescan;
  }

  public List<String> getSelectedServerNamesForRescan() {
      return selectedServerNamesForRescan;
  }

  public void setDisableRescanBtn(boolean disableRescanBtn) {
      this.disableRescanBtn = disableRescanBtn;
  }

  public boolean isDisableRescanBtn() {
      return disableRescanBtn;
  }

  /**
   * Filters on every read, so each render of this value runs a repository query.
   */
  public List<StorageQosObject> getQosSelectedList() {
      return getFilteredStorageQos(qosSelectedList);       
  }

  public void setVendorQosAvailable(boolean vendorQosAvailable) {
    this.vendorQosAvailable = vendorQosAvailable;
  }

  public boolean isVendorQosAvailable() {
    return vendorQosAvailable;
  }

  public void setVendorQos(List<String> vendorQos) {
    this.vendorQos = vendorQos;
  }

  public List<String> getVendorQos() {
    return vendorQos;
  }

  public void setSelectedStorageQos(StorageQosObject selectedStorageQos) {
    this.selectedStorageQos = selectedStorageQos;
  }

  public StorageQosObject getSelectedStorageQos() {
    return selectedStorageQos;
  }

  /**
   * Filters the given list, then hands it to setQosSelectedList, which filters it again, so both
   * fields end up holding the filtered entries.
   */
  public void setEditQosSelectedList(List<StorageQosObject> editQosSelectedList) {
      this.editQosSelectedList = getFilteredStorageQos(editQosSelectedList);
      setQosSelectedList(this.editQosSelectedList);
  }

  public List<StorageQosObject> getEditQosSelectedList() {
      return editQosSelectedList;
  }

  public void setQosSelectedList(List<StorageQosObject> qosSelectedList) {
      this.qosSelectedList = getFilteredStorageQos(qosSelectedList);
  }

  public void setAccessGroupName(String accessGroupName) {
    this.accessGroupName = accessGroupName;
  }

  public String getAccessGroupName() {
    return accessGroupName;
  }

  public void setAccessGroupDesc(String accessGroupDesc) {
    this.accessGroupDesc = accessGroupDesc;
  }

  public String getAccessGroupDesc() {
    return accessGroupDesc;
  }

  /**
   * Lists the selected NFS access group's file systems first, then the loaded file systems not
   * already in it, matched with equals. It also records the group's own file systems as the edit
   * selection. For example, a group with A on a server with A, B and C gives items A, B and C with
   * A preselected.
   */
  public List<SelectItem> getAvailableFileSystemsForEdition() {
      List<SelectItem> rtnVal = new ArrayList<SelectItem>();
      SelectItem item =  null;
      FileServer nfs = null;
      List<FileSystem> fsexist = new ArrayList<FileSystem>();
      if(null != getSelectedNfsAccessGroup() && null != getSelectedNfsAccessGroup().getFileSystems()) {
    	  for(FileSystem fs : getSelectedNfsAccessGroup().getFileSystems()) {
    		  fsexist.add(fs);
              String name = fs.getName();
              item = new SelectItem(fs, name);
              item.setDescription(fs.getDescription());
              rtnVal.add(item);
    	  } 
      }
      this.setSelectedFSsForEditAG(fsexist);

      // Other file systems are offered only when the loaded server is a file server.
      if(getStorageServer() instanceof FileServer) {
    	  nfs = (FileServer) getStorageServer();
          for(FileSystem fs : fileSystems) {
              if(!fsexist.contains(fs)) {
                  String name = fs.getName();
                  item = new SelectItem(fs, name);
                  item.setDescription(fs.getDescription());
                  rtnVal.add(item);
              }
          }
      }
      return rtnVal;
  }

  /**
   * Works like the file system edit list, for initiators labelled server display name colon
   * initiator name. The group's current initiators are listed first and preselected.
   */
  public List<SelectItem> getAvailableStorageInitiatorsForEdition() 
  {
    List<SelectItem> rtnVal = new ArrayList<SelectItem>();
    SelectItem item =  null;
    StorageArray sa = null;
    List<StorageInitiator> siexist = new ArrayList<StorageInitiator>();

    if(null != getSelectedAccessGrp() && null != getSelectedAccessGrp().getStorageInitiators()) 
    {
      for(StorageInitiator si : getSelectedAccessGrp().getStorageInitiators()) 
      {
        siexist.add(si);
          String name = si.getServer().getDisplayName() + ":" + si.getName();
          item = new SelectItem(si, name);
          item.setDescription(si.getDescription());
          rtnVal.add(item);
      } 
    }
    this.setSelectedSIsForEditAG(siexist);

    if(getStorageServer() instanceof StorageArray) 
    {
      sa = (StorageArray) getStorageServer();
      for(StorageInitiator si : storageInitiators) 
      {
        // Additional initiators must not already be in the group and must match the array's
        // protocol: iSCSI initiators for an iSCSI array and fibre channel initiators for a fibre
        // channel array.
        if(!siexist.contains(si) && 
           ((sa.isIscsi() && si.isIscsiInitiator()) ||
           (sa.isFibreChannel() && si.isFibreChannelInitiator()))) 
        {
           String name = si.getServer().getDisplayName() + ":" + si.getName();
           item = new SelectItem(si, name);
           item.setDescription(si.getDescription());
           rtnVal.add(item);
        }
      }
    }
    return rtnVal;
  }

  public void setSelectedAccessGrp(AccessGroup selectedAccessGrp) {
     this.selectedAccessGrp = selectedAccessGrp;
  }

  public AccessGroup getSelectedAccessGrp() {
    return selectedAccessGrp;
  }

  /**
   * Built once and cached. The selected access group's disks come first and are preselected, then
   * every element of every loaded volume group not already listed, each labelled volume group name
   * colon element name.
   */
  public List<SelectItem> getAvailablePhysicalDisks() 
  {
    if (physicalDisksList == null)
    {
      physicalDisksList = new ArrayList<SelectItem>();
      SelectItem item =  null;
      List<StorageElement> agDisks = new ArrayList<StorageElement>();

      if(null != getSelectedAccessGrp() && null != getSelectedAccessGrp().getStorageElements()) 
      {
        for(StorageElement se : getSelectedAccessGrp().getStorageElements()) 
        {
          agDisks.add(se);
          item = new SelectItem(se,se.getVolumeGroup().getDisplayName() + ":" +se.getDisplayName());
          physicalDisksList.add(item);
        }
      }
      setSelectedStorageElements(agDisks);

      for(VolumeGroup vg : getVolumeGroups()) 
      {
        for(StorageElement se : vg.getStorageElements()) 
        {
          if(!agDisks.contains(se)) 
          {
             item = new SelectItem(se,se.getVolumeGroup().getDisplayName() + ":" +se.getDisplayName());
             physicalDisksList.add(item);
          }
        }
      }
    }
    return physicalDisksList ;
  }

  public void setSelectedStorageElements(List<StorageElement> selectedStorageElements) {
    this.selectedStorageElements = selectedStorageElements;
  }

  /**
   * Lazily replaces null with an empty list so the page can always bind to a list.
   */
  public List<StorageElement> getSelectedStorageElements() {
    if(null == selectedStorageElements)
    {
      selectedStorageElements = new ArrayList<StorageElement>();
    }
    return selectedStorageElements;
  }
  public void setPhysicalDisksList(List<SelectItem> physicalDisksList) {
    this.physicalDisksList = physicalDisksList;
  }

  public void setVolumegrpName(String volumegrpName) {
    this.volumegrpName = volumegrpName;
  }

  public String getVolumegrpName() {
    return volumegrpName;
  }

  public void setVolumeGrpDesc(String volumeGrpDesc) {
    this.volumeGrpDesc = volumeGrpDesc;
  }

  public String getVolumeGrpDesc() {
    return volumeGrpDesc;
  }

  public void setSelectedVolumeGrp(VolumeGroup selectedVolumeGrp) {
    this.selectedVolumeGrp = selectedVolumeGrp;
  }

  public VolumeGroup getSelectedVolumeGrp() {
    return selectedVolumeGrp;
  }


  public void setFileSysName(String fileSysName) {
    this.fileSysName = fileSysName;
  }

  public String getFileSysName() {
    return fileSysName;
  }

  public void setFilesysDesc(String filesysDesc) {
    this.filesysDesc = filesysDesc;
  }

  public String getFilesysDesc() {
    return filesysDesc;
  }

  public void setSelectedFileSys(FileSystem selectedFileSys) {
    this.selectedFileSys = selectedFileSys;
  }

  public FileSystem getSelectedFileSys() {
    return selectedFileSys;
  }

  public void setDiableEditVolGrp(boolean diableEditVolGrp) {
    this.diableEditVolGrp = diableEditVolGrp;
  }

  public boolean isDiableEditVolGrp() {
    return diableEditVolGrp;
  }
  /**
   * Each call resets the create selection to an empty list and offers every loaded file system,
   * but only when the server is a file server.
   */
  public List<SelectItem> getAvailableFileSystemsForCreation() {
	  List<SelectItem> rtnVal = new ArrayList<SelectItem>();
	  SelectItem item =  null;
	  FileServer fs = null;

	  // Initialize list
	  selectedFSsForCreateAG = new ArrayList<FileSystem>();
	  // Only file servers have file systems, so make sure it is 
	  // a file server
	  if(getStorageServer() instanceof FileServer) {
		  fs = (FileServer) getStorageServer();

		  // Offer every file system of the server
		  for(FileSystem f : fileSystems) {
			  String name = f.getName();
			  item = new SelectItem(f, name);
			  item.setDescription(f.getDescription());
			  rtnVal.add(item);
		  }
	  }
	  return rtnVal;
  }
  /**
   * Each call resets the create selection, then offers the manager's initiators whose protocol
   * matches the array, labelled server display name colon initiator name.
   */
  public List<SelectItem> getAvailableStorageInitiatorsForCreation() 
  {
    List<SelectItem> rtnVal = new ArrayList<SelectItem>();
    SelectItem item =  null;
    StorageArray sa = null;
    selectedSIsForCreateAG = new ArrayList<StorageInitiator>();

    if(getStorageServer() instanceof StorageArray) {
      sa = (StorageArray) getStorageServer();
      for(StorageInitiator si : storageInitiators)
      {
        if((sa.isIscsi() && si.isIscsiInitiator()) ||
           (sa.isFibreChannel() && si.isFibreChannelInitiator())) 
        {
           String name = si.getServer().getDisplayName() + ":" + si.getName();
           item = new SelectItem(si, name);
           item.setDescription(si.getDescription());
           rtnVal.add(item);
        }

      }
    }
    return rtnVal;
  }
  public void setLocalStorageServer(boolean localStorageServer)
  {
    this.localStorageServer = localStorageServer;
  }

  public boolean isLocalStorageServer()
  {
    return localStorageServer;
  }

  public void setFiberChannelStorage(boolean fiberChannelStorage)
  {
    this.fiberChannelStorage = fiberChannelStorage;
  }

  public boolean isFiberChannelStorage()
  {
    return fiberChannelStorage;
  }

  public void setSelectedServer(Server selectedServer)
  {
    this.selectedServer = selectedServer;
  }

  public Server getSelectedServer()
  {
    return selectedServer;
  }

  public void setFileSystemName(String fileSystemName)
  {
    this.fileSystemName = fileSystemName;
  }

  public String getFileSystemName()
  {
    return fileSystemName;
  }

  public void setFileSysDesc(String fileSysDesc)
  {
    this.fileSysDesc = fileSysDesc;
  }

  public String getFileSysDesc()
  {
    return fileSysDesc;
  }

  /**
   * Builds items from the servers held by the storage element message bean, labelled by host name.
   */
  public List<SelectItem> getServers()
  {
    List<SelectItem> servers = new ArrayList<SelectItem>();
    List<Server> srvs = getStorageElementMessage().getServers(); 
    SelectItem item = null;

    for (Server srv : srvs)
    {
        item = new SelectItem(srv, srv.getHostname()); 
        servers.add(item);
    }
    return servers;
  }
  /**
   * Asks for operator privilege on the manager target using the execution context's connection.
   * With a null manager name nothing happens. Every failure is logged as a warning and leaves
   * hasOperatorPrivilege unchanged.
   */
  public void checkAndSetOperatorPrivilege()
  {
    if (ovmMgrName != null)
    {
      try 
      {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        PrivilegeType[] priv = new PrivilegeType[1];
        priv[0] = PrivilegeType.OPERATOR_TARGET;
        hasOperatorPrivilege = oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck(ovmMgrName, "oracle_vm_manager", priv, conn);     
      } 
      catch (SQLException sqle) 
      {
        logger.warning("Unable to get connection from EMExecutionContext to check for privilege", sqle);
      } 
      catch (InvalidTargetException ite) 
      {
        logger.warning("Cannot check privilege. Target " + ovmMgrName +
            " (" + "oracle_vm_manager" + ") is not valid.", ite);
      } 
      catch (VirtualizationException ve) 
      {
        logger.warning("Error while checking privilege for target " + ovmMgrName + " (" + "oracle_vm_manager" +")", ve);
      }
    }
  }

  public boolean getHasOperatorPrivilege()
  {
    return hasOperatorPrivilege;
  }

  public void setStorageServerID(String storageServerID)
  {
    this.storageServerID = storageServerID;
  }

  public String getStorageServerID()
  {
    return storageServerID;
  }

  public void setSelectedStorageElement(StorageElement selectedStorageElement)
  {
    this.selectedStorageElement = selectedStorageElement;
  }

  public StorageElement getSelectedStorageElement()
  {
    return selectedStorageElement;
  }

  public void setDisableCreateFSBtn(boolean disableCreateFSBtn)
  {
    this.disableCreateFSBtn = disableCreateFSBtn;
  }

  /**
   * Recomputed on each read, so a value set through the setter is overwritten. It starts from the
   * resize button state and is forced to true when the selected element has no servers. For
   * example, with resize enabled and an element without servers, this returns true.
   */
  public boolean isDisableCreateFSBtn()
  {
    disableCreateFSBtn = disableResizeBtn;
    if(selectedStorageElement != null)
    {	
      List<Server> servers = selectedStorageElement.getServers();	
      if(servers == null || servers.isEmpty())
      {	    	
        disableCreateFSBtn =  true;	   
      }	    
    }
    return disableCreateFSBtn;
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

  public void setStorageNameRequired(boolean storageNameRequired) {
    this.storageNameRequired = storageNameRequired;
  }

  public boolean isStorageNameRequired() {
    return storageNameRequired;
  }

  public void setAddedAdminServers(List<Server> addedAdminServers) {
      this.addedAdminServers = addedAdminServers;
  }

  public List<Server> getAddedAdminServers() {
      return addedAdminServers;
  }

  public void setRemovedAdminServers(List<Server> removedAdminServers) {
      this.removedAdminServers = removedAdminServers;
  }

  public List<Server> getRemovedAdminServers() {
      return removedAdminServers;
  }
  
  /**
   * The add button is enabled only when the 12.1.0.3.0 plugin check passed.
   */
  public boolean isDisableAddBtn() {
     return !agentVtPluginGorE121030;
  }

  /**
   * The column is enabled only when both the 12.1.0.3.0 plugin check and the 3.1.1 manager check
   * passed.
   */
  public boolean isDisableRsvSrvsCol() {
     return !agentVtPluginGorE121030 || !ovmGorE311;
  }  

  public boolean isAccessGroupSelected() {
    return (this.selectedAccessGrp != null);
  }

  public boolean isNfsAccessGroupSelected() {
    return (this.selectedNfsAccessGroup != null);
  }

  public void setThinprovision(boolean thinprovision) {
    this.thinprovision = thinprovision;
  }

  public boolean isThinprovision() {
    return thinprovision;
  }

  /**
   * Disabled while nothing is selected or the create dialog's server list is null or empty.
   */
  public boolean isRemoveServersForCreateAGButtonDisabled() {
      return (selectedServersForCreateAG == null || selectedServersForCreateAG.size() == 0 || 
        serversForCreateAG == null || serversForCreateAG.size() == 0);
  }

  public boolean isRemoveServersForEditAGButtonDisabled() {
      return (selectedServersForEditAG == null || selectedServersForEditAG.size() == 0 || 
        serversForEditAG == null || serversForEditAG.size() == 0);
  }

  public void setSelectedFSsForCreateAG(List<FileSystem> selectedFSsForCreateAG) {
    this.selectedFSsForCreateAG = selectedFSsForCreateAG;
  }

  /**
   * Lazily creates an empty list; getAvailableFileSystemsForCreation resets it to an empty list on
   * each call.
   */
  public List<FileSystem> getSelectedFSsForCreateAG() {
    if(null == selectedFSsForCreateAG)
    {
      selectedFSsForCreateAG = new ArrayList<FileSystem>();
    }
    return selectedFSsForCreateAG;
  }

  public void setSelectedSIsForCreateAG(List<StorageInitiator> selectedSIsForCreateAG) {
    this.selectedSIsForCreateAG = selectedSIsForCreateAG;
  }

  public List<StorageInitiator> getSelectedSIsForCreateAG() {
    if(null == selectedSIsForCreateAG)
    {
      selectedSIsForCreateAG = new ArrayList<StorageInitiator>();
    }
    return selectedSIsForCreateAG;
  }

  public void setSelectedSIsForEditAG(List<StorageInitiator> selectedSIsForEditAG) {
    this.selectedSIsForEditAG = selectedSIsForEditAG;
  }

  public List<StorageInitiator> getSelectedSIsForEditAG() {
    if(null == selectedSIsForEditAG)
    {
      selectedSIsForEditAG = new ArrayList<StorageInitiator>();
    }
    return selectedSIsForEditAG;
  }
  
  public void setSelectedFSsForEditAG(List<FileSystem> selectedFSsForEditAG) {
    this.selectedFSsForEditAG = selectedFSsForEditAG;
  }

  /**
   * Lazily creates an empty list; getAvailableFileSystemsForEdition overwrites it with the group's
   * current file systems.
   */
  public List<FileSystem> getSelectedFSsForEditAG() {
    if(null == selectedFSsForEditAG)
    {
      selectedFSsForEditAG = new ArrayList<FileSystem>();
    }
    return selectedFSsForEditAG;
  }

  public void setServersForCreateAG(List<Server> serversForCreateAG) {
    this.serversForCreateAG = serversForCreateAG;
  }

  /**
   * Lazily creates an empty list, so isRemoveServersForCreateAGButtonDisabled can see null before
   * the first read.
   */
  public List<Server> getServersForCreateAG() {
    if(null == serversForCreateAG)
    {
      serversForCreateAG = new ArrayList<Server>();
    }

    return serversForCreateAG;
  }

  public void setServersForEditAG(List<Server> serversForEditAG) {
    this.serversForEditAG = serversForEditAG;
  }

  public List<Server> getServersForEditAG() {
    if(null == serversForEditAG)
    {
      serversForEditAG = new ArrayList<Server>();
    }

    return serversForEditAG;
  }

  public void setSelectedServersForCreateAG(List<Server> selectedServersForCreateAG) {
    this.selectedServersForCreateAG = selectedServersForCreateAG;
  }

  public List<Server> getSelectedServersForCreateAG() {
    if(null == selectedServersForCreateAG)
    {
      selectedServersForCreateAG = new ArrayList<Server>();
    }

    return selectedServersForCreateAG;
  }

  public void setSelectedServersForEditAG(List<Server> selectedServersForEditAG) {
    this.selectedServersForEditAG = selectedServersForEditAG;
  }

  public List<Server> getSelectedServersForEditAG() {
    if(null == selectedServersForEditAG)
    {
      selectedServersForEditAG = new ArrayList<Server>();
    }

    return selectedServersForEditAG;
  }

  public void setSelectedNfsAccessGroup(FileServerAccessGroup selectedNfsAccessGroup) {
    this.selectedNfsAccessGroup = selectedNfsAccessGroup;
  }

  public FileServerAccessGroup getSelectedNfsAccessGroup() {
    return selectedNfsAccessGroup;
  }

  /**
   * Uses the same condition as refreshServerSupported, but reads the flags directly, so
   * setRefreshServerSupported does not affect it.
   */
  public boolean isSupportNfsAccessGroupFeature() {
    return (agentVtPluginGorE121050 && ovmGorE321);
  }

  public void setRefreshServerSupported(boolean refreshServerSupported) {
      this.refreshServerSupported = refreshServerSupported;
  }

  public boolean isRefreshServerSupported() {
      return this.refreshServerSupported;
  }

  public void setSelectedRefreshServers(List<Server> selectedRefreshServers) {
      this.selectedRefreshServers = selectedRefreshServers;
  }

  public List<Server> getSelectedRefreshServers() {
      return this.selectedRefreshServers;
  }

  public void setTmpSelectedRefreshServers(List<Server> tmpSelectedRefreshServers) {
      this.tmpSelectedRefreshServers = tmpSelectedRefreshServers;
  }

  public List<Server> getTmpSelectedRefreshServers() {
      return this.tmpSelectedRefreshServers;
  }

  public void setDeleteRefreshServerEnable(boolean deleteRefreshServerEnable) {
      this.deleteRefreshServerEnable = deleteRefreshServerEnable;
  }

  /**
   * Derived from the temporary refresh selection, so it is true once at least one server is
   * checked there.
   */
  public boolean isDeleteRefreshServerEnable() {
      return this.tmpSelectedRefreshServers.size() > 0;
  }

  public void setSelectedAccessDescriptor(AccessDescriptor selectedAccessDescriptor) {
    this.selectedAccessDescriptor = selectedAccessDescriptor;
  }

  public AccessDescriptor getSelectedAccessDescriptor() {
    return selectedAccessDescriptor;
  }
  
  public void setPopupAccessHostBean(
      StorageArrayAccessHostBean popupAccessHostBean) {
    this.popupAccessHostBean = popupAccessHostBean;
  }

  public StorageArrayAccessHostBean getPopupAccessHostBean() {
    return popupAccessHostBean;
  }

  public void setUseChapForAll(boolean useChapForAll) {
    this.useChapForAll = useChapForAll;
  }

  public boolean isUseChapForAll() {
    return useChapForAll;
  }

  public void setLipscan(boolean lipscan) {
    this.lipscan = lipscan;
  }

  public boolean isLipscan() {
    return lipscan;
  }

  public void setAgentVtPlugin133(boolean agentVtPlugin133) {
    this.agentVtPlugin133 = agentVtPlugin133;
  }

  public boolean isAgentVtPlugin133() {
    return agentVtPlugin133;
  }
  
  public void setOvmMgr345(boolean ovmMgr345) {
     this.ovmMgr345 = ovmMgr345;
  }
  
  public boolean isOvmMgr345() {
    return ovmMgr345;
  } 
  
  public void setAccessHostSelected(boolean accessHostSelected) {
    this.accessHostSelected = accessHostSelected;
  }

  /**
   * Recomputed from the selected access descriptor on every read, replacing any value set through
   * the setter.
   */
  public boolean isAccessHostSelected() {
    if (null == selectedAccessDescriptor)
      accessHostSelected = false;
    else
      accessHostSelected = true; 
    return accessHostSelected;
  }

  /**
   * Set only by fetchData for storage arrays; it keeps its earlier value for other server types.
   */
  public boolean isMultipath() {
    return multipath;
  }
}
