// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette;

public class MetricId {
    public MetricId() {}
    public MetricId(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) {}
    public static java.lang.String createMetricIdString(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String[] metricKeys) { return null; }
    public java.lang.String[] getKeyValues() { return new java.lang.String[0]; }
    public java.lang.String getMetric() { return null; }
    public java.lang.String getMetricColumn() { return null; }
    public java.lang.String getTarget() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public static oracle.sysman.emSDK.model.metricPalette.MetricId parseMetricId(java.lang.Object seriesId) { return new oracle.sysman.emSDK.model.metricPalette.MetricId(); }
}
