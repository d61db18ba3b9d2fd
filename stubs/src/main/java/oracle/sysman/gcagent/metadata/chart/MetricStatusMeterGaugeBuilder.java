// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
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
