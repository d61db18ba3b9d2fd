// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel;

public class MultiLayerData {
    public MultiLayerData() {}
    public oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.DetailTargetWrapper assetDetails(java.lang.String rootName, java.lang.String compName) { return new oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.DetailTargetWrapper(); }
    public java.util.List getAllHwIncidents() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.ComponentStatus> getComponentStatusColorInfo() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.ComponentType> getComponentTypeList() { return new java.util.ArrayList<>(); }
    public int getDiagramHeight(java.lang.String a0) { return 0; }
    public java.lang.String getDiagramInfoAsJson() { return null; }
    public int getDiagramWidth(java.lang.String a0) { return 0; }
    public oracle.sysman.sdkImpl.core.schematic.uimodel.Layout getLayout() { return new oracle.sysman.sdkImpl.core.schematic.uimodel.Layout(); }
    public java.util.Map<java.lang.String, java.lang.Boolean> getNodeTypeLevels() { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeWrapper> getNodes(boolean loadBackendData, oracle.sysman.sdkImpl.core.schematic.uimodel.DataProvider provider, oracle.sysman.emInternalSDK.core.schematic.uimodel.CustomFacadeVisitor a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.Boolean a6, java.lang.Boolean a7, java.lang.Integer a8, boolean a9) { return new java.util.ArrayList<>(); }
    public java.util.List getNotRenderedHwIncidents() { return new java.util.ArrayList<>(); }
    public static java.lang.Object getStatusLightIconName(java.lang.Object a0, boolean a1) { return null; }
    public void initialize(java.lang.String targetName, java.lang.String targetType, java.lang.String layoutExpression, java.lang.String masterViewList) {}
}
