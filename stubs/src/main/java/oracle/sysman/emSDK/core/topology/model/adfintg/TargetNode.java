// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class TargetNode extends oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode {
    private oracle.sysman.emSDK.core.topology.model.adfintg.ContextMenu menu = new oracle.sysman.emSDK.core.topology.model.adfintg.ContextMenu();
    public TargetNode() {}
    public oracle.sysman.emSDK.core.topology.model.adfintg.ContextMenu getMenu() { return menu; }
    public java.lang.String getTVObjectId() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void initHierarchicalLayout(int a0) {}
    public void initSparseGridLayout() {}
    public void setExpandedSubgraph(boolean a0) {}
    public void setHilite(boolean a0) {}
    public void setMenu(oracle.sysman.emSDK.core.topology.model.adfintg.ContextMenu contextMenu) { this.menu = contextMenu; }
}
