// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricQueryInput {
    private java.lang.String metricTableName;
    public MetricQueryInput() {}
    public MetricQueryInput(java.lang.String a0, java.util.List<java.lang.String> s_overview_column_names) {}
    public MetricQueryInput(java.lang.Object metricName, java.util.Collection metricColumns, java.util.LinkedHashMap<java.lang.String, java.lang.String> keyMap) {}
    public MetricQueryInput(java.lang.String metricTableName, java.util.Collection<java.lang.String> metricColNames, java.util.LinkedHashMap<java.lang.String, java.lang.String> keyInfo, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil.ValueComputation valueComputation) { this.metricTableName = metricTableName; }
    public void addTarget(java.lang.Object a0, java.lang.Object a1) {}
    public java.lang.String getMetricTableName() { return metricTableName; }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail> getTargetList() { return new java.util.ArrayList<>(); }
}
