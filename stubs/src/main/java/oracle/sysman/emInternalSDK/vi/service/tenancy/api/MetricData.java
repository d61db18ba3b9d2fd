// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class MetricData {
    private java.lang.String metricValue;
    public MetricData() {}
    public java.lang.String getMetricValue() { return metricValue; }
    public void setMetricName(java.lang.String a0) {}
    public void setMetricValue(java.lang.String metricValue) { this.metricValue = metricValue; }
}
