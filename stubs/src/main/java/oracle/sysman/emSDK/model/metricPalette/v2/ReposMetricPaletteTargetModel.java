// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class ReposMetricPaletteTargetModel extends oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteTargetModel {
    public ReposMetricPaletteTargetModel() {}
    public java.util.Map<oracle.sysman.emSDK.model.metricPalette.v2.TargetId, java.util.List<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode>> getTargetMemberNodes(java.util.Set<oracle.sysman.emSDK.model.metricPalette.v2.TargetId> targets) { return new java.util.HashMap<>(); }
}
