// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel.nodeInfo (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo;

public class NodeWrapper {
    public NodeWrapper() {}
    public oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeAction getActionByLabel(java.lang.String compLabelKey) { return new oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeAction(); }
    public java.util.List<oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeAction> getActions() { return new java.util.ArrayList<>(); }
    public java.util.List getBackgrounds() { return new java.util.ArrayList<>(); }
    public oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.HwViewComponent getHwViewComponent() { return new oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.HwViewComponent(); }
    public boolean getLabelRotated() { return false; }
    public java.util.List<oracle.sysman.emInternalSDK.core.schematic.uimodel.nodeInfo.DisplayItem> getLabels() { return new java.util.ArrayList<>(); }
    public oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeBaseInfo getNodeBaseInfo() { return new oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeBaseInfo(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.schematic.uimodel.nodeInfo.DisplayItem> getOverlays() { return new java.util.ArrayList<>(); }
    public oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.Parent getParent() { return new oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.Parent(); }
    public java.util.List getZoom100s() { return new java.util.ArrayList<>(); }
}
