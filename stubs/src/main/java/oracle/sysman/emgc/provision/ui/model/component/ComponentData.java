// Stand-in for a class of the project's own package emgc.provision.ui.model.component (part 027) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emgc.provision.ui.model.component;

public class ComponentData extends oracle.sysman.emgc.provision.ui.model.component.DescriptionData {
    private java.lang.String ohCredType;
    private java.lang.String pdpType;
    private java.lang.Object rootPasswd;
    private java.lang.Object rootPasswdConf;
    private java.lang.String m_uploadMechanism;
    public ComponentData() { super((oracle.sysman.emgc.provision.ui.model.component.DescriptionData) null); }
    public ComponentData(java.lang.Object componentState) { super((oracle.sysman.emgc.provision.ui.model.component.DescriptionData) null); }
    public void assertValid() {}
    public oracle.sysman.emgc.provision.ui.model.component.ComponentRefTable getCompRefTable(java.lang.String tableName) { return null; }
    public oracle.sysman.emgc.provision.component.properties.PropertySetter getConfigurationProperties() { return null; }
    public java.lang.Object getFilename() { return null; }
    public java.lang.Object getHostName() { return null; }
    public oracle.sysman.emgc.provision.ui.model.search.table.ListTable getListTable(java.lang.String tableName) { return null; }
    public oracle.sysman.emgc.provision.component.ComponentTypeMetadata getMetadata() { return null; }
    public java.lang.Object getOhCredType() { return ohCredType; }
    public java.lang.String getPdpType() { return pdpType; }
    public oracle.sysman.emgc.provision.ui.model.component.property.PropTypeEditor getPropTypeEditor() { return null; }
    public java.lang.String getRootPasswd() { return (java.lang.String) rootPasswd; }
    public java.lang.String getRootPasswdConf() { return (java.lang.String) rootPasswdConf; }
    public oracle.sysman.emgc.provision.component.ComponentState getState() { return null; }
    public oracle.sysman.emgc.provision.component.ComponentSubtype getSubtype() { return null; }
    public oracle.sysman.emgc.provision.component.ComponentType getType() { return null; }
    public java.lang.Object getUploadMechanism() { return m_uploadMechanism; }
    public static boolean isReferenceTableKey(java.lang.String source) { return false; }
    public java.lang.Object selectValue(oracle.cabo.ui.RenderingContext a0, java.lang.Object a1) { return null; }
    public void setFileContentType(java.lang.String mimeType) {}
    public void setOhCredType(java.lang.String property) { this.ohCredType = property; }
    public void setParameter(java.lang.String a0, java.lang.String property, java.util.Locale locale, oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws oracle.sysman.emgc.provision.util.LocalizedException {}
    public void setPdpType(java.lang.String property) { this.pdpType = property; }
    public void setRootPasswd(java.lang.Object rootPasswd) { this.rootPasswd = rootPasswd; }
    public void setRootPasswdConf(java.lang.Object rootPasswdConf) { this.rootPasswdConf = rootPasswdConf; }
    public void setTempFilepath(java.lang.String tempFilename) {}
    public void setUploadMechanism(java.lang.String uploadMechanism) { this.m_uploadMechanism = uploadMechanism; }
}
