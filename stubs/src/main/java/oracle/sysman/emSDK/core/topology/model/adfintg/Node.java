// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (a node given a parent node is among that parent's children) and the view object it is made for (see UIFactory), and does no other work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class Node {
    private oracle.sysman.emSDK.core.topology.model.adfintg.Text m_label = new oracle.sysman.emSDK.core.topology.model.adfintg.Text();
    private oracle.sysman.emSDK.core.topology.model.adfintg.TargetActionTooltip actionTooltip = new oracle.sysman.emSDK.core.topology.model.adfintg.SimpleActionTooltip();
    private java.lang.String nodeType;
    private java.lang.Object parent;
    private final java.util.Map<java.lang.String, java.lang.Object> properties = new java.util.HashMap<>();
    public Node() {}
    public oracle.sysman.emSDK.core.topology.model.adfintg.SimpleActionTooltip getActionTooltip() { return (oracle.sysman.emSDK.core.topology.model.adfintg.SimpleActionTooltip) actionTooltip; }
    public oracle.sysman.emSDK.core.topology.model.adfintg.Text getLabel() { return m_label; }
    public java.lang.String getNodeType() { return nodeType; }
    public void setActionTooltip(oracle.sysman.emSDK.core.topology.model.adfintg.TargetActionTooltip tooltip) { this.actionTooltip = tooltip; }
    public void setExpanded(boolean m_expandAll) {}
    public void setMultipleSelectEnabled(boolean a0) {}
    public void setNodeType(java.lang.String nodeType) { this.nodeType = nodeType; }
    public void setProperty(java.lang.String key, java.lang.Object value) { properties.put(key, value); }
    public void setSecondaryLabel(oracle.sysman.emSDK.core.topology.model.adfintg.Text a0) {}
    public void setTier(int a0) {}
    private final java.util.ArrayList<oracle.sysman.emSDK.core.topology.model.adfintg.Node> children = new java.util.ArrayList<>();
    public java.util.ArrayList<oracle.sysman.emSDK.core.topology.model.adfintg.Node> getChildren() { return children; }
    public java.lang.Object getParent() { return parent; }
    public java.lang.Object getProperty(java.lang.String key) { return properties.get(key); }
    /** The view object the node is made for. */
    java.lang.Object tvObject;
    public java.lang.Object getTVObject() { return tvObject; }
    public void setCollapsible(boolean a0) {}
    public void setLabel(oracle.sysman.emSDK.core.topology.model.adfintg.Text label) { this.m_label = label; }
    public void setParent(java.lang.Object pfNode) { this.parent = pfNode; if (pfNode instanceof oracle.sysman.emSDK.core.topology.model.adfintg.Node) ((oracle.sysman.emSDK.core.topology.model.adfintg.Node) pfNode).children.add(this); }
    public void setStyles(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
}
