// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.tv;

public class TVTargetNode extends oracle.sysman.emSDK.tv.TVNode {
    private oracle.sysman.emSDK.tv.TVLeftClickAction leftClickAction;
    private java.lang.String primaryLabel;
    public TVTargetNode() {}
    public TVTargetNode(java.lang.String key) { super(key); }
    public void addSubnode(oracle.sysman.emSDK.tv.TVNode deploymentNode) { subnodes.add(deploymentNode); }
    public java.lang.Object getLeftClickAction() { return leftClickAction; }
    public java.lang.String getPrimaryLabel() { return primaryLabel; }
    public void setClientParameters(java.util.HashMap<java.lang.String, java.lang.String> clientParameters) {}
    public void setGroupStyle(java.lang.String a0) {}
    public void setLeftClickAction(oracle.sysman.emSDK.tv.TVLeftClickAction lcAction) { this.leftClickAction = lcAction; }
    public void setNeverCollapseGroup(boolean a0) {}
    public void setNodeType(java.lang.String targetType) {}
    public void setPrimaryLabel(java.lang.String key) { this.primaryLabel = key; }
    public void setSelected(boolean a0) {}
    public void setSubnodesExpanded(boolean a0) {}
    public void setTextOnly(boolean a0) {}
}
