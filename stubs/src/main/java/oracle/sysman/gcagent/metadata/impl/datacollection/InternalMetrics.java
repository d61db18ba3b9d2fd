// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class InternalMetrics {
    public static final java.lang.Object HIGH = null;
    public static final oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics STAT_LVL = new oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics();
    public InternalMetrics() {}
    public void createInternalMetric(java.lang.Object a0) {}
    public static oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics getInstance() { return new oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics(); }
    public java.util.List<oracle.sysman.gcagent.metadata.chart.MetricChartBuilder> getMetricCharts(java.lang.String metricName) { return new java.util.ArrayList<>(); }
    public java.lang.Object getStatisticsLevel() { return null; }
    public static java.lang.String metricName(java.lang.String a0, boolean a1) { return null; }
}
