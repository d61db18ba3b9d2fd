/*
 * Backs a page for choosing the server ports and VLAN settings of a network on an Oracle VM
 * manager, and holds the state the page binds to. initializeData reads ovmMgrName, edit and
 * networkID, so these must be set before it runs; it sets version flags, loads the existing
 * network's ports when editing, and collects the servers that already hold ports of other
 * management networks. buildVlanGroupsList and buildVlanInterfacesList ask the network manager for
 * VLAN groups and keep only segments not yet used by a network, and the matching getters narrow
 * those lists by queryString. buildNetworkList merges the per-server selections in selectedPorts
 * into networkPortConfigs, turning multi-port selections into bond configs. Each manager call
 * first sets the OMS read context; failures are logged, often shown as an error message, and leave
 * the affected list empty or unchanged.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class NetworkPortConfigPageModelBean extends EMObject {

    private static final Logger LOGGER = Logger.getLogger(NetworkPortConfigPageModelBean.class);

    /**
     * One entry per server: a plain port config or a bond config. buildNetworkList rebuilds its
     * contents in place, while initializeDataForEdit replaces it with a new list.
     */
    private List<NetworkPortConfigBean> networkPortConfigs;

    /**
     * When true, initializeData loads the network named by networkID into the page state.
     */
    private boolean edit;
    private String title;

    private String networkID;

    /**
     * VLAN groups with at least one free segment. Built by buildVlanGroupsList and filtered by
     * queryString in its getter.
     */
    private List<VLANInterfacesTreeItem> availableVlanGroups;
    /**
     * Free segments of the first VLAN group the manager returns. Built by buildVlanInterfacesList.
     */
    private List<VLANSegmentBean> availableVlanInterfaces;
    /**
     * In edit mode on manager 3.3.1 or later, replaced with the segments of the edited network's
     * VLAN group.
     */
    private List<VLANSegmentBean> seldVlanInterfaces = new ArrayList<VLANSegmentBean>();
    private List<String> seldVlanInterfaceNames = new ArrayList<String>();

    /**
     * Keyed by VLAN interface name. buildVlanInterfacesList adds to it without clearing it, so
     * entries from earlier calls stay, and put replaces an entry with the same name.
     */
    private Map<String, VLANSegmentBean> vlanInterfacesMap = new HashMap<String, VLANSegmentBean>();

    /**
     * In edit mode before 3.3.1, set to the edited network's VLAN group row along with its ports.
     */
    private VLANInterfacesTreeItem selectedVlanInterfaces;

    /**
     * Raw map from server name to that server's chosen ports. buildNetworkList casts each value to
     * a non-empty List of NetworkPortConfigBean.
     */
    private Map selectedPorts;

    /**
     * Names of servers that hold ports or VLAN ports of management networks other than the one
     * being edited, filled by initializeData. As a HashSet, it stores each name once.
     */
    private Set serverList;

    private boolean disableAddVlanInterfaceBtn = false;
    private boolean disableDeleteVlanInterfaceBtn = true;
    private boolean disableDeletePortBtn = true;
    /**
     * Switched to "::vlaninterface" by initializeData when the manager is 3.3.1 or later.
     */
    private String popupid = "::vlansegment";
    private boolean ovm33plus = false;

    private String vlanconfig;

    /**
     * Substring filter applied by getAvailableVlanGroups and getAvailableVlanInterfaces.
     * buildVlanGroupsList resets it to null.
     */
    private String queryString;

    private String ovmMgrName;
    /**
     * Set by initializeData only when both the agent plugin and manager version checks pass.
     */
    private boolean mtuSupported = false;
    /**
     * True when the agent plugin is 12.1.0.4.0 or later. In buildVlanGroupsList it enables
     * narrowing segments by the manager's list of available segments.
     */
    boolean isVERSION_121040 = false;

    /**
     * Resolves the networks page bean from page flow scope through an EL expression; the result is
     * used without a null check.
     */
    private NetworksPageModelBean getNetworksPageModelBean() {
        return (NetworksPageModelBean) AdfUtil.resolveVariable("pageFlowScope.networksModelBean");
    }

    /**
     * Builds the address type choices with localized labels. "None" is offered only while every
     * selected role is the virtual machine role. For example, with only the VM role ticked the
     * list is None, Dynamic, Static; once any other role is ticked it is Dynamic, Static.
     */
    public List<SelectItem> getAddressTypes() {
        List<SelectItem> addressTypes = new ArrayList<SelectItem>();

        SelectItem item = null;

        if (isOnlyVMRole()) {
            item = new SelectItem("None");
            item.setLabel(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "NONE",
                    null, AdfUtil.getClientLocale()));
            addressTypes.add(item);
        }
        item = new SelectItem("Dynamic");
        item.setLabel(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "DHCP",
                null, AdfUtil.getClientLocale()));

        addressTypes.add(item);
        item = new SelectItem("Static");
        item.setLabel(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "STATIC",
                null, AdfUtil.getClientLocale()));
        addressTypes.add(item);
        return addressTypes;
    }

    /**
     * Starts from true and stops at the first selected role that is not the VM role. If no role is
     * selected at all, the result stays true.
     */
    private boolean isOnlyVMRole() {
        NetworkGeneralPageModel bean = (NetworkGeneralPageModel) UIUtils.getRegisteredObject(
                "networkGeneralPageModelBean",
                true);

        // The general page bean and its role list are used without null checks.
        List<NetworkGeneralPageModel.NetworkRole> roles = bean.getNetworkRoles();
        boolean onlyVmRole = true;

        for (Iterator i = roles.iterator(); i.hasNext();) {
            NetworkGeneralPageModel.NetworkRole role = (NetworkGeneralPageModel.NetworkRole) i.next();
            if (role.getSelected() && !role.isVirtualMachine()) {
                onlyVmRole = false;
                break;
            }
        }
        return onlyVmRole;
    }

    public NetworkGeneralPageModel getNetworkGeneralPageModel() {
        return (NetworkGeneralPageModel) UIUtils.getRegisteredObject("networkGeneralPageModelBean", true);
    }

    /**
     * Starts with empty collections, so buildNetworkList and initializeDataForEdit can use
     * selectedPorts and serverList before any setter runs.
     */
    public NetworkPortConfigPageModelBean() {
        super();
        networkPortConfigs = new ArrayList<NetworkPortConfigBean>();

        selectedPorts = new HashMap();

        serverList = new HashSet();
    }

    @Override
    public void initializeData() {
        //check if it's ovm-manager 3.3.1 or later
        try {

            // A comparison result of zero or more means the manager is 3.3.1 or later. If this
            // call throws, ovm33plus keeps its current value, and the MTU check below is skipped,
            // leaving mtuSupported false.
            setOvm33plus(VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.3.1") >= 0);

            if (ovm33plus) {
                popupid = "::vlaninterface";
            }

            EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");

            //only OVM Manager later than 3.0.3 with agent version 12.1.0.3 and above supports MTU selection.
            if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.3.0") >= 0
                    && VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.0.3") > 0) {
                // A manager at exactly 3.0.3 compares as 0, so it fails the strict check and MTU
                // stays unsupported; 3.1.1 with plugin 12.1.0.3.0 qualifies.
                mtuSupported = true;
            }

        } catch (Exception sqex) {
            LOGGER.severe("Error getting ovm manager version or agent version", sqex);
        }

        // Runs after ovm33plus is set, because initializeDataForEdit uses that flag to pick how
        // VLAN data is loaded.
        if (edit) {
            initializeDataForEdit();
        }

        try {
            // On failure, an error message is shown and the flag stays false, so
            // buildVlanGroupsList skips its narrowing step.
            if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.4.0") >= 0) {
                isVERSION_121040 = true;
            }
        } catch (Exception ex) {
            UIUtils.showErrorMessage(
                    null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_MSG");

            LOGGER.severe(
                    "Error getting agent version",
                    new Object[] {
                            ex.getMessage()
                    });
        }

        NetworksPageModelBean networksModelBean = getNetworksPageModelBean();
        // A null network list leaves serverList unchanged.
        List<NetworkSummaryBean> networkList = networksModelBean.getNetworks();
        if (null != networkList) {
            for (NetworkSummaryBean networkBean : networkList) {

                // Only management networks are examined. For those, the network being edited is
                // skipped when the networks page is in edit mode, and for every other one each
                // server holding a regular port or a VLAN port is added to serverList.
                if (!networkBean.isManagement()) {
                } else {
                    if (networksModelBean.isEditTarget() &&
                            networkID.equalsIgnoreCase(networkBean.getNetworkID())) {
                    } else {
                        // getNetworkByID returns null when the lookup fails or finds nothing,
                        // and such a network is skipped.
                        Network network = getNetworkByID(networkBean.getNetworkID());
                        if (network == null) {
                            continue;
                        }

                        List<Port> portList = network.getPorts();

                        if (portList != null && !portList.isEmpty()) {
                            for (Port p : portList) {
                                serverList.add(p.getServerName());
                            }
                        }

                        // VLAN ports are counted too, so a server appears in the set whether it
                        // joins the network directly or through a VLAN.
                        portList = network.getVlanPorts();

                        if (portList != null && !portList.isEmpty()) {
                            for (Port p : portList) {
                                serverList.add(p.getServerName());
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Sets the read context, asks the manager for the details of this single UUID and returns the
     * first result. A context failure is only logged and the lookup is still attempted. A
     * VirtualizationException or an empty result yields null.
     */
    public Network getNetworkByID(String nwID) {

        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            LOGGER.severe("Error when connecting to OVM Manager", scex);

        }

        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;
        nwManager =
                factory.getNetworkManager();
        List<Network> nets = null;
        List<String> uuid = new ArrayList<String>(1);
        uuid.add(nwID);
        try {
            nets = nwManager.getNetworkDetails(uuid);
        } catch (VirtualizationException ex) {
            LOGGER.severe("Error when invoking OVM API", ex);
        }
        Network network = null;

        if (null != nets && !nets.isEmpty()) {
            network = nets.get(0);
        }
        return network;
    }

    public void setVlanconfig(String vlanconfig) {
        this.vlanconfig = vlanconfig;
    }

    public String getVlanconfig() {
        return vlanconfig;

    }

    public void setNetworkPortConfigs(List<NetworkPortConfigBean> networkPortConfigs) {
        this.networkPortConfigs = networkPortConfigs;
    }

    /**
     * This getter changes data as it reads it: any config still set to "None" becomes "Dynamic"
     * once a non-VM role is selected. So a choice of None made while only the VM role was ticked
     * is corrected the next time the list is read. isOnlyVMRole is evaluated again for each "None"
     * entry.
     */
    public List<NetworkPortConfigBean> getNetworkPortConfigs() {
        for (NetworkPortConfigBean networkPortConfigBean : networkPortConfigs) {
            if (networkPortConfigBean.getAddressType().equals("None") && (!isOnlyVMRole())) {
                networkPortConfigBean.setAddressType("Dynamic");
            }
        }
        return networkPortConfigs;
    }

    /**
     * Expects a non-empty list. With two or more ports it builds a bond over all of them, and with
     * one it builds a plain config from that port.
     */
    private NetworkPortConfigBean buildNetworkPortConfigBean(List<NetworkPortConfigBean> ports) {
        List<PortGroupBean> pgs = new ArrayList<PortGroupBean>(ports.size());
        for (NetworkPortConfigBean npg : ports) {
            pgs.add(npg.getPort());
        }

        // For example, two selected ports on one server give a bond whose address type is Dynamic,
        // or None when only the VM role is selected, with the IP address and netmask cleared.
        if (ports.size() >= 2) {
            BondPortConfigBean bondPortConfig = new BondPortConfigBean(pgs);

            if (!isOnlyVMRole()) {
                bondPortConfig.setAddressType("Dynamic");
            } else {
                bondPortConfig.setAddressType("None");
            }
            bondPortConfig.setIpAddress("");
            bondPortConfig.setNetmask("");
            return bondPortConfig;
        } else {
            NetworkPortConfigBean portConfig = new NetworkPortConfigBean(ports.get(0).getPort());

            // A single port keeps its own address type, unless that type is None while a non-VM
            // role is selected.
            if (!isOnlyVMRole() && portConfig.getAddressType().equals("None")) {
                portConfig.setAddressType("Dynamic");
            }
            return portConfig;
        }
    }

    /**
     * For each server in selectedPorts, keeps the existing config when it still matches the
     * selection and rebuilds it when it does not. Servers present in networkPortConfigs but absent
     * from selectedPorts are dropped.
     */
    public void buildNetworkList() {
        if (networkPortConfigs == null) {
            return;
        }

        List<NetworkPortConfigBean> updatedNetworkPortConfigs = new ArrayList<NetworkPortConfigBean>();

        Iterator iter = selectedPorts.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            List<NetworkPortConfigBean> ports = (List<NetworkPortConfigBean>) entry.getValue();

            // The server name comes from the first selected port, so each value in selectedPorts
            // must hold at least one port.
            String serverName = ports.get(0).getServerName();

            boolean exist = false;
            // Every existing config for this server is checked, so several matching entries each
            // add one result.
            for (NetworkPortConfigBean portConfig : networkPortConfigs) {
                if (portConfig.getServerName().equals(serverName)) {
                    exist = true;
                    if (portConfig instanceof BondPortConfigBean) {
                        BondPortConfigBean bondPortConfig = (BondPortConfigBean) portConfig;
                        // The bond is kept only when its slave count equals the selection size
                        // minus one. For example, a bond with 2 slaves and 3 selected ports is
                        // kept, while the same bond with 2 selected ports is rebuilt.
                        if (bondPortConfig.getSlaveports().size() != (ports.size() - 1)) {
                            updatedNetworkPortConfigs.add(buildNetworkPortConfigBean(ports));
                        } else {
                            updatedNetworkPortConfigs.add(portConfig);
                        }

                    } else {
                        // A plain config is replaced by a bond once more than one port is selected
                        // for its server; otherwise it is kept as it is.
                        if (ports.size() > 1) {
                            updatedNetworkPortConfigs.add(buildNetworkPortConfigBean(ports));
                        } else {
                            updatedNetworkPortConfigs.add(portConfig);
                        }
                    }
                }
            }
            // A server with no existing config gets a fresh one built from its selection.
            if (!exist) {
                updatedNetworkPortConfigs.add(buildNetworkPortConfigBean(ports));
            }

        }

        // The list is refilled in place, so code holding a reference to networkPortConfigs sees
        // the new contents.
        networkPortConfigs.clear();
        networkPortConfigs.addAll(updatedNetworkPortConfigs);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Rebuilds availableVlanGroups from the manager's VLAN groups. Each group becomes a row
     * listing its free segment IDs, with its ports as children. With plugin 12.1.0.4.0 or later,
     * segments are further limited to those the manager reports as available.
     */
    public void buildVlanGroupsList() {

        availableVlanGroups = new ArrayList<VLANInterfacesTreeItem>();

        // A context failure is shown and logged, and the method still goes on to query the
        // manager.
        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            UIUtils.showErrorMessage(
                    null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_MSG");

            LOGGER.severe(scex.getMessage(), scex);
        }
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;
        nwManager =
                factory.getNetworkManager();

        List<VlanGroup> vlanGroups = null;
        try {
            // If this throws, vlanGroups stays null and the group list ends up empty.
            vlanGroups = nwManager.getVlanGroups();
        } catch (VirtualizationException ex) {
            UIUtils.showErrorMessage(
                    null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_MSG");
            LOGGER.severe(ex.getMessage(), ex);
        }

        List<Port> ports = null;
        VLANInterfacesTreeItem rowData = null;
        List<SelectItem> items = null;
        List<VlanSegment> segments = null;
        SelectItem item = null;
        List<Integer> segmentIDs = null;
        List<NetworkPortConfigBean> treeItems = null;
        BondPort bondPort = null;

        if (null != vlanGroups && !vlanGroups.isEmpty()) {
            for (VlanGroup grp : vlanGroups) {
                rowData = new VLANInterfacesTreeItem(grp.getVlanGroupName());
                rowData.setDescription(grp.getVlanGroupDescription());
                rowData.setVlanGrpUUID(grp.getUUID());
                // Groups with no segments are skipped entirely.
                if (null == grp.getVlanSegments() || grp.getVlanSegments().isEmpty()) {
                    continue;
                } else {
                    segments = grp.getVlanSegments();

                    items = new ArrayList<SelectItem>(segments.size());
                    segmentIDs = new ArrayList<Integer>();
                    for (VlanSegment seg : segments) {
                        // only segments not yet used by a network, without duplicates
                        if (seg.getNetworkName() == null && !segmentIDs.contains(seg.getId())) {
                            // The segment ID text serves as both the value and the label of the
                            // choice.
                            item = new SelectItem(String.valueOf(seg.getId()));
                            item.setLabel(String.valueOf(seg.getId()));
                            items.add(item);
                            segmentIDs.add(seg.getId());
                        }
                    }
                    rowData.setSegments(items);
                    int segmentId = -1;
                    // The first free segment is preselected. For example, free IDs 10 and 20 give
                    // segment "10".
                    if (rowData.getSegments().size() > 0) {
                        String defaultId =
                                String.valueOf(rowData.getSegments().get(0).getValue());
                        segmentId = Integer.valueOf(defaultId);
                        rowData.setSegment(defaultId);
                    }

                    ports = grp.getPorts();
                    treeItems = new ArrayList<NetworkPortConfigBean>();
                    // The group's ports are assumed non-null. A bond port with more than one
                    // member becomes a bond config over its members; any other port becomes a
                    // plain config.
                    for (Port p : ports) {
                        NetworkPortConfigBean portConfig;
                        if (p instanceof BondPort) {
                            bondPort = (BondPort) p;
                            if (bondPort.getBondPorts().size() > 1) {
                                List<PortGroupBean> pgs =
                                    new ArrayList<PortGroupBean>(bondPort.getBondPorts().size());
                                for (Iterator i = bondPort.getBondPorts().iterator(); i.hasNext();) {
                                    Port pt = (Port) i.next();
                                    PortGroupBean pg = new PortGroupBean(pt);
                                    pgs.add(pg);
                                }
                                portConfig = new BondPortConfigBean(new PortGroupBean(bondPort), pgs);
                            } else {
                                portConfig = new NetworkPortConfigBean(new PortGroupBean(p));
                            }
                        } else {
                            portConfig = new NetworkPortConfigBean(new PortGroupBean(p));
                        }

                        // Marks the config as a port node, a child under its group row.
                        portConfig.setPortNode(true);

                        treeItems.add(portConfig);
                    }

                    rowData.setChildren(treeItems);
                    // A group whose segments are all in use is left out, even though its child
                    // configs were built.
                    if (!items.isEmpty()) {
                        availableVlanGroups.add(rowData);
                    }
                }
            }
        }

        // Clearing the query makes the getters return the full lists right after a rebuild.
        setQueryString(null);
        List<VLANInterfacesTreeItem> availableFlitergroups = new ArrayList<VLANInterfacesTreeItem>();
        Map<String, List<String>> net_segment = null;

        if (isVERSION_121040) {

            try {
                // Maps a group name, matched against getPortName, to the segment ID strings still
                // available in it. If this throws, the map stays null.
                net_segment = nwManager.getAvailableVlanSegment();
            } catch (VirtualizationException e) {
                UIUtils.showErrorMessage(
                        null,
                        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "MSG_ERROR_SUMMARY",
                        "MSG_ERROR_MSG");
                LOGGER.severe(e.getMessage(), e);

            }

            for (VLANInterfacesTreeItem v : availableVlanGroups) {

                // net_segment stays null if the lookup threw, and then no group is narrowed.
                if (net_segment != null && net_segment.containsKey(v.getPortName())) {
                    // A segment stays only if its value text appears in the group's list. For
                    // example, segments 10, 20, 30 with the list ["20"] leave only 20.
                    Iterator<SelectItem> iter = v.getSegments().iterator();
                    List<SelectItem> toRemoved = new ArrayList<SelectItem>();
                    while (iter.hasNext()) {

                        SelectItem current = iter.next();
                        String segment = current.getValue().toString();

                        List<String> list = net_segment.get(v.getPortName());

                        if (!list.contains(segment)) {
                            iter.remove();
                            toRemoved.add(current);
                        }

                    }
                    if (toRemoved != null && !toRemoved.isEmpty()) {
                        v.getSegments().removeAll(toRemoved);
                    }
                    // The preselected segment may have been removed, so the first remaining one is
                    // selected again.
                    if (v.getSegments() != null && !v.getSegments().isEmpty()) {
                        String segment = v.getSegments().get(0).getValue().toString();
                        v.setSegment(segment);
                    }
                }
                // Groups left with no segment are dropped. Groups absent from the map keep all
                // their segments.
                if (v.getSegments() != null && !v.getSegments().isEmpty()) {
                    availableFlitergroups.add(v);
                }
            }
            // The surviving groups replace the contents of the same list object.
            availableVlanGroups.clear();
            availableVlanGroups.addAll(availableFlitergroups);
        }

    }

    /**
     * Lists the free segments of the first VLAN group only, wrapping each segment in a bean that
     * is added both to availableVlanInterfaces and to vlanInterfacesMap.
     */
    public void buildVlanInterfacesList() {
        availableVlanInterfaces = new ArrayList<VLANSegmentBean>();

        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            UIUtils.showErrorMessage(
                    null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_MSG");

            LOGGER.severe(scex.getMessage(), scex);

        }

        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;
        nwManager =
                factory.getNetworkManager();

        List<VlanGroup> vlanGroups = null;
        try {
            vlanGroups = nwManager.getVlanGroups();
        } catch (VirtualizationException ex) {
            UIUtils.showErrorMessage(
                    null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_MSG");
            LOGGER.severe(ex.getMessage(), ex);
        }

        List<VlanSegment> segments = null;

        // With no groups, or a null first group, nothing is added and the list stays empty.
        if (null == vlanGroups || vlanGroups.isEmpty() || vlanGroups.get(0) == null) {

        } else {
            segments = vlanGroups.get(0).getVlanSegments();
            // The first group's segment list is used without a null check.
            for (VlanSegment seg : segments) {
                // Segments already attached to a network are skipped.
                if ((seg.getNetworkName() != null)) {
                    continue;
                }
                VLANSegmentBean seg1 = new VLANSegmentBean(seg);
                vlanInterfacesMap.put(seg.getVlanInterfaceName(), seg1);
                availableVlanInterfaces.add(seg1);

            }
        }

    }

    public void setAvailableVlanGroups(List<VLANInterfacesTreeItem> availableVlanGroups) {
        this.availableVlanGroups = availableVlanGroups;
    }

    /**
     * With no query, or one that is only spaces, returns the stored list itself. Otherwise it
     * returns a new list of groups whose name contains the trimmed query; the match is
     * case-sensitive, so " vg " matches "vg1" but not "VG1".
     */
    public List<VLANInterfacesTreeItem> getAvailableVlanGroups() {

        List<VLANInterfacesTreeItem> availableFlitergroups = new ArrayList<VLANInterfacesTreeItem>();
        if (queryString == null || "".equals(queryString.trim())) {
            return availableVlanGroups;
        } else {
            for (VLANInterfacesTreeItem v : availableVlanGroups) {
                if (v.getPortName().indexOf(queryString.trim()) != -1) {
                    availableFlitergroups.add(v);
                }
            }
            return availableFlitergroups;
        }

    }

    public void setSelectedVlanInterfaces(VLANInterfacesTreeItem selectedVlanInterfaces) {
        this.selectedVlanInterfaces = selectedVlanInterfaces;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getQueryString() {
        return queryString;
    }

    public VLANInterfacesTreeItem getSelectedVlanInterfaces() {
        return selectedVlanInterfaces;
    }

    public void setDisableAddVlanInterfaceBtn(boolean disableAddVlanInterfaceBtn) {
        this.disableAddVlanInterfaceBtn = disableAddVlanInterfaceBtn;
    }

    public boolean isDisableAddVlanInterfaceBtn() {
        return disableAddVlanInterfaceBtn;
    }

    public void setDisableDeleteVlanInterfaceBtn(boolean disableDeleteVlanInterfaceBtn) {
        this.disableDeleteVlanInterfaceBtn = disableDeleteVlanInterfaceBtn;
    }

    public boolean isDisableDeleteVlanInterfaceBtn() {
        return disableDeleteVlanInterfaceBtn;
    }

    public void setDisableDeletePortBtn(boolean disableDeletePortBtn) {
        this.disableDeletePortBtn = disableDeletePortBtn;
    }

    public boolean isDisableDeletePortBtn() {
        return disableDeletePortBtn;
    }

    public void setSelectedPorts(Map selectedPorts) {
        this.selectedPorts = selectedPorts;
    }

    public Map getSelectedPorts() {
        return selectedPorts;
    }

    /**
     * Loads the network named by networkID and fills networkPortConfigs, selectedPorts and the
     * VLAN selection from it. If the lookup fails or finds nothing, the existing state is left
     * unchanged.
     */
    private void initializeDataForEdit() {
        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            UIUtils.showErrorMessage(
                    null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_MSG");
            LOGGER.severe(scex.getMessage(), scex);
        }

        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;
        nwManager =
                factory.getNetworkManager();

        List<Network> nets = null;
        List<String> uuid = new ArrayList<String>(1);
        uuid.add(networkID);
        try {
            // On failure an error message is shown, and nets stays null, so no state changes.
            nets = nwManager.getNetworkDetails(uuid);
        } catch (VirtualizationException ex) {
            UIUtils.showErrorMessage(
                    null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_MSG");
            LOGGER.severe(ex.getMessage(), ex);
        }

        Network network = null;
        List<Port> networkPorts = null;
        NetworkPortConfigBean bean = null;
        BondPort bondPort = null;
        List<Port> vlanPorts = null;
        VLANInterfacesTreeItem rowData = null;
        List<NetworkPortConfigBean> treeItems = null;
        List<NetworkPortConfigBean> portList = null;

        if (null != nets && !nets.isEmpty()) {
            network = nets.get(0);
            networkPorts = network.getPorts();

            if (null != networkPorts) {
                // Replaces the list object instead of refilling it.
                networkPortConfigs = new ArrayList<NetworkPortConfigBean>(networkPorts.size());
                for (Port p : networkPorts) {
                    // This per-server list goes into selectedPorts. For a bond it holds one config
                    // per member port, which is what buildNetworkList later compares against the
                    // bond.
                    portList = new ArrayList();
                    if (p instanceof BondPort) {
                        bondPort = (BondPort) p;
                        List<PortGroupBean> pgs =
                            new ArrayList<PortGroupBean>(bondPort.getBondPorts().size());
                        for (Iterator i = bondPort.getBondPorts().iterator(); i.hasNext();) {
                            Port pt = (Port) i.next();
                            PortGroupBean pg = new PortGroupBean(pt);
                            pgs.add(pg);
                            portList.add(new NetworkPortConfigBean(pg));
                        }

                        bean = new BondPortConfigBean(new PortGroupBean(bondPort), pgs);

                        // The bonding mode of an existing bond is shown but cannot be changed.
                        bean.setBondingModeEditable(false);

                    } else {
                        bean = new NetworkPortConfigBean(new PortGroupBean(p));
                        portList.add(bean);
                    }

                    networkPortConfigs.add(bean);
                    // Keyed by server name, so a later port on the same server replaces the
                    // earlier entry.
                    selectedPorts.put(bean.getServerName(), portList);

                }
            }

            vlanPorts = network.getVlanPorts();
            if (null != vlanPorts && !vlanPorts.isEmpty()) {
                // Before 3.3.1 the network has a single VLAN group and segment. These become the
                // selected row, and adding another is disabled.
                if (!isOvm33plus()) {
                    rowData = new VLANInterfacesTreeItem(network.getVlanGroupName());
                    rowData.setSegment(String.valueOf(network.getVlanSegment()));
                    rowData.setVlanGrpUUID(network.getEmVlanGroup().getUUID());

                    treeItems = new ArrayList<NetworkPortConfigBean>();
                    for (Port p : vlanPorts) {
                        NetworkPortConfigBean portConfig;
                        if (p instanceof BondPort) {
                            bondPort = (BondPort) p;
                            // Member ports are wrapped the same way as in buildVlanGroupsList.
                            if (bondPort.getBondPorts().size() > 1) {
                                List<PortGroupBean> pgs =
                                    new ArrayList<PortGroupBean>(bondPort.getBondPorts().size());
                                for (Iterator i = ((BondPort) p).getBondPorts().iterator(); i.hasNext();) {
                                    Port pt = (Port) i.next();
                                    PortGroupBean pg = new PortGroupBean(pt);
                                    pgs.add(pg);
                                }
                                portConfig = new BondPortConfigBean(new PortGroupBean(bondPort), pgs);
                            } else {
                                portConfig = new NetworkPortConfigBean(new PortGroupBean(p));
                            }
                        } else {
                            portConfig = new NetworkPortConfigBean(new PortGroupBean(p));
                        }
                        portConfig.setPortNode(true);

                        treeItems.add(portConfig);
                    }
                    rowData.setChildren(treeItems);
                    selectedVlanInterfaces = rowData;
                    disableAddVlanInterfaceBtn = true;
                } else {
                    // On 3.3.1 or later, every segment of the network's VLAN group is listed as
                    // selected. The delete button is enabled as soon as at least one segment
                    // exists.
                    seldVlanInterfaces = new ArrayList<VLANSegmentBean>();
                    List<VlanSegment> segments =
                        network.getEmVlanGroup().getVlanSegments();
                    for (VlanSegment vlanSegment : segments) {
                        seldVlanInterfaces.add(new VLANSegmentBean(vlanSegment));
                        disableDeleteVlanInterfaceBtn = false;
                    }
                }
            }
        }
    }

    public void setNetworkID(String networkID) {
        this.networkID = networkID;
    }

    public String getNetworkID() {
        return networkID;
    }

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    public void setServerList(Set serverList) {
        this.serverList = serverList;
    }

    public Set getServerList() {
        return serverList;
    }

    public void setMtuSupported(boolean mtuSupported) {
        this.mtuSupported = mtuSupported;
    }

    public boolean isMtuSupported() {
        return mtuSupported;
    }

    /**
     * Setter and getter names follow the field name, so page expressions refer to this value as
     * isVERSION_121040.
     */
    public void setIsVERSION_121040(boolean isVERSION_121040) {
        this.isVERSION_121040 = isVERSION_121040;
    }

    public boolean isIsVERSION_121040() {
        return isVERSION_121040;
    }

    public void setPopupid(String popupid) {
        this.popupid = popupid;
    }

    public String getPopupid() {
        return popupid;
    }

    public void setAvailableVlanInterfaces(List<VLANSegmentBean> availableVlanInterfaces) {
        this.availableVlanInterfaces = availableVlanInterfaces;
    }

    /**
     * Same filtering as getAvailableVlanGroups, but it matches the trimmed query against each
     * segment's ID text. For example, "1" matches IDs 10 and 21. It returns the stored list itself
     * when no query is set.
     */
    public List<VLANSegmentBean> getAvailableVlanInterfaces() {
        List<VLANSegmentBean> availableFlitergroups = new ArrayList<VLANSegmentBean>();
        if (queryString == null || "".equals(queryString.trim())) {
            return availableVlanInterfaces;
        } else {
            for (VLANSegmentBean v : availableVlanInterfaces) {
                if (v.getId().indexOf(queryString.trim()) != -1) {
                    availableFlitergroups.add(v);
                }
            }
            return availableFlitergroups;
        }

    }

    /**
     * initializeDataForEdit also replaces this list when loading a network on manager 3.3.1 or
     * later.
     */
    public void setSeldVlanInterfaces(List<VLANSegmentBean> seldVlanInterfaces) {
        this.seldVlanInterfaces = seldVlanInterfaces;
    }

    public List<VLANSegmentBean> getSeldVlanInterfaces() {
        return seldVlanInterfaces;
    }

    /**
     * Also set by initializeData from the manager version; it chooses between the single-group and
     * the multi-segment VLAN layout in initializeDataForEdit.
     */
    public void setOvm33plus(boolean ovm33plus) {
        this.ovm33plus = ovm33plus;
    }

    public boolean isOvm33plus() {
        return ovm33plus;
    }

    public void setSeldVlanInterfaceNames(List<String> seldVlanInterfaceNames) {
        this.seldVlanInterfaceNames = seldVlanInterfaceNames;
    }

    public List<String> getSeldVlanInterfaceNames() {
        return seldVlanInterfaceNames;
    }

    /**
     * Replacing the map drops the entries added by earlier buildVlanInterfacesList calls.
     */
    public void setVlanInterfacesMap(Map<String, VLANSegmentBean> vlanInterfacesMap) {
        this.vlanInterfacesMap = vlanInterfacesMap;
    }

    public Map<String, VLANSegmentBean> getVlanInterfacesMap() {
        return vlanInterfacesMap;
    }
}
