/*
 * Backs a service network page that works in one of three modes chosen by editMode: "edit" loads
 * an existing network, "create" starts a new one, and any other value runs the add flow. The
 * caller must set editMode, the target name and type and, for edit, selectedServiceNetwork before
 * calling initializeData. That method sets the mode flags, header, name parts, network type and
 * pkey visibility, then reads the site's existing service networks into name and pkey sets used
 * for uniqueness and counts the site's servers into maxNodes. It returns "next" on success and
 * null after any reported failure, so the user stays on the current view.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.SwitchPortBean;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Page model bean for create service network page.
 */
public class CreateServiceNetworkPageModel {

    private static final Logger        LOGGER                  = Logger.getLogger(CreateServiceNetworkPageModel.class);

    /**
     * Read by initializeData; a value that is neither "edit" nor "create" falls through to add
     * mode.
     */
    private String                     editMode                = "create";                            // create,
                                                                                                        // edit,
                                                                                                        // add

    private String                     serviceNetworkType;

    private String                     targetName;

    private String                     targetType;

    /**
     * Exactly one of edit, create and add is set true by initializeData, matching editMode.
     */
    private boolean                    edit;

    private boolean                    create;

    private boolean                    add;

    // labels
    private String                     headerMessage;

    private String                     vlan;

    private String                     name;

    private String                     description;

    private String                     pkey;

    private boolean                    pkeyFromPool;

    private boolean                    infranet;

    private String                     selectedProviderNode;

    private boolean                    providerNodeSelected;

    private ServiceNetworkBean         selectedServiceNetwork;;

    private List<SwitchPortBean>       switchPorts;

    private SwitchPortBean             selectedSwitchPort;

    private boolean                    switchPortSelected;

    private RichTable                  providerNodeTable;

    private RichTable                  switchPortTable;

    private TargetSelectorUIBean       targetSelectorUIBean;

    private NetworkManager             networkManager;

    private VirtualizationContext      viContext;

    // used to save exist service network names
    private Set<String>                existNameSet;

    /**
     * Pkeys of the existing networks, gathered together with existNameSet and excluding the
     * network being edited.
     */
    private Set<String>                existPkeySet;

    /**
     * Starts at 1 and is replaced in edit mode by the edited network's value, which may be null.
     */
    private Integer                    providerNodesNum        = 1;

    /**
     * Set false only when the edited network has no provider node count; it is never set back to
     * true by initializeData.
     */
    private boolean                    renderProviderNodesNum  = true;

    private boolean                    foreignPartition        = false;

    /**
     * True for add mode and for editing an IPoIB network; false for create and for editing other
     * types.
     */
    private boolean                    renderPkey              = false;

    // name part 1 field in service network name panel
    private String                     namePart1               = "cloud";

    // name part 2 field in service network name panel
    private String                     namePart2               = "public";

    // name part 3 field in service network name panel
    private String                     namePart3;

    private RichPanelLabelAndMessage   pkeyBinding;

    /**
     * Number of servers on the site; it stays 0 until initializeData gets past the service calls.
     */
    private int                        maxNodes                = 0;

    private RichInputText              pkeyInputBinding;

    /**
     * Set in edit mode to whether the edited network has a positive provider node count.
     */
    private boolean                    selectProviderNode      = false;

    private static final String        EOIB_SERVICE_NETWORK    = "EoIB";

    private static final String        IPOIB_SERVICE_NETWORK   = "IPoIB";

    /**
     * Only create mode fills this with choices; in edit and add it stays an empty list.
     */
    private List<SelectItem>           serviceNetworkTypes;

