/*
 * Backs the general configuration step of the template wizard: it loads a TemplateBean from either
 * a source guest VM or an existing template, and offers the page its CPU, disk, NIC, storage QoS,
 * network and key map choices. The source and target selection model is read from page flow scope
 * when the object is built. initializeData uses that model to pick which source to load and which
 * manager to query. initializeData must run before the page reads templateBean, the QoS lists, the
 * key map items or the feature flags, because it is what fills them. The NIC and disk selection
 * checks read the live table components and cache the selected row for later edit actions.
 */
package oracle.sysman.vt.provisioning.ui.component.template.pagemodel;

import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.selector.NetworkSelectorMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.clonetemplate.CloneTemplateSourcePageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pojo.TemplateBean;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * Page Model for template Configuration page.
 * 
 * 
 */
public class GeneralConfigurationPageModel extends EMObject
{
    private static final Logger LOGGER = Logger.getLogger(GeneralConfigurationPageModel.class);

    /**
     * @param templateBean
     *            TemplateBean the bean that holds all the template information
     */
    public void setTemplateBean(TemplateBean templateBean)
    {
        this.templateBean = templateBean;
    }

    /**
     * @return TemplateBean the bean that holds all the VM information
     */
    public TemplateBean getTemplateBean()
    {
        return this.templateBean;
    }

    /**
     * Built on the first call and cached, so it holds one SelectItem per
     * VMBasicConfiguration.PreDefined value. Each item's value is the constant's value and its
     * label is the constant's bundle key resolved in the client locale at that first call. Later
     * calls return the same list even if the locale has changed since.
     */
    public List getPreDefined()
    {
        if (preDefined == null) {
            preDefined = new ArrayList<>();
            SelectItem si = null;
            for (VMBasicConfiguration.PreDefined p : VMBasicConfiguration.PreDefined.values()) {
                si = new SelectItem();
                si.setLabel(DeploymentUtil.getLocalizedString("oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
                        p.getBundleKey(), null, AdfUtil.getClientLocale()));
                si.setValue(p.getValue());
                preDefined.add(si);
            }
        }
        return preDefined;
    }

    /**
     * @param cpuCapMode
     *            the CPU cap mode
     */
    public void setCpuCapMode(String cpuCapMode)
    {
        this.cpuCapMode = cpuCapMode;
    }

    /**
     * @return the CPU cap mode
     */
    public String getCpuCapMode()
    {
        return cpuCapMode;
    }

    /**
     * @param cpuPriorityMode
     *            the CPU priority mode
     */
    public void setCpuPriorityMode(String cpuPriorityMode)
    {
        this.cpuPriorityMode = cpuPriorityMode;
    }

    /**
     * @return the CPU priority mode
     */
    public String getCpuPriorityMode()
    {
        return cpuPriorityMode;
    }

    /**
     * @param disableCpuCapCustom
     *            the flag to enable/disable CPU cap Custom input
     */
    public void setDisableCpuCapCustom(boolean disableCpuCapCustom)
    {
        this.disableCpuCapCustom = disableCpuCapCustom;
    }

    /**
     * @return the flag to get CPU cap Custom input from user
     */
    public boolean isDisableCpuCapCustom()
    {
        return disableCpuCapCustom;
    }

    /**
     * @param disableCpuPriorityCustom
     *            the flag to enable/disable CPU priority Custom input
     */
    public void setDisableCpuPriorityCustom(boolean disableCpuPriorityCustom)
    {
        this.disableCpuPriorityCustom = disableCpuPriorityCustom;
    }

    /**
     * @return the flag to get CPU priority Custom input from user
     */
    public boolean isDisableCpuPriorityCustom()
    {
        return disableCpuPriorityCustom;
    }

    /**
     * @param nicRowSelected
     *            the nicRowSelected to set
     */
    public void setNicRowSelected(boolean nicRowSelected)
    {
        this.nicRowSelected = nicRowSelected;
    }

