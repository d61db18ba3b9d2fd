// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its internal name being the target's name), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class CfwManagedEntityInfo {
    private oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo m_parentEntity;
    private java.lang.String description;
    private java.lang.String displayName;
    private java.lang.String targetGuid;
    private java.lang.String targetName;
    private java.lang.String targetType;
    public CfwManagedEntityInfo() {}
    public CfwManagedEntityInfo(java.lang.String targetName, java.lang.String targetType) { this.targetName = targetName; this.targetType = targetType; }
    public java.lang.String getDescription() { return description; }
    public java.lang.Object getDisplayName() { return displayName; }
    public java.lang.Object getId() { return null; }
    public java.lang.String getInternalName() { return targetName; }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo getParentEntity() { return m_parentEntity; }
    public java.lang.String getTargetGuid() { return targetGuid; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public java.lang.Object getTargetTypeDisplayName() { return null; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setDisplayName(java.lang.String displayName) { this.displayName = displayName; }
    public void setParentEntity(oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo parentEntity) { this.m_parentEntity = parentEntity; }
    public void setTargetGuid(java.lang.String targetGuid) { this.targetGuid = targetGuid; }
    public void setTargetName(java.lang.String delhost) { this.targetName = delhost; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}
