// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class MetricPaletteUtil {
    public MetricPaletteUtil() {}
    public static oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode createColumnNode(java.lang.String targetType, java.lang.String targetName, java.lang.String metricName, java.lang.String columnName, java.lang.String columnLabel) { return new oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode(); }
    public static oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode createMetricNode(java.lang.String targetType, java.lang.String targetName, java.lang.String metricName, java.lang.String metricLabel) { return new oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode(); }
    public static oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode createTargetNode(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode(); }
    public static void queryTargetInfo(java.util.List<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode> allMemberNodes, boolean a1) {}
    public static void sort(java.util.List<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode> metricNodes) {}
}
