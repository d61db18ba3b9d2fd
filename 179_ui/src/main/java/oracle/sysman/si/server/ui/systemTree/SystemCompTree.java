/*
 * Builds a two-level component tree for a server view: one System root with eleven child nodes,
 * each pairing a label and icon with a task-flow path. The node objects live in a static map
 * filled once at class load, so all instances share them. Each constructor rebuilds the child list
 * on that shared root node. The Trinidad tree model is created lazily on first request and walks
 * the nodes through their children property.
 */
package oracle.sysman.si.server.ui.systemTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.si.server.ui.common.TreeNode;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public class SystemCompTree {

    /**
     * Keyed by the *_KEY constants below and filled once in the static initializer, so every
     * instance gets the same node objects and a change to one node is seen by all.
     */
    private static Map<String, TreeNode> systemTreeComponents = new HashMap<String, TreeNode>();

    /**
     * Each key is used both as the map key and as the node id passed to TreeNode, so the two
     * always match.
     */
    private static String SYSTEMNODE_KEY = "SYSTEMNODE";
    private static String CPUNODE_KEY = "CPUNODE";
    private static String MEMORY_KEY = "MEMORY";
    private static String POWER_KEY = "POWER";
    private static String COOLING_KEY = "COOLING";
    private static String STORAGE_KEY = "STORAGE";
    private static String DISKCONTROLLER_KEY = "DISKCONTROLLER";
    private static String DISKEXPANDER_KEY = "DISKEXPANDER";
    private static String NETWORKPORTS_KEY = "NETWORKPORTS";
    private static String PCIDEVICES_KEY = "PCIDEVICES";
    private static String PDOMS_KEY = "PDOMS";
    private static String DCUS_KEY = "DCUS";

    /**
     * Holds only the System node; it is a list because the tree model takes a collection of roots.
     */
    private List<TreeNode> rootNodes;

    /**
     * Stays null until the first getSystemCompTreeModel call, then is reused for the life of this
     * instance.
     */
    private TreeModel systemCompTreeModel;

    static {
        //Id, Label, icon & disclosure link
        systemTreeComponents.put(SYSTEMNODE_KEY, new TreeNode(SYSTEMNODE_KEY, "System", null, "System"));
        systemTreeComponents.put(CPUNODE_KEY, new TreeNode(CPUNODE_KEY, "CPU", "cpu",
                "/WEB-INF/si/server/logicalviews/server-cpu-view-task-flow.xml#server-cpu-view-task-flow"));
        systemTreeComponents.put(MEMORY_KEY, new TreeNode(MEMORY_KEY, "Memory", "memory",
                "/WEB-INF/si/server/logicalviews/server-memory-view-task-flow.xml#server-memory-view-task-flow"));
        systemTreeComponents.put(POWER_KEY, new TreeNode(POWER_KEY, "Power", "powersupply",
                "/WEB-INF/si/server/logicalviews/server-powercomp-view-task-flow.xml#server-powercomp-view-task-flow"));
        systemTreeComponents.put(COOLING_KEY, new TreeNode(COOLING_KEY, "Cooling", "fan",
                "/WEB-INF/si/server/logicalviews/server-cooling-view-task-flow.xml#server-cooling-view-task-flow"));
        systemTreeComponents.put(STORAGE_KEY, new TreeNode(STORAGE_KEY, "Storage", "harddrive",
                "/WEB-INF/si/server/logicalviews/server-storage-view-task-flow.xml#server-storage-view-task-flow"));
        systemTreeComponents.put(DISKCONTROLLER_KEY, new TreeNode(DISKCONTROLLER_KEY, "Disk Controller", "disk-controller",
                "/WEB-INF/si/server/logicalviews/server-disk-controller-view-task-flow.xml#server-disk-controller-view-task-flow"));
        systemTreeComponents.put(DISKEXPANDER_KEY, new TreeNode(DISKEXPANDER_KEY, "Disk Expander", "disk-expander",
                "/WEB-INF/si/server/logicalviews/server-disk-expander-view-task-flow.xml#server-disk-expander-view-task-flow"));
        systemTreeComponents.put(NETWORKPORTS_KEY, new TreeNode(NETWORKPORTS_KEY, "Network Ports", "ethernetport",
                "/WEB-INF/si/server/logicalviews/server-network-ports-view-task-flow.xml#server-network-ports-view-task-flow"));
        systemTreeComponents.put(PCIDEVICES_KEY, new TreeNode(PCIDEVICES_KEY, "PCI Devices", "pci-card",
                "/WEB-INF/si/server/logicalviews/server-pci-devices-view-task-flow.xml#server-pci-devices-view-task-flow"));
        // PDOMs and DCUs, like System, pass a null icon.
        systemTreeComponents.put(PDOMS_KEY, new TreeNode(PDOMS_KEY, "PDOMs", null,
                "/WEB-INF/si/server/logicalviews/server-pdoms-view-task-flow.xml#server-pdoms-view-task-flow"));
        systemTreeComponents.put(DCUS_KEY, new TreeNode(DCUS_KEY, "DCUs", null,
                "/WEB-INF/si/server/logicalviews/server-dcus-view-task-flow.xml#server-dcus-view-task-flow"));
    }

    /**
     * Filling rootNodes here means the lazy getter never wraps a null list.
     */
    public SystemCompTree() {
        initSystemCompTreeData();
    }

    private void initSystemCompTreeData() {
        rootNodes = new ArrayList<TreeNode>();

        //Set root node
        TreeNode rootNode = systemTreeComponents.get(SYSTEMNODE_KEY);
        rootNodes.add(rootNode);

        // The order of these adds sets the order in which the components show under System.
        List<TreeNode> children = new ArrayList<TreeNode>();
        children.add(systemTreeComponents.get(CPUNODE_KEY));
        children.add(systemTreeComponents.get(MEMORY_KEY));
        children.add(systemTreeComponents.get(POWER_KEY));
        children.add(systemTreeComponents.get(COOLING_KEY));
        children.add(systemTreeComponents.get(STORAGE_KEY));
        children.add(systemTreeComponents.get(DISKCONTROLLER_KEY));
        children.add(systemTreeComponents.get(DISKEXPANDER_KEY));
        children.add(systemTreeComponents.get(NETWORKPORTS_KEY));
        children.add(systemTreeComponents.get(PCIDEVICES_KEY));
        children.add(systemTreeComponents.get(PDOMS_KEY));
        children.add(systemTreeComponents.get(DCUS_KEY));
        // Sets the children of the shared static root node, so each new instance replaces the list
        // on that node with an equal one built from the same map entries.
        rootNode.setChildren(children);
    }

    /**
     * The first call wraps rootNodes in a model; later calls return that cached model.
     */
    public TreeModel getSystemCompTreeModel() {
        if (systemCompTreeModel == null) {

            // The "children" argument names the bean property the model reads to find each node's
            // children, so TreeNode must expose it through getChildren.
            systemCompTreeModel = new ChildPropertyTreeModel(rootNodes, "children");

        }
        return systemCompTreeModel;
    }

}
