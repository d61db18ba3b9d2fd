// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.metrics.model;

public class MetricGroupLatestValues {
    public MetricGroupLatestValues() {}
    public java.util.Date getCollectionDate() { return null; }
    public java.lang.String getMetricGroup() { return null; }
    public java.util.List getRows() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setCollectionDate(java.util.Date a0) {}
    public void setMetricGroup(java.lang.String a0) {}
    public void setTargetGuid(java.lang.Object a0) {}
    public void setTargetName(java.lang.Object a0) {}
    public void setTargetType(java.lang.String a0) {}
}
