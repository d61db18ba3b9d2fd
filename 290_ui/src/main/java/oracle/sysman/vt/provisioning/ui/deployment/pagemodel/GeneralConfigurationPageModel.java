/*
 * Backs a guest VM deployment configuration page by preparing the option lists, version-based
 * feature flags and selector beans that the page binds to. Initialization runs in a fixed order.
 * The constructor finds the target/source selection model in page flow scope. initializeData then
 * calls prepareListElement, which builds every list, queries Oracle VM Manager and agent plugin
 * versions and creates the repository, LUN, VNIC and network selector beans. Last,
 * setRequestDataToBean creates the default guest VM configuration from the deployment request. The
 * request and core metadata are never stored here; all reads and writes go through the shared
 * selection model. Network types and disk QoS items are built lazily on first use. Each of their
 * lookups reports failures as page error messages and logs them, and does not throw.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.InvalidObjectModificationException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeUtil;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.NetworkSummaryBean;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.selector.LunSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.NetworkSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.RepositorySelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.VNICSelectorMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.DiskType;
import oracle.sysman.vt.provisioning.ui.deployment.common.Platform;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.GuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.MasterGuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Keeps page state in plain fields that the page reaches through getters and setters. Most lists
 * are null until prepareListElement runs. The getLocale used for localized labels is inherited,
 * since it is not declared here.
 */
public class GeneralConfigurationPageModel  extends EMObject
{

    /**
     * Logger instance for the class to log information
     */
    private static final Logger logger = Logger.getLogger(GeneralConfigurationPageModel.class.getName());
    
    //Default configuration of guest VM.
    private GuestVMDisplayBean defaultConfig;
    
    /**
     * Display names of every DiskType constant, in enum order. Recreated by each
     * prepareListElement call.
     */
    private List<String> diskTypeList;
    
    //Guest VMs list for instance base multiple Guest VMs configuration.
    private List<GuestVMDisplayBean> gvmList;
    
    /**
     * Storage QoS names for the deployment target, sorted after they are fetched in
     * prepareListElement.
     */
    private List<String> storageRepQosList;
    
    /**
     * Protected, so subclasses and classes in this package can reach it directly.
     * prepareListElement fills it with three fixed array names.
     */
    protected List<String> storageRepList;
        
    /**
     * prepareListElement only creates it empty; any content arrives through the setter.
     */
    private List<String> backendNetworkList;
    
    /**
     * Each prepareListElement call replaces any earlier selection with a fresh NetworkSummaryBean.
     */
    private NetworkSummaryBean selectedNetwork;
    
    /**
     * Stays null until populateNetworkTypesList completes a fetch, and that null is what lets the
     * fetch run again.
     */
    private List<String> networkTypesList;
    
    /**
     * Network summaries for the deployment target, also handed to networkMessageBean. Set to an
     * empty list before each fetch attempt.
     */
    private List<Network> physicalNetworks;
    
    /**
     * One item per QoSPriorityClass, labelled with its value, or with a localized not-enabled text
     * when the value is null.
     */
    private List<SelectItem> qosPrioritySelectItems;
    
    /**
     * Pairs each VirtualDiskConfiguration.Mode constant with its value string as the label.
     */
    private List<SelectItem> diskModeSelectItems;
    
    /**
     * Domain types offered to the page. XEN_PVM is dropped for ISO deployments.
     */
    private List<SelectItem> domainTypeSelectItems;
    
    /**
     * Item values are the string form of each KeyMaps constant, not the constant itself. The
     * display value serves as both label and description.
     */
    private List<SelectItem> keyMapsSelectItems;
   
    private boolean instanceLevel;
    
    private boolean appliedEachGVM;
    
    private boolean gvmNameUsingPrefix;
    
    private boolean gvmNameFromFile;
    
    private UploadedFile gvmNamesIncludingFile;
    
    private List<String> gvmNamesFromFile;
    
    private List<String>  selectedGvmNamesFromFile;
    
    /**
     * Starts as an empty list, so the getter returns a list unless a caller sets null.
     */
    private List<Platform> platformList = new ArrayList<Platform>();
        
    private String ovmMgrName;

    private RepositorySelectorMessageBean messageBean;
    
    private LunSelectorMessageBean lunMessageBean;
    
    private VNICSelectorMessageBean vnicMessageBean;
    
    private NetworkSelectorMessageBean networkMessageBean;
        
    private String selectedNetworkType;
    
    public static final String DEFAULT_INSTALL_BASE_DIR = "/home/oracle/agent";
    
    public static final String DEFAULT_INSTALL_INST_DIR = "/home/oracle/agent/agent_inst";
    
    public static final String ANY = "";
        
    private EMAgentConfig emAgentConfiguration;
        
