// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it makes a simple node for a new group view node (131's task graph casts a simple node's view object to TVTargetGroupNode) and a target node for a new target view node (020's products topology casts it to TVTargetNode), and does no other work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class UIFactory {
    public UIFactory() {}
    public oracle.sysman.emSDK.core.topology.model.adfintg.FolderSparseGridNode createFolderNode(oracle.sysman.emSDK.core.topology.model.adfintg.Text txt, java.awt.Point a1) { return new oracle.sysman.emSDK.core.topology.model.adfintg.FolderSparseGridNode(); }
    public void createLink(oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode productNode, oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode appNode) {}
    public oracle.sysman.emSDK.core.topology.model.adfintg.Link createLink(oracle.sysman.emSDK.core.topology.model.adfintg.Node sourceNode, oracle.sysman.emSDK.core.topology.model.adfintg.Node node, int a2) { return new oracle.sysman.emSDK.core.topology.model.adfintg.Link(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode createSimpleNode() { return madeFor(new oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode(), new oracle.sysman.emSDK.tv.TVTargetGroupNode()); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode createSimpleNode(oracle.sysman.emSDK.core.topology.model.adfintg.Text a0) { return createSimpleNode(); }
    private static <N extends oracle.sysman.emSDK.core.topology.model.adfintg.Node> N madeFor(N node, java.lang.Object tvObject) { node.tvObject = tvObject; return node; }
    public oracle.sysman.emSDK.core.topology.model.adfintg.SimpleSparseGridNode createSimpleNode(oracle.sysman.emSDK.core.topology.model.adfintg.Text a0, oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode targetNode, java.awt.Point a2) { return new oracle.sysman.emSDK.core.topology.model.adfintg.SimpleSparseGridNode(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode createTargetNode(java.lang.String name, java.lang.String type, java.lang.Object a2) { return madeFor(new oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode(), new oracle.sysman.emSDK.tv.TVTargetNode()); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode createTargetNode(java.lang.String name, java.lang.String type, java.lang.Object a2, java.awt.Point a3) { return createTargetNode(name, type, a2); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.Text createText(java.lang.String productsLabel) { return new oracle.sysman.emSDK.core.topology.model.adfintg.Text(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.TooltipLabelValue createTooltipLabelValue(oracle.sysman.emSDK.core.topology.model.adfintg.Text label, oracle.sysman.emSDK.core.topology.model.adfintg.Text value) { return new oracle.sysman.emSDK.core.topology.model.adfintg.TooltipLabelValue(); }
    public void removeNodeLink(oracle.sysman.emSDK.core.topology.model.adfintg.Link sdkLink) {}
}
