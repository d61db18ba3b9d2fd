/*
 * Holds the form state of the create-file-server pages. This covers the name, description, hosts,
 * admin credentials, chosen NFS plug-in and uniform-exports flag, the admin and refresh server
 * lists with their selections, and the table and toolbar components that show them. After
 * construction, initializeData sets the read context for the manager target named by ovmMgrName,
 * fills the plug-in choices with NFS file system plug-ins, and records version flags for the
 * manager and its agent plug-in. initializeData reads ovmMgrName, so that value must be set before
 * it runs. Each of those three steps catches its own exception type, so a caught failure in one
 * still lets the following steps run.
 */
package oracle.sysman.vt.infrastructure.ui.storage.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemPlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 * Model bean for File Server
 */
public class FileServerPageModel {
    private static final Logger LOGGER = Logger.getLogger(FileServerPageModel.class);
    /**
     * Default plug-in set by initializeData: the first NFS plug-in found, unless one was already
     * set.
     */
    private StoragePlugin storagePlugin;
    private String fileServerName; 
    private String description;

    private String accessHost;
    private String adminHost;
    private String adminUsername;
    private String adminPassword;
    
    /**
     * Starts true no matter what uniformExportsSupported, which comes from the version checks,
     * turns out to be.
     */
    private boolean uniformExports = true;

    /**
     * Their setters store these two flags, but the is-methods below work out the answer from the
     * selection lists and never read the fields.
     */
    private boolean adminServerSelected = false;
    private boolean refreshServerSelected = false;
    
    /**
     * The constructor starts every list empty so pages can read and add before any setter runs; a
     * setter may still replace one with null.
     */
    private List<Server> adminServers ;
    private List<Server> refreshServers ;
    private List<Server> selectedAdminServers;
    private List<Server> selectedRefreshServers;
    /**
     * Each item's value is a FileSystemPlugin object and its label is that plug-in's name.
     */
    private List<SelectItem> pluginSelectItems;
    private String ovmMgrName;
    
    /**
     * Component references for the admin and refresh server tables, their panel collections and
     * toolbars; this class only stores and returns them.
     */
    private RichTable adminServersTable;
    private RichPanelCollection adminServerPanelCollection;
    private RichToolbar adminServersTableToolbar;
    private RichTable refreshServerTable;
    private RichToolbar refreshServersTableToolbar;
    private RichPanelCollection refreshServersPanelCollection;
    
    /**
     * Each flag stays false unless its comparison completes, or a setter changes it.
     */
    private boolean greatOrEqual121030 = false;
    private boolean greatOrEqual121050 = false;
    private boolean greatOrEqual321 = false;
    private boolean greatOrEqual341 = false;
    
    /**
     * True only when both the 12.1.0.5.0 agent plug-in check and the 3.2.1 manager check pass.
     */
    private boolean uniformExportsSupported = false;

    public FileServerPageModel() {
        selectedAdminServers = new ArrayList<Server>();
        selectedRefreshServers = new ArrayList<Server>();
        
        adminServers = new ArrayList<Server>();
        refreshServers = new ArrayList<Server>();
        pluginSelectItems = new ArrayList<SelectItem>();
    }

