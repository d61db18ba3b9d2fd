// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public interface MultiRowMetricModel {
    default java.util.Map<java.lang.String, java.lang.String> getColumnLabels() { return new java.util.HashMap<>(); }
    default java.util.List<java.lang.String> getColumnNames() { return new java.util.ArrayList<>(); }
    default java.lang.String getHeader() { return null; }
    default oracle.sysman.emSDK.model.metricPalette.v2.MetricId getMetricId() { return new oracle.sysman.emSDK.model.metricPalette.v2.MetricId(); }
    default java.util.List<oracle.sysman.emfa.model.metricPalette.MetricRow> getRows() { return new java.util.ArrayList<>(); }
}