    private boolean configEMAgent;
    
    /**
     * Built lazily by getLocalizedStringMapForIPAssignType. Null or empty means it has not been
     * built yet.
     */
    private HashMap<String, String> localizedStringMapForIPAssignType = null;
    
    /**
     * Holds "Custom" first, then each VM size name read from the database. Rebuilt by
     * prepareListElement.
     */
    private List<String> vmSizesList = new ArrayList<String>();
    
    /**
     * Maps a size name to its VmSizeObject, so a name chosen from vmSizesList can be resolved.
     * "Custom" has no entry.
     */
    Map<String, VmSizeObject> vmSizeObjectMap = new HashMap<String, VmSizeObject>();
    
    private String tempPrefixVMName ;
    
    /**
     * True when the agent VT plugin comparison against 12.1.0.3.0 returns zero or more. Keeps its
     * earlier value if the check throws.
     */
    private boolean gt121030;
    
    /**
     * Same rule as gt121030, compared against 12.1.0.4.0.
     */
    private boolean gt121040;
    
    /**
     * Derived in prepareListElement from the 3.0.3 manager comparison and gt121030. Not recomputed
     * later.
     */
    private boolean enable311Feature;
    
    private boolean enable321Feature;
    
    /**
     * Set in prepareListElement. Stays false if the version lookup fails.
     */
    private boolean ovmVersionGT3_2_1 = false;
    
    private boolean ovmVersionGT3_4_1 = false;
    
    /**
     * Set from the agent plugin comparison against 13.4.1.0.0. Left unchanged when that check
     * throws SQLException.
     */
    private boolean agentPluginGTOrEQ13401 = false;
    
    private boolean lun;
    
    private boolean repository;
    
    private List<String> gvmDiskQos;
    
    /**
     * Built once, on the first get. An empty result is cached as well.
     */
    private List<SelectItem> availableDiskQoSTypeList;
    
    /**
     * Holds the deployment request and core metadata. Every request and metadata getter and setter
     * in this class forwards to it.
     */
    private TargetAndSourceBasePageModel sourceSelPageModel = null;
    
    /**
     * Resolves the selection model once, so prepareListElement and the delegating accessors share
     * one instance. Lists and flags are built later, not here.
     */
    public GeneralConfigurationPageModel()
    {
        this.sourceSelPageModel = (TargetAndSourceBasePageModel)DeploymentUtil.getPageModelFromPageFlowScope("targetAndSourceSelection");
    }
    
