// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class MetricData {
    public MetricData() {}
    public java.lang.String getMetricValue() { return null; }
    public void setMetricName(java.lang.String a0) {}
    public void setMetricValue(java.lang.String a0) {}
}
