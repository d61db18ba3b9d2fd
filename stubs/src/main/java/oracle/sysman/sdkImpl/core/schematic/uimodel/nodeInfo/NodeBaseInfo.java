// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel.nodeInfo (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo;

public class NodeBaseInfo {
    public NodeBaseInfo() {}
    public java.lang.Object getFacetViewType() { return null; }
    public java.lang.Object getLevel() { return null; }
    public java.lang.Integer getNbUnit() { return null; }
    public boolean getNodeIsEmpty() { return false; }
    public boolean getPopupDisabled() { return false; }
    public java.lang.Integer getPosition() { return null; }
    public java.lang.Object getStatus() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.Object getType() { return null; }
}