    /**
     * Rebuilds every option list, version flag and selector bean from scratch. A failing lookup
     * shows an error and logs it, and the method carries on, so the page opens with whatever could
     * be loaded. The selection model and its deployment target must be non-null, because
     * depTargetType is read outside any try.
     */
    public void prepareListElement()
    {
        gvmNamesFromFile = new ArrayList<String>();
        
        diskTypeList = new ArrayList<String>(); 
        
        try
        {
            domainTypeSelectItems = new ArrayList<SelectItem>();
            // The selection model is looked up again by EL expression here instead of using
            // sourceSelPageModel.
            TargetAndSourceBasePageModel targetSource = (TargetAndSourceBasePageModel)
                    AdfUtil.resolveVariable("pageFlowScope.targetAndSourceSelection");
            for (VMBasicConfig.DomainType nwType : VMBasicConfig.DomainType.values())
            {
                // For an ISO deployment the XEN_PVM type is skipped. Every other domain type gets
                // an item labelled with the localized enum name.
                if((targetSource.getRequestType().equals(RequestType.ISO_DEPLOYMENT)) &&
                        (nwType.equals(VMBasicConfig.DomainType.XEN_PVM)))
                {
                    //* Dont Include PVM in case of ISO Deployment 
                }
                else
                {
                    domainTypeSelectItems.add(new SelectItem(nwType, DeploymentUtil.getLocalizedString(nwType
                            .name(), null, getLocale())));
                }
                
            }
        }
        
        catch (InvalidObjectModificationException e)
        {
            // If the block throws part way, the items added so far stay in the list and the rest
            // are missing.
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            logger.severe(e.get_errorCode()+"",e);
        }
        
        storageRepQosList = new ArrayList<String>();
        
        storageRepList = new ArrayList<String>();

        
        this.selectedNetwork = new NetworkSummaryBean();
        

        
        backendNetworkList = new ArrayList<String>();
        
        this.ovmMgrName = this.sourceSelPageModel.getOvmManagerName();
        // Read outside any try, so a missing deployment target stops the method with an exception
        // before any version checks.
        String depTargetType = this.sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();
        try
        {
            // The read context is set for the deployment target before the plugin checks. If it or
            // a check throws, both gt flags keep their earlier values.
            EMOVMIntegrationContext.setOMSReadContext (this.sourceSelPageModel.getDepTargetName(), depTargetType);
            // A comparison result of zero or more counts as at least 12.1.0.3.0.
            if ((VtServiceUtil.compareAgentVtPluginVersion (this.ovmMgrName, "oracle_vm_manager", 
                                                            "12.1.0.3.0")) >= 0)
            {
                this.gt121030 = true; 
            }
            else
            {
                this.gt121030 = false; 
            }
            if ((VtServiceUtil.compareAgentVtPluginVersion (this.ovmMgrName, "oracle_vm_manager", 
                                                            "12.1.0.4.0")) >= 0)
            {
                this.gt121040 = true; 
            }
            else
            {
                this.gt121040 = false; 
            }
        }
        catch(Exception scex)
        {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            //* Exception occur while setting context or checking the agent plugin version
            logger.severe(scex.getMessage(), scex);
        }
        
        // -2 marks a comparison that was not fetched. It passes neither the == 1 nor the >= 0
        // tests below, so a failed lookup turns every derived flag false. If one call throws, the
        // comparisons made before it keep their results and the later ones stay -2.
        int versionCompare303  = -2;
        int versionCompare311 = -2;
        int versionCompare321 = -2;
        int versionCompare341 = -2;
        try
        {
            versionCompare303 = VtServiceUtil.compareOVMManagerVersion (this.ovmMgrName, 
                                                                        "oracle_vm_manager", 
                                                                        "3.0.3");

            versionCompare311 = VtServiceUtil.compareOVMManagerVersion (this.ovmMgrName, 
                                                                        "oracle_vm_manager", 
                                                                        "3.1.1");

            versionCompare321 = VtServiceUtil.compareOVMManagerVersion (this.ovmMgrName, 
                                                                        "oracle_vm_manager", 
                                                                        "3.2.1");

            versionCompare341 = VtServiceUtil.compareOVMManagerVersion (this.ovmMgrName, 
                                                                        "oracle_vm_manager", 
                                                                        "3.4.1");

        }
        catch(Exception ex)
        {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            //* Exception occure while fetching ovm mgr version
            logger.severe("Error getting ovm manager version", new Object[] { ex.getMessage() });
        }

        try
        {
            // Only SQLException is caught here, and it uses a different message bundle than the
            // checks above.
            if ((VtServiceUtil.compareAgentVtPluginVersion (this.ovmMgrName, "oracle_vm_manager", 
                                                            "13.4.1.0.0")) >= 0)
            {  
                agentPluginGTOrEQ13401 = true; 
            }
            else
            {
                agentPluginGTOrEQ13401 = false; 
            }
        }
        catch(SQLException ex)
        {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", 
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_CHECK_AGENT_VT_PLUGIN");
            //* Exception occur while checking the agent VT plugin version
            logger.severe(ex.getMessage(), ex);
        }
        
        
        
        // Needs the 3.0.3 comparison to return exactly 1. For example, a result of 1 with gt121030
        // true enables the feature, while 0 with gt121030 true leaves it off.
        if (versionCompare303 == 1 && this.gt121030)
        {
            this.enable311Feature = true;
        }
        else
        {
            this.enable311Feature =false;
        }

        // Unlike the feature flags, these accept 0 as well, so a comparison result of 0 against
        // 3.2.1 still sets ovmVersionGT3_2_1 true.
        if (versionCompare321 >= 0)
        {
            this.ovmVersionGT3_2_1 = true;
        }
        else
        {
            this.ovmVersionGT3_2_1 = false;
        }

        if (versionCompare341 >= 0)
        {
            this.ovmVersionGT3_4_1 = true;
        }
        else
        {
            this.ovmVersionGT3_4_1 =false;
        }

        // Pairs the 3.1.1 comparison with the 12.1.0.4.0 plugin flag, using the same exactly-1
        // rule as enable311Feature.
        if (versionCompare311 == 1 && this.gt121040)
        {
            this.enable321Feature = true;
        }
        else
        {
            this.enable321Feature =false;
        }
        
        for (DiskType dType : DiskType.values())
        {
            diskTypeList.add(dType.getName());
        }
        
        qosPrioritySelectItems = new ArrayList<SelectItem>();
        for (VirtualDiskConfiguration.QoSPriorityClass qos : VirtualDiskConfiguration.QoSPriorityClass.values())
        {
            // A QoS class whose value is null gets the localized not-enabled label. Any other
            // value is shown as its string form.
            if(qos.getValue() == null)
            {
                qosPrioritySelectItems.add(new SelectItem(qos,DeploymentUtil.getLocalizedString("NOT_ENABLED_OPTION", null, getLocale())));
            }
            else
            {
                qosPrioritySelectItems.add(new SelectItem(qos, qos.getValue()+""));
            }
        }
        
        diskModeSelectItems = new ArrayList<SelectItem>();
        SelectItem si = null;
        for (VirtualDiskConfiguration.Mode m : VirtualDiskConfiguration.Mode.values())
        {
            si = new SelectItem(m,m.getValue());
            diskModeSelectItems.add(si);
        }
        
        keyMapsSelectItems = new ArrayList<SelectItem>();
        for (KeyMaps k : KeyMaps.values())
        {
            String displayName = k.getDisplayValue();
            // The constant's string form is the submitted value, and the display value is both
            // label and description.
            keyMapsSelectItems.add(new SelectItem(k.toString(),displayName, displayName));
        }
       
        this.storageRepQosList.clear();
        // Names come from VtAssemblyUiUtil for the deployment target and are sorted in natural
        // String order, so uppercase names sort before lowercase ones.
        this.storageRepQosList.addAll(VtAssemblyUiUtil.getStorageQos(this.sourceSelPageModel.getDepTargetName(), depTargetType));
        Collections.sort(this.storageRepQosList);
        
        this.storageRepList.clear();
        
        // Placeholder storage array names
        this.storageRepList.add("SArray1");
        this.storageRepList.add("SArray2");
        this.storageRepList.add("SArray3");
        
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        OracleConnection conn = null;
        // Starts empty, so a failed fetch below leaves only "Custom" in the size list and an empty
        // map.
        List<VmSizeObject> vmSizeObjectList = new ArrayList<VmSizeObject>();
        
        try
        {
            // Any Throwable from getting the connection or the sizes is only logged, with no
            // message shown to the user.
            conn = (OracleConnection)eCtx.getConnection();
            vmSizeObjectList = VmSizeUtil.getVmSizes(conn);
        }
        catch (SQLException e)
        {
            logger.severe("Sql Exception ", e);
        }
        catch (Throwable  e)
        {
            logger.severe("Throwable Exception ", e);
        }

        this.vmSizesList.clear();
        // "Custom" is always the first entry. It has no map entry, so looking it up in
        // vmSizeObjectMap gives null.
        this.vmSizesList.add("Custom");
        
        this.vmSizeObjectMap.clear();
        // A duplicate size name appears twice in vmSizesList, but the map keeps only the last
        // object with that name.
        for (VmSizeObject v : vmSizeObjectList)
        {
            this.vmSizesList.add(v.getName());
            this.vmSizeObjectMap.put(v.getName(), v);
        }
        
        
        // Each selector bean gets the manager name. The repository, LUN and network beans also get
        // the deployment target name and type; the VNIC bean gets only the manager name.
        this.messageBean=new RepositorySelectorMessageBean();
        this.messageBean.setOvmMgrName(this.ovmMgrName);
        this.messageBean.setDeployTargetName(this.sourceSelPageModel.getDepTargetName());
        this.messageBean.setDeployTargetType(depTargetType);
        
        this.lunMessageBean=new LunSelectorMessageBean();
        this.lunMessageBean.setOvmMgrName(this.ovmMgrName);
        this.lunMessageBean.setDeployTargetName(this.sourceSelPageModel.getDepTargetName());
        this.lunMessageBean.setDeployTargetType(depTargetType);
        
        this.vnicMessageBean=new VNICSelectorMessageBean();
        this.vnicMessageBean.setOvmMgrName(this.ovmMgrName);
        
        // populateNetworkTypesList later stores the fetched networks in this bean, so this method
        // must run before it.
        this.networkMessageBean=new NetworkSelectorMessageBean();
        this.networkMessageBean.setOvmMgrName(this.ovmMgrName);
        this.networkMessageBean.setDeployedTarget(this.sourceSelPageModel.getDepTargetName());
        this.networkMessageBean.setDeployedTargetType(depTargetType);

    }
    