    @PostConstruct
    private void initializeData() 
    {
        try {
            // Uses target type oracle_vm_manager. On EMOVMCommunicationServiceException an error
            // message is shown and logged, and loading goes on to the plug-in step.
            EMOVMIntegrationContext.setOMSReadContext(getOvmMgrName(),
                                                             "oracle_vm_manager");
       } catch (EMOVMCommunicationServiceException e)
       {
           UIUtils.showErrorMessage(null, 
                                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                    "MSG_ERROR_SUMMARY",
                                    "MSG_ERROR_MSG");
           LOGGER.severe(e.getMessage(), e);
       }
       StorageManagerFactory.getInstance();
       StorageManager  mgr = StorageManagerFactory.getStorageManager();
       try
       {
           // Keeps only file system plug-ins of type NFS. For plug-ins [block, NFS A, NFS B],
           // storagePlugin becomes A and the choices are A then B; with no NFS plug-in, both stay
           // as they were.
           List<StoragePlugin> allStoragePlugins = mgr.getAllPlugins(true);

           for(StoragePlugin sp : allStoragePlugins)
           {
               if(sp instanceof FileSystemPlugin)
               {
                   FileSystemPlugin fsp = (FileSystemPlugin)sp;
                   if(FileSystemType.NFS == fsp.getFileSystemType())
                   {                       
                        // Keeps a plug-in that is already set, so the first NFS plug-in becomes
                        // the default only when none was chosen.
                        if(null == this.storagePlugin)
                             setStoragePlugin(fsp);

                       SelectItem temp = new SelectItem(fsp, 
                                                        fsp.getPluginName());
                       this.pluginSelectItems .add(temp);
                   }                 
               }
           }
       }
       catch(VirtualizationException ex) 
       {
           LOGGER.severe(ex.getMessage(), ex);
           // Choices added before the exception stay in pluginSelectItems. The dialog text is
           // fixed English and is not read from the bundle.
           UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, 
              "Get Storage Plugins failure", 
              "An error was encountered while attempting to get the Storage Plugin list. Please see logs for detail." );
       }
       
