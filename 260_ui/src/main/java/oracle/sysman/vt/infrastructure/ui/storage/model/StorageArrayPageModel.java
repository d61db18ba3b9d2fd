/*
 * Backs a page for defining a storage array by holding its form values: name, type, plugin,
 * admin-server login, access hosts and manager version flags. After construction, initializeData
 * sets a read context for the manager named by ovmMgrName, so that name must already be set when
 * it runs. It then builds the array-type choices, sorts array plugins into two option lists,
 * points pluginSelectItems at the list for the chosen type and selects its first plugin.
 * initialKnownStorageNames is called later, once the name, admin fields and popup host are filled,
 * and fills the storage-name choices. isGenericPlugin, isStorageNameRequired and isMultipath
 * compute their answers from storagePlugin and the version flags, so storagePlugin must be
 * non-null before they are called.
 */
package oracle.sysman.vt.infrastructure.ui.storage.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArrayPlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.storage.pojo.StorageArrayAccessHostBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * 
 * This class acts as the page model for the storage array page.
 * 
 */
public class StorageArrayPageModel
{
    private static final Logger logger                          = Logger.getLogger(StorageArrayPageModel.class);

    // Basic info
    private String              storageArrayName;
    private String              description;
    private StorageServerType   storageType;

    // Plugin
    private StoragePlugin       storagePlugin;
    /**
     * Holds at most one entry per matching type name from the manager: fibre channel and iSCSI
     * only. Each value is a StorageServerType and each label is a localized string.
     */
    private List<SelectItem>    storageArrayTypeItems;
    /**
     * After initializeData this refers to the same list object as one of the two lists below, not
     * a copy, chosen by storageType; it stays the empty constructor list if neither type matched.
     */
    private List<SelectItem>    pluginSelectItems;
    /**
     * Gets only the array plugins that report themselves as generic.
     */
    private List<SelectItem>    fibreChannelPluginSelectItems;
    /**
     * Gets every array plugin, generic ones included, so a generic plugin's SelectItem instance
     * sits in both lists.
     */
    private List<SelectItem>    iscsiPluginSelectItems;

    // Private Data
    List<String>                 storageArrayTypes;
    private String              privData;
    /**
     * Private data input starts disabled, with an empty description rather than null.
     */
    private boolean             disablePrivData = true;
    private String              privDataDesc    = "";
    /**
     * isGenericPlugin reports from storagePlugin and does not read this field.
     */
    private boolean             genericPlugin = true;

    // OVM Admin Server
    private String              adminHost;
    private String              adminUsername;
    private String              adminPassword;

    // Access Host
    private boolean             multipath;
    private String              accessHost;
    /**
     * Defaults to 3260, the standard iSCSI target port.
     */
    private int                 accessPort      = 3260;
    private String              accessUsername;
    private String              accessPassword;
    private boolean             enableChap;
    private boolean             lipscan;
    private List<StorageArrayAccessHostBean> accessHostList;
    /**
     * Selection state of the access-host table; setCurrentSelectedAccessHost clears it when given
     * null.
     */
    private RowKeySet           accessHostTableState;
    private StorageArrayAccessHostBean popupAccessHostBean;
    private StorageArrayAccessHostBean currentSelectedAccessHost;

    // Other fields
    private List<Server>        adminServers;
    private List<Server>        selectedAdminServers;
    private String              ovmMgrName;
    public static final String  SAN             = "SAN";
    /**
     * Version flags start false and are set only in initializeData; a failed version lookup leaves
     * them false.
     */
    private boolean             greatOrEqual121030 = false;
    private boolean             greatOrEqual121050 = false;
    private boolean             greatOrEqual321    = false;
    private boolean             greatOrEqual341    = false;
    /**
     * When unset, initialKnownStorageNames seeds this with the first known name it receives.
     */
    private String              storageNameController;
    /**
     * Set in initializeData from greatOrEqual121030 alone; isStorageNameRequired recomputes from
     * the plugin and does not read it.
     */
    private boolean             storageNameRequired = false;
    private List<SelectItem>    knownStorageNames;

