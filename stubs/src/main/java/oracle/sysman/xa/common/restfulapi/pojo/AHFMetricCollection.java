// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.restfulapi.pojo;

public class AHFMetricCollection {
    public AHFMetricCollection() {}
    public java.lang.Object[] getCollections() { return new java.lang.Object[0]; }
    public java.lang.Object[] getMetrics() { return new java.lang.Object[0]; }
    public java.lang.Object getTargetType() { return null; }
    public java.lang.Iterable<java.lang.String> getTargets() { return new java.util.ArrayList<>(); }
}
