// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class UIFactory {
    public UIFactory() {}
    public oracle.sysman.emSDK.core.topology.model.adfintg.FolderSparseGridNode createFolderNode(oracle.sysman.emSDK.core.topology.model.adfintg.Text txt, java.awt.Point a1) { return new oracle.sysman.emSDK.core.topology.model.adfintg.FolderSparseGridNode(); }
    public void createLink(oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode productNode, oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode appNode) {}
    public oracle.sysman.emSDK.core.topology.model.adfintg.Link createLink(oracle.sysman.emSDK.core.topology.model.adfintg.Node sourceNode, oracle.sysman.emSDK.core.topology.model.adfintg.Node node, int a2) { return new oracle.sysman.emSDK.core.topology.model.adfintg.Link(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode createSimpleNode() { return new oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode createSimpleNode(oracle.sysman.emSDK.core.topology.model.adfintg.Text a0) { return new oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.SimpleSparseGridNode createSimpleNode(oracle.sysman.emSDK.core.topology.model.adfintg.Text a0, oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode targetNode, java.awt.Point a2) { return new oracle.sysman.emSDK.core.topology.model.adfintg.SimpleSparseGridNode(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode createTargetNode(java.lang.String name, java.lang.String type, java.lang.Object a2) { return new oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode createTargetNode(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.awt.Point a3) { return new oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.Text createText(java.lang.String productsLabel) { return new oracle.sysman.emSDK.core.topology.model.adfintg.Text(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.TooltipLabelValue createTooltipLabelValue(oracle.sysman.emSDK.core.topology.model.adfintg.Text label, oracle.sysman.emSDK.core.topology.model.adfintg.Text value) { return new oracle.sysman.emSDK.core.topology.model.adfintg.TooltipLabelValue(); }
    public void removeNodeLink(oracle.sysman.emSDK.core.topology.model.adfintg.Link sdkLink) {}
}