    /**
     * prepareListElement must come first so the lists and selector beans exist.
     * setRequestDataToBean then rebuilds the default configuration.
     */
    public void initializeData()
    {
        this.prepareListElement();
        this.setRequestDataToBean();       
    }

    /**
     * Replaces the default configuration with a new master bean initialised from the current
     * deployment request. It also starts an empty gvmList, discarding any per-VM entries.
     */
    public void setRequestDataToBean()
    {
         this.defaultConfig =  new MasterGuestVMDisplayBean();
         this.defaultConfig.init(this.getDeploymentRequest());
          
         this.gvmList = new ArrayList<GuestVMDisplayBean>();
        
    }
    
    public void setDefaultConfig(GuestVMDisplayBean defaultConfig)
    {
        this.defaultConfig = defaultConfig;
    }

    public GuestVMDisplayBean getDefaultConfig()
    {
        return defaultConfig;
    }

    public void setDiskTypeList(List<String> diskTypeList)
    {
        this.diskTypeList = diskTypeList;
    }

    public List<String> getDiskTypeList()
    {
        return diskTypeList;
    }

    public void setStorageRepQosList(List<String> storageRepQosList)
    {
        this.storageRepQosList = storageRepQosList;
    }

    public List<String> getStorageRepQosList()
    {
        return storageRepQosList;
    }

