// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.metricPalette;

public class MetricRow {
    public MetricRow() {}
    public java.lang.Object getMetricId() { return null; }
    public void setColumnValues(java.util.Map<java.lang.String, java.lang.String> columnValues) {}
    public void setMetricId(oracle.sysman.emSDK.model.metricPalette.v2.MetricId a0) {}
    public void setSelected(boolean a0) {}
}
