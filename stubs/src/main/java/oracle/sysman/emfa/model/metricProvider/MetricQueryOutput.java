// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.metricProvider;

public class MetricQueryOutput {
    public MetricQueryOutput() {}
    public MetricQueryOutput(oracle.sysman.emfa.model.metricProvider.WSMetricProvider a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object input) {}
}