    public void setStorageRepList(List<String> storageRepList)
    {
        this.storageRepList = storageRepList;
    }

    public List<String> getStorageRepList()
    {
        return storageRepList;
    }
    
    public void setBackendNetworkList(List<String> backendNetworkList)
    {
        this.backendNetworkList = backendNetworkList;
    }

    public List<String> getBackendNetworkList()
    {
        return backendNetworkList;
    }
    
    public void setNetworkTypesList(List<String> networkTypesList)
    {
        this.networkTypesList = networkTypesList;
    }

    public List<String> getNetworkTypesList()
    {
        return networkTypesList;
    }
    
    /**
     * *Get interface's Available Network Types
     */
    public void populateNetworkTypesList()
    {
        // Networks are fetched once; after a failed fetch the next call tries again.
        if (null == this.networkTypesList)
        {
            // Requires prepareListElement to have run, since networkMessageBean is written once
            // the fetch succeeds.
            NetworkManager nm = NetworkManagerFactory.getInstance().getNetworkManager();
            String depTargetType =
                this.sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();
            String depTargetName = this.sourceSelPageModel.getDepTargetName();
            // If the context call throws, physicalNetworks stays an empty list.
            this.physicalNetworks = new ArrayList<Network>();
            try
            {
                EMOVMIntegrationContext.setOMSReadContext (depTargetName, depTargetType);
                this.physicalNetworks = nm.getNetworksSummaryOfTarget(depTargetName,
                                                                      depTargetType, null);
                this.networkMessageBean.setNetworks(this.physicalNetworks);
            } catch (VirtualizationException | EMOVMCommunicationServiceException e) {
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                         "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
                logger.severe(e.getMessage(), e);
                // Returning here leaves networkTypesList null and skips the type lookup.
                return;
            }
            // The type names are derived from the deployment target and the networks just fetched.
            this.networkTypesList = new ArrayList<String>();
            this.networkTypesList.addAll(VtAssemblyUiUtil.getNetworkQos(this.sourceSelPageModel.getDepTargetName(), depTargetType,this.physicalNetworks));
        }
    }
    
    /**
     * *Return list of available networks
     * @return  List<Network>
     */
    public List<Network> getPhysicalNetworks()
    {
        // Null until populateNetworkTypesList has run.
        return physicalNetworks;
    }

    public void setGvmList(List<GuestVMDisplayBean> gvmList)
    {
        this.gvmList = gvmList;
    }

    public List<GuestVMDisplayBean> getGvmList()
    {
        // Null before setRequestDataToBean and empty right after it.
        return gvmList;
    }

    public void setInstanceLevel(boolean instanceLevel)
    {
        this.instanceLevel = instanceLevel;
    }

    public boolean isInstanceLevel()
    {
        return instanceLevel;
    }
    
    public void setGvmNameFromFile(boolean gvmNameFromFile)
    {
        this.gvmNameFromFile = gvmNameFromFile;
    }

    public boolean isGvmNameFromFile()
    {
        return gvmNameFromFile;
    }
    
    
    public void setGvmNamesIncludingFile(UploadedFile gvmNamesIncludingFile)
    {
        this.gvmNamesIncludingFile = gvmNamesIncludingFile;
    }

    public UploadedFile getGvmNamesIncludingFile()
    {
        return gvmNamesIncludingFile;
    }
    
    /**
     * Writes through to the selection model, so the change is seen wherever that model's request
     * is read.
     */
    public void setDeploymentRequest(DeploymentRequest templateRequest)
    {
        this.sourceSelPageModel.setDeploymentRequest(templateRequest);
    }

    /**
     * *Use the getter/setter of {@link TargetAndSourceBasePageModel}
     * *getDeploymentRequest()
     */
    public DeploymentRequest getDeploymentRequest()
    {
        return this.sourceSelPageModel.getDeploymentRequest();
    }
    
    /**
     * Also writes through. prepareListElement reads the deployment target type from this metadata.
     */
    public void setCoreMetadata(DeploymentRequestInitMetadata coreMetadata)
    {
        this.sourceSelPageModel.setCoreMetadata(coreMetadata);
    }

    public DeploymentRequestInitMetadata getCoreMetadata()
    {
        return this.sourceSelPageModel.getCoreMetadata();
    }

