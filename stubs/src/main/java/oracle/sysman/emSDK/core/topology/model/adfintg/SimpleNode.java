// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class SimpleNode extends oracle.sysman.emSDK.core.topology.model.adfintg.Node {
    private oracle.sysman.emSDK.core.topology.model.adfintg.TargetActionTooltip actionTooltip = new oracle.sysman.emSDK.core.topology.model.adfintg.SimpleActionTooltip();
    private java.lang.String nodeType;
    public SimpleNode() {}
    public oracle.sysman.emSDK.core.topology.model.adfintg.SimpleActionTooltip getActionTooltip() { return (oracle.sysman.emSDK.core.topology.model.adfintg.SimpleActionTooltip) actionTooltip; }
    public java.lang.String getNodeType() { return nodeType; }
    public void setActionTooltip(oracle.sysman.emSDK.core.topology.model.adfintg.TargetActionTooltip tooltip) { this.actionTooltip = tooltip; }
    public void setExpanded(boolean m_expandAll) {}
    public void setMultipleSelectEnabled(boolean a0) {}
    public void setNodeType(java.lang.String nodeType) { this.nodeType = nodeType; }
    public void setSecondaryLabel(oracle.sysman.emSDK.core.topology.model.adfintg.Text a0) {}
    public void setTier(int a0) {}
}
