// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.model.metricPalette;

public class MetricId {
    private java.lang.String targetType;
    private java.lang.String target;
    private java.lang.String metric;
    private java.lang.String metricColumn;
    public MetricId() {}
    public MetricId(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) { this.targetType = a0; this.target = a1; this.metric = a2; this.metricColumn = a3; }
    public static java.lang.String createMetricIdString(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String[] metricKeys) { return null; }
    public java.lang.String[] getKeyValues() { return new java.lang.String[0]; }
    public java.lang.String getMetric() { return metric; }
    public java.lang.String getMetricColumn() { return metricColumn; }
    public java.lang.String getTarget() { return target; }
    public java.lang.Object getTargetType() { return targetType; }
    public static oracle.sysman.emSDK.model.metricPalette.MetricId parseMetricId(java.lang.Object seriesId) { return new oracle.sysman.emSDK.model.metricPalette.MetricId(); }
}