    public void setQosPrioritySelectItems(List<SelectItem> qosPrioritySelectItems)
    {
        this.qosPrioritySelectItems = qosPrioritySelectItems;
    }

    public List<SelectItem> getQosPrioritySelectItems()
    {
        return qosPrioritySelectItems;
    }

    public void setGvmNameUsingPrefix(boolean gvmNameUsingPrefix)
    {
        this.gvmNameUsingPrefix = gvmNameUsingPrefix;
    }

    public boolean isGvmNameUsingPrefix()
    {
        return gvmNameUsingPrefix;
    }
    public void setGvmNamesFromFile(List<String> gvmNamesFromFile)
    {
        this.gvmNamesFromFile = gvmNamesFromFile;
    }

    public List<String> getGvmNamesFromFile()
    {
        // An empty list after prepareListElement. Only the setter fills it.
        return gvmNamesFromFile;
    }

    public void setSelectedGvmNamesFromFile(List<String> selectedGvmNamesFromFile)
    {
        this.selectedGvmNamesFromFile = selectedGvmNamesFromFile;
    }

    public List<String> getSelectedGvmNamesFromFile()
    {
        return selectedGvmNamesFromFile;
    }

    
    /**
     * Sets this to true if all vm's have been configured the same way. 
     * Is false otherwise.
     * 
     * @param appliedEachGVM
     */
    public void setAppliedEachGVM(boolean appliedEachGVM)
    {
        this.appliedEachGVM = appliedEachGVM;
    }

    /**
     * Returns whether all vm's have been configured the same way.
     * Resets the flag to false when the number of instances or the name
     * prefix differs from the request's configuration.
     * 
     * @return
     */
    public boolean isAppliedEachGVM()
    {
        // Has a side effect. For example, metadata with 3 instances against a request with 2
        // resets the flag. It then stays false until setAppliedEachGVM sets it again, even if the
        // values match later. Differing name prefixes reset it the same way.
        if ( (getCoreMetadata().getNumInstances() != getDeploymentRequest().getRequestConfigData().getNumInstances())
                || !getCoreMetadata().getNamePrefix().equals(getDeploymentRequest().getRequestConfigData().getNamePrefix()))
        {
            appliedEachGVM = false;
        }
        return appliedEachGVM;
    }

    public void setSelectedNetwork(NetworkSummaryBean selectedNetwork)
    {
        this.selectedNetwork = selectedNetwork;
    }

    public NetworkSummaryBean getSelectedNetwork()
    {
        return selectedNetwork;
    }
    
    public void setDiskModeSelectItems(List<SelectItem> diskModeSelectItems)
    {
        this.diskModeSelectItems = diskModeSelectItems;
    }

    public List<SelectItem> getDiskModeSelectItems()
    {
        return diskModeSelectItems;
    }
    
    /**
     * Set the messagebean for repository selection
     * 
     * @param messageBean
     */
    public void setMessageBean(RepositorySelectorMessageBean messageBean)
    {
        this.messageBean = messageBean;
    }

    /**
     * Get the messageBean for Repository selection
     * @return
     */
    public RepositorySelectorMessageBean getMessageBean()
    {
        return messageBean;
    }
    
    /**
     * set Lun messageBean
     * @param lunMessageBean
     */
    public void setLunMessageBean(LunSelectorMessageBean lunMessageBean)
    {
        this.lunMessageBean = lunMessageBean;
    }

    /**
     * get Lun messageBean
     * @return
     */
    public LunSelectorMessageBean getLunMessageBean()
    {
        return lunMessageBean;
    }

    /**
     * Set a VNIC wrap around class for any virtual view
     * 
     * @param vnicBean
     */
    public void setVnicMessageBean(VNICSelectorMessageBean vnicBean)
    {
        this.vnicMessageBean = vnicBean;
    }

    /**
     * retrieve a VNIC wrap around bean for virtual view
     * 
     * @return
     */
    public VNICSelectorMessageBean getVnicMessageBean()
    {
        return vnicMessageBean;
    }
    
    public void setNetworkMessageBean(NetworkSelectorMessageBean networkBean)
    {
        this.networkMessageBean = networkBean;
    }

    public NetworkSelectorMessageBean getNetworkMessageBean()
    {
        return this.networkMessageBean;
    }

    /**
     * Set's the network type selected.
     * @param selectedNetworkType
     */
    public void setSelectedNetworkType(String selectedNetworkType)
    {
        this.selectedNetworkType = selectedNetworkType;
    }

    /**
     * Return's the network type selected.
     * @return
     */
    public String getSelectedNetworkType()
    {
        return selectedNetworkType;
    }
    
