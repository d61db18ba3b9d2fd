// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands its subclass the metric queries added to the provider and keeps the outputs the subclass sets (each keeps its target, query and rows), which the provider's row look-ups answer.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class BaseMetricBatchProvider extends oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider {
    public BaseMetricBatchProvider() {}
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput> getMetricQueryInputList() { return queryInputs; }
    public void queryMetrics() {}
    public void setMetricQueryOutputList(java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.BaseMetricBatchProvider.MetricQueryOutput> queryOutputs) { this.queryOutputs = queryOutputs; }
    public static class MetricQueryOutput {
        private java.lang.String targetName;
        private java.lang.String targetType;
        private oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput input = new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput();
        java.util.List<java.util.Map<java.lang.String, java.lang.Object>> metricRows;
        public MetricQueryOutput() {}
        public MetricQueryOutput(oracle.sysman.emfa.model.metricProvider.WSMetricProvider a0, java.lang.String targetName, java.lang.String targetType, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput input) { this.targetName = targetName; this.targetType = targetType; this.input = input; }
        public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput getMetricQueryInput() { return input; }
        public java.lang.String getTargetName() { return targetName; }
        public java.lang.String getTargetType() { return targetType; }
        public void setMetricRows(java.util.List<java.util.Map<java.lang.String, java.lang.Object>> metricRows) { this.metricRows = metricRows; }
    }
}
