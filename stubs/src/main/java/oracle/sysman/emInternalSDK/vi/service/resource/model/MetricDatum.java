// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class MetricDatum {
    public MetricDatum() {}
    public void setT(long a0) {}
    public void setV(java.lang.String a0) {}
}