    /**
     * @return boolean NIC row selected
     */
    public boolean isNicRowSelected()
    {
        // Looks up the component with NIC_TABLE_ID and returns true only when it is a RichTable
        // that has at least one row and a selected row. As a side effect the selected row is
        // stored in currentSelectedNic, so edit actions can read it after the page has asked this
        // question.
        UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent(NIC_TABLE_ID);
        if ((uiComponent != null) && (uiComponent instanceof RichTable)) {
            RichTable richTable = (RichTable) uiComponent;
            if ((richTable.getRowCount() > 0) && (richTable.getSelectedRowData() != null)) {
                this.currentSelectedNic = (NicConfiguration) richTable.getSelectedRowData();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * @param diskRowSelected
     *            the diskRowSelected to set
     */
    public void setDiskRowSelected(boolean diskRowSelected)
    {
        this.diskRowSelected = diskRowSelected;
    }

    /**
     * @return boolean Disk row selected
     */
    public boolean isDiskRowSelected()
    {
        // Same lookup as the NIC check, but against DISK_TABLE_ID; a selected row is cached into
        // currentSelectedDisk.
        UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent(DISK_TABLE_ID);
        if ((uiComponent != null) && (uiComponent instanceof RichTable)) {
            RichTable richTable = (RichTable) uiComponent;
            if ((richTable.getRowCount() > 0) && (richTable.getSelectedRowData() != null)) {
                this.currentSelectedDisk = (StorageConfiguration) richTable.getSelectedRowData();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Calculate current virtual disk size.
     * 
     * @return the total size of vm template disk.
     */
    public String getTotalDiskSize()
    {
        // Adds up every disk's size in MB from the template bean, converts the sum to GB and
        // formats it in the default locale with at most one fraction digit. For example, disks of
        // 1536 and 512 MB give 2048 MB, which is 2.0 GB and formats as "2", while a single 1536 MB
        // disk gives "1.5".
        double totalSize = 0;
        for (StorageConfiguration diskBean : getTemplateBean().getVmDiskList()) {
            if (diskBean.getDiskSizeInMb() != null) {
                // Disks without a size are skipped. A size that is not a whole number makes
                // parseLong throw NumberFormatException, which is not caught here and leaves the
                // getter.
                totalSize += Long.parseLong(diskBean.getDiskSizeInMb());
            }
        }
        NumberFormat numFormat = NumberFormat.getNumberInstance();
        numFormat.setMaximumFractionDigits(1);
        // With one fraction digit the result is rounded, so 1000 MB (0.9765625 GB) is shown as
        // "1".
        totalSize = totalSize / 1024.0; // GB = 1024.0 MB
        return numFormat.format(totalSize);
    }

    /**
     * @param currentSelectedNic
     *            the currentSelectedNic to set
     */
    public void setCurrentSelectedNic(NicConfiguration currentSelectedNic)
    {
        this.currentSelectedNic = currentSelectedNic;
    }

    /**
     * @return NicConfiguration current selected Nic
     */
    public NicConfiguration getCurrentSelectedNic()
    {
        return currentSelectedNic;
    }

    /**
     * @param currentSelectedDisk
     *            the currentSelectedDisk to set
     */
    public void setCurrentSelectedDisk(StorageConfiguration currentSelectedDisk)
    {
        this.currentSelectedDisk = currentSelectedDisk;
    }

    /**
     * @return StorageConfiguration current selected Disk
     */
    public StorageConfiguration getCurrentSelectedDisk()
    {
        return currentSelectedDisk;
    }

    /**
     * @param editingDisk
     *            the editingDisk to set
     */
    public void setEditingDisk(StorageConfiguration editingDisk)
    {
        this.editingDisk = editingDisk;
    }

    /**
     * @return StorageConfiguration editing Disk
     */
    public StorageConfiguration getEditingDisk()
    {
        return editingDisk;
    }

    /**
     * @param editingNic
     *            the editingNic to set
     */
    public void setEditingNic(NicConfiguration editingNic)
    {
        this.editingNic = editingNic;
    }

    /**
     * @return NicConfiguration editing Nic
     */
    public NicConfiguration getEditingNic()
    {
        return editingNic;
    }

    /**
     * @param editDiskMode
     *            the editDiskMode to set
     */
    public void setEditDiskMode(boolean editDiskMode)
    {
        this.editDiskMode = editDiskMode;
    }

    /**
     * @return boolean edit disk mode
     */
    public boolean isEditDiskMode()
    {
        return editDiskMode;
    }

    /**
     * @param diskStorageName
     *            the diskStorageName to set
     */
    public void setDiskStorageName(String diskStorageName)
    {
        this.diskStorageName = diskStorageName;
    }

    /**
     * @return String name of disk storage
     */
    public String getDiskStorageName()
    {
        return diskStorageName;
    }

    /**
     * @param diskStorageUuid
     *            the diskStorageUuid to set
     */
    public void setDiskStorageUuid(String diskStorageUuid)
    {
        this.diskStorageUuid = diskStorageUuid;
    }

    /**
     * @return String uuid of disk storage
     */
    public String getDiskStorageUuid()
    {
        return diskStorageUuid;
    }

    /**
     * @param diskStorageType
     *            the diskStorageType to set
     */
    public void setDiskStorageType(String diskStorageType)
    {
        this.diskStorageType = diskStorageType;
    }

    /**
     * @return String type of disk storage
     */
    public String getDiskStorageType()
    {
        return diskStorageType;
    }

    /**
     * @return check if to hide Storage Configure
     */
    public boolean isHiddenStorageConfigure()
    {
        // Only the DEFAULT storage type hides the storage section; OVERRIDDEN and any other
        // non-null value show it.
        if (storageType.equals(DEFAULT)) {
            return true;
        } else if (storageType.equals(OVERRIDDEN)) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * @param storageType
     *            the storageType to set
     */
    public void setStorageType(String storageType)
    {
        this.storageType = storageType;
    }

    /**
     * @return storageType
     */
    public String getStorageType()
    {
        return storageType;
    }

    /**
     * @param availableQoSList
     *            the availableQoSList to set
     */
    public void setAvailableQoSList(List<String> availableQoSList)
    {
        this.availableQoSList = availableQoSList;
    }

    /**
     * @return the availableQoSList
     */
    public List<String> getAvailableQoSList()
    {
        return availableQoSList;
    }

    /**
     * @param selectedQoSList
     *            the selectedQoSList to set
     */
    public void setSelectedQoSList(List<String> selectedQoSList)
    {
        this.selectedQoSList = selectedQoSList;
    }

    /**
     * @return the selectedQoSList
     */
    public List<String> getSelectedQoSList()
    {
        return selectedQoSList;
    }

    /**
     * @param networkTypesList
     *            the networkTypesList to set
     */
    public void setNetworkTypesList(List<String> networkTypesList)
    {
        this.networkTypesList = networkTypesList;
    }

    /**
     * @return the networkTypesList
     */
    public List<String> getNetworkTypesList()
    {
        // The list is rebuilt on every call, so a value passed to the setter is replaced the next
        // time the page reads it.
        networkTypesList = new ArrayList<String>();
        try {
            // The read context must point at the manager chosen on the source page before the
            // repository factory is used; the repository is then fetched by the target repository
            // uuid from the same model.
            EMOVMIntegrationContext.setOMSReadContext(vmPageModel.getOvmMgrName(), "oracle_vm_manager");
            VtStorageRepositoryManagerFactory storageRepoFactory = VtStorageRepositoryManagerFactory.getFactoryInstance();
            VtStorageRepositoryManager repoMgr = storageRepoFactory.getVtStorageRepositoryManager();
            Repository repos = repoMgr.getRepository(vmPageModel.getTargetReposUuid());
            HashSet<String> set = new HashSet<String>();
            // Network QoS names from all servers that the repository is presented to are merged
            // into a set, so a name reported by two servers appears once. The set's order is not
            // kept, so the list order is not fixed.
            for (Server server : repos.getPresentedServers()) {
                set.addAll(VtAssemblyUiUtil.getNetworkQos(server.getHostname(), "oracle_vm_server", null));
            }
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                networkTypesList.add(it.next());
            }

        } catch (Exception scex) {
            // Any failure shows a generic error and is logged. The returned list is then empty,
            // because the set is copied into it only after every server has been read.
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");

            LOGGER.severe(scex.getMessage(), scex);
        }
        return networkTypesList;
    }

    /**
     * @param networkMessageBean
     *            the networkMessageBean to set
     */
    public void setNetworkMessageBean(NetworkSelectorMessageBean networkMessageBean)
    {
        this.networkMessageBean = networkMessageBean;
    }

    /**
     * @return the networkMessageBean
     */
    public NetworkSelectorMessageBean getNetworkMessageBean()
    {
        return networkMessageBean;
    }

    /**
     * @return ovm support max memory limit
     */
    public int getMaxMemoryLimit()
    {
        // The memory and CPU bounds are fixed values returned as they stand, without asking the
        // manager.
        return 1048576;
    }

    /**
     * @return ovm support min memory limit
     */
    public int getMinMemoryLimit()
    {
        return 256;
    }

    /**
     * @return ovm support min CPU number limit
     */
    public int getMinCpuNumberLimit()
    {
        return 1;
    }

    /**
     * @return ovm support max CPU number limit
     */
    public int getMaxCpuNumberLimit()
    {
        return 128;
    }

    /**
     * @return the enable311Feature
     */
    public boolean isEnable311Feature()
    {
        return enable311Feature;
    }


    /**
     * @return the keyMapsSelectItems
     */
    public List<SelectItem> getKeyMapsSelectItems()
    {
        return keyMapsSelectItems;
    }


    /**
     * @return the enable321Feature
     */
    public boolean isEnable321Feature()
    {
        return enable321Feature;
    }

    /**
     * @return the ovmVersionGT3_2_1
     */
    public boolean isOvmVersionGT3_2_1()
    {
        return ovmVersionGT3_2_1;
    }

    /**
     * Filled by initializeData from either the source guest VM or the source template;
     * getTotalDiskSize reads its disk list.
     */
    private TemplateBean templateBean;
    private List<SelectItem> preDefined;
    private String cpuCapMode;
    private String cpuPriorityMode;
    private boolean disableCpuCapCustom;
    private boolean disableCpuPriorityCustom;
    private boolean nicRowSelected;
    private boolean diskRowSelected;
    /**
     * Set by the setter, or as a side effect each time isNicRowSelected finds a selected table
     * row.
     */
    private NicConfiguration currentSelectedNic;
    private StorageConfiguration currentSelectedDisk;
    private StorageConfiguration editingDisk;
    private NicConfiguration editingNic;
    private boolean editDiskMode;
    private String diskStorageName;
    private String diskStorageUuid;
    private String diskStorageType;
    /**
     * Starts as DEFAULT, so the storage configuration section is hidden until the type is
     * switched.
     */
    private String storageType = DEFAULT;
    private List<String> availableQoSList;
    private List<String> selectedQoSList;
    private List<SelectItem> keyMapsSelectItems;

    /**
     * Resolved once, when this object is built, so the source page's bean must already exist in
     * page flow scope. Every step of initializeData dereferences it.
     */
    private BaseSourcePageModel vmPageModel = (BaseSourcePageModel) AdfUtil
            .resolveVariable("pageFlowScope.targetAndSourceSelectionBean");
    private static final String DEFAULT = "DEFAULT";
    private static final String OVERRIDDEN = "OVERRIDDEN";
    /**
     * These component ids are what the row selection checks look up; they must match the ids of
     * the disk and NIC tables on the page, or both checks return false.
     */
    private final String DISK_TABLE_ID = "emT:t3";
    private final String NIC_TABLE_ID = "emT:t4";
    /**
     * All the network types supported
     */
    private List<String> networkTypesList;
    /**
     * Selected repository for which the network list is required
     */
    private String selectedRepos;
    private NetworkSelectorMessageBean networkMessageBean;

    /**
     * The 3.1.1 and 3.2.1 flags start as true and ovmVersionGT3_2_1 as false; they keep these
     * values until initializeData replaces them.
     */
    private boolean enable311Feature = true;
    private boolean enable321Feature = true;
    private boolean ovmVersionGT3_2_1 = false;

    /**
     * Initialize data on Configuration page
     */
    public void initializeData()
    {
        try {
            // A SQLException is logged and shown to the user, but the method carries on with the
            // remaining steps.
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",
                    AdfUtil.getClientLocale());

        } catch (SQLException sqex) {
            LOGGER.severe("Failed to initialize the VirtualizationContext", sqex);
            DeploymentUtil.showErrorMessage(null, "SQL_ERROR", "SQL_ERROR");
        }
        // 1. Initial templateBean
        if (!vmPageModel.isCloneTemplate()) {
            // In the non-clone path the page flow bean is cast to TargetAndSourceVMBasePageModel
            // to get the source VM name, so any other type throws ClassCastException. Only
            // VirtualizationException is caught, and on failure templateBean keeps its previous
            // value, which is null on a first call.
            GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();
            GuestVMManager gvmManager = null;
            gvmManager = gvmmFactory.getGvmManager();
            GuestVM gvm = null;

            try {
                gvm = gvmManager.getGvm(((TargetAndSourceVMBasePageModel) vmPageModel).getSourceVMName(),
                        "oracle_vm_guest");
                templateBean = new TemplateBean(gvm);

            } catch (VirtualizationException ex) {
                LOGGER.severe("Failed to invoke OVM API", ex);
                DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            }
        } else { // Clone Mode 
            try {
                // In clone mode the bean is cast to CloneTemplateSourcePageModel, and the template
                // is fetched by its uuid from the chosen manager. Any exception is caught, logged
                // and shown, and templateBean is left unchanged.
                String templateUuid = ((CloneTemplateSourcePageModel) vmPageModel).getSourceTemplateUuid();

                VtOvmTemplateManager man = VtOvmComponentsManagerFactory.getFactoryInstance().getVtTemplateManager();
                VtOvmTemplate ovm = man.getVmTemplateById(templateUuid, vmPageModel.getOvmMgrName());
                templateBean = new TemplateBean(ovm);

            } catch (Exception e) {
                LOGGER.severe("Failed to invoke OVM API", e);
                DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            }
        }

        // 2. Initial cpuCapMode/cpuPriorityMode/disableCpuCapCustom/disableCpuPriorityCustom
        cpuCapMode = VMBasicConfiguration.PreDefined.CUSTOM.getValue();
        // Both CPU modes are reset to CUSTOM with their custom inputs enabled, so every call of
        // initializeData discards earlier choices.
        cpuPriorityMode = VMBasicConfiguration.PreDefined.CUSTOM.getValue();
        disableCpuCapCustom = false;
        disableCpuPriorityCustom = false;

        // 3. Initial availableQoSList/selectedQoSList
        availableQoSList = VtAssemblyUiUtil.getStorageQos(vmPageModel.getOvmMgrName(), "oracle_vm_manager");
        // The storage QoS names offered come from the manager, and the selection starts empty on
        // each initialization.
        selectedQoSList = new ArrayList<String>();

        //4. Initialize Network message bean
        if (vmPageModel.isMoveVM()) {
            // The network selector is created only when moving a VM; it is bound to the manager
            // and to the parent target name and type from the source model. Otherwise
            // networkMessageBean keeps whatever it held before, null unless the setter was used.
            networkMessageBean = new NetworkSelectorMessageBean();
            networkMessageBean.setOvmMgrName(vmPageModel.getOvmMgrName());
            networkMessageBean.setDeployedTarget(((TargetAndSourceVMBasePageModel) vmPageModel).getParentTargetName());
            networkMessageBean
                    .setDeployedTargetType(((TargetAndSourceVMBasePageModel) vmPageModel).getParentTargetType());
        }

        // 5. Build key maps and check if OVM version >= 3.1.1
        keyMapsSelectItems = new ArrayList<SelectItem>();
        // One SelectItem per KeyMaps constant: the constant's toString is the value, and its
        // display value serves as both label and description.
        for (KeyMaps keyMap : KeyMaps.values()) {
            String label = keyMap.getDisplayValue();
            SelectItem selectItem = new SelectItem(keyMap.toString(), label, label);
            keyMapsSelectItems.add(selectItem);
        }
        boolean isEMAgentVersionGT12103 = DeploymentUtil.isEMAgentVersionGT12103(vmPageModel.getOvmMgrName());
        boolean isOVMVersionGT311 = DeploymentUtil.isOVMVersionGT311(vmPageModel.getOvmMgrName());
        // 3.1.1 features need both the plugin and the OVM version to support them
        boolean bResult311 = isEMAgentVersionGT12103 && isOVMVersionGT311;
        // The flag needs both checks to pass. For example, if the agent check is true but the OVM
        // check is false, enable311Feature becomes false.
        this.enable311Feature = bResult311;

        // 6. Check if OVM version >= 3.2.1
        boolean isEMAgentVersionGT12104 = DeploymentUtil.isEMAgentVersionGT12104(vmPageModel.getOvmMgrName());
        // ovmVersionGT3_2_1 keeps the OVM result on its own, while enable321Feature also needs the
        // agent check. A newer OVM with an older agent therefore gives ovmVersionGT3_2_1 true and
        // enable321Feature false.
        this.ovmVersionGT3_2_1 = DeploymentUtil.isOVMVersionGT321(vmPageModel.getOvmMgrName());
        // 3.2.1 features need both the plugin and the OVM version to support them
        boolean bResult321 = isEMAgentVersionGT12104 && this.ovmVersionGT3_2_1;
        this.enable321Feature = bResult321;
    }
}
