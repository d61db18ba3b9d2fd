// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.metrics.model;

public class MetricGroup {
    public MetricGroup() {}
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getId() { return null; }
    public java.util.List<oracle.sysman.platform.metrics.model.MetricKey> getKeys() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.platform.metrics.model.MetricColumn> getMetrics() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getNlsID() { return null; }
    public java.lang.Object getTargetGuid() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.Boolean isMetricExtension() { return null; }
    public void setDisplayName(java.lang.String a0) {}
    public void setId(java.lang.String a0) {}
    public void setKeys(java.util.ArrayList<oracle.sysman.platform.metrics.model.MetricKey> a0) {}
    public void setMetricExtension(boolean a0) {}
    public void setMetrics(java.util.ArrayList<oracle.sysman.platform.metrics.model.MetricColumn> a0) {}
    public void setName(java.lang.String a0) {}
    public void setNlsID(java.lang.String a0) {}
    public void setTargetGuid(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
