// Stand-in for a class of the project's own package gcagent.metadata.chart (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.chart;

public class MetricBarChartBuilder<T> extends oracle.sysman.gcagent.metadata.chart.MetricChartBuilder {
    public MetricBarChartBuilder() {}
    public java.util.LinkedHashMap<java.lang.String, java.util.List<java.lang.Double>> getBarChartElements() { return new java.util.LinkedHashMap<>(); }
    public java.lang.String getChartDescription() { return null; }
    public java.lang.String getChartName() { return null; }
    public java.lang.String getChartTitle() { return null; }
    public java.util.List<java.lang.String> getGroupNames(java.util.Map<java.lang.String, java.util.List<java.lang.Double>> elements) { return new java.util.ArrayList<>(); }
    public java.lang.String getXaxisTitle() { return null; }
    public java.lang.String getYaxisTitle() { return null; }
    public boolean isHorizontal() { return false; }
    public boolean isStacked() { return false; }
}
