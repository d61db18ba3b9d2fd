// Stand-in for a class of the project's own package gcagent.metadata.chart (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.chart;

public class MetricStatusMeterGaugeBuilder {
    public MetricStatusMeterGaugeBuilder() {}
    public MetricStatusMeterGaugeBuilder(java.lang.Object stat) {}
    public java.lang.String getChartDescription() { return null; }
    public java.lang.String getChartName() { return null; }
    public java.lang.String getChartTitle() { return null; }
    public java.lang.String getTooltip() { return null; }
    public static class IncrementalEstimation {
        public IncrementalEstimation() {}
        public void addSample(double usage) {}
        public java.lang.Object getValue() { return null; }
        public boolean isConfidencedReached() { return false; }
    }
}
