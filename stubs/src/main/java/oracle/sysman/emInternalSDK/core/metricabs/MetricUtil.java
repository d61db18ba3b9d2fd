// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.metricabs;

public class MetricUtil {
    public MetricUtil() {}
    public static java.util.Map<oracle.sysman.emInternalSDK.core.metricabs.MetricTargetDetail, java.lang.Integer> getResponseByAssociation(java.util.List<oracle.sysman.emInternalSDK.core.metricabs.MetricTargetDetail> targetList, oracle.sysman.emInternalSDK.core.metricabs.MetricAssocDetail assocDetail) { return new java.util.HashMap<>(); }
}
