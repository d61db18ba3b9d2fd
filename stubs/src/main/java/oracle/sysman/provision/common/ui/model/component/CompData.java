// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.provision.common.ui.model.component;

public class CompData {
    private java.lang.String componentLocation;
    private java.lang.String description;
    private java.lang.String name;
    private java.lang.String urn;
    private java.lang.String version;
    public CompData() {}
    public java.lang.Object getComponentLocation() { return componentLocation; }
    public java.lang.String getDescription() { return description; }
    public java.lang.Object getName() { return name; }
    public java.lang.Object getUrn() { return urn; }
    public java.lang.Object getVersion() { return version; }
    public void setCompParams(java.util.Map a0) {}
    public void setComponentLocation(java.lang.String componentLocation) { this.componentLocation = componentLocation; }
    public void setConfigurationProperties(oracle.sysman.emgc.provision.component.properties.PropertyGetter a0) {}
    public void setCreateTime(java.lang.Object a0) {}
    public void setCreator(java.lang.String a0) {}
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setFileName(java.lang.String a0) {}
    public void setLastModified(java.lang.Object a0) {}
    public void setLastModifiedBy(java.lang.String a0) {}
    public void setMaturity(java.lang.String a0) {}
    public void setName(java.lang.String name) { this.name = name; }
    public void setPltForm(java.lang.String a0) {}
    public void setProductName(java.lang.String a0) {}
    public void setProductVersion(java.lang.String a0) {}
    public void setRealComponent(java.lang.Boolean a0) {}
    public void setRevParams(java.util.Map a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setSubtype(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public void setUrn(java.lang.String urn) { this.urn = urn; }
    public void setVendor(java.lang.String a0) {}
    public void setVersion(java.lang.String version) { this.version = version; }
}
