// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the metric queries added to it and, once a subclass has queried them, answers the rows of the output of a metric and target (the target set on the provider where none is named); the rest does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricBatchProvider {
    final java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput> queryInputs = new java.util.ArrayList<>();
    java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.BaseMetricBatchProvider.MetricQueryOutput> queryOutputs = new java.util.ArrayList<>();
    private java.lang.String targetName;
    private java.lang.String targetType;
    public MetricBatchProvider() {}
    public void addMetricParams(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput mqi) { queryInputs.add(mqi); }
    public java.util.List<java.util.List<java.util.Map<java.lang.String, java.lang.Object>>> getAllMetricRows(java.lang.String metricName, java.lang.String targetName, java.lang.String targetType) {
        java.util.List<java.util.List<java.util.Map<java.lang.String, java.lang.Object>>> all = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.BaseMetricBatchProvider.MetricQueryOutput out : queryOutputs) {
            if (java.util.Objects.equals(metricName, out.getMetricQueryInput().getMetricTableName()) && java.util.Objects.equals(targetName, out.getTargetName()) && java.util.Objects.equals(targetType, out.getTargetType()) && out.metricRows != null) {
                all.add(out.metricRows);
            }
        }
        return all;
    }
    public java.util.List<java.util.Map<java.lang.String, java.lang.Object>> getMetricRows(java.lang.String metricName) { return getMetricRows(metricName, targetName, targetType); }
    public java.util.List<java.util.Map<java.lang.String, java.lang.Object>> getMetricRows(java.lang.Object metricName, java.lang.Object targetName, java.lang.Object targetType) {
        java.util.List<java.util.List<java.util.Map<java.lang.String, java.lang.Object>>> all = getAllMetricRows(metricName == null ? null : metricName.toString(), targetName == null ? null : targetName.toString(), targetType == null ? null : targetType.toString());
        return all.isEmpty() ? new java.util.ArrayList<>() : all.get(0);
    }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail> getMetricTargets(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public void queryMetrics() {}
    public void queryMultiMetricsByAssocOneQuery() {}
    public void setMetricAssocDetail(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricAssocDetail assocDetail) {}
    public void setStrColDataReqd(boolean a0) {}
    public void setTargetName(java.lang.String targetName) { this.targetName = targetName; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}
