// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class TargetMetadata {
    public TargetMetadata() {}
    public oracle.sysman.emSDK.emd.dtd.Metric getMetric(java.lang.String metricName) { return new oracle.sysman.emSDK.emd.dtd.Metric(); }
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.Metric> getMetrics() { return new java.util.Vector<>(); }
}
