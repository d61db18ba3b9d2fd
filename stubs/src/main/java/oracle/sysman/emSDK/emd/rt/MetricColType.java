// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.rt;

public class MetricColType {
    public MetricColType() {}
    public MetricColType(java.lang.String a0, java.lang.Object a1, int a2) {}
}
