// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns of a target type row set on it (as the repository's entity manager fills it: type, display name, its NLS id and resource bundle, maximum type meta version, monitored-by and parent type, the columns 119's MgmtTargetTypesEOImpl shows, and its valid property definitions) and answers them (nothing set: null; no property definitions set: none).
package oracle.sysman.emInternalSDK.core.model.target;

public class TargetType {
    private java.lang.String maxTypeMetaVer, parentTargetType, targetType, typeDisplayName, typeDisplayNlsId, typeResourceBundle;
    private java.lang.Integer monitoredBy;
    private java.util.List<oracle.sysman.emInternalSDK.core.model.target.TargetPropertyDefinition> validProperties = new java.util.ArrayList<>();
    public TargetType() {}
    public java.lang.String getMaxTypeMetaVer() { return maxTypeMetaVer; }
    public java.lang.Integer getMonitoredBy() { return monitoredBy; }
    public java.lang.String getParentTargetType() { return parentTargetType; }
    public java.lang.String getTargetType() { return targetType; }
    public java.lang.String getTypeDisplayName() { return typeDisplayName; }
    public java.lang.String getTypeDisplayNlsId() { return typeDisplayNlsId; }
    public java.lang.String getTypeResourceBundle() { return typeResourceBundle; }
    public java.util.List<oracle.sysman.emInternalSDK.core.model.target.TargetPropertyDefinition> getValidProperties() { return validProperties; }
    public void setMaxTypeMetaVer(java.lang.String maxTypeMetaVer) { this.maxTypeMetaVer = maxTypeMetaVer; }
    public void setMonitoredBy(java.lang.Integer monitoredBy) { this.monitoredBy = monitoredBy; }
    public void setParentTargetType(java.lang.String parentTargetType) { this.parentTargetType = parentTargetType; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
    public void setTypeDisplayName(java.lang.String typeDisplayName) { this.typeDisplayName = typeDisplayName; }
    public void setTypeDisplayNlsId(java.lang.String typeDisplayNlsId) { this.typeDisplayNlsId = typeDisplayNlsId; }
    public void setValidProperties(java.util.List<oracle.sysman.emInternalSDK.core.model.target.TargetPropertyDefinition> validProperties) { this.validProperties = validProperties; }
    public void setTypeResourceBundle(java.lang.String typeResourceBundle) { this.typeResourceBundle = typeResourceBundle; }
}
