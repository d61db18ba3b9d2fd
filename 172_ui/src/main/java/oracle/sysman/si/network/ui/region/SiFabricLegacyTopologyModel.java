/*
 * Builds the network topology graph for a fabric target. It shows either every target connected to
 * the fabric, grouped into server, switch and storage layers, or one member target with its
 * fabric-deployed ports and their peers. initializeData picks the mode from the member name set
 * through setMemberTarget, loads the fabric by the model's target name, and builds an L1
 * NetworkTopology. FabricTopoBuilder turns targets into nodes with port sub-nodes and turns port
 * connections into colored links. It keeps GUID-keyed maps so that each target and each port gets
 * one node. Targets must be added before links, because a link only starts from a port node that
 * already exists.
 */
package oracle.sysman.si.network.ui.region;

import java.awt.Color;
import java.awt.Point;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.topology.model.adfintg.ContextMenu;
import oracle.sysman.emSDK.core.topology.model.adfintg.FolderSparseGridNode;
import oracle.sysman.emSDK.core.topology.model.adfintg.Link;
import oracle.sysman.emSDK.core.topology.model.adfintg.ModelImpl;
import oracle.sysman.emSDK.core.topology.model.adfintg.Node;
import oracle.sysman.emSDK.core.topology.model.adfintg.SimpleActionTooltip;
import oracle.sysman.emSDK.core.topology.model.adfintg.SimpleSparseGridNode;
import oracle.sysman.emSDK.core.topology.model.adfintg.TargetActionTooltip;
import oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode;
import oracle.sysman.emSDK.core.topology.model.adfintg.Text;
import oracle.sysman.emSDK.core.topology.model.adfintg.TooltipLabelValue;
import oracle.sysman.emSDK.core.topology.model.adfintg.UIFactory;
import oracle.sysman.emSDK.core.topology.model.adfintg.UIFactoryImpl;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.tv.TVTargetGroupNode;
import oracle.sysman.emSDK.tv.TVTextOnlyNodeAttributes;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.NetworkedTarget;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.network.model.service.SiNetworkSF;
import oracle.sysman.si.network.model.topology.NetworkTopology;
import oracle.sysman.si.uiutils.ELUtil;

public class SiFabricLegacyTopologyModel extends ModelImpl {
    private static final String UI_MSG_BUNDLE = "oracle.sysman.si.network.ui.SiNetworkUiMsg"; //$NON-NLS-1$
    private static Logger logger = Logger.getLogger(SiFabricLegacyTopologyModel.class);
    private static final String ORACLE_EXADATA = "oracle_exadata";
    private static final String SUN_ZFS_STORAGE = "sun_storage_7000";
    private static final String ORACLE_SI_STORAGE_SERVER = "oracle_si_storage_server";
    private static final String ORACLE_SI_ZFSSA_STORAGE_SERVER = "oracle_si_zfssa_storage_server";

    /**
     * Member target to drill into. When it is null, the model builds the whole-fabric graph
     * instead of a single member's graph.
     */
    private String memberName;
    private String memberType;

    /**
     * Null arguments are passed on as null name and type. The title is built from the SDK header
     * pattern, with the name and the localized type label filled in. The returned string is the
     * outcome the region moves to next.
     */
    public String regionPreTask(Object name, Object type) {

        String targetName = null;
        String targetType = null;
        if (name != null) {
            targetName = name.toString();
        }
        if (type != null) {
            targetType = type.toString();
        }

        ResourceBundle sdkrb =
                        ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
        String title =
                        MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), targetName,
                                        TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
        RegionUtil.setRegionTitle(title);

