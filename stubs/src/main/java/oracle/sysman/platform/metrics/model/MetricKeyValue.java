// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.metrics.model;

public class MetricKeyValue {
    public MetricKeyValue() {}
    public int getColumnIndex() { return 0; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getNlsID() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getValue() { return null; }
    public void setColumnIndex(java.lang.Object a0) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setNlsID(java.lang.String a0) {}
    public void setValue(java.lang.String value) {}
}