    /**
     * Set's the ovmMgrName
     * @param ovmMgrName
     */
    public void setOvmMgrName(String ovmMgrName)
    {
        // Changing the name here does not update the selector beans or the version flags. Those
        // were computed from the name during prepareListElement.
        this.ovmMgrName = ovmMgrName;
    }

    /**
     * Return the OVM-Manager name
     * @return
     */
    public String getOvmMgrName()
    {
        return ovmMgrName;
    }

    /**
     * Set's the domainType list for di-selector
     * @param domainTypeSelectItems
     */
    public void setDomainTypeSelectItems(List<SelectItem> domainTypeSelectItems)
    {
        this.domainTypeSelectItems = domainTypeSelectItems;
    }

    /**
     * Return list of domain types injected into the di
     * 
     * @return
     */
    public List<SelectItem> getDomainTypeSelectItems()
    {
        return domainTypeSelectItems;
    }

    public List<String> getVmSizesList()
    {
        return vmSizesList;
    }

    public Map<String, VmSizeObject> getVmSizeObjectMap()
    {
        return vmSizeObjectMap;
    }

    public void setVmSizeObjectMap(Map<String, VmSizeObject> vmSizeObjectMap)
    {
        this.vmSizeObjectMap = vmSizeObjectMap;
    }

    public void setVmSizesList(List<String> vmSizesList)
    {
        this.vmSizesList = vmSizesList;
    }

    public void setTempPrefixVMName(String tempPrefixVMName)
    {
        this.tempPrefixVMName = tempPrefixVMName;
    }

    public String getTempPrefixVMName()
    {
        return tempPrefixVMName;
    }

    public void setEmAgentConfiguration(EMAgentConfig emAgentConfiguration)
    {
        this.emAgentConfiguration = emAgentConfiguration;
    }

    public EMAgentConfig getEmAgentConfiguration()
    {
        return emAgentConfiguration;
    }

    public void setPlatformList(List<Platform> platformList)
    {
        this.platformList = platformList;
    }

    public List<Platform> getPlatformList()
    {
        return platformList;
    }

    public void setConfigEMAgent(boolean configEMAgent)
    {
        this.configEMAgent = configEMAgent;
    }

    public boolean isConfigEMAgent()
    {
        return configEMAgent;
    }

    /**
     * This method returns the Map containing keys as constants from
     * IpAssignmentType and values as localized string values corresponding to them
     * @return - Map
     */
    public HashMap<String, String> getLocalizedStringMapForIPAssignType()
    {
        // A non-empty cached map is returned as is. An empty one is rebuilt on every call.
        if(localizedStringMapForIPAssignType != null && !localizedStringMapForIPAssignType.isEmpty())
        {
            return localizedStringMapForIPAssignType;
        }
        
        localizedStringMapForIPAssignType = new HashMap<String, String>();
        for(VirtualNicConfiguration.IpAssignmentType ipAssnType : VirtualNicConfiguration.IpAssignmentType.values())
        {
            // Keys are the enum values and labels are localized by constant name. Unlike the
            // select item labels, no locale is passed here.
            localizedStringMapForIPAssignType.put(ipAssnType.getValue(), DeploymentUtil.getLocalizedString(ipAssnType.name(), null));
        }
        
        return localizedStringMapForIPAssignType;
    }

    /**
     * @param keyMapsSelectItems the keyMapsSelectItems to set
     */
    public void setKeyMapsSelectItems(List<SelectItem> keyMapsSelectItems)
    {
        this.keyMapsSelectItems = keyMapsSelectItems;
    }

    /**
     * @return the keyMapsSelectItems
     */
    public List<SelectItem> getKeyMapsSelectItems()
    {
        return keyMapsSelectItems;
    }

    /**
     * Affects isDisableMaxValue on its next call, but not enable311Feature, which was fixed during
     * prepareListElement.
     */
    public void setGt121030(boolean gt121030)
    {
        this.gt121030 = gt121030;
    }

    public boolean isGt121030()
    {
        return gt121030;
    }

    /**
     * Queries the manager version on every call instead of using a stored comparison. It returns
     * the inverse of the enable311Feature rule, applied with the current gt121030. If the lookup
     * throws, versionCompare stays -2 and the method returns true.
     */
    public boolean isDisableMaxValue()
    {
        int versionCompare = -2;
        try
        {
            versionCompare = VtServiceUtil.compareOVMManagerVersion (this.ovmMgrName, "oracle_vm_manager", 
                                                                     "3.0.3");
        }
        catch(Exception ex)
        {
            logger.severe("Error getting ovm manager version", new Object[] { ex.getMessage() });
        }

        if (versionCompare == 1 && this.gt121030)
        {
            return false;
        }
        else{
            return true;
        }
    }
    
