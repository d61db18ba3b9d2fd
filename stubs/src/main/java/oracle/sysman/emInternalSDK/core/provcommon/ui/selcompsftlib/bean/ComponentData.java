// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean;

public class ComponentData {
    public ComponentData() {}
    public java.lang.String getComponentLocation() { return null; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getConfigurationProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
    public java.lang.String getFileName() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getPltForm() { return null; }
    public java.lang.String getProductName() { return null; }
    public java.lang.String getProductVersion() { return null; }
    public java.lang.Object getStatus() { return null; }
    public java.lang.String getSubtype() { return null; }
    public java.lang.String getVersion() { return null; }
    public void setComponentLocation(java.lang.String a0) {}
    public void setCreateTime(java.lang.Object a0) {}
    public void setCreator(java.lang.String a0) {}
    public void setDescription(java.lang.String a0) {}
    public void setFileName(java.lang.Object a0) {}
    public void setLastModified(java.lang.Object a0) {}
    public void setLastModifiedBy(java.lang.Object a0) {}
    public void setMaturity(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setPltForm(java.lang.String a0) {}
    public void setProductName(java.lang.String productStr) {}
    public void setProductVersion(java.lang.String productversion) {}
    public void setRealComponent(java.lang.Boolean a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setSubtype(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public void setUrn(java.lang.String a0) {}
    public void setVendor(java.lang.String vendorStr) {}
    public void setVersion(java.lang.String a0) {}
}
