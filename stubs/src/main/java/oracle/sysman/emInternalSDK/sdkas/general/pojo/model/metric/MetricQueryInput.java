// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a metric query: keeps the metric table name it is made with and the targets added to it.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricQueryInput {
    private java.lang.String metricTableName;
    private final java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail> targetList = new java.util.ArrayList<>();
    public MetricQueryInput() {}
    public MetricQueryInput(java.lang.String metricTableName, java.util.List<java.lang.String> s_overview_column_names) { this.metricTableName = metricTableName; }
    public MetricQueryInput(java.lang.Object metricName, java.util.Collection metricColumns, java.util.LinkedHashMap<java.lang.String, java.lang.String> keyMap) { metricTableName = metricName == null ? null : metricName.toString(); }
    public MetricQueryInput(java.lang.String metricTableName, java.util.Collection<java.lang.String> metricColNames, java.util.LinkedHashMap<java.lang.String, java.lang.String> keyInfo, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil.ValueComputation valueComputation) { this.metricTableName = metricTableName; }
    public void addTarget(java.lang.Object targetName, java.lang.Object targetType) { targetList.add(new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail(targetName == null ? null : targetName.toString(), targetType == null ? null : targetType.toString())); }
    public java.lang.String getMetricTableName() { return metricTableName; }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail> getTargetList() { return targetList; }
}