    /**
     * Fixed bounds returned as constants. Neither version checks nor configuration affect them or
     * the three limits below.
     */
    public int getMaxMemoryLimit()
    {
        return 1048576;
    }
    
    public int getMinMemoryLimit()
    {
        return 256;
    }
    
    public int getMinCpuNumberLimit()
    {
        return 1;
    }
    
    public int getMaxCpuNumberLimit()
    {
        return 128;
    }
    
    public boolean isEnable311Feature()
    {
        return enable311Feature;
    }

    
    /**
     * Does not recompute enable321Feature, which was derived during prepareListElement.
     */
    public void setGt121040(boolean gt121040)
    {
        this.gt121040 = gt121040;
    }

    public boolean isGt121040()
    {
        return gt121040;
    }

    public boolean isEnable321Feature()
    {
        return enable321Feature;
    }

    public boolean isOvmVersionGT3_2_1()
    {
        return ovmVersionGT3_2_1;
    }

    public void setOvmVersionGT3_4_1(boolean ovmVersionGT3_4_1)
    {
        this.ovmVersionGT3_4_1 = ovmVersionGT3_4_1;
    }

    public boolean isOvmVersionGT3_4_1()
    {
        return ovmVersionGT3_4_1;
    }


    public void setLun(boolean lun)
    {
        this.lun = lun;
    }

    public boolean isLun()
    {
        return lun;
    }

    public void setRepository(boolean repository)
    {
        this.repository = repository;
    }

    public boolean isRepository()
    {
        return repository;
    }
    public void setGvmDiskQos(List<String> gvmDiskQos)
    {
        this.gvmDiskQos = gvmDiskQos;
    }

    public List<String> getGvmDiskQos()
    {
        return gvmDiskQos;
    }


    public List<SelectItem> getAvailableDiskQoSTypeList()
    {
        // messageBean must already be set, normally by prepareListElement, because its target name
        // and type feed the lookup. Once built, the list is reused even when it is empty.
        if(this.availableDiskQoSTypeList == null)
        {
            this.availableDiskQoSTypeList = new ArrayList<SelectItem>();
            List<String> qosList = getStorageQos(this.messageBean.getDeployTargetName(),
                                                 this.messageBean.getDeployTargetType());
            
            // With no QoS names the cached list stays empty.
            if(qosList != null && qosList.size() > 0)
            {
                SelectItem q = null;
                
                for(String qos:qosList)
                {
                    q = new SelectItem();
                    q.setLabel(qos);
                    q.setValue(qos);
                    this.availableDiskQoSTypeList.add(q);
                }
            }
        }
        
        return this.availableDiskQoSTypeList;
    }

    /**
     * returns the names of the storage Qos objects applicable on the target.
     * @return List<String>
     */
    private List<String> getStorageQos(String targetName, String targetType)
    {
        List<StorageQosObject> storageQosList= new ArrayList<StorageQosObject>();
        
         List<String> storageQos=new ArrayList<String>();
        
        try
        {
            // The context is set with the manager name and manager type, not the deployment
            // target. A failure here is reported, but the storage lookup still goes ahead.
            EMOVMIntegrationContext.setOMSReadContext (this.messageBean.getOvmMgrName(), 
                                                       "oracle_vm_manager");
            
        }
        catch(EMOVMCommunicationServiceException scex)
        {
            logger.severe(scex.getMessage(), scex);
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", 
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_SET_CONTEXT");
        }
        
        try
        {
            // The result of getInstance is discarded. The manager itself comes from the static
            // getStorageManager.
            StorageManagerFactory.getInstance();
            StorageManager storageManager = StorageManagerFactory.getStorageManager();
            // A null name or type returns the empty list with a warning, before any storage query.
            if(targetName == null || targetType == null)
            {
                logger.warning("Virtualization Exception: target name or target type null. TargetName: "+ targetName+ " targetType: "+ targetType, new Object[] {  });
                return storageQos;
            }
            storageQosList = storageManager.getApplicableQoSOnTarget(targetName, targetType);
            // A null result from the storage manager yields an empty list.
            if(storageQosList!=null)
               {
                   for(StorageQosObject s : storageQosList)
                   {
                       storageQos.add(s.getName());
                   }
               }
            
        }
        catch(VirtualizationException ex)
        {
            // After the error is shown, the list built so far is returned, so callers get no
            // exception.
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", 
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_GET_STORAGE_QOS_INFO");
            logger.severe(ex.getMessage(), ex);
        }
        return storageQos;
    }

    public void setAgentPluginGTOrEQ13401(boolean agentPluginGTOrEQ13401)
    {
        this.agentPluginGTOrEQ13401 = agentPluginGTOrEQ13401;
    }

    public boolean isAgentPluginGTOrEQ13401()
    {
        return agentPluginGTOrEQ13401;
    }
}
