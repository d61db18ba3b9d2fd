// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean;

public class ComponentData {
    private java.lang.String componentLocation;
    private java.lang.Object fileName;
    private java.lang.String name;
    private java.lang.String pltForm;
    private java.lang.String productName;
    private java.lang.String productVersion;
    private java.lang.String status;
    private java.lang.String subtype;
    private java.lang.String version;
    public ComponentData() {}
    public java.lang.String getComponentLocation() { return componentLocation; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getConfigurationProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
    public java.lang.String getFileName() { return (java.lang.String) fileName; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getPltForm() { return pltForm; }
    public java.lang.String getProductName() { return productName; }
    public java.lang.String getProductVersion() { return productVersion; }
    public java.lang.Object getStatus() { return status; }
    public java.lang.String getSubtype() { return subtype; }
    public java.lang.String getVersion() { return version; }
    public void setComponentLocation(java.lang.String componentLocation) { this.componentLocation = componentLocation; }
    public void setCreateTime(java.lang.Object a0) {}
    public void setCreator(java.lang.String a0) {}
    public void setDescription(java.lang.String a0) {}
    public void setFileName(java.lang.Object fileName) { this.fileName = fileName; }
    public void setLastModified(java.lang.Object a0) {}
    public void setLastModifiedBy(java.lang.Object a0) {}
    public void setMaturity(java.lang.String a0) {}
    public void setName(java.lang.String name) { this.name = name; }
    public void setPltForm(java.lang.String pltForm) { this.pltForm = pltForm; }
    public void setProductName(java.lang.String productStr) { this.productName = productStr; }
    public void setProductVersion(java.lang.String productversion) { this.productVersion = productversion; }
    public void setRealComponent(java.lang.Boolean a0) {}
    public void setStatus(java.lang.String status) { this.status = status; }
    public void setSubtype(java.lang.String subtype) { this.subtype = subtype; }
    public void setType(java.lang.String a0) {}
    public void setUrn(java.lang.String a0) {}
    public void setVendor(java.lang.String vendorStr) {}
    public void setVersion(java.lang.String version) { this.version = version; }
}
