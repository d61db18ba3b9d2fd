// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class RepolessMetricPaletteTargetModel extends oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteTargetModel {
    public RepolessMetricPaletteTargetModel() {}
    public java.util.Map<oracle.sysman.emSDK.model.metricPalette.v2.TargetId, java.util.List<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode>> getTargetMetricNodes(java.util.Set<oracle.sysman.emSDK.model.metricPalette.v2.TargetId> targets) { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode>> getTargetTypeMetricNodes(java.util.Set<java.lang.String> targetTypes) { return new java.util.HashMap<>(); }
}