    /**
     * Initializes the data
     */
    public String initializeData() {
        // The collections are recreated on every call, so calling it again does not pile up
        // entries from an earlier run.
        switchPorts = new ArrayList<SwitchPortBean>();
        existNameSet = new HashSet<String>();
        existPkeySet = new HashSet<String>();
        serviceNetworkTypes = new ArrayList<SelectItem>();

        // The stored name is split on "/" and parts 1 to 3 are used. For example
        // "/cloud/public/net1" splits into "", "cloud", "public", "net1", giving namePart1
        // "cloud", namePart2 "public" and namePart3 "net1". Names with fewer parts throw here, and
        // any parts after the fourth are dropped.
        if (editMode.equals("edit")) {
            // in edit mode
            namePart1 = selectedServiceNetwork.getName().split("/")[1];
            namePart2 = selectedServiceNetwork.getName().split("/")[2];
            namePart3 = selectedServiceNetwork.getName().split("/")[3];
            // The type comes from the edited network, and no type choices are offered in this
            // mode.
            serviceNetworkType = selectedServiceNetwork.getType();
            // In edit mode the pkey field is shown only for IPoIB networks.
            if (serviceNetworkType.equals(IPOIB_SERVICE_NETWORK)) {
                renderPkey = true;
            } else {
                renderPkey = false;
            }
            description = selectedServiceNetwork.getDescription();
            headerMessage = UIUtils.getLocalizedMsg("SERVICE_NETWORK_EDIT");
            pkey = selectedServiceNetwork.getPkey();
            pkeyFromPool = selectedServiceNetwork.isPkeyFromPool();
            infranet = selectedServiceNetwork.isInfranet();
            edit = true;
            create = false;
            add = false;
            // Unboxed only after the null check below; a null count hides the field and leaves
            // selectProviderNode unchanged.
            providerNodesNum = selectedServiceNetwork.getProviderNodesNum();

            if (providerNodesNum == null) {
                renderProviderNodesNum = false;
            }
            else {
                // For example, a count of 0 gives false and a count of 2 gives true.
                selectProviderNode = providerNodesNum > 0;
            }

            foreignPartition = selectedServiceNetwork.isForeignPartition();
        } else if (editMode.equals("create")) {
            // in create mode
            selectedServiceNetwork = new ServiceNetworkBean();
            headerMessage = UIUtils.getLocalizedMsg("SERVICE_NETWORK_CREATE");
            edit = false;
            add = false;
            create = true;
            // Create mode defaults to EoIB but offers both types. The pkey starts hidden because
            // the default type is EoIB.
            serviceNetworkType = EOIB_SERVICE_NETWORK;
            serviceNetworkTypes = UIUtils.buildSelectItems(Arrays.asList(EOIB_SERVICE_NETWORK,
                    IPOIB_SERVICE_NETWORK));
            renderPkey = false;
        } else {
            // in add mode
            selectedServiceNetwork = new ServiceNetworkBean();
            // Add mode is fixed to IPoIB with the pkey shown and no type choices.
            headerMessage = UIUtils.getLocalizedMsg("CONNECT_ENGINEERED_SYSTEM");
            edit = false;
            add = true;
            create = false;
            serviceNetworkType = IPOIB_SERVICE_NETWORK;
            renderPkey = true;
        }

        try {
            // set up the virtualization context for site
            EMTarget nimbulaSiteTarget = new EMTarget(targetName, targetType);
            // Each call takes a fresh connection from the execution context.
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();

            ViCredential viCred = null;
            // A failed credential lookup shows a dialog naming the target and returns null, which
            // leaves viContext and networkManager unset and maxNodes at its default.
            try {
                // fetch credential object for the target
                viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
            } catch (Exception e) {
                String missCredentialMessage = UIUtils.getLocalizedMsg("CREDENTIALS_EMPTY_ERROR_DETAIL",
                        targetName);

                LOGGER.warning(missCredentialMessage);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                        "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                        "CREDENTIALS_EMPTY_ERROR_DETAIL", "CREDENTIALS_EMPTY_ERROR_DETAIL",
                        new Object[] { targetName });

                return null;
            }

            // Stored in a field with the manager so the page can reuse them after initialization.
            viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);

            NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
            networkManager = factory.getNetworkManager();
            // get existing service networks
            List<ServiceNetwork> svcnetworks = networkManager.getServiceNetworks(viContext, null);

            // In create and add modes every name and pkey is collected. In edit mode the network
            // whose name matches the edited one is skipped, so its own name and pkey are not
            // reported as duplicates.
            for (ServiceNetwork svcnet : svcnetworks) {
                if (!edit || !(svcnet.getName().equals(selectedServiceNetwork.getName()))) {
                    existNameSet.add(svcnet.getName());
                    existPkeySet.add(svcnet.getPkey());
                }
            }

