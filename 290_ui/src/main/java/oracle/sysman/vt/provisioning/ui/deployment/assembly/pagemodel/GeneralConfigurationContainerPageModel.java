/*
 * Holds the page state for the general configuration step of an assembly deployment. populateData
 * reads the deployment request from page-flow scope, rebuilds the UI tree of its configuration
 * nodes, and fills the option lists, network-profile maps and selector message beans that the page
 * binds to. Several getters read the page's tables by client id and, as a side effect, copy the
 * selected disk, NIC or affinity row into edit fields. Product properties pass through a mode,
 * unassigned-value and wildcard filter before they become a tree model. validateGenConfPageData
 * checks the nodes through the view bean and writes the edited node and the agent-push VMs back
 * into the request.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.LunSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.NetworkSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.RepositorySelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.VNICSelectorMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.view.GeneralConfigurationContainerView;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.common.AffinityRuleModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ApplianceModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.AssemblyModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.DefaultNetworkConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.DiskType;
import oracle.sysman.vt.provisioning.ui.deployment.common.NetworkQoSType;
import oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductPropertyModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.view.StaticIPConfigUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

import org.apache.log4j.Category;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

/**
 * Most state here falls into three groups. The edit-prefixed fields are filled from the selected
 * table row by the initialize*EditPopupValues methods. The p-prefixed fields keep whatever their
 * setters receive. The list and map fields are option sources that populateData clears and refills
 * on every run. Because populateData reuses the same collection objects rather than allocating new
 * ones, anything that holds a reference from an earlier getter call sees the refilled contents.
 */
public class GeneralConfigurationContainerPageModel extends EMObject {
    /**
     * The emSDK logger used by populateData, validateGenConfPageData and getStorageQos for severe
     * and warning entries. Failures inside the main setup try block of populateData bypass it and
     * go to printStackTrace.
     */
    private static Logger            LOGGER                      =
        Logger.getLogger(GeneralConfigurationContainerPageModel.class);
    private String                   dummyTxt                    = "There are 2 types of people in this world ..";
    private static final String      DRILLDOWN_MODE              = "drilldown";
    private static final String      NORMAL_MODE                 = "";
    /**
     * This is the navigation outcome that processNextAction returns. Nothing in this class
     * computes it, so it is whatever setNextPageAction last stored, or null before the first call.
     */
    private String                   nextPageAction;
    /**
     * The constructor sets this field to the empty string and writes the same value under
     * "configStepMode" in page-flow scope. The scoped copy and this field are not linked
     * afterwards, so setConfigStepMode changes only the field.
     */
    private String                   configStepMode;
    private final String             VIEW_SCOPE                  = "viewScope";
    private final String             BACK_SCOPE                  = "backingBeanScope";
    private final String             BACKEND_SELECTION_MODE      = "backendNw";
    /**
     * setNetworkSelectionMode compares its argument against this value alone. Any other non-null
     * string, BACKEND_SELECTION_MODE included, sets assemblyNwSelectionMode to false.
     */
    private final String             ASSMBNW_SELECTION_MODE      = "assemblyNw";
    private static final String      EMPTY_STRING                = "";
    /**
     * These two display modes are the only ones filterProductPropertiesList acts on.
     * getProductPropertyDisplayMode rewrites any other value, including null and the empty string,
     * to the "All Properties" value.
     */
    public static final String       PRODUCT_PROP_DISPLAY_MODE_ALL              = "All Properties";
    public static final String       PRODUCT_PROP_DISPLAY_MODE_REQUIRED              = "Required Properties";
    private static final Category logger = Category.getInstance(GeneralConfigurationContainerPageModel.class);

    private RichTreeTable            masterTree;

    private RichTreeTable            masterInstanceTree;

    private RichTreeTable            productTreeTable;

    private RichPanelTabbed detailTabComponent;

    RowKeySet                        persistRowKeySet;
    RowKeySet                        selectedRowsInMasterTree;
    /**
     * Holds the row-key path of the selected master tree row. populateData reloads it from
     * page-flow scope and hands it to masterTree.setRowKey so the previous selection is restored
     * against the new tree. A forced refresh sets it to null, so no selection is restored in that
     * case.
     */
    List selectedMasterTreeRowList=new ArrayList();
    /**
     * This is the request being edited. populateData takes it from page-flow scope only when it is
     * still null or a refresh is forced, and otherwise reuses the same object.
     * validateGenConfPageData writes the edited node and the agent-push VMs into it through the
     * VtAssemblyUiUtil save helpers.
     */
    AssemblyDeploymentRequest        assemblyDeploymentRequest;
    List<AbstractAssemblyTreeNode> deploymentInstanceList;
    List<AbstractAssemblyTreeNode> deploymentInstanceListWithVmInstances;
    /**
     * Holds the network QoS types offered for NICs. populateData copies them from
     * NetworkAndAgentPageModel when that bean already has a non-empty list, and otherwise asks
     * VtAssemblyUiUtil for the types of the deploy target.
     */
    private List<NetworkQoSType> networkTypesList = new ArrayList();
    List<String> ipAssignmentTypesList = new ArrayList();
    List<SelectItem> cpuSchedulingPriorityList;
    List<SelectItem> cpuCapList;
    List<SelectItem> affinityTypes;
    List<SelectItem> affinityScopes;
    /**
     * populateData adds one DefaultNetworkConfiguration per entry of the request's network
     * mapping. initializeNicTableEditPopupValues scans this list to narrow the assembly networks
     * offered for the backend network of the selected NIC.
     */
    List<DefaultNetworkConfiguration> genConfigDefaultNwList = new ArrayList();
    List<DeploymentOption> deploymentOptionsList;

    /**
     * After populateData runs, the first entry is "Custom" and the VM size names read from the
     * database follow it in the order the lookup returned them. If the lookup fails, "Custom" is
     * the only entry.
     */
    List<String>                     vmSizesList                 = new ArrayList();

    private String                   myTestName;
    protected List<String>           diskTypeList                = new ArrayList();
    protected List<String>           diskModeList                = new ArrayList();
    protected List<String>           qosPriorityList             = new ArrayList();
    /**
     * Holds the storage QoS names for the deploy target, sorted in natural String order after each
     * load, so "Gold" sorts before "bronze" because uppercase letters come first.
     */
    protected List<String>           storageRepQosList           = new ArrayList();
    protected List<String>           storageRepList              = new ArrayList();
    protected List<String>           assemblyNwList              = new ArrayList();
    /**
     * Holds the assembly networks offered in the NIC dialog for the backend network being edited.
     * initializeNicTableEditPopupValues rebuilds it each time a NIC row is read.
     */
    protected List<String>           assemblyNwListFilteredByBackendNw              = new ArrayList();
    /**
     * Keys are physical network UUIDs. Each value lists the select items for that network's
     * profiles that have free addresses, or is null when the network has no such profile. The keys
     * null and "" both point at the full networkProfilesList, so a lookup for a NIC with no
     * backend network gets every usable profile.
     */
    Map<String, List<SelectItem>> physicalNetworkToProfileMap = new HashMap();
    /**
     * Maps a network profile name to the UUIDs of the physical networks that carry a profile of
     * that name. The key is the profile name and not its URN, so same-named profiles on two
     * networks share one entry holding both ids.
     */
    Map<String, List<String>> networkProfileToPhysicalNetworksMap = new HashMap();
    /**
     * Maps a physical network UUID to its name. When the target reports the same UUID more than
     * once, the first name seen is kept.
     */
    Map<String, String> physicalNetworkIdToNameMap = new HashMap();
    /**
     * Maps each profile URN string to its name. The map covers every profile found, including
     * those with no available addresses that are left out of networkProfilesList.
     */
    Map<String, String> networkProfileURNToNameMap = new HashMap();
    /**
     * Lists the select items, with the URN string as value and the profile name as label, for
     * profiles that report more than zero available IP addresses on any network of the target.
     */
    List<SelectItem> networkProfilesList = new ArrayList();
    private long freeIpAdressesInNetworkProfile;
    private boolean networkProfileManuallySelected;
    /**
     * These three fields are the product-tab filter inputs read by filterProductPropertiesList.
     * resetProductTabSearchFilters restores them to false, "All Properties" and the "%" wildcard.
     */
    boolean showUnassignedProps = false;
    String productPropertyDisplayMode = PRODUCT_PROP_DISPLAY_MODE_ALL;
    String productSearchString = "%";
    public static final String SEARCH_WILDCARD = "%";
    
    List<String> backendNetworkList = new ArrayList();
    /**
     * Root of the UI tree that populateData generates from the request. Unlike
     * treeNodeBeingConfigured, populateData never sets it to null after generating it, and
     * validateGenConfPageData walks from it.
     */
    private AbstractAssemblyTreeNode   uiMasterTreeRootNode;
    /**
     * The node whose details the page edits. populateData sets it to the freshly generated root,
     * but then sets it to null unless a saved master tree selection is restored, so most getters
     * that read it must handle null.
     */
    private AbstractAssemblyTreeNode   treeNodeBeingConfigured;
    private AbstractAssemblyTreeNode   rootNodeInContext;
    private AbstractAssemblyTreeNode   assemblyBeingConfiguredWithInstances;
    ApplianceModel applianceInContext;
    ApplianceModel applianceInstanceInContext;
    ApplianceModel selectedApplianceTier;
    AssemblyModel assemblyInContext;
    /**
     * True while the assembly, rather than an appliance, is shown. populateData sets it to true
     * and turns it to false only when the restored selection is an ApplianceModel.
     * copyChosenAppToContextApp and copyChosenAssmbToContextAssmb also set it.
     */
    protected boolean displayModeIsAssembly;
    private AbstractAssemblyTreeNode   deploymentInstanceInContext;
    protected boolean configModeAdvanced;
    private boolean instanceLevelMode;
    private boolean instanceLevelConfigDisabled;
    List<ApplianceModel> gvmInstancesList = new ArrayList();
    private boolean displayNetworkAssignmentsTable;
    String vncPasswdConfirm;
    String rootPasswdConfirm;
    boolean rootPasswdApplied;
    /**
     * Resolved once, when this bean is created. populateData calls getNetworkTypesList on it
     * inside its main try block without a null check. If the bean is absent, that call throws, and
     * the remaining setup in that block is skipped: key maps, CPU lists, message beans and version
     * flags.
     */
    NetworkAndAgentPageModel networkAndAgentPageModel = (NetworkAndAgentPageModel)AdfUtil.resolveVariable("pageFlowScope.networkAndAgentPageModelBean");
    /**
     * When this model is present, populateData takes the target, the manager name, the deploy
     * target and the version flags from it. When it is null, populateData falls back to RequestDAO
     * and DeploymentUtil database lookups keyed by the request's GUIDs.
     */
    CreateVmSourceSelectionPageModel sourceSelPageModel =
    (CreateVmSourceSelectionPageModel)VtAssemblyUiUtil.getRegisteredObject("createVmSourceSelPageModelBean", true);
    private boolean editStorageMode;
    private boolean editNicMode;

    private StorageDisplayType storageDisplayMode = StorageDisplayType.REPOSITORY;

    private String pDiskName;
    private String pDiskType;
    private String pDiskSizeInMb;
    private String pDiskBackendUuid;
    private String pDiskCloneType;
    /**
     * The default uses the same localized "NOT_ENABLED_OPTION" label that populateData puts into
     * qosPriorityList for the QoS class whose value is null, so the initial choice matches an
     * entry in that list.
     */
    private String pQosPriorityClass = DeploymentUtil.getLocalizedString("NOT_ENABLED_OPTION",null);
    private List   pbackendSrQos;
    private String pBackendSR;
    private String pBackendSRUuid;
    private boolean pShared = false;
    private String pDiskMode = VirtualDiskConfiguration.Mode.ReadWrite.getValue();
    private String pStorageSelectionModeValue;
    private String oldEditName;
    private String editDiskName;
    private String editDiskType;
    private String editDiskSizeInMb;
    private String editQosPriorityClass;
    private List   editbackendSrQos;
    private String editBackendSR;
    private String editBackendSRUuid;
    private boolean storagePredefinedInOvf;
    private boolean editShared;
    private String editDiskMode;
    private String editDiskCloneType;
    private String editStorageSelectionModeValue;

    private String pNicName;
    private String pAssemblyNetwork;
    private String pNetworkTypeValue;
    private String pBackendNetwork;
    private VirtualNicConfiguration.IpAssignmentType pIpAssignmentType;
    private String pNetworkProfileName;
    private String pNetworkMac;
    private String pStaticIp;
    private String pHostname;
    private String pSubnet;
    private String pDefaultGateway;
    private String pDefaultDNS;
    private String editPrevNicName;
    private String editNicName;
    private String editAssemblyNetwork;
    private String editBackendNetwork;
    private String editNetworkType;
    private VirtualNicConfiguration.IpAssignmentType editIpAssignmentType;
    private boolean nicPredefinedInOvf;
    private String editNetworkProfileName;
    private String editNetworkMac;
    private String editStaticIp;
    private String editHostname;
    private String editSubnet;
    private String editDefaultGateway;
    private String editDefaultDNS;
    private String editCurrentVmName;
    private String editNewVmName;
    private boolean netProfileAssignmentType;
    private boolean staticType;
    /**
     * Set from the selected NIC row in initializeNicTableEditPopupValues. While it is true,
     * getIpAssignmentTypesListForGen leaves DHCP out. getIpAssignmentTypesListForAdv ignores it.
     */
    private boolean hardwareDisabled = false; /* To identify disabled NICs*/

    private boolean assemblyNwSelectionMode;
    private String networkSelectionMode;
    private boolean assmbNetworkSelected;
    private boolean storageTableRowSelected;
    private boolean nicTableEditableRowSelected;
    private boolean sharedDiskRowSelected;
    private boolean vmSizeCreatedRowSelected;
    TreeModel treeModel;
    TreeModel productTreeModel;
    TreeModel instanceTreeModel;

    /**
     * populateData sets this to pluginGT12_1_0_3 && ovmVersionGT3_1_1. If the setup try block
     * fails before that line runs, the field keeps its previous value, which is false on the first
     * run.
     */
    private boolean enable311Feature = false;//the flag for 3.1.1 feature enabled or not

    private boolean enable321Feature = false; //the flag for 3.2.1 feature enabled or not

    private boolean pluginGT12_1_0_3 = false;//OVMManager agent plugin is GT 12.1.0.3,
                                            // set in populateData()

    private boolean pluginGT12_1_0_4 = false; //OVMManager agent plugin is GT 12.1.0.4,
                                            // set in populateData()

    private boolean pluginGT12_1_0_5 = false; //OVMManager agent plugin is GT 12.1.0.5,
                                            // set in populateData()

    private String ovmMgrName;

    /**
     * Resolved from page-flow scope when this bean is created. When it is present, populateData
     * copies the manager name and the deploy target name and type into it after the target details
     * are known.
     */
    private NetworkSelectorMessageBean networkMessageBean =
    (NetworkSelectorMessageBean) AdfUtil.resolveVariable("pageFlowScope.networkSelectorMessageBean");