    /**
     * Creates every list, the row key set and the popup bean up front, so getters return empty
     * objects rather than null before initializeData or when it fails early.
     */
    public StorageArrayPageModel()
    {
        storageArrayTypeItems          = new ArrayList<SelectItem>();
        pluginSelectItems              = new ArrayList<SelectItem>();
        fibreChannelPluginSelectItems  = new ArrayList<SelectItem>();
        iscsiPluginSelectItems         = new ArrayList<SelectItem>();
        selectedAdminServers = new ArrayList<Server>();
        adminServers = new ArrayList<Server>();
        accessHostList = new ArrayList<StorageArrayAccessHostBean>();
        accessHostTableState = new RowKeySetImpl();
        popupAccessHostBean = new StorageArrayAccessHostBean();
        knownStorageNames = new ArrayList<SelectItem>();
    }

    /**
     * Runs once after construction and injection; the order of its steps matters, because the
     * plugin list is chosen from the storageType set by the type loop.
     */
    @PostConstruct
    private void initializeData()
    {
        StorageArrayPlugin plugin;
        try
        {
            // A failure here is shown to the user and logged, but the method carries on and still
            // queries the storage manager.
            EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
        }
        catch (EMOVMCommunicationServiceException e)
        {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            logger.severe(e.getMessage(), e);
        }
        // getInstance is called ahead of the static getStorageManager, and its result is
        // discarded.
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        try
        {
            //only supported fibrechannel and iscsi
            storageArrayTypes = mgr.getStorageArrayTypes();
            // Matching is a case-insensitive prefix test, and other type names are skipped.
            // storageType takes the first match unless already set, so ["iSCSI…", "FibreChannel…"]
            // gives items in that order and storageType iSCSI.
            for(String sat : storageArrayTypes)
            {
                if(sat.toLowerCase().startsWith("fibrechannel"))
                {
                    storageArrayTypeItems.add(new SelectItem(StorageServerType.FibreChannelStorageArray, UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "FIBRE_CHANNEL_STORAGE_ARRAY", null, AdfUtil.getClientLocale())));
                    if(null == storageType)
                    {
                        storageType = StorageServerType.FibreChannelStorageArray;
                    }
                }
                else if(sat.toLowerCase().startsWith("iscsi"))
                {
                    storageArrayTypeItems.add(new SelectItem(StorageServerType.iSCSIStorageArray, UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "ISCSI_STORAGE_ARRAY", null, AdfUtil.getClientLocale())));
                    if(null == storageType)
                    {
                        storageType = StorageServerType.iSCSIStorageArray;
                    }
                }
            }

            // The true argument is passed to getAllPlugins unchanged; only StorageArrayPlugin
            // instances are kept below.
            List<StoragePlugin> allPlugins = mgr.getAllPlugins(true);
            for(StoragePlugin sp : allPlugins)
            {
                if ( sp instanceof StorageArrayPlugin )
                {
                    plugin = (StorageArrayPlugin) sp;
                    // The label is name and version without a space, so a plugin named P at
                    // version 1.0 shows as "P(1.0)".
                    SelectItem temp = new SelectItem(plugin, plugin.getPluginName() + "(" + sp.getPluginVersion() + ")");
                    if(plugin.isGenericPlugin())
                    {
                        fibreChannelPluginSelectItems.add(temp);
                    }
                    iscsiPluginSelectItems.add(temp);
                }
            }
            // With any other storageType, pluginSelectItems keeps its constructor value, an empty
            // list, and the check below throws.
            if(StorageServerType.FibreChannelStorageArray.equals(storageType))
            {
                pluginSelectItems = fibreChannelPluginSelectItems;
            }
            else if(StorageServerType.iSCSIStorageArray.equals(storageType))
            {
                pluginSelectItems = iscsiPluginSelectItems;
            }
            // The null test covers a null list passed in through setPluginSelectItems.
            if ( pluginSelectItems == null || pluginSelectItems.isEmpty() )
            {
                logger.severe("There are no plugins for OVM manager env, please discover your Server first", new Object[0]);
                // This is caught a few lines below, so the page still builds, but storagePlugin
                // keeps whatever it held before, null on first load.
                throw new VirtualizationException("There are no plugins for OVM manager env, please discover your Server first");
            }

