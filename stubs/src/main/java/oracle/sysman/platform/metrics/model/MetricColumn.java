// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.metrics.model;

public class MetricColumn {
    public MetricColumn() {}
    public java.lang.String getCategory() { return null; }
    public java.lang.String getCategoryNlsID() { return null; }
    public java.lang.String getDataType() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getNlsID() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getUnitDisplayName() { return null; }
    public java.lang.String getUnitNlsID() { return null; }
    public void setCategory(java.lang.String a0) {}
    public void setCategoryNlsID(java.lang.String categoryNlsId) {}
    public void setDataType(java.lang.String a0) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setId(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setNlsID(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public void setUnitDisplayName(java.lang.String a0) {}
    public void setUnitNlsID(java.lang.String a0) {}
}
