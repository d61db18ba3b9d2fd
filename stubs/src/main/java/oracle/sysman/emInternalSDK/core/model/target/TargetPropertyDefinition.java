// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns of a property definition set on it and answers them (nothing set: null, or false), and does no other work.
package oracle.sysman.emInternalSDK.core.model.target;

public class TargetPropertyDefinition {
    private java.lang.String defaultValue;
    private java.lang.Object propertyDisplayName;
    private java.lang.Object propertyDisplayNlsid;
    private java.lang.String propertyName;
    private java.lang.Object typeMetaVer;
    private boolean credential;
    private boolean readOnly;
    private boolean required;
    public TargetPropertyDefinition() {}
    public java.lang.String getDefaultValue() { return defaultValue; }
    public java.lang.Object getPropertyDisplayName() { return propertyDisplayName; }
    public java.lang.Object getPropertyDisplayNlsid() { return propertyDisplayNlsid; }
    public java.lang.String getPropertyName() { return propertyName; }
    public java.lang.Object getTypeMetaVer() { return typeMetaVer; }
    public boolean isCredential() { return credential; }
    public boolean isReadOnly() { return readOnly; }
    public boolean isRequired() { return required; }
    public void setDefaultValue(java.lang.String defaultValue) { this.defaultValue = defaultValue; }
    public void setPropertyDisplayName(java.lang.Object propertyDisplayName) { this.propertyDisplayName = propertyDisplayName; }
    public void setPropertyDisplayNlsid(java.lang.Object propertyDisplayNlsid) { this.propertyDisplayNlsid = propertyDisplayNlsid; }
    public void setPropertyName(java.lang.String propertyName) { this.propertyName = propertyName; }
    public void setTypeMetaVer(java.lang.Object typeMetaVer) { this.typeMetaVer = typeMetaVer; }
    public void setCredential(boolean credential) { this.credential = credential; }
    public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
    public void setRequired(boolean required) { this.required = required; }
}
