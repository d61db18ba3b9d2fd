// Stand-in for a class of the project's own package gcagent.metadata.chart (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.chart;

public class MetricAreaChartBuilder<T> extends oracle.sysman.gcagent.metadata.chart.MetricChartBuilder {
    public MetricAreaChartBuilder() {}
    public java.util.Map<java.lang.String, java.util.List<java.lang.Long>> getAreaChartElements() { return new java.util.HashMap<>(); }
    public java.lang.String getChartDescription() { return null; }
    public java.lang.String getChartName() { return null; }
    public java.lang.String getChartTitle() { return null; }
    public java.lang.String getXaxisTitle() { return null; }
    public java.lang.String getYaxisTitle() { return null; }
}