        return "init_model";
    }

    /** {@inheritDoc} */
    @Override
    public void initializeData() {
        super.initializeData();
        // The member name set before this call decides the mode: null gives the full fabric graph
        // with containers, and any other value gives the member view.
        setSidebarCollapsedOnInit(true);
        if (getMemberName() == null) {
            initFabricTopoFull();
        } else {
            initMemberTopo();
        }
    }

    /**
     * Only stores the pair. Passing null, null switches back to the fabric view on the next
     * initializeData.
     */
    public void setMemberTarget(String targetName, String targetType) {
        memberName = targetName;
        memberType = targetType;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberType() {
        return memberType;
    }

    /**
     * Builds a flat fabric graph with one node per connected target, keyed by entity GUID. Each
     * connected_to_port link between two ports becomes a link between their parent targets' nodes.
     * Switch nodes get a tooltip with counts of ports that have errors and ports whose link is
     * degraded. The switch counts: a port counts once as an error port if its total errors are
     * above zero, and once as degraded if its degraded flag is true. Null values count as neither.
     */
    private void initFabricTopo() {
        Map<String, TargetNode> nodes = new HashMap<String, TargetNode>();
        Map<Integer, FolderSparseGridNode> layers = new HashMap<Integer, FolderSparseGridNode>();
        initSparseGridLayout();
        UIFactory uiFactory = UIFactoryImpl.getUIFactory(this);
        XFabric f = getFabric();
        NetworkTopology nt = NetworkTopology.buildL1(f);
        for (Target t : nt.getSourceTargets(f, "connected_to_fabric")) {
            String ttype = t.getEntityType();
            TargetNode node =
                            uiFactory.createTargetNode(t.getEntityName(), t.getEntityType(), null, new Point(nodes.size(), 0));
            setLayer(uiFactory, node, layers);
            // Try to calculate errors/degraded ports for the tooltip
            if ("oracle_si_netswitch".equals(ttype)) {
                XNetSwitch sw = (XNetSwitch)t;
                int errorPorts = 0;
                int degradedPorts = 0;
                for (XNetworkPort p : sw.getHwPorts()) {
                    Long errors = p.getTotalErrors();
                    Boolean degraded = p.isLinkDegraded();
                    if (errors != null && errors > 0)
                        errorPorts++;
                    if (degraded != null && degraded)
                        degradedPorts++;
                }
                addSwitchTooltip(uiFactory, node, degradedPorts, errorPorts);
            }
            addTargetContextMenu(node);
            nodes.put(t.getEntityGuid(), node);
        }
        for (NetworkTopology.NetworkLink l : nt.getLinks()) {
            if (!"connected_to_port".equals(l.getType()) || !(l.getSource() instanceof XNetworkPort) ||
                            !(l.getDest() instanceof XNetworkPort))
                continue;
            XNetworkPort src = (XNetworkPort)l.getSource();
            XNetworkPort dst = (XNetworkPort)l.getDest();
            // Port links are drawn between the owning targets, looked up by their GUIDs. A port
            // whose parent is not one of the fabric's connected targets gets no node, so that link
            // is skipped.
            Node srcNode = nodes.get(l.getSource().getParentMe().getEntityGuid());
            Node dstNode = nodes.get(l.getDest().getParentMe().getEntityGuid());
            if (srcNode == null || dstNode == null) {
                logger.warning("Unmapped target, should be in the fabric");
                continue;
            }
            Link link = uiFactory.createLink(srcNode, dstNode, 1);
            Long through = src.getTotalThroughput();
            // Throughput falls back to the destination port's value. A negative or missing value
            // leaves an empty label.
            if (through == null) {
                through = dst.getTotalThroughput();
            }
            if (through != null && through >= 0)
                link.setLabel(uiFactory.createText(through + ""));
            else
                link.setLabel(uiFactory.createText(""));
            link.setArrowStyle(0);
            link.setColor(Color.GREEN);
        }
    }

    /**
     * Member view. Only the member target itself is added with port sub-nodes. Each peer is added
     * by addLink as a plain target node in its layer.
     */
    private void initMemberTopo() {
        initSparseGridLayout();
        UIFactory uiFactory = UIFactoryImpl.getUIFactory(this);
        NetworkedTarget ntTarget = getNetworkedTarget();
        NetworkTopology nt = NetworkTopology.buildL1(ntTarget);
        XFabric f = getFabric();
        FabricTopoBuilder builder = new FabricTopoBuilder(uiFactory, nt);
        // The member is added with a null container, so it is placed in a layer rather than nested
        // inside another node.
        builder.addTarget(ntTarget.getTarget(), null);
        // Ports deployed on this fabric. Ports of the member that sit on other fabrics are left
        // out of the graph.
        Set<XNetworkPort> portsToFabric =
                        nt.getEntitiesLinkedTo(XNetworkPort.class, f, "deployed_on_fabric");

        for (NetworkTopology.NetworkLink l : nt.getLinks()) {
            if (!"connected_to_port".equals(l.getType()) || !(l.getSource() instanceof XNetworkPort) ||
                            !(l.getDest() instanceof XNetworkPort))
                continue;

            XNetworkPort peerPort = (XNetworkPort)l.getDest();
            XNetworkPort targetPort = (XNetworkPort)l.getSource();

            // The link must start at one of the member's own ports, compared by reference with the
            // member target, and that port must be deployed on this fabric.
            if (targetPort.getParentMe() != ntTarget.getTarget() || !portsToFabric.contains(targetPort)) {
                continue;
            }

            builder.addLink(targetPort, peerPort);
        }
    }

    /**
     * Full fabric view. Each target connected to the fabric is drawn inside its container node
     * when it has one. Links are drawn only when both ends are ports deployed on this fabric.
     */
    private void initFabricTopoFull() {
        // A two-column sparse grid layout for the top-level layers.
        initSparseGridLayout(2);
        UIFactory uiFactory = UIFactoryImpl.getUIFactory(this);
        XFabric f = getFabric();
        // The second argument makes buildL1 produce a different topology from the one-argument
        // call used elsewhere in this class; the container lookup below then reads contained_by
        // relations from it.
        NetworkTopology nt = NetworkTopology.buildL1(f, true);
        FabricTopoBuilder builder = new FabricTopoBuilder(uiFactory, nt);
        for (Target t : nt.getSourceTargets(f, "connected_to_fabric")) {
            Target c = null;
            Set<Target> container = nt.getEntitiesLinkedFrom(Target.class, t, "contained_by");
            if (!container.isEmpty()) {
                // Only the first container the set's iterator returns is used. The container must
                // be added first so that addTarget can find its node and nest the member inside
                // it.
                c = container.iterator().next();
                builder.addTarget(c, null); // container first
            }
            builder.addTarget(t, c);
        }
        Set<XNetworkPort> portsToFabric =
                        nt.getEntitiesLinkedTo(XNetworkPort.class, f, "deployed_on_fabric");
        for (NetworkTopology.NetworkLink l : nt.getLinks()) {
            if (!"connected_to_port".equals(l.getType()) || !(l.getSource() instanceof XNetworkPort) ||
                            !(l.getDest() instanceof XNetworkPort))
                continue;
            XNetworkPort peerPort = (XNetworkPort)l.getDest();
            XNetworkPort targetPort = (XNetworkPort)l.getSource();
            if (!portsToFabric.contains(targetPort) || !portsToFabric.contains(peerPort)) {
                continue;
            }
            builder.addLink(targetPort, peerPort);
        }
    }

    /**
     * Accumulates graph nodes for one model build. targetNodes and targetPorts are keyed by entity
     * GUID, and layers by layer index (0 for servers, 1 for switches, 2 for storage). The same
     * builder must be used for both addTarget and addLink.
     */
    private static class FabricTopoBuilder {
        UIFactory uiFactory;
        NetworkTopology nt;
        Map<String, TargetNode> targetNodes = new HashMap<String, TargetNode>();
        Map<Integer, FolderSparseGridNode> layers = new HashMap<Integer, FolderSparseGridNode>();
        Map<String, SimpleSparseGridNode> targetPorts = new HashMap<String, SimpleSparseGridNode>();
        ResourceBundle msgBundle;

        public FabricTopoBuilder(UIFactory uiFactory, NetworkTopology nt) {
            this.msgBundle = ResourceBundle.getBundle(UI_MSG_BUNDLE, EMExecutionContext.getExecutionContext().getLocale());
            this.uiFactory = uiFactory;
            this.nt = nt;
        }

        /**
         * Repeated calls for the same GUID are ignored, so a container shared by several members
         * is drawn once. If the container's node is not in targetNodes, the target falls back to a
         * layer.
         */
        public void addTarget(Target ntTarget, Target container) {
            if (targetNodes.containsKey(ntTarget.getEntityGuid()))
                return;

            boolean isSwitch = "oracle_si_netswitch".equals(ntTarget.getTargetType());
            Node containerNode = null;
            if (container != null) {
                containerNode = targetNodes.get(container.getEntityGuid());
            }

            TargetNode targetNode = createTargetNode(ntTarget);
            targetNode.setExpanded(true);
            targetNode.setExpandedSubgraph(true);
            targetNode.initSparseGridLayout();
            if (containerNode == null) {
                setLayer(uiFactory, targetNode, layers);
            } else {
                targetNode.setParent(containerNode);
            }

            int portMaxCol = 0;
            // Only network ports among the target's components become port sub-nodes. On switches,
            // only ports of type "Sw" are kept.
            for (ManageableEntity me : nt.getNode(ntTarget.getEntityGuid()).getComponents()) {
                if (!(me instanceof XNetworkPort))
                    continue;
                XNetworkPort targetPort = (XNetworkPort)me;
                if (isSwitch && !"Sw".equals(targetPort.getPortType()))
                    continue;
                Long portNumber = targetPort.getPortNumber();
                Integer portRow = targetPort.getConnectorRow();
                // The grid position comes from the connector row and column. A missing row becomes
                // 0. A missing column uses the port number, and if that is missing too, one past
                // the largest column seen so far.
                if (portRow == null)
                    portRow = 0;
                Integer portCol = targetPort.getConnectorColumn();
                if (portCol == null) {
                    if (portNumber != null) {
                        // For example, two ports with no column and no number land in columns 1
                        // and 2. A port numbered 5 with no column lands in column 5 and raises
                        // portMaxCol to 5.
                        portCol = portNumber.intValue();
                    } else {
                        portCol = portMaxCol + 1;
                    }
                }
                if (portCol > portMaxCol)
                    portMaxCol = portCol;

                String state = targetPort.getState();

                // The label is the port number when it is set, otherwise the port id.
                String portLabel;
                if (targetPort.getPortNumber() != null) {
                    portLabel = targetPort.getPortNumber().toString();
                } else {
                    portLabel = targetPort.getPortId();
                }
                SimpleSparseGridNode portGridNode =
                                uiFactory.createSimpleNode(uiFactory.createText(portLabel), targetNode, new Point(portCol, portRow));
                addPortTooltip(portGridNode, targetPort);
                Color c = Color.LIGHT_GRAY;
                // Port state colors: "Error" is red, "Active" is gray, and any other state,
                // including null, is light gray.
                if ("Error".equals(state)) {
                    c = Color.RED;
                } else if ("Active".equals(state)) {
                    c = Color.GRAY;
                } else {
                    c = Color.LIGHT_GRAY;
                }
                portGridNode.setTextAttributes(c, TVTextOnlyNodeAttributes.BackgroundShape.TEXT_BACKROUND_SHAPE_RECT);
                // The port node is recorded under the port's GUID so that addLink can attach links
                // to it.
                targetPorts.put(targetPort.getEntityGuid(), portGridNode);
            }
            targetNodes.put(ntTarget.getEntityGuid(), targetNode);
        }

        /**
         * Placement depends on how many target nodes were already recorded. Switches go down the
         * first column at (0, n+1), and all other targets go along the first row at (n+1, 0). For
         * example, with two nodes recorded, a server goes to (3,0) and a switch to (0,3).
         */
        private TargetNode createTargetNode(Target t) {
            Point pos;
            if ("oracle_si_netswitch".equals(t.getTargetType())) {
                pos = new Point(0, targetNodes.size() + 1);
            } else {
                pos = new Point(targetNodes.size() + 1, 0);
            }
            return uiFactory.createTargetNode(t.getTargetName(), t.getTargetType(), null, pos);
        }

        /**
         * Does nothing unless the local port already has a port node, which means its target was
         * added through addTarget. The far end attaches to the peer port's node if one exists.
         * Otherwise it attaches to the peer's target node, which is created and layered on first
         * use and has no port sub-nodes.
         */
        public void addLink(XNetworkPort targetPort, XNetworkPort peerPort) {
            SimpleSparseGridNode portGridNode = targetPorts.get(targetPort.getEntityGuid());
            if (portGridNode == null)
                return;

            Target peerTarget = (Target)peerPort.getParentMe();
            Node peerNode = targetPorts.get(peerPort.getEntityGuid());
            if (peerNode == null) {
                TargetNode peerTargetNode = targetNodes.get(peerTarget.getEntityGuid());
                if (peerTargetNode == null) {
                    peerTargetNode = createTargetNode(peerTarget);
                    setLayer(uiFactory, peerTargetNode, layers);
                    targetNodes.put(peerTarget.getEntityGuid(), peerTargetNode);
                }
                peerNode = peerTargetNode;
            }

            // Throughput, degraded state and error count are all read from the local port only,
            // not from the peer.
            Long throughput = targetPort.getTotalThroughput();
            Boolean degraded = targetPort.isLinkDegraded();
            Long totalErrors = targetPort.getTotalErrors();
            Link link = uiFactory.createLink(portGridNode, peerNode, 1);
            if (throughput != null && throughput >= 0)
                link.setLabel(uiFactory.createText(throughput + ""));
            else
                link.setLabel(uiFactory.createText(""));
            link.setArrowStyle(0);
            // Degraded takes priority over errors, so a degraded port with errors is shown red.
            // The error count is compared as a long.
            if (degraded != null && degraded)
                link.setColor(Color.RED);
            else if (totalErrors != null && (totalErrors.longValue() > 0))
                link.setColor(Color.YELLOW);
            else
                link.setColor(Color.GREEN);
        }

        /**
         * Treats null and the empty string the same way.
         */
        boolean empty(String s) {
            return s == null || s.isEmpty();
        }

        /**
         * Tooltip rows are added in a fixed order: connector (only if non-empty), peer, state,
         * errors (only if known), and throughput.
         */
        private void addPortTooltip(Node node, XNetworkPort port) {
            SimpleActionTooltip tooltip = node.getActionTooltip();
            if (!empty(port.getConnectorName())) {
                tooltip.setLabelValue(uiFactory.createTooltipLabelValue(uiFactory.createText(msgBundle.getString("PORT_CONNECTOR_LABEL")),
                                uiFactory.createText(port.getConnectorName())));
            }
            // The peer shown is the name of the peer port's owning entity. If that is missing, the
            // peer host name is used, and if that is missing too, the localized not-available
            // text.
            String peer = port.getPeerPort() != null ? port.getPeerPort().getParentMeName() : null;
            if (peer == null)
                peer = port.getPeerHostName();
            if (peer == null)
                peer = msgBundle.getString("NOT_AVAILABLE_LABEL");
            tooltip.setLabelValue(uiFactory.createTooltipLabelValue(uiFactory.createText(msgBundle.getString("PORT_PEER_LABEL")),
                            uiFactory.createText(peer)));
            // A port with no state is shown as "Error", which matches the red color only when the
            // state string is "Error" itself.
            String portState = (null != port.getState()) ? port.getState() : "Error";
            tooltip.setLabelValue(uiFactory.createTooltipLabelValue(uiFactory.createText(msgBundle.getString("PORT_STATE_LABEL")),
                            uiFactory.createText(portState)));
            if (port.getTotalErrors() != null) {
                tooltip.setLabelValue(uiFactory.createTooltipLabelValue(uiFactory.createText(msgBundle.getString("PORT_ERRORS_LABEL")),
                                uiFactory.createText(port.getTotalErrors().toString())));
            }
            String v = msgBundle.getString("NOT_AVAILABLE_LABEL");
            // In/out throughput is formatted only when the total is known. Any formatting failure
            // is swallowed and leaves the not-available text.
            if (port.getTotalThroughput() != null) {
                try {
                    v =
                                    MessageFormat.format(msgBundle.getString("PORT_THROUGHPUT_IN_OUT_PATTERN"),
                                                    ELUtil.toHumanReadableThroughput(port.getInThroughput()),
                                                    ELUtil.toHumanReadableThroughput(port.getOutThroughput()));
                } catch (Exception e) {
                }
            }
            tooltip.setLabelValue(uiFactory.createTooltipLabelValue(uiFactory.createText(msgBundle.getString("PORT_THROUGHPUT_LABEL")),
                            uiFactory.createText(v)));
            node.setActionTooltip(tooltip);
        }
    }

    /**
     * Puts the node into the layer folder for its target type, creating the folder on first use.
     * Switches go to row 1, the listed storage types to row 2, and everything else to row 0, all
     * in column 0.
     */
    private static void setLayer(UIFactory uiFactory, TargetNode node, Map<Integer, FolderSparseGridNode> layers) {
        String targetType = node.getTargetType();
        Integer layerType;
        String layerLabel;
        if ("oracle_si_netswitch".equals(targetType)) {
            layerType = 1;
            layerLabel = "FABRIC_TOPO_SWITCH_LAYER";
        } else if (ORACLE_EXADATA.equals(targetType) || SUN_ZFS_STORAGE.equals(targetType) ||
                        ORACLE_SI_STORAGE_SERVER.equals(targetType) || ORACLE_SI_ZFSSA_STORAGE_SERVER.equals(targetType)) {
            layerType = 2;
            layerLabel = "FABRIC_TOPO_STORAGE_LAYER";
        } else {
            layerType = 0;
            layerLabel = "FABRIC_TOPO_SERVER_LAYER";
        }
        FolderSparseGridNode layer = layers.get(layerType);
        if (layer == null) {
            ResourceBundle msgBundle =
                            ResourceBundle.getBundle(UI_MSG_BUNDLE, EMExecutionContext.getExecutionContext().getLocale());
            // The folder is placed at column 0, row layerType, and is laid out vertically so that
            // it spans the full row.
            layer = createFolderNode(uiFactory, msgBundle.getString(layerLabel), 0, layerType, false);
            layers.put(layerType, layer);
        }
        node.setParent(layer);
    }

    private static FolderSparseGridNode createFolderNode(UIFactory uiFactory, String label, int x, int y,
                    boolean isHorizontal) {
        Text txt = uiFactory.createText(label);
        FolderSparseGridNode folderNode = uiFactory.createFolderNode(txt, new Point(x, y));
        folderNode.setExpanded(true);
        folderNode.setExpandedSubgraph(true);
        folderNode.setCollapsible(false);
        folderNode.initSparseGridLayout();
        // When making a horizontal frame, its children are organized
        // horizontally. A vertical frame organizes its children vertically.
        if (isHorizontal) {
            folderNode.setFullColumnSpan(true);
        } else {
            folderNode.setFullRowSpan(true);
        }
        folderNode.setStyles(TVTargetGroupNode.GroupStyle.STYLE_TRANSPARENT,
                        TVTargetGroupNode.GroupPrimaryLabelTextPosition.TEXT_POSITION_BELOW,
                        TVTargetGroupNode.GroupMemberIconStyle.ICON_STYLE_NORMAL);
        return folderNode;
    }

    /**
     * Appends two rows, degraded-port count then error-port count, to the node's existing target
     * tooltip.
     */
    private void addSwitchTooltip(UIFactory uiFactory, TargetNode node, int degradedPorts, int errorPorts) {
        TargetActionTooltip tooltip = node.getActionTooltip();
        ResourceBundle msgBundle =
                        ResourceBundle.getBundle(UI_MSG_BUNDLE, EMExecutionContext.getExecutionContext().getLocale());
        TooltipLabelValue degradedPortsLV =
                        uiFactory.createTooltipLabelValue(uiFactory.createText(msgBundle.getString("FABRIC_TOPO_DEGRADED_PORTS")),
                                        uiFactory.createText(degradedPorts + ""));
        TooltipLabelValue errorPortsLV =
                        uiFactory.createTooltipLabelValue(uiFactory.createText(msgBundle.getString("FABRIC_TOPO_ERROR_PORTS")),
                                        uiFactory.createText(errorPorts + ""));
        tooltip.setLabelValue(degradedPortsLV);
        tooltip.setLabelValue(errorPortsLV);
        node.setActionTooltip(tooltip);
    }

    /**
     * Replaces the node's custom menu ids with this single entry.
     */
    private static void addTargetContextMenu(TargetNode node) {
        ArrayList<String> listCustMenus = new ArrayList<String>();
        listCustMenus.add("oracle_si_fabric_member_topo");
        ContextMenu contextMenu = node.getMenu();
        contextMenu.setCustomMenuIds(listCustMenus);
        node.setMenu(contextMenu);
    }

    /**
     * Looks up the fabric from the model's target name. It throws IllegalStateException when no
     * name is set and EMRuntimeException when no fabric matches. A new service facade is created
     * for each call.
     */
    private XFabric getFabric() {
        String targetName = getTargetName();
        if (targetName == null) {
            throw new IllegalStateException("targetName == null");
        }
        SiNetworkSF sf = new SiNetworkSF();
        XFabric fab = sf.fetchFabricByTargetName(targetName);
        if (fab == null) {
            throw new EMRuntimeException("No fabric found for: " + targetName);
        }
        return fab;
    }

    /**
     * Requires both the member name and type to be set, so it is only valid in member mode. The
     * three boolean flags are passed to the service as they are.
     */
    private NetworkedTarget getNetworkedTarget() {
        String name = getMemberName();
        String type = getMemberType();
        if (name == null || type == null) {
            throw new IllegalStateException("memberName == null || memberType == null");
        }
        SiNetworkSF sf = new SiNetworkSF();
        NetworkedTarget nt = sf.getNetworkedTarget(name, type, false, false, true);
        if (nt == null) {
            throw new EMRuntimeException("No target found for: " + name + ":" + type);
        }
        return nt;
    }
}