            // Counts the servers that the utility returns for the site by target name only; the
            // target type is not used here.
            maxNodes = ViServiceUtil.getServersBySite(targetName).size();
        } catch (Exception ex) {
            // Any other failure, including errors from the listing or the server count, is logged
            // and shown with its message as a dialog parameter, and returns null so no navigation
            // happens.
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "INITIALIZE_DATA_FAILURE",
                    "INITIALIZE_DATA_FAILURE_DETAIL", new Object[] { ex.getMessage() });
            return null;
        }

        return "next"; // navigate to next page
    }

    /**
     * Must be set before initializeData, which reads it to pick the mode.
     */
    public void setEditMode(String editMode) {
        this.editMode = editMode;
    }

    public String getEditMode() {
        return editMode;
    }

    public void setServiceNetworkType(String serviceNetworkType) {
        this.serviceNetworkType = serviceNetworkType;
    }

    public String getServiceNetworkType() {
        return serviceNetworkType;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    public String getHeaderMessage() {
        return headerMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSelectedProviderNode(String selectedProviderNode) {
        this.selectedProviderNode = selectedProviderNode;
    }

    public String getSelectedProviderNode() {
        return selectedProviderNode;
    }

    public void setProviderNodeSelected(boolean providerNodeSelected) {
        this.providerNodeSelected = providerNodeSelected;
    }

    public boolean isProviderNodeSelected() {
        return providerNodeSelected;
    }

    public void setSelectedSwitchPort(SwitchPortBean selectedSwitchPort) {
        this.selectedSwitchPort = selectedSwitchPort;
    }

    public SwitchPortBean getSelectedSwitchPort() {
        return selectedSwitchPort;
    }

    public void setSwitchPortSelected(boolean switchPortSelected) {
        this.switchPortSelected = switchPortSelected;
    }

    public boolean isSwitchPortSelected() {
        return switchPortSelected;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }

    public String getVlan() {
        return vlan;
    }

    public void setSwitchPorts(List<SwitchPortBean> switchPorts) {
        this.switchPorts = switchPorts;
    }

    public List<SwitchPortBean> getSwitchPorts() {
        return switchPorts;
    }

    public void setProviderNodeTable(RichTable providerNodeTable) {
        this.providerNodeTable = providerNodeTable;
    }

    public RichTable getProviderNodeTable() {
        return providerNodeTable;
    }

    public void setSwitchPortTable(RichTable switchPortTable) {
        this.switchPortTable = switchPortTable;
    }

    public RichTable getSwitchPortTable() {
        return switchPortTable;
    }

    public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean) {
        this.targetSelectorUIBean = targetSelectorUIBean;
    }

    public TargetSelectorUIBean getTargetSelectorUIBean() {
        return targetSelectorUIBean;
    }

    /**
     * Required before initializeData in edit mode; in create and add modes initializeData replaces
     * it with a new bean.
     */
    public void setSelectedServiceNetwork(ServiceNetworkBean selectedServiceNetwork) {
        this.selectedServiceNetwork = selectedServiceNetwork;
    }

    public ServiceNetworkBean getSelectedServiceNetwork() {
        return selectedServiceNetwork;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public String getPkey() {
        return pkey;
    }

    public void setPkeyFromPool(boolean pkeyFromPool) {
        this.pkeyFromPool = pkeyFromPool;
    }

    public boolean isPkeyFromPool() {
        return pkeyFromPool;
    }

    public void setInfranet(boolean infranet) {
        this.infranet = infranet;
    }

    public boolean isInfranet() {
        return infranet;
    }

    public void setNetworkManager(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public void setViContext(VirtualizationContext viContext) {
        this.viContext = viContext;
    }

    public VirtualizationContext getViContext() {
        return viContext;
    }

    public void setExistNameSet(Set<String> existNameSet) {
        this.existNameSet = existNameSet;
    }

    /**
     * The name set and the pkey set below let uniqueness checks reject a value already used by
     * another service network on the site.
     */
    public Set<String> getExistNameSet() {
        return existNameSet;
    }

    public void setExistPkeySet(Set<String> existPkeySet) {
        this.existPkeySet = existPkeySet;
    }

    public Set<String> getExistPkeySet() {
        return existPkeySet;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public boolean isCreate() {
        return create;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isAdd() {
        return add;
    }

    public void setProviderNodesNum(Integer providerNodesNum) {
        this.providerNodesNum = providerNodesNum;
    }

    public Integer getProviderNodesNum() {
        return providerNodesNum;
    }

    public void setNamePart1(String namePart1) {
        this.namePart1 = namePart1;
    }

    public String getNamePart1() {
        return namePart1;
    }

    public void setNamePart2(String namePart2) {
        this.namePart2 = namePart2;
    }

    public String getNamePart2() {
        return namePart2;
    }

    public void setNamePart3(String namePart3) {
        this.namePart3 = namePart3;
    }

    public String getNamePart3() {
        return namePart3;
    }

    public void setRenderProviderNodesNum(boolean renderProviderNodesNum) {
        this.renderProviderNodesNum = renderProviderNodesNum;
    }

    public boolean isRenderProviderNodesNum() {
        return renderProviderNodesNum;
    }

    public void setForeignPartition(boolean foreignPartition) {
        this.foreignPartition = foreignPartition;
    }

    public boolean isForeignPartition() {
        return foreignPartition;
    }

    public void setPkeyBinding(RichPanelLabelAndMessage pkeyBinding) {
        this.pkeyBinding = pkeyBinding;
    }

    public RichPanelLabelAndMessage getPkeyBinding() {
        return pkeyBinding;
    }

    public void setMaxNodes(int maxNodes) {
        this.maxNodes = maxNodes;
    }

    public int getMaxNodes() {
        return maxNodes;
    }

    public void setRenderPkey(boolean renderPkey) {
        this.renderPkey = renderPkey;
    }

    public boolean isRenderPkey() {
        return renderPkey;
    }

    public void setPkeyInputBinding(RichInputText pkeyInputBinding) {
        this.pkeyInputBinding = pkeyInputBinding;
    }

    public RichInputText getPkeyInputBinding() {
        return pkeyInputBinding;
    }

    public void setSelectProviderNode(boolean selectProviderNode) {
        this.selectProviderNode = selectProviderNode;
    }

    public boolean isSelectProviderNode() {
        return selectProviderNode;
    }

    /**
     * Has no setter; the choices change only through initializeData.
     */
    public List<SelectItem> getServiceNetworkTypes() {
        return serviceNetworkTypes;
    }
}
