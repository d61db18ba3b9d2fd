// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.corrChart;

public class UIMetricChartSeries {
    public UIMetricChartSeries() {}
    public void setColor(java.awt.Color a0) {}
    public void setId(java.lang.String a0) {}
    public void setMetric(java.lang.String metricTable) {}
    public void setMetricColumn(java.lang.String metricCol) {}
    public void setMetricKey(java.lang.String metricKey) {}
    public void setMetricKeys(java.lang.String[] metricKeys) {}
    public void setTarget(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
}