      try
      {
          // A comparison result of zero or more sets a flag, so a version equal to the one named
          // counts as passing.
          greatOrEqual121030 = VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.3.0") >= 0;
          greatOrEqual121050 = VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.5.0") >= 0;
          greatOrEqual321 = VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.2.1") >= 0;
          greatOrEqual341 = VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.4.1") >= 0;
          // If either check fails, this stays false.
          uniformExportsSupported = (greatOrEqual121050 && greatOrEqual321);
      }
      catch(Exception ex)
      {
          // Any exception here is only logged at info level, and flags not yet assigned keep their
          // earlier values.
          LOGGER.info(ex.getMessage(), new Object[]{ex});
      }
    }
    
    public void setFileServerName (String fileServerName)
    {
      this.fileServerName = fileServerName;
    }
    
    public String getFileServerName()
    {
      return this.fileServerName;
    }
    
    public void setDescription (String description)
    {
      this.description = description;
    }
    
    public String  getDescription()
    {
      return this.description;
    }
    
    public void setAccessHost (String accessHost)
    {
      this.accessHost = accessHost;
    }
    
    public String getAccessHost()
    {
      return this.accessHost;
    }
    
    public void setAdminHost (String adminHost)
    {
      this.adminHost = adminHost;
    }
    
    public String  getAdminHost()
    {
      return this.adminHost;
    }
    
    public void setAdminUsername (String adminUsername)
    {
      this.adminUsername = adminUsername;
    }
    
    public String getAdminUsername()
    {
      return this.adminUsername;
    }
    
    public void setAdminPassword(String adminPassword)
    {
      this.adminPassword = adminPassword;
    }
    
    public String getAdminPassword()
    {
      return this.adminPassword;
    }

    public void setUniformExports(boolean uniformExports) {
        this.uniformExports = uniformExports;
    }

    public boolean isUniformExports() {
        return uniformExports;
    }

    /**
     * Stores the caller's list itself, so later additions go into that list.
     */
    public void setAdminServers(List<Server> adminServers) {
        this.adminServers = adminServers;
    }

    public List<Server> getAdminServers() {
        return adminServers;
    }

    public void setRefreshServers(List<Server> refreshServers) {
        this.refreshServers = refreshServers;
    }

    public List<Server> getRefreshServers() {
        return refreshServers;
    }

    /**
     * Replacing this list drops the choices built by initializeData.
     */
    public void setPluginSelectItems(List<SelectItem> pluginSelectItems) {
        this.pluginSelectItems = pluginSelectItems;
    }

    public List<SelectItem> getPluginSelectItems() {
        return pluginSelectItems;
    }

    public void setSelectedAdminServers(List<Server> selectedAdminServers) {
        this.selectedAdminServers = selectedAdminServers;
    }

    public List<Server> getSelectedAdminServers() {
        return selectedAdminServers;
    }

    public void setSelectedRefreshServers(List<Server> selectedRefreshServers) {
        this.selectedRefreshServers = selectedRefreshServers;
    }

    public List<Server> getSelectedRefreshServers() {
        return selectedRefreshServers;
    }

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    /**
     * initializeData also calls this, but only while no plug-in is set.
     */
    public void setStoragePlugin(StoragePlugin storagePlugin) {
        this.storagePlugin = storagePlugin;
    }

    public StoragePlugin getStoragePlugin() {
        return storagePlugin;
    }

    public void setAdminServersTable(RichTable adminServersTable) {
        this.adminServersTable = adminServersTable;
    }

    public RichTable getAdminServersTable() {
        return adminServersTable;
    }

    public void setAdminServerPanelCollection(RichPanelCollection adminServerPanelCollection) {
        this.adminServerPanelCollection = adminServerPanelCollection;
    }

    public RichPanelCollection getAdminServerPanelCollection() {
        return adminServerPanelCollection;
    }

    public void setAdminServersTableToolbar(RichToolbar adminServersTableToolbar) {
        this.adminServersTableToolbar = adminServersTableToolbar;
    }

    public RichToolbar getAdminServersTableToolbar() {
        return adminServersTableToolbar;
    }

    public void setAdminServerSelected(boolean adminServerSelected) {
        this.adminServerSelected = adminServerSelected;
    }

    /**
     * True only for a non-null, non-empty selection: one selected admin server gives true, and an
     * empty or null list gives false.
     */
    public boolean isAdminServerSelected () {
        if(selectedAdminServers != null && selectedAdminServers.size() > 0)
        {
             return true;
        }
        return false;
    }

    public void setRefreshServerSelected(boolean refreshServerSelected) {
        this.refreshServerSelected = refreshServerSelected;
    }

    /**
     * Works like isAdminServerSelected but on selectedRefreshServers, ignoring the stored flag.
     */
    public boolean isRefreshServerSelected() {
        if(selectedRefreshServers != null && selectedRefreshServers.size() > 0)
        {
             return true;
        }
        return false;
    }

    public void setRefreshServerTable(RichTable refreshServerTable) {
        this.refreshServerTable = refreshServerTable;
    }

    public RichTable getRefreshServerTable() {
        return refreshServerTable;
    }

    public void setRefreshServersTableToolbar(RichToolbar refreshServersTableToolbar) {
        this.refreshServersTableToolbar = refreshServersTableToolbar;
    }

    public RichToolbar getRefreshServersTableToolbar() {
        return refreshServersTableToolbar;
    }

    public void setRefreshServersPanelCollection(RichPanelCollection refreshServersPanelCollection) {
        this.refreshServersPanelCollection = refreshServersPanelCollection;
    }

    public RichPanelCollection getRefreshServersPanelCollection() {
        return refreshServersPanelCollection;
    }
    
    /**
     * Overwrites the value initializeData computed; whichever of the two runs last decides the
     * result.
     */
    public void setUniformExportsSupported(boolean uniformExportsSupported) {
        this.uniformExportsSupported = uniformExportsSupported;
    }

    public boolean isUniformExportsSupported() {
        return uniformExportsSupported;
    }

    public void setGreatOrEqual121050(boolean greatOrEqual121050) {
        this.greatOrEqual121050 = greatOrEqual121050;
    }

    public boolean isGreatOrEqual121050() {
        return greatOrEqual121050;
    }

    public void setGreatOrEqual321(boolean greatOrEqual321) {
        this.greatOrEqual321 = greatOrEqual321;
    }

    public boolean isGreatOrEqual321() {
        return greatOrEqual321;
    }

    public void setGreatOrEqual341(boolean greatOrEqual341) {
        this.greatOrEqual341 = greatOrEqual341;
    }

    public boolean isGreatOrEqual341() {
        return greatOrEqual341;
    }

    public void setGreatOrEqual121030(boolean greatOrEqual121030) {
        this.greatOrEqual121030 = greatOrEqual121030;
    }

    public boolean isGreatOrEqual121030() {
        return greatOrEqual121030;
    }

}
