// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given or set (as the entity manager loads the metric row; its child fabric link list is empty until set) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FabricInfoConfig {
    private java.lang.String fabricName;
    private java.lang.String fabricType;
    private java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FabricLinkConfig> childMetricFabricLinkConfigList = new java.util.ArrayList<>();
    public FabricInfoConfig() {}
    public FabricInfoConfig(java.lang.String fabricName, java.lang.String fabricDescr, java.lang.String fabricType, java.lang.String fabricTopology) { this.fabricName = fabricName; this.fabricType = fabricType; }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FabricLinkConfig> getChildMetricFabricLinkConfigList() { return childMetricFabricLinkConfigList; }
    public java.lang.String getFabricName() { return fabricName; }
    public java.lang.Object getFabricType() { return fabricType; }
    public void setChildMetricFabricLinkConfigList(java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FabricLinkConfig> childMetricFabricLinkConfigList) { this.childMetricFabricLinkConfigList = childMetricFabricLinkConfigList; }
}
