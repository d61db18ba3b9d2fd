// Stand-in for a class of the project's own package gcagent.metadata.chart (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.chart;

public class MetricPieChartBuilder<T> extends oracle.sysman.gcagent.metadata.chart.MetricChartBuilder {
    public MetricPieChartBuilder() {}
    public java.lang.String getChartDescription() { return null; }
    public java.lang.String getChartName() { return null; }
    public java.lang.String getChartTitle() { return null; }
    public java.util.Map<java.lang.String, java.lang.Long> getPieChartElements() { return new java.util.HashMap<>(); }
    public int getRefreshRate() { return 0; }
}
