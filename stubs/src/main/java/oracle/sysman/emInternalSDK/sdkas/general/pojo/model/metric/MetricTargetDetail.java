// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricTargetDetail {
    public MetricTargetDetail() {}
    public MetricTargetDetail(java.lang.String a0, java.lang.String a1) {}
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
