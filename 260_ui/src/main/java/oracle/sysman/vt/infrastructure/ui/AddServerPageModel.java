/*
 * Backing state for a page that creates a new server pool or edits an existing one, switched by
 * the SELECTED_ACTION inter-page parameter. Construction fills in create-mode defaults.
 * initializeData then reads the page parameters and gates features on the OVM Manager and agent VT
 * plugin versions. In edit mode it also loads the pool's settings, member servers and
 * anti-affinity groups into the fields the page binds to. Several getters (getPaths, getArchTypes,
 * getAvailableKeymaps) build their lists when called, and getArchTypes can also change the
 * architecture type held in serverPoolInfoBean. Calls to the server pool and storage managers are
 * made only after EMOVMIntegrationContext.setOMSReadContext has chosen the context they read in.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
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
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.infrastructure.ui.job.EMJobConfirmationBean;
import oracle.sysman.vt.infrastructure.ui.selector.LunSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.StorageSelectorBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class AddServerPageModel {

    private static final Logger   LOGGER = Logger.getLogger(AddServerPageModel.class);

    /**
     * Holds the form values for the pool; it starts with the constructor's defaults and, in edit
     * mode, is overwritten from the loaded ServerPool.
     */
    private ServerPoolInfoBean serverPoolInfoBean;
    /**
     * Pool member servers for the page table; in edit mode only servers that also exist as
     * oracle_vm_server targets are added, and getMasterServerHostName searches this list.
     */
    private List<VirtualServerBean> virtualServerBean;
    private List<AntiAffinityGroupBean> antiAffinityGroupBean;
    private AntiAffinityGroupBean currentSelectedAntiAffinityGroup;
    private AntiAffinityGroupBean tempAntiAffinityGroup;
    /**
     * Names of guest VMs in the pool, filled only when the anti-affinity group setting is enabled.
     */
    private List<String> gvmNameList;
    private boolean enableAntiAffinityGroupSetting;
    private boolean antiAffinityTableEditableRowSelected;
    private boolean antiAffinityTableDeletableRowSelected;
    /**
     * Starts true so the delete-server button is disabled until a setter clears it.
     */
    private boolean disableDeleteServerBtn = true;
    private String poolName;
    private boolean edit = false;
    private String title;
    /**
     * The four octets of the virtual IP; getVirtualIP joins them and initializeData splits a
     * loaded IP into them.
     */
    private String ipAddress1;
    private String ipAddress2;
    private String ipAddress3;
    private String ipAddress4;
    private List<SelectItem> paths;
    private String ovmMgrName;
    /**
     * Target type given to setOMSReadContext along with ovmMgrName when the page is not in edit
     * mode.
     */
    private String ovmMgrType = "oracle_vm_manager";
    private String targetName;
    private String targetType;
    private EMJobConfirmationBean confirmationBean;
    private boolean useFileSystem;
    private boolean useStorageElement;
    private String rtnTargetName;
    private String rtnTargetType;
    private LunSelectorMessageBean messageBean;
    private String locDisplayValue;
    private RichPanelLabelAndMessage locUIComp;
    private List<SelectItem> availableKeymaps;
    private List<SelectItem> availableVMStartPolicies;
    /**
     * Master server UUID as loaded in edit mode; it is held apart from serverPoolInfoBean so it
     * keeps the loaded value even if the bean's value is later replaced.
     */
    private String    originalMasterServerUuid = null;
    private boolean   ldom = false;
    private List<SelectItem> hypervisorTypes;
    private List<SelectItem> archTypes;
    private List<ArchitectureType> xenArchType;
    private List<ArchitectureType> ldomArchType;
    /**
     * Flags the page uses to lock the hypervisor and architecture choices; set by the version
     * check and by initHypervisorType.
     */
    private boolean   hypervsiorDisabled = false;
    private boolean   archDisabled = false;
    /**
     * Starts true and is set to false in edit mode when a pool server has no matching
     * oracle_vm_server target.
     */
    private boolean   syncWithOvm = true;
    private boolean changeAgentPwdSupported;
    private boolean ovm321Feature;
    /**
     * True when the OVM Manager is older than 3.4.1; exposed through getLesserOVM341.
     */
    private boolean lesserOVM341;
    private boolean ovm345Feature;
    private boolean agentVTPlugin133;
    /**
     * Set only when both ovm345Feature and agentVTPlugin133 are true, which is the same condition
     * that adds the BALANCE_SERVER start policy.
     */
    private boolean enableBalanceServerConcept = false;

    /**
     * Create-mode defaults: empty lists, clustering on, English key map, best-server start policy,
     * a Xen hypervisor on x86_64, and file-system pool storage rather than a storage element.
     */
    public AddServerPageModel() {
        virtualServerBean = new ArrayList<VirtualServerBean>();
        antiAffinityGroupBean = new ArrayList<AntiAffinityGroupBean>();
        gvmNameList = new ArrayList<String>();
        serverPoolInfoBean = new ServerPoolInfoBean();
        serverPoolInfoBean.setActivateCluster(true);
        serverPoolInfoBean.setKeyMapName(KeyMaps.ENGLISH.toString());
        serverPoolInfoBean.setVmStartPolicy(VMStartPolicy.BEST_SERVER.getName());
        serverPoolInfoBean.setHypervisorType(HypervisorType.XEN.toString());
        serverPoolInfoBean.setArchitectureType(ArchitectureType.X86_64.toString());
        confirmationBean = new EMJobConfirmationBean();
        useFileSystem = true;
        useStorageElement = false;
    }
    /**
     * Runs once after construction, before the page renders. It first builds the hypervisor
     * choices and feature flags, then either loads the pool for editing or sets create-mode
     * values. It finishes by pointing the LUN selector message bean at the resulting ovmMgrName.
     * ovmMgrName must be settled before the selector bean is set up, since the bean copies it.
     */
    @PostConstruct
    public void initializeData() {
        // Initialize hypervisor.
        hypervisorTypes = new ArrayList<SelectItem>();
        SelectItem item = null;

        // One choice per HypervisorType constant, with the value taken from getName and the label
        // from getDisplayName.
        for(HypervisorType ht: HypervisorType.values()) {
            item = new SelectItem(ht.getName(),ht.getDisplayName());
            hypervisorTypes.add(item);
        }

        ServerManager svr = ServerManagerFactory.getInstance().getServerManager();

        // Both architecture lists are fetched here so that getArchTypes can switch between them
        // without calling the server manager again.
        xenArchType = svr.getArchitectureTypes(HypervisorType.XEN);
        ldomArchType = svr.getArchitectureTypes(HypervisorType.LDOMS);

        VCAction m_action = null;
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The caller passes the action, the selected targets and the page target's name and type
        // through the inter-page message bean; these casts assume those value types.
        m_action = (VCAction) ipmBean.getParams().get("SELECTED_ACTION");
        List<VTTarget> vspList = (List<VTTarget>) ipmBean.getParams().get("SELECTED_TARGET");
        targetName = (String) ipmBean.getParams().get("target");
        targetType = (String) ipmBean.getParams().get("type");

        // Holds the result of the 3.0.3 comparison, and that result is reused later to decide
        // whether initHypervisorType runs. If the comparison throws, vrs keeps -3, which matches
        // neither check.
        int vrs = -3;
        // Disable selection of Hypervisor and Architecture unless the OVM Manager version is above 3.0.3
        try {
            vrs = VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.0.3");
            // The code treats a result of 1 as newer than 3.0.3; any other result, including
            // equal, locks both the hypervisor and the architecture selections.
            if (vrs != 1) {
                hypervsiorDisabled = true;
                archDisabled = true;
            }
            // Each flag compares one version. A result of zero or more means the version is at
            // least the given one, and below zero means it is older.
            boolean greateOrEqualOVM321 = VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.2.1")>=0;
            boolean greaterOrEqualOVM311 = VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.1.1") >= 0;
            lesserOVM341 = VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.4.1")<0;
            boolean greaterOrEqual12104 = VtServiceUtil.compareAgentVtPluginVersion(targetName, targetType, "12.1.0.4.0") >= 0;

            // Features for OVM 3.2.1 need both the manager at 3.2.1 or later and the agent plugin
            // at 12.1.0.4.0 or later. For example, manager 3.3 with plugin 12.1.0.3.0 leaves the
            // flag false.
            ovm321Feature = greateOrEqualOVM321 && greaterOrEqual12104;
            // Changing the agent password has the same plugin requirement but only needs the
            // manager at 3.1.1 or later.
            changeAgentPwdSupported = greaterOrEqualOVM311 && greaterOrEqual12104;

            ovm345Feature = VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.4.5")>=0;
            agentVTPlugin133 = VtServiceUtil.compareAgentVtPluginVersion(targetName, targetType, "13.3.1.0.0")>=0;
            // check If Balancer Server is allowed
            if(ovm345Feature && agentVTPlugin133){
                enableBalanceServerConcept = true;
            }
        }
        catch (Exception ex) {
            // On failure, flags assigned before the exception keep their values and the rest stay
            // false, so the page falls back to the reduced feature set.
            LOGGER.severe("Error getting ovm manager version", new Object[] { ex.getMessage() });
        }

        // Without ovm321Feature this list is never built, so getAvailableVMStartPolicies returns
        // null.
        if (ovm321Feature) {
            availableVMStartPolicies = new ArrayList<SelectItem>();
            for (VMStartPolicy policy : VMStartPolicy.values()) {
                // With manager 3.4.5+ and plugin 13.3.1.0.0+, every policy is listed with the
                // labels from getOVM345DisplayName. Otherwise BALANCE_SERVER is skipped and the
                // rest use their own display names.
                if((ovm345Feature && agentVTPlugin133) || !policy.getName().equals("BALANCE_SERVER")){
                    if(ovm345Feature && agentVTPlugin133) {
                        availableVMStartPolicies.add(new SelectItem(policy.getName(),getOVM345DisplayName(policy.getName())));
                    }else {
                        availableVMStartPolicies.add(new SelectItem(policy.getName(), policy.getDisplayName()));
                    }
                }
            }
        }
        // If this is edit mode we need to copy all the values from Pool object
        if (m_action != null && m_action.equals(VCAction.EDIT_VIRTUAL_SERVER_POOL)) {
            TargetManager targetManager = TargetManager.getInstance();
            if (targetManager == null) {
                LOGGER.severe("Error getting target manager", new Object[] {  });
                UIUtils.showErrorMessage("pt1:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_VIRTUAL_SERVER", "MSG_FAILED_EDIT_VIRTUAL_SERVER_ERROR");
            }
            String guid = null;
            // In edit mode the first selected target replaces the page target name and type, and
            // supplies the GUID used to look up the manager name.
            if (vspList != null && vspList.size() > 0) {
                targetName = vspList.get(0).getTargetName();
                targetType = vspList.get(0).getTargetType();
                guid = vspList.get(0).getTargetGuid().toString();
            }

            TargetInstance tInst = null;
            String uuid = null;

            try {
                tInst = targetManager.getTargetInstance(targetName, targetType);
                // The pool's UUID comes from the OVMTargetUuid property of its EM target instance
                // and is copied into serverPoolInfoBean further down.
                uuid = tInst.getProperty("OVMTargetUuid");

                // ovmMgrName is resolved here from the pool target's GUID and type; it is needed
                // for the read context and the LUN selector.
                ovmMgrName = oracle.sysman.vt.service.common.util.VtServiceUtil.getOVMMangerNameForVSP(guid,targetType);
                
            }catch(Exception e){                    
                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
                    LOGGER.severe(e.getMessage(),e);
            }
           

            try {
                // setEdit(true) is only called below this block, so on this pass isEditMode()
                // returns false and the manager context is set from the ovmMgrName just looked up.
                if (this.isEditMode()) {
                    /*
                     * In edit mode read in the context of the server pool
                     */
                     EMOVMIntegrationContext.setOMSReadContext(this.getPoolName(), "oracle_vm_server_pool");
                }
                else {
                   EMOVMIntegrationContext.setOMSReadContext(this.getOvmMgrName(), this.getOvmMgrType()); 
                }

            }
            catch (EMOVMCommunicationServiceException scex) {
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
                LOGGER.severe(scex.getMessage(),scex);
            }

            ServerPoolManagerFactory factory = ServerPoolManagerFactory.getInstance();
            ServerPoolManager poolManager = factory.getServerPoolManager();
            // From here on isEditMode() returns true, which the anti-affinity check further down
            // relies on.
            this.setEdit(true);
            title = UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "EDIT_SERVER_POOL");

            try {
                // A VirtualizationException anywhere in this block skips the rest of the pool
                // loading. Fields already copied keep their values, and rtnTargetName and
                // rtnTargetType are still set afterwards.
                ServerPool pool = poolManager.getServerPoolByName(targetName);

                serverPoolInfoBean.setServerPoolName(targetName);
                serverPoolInfoBean.setVirtualIP(pool.getVirtualIP());
                serverPoolInfoBean.setDescription(pool.getDescription());
                serverPoolInfoBean.setUuid(uuid);
                serverPoolInfoBean.setEnableSecureVmMigrate(pool.isEnableSecureVmMigrate());
                serverPoolInfoBean.setActivateCluster(pool.isEnableCluster());
                serverPoolInfoBean.setKeyMapName(pool.getKeyMapName());
                // Sets the start policy from the enum constant name; in ovm321Feature mode it is
                // set again just below from getName.
                serverPoolInfoBean.setVmStartPolicy(pool.getVMStartPolicy().name());
                if (this.isOvm321Feature()) {
                    if(pool.isEnableCluster()){
                         // The cluster timeout is copied only when clustering is enabled on the
                         // pool and the 3.2.1 feature set is available.
                         serverPoolInfoBean.setClusterTimeout(pool.getClusterTimeout());
                    }
                    serverPoolInfoBean.setVmStartPolicy(pool.getVMStartPolicy().getName());
                }
                // Pools without a master server, or whose master server has no UUID, leave both
                // the bean's master UUID and originalMasterServerUuid unset.
                if (pool.getMasterServer() != null && pool.getMasterServer().getUUID() != null) {
                    serverPoolInfoBean.setMasterServerUuid(pool.getMasterServer().getUUID());
                    originalMasterServerUuid = serverPoolInfoBean.getMasterServerUuid();
                }
                // The pool location label is taken from the NFS file system path if there is one,
                // otherwise from the storage element's display name, and otherwise stays null.
                if (pool.getNFSPoolFileSystem() != null) {
                    locDisplayValue = pool.getNFSPoolFileSystem().getPath();
                }
                else if (pool.getStorageElement() != null) {
                    locDisplayValue = pool.getStorageElement().getDisplayName();
                }

                if (serverPoolInfoBean.getVirtualIP() != null && serverPoolInfoBean.getVirtualIP().split("\\.").length >= 4) {
                    String[] ipAddresses = serverPoolInfoBean.getVirtualIP().split("\\.");
                    ipAddress1 = ipAddresses[0];
                    ipAddress2 = ipAddresses[1];
                    ipAddress3 = ipAddresses[2];
                    ipAddress4 = ipAddresses[3];
                }
                try {
                    // One database connection from the execution context is used for every
                    // targetExist lookup in the loop.
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                    for (oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server s : pool.getServers()) {
                        VirtualServerBean server = new VirtualServerBean();
                        server.setServerName(s.getHostname());
                        server.setUuid(s.getUUID());
                        // A server is listed only if an oracle_vm_server target with its host name
                        // exists. At the first one that does not, syncWithOvm is cleared and the
                        // loop stops, so later servers are not listed either.
                        if(VtEntityManagerUtil.targetExist(s.getHostname(), "oracle_vm_server", conn)){
                            virtualServerBean.add(server);
                        }else{
                            syncWithOvm = false;
                            break;
                        }
                    }
                }
                catch (java.sql.SQLException sqle) {
                    LOGGER.severe("Unable to get Connection :", new Object[] { sqle.getMessage() });
                }

                // The hypervisor and architecture choices are derived from the pool only when the
                // manager is newer than 3.0.3; otherwise both stay locked as set earlier.
                if (vrs == 1) {
                    initHypervisorType(pool.getMasterServer(), pool.isEnableCluster());
                }

                // Anti-affinity groups are only shown in edit mode with agent VT plugin 12.1.0.3.0 or later
                try {
                    // Needs edit mode and agent VT plugin 12.1.0.3.0 or later; a failed version
                    // check shows an error and leaves the setting disabled.
                    if (this.isEditMode() && VtServiceUtil.compareAgentVtPluginVersion(targetName, targetType, "12.1.0.3.0") >= 0) {
                        enableAntiAffinityGroupSetting = true;
                    }
                }
                catch (Exception ex) {
                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
                    LOGGER.severe("Error getting agent version", new Object[] { ex.getMessage() });
                }

                if (enableAntiAffinityGroupSetting) {
                    // Each group is wrapped for the table even when it has no VMs; only groups
                    // with VMs get their participating names filled first.
                    List<VMAntiAffinityGroup> afifnityGroups = pool.getVMAntiAfifnityGroups();
                    if (afifnityGroups != null && afifnityGroups.size() > 0) {
                        for (VMAntiAffinityGroup group : afifnityGroups) {
                            List<GuestVM> guestVMs = group.getVirtualMachines();
                            if (guestVMs != null && !guestVMs.isEmpty()) {
                                List<String> vmNames = new ArrayList<String>();
                                String vmUUID = null;
                                for (GuestVM guestVM : guestVMs) {
                                    String vmName = null;
                                    vmUUID = guestVM.getUUID();
                                    try {
                                        // Index 0 of the returned pair is read as the target name
                                        // and index 1 as the target type. Only a match of type
                                        // oracle_vm_guest supplies a name.
                                        String[] emTarget = VtEntityManagerUtil.getEMTargetFromUUID(vmUUID);
                                        if (emTarget != null && "oracle_vm_guest".equals(emTarget[1])) {
                                            vmName = emTarget[0];
                                        }
                                    }
                                    catch (SQLException sqle) {
                                        LOGGER.severe("No target name found at EM side by UUID:" + vmUUID, new Object[] { sqle.getMessage() });
                                    }
                                    // When no guest target is found, or the lookup fails, the VM
                                    // is listed by its UUID, so the list always has one entry per
                                    // VM.
                                    if (vmName == null) {
                                        vmName = vmUUID;
                                    }
                                    vmNames.add(vmName);
                                }
                                // Names are stored on the group before it is wrapped, so the
                                // AntiAffinityGroupBean built next can see them.
                                group.setParticipatingVMNames(vmNames);
                            }
                            antiAffinityGroupBean.add(new AntiAffinityGroupBean(group));
                        }
                    }

                    // Guest VM names are read by pool name and added only when the result is
                    // non-empty; the list starts empty from the constructor.
                    List<String> gvmNames = VirtualizationUtil.getGvmsInPool(pool.getServerPoolName());
                    if (gvmNames != null && !gvmNames.isEmpty()) {
                        gvmNameList.addAll(gvmNames);
                    }
                }
            }
            catch (VirtualizationException cex) {
                LOGGER.severe("Error getting Server Pool data ", new Object[] { cex.getMessage() });
            }
            // After editing, the page returns to the pool target.
            rtnTargetName = targetName;
            rtnTargetType = targetType;
        }
        else {
            // In create mode the page target itself is the manager the new pool belongs to, so it
            // is both the read context name and the return target.
            ovmMgrName = targetName;
            rtnTargetName = targetName;
            rtnTargetType = targetType;
            this.setEdit(false);
            title = UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "CREATE_SERVER_POOL");
        }

        // Setup the lun selector message bean
        messageBean = new LunSelectorMessageBean();
        // Copies ovmMgrName as it stands now, so the selector bean sees the manager resolved in
        // either branch.
        messageBean.setOvmMgrName(this.ovmMgrName);
        messageBean.setSelectorType(this.getSelectorType());
    }

    /**
     * Maps a start policy name to its label for the 3.4.5 list. Only BALANCE_SERVER and
     * CURRENT_SERVER are matched by name; any other name, including an unknown one, gets "Best
     * Server".
     */
    private String getOVM345DisplayName(String policyName){
        if(policyName.equals("BALANCE_SERVER")){
            return "Balance Server";
        }
        if(policyName.equals("CURRENT_SERVER")){
            return "Current Server";
        }
        return "Best Server";
    }


    public void setServerPoolInfoBean(ServerPoolInfoBean serverPoolInfoBean) {
        this.serverPoolInfoBean = serverPoolInfoBean;
    }

    public ServerPoolInfoBean getServerPoolInfoBean() {
        return serverPoolInfoBean;
    }

    public void setVirtualServerBean(List<VirtualServerBean> virtualServerBean) {
        this.virtualServerBean = virtualServerBean;
    }

    public List<VirtualServerBean> getVirtualServerBean() {
        return virtualServerBean;
    }

    public void setDisableDeleteServerBtn(boolean disableDeleteServerBtn) {
        this.disableDeleteServerBtn = disableDeleteServerBtn;
    }

    public boolean isDisableDeleteServerBtn() {
        return disableDeleteServerBtn;
    }

    public void setIpAddress1(String ipAddress1) {
        this.ipAddress1 = ipAddress1;
    }

    public String getIpAddress1() {
        return ipAddress1;
    }

    public void setIpAddress2(String ipAddress2) {
        this.ipAddress2 = ipAddress2;
    }

    public String getIpAddress2() {
        return ipAddress2;
    }

    public void setIpAddress3(String ipAddress3) {
        this.ipAddress3 = ipAddress3;
    }

    public String getIpAddress3() {
        return ipAddress3;
    }

    public void setIpAddress4(String ipAddress4) {
        this.ipAddress4 = ipAddress4;
    }

    public String getIpAddress4() {
        return ipAddress4;
    }

    public String getVirtualIP() {
        return this.ipAddress1 + "." + this.ipAddress2 + "." + this.ipAddress3 + "." + this.ipAddress4;
    }

    public void setPaths(List<SelectItem> paths) {
        this.paths = paths;
    }

    /**
     * Rebuilds the list of pool storage choices on every call. It sets the read context first,
     * then lists either the file systems or the storage elements available for clusters, depending
     * on which storage mode is chosen.
     */
    public List<SelectItem> getPaths() {
        
        try {
           // Here the edit flag is already final, so edit mode reads in the pool's context and
           // create mode reads in the manager's.
           if (this.isEditMode()) {
                /*
                 * In edit mode read in the context of the server pool
                 */
                 EMOVMIntegrationContext.setOMSReadContext(this.getPoolName(), "oracle_vm_server_pool");
            }
            else {
               EMOVMIntegrationContext.setOMSReadContext(this.getOvmMgrName(), this.getOvmMgrType()); 
            }
        }
        catch (EMOVMCommunicationServiceException scex) {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            LOGGER.severe(scex.getMessage(),scex);
        }
        try {
            StorageManagerFactory.getInstance();
            StorageManager mngr = StorageManagerFactory.getStorageManager();

            // Only one storage kind is listed per call; setFileSystem and setStorageElement keep
            // the two flags opposite, so the list follows the latest choice.
            if (this.isFileSystem()) {
                List<FileSystem> fsys = mngr.getAvailableFileSystemsForClusters();
                paths = new ArrayList<SelectItem>(fsys.size());

                SelectItem s = null;
                for (FileSystem f : fsys) {
                    // Each item carries the FileSystem object itself as its value, with its path
                    // as the label; storage elements below use their display name.
                    s = new SelectItem(f);
                    s.setLabel(f.getPath());
                    s.setValue(f);
                    paths.add(s);
                }
            }
            else {
                List<StorageElement> ses = mngr.getAvailableStorageElementsForClusters();
                paths = new ArrayList<SelectItem>(ses.size());

                SelectItem s = null;
                for (StorageElement se : ses) {
                    s = new SelectItem(se);
                    s.setLabel(se.getDisplayName());
                    s.setValue(se);
                    paths.add(s);
                }
            }

        }
        catch (VirtualizationException cex) {
            // When the lookup fails, an error is shown and the list left from a previous call, or
            // null on the first call, is returned.
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY",
                "MSG_ERROR_MSG");
            LOGGER.severe(cex.getMessage(), cex);
        }
        return paths;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean getEdit() {
        return edit;
    }

    public boolean isEditMode() {
        return this.edit;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setRtnTargetName(String rtnTargetName) {
        this.rtnTargetName = rtnTargetName;
    }

    public String getRtnTargetName() {
        return rtnTargetName;
    }

    public void setConfirmationBean(EMJobConfirmationBean confirmationBean) {
        this.confirmationBean = confirmationBean;
    }

    public EMJobConfirmationBean getConfirmationBean() {
        return confirmationBean;
    }

    public void setRtnTargetType(String rtnTargetType) {
        this.rtnTargetType = rtnTargetType;
    }

    public String getRtnTargetType() {
        return rtnTargetType;
    }

    /**
     * Setting one storage mode always clears the other, so isFileSystem and isStorageElement never
     * agree.
     */
    public void setFileSystem(boolean fileSystem) {
        this.useFileSystem = fileSystem;
        this.useStorageElement = !fileSystem;
    }

    public boolean isFileSystem() {
        return this.useFileSystem;
    }

    public void setStorageElement(boolean storageElement) {
        this.useStorageElement = storageElement;
        this.useFileSystem = !storageElement;
    }

    public boolean isStorageElement() {
        return this.useStorageElement;
    }

    public LunSelectorMessageBean getMessageBean() {
        return this.messageBean;
    }

    public String getOvmMgrType() {
        return ovmMgrType;
    }

    public void setLocDisplayValue(String locDisplayValue) {
        this.locDisplayValue = locDisplayValue;
    }

    public String getLocDisplayValue() {
        return locDisplayValue;
    }
    /**
     * Returns the storage selector type used for the server pool cluster storage.
     * @return the POOL_CLUSTER selector type value
     */
    
    public String getSelectorType() {
    
        // initializeData gives the LUN selector message bean this same POOL_CLUSTER type.
        String selectorType = StorageSelectorBean.SelectorType.POOL_CLUSTER.getValue();

        return selectorType;
        
    }

    public void setAvailableKeymaps(List<SelectItem> availableKeymaps) {
        this.availableKeymaps = availableKeymaps;
    }

    /**
     * Built once, on the first call, with one item per KeyMaps constant. The value is the
     * constant's string form, and its display value serves as both label and description; later
     * calls return the cached list.
     */
    public List<SelectItem> getAvailableKeymaps() {
        if (this.availableKeymaps == null) {
            this.availableKeymaps = new ArrayList<SelectItem>();
            
            for (KeyMaps k: KeyMaps.values()) {    
                String displayName = k.getDisplayValue();
                availableKeymaps.add(new SelectItem(k.toString(),displayName,displayName));
            }
        }
        return availableKeymaps;
    }


    public void setLocUIComp(RichPanelLabelAndMessage locUIComp) {
        this.locUIComp = locUIComp;
    }

    public RichPanelLabelAndMessage getLocUIComp() {
        return locUIComp;
    }

    /**
     * Linear search of the listed pool servers by UUID. It returns the first matching host name,
     * or null when no listed server matches, such as a server skipped by the sync check.
     */
    public String getMasterServerHostName(String uuid) {
        for (VirtualServerBean vs: virtualServerBean) {
            if (vs.getUuid().equals(uuid)) {
                return vs.getServerName();
            }
        }
        return null;
    }
    public void setOriginalMasterServerUuid(String originalMasterServerUuid) {
        this.originalMasterServerUuid = originalMasterServerUuid;
    }

    public String getOriginalMasterServerUuid() {
        return originalMasterServerUuid;
    }
    public void setLdom(boolean ldom) {
        this.ldom = ldom;
    }

    public boolean isLdom() {
        return ldom;
    }

    public void setHypervisorTypes(List<SelectItem> hypervisorTypes) {
        this.hypervisorTypes = hypervisorTypes;
    }

    public List<SelectItem> getHypervisorTypes() {
        return hypervisorTypes;
    }

    public void setArchTypes(List<SelectItem> archTypes) {
        this.archTypes = archTypes;
    }

    /**
     * Builds a new list on each call from the LDOMs or Xen architecture types, depending on the
     * ldom flag. While building it, the method also makes sure serverPoolInfoBean holds an
     * architecture from that list.
     */
    public List<SelectItem> getArchTypes() {
        List<SelectItem> items = new ArrayList<SelectItem>();
        SelectItem item = null;
        if (ldom) {
            for(ArchitectureType at: ldomArchType){
                item = new SelectItem(at.getName(), at.getDisplayName());
                // This runs on every iteration, so after the loop the bean holds the last LDOMs
                // architecture in the list.
                serverPoolInfoBean.setArchitectureType(at.getName());
                items.add(item);
            }
        } else {
            for(ArchitectureType at: xenArchType){
                item = new SelectItem(at.getName(), at.getDisplayName());
                // The bean changes only while its current type is missing from the Xen list. Once
                // the first iteration sets it to the first Xen type, the check passes and later
                // iterations leave it. For example, a pool still set to an LDOMs type ends on the
                // first Xen entry.
                if (!xenArchType.contains(ArchitectureType.fromName(serverPoolInfoBean.getArchitectureType()))) {
                    serverPoolInfoBean.setArchitectureType(at.getName());
                }
                items.add(item);
            }
        }
        
        return items;
    }

    public void setHypervsiorDisabled(boolean hypervsiorDisabled) {
        this.hypervsiorDisabled = hypervsiorDisabled;
    }

    public boolean isHypervsiorDisabled() {
        return this.hypervsiorDisabled;
    }

    public void setArchDisabled(boolean archDisabled) {
        this.archDisabled = archDisabled;
    }

    public boolean isArchDisabled() {
        return this.archDisabled;
    }
    
    /**
     * Called only in edit mode for managers newer than 3.0.3. A master server running Xen or LDOMs
     * fixes both hypervisor and architecture to the master's values and locks the choices.
     */
    private void initHypervisorType(Server master, boolean activateCluster) {
        if (master != null) {
            // A master with a null or other hypervisor type matches neither branch, so the flags
            // and bean values stay as they were.
            if (master.getHypervisorType() != null && HypervisorType.XEN.equals(master.getHypervisorType())) {
                this.setHypervsiorDisabled(true);
                this.setArchDisabled(true);
                serverPoolInfoBean.setHypervisorType(HypervisorType.XEN.toString());
                serverPoolInfoBean.setArchitectureType(master.getArchType().getName());
            } else if (master.getHypervisorType() != null && HypervisorType.LDOMS.equals(master.getHypervisorType())) {
                this.setHypervsiorDisabled(true);
                this.setArchDisabled(true);
                serverPoolInfoBean.setHypervisorType(HypervisorType.LDOMS.toString());
                serverPoolInfoBean.setArchitectureType(master.getArchType().getName());
            }
        } else if (activateCluster) {
            this.setHypervsiorDisabled(true);
            serverPoolInfoBean.setHypervisorType(HypervisorType.XEN.toString());  
        } else {
            this.setHypervsiorDisabled(false);
        }
    }

    public void setAntiAffinityGroupBean(List<AntiAffinityGroupBean> antiAffinityGroupBean) {
        this.antiAffinityGroupBean = antiAffinityGroupBean;
    }

    public List<AntiAffinityGroupBean> getAntiAffinityGroupBean() {
        return antiAffinityGroupBean;
    }

    public void setCurrentSelectedAntiAffinityGroup(AntiAffinityGroupBean currentSelectedAntiAffinityGroup) {
        this.currentSelectedAntiAffinityGroup = currentSelectedAntiAffinityGroup;
    }

    public AntiAffinityGroupBean getCurrentSelectedAntiAffinityGroup() {
        return currentSelectedAntiAffinityGroup;
    }

    public void setTempAntiAffinityGroup(AntiAffinityGroupBean tempAntiAffinityGroup) {
        this.tempAntiAffinityGroup = tempAntiAffinityGroup;
    }

    public AntiAffinityGroupBean getTempAntiAffinityGroup() {
        return tempAntiAffinityGroup;
    }

    public void setAntiAffinityTableEditableRowSelected(boolean antiAffinityTableEditableRowSelected) {
        this.antiAffinityTableEditableRowSelected = antiAffinityTableEditableRowSelected;
    }

    public boolean isAntiAffinityTableEditableRowSelected() {
        return antiAffinityTableEditableRowSelected;
    }

    public void setGvmNameList(List<String> gvmNameList) {
        this.gvmNameList = gvmNameList;
    }

    public List<String> getGvmNameList() {
        return gvmNameList;
    }

    public void setEnableAntiAffinityGroupSetting(boolean enableAntiAffinityGroupSetting) {
        this.enableAntiAffinityGroupSetting = enableAntiAffinityGroupSetting;
    }

    public boolean isEnableAntiAffinityGroupSetting() {
        return enableAntiAffinityGroupSetting;
    }

    public void setAntiAffinityTableDeletableRowSelected(boolean antiAffinityTableDeletableRowSelected) {
        this.antiAffinityTableDeletableRowSelected = antiAffinityTableDeletableRowSelected;
    }

    public boolean isAntiAffinityTableDeletableRowSelected() {
        return antiAffinityTableDeletableRowSelected;
    }

    public void setEnableBalanceServerConcept(boolean enableBalanceServerConcept) {
        this.enableBalanceServerConcept = enableBalanceServerConcept;
    }

    public boolean isEnableBalanceServerConcept() {
        return enableBalanceServerConcept;
    }

    public void setOvm321Feature(boolean ovm321Feature) {
        this.ovm321Feature = ovm321Feature;
    }

    public boolean isOvm321Feature() {
        return ovm321Feature;
    }

    /**
     * Exposes lesserOVM341, which initializeData sets when the manager is older than 3.4.1; it
     * stays false if the version lookup failed first.
     */
    public boolean getLesserOVM341() {
        return this.lesserOVM341;
    }
   
    public void setChangeAgentPwdSupported(boolean changeAgentPwdSupported) {
        this.changeAgentPwdSupported = changeAgentPwdSupported;
    }

    public boolean isChangeAgentPwdSupported() {
        return changeAgentPwdSupported;
    }
    
    public void setAvailableVMStartPolicies(List<SelectItem> availableVMStartPolicies) {
        this.availableVMStartPolicies = availableVMStartPolicies;
    }

    public List<SelectItem> getAvailableVMStartPolicies() {
        return availableVMStartPolicies;
    }

    public boolean isSyncWithOvm() {
        return syncWithOvm;
    }
    public void setSyncWithOvm(boolean syncWithOvm) {
        this.syncWithOvm = syncWithOvm;
    }
}
