// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.metricabs;

public class MetricTargetDetail {
    public MetricTargetDetail() {}
    public MetricTargetDetail(java.lang.String targetName, java.lang.String a1) {}
}