    /**
     * initSelectorMessageBean replaces this bean with a new instance on every successful
     * populateData pass. getAvailableDiskQoSTypeList and the agent-plugin check read the manager
     * and target from it, so both need initSelectorMessageBean to have run at least once.
     */
    private RepositorySelectorMessageBean messageBean;

    private LunSelectorMessageBean messageLunBean;

    /**
     * Both LUN clone beans are resolved from page-flow scope when this bean is created.
     * initSelectorMessageBean creates and publishes a bean only when its reference is still null,
     * and otherwise reuses and reconfigures it.
     */
    private LunCloneMessageBean lunMessageBean = (LunCloneMessageBean)AdfUtil.resolveVariable("pageFlowScope.lunMessageBean");
    private LunCloneMessageBean lunMessageBeanForDisk = (LunCloneMessageBean)AdfUtil.resolveVariable("pageFlowScope.lunMessageBeanForDisk");

    private VNICSelectorMessageBean vnicMessageBean;

    private boolean agentPushOperationAllowed;


    Assembly                         assemblyMetaData;
    EMAgentConfig                    emAgentConfig;
    ConfigurationNode                requestConfigurationRootNode;
    Map<AssemblyNetwork, String>     networkMapping;
    Map<AssemblyNetwork, String>     assemblyNetworkToQoSMapping;
    Map<VirtualSystem, ScalabilityAndInstanceAttributes>     scalabilityAttributes;
    private List<VmSizeObject>      vmSizeObjectList;
    /**
     * Maps a VM size name to its object. If two sizes share a name, the later one replaces the
     * earlier one here, while vmSizesList still lists the name twice.
     */
    private Map<String, VmSizeObject> vmSizeObjectMap = new HashMap();

    /**
     * Starts true. populateData sets it to false when the destination target type is
     * oracle_vm_server, and then ANDs it with pluginGT12_1_0_3, so it can only stay true or become
     * false during a populate.
     */
    private boolean enableAffinityRuleSetting = true;
    private boolean resetAntiAffinityGroups = false;
    private boolean affinityTableEditableRowSelected;
    private AffinityRuleModel tempAffinityRule;
    private AffinityRuleModel currentSelectedAffinityRule;
    private Map<String, String> vmNameHistoryMap = new HashMap();
    private boolean storageTypeOverriden;
    private boolean renderInReadOnlyMode = false;
    private boolean mandatoryRootPassword = true;
    public static final String TARGET_STORAGE_SELECTION_DEFAULT = "DEFAULT";
    public static final String TARGET_STORAGE_SELECTION_OVERRIDDEN = "OVERRIDDEN";
    private String targetStorageSlection =  TARGET_STORAGE_SELECTION_DEFAULT;
    /**
     * A lazily built cache. getLocalizedStringMapForIPAssignType rebuilds it whenever it is null
     * or empty.
     */
    private HashMap<String, String> localizedStringMapForIPAssignType = null;
    String targetType = EMPTY_STRING;
    String targetName = EMPTY_STRING;
    private List<SelectItem> keyMapsSelectItems;
    private StaticIPConfigUIBean staticIPConfigUIBean = new StaticIPConfigUIBean();
    private boolean editNicStaticIPFromNetworkProfile;

    private boolean ovmVersionGT3_1_1 = false;//if ovm version is gt 3.1.1
    private boolean ovmVersionGT3_2_1 = false;//if ovm version is gt 3.2.1
    private boolean ovmVersionGT3_4_1 = false; //if ovm version is gt 3.4.1
    /**
     * Set from a comparison of the agent plugin version against 13.4.1.0.0 in populateData, and
     * only when messageBean exists at that point.
     */
    private boolean agentPluginGTOrEQ13401 = false; //if AGENT Plugin version is >= 13.4.1.0.0
    private boolean lun;
    private boolean repository;
        private List<String>    gvmDiskQos;
        private List<SelectItem> availableDiskQoSTypeList;

    /**
     * Needs a current AdfFacesContext. Clearing the scoped "configStepMode" entry here means every
     * new instance of this bean starts with the empty mode, whatever an earlier visit left in
     * page-flow scope.
     */
    public GeneralConfigurationContainerPageModel() {
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        Map flowScopeMap = adfContext.getPageFlowScope();
        flowScopeMap.put("configStepMode", EMPTY_STRING);
        configStepMode = EMPTY_STRING;
    }

    /**
     * Empty. All loading happens in populateData, which the container calls after construction.
     */
    public void initializeData() {

    }

    /**
     * Before returning the outcome, this stores the GeneralConfigurationPageModel bean under
     * "refGenConfPageModel" in page-flow scope so it can be reached by that key after navigation.
     * The outcome itself is the unchanged nextPageAction.
     */
    public String processNextAction() {
        GeneralConfigurationPageModel genConfPageModel = (GeneralConfigurationPageModel)EMObjectUtil.getEMObject("pageFlowScope.generalConfigurationPageModelBean");
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        Map flowScopeMap = adfContext.getPageFlowScope();
        flowScopeMap.put("refGenConfPageModel", genConfPageModel);
        return nextPageAction;
    }

    public void setNextPageAction(String nextPageAction) {
        this.nextPageAction = nextPageAction;
    }

    public String getNextPageAction() {
        return nextPageAction;
    }

    public void setConfigStepMode(String configStepMode) {
        this.configStepMode = configStepMode;
    }

    public String getConfigStepMode() {
        return configStepMode;
    }

    /**
     * Runs once after construction without forcing a refresh. An existing request field is reused,
     * and the master tree selection saved in page-flow scope is restored when there is one.
     */
    @PostConstruct
    public void populateData() throws Exception {
        populateData(false);
    }

    /**
     * With forceTreeRefresh true, this re-reads the request from page-flow scope, drops the saved
     * master tree selection and uses the live tree component found by client id. With false, it
     * keeps the current request and tree. Either way every option list and map is cleared and
     * rebuilt, and the UI flags are reset to their defaults.
     */
    public void populateData(boolean forceTreeRefresh) throws Exception {

        // get target details
        if ( null != sourceSelPageModel) {
            // Target type and name come from the source-selection page when it exists. Otherwise
            // they keep their previous values, which start as empty strings.
            targetType = sourceSelPageModel.getTarget().getTargetType();
            targetName = sourceSelPageModel.getTarget().getTargetName();
        }
        
         {
            // The request is reloaded only when it is still null or a refresh is forced. If
            // page-flow scope holds no request, the next line throws a NullPointerException out of
            // populateData, because that line sits outside the try blocks.
            if (forceTreeRefresh || assemblyDeploymentRequest == null) {
                Object req = DeploymentUtil.getPageModelFromPageFlowScope("assemblyDeploymentRequest");
                assemblyDeploymentRequest = (AssemblyDeploymentRequest)req;
            }
            scalabilityAttributes = assemblyDeploymentRequest.getRequestConfigData().getScalabilityAttributes();
            /*
             * Get the Configured Config Node Root Tree from AssemblyDeploymentRequest
             */
            requestConfigurationRootNode = assemblyDeploymentRequest.getRequestConfigData().getRootConfigurationNode();

            /*
             * Now convert the Request RootNode into UiTree
             */
            treeNodeBeingConfigured =
                    VtAssemblyUiUtil.generatePageModelStructureFromRequest(assemblyDeploymentRequest.getRequestName(),
                                                                           requestConfigurationRootNode,
                                                                           assemblyDeploymentRequest);
            
            // The root is saved here because treeNodeBeingConfigured is set to null further down
            // when no saved selection exists. The root reference survives that and is what
            // validateGenConfPageData walks.
            uiMasterTreeRootNode = treeNodeBeingConfigured;
            // Fresh, empty context models. resetPasswordConfirmationFields at the end reads
            // applianceInContext, so it must be non-null even when no appliance is restored.
            applianceInContext = new ApplianceModel();
            assemblyInContext = new AssemblyModel();
            applianceInstanceInContext = new ApplianceModel();
            DeploymentTarget depTarget =
                assemblyDeploymentRequest.getRequestConfigData().getInitMetadata().getDeploymentTarget();
            // An oracle_vm_server destination turns affinity rules off. The AND with
            // pluginGT12_1_0_3 later can only keep them off.
            if (depTarget.getDestinationVirtualTargetType().equals(DeploymentTarget.TargetType.oracle_vm_server)) {
                setEnableAffinityRuleSetting(false);
            }
            deploymentOptionsList =
                    assemblyDeploymentRequest.getRequestConfigData().getAssemblyMetadata().getDeploymentOptions();

            /* 
             *  Fill up the VM Sizes
             */
            EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
            OracleConnection conn = null;
            // vmSizeObjectList is set to null before the lookup, and the catch block always
            // replaces it with an empty list, so after this block the loop below never sees null.
            vmSizeObjectList = null;
            vmSizesList.clear();
            try {
                conn = (OracleConnection)eCtx.getConnection();
                vmSizeObjectList = VmSizeUtil.getVmSizes(conn);
            } catch (java.lang.Exception e) {
                // On any failure the page still loads. The user gets an error dialog showing the
                // message and the cause, or the exception itself when there is no cause, and the
                // size choice offers only "Custom".
                vmSizeObjectList = new ArrayList<VmSizeObject>();
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(),
                                          e.getCause() != null ? e.getCause().toString() : e.toString());
            }
            // "Custom" goes in first, so it is offered even when the lookup failed. isVmSizeCustom
            // compares a node's VM size against this same literal.
            vmSizesList.add("Custom");
            vmSizeObjectMap.clear();
            for (VmSizeObject v : vmSizeObjectList) {
                vmSizesList.add(v.getName());
                vmSizeObjectMap.put(v.getName(), v);
            }

            // Disk Type
            diskTypeList.clear();
            for (DiskType dType : DiskType.values()) {
                diskTypeList.add(dType.getName());
            }

            //Disk Mode
            diskModeList.clear();
            for (VirtualDiskConfiguration.Mode m : VirtualDiskConfiguration.Mode.values()) {
                diskModeList.add(m.getValue());
            }

            // QOS Disk Priority
            qosPriorityList.clear();
            // A QoS class with a null value is shown with the localized not-enabled label, and any
            // other class as its value turned into a String. getEditQosPriorityClassIntVal parses
            // these strings back, which works only for the numeric entries.
            for (VirtualDiskConfiguration.QoSPriorityClass qos : VirtualDiskConfiguration.QoSPriorityClass.values()) {
                if(qos.getValue() == null) {
                    qosPriorityList.add(DeploymentUtil.getLocalizedString("NOT_ENABLED_OPTION",null));
                } else {
                    qosPriorityList.add(qos.getValue()+"");
                }
            }

            String tgtDetails[] = null;
            try {

                // Sets the virtualization service context with the current connection, the "VT"
                // tag and the current locale. This happens before the RequestDAO lookups and
                // before the helpers below that call the service layer.
                VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),"VT",EMExecutionContext.getExecutionContext().getLocale());
                if (sourceSelPageModel != null) {
                    ovmMgrName = sourceSelPageModel.getOvmManagerName();
                } else {
                    // Without the source page, the manager name is the first element of the target
                    // details that RequestDAO returns for the request's manager GUID.
                    ovmMgrName = RequestDAO.getTargetDetails(assemblyDeploymentRequest.getOvmManagerGUID())[0];
                }

                // A null manager name stops the rest of this try block. The catch below only
                // prints the trace, so tgtDetails stays null and the network-profile section after
                // the block is skipped.
                if (ovmMgrName == null) {
                    throw new Exception("OVM Manager Name obtained from Request is Null");
                }

                // tgtDetails holds the deploy target's name at index 0 and its type name at index
                // 1. Without the source page, only the first destination target GUID of the
                // request is looked up.
                if (sourceSelPageModel != null) {
                    tgtDetails = new String[2];
                    tgtDetails[0] = sourceSelPageModel.getDepTargetName();
                    tgtDetails[1] = sourceSelPageModel.getDepTargetTypeName();
                } else {
                    tgtDetails = RequestDAO.getTargetDetails(assemblyDeploymentRequest.getDestTargetGUIDs()[0]);
                }

                // This check ensures both indexes exist before they are used below.
                if (tgtDetails == null || tgtDetails.length < 2) {
                    throw new Exception("Target Details obtained from Request are null or incorrect.");
                }

                if (networkMessageBean != null) {
                    networkMessageBean.setOvmMgrName(ovmMgrName);
                    networkMessageBean.setDeployedTargetType(tgtDetails[1]);
                    networkMessageBean.setDeployedTarget(tgtDetails[0]);
                }

                // Disk and Vnic Qos
                storageRepQosList.clear();
                storageRepQosList.addAll(VtAssemblyUiUtil.getStorageQos(tgtDetails[0], tgtDetails[1]));
                Collections.sort(storageRepQosList);
                networkTypesList.clear();
                // Types already loaded by the network-and-agent page are reused. Otherwise they
                // are fetched for the deploy target.
                if (networkAndAgentPageModel.getNetworkTypesList() != null &&
                    !networkAndAgentPageModel.getNetworkTypesList().isEmpty()) {
                    networkTypesList.addAll(networkAndAgentPageModel.getNetworkTypesList());
                } else {
                    networkTypesList.addAll(VtAssemblyUiUtil.getNetworkQosTypes(tgtDetails[0], tgtDetails[1]));
                }
                keyMapsSelectItems = DeploymentUtil.initKeyboardMapList();
                cpuSchedulingPriorityList = DeploymentUtil.initCPUSchedulingPriorityList(getLocale());
                cpuCapList = DeploymentUtil.initCPUCapList(getLocale());
                EMOVMIntegrationContext.setOMSReadContext(tgtDetails[0], tgtDetails[1]);

                // initialize message beans
                initSelectorMessageBean(tgtDetails[0], tgtDetails[1]);

