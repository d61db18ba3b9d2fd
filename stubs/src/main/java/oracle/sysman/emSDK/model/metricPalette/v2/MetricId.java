// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and writes and reads back a metric's id in the form of the metricPalette MetricId stand-in, which it hands on to.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class MetricId {
    private java.lang.Object targetType;
    private java.lang.Object target;
    private java.lang.Object metric;
    private java.lang.Object metricColumn;
    private java.lang.String[] keyValues;
    public MetricId() {}
    public MetricId(java.lang.Object targetType, java.lang.Object targetName, java.lang.Object metricName, java.lang.Object metricColumn, java.lang.String[] keyValues) { this.targetType = targetType; this.target = targetName; this.metric = metricName; this.metricColumn = metricColumn; this.keyValues = keyValues; }
    public static java.lang.String createMetricIdString(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String[] metricKeys) { return oracle.sysman.emSDK.model.metricPalette.MetricId.createMetricIdString(a0, a1, a2, a3, metricKeys); }
    public java.lang.Object getKeyValues() { return keyValues; }
    public java.lang.Object getMetric() { return metric; }
    public java.lang.Object getMetricColumn() { return metricColumn; }
    public java.lang.Object getTarget() { return target; }
    public java.lang.Object getTargetType() { return targetType; }
    public static oracle.sysman.emSDK.model.metricPalette.v2.MetricId parseMetricId(java.lang.String seriesId) {
        oracle.sysman.emSDK.model.metricPalette.MetricId id = oracle.sysman.emSDK.model.metricPalette.MetricId.parseMetricId(seriesId);
        return new oracle.sysman.emSDK.model.metricPalette.v2.MetricId(id.getTargetType(), id.getTarget(), id.getMetric(), id.getMetricColumn(), id.getKeyValues().length == 0 ? null : id.getKeyValues());
    }
}
