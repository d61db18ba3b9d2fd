// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricBatchProvider {
    public MetricBatchProvider() {}
    public void addMetricParams(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput mqi) {}
    public java.util.List<java.util.List<java.util.Map<java.lang.String, java.lang.Object>>> getAllMetricRows(java.lang.String metricName, java.lang.String targetName, java.lang.String targetType) { return new java.util.ArrayList<>(); }
    public java.util.List<java.util.Map<java.lang.String, java.lang.Object>> getMetricRows(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public java.util.List<java.util.Map<java.lang.String, java.lang.Object>> getMetricRows(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail> getMetricTargets(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public void queryMetrics() {}
    public void queryMultiMetricsByAssocOneQuery() {}
    public void setMetricAssocDetail(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricAssocDetail assocDetail) {}
    public void setStrColDataReqd(boolean a0) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
}
