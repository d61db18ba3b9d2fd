// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tv;

public class TVTargetNode extends oracle.sysman.emSDK.tv.TVNode {
    public TVTargetNode() {}
    public TVTargetNode(java.lang.String key) {}
    public void addSubnode(oracle.sysman.emSDK.tv.TVNode deploymentNode) {}
    public java.lang.Object getLeftClickAction() { return null; }
    public java.lang.String getPrimaryLabel() { return null; }
    public void setClientParameters(java.util.HashMap<java.lang.String, java.lang.String> clientParameters) {}
    public void setGroupStyle(java.lang.String a0) {}
    public void setLeftClickAction(oracle.sysman.emSDK.tv.TVLeftClickAction lcAction) {}
    public void setNeverCollapseGroup(boolean a0) {}
    public void setNodeType(java.lang.String targetType) {}
    public void setPrimaryLabel(java.lang.String key) {}
    public void setSelected(boolean a0) {}
    public void setSubnodesExpanded(boolean a0) {}
    public void setTextOnly(boolean a0) {}
}