                /*
                if vtSourceSelectionPage has been executed get pluginGT12_1_0_3 and ovmVersionGT3_1_1 values 
                set to that page's model bean. Otherwise, call DeploymentUtil to get values. 
                */
                if (sourceSelPageModel != null) {
                    pluginGT12_1_0_3 = sourceSelPageModel.isPluginGT12_1_0_3();
                    pluginGT12_1_0_4 = sourceSelPageModel.isPluginGT12_1_0_4();
                    ovmVersionGT3_1_1 = sourceSelPageModel.isOVM311Feature();
                    ovmVersionGT3_2_1 = sourceSelPageModel.isOVM321Feature();
                } else {
                    pluginGT12_1_0_3 = DeploymentUtil.isEMAgentVersionGT12103(ovmMgrName);
                    pluginGT12_1_0_4 = DeploymentUtil.isEMAgentVersionGT12104(ovmMgrName);
                    ovmVersionGT3_1_1 = DeploymentUtil.isOVMVersionGT311(ovmMgrName);
                    ovmVersionGT3_2_1 = DeploymentUtil.isOVMVersionGT321(ovmMgrName);
                }
                pluginGT12_1_0_5 = DeploymentUtil.isEMAgentVersionGT12105(ovmMgrName);
                enable311Feature = pluginGT12_1_0_3 && ovmVersionGT3_1_1;
                //OVMManager agent plugin version is GT 12.1.0.4, and OVM version is GT 3.2.1
                enable321Feature = pluginGT12_1_0_4 && ovmVersionGT3_2_1;
                ovmVersionGT3_4_1 = DeploymentUtil.isOVMVersionGT341(ovmMgrName);
                enableAffinityRuleSetting=pluginGT12_1_0_3 && enableAffinityRuleSetting;

            } catch (EMOVMCommunicationServiceException emovme) {
                emovme.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();

            }

            // Skipped when messageBean was never created, for example when the first setup failed
            // before initSelectorMessageBean ran. After a failed refresh, the bean from the
            // previous run is used.
            if (messageBean != null) {
                try {
                    // A comparison result of 0 or more sets the flag, so a plugin exactly at
                    // 13.4.1.0.0 also counts. A SQLException shows an error message and leaves the
                    // flag at its previous value.
                    if (VtServiceUtil.compareAgentVtPluginVersion(messageBean.getOvmMgrName(),"oracle_vm_manager", "13.4.1.0.0") >=
                        0) {
                        agentPluginGTOrEQ13401 = true;
                    }else{
                        agentPluginGTOrEQ13401 = false;
                    }
                } catch (SQLException ex) {
                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_CHECK_AGENT_VT_PLUGIN");
                    LOGGER.severe(ex.getMessage(),ex);
                }
            }

            /* Set Assembly Network to Backend Network and QoS Type Mapping for General Configuration Tab.  */
            networkMapping = assemblyDeploymentRequest.getRequestConfigData().getNetworkMappings();
            /* network to QoS mapping to limit no. of QoS shown for Network NIC configuration*/
            assemblyNetworkToQoSMapping = assemblyDeploymentRequest.getRequestConfigData().getAssemblyNetworkQoSMappings();
            genConfigDefaultNwList.clear();
            assemblyNwList.clear();
            // Each mapping entry adds its network name to assemblyNwList and one
            // DefaultNetworkConfiguration, built from that name, the mapped string and "Dynamic",
            // to genConfigDefaultNwList. The QoS type is taken from the QoS mapping. When that
            // mapping is null or empty, or has no entry for the network, "Any_Network_QoS_Type" is
            // used instead.
            if (networkMapping != null && networkMapping.entrySet().size()>0) {
                for (Map.Entry<AssemblyNetwork, String> entry : networkMapping.entrySet()) {
                    
                    AssemblyNetwork assemblyNetwork = entry.getKey();
                    assemblyNwList.add(assemblyNetwork.getName());
                    DefaultNetworkConfiguration defNet =
                        new DefaultNetworkConfiguration(assemblyNetwork.getName(), null, entry.getValue(), "Dynamic");
                    if (assemblyNetworkToQoSMapping != null && assemblyNetworkToQoSMapping.entrySet().size() > 0) {
                        String networkQoSType = assemblyNetworkToQoSMapping.get(assemblyNetwork);
                        if(networkQoSType == null) {
                            // Choose 'any' as type if it is not explicitly supplied
                            defNet.setType("Any_Network_QoS_Type");
                        } else {
                            defNet.setType(networkQoSType);
                        }
                    } else {
                        //chose Any_Network_QoS_Type as default when QoS mapping is not provided in meta data
                        defNet.setType("Any_Network_QoS_Type");
                    }
                    genConfigDefaultNwList.add(defNet);
                }
            }
            // The setters can replace these collections with null. The guards recreate them so the
            // clear calls and the loop below can use them, and each populate then starts from
            // empty maps.
            if (networkProfileURNToNameMap == null) { 
                networkProfileURNToNameMap = new HashMap(); 
            }
            if (physicalNetworkToProfileMap == null) { 
                physicalNetworkToProfileMap = new HashMap(); 
            }
            if (physicalNetworkIdToNameMap == null) { 
                physicalNetworkIdToNameMap = new HashMap(); 
            }
            if (networkProfileToPhysicalNetworksMap == null) { 
                networkProfileToPhysicalNetworksMap = new HashMap(); 
            }
            if (networkProfilesList == null) { 
                networkProfilesList = new ArrayList(); 
            }
            networkProfileURNToNameMap.clear();
            physicalNetworkToProfileMap.clear();
            physicalNetworkIdToNameMap.clear();
            networkProfileToPhysicalNetworksMap.clear();
            networkProfilesList.clear();
            // The network-profile maps are filled only when target details were obtained.
            // Otherwise they stay empty, apart from nothing at all being added for the null and ""
            // keys.
            if (tgtDetails != null) {
                try {
                    EMOVMIntegrationContext.setOMSReadContext(tgtDetails[0], tgtDetails[1]);
                } catch (EMOVMCommunicationServiceException ex) {
                    LOGGER.warning("Error while setting OMS Read Context in PopulateData", ex); 
                }
                try {
                    NetworkManager nwManager = NetworkManagerFactory.getInstance().getNetworkManager();
                    List<Network> physicalNetworks = null;
                    // Per physical network of the target, this records the UUID-to-name entry and,
                    // for each of its profiles, the URN-to-name entry, the name-to-network entry
                    // and, when the profile has available addresses, a select item. Example:
                    // network N1 with profiles P (5 free) and Q (0 free) gives N1 the single item
                    // P, while both P and Q enter the URN and name maps.
                    if (tgtDetails[0] != null) {
                        physicalNetworks = nwManager.getNetworksOfTarget(tgtDetails[0], tgtDetails[1], null);
                        if (physicalNetworks != null) {
                            for (Network nw : physicalNetworks) {
                                String networkName = nw.getNetworkName();
                                String networkId = nw.getUUID();
                                if (physicalNetworkIdToNameMap.get(nw.getUUID()) == null) {
                                    physicalNetworkIdToNameMap.put(networkId, networkName);
                                }
                                List<NetworkProfile> netProfiles = nw.getNetworkProfiles();
                                if (netProfiles != null && netProfiles.size() > 0) {
                                    List<SelectItem> netProfileSelectItems = new ArrayList();
                                    for (NetworkProfile nProfileIter : netProfiles) {
                                        networkProfileURNToNameMap.put(nProfileIter.getUrn().toString(),
                                                                       nProfileIter.getName());
                                        // Only profiles reporting free addresses become choices,
                                        // both in the global list and in the per-network list
                                        // built below.
                                        if (nProfileIter.getTotalAvailableIPAddresses() > 0) {
                                            networkProfilesList.add(new SelectItem(nProfileIter.getUrn().toString(),
                                                                                  nProfileIter.getName()));
                                        }
                                        
                                        // for each networkProfile get parent physical network
                                        if (networkProfileToPhysicalNetworksMap.get(nProfileIter.getName()) == null) {
                                            networkProfileToPhysicalNetworksMap.put(nProfileIter.getName(), new ArrayList<String>());
                                        }
                                        networkProfileToPhysicalNetworksMap.get(nProfileIter.getName()).add(networkId);

                                        if (nProfileIter.getTotalAvailableIPAddresses() > 0) {
                                            netProfileSelectItems.add(new SelectItem(nProfileIter.getUrn().toString(),
                                                                                  nProfileIter.getName()));
                                        }
                                    }
                                    // physicalNetworkToProfileMap used to display network profile options for an exact physical network
                                    if(netProfileSelectItems.size() > 0) {
                                        physicalNetworkToProfileMap.put(networkId, netProfileSelectItems);
                                    } else {
                                        physicalNetworkToProfileMap.put(networkId, null);
                                    }
                                } else {
                                    physicalNetworkToProfileMap.put(networkId, null); //networkId has no netprofiles.
                                }
                            }
                        }
                    } else {
                        physicalNetworks = nwManager.getNetworks();
                    }
                    // The null and "" keys give NICs without a backend network the full list of
                    // usable profiles from all networks. These entries are written even if the
                    // network loop above threw part way through.
                    physicalNetworkToProfileMap.put(null, networkProfilesList);
                    physicalNetworkToProfileMap.put("", networkProfilesList);
                } catch (Exception e) {
                    LOGGER.severe("Error when invoking OVM API while accessig physical networks and network profiles", e);
                }
            }
            // These flags are reset to defaults on every populate: assembly-network selection
            // mode, no table row selected, NIC treated as predefined, instance configuration
            // disabled, and instance mode off.
            setNetProfileAssignmentType(false);
            displayModeIsAssembly = true;
            setStorageTableRowSelected(false);
            setNicTableEditableRowSelected(false);
            setNicPredefinedInOvf(true);
            setAssemblyNwSelectionMode(true);
            setNetworkSelectionMode(ASSMBNW_SELECTION_MODE);
            setInstanceLevelConfigDisabled(true);
            setInstanceLevelMode(false);

            // Recreate Tree Model
            List<AbstractAssemblyTreeNode> nodeList = new ArrayList();
            nodeList.add(treeNodeBeingConfigured);

            // The tree has the generated root as its only top-level row, with children taken from
            // the "containedNodesOfRootNode" property. A row counts as a container only when its
            // node has more than zero children.
            treeModel =
                    new ChildPropertyTreeModel(nodeList, "containedNodesOfRootNode") {
                        @Override
                        public boolean isContainer() {
                            return ((AbstractAssemblyTreeNode)this.getRowData()).getChildCount() > 0;
                        }
                    };

            Object selectedKeyTree = null;
            selectedMasterTreeRowList =
                    (List)DeploymentUtil.getPageModelFromPageFlowScope("selectedMasterTreeRowList");
            if (forceTreeRefresh) {
                selectedMasterTreeRowList = null;
            }
            // The saved tree component from page-flow scope is used unless it is absent or a
            // refresh is forced. In those cases the live component with client id "emT:r1:t2" is
            // used, which may itself be null.
            masterTree =
                    (RichTreeTable)DeploymentUtil.getPageModelFromPageFlowScope("masterTree");
            RichTreeTable treeDummyTable = (RichTreeTable)VtAssemblyUiUtil.obtainUIComponent("emT:r1:t2");
            if (masterTree == null || forceTreeRefresh) {
                masterTree=treeDummyTable;
            }
    
            // The saved selection is restored only when there is a non-empty row key path and a
            // tree component to apply it to. Otherwise nothing is being configured.
            if (selectedMasterTreeRowList != null && selectedMasterTreeRowList.size() > 0 &&
                masterTree != null) {
                masterTree.setRowKey(getSelectedMasterTreeRowList());
                AbstractAssemblyTreeNode entityFromSelectedNode = (AbstractAssemblyTreeNode)masterTree.getRowData();
                /**
                 * Get the UI Node mapped to the backend Node
                 */
                if (entityFromSelectedNode!=null) {
                    // The row data belongs to the tree as it was before this populate. Matching by
                    // the backend object's id finds the equivalent node in the tree just
                    // generated, so edits go to the new nodes. If no match is found, the node
                    // becomes null.
                    String backendNodeName = entityFromSelectedNode.getBackendConfigNode().getConfiguration().getBackendObject().getId();
                    entityFromSelectedNode = VtAssemblyUiUtil.getAbstractAssemblyTreeNodeByBackendNodeName(treeNodeBeingConfigured, backendNodeName);
                }
                setTreeNodeBeingConfigured(entityFromSelectedNode);
    
                if (entityFromSelectedNode != null &&
                    entityFromSelectedNode instanceof ApplianceModel) {
                    setApplianceInContext((ApplianceModel)entityFromSelectedNode);
                    setApplianceInstanceInContext((ApplianceModel)entityFromSelectedNode);
                    // Instance appliances keep instance-level configuration disabled. Tier-level
                    // appliances enable it.
                    if (((ApplianceModel)entityFromSelectedNode).isInstance()) {
                        setInstanceLevelConfigDisabled(true);
                    } else {
                        setInstanceLevelConfigDisabled(false);
                    }
                    displayModeIsAssembly = false;
                }
            } else {
                // Without a saved selection, nothing is being configured. The product tree then
                // shows its "No Products Available" placeholder, and the storage selection reports
                // DEFAULT.
                treeNodeBeingConfigured = null;
            }

            // Fills the confirmation fields from applianceInContext, which is either the empty
            // model created above or the restored appliance.
            resetPasswordConfirmationFields(applianceInContext);
            VtAssemblyUiUtil.refreshGuestVmtabInputFields();
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl7");
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl5");
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:pfl3");
            VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:ptab1");
           // Agent push is allowed only when the request carries an EM agent config and the
           // request itself allows it. Without a config, it is forced to false.
           emAgentConfig=assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig();
            if(emAgentConfig!=null){
               agentPushOperationAllowed=assemblyDeploymentRequest.getRequestConfigData().isAgentPushOperationAllowed(); 
            }else{
               agentPushOperationAllowed=false; 
            }
          }
       }

    /**
     * A linear search by exact name that returns the first match, or null when no size has that
     * name. It needs populateData to have run, because it iterates getVmSizeObjectList without a
     * null check.
     */
    public VmSizeObject getOMSVMSizeObject(String vmSizeName){
        List<VmSizeObject> opCenterVMSizes = getVmSizeObjectList();
        VmSizeObject selectedVMSize = null;
        for(VmSizeObject object:opCenterVMSizes){
            if(object.getName().equals(vmSizeName)){
                selectedVMSize = object;
                break;
            }
        }
        return selectedVMSize;
        }
    
    /* Shall populate instance specific request data in the model view exposed to UI Pages */
   public void populateInstanceData() {
       String vmSizeVal = getVmSizeObjectList().get(0).getName();
       
        getOMSVMSizeObject(vmSizeVal);
        VtAssemblyUiUtil.translateVSConfigToAppliancePageModel((ApplianceModel)treeNodeBeingConfigured, treeNodeBeingConfigured.getBackendObject(), 
                                                               false, assemblyDeploymentRequest);
        
   }

    /**
     * Queues the script "customHandler();" through Trinidad's ExtendedRenderKitService, so the
     * browser runs it when the current response is rendered.
     */
    public void onLoadOfRegion() {

        FacesContext context = FacesContext.getCurrentInstance();
        ExtendedRenderKitService erks =
            Service.getService(context.getRenderKit(), ExtendedRenderKitService.class);
        erks.addScript(context, "customHandler();");
    }
    /**
     * Assembly Atomic level policy constraints
     */
    public void initAffinityTypesAndScopes() {

        affinityTypes = new ArrayList();
        for (AffinityRuleBean.AffinityRuleType nwType : AffinityRuleBean.AffinityRuleType.values()) {
            affinityTypes.add(new SelectItem(nwType, DeploymentUtil.getLocalizedString(nwType.name(),null)));
        }
        affinityScopes = new ArrayList();
        for (AffinityRuleBean.Scope nwType : AffinityRuleBean.Scope.values()) {
            affinityScopes.add(new SelectItem(nwType, DeploymentUtil.getLocalizedString(nwType.name(),null)));
        }
    }

    /**
     * A password that is null, empty or only whitespace counts as unset and gives an empty
     * confirmation. Otherwise the confirmation is pre-filled with the same password.
     * rootPasswdApplied is true only for a non-blank root password. Each field's input component
     * is partially refreshed after it is set.
     */
    public void resetPasswordConfirmationFields(ApplianceModel appliance) {
        /*
         * Reset application Appliance VNC Password parameter
         */
        String checkVncPaswd = appliance.getVncConsolePassword();
        String chkRootPaswd = appliance.getRootPassword();
        if (checkVncPaswd != null && checkVncPaswd.trim().length() > 0) {
            setVncPasswdConfirm(checkVncPaswd);
        }  else {
            setVncPasswdConfirm(EMPTY_STRING);
        }
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it23");
        if (chkRootPaswd != null && chkRootPaswd.trim().length() > 0) {
            setRootPasswdConfirm(chkRootPaswd);
            setRootPasswdApplied(true);
        } else {
            setRootPasswdConfirm(EMPTY_STRING);
            setRootPasswdApplied(false);
        }
        VtAssemblyUiUtil.initiatePartialRefresh("emT:r1:it24");        
    }

    public void setNetworkTypesList(List<NetworkQoSType> networkTypesList) {
        this.networkTypesList = networkTypesList;
    }

    public List<NetworkQoSType> getNetworkTypesList() {
        return networkTypesList;
    }

    public void setIpAssignmentTypesList(List<String> ipAssignmentTypesList) {
        this.ipAssignmentTypesList = ipAssignmentTypesList;
    }

    public List<String> getIpAssignmentTypesList() {
        return ipAssignmentTypesList;
    }

    public void setApplianceInContext(ApplianceModel applianceInContext) {
        this.applianceInContext = applianceInContext;
    }

    public ApplianceModel getApplianceInContext() {
        return applianceInContext;
    }

    public void setAssemblyInContext(AssemblyModel assemblyInContext) {
        this.assemblyInContext = assemblyInContext;
    }

    public AssemblyModel getAssemblyInContext() {
        return assemblyInContext;
    }

    /**
     * Copies the chosen appliance's properties into the existing applianceInContext object instead
     * of replacing the reference. The confirmation fields then take the passwords as they are,
     * without the blank check of resetPasswordConfirmationFields.
     */
    public void copyChosenAppToContextApp(ApplianceModel chosenApp) {
        displayModeIsAssembly = false;
        applianceInContext.copyAppProps(chosenApp);
        vncPasswdConfirm = applianceInContext.getVncConsolePassword();
        rootPasswdConfirm = applianceInContext.getRootPassword();
    }

    public void copyChosenAssmbToContextAssmb(AssemblyModel chosenAssmb) {
        displayModeIsAssembly = true;
        assemblyInContext.copyAssmbProps(chosenAssmb);
    }

    public void setDisplayModeIsAssembly(boolean displayModeIsAssembly) {
        this.displayModeIsAssembly = displayModeIsAssembly;
    }

    public boolean isDisplayModeIsAssembly() {
        return displayModeIsAssembly;
    }

    public void setVncPasswdConfirm(String vncPasswdConfirm) {
        this.vncPasswdConfirm = vncPasswdConfirm;
    }

    public String getVncPasswdConfirm() {
        return vncPasswdConfirm;
    }

    public void setTreeNodeBeingConfigured(AbstractAssemblyTreeNode treeNodeBeingConfigured) {
        this.treeNodeBeingConfigured = treeNodeBeingConfigured;
    }

    public AbstractAssemblyTreeNode getTreeNodeBeingConfigured() {
        return treeNodeBeingConfigured;
    }

    public void setPDiskName(String pDiskName) {
        this.pDiskName = pDiskName;
    }

    public String getPDiskName() {
        return pDiskName;
    }

    public void setPDiskType(String pDiskType) {
        this.pDiskType = pDiskType;
    }
    
    /**
     * Returns the DiskType whose value() equals pDiskType, or null when pDiskType is null or
     * matches no constant.
     */
    public DiskType getPDiskTypeVal() {
        if (pDiskType == null) {
            return null;
        }
        for (DiskType dTemp: DiskType.values()) {
            if (dTemp.value().equals(pDiskType)) {
                return dTemp;
            }
        }
        return null;
    }

    public String getPDiskType() {
        return pDiskType;
    }

    public void setPDiskSizeInMb(String pDiskSizeInMb) {
        this.pDiskSizeInMb = pDiskSizeInMb;
    }

    public String getPDiskSizeInMb() {
        return pDiskSizeInMb;
    }

    public void setPQosPriorityClass(String pQosPriorityClass) {
        this.pQosPriorityClass = pQosPriorityClass;
    }

    public String getPQosPriorityClass() {
        return pQosPriorityClass;
    }

    public void setPBackendSR(String pBackendSR) {
        this.pBackendSR = pBackendSR;
    }

    public String getPBackendSR() {
        return pBackendSR;
    }

    public void setPNicName(String pNicName) { 
        this.pNicName = pNicName;
    }

    public String getPNicName() {
        return pNicName;
    }

    public void setPBackendNetwork(String pBackendNetwork) {
        this.pBackendNetwork = pBackendNetwork;
    }

    public String getPBackendNetwork() {
        return pBackendNetwork;
    }

    public void setDiskTypeList(List<String> diskTypeList) {
        this.diskTypeList = diskTypeList;
    }

    public List<String> getDiskTypeList() {
        return diskTypeList;
    }

    public void setQosPriorityList(List<String> qosPriorityList) {
        this.qosPriorityList = qosPriorityList;
    }

    public List<String> getQosPriorityList() {
        return qosPriorityList;
    }

    public void setMyTestName(String myTestName) {
        this.myTestName = myTestName;
    }

    public String getMyTestName() {
        return myTestName;
    }

    public void setAssemblyBeingConfiguredWithInstances(AbstractAssemblyTreeNode assemblyBeingConfiguredWithInstances) {
        this.assemblyBeingConfiguredWithInstances = assemblyBeingConfiguredWithInstances;
    }

    public AbstractAssemblyTreeNode getAssemblyBeingConfiguredWithInstances() {
        return assemblyBeingConfiguredWithInstances;
    }

    public void setApplianceInstanceInContext(ApplianceModel applianceInstanceInContext) {
        this.applianceInstanceInContext = applianceInstanceInContext;
    }

    public ApplianceModel getApplianceInstanceInContext() {
        return applianceInstanceInContext;
    }

    public void setBackendNetworkList(List<String> backendNetworkList) {
        this.backendNetworkList = backendNetworkList;
    }

    public List<String> getBackendNetworkList() {
        return backendNetworkList;
    }

    public void setStorageRepQosList(List<String> storgeRepQosList) {
        this.storageRepQosList = storgeRepQosList;
    }

    public List<String> getStorageRepQosList() {
        return storageRepQosList;
    }

    public void setStorageRepList(List<String> storageRepList) {
        this.storageRepList = storageRepList;
    }

    public List<String> getStorageRepList() {
        return storageRepList;
    }

    public void setPbackendSrQos(List pbackendSrQos) {
        this.pbackendSrQos = pbackendSrQos;
    }

    public List getPbackendSrQos() {
        return pbackendSrQos;
    }

    public void setEditDiskName(String editDiskName) {
        this.editDiskName = editDiskName;
    }

    public String getEditDiskName() {
        return editDiskName;
    }

    public void setEditDiskType(String editDiskType) {
        this.editDiskType = editDiskType;
    }

    public String getEditDiskType() {
        return editDiskType;
    }

    /**
     * Same lookup as getPDiskTypeVal, applied to editDiskType.
     */
    public DiskType getEditDiskTypeEnumVal() {
        if (editDiskType == null) {
            return null;
        }
        for (DiskType dTemp: DiskType.values()) {
            if (dTemp.value().equals(editDiskType)) {
                return dTemp;
            }
        }
        return null;
    }

    public void setEditDiskSizeInMb(String editDiskSizeInMb) {
        this.editDiskSizeInMb = editDiskSizeInMb;
    }

    public String getEditDiskSizeInMb() {
        return editDiskSizeInMb;
    }

    public void setEditQosPriorityClass(String editQosPriorityClass) {
        this.editQosPriorityClass = editQosPriorityClass;
    }

    public String getEditQosPriorityClass() {
        return editQosPriorityClass;
    }
    
    /**
     * Parses editQosPriorityClass with new Integer, so a null value or a non-numeric entry such as
     * the not-enabled label throws NumberFormatException.
     */
    public int getEditQosPriorityClassIntVal() {
        return new Integer(editQosPriorityClass);
    }

    public void setEditbackendSrQos(List editbackendSrQos) {
        this.editbackendSrQos = editbackendSrQos;
    }

    public List getEditbackendSrQos() {
        return editbackendSrQos;
    }

    public void setEditBackendSR(String editBackendSR) {
        this.editBackendSR = editBackendSR;
    }

    public String getEditBackendSR() {
        return editBackendSR;
    }

    public void setStorageTableRowSelected(boolean storageTableRowSelected) {
        this.storageTableRowSelected = storageTableRowSelected;
    }

    /**
     * Not a plain getter: it ignores the storageTableRowSelected field and inspects the table with
     * client id "emT:r1:t3". When a row is selected, it copies that row into the edit fields as a
     * side effect and returns true. A missing component, an empty table or no selection returns
     * false.
     */
    public boolean isStorageTableRowSelected() {
        UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:r1:t3");
        if (uiComponent != null && uiComponent instanceof RichTable) {
            RichTable richTable = (RichTable)uiComponent;
            if (richTable.getRowCount() > 0) {
                 if (richTable.getSelectedRowData() != null) {
                    StorageConfiguration nicConf = (StorageConfiguration)richTable.getSelectedRowData();
                    if (nicConf != null) {
                        initializeStorageTableEditPopupValues(richTable);
                        return true;
                    } else
                        return false;
                 }else
                     return false;
              }
        }
        return false;
    }

    /**
     * Copies the selected disk row into the edit fields. oldEditName keeps the name the row had
     * when read, next to the editable editDiskName. A row whose type is the SHARED value, or whose
     * name is "Total Disk Size", marks a shared-disk row, and the row-selected flag is set
     * afterwards.
     */
    public void initializeStorageTableEditPopupValues(RichTable _table) {
        StorageConfiguration selectedStorageRow = (StorageConfiguration)_table.getSelectedRowData();
        if (selectedStorageRow != null) {
            setOldEditName(selectedStorageRow.getDiskName());
            setEditDiskName(selectedStorageRow.getDiskName());
            setEditDiskType(selectedStorageRow.getDiskType());
            setEditDiskMode(selectedStorageRow.getDiskMode());
            setEditDiskCloneType(selectedStorageRow.getdiskCloneType());
            setEditDiskSizeInMb(selectedStorageRow.getDiskSizeInMb());
            setEditQosPriorityClass(selectedStorageRow.getQosPriorityClass());
            setStoragePredefinedInOvf(selectedStorageRow.isFromDefinition());
            setVmSizeCreatedRowSelected(selectedStorageRow.isCreatedByVmSize());
        }
        // Identify if a shared disk is selected
        if (selectedStorageRow.getDiskType().equals(DiskType.SHARED.value()) ||
            selectedStorageRow.getDiskName().equals("Total Disk Size")) {
            setSharedDiskRowSelected(true);
        } else {
            setSharedDiskRowSelected(false);
        } 
        setStorageTableRowSelected(true);
    }

    public void setNicTableEditableRowSelected(boolean nicTableRowSelected) {
        this.nicTableEditableRowSelected = nicTableRowSelected;
    }

    /**
     * Works like isStorageTableRowSelected, but against the NIC table with client id "emT:r1:t4".
     * On a selected row, it calls initializeNicTableEditPopupValues before returning true.
     */
    public boolean isNicTableEditableRowSelected() {
        UIComponent uiComponent =
            VtAssemblyUiUtil.obtainUIComponent("emT:r1:t4");
        if (uiComponent != null && uiComponent instanceof RichTable) {
            RichTable richTable = (RichTable)uiComponent;
            if (richTable.getRowCount() > 0) {
                if (richTable.getSelectedRowData() != null) {
                    NicConfiguration nicConf = (NicConfiguration)richTable.getSelectedRowData();
                    if (nicConf != null) {
                        initializeNicTableEditPopupValues(richTable);
                        return true;
                    } else
                        return false;
                }else
                    return false;
            }
        }
        return false;
    }

    /**
     * Copies the selected NIC row into the edit fields. A blank network type becomes
     * "Any_Network_QoS_Type". Static address fields are copied only for STATIC, and the profile
     * name only for STATIC_FROM_PROFILE. A null table returns immediately. With a non-null table
     * but no selected row, the flags are still set and the network filter runs on the edit values
     * from the previous row.
     */
    public void initializeNicTableEditPopupValues(RichTable _table) {
        if (_table != null) {
            NicConfiguration selectedNicRow = (NicConfiguration)_table.getSelectedRowData();
            if (selectedNicRow != null) {
                setNicPredefinedInOvf(selectedNicRow.isFromDefinition());
                setEditPrevNicName(selectedNicRow.getNicName());
                setEditNicName(selectedNicRow.getNicName());
                setEditAssemblyNetwork(selectedNicRow.getAssemblyNetworkName());
                // Uses DeploymentUtil.checkIfEmpty to treat a blank type as unassigned, so the
                // dialog's type choice always has a value.
                if(DeploymentUtil.checkIfEmpty(selectedNicRow.getType())) {
                    setEditNetworkType("Any_Network_QoS_Type"); // When no type is assigned choose any type
                } else {
                    setEditNetworkType(selectedNicRow.getType());
                }
                setEditBackendNetwork(selectedNicRow.getBackendNetwork());
                setEditIpAssignmentType(selectedNicRow.getIpAssignmentType());
                if (VirtualNicConfiguration.IpAssignmentType.STATIC.getValue().equals(selectedNicRow.getIpAssignmentType().getValue())) {
                    setStaticType(true);
                    setEditStaticIp(selectedNicRow.getStaticIp());
                    setEditSubnet(selectedNicRow.getSubnet());
                    setEditHostname(selectedNicRow.getHostname());
                    setEditDefaultDNS(selectedNicRow.getDnsListAsString());
                    setEditDefaultGateway(selectedNicRow.getDefaultGateway());
                    setEditNicStaticIPFromNetworkProfile(selectedNicRow.isStaticIPFromNetworkProfile());
                } else {
                    setStaticType(false);
                }
                if (VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.getValue().equals(selectedNicRow.getIpAssignmentType().getValue())) {
                    setNetProfileAssignmentType(true);
                    setEditNetworkProfileName(selectedNicRow.getNetworkProfileName());
                } else {
                    setNetProfileAssignmentType(false);
                }
                if (selectedNicRow.isHardwareDisabled()) {
                    setHardwareDisabled(true);
                } else {
                    setHardwareDisabled(false);
                }
                setEditNetworkMac(selectedNicRow.getMacAddress());
                if (selectedNicRow.getIpAssignmentType().getValue().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.getValue())) {
                    setNetProfileAssignmentType(true);
                } else {
                    setNetProfileAssignmentType(false);
                }
                
            }
                setNicTableEditableRowSelected(true);
            
            // Repopulate Network List for Create NIC Modal
            if (genConfigDefaultNwList != null) {
                // With a backend network set, only assembly networks whose default configuration
                // maps to it are offered, and all assembly networks are offered when none match.
                // Example: net1→A and net2→B with backend "A" gives [net1], while backend "C"
                // gives [net1, net2]. With a blank backend, only networks whose default backend
                // network is null are offered.
                if(editBackendNetwork != null && editBackendNetwork.trim().length() != 0) {
                    if (editBackendNetwork != null && editBackendNetwork.length() > 0) {
                        assemblyNwListFilteredByBackendNw.clear();
                        for (DefaultNetworkConfiguration defNet : genConfigDefaultNwList) {
                            if (editBackendNetwork.equals(defNet.getBackendNetwork())) {
                                assemblyNwListFilteredByBackendNw.add(defNet.getName());
                            }
                        }
                        if (getAssemblyNwListFilteredByBackendNw().size() <= 0) {
                            getAssemblyNwListFilteredByBackendNw().addAll(this.assemblyNwList);
                        }
                    } else {
                        getAssemblyNwListFilteredByBackendNw().clear();
                        getAssemblyNwListFilteredByBackendNw().addAll(this.assemblyNwList);
                    }
                } else {
                    assemblyNwListFilteredByBackendNw.clear();
                    for (DefaultNetworkConfiguration defNet : genConfigDefaultNwList) {
                        if (defNet.getBackendNetwork() == null) {
                            assemblyNwListFilteredByBackendNw.add(defNet.getName());
                        }
                    }
                }
            }
        }
    }

    
    /**
     * Restores the filter inputs only. getProductTreeModel rebuilds the tree only while
     * productTreeModel is null, so the cached model keeps its old rows until it is cleared through
     * setProductTreeModel(null).
     */
    public void resetProductTabSearchFilters() {
        this.productPropertyDisplayMode = PRODUCT_PROP_DISPLAY_MODE_ALL;
        this.productSearchString = SEARCH_WILDCARD;
        this.showUnassignedProps = false;
    }

    public void setOldEditName(String oldEditName) {
        this.oldEditName = oldEditName;
    }

    public String getOldEditName() {
        return oldEditName;
    }

    public void setPAssemblyNetwork(String pAssemblyNetwork) {
        this.pAssemblyNetwork = pAssemblyNetwork;
    }

    public String getPAssemblyNetwork() {
        return pAssemblyNetwork;
    }

    public void setAssemblyNwList(List<String> assemblyNwList) {
        this.assemblyNwList = assemblyNwList;
    }

    public List<String> getAssemblyNwList() {
        return assemblyNwList;
    }

    public void setAssmbNetworkSelected(boolean assmbNetworkSelected) {
        this.assmbNetworkSelected = assmbNetworkSelected;
    }

    public boolean isAssmbNetworkSelected() {
        return assmbNetworkSelected;
    }

    public void setDisplayNetworkAssignmentsTable(boolean displayNetworkAssignmentsTable) {
        this.displayNetworkAssignmentsTable = displayNetworkAssignmentsTable;
    }

    public boolean isDisplayNetworkAssignmentsTable() {
        return displayNetworkAssignmentsTable;
    }

    public void setEditPrevNicName(String editPrevNicName) {
        this.editPrevNicName = editPrevNicName;
    }

    public String getEditPrevNicName() {
        return editPrevNicName;
    }

    public void setEditNicName(String editNicName) {
        this.editNicName = editNicName;
    }

    public String getEditNicName() {
        return editNicName;
    }

    public void setEditAssemblyNetwork(String editAssemblyNetwork) {
        this.editAssemblyNetwork = editAssemblyNetwork;
    }

    public String getEditAssemblyNetwork() {
        return editAssemblyNetwork;
    }

    public void setEditBackendNetwork(String editBackendNetwork) {
        this.editBackendNetwork = editBackendNetwork;
    }

    public String getEditBackendNetwork() {
        return editBackendNetwork;
    }

    public void setEditNetworkType(String editNetworkType) {
        this.editNetworkType = editNetworkType;
    }

    public String getEditNetworkType() {
        return editNetworkType;
    }

    public void setNicPredefinedInOvf(boolean nicPredefinedInOvf) {
        this.nicPredefinedInOvf = nicPredefinedInOvf;
    }

    public boolean isNicPredefinedInOvf() {
        return nicPredefinedInOvf;
    }

    public void setAssemblyNwListFilteredByBackendNw(List<String> assemblyNwListFilteredByBackendNw) {
        this.assemblyNwListFilteredByBackendNw = assemblyNwListFilteredByBackendNw;
    }

    public List<String> getAssemblyNwListFilteredByBackendNw() {
        return assemblyNwListFilteredByBackendNw;
    }

    public void setPersistRowKeySet(RowKeySet persistRowKeySet) {
        this.persistRowKeySet = persistRowKeySet;
    }

    public RowKeySet getPersistRowKeySet() {
        return persistRowKeySet;
    }

    public void setAssemblyNwSelectionMode(boolean assemblyNwSelectionMode) {
        this.assemblyNwSelectionMode = assemblyNwSelectionMode;
    }

    public boolean isAssemblyNwSelectionMode() {
        return assemblyNwSelectionMode;
    }

    /**
     * A null mode is stored but leaves assemblyNwSelectionMode unchanged.
     */
    public void setNetworkSelectionMode(String networkSelectionMode) {
        this.networkSelectionMode = networkSelectionMode;
        if (networkSelectionMode != null) {
            if (networkSelectionMode.equals(ASSMBNW_SELECTION_MODE)) {
                this.setAssemblyNwSelectionMode(true);
            } else {
                this.setAssemblyNwSelectionMode(false);
            }
        }
    }

    public String getNetworkSelectionMode() {
        return networkSelectionMode;
    }

 
    public void setMasterTree(RichTreeTable masterTree) {
        this.masterTree = masterTree;
    }

    public RichTreeTable getMasterTree() {
        return masterTree;
    }

    public void setSelectedRowsInMasterTree(RowKeySet selectedRowsInMasterTree) {
        this.selectedRowsInMasterTree = selectedRowsInMasterTree;
    }

    public RowKeySet getSelectedRowsInMasterTree() {
        return selectedRowsInMasterTree;
    }

    public void setDeploymentInstanceList(List<AbstractAssemblyTreeNode> deploymentInstanceList) {
        this.deploymentInstanceList = deploymentInstanceList;
    }

    public List<AbstractAssemblyTreeNode> getDeploymentInstanceList() {
        return deploymentInstanceList;
    }

    public void setDeploymentInstanceListWithVmInstances(List<AbstractAssemblyTreeNode> deploymentInstanceListWithVmInstances) {
        this.deploymentInstanceListWithVmInstances = deploymentInstanceListWithVmInstances;
    }

    public List<AbstractAssemblyTreeNode> getDeploymentInstanceListWithVmInstances() {
        return deploymentInstanceListWithVmInstances;
    }

    public void setDeploymentInstanceInContext(AbstractAssemblyTreeNode deploymentInstanceInContext) {
        this.deploymentInstanceInContext = deploymentInstanceInContext;
    }

    public AbstractAssemblyTreeNode getDeploymentInstanceInContext() {
        return deploymentInstanceInContext;
    }

    public void setConfigModeAdvanced(boolean configModeAdvanced) {
        this.configModeAdvanced = configModeAdvanced;
    }

    public boolean isConfigModeAdvanced() {
        return configModeAdvanced;
    }

    public void setNetworkProfilesList(List<SelectItem> networkProfilesList) {
        this.networkProfilesList = networkProfilesList;
    }

    public List<SelectItem> getNetworkProfilesList() {
        return networkProfilesList;
    }

    public void setStoragePredefinedInOvf(boolean storagePredefinedInOvf) {
        this.storagePredefinedInOvf = storagePredefinedInOvf;
    }

    public boolean isStoragePredefinedInOvf() {
        return storagePredefinedInOvf;
    }

    public void setEditNetworkProfileName(String editNetworkProfileName) {
        this.editNetworkProfileName = editNetworkProfileName;
    }

    public String getEditNetworkProfileName() {
        return editNetworkProfileName;
    }

    public void setPNetworkProfileName(String pNetworkProfileName) {
        this.pNetworkProfileName = pNetworkProfileName;
    }

    public String getPNetworkProfileName() {
        return pNetworkProfileName;
    }

    public void setNetProfileAssignmentType(boolean netProfileAssignmentType) {
        this.netProfileAssignmentType = netProfileAssignmentType;
    }

    public boolean isNetProfileAssignmentType() {
        return netProfileAssignmentType;
    }

    public void setTreeModel(TreeModel treeModel) {
        this.treeModel = treeModel;
    }

    public TreeModel getTreeModel() {
        return treeModel;
    }

    public void setProductTreeTable(RichTreeTable productTreeTable) {
        this.productTreeTable = productTreeTable;
    }

    public RichTreeTable getProductTreeTable() {
        return productTreeTable;
    }

    public void setProductTreeModel(TreeModel productTreeModel) {
        this.productTreeModel = productTreeModel;
    }


    /**
     * When no filter is active, meaning the "All Properties" mode, unassigned off and a search of
     * exactly "%", the same list object is returned, even when it is null. Otherwise each product
     * is cloned as a read-only, product-level ProductPropertyModel holding only its matching
     * properties. Products left with no matching property are dropped, and a null or empty input
     * gives an empty list.
     */
    public List<ProductModel> filterProductPropertiesList(List<ProductModel> originalList) {
        List<ProductModel> filteredProductList = new ArrayList();
        if (!showUnassignedProps && !productPropertyDisplayMode.equals(PRODUCT_PROP_DISPLAY_MODE_REQUIRED) &&
                productSearchString.equals(SEARCH_WILDCARD)) {
            filteredProductList = originalList;
        } else if (originalList != null && originalList.size() > 0) {
           for(ProductModel product : originalList) {
                ProductModel cloneProduct = new ProductPropertyModel(product.getName(), false); 
                cloneProduct.setProductLevel(true);
                cloneProduct.setName(product.getName());
                cloneProduct.setVersion(product.getVersion());
                cloneProduct.setFullVersion(product.getFullVersion());
                cloneProduct.setProductUrl(product.getProductUrl());
                cloneProduct.setVendor(product.getVendor());
                cloneProduct.setVendorUrl(product.getVendorUrl());
                cloneProduct.setEmAgent(product.isEmAgent());    
                cloneProduct.setReadOnly(true);
                List<ProductModel> childProperties = product.getChildNodes();
                List<ProductModel> filteredChildProperties = cloneProduct.getChildNodes();
                // "%" becomes ".*", and other regex characters pass through unchanged. matches()
                // needs the whole name to fit, so "db%" matches "dbHost" but not "mydb".
                // A string that is not a valid pattern is matched literally, "%" still matching anything.
                String regexSearchString = productSearchString.replaceAll(SEARCH_WILDCARD,".*");
                Pattern regxpattern;
                try {
                    regxpattern = Pattern.compile(regexSearchString);
                } catch (PatternSyntaxException pse) {
                    regxpattern = Pattern.compile(Pattern.quote(productSearchString).replace(SEARCH_WILDCARD, "\\E.*\\Q"));
                }
                // filteredChildProperties is the clone's own child list, so clearing it and adding
                // to it fills the clone directly.
                filteredChildProperties.clear();
                if (childProperties != null && childProperties.size() > 0) {
                    for(ProductModel property : childProperties) {
                        if (regxpattern.matcher(property.getName()).matches()) {
                            // The name must match first. Then: unassigned plus "Required
                            // Properties" keeps required properties whose value is null or "";
                            // unassigned plus "All Properties" keeps any such property; "Required
                            // Properties" alone keeps required properties; "All Properties" alone
                            // keeps every matching property. Example: search "db%" in required
                            // mode keeps a required "dbHost" and drops an optional "dbPort".
                            if (showUnassignedProps && (productPropertyDisplayMode.equals(PRODUCT_PROP_DISPLAY_MODE_REQUIRED))) {
                                if ((property.getValue() == null || property.getValue().equals(EMPTY_STRING)) && property.isRequired()) {
                                 filteredChildProperties.add(property);
                                }
                            } else  if (showUnassignedProps && (productPropertyDisplayMode.equals(PRODUCT_PROP_DISPLAY_MODE_ALL))) {
                                if ((property.getValue() == null || property.getValue().equals(EMPTY_STRING))) {
                                    filteredChildProperties.add(property);
                                }
                            } else if (!showUnassignedProps && (productPropertyDisplayMode.equals(PRODUCT_PROP_DISPLAY_MODE_REQUIRED))) {
                                if (property.isRequired()) {
                                    filteredChildProperties.add(property);
                                }
                            } else if (!showUnassignedProps && (productPropertyDisplayMode.equals(PRODUCT_PROP_DISPLAY_MODE_ALL))) {
                                filteredChildProperties.add(property);
                            }
                        }
                    }
                }               
                if (filteredChildProperties != null && filteredChildProperties.size() > 0) {
                    filteredProductList.add(cloneProduct);
                }
            }
        }
  
        return filteredProductList;
    }

    /**
     * Built once and cached until set back to null. The result is the filtered products with every
     * row disclosed, or a single placeholder row. The placeholder says no properties fit the
     * filters, or that no products are available when no node is being configured or the node has
     * no products. Disclosed keys are cleared first so expansion state from the previous model is
     * not carried over.
     */
    public TreeModel getProductTreeModel() {
        if( productTreeModel == null) {
            if (getProductTreeTable() != null) {
                RowKeySet disclosedRowKeys = getProductTreeTable().getDisclosedRowKeys();
                if (disclosedRowKeys != null) {
                    disclosedRowKeys.clear();
                }
            }
            // The node's product list must be non-null here, because size() is called on it
            // directly.
            if (treeNodeBeingConfigured != null &&
                treeNodeBeingConfigured.getProductList().size() > 0) {
                List<ProductModel> filteredProductList = filterProductPropertiesList(treeNodeBeingConfigured.getProductList());
                if (filteredProductList != null && filteredProductList.size() > 0) {
                    productTreeModel =
                        new ChildPropertyTreeModel(filteredProductList, "childNodes") {
                            @Override
                            public boolean isContainer() {
                                return ((ProductModel)this.getRowData()).isProductLevel();
                            }
                        };
                        // The productTreeModel check is always true after the assignment just
                        // above it. The disclosed-key set is pointed at the new model and addAll
                        // discloses every row, so each product opens showing its properties.
                        if( productTreeModel != null) {
                            if (getProductTreeTable() != null) {
                                RowKeySet disclosedRowKeys = getProductTreeTable().getDisclosedRowKeys();
                                disclosedRowKeys.clear();
                                disclosedRowKeys.setCollectionModel(productTreeModel);
                                disclosedRowKeys.addAll();
                                getProductTreeTable().setDisclosedRowKeys(disclosedRowKeys);
                            }
                        } 
                } else {
                   List<ProductModel> emptyProductList = new ArrayList();
                   ProductModel emptyProd = new ProductPropertyModel("No Product properties available that satisfy the applied filters.", false);
                   emptyProd.setProductLevel(true);
                   emptyProd.setReadOnly(true);
                   emptyProductList.add(emptyProd);
                   productTreeModel =
                       new ChildPropertyTreeModel(emptyProductList, "childNodes") {
                           @Override
                           public boolean isContainer() {
                               return ((ProductModel)this.getRowData()).isProductLevel();
                           }
                       };
                }
            } else {
              List<ProductModel> emptyProductList = new ArrayList();
              ProductModel emptyProd = new ProductPropertyModel("No Products Available", false);
              emptyProd.setProductLevel(true);
              emptyProd.setReadOnly(true);
              emptyProductList.add(emptyProd);
              productTreeModel =
                  new ChildPropertyTreeModel(emptyProductList, "childNodes") {
                      @Override
                      public boolean isContainer() {
                          return ((ProductModel)this.getRowData()).isProductLevel();
                      }
                  };
            }
        }
        return productTreeModel;
    }

    public void setInstanceTreeModel(TreeModel instanceTreeModel) {
        this.instanceTreeModel = instanceTreeModel;
    }

    public TreeModel getInstanceTreeModel() {
        return instanceTreeModel;
    }

    public void setMasterInstanceTree(RichTreeTable masterInstanceTree) {
        this.masterInstanceTree = masterInstanceTree;
    }

    public RichTreeTable getMasterInstanceTree() {
        return masterInstanceTree;
    }

    public void setDeploymentOptionsList(List<DeploymentOption> deploymentOptionsList) {
        this.deploymentOptionsList = deploymentOptionsList;
    }

    public List<DeploymentOption> getDeploymentOptionsList() {
        return deploymentOptionsList;
    }

    public void setVmSizesList(List<String> vmSizesList) {
        this.vmSizesList = vmSizesList;
    }

    public List<String> getVmSizesList() {
        return vmSizesList;
    }

    public void setInstanceLevelConfigDisabled(boolean instanceLevelConfigDisabled) {
        this.instanceLevelConfigDisabled = instanceLevelConfigDisabled;
    }

    public boolean isInstanceLevelConfigDisabled() {
        return instanceLevelConfigDisabled;
    }
    
    public String getInstanceLevelConfigDisabledToString() {
        return instanceLevelConfigDisabled?"TRUE":"FALSE";
    }

    public void setInstanceLevelMode(boolean instanceLevelMode) {
        this.instanceLevelMode = instanceLevelMode;
    }

    public boolean isInstanceLevelMode() {
        return instanceLevelMode;
    }

    public void setGvmInstancesList(List<ApplianceModel> gvmInstancesList) {
        this.gvmInstancesList = gvmInstancesList;
    }

    public List<ApplianceModel> getGvmInstancesList() {
        return gvmInstancesList;
    }

    public void setSelectedApplianceTier(ApplianceModel selectedApplianceTier) {
        this.selectedApplianceTier = selectedApplianceTier;
    }

    public ApplianceModel getSelectedApplianceTier() {
        return selectedApplianceTier;
    }

    public void setAssemblyDeploymentRequest(AssemblyDeploymentRequest assemblyDeploymentRequest) {
        this.assemblyDeploymentRequest = assemblyDeploymentRequest;
    }

    public AssemblyDeploymentRequest getAssemblyDeploymentRequest() {
        return assemblyDeploymentRequest;
    }

    public void setGenConfigDefaultNwList(List<DefaultNetworkConfiguration> getGenConfigDefaultNwList) {
        this.genConfigDefaultNwList = getGenConfigDefaultNwList;
    }

    public List<DefaultNetworkConfiguration> getGenConfigDefaultNwList() {
        return genConfigDefaultNwList;
    }

    public void setRootNodeInContext(AbstractAssemblyTreeNode rootNodeInContext) {
        this.rootNodeInContext = rootNodeInContext;
    }

    public AbstractAssemblyTreeNode getRootNodeInContext() {
        return rootNodeInContext;
    }

    public void setShowUnassignedProps(boolean showUnassignedProps) {
        this.showUnassignedProps = showUnassignedProps;
    }

    public boolean isShowUnassignedProps() {
        return showUnassignedProps;
    }

    public void setProductPropertyDisplayMode(String productPropertyDisplayMode) {
        this.productPropertyDisplayMode = productPropertyDisplayMode;
    }

    /**
     * Normalizes the field itself: any value other than the two known modes is written back as
     * "All Properties" before being returned.
     */
    public String getProductPropertyDisplayMode() {
        if (productPropertyDisplayMode == null || productPropertyDisplayMode.length() <= 0 || (
        !productPropertyDisplayMode.equals(PRODUCT_PROP_DISPLAY_MODE_ALL) &&
        !productPropertyDisplayMode.equals(PRODUCT_PROP_DISPLAY_MODE_REQUIRED))) {
            productPropertyDisplayMode = PRODUCT_PROP_DISPLAY_MODE_ALL;
        }
        return productPropertyDisplayMode;
    }

    public void setCpuSchedulingPriorityList(List<SelectItem> cpuSchedulingPriorityList) {
        this.cpuSchedulingPriorityList = cpuSchedulingPriorityList;
    }

    public List<SelectItem> getCpuSchedulingPriorityList() {
        return cpuSchedulingPriorityList;
    }

    public void setCpuCapList(List<SelectItem> cpuCapList) {
        this.cpuCapList = cpuCapList;
    }

    public List<SelectItem> getCpuCapList() {
        return cpuCapList;
    }

    public void setRequestConfigurationRootNode(ConfigurationNode requestConfigurationRootNode) {
        this.requestConfigurationRootNode = requestConfigurationRootNode;
    }

    public ConfigurationNode getRequestConfigurationRootNode() {
        return requestConfigurationRootNode;
    }

    public void setDetailTabComponent(RichPanelTabbed detailTabComponent) {
        this.detailTabComponent = detailTabComponent;
    }

    public RichPanelTabbed getDetailTabComponent() {
        return detailTabComponent;
    }

    public void setSelectedMasterTreeRowList(List selectedMasterTreeRowList) {
    this.selectedMasterTreeRowList = selectedMasterTreeRowList;
    }

    public List getSelectedMasterTreeRowList() {
        return selectedMasterTreeRowList;
    }


    public void setMessageBean(RepositorySelectorMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public RepositorySelectorMessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageLunBean(LunSelectorMessageBean messageLunBean) {
        this.messageLunBean = messageLunBean;
    }

    public LunSelectorMessageBean getMessageLunBean() {
        return messageLunBean;
    }

    public void setLunMessageBean(LunCloneMessageBean lunMessageBean) {
        this.lunMessageBean = lunMessageBean;
    }

    public LunCloneMessageBean getLunMessageBean() {
        return lunMessageBean;
    }

    public void setVnicMessageBean(VNICSelectorMessageBean vnicMessageBean) {
        this.vnicMessageBean = vnicMessageBean;
    }

    public VNICSelectorMessageBean getVnicMessageBean() {
        return vnicMessageBean;
    }

    public void setPShared(boolean pShared) {
        this.pShared = pShared;
    }

    public boolean isPShared() {
        return pShared;
    }

    public void setPDiskMode(String pDiskMode) {
        this.pDiskMode = pDiskMode;
    }

    public String getPDiskMode() {
        return pDiskMode;
    }

    public void setDiskModeList(List<String> diskModeList) {
        this.diskModeList = diskModeList;
    }
    
    public void setPDiskCloneType(String cloneType) {
        this.pDiskCloneType = cloneType;
    }
    

    public String getPDiskCloneType() {
        return pDiskCloneType;
    }

    public List<String> getDiskModeList() {
        return diskModeList;
    }

    public void setEditDiskMode(String editDiskMode) {
        this.editDiskMode = editDiskMode;
    }

    public String getEditDiskMode() {
        return editDiskMode;
    }

    public void setEditDiskCloneType(String editDiskCloneType) {
        this.editDiskCloneType = editDiskCloneType;
    }

    public String getEditDiskCloneType() {
        return editDiskCloneType;
    }

    public void setEditShared(boolean editShared) {
        this.editShared = editShared;
    }

    public boolean isEditShared() {
        return editShared;
    }


    public void setNetworkMessageBean(NetworkSelectorMessageBean networkMessageBean) {
        this.networkMessageBean = networkMessageBean;
    }

    public NetworkSelectorMessageBean getNetworkMessageBean() {
        return networkMessageBean;
    }

    /**
     * Always offers NONE. DHCP and STATIC_FROM_PROFILE are added only in edit-NIC mode, and only
     * when the row selected in table "emT:r1:t4" is configurable. DHCP is left out while
     * hardwareDisabled is true. Example: a configurable, hardware-disabled NIC gets NONE and
     * STATIC_FROM_PROFILE.
     */
    public List<SelectItem> getIpAssignmentTypesListForGen() {
        List<SelectItem> rtnList = new ArrayList();
        boolean configurable = false;
        if (editNicMode) {
            UIComponent uiComponent =VtAssemblyUiUtil.obtainUIComponent("emT:r1:t4");
            if (uiComponent != null && uiComponent instanceof RichTable) {
                RichTable richTable = (RichTable)uiComponent;
                if (richTable.getRowCount() > 0 ) {
                    if ( richTable.getSelectedRowData() != null) {
                        NicConfiguration nicConf = (NicConfiguration)richTable.getSelectedRowData();
                        if (nicConf != null) {
                           configurable = nicConf.isConfigurable();
                        }
                    }
                }
            }
        }

        rtnList.add(new SelectItem(VirtualNicConfiguration.IpAssignmentType.NONE, DeploymentUtil.getLocalizedString(VirtualNicConfiguration.IpAssignmentType.NONE.name(),null)));
        if (configurable) {
            if (!hardwareDisabled) {
               rtnList.add(new SelectItem(VirtualNicConfiguration.IpAssignmentType.DHCP, DeploymentUtil.getLocalizedString(VirtualNicConfiguration.IpAssignmentType.DHCP.name(),null)));
            }
           rtnList.add(new SelectItem(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE, DeploymentUtil.getLocalizedString(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.name(),null)));
        }
       
        return rtnList;
    }

    /**
     * Same gating as getIpAssignmentTypesListForGen, but a configurable NIC also gets STATIC and
     * always keeps DHCP, whatever hardwareDisabled says. Outside edit-NIC mode only NONE is
     * offered.
     */
    public List<SelectItem> getIpAssignmentTypesListForAdv() {
        List<SelectItem> rtnList = new ArrayList();
        boolean configurable = false;
        if (editNicMode) {
            UIComponent uiComponent =VtAssemblyUiUtil.obtainUIComponent("emT:r1:t4");
            if (uiComponent != null && uiComponent instanceof RichTable) {
                RichTable richTable = (RichTable)uiComponent;
                if (richTable.getRowCount() > 0 ) {
                    if ( richTable.getSelectedRowData() != null) {
                        NicConfiguration nicConf = (NicConfiguration)richTable.getSelectedRowData();
                        if (nicConf != null) {
                           configurable = nicConf.isConfigurable();
                        }
                    }
                }
            }
        }
        rtnList.add(new SelectItem(VirtualNicConfiguration.IpAssignmentType.NONE, DeploymentUtil.getLocalizedString(VirtualNicConfiguration.IpAssignmentType.NONE.name(),null)));
        if (configurable) {
            rtnList.add(new SelectItem(VirtualNicConfiguration.IpAssignmentType.DHCP, DeploymentUtil.getLocalizedString(VirtualNicConfiguration.IpAssignmentType.DHCP.name(),null)));
            rtnList.add(new SelectItem(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE, DeploymentUtil.getLocalizedString(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.name(),null)));
            rtnList.add(new SelectItem(VirtualNicConfiguration.IpAssignmentType.STATIC, DeploymentUtil.getLocalizedString(VirtualNicConfiguration.IpAssignmentType.STATIC.name(),null)));
        }
        return rtnList;
    }

    public void setEditIpAssignmentType(VirtualNicConfiguration.IpAssignmentType editIpAssignmentType) {
        this.editIpAssignmentType = editIpAssignmentType;
    }

    public VirtualNicConfiguration.IpAssignmentType getEditIpAssignmentType() {
        return editIpAssignmentType;
    }

    public void setPIpAssignmentType(VirtualNicConfiguration.IpAssignmentType pIpAssignmentType) {
        this.pIpAssignmentType = pIpAssignmentType;
    }

    public VirtualNicConfiguration.IpAssignmentType getPIpAssignmentType() {
        return pIpAssignmentType;
    }

    public void setPNetworkMac(String pNetworkMac) {
        this.pNetworkMac = pNetworkMac;
    }

    public String getPNetworkMac() {
        return pNetworkMac;
    }

    public void setEditNetworkMac(String editNetworkMac) {
        this.editNetworkMac = editNetworkMac;
    }

    public String getEditNetworkMac() {
        return editNetworkMac;
    }

    public void setStaticType(boolean staticType) {
        this.staticType = staticType;
    }

    public boolean isStaticType() {
        return staticType;
    }

    public void setPStaticIp(String pStaticIp) {
        this.pStaticIp = pStaticIp;
    }

    public String getPStaticIp() {
        return pStaticIp;
    }

    /**
     * Trims leading and trailing whitespace, so " host1 " is stored as "host1", and a null value
     * is stored as null.
     */
    public void setPHostname(String pHostname) {
        if (pHostname != null) { //Remove leading and trailing spaces
            this.pHostname = pHostname.trim();
        } else {
            this.pHostname = pHostname;
        }
    }

    public String getPHostname() {
        return pHostname;
    }

    public void setPSubnet(String pSubnet) {
        this.pSubnet = pSubnet;
    }

    public String getPSubnet() {
        return pSubnet;
    }

    public void setPDefaultGateway(String pDefaultGateway) {
        this.pDefaultGateway = pDefaultGateway;
    }

    public String getPDefaultGateway() {
        return pDefaultGateway;
    }

    public void setPDefaultDNS(String pDefaultDNS) {
        this.pDefaultDNS = pDefaultDNS;
    }

    public String getPDefaultDNS() {
        return pDefaultDNS;
    }

    public void setEditStaticIp(String editStaticIp) {
        this.editStaticIp = editStaticIp;
    }

    public String getEditStaticIp() {
        return editStaticIp;
    }

    public void setEditHostname(String editHostname) {
        this.editHostname = editHostname;
    }

    public String getEditHostname() {
        return editHostname;
    }

    public void setEditSubnet(String editSubnet) {
        this.editSubnet = editSubnet;
    }

    public String getEditSubnet() {
        return editSubnet;
    }

    public void setEditDefaultGateway(String editDefaultGateway) {
        this.editDefaultGateway = editDefaultGateway;
    }

    public String getEditDefaultGateway() {
        return editDefaultGateway;
    }

    public void setEditDefaultDNS(String editDefaultDNS) {
        this.editDefaultDNS = editDefaultDNS;
    }

    public String getEditDefaultDNS() {
        return editDefaultDNS;
    }

    public void setSharedDiskRowSelected(boolean sharedDiskRowSelected) {
        this.sharedDiskRowSelected = sharedDiskRowSelected;
    }

    public boolean isSharedDiskRowSelected() {
        return sharedDiskRowSelected;
    }

    public void setOvmMgrName(String ovmMgrName) { this.ovmMgrName = ovmMgrName; }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    public boolean isAgentPushOperationAllowed() {
        return agentPushOperationAllowed;
    }

    public void setAgentPushOperationAllowed(boolean agentPushEnabled) {
        this.agentPushOperationAllowed = agentPushEnabled;
    }

    public void setVmSizeObjectList(List<VmSizeObject> vmSizeObjectList) {
        this.vmSizeObjectList = vmSizeObjectList;
    }

    public List<VmSizeObject> getVmSizeObjectList() {
        return vmSizeObjectList;
    }

    public void setVmSizeObjectMap(Map<String, VmSizeObject> vmSizeObjectMap) {
        this.vmSizeObjectMap = vmSizeObjectMap;
    }

    public Map<String, VmSizeObject> getVmSizeObjectMap() {
        return vmSizeObjectMap;
    }

    /**
     * True when no node is being configured. Otherwise it compares the node's VM size with the
     * "Custom" entry that populateData puts first in vmSizesList, and it needs that size to be
     * non-null.
     */
    public boolean isVmSizeCustom() {
        return getTreeNodeBeingConfigured() == null || getTreeNodeBeingConfigured().getVmSize().equals("Custom");
    }

    public void setVmSizeCreatedRowSelected(boolean vmSizeCreatedRowSelected) {
        this.vmSizeCreatedRowSelected = vmSizeCreatedRowSelected;
    }

    public boolean isVmSizeCreatedRowSelected() {
        return vmSizeCreatedRowSelected;
    }

    public void setAffinityTypes(List<SelectItem> affinityTypes) {
        this.affinityTypes = affinityTypes;
    }

    public List<SelectItem> getAffinityTypes() {
        return affinityTypes;
    }

    public void setAffinityTableEditableRowSelected(boolean affinityTableEditableRowSelected) {
        this.affinityTableEditableRowSelected = affinityTableEditableRowSelected;
    }

    /**
     * Reads the affinity table with client id "emT:r1:t9" and, as a side effect, stores the
     * selected row in currentSelectedAffinityRule before returning true. The
     * affinityTableEditableRowSelected field is not consulted.
     */
    public boolean isAffinityTableEditableRowSelected() {
        UIComponent uiComponent =
            VtAssemblyUiUtil.obtainUIComponent("emT:r1:t9");
        if (uiComponent != null && uiComponent instanceof RichTable) {
            RichTable richTable = (RichTable)uiComponent;
            if (richTable.getRowCount() > 0) {
                if (richTable.getSelectedRowData() != null) {
                    this.currentSelectedAffinityRule = (AffinityRuleModel)richTable.getSelectedRowData();
                    return true;
                } else
                    return false;
            }
        }
        return false;
    }

    public void setTempAffinityRule(AffinityRuleModel tempAffinityRule) {
        this.tempAffinityRule = tempAffinityRule;
    }

    public AffinityRuleModel getTempAffinityRule() {
        return tempAffinityRule;
    }

    public void setCurrentSelectedAffinityRule(AffinityRuleModel currentSelectedAffinityRule) {
        this.currentSelectedAffinityRule = currentSelectedAffinityRule;
    }

    public AffinityRuleModel getCurrentSelectedAffinityRule() {
        return currentSelectedAffinityRule;
    }

    public void setAffinityScopes(List<SelectItem> affinityScopes) {
        this.affinityScopes = affinityScopes;
    }

    public List<SelectItem> getAffinityScopes() {
        return affinityScopes;
    }

    /**
     * Returns only the names of the direct children of the configured node, in their stored order.
     * It returns an empty list when no node is set or the node has no children.
     */
    public List<String> getApplianceNodeNames() {
        List<String> applianceNodeNames = new ArrayList();
        if (getTreeNodeBeingConfigured() != null && getTreeNodeBeingConfigured().getContainedNodes() != null) {
            for (AbstractAssemblyTreeNode node : getTreeNodeBeingConfigured().getContainedNodes()) {
                applianceNodeNames.add(node.getName());
            }
        }
        return applianceNodeNames;
    }

    /**
     * Returns an empty list unless the configured node has a child list. Otherwise it gathers the
     * guest VM names through VtAssemblyUiUtil.getAllGvmNamesFromAssembly.
     */
    public List<String> getGvmNameList() {
        List<String> gvmNames = new ArrayList();
        if (getTreeNodeBeingConfigured() != null && getTreeNodeBeingConfigured().getContainedNodes() !=null) {
            gvmNames = VtAssemblyUiUtil.getAllGvmNamesFromAssembly(getTreeNodeBeingConfigured());
        } 
        return gvmNames;
    }

    public void setPNetworkTypeValue(String pNetworkTypeValue) {
        this.pNetworkTypeValue = pNetworkTypeValue;
    }

    public String getPNetworkTypeValue() {
        return pNetworkTypeValue;
    }

    public void setRootPasswdConfirm(String rootPasswdConfirm) {
        this.rootPasswdConfirm = rootPasswdConfirm;
    }

    public String getRootPasswdConfirm() {
        return rootPasswdConfirm;
    }

    public void setEditCurrentVmName(String editCurrentVmName) {
        this.editCurrentVmName = editCurrentVmName;
    }

    public String getEditCurrentVmName() {
        return editCurrentVmName;
    }

    public void setEditNewVmName(String editNewVmName) {
        this.editNewVmName = editNewVmName;
    }

    public String getEditNewVmName() {
        return editNewVmName;
    }

    public void setFreeIpAdressesInNetworkProfile(long freeIpAdressesInNetworkProfile) {
        this.freeIpAdressesInNetworkProfile = freeIpAdressesInNetworkProfile;
    }

    public long getFreeIpAdressesInNetworkProfile() {
        return freeIpAdressesInNetworkProfile;
    }

    public void setNetworkProfileManuallySelected(boolean networkProfileManuallySelected) {
        this.networkProfileManuallySelected = networkProfileManuallySelected;
    }

    public boolean isNetworkProfileManuallySelected() {
        return networkProfileManuallySelected;
    }

    public void setStorageTypeOverriden(boolean storageTypeOverriden) {
        this.storageTypeOverriden = storageTypeOverriden;
    }

    public void setEditStorageMode(boolean editStorageMode) {
        this.editStorageMode = editStorageMode;
    }

    public boolean isEditStorageMode() {
        return editStorageMode;
    }

    public void setStorageDisplayMode(StorageDisplayType storageDisplayMode) {
        this.storageDisplayMode = storageDisplayMode;
    }

    public StorageDisplayType getStorageDisplayMode() {
        return storageDisplayMode;
    }

    public void setPStorageSelectionModeValue(String pStorageSelectionModeValue) {
        this.pStorageSelectionModeValue = pStorageSelectionModeValue;
    }

    public String getPStorageSelectionModeValue() {
        return pStorageSelectionModeValue;
    }

    public void setEditStorageSelectionModeValue(String editStorageSelectionModeValue) {
        this.editStorageSelectionModeValue = editStorageSelectionModeValue;
    }

    public String getEditStorageSelectionModeValue() {
        return editStorageSelectionModeValue;
    }

    public void setPBackendSRUuid(String pBackendSRUuid) {
        this.pBackendSRUuid = pBackendSRUuid;
    }

    public String getPBackendSRUuid() {
        return pBackendSRUuid;
    }

    public void setEditBackendSRUuid(String editBackendSRUuid) {
        this.editBackendSRUuid = editBackendSRUuid;
    }

    public String getEditBackendSRUuid() {
        return editBackendSRUuid;
    }

    /**
     * Derived from the configured appliance, not from any field. It returns OVERRIDDEN when the
     * node's target storage type is set and differs from DEFAULT. It returns DEFAULT for a null or
     * non-appliance node, or for a null type.
     */
    public String getTargetStorageSelection() {
        if(treeNodeBeingConfigured != null && treeNodeBeingConfigured instanceof ApplianceModel) {
            return((((ApplianceModel)treeNodeBeingConfigured).getTargetStorageType() != null) && !VMTargetStorage.TargetStorageType.DEFAULT.equals(((ApplianceModel)treeNodeBeingConfigured).getTargetStorageType()))? 
                                  TARGET_STORAGE_SELECTION_OVERRIDDEN:TARGET_STORAGE_SELECTION_DEFAULT ;
        } 
        return TARGET_STORAGE_SELECTION_DEFAULT;
    }
    
    /**
     * True for a null or non-appliance node, for a null storage type, or for DEFAULT.
     * isStorageTypeOverriden returns the negation, ignoring the storageTypeOverriden field.
     */
    public boolean isStorageTypeDefault() {
        if(treeNodeBeingConfigured != null && treeNodeBeingConfigured instanceof ApplianceModel) {
            return (((ApplianceModel)treeNodeBeingConfigured).getTargetStorageType() == null) ||VMTargetStorage.TargetStorageType.DEFAULT.equals(((ApplianceModel)treeNodeBeingConfigured).getTargetStorageType())? 
                                  true:false ;
        } 
        return true;
    }

    public boolean isStorageTypeOverriden() {
        boolean storageDefault = isStorageTypeDefault();
        return !storageDefault;
    }

    /**
     * Steps run in order and stop at the first failure. First the nodes are validated, then the
     * configured node is validated and saved to the request, then the product section and the
     * NIC-profile compatibility are checked, and finally the agent-push VMs are saved. Without the
     * view bean, every view check is skipped, but the saves still run.
     */
    public boolean validateGenConfPageData() {
        GeneralConfigurationContainerView gcView =
            (GeneralConfigurationContainerView)AdfUtil.resolveVariable("viewScope.generalConfigurationViewBean");
        AbstractAssemblyTreeNode rootTreeNode = getUiMasterTreeRootNode();
        if (rootTreeNode != null) {
            // An instance root is validated on its own. Otherwise each child node is validated,
            // with a false third argument.
            if (rootTreeNode.isInstance()) {
               if (gcView != null && !gcView.validateUIEntries(rootTreeNode,true, false))
                  return false; 
            } else {
                List<AbstractAssemblyTreeNode> allNodes = rootTreeNode.getContainedNodes();
                if (null != allNodes && !allNodes.isEmpty() && gcView != null){
                    for (AbstractAssemblyTreeNode node : allNodes) {
                       if (!gcView.validateUIEntries(node, true, false)) { //disks and nics are validated for the current node
                          return false;
                       }
                    }
                }
            }
        } else {
            // Without a generated tree root there is nothing to validate or save, so the page is
            // rejected.
            return false;
        }
        
        if (getTreeNodeBeingConfigured() != null) {
            // The configured node is validated again with a true third argument and then saved as
            // an appliance. A save failure is logged, shown as "SAVE_APP_TO_REQ_ERR" and rejects
            // the page.
            if ( !this.getTreeNodeBeingConfigured().isIsAssembly()) {
                try {
                    if ((gcView != null && !gcView.validateUIEntries(this.getTreeNodeBeingConfigured(),true, true)) ) {
                        return false;
                    }
    
                    VtAssemblyUiUtil.saveApplianceToRequest(getAssemblyDeploymentRequest(),(ApplianceModel)getTreeNodeBeingConfigured());
                    
                } catch (Exception exce) {
                    LOGGER.severe("Unable to Save Configuration Data to Request", exce);
                    DeploymentUtil.showErrorMessage(null,"SAVE_APP_TO_REQ_ERR","SAVE_APP_TO_REQ_ERR");
                    return false;
                }
            } else {
                // The assembly save is not inside a try block, so an exception from it propagates
                // to the caller of this method.
                VtAssemblyUiUtil.saveAssemblyToRequest(getAssemblyDeploymentRequest(),(AssemblyModel)getTreeNodeBeingConfigured());
            }
        }
        if (gcView != null && !gcView.validateUIProductSectionEntries()){
            LOGGER.severe("Error while validating Product Section properties and values.");
            return false;    
        }
        if (gcView != null && !gcView.allAssemblyNicsUsingNwProfileCompatibleWithAssemblyNw()){
            LOGGER.severe("Error while validating if OVF defined NICs using Network Profile are compatible with Assembly network mappings.");
            return false;    
        }
        /*
         * VM Values to be used during deployment if agent push is allowed
         */
        try {
            // Runs after every check has passed and the configured node has been saved, so the
            // agent-push data is built from the nodes as just saved.
            VtAssemblyUiUtil.saveVmsForAgentPushInRequest(getAssemblyDeploymentRequest(), getUiMasterTreeRootNode());
        } catch (Exception e) {
            LOGGER.severe("Unable to Save VMs for Agent Push to Request", e);
            DeploymentUtil.showErrorMessage(null,"AGENT_PUSH_DATA_SAVE_TO_REQUEST_ERR","AGENT_PUSH_DATA_SAVE_TO_REQUEST_ERR");
            return false;
        }
        return true;
    }

    /**
     * Writes onto the configured node and not onto a field. Any non-null value other than
     * "DEFAULT" becomes QOS_BASED, and null or "DEFAULT" becomes DEFAULT. The node must be a
     * non-null ApplianceModel, or the cast fails.
     */
    public void setTargetStorageSelection(String targetStorageSlection) {
        if (targetStorageSlection != null && !TARGET_STORAGE_SELECTION_DEFAULT.equals(targetStorageSlection)) {
            ((ApplianceModel)treeNodeBeingConfigured).setTargetStorageType(VMTargetStorage.TargetStorageType.QOS_BASED);
        } else {
            ((ApplianceModel)treeNodeBeingConfigured).setTargetStorageType(VMTargetStorage.TargetStorageType.DEFAULT);
       }
    }

    public void setPDiskBackendUuid(String pDiskBackendUuid) {
        this.pDiskBackendUuid = pDiskBackendUuid;
    }

    public String getPDiskBackendUuid() {
        return pDiskBackendUuid;
    }
    
    public void setEditNicMode(boolean editNicMode) {
        this.editNicMode = editNicMode;
    }

    public boolean isEditNicMode() {
        return editNicMode;
    }

    public void setRenderInReadOnlyMode(boolean renderInReadOnlyMode) {
        this.renderInReadOnlyMode = renderInReadOnlyMode;
    }

    public boolean isRenderInReadOnlyMode() {
        return renderInReadOnlyMode;
    }

    public void setMandatoryRootPassword(boolean mandatoryRootPassword) {
        this.mandatoryRootPassword = mandatoryRootPassword;
    }

    public boolean isMandatoryRootPassword() {
        return mandatoryRootPassword;
    }

    public void setRootPasswdApplied(boolean rootPasswdApplied) {
        this.rootPasswdApplied = rootPasswdApplied;
    }

    public boolean isRootPasswdApplied() {
        return rootPasswdApplied;
    }

    public void setHardwareDisabled(boolean hardwareDisabled) {
        this.hardwareDisabled = hardwareDisabled;
    }

    public boolean isHardwareDisabled() {
        return hardwareDisabled;
    }

    public void setProductSearchString(String productSearchString) {
        this.productSearchString = productSearchString;
    }

    public String getProductSearchString() {
        return productSearchString;
    }

    public AbstractAssemblyTreeNode getUiMasterTreeRootNode() {
        return uiMasterTreeRootNode;
    }

    public List<SelectItem> getKeyMapsSelectItems() {
        return keyMapsSelectItems;
    }

    public void setEnableAffinityRuleSetting(boolean enableAffinityRule) {
        this.enableAffinityRuleSetting = enableAffinityRule;
    }

    public boolean isEnableAffinityRuleSetting() {
        return enableAffinityRuleSetting;
    }

    public void setResetAntiAffinityGroups(boolean replaceAffinityRuleDetails) {
        this.resetAntiAffinityGroups = replaceAffinityRuleDetails;
    }

    public boolean isResetAntiAffinityGroups() {
        return resetAntiAffinityGroups;
    }

    public void setVmNameHistoryMap(Map<String, String> allGvmNamesMap) {
        this.vmNameHistoryMap = allGvmNamesMap;
    }

    public Map<String, String> getVmNameHistoryMap() {
        return vmNameHistoryMap;
    }

    public void setStaticIPConfigUIBean(StaticIPConfigUIBean staticIPConfigUIBean) {
        this.staticIPConfigUIBean = staticIPConfigUIBean;
    }

    public StaticIPConfigUIBean getStaticIPConfigUIBean() {
        return staticIPConfigUIBean;
    }

    public void setEditNicStaticIPFromNetworkProfile(boolean editNicStaticIPFromNetworkProfile) {
        this.editNicStaticIPFromNetworkProfile = editNicStaticIPFromNetworkProfile;
    }

    public boolean isEditNicStaticIPFromNetworkProfile() {
        return editNicStaticIPFromNetworkProfile;
    }

    public void setPluginGT12_1_0_3(boolean pluginGT12_1_0_3) {
        this.pluginGT12_1_0_3 = pluginGT12_1_0_3;
    }

    public boolean isPluginGT12_1_0_3() {
        return pluginGT12_1_0_3;
    }
    
    public void setPluginGT12_1_0_5(boolean pluginGT12_1_0_5) {
        this.pluginGT12_1_0_5 = pluginGT12_1_0_5;
    }

    public boolean isPluginGT12_1_0_5() {
        return pluginGT12_1_0_5;
    }

    public void setPhysicalNetworkToProfileMap(Map<String, List<SelectItem>> physicalNetworkToProfileMap) {
        this.physicalNetworkToProfileMap = physicalNetworkToProfileMap;
    }

    public Map<String, List<SelectItem>> getPhysicalNetworkToProfileMap() {
        return physicalNetworkToProfileMap;
    }

    public void setNetworkProfileToPhysicalNetworksMap(Map<String, List<String>> networkProfileToPhysicalNetworksMap) {
        this.networkProfileToPhysicalNetworksMap = networkProfileToPhysicalNetworksMap;
    }

    public Map<String, List<String>> getNetworkProfileToPhysicalNetworksMap() {
        return networkProfileToPhysicalNetworksMap;
    }

    public void setNetworkProfileURNToNameMap(Map<String, String> networkProfileURNToNameMap) {
        this.networkProfileURNToNameMap = networkProfileURNToNameMap;
    }

    public Map<String, String> getNetworkProfileURNToNameMap() {
        return networkProfileURNToNameMap;
    }

    public void setPhysicalNetworkIdToNameMap(Map<String, String> physicalNetworkIdToNameMap) {
        this.physicalNetworkIdToNameMap = physicalNetworkIdToNameMap;
    }

    public Map<String, String> getPhysicalNetworkIdToNameMap() {
        return physicalNetworkIdToNameMap;
    }

    public boolean isPluginGT12_1_0_4() {
        return pluginGT12_1_0_4;
    }
    public boolean isOvmVersionGT3_1_1() {
        return ovmVersionGT3_1_1;
    }

    public void setLunMessageBeanForDisk(LunCloneMessageBean lunMessageBeanForDisk) {
        this.lunMessageBeanForDisk = lunMessageBeanForDisk;
    }

    public LunCloneMessageBean getLunMessageBeanForDisk() {
        return lunMessageBeanForDisk;
    }

    /**
     * Each constant overrides toString with a fixed label. fromString is an instance method, so it
     * can be called on any constant. It matches labels case-sensitively and returns null for null
     * or unknown text. Example: REPOSITORY.fromString("Isos") returns ISOS, while "isos" returns
     * null.
     */
    public static enum StorageDisplayType {
        REPOSITORY() {
            public String toString() {
                return "Repositories";
            }
        },
        SHARED_DISKS() {
            public String toString() {
                return "SharedDisks";
            }
        },
        ISOS() {
            public String toString() {
                return "Isos";
            }
        },
        EXISTING_DISKS() {
            public String toString() {
                return "ExistingDisks";
            }
        };

        private StorageDisplayType() {
        }

        public StorageDisplayType fromString(String val) {
            if (null!=val) {
                if ( REPOSITORY.toString().equals(val)) 
                    return REPOSITORY;
               else if (SHARED_DISKS.toString().equals(val)) 
                    return SHARED_DISKS;
               else if (ISOS.toString().equals(val)) 
                    return ISOS;
               else if (EXISTING_DISKS.toString().equals(val)) 
                    return EXISTING_DISKS;
            }
            return null;
            
        }
    }

    /**
     * Returns the cached map when it is non-empty. Otherwise it builds the map through
     * DeploymentUtil and keeps that result, so an empty result is rebuilt on the next call.
     */
    public HashMap<String, String> getLocalizedStringMapForIPAssignType() {
        if (localizedStringMapForIPAssignType != null && !localizedStringMapForIPAssignType.isEmpty() ) {
            return localizedStringMapForIPAssignType;
        }
        localizedStringMapForIPAssignType = DeploymentUtil.initLocalizedStringMapForIPAssignmentTyoe();
        return localizedStringMapForIPAssignType;
    }
    
    /**
     * These are fixed bounds that read neither vmSizeObjectList nor the target.
     */
    public int getMaxMemoryLimit() {
        return 1048576; //1 TB
    }
    // TODO: Do we need to check for VM Size object for Min and Max Memory?
    public int getMinMemoryLimit() {
        return 256; // 256 MB
    }
    
    // TODO: Do we need to check for VM Size object for Min and Max CPU ?
    public int getMinCpuNumberLimit() {
        return 1;
    }    
    public int getMaxCpuNumberLimit() {
        return 128;
    }

    public boolean isEnable311Feature() {
        return enable311Feature;
    }

    public boolean isEnable321Feature() {
        return enable321Feature;
    }
    public boolean isOvmVersionGT3_2_1() {
        return ovmVersionGT3_2_1;
    }

    public void setOvmVersionGT3_4_1(boolean ovmVersionGT3_4_1) {
        this.ovmVersionGT3_4_1 = ovmVersionGT3_4_1;
    }

    public boolean isOvmVersionGT3_4_1() {
        return ovmVersionGT3_4_1;
    }

    /**
     * Creates new repository, LUN and VNIC selector beans on each call and gives each the manager
     * name. The repository bean gets the target only when both name and type are non-null. The LUN
     * bean always gets them. The two LUN clone beans are created and published to page-flow scope
     * only when absent, and are reconfigured every time.
     */
    private void initSelectorMessageBean(String targetName, String targetType) {
        // get handle to page's storage selector message bean
        this.messageBean = new RepositorySelectorMessageBean();
        this.messageBean.setOvmMgrName(ovmMgrName);

        // set deploy target name/type
        if (targetName != null && targetType != null ) {
             this.messageBean.setDeployTargetName(targetName);
             this.messageBean.setDeployTargetType(targetType);
 
        }
        // get handle to page's storage selector message bean
        this.messageLunBean = new LunSelectorMessageBean();
        this.messageLunBean.setOvmMgrName(ovmMgrName);
        
        messageLunBean.setDeployTargetName(targetName);
        messageLunBean.setDeployTargetType(targetType);

        // get handle to lunclone message bean
        if (this.lunMessageBean == null) {
            this.lunMessageBean = new LunCloneMessageBean();
            this.lunMessageBean.setHidePhysicalDisk(true);
            AdfUtil.pageFlowScope().put("lunMessageBean", lunMessageBean);
        }
        this.lunMessageBean.setOvmMgrName(ovmMgrName);
        this.lunMessageBean.setDeployTargetName(targetName);
        this.lunMessageBean.setDeployTargetType(targetType);

        if (this.lunMessageBeanForDisk == null) {
            this.lunMessageBeanForDisk = new LunCloneMessageBean();
            this.lunMessageBeanForDisk.setHideRepository(true);
            this.lunMessageBeanForDisk.setHideStorageArray(true);
            AdfUtil.pageFlowScope().put("lunMessageBeanForDisk", lunMessageBeanForDisk);
        }
        this.lunMessageBeanForDisk.setOvmMgrName(ovmMgrName);
        this.lunMessageBeanForDisk.setDeployTargetName(targetName);
        this.lunMessageBeanForDisk.setDeployTargetType(targetType);
        // The exclude list is cleared and rebuilt from the request. It collects the target storage
        // id of each disk that overrides its VM's storage configuration and has a non-blank id,
        // across all VMs in the request.
        this.lunMessageBeanForDisk.getExcludeTargets().clear();
        Map<String, VirtualSystemConfig> vmsInRequest = 
           oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.getVMListFromAssemblyRequest(this.assemblyDeploymentRequest);
        if (null != vmsInRequest && vmsInRequest.size() > 0) {
            for (Map.Entry<String, VirtualSystemConfig> vmEntry : vmsInRequest.entrySet()) {
                if (null != vmEntry.getValue()) {
                    if ( null!=vmEntry.getValue().getStorageConfig() && vmEntry.getValue().getStorageConfig().size() > 0) {
                        List<AssemblyVirtualDiskConfiguration> disks = vmEntry.getValue().getStorageConfig();
                        for (AssemblyVirtualDiskConfiguration disk : disks) {
                            if (null!=disk.getDiskTargetStorage() &&  disk.getDiskTargetStorage().isOverrideVMStorageConfig()) {
                                 if (null!=disk.getDiskTargetStorage().getTargetStorageID() && !disk.getDiskTargetStorage().getTargetStorageID().trim().equals(""))
                                      this.lunMessageBeanForDisk.getExcludeTargets().add(disk.getDiskTargetStorage().getTargetStorageID());
                            }

                        }
                    }
                }

            }

        }
        // The threshold and the reinitialize flag are applied on every call, after the exclude
        // list is rebuilt.
        this.lunMessageBeanForDisk.setDiskSizeThreshold(-1L);
        this.lunMessageBeanForDisk.setReInitializeModelBean(true);
 
        // get handle to vnic message bean
        this.vnicMessageBean = new VNICSelectorMessageBean();
        vnicMessageBean.setOvmMgrName(ovmMgrName);
    }

    public void setLun(boolean lun) {
        this.lun = lun;
    }

    public boolean isLun() {
        return lun;
    }

    public void setRepository(boolean repository) {
        this.repository = repository;
    }

    public boolean isRepository() {
        return repository;
    }

    public void setGvmDiskQos(List<String> gvmDiskQos) {
        this.gvmDiskQos = gvmDiskQos;
    }

    public List<String> getGvmDiskQos() {
        return gvmDiskQos;
    }

    /**
     * Builds the list once and keeps it even when it comes back empty, so later calls never query
     * again. Each storage QoS name serves as both label and value. It needs messageBean, which
     * initSelectorMessageBean creates.
     */
    public List<SelectItem> getAvailableDiskQoSTypeList() {
        if (this.availableDiskQoSTypeList == null) {
            this.availableDiskQoSTypeList = new ArrayList<SelectItem>();
            List<String> qosList =
                getStorageQos(messageBean.getDeployTargetName(), messageBean.getDeployTargetType());

            if (qosList != null && qosList.size() > 0) {
                SelectItem q = null;
                for (String qos : qosList) {
                    q = new SelectItem();
                    q.setLabel(qos);
                    q.setValue(qos);
                    availableDiskQoSTypeList.add(q);
                }
            }
        }

        return availableDiskQoSTypeList;
    }

    /**
     * The parameters hide the targetName and targetType fields. A failure to set the read context
     * shows an error but continues. Null name or type logs a warning and returns an empty list. A
     * VirtualizationException shows an error and returns the names collected before it was thrown.
     */
    private List<String> getStorageQos(String targetName, String targetType) {
        List<StorageQosObject> storageQosList = new ArrayList();
        List<String> storageQos = new ArrayList();

        try {
            EMOVMIntegrationContext.setOMSReadContext(messageBean.getOvmMgrName(),
                                                      "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            LOGGER.severe(scex.getMessage(),scex);
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
                                 "MSG_ERROR_SUMMARY",
                                 "MSG_ERROR_FAILED_TO_SET_CONTEXT");
        }

        try {
            StorageManagerFactory.getInstance();
            StorageManager storageManager = StorageManagerFactory.getStorageManager();
            if (targetName == null || targetType == null) {
                LOGGER.warning("Virtualization Exception: target name or target type null. TargetName: " +
                             targetName + " targetType: " + targetType);
                return storageQos;
            }
            storageQosList = storageManager.getApplicableQoSOnTarget(targetName, targetType);
            if (storageQosList != null) {

                for (StorageQosObject s : storageQosList) {
                    storageQos.add(s.getName());
                }
            }
        } catch (VirtualizationException ex) {
            // we failed to get Storage QoS Info
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
                                 "MSG_ERROR_SUMMARY",
                                 "MSG_ERROR_FAILED_TO_GET_STORAGE_QOS_INFO");
          LOGGER.severe(ex.getMessage(),ex);
        }
        return storageQos;
     }
    public void setAgentPluginGTOrEQ13401(boolean agentPluginGTOrEQ13401) {
        this.agentPluginGTOrEQ13401 = agentPluginGTOrEQ13401;
    }

    public boolean isAgentPluginGTOrEQ13401() {
        return agentPluginGTOrEQ13401;
    }
}
