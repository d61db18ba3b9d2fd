// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class MetricId {
    private java.lang.Object targetType;
    public MetricId() {}
    public MetricId(java.lang.Object targetType, java.lang.Object targetName, java.lang.Object metricName, java.lang.Object a3, java.lang.String[] a4) { this.targetType = targetType; }
    public static java.lang.String createMetricIdString(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String[] a4) { return null; }
    public java.lang.Object getKeyValues() { return null; }
    public java.lang.Object getMetric() { return null; }
    public java.lang.Object getMetricColumn() { return null; }
    public java.lang.Object getTarget() { return null; }
    public java.lang.Object getTargetType() { return targetType; }
    public static oracle.sysman.emSDK.model.metricPalette.v2.MetricId parseMetricId(java.lang.String seriesId) { return new oracle.sysman.emSDK.model.metricPalette.v2.MetricId(); }
}