            // Selects the first plugin of the chosen list as the default.
            storagePlugin = (StoragePlugin)pluginSelectItems.get(0).getValue();
        }
        catch (VirtualizationException ex)
        {
            logger.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "Get Storage Servers failure", "An error was encountered while attempting to get the Storage Servers list. Please see logs for detail.");
        }
        
        try
        {
            // Each comparison returns zero or more when the installed version is at least the
            // given one. If a later call throws, the flags already set keep their values, and the
            // rest stay false.
            greatOrEqual121030 = VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.3.0") >= 0;
            greatOrEqual121050 = VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.5.0") >= 0;
            // Need check OVMM env version
            greatOrEqual321 = VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.2.1") >= 0;
            greatOrEqual341 = VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.4.1") >= 0;
            // When the version lookups throw, this line is skipped and storageNameRequired keeps
            // its false default.
            storageNameRequired = greatOrEqual121030;
        }
        catch(Exception ex)
        {
            // Version lookup failures are only logged at info level, and nothing is shown to the
            // user.
            logger.info(ex.getMessage(), new Object[]{ex});
        }
    }
    
    /**
     * Does nothing unless isStorageNameRequired is true, which needs storagePlugin to be set. The
     * name, admin credentials and popup host fields must be filled first, because they are sent to
     * the manager.
     */
    public void initialKnownStorageNames()
    {
        if (isStorageNameRequired() == false)
        {
            return;
        }
        
        try
        {
            // Sets the same read context as initializeData; on failure it reports and continues in
            // the same way.
            EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
        }
        catch (EMOVMCommunicationServiceException e)
        {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            logger.severe(e.getMessage(), e);
        }
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        List<String> storageNames = new ArrayList<String>();
        try
        {
            // Managers at 3.4.1 or later get the longer call, which also passes the popup access
            // host's name, port, user, password and the CHAP flag.
            if(this.isGreatOrEqual341())
            {
                storageNames = mgr.getKnownStorageNames(this.storageArrayName, this.adminHost, 
                        this.adminUsername, this.adminPassword, this.storagePlugin.getUUID(), this.getStorageType().getName(),
                        this.getPopupAccessHostBean().getHostName(),this.getPopupAccessHostBean().getPort(),
                        this.getPopupAccessHostBean().getUserName(), this.getPopupAccessHostBean().getPassword(),
                        this.enableChap);
            }
            else
            {
                storageNames = mgr.getKnownStorageNames(this.storageArrayName, this.adminHost, this.adminUsername, this.adminPassword, this.storagePlugin.getUUID(), this.getStorageType().getName());
            }
        }
        catch (VirtualizationException ex)
        {
            // On failure storageNames stays the empty list created above, so no items are added.
            logger.severe("error gettting storage names", ex);
        }
        // Names are appended to knownStorageNames without clearing it first, so each call adds to
        // what is already there.
        if(null != storageNames && !storageNames.isEmpty())
        {
            for (String s : storageNames)
            {
                // Only the first name fills an empty controller value; a value already chosen is
                // kept.
                if(storageNameController == null)
                {
                    storageNameController = s;
                }
                knownStorageNames.add(new SelectItem(s, s));
            }
        }
    }

    // Basic Info
    public void setStorageArrayTypeItems(List<SelectItem> storageTypeItems)
    {
        this.storageArrayTypeItems = storageTypeItems;
    }

    public List<SelectItem> getStorageArrayTypeItems()
    {
        return storageArrayTypeItems;
    }

    public void setStorageArrayName(String storageServerName)
    {
        this.storageArrayName = storageServerName;
    }

    public String getStorageArrayName()
    {
        return storageArrayName;
    }

    public void setStorageNameController(String storageName)
    {
        this.storageNameController = storageName;
    }

    public String getStorageNameController()
    {
        return this.storageNameController;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

  //Private data
    public void setPrivData(String privData)
    {
        this.privData = privData;
    }

    public String getPrivData()
    {
        return privData;
    }

    public void setDisablePrivData(boolean disablePrivData)
    {
        this.disablePrivData = disablePrivData;
    }

    public boolean isDisablePrivData()
    {
        return disablePrivData;
    }

    public void setPrivDataDesc(String privDataDesc)
    {
        this.privDataDesc = privDataDesc;
    }

    public String getPrivDataDesc()
    {
        return privDataDesc;
    }
    
    public void setGenericPlugin(boolean genericPlugin)
    {
        this.genericPlugin = genericPlugin;
    }

    /**
     * Returns the selected plugin's generic flag rather than the genericPlugin field; it needs
     * storagePlugin to be non-null.
     */
    public boolean isGenericPlugin()
    {
        if(storagePlugin.isGenericPlugin())
        {
            return true;
        }
        return false;
    }

    public void setAdminHost(String newSSAdminHost)
    {
        this.adminHost = newSSAdminHost;
    }

    public String getAdminHost()
    {
        return adminHost;
    }

    public void setAdminUsername(String newSSAdminUser)
    {
        this.adminUsername = newSSAdminUser;
    }

    public String getAdminUsername()
    {
        return adminUsername;
    }

    public void setAdminPassword(String newSSAdminPass)
    {
        this.adminPassword = newSSAdminPass;
    }

    public String getAdminPassword()
    {
        return adminPassword;
    }

    public void setAccessHostList(List<StorageArrayAccessHostBean> accessHostList)
    {
        this.accessHostList = accessHostList;
    }

    public List<StorageArrayAccessHostBean> getAccessHostList()
    {
        return accessHostList;
    }

    public void setAccessHostTableState(RowKeySet accessHostTableState)
    {
        this.accessHostTableState = accessHostTableState;
    }

    public RowKeySet getAccessHostTableState()
    {
        return accessHostTableState;
    }
    
    public void setEnableChap(boolean enableChap)
    {
        this.enableChap = enableChap;
    }

    public boolean isEnableChap()
    {
        return enableChap;
    }

    public void setLipscan(boolean lipscan)
    {
        this.lipscan = lipscan;
    }

    /**
     * The parameter is ignored; this returns the stored lipscan value.
     */
    public boolean getLipscan(boolean lipscan)
    {
        return this.lipscan;
    }

    public boolean isLipscan()
    {
        return lipscan;
    }

    public void setPopupAccessHostBean(StorageArrayAccessHostBean popupAccessHostBean)
    {
        this.popupAccessHostBean = popupAccessHostBean;
    }

    public StorageArrayAccessHostBean getPopupAccessHostBean()
    {
        return popupAccessHostBean;
    }
    
    /**
     * Passing null also clears the table selection and drops the popup bean, so
     * getPopupAccessHostBean then returns null. A non-null value leaves both untouched.
     */
    public void setCurrentSelectedAccessHost(StorageArrayAccessHostBean currentSelectedAccessHost)
    {
        this.currentSelectedAccessHost = currentSelectedAccessHost;
        if(currentSelectedAccessHost == null)
        {
            this.accessHostTableState.clear();
            this.popupAccessHostBean = null;
        }
    }

    public StorageArrayAccessHostBean getCurrentSelectedAccessHost()
    {
        return currentSelectedAccessHost;
    }

    public void setStorageNameRequired(boolean storageNameRequired)
    {
        this.storageNameRequired = storageNameRequired;
    }

    /**
     * True only when the agent plugin is at 12.1.0.3.0 or later and the selected plugin requires a
     * storage name; storagePlugin must be non-null.
     */
    public boolean isStorageNameRequired()
    {
        if(greatOrEqual121030 && storagePlugin.isStorageNameRequired())
        {
            return true;
        }
        return false;
    }

    public void setKnownStorageNames(List<SelectItem> knownStorageNames)
    {
        this.knownStorageNames = knownStorageNames;
    }

    public List<SelectItem> getKnownStorageNames()
    {
        return knownStorageNames;
    }

    public void setSelectedAdminServers(List<Server> selectedAdminServers)
    {
        this.selectedAdminServers = selectedAdminServers;
    }

    public List<Server> getSelectedAdminServers()
    {
        return selectedAdminServers;
    }

    public void setStoragePlugin(StoragePlugin newSSPlugin)
    {
        this.storagePlugin = newSSPlugin;
    }

    public StoragePlugin getStoragePlugin()
    {
        return storagePlugin;
    }

    public void setOvmMgrName(String ovmMgrName)
    {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName()
    {
        return ovmMgrName;
    }

    public void setAdminServers(List<Server> adminServers)
    {
        this.adminServers = adminServers;
    }

    public List<Server> getAdminServers()
    {
        return adminServers;
    }

    public void setFibreChannelPluginSelectItems(List<SelectItem> fibreChannelPluginSelectItems)
    {
        this.fibreChannelPluginSelectItems = fibreChannelPluginSelectItems;
    }

    public List<SelectItem> getFibreChannelPluginSelectItems()
    {
        return fibreChannelPluginSelectItems;
    }

    public void setIscsiPluginSelectItems(List<SelectItem> iscsiPluginSelectItems)
    {
        this.iscsiPluginSelectItems = iscsiPluginSelectItems;
    }

    public List<SelectItem> getIscsiPluginSelectItems()
    {
        return iscsiPluginSelectItems;
    }

    public void setPluginSelectItems(List<SelectItem> pluginSelectItems)
    {
        this.pluginSelectItems = pluginSelectItems;
    }

    public List<SelectItem> getPluginSelectItems()
    {
        return pluginSelectItems;
    }
    
    public void setMultipath(boolean multipath)
    {
        this.multipath = multipath;
    }

    /**
     * Computed on every call: true only for an iSCSI array when the agent plugin is at 12.1.0.5.0
     * or later, the manager is at 3.2.1 or later and the plugin supports multipath. The multipath
     * field set above is not consulted.
     */
    public boolean isMultipath()
    {
        if(StorageServerType.iSCSIStorageArray.equals(storageType) && greatOrEqual121050 && greatOrEqual321 && storagePlugin.isMultipathSupported())
        {
            return true;
        }
        return false;
    }

    public void setAccessHost(String accessHost)
    {
        this.accessHost = accessHost;
    }

    public String getAccessHost()
    {
        return accessHost;
    }

    public void setAccessPort(int accessPort)
    {
        this.accessPort = accessPort;
    }

    public int getAccessPort()
    {
        return accessPort;
    }

    public void setAccessUsername(String accessUsername)
    {
        this.accessUsername = accessUsername;
    }

    public String getAccessUsername()
    {
        return accessUsername;
    }

    public void setAccessPassword(String accessPassword)
    {
        this.accessPassword = accessPassword;
    }

    public String getAccessPassword()
    {
        return accessPassword;
    }

    public void setStorageType(StorageServerType storageType)
    {
        this.storageType = storageType;
    }

    public StorageServerType getStorageType()
    {
        return storageType;
    }

    public void setGreatOrEqual121030(boolean greatOrEqual121030)
    {
        this.greatOrEqual121030 = greatOrEqual121030;
    }

    public boolean isGreatOrEqual121030()
    {
        return greatOrEqual121030;
    }
    
    public void setGreatOrEqual121050(boolean greatOrEqual121050)
    {
        this.greatOrEqual121050 = greatOrEqual121050;
    }

    public boolean isGreatOrEqual121050()
    {
        return greatOrEqual121050;
    }
    
    public void setGreatOrEqual321(boolean greatOrEqual321)
    {
        this.greatOrEqual321 = greatOrEqual321;
    }

    public void setGreatOrEqual341(boolean greatOrEqual341)
    {
        this.greatOrEqual341 = greatOrEqual341;
    }

    public boolean isGreatOrEqual321()
    {
        return greatOrEqual321;
    }

    public boolean isGreatOrEqual341()
    {
        return greatOrEqual341;
    }

    public void setStorageArrayTypes(List<String> storageArrayTypes)
    {
        this.storageArrayTypes = storageArrayTypes;
    }

    public List<String> getStorageArrayTypes()
    {
        return storageArrayTypes;
    }
    
    /**
     * Maps a type name to the manager's own type name of the same family, using case-insensitive
     * prefix tests on both sides.
     */
    public String getCompatiableStorageArrayType(String storageTypeName)
    {
        String targetType = null;
        
        // Returns null when the stored list or the given name is null or empty, and also when no
        // entry shares the name's family.
        if(null != storageArrayTypes && !storageArrayTypes.isEmpty()
                && null != storageTypeName && !"".equals(storageTypeName))
        {
            // The loop runs to the end, so the last match wins. With types ["fibrechannel-a",
            // "FibreChannel-b"] and the name "FIBRECHANNEL", the result is "FibreChannel-b".
            for(String type : storageArrayTypes)
            {
                if(storageTypeName.toLowerCase().startsWith("fibrechannel") && type.toLowerCase().startsWith("fibrechannel"))
                {
                    targetType = type;
                }
                else if(storageTypeName.toLowerCase().startsWith("iscsi") && type.toLowerCase().startsWith("iscsi"))
                {
                    targetType = type;
                }
            }
        }
        return targetType;
    }
}
