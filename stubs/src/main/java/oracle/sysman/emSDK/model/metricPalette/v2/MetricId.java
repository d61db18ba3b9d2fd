// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class MetricId {
    public MetricId() {}
    public MetricId(java.lang.Object targetType, java.lang.Object targetName, java.lang.Object metricName, java.lang.Object a3, java.lang.String[] a4) {}
    public static java.lang.String createMetricIdString(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String[] a4) { return null; }
    public java.lang.Object getKeyValues() { return null; }
    public java.lang.Object getMetric() { return null; }
    public java.lang.Object getMetricColumn() { return null; }
    public java.lang.Object getTarget() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public static oracle.sysman.emSDK.model.metricPalette.v2.MetricId parseMetricId(java.lang.String seriesId) { return new oracle.sysman.emSDK.model.metricPalette.v2.MetricId(); }
}
