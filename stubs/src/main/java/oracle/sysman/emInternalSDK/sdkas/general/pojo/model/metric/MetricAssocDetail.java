// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricAssocDetail {
    public MetricAssocDetail() {}
    public MetricAssocDetail(java.lang.String a0, java.lang.String a1, boolean a2, java.lang.Object a3, java.util.List a4, java.lang.Object a5) {}
}
