// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricUtil {
    public MetricUtil() {}
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider getMetricBatchProvider(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider(); }
    public static java.util.List<java.util.Map<java.lang.String, java.lang.Object>> getMetrics(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject m_objectForMetrics, java.lang.String a1, java.lang.String[] floatMetricColNames, java.lang.String[] m_JobProductKeyNames, java.lang.String[] m_metricKeyValues, java.lang.Object a5) { return new java.util.ArrayList<>(); }
    public static java.util.Map<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail, java.lang.Integer> getResponseByAssociation(java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail> targetList, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricAssocDetail assocDetail) { return new java.util.HashMap<>(); }
    public static class Duration {
        public static final java.lang.Object CURRENT_REPO_MAS = null;
        public static final java.lang.Object HOME_PAGE_DEFAULT = null;
        public static final java.lang.Object REALTIME = null;
        public static final java.lang.Object REPOS_ONLY_TIME_SELECTOR = null;
        public Duration() {}
    }
    public static class ValueComputation {
        public static final oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil.ValueComputation AVG = new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil.ValueComputation();
        public static final oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil.ValueComputation SUM = new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil.ValueComputation();
        public ValueComputation() {}
    }
}
