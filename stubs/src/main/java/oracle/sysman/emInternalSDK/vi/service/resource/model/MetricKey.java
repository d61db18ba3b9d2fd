// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class MetricKey {
    private java.lang.String label;
    private java.lang.String metricName;
    public MetricKey() {}
    public java.lang.String getLabel() { return label; }
    public java.lang.String getMetricName() { return metricName; }
    public void setId(java.lang.String a0) {}
    public void setLabel(java.lang.String a0) { this.label = a0; }
    public void setLatestEpoch(long a0) {}
    public void setLatestValue(java.lang.String a0) {}
    public void setMetricName(java.lang.String a0) { this.metricName = a0; }
    public void setPartNames(java.util.List<java.lang.String> partkeys) {}
    public void setReferencedEntity(oracle.sysman.emInternalSDK.vi.service.resource.model.Link a0) {}
    public void setupLinks(java.lang.String a0) {}
}
