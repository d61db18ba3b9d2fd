// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class FolderSparseGridNode {
    public FolderSparseGridNode() {}
    public void initSparseGridLayout() {}
    public void setCollapsible(boolean a0) {}
    public void setExpanded(boolean a0) {}
    public void setExpandedSubgraph(boolean a0) {}
    public void setFullColumnSpan(boolean a0) {}
    public void setFullRowSpan(boolean a0) {}
    public void setStyles(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
}
