// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricQueryMetadata {
    public MetricQueryMetadata() {}
    public void getPropertiesFromMetadata(java.lang.String a0, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail a1) {}
    public java.lang.String getQueryDescrProp(java.lang.String a0) { return null; }
    public static void registerMetricBatchProvider(oracle.sysman.emfa.model.metricProvider.WSMetricProviderFactory a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
}
