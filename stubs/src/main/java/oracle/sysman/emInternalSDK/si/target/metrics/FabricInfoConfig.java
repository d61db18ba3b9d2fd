// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FabricInfoConfig {
    public FabricInfoConfig() {}
    public FabricInfoConfig(java.lang.String fabricName, java.lang.String fabricDescr, java.lang.String fabricType, java.lang.String fabricTopology) {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FabricLinkConfig> getChildMetricFabricLinkConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.String getFabricName() { return null; }
    public java.lang.Object getFabricType() { return null; }
}
