// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class BaseMetricBatchProvider extends oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider {
    public BaseMetricBatchProvider() {}
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput> getMetricQueryInputList() { return new java.util.ArrayList<>(); }
    public void queryMetrics() {}
    public void setMetricQueryOutputList(java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.BaseMetricBatchProvider.MetricQueryOutput> queryOutputs) {}
    public static class MetricQueryOutput {
        public MetricQueryOutput() {}
        public MetricQueryOutput(oracle.sysman.emfa.model.metricProvider.WSMetricProvider a0, java.lang.String a1, java.lang.String a2, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput input) {}
        public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput getMetricQueryInput() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput(); }
        public java.lang.String getTargetName() { return null; }
        public java.lang.String getTargetType() { return null; }
        public void setMetricRows(java.util.List<java.util.Map<java.lang.String, java.lang.Object>> metricRows) {}
    }
}
